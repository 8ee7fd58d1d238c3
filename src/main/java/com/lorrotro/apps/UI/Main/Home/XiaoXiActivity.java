/*
 * Message-centre menu that opens NotificationActivity for one of three categories, passing the
 * category label as the "type" extra; the back icon closes the screen.
 */
package com.lorrotro.apps.UI.Main.Home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorrotro.apps.R;
import com.lorrotro.apps.UI.Basic.BasicActivity;
import com.lorrotro.apps.UI.Main.Shopping.NotificationActivity;

public class XiaoXiActivity extends BasicActivity {
    private TextView tv_title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiao_xi);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.ll_baoxiu).setOnClickListener(this);
        findViewById(R.id.ll_wuye).setOnClickListener(this);
        findViewById(R.id.ll_kuaidi).setOnClickListener(this);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("消息中心");

    }

    @Override
    public void onClick(View view) {
        // Every row opens the same activity, so only the "type" string tells NotificationActivity
        // which category's messages to show.
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_baoxiu:
                // The activity is not finished, so going back from the notification list returns
                // to this menu.
                startActivity(new Intent(XiaoXiActivity.this, NotificationActivity.class).putExtra("type", "报事报修"));
                break;
            case R.id.ll_wuye:
                startActivity(new Intent(XiaoXiActivity.this, NotificationActivity.class).putExtra("type", "物业缴费"));
                break;
            case R.id.ll_kuaidi:
                startActivity(new Intent(XiaoXiActivity.this, NotificationActivity.class).putExtra("type", "快递管理"));
                break;
        }
    }
}
