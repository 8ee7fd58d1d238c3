/*
 * Displays a detail page built from intent extras: the title, tag and date go to text views, and
 * the "content" extra is rendered as HTML in a WebView. The input box clears itself and hides the
 * keyboard when the send action fires, and its text is not used anywhere else here.
 */
package com.lorrotro.apps.UI.Splash;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrotro.apps.R;
import com.lorrotro.apps.UI.Basic.BasicActivity;
import com.lorrotro.apps.utils.AndroidBug5497Workaround;

public class HtmlContentActivity extends BasicActivity {

    private EditText ed_name;

    private WebView webView;

    private TextView tv_title,tv_name,tv_biaoqian,tv_date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html_content);
        AndroidBug5497Workaround.assistActivity(this);
        findViewById(R.id.iv_back).setOnClickListener(this);

        ed_name = findViewById(R.id.ed_name);

        webView = findViewById(R.id.web);

        tv_title = findViewById(R.id.tv_title);

        tv_name = findViewById(R.id.tv_name);

        tv_biaoqian = findViewById(R.id.tv_biaoqian);

        tv_date = findViewById(R.id.tv_date);

        // Caps the input box at two visible lines.
        ed_name.setMaxLines(2);

        ed_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action is consumed. Other actions return false, so the default
                // editor handling still runs.
                if(actionId==EditorInfo.IME_ACTION_SEND){
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden only when the input method reports that it is active.
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    ed_name.setText("");
                    return true;
                }
                return false;
            }
        });

        tv_title.setText("详情");
        tv_name.setText(getIntent().getStringExtra("title"));
        tv_biaoqian.setText(getIntent().getStringExtra("biaoqian"));
        tv_date.setText(getIntent().getStringExtra("date"));

        // The style rule shrinks wide images to the view width and keeps their aspect ratio. If
        // the content extra is missing, it is joined into the HTML as the text "null".
        webView.loadDataWithBaseURL(null, "<style>img{display: inline;height: auto;max-width: 100%;}</style>"+getIntent().getStringExtra("content"), "text/html", "utf-8", null);
    }

    @Override
    public void onClick(View v) {

    }
}
