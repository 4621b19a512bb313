package recorder;

import android.content.Context;

import app.audio.device.AppSettings;
import app.model.RecordSource;
import app.recorder.jobs.MediaFolders;
import app.util2.CommonUtils;
import app.util2.ListenerHolder;

import com.milelia.security.data.video.encoder.MediaEncoder;
import com.milelia.security.data.video.encoder.MediaMuxerWrapper;
import com.milelia.security.data.video.encoder.WebRtcMediaAudioEncoder;

import java.io.File;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Records the sound of a call (the samples the call's audio device hands over through
 * AppSettings) into an .m4a file in the records folder, and is the recording's elapsed-time timer
 * too. Its states go to onState: 0 idle, 1 preparing, 2 recording, 3 paused, 4 resumed, 5 the
 * recording failed, 6 audio focus lost (posted by others), 7 the stop failed. A finished
 * recording returns to 0 with its timer cleared.
 */
public class MicRecorder extends ListenerHolder implements MediaEncoder.MediaEncoderListener {
    public static final int IDLE = 0;
    public static final int PREPARING = 1;
    public static final int RECORDING = 2;
    public static final int PAUSED = 3;
    public static final int RESUMED = 4;
    public static final int FAILED = 5;
    public static final int FOCUS_LOST = 6;
    public static final int STOP_FAILED = 7;

    public final Context context;
    public final AppSettings audioDevice;
    private final Function1<? super Integer, Unit> onState;
    public volatile MediaMuxerWrapper muxerWrapper;
    public volatile String outputPath;
    public volatile int state = IDLE;

    public MicRecorder(Context context, AppSettings audioDevice, Function1<? super String, Unit> onTick,
                       Function1<? super Integer, Unit> onState) {
        super(onTick);
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.audioDevice = audioDevice;
        this.onState = onState;
    }

    private void setState(int newState) {
        state = newState;
        if (onState != null) onState.invoke(newState);
    }

    /** Starts a new file; false (and state 5) when the file or the encoder cannot be set up. */
    public boolean startRecording() {
        if (muxerWrapper != null) return false;
        setState(PREPARING);
        try {
            File folder = MediaFolders.records(context);
            if (!folder.exists()) folder.mkdirs();
            String name = CommonUtils.buildRecordingName(context, RecordSource.AUDIO) + ".m4a";
            String path = new File(folder, name).getAbsolutePath();
            MediaMuxerWrapper muxer = new MediaMuxerWrapper(path);
            new WebRtcMediaAudioEncoder(context, muxer, this, audioDevice);
            muxer.prepare();
            muxerWrapper = muxer;
            outputPath = path;
            muxer.startRecording();
            setState(RECORDING);
            return true;
        } catch (IOException | RuntimeException e) {
            muxerWrapper = null;
            setState(FAILED);
            return false;
        }
    }

    /** Ends the file; the encoder's onStopped brings the state back to 0. */
    public void stopRecording() {
        MediaMuxerWrapper muxer = muxerWrapper;
        if (muxer == null) return;
        try {
            muxer.stopRecording();
        } catch (RuntimeException e) {
            muxerWrapper = null;
            clear();
            setState(STOP_FAILED);
        }
    }

    @Override
    public void onPrepared(MediaEncoder encoder) {
    }

    @Override
    public void onStopped(MediaEncoder encoder) {
        muxerWrapper = null;
        clear();
        setState(IDLE);
    }

    @Override
    public void onPaused(MediaEncoder encoder) {
        setState(PAUSED);
    }

    @Override
    public void onResumed(MediaEncoder encoder) {
        setState(RESUMED);
    }

    @Override
    public void onError(int error) {
        muxerWrapper = null;
        clear();
        setState(FAILED);
    }
}
