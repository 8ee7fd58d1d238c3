package com.lorrotro.apps.UI.Main.Home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorrotro.apps.NetWork.respond.YunDongInfoData;
import com.lorrotro.apps.R;
import com.lorrotro.apps.UI.Basic.BasicActivity;
import com.lorrotro.apps.UI.View.MyCancelDialog;

import j.c0;
import j.e0;
import j.f_2;
import j.g0;
import j.g_2;

import java.io.IOException;
import java.lang.reflect.Type;

public class YunDongActivity extends BasicActivity {
    private TextView tv_title,tv_name,tv_address,tv_star_time,tv_stop_time,tv_yong_hu_num,tv_context;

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
    }

    private void getYunDongData(String id) {
        c0 client = new c0();
        e0.a requestBuilder = new e0.a();
        requestBuilder.c();
        requestBuilder.j("http://203.0.113.10:8001/getappteamsportuserreportinfo.rest?id="+id);

        client.b(requestBuilder.b()).l(new g_2() {
            @Override
            public void onFailure(f_2 call, IOException e) {
                showToast(e.toString());
            }

            @Override
            public void onResponse(f_2 call, final g0 response) {

                String res = response.a().p();
                Type type = new f.e.b.z.a<YunDongInfoData>() {
                }.getType();
                YunDongInfoData timeSelectData = (YunDongInfoData) new f.e.b.f_2().i(res, type);
                data = timeSelectData.getRes();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_name.setText(data.getTeamleadername());
                        tv_address.setText(data.getAddress());
                        tv_star_time.setText(data.getCreatetime());
                        tv_stop_time.setText(data.getSporttime());
                        tv_yong_hu_num.setText("14/"+data.getUsernum());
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

    private void CallPhone(String phone) {
        Intent intent=new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }
}
