package recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import app.audio.device.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MicRecorderTest {
    @Test
    public void aPhoneWithoutAnAacEncoderFailsTheRecordingAtOnce() {
        MicRecorder recorder = new MicRecorder(RuntimeEnvironment.getApplication(), new AppSettings());
        recorder.startRecording();

        // Failed (7), not left starting (1): the screens show their start button again.
        assertEquals(7, (int) recorder.state.getValue());
        assertNull(recorder.muxerWrapper);
        assertFalse(recorder.file.exists());
    }
}
