/*
 * Checks the first screen and tab switching with both servers unreachable, so only built-in
 * content shows. Tab visibility is checked through isShown and through the visible fragments'
 * class names. One test recreates the activity after a tab switch to see which fragment it shows
 * afterwards.
 */
package com.lorrotro.apps;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.lorrotro.apps.UI.Main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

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

        // Index 3 shows the web view and hides the banner, and index 5 shows tsv_item and hides
        // the web view; isShown is true only if every ancestor is visible too.
        main.switchFragment(3);
        Screens.idle();
        assertTrue(main.findViewById(R.id.web).isShown());
        assertFalse(main.findViewById(R.id.banner).isShown());
        main.switchFragment(5);
        Screens.idle();
        assertTrue(main.findViewById(R.id.tsv_item).isShown());
        assertFalse(main.findViewById(R.id.web).isShown());
    }

    /**
     * Lists the simple class names of the visible fragments, so a fragment left visible twice
     * after recreation would show up as two entries.
     */
    private static List<String> shown(MainActivity main) {
        return main.getSupportFragmentManager().getFragments().stream().filter(Fragment::isVisible)
                .map(fragment -> fragment.getClass().getSimpleName()).collect(Collectors.toList());
    }

    @Test
    public void recreatedStartShowsOnlyTheSelectedTabsFragment() throws Exception {
        Screens.tab(Screens.main(), 2);
        // The test switches to tab 2 and then recreates the activity, and it expects exactly one
        // visible fragment afterwards, HomeFragment; tab 1 then shows Home2Fragment alone.
        MainActivity main = Screens.mainController.recreate().get();
        Screens.idle();
        assertEquals(List.of("HomeFragment"), shown(main));
        Screens.tab(main, 1);
        assertEquals(List.of("Home2Fragment"), shown(main));
    }
}
