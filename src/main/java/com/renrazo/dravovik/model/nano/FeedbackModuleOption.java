/*
 * Holds one feedback module entry as a protocol buffer nano message: an int module code, a title,
 * a QR id and a repeated list of FeedbackTypeOption children. Setters and mergeFrom mark scalar
 * fields present in bitField0_, and the clear methods unmark them. writeTo and
 * computeSerializedSize emit only marked fields plus every non-null child, so the two must stay in
 * step. Many methods first call PatchProxy.proxy with changeQuickRedirect and, when the result
 * reports isSupported, return that result instead of running their own body.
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

public final class FeedbackModuleOption extends MessageNano {
    /**
     * Zero-length array handed out by emptyArray and reused for every empty list of this type. It
     * is volatile so a thread that sees it non-null also sees the finished array.
     */
    private static volatile FeedbackModuleOption[] _emptyArray;
    /**
     * Public static hook slot passed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits are 1 for feedbackModule_, 2 for title_ and 4 for qrId_. feedbackTypes has no
     * bit; it is written whenever it holds non-null elements.
     */
    private int bitField0_;
    private int feedbackModule_;
    /**
     * Public, so callers may assign it directly, including null. writeTo and computeSerializedSize
     * check for null, and skip null entries inside the array.
     */
    public FeedbackTypeOption[] feedbackTypes;
    private String qrId_;
    private String title_;

    /**
     * Double-checked locking on the library-wide InternalNano.LAZY_INIT_LOCK. The outer check
     * avoids locking once the array exists, and the inner check stops two racing threads from each
     * creating one.
     */
    public static FeedbackModuleOption[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new com.renrazo.dravovik.model.nano.FeedbackModuleOption[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getFeedbackModule() {
        return this.feedbackModule_;
    }

    /**
     * Stores any int and sets bit 1, without the 0..11 filter that mergeFrom applies and without a
     * PatchProxy check.
     */
    public FeedbackModuleOption setFeedbackModule(int value) {
        this.feedbackModule_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasFeedbackModule() {
        return (this.bitField0_ & 1) != 0;
    }

    public FeedbackModuleOption clearFeedbackModule() {
        this.feedbackModule_ = 0;
        // -2 is ~1, so only the module presence bit is cleared, and the value returns to its
        // default 0.
        this.bitField0_ &= -2;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    /**
     * Null is refused with NullPointerException so title_ is never null; equals and hashCode call
     * title_.equals and title_.hashCode directly.
     */
    public FeedbackModuleOption setTitle(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 46473);
        if (proxyResult.isSupported) {
            return (FeedbackModuleOption) proxyResult.result;
        }
        if (value != null) {
            this.title_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 2) != 0;
    }

    public FeedbackModuleOption clearTitle() {
        // Resets to the empty string rather than null, and -3 (~2) clears only the title bit.
        this.title_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getQrId() {
        return this.qrId_;
    }

    /**
     * Same null rule as setTitle; bit 4 marks qrId_ as present.
     */
    public FeedbackModuleOption setQrId(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 46480);
        if (proxyResult.isSupported) {
            return (FeedbackModuleOption) proxyResult.result;
        }
        if (value != null) {
            this.qrId_ = value;
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasQrId() {
        return (this.bitField0_ & 4) != 0;
    }

    public FeedbackModuleOption clearQrId() {
        this.qrId_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public FeedbackModuleOption() {
        // Going through clear makes both strings non-null and feedbackTypes the shared empty array
        // from the moment of construction.
        this.clear();
    }

    public FeedbackModuleOption clear() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46479);
        if (proxyResult.isSupported) {
            return (FeedbackModuleOption) proxyResult.result;
        } else {
            this.bitField0_ = 0;
            this.feedbackModule_ = 0;
            this.title_ = "";
            this.feedbackTypes = FeedbackTypeOption.emptyArray();
            this.qrId_ = "";
            // -1 marks the serialized size as not yet computed, so a later size query recomputes
            // it rather than reusing a value from before the reset.
            this.cachedSize = -1;
            return this;
        }
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 46476);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof FeedbackModuleOption)) {
                return false;
            } else {
                FeedbackModuleOption other = (FeedbackModuleOption) obj;
                // A scalar field matches only if both its presence bit and its value agree. For
                // example, module unset holding 0 against setFeedbackModule(0) gives false.
                // Children are compared element by element through InternalNano.equals.
                return ((this.bitField0_ & 1) != (other.bitField0_ & 1) || this.feedbackModule_ != other.feedbackModule_) ? false : ((this.bitField0_ & 2) != (other.bitField0_ & 2) || !this.title_.equals(other.title_)) ? false : InternalNano.equals(this.feedbackTypes, other.feedbackTypes) && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.qrId_.equals(other.qrId_);
            }
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46474);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            // Mixes values only, not presence bits, so messages that differ only in which fields
            // are marked hash alike. This still agrees with equals, because equal messages have
            // equal values.
            int result = 17;
            result = result * 31 + this.getClass().getName().hashCode();
            result = result * 31 + this.feedbackModule_;
            result = result * 31 + this.title_.hashCode();
            result = result * 31 + InternalNano.hashCode(this.feedbackTypes);
            return result * 31 + this.qrId_.hashCode();
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Object[] proxyArgs = new Object[]{output};
        if ((PatchProxy.proxy(proxyArgs, this, changeQuickRedirect, false, 46475)).isSupported) {
            return;
        }
        // Tags must match mergeFrom: field 1 as int32 is tag 8 (1<<3 with varint type 0), while
        // the strings in fields 2 and 4 and each child in field 3 are length-delimited, giving
        // tags 18, 34 and 26.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.feedbackModule_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.title_);
        }
        // Each non-null child becomes its own field-3 entry. computeSerializedSize skips the same
        // null entries, so the computed size matches the bytes written.
        if (this.feedbackTypes != null && this.feedbackTypes.length > 0) {
            for (int i = 0; i < this.feedbackTypes.length; ++i) {
                FeedbackTypeOption element = this.feedbackTypes[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(4, this.qrId_);
        }

        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46477);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            // Starts from the base class size, then adds each field under exactly the conditions
            // writeTo uses.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.feedbackModule_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.title_);
            }
            if (this.feedbackTypes != null && this.feedbackTypes.length > 0) {
                for (int i = 0; i < this.feedbackTypes.length; ++i) {
                    FeedbackTypeOption element = this.feedbackTypes[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if ((bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.qrId_);
            }
            return size;
        }
    }

    @Override
    public FeedbackModuleOption mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 46481);
        if (proxyResult.isSupported) {
            return (FeedbackModuleOption) proxyResult.result;
        }
        // Reads tags until readTag returns 0 at the end of the input. A scalar field seen twice
        // keeps its last value, while children are appended.
        while (true) {
            int tag = input.readTag();
            FeedbackTypeOption[] newArray;
            int i;
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    int temp = input.readInt32();
                    // Values outside the known module range are skipped.
                    switch (temp) {
                        // The labels fall through to the assignment, so any value from 0 to 11 is
                        // stored. An out-of-range value is still consumed from the input, and the
                        // earlier value and bit stay as they were.
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                            this.feedbackModule_ = temp;
                            this.bitField0_ |= 1;
                        default:
                            break;
                    }
                    break;
                case 18:
                    this.title_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    // Counts how many tag-26 entries follow in a row, starting with the one just
                    // read, so the array grows once for the whole run instead of once per element.
                    i = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    // Existing children are kept in front, so merging two inputs yields both lists
                    // in order.
                    int arrayLength = this.feedbackTypes == null ? 0 : this.feedbackTypes.length;
                    newArray = new FeedbackTypeOption[i + arrayLength];
                    if (arrayLength != 0) {
                        System.arraycopy(this.feedbackTypes, 0, newArray, 0, arrayLength);
                    }

                    // Trace with 2 existing children and 3 incoming: newArray has 5 slots and the
                    // first 2 are copied. Slots 2 and 3 are each read and followed by readTag,
                    // which consumes the next tag 26. Slot 4 satisfies 4 >= 5-1 and is read
                    // without a trailing readTag, since the outer loop reads the following tag
                    // itself.
                    while (true) {
                        if (arrayLength >= newArray.length - 1) {
                            newArray[arrayLength] = new FeedbackTypeOption();
                            input.readMessage(newArray[arrayLength]);
                            // Assigned only after the last child has been read, so feedbackTypes
                            // still refers to the old array if a read throws partway.
                            this.feedbackTypes = newArray;
                            break;
                        }

                        newArray[arrayLength] = new FeedbackTypeOption();
                        input.readMessage(newArray[arrayLength]);
                        input.readTag();
                        ++arrayLength;
                    }
                    break;
                case 34:
                    this.qrId_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                default:
                    // Unknown fields are skipped. When parseUnknownField returns false, parsing
                    // stops and the message read so far is returned.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                    return this;
            }
        }
    }

    /**
     * Parses the whole byte array into a fresh message; malformed bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static FeedbackModuleOption parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 46478);
        return proxyResult.isSupported ? (FeedbackModuleOption) proxyResult.result : MessageNano.mergeFrom(new com.renrazo.dravovik.model.nano.FeedbackModuleOption(), data);
    }

    public static FeedbackModuleOption parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 46482);
        // Reads from the stream into a fresh message until tag 0 or until parseUnknownField stops
        // the loop.
        return proxyResult.isSupported ? (FeedbackModuleOption) proxyResult.result : (new FeedbackModuleOption()).mergeFrom(input);
    }
}
