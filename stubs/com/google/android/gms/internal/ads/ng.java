package com.google.android.gms.internal.ads;

/**
 * Stand-in for a shrunk SDK class: a task posted around an activity relaunch (compile-only).
 */
public final class ng implements Runnable {
    public ng(Object target, int kind, Object value) {
    }

    @Override
    public void run() {
    }
}
