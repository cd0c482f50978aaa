/*
 * Reads and writes a protobuf nano message that has one optional flag and a repeated list of text
 * lines. Only the flag is tracked in bitField0_. The list is a public array that callers may
 * replace directly, so writing and sizing tolerate a null array and skip null elements. mergeFrom
 * appends incoming lines to the existing array rather than replacing it, so merging twice
 * concatenates the lists. clear() resets both fields to their defaults and runs from the
 * constructor.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Fields: showTips (1), tipLines (2).
 */
public final class MineTipInfo extends MessageNano {
    private static volatile MineTipInfo[] _emptyArray;
    private int bitField0_;
    private boolean showTips_;
    /**
     * Public and never null after clear(). Callers may still assign null or put null entries in
     * it, and both are skipped when the message is written.
     */
    public String[] tipLines;

    public static MineTipInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MineTipInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public boolean getShowTips() {
        return this.showTips_;
    }

    public MineTipInfo setShowTips(boolean value) {
        this.showTips_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasShowTips() {
        return (this.bitField0_ & 1) != 0;
    }

    public MineTipInfo clearShowTips() {
        this.showTips_ = false;
        // -2 clears only bit 1, the flag's presence bit.
        this.bitField0_ &= -2;
        return this;
    }

    public MineTipInfo() {
        clear();
    }

    public MineTipInfo clear() {
        this.bitField0_ = 0;
        this.showTips_ = false;
        this.tipLines = WireFormatNano.EMPTY_STRING_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MineTipInfo)) {
            return false;
        }
        MineTipInfo that = (MineTipInfo) o;
        // The flag counts as equal only when its presence bit and value both match. The lines are
        // compared with InternalNano.equals.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.showTips_ == that.showTips_)) {
            return false;
        }
        if (!InternalNano.equals(this.tipLines, that.tipLines)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // 1231 and 1237 are the same constants Boolean.hashCode uses for true and false.
        result = 31 * result + (this.showTips_ ? 1231 : 1237);
        result = 31 * result + InternalNano.hashCode(this.tipLines);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeBool(1, this.showTips_);
        }
        // Each non-null line becomes its own field-2 entry, in array order; the size loop below
        // applies the same filter so its total matches.
        if (this.tipLines != null && this.tipLines.length > 0) {
            for (int i = 0; i < this.tipLines.length; i++) {
                String element = this.tipLines[i];
                if (element != null) {
                    output.writeString(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.showTips_);
        }
        if (this.tipLines != null && this.tipLines.length > 0) {
            for (int i = 0; i < this.tipLines.length; i++) {
                String element = this.tipLines[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public MineTipInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.showTips_ = input.readBool();
                    this.bitField0_ |= 1;
                    break;
                case 18: {
                    // Counts how many consecutive field-18 entries start here, so the array grows
                    // once for the whole run rather than once per line.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    // Starts writing after any lines already present. For example, with 2 existing
                    // lines and 3 incoming, newArray has length 5, slots 0 and 1 are copied, and
                    // slots 2 to 4 are read.
                    int i = this.tipLines == null ? 0 : this.tipLines.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.tipLines, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        // Each read except the last also consumes the following tag, which is the
                        // next entry's tag 18 within the counted run.
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    // The last line is read without consuming a tag, so the outer loop's readTag
                    // sees whatever follows the run.
                    newArray[i] = input.readString();
                    this.tipLines = newArray;
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static MineTipInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MineTipInfo(), data);
    }

    public static MineTipInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new MineTipInfo().mergeFrom(input);
    }
}
