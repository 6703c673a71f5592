/*
 * Maps each History object to one row of the history table through an SQLiteOpenHelper kept in
 * static state, so init must run before any query. Every finder goes through query(), which reads
 * all columns into new objects ordered newest first by _id, and first() takes the top one. Flags
 * are cleared through setFlag(); update saves also go through save(). Both end in
 * deleteUnlisted(), which removes every row that is in neither list.
 */
package com.raldazo.transzilla.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A translation or dictionary answer, kept in the app's database. A row is shown in the history
 * while isHistory is set and in the favourites while isFavorite is set; it is deleted once it is
 * in neither. Rows with isCache answer the same request again without the service.
 * Languages are display names ("English"). init(context) opens the database before any other call.
 */
public class History {
    private static final String TABLE = "history";
    /**
     * The four columns that identify a request; args() supplies their values in this same order,
     * with isDictionary passed as "1" or "0".
     */
    private static final String MATCH = "fromText = ? AND fromLang = ? AND toLang = ? AND isDictionary = ?";
    /**
     * helper and app are shared by all instances and are set only in init(); db() fails with a
     * NullPointerException if init has not run.
     */
    private static SQLiteOpenHelper helper;
    private static Context app;

    /**
     * Stays 0 until the row is inserted; save() uses it to choose between insert and update.
     */
    private long id;
    public String fromLang;
    public String toLang;
    public String fromText;
    public String toText;
    public boolean isHistory;
    public boolean isCache;
    public boolean isDictionary;
    public boolean isFavorite;

