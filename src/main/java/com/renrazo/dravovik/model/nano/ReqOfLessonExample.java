/*
 * Models a protobuf nano message with a single lesson id string in field 1 and converts it to and
 * from the wire format. setLessonId and mergeFrom raise bit 1 of bitField0_, and writeTo,
 * computeSerializedSize and equals act on lessonId_ only while that bit is set. The parseFrom
 * forms build a fresh instance and fill it through mergeFrom. setLessonId, serialization, parsing,
 * equals and hashCode first call PatchProxy.proxy and return its result when it reports
 * isSupported.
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

public final class ReqOfLessonExample extends MessageNano {
    private static volatile ReqOfLessonExample[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 records that lessonId_ was set or parsed; clear() and clearLessonId drop it.
     */
    private int bitField0_;
    private String lessonId_;

    /**
     * Shared zero-length array created once under the library's lazy-init lock; the volatile field
     * makes the unlocked first check see it fully built.
     */
    public static ReqOfLessonExample[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfLessonExample[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getLessonId() {
        return this.lessonId_;
    }

    public ReqOfLessonExample setLessonId(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 52313);
        if (proxy.isSupported) {
            return (ReqOfLessonExample) proxy.result;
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

    public ReqOfLessonExample clearLessonId() {
        this.lessonId_ = "";
        // -2 is ~1 in two's complement, so only the presence bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfLessonExample() {
        clear();
    }

    public ReqOfLessonExample clear() {
        this.bitField0_ = 0;
        this.lessonId_ = "";
        // Marks MessageNano's cached size as stale after a reset.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 52312).isSupported) {
            return;
        }
        // An unset id writes nothing, so the field is absent on the wire rather than sent as "".
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.lessonId_);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52315);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Example: lessonId_ = "ex" adds 1 tag byte, 1 length byte and 2 text bytes, 4 in all.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            return size + CodedOutputByteBufferNano.computeStringSize(1, this.lessonId_);
        }
        return size;
    }

    public ReqOfLessonExample mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 52318);
        if (proxy.isSupported) {
            return (ReqOfLessonExample) proxy.result;
        }
        // Runs until readTag returns 0 at end of input or parseUnknownField meets an end-group
        // tag; a repeated field 1 keeps its last value.
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 10 is (1 << 3) | 2: field 1, length-delimited.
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

    public static ReqOfLessonExample parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 52317);
        // A new instance is filled, so no prior state is merged; bad bytes raise
        // InvalidProtocolBufferNanoException.
        return proxy.isSupported ? (ReqOfLessonExample) proxy.result : (ReqOfLessonExample) MessageNano.mergeFrom(new ReqOfLessonExample(), data);
    }

    public static ReqOfLessonExample parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 52316);
        return proxy.isSupported ? (ReqOfLessonExample) proxy.result : new ReqOfLessonExample().mergeFrom(input);
    }

    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 52314);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfLessonExample)) {
            return false;
        }
        ReqOfLessonExample other = (ReqOfLessonExample) o;
        // Presence bits count as well, so an unset id and an id set to "" are unequal.
        if ((this.bitField0_ & 1) != (other.bitField0_ & 1) || !this.lessonId_.equals(other.lessonId_)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52311);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // 527 is 17*31; the presence bit is not hashed, so unequal messages with the same id text
        // share a hash.
        return ((getClass().getName().hashCode() + 527) * 31) + this.lessonId_.hashCode();
    }
}
