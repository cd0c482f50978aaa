/*
 * Holds five optional strings and one repeated string list, and converts them to and from the
 * protocol buffer wire format. Each optional string has a bit in bitField0_ that records whether
 * it was set. Only set fields are written, so a string explicitly set to empty still goes on the
 * wire. The list has no bit, and its non-null elements are written in order under field 4. writeTo
 * and computeSerializedSize test the same bits in the same order, and mergeFrom sets the bit for
 * every field it reads.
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
 * Fields: title (1), buttonText (2), subTitle (3), nodeInfos (4), schema (5), tipText (6).
 */
public final class LessonMapNodeDetail extends MessageNano {
    private static volatile LessonMapNodeDetail[] _emptyArray;
    /**
     * Presence bits: 1 title, 2 buttonText, 4 subTitle, 8 schema, 16 tipText. Setters OR a bit in,
     * clear methods AND its complement out, and clear() zeroes them all.
     */
    private int bitField0_;
    private String title_;
    private String buttonText_;
    private String subTitle_;
    /**
     * Public and without a presence bit. clear sets it to the library's shared empty array, and
     * null elements are skipped when writing.
     */
    public String[] nodeInfos;
    private String schema_;
    private String tipText_;

    /**
     * Returns one shared zero-length array, created under the library-wide lock only on first use.
     */
    public static LessonMapNodeDetail[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonMapNodeDetail[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Returns the stored value whether or not it is set, and an unset field yields the empty
     * string. Use hasTitle to tell unset from set-to-empty.
     */
    public String getTitle() {
        return this.title_;
    }

    /**
     * Null is rejected so the string calls in equals, hashCode and writeTo never meet null.
     * Setting marks the field present, even for an empty string.
     */
    public LessonMapNodeDetail setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.title_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 is the complement of 1, so only the title bit is cleared, and the value returns to the
     * empty string.
     */
    public LessonMapNodeDetail clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getButtonText() {
        return this.buttonText_;
    }

    public LessonMapNodeDetail setButtonText(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.buttonText_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasButtonText() {
        return (this.bitField0_ & 2) != 0;
    }

    public LessonMapNodeDetail clearButtonText() {
        this.buttonText_ = "";
        // -3 is ~2 and clears only the buttonText bit: bits 7 become 5.
        this.bitField0_ &= -3;
        return this;
    }

    public String getSubTitle() {
        return this.subTitle_;
    }

    public LessonMapNodeDetail setSubTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.subTitle_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasSubTitle() {
        return (this.bitField0_ & 4) != 0;
    }

    public LessonMapNodeDetail clearSubTitle() {
        this.subTitle_ = "";
        // -5 is ~4, so a bit set of 12 (subTitle and schema) drops to 8.
        this.bitField0_ &= -5;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public LessonMapNodeDetail setSchema(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.schema_ = value;
        // Schema uses bit 8 although it is field 5, because the bits count only the optional
        // strings and skip the list at field 4.
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 8) != 0;
    }

    public LessonMapNodeDetail clearSchema() {
        this.schema_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public String getTipText() {
        return this.tipText_;
    }

    public LessonMapNodeDetail setTipText(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.tipText_ = value;
        // Bit 16 is the highest presence bit; clearTipText removes it with -17, the complement of
        // 16.
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasTipText() {
        return (this.bitField0_ & 16) != 0;
    }

    public LessonMapNodeDetail clearTipText() {
        this.tipText_ = "";
        this.bitField0_ &= -17;
        return this;
    }

    public LessonMapNodeDetail() {
        clear();
    }

    public LessonMapNodeDetail clear() {
        // Resets every value and bit. The constructor calls this, so a fresh instance reports no
        // field as present.
        this.bitField0_ = 0;
        this.title_ = "";
        this.buttonText_ = "";
        this.subTitle_ = "";
        this.nodeInfos = WireFormatNano.EMPTY_STRING_ARRAY;
        this.schema_ = "";
        this.tipText_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LessonMapNodeDetail)) {
            return false;
        }
        LessonMapNodeDetail that = (LessonMapNodeDetail) o;
        // A field matches only if both presence bits agree and the values are equal. clear stores
        // the empty string, so two unset fields pass the value test.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.title_.equals(that.title_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.buttonText_.equals(that.buttonText_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.subTitle_.equals(that.subTitle_))) {
            return false;
        }
        // The lists are compared element by element through the library helper; list fields have
        // no presence bit to check.
        if (!InternalNano.equals(this.nodeInfos, that.nodeInfos)) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.schema_.equals(that.schema_))) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.tipText_.equals(that.tipText_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // Presence bits are left out, so a field set to empty and an unset one hash alike. This
        // stays consistent with equals, because equal objects have equal values.
        result = 31 * result + this.title_.hashCode();
        result = 31 * result + this.buttonText_.hashCode();
        result = 31 * result + this.subTitle_.hashCode();
        result = 31 * result + InternalNano.hashCode(this.nodeInfos);
        result = 31 * result + this.schema_.hashCode();
        result = 31 * result + this.tipText_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.buttonText_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.subTitle_);
        }
        // Each non-null element becomes its own field-4 entry and nulls are dropped. A list of
        // three with one null writes two strings and reads back as two.
        if (this.nodeInfos != null && this.nodeInfos.length > 0) {
            for (int i = 0; i < this.nodeInfos.length; i++) {
                String element = this.nodeInfos[i];
                if (element != null) {
                    output.writeString(4, element);
                }
            }
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(5, this.schema_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeString(6, this.tipText_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.buttonText_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.subTitle_);
        }
        // Must mirror the loop in writeTo element for element, or the cached size will disagree
        // with the bytes written.
        if (this.nodeInfos != null && this.nodeInfos.length > 0) {
            for (int i = 0; i < this.nodeInfos.length; i++) {
                String element = this.nodeInfos[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(4, element);
                }
            }
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.schema_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.tipText_);
        }
        return size;
    }

    @Override
    public LessonMapNodeDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.buttonText_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.subTitle_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                // Tag 34 is field 4, length-delimited (4 << 3 | 2).
                case 34: {
                    // Counts how many consecutive field-4 entries start here, then returns to the
                    // start, so the array is grown only once for the whole run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    // New elements are appended after those already held, so a list split across
                    // the input is joined in order. Example: 2 held plus a run of 3 gives an array
                    // of 5, filled at indexes 2 to 4.
                    int i = this.nodeInfos == null ? 0 : this.nodeInfos.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.nodeInfos, 0, newArray, 0, i);
                    }
                    // After each element except the last, the next tag of the counted run is read.
                    // The tag after the last element is left for the outer loop's readTag.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.nodeInfos = newArray;
                    break;
                }
                // Tag 42 is field 5 (5 << 3 | 2) and tag 50 is field 6. They set bits 8 and 16,
                // not bits that match their field numbers.
                case 42:
                    this.schema_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                case 50:
                    this.tipText_ = input.readString();
                    this.bitField0_ |= 16;
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Malformed bytes throw InvalidProtocolBufferNanoException.
     */
    public static LessonMapNodeDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LessonMapNodeDetail(), data);
    }

    public static LessonMapNodeDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LessonMapNodeDetail().mergeFrom(input);
    }
}
