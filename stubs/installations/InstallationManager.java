package installations;

import java.util.concurrent.Executor;

/**
 * Stand-in for the firebase installations manager (compile-only).
 */
public final class InstallationManager {
    public static final Object LOCK = new Object();
    public appcore.AppHandle app;
    public com.google.android.gms.internal.ads.On store;
    public Executor executor;

    public String generateId(storage.InstallationEntry entry) {
        return null;
    }

    public void updateCache(storage.InstallationEntry entry) {
    }
}
