/*
 * Waits by polling until the loader thread has set dbHelper, advances the main looper 200 ms, then
 * prints the starting state. For each word it taps the first box, types, sleeps half a second in
 * real time so the completion timer can run, idles, prints the suggestions, then presses Enter and
 * prints the tabs and loaded pages.
 */
package com.dalmedor.a_common;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app under Robolectric as Android would, types each word of -Dwords into the first
 * box, presses Enter and prints the suggestions, the tabs and each page's loaded address.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        DictionaryActivityPagerAZ activity = Robolectric.buildActivity(DictionaryActivityPagerAZ.class).setup().get();
        // dbHelper is set from the loader's own thread, so plain sleeping is enough here and no
        // timeout applies.
        while (activity.dbHelper == null) {
            Thread.sleep(20);
        }
        // Moves the paused looper's clock forward so the messages already posted, such as 1000
        // from the loader, are handled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        print(activity);
        // Splits on runs of whitespace. The default empty property yields one empty string, which
        // is skipped, so only the starting state is printed.
        for (String word : System.getProperty("words", "").split("\\s+")) {
            if (word.isEmpty()) {
                continue;
            }
            System.out.println("> " + word);
            // A down then up touch on the first box, as a user's tap would make, before the text
            // is typed.
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                activity.firstSearchBox.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10f, 10f, 0));
            }
            activity.firstSearchBox.setText(word);
            // A real sleep, because the completion task runs on a timer thread, not the looper;
            // idle then handles any message it posted.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("suggestions: " + activity.suggestions);
            activity.firstSearchBox.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            shadowOf(Looper.getMainLooper()).idle();
            print(activity);
        }
    }

    private static void print(DictionaryActivityPagerAZ activity) {
        StringBuilder tabs = new StringBuilder("tabs:");
        for (int i = 0; i < activity.tabContainer.getChildCount(); i++) {
            // trim drops whitespace around each button's label.
            tabs.append(" [").append(((Button) activity.tabContainer.getChildAt(i)).getText().toString().trim()).append(']');
        }
        System.out.println(tabs + "  selected: " + activity.selectedTab);
        for (int i = 0; i < activity.webViews.size(); i++) {
            String url = shadowOf((SearchWebView) activity.webViews.get(i)).getLastLoadedUrl();
            // Pages that never loaded return null and are left out.
            if (url != null) {
                System.out.println("page " + i + ": " + url);
            }
        }
    }
}
