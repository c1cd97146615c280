/*
 * Runs one of several deferred jobs chosen by kind, with target cast to the type that job expects.
 * Kinds 0 and 1 send a synthetic tap, a down then an up event, to a search box. Kind 2 builds
 * emoji font metadata and reports it to a callback, kind 3 refreshes a stored installation entry,
 * and any other kind recreates an activity. Callers must pair kind with the matching target type,
 * or the cast in run() throws ClassCastException. Kind 0 is scheduled by AdListenerAdapter and
 * kind 1 by WordHandler.
 */
package app.dictionary.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dalmedor.a_common.DictionaryActivityPagerAZ;
import com.google.android.gms.internal.ads.Dg;
import com.google.android.gms.internal.ads.On;
import com.google.android.gms.internal.ads.ng;
import com.google.android.gms.internal.ads.wa;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;

public final class DelayedTaskRunnable implements Runnable {
    /**
     * Selects the branch in run() and so fixes what target must be.
     */
    public final int kind;
    public final Object target;

    public DelayedTaskRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Holds the manager's class-wide LOCK and a lock from ProcessLock.acquire for the app context.
     * Under both, it reads the stored entry; an entry with status 1 or 2 gets a generated id and
     * is written back with status 3, and other statuses pass through unchanged. The cache update
     * and the refresh task come only after both locks are released.
     */
    private final void syncMetadata() {
        installations.InstallationManager manager = (installations.InstallationManager) this.target;
        storage.InstallationEntry entry;
        synchronized (installations.InstallationManager.LOCK) {
            appcore.AppHandle app = manager.app;
            app.ensureActive();
            locking.ProcessLock lock = locking.ProcessLock.acquire(app.context);
            try {
                entry = manager.store.C();
                int status = entry.status;
                // Example: an entry read with status 2 is rebuilt from a builder carrying the new
                // id and 3, stored, and that rebuilt entry is what reaches updateCache.
                if (status == 2 || status == 1) {
                    String id = manager.generateId(entry);
                    On store = manager.store;
                    wa builder = entry.toBuilder();
                    builder.a = id;
                    builder.b = 3;
                    entry = builder.a();
                    store.y(entry);
                }
            }
            finally {
                // acquire may give null, in which case there is nothing to release. The finally
                // releases the lock even when reading or writing the store throws.
                if (lock != null) {
                    lock.release();
                }
            }
        }
        // Reached with either the rebuilt entry or the entry exactly as read.
        manager.updateCache(entry);
        manager.executor.execute(new installations.RefreshTask(manager));
    }

