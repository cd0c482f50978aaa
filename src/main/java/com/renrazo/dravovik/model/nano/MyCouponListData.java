/*
 * Protobuf-nano message carrying a repeated UserCoupon list, a boolean and an int32, with wire
 * conversion and value equality. The constructor runs clear(), so the list starts as a shared
 * empty array. writeTo and computeSerializedSize share skip rules: null list elements, a false
 * hasMore and a zero nextOffset are left out. mergeFrom appends parsed coupons to the current list
 * and overwrites the two scalars. hashCode depends only on the class, which keeps it consistent
 * with equals.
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
 * The coupons of a page of the coupon list: userCouponList (1), hasMore (2), nextOffset (3).
 */
public final class MyCouponListData extends MessageNano {
    private static volatile MyCouponListData[] _emptyArray;
    public UserCoupon[] userCouponList;
    public boolean hasMore;
    public int nextOffset;

    /**
     * Shared zero-length array, created once via double-checked locking on the library's lock.
     */
    public static MyCouponListData[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MyCouponListData[0];
                }
            }
        }
        return _emptyArray;
    }

    public MyCouponListData() {
        clear();
    }

    public MyCouponListData clear() {
        // The shared empty array, not null, so loops over the list need no null check on a fresh
        // instance.
        this.userCouponList = UserCoupon.emptyArray();
        this.hasMore = false;
        this.nextOffset = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MyCouponListData)) {
            return false;
        }
        MyCouponListData that = (MyCouponListData) o;
        // InternalNano.equals compares the arrays element by element, treating null and empty
        // arrays alike and ignoring null elements; the scalars must match exactly.
        return InternalNano.equals(this.userCouponList, that.userCouponList)
                && this.hasMore == that.hasMore
                && this.nextOffset == that.nextOffset;
    }

    @Override
    public int hashCode() {
        // Built from the class name alone, with no field mixed in, so every instance gets the same
        // hash and equal instances always hash alike.
        int result = 527 + getClass().getName().hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.userCouponList != null) {
            for (UserCoupon element : this.userCouponList) {
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        // hasMore is written only when true and nextOffset only when non-zero; an absent field
        // parses back to the cleared defaults false and 0.
        if (this.hasMore) {
            output.writeBool(2, this.hasMore);
        }
        if (this.nextOffset != 0) {
            output.writeInt32(3, this.nextOffset);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Mirrors writeTo's skip rules exactly, so the reported size equals the bytes written.
        if (this.userCouponList != null) {
            for (UserCoupon element : this.userCouponList) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.hasMore) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.hasMore);
        }
        if (this.nextOffset != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.nextOffset);
        }
        return size;
    }

    @Override
    public MyCouponListData mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Tag 10 is field 1, length-delimited. The count covers this entry and the
                    // identical tags directly after it. Example: empty list and four entries in a
                    // row give an array of 4, with slots 0 to 2 filled in the loop and slot 3
                    // after it.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.userCouponList == null ? 0 : this.userCouponList.length;
                    UserCoupon[] newArray = new UserCoupon[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.userCouponList, 0, newArray, 0, i);
                    }
                    // The readTag after each non-final coupon consumes the next coupon's tag; the
                    // last coupon leaves the following field's tag for the outer loop.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new UserCoupon();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new UserCoupon();
                    input.readMessage(newArray[i]);
                    this.userCouponList = newArray;
                    break;
                }
                // Tag 16 is field 2 as a varint, and tag 24 below is field 3 as a varint; later
                // occurrences overwrite earlier ones.
                case 16:
                    this.hasMore = input.readBool();
                    break;
                case 24:
                    this.nextOffset = input.readInt32();
                    break;
                default:
                    // Other tags are skipped and dropped; only an end-group tag makes this return
                    // false.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static MyCouponListData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new MyCouponListData(), data);
    }

    public static MyCouponListData parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new MyCouponListData().mergeFrom(input);
    }
}
