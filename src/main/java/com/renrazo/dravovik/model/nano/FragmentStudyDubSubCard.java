/*
 * Holds a message with optional strings title (1), level (2) and schema (5), an optional nested
 * AudioStruct (3) and a repeated string list (4), and moves it to and from the nano wire format.
 * The three strings keep presence in bitField0_ bits 1, 2 and 4. video counts as present when
 * non-null, and avatarList through its non-null entries. FragmentStudyDubCard reads each of its
 * list elements into an instance of this class through readMessage, which runs this mergeFrom on
 * that element. Write, size and parse all handle the fields in field-number order.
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
 * Fields: title (1), level (2), video (3), avatarList (4), schema (5).
 */
public final class FragmentStudyDubSubCard extends MessageNano {
    private static volatile FragmentStudyDubSubCard[] _emptyArray;
    /**
     * Bit 4 belongs to schema_ (field 5), not to field 3. Bits go only to the string fields, in
     * order.
     */
    private int bitField0_;
    private String title_;
    private String level_;
    /**
     * Null means absent. This field has no presence bit.
     */
    public AudioStruct video;
    /**
     * Repeated strings. clear sets this to the shared empty string array, and null entries are
     * dropped on write.
     */
    public String[] avatarList;
    private String schema_;

    public static FragmentStudyDubSubCard[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FragmentStudyDubSubCard[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    public FragmentStudyDubSubCard setTitle(String value) {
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

    public FragmentStudyDubSubCard clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -2;
        // -2 is ~1, so 5 (title and schema set) becomes 4.
        return this;
    }

    public String getLevel() {
        return this.level_;
    }

    public FragmentStudyDubSubCard setLevel(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.level_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasLevel() {
        return (this.bitField0_ & 2) != 0;
    }

    public FragmentStudyDubSubCard clearLevel() {
        this.level_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public FragmentStudyDubSubCard setSchema(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.schema_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 4) != 0;
    }

    public FragmentStudyDubSubCard clearSchema() {
        this.schema_ = "";
        this.bitField0_ &= -5;
        // -5 is ~4, so only schema's bit drops; for example, 6 & -5 = 2.
        return this;
    }

    public FragmentStudyDubSubCard() {
        clear();
    }

    public FragmentStudyDubSubCard clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        this.level_ = "";
        // Leaving video null, instead of creating an empty AudioStruct, keeps field 3 out of the
        // output until it is given a value.
        this.video = null;
        this.avatarList = WireFormatNano.EMPTY_STRING_ARRAY;
        this.schema_ = "";
        // -1 marks the cached size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FragmentStudyDubSubCard)) {
            return false;
        }
        FragmentStudyDubSubCard that = (FragmentStudyDubSubCard) o;
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.title_.equals(that.title_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.level_.equals(that.level_))) {
            return false;
        }
        // Two nulls are equal and a single null is unequal. Otherwise AudioStruct's own equals
        // decides.
        if (this.video == null ? that.video != null : !this.video.equals(that.video)) {
            return false;
        }
        // The lists are compared by content through InternalNano.
        if (!InternalNano.equals(this.avatarList, that.avatarList)) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.schema_.equals(that.schema_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.title_.hashCode();
        result = 31 * result + this.level_.hashCode();
        // An absent video contributes 0, so its term is neutral in the hash.
        result = 31 * result + (this.video == null ? 0 : this.video.hashCode());
        result = 31 * result + InternalNano.hashCode(this.avatarList);
        result = 31 * result + this.schema_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.level_);
        }
        // Field 3 is written only for a non-null video, and the size count below uses the same
        // test.
        if (this.video != null) {
            output.writeMessage(3, this.video);
        }
        if (this.avatarList != null && this.avatarList.length > 0) {
            for (int i = 0; i < this.avatarList.length; i++) {
                String element = this.avatarList[i];
                if (element != null) {
                    // Each non-null string becomes its own field-4 entry. For example, ["a", null,
                    // "b"] writes two entries and parses back as two.
                    output.writeString(4, element);
                }
            }
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(5, this.schema_);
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
            size += CodedOutputByteBufferNano.computeStringSize(2, this.level_);
        }
        if (this.video != null) {
            // Counts the tag, the length prefix and the nested message body.
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.video);
        }
        if (this.avatarList != null && this.avatarList.length > 0) {
            for (int i = 0; i < this.avatarList.length; i++) {
                String element = this.avatarList[i];
                if (element != null) {
                    // Nulls are skipped here just as in writeTo, so the computed size matches the
                    // written bytes.
                    size += CodedOutputByteBufferNano.computeStringSize(4, element);
                }
            }
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.schema_);
        }
        return size;
    }

    @Override
    public FragmentStudyDubSubCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.level_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                // 26 is (3 << 3) | 2: the nested AudioStruct.
                case 26:
                    // A second field-3 entry merges into the existing AudioStruct instead of
                    // replacing it, so values from both entries combine.
                    if (this.video == null) {
                        this.video = new AudioStruct();
                    }
                    input.readMessage(this.video);
                    break;
                case 34: {
                    // Counts how many field-4 entries follow in a row, so the array is resized
                    // once. For example, 2 existing names plus 3 new ones give length 5.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = this.avatarList == null ? 0 : this.avatarList.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.avatarList, 0, newArray, 0, i);
                    }
                    // Each string except the last is followed by readTag, which consumes the next
                    // field-4 tag already counted.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    // The last string leaves the following tag unread for the outer loop.
                    newArray[i] = input.readString();
                    this.avatarList = newArray;
                    break;
                }
                // 42 is (5 << 3) | 2: schema, which sets bit 4.
                case 42:
                    this.schema_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                default:
                    // Unknown fields are skipped and discarded. A false return stops this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static FragmentStudyDubSubCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Malformed input surfaces as InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new FragmentStudyDubSubCard(), data);
    }

    public static FragmentStudyDubSubCard parseFrom(CodedInputByteBufferNano input) throws IOException {
        // Reads from the stream's current position until the input ends, or until an end-group
        // tag.
        return new FragmentStudyDubSubCard().mergeFrom(input);
    }
}
