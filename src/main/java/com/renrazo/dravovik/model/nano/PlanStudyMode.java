/*
 * Describes one entry with an int id, four strings, a day count and a selection flag as a protobuf
 * nano message; PlanStudyModeInfo repeats it. Every field follows the default-omission rule: 0, ""
 * and false are not written, so after a round trip they come back as the same defaults. writeTo,
 * computeSerializedSize and the mergeFrom switch list the same seven fields in the same order and
 * must be edited together.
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
 * Fields: levelId (1), originLevelName (2), modeName (3), modeIntro (4), modeTagUrl (5), days (6), selected (7).
 */
public final class PlanStudyMode extends MessageNano {
    private static volatile PlanStudyMode[] _emptyArray;
    public int levelId;
    public String originLevelName;
    public String modeName;
    public String modeIntro;
    public String modeTagUrl;
    public int days;
    public boolean selected;

    public static PlanStudyMode[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PlanStudyMode[0];
                }
            }
        }
        return _emptyArray;
    }

    public PlanStudyMode() {
        clear();
    }

    /**
     * Resets every field to the value writeTo treats as absent. The string fields must stay
     * non-null because writeTo and computeSerializedSize call equals on them.
     */
    public PlanStudyMode clear() {
        this.levelId = 0;
        this.originLevelName = "";
        this.modeName = "";
        this.modeIntro = "";
        this.modeTagUrl = "";
        this.days = 0;
        this.selected = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Negative ids are written as 10-byte varints, because int32 values are sign-extended on
        // the wire.
        if (this.levelId != 0) {
            output.writeInt32(1, this.levelId);
        }
        if (!this.originLevelName.equals("")) {
            output.writeString(2, this.originLevelName);
        }
        if (!this.modeName.equals("")) {
            output.writeString(3, this.modeName);
        }
        if (!this.modeIntro.equals("")) {
            output.writeString(4, this.modeIntro);
        }
        if (!this.modeTagUrl.equals("")) {
            output.writeString(5, this.modeTagUrl);
        }
        if (this.days != 0) {
            output.writeInt32(6, this.days);
        }
        // Only true is written; false is the default and produces no bytes.
        if (this.selected) {
            output.writeBool(7, this.selected);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.levelId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.levelId);
        }
        if (!this.originLevelName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.originLevelName);
        }
        if (!this.modeName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.modeName);
        }
        if (!this.modeIntro.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.modeIntro);
        }
        if (!this.modeTagUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.modeTagUrl);
        }
        if (this.days != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.days);
        }
        if (this.selected) {
            // computeBoolSize for field 7 gives 2 bytes: one tag byte and one value byte.
            size += CodedOutputByteBufferNano.computeBoolSize(7, this.selected);
        }
        return size;
    }

    @Override
    public PlanStudyMode mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags 8, 48 and 56 are fields 1, 6 and 7 with varint wire type 0; the other cases
                // are length-delimited strings. When a field occurs more than once, the last value
                // wins.
                case 8:
                    this.levelId = input.readInt32();
                    break;
                case 18:
                    this.originLevelName = input.readString();
                    break;
                case 26:
                    this.modeName = input.readString();
                    break;
                case 34:
                    this.modeIntro = input.readString();
                    break;
                case 42:
                    this.modeTagUrl = input.readString();
                    break;
                case 48:
                    this.days = input.readInt32();
                    break;
                case 56:
                    this.selected = input.readBool();
                    break;
                default:
                    // Unknown tags are skipped. An end-group tag returns false and ends this
                    // message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a complete byte array into a new instance and throws on malformed input.
     */
    public static PlanStudyMode parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PlanStudyMode(), data);
    }
}
