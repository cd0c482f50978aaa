/*
 * A field-less request message: mergeFrom reads and discards every tag until the input ends, and
 * serialization and hashing are inherited from MessageNano unchanged. mergeFrom and both parseFrom
 * methods first pass the call to PatchProxy.proxy and return its result when it reports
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

public final class ReqOfGetAppConfigs extends MessageNano {
    private static volatile ReqOfGetAppConfigs[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Lazily creates one shared zero-length array; the volatile field and the recheck under
     * InternalNano.LAZY_INIT_LOCK stop two threads from storing separate arrays.
     */
    public static ReqOfGetAppConfigs[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetAppConfigs[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfGetAppConfigs() {
        clear();
    }

    public ReqOfGetAppConfigs clear() {
        // There are no fields to reset, so clearing only marks the cached size (-1) as not yet
        // computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ReqOfGetAppConfigs mergeFrom(CodedInputByteBufferNano input) throws IOException {
        Object[] args = new Object[]{input};
        PatchProxyResult proxy = PatchProxy.proxy(args, this, changeQuickRedirect, false, 51697);
        if (proxy.isSupported) {
            return (ReqOfGetAppConfigs) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            // Tag 0 is the end of input; every other tag is skipped as unknown, and a false from
            // parseUnknownField stops parsing early.
            if (tag == 0) {
                break;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    public static ReqOfGetAppConfigs parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        Object[] args = new Object[]{bytes};
        PatchProxyResult proxy = PatchProxy.proxy(args, null, changeQuickRedirect, true, 51698);
        if (proxy.isSupported) {
            return (ReqOfGetAppConfigs) proxy.result;
        }
        // Parsing the whole array still validates it, throwing InvalidProtocolBufferNanoException
        // on malformed bytes.
        return MessageNano.mergeFrom(new ReqOfGetAppConfigs(), bytes);
    }

    public static ReqOfGetAppConfigs parseFrom(CodedInputByteBufferNano input) throws IOException {
        Object[] args = new Object[]{input};
        PatchProxyResult proxy = PatchProxy.proxy(args, null, changeQuickRedirect, true, 51696);
        if (proxy.isSupported) {
            return (ReqOfGetAppConfigs) proxy.result;
        }
        // Reads from the stream's current position until tag 0.
        return new ReqOfGetAppConfigs().mergeFrom(input);
    }
}
