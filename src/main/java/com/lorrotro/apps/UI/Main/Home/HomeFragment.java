/*
 * Drives the home screen: a banner carousel, a marquee, a list of sports activities, a list of
 * property news, a set of service shortcuts, and a one-column community picker dialog. initView
 * binds the views, sets up the banner and marquee, and builds the two adapters. It then loads
 * activities first from an embedded JSON string and then from the sport server, and loads news
 * from the news server. The network callbacks run off the main thread, append into the fields
 * ydData and data, and post the adapter refresh back through runOnUiThread. The item click
 * handlers read the tapped entry from those same lists, onClick routes each shortcut to its
 * screen, and initScroll builds the picker whose snapped row becomes the selected community.
 */
package com.lorrotro.apps.UI.Main.Home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.lorrotro.apps.Adapter.SelectAdapter;
import com.lorrotro.apps.Adapter.YunDongAdapter;
import com.lorrotro.apps.Adapter.ZiXunAdapter;
import com.lorrotro.apps.NetWork.ServerConfig;
import com.lorrotro.apps.NetWork.respond.YunDongData;
import com.lorrotro.apps.NetWork.respond.ZiXuanData;
import com.lorrotro.apps.R;
import com.lorrotro.apps.UI.Basic.BasicFragment;
import com.lorrotro.apps.UI.Main.MainActivity;
import com.lorrotro.apps.UI.Main.Publication.NoInfoActivity;
import com.lorrotro.apps.UI.Splash.HtmlContentActivity;
import com.lorrotro.apps.UI.View.CenterLayoutManager;
import com.lorrotro.apps.UI.View.MyCancelDialog;
import com.lorrotro.apps.UI.View.ScrollTextView;
import com.lorrotro.apps.UI.View.SelectDialog;
import com.lorrotro.apps.utils.PreferencesUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * The views call setOnClickListener(this), so the fragment itself is the shortcut click listener,
 * and onClick below handles every one of them by view id.
 */
public class HomeFragment extends BasicFragment {

    private Banner banner;

    private ImageView iv_pic;
    private RecyclerView rv_yundong;
    private RecyclerView rv_content;
    /**
     * Reassigned on every initScroll call to the list in the newly inflated dialog layout; the
     * picker's scroll listener reads this field rather than a local.
     */
    private RecyclerView rv_state;
    /**
     * Holds the most recently built picker; the confirm and cancel handlers dismiss whatever this
     * field refers to at the moment they are clicked.
     */
    private SelectDialog selectDialog;
    /**
     * Shows the chosen community and is written only by the picker's confirm button.
     */
    private TextView tv_select;
    /**
     * The community centred in the picker after a scroll; null until the list is scrolled.
     */
    private String textState;
    private YunDongAdapter ydAdapter;
    private ZiXunAdapter adapter;

    /**
     * Lines for the marquee, filled once in initView.
     */
    private ArrayList<String> textData = new ArrayList<>();


    /**
     * Backing list for the activity list: the embedded entries come first and server entries are
     * appended after them, and item clicks look up entries here by adapter position.
     */
    private ArrayList<YunDongData.ResBean> ydData = new ArrayList<>();
    private ScrollTextView tv_marquee;
    /**
     * Property news entries kept by getData; the news click handler reads the tapped entry from
     * here by position, and entries are only appended, never removed here.
     */
    private ArrayList<ZiXuanData.ItemsDTO> data = new ArrayList<>();

