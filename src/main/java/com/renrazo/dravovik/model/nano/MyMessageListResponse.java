/*
 * Holds one page of a list result as a protobuf nano message: an int32 offset in field 1, a
 * boolean flag in field 2 and a repeated MyMessage list in field 3. The two scalar setters record
 * presence in bitField0_, and writeTo, computeSerializedSize and equals consult those bits, so a
 * scalar is written or compared as present only after it was set or parsed. mergeFrom reads tags
 * until the input ends and appends list elements after any already held. The parseFrom methods
 * build a fresh instance and merge into it.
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
 * Fields: nextOffset (1), hasMore (2), messageList (3).
 */
public final class MyMessageListResponse extends MessageNano {
    /**
     * Zero-length array shared by every emptyArray caller; volatile so the double-checked lock
     * below publishes it safely to other threads.
     */
    private static volatile MyMessageListResponse[] _emptyArray;
    /**
     * Presence bits: 1 marks nextOffset_, 2 marks hasMore_. A set bit, not a non-zero value,
     * decides whether a scalar is written, so an explicit 0 or false is still sent.
     */
    private int bitField0_;
    private int nextOffset_;
    private boolean hasMore_;
    /**
     * Public and directly assignable. clear installs a shared empty array, but callers may store
     * null or null elements, which writeTo and computeSerializedSize both skip.
     */
    public MyMessage[] messageList;

    public static MyMessageListResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MyMessageListResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getNextOffset() {
        return this.nextOffset_;
    }

    public MyMessageListResponse setNextOffset(int value) {
        this.nextOffset_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasNextOffset() {
        return (this.bitField0_ & 1) != 0;
    }

    public MyMessageListResponse clearNextOffset() {
        this.nextOffset_ = 0;
        // -2 is ~1, so only bit 0 is cleared and the hasMore_ bit survives.
        this.bitField0_ &= -2;
        return this;
    }

    public boolean getHasMore() {
        return this.hasMore_;
    }

    public MyMessageListResponse setHasMore(boolean value) {
        this.hasMore_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasHasMore() {
        return (this.bitField0_ & 2) != 0;
    }

    public MyMessageListResponse clearHasMore() {
        this.hasMore_ = false;
        this.bitField0_ &= -3;
        return this;
    }

    public MyMessageListResponse() {
        clear();
    }

    public MyMessageListResponse clear() {
        this.bitField0_ = 0;
        this.nextOffset_ = 0;
        this.hasMore_ = false;
        this.messageList = MyMessage.emptyArray();
        // -1 is the library's marker for a size not yet computed, so a reused instance cannot
        // report a stale size.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MyMessageListResponse)) {
            return false;
        }
        MyMessageListResponse that = (MyMessageListResponse) o;
        // Returns false if presence differs or the stored values differ; clear methods reset
        // values, so two unset fields both hold 0 and match.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.nextOffset_ == that.nextOffset_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.hasMore_ == that.hasMore_)) {
            return false;
        }
        if (!InternalNano.equals(this.messageList, that.messageList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Presence bits are left out, so messages that differ only in presence share a hash, which
        // is allowed because equals then returns false. 1231 and 1237 are the values
        // Boolean.hashCode uses.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.nextOffset_;
        result = 31 * result + (this.hasMore_ ? 1231 : 1237);
        result = 31 * result + InternalNano.hashCode(this.messageList);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.nextOffset_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeBool(2, this.hasMore_);
        }
        // Each non-null element becomes its own length-delimited field-3 record;
        // computeSerializedSize must skip the same nulls or the computed size would not match the
        // bytes written.
        if (this.messageList != null && this.messageList.length > 0) {
            for (int i = 0; i < this.messageList.length; i++) {
                MyMessage element = this.messageList[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.nextOffset_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.hasMore_);
        }
        if (this.messageList != null && this.messageList.length > 0) {
            for (int i = 0; i < this.messageList.length; i++) {
                MyMessage element = this.messageList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        return size;
    }

    @Override
    public MyMessageListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is field number << 3 | wire type: 8 is field 1 varint, 16 is field 2 varint,
            // 26 is field 3 length-delimited (3 << 3 | 2). 0 means the input is exhausted.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.nextOffset_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.hasMore_ = input.readBool();
                    this.bitField0_ |= 2;
                    break;
                case 26: {
                    // Counts the consecutive field-3 records starting here, the current one
                    // included, so the array grows once per run. Example: 2 existing elements and
                    // 3 records give a new array of length 5.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.messageList == null ? 0 : this.messageList.length;
                    MyMessage[] newArray = new MyMessage[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.messageList, 0, newArray, 0, i);
                    }
                    // Every element but the last is followed by a readTag that consumes the next
                    // field-3 tag. In the example i runs 2 and 3 here, then index 4 is read below
                    // without consuming a tag, so the outer loop reads the following tag itself.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new MyMessage();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new MyMessage();
                    input.readMessage(newArray[i]);
                    this.messageList = newArray;
                    break;
                }
                default:
                    // Skips a field this message does not define; a false return, as on an
                    // end-group tag, stops parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static MyMessageListResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Wraps the bytes in a coded input and throws InvalidProtocolBufferNanoException on
        // malformed data.
        return MessageNano.mergeFrom(new MyMessageListResponse(), data);
    }

    public static MyMessageListResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new MyMessageListResponse().mergeFrom(input);
    }
}
