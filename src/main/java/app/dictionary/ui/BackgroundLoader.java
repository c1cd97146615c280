package app.dictionary.ui;

import android.util.Log;

import com.dalmedor.a_common.DictionaryActivityPagerAZ;

import data.DatabaseSession;

import java.io.IOException;

/**
 * Puts the word database in place and opens it off the main thread, then hands it to the main
 * screen and sends message 1000.
 */
public final class BackgroundLoader extends Thread {
    public final DictionaryActivityPagerAZ activity;

    public BackgroundLoader(DictionaryActivityPagerAZ activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Built on this thread so copying and opening the database stay off the main thread.
        DatabaseHelper helper = new DatabaseHelper(activity);
        try {
            helper.checkDatabase();
            helper.openDatabase();
        } catch (IOException e) {
            Log.d("DictApp", e.toString());
            // On failure dbHelper stays null, so word completion keeps skipping its query.
            return;
        }
        // Set before message 1000 is sent, so the handler already finds the database.
        activity.dbHelper = new DatabaseSession(helper);
        activity.wordHandler.sendEmptyMessage(1000);
    }
}
