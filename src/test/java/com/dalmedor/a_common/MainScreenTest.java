/*
 * Drives the main screen the way a user would: tap a box, type, press Enter, then read the last
 * address each page loaded through its shadow. The default first list stored by the application
 * gives three tabs. Other tests cover swipes, history buttons, the toolbar toggle, the two-press
 * back and the long press.
 */
package com.dalmedor.a_common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * JUnit builds a new instance for each test, so each test starts its own activity.
     */
    private final DictionaryActivityPagerAZ activity = Robolectric.buildActivity(DictionaryActivityPagerAZ.class).setup().get();

    private static void touch(View view, int action, float x) {
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 10f, 0));
    }

    /**
     * Taps the box before typing, presses Enter, then idles so everything the search posted to the
     * looper runs before the asserts.
     */
    private void search(ExEditText box, String word) {
        touch(box, MotionEvent.ACTION_DOWN, 10f);
        touch(box, MotionEvent.ACTION_UP, 10f);
        box.setText(word);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String url(int page) {
        return shadowOf((SearchWebView) activity.webViews.get(page)).getLastLoadedUrl();
    }

    private String tab(int index) {
        return ((Button) activity.tabContainer.getChildAt(index)).getText().toString().trim();
    }

    @Test
    public void startShowsBothBoxesAndOneTabPerEngineOfTheFirstList() {
        assertEquals("中文", activity.firstSearchBox.getHint().toString());
        assertEquals("日本語", activity.secondSearchBox.getHint().toString());
        // Three tabs, one for each code in the default first list: 131311, 510001 and 520001.
        assertEquals(3, activity.tabContainer.getChildCount());
        assertEquals("Weblio", tab(0));
        assertEquals("Wiktionary", tab(2));
    }

    @Test
    public void enterInTheFirstBoxLoadsPagesZeroAndOneFirstToSecondLanguage() {
        search(activity.firstSearchBox, "猫");
        assertEquals(0, activity.pager.getCurrentItem());
        assertEquals(0, activity.selectedTab);
        // 猫 encodes as %E7%8C%AB, and a search from the first box runs from zh to ja.
        assertEquals("https://cjjc.weblio.jp/content/%E7%8C%AB", url(0));
        assertEquals("https://translate.google.com/?sl=zh&tl=ja&text=%E7%8C%AB", url(1));
        // Enter loads only pages zero and one; page two waits until its tab is tapped.
        assertNull(url(2));
        assertEquals(View.VISIBLE, activity.extraButton.getVisibility());
    }

    @Test
    public void anEmptyBoxSearchesNothing() {
        // Enter on an empty box loads nothing, whichever box it is.
        search(activity.firstSearchBox, "");
        search(activity.secondSearchBox, "");
        assertNull(url(1));
    }

    @Test
    public void enterInTheSecondBoxShowsTheSecondTabsSecondToFirstLanguage() {
        search(activity.secondSearchBox, "猫");
        // Identity check: after a second-box search, the container's first child is the second
        // list's first button.
        assertTrue(activity.tabContainer.getChildAt(0) == activity.secondTabButtons.get(0));
        assertEquals("https://cjjc.weblio.jp/content/%E7%8C%AB", url(0));
        // From the second box the tags swap, ja to zh, and the extra button becomes INVISIBLE.
        assertEquals("https://translate.google.com/?sl=ja&tl=zh&text=%E7%8C%AB", url(1));
        assertEquals(View.INVISIBLE, activity.extraButton.getVisibility());
    }

    @Test
    public void tappingATabShowsItsPageAndTappingTheCurrentTabSearchesAgain() {
        search(activity.firstSearchBox, "猫");
        // Tapping tab 2 moves the pager, selects the tab and loads that page for the current word.
        activity.tabContainer.getChildAt(2).performClick();
        assertEquals(2, activity.pager.getCurrentItem());
        assertEquals(2, activity.selectedTab);
        assertTrue(activity.pager.getChildAt(0) == activity.webViews.get(2));
        assertEquals("https://ja.wiktionary.org/wiki/%E7%8C%AB", url(2));
        // Tapping the tab that is already selected searches again with the new text: 狗 gives
        // %E7%8B%97.
        activity.firstSearchBox.setText("狗");
        activity.tabContainer.getChildAt(2).performClick();
        assertEquals("https://ja.wiktionary.org/wiki/%E7%8B%97", url(2));
    }

    @Test
    public void swipingMovesOnePageAndTheTabHighlightFollows() {
        search(activity.firstSearchBox, "猫");
        // A 250 px drag to the left moves forward one page; the later touch from 50 to 300 with no
        // move event still goes back one page.
        touch(activity.pager, MotionEvent.ACTION_DOWN, 300f);
        touch(activity.pager, MotionEvent.ACTION_MOVE, 100f);
        touch(activity.pager, MotionEvent.ACTION_UP, 50f);
        assertEquals(1, activity.pager.getCurrentItem());
        assertEquals(1, activity.selectedTab);
        touch(activity.pager, MotionEvent.ACTION_DOWN, 50f);
        touch(activity.pager, MotionEvent.ACTION_UP, 300f);
        assertEquals(0, activity.pager.getCurrentItem());
    }

    @Test
    public void pageButtonsFollowTheHistoryAndToggleTheToolbar() {
        SearchWebView page = (SearchWebView) activity.webViews.get(0);
        // Runs the page's load callbacks once through the shadow before the search.
        shadowOf(page).performSuccessfulPageLoadClientCallbacks();
        search(activity.firstSearchBox, "猫");
        // Right after the search, page 0 has nothing to go back to, so the back button is
        // INVISIBLE.
        assertEquals(View.INVISIBLE, activity.backButton.getVisibility());
        // Two history entries and a load leave a back entry and no forward one; idling runs the
        // load callbacks that update the buttons.
        shadowOf(page).pushEntryToHistory("https://cjjc.weblio.jp/content/%E7%8C%AB");
        shadowOf(page).pushEntryToHistory("https://cjjc.weblio.jp/content/a");
        page.loadUrl("https://cjjc.weblio.jp/content/a");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.backButton.getVisibility());
        assertEquals(View.INVISIBLE, activity.forwardButton.getVisibility());
        activity.backButton.performClick();
        // The shadow counts the calls, showing each button acted once on page 0.
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        activity.forwardButton.performClick();
        assertEquals(1, shadowOf(page).getGoForwardInvocations());
        // Each press of the fullscreen button toggles the toolbar between GONE and VISIBLE.
        activity.findViewById(R.id.fullscreenButton).performClick();
        assertEquals(View.GONE, activity.toolbar.getVisibility());
        activity.findViewById(R.id.fullscreenButton).performClick();
        assertEquals(View.VISIBLE, activity.toolbar.getVisibility());
    }

    @Test
    public void backShowsAToastFirstAndASecondPressCloses() {
        // The first press shows the settings title as a toast and keeps the screen open; a second
        // press right after finishes it.
        activity.onBackPressed();
        assertEquals("Press back again to close", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLongPressSendsTheShiftKeyToTheCurrentPage() {
        final List<Integer> keys = new ArrayList<Integer>();
        // Page 0 is replaced in the list by a view that records key codes. The listener is taken
        // from page 1, yet the key reaches page 0, the current page.
        activity.webViews.set(0, new SearchWebView(activity) {
            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event) {
                keys.add(keyCode);
                return false;
            }
        });
        View page = (View) activity.webViews.get(1);
        // The listener returns false, so the long press is not marked as handled.
        assertFalse(shadowOf(page).getOnLongClickListener().onLongClick(page));
        assertEquals(KeyEvent.KEYCODE_SHIFT_LEFT, (int) keys.get(0));
    }
}
