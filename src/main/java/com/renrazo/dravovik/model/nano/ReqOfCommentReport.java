/*
 * Reports a comment as a protobuf nano message of three optional strings. Bits 1, 2 and 4 of
 * bitField0_ record which were set, by setters or by mergeFrom, and writeTo and
 * computeSerializedSize emit only those. equals compares the whole bit set at once and then all
 * three values, while hashCode mixes the values only. The strings start as "" and setters refuse
 * null, so no string field is ever null.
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
 * Fields: commentId (1), userId (2, the comment's writer), groupId (3, the lesson). Unknown fields
 * in the input are skipped.
 */
public final class ReqOfCommentReport extends MessageNano {
    /**
     * Zero-length array shared by all callers, built once under the library lock; volatile
     * publishes it to threads that skip the lock.
     */
    private static volatile ReqOfCommentReport[] _emptyArray;
    /**
     * Only the low three bits are ever set, which is what lets equals compare the whole int.
     */
    private int bitField0_;
    private String commentId_;
    private String userId_;
    private String groupId_;

    public static ReqOfCommentReport[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfCommentReport[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getCommentId() {
        return this.commentId_;
    }

    public ReqOfCommentReport setCommentId(String value) {
        // Refusing null here is what lets equals call commentId_.equals without a null check.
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

    public ReqOfCommentReport clearCommentId() {
        this.commentId_ = "";
        // -2 is ~1: clears commentId's bit only.
        this.bitField0_ &= -2;
        return this;
    }

    public String getUserId() {
        return this.userId_;
    }

    public ReqOfCommentReport setUserId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.userId_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasUserId() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfCommentReport clearUserId() {
        this.userId_ = "";
        // -3 is ~2: clears userId's bit only.
        this.bitField0_ &= -3;
        return this;
    }

    public String getGroupId() {
        return this.groupId_;
    }

    public ReqOfCommentReport setGroupId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.groupId_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasGroupId() {
        return (this.bitField0_ & 4) != 0;
    }

    public ReqOfCommentReport clearGroupId() {
        this.groupId_ = "";
        // -5 is ~4: clears groupId's bit only.
        this.bitField0_ &= -5;
        return this;
    }

    public ReqOfCommentReport() {
        clear();
    }

    public ReqOfCommentReport clear() {
        this.bitField0_ = 0;
        this.commentId_ = "";
        this.userId_ = "";
        this.groupId_ = "";
        // -1 marks the cached size stale after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfCommentReport)) {
            return false;
        }
        ReqOfCommentReport that = (ReqOfCommentReport) o;
        // Comparing bitField0_ whole matches checking bits 1, 2 and 4 one by one, since no other
        // bits are used; for example, commentId alone set (1) differs from commentId plus an empty
        // userId (3).
        return this.bitField0_ == that.bitField0_ && this.commentId_.equals(that.commentId_)
                && this.userId_.equals(that.userId_) && this.groupId_.equals(that.groupId_);
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // The hash omits presence bits yet stays consistent with equals, because equal messages
        // have equal values.
        result = 31 * result + this.commentId_.hashCode();
        result = 31 * result + this.userId_.hashCode();
        result = 31 * result + this.groupId_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in number order 1, 2, 3, the same order computeSerializedSize counts
        // them.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.commentId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.userId_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.groupId_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.commentId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.userId_);
        }
        if ((this.bitField0_ & 4) != 0) {
            // Worked size: groupId "g1" costs 1 tag byte + 1 length byte + 2 bytes = 4.
            size += CodedOutputByteBufferNano.computeStringSize(3, this.groupId_);
        }
        return size;
    }

    @Override
    public ReqOfCommentReport mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags 10, 18 and 26 are fields 1, 2 and 3 with the length-delimited wire type; a
                // field seen twice keeps its later value.
                case 10:
                    this.commentId_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.userId_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.groupId_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                default:
                    // An end-group tag makes this false and ends parsing; any other unknown field
                    // is passed over.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ReqOfCommentReport parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Bad wire data raises InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ReqOfCommentReport(), data);
    }

    public static ReqOfCommentReport parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReqOfCommentReport().mergeFrom(input);
    }
}
