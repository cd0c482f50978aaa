/*
 * Wraps a single optional boolean, lessonNoticeOpen, as protobuf field 1, with bit 1 of bitField0_
 * recording whether it was set. The setter and mergeFrom raise that bit, and clearLessonNoticeOpen
 * and clear() drop it. writeTo and computeSerializedSize emit the field only when the bit is up,
 * so an explicitly set false is still sent while an unset value is omitted.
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
 * Fields: lessonNoticeOpen (1).
 */
public final class SwitchCtrlInfo extends MessageNano {
    /**
     * Shared zero-length array, created lazily under the library lock. It is volatile for the
     * double-checked read.
     */
    private static volatile SwitchCtrlInfo[] _emptyArray;
    /**
     * Presence flag for the boolean. getLessonNoticeOpen cannot tell an explicit false from an
     * unset field, but hasLessonNoticeOpen can.
     */
    private int bitField0_;
    private boolean lessonNoticeOpen_;

    public static SwitchCtrlInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SwitchCtrlInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public boolean getLessonNoticeOpen() {
        return this.lessonNoticeOpen_;
    }

    public SwitchCtrlInfo setLessonNoticeOpen(boolean value) {
        this.lessonNoticeOpen_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasLessonNoticeOpen() {
        return (this.bitField0_ & 1) != 0;
    }

    public SwitchCtrlInfo clearLessonNoticeOpen() {
        this.lessonNoticeOpen_ = false;
        this.bitField0_ &= -2;
        return this;
    }

    public SwitchCtrlInfo() {
        clear();
    }

    public SwitchCtrlInfo clear() {
        this.bitField0_ = 0;
        this.lessonNoticeOpen_ = false;
        // -1 marks the cached serialized size as stale.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SwitchCtrlInfo)) {
            return false;
        }
        SwitchCtrlInfo that = (SwitchCtrlInfo) o;
        // An explicitly set false and an unset field both read false, but they compare unequal
        // here because their presence bits differ.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.lessonNoticeOpen_ == that.lessonNoticeOpen_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. The presence bit
        // is not hashed.
        result = 31 * result + (this.lessonNoticeOpen_ ? 1231 : 1237);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeBool(1, this.lessonNoticeOpen_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // A set boolean always costs two bytes: one for tag 8 and one for the varint 0 or 1.
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.lessonNoticeOpen_);
        }
        return size;
    }

    @Override
    public SwitchCtrlInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 with varint wire type 0.
                case 8:
                    this.lessonNoticeOpen_ = input.readBool();
                    this.bitField0_ |= 1;
                    break;
                default:
                    // Unrecognised fields are skipped. A false return (end-group tag) ends this
                    // message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static SwitchCtrlInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new SwitchCtrlInfo(), data);
    }

    public static SwitchCtrlInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new SwitchCtrlInfo().mergeFrom(input);
    }
}
