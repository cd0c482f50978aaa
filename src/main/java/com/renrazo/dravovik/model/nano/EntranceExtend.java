/*
 * Holds a message with three optional strings and a repeated list of FeatureInfo messages, and
 * converts it to and from the protobuf nano wire format. Each string setter records presence in
 * bitField0_ (bit 1 subTitle, 2 desc, 4 buttonText). writeTo, computeSerializedSize and equals
 * read those bits, so only fields that were set or parsed are written and compared. mergeFrom adds
 * parsed data onto the current state rather than resetting it, so parseFrom always starts from a
 * fresh instance whose constructor has already called clear().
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
 * Fields: subTitle (1), desc (2), buttonText (3), featureInfos (4).
 */
public final class EntranceExtend extends MessageNano {
    /**
     * Shared zero-length array, created once on first use and handed out by emptyArray(); volatile
     * so the double-checked lock in emptyArray() publishes it fully built to other threads.
     */
    private static volatile EntranceExtend[] _emptyArray;
    /**
     * Presence bits for the three string fields only; featureInfos has no bit and is written
     * whenever it holds non-null elements.
     */
    private int bitField0_;
    private String subTitle_;
    private String desc_;
    private String buttonText_;
    /**
     * clear() sets this to the shared empty array rather than null. Parsing appends to it, so a
     * second mergeFrom grows the list instead of replacing it, and null entries are skipped on
     * write and in size.
     */
    public FeatureInfo[] featureInfos;

    public static EntranceExtend[] emptyArray() {
        // Checked again inside the lock so that two threads racing past this null check still
        // create only one array.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new EntranceExtend[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getSubTitle() {
        return this.subTitle_;
    }

    public EntranceExtend setSubTitle(String value) {
        // Null is rejected so that equals and hashCode can call methods on the value without null
        // checks; an empty string is accepted and still marks the field present.
        if (value == null) {
            throw new NullPointerException();
        }
        this.subTitle_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasSubTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public EntranceExtend clearSubTitle() {
        this.subTitle_ = "";
        // The mask -2 is every bit except 1, so only subTitle's presence is dropped while the
        // value returns to the empty default.
        this.bitField0_ &= -2;
        return this;
    }

    public String getDesc() {
        return this.desc_;
    }

    public EntranceExtend setDesc(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.desc_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasDesc() {
        return (this.bitField0_ & 2) != 0;
    }

    public EntranceExtend clearDesc() {
        this.desc_ = "";
        // With all three bits set (7), 7 & -3 gives 5, so desc alone becomes absent.
        this.bitField0_ &= -3;
        return this;
    }

    public String getButtonText() {
        return this.buttonText_;
    }

    public EntranceExtend setButtonText(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.buttonText_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasButtonText() {
        return (this.bitField0_ & 4) != 0;
    }

    public EntranceExtend clearButtonText() {
        this.buttonText_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public EntranceExtend() {
        clear();
    }

    /**
     * Restores the freshly constructed state: no presence bits, empty strings, the shared empty
     * array, and a cached size of -1 so a size computed before the reset is not reused.
     */
    public EntranceExtend clear() {
        this.bitField0_ = 0;
        this.subTitle_ = "";
        this.desc_ = "";
        this.buttonText_ = "";
        this.featureInfos = FeatureInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EntranceExtend)) {
            return false;
        }
        EntranceExtend that = (EntranceExtend) o;
        // Presence must match as well as value: a cleared subTitle and one set to "" hold the same
        // value but differ in bit 1, so the two instances are unequal.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.subTitle_.equals(that.subTitle_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.desc_.equals(that.desc_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.buttonText_.equals(that.buttonText_))) {
            return false;
        }
        // Compares the two arrays element by element through InternalNano.
        if (!InternalNano.equals(this.featureInfos, that.featureInfos)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the class name and every value in with the usual 31 multiplier; presence bits are
        // left out, which stays consistent with equals because equal instances also hold equal
        // values.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.subTitle_.hashCode();
        result = 31 * result + this.desc_.hashCode();
        result = 31 * result + this.buttonText_.hashCode();
        result = 31 * result + InternalNano.hashCode(this.featureInfos);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in field-number order and only when their presence bit is set, so a
        // default value that was explicitly set is still sent.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.subTitle_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.desc_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.buttonText_);
        }
        if (this.featureInfos != null && this.featureInfos.length > 0) {
            for (int i = 0; i < this.featureInfos.length; i++) {
                FeatureInfo element = this.featureInfos[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Must count exactly what writeTo emits, with the same presence checks and null-element
        // skips, because this size becomes the length prefix when the message is nested in
        // another.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.subTitle_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.desc_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.buttonText_);
        }
        if (this.featureInfos != null && this.featureInfos.length > 0) {
            for (int i = 0; i < this.featureInfos.length; i++) {
                FeatureInfo element = this.featureInfos[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        return size;
    }

    @Override
    public EntranceExtend mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Reads tags until tag 0. Each tag is the field number shifted left by three plus the wire
        // type: 10 is field 1 with wire type 2, the length-delimited type used for strings and
        // embedded messages.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.subTitle_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.desc_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.buttonText_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 34: {
                    // Counts the run of consecutive field-4 records starting with the current one,
                    // without consuming them, so the array grows once per run rather than once per
                    // element.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = this.featureInfos == null ? 0 : this.featureInfos.length;
                    // New entries are appended after any already held: with 2 existing and 3 on
                    // the wire, newArray has length 5 and indices 2 to 4 are filled.
                    FeatureInfo[] newArray = new FeatureInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.featureInfos, 0, newArray, 0, i);
                    }
                    // Every element but the last is followed by reading the next tag, the already
                    // counted repeat of tag 34; the last skips this so the outer loop reads
                    // whatever tag follows the run.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new FeatureInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new FeatureInfo();
                    input.readMessage(newArray[i]);
                    this.featureInfos = newArray;
                    break;
                }
                default:
                    // Unknown tags are skipped; a false result, as for an end-group tag, ends this
                    // message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a complete byte array into a new instance, so fields absent from data keep the
     * defaults set by clear().
     */
    public static EntranceExtend parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new EntranceExtend(), data);
    }

    public static EntranceExtend parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new EntranceExtend().mergeFrom(input);
    }
}
