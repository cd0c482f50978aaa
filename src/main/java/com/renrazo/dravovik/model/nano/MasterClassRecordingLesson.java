/*
 * Describes a recorded lesson made of several kinds of fields. lastLesson and nextLesson (both
 * MasterClassNeighborLesson), lessonMedia and evaluation are nested messages. newVersion, title
 * and knowledgePoint are scalars with presence bits, and leaveOptions is a repeated string list.
 * Nested messages are public and count as present when non-null, while the scalars are private and
 * tracked in bitField0_. writeTo and computeSerializedSize walk fields 1 to 8 under the same
 * conditions. mergeFrom creates a nested message the first time it appears and merges later
 * occurrences into it, and it appends leaveOptions instead of replacing them.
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
 * Fields: lastLesson (1), nextLesson (2), newVersion (3), lessonMedia (4), title (5),
 * knowledgePoint (6), evaluation (7), leaveOptions (8).
 */
public final class MasterClassRecordingLesson extends MessageNano {
    private static volatile MasterClassRecordingLesson[] _emptyArray;
    /**
     * Presence flags for the private scalars only: 1 = newVersion, 2 = title, 4 = knowledgePoint.
     * Nested messages use null to mean absent.
     */
    private int bitField0_;
    public MasterClassNeighborLesson lastLesson;
    public MasterClassNeighborLesson nextLesson;
    private boolean newVersion_;
    public LessonMedia lessonMedia;
    private String title_;
    private String knowledgePoint_;
    public MasterClassEvaluation evaluation;
    /**
     * Set to a shared empty array by clear(), so it is non-null unless a caller assigns null.
     * Writing and sizing skip both a null array and null elements.
     */
    public String[] leaveOptions;

