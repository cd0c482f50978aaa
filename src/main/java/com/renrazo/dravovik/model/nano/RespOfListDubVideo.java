/*
 * Holds one page of a video-listing response as a protobuf nano message: an error code and text, a
 * more-pages flag, the offset for the next request, a list of category strings and a list of
 * nested DubVideo messages. The constructor calls clear(), so parseFrom always fills a message
 * that starts at defaults. writeTo and computeSerializedSize visit the same fields in the same
 * order under the same conditions, so a size computed ahead matches the bytes written. mergeFrom
 * reads tags into the public fields, overwriting scalars and appending to both arrays. A field
 * holding its default (0, "", false, empty array) is not written, so a reader cannot tell it from
 * an unset one.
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
 * Fields: errNo (1), errTips (2), hasMore (3), nextOffset (4), allCategoryList (5), videoList (6).
 */
public final class RespOfListDubVideo extends MessageNano {
    /**
     * Zero-length array created on first use and shared by every emptyArray() caller; volatile so
     * a thread that sees it non-null also sees the finished array.
     */
    private static volatile RespOfListDubVideo[] _emptyArray;
    public int errNo;
    public String errTips;
    public boolean hasMore;
    public int nextOffset;
    /**
     * Repeated field 5; null entries are skipped by writeTo and computeSerializedSize, and
     * mergeFrom appends to whatever the array already holds.
     */
    public String[] allCategoryList;
    /**
     * Repeated field 6, handled like allCategoryList except that each element is written as a
     * length-prefixed nested message.
     */
    public DubVideo[] videoList;

    public int getErrNo() {
        return this.errNo;
    }

    public RespOfListDubVideo setErrNo(int value) {
        this.errNo = value;
        return this;
    }

    public String getErrTips() {
        return this.errTips;
    }

    public RespOfListDubVideo setErrTips(String value) {
        this.errTips = value;
        return this;
    }

    public boolean getHasMore() {
        return this.hasMore;
    }

    public RespOfListDubVideo setHasMore(boolean value) {
        this.hasMore = value;
        return this;
    }

    public int getNextOffset() {
        return this.nextOffset;
    }

    public RespOfListDubVideo setNextOffset(int value) {
        this.nextOffset = value;
        return this;
    }

