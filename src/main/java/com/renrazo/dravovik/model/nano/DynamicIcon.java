/*
 * Holds one string and three int32 values as a protobuf nano message and converts it to and from
 * the protobuf wire format. Each setter stores a value and sets a bit in bitField0_. writeTo,
 * computeSerializedSize and equals read those bits, so only fields that were set or parsed are
 * written, sized and compared. mergeFrom fills fields by wire tag and sets the same bits, and both
 * static parseFrom methods run it on a fresh, cleared instance. Most methods first call PatchProxy
 * and, when it reports isSupported, return its result instead of running their own body.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class DynamicIcon extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Zero-length array shared by every caller of emptyArray. It is volatile so that the
     * double-checked locking there hands a fully built array to other threads.
     */
    private static volatile DynamicIcon[] _emptyArray;
    /**
     * Presence bits: 1 is downloadUrl_, 2 is endFrameIdx_, 4 is startFrameIdx_ and 8 is showTime_.
     * A set bit makes the field serialized even at its default value, so setShowTime(0) still
     * writes field 4.
     */
    private int bitField0_;
    private String downloadUrl_;
    private int endFrameIdx_;
    private int showTime_;
    private int startFrameIdx_;

    public static DynamicIcon[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DynamicIcon[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getDownloadUrl() {
        return this.downloadUrl_;
    }

    public DynamicIcon setDownloadUrl(String value) {
        // When the proxy reports isSupported, its result is returned and nothing below runs.
        // Otherwise a null value throws NullPointerException, which keeps downloadUrl_ non-null
        // for equals and hashCode.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 45825);
        if (result.isSupported) {
            return (DynamicIcon) result.result;
        } else if (value != null) {
            this.downloadUrl_ = value;
            this.bitField0_ |= 1;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasDownloadUrl() {
        return (this.bitField0_ & 1) != 0;
    }

    public DynamicIcon clearDownloadUrl() {
        this.downloadUrl_ = "";
        // -2 is ~1, so this clears only the downloadUrl_ bit. The other clear methods use -3, -5
        // and -9, which are ~2, ~4 and ~8.
        this.bitField0_ &= -2;
        return this;
    }

    public int getEndFrameIdx() {
        return this.endFrameIdx_;
    }

    public DynamicIcon setEndFrameIdx(int value) {
        this.endFrameIdx_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasEndFrameIdx() {
        return (this.bitField0_ & 2) != 0;
    }

    public DynamicIcon clearEndFrameIdx() {
        this.endFrameIdx_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public int getStartFrameIdx() {
        return this.startFrameIdx_;
    }

    public DynamicIcon setStartFrameIdx(int value) {
        this.startFrameIdx_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasStartFrameIdx() {
        return (this.bitField0_ & 4) != 0;
    }

    public DynamicIcon clearStartFrameIdx() {
        this.startFrameIdx_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public int getShowTime() {
        return this.showTime_;
    }

    public DynamicIcon setShowTime(int value) {
        this.showTime_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasShowTime() {
        return (this.bitField0_ & 8) != 0;
    }

    public DynamicIcon clearShowTime() {
        this.showTime_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    /**
     * Starting from clear() leaves the string as "" rather than null, with no presence bit set.
     */
    public DynamicIcon() {
        clear();
    }

    public DynamicIcon clear() {
        this.bitField0_ = 0;
        this.downloadUrl_ = "";
        this.endFrameIdx_ = 0;
        this.startFrameIdx_ = 0;
        this.showTime_ = 0;
        // -1 marks the cached serialized size as not yet computed, so any size cached before the
        // reset is not reused.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 45821).isSupported) {
            return;
        }
        // Fields go out in ascending field-number order 1 to 4, each only when its presence bit is
        // set. super.writeTo runs after them.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.downloadUrl_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.endFrameIdx_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.startFrameIdx_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeInt32(4, this.showTime_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45824);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Must mirror writeTo field for field, or the length reported for this message would
        // differ from the bytes writeTo emits.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.downloadUrl_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.endFrameIdx_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.startFrameIdx_);
        }
        if ((this.bitField0_ & 8) != 0) {
            return size + CodedOutputByteBufferNano.computeInt32Size(4, this.showTime_);
        }
        return size;
    }

    @Override
    public DynamicIcon mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 45822);
        if (result.isSupported) {
            return (DynamicIcon) result.result;
        }
        // Reads until readTag returns 0 at the end of input. Fields absent from the input keep
        // their current values, and a field that appears twice keeps its last value.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // A tag is (field number << 3) | wire type. 10 is 1<<3|2, a length-delimited string;
            // 16, 24 and 32 are fields 2, 3 and 4 with wire type 0, a varint int32.
            if (tag == 10) {
                this.downloadUrl_ = input.readString();
                this.bitField0_ |= 1;
            } else if (tag == 16) {
                this.endFrameIdx_ = input.readInt32();
                this.bitField0_ |= 2;
            } else if (tag == 24) {
                this.startFrameIdx_ = input.readInt32();
                this.bitField0_ |= 4;
            } else if (tag == 32) {
                this.showTime_ = input.readInt32();
                this.bitField0_ |= 8;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static DynamicIcon parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 45826);
        if (result.isSupported) {
            return (DynamicIcon) result.result;
        }
        // Parses the whole array into a new instance. Malformed bytes raise
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new DynamicIcon(), data);
    }

    public static DynamicIcon parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 45819);
        if (result.isSupported) {
            return (DynamicIcon) result.result;
        }
        // Reads until the stream's end or an end-group tag, so one message can be parsed out of a
        // larger enclosing stream.
        return new DynamicIcon().mergeFrom(input);
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 45823);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof DynamicIcon)) {
            return false;
        }
        DynamicIcon other = (DynamicIcon) o;
        // Each field needs a matching presence bit and a matching value. Unset fields hold the
        // defaults from clear, so two instances that never set a field agree on it.
        if (!((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.downloadUrl_.equals(other.downloadUrl_) && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.endFrameIdx_ == other.endFrameIdx_ && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.startFrameIdx_ == other.startFrameIdx_ && (this.bitField0_ & 8) == (other.bitField0_ & 8) && this.showTime_ == other.showTime_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45820);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // 527 is 17*31. Presence bits are left out, so equal objects still hash alike. With every
        // field at its default this gives (527 + h) * 923521, where h is the class-name hash and
        // 923521 is 31^4.
        return ((((((((527 + getClass().getName().hashCode()) * 31) + this.downloadUrl_.hashCode()) * 31) + this.endFrameIdx_) * 31) + this.startFrameIdx_) * 31) + this.showTime_;
    }
}