    // 0/1: tap the active search box; 2: load emoji font metadata; 3: refresh the stored entry; else: recreate the activity
    @Override
    public final void run() {
        // Every case returns on its own, so no branch falls into the next.
        switch (this.kind) {
            case 0: {
                DictionaryActivityPagerAZ activity = ((AdListenerAdapter) this.target).activity;
                View box;
                // Both events use point (1000, 0) and the current uptime. The down goes to the box
                // chosen by tabsEnabled, and the up goes to the same box held in box, so the pair
                // forms one complete tap.
                if (activity.tabsEnabled) {
                    activity.firstSearchBox.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                            SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1000.0F, 0.0F, 0));
                    box = activity.firstSearchBox;
                } else {
                    activity.secondSearchBox.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                            SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1000.0F, 0.0F, 0));
                    box = activity.secondSearchBox;
                }
                box.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                        1000.0F, 0.0F, 0));
                return;
            }
            case 1: {
                // Kind 1 always taps the first search box, whatever tabsEnabled says.
                DictionaryActivityPagerAZ activity = ((WordHandler) this.target).activity;
                activity.firstSearchBox.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1000.0F, 0.0F, 0));
                activity.firstSearchBox.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1000.0F, 0.0F, 0));
                return;
            }
            case 2: {
                androidx.emoji2.text.q_2 loader = (androidx.emoji2.text.q_2) this.target;
                Object lock = loader.q;
                // While synchronized on loader.q, a null callback in u ends the job before any
                // font work starts.
                synchronized (lock) {
                    if (loader.u == null) {
                        return;
                    }
                }
                try {
                    fonts.FontResult font = loader.d();
                    int resultCode = font.resultCode;
                    if (resultCode == 2) {
                        Object pendingLock = loader.q;
                        synchronized (pendingLock) {}
                    }
                    // Any nonzero result code becomes an exception and so takes the onFailed path
                    // below. For example, code 1 gives the message "fetchFonts result is not OK.
                    // (1)".
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    registry.Container metadata;
                    try {
                        // Each Trace.begin gets exactly one end, on the normal path or in the
                        // catch that rethrows the original error.
                        tracing.Trace.begin("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = loader.n;
                        fonts.FontResult[] fontResults = {font};
                        // The typeface and a memory-mapped copy of the font file both come from
                        // the single fetched font. Metadata is created only when neither is null.
                        Typeface typeface = typefaces.TypefaceHelper.impl.createFromFonts(context, fontResults, 0);
                        MappedByteBuffer buffer = buffers.BufferUtils.mapFile(loader.n, font.uri);
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            tracing.Trace.begin("EmojiCompat.MetadataRepo.create");
                            // readMetadata parses the mapped buffer, and the container pairs the
                            // result with the typeface.
                            metadata = new registry.Container(typeface, buffers.BufferUtils.readMetadata(buffer));
                        } catch (Throwable createError) {
                            tracing.Trace.end();
                            throw createError;
                        }
                        tracing.Trace.end();
                    } catch (Throwable buildError) {
                        tracing.Trace.end();
                        throw buildError;
                    }
                    tracing.Trace.end();
                    // The callback is read again under the lock, so one that became null after the
                    // early check gets nothing.
                    synchronized (loader.q) {
                        appcore.LoadCallback callback = loader.u;
                        if (callback != null) {
                            callback.onLoaded(metadata);
                        }
                    }
                    // loader.b() follows the callback on both the success and the failure path.
                    loader.b();
                } catch (Throwable e) {
                    synchronized (loader.q) {
                        appcore.LoadCallback callback = loader.u;
                        if (callback != null) {
                            callback.onFailed(e);
                        }
                    }
                    loader.b();
                }
                return;
            }
            case 3:
                syncMetadata();
                return;
            default: {
                // An activity that is already finishing is left alone.
                Activity activity = (Activity) this.target;
                if (!activity.isFinishing()) {
                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk >= Build.VERSION_CODES.P) {
                        activity.recreate();
                    } else {
                        // needsRelaunch is 1 only on API 26 and 27. For example, on API 24 it is
                        // 0, so the reflective path then needs just one of the stop methods and
                        // not the relaunch method.
                        int needsRelaunch = sdk != Build.VERSION_CODES.O && sdk != Build.VERSION_CODES.O_MR1 ? 0 : 1;
                        Method relaunch = recreation.Recreator.relaunchMethod;
                        fallback: {
                            // If the needed reflective members are missing, control leaves the
                            // labeled block and ends at the plain recreate below.
                            if ((needsRelaunch == 0 || relaunch != null)
                                    && (recreation.Recreator.stopMethod != null || recreation.Recreator.legacyStopMethod != null)) {
                                Object token;
                                Object thread;
                                Application application;
                                recreation.RecreateWatcher watcher;
                                try {
                                    // A null token or thread, or any reflection error, abandons
                                    // the path before the watcher is registered.
                                    token = recreation.Recreator.tokenField.get(activity);
                                    if (token == null) {
                                        break fallback;
                                    }
                                    thread = recreation.Recreator.threadField.get(activity);
                                    if (thread == null) {
                                        break fallback;
                                    }
                                    application = activity.getApplication();
                                    watcher = new recreation.RecreateWatcher(activity);
                                    application.registerActivityLifecycleCallbacks(watcher);
                                } catch (Throwable e) {
                                    break fallback;
                                }
                                Handler handler = recreation.Recreator.mainHandler;
                                try {
                                    // A task built from watcher and token is posted before
                                    // recreating. The finally posts a second task built from
                                    // application and watcher even if recreate or the reflective
                                    // relaunch throws.
                                    handler.post(new ng(watcher, 25, token));
                                    try {
                                        if (sdk != Build.VERSION_CODES.O && sdk != Build.VERSION_CODES.O_MR1) {
                                            activity.recreate();
                                        } else {
                                            // relaunch the activity through reflection on API 26/27
                                            Integer integer = 0;
                                            // Nine arguments in order: token, two nulls, Integer
                                            // 0, false, two nulls, then false twice. The order and
                                            // count must match the reflected relaunch method's
                                            // parameters.
                                            Object[] args = new Object[9];
                                            args[0] = token;
                                            args[1] = null;
                                            args[2] = null;
                                            args[3] = integer;
                                            Boolean no = Boolean.FALSE;
                                            args[4] = no;
                                            args[5] = null;
                                            args[6] = null;
                                            args[7] = no;
                                            args[8] = no;
                                            relaunch.invoke(thread, args);
                                        }
                                    } finally {
                                        handler.post(new Dg(application, 25, watcher));
                                    }
                                    // Success returns here. A throw from posting or recreating is
                                    // swallowed and ends at the plain recreate.
                                    return;
                                } catch (Throwable e) {
                                    // fall back to a plain recreate below
                                }
                            }
                        }
                        activity.recreate();
                    }
                }
                return;
            }
        }
    }
}
