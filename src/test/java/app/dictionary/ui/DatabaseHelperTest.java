/*
 * Runs DatabaseHelper under Robolectric against the app's real database path. A file holding other
 * bytes is replaced while an opened, changed copy is kept, a missing asset fails with a fixed
 * message, and a copy into a target whose writes fail leaves no file and no open stream.
 */
package app.dictionary.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.ContentValues;

import config.EngineSettings;
import core.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static long count(DatabaseHelper helper) {
        // Counts the rows of the Chinese table through the helper's open database, so openDatabase
        // must come first.
        return android.database.DatabaseUtils.queryNumEntries(helper.database, "chinese_words");
    }

    @Test
    public void checkDatabaseReplacesAShortFileAndKeepsAValidOne() throws Exception {
        File file = app.getDatabasePath("words.db");
        file.getParentFile().mkdirs();
        // Bytes that are not a database make checkDatabase write a fresh copy before the first
        // open.
        Files.write(file.toPath(), "not a database".getBytes());
        DatabaseHelper helper = new DatabaseHelper(app);
        helper.checkDatabase();
        helper.openDatabase();
        long shipped = count(helper);
        ContentValues row = new ContentValues();
        row.put("word", "鱼");
        row.put("meaning", "魚");
        // The added row makes this copy differ from the asset; the second checkDatabase must keep
        // it, so the count rises by exactly one.
        helper.database.insert("chinese_words", null, row);
        helper.close();

        helper.checkDatabase();
        helper.openDatabase();
        assertEquals(shipped + 1, count(helper));
        helper.close();
    }

    @Test
    public void aMissingAssetFailsTheCopy() {
        // The anonymous subclass changes only the database name, so the copy looks for an asset
        // that does not exist.
        EngineSettings settings = new EngineSettings(0) {
            @Override
            public String databaseName() {
                return "missing.db";
            }
        };
        settings.databaseDirectory = app.getDatabasePath("missing.db").getParent() + File.separator;
        // The settings are replaced globally, so later tests in the same process also see this
        // instance.
        AppConfig.instance.settings = settings;
        IOException error = assertThrows(IOException.class, () -> new DatabaseHelper(app).checkDatabase());
        assertEquals("Error copying database", error.getMessage());
    }

    @Test
    public void aCopyThatFailsMidwayClosesItsStreamsAndRemovesThePartialFile() throws Exception {
        File file = app.getDatabasePath("words.db");
        file.getParentFile().mkdirs();
        file.delete();
        // Every write to /dev/full fails as on a full disk.
        Files.createSymbolicLink(file.toPath(), Paths.get("/dev/full"));
        assertThrows(IOException.class, () -> new DatabaseHelper(app).copyDatabaseFromAssets());
        // NOFOLLOW_LINKS checks the link itself, so the test passes only if the helper removed the
        // path rather than just failing to write.
        assertFalse(Files.exists(file.toPath(), LinkOption.NOFOLLOW_LINKS));
        // Each open descriptor of the process is resolved; one still resolving to /dev/full would
        // show a stream left open.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            assertNotEquals("/dev/full", fd.getCanonicalPath());
        }
    }
}
