/*
 * Holds one optional speaker string, field 1, and tracks whether it was set with bit 1 of
 * bitField0_, apart from its value. A speaker set to the empty string still counts as present and
 * is written, while after clear or clearSpeaker it is absent and not written. setSpeaker and a
 * field-1 tag in mergeFrom both set the bit, and equals compares both the bit and the text.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Fields: speaker (1).
 */
public final class OralRoleInfo extends MessageNano {
    private static volatile OralRoleInfo[] _emptyArray;
    private int bitField0_;
    /**
     * Never null in the shown paths: clear and clearSpeaker put in an empty string and setSpeaker
     * refuses null, so equals and hashCode call methods on it without a check.
     */
    private String speaker_;

    public static OralRoleInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new OralRoleInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getSpeaker() {
        return this.speaker_;
    }

    public OralRoleInfo setSpeaker(String value) {
        // Null is rejected before anything changes, so a failed call leaves both value and
        // presence bit as they were.
        if (value == null) {
            throw new NullPointerException();
        }
        this.speaker_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasSpeaker() {
        return (this.bitField0_ & 1) != 0;
    }

    public OralRoleInfo clearSpeaker() {
        this.speaker_ = "";
        // -2 has every bit set except the lowest, so the and clears only the speaker's presence
        // bit.
        this.bitField0_ &= -2;
        return this;
    }

    public OralRoleInfo() {
        clear();
    }

    public OralRoleInfo clear() {
        this.bitField0_ = 0;
        this.speaker_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OralRoleInfo)) {
            return false;
        }
        OralRoleInfo that = (OralRoleInfo) o;
        // A present empty speaker and an absent one are unequal here, though their hashCode values
        // match, since only the text is hashed.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.speaker_.equals(that.speaker_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.speaker_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The presence bit, not the text, decides writing; for example setSpeaker("") writes tag
        // 10 followed by a zero length.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.speaker_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.speaker_);
        }
        return size;
    }

    @Override
    public OralRoleInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.speaker_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static OralRoleInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new OralRoleInfo(), data);
    }

    public static OralRoleInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new OralRoleInfo().mergeFrom(input);
    }
}
