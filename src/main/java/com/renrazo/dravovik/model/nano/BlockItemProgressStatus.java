/*
 * Records the progress state of one block item as a protobuf-nano message: three 32-bit integer
 * fields tracked by presence bits in bitField0_, plus one nested OralPracticeRanking whose
 * presence is simply whether the public field is non-null. The integer fields change only through
 * setters, clear methods and mergeFrom, which also flip their bits, while the nested message is
 * assigned directly. writeTo and computeSerializedSize visit fields 1 to 4 in order with the same
 * tests, and mergeFrom reads tags back into the same slots, merging a nested field 3 into any
 * instance already held.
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
 * Fields: blockItemType (1), privilegeStatus (2), oralPracticeRanking (3), progressStatus (4).
 */
public final class BlockItemProgressStatus extends MessageNano {
    private static volatile BlockItemProgressStatus[] _emptyArray;
    /**
     * Bit 1 is blockItemType, 2 is privilegeStatus and 4 is progressStatus; field 3 has no bit
     * because its presence is a null check.
     */
    private int bitField0_;
    private int blockItemType_;
    private int privilegeStatus_;
    /**
     * Null means absent; there is no setter or bit for it, and writeTo sends it whenever it is
     * non-null, even if the nested message holds nothing.
     */
    public OralPracticeRanking oralPracticeRanking;
    private int progressStatus_;

    /**
     * Same double-checked lazy init of a shared zero-length array.
     */
    public static BlockItemProgressStatus[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new BlockItemProgressStatus[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getBlockItemType() {
        return this.blockItemType_;
    }

    public BlockItemProgressStatus setBlockItemType(int value) {
        this.blockItemType_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasBlockItemType() {
        return (this.bitField0_ & 1) != 0;
    }

    public BlockItemProgressStatus clearBlockItemType() {
        this.blockItemType_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public int getPrivilegeStatus() {
        return this.privilegeStatus_;
    }

    public BlockItemProgressStatus setPrivilegeStatus(int value) {
        this.privilegeStatus_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasPrivilegeStatus() {
        return (this.bitField0_ & 2) != 0;
    }

    public BlockItemProgressStatus clearPrivilegeStatus() {
        this.privilegeStatus_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public int getProgressStatus() {
        return this.progressStatus_;
    }

    public BlockItemProgressStatus setProgressStatus(int value) {
        this.progressStatus_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasProgressStatus() {
        return (this.bitField0_ & 4) != 0;
    }

    public BlockItemProgressStatus clearProgressStatus() {
        this.progressStatus_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public BlockItemProgressStatus() {
        clear();
    }

    public BlockItemProgressStatus clear() {
        this.bitField0_ = 0;
        this.blockItemType_ = 0;
        this.privilegeStatus_ = 0;
        // Drops the reference instead of clearing the nested instance, so any other holder of that
        // nested message keeps its contents.
        this.oralPracticeRanking = null;
        this.progressStatus_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BlockItemProgressStatus)) {
            return false;
        }
        BlockItemProgressStatus that = (BlockItemProgressStatus) o;
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.blockItemType_ == that.blockItemType_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.privilegeStatus_ == that.privilegeStatus_)) {
            return false;
        }
        // Null on both sides matches; otherwise the result comes from the nested message's own
        // equals.
        if (this.oralPracticeRanking == null ? that.oralPracticeRanking != null : !this.oralPracticeRanking.equals(that.oralPracticeRanking)) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.progressStatus_ == that.progressStatus_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.blockItemType_;
        result = 31 * result + this.privilegeStatus_;
        // A null nested message contributes 0 to the hash.
        result = 31 * result + (this.oralPracticeRanking == null ? 0 : this.oralPracticeRanking.hashCode());
        result = 31 * result + this.progressStatus_;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.blockItemType_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.privilegeStatus_);
        }
        if (this.oralPracticeRanking != null) {
            // Written length-delimited: tag, the nested message's byte size, then its bytes.
            output.writeMessage(3, this.oralPracticeRanking);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(4, this.progressStatus_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.blockItemType_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.privilegeStatus_);
        }
        if (this.oralPracticeRanking != null) {
            // The nested message's size, with its tag and length prefix, is added to the total;
            // the nested message should not change between this size computation and writeTo, or
            // the length prefix may not match the bytes written.
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.oralPracticeRanking);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.progressStatus_);
        }
        return size;
    }

    @Override
    public BlockItemProgressStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.blockItemType_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.privilegeStatus_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                // Tag 26 is field 3, length-delimited; reusing an existing instance merges the
                // incoming bytes into it instead of replacing it, so its fields stay unless the
                // input overwrites them.
                case 26:
                    if (this.oralPracticeRanking == null) {
                        this.oralPracticeRanking = new OralPracticeRanking();
                    }
                    input.readMessage(this.oralPracticeRanking);
                    break;
                // Tag 32 is field 4 with the varint wire type.
                case 32:
                    this.progressStatus_ = input.readInt32();
                    this.bitField0_ |= 4;
                    break;
                default:
                    // An end-group tag makes parsing stop here and return the partly filled
                    // message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static BlockItemProgressStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new BlockItemProgressStatus(), data);
    }

    public static BlockItemProgressStatus parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new BlockItemProgressStatus().mergeFrom(input);
    }
}
