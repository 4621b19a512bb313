package com.milelia.security.presentation.review;

import androidx.viewbinding.ViewBindings;

import base.BaseActivity;
import config.RemoteConfigHelper;
import com.milelia.security.databinding.AudioControlsBinding;
import insets.SystemBarInsetsListener;
import listeners.JustOpenedClickListener;
import tabs.TabClickListener;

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


/**
 * Review screen. It inflates its layout by hand and requires every listed view. It wires a close
 * control, five tappable images and an action button that starts disabled.
 */
@AndroidEntryPoint
public final class ReviewActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;
    public AudioControlsBinding binding;
    public SharedPreferences preferences;
    public final RemoteConfigHelper reviewManager;
    public int selectedIndex;

    /**
     * getInstance is checked here, so a null result throws a NullPointerException while the
     * activity is constructed, before onCreate runs.
     */
    public ReviewActivity() {
        super(3);

        final RemoteConfigHelper instance = RemoteConfigHelper.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        this.reviewManager = instance;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // Each lookup below first stores its id in id. If any lookup returns null, the exception
        // after the nesting then names exactly that view.
        View view = getLayoutInflater().inflate(2131558434, null, false);
        int id = 2131361916;
        FrameLayout actionButton = (FrameLayout) ViewBindings.findChildViewById(view, 2131361916);
        if (actionButton != null) {
            id = 2131362146;
            // This view is only checked for presence and is not kept in the binding. Removing it
            // from the layout still makes the screen fail to open.
            if ((ImageView) ViewBindings.findChildViewById(view, 2131362146) != null) {
                id = 2131362193;
                ImageView firstImage = (ImageView) ViewBindings.findChildViewById(view, 2131362193);
                if (firstImage != null) {
                    id = 2131362194;
                    ImageView secondImage = (ImageView) ViewBindings.findChildViewById(view, 2131362194);
                    if (secondImage != null) {
                        id = 2131362195;
                        ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(view, 2131362195);
                        if (thirdImage != null) {
                            id = 2131362196;
                            ImageView fourthImage = (ImageView) ViewBindings.findChildViewById(view, 2131362196);
                            if (fourthImage != null) {
                                id = 2131362197;
                                ImageView fifthImage = (ImageView) ViewBindings.findChildViewById(view, 2131362197);
                                if (fifthImage != null) {
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    id = 2131362625;
                                    TextView closeButton = (TextView) ViewBindings.findChildViewById(view, 2131362625);
                                    if (closeButton != null) {
                                        id = 2131362636;
                                        // This view is only checked for presence and is not
                                        // stored.
                                        if ((TextView) ViewBindings.findChildViewById(view, 2131362636) != null) {
                                            binding = new AudioControlsBinding(root, actionButton, firstImage,
                                                    secondImage, thirdImage, fourthImage, fifthImage, closeButton);
                                            // This must come before findViewById below, which only
                                            // searches the hierarchy attached to the window.
                                            setContentView(root);
                                            View content = findViewById(2131362262);
                                            // With EdgeToEdge enabled, content lays out behind the
                                            // system bars. Inset handling on the content view is
                                            // what keeps it clear of them.
                                            SystemBarInsetsListener insetsListener = new SystemBarInsetsListener(17);
                                            ViewCompat.setOnApplyWindowInsetsListener(content, insetsListener);
                                            Window window = getWindow();
                                            View decorView = getWindow().getDecorView();
                                            WindowInsetsControllerCompat insetsController =
                                                    new WindowInsetsControllerCompat(window, decorView);
                                            // Light status bar icons
                                            insetsController.setAppearanceLightStatusBars(false);
                                            boolean appJustOpened = getIntent().getBooleanExtra("app_just_opened", false);
                                            // binding is a public mutable field, so each use
                                            // re-reads it. If it is unset, the throw names the
                                            // property.
                                            AudioControlsBinding current = binding;
                                            if (current == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            // The close and action listeners use different
                                            // constructor overloads, and the argument order picks
                                            // which one. Swapping the arguments changes the
                                            // handler.
                                            JustOpenedClickListener closeListener =
                                                    new JustOpenedClickListener(appJustOpened, this);
                                            current.closeButton.setOnClickListener(closeListener);
                                            current = binding;
                                            if (current == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            // The array order fixes each image's position in what
                                            // the shared listener receives. The loop bound must
                                            // match the array length of 5.
                                            ImageView[] views = new ImageView[5];
                                            ImageView third = (ImageView) current.thirdImage;
                                            ImageView fourth = (ImageView) current.fourthImage;
                                            views[0] = current.firstImage;
                                            views[1] = (ImageView) current.secondImage;
                                            views[2] = third;
                                            views[3] = fourth;
                                            views[4] = (ImageView) current.fifthImage;
                                            TabClickListener listener = new TabClickListener(views, 3, this);
                                            for (int index = 0; index < 5; index++) {
                                                views[index].setOnClickListener(listener);
                                            }
                                            current = binding;
                                            if (current == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            ((FrameLayout) current.actionButton).setEnabled(false);
                                            current = binding;
                                            if (current == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            JustOpenedClickListener actionListener =
                                                    new JustOpenedClickListener(this, appJustOpened);
                                            ((FrameLayout) current.actionButton).setOnClickListener(actionListener);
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
        // This is reached only when a lookup returned null, and id holds that lookup's id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
