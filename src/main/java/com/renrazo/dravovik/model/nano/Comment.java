/*
 * Encodes and decodes a protobuf message of fourteen presence-tracked scalars, one nested User
 * message and a repeated list of messages of its own type, so replies can nest to any depth. Each
 * scalar setter raises one bit of bitField0_ and each clearX lowers it, and writeTo,
 * computeSerializedSize and equals read those bits. The public user and replies fields have no
 * bits: they are written when non-null. mergeFrom overwrites scalars found in the input, merges a
 * repeated user into the one already held and appends replies.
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
 * Fields: commentId (1), parentId (2), replyId (3), content (4), schema (5), type (6), level (7),
 * identity (8), isTop (9), isDigg (10), diggCount (11), replyCount (12), createTime (13),
 * replyUserName (14), user (15), replies (16).
 */
public final class Comment extends MessageNano {
    private static volatile Comment[] _emptyArray;
    /**
     * Presence bits, one per scalar, bit value 1 << (field - 1): 1 commentId, 2 parentId, 4
     * replyId, 8 content, 16 schema, 32 type, 64 level, 128 identity, 256 isTop, 512 isDigg, 1024
     * diggCount, 2048 replyCount, 4096 createTime, 8192 replyUserName.
     */
    private int bitField0_;
    private String commentId_;
    private String parentId_;
    private String replyId_;
    private String content_;
    private String schema_;
    private int type_;
    private int level_;
    private int identity_;
    private boolean isTop_;
    private boolean isDigg_;
    private int diggCount_;
    private long replyCount_;
    private long createTime_;
    private String replyUserName_;
    /**
     * Public fields without a presence bit: a null user is not written, and after clear() replies
     * holds the shared empty array.
     */
    public User user;
    public Comment[] replies;

