/*
 * Checks the small naming, validation and formatting helpers of CommonUtils against fixed inputs.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.model.RecordSource;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void helpersTheScreensCall() {
        String name = CommonUtils.buildRecordingName(RuntimeEnvironment.getApplication(), RecordSource.AUDIO);
        // The name is the source's label and an underscore, then the date and time down to
        // milliseconds, joined by dashes.
        assertTrue(name, name.matches("Audio_\\d{4}-\\d{2}-\\d{2}-\\d{2}-\\d{2}-\\d{2}-\\d{3}"));
        assertTrue(CommonUtils.isValidRoomId("AB12CD34"));
        assertFalse(CommonUtils.isValidRoomId("ab12CD34"));
        // 3,725,999 ms is 3,725.999 s, which is 1 h 2 min 5 s. The fraction is dropped, not
        // rounded up to 06.
        assertEquals("01:02:05", CommonUtils.formatMillisDuration(3_725_999L));
        assertEquals("02:05", CommonUtils.formatSecondsDuration(125));
        assertEquals(Arrays.asList(1f, 2f, 3f, 4f), CommonUtils.buildLevelList());
    }
}
