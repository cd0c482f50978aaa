/*
 * Holds a protobuf-nano message of four optional scalars: int levelId, string name, string schema
 * and int display. Each has its own presence bit in bitField0_, with values 1, 2, 4 and 8. Setters
 * store the value and raise its bit, and the clear methods restore the default and drop it.
 * writeTo, computeSerializedSize and equals go by the bit rather than the value, so a field set to
 * its default is still written and compared as present. mergeFrom raises the same bits as it
 * reads, and clear() resets all values and bits at once.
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
 * Fields: levelId (1), name (2), schema (3), display (4).
 */
public final class Level extends MessageNano {
    private static volatile Level[] _emptyArray;
    /**
     * Bits 1, 2, 4 and 8 flag levelId, name, schema and display as set.
     */
    private int bitField0_;
    private int levelId_;
    /**
     * clear() and clearName() store an empty string and setName rejects null, which matters
     * because equals and hashCode call methods on this value.
     */
    private String name_;
    private String schema_;
    private int display_;

    public static Level[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Level[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getLevelId() {
        return this.levelId_;
    }

    public Level setLevelId(int value) {
        this.levelId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasLevelId() {
        return (this.bitField0_ & 1) != 0;
    }

    public Level clearLevelId() {
        this.levelId_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getName() {
        return this.name_;
    }

    public Level setName(String value) {
        // Null is rejected before anything is stored, so a failed call leaves both the value and
        // the presence bit unchanged.
        if (value == null) {
            throw new NullPointerException();
        }
        this.name_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasName() {
        return (this.bitField0_ & 2) != 0;
    }

    public Level clearName() {
        this.name_ = "";
        // -3 has every bit but 2, so only the name flag drops; likewise -2, -5 and -9 clear bits
        // 1, 4 and 8.
        this.bitField0_ &= -3;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public Level setSchema(String value) {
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

    public Level clearSchema() {
        this.schema_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public int getDisplay() {
        return this.display_;
    }

    public Level setDisplay(int value) {
        this.display_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasDisplay() {
        return (this.bitField0_ & 8) != 0;
    }

    public Level clearDisplay() {
        this.display_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public Level() {
        clear();
    }

    public Level clear() {
        this.bitField0_ = 0;
        this.levelId_ = 0;
        this.name_ = "";
        this.schema_ = "";
        this.display_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Level)) {
            return false;
        }
        Level that = (Level) o;
        // Each field matches only when both presence bits and values agree; e.g. levelId set to 0
        // differs from levelId never set.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.levelId_ == that.levelId_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.name_.equals(that.name_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.schema_.equals(that.schema_))) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.display_ == that.display_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash uses values only, not presence bits, which stays consistent with equals because
        // equal objects have equal values.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.levelId_;
        result = 31 * result + this.name_.hashCode();
        result = 31 * result + this.schema_.hashCode();
        result = 31 * result + this.display_;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.levelId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            // Written whenever the bit is set, even for an empty name, which then costs two bytes:
            // one for the tag and one for the zero length.
            output.writeString(2, this.name_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.schema_);
        }
        if ((this.bitField0_ & 8) != 0) {
            // A negative display is written as a ten-byte varint, so computeInt32Size(4, -1) is 11
            // with the tag byte.
            output.writeInt32(4, this.display_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.levelId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.name_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.schema_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.display_);
        }
        return size;
    }

    @Override
    public Level mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tags 8 and 32 are fields 1 and 4 as varints, 18 and 26 are fields 2 and 3
            // length-delimited; each read overwrites the value and raises its bit.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.levelId_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.name_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.schema_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 32:
                    this.display_ = input.readInt32();
                    this.bitField0_ |= 8;
                    break;
                default:
                    // Unknown fields are skipped; false signals an end-group tag, which ends this
                    // message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException when the bytes are not a valid encoding.
     */
    public static Level parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Level(), data);
    }

    public static Level parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Level().mergeFrom(input);
    }
}
