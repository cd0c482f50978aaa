/*
 * Static file helpers for an Android app: resolving storage directories, deleting files and
 * directory trees, detecting and extracting ZIP archives, creating empty files and reading asset
 * text. Every public method except doesExisted first asks PatchProxy.isSupport with the shared
 * changeQuickRedirect field and, when it answers true, returns whatever accessDispatch yields
 * instead of running its own body. delete routes to deleteSingleFile or the recursive
 * deleteDirectory, and UnZipFolder writes each entry through resolveZipEntryFile, which rejects
 * paths that resolve outside the target directory. Most failures are logged and reported as null
 * or false, while getZipDir and UnZipFolder let exceptions propagate.
 */
package com.renrazo.base.utility;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.text.TextUtils;

import com.bytedance.utils.commonutils.BaseFileUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.agilelogger.ALog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils extends BaseFileUtils {


    private static final String TAG = "FileUtils";

    /**
     * Shared by every PatchProxy.isSupport and accessDispatch call below; nothing in this class
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    //zip头标识
    private static byte[] ZIP_HEADER_1 = new byte[]{0x50, 0x4b, 0x03, 0x04};

    //zip压缩包的结尾标识
    private static byte[] ZIP_HEADER_2 = new byte[]{0x50, 0x4b, 0x05, 0x06};


    /**
     * 获取SD卡存储的路径
     *
     * @param context 上下文
     * @param dirName 文件夹名
     */
    public static String getExternalStoragePath(Context context, String dirName) {
        // When isSupport is true the body is skipped and accessDispatch's result is returned; the
        // same numeric constant and argument arrays go to both calls, and this pattern recurs in
        // each method below.
        if (!PatchProxy.isSupport(new Object[]{context, dirName}, null, changeQuickRedirect, true, 11594, new Class[]{Context.class, String.class}, String.class)) {
            // Unmounted storage yields null. Otherwise a directory named after the package is made
            // under the storage root, then dirName inside it. Each level uses mkdir, not mkdirs,
            // so it relies on its parent existing. Example: root /sdcard, package com.x and
            // dirName log give /sdcard/com.x/log.
            if (Environment.getExternalStorageState().equals("mounted")) {
                String packagePath = Environment.getExternalStorageDirectory().getPath() + File.separatorChar + context.getPackageName();
                File fileDir = new File(packagePath);
                // exists() short-circuits creation, but the existing entry may be a plain file,
                // which is why isDirectory is checked and null returned.
                if (fileDir.exists() || fileDir.mkdir()) {
                    if (!fileDir.isDirectory()) {
                        ALog.e("FileUtils", dirName + " dir exist,but not directory:" + packagePath);
                        return null;
                    } else {
                        packagePath = packagePath + File.separatorChar + dirName;
                        fileDir = new File(packagePath);
                        if (fileDir.exists() || fileDir.mkdir()) {
                            if (!fileDir.isDirectory()) {
                                ALog.e("FileUtils", dirName + " dir exist,but not directory:" + packagePath);
                                return null;
                            } else {
                                return packagePath;
                            }
                        } else {
                            ALog.e("FileUtils", "fail to creat " + dirName + " dir:" + packagePath);
                            // A failed mkdir is only logged and the path is still returned, so
                            // callers can receive a path that does not exist.
                            return packagePath;
                        }
                    }
                } else {
                    // Same as the inner level: the path is returned even though the package
                    // directory could not be created.
                    ALog.e("FileUtils", "fail to creat " + dirName + " dir:" + packagePath);
                    return packagePath;
                }
            } else {
                return null;
            }
        } else {
            return (String) PatchProxy.accessDispatch(new Object[]{context, dirName}, null, changeQuickRedirect, true, 11594, new Class[]{Context.class, String.class}, String.class);
        }
    }

    public static String getExternalCacheDir(Context context) {
        if (!PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 11595, new Class[]{Context.class}, String.class)) {
            // A null context, a null external cache directory or any exception from the lookup all
            // yield null.
            if (context != null) {
                try {
                    File cacheDir = context.getExternalCacheDir();
                    if (cacheDir != null) {
                        return cacheDir.getAbsolutePath();
                    }
                } catch (Exception e) {
                    return null;
                }
            }

            return null;
        } else {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 11595, new Class[]{Context.class}, String.class);
        }
    }

    public static String getFilesDirPath(Context context) {
        // Unlike getExternalCacheDir there is no null guard, so context must be non-null.
        return !PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 11596, new Class[]{Context.class}, String.class) ? context.getFilesDir().getAbsolutePath() : (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 11596, new Class[]{Context.class}, String.class);
    }

    public static String getCacheDirPath(Context context) {
        return !PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 11597, new Class[]{Context.class}, String.class) ? context.getCacheDir().getAbsolutePath() : (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 11597, new Class[]{Context.class}, String.class);
    }

    /**
     * 删除文件或文件夹
     */
    public static boolean delete(String path) {
        if (!PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, 11598, new Class[]{String.class}, Boolean.TYPE)) {
            File file = new File(path);
            // A missing path returns false after logging; a regular file goes to deleteSingleFile
            // and anything else, directories included, to deleteDirectory.
            if (!file.exists()) {
                ALog.e("FileUtils", "删除文件失败:" + path + "不存在！");
                return false;
            } else {
                return file.isFile() ? deleteSingleFile(path) : deleteDirectory(path);
            }
        } else {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, 11598, new Class[]{String.class}, Boolean.TYPE);
        }
    }

    /**
     * 删除单个文件
     */
    public static boolean deleteSingleFile(String filePath) {
        if (!PatchProxy.isSupport(new Object[]{filePath}, null, changeQuickRedirect, true, 11599, new Class[]{String.class}, Boolean.TYPE)) {
            File file = new File(filePath);
            // Refuses directories as well as missing paths, returning false in both cases.
            if (file.exists() && file.isFile()) {
                if (file.delete()) {
                    return true;
                } else {
                    ALog.e("FileUtils", "删除单个文件" + filePath + "失败！");
                    return false;
                }
            } else {
                ALog.e("FileUtils", "删除单个文件失败：" + filePath + "不存在！");
                return false;
            }
        } else {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{filePath}, null, changeQuickRedirect, true, 11599, new Class[]{String.class}, Boolean.TYPE);
        }
    }

    /**
     * 删除目录（文件夹）以及目录下的文件
     *
     * @param dir 要删除的目录的文件路径
     * @return 目录删除成功返回true，否则返回false
     */
    public static boolean deleteDirectory(String dir) {
        if (!PatchProxy.isSupport(new Object[]{dir}, null, changeQuickRedirect, true, 11600, new Class[]{String.class}, Boolean.TYPE)) {
            // File drops a trailing separator when it normalizes the path, so the appended
            // separator changes only the logged text, not which file is examined.
            if (!dir.endsWith(File.separator)) {
                dir = dir + File.separator;
            }
            File dirFile = new File(dir);
            // 如果dir对应的文件不存在，或者不是一个目录，则退出
            if (!dirFile.exists() || !dirFile.isDirectory()) {
                ALog.e("FileUtils", "删除目录失败：" + dir + "不存在！");
                return false;
            }
            boolean flag = true;
            // 删除文件夹下的所有文件(包括子目录)
            File[] files = dirFile.listFiles();
            // listFiles returns null on an I/O error; that case reports true without deleting the
            // directory itself.
            if (files == null) {
                return true;
            }
            // Depth-first: children are removed before their directory, because File.delete only
            // removes empty directories. The first failing child stops the loop and leaves the
            // remaining entries in place. Entries that are neither a file nor a directory are
            // skipped and stay in the directory.
            for (int i = 0; i < files.length; i++) {
                // 删除子文件
                if (files[i].isFile()) {
                    flag = deleteSingleFile(files[i].getAbsolutePath());
                    if (!flag) {
                        break;
                    }
                } else if (files[i].isDirectory()) {
                    flag = deleteDirectory(files[i].getAbsolutePath());
                    if (!flag) {
                        break;
                    }
                }
            }
            if (!flag) {
                ALog.e("FileUtils", "删除目录失败！");
                return false;
            }
            // 删除当前目录
            if (dirFile.delete()) {
                return true;
            }
            ALog.e("FileUtils", "删除目录：" + dir + "失败！");
            return false;
        } else {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{dir}, null, changeQuickRedirect, true, 11600, new Class[]{String.class}, Boolean.TYPE);
        }
    }


    /**
     * 判断文件是否压缩包
     */
    public static boolean isArchiveFile(String path) {

        if (!PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, 11601, new Class[]{String.class}, Boolean.TYPE)) {
            // Delegates to the File overload; a null path string throws from the File constructor
            // before that.
            return isArchiveFile(new File(path));

        } else {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, 11601, new Class[]{String.class}, Boolean.TYPE);
        }
    }

    public static boolean isArchiveFile(File file) {

        if (!PatchProxy.isSupport(new Object[]{file}, null, changeQuickRedirect, true, 11602, new Class[]{File.class}, Boolean.TYPE)) {
            if (file != null && file.exists()) {
                if (file.isDirectory()) {
                    return false;
                } else {
                    // Holds the result despite its name: it becomes true only when the first four
                    // bytes equal one of the two signatures.
                    boolean isDirectory = false;
                    FileInputStream is = null;
                    try {
                        is = new FileInputStream(file);
                        byte[] buffer = new byte[4];
                        // An empty file gives -1 and a shorter one a count below 4, both treated
                        // as not an archive. A single read may also return fewer than four bytes,
                        // which likewise yields false.
                        int len = is.read(buffer, 0, 4);

                        if (len == 4 && (Arrays.equals(ZIP_HEADER_1, buffer) || Arrays.equals(ZIP_HEADER_2, buffer))) {

                            isDirectory = true;
                        } else {
                            isDirectory = false;
                        }

                    } catch (Exception e) {
                        // Open and read errors are printed and fall through to the false result.
                        e.printStackTrace();
                    } finally {
                        try {
                            if (is != null) {
                                is.close();
                            }
                        } catch (Exception e) {
                        }
                    }
                    return isDirectory;

                }
            } else {
                return false;
            }

        } else {

            return (Boolean) PatchProxy.accessDispatch(new Object[]{file}, null, changeQuickRedirect, true, 11602, new Class[]{File.class}, Boolean.TYPE);
        }
    }


    /**
     * 获取Zip包的文件夹
     *
     * @param zipFilePath Zip文件名
     * @throws Exception
     */
    public static String getZipDir(String zipFilePath) throws Exception {
        if (!PatchProxy.isSupport(new Object[]{zipFilePath}, null, changeQuickRedirect, true, 11603, new Class[]{String.class}, String.class)) {
            // Only the first entry is read and its top-level path component returned. Example:
            // first entry app/res/a.png climbs through app/res to app and returns app. With no
            // entries the name stays empty and the empty path is returned. The stream is closed in
            // the finally block on every path.
            ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFilePath));
            try {
            ZipEntry zipEntry = inZip.getNextEntry();
            String szName = "";
            if (zipEntry != null) {
                szName = zipEntry.getName();

            }
            File dirFile = new File(szName);
            while (!TextUtils.isEmpty(dirFile.getParent())) {
                dirFile = dirFile.getParentFile();
            }

            return dirFile.getPath();
            } finally {
                inZip.close();
            }
        } else {
            return (String) PatchProxy.accessDispatch(new Object[]{zipFilePath}, null, changeQuickRedirect, true, 11603, new Class[]{String.class}, String.class);
        }
    }


    /**
     * 解压Zip包到相应的文件夹，如果指定了文件名，则在解压后的根目录下创建该文件
     *
     * @param zipFilePath Zip文件名
     * @return 解压后的根目录名
     * @throws Exception
     */
    public static String UnZipFolder(String zipFilePath, String unzipPath, String wifiOnly) throws Exception {
        if (!PatchProxy.isSupport(new Object[]{zipFilePath, unzipPath, wifiOnly}, null, changeQuickRedirect, true, 11604, new Class[]{String.class, String.class, String.class}, String.class)) {
            // Entries are processed in stream order and written under unzipPath; the returned root
            // name comes from the first entry's top-level component, the same walk getZipDir uses.
            ZipInputStream inZip = new ZipInputStream(new FileInputStream(zipFilePath));
            ZipEntry zipEntry;
            String szName = "";
            try {
            while ((zipEntry = inZip.getNextEntry()) != null) {

                String name = zipEntry.getName();
                // Once szName is set it is never recomputed; an entry with an empty name leaves it
                // empty, so the next entry is tried.
                if (TextUtils.isEmpty(szName)) {
                    //由第一个条目取得zip包的根目录名
                    File dirFile = new File(name);
                    while (!TextUtils.isEmpty(dirFile.getParent())) {
                        dirFile = dirFile.getParentFile();
                    }
                    szName = dirFile.getPath();

                }

                if (zipEntry.isDirectory()) {
                    //获取部件的文件夹名
                    String folderName = name.substring(0, name.length() - 1);
                    // resolveZipEntryFile throws IOException for a name that escapes unzipPath,
                    // which aborts extraction with earlier entries already on disk.
                    File folder = resolveZipEntryFile(unzipPath, folderName);
                    if (!folder.exists()) {
                        folder.mkdirs();
                    }

                } else {
                    File file = resolveZipEntryFile(unzipPath, name);
                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    // createNewFile leaves an existing file in place; the FileOutputStream then
                    // truncates it, so extracting again overwrites content.
                    file.createNewFile();
                    // 获取文件的输出流
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                    // inZip.read returns -1 at the end of the current entry, not of the whole
                    // archive, so this loop copies exactly one entry.
                    int len;
                    byte[] buffer = new byte[1024];
                    // 读取（字节）字节到缓冲区
                    while ((len = inZip.read(buffer)) != -1) {
                        // 从缓冲区（0）位置写入（字节）字节
                        out.write(buffer, 0, len);
                        out.flush();
                    }
                    } finally {
                        out.close();
                    }
                }
            }
            } finally {
                inZip.close();
            }
            if (szName.endsWith("/")) {
                szName.replace("/", "");
            }

            // A non-empty wifiOnly names an empty marker file created inside unzipPath/szName; an
            // existing one is left untouched, and creation errors propagate.
            if (!TextUtils.isEmpty(wifiOnly)) {
                //在根目录下创建指定的文件
                File wifiFileAuth = new File(unzipPath + File.separator + szName + File.separator + wifiOnly);
                if (!wifiFileAuth.exists()) {
                    wifiFileAuth.createNewFile();
                }
            }
            // The root directory name, or an empty string for an archive with no entries.
            return szName;
        } else {
            return (String) PatchProxy.accessDispatch(new Object[]{zipFilePath, unzipPath, wifiOnly}, null, changeQuickRedirect, true, 11604, new Class[]{String.class, String.class, String.class}, String.class);
        }
    }

    /**
     * Both the base and the candidate are canonicalized, which resolves .. segments and symbolic
     * links, and the candidate must equal the base or start with base plus a separator. The
     * separator suffix keeps a sibling such as /data/outx from passing a /data/out prefix test.
     * Example: unzipPath /data/out with entry ../x resolves to /data/x and throws.
     */
    private static File resolveZipEntryFile(String unzipPath, String entryName) throws IOException {
        String basePath = new File(unzipPath + File.separator).getCanonicalPath();
        File target = new File(unzipPath + File.separator + entryName);
        String targetPath = target.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!targetPath.equals(basePath) && !targetPath.startsWith(prefix)) {
            throw new IOException("Zip entry is outside of the target dir: " + entryName);
        }
        return target;
    }

    /** Whether the file is there (false for null). */
    public static boolean doesExisted(File file) {
        return file != null && file.exists();
    }

    public static boolean createNewFile(String realPath) {
        if (!PatchProxy.isSupport(new Object[]{realPath}, null, changeQuickRedirect, true, 11605, new Class[]{String.class}, Boolean.TYPE)) {
            // A null or empty path returns false; any existing path returns true, even when it is
            // a directory.
            if (TextUtils.isEmpty(realPath)) {
                return false;
            } else {
                File mainFile = new File(realPath);
                if (doesExisted(mainFile)) {
                    return true;
                } else {
                    // Parent directories are created first; the mkdirs result is ignored, so a
                    // failure shows up as the IOException below, which returns false.
                    File parentFile = mainFile.getParentFile();
                    if (!parentFile.exists()) {
                        parentFile.mkdirs();
                    }

                    try {
                        // Returns false when the file already exists by the time of this call.
                        return mainFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return false;
                    }
                }
            }
        } else {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{realPath}, null, changeQuickRedirect, true, 11605, new Class[]{String.class}, Boolean.TYPE);
        }
    }

    /**
     * 从assets目录中读取assets文件
     */
    public static String getStringFromAssetsFile(String fileName, Context context) {
        if (!PatchProxy.isSupport(new Object[]{fileName, context}, null, changeQuickRedirect, true, 11606, new Class[]{String.class, Context.class}, String.class)) {
            BufferedReader in = null;
            // Decodes with the platform default charset. readLine strips line terminators and
            // lines are appended without them, so the result has no line breaks. On IOException
            // the text read so far is returned, possibly empty.
            StringBuilder sb = new StringBuilder();
            try {
                AssetManager am = context.getAssets();
                in = new BufferedReader(new InputStreamReader(am.open(fileName)));
                String line;
                while ((line = in.readLine()) != null) {
                    sb.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                    }
                }
            }
            return sb.toString();
        } else {
            return (String) PatchProxy.accessDispatch(new Object[]{fileName, context}, null, changeQuickRedirect, true, 11606, new Class[]{String.class, Context.class}, String.class);
        }
    }
}
