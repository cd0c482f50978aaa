package com.renrazo.base.cache.util;

import android.content.Context;

import java.io.File;

/** Folders of the disk cache. */
public class FileUtils {
    /** The app's folder of this name on external storage (beside its files folder), or null. */
    public static String getExternalStoragePath(Context context, String name) {
        File files = context.getExternalFilesDir(null);
        if (files == null || files.getParentFile() == null) {
            return null;
        }
        return new File(files.getParentFile(), name).getPath();
    }
}
