package com.milelia.security.viewmodels

import android.content.SharedPreferences
import android.util.Base64
import androidx.lifecycle.ViewModel
import app.data.PasscodeStore
import app.model.PasscodeStep
import kotlinx.coroutines.flow.StateFlow
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

class PasscodeViewModel(@JvmField val prefs: SharedPreferences) : ViewModel() {
    @JvmField
    val store = PasscodeStore(prefs)

    @JvmField
    val mode: StateFlow<PasscodeStep> = store.mode

    @JvmField
    val secondCode: StateFlow<List<Int>> = store.secondCode

    fun hasPasscode(): Boolean = !prefs.getString("sp_passcode", "").isNullOrEmpty()

    fun setPasscodeJustEntered(justEntered: Boolean) {
        prefs.edit().putBoolean("sp_passcode_just_entered", justEntered).apply()
    }

    companion object {
        /** A passcode as it is stored: a random salt and the code's PBKDF2 hash, "salt:hash" in Base64. */
        @JvmStatic
        @JvmOverloads
        fun hashPasscode(code: String, salt: ByteArray = ByteArray(16).also { SecureRandom().nextBytes(it) }): String {
            val hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                .generateSecret(PBEKeySpec(code.toCharArray(), salt, 10000, 256)).encoded
            return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP)
        }

        /** Whether a typed code is the stored one; a value saved before hashing is compared as it is. */
        @JvmStatic
        fun passcodeMatches(code: String, stored: String): Boolean {
            val expected = if (stored.contains(':')) hashPasscode(code, Base64.decode(stored.substringBefore(':'), Base64.NO_WRAP)) else code
            return MessageDigest.isEqual(expected.toByteArray(), stored.toByteArray())
        }
    }
}
