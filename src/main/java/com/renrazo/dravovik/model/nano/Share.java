/*
 * Holds eight optional protocol buffer fields, seven strings and one 64-bit number, each paired
 * with a presence bit in a single int bitmask. Setters store a value and raise its bit. Clear
 * methods reset the value to its default and drop the bit. writeTo and computeSerializedSize emit
 * or count only fields whose bit is set, so a field explicitly set to an empty string is still
 * written. mergeFrom reverses this, reading known tags into fields and raising their bits while
 * skipping unknown ones. Both serialization methods test the same bits, so the computed size
 * matches the bytes written.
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
 * Fields: shareUrl (1), imageUrl (2), shareTitle (3), content (4), qrCodeCopywriting (5),
 * qrCodeUrl (6), shareContent (7), recordId (8).
 */
public final class Share extends MessageNano {
    private static volatile Share[] _emptyArray;
    /**
     * Presence bits, one per field in field-number order: 1 for shareUrl, 2 for imageUrl, and so
     * on up to 128 for recordId. equals, writeTo and computeSerializedSize all read these bits.
     */
    private int bitField0_;
    private String shareUrl_;
    private String imageUrl_;
    private String shareTitle_;
    private String content_;
    private String qrCodeCopywriting_;
    private String qrCodeUrl_;
    private String shareContent_;
    private long recordId_;

