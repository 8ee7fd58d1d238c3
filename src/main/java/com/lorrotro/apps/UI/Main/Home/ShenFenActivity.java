/*
 * Gates access to NoInfoActivity behind a form with three text fields. Pressing send first
 * requires all three fields to be non-empty, then compares each against fixed values; if any one
 * differs, a non-cancelable dialog reports failure and the user stays on the form. On a match, the
 * "index" extra this activity received is passed on to NoInfoActivity, and this screen finishes.
 */
package com.lorrotro.apps.UI.Main.Home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrotro.apps.R;
import com.lorrotro.apps.UI.Basic.BasicActivity;
import com.lorrotro.apps.UI.Main.Publication.NoInfoActivity;
import com.lorrotro.apps.UI.View.MyDialog;

public class ShenFenActivity extends BasicActivity {
    private TextView tv_title;
    private EditText ed_pwd,ed_bumen,ed_number;
    /**
     * Taken from the launching Intent and only forwarded; it is never read or changed here.
     */
    private String index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shen_fen);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_send).setOnClickListener(this);
        index = getIntent().getStringExtra("index");
        ed_pwd = findViewById(R.id.ed_pwd);
        ed_bumen = findViewById(R.id.ed_bumen);
        ed_number = findViewById(R.id.ed_number);

        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("身份验证");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send:
                String textPwd = getEditText(ed_pwd);
                String textBmh = getEditText(ed_bumen);
                String textLph = getEditText(ed_number);
                // The empty check comes before the value comparison, so a blank field gets the
                // "fill in everything" toast and not the failure dialog.
                if (TextUtils.isEmpty(textPwd)||TextUtils.isEmpty(textBmh)||TextUtils.isEmpty(textLph)){
                    showToast("请将数据填写完整");
                    return;
                }
                // The negated equals checks are joined with OR, so one wrong field is enough to
                // reject the whole form.
                if (!textBmh.equals("001")||!textLph.equals("147258")||!textPwd.equals("1231232")){
                    new MyDialog(ShenFenActivity.this).builder().setTitle("提示").setMsg("身份验证失败", R.color.black)
                            .setPositiveButton(getResources().getString(R.string.confirm), R.color.white, null)
                            .setCancelable(false).show();
                    return;
                }
                startActivity(new Intent(ShenFenActivity.this, NoInfoActivity.class).putExtra("index", index));
                // Finishing after the launch removes the form from the back stack, so going back
                // from NoInfoActivity skips this screen.
                finish();
                break;

        }
    }

    /**
     * 获取控件文本
     */
    private String getEditText(EditText editText) {
        // Returns the field's current text; getText yields an empty Editable rather than null, so
        // callers can test the result with TextUtils.isEmpty.
        return editText.getText().toString();
    }
}
