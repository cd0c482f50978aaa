/*
 * Holds an intro's nested video message and two strings, and converts them to and from the
 * protobuf wire format through the nano runtime. clear() sets the defaults that every other method
 * relies on: a null video means the field is absent, and an empty string means a string field is
 * not sent. writeTo and computeSerializedSize apply the same skip rules in the same field order,
 * so the computed size matches the bytes written. mergeFrom reads tags until the input ends, and
 * both static parseFrom helpers run it on a fresh instance.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The study plan introduction: its video (video), the text of the button under it (buttonText)
 * and the link the button opens (schema). Unknown fields in the input are skipped.
 */
public final class CommonPlanIntro extends MessageNano {
    /**
     * Null means field 1 is absent; mergeFrom creates the object the first time field 1 appears.
     */
    public AudioStruct video;
    /**
     * buttonText and schema must stay non-null, because equals, hashCode, writeTo and
     * computeSerializedSize call methods on them without a null check.
     */
    public String buttonText;
    public String schema;

    public CommonPlanIntro() {
        clear();
    }

    public CommonPlanIntro clear() {
        this.video = null;
        this.buttonText = "";
        this.schema = "";
        // -1 marks the cached serialized size as not yet computed, so the next size query
        // recomputes it from the reset fields.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CommonPlanIntro)) {
            return false;
        }
        CommonPlanIntro that = (CommonPlanIntro) o;
        // Two null videos count as equal; a null video never equals a present one.
        if (this.video == null ? that.video != null : !this.video.equals(that.video)) {
            return false;
        }
        return this.buttonText.equals(that.buttonText) && this.schema.equals(that.schema);
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + (this.video == null ? 0 : this.video.hashCode());
        result = 31 * result + this.buttonText.hashCode();
        result = 31 * result + this.schema.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.video != null) {
            output.writeMessage(1, this.video);
        }
        // An empty string is treated as unset, so "" is never written and reads back the same as
        // an absent field.
        if (!this.buttonText.equals("")) {
            output.writeString(2, this.buttonText);
        }
        if (!this.schema.equals("")) {
            output.writeString(3, this.schema);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.video != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.video);
        }
        if (!this.buttonText.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.buttonText);
        }
        if (!this.schema.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.schema);
        }
        return size;
    }

    @Override
    public CommonPlanIntro mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). A second occurrence merges into
                // the existing video instead of replacing it.
                case 10:
                    if (this.video == null) {
                        this.video = new AudioStruct();
                    }
                    input.readMessage(this.video);
                    break;
                case 18:
                    // For both strings a repeated occurrence overwrites the earlier value, so the
                    // last one in the input wins.
                    this.buttonText = input.readString();
                    break;
                case 26:
                    this.schema = input.readString();
                    break;
                default:
                    // Skips any field this class does not know. A false return means an end-group
                    // tag was read, which ends this message with what has been read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static CommonPlanIntro parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Malformed bytes are reported by MessageNano.mergeFrom as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new CommonPlanIntro(), data);
    }

    public static CommonPlanIntro parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CommonPlanIntro().mergeFrom(input);
    }
}
