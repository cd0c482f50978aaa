/*
 * Defines a protocol buffer message that mirrors CommitMiniAssignmentAnswer field for field: int32
 * grades as fields 1 and 2, a string as field 3 and a nested LessonBlockExtend as field 4.
 * Presence of the scalars lives in bitField0_, and nextBlock is present when non-null. writeTo and
 * computeSerializedSize apply the same presence tests, so the computed size matches the bytes
 * written. mergeFrom fills fields from tags, and the parseFrom overloads build a cleared instance
 * and merge into it. The string setter and the serialization and parsing methods consult
 * PatchProxy and may return a dispatched result instead.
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

public final class CommitMiniOralAnswerResp extends MessageNano {
    /**
     * Lazily built zero-length array; volatile so the unsynchronized first read in emptyArray sees
     * a completely constructed array.
     */
    private static volatile CommitMiniOralAnswerResp[] _emptyArray;
    /**
     * Hook consulted by every PatchProxy.isSupport call below; an accepted check makes the method
     * skip its own logic.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 marks currentGrade_, bit 2 highestGrade_, bit 4 testAgainSchema_; only fields with
     * their bit set reach the wire.
     */
    private int bitField0_;
    private int currentGrade_;
    private int highestGrade_;
    /**
     * Presence is the non-null reference itself; clear resets it to null so field 4 is dropped
     * from output.
     */
    public LessonBlockExtend nextBlock;
    private String testAgainSchema_;

    // Empty Array Creator
    public static CommitMiniOralAnswerResp[] emptyArray() {
        // The second null test inside the lock stops two racing first callers from each assigning
        // an array.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CommitMiniOralAnswerResp[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getCurrentGrade() {
        return this.currentGrade_;
    }

    public CommitMiniOralAnswerResp setCurrentGrade(int value) {
        this.currentGrade_ = value;
        // Setting any value, 0 included, marks the field present so writeTo emits it.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasCurrentGrade() {
        return (this.bitField0_ & 1) != 0;
    }

    public CommitMiniOralAnswerResp clearCurrentGrade() {
        this.currentGrade_ = 0;
        // & -2 keeps every bit except bit 1; for example 3 becomes 2, leaving highestGrade_
        // marked.
        this.bitField0_ &= -2;
        return this;
    }

    public int getHighestGrade() {
        return this.highestGrade_;
    }

    public CommitMiniOralAnswerResp setHighestGrade(int value) {
        this.highestGrade_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasHighestGrade() {
        return (this.bitField0_ & 2) != 0;
    }

    public CommitMiniOralAnswerResp clearHighestGrade() {
        this.highestGrade_ = 0;
        // & -3 keeps every bit except bit 2; 6 becomes 4.
        this.bitField0_ &= -3;
        return this;
    }

    public String getTestAgainSchema() {
        return this.testAgainSchema_;
    }

    public CommitMiniOralAnswerResp setTestAgainSchema(String value) {
        // An accepted PatchProxy check routes the call through accessDispatch, bypassing the null
        // check and the presence bit below.
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 16719, new Class[]{String.class}, CommitMiniOralAnswerResp.class)) {
            return (CommitMiniOralAnswerResp) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 16719, new Class[]{String.class}, CommitMiniOralAnswerResp.class);
        } else if (value != null) {
            this.testAgainSchema_ = value;
            this.bitField0_ |= 4;
            return this;
        } else {
            // Throwing here keeps testAgainSchema_ non-null at all times; the field's empty value
            // is "".
            throw new NullPointerException();
        }
    }

    public boolean hasTestAgainSchema() {
        return (this.bitField0_ & 4) != 0;
    }

    public CommitMiniOralAnswerResp clearTestAgainSchema() {
        this.testAgainSchema_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public CommitMiniOralAnswerResp() {
        clear();
    }

    public CommitMiniOralAnswerResp clear() {
        this.bitField0_ = 0;
        this.currentGrade_ = 0;
        this.highestGrade_ = 0;
        this.testAgainSchema_ = "";
        this.nextBlock = null;
        // Invalidates any cached size so a later size query does not report bytes from the state
        // before clear.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.isSupport(new Object[]{output}, this, changeQuickRedirect, false, 16720, new Class[]{CodedOutputByteBufferNano.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{output}, this, changeQuickRedirect, false, 16720, new Class[]{CodedOutputByteBufferNano.class}, Void.TYPE);
            return;
        }
        // Order and conditions must mirror computeSerializedSize; a mismatch would make a parent's
        // length prefix disagree with the bytes written here.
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
     * Adds each present field's tag and value size. With currentGrade_ = 300 and nothing else set,
     * 300 needs two varint bytes, giving 3; a set testAgainSchema_ of "ab" adds 1 tag, 1 length
     * and 2 data bytes, for 7.
     */
    public int computeSerializedSize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16721, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16721, new Class[0], Integer.TYPE)).intValue();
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
            // Field 4 adds its tag, its length prefix and the nested message's own serialized
            // size.
            return size + CodedOutputByteBufferNano.computeMessageSize(4, this.nextBlock);
        }
        return size;
    }

    public CommitMiniOralAnswerResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        if (PatchProxy.isSupport(new Object[]{input}, this, changeQuickRedirect, false, 16722, new Class[]{CodedInputByteBufferNano.class}, CommitMiniOralAnswerResp.class)) {
            return (CommitMiniOralAnswerResp) PatchProxy.accessDispatch(new Object[]{input}, this, changeQuickRedirect, false, 16722, new Class[]{CodedInputByteBufferNano.class}, CommitMiniOralAnswerResp.class);
        }
        while (true) {
            // Each tag packs field number and wire type as number * 8 + type: 8 and 16 carry
            // varints, 26 and 34 carry length-delimited data.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.currentGrade_ = input.readInt32();
                this.bitField0_ |= 1;
            } else if (tag == 16) {
                this.highestGrade_ = input.readInt32();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                this.testAgainSchema_ = input.readString();
                this.bitField0_ |= 4;
            } else if (tag == 34) {
                // Creating the nested object only when absent means several field-4 occurrences
                // combine into one LessonBlockExtend.
                if (this.nextBlock == null) {
                    this.nextBlock = new LessonBlockExtend();
                }
                input.readMessage(this.nextBlock);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static CommitMiniOralAnswerResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, 16723, new Class[]{byte[].class}, CommitMiniOralAnswerResp.class)) {
            return (CommitMiniOralAnswerResp) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, 16723, new Class[]{byte[].class}, CommitMiniOralAnswerResp.class);
        }
        // Starts from a new instance, so nothing from another message leaks in; malformed input
        // raises InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new CommitMiniOralAnswerResp(), data);
    }

    public static CommitMiniOralAnswerResp parseFrom(CodedInputByteBufferNano input) throws IOException {
        if (PatchProxy.isSupport(new Object[]{input}, null, changeQuickRedirect, true, 16724, new Class[]{CodedInputByteBufferNano.class}, CommitMiniOralAnswerResp.class)) {
            return (CommitMiniOralAnswerResp) PatchProxy.accessDispatch(new Object[]{input}, null, changeQuickRedirect, true, 16724, new Class[]{CodedInputByteBufferNano.class}, CommitMiniOralAnswerResp.class);
        }
        // Consumes the stream from its current position until tag 0 or an end-group tag.
        return new CommitMiniOralAnswerResp().mergeFrom(input);
    }
}
