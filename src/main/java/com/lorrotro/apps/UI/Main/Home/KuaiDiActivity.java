package com.lorrotro.apps.UI.Main.Home;

import android.os.Bundle;
import android.widget.TextView;

import com.lorrotro.apps.R;
import com.lorrotro.apps.UI.Main.Publication.NoInfoActivity;

/**
 * Placeholder page: the title bar with back and the no-info block of NoInfoActivity.
 */
public class KuaiDiActivity extends NoInfoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must follow super.onCreate, which sets the layout holding tv_title. This text replaces
        // any title set there.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("快递查询");
    }
}
