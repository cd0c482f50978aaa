/*
 * Holds a request made of a 64-bit lesson id and a finger string, and converts it to and from the
 * protobuf nano wire format. Each setter records a has-bit in bitField0_: bit 1 for the id and bit
 * 2 for the string. writeTo and computeSerializedSize emit only fields whose bit is set, so a
 * field set to its default value still goes on the wire. mergeFrom sets the same fields and bits
 * from incoming tags, and each parseFrom merges into a fresh instance. Several methods first call
 * PatchProxy.proxy and, when it reports isSupported, return its result in place of their own body.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ReqOfGetPhaseTestReport extends MessageNano {
    /**
     * Shared zero-length array, created once under InternalNano.LAZY_INIT_LOCK; it is volatile so
     * the unlocked first check in emptyArray sees a fully published value.
     */
    private static volatile ReqOfGetPhaseTestReport[] _emptyArray;
    /**
     * Handed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Has-bits: 1 means lessonId_ was set or parsed, 2 means finger_ was; the values alone cannot
     * tell a default from an explicit zero or empty string.
     */
    private int bitField0_;
    private long lessonId_;
    private String finger_;

    public static ReqOfGetPhaseTestReport[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetPhaseTestReport[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfGetPhaseTestReport() {
        // clear puts every field at its default, so a new instance has no has-bits and an unknown
        // cached size.
        clear();
    }

    public long getLessonId() {
        return this.lessonId_;
    }

    public ReqOfGetPhaseTestReport setLessonId(long value) {
        this.lessonId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasLessonId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfGetPhaseTestReport clearLessonId() {
        this.lessonId_ = 0;
        // -2 is ~1 in two's complement, so only the id bit is cleared and bit 2 is kept.
        this.bitField0_ &= -2;
        return this;
    }

    public String getFinger() {
        return this.finger_;
    }

    public ReqOfGetPhaseTestReport setFinger(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 51898);
        if (proxy.isSupported) {
            return (ReqOfGetPhaseTestReport) proxy.result;
        }
        // Null is rejected so finger_ does not become null through this setter; equals and
        // hashCode call methods on finger_ without a null check.
        if (value == null) {
            throw new NullPointerException();
        }
        this.finger_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasFinger() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfGetPhaseTestReport clearFinger() {
        this.finger_ = "";
        // -3 is ~2, clearing only the finger bit; the value goes back to the empty string, not
        // null.
        this.bitField0_ &= -3;
        return this;
    }

    public ReqOfGetPhaseTestReport clear() {
        this.bitField0_ = 0;
        this.lessonId_ = 0;
        this.finger_ = "";
        // -1 marks the cached serialized size as unknown, so it is computed again after a reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 51901);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfGetPhaseTestReport)) {
            return false;
        }
        ReqOfGetPhaseTestReport other = (ReqOfGetPhaseTestReport) o;
        // Has-bits are compared as well as values, so an instance with lessonId_ set explicitly to
        // 0 is not equal to a fresh one whose lessonId_ is 0 by default.
        return (this.bitField0_ & 1) == (other.bitField0_ & 1) && this.lessonId_ == other.lessonId_
                && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.finger_.equals(other.finger_);
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51899);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Has-bits are left out of the hash. The 64-bit id is folded by xoring its high and low
        // halves: id 0x100000002 gives 2 ^ 1 = 3.
        int result = 31 * (((527 + getClass().getName().hashCode()) * 31) + ((int) (this.lessonId_ ^ (this.lessonId_ >>> 32))));
        return result + this.finger_.hashCode();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 51900).isSupported) {
            return;
        }
        // Fields go out in field-number order and only when flagged, then the base class writes
        // anything it holds.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt64(1, this.lessonId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.finger_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51902);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Mirrors writeTo field by field; lessonId 1 adds 2 bytes, one for the tag and one for the
        // varint value.
        int result = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            result += CodedOutputByteBufferNano.computeInt64Size(1, this.lessonId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            return result + CodedOutputByteBufferNano.computeStringSize(2, this.finger_);
        }
        return result;
    }

    @Override
    public ReqOfGetPhaseTestReport mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 51905);
        if (proxy.isSupported) {
            return (ReqOfGetPhaseTestReport) proxy.result;
        }
        while (true) {
            // Tags are (field << 3) | wire type: 8 is field 1 as a varint, 18 is field 2
            // length-delimited, and 0 ends the input. Any other tag goes to WireFormatNano.parseUnknownField, and
            // parsing stops when that returns false.
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 8) {
                    if (tag != 18) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // A repeated field 2 overwrites the earlier value, so the last one wins;
                        // bit 2 is set even when the string read is empty.
                        this.finger_ = input.readString();
                        this.bitField0_ |= 2;
                    }
                } else {
                    // As with the string, a later id replaces an earlier one and marks the field
                    // present even when it is 0.
                    this.lessonId_ = input.readInt64();
                    this.bitField0_ |= 1;
                }
            } else {
                return this;
            }
        }
    }

    /**
     * MessageNano.mergeFrom reads the whole array into the fresh instance and reports malformed
     * bytes as InvalidProtocolBufferNanoException.
     */
    public static ReqOfGetPhaseTestReport parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 51903);
        if (proxy.isSupported) {
            return (ReqOfGetPhaseTestReport) proxy.result;
        }
        return MessageNano.mergeFrom(new ReqOfGetPhaseTestReport(), data);
    }

    public static ReqOfGetPhaseTestReport parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 51904);
        if (proxy.isSupported) {
            return (ReqOfGetPhaseTestReport) proxy.result;
        }
        // Reads from the stream's current position until tag 0 or until parseUnknownField returns
        // false.
        return new ReqOfGetPhaseTestReport().mergeFrom(input);
    }
}
