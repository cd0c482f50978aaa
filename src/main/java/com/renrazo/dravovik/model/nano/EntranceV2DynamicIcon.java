/*
 * Holds a boolean and a 64-bit integer as protobuf nano fields 1 and 2 and converts them to and
 * from the wire format. Setters and mergeFrom mark presence in bitField0_ (bit 1 downloadUrl, bit
 * 2 showTime), and writing, sizing and equals all consult those bits, so a value left at its
 * default but never set is neither written nor counted.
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
 * Fields: downloadUrl (1), showTime (2).
 */
public final class EntranceV2DynamicIcon extends MessageNano {
    private static volatile EntranceV2DynamicIcon[] _emptyArray;
    /**
     * Presence bits: 1 for downloadUrl_, 2 for showTime_.
     */
    private int bitField0_;
    private boolean downloadUrl_;
    private long showTime_;

    public static EntranceV2DynamicIcon[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new EntranceV2DynamicIcon[0];
                }
            }
        }
        return _emptyArray;
    }

    public boolean getDownloadUrl() {
        return this.downloadUrl_;
    }

    public EntranceV2DynamicIcon setDownloadUrl(boolean value) {
        // Setting false still marks the field present, so it is written even though it equals the
        // default.
        this.downloadUrl_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasDownloadUrl() {
        return (this.bitField0_ & 1) != 0;
    }

    public EntranceV2DynamicIcon clearDownloadUrl() {
        this.downloadUrl_ = false;
        this.bitField0_ &= -2;
        return this;
    }

    public long getShowTime() {
        return this.showTime_;
    }

    public EntranceV2DynamicIcon setShowTime(long value) {
        this.showTime_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasShowTime() {
        return (this.bitField0_ & 2) != 0;
    }

    public EntranceV2DynamicIcon clearShowTime() {
        this.showTime_ = 0L;
        // -3 clears only bit 2, e.g. 3 becomes 1, leaving downloadUrl's presence intact.
        this.bitField0_ &= -3;
        return this;
    }

    public EntranceV2DynamicIcon() {
        clear();
    }

    public EntranceV2DynamicIcon clear() {
        this.bitField0_ = 0;
        this.downloadUrl_ = false;
        this.showTime_ = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EntranceV2DynamicIcon)) {
            return false;
        }
        EntranceV2DynamicIcon that = (EntranceV2DynamicIcon) o;
        // Presence and value must both match: a cleared field and one explicitly set to false or 0
        // are unequal.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.downloadUrl_ == that.downloadUrl_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.showTime_ == that.showTime_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // 1231 and 1237 are the values Boolean.hashCode uses; the long below is folded into 32
        // bits as Long.hashCode does, by XOR of its high and low halves.
        result = 31 * result + (this.downloadUrl_ ? 1231 : 1237);
        result = 31 * result + (int) (this.showTime_ ^ (this.showTime_ >>> 32));
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeBool(1, this.downloadUrl_);
        }
        if ((this.bitField0_ & 2) != 0) {
            // Int64 is a varint, so small values take few bytes and negatives take ten.
            output.writeInt64(2, this.showTime_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.downloadUrl_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.showTime_);
        }
        return size;
    }

    @Override
    public EntranceV2DynamicIcon mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 with wire type 0 (varint) and tag 16 is field 2 likewise; a
                // later occurrence overwrites the earlier value.
                case 8:
                    this.downloadUrl_ = input.readBool();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.showTime_ = input.readInt64();
                    this.bitField0_ |= 2;
                    break;
                default:
                    // Unknown fields are skipped; false, as on an end-group tag, ends the message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses the whole array into a new instance, leaving unset fields at the defaults from
     * clear().
     */
    public static EntranceV2DynamicIcon parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new EntranceV2DynamicIcon(), data);
    }

    public static EntranceV2DynamicIcon parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new EntranceV2DynamicIcon().mergeFrom(input);
    }
}
