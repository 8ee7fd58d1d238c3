package com.lorrotro.apps;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorrotro.apps.UI.Main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void opensOnTheHomeTabAndSwitchesTabs() throws Exception {
        MainActivity main = Screens.main();
        String home = Screens.describe(main.findViewById(R.id.fl_content));
        assertThat(home, containsString("打造新模式，引领新时代"));
        assertThat(home, containsString("智慧社区 服务第一，为本小区的住户提供方便"));
        assertThat(home, containsString("[list rv_yundong]\n  - 星光乒羽会馆 | 羽毛球"));
        assertThat(home, containsString("  - 明远智能瑜伽福利课堂 | 瑜伽"));

        main.switchFragment(3);
        Screens.idle();
        assertTrue(main.findViewById(R.id.web).isShown());
        assertFalse(main.findViewById(R.id.banner).isShown());
        main.switchFragment(5);
        Screens.idle();
        assertTrue(main.findViewById(R.id.tsv_item).isShown());
        assertFalse(main.findViewById(R.id.web).isShown());
    }
}
