/*
 * Turns a click into a back press sent through the host activity's back dispatcher, so the
 * activity's registered back callbacks handle it.
 */
package permission;

import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Click listener of the secret camera's intro screen: kind 9 is its close icon, which goes back
 * (the navigation back stack, else the activity's back handling).
 */
public final class BackClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public BackClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // target must be an attached Fragment: any other object fails the cast, and
        // requireActivity throws once the fragment is detached.
        Fragment fragment = (Fragment) target;
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
