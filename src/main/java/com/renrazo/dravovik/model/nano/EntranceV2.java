/*
 * Holds one entry made of strings, two int32 values, a nested icon message and a string-to-string
 * map, and converts it to and from the protobuf nano wire format as fields 1 to 9. Seven scalar
 * fields track presence in bitField0_ through their setters and mergeFrom, while dynamicIcon and
 * gdMap count as present when not null. writeTo and computeSerializedSize apply the same presence
 * tests in field order, and equals compares presence as well as values. mergeFrom merges into the
 * current object, including into an existing dynamicIcon.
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
 * Fields: title (1), dynamicIcon (2), entranceType (3), gdMap (4), entranceId (5), imgUrl (6),
 * authorityRequired (7), schema (8), noticeTagText (9).
 */
public final class EntranceV2 extends MessageNano {
    private static volatile EntranceV2[] _emptyArray;
    /**
     * Presence bits in declaration order of the scalars: 1 title, 2 entranceType, 4 entranceId, 8
     * imgUrl, 16 authorityRequired, 32 schema, 64 noticeTagText.
     */
    private int bitField0_;
    private String title_;
    /**
     * Present when not null; no presence bit covers it.
     */
    public DynamicIcon dynamicIcon;
    private int entranceType_;
    /**
     * Null until assigned or until mergeFrom reads its first entry; clear() sets it back to null
     * rather than to an empty map.
     */
    public Map<String,String> gdMap;
    private int entranceId_;
    private String imgUrl_;
    private String authorityRequired_;
    private String schema_;
    private String noticeTagText_;

