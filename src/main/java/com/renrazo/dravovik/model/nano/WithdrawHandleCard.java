/*
 * Holds eight optional values (five strings, two booleans and one int) and converts them to and
 * from the protocol buffer wire format through the nano runtime. Every setter stores a value and
 * sets one bit in bitField0_. writeTo, computeSerializedSize and equals use that bit to decide
 * presence, and clear or the clearX methods reset both the value and the bit. mergeFrom fills
 * fields from tags until the input ends and keeps only int codes 0 to 4, while setWithdrawType
 * accepts any int. The string setters, equals, hashCode and the serialization methods first ask
 * PatchProxy for a replacement result.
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

public final class WithdrawHandleCard extends MessageNano {

    /**
     * Lazily created shared zero-length array; volatile plus the locked second check hands every
     * thread the same fully built instance.
     */
    private static volatile WithdrawHandleCard[] _emptyArray;
    /**
     * Passed to each PatchProxy.proxy call here; this class never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 for title_, 2 for subTitle_, 4 for showRecommend_, 8 for
     * showAlipayWithdraw_, 16 for withdrawType_, 32 for selectDesc_, 64 for schemaDesc_, 128 for
     * schema_. Eight bits are used, so the int has room for more.
     */
    private int bitField0_;
    private String title_;
    private String subTitle_;
    private boolean showRecommend_;// 是否需要显示推荐标签
    private boolean showAlipayWithdraw_;// 是否需要显示支付宝提现账户选项
    /**
     * mergeFrom stores only 0 to 4 here, but setWithdrawType accepts any int.
     */
    private int withdrawType_;// 提现方式类型
    private String selectDesc_;
    private String schemaDesc_;
    private String schema_;// 跳转地址

    /**
     * Double-checked lazy init: the outer null check avoids locking once the array exists, and the
     * inner check keeps racing threads from each building one.
     */
    public static WithdrawHandleCard[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WithdrawHandleCard[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Calling clear() sets every string to a non-null empty value, which equals and hashCode rely
     * on because they dereference the fields.
     */
    public WithdrawHandleCard() {
        clear();
    }

    public String getTitle() {
        return this.title_;
    }

    public WithdrawHandleCard setTitle(String value) {
        // A supported PatchProxy result is returned in place of the null check and assignment.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 60997);
        if (result.isSupported) {
            return (WithdrawHandleCard) result.result;
        }
        // Null is rejected before any change, so both the value and its presence bit stay
        // untouched.
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.title_ = value;
            // Marks title_ present, so writeTo emits it even when it is empty.
            this.bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public WithdrawHandleCard clearTitle() {
        this.title_ = "";
        // -2 equals ~1, so only the title_ bit clears; 0b1111 becomes 0b1110.
        this.bitField0_ &= -2;
        return this;
    }

    public String getSubTitle() {
        return this.subTitle_;
    }

    public WithdrawHandleCard setSubTitle(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 60995);
        if (result.isSupported) {
            return (WithdrawHandleCard) result.result;
        }
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.subTitle_ = value;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasSubTitle() {
        return (this.bitField0_ & 2) != 0;
    }

    public WithdrawHandleCard clearSubTitle() {
        this.subTitle_ = "";
        // -3 equals ~2, clearing only the subTitle_ bit.
        this.bitField0_ &= -3;
        return this;
    }

    public boolean getShowRecommend() {
        return this.showRecommend_;
    }

    /**
     * Unlike the string setters, this setter has no null check and no PatchProxy step. Setting
     * false still marks the field present, so writeTo emits an explicit false.
     */
    public WithdrawHandleCard setShowRecommend(boolean value) {
        this.showRecommend_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasShowRecommend() {
        return (this.bitField0_ & 4) != 0;
    }

    public WithdrawHandleCard clearShowRecommend() {
        this.showRecommend_ = false;
        // -5 equals ~4, clearing only the showRecommend_ bit.
        this.bitField0_ &= -5;
        return this;
    }

    public boolean getShowAlipayWithdraw() {
        return this.showAlipayWithdraw_;
    }

    /**
     * Like setShowRecommend, this marks the field present even for false, so an explicit false is
     * serialized.
     */
    public WithdrawHandleCard setShowAlipayWithdraw(boolean value) {
        this.showAlipayWithdraw_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasShowAlipayWithdraw() {
        return (this.bitField0_ & 8) != 0;
    }

    public WithdrawHandleCard clearShowAlipayWithdraw() {
        this.showAlipayWithdraw_ = false;
        // -9 equals ~8, clearing only the showAlipayWithdraw_ bit.
        this.bitField0_ &= -9;
        return this;
    }

    public int getWithdrawType() {
        return this.withdrawType_;
    }

    /**
     * Stores any int without checking, including values outside 0 to 4 that mergeFrom would drop;
     * writeTo then sends such values unchanged.
     */
    public WithdrawHandleCard setWithdrawType(int value) {
        this.withdrawType_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasWithdrawType() {
        return (this.bitField0_ & 16) != 0;
    }

    public WithdrawHandleCard clearWithdrawType() {
        this.withdrawType_ = 0;
        // -17 equals ~16, so only the withdrawType_ bit clears: 0b11111 (31) becomes 0b01111 (15).
        this.bitField0_ &= -17;
        return this;
    }

    public String getSelectDesc() {
        return this.selectDesc_;
    }

    public WithdrawHandleCard setSelectDesc(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 60998);
        if (result.isSupported) {
            return (WithdrawHandleCard) result.result;
        }
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.selectDesc_ = value;
            this.bitField0_ |= 32;
            return this;
        }
    }

    public boolean hasSelectDesc() {
        return (this.bitField0_ & 32) != 0;
    }

    public WithdrawHandleCard clearSelectDesc() {
        this.selectDesc_ = "";
        // -33 equals ~32, clearing only the selectDesc_ bit.
        this.bitField0_ &= -33;
        return this;
    }

    public String getSchemaDesc() {
        return this.schemaDesc_;
    }

    public WithdrawHandleCard setSchemaDesc(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 60999);
        if (result.isSupported) {
            return (WithdrawHandleCard) result.result;
        }
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.schemaDesc_ = value;
            this.bitField0_ |= 64;
            return this;
        }
    }

    public boolean hasSchemaDesc() {
        return (this.bitField0_ & 64) != 0;
    }

    public WithdrawHandleCard clearSchemaDesc() {
        this.schemaDesc_ = "";
        // -65 equals ~64, clearing only the schemaDesc_ bit.
        this.bitField0_ &= -65;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public WithdrawHandleCard setSchema(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 60996);
        if (result.isSupported) {
            return (WithdrawHandleCard) result.result;
        }
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.schema_ = value;
            this.bitField0_ |= 128;
            return this;
        }
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 128) != 0;
    }

    public WithdrawHandleCard clearSchema() {
        this.schema_ = "";
        // -129 equals ~128, clearing only the schema_ bit, the highest one in use.
        this.bitField0_ &= -129;
        return this;
    }

    /**
     * Resets all eight values and the presence bits together. cachedSize -1 forces a later size
     * query to recompute instead of reusing a stale count.
     */
    public WithdrawHandleCard clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        this.subTitle_ = "";
        this.showRecommend_ = false;
        this.showAlipayWithdraw_ = false;
        this.withdrawType_ = 0;
        this.selectDesc_ = "";
        this.schemaDesc_ = "";
        this.schema_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 60991);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof WithdrawHandleCard)) {
            return false;
        }
        WithdrawHandleCard other = (WithdrawHandleCard) o;
        // Each field must match in both presence bit and value. A field explicitly set to false, 0
        // or an empty string is therefore not equal to the same field left unset.
        return (this.bitField0_ & 1) == (other.bitField0_ & 1) && this.title_.equals(other.title_) && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.subTitle_.equals(other.subTitle_) && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.showRecommend_ == other.showRecommend_ && (this.bitField0_ & 8) == (other.bitField0_ & 8) && this.showAlipayWithdraw_ == other.showAlipayWithdraw_ && (this.bitField0_ & 16) == (other.bitField0_ & 16) && this.withdrawType_ == other.withdrawType_ && (this.bitField0_ & 32) == (other.bitField0_ & 32) && this.selectDesc_.equals(other.selectDesc_) && (this.bitField0_ & 64) == (other.bitField0_ & 64) && this.schemaDesc_.equals(other.schemaDesc_) && (this.bitField0_ & 128) == (other.bitField0_ & 128) && this.schema_.equals(other.schema_);
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60989);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            // Seeded with 527 (17 * 31) plus the class name hash. Booleans add 1231 or 1237, the
            // same numbers Boolean.hashCode uses, and withdrawType_ is added directly; int
            // overflow just wraps. Presence bits are left out, which stays consistent with equals
            // because equal messages have equal values.
            int result = 527 + this.getClass().getName().hashCode();
            result = result * 31 + this.title_.hashCode();
            result = result * 31 + this.subTitle_.hashCode();
            result = result * 31 + (this.showRecommend_ ? 1231 : 1237);
            result = result * 31 + (this.showAlipayWithdraw_ ? 1231 : 1237);
            result = result * 31 + this.withdrawType_;
            result = result * 31 + this.selectDesc_.hashCode();
            result = result * 31 + this.schemaDesc_.hashCode();
            result = result * 31 + this.schema_.hashCode();
            return result;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A supported PatchProxy result replaces the whole write.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 60990).isSupported) {
            return;
        }

        // Emitted in field-number order, 1 to 8, and only when the matching bit is set. A field
        // that holds its default value but has its bit set is still written.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }

        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.subTitle_);
        }

        if ((this.bitField0_ & 4) != 0) {
            output.writeBool(3, this.showRecommend_);
        }

        if ((this.bitField0_ & 8) != 0) {
            output.writeBool(4, this.showAlipayWithdraw_);
        }

        if ((this.bitField0_ & 16) != 0) {
            // A negative withdrawType_ is written as a ten-byte varint, and computeInt32Size
            // counts it the same way.
            output.writeInt32(5, this.withdrawType_);
        }

        if ((this.bitField0_ & 32) != 0) {
            output.writeString(6, this.selectDesc_);
        }

        if ((this.bitField0_ & 64) != 0) {
            output.writeString(7, this.schemaDesc_);
        }

        if ((this.bitField0_ & 128) != 0) {
            output.writeString(8, this.schema_);
        }

        // Any base-class output follows the eight fields.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60992);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // Each check must match writeTo exactly. Otherwise the precomputed size and the bytes
            // written disagree, and a buffer sized from this number can be wrong.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.subTitle_);
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.showRecommend_);
            }

            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.showAlipayWithdraw_);
            }

            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, this.withdrawType_);
            }

            if ((this.bitField0_ & 32) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.selectDesc_);
            }

            if ((this.bitField0_ & 64) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.schemaDesc_);
            }

            if ((this.bitField0_ & 128) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.schema_);
            }

            return size;
        }
    }

    @Override
    public WithdrawHandleCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 60994);
        if (result.isSupported) {
            return (WithdrawHandleCard) result.result;
        } else {
            // Loops until readTag returns 0. Tags are (field << 3) | wire type: 24, 32 and 40 are
            // fields 3 to 5 as varints, and 10, 18, 50, 58 and 66 are string fields 1, 2, 6, 7 and
            // 8. Later occurrences overwrite earlier ones, and absent fields keep their current
            // values.
            label79:
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        break label79;
                    case 10:
                        this.title_ = input.readString();
                        this.bitField0_ |= 1;
                        break;
                    case 18:
                        this.subTitle_ = input.readString();
                        this.bitField0_ |= 2;
                        break;
                    case 24:
                        this.showRecommend_ = input.readBool();
                        this.bitField0_ |= 4;
                        break;
                    case 32:
                        this.showAlipayWithdraw_ = input.readBool();
                        this.bitField0_ |= 8;
                        break;
                    case 40:
                        // The varint is always consumed, even when it is then dropped, so the next
                        // readTag starts at the right byte.
                        int value = input.readInt32();
                        // unknown enum values are ignored
                        switch (value) {
                            // Values 0 to 4 are stored and marked present, then fall into default,
                            // which just breaks. Any other value, such as 7, goes straight to
                            // default: withdrawType_ and its bit keep what they held before, and
                            // nothing records the dropped number.
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                this.withdrawType_ = value;
                                this.bitField0_ |= 16;
                            default:
                                break;
                        }
                        break;
                    case 50:
                        this.selectDesc_ = input.readString();
                        this.bitField0_ |= 32;
                        break;
                    case 58:
                        this.schemaDesc_ = input.readString();
                        this.bitField0_ |= 64;
                        break;
                    case 66:
                        this.schema_ = input.readString();
                        this.bitField0_ |= 128;
                        break;
                    default:
                        // Other tags are skipped via WireFormatNano. A false result stops the loop
                        // early, and the fields read so far are kept.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            break label79;
                        }
                }
            }

            return this;
        }
    }

    /**
     * Parses a complete byte array into a fresh instance; malformed bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static WithdrawHandleCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 60988);
        return result.isSupported ? (WithdrawHandleCard) result.result : MessageNano.mergeFrom(new WithdrawHandleCard(), data);
    }

    /**
     * Reads from the stream's current position into a fresh instance until a zero tag or a failed
     * skip.
     */
    public static WithdrawHandleCard parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 60993);
        return result.isSupported ? (WithdrawHandleCard) result.result : (new WithdrawHandleCard()).mergeFrom(input);
    }
}
