/*
 * Models a protobuf-nano request with no fields of its own, so its content is only the fact that
 * it was sent. clear only resets the cached size. mergeFrom reads tags and skips each one until
 * the input ends or a skip reports it cannot continue, so any fields in the input are dropped
 * rather than kept. Both parseFrom methods build a new instance and defer to PatchProxy.proxy
 * whenever it reports isSupported.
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

public final class ReqOfUserBasicInfo extends MessageNano {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile ReqOfUserBasicInfo[] _emptyArray;

    /**
     * Runs clear so a new instance starts with its cached size marked stale.
     */
    public ReqOfUserBasicInfo() {
        clear();
    }

    /**
     * Double-checked lazy creation of a shared zero-length array under the nano lock.
     */
    public static ReqOfUserBasicInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfUserBasicInfo[0];
                }
            }
        }

        return _emptyArray;
    }

    public static ReqOfUserBasicInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object) null, changeQuickRedirect, true, 53636);
        return result.isSupported ? (ReqOfUserBasicInfo) result.result : MessageNano.mergeFrom(new ReqOfUserBasicInfo(), data);
    }

    public static ReqOfUserBasicInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object) null, changeQuickRedirect, true, 53635);
        return result.isSupported ? (ReqOfUserBasicInfo) result.result : (new ReqOfUserBasicInfo()).mergeFrom(input);
    }

    public ReqOfUserBasicInfo clear() {
        // With no fields, the only state to reset is the cached size.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ReqOfUserBasicInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 53637);
        if (result.isSupported) {
            return (ReqOfUserBasicInfo) result.result;
        } else {
            int tag;
            // Each tag is skipped until readTag returns 0 at end of input or parseUnknownField
            // returns false; either way the message returned stays empty.
            do {
                tag = input.readTag();
            } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));

            return this;
        }
    }
}
