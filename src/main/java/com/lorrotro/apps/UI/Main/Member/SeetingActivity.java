/*
 * Runs a settings screen that shows the total cache size, clears it after a confirm dialog, shows
 * fixed version and update toasts, and closes on back. onCreate binds tv_cache_size before the
 * first size read, and the confirm handler reads the size again after clearing.
 */
package com.lorrotro.apps.UI.Main.Member;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorrotro.apps.R;
import com.lorrotro.apps.UI.Basic.BasicActivity;
import com.lorrotro.apps.UI.View.MyCancelDialog;
import com.lorrotro.apps.utils.DataCleanManager;

public class SeetingActivity extends BasicActivity{

    private TextView tv_title,tv_cache_size;
    /**
     * One switch serves the four views registered in onCreate; any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_cache_size:
                new MyCancelDialog(this).builder()
                        .setTitle("提示")
                        .setMsg("是否清楚缓存")
                        .setNegativeButton(getString(R.string.cancel), R.color.black,null)
                        .setPositiveButton(getString(R.string.confirm), R.color.white, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The size is recomputed right after clearing, so the label shows
                                // what is left.
                                DataCleanManager.clearAllCache(SeetingActivity.this);
                                TotalCacheSize();
                            }
                        }).show();
                break;
            case R.id.ll_guanyu:
                showToast(getResourcesString(R.string.app_name)+"版本:1.0.1");
                break;
            case R.id.ll_update:
                showToast("已经是最新版本了");
                break;
        }
    }

    /**
     * Fills tv_cache_size from DataCleanManager; on an exception the trace is printed and the old
     * text stays.
     */
    private void TotalCacheSize() {
        try {
            tv_cache_size.setText(DataCleanManager.getTotalCacheSize(this));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seeting);
        tv_title = findViewById(R.id.tv_title);
        // The title comes from the about_us string rather than from an extra.
        tv_title.setText(getResourcesString(R.string.about_us));
        tv_cache_size = findViewById(R.id.tv_cache_size);
        TotalCacheSize();
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.ll_cache_size).setOnClickListener(this);
        findViewById(R.id.ll_update).setOnClickListener(this);
        findViewById(R.id.ll_guanyu).setOnClickListener(this);
    }
}
