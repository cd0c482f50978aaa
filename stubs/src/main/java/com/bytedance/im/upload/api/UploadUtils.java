// Stand-in for the maker's IM upload kit: getFileHash gives a file's MD5 in hex ("" if unreadable).
package com.bytedance.im.upload.api;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class UploadUtils {
    public static String getFileHash(String path) {
        if (path == null) return "";
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) md.update(buf, 0, n);
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
