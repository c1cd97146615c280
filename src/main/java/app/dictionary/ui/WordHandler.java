/*
 * Handles messages on its looper. Code 1001 refreshes the suggestion list, and code 1000 schedules
 * DelayedTaskRunnable kind 1, which taps the first search box 200 ms later. Other codes are
 * ignored.
 */
package app.dictionary.ui;

import android.os.Handler;
import android.os.Message;

import com.dalmedor.a_common.DictionaryActivityPagerAZ;

public final class WordHandler extends Handler {
    public final DictionaryActivityPagerAZ activity;

    public WordHandler(DictionaryActivityPagerAZ activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final synchronized void handleMessage(Message msg) {
        switch (msg.what) {
            case 1001: {
                activity.suggestionAdapter.notifyDataSetChanged();
                return;
            }
            case 1000: {
                new Handler().postDelayed(new DelayedTaskRunnable(this, 1), 200L);
            }
        }
    }
}
