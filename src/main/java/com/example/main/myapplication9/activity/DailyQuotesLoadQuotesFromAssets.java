package com.example.main.myapplication9.activity;

import android.content.Context;

/**
 * Loads the quotes asset named by its own QUOTES_NAME into SelectionActivity.mJson_Quotes_Array,
 * for the quote of the day.
 */
public class DailyQuotesLoadQuotesFromAssets extends LoadQuotesFromAssets {
    public static String QUOTES_NAME;

    public DailyQuotesLoadQuotesFromAssets(Context context) {
        super(context);
    }

    @Override
    protected Void doInBackground(Void... params) {
        SelectionActivity.mJson_Quotes_Array = readQuotes(QUOTES_NAME);
        return null;
    }
}
