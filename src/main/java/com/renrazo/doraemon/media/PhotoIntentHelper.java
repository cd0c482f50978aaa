/*
 * Starts the gallery-pick, camera-capture and crop flows for a Fragment, and converts between
 * image files and Uris. pickImage and captureImage do not start their intents directly. They build
 * a PermissionsResultAction, store the needed permission and two callbacks on
 * PermissionActivity.Companion, and launch PermissionActivity from the top activity. The granted
 * callback later calls onGranted, which fires the intent from the fragment with the caller's
 * request code. getFileFromUri copies content Uris into the external cache, getImageContentUri
 * finds a MediaStore id by file name, and createImageFile names a new photo file.
 */
package com.renrazo.doraemon.media;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.bytedance.common.utility.io.IoUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.renrazo.doraemon.CommonApplication;
import com.renrazo.doraemon.activity.PermissionActivity;
import com.renrazo.doraemon.common.ActivityStack;
import com.ss.android.common.app.permission.PermissionsResultAction;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

public class PhotoIntentHelper {
    /**
     * Consulted by each static method through PatchProxy.proxy; the anonymous callbacks below
     * carry their own field of the same name.
     */
    public static ChangeQuickRedirect quickRedirect;

    public PhotoIntentHelper() {
    }

    /**
     * 申请读取存储权限后打开相册选择图片
     */
    public static void pickImage(final Fragment fragment, final int requestCode) {
        if (!PatchProxy.proxy(new Object[]{fragment, new Integer(requestCode)}, (Object) null, quickRedirect, true, 27968).isSupported) {
            // onGranted runs only after PermissionActivity reports the read-storage permission as
            // granted, through dispatchGalleryGranted.
            final PermissionsResultAction permissionsResultAction = new PermissionsResultAction() {
                public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onGranted() {
                if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 27958).isSupported) {
                    return;
                }

                // When external storage is not mounted no picker starts, and no result arrives for
                // requestCode.
                if ("mounted".equals(Environment.getExternalStorageState())) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.PICK");
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

                    try {
                        // A failed launch, such as when no app handles the image pick intent, is
                        // silently ignored.
                        fragment.startActivityForResult(intent, requestCode);
                    } catch (Exception e) {
                    }
                }
            }

