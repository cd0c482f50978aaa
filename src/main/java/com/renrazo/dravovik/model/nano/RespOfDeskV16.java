/*
 * Holds a desk reply with an int32 error number (field 1), an error-tips string (field 2) and a
 * repeated list of DeskTab messages (field 3), and serializes and parses it in the protobuf nano
 * wire format. bitField0_ tracks presence for the two scalar fields, while deskTabs is an array
 * whose non-null elements are each written as their own field-3 record. mergeFrom appends parsed
 * tabs to any it already holds, growing the array once per run of consecutive field-3 records, and
 * swaps the new array in only after all of that run is read. clear and the constructor reset every
 * field, and methods that call PatchProxy.proxy return its result instead of their own work when
 * it reports isSupported.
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

public final class RespOfDeskV16 extends MessageNano {
    private static volatile RespOfDeskV16[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit value 1 marks errNo_ present and bit value 2 marks errTips_ present; deskTabs has no
     * presence bit.
     */
    private int bitField0_;
    /**
     * Field 3 as a repeated message; null elements are tolerated and skipped on write and size,
     * and a null array is skipped too.
     */
    public DeskTab[] deskTabs;
    private int errNo_;
    private String errTips_;

    /**
     * Shared zero-length array, created once under the InternalNano.LAZY_INIT_LOCK lock. volatile lets the
     * unlocked first check see it.
     */
    public static RespOfDeskV16[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfDeskV16[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return errNo_;
    }

    /**
     * Sets bit 1 even for 0, so a set 0 is serialized while a cleared one is not.
     */
    public RespOfDeskV16 setErrNo(int value) {
        errNo_ = value;
        bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (bitField0_ & 1) != 0;
    }

    public RespOfDeskV16 clearErrNo() {
        errNo_ = 0;
        bitField0_ = (bitField0_ & ~1);
        return this;
    }

    public String getErrTips() {
        return errTips_;
    }

    public RespOfDeskV16 setErrTips(String value) {
        // When PatchProxy.proxy reports isSupported, its result is returned and errTips_ stays
        // unchanged.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 54869);
        if (result.isSupported) {
            return (RespOfDeskV16) result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            errTips_ = value;
            bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasErrTips() {
        return (bitField0_ & 2) != 0;
    }

    public RespOfDeskV16 clearErrTips() {
        // Cleared to the empty string so errTips_ stays non-null.
        errTips_ = "";
        bitField0_ = (bitField0_ & ~2);
        return this;
    }

    public RespOfDeskV16() {
        // Runs clear, which consults PatchProxy.proxy first, so a supported result there skips the
        // field resets.
        clear();
    }

    public RespOfDeskV16 clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54866);
        if (result.isSupported) {
            return (RespOfDeskV16) result.result;
        } else {
            bitField0_ = 0;
            errNo_ = 0;
            errTips_ = "";
            // deskTabs is reset to the array DeskTab.emptyArray returns, not to null.
            deskTabs = DeskTab.emptyArray();
            // -1 marks the serialized size as not computed for the reset contents.
            cachedSize = -1;
            return this;
        }
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 54863);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (o == this) {
            return true;
        } else {
            if (!(o instanceof RespOfDeskV16)) {
                return false;
            } else {
                RespOfDeskV16 other = (RespOfDeskV16) o;
                // Presence bits and values of fields 1 and 2 must match before the tab arrays are
                // compared.
                if ((bitField0_ & 1) == (other.bitField0_ & 1) && errNo_ == other.errNo_ && (bitField0_ & 2) == (other.bitField0_ & 2) && errTips_.equals(other.errTips_)) {
                    // InternalNano.equals compares the two tab arrays.
                    if (!InternalNano.equals(deskTabs, other.deskTabs)) {
                        return false;
                    } else {
                        return true;
                    }
                } else {
                    return false;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54861);
        // Seed 527 (17 × 31), multiplier 31, over the class name, errNo_, errTips_ and
        // InternalNano.hashCode of deskTabs; presence bits are left out.
        return result.isSupported ? (Integer) result.result : 31 * (31 * (31 * (527 + getClass().getName().hashCode()) + errNo_) + errTips_.hashCode()) + InternalNano.hashCode(deskTabs);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 54862).isSupported) {
            if ((bitField0_ & 1) != 0) {
                output.writeInt32(1, errNo_);
            }

            if ((bitField0_ & 2) != 0) {
                output.writeString(2, errTips_);
            }

            // Each tab becomes a separate field-3 record, so tabs [a, null, b] produce two
            // records, for a and b.
            if (deskTabs != null && deskTabs.length > 0) {
                for (int i = 0; i < deskTabs.length; ++i) {
                    DeskTab element = deskTabs[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54864);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // Counts the same records writeTo emits, skipping null tabs, so the total equals the
            // bytes written.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, errNo_);
            }

            if ((bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, errTips_);
            }

            if (deskTabs != null && deskTabs.length > 0) {
                for (int i = 0; i < deskTabs.length; ++i) {
                    DeskTab element = deskTabs[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }

            return size;
        }
    }

    @Override
    public RespOfDeskV16 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 54867);
        if (result.isSupported) {
            return (RespOfDeskV16) result.result;
        } else {
            while (true) {
                // Tag 8 is field 1 as a varint, tags 18 and 26 are fields 2 and 3 as
                // length-delimited, and 0 ends parsing.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        errNo_ = input.readInt32();
                        bitField0_ |= 1;
                        break;
                    case 18:
                        errTips_ = input.readString();
                        bitField0_ |= 2;
                        break;
                    // Tag 26 is field 3, length-delimited. arrayLength from WireFormatNano.getRepeatedFieldArrayLength sets
                    // how many tabs this pass reads, and the array grows by that much. Example: 2
                    // existing tabs and an arrayLength of 3 give 5 slots. Slots 0 and 1 are
                    // copied, 2 and 3 are filled in the loop, and 4 is filled after it.
                    case 26:
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        // i starts at the current tab count so new tabs are appended after
                        // existing ones; merging twice accumulates tabs rather than replacing
                        // them.
                        int i = deskTabs == null ? 0 : deskTabs.length;
                        DeskTab[] newArray = new DeskTab[i + arrayLength];
                        if (i != 0) {
                            // Existing tabs are copied by reference into the larger array, not
                            // duplicated.
                            System.arraycopy(deskTabs, 0, newArray, 0, i);
                        }

                        // input.readTag() is called after every tab but the last. The last tab is read
                        // after the loop, so the outer loop's own input.readTag() call comes next.
                        while (i < newArray.length - 1) {
                            newArray[i] = new DeskTab();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            ++i;
                        }

                        newArray[i] = new DeskTab();
                        input.readMessage(newArray[i]);
                        // The larger array replaces deskTabs only after every read in this run
                        // succeeds; if readMessage throws, deskTabs keeps its previous value.
                        deskTabs = newArray;
                        break;
                    default:
                        // Other tags go to WireFormatNano.parseUnknownField. A false result stops parsing and
                        // returns the message as read.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Merges a full byte array into a fresh instance through MessageNano.mergeFrom.
     */
    public static RespOfDeskV16 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 54865);
        return result.isSupported ? (RespOfDeskV16) result.result : MessageNano.mergeFrom(new RespOfDeskV16(), data);
    }

    /**
     * Creates a fresh instance and merges from the stream's current position until mergeFrom
     * stops.
     */
    public static RespOfDeskV16 parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 54868);
        return result.isSupported ? (RespOfDeskV16) result.result : (new RespOfDeskV16()).mergeFrom(input);
    }
}
