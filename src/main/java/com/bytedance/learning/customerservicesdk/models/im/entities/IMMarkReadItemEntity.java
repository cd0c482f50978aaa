/*
 * Pairs a conversation id with a message id; toString wraps both numbers in quotes as if they were
 * strings.
 */
package com.bytedance.learning.customerservicesdk.models.im.entities;

public class IMMarkReadItemEntity {
    public long conversationId;
    public long msgId;

    @Override
    public String toString() {
        return "IMMarkReadItemEntity{" +
                "conversationId='" + conversationId + '\'' +
                ", msgId='" + msgId + '\'' +
                '}';
    }
}
