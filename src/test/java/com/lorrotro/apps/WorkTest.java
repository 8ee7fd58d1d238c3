/*
 * Exercises the work tab of MainActivity and pages opened straight from intents: tab highlighting,
 * page titles and which block each page shows. It also covers empty-input toasts, confirm dialogs
 * that finish the page, single tag selection, pull-to-refresh and an identity check. Pages under
 * test are built with Robolectric from an Intent carrying extras such as title and index. The
 * shared Screens helpers tap views, idle the main looper and read the latest toast or dialog.
 */
package com.lorrotro.apps;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorrotro.apps.UI.Main.Home.ShenFenActivity;
import com.lorrotro.apps.UI.Main.MainActivity;
import com.lorrotro.apps.UI.Main.Publication.GongZuoActivity;
import com.lorrotro.apps.UI.Main.Publication.NoInfoActivity;
import com.lorrotro.apps.UI.Main.Shopping.FaTieActivity;
import com.lorrotro.apps.UI.Main.Shopping.NeiRongActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class WorkTest {

    /**
     * Resolves a color resource to its ARGB int so it can be compared with getCurrentTextColor and
     * ColorDrawable.getColor.
     */
    private static int color(View view, int colorRes) {
        return ContextCompat.getColor(view.getContext(), colorRes);
    }

    /**
     * Unlike Screens.launch, this takes the class directly, needs no component in the intent and
     * does not idle the looper afterwards.
     */
    private static Activity open(Class<? extends Activity> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Sets the text directly, with no key events.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    @Test
    public void workTabSwitchesItsTabsAndOpensItsPages() throws Exception {
        MainActivity main = Screens.main();
        View work = Screens.tab(main, 2);
        // Tapping the second tab shows a dialog and moves the highlight, so that tab's text and
        // underline turn blue while the first turns gray with a transparent underline; the dialog
        // closes on its own, so the test waits for that before the next tap.
        Screens.click(work, R.id.ll_2);
        assertTrue(Screens.dialog().isShowing());
        assertEquals(color(work, R.color.blue), ((TextView) work.findViewById(R.id.tv_shenqi2)).getCurrentTextColor());
        assertEquals(color(work, R.color.gray), ((TextView) work.findViewById(R.id.tv_shenqi1)).getCurrentTextColor());
        assertEquals(color(work, R.color.blue), ((ColorDrawable) work.findViewById(R.id.v_shenqi2).getBackground()).getColor());
        assertEquals(color(work, R.color.transparent), ((ColorDrawable) work.findViewById(R.id.v_shenqi1).getBackground()).getColor());
        Screens.waitUntil(() -> !Screens.dialog().isShowing());
        Screens.click(work, R.id.ll_1);
        assertEquals(color(work, R.color.blue), ((TextView) work.findViewById(R.id.tv_shenqi1)).getCurrentTextColor());
        Screens.waitUntil(() -> !Screens.dialog().isShowing());

        // Parallel arrays: entry i opens a page titled titles[i] on which only block i is shown,
        // so entry ll_gongzuo2, whose page shows an image and no cl_1, is checked outside the
        // loop.
        int[] entries = {R.id.ll_gongzuo1, R.id.ll_gongzuo3, R.id.ll_gongzuo4};
        int[] blocks = {R.id.cl_1, R.id.cl_2, R.id.cl_3};
        String[] titles = {"工作计划", "工作查询", "内部邮件"};
        for (int i = 0; i < 3; i++) {
            Screens.click(work, entries[i]);
            // Screens.started takes the next intent started by MainActivity, so each tap must be
            // followed by exactly one read of it, in order.
            View page = Screens.root(Screens.launch(Screens.started(main)));
            assertEquals(titles[i], Screens.text(page, R.id.tv_title));
            for (int block = 0; block < 3; block++) {
                assertEquals(block == i, page.findViewById(blocks[block]).isShown());
            }
        }
        Screens.click(work, R.id.ll_gongzuo2);
        View overdue = Screens.root(Screens.launch(Screens.started(main)));
        assertEquals("工作逾期", Screens.text(overdue, R.id.tv_title));
        assertTrue(overdue.findViewById(R.id.iv_img).isShown());
        assertFalse(overdue.findViewById(R.id.cl_1).isShown());
        // Screens.opens checks that the tap starts NoInfoActivity and returns the title that
        // screen shows.
        assertEquals("专业工作", Screens.opens(main, work, R.id.ll_he_hui_1, NoInfoActivity.class));
        assertEquals("视频会议", Screens.opens(main, work, R.id.ll_he_hui_2, NoInfoActivity.class));
        assertEquals("业务通知", Screens.opens(main, work, R.id.tv_duo, NoInfoActivity.class));
    }

    @Test
    public void workPageChecksItsTextAndMarksMailRead() {
        Activity page = open(GongZuoActivity.class, new Intent().putExtra("title", "内部邮件").putExtra("index", "3"));
        // An empty submit gives a toast, a filled one gives a dialog, and its positive button
        // finishes the page; the finishing page's views still respond, since the right button
        // hides the read mark afterwards.
        Screens.click(Screens.root(page), R.id.tv_tijiao);
        assertEquals("内容不能为空", Screens.toast());
        type(Screens.root(page), R.id.editText, "本周计划");
        Screens.click(Screens.root(page), R.id.tv_tijiao);
        assertThat(Screens.describe(Screens.root(Screens.dialog())), containsString("审核中，请稍后,"));
        Screens.clickDialog(R.id.btn_pos);
        assertTrue(page.isFinishing());
        assertTrue(page.findViewById(R.id.tv_yidu).isShown());
        Screens.click(Screens.root(page), R.id.tv_right_btn);
        assertFalse(page.findViewById(R.id.tv_yidu).isShown());
    }

    @Test
    public void postShowsItsTextAndTagAndRefreshes() throws Exception {
        Activity post = open(NeiRongActivity.class, new Intent().putExtra("title", "运动").putExtra("index", 2));
        View root = Screens.root(post);
        assertEquals("这也是条测试消息", Screens.text(root, R.id.tv_text));
        assertEquals("#运动健将", Screens.text(root, R.id.tv_biaoqian));
        assertFalse(root.findViewById(R.id.iv_img).isShown());
        View page = root.findViewById(R.id.srf_content);
        // A synthetic drag goes down at y=10, moves in 50 px steps to 1000 and then lifts, all
        // with one timestamp; the pull is long enough for the layout to enter the refreshing
        // state.
        long now = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 50; y <= 1000; y += 50) {
            page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 1000, 0));
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) root.findViewById(R.id.srf_content);
        assertTrue(refresh.isRefreshing());
        // Robolectric runs a view's animation without the view's own end callback, which is where
        // the spinner (child 1, after the page) starts the refresh; it is called here as the animation's end would.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        // onAnimationEnd is protected in View, so it is reached by reflection with setAccessible.
        end.setAccessible(true);
        end.invoke(refresh.getChildAt(1));
        // The refresh listener shows a toast and stops refreshing.
        assertEquals("已刷新", Screens.toast());
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void postFormHighlightsOneTagAndSubmits() {
        Activity form = open(FaTieActivity.class, new Intent().putExtra("title", "发帖"));
        View root = Screens.root(form);
        int[] tags = {R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5};
        // Tapping ll_2 and then ll_4 leaves only ll_4 in the accent color and returns the others
        // to gray, so only one tag stays selected at a time.
        Screens.click(root, R.id.ll_2);
        Screens.click(root, R.id.ll_4);
        for (int tag : tags) {
            int expected = color(root, tag == R.id.ll_4 ? R.color.colorAccent : R.color.color_9b);
            assertEquals(expected, ((TextView) root.findViewById(tag)).getCurrentTextColor());
        }
        // An empty submit gives a toast, text gives a confirm dialog, and its positive button
        // finishes the form.
        Screens.click(root, R.id.tv_tijiao);
        assertEquals("请填写内容", Screens.toast());
        type(root, R.id.editText, "好消息");
        Screens.click(root, R.id.tv_tijiao);
        assertThat(Screens.describe(Screens.root(Screens.dialog())), containsString("已提交,请等待工作人员审核"));
        Screens.clickDialog(R.id.btn_pos);
        assertTrue(form.isFinishing());
    }

    @Test
    public void identityCheckNeedsTheRightValues() throws Exception {
        Activity check = open(ShenFenActivity.class, new Intent().putExtra("index", "2"));
        View root = Screens.root(check);
        // An empty form is refused with a toast, and a wrong password value opens a failure dialog
        // that is closed with its positive button; with the same department and number and the
        // other password, the tap opens NoInfoActivity and the check page finishes.
        Screens.click(root, R.id.tv_send);
        assertEquals("请将数据填写完整", Screens.toast());
        type(root, R.id.ed_bumen, "001");
        type(root, R.id.ed_number, "147258");
        type(root, R.id.ed_pwd, "000");
        Screens.click(root, R.id.tv_send);
        assertThat(Screens.describe(Screens.root(Screens.dialog())), containsString("身份验证失败"));
        Screens.clickDialog(R.id.btn_pos);
        type(root, R.id.ed_pwd, "1231232");
        assertEquals("视频会议", Screens.opens(check, root, R.id.tv_send, NoInfoActivity.class));
        assertTrue(check.isFinishing());
    }
}
