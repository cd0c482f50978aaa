/*
 * Pairs a nested base message with a level string and converts them to and from the protobuf wire
 * format. base counts as present when non-null. The level has its own presence bit, so an
 * explicitly set empty string is still written. mergeFrom fills an existing base in place and
 * overwrites the level. WeMeetRoomInfoResponse holds an array of these as its users and starts it
 * from emptyArray here.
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
 * Fields: base (1), level (2).
 */
public final class WeMeetUserInfo extends MessageNano {
    private static volatile WeMeetUserInfo[] _emptyArray;
    private int bitField0_;
    public UserInfoBase base;
    private String level_;

    public static WeMeetUserInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WeMeetUserInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getLevel() {
        return this.level_;
    }

    /**
     * Rejecting null keeps level_ non-null, which equals, hashCode and writeTo rely on.
     */
    public WeMeetUserInfo setLevel(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.level_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasLevel() {
        return (this.bitField0_ & 1) != 0;
    }

    public WeMeetUserInfo clearLevel() {
        // Resets the text to "" as well as clearing bit 1, so getLevel never returns null.
        this.level_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public WeMeetUserInfo() {
        clear();
    }

    public WeMeetUserInfo clear() {
        this.bitField0_ = 0;
        this.base = null;
        this.level_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WeMeetUserInfo)) {
            return false;
        }
        WeMeetUserInfo that = (WeMeetUserInfo) o;
        if (this.base == null ? that.base != null : !this.base.equals(that.base)) {
            return false;
        }
        // Compares both the presence bit and the text, so setLevel("") differs from a level that
        // was never set.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.level_.equals(that.level_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + (this.base == null ? 0 : this.base.hashCode());
        // The hash ignores the presence bit; messages that differ only in that bit collide, which
        // stays consistent with equals.
        result = 31 * result + this.level_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.base != null) {
            output.writeMessage(1, this.base);
        }
        if ((this.bitField0_ & 1) != 0) {
            // Written whenever bit 1 is set, even for "", unlike the default-skipping strings in
            // WeMeetPackPart.
            output.writeString(2, this.level_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.base != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.base);
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.level_);
        }
        return size;
    }

    @Override
    public WeMeetUserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Reuses an existing base so that repeated occurrences merge into one
                    // instance.
                    if (this.base == null) {
                        this.base = new UserInfoBase();
                    }
                    input.readMessage(this.base);
                    break;
                case 18:
                    // Tag 18 is field 2, length-delimited; a later occurrence replaces an earlier
                    // one.
                    this.level_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                default:
                    // Unknown fields are skipped and discarded; false ends parsing at an end-group
                    // tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static WeMeetUserInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WeMeetUserInfo(), data);
    }

    public static WeMeetUserInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WeMeetUserInfo().mergeFrom(input);
    }
}
