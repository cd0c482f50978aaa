/*
 * Declares a request with no fields, whose parsing only advances past the encoded bytes. mergeFrom
 * skips every tag it reads until the input ends. The parseFrom overloads build a new instance,
 * feed it to that loop and return it. PatchProxy is consulted first in each method that calls it,
 * and a supported result is returned without parsing.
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

public final class ReqOfLogout extends MessageNano {
    private static volatile ReqOfLogout[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns one cached empty array. The first check, made without the lock, skips locking once
     * the array exists.
     */
    public static ReqOfLogout[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfLogout[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfLogout() {
        clear();
    }

    public ReqOfLogout clear() {
        // With no fields to reset, clearing only invalidates the cached size.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ReqOfLogout mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 52571);
        if (proxyResult.isSupported) {
            return (ReqOfLogout) proxyResult.result;
        } else {
            int tag;
            do {
                tag = input.readTag();
                // Zero signals the end of input, so an empty byte array yields a message at once.
                if (tag == 0) {
                    return this;
                }
            } while (WireFormatNano.parseUnknownField(input, tag));

            return this;
        }
    }

    public static ReqOfLogout parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 52572);
        if (proxyResult.isSupported) {
            return (ReqOfLogout) proxyResult.result;
        } else {
            return MessageNano.mergeFrom(new ReqOfLogout(), data);
        }
    }

    public static ReqOfLogout parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 52573);
        if (proxyResult.isSupported) {
            return (ReqOfLogout) proxyResult.result;
        } else {
            // Reads up to the stream's end or its current limit, so a message embedded among other
            // data needs a limit set first.
            return (new ReqOfLogout()).mergeFrom(input);
        }
    }
}
