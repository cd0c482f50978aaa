/*
 * Holds a response with an error number, error text, a nested week-record list and a
 * restart-button flag, and converts it to and from protobuf nano wire format. Scalar fields track
 * presence in bitField0_, while the nested message counts as present when it is non-null; the
 * setters, has and clear methods, equals, writeTo, computeSerializedSize and mergeFrom all read
 * that same bitmask. Parsing enters through parseFrom, which builds a cleared instance and hands
 * it to mergeFrom. Serializing goes through writeTo, with computeSerializedSize giving the
 * matching byte count. Several methods first ask the PatchProxy hook and return its result when it
 * reports support.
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

public final class RespOfScholarshipWeekRecordList extends MessageNano {
    /**
     * Shared zero-length array, built on the first call to emptyArray; it is volatile so the
     * double-checked lock below publishes it fully to other threads.
     */
    private static volatile RespOfScholarshipWeekRecordList[] _emptyArray;
    /**
     * Static hook handed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 for errNo, 2 for errTips, 4 for showRestartBtn. writeTo and
     * computeSerializedSize skip a field whose bit is clear, even if its value is not the default.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    private boolean showRestartBtn_;
    /**
     * Has no presence bit; null means absent, and mergeFrom creates it on the first field-3 tag.
     */
    public ScholarshipWeekRecordList weekRecordList;

    /**
     * The unlocked test avoids taking the shared lock once the array exists, and the second test
     * inside the lock stops two racing threads from each storing their own array.
     */
    public static RespOfScholarshipWeekRecordList[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfScholarshipWeekRecordList[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    /**
     * The bit is set even for 0, so setErrNo(0) is still written: tag byte 8 plus value byte 0,
     * two bytes in all.
     */
    public RespOfScholarshipWeekRecordList setErrNo(int i) {
        this.errNo_ = i;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfScholarshipWeekRecordList clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1 in two's complement, so only the errNo bit is cleared; for example, bits 7
        // become 6.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfScholarshipWeekRecordList setErrTips(String str) {
        // When the hook reports isSupported, its result replaces the code below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 57518);
        if (proxy.isSupported) {
            return (RespOfScholarshipWeekRecordList) proxy.result;
        }
        // Null is refused with NullPointerException before anything changes, because equals and
        // hashCode call methods on errTips_ with no null check.
        if (str != null) {
            this.errTips_ = str;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfScholarshipWeekRecordList clearErrTips() {
        this.errTips_ = "";
        // -3 is ~2, so only the errTips bit is cleared; the value returns to "" so equals and
        // hashCode still see a non-null string.
        this.bitField0_ &= -3;
        return this;
    }

    public boolean getShowRestartBtn() {
        return this.showRestartBtn_;
    }

    public RespOfScholarshipWeekRecordList setShowRestartBtn(boolean z) {
        this.showRestartBtn_ = z;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasShowRestartBtn() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfScholarshipWeekRecordList clearShowRestartBtn() {
        this.showRestartBtn_ = false;
        // -5 is ~4, so only the flag's presence bit is cleared, leaving the errNo and errTips bits
        // as they were.
        this.bitField0_ &= -5;
        return this;
    }

    public RespOfScholarshipWeekRecordList() {
        // The constructor relies on clear() to give errTips_ its non-null "" default.
        clear();
    }

    public RespOfScholarshipWeekRecordList clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.weekRecordList = null;
        this.showRestartBtn_ = false;
        // -1 marks the cached serialized size as not computed, so a size from before the reset is
        // not reused.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 57515);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        boolean z = false;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RespOfScholarshipWeekRecordList)) {
            return false;
        }
        RespOfScholarshipWeekRecordList respOfScholarshipWeekRecordList = (RespOfScholarshipWeekRecordList) obj;
        // Presence bits and values must both agree, so an unset errNo and one explicitly set to 0
        // make the messages unequal.
        if ((this.bitField0_ & 1) == (respOfScholarshipWeekRecordList.bitField0_ & 1) && this.errNo_ == respOfScholarshipWeekRecordList.errNo_ && (this.bitField0_ & 2) == (respOfScholarshipWeekRecordList.bitField0_ & 2) && this.errTips_.equals(respOfScholarshipWeekRecordList.errTips_)) {
            // Absence is null here, so null on both sides counts as a match, and null on one side
            // only as a mismatch.
            if (this.weekRecordList == null) {
                if (respOfScholarshipWeekRecordList.weekRecordList != null) {
                    return false;
                }
            } else if (!this.weekRecordList.equals(respOfScholarshipWeekRecordList.weekRecordList)) {
                return false;
            }
            if ((this.bitField0_ & 4) == (respOfScholarshipWeekRecordList.bitField0_ & 4) && this.showRestartBtn_ == respOfScholarshipWeekRecordList.showRestartBtn_) {
                z = true;
            }
            return z;
        }
        return false;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57513);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Presence bits are left out of the hash; this stays consistent with equals, because equal
        // messages also have equal values. The seed 527 is 17 * 31.
        int hashCode = (((((((getClass().getName().hashCode() + 527) * 31) + this.errNo_) * 31) + this.errTips_.hashCode()) * 31) + (this.weekRecordList == null ? 0 : this.weekRecordList.hashCode())) * 31;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return (this.showRestartBtn_ ? 1231 : 1237) + hashCode;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Fields are written in field-number order, and only when present; if the hook handles the
        // call, nothing is written here.
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 57514).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.errTips_);
            }
            if (this.weekRecordList != null) {
                codedOutputByteBufferNano.writeMessage(3, this.weekRecordList);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.writeBool(4, this.showRestartBtn_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57516);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must count exactly the fields writeTo emits, because an enclosing message uses this size
        // as the length prefix of the nested bytes.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        if (this.weekRecordList != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, this.weekRecordList);
        }
        // A bool field costs one tag byte plus one value byte, so a set flag adds 2.
        return (this.bitField0_ & 4) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(4, this.showRestartBtn_) : computeSerializedSize;
    }

    @Override
    public RespOfScholarshipWeekRecordList mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 57519);
        if (proxy.isSupported) {
            return (RespOfScholarshipWeekRecordList) proxy.result;
        }
        while (true) {
            // Each tag is the field number shifted left 3 bits, OR'd with the wire type; 0 means
            // the input is exhausted.
            int a = codedInputByteBufferNano.readTag();
            if (a == 0) {
                return this;
            }
            // 8 is field 1 as a varint, 18 is field 2 length-delimited, 26 is field 3
            // length-delimited, and 32 is field 4 as a varint.
            if (a == 8) {
                this.errNo_ = codedInputByteBufferNano.readInt32();
                this.bitField0_ |= 1;
            } else if (a == 18) {
                this.errTips_ = codedInputByteBufferNano.readString();
                this.bitField0_ |= 2;
            } else if (a == 26) {
                // An existing nested message is reused, so a repeated field-3 entry, or parsing
                // into an already filled instance, merges into it rather than replacing it.
                if (this.weekRecordList == null) {
                    this.weekRecordList = new ScholarshipWeekRecordList();
                }
                codedInputByteBufferNano.readMessage(this.weekRecordList);
            } else if (a == 32) {
                this.showRestartBtn_ = codedInputByteBufferNano.readBool();
                this.bitField0_ |= 4;
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, a)) {
                return this;
            }
        }
    }

    public static RespOfScholarshipWeekRecordList parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 57520);
        if (proxy.isSupported) {
            return (RespOfScholarshipWeekRecordList) proxy.result;
        }
        // A fresh instance starts from the clear() defaults, so only the fields present in the
        // bytes end up set.
        return MessageNano.mergeFrom(new RespOfScholarshipWeekRecordList(), bArr);
    }

    public static RespOfScholarshipWeekRecordList parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 57517);
        if (proxy.isSupported) {
            return (RespOfScholarshipWeekRecordList) proxy.result;
        }
        // Reads from the stream's current position until readTag returns 0 or parsing stops on a
        // tag.
        return new RespOfScholarshipWeekRecordList().mergeFrom(codedInputByteBufferNano);
    }
}
