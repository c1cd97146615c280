package app.dictionary.ui;

import android.database.Cursor;

import com.dalmedor.a_common.DictionaryActivityPagerAZ;

import java.util.LinkedList;
import java.util.TimerTask;

/**
 * Runs on the completion timer: when the active box's text has changed, lists the words of the
 * given table that start with it as "word  meaning" rows and asks the handler to refresh the list.
 */
public final class WordCompleteTask extends TimerTask {
    public final DictionaryActivityPagerAZ activity;
    public final String table;
    public String lastText;

    public WordCompleteTask(DictionaryActivityPagerAZ activity, String text, String table) {
        this.activity = activity;
        this.lastText = text;
        this.table = table;
    }

    @Override
    public final void run() {
        // Reads the first box when tabs are enabled, otherwise the second.
        String text = (activity.tabsEnabled ? activity.firstSearchBox : activity.secondSearchBox).getText().toString();
        // The database is opened in the background; until then the change waits for the next run.
        if (text.equals(lastText) || activity.dbHelper == null) {
            return;
        }
        // Stored before the query so that an unchanged box is not queried again on the next run.
        lastText = text;
        LinkedList<String> rows = new LinkedList<String>();
        // An empty box clears the list without querying.
        if (text.length() > 0) {
            Cursor cursor = ((DatabaseHelper) activity.dbHelper.helper).database.rawQuery(
                    "SELECT word, meaning FROM " + table + " WHERE word LIKE ? ORDER BY word LIMIT 50", new String[]{text + "%"});
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(0) + "  " + cursor.getString(1));
            }
            cursor.close();
        }
        // The list is replaced whole, then message 1001 asks the handler to show it.
        activity.suggestions.clear();
        activity.suggestions.addAll(rows);
        activity.wordHandler.sendEmptyMessage(1001);
    }
}
