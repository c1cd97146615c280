/*
 * Handles keys on a search box. Enter on key down hides the keyboard, stops the word-completion
 * timer, swaps the suggestion list for the tab scroll, hides the ad view and runs the first
 * search. Back on a focused view does the same cleanup but moves focus to the pager instead of
 * searching. Any other key returns false, and so does Back on an unfocused view.
 */
package app.dictionary.ui;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dalmedor.a_common.DictionaryActivityPagerAZ;

public final class KeyListener implements View.OnKeyListener {

    public final DictionaryActivityPagerAZ activity;

    public KeyListener(DictionaryActivityPagerAZ activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the down event counts, so the matching up event does not start a second search.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
            InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            // Clearing timer to null matters, since ModeFocusChangeListener only starts a new
            // timer when the field is null.
            if (activity.timer != null) {
                activity.timer.cancel();
                activity.timer = null;
            }
            activity.suggestionList.setVisibility(View.GONE);
            activity.tabScroll.setVisibility(View.VISIBLE);
            if (activity.adsEnabled && activity.adView != null) {
                activity.adView.setVisibility(View.GONE);
            }
            activity.activity.searchFirst();
            return true;
        }
        if (v.isFocused() && keyCode == KeyEvent.KEYCODE_BACK) {
            Log.d("dictapp", "pressed Back key 1");
            InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            // Focus moves to the pager so the search box no longer keeps it.
            activity.pager.requestFocus();
            if (activity.timer != null) {
                activity.timer.cancel();
                activity.timer = null;
            }
            activity.suggestionList.setVisibility(View.GONE);
            activity.tabScroll.setVisibility(View.VISIBLE);
            if (activity.adsEnabled && activity.adView != null) {
                activity.adView.setVisibility(View.GONE);
            }
            return true;
        }
        // This Back case is only logged; returning false leaves it to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.d("dictapp", "pressed Back key 2");
            return false;
        }
        return false;
    }
}
