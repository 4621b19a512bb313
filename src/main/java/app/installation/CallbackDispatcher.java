/*
 * One object serves three callback interfaces, and the caller chooses the behaviour by where it
 * registers it: as a ViewPager2 page transformer, a window insets listener or a Tasks success
 * continuation. No method reads kind, so every kind acts the same through a given interface.
 */
package app.installation;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.tasks.ResultTask;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;

/**
 * Merged callback, one kind per use: kinds 1 and 11 are the camera and microphone mode carousels'
 * page transformer; kinds 2, 3, 4, 6, 12, 13 and 14 are the screens' insets listener that pads the
 * root view by the system bars, as the screens draw edge to edge; kinds 7 and 8 are the remote-config
 * setup's steps after the defaults are stored and after the fetch, which drop the task's result.
 */
public final class CallbackDispatcher implements ViewPager2.PageTransformer, OnApplyWindowInsetsListener, SuccessContinuation {
    public final int kind;

    public CallbackDispatcher(int kind) {
        this.kind = kind;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.PageTransformer
    public void transformPage(View page, float position) {
        // The centred page is shown whole; a page one position away is shrunk to 85% and half faded,
        // so the neighbours kept by the offscreen limit show at the carousel's edges.
        float distance = Math.min(1f, Math.abs(position));
        // E.g. position 0.5 gives distance 0.5, scale 0.925 and alpha 0.75. Position -2 is capped
        // at distance 1, giving scale 0.85 and alpha 0.5.
        float scale = 1f - 0.15f * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - 0.5f * distance);
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The insets are returned unconsumed, so child views still receive them.
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Overwrites the view's padding on each pass. E.g. a 24 px status bar and a 48 px
        // navigation bar give top 24 and bottom 48.
        view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
        return insets;
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public ResultTask then(Object result) {
        // Returns an already completed task with a null result, so the chain goes on without
        // waiting.
        return Tasks.forResult(null);
    }
}
