// Stand-in for the maker's IM SDK: the built-in message types and their wire values.
package com.bytedance.im.core.proto;

public enum MessageType {
    MESSAGE_TYPE_TEXT(7),
    MESSAGE_TYPE_IMAGE(2),
    MESSAGE_TYPE_AUDIO(17),
    MESSAGE_TYPE_VIDEO(8),
    MESSAGE_TYPE_FILE(6),
    MESSAGE_TYPE_SYSTEM(10);

    private final int value;

    MessageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
