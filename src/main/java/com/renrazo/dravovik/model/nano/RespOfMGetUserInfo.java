/*
 * Holds a response made of an optional int error number, an optional error-tip string and a map
 * from Long keys to IMUserInfo messages, and converts it to and from the protobuf wire format
 * using the nano runtime. The two scalar fields record whether they are set in bitField0_, while
 * the map counts as present whenever it is non-null. Parsing goes through parseFrom, which builds
 * a cleared instance and runs mergeFrom. Writing goes through writeTo, and computeSerializedSize
 * must count the same fields under the same conditions. Several methods first ask PatchProxy for a
 * result and, when it reports isSupported, return that result without running their own body.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.util.Map;

public final class RespOfMGetUserInfo extends MessageNano {
    /**
     * Static hook handed to each PatchProxy.proxy call in this class; the returned isSupported
     * flag decides whether the method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array created lazily by emptyArray; volatile so a thread reading it
     * outside the lock sees a fully published array.
     */
    private static volatile RespOfMGetUserInfo[] _emptyArray;
    /**
     * Presence bits: 1 marks errNo_ as set, 2 marks errTips_; the map has no bit.
     */
    private int bitField0_;
    /**
     * Callers may assign this directly, or mergeFrom builds it; null means the field is absent and
     * writeTo emits nothing for it.
     */
    public Map<Long, IMUserInfo> userInfoMap;
    private int errNo_;
    private String errTips_;

    public static RespOfMGetUserInfo[] emptyArray() {
        // Double-checked locking on the runtime's shared lock: the second null test inside
        // synchronized stops two threads that both saw null from each creating an array.
        if (_emptyArray == null) {
            Object obj = InternalNano.LAZY_INIT_LOCK;
            synchronized (obj) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfMGetUserInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return errNo_;
    }

    public RespOfMGetUserInfo setErrNo(int value) {
        errNo_ = value;
        // Setting the bit makes writeTo emit field 1 even when value is 0.
        bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (bitField0_ & 1) != 0;
    }

    public RespOfMGetUserInfo clearErrNo() {
        // Value and bit are reset together, so a cleared field is skipped on write and compares
        // equal to one never set.
        errNo_ = 0;
        bitField0_ &= ~1;
        return this;
    }

    public String getErrTips() {
        return errTips_;
    }

    public RespOfMGetUserInfo setErrTips(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 56484);
        if (proxyResult.isSupported) {
            return (RespOfMGetUserInfo) proxyResult.result;
        }
        // Rejecting null keeps errTips_ non-null, which equals and hashCode depend on because they
        // call methods on it unchecked.
        if (value == null) {
            throw new NullPointerException();
        } else {
            errTips_ = value;
            bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasErrTips() {
        return (bitField0_ & 2) != 0;
    }

    public RespOfMGetUserInfo clearErrTips() {
        // Reset to an empty string rather than null for the same reason.
        errTips_ = "";
        bitField0_ &= ~2;
        return this;
    }

    public RespOfMGetUserInfo() {
        // Every instance, including the one parseFrom creates, starts from the defaults that
        // clear() sets.
        clear();
    }

    public RespOfMGetUserInfo clear() {
        bitField0_ = 0;
        errNo_ = 0;
        errTips_ = "";
        userInfoMap = null;
        // -1 marks the cached serialized size as stale so the runtime recomputes it via
        // computeSerializedSize.
        cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 56479);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof RespOfMGetUserInfo)) {
            return false;
        } else {
            RespOfMGetUserInfo that = (RespOfMGetUserInfo) o;
            // Presence bits are compared as well as values, so an errNo_ of 0 that was explicitly
            // set does not equal an unset one.
            return (bitField0_ & 1) == (that.bitField0_ & 1) && errNo_ == that.errNo_ && (bitField0_ & 2) == (that.bitField0_ & 2) && errTips_.equals(that.errTips_) && InternalNano.equals(userInfoMap, that.userInfoMap);
        }
    }

    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56477);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            // Starts at 527 (17 * 31) plus the class-name hash, then folds in errNo_, errTips_ and
            // the map with factor 31, wrapping on overflow; presence bits are left out, which
            // still gives equal objects equal hashes because equals is stricter.
            return ((((((527 + getClass().getName().hashCode()) * 31) + errNo_) * 31) + errTips_.hashCode()) * 31) + InternalNano.hashCode(userInfoMap);
        }
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 56478).isSupported) {
            return;
        }
        // Fields go out in number order 1, 2, 3, under the same conditions computeSerializedSize
        // tests.
        if ((bitField0_ & 1) != 0) {
            output.writeInt32(1, errNo_);
        }

        if ((bitField0_ & 2) != 0) {
            output.writeString(2, errTips_);
        }

        if (userInfoMap != null) {
            // Each entry is written as its own field-3 record; 3 and 11 are the protobuf type
            // codes for int64 keys and message values, matching Map<Long, IMUserInfo>.
            InternalNano.serializeMapField(output, userInfoMap, 3, 3, 11);
        }

        super.writeTo(output);
    }

    public RespOfMGetUserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 56482);
        if (proxyResult.isSupported) {
            return (RespOfMGetUserInfo) proxyResult.result;
        } else {
            // Fetched once per call; mergeMapEntry uses it to create the map when the first entry
            // arrives.
            MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();

            while (true) {
                int tag = input.readTag();
                // Tag = field number shifted left 3, plus wire type: 8 is field 1 as a varint, 18
                // and 26 are fields 2 and 3 length-delimited, and 0 means the input is exhausted.
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        errNo_ = input.readInt32();
                        bitField0_ |= 1;
                        break;
                    case 18:
                        errTips_ = input.readString();
                        bitField0_ |= 2;
                        break;
                    case 26:
                        // Reads one entry (key tag 8, value tag 18 inside it) and puts it into the
                        // map; a later entry with the same key replaces the earlier value.
                        userInfoMap = InternalNano.mergeMapEntry(input, userInfoMap, mapFactory, 3, 11, new IMUserInfo(), 8, 18);
                        break;
                    default:
                        // Unknown fields are skipped; a false return (an end-group tag) ends this
                        // message's parse.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    public static RespOfMGetUserInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, (Object) null, changeQuickRedirect, true, 56481);
        // Malformed bytes surface as InvalidProtocolBufferNanoException; because the new instance
        // starts cleared, only fields present in data end up set.
        return proxyResult.isSupported ? (RespOfMGetUserInfo) proxyResult.result : (RespOfMGetUserInfo) MessageNano.mergeFrom(new RespOfMGetUserInfo(), data);
    }

    public static RespOfMGetUserInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, (Object) null, changeQuickRedirect, true, 56483);
        // Reads until readTag returns 0, so the rest of the input is taken as this one message.
        return proxyResult.isSupported ? (RespOfMGetUserInfo) proxyResult.result : (new RespOfMGetUserInfo()).mergeFrom(input);
    }

    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56480);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            // Example: errNo_ = 5 costs 1 tag byte + 1 value byte = 2; errTips_ = "abc" costs 1
            // tag + 1 length + 3 = 5; total 7 plus the base count with a null map. A negative
            // errNo_ takes a 10-byte varint.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, errNo_);
            }

            if ((bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, errTips_);
            }

            if (userInfoMap != null) {
                size += InternalNano.computeMapFieldSize(userInfoMap, 3, 3, 11);
            }

            return size;
        }
    }
}
