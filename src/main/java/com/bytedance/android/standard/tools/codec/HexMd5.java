/*
 * Converts between byte arrays and lowercase hexadecimal text, and computes MD5 digests of a file,
 * a UTF-8 string or a byte array, each returned as 32 hex characters through toHex. Every public
 * method first calls PatchProxy with the shared changeQuickRedirect field and returns the proxy's
 * result when it reports isSupported; otherwise the local body runs. The digest helpers catch
 * ordinary exceptions and return null, so callers must treat null as failure rather than expect an
 * exception.
 */
package com.bytedance.android.standard.tools.codec;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;

public final class HexMd5 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Indexed by a 4-bit value from 0 to 15, so each byte yields exactly two lowercase characters.
     */
    static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * This whole-array form does its own null check and then delegates to the ranged overload.
     */
    public static String toHex(byte[] bytes) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 700);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (bytes == null) {
            throw new NullPointerException("bytes is null");
        }
        return toHex(bytes, 0, bytes.length);
    }

    public static String toHex(byte[] bytes, int offset, int len) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes, new Integer(offset), new Integer(len)}, null, changeQuickRedirect, true, 702);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (bytes == null) {
            throw new NullPointerException("bytes is null");
        } else if (offset < 0 || offset + len > bytes.length) {
            throw new IndexOutOfBoundsException();
        } else {
            // The output is twice the input length, so a len of zero yields an empty string.
            // Example: byte -89 is 0xA7 after masking, so its high nibble is 10 ('a'), its low
            // nibble is 7, and it becomes "a7".
            char[] out = new char[(len * 2)];
            int out_index = 0;
            for (int i = 0; i < len; i++) {
                // Masking with 255 before shifting stops sign extension, so a negative byte never
                // produces a negative index.
                int high = (bytes[i + offset] & 255) >> 4;
                // out_index advances by two per byte: the high digit goes in the first slot and
                // the low digit in the slot after it.
                int nextIndex = out_index + 1;
                out[out_index] = HEX_DIGITS[high];
                out_index = nextIndex + 1;
                out[nextIndex] = HEX_DIGITS[(bytes[i + offset] & 255) & 15];
            }
            return new String(out, 0, out.length);
        }
    }

    public static byte[] fromHex(String hex) throws IllegalArgumentException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{hex}, null, changeQuickRedirect, true, 697);
        if (proxy.isSupported) {
            return (byte[]) proxy.result;
        }
        int length = 0;
        // An odd length cannot be split into pairs. A null input is rejected with the same
        // IllegalArgumentException rather than a NullPointerException.
        if (hex == null || hex.length() % 2 == 1) {
            throw new IllegalArgumentException("hexBinary needs to be even-length: " + hex);
        }
        char[] chars = hex.toCharArray();
        int i = chars.length;
        byte[] out = new byte[(i / 2)];
        while (length < i) {
            // Each pair of characters forms one byte: "a7" gives (10 << 4) + 7 = 167, which is
            // stored as (byte) -89. Character.digit accepts both upper and lower case.
            out[length / 2] = (byte) ((Character.digit(chars[length], 16) << 4) + Character.digit(chars[length + 1], 16));
            length += 2;
        }
        return out;
    }

    public static String md5File(File file) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, 701);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        FileInputStream fis = null;
        String result;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            if (digest == null) {
                return null;
            }
            // The file is streamed through the digest in 8 KB chunks, so the whole file is never
            // held in memory.
            fis = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            while (true) {
                // Because the buffer is non-empty, read blocks until at least one byte arrives or
                // returns -1 at end of file, which ends the loop.
                int length = fis.read(buffer, 0, buffer.length);
                if (length > 0) {
                    digest.update(buffer, 0, length);
                } else {
                    break;
                }
            }
            result = toHex(digest.digest());
        } catch (Exception e) {
            // Any Exception, including a missing file, closes the stream if it was opened and
            // yields null. Errors fall to the next clause, which closes the stream and rethrows.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            return null;
        } catch (Throwable e) {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            throw e;
        }
        try {
            // The success path closes the stream here, outside the try, so a failed close is only
            // printed and the hash is still returned.
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String md5Text(String text) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{text}, null, changeQuickRedirect, true, 699);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        try {
            // Null or empty text returns null, not the hash of an empty string.
            if (text == null || text.length() == 0) {
                return null;
            }
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            // Hashing the UTF-8 bytes keeps the result independent of the platform's default
            // charset.
            mdTemp.update(text.getBytes("UTF-8"));
            return toHex(mdTemp.digest());
        } catch (Exception e) {
            return null;
        }
    }

    public static String md5Bytes(byte[] bytes) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 703);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        try {
            // As in md5Text, an empty array returns null rather than a digest.
            if (bytes == null || bytes.length == 0) {
                return null;
            }
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(bytes);
            return toHex(mdTemp.digest());
        } catch (Exception e) {
            return null;
        }
    }
}
