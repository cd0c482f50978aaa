/*
 * Pairs two optional nested messages, nodeInfo as field 1 and cardInfo as field 2, and serializes
 * them with the nano runtime. Presence is a non-null reference rather than a bit: writeTo and
 * computeSerializedSize emit only non-null fields, and equals and hashCode treat null as its own
 * value. mergeFrom creates each nested object the first time its tag appears and then fills it
 * from the stream.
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
 * Fields: nodeInfo (1), cardInfo (2).
 */
public final class LessonMapEONode extends MessageNano {
    /**
     * Shared zero-length array created once by double-checked locking; volatile publishes it to
     * unlocked readers.
     */
    private static volatile LessonMapEONode[] _emptyArray;
    /**
     * Public and nullable; null means absent, and clear sets it back to null.
     */
    public LessonMapEONodeInfo nodeInfo;
    public LessonMapEOCard cardInfo;

    public static LessonMapEONode[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonMapEONode[0];
                }
            }
        }
        return _emptyArray;
    }

    public LessonMapEONode() {
        clear();
    }

    public LessonMapEONode clear() {
        this.nodeInfo = null;
        this.cardInfo = null;
        // -1 marks the serialized size as unknown so it is recomputed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LessonMapEONode)) {
            return false;
        }
        LessonMapEONode that = (LessonMapEONode) o;
        // A null field equals only null; otherwise the nested object's own equals decides.
        if (this.nodeInfo == null ? that.nodeInfo != null : !this.nodeInfo.equals(that.nodeInfo)) {
            return false;
        }
        if (this.cardInfo == null ? that.cardInfo != null : !this.cardInfo.equals(that.cardInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // A null field contributes 0, so an absent field and one whose hash is 0 add the same
        // amount.
        result = 31 * result + (this.nodeInfo == null ? 0 : this.nodeInfo.hashCode());
        result = 31 * result + (this.cardInfo == null ? 0 : this.cardInfo.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.nodeInfo != null) {
            output.writeMessage(1, this.nodeInfo);
        }
        if (this.cardInfo != null) {
            output.writeMessage(2, this.cardInfo);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Mirrors writeTo branch for branch so the size matches the bytes written.
        int size = super.computeSerializedSize();
        if (this.nodeInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.nodeInfo);
        }
        if (this.cardInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.cardInfo);
        }
        return size;
    }

    @Override
    public LessonMapEONode mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // readTag gives 0 at end of input; 10 is field 1 and 18 is field 2, both
            // length-delimited.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // An object already present is reused, so a second occurrence of the tag
                    // merges into it instead of replacing it.
                    if (this.nodeInfo == null) {
                        this.nodeInfo = new LessonMapEONodeInfo();
                    }
                    input.readMessage(this.nodeInfo);
                    break;
                case 18:
                    if (this.cardInfo == null) {
                        this.cardInfo = new LessonMapEOCard();
                    }
                    input.readMessage(this.cardInfo);
                    break;
                default:
                    // Unknown fields are skipped and dropped; a false return, given for an
                    // end-group tag, ends the merge.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static LessonMapEONode parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LessonMapEONode(), data);
    }

    public static LessonMapEONode parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LessonMapEONode().mergeFrom(input);
    }
}
