/*
 * Holds a one-field protobuf nano request carrying an int32 and converts it to and from the wire
 * format. Presence of the field is bit 1 of bitField0_: the setter and mergeFrom set it,
 * clearJoinGroupType and clear drop it, and writeTo and computeSerializedSize include the field
 * only while it is set. mergeFrom keeps only the values 0, 1 and 2 from the wire, while
 * setJoinGroupType stores any int. Most methods let the Robust PatchProxy answer first when it
 * reports isSupported.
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

public final class ReqOfChooseJoinCampGroupType extends MessageNano {
    private static volatile ReqOfChooseJoinCampGroupType[] _emptyArray;
    private int bitField0_;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int joinGroupType_;

    public static ReqOfChooseJoinCampGroupType[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfChooseJoinCampGroupType[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getJoinGroupType() {
        return this.joinGroupType_;
    }

    /**
     * Unlike mergeFrom, this takes any int, including values outside 0 to 2, and always marks the
     * field present.
     */
    public ReqOfChooseJoinCampGroupType setJoinGroupType(int value) {
        this.joinGroupType_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasJoinGroupType() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfChooseJoinCampGroupType clearJoinGroupType() {
        this.joinGroupType_ = 0;
        // -2 clears only the lowest bit, the field's presence flag, so 1 becomes 0.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfChooseJoinCampGroupType() {
        clear();
    }

    /**
     * Value 0 with the bit clear is the unset state, which a new instance starts in.
     */
    public ReqOfChooseJoinCampGroupType clear() {
        this.bitField0_ = 0;
        this.joinGroupType_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object other) {
        // Unlike the other overrides here, equals runs without consulting PatchProxy.
        if (other == this) {
            return true;
        }
        if (!(other instanceof ReqOfChooseJoinCampGroupType)) {
            return false;
        }
        // Presence and value must both match, so an unset field (0, bit clear) is not equal to one
        // explicitly set to 0.
        if ((this.bitField0_ & 1) != (((ReqOfChooseJoinCampGroupType) other).bitField0_ & 1) || this.joinGroupType_ != ((ReqOfChooseJoinCampGroupType) other).joinGroupType_) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51164);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Presence is not part of the hash, so an unset field and one set to 0 share a hash while
        // comparing unequal, which the hashCode contract allows. For example, value 2 gives
        // (nameHash + 527) * 31 + 2.
        return ((getClass().getName().hashCode() + 527) * 31) + this.joinGroupType_;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 51165).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            // writeInt32 on field 1 emits tag 8 followed by the value as a varint.
            output.writeInt32(1, this.joinGroupType_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51166);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            // Mirrors writeTo's presence check, so the reported size matches the bytes written.
            return size + CodedOutputByteBufferNano.computeInt32Size(1, this.joinGroupType_);
        }
        return size;
    }

    @Override
    public ReqOfChooseJoinCampGroupType mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 51168);
        if (result.isSupported) {
            return (ReqOfChooseJoinCampGroupType) result.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with wire type 0 (1 << 3 | 0), the varint the writer emits; every
            // other tag goes to parseUnknownField.
            if (tag != 8) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    // A false return ends parsing, and whatever was read is kept.
                    break;
                }
            } else {
                // only the known group types 0, 1 and 2 are taken
                int value = input.readInt32();
                // A value outside 0 to 2, for example 5, is still consumed from the input, but
                // joinGroupType_ and its presence bit keep what they held before.
                if (value != 0) {
                    if (value != 1) {
                        if (value == 2) {
                            this.joinGroupType_ = value;
                            this.bitField0_ |= 1;
                        }
                    } else {
                        this.joinGroupType_ = value;
                        this.bitField0_ |= 1;
                    }
                } else {
                    this.joinGroupType_ = value;
                    this.bitField0_ |= 1;
                }
            }
        }
        return this;
    }

    public static ReqOfChooseJoinCampGroupType parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 51169);
        if (result.isSupported) {
            return (ReqOfChooseJoinCampGroupType) result.result;
        }
        // Malformed bytes raise InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ReqOfChooseJoinCampGroupType(), data);
    }

    public static ReqOfChooseJoinCampGroupType parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 51167);
        if (result.isSupported) {
            return (ReqOfChooseJoinCampGroupType) result.result;
        }
        return new ReqOfChooseJoinCampGroupType().mergeFrom(input);
    }
}
