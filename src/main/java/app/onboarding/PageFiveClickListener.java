/*
 * Click handler for the page-five fragment. It either navigates on directly, or first tries to
 * open the app's store listing and then navigates along the same action. The store path builds a
 * details address from the package name and shows a short toast if no activity can take it. It
 * then clears the SP_RV_NEED flag in the fragment's preferences before navigating.
 */
package app.onboarding;

import com.milelia.security.R;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.milelia.security.presentation.onboarding.OnboardingPageFiveFragment;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

/**
 * Action 0 and every other action end with the same navigate call with R.id.action_rate_to_last.
 * Only the non-zero path opens the store first.
 */
public final class PageFiveClickListener implements View.OnClickListener {
    public final int action;
    public final OnboardingPageFiveFragment fragment;

    public PageFiveClickListener(OnboardingPageFiveFragment onboardingPageFiveFragment, int action) {
        this.action = action;
        this.fragment = onboardingPageFiveFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        OnboardingPageFiveFragment onboardingPageFiveFragment = this.fragment;
        switch (action) {
            case 0:
                // No preferences are touched on this path, so SP_RV_NEED keeps its value.
                NavHostFragment.findNavController(onboardingPageFiveFragment).navigate(R.id.action_rate_to_last, null, null);
                return;
            default:
                Context requireContext = onboardingPageFiveFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // The package name fills %s, so the address opens this app's own listing.
                // Arrays.copyOf only copies the one-element argument array.
                Uri parse = Uri.parse(String.format("https://play.google.com/store/apps/details?id=%s", Arrays.copyOf(new Object[]{requireContext.getPackageName()}, 1)));
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(parse);
                    // Limiting the intent to com.android.vending means that, without that app,
                    // startActivity throws ActivityNotFoundException instead of offering another
                    // app such as a browser.
                    intent.setPackage("com.android.vending");
                    requireContext.startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                    // Only ActivityNotFoundException is caught; after the toast, the flag write
                    // and the navigation still run.
                    Toast.makeText(requireContext, requireContext.getString(R.string.store_unavailable), Toast.LENGTH_SHORT).show();
                }
                // SP_RV_NEED is set to false even when the store did not open, and apply writes it
                // asynchronously. A null preferences throws with "sp", and then navigate is never
                // called.
                SharedPreferences sharedPreferences = onboardingPageFiveFragment.preferences;
                if (sharedPreferences != null) {
                    sharedPreferences.edit().putBoolean("SP_RV_NEED", false).apply();
                    NavHostFragment.findNavController(onboardingPageFiveFragment).navigate(R.id.action_rate_to_last, null, null);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sp");
                throw null;
        }
    }
}
