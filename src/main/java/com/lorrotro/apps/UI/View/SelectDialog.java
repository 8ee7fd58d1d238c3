package com.lorrotro.apps.UI.View;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.lorrotro.apps.R;

/**
 * Dialog that shows the given view along the bottom edge of the screen, across its full width.
 */
public class SelectDialog extends Dialog {

    public SelectDialog(Context context, View view) {
        super(context);
        // Must come before setContentView; a feature requested after content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The view must not have a parent yet, since the dialog adds it to its own window.
        setContentView(view);
        Window window = getWindow();
        // A plain colour has no insets, unlike the theme's dialog background, so the view can
        // reach both screen edges.
        window.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.white)));
        window.setGravity(Gravity.BOTTOM);
        // Without this the window keeps the theme's minimum width instead of the full width.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
