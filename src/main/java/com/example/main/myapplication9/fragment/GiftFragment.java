/*
 * Inflates fragment_gift and makes its gift_offer view start RewardedAds. GiftsAndOffers shows
 * this fragment as its whole screen, and this tap leads on to the rewarded videos.
 */
package com.example.main.myapplication9.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.main.myapplication9.R;
import com.example.main.myapplication9.activity.RewardedAds;

/** The gift and offer: coins from rewarded videos unlock the categories. */
public class GiftFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gift, container, false);
        view.findViewById(R.id.gift_offer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), RewardedAds.class));
            }
        });
        return view;
    }
}
