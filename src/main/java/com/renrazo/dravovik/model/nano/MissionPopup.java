/*
 * Reads and writes a protobuf nano message with three optional scalar fields and one nested
 * message. bitField0_ tracks presence for the scalars only: missionStatus 1, successSchema 2,
 * popupH5 4. The mask bits do not equal the field numbers: popupH5 is field 4 but bit 4, the third
 * bit. failPopup has no bit; it counts as present whenever it is non-null, and callers set it
 * directly. Setters, clear methods and mergeFrom keep the mask current, and writeTo,
 * computeSerializedSize and equals all read it.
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
 * Fields: missionStatus (1), successSchema (2), failPopup (3), popupH5 (4).
 */
public final class MissionPopup extends MessageNano {
    private static volatile MissionPopup[] _emptyArray;
    private int bitField0_;
    private int missionStatus_;
    private String successSchema_;
    /**
     * Public nested message; null means absent. It is written, sized and compared by null checks
     * rather than by a presence bit.
     */
    public PopUpContent failPopup;
    private String popupH5_;

    public static MissionPopup[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MissionPopup[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getMissionStatus() {
        return this.missionStatus_;
    }

    public MissionPopup setMissionStatus(int value) {
        this.missionStatus_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasMissionStatus() {
        return (this.bitField0_ & 1) != 0;
    }

    public MissionPopup clearMissionStatus() {
        this.missionStatus_ = 0;
        // -2 clears only bit 1; clearSuccessSchema uses -3 for bit 2 and clearPopupH5 uses -5 for
        // bit 4.
        this.bitField0_ &= -2;
        return this;
    }

    public String getSuccessSchema() {
        return this.successSchema_;
    }

    public MissionPopup setSuccessSchema(String value) {
        // Strings must be non-null because equals and hashCode call methods on them without null
        // checks.
        if (value == null) {
            throw new NullPointerException();
        }
        this.successSchema_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasSuccessSchema() {
        return (this.bitField0_ & 2) != 0;
    }

    public MissionPopup clearSuccessSchema() {
        this.successSchema_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getPopupH5() {
        return this.popupH5_;
    }

    public MissionPopup setPopupH5(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.popupH5_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasPopupH5() {
        return (this.bitField0_ & 4) != 0;
    }

    public MissionPopup clearPopupH5() {
        this.popupH5_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public MissionPopup() {
        clear();
    }

    public MissionPopup clear() {
        this.bitField0_ = 0;
        this.missionStatus_ = 0;
        this.successSchema_ = "";
        // Dropping the reference rather than clearing the old object leaves any other holder of
        // that PopUpContent untouched.
        this.failPopup = null;
        this.popupH5_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MissionPopup)) {
            return false;
        }
        MissionPopup that = (MissionPopup) o;
        // Scalars match only if both their presence bits and values match; failPopup is compared
        // by null state, then by PopUpContent.equals.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.missionStatus_ == that.missionStatus_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.successSchema_.equals(that.successSchema_))) {
            return false;
        }
        if (this.failPopup == null ? that.failPopup != null : !this.failPopup.equals(that.failPopup)) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.popupH5_.equals(that.popupH5_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // The int status enters the hash directly, and a null failPopup contributes 0.
        result = 31 * result + this.missionStatus_;
        result = 31 * result + this.successSchema_.hashCode();
        result = 31 * result + (this.failPopup == null ? 0 : this.failPopup.hashCode());
        result = 31 * result + this.popupH5_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.missionStatus_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.successSchema_);
        }
        // Fields are written in field-number order; the size method applies the same checks so its
        // total matches these bytes.
        if (this.failPopup != null) {
            output.writeMessage(3, this.failPopup);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(4, this.popupH5_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.missionStatus_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.successSchema_);
        }
        if (this.failPopup != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.failPopup);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.popupH5_);
        }
        return size;
    }

    @Override
    public MissionPopup mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Each tag is the field number times 8 plus the wire type: 8 is field 1 as a varint,
            // and 18, 26 and 34 are fields 2 to 4, length-delimited. Repeated scalar tags
            // overwrite earlier values.
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.missionStatus_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.successSchema_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    // An existing failPopup is reused, so a repeated field 3 merges into the same
                    // object instead of replacing it; readMessage fills it from the
                    // length-delimited bytes.
                    if (this.failPopup == null) {
                        this.failPopup = new PopUpContent();
                    }
                    input.readMessage(this.failPopup);
                    break;
                case 34:
                    this.popupH5_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                default:
                    // Unrecognised fields are skipped; a false return, meaning an end-group tag,
                    // ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static MissionPopup parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MissionPopup(), data);
    }

    public static MissionPopup parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new MissionPopup().mergeFrom(input);
    }
}
