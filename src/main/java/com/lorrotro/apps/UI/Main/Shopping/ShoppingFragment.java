/*
 * Shows a fixed web page inside the fragment and sends every link the user follows to
 * DetailsActivity instead of navigating in place. The settings enable JavaScript, fit the page to
 * the screen width, skip the cache, and allow mixed content on newer versions.
 */
package com.lorrotro.apps.UI.Main.Shopping;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorrotro.apps.R;
import com.lorrotro.apps.UI.Basic.BasicFragment;
import com.lorrotro.apps.UI.Main.Home.DetailsActivity;

public class ShoppingFragment extends BasicFragment{

    private WebView web;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent, so the root layout params from the XML are
        // dropped.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.fragment_shopping,null);

        web = v.findViewById(R.id.web);

        WebSettings webSettings = web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // The page always comes from the network, so each time the fragment view is created it
        // loads fresh content.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setLoadsImagesAutomatically(true);
        // The check is strictly greater, so Lollipop itself keeps the WebView's default mixed
        // content mode.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSettings.setBlockNetworkImage(false);

        //初始化webview并加载页面
        web.loadUrl("https://mwuye.3fang.com/industryinformation/home");

        // 页面内的链接都在详情页中打开
        web.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            // Each URL is passed to DetailsActivity with the url and a fixed title extra.
            // Returning true stops this WebView from loading the URL itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                startActivity(new Intent(getActivity(), DetailsActivity.class).putExtra("url",url).putExtra("title","详情"));
                return true;
            }
        });

        return v;
    }

    @Override
    public void reShow() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }
}
