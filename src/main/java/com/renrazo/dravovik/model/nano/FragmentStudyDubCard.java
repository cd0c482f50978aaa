/*
 * Holds a card message with optional strings in fields 1, 2 and 4 and a repeated nested
 * FragmentStudyDubSubCard list in field 3, and encodes it in the nano wire format. The strings
 * record presence in bitField0_ bits 1, 2 and 4. dubList records presence only by having non-null
 * entries, so an empty array writes nothing. writeTo and computeSerializedSize walk the fields in
 * field-number order under the same conditions, which keeps the declared length and the written
 * bytes in step. mergeFrom overwrites the strings it meets and appends list entries to the ones
 * already held.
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
 * Fields: title (1), subTitle (2), dubList (3), schema (4).
 */
public final class FragmentStudyDubCard extends MessageNano {
    private static volatile FragmentStudyDubCard[] _emptyArray;
    /**
     * Bits 1, 2 and 4 mark title_, subTitle_ and schema_. The list has no bit, which is why
     * schema_ (field 4) takes 4 rather than 8.
     */
    private int bitField0_;
    private String title_;
    private String subTitle_;
    /**
     * Public array with no presence bit. Null entries are skipped on write and in the size count,
     * and clear resets the array to a shared empty one.
     */
    public FragmentStudyDubSubCard[] dubList;
    private String schema_;

    public static FragmentStudyDubCard[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FragmentStudyDubCard[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    public FragmentStudyDubCard setTitle(String value) {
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

    public FragmentStudyDubCard clearTitle() {
        this.title_ = "";
        // -2 is ~1, so only the title bit is cleared; for example, 7 & -2 = 6.
        this.bitField0_ &= -2;
        return this;
    }

    public String getSubTitle() {
        return this.subTitle_;
    }

    public FragmentStudyDubCard setSubTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.subTitle_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasSubTitle() {
        return (this.bitField0_ & 2) != 0;
    }

    public FragmentStudyDubCard clearSubTitle() {
        this.subTitle_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public FragmentStudyDubCard setSchema(String value) {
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

    public FragmentStudyDubCard clearSchema() {
        this.schema_ = "";
        // -5 is ~4; for example, 7 & -5 = 3, which keeps title and subTitle marked.
        this.bitField0_ &= -5;
        return this;
    }

    public FragmentStudyDubCard() {
        clear();
    }

    public FragmentStudyDubCard clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        this.subTitle_ = "";
        // Every cleared card points at the same zero-length array from
        // FragmentStudyDubSubCard.emptyArray. Sharing it is harmless because the array has no
        // slots to write.
        this.dubList = FragmentStudyDubSubCard.emptyArray();
        this.schema_ = "";
        // -1 marks the cached serialized size as stale, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FragmentStudyDubCard)) {
            return false;
        }
        FragmentStudyDubCard that = (FragmentStudyDubCard) o;
        // Presence and value must both match, so a title set to "" and a cleared title differ.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.title_.equals(that.title_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.subTitle_.equals(that.subTitle_))) {
            return false;
        }
        // The lists are compared through InternalNano, element by element, rather than by array
        // reference.
        if (!InternalNano.equals(this.dubList, that.dubList)) {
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
        result = 31 * result + this.subTitle_.hashCode();
        // The list is hashed through InternalNano so that its contents count, not the array's
        // identity.
        result = 31 * result + InternalNano.hashCode(this.dubList);
        result = 31 * result + this.schema_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.subTitle_);
        }
        // The null check means a public caller may set dubList to null without breaking
        // serialization.
        if (this.dubList != null && this.dubList.length > 0) {
            for (int i = 0; i < this.dubList.length; i++) {
                FragmentStudyDubSubCard element = this.dubList[i];
                if (element != null) {
                    // writeMessage writes the field-3 tag, the element's length and then its
                    // bytes. Each element becomes its own entry.
                    output.writeMessage(3, element);
                }
            }
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(4, this.schema_);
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
            size += CodedOutputByteBufferNano.computeStringSize(2, this.subTitle_);
        }
        if (this.dubList != null && this.dubList.length > 0) {
            for (int i = 0; i < this.dubList.length; i++) {
                FragmentStudyDubSubCard element = this.dubList[i];
                if (element != null) {
                    // computeMessageSize counts the tag, the length prefix and the body, and skips
                    // nulls exactly as writeTo does.
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.schema_);
        }
        return size;
    }

    @Override
    public FragmentStudyDubCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    this.subTitle_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                // 26 is (3 << 3) | 2: field 3, length-delimited.
                case 26: {
                    // Counts how many field-3 entries follow back to back from this point, so the
                    // array grows only once. For example, three consecutive entries give 3.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    // Entries already in the list keep their positions, and new ones go after
                    // index i.
                    int i = this.dubList == null ? 0 : this.dubList.length;
                    FragmentStudyDubSubCard[] newArray = new FragmentStudyDubSubCard[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.dubList, 0, newArray, 0, i);
                    }
                    // Each element except the last is followed by readTag, which consumes the next
                    // field-3 tag already counted. For example, 2 existing entries plus 3 new ones
                    // give an array of 5; indices 2 and 3 are read here and index 4 below.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new FragmentStudyDubSubCard();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last element is read without consuming the tag after it, so the outer
                    // loop's readTag sees the next field.
                    newArray[i] = new FragmentStudyDubSubCard();
                    input.readMessage(newArray[i]);
                    this.dubList = newArray;
                    break;
                }
                // 34 is (4 << 3) | 2: the schema string in field 4.
                case 34:
                    this.schema_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                default:
                    // An unknown tag is skipped. A false return, at an end-group tag, ends this
                    // message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static FragmentStudyDubCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // MessageNano.mergeFrom wraps the bytes in an input buffer and reports malformed data as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new FragmentStudyDubCard(), data);
    }

    public static FragmentStudyDubCard parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FragmentStudyDubCard().mergeFrom(input);
    }
}
