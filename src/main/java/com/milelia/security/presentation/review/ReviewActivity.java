/*
 * Shows a rating screen. onCreate inflates the review layout, checks that every required view is
 * present, and wraps the kept views in an AudioControlsBinding stored in binding. It then lets the
 * content draw under the system bars and routes insets for the main view to a
 * SystemBarInsetsListener. The close text and the submit button each get a
 * ReviewButtonClickListener built with the "app_just_opened" intent extra. All five star images
 * share a single RatingStarClickListener that receives the star array, and the submit button
 * starts disabled.
 */
package com.milelia.security.presentation.review;

import com.milelia.security.R;
import base.BaseActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.milelia.security.databinding.AudioControlsBinding;
import insets.SystemBarInsetsListener;
import listeners.ReviewButtonClickListener;
import listeners.RatingStarClickListener;
import androidx.viewbinding.ViewBindings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import dagger.hilt.android.AndroidEntryPoint;

import kotlin.jvm.internal.Intrinsics;


@AndroidEntryPoint
public final class ReviewActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;
    public AudioControlsBinding binding;
    public SharedPreferences preferences;
    /**
     * Taken once at construction from the FirebaseRemoteConfig singleton; the not-null check
     * throws at once if getInstance gives null, so this final field is never null once the
     * constructor returns.
     */
    public final FirebaseRemoteConfig reviewManager;
    public int selectedIndex;

    public ReviewActivity() {
        super(3);

        final FirebaseRemoteConfig instance = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        this.reviewManager = instance;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        View view = getLayoutInflater().inflate(R.layout.activity_review, null, false);
        // id always holds the resource ID of the view being looked up. When any lookup in the
        // chain below returns null, control falls out of every if block to the throw at the end
        // with that ID; for example, if star3 is absent, id is still R.id.star3 and the message
        // names star3.
        int id = R.id.review_submit;
        FrameLayout actionButton = (FrameLayout) ViewBindings.findChildViewById(view, R.id.review_submit);
        if (actionButton != null) {
            id = R.id.review_image;
            // review_image is only checked for presence and is not kept in the binding; third_text
            // further down is treated the same way.
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.review_image) != null) {
                id = R.id.star1;
                ImageView firstImage = (ImageView) ViewBindings.findChildViewById(view, R.id.star1);
                if (firstImage != null) {
                    id = R.id.star2;
                    ImageView secondImage = (ImageView) ViewBindings.findChildViewById(view, R.id.star2);
                    if (secondImage != null) {
                        id = R.id.star3;
                        ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(view, R.id.star3);
                        if (thirdImage != null) {
                            id = R.id.star4;
                            ImageView fourthImage = (ImageView) ViewBindings.findChildViewById(view, R.id.star4);
                            if (fourthImage != null) {
                                id = R.id.star5;
                                ImageView fifthImage = (ImageView) ViewBindings.findChildViewById(view, R.id.star5);
                                if (fifthImage != null) {
                                    // The layout root must be a ConstraintLayout, or this cast
                                    // throws ClassCastException before the binding is built.
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    id = R.id.close_text;
                                    TextView closeButton = (TextView) ViewBindings.findChildViewById(view, R.id.close_text);
                                    if (closeButton != null) {
                                        id = R.id.third_text;
                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.third_text) != null) {
                                            // Only reached when all nine lookups succeeded, so
                                            // every view handed to the binding is non-null.
                                            binding = new AudioControlsBinding(root, actionButton, firstImage,
                                                    secondImage, thirdImage, fourthImage, fifthImage, closeButton);
                                            setContentView(root);
                                            // setContentView must run first, or findViewById has
                                            // no hierarchy to search for the main view that
                                            // receives the insets.
                                            View content = findViewById(R.id.main);
                                            SystemBarInsetsListener insetsListener = new SystemBarInsetsListener(17);
                                            ViewCompat.setOnApplyWindowInsetsListener(content, insetsListener);
                                            Window window = getWindow();
                                            View decorView = getWindow().getDecorView();
                                            WindowInsetsControllerCompat insetsController =
                                                    new WindowInsetsControllerCompat(window, decorView);
                                            // Light status bar icons
                                            insetsController.setAppearanceLightStatusBars(false);
                                            // A missing extra reads as false; the same flag goes
                                            // to both the close and the submit listener, with the
                                            // arguments in opposite order in the two constructor
                                            // calls.
                                            boolean appJustOpened = getIntent().getBooleanExtra("app_just_opened", false);
                                            AudioControlsBinding current = binding;
                                            // binding was assigned a few lines up, so this check
                                            // and the copies below pass on this path;
                                            // throwUninitializedPropertyAccessException throws by
                                            // itself, so the throw null after it is never reached.
                                            if (current == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            ReviewButtonClickListener closeListener =
                                                    new ReviewButtonClickListener(appJustOpened, this);
                                            current.closeButton.setOnClickListener(closeListener);
                                            current = binding;
                                            if (current == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            // The array fixes the star order, index 0 holding
                                            // star1 through index 4 holding star5, and the
                                            // listener receives this same array.
                                            ImageView[] views = new ImageView[5];
                                            ImageView third = (ImageView) current.thirdImage;
                                            ImageView fourth = (ImageView) current.fourthImage;
                                            views[0] = current.firstImage;
                                            views[1] = (ImageView) current.secondImage;
                                            views[2] = third;
                                            views[3] = fourth;
                                            views[4] = (ImageView) current.fifthImage;
                                            RatingStarClickListener listener = new RatingStarClickListener(views, 3, this);
                                            // The bound 5 matches the array length, and the one
                                            // listener object is attached to every star.
                                            for (int index = 0; index < 5; index++) {
                                                views[index].setOnClickListener(listener);
                                            }
                                            current = binding;
                                            if (current == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            // The submit button starts disabled; nothing in this
                                            // method enables it.
                                            current.actionButton.setEnabled(false);
                                            current = binding;
                                            if (current == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            ReviewButtonClickListener actionListener =
                                                    new ReviewButtonClickListener(this, appJustOpened);
                                            current.actionButton.setOnClickListener(actionListener);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the saved ID into a
        // "package:type/entry" string, and the exception stops setup instead of continuing with a
        // half-built screen.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
