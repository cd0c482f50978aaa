package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A comment or reply: its ids, text and schema, its type, the author's level and identity, whether
 * it is pinned or liked, its like and reply counts, when it was written (seconds), the name of
 * the user replied to, the author and the replies.
 */
public final class Comment extends MessageNano {
    private static volatile Comment[] _emptyArray;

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
    public User user;
    public Comment[] replies;

    public String getCommentId() {
        return commentId_;
    }

    public Comment setCommentId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        commentId_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasCommentId() {
        return (bitField0_ & 0x1) != 0;
    }

    public Comment clearCommentId() {
        commentId_ = "";
        bitField0_ &= ~0x1;
        return this;
    }

    public String getParentId() {
        return parentId_;
    }

    public Comment setParentId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        parentId_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasParentId() {
        return (bitField0_ & 0x2) != 0;
    }

    public Comment clearParentId() {
        parentId_ = "";
        bitField0_ &= ~0x2;
        return this;
    }

    public String getReplyId() {
        return replyId_;
    }

    public Comment setReplyId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        replyId_ = value;
        bitField0_ |= 0x4;
        return this;
    }

    public boolean hasReplyId() {
        return (bitField0_ & 0x4) != 0;
    }

    public Comment clearReplyId() {
        replyId_ = "";
        bitField0_ &= ~0x4;
        return this;
    }

    public String getContent() {
        return content_;
    }

    public Comment setContent(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        content_ = value;
        bitField0_ |= 0x8;
        return this;
    }

    public boolean hasContent() {
        return (bitField0_ & 0x8) != 0;
    }

    public Comment clearContent() {
        content_ = "";
        bitField0_ &= ~0x8;
        return this;
    }

    public String getSchema() {
        return schema_;
    }

    public Comment setSchema(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        schema_ = value;
        bitField0_ |= 0x10;
        return this;
    }

    public boolean hasSchema() {
        return (bitField0_ & 0x10) != 0;
    }

    public Comment clearSchema() {
        schema_ = "";
        bitField0_ &= ~0x10;
        return this;
    }

    public int getType() {
        return type_;
    }

    public Comment setType(int value) {
        type_ = value;
        bitField0_ |= 0x20;
        return this;
    }

    public boolean hasType() {
        return (bitField0_ & 0x20) != 0;
    }

    public Comment clearType() {
        type_ = 0;
        bitField0_ &= ~0x20;
        return this;
    }

    public int getLevel() {
        return level_;
    }

    public Comment setLevel(int value) {
        level_ = value;
        bitField0_ |= 0x40;
        return this;
    }

    public boolean hasLevel() {
        return (bitField0_ & 0x40) != 0;
    }

    public Comment clearLevel() {
        level_ = 0;
        bitField0_ &= ~0x40;
        return this;
    }

    public int getIdentity() {
        return identity_;
    }

    public Comment setIdentity(int value) {
        identity_ = value;
        bitField0_ |= 0x80;
        return this;
    }

    public boolean hasIdentity() {
        return (bitField0_ & 0x80) != 0;
    }

    public Comment clearIdentity() {
        identity_ = 0;
        bitField0_ &= ~0x80;
        return this;
    }

    public boolean getIsTop() {
        return isTop_;
    }

    public Comment setIsTop(boolean value) {
        isTop_ = value;
        bitField0_ |= 0x100;
        return this;
    }

    public boolean hasIsTop() {
        return (bitField0_ & 0x100) != 0;
    }

    public Comment clearIsTop() {
        isTop_ = false;
        bitField0_ &= ~0x100;
        return this;
    }

    public boolean getIsDigg() {
        return isDigg_;
    }

    public Comment setIsDigg(boolean value) {
        isDigg_ = value;
        bitField0_ |= 0x200;
        return this;
    }

    public boolean hasIsDigg() {
        return (bitField0_ & 0x200) != 0;
    }

    public Comment clearIsDigg() {
        isDigg_ = false;
        bitField0_ &= ~0x200;
        return this;
    }

    public int getDiggCount() {
        return diggCount_;
    }

    public Comment setDiggCount(int value) {
        diggCount_ = value;
        bitField0_ |= 0x400;
        return this;
    }

    public boolean hasDiggCount() {
        return (bitField0_ & 0x400) != 0;
    }

    public Comment clearDiggCount() {
        diggCount_ = 0;
        bitField0_ &= ~0x400;
        return this;
    }

    public long getReplyCount() {
        return replyCount_;
    }

    public Comment setReplyCount(long value) {
        replyCount_ = value;
        bitField0_ |= 0x800;
        return this;
    }

    public boolean hasReplyCount() {
        return (bitField0_ & 0x800) != 0;
    }

    public Comment clearReplyCount() {
        replyCount_ = 0L;
        bitField0_ &= ~0x800;
        return this;
    }

    public long getCreateTime() {
        return createTime_;
    }

    public Comment setCreateTime(long value) {
        createTime_ = value;
        bitField0_ |= 0x1000;
        return this;
    }

    public boolean hasCreateTime() {
        return (bitField0_ & 0x1000) != 0;
    }

    public Comment clearCreateTime() {
        createTime_ = 0L;
        bitField0_ &= ~0x1000;
        return this;
    }

    public String getReplyUserName() {
        return replyUserName_;
    }

    public Comment setReplyUserName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        replyUserName_ = value;
        bitField0_ |= 0x2000;
        return this;
    }

    public boolean hasReplyUserName() {
        return (bitField0_ & 0x2000) != 0;
    }

    public Comment clearReplyUserName() {
        replyUserName_ = "";
        bitField0_ &= ~0x2000;
        return this;
    }

    public Comment() {
        clear();
    }

    public Comment clear() {
        bitField0_ = 0;
        commentId_ = "";
        parentId_ = "";
        replyId_ = "";
        content_ = "";
        schema_ = "";
        type_ = 0;
        level_ = 0;
        identity_ = 0;
        isTop_ = false;
        isDigg_ = false;
        diggCount_ = 0;
        replyCount_ = 0L;
        createTime_ = 0L;
        replyUserName_ = "";
        user = null;
        replies = Comment.emptyArray();
        cachedSize = -1;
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
        Comment other = (Comment) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (!commentId_.equals(other.commentId_)) {
            return false;
        }
        if ((bitField0_ & 0x2) != (other.bitField0_ & 0x2)) {
            return false;
        }
        if (!parentId_.equals(other.parentId_)) {
            return false;
        }
        if ((bitField0_ & 0x4) != (other.bitField0_ & 0x4)) {
            return false;
        }
        if (!replyId_.equals(other.replyId_)) {
            return false;
        }
        if ((bitField0_ & 0x8) != (other.bitField0_ & 0x8)) {
            return false;
        }
        if (!content_.equals(other.content_)) {
            return false;
        }
        if ((bitField0_ & 0x10) != (other.bitField0_ & 0x10)) {
            return false;
        }
        if (!schema_.equals(other.schema_)) {
            return false;
        }
        if ((bitField0_ & 0x20) != (other.bitField0_ & 0x20)) {
            return false;
        }
        if (type_ != other.type_) {
            return false;
        }
        if ((bitField0_ & 0x40) != (other.bitField0_ & 0x40)) {
            return false;
        }
        if (level_ != other.level_) {
            return false;
        }
        if ((bitField0_ & 0x80) != (other.bitField0_ & 0x80)) {
            return false;
        }
        if (identity_ != other.identity_) {
            return false;
        }
        if ((bitField0_ & 0x100) != (other.bitField0_ & 0x100)) {
            return false;
        }
        if (isTop_ != other.isTop_) {
            return false;
        }
        if ((bitField0_ & 0x200) != (other.bitField0_ & 0x200)) {
            return false;
        }
        if (isDigg_ != other.isDigg_) {
            return false;
        }
        if ((bitField0_ & 0x400) != (other.bitField0_ & 0x400)) {
            return false;
        }
        if (diggCount_ != other.diggCount_) {
            return false;
        }
        if ((bitField0_ & 0x800) != (other.bitField0_ & 0x800)) {
            return false;
        }
        if (replyCount_ != other.replyCount_) {
            return false;
        }
        if ((bitField0_ & 0x1000) != (other.bitField0_ & 0x1000)) {
            return false;
        }
        if (createTime_ != other.createTime_) {
            return false;
        }
        if ((bitField0_ & 0x2000) != (other.bitField0_ & 0x2000)) {
            return false;
        }
        if (!replyUserName_.equals(other.replyUserName_)) {
            return false;
        }
        if (user == null ? other.user != null : !user.equals(other.user)) {
            return false;
        }
        if (!InternalNano.equals(replies, other.replies)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + commentId_.hashCode();
        result = 31 * result + parentId_.hashCode();
        result = 31 * result + replyId_.hashCode();
        result = 31 * result + content_.hashCode();
        result = 31 * result + schema_.hashCode();
        result = 31 * result + type_;
        result = 31 * result + level_;
        result = 31 * result + identity_;
        result = 31 * result + (isTop_ ? 1231 : 1237);
        result = 31 * result + (isDigg_ ? 1231 : 1237);
        result = 31 * result + diggCount_;
        result = 31 * result + (int) (replyCount_ ^ (replyCount_ >>> 32));
        result = 31 * result + (int) (createTime_ ^ (createTime_ >>> 32));
        result = 31 * result + replyUserName_.hashCode();
        result = 31 * result + (user == null ? 0 : user.hashCode());
        result = 31 * result + InternalNano.hashCode(replies);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeString(1, commentId_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeString(2, parentId_);
        }
        if ((bitField0_ & 0x4) != 0) {
            output.writeString(3, replyId_);
        }
        if ((bitField0_ & 0x8) != 0) {
            output.writeString(4, content_);
        }
        if ((bitField0_ & 0x10) != 0) {
            output.writeString(5, schema_);
        }
        if ((bitField0_ & 0x20) != 0) {
            output.writeInt32(6, type_);
        }
        if ((bitField0_ & 0x40) != 0) {
            output.writeInt32(7, level_);
        }
        if ((bitField0_ & 0x80) != 0) {
            output.writeInt32(8, identity_);
        }
        if ((bitField0_ & 0x100) != 0) {
            output.writeBool(9, isTop_);
        }
        if ((bitField0_ & 0x200) != 0) {
            output.writeBool(10, isDigg_);
        }
        if ((bitField0_ & 0x400) != 0) {
            output.writeInt32(11, diggCount_);
        }
        if ((bitField0_ & 0x800) != 0) {
            output.writeInt64(12, replyCount_);
        }
        if ((bitField0_ & 0x1000) != 0) {
            output.writeInt64(13, createTime_);
        }
        if ((bitField0_ & 0x2000) != 0) {
            output.writeString(14, replyUserName_);
        }
        if (user != null) {
            output.writeMessage(15, user);
        }
        if (replies != null && replies.length > 0) {
            for (int i = 0; i < replies.length; i++) {
                Comment element = replies[i];
                if (element != null) {
                    output.writeMessage(16, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, commentId_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, parentId_);
        }
        if ((bitField0_ & 0x4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, replyId_);
        }
        if ((bitField0_ & 0x8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, content_);
        }
        if ((bitField0_ & 0x10) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, schema_);
        }
        if ((bitField0_ & 0x20) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, type_);
        }
        if ((bitField0_ & 0x40) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, level_);
        }
        if ((bitField0_ & 0x80) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(8, identity_);
        }
        if ((bitField0_ & 0x100) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(9, isTop_);
        }
        if ((bitField0_ & 0x200) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(10, isDigg_);
        }
        if ((bitField0_ & 0x400) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(11, diggCount_);
        }
        if ((bitField0_ & 0x800) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(12, replyCount_);
        }
        if ((bitField0_ & 0x1000) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(13, createTime_);
        }
        if ((bitField0_ & 0x2000) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(14, replyUserName_);
        }
        if (user != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(15, user);
        }
        if (replies != null && replies.length > 0) {
            for (int i = 0; i < replies.length; i++) {
                Comment element = replies[i];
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
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 10: {
                    commentId_ = input.readString();
                    bitField0_ |= 0x1;
                    break;
                }
                case 18: {
                    parentId_ = input.readString();
                    bitField0_ |= 0x2;
                    break;
                }
                case 26: {
                    replyId_ = input.readString();
                    bitField0_ |= 0x4;
                    break;
                }
                case 34: {
                    content_ = input.readString();
                    bitField0_ |= 0x8;
                    break;
                }
                case 42: {
                    schema_ = input.readString();
                    bitField0_ |= 0x10;
                    break;
                }
                case 48: {
                    type_ = input.readInt32();
                    bitField0_ |= 0x20;
                    break;
                }
                case 56: {
                    level_ = input.readInt32();
                    bitField0_ |= 0x40;
                    break;
                }
                case 64: {
                    identity_ = input.readInt32();
                    bitField0_ |= 0x80;
                    break;
                }
                case 72: {
                    isTop_ = input.readBool();
                    bitField0_ |= 0x100;
                    break;
                }
                case 80: {
                    isDigg_ = input.readBool();
                    bitField0_ |= 0x200;
                    break;
                }
                case 88: {
                    diggCount_ = input.readInt32();
                    bitField0_ |= 0x400;
                    break;
                }
                case 96: {
                    replyCount_ = input.readInt64();
                    bitField0_ |= 0x800;
                    break;
                }
                case 104: {
                    createTime_ = input.readInt64();
                    bitField0_ |= 0x1000;
                    break;
                }
                case 114: {
                    replyUserName_ = input.readString();
                    bitField0_ |= 0x2000;
                    break;
                }
                case 122: {
                    if (user == null) {
                        user = new User();
                    }
                    input.readMessage(user);
                    break;
                }
                case 130: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 130);
                    int i = replies == null ? 0 : replies.length;
                    Comment[] newArray = new Comment[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(replies, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Comment();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Comment();
                    input.readMessage(newArray[i]);
                    replies = newArray;
                    break;
                }
            }
        }
    }

    public static Comment parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new Comment(), data);
    }

    public static Comment parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new Comment().mergeFrom(input);
    }
}
