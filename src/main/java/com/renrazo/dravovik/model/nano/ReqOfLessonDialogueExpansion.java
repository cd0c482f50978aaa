/*
 * Models a protobuf nano message whose only field is a lesson id string, number 1, and converts it
 * to and from the wire format. bitField0_ bit 1 records whether the id was set or parsed, and
 * writeTo, computeSerializedSize and equals consult it before touching lessonId_. mergeFrom reads
 * tags into the current instance, while both parseFrom forms start from a new one. setLessonId,
 * serialization, parsing, equals and hashCode first call PatchProxy.proxy and return its result
 * when it reports isSupported.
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

public final class ReqOfLessonDialogueExpansion extends MessageNano {
    private static volatile ReqOfLessonDialogueExpansion[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 marks lessonId_ as present; no other bit is used.
     */
    private int bitField0_;
    private String lessonId_;

    /**
     * Lazily creates one shared zero-length array; the volatile field and second check under the
     * lock stop two threads from creating separate arrays.
     */
    public static ReqOfLessonDialogueExpansion[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfLessonDialogueExpansion[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getLessonId() {
        return this.lessonId_;
    }

    public ReqOfLessonDialogueExpansion setLessonId(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 52303);
        if (proxy.isSupported) {
            return (ReqOfLessonDialogueExpansion) proxy.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.lessonId_ = value;
            this.bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasLessonId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfLessonDialogueExpansion clearLessonId() {
        this.lessonId_ = "";
        // Clears only bit 1 (-2 is ~1) and restores the "" default.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfLessonDialogueExpansion() {
        clear();
    }

    public ReqOfLessonDialogueExpansion clear() {
        this.bitField0_ = 0;
        this.lessonId_ = "";
        // -1 makes MessageNano recompute the serialized size instead of reusing a stale one.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 52305).isSupported) {
            return;
        }
        // Skipped when the bit is clear, so a message with no id set writes no field 1.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.lessonId_);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52307);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Example: lessonId_ = "lesson" adds 1 tag byte, 1 length byte and 6 text bytes, 8 in all;
        // with the bit clear the size is just the base value.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            return size + CodedOutputByteBufferNano.computeStringSize(1, this.lessonId_);
        }
        return size;
    }

    public ReqOfLessonDialogueExpansion mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 52309);
        if (proxy.isSupported) {
            return (ReqOfLessonDialogueExpansion) proxy.result;
        }
        // Ends when readTag returns 0 at end of input or parseUnknownField returns false on an
        // end-group tag; fields not in the input keep their current values.
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // 10 = (1 << 3) | 2, field 1 length-delimited; field 1 sent with any other wire
                // type is skipped as unknown.
                if (tag == 10) {
                    this.lessonId_ = input.readString();
                    this.bitField0_ |= 1;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static ReqOfLessonDialogueExpansion parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 52310);
        // Parses into a new instance, so no earlier state is merged; malformed bytes raise
        // InvalidProtocolBufferNanoException.
        return proxy.isSupported ? (ReqOfLessonDialogueExpansion) proxy.result : (ReqOfLessonDialogueExpansion) MessageNano.mergeFrom(new ReqOfLessonDialogueExpansion(), data);
    }

    public static ReqOfLessonDialogueExpansion parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 52308);
        return proxy.isSupported ? (ReqOfLessonDialogueExpansion) proxy.result : new ReqOfLessonDialogueExpansion().mergeFrom(input);
    }

    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 52306);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfLessonDialogueExpansion)) {
            return false;
        }
        ReqOfLessonDialogueExpansion other = (ReqOfLessonDialogueExpansion) o;
        // An unset id and an id explicitly set to "" compare unequal because the presence bits
        // differ.
        if ((this.bitField0_ & 1) != (other.bitField0_ & 1) || !this.lessonId_.equals(other.lessonId_)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52304);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // 527 is 17*31; the hash covers the class name and lessonId_ but not the presence bit.
        return ((getClass().getName().hashCode() + 527) * 31) + this.lessonId_.hashCode();
    }
}
