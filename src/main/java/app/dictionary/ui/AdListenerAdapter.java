/*
 * Reacts to ad lifecycle callbacks on the dictionary activity. Each callback logs the stack frame
 * of whoever invoked it. A loaded ad hands focus back to the active search box, and an impression
 * updates the search flags. After moving focus, onAdLoaded schedules DelayedTaskRunnable kind 0,
 * which taps that same box 200 ms later.
 */
package app.dictionary.ui;

import android.os.Handler;
import android.util.Log;

import com.dalmedor.a_common.DictionaryActivityPagerAZ;

public final class AdListenerAdapter extends listeners.AdEventListener {

    public final DictionaryActivityPagerAZ activity;

    public AdListenerAdapter(DictionaryActivityPagerAZ activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        // Element 0 of a fresh Throwable's trace is this method itself, so element 1 is the caller
        // that fired the callback.
        final Throwable throwable = new Throwable();
        final StackTraceElement thisTrace = throwable.getStackTrace()[1];
        Log.d("admob", thisTrace.toString());
        // setFocusable(false) drops any focus the inactive box holds. The following
        // setFocusableInTouchMode(true) makes it focusable again, so the user can still tap into
        // it.
        if (activity.tabsEnabled) {
            activity.secondSearchBox.setFocusable(false);
            activity.secondSearchBox.setFocusableInTouchMode(true);
            activity.firstSearchBox.setFocusable(true);
            activity.firstSearchBox.requestFocus();
        } else {
            activity.firstSearchBox.setFocusable(false);
            activity.firstSearchBox.setFocusableInTouchMode(true);
            activity.secondSearchBox.setFocusable(true);
            activity.secondSearchBox.requestFocus();
        }
        // The handler binds to the calling thread's looper, so the tap runs on this thread 200 ms
        // after this callback returns.
        final Handler handler = new Handler();
        final Runnable run = new DelayedTaskRunnable(this, 0);
        handler.postDelayed(run, 200);
    }

    @Override
    public final void onAdClicked() {
        final Throwable throwable = new Throwable();
        final StackTraceElement thisTrace = throwable.getStackTrace()[1];
        Log.d("admob", thisTrace.toString());
    }

    @Override
    public final void onAdImpression() {
        final Throwable throwable = new Throwable();
        final StackTraceElement thisTrace = throwable.getStackTrace()[1];
        Log.d("admob", thisTrace.toString());
        // An impression marks the page as searched only when no search is pending.
        activity.wasSearched = !activity.searchPending;
    }
}
