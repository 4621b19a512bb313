/*
 * Hosts the main screen: it inflates the onboarding layout, connects the bottom navigation to the
 * navigation controller, and shows or hides a review badge. onCreate builds the views, the view
 * model and the listeners. onResume runs after it and sets showReviewBadge from a stored
 * preference and a remote flag. The destination listener reads that shared field, so later
 * navigation applies it again together with whether the destination is one of the three top-level
 * screens. On each resume the badge views on two menu items are rebuilt or removed to match.
 */
package com.milelia.security.presentation.main

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.library.NavigationItemListener
import app.permission.ActionClickListener
import base.BaseActivity
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.milelia.security.R
import com.milelia.security.databinding.OnboardingBinding
import com.milelia.security.viewmodels.PasscodeViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : BaseActivity(0) {

    /**
     * Values are read as they are already active, and nothing in this class fetches or activates
     * them.
     */
    val featureFlags = FirebaseRemoteConfig.getInstance()

    /**
     * Starts true, so the destination listener can show the small badge before the first onResume.
     * onResume then recomputes it.
     */
    var showReviewBadge = true

    lateinit var binding: OnboardingBinding

    /**
     * Hilt fills this during super.onCreate, before onResume reads the review preference from it.
     */
    @Inject
    lateinit var sp: SharedPreferences

    lateinit var passcodeViewModel : PasscodeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        OnboardingBinding.inflate(layoutInflater).apply {
            binding = this
            setContentView(root)

            // Zeroes main_content's padding and returns CONSUMED, so insets from edge-to-edge are
            // not passed on to child views and content draws under the system bars.
            ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main_content)) {
                    view,
                    insets
                    ->
                view.setPadding(
                    0,
                    0,
                    0,
                    0
                )
                WindowInsetsCompat.CONSUMED
            }
            // Must exist before onResume, which calls it on every return to the foreground.
            passcodeViewModel = ViewModelProvider(this@MainActivity)[PasscodeViewModel::class.java]

        }

        // The cast throws if nav_host_fragment is missing or is not a NavHostFragment, so the
        // layout has to be set first, as the block above does.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
                    as NavHostFragment
        val navController = navHostFragment.navController

        findViewById<BottomNavigationView>(R.id.bottomNavigation).apply {
            setOnItemSelectedListener(NavigationItemListener(this@MainActivity, 4, navController))
            // The bottom bar stays visible only on these three destinations, and any other
            // destination hides it.
            val topLevelDestinations = setOf(
                R.id.dashboard,
                R.id.reviews,
                R.id.more
            )
            val reviewDestinations = setOf(
                R.id.dashboard,
                R.id.reviews,
                R.id.more
            )

            // Ensure bottom navigation visibility matches the current destination
            navController.addOnDestinationChangedListener { _, destination, _ ->
                isVisible = destination.id in topLevelDestinations
                // The small badge needs both the flag from the latest onResume and a review
                // destination. The listener also fires at once for the current destination when it
                // is added.
                binding.idReviewSmall.isVisible = showReviewBadge && destination.id in reviewDestinations
            }
        }


        binding.apply {
            ivLock.setOnClickListener(ActionClickListener(4, this@MainActivity))
            ivProfile.setOnClickListener (ActionClickListener(5, navController))
        }
    }


    override fun onResume() {
        super.onResume()
        passcodeViewModel.setPasscodeJustEntered(false)
        // getLong yields 0 for a key with no value, so a missing flag hides the badge.
        val reviewMode = featureFlags.getLong("ReviewAndrMode")
        // For example, SP_RV_NEED absent (read as true) with ReviewAndrMode 2 gives true, while a
        // stored false or a mode of 0 gives false.
        showReviewBadge = sp.getBoolean("SP_RV_NEED", true) && (reviewMode != 0L)
        binding.idReviewSmall.isVisible = showReviewBadge
        // Only these two menu items get the badge and the tinted background; dashboard never does.
        val badgeItemIds = listOf(R.id.reviews, R.id.more)
        badgeItemIds.forEach {
            if (showReviewBadge) {
                val bottomNavigation = binding.bottomNavigation
                // If the item view cannot be found, no badge is added, and the background step
                // below also does nothing for that item.
                bottomNavigation.findViewById<View>(it)?.let { menuItemView ->
                    // The badge of an earlier resume is replaced, so badges do not pile up.
                    menuItemView.findViewWithTag<View>("customBadge $it")?.let { old -> (menuItemView as ViewGroup).removeView(old) }
                    // Inflated with the bar as parent for its layout params but not attached. The
                    // tag carries the item id, so this badge can be found again for removal.
                    val customBadgeLayout = LayoutInflater.from(bottomNavigation.context).inflate(R.layout.layout_image_progress_badge, bottomNavigation, false).apply {
                        tag = "customBadge $it"
                    }
                    val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    ). apply {
                        // Pins the badge to the top of the item view, centred horizontally.
                        gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
                    }
                    (menuItemView as ViewGroup).addView(customBadgeLayout, params)
                }
                // Each resume replaces the item background, and the else branch resets it to null.
                val drawable = ContextCompat.getDrawable(this, R.drawable.bg_rv_mode)
                binding.bottomNavigation.findViewById<View>(it)?.background = drawable

            }
            else
            {
                // Removes a badge added on an earlier resume, if any, so turning the flag off
                // undoes the badge.
                binding.bottomNavigation.findViewById<View>(it)?.let { view ->
                    val customBadgeView = view.findViewWithTag<View>("customBadge $it")
                    customBadgeView?.let { badge ->
                        (view as ViewGroup).removeView(badge)
                    }
                }
                binding.bottomNavigation.findViewById<View>(it)?.background = null
            }
        }



    }

    companion object {
        const val INITIAL_STATE = 0
    }


}
