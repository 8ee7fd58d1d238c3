/*
 * Shows a titled screen with three swipeable tabs, each backed by an ItemFragment built from a
 * status code. initData fills mFragments and mTitles in matching index order, and ArticleAdapter
 * reads both lists so each page gets the title at the same position. TabLayout is bound to the
 * ViewPager, and the tab listener swaps the item_tab custom view onto whichever tab is selected.
 * The back icon is routed through onClick, which only closes the activity.
 */
package com.lorrotro.apps.UI.Main.Home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorrotro.apps.R;
import com.lorrotro.apps.UI.Basic.BasicActivity;
import com.lorrotro.apps.UI.Basic.BasicFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class QitaActivity extends BasicActivity {
    private TextView tv_title;
    private ViewPager mVpContent;
    private TabLayout mTabLayout;
    /**
     * Tab titles, index-aligned with mFragments; the adapter's page count comes from mFragments,
     * so both lists must stay the same length.
     */
    private ArrayList<String> mTitles = new ArrayList<>();
    private ArrayList<ItemFragment> mFragments = new ArrayList<>();
    /**
     * Status codes handed to ItemFragment.newInstance under the "key" argument, one per tab in the
     * order the tabs appear.
     */
    public static final String ALL = "1";
    public static final String SEND_EXAMINE = "2";
    public static final String SEND_EXAMINE_3 = "3";
    /**
     * Index of the most recently selected tab, written by onTabSelected; it is not set for the
     * initial tab, so it keeps its default of 0 until the user switches tabs.
     */
    private int position;

    @Override
    @SuppressLint("WrongViewCast")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qi_ta);
        findViewById(R.id.iv_back).setOnClickListener(this);
        tv_title = findViewById(R.id.tv_title);
        // The screen title comes from the launching Intent's "title" extra; a missing extra yields
        // null, which setText shows as empty text.
        String title = getIntent().getStringExtra("title");
        tv_title.setText(title);
        mTabLayout =  findViewById(R.id.tl_my_article_title);
        mVpContent =  findViewById(R.id.vp_content);
        initData();
    }


    /**
     * Builds the three pages and wires the tabs to them; it must run after mTabLayout and
     * mVpContent are looked up in onCreate.
     */
    private void initData() {
        // Clearing first keeps a repeated call from appending a second set of pages and titles.
        mFragments.clear();
        mTitles.clear();
        mFragments.add(ItemFragment.newInstance(ALL));
        mFragments.add(ItemFragment.newInstance(SEND_EXAMINE));
        mFragments.add(ItemFragment.newInstance(SEND_EXAMINE_3));
        mTitles.add("未投票");
        mTitles.add("已完成");
        mTitles.add("已过期");
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        //预加载
        mVpContent.setOffscreenPageLimit(3);
        mVpContent.setAdapter(new ArticleAdapter(getSupportFragmentManager()));
        //建立关联
        mTabLayout.setupWithViewPager(mVpContent);
        //设置Tab的样式
        TabLayout.Tab tabAt = mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition());
        tabAt.setCustomView(R.layout.item_tab);
        TextView tvTab = tabAt.getCustomView().findViewById(R.id.tv_tab);
        tvTab.setText(tabAt.getText());

        //页面切换的监听
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only the selected tab carries the item_tab layout; onTabUnselected removes it
                // again, so at most one tab shows the custom style at any time.
                tab.setCustomView(R.layout.item_tab);
                TextView tvTab = tab.getCustomView().findViewById(R.id.tv_tab);
                tvTab.setText(tab.getText().toString());
                position = tab.getPosition();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Clearing the custom view makes the tab fall back to its plain title text.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }

    }

    /**
     * Page fragment for one tab; its status code is stored in the arguments Bundle so it is
     * restored when the fragment is recreated, although the code shown only inflates a layout.
     */
    public static class ItemFragment extends BasicFragment {

        public static ItemFragment newInstance(String isComplete) {
            Bundle args = new Bundle();
            args.putString("key", isComplete);
            ItemFragment fragment = new ItemFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.fragment_list_2, container, false);
        }

        @Override
        public void onClick(View view) {

        }

        @Override
        public void reShow() {

        }
    }


    /**
     * Non-static inner class so it can read the activity's mFragments and mTitles directly;
     * getItem hands back the prebuilt instances instead of creating new ones.
     */
    public class ArticleAdapter extends FragmentPagerAdapter {

        public ArticleAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        //获取Item界面
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        //获取Item界面的Count数
        public int getCount() {
            return mFragments.size();
        }

        @Override
        //获取每个Item的Title的名称
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }
}
