package com.milelia.security.presentation.onboarding

import android.Manifest
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import android.content.Intent
import com.milelia.security.presentation.main.MainActivity
import base.BaseActivity
import com.milelia.security.R
import com.milelia.security.databinding.ActivityOnboardingBinding
import dagger.hilt.android.AndroidEntryPoint
import app.onboarding.NoOpBackCallback
import app.onboarding.OnboardingNavListener
import app.onboarding.OnboardingResultCallback

/**
 * Hosts the onboarding navigation graph. Tapping the root layout checks the RECORD_AUDIO
 * permission before moving to the next screen.
 */
@AndroidEntryPoint
class OnboardingActivity : BaseActivity(2) {
    lateinit var binding: ActivityOnboardingBinding
    lateinit var navController: NavController
    lateinit var preferences: SharedPreferences

    companion object {
        const val defaultFlag = 0
    }

    lateinit var requestCameraPermissionLauncher: ActivityResultLauncher<String>
    lateinit var requestAudioPermissionLauncher: ActivityResultLauncher<String>
    /** Set once the camera has been asked for, so a refusal is not asked again. */
    var cameraAsked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityOnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Edge-to-edge lets content draw behind the system bars, so the root is padded by their
        // insets. The insets are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right,
                bottom = systemBars.bottom
            )
            insets
        }
        // Registered with this activity as lifecycle owner, so it is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, NoOpBackCallback(true))

        // Set status bar color
        window.statusBarColor = ContextCompat.getColor(this, R.color.primary_white)
        val decorView = window.decorView
        // True gives dark status bar icons, to contrast with the white set above.
        WindowInsetsControllerCompat(window, decorView).isAppearanceLightStatusBars =
            true

        binding.layout.setOnClickListener{ checkAudioPermissionAndNavigate() }

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        navController = navHostFragment.navController
        navController.addOnDestinationChangedListener(OnboardingNavListener(this))
        // Result launchers must be registered before the activity is started, so this happens in
        // onCreate. Clicks cannot arrive before onCreate returns, so the launchers are set before
        // first use.
        requestCameraPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(), OnboardingResultCallback(this, 0)
        )
        requestAudioPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(), OnboardingResultCallback(this, 1)
        )
    }

    fun checkAudioPermissionAndNavigate() {
        // The last page's continue ends onboarding: the splash screen reads sp_first_run.
        if (navController.currentDestination?.id == R.id.onboardingPageSixFragment) {
            finishOnboarding()
            return
        }
        // Page three's live camera demo needs the camera: asked once, on the way there. The answer
        // goes to OnboardingResultCallback kind 0 (granted: on to page three; refused: on as usual).
        if (navController.currentDestination?.id == R.id.email_dialog && !cameraAsked &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
        ) {
            cameraAsked = true
            requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            return
        }
        when {
            ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED -> {
                // Permission already granted
                val currentDestination = navController.currentDestination
                // A null destination falls to the else branch, which opens the trial screen.
                when (currentDestination?.id) {
                    R.id.write_latter2 -> navController.navigate(R.id.applyPremiumFragment, null, null)

                    R.id.email_dialog -> navController.navigate(R.id.applyPremiumYearlyFragment, null, null)
                    else -> navController.navigate(R.id.startPremiumTrialFragment, null, null)
                }  // Navigate to the desired fragment/activity

            }

            // This is true only after an earlier denial. Both remaining branches launch the same
            // request.
            shouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO) -> {
                // Rationale case: request the permission again
                requestAudioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }

            else -> {
                // Permission hasn't been requested yet or denied previously
                requestAudioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }
        }
    }

    /** Marks onboarding as done and opens the main screen in place of this one. */
    fun finishOnboarding() {
        preferences.edit().putBoolean("sp_first_run", false).apply()
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
