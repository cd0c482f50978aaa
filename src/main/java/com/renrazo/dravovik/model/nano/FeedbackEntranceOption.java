/*
 * Holds a protobuf nano message with an int entrance value, a title string and a repeated list of
 * FeedbackModuleOption sub-messages. The entrance and the title each carry a presence bit in
 * bitField0_. The module list has no presence bit and is written whenever it holds non-null
 * elements. clear(), which the constructor runs, resets all three fields and points the list at
 * the shared empty array from FeedbackModuleOption. mergeFrom appends parsed modules to the array
 * already held, while writeTo and computeSerializedSize walk the same fields in the same order.
 * Many methods first call PatchProxy and return its result instead when it reports isSupported.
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

public final class FeedbackEntranceOption extends MessageNano {
    /**
     * Shared zero-length array, created once under InternalNano.LAZY_INIT_LOCK by emptyArray.
     */
    private static volatile FeedbackEntranceOption[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Value 1 marks feedbackEntrance_ as set and value 2 marks title_.
     */
    private int bitField0_;
    private int feedbackEntrance_;
    /**
     * Public and reassignable. writeTo and computeSerializedSize skip a null array and null
     * elements, and mergeFrom treats a null array as empty.
     */
    public FeedbackModuleOption[] feedbackModules;
    private String title_;

    public static FeedbackEntranceOption[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FeedbackEntranceOption[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getFeedbackEntrance() {
        return this.feedbackEntrance_;
    }

    /**
     * Stores any int without a range check, unlike mergeFrom, which keeps only 0 through 6.
     */
    public FeedbackEntranceOption setFeedbackEntrance(int value) {
        this.feedbackEntrance_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasFeedbackEntrance() {
        return (this.bitField0_ & 1) != 0;
    }

    public FeedbackEntranceOption clearFeedbackEntrance() {
        this.feedbackEntrance_ = 0;
        // -2 keeps every bit except the lowest, so only the entrance presence bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    public FeedbackEntranceOption setTitle(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 46471);
        if (result.isSupported) {
            return (FeedbackEntranceOption) result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.title_ = value;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 2) != 0;
    }

    public FeedbackEntranceOption clearTitle() {
        this.title_ = "";
        // -3 clears only the title presence bit, value 2, and keeps the entrance bit.
        this.bitField0_ &= -3;
        return this;
    }

    public FeedbackEntranceOption() {
        clear();
    }

    public FeedbackEntranceOption clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46470);
        if (result.isSupported) {
            return (FeedbackEntranceOption) result.result;
        }
        this.bitField0_ = 0;
        this.feedbackEntrance_ = 0;
        this.title_ = "";
        // Uses a shared empty array rather than null, so code looping over feedbackModules after
        // clear sees no elements.
        this.feedbackModules = FeedbackModuleOption.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 46467);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (o == this) {
            return true;
        } else {
            if (!(o instanceof FeedbackEntranceOption)) {
                return false;
            }
            FeedbackEntranceOption other = (FeedbackEntranceOption) o;
            // Presence bits and values must match for both scalars, and InternalNano.equals
            // compares the module arrays by content rather than by reference.
            if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.feedbackEntrance_ == other.feedbackEntrance_ && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.title_.equals(other.title_) && InternalNano.equals(this.feedbackModules, other.feedbackModules)) {
                return true;
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46465);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Presence bits are left out of the hash, which equals allows. The entrance int is added
        // directly, and the content hash of the module array is folded in last.
        return (((((getClass().getName().hashCode() + 527) * 31) + this.feedbackEntrance_) * 31) + this.title_.hashCode()) * 31 + InternalNano.hashCode(this.feedbackModules);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 46466).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.feedbackEntrance_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.title_);
            }
            // Each non-null module becomes its own field-3 record, so n modules are written as n
            // length-delimited entries in array order.
            if (this.feedbackModules != null && this.feedbackModules.length > 0) {
                int i = 0;
                while (true) {
                    FeedbackModuleOption[] modules = this.feedbackModules;
                    if (i >= modules.length) {
                        break;
                    }
                    FeedbackModuleOption element = modules[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46468);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Must add up exactly what writeTo emits, skipping null elements in the same way.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.feedbackEntrance_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.title_);
        }
        // A null or empty module list adds nothing, so the scalar total is returned early.
        if (this.feedbackModules == null || this.feedbackModules.length <= 0) {
            return size;
        }
        for (int i = 0; i < this.feedbackModules.length; i++) {
            FeedbackModuleOption element = this.feedbackModules[i];
            if (element != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, element);
            }
        }
        return size;
    }

    @Override
    public FeedbackEntranceOption mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 46469);
        if (result.isSupported) {
            return (FeedbackEntranceOption) result.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 with wire type 0 (varint). Only 0 to 6 are kept; any other number
            // is read and dropped, leaving the earlier value and its presence bit unchanged. For
            // example, reading 9 after 3 keeps 3.
            if (tag == 8) {
                int value = input.readInt32();
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        this.feedbackEntrance_ = value;
                        this.bitField0_ |= 1;
                        break;
                }
            } else if (tag == 18) {
                this.title_ = input.readString();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                // Tag 26 is field 3, length-delimited. getRepeatedFieldArrayLength counts this
                // entry plus the directly following field-3 entries, so the array grows once per
                // run of modules instead of once per module.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                // i starts at the number of modules already held, so parsed modules are appended
                // after them rather than replacing them.
                int i = this.feedbackModules == null ? 0 : this.feedbackModules.length;
                FeedbackModuleOption[] newArray = new FeedbackModuleOption[arrayLength + i];
                if (i != 0) {
                    System.arraycopy(this.feedbackModules, 0, newArray, 0, i);
                }
                // The outer loop already read the first entry's tag, so every message but the last
                // is followed by readTag to step past the next entry's tag. For example, with 2
                // modules held and 3 on the wire, the array has length 5: indices 2 and 3 are each
                // read with a trailing tag, and index 4 is read alone.
                while (i < newArray.length - 1) {
                    newArray[i] = new FeedbackModuleOption();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                // The last message is read without a trailing readTag, leaving the next tag for
                // the outer loop to read.
                newArray[i] = new FeedbackModuleOption();
                input.readMessage(newArray[i]);
                this.feedbackModules = newArray;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static FeedbackEntranceOption parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 46464);
        if (result.isSupported) {
            return (FeedbackEntranceOption) result.result;
        }
        return MessageNano.mergeFrom(new FeedbackEntranceOption(), data);
    }

    public static FeedbackEntranceOption parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 46472);
        if (result.isSupported) {
            return (FeedbackEntranceOption) result.result;
        }
        return new FeedbackEntranceOption().mergeFrom(input);
    }
}
