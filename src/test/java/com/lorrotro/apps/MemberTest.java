/*
 * Covers the member tab and the utilities behind it in Robolectric: cache size and clearing
 * through DataCleanManager, the review state from PreferencesUtil, logout and login, the head
 * picture's camera, crop and album flow through ChoosePictureUtils, and TransScrollView's fading
 * bar and pull-to-zoom header. Files are written into the app's cache folder to give the size text
 * known byte counts, a small content provider answers the album pick, and raw touch events drive
 * the scroll view.
 */
package com.lorrotro.apps;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.lorrotro.apps.UI.Login.LoginActivity;
import com.lorrotro.apps.UI.Main.Home.XiaoXiActivity;
import com.lorrotro.apps.UI.Main.MainActivity;
import com.lorrotro.apps.UI.Main.Member.PrivacyActivity;
import com.lorrotro.apps.UI.Main.Member.SeetingActivity;
import com.lorrotro.apps.UI.Main.Member.UserAgreementActivity;
import com.lorrotro.apps.UI.View.TransActionBar;
import com.lorrotro.apps.UI.View.TransScrollView;
import com.lorrotro.apps.utils.ChoosePictureUtils;
import com.lorrotro.apps.utils.DataCleanManager;
import com.lorrotro.apps.utils.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class MemberTest {

    /**
     * Zero-filled file named after its size, so calls with different sizes add up instead of
     * overwriting each other.
     */
    private static File cache(Context context, int bytes) throws Exception {
        File file = new File(context.getCacheDir(), "cached" + bytes);
        Files.write(file.toPath(), new byte[bytes]);
        return file;
    }

    /**
     * A picker's provider that names the picture but has no file path (no DATA column).
     */
    public static class NoPathProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query gets the same one-row cursor, whatever uri or columns it asks for.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{"head.jpg"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Inserts, deletes and updates do nothing here.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * One-pointer event at x 100 with down time and event time both now, sent through normal
     * dispatch so the view's onTouchEvent sees it.
     */
    private static void touch(View view, int action, int y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, y, 0));
    }

    @Test
    public void memberTabShowsCacheAndStateAndOpensItsPages() throws Exception {
        MainActivity main = Screens.main();
        // 2 * 1024 * 1024 bytes is 2048 KB, then 2 MB exactly, which stripTrailingZeros prints as
        // "2MB".
        File cached = cache(main, 2 * 1024 * 1024);
        View member = Screens.tab(main, 5);
        assertEquals("2MB", Screens.text(member, R.id.tv_cache_size));
        Screens.click(member, R.id.ll_cache_size);
        assertThat(Screens.describe(Screens.root(Screens.dialog())), containsString("是否清楚缓存"));
        Screens.clickDialog(R.id.btn_pos);
        // The confirm deletes the cached file and the size text is refreshed.
        assertFalse(cached.exists());
        assertEquals("0K", Screens.text(member, R.id.tv_cache_size));

        Screens.click(member, R.id.ll_guanyu);
        assertEquals("智慧社区版本:1.0.1", Screens.toast());
        Screens.click(member, R.id.ll_update);
        assertEquals("已经是最新版本了", Screens.toast());
        assertEquals("消息中心", Screens.opens(main, member, R.id.iv_setting, XiaoXiActivity.class));
        assertEquals("用户协议", Screens.opens(main, member, R.id.ll_account_setting, UserAgreementActivity.class));
        assertEquals("隐私政策", Screens.opens(main, member, R.id.ll_privacy, PrivacyActivity.class));

        assertEquals("状态: 未认证", Screens.text(member, R.id.tv_state));
        Screens.click(member, R.id.tv_state);
        Activity form = Screens.launch(Screens.started(main));
        ((EditText) form.findViewById(R.id.ed_name)).setText("张三");
        Screens.click(Screens.root(form), R.id.tv_send);
        // The state is rechecked after a pause and resume of the main activity, as when the user
        // returns from the form.
        Screens.mainController.pause().resume();
        assertEquals("状态: 审核中", Screens.text(member, R.id.tv_state));
    }

    @Test
    public void cacheSizeTakesTheLargestUnit() throws Exception {
        Context activity = RuntimeEnvironment.getApplication();
        // 512 bytes is 0.5 KB, under one kilobyte, so "0K".
        cache(activity, 512);
        assertEquals("0K", DataCleanManager.getTotalCacheSize(activity));
        // Added to the 512 bytes: 12800 bytes is 12.5 KB.
        cache(activity, 12288);
        assertEquals("12.5KB", DataCleanManager.getTotalCacheSize(activity));
        // Total becomes 3355443 bytes: 3276.80 KB, then 3.19999 MB, rounded half-up to 3.20 and
        // stripped to "3.2".
        cache(activity, 3355443 - 12800);
        assertEquals("3.2MB", DataCleanManager.getTotalCacheSize(activity));
    }

    @Test
    public void logoutClearsTheStateAndLoginNeedsBothFields() throws Exception {
        MainActivity main = Screens.main();
        // Saved first so the test can see logout empty it.
        PreferencesUtil.saveIndex(main, "ok");
        View member = Screens.tab(main, 5);
        Screens.click(member, R.id.ll_logout);
        assertThat(Screens.describe(Screens.root(Screens.dialog())), containsString("确定要退出当前账号吗？"));
        Screens.clickDialog(R.id.btn_pos);
        assertEquals("", PreferencesUtil.getIndex(main));
        assertTrue(main.isFinishing());
        Activity login = Screens.launch(Screens.started(main));
        assertTrue(login instanceof LoginActivity);
        View root = Screens.root(login);
        ((EditText) root.findViewById(R.id.ed_account)).setText("001");
        // With the password still empty the login is refused.
        Screens.click(root, R.id.tv_login);
        assertEquals("请输入账号和密码", Screens.toast());
        ((EditText) root.findViewById(R.id.ed_password)).setText("123456");
        Screens.click(root, R.id.tv_login);
        assertEquals(MainActivity.class.getName(), Screens.started(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void headPictureTakesAPhotoAndCropsItOrPicksOne() throws Exception {
        MainActivity main = Screens.main();
        View member = Screens.tab(main, 5);
        Screens.click(member, R.id.iv_head);
        // Three choices: camera, album, cancel, on btn_one, btn_two and btn_three.
        assertEquals("拍照上传\n从相册选择\n取消\n", Screens.describe(Screens.root(Screens.dialog())));
        Screens.clickDialog(R.id.btn_one);
        Intent camera = Screens.started(main);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The intent's output is the Uri kept in ChoosePictureUtils, and it is a content Uri so
        // the camera app may write to it.
        assertEquals(ChoosePictureUtils.imageUri, photo);
        assertEquals("content", photo.getScheme());

        // The camera result carries no data intent; the photo is found through the saved Uri.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        Screens.idle();
        Intent crop = Screens.started(main);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(photo, crop.getData());
        String output = ((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath();
        assertEquals(ChoosePictureUtils.pictureDir, new File(output).getParent());
        // The crop writes a new file in the picture folder instead of over the photo.
        assertFalse(photo.getLastPathSegment().equals(new File(output).getName()));
        new File(output).getParentFile().mkdirs();
        // No crop app runs under Robolectric, so the test writes the 60 by 40 JPEG the crop would
        // have produced.
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "jpg", new File(output));
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, null);
        Screens.idle();
        // The head view must now show a bitmap decoded from that output file, at its size.
        Bitmap head = ((BitmapDrawable) ((ImageView) member.findViewById(R.id.iv_head)).getDrawable()).getBitmap();
        assertEquals(60, head.getWidth());
        assertEquals(40, head.getHeight());

        Screens.click(member, R.id.iv_head);
        Screens.clickDialog(R.id.btn_two);
        Intent pick = Screens.started(main);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Registers the provider under the authority "picked", so the picked Uri below resolves to
        // it.
        Robolectric.setupContentProvider(NoPathProvider.class, "picked");
        Uri picked = Uri.parse("content://picked/1");
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Screens.idle();
        // A picked picture is passed on to the next started activity as its data, even though its
        // provider gives no file path.
        assertEquals(picked, Screens.started(main).getData());
        Screens.click(member, R.id.iv_head);
        Screens.clickDialog(R.id.btn_three);
        assertFalse(Screens.dialog().isShowing());
        assertEquals(null, Screens.started(main));
    }

    /**
     * xhdpi sets density 2, so the default fade distance of 200 dp is 400 px.
     */
    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void memberPageShowsTheBarTitleWhenScrolledAndZoomsTheHeaderWhenPulled() throws Exception {
        MainActivity main = Screens.main();
        View member = Screens.tab(main, 5);
        TransScrollView page = member.findViewById(R.id.tsv_item);
        TransActionBar bar = member.findViewById(R.id.actionbar);
        assertFalse(bar.tvTitle.isShown());
        page.scrollTo(0, 100);
        assertTrue(bar.tvTitle.isShown());
        assertEquals("我的", bar.tvTitle.getText().toString());
        // scrollTo stops at the end of the scroll range, which the fade range never exceeds, so
        // the alpha is capped at 255.
        page.scrollTo(0, 10000);
        assertEquals(255, bar.getBackground().getAlpha());
        page.scrollTo(0, 0);
        assertFalse(bar.tvTitle.isShown());

        View header = member.findViewById(R.id.cl_lay_header);
        int height = header.getHeight();
        // The down event starts nothing; the first move at the top records startY = 110.
        touch(page, MotionEvent.ACTION_DOWN, 100);
        touch(page, MotionEvent.ACTION_MOVE, 110);
        // A 200 px drag below startY grows the header by half of it: zoomHeight + 200 / 2 = height
        // + 100.
        touch(page, MotionEvent.ACTION_MOVE, 310);
        // Idling lets the new layout params be laid out before the height is read.
        Screens.idle();
        assertEquals(height + 100, header.getHeight());
        touch(page, MotionEvent.ACTION_UP, 310);
        // The spring-back animation lasts 200 ms, so a second of idling ends it at the header's
        // own height.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(height, header.getHeight());
    }

    @Test
    public void settingsShowCacheVersionAndUpdate() throws Exception {
        // 12800 bytes is 12.5 KB, shown as "12.5KB".
        cache(RuntimeEnvironment.getApplication(), 12800);
        Activity settings = Robolectric.buildActivity(SeetingActivity.class).setup().get();
        View root = Screens.root(settings);
        assertEquals("关于我们", Screens.text(root, R.id.tv_title));
        assertEquals("12.5KB", Screens.text(root, R.id.tv_cache_size));
        Screens.click(root, R.id.ll_cache_size);
        Screens.clickDialog(R.id.btn_pos);
        assertEquals("0K", Screens.text(root, R.id.tv_cache_size));
        Screens.click(root, R.id.ll_guanyu);
        assertEquals("智慧社区版本:1.0.1", Screens.toast());
        Screens.click(root, R.id.ll_update);
        assertEquals("已经是最新版本了", Screens.toast());
    }
}
