package app.tasks;

import app.recreation.LifecycleCheckCallbacks;
import app.recreation.ActivityRecreator;

import app.camera.coroutines.TransmitterItemCollector;
import app.net.connection.ConnectionPool;
import app.net.connection.RealConnection;
import app.records.RecordsMetaDao;
import app.records.RecordsRepository;
import app.sorting.RecordComparator;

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
import androidx.core.graphics.TypefaceCompat;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.provider.FontsContractCompat;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.emoji2.text.MetadataRepo;
import androidx.lifecycle.ProcessLifecycleOwner;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.milelia.security.data.audio.recorder.model.MicRecord;
import com.milelia.security.data.video.encoder.MediaAudioEncoder;
import com.milelia.security.data.video.encoder.WebRtcMediaAudioEncoder;
import com.milelia.security.data.video.gl_view.CameraGLView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Runnable for many unrelated jobs. index picks the branch in run, and owner must be the type
 * that branch casts it to, or run throws ClassCastException.
 */
public final class TaskRunnable implements Runnable {

    public final int index;
    public final Object owner;

    public TaskRunnable(int index, Object owner) {
        this.index = index;
        this.owner = owner;
    }

    /**
     * Always builds index 2. name and extra are not kept.
     */
    public TaskRunnable(providers.EagerValue target, String name, Object extra) {
        this.index = 2;
        this.owner = target;
    }

