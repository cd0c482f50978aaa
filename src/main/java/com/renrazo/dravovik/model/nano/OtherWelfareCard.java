/*
 * Wraps a single repeated string field, field 1, stored as a plain array that starts as the
 * library's shared empty string array. writeTo and computeSerializedSize walk the array in order
 * and both skip null entries, so their results agree. mergeFrom appends each run of consecutive
 * field-1 strings to the existing array rather than replacing it.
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
 * Fields: iconList (1, repeated string: the icons of the other welfare). Unknown fields in the
 * input are skipped.
 */
public final class OtherWelfareCard extends MessageNano {
    private static volatile OtherWelfareCard[] _emptyArray;
    /**
     * Never null after clear(); writeTo and computeSerializedSize iterate it directly, so
     * assigning null would throw during serialization.
     */
    public String[] iconList;

    public static OtherWelfareCard[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new OtherWelfareCard[0];
                }
            }
        }
        return _emptyArray;
    }

    public OtherWelfareCard() {
        clear();
    }

    public OtherWelfareCard clear() {
        this.iconList = WireFormatNano.EMPTY_STRING_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OtherWelfareCard)) {
            return false;
        }
        OtherWelfareCard other = (OtherWelfareCard) o;
        // Compares the two arrays element by element through InternalNano.
        return InternalNano.equals(this.iconList, other.iconList);
    }

    @Override
    public int hashCode() {
        // Depends only on the class name, so it stays consistent with equals whatever iconList
        // holds.
        int result = 527 + getClass().getName().hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Null entries are skipped rather than written, and computeSerializedSize applies the same
        // skip.
        for (String icon : this.iconList) {
            if (icon != null) {
                output.writeString(1, icon);
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        for (String icon : this.iconList) {
            if (icon != null) {
                size += CodedOutputByteBufferNano.computeStringSize(1, icon);
            }
        }
        return size;
    }

    @Override
    public OtherWelfareCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Looks ahead to count how many field-1 entries follow back to back, including
                    // the one whose tag was just read, then rewinds so the strings can be read in
                    // turn.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // Grows by copying: existing icons keep their place at the front, and the new
                    // run goes after them.
                    String[] icons = new String[this.iconList.length + length];
                    System.arraycopy(this.iconList, 0, icons, 0, this.iconList.length);
                    int i = this.iconList.length;
                    // Every entry except the last is followed by its repeated tag, which readTag
                    // consumes here; the last string is read without touching the next tag, which
                    // the outer loop reads instead. Example: with 2 existing icons and a run of 3,
                    // icons has length 5, the loop fills indexes 2 and 3, and index 4 is filled
                    // after it.
                    for (; i < icons.length - 1; i++) {
                        icons[i] = input.readString();
                        input.readTag();
                    }
                    icons[i] = input.readString();
                    this.iconList = icons;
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

    /**
     * Parses a complete byte array into a fresh card; malformed input raises
     * InvalidProtocolBufferNanoException.
     */
    public static OtherWelfareCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new OtherWelfareCard(), data);
    }

    public static OtherWelfareCard parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new OtherWelfareCard().mergeFrom(input);
    }
}
