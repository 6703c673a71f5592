/*
 * Writes a small dictionary file with the shared schema and closes it. It then reads the file back
 * through DataManager to check that lookups match by prefix regardless of case, come back sorted
 * by word, and keep duplicates.
 */
package net.orm.core.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.raldazo.transzilla.data.Dictionary;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {

    @Test
    public void aDictionaryFileAnswersTheWordsStartingWithTheTypedText() {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getFilesDir(), "en-es.db");
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL(DataManager.DICTIONARY_SCHEMA);
        // The repeated house row checks that duplicates are kept, and h_t has an underscore, which
        // is LIKE's one-character wildcard.
        String[][] rows = { { "house", "<k>house</k>casa" }, { "horse", "caballo" },
                { "household", "hogar" }, { "house", "<k>house</k>casa" }, { "h_t", "x" } };
        for (String[] row : rows) {
            db.execSQL("INSERT INTO Dictionary (word, translation) VALUES (?, ?)", row);
        }
        db.close();

        DataManager manager = DataManager.open(context, file.getPath());
        // HOU matches house, house and household by prefix regardless of case, but not horse.
        // Sorted by word, the two house rows come first.
        List<Dictionary> found = manager.query(Dictionary.class, "word", "HOU");
        assertEquals(3, found.size());
        assertEquals("house", found.get(0).toString());
        assertEquals("<k>house</k>casa", found.get(0).getTranslation());
        assertEquals(found.get(0), found.get(1));
        assertEquals("household", found.get(2).toString());
        assertTrue(manager.query(Dictionary.class, "word", "h_").get(0).toString().equals("h_t"));

        manager.close();
        assertFalse(manager.isOpen());
    }
}
