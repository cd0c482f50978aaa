/*
 * Wire-format message holding a single optional string, schema, whose presence is tracked by bit 1
 * of bitField0_. The card messages embed it as their banner. Parsing reads tag 10 into schema and
 * skips everything else, and serialization writes schema only when its bit is set.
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
 * Fields: schema (1).
 */
public final class HomeCardBanner extends MessageNano {
    private static volatile HomeCardBanner[] _emptyArray;
    private int bitField0_;
    /**
     * Never null: clear sets "", the setter refuses null, and readString yields a string.
     */
    private String schema_;

    public static HomeCardBanner[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new HomeCardBanner[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getSchema() {
        return this.schema_;
    }

    public HomeCardBanner setSchema(String value) {
        // Refusing null keeps equals and hashCode free of null checks.
        if (value == null) {
            throw new NullPointerException();
        }
        this.schema_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 1) != 0;
    }

    public HomeCardBanner clearSchema() {
        this.schema_ = "";
        // -2 clears bit 1, marking schema absent while leaving it as "".
        this.bitField0_ &= -2;
        return this;
    }

    public HomeCardBanner() {
        clear();
    }

    public HomeCardBanner clear() {
        this.bitField0_ = 0;
        this.schema_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HomeCardBanner)) {
            return false;
        }
        HomeCardBanner that = (HomeCardBanner) o;
        // A set empty schema differs from an unset one, because the presence bits must match too.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.schema_.equals(that.schema_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.schema_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // An unset schema writes nothing, so such a banner serializes to zero bytes, though an
        // enclosing card still writes its tag and a zero length.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.schema_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.schema_);
        }
        return size;
    }

    @Override
    public HomeCardBanner mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Tag 10 is field 1 with wire type 2. A second occurrence replaces the first,
                    // so when a parent merges several banner entries into this object, the last
                    // schema wins.
                    this.schema_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                default:
                    // Other fields are skipped without being kept, and an end-group tag stops
                    // parsing here.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static HomeCardBanner parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new HomeCardBanner(), data);
    }

    public static HomeCardBanner parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new HomeCardBanner().mergeFrom(input);
    }
}
