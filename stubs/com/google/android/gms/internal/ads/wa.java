package com.google.android.gms.internal.ads;

/**
 * Stand-in for a shrunk SDK class: the installation entry builder (compile-only).
 */
public final class wa {
    public String a;
    public int b;

    public storage.InstallationEntry a() {
        return null;
    }
}
