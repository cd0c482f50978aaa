/*
 * Models a join request with three optional int fields, userCareer_, source_ and joinFromPath_,
 * and one optional string, enterFrom_, and moves it to and from the protocol buffer wire format.
 * Each setter stores a value and sets one presence bit in bitField0_, and writeTo,
 * computeSerializedSize and equals read those bits. On parse, userCareer_ and joinFromPath_ accept
 * only listed values, while source_ and enterFrom_ take whatever arrives. Most methods, though not
 * the int setters and clearers, first ask PatchProxy for a replacement body.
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

public final class ReqOfJoinCamp extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array, created once under the library lock with a double null check.
     */
    private static volatile ReqOfJoinCamp[] _emptyArray;
    private String enterFrom_;
    private int source_;
    private int userCareer_;
    /**
     * Presence bits: 1 userCareer_, 2 enterFrom_, 4 source_, 8 joinFromPath_.
     */
    private int bitField0_;
    private int joinFromPath_;

    public static ReqOfJoinCamp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfJoinCamp[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getUserCareer() {
        return this.userCareer_;
    }

    public ReqOfJoinCamp setUserCareer(int userCareer) {
        // No range check here: any int is stored and written, though mergeFrom reads back only 0
        // to 5 and 8, so a set value of 6 is not restored on a round trip.
        this.userCareer_ = userCareer;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasUserCareer() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfJoinCamp clearUserCareer() {
        this.userCareer_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getEnterFrom() {
        return this.enterFrom_;
    }

    public ReqOfJoinCamp setEnterFrom(String enterFrom) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{enterFrom}, this, changeQuickRedirect, false, 52176);
        if (!result.isSupported) {
            // Null is refused before state changes, keeping enterFrom_ non-null for equals and
            // hashCode.
            if (enterFrom == null) {
                throw new NullPointerException();
            } else {
                this.enterFrom_ = enterFrom;
                this.bitField0_ |= 2;
                return this;
            }
        } else {
            return (ReqOfJoinCamp) result.result;
        }
    }

    public boolean hasEnterFrom() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfJoinCamp clearEnterFrom() {
        this.enterFrom_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getSource() {
        return this.source_;
    }

    public ReqOfJoinCamp setSource(int source) {
        this.source_ = source;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasSource() {
        return (this.bitField0_ & 4) != 0;
    }

    public ReqOfJoinCamp clearSource() {
        this.source_ = 0;
        // -5 is ~4, clearing only the source bit.
        this.bitField0_ &= -5;
        return this;
    }

    public int getJoinFromPath() {
        return this.joinFromPath_;
    }

    public ReqOfJoinCamp setJoinFromPath(int joinFromPath) {
        this.joinFromPath_ = joinFromPath;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasJoinFromPath() {
        return (this.bitField0_ & 8) != 0;
    }

    public ReqOfJoinCamp clearJoinFromPath() {
        this.joinFromPath_ = 0;
        // -9 is ~8, clearing only the joinFromPath bit.
        this.bitField0_ &= -9;
        return this;
    }

    public ReqOfJoinCamp() {
        this.clear();
    }

    public ReqOfJoinCamp clear() {
        this.bitField0_ = 0;
        this.userCareer_ = 0;
        this.enterFrom_ = "";
        this.source_ = 0;
        this.joinFromPath_ = 0;
        // -1 marks the cached size as unknown so it is recomputed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 52172);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (o == this) {
            return true;
        } else if (!(o instanceof ReqOfJoinCamp)) {
            return false;
        } else {
            ReqOfJoinCamp other = (ReqOfJoinCamp) o;
            // Each field pair needs matching presence bits and matching values; unset ints hold 0
            // and unset strings hold "", so two unset fields compare equal.
            return (this.bitField0_ & 1) == (other.bitField0_ & 1) && this.userCareer_ == other.userCareer_ && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.enterFrom_.equals(other.enterFrom_) && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.source_ == other.source_ && (this.bitField0_ & 8) == (other.bitField0_ & 8) && this.joinFromPath_ == other.joinFromPath_;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52170);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            int hash = 527 + this.getClass().getName().hashCode();
            // Ints are added as they are with the usual 31 multiplier; presence bits are left out,
            // which still keeps equal messages hashing alike because equals checks more.
            hash = hash * 31 + this.userCareer_;
            hash = hash * 31 + this.enterFrom_.hashCode();
            hash = hash * 31 + this.source_;
            hash = hash * 31 + this.joinFromPath_;
            return hash;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 52171);
        if (!result.isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                // Int fields use int32 varints, so a negative value takes ten bytes on the wire.
                output.writeInt32(1, this.userCareer_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.enterFrom_);
            }

            if ((this.bitField0_ & 4) != 0) {
                output.writeInt32(3, this.source_);
            }

            if ((this.bitField0_ & 8) != 0) {
                output.writeInt32(4, this.joinFromPath_);
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52173);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // Each present field adds its tag and encoded value to the base size, mirroring
            // writeTo field for field so the count matches the bytes written.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.userCareer_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.enterFrom_);
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.source_);
            }

            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.joinFromPath_);
            }

            return size;
        }
    }

    @Override
    public ReqOfJoinCamp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 52174);
        if (result.isSupported) {
            return (ReqOfJoinCamp) result.result;
        } else {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                // Tag 8 is field 1 as a varint (1 << 3 | 0); tags 18, 24 and 32 are fields 2, 3
                // and 4, with 18 carrying wire type 2 for the string.
                if (tag == 8) {
                    int value = input.readInt32();
                    // unknown enum values are ignored
                    switch (value) {
                        // Only these values are accepted; for example 6 reaches default, leaving
                        // userCareer_ and its bit unchanged.
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 8:
                            this.userCareer_ = value;
                            this.bitField0_ |= 1;
                            break;
                        default:
                            break;
                    }
                } else if (tag == 18) {
                    this.enterFrom_ = input.readString();
                    this.bitField0_ |= 2;
                } else if (tag == 24) {
                    // source_ has no value filter, so any int32 is stored and marked present.
                    this.source_ = input.readInt32();
                    this.bitField0_ |= 4;
                } else if (tag == 32) {
                    int value = input.readInt32();
                    // Values outside 0 to 3 go on to the next tag without touching joinFromPath_;
                    // for example 7 is read and dropped, and an earlier accepted value stays.
                    if (value != 0 && value != 1 && value != 2 && value != 3) {
                        continue;
                    }

                    this.joinFromPath_ = value;
                    this.bitField0_ |= 8;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    public static ReqOfJoinCamp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 52175);
        if (result.isSupported) {
            return (ReqOfJoinCamp) result.result;
        } else {
            // Malformed bytes raise InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new ReqOfJoinCamp(), data);
        }
    }

    public static ReqOfJoinCamp parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 52169);
        if (result.isSupported) {
            return (ReqOfJoinCamp) result.result;
        } else {
            // Starts from a new cleared instance, so only fields present in the input end up set.
            return (new ReqOfJoinCamp()).mergeFrom(input);
        }
    }
}
