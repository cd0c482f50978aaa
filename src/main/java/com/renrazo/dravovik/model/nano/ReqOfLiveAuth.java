/*
 * Holds a protobuf request type with no declared fields. mergeFrom walks the tag stream and
 * discards every field it meets, returning the same instance once the input ends or an end-group
 * tag arrives. Both parseFrom overloads create a new instance and pass it to that loop, and each
 * method first lets PatchProxy supply the result.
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

public final class ReqOfLiveAuth extends MessageNano {
    private static volatile ReqOfLiveAuth[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Creates one zero-length array lazily under the library lock. The second null check stops two
     * threads that both saw null from each building one.
     */
    public static ReqOfLiveAuth[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfLiveAuth[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfLiveAuth() {
        clear();
    }

    public ReqOfLiveAuth clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ReqOfLiveAuth mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // When the proxy result is supported it replaces the whole parse, and this method does not
        // read the input.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 52559);
        if (proxyResult.isSupported) {
            return (ReqOfLiveAuth) proxyResult.result;
        } else {
            int tag;
            do {
                tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
            } while (WireFormatNano.parseUnknownField(input, tag));

            // Reached after parseUnknownField returns false on an end-group tag. Every other tag
            // is skipped and the loop reads on.
            return this;
        }
    }

    public static ReqOfLiveAuth parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 52560);
        if (proxyResult.isSupported) {
            return (ReqOfLiveAuth) proxyResult.result;
        } else {
            return MessageNano.mergeFrom(new ReqOfLiveAuth(), data);
        }
    }

    public static ReqOfLiveAuth parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 52561);
        if (proxyResult.isSupported) {
            return (ReqOfLiveAuth) proxyResult.result;
        } else {
            return (new ReqOfLiveAuth()).mergeFrom(input);
        }
    }
}
