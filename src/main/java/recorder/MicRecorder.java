/*
 * Keeps the recording's progress in two flows the screens observe: state, always applied on the
 * main thread, and duration, refreshed by a main-thread ticker. startRecording builds the muxer
 * and encoder synchronously and learns the outcome from the encoder's listener callbacks, which
 * arrive here as MediaEncoderListener. A non-null muxerWrapper marks a recording in progress;
 * onStopped and onError clear it. The clock methods are independent of the recording and run only
 * when called.
 */
package recorder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.audio.device.CallAudioTap;
import app.model.RecordSource;
import app.recorder.jobs.MediaFolders;
import app.util.CommonUtils;

import com.milelia.security.data.video.encoder.MediaEncoder;
import com.milelia.security.data.video.encoder.MediaMuxerWrapper;
import com.milelia.security.data.video.encoder.WebRtcMediaAudioEncoder;

import java.io.File;
import java.io.IOException;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Records the call's sound (the PCM the call's audio device hands to CallAudioTap.samplesListener) to an AAC file
 * in the records folder, where the gallery's records tab lists it: startRecording builds the muxer
 * and the WebRtcMediaAudioEncoder, the muxer pauses and resumes it, stopRecording ends the file.
 * state: 0 idle, 1 starting, 2 started, 3 paused, 4 resumed, 5 saved, 6 audio focus lost, 7 failed.
 * A phone without an AAC encoder cannot record: the state becomes 7 at once.
 * start, stop and release drive the recording's clock (duration, in ms), as the screens' observers
 * call them on the states above.
 */
public final class MicRecorder implements MediaEncoder.MediaEncoderListener {
    public final Context context;
    public final CallAudioTap audioDevice;
    public final MutableStateFlow<Integer> state = StateFlowKt.MutableStateFlow(0);
    public final MutableStateFlow<Long> duration = StateFlowKt.MutableStateFlow(0L);
    /**
     * volatile because the encoder callbacks that clear it may run on another thread than the
     * clicks that read it.
     */
    public volatile MediaMuxerWrapper muxerWrapper;
    public File file;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Milliseconds from earlier clock runs; runningSince is the elapsedRealtime the current run
     * began at, or -1 when the clock is stopped.
     */
    private long countedMs;
    private long runningSince = -1;
    /**
     * Set by onPrepared during muxer.prepare(); startRecording reads it right afterwards to learn
     * whether an encoder came up.
     */
    private boolean prepared;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            publishDuration();
            // Re-posts itself every 200 ms until stop removes it, so duration updates five times a
            // second.
            handler.postDelayed(this, 200);
        }
    };

    public MicRecorder(Context context, CallAudioTap audioDevice) {
        this.context = context;
        this.audioDevice = audioDevice;
    }

    /** A new file named like the recorder's records; a recording already running is left alone. */
    public void startRecording() {
        // A non-null muxer means a recording already runs, so a second start does nothing.
        if (muxerWrapper != null) return;
        setState(1);
        File folder = MediaFolders.records(context);
        folder.mkdirs();
        file = new File(folder, CommonUtils.buildRecordingName(context, RecordSource.AUDIO) + ".m4a");
        try {
            MediaMuxerWrapper muxer = new MediaMuxerWrapper(file.getPath());
            new WebRtcMediaAudioEncoder(context, muxer, this, audioDevice);
            // Published before prepare, so a click arriving during preparation sees a recording in
            // progress.
            muxerWrapper = muxer;
            // Reset before prepare so a flag left over from an earlier recording cannot count as
            // success.
            prepared = false;
            muxer.prepare();
            // No AAC encoder on this phone: the encoder made no codec (onPrepared never came) and
            // the muxer is released.
            if (!prepared) {
                muxerWrapper = null;
                file.delete();
                setState(7);
                return;
            }
            muxer.startRecording();
        } catch (IOException | RuntimeException e) {
            muxerWrapper = null;
            setState(7);
        }
    }

    /** Ends the file; the state becomes 5 once the encoder has written it out. */
    public void stopRecording() {
        MediaMuxerWrapper muxer = muxerWrapper;
        if (muxer == null) return;
        // Asynchronous: muxerWrapper stays set until onStopped clears it and sets state 5.
        muxer.stopRecording();
    }

    // The recording's clock.
    public void start() {
        // A second start would reset runningSince and drop the time since the first, so it is
        // ignored.
        if (runningSince >= 0) return;
        runningSince = SystemClock.elapsedRealtime();
        handler.post(tick);
    }

    public void stop() {
        if (runningSince < 0) return;
        // Folds the current run into countedMs, e.g. counted 1500, started at 10000, stopped at
        // 12500 gives 4000.
        countedMs += SystemClock.elapsedRealtime() - runningSince;
        runningSince = -1;
        handler.removeCallbacks(tick);
        publishDuration();
    }

    public void release() {
        // Stops the ticker first, then zeroes the counter and publishes 0.
        stop();
        countedMs = 0;
        duration.setValue(0L);
    }

    private void publishDuration() {
        // Total is the counted runs plus the current run so far; with the clock stopped it is
        // countedMs alone.
        long running = runningSince >= 0 ? SystemClock.elapsedRealtime() - runningSince : 0;
        duration.setValue(countedMs + running);
    }

    private void setState(int value) {
        // On the main thread the value is set at once; from any other thread it is posted, so
        // every state change is applied on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            state.setValue(value);
        } else {
            handler.post(() -> state.setValue(value));
        }
    }

    @Override
    public void onPrepared(MediaEncoder encoder) {
        prepared = true;
        setState(2);
    }

    @Override
    public void onStopped(MediaEncoder encoder) {
        // The file is complete; clearing the muxer lets startRecording run again.
        muxerWrapper = null;
        setState(5);
    }

    @Override
    public void onPaused(MediaEncoder encoder) {
        setState(3);
    }

    @Override
    public void onResumed(MediaEncoder encoder) {
        setState(4);
    }

    @Override
    public void onError(int error) {
        // Clears the muxer like onStopped; the error code is not kept.
        muxerWrapper = null;
        setState(7);
    }
}
