/*
 * Holds one recommendation card as a protobuf nano message: seven optional scalar fields, each
 * with a presence bit in bitField0_, plus a repeated list of LessonCell messages. Setters and
 * mergeFrom set a field's bit when it gets a value, and writeTo and computeSerializedSize emit
 * only fields whose bit is set, in field-number order 1 to 8, so those two methods must stay in
 * step. equals compares presence bits and values, while hashCode uses values only. Many methods
 * first call PatchProxy.proxy; when its result reports isSupported, that result is returned and
 * the method's own body is skipped.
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
 * 推荐位卡片信息
 */
public final class RecommendCell extends MessageNano {
    /**
     * Shared zero-length array, created lazily by emptyArray; volatile so a thread that reads a
     * non-null reference also sees the constructed array.
     */
    private static volatile RecommendCell[] _emptyArray;
    /**
     * Passed to every PatchProxy.proxy call in this class; the proxy's result decides whether each
     * method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 leftText, 2 imageUrl, 4 rightText, 8 leftSubText, 16 entireSchema, 32
     * entireText, 64 supportLoadmore; lessonCells has no bit, and its presence is simply a
     * non-empty array.
     */
    private int bitField0_;
    /**
     * Public and assignable directly; writeTo and computeSerializedSize accept a null array and
     * skip null slots.
     */
    public LessonCell[] lessonCells;
    private String leftText_;
    private String imageUrl_;
    private String rightText_;
    private String leftSubText_;
    private String entireSchema_;
    private String entireText_;
    private boolean supportLoadmore_;