            // Denial is ignored, so the caller gets no callback when the permission is refused.
            @Override
            public void onDenied(String permission) {
            }
            };
            // The permission and both callbacks are stored before PermissionActivity is launched,
            // so they are in place when it runs.
            PermissionActivity.Companion.setPermissions(new String[]{
                    "android.permission.READ_EXTERNAL_STORAGE"
            });
            PermissionActivity.Companion.setActionOnGranted(() ->
                dispatchGalleryGranted(permissionsResultAction));
            PermissionActivity.Companion.setActionOnDenied(perm ->
                dispatchGalleryDenied(permissionsResultAction, perm));
            // The permission screen is launched from whatever ActivityStack reports as the top
            // activity, not from the fragment; when there is none, nothing starts and the request
            // is dropped.
            Intent intent = new Intent(ActivityStack.getTopActivity(),
                    PermissionActivity.class);
            if (ActivityStack.getTopActivity() != null) {
                ActivityStack.getTopActivity().startActivity(intent);
            }
        }
    }

    /**
     * Adapts onGranted to the Unit-returning lambda that PermissionActivity stores, and returns
     * Unit.INSTANCE after the callback has run.
     */
    private static Unit dispatchGalleryGranted(final PermissionsResultAction permissionsResultAction) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{permissionsResultAction},
                (Object)null, quickRedirect, true, 27967);
        if (patchProxyResult.isSupported) {
            return (Unit) patchProxyResult.result;
        } else {
            permissionsResultAction.onGranted();
            return Unit.INSTANCE;
        }
    }

    /**
     * Forwards the refused permission name to onDenied.
     */
    private static Unit dispatchGalleryDenied(final PermissionsResultAction permissionsResultAction,
                                              String perm) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(
                new Object[]{permissionsResultAction, perm}, null, quickRedirect, true, 27969);
        if (patchProxyResult.isSupported) {
            return (Unit) patchProxyResult.result;
        } else {
            permissionsResultAction.onDenied(perm);
            return null;
        }
    }

    public static void captureImage(final Fragment fragment, final Uri uri, final int requestCode) {
        if (!PatchProxy.proxy(new Object[]{fragment, uri, new Integer(requestCode)}, (Object) null, quickRedirect, true, 27961).isSupported) {
            final PermissionsResultAction permissionsResultAction = new PermissionsResultAction() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onGranted() {
                    if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 27959).isSupported) {
                        if ("mounted".equals(Environment.getExternalStorageState())) {
                            Activity activity = fragment.getActivity();
                            Intent intent = new Intent();
                            // From API 24 the intent carries FLAG_GRANT_READ_URI_PERMISSION; on
                            // older versions no grant flag is added.
                            if (Build.VERSION.SDK_INT >= 24) {
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            }

                            intent.setAction("android.media.action.IMAGE_CAPTURE");
                            // The output extra asks the camera app to write the full-size photo to
                            // the caller's Uri instead of returning a thumbnail.
                            intent.putExtra("output", uri);
                            // The intent is fired only when at least one activity resolves it, so
                            // a device without a camera app silently does nothing.
                            List<ResolveInfo> resolveInfos = activity.getPackageManager().queryIntentActivities(intent, 65536);
                            if (resolveInfos != null && !resolveInfos.isEmpty()) {
                                try {
                                    fragment.startActivityForResult(intent, requestCode);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    }
                }

                @Override
                public void onDenied(String permission) {
                }
            };
            // The same permission hand-off as pickImage, here asking for the camera permission.
            PermissionActivity.Companion.setPermissions(new String[]{
                    "android.permission.CAMERA"
            });
            PermissionActivity.Companion.setActionOnGranted(() ->
                dispatchCameraGranted(permissionsResultAction));
            PermissionActivity.Companion.setActionOnDenied(perm ->
                dispatchCameraDenied(permissionsResultAction, perm));

            Intent intent = new Intent(ActivityStack.getTopActivity(),
                    PermissionActivity.class);
            if (ActivityStack.getTopActivity() != null) {
                ActivityStack.getTopActivity().startActivity(intent);
            }
        }
    }

    private static Unit dispatchCameraGranted(final PermissionsResultAction permissionsResultAction) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{permissionsResultAction},
                null, quickRedirect, true, 27964);
        if (patchProxyResult.isSupported) {
            return (Unit) patchProxyResult.result;
        } else {
            permissionsResultAction.onGranted();
            return Unit.INSTANCE;
        }
    }

    private static Unit dispatchCameraDenied(final PermissionsResultAction permissionsResultAction,
                                             String perm) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{permissionsResultAction, perm},
                (Object) null, quickRedirect, true, 27965);
        if (patchProxyResult.isSupported) {
            return (Unit) patchProxyResult.result;
        } else {
            permissionsResultAction.onDenied(perm);
            return null;
        }
    }

    /**
     * Launches the system crop action on sourceUri with the given aspect ratio and output size,
     * and requests no permission first. For example, aspectX 1, aspectY 1, outputX 300 and outputY
     * 300 ask for a 300 by 300 square. Any exception, including the one raised when no app handles
     * the crop action, is caught and only logged.
     */
    public static void cropImage(Fragment fragment, Uri sourceUri, Uri outputUri, int aspectX, int aspectY, int outputX, int outputY, int requestCode) {
        if (!PatchProxy.proxy(new Object[]{fragment, sourceUri, outputUri, new Integer(aspectX), new Integer(aspectY), new Integer(outputX), new Integer(outputY), new Integer(requestCode)}, (Object)null, quickRedirect, true, 27966).isSupported) {
            try {
                Intent intent = new Intent("com.android.camera.action.CROP");
                if (Build.VERSION.SDK_INT >= 24) {
                    // From API 24 both read and write grants ride on the intent, since the crop
                    // app reads the source and writes the output.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }

                intent.setDataAndType(sourceUri, "image/*");
                intent.putExtra("crop", "true");
                intent.putExtra("scale", true);
                intent.putExtra("aspectX", aspectX);
                intent.putExtra("aspectY", aspectY);
                intent.putExtra("outputX", outputX);
                intent.putExtra("outputY", outputY);
                intent.putExtra("output", outputUri);
                // return-data is false, so the cropped image is expected at outputUri as JPEG
                // rather than in the returned intent.
                intent.putExtra("return-data", false);
                intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                intent.putExtra("noFaceDetection", true);
                intent.putExtra("scaleUpIfNeeded", true);
                fragment.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * content类型的Uri会被复制到外部缓存目录下
     */
    public static File getFileFromUri(Context context, Uri uri) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, uri}, (Object)null, quickRedirect, true, 27960);
        if (patchProxyResult.isSupported) {
            return (File)patchProxyResult.result;
        } else if (context != null && uri != null) {
            // A file Uri with a non-empty path becomes a File with no existence check; a content
            // Uri is copied; any other scheme gives null.
            if ("file".equals(uri.getScheme()) && !TextUtils.isEmpty(uri.getPath())) {
                return new File(uri.getPath());
            } else if ("content".equals(uri.getScheme())) {
                ContentResolver resolver = context.getContentResolver();
                // A null cursor leaves columnIndex at -1, which skips the copy and ends in a null
                // return.
                Cursor cursor = resolver.query(uri, (String[])null, (String)null, (String[])null, (String)null);
                File file = null;
                int columnIndex = cursor != null ? cursor.getColumnIndex("_display_name") : -1;
                // With no row or no display name there is nothing to name the copy by.
                if (columnIndex >= 0 && cursor.moveToFirst()) {
                    String displayName = cursor.getString(columnIndex);
                    // Without an external cache directory the cursor is closed here, because this
                    // early return skips the close further down.
                    File cacheDir = context.getExternalCacheDir();
                    if (cacheDir == null) {
                        IoUtils.close(cursor);
                        return null;
                    }

                    // 只取文件名，防止显示名中的路径跳出缓存目录
                    File targetFile = new File(cacheDir.getAbsoluteFile(), new File(displayName).getName());
                    InputStream input = null;
                    FileOutputStream output = null;

                    try {
                        input = resolver.openInputStream(uri);
                        // An existing cache file with the same display name is overwritten, so two
                        // sources with the same name share one target.
                        output = new FileOutputStream(targetFile);
                        byte[] buffer = new byte[1024];

                        int read;
                        // Copies in 1024-byte chunks. A null stream from openInputStream ends the
                        // loop at once, and the empty target file is still returned.
                        while(input != null && (read = input.read(buffer)) != -1) {
                            output.write(buffer, 0, read);
                            output.flush();
                        }

                        // file is set only after the whole copy succeeds; an IOException leaves it
                        // null, so a partly copied target is never returned even though it stays
                        // on disk.
                        file = targetFile;
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // Both streams are closed on every path, including when opening one of
                        // them failed.
                        IoUtils.close(input);
                        IoUtils.close(output);
                    }
                }

                // This close also covers the cases where no row or no display name was found.
                IoUtils.close(cursor);
                return file;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Looks up an image in MediaStore by its file name alone, e.g. /sdcard/DCIM/a.jpg searches for
     * the display name a.jpg. The _id of the first matching row is appended to the external images
     * Uri, and no match gives null. Images with the same name in different folders cannot be told
     * apart.
     */
    public static Uri getImageContentUri(Context context, String filePath) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, filePath}, (Object)null, quickRedirect, true, 27962);
        if (patchProxyResult.isSupported) {
            return (Uri)patchProxyResult.result;
        } else {
            // Takes everything after the last slash; a path without a slash is used whole, because
            // lastIndexOf returns -1 and the substring starts at 0.
            String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
            Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Cursor cursor = context.getContentResolver().query(contentUri, (String[])null, "_display_name= ?", new String[]{fileName}, (String)null);
            Uri result;
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex("_id");
                long id = cursor.getLong(columnIndex);
                result = ContentUris.withAppendedId(contentUri, id);
            } else {
                result = null;
            }

            cursor.close();
            return result;
        }
    }

    /**
     * 每次生成的都是相同的地址
     */
    public static File createImageFile() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], (Object)null, quickRedirect, true, 27963);
        if (patchProxyResult.isSupported) {
            return (File)patchProxyResult.result;
        } else {
            // Uses the Pictures folder of the app's external files directory when storage is
            // mounted, otherwise the internal files directory; the file itself is not created
            // here.
            File directory = "mounted".equals(Environment.getExternalStorageState()) ? CommonApplication.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES) : CommonApplication.getAppContext().getFilesDir();

            String pattern = "";
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
            // The name is IMG_, then the current date formatted with the pattern above, then .jpg.
            return new File(directory, TextUtils.concat(new CharSequence[]{"IMG_", dateFormat.format(new Date()), ".jpg"}).toString());
        }
    }
}
