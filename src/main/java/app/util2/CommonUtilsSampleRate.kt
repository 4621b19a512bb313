package app.util2

import android.content.Context
import android.media.AudioManager

/**
 * Until CommonUtils.kt compiles (it waits on the pair screens' dialog listeners): only the member
 * the encoders call, as CommonUtils.kt has it. Delete this file when CommonUtils.kt leaves the
 * exclude list.
 */
object CommonUtils {
    @JvmStatic
    fun getOutputSampleRate(ctx: Context): Int {
        val am = ctx.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return am.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE)?.toIntOrNull() ?: 44_100
    }
}
