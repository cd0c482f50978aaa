/*
 * Represents a request message with no fields, read from protobuf wire data. Parsing treats each
 * tag as an unknown field until the input runs out, so the resulting object holds no data of its
 * own. Each method that calls PatchProxy first asks it for a replacement result and runs its own
 * body only when that result is not supported.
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

public final class ReqOfListUserVIPGroups extends MessageNano {
    /**
     * Shared zero-length array, marked volatile so that a thread which reads it as non-null also
     * sees the array finished under the lock.
     */
    private static volatile ReqOfListUserVIPGroups[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ReqOfListUserVIPGroups[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfListUserVIPGroups[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfListUserVIPGroups() {
        clear();
    }

    public ReqOfListUserVIPGroups clear() {
        // Minus one marks the serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ReqOfListUserVIPGroups mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 52556);
        if (proxyResult.isSupported) {
            return (ReqOfListUserVIPGroups) proxyResult.result;
        } else {
            int tag;
            do {
                // readTag returns zero at the end of the input, which ends parsing normally.
                tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
            } while (WireFormatNano.parseUnknownField(input, tag));

            return this;
        }
    }

    public static ReqOfListUserVIPGroups parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 52557);
        if (proxyResult.isSupported) {
            return (ReqOfListUserVIPGroups) proxyResult.result;
        } else {
            // MessageNano.mergeFrom parses the whole array into the fresh instance and reports
            // malformed bytes as InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new ReqOfListUserVIPGroups(), data);
        }
    }

    public static ReqOfListUserVIPGroups parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 52558);
        if (proxyResult.isSupported) {
            return (ReqOfListUserVIPGroups) proxyResult.result;
        } else {
            return (new ReqOfListUserVIPGroups()).mergeFrom(input);
        }
    }
}
