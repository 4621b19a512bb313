package app.util2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An elapsed-time timer for a recording or a call: while started it tells its listeners the time
 * run so far, formatted by CommonUtils.formatMillisDuration ("02:05"), once a second on the main
 * thread. stop pauses it (start goes on from there), reset and clear go back to zero,
 * unregisterAll drops the listeners and release does both stop and unregisterAll.
 */
public class ListenerHolder {
    public static final long INTERVAL_MS = 1000L;

    private final CopyOnWriteArrayList<Function1<? super String, Unit>> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            report();
            handler.postDelayed(this, INTERVAL_MS);
        }
    };
    private long accumulatedMillis;
    private long startedAt = -1L;

    public ListenerHolder() {
    }

    public ListenerHolder(Function1<? super String, Unit> listener) {
        register(listener);
    }

    public final void register(Function1<? super String, Unit> listener) {
        if (listener != null) listeners.add(listener);
    }

    public final synchronized boolean isRunning() {
        return startedAt >= 0;
    }

    /** The time run so far, in milliseconds. */
    public final synchronized long getElapsedMillis() {
        return accumulatedMillis + (startedAt >= 0 ? SystemClock.elapsedRealtime() - startedAt : 0L);
    }

    /** Starts, or goes on after a stop; the current time is told at once. */
    public synchronized void start() {
        if (startedAt >= 0) return;
        startedAt = SystemClock.elapsedRealtime();
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    /** Pauses, keeping the time run so far. */
    public synchronized void stop() {
        if (startedAt >= 0) {
            accumulatedMillis += SystemClock.elapsedRealtime() - startedAt;
            startedAt = -1L;
        }
        handler.removeCallbacks(tick);
    }

    /** Back to zero, and the listeners are told "00:00"; a running timer goes on from zero. */
    public synchronized void reset() {
        accumulatedMillis = 0L;
        if (startedAt >= 0) startedAt = SystemClock.elapsedRealtime();
        report();
    }

    /** Stops and goes back to zero without telling the listeners. */
    public synchronized void clear() {
        stop();
        accumulatedMillis = 0L;
    }

    public final void unregisterAll() {
        listeners.clear();
    }

    public void release() {
        stop();
        unregisterAll();
    }

    private void report() {
        String text = CommonUtils.formatMillisDuration(getElapsedMillis());
        for (Function1<? super String, Unit> listener : listeners) listener.invoke(text);
    }
}
