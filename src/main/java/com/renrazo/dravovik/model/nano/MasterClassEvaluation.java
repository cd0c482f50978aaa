/*
 * Carries a repeated list of option strings and one optional string, converting them to and from
 * protobuf wire format through the nano runtime. Presence of the optional string is tracked in
 * bitField0_, which the setter, mergeFrom and the clear methods keep in step with the value.
 * writeTo and computeSerializedSize emit the string only when that bit is set, so an explicitly
 * set empty string is still written while an unset one is not. Options are written one record per
 * non-null element and appended to on parse.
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
 * Fields: options (1), teacherAvatarUrl (2).
 */
public final class MasterClassEvaluation extends MessageNano {
    private static volatile MasterClassEvaluation[] _emptyArray;
    /**
     * Only bit 2 is used, marking teacherAvatarUrl_ as set; the repeated options field has no
     * presence bit.
     */
    private int bitField0_;
    public String[] options;
    /**
     * Never null: clear and clearTeacherAvatarUrl store the empty string, the setter rejects null
     * and readString yields a string, which lets equals and hashCode call methods on it directly.
     */
    private String teacherAvatarUrl_;

    public static MasterClassEvaluation[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MasterClassEvaluation[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTeacherAvatarUrl() {
        return this.teacherAvatarUrl_;
    }

    public MasterClassEvaluation setTeacherAvatarUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.teacherAvatarUrl_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasTeacherAvatarUrl() {
        return (this.bitField0_ & 2) != 0;
    }

    public MasterClassEvaluation clearTeacherAvatarUrl() {
        this.teacherAvatarUrl_ = "";
        // -3 is the complement of 2, so only the teacherAvatarUrl_ presence bit is cleared.
        this.bitField0_ &= -3;
        return this;
    }

    public MasterClassEvaluation() {
        clear();
    }

    public MasterClassEvaluation clear() {
        this.bitField0_ = 0;
        this.options = WireFormatNano.EMPTY_STRING_ARRAY;
        this.teacherAvatarUrl_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MasterClassEvaluation)) {
            return false;
        }
        MasterClassEvaluation that = (MasterClassEvaluation) o;
        if (!InternalNano.equals(this.options, that.options)) {
            return false;
        }
        // Presence and value must both match: an instance with the URL set to the empty string
        // differs from a fresh one, even though both hold the empty string.
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.teacherAvatarUrl_.equals(that.teacherAvatarUrl_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + InternalNano.hashCode(this.options);
        // The presence bit is left out of the hash; this stays consistent with equals, since equal
        // instances still have equal strings, but set-empty and unset instances hash alike.
        result = 31 * result + this.teacherAvatarUrl_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.options != null && this.options.length > 0) {
            for (int i = 0; i < this.options.length; i++) {
                String element = this.options[i];
                if (element != null) {
                    output.writeString(1, element);
                }
            }
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.teacherAvatarUrl_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.options != null && this.options.length > 0) {
            for (int i = 0; i < this.options.length; i++) {
                String element = this.options[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, element);
                }
            }
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.teacherAvatarUrl_);
        }
        return size;
    }

    @Override
    public MasterClassEvaluation mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Counts the run of consecutive field-1 records and rewinds, so the array
                    // grows once; existing options are kept and the new strings appended after
                    // them, each record but the last followed by readTag to consume the next,
                    // already counted, tag 10.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.options == null ? 0 : this.options.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.options, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    newArray[i] = input.readString();
                    this.options = newArray;
                    break;
                }
                // Tag 18 is field 2, length-delimited; a later occurrence overwrites an earlier
                // one, and the bit is set even when the string read is empty.
                case 18:
                    this.teacherAvatarUrl_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static MasterClassEvaluation parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MasterClassEvaluation(), data);
    }

    public static MasterClassEvaluation parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new MasterClassEvaluation().mergeFrom(input);
    }
}
