/*
 * A protocol-buffer message (nano runtime) holding an integer UI type, two optional strings and a
 * string-to-string map, with each scalar tracked as present or absent. Setters raise presence bits
 * in bitField0_. writeTo, computeSerializedSize and equals all read those bits, so a field set to
 * its default value is still written and still counts. mergeFrom reads tagged fields into the same
 * state until the input ends. The static parseFrom methods build a fresh instance and run
 * mergeFrom on it.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Map;

/**
 * Fields: oralBottomUiType (1), buttonText (2), gdMap (3), schema (4).
 */
public final class OralFeedbackBottom extends MessageNano {
    /**
     * Shared zero-length array of this type, created on the first call to emptyArray and reused
     * after that. It is volatile so a thread that sees it non-null outside the lock also sees the
     * finished array.
     */
    private static volatile OralFeedbackBottom[] _emptyArray;
    /**
     * Presence bits: 1 for oralBottomUiType_, 2 for buttonText_, 4 for schema_. gdMap has no bit
     * and counts as absent while it is null.
     */
    private int bitField0_;
    private int oralBottomUiType_;
    private String buttonText_;
    public Map<String,String> gdMap;
    private String schema_;

    /**
     * Double-checked locking on the library-wide lazy-init lock, so concurrent first calls still
     * end up sharing one array.
     */
    public static OralFeedbackBottom[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new OralFeedbackBottom[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getOralBottomUiType() {
        return this.oralBottomUiType_;
    }

    public OralFeedbackBottom setOralBottomUiType(int value) {
        this.oralBottomUiType_ = value;
        // Raising bit 1 makes writeTo emit field 1 even when the value is 0.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasOralBottomUiType() {
        return (this.bitField0_ & 1) != 0;
    }

    public OralFeedbackBottom clearOralBottomUiType() {
        this.oralBottomUiType_ = 0;
        // -2 is ~1 in two's complement, so only bit 1 is cleared and the other presence bits keep
        // their state.
        this.bitField0_ &= -2;
        return this;
    }

    public String getButtonText() {
        return this.buttonText_;
    }

    public OralFeedbackBottom setButtonText(String value) {
        // Rejecting null keeps buttonText_ non-null, which equals, hashCode and writeTo rely on
        // when they call methods on it without a check.
        if (value == null) {
            throw new NullPointerException();
        }
        this.buttonText_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasButtonText() {
        return (this.bitField0_ & 2) != 0;
    }

    public OralFeedbackBottom clearButtonText() {
        this.buttonText_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public OralFeedbackBottom setSchema(String value) {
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

    public OralFeedbackBottom clearSchema() {
        this.schema_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public OralFeedbackBottom() {
        clear();
    }

    /**
     * Resets every field to its default and drops all presence bits. The constructor calls it, so
     * a new message starts with empty strings and a null map rather than null strings.
     */
    public OralFeedbackBottom clear() {
        this.bitField0_ = 0;
        this.oralBottomUiType_ = 0;
        this.buttonText_ = "";
        this.gdMap = null;
        this.schema_ = "";
        // -1 marks the cached serialized size as stale, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OralFeedbackBottom)) {
            return false;
        }
        OralFeedbackBottom that = (OralFeedbackBottom) o;
        // A field matches only when both presence and value agree, so a message with
        // oralBottomUiType set to 0 is not equal to one where it was never set.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.oralBottomUiType_ == that.oralBottomUiType_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.buttonText_.equals(that.buttonText_))) {
            return false;
        }
        if (!InternalNano.equals(this.gdMap, that.gdMap)) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.schema_.equals(that.schema_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Seeded from the class name and folded in with 31. Presence bits are left out, which
        // still gives equal messages equal hashes because equals also requires equal values.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.oralBottomUiType_;
        result = 31 * result + this.buttonText_.hashCode();
        result = 31 * result + InternalNano.hashCode(this.gdMap);
        result = 31 * result + this.schema_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.oralBottomUiType_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.buttonText_);
        }
        // Each map entry is written as its own field-3 record. The two 9s are the protobuf type
        // code for string, used here for both key and value.
        if (this.gdMap != null) {
            InternalNano.serializeMapField(output, this.gdMap, 3, 9, 9);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(4, this.schema_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Must add the same fields under the same conditions as writeTo, because an enclosing
        // message writes this size as the length prefix before the bytes that writeTo produces.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.oralBottomUiType_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.buttonText_);
        }
        if (this.gdMap != null) {
            size += InternalNano.computeMapFieldSize(this.gdMap, 3, 9, 9);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.schema_);
        }
        return size;
    }

    @Override
    public OralFeedbackBottom mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Obtained once per call and passed to every map-entry merge, which uses it to create
        // gdMap while it is still null.
        MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
        while (true) {
            // A tag is the field number shifted left three bits, plus the wire type. So 8 is field
            // 1 as a varint, 18, 26 and 34 are fields 2, 3 and 4 as length-delimited data, and 0
            // means the input is used up.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.oralBottomUiType_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.buttonText_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    // Reads one entry whose key sits under inner tag 10 and whose value sits under
                    // 18. Entries are added to the existing map, and an entry with a key already
                    // present replaces the earlier value.
                    this.gdMap = InternalNano.mergeMapEntry(input, this.gdMap, mapFactory, 9, 9, null, 10, 18);
                    break;
                case 34:
                    this.schema_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                default:
                    // Fields with other numbers are skipped and not kept, so serializing this
                    // message again drops them. A false result, from an end-group tag, stops
                    // parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a whole byte array into a new message. Malformed data surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static OralFeedbackBottom parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new OralFeedbackBottom(), data);
    }

    /**
     * Reads from the current stream position until the end of input or an end-group tag, leaving
     * the stream where parsing stopped.
     */
    public static OralFeedbackBottom parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new OralFeedbackBottom().mergeFrom(input);
    }
}
