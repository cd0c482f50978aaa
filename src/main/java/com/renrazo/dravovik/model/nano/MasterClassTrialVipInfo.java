/*
 * Wraps one optional nested VipGroupInfo message as protobuf field 1 and converts it to and from
 * the nano wire format. Presence is tracked by the field being non-null rather than by a bit mask,
 * so writeTo and computeSerializedSize both test for null and must keep agreeing. mergeFrom fills
 * the nested message in place, and equals and hashCode treat a null groupInfo as its own state
 * that hashes to zero. Except for the constructor, clear and emptyArray, each method first lets
 * PatchProxy supply a replacement result.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class MasterClassTrialVipInfo extends MessageNano {
    private static volatile MasterClassTrialVipInfo[] _emptyArray;
    /**
     * Null means absent; the field is public, so callers may assign it directly and the next
     * writeTo reflects it.
     */
    public VipGroupInfo groupInfo;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Lazily creates one shared zero-length array with double-checked locking on the library lock.
     */
    public static MasterClassTrialVipInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MasterClassTrialVipInfo[0];
                }
            }
        }

        return _emptyArray;
    }

    public MasterClassTrialVipInfo() {
        this.clear();
    }

    /**
     * Unlike equals, writeTo and the other overrides, this reset does not consult PatchProxy; it
     * drops the nested message and marks the cached size stale with -1.
     */
    public MasterClassTrialVipInfo clear() {
        this.groupInfo = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 49244);
        if (proxyResult.isSupported) {
            return (Boolean)proxyResult.result;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof MasterClassTrialVipInfo)) {
            return false;
        } else {
            MasterClassTrialVipInfo other = (MasterClassTrialVipInfo)o;
            // Null-safe comparison: both null counts as equal, one null does not, otherwise the
            // nested message's equals decides.
            if (this.groupInfo == null) {
                if (other.groupInfo != null) {
                    return false;
                }
            } else if (!this.groupInfo.equals(other.groupInfo)) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49240);
        if (proxyResult.isSupported) {
            return (Integer)proxyResult.result;
        } else {
            int result = 17;
            result = 31 * result + this.getClass().getName().hashCode();
            // A null nested message adds 0, matching the both-null case in equals.
            result = 31 * result + (this.groupInfo == null ? 0 : this.groupInfo.hashCode());
            return result;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 49241).isSupported) {
            return;
        }

        // Only a non-null message is written, as length-delimited field 1.
        if (this.groupInfo != null) {
            output.writeMessage(1, this.groupInfo);
        }

        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49245);
        if (proxyResult.isSupported) {
            return (Integer)proxyResult.result;
        } else {
            int size = super.computeSerializedSize();
            // Mirrors writeTo's null test so the computed size matches the bytes written.
            if (this.groupInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.groupInfo);
            }

            return size;
        }
    }

    @Override
    public MasterClassTrialVipInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 49246);
        if (proxyResult.isSupported) {
            return (MasterClassTrialVipInfo)proxyResult.result;
        } else {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                case 0:
                    return this;
                case 10:
                    // 10 is field 1, length-delimited. An existing message is reused, so a second
                    // occurrence merges into the first instead of replacing it, following protobuf
                    // merge rules for embedded messages.
                    if (this.groupInfo == null) {
                        this.groupInfo = new VipGroupInfo();
                    }

                    input.readMessage(this.groupInfo);
                    break;
                default:
                    // Skips fields this message does not define; a false result stops reading and
                    // keeps what was parsed.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }

    /**
     * Builds a fresh instance from a whole byte array; bad input throws
     * InvalidProtocolBufferNanoException.
     */
    public static MasterClassTrialVipInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 49242);
        if (proxyResult.isSupported) {
            return (MasterClassTrialVipInfo)proxyResult.result;
        } else {
            return MessageNano.mergeFrom(new MasterClassTrialVipInfo(), data);
        }
    }

    /**
     * Builds a fresh instance and merges the stream into it until end of input.
     */
    public static MasterClassTrialVipInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 49243);
        if (proxyResult.isSupported) {
            return (MasterClassTrialVipInfo)proxyResult.result;
        } else {
            return (new MasterClassTrialVipInfo()).mergeFrom(input);
        }
    }
}
