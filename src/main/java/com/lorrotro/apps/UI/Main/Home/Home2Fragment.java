/*
 * Runs the home screen: it inflates the layout, sends taps on eleven tiles to this fragment's
 * onClick, starts an image carousel and fills a list of activity entries. The carousel gets three
 * fixed image URLs, and each one is loaded into its slide by the nested Glide-based loader. The
 * list entries come from a JSON string embedded in getYunDongDatas. Gson parses that string, the
 * entries are appended to ydData, and ydData is handed to YunDongAdapter. ydData is shared state:
 * the list's item-click handler looks entries up in it by position. For that reason initAdapter
 * must run before getYunDongDatas fills the adapter.
 */
package com.lorrotro.apps.UI.Main.Home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrotro.apps.Adapter.YunDongAdapter;
import com.lorrotro.apps.NetWork.respond.YunDongData;
import com.lorrotro.apps.R;
import com.lorrotro.apps.UI.Basic.BasicFragment;
import com.lorrotro.apps.UI.Main.Publication.NoInfoActivity;
import com.lorrotro.apps.UI.View.MyCancelDialog;
import com.lorrotro.apps.UI.View.MyDialog;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Home2Fragment extends BasicFragment {
    private Banner banner;
    private YunDongAdapter ydAdapter;
    private RecyclerView rv_yundong;
    /**
     * Holds every entry parsed from the embedded JSON, in parse order. The item-click handler in
     * initAdapter indexes into this list with the position the adapter reports, so the adapter's
     * order must match this list's order. The field is created once per fragment instance, and
     * getYunDongDatas appends with addAll. Each run of initView on the same instance therefore
     * adds the parsed entries again after any already present.
     */
    private ArrayList<YunDongData.ResBean> ydData = new ArrayList<>();

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home2, null);
        // Every id registered here with this fragment as listener, through tv_duo4 below, has a
        // matching case in onClick. A new tile needs both a registration here and a case there, or
        // its taps do nothing.
        view.findViewById(R.id.ll_shenfen).setOnClickListener(this);
        view.findViewById(R.id.ll_daka).setOnClickListener(this);
        view.findViewById(R.id.ll_jilu).setOnClickListener(this);
        view.findViewById(R.id.ll_fankui).setOnClickListener(this);
        view.findViewById(R.id.ll_wangwu).setOnClickListener(this);
        view.findViewById(R.id.ll_xiuli).setOnClickListener(this);
        view.findViewById(R.id.ll_jiaofei).setOnClickListener(this);
        view.findViewById(R.id.tv_duo1).setOnClickListener(this);
        view.findViewById(R.id.tv_duo2).setOnClickListener(this);
        view.findViewById(R.id.tv_duo3).setOnClickListener(this);
        view.findViewById(R.id.tv_duo4).setOnClickListener(this);
        banner = view.findViewById(R.id.banner);
        rv_yundong = view.findViewById(R.id.rv_content);

        // These three URL strings are what the banner later passes, one at a time, as the path
        // argument of GlideImageLoader.displayImage.
        List<String> list = new ArrayList<>();
        list.add("https://images.669pic.com/element_psd/88/68/85/82/950ad532da294cfdbd121a980f1c2594.jpg");
        list.add("https://img-u-3.51miz.com/Templet/00/16/52/82/165282_ff342da9439b96238f9c04f756321115.jpg");
        list.add("https://photo.16pic.com/00/88/19/16pic_8819709_b.jpg");

        //设置图片集合
        banner.setImages(list);
        //设置轮播样式
        banner.setBannerStyle(2);
        banner.isAutoPlay(true);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置轮播时间
        banner.setDelayTime(6000);
        //设置指示器位置
        banner.setIndicatorGravity(6);
        //轮播图点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });

        // start comes after every setter above, including the image loader that actually fetches
        // each slide. A setting applied after this call may not take effect on slides already
        // shown.
        banner.start();
        // The order of these two calls matters. getYunDongDatas calls ydAdapter.setDatas. initView
        // runs on the main thread, so runOnUiThread executes that call immediately rather than
        // later. If the order were swapped, ydAdapter would still be null and the call would throw
        // NullPointerException.
        initAdapter();
        getYunDongDatas();
        return view;
    }

    /**
     * Fills the list without any network call. It parses a fixed JSON string into a YunDongData,
     * takes the entries from its res array, appends them to ydData and passes ydData to the
     * adapter. Only the value returned by getRes is used here; the other top-level keys in the
     * string are parsed but not read by this fragment.
     */
    private void getYunDongDatas() {
        // The res array in this string holds two entries. Each carries, among other fields, the id
        // and title that the item-click handler forwards to YunDongActivity. Escaped quotes and
        // \r\n sequences inside descs are Java escapes that become JSON escapes, so the parsed
        // text contains real quotes and line breaks.
        String json = " {\n" +
                "     \" msg \": \"操作成功\",\n" +
                "     \"res\" : " +
                "[{\"teamleadername\":\"林远\",\"headimgid\":\"\",\"realnum\":11,\"distance\":\"0.7km\",\"excuteres\":\"0\",\"compusernum\":\"20\",\"reporttimebegin\":\" 2019-11-18 12:00:00\",\"sportclassid\":\"2\",\"title\":\"林远乒羽会馆\",\"sportname\":\"羽毛球\",\"uid\":\"C122FE17-31F3-897A-D09C-39ED0CB47F9F\",\"min\":1,\"nickname\":\"林远\",\"id\":\"33261554-5e6c-4841-b43a-13d57b830bac\",\"lat\":\"39.009977\",\"sporttimeend\":\" 2019-12-10 02:00:00\",\"connectcode\":\"13000000000\",\"usernum\":\"20\",\"createtime\":\"2019-11-19 20:23:26 757\",\"address\":\"示例市示例区示例路100号示例集团院内\",\"sporttimebegin\":\" 2019-12-01 12:00:00\",\"lng\":\"117.714484\",\"reportuserlist\":[{\"uid\":\"4af829f7-5cbc-499c-acf7-abc8bd70abe6\",\"createtime\":\"2019-12-10 10:22:30 430\",\"teamsportid\":\"33261554-5e6c-4841-b43a-13d57b830bac\",\"id\":\"0fbf1b08-1d9a-4475-8958-be368bb7d86a\",\"isdelete\":\"0\",\"status\":\"1\"},{\"uid\":\"2fbb5a69-123c-4cd0-87d0-ec26bbd57742\",\"headimgid\":\"d71f3457-47d3-46ba-a32d-bb4c1f6e2e1a\",\"createtime\":\"2019-12-09 17:46:22 069\",\"teamsportid\":\"33261554-5e6c-4841-b43a-13d57b830bac\",\"id\":\"199aef26-7d33-43e5-9541-e22246d081c8\",\"isdelete\":\"0\",\"headimgpath\":\"http://203.0.113.10:8007/XDfileserver/20191219180326856191043739.album\",\"status\":\"1\"},{\"uid\":\"95a5722e-2282-4e43-9aac-2511d647b78c\",\"headimgid\":\"874b9efa-fffc-4760-ae96-b7809a305460\",\"createtime\":\"2019-12-10 16:23:59 839\",\"teamsportid\":\"33261554-5e6c-4841-b43a-13d57b830bac\",\"id\":\"1c57c500-83eb-46ff-bcec-3c1f4e1dccf4\",\"isdelete\":\"0\",\"headimgpath\":\"http://203.0.113.10:8007/XDfileserver/20191210161805479378160632.jpg\",\"status\":\"1\"},{\"uid\":\"d4084925-78c7-4033-afaa-5c48153e5340\",\"headimgid\":\"f986318e-a988-4d09-8688-b8b669d34bd3\",\"createtime\":\"2019-12-13 09:22:18 364\",\"teamsportid\":\"33261554-5e6c-4841-b43a-13d57b830bac\",\"id\":\"4b0f7ca0-61bb-44ad-a354-e634e27521cb\",\"isdelete\":\"0\",\"headimgpath\":\"http://203.0.113.10:8007/XDfileserver/2019102510015061920191025100147.png\",\"status\":\"1\"},{\"uid\":\"70a6c004-920b-46c2-920d-f43a67a53f86\",\"headimgid\":\"207322f1-30b2-4b6b-acca-f3b8a0e38f23\",\"createtime\":\"2019-12-06 17:22:59 400\",\"teamsportid\":\"33261554-5e6c-4841-b43a-13d57b830bac\",\"id\":\"4fbfffdd-0aa0-49d6-b631-9a95f2dd62a3\",\"isdelete\":\"0\",\"headimgpath\":\"http://203.0.113.10:8007/XDfileserver/20191209172546207300137716.jpg\",\"status\":\"1\"},{\"uid\":\"de53d7ea-52ce-469d-9153-eaaf000515ad\",\"headimgid\":\"84a28615-5012-4ecb-a601-a4e3bd705bc1\",\"createtime\":\"2019-12-06 17:17:36 900\",\"teamsportid\":\"33261554-5e6c-4841-b43a-13d57b830bac\",\"id\":\"5f5b2897-7d51-4f5e-9289-51e212ec9a4a\",\"isdelete\":\"0\",\"headimgpath\":\"http://203.0.113.10:8007/XDfileserver/20191206135035083248942393.jpg\",\"status\":\"1\"},{\"uid\":\"6aa5c6b6-b5ac-453d-882b-de1a900ce545\",\"headimgid\":\"042524e2-2b65-48e1-a827-aa9f56df4d26\",\"createtime\":\"2019-12-06 17:18:04 410\",\"teamsportid\":\"33261554-5e6c-4841-b43a-13d57b830bac\",\"id\":\"60d36818-1204-4f88-86e6-6f7b9b3fb94d\",\"isdelete\":\"0\",\"headimgpath\":\"http://203.0.113.10:8007/XDfileserver/20191209172657797238226884.jpg\",\"status\":\"1\"},{\"uid\":\"4cfe9763-260f-4901-aca0-2b59e28f359e\",\"headimgid\":\"575a3251-f1a2-4e66-9dd6-024ee1896448\",\"createtime\":\"2019-12-10 16:41:07 568\",\"teamsportid\":\"33261554-5e6c-4841-b43a-13d57b830bac\",\"id\":\"94ea77b2-b899-414d-9593-23136d40a014\",\"isdelete\":\"0\",\"headimgpath\":\"http://203.0.113.10:8007/XDfileserver/20191210164038827340340358.jpg\",\"status\":\"1\"},{\"uid\":\"e0990977-8ed2-41de-b73f-bc86ecc108ac\",\"headimgid\":\"bfbeb213-28c4-4aad-b46c-21424c5bf78c\",\"createtime\":\"2019-12-13 10:42:32 925\",\"teamsportid\":\"33261554-5e6c-4841-b43a-13d57b830bac\",\"id\":\"b7c2ec74-6a67-4a07-8d5d-eb99ad09e348\",\"isdelete\":\"0\",\"headimgpath\":\"http://203.0.113.10:8007/XDfileserver/20200714155913477382389303.jpg\",\"status\":\"1\"},{\"uid\":\"af422e41-3442-4b57-aaf0-80775d115718\",\"headimgid\":\"70753724-1b50-471f-a3cf-dd2ad590728b\",\"createtime\":\"2019-12-12 08:40:59 695\",\"teamsportid\":\"33261554-5e6c-4841-b43a-13d57b830bac\",\"id\":\"c5d8bd9b-c69e-48e7-9d92-ff8235e74530\",\"isdelete\":\"0\",\"headimgpath\":\"http://203.0.113.10:8007/XDfileserver/20191125115444716248302833.jpg\",\"status\":\"1\"},{\"uid\":\"fd2eed69-0663-42ae-bb4e-c3316853c138\",\"createtime\":\"2019-12-06 17:16:53 077\",\"teamsportid\":\"33261554-5e6c-4841-b43a-13d57b830bac\",\"id\":\"da265245-9ff7-49eb-aa22-55fb7874494f\",\"isdelete\":\"0\",\"status\":\"1\"}],\"reportstatus\":\"已截止\",\"coast\":\"0\",\"descs\":\"会馆总建筑面积5000余平方米，地上三层、地下一层、局部两层，定位为多功能、高档次的综合运动场馆，其中包含羽毛球、乒乓球、游泳、健身、瑜伽、美体、跆拳道、动感单车等多项体育项目。\\r\\n本次活动由林远乒羽会馆发起，名额有限，感兴趣的速来报名！\",\"sporttime\":\"2019年12月01日 12:00-02:00\",\"teamleaderid\":\"0dae5b9c-3424-48ec-b4d2-0f5302002b9c\",\"reportstatuscode\":3,\"isdelete\":\"0\",\"reporttimeend\":\" 2019-12-08 12:00:00\",\"status\":\"1\"}," +
                "{\"teamleadername\":\"陈明\",\"realnum\":10,\"distance\":\"5.3km\",\"excuteres\":\"0\",\"compusernum\":\"10\",\"reporttimebegin\":\" 2020-05-28 9:00:00\",\"sportclassid\":\"6\",\"title\":\"示例科技瑜伽福利课堂\",\"sportname\":\"瑜伽\",\"uid\":\"bb18c565-40d6-4480-aee4-7148ec7f74c5\",\"nickname\":\"138***000\",\"id\":\"068c3769-cb96-4957-8b5b-b5691e424611\",\"lat\":\"39.028926\",\"sporttimeend\":\" 2020-06-29 20:00:00\",\"connectcode\":\"13800000000\",\"usernum\":\"20\",\"createtime\":\"2020-05-28 09:20:29 640\",\"percost\":\"30\",\"address\":\"示例市示例区\",\"sporttimebegin\":\" 2020-05-29 19:00:00\",\"lng\":\"117.765688\",\"reportuserlist\":[{\"uid\":\"4d872f62-4509-4898-a34c-46b589cc45d5\",\"headimgid\":\"c37defc1-3f45-4fa4-8b5f-3cc855b3aad8\",\"createtime\":\"2020-05-28 10:21:06 446\",\"teamsportid\":\"068c3769-cb96-4957-8b5b-b5691e424611\",\"id\":\"0f170e0d-18df-465c-ac2f-ce0d57050792\",\"isdelete\":\"0\",\"headimgpath\":\"http://203.0.113.10:8007/XDfileserver/2019102409255078020191024092548.png\",\"status\":\"1\"},{\"uid\":\"d0052ac0-b8cf-4ac4-8065-5f461f3ed00f\",\"createtime\":\"2020-05-28 10:19:34 572\",\"teamsportid\":\"068c3769-cb96-4957-8b5b-b5691e424611\",\"id\":\"10dbc188-224f-4733-8d83-2ded57527ed3\",\"isdelete\":\"0\",\"status\":\"1\"},{\"uid\":\"48ee97d7-5326-45f0-a024-55999fc70c4b\",\"createtime\":\"2020-05-28 10:19:37 652\",\"teamsportid\":\"068c3769-cb96-4957-8b5b-b5691e424611\",\"id\":\"1c2ca9c1-0c75-4f17-a3c4-4b81685bdff6\",\"isdelete\":\"0\",\"status\":\"1\"},{\"uid\":\"ec72c353-3ff1-46a2-983d-95061214b0e9\",\"createtime\":\"2020-05-28 10:17:06 546\",\"teamsportid\":\"068c3769-cb96-4957-8b5b-b5691e424611\",\"id\":\"3b3603ce-acfd-45bd-afa8-04377babd41d\",\"isdelete\":\"0\",\"status\":\"1\"},{\"uid\":\"bd1b86c4-efc1-40ec-8478-9a50ac74d530\",\"createtime\":\"2020-05-28 10:20:52 148\",\"teamsportid\":\"068c3769-cb96-4957-8b5b-b5691e424611\",\"id\":\"50124b54-e7e6-41fa-8b00-f6c624112525\",\"isdelete\":\"0\",\"status\":\"1\"},{\"uid\":\"e0990977-8ed2-41de-b73f-bc86ecc108ac\",\"headimgid\":\"bfbeb213-28c4-4aad-b46c-21424c5bf78c\",\"createtime\":\"2020-06-15 09:37:42 955\",\"teamsportid\":\"068c3769-cb96-4957-8b5b-b5691e424611\",\"id\":\"6c1284a4-3a87-4859-9ab5-5d8aeaa43d44\",\"isdelete\":\"0\",\"headimgpath\":\"http://203.0.113.10:8007/XDfileserver/20200714155913477382389303.jpg\",\"status\":\"1\"},{\"uid\":\"eab512d2-aeaa-4ca5-ba3b-8cd721a3eb27\",\"createtime\":\"2020-05-28 10:19:41 478\",\"teamsportid\":\"068c3769-cb96-4957-8b5b-b5691e424611\",\"id\":\"abe6513c-daa0-4206-b962-ff54aea70ed1\",\"isdelete\":\"0\",\"status\":\"1\"},{\"uid\":\"fbefc2d7-3280-4a9d-9a0e-5b70eb829dd9\",\"headimgid\":\"a9dd1f69-171b-40d8-9627-1c8723b81405\",\"createtime\":\"2020-05-28 10:13:10 530\",\"teamsportid\":\"068c3769-cb96-4957-8b5b-b5691e424611\",\"id\":\"bb592407-a4d8-40f7-b825-2f7748e0936b\",\"isdelete\":\"0\",\"headimgpath\":\"http://203.0.113.10:8007/XDfileserver/20201002134300193185742741.jpg\",\"status\":\"1\"},{\"uid\":\"cec709fe-b498-46f3-aaa5-20d34dd132ab\",\"createtime\":\"2020-05-28 10:51:30 728\",\"teamsportid\":\"068c3769-cb96-4957-8b5b-b5691e424611\",\"id\":\"d5ef091f-308b-4505-baa8-edae30d5df92\",\"isdelete\":\"0\",\"status\":\"1\"},{\"uid\":\"bb245bd4-a3a6-44e7-a7ce-fc9dc7c5c396\",\"createtime\":\"2020-05-28 10:13:30 799\",\"teamsportid\":\"068c3769-cb96-4957-8b5b-b5691e424611\",\"id\":\"fd198c89-6dbe-4bea-9ded-7d678486bce1\",\"isdelete\":\"0\",\"status\":\"1\"}],\"reportstatus\":\"已截止\",\"coast\":\"0\",\"descs\":\"瑜珈(英文:Yoga，印地语:योग)是一个汉语词汇，最早是从印度梵语\\\"yug\\\"或\\\"yuj\\\"而来，其含义为\\\"一致\\\"、\\\"结合\\\"或\\\"和谐\\\"。瑜珈源于古印度，是古印度六大哲学派别中的一系，探寻\\\"梵我合一\\\"的道理与方法。而现代人所称的瑜珈则主要是一系列的修身养心方法。\\n\\n瑜珈是一项有着5000年历史的关于身体、心理以及精神的练习，起源于印度，其目的是改善您的身体和心性。2014年12月11日，联大宣布6月21日为国际瑜珈日，2015年举办了首届6.21国际瑜珈日。\\n\\n瑜珈分为两大类:一个是古典瑜珈，一个是现代瑜珈，现在还包括了正位瑜珈。\\n\\n\",\"sporttime\":\"2020年05月29日 19:00-20:00\",\"teamleaderid\":\"cec709fe-b498-46f3-aaa5-20d34dd132ab\",\"reportstatuscode\":3,\"isdelete\":\"0\",\"reporttimeend\":\" 2020-05-28 17:00:00\",\"status\":\"1\"}]," +
                "\n     \"code\" : \"200\",\n" +
                "     \" size\" : \"1\"\n" +
                "     }";
        // The anonymous TypeToken subclass captures the target type at runtime. YunDongData is not
        // generic, so this gives the same result as passing YunDongData.class to fromJson.
        Type type = new TypeToken<YunDongData>() {
        }.getType();
        YunDongData newDatas = new com.google.gson.Gson().fromJson(json, type);
        // ArrayList.addAll throws NullPointerException when given null. The embedded JSON must
        // therefore keep a res array that maps to whatever getRes returns.
        ydData.addAll(newDatas.getRes());
        // Called from initView, which runs on the main thread, so the runnable runs at once.
        // Posting still keeps the adapter update on the UI thread if this method is ever called
        // from a background thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ydAdapter.setDatas(ydData);
            }
        });
    }

    private void initAdapter() {
        // LinearLayoutManager with only a context lays the items out in a single vertical column.
        rv_yundong.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Every item opens the same dialog. Choosing "了解" shows a toast and opens the detail of
        // the activity at the tapped index.
        ydAdapter = new YunDongAdapter(getActivity(), new YunDongAdapter.OnItemClickListener() {
            @Override
            public void onClick(int index, View view) {
                // The button set through setPositiveButton carries the cancel label and a null
                // listener. The button set through setNegativeButton performs the action. ll_xiuli
                // in onClick uses the opposite arrangement, so check which setter holds the
                // listener before changing either dialog.
                MyCancelDialog mdg = new MyCancelDialog(getActivity());
                mdg.builder().setIcon(getActivity().getDrawable(R.mipmap.ic_app_ed))
                        .setMsg("是否了解该活动？")
                        .setPositiveButton(getString(R.string.cancel), R.color.white, null)
                        .setNegativeButton("了解", R.color.black, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showToast("请保持通话畅通，工作人员将与你联系");
                                // index is the position the adapter passed to onClick. ydData.get
                                // throws IndexOutOfBoundsException if that position is outside
                                // ydData, which is why the adapter and ydData must hold the same
                                // entries in the same order. Both extras are Strings under the
                                // keys id and title.
                                startActivity(new Intent(getActivity(), YunDongActivity.class)
                                        .putExtra("id", ydData.get(index).getId())
                                        .putExtra("title", ydData.get(index).getTitle()));
                            }
                        }).show();
            }
        });
        rv_yundong.setAdapter(ydAdapter);
    }

    /**
     * Shows the loading indicator, then waits on a new background thread for 3000 ms, which is
     * three seconds, before dismissing it. After the wait, a fixed toast is posted to the UI
     * thread. If the sleep is interrupted, the stack trace is printed and dismissLoading is
     * skipped, but the toast is still posted.
     */
    private void showSleepLoading() {
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(3000);
                    dismissLoading();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("距离太远，请重试");
                    }
                });
            }
        }).start();
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in. The user must press call, so no
     * call permission is involved. The URI is built as "tel:" plus tel with no escaping or
     * validation, so tel should contain only dialable characters.
     */
    private void CallPhone(String tel) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        // FLAG_ACTIVITY_NEW_TASK starts the dialer in a separate task rather than stacking it on
        // this app's task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("tel:" + tel));
        startActivity(intent);
    }

    /**
     * Hands each banner image path to Glide for loading into the given ImageView. The path is the
     * URL string from the list passed to banner.setImages.
     */
    private class GlideImageLoader extends com.youth.banner.loader.ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Glide.with(context) ties the image request to that context's lifecycle, so requests
            // for a destroyed context are not delivered. path is passed through unchanged as the
            // load model, which here is one of the URL strings.
            Glide.with(context).load(path).into(imageView);
        }

    }

    @Override
    public void reShow() {

    }

    /**
     * A single listener for all eleven tiles registered in initView, dispatched by view id. An id
     * with no case falls through the switch and nothing happens. Several cases open NoInfoActivity
     * with only a different index extra.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        MyDialog dialog;
        switch (view.getId()) {
            case R.id.ll_shenfen:
                // Shows a one-button dialog with a fixed message. The button is given no listener.
                dialog = new MyDialog(getActivity());
                dialog.builder()
                        .setIcon(getActivity().getDrawable(R.mipmap.ic_app_ed))
                        .setMsg("欢迎您编号为：001的业主回家")
                        .setPositiveButton(getString(R.string.confirm), R.color.white, null).show();
                break;
            case R.id.ll_daka:
                dialog = new MyDialog(getActivity());
                // The time is formatted in 24-hour form with the device's default time zone. For
                // example, a tap at 2:05:09 in the afternoon gives "14:05:09", which is appended
                // to the message. Nothing is stored; the dialog only displays the time.
                final long currentTimeMillis = System.currentTimeMillis();
                final String hms_time = new SimpleDateFormat("HH:mm:ss").
                        format(new Date(currentTimeMillis));
                dialog.builder().setTitle(getString(R.string.hint))
                        .setMsg("打卡成功,当前的时间为"+hms_time, R.color.black)
                        .setPositiveButton(getString(R.string.confirm), R.color.white, null).show();
                break;
            case R.id.ll_jilu:
                // The index extra is stored as a String, not an int, so the receiving side must
                // read it with getStringExtra. The tiles here and in tv_duo2 to tv_duo4 send "5",
                // "8", "6" and "7".
                intent = new Intent(getActivity(), NoInfoActivity.class).putExtra("index", "5");
                startActivity(intent);
                break;
            case R.id.ll_fankui:
                intent = new Intent(getActivity(), FanKuiActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_wangwu:
                // The only extra sent is the screen title string under the key title.
                intent = new Intent(getActivity(), FangWuActivity.class).putExtra("title", "小区房屋");
                startActivity(intent);
                break;
            case R.id.tv_duo1:
                intent = new Intent(getActivity(), NewsActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_duo2:
                intent = new Intent(getActivity(), NoInfoActivity.class).putExtra("index", "8");
                startActivity(intent);
                break;
            case R.id.tv_duo3:
                intent = new Intent(getActivity(), NoInfoActivity.class).putExtra("index", "6");
                startActivity(intent);
                break;
            case R.id.tv_duo4:
                intent = new Intent(getActivity(), NoInfoActivity.class).putExtra("index", "7");
                startActivity(intent);
                break;
            case R.id.ll_xiuli:
                MyCancelDialog mdg = new MyCancelDialog(getActivity());
                // Here setPositiveButton holds the confirm label and the listener that opens the
                // dialer through CallPhone. setNegativeButton holds cancel with no listener.
                mdg.builder().setTitle(getString(R.string.hint))
                        .setMsg("是否拨打小区物业电话", R.color.black)
                        .setNegativeButton(getString(R.string.cancel), R.color.black, null)
                        .setPositiveButton(getString(R.string.confirm), R.color.white, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CallPhone("150000000");
                            }
                        }).show();
                break;
            case R.id.ll_jiaofei:
                // This tile only shows a toast; it neither navigates nor opens a dialog.
                showToast("此功能权限未开放");
                break;
        }

    }
}
