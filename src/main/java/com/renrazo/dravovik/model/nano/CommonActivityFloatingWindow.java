/*
 * Describes a floating window with two icons, a string target, a string-to-string map and a
 * disappear time, and converts it to and from the protobuf nano wire format. The two optional
 * scalars track presence in bitField0_, and equals compares those bits too, so a field set to its
 * default is not equal to one never set. The map is serialised as repeated field-4 entries and
 * rebuilt entry by entry in mergeFrom through the library's map factory. writeTo and
 * computeSerializedSize keep the same conditions, so a size computed first matches the bytes
 * written.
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
 * Fields: openedIcon (1), retractedIcon (2), schema (3), gdMap (4), disappearTime (5).
 */
public final class CommonActivityFloatingWindow extends MessageNano {
    private static volatile CommonActivityFloatingWindow[] _emptyArray;
    /**
     * Bit 1 marks schema as present and bit 2 marks disappearTime; only these two fields have
     * presence bits.
     */
    private int bitField0_;
    public ComplexImg openedIcon;
    public ComplexImg retractedIcon;
    private String schema_;
    /**
     * Null means no entries; it is written only when non-null and is created on the first entry
     * read.
     */
    public Map<String,String> gdMap;
    private long disappearTime_;

    /**
     * Shared zero-length array created once under the library lock and published through the
     * volatile field.
     */
    public static CommonActivityFloatingWindow[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CommonActivityFloatingWindow[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getSchema() {
        return this.schema_;
    }

    public CommonActivityFloatingWindow setSchema(String value) {
        // Rejecting null keeps schema_ non-null, which equals, hashCode and writeTo rely on when
        // they call methods on it.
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

    /**
     * Resets to the empty string rather than null and drops only bit 1, since -2 keeps every other
     * bit.
     */
    public CommonActivityFloatingWindow clearSchema() {
        this.schema_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public long getDisappearTime() {
        return this.disappearTime_;
    }

    /**
     * Sets bit 2 so the value is written even when it is 0.
     */
    public CommonActivityFloatingWindow setDisappearTime(long value) {
        this.disappearTime_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasDisappearTime() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * -3 clears only bit 2, leaving the schema presence bit untouched.
     */
    public CommonActivityFloatingWindow clearDisappearTime() {
        this.disappearTime_ = 0L;
        this.bitField0_ &= -3;
        return this;
    }

    public CommonActivityFloatingWindow() {
        clear();
    }

    public CommonActivityFloatingWindow clear() {
        this.bitField0_ = 0;
        this.openedIcon = null;
        this.retractedIcon = null;
        this.schema_ = "";
        // The map starts as null rather than empty; writeTo and computeSerializedSize both skip a
        // null map.
        this.gdMap = null;
        this.disappearTime_ = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CommonActivityFloatingWindow)) {
            return false;
        }
        CommonActivityFloatingWindow that = (CommonActivityFloatingWindow) o;
        if (this.openedIcon == null ? that.openedIcon != null : !this.openedIcon.equals(that.openedIcon)) {
            return false;
        }
        if (this.retractedIcon == null ? that.retractedIcon != null : !this.retractedIcon.equals(that.retractedIcon)) {
            return false;
        }
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.schema_.equals(that.schema_))) {
            return false;
        }
        if (!InternalNano.equals(this.gdMap, that.gdMap)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.disappearTime_ == that.disappearTime_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Seeds with 527 and the class name, then folds in each field by multiplying by 31.
        // Presence bits are left out, so instances that differ only in a bit share a hash; that is
        // allowed because equals is stricter.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + (this.openedIcon == null ? 0 : this.openedIcon.hashCode());
        result = 31 * result + (this.retractedIcon == null ? 0 : this.retractedIcon.hashCode());
        result = 31 * result + this.schema_.hashCode();
        result = 31 * result + InternalNano.hashCode(this.gdMap);
        // Folds the 64-bit time into an int by XORing its high and low halves.
        result = 31 * result + (int) (this.disappearTime_ ^ (this.disappearTime_ >>> 32));
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.openedIcon != null) {
            output.writeMessage(1, this.openedIcon);
        }
        if (this.retractedIcon != null) {
            output.writeMessage(2, this.retractedIcon);
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(3, this.schema_);
        }
        if (this.gdMap != null) {
            // Writes each map entry as its own field-4 record with string keys and values,
            // matching the declared Map<String,String>.
            InternalNano.serializeMapField(output, this.gdMap, 4, 9, 9);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt64(5, this.disappearTime_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.openedIcon != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.openedIcon);
        }
        if (this.retractedIcon != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.retractedIcon);
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.schema_);
        }
        if (this.gdMap != null) {
            // Adds the size of every entry record under the same non-null condition writeTo uses.
            size += InternalNano.computeMapFieldSize(this.gdMap, 4, 9, 9);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.disappearTime_);
        }
        return size;
    }

    @Override
    public CommonActivityFloatingWindow mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Fetched once before the loop so every map entry in this input is built with the same
        // factory.
        MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    if (this.openedIcon == null) {
                        this.openedIcon = new ComplexImg();
                    }
                    input.readMessage(this.openedIcon);
                    break;
                case 18:
                    if (this.retractedIcon == null) {
                        this.retractedIcon = new ComplexImg();
                    }
                    input.readMessage(this.retractedIcon);
                    break;
                case 26:
                    this.schema_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 34:
                    // Reads one entry message whose key is its field 1 (tag 10) and whose value is
                    // its field 2 (tag 18), creates the map through the factory if needed, and
                    // returns it; each field-4 record adds one entry.
                    this.gdMap = InternalNano.mergeMapEntry(input, this.gdMap, mapFactory, 9, 9, null, 10, 18);
                    break;
                case 40:
                    // Tag 40 is field 5 as a varint; reading it also marks the time as present.
                    this.disappearTime_ = input.readInt64();
                    this.bitField0_ |= 2;
                    break;
                default:
                    // Skips records with unknown tags; a false result means an end-group tag,
                    // which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses the whole byte array into a new instance; malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static CommonActivityFloatingWindow parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CommonActivityFloatingWindow(), data);
    }

    /**
     * Reads from the stream until its end or an end-group tag.
     */
    public static CommonActivityFloatingWindow parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new CommonActivityFloatingWindow().mergeFrom(input);
    }
}
