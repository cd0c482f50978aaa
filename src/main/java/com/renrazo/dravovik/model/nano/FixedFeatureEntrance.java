/*
 * Describes an entrance block made of four optional strings (background URL, title, subtitle,
 * schema) and a list of nested Feature messages, and serializes it to and from protobuf wire
 * format with the nano runtime. The strings use presence bits in bitField0_, while the public
 * features array has no bit and is emitted whenever it holds non-null elements. writeTo and
 * computeSerializedSize walk the same fields under the same conditions and must stay in step,
 * since the library sizes its output from the computed size. mergeFrom appends parsed Feature
 * entries to whatever the array already holds.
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
 * Fields: bgUrl (1), title (2), subTitle (3), features (4), schema (5).
 */
public final class FixedFeatureEntrance extends MessageNano {
    private static volatile FixedFeatureEntrance[] _emptyArray;
    /**
     * Bits: 1 bgUrl, 2 title, 4 subTitle, 8 schema; schema gets bit 8 although it is field 5,
     * because features takes no bit.
     */
    private int bitField0_;
    private String bgUrl_;
    private String title_;
    private String subTitle_;
    /**
     * Public and unguarded, so callers may assign null or store null elements; serialization skips
     * both, while equals and hashCode hand the array to InternalNano as it is.
     */
    public Feature[] features;
    private String schema_;

    public static FixedFeatureEntrance[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FixedFeatureEntrance[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getBgUrl() {
        return this.bgUrl_;
    }

    public FixedFeatureEntrance setBgUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.bgUrl_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasBgUrl() {
        return (this.bitField0_ & 1) != 0;
    }

    public FixedFeatureEntrance clearBgUrl() {
        this.bgUrl_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    public FixedFeatureEntrance setTitle(String value) {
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

    public FixedFeatureEntrance clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getSubTitle() {
        return this.subTitle_;
    }

    public FixedFeatureEntrance setSubTitle(String value) {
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

    public FixedFeatureEntrance clearSubTitle() {
        this.subTitle_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public FixedFeatureEntrance setSchema(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.schema_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 8) != 0;
    }

    public FixedFeatureEntrance clearSchema() {
        this.schema_ = "";
        // -9 is ~8, dropping only the schema bit.
        this.bitField0_ &= -9;
        return this;
    }

    public FixedFeatureEntrance() {
        clear();
    }

    public FixedFeatureEntrance clear() {
        this.bitField0_ = 0;
        this.bgUrl_ = "";
        this.title_ = "";
        this.subTitle_ = "";
        // Resets to the array returned by Feature.emptyArray() rather than null, so the null test
        // in writeTo only matters when a caller assigns null.
        this.features = Feature.emptyArray();
        this.schema_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FixedFeatureEntrance)) {
            return false;
        }
        FixedFeatureEntrance that = (FixedFeatureEntrance) o;
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.bgUrl_.equals(that.bgUrl_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.title_.equals(that.title_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.subTitle_.equals(that.subTitle_))) {
            return false;
        }
        // The array has no presence bit, so list equality comes from the InternalNano comparison
        // alone.
        if (!InternalNano.equals(this.features, that.features)) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.schema_.equals(that.schema_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.bgUrl_.hashCode();
        result = 31 * result + this.title_.hashCode();
        result = 31 * result + this.subTitle_.hashCode();
        result = 31 * result + InternalNano.hashCode(this.features);
        result = 31 * result + this.schema_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.bgUrl_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.title_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.subTitle_);
        }
        // Each non-null element is written as its own field-4 entry in array order; null slots are
        // skipped, so reparsing yields a shorter array with no gaps.
        if (this.features != null && this.features.length > 0) {
            for (int i = 0; i < this.features.length; i++) {
                Feature element = this.features[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        // Schema, field 5, is written after the features, keeping field-number order.
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(5, this.schema_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.bgUrl_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.title_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.subTitle_);
        }
        // Must skip exactly the same elements as writeTo, or the computed size would disagree with
        // the bytes actually written.
        if (this.features != null && this.features.length > 0) {
            for (int i = 0; i < this.features.length; i++) {
                Feature element = this.features[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.schema_);
        }
        return size;
    }

    @Override
    public FixedFeatureEntrance mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.bgUrl_ = input.readString();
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
                case 34: {
                    // Counts how many field-4 entries follow back to back, starting with the one
                    // whose tag was just read, and leaves the input positioned at that first
                    // entry.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    // Existing elements are kept and new ones appended: with 2 already present and
                    // 3 consecutive entries, the new array has 5 slots and parsing fills indices 2
                    // to 4.
                    int i = this.features == null ? 0 : this.features.length;
                    Feature[] newArray = new Feature[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.features, 0, newArray, 0, i);
                    }
                    // Every entry but the last is followed by reading its successor's tag, already
                    // known to be 34 from the count; the last entry stops there so the outer loop
                    // reads the next tag itself.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Feature();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Feature();
                    input.readMessage(newArray[i]);
                    // The new array is published only after all entries are parsed; if a read
                    // throws, features keeps its prior contents.
                    this.features = newArray;
                    break;
                }
                case 42:
                    this.schema_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static FixedFeatureEntrance parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Parses a full byte array into a fresh instance, so features starts from the cleared
        // array and gains only the parsed entries.
        return MessageNano.mergeFrom(new FixedFeatureEntrance(), data);
    }

    public static FixedFeatureEntrance parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new FixedFeatureEntrance().mergeFrom(input);
    }
}
