/*
 * Chooses and starts the first screen after the system splash, then finishes itself. A first run,
 * per the sp_first_run preference, which reads as true when absent, goes to onboarding. Otherwise
 * the review screen opens when the remote-config value ShowAndrRate is 2, the SP_RV_NEED flag is
 * set and the review has not yet been shown on today's date; that date is stored before the review
 * screen is launched. Every other case goes to the main screen.
 */
package com.milelia.security.presentation.splash;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import androidx.core.splashscreen.SplashScreen;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;

import com.milelia.security.presentation.main.MainActivity;
import com.milelia.security.presentation.onboarding.OnboardingActivity;
import com.milelia.security.presentation.review.ReviewActivity;

import dagger.hilt.android.AndroidEntryPoint;

import base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;

import javax.inject.Inject;

@AndroidEntryPoint
public final class SplashActivity extends BaseActivity {

    @Inject
    public SharedPreferences sharedPreferences;

    /**
     * Set once in the constructor from the default FirebaseRemoteConfig instance; onCreate only
     * reads values it already holds, and no fetch happens here.
     */
    public final FirebaseRemoteConfig remoteConfig;

    public SplashActivity() {
        super(5);
        FirebaseRemoteConfig instance = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        remoteConfig = instance;
    }

    @Override
    public void onCreate(Bundle bundle) {
        Intent intent;
        // Installed before super.onCreate, as the splash-screen library expects, so the system
        // splash is in place before the activity's own setup.
        SplashScreen.installSplashScreen(this);
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        // getLong returns 0 when the key has no value, which never equals 2, so the review path
        // needs the value set remotely.
        long showRate = this.remoteConfig.getLong("ShowAndrRate");
        SharedPreferences sharedPreferences = this.sharedPreferences;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sp");
            throw null;
        }
        boolean firstRun = sharedPreferences.getBoolean("sp_first_run", true);
        SharedPreferences sharedPreferences2 = this.sharedPreferences;
        if (sharedPreferences2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sp");
            throw null;
        }
        // Defaults to true, so the review path stays open until this key is stored as false.
        boolean reviewNeeded = sharedPreferences2.getBoolean("SP_RV_NEED", true);
        if (firstRun) {
            intent = new Intent(this, OnboardingActivity.class);
        } else {
            // The review screen is shown at most once a day when enabled remotely
            if (showRate == 2L && reviewNeeded) {
                SharedPreferences sharedPreferences3 = this.sharedPreferences;
                if (sharedPreferences3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sp");
                    throw null;
                }
                String shownDay = sharedPreferences3.getString("day_show_review", null);
                // LocalDate.toString gives an ISO yyyy-MM-dd string in the device's default time
                // zone, so equal strings mean the same local day.
                String today = LocalDate.now().toString();
                Intrinsics.checkNotNullExpressionValue(today, "toString(...)");
                // A null shownDay, from a key never written, never equals today, so the first
                // eligible launch shows the review.
                if (!Intrinsics.areEqual(shownDay, today)) {
                    SharedPreferences sharedPreferences4 = this.sharedPreferences;
                    if (sharedPreferences4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sp");
                        throw null;
                    }
                    // Today is saved before the review screen starts, so a later launch on the
                    // same day goes straight to the main screen; apply writes in the background.
                    SharedPreferences.Editor editor = sharedPreferences4.edit();
                    editor.putString("day_show_review", today);
                    editor.apply();
                    intent = new Intent(this, ReviewActivity.class);
                    intent.putExtra("app_just_opened", true);
                    startActivity(intent);
                    // Returns early so the shared start at the end does not launch a second
                    // activity.
                    finish();
                    return;
                }
            }
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        // finish removes the splash from the back stack, so Back from the next screen does not
        // return to it.
        finish();
    }

}
