/*
 * Binds one row of each of the four news adapters inside a Robolectric app, with rows parsed from
 * JSON by Gson or built by hand, taps a view in that row and compares the row's text as
 * Screens.describe gives it. All four adapters report taps to the same clicked method, so the list
 * of positions grows across the whole test and is checked once at its end.
 */
package com.lorrotro.apps;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrotro.apps.Adapter.News2Adapter;
import com.lorrotro.apps.Adapter.News3Adapter;
import com.lorrotro.apps.Adapter.News4Adapter;
import com.lorrotro.apps.Adapter.NewsAdapter;
import com.lorrotro.apps.NetWork.respond.GetHkaListData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The adapters that no screen uses yet: each binds its rows and reports a tapped row's position.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Positions reported by every adapter, in tap order.
     */
    private final ArrayList<Integer> clicked = new ArrayList<>();

    /**
     * Binds row `position` as a RecyclerView would, taps its view `clickId` and gives what it shows.
     */
    private String row(RecyclerView.Adapter adapter, int position, int clickId) {
        RecyclerView parent = new RecyclerView(context);
        parent.setLayoutManager(new LinearLayoutManager(context));
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(holder, position);
        // The tap goes through the adapter's own click listener, which is expected to call clicked
        // with this position.
        holder.itemView.findViewById(clickId).performClick();
        // Line breaks become " | ", so a trailing " | " in an expected string is the break after
        // the row's last line.
        return Screens.describe(holder.itemView).replace("\n", " | ");
    }

    /**
     * Matches the adapters' callback shape; the view is ignored.
     */
    private void clicked(int i, View view) {
        clicked.add(i);
    }

    /**
     * The TypeToken carries the element type that erasure would otherwise lose, so Gson builds the
     * asked-for beans or maps.
     */
    private static <T> ArrayList<T> list(String json, TypeToken<ArrayList<T>> type) {
        return new Gson().fromJson(json, type.getType());
    }

    @Test
    public void adaptersBindTheirRowsAndReportClicks() {
        NewsAdapter news = new NewsAdapter(context, list("[{\"name\":\"业主大会\",\"imgs\":\"http://127.0.0.1/1.jpg\"}]",
                new TypeToken<ArrayList<HashMap<String, Object>>>() {}), this::clicked);
        assertEquals("业主大会 | ", row(news, 0, R.id.cl_item));

        News2Adapter quotes = new News2Adapter(context, this::clicked);
        // Row 0 is an empty bean, so binding row 1 checks that the position picks the second
        // element.
        quotes.setDatas(list("[{},{\"symbol\":\"00700\",\"name\":\"示例控股\",\"ticktime\":\"15:59:58\",\"open\":\"300.2\",\"high\":\"305\",\"low\":\"298.6\"}]",
                new TypeToken<ArrayList<GetHkaListData.ResultBean.DataBean>>() {}));
        assertEquals("示例控股 | 00700 | 15:59:58 | 开盘：300.2 | 最高：305 | 最低：298.6 | ", row(quotes, 1, R.id.cl_tiyu));

        News3Adapter downloads = new News3Adapter(context, list("[{\"name\":\"装修须知\",\"pic\":\"\"}]",
                new TypeToken<ArrayList<HashMap<String, String>>>() {}), this::clicked);
        // Only the name, the text before the first " | ", is compared; the rest of the row is not
        // checked.
        assertEquals("装修须知", row(downloads, 0, R.id.cl_tiyu).split(" \\| ")[0]);

        ArrayList<HashMap<String, Object>> posts = new ArrayList<>();
        for (int index = 0; index < 5; index++) {
            HashMap<String, Object> post = new HashMap<>();
            post.put("context", "第" + index + "条");
            post.put("index", index);
            post.put("pic", "http://127.0.0.1/" + index + ".jpg");
            posts.add(post);
        }
        News4Adapter articles = new News4Adapter(context, posts, this::clicked);
        assertEquals("第3条 | #影视娱乐 | ", row(articles, 3, R.id.cl_context));
        // One entry per row() call: news row 0, quotes row 1, downloads row 0, articles row 3.
        assertEquals("[0, 1, 0, 3]", clicked.toString());
    }
}
