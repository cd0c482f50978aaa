/*
 * Holds one page of a listing response whose entries are nested DubWork messages, together with an
 * error code and text, a more-pages flag and the offset to request next, as a protobuf nano
 * message. A new instance is reset by clear() in the constructor, and parseFrom then fills it
 * through mergeFrom. writeTo emits fields 1 to 5 in order and computeSerializedSize adds up the
 * same fields under identical checks, so both must change together. Scalars equal to their default
 * are omitted from the output, and the workList array is extended, not replaced, when more entries
 * are parsed.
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
 * Fields: errNo (1), errTips (2), hasMore (3), nextOffset (4), workList (5).
 */
public final class RespOfListDubWork extends MessageNano {
    /**
     * Shared zero-length array, created at most once under InternalNano.LAZY_INIT_LOCK; volatile
     * makes the unlocked read in emptyArray() see a fully built array.
     */
    private static volatile RespOfListDubWork[] _emptyArray;
    public int errNo;
    public String errTips;
    public boolean hasMore;
    public int nextOffset;
    /**
     * Repeated field 5 of nested messages; clear() points it at DubWork's shared empty array, and
     * null elements are skipped on output.
     */
    public DubWork[] workList;

    public int getErrNo() {
        return this.errNo;
    }

    public RespOfListDubWork setErrNo(int value) {
        this.errNo = value;
        return this;
    }

    public String getErrTips() {
        return this.errTips;
    }

    public RespOfListDubWork setErrTips(String value) {
        this.errTips = value;
        return this;
    }

    public boolean getHasMore() {
        return this.hasMore;
    }

    public RespOfListDubWork setHasMore(boolean value) {
        this.hasMore = value;
        return this;
    }

    public int getNextOffset() {
        return this.nextOffset;
    }

    public RespOfListDubWork setNextOffset(int value) {
        this.nextOffset = value;
        return this;
    }

    public static RespOfListDubWork[] emptyArray() {
        // Unlocked fast path first; the second check inside the lock stops two racing threads from
        // each creating an array.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfListDubWork[0];
                }
            }
        }
        return _emptyArray;
    }

    public RespOfListDubWork() {
        clear();
    }

    public RespOfListDubWork clear() {
        this.errNo = 0;
        this.errTips = "";
        this.hasMore = false;
        this.nextOffset = 0;
        this.workList = DubWork.emptyArray();
        // -1 tells the base class the size must be recomputed before it is used again.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfListDubWork)) {
            return false;
        }
        RespOfListDubWork that = (RespOfListDubWork) o;
        if (this.errNo != that.errNo) {
            return false;
        }
        // Needs errTips non-null; clear() leaves it as "", never null.
        if (!this.errTips.equals(that.errTips)) {
            return false;
        }
        if (this.hasMore != that.hasMore) {
            return false;
        }
        if (this.nextOffset != that.nextOffset) {
            return false;
        }
        if (!InternalNano.equals(this.workList, that.workList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The seed 527 (17 * 31) plus the class-name hash separates this type from other messages
        // with equal field values; each field is then folded in with the usual multiply-by-31
        // step.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.errNo;
        result = 31 * result + this.errTips.hashCode();
        result = 31 * result + (this.hasMore ? 1231 : 1237);
        result = 31 * result + this.nextOffset;
        result = 31 * result + InternalNano.hashCode(this.workList);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Omitted when zero: nextOffset 0 writes nothing, while nextOffset 20 writes tag 32 and
        // the varint 20.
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
        // One tag-42 record per non-null DubWork, each carrying its own length prefix.
        if (this.workList != null && this.workList.length > 0) {
            for (int i = 0; i < this.workList.length; i++) {
                if (this.workList[i] != null) {
                    output.writeMessage(5, this.workList[i]);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Uses the same conditions as writeTo; an extra or missing term here would make the
        // written length disagree with the bytes that follow.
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
        if (this.workList != null && this.workList.length > 0) {
            for (int i = 0; i < this.workList.length; i++) {
                if (this.workList[i] != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, this.workList[i]);
                }
            }
        }
        return size;
    }

    @Override
    public RespOfListDubWork mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tag 8 is field 1 varint, 18 field 2 length-delimited, 24 and 32 fields 3 and 4
            // varints, 42 field 5 length-delimited; 0 means the input has ended.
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
                    // Looks ahead to count consecutive tag-42 records, starting with this one,
                    // without consuming them.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int i = this.workList == null ? 0 : this.workList.length;
                    DubWork[] newArray = new DubWork[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.workList, 0, newArray, 0, i);
                    }
                    // All but the final element are followed by readTag to step over the next tag
                    // 42; with 0 existing entries and a run of 2, slot 0 is read here and slot 1
                    // below.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new DubWork();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last element is read without consuming a tag, leaving the next tag for
                    // the outer readTag.
                    newArray[i] = new DubWork();
                    input.readMessage(newArray[i]);
                    this.workList = newArray;
                    break;
                }
                default:
                    // Unknown tags are skipped along with their payload; false from
                    // parseUnknownField stops parsing with the fields read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Malformed bytes come back as InvalidProtocolBufferNanoException, per the declared throws.
     */
    public static RespOfListDubWork parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RespOfListDubWork(), data);
    }

    /**
     * Parses until readTag returns 0, so the input must end where this message ends.
     */
    public static RespOfListDubWork parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RespOfListDubWork().mergeFrom(input);
    }
}
