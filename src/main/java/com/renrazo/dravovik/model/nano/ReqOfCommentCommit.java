/*
 * Holds a comment submission as a protobuf nano message with one int32 and three optional string
 * fields. Each setter stores a value and sets its own bit in bitField0_. writeTo,
 * computeSerializedSize and equals look only at fields whose bit is set, while hashCode uses the
 * values alone. mergeFrom fills fields in place, so merging into a used instance keeps fields the
 * input lacks. parseFrom starts from a cleared instance.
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
 * Fields: type (1), content (2), parentId (3), replyToReplyId (4).
 */
public final class ReqOfCommentCommit extends MessageNano {
    private static volatile ReqOfCommentCommit[] _emptyArray;
    /**
     * Presence bits in field order: 1 type, 2 content, 4 parentId, 8 replyToReplyId.
     */
    private int bitField0_;
    /**
     * Reads as 0 when unset; only hasType tells an unset field from an explicit 0.
     */
    private int type_;
    private String content_;
    private String parentId_;
    private String replyToReplyId_;

    public static ReqOfCommentCommit[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfCommentCommit[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getType() {
        return this.type_;
    }

    public ReqOfCommentCommit setType(int value) {
        // Any int is accepted, negatives included; a primitive needs no null check.
        this.type_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasType() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfCommentCommit clearType() {
        this.type_ = 0;
        // -2 is ~1, so only type's presence bit is cleared and the other three survive.
        this.bitField0_ &= -2;
        return this;
    }

    public String getContent() {
        return this.content_;
    }

    public ReqOfCommentCommit setContent(String value) {
        if (value == null) {
            // Keeps content_ non-null, which equals and hashCode rely on.
            throw new NullPointerException();
        }
        this.content_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasContent() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfCommentCommit clearContent() {
        this.content_ = "";
        // -3 is ~2, clearing only content's bit.
        this.bitField0_ &= -3;
        return this;
    }

    public String getParentId() {
        return this.parentId_;
    }

    public ReqOfCommentCommit setParentId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.parentId_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasParentId() {
        return (this.bitField0_ & 4) != 0;
    }

    public ReqOfCommentCommit clearParentId() {
        this.parentId_ = "";
        // -5 is ~4, clearing only parentId's bit.
        this.bitField0_ &= -5;
        return this;
    }

    public String getReplyToReplyId() {
        return this.replyToReplyId_;
    }

    public ReqOfCommentCommit setReplyToReplyId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.replyToReplyId_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasReplyToReplyId() {
        return (this.bitField0_ & 8) != 0;
    }

    public ReqOfCommentCommit clearReplyToReplyId() {
        this.replyToReplyId_ = "";
        // -9 is ~8, clearing only replyToReplyId's bit.
        this.bitField0_ &= -9;
        return this;
    }

    public ReqOfCommentCommit() {
        clear();
    }

    public ReqOfCommentCommit clear() {
        this.bitField0_ = 0;
        this.type_ = 0;
        this.content_ = "";
        this.parentId_ = "";
        this.replyToReplyId_ = "";
        // -1 makes computeSerializedSize run again after the reset instead of reusing an old size.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfCommentCommit)) {
            return false;
        }
        ReqOfCommentCommit that = (ReqOfCommentCommit) o;
        // Two messages differ if one has type set and the other not, even when both values are 0.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.type_ == that.type_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.content_.equals(that.content_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.parentId_.equals(that.parentId_))) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.replyToReplyId_.equals(that.replyToReplyId_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // Presence bits are left out of the hash; this stays consistent with equals because equal
        // messages also have equal values.
        result = 31 * result + this.type_;
        result = 31 * result + this.content_.hashCode();
        result = 31 * result + this.parentId_.hashCode();
        result = 31 * result + this.replyToReplyId_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            // int32 goes out as a varint; a negative value is sign-extended to 64 bits and takes
            // 10 bytes.
            output.writeInt32(1, this.type_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.content_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.parentId_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.replyToReplyId_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // Worked size: type 5 costs 1 tag byte plus 1 varint byte, 2 in all; type -1 costs 1 +
            // 10 = 11.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.type_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.content_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.parentId_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.replyToReplyId_);
        }
        return size;
    }

    @Override
    public ReqOfCommentCommit mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tags are (field << 3) | wire type: 8 is field 1 as a varint, and 18, 26 and 34
                // are fields 2, 3 and 4 as length-delimited strings; a repeated field keeps its
                // last value.
                case 8:
                    this.type_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.content_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.parentId_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    this.replyToReplyId_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                default:
                    // Unrecognised fields are skipped and not stored in this object; an end-group
                    // tag ends parsing early.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ReqOfCommentCommit parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Malformed bytes raise InvalidProtocolBufferNanoException instead of returning a partly
        // filled message.
        return MessageNano.mergeFrom(new ReqOfCommentCommit(), data);
    }

    public static ReqOfCommentCommit parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ReqOfCommentCommit().mergeFrom(input);
    }
}
