/*
 * Converts dp to whole pixels, rounding: 10dp at density 1.5 gives 15.
 */
package com.lorrotro.apps.utils;

import android.content.Context;

public class MeasureUtils {

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
