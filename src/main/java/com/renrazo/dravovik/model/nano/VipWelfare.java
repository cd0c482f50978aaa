/*
 * Holds a protobuf-nano message with a repeated WelfareCard field (number 1) and an optional
 * OtherWelfareCard field (number 2), both embedded messages, and converts it to and from the wire
 * format. Presence is carried by the fields themselves: an empty card array or a null otherWelfare
 * is simply not written. mergeFrom appends incoming cards to the existing array and merges into an
 * existing otherWelfare, so parsing into a non-empty instance accumulates data. Every method
 * except emptyArray and the constructor first lets PatchProxy supply the result.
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

public final class VipWelfare extends MessageNano {
    private static volatile VipWelfare[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null means absent; mergeFrom creates it when field 2 first arrives.
     */
    public OtherWelfareCard otherWelfare;
    /**
     * Set by clear() to WelfareCard.emptyArray() rather than null; writeTo and
     * computeSerializedSize still tolerate null and skip null entries.
     */
    public WelfareCard[] welfareCardList;

    public static VipWelfare[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VipWelfare[0];
                }
            }
        }
        return _emptyArray;
    }

    public VipWelfare() {
        clear();
    }

    public VipWelfare clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60203);
        if (proxy.isSupported) {
            return (VipWelfare) proxy.result;
        }
        // A freshly built or cleared message therefore holds a zero-length card list, not null.
        this.welfareCardList = WelfareCard.emptyArray();
        this.otherWelfare = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 60199);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof VipWelfare)) {
            return false;
        }
        VipWelfare other = (VipWelfare) o;
        // InternalNano.equals compares the arrays element by element; the null checks below handle
        // the optional otherWelfare.
        if (!InternalNano.equals(this.welfareCardList, other.welfareCardList)) {
            return false;
        }
        OtherWelfareCard otherWelfareCard = this.otherWelfare;
        if (otherWelfareCard == null) {
            if (other.otherWelfare != null) {
                return false;
            }
        } else if (!otherWelfareCard.equals(other.otherWelfare)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60197);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Combines the class name, the array's content hash and otherWelfare's hash (0 when null),
        // the same fields equals compares.
        int hash = ((527 + getClass().getName().hashCode()) * 31 + InternalNano.hashCode(this.welfareCardList)) * 31;
        OtherWelfareCard otherWelfareCard = this.otherWelfare;
        return hash + (otherWelfareCard != null ? otherWelfareCard.hashCode() : 0);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 60198).isSupported) {
            return;
        }
        WelfareCard[] cards = this.welfareCardList;
        if (cards != null && cards.length > 0) {
            int i = 0;
            while (true) {
                // Each non-null card is written as its own length-delimited field 1 entry in array
                // order; null entries are skipped.
                WelfareCard[] currentCards = this.welfareCardList;
                if (i >= currentCards.length) {
                    break;
                }
                WelfareCard welfareCard = currentCards[i];
                if (welfareCard != null) {
                    output.writeMessage(1, welfareCard);
                }
                i++;
            }
        }
        OtherWelfareCard otherWelfareCard = this.otherWelfare;
        if (otherWelfareCard != null) {
            output.writeMessage(2, otherWelfareCard);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60200);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must mirror writeTo, with the same null skips and field numbers, or the size will
        // disagree with the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        WelfareCard[] cards = this.welfareCardList;
        if (cards != null && cards.length > 0) {
            int i = 0;
            while (true) {
                WelfareCard[] currentCards = this.welfareCardList;
                if (i >= currentCards.length) {
                    break;
                }
                WelfareCard welfareCard = currentCards[i];
                if (welfareCard != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, welfareCard);
                }
                i++;
            }
        }
        OtherWelfareCard otherWelfareCard = this.otherWelfare;
        return otherWelfareCard != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(2, otherWelfareCard) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public VipWelfare mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 60202);
        if (proxy.isSupported) {
            return (VipWelfare) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with wire type 2 (length-delimited); 18 is field 2 with the same
            // wire type.
            if (tag == 10) {
                // Counts the run of consecutive tag-10 entries starting with the one just read,
                // and the array grows by that count. For example, 2 existing cards and a run of 3
                // give an array of 5; the loop fills indexes 2 and 3 and the code after it fills
                // index 4.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                WelfareCard[] cards = this.welfareCardList;
                int length = cards == null ? 0 : cards.length;
                WelfareCard[] newCards = new WelfareCard[(arrayLength + length)];
                if (length != 0) {
                    System.arraycopy(this.welfareCardList, 0, newCards, 0, length);
                }
                // The readTag after each element consumes the tag-10 of the next element in the
                // run; stopping one short keeps it inside the counted run.
                while (length < newCards.length - 1) {
                    newCards[length] = new WelfareCard();
                    input.readMessage(newCards[length]);
                    input.readTag();
                    length++;
                }
                // the last element is read without consuming the following tag
                newCards[length] = new WelfareCard();
                input.readMessage(newCards[length]);
                // Earlier cards are copied in first, so a later run of field 1 appends rather than
                // replaces.
                this.welfareCardList = newCards;
            } else if (tag != 18) {
                // Unknown fields are skipped; a false return, given for an end-group tag, ends
                // parsing.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // A repeated field-2 entry merges into the existing instance instead of replacing
                // it.
                if (this.otherWelfare == null) {
                    this.otherWelfare = new OtherWelfareCard();
                }
                input.readMessage(this.otherWelfare);
            }
        }
    }

    /**
     * Parses the whole byte array into a fresh message; malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static VipWelfare parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 60201);
        if (proxy.isSupported) {
            return (VipWelfare) proxy.result;
        }
        return MessageNano.mergeFrom(new VipWelfare(), data);
    }

    /**
     * Reads from a freshly cleared instance until end of input or an end-group tag.
     */
    public static VipWelfare parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 60204);
        if (proxy.isSupported) {
            return (VipWelfare) proxy.result;
        }
        return new VipWelfare().mergeFrom(input);
    }
}
