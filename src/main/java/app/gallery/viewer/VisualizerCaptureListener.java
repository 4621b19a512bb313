/*
 * Receives waveform captures from the audio player's Visualizer and passes each non-null buffer to
 * the fragment on the UI thread.
 */
package app.gallery.viewer;

import android.app.Activity;
import android.media.audiofx.Visualizer;

import app.tasks.DispatchRunnable;

public final class VisualizerCaptureListener implements Visualizer.OnDataCaptureListener {
    public final AudioPlayerFragment fragment;

    public VisualizerCaptureListener(AudioPlayerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * PreparedListener registers with FFT capture turned off, so this callback has nothing to
     * handle.
     */
    @Override
    public final void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate) {
    }

    @Override
    public final void onWaveFormDataCapture(Visualizer visualizer, byte[] waveform, int samplingRate) {
        if (waveform != null) {
            AudioPlayerFragment audioPlayerFragment = this.fragment;
            // getActivity returns null once the fragment is detached, and the capture is then
            // dropped.
            Activity activity = audioPlayerFragment.getActivity();
            // The captured waveform is handed over on the UI thread
            if (activity != null) {
                activity.runOnUiThread(new DispatchRunnable(audioPlayerFragment, 1, waveform));
            }
        }
    }
}
