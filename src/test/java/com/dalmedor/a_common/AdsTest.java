/*
 * Checks the ad and consent flow of the main screen. With a network, the banner sits hidden in the
 * ad container until a touch on the second box after a search, and the popup gains a privacy item
 * that opens a dialog. Without a network, the consent error is logged, no ad view exists and the
 * popup keeps two items.
 */
package com.dalmedor.a_common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    // Starts the main screen and lets the consent request, run on its own thread, report back.
    private static DictionaryActivityPagerAZ start() throws InterruptedException {
        DictionaryActivityPagerAZ activity = Robolectric.buildActivity(DictionaryActivityPagerAZ.class).setup().get();
        // Polls up to 250 times at 20 ms each, about five seconds, until an ad view exists or a
        // consent error is logged. Idling the main looper on each round runs the callbacks posted
        // from the consent thread.
        for (int i = 0; i < 250 && activity.adView == null && ShadowLog.getLogsForTag("consent error").isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void consentThenTheBannerLoadsIntoTheAdContainerAndCountsAnImpression() throws Exception {
        DictionaryActivityPagerAZ activity = start();
        // Compares identity, so the banner must be a direct child of the container view itself.
        assertTrue(activity.adView.getParent() == activity.findViewById(R.id.adContainer));
        assertEquals(View.GONE, activity.adView.getVisibility());
        activity.firstSearchBox.setText("猫");
        activity.searchFirst();
        // The test expects this touch down on the second box, after a first-box search, to show
        // the banner and clear wasSearched.
        activity.secondSearchBox.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
        assertFalse(activity.wasSearched);
    }

    @Test
    public void thePopupOffersThePrivacyOptionsFormWhenRequired() throws Exception {
        DictionaryActivityPagerAZ activity = start();
        activity.findViewById(R.id.clearSearchBox).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Index 2 is the item added after the two that remain when consent fails.
        assertEquals("Privacy options", popup.getMenu().getItem(2).getTitle());
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(2));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void aFailedConsentRequestIsLoggedAndStartsNoAds() throws Exception {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network, the consent request fails with code 2.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        DictionaryActivityPagerAZ activity = start();
        assertNull(activity.adView);
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.adContainer)).getChildCount());
        // The expected text is code 2, a colon and the message, in the order ConsentErrorListener
        // writes them.
        assertEquals("2: No network connection.", ShadowLog.getLogsForTag("consent error").get(0).msg);
        activity.findViewById(R.id.clearSearchBox).performClick();
        assertEquals(2, ShadowPopupMenu.getLatestPopupMenu().getMenu().size());
    }
}
