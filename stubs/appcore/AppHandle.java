package appcore;

import android.content.Context;

/**
 * Stand-in for the firebase app handle (compile-only).
 */
public final class AppHandle {
    public Context context;

    public void ensureActive() {
    }

    public String getPersistenceKey() {
        return null;
    }
}
