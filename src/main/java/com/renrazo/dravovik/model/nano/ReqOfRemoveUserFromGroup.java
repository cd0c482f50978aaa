/*
 * Wraps one optional nested VipGroupInfo message, field 1, as a request that can be written to and
 * read from the protobuf nano wire format. A non-null group means the field is present. writeTo
 * and computeSerializedSize skip a null group, equals and hashCode treat null as a value of its
 * own, and mergeFrom creates the nested object when it first sees the field and then merges into
 * it. Each method except the constructor, clear and emptyArray first asks PatchProxy whether to
 * return its result instead of running its own body.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ReqOfRemoveUserFromGroup extends MessageNano {
    private static volatile ReqOfRemoveUserFromGroup[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null means absent; the field is public, so callers may set or replace it directly.
     */
    public VipGroupInfo group;

    /**
     * Lazily creates one shared zero-length array under the library's init lock; the inner null
     * check stops racing threads from creating two.
     */
    public static ReqOfRemoveUserFromGroup[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfRemoveUserFromGroup[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfRemoveUserFromGroup() {
        clear();
    }

    public ReqOfRemoveUserFromGroup clear() {
        this.group = null;
        // Drops the nested message and marks the cached size as not computed, so the next size
        // query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 53253);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof ReqOfRemoveUserFromGroup)) {
                return false;
            }
            ReqOfRemoveUserFromGroup reqOfRemoveUserFromGroup = (ReqOfRemoveUserFromGroup) obj;
            VipGroupInfo vipGroupInfo = this.group;
            // Null-safe comparison: two null groups are equal, null against non-null is not, and
            // otherwise the nested equals decides.
            if (vipGroupInfo == null) {
                if (reqOfRemoveUserFromGroup.group != null) {
                    return false;
                }
            } else if (!vipGroupInfo.equals(reqOfRemoveUserFromGroup.group)) {
                return false;
            }
            return true;
        }
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53251);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // A null group adds 0, so an empty request hashes to (527 + class-name hash) * 31.
        return ((527 + getClass().getName().hashCode()) * 31) + (this.group == null ? 0 : this.group.hashCode());
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 53252).isSupported) {
            VipGroupInfo vipGroupInfo = this.group;
            if (vipGroupInfo != null) {
                // Written as a length-delimited message: the tag, then the nested size, then the
                // nested bytes.
                codedOutputByteBufferNano.writeMessage(1, vipGroupInfo);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53254);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        VipGroupInfo vipGroupInfo = this.group;
        // computeMessageSize covers the tag, the length prefix and the nested message's own size,
        // so this total matches what writeTo emits.
        return vipGroupInfo != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(1, vipGroupInfo) : computeSerializedSize;
    }

    public ReqOfRemoveUserFromGroup mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 53256);
        if (proxy.isSupported) {
            return (ReqOfRemoveUserFromGroup) proxy.result;
        }
        while (true) {
            int a = codedInputByteBufferNano.readTag();
            if (a != 0) {
                // Tag 10 is field 1 with wire type 2, length-delimited.
                if (a == 10) {
                    // Reuses an existing group, so repeated occurrences of field 1 merge into one
                    // object rather than replacing it.
                    if (this.group == null) {
                        this.group = new VipGroupInfo();
                    }
                    codedInputByteBufferNano.readMessage(this.group);
                } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, a)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    public static ReqOfRemoveUserFromGroup parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, (Object) null, changeQuickRedirect, true, 53255);
        // Parses a whole byte array into a new instance; malformed data throws
        // InvalidProtocolBufferNanoException.
        return proxy.isSupported ? (ReqOfRemoveUserFromGroup) proxy.result : MessageNano.mergeFrom(new ReqOfRemoveUserFromGroup(), bArr);
    }

    public static ReqOfRemoveUserFromGroup parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, (Object) null, changeQuickRedirect, true, 53257);
        // Parses from the stream's current position into a new instance until the end of input or
        // an end-group tag.
        return proxy.isSupported ? (ReqOfRemoveUserFromGroup) proxy.result : new ReqOfRemoveUserFromGroup().mergeFrom(codedInputByteBufferNano);
    }
}
