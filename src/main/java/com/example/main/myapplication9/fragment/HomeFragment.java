/*
 * Home fragment whose home_quotes view opens the free category. The click records category 1 in
 * the "KeyCategory" preferences, starts loading sorry.json into Quotes.mJson_Quotes_Array, sets
 * the gallery folder used for saved images and opens Quotes.
 */
package com.example.main.myapplication9.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.main.myapplication9.R;
import com.example.main.myapplication9.activity.LoadQuotesFromAssets;
import com.example.main.myapplication9.activity.Quotes;

import static com.example.main.myapplication9.activity.DisplayActivity.Download_AppName;
import static com.example.main.myapplication9.activity.LoadQuotesFromAssets.QUOTES_NAME;

/** MainActivity's home: the free main quotes, category 1. */
public class HomeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        view.findViewById(R.id.home_quotes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("KeyCategory", Context.MODE_PRIVATE).edit();
                editor.putInt("category", 1);
                editor.apply();
                // execute() comes before QUOTES_NAME is set. The background step of
                // LoadQuotesFromAssets first waits for a runnable posted to the main looper, and
                // that runnable runs only after this click handler returns, so the task reads
                // "sorry.json".
                new LoadQuotesFromAssets(getActivity()).execute();
                QUOTES_NAME = "sorry.json";
                Download_AppName = "/Sorry Quotes/";
                startActivity(new Intent(getActivity(), Quotes.class));
            }
        });
        return view;
    }
}
