/*
 * Holds a mission card group as a protocol buffer nano message: a repeated list of BannerStruct
 * messages (field 1), a repeated list of MissionCard messages (field 2) and an optional int
 * mission type (field 3). Only the mission type has a presence bit, bit 1 of bitField0_; the two
 * lists count as present when non-empty and are written entry by entry, skipping nulls. mergeFrom
 * appends incoming list entries after existing ones and stores the type only for values 0 to 8.
 * writeTo and computeSerializedSize walk the fields in the same order with the same checks, and
 * clear, equals, hashCode, serialization and parsing first offer the call to PatchProxy, returning
 * its result when it reports the call as supported.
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

public final class MyMissionCard extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Zero-length array created once under the shared nano lock; volatile so the double-checked
     * lock in emptyArray hands the finished array to other threads.
     */
    private static volatile MyMissionCard[] _emptyArray;
    /**
     * Banner entries written as field 1; clear sets this to BannerStruct's empty array rather than
     * null.
     */
    public BannerStruct[] bannerList;
    /**
     * Only bit 1 is used, marking missionType_ as set; the lists carry no presence bit.
     */
    private int bitField0_;
    /**
     * Card entries written as field 2, reset by clear to MissionCard's empty array.
     */
    public MissionCard[] cardList;
    private int missionType_;

    public static MyMissionCard[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MyMissionCard[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getMissionType() {
        return this.missionType_;
    }

    /**
     * Accepts any int, whereas mergeFrom keeps only 0 to 8; a value such as 12 set here is still
     * written by writeTo.
     */
    public MyMissionCard setMissionType(int i) {
        this.missionType_ = i;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasMissionType() {
        return (this.bitField0_ & 1) != 0;
    }

    public MyMissionCard clearMissionType() {
        this.missionType_ = 0;
        // -2 is ~1, dropping the presence bit so writeTo omits field 3.
        this.bitField0_ &= -2;
        return this;
    }

    public MyMissionCard() {
        clear();
    }

    public MyMissionCard clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49741);
        if (proxy.isSupported) {
            return (MyMissionCard) proxy.result;
        }
        // Both lists become zero-length arrays, so a new object compares and hashes with empty
        // lists rather than nulls.
        this.bitField0_ = 0;
        this.bannerList = BannerStruct.emptyArray();
        this.cardList = MissionCard.emptyArray();
        this.missionType_ = 0;
        // -1 marks the cached serialized size as stale, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 49742);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MyMissionCard)) {
            return false;
        }
        MyMissionCard myMissionCard = (MyMissionCard) obj;
        // An unset type and a type explicitly set to 0 are unequal because the bit is compared,
        // even though hashCode, which ignores the bit, gives both the same value.
        if (!InternalNano.equals(this.bannerList, myMissionCard.bannerList) || !InternalNano.equals(this.cardList, myMissionCard.cardList) || (this.bitField0_ & 1) != (myMissionCard.bitField0_ & 1) || this.missionType_ != myMissionCard.missionType_) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49738);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // 527 is 17*31; the class name, banner list, card list and type are folded in as h*31 +
        // part.
        return ((((((527 + getClass().getName().hashCode()) * 31) + InternalNano.hashCode(this.bannerList)) * 31) + InternalNano.hashCode(this.cardList)) * 31) + this.missionType_;
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 49739);
        if (!proxy.isSupported) {
            // Order is field 1 entries, then field 2 entries, then field 3, matching the order
            // computeSerializedSize sums them.
            BannerStruct[] bannerStructArr = this.bannerList;
            if (bannerStructArr != null && bannerStructArr.length > 0) {
                int i = 0;
                while (true) {
                    BannerStruct[] bannerStructArr2 = this.bannerList;
                    if (i >= bannerStructArr2.length) {
                        break;
                    }
                    BannerStruct bannerStruct = bannerStructArr2[i];
                    if (bannerStruct != null) {
                        codedOutputByteBufferNano.writeMessage(1, bannerStruct);
                    }
                    i++;
                }
            }
            MissionCard[] missionCardArr = this.cardList;
            if (missionCardArr != null && missionCardArr.length > 0) {
                int i2 = 0;
                while (true) {
                    MissionCard[] missionCardArr2 = this.cardList;
                    if (i2 >= missionCardArr2.length) {
                        break;
                    }
                    MissionCard missionCard = missionCardArr2[i2];
                    if (missionCard != null) {
                        codedOutputByteBufferNano.writeMessage(2, missionCard);
                    }
                    i2++;
                }
            }
            // Field 3 is written only when its bit is set, even if missionType_ is 0.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeInt32(3, this.missionType_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49743);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        BannerStruct[] bannerStructArr = this.bannerList;
        // i is declared here but drives only the cardList loop; the banner loop counts with i2.
        int i = 0;
        if (bannerStructArr != null && bannerStructArr.length > 0) {
            int i2 = 0;
            while (true) {
                BannerStruct[] bannerStructArr2 = this.bannerList;
                if (i2 >= bannerStructArr2.length) {
                    break;
                }
                BannerStruct bannerStruct = bannerStructArr2[i2];
                if (bannerStruct != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, bannerStruct);
                }
                i2++;
            }
        }
        MissionCard[] missionCardArr = this.cardList;
        if (missionCardArr != null && missionCardArr.length > 0) {
            while (true) {
                MissionCard[] missionCardArr2 = this.cardList;
                if (i >= missionCardArr2.length) {
                    break;
                }
                MissionCard missionCard = missionCardArr2[i];
                if (missionCard != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, missionCard);
                }
                i++;
            }
        }
        // Adds the int32 field size only when the bit is set, mirroring writeTo so the total
        // matches the bytes written.
        return (this.bitField0_ & 1) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(3, this.missionType_) : computeSerializedSize;
    }

    public MyMissionCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 49740);
        if (proxy.isSupported) {
            return (MyMissionCard) proxy.result;
        }
        while (true) {
            // A tag of 0 means end of input and returns this with whatever was merged.
            int tag = input.readTag();
            if (tag != 0) {
                // 10 and 18 are fields 1 and 2 as length-delimited messages (number<<3|2); 24 is
                // field 3 as a varint (3<<3|0).
                if (tag == 10) {
                    // Counts consecutive field-1 entries starting here; with 2 banners already
                    // held and 3 arriving, the new array has 5 slots and the new banners fill
                    // indexes 2 to 4.
                    int bannerArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    BannerStruct[] bannerStructArr = this.bannerList;
                    int length = bannerStructArr == null ? 0 : bannerStructArr.length;
                    BannerStruct[] bannerStructArr2 = new BannerStruct[(bannerArrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(bannerStructArr, 0, bannerStructArr2, 0, length);
                    }
                    // Each entry except the last is followed by a readTag that consumes the next
                    // entry's repeated tag; the tag after the last entry is left for the outer
                    // loop.
                    while (length < bannerStructArr2.length - 1) {
                        bannerStructArr2[length] = new BannerStruct();
                        input.readMessage(bannerStructArr2[length]);
                        input.readTag();
                        length++;
                    }
                    bannerStructArr2[length] = new BannerStruct();
                    input.readMessage(bannerStructArr2[length]);
                    this.bannerList = bannerStructArr2;
                } else if (tag == 18) {
                    // Same append scheme as the banners, for field-2 entries.
                    int cardArrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    MissionCard[] missionCardArr = this.cardList;
                    int length2 = missionCardArr == null ? 0 : missionCardArr.length;
                    MissionCard[] missionCardArr2 = new MissionCard[(cardArrayLength + length2)];
                    if (length2 != 0) {
                        System.arraycopy(missionCardArr, 0, missionCardArr2, 0, length2);
                    }
                    while (length2 < missionCardArr2.length - 1) {
                        missionCardArr2[length2] = new MissionCard();
                        input.readMessage(missionCardArr2[length2]);
                        input.readTag();
                        length2++;
                    }
                    missionCardArr2[length2] = new MissionCard();
                    input.readMessage(missionCardArr2[length2]);
                    this.cardList = missionCardArr2;
                } else if (tag == 24) {
                    // only known mission types are accepted
                    int value = input.readInt32();
                    // A value outside 0 to 8, say 9, is read and dropped, leaving missionType_ and
                    // its bit unchanged.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                            this.missionType_ = value;
                            this.bitField0_ |= 1;
                            break;
                    }
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    /**
     * Parses a whole byte array into a new instance; malformed bytes surface as
     * InvalidProtocolBufferNanoException.
     */
    public static MyMissionCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 49744);
        if (proxy.isSupported) {
            return (MyMissionCard) proxy.result;
        }
        return MessageNano.mergeFrom(new MyMissionCard(), data);
    }

    /**
     * Merges into a fresh instance from the stream's current position until end of input or an
     * end-group tag.
     */
    public static MyMissionCard parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 49745);
        if (proxy.isSupported) {
            return (MyMissionCard) proxy.result;
        }
        return new MyMissionCard().mergeFrom(input);
    }
}
