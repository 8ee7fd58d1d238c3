/*
 * Builds a title bar whose right button reads 全部已读, and a vertical list backed by NewsInfoAdapter;
 * the activity listens for both the back arrow and that button.
 */
package com.lorrotro.apps.UI.Main.Shopping;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrotro.apps.Adapter.NewsInfoAdapter;
import com.lorrotro.apps.R;
import com.lorrotro.apps.UI.Basic.BasicActivity;

/**
 * The notifications of one kind, named by the "type" extra; "全部已读" marks them all read.
 */
public class NotificationActivity extends BasicActivity {

    /**
     * Kept in a field because the right button changes the adapter after it has been set on the
     * list.
     */
    private NewsInfoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        findViewById(R.id.iv_back).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("type"));
        TextView tv_right_btn = findViewById(R.id.tv_right_btn);
        tv_right_btn.setText("全部已读");
        tv_right_btn.setVisibility(View.VISIBLE);
        tv_right_btn.setOnClickListener(this);
        RecyclerView rv_content = findViewById(R.id.rv_content);
        rv_content.setLayoutManager(new LinearLayoutManager(this));
        // The rows have no click action, so no listener is handed in.
        adapter = new NewsInfoAdapter(this, null);
        // No data list is handed over here, so the rows shown depend only on the adapter.
        rv_content.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right_btn:
                // Only the adapter's state changes; no request is made and the screen stays open.
                adapter.setIndex("1");
                break;
        }
    }
}
