/*
 * Protobuf nano message holding two optional strings (fields 1 and 2) and a repeated list of Label
 * messages (field 3). Bits 1 and 2 of bitField0_ record whether each string was set or parsed.
 * Those bits decide what writeTo emits, what computeSerializedSize counts and what equals
 * compares. The list starts as a shared empty array, and mergeFrom appends to it rather than
 * replacing it.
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
 * Fields: title (1), placeholder (2), labels (3).
 */
public final class ChangeMyCategoryItem extends MessageNano {
    private static volatile ChangeMyCategoryItem[] _emptyArray;
    /**
     * Bit 1 belongs to title_ and bit 2 to placeholder_. Setters raise the bit, clearX lowers it,
     * and clear() zeroes both.
     */
    private int bitField0_;
    private String title_;
    private String placeholder_;
    public Label[] labels;

    public static ChangeMyCategoryItem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ChangeMyCategoryItem[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    public ChangeMyCategoryItem setTitle(String value) {
        // Null is refused so title_ is never null, keeping equals and hashCode free of null
        // checks. setPlaceholder follows the same rule.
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

    public ChangeMyCategoryItem clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getPlaceholder() {
        return this.placeholder_;
    }

    public ChangeMyCategoryItem setPlaceholder(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.placeholder_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasPlaceholder() {
        return (this.bitField0_ & 2) != 0;
    }

    public ChangeMyCategoryItem clearPlaceholder() {
        this.placeholder_ = "";
        // -3 is ~2, so only the placeholder_ bit is cleared and the title_ bit survives.
        this.bitField0_ &= -3;
        return this;
    }

    public ChangeMyCategoryItem() {
        clear();
    }

    public ChangeMyCategoryItem clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        this.placeholder_ = "";
        this.labels = Label.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ChangeMyCategoryItem)) {
            return false;
        }
        ChangeMyCategoryItem that = (ChangeMyCategoryItem) o;
        // Each string matches only if both its presence bit and its text agree. A title set to ""
        // differs from an unset title.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.title_.equals(that.title_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.placeholder_.equals(that.placeholder_))) {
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
        // The hash covers values but not presence bits. Objects that equals accepts still hash
        // alike, because equal objects have equal values.
        result = 31 * result + this.title_.hashCode();
        result = 31 * result + this.placeholder_.hashCode();
        result = 31 * result + InternalNano.hashCode(this.labels);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.placeholder_);
        }
        // A null entry in labels is skipped here and in the size count, so both methods stay in
        // step.
        if (this.labels != null && this.labels.length > 0) {
            for (int i = 0; i < this.labels.length; i++) {
                Label element = this.labels[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Must mirror writeTo exactly. A field counted here but not written, or the reverse, would
        // corrupt the length prefix of any enclosing message.
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.placeholder_);
        }
        if (this.labels != null && this.labels.length > 0) {
            for (int i = 0; i < this.labels.length; i++) {
                Label element = this.labels[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        return size;
    }

    @Override
    public ChangeMyCategoryItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                // Tag 18 here is field 2 as a single string, so a second occurrence overwrites the
                // first.
                case 18:
                    this.placeholder_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26: {
                    // Tag 26 is field 3, length-delimited. For example, with no labels yet and a
                    // run of 2 tag-26 entries, arrayLength is 2 and the array holds exactly the
                    // two parsed labels.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.labels == null ? 0 : this.labels.length;
                    Label[] newArray = new Label[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.labels, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Label();
                        input.readMessage(newArray[i]);
                        // Reads the tag of the next run element. It is omitted for the last
                        // element so the outer readTag sees the field after the run.
                        input.readTag();
                    }
                    newArray[i] = new Label();
                    input.readMessage(newArray[i]);
                    this.labels = newArray;
                    break;
                }
                default:
                    // Skips fields this message does not declare. Parsing stops early only on an
                    // end-group tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ChangeMyCategoryItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Uses a fresh instance, so the parsed result never includes leftover values.
        return MessageNano.mergeFrom(new ChangeMyCategoryItem(), data);
    }

    public static ChangeMyCategoryItem parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ChangeMyCategoryItem().mergeFrom(input);
    }
}
