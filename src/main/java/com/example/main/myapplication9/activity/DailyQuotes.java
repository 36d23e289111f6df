/*
 * Shows the "quotes" string of one random entry from SelectionActivity's shared array, which
 * DailyQuotesLoadQuotesFromAssets fills from an asset, in the same layout and text view that
 * FavDisplay uses.
 */
package com.example.main.myapplication9.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.example.main.myapplication9.R;

import org.json.JSONArray;
import org.json.JSONException;

/** Shows one quote picked at random from SelectionActivity.mJson_Quotes_Array. */
public class DailyQuotes extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav_display);
        TextView quoteText = findViewById(R.id.display_text);
        // If the array is null because it was never loaded or could not be read, the next lines
        // throw NullPointerException, which is caught below, and the view keeps its layout text.
        JSONArray quotes = SelectionActivity.mJson_Quotes_Array;
        try {
            int id = LoadQuotesFromAssets.generateRandomQuoteNumber(quotes);
            quoteText.setText(quotes.getJSONObject(id).getString("quotes"));
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
    }
}
