/*
 * Holds independent helpers for formatting times, dates and durations; converting between 0..1 and
 * -1..1 values; building a default SessionProfile per age group; naming and locating recordings;
 * launching an email client; showing dialogs; reading the output sample rate; and validating room
 * IDs. The only shared data are the arrays baseDbLevels, ageCorrections and durationOptions.
 * createAgeGroupProfile reads baseDbLevels and ageCorrections together, index by index.
 */
package app.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.widget.Toast
import app.camera.coroutines.PermissionDialogClickListener
import app.camera.coroutines.TransmitterDismissListener
import androidx.appcompat.app.AlertDialog
import app.model.RecordSource
import app.profile.EarSide
import app.profile.SessionProfile
import app.profile.SessionScope
import com.milelia.security.R
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

object CommonUtils {
    @JvmStatic
    fun toIndex(stageIndex: Int): Int {
        // Accepts only 0 to 4 and returns them unchanged; any other value, such as 5 or -1, throws
        // IllegalStateException.
        return when (stageIndex) {
            0  ->  0
            1  ->  1
            2  ->  2
            3  ->  3
            4  ->  4
            else -> throw IllegalStateException()
        }
    }

    @JvmStatic
    fun formatMinutesSeconds(ms: Int): String {
        // Integer division drops the leftover milliseconds, so 61999 gives 61 seconds and "01:01".
        // Minutes are not capped at 59 or at two digits.
        val totalSeconds = ms / 1000
        val min          = totalSeconds / 60
        val sec          = totalSeconds % 60
        return String.format(Locale.getDefault(), "%02d:%02d", min, sec)
    }
    @JvmStatic
    fun toBipolar(value: Float): Float = (value * 2f) - 1f
    @JvmStatic
    fun fromBipolar(value: Float): Float = (value + 1f) / 2f
    @JvmStatic
    fun roundToQuarterSteps(bipolar: Float): Int {
        // Counts quarter steps; 0.5 gives 2. roundToInt rounds halves upward, so -0.375 (which is
        // -1.5 steps) gives -1.
        return (bipolar * 4f).roundToInt()
    }
    @JvmStatic
    fun formatDate(timeMillis: Long): String {
        // A new formatter is built on each call and uses the default time zone and locale.
        val fmt = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        return fmt.format(Date(timeMillis))
    }
    /**
     * Eight values, matched index by index with each eight-value row of ageCorrections below.
     */
    val baseDbLevels = doubleArrayOf(-64.8, -73.9, -80.0, -81.4, -85.5, -90.0, -89.9, -71.6)

