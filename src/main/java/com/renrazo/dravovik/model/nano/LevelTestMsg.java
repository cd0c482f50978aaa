/*
 * Holds a nano protobuf message with an optional int32 canAdvancedTest (field 1) and an optional
 * string advancedTestSchema (field 2), each tracked by a presence bit in bitField0_. Setters raise
 * the bit and the clear methods drop it. writeTo and computeSerializedSize emit only present
 * fields, and mergeFrom reads tag 8 as a varint and tag 18 as a length-delimited string. Most
 * methods first let PatchProxy.proxy supply a result and return it instead of running their own
 * body.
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

public final class LevelTestMsg extends MessageNano {
    private static volatile LevelTestMsg[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private String advancedTestSchema_;
    /**
     * Bit 1 marks canAdvancedTest and bit 2 marks advancedTestSchema; both present gives 3.
     */
    private int bitField0_;
    /**
     * A value of 0 cannot be told from unset by value alone, so hasCanAdvancedTest reads the bit
     * instead.
     */
    private int canAdvancedTest_;

    /**
     * Lazily builds one shared empty array; the second null check under the lock stops racing
     * threads from each creating one.
     */
    public static LevelTestMsg[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LevelTestMsg[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getAdvancedTestSchema() {
        return this.advancedTestSchema_;
    }

    public int getCanAdvancedTest() {
        return this.canAdvancedTest_;
    }

    public boolean hasAdvancedTestSchema() {
        return (this.bitField0_ & 2) != 0;
    }

    public boolean hasCanAdvancedTest() {
        return (this.bitField0_ & 1) != 0;
    }

    public LevelTestMsg setAdvancedTestSchema(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 48757);
        if (proxy.isSupported) {
            return (LevelTestMsg) proxy.result;
        }
        // Null is refused so advancedTestSchema_ stays non-null for equals and hashCode.
        if (str == null) {
            throw new NullPointerException();
        }
        this.advancedTestSchema_ = str;
        this.bitField0_ |= 2;
        return this;
    }

    /**
     * Unlike the string setter it has no PatchProxy check and no null check; any value, including
     * 0, raises bit 1.
     */
    public LevelTestMsg setCanAdvancedTest(int i) {
        this.canAdvancedTest_ = i;
        this.bitField0_ |= 1;
        return this;
    }

    public LevelTestMsg() {
        clear();
    }

    /**
     * The constructor relies on this for initial values; cachedSize of -1 marks any cached
     * serialized size as stale.
     */
    public LevelTestMsg clear() {
        this.bitField0_ = 0;
        this.canAdvancedTest_ = 0;
        this.advancedTestSchema_ = "";
        this.cachedSize = -1;
        return this;
    }

    public LevelTestMsg clearAdvancedTestSchema() {
        this.advancedTestSchema_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public LevelTestMsg clearCanAdvancedTest() {
        this.canAdvancedTest_ = 0;
        // -2 is ~1, clearing only bit 1: 3 & -2 gives 2.
        this.bitField0_ &= -2;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 48754);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LevelTestMsg)) {
            return false;
        }
        LevelTestMsg levelTestMsg = (LevelTestMsg) obj;
        // Presence bits must match as well as values, so an unset canAdvancedTest and one set to 0
        // compare unequal.
        if (((this.bitField0_ & 1) == (levelTestMsg.bitField0_ & 1)) && this.canAdvancedTest_ == levelTestMsg.canAdvancedTest_) {
            return ((this.bitField0_ & 2) == (levelTestMsg.bitField0_ & 2)) && this.advancedTestSchema_.equals(levelTestMsg.advancedTestSchema_);
        }
        return false;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48752);
        // Hashes the int directly and the string whatever their bits; objects equal under equals
        // share those values, so they hash alike.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : ((((527 + getClass().getName().hashCode()) * 31) + this.canAdvancedTest_) * 31) + this.advancedTestSchema_.hashCode();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 48753).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                // writeInt32 encodes a negative value as a ten-byte varint, so -1 costs one tag
                // byte plus ten.
                output.writeInt32(1, this.canAdvancedTest_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.advancedTestSchema_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48755);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // Mirrors writeTo: computeInt32Size(1, 5) is 2 bytes, while computeInt32Size(1, -1) is
            // 11.
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.canAdvancedTest_);
        }
        return (this.bitField0_ & 2) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.advancedTestSchema_) : computeSerializedSize;
    }

    @Override
    public LevelTestMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 48758);
        if (proxy.isSupported) {
            return (LevelTestMsg) proxy.result;
        }
        while (true) {
            int a = input.readTag();
            if (a == 0) {
                return this;
            }
            // 8 is (1 << 3) | 0, a varint for field 1; 18 is (2 << 3) | 2, a length-delimited
            // string for field 2.
            if (a == 8) {
                this.canAdvancedTest_ = input.readInt32();
                this.bitField0_ |= 1;
            } else if (a == 18) {
                this.advancedTestSchema_ = input.readString();
                this.bitField0_ |= 2;
            } else if (!WireFormatNano.parseUnknownField(input, a)) {
                return this;
            }
        }
    }

    public static LevelTestMsg parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 48759);
        // Parses a complete byte array into a new instance; malformed bytes raise
        // InvalidProtocolBufferNanoException.
        return proxy.isSupported ? (LevelTestMsg) proxy.result : MessageNano.mergeFrom(new LevelTestMsg(), bArr);
    }

    public static LevelTestMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 48756);
        // Reads until the stream yields tag 0, at the end of its data or its current limit.
        return proxy.isSupported ? (LevelTestMsg) proxy.result : new LevelTestMsg().mergeFrom(input);
    }
}
