package app.tasks;

import B.g;
import B.h_2;

import app.camera.coroutines.TransmitterItemCollector;
import app.records.RecordsMetaDao;
import app.records.RecordsRepository;
import app.sorting.IndexedComparator;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.camera.core.impl.CameraStateRegistry;
import androidx.camera.core.impl.DeferrableSurfaces;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.SilentAudioStream;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.milelia.security.data.audio.recorder.model.MicRecord;
import com.milelia.security.data.video.encoder.MediaAudioEncoder;
import com.milelia.security.data.video.encoder.WebRtcMediaAudioEncoder;
import com.milelia.security.data.video.gl_view.CameraGLView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;

/**
 * One Runnable for many unrelated jobs. index picks the branch in run, and owner must be the type
 * that branch casts it to, or run throws ClassCastException.
 */
public final class TaskRunnable implements Runnable {

    public final int index;
    public final Object owner;

    public TaskRunnable(int i, Object obj) {
        this.index = i;
        this.owner = obj;
    }

    /**
     * Always builds index 2. name and extra are not kept.
     */
    public TaskRunnable(I1.j_2 target, String name, J1.h_2 extra) {
        this.index = 2;
        this.owner = target;
    }

    /**
     * Runs for index 13. It fetches a font and builds the typeface and metadata holder. The holder
     * goes to loader.h.G and any failure to loader.h.F. loader.b() runs once on either path.
     */
    private void buildTypefaceAndNotify() {
        androidx.emoji2.text.s_2 loader = (androidx.emoji2.text.s_2) this.owner;
        // Nothing is fetched when loader.h is already null on entry.
        synchronized (loader.d) {
            if (loader.h == null) {
                return;
            }
        }
        try {
            K.h_2 result = loader.d();
            int i = result.e;
            if (i == 2) {
                synchronized (loader.d) {
                }
            }
            // Any status other than 0 becomes an exception and reaches the failure path below.
            if (i != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + i + ")");
            }
            D3.m_2 holder;
            try {
                // reading the field forces the trace helper's static initialization
                int traceInit = J.m_2.a;
                // There are two nested trace sections. On both success and exception the inner one
                // ends before the outer one, so every begin stays paired with an end.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                i1.e_2 helper = loader.c;
                Context context = loader.a;
                helper.getClass();
                K.h_2[] fonts = {result};
                Typeface typeface = F.g.a.D(context, fonts, 0);
                MappedByteBuffer byteBuffer = C.h_2.Z(loader.a, result.a);
                // A missing mapped buffer or a missing typeface is reported as a failure, not
                // passed on as null.
                if (byteBuffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    holder = new D3.m_2(typeface, W2.d_2.I(byteBuffer));
                } catch (Throwable th) {
                    int traceInit2 = J.m_2.a;
                    Trace.endSection();
                    throw th;
                }
                Trace.endSection();
            } catch (Throwable th2) {
                int traceInit3 = J.m_2.a;
                Trace.endSection();
                throw th2;
            }
            Trace.endSection();
            // loader.h is read again under loader.d because it may have changed while loading.
            // When it is null, the holder is dropped.
            synchronized (loader.d) {
                W2.d_2 callback = loader.h;
                if (callback != null) {
                    callback.G(holder);
                }
            }
            loader.b();
        } catch (Throwable th3) {
            synchronized (loader.d) {
                W2.d_2 callback = loader.h;
                if (callback != null) {
                    callback.F(th3);
                }
            }
            loader.b();
        }
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                Activity activity = (Activity) this.owner;
                // A finishing activity is left alone.
                if (activity.isFinishing()) {
                    return;
                }
                int i = Build.VERSION.SDK_INT;
                // From API 28 on, the plain recreate is used.
                if (i >= 28) {
                    // reading the field forces the recreate helper's static initialization
                    Class initClass = h_2.a;
                    activity.recreate();
                    return;
                }
                Class helperClass = h_2.a;
                boolean z = i == 27;
                Method method = h_2.f;
                // The reflective path needs h_2.e or h_2.d, and on API 27 also h_2.f. Without
                // them, or when a field read returns null, plain recreate runs instead.
                if ((!z || method != null) && (h_2.e != null || h_2.d != null)) {
                    try {
                        Object obj = h_2.c.get(activity);
                        if (obj != null) {
                            Object obj2 = h_2.b.get(activity);
                            if (obj2 != null) {
                                Application application = activity.getApplication();
                                // The callbacks are registered before recreating. A task posted in
                                // the finally unregisters them, even when the invoke throws.
                                g callbacks = new g(activity);
                                application.registerActivityLifecycleCallbacks(callbacks);
                                Handler handler = h_2.g;
                                handler.post(new SerialWorker(callbacks, 0, obj));
                                try {
                                    if (z) {
                                        method.invoke(obj2, obj, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                    } else {
                                        activity.recreate();
                                    }
                                } finally {
                                    handler.post(new SerialWorker(application, callbacks, 1, false));
                                }
                                return;
                            }
                        }
                    } catch (Throwable unused) {
                    }
                }
                // Any throwable in the reflective path is swallowed and ends up here, so recreate
                // can run after a failed reflective attempt.
                activity.recreate();
                return;
            case 1:
                G3.g pool = (G3.g) this.owner;
                pool.getClass();
                // Evicts idle connections one at a time, then waits. The loop returns only once
                // the pool holds no connections at all, after clearing pool.f.
                while (true) {
                    long now = System.nanoTime();
                    long waitNanos;
                    cleanup:
                    {
                        G3.f_2 longestIdle;
                        synchronized (pool) {
                            // Starts at Long.MIN_VALUE so the first idle connection always becomes
                            // the candidate.
                            long longestIdleDuration = Long.MIN_VALUE;
                            longestIdle = null;
                            int idleCount = 0;
                            int inUseCount = 0;
                            for (G3.f_2 connection : (ArrayDeque<G3.f_2>) pool.d) {
                                // A positive pool.b result counts the connection as in use. The
                                // rest are idle, timed from connection.q.
                                if (pool.b(connection, now) > 0) {
                                    inUseCount++;
                                    continue;
                                }
                                idleCount++;
                                long idleDuration = now - connection.q;
                                if (idleDuration > longestIdleDuration) {
                                    longestIdle = connection;
                                    longestIdleDuration = idleDuration;
                                }
                            }
                            waitNanos = pool.b;
                            // Nothing is evicted while the longest idle time is under pool.b and
                            // the idle count does not exceed pool.a. The wait then lasts until the
                            // oldest idle connection reaches pool.b: with pool.b at 300 s and 120
                            // s idle, that is 180 s.
                            if (longestIdleDuration < waitNanos && idleCount <= pool.a) {
                                if (idleCount > 0) {
                                    waitNanos -= longestIdleDuration;
                                    break cleanup;
                                }
                                // When only in-use connections remain, the wait is a full pool.b.
                                if (inUseCount > 0) {
                                    break cleanup;
                                }
                                pool.f = false;
                                waitNanos = -1L;
                                break cleanup;
                            }
                            // Otherwise the longest idle connection is removed under the lock. Its
                            // e is handed to E3.d_2.c outside the lock, and the scan repeats
                            // without waiting.
                            pool.d.remove(longestIdle);
                        }
                        E3.d_2.c(longestIdle.e);
                        waitNanos = 0L;
                    }
                    if (waitNanos == -1L) {
                        return;
                    }
                    if (waitNanos > 0L) {
                        // Object.wait takes milliseconds plus 0 to 999999 nanoseconds. For
                        // example, 1_500_000_123 ns becomes 1500 ms and 123 ns, so the int cast
                        // cannot overflow.
                        long millis = waitNanos / 1000000L;
                        long nanos = waitNanos - (1000000L * millis);
                        synchronized (pool) {
                            try {
                                // An interrupt or a notify only ends the wait early; the loop then
                                // rescans.
                                pool.wait(millis, (int) nanos);
                            } catch (InterruptedException ignored) {
                            }
                        }
                    }
                }
            case 2:
                I1.j_2 target = (I1.j_2) this.owner;
                target.getClass();
                D1.d_2.u(((B1.a_2) target.a.g_2).get());
                return;
            case 3:
                View view = (View) this.owner;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            case 4:
                ((CarouselLayoutManager) this.owner).i0();
                return;
            case 5:
                // Reads every file in the storage directory as a record. A missing path, a
                // non-directory path or a failed listing yields an empty list.
                RecordsRepository repository = (RecordsRepository) this.owner;
                RecordsMetaDao dao = repository.dao;
                dao.getClass();

                final ArrayList recordList = new ArrayList(7);

                File directory = new File(dao.storage.getDirectoryPath());
                if (directory.isDirectory()) {
                    File[] files = directory.listFiles();
                    if (files != null) {
                        for (File file : files) {
                            j3.g.c(file);
                            MicRecord micRecord = null;
                            // A file that fails to parse is logged and skipped, and so is a file
                            // that yields a null record.
                            try {
                                String filePath = file.getPath();
                                j3.g.e(filePath, "getPath(...)");
                                micRecord = new TransmitterItemCollector(filePath).readRecord();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                            if (micRecord != null) {
                                recordList.add(micRecord);
                            }
                        }
                    }
                }

                final ArrayList recordsCopy = Z2.i_2.p0(recordList);
                // repository.records is assigned before sorting. The list is sorted in place, so
                // recordsState receives the sorted order.
                repository.records = recordsCopy;
                IndexedComparator comparator = new IndexedComparator(2);
                if (recordsCopy.size() > 1) {
                    Collections.sort(recordsCopy, comparator);
                }
                repository.recordsState.f(repository.records);
                return;
            case 6:
                androidx.activity.k_2 executor = (androidx.activity.k_2) this.owner;
                j3.g.f(executor, "this$0");
                // g_2 is cleared only after run returns, so a runnable that throws stays set.
                Runnable runnable = executor.g_2;
                if (runnable != null) {
                    runnable.run();
                    executor.g_2 = null;
                    return;
                }
                return;
            case 7:
                androidx.activity.p.b((androidx.activity.p) this.owner);
                return;
            case 8:
                ((CameraStateRegistry.OnOpenAvailableListener) this.owner).onOpenAvailable();
                return;
            case 9:
                ((CameraStateRegistry.OnConfigureAvailableListener) this.owner).onConfigureAvailable();
                return;
            case 10:
                DeferrableSurfaces.d((p1.a_2) this.owner);
                return;
            case 11:
                ProcessCameraProvider.d((ProcessCameraProvider) this.owner);
                return;
            case 12:
                SilentAudioStream.a((AudioStream.AudioStreamCallback) this.owner);
                return;
            case 13:
                buildTypefaceAndNotify();
                return;
            case 14:
                ProcessLifecycleOwner lifecycleOwner = (ProcessLifecycleOwner) this.owner;
                j3.g.f(lifecycleOwner, "this$0");
                // ON_PAUSE is dispatched when g_2 is zero, and this sets h. ON_STOP follows only
                // when f is zero and h is set, and then i is marked.
                int i5 = lifecycleOwner.g_2;
                LifecycleRegistry registry = lifecycleOwner.k;
                if (i5 == 0) {
                    lifecycleOwner.h = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (lifecycleOwner.f == 0 && lifecycleOwner.h) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    lifecycleOwner.i = true;
                    return;
                }
                return;
            case 15:
                ((com.google.android.material.timepicker.e_2) this.owner).m();
                return;
            case 16:
                MediaAudioEncoder.runStartRecording((MediaAudioEncoder) this.owner);
                return;
            case 17:
                WebRtcMediaAudioEncoder.attachAudioListener((WebRtcMediaAudioEncoder) this.owner);
                return;
            case 18:
                CameraGLView.runQueued((CameraGLView) this.owner);
                return;
            case 19:
                S0.f_2 tracker = (S0.f_2) this.owner;
                tracker.c = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) tracker.e;
                W.e_2 dragHelper = sideSheetBehavior.i;
                if (dragHelper != null && dragHelper.f()) {
                    tracker.a(tracker.b);
                    return;
                } else {
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.r(tracker.b);
                        return;
                    }
                    return;
                }
            case 20:
                ((m1.d_2) this.owner).r(true);
                return;
            case 21:
                m1.i_2 delegate = (m1.i_2) this.owner;
                boolean popupShowing = delegate.h.isPopupShowing();
                delegate.r(popupShowing);
                delegate.m = popupShowing;
                return;
            // Every index not listed above, including any value over 21, lands here.
            default:
                ((TextInputLayout) this.owner).i.requestLayout();
                return;
        }
    }
}