    public static EntranceV2[] emptyArray() {
        // Double-checked so racing callers create one shared array; the volatile field makes it
        // visible fully built.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new EntranceV2[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    public EntranceV2 setTitle(String value) {
        // Null throws, so title_ is never null and equals and hashCode can dereference it
        // directly.
        if (value == null) {
            throw new NullPointerException();
        }
        this.title_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public EntranceV2 clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public int getEntranceType() {
        return this.entranceType_;
    }

    public EntranceV2 setEntranceType(int value) {
        // Ints need no null check; setting 0 still sets bit 2, so an explicit zero is written
        // while a cleared field is not.
        this.entranceType_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasEntranceType() {
        return (this.bitField0_ & 2) != 0;
    }

    public EntranceV2 clearEntranceType() {
        this.entranceType_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public int getEntranceId() {
        return this.entranceId_;
    }

    public EntranceV2 setEntranceId(int value) {
        this.entranceId_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasEntranceId() {
        return (this.bitField0_ & 4) != 0;
    }

    public EntranceV2 clearEntranceId() {
        this.entranceId_ = 0;
        // -5 keeps every bit except 4, so only entranceId's presence is dropped, e.g. 7 becomes 3.
        this.bitField0_ &= -5;
        return this;
    }

    public String getImgUrl() {
        return this.imgUrl_;
    }

    public EntranceV2 setImgUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.imgUrl_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasImgUrl() {
        return (this.bitField0_ & 8) != 0;
    }

    public EntranceV2 clearImgUrl() {
        this.imgUrl_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public String getAuthorityRequired() {
        return this.authorityRequired_;
    }

    public EntranceV2 setAuthorityRequired(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.authorityRequired_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasAuthorityRequired() {
        return (this.bitField0_ & 16) != 0;
    }

    public EntranceV2 clearAuthorityRequired() {
        this.authorityRequired_ = "";
        this.bitField0_ &= -17;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public EntranceV2 setSchema(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.schema_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 32) != 0;
    }

    public EntranceV2 clearSchema() {
        this.schema_ = "";
        this.bitField0_ &= -33;
        return this;
    }

    public String getNoticeTagText() {
        return this.noticeTagText_;
    }

    public EntranceV2 setNoticeTagText(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.noticeTagText_ = value;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasNoticeTagText() {
        return (this.bitField0_ & 64) != 0;
    }

    public EntranceV2 clearNoticeTagText() {
        this.noticeTagText_ = "";
        this.bitField0_ &= -65;
        return this;
    }

    public EntranceV2() {
        clear();
    }

    /**
     * Resets every field to its default and drops all presence; the nested icon and map are
     * dropped, not cleared in place, so references held elsewhere keep their contents.
     */
    public EntranceV2 clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        this.dynamicIcon = null;
        this.entranceType_ = 0;
        this.gdMap = null;
        this.entranceId_ = 0;
        this.imgUrl_ = "";
        this.authorityRequired_ = "";
        this.schema_ = "";
        this.noticeTagText_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EntranceV2)) {
            return false;
        }
        EntranceV2 that = (EntranceV2) o;
        // A cleared title and one set to "" share a value but not bit 1, so such instances are
        // unequal.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.title_.equals(that.title_))) {
            return false;
        }
        // Null on both sides counts as equal; otherwise DynamicIcon's own equals decides.
        if (this.dynamicIcon == null ? that.dynamicIcon != null : !this.dynamicIcon.equals(that.dynamicIcon)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.entranceType_ == that.entranceType_)) {
            return false;
        }
        if (!InternalNano.equals(this.gdMap, that.gdMap)) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.entranceId_ == that.entranceId_)) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.imgUrl_.equals(that.imgUrl_))) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.authorityRequired_.equals(that.authorityRequired_))) {
            return false;
        }
        if ((this.bitField0_ & 32) != (that.bitField0_ & 32) || !(this.schema_.equals(that.schema_))) {
            return false;
        }
        if ((this.bitField0_ & 64) != (that.bitField0_ & 64) || !(this.noticeTagText_.equals(that.noticeTagText_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses values only, not presence bits; this stays consistent with equals, since equal
        // objects carry equal values. A null icon contributes 0.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.title_.hashCode();
        result = 31 * result + (this.dynamicIcon == null ? 0 : this.dynamicIcon.hashCode());
        result = 31 * result + this.entranceType_;
        result = 31 * result + InternalNano.hashCode(this.gdMap);
        result = 31 * result + this.entranceId_;
        result = 31 * result + this.imgUrl_.hashCode();
        result = 31 * result + this.authorityRequired_.hashCode();
        result = 31 * result + this.schema_.hashCode();
        result = 31 * result + this.noticeTagText_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }
        // The icon is written whenever the reference is set, even if the icon itself has no fields
        // set.
        if (this.dynamicIcon != null) {
            output.writeMessage(2, this.dynamicIcon);
        }
        if ((this.bitField0_ & 2) != 0) {
            // Int32 uses varint encoding, so a negative entranceType takes ten bytes on the wire,
            // which computeInt32Size also accounts for.
            output.writeInt32(3, this.entranceType_);
        }
        if (this.gdMap != null) {
            // Each map entry becomes a separate field-4 record; the two 9 arguments are the key
            // and value type codes, identical here since both sides are String.
            InternalNano.serializeMapField(output, this.gdMap, 4, 9, 9);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(5, this.entranceId_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(6, this.imgUrl_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeString(7, this.authorityRequired_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeString(8, this.schema_);
        }
        if ((this.bitField0_ & 64) != 0) {
            output.writeString(9, this.noticeTagText_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Must match writeTo field for field, since the result serves as this message's length
        // when it is nested in another one.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if (this.dynamicIcon != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.dynamicIcon);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.entranceType_);
        }
        if (this.gdMap != null) {
            size += InternalNano.computeMapFieldSize(this.gdMap, 4, 9, 9);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.entranceId_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.imgUrl_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.authorityRequired_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.schema_);
        }
        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.noticeTagText_);
        }
        return size;
    }

    @Override
    public EntranceV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Fetched once per call and used only when a map entry has to create gdMap.
        MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    // A repeated field-2 record merges into the icon already held rather than
                    // replacing it, whether that icon came from parsing or from the caller.
                    if (this.dynamicIcon == null) {
                        this.dynamicIcon = new DynamicIcon();
                    }
                    input.readMessage(this.dynamicIcon);
                    break;
                // Tag 24 is field 3 with wire type 0, a varint; tag 40 below is field 5 the same
                // way.
                case 24:
                    this.entranceType_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                case 34:
                    // Each map entry is its own length-delimited record holding key tag 10 and
                    // value tag 18, fields 1 and 2 of the entry; the returned map, created through
                    // mapFactory when gdMap was null, is stored back.
                    this.gdMap = InternalNano.mergeMapEntry(input, this.gdMap, mapFactory, 9, 9, null, 10, 18);
                    break;
                case 40:
                    this.entranceId_ = input.readInt32();
                    this.bitField0_ |= 4;
                    break;
                case 50:
                    this.imgUrl_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                case 58:
                    this.authorityRequired_ = input.readString();
                    this.bitField0_ |= 16;
                    break;
                case 66:
                    this.schema_ = input.readString();
                    this.bitField0_ |= 32;
                    break;
                case 74:
                    this.noticeTagText_ = input.readString();
                    this.bitField0_ |= 64;
                    break;
                default:
                    // Unknown fields are skipped and dropped; false signals an end-group tag and
                    // ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Builds a fresh instance, so fields absent from data stay at the defaults set by clear().
     */
    public static EntranceV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new EntranceV2(), data);
    }

    public static EntranceV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new EntranceV2().mergeFrom(input);
    }
}