    public static RespOfListDubVideo[] emptyArray() {
        // Checked once without the lock and again inside it, so at most one array is created when
        // threads race, and later calls never take the lock.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfListDubVideo[0];
                }
            }
        }
        return _emptyArray;
    }

    public RespOfListDubVideo() {
        clear();
    }

    public RespOfListDubVideo clear() {
        this.errNo = 0;
        this.errTips = "";
        this.hasMore = false;
        this.nextOffset = 0;
        // Arrays start as shared zero-length instances rather than null, so a freshly cleared
        // message can have .length read without a null check.
        this.allCategoryList = WireFormatNano.EMPTY_STRING_ARRAY;
        this.videoList = DubVideo.emptyArray();
        // -1 marks the serialized size as not computed, so a size cached before clear() is not
        // reused.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfListDubVideo)) {
            return false;
        }
        RespOfListDubVideo that = (RespOfListDubVideo) o;
        if (this.errNo != that.errNo) {
            return false;
        }
        // errTips.equals requires errTips to be non-null; clear() sets it to "" rather than null.
        if (!this.errTips.equals(that.errTips)) {
            return false;
        }
        if (this.hasMore != that.hasMore) {
            return false;
        }
        if (this.nextOffset != that.nextOffset) {
            return false;
        }
        // InternalNano.equals compares the arrays by content, not by reference.
        if (!InternalNano.equals(this.allCategoryList, that.allCategoryList)) {
            return false;
        }
        if (!InternalNano.equals(this.videoList, that.videoList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 527 is 17 * 31; mixing in the class name makes another message type with the same field
        // values likely to hash differently.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.errNo;
        result = 31 * result + this.errTips.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        result = 31 * result + (this.hasMore ? 1231 : 1237);
        result = 31 * result + this.nextOffset;
        result = 31 * result + InternalNano.hashCode(this.allCategoryList);
        result = 31 * result + InternalNano.hashCode(this.videoList);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A scalar is written only when it differs from its default: errNo 0 produces no bytes,
        // while errNo 5 writes tag 8 followed by the varint 5.
        if (this.errNo != 0) {
            output.writeInt32(1, this.errNo);
        }
        if (!this.errTips.equals("")) {
            output.writeString(2, this.errTips);
        }
        if (this.hasMore) {
            output.writeBool(3, this.hasMore);
        }
        if (this.nextOffset != 0) {
            output.writeInt32(4, this.nextOffset);
        }
        // Each non-null entry becomes its own tag-5 record, in array order; computeSerializedSize
        // must skip the same nulls or its length will not match the bytes.
        if (this.allCategoryList != null && this.allCategoryList.length > 0) {
            for (int i = 0; i < this.allCategoryList.length; i++) {
                if (this.allCategoryList[i] != null) {
                    output.writeString(5, this.allCategoryList[i]);
                }
            }
        }
        if (this.videoList != null && this.videoList.length > 0) {
            for (int i = 0; i < this.videoList.length; i++) {
                if (this.videoList[i] != null) {
                    output.writeMessage(6, this.videoList[i]);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Starts from the base-class size and adds a tag plus payload for each value under exactly
        // the conditions writeTo uses.
        int size = super.computeSerializedSize();
        if (this.errNo != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo);
        }
        if (!this.errTips.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips);
        }
        if (this.hasMore) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.hasMore);
        }
        if (this.nextOffset != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.nextOffset);
        }
        if (this.allCategoryList != null && this.allCategoryList.length > 0) {
            for (int i = 0; i < this.allCategoryList.length; i++) {
                if (this.allCategoryList[i] != null) {
                    size += CodedOutputByteBufferNano.computeStringSize(5, this.allCategoryList[i]);
                }
            }
        }
        if (this.videoList != null && this.videoList.length > 0) {
            for (int i = 0; i < this.videoList.length; i++) {
                if (this.videoList[i] != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(6, this.videoList[i]);
                }
            }
        }
        return size;
    }

    @Override
    public RespOfListDubVideo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is (field << 3) | wire type: 8, 24 and 32 are varint fields 1, 3 and 4; 18, 42
            // and 50 are length-delimited fields 2, 5 and 6. readTag returns 0 at the end of the
            // input.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.errNo = input.readInt32();
                    break;
                case 18:
                    this.errTips = input.readString();
                    break;
                case 24:
                    this.hasMore = input.readBool();
                    break;
                case 32:
                    this.nextOffset = input.readInt32();
                    break;
                case 42: {
                    // Counts how many tag-42 records follow in a row, starting with the current
                    // one, without consuming them, so the array grows once per run instead of once
                    // per entry.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int i = this.allCategoryList == null ? 0 : this.allCategoryList.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.allCategoryList, 0, newArray, 0, i);
                    }
                    // Every element but the last is followed by readTag to consume the next
                    // record's tag 42. Example: with 2 existing entries and a run of 3, newArray
                    // has 5 slots and this loop fills slots 2 and 3.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    // The last slot (slot 4 in the example) is read without readTag, so the outer
                    // loop reads the tag of whatever follows the run.
                    newArray[i] = input.readString();
                    this.allCategoryList = newArray;
                    break;
                }
                case 50: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                    int i = this.videoList == null ? 0 : this.videoList.length;
                    DubVideo[] newArray = new DubVideo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.videoList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        // readMessage reads the nested length prefix and parses just those bytes
                        // into the new DubVideo.
                        newArray[i] = new DubVideo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new DubVideo();
                    input.readMessage(newArray[i]);
                    this.videoList = newArray;
                    break;
                }
                default:
                    // Any other tag is skipped together with its payload; a false result ends
                    // parsing and returns the message as read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * The byte-array form reports malformed input as InvalidProtocolBufferNanoException, as its
     * throws clause declares.
     */
    public static RespOfListDubVideo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RespOfListDubVideo(), data);
    }

    /**
     * Reads until readTag returns 0, so the input should be limited to this one message.
     */
    public static RespOfListDubVideo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RespOfListDubVideo().mergeFrom(input);
    }
}
