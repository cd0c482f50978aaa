/*
 * Stand-in for the maker's generated API model com.openvideo.api.proto.model.VocPackage, a protobuf-nano message of the
 * word tutor backend, with the fields the word tutor code reads and writes.
 */
package com.openvideo.api.proto.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Holds an int64 id and three strings as fields 1 to 4, each tracked by a presence bit from 0x1 to
 * 0x8 and written whenever that bit is set. Word count, cover URL, bookId and totalWords (fields
 * 5, 6, 10 and 11) have no presence bits and are written only when they are non-zero or non-empty.
 * equals and hashCode cover only the first four fields.
 */
public final class VocPackage extends MessageNano {
    private static volatile VocPackage[] _emptyArray;

    public static VocPackage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VocPackage[0];
                }
            }
        }
        return _emptyArray;
    }

    private int bitField0_;
    private long id_;
    private String title_;
    private String bookName_;
    private String label_;

    public long getId() {
        return id_;
    }

    public VocPackage setId(long value) {
        id_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasId() {
        return (bitField0_ & 0x1) != 0;
    }

    public VocPackage clearId() {
        id_ = 0L;
        bitField0_ &= ~0x1;
        return this;
    }

    public String getTitle() {
        return title_;
    }

    public VocPackage setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        title_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasTitle() {
        return (bitField0_ & 0x2) != 0;
    }

    public VocPackage clearTitle() {
        title_ = "";
        bitField0_ &= ~0x2;
        return this;
    }

    public String getBookName() {
        return bookName_;
    }

    public VocPackage setBookName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bookName_ = value;
        bitField0_ |= 0x4;
        return this;
    }

    public boolean hasBookName() {
        return (bitField0_ & 0x4) != 0;
    }

    public VocPackage clearBookName() {
        bookName_ = "";
        bitField0_ &= ~0x4;
        return this;
    }

    public String getLabel() {
        return label_;
    }

    public VocPackage setLabel(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        label_ = value;
        bitField0_ |= 0x8;
        return this;
    }

    public boolean hasLabel() {
        return (bitField0_ & 0x8) != 0;
    }

    public VocPackage clearLabel() {
        label_ = "";
        bitField0_ &= ~0x8;
        return this;
    }

    private int wordCount_ = 0;

    public int getWordCount() {
        return wordCount_;
    }

    public VocPackage setWordCount(int value) {
        wordCount_ = value;
        return this;
    }

    private String coverUrl_ = "";

    public String getCoverUrl() {
        return coverUrl_;
    }

    public VocPackage setCoverUrl(String value) {
        coverUrl_ = value;
        return this;
    }

    public int bookId;
    public int totalWords;

    public VocPackage() {
        clear();
    }

    public VocPackage clear() {
        coverUrl_ = "";
        wordCount_ = 0;
        bitField0_ = 0;
        id_ = 0L;
        title_ = "";
        bookName_ = "";
        label_ = "";
        bookId = 0;
        totalWords = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof VocPackage)) {
            return false;
        }
        VocPackage other = (VocPackage) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (id_ != other.id_) {
            return false;
        }
        if ((bitField0_ & 0x2) != (other.bitField0_ & 0x2)) {
            return false;
        }
        if (!title_.equals(other.title_)) {
            return false;
        }
        if ((bitField0_ & 0x4) != (other.bitField0_ & 0x4)) {
            return false;
        }
        if (!bookName_.equals(other.bookName_)) {
            return false;
        }
        if ((bitField0_ & 0x8) != (other.bitField0_ & 0x8)) {
            return false;
        }
        if (!label_.equals(other.label_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + (int) (id_ ^ (id_ >>> 32));
        result = 31 * result + title_.hashCode();
        result = 31 * result + bookName_.hashCode();
        result = 31 * result + label_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeInt64(1, id_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeString(2, title_);
        }
        if ((bitField0_ & 0x4) != 0) {
            output.writeString(3, bookName_);
        }
        if ((bitField0_ & 0x8) != 0) {
            output.writeString(4, label_);
        }
        if (wordCount_ != 0) {
            output.writeInt32(5, wordCount_);
        }
        if (!coverUrl_.equals("")) {
            output.writeString(6, coverUrl_);
        }
        if (bookId != 0) {
            output.writeInt32(10, bookId);
        }
        if (totalWords != 0) {
            output.writeInt32(11, totalWords);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, id_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, title_);
        }
        if ((bitField0_ & 0x4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, bookName_);
        }
        if ((bitField0_ & 0x8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, label_);
        }
        if (wordCount_ != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, wordCount_);
        }
        if (!coverUrl_.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(6, coverUrl_);
        }
        if (bookId != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(10, bookId);
        }
        if (totalWords != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(11, totalWords);
        }
        return size;
    }

    @Override
    public VocPackage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 50: {
                    coverUrl_ = input.readString();
                    break;
                }
                case 40: {
                    wordCount_ = input.readInt32();
                    break;
                }
                case 80: {
                    bookId = input.readInt32();
                    break;
                }
                case 88: {
                    totalWords = input.readInt32();
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 8: {
                    id_ = input.readInt64();
                    bitField0_ |= 0x1;
                    break;
                }
                case 18: {
                    title_ = input.readString();
                    bitField0_ |= 0x2;
                    break;
                }
                case 26: {
                    bookName_ = input.readString();
                    bitField0_ |= 0x4;
                    break;
                }
                case 34: {
                    label_ = input.readString();
                    bitField0_ |= 0x8;
                    break;
                }
            }
        }
    }

    public static VocPackage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new VocPackage(), data);
    }

    public static VocPackage parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new VocPackage().mergeFrom(input);
    }
}
