package locking;

import android.content.Context;

/**
 * Stand-in for the firebase cross-process lock (compile-only).
 */
public final class ProcessLock {
    public static ProcessLock acquire(Context context) {
        return null;
    }

    public void release() {
    }
}
