/*
 * Wraps a single optional int, subType, as protobuf nano field 1, with presence kept in bit 1 of
 * bitField0_. mergeFrom keeps only wire values 0 to 4, while setSubType stores any int unchecked.
 * writeTo and computeSerializedSize both emit the field only when its bit is set, so their results
 * agree. parseFrom builds a fresh instance and hands it to mergeFrom, and several methods first
 * defer to PatchProxy when it reports the call as supported.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class LessonMapEONodeExtra extends MessageNano {
    private static volatile LessonMapEONodeExtra[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
    private int subType_;

    /**
     * Double-checked locking under InternalNano.LAZY_INIT_LOCK, so every caller gets the same
     * zero-length array.
     */
    public static LessonMapEONodeExtra[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonMapEONodeExtra[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getSubType() {
        return this.subType_;
    }

    /**
     * No range check and no PatchProxy step; the bit is set even for 0.
     */
    public LessonMapEONodeExtra setSubType(int value) {
        this.subType_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasSubType() {
        return (this.bitField0_ & 1) != 0;
    }

    public LessonMapEONodeExtra clearSubType() {
        this.subType_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public LessonMapEONodeExtra() {
        clear();
    }

    /**
     * Unlike clear in the card class, this reset runs without consulting PatchProxy. Setting
     * cachedSize to -1 marks that no serialized size is cached.
     */
    public LessonMapEONodeExtra clear() {
        this.bitField0_ = 0;
        this.subType_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof LessonMapEONodeExtra)) {
            return false;
        }
        LessonMapEONodeExtra otherObject = (LessonMapEONodeExtra) object;
        // Presence must match as well as value, so an instance set to 0 is unequal to a cleared
        // one even though both hold 0.
        if ((this.bitField0_ & 1) == (otherObject.bitField0_ & 1) && this.subType_ == otherObject.subType_) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48374);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Leaves out the presence bit, so the two instances above share a hash, which is
        // consistent with equals.
        return ((getClass().getName().hashCode() + 527) * 31) + this.subType_;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 48375).isSupported) {
            // An unset field is not written at all; a field set to 0 is written.
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.subType_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48376);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // Adds one tag byte plus the varint length of subType_; a negative value takes ten
            // bytes.
            return size + CodedOutputByteBufferNano.computeInt32Size(1, this.subType_);
        }
        return size;
    }

    @Override
    public LessonMapEONodeExtra mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 48378);
        if (proxy.isSupported) {
            return (LessonMapEONodeExtra) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with varint wire type; any other tag is skipped as unknown, and an
            // end-group tag stops parsing.
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                int value = input.readInt32();
                // Values outside the known sub types are ignored.
                if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4) {
                    this.subType_ = value;
                    this.bitField0_ |= 1;
                }
            }
        }
    }

    /**
     * Decodes a fresh instance from the whole byte array; malformed input surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static LessonMapEONodeExtra parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 48377);
        if (proxy.isSupported) {
            return (LessonMapEONodeExtra) proxy.result;
        }
        return MessageNano.mergeFrom(new LessonMapEONodeExtra(), data);
    }

    public static LessonMapEONodeExtra parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 48379);
        if (proxy.isSupported) {
            return (LessonMapEONodeExtra) proxy.result;
        }
        return new LessonMapEONodeExtra().mergeFrom(input);
    }
}
