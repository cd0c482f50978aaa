/*
 * Holds a desk reply made of an int32 error number (field 1), an error-tips string (field 2) and a
 * nested DeskResponse in data (field 3), and serializes and parses it in the protobuf nano wire
 * format. The two scalar fields track presence in bits 1 and 2 of bitField0_, while data is
 * present exactly when it is non-null; writeTo, computeSerializedSize and equals all test presence
 * the same way. clear is the single reset point and the constructor runs it, so every new instance
 * starts with no bits set, empty tips and null data. Methods that call PatchProxy.proxy return its
 * result instead of their own work whenever it reports isSupported.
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

public final class RespOfDesk extends MessageNano {
    /**
     * One zero-length array shared across callers, built on first use by emptyArray; volatile for
     * its unlocked first read.
     */
    private static volatile RespOfDesk[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit value 1 marks errNo_ present, bit value 2 marks errTips_ present; setters, clearers,
     * clear and mergeFrom are the only writers.
     */
    private int bitField0_;
    /**
     * Field 3; a null value is skipped by writeTo and computeSerializedSize and compared as absent
     * in equals.
     */
    public DeskResponse data;
    private int errNo_;
    private String errTips_;

    /**
     * The second null check inside the lock keeps two racing first callers from each storing a
     * different array.
     */
    public static RespOfDesk[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfDesk[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return errNo_;
    }

    /**
     * Marks the field present even when value is 0, so writeTo still emits field 1 with value 0.
     */
    public RespOfDesk setErrNo(int value) {
        errNo_ = value;
        bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (bitField0_ & 1) != 0;
    }

    public RespOfDesk clearErrNo() {
        errNo_ = 0;
        bitField0_ = (bitField0_ & ~1);
        return this;
    }

    public String getErrTips() {
        return errTips_;
    }

    public RespOfDesk setErrTips(String value) {
        // If PatchProxy.proxy reports isSupported, its result is returned without touching
        // errTips_.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 54856);
        if (result.isSupported) {
            return (RespOfDesk) result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            errTips_ = value;
            bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasErrTips() {
        return (bitField0_ & 2) != 0;
    }

    public RespOfDesk clearErrTips() {
        // The empty string, not null, is kept as the cleared value so errTips_ is never null.
        errTips_ = "";
        bitField0_ = (bitField0_ & ~2);
        return this;
    }

    public RespOfDesk() {
        clear();
    }

    public RespOfDesk clear() {
        bitField0_ = 0;
        errNo_ = 0;
        errTips_ = "";
        data = null;
        // -1 means the serialized size has not been computed for the current contents.
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 54857);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (o == this) {
            return true;
        } else {
            if (!(o instanceof RespOfDesk)) {
                return false;
            } else {
                RespOfDesk other = (RespOfDesk) o;
                // Equal only if both presence bits match and both values match, then data is
                // compared with null treated as equal only to null.
                if ((bitField0_ & 1) == (other.bitField0_ & 1) && errNo_ == other.errNo_ && (bitField0_ & 2) == (other.bitField0_ & 2) && errTips_.equals(other.errTips_)) {
                    if (data == null) {
                        return other.data == null;
                    } else {
                        return data.equals(other.data);
                    }
                } else {
                    return false;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54854);
        // 31-based fold seeded with 527 over the class name, errNo_, errTips_ and data; presence
        // bits do not enter the hash.
        return result.isSupported ? (Integer) result.result : 31 * (31 * (31 * (527 + getClass().getName().hashCode()) + errNo_) + errTips_.hashCode()) + (data != null ? data.hashCode() : 0);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // With isSupported reported, the write below is skipped entirely.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 54855).isSupported) {
            // Fields go out in ascending field-number order 1, 2, 3, followed by super.writeTo.
            if ((bitField0_ & 1) != 0) {
                output.writeInt32(1, errNo_);
            }

            if ((bitField0_ & 2) != 0) {
                output.writeString(2, errTips_);
            }

            if (data != null) {
                output.writeMessage(3, data);
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54858);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // Each field is counted under the same test writeTo uses, so this size and the written
            // length agree.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, errNo_);
            }

            if ((bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, errTips_);
            }

            if (data != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, data);
            }

            return size;
        }
    }

    @Override
    public RespOfDesk mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 54860);
        if (result.isSupported) {
            return (RespOfDesk) result.result;
        } else {
            while (true) {
                // Tags 8, 18 and 26 are fields 1, 2 and 3 (field number × 8 plus wire type 0, 2
                // and 2); tag 0 ends the loop at end of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        errNo_ = input.readInt32();
                        bitField0_ |= 1;
                        break;
                    case 18:
                        errTips_ = input.readString();
                        bitField0_ |= 2;
                        break;
                    case 26:
                        // Repeated field-3 records merge into one DeskResponse; data is created
                        // only on the first one.
                        if (data == null) {
                            data = new DeskResponse();
                        }

                        input.readMessage(data);
                        break;
                    default:
                        // For tags not listed here, a false result from WireFormatNano.parseUnknownField ends
                        // parsing with what has been read.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Parses a complete byte array into a new, cleared instance through MessageNano.mergeFrom.
     */
    public static RespOfDesk parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 54853);
        return result.isSupported ? (RespOfDesk) result.result : MessageNano.mergeFrom(new RespOfDesk(), data);
    }

    /**
     * Builds a new instance and merges from the stream until mergeFrom returns.
     */
    public static RespOfDesk parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 54859);
        return result.isSupported ? (RespOfDesk) result.result : (new RespOfDesk()).mergeFrom(input);
    }
}
