package com.lorrotro.apps.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Measures and clears the app's cache folders (internal and, when there is one, external).
 */
public class DataCleanManager {

    private static final String[] UNITS = {"KB", "MB", "GB", "TB"};

    private static File[] cacheDirs(Context context) {
        // getExternalCacheDir gives null when there is no external storage. Both helpers skip a
        // null folder.
        return new File[]{context.getCacheDir(), context.getExternalCacheDir()};
    }

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = 0;
        for (File dir : cacheDirs(context)) {
            size += getFolderSize(dir);
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        for (File dir : cacheDirs(context)) {
            deleteContents(dir);
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        for (File child : file.listFiles()) {
            size += getFolderSize(child);
        }
        return size;
    }

    /**
     * Deletes what the folder holds; the folder itself stays, since the system owns it.
     */
    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        for (File child : dir.listFiles()) {
            // Children are emptied first because File.delete fails on a folder that is not empty.
            deleteContents(child);
            child.delete();
        }
    }

    /**
     * Less than a kilobyte counts as "0K"; larger sizes get the biggest unit that keeps the value
     * at 1 or more, with up to two decimals, e.g. "12.5KB".
     */
    private static String getFormatSize(double size) {
        // Bytes to KB: 512 bytes is 0.5 and shows as "0K".
        double value = size / 1024;
        if (value < 1) {
            return "0K";
        }
        int unit = 0;
        // TB is the last unit, so larger values stay in TB.
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        // stripTrailingZeros turns "2.00" into "2", and toPlainString keeps 20 from printing as
        // "2E+1". 12800 bytes gives "12.5KB".
        return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + UNITS[unit];
    }
}
