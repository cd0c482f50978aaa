/*
 * String helpers: null-or-empty tests, conversion between a Map of strings and a flat JSON object,
 * and a reversible encoding. The encoding XORs each UTF-8 byte with 5 and renders the result as
 * hex through HexMd5, and it can decode from Base64 on request. Empty keys and values are dropped
 * in both JSON directions. The converting methods catch exceptions and return null or their input
 * instead of throwing.
 */
package com.bytedance.android.standard.tools.text;

import android.text.TextUtils;
import android.util.Base64;

import com.bytedance.android.standard.tools.codec.HexMd5;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 说明：字符串相关工具
 */

public final class StringCodec {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isEmpty(String text) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{text}, null, changeQuickRedirect, true, 745);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return text == null || text.length() == 0;
    }

    public static boolean isEqual(String text1, String text2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{text1, text2}, null, changeQuickRedirect, true, 742);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // null and "" count as equal; otherwise equals decides, so isEqual(null, "a") is false.
        return (isEmpty(text1) && isEmpty(text2)) || (text1 != null && text1.equals(text2));
    }

    public static String mapToJson(Map<String, String> array) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{array}, null, changeQuickRedirect, true, 732);
        String str = null;
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (array == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject();
            for (String key : array.keySet()) {
                String val = array.get(key);
                // Entries with an empty key or value are skipped, so a map holding only "a" -> ""
                // becomes "{}".
                if (!isEmpty(key)) {
                    if (!isEmpty(val)) {
                        json.put(key, val);
                    }
                }
            }
            return json.toString();
        } catch (Exception e) {
            // str is still null here, so a JSON failure returns null.
            return str;
        }
    }

    public static Map<String, String> jsonToMap(String json, Map<String, String> array) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{json, array}, null, changeQuickRedirect, true, 733);
        if (proxy.isSupported) {
            return (Map) proxy.result;
        }
        // Returns null only when json is empty or the target map is null. Otherwise the same map
        // instance comes back, with the non-empty pairs added to it.
        if (isEmpty(json) || array == null) {
            return null;
        }
        try {
            JSONObject obj = new JSONObject(json);
            Iterator keys = obj.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                String val = obj.getString(key);
                if (!isEmpty(key)) {
                    if (!isEmpty(val)) {
                        array.put(key, val);
                    }
                }
            }
            return array;
        } catch (Exception e) {
            // On a parse error the caller's map is returned holding whatever entries were added
            // before the failure.
            return array;
        }
    }

    public static String obfuscate(String text) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{text}, null, changeQuickRedirect, true, 736);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        try {
            if (TextUtils.isEmpty(text)) {
                text = null;
            } else {
                byte[] buffer = text.getBytes("UTF-8");
                for (int i = 0; i < buffer.length; i++) {
                    // XOR with 5 flips bits 0 and 2, so applying it twice restores the byte.
                    // Example: "A" is 0x41, becomes 0x44, and is emitted as "44".
                    buffer[i] = (byte) (buffer[i] ^ 5);
                }
                text = HexMd5.toHex(buffer, 0, buffer.length);
            }
        } catch (Exception e) {
        }
        // Empty input returns null. If UTF-8 encoding throws, the original text comes back
        // unchanged.
        return text;
    }

    public static String deobfuscate(final String code, final Boolean... base64) {
        byte[] buffer;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{code, base64}, null, changeQuickRedirect, true, 729);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        try {
            if (!TextUtils.isEmpty(code)) {
                // The optional varargs flag selects Base64 input when its first element is true;
                // without it the code is read as hex by HexMd5.fromHex. A flags value of 0 is
                // Base64's default decoding mode.
                if (base64 != null && base64.length > 0 && base64[0].booleanValue()) {
                    buffer = Base64.decode(code, 0);
                } else {
                    buffer = HexMd5.fromHex(code);
                }
                for (int i = 0; i < buffer.length; i++) {
                    // Applying the same XOR with 5 undoes the encoder: "44" parses to 0x44, XOR 5
                    // gives 0x41, and that decodes back to "A".
                    buffer[i] = (byte) (buffer[i] ^ 5);
                }
                return new String(buffer, 0, buffer.length, "UTF-8");
            }
            return null;
        } catch (Exception e) {
        }
        // This is reached only when decoding or conversion throws, and it returns the input string
        // unchanged.
        return code;
    }
}
