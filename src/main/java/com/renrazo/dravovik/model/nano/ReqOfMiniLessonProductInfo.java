/*
 * Holds one optional string, productId_, as a protobuf nano message and converts it to and from
 * wire bytes. Setting the string stores it and raises the lowest bit of bitField0_. writeTo,
 * computeSerializedSize and mergeFrom all work from that bit, so presence rather than the string's
 * content decides whether field 1 goes on the wire. Both parseFrom methods build a fresh instance,
 * whose constructor calls clear, and then fill it through mergeFrom. Several methods first consult
 * PatchProxy with changeQuickRedirect and, when it reports support, return the dispatched result
 * instead of running their own body.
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

public final class ReqOfMiniLessonProductInfo extends MessageNano {
    /**
     * Zero-length array shared by every caller of emptyArray; volatile so the double-checked lock
     * publishes it fully to other threads.
     */
    private static volatile ReqOfMiniLessonProductInfo[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence flags: bit 0 (value 1) marks productId_ as set, and it is this bit, not an empty
     * string, that serialization checks.
     */
    private int bitField0_;
    private String productId_;

    public static ReqOfMiniLessonProductInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // The second null check inside the lock stops two threads that both saw null from
                // each making their own array.
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfMiniLessonProductInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getProductId() {
        return this.productId_;
    }

    public ReqOfMiniLessonProductInfo setProductId(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 19227, new Class[]{String.class}, ReqOfMiniLessonProductInfo.class)) {
            return (ReqOfMiniLessonProductInfo) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 19227, new Class[]{String.class}, ReqOfMiniLessonProductInfo.class);
        } else if (value != null) {
            this.productId_ = value;
            // The flag goes up even for an empty string, so setProductId("") still writes field 1
            // as one tag byte plus a zero length byte, 2 bytes in all.
            this.bitField0_ |= 1;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasProductId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfMiniLessonProductInfo clearProductId() {
        this.productId_ = "";
        // -2 is all ones except bit 0, so this drops only the presence flag and leaves any other
        // bits as they were.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfMiniLessonProductInfo() {
        clear();
    }

    public ReqOfMiniLessonProductInfo clear() {
        this.bitField0_ = 0;
        this.productId_ = "";
        // -1 marks the cached size as not yet computed, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.isSupport(new Object[]{output}, this, changeQuickRedirect, false, 19228, new Class[]{CodedOutputByteBufferNano.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{output}, this, changeQuickRedirect, false, 19228, new Class[]{CodedOutputByteBufferNano.class}, Void.TYPE);
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.productId_);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 19229, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 19229, new Class[0], Integer.TYPE)).intValue();
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // Worked example: productId_ "abc" adds 1 tag byte, 1 length byte and 3 UTF-8 bytes, 5
            // bytes on top of the base size.
            return size + CodedOutputByteBufferNano.computeStringSize(1, this.productId_);
        }
        return size;
    }

    public ReqOfMiniLessonProductInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        if (PatchProxy.isSupport(new Object[]{input}, this, changeQuickRedirect, false, 19230, new Class[]{CodedInputByteBufferNano.class}, ReqOfMiniLessonProductInfo.class)) {
            return (ReqOfMiniLessonProductInfo) PatchProxy.accessDispatch(new Object[]{input}, this, changeQuickRedirect, false, 19230, new Class[]{CodedInputByteBufferNano.class}, ReqOfMiniLessonProductInfo.class);
        }
        while (true) {
            // readTag returns 0 at the end of input, which is the normal way out of this loop.
            int tag = input.readTag();
            if (tag != 0) {
                // 10 is (1 << 3) | 2, field 1 with the length-delimited wire type; any other tag
                // is skipped as unknown.
                if (tag != 10) {
                    // parseUnknownField returns false on an end-group tag, which ends this
                    // message's parse early.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                } else {
                    // If field 1 appears more than once, each read overwrites the last, so the
                    // final value wins.
                    this.productId_ = input.readString();
                    this.bitField0_ |= 1;
                }
            } else {
                return this;
            }
        }
    }

    public static ReqOfMiniLessonProductInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, 19231, new Class[]{byte[].class}, ReqOfMiniLessonProductInfo.class)) {
            return (ReqOfMiniLessonProductInfo) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, 19231, new Class[]{byte[].class}, ReqOfMiniLessonProductInfo.class);
        }
        // Parses the whole array; malformed bytes raise InvalidProtocolBufferNanoException rather
        // than returning a partial message.
        return MessageNano.mergeFrom(new ReqOfMiniLessonProductInfo(), data);
    }

    public static ReqOfMiniLessonProductInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        if (PatchProxy.isSupport(new Object[]{input}, null, changeQuickRedirect, true, 19232, new Class[]{CodedInputByteBufferNano.class}, ReqOfMiniLessonProductInfo.class)) {
            return (ReqOfMiniLessonProductInfo) PatchProxy.accessDispatch(new Object[]{input}, null, changeQuickRedirect, true, 19232, new Class[]{CodedInputByteBufferNano.class}, ReqOfMiniLessonProductInfo.class);
        }
        // Reads until the stream ends or an end-group tag appears, not for a fixed length.
        return new ReqOfMiniLessonProductInfo().mergeFrom(input);
    }
}