    /**
     * The array returned here is the default for replies; being zero-length it cannot be modified,
     * so every instance can share it.
     */
    public static Comment[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Comment[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getCommentId() {
        return this.commentId_;
    }

    public Comment setCommentId(String value) {
        // Null is refused, so the string fields set through setters are never null and equals and
        // hashCode can call methods on them directly.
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

    public Comment clearCommentId() {
        this.commentId_ = "";
        // -2 is ~1, so only bit 0 is lowered and every other presence bit is kept; each clearX
        // below masks its own bit the same way.
        this.bitField0_ &= -2;
        return this;
    }

    public String getParentId() {
        return this.parentId_;
    }

    public Comment setParentId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.parentId_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasParentId() {
        return (this.bitField0_ & 2) != 0;
    }

    public Comment clearParentId() {
        this.parentId_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getReplyId() {
        return this.replyId_;
    }

    public Comment setReplyId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.replyId_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasReplyId() {
        return (this.bitField0_ & 4) != 0;
    }

    public Comment clearReplyId() {
        this.replyId_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getContent() {
        return this.content_;
    }

    public Comment setContent(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.content_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasContent() {
        return (this.bitField0_ & 8) != 0;
    }

    public Comment clearContent() {
        this.content_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public Comment setSchema(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.schema_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 16) != 0;
    }

    public Comment clearSchema() {
        this.schema_ = "";
        this.bitField0_ &= -17;
        return this;
    }

    public int getType() {
        return this.type_;
    }

    public Comment setType(int value) {
        this.type_ = value;
        this.bitField0_ |= 32;
        return this;
    }

    public boolean hasType() {
        return (this.bitField0_ & 32) != 0;
    }

    public Comment clearType() {
        this.type_ = 0;
        this.bitField0_ &= -33;
        return this;
    }

    public int getLevel() {
        return this.level_;
    }

    public Comment setLevel(int value) {
        this.level_ = value;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasLevel() {
        return (this.bitField0_ & 64) != 0;
    }

    public Comment clearLevel() {
        this.level_ = 0;
        this.bitField0_ &= -65;
        return this;
    }

    public int getIdentity() {
        return this.identity_;
    }

    public Comment setIdentity(int value) {
        this.identity_ = value;
        this.bitField0_ |= 128;
        return this;
    }

    public boolean hasIdentity() {
        return (this.bitField0_ & 128) != 0;
    }

    public Comment clearIdentity() {
        this.identity_ = 0;
        this.bitField0_ &= -129;
        return this;
    }

    public boolean getIsTop() {
        return this.isTop_;
    }

    /**
     * Setting false still raises the bit, so writeTo emits field 9 with value false; clearIsTop is
     * the way to drop it from the output.
     */
    public Comment setIsTop(boolean value) {
        this.isTop_ = value;
        this.bitField0_ |= 256;
        return this;
    }

    public boolean hasIsTop() {
        return (this.bitField0_ & 256) != 0;
    }

    public Comment clearIsTop() {
        this.isTop_ = false;
        this.bitField0_ &= -257;
        return this;
    }

    public boolean getIsDigg() {
        return this.isDigg_;
    }

    public Comment setIsDigg(boolean value) {
        this.isDigg_ = value;
        this.bitField0_ |= 512;
        return this;
    }

    public boolean hasIsDigg() {
        return (this.bitField0_ & 512) != 0;
    }

    public Comment clearIsDigg() {
        this.isDigg_ = false;
        this.bitField0_ &= -513;
        return this;
    }

    public int getDiggCount() {
        return this.diggCount_;
    }

    public Comment setDiggCount(int value) {
        this.diggCount_ = value;
        this.bitField0_ |= 1024;
        return this;
    }

    public boolean hasDiggCount() {
        return (this.bitField0_ & 1024) != 0;
    }

    public Comment clearDiggCount() {
        this.diggCount_ = 0;
        this.bitField0_ &= -1025;
        return this;
    }

    public long getReplyCount() {
        return this.replyCount_;
    }

    /**
     * replyCount and createTime are longs, written as int64 varints.
     */
    public Comment setReplyCount(long value) {
        this.replyCount_ = value;
        this.bitField0_ |= 2048;
        return this;
    }

    public boolean hasReplyCount() {
        return (this.bitField0_ & 2048) != 0;
    }

    public Comment clearReplyCount() {
        this.replyCount_ = 0L;
        this.bitField0_ &= -2049;
        return this;
    }

    public long getCreateTime() {
        return this.createTime_;
    }

    public Comment setCreateTime(long value) {
        this.createTime_ = value;
        this.bitField0_ |= 4096;
        return this;
    }

    public boolean hasCreateTime() {
        return (this.bitField0_ & 4096) != 0;
    }

    public Comment clearCreateTime() {
        this.createTime_ = 0L;
        this.bitField0_ &= -4097;
        return this;
    }

    public String getReplyUserName() {
        return this.replyUserName_;
    }

    public Comment setReplyUserName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.replyUserName_ = value;
        this.bitField0_ |= 8192;
        return this;
    }

    public boolean hasReplyUserName() {
        return (this.bitField0_ & 8192) != 0;
    }

    public Comment clearReplyUserName() {
        this.replyUserName_ = "";
        // -8193 is ~8192, clearing only the replyUserName bit.
        this.bitField0_ &= -8193;
        return this;
    }

    /**
     * Running clear() gives every string "" and replies the shared empty array before first use.
     */
    public Comment() {
        clear();
    }

    public Comment clear() {
        this.bitField0_ = 0;
        this.commentId_ = "";
        this.parentId_ = "";
        this.replyId_ = "";
        this.content_ = "";
        this.schema_ = "";
        this.type_ = 0;
        this.level_ = 0;
        this.identity_ = 0;
        this.isTop_ = false;
        this.isDigg_ = false;
        this.diggCount_ = 0;
        this.replyCount_ = 0L;
        this.createTime_ = 0L;
        this.replyUserName_ = "";
        this.user = null;
        // Replies reset to the shared empty array rather than null, so code reading replies.length
        // needs no null check.
        this.replies = Comment.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Comment)) {
            return false;
        }
        Comment that = (Comment) o;
        // A field set on one side and unset on the other makes the comments unequal, even when
        // both values are the default.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.commentId_.equals(that.commentId_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.parentId_.equals(that.parentId_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.replyId_.equals(that.replyId_))) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.content_.equals(that.content_))) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.schema_.equals(that.schema_))) {
            return false;
        }
        if ((this.bitField0_ & 32) != (that.bitField0_ & 32) || !(this.type_ == that.type_)) {
            return false;
        }
        if ((this.bitField0_ & 64) != (that.bitField0_ & 64) || !(this.level_ == that.level_)) {
            return false;
        }
        if ((this.bitField0_ & 128) != (that.bitField0_ & 128) || !(this.identity_ == that.identity_)) {
            return false;
        }
        if ((this.bitField0_ & 256) != (that.bitField0_ & 256) || !(this.isTop_ == that.isTop_)) {
            return false;
        }
        if ((this.bitField0_ & 512) != (that.bitField0_ & 512) || !(this.isDigg_ == that.isDigg_)) {
            return false;
        }
        if ((this.bitField0_ & 1024) != (that.bitField0_ & 1024) || !(this.diggCount_ == that.diggCount_)) {
            return false;
        }
        if ((this.bitField0_ & 2048) != (that.bitField0_ & 2048) || !(this.replyCount_ == that.replyCount_)) {
            return false;
        }
        if ((this.bitField0_ & 4096) != (that.bitField0_ & 4096) || !(this.createTime_ == that.createTime_)) {
            return false;
        }
        if ((this.bitField0_ & 8192) != (that.bitField0_ & 8192) || !(this.replyUserName_.equals(that.replyUserName_))) {
            return false;
        }
        // user is compared by value, and two null users count as equal.
        if (this.user == null ? that.user != null : !this.user.equals(that.user)) {
            return false;
        }
        // The library helper calls equals on the replies it compares, so equality recurses down
        // the whole reply tree.
        if (!InternalNano.equals(this.replies, that.replies)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.commentId_.hashCode();
        result = 31 * result + this.parentId_.hashCode();
        result = 31 * result + this.replyId_.hashCode();
        result = 31 * result + this.content_.hashCode();
        result = 31 * result + this.schema_.hashCode();
        result = 31 * result + this.type_;
        result = 31 * result + this.level_;
        result = 31 * result + this.identity_;
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        result = 31 * result + (this.isTop_ ? 1231 : 1237);
        result = 31 * result + (this.isDigg_ ? 1231 : 1237);
        result = 31 * result + this.diggCount_;
        // Folds the 64-bit value into 32 bits as Long.hashCode does, XOR-ing the high word into
        // the low word.
        result = 31 * result + (int) (this.replyCount_ ^ (this.replyCount_ >>> 32));
        result = 31 * result + (int) (this.createTime_ ^ (this.createTime_ >>> 32));
        result = 31 * result + this.replyUserName_.hashCode();
        result = 31 * result + (this.user == null ? 0 : this.user.hashCode());
        // Hashing ignores presence bits; this keeps equal comments hashing alike, since equals
        // also requires equal values.
        result = 31 * result + InternalNano.hashCode(this.replies);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.commentId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.parentId_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.replyId_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.content_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeString(5, this.schema_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeInt32(6, this.type_);
        }
        if ((this.bitField0_ & 64) != 0) {
            output.writeInt32(7, this.level_);
        }
        if ((this.bitField0_ & 128) != 0) {
            output.writeInt32(8, this.identity_);
        }
        if ((this.bitField0_ & 256) != 0) {
            output.writeBool(9, this.isTop_);
        }
        if ((this.bitField0_ & 512) != 0) {
            output.writeBool(10, this.isDigg_);
        }
        if ((this.bitField0_ & 1024) != 0) {
            output.writeInt32(11, this.diggCount_);
        }
        if ((this.bitField0_ & 2048) != 0) {
            output.writeInt64(12, this.replyCount_);
        }
        if ((this.bitField0_ & 4096) != 0) {
            output.writeInt64(13, this.createTime_);
        }
        if ((this.bitField0_ & 8192) != 0) {
            output.writeString(14, this.replyUserName_);
        }
        // writeMessage prefixes the nested user's bytes with their length, so a present user is
        // written even when all of its own fields are empty.
        if (this.user != null) {
            output.writeMessage(15, this.user);
        }
        // Each non-null reply becomes its own field-16 entry, and null slots are skipped;
        // computeSerializedSize skips them the same way, so the totals agree.
        if (this.replies != null && this.replies.length > 0) {
            for (int i = 0; i < this.replies.length; i++) {
                Comment element = this.replies[i];
                if (element != null) {
                    output.writeMessage(16, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Every test here mirrors one in writeTo; if they diverged, the length prefix an enclosing
        // message writes for this comment would not match the bytes that follow.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.commentId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.parentId_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.replyId_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.content_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.schema_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.type_);
        }
        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.level_);
        }
        if ((this.bitField0_ & 128) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, this.identity_);
        }
        if ((this.bitField0_ & 256) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(9, this.isTop_);
        }
        if ((this.bitField0_ & 512) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(10, this.isDigg_);
        }
        if ((this.bitField0_ & 1024) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(11, this.diggCount_);
        }
        if ((this.bitField0_ & 2048) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(12, this.replyCount_);
        }
        if ((this.bitField0_ & 4096) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(13, this.createTime_);
        }
        if ((this.bitField0_ & 8192) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(14, this.replyUserName_);
        }
        if (this.user != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(15, this.user);
        }
        if (this.replies != null && this.replies.length > 0) {
            for (int i = 0; i < this.replies.length; i++) {
                Comment element = this.replies[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(16, element);
                }
            }
        }
        return size;
    }

    @Override
    public Comment mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Tags are (field << 3) | wire type: strings and messages use type 2, e.g. 4 << 3 | 2
            // = 34 for content; numbers and booleans use type 0, e.g. 6 << 3 = 48 for type; 0
            // means end of input.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.commentId_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.parentId_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.replyId_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    this.content_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                case 42:
                    this.schema_ = input.readString();
                    this.bitField0_ |= 16;
                    break;
                case 48:
                    this.type_ = input.readInt32();
                    this.bitField0_ |= 32;
                    break;
                case 56:
                    this.level_ = input.readInt32();
                    this.bitField0_ |= 64;
                    break;
                case 64:
                    this.identity_ = input.readInt32();
                    this.bitField0_ |= 128;
                    break;
                case 72:
                    this.isTop_ = input.readBool();
                    this.bitField0_ |= 256;
                    break;
                case 80:
                    this.isDigg_ = input.readBool();
                    this.bitField0_ |= 512;
                    break;
                case 88:
                    this.diggCount_ = input.readInt32();
                    this.bitField0_ |= 1024;
                    break;
                case 96:
                    this.replyCount_ = input.readInt64();
                    this.bitField0_ |= 2048;
                    break;
                case 104:
                    this.createTime_ = input.readInt64();
                    this.bitField0_ |= 4096;
                    break;
                case 114:
                    this.replyUserName_ = input.readString();
                    this.bitField0_ |= 8192;
                    break;
                case 122:
                    // A second user entry merges into the instance already held rather than
                    // replacing it, the protobuf rule for singular message fields.
                    if (this.user == null) {
                        this.user = new User();
                    }
                    input.readMessage(this.user);
                    break;
                case 130: {
                    // Counts how many field-16 entries follow back to back from the current tag,
                    // so the array grows once per run rather than once per reply.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 130);
                    // Existing replies are kept and the new ones appended; e.g. with 2 held and a
                    // run of 3 on the wire, newArray has length 5, slots 0-1 are copied and slots
                    // 2-4 are parsed.
                    int i = this.replies == null ? 0 : this.replies.length;
                    Comment[] newArray = new Comment[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.replies, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Comment();
                        input.readMessage(newArray[i]);
                        // Consumes the field-16 tag in front of the next reply in the run; the
                        // count above guarantees it is there.
                        input.readTag();
                    }
                    // The last reply is read without taking a tag, leaving the next tag for the
                    // outer loop's readTag.
                    newArray[i] = new Comment();
                    input.readMessage(newArray[i]);
                    this.replies = newArray;
                    break;
                }
                default:
                    // Unknown fields are skipped and not kept; a false result marks an end-group
                    // tag and ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException when data is malformed; fields absent from data
     * stay unset.
     */
    public static Comment parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Comment(), data);
    }

    public static Comment parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Comment().mergeFrom(input);
    }
}
