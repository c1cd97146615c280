/*
 * Fills the active search box from a tapped suggestion, runs that box's search, hides the keyboard
 * and drops focus from the box.
 */
package app.dictionary.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.dalmedor.a_common.DictionaryActivityPagerAZ;

public final class WordItemClickListener implements AdapterView.OnItemClickListener {

    public final DictionaryActivityPagerAZ activity;

    public WordItemClickListener(DictionaryActivityPagerAZ activity) {
        this.activity = activity;
    }

    @Override
    public final synchronized void onItemClick(AdapterView<?> av, View arg1, int arg2, long arg3) {
        // The tapped row turns white before any check, even when the click is then ignored.
        arg1.setBackgroundColor(Color.WHITE);
        // Clicks on positions past the end of suggestions are ignored.
        if (activity.suggestions.isEmpty() || arg2 >= activity.suggestions.size()) {
            return;
        }
        String selectedString = (String) activity.suggestions.get(arg2);
        // Only the text before the first double space is used. For example, "casa  house" fills
        // the box with "casa".
        String[] parts = selectedString.split("  ");
        // An entry made only of double spaces splits into no parts and is skipped. An empty entry
        // still yields one empty part.
        if (0 == parts.length) {
            return;
        }
        if (activity.tabsEnabled) {
            activity.firstSearchBox.setText(parts[0]);
            activity.activity.searchFirst();
            InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.firstSearchBox.getWindowToken(), 0);
            // setFocusable(false) drops focus from the box, and setFocusableInTouchMode(true)
            // makes it focusable again for the next tap.
            activity.firstSearchBox.setFocusable(false);
            activity.firstSearchBox.setFocusableInTouchMode(true);
        } else {
            activity.secondSearchBox.setText(parts[0]);
            activity.activity.searchSecond();
            InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.secondSearchBox.getWindowToken(), 0);
            activity.secondSearchBox.setFocusable(false);
            activity.secondSearchBox.setFocusableInTouchMode(true);
        }
    }
}
