/*
 * Returns this phone's stored room code, creating and saving one on the first call; load() without
 * arguments uses the App instance as context.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

import com.milelia.App;

import java.security.SecureRandom;

/**
 * This phone's room code, shown on the transmitting screen and used as its room: 8 capital letters
 * and digits, made once and kept in the app's settings ("room_id").
 */
public final class MicRoomCode {
    private static final String LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private MicRoomCode() {
    }

    public static String load() {
        return load(App.instance);
    }

    /**
     * synchronized so two first calls cannot each make and save a different code; apply writes in
     * the background, but the in-memory preferences hold the new code at once.
     */
    public static synchronized String load(Context context) {
        // The package name plus _preferences is the same file PreferenceManager's default
        // preferences use.
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        String code = prefs.getString("room_id", null);
        if (code == null) {
            SecureRandom random = new SecureRandom();
            StringBuilder builder = new StringBuilder(8);
            for (int i = 0; i < 8; i++) builder.append(LETTERS.charAt(random.nextInt(LETTERS.length())));
            code = builder.toString();
            prefs.edit().putString("room_id", code).apply();
        }
        return code;
    }
}
