/*
 * Writes a Bitmap as a PNG file named fileName inside the directory filePath. It returns false
 * when external storage is not mounted, when the file cannot be created, or when writing throws.
 */
package com.bytedance.android.standard.tools.file;

import android.graphics.Bitmap;
import android.os.Environment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.FileOutputStream;

public final class BitmapSaver {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean saveBitmapAsPng(final Bitmap bitmap, final String filePath, final String fileName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bitmap, filePath, fileName}, null, changeQuickRedirect, true, 564);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // "mounted" is the state Environment reports when external storage is readable and
        // writable. Any other state aborts before the disk is touched.
        if (!"mounted".equals(Environment.getExternalStorageState())) {
            return false;
        }
        File directory = new File(filePath);
        if (!directory.exists()) {
            // The mkdirs result is not checked; a failure to create the directory surfaces when
            // the file is created below.
            directory.mkdirs();
        }
        File file = new File(directory + "/" + fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
        } catch (Exception e3) {
            e3.printStackTrace();
            try {
                fileOutputStream.close();
            } catch (Exception e4) {
                e4.printStackTrace();
            }
            return false;
        } catch (Throwable e7) {
            try {
                fileOutputStream.close();
            } catch (Exception e8) {
                e8.printStackTrace();
            }
            throw e7;
        }
        // Reaching this point means compress and flush did not throw. True is returned even if
        // close fails.
        try {
            fileOutputStream.close();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return true;
    }
}
