package app.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * A screen's tick source: while started it reports the elapsed time ("mm:ss", "h:mm:ss" past an
 * hour) once a second on the main thread to its callback and to every registered listener. The
 * camera screens use one as the recording timer (start, stop, reset) and one as the holder of
 * their listeners (stop, clear; unregisterAll and release elsewhere).
 */
public final class ElapsedTimer {
    private final Function1 callback;
    private final ArrayList<Function1> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private long startedAt;
    private long elapsedBefore;
    private boolean running;

    public ElapsedTimer() {
        this(null);
    }

    /** callback gets each elapsed-time text; null when only the listeners want it. */
    public ElapsedTimer(Function1 callback) {
        this.callback = callback;
    }

    public synchronized void register(Function1 listener) {
        listeners.add(listener);
    }

    /** Starts (or continues) counting from the time elapsed so far. */
    public synchronized void start() {
        if (running) return;
        running = true;
        startedAt = SystemClock.elapsedRealtime();
        handler.post(tick);
    }

    /** Stops counting; the elapsed time is kept until reset. */
    public synchronized void stop() {
        if (running) {
            elapsedBefore += SystemClock.elapsedRealtime() - startedAt;
            running = false;
        }
        handler.removeCallbacks(tick);
    }

    /** Back to zero, reported once. */
    public synchronized void reset() {
        elapsedBefore = 0L;
        startedAt = SystemClock.elapsedRealtime();
        report(0L);
    }

    /** Forgets the listeners. */
    public synchronized void clear() {
        listeners.clear();
    }

    public void unregisterAll() {
        clear();
    }

    public void release() {
        stop();
        clear();
    }

    public synchronized long getElapsedMillis() {
        return elapsedBefore + (running ? SystemClock.elapsedRealtime() - startedAt : 0L);
    }

    private void tick() {
        long elapsed;
        synchronized (this) {
            if (!running) return;
            elapsed = getElapsedMillis();
        }
        report(elapsed);
        handler.postDelayed(tick, 1000L - elapsed % 1000L);
    }

    private void report(long elapsedMillis) {
        String text = format(elapsedMillis);
        if (callback != null) callback.invoke(text);
        ArrayList<Function1> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        for (Function1 listener : copy) listener.invoke(text);
    }

    public static String format(long elapsedMillis) {
        long seconds = elapsedMillis / 1000L;
        long hours = seconds / 3600L;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, (seconds / 60L) % 60L, seconds % 60L);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60L, seconds % 60L);
    }
}
