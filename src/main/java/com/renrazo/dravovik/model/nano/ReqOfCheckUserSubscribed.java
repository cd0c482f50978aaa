/*
 * Defines a protobuf nano request message with no fields of its own. Constructing it only resets
 * the cached size, and parsing reads each tag and skips it as an unknown field. The static
 * parseFrom overloads build a fresh instance and merge the input into it. Each patchable method
 * first asks the Robust PatchProxy whether a patch handles the call, and returns that result when
 * isSupported is set.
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

public final class ReqOfCheckUserSubscribed extends MessageNano {
    private static volatile ReqOfCheckUserSubscribed[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect = null;

    /**
     * Returns one shared zero-length array. It is created lazily under the nano library's init
     * lock, with a second null check so concurrent first callers all get the same instance; the
     * volatile field makes the published array visible to other threads.
     */
    public static ReqOfCheckUserSubscribed[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfCheckUserSubscribed[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfCheckUserSubscribed() {
        clear();
    }

    public ReqOfCheckUserSubscribed clear() {
        // -1 marks the serialized size as not yet computed, so the next size query works it out
        // again.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ReqOfCheckUserSubscribed mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 51153);
        if (result.isSupported) {
            return (ReqOfCheckUserSubscribed) result.result;
        }
        int tag;
        // Every tag is skipped as unknown. The loop ends on tag 0, which readTag returns at end of
        // input, or when parseUnknownField returns false, and the message is returned in both
        // cases.
        do {
            tag = input.readTag();
        } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ReqOfCheckUserSubscribed parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 51154);
        if (result.isSupported) {
            return (ReqOfCheckUserSubscribed) result.result;
        }
        // Malformed bytes surface as InvalidProtocolBufferNanoException from
        // MessageNano.mergeFrom.
        return MessageNano.mergeFrom(new ReqOfCheckUserSubscribed(), data);
    }

    public static ReqOfCheckUserSubscribed parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 51152);
        if (result.isSupported) {
            return (ReqOfCheckUserSubscribed) result.result;
        }
        return new ReqOfCheckUserSubscribed().mergeFrom(input);
    }
}
