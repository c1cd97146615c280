/*
 * Shows word suggestions while a search box has focus and hides them when focus leaves. Kind 0
 * serves the first box with firstWords; any other kind serves the second box with secondWords. On
 * gaining focus it starts a daemon Timer stored on the activity, running WordCompleteTask. On
 * losing focus it cancels that timer and clears it. These listeners create a timer only when none
 * is set.
 */
package app.dictionary.ui;

import android.view.View;

import com.dalmedor.a_common.DictionaryActivityPagerAZ;

import java.util.Timer;

public final class ModeFocusChangeListener implements View.OnFocusChangeListener {

    public final int kind;
    public final DictionaryActivityPagerAZ activity;

    public ModeFocusChangeListener(DictionaryActivityPagerAZ activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (this.kind) {
            case 0: {
                if (hasFocus) {
                    this.activity.suggestionList.setVisibility(View.VISIBLE);
                    this.activity.tabScroll.setVisibility(View.GONE);
                    // The ad view appears during suggestions only when firstSearch is false and
                    // the view exists.
                    if (!this.activity.firstSearch && this.activity.adView != null) {
                        this.activity.adView.setVisibility(View.VISIBLE);
                    }
                    // If a timer is already set, no second one is started and the running task
                    // keeps its text and word list.
                    if (this.activity.timer != null) {
                        return;
                    }
                    // The timer is named with the box text. The task gets that text as a string
                    // snapshot along with the word list.
                    this.activity.timer = new Timer("WordComplete" + this.activity.firstSearchBox.getText().toString(), true);
                    WordCompleteTask timerTask = new WordCompleteTask(this.activity, this.activity.firstSearchBox.getText().toString(), this.activity.application.dataSource.firstWords());
                    {
                        // Runs at once, then every 150 ms with fixed delay until cancelled.
                        this.activity.timer.schedule(timerTask, 0, 150);
                        return;
                    }
                }
                // Losing focus stops and drops the timer, brings back the tab scroll and hides the
                // ad view when ads are enabled.
                if (this.activity.timer != null) {
                    this.activity.timer.cancel();
                    this.activity.timer = null;
                }
                this.activity.suggestionList.setVisibility(View.GONE);
                this.activity.tabScroll.setVisibility(View.VISIBLE);
                if (this.activity.adsEnabled && this.activity.adView != null) {
                    this.activity.adView.setVisibility(View.GONE);
                }
                return;
            }
            default: {
                // Same steps as kind 0, applied to the second box and secondWords.
                if (hasFocus) {
                    this.activity.suggestionList.setVisibility(View.VISIBLE);
                    this.activity.tabScroll.setVisibility(View.GONE);
                    if (!this.activity.firstSearch && this.activity.adView != null) {
                        this.activity.adView.setVisibility(View.VISIBLE);
                    }
                    if (this.activity.timer != null) {
                        return;
                    }
                    this.activity.timer = new Timer("WordComplete" + this.activity.secondSearchBox.getText().toString(), true);
                    WordCompleteTask timerTask2 = new WordCompleteTask(this.activity, this.activity.secondSearchBox.getText().toString(), this.activity.application.dataSource.secondWords());
                    {
                        this.activity.timer.schedule(timerTask2, 0, 150);
                        return;
                    }
                }
                if (this.activity.timer != null) {
                    this.activity.timer.cancel();
                    this.activity.timer = null;
                }
                this.activity.suggestionList.setVisibility(View.GONE);
                this.activity.tabScroll.setVisibility(View.VISIBLE);
                if (this.activity.adsEnabled && this.activity.adView != null) {
                    this.activity.adView.setVisibility(View.GONE);
                }
            }
        }
    }
}
