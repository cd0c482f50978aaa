/*
 * Holds a protobuf-nano message of a nested Sentence, two int32 times and two strings, and
 * converts it to and from the wire format. Presence is judged by value: writeTo and
 * computeSerializedSize skip a null sentence, a zero time and a null or empty string. Those fields
 * therefore read back as defaults after a round trip. mergeFrom fills the public fields in place
 * and merges into an existing sentence instead of replacing it.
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
 * One line of a lesson manuscript: its sentence, where it starts and ends in the lesson audio (ms), and a title or explanation where the item type shows one.
 * Fields: sentence (1), startTime (2), endTime (3), title (4), explanation (5).
 */
public final class Manuscript extends MessageNano {
    private static volatile Manuscript[] _emptyArray;
    /**
     * Null means absent; mergeFrom creates it the first time field 1 appears.
     */
    public Sentence sentence;
    /**
     * A value of 0 is not written, so after parsing it cannot be told apart from an unset time.
     */
    public int startTime;
    public int endTime;
    public String title;
    public String explanation;

    public static Manuscript[] emptyArray() {
        // Shared zero-length array, created lazily with double-checked locking on the library's
        // init lock.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Manuscript[0];
                }
            }
        }
        return _emptyArray;
    }

    public Manuscript() {
        clear();
    }

    public Manuscript clear() {
        this.sentence = null;
        this.startTime = 0;
        this.endTime = 0;
        this.title = "";
        this.explanation = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.sentence != null) {
            output.writeMessage(1, this.sentence);
        }
        // A negative time is still written, but as an int32 varint it takes ten bytes.
        if (this.startTime != 0) {
            output.writeInt32(2, this.startTime);
        }
        if (this.endTime != 0) {
            output.writeInt32(3, this.endTime);
        }
        // The null test lets a caller assign null to the public field without writeTo throwing;
        // the field is simply omitted.
        if (this.title != null && !this.title.equals("")) {
            output.writeString(4, this.title);
        }
        if (this.explanation != null && !this.explanation.equals("")) {
            output.writeString(5, this.explanation);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // The tests mirror writeTo, so the computed size matches the bytes actually written.
        if (this.sentence != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.sentence);
        }
        if (this.startTime != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.startTime);
        }
        if (this.endTime != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.endTime);
        }
        if (this.title != null && !this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.title);
        }
        if (this.explanation != null && !this.explanation.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.explanation);
        }
        return size;
    }

    @Override
    public Manuscript mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // An existing sentence is merged into rather than replaced, so repeated field
                    // 1 entries combine.
                    if (this.sentence == null) {
                        this.sentence = new Sentence();
                    }
                    input.readMessage(this.sentence);
                    break;
                // 16 is field 2 with wire type 0 (varint), 2*8+0; likewise 24 is field 3 and 34,
                // 42 are fields 4, 5 as length-delimited (field*8+2).
                case 16:
                    this.startTime = input.readInt32();
                    break;
                case 24:
                    this.endTime = input.readInt32();
                    break;
                case 34:
                    this.title = input.readString();
                    break;
                case 42:
                    this.explanation = input.readString();
                    break;
                default:
                    // Unknown tags are skipped; a false result ends parsing and returns the fields
                    // read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static Manuscript parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Manuscript(), data);
    }

    public static Manuscript parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Manuscript().mergeFrom(input);
    }
}