    /**
     * Restores every field to its default and clears all presence bits; cachedSize = -1 marks any
     * cached serialized size as stale so it is computed again. The constructor relies on this to
     * make every string non-null from the start.
     */
    public RecommendCell clear() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50663);
        if (patchProxyResult.isSupported) {
            return (RecommendCell) patchProxyResult.result;
        }
        this.bitField0_ = 0;
        this.leftText_ = "";
        this.imageUrl_ = "";
        this.rightText_ = "";
        this.leftSubText_ = "";
        this.lessonCells = LessonCell.emptyArray();
        this.entireSchema_ = "";
        this.entireText_ = "";
        this.supportLoadmore_ = false;
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 50666);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        } else if (o == this) {
            return true;
        } else {
            if (!(o instanceof RecommendCell)) {
                return false;
            }
            RecommendCell recommendCell = (RecommendCell) o;
            // Each scalar field must match in both presence bit and value, so a cell with
            // setLeftText("") is not equal to a fresh cell even though both hold "": bit 1 is set
            // in one and clear in the other.
            return (this.bitField0_ & 1) == (recommendCell.bitField0_ & 1) && this.leftText_.equals(recommendCell.leftText_) && (this.bitField0_ & 2) == (recommendCell.bitField0_ & 2) && this.imageUrl_.equals(recommendCell.imageUrl_) && (this.bitField0_ & 4) == (recommendCell.bitField0_ & 4) && this.rightText_.equals(recommendCell.rightText_) && (this.bitField0_ & 8) == (recommendCell.bitField0_ & 8) && this.leftSubText_.equals(recommendCell.leftSubText_) && InternalNano.equals(this.lessonCells, recommendCell.lessonCells) && (this.bitField0_ & 16) == (recommendCell.bitField0_ & 16) && this.entireSchema_.equals(recommendCell.entireSchema_) && (this.bitField0_ & 32) == (recommendCell.bitField0_ & 32) && this.entireText_.equals(recommendCell.entireText_) && (this.bitField0_ & 64) == (recommendCell.bitField0_ & 64) && this.supportLoadmore_ == recommendCell.supportLoadmore_;
        }
    }

    public int hashCode() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50660);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        // Starts from 527 plus the class name's hash and folds in each value with a factor of 31,
        // adding 1231 for true or 1237 for false at the end; presence bits are left out, which
        // still keeps equal objects with equal hashes.
        return (((((((((getClass().getName().hashCode() + 527) * 31 + this.leftText_.hashCode()) * 31 + this.imageUrl_.hashCode()) * 31 + this.rightText_.hashCode()) * 31 + this.leftSubText_.hashCode()) * 31 + InternalNano.hashCode((Object[]) this.lessonCells)) * 31 + this.entireSchema_.hashCode()) * 31 + this.entireText_.hashCode()) * 31) + (this.supportLoadmore_ ? 1231 : 1237);
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        int i = 0;
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 50661).isSupported) {
            // Fields go out in ascending field number, each only when its presence bit is set;
            // strings use length-delimited encoding.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeString(1, this.leftText_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.imageUrl_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.writeString(3, this.rightText_);
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputByteBufferNano.writeString(4, this.leftSubText_);
            }
            // Each non-null LessonCell is written as its own field-5 message, so three cells
            // produce three field-5 entries; null slots and an empty or null array write nothing.
            if (this.lessonCells != null && this.lessonCells.length > 0) {
                while (true) {
                    int index = i;
                    if (index >= this.lessonCells.length) {
                        break;
                    }
                    LessonCell lessonCell = this.lessonCells[index];
                    if (lessonCell != null) {
                        codedOutputByteBufferNano.writeMessage(5, lessonCell);
                    }
                    i = index + 1;
                }
            }
            if ((this.bitField0_ & 16) != 0) {
                codedOutputByteBufferNano.writeString(6, this.entireSchema_);
            }
            if ((this.bitField0_ & 32) != 0) {
                codedOutputByteBufferNano.writeString(7, this.entireText_);
            }
            if ((this.bitField0_ & 64) != 0) {
                codedOutputByteBufferNano.writeBool(8, this.supportLoadmore_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * Must add exactly the bytes writeTo emits, checking the same bits and skipping the same null
     * lesson cells, or length prefixes computed from this size would not match the written data.
     */
    public int computeSerializedSize() {
        int i = 0;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50662);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.leftText_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.imageUrl_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.rightText_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.leftSubText_);
        }
        if (this.lessonCells != null && this.lessonCells.length > 0) {
            while (true) {
                int index = i;
                if (index >= this.lessonCells.length) {
                    break;
                }
                LessonCell lessonCell = this.lessonCells[index];
                if (lessonCell != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(5, lessonCell);
                }
                i = index + 1;
            }
        }
        if ((this.bitField0_ & 16) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(6, this.entireSchema_);
        }
        if ((this.bitField0_ & 32) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(7, this.entireText_);
        }
        if ((this.bitField0_ & 64) != 0) {
            // Field 8 is the last one, so its size is added and returned directly.
            return computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(8, this.supportLoadmore_);
        }
        return computeSerializedSize;
    }

    /**
     * Reads tags until readTag returns 0 at end of input. A tag is fieldNumber << 3 | wireType: 10
     * is 1 << 3 | 2 for string field 1, and 64 is 8 << 3 | 0 for varint field 8. Merging into an
     * existing cell overwrites scalar fields and appends to lessonCells.
     */
    public RecommendCell mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 50667);
        if (patchProxy.isSupported) {
            return (RecommendCell) patchProxy.result;
        }
        while (true) {
            int tag = codedInputByteBufferNano.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.leftText_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.imageUrl_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.rightText_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    this.leftSubText_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 8;
                    break;
                case 42:
                    // Counts how many field-5 entries follow in one run, starting with the one
                    // just tagged, without consuming them; the new array holds old plus new, so 2
                    // existing cells and a run of 3 give length 5, filled at indices 2 to 4.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 42);
                    int length = this.lessonCells == null ? 0 : this.lessonCells.length;
                    LessonCell[] lessonCellArr = new LessonCell[(arrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(this.lessonCells, 0, lessonCellArr, 0, length);
                    }
                    int i = length;
                    // Every cell but the last is followed by a readTag that consumes the next 42
                    // in the run; the last is read without one, so the outer loop's readTag picks
                    // up whatever field follows.
                    while (i < lessonCellArr.length - 1) {
                        lessonCellArr[i] = new LessonCell();
                        codedInputByteBufferNano.readMessage((MessageNano) lessonCellArr[i]);
                        codedInputByteBufferNano.readTag();
                        i++;
                    }
                    lessonCellArr[i] = new LessonCell();
                    codedInputByteBufferNano.readMessage((MessageNano) lessonCellArr[i]);
                    this.lessonCells = lessonCellArr;
                    break;
                case 50:
                    this.entireSchema_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 16;
                    break;
                case 58:
                    this.entireText_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 32;
                    break;
                case 64:
                    this.supportLoadmore_ = codedInputByteBufferNano.readBool();
                    this.bitField0_ |= 64;
                    break;
                // Unrecognised tags are skipped; parseUnknownField returns false on an end-group
                // tag, which stops parsing and returns the message as read so far.
                default:
                    if (WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    /**
     * Builds a fresh cell and merges the stream into it, so fields absent from the input keep
     * their defaults and stay unset.
     */
    public static RecommendCell parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 50658);
        return patchProxy.isSupported ? (RecommendCell) patchProxy.result : new RecommendCell().mergeFrom(codedInputByteBufferNano);
    }

    /**
     * Parses a whole byte array; malformed input surfaces as InvalidProtocolBufferNanoException.
     */
    public static RecommendCell parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 50669);
        return patchProxy.isSupported ? (RecommendCell) patchProxy.result : (RecommendCell) MessageNano.mergeFrom(new RecommendCell(), bytes);
    }

    /**
     * Double-checked locking on InternalNano.LAZY_INIT_LOCK creates the array at most once, so
     * every caller gets the same instance.
     */
    public static RecommendCell[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RecommendCell[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getLeftText() {
        return this.leftText_;
    }

    /**
     * Rejects null so getters never return null, then stores the value and sets bit 1 so writeTo
     * emits field 1 even for an empty string.
     */
    public RecommendCell setLeftText(String value) {
        PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 50665);
        if (patchProxy.isSupported) {
            return (RecommendCell) patchProxy.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.leftText_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasLeftText() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 is ~1 in two's complement, so only bit 1 is cleared and the default "" is restored.
     */
    public RecommendCell clearLeftText() {
        this.leftText_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getImageUrl() {
        return this.imageUrl_;
    }

    /**
     * Same pattern as setLeftText, using bit 2 and field 2.
     */
    public RecommendCell setImageUrl(String value) {
        PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 50670);
        if (patchProxy.isSupported) {
            return (RecommendCell) patchProxy.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.imageUrl_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasImageUrl() {
        return (this.bitField0_ & 2) != 0;
    }

    public RecommendCell clearImageUrl() {
        this.imageUrl_ = "";
        // -3 is ~2, clearing only the imageUrl bit.
        this.bitField0_ &= -3;
        return this;
    }

    public String getRightText() {
        return this.rightText_;
    }

    public RecommendCell setRightText(String value) {
        PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 50671);
        if (patchProxy.isSupported) {
            return (RecommendCell) patchProxy.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.rightText_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasRightText() {
        return (this.bitField0_ & 4) != 0;
    }

    public RecommendCell clearRightText() {
        this.rightText_ = "";
        // -5 is ~4, clearing only the rightText bit.
        this.bitField0_ &= -5;
        return this;
    }

    public String getLeftSubText() {
        return this.leftSubText_;
    }

    public RecommendCell setLeftSubText(String value) {
        PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 50668);
        if (patchProxy.isSupported) {
            return (RecommendCell) patchProxy.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.leftSubText_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasLeftSubText() {
        return (this.bitField0_ & 8) != 0;
    }

    public RecommendCell clearLeftSubText() {
        this.leftSubText_ = "";
        // -9 is ~8, clearing only the leftSubText bit.
        this.bitField0_ &= -9;
        return this;
    }

    public String getEntireSchema() {
        return this.entireSchema_;
    }

    /**
     * Sets bit 16, so writeTo emits field 6 for this value.
     */
    public RecommendCell setEntireSchema(String value) {
        PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 50659);
        if (patchProxy.isSupported) {
            return (RecommendCell) patchProxy.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.entireSchema_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasEntireSchema() {
        return (this.bitField0_ & 16) != 0;
    }

    public RecommendCell clearEntireSchema() {
        this.entireSchema_ = "";
        // -17 is ~16, clearing only the entireSchema bit.
        this.bitField0_ &= -17;
        return this;
    }

    public String getEntireText() {
        return this.entireText_;
    }

    public RecommendCell setEntireText(String value) {
        PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 50664);
        if (patchProxy.isSupported) {
            return (RecommendCell) patchProxy.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.entireText_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasEntireText() {
        return (this.bitField0_ & 32) != 0;
    }

    public RecommendCell clearEntireText() {
        this.entireText_ = "";
        // -33 is ~32, clearing only the entireText bit.
        this.bitField0_ &= -33;
        return this;
    }

    public boolean getSupportLoadmore() {
        return this.supportLoadmore_;
    }

    /**
     * Setting false still sets bit 64, so writeTo emits field 8 with false and equals
     * distinguishes this from an unset flag.
     */
    public RecommendCell setSupportLoadmore(boolean value) {
        this.supportLoadmore_ = value;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasSupportLoadmore() {
        return (this.bitField0_ & 64) != 0;
    }

    public RecommendCell clearSupportLoadmore() {
        this.supportLoadmore_ = false;
        // -65 is ~64, clearing only the supportLoadmore bit.
        this.bitField0_ &= -65;
        return this;
    }

    public RecommendCell() {
        clear();
    }
}
