package com.lorrotro.apps.UI.View;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lorrotro.apps.R;

/**
 * Sheet of three stacked buttons at the bottom of the screen, filled in by chained calls after
 * {@link #builder()}. Each button runs its listener and then closes the sheet.
 */
public class BottomDialog {
    private Context context;
    private SelectDialog dialog;
    private TextView btn_one, btn_two, btn_three;

    public BottomDialog(Context context) {
        this.context = context;
    }

    /**
     * Creates the sheet; it must be called before the setters, since they fill its buttons.
     */
    public BottomDialog builder() {
        // Inflated without a parent; SelectDialog sizes the window around it.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom, null);
        btn_one = view.findViewById(R.id.btn_one);
        btn_two = view.findViewById(R.id.btn_two);
        btn_three = view.findViewById(R.id.btn_three);
        // The sheet and its buttons exist only from here on. Setters or show called before builder
        // fail on null fields.
        dialog = new SelectDialog(context, view);
        return this;
    }

    public BottomDialog setOneButton(String text, View.OnClickListener listener) {
        // Replaces any earlier listener on this button, so the last call for a button wins.
        MyDialog.bindButton(dialog, btn_one, text, listener);
        return this;
    }

    public BottomDialog setTwoButton(String text, View.OnClickListener listener) {
        MyDialog.bindButton(dialog, btn_two, text, listener);
        return this;
    }

    public BottomDialog setThreeButton(String text, View.OnClickListener listener) {
        MyDialog.bindButton(dialog, btn_three, text, listener);
        return this;
    }

    /**
     * Each builder call makes a new sheet, and show opens only the newest one.
     */
    public void show() {
        dialog.show();
    }
}
