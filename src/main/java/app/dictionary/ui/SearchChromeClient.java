/*
 * Relays each progress change of a loading page to the main screen's updateProgress; neither the
 * view nor the newProgress value is passed on.
 */
package app.dictionary.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dalmedor.a_common.DictionaryActivityPagerAZ;

/**
 * Keeps the progress bar in step with the loading page.
 */
public final class SearchChromeClient extends WebChromeClient {
    public final DictionaryActivityPagerAZ activity;

    public SearchChromeClient(DictionaryActivityPagerAZ activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        activity.updateProgress();
    }
}
