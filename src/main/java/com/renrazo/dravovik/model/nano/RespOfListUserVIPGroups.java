/*
 * Holds a response with an optional error number (field 1), optional error text (field 2) and a
 * repeated list of VipGroupInfo entries (field 3), and converts it to and from the protobuf nano
 * wire format. Has-bits in bitField0_ record which scalar fields were set, so writeTo and
 * computeSerializedSize emit only those, while the list is emitted one element at a time when
 * non-empty. mergeFrom reads tags until the input ends and appends list entries to any already
 * held. parseFrom always starts from a freshly cleared instance. Several methods first ask
 * PatchProxy whether to return its result instead of running their own body.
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

public final class RespOfListUserVIPGroups extends MessageNano {

    /**
     * Shared zero-length array built on the first emptyArray call; volatile so the double-checked
     * lock publishes it safely to other threads.
     */
    private static volatile RespOfListUserVIPGroups[] _emptyArray = null;
    /**
     * Has-bits: bit value 1 marks errNo_ as set and 2 marks errTips_. A cleared bit means the
     * field is left out of the output even if it holds a non-default value.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    /**
     * Never null after clear, which installs VipGroupInfo.emptyArray(). Single slots may be null;
     * those are skipped when writing and sizing.
     */
    public VipGroupInfo[] groupInfos;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The outer test avoids taking InternalNano.LAZY_INIT_LOCK once the array exists. The inner
     * test stops two threads that both saw null from each creating an array.
     */
    public static RespOfListUserVIPGroups[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfListUserVIPGroups[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfListUserVIPGroups setErrNo(int value) {
        this.errNo_ = value;
        // Marks errNo_ as present; without this bit writeTo and computeSerializedSize skip field 1
        // even for a non-zero value.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfListUserVIPGroups clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1, so only the errNo_ bit is cleared and the errTips_ bit is kept.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfListUserVIPGroups setErrTips(String str) {
        // When PatchProxy reports the call as supported, its result is returned and neither the
        // null check nor the field update below runs.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 56433);
        if (proxy.isSupported) {
            return (RespOfListUserVIPGroups) proxy.result;
        }
        // Rejecting null keeps errTips_ non-null, which equals and hashCode rely on when they call
        // methods on it.
        if (str == null) {
            throw new NullPointerException();
        }
        this.errTips_ = str;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfListUserVIPGroups clearErrTips() {
        this.errTips_ = "";
        // -3 is ~2, so only the errTips_ bit is cleared.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfListUserVIPGroups() {
        clear();
    }

    public RespOfListUserVIPGroups clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56431);
        if (proxy.isSupported) {
            return (RespOfListUserVIPGroups) proxy.result;
        }
        // Resets to the unset state: no has-bits, default values, and the shared empty list rather
        // than null.
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.groupInfos = VipGroupInfo.emptyArray();
        // -1 marks MessageNano's cached serialized size as stale, so it is recomputed on next use.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        int i = 0;
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 56428).isSupported) {
            return;
        }
        // Fields go out in field-number order: tag 1 as int32, tag 2 as a string, then one
        // length-delimited tag-3 entry per list element.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
        }
        if (this.groupInfos != null && this.groupInfos.length > 0) {
            while (true) {
                VipGroupInfo[] infos = this.groupInfos;
                if (i >= infos.length) {
                    break;
                }
                VipGroupInfo info = infos[i];
                // Null slots are skipped here and in computeSerializedSize alike, so the size
                // reported there matches the bytes written here.
                if (info != null) {
                    output.writeMessage(3, info);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int i = 0;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56430);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Starts from the base class size and adds each field under exactly the tests writeTo
        // uses. Nested messages are written with their cached size as the length prefix, so any
        // mismatch would corrupt the enclosing output.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        // A null or empty list adds nothing, so a response with no groups sizes to just its set
        // scalar fields.
        if (this.groupInfos == null || this.groupInfos.length <= 0) {
            return computeSerializedSize;
        }
        while (true) {
            VipGroupInfo[] infos = this.groupInfos;
            if (i >= infos.length) {
                return computeSerializedSize;
            }
            VipGroupInfo info = infos[i];
            if (info != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, info);
            }
            i++;
        }
    }

    @Override
    public RespOfListUserVIPGroups mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 56434);
        if (proxy.isSupported) {
            return (RespOfListUserVIPGroups) proxy.result;
        }
        while (true) {
            // readTag returns 0 at end of input, which ends the loop. Each tag is (field number <<
            // 3) | wire type: 8 is field 1 varint, 18 is field 2 length-delimited and 26 is field
            // 3 length-delimited.
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 8) {
                    if (tag != 18) {
                        if (tag != 26) {
                            // Unrecognised tags are skipped. parseUnknownField returns false on an
                            // end-group tag, which also stops parsing.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                break;
                            }
                        } else {
                            // append all consecutive group entries to the existing array
                            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                            // The count above is the number of tag-26 entries that follow back to
                            // back; the input is rewound afterwards, so the merged array can be
                            // sized once.
                            VipGroupInfo[] current = this.groupInfos;
                            int length = current == null ? 0 : current.length;
                            // Example: two entries already held and three consecutive on the wire
                            // give a merged array of length 5, with entries 0 and 1 copied and 2
                            // to 4 read below.
                            VipGroupInfo[] merged = new VipGroupInfo[(count + length)];
                            if (length != 0) {
                                System.arraycopy(this.groupInfos, 0, merged, 0, length);
                            }
                            // Each entry but the last is followed by readTag to consume the next
                            // tag-26 header; in the example, indices 2 and 3 are read this way.
                            while (length < merged.length - 1) {
                                merged[length] = new VipGroupInfo();
                                input.readMessage(merged[length]);
                                input.readTag();
                                length++;
                            }
                            // The last entry, index 4 in the example, is read without consuming a
                            // tag so the outer loop reads whatever tag comes next.
                            merged[length] = new VipGroupInfo();
                            input.readMessage(merged[length]);
                            this.groupInfos = merged;
                        }
                    } else {
                        // A later occurrence of field 2 overwrites an earlier one, as field 1 does
                        // below.
                        this.errTips_ = input.readString();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.errNo_ = input.readInt32();
                    this.bitField0_ |= 1;
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static RespOfListUserVIPGroups parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 56432);
        if (proxy.isSupported) {
            return (RespOfListUserVIPGroups) proxy.result;
        }
        // Merging into a new, cleared instance means the result holds only what the input
        // contains.
        return new RespOfListUserVIPGroups().mergeFrom(input);
    }

    public static RespOfListUserVIPGroups parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 56435);
        if (proxy.isSupported) {
            return (RespOfListUserVIPGroups) proxy.result;
        }
        // MessageNano.mergeFrom reads the whole byte array and reports malformed data as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new RespOfListUserVIPGroups(), data);
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 56429);
        boolean equal = true;
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RespOfListUserVIPGroups)) {
            return false;
        }
        RespOfListUserVIPGroups respOfListUserVIPGroups = (RespOfListUserVIPGroups) obj;
        // Equal only when both has-bits agree, the values match and the lists match element by
        // element via InternalNano.equals. So a set field and an unset field holding the same
        // value make the messages differ.
        if (!((this.bitField0_ & 1) == (respOfListUserVIPGroups.bitField0_ & 1) && this.errNo_ == respOfListUserVIPGroups.errNo_ && (this.bitField0_ & 2) == (respOfListUserVIPGroups.bitField0_ & 2) && this.errTips_.equals(respOfListUserVIPGroups.errTips_) && InternalNano.equals((Object[]) this.groupInfos, (Object[]) respOfListUserVIPGroups.groupInfos))) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56427);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Folds class name, errNo_, errTips_ and the list into a 31-multiplier hash starting at
        // 527 (17 * 31). Has-bits are left out; equal messages still hash equally because equals
        // also compares the values.
        return (((((527 + getClass().getName().hashCode()) * 31) + this.errNo_) * 31) + this.errTips_.hashCode()) * 31 + InternalNano.hashCode((Object[]) this.groupInfos);
    }
}
