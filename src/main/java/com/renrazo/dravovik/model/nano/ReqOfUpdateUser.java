/*
 * Holds up to four optional user profile values for one request (three strings and an int32
 * gender) and converts them to and from the protobuf nano wire format. bitField0_ records which
 * fields are present. Setters and mergeFrom set its bits, clear methods remove them, and writeTo,
 * computeSerializedSize and equals only act on or compare fields whose bits say so. Keeping
 * writeTo and computeSerializedSize on the same bit tests keeps the computed size equal to the
 * output length.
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
 * Fields: birthday (1), nickname (2), gender (3), avatarUri (4).
 */
public final class ReqOfUpdateUser extends MessageNano {
    /**
     * Zero-length array shared through emptyArray(). It is volatile so that its double-checked
     * creation under InternalNano.LAZY_INIT_LOCK is published safely.
     */
    private static volatile ReqOfUpdateUser[] _emptyArray;
    /**
     * Presence bits: 1 birthday, 2 nickname, 4 gender, 8 avatarUri.
     */
    private int bitField0_;
    private String birthday_;
    private String nickname_;
    private int gender_;
    private String avatarUri_;

    public static ReqOfUpdateUser[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfUpdateUser[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getBirthday() {
        return this.birthday_;
    }

    public ReqOfUpdateUser setBirthday(String value) {
        // The null check keeps birthday_ non-null, which equals and hashCode need, since they call
        // methods on it without guarding.
        if (value == null) {
            throw new NullPointerException();
        }
        this.birthday_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasBirthday() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfUpdateUser clearBirthday() {
        this.birthday_ = "";
        // -2 is ~1, so only birthday's bit is dropped. The value returns to "", so it hashes like
        // a never-set field.
        this.bitField0_ &= -2;
        return this;
    }

    public String getNickname() {
        return this.nickname_;
    }

    public ReqOfUpdateUser setNickname(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.nickname_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasNickname() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfUpdateUser clearNickname() {
        this.nickname_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getGender() {
        return this.gender_;
    }

    public ReqOfUpdateUser setGender(int value) {
        this.gender_ = value;
        // Sets the bit even for 0, so gender 0 is still written as two bytes (tag 24, value 0) and
        // is distinct from an unset gender in equals.
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasGender() {
        return (this.bitField0_ & 4) != 0;
    }

    public ReqOfUpdateUser clearGender() {
        this.gender_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public String getAvatarUri() {
        return this.avatarUri_;
    }

    public ReqOfUpdateUser setAvatarUri(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.avatarUri_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasAvatarUri() {
        return (this.bitField0_ & 8) != 0;
    }

    public ReqOfUpdateUser clearAvatarUri() {
        this.avatarUri_ = "";
        // -9 is ~8, so only avatarUri's presence bit is cleared.
        this.bitField0_ &= -9;
        return this;
    }

    public ReqOfUpdateUser() {
        clear();
    }

    /**
     * Resets every value and presence bit and invalidates the cached size with -1. The constructor
     * depends on this to give the strings "" instead of null.
     */
    public ReqOfUpdateUser clear() {
        this.bitField0_ = 0;
        this.birthday_ = "";
        this.nickname_ = "";
        this.gender_ = 0;
        this.avatarUri_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfUpdateUser)) {
            return false;
        }
        ReqOfUpdateUser that = (ReqOfUpdateUser) o;
        // A field matches only when presence and value both agree. For example, setNickname("") on
        // one object versus a fresh object makes them unequal even though both hold "".
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.birthday_.equals(that.birthday_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.nickname_.equals(that.nickname_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.gender_ == that.gender_)) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.avatarUri_.equals(that.avatarUri_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Only values are mixed in, each step multiplying by 31, starting from 527 (17 * 31) plus
        // the class name hash. Objects that differ only in presence bits collide, which equals
        // then separates.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.birthday_.hashCode();
        result = 31 * result + this.nickname_.hashCode();
        result = 31 * result + this.gender_;
        result = 31 * result + this.avatarUri_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Present fields are emitted in field-number order: birthday, nickname, gender, avatarUri.
        // The base class part follows.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.birthday_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.nickname_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.gender_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.avatarUri_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Uses the same bit tests as writeTo. For example, nickname "Al" costs 1 tag + 1 length +
        // 2 bytes = 4, and gender -1 costs 11 bytes, because a negative int32 is sign-extended to
        // a 10-byte varint.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.birthday_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.nickname_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.gender_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.avatarUri_);
        }
        return size;
    }

    @Override
    public ReqOfUpdateUser mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tags are (field << 3) | wire type. 10, 18 and 34 are fields 1, 2 and 4
            // length-delimited, and 24 is field 3 varint. Tag 0 marks end of input.
            switch (tag) {
                case 0:
                    return this;
                // A field seen twice keeps its last value. The same field number with another wire
                // type does not match these cases and is skipped below.
                case 10:
                    this.birthday_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.nickname_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 24:
                    this.gender_ = input.readInt32();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    this.avatarUri_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                default:
                    // parseUnknownField skips the field's bytes, or returns false on an end-group
                    // tag, which ends parsing of this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Fills a freshly cleared instance, so fields missing from the data keep "" or 0 with their
     * presence bits unset.
     */
    public static ReqOfUpdateUser parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReqOfUpdateUser(), data);
    }

    public static ReqOfUpdateUser parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReqOfUpdateUser().mergeFrom(input);
    }
}