    public static MasterClassRecordingLesson[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MasterClassRecordingLesson[0];
                }
            }
        }
        return _emptyArray;
    }

    public boolean getNewVersion() {
        return this.newVersion_;
    }

    public MasterClassRecordingLesson setNewVersion(boolean value) {
        // There is no null check, since the value is a primitive. Setting false still marks the
        // field present, so it is written as field 3 with value false.
        this.newVersion_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasNewVersion() {
        return (this.bitField0_ & 1) != 0;
    }

    public MasterClassRecordingLesson clearNewVersion() {
        this.newVersion_ = false;
        // -2 is ~1, which drops only the newVersion bit.
        this.bitField0_ &= -2;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    public MasterClassRecordingLesson setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.title_ = value;
        // Bit 2 is title, written on the wire as field 5.
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 2) != 0;
    }

    public MasterClassRecordingLesson clearTitle() {
        this.title_ = "";
        // -3 is ~2, which drops only the title bit.
        this.bitField0_ &= -3;
        return this;
    }

    public String getKnowledgePoint() {
        return this.knowledgePoint_;
    }

    public MasterClassRecordingLesson setKnowledgePoint(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.knowledgePoint_ = value;
        // Bit 4 is knowledgePoint, written on the wire as field 6.
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasKnowledgePoint() {
        return (this.bitField0_ & 4) != 0;
    }

    public MasterClassRecordingLesson clearKnowledgePoint() {
        this.knowledgePoint_ = "";
        // -5 is ~4, which drops only the knowledgePoint bit.
        this.bitField0_ &= -5;
        return this;
    }

    public MasterClassRecordingLesson() {
        clear();
    }

    public MasterClassRecordingLesson clear() {
        this.bitField0_ = 0;
        // Nested messages are reset to null rather than cleared in place, so a later parse
        // allocates fresh ones.
        this.lastLesson = null;
        this.nextLesson = null;
        this.newVersion_ = false;
        this.lessonMedia = null;
        this.title_ = "";
        this.knowledgePoint_ = "";
        this.evaluation = null;
        // Uses the runtime's shared zero-length array, so the parse below starts appending from
        // length 0.
        this.leaveOptions = WireFormatNano.EMPTY_STRING_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MasterClassRecordingLesson)) {
            return false;
        }
        MasterClassRecordingLesson that = (MasterClassRecordingLesson) o;
        // Null-safe comparison that delegates to the nested message's equals when this side is
        // non-null.
        if (this.lastLesson == null ? that.lastLesson != null : !this.lastLesson.equals(that.lastLesson)) {
            return false;
        }
        if (this.nextLesson == null ? that.nextLesson != null : !this.nextLesson.equals(that.nextLesson)) {
            return false;
        }
        // newVersion must match in both its presence bit and its value.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.newVersion_ == that.newVersion_)) {
            return false;
        }
        if (this.lessonMedia == null ? that.lessonMedia != null : !this.lessonMedia.equals(that.lessonMedia)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.title_.equals(that.title_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.knowledgePoint_.equals(that.knowledgePoint_))) {
            return false;
        }
        if (this.evaluation == null ? that.evaluation != null : !this.evaluation.equals(that.evaluation)) {
            return false;
        }
        // Element-by-element comparison of the leaveOptions arrays, performed by the nano runtime.
        if (!InternalNano.equals(this.leaveOptions, that.leaveOptions)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + (this.lastLesson == null ? 0 : this.lastLesson.hashCode());
        result = 31 * result + (this.nextLesson == null ? 0 : this.nextLesson.hashCode());
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        result = 31 * result + (this.newVersion_ ? 1231 : 1237);
        result = 31 * result + (this.lessonMedia == null ? 0 : this.lessonMedia.hashCode());
        result = 31 * result + this.title_.hashCode();
        result = 31 * result + this.knowledgePoint_.hashCode();
        result = 31 * result + (this.evaluation == null ? 0 : this.evaluation.hashCode());
        // Mixes in an array hash computed by the runtime from the leaveOptions contents.
        result = 31 * result + InternalNano.hashCode(this.leaveOptions);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.lastLesson != null) {
            // A nested message is written length-delimited, prefixed by its own serialized size.
            output.writeMessage(1, this.lastLesson);
        }
        if (this.nextLesson != null) {
            output.writeMessage(2, this.nextLesson);
        }
        if ((this.bitField0_ & 1) != 0) {
            // Example: newVersion true encodes as 2 bytes, tag 24 followed by 1.
            output.writeBool(3, this.newVersion_);
        }
        if (this.lessonMedia != null) {
            output.writeMessage(4, this.lessonMedia);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(5, this.title_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(6, this.knowledgePoint_);
        }
        if (this.evaluation != null) {
            output.writeMessage(7, this.evaluation);
        }
        // Each non-null element is written as its own field-8 entry. With {"a", null, "b"}, two
        // entries are written.
        if (this.leaveOptions != null && this.leaveOptions.length > 0) {
            for (int i = 0; i < this.leaveOptions.length; i++) {
                String element = this.leaveOptions[i];
                if (element != null) {
                    output.writeString(8, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.lastLesson != null) {
            // The nested size includes the tag and the length prefix, and mirrors the writeMessage
            // call in writeTo.
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.lastLesson);
        }
        if (this.nextLesson != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.nextLesson);
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.newVersion_);
        }
        if (this.lessonMedia != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.lessonMedia);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.title_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.knowledgePoint_);
        }
        if (this.evaluation != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, this.evaluation);
        }
        if (this.leaveOptions != null && this.leaveOptions.length > 0) {
            // Must skip null elements exactly as writeTo does, or the total would not match the
            // bytes written.
            for (int i = 0; i < this.leaveOptions.length; i++) {
                String element = this.leaveOptions[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(8, element);
                }
            }
        }
        return size;
    }

    @Override
    public MasterClassRecordingLesson mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // On a first occurrence a new message is created. On later ones the data
                    // merges into the existing object, and fields in the later data overwrite
                    // those already set.
                    if (this.lastLesson == null) {
                        this.lastLesson = new MasterClassNeighborLesson();
                    }
                    input.readMessage(this.lastLesson);
                    break;
                case 18:
                    if (this.nextLesson == null) {
                        this.nextLesson = new MasterClassNeighborLesson();
                    }
                    input.readMessage(this.nextLesson);
                    break;
                // 24 = field 3 with wire type 0 (3 << 3 | 0), a varint boolean.
                case 24:
                    this.newVersion_ = input.readBool();
                    this.bitField0_ |= 1;
                    break;
                case 34:
                    if (this.lessonMedia == null) {
                        this.lessonMedia = new LessonMedia();
                    }
                    input.readMessage(this.lessonMedia);
                    break;
                case 42:
                    this.title_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 50:
                    this.knowledgePoint_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 58:
                    // Same create-or-merge handling as the other nested fields, for field 7 (tag
                    // 58 = 7 << 3 | 2).
                    if (this.evaluation == null) {
                        this.evaluation = new MasterClassEvaluation();
                    }
                    input.readMessage(this.evaluation);
                    break;
                // 66 = field 8, length-delimited (8 << 3 | 2).
                case 66: {
                    // Counts how many field-8 entries follow back to back, including the one whose
                    // tag was just read, so the whole run fits into one allocation.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                    // Starts the index at the current length, so new strings are appended after
                    // those from earlier runs.
                    int i = this.leaveOptions == null ? 0 : this.leaveOptions.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.leaveOptions, 0, newArray, 0, i);
                    }
                    // For every entry but the last, reads the string and then consumes the next
                    // tag, which is a counted 66. Example: 2 existing entries and a run of 3 give
                    // an array of length 5, and the loop fills indexes 2 and 3.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    // The last string is read without consuming a tag, so the outer loop's readTag
                    // sees whatever follows the run.
                    newArray[i] = input.readString();
                    this.leaveOptions = newArray;
                    break;
                }
                default:
                    // Unknown fields are skipped. An end-group tag returns false and ends the
                    // message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Merges the full byte array into a new instance. Malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static MasterClassRecordingLesson parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MasterClassRecordingLesson(), data);
    }

    public static MasterClassRecordingLesson parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new MasterClassRecordingLesson().mergeFrom(input);
    }
}
