/*
 * Robolectric tests that build the dictionary's main screen and its settings screens and check how
 * they connect. They cover which menu entries start which settings screen, how deleting a search
 * engine in the settings list changes the main screen's tabs, what the preference switches default
 * to and what they change, and how the extra button speaks the typed word. Each test starts from
 * Robolectric's fresh application, so preferences written in one test do not carry over to the
 * next.
 */
package com.dalmedor.a_common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The app's default preferences, read to check what the settings screens wrote.
     */
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * Sends one touch event of the given action at horizontal position x and a fixed height of 10;
     * down time and event time are the same instant.
     */
    private static void touch(View view, int action, float x) {
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 10f, 0));
    }

    @Test
    public void theOptionsMenuAndThePopupOpenTheSettingsScreens() {
        DictionaryActivityPagerAZ activity = Robolectric.buildActivity(DictionaryActivityPagerAZ.class).setup().get();
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertEquals("Preferences", menu.getItem(1).getTitle());
        activity.onOptionsItemSelected(menu.getItem(1));
        // Robolectric records the intent instead of starting the screen, so getNextStartedActivity
        // shows which screen was asked for.
        assertEquals(MainPreferenceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Clicking the clear-search button opens a popup menu whose first item leads to the engine
        // list screen.
        activity.findViewById(R.id.clearSearchBox).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("Dictionary list", popup.getMenu().getItem(0).getTitle());
        // The listener is taken from the shadow and called directly, as a tap on the popup item
        // would do.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(0));
        assertEquals(SettingActivityPagerABAZ.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deletingAnEngineRebuildsTheTabsOfTheMainScreen() {
        // The main screen is kept as a controller so its lifecycle can be driven after the
        // settings change.
        ActivityController<DictionaryActivityPagerAZ> main = Robolectric.buildActivity(DictionaryActivityPagerAZ.class).setup();
        SettingActivityPagerABAZ settings = Robolectric.buildActivity(SettingActivityPagerABAZ.class).setup().get();
        ListView list = (ListView) settings.findViewById(R.id.firstEngineList);
        // Fresh preferences give three engines; rows are built straight from the adapter, outside
        // any layout pass.
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Weblio Chinese-Japanese", ((TextView) row.findViewById(R.id.settingName)).getText().toString());
        assertEquals(R.drawable.naversetting, shadowOf(((ImageView) row.findViewById(R.id.settingIcon)).getDrawable()).getCreatedFromResId());
        View googleRow = list.getAdapter().getView(1, null, list);
        assertEquals(R.drawable.google, shadowOf(((ImageView) googleRow.findViewById(R.id.settingIcon)).getDrawable()).getCreatedFromResId());

        // Deleting the first engine shrinks the adapter at once and writes the shortened code list
        // to preferences.
        row.findViewById(R.id.settingDelete).performClick();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("510001520001", preferences.getString("NEW_A_B_ENGINE_CODE_LIST", null));

        // Restarting the main screen makes it rebuild its tabs from the saved list, two now, and
        // set the modified flag to false; because the check's default is true, the key must be
        // present.
        main.pause().stop().restart();
        assertEquals(2, main.get().tabContainer.getChildCount());
        assertFalse(preferences.getBoolean("MODIFIED_SEARCH_ENGINE_LIST", true));

        // With the list emptied, coming back with a word in the box searches with no tab to select.
        main.get().firstSearchBox.setText("猫");
        // A new row view for position 0; two clicks on its delete button empty the list, which the
        // zero-tab check below depends on.
        row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.settingDelete).performClick();
        row.findViewById(R.id.settingDelete).performClick();
        // After restart the activity is started but not resumed, so it is resumed before the next
        // pause and stop; the restart then rebuilds with no engines.
        main.resume().pause().stop().restart();
        assertEquals(0, main.get().tabContainer.getChildCount());
    }

    @Test
    public void thePreferencesScreenShowsTheFourSwitchesWithTheirDefaults() {
        MainPreferenceActivity screen = Robolectric.buildActivity(MainPreferenceActivity.class).setup().get();
        // Fresh preferences mean isChecked shows each switch's declared default.
        assertEquals(4, screen.getPreferenceScreen().getPreferenceCount());
        assertTrue(((SwitchPreference) screen.findPreference("AUTODELETE_WORD")).isChecked());
        assertFalse(((SwitchPreference) screen.findPreference("VIBRATE_ON_CLICK")).isChecked());
    }

    @Test
    public void thePreferencesChangeWhatTheMainScreenDoes() {
        // commit, unlike apply, writes before it returns, so onCreate already sees paging off,
        // vibration on and auto-delete off.
        preferences.edit().putBoolean("USING_PAGING", false).putBoolean("VIBRATE_ON_CLICK", true).putBoolean("AUTODELETE_WORD", false).commit();
        DictionaryActivityPagerAZ activity = Robolectric.buildActivity(DictionaryActivityPagerAZ.class).setup().get();
        activity.firstSearchBox.setText("猫");
        // Runs a search so the pager shows results before it is swiped.
        activity.searchFirst();
        // A drag from x 300 to x 50 is 250 pixels to the left, beyond the touch slop, which a
        // paging pager takes as a move to the next page; staying on page 0 shows paging is off.
        touch(activity.pager, MotionEvent.ACTION_DOWN, 300f);
        touch(activity.pager, MotionEvent.ACTION_UP, 50f);
        assertEquals(0, activity.pager.getCurrentItem());
        // With vibration on, the click vibrates with the pattern {22, 22}: a 22 ms wait, then 22
        // ms of vibration.
        activity.findViewById(R.id.fullscreenButton).performClick();
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertArrayEquals(new long[]{22, 22}, shadowOf(vibrator).getPattern());
        // With auto-delete off, touching the box leaves the word in it.
        touch(activity.firstSearchBox, MotionEvent.ACTION_DOWN, 10f);
        assertEquals("猫", activity.firstSearchBox.getText().toString());
    }

    @Test
    public void theExtraButtonSpeaksTheTypedWordInTheFirstLanguage() throws Exception {
        DictionaryActivityPagerAZ activity = Robolectric.buildActivity(DictionaryActivityPagerAZ.class).setup().get();
        // With an empty box, the button creates no speech instance at all.
        activity.extraButton.performClick();
        assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());
        activity.firstSearchBox.setText("猫");
        activity.extraButton.performClick();
        // Waits, draining the main looper every 20 ms, until Robolectric has recorded a speech
        // instance.
        while (ShadowTextToSpeech.getLastTextToSpeechInstance() == null) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ShadowTextToSpeech speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The test calls the init listener with SUCCESS itself; the spoken text and the language
        // checked next are only asserted after that call.
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("猫", speech.getLastSpokenText());
        // The first language is spoken with a Chinese locale, language code zh.
        assertEquals("zh", speech.getCurrentLanguage().getLanguage());
    }
}
