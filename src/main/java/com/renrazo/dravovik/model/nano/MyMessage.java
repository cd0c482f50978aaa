package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A message to the user: title, text (highlightText goes in front in colour), the sender's avatar,
 * its tag, a link with its text, the schema it opens and when it was sent (seconds).
 */
public final class MyMessage extends MessageNano {
    private static volatile MyMessage[] _emptyArray;

    public static MyMessage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MyMessage[0];
                }
            }
        }
        return _emptyArray;
    }

    private int bitField0_;
    private String title_;
    private String content_;
    private String avatarUrl_;
    private int tagType_;
    private String linkText_;
    private String linkSchema_;
    private String highlightText_;
    private String schema_;
    private int createTime_;

    public String getTitle() {
        return title_;
    }

    public MyMessage setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        title_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasTitle() {
        return (bitField0_ & 0x1) != 0;
    }

    public MyMessage clearTitle() {
        title_ = "";
        bitField0_ &= ~0x1;
        return this;
    }

    public String getContent() {
        return content_;
    }

    public MyMessage setContent(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        content_ = value;
        bitField0_ |= 0x2;
        return this;
    }

    public boolean hasContent() {
        return (bitField0_ & 0x2) != 0;
    }

    public MyMessage clearContent() {
        content_ = "";
        bitField0_ &= ~0x2;
        return this;
    }

    public String getAvatarUrl() {
        return avatarUrl_;
    }

    public MyMessage setAvatarUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        avatarUrl_ = value;
        bitField0_ |= 0x4;
        return this;
    }

    public boolean hasAvatarUrl() {
        return (bitField0_ & 0x4) != 0;
    }

    public MyMessage clearAvatarUrl() {
        avatarUrl_ = "";
        bitField0_ &= ~0x4;
        return this;
    }

    public int getTagType() {
        return tagType_;
    }

    public MyMessage setTagType(int value) {
        tagType_ = value;
        bitField0_ |= 0x8;
        return this;
    }

    public boolean hasTagType() {
        return (bitField0_ & 0x8) != 0;
    }

    public MyMessage clearTagType() {
        tagType_ = 0;
        bitField0_ &= ~0x8;
        return this;
    }

    public String getLinkText() {
        return linkText_;
    }

    public MyMessage setLinkText(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        linkText_ = value;
        bitField0_ |= 0x10;
        return this;
    }

    public boolean hasLinkText() {
        return (bitField0_ & 0x10) != 0;
    }

    public MyMessage clearLinkText() {
        linkText_ = "";
        bitField0_ &= ~0x10;
        return this;
    }

    public String getLinkSchema() {
        return linkSchema_;
    }

    public MyMessage setLinkSchema(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        linkSchema_ = value;
        bitField0_ |= 0x20;
        return this;
    }

    public boolean hasLinkSchema() {
        return (bitField0_ & 0x20) != 0;
    }

    public MyMessage clearLinkSchema() {
        linkSchema_ = "";
        bitField0_ &= ~0x20;
        return this;
    }

    public String getHighlightText() {
        return highlightText_;
    }

    public MyMessage setHighlightText(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        highlightText_ = value;
        bitField0_ |= 0x40;
        return this;
    }

    public boolean hasHighlightText() {
        return (bitField0_ & 0x40) != 0;
    }

    public MyMessage clearHighlightText() {
        highlightText_ = "";
        bitField0_ &= ~0x40;
        return this;
    }

    public String getSchema() {
        return schema_;
    }

    public MyMessage setSchema(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        schema_ = value;
        bitField0_ |= 0x80;
        return this;
    }

    public boolean hasSchema() {
        return (bitField0_ & 0x80) != 0;
    }

    public MyMessage clearSchema() {
        schema_ = "";
        bitField0_ &= ~0x80;
        return this;
    }

    public int getCreateTime() {
        return createTime_;
    }

    public MyMessage setCreateTime(int value) {
        createTime_ = value;
        bitField0_ |= 0x100;
        return this;
    }

    public boolean hasCreateTime() {
        return (bitField0_ & 0x100) != 0;
    }

    public MyMessage clearCreateTime() {
        createTime_ = 0;
        bitField0_ &= ~0x100;
        return this;
    }

    public MyMessage() {
        clear();
    }

    public MyMessage clear() {
        bitField0_ = 0;
        title_ = "";
        content_ = "";
        avatarUrl_ = "";
        tagType_ = 0;
        linkText_ = "";
        linkSchema_ = "";
        highlightText_ = "";
        schema_ = "";
        createTime_ = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MyMessage)) {
            return false;
        }
        MyMessage other = (MyMessage) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (!title_.equals(other.title_)) {
            return false;
        }
        if ((bitField0_ & 0x2) != (other.bitField0_ & 0x2)) {
            return false;
        }
        if (!content_.equals(other.content_)) {
            return false;
        }
        if ((bitField0_ & 0x4) != (other.bitField0_ & 0x4)) {
            return false;
        }
        if (!avatarUrl_.equals(other.avatarUrl_)) {
            return false;
        }
        if ((bitField0_ & 0x8) != (other.bitField0_ & 0x8)) {
            return false;
        }
        if (tagType_ != other.tagType_) {
            return false;
        }
        if ((bitField0_ & 0x10) != (other.bitField0_ & 0x10)) {
            return false;
        }
        if (!linkText_.equals(other.linkText_)) {
            return false;
        }
        if ((bitField0_ & 0x20) != (other.bitField0_ & 0x20)) {
            return false;
        }
        if (!linkSchema_.equals(other.linkSchema_)) {
            return false;
        }
        if ((bitField0_ & 0x40) != (other.bitField0_ & 0x40)) {
            return false;
        }
        if (!highlightText_.equals(other.highlightText_)) {
            return false;
        }
        if ((bitField0_ & 0x80) != (other.bitField0_ & 0x80)) {
            return false;
        }
        if (!schema_.equals(other.schema_)) {
            return false;
        }
        if ((bitField0_ & 0x100) != (other.bitField0_ & 0x100)) {
            return false;
        }
        if (createTime_ != other.createTime_) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + title_.hashCode();
        result = 31 * result + content_.hashCode();
        result = 31 * result + avatarUrl_.hashCode();
        result = 31 * result + tagType_;
        result = 31 * result + linkText_.hashCode();
        result = 31 * result + linkSchema_.hashCode();
        result = 31 * result + highlightText_.hashCode();
        result = 31 * result + schema_.hashCode();
        result = 31 * result + createTime_;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeString(1, title_);
        }
        if ((bitField0_ & 0x2) != 0) {
            output.writeString(2, content_);
        }
        if ((bitField0_ & 0x4) != 0) {
            output.writeString(3, avatarUrl_);
        }
        if ((bitField0_ & 0x8) != 0) {
            output.writeInt32(4, tagType_);
        }
        if ((bitField0_ & 0x10) != 0) {
            output.writeString(5, linkText_);
        }
        if ((bitField0_ & 0x20) != 0) {
            output.writeString(6, linkSchema_);
        }
        if ((bitField0_ & 0x40) != 0) {
            output.writeString(7, highlightText_);
        }
        if ((bitField0_ & 0x80) != 0) {
            output.writeString(8, schema_);
        }
        if ((bitField0_ & 0x100) != 0) {
            output.writeInt32(9, createTime_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, title_);
        }
        if ((bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, content_);
        }
        if ((bitField0_ & 0x4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, avatarUrl_);
        }
        if ((bitField0_ & 0x8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, tagType_);
        }
        if ((bitField0_ & 0x10) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, linkText_);
        }
        if ((bitField0_ & 0x20) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, linkSchema_);
        }
        if ((bitField0_ & 0x40) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, highlightText_);
        }
        if ((bitField0_ & 0x80) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(8, schema_);
        }
        if ((bitField0_ & 0x100) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, createTime_);
        }
        return size;
    }

    @Override
    public MyMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    title_ = input.readString();
                    bitField0_ |= 0x1;
                    break;
                }
                case 18: {
                    content_ = input.readString();
                    bitField0_ |= 0x2;
                    break;
                }
                case 26: {
                    avatarUrl_ = input.readString();
                    bitField0_ |= 0x4;
                    break;
                }
                case 32: {
                    tagType_ = input.readInt32();
                    bitField0_ |= 0x8;
                    break;
                }
                case 42: {
                    linkText_ = input.readString();
                    bitField0_ |= 0x10;
                    break;
                }
                case 50: {
                    linkSchema_ = input.readString();
                    bitField0_ |= 0x20;
                    break;
                }
                case 58: {
                    highlightText_ = input.readString();
                    bitField0_ |= 0x40;
                    break;
                }
                case 66: {
                    schema_ = input.readString();
                    bitField0_ |= 0x80;
                    break;
                }
                case 72: {
                    createTime_ = input.readInt32();
                    bitField0_ |= 0x100;
                    break;
                }
            }
        }
    }

    public static MyMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MyMessage(), data);
    }

    public static MyMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new MyMessage().mergeFrom(input);
    }
}
