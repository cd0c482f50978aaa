/*
 * Keeps at most one text message per type in two static slots, type 1 and type 2, each tagged with
 * the e.a value of a key. log writes the tag, a "---" separator and the message, replacing
 * whatever the slot held; findLogMessage returns the message only when asked with the same type
 * and key; clearLog empties a slot.
 */
package com.renrazo.dravovik.courses.comment;

import android.text.TextUtils;

import com.bytedance.common.utility.e;
import com.bytedance.common.utility.n;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CommentLogUtils {
    // Each slot holds the hashed key, the "---" separator and the message.
    private static String primaryMessage;
    private static String secondaryMessage;
    public static ChangeQuickRedirect quickRedirect;

    public CommentLogUtils() {
    }

    /**
     * Empty or null keys and types other than 1 or 2 store nothing. Since each call overwrites its
     * slot, log(1, "a", "x") followed by log(1, "b", "y") leaves only the b entry, and a later
     * lookup with "a" gets the empty string.
     */
    public static void log(int type, String key, String msg) {
        if (!PatchProxy.proxy(new Object[]{type, key, msg}, (Object)null, quickRedirect, true, 33460).isSupported) {
            if (!TextUtils.isEmpty(key)) {
                switch(type) {
                    case 1:
                        setPrimaryMessage(e.a(String.valueOf(key)) + "---" + msg);
                        break;
                    case 2:
                        setSecondaryMessage(e.a(String.valueOf(key)) + "---" + msg);
                }

            }
        }
    }

    /**
     * Returns the empty string when the slot is empty, was logged under another key, or the type
     * is not 1 or 2; after log(2, "k", "hi") it returns "hi" for type 2 and key "k", and the empty
     * string for type 1.
     */
    public static String findLogMessage(int type, String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type, key}, (Object)null, quickRedirect, true, 33461);
        String msg;
        String key2;
        if (result.isSupported) {
            return (String)result.result;
        } else {
            String key1;
            switch(type) {
                case 1:
                    msg = getPrimaryMessage();
                    key1 = e.a(String.valueOf(key));
                    if (!n.a(msg)) {
                        key2 = key1 + "---";
                        // Matching on the tag plus "---" stops a tag that is only a prefix of the
                        // stored tag from matching.
                        if (msg.startsWith(key2)) {
                            return msg.substring(key2.length());
                        }
                    }
                    break;
                case 2:
                    msg = getSecondaryMessage();
                    key1 = e.a(String.valueOf(key));
                    if (!n.a(msg)) {
                        key2 = key1 + "---";
                        if (msg.startsWith(key2)) {
                            return msg.substring(key2.length());
                        }
                    }
            }

            return "";
        }
    }

    /**
     * Nulls the chosen slot so every later lookup of that type returns the empty string; other
     * types change nothing.
     */
    public static void clearLog(int type) {
        if (!PatchProxy.proxy(new Object[]{type}, (Object)null, quickRedirect, true, 33459).isSupported) {
            switch(type) {
                case 1:
                    setPrimaryMessage((String)null);
                    break;
                case 2:
                    setSecondaryMessage((String)null);
            }

        }
    }

    private static void setPrimaryMessage(String primaryMessage) {
        CommentLogUtils.primaryMessage = primaryMessage;
    }

    private static String getPrimaryMessage() {
        return primaryMessage;
    }

    private static void setSecondaryMessage(String secondaryMessage) {
        CommentLogUtils.secondaryMessage = secondaryMessage;
    }

    private static String getSecondaryMessage() {
        return secondaryMessage;
    }
}
