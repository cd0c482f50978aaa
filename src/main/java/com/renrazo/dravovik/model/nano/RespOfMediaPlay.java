/*
 * Holds a protobuf nano response with an optional play-data sub-message (field 1), an audio
 * segment string (field 2), an error code (field 3) and an error tip (field 4), and converts it to
 * and from the wire format. The three scalars share bitField0_ with bit values 1, 2 and 4
 * respectively, while data counts as present when non-null. Unlike the other string getter,
 * getAudioSegment reports an unset field as null instead of the stored empty string. Unlike the
 * message-only checks elsewhere, equals and hashCode here also take data into account.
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
 * Fields: data (1), audioSegment (2), errNo (3), errTips (4).
 */
public final class RespOfMediaPlay extends MessageNano {
    /**
     * Shared zero-length array, published through volatile after lazy creation.
     */
    private static volatile RespOfMediaPlay[] _emptyArray;
    /**
     * Bit value 1 is audioSegment, 2 is errNo and 4 is errTips; this layout differs from the field
     * numbers, which run from 2 to 4 for the same fields.
     */
    private int bitField0_;
    /**
     * Public sub-message, absent when null; repeated field-1 entries merge into it.
     */
    public MediaPlayResponse data;
    private String audioSegment_;
    private int errNo_;
    private String errTips_;

    /**
     * Creates the shared empty array at most once using double-checked locking.
     */
    public static RespOfMediaPlay[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfMediaPlay[0];
                }
            }
        }
        return _emptyArray;
    }

    /** Null when unset: a lesson with no segment has none (AudioPlayback stores only a set one). */
    public String getAudioSegment() {
        // Tests the presence bit rather than the stored value, so an explicitly set empty string
        // comes back as "" while an unset field comes back as null.
        return hasAudioSegment() ? this.audioSegment_ : null;
    }

    public RespOfMediaPlay setAudioSegment(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.audioSegment_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasAudioSegment() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfMediaPlay clearAudioSegment() {
        this.audioSegment_ = "";
        // -2 drops bit value 1, the audioSegment flag.
        this.bitField0_ &= -2;
        return this;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfMediaPlay setErrNo(int value) {
        this.errNo_ = value;
        // errNo uses bit value 2 here, not 1.
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfMediaPlay clearErrNo() {
        this.errNo_ = 0;
        // -3 clears bit value 2 only.
        this.bitField0_ &= -3;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfMediaPlay setErrTips(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.errTips_ = value;
        // errTips uses bit value 4.
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfMediaPlay clearErrTips() {
        this.errTips_ = "";
        // -5 is every bit but 4, so only the errTips flag is removed.
        this.bitField0_ &= -5;
        return this;
    }

    public RespOfMediaPlay() {
        clear();
    }

    public RespOfMediaPlay clear() {
        this.bitField0_ = 0;
        this.data = null;
        this.audioSegment_ = "";
        this.errNo_ = 0;
        this.errTips_ = "";
        // -1 invalidates any cached serialized size.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfMediaPlay)) {
            return false;
        }
        RespOfMediaPlay that = (RespOfMediaPlay) o;
        // Two null data fields match; otherwise the sub-messages' own equals decides.
        if (this.data == null ? that.data != null : !this.data.equals(that.data)) {
            return false;
        }
        // audioSegment_ is never null, since clear and clearAudioSegment store "" and the setter
        // rejects null, so it can be dereferenced here.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.audioSegment_.equals(that.audioSegment_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.errNo_ == that.errNo_)) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.errTips_.equals(that.errTips_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // A null data contributes 0, matching equals, which treats two null data fields as equal.
        result = 31 * result + (this.data == null ? 0 : this.data.hashCode());
        result = 31 * result + this.audioSegment_.hashCode();
        result = 31 * result + this.errNo_;
        result = 31 * result + this.errTips_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in field-number order: data first, then the three flagged scalars.
        if (this.data != null) {
            output.writeMessage(1, this.data);
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(2, this.audioSegment_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(3, this.errNo_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(4, this.errTips_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Uses the same null and bit tests as writeTo, keeping the size and the written bytes in
        // step.
        if (this.data != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.data);
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.audioSegment_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.errNo_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.errTips_);
        }
        return size;
    }

    @Override
    public RespOfMediaPlay mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2; the message is created once and later
                // entries merge into it.
                case 10:
                    if (this.data == null) {
                        this.data = new MediaPlayResponse();
                    }
                    input.readMessage(this.data);
                    break;
                case 18:
                    // Tag 18 carries field 2 as a length-prefixed string.
                    this.audioSegment_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                // Tag 24 is field 3 as a varint; tag 34 below is field 4 as a string.
                case 24:
                    this.errNo_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                case 34:
                    this.errTips_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                default:
                    // Unknown tags are skipped; a false result stops the merge with what was read.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static RespOfMediaPlay parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RespOfMediaPlay(), data);
    }

    /**
     * Reads from the stream into a freshly cleared instance.
     */
    public static RespOfMediaPlay parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RespOfMediaPlay().mergeFrom(input);
    }
}
