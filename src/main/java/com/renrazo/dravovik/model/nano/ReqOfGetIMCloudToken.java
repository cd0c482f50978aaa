/*
 * Represents a request message that has no fields of its own, and can still be parsed from the
 * protobuf wire format with the nano runtime. Its parse loop reads tags until the end of input and
 * skips every one of them. Each parse method first lets PatchProxy supply the result if a redirect
 * handles the call.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ReqOfGetIMCloudToken extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile ReqOfGetIMCloudToken[] _emptyArray;

    /**
     * Lazily creates one shared empty array under the nano init lock; the volatile read plus the
     * second check inside the lock keep it to a single instance.
     */
    public static ReqOfGetIMCloudToken[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetIMCloudToken[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfGetIMCloudToken() {
        clear();
    }

    /**
     * There is no field state to reset, so only the cached size is cleared to -1.
     */
    public ReqOfGetIMCloudToken clear() {
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ReqOfGetIMCloudToken mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 51790);
        if (proxy.isSupported) {
            return (ReqOfGetIMCloudToken) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // With no known fields every tag is unknown and skipped; a false return from
            // parseUnknownField ends parsing early.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static ReqOfGetIMCloudToken parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 51789);
        if (proxy.isSupported) {
            return (ReqOfGetIMCloudToken) proxy.result;
        }
        // Builds a fresh instance and consumes the whole array, so non-empty input just has all
        // its fields skipped.
        return MessageNano.mergeFrom(new ReqOfGetIMCloudToken(), data);
    }

    public static ReqOfGetIMCloudToken parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 51791);
        if (proxy.isSupported) {
            return (ReqOfGetIMCloudToken) proxy.result;
        }
        return new ReqOfGetIMCloudToken().mergeFrom(input);
    }
}
