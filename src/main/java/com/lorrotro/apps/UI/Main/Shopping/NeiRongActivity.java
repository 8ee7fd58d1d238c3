/*
 * Shows one post screen whose title comes from the intent and whose body depends on the "index"
 * extra. With no index it shows only an image; otherwise it fills a text and a tag from two
 * parallel arrays. Pulling to refresh only shows a toast and stops the spinner.
 */
package com.lorrotro.apps.UI.Main.Shopping;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorrotro.apps.R;
import com.lorrotro.apps.UI.Basic.BasicActivity;

public class NeiRongActivity extends BasicActivity {

    private SwipeRefreshLayout srf_content;

    private TextView tv_title,tv_text,tv_biaoqian;

    /**
     * Parallel to context: the same index picks a post's tag and its text.
     */
    private String[] name = new String[]{"购物经验","旅游达人","运动健将","影视娱乐","餐饮美食"};

    private String[] context = new String[]{"你永远不知道守道德的人有多恐怖","啦啦啦啦，这是条新的消息","这也是条测试消息","工作人员审核才能发表","你好嘛，亲爱的业主们"};

    private ConstraintLayout cl_1;
    private ImageView iv_img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nei_rong);
        findViewById(R.id.iv_back).setOnClickListener(this);

        String title = getIntent().getStringExtra("title");

        // -1 is the default when the extra is absent, and it selects the image-only layout. Any
        // other value must be 0 to 4, or the array lookups throw.
        int index = getIntent().getIntExtra("index",-1);

        srf_content = findViewById(R.id.srf_content);

        tv_title = findViewById(R.id.tv_title);

        cl_1 = findViewById(R.id.cl_1);
        iv_img = findViewById(R.id.iv_img);
        tv_text = findViewById(R.id.tv_text);
        tv_biaoqian = findViewById(R.id.tv_biaoqian);

        tv_title.setText(title);
        if (index == -1){
            cl_1.setVisibility(View.GONE);
            iv_img.setVisibility(View.VISIBLE);
        }else {
            cl_1.setVisibility(View.VISIBLE);
            iv_img.setVisibility(View.GONE);
            // For example, index 1 shows the second text and the second tag with a hash in front.
            tv_text.setText(context[index]);
            tv_biaoqian.setText("#" +name[index]);
        }

        //设置刷新进度条颜色
        srf_content.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        srf_content.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                showToast("已刷新");
                // The spinner is stopped at once because nothing is reloaded.
                srf_content.setRefreshing(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
