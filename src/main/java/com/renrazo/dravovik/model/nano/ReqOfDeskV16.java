/*
 * Defines a request message with no fields of its own; it overrides neither writeTo nor
 * computeSerializedSize, so the base class versions apply, and mergeFrom only skips whatever it
 * reads. clear() just resets the cached size, and each static parseFrom builds an instance and
 * runs mergeFrom over the data.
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

public final class ReqOfDeskV16 extends MessageNano {
    /**
     * One shared zero-length array, created on first use by emptyArray.
     */
    private static volatile ReqOfDeskV16[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ReqOfDeskV16[] emptyArray() {
        // Checked once without the lock and again inside it, so only one array is ever stored even
        // under a race.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfDeskV16[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfDeskV16() {
        clear();
    }

    public ReqOfDeskV16 clear() {
        // There are no fields to reset; -1 only marks the size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public ReqOfDeskV16 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // When a patch reports support, its result is returned and the input is not read here.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 51442);
        if (proxy.isSupported) {
            return (ReqOfDeskV16) proxy.result;
        }
        // No known fields: skip every field until the end or an end-group tag
        int tag;
        do {
            tag = input.readTag();
        } while (tag != 0 && WireFormatNano.parseUnknownField(input, tag));
        return this;
    }

    public static ReqOfDeskV16 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Static entry: null in place of the instance and the flag true mark a static call.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 51443);
        if (proxy.isSupported) {
            return (ReqOfDeskV16) proxy.result;
        }
        return MessageNano.mergeFrom(new ReqOfDeskV16(), data);
    }

    public static ReqOfDeskV16 parseFrom(CodedInputByteBufferNano input) throws IOException {
        // Parsing reads from the stream's current position and keeps nothing it reads.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 51441);
        if (proxy.isSupported) {
            return (ReqOfDeskV16) proxy.result;
        }
        return new ReqOfDeskV16().mergeFrom(input);
    }
}
