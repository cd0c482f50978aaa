/*
 * Defines a request message with no fields of its own: mergeFrom consumes and discards every tag,
 * and serialization and hashing fall through to the MessageNano base class because neither is
 * overridden here. mergeFrom and both parseFrom methods first offer the call to PatchProxy.proxy
 * and return its result when it reports isSupported.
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

public final class ReqOfGenerateSharePic extends MessageNano {
    private static volatile ReqOfGenerateSharePic[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * One zero-length array is shared by all callers. The volatile field and the double null check
     * under InternalNano.LAZY_INIT_LOCK ensure only one is ever stored.
     */
    public static ReqOfGenerateSharePic[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGenerateSharePic[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfGenerateSharePic() {
        clear();
    }

    public ReqOfGenerateSharePic clear() {
        // Nothing to reset beyond marking the cached size as not yet computed (-1).
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ReqOfGenerateSharePic mergeFrom(CodedInputByteBufferNano input) throws IOException {
        Object[] args = new Object[]{input};
        PatchProxyResult proxy = PatchProxy.proxy(args, this, changeQuickRedirect, false, 51678);
        if (proxy.isSupported) {
            return (ReqOfGenerateSharePic) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            // A zero tag ends the input; any other tag is skipped as unknown, so data for fields
            // this message does not define is read past and dropped.
            if (tag == 0) {
                break;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    public static ReqOfGenerateSharePic parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        Object[] args = new Object[]{bytes};
        PatchProxyResult proxy = PatchProxy.proxy(args, null, changeQuickRedirect, true, 51679);
        if (proxy.isSupported) {
            return (ReqOfGenerateSharePic) proxy.result;
        }
        // Even with no fields, parsing the array still checks that the bytes are well formed and
        // throws InvalidProtocolBufferNanoException if not.
        return MessageNano.mergeFrom(new ReqOfGenerateSharePic(), bytes);
    }

    public static ReqOfGenerateSharePic parseFrom(CodedInputByteBufferNano input) throws IOException {
        Object[] args = new Object[]{input};
        PatchProxyResult proxy = PatchProxy.proxy(args, null, changeQuickRedirect, true, 51677);
        if (proxy.isSupported) {
            return (ReqOfGenerateSharePic) proxy.result;
        }
        // Consumes the stream from its current position up to tag 0.
        return new ReqOfGenerateSharePic().mergeFrom(input);
    }
}
