/*
 * Keeps the app's bundled SQLite dictionary on disk and opens it. checkDatabase removes a
 * configured legacy file, drops any file under 100000 bytes and then probes the rest with an open.
 * Only when that open fails does copyDatabaseFromAssets write a fresh copy from the asset of the
 * same name. openDatabase needs that file, so checkDatabase has to run first. The opened handle is
 * kept in the database field and released by close before the helper's own close.
 */
package app.dictionary.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import settings.AppSettings;
import core.AppConfig;

public final class DatabaseHelper extends SQLiteOpenHelper {
    public SQLiteDatabase database;
    public final Context context;

    public DatabaseHelper(Context context) {
        // The name and version 3 go to SQLiteOpenHelper. Because onCreate and onUpgrade are empty,
        // a version change neither creates nor migrates anything; the schema comes only from the
        // copied file.
        super(context, ((AppSettings) AppConfig.instance.settings).databaseName(), null, 3);
        this.context = context;
    }

    public final void copyDatabaseFromAssets() throws IOException {
        InputStream mInputStream = this.context.getAssets().open(((AppSettings) AppConfig.instance.settings).databaseName());
        String outFileName = ((AppSettings) AppConfig.instance.settings).databaseDirectory() + ((AppSettings) AppConfig.instance.settings).databaseName();
        // Both streams are closed however the copy ends; a failure midway removes the partial
        // file, so the next check copies again.
        try (mInputStream; OutputStream mOutputStream = new FileOutputStream(outFileName)) {
            byte[] buffer = new byte[1024];
            int length;
            // Copies in 1024-byte chunks until read returns a value of 0 or less.
            while ((length = mInputStream.read(buffer)) > 0) {
                mOutputStream.write(buffer, 0, length);
            }
            mOutputStream.flush();
        } catch (IOException e) {
            new File(outFileName).delete();
            throw e;
        }
    }

    public final void checkDatabase() throws IOException {
        SQLiteDatabase existing = null;

        try {
            if (((AppSettings) AppConfig.instance.settings).legacyDatabaseName() != null) {
                String oldPath = ((AppSettings) AppConfig.instance.settings).databaseDirectory() + ((AppSettings) AppConfig.instance.settings).legacyDatabaseName();
                new File(oldPath).delete();
            }
            File databaseFile = this.context.getDatabasePath(((AppSettings) AppConfig.instance.settings).databaseName());
            if (!databaseFile.exists()) {
                databaseFile.getParentFile().mkdirs();
            }
            Log.d("DictApp", "dbFileSize : " + databaseFile.length());
            // A file smaller than 100000 bytes counts as invalid. A missing file reports length 0,
            // so it lands here too, and its delete simply returns false.
            if (100000 > databaseFile.length()) {
                databaseFile.delete();
                Log.d("DictApp", "DB file was deleted. It's not valid");
            }
            // Without CREATE_IF_NECESSARY the open creates no file, so a missing file throws and
            // leaves existing null.
            existing = SQLiteDatabase.openDatabase(databaseFile.getAbsolutePath(), null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        } catch (SQLiteException e) {
            Log.d("checkDatabase", e.toString());
        }
        // Only the probe handle is closed here. The connection that is kept is opened later by
        // openDatabase.
        if (existing != null) {
            existing.close();
        }

        // The copy's IOException is logged and rethrown as a new IOException with a fixed message.
        if (existing == null) {
            try {
                this.copyDatabaseFromAssets();
            } catch (IOException e1) {
                Log.d("DictApp", "error:copying db");
                throw new IOException("Error copying database");
            }
        }
    }

    public final void openDatabase() {
        // The flags carry no read-only bit, so the file opens read-write.
        this.database = SQLiteDatabase.openDatabase(((AppSettings) AppConfig.instance.settings).databaseDirectory() + ((AppSettings) AppConfig.instance.settings).databaseName(), null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
    }

    @Override
    public final synchronized void close() {
        // database stays null until openDatabase runs, so close also works when it was never
        // opened.
        if (this.database != null) {
            this.database.close();
        }
        super.close();
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
