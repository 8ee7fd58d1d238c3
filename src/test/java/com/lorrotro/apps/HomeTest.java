/*
 * Drives the home tabs and the pages they open in a Robolectric app, through the Screens helpers:
 * each test clicks an entry, then checks the dialog, toast or started intent it led to, often
 * launching that intent to go on in the next page. Timed content, such as the banner, the marquee
 * and picker scrolling, is moved on by advancing the main looper's clock with wait. The owner
 * checks depend on the review state the house form saves, which both repairAndPaymentNeedAnOwner
 * and houseFormPicksItsFieldsAndSubmits drive by sending that form.
 */
package com.lorrotro.apps;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lorrotro.apps.UI.Main.Home.FanKuiActivity;
import com.lorrotro.apps.UI.Main.Home.FangWuActivity;
import com.lorrotro.apps.UI.Main.Home.HomeFragment;
import com.lorrotro.apps.UI.Main.Home.KuaiDiActivity;
import com.lorrotro.apps.UI.Main.Home.NewsActivity;
import com.lorrotro.apps.UI.Main.Home.QitaActivity;
import com.lorrotro.apps.UI.Main.Home.TianJiaActivity;
import com.lorrotro.apps.UI.Main.Home.TongXunLuActivity;
import com.lorrotro.apps.UI.Main.Home.XiaoXiActivity;
import com.lorrotro.apps.UI.Main.Home.YunDongActivity;
import com.lorrotro.apps.UI.Main.MainActivity;
import com.lorrotro.apps.UI.Main.Publication.NoInfoActivity;
import com.lorrotro.apps.UI.Main.Shopping.NotificationActivity;
import com.lorrotro.apps.utils.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Runs what the main looper has queued for the next given seconds, so delayed posts such as
     * page turns happen without real waiting.
     */
    private static void wait(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void bannerShowsItsPagesAndPageZeroOpensTheInfoTab() throws Exception {
        MainActivity main = Screens.main();
        View banner = main.findViewById(R.id.banner);
        assertEquals("打造新模式，引领新时代\n", Screens.describe(banner));
        wait(6);
        assertEquals("贴心服务，质量为本\n", Screens.describe(banner));
        wait(6);
        // The click after the second wait must land on a banner page that switches to the info
        // tab, whose web view then shows.
        banner.performClick();
        Screens.idle();
        assertTrue(main.findViewById(R.id.web).isShown());
    }

    @Test
    public void marqueeShowsItsTextsInTurn() throws Exception {
        View marquee = Screens.main().findViewById(R.id.tv_marquee);
        // The fourth check repeats the first text: after three turns of three seconds the marquee
        // is back at its start.
        for (String text : new String[]{"服务第一", "质量为本", "客户至上", "服务第一"}) {
            assertEquals("智慧社区 " + text + "，为本小区的住户提供方便\n", Screens.describe(marquee));
            wait(3);
        }
    }

    @Test
    public void sportActivityAsksAndOpensTheTappedActivity() throws Exception {
        MainActivity main = Screens.main();
        String[] titles = {"明远智能瑜伽福利课堂", "示例科技瑜伽福利课堂"};
        for (int tab : new int[]{0, 1}) {
            // Tab 0 and tab 1 hold the activity list under different ids; the row titles differ
            // per tab.
            RecyclerView list = Screens.tab(main, tab).findViewById(tab == 0 ? R.id.rv_yundong : R.id.rv_content);
            Screens.click(list.getChildAt(0), R.id.cl_tiyu);
            assertEquals("是否了解该活动？\n了解\n取消\n", Screens.describe(Screens.root(Screens.dialog())));
            // Counted before the positive button, so the equal count after it proves that button
            // shows no toast.
            int toasts = ShadowToast.shownToastCount();
            Screens.clickDialog(R.id.btn_pos);
            assertFalse(Screens.dialog().isShowing());
            assertEquals(toasts, ShadowToast.shownToastCount());
            assertNull(Screens.started(main));
            Screens.click(list.getChildAt(1), R.id.cl_tiyu);
            // The negative button is the one that acts: it shows the contact toast and opens the
            // detail of row 1.
            Screens.clickDialog(R.id.btn_neg);
            assertEquals("请保持通话畅通，工作人员将与你联系", Screens.toast());
            assertFalse(Screens.dialog().isShowing());
            Intent detail = Screens.started(main);
            assertEquals(YunDongActivity.class.getName(), detail.getComponent().getClassName());
            // The same id is expected on both tabs; only the title depends on the tab.
            assertEquals("068c3769-cb96-4957-8b5b-b5691e424611", detail.getStringExtra("id"));
            assertEquals(titles[tab], detail.getStringExtra("title"));
        }
    }

    @Test
    public void communityPickerWritesThePickedCommunity() throws Exception {
        MainActivity main = Screens.main();
        View home = main.findViewById(R.id.fl_content);
        TextView name = home.findViewById(R.id.tv_select);
        // Cleared first, so the cancel round can be told apart from a pick.
        name.setText("");
        // Two ways in: the icon with cancel, which leaves the name empty, and the name itself with
        // confirm, which writes the only community.
        for (int[] ids : new int[][]{{R.id.imageView9, R.id.tv_cancel}, {R.id.tv_select, R.id.tv_confirm}}) {
            Screens.click(home, ids[0]);
            View picker = Screens.root(Screens.dialog());
            // Empty rows pad the list on both sides of the community.
            assertThat(Screens.describe(picker), containsString("[list rv_state]\n  - \n  - 翰林苑\n  - \n"));
            Screens.click(picker, ids[1]);
            assertFalse(Screens.dialog().isShowing());
            assertEquals(ids[1] == R.id.tv_cancel ? "" : "翰林苑", name.getText().toString());
        }
        // A scrolled pick is the centred entry, and a new picker starts again from the first one.
        HomeFragment fragment = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        ArrayList<String> communities = new ArrayList<>(Arrays.asList("翰林苑", "锦绣园", "星河湾"));
        fragment.initScroll(communities);
        ((RecyclerView) Screens.dialog().findViewById(R.id.rv_state)).smoothScrollToPosition(3);
        // Two seconds let the smooth scroll settle; with one empty row at position 0, as the list
        // above shows, position 3 is 星河湾, the third community.
        wait(2);
        Screens.clickDialog(R.id.tv_confirm);
        assertEquals("星河湾", name.getText().toString());
        fragment.initScroll(communities);
        Screens.clickDialog(R.id.tv_confirm);
        assertEquals("翰林苑", name.getText().toString());
    }

    @Test
    public void repairAndPaymentNeedAnOwner() throws Exception {
        MainActivity main = Screens.main();
        View home = main.findViewById(R.id.fl_content);
        Activity form = null;
        // Both entries show the same owner prompt; its negative button opens the house form.
        for (int id : new int[]{R.id.ll_baoxiu, R.id.ll_jiaofie}) {
            Screens.click(home, id);
            assertThat(Screens.describe(Screens.root(Screens.dialog())), containsString("您还不是业主，请添加认证房屋"));
            Screens.clickDialog(R.id.btn_neg);
            // form keeps the form from the second round, which is the one filled in below.
            form = Screens.launch(Screens.started(main));
            assertTrue(form instanceof TianJiaActivity);
        }
        ((EditText) form.findViewById(R.id.ed_name)).setText("张三");
        // Only the name is entered; sending stores the review state, so the repair entry now
        // answers with a toast instead of the prompt.
        Screens.click(Screens.root(form), R.id.tv_send);
        Screens.click(home, R.id.ll_baoxiu);
        assertEquals("正在审核，请等待", Screens.toast());
    }

    @Test
    public void gridEntriesOpenTheirPages() throws Exception {
        MainActivity main = Screens.main();
        View home = main.findViewById(R.id.fl_content);
        // Each call checks that the click starts the given class; the expected string is what
        // Screens.opens returns for that page.
        assertEquals("意见反馈", Screens.opens(main, home, R.id.ll_fankui, FanKuiActivity.class));
        assertEquals("活动记录", Screens.opens(main, home, R.id.ll_jilu, NoInfoActivity.class));
        assertEquals("快递查询", Screens.opens(main, home, R.id.ll_kuaidi, KuaiDiActivity.class));
        assertEquals("小区房屋", Screens.opens(main, home, R.id.ll_wangwu, FangWuActivity.class));
        assertEquals("通讯录", Screens.opens(main, home, R.id.ll_tongxunlu, TongXunLuActivity.class));
        assertEquals("投票", Screens.opens(main, home, R.id.ll_toupiao, QitaActivity.class));
        assertEquals("消息中心", Screens.opens(main, home, R.id.iv_xiaoxi, XiaoXiActivity.class));
    }

    @Test
    public void home2EntriesWelcomeCheckInCallAndOpenPages() throws Exception {
        MainActivity main = Screens.main();
        View home2 = Screens.tab(main, 1);
        Screens.click(home2, R.id.ll_shenfen);
        assertThat(Screens.describe(Screens.root(Screens.dialog())), containsString("欢迎您编号为：001的业主回家"));
        Screens.click(home2, R.id.ll_daka);
        // The time part varies, so only its hh:mm:ss shape is matched.
        assertTrue(Pattern.compile("打卡成功,当前的时间为\\d\\d:\\d\\d:\\d\\d").matcher(Screens.describe(Screens.root(Screens.dialog()))).find());
        Screens.click(home2, R.id.ll_xiuli);
        assertThat(Screens.describe(Screens.root(Screens.dialog())), containsString("是否拨打小区物业电话"));
        // The positive button starts the dialer with ACTION_DIAL and the property number filled
        // in; no call is placed.
        Screens.clickDialog(R.id.btn_pos);
        Intent dial = Screens.started(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:150000000", dial.getDataString());
        Screens.click(home2, R.id.ll_jiaofei);
        assertEquals("此功能权限未开放", Screens.toast());
        // Of the four more links, only the first leads to NewsActivity; the others open
        // NoInfoActivity.
        assertEquals("社区新闻", Screens.opens(main, home2, R.id.tv_duo1, NewsActivity.class));
        assertEquals("社区活动", Screens.opens(main, home2, R.id.tv_duo2, NoInfoActivity.class));
        assertEquals("邻里分享", Screens.opens(main, home2, R.id.tv_duo3, NoInfoActivity.class));
        assertEquals("社区动态", Screens.opens(main, home2, R.id.tv_duo4, NoInfoActivity.class));
    }

    @Test
    public void voteTabsShowTheSelectedTabsText() {
        // Built straight from an intent with a title extra, outside MainActivity.
        Activity qita = Robolectric.buildActivity(QitaActivity.class, new Intent().putExtra("title", "投票")).setup().get();
        TabLayout tabs = qita.findViewById(R.id.tl_my_article_title);
        assertEquals(3, tabs.getTabCount());
        assertEquals("未投票", Screens.text(tabs.getTabAt(0).getCustomView(), R.id.tv_tab));
        tabs.getTabAt(2).select();
        Screens.idle();
        // Selecting a tab drops the custom view of the one left, and tab 1 shows plain text, so
        // the custom view follows the selection.
        assertNull(tabs.getTabAt(0).getCustomView());
        assertEquals("已过期", Screens.text(tabs.getTabAt(2).getCustomView(), R.id.tv_tab));
        assertEquals("已完成", tabs.getTabAt(1).getText());
    }

    @Test
    public void houseFormPicksItsFieldsAndSubmits() {
        Activity form = Robolectric.buildActivity(TianJiaActivity.class).setup().get();
        View root = Screens.root(form);
        // Each pair is the row to tap and the text view that shows its pick.
        int[][] rows = {{R.id.ll_xiaoqi, R.id.tv_xiaoqi}, {R.id.ll_loudong, R.id.tv_loudong}, {R.id.ll_fanghao, R.id.tv_fanghao},
                {R.id.ll_shenfen, R.id.tv_shenfen}, {R.id.ll_sex, R.id.tv_sex}};
        // Each picker's options after its leading empty row; the describe text indents later items
        // by two spaces.
        String[] lists = {"- 翰林苑", "- 1单元\n  - 2单元", "- 101\n  - 302", "- 业主\n  - 住户\n  - 租户", "- 男\n  - 女"};
        String[] firsts = {"翰林苑", "1单元", "101", "业主", "男"};
        for (int i = 0; i < rows.length; i++) {
            Screens.click(root, rows[i][0]);
            View picker = Screens.root(Screens.dialog());
            assertThat(Screens.describe(picker), containsString("[list rv_state]\n  - \n  " + lists[i] + "\n"));
            // Confirming without scrolling takes the first option.
            Screens.click(picker, R.id.tv_confirm);
            assertEquals(firsts[i], Screens.text(root, rows[i][1]));
        }
        Screens.click(root, R.id.ll_sex);
        RecyclerView picker = Screens.dialog().findViewById(R.id.rv_state);
        // Position 0 is the empty row, so position 2 is 女.
        picker.smoothScrollToPosition(2);
        wait(2);
        Screens.click(Screens.root(Screens.dialog()), R.id.tv_confirm);
        assertEquals("女", Screens.text(root, R.id.tv_sex));

        // All picks are made but the name is empty, so sending is refused.
        Screens.click(root, R.id.tv_send);
        assertEquals("请将资料填写完整", Screens.toast());
        ((EditText) root.findViewById(R.id.ed_name)).setText("张三");
        Screens.click(root, R.id.tv_send);
        // A complete form saves "ok" as the review state, which the home entries and the member
        // tab read.
        assertEquals("ok", PreferencesUtil.getIndex(form));
        assertThat(Screens.describe(Screens.root(Screens.dialog())), containsString("已提交，请等待工作人员审核"));
        Screens.clickDialog(R.id.btn_pos);
        assertTrue(form.isFinishing());
    }

    @Test
    public void messagesOpenNotificationsThatCanAllBeRead() throws Exception {
        Activity messages = Robolectric.buildActivity(XiaoXiActivity.class).setup().get();
        View root = Screens.root(messages);
        // The repair and payment entries open the same notification class, told apart by the
        // string Screens.opens gives.
        assertEquals("报事报修", Screens.opens(messages, root, R.id.ll_baoxiu, NotificationActivity.class));
        assertEquals("物业缴费", Screens.opens(messages, root, R.id.ll_wuye, NotificationActivity.class));
        Screens.click(root, R.id.ll_kuaidi);
        Activity notices = Screens.launch(Screens.started(messages));
        View list = Screens.root(notices);
        assertEquals("快递管理", Screens.text(list, R.id.tv_title));
        assertThat(Screens.describe(list), containsString("  - 您有一条新的通知 | 未读\n"));
        // The right button marks every notice read, so no row keeps its 未读 mark.
        Screens.click(list, R.id.tv_right_btn);
        assertFalse(Screens.describe(list).contains("未读"));
        assertThat(Screens.describe(list), containsString("  - 您有一条新的通知\n"));
    }
}
