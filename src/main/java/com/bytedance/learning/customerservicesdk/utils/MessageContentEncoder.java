package com.bytedance.learning.customerservicesdk.utils;

/** Encodes a message's content object as the JSON text the message carries. */
public class MessageContentEncoder {
    private static final MessageContentEncoder INSTANCE = new MessageContentEncoder();

    public static MessageContentEncoder getInstance() {
        return INSTANCE;
    }

    public String encode(Object content) {
        return GsonUtils.toJson(content);
    }
}
