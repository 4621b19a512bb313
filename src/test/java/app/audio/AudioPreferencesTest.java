/*
 * Checks that AudioPreferences loads its values from the audio preferences file into flows when
 * constructed, and that saveValue writes through to that file.
 */
package app.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import app.profile.SessionProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AudioPreferencesTest {

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("audio", Context.MODE_PRIVATE);
    }

    @Test
    public void settingsLoadFromPreferencesIntoTheirFlows() {
        // The keys must match the ones AudioPreferences reads, spaces and case included; apply is
        // enough because the same named SharedPreferences instance is read back.
        prefs().edit().putInt("sp_picked_age", 45).putBoolean("SP Denoiser Flag", true).putInt("SP Denoiser Value", 2)
                .putInt("SP Compression Value", 1).putBoolean("SP AFS Flag", false).putFloat("SP Balance", -0.5f).apply();

        AudioPreferences settings = new AudioPreferences(prefs());

        // Age 45 falls in the 40-49 profile.
        assertEquals("40-49", ((SessionProfile) settings.age.getValue()).getName());
        assertEquals(2, (int) settings.denoiserBinding.getValue());
        assertEquals(1, (int) settings.compressionBinding.getValue());
        // No formula key is written, so 6 is what AudioPreferences derives from these inputs.
        assertEquals(6, (int) settings.formulaBinding.getValue());
        assertEquals(false, settings.afsBinding.getValue());
        assertEquals(-0.5, settings.balance.getValue(), 0.0);
    }

    @Test
    public void flagsAreSavedAndTheDenoiserFlagOffReportsLevelZero() {
        prefs().edit().putInt("SP Denoiser Value", 3).apply();
        AudioPreferences settings = new AudioPreferences(prefs());

        // saveValue writes through: the flag is in the file at once, and a fresh instance reads it
        // back.
        settings.saveValue("SP Compression FLAG", true);
        assertTrue(prefs().getBoolean("SP Compression FLAG", false));
        // With the compression flag on, a fresh instance reports compression 4 although no
        // compression value was stored.
        assertEquals(4, (int) new AudioPreferences(prefs()).compression.getValue());
        // The denoiser value 3 is stored but its flag is absent, so denoiser reports 0.
        assertEquals(0, (int) settings.denoiser.getValue());
    }
}
