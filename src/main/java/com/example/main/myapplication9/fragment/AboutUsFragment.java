/*
 * Fragment whose view is only the fragment_about_us layout, inflated without attaching because the
 * fragment manager adds the returned view to the container itself.
 */
package com.example.main.myapplication9.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.main.myapplication9.R;

/** About the app. */
public class AboutUsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about_us, container, false);
    }
}
