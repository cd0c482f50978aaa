/*
 * Holds five optional protocol buffer fields (two 32-bit ints, one 64-bit int and two strings),
 * each tracked by a presence bit in one int mask. Setters raise a bit, clear methods drop it and
 * restore the default, and only fields with a raised bit are compared as present, counted or
 * written. mergeFrom maps each known tag back to its field and bit, skipping unknown tags, so
 * serializing and then parsing restores both values and presence.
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
 * Fields: shareTarget (1), shareRecordId (2), qrCodeUrl (3), shareContent (4), shareScene (5).
 */
public final class ShareDataDetail extends MessageNano {
    private static volatile ShareDataDetail[] _emptyArray;
    /**
     * Presence bits in field-number order: 1 shareTarget, 2 shareRecordId, 4 qrCodeUrl, 8
     * shareContent, 16 shareScene.
     */
    private int bitField0_;
    private int shareTarget_;
    private long shareRecordId_;
    private String qrCodeUrl_;
    private String shareContent_;
    private int shareScene_;

    public static ShareDataDetail[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ShareDataDetail[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getShareTarget() {
        return this.shareTarget_;
    }

    /**
     * Any int is accepted, including 0 and negatives; setting it always marks the field present.
     */
    public ShareDataDetail setShareTarget(int value) {
        this.shareTarget_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasShareTarget() {
        return (this.bitField0_ & 1) != 0;
    }

    public ShareDataDetail clearShareTarget() {
        this.shareTarget_ = 0;
        // -2 keeps every bit but bit 0, so only shareTarget's presence bit is dropped. The other
        // clear methods use -3, -5, -9 and -17 for theirs.
        this.bitField0_ &= -2;
        return this;
    }

    public long getShareRecordId() {
        return this.shareRecordId_;
    }

    public ShareDataDetail setShareRecordId(long value) {
        this.shareRecordId_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasShareRecordId() {
        return (this.bitField0_ & 2) != 0;
    }

    public ShareDataDetail clearShareRecordId() {
        this.shareRecordId_ = 0L;
        this.bitField0_ &= -3;
        return this;
    }

    public String getQrCodeUrl() {
        return this.qrCodeUrl_;
    }

    /**
     * Rejecting null keeps both string fields non-null, which equals, hashCode and writeTo depend
     * on.
     */
    public ShareDataDetail setQrCodeUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.qrCodeUrl_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasQrCodeUrl() {
        return (this.bitField0_ & 4) != 0;
    }

    public ShareDataDetail clearQrCodeUrl() {
        this.qrCodeUrl_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getShareContent() {
        return this.shareContent_;
    }

    public ShareDataDetail setShareContent(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.shareContent_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasShareContent() {
        return (this.bitField0_ & 8) != 0;
    }

    public ShareDataDetail clearShareContent() {
        this.shareContent_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public int getShareScene() {
        return this.shareScene_;
    }

    public ShareDataDetail setShareScene(int value) {
        this.shareScene_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasShareScene() {
        return (this.bitField0_ & 16) != 0;
    }

    public ShareDataDetail clearShareScene() {
        this.shareScene_ = 0;
        this.bitField0_ &= -17;
        return this;
    }

    public ShareDataDetail() {
        clear();
    }

    /**
     * Restores all defaults and clears every presence bit; -1 marks the cached size as unknown.
     */
    public ShareDataDetail clear() {
        this.bitField0_ = 0;
        this.shareTarget_ = 0;
        this.shareRecordId_ = 0L;
        this.qrCodeUrl_ = "";
        this.shareContent_ = "";
        this.shareScene_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ShareDataDetail)) {
            return false;
        }
        ShareDataDetail that = (ShareDataDetail) o;
        // Presence must agree as well as value, so an explicitly set 0 does not equal an unset
        // field.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || this.shareTarget_ != that.shareTarget_) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.shareRecordId_ == that.shareRecordId_)) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.qrCodeUrl_.equals(that.qrCodeUrl_))) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.shareContent_.equals(that.shareContent_))) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.shareScene_ == that.shareScene_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.shareTarget_;
        // XORs the high and low halves of the long before the cast. For 0x100000002 the result is
        // 3.
        result = 31 * result + (int) (this.shareRecordId_ ^ (this.shareRecordId_ >>> 32));
        result = 31 * result + this.qrCodeUrl_.hashCode();
        result = 31 * result + this.shareContent_.hashCode();
        result = 31 * result + this.shareScene_;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Written in ascending field-number order, and only for fields whose presence bit is set.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.shareTarget_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt64(2, this.shareRecordId_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.qrCodeUrl_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.shareContent_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeInt32(5, this.shareScene_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Mirrors writeTo branch for branch, so the computed size matches the bytes that writeTo
        // emits.
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.shareTarget_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.shareRecordId_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.qrCodeUrl_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.shareContent_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.shareScene_);
        }
        return size;
    }

    @Override
    public ShareDataDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 8 is field 1 with wire type 0 (varint). Likewise 16 is field 2, 26 and 34 are
                // fields 3 and 4 as length-delimited strings, and 40 is field 5.
                case 8:
                    this.shareTarget_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.shareRecordId_ = input.readInt64();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.qrCodeUrl_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    this.shareContent_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                case 40:
                    this.shareScene_ = input.readInt32();
                    this.bitField0_ |= 16;
                    break;
                default:
                    // Skips unknown fields; a false result, as for an end-group tag, ends parsing
                    // with the fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a whole byte array into a new instance; malformed input raises
     * InvalidProtocolBufferNanoException.
     */
    public static ShareDataDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ShareDataDetail(), data);
    }

    public static ShareDataDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ShareDataDetail().mergeFrom(input);
    }
}
