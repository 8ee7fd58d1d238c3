package com.lorrotro.apps.UI.View;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

/**
 * Notice line that shows its texts one after another, in list order, each for three seconds, and
 * starts again from the first after the last.
 */
public class ScrollTextView extends AppCompatTextView {
    private static final long INTERVAL = 3000;
    private ArrayList<String> list = new ArrayList<>();
    private int index;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Wraps to the first text after the last: with 3 texts, index 2 goes to 0. The list
            // must stay non-empty while scrolling, since size 0 makes the modulo throw.
            index = (index + 1) % list.size();
            setText(list.get(index));
            // Reposts itself, so one post keeps the rotation going until it is removed.
            handler.postDelayed(this, INTERVAL);
        }
    };

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The list is kept, not copied, so texts added to it later join the rotation.
     */
    public void setList(ArrayList<String> list) {
        // A null list makes startScroll throw.
        this.list = list;
    }

    /**
     * Shows the first text at once and the next one every three seconds.
     */
    public void startScroll() {
        // Clearing the pending step first keeps repeated calls from running two rotations at once.
        handler.removeCallbacks(next);
        if (list.isEmpty()) {
            return;
        }
        index = 0;
        setText(list.get(0));
        handler.postDelayed(next, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The main-thread handler would otherwise keep a removed view alive and keep updating it.
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
