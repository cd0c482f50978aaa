/*
 * Represents a request message that declares no fields of its own; its only real logic is parsing,
 * which reads and discards every field in the input. writeTo, computeSerializedSize, equals and
 * hashCode are inherited from MessageNano, so an instance contributes no bytes of its own when
 * written. mergeFrom and both parseFrom overloads first consult PatchProxy and return its result
 * when it is supported.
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

public final class ReqOfGetUserEBLevelTestStatus extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array, lazily built under InternalNano.LAZY_INIT_LOCK.
     */
    private static volatile ReqOfGetUserEBLevelTestStatus[] _emptyArray;

    public static ReqOfGetUserEBLevelTestStatus[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetUserEBLevelTestStatus[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfGetUserEBLevelTestStatus() {
        clear();
    }

    public ReqOfGetUserEBLevelTestStatus clear() {
        // The size cache is the only state to reset; -1 marks it as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ReqOfGetUserEBLevelTestStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 52054);
        if (result.isSupported) {
            return (ReqOfGetUserEBLevelTestStatus) result.result;
        }
        int tag;
        // Skips every tag it meets, returning at tag 0 (end of input) or when parseUnknownField
        // returns false; nothing read is stored.
        do {
            tag = input.readTag();
            if (tag == 0) {
                return this;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ReqOfGetUserEBLevelTestStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 52053);
        if (result.isSupported) {
            return (ReqOfGetUserEBLevelTestStatus) result.result;
        }
        // The bytes are only checked by skipping through them, and the returned instance keeps
        // nothing from them.
        return MessageNano.mergeFrom(new ReqOfGetUserEBLevelTestStatus(), data);
    }

    public static ReqOfGetUserEBLevelTestStatus parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 52052);
        if (result.isSupported) {
            return (ReqOfGetUserEBLevelTestStatus) result.result;
        }
        // Consumes fields from the stream's current position and discards them.
        return new ReqOfGetUserEBLevelTestStatus().mergeFrom(input);
    }
}
