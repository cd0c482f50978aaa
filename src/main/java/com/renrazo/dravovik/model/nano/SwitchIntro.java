/*
 * Models a two-string protobuf message: title as field 1 and subtitle as field 2. Each has a
 * presence bit in bitField0_, raised by its setter or by mergeFrom and lowered by its clear method
 * or clear(). Serialization and equality depend on those bits, not on whether the strings are
 * empty. parseFrom creates a cleared instance and runs mergeFrom, reading tags until the end of
 * input.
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
 * Fields: title (1), subtitle (2).
 */
public final class SwitchIntro extends MessageNano {
    /**
     * Shared zero-length array, created once under the library lock. It is volatile so the
     * double-checked read in emptyArray is sound.
     */
    private static volatile SwitchIntro[] _emptyArray;
    /**
     * Bit 1 marks title as set, bit 2 marks subtitle.
     */
    private int bitField0_;
    private String title_;
    private String subtitle_;

    public static SwitchIntro[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SwitchIntro[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    public SwitchIntro setTitle(String value) {
        // Null is refused, so title is never null when equals, hashCode or writeTo read it.
        if (value == null) {
            throw new NullPointerException();
        }
        this.title_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public SwitchIntro clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getSubtitle() {
        return this.subtitle_;
    }

    public SwitchIntro setSubtitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.subtitle_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasSubtitle() {
        return (this.bitField0_ & 2) != 0;
    }

    public SwitchIntro clearSubtitle() {
        this.subtitle_ = "";
        // -3 is ~2: only subtitle's bit is cleared, and title's bit is left as it was.
        this.bitField0_ &= -3;
        return this;
    }

    public SwitchIntro() {
        clear();
    }

    public SwitchIntro clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        this.subtitle_ = "";
        // -1 marks the cached serialized size as stale.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SwitchIntro)) {
            return false;
        }
        SwitchIntro that = (SwitchIntro) o;
        // Both the presence bit and the value must match. A title set to "" is therefore unequal
        // to one never set.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.title_.equals(that.title_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.subtitle_.equals(that.subtitle_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Presence bits are not included, which stays consistent with equals. 527 is 17 * 31.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.title_.hashCode();
        result = 31 * result + this.subtitle_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Only set fields are written, in field-number order. An empty but set title still costs
        // two bytes: tag 10 and length 0.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.subtitle_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.subtitle_);
        }
        return size;
    }

    @Override
    public SwitchIntro mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 and tag 18 is field 2, both with wire type 2
                // (length-delimited).
                case 10:
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.subtitle_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                default:
                    // Unrecognised fields are skipped. A false return, from an end-group tag,
                    // stops parsing here.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static SwitchIntro parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SwitchIntro(), data);
    }

    public static SwitchIntro parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SwitchIntro().mergeFrom(input);
    }
}
