/*
 * Holds a protobuf nano message with three optional strings, tracked by a presence mask, plus a
 * repeated list of SquareScholarShipSubCard messages. The strings follow the same set, has and
 * clear pattern as the other cards, while subCardList is a public array with no presence bit: it
 * contributes output only when it has non-null elements. mergeFrom appends decoded sub-cards to
 * the array already held, and writeTo and computeSerializedSize emit each non-null element as its
 * own field-4 entry, leaving the nested bytes to the sub-card's own serialization.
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
 * Fields: bgImageUrl (1), title (2), subTitle (3), subCardList (4).
 */
public final class SquareScholarShipCard extends MessageNano {
    private static volatile SquareScholarShipCard[] _emptyArray;
    /**
     * Presence mask: 1 bgImageUrl, 2 title, 4 subTitle; subCardList has no bit.
     */
    private int bitField0_;
    private String bgImageUrl_;
    private String title_;
    private String subTitle_;
    /**
     * Public and mutable; clear sets it to the shared empty array, and serialization tolerates
     * both a null array and null elements, which are simply omitted from the output.
     */
    public SquareScholarShipSubCard[] subCardList;

    public static SquareScholarShipCard[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SquareScholarShipCard[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getBgImageUrl() {
        return this.bgImageUrl_;
    }

    public SquareScholarShipCard setBgImageUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bgImageUrl_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasBgImageUrl() {
        return (this.bitField0_ & 1) != 0;
    }

    public SquareScholarShipCard clearBgImageUrl() {
        this.bgImageUrl_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    public SquareScholarShipCard setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.title_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 2) != 0;
    }

    public SquareScholarShipCard clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getSubTitle() {
        return this.subTitle_;
    }

    public SquareScholarShipCard setSubTitle(String value) {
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

    public SquareScholarShipCard clearSubTitle() {
        this.subTitle_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public SquareScholarShipCard() {
        clear();
    }

    public SquareScholarShipCard clear() {
        this.bitField0_ = 0;
        this.bgImageUrl_ = "";
        this.title_ = "";
        this.subTitle_ = "";
        // Reuses the sub-card's shared zero-length array so an empty card allocates nothing for
        // the list.
        this.subCardList = SquareScholarShipSubCard.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SquareScholarShipCard)) {
            return false;
        }
        SquareScholarShipCard that = (SquareScholarShipCard) o;
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.bgImageUrl_.equals(that.bgImageUrl_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.title_.equals(that.title_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.subTitle_.equals(that.subTitle_))) {
            return false;
        }
        // Compares the two lists through the library helper in element order, so the same
        // sub-cards in a different order make the cards unequal.
        if (!InternalNano.equals(this.subCardList, that.subCardList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.bgImageUrl_.hashCode();
        result = 31 * result + this.title_.hashCode();
        result = 31 * result + this.subTitle_.hashCode();
        result = 31 * result + InternalNano.hashCode(this.subCardList);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.bgImageUrl_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.title_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.subTitle_);
        }
        // Each element is written as a separate length-delimited field-4 entry, not as one block;
        // null slots are skipped.
        if (this.subCardList != null && this.subCardList.length > 0) {
            for (int i = 0; i < this.subCardList.length; i++) {
                SquareScholarShipSubCard element = this.subCardList[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.bgImageUrl_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.title_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.subTitle_);
        }
        // Skips exactly the null elements writeTo skips, so the computed size matches the bytes
        // written.
        if (this.subCardList != null && this.subCardList.length > 0) {
            for (int i = 0; i < this.subCardList.length; i++) {
                SquareScholarShipSubCard element = this.subCardList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        return size;
    }

    @Override
    public SquareScholarShipCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.bgImageUrl_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.title_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.subTitle_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                // Tag 34 is field 4 with wire type 2. getRepeatedFieldArrayLength counts the run
                // of consecutive field-4 tags, this one included, without consuming input, so the
                // array is sized once. Existing elements are kept and new ones appended: with 2
                // held and a run of 3, newArray has 5 slots, slots 0 and 1 are copied, the loop
                // reads slots 2 and 3, each followed by readTag to consume the next field-4 tag,
                // and slot 4 is read after the loop without reading a tag, leaving the following
                // tag for the outer loop.
                case 34: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = this.subCardList == null ? 0 : this.subCardList.length;
                    SquareScholarShipSubCard[] newArray = new SquareScholarShipSubCard[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.subCardList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new SquareScholarShipSubCard();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new SquareScholarShipSubCard();
                    input.readMessage(newArray[i]);
                    this.subCardList = newArray;
                    break;
                }
                default:
                    // Unknown fields are skipped; an end-group tag makes parseUnknownField return
                    // false and ends the merge.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses into a fresh card; malformed bytes raise InvalidProtocolBufferNanoException.
     */
    public static SquareScholarShipCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SquareScholarShipCard(), data);
    }

    public static SquareScholarShipCard parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SquareScholarShipCard().mergeFrom(input);
    }
}
