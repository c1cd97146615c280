package com.google.android.gms.internal.ads;

/**
 * Stand-in for a shrunk SDK class: the installation store and a form dismissed listener (compile-only).
 */
public final class On {
    public On(Object owner, int kind, Object target) {
    }

    public storage.InstallationEntry C() {
        return null;
    }

    public void y(storage.InstallationEntry entry) {
    }
}
