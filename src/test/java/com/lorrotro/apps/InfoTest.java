/*
 * Checks the web-backed tabs and the detail page: tab 3 loads its page and hands a tapped link to
 * a detail activity, the article page shows its intent extras and HTML, and tab 4 shows its empty
 * state.
 */
package com.lorrotro.apps;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import com.lorrotro.apps.UI.Main.MainActivity;
import com.lorrotro.apps.UI.Splash.HtmlContentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    @Test
    public void infoTabLoadsItsPageAndOpensLinksInDetails() throws Exception {
        MainActivity main = Screens.main();
        WebView web = Screens.tab(main, 3).findViewById(R.id.web);
        assertEquals("https://mwuye.3fang.com/industryinformation/home", shadowOf(web).getLastLoadedUrl());
        String link = "https://mwuye.3fang.com/industryinformation/1.html";
        // Returning true means the web view does not load the link itself; instead the link goes
        // to a newly started page as its url extra.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        Intent details = Screens.started(main);
        assertEquals(link, details.getStringExtra("url"));
        // Launching the started intent builds the detail page, whose own web view must load the
        // same link.
        Activity page = Screens.launch(details);
        assertEquals("详情", Screens.text(Screens.root(page), R.id.tv_title));
        assertEquals(link, shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl());
        Screens.click(Screens.root(page), R.id.iv_back);
        assertTrue(page.isFinishing());
    }

    @Test
    public void articleShowsItsExtrasAndSendClearsTheComment() {
        Activity article = Robolectric.buildActivity(HtmlContentActivity.class, new Intent().putExtra("title", "供暖检修")
                .putExtra("biaoqian", "物业公告").putExtra("date", "2026-12-01").putExtra("content", "<p>周六检修</p>")).setup().get();
        View root = Screens.root(article);
        // The four text views each describe with a trailing line break, so their texts are checked
        // as one string.
        assertEquals("详情\n供暖检修\n物业公告\n2026-12-01\n", Screens.describe(root.findViewById(R.id.tv_title)) + Screens.describe(root.findViewById(R.id.tv_name))
                + Screens.describe(root.findViewById(R.id.tv_biaoqian)) + Screens.describe(root.findViewById(R.id.tv_date)));
        // The content extra is loaded as data with a base URL rather than as a URL, so the test
        // only checks that the loaded data contains the HTML.
        assertThat(shadowOf((WebView) root.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data, containsString("<p>周六检修</p>"));
        EditText comment = root.findViewById(R.id.ed_name);
        comment.setText("写得好");
        // The keyboard's send action, not a button, submits the comment.
        comment.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("", comment.getText().toString());
    }

    @Test
    public void registrationTabShowsItsPage() throws Exception {
        assertThat(Screens.describe(Screens.tab(Screens.main(), 4)), containsString("暂无登记信息"));
    }
}
