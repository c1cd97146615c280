package com.dalmedor.a_common;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The preferences screen: the switches that the main screen reads in onStart.
 */
public class MainPreferenceActivity extends PreferenceActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Built from the preferences XML; its values are kept in the default shared preferences.
        addPreferencesFromResource(R.xml.preferences);
    }
}
