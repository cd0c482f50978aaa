/*
 * Describes a request message that carries no fields: parsing skips every tag it meets, and
 * serialization and hashing are not overridden, so they come from MessageNano. mergeFrom and both
 * parseFrom methods first hand the call to PatchProxy.proxy and use its result when it reports
 * isSupported; otherwise they run the plain skipping loop.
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

public final class ReqOfGenerateTeachingMaterial extends MessageNano {
    private static volatile ReqOfGenerateTeachingMaterial[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Double-checked lazy init under the shared InternalNano.LAZY_INIT_LOCK lock. The volatile field makes the
     * single stored array visible to every thread.
     */
    public static ReqOfGenerateTeachingMaterial[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGenerateTeachingMaterial[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfGenerateTeachingMaterial() {
        clear();
    }

    public ReqOfGenerateTeachingMaterial clear() {
        // There are no fields to reset, so -1 only leaves the serialized size to be recomputed on
        // the next request.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ReqOfGenerateTeachingMaterial mergeFrom(CodedInputByteBufferNano input) throws IOException {
        Object[] args = new Object[]{input};
        PatchProxyResult proxy = PatchProxy.proxy(args, this, changeQuickRedirect, false, 51682);
        // When the proxy handles the call, its result is returned and the input is not read here.
        if (proxy.isSupported) {
            return (ReqOfGenerateTeachingMaterial) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            // Tag 0 ends the input; each other tag is skipped, and a false from parseUnknownField
            // also stops the loop, leaving the rest unread.
            if (tag == 0) {
                break;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                break;
            }
        }
        return this;
    }

    public static ReqOfGenerateTeachingMaterial parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        Object[] args = new Object[]{bytes};
        PatchProxyResult proxy = PatchProxy.proxy(args, null, changeQuickRedirect, true, 51681);
        if (proxy.isSupported) {
            return (ReqOfGenerateTeachingMaterial) proxy.result;
        }
        // Reads the entire array into a new instance, throwing InvalidProtocolBufferNanoException
        // on malformed bytes.
        return MessageNano.mergeFrom(new ReqOfGenerateTeachingMaterial(), bytes);
    }

    public static ReqOfGenerateTeachingMaterial parseFrom(CodedInputByteBufferNano input) throws IOException {
        Object[] args = new Object[]{input};
        PatchProxyResult proxy = PatchProxy.proxy(args, null, changeQuickRedirect, true, 51680);
        if (proxy.isSupported) {
            return (ReqOfGenerateTeachingMaterial) proxy.result;
        }
        // The stream variant reads from the current position until tag 0.
        return new ReqOfGenerateTeachingMaterial().mergeFrom(input);
    }
}
