package recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import app.audio.AudioPreferences;
import app.audio.VolumeMonitor;
import app.audio.VolumeTracker;
import app.audio.device.AudioDeviceManager;
import app.audio.focus.AudioFocusController;
import app.camera.coroutines.TransmitterItemCollector;
import app.dectone.DectoneProcessor;
import app.recorder.AudioRecorder;
import app.records.RecordsMetaDao;
import app.records.RecordsRepository;
import app.records.RecordsStorage;

import java.io.File;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import recording.StatefulRecorder;
import recording.RecorderState;


@RunWith(RobolectricTestRunner.class)
public class RecorderControllerTest {

    @Test
    public void aRecordingStartsPausesResumesAndIsSavedIntoTheRecordsFolder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("audio", Context.MODE_PRIVATE);
        AudioPreferences settings = new AudioPreferences(prefs);
        AudioDeviceManager devices = new AudioDeviceManager(context, prefs);
        VolumeMonitor volume = new VolumeMonitor(context);
        AudioRecorder audio = new AudioRecorder(context, settings, devices, new VolumeTracker(context, devices), volume);
        RecordsRepository records = new RecordsRepository(new RecordsMetaDao(new RecordsStorage(new File(context.getFilesDir(), "records"))));
        AudioFocusController controller = new AudioFocusController(context, CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()),
                audio, settings, volume, devices, records, new DectoneProcessor(), new app.source.CaptureSource() { });
        StatefulRecorder recorder = controller.getDectoneRecorder();

        assertTrue(recorder.routeRecordToFile());
        assertEquals(RecorderState.RECORDING_TO_FILE, recorder.getState());
        assertTrue(recorder.pauseRecorder());
        assertEquals(RecorderState.PAUSED, recorder.getState());
        assertTrue(recorder.resumeRecorder());
        assertEquals(RecorderState.RECORDING_TO_FILE, recorder.getState());
        recorder.setRecordName("take one");

        for (int i = 0; i < 100 && recorder.getState() != RecorderState.IDLE; i++) {
            Thread.sleep(20);
        }
        assertEquals(RecorderState.IDLE, recorder.getState());
        File saved = new File(new File(context.getFilesDir(), "records"), "take one.wav");
        assertTrue(saved.isFile());
        assertEquals(saved.getAbsolutePath(), records.records.get(0).getPath());
        String details = new File(saved.getParentFile(), "take one.record").getPath();
        assertEquals("take one", new TransmitterItemCollector(details).readRecord().getTitle());
        controller.releaseRecorder();
    }
}
