/*
 * Hosts GiftFragment as the whole content view. It adds the fragment only when savedInstanceState
 * is null, because after recreation the fragment manager restores the first copy and a second
 * would stack on it.
 */
package com.example.main.myapplication9.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.main.myapplication9.fragment.GiftFragment;

/** Shows the gift and offer screen on its own. */
public class GiftsAndOffers extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new GiftFragment())
                    .commit();
        }
    }
}
