/*
 * Protobuf nano response with an error number (field 1), error tips (field 2) and a repeated
 * ActivityModule list in field 4, converted to and from wire bytes. The two scalars carry presence
 * bits in bitField0_, kept by the setters, clear methods and parsing. The list has no presence
 * bit, so it is written whenever it is non-empty. writeTo and computeSerializedSize walk the same
 * fields in the same order and skip null list entries, so the size matches the bytes written.
 * mergeFrom appends each run of consecutive field-4 entries to the existing list by growing the
 * array.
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

public final class RespOfActivityTab extends MessageNano {
    private static volatile RespOfActivityTab[] _emptyArray;
    /**
     * Public and mutable. It starts as ActivityModule's shared zero-length array, and any null
     * entries are skipped when writing and sizing.
     */
    public ActivityModule[] activities;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 flags errNo_ as set, bit 2 flags errTips_.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;

    /**
     * Lazily creates one shared empty array under the library lock. The volatile field makes the
     * unlocked check see it fully built.
     */
    public static RespOfActivityTab[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfActivityTab[0];
                }
            }
        }
        return _emptyArray;
    }

    public RespOfActivityTab() {
        clear();
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfActivityTab setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfActivityTab clearErrNo() {
        this.errNo_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    /**
     * Throws NullPointerException on null because errTips_ is later used without a null check in
     * equals, hashCode and writing.
     */
    public RespOfActivityTab setErrTips(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 54031);
        if (proxy.isSupported) {
            return (RespOfActivityTab) proxy.result;
        }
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

    public RespOfActivityTab clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfActivityTab clear() {
        // clear can also be short-circuited by PatchProxy, and the constructor relies on it to set
        // the defaults.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54025);
        if (proxy.isSupported) {
            return (RespOfActivityTab) proxy.result;
        }
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // A shared zero-length array avoids an allocation on each reset, and having no elements,
        // it cannot be altered through this field.
        this.activities = ActivityModule.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 54028);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfActivityTab)) {
            return false;
        }
        RespOfActivityTab other = (RespOfActivityTab) o;
        // Scalars need matching presence flags and values, and the activity arrays are compared
        // through InternalNano.equals element by element.
        if (((this.bitField0_ & 1) == (other.bitField0_ & 1)) && this.errNo_ == other.errNo_ && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.errTips_.equals(other.errTips_) && InternalNano.equals(this.activities, other.activities)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54026);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Presence flags do not enter the hash, and InternalNano.hashCode folds in the activity
        // elements.
        return ((((((527 + getClass().getName().hashCode()) * 31) + this.errNo_) * 31) + this.errTips_.hashCode()) * 31) + InternalNano.hashCode(this.activities);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The whole write is skipped when PatchProxy supplies a replacement.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 54027).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.errTips_);
            }
            ActivityModule[] activityModuleArr = this.activities;
            // A null or empty list writes nothing for field 4.
            if (activityModuleArr != null && activityModuleArr.length > 0) {
                int i = 0;
                while (true) {
                    ActivityModule[] activityModuleArr2 = this.activities;
                    if (i >= activityModuleArr2.length) {
                        break;
                    }
                    ActivityModule element = activityModuleArr2[i];
                    if (element != null) {
                        // Each module becomes its own length-delimited field-4 record, so three
                        // modules produce three separate tag-34 entries.
                        output.writeMessage(4, element);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54029);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must stay in step with writeTo: the same fields, the same presence checks and the same
        // null skipping.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        ActivityModule[] activityModuleArr = this.activities;
        if (activityModuleArr != null && activityModuleArr.length > 0) {
            int i = 0;
            while (true) {
                ActivityModule[] activityModuleArr2 = this.activities;
                if (i >= activityModuleArr2.length) {
                    break;
                }
                ActivityModule element = activityModuleArr2[i];
                if (element != null) {
                    // computeMessageSize counts the tag, the length prefix and the nested module's
                    // own serialized size.
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
                i++;
            }
        }
        return size;
    }

    @Override
    public RespOfActivityTab mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 54030);
        if (proxy.isSupported) {
            return (RespOfActivityTab) proxy.result;
        }
        // Parsing merges into existing state: scalars take the last value read, and list entries
        // are appended.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 8 and 18 are fields 1 and 2, and 34 = (4 << 3) | 2 is field 4 as an embedded
            // message.
            if (tag == 8) {
                this.errNo_ = input.readInt32();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.errTips_ = input.readString();
                this.bitField0_ |= 2;
            } else if (tag == 34) {
                // Counts how many field-4 entries follow back to back from this point, so one
                // allocation holds the whole run.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                // Starting i at the existing length appends rather than replaces. With 2 existing
                // modules and a run of 3, newArray has length 5, the old entries fill slots 0–1
                // and new ones are read into 2–4.
                int i = this.activities == null ? 0 : this.activities.length;
                ActivityModule[] newArray = new ActivityModule[i + arrayLength];
                if (i != 0) {
                    System.arraycopy(this.activities, 0, newArray, 0, i);
                }
                // every element but the last is followed by the next repeated tag
                while (i < newArray.length - 1) {
                    newArray[i] = new ActivityModule();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                // The final entry is read without consuming a tag, because the outer loop's
                // readTag picks up whatever comes next.
                newArray[i] = new ActivityModule();
                input.readMessage(newArray[i]);
                this.activities = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Parses the full byte array into a new instance and raises InvalidProtocolBufferNanoException
     * on malformed data.
     */
    public static RespOfActivityTab parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 54032);
        if (proxy.isSupported) {
            return (RespOfActivityTab) proxy.result;
        }
        return MessageNano.mergeFrom(new RespOfActivityTab(), data);
    }

    /**
     * Fills a freshly cleared instance from the stream until readTag returns 0 or an unknown field
     * halts parsing.
     */
    public static RespOfActivityTab parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 54033);
        if (proxy.isSupported) {
            return (RespOfActivityTab) proxy.result;
        }
        return new RespOfActivityTab().mergeFrom(input);
    }
}