    /**
     * Opens the dialer with the number already filled in through a tel: URI, so "12345" becomes
     * tel:12345; ACTION_DIAL leaves placing the call to the user.
     */
    private void CallPhone(String str) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("tel:" + str));
        startActivity(intent);
    }

    /**
     * Fetches the news list from the zixun path of the news server asynchronously, keeps only
     * items whose title contains 物业, and hands the filtered list to the news adapter on the UI
     * thread.
     */
    private void getData() {
        final String url = ServerConfig.newsServer() + "zixun";
        // A new client is created per call, and the request is a plain GET with no headers or
        // body.
        OkHttpClient okHttpClient = new OkHttpClient();

        Request.Builder builder = new Request.Builder();
        builder.get();
        builder.url(url);
        final Request request = builder.build();

        okhttp3.Call call = okHttpClient.newCall(request);
        // enqueue returns at once; both callbacks run later on an OkHttp worker thread, not on the
        // main thread.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                // Network errors such as no connection or a timeout end here with a toast, and the
                // news list keeps whatever it already held.
                showToast(e.toString());

            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                // string() reads the whole body in one go and closes it, so the body cannot be
                // read a second time after this line.
                String json = response.body().string();
                // An error status or an empty body carries no data: the failure is shown as in onFailure.
                if (!response.isSuccessful() || json.trim().isEmpty()) {
                    showToast("获取数据失败:" + response.code());
                    return;
                }
                Type type = new TypeToken<ZiXuanData>() {
                }.getType();
                // Gson maps the JSON onto ZiXuanData; a body that does not fit that shape throws
                // here, on the worker thread.
                ZiXuanData ziXuanData = new com.google.gson.Gson().fromJson(json, type);
                for (ZiXuanData.ItemsDTO datum : ziXuanData.getItems()) {

                    // Plain substring match on the title: a title such as 物业通知 is kept, and any
                    // title without those two characters is dropped.
                    if(datum.getTitle().contains("物业")){
                        // Matches are appended to the shared field, so running getData again adds
                        // the same items a second time.
                        data.add(datum);
                    }
                }
                // Adapter updates have to happen on the main thread, so the refresh is posted
                // there instead of being done inside the callback.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setDatas(data);

                    }
                });
            }
        });
    }

    /**
     * Fetches activities from the sport server with a fixed query (pageCount 20, pageNumber 1,
     * regionid 13 and one lng/lat pair) and appends them after the entries already in ydData.
     */
    private void getYunDongData() {
        final String url = ServerConfig.sportServer()
                + "getappteamsportlist1_3_9.rest?pageCount=20&pageNumber=1&lng=117.719731&regionid=13&lat=39.011042";
        OkHttpClient okHttpClient = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        builder.get();
        builder.url(url);
        final Request request = builder.build();

        okhttp3.Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                // Handled the same way as in the news request: only a toast is shown, and ydData
                // is left unchanged.
                showToast(e.toString());

            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {
                String json = response.body().string();
                // An error status or an empty body carries no data: the failure is shown as in onFailure.
                if (!response.isSuccessful() || json.trim().isEmpty()) {
                    showToast("获取数据失败:" + response.code());
                    return;
                }
                Type type = new TypeToken<YunDongData>() {
                }.getType();
                // Parsed into the same YunDongData type that getYunDongDatas uses for the embedded
                // string, so both sources feed one list shape.
                YunDongData yunDongData = new com.google.gson.Gson().fromJson(json, type);
                // addAll keeps the embedded entries at the front: with the two embedded activities
                // already present, index 0 of the server's res array lands at index 2 of ydData.
                ydData.addAll(yunDongData.getRes());
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The adapter is handed the whole combined list, not just the newly
                        // fetched entries.
                        ydAdapter.setDatas(ydData);
                    }
                });
            }
        });
    }


    /**
     * Parses a JSON string held in the code as a YunDongData and appends its activities to ydData;
     * no network work is done, and everything runs on the caller's thread.
     */
    private void getYunDongDatas() {


        Type type = new TypeToken<YunDongData>() {
        }.getType();
        String json = " {\n" +
                "     \" msg \": \"操作成功\",\n" +
                "     \"res\" : [{\"teamleadername\":\"星光\",\"headimgid\":\"\",\"realnum\":11,\"distance\":\"0.7km\",\"excuteres\":\"0\",\"compusernum\":\"20\",\"reporttimebegin\":\" 2019-11-18 12:00:00\",\"sportclassid\":\"2\",\"title\":\"星光乒羽会馆\",\"sportname\":\"羽毛球\",\"uid\":\"C122FE17-31F3-897A-D09C-39ED0CB47F9F\",\"min\":1,\"nickname\":\"星光\",\"id\":\"33261554-5e6c-4841-b43a-13d57b830bac\",\"lat\":\"39.009977\",\"sporttimeend\":\" 2019-12-10 02:00:00\",\"connectcode\":\"13000000000\",\"usernum\":\"20\",\"createtime\":\"2019-11-19 20:23:26 757\",\"address\":\"天津市滨海新区示例路1号示例集团院内\",\"sporttimebegin\":\" 2019-12-01 12:00:00\",\"lng\":\"117.714484\",\"reportuserlist\":[{\"uid\":\"4af829f7-5cbc-499c-acf7-abc8bd70abe6\",\"createtime\":\"2019-12-10 10:22:30 430\",\"teamsportid\":\"33261554-5e6c-4841-b43a-13d57b830bac\",\"id\":\"0fbf1b08-1d9a-4475-8958-be368bb7d86a\",\"isdelete\":\"0\",\"status\":\"1\"},{\"uid\":\"2fbb5a69-123c-4cd0-87d0-ec26bbd57742\",\"headimgid\":\"d71f3457-47d3-46ba-a32d-bb4c1f6e2e1a\",\"createtime\":\"2019-12-09 17:46:22 069\",\"teamsportid\":\"33261554-5e6c-4841-b43a-13d57b830bac\",\"id\":\"199aef26-7d33-43e5-9541-e22246d081c8\",\"isdelete\":\"0\",\"headimgpath\":\"http://203.0.113.20:8007/XDfileserver/20191219180326856191043739.album\",\"status\":\"1\"},{\"uid\":\"95a5722e-2282-4e43-9aac-2511d647b78c\",\"headimgid\":\"874b9efa-fffc-4760-ae96-b7809a305460\",\"createtime\":\"2019-12-10 16:23:59 839\",\"teamsportid\":\"33261554-5e6c-4841-b43a-13d57b830bac\",\"id\":\"1c57c500-83eb-46ff-bcec-3c1f4e1dccf4\",\"isdelete\":\"0\",\"headimgpath\":\"http://203.0.113.20:8007/XDfileserver/20191210161805479378160632.jpg\",\"status\":\"1\"},{\"uid\":\"d4084925-78c7-4033-afaa-5c48153e5340\",\"headimgid\":\"f986318e-a988-4d09-8688-b8b669d34bd3\",\"createtime\":\"2019-12-13 09:22:18 364\",\"teamsportid\":\"33261554-5e6c-4841-b43a-13d57b830bac\",\"id\":\"4b0f7ca0-61bb-44ad-a354-e634e27521cb\",\"isdelete\":\"0\",\"headimgpath\":\"http://203.0.113.20:8007/XDfileserver/2019102510015061920191025100147.png\",\"status\":\"1\"},{\"uid\":\"70a6c004-920b-46c2-920d-f43a67a53f86\",\"headimgid\":\"207322f1-30b2-4b6b-acca-f3b8a0e38f23\",\"createtime\":\"2019-12-06 17:22:59 400\",\"teamsportid\":\"33261554-5e6c-4841-b43a-13d57b830bac\",\"id\":\"4fbfffdd-0aa0-49d6-b631-9a95f2dd62a3\",\"isdelete\":\"0\",\"headimgpath\":\"http://203.0.113.20:8007/XDfileserver/20191209172546207300137716.jpg\",\"status\":\"1\"},{\"uid\":\"de53d7ea-52ce-469d-9153-eaaf000515ad\",\"headimgid\":\"84a28615-5012-4ecb-a601-a4e3bd705bc1\",\"createtime\":\"2019-12-06 17:17:36 900\",\"teamsportid\":\"33261554-5e6c-4841-b43a-13d57b830bac\",\"id\":\"5f5b2897-7d51-4f5e-9289-51e212ec9a4a\",\"isdelete\":\"0\",\"headimgpath\":\"http://203.0.113.20:8007/XDfileserver/20191206135035083248942393.jpg\",\"status\":\"1\"},{\"uid\":\"6aa5c6b6-b5ac-453d-882b-de1a900ce545\",\"headimgid\":\"042524e2-2b65-48e1-a827-aa9f56df4d26\",\"createtime\":\"2019-12-06 17:18:04 410\",\"teamsportid\":\"33261554-5e6c-4841-b43a-13d57b830bac\",\"id\":\"60d36818-1204-4f88-86e6-6f7b9b3fb94d\",\"isdelete\":\"0\",\"headimgpath\":\"http://203.0.113.20:8007/XDfileserver/20191209172657797238226884.jpg\",\"status\":\"1\"},{\"uid\":\"4cfe9763-260f-4901-aca0-2b59e28f359e\",\"headimgid\":\"575a3251-f1a2-4e66-9dd6-024ee1896448\",\"createtime\":\"2019-12-10 16:41:07 568\",\"teamsportid\":\"33261554-5e6c-4841-b43a-13d57b830bac\",\"id\":\"94ea77b2-b899-414d-9593-23136d40a014\",\"isdelete\":\"0\",\"headimgpath\":\"http://203.0.113.20:8007/XDfileserver/20191210164038827340340358.jpg\",\"status\":\"1\"},{\"uid\":\"e0990977-8ed2-41de-b73f-bc86ecc108ac\",\"headimgid\":\"bfbeb213-28c4-4aad-b46c-21424c5bf78c\",\"createtime\":\"2019-12-13 10:42:32 925\",\"teamsportid\":\"33261554-5e6c-4841-b43a-13d57b830bac\",\"id\":\"b7c2ec74-6a67-4a07-8d5d-eb99ad09e348\",\"isdelete\":\"0\",\"headimgpath\":\"http://203.0.113.20:8007/XDfileserver/20200714155913477382389303.jpg\",\"status\":\"1\"},{\"uid\":\"af422e41-3442-4b57-aaf0-80775d115718\",\"headimgid\":\"70753724-1b50-471f-a3cf-dd2ad590728b\",\"createtime\":\"2019-12-12 08:40:59 695\",\"teamsportid\":\"33261554-5e6c-4841-b43a-13d57b830bac\",\"id\":\"c5d8bd9b-c69e-48e7-9d92-ff8235e74530\",\"isdelete\":\"0\",\"headimgpath\":\"http://203.0.113.20:8007/XDfileserver/20191125115444716248302833.jpg\",\"status\":\"1\"},{\"uid\":\"fd2eed69-0663-42ae-bb4e-c3316853c138\",\"createtime\":\"2019-12-06 17:16:53 077\",\"teamsportid\":\"33261554-5e6c-4841-b43a-13d57b830bac\",\"id\":\"da265245-9ff7-49eb-aa22-55fb7874494f\",\"isdelete\":\"0\",\"status\":\"1\"}],\"reportstatus\":\"已截止\",\"coast\":\"0\",\"descs\":\"会馆总建筑面积5000余平方米，地上三层、地下一层、局部两层，定位为多功能、高档次的综合运动场馆，其中包含羽毛球、乒乓球、游泳、健身、瑜伽、美体、跆拳道、动感单车等多项体育项目。\\r\\n本次活动由星光乒羽会馆发起，名额有限，感兴趣的速来报名！\",\"sporttime\":\"2019年12月01日 12:00-02:00\",\"teamleaderid\":\"0dae5b9c-3424-48ec-b4d2-0f5302002b9c\",\"reportstatuscode\":3,\"isdelete\":\"0\",\"reporttimeend\":\" 2019-12-08 12:00:00\",\"status\":\"1\"},{\"teamleadername\":\"张三\",\"realnum\":10,\"distance\":\"5.3km\",\"excuteres\":\"0\",\"compusernum\":\"10\",\"reporttimebegin\":\" 2020-05-28 9:00:00\",\"sportclassid\":\"6\",\"title\":\"明远智能瑜伽福利课堂\",\"sportname\":\"瑜伽\",\"uid\":\"bb18c565-40d6-4480-aee4-7148ec7f74c5\",\"nickname\":\"139***000\",\"id\":\"068c3769-cb96-4957-8b5b-b5691e424611\",\"lat\":\"39.028926\",\"sporttimeend\":\" 2020-06-29 20:00:00\",\"connectcode\":\"13900000000\",\"usernum\":\"20\",\"createtime\":\"2020-05-28 09:20:29 640\",\"percost\":\"30\",\"address\":\"天津市滨海新区\",\"sporttimebegin\":\" 2020-05-29 19:00:00\",\"lng\":\"117.765688\",\"reportuserlist\":[{\"uid\":\"4d872f62-4509-4898-a34c-46b589cc45d5\",\"headimgid\":\"c37defc1-3f45-4fa4-8b5f-3cc855b3aad8\",\"createtime\":\"2020-05-28 10:21:06 446\",\"teamsportid\":\"068c3769-cb96-4957-8b5b-b5691e424611\",\"id\":\"0f170e0d-18df-465c-ac2f-ce0d57050792\",\"isdelete\":\"0\",\"headimgpath\":\"http://203.0.113.20:8007/XDfileserver/2019102409255078020191024092548.png\",\"status\":\"1\"},{\"uid\":\"d0052ac0-b8cf-4ac4-8065-5f461f3ed00f\",\"createtime\":\"2020-05-28 10:19:34 572\",\"teamsportid\":\"068c3769-cb96-4957-8b5b-b5691e424611\",\"id\":\"10dbc188-224f-4733-8d83-2ded57527ed3\",\"isdelete\":\"0\",\"status\":\"1\"},{\"uid\":\"48ee97d7-5326-45f0-a024-55999fc70c4b\",\"createtime\":\"2020-05-28 10:19:37 652\",\"teamsportid\":\"068c3769-cb96-4957-8b5b-b5691e424611\",\"id\":\"1c2ca9c1-0c75-4f17-a3c4-4b81685bdff6\",\"isdelete\":\"0\",\"status\":\"1\"},{\"uid\":\"ec72c353-3ff1-46a2-983d-95061214b0e9\",\"createtime\":\"2020-05-28 10:17:06 546\",\"teamsportid\":\"068c3769-cb96-4957-8b5b-b5691e424611\",\"id\":\"3b3603ce-acfd-45bd-afa8-04377babd41d\",\"isdelete\":\"0\",\"status\":\"1\"},{\"uid\":\"bd1b86c4-efc1-40ec-8478-9a50ac74d530\",\"createtime\":\"2020-05-28 10:20:52 148\",\"teamsportid\":\"068c3769-cb96-4957-8b5b-b5691e424611\",\"id\":\"50124b54-e7e6-41fa-8b00-f6c624112525\",\"isdelete\":\"0\",\"status\":\"1\"},{\"uid\":\"e0990977-8ed2-41de-b73f-bc86ecc108ac\",\"headimgid\":\"bfbeb213-28c4-4aad-b46c-21424c5bf78c\",\"createtime\":\"2020-06-15 09:37:42 955\",\"teamsportid\":\"068c3769-cb96-4957-8b5b-b5691e424611\",\"id\":\"6c1284a4-3a87-4859-9ab5-5d8aeaa43d44\",\"isdelete\":\"0\",\"headimgpath\":\"http://203.0.113.20:8007/XDfileserver/20200714155913477382389303.jpg\",\"status\":\"1\"},{\"uid\":\"eab512d2-aeaa-4ca5-ba3b-8cd721a3eb27\",\"createtime\":\"2020-05-28 10:19:41 478\",\"teamsportid\":\"068c3769-cb96-4957-8b5b-b5691e424611\",\"id\":\"abe6513c-daa0-4206-b962-ff54aea70ed1\",\"isdelete\":\"0\",\"status\":\"1\"},{\"uid\":\"fbefc2d7-3280-4a9d-9a0e-5b70eb829dd9\",\"headimgid\":\"a9dd1f69-171b-40d8-9627-1c8723b81405\",\"createtime\":\"2020-05-28 10:13:10 530\",\"teamsportid\":\"068c3769-cb96-4957-8b5b-b5691e424611\",\"id\":\"bb592407-a4d8-40f7-b825-2f7748e0936b\",\"isdelete\":\"0\",\"headimgpath\":\"http://203.0.113.20:8007/XDfileserver/20201002134300193185742741.jpg\",\"status\":\"1\"},{\"uid\":\"cec709fe-b498-46f3-aaa5-20d34dd132ab\",\"createtime\":\"2020-05-28 10:51:30 728\",\"teamsportid\":\"068c3769-cb96-4957-8b5b-b5691e424611\",\"id\":\"d5ef091f-308b-4505-baa8-edae30d5df92\",\"isdelete\":\"0\",\"status\":\"1\"},{\"uid\":\"bb245bd4-a3a6-44e7-a7ce-fc9dc7c5c396\",\"createtime\":\"2020-05-28 10:13:30 799\",\"teamsportid\":\"068c3769-cb96-4957-8b5b-b5691e424611\",\"id\":\"fd198c89-6dbe-4bea-9ded-7d678486bce1\",\"isdelete\":\"0\",\"status\":\"1\"}],\"reportstatus\":\"已截止\",\"coast\":\"0\",\"descs\":\"瑜珈(英文:Yoga，印地语:योग)是一个汉语词汇，最早是从印度梵语\\\"yug\\\"或\\\"yuj\\\"而来，其含意为\\\"一致\\\"、\\\"结合\\\"或\\\"和谐\\\"。瑜珈源于古印度，是古印度六大哲学派别中的一系，探寻\\\"梵我合一\\\"的道理与方法。而现代人所称的瑜珈则主要是一系列的修身养心方法。\\n\\n瑜珈是一项有着5000年历史的关于身体、心理以及精神的练习，起源于印度，其目的是改善您的身体和心性。2014年12月11日，联大宣布6月21日为国际瑜珈日，2015年举办了首届6.21国际瑜珈日。\\n\\n瑜珈分为两大类:一个是古典瑜珈，一个是现代瑜珈，现在还包括了正位瑜珈。\\n\\n\",\"sporttime\":\"2020年05月29日 19:00-20:00\",\"teamleaderid\":\"cec709fe-b498-46f3-aaa5-20d34dd132ab\",\"reportstatuscode\":3,\"isdelete\":\"0\",\"reporttimeend\":\" 2020-05-28 17:00:00\",\"status\":\"1\"}],\n" +
                "     \"code\" : \"200\",\n" +
                "     \" size\" : \"1\"\n" +
                "     }";

        // The embedded reply holds two activities in its res array, so ydData grows by two here.
        YunDongData yunDongData = new com.google.gson.Gson().fromJson(json, type);
        ydData.addAll(yunDongData.getRes());

        // initView calls this on the main thread, and there runOnUiThread runs the block at once
        // instead of queueing it.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ydAdapter.setDatas(ydData);
            }
        });
    }

    /**
     * Builds a new dialog with a fresh view on every call. The previous `selectDialog` reference
     * is overwritten. "确定" writes the picked community into `tv_select` (the first one when the
     * list was not scrolled), and "取消" only dismisses.
     */
    public void initScroll(ArrayList<String> list) {
        // Reset so that a pick made in an earlier dialog is not applied when this dialog is
        // confirmed without scrolling.
        textState = null;

        // Inflated without a parent, so the dialog receives a detached view; rv_state is then
        // pointed at the list inside this new layout.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_choose_addr, null);
        rv_state = view.findViewById(R.id.rv_state);

        // The listener reads selectDialog only when clicked, and by then the field holds the
        // dialog created further down.
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_select.setText(TextUtils.isEmpty(textState) ? list.get(0) : textState);
                selectDialog.dismiss();
            }
        });

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectDialog.dismiss();
            }
        });

        // Assigned before show(), so both button handlers above find this instance in the field.
        selectDialog = new SelectDialog(getActivity(), view);

        // The picker rows come straight from the list passed in.
        SelectAdapter selectAdapter = new SelectAdapter(getActivity(), list);

        // The snap helper settles a drag or fling so that one row rests at the snap point, and
        // findSnapView later reports that row.
        final LinearSnapHelper linearSnapHelper = new LinearSnapHelper();

        // Clears the fling listener slot on `rv_state` before `linearSnapHelper` is attached to
        // it, so the attach step starts with no listener installed.
        rv_state.setOnFlingListener(null);
        linearSnapHelper.attachToRecyclerView(rv_state);

        final LinearLayoutManager layoutManager = new CenterLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_state.setLayoutManager(layoutManager);
        rv_state.setAdapter(selectAdapter);


        rv_state.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Set by onScrolled on any real movement and cleared once the idle state is handled,
            // so an idle event with no scroll in between is ignored.
            boolean mScrolled = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the switch to idle counts; the dragging and settling states pass through
                // without changes.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mScrolled) {
                    mScrolled = false;
                    View snapView = linearSnapHelper.findSnapView(rv_state.getLayoutManager());
                    // With no view to snap to, textState keeps its previous value.
                    if (snapView == null) {
                        return;
                    }
                    RecyclerView.LayoutManager layoutManager = rv_state.getLayoutManager();

                    // The manager set above is a CenterLayoutManager held in a LinearLayoutManager
                    // variable, so this check passes for it and the visible range can be read.
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        int firstChildPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        int lastChildPosition = linearLayoutManager.findLastVisibleItemPosition();

                        // Walks only the currently visible positions to find which one holds the
                        // snapped view, and keeps its entry (the adapter's first row is a spacer).
                        for (int i = firstChildPosition; i <= lastChildPosition; i++) {
                            View view = linearLayoutManager.findViewByPosition(i);
                            if (snapView.equals(view)) {
                                //居中的View
                                textState = list.get(i - 1);
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A zero delta, such as the one RecyclerView reports after a layout pass, does not
                // count as movement.
                if (dx != 0 || dy != 0) {
                    mScrolled = true;
                }
            }
        });





        // Shown last, once the list, its adapter and its listeners are all in place.
        selectDialog.show();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout parameters come from defaults instead
        // of the container passed in.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home, null);
        // imageView9 and tv_select share one case in onClick, and both open the community picker.
        view.findViewById(R.id.imageView9).setOnClickListener(this);
        tv_select = view.findViewById(R.id.tv_select);
        tv_select.setOnClickListener(this);
        view.findViewById(R.id.ll_baoxiu).setOnClickListener(this);
        view.findViewById(R.id.ll_jiaofie).setOnClickListener(this);
        view.findViewById(R.id.ll_kuaidi).setOnClickListener(this);
        view.findViewById(R.id.ll_jilu).setOnClickListener(this);
        view.findViewById(R.id.ll_fankui).setOnClickListener(this);
        view.findViewById(R.id.ll_wangwu).setOnClickListener(this);
        view.findViewById(R.id.ll_toupiao).setOnClickListener(this);
        view.findViewById(R.id.ll_tongxunlu).setOnClickListener(this);
        view.findViewById(R.id.iv_xiaoxi).setOnClickListener(this);
        banner = view.findViewById(R.id.banner);
        iv_pic = view.findViewById(R.id.iv_pic);
        rv_yundong = view.findViewById(R.id.rv_yundong);

        rv_content = view.findViewById(R.id.rv_content);
        tv_marquee = view.findViewById(R.id.tv_marquee);
        ArrayList<String> images = new ArrayList<>();
        ArrayList<String> titleData = new ArrayList<>();

        images.add("https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=23516965,3715338032&fm=26&gp=0.jpg");
        images.add("https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=2579605337,3634389252&fm=26&gp=0.jpg");
        // The two image URLs pair by index with the two titles below, so each slide gets one
        // caption.
        banner.setImages(images);
        titleData.add("打造新模式，引领新时代");
        titleData.add("贴心服务，质量为本");
        banner.setBannerTitles(titleData);
        // Images are drawn through the Glide-based loader defined at the end of this class.
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerStyle(5);
        banner.isAutoPlay(true);
        // While auto play is on, slides advance every 6000 ms, which is every six seconds.
        banner.setDelayTime(6000);
        banner.setIndicatorGravity(6);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Position 0 switches the main activity to fragment 3, position 2 to fragment 1,
                // and position 3 opens the housing list; any other position, such as 1, does
                // nothing.
                if (position == 0) {
                    MainActivity.mainActivity.switchFragment(3);
                } else if (position == 2) {
                    MainActivity.mainActivity.switchFragment(1);
                } else if (position == 3) {
                    startActivity(new Intent(getActivity(), FangWuActivity.class).putExtra("title", "小区房屋"));
                }
            }
        });
        // Called after every setter, so the carousel starts with its images, titles, loader and
        // click handler already set.
        banner.start();

        // Each marquee line begins with the app name read from resources.
        textData.add(getString(R.string.app_name) + " 服务第一，为本小区的住户提供方便");
        textData.add(getString(R.string.app_name) + " 质量为本，为本小区的住户提供方便");
        textData.add(getString(R.string.app_name) + " 客户至上，为本小区的住户提供方便");

        tv_marquee.setList(textData);
        tv_marquee.startScroll();

        rv_yundong.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Every item click shows the same confirmation dialog. "了解" shows a toast and opens the
        // tapped activity's detail.
        ydAdapter = new YunDongAdapter(getActivity(), new YunDongAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View v) {
                // A new dialog is built for each tap, and the cancel button is given no listener
                // of its own.
                MyCancelDialog myDialog = new MyCancelDialog(getActivity());

                myDialog.builder()
                        .setIcon(getActivity().getDrawable(R.mipmap.ic_app_ed))
                        .setMsg("是否了解该活动？")
                        .setPositiveButton(getString(R.string.cancel), R.color.white, null)
                        .setNegativeButton("了解", R.color.black, new View.OnClickListener() {
                            public void onClick(View v) {
                                showToast("请保持通话畅通，工作人员将与你联系");
                                // The id and title are read from ydData at the tapped position
                                // when 了解 is pressed, so both extras come from the same entry.
                                startActivity(new Intent(getActivity(), YunDongActivity.class)
                                        .putExtra("id", ydData.get(position).getId())
                                        .putExtra("title", ydData.get(position).getTitle()));
                            }
                        })
                        .show();
            }
        });
        rv_yundong.setAdapter(ydAdapter);
        rv_content.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A news tap opens the HTML content screen with the entry's date, catalogue name, title
        // and summary.
        adapter = new ZiXunAdapter(getActivity(), new ZiXunAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View v) {
                // The date extra is the first 10 characters of the publish time, so a value shaped
                // like YYYY-MM-DD hh:mm:ss becomes YYYY-MM-DD; a publish time shorter than 10
                // characters throws StringIndexOutOfBoundsException.
                startActivity(new Intent(getActivity(), HtmlContentActivity.class)
                        .putExtra("date", data.get(position).
                                getPublishTime().substring(0, 10))
                        .putExtra("biaoqian", data.get(position).
                                getCatalogueName())
                        .putExtra("title", data.get(position).
                                getTitle())
                        .putExtra("content", data.get(position).
                                getSummary())
                );
            }
        });
        rv_content.setAdapter(adapter);

        // The activity list starts with the JSON embedded in `getYunDongDatas`; `getYunDongData`
        // then appends the server's activities, and `getData` fills the property news.
        getYunDongDatas();
        getYunDongData();
        // The two requests are independent and may finish in either order, and each one touches
        // only its own list and adapter.
        getData();
        // The view is returned before either request finishes; the lists fill in later, when the
        // callbacks post their updates.
        return view;
    }

    @Override
    public void reShow() {

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.imageView9:
            case R.id.tv_select:
                // The picker receives a single community, so confirming always writes that one
                // name.
                ArrayList<String> list = new ArrayList<>();
                list.add("翰林苑");

                initScroll(list);
                break;
            case R.id.iv_xiaoxi:
                intent = new Intent(getActivity(), XiaoXiActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_baoxiu:
            case R.id.ll_jiaofie:
                // When the stored index is anything other than ok, the user is offered a way to
                // add a home; when it is ok, only a review-in-progress toast is shown.
                if (!PreferencesUtil.getIndex(getActivity()).equals("ok")) {
                    MyCancelDialog myDialog = new MyCancelDialog(getActivity());

                    myDialog.builder().setIcon(getActivity().getDrawable(R.mipmap.ic_app_ed))
                            .setMsg("您还不是业主，请添加认证房屋")
                            .setPositiveButton(getString(R.string.cancel), R.color.white, null)
                            .setNegativeButton("去添加", R.color.black, new View.OnClickListener() {
                                public void onClick(View v) {
                                    startActivity(new Intent(getActivity(), TianJiaActivity.class));
                                }
                            })
                            .show();
                } else {
                    showToast("正在审核，请等待");
                }
                // return and break both end onClick here, since nothing follows the switch.
                return;
            case R.id.ll_fankui:
                intent = new Intent(getActivity(), FanKuiActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_jilu:
                intent = new Intent(getActivity(), NoInfoActivity.class)
                        .putExtra("index", "5");
                startActivity(intent);
                break;
            case R.id.ll_kuaidi:
                intent = new Intent(getActivity(), KuaiDiActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_wangwu:
                // Same screen and title extra as banner position 3.
                intent = new Intent(getActivity(), FangWuActivity.class)
                        .putExtra("title", "小区房屋");
                startActivity(intent);

                break;
            case R.id.ll_tongxunlu:
                intent = new Intent(getActivity(), TongXunLuActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_toupiao:
                intent = new Intent(getActivity(), QitaActivity.class)
                        .putExtra("title", "投票");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Links the banner library to Glide: the banner passes each entry given to setImages as path,
     * which here is a URL string.
     */
    private class GlideImageLoader extends com.youth.banner.loader.ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Glide is bound to the given context, so each load follows that context's lifecycle.
            Glide.with(context).load(path).into(imageView);
        }
    }

}
