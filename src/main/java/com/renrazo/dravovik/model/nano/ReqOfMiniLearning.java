/*
 * Defines a fieldless request message: mergeFrom walks the input and skips each field, and clear
 * has only the cached size to reset. Because writeTo and computeSerializedSize are not overridden,
 * output and size come from MessageNano alone. mergeFrom and both parseFrom overloads consult
 * PatchProxy.proxy first and, when it reports isSupported, return its result.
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

public final class ReqOfMiniLearning extends MessageNano {
    /**
     * Created at most once, on the first emptyArray call, then shared; the volatile read lets
     * later callers skip the lock.
     */
    private static volatile ReqOfMiniLearning[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ReqOfMiniLearning[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfMiniLearning[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfMiniLearning() {
        clear();
    }

    public ReqOfMiniLearning clear() {
        // Marks the cached serialized size as not yet computed.
        cachedSize = -1;
        return this;
    }

    public ReqOfMiniLearning mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 52711);
        if (proxy.isSupported) {
            return (ReqOfMiniLearning) proxy.result;
        }
        // Every nonzero tag goes to WireFormatNano.parseUnknownField and nothing is stored. A zero tag or a false
        // result ends the loop.
        int tag;
        do {
            tag = input.readTag();
            if (tag == 0) {
                return this;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        // A false result from parseUnknownField also returns this; any input leaves the instance
        // as constructed.
        return this;
    }

    public static ReqOfMiniLearning parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 52710);
        if (proxy.isSupported) {
            return (ReqOfMiniLearning) proxy.result;
        }
        // Builds a new instance from the full byte array, skipping every field found.
        return MessageNano.mergeFrom(new ReqOfMiniLearning(), data);
    }

    public static ReqOfMiniLearning parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 52709);
        if (proxy.isSupported) {
            return (ReqOfMiniLearning) proxy.result;
        }
        // Reads from the given stream's current position into a new instance until a zero tag or a
        // stopping unknown field.
        return new ReqOfMiniLearning().mergeFrom(input);
    }
}
