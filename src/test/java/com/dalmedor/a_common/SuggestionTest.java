/*
 * Robolectric tests of the suggestion list on the main dictionary screen. Typing in either search
 * box lists matching words from a word database that is opened off the main thread, picking one
 * fills the box and searches, the back key closes the list, and closing the screen releases the
 * database and the timer. The helpers poll with short sleeps while draining the main looper,
 * because database work finishes on other threads and its results reach the screen through the
 * main looper.
 */
package com.dalmedor.a_common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import app.dictionary.ui.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class SuggestionTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own freshly set-up main
     * screen.
     */
    private final ActivityController<DictionaryActivityPagerAZ> controller = Robolectric.buildActivity(DictionaryActivityPagerAZ.class).setup();
    private final DictionaryActivityPagerAZ activity = controller.get();

    // Waits for the word database, then for the first box to be tapped (message 1000).
    private void waitForDatabase() throws InterruptedException {
        // dbHelper is set from another thread, so the test sleeps until it appears; idleFor then
        // moves the looper clock 200 ms ahead so delayed messages run.
        while (activity.dbHelper == null) {
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /**
     * Sets the text, then polls up to 250 times, 20 ms apart (about 5 s), until the first
     * suggestion starts with that text; on timeout it returns quietly and the caller's assertions
     * fail instead.
     */
    private void type(ExEditText box, String text) throws InterruptedException {
        box.setText(text);
        for (int i = 0; i < 250 && (activity.suggestions.isEmpty() || !((String) activity.suggestions.get(0)).startsWith(text)); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void typingListsTheWordsOfTheActiveBoxThatStartWithIt() throws Exception {
        waitForDatabase();
        // Typing 电 shows the list in place of the tab strip, with four entries, each a word, two
        // spaces and its translation.
        type(activity.firstSearchBox, "电");
        assertEquals(View.VISIBLE, activity.suggestionList.getVisibility());
        assertEquals(View.GONE, activity.tabScroll.getVisibility());
        assertEquals(4, activity.suggestionAdapter.getCount());
        assertEquals("电影  映画", activity.suggestionAdapter.getItem(0));
        // A touch on the second box makes it the active one, so its text is looked up in the other
        // language.
        activity.secondSearchBox.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        type(activity.secondSearchBox, "さ");
        assertEquals(3, activity.suggestionAdapter.getCount());
        assertEquals("さかな  鱼", activity.suggestionAdapter.getItem(0));
    }

    @Test
    public void pickingASuggestionFillsTheBoxAndSearches() throws Exception {
        waitForDatabase();
        type(activity.firstSearchBox, "电");
        // Clicks the second entry; the box takes only the word before the two spaces.
        activity.suggestionList.performItemClick(activity.suggestionAdapter.getView(1, null, activity.suggestionList), 1, 1);
        // Drains the main looper so work queued by the click runs before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("电脑", activity.firstSearchBox.getText().toString());
        // The first web view has loaded the engine's address for the picked word.
        assertEquals("https://cjjc.weblio.jp/content/%E7%94%B5%E8%84%91", shadowOf((SearchWebView) activity.webViews.get(0)).getLastLoadedUrl());
        // The search moved the focus to the pager, so the next tap on the box lists again.
        assertFalse(activity.firstSearchBox.hasFocus());
        activity.firstSearchBox.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        type(activity.firstSearchBox, "学");
        assertEquals(View.VISIBLE, activity.suggestionList.getVisibility());
        assertEquals(3, activity.suggestionAdapter.getCount());
    }

    @Test
    public void backInABoxClosesTheListAndStopsTheTimer() throws Exception {
        // Runs the same checks for each box without waiting for the database: a touch opens the
        // list even with no text, and back closes it.
        for (ExEditText box : new ExEditText[]{activity.firstSearchBox, activity.secondSearchBox}) {
            box.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10f, 10f, 0));
            assertEquals(View.VISIBLE, activity.suggestionList.getVisibility());
            // The box consumes back (dispatchKeyEvent returns true), so the key closes the list
            // instead of leaving the screen; the tab strip returns, the timer is dropped and the
            // second web view has loaded nothing.
            assertTrue(box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
            assertEquals(View.GONE, activity.suggestionList.getVisibility());
            assertEquals(View.VISIBLE, activity.tabScroll.getVisibility());
            assertNull(activity.timer);
            assertNull(shadowOf((SearchWebView) activity.webViews.get(1)).getLastLoadedUrl());
        }
    }

    @Test
    public void closingTheScreenClosesTheDatabaseAndCancelsTheTimer() throws Exception {
        waitForDatabase();
        // The helper is taken before destroy, so its database can still be checked after the
        // screen is destroyed.
        DatabaseHelper helper = (DatabaseHelper) activity.dbHelper.helper;
        controller.pause().stop().destroy();
        assertFalse(helper.database.isOpen());
        // java.util.Timer throws IllegalStateException when a cancelled timer is asked to
        // schedule, so this shows that destroy cancelled it.
        assertThrows(IllegalStateException.class, () -> activity.timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }
}
