/*
 * Protobuf nano message with twelve optional fields: a byte array, six ints and six strings. Each
 * field has a private value, one bit in bitField0_ and get, set, has and clear methods. Setters
 * store the value and turn its bit on, while clear methods and clear() restore the default and
 * turn the bit off. writeTo and computeSerializedSize emit only fields whose bit is set, in
 * field-number order, and mergeFrom sets value and bit together for each tag it recognises.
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
 * Fields: audioFile (1), fluencyScore (2), accuracyScore (3), integrityScore (4), sentenceText
 * (5), audioDuration (6), audioUrl (7), oralDetail (8), oralType (9), lessonId (10), sentenceId
 * (11), reqId (12).
 */
public final class ReqOfOralCommit extends MessageNano {
    private static volatile ReqOfOralCommit[] _emptyArray;
    /**
     * Presence bits, one per field in field-number order, from bit 0 (value 1, audioFile_) to bit
     * 11 (value 2048, reqId_). A field counts as present only when its bit is set, whatever its
     * value, so an explicitly set 0 or empty string is still written. Whenever a bit is clear, the
     * matching value holds its default.
     */
    private int bitField0_;
    /**
     * Never null after construction, because clear() and clearAudioFile() store the library's
     * shared empty byte array and setAudioFile rejects null.
     */
    private byte[] audioFile_;
    private int fluencyScore_;
    private int accuracyScore_;
    private int integrityScore_;
    private String sentenceText_;
    private int audioDuration_;
    private String audioUrl_;
    private String oralDetail_;
    private int oralType_;
    private String lessonId_;
    private String sentenceId_;
    private String reqId_;

