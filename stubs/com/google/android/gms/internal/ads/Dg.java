package com.google.android.gms.internal.ads;

/**
 * Stand-in for a shrunk SDK class: a task posted after an activity relaunch (compile-only).
 */
public final class Dg implements Runnable {
    public Dg(Object target, int kind, Object value) {
    }

    @Override
    public void run() {
    }
}
