/*
 * A protocol-buffer message with an optional title, a repeated list of icon strings and an
 * optional schema string. title_ and schema_ carry presence bits 1 and 2 in bitField0_. urlIcon is
 * an array, and each of its elements is written as a separate field-2 record. mergeFrom appends
 * every run of consecutive field-2 records to the existing array, so icons build up across merges
 * instead of being replaced.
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
 * Fields: title (1), urlIcon (2), schema (3).
 */
public final class OralPracticeRanking extends MessageNano {
    private static volatile OralPracticeRanking[] _emptyArray;
    /**
     * Bit 1 is title_ and bit 2 is schema_, even though schema is field 3. urlIcon needs no bit
     * because an empty array means no icons.
     */
    private int bitField0_;
    private String title_;
    /**
     * Public. clear sets it to the library's shared empty array, and writeTo also accepts null and
     * skips null elements.
     */
    public String[] urlIcon;
    private String schema_;

    /**
     * Returns one shared zero-length array, created on first use under double-checked locking.
     */
    public static OralPracticeRanking[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new OralPracticeRanking[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    public OralPracticeRanking setTitle(String value) {
        // Rejecting null keeps title_ non-null for equals, hashCode and writeTo, which use it
        // without a check.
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

    public OralPracticeRanking clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public OralPracticeRanking setSchema(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.schema_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * -3 is ~2, so only the schema bit drops and the title bit stays as it was.
     */
    public OralPracticeRanking clearSchema() {
        this.schema_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public OralPracticeRanking() {
        clear();
    }

    public OralPracticeRanking clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        // The shared empty array rather than null lets mergeFrom and the loops below treat no
        // icons as length 0.
        this.urlIcon = WireFormatNano.EMPTY_STRING_ARRAY;
        this.schema_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OralPracticeRanking)) {
            return false;
        }
        OralPracticeRanking that = (OralPracticeRanking) o;
        // Presence and value must both match, so an explicitly set empty title differs from an
        // unset one.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.title_.equals(that.title_))) {
            return false;
        }
        if (!InternalNano.equals(this.urlIcon, that.urlIcon)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.schema_.equals(that.schema_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.title_.hashCode();
        result = 31 * result + InternalNano.hashCode(this.urlIcon);
        result = 31 * result + this.schema_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }
        // Null elements are skipped, so an array of "a", null and "b" writes two records.
        if (this.urlIcon != null && this.urlIcon.length > 0) {
            for (int i = 0; i < this.urlIcon.length; i++) {
                String element = this.urlIcon[i];
                if (element != null) {
                    output.writeString(2, element);
                }
            }
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(3, this.schema_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        // Mirrors the writeTo loop, including the skipping of null elements, so the size matches
        // the bytes written.
        if (this.urlIcon != null && this.urlIcon.length > 0) {
            for (int i = 0; i < this.urlIcon.length; i++) {
                String element = this.urlIcon[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(2, element);
                }
            }
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.schema_);
        }
        return size;
    }

    @Override
    public OralPracticeRanking mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18: {
                    // Counts how many field-2 records follow back to back, starting with the one
                    // whose tag was just read, then rewinds. The array therefore grows once per
                    // run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.urlIcon == null ? 0 : this.urlIcon.length;
                    // Example: with 1 existing icon and a run of 2, newArray has 3 slots. The old
                    // icon is copied to slot 0, the loop fills slot 1 and reads the next tag, and
                    // the final read fills slot 2.
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.urlIcon, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        // Consumes the tag before each following element, which the counted run
                        // guarantees is 18. The last element's following tag is left for the outer
                        // loop to read.
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.urlIcon = newArray;
                    break;
                }
                case 26:
                    this.schema_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                default:
                    // Other fields are skipped and dropped. A false result, from an end-group tag,
                    // ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a whole byte array into a new message. Malformed data surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static OralPracticeRanking parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new OralPracticeRanking(), data);
    }

    public static OralPracticeRanking parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new OralPracticeRanking().mergeFrom(input);
    }
}
