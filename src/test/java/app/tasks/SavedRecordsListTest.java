package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import app.audio.AudioPreferences;
import app.audio.VolumeMonitor;
import app.audio.VolumeTracker;
import app.audio2.AudioDeviceManager2;
import app.audio3.AudioFocusController;
import app.dectone.DectoneProcessor;
import app.recorder.AudioRecorder;
import app.records.RecordsMetaDao;
import app.records.RecordsRepository;
import app.records.RecordsStorage;

import com.milelia.App;
import com.milelia.security.data.audio.recorder.model.MicRecord;
import com.milelia.security.viewmodels.RecorderViewModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.util.List;
import java.util.stream.Collectors;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The recorder screen's model lists the saved recordings (TaskRunnable kind 5) into the repository. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SavedRecordsListTest {

    private static void save(File folder, String title, long date) throws Exception {
        MicRecord record = new MicRecord();
        record.setTitle(title);
        record.setDate(date);
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(folder, title + ".record")))) {
            out.writeObject(record);
        }
    }

    @Test
    public void theSavedRecordingsAreListedNewestFirstAndTheSoundFilesSkipped() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The model reads the audio service through App.instance; App is not this test's application.
        App app = new App();
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, context);
        App.instance = app;
        File folder = new File(context.getFilesDir(), "saved");
        assertTrue(folder.mkdirs());
        save(folder, "older", 1_000L);
        save(folder, "newer", 2_000L);
        assertTrue(new File(folder, "newer.wav").createNewFile());
        SharedPreferences prefs = context.getSharedPreferences("audio", Context.MODE_PRIVATE);
        AudioPreferences settings = new AudioPreferences(prefs);
        AudioDeviceManager2 devices = new AudioDeviceManager2(context, prefs);
        VolumeMonitor volume = new VolumeMonitor(context);
        AudioRecorder audio = new AudioRecorder(context, settings, devices, new VolumeTracker(context, devices), volume);
        RecordsRepository records = new RecordsRepository(new RecordsMetaDao(new RecordsStorage(folder)));
        AudioFocusController controller = new AudioFocusController(context, CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()),
                audio, settings, volume, devices, records, new DectoneProcessor(), new app.source.RecordSource() { });

        new RecorderViewModel(settings, controller, records);

        for (int i = 0; i < 200 && records.recordsState.getValue().isEmpty(); i++) {
            Thread.sleep(10);
        }
        List<String> titles = records.recordsState.getValue().stream().map(MicRecord::getTitle).collect(Collectors.toList());
        assertEquals(List.of("newer", "older"), titles);
        assertSame(records.records, records.recordsState.getValue());
    }
}
