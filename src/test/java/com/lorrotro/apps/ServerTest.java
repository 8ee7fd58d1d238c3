/*
 * Runs the app under Robolectric against a MockWebServer that answers by request path: a
 * sport-activity list, one activity's detail and an article list, with 404 for every other path.
 * Each test points both server addresses at the mock through Screens.open, then waits on the
 * worker threads with Screens.waitUntil. It reads list rows through Screens.describe and follows
 * taps into the screens they start. The server is started before each test and shut down after it,
 * so no test sees another's server or port.
 */
package com.lorrotro.apps;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrotro.apps.UI.Main.MainActivity;
import com.lorrotro.apps.UI.Splash.HtmlContentActivity;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServerTest {

    /**
     * One activity record serves both as the only element of the list reply and as the detail
     * reply, so the row and the detail screen must agree on its fields; realnum is a JSON number
     * and usernum a string, and both screens show them joined as "9/16".
     */
    private static final String ACTIVITY = "{\"id\":\"a1\",\"title\":\"业主羽毛球赛\",\"sportname\":\"羽毛球\",\"realnum\":9,\"usernum\":\"16\","
            + "\"createtime\":\"2026-11-20 09:30:00 000\",\"sporttime\":\"12月20日 14:00\",\"address\":\"活动中心\","
            + "\"teamleadername\":\"李华\",\"descs\":\"欢迎报名\",\"phone\":\"13700000001\"}";
    /**
     * Two articles with different catalogueName values; the property-news test waits for exactly
     * one row, so only the first is expected to reach that list.
     */
    private static final String ARTICLES = "{\"items\":["
            + "{\"title\":\"物业通知：供暖检修\",\"imgUrls\":[\"http://127.0.0.1/1.jpg\"],\"publishTime\":\"2026-12-01 10:00:00\","
            + "\"catalogueName\":\"物业公告\",\"summary\":\"<p>周六检修</p>\"},"
            + "{\"title\":\"社区新闻\",\"imgUrls\":[\"http://127.0.0.1/2.jpg\"],\"publishTime\":\"2026-11-25 16:30:00\","
            + "\"catalogueName\":\"新闻\",\"summary\":\"<p>运动会</p>\"}]}";

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own server.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void serve() throws Exception {
        // Matching includes the query string: the list only needs to start with its page
        // parameters, while the detail and /zixun paths must match exactly.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                if (path.startsWith("/getappteamsportlist1_3_9.rest?pageCount=20&pageNumber=1")) {
                    return new MockResponse().setBody("{\"res\":[" + ACTIVITY + "]}");
                }
                if (path.equals("/getappteamsportuserreportinfo.rest?id=a1")) {
                    return new MockResponse().setBody("{\"res\":" + ACTIVITY + "}");
                }
                // Every other path gets 404, including all paths under /gone/, which the
                // error-reply test relies on.
                return path.equals("/zixun") ? new MockResponse().setBody(ARTICLES) : new MockResponse().setResponseCode(404);
            }
        });
        // Started before any test calls server.url, which needs the bound port.
        server.start();
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void homeSportListShowsTheSampleAndTheServersActivitiesAndOpensTheirDetail() throws Exception {
        MainActivity main = Screens.open(server.url("/").toString());
        View home = main.findViewById(R.id.fl_content);
        // Three rows means the two sample rows built into the app plus the server's one; the
        // loaders run on other threads, so the test polls, and then idles once more so the
        // RecyclerView lays out child views, which is all that describe reads.
        Screens.waitUntil(() -> Screens.rows(home, R.id.rv_yundong) == 3);
        Screens.idle();
        RecyclerView list = home.findViewById(R.id.rv_yundong);
        String rows = Screens.describe(list);
        assertThat(rows, containsString("  - 星光乒羽会馆 | 羽毛球 | 2019-11-19 20:23 | 11/20 | "));
        assertThat(rows, containsString("  - 明远智能瑜伽福利课堂 | 瑜伽"));
        assertThat(rows, containsString("  - 业主羽毛球赛 | 羽毛球 | 2026-11-20 09:30 | 9/16 | 活动中心 | 发起人:李华"));

        // Child 2 is the server's row, after the two samples; tapping it shows a dialog, and its
        // negative button starts the detail screen.
        Screens.click(list.getChildAt(2), R.id.cl_tiyu);
        Screens.clickDialog(R.id.btn_neg);
        Activity activity = Screens.launch(Screens.started(main));
        View root = Screens.root(activity);
        // The detail data comes from a second request, so the test waits until the description
        // text arrives before it checks any field.
        Screens.waitUntil(() -> Screens.text(root, R.id.tv_context).length() > 0);
        assertEquals("业主羽毛球赛", Screens.text(root, R.id.tv_title));
        assertEquals("李华", Screens.text(root, R.id.tv_name));
        assertEquals("活动中心", Screens.text(root, R.id.tv_address));
        // The detail screen shows createtime exactly as sent, while the list row cut it to
        // minutes.
        assertEquals("2026-11-20 09:30:00 000", Screens.text(root, R.id.tv_star_time));
        assertEquals("12月20日 14:00", Screens.text(root, R.id.tv_stop_time));
        assertEquals("9/16", Screens.text(root, R.id.tv_yong_hu_num));
        assertEquals("欢迎报名", Screens.text(root, R.id.tv_context));

        // Tapping the picture asks whether to dial the activity's phone, and the positive button
        // starts ACTION_DIAL with a tel: URI.
        Screens.click(root, R.id.iv_pic);
        assertEquals("是否拨打电话13700000001?", Screens.text(Screens.root(Screens.dialog()), R.id.txt_msg));
        Screens.clickDialog(R.id.btn_pos);
        Intent dial = Screens.started(activity);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700000001", dial.getDataString());
    }

    @Test
    public void propertyNewsShowsOnlyPropertyArticlesAndOpensThem() throws Exception {
        MainActivity main = Screens.open(server.url("/").toString());
        View home = main.findViewById(R.id.fl_content);
        // Both lists are waited for because the two home loaders finish independently.
        Screens.waitUntil(() -> Screens.rows(home, R.id.rv_content) == 1 && Screens.rows(home, R.id.rv_yundong) == 3);
        Screens.idle();
        RecyclerView news = home.findViewById(R.id.rv_content);
        // The row shows the label 物业资讯 and only the date, while the intent extras carry the raw
        // catalogueName, the date without time and the summary HTML unchanged.
        assertThat(Screens.describe(news), containsString("  - 物业通知：供暖检修 | 物业资讯 | 2026-12-01\n"));
        Screens.click(news.getChildAt(0), R.id.cl_context);
        Intent article = Screens.started(main);
        assertEquals(HtmlContentActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("2026-12-01", article.getStringExtra("date"));
        assertEquals("物业公告", article.getStringExtra("biaoqian"));
        assertEquals("物业通知：供暖检修", article.getStringExtra("title"));
        assertEquals("<p>周六检修</p>", article.getStringExtra("content"));
    }

    @Test
    public void errorRepliesShowTheFailureAndKeepTheSampleList() throws Exception {
        // With the base URL under /gone/, both home requests get 404, which gives one toast per
        // loader, and the latest one names the code.
        MainActivity main = Screens.open(server.url("/gone/").toString());
        Screens.waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("获取数据失败:404", Screens.toast());
        View home = main.findViewById(R.id.fl_content);
        // Two rows: only the sample rows stay, and the news list is empty.
        assertEquals(2, Screens.rows(home, R.id.rv_yundong));
        assertEquals(0, Screens.rows(home, R.id.rv_content));

        Screens.click(((RecyclerView) home.findViewById(R.id.rv_yundong)).getChildAt(0), R.id.cl_tiyu);
        Screens.clickDialog(R.id.btn_neg);
        Screens.launch(Screens.started(main));
        // Opening a sample row's detail also fails against the 404 server, and the test waits
        // until the toast count reaches four.
        Screens.waitUntil(() -> ShadowToast.shownToastCount() == 4);
        assertEquals("获取数据失败:404", Screens.toast());
    }

    @Test
    public void serverDownShowsTheErrorAndKeepsTheSampleList() throws Exception {
        // Screens.main points both servers at a closed local port, so the toast text carries the
        // connection exception's name.
        View home = Screens.main().findViewById(R.id.fl_content);
        assertThat(Screens.toast(), containsString("ConnectException"));
        assertEquals(2, Screens.rows(home, R.id.rv_yundong));
    }
}
