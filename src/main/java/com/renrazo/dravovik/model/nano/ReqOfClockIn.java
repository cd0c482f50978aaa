/*
 * Defines a protobuf nano request message with no fields. clear only resets the cached size,
 * mergeFrom consumes and discards every field it meets, and the parseFrom overloads wrap a new
 * instance around that merge. mergeFrom and both parseFrom overloads ask the Robust PatchProxy
 * first and return its result when it reports isSupported.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ReqOfClockIn extends MessageNano {
    private static volatile ReqOfClockIn[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect = null;

    /**
     * Lazily builds one shared zero-length array. The volatile read and the second null check
     * inside the lock make concurrent first calls agree on a single instance.
     */
    public static ReqOfClockIn[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfClockIn[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfClockIn() {
        clear();
    }

    public ReqOfClockIn clear() {
        // -1 means no serialized size is cached yet.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ReqOfClockIn mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 51171);
        if (result.isSupported) {
            return (ReqOfClockIn) result.result;
        }
        int tag;
        // Skips each field; it stops at tag 0 (end of input) or when parseUnknownField returns
        // false, and returns this either way.
        do {
            tag = input.readTag();
        } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ReqOfClockIn parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 51172);
        if (result.isSupported) {
            return (ReqOfClockIn) result.result;
        }
        // Bad input comes back as InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ReqOfClockIn(), data);
    }

    public static ReqOfClockIn parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 51170);
        if (result.isSupported) {
            return (ReqOfClockIn) result.result;
        }
        return new ReqOfClockIn().mergeFrom(input);
    }
}
