/*
 * Holds a nano protobuf message of four optional strings (desc, schema, bgImg, teacherGif) plus an
 * embedded ButtonInfo2 in the public field btn. The strings track presence through bits in
 * bitField0_, while btn counts as present whenever it is non-null. writeTo, computeSerializedSize,
 * equals and hashCode all follow these two rules, and mergeFrom raises bits or builds btn as tags
 * arrive. Most methods first let PatchProxy.proxy supply a replacement result and skip their own
 * body when it does.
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
import com.renrazo.dravovik.feed.proto.ButtonInfo2;

import java.io.IOException;

public final class LevelTestModule extends MessageNano {
    private static volatile LevelTestModule[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private String bgImg_;
    /**
     * Public and outside bitField0_: null means absent, so assigning it directly is how a caller
     * sets or removes field 5.
     */
    public ButtonInfo2 btn;
    /**
     * Bits: 1 for desc, 2 for schema, 4 for bgImg, 8 for teacherGif; all four present gives 15.
     */
    private int bitField0_;
    private String desc_;
    private String schema_;
    private String teacherGif_;

    /**
     * Lazily builds one shared empty array under InternalNano.LAZY_INIT_LOCK; the second null
     * check stops two racing threads from both creating it.
     */
    public static LevelTestModule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LevelTestModule[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getBgImg() {
        return this.bgImg_;
    }

    public String getDesc() {
        return this.desc_;
    }

    public String getSchema() {
        return this.schema_;
    }

    public String getTeacherGif() {
        return this.teacherGif_;
    }

    /**
     * Presence comes from bit 4 alone, so setBgImg("") still makes this true.
     */
    public boolean hasBgImg() {
        return (this.bitField0_ & 4) != 0;
    }

    public boolean hasDesc() {
        return (this.bitField0_ & 1) != 0;
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 2) != 0;
    }

    public boolean hasTeacherGif() {
        return (this.bitField0_ & 8) != 0;
    }

    public LevelTestModule setBgImg(String str) {
        // A supported PatchProxy result is returned as is, leaving both field and bit untouched.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 48741);
        if (proxy.isSupported) {
            return (LevelTestModule) proxy.result;
        }
        // Nulls are rejected so every string field stays non-null, which equals and hashCode
        // depend on.
        if (str == null) {
            throw new NullPointerException();
        }
        this.bgImg_ = str;
        this.bitField0_ |= 4;
        return this;
    }

    public LevelTestModule setDesc(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 48748);
        if (proxy.isSupported) {
            return (LevelTestModule) proxy.result;
        }
        if (str == null) {
            throw new NullPointerException();
        }
        this.desc_ = str;
        this.bitField0_ |= 1;
        return this;
    }

    public LevelTestModule setSchema(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 48751);
        if (proxy.isSupported) {
            return (LevelTestModule) proxy.result;
        }
        if (str == null) {
            throw new NullPointerException();
        }
        this.schema_ = str;
        this.bitField0_ |= 2;
        return this;
    }

    public LevelTestModule setTeacherGif(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 48747);
        if (proxy.isSupported) {
            return (LevelTestModule) proxy.result;
        }
        if (str == null) {
            throw new NullPointerException();
        }
        this.teacherGif_ = str;
        this.bitField0_ |= 8;
        return this;
    }

    public LevelTestModule() {
        clear();
    }

    /**
     * Sets every string to "", drops every bit and the button, and marks cachedSize stale with -1;
     * the constructor calls it so that btn is the only field starting null.
     */
    public LevelTestModule clear() {
        this.bitField0_ = 0;
        this.desc_ = "";
        this.schema_ = "";
        this.bgImg_ = "";
        this.teacherGif_ = "";
        this.btn = null;
        this.cachedSize = -1;
        return this;
    }

    public LevelTestModule clearBgImg() {
        this.bgImg_ = "";
        // -5 is ~4: with all bits set, 15 & -5 leaves 11, so only bgImg becomes absent.
        this.bitField0_ &= -5;
        return this;
    }

    public LevelTestModule clearDesc() {
        this.desc_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public LevelTestModule clearSchema() {
        this.schema_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public LevelTestModule clearTeacherGif() {
        this.teacherGif_ = "";
        // -9 is ~8, so only the teacherGif bit is cleared: 15 & -9 leaves 7.
        this.bitField0_ &= -9;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        boolean equals;
        boolean z = false;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 48744);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LevelTestModule)) {
            return false;
        }
        LevelTestModule levelTestModule = (LevelTestModule) obj;
        // Strings are checked in field order, each needing the same presence bit and the same
        // value; btn is compared only after all four match.
        if (((this.bitField0_ & 1) == (levelTestModule.bitField0_ & 1)) && this.desc_.equals(levelTestModule.desc_)) {
            if (!((this.bitField0_ & 2) == (levelTestModule.bitField0_ & 2)) || !this.schema_.equals(levelTestModule.schema_) || !((this.bitField0_ & 4) == (levelTestModule.bitField0_ & 4)) || !this.bgImg_.equals(levelTestModule.bgImg_) || !((this.bitField0_ & 8) == (levelTestModule.bitField0_ & 8)) || !this.teacherGif_.equals(levelTestModule.teacherGif_)) {
                return false;
            }
            ButtonInfo2 buttonInfo2 = this.btn;
            // Two null buttons count as equal; a null against a non-null button does not.
            if (buttonInfo2 == null) {
                if (levelTestModule.btn != null) {
                    return false;
                }
                return true;
            }
            // Non-null buttons are compared by ButtonInfo2.equals, so the result depends on that
            // class's own field comparison.
            equals = buttonInfo2.equals(levelTestModule.btn);
            z = equals;
            return z;
        }
        return false;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48742);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Combines the class name and the four strings whatever their bits, then the button's hash
        // or 0 when it is null, so objects equal under equals hash alike.
        int hashCode = (((((((((527 + getClass().getName().hashCode()) * 31) + this.desc_.hashCode()) * 31) + this.schema_.hashCode()) * 31) + this.bgImg_.hashCode()) * 31) + this.teacherGif_.hashCode()) * 31;
        ButtonInfo2 buttonInfo2 = this.btn;
        return hashCode + (buttonInfo2 == null ? 0 : buttonInfo2.hashCode());
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 48743).isSupported) {
            // Writes fields 1 to 4 in number order when their bits are set, then btn as embedded
            // field 5 when non-null, then whatever super.writeTo adds.
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.desc_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.schema_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeString(3, this.bgImg_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeString(4, this.teacherGif_);
            }
            ButtonInfo2 buttonInfo2 = this.btn;
            if (buttonInfo2 != null) {
                output.writeMessage(5, buttonInfo2);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48745);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Adds one term per field that writeTo emits, under the same conditions; a desc of "hi"
        // adds 1 + 1 + 2 = 4 bytes.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.desc_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.schema_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.bgImg_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.teacherGif_);
        }
        ButtonInfo2 buttonInfo2 = this.btn;
        // computeMessageSize covers the tag, the length prefix and the button's own serialized
        // size.
        return buttonInfo2 != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(5, buttonInfo2) : computeSerializedSize;
    }

    @Override
    public LevelTestModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 48746);
        if (proxy.isSupported) {
            return (LevelTestModule) proxy.result;
        }
        while (true) {
            // Loops until a value of 0 or until WireFormatNano.parseUnknownField returns false for an unmatched
            // value. Matched values are (field << 3) | 2: 10, 18, 26, 34 and 42 for fields 1 to 5.
            int a = input.readTag();
            if (a == 0) {
                return this;
            }
            if (a == 10) {
                // Each string tag overwrites its field and raises its bit; fields absent from the
                // input keep their earlier values.
                this.desc_ = input.readString();
                this.bitField0_ |= 1;
            } else if (a == 18) {
                this.schema_ = input.readString();
                this.bitField0_ |= 2;
            } else if (a == 26) {
                this.bgImg_ = input.readString();
                this.bitField0_ |= 4;
            } else if (a == 34) {
                this.teacherGif_ = input.readString();
                this.bitField0_ |= 8;
            } else if (a == 42) {
                // An existing button is reused, so field 5 data merges into it rather than
                // replacing it, and no bit is set because btn's presence is its non-null value.
                if (this.btn == null) {
                    this.btn = new ButtonInfo2();
                }
                input.readMessage(this.btn);
            } else if (!WireFormatNano.parseUnknownField(input, a)) {
                return this;
            }
        }
    }

    public static LevelTestModule parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 48750);
        // Parses a complete byte array into a new instance; malformed bytes raise
        // InvalidProtocolBufferNanoException.
        return proxy.isSupported ? (LevelTestModule) proxy.result : MessageNano.mergeFrom(new LevelTestModule(), bArr);
    }

    public static LevelTestModule parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 48749);
        // Reads until the stream yields tag 0, at the end of its data or its current limit.
        return proxy.isSupported ? (LevelTestModule) proxy.result : new LevelTestModule().mergeFrom(input);
    }
}
