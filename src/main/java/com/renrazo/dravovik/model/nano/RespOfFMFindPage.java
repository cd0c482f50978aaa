/*
 * Holds a protobuf-nano response made of an error number (field 1), error text (field 2) and a
 * repeated list of FMFindPageModule messages (field 3), and converts it to and from the wire
 * format. Bits 1 and 2 of bitField0_ record whether errNo_ and errTips_ were set or parsed, and
 * writeTo, computeSerializedSize and equals all check them, so a field set to 0 or "" is still
 * written once its bit is on. The modules array has no presence bit, and each non-null element is
 * written. Several methods first call PatchProxy.proxy and, when its result reports isSupported,
 * return that result instead of running their own body.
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

public final class RespOfFMFindPage extends MessageNano {
    /**
     * Shared zero-length array, built on the first call to emptyArray; volatile so the
     * double-checked lock below publishes it safely to other threads.
     */
    private static volatile RespOfFMFindPage[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 for errNo_ and 2 for errTips_; clear() zeros the whole word.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    public FMFindPageModule[] modules;

    /**
     * Returns one shared empty array, created lazily under the library's global lock; the second
     * null check stops two threads that both saw null from each allocating an array.
     */
    public static RespOfFMFindPage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfFMFindPage[0];
                }
            }
        }
        return _emptyArray;
    }

    public RespOfFMFindPage() {
        // Running clear() makes errTips_ start as "" rather than null, which matters because
        // equals and hashCode call methods on it.
        clear();
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfFMFindPage setErrNo(int value) {
        this.errNo_ = value;
        // The bit is set even for 0, so an explicit 0 is serialized, unlike the state after
        // clearErrNo.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfFMFindPage clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1 in two's complement, so only bit 1 is cleared and bit 2 is kept.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfFMFindPage setErrTips(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 55041);
        if (proxy.isSupported) {
            return (RespOfFMFindPage) proxy.result;
        }
        // Null is refused with NullPointerException, so this setter can never leave errTips_ null.
        if (value != null) {
            this.errTips_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfFMFindPage clearErrTips() {
        this.errTips_ = "";
        // -3 is ~2, which clears only the errTips_ bit.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfFMFindPage clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55049);
        if (proxy.isSupported) {
            return (RespOfFMFindPage) proxy.result;
        }
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // Reset to the shared empty array rather than null; writeTo and computeSerializedSize skip
        // it because its length is 0.
        this.modules = FMFindPageModule.emptyArray();
        // -1 marks the cached serialized size as stale, so the next size query recomputes it after
        // the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 55045);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfFMFindPage)) {
            return false;
        }
        RespOfFMFindPage otherM = (RespOfFMFindPage) o;
        int bits = this.bitField0_;
        int otherBits = otherM.bitField0_;
        // Equal only when each presence bit matches and the values match; values are compared even
        // when unset, which works because clear() sets them to 0 and "". For example, an instance
        // after setErrNo(0) and a fresh instance differ on bit 1 and are unequal.
        if ((bits & 1) == (otherBits & 1) && this.errNo_ == otherM.errNo_ && (bits & 2) == (otherBits & 2) && this.errTips_.equals(otherM.errTips_) && InternalNano.equals(this.modules, otherM.modules)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55042);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from the class name's hash plus 527 (17*31) and folds in each field times 31;
        // presence bits are left out, so messages that differ only in bits share a hash, which the
        // equals contract allows.
        return (((((((getClass().getName().hashCode() + 527) * 31) + this.errNo_) * 31) + this.errTips_.hashCode()) * 31) + InternalNano.hashCode(this.modules));
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 55043);
        if (!proxy.isSupported) {
            int bits = this.bitField0_;
            // Field numbers must match the tags mergeFrom reads: field 1 arrives as tag 8, field 2
            // as tag 18 and field 3 as tag 26.
            if ((bits & 1) != 0) {
                output.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.errTips_);
            }
            FMFindPageModule[] currentModules = this.modules;
            if (currentModules != null && currentModules.length > 0) {
                int index = 0;
                while (true) {
                    FMFindPageModule[] moduleArray = this.modules;
                    if (index >= moduleArray.length) {
                        break;
                    }
                    FMFindPageModule element = moduleArray[index];
                    // Null slots are skipped, so fewer modules than the array length can be
                    // written; computeSerializedSize skips the same slots, which keeps the two in
                    // step.
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                    index++;
                }
            }
            // Appends any unknown fields kept by the base class after the known ones.
            super.writeTo(output);
            return;
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55046);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from the size of the unknown fields kept by the base class, matching what
        // super.writeTo emits.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        FMFindPageModule[] currentModules = this.modules;
        if (currentModules != null && currentModules.length > 0) {
            int i = 0;
            while (true) {
                FMFindPageModule[] moduleArray = this.modules;
                if (i >= moduleArray.length) {
                    break;
                }
                FMFindPageModule element = moduleArray[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
                i++;
            }
        }
        return size;
    }

    @Override
    public RespOfFMFindPage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 55048);
        if (proxy.isSupported) {
            return (RespOfFMFindPage) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            // A tag of 0 means the input is exhausted.
            if (tag == 0) {
                return this;
            }
            // A tag is the field number shifted left by 3 plus the wire type: 8 is field 1 as a
            // varint, 18 is field 2 length-delimited, and 26 is field 3 length-delimited.
            if (tag == 8) {
                this.errNo_ = input.readInt32();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.errTips_ = input.readString();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                // Counts the run of back-to-back field-3 entries starting with this one, so the
                // array grows once per run instead of once per element.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                FMFindPageModule[] currentModules = this.modules;
                int length = currentModules == null ? 0 : currentModules.length;
                // New modules are appended after any already present, so merging twice
                // concatenates the lists. For example, 2 existing modules and a run of 3 give a
                // 5-slot array with the old two copied into slots 0 and 1.
                FMFindPageModule[] newArray = new FMFindPageModule[(arrayLength + length)];
                if (length != 0) {
                    System.arraycopy(this.modules, 0, newArray, 0, length);
                }
                // Each element but the last is followed by a readTag that consumes the next tag 26
                // in the run; the last is read without one, so the outer loop's readTag sees
                // whatever follows. In the example above, slots 2 and 3 go through this loop and
                // slot 4 is read below it.
                while (length < newArray.length - 1) {
                    newArray[length] = new FMFindPageModule();
                    input.readMessage(newArray[length]);
                    input.readTag();
                    length++;
                }
                newArray[length] = new FMFindPageModule();
                input.readMessage(newArray[length]);
                this.modules = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static RespOfFMFindPage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 55044);
        if (proxy.isSupported) {
            return (RespOfFMFindPage) proxy.result;
        }
        // Builds a fresh message and fills it from the whole byte array; malformed input surfaces
        // as InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new RespOfFMFindPage(), data);
    }

    public static RespOfFMFindPage parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 55047);
        if (proxy.isSupported) {
            return (RespOfFMFindPage) proxy.result;
        }
        // Reads from the stream's current position until a zero tag or a stopping tag.
        return new RespOfFMFindPage().mergeFrom(input);
    }
}
