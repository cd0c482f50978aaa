/*
 * Holds a review card made of four text fields and a list of Explanation entries, and converts it
 * to and from the protobuf nano wire format. schema_ and content_ are private and tracked by
 * presence bits through their set/has/clear methods, so an explicitly set empty string is still
 * written. target and phonetics are public with no presence bit and are written only when
 * non-empty. equals compares presence as well as values, while hashCode uses values only.
 * mergeFrom overwrites single fields and appends incoming Explanation records to source.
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
 * Fields: schema (1), content (2), target (3), phonetics (4), source (5, repeated Explanation).
 */
public final class DayReviewCard extends MessageNano {
    private static volatile DayReviewCard[] _emptyArray;
    /**
     * Bit 1 marks schema_ as set, bit 2 marks content_.
     */
    private int bitField0_;
    private String schema_;
    private String content_;
    /**
     * Public and not presence-tracked: clear() sets it to an empty string and writeTo leaves it
     * out while it equals "", so an empty value and an absent one look the same on the wire.
     */
    public String target;
    public String phonetics;
    /**
     * Repeated field 5; starts as the shared empty Explanation array and grows by appending in
     * mergeFrom.
     */
    public Explanation[] source;

    public static DayReviewCard[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DayReviewCard[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getSchema() {
        return this.schema_;
    }

    public DayReviewCard setSchema(String value) {
        // Null is rejected so that equals, hashCode and the writers can call methods on schema_
        // without null checks.
        if (value == null) {
            throw new NullPointerException();
        }
        this.schema_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 1) != 0;
    }

    public DayReviewCard clearSchema() {
        // Resets to "" rather than null for the same reason; -2 is ~1, dropping only the schema
        // bit.
        this.schema_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getContent() {
        return this.content_;
    }

    public DayReviewCard setContent(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.content_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasContent() {
        return (this.bitField0_ & 2) != 0;
    }

    public DayReviewCard clearContent() {
        this.content_ = "";
        // -3 is ~2, dropping only the content bit.
        this.bitField0_ &= -3;
        return this;
    }

    public DayReviewCard() {
        clear();
    }

    public DayReviewCard clear() {
        this.bitField0_ = 0;
        this.schema_ = "";
        this.content_ = "";
        this.target = "";
        this.phonetics = "";
        this.source = Explanation.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DayReviewCard)) {
            return false;
        }
        DayReviewCard that = (DayReviewCard) o;
        // schema_ and content_ are compared directly, since their setters and clear() never leave
        // them null.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.schema_.equals(that.schema_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.content_.equals(that.content_))) {
            return false;
        }
        // target and phonetics are public and can be assigned null, so these checks allow null on
        // either side.
        if (this.target == null ? that.target != null : !this.target.equals(that.target)) {
            return false;
        }
        if (this.phonetics == null ? that.phonetics != null : !this.phonetics.equals(that.phonetics)) {
            return false;
        }
        if (!InternalNano.equals(this.source, that.source)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.schema_.hashCode();
        result = 31 * result + this.content_.hashCode();
        result = 31 * result + (this.target == null ? 0 : this.target.hashCode());
        result = 31 * result + (this.phonetics == null ? 0 : this.phonetics.hashCode());
        result = 31 * result + InternalNano.hashCode(this.source);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // An explicitly set empty schema is still written here, unlike target below, which is
        // skipped whenever it is empty.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.schema_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.content_);
        }
        if (!this.target.equals("")) {
            output.writeString(3, this.target);
        }
        if (!this.phonetics.equals("")) {
            output.writeString(4, this.phonetics);
        }
        // Null entries in source are skipped, so they add nothing to the output, and
        // computeSerializedSize skips them the same way.
        if (this.source != null) {
            for (Explanation element : this.source) {
                if (element != null) {
                    output.writeMessage(5, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.schema_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.content_);
        }
        if (!this.target.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.target);
        }
        if (!this.phonetics.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.phonetics);
        }
        if (this.source != null) {
            for (Explanation element : this.source) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                }
            }
        }
        return size;
    }

    @Override
    public DayReviewCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags are the field number shifted left three bits OR wire type 2: 10, 18, 26, 34
                // and 42 are fields 1 to 5, all length-delimited.
                case 10:
                    this.schema_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.content_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.target = input.readString();
                    break;
                case 34:
                    this.phonetics = input.readString();
                    break;
                case 42: {
                    // Counts back-to-back field-5 records without consuming them. With an empty
                    // source and 2 consecutive records, newArray has 2 slots. The loop reads slot
                    // 0 and then the tag before slot 1, slot 1 is read after the loop, and the
                    // next tag is left for the outer readTag.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int i = this.source == null ? 0 : this.source.length;
                    Explanation[] newArray = new Explanation[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.source, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Explanation();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Explanation();
                    input.readMessage(newArray[i]);
                    this.source = newArray;
                    break;
                }
                default:
                    // False means an end-group tag, which ends this message; otherwise the unknown
                    // field has been skipped.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static DayReviewCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DayReviewCard(), data);
    }

    public static DayReviewCard parseFrom(CodedInputByteBufferNano input) throws IOException {
        // Parses into a fresh instance, so no earlier state is merged in.
        return new DayReviewCard().mergeFrom(input);
    }
}
