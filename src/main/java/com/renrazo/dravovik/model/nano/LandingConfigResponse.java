/*
 * Holds a protobuf nano message of three optional scalar fields, two strings (fields 1 and 3) and
 * an int32 (field 2), and converts it to and from the wire format. Each field owns one bit in
 * bitField0_: 0x1 for levelTestingSchema_, 0x2 for canLevelTesting_ and 0x4 for
 * loadingPageRedirectSchema_. Setters and mergeFrom set a field's bit, while the per-field clear
 * methods and clear() remove it. writeTo and computeSerializedSize emit only fields whose bit is
 * set, in field order, so a field holding its default but marked present is still written. Most
 * methods first ask PatchProxy.proxy and return its result when it reports isSupported.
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

public final class LandingConfigResponse extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array, built once by emptyArray; volatile so a reader that sees it
     * non-null also sees the finished array.
     */
    private static volatile LandingConfigResponse[] _emptyArray;
    /**
     * Fields whose bit is clear still hold their defaults, so the bit, not the value, decides
     * whether a field is serialized.
     */
    private int bitField0_;
    private String levelTestingSchema_ = "";
    private int canLevelTesting_ = 0;
    private String loadingPageRedirectSchema_ = "";

    /**
     * Double-checked locking: the inner test stops two threads that both saw null from each
     * building an array.
     */
    public static LandingConfigResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LandingConfigResponse[0];
                }
            }
        }

        return _emptyArray;
    }

    public String getLevelTestingSchema() {
        return levelTestingSchema_;
    }

    public LandingConfigResponse setLevelTestingSchema(String value) {
        // When PatchProxy reports isSupported, its result is returned and the field is left
        // untouched.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 47890);
        if (proxy.isSupported) {
            return (LandingConfigResponse) proxy.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            levelTestingSchema_ = value;
            bitField0_ |= 0x1;
            return this;
        }
    }

    public boolean hasLevelTestingSchema() {
        return (bitField0_ & 0x1) != 0;
    }

    public LandingConfigResponse clearLevelTestingSchema() {
        levelTestingSchema_ = "";
        // -0x2 has every bit set but bit 0, so only this field's presence is removed.
        bitField0_ &= -0x2;
        return this;
    }

    public int getCanLevelTesting() {
        return canLevelTesting_;
    }

    /**
     * Unlike the string setters, this one has no PatchProxy check and accepts any int; 0 is still
     * marked present and written.
     */
    public LandingConfigResponse setCanLevelTesting(int value) {
        canLevelTesting_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasCanLevelTesting() {
        return (bitField0_ & 0x2) != 0;
    }

    public LandingConfigResponse clearCanLevelTesting() {
        canLevelTesting_ = 0;
        // -0x3 clears bit 1 only, e.g. 0b111 & -0x3 = 0b101.
        bitField0_ &= -0x3;
        return this;
    }

    public String getLoadingPageRedirectSchema() {
        return loadingPageRedirectSchema_;
    }

    public LandingConfigResponse setLoadingPageRedirectSchema(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 47889);
        if (proxy.isSupported) {
            return (LandingConfigResponse) proxy.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            loadingPageRedirectSchema_ = value;
            bitField0_ |= 0x4;
            return this;
        }
    }

    public boolean hasLoadingPageRedirectSchema() {
        return (bitField0_ & 0x4) != 0;
    }

    public LandingConfigResponse clearLoadingPageRedirectSchema() {
        loadingPageRedirectSchema_ = "";
        // -0x5 clears bit 2 only, e.g. 0b111 & -0x5 = 0b011.
        bitField0_ &= -0x5;
        return this;
    }

    public LandingConfigResponse() {
        clear();
    }

    public LandingConfigResponse clear() {
        bitField0_ = 0;
        levelTestingSchema_ = "";
        canLevelTesting_ = 0;
        loadingPageRedirectSchema_ = "";
        // -1 marks the cached size as unknown so it is recomputed on the next request.
        cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 47886);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }

        if (o == this) {
            return true;
        } else {
            if (!(o instanceof LandingConfigResponse)) {
                return false;
            }

            LandingConfigResponse object = (LandingConfigResponse) o;

            // Each field must agree in both presence bit and value. For example, one side with
            // canLevelTesting_ set to 0 and the other never set are unequal, though both hold 0.
            if ((bitField0_ & 1) != (object.bitField0_ & 1) || !levelTestingSchema_.equals(object.levelTestingSchema_))
                return false;

            if ((bitField0_ & 2) == (object.bitField0_ & 2) && canLevelTesting_ == object.canLevelTesting_) {
                return (bitField0_ & 4) == (object.bitField0_ & 4) &&
                        loadingPageRedirectSchema_.equals(object.loadingPageRedirectSchema_);
            } else
                return false;
        }

    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47883);
        // 527 is 17 * 31, and fields are folded in as hash * 31 + fieldHash in field order.
        // Presence bits are omitted, so the two messages in the equals example share a hash, which
        // the equals/hashCode rule allows.
        return proxy.isSupported ? ((Integer) proxy.result) : ((((((getClass().getName().hashCode() + 527) * 31 +
                levelTestingSchema_.hashCode()) * 31 + canLevelTesting_) * 31 +
                loadingPageRedirectSchema_.hashCode())));
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 47884).isSupported) {
            return;
        }
        if ((bitField0_ & 1) != 0) {
            output.writeString(1, levelTestingSchema_);
        }

        if ((bitField0_ & 2) != 0) {
            // int32 is written as a varint, so negative values are sign-extended: -1 takes 10
            // bytes, while 1 takes 1.
            output.writeInt32(2, canLevelTesting_);
        }

        if ((bitField0_ & 4) != 0) {
            output.writeString(3, loadingPageRedirectSchema_);
        }

        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47887);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }

        // Each addition uses the same bit test as writeTo so the total matches what writeTo emits.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, levelTestingSchema_);
        }

        if ((bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, canLevelTesting_);
        }

        if ((bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, loadingPageRedirectSchema_);
        }

        return size;
    }

    public LandingConfigResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 47888);
        if (proxy.isSupported) {
            return (LandingConfigResponse) proxy.result;
        }

        while (true) {
            // readTag returns 0 at end of input, which ends the merge in case 0.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 << 3 | wire type 2 (length-delimited); a later occurrence
                // replaces an earlier one.
                case 10:
                    levelTestingSchema_ = input.readString();
                    bitField0_ |= 0x1;
                    break;
                // Tag 16 is field 2 << 3 | wire type 0 (varint).
                case 16:
                    canLevelTesting_ = input.readInt32();
                    bitField0_ |= 0x2;
                    break;
                // Tag 26 is field 3 << 3 | wire type 2 (length-delimited).
                case 26:
                    loadingPageRedirectSchema_ = input.readString();
                    bitField0_ |= 0x4;
                    break;
                // Other tags go to WireFormatNano.parseUnknownField. A false result ends the merge, and true keeps
                // the loop reading.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
            }

        }
    }

    public static LandingConfigResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 47891);
        // MessageNano.mergeFrom fills a fresh instance from the whole array and reports malformed
        // bytes as InvalidProtocolBufferNanoException.
        return proxy.isSupported ? (LandingConfigResponse) proxy.result : MessageNano.mergeFrom(new LandingConfigResponse(), data);
    }

    public static LandingConfigResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 47885);
        // Parses from the stream's current position into a fresh instance until readTag returns 0
        // or an unknown field stops the merge.
        return proxy.isSupported ? (LandingConfigResponse) proxy.result : new LandingConfigResponse().mergeFrom(input);
    }
}
