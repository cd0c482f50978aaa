/*
 * Holds two date strings, a day count and a flag as a protobuf nano message, and records in
 * bitField0_ which of them are set, so only set fields are written and each parsed field is marked
 * set. The setters, mergeFrom and the clear methods keep each value and its bit in step. writeTo
 * and computeSerializedSize test the same bits, so the size reported matches the bytes written. An
 * instance starts empty through clear(), is filled by setters or by parseFrom/mergeFrom reading
 * tagged fields until tag 0, and equals counts presence as well as value.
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

public final class ClockInLastInfo extends MessageNano {
    /**
     * Static hook passed to PatchProxy.proxy in the methods below; when the returned result
     * reports isSupported, that result is returned and the method body below is not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array, built lazily by emptyArray() and reused after that; it is volatile
     * so the double-checked test sees a fully built array.
     */
    private static volatile ClockInLastInfo[] _emptyArray;
    /**
     * Presence bits: 1 startDate_, 2 endDate_, 4 lastDays_, 8 showLastCorner_. A field is
     * serialized only when its bit is set, even if its value equals the default.
     */
    private int bitField0_;
    private long lastDays_;
    private String startDate_;
    private boolean showLastCorner_;
    private String endDate_;

    public static ClockInLastInfo[] emptyArray() {
        // Double-checked lazy init: the outer test skips the lock once the array exists, and the
        // inner test stops two threads that both passed the outer test from each creating an
        // array.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ClockInLastInfo[0];
                }
            }
        }

        return _emptyArray;
    }

    public String getStartDate() {
        return this.startDate_;
    }

    public ClockInLastInfo setStartDate(String value) {
        // Null is rejected with NullPointerException, which keeps startDate_ non-null for equals,
        // hashCode and writeTo. An accepted value also sets presence bit 1.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 45035);
        if (proxyResult.isSupported) {
            return (ClockInLastInfo) proxyResult.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.startDate_ = value;
            this.bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasStartDate() {
        return (this.bitField0_ & 1) != 0;
    }

    public ClockInLastInfo clearStartDate() {
        this.startDate_ = "";
        // -2 is ~1 in two's complement, so only bit 1 is cleared; e.g. bitField0_ 0b1011 becomes
        // 0b1010.
        this.bitField0_ &= -2;
        return this;
    }

    public String getEndDate() {
        return this.endDate_;
    }

    public ClockInLastInfo setEndDate(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 45033);
        if (proxyResult.isSupported) {
            return (ClockInLastInfo) proxyResult.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.endDate_ = value;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasEndDate() {
        return (this.bitField0_ & 2) != 0;
    }

    public ClockInLastInfo clearEndDate() {
        this.endDate_ = "";
        // -3 is ~2, so only the endDate_ bit is cleared.
        this.bitField0_ &= -3;
        return this;
    }

    public long getLastDays() {
        return this.lastDays_;
    }

    public ClockInLastInfo setLastDays(long value) {
        // A primitive needs no null check; any long, 0 included, marks the field present.
        this.lastDays_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasLastDays() {
        return (this.bitField0_ & 4) != 0;
    }

    public ClockInLastInfo clearLastDays() {
        this.lastDays_ = 0L;
        // -5 is ~4; e.g. 0b0111 becomes 0b0011.
        this.bitField0_ &= -5;
        return this;
    }

    public boolean getShowLastCorner() {
        return this.showLastCorner_;
    }

    public ClockInLastInfo setShowLastCorner(boolean value) {
        this.showLastCorner_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasShowLastCorner() {
        return (this.bitField0_ & 8) != 0;
    }

    public ClockInLastInfo clearShowLastCorner() {
        this.showLastCorner_ = false;
        // -9 is ~8, so only the showLastCorner_ bit is cleared.
        this.bitField0_ &= -9;
        return this;
    }

    public ClockInLastInfo() {
        // Starts from the cleared state, so the string fields are "" rather than null and no field
        // is marked present.
        this.clear();
    }

    public ClockInLastInfo clear() {
        this.bitField0_ = 0;
        this.startDate_ = "";
        this.endDate_ = "";
        this.lastDays_ = 0L;
        this.showLastCorner_ = false;
        // -1 marks the size cached in MessageNano as stale, so it is recomputed after a clear.
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 45031);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof ClockInLastInfo)) {
            return false;
        } else {
            ClockInLastInfo other = (ClockInLastInfo) o;
            // Messages differ when one has a field set and the other does not, even if the values
            // match; e.g. startDate_ set to "" and startDate_ never set compare unequal.
            if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.startDate_.equals(other.startDate_)) {
                return (this.bitField0_ & 2) != (other.bitField0_ & 2) ? false : (!this.endDate_.equals(other.endDate_) ? false : ((this.bitField0_ & 4) != (other.bitField0_ & 4) ? false : (this.lastDays_ != other.lastDays_ ? false : ((this.bitField0_ & 8) != (other.bitField0_ & 8) ? false : this.showLastCorner_ == other.showLastCorner_))));
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45029);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            // 527 is 17*31, and the class name is mixed in first. Presence bits are not hashed,
            // but equal messages also have equal values, so they still hash alike.
            int result = 527 + this.getClass().getName().hashCode();
            result = result * 31 + this.startDate_.hashCode();
            result = result * 31 + this.endDate_.hashCode();
            // Folds the 64-bit value into 32 bits by XORing its high half onto its low half.
            result = result * 31 + (int) (this.lastDays_ ^ this.lastDays_ >>> 32);
            // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
            result = result * 31 + (this.showLastCorner_ ? 1231 : 1237);
            return result;
        }
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Object[] args = new Object[]{output};
        PatchProxyResult proxyResult = PatchProxy.proxy(args, this, changeQuickRedirect, false, 45030);
        if (!proxyResult.isSupported) {
            // Fields are written in field-number order 1 to 4, each only when its presence bit is
            // set, so an unset field costs no bytes.
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.startDate_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.endDate_);
            }

            if ((this.bitField0_ & 4) != 0) {
                output.writeInt64(3, this.lastDays_);
            }

            if ((this.bitField0_ & 8) != 0) {
                output.writeBool(4, this.showLastCorner_);
            }

            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45032);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            // Starts from the base class size and adds the tag plus the encoded value of each set
            // field. The fields counted here must be the same ones writeTo writes, or the cached
            // size will not fit the bytes.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.startDate_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.endDate_);
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, this.lastDays_);
            }

            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.showLastCorner_);
            }

            return size;
        }
    }

    public ClockInLastInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 45034);
        if (proxyResult.isSupported) {
            return (ClockInLastInfo) proxyResult.result;
        } else {
            while (true) {
                // Each tag packs the field number and wire type as (field << 3) | type: 10 is
                // field 1 length-delimited, 18 is field 2 length-delimited, 24 is field 3 varint,
                // 32 is field 4 varint.
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 once the input is exhausted.
                    case 0:
                        return this;
                    case 10:
                        // A later occurrence of a field overwrites an earlier one, and each read
                        // marks the field present.
                        this.startDate_ = input.readString();
                        this.bitField0_ |= 1;
                        break;
                    case 18:
                        this.endDate_ = input.readString();
                        this.bitField0_ |= 2;
                        break;
                    case 24:
                        this.lastDays_ = input.readInt64();
                        this.bitField0_ |= 4;
                        break;
                    case 32:
                        this.showLastCorner_ = input.readBool();
                        this.bitField0_ |= 8;
                        break;
                    default:
                        // Unrecognized fields are skipped and not kept; parseUnknownField returns
                        // false only on an end-group tag, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    public static ClockInLastInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 45036);
        // Parses a whole byte array into a fresh instance; malformed data raises
        // InvalidProtocolBufferNanoException.
        return proxyResult.isSupported ? (ClockInLastInfo) proxyResult.result : MessageNano.mergeFrom(new ClockInLastInfo(), data);
    }

    public static ClockInLastInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 45037);
        // Reads from the stream's current position until tag 0 or an end-group tag, so the
        // stream's limit decides where this message ends.
        return proxyResult.isSupported ? (ClockInLastInfo) proxyResult.result : (new ClockInLastInfo()).mergeFrom(input);
    }
}
