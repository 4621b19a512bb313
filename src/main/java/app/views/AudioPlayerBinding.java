package app.views;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the first onboarding page (layout fragment_onboarding_page_one), written by hand. */
public final class AudioPlayerBinding {
    public final ConstraintLayout root;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    public AudioPlayerBinding(ConstraintLayout root, ImageView firstImage, ImageView secondImage, ImageView thirdImage,
                              TextView firstText, TextView secondText, TextView thirdText) {
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
