/*
 * Editor that fills its text box from the "quotes" extra, or else from "quotes1". On save it trims
 * the text, stores it as a new row in OwnQuotesDatabase and opens OwnQuotesList. A second button
 * opens the list without saving. Each save inserts a row, even when the quote came in through an
 * extra, so editing never replaces the earlier entry.
 */
package com.example.main.myapplication9.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.example.main.myapplication9.R;

/**
 * Writes a quote and saves it in OwnQuotesDatabase. Started with "ownQuotes" it is blank; with
 * "quotes" (edit) or "quotes1" (tap) it starts with that quote.
 */
public class OwnQuotes extends AppCompatActivity {
    EditText quoteEdit;
    OwnQuotesDatabase ownQuotesDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_own_quotes);
        quoteEdit = findViewById(R.id.own_quote_edit);
        ownQuotesDatabase = new OwnQuotesDatabase(this);

        String quote = getIntent().getStringExtra("quotes");
        // With neither extra, as when started with "ownQuotes", quote stays null and setText
        // leaves the box empty.
        if (quote == null) {
            quote = getIntent().getStringExtra("quotes1");
        }
        quoteEdit.setText(quote);

        Button save = findViewById(R.id.save_quote);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = quoteEdit.getText().toString().trim();
                // Blank or whitespace-only input is refused, so no empty rows get stored.
                if (text.isEmpty()) {
                    Toast.makeText(OwnQuotes.this, "Please write a quote first", Toast.LENGTH_SHORT).show();
                    return;
                }
                ownQuotesDatabase.insertOwnQuote(text);
                Toast.makeText(OwnQuotes.this, "Quote saved", Toast.LENGTH_SHORT).show();
                // finish() is not called, so the editor stays on the back stack under the list.
                startActivity(new Intent(OwnQuotes.this, OwnQuotesList.class));
            }
        });

        Button myQuotes = findViewById(R.id.my_quotes);
        myQuotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OwnQuotes.this, OwnQuotesList.class));
            }
        });
    }
}
