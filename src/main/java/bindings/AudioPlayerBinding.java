package bindings;

import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.milelia.security.presentation.custom.AudioWaveView;

/** Binding of the viewer's audio page (fragment_audio_player). */
public final class AudioPlayerBinding {
    public final ConstraintLayout root;
    public final AudioWaveView audioWave;
    public final ImageView playButton;
    public final SeekBar seekBar;
    public final TextView dateText;
    public final TextView currentTimeText;
    public final TextView totalTimeText;

    public AudioPlayerBinding(ConstraintLayout root, AudioWaveView audioWave, ImageView playButton, SeekBar seekBar,
            TextView dateText, TextView currentTimeText, TextView totalTimeText) {
        this.root = root;
        this.audioWave = audioWave;
        this.playButton = playButton;
        this.seekBar = seekBar;
        this.dateText = dateText;
        this.currentTimeText = currentTimeText;
        this.totalTimeText = totalTimeText;
    }
}
