/*
 * Switches the active search box on touch. Kind 0 activates the first box and any other kind the
 * second; the other box is cleared and tabsEnabled set to match. Returning false lets the view
 * still handle the touch itself.
 */
package app.dictionary.ui;

import android.view.MotionEvent;
import android.view.View;

import com.dalmedor.a_common.DictionaryActivityPagerAZ;

public final class ModeTouchListener implements View.OnTouchListener {
    public final int kind;
    public final DictionaryActivityPagerAZ activity;

    public ModeTouchListener(DictionaryActivityPagerAZ activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View arg0, MotionEvent arg1) {
        switch (this.kind) {
            case 0: {
                // With auto-delete on, the first box is cleared only while searchPending is false.
                // Setting searchPending stops a later touch from clearing it again; the second box
                // is always cleared.
                if ((true == this.activity.autoDeleteWord) && (!this.activity.searchPending)) {
                    this.activity.firstSearchBox.setText("");
                    this.activity.searchPending = true;
                }
                this.activity.secondSearchBox.setText("");
                this.activity.wasSearched = true;
                this.activity.tabsEnabled = true;
                this.activity.firstSearchBox.setFocusable(true);
                this.activity.firstSearchBox.requestFocus();
                return false;
            }
            default: {
                // Mirror of kind 0, guarded by wasSearched instead. The first box is always
                // cleared and searchPending set.
                if (true == this.activity.autoDeleteWord && !this.activity.wasSearched) {
                    this.activity.secondSearchBox.setText("");
                    this.activity.wasSearched = true;
                }
                this.activity.firstSearchBox.setText("");
                this.activity.searchPending = true;
                this.activity.tabsEnabled = false;
                this.activity.secondSearchBox.setFocusable(true);
                this.activity.secondSearchBox.requestFocus();
            }
        }
        return false;
    }
}
