/*
 * Stores a block's type with an explicit presence bit, plus a repeated list of item progress
 * messages, in nano protobuf form. The set, has and clear methods for blockType keep bit 1 of
 * bitField0_ in step with blockType_. writeTo, computeSerializedSize and equals consult that bit,
 * so a blockType explicitly set to 0 is still written and counted as present. mergeFrom appends
 * parsed list elements to any already held rather than replacing them.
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
 * Fields: blockType (1), itemProgressList (2).
 */
public final class LessonBlockProgressStatus extends MessageNano {
    private static volatile LessonBlockProgressStatus[] _emptyArray;
    /**
     * Presence bits; the bit with value 1 records that blockType_ was set or parsed.
     */
    private int bitField0_;
    private int blockType_;
    public BlockItemProgressStatus[] itemProgressList;

    public static LessonBlockProgressStatus[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonBlockProgressStatus[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getBlockType() {
        return this.blockType_;
    }

    public LessonBlockProgressStatus setBlockType(int value) {
        this.blockType_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasBlockType() {
        return (this.bitField0_ & 1) != 0;
    }

    public LessonBlockProgressStatus clearBlockType() {
        this.blockType_ = 0;
        // -2 has every bit set but the lowest, so only the blockType presence bit is cleared; for
        // example 0b11 & -2 gives 0b10.
        this.bitField0_ &= -2;
        return this;
    }

    public LessonBlockProgressStatus() {
        clear();
    }

    public LessonBlockProgressStatus clear() {
        this.bitField0_ = 0;
        this.blockType_ = 0;
        // Starts from the shared empty array, not null, so an empty list writes nothing and
        // compares equal to another empty list.
        this.itemProgressList = BlockItemProgressStatus.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LessonBlockProgressStatus)) {
            return false;
        }
        LessonBlockProgressStatus that = (LessonBlockProgressStatus) o;
        // Two messages differ if only one has blockType marked present, even when both stored
        // values are 0.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.blockType_ == that.blockType_)) {
            return false;
        }
        if (!InternalNano.equals(this.itemProgressList, that.itemProgressList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // The presence bit is not hashed; this still agrees with equals, because equal messages
        // also have equal blockType_ values.
        result = 31 * result + this.blockType_;
        result = 31 * result + InternalNano.hashCode(this.itemProgressList);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.blockType_);
        }
        // Null slots in the array are skipped when writing, and computeSerializedSize applies the
        // same rule so the sizes match.
        if (this.itemProgressList != null && this.itemProgressList.length > 0) {
            for (int i = 0; i < this.itemProgressList.length; i++) {
                BlockItemProgressStatus element = this.itemProgressList[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.blockType_);
        }
        if (this.itemProgressList != null && this.itemProgressList.length > 0) {
            for (int i = 0; i < this.itemProgressList.length; i++) {
                BlockItemProgressStatus element = this.itemProgressList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public LessonBlockProgressStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.blockType_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 18: {
                    // Counts the consecutive field-2 entries that follow, including the one whose
                    // tag was just read, without consuming them, so one array of the final size
                    // can be allocated. Existing elements are kept and the new ones are appended
                    // after them.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.itemProgressList == null ? 0 : this.itemProgressList.length;
                    BlockItemProgressStatus[] newArray = new BlockItemProgressStatus[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.itemProgressList, 0, newArray, 0, i);
                    }
                    // Every element but the last is followed by another tag 18, which readTag
                    // consumes here. The last is read without that step, so the outer loop reads
                    // whatever tag comes next. With 1 existing and 3 new elements, indices 1 and 2
                    // read a message then a tag, and index 3 reads only a message.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new BlockItemProgressStatus();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new BlockItemProgressStatus();
                    input.readMessage(newArray[i]);
                    this.itemProgressList = newArray;
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static LessonBlockProgressStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LessonBlockProgressStatus(), data);
    }

    public static LessonBlockProgressStatus parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LessonBlockProgressStatus().mergeFrom(input);
    }
}
