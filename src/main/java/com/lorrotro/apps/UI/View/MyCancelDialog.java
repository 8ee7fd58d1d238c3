package com.lorrotro.apps.UI.View;

import android.content.Context;

/**
 * The two-button form of MyDialog that callers use for yes/no questions. The negative button is
 * implemented in MyDialog, because the chained setters return MyDialog and callers mix them with
 * setNegativeButton in any order.
 */
public class MyCancelDialog extends MyDialog {

    /**
     * Adds nothing; builder and every setter come from MyDialog.
     */
    public MyCancelDialog(Context context) {
        super(context);
    }
}
