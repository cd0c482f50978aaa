/*
 * Protocol-buffer nano message holding an optional top text, a repeated list of ConflictUserInfo
 * entries and an optional bottom text. The two strings track presence in bitField0_, which the
 * setters and mergeFrom set and the clear methods reset. writeTo and computeSerializedSize emit a
 * string only when its bit is set, so the two must stay in step. The public userInfo array is
 * grown, not replaced, when more entries arrive in mergeFrom. A fresh instance starts from
 * clear(): empty strings, no bits, and the shared empty ConflictUserInfo array.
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
 * Fields: topText (1), userInfo (2), bottomText (3).
 */
public final class UserConflictInfoResponse extends MessageNano {
    private static volatile UserConflictInfoResponse[] _emptyArray;
    /**
     * Presence bits: 1 means topText_ was set and 2 means bottomText_ was set; no other bits are
     * used.
     */
    private int bitField0_;
    private String topText_;
    /**
     * Null elements are skipped when writing and sizing, and a null array is treated as empty by
     * writeTo, computeSerializedSize and mergeFrom.
     */
    public ConflictUserInfo[] userInfo;
    private String bottomText_;

    public static UserConflictInfoResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserConflictInfoResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTopText() {
        return this.topText_;
    }

    public UserConflictInfoResponse setTopText(String value) {
        // Null is rejected so that equals, hashCode and writeTo can call methods on the string
        // without checks.
        if (value == null) {
            throw new NullPointerException();
        }
        this.topText_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTopText() {
        return (this.bitField0_ & 1) != 0;
    }

    public UserConflictInfoResponse clearTopText() {
        this.topText_ = "";
        // -2 is all ones except the lowest bit, so only the topText_ presence bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public String getBottomText() {
        return this.bottomText_;
    }

    public UserConflictInfoResponse setBottomText(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bottomText_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasBottomText() {
        return (this.bitField0_ & 2) != 0;
    }

    public UserConflictInfoResponse clearBottomText() {
        this.bottomText_ = "";
        // -3 clears only the bottomText_ presence bit (value 2) and leaves bit 1 as it was.
        this.bitField0_ &= -3;
        return this;
    }

    public UserConflictInfoResponse() {
        clear();
    }

    public UserConflictInfoResponse clear() {
        this.bitField0_ = 0;
        this.topText_ = "";
        this.userInfo = ConflictUserInfo.emptyArray();
        this.bottomText_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof UserConflictInfoResponse)) {
            return false;
        }
        UserConflictInfoResponse that = (UserConflictInfoResponse) o;
        // Presence counts: a message whose topText_ was set to "" differs from one where it was
        // never set, even though both hold an empty string.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.topText_.equals(that.topText_))) {
            return false;
        }
        if (!InternalNano.equals(this.userInfo, that.userInfo)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.bottomText_.equals(that.bottomText_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // The hash ignores presence bits; messages that equals accepts still hash the same,
        // because equal strings hash equally.
        result = 31 * result + this.topText_.hashCode();
        result = 31 * result + InternalNano.hashCode(this.userInfo);
        result = 31 * result + this.bottomText_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.topText_);
        }
        // Each non-null entry is written as its own field-2 record in array order.
        // computeSerializedSize below must skip exactly the same entries.
        if (this.userInfo != null && this.userInfo.length > 0) {
            for (int i = 0; i < this.userInfo.length; i++) {
                ConflictUserInfo element = this.userInfo[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(3, this.bottomText_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.topText_);
        }
        if (this.userInfo != null && this.userInfo.length > 0) {
            for (int i = 0; i < this.userInfo.length; i++) {
                ConflictUserInfo element = this.userInfo[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.bottomText_);
        }
        return size;
    }

    @Override
    public UserConflictInfoResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with the length-delimited wire type; a later occurrence
                // replaces an earlier one.
                case 10:
                    this.topText_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18: {
                    // Counts how many field-2 records follow back to back, starting with this one,
                    // so the array grows once per run. Example: 2 existing entries and 3
                    // consecutive records give a 5-slot array. The loop fills slots 2 and 3,
                    // reading the tag after each, and slot 4 is read below without consuming the
                    // next tag, which the outer loop then reads.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.userInfo == null ? 0 : this.userInfo.length;
                    ConflictUserInfo[] newArray = new ConflictUserInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.userInfo, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ConflictUserInfo();
                        input.readMessage(newArray[i]);
                        // Consumes the next tag, already known to be 18 from the count above.
                        input.readTag();
                    }
                    newArray[i] = new ConflictUserInfo();
                    input.readMessage(newArray[i]);
                    this.userInfo = newArray;
                    break;
                }
                case 26:
                    this.bottomText_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                default:
                    // Any other tag is skipped, unknown fields included. Parsing stops early only
                    // when parseUnknownField returns false.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static UserConflictInfoResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserConflictInfoResponse(), data);
    }

    public static UserConflictInfoResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserConflictInfoResponse().mergeFrom(input);
    }
}
