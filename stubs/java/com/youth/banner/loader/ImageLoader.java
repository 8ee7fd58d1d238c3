/*
 * Stand-in for the Banner 1.4 library's image loader (the library is not served by the
 * registry); see Banner.java.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * The app says how a page's image (whatever was handed to setImages) gets into its ImageView.
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
