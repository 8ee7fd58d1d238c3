package com.lorrotro.apps.UI.Main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.lorrotro.apps.R;
import com.lorrotro.apps.UI.Basic.BasicActivity;
import com.lorrotro.apps.UI.Basic.BasicFragment;
import com.lorrotro.apps.UI.Main.Home.Home2Fragment;
import com.lorrotro.apps.UI.Main.Home.HomeFragment;
import com.lorrotro.apps.UI.Main.Member.MemberFragment;
import com.lorrotro.apps.UI.Main.Publication.PublicationFragment;
import com.lorrotro.apps.UI.Main.RegProgramme.RegProgrammeFragment;
import com.lorrotro.apps.UI.Main.Shopping.ShoppingFragment;

/**
 * The start screen: a tab bar over the six main fragments. Fragments reach it through the static
 * mainActivity to switch tabs.
 */
public class MainActivity extends BasicActivity {

    /**
     * Set in onCreate and always pointing at the newest instance, so fragments reach the live
     * activity.
     */
    public static MainActivity mainActivity;

    /**
     * titles and fragments match by index. Both arrays must keep the same length and order, or a
     * tab shows the wrong fragment.
     */
    private final String[] titles = {"首页", "社区", "工作", "资讯", "登记", "我的"};
    private final BasicFragment[] fragments = {new HomeFragment(), new Home2Fragment(),
            new PublicationFragment(), new ShoppingFragment(), new RegProgrammeFragment(), new MemberFragment()};
    private TabLayout tl_main;
    /**
     * -1 until the first fragment is added, so the first switch has nothing to hide.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fragments are not restored after a re-creation: the new ones of `fragments` are added
        // again, so only the selected tab's one shows.
        super.onCreate(null);
        setContentView(R.layout.activity_main);
        mainActivity = this;
        tl_main = findViewById(R.id.tl_main);
        for (String title : titles) {
            tl_main.addTab(tl_main.newTab().setText(title));
        }
        tl_main.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switchFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Adding the first tab already selected tab 0 before the listener existed. This call
        // therefore adds fragment 0 directly.
        switchFragment(0);
    }

    /**
     * Shows the fragment of that tab. A call from code first selects the tab, whose listener
     * comes back here, so the bar and the content always agree.
     */
    public void switchFragment(int index) {
        // index must be within the six tabs; getTabAt returns null outside them.
        TabLayout.Tab tab = tl_main.getTabAt(index);
        if (!tab.isSelected()) {
            tab.select();
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != -1) {
            transaction.hide(fragments[current]);
        }
        // Each fragment is added once, on its first showing. Later showings only unhide it and
        // call reShow.
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
            fragments[index].reShow();
        } else {
            transaction.add(R.id.fl_content, fragments[index]);
        }
        // The commit is applied later on the main thread, so views may not have changed yet when
        // this returns.
        transaction.commit();
        current = index;
    }

    /**
     * The camera and the album are started from this activity (ChoosePictureUtils), so their
     * results are handed on to the fragments that wait for them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment gets each result, hidden ones included, so each must check the request
        // code itself.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
    }
}
