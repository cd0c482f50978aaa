/*
 * Holds a protobuf-nano request with a string lessonId (field 1) and an int32 courseType (field
 * 2), each with a presence bit in bitField0_. setLessonId refuses null, and clear and
 * clearLessonId reset to "", so equals and hashCode can call lessonId_ methods directly. Parsing
 * fills the fields from tagged input, and size and write methods emit only fields whose bit is on.
 * Beyond the size, write, parse and hashCode methods, setLessonId and equals also consult
 * PatchProxy first and return its result when it is marked supported.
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

public final class ReqOfMyNote extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile ReqOfMyNote[] _emptyArray;
    /**
     * Bit value 1 marks lessonId_ as present and 2 marks courseType_.
     */
    private int bitField0_;
    private int courseType_;
    /**
     * Defaults to the empty string; the shown setters, clear methods and parsing never store null
     * here.
     */
    private String lessonId_;

    /**
     * Lazily creates one shared zero-length array with double-checked locking and returns it on
     * every call.
     */
    public static ReqOfMyNote[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfMyNote[0];
                }
            }
        }
        return _emptyArray;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        // A supported proxy result is returned as the size without computing it.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52876);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // Costs a tag byte, a length varint and the UTF-8 byte count, so "abc" takes 1 + 1 + 3
            // = 5 bytes, and a two-byte character adds 2 to the length, not 1.
            size += CodedOutputByteBufferNano.computeStringSize(1, this.lessonId_);
        }
        return (this.bitField0_ & 2) != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(2, this.courseType_) : size;
    }

    public String getLessonId() {
        return this.lessonId_;
    }

    public ReqOfMyNote setLessonId(String value) {
        // If the proxy handles the call, its result is returned and the value is neither checked
        // nor stored.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 52879);
        if (proxy.isSupported) {
            return (ReqOfMyNote) proxy.result;
        } else if (value != null) {
            this.lessonId_ = value;
            this.bitField0_ |= 1;
            return this;
        } else {
            // Null is refused rather than stored, so later writeString, equals and hashCode calls
            // never see a null lessonId_.
            throw new NullPointerException();
        }
    }

    public boolean hasLessonId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfMyNote clearLessonId() {
        // Resets to "" rather than null for the same reason setLessonId refuses null.
        this.lessonId_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public int getCourseType() {
        return this.courseType_;
    }

    public ReqOfMyNote setCourseType(int value) {
        this.courseType_ = value;
        // courseType is marked present even for 0, so it is still written and hasCourseType
        // returns true.
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasCourseType() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfMyNote clearCourseType() {
        this.courseType_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public ReqOfMyNote() {
        clear();
    }

    public ReqOfMyNote clear() {
        this.bitField0_ = 0;
        this.lessonId_ = "";
        this.courseType_ = 0;
        // -1 invalidates the cached serialized size so it is recomputed next time.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Writes lessonId then courseType, each only when its bit is set; the bytes must match
        // computeSerializedSize for the same state.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 52874).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.lessonId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeInt32(2, this.courseType_);
            }
            super.writeTo(output);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ReqOfMyNote mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 52877);
        if (proxy.isSupported) {
            return (ReqOfMyNote) proxy.result;
        }
        // tag 10 = field 1 (lessonId, length-delimited), tag 16 = field 2 (courseType, varint)
        while (true) {
            // Tag 10 is 1<<3 with wire type 2 (length-delimited); tag 16 is 2<<3 with wire type 0.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // readString decodes the length-prefixed bytes as UTF-8; a repeated field 1
                // replaces the earlier value.
                this.lessonId_ = input.readString();
                this.bitField0_ |= 1;
            } else if (tag == 16) {
                this.courseType_ = input.readInt32();
                this.bitField0_ |= 2;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static ReqOfMyNote parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 52878);
        // Parses into a new instance; malformed input raises InvalidProtocolBufferNanoException.
        return proxy.isSupported ? (ReqOfMyNote) proxy.result : (ReqOfMyNote) MessageNano.mergeFrom(new ReqOfMyNote(), data);
    }

    public static ReqOfMyNote parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 52872);
        return proxy.isSupported ? (ReqOfMyNote) proxy.result : new ReqOfMyNote().mergeFrom(input);
    }

    @Override
    public boolean equals(Object o) {
        // Unlike the int-only request classes, equality is also routed through the proxy first.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 52875);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (o == this) {
            return true;
        } else {
            if (!(o instanceof ReqOfMyNote)) {
                return false;
            }
            ReqOfMyNote other = (ReqOfMyNote) o;
            // lessonId_ is dereferenced without a null check, relying on it never being null;
            // presence bits and values must both match.
            if ((this.bitField0_ & 1) != (other.bitField0_ & 1) || !this.lessonId_.equals(other.lessonId_) || (this.bitField0_ & 2) != (other.bitField0_ & 2) || this.courseType_ != other.courseType_) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52873);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Presence bits are ignored; lessonId "x" and courseType 2 give ((527 + nameHash) * 31 +
        // "x".hashCode()) * 31 + 2, in wrapping int arithmetic.
        return ((527 + getClass().getName().hashCode()) * 31 + this.lessonId_.hashCode()) * 31 + this.courseType_;
    }
}
