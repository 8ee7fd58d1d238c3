package com.lorrotro.apps.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class ImageTool {

    /**
     * A content Uri through the app's FileProvider, so the camera and crop apps may open the file
     * (file:// Uris may not leave the app).
     */
    public static Uri getUriByPath(Context context, String path) {
        // The authority must match the one the FileProvider is declared with, or getUriForFile
        // throws.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
    }
}
