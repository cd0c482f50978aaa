/*
 * Holds the feedback list response: a message, an optional default entry with content and publish
 * date, and the list of FeedbackInfo entries.
 */
package com.renrazo.dravovik.feedback.model;

import com.google.gson.annotations.SerializedName;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.renrazo.base.network.converter.IgnoreProto;
import com.renrazo.dravovik.entities.FeedbackInfo;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;

@IgnoreProto
public class FeedbackListResp extends MessageNano implements Serializable {

    public String message;
    @SerializedName("default_item")
    public DefaultFeedback default_item;
    public ArrayList<FeedbackInfo> data;

    public static class DefaultFeedback implements Serializable {
        @SerializedName("content")
        public String content;
        @SerializedName("pub_date")
        public String pub_date;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return null;
    }
}
