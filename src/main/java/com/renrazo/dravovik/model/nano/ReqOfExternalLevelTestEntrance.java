/*
 * Represents a request message with no fields: its only state is the cached size that clear
 * resets, and parsing reads and drops every tag. Both parseFrom methods create a new instance and
 * fill it through mergeFrom, so they differ only in the form of input. Each of them, and
 * mergeFrom, first asks PatchProxy.proxy and returns its result when it reports isSupported.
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

public final class ReqOfExternalLevelTestEntrance extends MessageNano {
    private static volatile ReqOfExternalLevelTestEntrance[] _emptyArray;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Creates one shared zero-length array on first call; the volatile field and second null check
     * under InternalNano.LAZY_INIT_LOCK stop two threads from creating separate arrays.
     */
    public static ReqOfExternalLevelTestEntrance[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfExternalLevelTestEntrance[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfExternalLevelTestEntrance() {
        clear();
    }

    public ReqOfExternalLevelTestEntrance clear() {
        // -1 means the size is unknown and will be computed when next needed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ReqOfExternalLevelTestEntrance mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 51586);
        if (result.isSupported) {
            return (ReqOfExternalLevelTestEntrance) result.result;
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

    public static ReqOfExternalLevelTestEntrance parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 51587);
        if (result.isSupported) {
            return (ReqOfExternalLevelTestEntrance) result.result;
        }
        // Malformed bytes raise InvalidProtocolBufferNanoException, although the result carries no
        // data.
        return MessageNano.mergeFrom(new ReqOfExternalLevelTestEntrance(), data);
    }

    public static ReqOfExternalLevelTestEntrance parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 51585);
        if (result.isSupported) {
            return (ReqOfExternalLevelTestEntrance) result.result;
        }
        return new ReqOfExternalLevelTestEntrance().mergeFrom(input);
    }
}
