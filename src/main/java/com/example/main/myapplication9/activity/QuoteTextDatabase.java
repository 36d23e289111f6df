/*
 * SQLiteOpenHelper at schema version 1 for one table, named by the subclass, with an autoincrement
 * id and one text column. The id sets the order of reads and decides which of several equal quotes
 * a single delete removes.
 */
package com.example.main.myapplication9.activity;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/** A database of one table with one text column: FavoutiteDatabase and OwnQuotesDatabase. */
class QuoteTextDatabase extends SQLiteOpenHelper {
    private static final String COLUMN_QUOTE = "quote";
    private final String table;

    QuoteTextDatabase(Context context, String name, String table) {
        super(context, name, null, 1);
        this.table = table;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, " + COLUMN_QUOTE + " TEXT)");
    }

    /**
     * This is empty because only version 1 exists; raising the version passed to super would run
     * it and leave the old table as it was.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    void insert(String quote) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_QUOTE, quote);
        getWritableDatabase().insert(table, null, values);
    }

    /** The quotes in the order they were added. */
    ArrayList<String> getAll() {
        ArrayList<String> quotes = new ArrayList<>();
        // Ordering by id gives insertion order. try-with-resources closes the cursor, while the
        // helper keeps the database open.
        try (Cursor cursor = getReadableDatabase().query(table, new String[]{COLUMN_QUOTE}, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                quotes.add(cursor.getString(0));
            }
        }
        return quotes;
    }

    /** Deletes one entry holding this quote. */
    public void delete(String quote) {
        // The subselect picks the lowest id with that text, so of duplicates the oldest goes, and
        // a quote that isn't there deletes nothing. The text is bound as a parameter, not
        // concatenated.
        getWritableDatabase().execSQL("DELETE FROM " + table + " WHERE id = (SELECT MIN(id) FROM " + table
                + " WHERE " + COLUMN_QUOTE + " = ?)", new Object[]{quote});
    }

    void deleteAll() {
        getWritableDatabase().delete(table, null, null);
    }
}