    /**
     * Same lazily created, shared zero-length array pattern, with double-checked locking on the
     * library lock and a volatile field for visibility.
     */
    public static ReqOfOralCommit[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfOralCommit[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Returns the stored array itself, so writing into it changes this message's content.
     */
    public byte[] getAudioFile() {
        return this.audioFile_;
    }

    /**
     * Refuses null with NullPointerException before any state changes. The array is kept by
     * reference, not copied.
     */
    public ReqOfOralCommit setAudioFile(byte[] value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.audioFile_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasAudioFile() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfOralCommit clearAudioFile() {
        // -2 is ~1 in two's complement, so the AND clears bit 0 alone. Each later clear method
        // follows the same pattern, for example -3 for bit 1 and -2049 for bit 11.
        this.audioFile_ = WireFormatNano.EMPTY_BYTES;
        this.bitField0_ &= -2;
        return this;
    }

    public int getFluencyScore() {
        return this.fluencyScore_;
    }

    public ReqOfOralCommit setFluencyScore(int value) {
        // Any int is accepted, including negatives, and setting 0 still marks the field present so
        // that writeTo emits it.
        this.fluencyScore_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasFluencyScore() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfOralCommit clearFluencyScore() {
        this.fluencyScore_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public int getAccuracyScore() {
        return this.accuracyScore_;
    }

    public ReqOfOralCommit setAccuracyScore(int value) {
        this.accuracyScore_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasAccuracyScore() {
        return (this.bitField0_ & 4) != 0;
    }

    public ReqOfOralCommit clearAccuracyScore() {
        this.accuracyScore_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public int getIntegrityScore() {
        return this.integrityScore_;
    }

    public ReqOfOralCommit setIntegrityScore(int value) {
        this.integrityScore_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasIntegrityScore() {
        return (this.bitField0_ & 8) != 0;
    }

    public ReqOfOralCommit clearIntegrityScore() {
        this.integrityScore_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public String getSentenceText() {
        return this.sentenceText_;
    }

    public ReqOfOralCommit setSentenceText(String value) {
        // All string setters share one rule: null throws NullPointerException, and any other
        // value, including the empty string, is stored and marked present.
        if (value == null) {
            throw new NullPointerException();
        }
        this.sentenceText_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasSentenceText() {
        return (this.bitField0_ & 16) != 0;
    }

    public ReqOfOralCommit clearSentenceText() {
        // Resets to the empty string rather than null, because equals and hashCode call methods on
        // this field.
        this.sentenceText_ = "";
        this.bitField0_ &= -17;
        return this;
    }

    public int getAudioDuration() {
        return this.audioDuration_;
    }

    public ReqOfOralCommit setAudioDuration(int value) {
        this.audioDuration_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasAudioDuration() {
        return (this.bitField0_ & 32) != 0;
    }

    public ReqOfOralCommit clearAudioDuration() {
        this.audioDuration_ = 0;
        this.bitField0_ &= -33;
        return this;
    }

    public String getAudioUrl() {
        return this.audioUrl_;
    }

    public ReqOfOralCommit setAudioUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.audioUrl_ = value;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasAudioUrl() {
        return (this.bitField0_ & 64) != 0;
    }

    public ReqOfOralCommit clearAudioUrl() {
        this.audioUrl_ = "";
        this.bitField0_ &= -65;
        return this;
    }

    public String getOralDetail() {
        return this.oralDetail_;
    }

    public ReqOfOralCommit setOralDetail(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.oralDetail_ = value;
        this.bitField0_ |= 128;
        return this;
    }

    public boolean hasOralDetail() {
        return (this.bitField0_ & 128) != 0;
    }

    public ReqOfOralCommit clearOralDetail() {
        this.oralDetail_ = "";
        this.bitField0_ &= -129;
        return this;
    }

    public int getOralType() {
        return this.oralType_;
    }

    public ReqOfOralCommit setOralType(int value) {
        // Stored without any range check, so any int is kept as given.
        this.oralType_ = value;
        this.bitField0_ |= 256;
        return this;
    }

    public boolean hasOralType() {
        return (this.bitField0_ & 256) != 0;
    }

    public ReqOfOralCommit clearOralType() {
        this.oralType_ = 0;
        this.bitField0_ &= -257;
        return this;
    }

    public String getLessonId() {
        return this.lessonId_;
    }

    public ReqOfOralCommit setLessonId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.lessonId_ = value;
        this.bitField0_ |= 512;
        return this;
    }

    public boolean hasLessonId() {
        return (this.bitField0_ & 512) != 0;
    }

    public ReqOfOralCommit clearLessonId() {
        this.lessonId_ = "";
        this.bitField0_ &= -513;
        return this;
    }

    public String getSentenceId() {
        return this.sentenceId_;
    }

    public ReqOfOralCommit setSentenceId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.sentenceId_ = value;
        this.bitField0_ |= 1024;
        return this;
    }

    public boolean hasSentenceId() {
        return (this.bitField0_ & 1024) != 0;
    }

    public ReqOfOralCommit clearSentenceId() {
        this.sentenceId_ = "";
        this.bitField0_ &= -1025;
        return this;
    }

    public String getReqId() {
        return this.reqId_;
    }

    public ReqOfOralCommit setReqId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.reqId_ = value;
        this.bitField0_ |= 2048;
        return this;
    }

    public boolean hasReqId() {
        return (this.bitField0_ & 2048) != 0;
    }

    public ReqOfOralCommit clearReqId() {
        this.reqId_ = "";
        this.bitField0_ &= -2049;
        return this;
    }

    public ReqOfOralCommit() {
        // Calling clear() here gives every field its non-null default, with no bits set, before
        // the instance can be used.
        clear();
    }

    public ReqOfOralCommit clear() {
        // Zeroing bitField0_ marks every field absent in one step. The values are still reset
        // because equals and hashCode read them directly.
        this.bitField0_ = 0;
        this.audioFile_ = WireFormatNano.EMPTY_BYTES;
        this.fluencyScore_ = 0;
        this.accuracyScore_ = 0;
        this.integrityScore_ = 0;
        this.sentenceText_ = "";
        this.audioDuration_ = 0;
        this.audioUrl_ = "";
        this.oralDetail_ = "";
        this.oralType_ = 0;
        this.lessonId_ = "";
        this.sentenceId_ = "";
        this.reqId_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfOralCommit)) {
            return false;
        }
        ReqOfOralCommit that = (ReqOfOralCommit) o;
        // A field matches only if both presence bits agree and both values agree. Values are
        // compared even when both bits are clear, which works because an unset field always holds
        // its default. Arrays.equals compares byte contents, not references.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(java.util.Arrays.equals(this.audioFile_, that.audioFile_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.fluencyScore_ == that.fluencyScore_)) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.accuracyScore_ == that.accuracyScore_)) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.integrityScore_ == that.integrityScore_)) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.sentenceText_.equals(that.sentenceText_))) {
            return false;
        }
        if ((this.bitField0_ & 32) != (that.bitField0_ & 32) || !(this.audioDuration_ == that.audioDuration_)) {
            return false;
        }
        if ((this.bitField0_ & 64) != (that.bitField0_ & 64) || !(this.audioUrl_.equals(that.audioUrl_))) {
            return false;
        }
        if ((this.bitField0_ & 128) != (that.bitField0_ & 128) || !(this.oralDetail_.equals(that.oralDetail_))) {
            return false;
        }
        if ((this.bitField0_ & 256) != (that.bitField0_ & 256) || !(this.oralType_ == that.oralType_)) {
            return false;
        }
        if ((this.bitField0_ & 512) != (that.bitField0_ & 512) || !(this.lessonId_.equals(that.lessonId_))) {
            return false;
        }
        if ((this.bitField0_ & 1024) != (that.bitField0_ & 1024) || !(this.sentenceId_.equals(that.sentenceId_))) {
            return false;
        }
        if ((this.bitField0_ & 2048) != (that.bitField0_ & 2048) || !(this.reqId_.equals(that.reqId_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // Mixes in every value but no presence bits, so an unset field and one set to its default
        // hash alike while equals tells them apart. Messages that are equal still always get equal
        // hashes.
        result = 31 * result + java.util.Arrays.hashCode(this.audioFile_);
        result = 31 * result + this.fluencyScore_;
        result = 31 * result + this.accuracyScore_;
        result = 31 * result + this.integrityScore_;
        result = 31 * result + this.sentenceText_.hashCode();
        result = 31 * result + this.audioDuration_;
        result = 31 * result + this.audioUrl_.hashCode();
        result = 31 * result + this.oralDetail_.hashCode();
        result = 31 * result + this.oralType_;
        result = 31 * result + this.lessonId_.hashCode();
        result = 31 * result + this.sentenceId_.hashCode();
        result = 31 * result + this.reqId_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in ascending field-number order and only when their bit is set. A
        // present empty byte array or string is still written, as a tag with length 0.
        if ((this.bitField0_ & 1) != 0) {
            output.writeBytes(1, this.audioFile_);
        }
        if ((this.bitField0_ & 2) != 0) {
            // A negative int32 is encoded as a ten-byte varint, so negative values take much more
            // space than small positive ones.
            output.writeInt32(2, this.fluencyScore_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.accuracyScore_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeInt32(4, this.integrityScore_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeString(5, this.sentenceText_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeInt32(6, this.audioDuration_);
        }
        if ((this.bitField0_ & 64) != 0) {
            output.writeString(7, this.audioUrl_);
        }
        if ((this.bitField0_ & 128) != 0) {
            output.writeString(8, this.oralDetail_);
        }
        if ((this.bitField0_ & 256) != 0) {
            output.writeInt32(9, this.oralType_);
        }
        if ((this.bitField0_ & 512) != 0) {
            output.writeString(10, this.lessonId_);
        }
        if ((this.bitField0_ & 1024) != 0) {
            output.writeString(11, this.sentenceId_);
        }
        if ((this.bitField0_ & 2048) != 0) {
            output.writeString(12, this.reqId_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Must test the same bits and use the same field numbers and types as writeTo. Any
        // mismatch makes the cached size disagree with the bytes actually written.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // Example: a 3-byte audioFile_ costs 1 tag byte, 1 length byte and 3 data bytes, 5 in
            // all.
            size += CodedOutputByteBufferNano.computeBytesSize(1, this.audioFile_);
        }
        if ((this.bitField0_ & 2) != 0) {
            // Example: a fluencyScore_ of 90 costs 1 tag byte plus 1 varint byte, 2 in all. A
            // value of 200 needs a second varint byte, giving 3.
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.fluencyScore_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.accuracyScore_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.integrityScore_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.sentenceText_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.audioDuration_);
        }
        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.audioUrl_);
        }
        if ((this.bitField0_ & 128) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.oralDetail_);
        }
        if ((this.bitField0_ & 256) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, this.oralType_);
        }
        if ((this.bitField0_ & 512) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.lessonId_);
        }
        if ((this.bitField0_ & 1024) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.sentenceId_);
        }
        if ((this.bitField0_ & 2048) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(12, this.reqId_);
        }
        return size;
    }

    @Override
    public ReqOfOralCommit mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is the field number shifted left 3 bits, or-ed with the wire type. For
            // example, 10 is (1 << 3) | 2 for length-delimited field 1, and 16 is (2 << 3) | 0 for
            // varint field 2.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // A later occurrence of the same field replaces the earlier value, so the last
                    // tag-10 record wins. The bit is set even when the bytes are empty.
                    this.audioFile_ = input.readBytes();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.fluencyScore_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                case 24:
                    this.accuracyScore_ = input.readInt32();
                    this.bitField0_ |= 4;
                    break;
                case 32:
                    this.integrityScore_ = input.readInt32();
                    this.bitField0_ |= 8;
                    break;
                // 42 is (5 << 3) | 2, which reads sentenceText_ as a length-delimited string.
                case 42:
                    this.sentenceText_ = input.readString();
                    this.bitField0_ |= 16;
                    break;
                case 48:
                    this.audioDuration_ = input.readInt32();
                    this.bitField0_ |= 32;
                    break;
                case 58:
                    this.audioUrl_ = input.readString();
                    this.bitField0_ |= 64;
                    break;
                case 66:
                    this.oralDetail_ = input.readString();
                    this.bitField0_ |= 128;
                    break;
                // 72 is (9 << 3) | 0, which reads oralType_ as a varint.
                case 72:
                    this.oralType_ = input.readInt32();
                    this.bitField0_ |= 256;
                    break;
                case 82:
                    this.lessonId_ = input.readString();
                    this.bitField0_ |= 512;
                    break;
                case 90:
                    this.sentenceId_ = input.readString();
                    this.bitField0_ |= 1024;
                    break;
                // 98 is (12 << 3) | 2, the highest field. A known field number that arrives with a
                // different wire type falls through to default and is skipped.
                case 98:
                    this.reqId_ = input.readString();
                    this.bitField0_ |= 2048;
                    break;
                default:
                    // Unrecognised tags are skipped and not stored, so they are gone when the
                    // message is written again. A false result means an end-group tag, which ends
                    // this merge.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a complete byte array into a new message. Malformed input comes back as
     * InvalidProtocolBufferNanoException.
     */
    public static ReqOfOralCommit parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ReqOfOralCommit(), data);
    }

    /**
     * Reads from the stream's current position until end of input or an end-group tag.
     */
    public static ReqOfOralCommit parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReqOfOralCommit().mergeFrom(input);
    }
}
