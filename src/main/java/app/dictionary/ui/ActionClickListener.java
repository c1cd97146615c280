/*
 * Handles clicks on the dictionary screen's buttons, with the actionId fixed at construction
 * choosing what a press does. Id 0 opens a popup whose item orders 1 to 3 are what
 * PopupMenuItemListener acts on. Ids 1, 4 and 5 scroll up, go back or go forward in the web view
 * of the current pager page. Id 2 speaks the first search box and id 3 toggles the toolbar. Any
 * other id treats the clicked view as a tab Button whose tag is its index.
 */
package app.dictionary.ui;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;

import com.dalmedor.a_common.DictionaryActivityPagerAZ;
import com.dalmedor.a_common.SearchWebView;

import java.util.LinkedList;

import settings.AppSettings;

public final class ActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final DictionaryActivityPagerAZ activity;

    public ActionClickListener(DictionaryActivityPagerAZ activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DictionaryActivityPagerAZ activity = this.activity;
        // Ids 0 to 5 are fixed actions and every other value falls to the tab branch, so a tab
        // listener's id only needs to lie outside 0 to 5.
        switch (this.actionId) {
            case 0:
                PopupMenu popup = new PopupMenu(activity.getApplicationContext(), v);

                // All items share item id 0, so the orders 1, 2 and 3 given here are the only
                // thing PopupMenuItemListener can tell them apart by.
                popup.getMenu().add(0, 0, 1, ((AppSettings) activity.application.settings).dictionarySettingsLabel());
                popup.getMenu().add(0, 0, 2, ((AppSettings) activity.application.settings).preferencesLabel());
                // The privacy entry appears only when the consent information's b() returns 3.
                if (activity.consentInformation.b() == 3) {
                    popup.getMenu().add(0, 0, 3, ((AppSettings) activity.application.settings).privacyOptionsLabel());
                }
                popup.setOnMenuItemClickListener(new PopupMenuItemListener(activity));
                popup.show();
                break;
            case 1:
                LinkedList<SearchWebView> webViews = activity.webViews;
                // The page index is folded onto the web view list by modulo: with the pager on
                // item 5 and 3 web views, view 2 is used. An empty list makes the modulo throw
                // ArithmeticException.
                webViews.get(activity.pager.getCurrentItem() % webViews.size()).pageUp(true);
                activity.vibrate();
                break;
            case 2:
                // When pronunciation is off in the settings nothing happens, not even the
                // vibration.
                if (((AppSettings) activity.application.settings).isPronunciationEnabled()) {
                    activity.playPronunciation(activity.firstSearchBox.getText().toString());
                    activity.vibrate();
                }
                break;
            case 3:
                // Each press toggles the toolbar.
                if (activity.toolbar.getVisibility() == View.VISIBLE) {
                    activity.toolbar.setVisibility(View.GONE);
                } else {
                    activity.toolbar.setVisibility(View.VISIBLE);
                }
                activity.vibrate();
                break;
            case 4:
                webViews = activity.webViews;
                webViews.get(activity.pager.getCurrentItem() % webViews.size()).goBack();
                activity.vibrate();
                break;
            case 5:
                webViews = activity.webViews;
                webViews.get(activity.pager.getCurrentItem() % webViews.size()).goForward();
                activity.vibrate();
                break;
            default:
                // The clicked view must be a Button whose tag is an Integer tab index, or the
                // casts throw ClassCastException.
                int currentIndex = (Integer) ((Button) v).getTag();
                DictionaryActivityPagerAZ dictionaryActivity = activity.activity;
                // A tap on a tab other than the current one only moves the pager. A tap on the
                // current tab reruns that tab's search instead.
                if (currentIndex != dictionaryActivity.pager.getCurrentItem()) {
                    dictionaryActivity.pager.populatePending = false;
                    dictionaryActivity.pager.setCurrentItem(currentIndex, 0, false, false);
                } else {
                    webViews = dictionaryActivity.webViews;
                    Log.d("DictApp", webViews.get(dictionaryActivity.pager.getCurrentItem() % webViews.size()).getSearchEngine().getTitle() + " : " + webViews.get(dictionaryActivity.pager.getCurrentItem() % webViews.size()).getProgress());

                    if (currentIndex >= 0) {
                        // firstTabsShown picks the direction. The first engines search the first
                        // box from the first language to the second, and the second engines search
                        // the second box with the languages swapped. An index at or past the
                        // chosen engine list's size runs no search.
                        if (dictionaryActivity.firstTabsShown && currentIndex < dictionaryActivity.firstEngines.size()) {
                            SearchWebView webView = webViews.get(currentIndex % webViews.size());
                            webView.setSearchEngine((SearchEngine) dictionaryActivity.firstEngines.get(currentIndex));
                            webView = webViews.get(currentIndex % webViews.size());
                            String query = dictionaryActivity.firstSearchBox.getText().toString();
                            String fromLanguage = ((AppSettings) dictionaryActivity.application.settings).firstLanguage();
                            String toLanguage = ((AppSettings) dictionaryActivity.application.settings).secondLanguage();
                            webView.search(query, fromLanguage, toLanguage);
                        } else if (!dictionaryActivity.firstTabsShown && currentIndex < dictionaryActivity.secondEngines.size()) {
                            webViews.get(currentIndex % webViews.size()).setSearchEngine(((SearchEngine) dictionaryActivity.secondEngines.get(currentIndex)));
                            webViews.get(currentIndex % webViews.size()).search(dictionaryActivity.secondSearchBox.getText().toString(), ((AppSettings) dictionaryActivity.application.settings).secondLanguage(), ((AppSettings) dictionaryActivity.application.settings).firstLanguage());
                        }
                    }
                }
                // These run after either branch, so tab selection, progress and navigation buttons
                // are refreshed whether the pager moved or a search ran.
                dictionaryActivity.selectTab(currentIndex);
                dictionaryActivity.updateProgress();
                dictionaryActivity.updateNavButtons();
                break;
        }
    }
}
