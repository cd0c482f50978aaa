// Stand-in for the maker's download SDK (socialbase downloader utils): md5Hex, the lower-case hex
// MD5 of a text (null for a null or empty text).
package com.ss.android.socialbase.downloader.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class DownloadUtils {
    public static String md5Hex(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
