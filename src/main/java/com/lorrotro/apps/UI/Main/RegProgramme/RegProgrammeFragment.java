/*
 * Supplies a fragment whose view is just the inflated programme layout; the refresh and click
 * callbacks from the base class do nothing here.
 */
package com.lorrotro.apps.UI.Main.RegProgramme;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrotro.apps.R;
import com.lorrotro.apps.UI.Basic.BasicFragment;

public class RegProgrammeFragment extends BasicFragment {

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the root layout params from the XML are not
        // applied.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.fragment_reg_programme,null);

        return v;
    }

    @Override
    public void reShow() {

    }

    @Override
    public void onClick(View v) {

    }
}
