/*
 * Defines a protobuf nano request that declares no fields, so parsed input leaves nothing behind.
 * writeTo and computeSerializedSize are not declared here and come from MessageNano. Its parse
 * methods consult PatchProxy first and return the proxy's result when isSupported is true.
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

public final class ReqOfTVShowAdTakeInterviewCourse extends MessageNano {
    /**
     * Cached zero-length array handed out by emptyArray; volatile so the double-checked read
     * outside the lock sees a fully built array.
     */
    private static volatile ReqOfTVShowAdTakeInterviewCourse[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ReqOfTVShowAdTakeInterviewCourse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfTVShowAdTakeInterviewCourse[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfTVShowAdTakeInterviewCourse() {
        clear();
    }

    public ReqOfTVShowAdTakeInterviewCourse clear() {
        // There is nothing to reset but cachedSize; -1 means the size has not been computed yet.
        this.cachedSize = -1;
        return this;
    }

    public ReqOfTVShowAdTakeInterviewCourse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 53538);
        if (proxy.isSupported) {
            return (ReqOfTVShowAdTakeInterviewCourse) proxy.result;
        }
        int tag;
        // Loops until a 0 tag or until WireFormatNano.parseUnknownField returns false. Nothing read is stored, so
        // parsing always yields an empty message.
        do {
            tag = input.readTag();
            if (tag == 0) {
                break;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        // Returns the same instance so parseFrom(CodedInputByteBufferNano) can construct and parse
        // in one expression.
        return this;
    }

    public static ReqOfTVShowAdTakeInterviewCourse parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 53539);
        // The byte-array form goes through MessageNano.mergeFrom, which reports bad input as
        // InvalidProtocolBufferNanoException.
        return proxy.isSupported ? (ReqOfTVShowAdTakeInterviewCourse) proxy.result : MessageNano.mergeFrom(new ReqOfTVShowAdTakeInterviewCourse(), bytes);
    }

    public static ReqOfTVShowAdTakeInterviewCourse parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 53537);
        return proxy.isSupported ? (ReqOfTVShowAdTakeInterviewCourse) proxy.result : new ReqOfTVShowAdTakeInterviewCourse().mergeFrom(input);
    }
}
