/*
 * Carries a page of notes as a protobuf nano message, along with an optional error number and tip,
 * a count, a has-more flag and a next offset. errNo and errTips keep presence bits in bitField0_.
 * Each non-null note is written as its own nested field-3 message, and the scalar fields are
 * written only when they are non-default. mergeFrom appends incoming notes after any already held,
 * so merging twice concatenates the lists. clear() points noteList at RespOfMyNote's shared empty
 * array.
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
 * Fields: errNo (1), errTips (2).
 */
public final class RespOfMyNoteList extends MessageNano {
    /**
     * Zero-length array shared by every caller of emptyArray(), created once on first use.
     */
    private static volatile RespOfMyNoteList[] _emptyArray;
    /**
     * Bit 0 (value 1) marks errNo as set and bit 1 (value 2) marks errTips; count, hasMore and
     * nextOffset have no bits, so 0 and false are never written.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    // The page of notes the note list shows (each note in RespOfMyNote's fields), the total count,
    // and where the next page starts.
    public RespOfMyNote[] noteList;
    public int count;
    public boolean hasMore;
    public int nextOffset;

    /**
     * Double-checked locking on the library lock ensures only one empty array is built.
     */
    public static RespOfMyNoteList[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfMyNoteList[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfMyNoteList setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfMyNoteList clearErrNo() {
        this.errNo_ = 0;
        // -2 clears bit 0 alone.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfMyNoteList setErrTips(String value) {
        // errTips_ must stay non-null, because equals, hashCode and writeTo call methods on it
        // directly.
        if (value == null) {
            throw new NullPointerException();
        }
        this.errTips_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfMyNoteList clearErrTips() {
        this.errTips_ = "";
        // -3 clears bit 1 alone.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfMyNoteList() {
        clear();
    }

    public RespOfMyNoteList clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // The shared empty array is never filled in, because mergeFrom always allocates a new
        // array before adding notes.
        this.noteList = RespOfMyNote.emptyArray();
        this.count = 0;
        this.hasMore = false;
        this.nextOffset = 0;
        // -1 means the serialized size has to be recomputed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfMyNoteList)) {
            return false;
        }
        RespOfMyNoteList that = (RespOfMyNoteList) o;
        // Presence bits must match as well as values, so a set errNo of 0 differs from an unset
        // one.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.errNo_ == that.errNo_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.errTips_.equals(that.errTips_))) {
            return false;
        }
        // Compares the two note arrays element by element through each note's equals, not by
        // reference.
        if (!InternalNano.equals(this.noteList, that.noteList)) {
            return false;
        }
        if (this.count != that.count || this.hasMore != that.hasMore || this.nextOffset != that.nextOffset) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Only errNo and errTips feed the hash; messages that equals treats as equal agree on
        // both, so they still hash alike.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.errNo_;
        result = 31 * result + this.errTips_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
        }
        // Null elements are skipped, so an array of three notes with one null writes two field-3
        // entries.
        if (this.noteList != null) {
            for (RespOfMyNote element : this.noteList) {
                if (element != null) {
                    // Each note is written as a length-delimited entry with tag 26, which is how a
                    // repeated nested message is encoded.
                    output.writeMessage(3, element);
                }
            }
        }
        if (this.count != 0) {
            output.writeInt32(4, this.count);
        }
        // false is the default, so it is left out.
        if (this.hasMore) {
            output.writeBool(5, this.hasMore);
        }
        if (this.nextOffset != 0) {
            output.writeInt32(6, this.nextOffset);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        // Counts the same non-null notes as writeTo; each nested size includes its tag and length
        // prefix.
        if (this.noteList != null) {
            for (RespOfMyNote element : this.noteList) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        if (this.count != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.count);
        }
        if (this.hasMore) {
            size += CodedOutputByteBufferNano.computeBoolSize(5, this.hasMore);
        }
        if (this.nextOffset != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.nextOffset);
        }
        return size;
    }

    @Override
    public RespOfMyNoteList mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.errNo_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.errTips_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26: {
                    // Counts how many field-3 entries follow back to back, starting with the
                    // current one, then rewinds so they can be read.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    // i starts at the number of notes already held, so the new notes go after
                    // them.
                    int i = this.noteList == null ? 0 : this.noteList.length;
                    RespOfMyNote[] newArray = new RespOfMyNote[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.noteList, 0, newArray, 0, i);
                    }
                    // Every note except the last is followed by a tag read, which consumes the tag
                    // 26 that the count guaranteed; the last note leaves the next tag for the
                    // outer loop. For example, 2 held notes and 3 incoming ones give an array of
                    // 5, where indices 2 and 3 each read a tag afterward and index 4 does not.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new RespOfMyNote();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new RespOfMyNote();
                    input.readMessage(newArray[i]);
                    this.noteList = newArray;
                    break;
                }
                // 32, 40 and 48 are fields 4, 5 and 6, each a varint; a repeated value overwrites
                // the earlier one.
                case 32:
                    this.count = input.readInt32();
                    break;
                case 40:
                    this.hasMore = input.readBool();
                    break;
                case 48:
                    this.nextOffset = input.readInt32();
                    break;
                default:
                    // Other fields are skipped; a false return from the library ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a whole byte array into a new list message, or throws
     * InvalidProtocolBufferNanoException if the data is malformed.
     */
    public static RespOfMyNoteList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RespOfMyNoteList(), data);
    }

    /**
     * Merges the stream into a fresh message, so its note list holds only what this stream
     * supplies.
     */
    public static RespOfMyNoteList parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RespOfMyNoteList().mergeFrom(input);
    }
}
