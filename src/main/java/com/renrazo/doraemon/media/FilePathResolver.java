/*
 * Maps a Uri to a local filesystem path string, and returns null whenever no path can be worked
 * out. getPathFromUri picks a route by the shape of the Uri. Document Uris from the
 * external-storage, downloads and media providers are rebuilt from their document id, other
 * content Uris are looked up directly, and file Uris yield their own path. Every content lookup
 * goes through getDataColumn, which reads the _data column of the first row, and the authority
 * checks decide which document route runs. Each method first hands its arguments to
 * PatchProxy.proxy and returns that result when it reports isSupported.
 */
package com.renrazo.doraemon.media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 解析Uri对应的本地文件路径
 */
public class FilePathResolver {
    /**
     * Passed to every PatchProxy.proxy call in the class; each method's own body runs only when
     * the returned result's isSupported is false.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * 解析Uri.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, uri}, null, quickRedirect, true, 27956);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        } else if (context == null || uri == null) {
            return null;
        } else if (Build.VERSION.SDK_INT >= 19 && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                // Document ids here have the form volume:relative-path, e.g. primary:DCIM/a.jpg
                // gives the external storage directory plus /DCIM/a.jpg.
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    StringBuilder localStringBuilder = new StringBuilder();
                    localStringBuilder.append(Environment.getExternalStorageDirectory());
                    localStringBuilder.append("/");
                    localStringBuilder.append(split[1]);
                    return localStringBuilder.toString();
                }
            } else if (isDownloadsDocument(uri)) {
                try {
                    return getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(Long.valueOf(DocumentsContract.getDocumentId(uri)).longValue()).longValue()), null, null);
                } catch (NumberFormatException e) {
                    // Newer download providers issue ids that are not numbers ("raw:/...", "msf:12").
                    return null;
                }
            } else if (isMediaDocument(uri)) {
                // Media ids look like image:123; the prefix picks the MediaStore table and the
                // number becomes the _id selection argument.
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                String type = split[0];
                if ("image".equals(type)) {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    return null;
                }
                return getDataColumn(context, uri, "_id=?", new String[]{split[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // For the authority matched by isGooglePhotosUri, the last path segment is returned as
            // the path without any query; any other content Uri is resolved through its _data
            // column.
            return isGooglePhotosUri(uri) ? uri.getLastPathSegment() : getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * 查询Uri对应的_data列，查询参数非法时返回null
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, uri, selection, selectionArgs}, (Object) null, quickRedirect, true, 27953);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        } else {
            String column = "_data";
            String[] projection = new String[]{column};
            Cursor cursor = null;

            try {
                // Only the _data column is requested, and selection and its arguments pass
                // straight to the provider, so null for both queries everything the Uri addresses.
                cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, (String) null);
                // Only the first row is read; a null or empty cursor leads to the null return
                // below.
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(cursor.getColumnIndexOrThrow(column));
                }
            } catch (IllegalArgumentException e) {
                // An IllegalArgumentException, such as the one getColumnIndexOrThrow raises when
                // the provider has no _data column, is logged and turns into a null result.
                e.printStackTrace();
            } finally {
                // The cursor is closed on every exit, including the early return that carries a
                // value.
                if (cursor != null) {
                    cursor.close();
                }
            }

            return null;
        }
    }

    /**
     * The document checks compare the Uri authority exactly, and their answers decide which branch
     * of getPathFromUri handles a document Uri.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{uri}, (Object) null, quickRedirect, true, 27952);
        return patchProxyResult.isSupported ? ((Boolean) patchProxyResult.result).booleanValue() : "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{uri}, (Object) null, quickRedirect, true, 27954);
        return patchProxyResult.isSupported ? ((Boolean) patchProxyResult.result).booleanValue() : "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{uri}, (Object) null, quickRedirect, true, 27957);
        return patchProxyResult.isSupported ? ((Boolean) patchProxyResult.result).booleanValue() : "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    public static boolean isGooglePhotosUri(Uri uri) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{uri}, (Object) null, quickRedirect, true, 27955);
        return patchProxyResult.isSupported ? ((Boolean) patchProxyResult.result).booleanValue() : "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }
}
