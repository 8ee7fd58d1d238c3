/*
 * Loads the page into a WebView with JavaScript on; the back arrow is the activity's only click,
 * and it simply finishes the activity.
 */
package com.lorrotro.apps.UI.Main.Home;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorrotro.apps.R;
import com.lorrotro.apps.UI.Basic.BasicActivity;

/**
 * Shows the page of a link tapped in the info tab; "title" and "url" come from the intent.
 */
public class DetailsActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        findViewById(R.id.iv_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        WebView web = findViewById(R.id.web);
        web.getSettings().setJavaScriptEnabled(true);
        // No WebViewClient is set, so only this first load stays here; links tapped in the page
        // are handed to the system to open.
        web.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
