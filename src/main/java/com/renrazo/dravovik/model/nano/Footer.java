/*
 * Represents a footer with an optional title and subtitle and a list of nested FooterItem
 * messages, encoded and decoded in protobuf wire format through the nano runtime. Title and
 * subtitle carry presence bits in bitField0_, while the public itemList array is emitted element
 * by element with no bit of its own. mergeFrom reads tags until the input ends, overwriting the
 * strings and appending list entries, and parseFrom runs it on a freshly cleared instance.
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
 * Fields: title (1), subTitle (2), itemList (3).
 */
public final class Footer extends MessageNano {
    private static volatile Footer[] _emptyArray;
    /**
     * Bits: 1 for title, 2 for subTitle; itemList is tracked by its contents instead.
     */
    private int bitField0_;
    private String title_;
    private String subTitle_;
    /**
     * Callers may reassign it, including to null; writeTo and computeSerializedSize test for null
     * before iterating.
     */
    public FooterItem[] itemList;

    public static Footer[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Footer[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    public Footer setTitle(String value) {
        // Null is refused so title_ stays non-null for equals and hashCode, which call methods on
        // it without checks.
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

    public Footer clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getSubTitle() {
        return this.subTitle_;
    }

    public Footer setSubTitle(String value) {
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

    public Footer clearSubTitle() {
        this.subTitle_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public Footer() {
        clear();
    }

    public Footer clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        this.subTitle_ = "";
        // Clears to the array returned by FooterItem.emptyArray() instead of null.
        this.itemList = FooterItem.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Footer)) {
            return false;
        }
        Footer that = (Footer) o;
        // A set field and an unset one differ even when both strings are empty, because the bits
        // are compared first.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.title_.equals(that.title_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.subTitle_.equals(that.subTitle_))) {
            return false;
        }
        if (!InternalNano.equals(this.itemList, that.itemList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.title_.hashCode();
        result = 31 * result + this.subTitle_.hashCode();
        // The list contributes through InternalNano.hashCode, pairing with the InternalNano.equals
        // call in equals.
        result = 31 * result + InternalNano.hashCode(this.itemList);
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
        // Each non-null item becomes a separate field-3 entry; null slots are dropped and do not
        // reappear after parsing.
        if (this.itemList != null && this.itemList.length > 0) {
            for (int i = 0; i < this.itemList.length; i++) {
                FooterItem element = this.itemList[i];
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
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.subTitle_);
        }
        // Skips the same null slots as writeTo so the computed size matches the written bytes.
        if (this.itemList != null && this.itemList.length > 0) {
            for (int i = 0; i < this.itemList.length; i++) {
                FooterItem element = this.itemList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        return size;
    }

    @Override
    public Footer mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                case 26: {
                    // Tag 26 is field 3, length-delimited. The helper counts back-to-back field-3
                    // entries from the current one; with 1 existing item and 2 entries the array
                    // grows to 3 and indices 1 and 2 are filled.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.itemList == null ? 0 : this.itemList.length;
                    FooterItem[] newArray = new FooterItem[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.itemList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new FooterItem();
                        input.readMessage(newArray[i]);
                        // Consumes the tag of the next item in the counted run; the final item
                        // skips this so the loop's readTag sees whatever follows.
                        input.readTag();
                    }
                    newArray[i] = new FooterItem();
                    input.readMessage(newArray[i]);
                    // itemList is replaced only after every entry is parsed, so a failure partway
                    // through leaves the earlier list in place.
                    this.itemList = newArray;
                    break;
                }
                default:
                    // Unknown fields are skipped; an end-group tag makes the helper return false,
                    // and parsing stops here.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static Footer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Footer(), data);
    }

    public static Footer parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Footer().mergeFrom(input);
    }
}
