/*
 * A protobuf nano request carrying two optional int32 values, fields 1 and 2, whose presence is
 * tracked by bits in bitField0_ rather than by the values themselves. Setters and mergeFrom raise
 * a field's bit, clear and the clearX methods drop it, and writeTo, computeSerializedSize and
 * equals all consult those bits, so a field set explicitly to 0 is still sent while an unset one
 * is omitted.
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
 * Fields: imageType (1), targetType (2).
 */
public final class ReqOfReportShareImgMsg extends MessageNano {
    private static volatile ReqOfReportShareImgMsg[] _emptyArray;
    /**
     * Bit 1 marks imageType_ as present and bit 2 marks targetType_.
     */
    private int bitField0_;
    private int imageType_;
    private int targetType_;

    public static ReqOfReportShareImgMsg[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfReportShareImgMsg[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getImageType() {
        return this.imageType_;
    }

    public ReqOfReportShareImgMsg setImageType(int value) {
        this.imageType_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasImageType() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfReportShareImgMsg clearImageType() {
        this.imageType_ = 0;
        // -2 has every bit except bit 1, so this drops only the imageType flag and leaves the
        // targetType bit alone.
        this.bitField0_ &= -2;
        return this;
    }

    public int getTargetType() {
        return this.targetType_;
    }

    public ReqOfReportShareImgMsg setTargetType(int value) {
        this.targetType_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasTargetType() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfReportShareImgMsg clearTargetType() {
        this.targetType_ = 0;
        // -3 likewise clears only bit 2.
        this.bitField0_ &= -3;
        return this;
    }

    public ReqOfReportShareImgMsg() {
        clear();
    }

    /**
     * Resets values and presence bits together so a reused instance looks freshly built, and sets
     * cachedSize to -1 so the size is recomputed.
     */
    public ReqOfReportShareImgMsg clear() {
        this.bitField0_ = 0;
        this.imageType_ = 0;
        this.targetType_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfReportShareImgMsg)) {
            return false;
        }
        ReqOfReportShareImgMsg that = (ReqOfReportShareImgMsg) o;
        // A field matches only when both sides agree on presence and on value; one side with
        // imageType set to 0 and the other unset compare unequal.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.imageType_ == that.imageType_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.targetType_ == that.targetType_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // Uses values only, not presence bits; this still agrees with equals, because equal
        // messages have equal values.
        result = 31 * result + this.imageType_;
        result = 31 * result + this.targetType_;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.imageType_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.targetType_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // computeInt32Size counts the one-byte tag plus the varint, so 5 costs 2 bytes, while
            // any negative value is sign-extended to ten varint bytes, giving 11.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.imageType_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.targetType_);
        }
        return size;
    }

    @Override
    public ReqOfReportShareImgMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // 8 is field 1 with wire type 0 (1 << 3 | 0); field 1 sent with a different wire
                // type does not match and is skipped by the default branch.
                case 8:
                    this.imageType_ = input.readInt32();
                    // If field 1 appears twice in the input, the later value overwrites the
                    // earlier one.
                    this.bitField0_ |= 1;
                    break;
                // 16 is field 2 encoded as a varint (2 << 3 | 0).
                case 16:
                    this.targetType_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ReqOfReportShareImgMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReqOfReportShareImgMsg(), data);
    }

    public static ReqOfReportShareImgMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReqOfReportShareImgMsg().mergeFrom(input);
    }
}