    /** Opens the database of the application that starts; the application calls it. */
    public static synchronized void init(Context context) {
        // A second call with the same application returns at once and keeps the existing helper
        // and its open database; a different application context builds a new helper.
        if (app == context.getApplicationContext()) {
            return;
        }
        app = context.getApplicationContext();
        // SQLiteOpenHelper opens or creates the file only on the first getWritableDatabase() call,
        // so nothing touches the disk here.
        helper = new SQLiteOpenHelper(app, "history.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // The flags are INTEGER columns: save() stores the booleans through ContentValues,
                // and query() reads them back as nonzero ints.
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "fromLang TEXT, toLang TEXT, fromText TEXT, toText TEXT, "
                        + "isHistory INTEGER, isCache INTEGER, isDictionary INTEGER, isFavorite INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    private static SQLiteDatabase db() {
        // SQLiteOpenHelper keeps the database it opened, so repeated calls return the same
        // connection and do not reopen the file.
        return helper.getWritableDatabase();
    }

    public long getId() {
        return id;
    }

    /** Inserts a new row, or updates this one; a row in neither list is deleted. */
    public void save() {
        ContentValues values = new ContentValues();
        values.put("fromLang", fromLang);
        values.put("toLang", toLang);
        values.put("fromText", fromText);
        values.put("toText", toText);
        values.put("isHistory", isHistory);
        values.put("isCache", isCache);
        values.put("isDictionary", isDictionary);
        values.put("isFavorite", isFavorite);
        // insert returns the new _id, so a second save() of the same object updates the row
        // instead of adding a duplicate. A freshly inserted row is not passed through
        // deleteUnlisted(), so a cache-only row stays until a later update or clear removes it.
        if (id == 0) {
            id = db().insert(TABLE, null, values);
        } else {
            db().update(TABLE, values, "_id = ?", new String[] { String.valueOf(id) });
            // This runs after the update, so saving with both isHistory and isFavorite false
            // deletes the row at once. The object keeps its id, and a later save() then updates no
            // row at all.
            deleteUnlisted();
        }
    }

    public static History get(long id) {
        return first(query("_id = ?", new String[] { String.valueOf(id) }));
    }

    /** The cached answer for this request, or null. */
    public static History get(String text, String from, String to, boolean isDictionary) {
        // Only rows marked isCache match; when there are several, the newest one (highest _id) is
        // returned.
        return first(query(MATCH + " AND isCache = 1", args(text, from, to, isDictionary)));
    }

    /** The history row of this request, or null. */
    public static History getHistory(String text, String from, String to, boolean isDictionary) {
        return first(query(MATCH + " AND isHistory = 1", args(text, from, to, isDictionary)));
    }

    /** Whether the history shows this request. */
    public static boolean has(String text, String from, String to, boolean isDictionary) {
        return getHistory(text, from, to, isDictionary) != null;
    }

    public static boolean hasFavorite(String text, String from, String to, boolean isDictionary) {
        return getFavorite(text, from, to, isDictionary) != null;
    }

    public static History getFavorite(String text, String from, String to, boolean isDictionary) {
        return first(query(MATCH + " AND isFavorite = 1", args(text, from, to, isDictionary)));
    }

    /** The row saved last, or null. */
    public static History getLast() {
        // With no filter and the _id DESC order, this is the most recently inserted row; an update
        // keeps a row's _id, so it does not move the row to the top.
        return first(query(null, null));
    }

    /** Newest first. */
    public static List<History> getHistory() {
        return query("isHistory = 1", null);
    }

    /** Newest first. */
    public static List<History> getFavorites() {
        return query("isFavorite = 1", null);
    }

    public static void deleteHistory(long id) {
        // Only isHistory is cleared, so a row that is still a favourite survives and keeps showing
        // in the favourites.
        setFlag("isHistory", "_id = ?", new String[] { String.valueOf(id) });
    }

    public static void deleteFavorites(long id) {
        setFlag("isFavorite", "_id = ?", new String[] { String.valueOf(id) });
    }

    public static void clearHistory() {
        // A null where clause updates every row.
        setFlag("isHistory", null, null);
    }

    public static void clearFavorites() {
        setFlag("isFavorite", null, null);
    }

    /** Clears the flag on the rows chosen, then deletes the rows in neither list. */
    private static void setFlag(String flag, String where, String[] whereArgs) {
        ContentValues values = new ContentValues();
        // The flag is only ever set to false here; only save() can set a flag to true.
        values.put(flag, false);
        db().update(TABLE, values, where, whereArgs);
        deleteUnlisted();
    }

    private static void deleteUnlisted() {
        db().delete(TABLE, "isHistory = 0 AND isFavorite = 0", null);
    }

    private static String[] args(String text, String from, String to, boolean isDictionary) {
        // The boolean becomes "1" or "0" so that it compares with the integer stored in the
        // column.
        return new String[] { text, from, to, isDictionary ? "1" : "0" };
    }

    private static History first(List<History> rows) {
        // The lists passed in are already newest first, so this returns the newest match, or null
        // when nothing matched.
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static List<History> query(String where, String[] whereArgs) {
        List<History> rows = new ArrayList<History>();
        // Null columns select all of them; the _id DESC order is what makes every returned list
        // newest first.
        Cursor cursor = db().query(TABLE, null, where, whereArgs, null, null, "_id DESC");
        try {
            while (cursor.moveToNext()) {
                History h = new History();
                // getColumnIndexOrThrow throws if a column is missing rather than reading index
                // -1.
                h.id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                h.fromLang = cursor.getString(cursor.getColumnIndexOrThrow("fromLang"));
                h.toLang = cursor.getString(cursor.getColumnIndexOrThrow("toLang"));
                h.fromText = cursor.getString(cursor.getColumnIndexOrThrow("fromText"));
                h.toText = cursor.getString(cursor.getColumnIndexOrThrow("toText"));
                h.isHistory = cursor.getInt(cursor.getColumnIndexOrThrow("isHistory")) != 0;
                h.isCache = cursor.getInt(cursor.getColumnIndexOrThrow("isCache")) != 0;
                h.isDictionary = cursor.getInt(cursor.getColumnIndexOrThrow("isDictionary")) != 0;
                h.isFavorite = cursor.getInt(cursor.getColumnIndexOrThrow("isFavorite")) != 0;
                rows.add(h);
            }
        } finally {
            // The cursor is closed even when reading a row throws.
            cursor.close();
        }
        return rows;
    }
}
