/*
 * Holds an image's url string and two int32 sizes as a protobuf nano message, with value equality,
 * hashing and wire conversion over the same three fields. Fields left at their cleared values
 * (empty url, zero sizes) are left out of the output, so they cost no bytes and parse back to the
 * same values. writeTo and computeSerializedSize test the same conditions in the same order, and
 * mergeFrom reads fields in any order, with the last value of a field winning.
 */
package com.renrazo.dravovik.feed.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * An image by its URL, with its pixel size. Fields: url (1), width (2), height (3).
 */
public final class ImageInfo extends MessageNano {
    private static volatile ImageInfo[] _emptyArray;
    public String url;
    public int width;
    public int height;

    public static ImageInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ImageInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public ImageInfo() {
        clear();
    }

    public ImageInfo clear() {
        // url must stay non-null: equals, hashCode, writeTo and computeSerializedSize call methods
        // on it directly.
        this.url = "";
        this.width = 0;
        this.height = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ImageInfo)) {
            return false;
        }
        ImageInfo that = (ImageInfo) o;
        if (!this.url.equals(that.url)) {
            return false;
        }
        if (this.width != that.width) {
            return false;
        }
        if (this.height != that.height) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 527 is 31 times 17, the same start as the other messages' start-at-17-then-multiply
        // form.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.url.hashCode();
        result = 31 * result + this.width;
        result = 31 * result + this.height;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!this.url.equals("")) {
            output.writeString(1, this.url);
        }
        if (this.width != 0) {
            output.writeInt32(2, this.width);
        }
        if (this.height != 0) {
            output.writeInt32(3, this.height);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!this.url.equals("")) {
            // computeStringSize counts the tag, the length varint and the UTF-8 bytes: for url
            // "abc" that is 1 + 1 + 3 = 5.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.url);
        }
        if (this.width != 0) {
            // A negative width is encoded as a ten-byte varint, so width -1 costs 11 bytes here
            // while width 640 costs 3.
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.width);
        }
        if (this.height != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.height);
        }
        return size;
    }

    @Override
    public ImageInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Each tag is field number times 8 plus wire type: 10 is field 1 length-delimited,
                // and 16 and 24 are fields 2 and 3 as varints.
                case 10:
                    this.url = input.readString();
                    break;
                case 16:
                    this.width = input.readInt32();
                    break;
                case 24:
                    this.height = input.readInt32();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ImageInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ImageInfo(), data);
    }

    public static ImageInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ImageInfo().mergeFrom(input);
    }
}
