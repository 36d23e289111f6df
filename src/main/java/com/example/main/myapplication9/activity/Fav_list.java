/*
 * Reads every favourite from FavoutiteDatabase once in onCreate and shows them in a plain
 * ListView. Tapping a row sends that row's string to FavDisplay as "mylist1". The list is not
 * reloaded while this activity lives.
 */
package com.example.main.myapplication9.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.example.main.myapplication9.R;

import java.util.ArrayList;

/** Lists the favourite quotes; a tap opens one in FavDisplay. */
public class Fav_list extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav_list);
        final ArrayList<String> favourites = new FavoutiteDatabase(this).getAllFavourite();
        // An empty list still gets an adapter below, and the toast is only a hint.
        if (favourites.isEmpty()) {
            Toast.makeText(this, "Add Favourite Quotes First", Toast.LENGTH_SHORT).show();
        }
        ListView list = findViewById(R.id.fav_list_view);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, favourites));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Fav_list.this, FavDisplay.class);
                // position indexes the same list the adapter shows, so it picks the tapped quote.
                intent.putExtra("mylist1", favourites.get(position));
                startActivity(intent);
            }
        });
    }
}
