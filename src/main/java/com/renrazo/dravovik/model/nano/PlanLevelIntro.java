/*
 * Carries an introduction to one plan level as a nano protobuf message with public fields and no
 * presence tracking: two int32 fields and three strings. Zero and the empty string stand for
 * absent. writeTo and computeSerializedSize skip them, so a level id of 0 or an empty intro never
 * reaches the wire and reads back as the default. mergeFrom overwrites each field it meets, so
 * when a field repeats, the last value wins.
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
 * Fields: levelId (1), originLevelName (2), lessonCount (3), modeIntro (4), interestIntro (5).
 */
public final class PlanLevelIntro extends MessageNano {
    /**
     * Lazily created shared zero-length array; volatile so the double-checked creation in
     * emptyArray() is seen fully built by other threads.
     */
    private static volatile PlanLevelIntro[] _emptyArray;
    public int levelId;
    public String originLevelName;
    public int lessonCount;
    public String modeIntro;
    public String interestIntro;

    public static PlanLevelIntro[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PlanLevelIntro[0];
                }
            }
        }
        return _emptyArray;
    }

    public PlanLevelIntro() {
        clear();
    }

    /**
     * Sets the defaults that writeTo treats as absent; the strings become "" rather than null
     * because writeTo calls equals on them, and cachedSize -1 marks the size as not yet computed.
     */
    public PlanLevelIntro clear() {
        this.levelId = 0;
        this.originLevelName = "";
        this.lessonCount = 0;
        this.modeIntro = "";
        this.interestIntro = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Example: a levelId of 0 is omitted, while a levelId of 5 costs two bytes, tag 8 followed
        // by the varint 5.
        if (this.levelId != 0) {
            output.writeInt32(1, this.levelId);
        }
        // The string fields must be non-null here, since equals is called on them directly.
        if (!this.originLevelName.equals("")) {
            output.writeString(2, this.originLevelName);
        }
        if (this.lessonCount != 0) {
            output.writeInt32(3, this.lessonCount);
        }
        if (!this.modeIntro.equals("")) {
            output.writeString(4, this.modeIntro);
        }
        if (!this.interestIntro.equals("")) {
            output.writeString(5, this.interestIntro);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // These conditions mirror writeTo one for one, so the size matches the bytes written.
        if (this.levelId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.levelId);
        }
        if (!this.originLevelName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.originLevelName);
        }
        if (this.lessonCount != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.lessonCount);
        }
        if (!this.modeIntro.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.modeIntro);
        }
        if (!this.interestIntro.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.interestIntro);
        }
        return size;
    }

    @Override
    public PlanLevelIntro mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tags 8 and 24 are fields 1 and 3 as varints; 18, 34 and 42 are fields 2, 4 and 5 as
            // strings.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.levelId = input.readInt32();
                    break;
                case 18:
                    this.originLevelName = input.readString();
                    break;
                case 24:
                    this.lessonCount = input.readInt32();
                    break;
                case 34:
                    this.modeIntro = input.readString();
                    break;
                case 42:
                    this.interestIntro = input.readString();
                    break;
                default:
                    // Unknown fields are skipped and not kept; an end-group tag ends parsing of
                    // this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Builds a fresh instance from a complete byte array; malformed input raises
     * InvalidProtocolBufferNanoException.
     */
    public static PlanLevelIntro parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PlanLevelIntro(), data);
    }
}
