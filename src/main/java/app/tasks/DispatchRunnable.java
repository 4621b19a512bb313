/*
 * Dispatches one of sixteen tasks, kinds 0 to 14 plus a default, each pairing a target with an
 * argument. The tasks are font delivery, a waveform redraw, an audio capture loop, back dispatch
 * wiring, a latch countdown, audio source setters, a serialized executor step, a delayed profile
 * post, camera state, one-shot and list result providers, thread setup and callable completion.
 * The fields are final, so each instance runs one fixed task. The casts rely on kind matching the
 * objects supplied, so a mismatch surfaces only at run time as a ClassCastException.
 */
package app.tasks;

import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioRecord;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.StrictMode;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.camera.core.impl.utils.Threads;
import androidx.camera.video.internal.BufferProvider;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.milelia.security.databinding.AudioPlayerBinding;
import com.milelia.security.presentation.custom.AudioWaveView;

import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import app.gallery.viewer.AudioPlayerFragment;
import capture.AudioCaptureState;
import capture.AudioListener;
import app.format.AudioFormat;
import executors.ExecutorGuard;
import executors.ContextTask;
import app.camera.CameraState;
import app.camera.CameraCapturer;
import providers.ListProvider;
import providers.SingleProvider;
import results.ResultHolder;
import app.installation.CallbackDispatcher;
import threading.ThreadConfig;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of several small tasks, selected by {@code kind}, on a target and an argument.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Scan position within the waveform, used only by kind 1.
        int index = 0;
        switch (this.kind) {
            case 0:
                ((ResourcesCompat.FontCallback) this.target).onFontRetrieved((Typeface) this.argument);
                return;
            case 1:
                AudioPlayerFragment audioPlayerFragment = (AudioPlayerFragment) this.target;
                AudioPlayerBinding audioPlayerBinding = audioPlayerFragment.binding;
                // A missing binding or a missing wave view turns the update into a no-op.
                if (audioPlayerBinding != null) {
                    AudioWaveView audioWaveView = audioPlayerBinding.audioWave;
                    if (audioWaveView != null) {
                        byte[] newWaveform = (byte[]) this.argument;
                        Intrinsics.checkNotNullParameter(newWaveform, "newWaveform");
                        int length = newWaveform.length;
                        // Only redraw when the waveform holds something other than the silent level
                        while (index < length) {
                            // With a silenceValue of 0, the array {0, 0, 5} is applied when its
                            // third byte is reached, while {0, 0, 0} or an empty array leaves the
                            // old waveform on screen.
                            if (newWaveform[index] != audioWaveView.silenceValue) {
                                audioWaveView.waveform = newWaveform;
                                audioWaveView.invalidate();
                                return;
                            }
                            index++;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 2:
                AudioCaptureState audioCaptureState = (AudioCaptureState) this.target;
                AudioFormat audioFormat = (AudioFormat) this.argument;
                // Blocks the calling thread in a loop until isCapturing turns false elsewhere; the
                // flag is read again on every pass.
                while (audioCaptureState.isCapturing) {
                    // A fresh buffer for every chunk means a listener that keeps an earlier array
                    // never sees it overwritten by the next read.
                    short[] samples = new short[256];
                    AudioRecord audioRecord = audioCaptureState.audioRecord;
                    Intrinsics.checkNotNull(audioRecord);
                    // Only a full 256-sample read is delivered; a short read, zero or a negative
                    // error code is dropped, and the loop waits 20 ms before reading again.
                    if (audioRecord.read(samples, 0, 256) == 256) {
                        // Holding the listeners monitor during delivery keeps changes made under
                        // the same lock from racing with iteration; every listener runs while the
                        // lock is held.
                        synchronized (audioCaptureState.listeners) {
                            Iterator it = audioCaptureState.listeners.iterator();
                            Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                            while (it.hasNext()) {
                                ((AudioListener) it.next()).onAudioChunk(samples, audioFormat);
                            }
                        }
                    } else {
                        // An interrupt is swallowed, so only isCapturing ends the loop.
                        try {
                            Thread.sleep(20L);
                        } catch (InterruptedException ignored) {
                        }
                    }
                }
                return;
            case 3:
                ComponentActivity activity = (ComponentActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                OnBackPressedDispatcher dispatcher = (OnBackPressedDispatcher) this.argument;
                Intrinsics.checkNotNullParameter(dispatcher, "$dispatcher");
                // Once the activity is created, the dispatcher is handed the platform's back
                // dispatcher of the activity.
                LifecycleEventObserver callback = (source, event) -> {
                    if (event == Lifecycle.Event.ON_CREATE) {
                        dispatcher.setOnBackInvokedDispatcher(activity.getOnBackInvokedDispatcher());
                    }
                };
                // The observer stays registered after ON_CREATE and ignores every other event.
                activity.getLifecycle().addObserver(callback);
                return;
            case 4:
                Threads.runAndCountDown((Runnable) this.target, (CountDownLatch) this.argument);
                return;
            case 5:
                AudioSource.setBufferProvider((AudioSource) this.target, (BufferProvider) this.argument);
                return;
            case 6:
                AudioSource.notifyError((AudioSource.AudioSourceCallback) this.target, (Throwable) this.argument);
                return;
            case 7:
                AudioSource.setState((AudioSource) this.target, (AudioSource.InternalState) this.argument);
                return;
            case 8:
                AudioSource.setCallback((AudioSource) this.target, (AudioSource.AudioSourceCallback) this.argument);
                return;
            case 9:
                Runnable runnable = (Runnable) this.argument;
                ExecutorGuard executorGuard = (ExecutorGuard) this.target;
                // getClass() throws a NullPointerException here if the guard is null, before the
                // runnable runs.
                executorGuard.getClass();
                // scheduleNext sits in finally, so the next queued task starts even when this one
                // throws, and the exception still propagates afterwards.
                try {
                    runnable.run();
                    return;
                } finally {
                    executorGuard.scheduleNext();
                }
            case 10:
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.target;
                profileInstallerInitializer.getClass();
                // On API 28 and later the handler is asynchronous, so its messages are not held
                // back by sync barriers on the main looper.
                Handler handler = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Handler.createAsync(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) always yields 1000, so the delay is 5000 plus 0 to 999 ms,
                // that is 5000 to 5999 ms.
                int max = Math.max(1000, 1);
                Random random = new Random();
                handler.postDelayed(new ContextTask((Context) this.argument, 1), random.nextInt(max) + 5000);
                return;
            case 11:
                CameraCapturer.applyState((CameraState) this.target, (CameraCapturer) this.argument);
                return;
            case 12:
                SingleProvider singleProvider = (SingleProvider) this.target;
                ResultHolder resultHolder = (ResultHolder) this.argument;
                // provided equals the EMPTY sentinel until the first call; a second call finds a
                // holder there and throws.
                if (singleProvider.provided == SingleProvider.EMPTY) {
                    CallbackDispatcher callbackDispatcher = null;
                    // Taking and clearing the pending dispatcher and storing the holder happen in
                    // one locked step; the dispatcher is then called outside the lock.
                    synchronized (singleProvider) {
                        callbackDispatcher = singleProvider.pendingDispatcher;
                        singleProvider.pendingDispatcher = null;
                        singleProvider.provided = resultHolder;
                    }
                    callbackDispatcher.then(resultHolder);
                    return;
                }
                throw new IllegalStateException("provide() can be called only once.");
            case 13:
                ListProvider listProvider = (ListProvider) this.target;
                ResultHolder resultHolder2 = (ResultHolder) this.argument;
                synchronized (listProvider) {
                    // A null values list means results are not yet being collected, so the holder
                    // is queued in pending; otherwise its value is unwrapped with get() and
                    // appended at once.
                    if (listProvider.values == null) {
                        listProvider.pending.add(resultHolder2);
                    } else {
                        listProvider.values.add(resultHolder2.get());
                    }
                }
                return;
            case 14:
                ThreadConfig threadConfig = (ThreadConfig) this.target;
                // Priority and StrictMode policy apply to whichever thread runs this, before the
                // wrapped runnable; a null policy leaves the thread's current policy in place.
                Process.setThreadPriority(threadConfig.priority);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) this.argument).run();
                return;
            default:
                Callable callable = (Callable) this.target;
                TaskCompletionSource pendingResult = (TaskCompletionSource) this.argument;
                // Any Exception from the callable goes to the completion source instead of propagating. Errors
                // still propagate.
                try {
                    Object result = callable.call();
                    pendingResult.setResult(result);
                    return;
                } catch (Exception e) {
                    pendingResult.setException(e);
                    return;
                }
        }
    }
}
