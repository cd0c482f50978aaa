/*
 * Holds a protocol buffer message with two int32 grades (fields 1 and 2), a string (field 3) and a
 * nested LessonBlockExtend (field 4), and converts it to and from the wire format. Setters record
 * which scalar fields are present in bitField0_. writeTo and computeSerializedSize read those bits
 * to decide what to emit, while nextBlock counts as present whenever it is non-null. mergeFrom
 * walks the incoming tags and fills fields and bits, and both parseFrom overloads start from a
 * freshly cleared instance. The string setter and every serialization and parsing method first ask
 * PatchProxy whether to hand the call to the static changeQuickRedirect hook.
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

import java.io.IOException;

public final class CommitMiniAssignmentAnswer extends MessageNano {
    /**
     * Shared zero-length array returned by emptyArray; volatile so a thread that reads it as
     * non-null also sees the fully built array.
     */
    private static volatile CommitMiniAssignmentAnswer[] _emptyArray;
    /**
     * Static hook passed to each PatchProxy check in this class; when a check accepts, the method
     * returns the dispatched result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 is currentGrade_, 2 is highestGrade_, 4 is testAgainSchema_. A field is
     * written only when its bit is set, so a 0 set explicitly is serialized but the default 0 left
     * by clear is not.
     */
    private int bitField0_;
    private int currentGrade_;
    private int highestGrade_;
    /**
     * Has no presence bit; a non-null reference is what makes writeTo emit field 4 and what
     * mergeFrom merges into.
     */
    public LessonBlockExtend nextBlock;
    private String testAgainSchema_;

    // Empty Array Creator
    public static CommitMiniAssignmentAnswer[] emptyArray() {
        // Double-checked under the library-wide lazy-init lock, so concurrent first calls create
        // one array and later calls never take the lock.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CommitMiniAssignmentAnswer[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getCurrentGrade() {
        return this.currentGrade_;
    }

    public CommitMiniAssignmentAnswer setCurrentGrade(int value) {
        this.currentGrade_ = value;
        // Sets the bit even for 0, so setCurrentGrade(0) still puts field 1 on the wire.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasCurrentGrade() {
        return (this.bitField0_ & 1) != 0;
    }

    public CommitMiniAssignmentAnswer clearCurrentGrade() {
        this.currentGrade_ = 0;
        // -2 is ~1 in two's complement, so only bit 1 is cleared; with all three bits set, 7 & -2
        // = 6.
        this.bitField0_ &= -2;
        return this;
    }

    public int getHighestGrade() {
        return this.highestGrade_;
    }

    public CommitMiniAssignmentAnswer setHighestGrade(int value) {
        this.highestGrade_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasHighestGrade() {
        return (this.bitField0_ & 2) != 0;
    }

    public CommitMiniAssignmentAnswer clearHighestGrade() {
        this.highestGrade_ = 0;
        // -3 is ~2, clearing only the highestGrade_ bit: 7 & -3 = 5.
        this.bitField0_ &= -3;
        return this;
    }

    public String getTestAgainSchema() {
        return this.testAgainSchema_;
    }

    public CommitMiniAssignmentAnswer setTestAgainSchema(String value) {
        // If PatchProxy.isSupport accepts this call, accessDispatch produces the return value and
        // the null check and bit update below are skipped.
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 16713, new Class[]{String.class}, CommitMiniAssignmentAnswer.class)) {
            return (CommitMiniAssignmentAnswer) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 16713, new Class[]{String.class}, CommitMiniAssignmentAnswer.class);
        } else if (value != null) {
            this.testAgainSchema_ = value;
            this.bitField0_ |= 4;
            return this;
        } else {
            // Null is rejected before any state changes, so testAgainSchema_ never holds null;
            // clearing uses "" instead.
            throw new NullPointerException();
        }
    }

    public boolean hasTestAgainSchema() {
        return (this.bitField0_ & 4) != 0;
    }

    public CommitMiniAssignmentAnswer clearTestAgainSchema() {
        this.testAgainSchema_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    /**
     * Starting through clear leaves no presence bits, an empty string, a null nextBlock and a
     * stale size cache.
     */
    public CommitMiniAssignmentAnswer() {
        clear();
    }

    public CommitMiniAssignmentAnswer clear() {
        this.bitField0_ = 0;
        this.currentGrade_ = 0;
        this.highestGrade_ = 0;
        this.testAgainSchema_ = "";
        this.nextBlock = null;
        // -1 marks the cached serialized size as not yet computed, so the next size query
        // recomputes it instead of reusing a figure from before the reset.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.isSupport(new Object[]{output}, this, changeQuickRedirect, false, 16714, new Class[]{CodedOutputByteBufferNano.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{output}, this, changeQuickRedirect, false, 16714, new Class[]{CodedOutputByteBufferNano.class}, Void.TYPE);
            return;
        }
        // Fields go out in ascending number; the conditions here must match computeSerializedSize,
        // because a parent message writes this message's length prefix from that size.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.currentGrade_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.highestGrade_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.testAgainSchema_);
        }
        if (this.nextBlock != null) {
            output.writeMessage(4, this.nextBlock);
        }
        super.writeTo(output);
    }

    /**
     * Sums exactly the fields writeTo emits. With only currentGrade_ = 5 set the total is 2 (one
     * tag byte and one varint byte); a negative int32 takes ten varint bytes, so currentGrade_ =
     * -1 gives 11.
     */
    public int computeSerializedSize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16715, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16715, new Class[0], Integer.TYPE)).intValue();
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.currentGrade_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.highestGrade_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.testAgainSchema_);
        }
        if (this.nextBlock != null) {
            // Adds the nested message's tag, length prefix and body; field 4 is last, so this
            // early return and the plain return give the same total.
            return size + CodedOutputByteBufferNano.computeMessageSize(4, this.nextBlock);
        }
        return size;
    }

    public CommitMiniAssignmentAnswer mergeFrom(CodedInputByteBufferNano input) throws IOException {
        if (PatchProxy.isSupport(new Object[]{input}, this, changeQuickRedirect, false, 16716, new Class[]{CodedInputByteBufferNano.class}, CommitMiniAssignmentAnswer.class)) {
            return (CommitMiniAssignmentAnswer) PatchProxy.accessDispatch(new Object[]{input}, this, changeQuickRedirect, false, 16716, new Class[]{CodedInputByteBufferNano.class}, CommitMiniAssignmentAnswer.class);
        }
        while (true) {
            // A tag is the field number shifted left three bits plus the wire type: 8 and 16 are
            // varints for fields 1 and 2, 26 and 34 are length-delimited fields 3 and 4. A tag of
            // 0 means the input is exhausted.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                // A repeated occurrence overwrites the earlier value, so the last one read wins.
                this.currentGrade_ = input.readInt32();
                this.bitField0_ |= 1;
            } else if (tag == 16) {
                this.highestGrade_ = input.readInt32();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                this.testAgainSchema_ = input.readString();
                this.bitField0_ |= 4;
            } else if (tag == 34) {
                // An existing nextBlock is reused, so a second field-4 occurrence merges into it
                // instead of replacing it.
                if (this.nextBlock == null) {
                    this.nextBlock = new LessonBlockExtend();
                }
                input.readMessage(this.nextBlock);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static CommitMiniAssignmentAnswer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, 16717, new Class[]{byte[].class}, CommitMiniAssignmentAnswer.class)) {
            return (CommitMiniAssignmentAnswer) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, 16717, new Class[]{byte[].class}, CommitMiniAssignmentAnswer.class);
        }
        // MessageNano.mergeFrom reads the whole array into the new instance and reports malformed
        // bytes as InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new CommitMiniAssignmentAnswer(), data);
    }

    public static CommitMiniAssignmentAnswer parseFrom(CodedInputByteBufferNano input) throws IOException {
        if (PatchProxy.isSupport(new Object[]{input}, null, changeQuickRedirect, true, 16718, new Class[]{CodedInputByteBufferNano.class}, CommitMiniAssignmentAnswer.class)) {
            return (CommitMiniAssignmentAnswer) PatchProxy.accessDispatch(new Object[]{input}, null, changeQuickRedirect, true, 16718, new Class[]{CodedInputByteBufferNano.class}, CommitMiniAssignmentAnswer.class);
        }
        // Reads from the stream's current position until tag 0 or an end-group tag; failures
        // surface as IOException.
        return new CommitMiniAssignmentAnswer().mergeFrom(input);
    }
}
