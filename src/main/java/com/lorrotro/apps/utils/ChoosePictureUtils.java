package com.lorrotro.apps.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * Starts the camera and the album for the head picture. Both are started from the activity, which
 * hands the results on to its fragments.
 */
public class ChoosePictureUtils {

    /**
     * Request codes by which the activity's onActivityResult tells the three results apart.
     */
    public static final int ALBUM = 1;
    public static final int CAMERA = 2;
    public static final int CUT_PHOTO = 3;

    /**
     * Where the camera writes its picture; read back when the camera's result arrives.
     */
    public static Uri imageUri;

    /**
     * The picture folder, set when the camera or the album is opened; the crop output goes there
     * too.
     */
    public static String pictureDir;

    public static String newFileName() {
        // Names differ only between calls at least a millisecond apart.
        return "IMG_" + System.currentTimeMillis() + ".jpg";
    }

    public static void openCamera(Activity activity) {
        // Sets pictureDir, which the next line needs.
        setPictureDir(activity);
        File file = new File(pictureDir, newFileName());
        imageUri = ImageTool.getUriByPath(activity, file.getPath());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Lets the camera app write through the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, CAMERA);
    }

    public static void openAlbum(Activity activity) {
        setPictureDir(activity);
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, ALBUM);
    }

    private static void setPictureDir(Activity activity) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Returns false when the folder exists already, and the result is not checked.
        dir.mkdirs();
        pictureDir = dir.getPath();
    }
}
