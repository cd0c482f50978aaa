/*
 * Static helpers that read, copy and delete files given as path strings. copyFile opens the source
 * and hands the stream to saveStream. saveStream creates the target directory, copies in 1 KB
 * chunks and closes the input on every path after its null check, so callers give up ownership of
 * the stream they pass. clearDirectory empties a directory, using deleteRecursively to remove each
 * subtree bottom-up. Every public method first defers to PatchProxy, and most report failure by
 * returning null or false after printing the stack trace.
 */
package com.bytedance.android.standard.tools.file;

import com.bytedance.android.standard.tools.log.Logger2;
import com.bytedance.android.standard.tools.text.StringCodec;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class FileUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    //data文件类型 未知,jpg,png,gif
    public enum ImageType {
        UNKNOWN, JPG, PNG, GIF;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    private static final byte[] JPEG_MAGIC = new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF};
    private static final byte[] PNG_MAGIC = new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};
    private static final byte[] GIF87A_MAGIC = new byte[] {'G', 'I', 'F', '8', '7', 'a'};
    private static final byte[] GIF89A_MAGIC = new byte[] {'G', 'I', 'F', '8', '9', 'a'};

    /**
     * 以InputStream返回读取文件
     * @param path 文件路径
     */
    public static InputStream openInputStream(String path) {
        // Returns null when the path does not exist or cannot be opened. Otherwise the caller owns
        // the returned stream and must close it.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 600);
        if (proxy.isSupported) {
            return (InputStream) proxy.result;
        }
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        try {
            return new FileInputStream(file);
        } catch (Exception e) {
            try {
                e.printStackTrace();
                return null;
            } catch (Exception e2) {
                e2.printStackTrace();
                return null;
            }
        }
    }

    public static byte[] readBytes(String path) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 604);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            // The array is sized from file.length() cast to int and filled by exactly that many
            // single-byte reads. An empty file gives an empty array, not null.
            byte[] buffer = new byte[((int) file.length())];
            for (int i = 0; i < buffer.length; i++) {
                buffer[i] = (byte) fileInputStream.read();
            }
            // This close covers only the success path; the catch below closes the stream on
            // failure and returns null.
            fileInputStream.close();
            return buffer;
        } catch (Exception e) {
            try {
                e.printStackTrace();
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                return null;
            } catch (Exception e2) {
                e2.printStackTrace();
                return null;
            }
        }
    }

    public static boolean copyFile(String srcPath, String desPath, String desFile) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{srcPath, desPath, desFile}, null, changeQuickRedirect, true, 595);
        boolean copied;
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (StringCodec.isEmpty(srcPath) || StringCodec.isEmpty(desPath) || StringCodec.isEmpty(desFile)) {
            return false;
        } else {
            FileInputStream fileInputStream = null;
            try {
                fileInputStream = new FileInputStream(srcPath);
                // saveStream closes fileInputStream itself, so the later close calls act on an
                // already-closed stream, which Closeable defines as having no effect.
                copied = saveStream(fileInputStream, desPath, desFile);
            } catch (Exception e) {
                // A missing source throws FileNotFoundException, which lands here and returns
                // false. Errors take the Throwable clause and are rethrown after the stream is
                // closed.
                e.printStackTrace();
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                return false;
            } catch (Throwable e) {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                throw e;
            }
            try {
                fileInputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return copied;
        }
    }

    public static boolean saveStream(InputStream inputStream, String desPath, String desFile) {
        FileOutputStream fileOutputStream = null;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inputStream, desPath, desFile}, null, changeQuickRedirect, true, 570);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (inputStream == null) {
            // A null stream returns false at once, and nothing needs closing.
            return false;
        } else {
            try {
                File file = new File(desPath);
                if (!file.exists()) {
                    // If the missing directory cannot be created, the input is still closed so
                    // that the caller never has to close it.
                    if (!file.mkdirs()) {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return false;
                    }
                }
                File outputFile = new File(file, desFile);
                // FileOutputStream opened without append truncates an existing file, so the copy
                // replaces any previous contents.
                fileOutputStream = new FileOutputStream(outputFile);
                byte[] buffer = new byte[1024];
                while (true) {
                    // read returns -1 only at end of stream. Each positive count is written as it
                    // is, so the final partial chunk is not padded.
                    int length = inputStream.read(buffer);
                    if (length == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, length);
                }
                fileOutputStream.flush();
                fileOutputStream.close();
                // The input is closed here and closed again after the try; the second call has no
                // effect on a closed stream.
                inputStream.close();
            } catch (Exception e2) {
                // On failure the error is logged, both streams are closed quietly and false is
                // returned. A partly written output file stays on disk.
                Logger2.debug("FileUtils", "save inputstream error: " + e2);
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (Exception e3) {
                    }
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                }
                return false;
            } catch (Throwable e5) {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (Exception e6) {
                    }
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception e7) {
                        e7.printStackTrace();
                    }
                }
                throw e5;
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e8) {
                    e8.printStackTrace();
                }
            }
            return true;
        }
    }

    /**
     * 判断文件夹或者文件是否存在
     * @param name，存储该文件所在目录(及其以上)的路径，不要使用相对路径
     * @return true，表示文件或者文件夹存在，否则返回为false
     */
    public static boolean exists2(String name) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name}, null, changeQuickRedirect, true, 590);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (!StringCodec.isEmpty(name)) {
            // A null or empty name returns false without building a File.
            return new File(name).exists();
        } else {
            return false;
        }
    }

    public static void clearDirectory(String dir) throws Exception {
        if (!(PatchProxy.proxy(new Object[]{dir}, null, changeQuickRedirect, true, 608).isSupported)) {
            File file = new File(dir);
            // Only the directory's contents are removed and the directory itself remains. A
            // missing dir does nothing.
            if (file.exists()) {
                for (File NewFile : file.listFiles()) {
                    // Each subdirectory goes to deleteRecursively, which empties it and then
                    // removes it. Plain files are deleted directly, and the result of delete is
                    // ignored.
                    if (NewFile.isDirectory()) {
                        deleteRecursively(NewFile.getAbsolutePath());
                    } else if (NewFile.isFile()) {
                        NewFile.delete();
                    }
                }
            }
        }
    }

    /**
     * 循环删除文件夹
     */
    public static void deleteRecursively(String dir) throws Exception {
        if (!(PatchProxy.proxy(new Object[]{dir}, null, changeQuickRedirect, true, 592).isSupported)) {
            File file = new File(dir);
            // A path that is missing or is a regular file is left untouched; only directories are
            // processed.
            if (file.exists() && file.isDirectory()) {
                for (File NewFile : file.listFiles()) {
                    if (NewFile.isDirectory()) {
                        deleteRecursively(NewFile.getAbsolutePath());
                    } else {
                        NewFile.delete();
                    }
                }
                // Children are removed first because File.delete only removes an empty directory.
                file.delete();
            }
        }
    }
}
