/*
 * Describes an image element through the lottie URL and lottie JSON strings, a plain image URL and
 * a 64-bit disappear time, stored as protobuf fields 1 to 4 with one presence bit each. Setters
 * set the bit, clearers reset both value and bit, and mergeFrom sets the bit for each field it
 * reads. writeTo and computeSerializedSize test the same bits in the same order, so the reported
 * size equals the bytes written. parseFrom runs mergeFrom on a new instance.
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
 * Fields: lottieUrl (1), lottieJson (2), imgUrl (3), disappearTime (4).
 */
public final class ComplexImg extends MessageNano {
    private static volatile ComplexImg[] _emptyArray;
    /**
     * Presence bits: 1 for lottieUrl_, 2 for lottieJson_, 4 for imgUrl_ and 8 for disappearTime_.
     */
    private int bitField0_;
    /**
     * The string fields are never null, because clear() seeds them with "" and the setters reject
     * null. equals, hashCode and writeTo depend on this.
     */
    private String lottieUrl_;
    private String lottieJson_;
    private String imgUrl_;
    private long disappearTime_;

    /**
     * Shared zero-length array, created lazily with double-checked locking; volatile publishes the
     * reference to other threads.
     */
    public static ComplexImg[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ComplexImg[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getLottieUrl() {
        return this.lottieUrl_;
    }

    public ComplexImg setLottieUrl(String value) {
        // Rejecting null keeps the non-null rule. When this throws, both the field and its bit
        // stay unchanged.
        if (value == null) {
            throw new NullPointerException();
        }
        this.lottieUrl_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasLottieUrl() {
        return (this.bitField0_ & 1) != 0;
    }

    public ComplexImg clearLottieUrl() {
        this.lottieUrl_ = "";
        // -2 is ~1, clearing only bit 1. The value goes back to "" so getLottieUrl returns the
        // default again.
        this.bitField0_ &= -2;
        return this;
    }

    public String getLottieJson() {
        return this.lottieJson_;
    }

    public ComplexImg setLottieJson(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.lottieJson_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasLottieJson() {
        return (this.bitField0_ & 2) != 0;
    }

    public ComplexImg clearLottieJson() {
        this.lottieJson_ = "";
        // -3 is ~2, so only the lottieJson_ bit is cleared.
        this.bitField0_ &= -3;
        return this;
    }

    public String getImgUrl() {
        return this.imgUrl_;
    }

    public ComplexImg setImgUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.imgUrl_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasImgUrl() {
        return (this.bitField0_ & 4) != 0;
    }

    public ComplexImg clearImgUrl() {
        this.imgUrl_ = "";
        // -5 is ~4, so only the imgUrl_ bit is cleared.
        this.bitField0_ &= -5;
        return this;
    }

    public long getDisappearTime() {
        return this.disappearTime_;
    }

    public ComplexImg setDisappearTime(long value) {
        this.disappearTime_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasDisappearTime() {
        return (this.bitField0_ & 8) != 0;
    }

    public ComplexImg clearDisappearTime() {
        this.disappearTime_ = 0L;
        // -9 is ~8, so only the disappearTime_ bit is cleared and bits 1, 2 and 4 survive.
        this.bitField0_ &= -9;
        return this;
    }

    public ComplexImg() {
        clear();
    }

    public ComplexImg clear() {
        this.bitField0_ = 0;
        this.lottieUrl_ = "";
        this.lottieJson_ = "";
        this.imgUrl_ = "";
        this.disappearTime_ = 0L;
        // -1 marks the cached serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ComplexImg)) {
            return false;
        }
        ComplexImg that = (ComplexImg) o;
        // Each field must match both in presence and in value, so a field set to "" does not equal
        // one that was never set.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.lottieUrl_.equals(that.lottieUrl_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.lottieJson_.equals(that.lottieJson_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.imgUrl_.equals(that.imgUrl_))) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.disappearTime_ == that.disappearTime_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // Only values are hashed; presence bits are left out.
        result = 31 * result + this.lottieUrl_.hashCode();
        result = 31 * result + this.lottieJson_.hashCode();
        result = 31 * result + this.imgUrl_.hashCode();
        // Folds the 64-bit time into an int the same way Long.hashCode does.
        result = 31 * result + (int) (this.disappearTime_ ^ (this.disappearTime_ >>> 32));
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.lottieUrl_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.lottieJson_);
        }
        // A set field is written even when it holds the default. For example, setImgUrl("") writes
        // field 3 as tag byte 26 followed by length byte 0.
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.imgUrl_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeInt64(4, this.disappearTime_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Mirrors writeTo bit for bit. A field added there needs the same test here, or an
        // enclosing message's length prefix would disagree with the bytes.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.lottieUrl_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.lottieJson_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.imgUrl_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.disappearTime_);
        }
        return size;
    }

    @Override
    public ComplexImg mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); tags 18 and 26 are fields 2 and
                // 3 in the same way. Tag 32 is field 4 as a varint (4 << 3 | 0).
                case 10:
                    // A repeated occurrence replaces the earlier string, so the last one in the
                    // input wins.
                    this.lottieUrl_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.lottieJson_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.imgUrl_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 32:
                    this.disappearTime_ = input.readInt64();
                    this.bitField0_ |= 8;
                    break;
                default:
                    // A false return means an end-group tag was read, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Malformed bytes are reported by MessageNano.mergeFrom as InvalidProtocolBufferNanoException.
     */
    public static ComplexImg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ComplexImg(), data);
    }

    /**
     * Starts from a fresh instance, so no earlier values or bits carry over.
     */
    public static ComplexImg parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ComplexImg().mergeFrom(input);
    }
}
