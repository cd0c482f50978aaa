/*
 * Holds a reply with an int errNo and a string errTips, and converts it to and from the protobuf
 * nano wire format. bitField0_ bit 1 marks errNo present and bit 2 marks errTips present. Setters
 * and mergeFrom set these bits, and the clear methods drop them. writeTo and computeSerializedSize
 * emit only the fields whose bit is set, and equals requires presence and value to match per
 * field. Methods that call PatchProxy.proxy return the proxy's result instead of their own body
 * whenever isSupported is true.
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

public final class RespOfTimeJigsawFinishJigsaw extends MessageNano {
    /**
     * Shared zero-length array from emptyArray. It is volatile for the double-checked lazy
     * initialisation.
     */
    private static volatile RespOfTimeJigsawFinishJigsaw[] _emptyArray;
    /**
     * Passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
    private int errNo_;
    private String errTips_;

    /**
     * Re-checking inside InternalNano.LAZY_INIT_LOCK means concurrent first callers share one
     * array.
     */
    public static RespOfTimeJigsawFinishJigsaw[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfTimeJigsawFinishJigsaw[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    /**
     * Marks errNo present even for 0, so field 1 is written with value 0.
     */
    public RespOfTimeJigsawFinishJigsaw setErrNo(int errNo) {
        this.errNo_ = errNo;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfTimeJigsawFinishJigsaw clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1. For example, a bitField0_ of 3 becomes 2, leaving errTips present.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfTimeJigsawFinishJigsaw setErrTips(String errTips) {
        // A supported proxy result replaces the whole setter, including the null check.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 57711);
        if (proxy.isSupported) {
            return (RespOfTimeJigsawFinishJigsaw) proxy.result;
        }
        // Null is refused with a NullPointerException, because equals, hashCode and writeTo call
        // methods on errTips_ without checking it.
        if (errTips != null) {
            this.errTips_ = errTips;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfTimeJigsawFinishJigsaw clearErrTips() {
        // Clearing restores "" rather than null. -3 is ~2.
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    /**
     * Starting from clear() gives errNo 0, errTips "" and no presence bits.
     */
    public RespOfTimeJigsawFinishJigsaw() {
        clear();
    }

    public RespOfTimeJigsawFinishJigsaw clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // -1 marks the cached size as stale, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 57708);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj != this) {
            if (!(obj instanceof RespOfTimeJigsawFinishJigsaw)) {
                return false;
            }
            RespOfTimeJigsawFinishJigsaw respOfTimeJigsawFinishJigsaw = (RespOfTimeJigsawFinishJigsaw) obj;
            // Each field must agree in both presence bit and value. A message with errNo set to 0
            // therefore differs from one where errNo was never set.
            if ((this.bitField0_ & 1) == (respOfTimeJigsawFinishJigsaw.bitField0_ & 1) && this.errNo_ == respOfTimeJigsawFinishJigsaw.errNo_ && (this.bitField0_ & 2) == (respOfTimeJigsawFinishJigsaw.bitField0_ & 2) && this.errTips_.equals(respOfTimeJigsawFinishJigsaw.errTips_)) {
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57706);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Presence bits are not hashed, which still keeps equal messages hashing alike. Each step
        // multiplies the running value by 31 before adding the next field.
        return ((((527 + getClass().getName().hashCode()) * 31) + this.errNo_) * 31) + this.errTips_.hashCode();
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 57707).isSupported) {
            // Field 1 is written before field 2, and each is written only if its bit is set.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.errTips_);
            }
            // The base class output is appended after the known fields.
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57709);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must mirror writeTo's bit tests. For example, errNo 1 with errTips "ok" gives (1 tag + 1
        // value) + (1 tag + 1 length + 2 chars) = 6.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            // Returning early here gives the same total as falling through.
            return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        return computeSerializedSize;
    }

    /**
     * Merges into the current state. Fields present in the input overwrite values and set bits,
     * and others stay as they were.
     */
    public RespOfTimeJigsawFinishJigsaw mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 57710);
        if (proxy.isSupported) {
            return (RespOfTimeJigsawFinishJigsaw) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // 8 is field 1 as a varint ((1<<3)|0) and 18 is field 2 length-delimited
                // ((2<<3)|2). Other tags go to WireFormatNano.parseUnknownField, and a false result ends parsing
                // with the fields read so far.
                if (tag != 8) {
                    if (tag != 18) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.errTips_ = input.readString();
                        this.bitField0_ |= 2;
                    }
                } else {
                    // readInt32 reads a varint. A negative errNo arrives as 10 bytes and is cut
                    // back to 32 bits here.
                    this.errNo_ = input.readInt32();
                    this.bitField0_ |= 1;
                }
            } else {
                // Tag 0 marks end of input. An empty buffer leaves the message unchanged.
                return this;
            }
        }
    }

    public static RespOfTimeJigsawFinishJigsaw parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 57712);
        if (proxy.isSupported) {
            return (RespOfTimeJigsawFinishJigsaw) proxy.result;
        }
        // The fresh instance has no bits set, so only the bytes decide the result. Malformed input
        // raises InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new RespOfTimeJigsawFinishJigsaw(), bytes);
    }

    public static RespOfTimeJigsawFinishJigsaw parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 57713);
        if (proxy.isSupported) {
            return (RespOfTimeJigsawFinishJigsaw) proxy.result;
        }
        // Reads until readTag returns 0 or an unrecognised field stops parsing.
        return new RespOfTimeJigsawFinishJigsaw().mergeFrom(input);
    }
}
