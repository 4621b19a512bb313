/*
 * Builds a complete AudioFocusController around a real recorder, device manager, volume monitor,
 * records repository and processor. It then checks three things: a changed AudioPreferences value
 * is written to SharedPreferences and copied into the engine's options; losing audio focus turns
 * processing off and resets own-voice and gain; and the running engine plays shadowed mic samples
 * scaled by the gain and balance. All three tests use the same "audio" preferences file, which
 * backs both the settings object and the device manager. Played audio is taken from
 * ShadowAudioTrack's data listener and read back one stereo frame at a time.
 */
package app.audio.focus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.AudioTrack;

import app.audio.AudioPreferences;
import app.audio.VolumeMonitor;
import app.audio.VolumeTracker;
import app.audio.device.AudioDeviceManager;
import app.dectone.DectoneProcessor;
import app.profile.SessionProfile;
import app.recorder.AudioRecorder;
import app.records.RecordsMetaDao;
import app.records.RecordsRepository;
import app.records.RecordsStorage;
import app.util.CommonUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.LockSupport;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;


@RunWith(RobolectricTestRunner.class)
public class AudioFocusControllerTest {

    /**
     * The fields are set up again for each test, because JUnit makes a new instance of the class
     * for every test method.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("audio", Context.MODE_PRIVATE);
    private final AudioPreferences settings = new AudioPreferences(prefs);

    private AudioFocusController controller() {
        AudioDeviceManager devices = new AudioDeviceManager(context, prefs);
        VolumeMonitor volume = new VolumeMonitor(context);
        AudioRecorder recorder = new AudioRecorder(context, settings, devices, new VolumeTracker(context, devices), volume);
        // The Unconfined dispatcher runs a coroutine in the calling thread until it first
        // suspends, so a setting changed in the test reaches the engine options before the next
        // line. This is what lets the first test check the options straight away.
        return new AudioFocusController(context, CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()),
                recorder, settings, volume, devices, new RecordsRepository(new RecordsMetaDao(new RecordsStorage(new File(context.getFilesDir(), "records")))), new DectoneProcessor(),
                new app.source.CaptureSource() { });
    }

    @Test
    public void aChangedSettingIsPersistedAndPushedIntoTheEngine() {
        AudioFocusController controller = controller();

        // Each setter must both store its value and push it into the engine; the assertions below
        // check the two paths separately.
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
        // The denoiser setting is a level, and the engine option is a fraction: level 2 becomes
        // 0.5 noise reduction.
        assertEquals(0.5, controller.getPetralexOptions().getNoiseReduction(), 0.0);
        // Only the left profile is compared, as a sign that the age-75 profile reached the
        // options.
        assertEquals(profile.getLeftProfile(), controller.getPetralexOptions().getLeftProfile());
    }

    @Test
    public void losingTheFocusSwitchesTheProcessingOffAndResetsOwnVoiceAndGain() {
        AudioFocusController controller = controller();
        settings.setOutputGain(6.0);
        settings.ownVoice.setValue(true);
        // applyProfile returns true when the engine starts; starting it is what moves the focus
        // state to 1.
        assertTrue(controller.getRecorder().applyProfile(settings.age.getValue()));
        assertEquals(1, controller.getFocusState());

        controller.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);

        assertEquals(0, controller.getFocusState());
        assertFalse(settings.ownVoice.getValue());
        // The default of true means the false read here must have been written by the focus-loss
        // handling.
        assertFalse(prefs.getBoolean("SP Own Voice Flag", true));
        assertEquals(0.0, controller.getPetralexOptions().getOutputGain(), 0.0);
        // Releasing the recorder stops its engine, which would otherwise keep running after the
        // test ends.
        controller.releaseRecorder();
    }

    // The last stereo frame played: left and right 16-bit little-endian samples.
    private static int[] lastFrame(List<byte[]> played) {
        // Only the newest written block is read, and only its last 4 bytes: one left and one right
        // 16-bit sample.
        byte[] block = played.get(played.size() - 1);
        int n = block.length;
        // The low byte is masked with 0xFF to stop sign extension, the high byte is shifted up,
        // and the cast to short restores the sign. For example, bytes E8 03 give 0x03E8, which is
        // 1000.
        return new int[] {(short) ((block[n - 4] & 0xFF) | (block[n - 3] << 8)), (short) ((block[n - 2] & 0xFF) | (block[n - 1] << 8))};
    }

    /**
     * Polls up to 200 times with a 10 ms sleep, about 2 seconds, because the engine writes on its
     * own thread. On timeout, the error shows the last frame seen, or "none".
     */
    private static void waitFor(List<byte[]> played, int left, int right) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            if (!played.isEmpty() && lastFrame(played)[0] == left && lastFrame(played)[1] == right) return;
            Thread.sleep(10);
        }
        int[] frame = played.isEmpty() ? null : lastFrame(played);
        throw new AssertionError("last frame " + (frame == null ? "none" : frame[0] + "," + frame[1]));
    }

    @Test
    public void theRunningEnginePlaysTheMicrophoneWithTheGainAndBalanceSetAndReportsItsLevel() throws Exception {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The music stream is raised to its maximum before the engine starts, so the expected
        // sample values below are reached at this volume.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                // Every mic sample is 1000. The 2 ms park paces the reads, so the engine's thread
                // does not spin through unlimited blocks.
                java.util.Arrays.fill(data, offset, offset + size, (short) 1000);
                LockSupport.parkNanos(2_000_000L);
                return size;
            }
        });
        List<byte[]> played = new CopyOnWriteArrayList<>();
        // Each block is copied with clone, so a later write into the same array cannot change a
        // block already stored.
        ShadowAudioTrack.OnAudioDataWrittenListener listener = (AudioTrack track, byte[] data, android.media.AudioFormat format) -> played.add(data.clone());
        ShadowAudioTrack.addAudioDataListener(listener);
        AudioFocusController controller = controller();
        try {
            settings.setOutputGain(0.0);
            settings.setBalance(0.0);
            assertTrue(controller.getRecorder().applyProfile(settings.age.getValue()));
            // At 0 dB gain and centred balance, each 1000 input sample comes out as 1000 on both
            // channels.
            waitFor(played, 1000, 1000);

            settings.setOutputGain(20.0);
            // A 20 dB gain multiplies amplitude by 10, so 1000 becomes 10000 on both channels.
            waitFor(played, 10000, 10000);
            settings.setBalance(1.0);
            // Balance 1.0 silences the left channel and leaves the right at 10000.
            waitFor(played, 0, 10000);
            // The level reported is the raw input sample scaled to full scale, 1000 / 32768, about
            // 0.0305. This shows it is measured before gain is applied.
            assertEquals(1000 / 32768f, controller.getRecorder().getCurrentTick().getStick(), 1e-6f);
        } finally {
            // The data listener is static on ShadowAudioTrack, so it has to be removed or later
            // tests would keep adding to this list.
            ShadowAudioTrack.removeAudioDataListener(listener);
            controller.releaseRecorder();
        }
    }
}
