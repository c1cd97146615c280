package storage;

/**
 * Stand-in for the firebase installation entry (compile-only).
 */
public final class InstallationEntry {
    public int status;

    public com.google.android.gms.internal.ads.wa toBuilder() {
        return new com.google.android.gms.internal.ads.wa();
    }
}
