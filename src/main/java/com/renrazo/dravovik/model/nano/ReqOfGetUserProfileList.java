/*
 * Represents a request message with no declared fields, so instances carry no data of their own.
 * Parsing reads and throws away every field it finds. Writing, sizing, equality and hashing are
 * inherited from MessageNano. mergeFrom and both parseFrom overloads ask PatchProxy first and
 * return a supported patch result instead of their own body.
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

public final class ReqOfGetUserProfileList extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array, built once under InternalNano.LAZY_INIT_LOCK on the first
     * emptyArray call.
     */
    private static volatile ReqOfGetUserProfileList[] _emptyArray;

    public static ReqOfGetUserProfileList[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetUserProfileList[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfGetUserProfileList() {
        clear();
    }

    public ReqOfGetUserProfileList clear() {
        // Only the size cache needs resetting; -1 marks it as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ReqOfGetUserProfileList mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 52062);
        if (result.isSupported) {
            return (ReqOfGetUserProfileList) result.result;
        }
        int tag;
        // Skips each tag in turn, returning at tag 0 (end of input) or when parseUnknownField
        // returns false; no field value is kept.
        do {
            tag = input.readTag();
            if (tag == 0) {
                return this;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ReqOfGetUserProfileList parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 52061);
        if (result.isSupported) {
            return (ReqOfGetUserProfileList) result.result;
        }
        // The bytes are walked only to skip them, so the result holds nothing from the input;
        // malformed bytes still raise InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ReqOfGetUserProfileList(), data);
    }

    public static ReqOfGetUserProfileList parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 52063);
        if (result.isSupported) {
            return (ReqOfGetUserProfileList) result.result;
        }
        // Consumes and discards fields from the stream's current position.
        return new ReqOfGetUserProfileList().mergeFrom(input);
    }
}
