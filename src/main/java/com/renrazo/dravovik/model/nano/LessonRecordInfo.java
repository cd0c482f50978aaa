/*
 * Holds an image URL, title, duration, status and schema string, and converts them to and from the
 * protobuf wire format through the nano runtime. Each of the first four fields pairs a private
 * value with one bit in bitField0_. Setters and mergeFrom set the bit, the clear methods reset
 * both value and bit, and writeTo and computeSerializedSize emit a field only when its bit is set.
 * schema has no bit: it is public and is written only when non-null and non-empty. The constructor
 * calls clear, so every field starts at its default with no bits set.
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
 * Fields: imageUrl (1), title (2), duration (3), status (4).
 */
public final class LessonRecordInfo extends MessageNano {
    private static volatile LessonRecordInfo[] _emptyArray;
    /**
     * Presence bits are 1 for imageUrl, 2 for title, 4 for duration and 8 for status. Getters
     * still return the default value when a bit is clear, so callers need the has methods to tell
     * an unset field from a stored zero or empty string.
     */
    private int bitField0_;
    private String imageUrl_;
    private String title_;
    private long duration_;
    private int status_;
    /** Field 5: the link that opens the record (a study record cell of the learn record list). */
    public String schema = "";

    public static LessonRecordInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonRecordInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getImageUrl() {
        return this.imageUrl_;
    }

    public LessonRecordInfo setImageUrl(String value) {
        // Null is rejected so that the private string fields stay non-null, which equals and
        // hashCode rely on when they call methods on them.
        if (value == null) {
            throw new NullPointerException();
        }
        this.imageUrl_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasImageUrl() {
        return (this.bitField0_ & 1) != 0;
    }

    public LessonRecordInfo clearImageUrl() {
        this.imageUrl_ = "";
        // -2 is ~1, so only the imageUrl bit is dropped. The other clear methods use -3, -5 and -9
        // in the same way for bits 2, 4 and 8.
        this.bitField0_ &= -2;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    public LessonRecordInfo setTitle(String value) {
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

    public LessonRecordInfo clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public long getDuration() {
        return this.duration_;
    }

    public LessonRecordInfo setDuration(long value) {
        this.duration_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasDuration() {
        return (this.bitField0_ & 4) != 0;
    }

    public LessonRecordInfo clearDuration() {
        this.duration_ = 0L;
        this.bitField0_ &= -5;
        return this;
    }

    public int getStatus() {
        return this.status_;
    }

    public LessonRecordInfo setStatus(int value) {
        this.status_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasStatus() {
        return (this.bitField0_ & 8) != 0;
    }

    public LessonRecordInfo clearStatus() {
        this.status_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public LessonRecordInfo() {
        clear();
    }

    public LessonRecordInfo clear() {
        this.bitField0_ = 0;
        this.imageUrl_ = "";
        this.title_ = "";
        this.duration_ = 0L;
        this.status_ = 0;
        this.schema = "";
        // Resetting to -1 discards any serialized size computed before the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LessonRecordInfo)) {
            return false;
        }
        LessonRecordInfo that = (LessonRecordInfo) o;
        // A field matches only when both sides agree on its presence bit and on its value. Because
        // unset fields hold the defaults set by clear, two unset fields compare equal.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.imageUrl_.equals(that.imageUrl_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.title_.equals(that.title_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.duration_ == that.duration_)) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.status_ == that.status_)) {
            return false;
        }
        // schema is public and can be assigned null directly, so null is handled explicitly on
        // both sides.
        if (this.schema == null ? that.schema != null : !this.schema.equals(that.schema)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 527 is 17 * 31. Presence bits are left out of the hash, which still agrees with equals,
        // because equal objects always have equal values.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.imageUrl_.hashCode();
        result = 31 * result + this.title_.hashCode();
        // Folds the high 32 bits of the long into the low 32 before the cast, in the same way as
        // Long.hashCode.
        result = 31 * result + (int) (this.duration_ ^ (this.duration_ >>> 32));
        result = 31 * result + this.status_;
        result = 31 * result + (this.schema == null ? 0 : this.schema.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in field-number order and only when their presence bit is set, so a
        // field explicitly set to 0 or "" is still written.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.imageUrl_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.title_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt64(3, this.duration_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeInt32(4, this.status_);
        }
        if (this.schema != null && !this.schema.isEmpty()) {
            output.writeString(5, this.schema);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.imageUrl_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.title_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.duration_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.status_);
        }
        // Each branch mirrors writeTo. Both must test the same conditions, or the computed size
        // would differ from the bytes actually written.
        if (this.schema != null && !this.schema.isEmpty()) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.schema);
        }
        return size;
    }

    @Override
    public LessonRecordInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // A tag is the field number shifted left three bits plus the wire type. So 10, 18
                // and 42 are fields 1, 2 and 5 length-delimited, and 24 and 32 are fields 3 and 4
                // as varints. A field number that appears twice simply overwrites the earlier
                // value.
                case 10:
                    this.imageUrl_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.title_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 24:
                    this.duration_ = input.readInt64();
                    this.bitField0_ |= 4;
                    break;
                case 32:
                    this.status_ = input.readInt32();
                    this.bitField0_ |= 8;
                    break;
                case 42:
                    // No bit is set here, matching the lack of presence tracking for schema.
                    this.schema = input.readString();
                    break;
                default:
                    // Fields other than 1 to 5 are skipped and not stored, so they are lost if the
                    // message is written out again.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static LessonRecordInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Throws InvalidProtocolBufferNanoException when the bytes are not a valid encoding of
        // this message.
        return MessageNano.mergeFrom(new LessonRecordInfo(), data);
    }

    public static LessonRecordInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LessonRecordInfo().mergeFrom(input);
    }
}
