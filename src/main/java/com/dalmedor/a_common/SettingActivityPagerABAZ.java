/*
 * Reads the two stored code strings into two engine lists, hands each list to its own adapter, and
 * on a save writes both lists back whole from their current contents. Reading needs
 * AppConfig.instance, because every engine takes its language from the global settings.
 */
package com.dalmedor.a_common;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ListView;

import app.dictionary.ui.ItemListAdapter;
import app.dictionary.ui.SearchEngine;

import config.EngineSettings;

import core.AppConfig;

import java.util.LinkedList;

/**
 * The dictionary-list screen: both engine lists, each row with its delete button. A delete saves
 * the lists and marks them modified, so the main screen rebuilds its tabs.
 */
public class SettingActivityPagerABAZ extends Activity {
    public final LinkedList<SearchEngine> firstEngines = new LinkedList<SearchEngine>();
    public final LinkedList<SearchEngine> secondEngines = new LinkedList<SearchEngine>();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_setting);
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key gives the empty string, which readEngines turns into an empty list.
        readEngines(preference.getString("NEW_A_B_ENGINE_CODE_LIST", ""), firstEngines);
        readEngines(preference.getString("NEW_B_A_ENGINE_CODE_LIST", ""), secondEngines);
        ((ListView) findViewById(R.id.firstEngineList)).setAdapter(new ItemListAdapter(this, this, firstEngines));
        ((ListView) findViewById(R.id.secondEngineList)).setAdapter(new ItemListAdapter(this, this, secondEngines));
    }

    // Engine codes are stored as consecutive 6-digit numbers.
    private void readEngines(String codes, LinkedList<SearchEngine> engines) {
        // The length must be a multiple of six. For example, "131311510001520001" gives 131311,
        // 510001 and 520001, while a leftover shorter than six makes substring throw and a
        // non-digit chunk makes parseInt throw.
        for (int i = 0; i < codes.length(); i += 6) {
            // An unknown code makes the SearchEngine constructor throw, which aborts onCreate.
            engines.add(new SearchEngine(Integer.parseInt(codes.substring(i, i + 6)), ((EngineSettings) AppConfig.instance.settings).getInputType()));
        }
    }

    /**
     * Each id's decimal digits are appended with no separator, so a later readEngines splits the
     * result correctly only while every id has exactly six digits.
     */
    private static String codes(LinkedList<SearchEngine> engines) {
        StringBuilder codes = new StringBuilder();
        for (SearchEngine engine : engines) {
            codes.append(engine.id);
        }
        return codes.toString();
    }

    public void saveEngineLists() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putString("NEW_A_B_ENGINE_CODE_LIST", codes(firstEngines));
        editor.putString("NEW_B_A_ENGINE_CODE_LIST", codes(secondEngines));
        editor.putBoolean("MODIFIED_SEARCH_ENGINE_LIST", true);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }
}
