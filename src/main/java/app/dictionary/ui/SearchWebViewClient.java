/*
 * Forwards two page-load events of a WebView to the main screen's updateNavButtons, ignoring the
 * url and favicon; kind is only stored.
 */
package app.dictionary.ui;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalmedor.a_common.DictionaryActivityPagerAZ;

/**
 * Keeps the back and forward buttons in step with the pages as they load.
 */
public final class SearchWebViewClient extends WebViewClient {
    public final DictionaryActivityPagerAZ activity;
    public final int kind;

    public SearchWebViewClient(DictionaryActivityPagerAZ activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /**
     * Both the start and the end of a load trigger the refresh, so the buttons are recomputed
     * twice for each page.
     */
    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.updateNavButtons();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        activity.updateNavButtons();
    }
}
