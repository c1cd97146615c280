/*
 * Builds the single AppConfig when the process starts, before any screen runs: engine settings
 * whose database directory comes from getDatabasePath, plus the word source. On the first start it
 * also stores default engine code lists.
 */
package com.dalmedor.chinesejapanesedictionaries;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.File;

import config.EngineSettings;
import core.AppConfig;
import datasource.DataSource;

public class AllDictionaryApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        EngineSettings settings = new EngineSettings(0);
        // getParent drops the file name, and the separator is added back to end the directory
        // path.
        settings.databaseDirectory = getDatabasePath(settings.databaseName()).getParent() + File.separator;
        AppConfig config = new AppConfig(0);
        config.settings = settings;
        config.dataSource = new DataSource();
        AppConfig.instance = config;
        // On a first run the engine lists get their defaults, 6-digit codes run together.
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(this);
        // Only a missing first list triggers the defaults; a first list that exists, even as an
        // empty string after deletions, leaves both lists untouched.
        if (preference.getString("NEW_A_B_ENGINE_CODE_LIST", null) == null) {
            SharedPreferences.Editor editor = preference.edit();
            editor.putString("NEW_A_B_ENGINE_CODE_LIST", "131311510001520001");
            editor.putString("NEW_B_A_ENGINE_CODE_LIST", "131312510002520002");
            editor.apply();
        }
    }
}
