package com.bytedance.learning.customerservicesdk.containers.im.utils;

import com.bytedance.im.core.model.Message;
import com.bytedance.learning.customerservicesdk.models.im.entities.IMBaseContent;
import com.bytedance.learning.customerservicesdk.models.im.entities.IMImageContent;
import com.bytedance.learning.customerservicesdk.models.im.entities.IMSystemContent;
import com.bytedance.learning.customerservicesdk.models.im.entities.IMTextContent;
import com.bytedance.learning.customerservicesdk.utils.GsonUtils;

/**
 * Message types of the customer-service chat (7 text, 2 image, 10 system tip) and the list's view
 * types: 0 system, 1 text received, 2 text sent, 3 image received, 4 image sent, -1 other.
 */
public class MessageContentHelper {

    public static final int MSG_TYPE_TEXT = 7;
    public static final int MSG_TYPE_IMAGE = 2;
    public static final int MSG_TYPE_SYSTEM = 10;

    public static int getViewType(Message message) {
        if (message == null) {
            return -1;
        }
        switch (message.getMsgType()) {
            case MSG_TYPE_SYSTEM:
                return 0;
            case MSG_TYPE_TEXT:
                return message.isSelf() ? 2 : 1;
            case MSG_TYPE_IMAGE:
                return message.isSelf() ? 4 : 3;
            default:
                return -1;
        }
    }

    /** The message's JSON content as its content class; null if it does not parse. */
    public static IMBaseContent parseContent(Message message) {
        Class<? extends IMBaseContent> type;
        switch (message.getMsgType()) {
            case MSG_TYPE_SYSTEM:
                type = IMSystemContent.class;
                break;
            case MSG_TYPE_TEXT:
                type = IMTextContent.class;
                break;
            case MSG_TYPE_IMAGE:
                type = IMImageContent.class;
                break;
            default:
                return null;
        }
        try {
            return GsonUtils.fromJson(message.getContent(), type);
        } catch (Exception e) {
            return null;
        }
    }
}
