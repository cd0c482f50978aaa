/*
 * Protocol-buffer nano message for a coupon held by a user: an int32 status, an int32 valid end
 * time, a nested Coupon and a string id. Status and end time track presence in bitField0_, while
 * couponInfo counts as present when non-null and id when non-empty. writeTo, computeSerializedSize
 * and mergeFrom follow the same presence rules, so a change to one must be mirrored in the others.
 * Instances are reset through clear(), which the constructor calls.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Fields: status (1), validEndTime (2), couponInfo (3), id (4: the user's coupon, as an order names it).
 */
public final class UserCoupon extends MessageNano {
    private static volatile UserCoupon[] _emptyArray;
    /**
     * Bit 1 marks status_ as set and bit 2 marks validEndTime_; a set field is written even when
     * its value is 0.
     */
    private int bitField0_;
    private int status_;
    private int validEndTime_;
    public Coupon couponInfo;
    /**
     * Written only when non-empty, so "" and absent look the same on the wire. writeTo and
     * computeSerializedSize call equals on it, so it must not be null when serializing.
     */
    public String id;

    public static UserCoupon[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserCoupon[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getStatus() {
        return this.status_;
    }

    public UserCoupon setStatus(int value) {
        this.status_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasStatus() {
        return (this.bitField0_ & 1) != 0;
    }

    public UserCoupon clearStatus() {
        this.status_ = 0;
        // -2 clears just the status_ presence bit, so the zero value is no longer written.
        this.bitField0_ &= -2;
        return this;
    }

    public int getValidEndTime() {
        return this.validEndTime_;
    }

    public UserCoupon setValidEndTime(int value) {
        this.validEndTime_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasValidEndTime() {
        return (this.bitField0_ & 2) != 0;
    }

    public UserCoupon clearValidEndTime() {
        this.validEndTime_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public UserCoupon() {
        clear();
    }

    public UserCoupon clear() {
        this.bitField0_ = 0;
        this.status_ = 0;
        this.validEndTime_ = 0;
        this.couponInfo = null;
        this.id = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof UserCoupon)) {
            return false;
        }
        UserCoupon that = (UserCoupon) o;
        // Both the presence bit and the value must match, so a status set to 0 does not equal an
        // unset status.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.status_ == that.status_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.validEndTime_ == that.validEndTime_)) {
            return false;
        }
        if (this.couponInfo == null ? that.couponInfo != null : !this.couponInfo.equals(that.couponInfo)) {
            return false;
        }
        if (this.id == null ? that.id != null : !this.id.equals(that.id)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Leaves out id and the presence bits. Equal messages still get equal hashes, but coupons
        // that differ only in id collide.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.status_;
        result = 31 * result + this.validEndTime_;
        result = 31 * result + (this.couponInfo == null ? 0 : this.couponInfo.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            // A negative status is written as a ten-byte varint, which computeInt32Size below
            // accounts for.
            output.writeInt32(1, this.status_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.validEndTime_);
        }
        if (this.couponInfo != null) {
            output.writeMessage(3, this.couponInfo);
        }
        if (!this.id.equals("")) {
            output.writeString(4, this.id);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.status_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.validEndTime_);
        }
        if (this.couponInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.couponInfo);
        }
        if (!this.id.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.id);
        }
        return size;
    }

    @Override
    public UserCoupon mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 8 is field 1 as a varint and tag 16 is field 2; each read also sets that
                // field's presence bit.
                case 8:
                    this.status_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 16:
                    this.validEndTime_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    // An existing couponInfo is merged into rather than replaced, so a second
                    // field-3 record adds to the fields of the first.
                    if (this.couponInfo == null) {
                        this.couponInfo = new Coupon();
                    }
                    input.readMessage(this.couponInfo);
                    break;
                case 34:
                    // Tag 34 is field 4, length-delimited; an empty string read here leaves id
                    // indistinguishable from absent.
                    this.id = input.readString();
                    break;
                default:
                    // Unrecognized fields are skipped and not kept, so a parse followed by
                    // re-serializing drops them.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static UserCoupon parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UserCoupon(), data);
    }

    public static UserCoupon parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UserCoupon().mergeFrom(input);
    }
}
