/*
 * The constructor drops its activity and every callback does nothing.
 */
package recreation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Stand-in for the activity recreation watcher (compile-only).
 */
public final class RecreateWatcher implements Application.ActivityLifecycleCallbacks {
    public RecreateWatcher(Activity activity) {
    }

    public void onActivityCreated(Activity activity, Bundle state) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    public void onActivityDestroyed(Activity activity) {
    }
}
