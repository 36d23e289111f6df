/*
 * Puts the "mylist1" string extra that Fav_list adds to its Intent into display_text; without that
 * extra the text is set to null and shows empty.
 */
package com.example.main.myapplication9.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.example.main.myapplication9.R;

/** Shows the quote it is given as "mylist1". */
public class FavDisplay extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav_display);
        TextView quoteText = findViewById(R.id.display_text);
        quoteText.setText(getIntent().getStringExtra("mylist1"));
    }
}
