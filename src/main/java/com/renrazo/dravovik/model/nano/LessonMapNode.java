/*
 * Holds one map node as two optional nested messages and a string, and converts it to and from the
 * protocol buffer wire format. A nested part counts as absent when it is null, and the string when
 * it is empty. writeTo and computeSerializedSize apply the same tests in the same field order,
 * since the size they report has to match the bytes written. mergeFrom fills the fields from input
 * and merges a repeated nested field into the object already held.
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
 * Fields: detailInfo (1), content (2), briefInfo (3). content and briefInfo: numbers guessed.
 */
public final class LessonMapNode extends MessageNano {
    private static volatile LessonMapNode[] _emptyArray;
    /**
     * Null means absent; mergeFrom creates the object the first time it meets field 1.
     */
    public LessonMapNodeDetail detailInfo;
    /**
     * equals, hashCode and the writers call methods on this string without a null check, so it
     * must always hold a string.
     */
    public String content;
    public LessonMapNodeBrief briefInfo;

    public static LessonMapNode[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonMapNode[0];
                }
            }
        }
        return _emptyArray;
    }

    public LessonMapNode() {
        clear();
    }

    public LessonMapNode clear() {
        this.detailInfo = null;
        // Set to the empty string rather than null so every method can use content directly. Empty
        // also means the field is left out when writing.
        this.content = "";
        this.briefInfo = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LessonMapNode)) {
            return false;
        }
        LessonMapNode that = (LessonMapNode) o;
        // Null-aware comparison: two nulls match, a null and a non-null do not, and otherwise the
        // nested equals decides.
        if (this.detailInfo == null ? that.detailInfo != null : !this.detailInfo.equals(that.detailInfo)) {
            return false;
        }
        if (!this.content.equals(that.content)) {
            return false;
        }
        if (this.briefInfo == null ? that.briefInfo != null : !this.briefInfo.equals(that.briefInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // A null part adds 0. The multiply-by-31 chain keeps field order significant, so swapping
        // values between slots changes the hash.
        result = 31 * result + (this.detailInfo == null ? 0 : this.detailInfo.hashCode());
        result = 31 * result + this.content.hashCode();
        result = 31 * result + (this.briefInfo == null ? 0 : this.briefInfo.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.detailInfo != null) {
            output.writeMessage(1, this.detailInfo);
        }
        // An empty content is not written at all, so after a round trip it still reads back as
        // empty.
        if (!this.content.equals("")) {
            output.writeString(2, this.content);
        }
        if (this.briefInfo != null) {
            output.writeMessage(3, this.briefInfo);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.detailInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.detailInfo);
        }
        if (!this.content.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.content);
        }
        if (this.briefInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.briefInfo);
        }
        return size;
    }

    @Override
    public LessonMapNode mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited nested
                // message. Reading into the existing object merges a second occurrence into the
                // first instead of replacing it.
                case 10:
                    if (this.detailInfo == null) {
                        this.detailInfo = new LessonMapNodeDetail();
                    }
                    input.readMessage(this.detailInfo);
                    break;
                // Tag 18 is field 2, length-delimited (2 << 3 | 2). A later occurrence overwrites
                // an earlier one.
                case 18:
                    this.content = input.readString();
                    break;
                // Tag 26 is field 3 (3 << 3 | 2) and is merged the same way as field 1.
                case 26:
                    if (this.briefInfo == null) {
                        this.briefInfo = new LessonMapNodeBrief();
                    }
                    input.readMessage(this.briefInfo);
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * The new instance starts from clear's defaults. Malformed bytes throw
     * InvalidProtocolBufferNanoException.
     */
    public static LessonMapNode parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LessonMapNode(), data);
    }

    public static LessonMapNode parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LessonMapNode().mergeFrom(input);
    }
}
