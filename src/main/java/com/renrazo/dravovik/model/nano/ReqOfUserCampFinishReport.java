/*
 * Carries one int64 at field 1 as a protobuf-nano message, with bit 1 of bitField0_ recording
 * whether it is set. setStartTime stores a value and raises the bit, and clearStartTime and clear
 * reset it to 0 and drop the bit. writeTo and computeSerializedSize include the field only while
 * the bit is raised, and mergeFrom raises it when tag 8 is read. equals compares the bit and the
 * value, while hashCode folds in only the value. Most methods other than the plain accessors and
 * equals first defer to PatchProxy.proxy when it reports isSupported.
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

public final class ReqOfUserCampFinishReport extends MessageNano {

    /**
     * Static hook handed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile ReqOfUserCampFinishReport[] _emptyArray;
    /**
     * Defaults to 0; only the presence bit separates an explicit 0 from an unset field.
     */
    private long startTime_;
    private int bitField0_;

    public ReqOfUserCampFinishReport() {
        clear();
    }

    public static ReqOfUserCampFinishReport[] emptyArray() {
        // Double-checked lazy init; volatile keeps the unlocked read consistent with the locked
        // write.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfUserCampFinishReport[0];
                }
            }
        }

        return _emptyArray;
    }

    /**
     * Throws InvalidProtocolBufferNanoException if the bytes do not form a valid message.
     */
    public static ReqOfUserCampFinishReport parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object) null, changeQuickRedirect, true, 53643);
        return result.isSupported ? (ReqOfUserCampFinishReport) result.result : MessageNano.mergeFrom(new ReqOfUserCampFinishReport(), data);
    }

    public static ReqOfUserCampFinishReport parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object) null, changeQuickRedirect, true, 53641);
        return result.isSupported ? (ReqOfUserCampFinishReport) result.result : (new ReqOfUserCampFinishReport()).mergeFrom(input);
    }

    public long getStartTime() {
        return this.startTime_;
    }

    public ReqOfUserCampFinishReport setStartTime(long startTime) {
        // Any long is accepted, including 0 and negatives, and the bit is raised for each.
        this.startTime_ = startTime;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasStartTime() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfUserCampFinishReport clearStartTime() {
        this.startTime_ = 0;
        // -2 is ~1, which drops the only presence bit.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfUserCampFinishReport clear() {
        this.bitField0_ = 0;
        this.startTime_ = 0;
        // Marks the cached size stale so it is recomputed after clearing.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {

        if (o == this) {
            return true;
        } else if (!(o instanceof ReqOfUserCampFinishReport)) {
            return false;
        } else {
            ReqOfUserCampFinishReport other = (ReqOfUserCampFinishReport) o;
            // A set 0 and an unset field are not equal, because the presence bits differ.
            return (this.bitField0_ & 1) == (other.bitField0_ & 1) && this.startTime_ == other.startTime_;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53638);
        // The long is folded to an int by XOR-ing its high and low halves: for 1L << 32, x ^ (x
        // >>> 32) is 0x100000001, which casts to 1.
        return result.isSupported ? ((Integer) result.result).intValue() : ((527 + this.getClass().getName().hashCode()) * 31 + (int) (this.startTime_ ^ this.startTime_ >>> 32));
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 53639);
        if (result.isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            // Written as tag 8 followed by a varint of up to 10 bytes.
            output.writeInt64(1, this.startTime_);
        }

        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53640);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                // Setting 300 adds 1 tag byte plus a 2-byte varint, 3 in total; any negative value
                // needs a 10-byte varint, 11 in total.
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.startTime_);
            }

            return size;
        }
    }

    @Override
    public ReqOfUserCampFinishReport mergeFrom(CodedInputByteBufferNano input) throws IOException {


        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 53642);
        if (result.isSupported) {
            return (ReqOfUserCampFinishReport) result.result;
        } else {
            while (true) {
                // readTag returns 0 once the input is exhausted, ending the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        // Tag 8 is field 1 as a varint; if it repeats, the last value overwrites
                        // the earlier ones.
                        this.startTime_ = input.readInt64();
                        this.bitField0_ |= 1;
                        break;
                    default:
                        // Unknown fields are skipped; a false return stops parsing and keeps the
                        // value read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }
}
