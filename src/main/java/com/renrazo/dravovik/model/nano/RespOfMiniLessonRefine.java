/*
 * Holds a protobuf nano response with an error number, an error tip string and a nested
 * MiniLessonRefineResp payload, and converts it to and from the wire format. Presence bits in
 * bitField0_ record which scalar fields were set, and writeTo and computeSerializedSize emit only
 * those fields, plus data when it is non-null. mergeFrom reads tags into the same fields and sets
 * the same bits, and both parseFrom methods merge into a fresh instance. Most methods first ask
 * PatchProxy.isSupport and, when it answers true, return the result of PatchProxy.accessDispatch
 * instead of running their own body.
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

import java.io.IOException;

public final class RespOfMiniLessonRefine extends MessageNano {
    /**
     * Static and shared by all instances; it is passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so that a thread reading it past the unlocked null check sees a fully built array.
     */
    private static volatile RespOfMiniLessonRefine[] _emptyArray;
    /**
     * Bit value 1 marks errNo as set and bit value 2 marks errTips as set; data has no bit, and a
     * non-null reference counts as present.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    public MiniLessonRefineResp data;

    public static RespOfMiniLessonRefine[] emptyArray() {
        // Double-checked locking, so the shared zero-length array is created at most once and
        // later calls skip the lock.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfMiniLessonRefine[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfMiniLessonRefine setErrNo(int errNo) {
        this.errNo_ = errNo;
        // The flag, not the value, decides output, so an explicit 0 is still written by writeTo.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfMiniLessonRefine clearErrNo() {
        this.errNo_ = 0;
        // -2 has every bit set except the lowest, so only the errNo flag is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfMiniLessonRefine setErrTips(String errTips) {
        if (PatchProxy.isSupport(new Object[]{errTips}, this, changeQuickRedirect, false, 20647, new Class[]{String.class}, RespOfMiniLessonRefine.class)) {
            return (RespOfMiniLessonRefine) PatchProxy.accessDispatch(new Object[]{errTips}, this, changeQuickRedirect, false, 20647, new Class[]{String.class}, RespOfMiniLessonRefine.class);
        } else if (errTips != null) {
            this.errTips_ = errTips;
            this.bitField0_ |= 2;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfMiniLessonRefine clearErrTips() {
        this.errTips_ = "";
        // -3 has every bit set except the value-2 bit, which clears only the errTips flag.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfMiniLessonRefine() {
        clear();
    }

    public RespOfMiniLessonRefine clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.data = null;
        // -1 marks the cached serialized size as not yet computed, so it is recomputed after a
        // reset.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.isSupport(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 20648, new Class[]{CodedOutputByteBufferNano.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 20648, new Class[]{CodedOutputByteBufferNano.class}, Void.TYPE);
            return;
        }
        // Fields are written in number order 1, 2, 3, using the same conditions as
        // computeSerializedSize.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeInt32(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.writeString(2, this.errTips_);
        }
        MiniLessonRefineResp miniLessonRefineResp = this.data;
        if (miniLessonRefineResp != null) {
            codedOutputByteBufferNano.writeMessage(3, miniLessonRefineResp);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public int computeSerializedSize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 20649, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 20649, new Class[0], Integer.TYPE)).intValue();
        }
        // Starts from the base class size, and each branch mirrors a writeTo branch, so the total
        // matches the bytes writeTo produces.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        MiniLessonRefineResp miniLessonRefineResp = this.data;
        return miniLessonRefineResp != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(3, miniLessonRefineResp) : computeSerializedSize;
    }

    public RespOfMiniLessonRefine mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        if (PatchProxy.isSupport(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 20650, new Class[]{CodedInputByteBufferNano.class}, RespOfMiniLessonRefine.class)) {
            return (RespOfMiniLessonRefine) PatchProxy.accessDispatch(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 20650, new Class[]{CodedInputByteBufferNano.class}, RespOfMiniLessonRefine.class);
        }
        while (true) {
            // A tag is field number shifted left by 3 OR wire type, and readTag returns 0 at end
            // of input, which ends the loop.
            int readTag = codedInputByteBufferNano.readTag();
            if (readTag != 0) {
                // 8 is field 1 as a varint (1<<3|0), 18 is field 2 length-delimited (2<<3|2), and
                // 26 is field 3 length-delimited (3<<3|2).
                if (readTag != 8) {
                    if (readTag != 18) {
                        if (readTag != 26) {
                            // Unrecognised fields are skipped; the loop stops when
                            // parseUnknownField returns false.
                            if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                                break;
                            }
                        } else {
                            // An existing data object is reused, so repeated field 3 entries merge
                            // into one message instead of replacing it.
                            if (this.data == null) {
                                this.data = new MiniLessonRefineResp();
                            }
                            codedInputByteBufferNano.readMessage(this.data);
                        }
                    } else {
                        // A later field 2 entry overwrites an earlier one, as does a later field 1
                        // entry for errNo.
                        this.errTips_ = codedInputByteBufferNano.readString();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.errNo_ = codedInputByteBufferNano.readInt32();
                    this.bitField0_ |= 1;
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static RespOfMiniLessonRefine parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        if (PatchProxy.isSupport(new Object[]{bytes}, null, changeQuickRedirect, true, 20651, new Class[]{byte[].class}, RespOfMiniLessonRefine.class)) {
            return (RespOfMiniLessonRefine) PatchProxy.accessDispatch(new Object[]{bytes}, null, changeQuickRedirect, true, 20651, new Class[]{byte[].class}, RespOfMiniLessonRefine.class);
        }
        // The fresh instance starts cleared, so the result holds only what the bytes contain.
        return MessageNano.mergeFrom(new RespOfMiniLessonRefine(), bytes);
    }

    public static RespOfMiniLessonRefine parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        if (PatchProxy.isSupport(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 20652, new Class[]{CodedInputByteBufferNano.class}, RespOfMiniLessonRefine.class)) {
            return (RespOfMiniLessonRefine) PatchProxy.accessDispatch(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 20652, new Class[]{CodedInputByteBufferNano.class}, RespOfMiniLessonRefine.class);
        }
        // Reads until end of input or a stopping tag, so a stream shared with other data must
        // already be limited to this message.
        return new RespOfMiniLessonRefine().mergeFrom(codedInputByteBufferNano);
    }
}
