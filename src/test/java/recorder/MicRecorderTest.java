package recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.media.MediaFormat;
import android.os.Looper;

import app.audio.device.CallAudioTap;

import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

/** The call's sound reaches the recording once its encoder has attached to the call's audio device (TaskRunnable kind 17). */
@RunWith(RobolectricTestRunner.class)
public class MicRecorderTest {

    @Test
    public void theCallsSoundIsEncodedIntoTheRecordFile() throws Exception {
        // An AAC encoder that the shadow lists, handing each input on as its output.
        MediaFormat aac = MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("aac").setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(aac).setIsEncoder(true).build()).build());
        ShadowMediaCodec.addEncoder("audio/mp4a-latm", new ShadowMediaCodec.CodecConfig(4096, 4096, (in, out) -> out.put(in)));
        CallAudioTap callDevice = new CallAudioTap();
        MicRecorder recorder = new MicRecorder(RuntimeEnvironment.getApplication(), callDevice);

        recorder.startRecording();
        assertEquals(2, (int) recorder.state.getValue());
        for (int i = 0; i < 200 && callDevice.samplesListener == null; i++) Thread.sleep(10);
        assertNotNull(callDevice.samplesListener);
        short[] block = new short[2048];
        Arrays.fill(block, (short) 0x0707);
        callDevice.samplesListener.onSamplesCaptured(block);
        recorder.stopRecording();
        for (int i = 0; i < 300 && recorder.state.getValue() != 5; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(5, (int) recorder.state.getValue());
        byte[] written = Files.readAllBytes(recorder.file.toPath());
        assertEquals(4096, written.length);
        for (byte b : written) assertEquals(7, b);
        assertTrue(recorder.file.getName().endsWith(".m4a"));
    }

    @Test
    public void aPhoneWithoutAnAacEncoderFailsTheRecordingAtOnce() {
        MicRecorder recorder = new MicRecorder(RuntimeEnvironment.getApplication(), new CallAudioTap());
        recorder.startRecording();

        // Failed (7), not left starting (1): the screens show their start button again.
        assertEquals(7, (int) recorder.state.getValue());
        assertNull(recorder.muxerWrapper);
        assertFalse(recorder.file.exists());
    }
}
