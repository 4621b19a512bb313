package app.audio3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;

import app.audio.AudioPreferences;
import app.audio.VolumeMonitor;
import app.audio.VolumeTracker;
import app.audio2.AudioDeviceManager2;
import app.dectone.DectoneProcessor;
import app.profile.SessionProfile;
import app.recorder.AudioRecorder;
import app.records.RecordsMetaDao;
import app.records.RecordsRepository;
import app.records.RecordsStorage;
import app.util2.CommonUtils;

import java.io.File;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AudioFocusControllerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("audio", Context.MODE_PRIVATE);
    private final AudioPreferences settings = new AudioPreferences(prefs);

    private AudioFocusController controller() {
        AudioDeviceManager2 devices = new AudioDeviceManager2(context, prefs);
        VolumeMonitor volume = new VolumeMonitor(context);
        AudioRecorder recorder = new AudioRecorder(context, settings, devices, new VolumeTracker(context, devices), volume);
        return new AudioFocusController(context, CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()),
                recorder, settings, volume, devices, new RecordsRepository(new RecordsMetaDao(new RecordsStorage(new File(context.getFilesDir(), "records")))), new DectoneProcessor(),
                new app.source.RecordSource() { });
    }

    @Test
    public void aChangedSettingIsPersistedAndPushedIntoTheEngine() {
        AudioFocusController controller = controller();

        settings.setBalance(0.5);
        settings.setOutputGain(6.0);
        settings.setCompressionValue(3);
        settings.setDenoiserValue(2);
        SessionProfile profile = CommonUtils.createAgeGroupProfile(75);
        settings.age.setValue(profile);

        assertEquals(0.5f, prefs.getFloat("SP Balance", 0f), 0f);
        assertEquals(6.0f, prefs.getFloat("SP Output Gain", 0f), 0f);
        assertEquals(3, prefs.getInt("SP Compression Value", 0));
        assertEquals(2, prefs.getInt("SP Denoiser Value", 0));
        assertEquals(0.5, controller.getPetralexOptions().getBalance(), 0.0);
        assertEquals(6.0, controller.getPetralexOptions().getOutputGain(), 0.0);
        assertEquals(3, controller.getPetralexOptions().getCompression());
        assertEquals(0.5, controller.getPetralexOptions().getNoiseReduction(), 0.0);
        assertEquals(profile.getLeftProfile(), controller.getPetralexOptions().getLeftProfile());
    }

    @Test
    public void losingTheFocusSwitchesTheProcessingOffAndResetsOwnVoiceAndGain() {
        AudioFocusController controller = controller();
        settings.setOutputGain(6.0);
        settings.ownVoice.setValue(true);
        assertTrue(controller.getRecorderState().applyProfile(settings.age.getValue()));
        assertEquals(1, controller.getState());

        controller.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);

        assertEquals(0, controller.getState());
        assertFalse(settings.ownVoice.getValue());
        assertFalse(prefs.getBoolean("SP Own Voice Flag", true));
        assertEquals(0.0, controller.getPetralexOptions().getOutputGain(), 0.0);
        controller.releaseRecorder();
    }
}
