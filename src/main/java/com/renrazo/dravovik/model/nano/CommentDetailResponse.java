/*
 * Holds one comment with a page of its replies and some optional scalars, and converts them to and
 * from the protobuf nano wire format. The optional scalars record presence in bitField0_, so a
 * value set to zero or false is still written. Message fields count as present when non-null, and
 * the reply list contributes only its non-null elements. writeTo and computeSerializedSize check
 * the same fields in the same order under the same conditions, and mergeFrom reads records by tag
 * into whatever the instance already holds. clear both initialises a new instance and resets a
 * reused one.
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
 * Fields: comment (1), replyList (2), replyCount (3), hasMore (4), nextOffset (5), privilegeStatus (6), lessonCell (7).
 */
public final class CommentDetailResponse extends MessageNano {
    private static volatile CommentDetailResponse[] _emptyArray;
    /**
     * Presence bits for the optional scalars: 1 is replyCount, 2 is hasMore, 4 is nextOffset and 8
     * is privilegeStatus; each setter sets its bit and each clear method removes it.
     */
    private int bitField0_;
    public Comment comment;
    /**
     * A null array is tolerated by writeTo, computeSerializedSize and mergeFrom, and null elements
     * are skipped when writing.
     */
    public Comment[] replyList;
    private long replyCount_;
    private boolean hasMore_;
    private long nextOffset_;
    private int privilegeStatus_;
    public LessonCell lessonCell;

    /**
     * Lazily creates one shared zero-length array under the library lock; the volatile field plus
     * the second null check keep two threads from publishing different instances.
     */
    public static CommentDetailResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CommentDetailResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getReplyCount() {
        return this.replyCount_;
    }

    /**
     * Setting the bit makes the value count as present, so setReplyCount(0) still puts field 3 on
     * the wire although 0 is also the default.
     */
    public CommentDetailResponse setReplyCount(long value) {
        this.replyCount_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasReplyCount() {
        return (this.bitField0_ & 1) != 0;
    }

    public CommentDetailResponse clearReplyCount() {
        this.replyCount_ = 0L;
        // -2 is every bit except 1, so only the replyCount presence bit is dropped; the other
        // clear methods use -3, -5 and -9 the same way.
        this.bitField0_ &= -2;
        return this;
    }

    public boolean getHasMore() {
        return this.hasMore_;
    }

    public CommentDetailResponse setHasMore(boolean value) {
        this.hasMore_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasHasMore() {
        return (this.bitField0_ & 2) != 0;
    }

    public CommentDetailResponse clearHasMore() {
        this.hasMore_ = false;
        this.bitField0_ &= -3;
        return this;
    }

    public long getNextOffset() {
        return this.nextOffset_;
    }

    public CommentDetailResponse setNextOffset(long value) {
        this.nextOffset_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasNextOffset() {
        return (this.bitField0_ & 4) != 0;
    }

    public CommentDetailResponse clearNextOffset() {
        this.nextOffset_ = 0L;
        this.bitField0_ &= -5;
        return this;
    }

    public int getPrivilegeStatus() {
        return this.privilegeStatus_;
    }

    public CommentDetailResponse setPrivilegeStatus(int value) {
        this.privilegeStatus_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasPrivilegeStatus() {
        return (this.bitField0_ & 8) != 0;
    }

    public CommentDetailResponse clearPrivilegeStatus() {
        this.privilegeStatus_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public CommentDetailResponse() {
        // Defaults come from clear, so a new instance and a cleared one are in the same state.
        clear();
    }

    public CommentDetailResponse clear() {
        this.bitField0_ = 0;
        this.comment = null;
        // Uses the shared empty array so a fresh message never holds a null list.
        this.replyList = Comment.emptyArray();
        this.replyCount_ = 0L;
        this.hasMore_ = false;
        this.nextOffset_ = 0L;
        this.privilegeStatus_ = 0;
        this.lessonCell = null;
        // -1 marks the cached size as not computed, so the next size query recomputes it instead
        // of reusing a stale value from before the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.comment != null) {
            output.writeMessage(1, this.comment);
        }
        if (this.replyList != null) {
            for (Comment element : this.replyList) {
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt64(3, this.replyCount_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeBool(4, this.hasMore_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt64(5, this.nextOffset_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeInt32(6, this.privilegeStatus_);
        }
        if (this.lessonCell != null) {
            output.writeMessage(7, this.lessonCell);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.comment != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.comment);
        }
        if (this.replyList != null) {
            for (Comment element : this.replyList) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.replyCount_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, this.hasMore_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.nextOffset_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.privilegeStatus_);
        }
        if (this.lessonCell != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, this.lessonCell);
        }
        return size;
    }

    @Override
    public CommentDetailResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of the input, which ends the message.
                case 0:
                    return this;
                // Tag 10 is field 1 shifted left by three with wire type 2 (length-delimited); an
                // existing comment is merged into rather than replaced.
                case 10:
                    if (this.comment == null) {
                        this.comment = new Comment();
                    }
                    input.readMessage(this.comment);
                    break;
                case 18: {
                    // Counts how many consecutive records carry tag 18 and leaves the input at the
                    // first one, so all of them can be read in one pass and appended after the
                    // existing replies.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.replyList == null ? 0 : this.replyList.length;
                    Comment[] newArray = new Comment[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.replyList, 0, newArray, 0, i);
                    }
                    // Each iteration but the last reads one reply and then consumes the tag of the
                    // next, which the count already showed to be 18. For example, with 2 replies
                    // held and 3 arriving, the array has 5 slots, 0 and 1 are copied, and slots 2
                    // and 3 are read here.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Comment();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last reply is read without taking the following tag, so the outer loop
                    // reads it. In the example above this fills slot 4.
                    newArray[i] = new Comment();
                    input.readMessage(newArray[i]);
                    this.replyList = newArray;
                    break;
                }
                // Field 3 with wire type 0 (varint) gives tag 24; fields 4, 5 and 6 give 32, 40
                // and 48 the same way.
                case 24:
                    this.replyCount_ = input.readInt64();
                    this.bitField0_ |= 1;
                    break;
                case 32:
                    this.hasMore_ = input.readBool();
                    this.bitField0_ |= 2;
                    break;
                case 40:
                    this.nextOffset_ = input.readInt64();
                    this.bitField0_ |= 4;
                    break;
                case 48:
                    this.privilegeStatus_ = input.readInt32();
                    this.bitField0_ |= 8;
                    break;
                case 58:
                    if (this.lessonCell == null) {
                        this.lessonCell = new LessonCell();
                    }
                    input.readMessage(this.lessonCell);
                    break;
                default:
                    // Unknown fields are skipped; parseUnknownField returns false on an end-group
                    // tag, which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses the whole array into a fresh instance and throws InvalidProtocolBufferNanoException
     * if the bytes are malformed.
     */
    public static CommentDetailResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new CommentDetailResponse(), data);
    }

    public static CommentDetailResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        // Reads from the stream's current position until its end or an end-group tag.
        return new CommentDetailResponse().mergeFrom(input);
    }
}