    // Per-age-group corrections in dB, one row per age group
    val ageCorrections = arrayOf(
        doubleArrayOf(2.3,  4.1,  4.0,  3.8,  4.6,  4.6,  4.5,  4.0),   // <29
        doubleArrayOf(3.8,  5.0,  7.0,  5.4,  6.7,  7.4,  8.2,  6.4),   // 30-39
        doubleArrayOf(6.9,  7.1,  7.1,  7.7,  9.8, 12.0, 14.0, 21.0),  // 40-49
        doubleArrayOf(11.2,13.2, 13.7,12.0, 17.0, 22.6, 27.6, 36.0),  // 50-59
        doubleArrayOf(17.0,18.0, 20.7,21.4, 27.0, 34.1, 41.1, 43.9),  // 60-69
        doubleArrayOf(20.8,20.2, 23.1,29.7, 35.1, 40.4, 45.7, 57.2),  // 70-79
        doubleArrayOf(25.4,27.2, 31.5,34.3, 42.2, 48.5, 54.9, 61.4)  // 80+
    )
    /** Builds a default `SessionProfile` for the age group of [age], stamped with the current time. */
    @JvmStatic
    fun createAgeGroupProfile(age: Int): SessionProfile {
        // Boundaries are inclusive: 29 maps to row 0 and 30 to row 1. Any negative age falls into
        // row 0, and 80 or above falls into row 6.
        val (label, row) = when (age) {
            in Int.MIN_VALUE..29 -> "<29" to 0
            in 30..39  -> "30-39" to 1
            in 40..49  -> "40-49" to 2
            in 50..59  -> "50-59" to 3
            in 60..69  -> "60-69" to 4
            in 70..79  -> "70-79" to 5
            else       -> "80+"   to 6
        }
        // Element-wise sum of the base level and the row's correction; age 45 selects row 2, so
        // index 0 is -64.8 + 6.9 = -57.9.
        val hl = DoubleArray(8) { i -> baseDbLevels[i] + ageCorrections[row][i] }
        // Ranges from 103 for row 0 to 109 for row 6.
        val profileId =  103  + row

        // leftHlDb and rightHlDb receive the same array instance, so changing one side's values
        // also changes the other's. dateSec is whole seconds since the epoch.
        return SessionProfile(
            id      = 0L,
            name    = label,
            ear     = EarSide.BOTH,
            dateSec = System.currentTimeMillis()/1000,
            leftHlDb  = hl,
            rightHlDb = hl,
            scope   = SessionScope.ALL,
            conductionMask = "1111",
            profileId = profileId
        )
    }
    @JvmStatic
    fun roundToQuarterStep(bipolar: Float): Int =
        (bipolar * 4f).roundToInt()
    @JvmStatic
    fun buildRecordingName(context: Context, source: RecordSource): String {
        LocalDateTime.now()
        // The pattern runs down to milliseconds, so names made in different milliseconds differ.
        // It uses the default time zone.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.getDefault())
        val currTimePrintable = dateFormat.format(System.currentTimeMillis())
        // The when is used as an expression without an else branch, so any new RecordSource value
        // must get its own branch here.
        val prefix = when (source) {
            RecordSource.LOCAL -> context.getString(R.string.record_source_local)
            RecordSource.INTERNET -> context.getString(R.string.record_source_internet)
            RecordSource.LAN -> context.getString(R.string.record_source_lan)
            RecordSource.AUDIO -> context.getString(R.string.record_source_audio)
            RecordSource.VIDEO -> context.getString(R.string.record_source_video)
        }
        // The prefix is joined straight to the timestamp with no separator.
        return prefix + currTimePrintable
    }
    @JvmStatic
    fun formatClockTime(timeMillis: Long): String {
        val fmt = SimpleDateFormat("HH:mm", Locale.getDefault())
        return fmt.format(Date(timeMillis))
    }
    @JvmStatic
    fun getTempRecordPath(context: Context): String {
        // mkdir creates only the one folder under filesDir, and its result is ignored when the
        // folder already exists.
        val folder = File(context.filesDir, "/records").also { it.mkdir() }
        // The same fixed file name is reused on every call. An IOException from createNewFile is
        // swallowed, and the path is still returned.
        return File(folder.absolutePath, "temp_record")
            .also { if (!it.exists()) try { it.createNewFile() } catch (_: IOException) {} }
            .absolutePath
    }

    /**
     * Generates the whole levels from 1 up to `totalLevels` as floats, followed by
     * `totalLevels` itself when it is not a whole number.
     *
     * @return List<Float> from 1f to totalLevels (inclusive)
     */
    @JvmStatic
    fun buildLevelList(): List<Float> {
        val list = mutableListOf<Float>()
        // totalLevels is fixed at 4, so last is 4, the fractional branch is skipped, and the
        // result is [1, 2, 3, 4]. A value of 4.5 would append 4.5 after 4.
        val totalLevels = 4f
        val last = totalLevels.toInt()

        for (i in 1..last) {
            list += i.toFloat()
        }
        if (totalLevels > last) list += totalLevels

        // Returns a read-only copy, so callers cannot change the builder list.
        return list.toList()
    }


