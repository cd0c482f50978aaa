/*
 * Wraps one optional string, lessonId_, as a protobuf nano message carried in field 1. Its
 * presence lives in the lowest bit of bitField0_: setLessonId raises the bit, while clearLessonId
 * and clear drop it. writeTo and computeSerializedSize emit and count field 1 only while that bit
 * is up, and mergeFrom raises it whenever it reads tag 10. Static parseFrom starts from a cleared
 * instance and delegates to mergeFrom. Where changeQuickRedirect and PatchProxy report support, a
 * method returns the dispatched result in place of its body.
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

public final class ReqOfMiniLessonRefine extends MessageNano {
    /**
     * Lazily built zero-length array handed out by emptyArray; volatile makes the double-checked
     * locking below publish it correctly.
     */
    private static volatile ReqOfMiniLessonRefine[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 0 (value 1) is the presence flag for lessonId_; the field is written only while it is
     * set.
     */
    private int bitField0_;
    private String lessonId_;

    public static ReqOfMiniLessonRefine[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // Re-checked under the lock so that two threads racing past the outer check still
                // create only one array.
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfMiniLessonRefine[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getLessonId() {
        return this.lessonId_;
    }

    public ReqOfMiniLessonRefine setLessonId(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 19233, new Class[]{String.class}, ReqOfMiniLessonRefine.class)) {
            return (ReqOfMiniLessonRefine) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 19233, new Class[]{String.class}, ReqOfMiniLessonRefine.class);
        } else if (value != null) {
            this.lessonId_ = value;
            // An empty string still sets the flag and is written as 2 bytes: the tag and a zero
            // length.
            this.bitField0_ |= 1;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasLessonId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfMiniLessonRefine clearLessonId() {
        this.lessonId_ = "";
        // -2 has every bit set but bit 0, so only the lessonId_ flag is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfMiniLessonRefine() {
        clear();
    }

    public ReqOfMiniLessonRefine clear() {
        this.bitField0_ = 0;
        this.lessonId_ = "";
        // -1 invalidates the cached serialized size so it is recomputed on the next request.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.isSupport(new Object[]{output}, this, changeQuickRedirect, false, 19234, new Class[]{CodedOutputByteBufferNano.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{output}, this, changeQuickRedirect, false, 19234, new Class[]{CodedOutputByteBufferNano.class}, Void.TYPE);
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.lessonId_);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19235, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 19235, new Class[0], Integer.TYPE)).intValue();
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // Example: lessonId_ "L12" costs 1 tag byte, 1 length byte and 3 content bytes, adding
            // 5.
            return size + CodedOutputByteBufferNano.computeStringSize(1, this.lessonId_);
        }
        return size;
    }

    public ReqOfMiniLessonRefine mergeFrom(CodedInputByteBufferNano input) throws IOException {
        if (PatchProxy.isSupport(new Object[]{input}, this, changeQuickRedirect, false, 19236, new Class[]{CodedInputByteBufferNano.class}, ReqOfMiniLessonRefine.class)) {
            return (ReqOfMiniLessonRefine) PatchProxy.accessDispatch(new Object[]{input}, this, changeQuickRedirect, false, 19236, new Class[]{CodedInputByteBufferNano.class}, ReqOfMiniLessonRefine.class);
        }
        while (true) {
            // A tag of 0 signals the end of input and returns the message as filled so far.
            int tag = input.readTag();
            if (tag != 0) {
                // 10 encodes field 1 with the length-delimited wire type ((1 << 3) | 2); other
                // tags fall through to be skipped.
                if (tag != 10) {
                    // A false result means an end-group tag was reached, so parsing stops here.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // A later occurrence of field 1 replaces an earlier one.
                    this.lessonId_ = input.readString();
                    this.bitField0_ |= 1;
                }
            } else {
                return this;
            }
        }
    }

    public static ReqOfMiniLessonRefine parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, 19237, new Class[]{byte[].class}, ReqOfMiniLessonRefine.class)) {
            return (ReqOfMiniLessonRefine) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, 19237, new Class[]{byte[].class}, ReqOfMiniLessonRefine.class);
        }
        // Fills a new instance from the complete array, throwing
        // InvalidProtocolBufferNanoException on malformed input.
        return MessageNano.mergeFrom(new ReqOfMiniLessonRefine(), data);
    }

    public static ReqOfMiniLessonRefine parseFrom(CodedInputByteBufferNano input) throws IOException {
        if (PatchProxy.isSupport(new Object[]{input}, null, changeQuickRedirect, true, 19238, new Class[]{CodedInputByteBufferNano.class}, ReqOfMiniLessonRefine.class)) {
            return (ReqOfMiniLessonRefine) PatchProxy.accessDispatch(new Object[]{input}, null, changeQuickRedirect, true, 19238, new Class[]{CodedInputByteBufferNano.class}, ReqOfMiniLessonRefine.class);
        }
        // Consumes the stream until it ends or an end-group tag is met.
        return new ReqOfMiniLessonRefine().mergeFrom(input);
    }
}
