/*
 * Handles the review screen's close and submit buttons, chosen by which constructor built the
 * listener. Submit turns selectedIndex into a star count: four or more opens the store page, fewer
 * send a feedback mail naming the score. Either way it then stores SP_RV_NEED as false. Both roles
 * then optionally start the main screen and finish the activity.
 */
package listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.milelia.security.R;
import com.milelia.security.presentation.main.MainActivity;
import com.milelia.security.presentation.review.ReviewActivity;

import app.util.CommonUtils;

/**
 * The review screen's two buttons; the argument order of the constructor picks the role.
 * <ul>
 * <li>{@code (appJustOpened, activity)}: close. The screen finishes; when it was opened at start-up
 * (the splash routed here) the main screen follows.</li>
 * <li>{@code (activity, appJustOpened)}: submit. A rating of four or five stars opens the app's store
 * page; one to three stars opens the feedback e-mail instead. Either way the review is no longer
 * asked for ({@code SP_RV_NEED} = false), then the screen closes as above.</li>
 * </ul>
 */
public final class ReviewButtonClickListener implements View.OnClickListener {
    /** Stars from which the store page, rather than the feedback mail, is offered. */
    public static final int STORE_MIN_STARS = 4;

    /**
     * Set only by the constructor used: false for (boolean, activity), true for (activity,
     * boolean).
     */
    public final boolean submit;
    public final boolean appJustOpened;
    public final ReviewActivity activity;

    public ReviewButtonClickListener(boolean appJustOpened, ReviewActivity activity) {
        this.submit = false;
        this.appJustOpened = appJustOpened;
        this.activity = activity;
    }

    public ReviewButtonClickListener(ReviewActivity activity, boolean appJustOpened) {
        this.submit = true;
        this.appJustOpened = appJustOpened;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (submit) {
            // selectedIndex is 0-based: index 3 gives 4 stars and the store; index 2 gives 3 stars
            // and a mail whose text ends in 3/5.
            int stars = activity.selectedIndex + 1;
            if (stars >= STORE_MIN_STARS) {
                openStorePage();
            } else {
                CommonUtils.sendFeedbackEmail(activity, activity.getString(R.string.review_title) + " " + stars + "/5");
            }
            // Without preferences the flag is not written, but the screen still closes.
            if (activity.preferences != null) {
                activity.preferences.edit().putBoolean("SP_RV_NEED", false).apply();
            }
        }
        // Main is started before finishing, so closing a start-up review leaves the user in the
        // app.
        if (appJustOpened) {
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
        activity.finish();
    }

    private void openStorePage() {
        // The page is built from the running app's package name, so it always matches the
        // installed package.
        Uri page = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, page);
        // Pinned to the store app's package; if it is missing, startActivity throws
        // ActivityNotFoundException, which shows a toast instead.
        intent.setPackage("com.android.vending");
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException noStore) {
            Toast.makeText(activity, activity.getString(R.string.store_unavailable), Toast.LENGTH_SHORT).show();
        }
    }
}
