package com.lorrotro.apps.UI.View;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * ScrollView that fades a bar in as the page scrolls and stretches a header while the page is
 * pulled down at its top. Every scroll change is reported to the listener.
 */
public class TransScrollView extends ScrollView {
    /**
     * Fade distance in dp when no pull-zoom header gives one.
     */
    private static final int DEFAULT_TRANS_HEIGHT = 200;
    private TranslucentChangedListener translucentChangedListener;
    private View transView;
    private View zoomView;
    /**
     * The header's own height, read when the first pull starts (the view is laid out by then).
     */
    private int zoomHeight;
    /**
     * True from the first move at the top until the finger lifts or the page scrolls away.
     * ACTION_DOWN is not used, so a pull starts on a move.
     */
    private boolean pulling;
    /**
     * Finger y where the current pull began. The stretch is measured from here, not from the
     * touch-down point.
     */
    private float startY;
    private ValueAnimator animator;

    public interface TranslucentChangedListener {
        void onTranslucentChanged(int transHeight);
    }

    public TransScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The listener is told the current offset at once, so its first state follows its own rule.
     */
    public void setTranslucentChangedListener(TranslucentChangedListener listener) {
        translucentChangedListener = listener;
        listener.onTranslucentChanged(getScrollY());
    }

    /**
     * The view's background goes from transparent at the top to opaque once the page has scrolled
     * by the header's height, or to its end when it can scroll less than that.
     */
    public void setTransView(View view) {
        transView = view;
    }

    public void setPullZoomView(View view) {
        zoomView = view;
        zoomHeight = 0;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (transView != null && transView.getBackground() != null) {
            // Fade range in px is the header height (or 200 dp), capped by how far the page can
            // scroll and kept at 1 or more so the division below never divides by zero. E.g.
            // header 300 and scrollable 1000 give a range of 300.
            int range = Math.min(zoomView != null && zoomView.getHeight() > 0 ? zoomView.getHeight()
                    : (int) (DEFAULT_TRANS_HEIGHT * getResources().getDisplayMetrics().density),
                    Math.max(1, computeVerticalScrollRange() - computeVerticalScrollExtent()));
            // Negative overscroll counts as 0, and anything past the range stays at 255. E.g. t =
            // 150 with range 300 gives 150 * 255 / 300 = 127.
            int alpha = Math.min(255, Math.max(0, t) * 255 / range);
            // mutate() keeps a drawable shared with other views from fading along with this one.
            Drawable background = transView.getBackground().mutate();
            background.setAlpha(alpha);
        }
        if (translucentChangedListener != null) {
            translucentChangedListener.onTranslucentChanged(getScrollY());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (zoomView != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // Only a pull at the very top stretches the header.
                    if (getScrollY() > 0) {
                        // Scrolled away from the top, so a later return to it starts a new pull.
                        pulling = false;
                        break;
                    }
                    if (!pulling) {
                        if (animator != null) {
                            // A spring-back still running would otherwise overwrite the new
                            // stretch.
                            animator.cancel();
                        }
                        // Read once, since a later read would give the already stretched height.
                        // setPullZoomView resets it to 0 so a new header is measured again.
                        if (zoomHeight == 0) {
                            zoomHeight = zoomView.getHeight();
                        }
                        pulling = true;
                        startY = ev.getY();
                    }
                    float distance = ev.getY() - startY;
                    if (distance > 0) {
                        // The header grows by half the finger travel, e.g. 200 px down adds 100
                        // px.
                        setZoomHeight(zoomHeight + (int) (distance / 2));
                        // Consumed, so the ScrollView does not also draw its edge glow.
                        return true;
                    }
                    // Back above the start point: the header has its own height again and the page
                    // scrolls as usual.
                    if (zoomView.getLayoutParams().height > zoomHeight) {
                        setZoomHeight(zoomHeight);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // A header that was never stretched keeps its layout height as it is.
                    if (pulling && zoomView.getLayoutParams().height > zoomHeight) {
                        springBack();
                    }
                    pulling = false;
                    break;
                default:
                    break;
            }
        }
        // Every event still reaches the ScrollView unless a stretch consumed it above.
        return super.onTouchEvent(ev);
    }

    private void springBack() {
        // Runs from the current stretched layout height back to the stored height in 200 ms.
        animator = ValueAnimator.ofInt(zoomView.getLayoutParams().height, zoomHeight);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setZoomHeight((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /**
     * The new height only takes effect through setLayoutParams, which asks for a layout pass.
     */
    private void setZoomHeight(int height) {
        ViewGroup.LayoutParams params = zoomView.getLayoutParams();
        params.height = height;
        zoomView.setLayoutParams(params);
    }
}
