/*
 * Shows the details of one sport activity, fetched by id from the sport server. onCreate reads the
 * title and id extras, sets the title, and starts an OkHttp request whose callbacks run on a
 * background thread. A successful response is parsed with Gson into YunDongInfoData, its ResBean
 * is kept in data, and the text views are filled on the UI thread. Tapping the picture asks for
 * confirmation, then opens the dialer with the phone number from data; before the response
 * arrives, data is null and the tap does nothing.
 */
package com.lorrotro.apps.UI.Main.Home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorrotro.apps.NetWork.ServerConfig;
import com.lorrotro.apps.NetWork.respond.YunDongInfoData;
import com.lorrotro.apps.R;
import com.lorrotro.apps.UI.Basic.BasicActivity;
import com.lorrotro.apps.UI.View.MyCancelDialog;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Call;
import okhttp3.Response;
import okhttp3.Callback;

import java.io.IOException;
import java.lang.reflect.Type;

public class YunDongActivity extends BasicActivity {
    private TextView tv_title,tv_name,tv_address,tv_star_time,tv_stop_time,tv_yong_hu_num,tv_context;

    /**
     * Written by the network callback and read by the picture click handler; it stays null until a
     * response has been parsed.
     */
    private YunDongInfoData.ResBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yun_dong);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.iv_pic).setOnClickListener(this);
        String title = getIntent().getStringExtra("title");
        String id = getIntent().getStringExtra("id");
        tv_title = findViewById(R.id.tv_title);
        tv_name = findViewById(R.id.tv_name);
        tv_address = findViewById(R.id.tv_address);
        tv_star_time = findViewById(R.id.tv_star_time);
        tv_stop_time = findViewById(R.id.tv_stop_time);
        tv_yong_hu_num = findViewById(R.id.tv_yong_hu_num);
        tv_context = findViewById(R.id.tv_context);

        tv_title.setText(title);
        getYunDongData(id);
    }

    private void getYunDongData(String id) {
        // enqueue runs the call asynchronously, so onCreate returns before any data arrives and
        // the views keep their layout text until then.
        OkHttpClient client = new OkHttpClient();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.get();
        // The id extra is concatenated into the query as given; a missing extra produces the text
        // "null" in the URL.
        requestBuilder.url(ServerConfig.sportServer() + "getappteamsportuserreportinfo.rest?id="+id);

        client.newCall(requestBuilder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showToast(e.toString());
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {

                // string() reads the whole body in one go and can only be called once per
                // response, so the text is kept in res for both the check and the parse.
                String res = response.body().string();
                // An error status or an empty body carries no data: the failure is shown as in onFailure.
                if (!response.isSuccessful() || res.trim().isEmpty()) {
                    showToast("获取数据失败:" + response.code());
                    return;
                }
                // The anonymous TypeToken subclass captures the full YunDongInfoData type for
                // Gson's fromJson.
                Type type = new com.google.gson.reflect.TypeToken<YunDongInfoData>() {
                }.getType();
                YunDongInfoData infoData = new com.google.gson.Gson().fromJson(res, type);
                data = infoData.getRes();

                // OkHttp delivers onResponse off the main thread, so the views are updated only
                // inside runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_name.setText(data.getTeamleadername());
                        tv_address.setText(data.getAddress());
                        tv_star_time.setText(data.getCreatetime());
                        tv_stop_time.setText(data.getSporttime());
                        // Shown as two counts joined by a slash, for example 3 and 10 give "3/10".
                        tv_yong_hu_num.setText(data.getRealnum()+"/"+data.getUsernum());
                        tv_context.setText(data.getDescs());
                    }
                });

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_pic:
                // Guards against a tap before the request finishes or after it failed, when there
                // is no phone number to show.
                if (data == null) {
                    break;
                }
                new MyCancelDialog(YunDongActivity.this).builder()
                        .setTitle(getString(R.string.hint))
                        .setMsg("是否拨打电话"+data.getPhone()+"?")
                        .setNegativeButton(getString(R.string.cancel), R.color.black,null)
                        .setPositiveButton(getString(R.string.confirm), R.color.white, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CallPhone(data.getPhone());
                            }
                        }).show();
                break;
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, so no
     * call permission is needed; the number is appended to a "tel:" URI.
     */
    private void CallPhone(String phone) {
        Intent intent=new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }
}
