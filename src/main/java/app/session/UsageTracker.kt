package app.session

/**
 * What the paired screens call their usage manager: whether paired time is left ([isActive]) and
 * the end of the time count when a screen leaves. The count itself runs in [SessionController]
 * while the other side is there, so a stop asked for while the session is live leaves it running
 * (the limit stays in force); closeSession stops it in any case.
 */
class UsageTracker(@JvmField val limiter: UsageLimiter, @JvmField val controller: SessionController) {

    fun isActive(): Boolean = limiter.canUse()

    fun stop() {
        if (controller.sessionState.value != 2) limiter.stop()
    }

    fun stopUsageTracking() = stop()
}
