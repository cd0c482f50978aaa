/*
 * Holds a request message with one optional string field, number 1, and converts it to and from
 * the protobuf nano wire format. Setting or parsing the field fills flight_ and sets bit 0x1 of
 * bitField0_. writeTo and computeSerializedSize emit the field only when that bit is set. The
 * constructor runs clear(), so every instance starts with an empty string, no presence bit and no
 * cached size. Most methods first offer the call to PatchProxy and return its result instead when
 * it reports the call as supported.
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

/**
* 落地页配置接口V2
*/
public final class ReqOfGetLandingConfigV2 extends MessageNano {
    /**
     * Created lazily and shared by all callers; volatile, so a thread that sees it non-null also
     * sees the finished array.
     */
    private static volatile ReqOfGetLandingConfigV2[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 0x1 tells an explicitly set or parsed value apart from an unset field, including when
     * the value is "".
     */
    private int bitField0_;
    /**
     * Never null: clear() sets "", setFlight refuses null, and readString returns a string.
     */
    private String flight_;

    /**
     * Uses double-checked locking on the shared InternalNano lock, so the zero-length array is
     * built once and every call returns that same array.
     */
    public static ReqOfGetLandingConfigV2[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetLandingConfigV2[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * optional string Flight = 1;
     */
    public String getFlight() {
        return flight_;
    }

    /**
     * optional string Flight = 1;
     */
    public ReqOfGetLandingConfigV2 setFlight(String value) {
        // When an installed patch reports this call as supported, its result replaces the normal
        // body below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 51813);
        if (result.isSupported) {
            return (ReqOfGetLandingConfigV2) result.result;
        }
        // Refusing null here lets equals, hashCode and writeTo use flight_ without null checks.
        if (value == null) {
            throw new NullPointerException();
        }
        flight_ = value;
        // The bit is set even for "", so hasFlight() turns true and the empty string is still
        // serialised.
        bitField0_ |= 0x1;
        return this;
    }

    /**
     * optional string Flight = 1;
     */
    public boolean hasFlight() {
        return (bitField0_ & 0x1) != 0;
    }

    /**
     * optional string Flight = 1;
     */
    public ReqOfGetLandingConfigV2 clearFlight() {
        // Restores the default and drops the presence bit, so the field is no longer written or
        // counted in the size.
        flight_ = "";
        bitField0_ = (bitField0_ & ~0x1);
        return this;
    }

    public ReqOfGetLandingConfigV2() {
        clear();
    }

    public ReqOfGetLandingConfigV2 clear() {
        bitField0_ = 0;
        flight_ = "";
        // -1 marks the cached serialised size as unknown, so it is recomputed on next use.
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 51814);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfGetLandingConfigV2)) {
            return false;
        }
        ReqOfGetLandingConfigV2 other = (ReqOfGetLandingConfigV2) o;
        // Presence bits and strings must both match, so an unset field and one set to "" are not
        // equal.
        return (bitField0_ & 0x1) == (other.bitField0_ & 0x1)
            && flight_.equals(other.flight_);
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51809);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        // The presence bit is left out of the hash; messages that differ only in that bit share a
        // hash, which equals allows.
        int result = 17;
        result = 31 * result +  getClass().getName().hashCode();
        result = 31 * result + flight_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 51810).isSupported) {
            return;
        }
        // Only a present field is written; the default "" alone produces no bytes.
        if ((bitField0_ & 0x1) != 0) {
            output.writeString(1, flight_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51815);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Must mirror writeTo under the same bit test, e.g. "abc" costs 1 tag byte + 1 length byte
        // + 3 = 5.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, flight_);
        }
        return size;
    }

    @Override
    public ReqOfGetLandingConfigV2 mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 51816);
        if (result.isSupported) {
            return (ReqOfGetLandingConfigV2) result.result;
        }
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 when the input is exhausted, which ends the loop.
                case 0:
                    return this;
                default: {
                    // Unrecognised fields are skipped; a false result, given for an end-group tag,
                    // stops parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited string; a
                // repeated occurrence overwrites the earlier value.
                case 10: {
                    flight_ = input.readString();
                    bitField0_ |= 0x1;
                    break;
                }
            }
        }
    }

    public static ReqOfGetLandingConfigV2 parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 51811);
        if (result.isSupported) {
            return (ReqOfGetLandingConfigV2) result.result;
        }
        // Fills a fresh, cleared instance from the whole array; malformed bytes surface as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ReqOfGetLandingConfigV2(), data);
    }

    public static ReqOfGetLandingConfigV2 parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 51812);
        if (result.isSupported) {
            return (ReqOfGetLandingConfigV2) result.result;
        }
        // Reads from the stream's current position until a zero tag or an end-group tag.
        return new ReqOfGetLandingConfigV2().mergeFrom(input);
    }
}
