// Stand-in for the maker's Flutter video player plugin: the cache key of a video given by URLs (the
// MD5 of its first URL without the query).
package com.alvabex.xg_base_video_player;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class UrlKeyHelper {
    public static String computeKey(String[] urls) {
        if (urls == null || urls.length == 0 || urls[0] == null) return null;
        String url = urls[0];
        int query = url.indexOf('?');
        if (query >= 0) url = url.substring(0, query);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return url;
        }
    }
}
