package v1;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the consent SDK's thread helper: a() insists on the main thread, a posts to it.
 */
public final class x_2 {
    public static final Handler a = new Handler(Looper.getMainLooper());

    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the main thread.");
        }
    }
}
