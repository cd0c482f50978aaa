/*
 * Models a page of lesson comments: scalar fields with separate presence bits in bitField0_, and a
 * repeated Comment list. Each optional field has get, set, has and clear methods that keep its
 * value and its bit in step. writeTo, computeSerializedSize and equals read those bits, so a field
 * set to its default is still written and treated as present. mergeFrom sets the matching bit for
 * each scalar it reads, and appends parsed comments to any already held.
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
 * Fields: privilegeStatus (1), totalCount (2), commentList (3), hasMore (4), loadMoreSchema (5).
 */
public final class LessonCommentListResponse extends MessageNano {
    private static volatile LessonCommentListResponse[] _emptyArray;
    /**
     * Presence bits: 1 privilegeStatus, 2 totalCount, 4 hasMore, 8 loadMoreSchema. The comment
     * list has no bit; it is written whenever it holds non-null elements.
     */
    private int bitField0_;
    private int privilegeStatus_;
    private long totalCount_;
    public Comment[] commentList;
    /**
     * Stored as an int, not a boolean, and written as int32 field 4.
     */
    private int hasMore_;
    private String loadMoreSchema_;

    public static LessonCommentListResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonCommentListResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getPrivilegeStatus() {
        return this.privilegeStatus_;
    }

    public LessonCommentListResponse setPrivilegeStatus(int value) {
        this.privilegeStatus_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasPrivilegeStatus() {
        return (this.bitField0_ & 1) != 0;
    }

    public LessonCommentListResponse clearPrivilegeStatus() {
        this.privilegeStatus_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public long getTotalCount() {
        return this.totalCount_;
    }

    public LessonCommentListResponse setTotalCount(long value) {
        this.totalCount_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasTotalCount() {
        return (this.bitField0_ & 2) != 0;
    }

    public LessonCommentListResponse clearTotalCount() {
        this.totalCount_ = 0L;
        // -3 keeps every bit but the totalCount bit; for example 0b1011 & -3 gives 0b1001.
        this.bitField0_ &= -3;
        return this;
    }

    public int getHasMore() {
        return this.hasMore_;
    }

    public LessonCommentListResponse setHasMore(int value) {
        this.hasMore_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasHasMore() {
        return (this.bitField0_ & 4) != 0;
    }

    public LessonCommentListResponse clearHasMore() {
        this.hasMore_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public String getLoadMoreSchema() {
        return this.loadMoreSchema_;
    }

    public LessonCommentListResponse setLoadMoreSchema(String value) {
        // Rejecting null here keeps loadMoreSchema_ non-null, so equals, hashCode and writeTo can
        // call methods on it.
        if (value == null) {
            throw new NullPointerException();
        }
        this.loadMoreSchema_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasLoadMoreSchema() {
        return (this.bitField0_ & 8) != 0;
    }

    public LessonCommentListResponse clearLoadMoreSchema() {
        // Resets to "" rather than null, keeping the non-null rule that the setter enforces.
        this.loadMoreSchema_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public LessonCommentListResponse() {
        clear();
    }

    public LessonCommentListResponse clear() {
        this.bitField0_ = 0;
        this.privilegeStatus_ = 0;
        this.totalCount_ = 0L;
        // Defaults to the shared empty Comment array, so the list is not null after clear().
        this.commentList = Comment.emptyArray();
        this.hasMore_ = 0;
        this.loadMoreSchema_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LessonCommentListResponse)) {
            return false;
        }
        LessonCommentListResponse that = (LessonCommentListResponse) o;
        // Each scalar pair matches only when both presence bits agree and the stored values are
        // equal.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.privilegeStatus_ == that.privilegeStatus_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.totalCount_ == that.totalCount_)) {
            return false;
        }
        if (!InternalNano.equals(this.commentList, that.commentList)) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.hasMore_ == that.hasMore_)) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.loadMoreSchema_.equals(that.loadMoreSchema_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.privilegeStatus_;
        // Folds the 64-bit count into 32 bits by XOR of its high and low halves, the same way
        // Long.hashCode does.
        result = 31 * result + (int) (this.totalCount_ ^ (this.totalCount_ >>> 32));
        result = 31 * result + InternalNano.hashCode(this.commentList);
        result = 31 * result + this.hasMore_;
        result = 31 * result + this.loadMoreSchema_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.privilegeStatus_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt64(2, this.totalCount_);
        }
        // Each non-null comment is written as its own field-3 entry; null slots are skipped here
        // and in computeSerializedSize alike.
        if (this.commentList != null && this.commentList.length > 0) {
            for (int i = 0; i < this.commentList.length; i++) {
                Comment element = this.commentList[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(4, this.hasMore_);
        }
        // An explicitly set empty string is still written, because the bit decides, not the value.
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(5, this.loadMoreSchema_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.privilegeStatus_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.totalCount_);
        }
        if (this.commentList != null && this.commentList.length > 0) {
            for (int i = 0; i < this.commentList.length; i++) {
                Comment element = this.commentList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.hasMore_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.loadMoreSchema_);
        }
        return size;
    }

    @Override
    public LessonCommentListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.privilegeStatus_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.totalCount_ = input.readInt64();
                    this.bitField0_ |= 2;
                    break;
                case 26: {
                    // Sizes the new array for the existing comments plus the run of consecutive
                    // tag-26 entries, then appends. Holding 2 comments with 3 more in the run
                    // gives a length-5 array: indices 2 and 3 read a message and consume the next
                    // tag, and index 4 reads only the message, leaving the following tag to the
                    // outer loop.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.commentList == null ? 0 : this.commentList.length;
                    Comment[] newArray = new Comment[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.commentList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Comment();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Comment();
                    input.readMessage(newArray[i]);
                    this.commentList = newArray;
                    break;
                }
                // Tag 32 is field 4 as a varint; tag 42 below is field 5, length-delimited.
                case 32:
                    this.hasMore_ = input.readInt32();
                    this.bitField0_ |= 4;
                    break;
                case 42:
                    this.loadMoreSchema_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                default:
                    // Skips unknown fields; a false result signals an end-group tag and ends this
                    // message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static LessonCommentListResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LessonCommentListResponse(), data);
    }

    /**
     * Reads until end of input or an end-group tag, without checking for trailing data.
     */
    public static LessonCommentListResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LessonCommentListResponse().mergeFrom(input);
    }
}
