/*
 * Shows one of three content sections in a single screen, picked by the "index" extra: "1", "2"
 * and "3" show cl_1, cl_2 and cl_3, and any other value leaves the layout defaults. Only index "3"
 * shows the right button, which hides tv_yidu when tapped. Submitting checks that the text box is
 * not empty and then shows a dialog that can only be closed by its confirm button, which finishes
 * the activity.
 */
package com.lorrotro.apps.UI.Main.Publication;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorrotro.apps.R;
import com.lorrotro.apps.UI.Basic.BasicActivity;
import com.lorrotro.apps.UI.View.MyDialog;

public class GongZuoActivity extends BasicActivity {

    private TextView tv_title,tv_right_btn,tv_yidu;
    private ConstraintLayout cl_1,cl_2,cl_3;
    private EditText editText;
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_tijiao:
                // Only an empty string is refused; text made of spaces passes the check.
                if(TextUtils.isEmpty(editText.getText().toString())){
                    showToast("内容不能为空");
                    return;
                }
                // With setCancelable(false), Back or an outside tap does not close the dialog, so
                // confirm, which finishes the activity, is the only way out.
                new MyDialog(this).builder().setTitle("提示").setMsg("审核中，请稍后,",R.color.black).setPositiveButton(getResources().getString(R.string.confirm), R.color.white, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                        .setCancelable(false)
                        .show();
                break;
            case R.id.tv_right_btn:
                // Hides tv_yidu for this screen instance only; nothing is saved, so it shows again
                // the next time the screen opens.
                tv_yidu.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gong_zuo);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_tijiao).setOnClickListener(this);
        String title = getIntent().getStringExtra("title");
        // Callers must pass "index", since equals is called on it below; PublicationFragment
        // passes "1", "2" or "3".
        String index = getIntent().getStringExtra("index");
        cl_1 = findViewById(R.id.cl_1);
        cl_2 = findViewById(R.id.cl_2);
        cl_3 = findViewById(R.id.cl_3);
        tv_title = findViewById(R.id.tv_title);
        editText = findViewById(R.id.editText);
        tv_yidu = findViewById(R.id.tv_yidu);
        tv_right_btn = findViewById(R.id.tv_right_btn);
        tv_title.setText(title);
        tv_right_btn.setText("全部已读");
        tv_right_btn.setVisibility(index.equals("3")?View.VISIBLE:View.GONE);
        tv_right_btn.setOnClickListener(this);
        // Exactly one section is made visible, so a screen reached with index "2" shows cl_2
        // alone.
        if(index.equals("1")){
            cl_1.setVisibility(View.VISIBLE);
            cl_2.setVisibility(View.GONE);
            cl_3.setVisibility(View.GONE);
        }else if(index.equals("2")){
            cl_1.setVisibility(View.GONE);
            cl_2.setVisibility(View.VISIBLE);
            cl_3.setVisibility(View.GONE);
        }else if(index.equals("3")){
            cl_1.setVisibility(View.GONE);
            cl_2.setVisibility(View.GONE);
            cl_3.setVisibility(View.VISIBLE);
        }
    }
}
