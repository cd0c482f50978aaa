/*
 * Models a protobuf nano message carrying one lesson id string as field 1 and converts it to and
 * from the wire format. setLessonId stores the string and raises bit 1 in bitField0_; writeTo,
 * computeSerializedSize and equals treat the field as present only while that bit is set, and
 * mergeFrom sets it when tag 10 is read. setLessonId, serialization, parsing, equals and hashCode
 * first call PatchProxy.proxy and return its result when it reports isSupported.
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

public final class ReqOfLessonDialogue extends MessageNano {
    private static volatile ReqOfLessonDialogue[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only bit 1 is used, marking lessonId_ as present; clear() zeroes it.
     */
    private int bitField0_;
    private String lessonId_;

    /**
     * Returns one shared zero-length array, created once under the library's lazy-init lock behind
     * a volatile double check.
     */
    public static ReqOfLessonDialogue[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfLessonDialogue[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getLessonId() {
        return this.lessonId_;
    }

    public ReqOfLessonDialogue setLessonId(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 52301);
        if (proxy.isSupported) {
            return (ReqOfLessonDialogue) proxy.result;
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

    public ReqOfLessonDialogue clearLessonId() {
        this.lessonId_ = "";
        // -2 is ~1, so only the presence bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfLessonDialogue() {
        clear();
    }

    public ReqOfLessonDialogue clear() {
        this.bitField0_ = 0;
        this.lessonId_ = "";
        // Marks MessageNano's cached size stale so it is recomputed after a reset.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 52297).isSupported) {
            return;
        }
        // With the bit clear, field 1 is omitted entirely, even if lessonId_ holds text from an
        // earlier merge.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.lessonId_);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52299);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Example: lessonId_ = "L1" adds 1 tag byte, 1 length byte and 2 bytes of text, 4 in all;
        // 128 or more UTF-8 bytes need a 2-byte length.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            return size + CodedOutputByteBufferNano.computeStringSize(1, this.lessonId_);
        }
        return size;
    }

    public ReqOfLessonDialogue mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 52300);
        if (proxy.isSupported) {
            return (ReqOfLessonDialogue) proxy.result;
        }
        // Loops until readTag returns 0 at end of input or parseUnknownField meets an end-group
        // tag; a repeated field 1 overwrites the earlier value.
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // 10 is (1 << 3) | 2: field 1 with the length-delimited wire type.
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

    public static ReqOfLessonDialogue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 52295);
        // Parses into a new instance, so nothing from a previous message carries over.
        return proxy.isSupported ? (ReqOfLessonDialogue) proxy.result : (ReqOfLessonDialogue) MessageNano.mergeFrom(new ReqOfLessonDialogue(), data);
    }

    public static ReqOfLessonDialogue parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 52302);
        return proxy.isSupported ? (ReqOfLessonDialogue) proxy.result : new ReqOfLessonDialogue().mergeFrom(input);
    }

    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 52298);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfLessonDialogue)) {
            return false;
        }
        ReqOfLessonDialogue other = (ReqOfLessonDialogue) o;
        // Bits are compared too, so an unset id and an id set to "" are not equal.
        if ((this.bitField0_ & 1) != (other.bitField0_ & 1) || !this.lessonId_.equals(other.lessonId_)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52296);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // 527 is 17*31; the presence bit is left out of the hash.
        return ((getClass().getName().hashCode() + 527) * 31) + this.lessonId_.hashCode();
    }
}
