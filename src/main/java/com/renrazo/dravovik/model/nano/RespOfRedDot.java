/*
 * Holds a response made of an error number, an error text and three unread counters, and converts
 * it to and from the protobuf nano wire format. Each setter stores a value and raises one bit in
 * bitField0_. writeTo and computeSerializedSize emit only fields whose bit is set, and mergeFrom
 * raises the bit of each field it decodes, so a field's presence survives a round trip. Several
 * methods first pass their arguments to PatchProxy.proxy and return its result when it reports
 * isSupported, and run their own logic only otherwise.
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

/**
 * 角标红点 接口返回
 */
public final class RespOfRedDot extends MessageNano {

    /**
     * Presence mask: 0x01 errNo_, 0x02 errTips_, 0x04 unreadMessage_, 0x08 unreadCoupon_, 0x10
     * unreadMission_. A getter cannot tell an unset field from one set to its default, so the has
     * methods read this mask instead; for example setUnreadCoupon(0) still raises 0x08, and
     * writeTo then emits field 4.
     */
    private int bitField0_;
    // optional
    private int errNo_ = 0;

    // optional
    private String errTips_ = "";

    // optional
    private int unreadMessage_ = 0;

    // optional
    private int unreadCoupon_ = 0;

    // optional
    private int unreadMission_ = 0;


    public int getErrNo() {
        return errNo_;
    }

    /**
     * Sets the bit even when value is 0, so an explicit zero is serialized rather than dropped.
     */
    public RespOfRedDot setErrNo(int value) {
        errNo_ = value;
        bitField0_ |= 0x00000001;
        return this;
    }

    public boolean hasErrNo() {
        return (bitField0_ & 0x00000001) != 0;
    }

    /**
     * Resets both the value and its bit, so afterwards hasErrNo returns false and writeTo omits
     * field 1.
     */
    public RespOfRedDot clearErrNo() {
        errNo_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
    }

    public String getErrTips() {
        return errTips_;
    }

    public RespOfRedDot setErrTips(String value) {
        // When the proxy reports isSupported, its result is returned and the null check and
        // assignment below never run.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 57256);
        if (proxyResult.isSupported) {
            return (RespOfRedDot) proxyResult.result;
        }
        // Rejecting null keeps errTips_ non-null, which equals and hashCode rely on because they
        // call methods on it without checking.
        if (value == null) {
            throw new NullPointerException();
        }
        errTips_ = value;
        bitField0_ |= 0x00000002;
        return this;
    }

    public boolean hasErrTips() {
        return (bitField0_ & 0x00000002) != 0;
    }

    public RespOfRedDot clearErrTips() {
        errTips_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
    }

    public int getUnreadMessage() {
        return unreadMessage_;
    }

    public RespOfRedDot setUnreadMessage(int value) {
        unreadMessage_ = value;
        bitField0_ |= 0x00000004;
        return this;
    }

    public boolean hasUnreadMessage() {
        return (bitField0_ & 0x00000004) != 0;
    }

    public RespOfRedDot clearUnreadMessage() {
        unreadMessage_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
    }

    public int getUnreadCoupon() {
        return unreadCoupon_;
    }

    public RespOfRedDot setUnreadCoupon(int value) {
        unreadCoupon_ = value;
        bitField0_ |= 0x00000008;
        return this;
    }

    public boolean hasUnreadCoupon() {
        return (bitField0_ & 0x00000008) != 0;
    }

    public RespOfRedDot clearUnreadCoupon() {
        unreadCoupon_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
    }

    public int getUnreadMission() {
        return unreadMission_;
    }

    public RespOfRedDot setUnreadMission(int value) {
        unreadMission_ = value;
        bitField0_ |= 0x00000010;
        return this;
    }

    public boolean hasUnreadMission() {
        return (bitField0_ & 0x00000010) != 0;
    }

    public RespOfRedDot clearUnreadMission() {
        unreadMission_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
    }

    /**
     * clear() resets every value, the mask and cachedSize, so a new instance starts with no field
     * present.
     */
    public RespOfRedDot() {
        clear();
    }

