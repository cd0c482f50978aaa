/*
 * Wraps one optional 32-bit level id for the protobuf nano wire format, with a presence bit so an
 * explicitly set 0 can be told apart from an unset field. setLevelId and mergeFrom set the bit,
 * clearLevelId and clear() drop it, and writeTo and computeSerializedSize emit field 1 only while
 * it is set.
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
 * Fields: levelId (1).
 */
public final class CurLevel extends MessageNano {
    private static volatile CurLevel[] _emptyArray;
    /**
     * Bit 1 records whether levelId_ was set; no other bits are used.
     */
    private int bitField0_;
    private int levelId_;

    /**
     * Double-checked lazy creation: the second null test inside the lock keeps two racing callers
     * from each making an array.
     */
    public static CurLevel[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CurLevel[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getLevelId() {
        return this.levelId_;
    }

    public CurLevel setLevelId(int value) {
        this.levelId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasLevelId() {
        return (this.bitField0_ & 1) != 0;
    }

    public CurLevel clearLevelId() {
        this.levelId_ = 0;
        // -2 equals ~1, so only the presence bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public CurLevel() {
        clear();
    }

    public CurLevel clear() {
        this.bitField0_ = 0;
        this.levelId_ = 0;
        // -1 marks the cached serialized size as stale.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CurLevel)) {
            return false;
        }
        CurLevel that = (CurLevel) o;
        // Presence counts: after setLevelId(0) an instance is not equal to a fresh one, although
        // both read 0. hashCode ignores the bit, which keeps it consistent with this stricter
        // equals.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.levelId_ == that.levelId_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.levelId_;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Must test the same bit as computeSerializedSize, or the cached size would not match the
        // bytes written.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.levelId_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.levelId_);
        }
        return size;
    }

    @Override
    public CurLevel mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 with varint wire type (1 << 3 | 0); a later occurrence
                // overwrites the earlier value.
                case 8:
                    this.levelId_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                default:
                    // False signals an end-group tag, ending this message; other unknown tags are
                    // skipped.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static CurLevel parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Malformed input is reported as InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new CurLevel(), data);
    }

    public static CurLevel parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CurLevel().mergeFrom(input);
    }
}
