/*
 * Holds a reply with an int32 error number as field 1, an error-tips string as field 2 and a
 * nested VipGroupInfo as field 3, and moves it to and from the protobuf nano wire format. Bits 1
 * and 2 of bitField0_ record whether fields 1 and 2 are present, and writeTo and
 * computeSerializedSize emit those fields only when their bit is on; the nested message counts as
 * present whenever it is non-null. mergeFrom reads tags until end of input or an unknown field it
 * cannot skip, and both parseFrom methods merge into a freshly cleared instance. Several methods
 * first call PatchProxy.proxy and, when it reports isSupported, return its result instead of
 * running their own body.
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

public final class RespOfDeliverGoods extends MessageNano {
    /**
     * Created lazily by emptyArray and shared by every caller; volatile so the unlocked null check
     * in emptyArray sees a fully built array.
     */
    private static volatile RespOfDeliverGoods[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: value 1 means errNo_ was set or parsed, value 2 means errTips_ was; groupInfo
     * has no bit of its own.
     */
    private int bitField0_;
    private int errNo_;
    /**
     * Field 3; null means absent, so it is then neither written nor counted in the serialized
     * size.
     */
    public VipGroupInfo groupInfo;
    private String errTips_;

    /**
     * Double-checked locking on InternalNano.LAZY_INIT_LOCK, so concurrent first callers create at
     * most one array and all later calls return that same instance.
     */
    public static RespOfDeliverGoods[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfDeliverGoods[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    /**
     * The bit is set even for 0, so an explicit 0 is still written as field 1; only clearErrNo
     * removes it from the output.
     */
    public RespOfDeliverGoods setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (bitField0_ & 1) != 0;
    }

    public RespOfDeliverGoods clearErrNo() {
        errNo_ = 0;
        bitField0_ = (bitField0_ & ~1);
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfDeliverGoods setErrTips(String value) {
        // When PatchProxy.proxy reports isSupported, its result is returned and the null check and
        // assignment below are skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 54845);
        if (result.isSupported) {
            return (RespOfDeliverGoods) result.result;
        } else {
            // Null is refused because equals and hashCode call errTips_.equals and
            // errTips_.hashCode with no null check.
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
        return (bitField0_ & 2) != 0;
    }

    public RespOfDeliverGoods clearErrTips() {
        // Resets to the empty string rather than null, keeping errTips_ non-null for equals and
        // hashCode.
        errTips_ = "";
        bitField0_ = (bitField0_ & ~2);
        return this;
    }

    public RespOfDeliverGoods() {
        clear();
    }

    public RespOfDeliverGoods clear() {
        bitField0_ = 0;
        errNo_ = 0;
        errTips_ = "";
        groupInfo = null;
        // -1 marks the cached serialized size as not computed, so a size taken before the reset is
        // not reused.
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 54849);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof RespOfDeliverGoods)) {
            return false;
        } else {
            RespOfDeliverGoods other = (RespOfDeliverGoods) o;
            // Presence bits are compared along with values: two messages whose errNo_ is 0, one
            // with bit 1 set and one without, are not equal.
            if ((bitField0_ & 1) == (other.bitField0_ & 1) && errNo_ == other.errNo_ && (bitField0_ & 2) == (other.bitField0_ & 2) && errTips_.equals(other.errTips_)) {
                if (groupInfo == null) {
                    return other.groupInfo == null;
                } else {
                    return groupInfo.equals(other.groupInfo);
                }
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54847);
        // Starts from 527 (17 × 31) and folds in the class name, errNo_, errTips_ and groupInfo
        // with multiplier 31; presence bits are left out, which still gives equal objects equal
        // hashes because equals checks more.
        return result.isSupported ? (Integer) result.result : 31 * (31 * (31 * (527 + getClass().getName().hashCode()) + errNo_) + errTips_.hashCode()) + (groupInfo != null ? groupInfo.hashCode() : 0);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When PatchProxy.proxy reports isSupported, nothing is written by this method.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 54848).isSupported) {
            if ((bitField0_ & 1) != 0) {
                output.writeInt32(1, this.errNo_);
            }

            if ((bitField0_ & 2) != 0) {
                output.writeString(2, this.errTips_);
            }

            if (groupInfo != null) {
                output.writeMessage(3, groupInfo);
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54850);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // Adds each field under exactly the conditions writeTo uses, so the total matches the
            // bytes writeTo produces.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
            }

            if ((bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
            }

            if (groupInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, groupInfo);
            }

            return size;
        }
    }

    @Override
    public RespOfDeliverGoods mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 54846);
        if (result.isSupported) {
            return (RespOfDeliverGoods) result.result;
        } else {
            while (true) {
                // A tag is (field number << 3) | wire type: 8 is field 1 as a varint, 18 field 2
                // and 26 field 3 as length-delimited, and 0 means input has ended.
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
                        // A second field-3 record merges into the existing VipGroupInfo instead of
                        // replacing it.
                        if (groupInfo == null) {
                            groupInfo = new VipGroupInfo();
                        }

                        input.readMessage(groupInfo);
                        break;
                    default:
                        // Any other tag goes to WireFormatNano.parseUnknownField. A false result stops parsing and
                        // returns what was read.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Merges the whole byte array into a new instance; malformed bytes surface as
     * InvalidProtocolBufferNanoException.
     */
    public static RespOfDeliverGoods parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 54851);
        return result.isSupported ? (RespOfDeliverGoods) result.result : MessageNano.mergeFrom(new RespOfDeliverGoods(), data);
    }

    /**
     * Reads from the stream's current position until mergeFrom stops at tag 0 or an unskippable
     * field.
     */
    public static RespOfDeliverGoods parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 54852);
        return result.isSupported ? (RespOfDeliverGoods) result.result : (new RespOfDeliverGoods()).mergeFrom(input);
    }
}
