/*
 * Favourites go into table "favourite" of favourite.db through QuoteTextDatabase. createDatabase
 * only opens the database for writing, which creates the file and table on first use.
 */
package com.example.main.myapplication9.activity;

import android.content.Context;

import java.util.ArrayList;

/** The favourite quotes. */
public class FavoutiteDatabase extends QuoteTextDatabase {

    public FavoutiteDatabase(Context context) {
        super(context, "favourite.db", "favourite");
    }

    public void createDatabase() {
        getWritableDatabase();
    }

    public ArrayList<String> getAllFavourite() {
        return getAll();
    }

    public void insertFavourite(String quote) {
        insert(quote);
    }
}
