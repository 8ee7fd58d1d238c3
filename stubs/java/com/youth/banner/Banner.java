/*
 * Stand-in for the Banner 1.4 library's carousel view (com.youth.banner), which the registry does
 * not serve. Written from the app's calls only: it shows one image at a time through the app's
 * ImageLoader with that page's title below it, moves on to the next page every delay while
 * auto-play is on, and reports a tap with the shown page's position. It draws one style only, so
 * the style and indicator settings are taken and not used.
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private final ImageView imageView;
    private final TextView titleView;
    private List<?> images = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    /**
     * Auto-play stays off here until isAutoPlay(true) is called, unlike the library, where it is
     * on by default.
     */
    private boolean autoPlay;
    private int delayTime = 2000;
    private int position;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show((position + 1) % images.size());
            postDelayed(this, delayTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setBackgroundColor(0x88000000);
        titleView.setPadding(16, 8, 16, 8);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnBannerClick(position);
                }
            }
        });
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    public Banner setBannerTitles(List<String> titles) {
        this.titles = titles;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Shows the first page and, with auto-play on and more than one page, starts moving on.
     */
    public Banner start() {
        removeCallbacks(next);
        show(0);
        if (autoPlay && images.size() > 1) {
            postDelayed(next, delayTime);
        }
        return this;
    }

    private void show(int position) {
        this.position = position;
        imageLoader.displayImage(getContext(), images.get(position), imageView);
        titleView.setText(position < titles.size() ? titles.get(position) : "");
        titleView.setVisibility(position < titles.size() ? VISIBLE : GONE);
    }
}
