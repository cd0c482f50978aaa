/*
 * Defines a protobuf nano request with no fields of its own. Parsing consumes whatever fields
 * arrive and keeps none, and writeTo and computeSerializedSize are not declared here, so they come
 * from MessageNano. Apart from emptyArray, the constructor and clear, each method consults
 * PatchProxy first and returns its result when isSupported is true.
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

public final class ReqOfSwitchTicket extends MessageNano {
    private static volatile ReqOfSwitchTicket[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Same double-checked lazy init as the other messages: the array is built once under
     * InternalNano.LAZY_INIT_LOCK and then shared.
     */
    public static ReqOfSwitchTicket[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfSwitchTicket[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfSwitchTicket() {
        clear();
    }

    public ReqOfSwitchTicket clear() {
        // With no fields, clearing only resets cachedSize to -1, so the size is recomputed when
        // next asked for.
        this.cachedSize = -1;
        return this;
    }

    public ReqOfSwitchTicket mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 53527);
        if (proxy.isSupported) {
            return (ReqOfSwitchTicket) proxy.result;
        }
        int tag;
        // Every tag is passed to WireFormatNano.parseUnknownField and nothing is stored. Reading ends on a tag of
        // 0 or when that call returns false.
        do {
            tag = input.readTag();
            if (tag == 0) {
                break;
            }
        } while (WireFormatNano.parseUnknownField(input, tag));
        // Returns this so calls can chain, as parseFrom does with new
        // ReqOfSwitchTicket().mergeFrom(input).
        return this;
    }

    public static ReqOfSwitchTicket parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 53528);
        // Any well-formed bytes yield an empty message; malformed input surfaces as
        // InvalidProtocolBufferNanoException from MessageNano.mergeFrom.
        return proxy.isSupported ? (ReqOfSwitchTicket) proxy.result : MessageNano.mergeFrom(new ReqOfSwitchTicket(), bytes);
    }

    public static ReqOfSwitchTicket parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 53529);
        return proxy.isSupported ? (ReqOfSwitchTicket) proxy.result : new ReqOfSwitchTicket().mergeFrom(input);
    }
}
