/*
 * Represents one response as a protobuf nano message: a list of VideoLandingConfig messages, plus
 * two ints and a string whose presence is kept in bitField0_. Setters and clear methods raise or
 * drop mask bits, and writeTo, computeSerializedSize and equals act only on the scalar fields
 * whose bit is set. mergeFrom turns wire tags back into fields and bits, appending to the list.
 * Both parseFrom helpers run it on an instance the constructor has already cleared.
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
 * Fields: videoLandingSequence (1), currentLandingIndex (2), errNo (3), errTips (4).
 */
public final class RespOfVideoLandingConfig extends MessageNano {
    /**
     * Shared zero-length array that emptyArray builds on first use; volatile so that the unlocked
     * first check sees a fully published array.
     */
    private static volatile RespOfVideoLandingConfig[] _emptyArray;
    /**
     * Presence mask: bit 1 for currentLandingIndex_, 2 for errNo_ and 4 for errTips_. The stored
     * value stays in place when its bit is unset, so this mask, not the value, decides what is
     * written and compared.
     */
    private int bitField0_;
    /**
     * Public, with no presence bit; clear points it at the shared empty array, and writeTo and
     * computeSerializedSize skip a null array and null elements.
     */
    public VideoLandingConfig[] videoLandingSequence;
    private int currentLandingIndex_;
    private int errNo_;
    private String errTips_;

    public static RespOfVideoLandingConfig[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfVideoLandingConfig[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getCurrentLandingIndex() {
        return this.currentLandingIndex_;
    }

    public RespOfVideoLandingConfig setCurrentLandingIndex(int value) {
        this.currentLandingIndex_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasCurrentLandingIndex() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfVideoLandingConfig clearCurrentLandingIndex() {
        this.currentLandingIndex_ = 0;
        // -2 is all ones except bit 0, so only the currentLandingIndex_ bit is dropped; -3 and -5
        // below drop bits 1 and 2 the same way.
        this.bitField0_ &= -2;
        return this;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfVideoLandingConfig setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfVideoLandingConfig clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfVideoLandingConfig setErrTips(String value) {
        // Null is refused because equals and hashCode call methods on errTips_ without a null
        // check.
        if (value == null) {
            throw new NullPointerException();
        }
        this.errTips_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 4) != 0;
    }

    public RespOfVideoLandingConfig clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public RespOfVideoLandingConfig() {
        clear();
    }

    public RespOfVideoLandingConfig clear() {
        this.bitField0_ = 0;
        this.videoLandingSequence = VideoLandingConfig.emptyArray();
        this.currentLandingIndex_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // -1 marks the cached size as stale, so the next size query recomputes it through
        // computeSerializedSize.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfVideoLandingConfig)) {
            return false;
        }
        RespOfVideoLandingConfig that = (RespOfVideoLandingConfig) o;
        if (!InternalNano.equals(this.videoLandingSequence, that.videoLandingSequence)) {
            return false;
        }
        // Bit and value must both match: an unset index and one set to 0 both hold 0 but are not
        // equal.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.currentLandingIndex_ == that.currentLandingIndex_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.errNo_ == that.errNo_)) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.errTips_.equals(that.errTips_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 527 is 17 × 31, and the class name seeds the hash. Presence bits are left out, so a set
        // zero and an unset zero hash alike, while equal objects still hash equal.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + InternalNano.hashCode(this.videoLandingSequence);
        result = 31 * result + this.currentLandingIndex_;
        result = 31 * result + this.errNo_;
        result = 31 * result + this.errTips_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.videoLandingSequence != null && this.videoLandingSequence.length > 0) {
            for (int i = 0; i < this.videoLandingSequence.length; i++) {
                VideoLandingConfig element = this.videoLandingSequence[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        // A field set to 0 is still sent because its bit is set, while an unset field is left out.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(2, this.currentLandingIndex_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(3, this.errNo_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(4, this.errTips_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Adds exactly what writeTo writes, branch for branch; if the two drift apart, the length
        // the library reserves will not match the bytes written.
        int size = super.computeSerializedSize();
        if (this.videoLandingSequence != null && this.videoLandingSequence.length > 0) {
            for (int i = 0; i < this.videoLandingSequence.length; i++) {
                VideoLandingConfig element = this.videoLandingSequence[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.currentLandingIndex_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.errNo_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.errTips_);
        }
        return size;
    }

    @Override
    public RespOfVideoLandingConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 at end of input, which ends the loop.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited embedded
                // message.
                case 10: {
                    // Counts how many field-1 records follow back to back, including the one whose
                    // tag was just read, and leaves the input position where it was.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // New elements go after any already present, so merging twice concatenates the
                    // lists.
                    int i = this.videoLandingSequence == null ? 0 : this.videoLandingSequence.length;
                    VideoLandingConfig[] newArray = new VideoLandingConfig[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.videoLandingSequence, 0, newArray, 0, i);
                    }
                    // Reads all elements but the last, with readTag consuming the tag between
                    // them; the outer readTag takes the tag after the last one. Example: 2
                    // existing and 3 incoming give length 5, the loop fills indices 2 and 3, and
                    // index 4 follows the loop.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new VideoLandingConfig();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new VideoLandingConfig();
                    input.readMessage(newArray[i]);
                    this.videoLandingSequence = newArray;
                    break;
                }
                // Tag 16 is field 2 as a varint (2 << 3 | 0); 24 is field 3 as a varint and 34 is
                // field 4 length-delimited (4 << 3 | 2).
                case 16:
                    this.currentLandingIndex_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 24:
                    this.errNo_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                case 34:
                    this.errTips_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                default:
                    // Unknown fields are skipped; a false return, on an end-group tag, stops
                    // parsing and keeps what was read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static RespOfVideoLandingConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RespOfVideoLandingConfig(), data);
    }

    public static RespOfVideoLandingConfig parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RespOfVideoLandingConfig().mergeFrom(input);
    }
}
