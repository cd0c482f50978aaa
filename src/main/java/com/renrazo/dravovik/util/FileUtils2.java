/*
 * Static file helpers: deleting a path and building a shareable Uri for a file.
 */
package com.renrazo.dravovik.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.renrazo.base.BaseApplication;

import java.io.File;

public class FileUtils2 {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * 删除指定位置的一个文件
     *
     * @param strFileName 文件名的全路径名称
     * @return true, 文件删除成功或文件不存在; false, 文件删除失败
     */
    public static boolean deleteFile(String strFileName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{strFileName}, null, patchRedirect, true, 63173);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // A null name throws NullPointerException here. A directory that is not empty fails to
        // delete and gives false.
        File fileToDelete = new File(strFileName);
        if (fileToDelete.exists()) {
            return fileToDelete.delete();
        }
        return true;
    }

    /**
     * 获取文件Uri
     *
     * @param context Context
     * @param file File
     * @return Uri, context 或 file 为空时返回 null
     */
    public static Uri getFileUri(Context context, File file) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, file}, null, patchRedirect, true, 63178);
        if (proxy.isSupported) {
            return (Uri) proxy.result;
        } else if (context == null || file == null) {
            return null;
        } else {
            // From API 24 the Uri comes from the FileProvider whose authority is the package name
            // plus ".fileprovider", so that provider must be declared and cover the file's
            // directory or getUriForFile throws; older versions get a plain file Uri.
            if (Build.VERSION.SDK_INT >= 24) {
                return FileProvider.getUriForFile(context, BaseApplication.getAppContext().getPackageName() + ".fileprovider", file);
            }
            return Uri.fromFile(file);
        }
    }
}
