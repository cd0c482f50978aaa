/*
 * Holds a protobuf-nano message with three parts: an optional nested SwitchIntro, an int mode
 * whose presence is tracked in a bit field, and a repeated list of Module messages. It converts
 * this message to and from the protobuf wire format. mergeFrom reads tags until the input ends,
 * writeTo emits the set fields in field-number order, and computeSerializedSize must count exactly
 * what writeTo writes. switchIntro is present when non-null, mode when bit 1 of bitField0_ is
 * raised, and the list contributes one record per non-null element.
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
 * Fields: switchIntro (1), mode (2), moduleList (3).
 */
public final class LessonRefineV3Response extends MessageNano {
    /**
     * Shared zero-length array built lazily with double-checked locking; volatile so a thread that
     * sees it non-null also sees the finished array.
     */
    private static volatile LessonRefineV3Response[] _emptyArray;
    /**
     * Bit 1 records that mode was set, so a mode explicitly set to 0 is still written, unlike one
     * never set.
     */
    private int bitField0_;
    public SwitchIntro switchIntro;
    private int mode_;
    public Module[] moduleList;

    public static LessonRefineV3Response[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonRefineV3Response[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getMode() {
        return this.mode_;
    }

    public LessonRefineV3Response setMode(int value) {
        this.mode_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasMode() {
        return (this.bitField0_ & 1) != 0;
    }

    public LessonRefineV3Response clearMode() {
        this.mode_ = 0;
        // -2 has every bit but bit 1, so only the mode presence flag is dropped.
        this.bitField0_ &= -2;
        return this;
    }

    public LessonRefineV3Response() {
        clear();
    }

    public LessonRefineV3Response clear() {
        this.bitField0_ = 0;
        this.switchIntro = null;
        this.mode_ = 0;
        this.moduleList = Module.emptyArray();
        // -1 marks the cached serialized size as stale so it is recomputed when next asked for.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LessonRefineV3Response)) {
            return false;
        }
        LessonRefineV3Response that = (LessonRefineV3Response) o;
        if (this.switchIntro == null ? that.switchIntro != null : !this.switchIntro.equals(that.switchIntro)) {
            return false;
        }
        // Mode matches only when presence bits and values both agree, so an unset mode and a mode
        // set to 0 are unequal even though hashCode gives them the same hash.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.mode_ == that.mode_)) {
            return false;
        }
        if (!InternalNano.equals(this.moduleList, that.moduleList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + (this.switchIntro == null ? 0 : this.switchIntro.hashCode());
        result = 31 * result + this.mode_;
        result = 31 * result + InternalNano.hashCode(this.moduleList);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.switchIntro != null) {
            output.writeMessage(1, this.switchIntro);
        }
        // Only a set mode is written; a negative mode takes the full ten varint bytes, e.g.
        // computeInt32Size(2, -1) is 11 with the tag byte.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(2, this.mode_);
        }
        if (this.moduleList != null && this.moduleList.length > 0) {
            for (int i = 0; i < this.moduleList.length; i++) {
                Module element = this.moduleList[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Starts from the base class's size, matching the super.writeTo call that ends writeTo.
        int size = super.computeSerializedSize();
        if (this.switchIntro != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.switchIntro);
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.mode_);
        }
        if (this.moduleList != null && this.moduleList.length > 0) {
            for (int i = 0; i < this.moduleList.length; i++) {
                Module element = this.moduleList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        return size;
    }

    @Override
    public LessonRefineV3Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number shifted left three bits with the wire type in the low
            // bits: 10 is field 1 length-delimited, 16 field 2 varint, 26 field 3
            // length-delimited, and 0 means the input is exhausted.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // A repeated field 1 merges into the existing SwitchIntro rather than
                    // replacing it.
                    if (this.switchIntro == null) {
                        this.switchIntro = new SwitchIntro();
                    }
                    input.readMessage(this.switchIntro);
                    break;
                case 16:
                    this.mode_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 26: {
                    // Counts the run of back-to-back tag-26 entries without consuming them, so the
                    // array grows once per run; e.g. 2 existing modules and a run of 3 give 5
                    // slots, filled at indices 2, 3 and 4.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.moduleList == null ? 0 : this.moduleList.length;
                    Module[] newArray = new Module[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.moduleList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Module();
                        input.readMessage(newArray[i]);
                        // Consumes the tag of the next element in the run; the last element is
                        // read after the loop without this, so the outer loop reads the following
                        // tag itself.
                        input.readTag();
                    }
                    newArray[i] = new Module();
                    input.readMessage(newArray[i]);
                    this.moduleList = newArray;
                    break;
                }
                default:
                    // Skips a field this message does not declare; false signals an end-group tag,
                    // which ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException when the bytes are not a valid encoding of this
     * message.
     */
    public static LessonRefineV3Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LessonRefineV3Response(), data);
    }

    public static LessonRefineV3Response parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LessonRefineV3Response().mergeFrom(input);
    }
}
