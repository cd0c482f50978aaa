package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A level: its id, name, the schema it opens and whether it is shown (display > 0).
 */
public final class Level extends MessageNano {
    private static volatile Level[] _emptyArray;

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

    private int bitField0_;
    private int levelId_;
    private String name_;
    private String schema_;
    private int display_;

    public int getLevelId() {
        return levelId_;
    }

    public Level setLevelId(int value) {
        levelId_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasLevelId() {
        return (bitField0_ & 0x1) != 0;
    }

    public Level clearLevelId() {
        levelId_ = 0;
        bitField0_ &= ~0x1;
        return this;
    }

    public String getName() {
        return name_;
    }

    public Level setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        name_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasName() {
        return (bitField0_ & 0x2) != 0;
    }

    public Level clearName() {
        name_ = "";
        bitField0_ &= ~0x2;
        return this;
    }

    public String getSchema() {
        return schema_;
    }

    public Level setSchema(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        schema_ = value;
        bitField0_ |= 0x4;
        return this;
    }

    public boolean hasSchema() {
        return (bitField0_ & 0x4) != 0;
    }

    public Level clearSchema() {
        schema_ = "";
        bitField0_ &= ~0x4;
        return this;
    }

    public int getDisplay() {
        return display_;
    }

    public Level setDisplay(int value) {
        display_ = value;
        bitField0_ |= 0x8;
        return this;
    }

    public boolean hasDisplay() {
        return (bitField0_ & 0x8) != 0;
    }

    public Level clearDisplay() {
        display_ = 0;
        bitField0_ &= ~0x8;
        return this;
    }

    public Level() {
        clear();
    }

    public Level clear() {
        bitField0_ = 0;
        levelId_ = 0;
        name_ = "";
        schema_ = "";
        display_ = 0;
        cachedSize = -1;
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
        Level other = (Level) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (levelId_ != other.levelId_) {
            return false;
        }
        if ((bitField0_ & 0x2) != (other.bitField0_ & 0x2)) {
            return false;
        }
        if (!name_.equals(other.name_)) {
            return false;
        }
        if ((bitField0_ & 0x4) != (other.bitField0_ & 0x4)) {
            return false;
        }
        if (!schema_.equals(other.schema_)) {
            return false;
        }
        if ((bitField0_ & 0x8) != (other.bitField0_ & 0x8)) {
            return false;
        }
        if (display_ != other.display_) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + levelId_;
        result = 31 * result + name_.hashCode();
        result = 31 * result + schema_.hashCode();
        result = 31 * result + display_;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeInt32(1, levelId_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeString(2, name_);
        }
        if ((bitField0_ & 0x4) != 0) {
            output.writeString(3, schema_);
        }
        if ((bitField0_ & 0x8) != 0) {
            output.writeInt32(4, display_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, levelId_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, name_);
        }
        if ((bitField0_ & 0x4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, schema_);
        }
        if ((bitField0_ & 0x8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, display_);
        }
        return size;
    }

    @Override
    public Level mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 8: {
                    levelId_ = input.readInt32();
                    bitField0_ |= 0x1;
                    break;
                }
                case 18: {
                    name_ = input.readString();
                    bitField0_ |= 0x2;
                    break;
                }
                case 26: {
                    schema_ = input.readString();
                    bitField0_ |= 0x4;
                    break;
                }
                case 32: {
                    display_ = input.readInt32();
                    bitField0_ |= 0x8;
                    break;
                }
            }
        }
    }

    public static Level parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Level(), data);
    }

    public static Level parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Level().mergeFrom(input);
    }
}
