/*
 * Carries a current level id, a repeated list of lesson map nodes and two schema strings, and
 * serializes them with the protobuf nano runtime. Only curLevelId tracks presence in bitField0_.
 * The two strings are written only when non-empty, and the node list only for its non-null
 * elements, so after a round trip an empty string or empty array cannot be told apart from an
 * absent field. mergeFrom appends nodes parsed from the input to any it already holds instead of
 * replacing them.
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
 * Fields: curLevelId (1), nodes (2), materialSchema (3), moreSchema (4). 3 and 4: numbers guessed.
 */
public final class GetAudioLessonMapResponse extends MessageNano {
    private static volatile GetAudioLessonMapResponse[] _emptyArray;
    private int bitField0_;
    private int curLevelId_;
    /**
     * Starts as the shared empty array set by clear(); writers skip null elements, so a null slot
     * is simply dropped on output.
     */
    public LessonMapNode[] nodes;
    /**
     * Public strings with no presence bit; clear() sets them to "", and equals, hashCode and
     * writeTo call methods on them directly, so they are expected to stay non-null.
     */
    public String materialSchema;
    public String moreSchema;

    public static GetAudioLessonMapResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetAudioLessonMapResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getCurLevelId() {
        return this.curLevelId_;
    }

    public GetAudioLessonMapResponse setCurLevelId(int value) {
        this.curLevelId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasCurLevelId() {
        return (this.bitField0_ & 1) != 0;
    }

    public GetAudioLessonMapResponse clearCurLevelId() {
        this.curLevelId_ = 0;
        // -2 is ~1, clearing only the curLevelId bit.
        this.bitField0_ &= -2;
        return this;
    }

    public GetAudioLessonMapResponse() {
        clear();
    }

    public GetAudioLessonMapResponse clear() {
        this.bitField0_ = 0;
        this.curLevelId_ = 0;
        this.nodes = LessonMapNode.emptyArray();
        this.materialSchema = "";
        this.moreSchema = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GetAudioLessonMapResponse)) {
            return false;
        }
        GetAudioLessonMapResponse that = (GetAudioLessonMapResponse) o;
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.curLevelId_ == that.curLevelId_)) {
            return false;
        }
        // InternalNano.equals treats a null array and an empty one as equal, so a cleared message
        // matches one whose nodes were set to null.
        if (!InternalNano.equals(this.nodes, that.nodes)) {
            return false;
        }
        if (!this.materialSchema.equals(that.materialSchema) || !this.moreSchema.equals(that.moreSchema)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.curLevelId_;
        result = 31 * result + InternalNano.hashCode(this.nodes);
        result = 31 * result + this.materialSchema.hashCode();
        result = 31 * result + this.moreSchema.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            // Negative ids are written as ten-byte varints, since int32 is sign-extended to 64
            // bits on the wire.
            output.writeInt32(1, this.curLevelId_);
        }
        // Each node is written as its own field-2 record, so three nodes produce three
        // length-delimited entries with tag 18.
        if (this.nodes != null && this.nodes.length > 0) {
            for (int i = 0; i < this.nodes.length; i++) {
                LessonMapNode element = this.nodes[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        // Empty strings are left out entirely, which matches the default that clear() sets.
        if (!this.materialSchema.equals("")) {
            output.writeString(3, this.materialSchema);
        }
        if (!this.moreSchema.equals("")) {
            output.writeString(4, this.moreSchema);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.curLevelId_);
        }
        if (this.nodes != null && this.nodes.length > 0) {
            for (int i = 0; i < this.nodes.length; i++) {
                LessonMapNode element = this.nodes[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (!this.materialSchema.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.materialSchema);
        }
        if (!this.moreSchema.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.moreSchema);
        }
        return size;
    }

    @Override
    public GetAudioLessonMapResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.curLevelId_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 18: {
                    // Counts how many field-2 records follow back to back, starting with the one
                    // whose tag was just read, and leaves the input just after that first tag.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.nodes == null ? 0 : this.nodes.length;
                    // Example: with 2 nodes held and 3 consecutive records in the input,
                    // arrayLength is 3 and the new array has 5 slots, the first 2 copied from the
                    // old one.
                    LessonMapNode[] newArray = new LessonMapNode[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.nodes, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new LessonMapNode();
                        input.readMessage(newArray[i]);
                        // Consumes the tag of the next record in the run; the count taken above
                        // guarantees it is another tag 18.
                        input.readTag();
                    }
                    // The last record is read without consuming a following tag, because the outer
                    // loop reads that tag on its next pass.
                    newArray[i] = new LessonMapNode();
                    input.readMessage(newArray[i]);
                    this.nodes = newArray;
                    break;
                }
                case 26:
                    this.materialSchema = input.readString();
                    break;
                case 34:
                    this.moreSchema = input.readString();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static GetAudioLessonMapResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new GetAudioLessonMapResponse(), data);
    }

    public static GetAudioLessonMapResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GetAudioLessonMapResponse().mergeFrom(input);
    }
}
