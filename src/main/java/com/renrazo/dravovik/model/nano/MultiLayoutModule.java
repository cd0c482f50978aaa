/*
 * Holds a module message with an optional name (field 1, bit 1 of bitField0_) and a repeated list
 * of MultiLayoutCard messages (field 2) kept in the public multiLayoutCards array. clear() points
 * that array at MultiLayoutCard's shared empty array. mergeFrom grows the array by allocating a
 * new, larger one for each run of card entries. writeTo and computeSerializedSize walk the array
 * in order and skip null slots. The setter, clear(), equals, hashCode and the encode, size and
 * parse methods first call PatchProxy.proxy and return its result when it reports isSupported.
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

public final class MultiLayoutModule extends MessageNano {
    /**
     * Lazily created shared zero-length module array, volatile for the unlocked first read in
     * emptyArray.
     */
    private static volatile MultiLayoutModule[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only bit 1 is used, for moduleName. The cards have no bit: writeTo emits whatever non-null
     * entries the array holds.
     */
    private int bitField0_;
    private String moduleName_;
    /**
     * Public and directly assignable. After clear() it is the shared zero-length card array, which
     * mergeFrom replaces and never writes into.
     */
    public MultiLayoutCard[] multiLayoutCards;

    public static MultiLayoutModule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MultiLayoutModule[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getModuleName() {
        return this.moduleName_;
    }

    public MultiLayoutModule setModuleName(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 49687);
        if (proxy.isSupported) {
            return (MultiLayoutModule) proxy.result;
        }
        // Null is rejected before the name or its bit changes, leaving the module unchanged.
        if (value == null) {
            throw new NullPointerException();
        }
        this.moduleName_ = value;
        this.bitField0_ = 1 | this.bitField0_;
        return this;
    }

    public boolean hasModuleName() {
        return (this.bitField0_ & 1) != 0;
    }

    public MultiLayoutModule clearModuleName() {
        this.moduleName_ = "";
        // -2 is ~1, so only the name bit is cleared; the card array is not touched.
        this.bitField0_ = this.bitField0_ & -2;
        return this;
    }

    public MultiLayoutModule() {
        // Building through clear() makes moduleName_ "" and the card array non-null.
        clear();
    }

    public MultiLayoutModule clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49680);
        // When the proxy reports isSupported, its result is returned and none of the resets below
        // run.
        if (proxy.isSupported) {
            return (MultiLayoutModule) proxy.result;
        }
        this.bitField0_ = 0;
        this.moduleName_ = "";
        this.multiLayoutCards = MultiLayoutCard.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 49683);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof MultiLayoutModule)) {
            return false;
        }
        MultiLayoutModule multiLayoutModule = (MultiLayoutModule) o;
        // Names must agree in presence bit and value. The card arrays are compared through
        // InternalNano.equals rather than by reference.
        if ((this.bitField0_ & 1) == (multiLayoutModule.bitField0_ & 1) && this.moduleName_.equals(multiLayoutModule.moduleName_) && InternalNano.equals(this.multiLayoutCards, multiLayoutModule.multiLayoutCards)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49681);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Mixes the class name, the name and InternalNano.hashCode of the card array, each step
        // multiplied by 31. The name's presence bit is not included.
        return ((((527 + getClass().getName().hashCode()) * 31) + this.moduleName_.hashCode()) * 31) + InternalNano.hashCode(this.multiLayoutCards);
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 49682).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.moduleName_);
            }
            // Each non-null card is written as its own length-delimited field 2 entry, in array
            // order. Null slots produce no bytes.
            MultiLayoutCard[] multiLayoutCardArr = this.multiLayoutCards;
            if (multiLayoutCardArr != null && multiLayoutCardArr.length > 0) {
                int i = 0;
                int length = multiLayoutCardArr.length;
                while (i < length) {
                    MultiLayoutCard multiLayoutCard = multiLayoutCardArr[i];
                    if (multiLayoutCard != null) {
                        output.writeMessage(2, multiLayoutCard);
                    }
                    i++;
                }
            }
            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49684);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.moduleName_);
        }
        // This must skip the same null slots as writeTo. computeMessageSize counts each card's
        // tag, length prefix and body.
        MultiLayoutCard[] multiLayoutCardArr = this.multiLayoutCards;
        if (multiLayoutCardArr != null && multiLayoutCardArr.length > 0) {
            int i = 0;
            int length = multiLayoutCardArr.length;
            while (i < length) {
                MultiLayoutCard multiLayoutCard = multiLayoutCardArr[i];
                if (multiLayoutCard != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, multiLayoutCard);
                }
                i++;
            }
        }
        return size;
    }

    public MultiLayoutModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int arrayLength;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 49685);
        if (proxy.isSupported) {
            return (MultiLayoutModule) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 and tag 18 is field 2, both length-delimited. A zero tag ends the
            // loop. For any other tag, a false result from WireFormatNano.parseUnknownField stops the parse.
            if (tag == 10) {
                this.moduleName_ = input.readString();
                this.bitField0_ = 1 | this.bitField0_;
            } else if (tag != 18) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // Repeated cards: grow the array and read each following card message
                int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                // A null array counts as empty, so the new cards always go after any existing
                // ones.
                MultiLayoutCard[] multiLayoutCardArr = this.multiLayoutCards;
                if (multiLayoutCardArr == null) {
                    arrayLength = 0;
                } else {
                    arrayLength = multiLayoutCardArr.length;
                }
                // Example: with 2 cards held and a run of 3 field-2 entries, arrayLength2 is 3 and
                // this array has 5 slots. Slots 0 and 1 are copied, slots 2 and 3 are read in the
                // loop, and slot 4 is read after it. A fresh array is always allocated, so the
                // shared empty array is never written into.
                MultiLayoutCard[] newArray = new MultiLayoutCard[(arrayLength + arrayLength2)];
                if (arrayLength != 0) {
                    System.arraycopy(this.multiLayoutCards, 0, newArray, 0, arrayLength);
                }
                // Inside the loop, every card except the last is followed by an input.readTag() call.
                // The last card is read after the loop without that call, so the loop stops one
                // slot before the end.
                while (arrayLength < newArray.length - 1) {
                    newArray[arrayLength] = new MultiLayoutCard();
                    input.readMessage(newArray[arrayLength]);
                    input.readTag();
                    arrayLength++;
                }
                // Filling the final slot without reading a tag leaves the next readTag at the top
                // of the outer loop to fetch whatever follows the run.
                newArray[arrayLength] = new MultiLayoutCard();
                input.readMessage(newArray[arrayLength]);
                // The array is published only after every card in the run has been read. If
                // readMessage throws, multiLayoutCards keeps its previous contents.
                this.multiLayoutCards = newArray;
            }
        }
    }

    /**
     * Decodes a whole byte array, cards included, into a fresh module through
     * MessageNano.mergeFrom.
     */
    public static MultiLayoutModule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 49688);
        if (proxy.isSupported) {
            return (MultiLayoutModule) proxy.result;
        }
        return MessageNano.mergeFrom(new MultiLayoutModule(), data);
    }

    /**
     * Reads from the stream's current position into a fresh module until tag 0 or a stop from
     * parseUnknownField.
     */
    public static MultiLayoutModule parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 49686);
        if (proxy.isSupported) {
            return (MultiLayoutModule) proxy.result;
        }
        return new MultiLayoutModule().mergeFrom(input);
    }
}
