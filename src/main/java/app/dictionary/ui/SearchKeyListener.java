/*
 * Handles keys in the search box. On key-down, Enter hides the keyboard, cancels any timer, swaps
 * the suggestion list for the tab strip, hides the ad view when ads are on, and runs searchSecond.
 * Back while the box has focus does the same cleanup but moves focus to the pager instead of
 * searching. Only these two paths report the key as handled.
 */
package app.dictionary.ui;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dalmedor.a_common.DictionaryActivityPagerAZ;

public final class SearchKeyListener implements View.OnKeyListener {
    public final DictionaryActivityPagerAZ activity;

    public SearchKeyListener(DictionaryActivityPagerAZ activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean isProcessed = false;
        DictionaryActivityPagerAZ activity = this.activity;

        // Only the key-down of Enter searches, so the search runs once per press, not again on
        // key-up.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);

            // The timer is cancelled and set to null, so a later press finds none and skips this
            // step.
            if (activity.timer != null) {
                activity.timer.cancel();
                activity.timer = null;
            }
            activity.suggestionList.setVisibility(View.GONE);
            activity.tabScroll.setVisibility(View.VISIBLE);
            if (activity.adsEnabled) {
                View adView = activity.adView;
                if (adView != null) {
                    adView.setVisibility(View.GONE);
                }
            }
            // searchSecond is called on activity.activity, not directly on the listener's activity
            // field.
            activity.activity.searchSecond();

            isProcessed = true;
        } else if (v.isFocused() && (keyCode == KeyEvent.KEYCODE_BACK)) {
            Log.d("DictApp", "pressed Back key 1");
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
            // Moving focus to the pager takes it off the search box, so a further Back no longer
            // passes v.isFocused() and falls to the last branch.
            activity.pager.requestFocus();

            if (activity.timer != null) {
                activity.timer.cancel();
                activity.timer = null;
            }

            activity.suggestionList.setVisibility(View.GONE);
            activity.tabScroll.setVisibility(View.VISIBLE);
            if (activity.adsEnabled) {
                View adView = activity.adView;
                if (adView != null) {
                    adView.setVisibility(View.GONE);
                }
            }
            isProcessed = true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.d("DictApp", "pressed Back key 2");
        }

        return isProcessed;
    }
}
