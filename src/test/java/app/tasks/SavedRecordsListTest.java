/*
 * Writes two serialized MicRecord files and a sound file into the recordings folder under the
 * app's files directory, then opens SingleMicActivity and waits for its RecorderViewModel's
 * repository to publish the list. Only the .record files become entries, ordered by date with the
 * newest first. The published LiveData value is the repository's own records list.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import app.recorder.ui.RecordingFragment;
import app.records.RecordsRepository;

import com.milelia.security.R;
import com.milelia.security.data.audio.recorder.model.MicRecord;
import com.milelia.security.presentation.microphone.mode.single.SingleMicActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The recorder screen's model lists the saved recordings (TaskRunnable kind 5) into the repository. */
@RunWith(RobolectricTestRunner.class)
public class SavedRecordsListTest {

    /**
     * Writes a MicRecord with Java serialization to title plus ".record", with only its title and
     * date set.
     */
    private static void save(File folder, String title, long date) throws Exception {
        MicRecord record = new MicRecord();
        record.setTitle(title);
        record.setDate(date);
        // try-with-resources closes the stream, so the whole object is on disk before the activity
        // starts.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(folder, title + ".record")))) {
            out.writeObject(record);
        }
    }

    @Test
    public void theSavedRecordingsAreListedNewestFirstAndTheSoundFilesSkipped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The recordings folder of App's component
        File folder = new File(app.getFilesDir(), "records");
        folder.mkdirs();
        save(folder, "older", 1_000L);
        save(folder, "newer", 2_000L);
        // A .wav with the same base name as a record must not appear as an entry.
        assertTrue(new File(folder, "newer.wav").createNewFile());
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SingleMicActivity activity = Robolectric.buildActivity(SingleMicActivity.class).setup().get();
        RecordsRepository records = ((RecordingFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container)).recorderViewModel.getRecordsRepository();

        // Listing finishes off the test thread, so this polls up to 200 times, 10 ms apart (about
        // 2 seconds), until the list is non-empty.
        for (int i = 0; i < 200 && records.recordsState.getValue().isEmpty(); i++) {
            Thread.sleep(10);
        }
        List<String> titles = records.recordsState.getValue().stream().map(MicRecord::getTitle).collect(Collectors.toList());
        // Dates 2_000 and 1_000 put "newer" before "older", and exactly two entries show the .wav
        // was skipped.
        assertEquals(List.of("newer", "older"), titles);
        // assertSame requires the published value to be the very list object held in records.
        assertSame(records.records, records.recordsState.getValue());
    }
}
