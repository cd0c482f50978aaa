/*
 * Protocol-buffer message with three optional string fields: dark icon URL, light icon URL and
 * schema (fields 1 to 3). Each has get/set/has/clear accessors and a presence bit in bitField0_
 * (1, 2 and 4). Serialization writes only fields whose bit is set, in field-number order, and
 * computeSerializedSize counts exactly those fields. mergeFrom overwrites a field and sets its bit
 * each time its tag appears, skipping unknown tags. equals requires matching bits and values, so a
 * field set to "" is not equal to one left unset.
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
 * Fields: darkIconUrl (1), lightIconUrl (2), schema (3).
 */
public final class StudyPlanBtn extends MessageNano {
    private static volatile StudyPlanBtn[] _emptyArray;
    /**
     * Presence bits for the three strings; clear() drops them together, and the per-field clear
     * methods drop them one at a time.
     */
    private int bitField0_;
    private String darkIconUrl_;
    private String lightIconUrl_;
    private String schema_;

    public static StudyPlanBtn[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StudyPlanBtn[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getDarkIconUrl() {
        return this.darkIconUrl_;
    }

    /**
     * Null is rejected so darkIconUrl_ is never null; equals and hashCode call methods on it
     * without checks.
     */
    public StudyPlanBtn setDarkIconUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.darkIconUrl_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasDarkIconUrl() {
        return (this.bitField0_ & 1) != 0;
    }

    public StudyPlanBtn clearDarkIconUrl() {
        this.darkIconUrl_ = "";
        // -2 is ~1 in two's complement, so only the dark-icon bit is cleared. clearLightIconUrl
        // and clearSchema use -3 and -5 the same way.
        this.bitField0_ &= -2;
        return this;
    }

    public String getLightIconUrl() {
        return this.lightIconUrl_;
    }

    public StudyPlanBtn setLightIconUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.lightIconUrl_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasLightIconUrl() {
        return (this.bitField0_ & 2) != 0;
    }

    public StudyPlanBtn clearLightIconUrl() {
        this.lightIconUrl_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public StudyPlanBtn setSchema(String value) {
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

    public StudyPlanBtn clearSchema() {
        this.schema_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public StudyPlanBtn() {
        clear();
    }

    /**
     * Resets all three strings to "" and drops their bits. The cached size is set to -1 so the
     * next size query recomputes it after the change.
     */
    public StudyPlanBtn clear() {
        this.bitField0_ = 0;
        this.darkIconUrl_ = "";
        this.lightIconUrl_ = "";
        this.schema_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof StudyPlanBtn)) {
            return false;
        }
        StudyPlanBtn that = (StudyPlanBtn) o;
        // Presence is checked before value, so two buttons with darkIconUrl "" differ if only one
        // of them had it set.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.darkIconUrl_.equals(that.darkIconUrl_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.lightIconUrl_.equals(that.lightIconUrl_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.schema_.equals(that.schema_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash ignores presence bits; equal buttons still hash alike because equality requires
        // equal values.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.darkIconUrl_.hashCode();
        result = 31 * result + this.lightIconUrl_.hashCode();
        result = 31 * result + this.schema_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Example: for darkIconUrl "ab" with bit 1 set, this writes tag byte 10, length byte 2 and
        // then the two characters. computeStringSize(1, ...) counts this as 4 bytes.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.darkIconUrl_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.lightIconUrl_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.schema_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.darkIconUrl_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.lightIconUrl_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.schema_);
        }
        return size;
    }

    @Override
    public StudyPlanBtn mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 length-delimited, and 18 and 26 are fields 2 and 3. A later
                // occurrence of a field overwrites an earlier one.
                case 10:
                    this.darkIconUrl_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.lightIconUrl_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.schema_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                default:
                    // Unknown tags are skipped with their values. A false result (an end-group
                    // tag) stops parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a whole byte array into a fresh button; malformed input throws
     * InvalidProtocolBufferNanoException.
     */
    public static StudyPlanBtn parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new StudyPlanBtn(), data);
    }

    public static StudyPlanBtn parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new StudyPlanBtn().mergeFrom(input);
    }
}
