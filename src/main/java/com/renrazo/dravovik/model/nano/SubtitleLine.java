/*
 * Holds one timed subtitle entry and converts it to and from the protobuf nano wire format as
 * fields 1 to 4: two int times and two strings. Each setter stores its value and raises its bit in
 * bitField0_: 1 for beginTime_, 2 for endTime_, 4 for source_ and 8 for target_. The matching
 * clear method restores the default and drops the bit. writeTo and computeSerializedSize handle
 * only the fields whose bit is set, and mergeFrom sets the bit for each field it reads, so a round
 * trip keeps presence. SubtitleContent creates one instance per parsed list entry and fills it
 * through input.readMessage.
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

public final class SubtitleLine extends MessageNano {
    private static volatile SubtitleLine[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int beginTime_;
    /**
     * Because clearing stores the same 0 or "" that a setter may also store, only these bits tell
     * a set default apart from an unset field.
     */
    private int bitField0_;
    private int endTime_;
    private String source_;
    private String target_;

    public static SubtitleLine[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SubtitleLine[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getBeginTime() {
        return this.beginTime_;
    }

    public SubtitleLine setBeginTime(int i) {
        // Any int is accepted, including negatives; nothing here relates beginTime_ to endTime_.
        this.beginTime_ = i;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasBeginTime() {
        return (this.bitField0_ & 1) != 0;
    }

    public SubtitleLine clearBeginTime() {
        this.beginTime_ = 0;
        // -2 is ~1, so this drops only the beginTime_ bit.
        this.bitField0_ &= -2;
        return this;
    }

    public int getEndTime() {
        return this.endTime_;
    }

    public SubtitleLine setEndTime(int i) {
        this.endTime_ = i;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasEndTime() {
        return (this.bitField0_ & 2) != 0;
    }

    public SubtitleLine clearEndTime() {
        this.endTime_ = 0;
        // -3 is ~2, so this drops only the endTime_ bit.
        this.bitField0_ &= -3;
        return this;
    }

    public String getSource() {
        return this.source_;
    }

    public SubtitleLine setSource(String str) {
        // When PatchProxy reports isSupported, its result replaces this setter, and neither
        // source_ nor bit 4 changes.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 59277);
        if (proxy.isSupported) {
            return (SubtitleLine) proxy.result;
        }
        // Null is rejected with NullPointerException, which keeps source_ non-null; equals and
        // hashCode call methods on it without checking.
        if (str != null) {
            this.source_ = str;
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasSource() {
        return (this.bitField0_ & 4) != 0;
    }

    public SubtitleLine clearSource() {
        this.source_ = "";
        // -5 is ~4, so this drops only the source_ bit.
        this.bitField0_ &= -5;
        return this;
    }

    public String getTarget() {
        return this.target_;
    }

    public SubtitleLine setTarget(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 59275);
        if (proxy.isSupported) {
            return (SubtitleLine) proxy.result;
        }
        // Null is rejected for the same reason as in setSource: target_ must stay non-null.
        if (str != null) {
            this.target_ = str;
            this.bitField0_ |= 8;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasTarget() {
        return (this.bitField0_ & 8) != 0;
    }

    public SubtitleLine clearTarget() {
        this.target_ = "";
        // -9 is ~8, so this drops only the target_ bit.
        this.bitField0_ &= -9;
        return this;
    }

    public SubtitleLine() {
        // Runs clear() so that both strings start as "" rather than null and every presence bit
        // starts off.
        clear();
    }

    public SubtitleLine clear() {
        this.bitField0_ = 0;
        this.beginTime_ = 0;
        this.endTime_ = 0;
        this.source_ = "";
        this.target_ = "";
        // -1 marks MessageNano's cached size as stale, so the next size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 59273);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof SubtitleLine)) {
                return false;
            }
            SubtitleLine subtitleLine = (SubtitleLine) obj;
            // Each of the four fields must match in both its presence bit and its value, so a
            // beginTime_ of 0 that was set differs from one left unset.
            if ((this.bitField0_ & 1) != (subtitleLine.bitField0_ & 1) || this.beginTime_ != subtitleLine.beginTime_ || (this.bitField0_ & 2) != (subtitleLine.bitField0_ & 2) || this.endTime_ != subtitleLine.endTime_ || (this.bitField0_ & 4) != (subtitleLine.bitField0_ & 4) || !this.source_.equals(subtitleLine.source_) || (this.bitField0_ & 8) != (subtitleLine.bitField0_ & 8) || !this.target_.equals(subtitleLine.target_)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59270);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // 527 is 17*31, the seed of the chain. Presence bits are left out, which stays consistent
        // with equals because equal objects have equal values.
        return ((((((((getClass().getName().hashCode() + 527) * 31) + this.beginTime_) * 31) + this.endTime_) * 31) + this.source_.hashCode()) * 31) + this.target_.hashCode();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 59271).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                // Int32 fields are written as varints, so a negative time sign-extends and takes
                // ten bytes on the wire.
                codedOutputByteBufferNano.writeInt32(1, this.beginTime_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeInt32(2, this.endTime_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.writeString(3, this.source_);
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputByteBufferNano.writeString(4, this.target_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59274);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Sums the same fields under the same bit checks as writeTo, so the total matches the
        // bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.beginTime_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, this.endTime_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.source_);
        }
        if ((this.bitField0_ & 8) != 0) {
            // The last field returns directly, which gives the same total as adding and falling
            // through.
            return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(4, this.target_);
        }
        return computeSerializedSize;
    }

    @Override
    public SubtitleLine mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 59276);
        if (proxy.isSupported) {
            return (SubtitleLine) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // A tag is the field number times 8 plus the wire type. So 8 and 16 are varints
                // for fields 1 and 2, and 26 and 34 are length-delimited strings for fields 3 and
                // 4.
                if (tag == 8) {
                    this.beginTime_ = input.readInt32();
                    this.bitField0_ |= 1;
                } else if (tag == 16) {
                    this.endTime_ = input.readInt32();
                    this.bitField0_ |= 2;
                } else if (tag == 26) {
                    this.source_ = input.readString();
                    this.bitField0_ |= 4;
                } else if (tag != 34) {
                    // Any other tag is skipped; a false result, which comes from an end-group tag,
                    // stops parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    this.target_ = input.readString();
                    this.bitField0_ |= 8;
                }
            } else {
                break;
            }
        }
        // Returns this instance, so fields absent from the input keep their earlier values.
        return this;
    }

    public static SubtitleLine parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 59269);
        if (proxy.isSupported) {
            return (SubtitleLine) proxy.result;
        }
        // Parses a whole byte array into a fresh instance; malformed data surfaces as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new SubtitleLine(), data);
    }

    public static SubtitleLine parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 59272);
        if (proxy.isSupported) {
            return (SubtitleLine) proxy.result;
        }
        // Reads until tag 0 or an end-group tag. SubtitleContent goes through input.readMessage
        // instead, which limits reading to the entry's length prefix.
        return new SubtitleLine().mergeFrom(input);
    }
}
