/*
 * Carries a single optional string, commentId, as a protobuf nano message. setCommentId and
 * parsing mark it present through bit 1 of bitField0_. Only a present value is written, sized or
 * compared by equals, and getCommentId returns "" when unset. parseFrom fills a cleared instance
 * through mergeFrom.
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
 * Fields: commentId (1).
 */
public final class ReqOfCommentDelete extends MessageNano {
    /**
     * Lazily created shared empty array; the volatile read avoids locking once it exists, and the
     * re-check under the lock prevents a second allocation.
     */
    private static volatile ReqOfCommentDelete[] _emptyArray;
    private int bitField0_;
    private String commentId_;

    public static ReqOfCommentDelete[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfCommentDelete[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getCommentId() {
        return this.commentId_;
    }

    public ReqOfCommentDelete setCommentId(String value) {
        // Null is refused so commentId_ is never null; equals and hashCode call methods on it
        // without checking.
        if (value == null) {
            throw new NullPointerException();
        }
        this.commentId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasCommentId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfCommentDelete clearCommentId() {
        this.commentId_ = "";
        // -2 keeps every bit but value 1, so only this field's presence is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfCommentDelete() {
        clear();
    }

    public ReqOfCommentDelete clear() {
        this.bitField0_ = 0;
        this.commentId_ = "";
        // -1 invalidates the cached size.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfCommentDelete)) {
            return false;
        }
        ReqOfCommentDelete that = (ReqOfCommentDelete) o;
        // Equality needs both the same presence and the same text; an unset field and a set ""
        // compare unequal.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.commentId_.equals(that.commentId_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.commentId_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.commentId_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // Worked size: commentId "abc12" costs 1 tag byte + 1 length byte + 5 bytes = 7.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.commentId_);
        }
        return size;
    }

    @Override
    public ReqOfCommentDelete mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with the length-delimited wire type; a second occurrence
                // overwrites the first.
                case 10:
                    this.commentId_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                default:
                    // Unknown fields are skipped; false, for an end-group tag, returns what was
                    // read.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ReqOfCommentDelete parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Malformed bytes raise InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ReqOfCommentDelete(), data);
    }

    public static ReqOfCommentDelete parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReqOfCommentDelete().mergeFrom(input);
    }
}
