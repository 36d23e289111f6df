/*
 * User-written quotes in table "own_quotes" of ownquotes.db. Each method forwards to
 * QuoteTextDatabase: reads come back oldest first and deleteAllOwnQuotes empties the table.
 */
package com.example.main.myapplication9.activity;

import android.content.Context;

import java.util.ArrayList;

/** The quotes that the user wrote in OwnQuotes. */
public class OwnQuotesDatabase extends QuoteTextDatabase {

    public OwnQuotesDatabase(Context context) {
        super(context, "ownquotes.db", "own_quotes");
    }

    public ArrayList<String> getAllOwnQuotes() {
        return getAll();
    }

    public void insertOwnQuote(String quote) {
        insert(quote);
    }

    public void deleteAllOwnQuotes() {
        deleteAll();
    }
}
