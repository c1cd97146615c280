/*
 * On a long press, sends a synthetic left-Shift key-down to the web view of the current pager page
 * and reports the long click as not consumed.
 */
package app.dictionary.ui;

import android.view.KeyEvent;
import android.view.View;

import com.dalmedor.a_common.DictionaryActivityPagerAZ;
import com.dalmedor.a_common.SearchWebView;

import java.util.LinkedList;

public final class SearchLongClickListener implements View.OnLongClickListener {
    public final DictionaryActivityPagerAZ activity;

    public SearchLongClickListener(DictionaryActivityPagerAZ activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        DictionaryActivityPagerAZ activity = this.activity;
        try {
            KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT, 0, 0);
            LinkedList<SearchWebView> webViews = activity.webViews;
            // The page index is folded onto the list by modulo. Any exception, including one from
            // an empty list, is rethrown as AssertionError.
            event.dispatch(webViews.get(activity.pager.getCurrentItem() % webViews.size()));

            return false;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
