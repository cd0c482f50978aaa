/*
 * Holds a protobuf-nano response with an int error number, an error-tips string and a
 * string-to-string map named extra, and converts it to and from the wire format. The two scalars
 * track presence in bitField0_ (bit value 1 for errNo_, 2 for errTips_), while extra is treated as
 * present whenever it is non-null. writeTo, computeSerializedSize and mergeFrom each handle fields
 * 1, 2 and 3. Several methods first call PatchProxy.proxy and, when it reports isSupported, use
 * its outcome instead of running their own body.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.util.Map;

public final class RespOfReportUserEvent extends MessageNano {
    /**
     * Lazily created shared empty array; volatile so the double-checked read in emptyArray sees a
     * fully built array.
     */
    private static volatile RespOfReportUserEvent[] _emptyArray;

    private int errNo_;

    private String errTips_;

    /**
     * Public map for field 3; it stays null until a caller assigns it or mergeFrom reads an entry,
     * and while null nothing is written for field 3.
     */
    public Map<String, String> extra;
    /**
     * Presence bits for the two scalar fields only; extra has no bit here.
     */
    private int bitField0_;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The inner null check under the lock stops two threads from both creating the array.
     */
    public static RespOfReportUserEvent[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfReportUserEvent[0];
                }
            }
        }

        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    /**
     * Any value, zero included, marks errNo_ present, so it will be serialized.
     */
    public RespOfReportUserEvent setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfReportUserEvent clearErrNo() {
        this.errNo_ = 0;
        // -2 has every bit set except bit 0, so only errNo_'s presence bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfReportUserEvent setErrTips(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 57388);
        if (proxyResult.isSupported) {
            return (RespOfReportUserEvent) proxyResult.result;
        } else {
            // Null is refused so errTips_ is always a string; equals and hashCode call methods on
            // it.
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.errTips_ = value;
                this.bitField0_ |= 2;
                return this;
            }
        }
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfReportUserEvent clearErrTips() {
        this.errTips_ = "";
        // -3 has every bit set except bit 1, so only errTips_'s presence bit is cleared.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfReportUserEvent() {
        this.clear();
    }

    public RespOfReportUserEvent clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // extra is dropped rather than emptied, so a map a caller handed in is not altered by
        // clear.
        this.extra = null;
        // -1 tells the nano runtime the serialized size must be computed again.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 57385);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof RespOfReportUserEvent)) {
            return false;
        } else {
            RespOfReportUserEvent other = (RespOfReportUserEvent) o;
            // extra may be null on either side, so it is compared through InternalNano.equals
            // instead of by calling a method on it.
            return (this.bitField0_ & 1) == (other.bitField0_ & 1) && this.errNo_ == other.errNo_ && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.errTips_.equals(other.errTips_) && InternalNano.equals(this.extra, other.extra);
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57383);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            // Starts from 527 (17 * 31) and folds in the class name, both scalars and extra, each
            // step multiplying by 31.
            int result = 527;
            result = result * 31 + this.getClass().getName().hashCode();
            result = result * 31 + this.errNo_;
            result = result * 31 + this.errTips_.hashCode();
            // extra may be null here too, hence InternalNano.hashCode.
            result = result * 31 + InternalNano.hashCode(this.extra);
            return result;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 57384).isSupported) {
            // Scalars are written only when their presence bit is set; an unset errNo_ emits
            // nothing even if nonzero.
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.errNo_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.errTips_);
            }

            if (this.extra != null) {
                // Writes one length-delimited field-3 entry per map pair; the two 9s give string
                // as the key and value type.
                InternalNano.serializeMapField(output, this.extra, 3, 9, 9);
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57386);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
            }

            if (this.extra != null) {
                // Must use the same field number and key and value types as the serializeMapField
                // call in writeTo, or the computed size will not match the bytes written.
                size += InternalNano.computeMapFieldSize(this.extra, 3, 9, 9);
            }

            return size;
        }
    }

    @Override
    public RespOfReportUserEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 57381);
        if (proxyResult.isSupported) {
            return (RespOfReportUserEvent) proxyResult.result;
        } else {
            // Fetched once and reused for every map entry in the loop.
            MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();

            // Merges into the existing state without clearing it first; the loop ends when readTag
            // returns 0.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8: field 1, varint (1 << 3 | 0).
                    case 8:
                        this.errNo_ = input.readInt32();
                        this.bitField0_ |= 1;
                        break;
                    // Tag 18: field 2, length-delimited (2 << 3 | 2).
                    case 18:
                        this.errTips_ = input.readString();
                        this.bitField0_ |= 2;
                        break;
                    // Tag 26 is field 3, length-delimited (3 << 3 | 2); each occurrence carries
                    // one map entry whose key arrives under inner tag 10 and value under inner tag
                    // 18, both strings, and the returned map is stored back because mergeMapEntry
                    // may create it when extra is null.
                    case 26:
                        this.extra = InternalNano.mergeMapEntry(input, this.extra, mapFactory, 9, 9, null, 10, 18);
                        break;
                    default:
                        // Other tags go to WireFormatNano.parseUnknownField, and a false result ends parsing with
                        // what has been read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    public static RespOfReportUserEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 57382);
        // Builds a new instance and fills it from the whole byte array; malformed input raises
        // InvalidProtocolBufferNanoException.
        return proxyResult.isSupported ? (RespOfReportUserEvent) proxyResult.result : (RespOfReportUserEvent) MessageNano.mergeFrom(new RespOfReportUserEvent(), data);
    }

    public static RespOfReportUserEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 57387);
        // Fills a new instance from the given stream until tag 0 is read.
        return proxyResult.isSupported ? (RespOfReportUserEvent) proxyResult.result : (new RespOfReportUserEvent()).mergeFrom(input);
    }
}
