// Stands in for the wschannel SDK's digest helper (renamed b_2): a(String) gives the MD5 hex of a string.
package com.bytedance.common.wschannel.c;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class b_2 {
    public static String a(String s) {
        if (s == null) {
            return null;
        }
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