    @JvmStatic
    fun formatSecondsDuration(seconds: Int): String {
        // 3725 seconds gives h=1, m=2, s=5 and "01:02:05". Below one hour the hours are dropped,
        // so 125 gives "02:05".
        val h = seconds / 3600
        val m = (seconds % 3600) / 60
        val s = seconds % 60
        return if (h > 0)
            String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, s)
        else
            String.format(Locale.getDefault(), "%02d:%02d", m, s)
    }

    @JvmStatic
    fun formatMillisDuration(millis: Long): String {
        // Milliseconds are truncated to whole seconds first, and then the layout of
        // formatSecondsDuration is used.
        val s  = millis / 1_000
        val h  = s  / 3_600
        val m  = (s % 3_600) / 60
        val s2 = s % 60
        return if (h > 0)
            String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, s2)
        else
            String.format(Locale.getDefault(), "%02d:%02d",      m, s2)
    }

    @JvmStatic
    fun sendFeedbackEmail(context: Context, body: String) {
        val subj = context.getString(R.string.support_feedback_subject, context.getString(R.string.app_name))
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // ACTION_SENDTO with a mailto scheme limits the chooser to email handlers; the
            // recipient goes in EXTRA_EMAIL instead of the URI.
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL,   arrayOf(context.getString(R.string.dev_email)))
            putExtra(Intent.EXTRA_SUBJECT, subj)
            putExtra(Intent.EXTRA_TEXT,    body)
        }
        // If no app can handle the intent, a short toast is shown in place of the chooser.
        try {
            context.startActivity(
                Intent.createChooser(intent, context.getString(R.string.send_email_choose_client))
            )
        } catch (_: ActivityNotFoundException) {
            Toast.makeText(context, context.getString(R.string.send_email_no_client), Toast.LENGTH_SHORT).show()
        }
    }
    @JvmStatic
    fun showConfirmationDialog(context: Context){
        // Only the positive button has an action, handed to PermissionDialogClickListener with
        // code 2 and the context. The exit button has a null listener, so it only dismisses the
        // dialog.
        val dialogBuilder = AlertDialog.Builder(context)

        // set message of dialog
        dialogBuilder
            .setTitle(context.getString(R.string.dialog_title))
            .setMessage(context.getString(R.string.permissions_deny_warning))
            // positive button text and action
            .setPositiveButton(
                context.getString(R.string.permissions_deny_button),
                PermissionDialogClickListener(2, context)
            )
            // negative button text and action
            .setNegativeButton(context.getString(R.string.exit), null)

        // create dialog box
        val alert = dialogBuilder.create()
        // show alert dialog
        alert.show()
    }
    @JvmStatic
    fun showRetryDialog(context: Context,listener: () -> Unit){
        // The caller's listener goes to the positive button through PermissionDialogClickListener
        // with code 3. The exit button only dismisses.
        val dialogBuilder = AlertDialog.Builder(context)

        // set message of dialog
        dialogBuilder.setTitle(context.getString(R.string.dialog_title))
            .setMessage(context.getString(R.string.connection_fail_message))
            // positive button text and action
            .setPositiveButton(
                context.getString(R.string.connection_retry_button),
                PermissionDialogClickListener(3, listener)
            )
            // negative button text and action
            .setNegativeButton(context.getString(R.string.exit),null)

        // create dialog box
        val alert = dialogBuilder.create()

        // show alert dialog
        alert.show()
    }
    @JvmStatic
    fun showMessageDialog(context: Context,title:String,message:String){
        // Shows a single button whose click goes to TransmitterDismissListener with code 8.
        val ok = context.getString(R.string.ok)
        val dialogBuilder = AlertDialog.Builder(context)

        // set message of dialog
        dialogBuilder.setTitle(title)
            .setMessage(message)
            // positive button text and action
            .setPositiveButton(
                ok,
                TransmitterDismissListener(8)
            )

        // create dialog box
        val alert = dialogBuilder.create()

        // show alert dialog
        alert.show()
    }
    /** Returns the device's audio-system output sample rate (Hz). */
    @JvmStatic
    fun getOutputSampleRate(ctx: Context): Int {
        val am  = ctx.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // getProperty returns a string or null.
        val prop = am.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE)
        // A null or non-numeric property falls back to 44100.
        return prop?.toIntOrNull() ?: 44_100
    }
    @JvmField
    val durationOptions = arrayOf("none","5","10","15","20","25","30","35","40","45","50","55","60")

    @JvmStatic
    fun isValidRoomId(roomId: String): Boolean {
        // Requires exactly 8 characters. Each one must pass isDigit, which accepts any Unicode
        // decimal digit, or be an uppercase A to Z. "AB12CD34" passes and "ab12cd34" fails.
        if (roomId.length != 8) return false
        for (char in roomId) {
            if (!(char.isDigit() || char in 'A'..'Z'))
                return false
        }
        return true
    }
}
