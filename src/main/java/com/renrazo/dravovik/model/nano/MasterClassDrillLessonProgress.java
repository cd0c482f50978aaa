/*
 * Holds a lesson-progress message in the protobuf nano format with two int32 fields: stage (field
 * 1) and nextNodeIndex (field 2). Each setter stores a value and raises its presence bit, and each
 * clear method resets the value to 0 and drops the bit. writeTo and computeSerializedSize emit a
 * field only when its bit is set, so a value of 0 that was explicitly set is still written.
 * mergeFrom reads both varint fields back onto the current state. Apart from the accessors, equals
 * is the one method that never consults PatchProxy first.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class MasterClassDrillLessonProgress extends MessageNano {
    private static volatile MasterClassDrillLessonProgress[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 flags stage_, bit 2 flags nextNodeIndex_.
     */
    private int bitField0_;
    private int nextNodeIndex_;
    private int stage_;

    public static MasterClassDrillLessonProgress[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MasterClassDrillLessonProgress[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getStage() {
        return this.stage_;
    }

    /**
     * Accepts any int with no range check; setting 0 still sets bit 1, so hasStage turns true and
     * field 1 is written.
     */
    public MasterClassDrillLessonProgress setStage(int i) {
        this.stage_ = i;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasStage() {
        return (this.bitField0_ & 1) != 0;
    }

    public MasterClassDrillLessonProgress clearStage() {
        this.stage_ = 0;
        // -2 clears only bit 0, the stage flag, and leaves the index flag alone.
        this.bitField0_ &= -2;
        return this;
    }

    public int getNextNodeIndex() {
        return this.nextNodeIndex_;
    }

    public MasterClassDrillLessonProgress setNextNodeIndex(int i) {
        this.nextNodeIndex_ = i;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasNextNodeIndex() {
        return (this.bitField0_ & 2) != 0;
    }

    public MasterClassDrillLessonProgress clearNextNodeIndex() {
        this.nextNodeIndex_ = 0;
        // -3 clears only bit 1 (value 2).
        this.bitField0_ &= -3;
        return this;
    }

    public MasterClassDrillLessonProgress() {
        // Runs clear so the cached size starts at -1, the value that marks it as not yet computed.
        clear();
    }

    public MasterClassDrillLessonProgress clear() {
        this.bitField0_ = 0;
        this.stage_ = 0;
        this.nextNodeIndex_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MasterClassDrillLessonProgress)) {
            return false;
        }
        MasterClassDrillLessonProgress masterClassDrillLessonProgress = (MasterClassDrillLessonProgress) obj;
        // A set stage of 0 differs from an unset one, because the presence bits are compared
        // before the values.
        return (this.bitField0_ & 1) == (masterClassDrillLessonProgress.bitField0_ & 1) && this.stage_ == masterClassDrillLessonProgress.stage_ && (this.bitField0_ & 2) == (masterClassDrillLessonProgress.bitField0_ & 2) && this.nextNodeIndex_ == masterClassDrillLessonProgress.nextNodeIndex_;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49009);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Combines the two ints directly, ignoring presence bits: stage 2 and index 5 give ((527 +
        // classNameHash) * 31 + 2) * 31 + 5, with int overflow simply wrapping.
        return ((((527 + getClass().getName().hashCode()) * 31) + this.stage_) * 31) + this.nextNodeIndex_;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 49010);
        if (!proxy.isSupported) {
            // Must use the same conditions as computeSerializedSize so the size cached for this
            // message matches the bytes actually written.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.stage_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeInt32(2, this.nextNodeIndex_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49011);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // For stage 3 this adds 2 bytes, one for tag 8 and one for the varint 3; a negative
            // stage is sign-extended and takes 10 bytes for the value.
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.stage_);
        }
        return (this.bitField0_ & 2) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(2, this.nextNodeIndex_) : computeSerializedSize;
    }

    @Override
    public MasterClassDrillLessonProgress mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 49014);
        if (proxy.isSupported) {
            return (MasterClassDrillLessonProgress) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 8 is field 1 and tag 16 is field 2, both varints ((field << 3) | 0); tag 0
                // ends the input.
                if (tag != 8) {
                    if (tag != 16) {
                        // Unknown tags are skipped; a false result, as for an end-group tag, stops
                        // parsing with the fields read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                    } else {
                        // Overwrites any earlier value; a field repeated in the input leaves its
                        // last value.
                        this.nextNodeIndex_ = input.readInt32();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.stage_ = input.readInt32();
                    this.bitField0_ |= 1;
                }
            } else {
                return this;
            }
        }
        return this;
    }

    public static MasterClassDrillLessonProgress parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 49013);
        if (proxy.isSupported) {
            return (MasterClassDrillLessonProgress) proxy.result;
        }
        // Starts from a new instance, so fields missing from the bytes stay 0 with their presence
        // bits clear.
        return MessageNano.mergeFrom(new MasterClassDrillLessonProgress(), bArr);
    }

    public static MasterClassDrillLessonProgress parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 49012);
        if (proxy.isSupported) {
            return (MasterClassDrillLessonProgress) proxy.result;
        }
        return new MasterClassDrillLessonProgress().mergeFrom(input);
    }
}
