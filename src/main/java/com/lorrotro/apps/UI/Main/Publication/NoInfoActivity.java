/*
 * Shows a screen with a title and no other content. The title comes from a fixed table keyed by
 * the "index" extra, or from the "title" extra when index is absent or empty.
 */
package com.lorrotro.apps.UI.Main.Publication;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrotro.apps.R;
import com.lorrotro.apps.UI.Basic.BasicActivity;

public class NoInfoActivity extends BasicActivity {

    private TextView tv_title;
    private ConstraintLayout cl_no_info;

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_info);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tv_title = findViewById(R.id.tv_title);
        cl_no_info = findViewById(R.id.cl_no_info);
        String title = getIntent().getStringExtra("title");
        String index = getIntent().getStringExtra("index");
        // For example, index "2" gives "视频会议", and a missing index falls back to the title extra.
        tv_title.setText(TextUtils.isEmpty(index)?title:switchIndex(index));
    }

    /**
     * Keys "1" to "3" and "5" to "8" have labels; any other key, such as "4", returns null, and
     * setText(null) leaves the title blank.
     */
    private String switchIndex(String index){
        switch (index){
            case "1":
                return "专业工作";
            case "2":
                return "视频会议";
            case "3":
                return "业务通知";
            case "5":
                return "活动记录";
            case "6":
                return "邻里分享";
            case "7":
                return "社区动态";
            case "8":
                return "社区活动";
        }
        return null;
    }
}
