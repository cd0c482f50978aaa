/*
 * Holds one optional string, screenName_, with a presence bit, and moves it through the protobuf
 * wire format. The setter, the clearer and the parser all keep screenName_ non-null and update bit
 * 1 together. So hasScreenName reports whether a value was set or parsed, even an empty one, and
 * writeTo emits it on that basis.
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
 * Fields: screenName (1).
 */
public final class WechatInfo extends MessageNano {
    private static volatile WechatInfo[] _emptyArray;
    private int bitField0_;
    /**
     * Never null: clear and clearScreenName reset it to "", and setScreenName rejects null.
     */
    private String screenName_;

    public static WechatInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WechatInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getScreenName() {
        return this.screenName_;
    }

    public WechatInfo setScreenName(String value) {
        // Throws before touching state, so a null argument leaves both the text and the bit
        // unchanged.
        if (value == null) {
            throw new NullPointerException();
        }
        this.screenName_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasScreenName() {
        return (this.bitField0_ & 1) != 0;
    }

    public WechatInfo clearScreenName() {
        this.screenName_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public WechatInfo() {
        clear();
    }

    public WechatInfo clear() {
        this.bitField0_ = 0;
        this.screenName_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WechatInfo)) {
            return false;
        }
        WechatInfo that = (WechatInfo) o;
        // Two messages differ when only one has the name set, even if both texts are empty.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.screenName_.equals(that.screenName_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // Uses only the text, so unset and set-to-"" hash alike, which stays consistent with
        // equals.
        result = 31 * result + this.screenName_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            // Writes even an empty name when the bit is set; computeSerializedSize tests the same
            // bit.
            output.writeString(1, this.screenName_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.screenName_);
        }
        return size;
    }

    @Override
    public WechatInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2; a repeated occurrence replaces the earlier
                // value.
                case 10:
                    this.screenName_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                default:
                    // Unknown fields are skipped and not stored; false ends parsing at an
                    // end-group tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses the whole array into a fresh instance; malformed bytes surface as
     * InvalidProtocolBufferNanoException.
     */
    public static WechatInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WechatInfo(), data);
    }

    public static WechatInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WechatInfo().mergeFrom(input);
    }
}
