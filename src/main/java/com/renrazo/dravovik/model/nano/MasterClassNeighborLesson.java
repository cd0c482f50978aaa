/*
 * Holds two optional strings, schema and lockToast, and tracks whether each is present in
 * bitField0_ rather than judging by emptiness. Setters store the value and set its bit, the clearX
 * methods restore "" and drop the bit, and the hasX methods test the bit. writeTo and
 * computeSerializedSize emit a field only when its bit is set, so a field explicitly set to "" is
 * still written. mergeFrom sets the bit for each field it reads. The fields are private and are
 * reached only through these accessors.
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
 * Fields: schema (1), lockToast (2).
 */
public final class MasterClassNeighborLesson extends MessageNano {
    private static volatile MasterClassNeighborLesson[] _emptyArray;
    /**
     * Presence flags: 1 means schema is set and 2 means lockToast is set.
     */
    private int bitField0_;
    private String schema_;
    private String lockToast_;

    public static MasterClassNeighborLesson[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MasterClassNeighborLesson[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getSchema() {
        return this.schema_;
    }

    public MasterClassNeighborLesson setSchema(String value) {
        // Rejecting null keeps the stored strings non-null, which equals and hashCode rely on when
        // they call methods on them.
        if (value == null) {
            throw new NullPointerException();
        }
        this.schema_ = value;
        // Marks schema present, so it is written even if the value is "".
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 1) != 0;
    }

    public MasterClassNeighborLesson clearSchema() {
        this.schema_ = "";
        // -2 is ~1 in two's complement, so only the schema bit is cleared and the lockToast bit is
        // kept.
        this.bitField0_ &= -2;
        return this;
    }

    public String getLockToast() {
        return this.lockToast_;
    }

    public MasterClassNeighborLesson setLockToast(String value) {
        // Same null rule as setSchema. Neither field can hold null after construction.
        if (value == null) {
            throw new NullPointerException();
        }
        this.lockToast_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasLockToast() {
        return (this.bitField0_ & 2) != 0;
    }

    public MasterClassNeighborLesson clearLockToast() {
        this.lockToast_ = "";
        // -3 is ~2, which clears only the lockToast bit.
        this.bitField0_ &= -3;
        return this;
    }

    public MasterClassNeighborLesson() {
        clear();
    }

    public MasterClassNeighborLesson clear() {
        // Zeroing the bits together with the values makes a cleared message report nothing present
        // and serialize to no bytes of its own.
        this.bitField0_ = 0;
        this.schema_ = "";
        this.lockToast_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MasterClassNeighborLesson)) {
            return false;
        }
        MasterClassNeighborLesson that = (MasterClassNeighborLesson) o;
        // Presence and value must both match. A schema set to "" is not equal to an unset schema,
        // even though both strings are "".
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.schema_.equals(that.schema_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.lockToast_.equals(that.lockToast_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // Folds in each string in field order as 31 * result + hash. Presence bits are not mixed
        // in, so objects that differ only in presence may collide, which equals still tells apart.
        result = 31 * result + this.schema_.hashCode();
        result = 31 * result + this.lockToast_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            // Writing is driven by presence, not content. setSchema("") still emits 2 bytes: tag
            // 10 and a zero length.
            output.writeString(1, this.schema_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.lockToast_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Must test exactly the same bits as writeTo, because the runtime sizes its output buffer
        // from this value.
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.schema_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.lockToast_);
        }
        return size;
    }

    @Override
    public MasterClassNeighborLesson mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // The bit is set after reading, so the parsed field counts as present even
                    // when its content is "".
                    this.schema_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                // 18 = field 2, length-delimited (2 << 3 | 2).
                case 18:
                    this.lockToast_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                default:
                    // Unknown fields are skipped. An end-group tag returns false and ends parsing
                    // here.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Builds a fresh instance and merges the whole byte array into it. Malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static MasterClassNeighborLesson parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MasterClassNeighborLesson(), data);
    }

    public static MasterClassNeighborLesson parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new MasterClassNeighborLesson().mergeFrom(input);
    }
}