    public RespOfRedDot clear() {
        bitField0_ = 0;
        errNo_ = 0;
        errTips_ = "";
        unreadMessage_ = 0;
        unreadCoupon_ = 0;
        unreadMission_ = 0;
        // -1 marks the serialized size as not yet computed, so a size cached before the reset is
        // not reused.
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 57252);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfRedDot)) {
            return false;
        }
        RespOfRedDot other = (RespOfRedDot) o;
        // Each check passes only when both the presence bit and the value match, and the empty
        // statement after the if leaves the else to return false at the first mismatch. An unset
        // errNo_ and one explicitly set to 0 therefore compare unequal.
        if (((bitField0_ & 0x00000001) == (other.bitField0_ & 0x00000001)) && errNo_ == other.errNo_) ;
        else {
            return false;
        }
        if (((bitField0_ & 0x00000002) == (other.bitField0_ & 0x00000002)) && errTips_.equals(other.errTips_)) ;
        else {
            return false;
        }
        if (((bitField0_ & 0x00000004) == (other.bitField0_ & 0x00000004)) && unreadMessage_ == other.unreadMessage_) ;
        else {
            return false;
        }
        if (((bitField0_ & 0x00000008) == (other.bitField0_ & 0x00000008)) && unreadCoupon_ == other.unreadCoupon_) ;
        else {
            return false;
        }
        if (((bitField0_ & 0x00000010) == (other.bitField0_ & 0x00000010)) && unreadMission_ == other.unreadMission_) ;
        else {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57250);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Mixes in the class name and every field value but not bitField0_, so messages that
        // differ only in presence get the same hash. Equal objects still hash alike, because
        // equals requires the values to match.
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + errNo_;
        result = 31 * result + errTips_.hashCode();
        result = 31 * result + unreadMessage_;
        result = 31 * result + unreadCoupon_;
        result = 31 * result + unreadMission_;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 57251).isSupported) {
            return;
        }
        // Fields are written in field-number order, each only when its bit is set; errNo_ = 5
        // becomes tag byte 0x08 (field 1, varint) followed by one varint byte.
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeInt32(1, errNo_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, errTips_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeInt32(3, unreadMessage_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeInt32(4, unreadCoupon_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeInt32(5, unreadMission_);
        }
        // The base class is called only after all five fields have been written.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57253);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Starts from the base class's size and adds one term per present field. For example,
        // errNo_ = 5 adds 2 bytes (tag plus one varint byte), while a negative int32 adds 10
        // varint bytes plus the tag.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(1, errNo_);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano
                    .computeStringSize(2, errTips_);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(3, unreadMessage_);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(4, unreadCoupon_);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += CodedOutputByteBufferNano
                    .computeInt32Size(5, unreadMission_);
        }
        return size;
    }

    @Override
    public RespOfRedDot mergeFrom(CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 57255);
        if (proxyResult.isSupported) {
            return (RespOfRedDot) proxyResult.result;
        }
        // Nothing is cleared first. Merging into a filled message keeps the fields that are absent
        // from the input, and if a tag repeats, the later value wins.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of input, which ends the merge.
                case 0:
                    return this;
                default: {
                    // Skips the data of a tag this message does not define; when the skip reports
                    // false, reading stops and keeps whatever has been merged so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                // A tag is (field number << 3) | wire type. Here 8 is field 1 as a varint, 18 is
                // field 2 as length-delimited, and 24, 32 and 40 are fields 3 to 5 as varints.
                case 8: {
                    errNo_ = input.readInt32();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    errTips_ = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 24: {
                    unreadMessage_ = input.readInt32();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 32: {
                    unreadCoupon_ = input.readInt32();
                    bitField0_ |= 0x00000008;
                    break;
                }
                case 40: {
                    unreadMission_ = input.readInt32();
                    bitField0_ |= 0x00000010;
                    break;
                }
            }
        }
    }

    public static RespOfRedDot parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 57257);
        if (proxyResult.isSupported) {
            return (RespOfRedDot) proxyResult.result;
        }
        // Delegates to the static MessageNano.mergeFrom, which reports malformed bytes as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new RespOfRedDot(), data);
    }

    public static RespOfRedDot parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 57254);
        if (proxyResult.isSupported) {
            return (RespOfRedDot) proxyResult.result;
        }
        // A fresh instance has nothing to keep, so the result holds only the fields found in the
        // stream before readTag returns 0.
        return new RespOfRedDot()
                .mergeFrom(input);
    }

    private static volatile RespOfRedDot[] _emptyArray;

    /**
     * Returns one shared zero-length array, built on the first call. The volatile field and the
     * second null check inside the lock keep concurrent first calls from publishing different
     * arrays.
     */
    public static RespOfRedDot[] emptyArray() {

        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfRedDot[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Passed to every PatchProxy.proxy call in this class; this class never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
