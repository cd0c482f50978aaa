/*
 * Holds a request message with one int32 field, missionType_, tracked by presence bit 1 in
 * bitField0_. The setter and parsing set the bit, clearing drops it, and writeTo and
 * computeSerializedSize emit the field only while the bit is set. Parsing differs from the setter:
 * mergeFrom accepts only values 0 to 8, while setMissionType stores any int.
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

public final class ReqOfLuckyDraw extends MessageNano {
    private static volatile ReqOfLuckyDraw[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 records whether missionType_ was set.
     */
    private int bitField0_;
    private int missionType_;

    public static ReqOfLuckyDraw[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfLuckyDraw[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getMissionType() {
        return this.missionType_;
    }

    public ReqOfLuckyDraw setMissionType(int value) {
        this.missionType_ = value;
        // Marking presence makes writeTo emit the field even for the value 0.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasMissionType() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfLuckyDraw clearMissionType() {
        this.missionType_ = 0;
        // -2 clears bit 1 and leaves any other bits untouched.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfLuckyDraw() {
        clear();
    }

    public ReqOfLuckyDraw clear() {
        // Both presence and value are reset, so a cleared instance serializes to zero bytes.
        this.bitField0_ = 0;
        this.missionType_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ReqOfLuckyDraw)) {
            return false;
        } else {
            ReqOfLuckyDraw other = (ReqOfLuckyDraw) o;
            // Presence counts here, so a message after setMissionType(0) is not equal to a fresh
            // one, though both read 0.
            if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.missionType_ == other.missionType_) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52575);
        // Presence is not hashed, so the two messages above hash alike. Equal messages always
        // share a hash.
        return proxyResult.isSupported ? (Integer) proxyResult.result : (527 + getClass().getName().hashCode()) * 31 + this.missionType_;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 52576).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                // Field 1 is written as a varint under tag 8, the tag that mergeFrom recognizes.
                output.writeInt32(1, this.missionType_);
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52577);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                // This must mirror writeTo. A missionType of 3 adds one tag byte and one value
                // byte, 2 bytes in total.
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.missionType_);
            }

            return size;
        }
    }

    @Override
    public ReqOfLuckyDraw mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 52579);
        if (proxyResult.isSupported) {
            return (ReqOfLuckyDraw) proxyResult.result;
        } else {
            while (true) {
                int tag = input.readTag();
                // A zero tag skips this whole block and reaches the final return, ending the
                // parse.
                if (tag != 0) {
                    if (tag == 8) {
                        // An out-of-range value such as 9 keeps both the earlier missionType_ and
                        // its bit. A value of 5 is stored and marks the field as set.
                        int value = input.readInt32();
                        // values outside the known mission types are ignored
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
                                // continue resumes the outer while loop, because a switch does not
                                // capture continue.
                                continue;
                            default:
                                continue;
                        }
                    }

                    // Any other tag is skipped. parseUnknownField returns false for an end-group
                    // tag, and that falls through to the return below.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                }

                return this;
            }
        }
    }

    public static ReqOfLuckyDraw parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 52578);
        if (proxyResult.isSupported) {
            return (ReqOfLuckyDraw) proxyResult.result;
        } else {
            // The fresh instance is parsed from the full array, and a truncated or malformed array
            // raises InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new ReqOfLuckyDraw(), data);
        }
    }

    public static ReqOfLuckyDraw parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 52574);
        if (proxyResult.isSupported) {
            return (ReqOfLuckyDraw) proxyResult.result;
        } else {
            // Parses from the stream's current position into a new instance and returns it.
            return (new ReqOfLuckyDraw()).mergeFrom(input);
        }
    }
}
