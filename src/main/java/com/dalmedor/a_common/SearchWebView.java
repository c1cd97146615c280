/*
 * Holds one engine and loads the address that engine builds for a word. The engine starts null, so
 * setSearchEngine must come before search. baseUrl, tabletMode and index are only stored here.
 */
package com.dalmedor.a_common;

import android.content.Context;
import android.webkit.WebView;

import app.dictionary.ui.SearchEngine;

/**
 * A pager page: loads its engine's address for the searched word.
 */
public class SearchWebView extends WebView {
    public String baseUrl;
    public boolean tabletMode;
    public int index;
    private SearchEngine searchEngine;

    public SearchWebView(Context context) {
        super(context);
    }

    public void setTabletMode(boolean tabletMode) {
        this.tabletMode = tabletMode;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public SearchEngine getSearchEngine() {
        return searchEngine;
    }

    public void setSearchEngine(SearchEngine searchEngine) {
        this.searchEngine = searchEngine;
    }

    public void search(String query, String fromLanguage, String toLanguage) {
        // Whatever address the engine returns is loaded as is; an empty query is not checked at
        // this point.
        loadUrl(searchEngine.getSearchUrl(query, fromLanguage, toLanguage));
    }
}
