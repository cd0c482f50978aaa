/*
 * Holds a request message with a single optional boolean, fromApp, and reads and writes it in
 * protobuf nano wire form. setFromApp raises bit 1 of bitField0_, and writeTo,
 * computeSerializedSize and equals treat the flag as present only while that bit is set. mergeFrom
 * fills the field from a stream, and both parseFrom overloads wrap it for a new instance. Most
 * methods first ask PatchProxy for a replacement result and return it when it is supported; equals
 * runs without that check.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ReqOfGetUserEBCourseSchedule extends MessageNano {
    /**
     * Patch hook passed to each PatchProxy.proxy call; a supported result replaces the method's
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile ReqOfGetUserEBCourseSchedule[] _emptyArray;
    /**
     * Bit 1 records whether fromApp_ was set or read, and it is what separates an explicit false
     * from an absent field.
     */
    private int bitField0_;
    private boolean fromApp_;

    public static ReqOfGetUserEBCourseSchedule[] emptyArray() {
        // Double-checked lazy init under the shared nano lock, so only one empty array is ever
        // published.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetUserEBCourseSchedule[0];
                }
            }
        }
        return _emptyArray;
    }

    public boolean getFromApp() {
        return this.fromApp_;
    }

    public ReqOfGetUserEBCourseSchedule setFromApp(boolean value) {
        // Setting false still marks the field present, so it is written as a varint 0 instead of
        // being left out.
        this.fromApp_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasFromApp() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfGetUserEBCourseSchedule clearFromApp() {
        this.fromApp_ = false;
        // -2 clears bit 1 only.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfGetUserEBCourseSchedule() {
        clear();
    }

    public ReqOfGetUserEBCourseSchedule clear() {
        this.bitField0_ = 0;
        this.fromApp_ = false;
        // -1 marks the cached size as stale, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfGetUserEBCourseSchedule)) {
            return false;
        }
        ReqOfGetUserEBCourseSchedule other = (ReqOfGetUserEBCourseSchedule) o;
        // A message built with setFromApp(false) differs from a fresh one: the values match, but
        // bit 1 does not.
        if ((this.bitField0_ & 1) != (other.bitField0_ & 1) || this.fromApp_ != other.fromApp_) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52046);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. For example,
        // true yields (527 + class-name hash) * 31 + 1231. The presence bit is not mixed in.
        return ((527 + getClass().getName().hashCode()) * 31) + (this.fromApp_ ? 1231 : 1237);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 52047).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            // Skipped entirely when absent, so an unset message adds no bytes of its own.
            output.writeBool(1, this.fromApp_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52048);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // The early return equals adding the bool field's size to the base size.
            return size + CodedOutputByteBufferNano.computeBoolSize(1, this.fromApp_);
        }
        return size;
    }

    @Override
    public ReqOfGetUserEBCourseSchedule mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 52049);
        if (result.isSupported) {
            return (ReqOfGetUserEBCourseSchedule) result.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with varint wire type. Any other nonzero tag is skipped, and a
            // false return from parseUnknownField stops parsing.
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // The last occurrence of field 1 wins, and nothing is reset before reading, so an
                // input without field 1 leaves the current value and bit unchanged.
                this.fromApp_ = input.readBool();
                this.bitField0_ |= 1;
            }
        }
    }

    public static ReqOfGetUserEBCourseSchedule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 52050);
        if (result.isSupported) {
            return (ReqOfGetUserEBCourseSchedule) result.result;
        }
        // Parses a complete byte array into a new instance; malformed input raises
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ReqOfGetUserEBCourseSchedule(), data);
    }

    public static ReqOfGetUserEBCourseSchedule parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 52051);
        if (result.isSupported) {
            return (ReqOfGetUserEBCourseSchedule) result.result;
        }
        // Parses from the stream's current position into a new instance.
        return new ReqOfGetUserEBCourseSchedule().mergeFrom(input);
    }
}
