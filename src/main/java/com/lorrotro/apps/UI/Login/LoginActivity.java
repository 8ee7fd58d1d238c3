/*
 * Shows a login form whose button only checks that both fields hold text; on success it starts the
 * main screen and finishes itself.
 */
package com.lorrotro.apps.UI.Login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrotro.apps.R;
import com.lorrotro.apps.UI.Basic.BasicActivity;
import com.lorrotro.apps.UI.Main.MainActivity;

/**
 * Opened after logout: both fields must be filled before the main screen opens again.
 */
public class LoginActivity extends BasicActivity {

    private EditText ed_account, ed_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The back arrow is hidden, so only a login or the system back key leaves this screen.
        findViewById(R.id.iv_back).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_title)).setText("登录");
        ed_account = findViewById(R.id.ed_account);
        ed_password = findViewById(R.id.ed_password);
        findViewById(R.id.tv_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                // Nothing is sent or compared: account "a" with an empty password gets the toast,
                // and any two non-empty strings pass.
                if (TextUtils.isEmpty(ed_account.getText().toString()) || TextUtils.isEmpty(ed_password.getText().toString())) {
                    showToast("请输入账号和密码");
                    return;
                }
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                // Finishing drops this screen from the back stack, so pressing back on the main
                // screen won't return here.
                finish();
                break;
        }
    }
}
