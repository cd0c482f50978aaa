/*
 * Reads and writes a read flag and context entries on IM messages, using two string maps per
 * message: the ext map and the local ext map. A message counts as read locally when its local ext
 * holds a:Read equal to 1, and as read from the ext when that map holds it.
 * updateSendMessagesReadInfo turns ext marks into local marks, and the append methods add SDK data
 * and entry details to the ext map, dropping null keys or values.
 */
package com.bytedance.learning.customerservicesdk.models.im.message;

import android.text.TextUtils;

import com.bytedance.im.core.model.Message;
import com.bytedance.learning.customerservicesdk.CustomerServiceSdk;

import java.util.List;
import java.util.Map;

public class IMMessageUtils {

    private static final String TAG = IMMessageUtils.class.getSimpleName();

    public static boolean isRead(Message message) {
        return TextUtils.equals(
                getLocalExtVal(message, "a:Read"), "1");
    }

    public static boolean isReadFrom(Message message) {
        return TextUtils.equals(
                getExtVal(message, "a:Read"), "1");
    }

    public static void markReadLocal(Message message) {
        message.addLocalExt("a:Read", "1");
    }

    public static void updateSendMessagesReadInfo(List<Message> messages) {
        boolean afterReadMessage = false;//判断当前遍历的消息是否在已读消息之后
        // Order matters here: once one of our own messages carries the ext read mark, it and every
        // later own message are marked read locally, while other people's messages are skipped.
        // For example, own messages [unmarked, marked, unmarked] end up with local marks on the
        // second and third only.
        for (Message message : messages) {
            if (message.isSelf()) {
                //若此消息已被标记为已读，则后续的己方消息必定已读
                if (isReadFrom(message)) {
                    afterReadMessage = true;
                }
                if (afterReadMessage) {
                    markReadLocal(message);
                }
            }
        }
    }

    public static void appendCustomerServiceCommonMessageInfo(Message message) {
        // Copies every entry of the SDK init data's consultation map into ext, so sdkInitData must
        // already be set; addExt skips entries whose key or value is null.
        for (Map.Entry<String, String> entry : CustomerServiceSdk.sdkInitData.buildConsultationBuzContent().entrySet()) {
            addExt(message, entry.getKey(), entry.getValue());
        }
    }

    public static void appendMessageEnterInfo(Message message, String enterFrom, String enterId) {
        // A null enterFrom or enterId leaves that key out instead of storing null.
        addExt(message, "a:EnterFrom", enterFrom);
        addExt(message, "a:Param", enterId);
    }

    /**
     * getExt and getLocalExt are dereferenced directly, so they must return a map for these
     * lookups to work.
     */
    private static String getExtVal(Message message, String key) {
        return message.getExt().get(key);
    }

    private static String getLocalExtVal(Message message, String key) {
        return message.getLocalExt().get(key);
    }

    private static void addExt(Message message, String key, String val) {
        if (key != null && val != null) {
            message.addExt(key, val);
        }
    }

}
