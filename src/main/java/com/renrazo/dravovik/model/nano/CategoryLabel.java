/*
 * Protobuf nano message pairing an optional string in field 1 with a repeated list of Label
 * messages in field 2. The string's presence is tracked by bit 1 of bitField0_. The setter, the
 * clear methods, mergeFrom, equals and both serialization methods read or update that bit. The
 * list defaults to a shared empty array rather than null. writeTo and computeSerializedSize visit
 * the fields in the same order under the same conditions, so the reported size matches the bytes
 * written.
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
 * Fields: categoryName (1), labels (2).
 */
public final class CategoryLabel extends MessageNano {
    private static volatile CategoryLabel[] _emptyArray;
    /**
     * Bit 1 records whether categoryName_ was set or parsed. Only when it is set is the string
     * written.
     */
    private int bitField0_;
    private String categoryName_;
    public Label[] labels;

    public static CategoryLabel[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CategoryLabel[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getCategoryName() {
        return this.categoryName_;
    }

    public CategoryLabel setCategoryName(String value) {
        // Null is rejected so categoryName_ is never null. This lets equals and hashCode call its
        // methods without checks.
        if (value == null) {
            throw new NullPointerException();
        }
        this.categoryName_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasCategoryName() {
        return (this.bitField0_ & 1) != 0;
    }

    public CategoryLabel clearCategoryName() {
        this.categoryName_ = "";
        // -2 is ~1, so only the categoryName_ bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public CategoryLabel() {
        clear();
    }

    public CategoryLabel clear() {
        this.bitField0_ = 0;
        this.categoryName_ = "";
        this.labels = Label.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CategoryLabel)) {
            return false;
        }
        CategoryLabel that = (CategoryLabel) o;
        // Presence and value must both agree. An unset "" differs from an explicitly set "".
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.categoryName_.equals(that.categoryName_))) {
            return false;
        }
        if (!InternalNano.equals(this.labels, that.labels)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.categoryName_.hashCode();
        result = 31 * result + InternalNano.hashCode(this.labels);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.categoryName_);
        }
        // Null slots are skipped here and in computeSerializedSize, so they are neither written
        // nor counted.
        if (this.labels != null && this.labels.length > 0) {
            for (int i = 0; i < this.labels.length; i++) {
                Label element = this.labels[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.categoryName_);
        }
        if (this.labels != null && this.labels.length > 0) {
            for (int i = 0; i < this.labels.length; i++) {
                Label element = this.labels[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public CategoryLabel mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Tag 10 is field 1 with wire type 2 (length-delimited). A later occurrence
                    // replaces the earlier string.
                    this.categoryName_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18: {
                    // Tag 18 is field 2, length-delimited. getRepeatedFieldArrayLength counts the
                    // consecutive tag-18 entries, so the array grows once per run. For example, 2
                    // existing labels plus a run of 3 gives an array of 5, with new labels at
                    // indices 2 to 4.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.labels == null ? 0 : this.labels.length;
                    Label[] newArray = new Label[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.labels, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Label();
                        input.readMessage(newArray[i]);
                        // Consumes the next tag, already known to be 18 from the count. The last
                        // element skips this step so the outer readTag picks up the following
                        // field.
                        input.readTag();
                    }
                    newArray[i] = new Label();
                    input.readMessage(newArray[i]);
                    this.labels = newArray;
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

    public static CategoryLabel parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Parses into a fresh instance, so the result holds only what the bytes contain.
        return MessageNano.mergeFrom(new CategoryLabel(), data);
    }

    public static CategoryLabel parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CategoryLabel().mergeFrom(input);
    }
}
