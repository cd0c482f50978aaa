/*
 * Defines a protobuf-nano page response that combines three nested messages (body, header, footer)
 * with four optional scalars: campCareer, campExplationText, errNo and errTips. The nested
 * messages are public fields whose presence is simply being non-null, while the scalars are
 * private with presence bits in bitField0_. writeTo and computeSerializedSize walk fields 1 to 7
 * in the same order under the same conditions, and equals and hashCode cover every field.
 * mergeFrom dispatches on wire tags and creates nested instances on demand or merges into existing
 * ones. parseFrom applies it to a fresh instance.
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
 * Fields: body (1), header (2), campCareer (3), footer (4), campExplationText (5), errNo (6),
 * errTips (7).
 */
public final class RespOfCampInfoPage extends MessageNano {
    /**
     * Zero-length array shared across callers, created once under the library lock.
     */
    private static volatile RespOfCampInfoPage[] _emptyArray;
    /**
     * Bits 1, 2, 4 and 8 track campCareer, campExplationText, errNo and errTips; they follow
     * scalar order, not field numbers, so bit 1 belongs to field 3.
     */
    private int bitField0_;
    /**
     * Public and nullable: null means absent, so nothing is written for it and equals treats two
     * nulls as matching.
     */
    public RespOfCampInfoPageBody body;
    public MyCampHeader header;
    private String campCareer_;
    public Footer footer;
    private String campExplationText_;
    private int errNo_;
    private String errTips_;

    public static RespOfCampInfoPage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfCampInfoPage[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getCampCareer() {
        return this.campCareer_;
    }

    public RespOfCampInfoPage setCampCareer(String value) {
        // Rejecting null keeps campCareer_ a string, which equals and hashCode dereference
        // unchecked.
        if (value == null) {
            throw new NullPointerException();
        }
        this.campCareer_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasCampCareer() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfCampInfoPage clearCampCareer() {
        this.campCareer_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getCampExplationText() {
        return this.campExplationText_;
    }

    public RespOfCampInfoPage setCampExplationText(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.campExplationText_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasCampExplationText() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfCampInfoPage clearCampExplationText() {
        this.campExplationText_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfCampInfoPage setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfCampInfoPage clearErrNo() {
        this.errNo_ = 0;
        // -5 is ~4, so only the errNo bit is cleared.
        this.bitField0_ &= -5;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfCampInfoPage setErrTips(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.errTips_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 8) != 0;
    }

    public RespOfCampInfoPage clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public RespOfCampInfoPage() {
        clear();
    }

    public RespOfCampInfoPage clear() {
        this.bitField0_ = 0;
        // Nested messages are dropped by setting them to null rather than cleared in place, so a
        // caller still holding the old body keeps its contents.
        this.body = null;
        this.header = null;
        this.campCareer_ = "";
        this.footer = null;
        this.campExplationText_ = "";
        this.errNo_ = 0;
        this.errTips_ = "";
        // -1 marks the cached size stale so it is recomputed rather than reused.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfCampInfoPage)) {
            return false;
        }
        RespOfCampInfoPage that = (RespOfCampInfoPage) o;
        // A null body equals only a null body; otherwise the nested equals decides.
        if (this.body == null ? that.body != null : !this.body.equals(that.body)) {
            return false;
        }
        if (this.header == null ? that.header != null : !this.header.equals(that.header)) {
            return false;
        }
        // Presence and value both count: a campCareer set to "" is not equal to one never set.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.campCareer_.equals(that.campCareer_))) {
            return false;
        }
        if (this.footer == null ? that.footer != null : !this.footer.equals(that.footer)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.campExplationText_.equals(that.campExplationText_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.errNo_ == that.errNo_)) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.errTips_.equals(that.errTips_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // Null nested messages contribute 0; presence bits are not hashed, which only adds
        // collisions.
        result = 31 * result + (this.body == null ? 0 : this.body.hashCode());
        result = 31 * result + (this.header == null ? 0 : this.header.hashCode());
        result = 31 * result + this.campCareer_.hashCode();
        result = 31 * result + (this.footer == null ? 0 : this.footer.hashCode());
        result = 31 * result + this.campExplationText_.hashCode();
        result = 31 * result + this.errNo_;
        result = 31 * result + this.errTips_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Nested messages are written as tag, length and their own bytes, so the length comes from
        // the nested message's computed size.
        if (this.body != null) {
            output.writeMessage(1, this.body);
        }
        if (this.header != null) {
            output.writeMessage(2, this.header);
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(3, this.campCareer_);
        }
        if (this.footer != null) {
            output.writeMessage(4, this.footer);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(5, this.campExplationText_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(6, this.errNo_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(7, this.errTips_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Must add the same fields under the same conditions as writeTo, or any outer length
        // prefix built from this size will disagree with the bytes written.
        if (this.body != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.body);
        }
        if (this.header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.header);
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.campCareer_);
        }
        if (this.footer != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.footer);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.campExplationText_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.errNo_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.errTips_);
        }
        return size;
    }

    @Override
    public RespOfCampInfoPage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // A body already present is reused, so a repeated field-1 entry merges into it
                    // instead of replacing it.
                    if (this.body == null) {
                        this.body = new RespOfCampInfoPageBody();
                    }
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); readMessage reads the
                    // length and fills the nested body from that many bytes.
                    input.readMessage(this.body);
                    break;
                case 18:
                    if (this.header == null) {
                        // Same create-then-merge step as body, for field 2 (tag 18) holding a
                        // MyCampHeader.
                        this.header = new MyCampHeader();
                    }
                    input.readMessage(this.header);
                    break;
                case 26:
                    // Tag 26 is field 3 length-delimited; unlike the nested fields, a repeated
                    // string simply overwrites the earlier one.
                    this.campCareer_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 34:
                    if (this.footer == null) {
                        this.footer = new Footer();
                    }
                    input.readMessage(this.footer);
                    break;
                case 42:
                    this.campExplationText_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 48:
                    // Tag 48 is field 6 with varint wire type (6 << 3 | 0).
                    this.errNo_ = input.readInt32();
                    this.bitField0_ |= 4;
                    break;
                case 58:
                    this.errTips_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                default:
                    // Unknown fields are skipped and not kept, so they vanish if this instance is
                    // re-serialized; an end-group tag ends the merge.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Malformed or truncated bytes surface as InvalidProtocolBufferNanoException.
     */
    public static RespOfCampInfoPage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RespOfCampInfoPage(), data);
    }

    public static RespOfCampInfoPage parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RespOfCampInfoPage().mergeFrom(input);
    }
}
