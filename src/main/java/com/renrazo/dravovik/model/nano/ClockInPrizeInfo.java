/*
 * Encodes and decodes a three-string protobuf message in the nano wire format, treating an empty
 * string as absent. clear() sets every field to "", so equals, hashCode and the writers can call
 * String methods without null checks. writeTo and computeSerializedSize apply the same
 * empty-string test, so the computed size matches the bytes written. mergeFrom overwrites only the
 * fields found in the input, and the parseFrom helpers run it on a fresh instance.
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
 * A prize that comes with a clock-in: its picture, title and subtitle. Unknown fields in the input
 * are skipped.
 */
public final class ClockInPrizeInfo extends MessageNano {
    /**
     * Shared zero-length array built on first request; volatile plus the second null check inside
     * the lock keep concurrent callers from seeing a half-built value.
     */
    private static volatile ClockInPrizeInfo[] _emptyArray;
    public String imgUrl;
    public String title;
    public String subtitle;

    public static ClockInPrizeInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ClockInPrizeInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Running clear() here means the string fields start as "" rather than null.
     */
    public ClockInPrizeInfo() {
        clear();
    }

    public ClockInPrizeInfo clear() {
        this.imgUrl = "";
        this.title = "";
        this.subtitle = "";
        // -1 marks the cached serialized size as not yet computed, so the next size query measures
        // the current contents.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ClockInPrizeInfo)) {
            return false;
        }
        ClockInPrizeInfo that = (ClockInPrizeInfo) o;
        return this.imgUrl.equals(that.imgUrl) && this.title.equals(that.title)
                && this.subtitle.equals(that.subtitle);
    }

    @Override
    public int hashCode() {
        // 527 is 17 * 31; mixing in the class name keeps messages of different classes with equal
        // field values from hashing alike.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.imgUrl.hashCode();
        result = 31 * result + this.title.hashCode();
        result = 31 * result + this.subtitle.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // An empty string is never written, so a field set to "" reads back the same as one never
        // set.
        if (!this.imgUrl.equals("")) {
            output.writeString(1, this.imgUrl);
        }
        if (!this.title.equals("")) {
            output.writeString(2, this.title);
        }
        if (!this.subtitle.equals("")) {
            output.writeString(3, this.subtitle);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.imgUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.imgUrl);
        }
        if (!this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
        }
        if (!this.subtitle.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.subtitle);
        }
        return size;
    }

    @Override
    public ClockInPrizeInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag packs field number and wire type as (field << 3) | type: 10, 18 and 26 are
            // fields 1, 2 and 3 with length-delimited type 2, e.g. 2 << 3 | 2 = 18; a tag of 0
            // means the input is exhausted.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.imgUrl = input.readString();
                    break;
                case 18:
                    this.title = input.readString();
                    break;
                case 26:
                    this.subtitle = input.readString();
                    break;
                default:
                    // Unrecognised fields are skipped and not stored, so writeTo will not emit
                    // them again; a false result (an end-group tag) ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ClockInPrizeInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ClockInPrizeInfo(), data);
    }

    public static ClockInPrizeInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ClockInPrizeInfo().mergeFrom(input);
    }
}
