package com.lorrotro.apps.UI.Basic;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen: each one handles its own clicks through onClick.
 */
public abstract class BasicActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Also called from OkHttp's worker threads (onFailure), so the toast is posted to the main
     * thread.
     */
    public void showToast(final String msg) {
        // Posting keeps the call legal from any thread; the toast shows once the main thread runs
        // it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BasicActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * An unknown id throws Resources.NotFoundException.
     */
    public String getResourcesString(int id) {
        return getResources().getString(id);
    }
}
