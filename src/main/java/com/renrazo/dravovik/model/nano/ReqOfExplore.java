/*
 * Represents a request message with no fields of its own: clear only resets the cached size, and
 * mergeFrom reads and discards every tag until input ends. The constructor and both parseFrom
 * methods reach the same empty state, the parsers by going through mergeFrom. In mergeFrom and
 * both parsers, PatchProxy.proxy is asked first, and its result is returned when it reports
 * isSupported.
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

public final class ReqOfExplore extends MessageNano {
    private static volatile ReqOfExplore[] _emptyArray;

    public static ChangeQuickRedirect changeQuickRedirect;

    public static ReqOfExplore[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfExplore[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfExplore() {
        clear();
    }

    public ReqOfExplore clear() {
        // -1 marks the serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ReqOfExplore mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 51577);
        if (result.isSupported) {
            return (ReqOfExplore) result.result;
        }
        // The message has no fields, so every tag is skipped.
        while (true) {
            int tag = input.readTag();
            // Tag 0 ends input. A false result from WireFormatNano.parseUnknownField also ends parsing.
            if (tag == 0 || !WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Merges the whole byte array into a fresh instance; malformed bytes raise
     * InvalidProtocolBufferNanoException even though no field is kept.
     */
    public static ReqOfExplore parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 51576);
        if (result.isSupported) {
            return (ReqOfExplore) result.result;
        }
        return MessageNano.mergeFrom(new ReqOfExplore(), data);
    }

    public static ReqOfExplore parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 51575);
        if (result.isSupported) {
            return (ReqOfExplore) result.result;
        }
        return new ReqOfExplore().mergeFrom(input);
    }
}
