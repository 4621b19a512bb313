package app.session

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * The paired-session time limit: the time counted by UsageTimeCollector in "daily_usage_time" and
 * "monthly_usage_time" may not pass the daily and monthly limits; both counters start again with a
 * new day and a new month.
 */
class UsageLimiter @JvmOverloads constructor(
    @JvmField val prefs: SharedPreferences,
    @JvmField val dailyLimitMillis: Long = 3_600_000L,
    @JvmField val monthlyLimitMillis: Long = 36_000_000L
) {
    @JvmField val dailyRemaining = MutableStateFlow(dailyLimitMillis - prefs.getLong("daily_usage_time", 0L))
    @JvmField val monthlyRemaining = MutableStateFlow(monthlyLimitMillis - prefs.getLong("monthly_usage_time", 0L))
    private var job: Job? = null

    private fun resetIfNeeded(periodKey: String, usageKey: String, period: Int) {
        if (prefs.getInt(periodKey, -1) != period) {
            prefs.edit().putInt(periodKey, period).putLong(usageKey, 0L).apply()
        }
    }

    fun resetDailyIfNeeded() = Calendar.getInstance().let {
        resetIfNeeded("usage_day", "daily_usage_time", it.get(Calendar.YEAR) * 1000 + it.get(Calendar.DAY_OF_YEAR))
    }

    fun resetMonthlyIfNeeded() = Calendar.getInstance().let {
        resetIfNeeded("usage_month", "monthly_usage_time", it.get(Calendar.YEAR) * 100 + it.get(Calendar.MONTH))
    }

    fun canUse(): Boolean {
        resetDailyIfNeeded()
        resetMonthlyIfNeeded()
        return prefs.getLong("daily_usage_time", 0L) < dailyLimitMillis &&
            prefs.getLong("monthly_usage_time", 0L) < monthlyLimitMillis
    }

    /** Whether paired time is left; the screens end the session once it is not. */
    fun isActive(): Boolean = canUse()

    /** Counts the session's time until stop(); at the limit onLimit runs. */
    fun start(scope: CoroutineScope, onLimit: () -> Unit) {
        if (job?.isActive == true) return
        job = scope.launch {
            UsageTimeCollector(this@UsageLimiter, this).run()
            if (!canUse()) onLimit()
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }

    fun stopUsageTracking() = stop()
}
