/*
 * A protocol-buffer message with one optional string field, whose presence is tracked by bit 1 of
 * bitField0_. The setter raises the bit. writeTo and computeSerializedSize emit the field only
 * while the bit is up, and equals compares both the bit and the text. mergeFrom sets both from tag
 * 10.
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
 * Fields: details (1).
 */
public final class OralGradeDetails extends MessageNano {
    private static volatile OralGradeDetails[] _emptyArray;
    /**
     * Bit 1 marks details_ as set, and it is the only bit this class uses.
     */
    private int bitField0_;
    private String details_;

    /**
     * Returns one shared zero-length array, created on first use under double-checked locking.
     */
    public static OralGradeDetails[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new OralGradeDetails[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getDetails() {
        return this.details_;
    }

    public OralGradeDetails setDetails(String value) {
        // Rejecting null keeps details_ non-null, which equals, hashCode and writeTo depend on.
        if (value == null) {
            throw new NullPointerException();
        }
        this.details_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasDetails() {
        return (this.bitField0_ & 1) != 0;
    }

    public OralGradeDetails clearDetails() {
        // Resets to the empty string rather than null, so equals and hashCode can call methods on
        // details_ without a guard.
        this.details_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public OralGradeDetails() {
        clear();
    }

    public OralGradeDetails clear() {
        this.bitField0_ = 0;
        this.details_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OralGradeDetails)) {
            return false;
        }
        OralGradeDetails that = (OralGradeDetails) o;
        // An explicitly set empty string differs here from an unset field, even though both hold
        // an empty string.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.details_.equals(that.details_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // The presence bit is left out of the hash. Equal messages still hash alike because equals
        // also compares the text.
        result = 31 * result + this.details_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.details_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // Mirrors the condition in writeTo, so the size matches the bytes written.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.details_);
        }
        return size;
    }

    @Override
    public OralGradeDetails mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 (1 << 3) with wire type 2, length-delimited. A later
                // occurrence overwrites the earlier text.
                case 10:
                    this.details_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                default:
                    // Other fields are skipped and dropped. A false result, from an end-group tag,
                    // ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Byte-array input goes through MessageNano.mergeFrom, which reports malformed data as
     * InvalidProtocolBufferNanoException.
     */
    public static OralGradeDetails parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new OralGradeDetails(), data);
    }

    public static OralGradeDetails parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new OralGradeDetails().mergeFrom(input);
    }
}
