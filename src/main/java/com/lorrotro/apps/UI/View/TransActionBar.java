package com.lorrotro.apps.UI.View;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorrotro.apps.R;

/**
 * Title bar built in code: a left item, the title in the middle and a right item. Its background
 * is a plain colour whose alpha TransScrollView changes while the page scrolls.
 */
public class TransActionBar extends LinearLayout {
    public TextView tvTitle;
    private TextView tvLeft, tvRight;
    private ColorDrawable background;

    public TransActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Kept as a field so setNeedTranslucent and TransScrollView change the alpha of the very
        // drawable the bar draws.
        background = new ColorDrawable(ContextCompat.getColor(context, R.color.colorPrimary));
        setBackground(background);

        tvLeft = createSide(context);
        addView(tvLeft, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setSingleLine(true);
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // Zero width with weight 1 gives the title all the room the two sides leave.
        addView(tvTitle, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        tvRight = createSide(context);
        addView(tvRight, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * An icon of 0 and a text of null leave that part out; a side with neither stays hidden.
     */
    public void setData(String title, int leftIcon, String leftText, int rightIcon, String rightText) {
        tvTitle.setText(title);
        setSide(tvLeft, leftIcon, leftText);
        setSide(tvRight, rightIcon, rightText);
    }

    /**
     * Starts the bar fully transparent; it turns opaque as the TransScrollView it is handed to
     * scrolls.
     */
    public void setNeedTranslucent() {
        // Only the background fades; the title and side texts stay fully opaque.
        background.setAlpha(0);
    }

    private TextView createSide(Context context) {
        TextView side = new TextView(context);
        // 12 dp in pixels. Example: density 2.0 gives 24 px side padding and 8 px between icon and
        // text.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        side.setPadding(padding, 0, padding, 0);
        side.setGravity(Gravity.CENTER);
        side.setCompoundDrawablePadding(padding / 3);
        side.setTextColor(ContextCompat.getColor(context, R.color.white));
        // Sides stay hidden until setData gives them an icon or text.
        side.setVisibility(GONE);
        return side;
    }

    private void setSide(TextView side, int icon, String text) {
        side.setText(text);
        // icon is a drawable resource id drawn left of the text; 0 removes it.
        side.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        // An empty string still counts as text and keeps the side visible; only null hides it.
        side.setVisibility(icon == 0 && text == null ? GONE : VISIBLE);
    }
}