    /**
     * Runs for index 13 on an emoji2 FontRequestMetadataLoader. It fetches a font and builds the
     * typeface and metadata repo. The repo goes to the loader's callback onLoaded and any failure
     * to onFailed. The loader's cleanUp runs once on either path.
     */
    private void buildTypefaceAndNotify() {
        Object loader = this.owner;
        Object lock = LibraryAccess.get(loader, "mLock");
        // Nothing is fetched when the callback is already null on entry.
        synchronized (lock) {
            if (LibraryAccess.get(loader, "mCallback") == null) {
                return;
            }
        }
        try {
            FontsContractCompat.FontInfo result = (FontsContractCompat.FontInfo) LibraryAccess.call(loader, "retrieveFontInfo", new Class[0]);
            int resultCode = result.getResultCode();
            if (resultCode == FontsContractCompat.Columns.RESULT_CODE_FONT_UNAVAILABLE) {
                synchronized (lock) {
                }
            }
            // Any status other than RESULT_CODE_OK becomes an exception and reaches the failure
            // path below.
            if (resultCode != FontsContractCompat.Columns.RESULT_CODE_OK) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            MetadataRepo holder;
            try {
                // There are two nested trace sections. On both success and exception the inner one
                // ends before the outer one, so every begin stays paired with an end.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                FontRequestEmojiCompatConfig.FontProviderHelper helper = (FontRequestEmojiCompatConfig.FontProviderHelper) LibraryAccess.get(loader, "mFontProviderHelper");
                Context context = (Context) LibraryAccess.get(loader, "mContext");
                helper.getClass();
                FontsContractCompat.FontInfo[] fonts = {result};
                Typeface typeface = TypefaceCompat.createFromFontInfo(context, null, fonts, 0);
                ByteBuffer byteBuffer = TypefaceCompatUtil.mmap(context, null, result.getUri());
                // A missing mapped buffer or a missing typeface is reported as a failure, not
                // passed on as null.
                if (byteBuffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    holder = MetadataRepo.create(typeface, byteBuffer);
                } catch (Throwable th) {
                    Trace.endSection();
                    throw th;
                }
                Trace.endSection();
            } catch (Throwable th2) {
                Trace.endSection();
                throw th2;
            }
            Trace.endSection();
            // The callback is read again under the lock because it may have changed while loading.
            // When it is null, the repo is dropped.
            synchronized (lock) {
                EmojiCompat.MetadataRepoLoaderCallback callback = (EmojiCompat.MetadataRepoLoaderCallback) LibraryAccess.get(loader, "mCallback");
                if (callback != null) {
                    callback.onLoaded(holder);
                }
            }
            LibraryAccess.call(loader, "cleanUp", new Class[0]);
        } catch (Throwable th3) {
            synchronized (lock) {
                EmojiCompat.MetadataRepoLoaderCallback callback = (EmojiCompat.MetadataRepoLoaderCallback) LibraryAccess.get(loader, "mCallback");
                if (callback != null) {
                    callback.onFailed(th3);
                }
            }
            LibraryAccess.call(loader, "cleanUp", new Class[0]);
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
                int sdkInt = Build.VERSION.SDK_INT;
                // From API 28 on, the plain recreate is used.
                if (sdkInt >= Build.VERSION_CODES.P) {
                    // reading the field forces the recreate helper's static initialization
                    Class initClass = ActivityRecreator.activityThreadClass;
                    activity.recreate();
                    return;
                }
                Class helperClass = ActivityRecreator.activityThreadClass;
                boolean isApi26Or27 = sdkInt == Build.VERSION_CODES.O || sdkInt == Build.VERSION_CODES.O_MR1;
                Method method = ActivityRecreator.requestRelaunchActivityMethod;
                // The reflective path needs ActivityRecreator.performStopActivity2ParamsMethod or ActivityRecreator.performStopActivity3ParamsMethod, and on API 26 and 27 also ActivityRecreator.requestRelaunchActivityMethod. Without
                // them, or when a field read returns null, plain recreate runs instead.
                if ((!isApi26Or27 || method != null) && (ActivityRecreator.performStopActivity2ParamsMethod != null || ActivityRecreator.performStopActivity3ParamsMethod != null)) {
                    try {
                        Object obj = ActivityRecreator.tokenField.get(activity);
                        if (obj != null) {
                            Object obj2 = ActivityRecreator.mainThreadField.get(activity);
                            if (obj2 != null) {
                                Application application = activity.getApplication();
                                // The callbacks are registered before recreating. A task posted in
                                // the finally unregisters them, even when the invoke throws.
                                LifecycleCheckCallbacks callbacks = new LifecycleCheckCallbacks(activity);
                                application.registerActivityLifecycleCallbacks(callbacks);
                                Handler handler = ActivityRecreator.mainHandler;
                                handler.post(new SerialWorker(callbacks, 0, obj));
                                try {
                                    if (isApi26Or27) {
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
                ConnectionPool pool = (ConnectionPool) this.owner;
                pool.getClass();
                // Evicts idle connections one at a time, then waits. The loop returns only once
                // the pool holds no connections at all, after clearing pool.cleanupRunning.
                while (true) {
                    long now = System.nanoTime();
                    long waitNanos;
                    cleanup:
                    {
                        RealConnection longestIdle;
                        synchronized (pool) {
                            // Starts at Long.MIN_VALUE so the first idle connection always becomes
                            // the candidate.
                            long longestIdleDuration = Long.MIN_VALUE;
                            longestIdle = null;
                            int idleCount = 0;
                            int inUseCount = 0;
                            for (RealConnection connection : pool.connections) {
                                // A positive allocation count counts the connection as in use. The
                                // rest are idle, timed from connection.idleAtNanos.
                                if (pool.pruneAndGetAllocationCount(connection, now) > 0) {
                                    inUseCount++;
                                    continue;
                                }
                                idleCount++;
                                long idleDuration = now - connection.idleAtNanos;
                                if (idleDuration > longestIdleDuration) {
                                    longestIdle = connection;
                                    longestIdleDuration = idleDuration;
                                }
                            }
                            waitNanos = pool.keepAliveDurationNanos;
                            // Nothing is evicted while the longest idle time is under the keep-alive
                            // and the idle count does not exceed the idle maximum. The wait then lasts
                            // until the oldest idle connection reaches the keep-alive: with 300 s
                            // and 120 s idle, that is 180 s.
                            if (longestIdleDuration < waitNanos && idleCount <= pool.maxIdleConnections) {
                                if (idleCount > 0) {
                                    waitNanos -= longestIdleDuration;
                                    break cleanup;
                                }
                                // When only in-use connections remain, the wait is a full keep-alive.
                                if (inUseCount > 0) {
                                    break cleanup;
                                }
                                pool.cleanupRunning = false;
                                waitNanos = -1L;
                                break cleanup;
                            }
                            // Otherwise the longest idle connection is removed under the lock. Its
                            // socket is closed outside the lock, and the scan repeats without
                            // waiting.
                            pool.connections.remove(longestIdle);
                        }
                        okhttp3.internal.Util.closeQuietly(longestIdle.socket);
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
                providers.EagerValue target = (providers.EagerValue) this.owner;
                target.getClass();
                Objects.requireNonNull(target.provider.get());
                return;
            case 3:
                View view = (View) this.owner;
                ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
                return;
            case 4:
                LibraryAccess.call(this.owner, "refreshKeylineState", new Class[0]);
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
                            Intrinsics.checkNotNull(file);
                            MicRecord micRecord = null;
                            // A file that fails to parse is logged and skipped, and so is a file
                            // that yields a null record.
                            try {
                                String filePath = file.getPath();
                                Intrinsics.checkNotNullExpressionValue(filePath, "getPath(...)");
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

                final ArrayList recordsCopy = (ArrayList) CollectionsKt.toMutableList((Collection) recordList);
                // repository.records is assigned before sorting. The list is sorted in place, so
                // recordsState receives the sorted order.
                repository.records = recordsCopy;
                RecordComparator comparator = new RecordComparator(2);
                if (recordsCopy.size() > 1) {
                    Collections.sort(recordsCopy, comparator);
                }
                repository.recordsState.setValue(repository.records);
                return;
            case 6:
                // ComponentActivity's fully-drawn executor: its pending mRunnable.
                Object executor = this.owner;
                Intrinsics.checkNotNullParameter(executor, "this$0");
                // mRunnable is cleared only after run returns, so a runnable that throws stays set.
                Runnable runnable = (Runnable) LibraryAccess.get(executor, "mRunnable");
                if (runnable != null) {
                    runnable.run();
                    LibraryAccess.set(executor, "mRunnable", null);
                    return;
                }
                return;
            case 7:
                // FullyDrawnReporter: reports fully drawn once no reporter is left.
                ((Runnable) LibraryAccess.get(this.owner, "reportRunnable")).run();
                return;
            case 8:
                ((CameraStateRegistry.OnOpenAvailableListener) this.owner).onOpenAvailable();
                return;
            case 9:
                ((CameraStateRegistry.OnConfigureAvailableListener) this.owner).onConfigureAvailable();
                return;
            case 10:
                DeferrableSurfaces.failOnTimeout((CallbackToFutureAdapter.Completer) this.owner);
                return;
            case 11:
                ProcessCameraProvider.unbindAllAtShutdown((ProcessCameraProvider) this.owner);
                return;
            case 12:
                SilentAudioStream.notifySilenced((AudioStream.AudioStreamCallback) this.owner);
                return;
            case 13:
                buildTypefaceAndNotify();
                return;
            case 14:
                ProcessLifecycleOwner lifecycleOwner = (ProcessLifecycleOwner) this.owner;
                Intrinsics.checkNotNullParameter(lifecycleOwner, "this$0");
                // ON_PAUSE is dispatched when no activity is resumed, which marks the pause as
                // sent. ON_STOP follows only when no activity is started and the pause was sent.
                lifecycleOwner.dispatchPauseIfNeeded$lifecycle_process_release();
                lifecycleOwner.dispatchStopIfNeeded$lifecycle_process_release();
                return;
            case 15:
                LibraryAccess.call(this.owner, "updateLayoutParams", new Class[0]);
                return;
            case 16:
                MediaAudioEncoder.runStartRecording((MediaAudioEncoder) this.owner);
                return;
            case 17:
                WebRtcMediaAudioEncoder.dispatchAttachAudioListener((WebRtcMediaAudioEncoder) this.owner);
                return;
            case 18:
                CameraGLView.applyWhiteIntensity((CameraGLView) this.owner);
                return;
            case 19:
                // SideSheetBehavior's state-settling tracker.
                Object tracker = this.owner;
                LibraryAccess.set(tracker, "isContinueSettlingRunnablePosted", false);
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) LibraryAccess.get(tracker, "this$0");
                ViewDragHelper dragHelper = (ViewDragHelper) LibraryAccess.get(sideSheetBehavior, "viewDragHelper");
                int targetState = (Integer) LibraryAccess.get(tracker, "targetState");
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    LibraryAccess.call(tracker, "continueSettlingToState", new Class[] {int.class}, targetState);
                    return;
                } else {
                    if (sideSheetBehavior.getState() == SideSheetBehavior.STATE_SETTLING) {
                        LibraryAccess.call(sideSheetBehavior, "setStateInternal", new Class[] {int.class}, targetState);
                        return;
                    }
                    return;
                }
            case 20:
                LibraryAccess.call(this.owner, "animateIcon", new Class[] {boolean.class}, true);
                return;
            case 21:
                // DropdownMenuEndIconDelegate
                Object delegate = this.owner;
                boolean popupShowing = ((android.widget.AutoCompleteTextView) LibraryAccess.get(delegate, "autoCompleteTextView")).isPopupShowing();
                LibraryAccess.call(delegate, "setEndIconChecked", new Class[] {boolean.class}, popupShowing);
                LibraryAccess.set(delegate, "dropdownPopupDirty", popupShowing);
                return;
            // Every index not listed above, including any value over 21, lands here.
            default:
                ((TextInputLayout) this.owner).getEditText().requestLayout();
                return;
        }
    }
}
