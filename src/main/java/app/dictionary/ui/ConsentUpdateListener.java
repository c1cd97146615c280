package app.dictionary.ui;

import android.util.Log;

import com.dalmedor.a_common.DictionaryActivityPagerAZ;

/**
 * Runs after a consent update, logging any form error, then starts ads only if the consent
 * information allows it.
 */
public final class ConsentUpdateListener implements Y1.a_2 {
    public final DictionaryActivityPagerAZ activity;

    public ConsentUpdateListener(DictionaryActivityPagerAZ activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Y1.d_2 formError) {
        DictionaryActivityPagerAZ activity = this.activity;
        if (formError != null) {
            Log.w("UMP", formError.b + ": " + formError.a);
        }
        // Ads are started whether or not an error occurred, as long as a() is true.
        if (activity.consentInformation.a()) {
            activity.initAds();
        }
    }
}
