/*
 * Maps a numeric engine code to a display name, tab label, icon name and address template, then
 * fills that template to build a page's search address. The code is matched once, in the
 * constructor, and an unknown code throws, so a stored code list may hold only the codes listed
 * here.
 */
package app.dictionary.ui;

import android.net.Uri;

import config.Language;

/**
 * One dictionary site. The code picks the site; its address takes the word (%1$s) and the
 * languages searched from (%2$s) and to (%3$s).
 */
public final class SearchEngine {
    public final int id;
    public final Language language;
    private final String name;
    private final String label;
    private final String iconName;
    private final String address;

    public SearchEngine(int code, Language language) {
        this.id = code;
        this.language = language;
        // 131311 and 131312 share a site and differ only in name, while 510001 and 510002 fall
        // through to one branch and share every field.
        switch (code) {
            case 131311:
                name = "Weblio Chinese-Japanese";
                label = "Weblio";
                iconName = "weblio";
                address = "https://cjjc.weblio.jp/content/%1$s";
                break;
            case 131312:
                name = "Weblio Japanese-Chinese";
                label = "Weblio";
                iconName = "weblio";
                address = "https://cjjc.weblio.jp/content/%1$s";
                break;
            case 510001:
            case 510002:
                name = "Google Translate";
                label = "Google";
                iconName = "google";
                address = "https://translate.google.com/?sl=%2$s&tl=%3$s&text=%1$s";
                break;
            case 520001:
                name = "Wiktionary (Japanese)";
                label = "Wiktionary";
                iconName = "wiktionary";
                address = "https://ja.wiktionary.org/wiki/%1$s";
                break;
            case 520002:
                name = "Wiktionary (Chinese)";
                label = "Wiktionary";
                iconName = "wiktionary";
                address = "https://zh.wiktionary.org/wiki/%1$s";
                break;
            default:
                throw new IllegalArgumentException("Unknown engine code " + code);
        }
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    /**
     * The title is the same string as the name.
     */
    public String getTitle() {
        return name;
    }

    public String getIconName() {
        return iconName;
    }

    public String getSearchUrl(String query, String fromLanguage, String toLanguage) {
        return String.format(address, Uri.encode(query), fromLanguage, toLanguage);
    }
}
