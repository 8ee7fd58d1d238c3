package com.lorrotro.apps.UI.View;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorrotro.apps.R;

/**
 * Alert dialog filled in by chained calls after {@link #builder()}: icon, title, message and up to
 * two buttons. Every part starts hidden and only the parts that are set are shown.
 */
public class MyDialog {
    private Context context;
    private Dialog dialog;
    private ImageView img_icon;
    private TextView txt_title, txt_msg, btn_neg, btn_pos;

    public MyDialog(Context context) {
        this.context = context;
    }

    /**
     * Creates the dialog; it must be called before any setter, since they fill its views.
     */
    public MyDialog builder() {
        // Inflated with no parent, so the root's own layout params are dropped and the dialog
        // window sizes it.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_my, null);
        img_icon = view.findViewById(R.id.img_icon);
        txt_title = view.findViewById(R.id.txt_title);
        txt_msg = view.findViewById(R.id.txt_msg);
        btn_neg = view.findViewById(R.id.btn_neg);
        btn_pos = view.findViewById(R.id.btn_pos);

        dialog = new Dialog(context);
        // Must come before setContentView; asking for a window feature after content is set
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // The white box draws its own background, so the window around it stays see-through.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    /**
     * Each setter fills a view created by builder, so calling any of them first fails on null.
     */
    public MyDialog setIcon(Drawable icon) {
        img_icon.setImageDrawable(icon);
        img_icon.setVisibility(View.VISIBLE);
        return this;
    }

    public MyDialog setTitle(String title) {
        txt_title.setText(title);
        txt_title.setVisibility(View.VISIBLE);
        return this;
    }

    public MyDialog setMsg(String msg) {
        txt_msg.setText(msg);
        txt_msg.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * colorRes is a colour resource id, not a colour value. The colour stays if setMsg(String) is
     * called again later.
     */
    public MyDialog setMsg(String msg, int colorRes) {
        setMsg(msg);
        txt_msg.setTextColor(ContextCompat.getColor(context, colorRes));
        return this;
    }

    /**
     * colorRes is the text colour; the button itself is coloured by the layout.
     */
    public MyDialog setPositiveButton(String text, int colorRes, View.OnClickListener listener) {
        // Replaces any earlier listener on this button, so a second call wins.
        bindButton(dialog, btn_pos, text, listener);
        btn_pos.setTextColor(ContextCompat.getColor(context, colorRes));
        return this;
    }

    /**
     * Lives here rather than in MyCancelDialog so that chains can call it in any order with the
     * other setters, which all return MyDialog.
     */
    public MyDialog setNegativeButton(String text, int colorRes, View.OnClickListener listener) {
        bindButton(dialog, btn_neg, text, listener);
        btn_neg.setTextColor(ContextCompat.getColor(context, colorRes));
        return this;
    }

    /**
     * false also stops back and outside taps from closing it, so a button must be set or it never
     * closes.
     */
    public MyDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    /**
     * The context must be an activity that is still showing, or the window cannot be added.
     */
    public void show() {
        dialog.show();
    }

    /**
     * Shows the button with its text. A tap runs the caller's listener, if any, and then closes
     * the dialog, so callers never dismiss it themselves. BottomDialog uses it for its buttons too.
     */
    static void bindButton(final Dialog dialog, TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                // Runs after the listener. If the listener throws, the dialog stays open.
                dialog.dismiss();
            }
        });
    }
}
