package com.dalmedor.a_common;

import static org.junit.Assert.assertEquals;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final DictionaryActivityPagerAZ activity = Robolectric.buildActivity(DictionaryActivityPagerAZ.class).setup().get();

    @Test
    public void startShowsBothBoxesAndOneTabPerEngineOfTheFirstList() {
        assertEquals("中文", activity.firstSearchBox.getHint().toString());
        assertEquals("日本語", activity.secondSearchBox.getHint().toString());
        assertEquals(3, activity.tabContainer.getChildCount());
        assertEquals(" Weblio ", ((Button) activity.tabContainer.getChildAt(0)).getText().toString());
        assertEquals(" Wiktionary ", ((Button) activity.tabContainer.getChildAt(2)).getText().toString());
    }
}