    /**
     * Shared zero-length array, created once under the library lock; the volatile field makes the
     * stored array visible to every thread.
     */
    public static Share[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Share[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getShareUrl() {
        return this.shareUrl_;
    }

    /**
     * Null is rejected before any state changes. This keeps every string field non-null, so
     * equals, hashCode and writeTo can call methods on the strings without checks.
     */
    public Share setShareUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.shareUrl_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasShareUrl() {
        return (this.bitField0_ & 1) != 0;
    }

    public Share clearShareUrl() {
        this.shareUrl_ = "";
        // -2 is every bit except bit 0, so this drops only the shareUrl presence bit. The other
        // clear methods use -3, -5, -9 and so on up to -129 in the same way for their own bits.
        this.bitField0_ &= -2;
        return this;
    }

    public String getImageUrl() {
        return this.imageUrl_;
    }

    public Share setImageUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.imageUrl_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasImageUrl() {
        return (this.bitField0_ & 2) != 0;
    }

    public Share clearImageUrl() {
        this.imageUrl_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getShareTitle() {
        return this.shareTitle_;
    }

    public Share setShareTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.shareTitle_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasShareTitle() {
        return (this.bitField0_ & 4) != 0;
    }

    public Share clearShareTitle() {
        this.shareTitle_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getContent() {
        return this.content_;
    }

    public Share setContent(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.content_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasContent() {
        return (this.bitField0_ & 8) != 0;
    }

    public Share clearContent() {
        this.content_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public String getQrCodeCopywriting() {
        return this.qrCodeCopywriting_;
    }

    public Share setQrCodeCopywriting(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.qrCodeCopywriting_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasQrCodeCopywriting() {
        return (this.bitField0_ & 16) != 0;
    }

    public Share clearQrCodeCopywriting() {
        this.qrCodeCopywriting_ = "";
        this.bitField0_ &= -17;
        return this;
    }

    public String getQrCodeUrl() {
        return this.qrCodeUrl_;
    }

    public Share setQrCodeUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.qrCodeUrl_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasQrCodeUrl() {
        return (this.bitField0_ & 32) != 0;
    }

    public Share clearQrCodeUrl() {
        this.qrCodeUrl_ = "";
        this.bitField0_ &= -33;
        return this;
    }

    public String getShareContent() {
        return this.shareContent_;
    }

    public Share setShareContent(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.shareContent_ = value;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasShareContent() {
        return (this.bitField0_ & 64) != 0;
    }

    public Share clearShareContent() {
        this.shareContent_ = "";
        this.bitField0_ &= -65;
        return this;
    }

    public long getRecordId() {
        return this.recordId_;
    }

    /**
     * Any long counts as present once set, so setRecordId(0) still puts field 8 on the wire even
     * though 0 is also the default.
     */
    public Share setRecordId(long value) {
        this.recordId_ = value;
        this.bitField0_ |= 128;
        return this;
    }

    public boolean hasRecordId() {
        return (this.bitField0_ & 128) != 0;
    }

    public Share clearRecordId() {
        this.recordId_ = 0L;
        this.bitField0_ &= -129;
        return this;
    }

    public Share() {
        clear();
    }

    /**
     * Resets every field and presence bit, so a reused instance behaves like a new one. The
     * constructor relies on this for its defaults, and the cached size is marked stale.
     */
    public Share clear() {
        this.bitField0_ = 0;
        this.shareUrl_ = "";
        this.imageUrl_ = "";
        this.shareTitle_ = "";
        this.content_ = "";
        this.qrCodeCopywriting_ = "";
        this.qrCodeUrl_ = "";
        this.shareContent_ = "";
        this.recordId_ = 0L;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Share)) {
            return false;
        }
        Share that = (Share) o;
        // A field matches only if both presence bits agree and the values are equal. So an empty
        // string that was set differs from one that was never set.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.shareUrl_.equals(that.shareUrl_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.imageUrl_.equals(that.imageUrl_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.shareTitle_.equals(that.shareTitle_))) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.content_.equals(that.content_))) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.qrCodeCopywriting_.equals(that.qrCodeCopywriting_))) {
            return false;
        }
        if ((this.bitField0_ & 32) != (that.bitField0_ & 32) || !(this.qrCodeUrl_.equals(that.qrCodeUrl_))) {
            return false;
        }
        if ((this.bitField0_ & 64) != (that.bitField0_ & 64) || !(this.shareContent_.equals(that.shareContent_))) {
            return false;
        }
        if ((this.bitField0_ & 128) != (that.bitField0_ & 128) || !(this.recordId_ == that.recordId_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines field values but not presence bits. Objects that equals treats as different can
        // therefore share a hash, which the hashCode contract permits.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.shareUrl_.hashCode();
        result = 31 * result + this.imageUrl_.hashCode();
        result = 31 * result + this.shareTitle_.hashCode();
        result = 31 * result + this.content_.hashCode();
        result = 31 * result + this.qrCodeCopywriting_.hashCode();
        result = 31 * result + this.qrCodeUrl_.hashCode();
        result = 31 * result + this.shareContent_.hashCode();
        // Folds the long into an int by XORing its two halves. For 0x100000002 that gives 2 ^ 1 =
        // 3.
        result = 31 * result + (int) (this.recordId_ ^ (this.recordId_ >>> 32));
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in ascending field-number order, and only when their bit is set.
        // super.writeTo then adds whatever MessageNano contributes.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.shareUrl_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.imageUrl_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.shareTitle_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.content_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeString(5, this.qrCodeCopywriting_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeString(6, this.qrCodeUrl_);
        }
        if ((this.bitField0_ & 64) != 0) {
            output.writeString(7, this.shareContent_);
        }
        if ((this.bitField0_ & 128) != 0) {
            output.writeInt64(8, this.recordId_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Each check mirrors one in writeTo, so the total equals the bytes writeTo emits. A field
        // added to only one of the two methods would make them disagree.
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.shareUrl_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.imageUrl_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.shareTitle_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.content_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.qrCodeCopywriting_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.qrCodeUrl_);
        }
        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.shareContent_);
        }
        if ((this.bitField0_ & 128) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(8, this.recordId_);
        }
        return size;
    }

    @Override
    public Share mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag returns 0 at end of input, which case 0 turns into a normal return.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // A tag is the field number shifted left by three, plus the wire type. 10 is field
                // 1 with wire type 2 (length-delimited), so strings 1 to 7 arrive as 10, 18, 26,
                // 34, 42, 50 and 58.
                case 10:
                    this.shareUrl_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.imageUrl_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.shareTitle_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    this.content_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                case 42:
                    this.qrCodeCopywriting_ = input.readString();
                    this.bitField0_ |= 16;
                    break;
                case 50:
                    this.qrCodeUrl_ = input.readString();
                    this.bitField0_ |= 32;
                    break;
                case 58:
                    this.shareContent_ = input.readString();
                    this.bitField0_ |= 64;
                    break;
                // 64 is field 8 with wire type 0 (varint), since 8 << 3 = 64. For every field, a
                // later occurrence overwrites an earlier one.
                case 64:
                    this.recordId_ = input.readInt64();
                    this.bitField0_ |= 128;
                    break;
                default:
                    // Unknown tags are skipped so that data from newer senders still parses. A
                    // false return, as for an end-group tag, stops parsing and keeps what was read
                    // so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a whole byte array into a new Share; malformed bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static Share parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Share(), data);
    }

    /**
     * Reads from a stream already positioned at this message's bytes, and stops at end of input or
     * at a tag the skipper refuses.
     */
    public static Share parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Share().mergeFrom(input);
    }
}
