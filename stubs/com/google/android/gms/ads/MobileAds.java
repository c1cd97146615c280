package com.google.android.gms.ads;

import android.content.Context;

import app.dictionary.ui.InitializationListener;

/**
 * Stand-in for the ads SDK's entry point: initializing reports ready at once.
 */
public final class MobileAds {
    public static void a(Context context, InitializationListener listener) {
        listener.onInitialized(new L0.a_2());
    }
}
