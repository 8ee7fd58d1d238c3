package com.lorrotro.apps.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Keeps a screen's content above the soft keyboard: on every layout pass the content view is
 * resized to the part of the window that is still visible.
 */
public class AndroidBug5497Workaround {

    private final View content;
    /**
     * Height last applied. It starts at 0, so the first layout pass always sets it.
     */
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        // The registered layout listener keeps the instance reachable, so the caller holds
        // nothing.
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout frame = activity.findViewById(android.R.id.content);
        // First child of the content frame, so setContentView must have run before this is called.
        content = frame.getChildAt(0);
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resize();
            }
        });
    }

    private void resize() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        int usableHeight = visible.bottom - visible.top;
        // requestLayout leads to another global layout, and this check stops that from looping.
        // E.g. visible top 72 and bottom 1100 give 1028.
        if (usableHeight != usableHeightPrevious) {
            ViewGroup.LayoutParams params = content.getLayoutParams();
            params.height = usableHeight;
            content.requestLayout();
            usableHeightPrevious = usableHeight;
        }
    }
}
