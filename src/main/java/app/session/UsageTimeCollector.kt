/*
 * Counts app usage in one-second steps: each pass adds 1000 ms to the daily and monthly totals
 * kept in the limiter's preferences, then publishes the remaining time. The reset checks run
 * before each read, so a new day or month starts from zero before it is incremented. The loop
 * returns when canUse is false, after calling stop, or when the scope's job is no longer active.
 */
package app.session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.math.max

internal class UsageTimeCollector(internal val usageStore: UsageLimiter, private val scope: CoroutineScope) {

    suspend fun run() {
        // With no Job in the scope, the loop runs until canUse fails or delay throws on
        // cancellation.
        val job = scope.coroutineContext[Job]
        if (job == null || job.isActive) {
            // The first second is counted only after one second has passed.
            delay(1000L)
            while (true) {
                usageStore.resetDailyIfNeeded()
                usageStore.resetMonthlyIfNeeded()
                usageStore.resetDailyIfNeeded()
                val prefs = usageStore.prefs
                // A stored 59000 becomes 60000.
                val newDaily = prefs.getLong("daily_usage_time", 0L) + 1000L
                usageStore.resetMonthlyIfNeeded()
                val newMonthly = prefs.getLong("monthly_usage_time", 0L) + 1000L
                prefs.edit().run {
                    putLong("daily_usage_time", newDaily)
                    putLong("monthly_usage_time", newMonthly)
                    apply()
                }
                usageStore.resetDailyIfNeeded()
                // Clamped at zero: a limit of 3600000 with 3601000 used gives 0, not -1000.
                usageStore.dailyRemaining.value = max(0L, usageStore.dailyLimitMillis - prefs.getLong("daily_usage_time", 0L))
                usageStore.resetMonthlyIfNeeded()
                usageStore.monthlyRemaining.value = max(0L, usageStore.monthlyLimitMillis - prefs.getLong("monthly_usage_time", 0L))
                if (!usageStore.canUse()) {
                    usageStore.stop()
                    return
                }
                if (job?.isActive == false) return
                delay(1000L)
            }
        }
    }
}
