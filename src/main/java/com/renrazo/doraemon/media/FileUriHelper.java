package com.renrazo.doraemon.media;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.IOException;

/**
 * File uri resource parser
 */
public class FileUriHelper {
    public static ChangeQuickRedirect quickRedirect;
    // packages that are granted read access to the uri, e.g. the built-in installer
    public static String[] installerPackages = new String[]{
            "com.google.android.packageinstaller"
    };

    /**
     * Assigned only in the static block below and shared by every caller of both toUri overloads.
     */
    static UriStrategy strategy;

    static {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            strategy = new LegacyUriStrategy();
        } else {
            strategy = new FileProviderUriStrategy();
        }
    }

    public static Uri toUri(Context context, String filePath) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, filePath}, null, quickRedirect, true, 27976);
        if (patchProxyResult.isSupported) {
            return (Uri) patchProxyResult.result;
        } else {
            return strategy.toUri(context, filePath);
        }
    }

    public static Uri toUri(Context context, File file) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, file}, null, quickRedirect, true, 27977);
        if (patchProxyResult.isSupported) {
            return (Uri) patchProxyResult.result;
        } else {
            return strategy.toUri(context, file);
        }
    }

    /**
     * Both strategies send the path overload through the File overload, so the null and empty
     * checks for paths sit in the String versions.
     */
    interface UriStrategy {
        /**
         * parse file to uri
         */
        Uri toUri(Context context, File file);

        Uri toUri(Context context, String filePath);
    }

    static class LegacyUriStrategy implements UriStrategy {

        public static ChangeQuickRedirect quickRedirect;
        @Override
        public Uri toUri(Context context, String filePath) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, filePath}, this, quickRedirect, false, 27971);
            if (patchProxyResult.isSupported) {
                return (Uri) patchProxyResult.result;
            } else if (TextUtils.isEmpty(filePath)) {
                return null;
            }
            return toUri(context, new File(filePath));
        }

        @Override
        public Uri toUri(Context context, File file) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, file}, this, quickRedirect, false, 27972);
            if (patchProxyResult.isSupported) {
                return (Uri) patchProxyResult.result;
            } else if (file == null) {
                return null;
            }
            return Uri.fromFile(file);
        }
    }

    static class FileProviderUriStrategy implements UriStrategy {

        public static ChangeQuickRedirect quickRedirect;
        @Override
        public Uri toUri(Context context, String filePath) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, filePath}, this, quickRedirect, false, 27974);
            if (patchProxyResult.isSupported) {
                return (Uri) patchProxyResult.result;
            } else if (context == null || TextUtils.isEmpty(filePath)) {
                return null;
            } else {
                return toUri(context, new File(filePath));
            }
        }

        @Override
        public Uri toUri(Context context, File file) {

            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, file}, this, quickRedirect, false, 27975);
            if (patchProxyResult.isSupported) {
                return (Uri) patchProxyResult.result;
            } else if (context == null || file == null) {
                return null;
            } else {
                // A missing file is first created empty; if creating it throws IOException, the
                // caller gets an IllegalStateException naming the file instead of a null Uri.
                if (!file.exists()) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                        throw new IllegalStateException("UriParser parse error, the file can't create" + file.toString());
                    }
                }
                Uri uri = null;
                try {
                    // The authority is the app's package name plus .fileprovider, e.g.
                    // com.example.app.fileprovider; a FileProvider must be declared under that
                    // authority for the lookup to succeed.
                    uri = FileProvider.getUriForFile(context,context.getPackageName()
                                    + ".fileprovider",
                            file);
                    grantInstallerAccess(context, uri);
                } catch (Throwable t) {
                    // Any Throwable is swallowed. If FileProvider failed, uri is still null and
                    // null is returned; if only the permission grant failed, the Uri already built
                    // is returned.
                    return uri;
                }
                return uri;
            }
        }

        private static void grantInstallerAccess(Context context, Uri uri) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, uri}, null, quickRedirect, true, 27973);
            if (patchProxyResult.isSupported) {
                return;
            }
            if (context == null || uri == null) {
                return;
            }
            // Each listed package gets its own read grant on the Uri, issued through the
            // application context.
            for (String installerPackage : installerPackages) {
                context.getApplicationContext().grantUriPermission(installerPackage, uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }
    }
}
