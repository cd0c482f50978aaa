/*
 * Holds a title string and an int count as a protobuf nano message with optional fields, recording
 * which fields were explicitly set in a presence bitmask. Setters set a bit, and clear methods
 * unset it and restore the default. writeTo, computeSerializedSize and equals depend on those bits
 * and the values. mergeFrom sets the bit for every field it reads. clear() resets values and
 * presence together, so a fresh instance serializes to nothing.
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
 * Fields: title (1), selectedCount (2).
 */
public final class SelectLessonNumItem extends MessageNano {
    private static volatile SelectLessonNumItem[] _emptyArray;
    /**
     * Presence bits: 1 for title and 2 for selectedCount. A field is written only when its bit is
     * set.
     */
    private int bitField0_;
    private String title_;
    private int selectedCount_;

    public static SelectLessonNumItem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SelectLessonNumItem[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    public SelectLessonNumItem setTitle(String value) {
        // Null is rejected so that title_ never holds null, which equals and hashCode rely on when
        // they call methods on it.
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

    public SelectLessonNumItem clearTitle() {
        this.title_ = "";
        // -2 has every bit set except bit 1, so only the title bit is cleared. For example, 3 & -2
        // = 2 leaves selectedCount marked present.
        this.bitField0_ &= -2;
        return this;
    }

    public int getSelectedCount() {
        return this.selectedCount_;
    }

    public SelectLessonNumItem setSelectedCount(int value) {
        this.selectedCount_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasSelectedCount() {
        return (this.bitField0_ & 2) != 0;
    }

    public SelectLessonNumItem clearSelectedCount() {
        this.selectedCount_ = 0;
        // -3 clears only bit 2. For example, 3 & -3 = 1 keeps title marked present.
        this.bitField0_ &= -3;
        return this;
    }

    public SelectLessonNumItem() {
        clear();
    }

    public SelectLessonNumItem clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        this.selectedCount_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SelectLessonNumItem)) {
            return false;
        }
        SelectLessonNumItem that = (SelectLessonNumItem) o;
        // A field set to its default differs from one never set, so the presence bits must match
        // as well as the values.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.title_.equals(that.title_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.selectedCount_ == that.selectedCount_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // Presence bits are not hashed. Equal objects have equal values, so their hashes still
        // agree.
        result = 31 * result + this.title_.hashCode();
        result = 31 * result + this.selectedCount_;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            // Field 1 is written whenever it is marked present, even if it holds the empty
            // default.
            output.writeString(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.selectedCount_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // These conditions must mirror writeTo exactly so that the computed size matches the
            // bytes written.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.selectedCount_);
        }
        return size;
    }

    @Override
    public SelectLessonNumItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (length-delimited), that is (1 << 3) | 2. A
                // later occurrence overwrites an earlier one.
                case 10:
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                // Tag 16 is field 2 with wire type 0 (varint), that is (2 << 3) | 0.
                case 16:
                    this.selectedCount_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                default:
                    // Unknown tags are skipped so that newer senders can add fields. A false
                    // result ends the parse.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static SelectLessonNumItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SelectLessonNumItem(), data);
    }

    public static SelectLessonNumItem parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SelectLessonNumItem().mergeFrom(input);
    }
}
