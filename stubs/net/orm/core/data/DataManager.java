/*
 * Stand-in for an outside ORM's data manager (net.orm.core.data.DataManager), which no registry
 * serves: it reads an SQLite file whose tables are named after the classes they hold, a column
 * for each field. The dictionary files hold one table:
 *   CREATE TABLE Dictionary (word TEXT, translation TEXT)
 */
package net.orm.core.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class DataManager {
    /** The table of com.raldazo.transzilla.data.Dictionary in a dictionary file. */
    public static final String DICTIONARY_SCHEMA = "CREATE TABLE Dictionary (word TEXT, translation TEXT)";
    private static final int MAX_ROWS = 50;

    private final String path;
    private SQLiteDatabase db;

    private DataManager(String path) {
        this.path = path;
    }

    /** A manager for the file at path, opened. */
    public static DataManager open(Context context, String path) {
        DataManager manager = new DataManager(path);
        manager.load();
        return manager;
    }

    public boolean isOpen() {
        return db != null && db.isOpen();
    }

    /** Opens the file for reading, if it is not open. */
    public void load() {
        if (!isOpen()) {
            db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        }
    }

    public void close() {
        if (db != null) {
            db.close();
            db = null;
        }
    }

    /**
     * The rows of type's table whose column starts with value (letter case aside), in the
     * column's order, at most 50, each mapped to a new object field by field.
     */
    public <T> List<T> query(Class<T> type, String column, String value) {
        List<T> rows = new ArrayList<T>();
        String like = value.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%";
        Cursor cursor = db.query(type.getSimpleName(), null, column + " LIKE ? ESCAPE '\\'",
                new String[] { like }, null, null, column, String.valueOf(MAX_ROWS));
        try {
            while (cursor.moveToNext()) {
                T row = type.newInstance();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    Field field = type.getDeclaredField(cursor.getColumnName(i));
                    field.setAccessible(true);
                    field.set(row, cursor.getString(i));
                }
                rows.add(row);
            }
        } catch (Exception e) {
            throw new IllegalStateException("Can't map " + type.getName(), e);
        } finally {
            cursor.close();
        }
        return rows;
    }
}
