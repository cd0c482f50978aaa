/*
 * Holds a string label and a kind code from 0 to 8, and serializes them to and from protocol
 * buffer wire format through the nano runtime. label is field 1 with bit 1 of presenceBits, and
 * kind is field 2 with bit 2. Only fields whose bit is set are counted by computeSerializedSize
 * and written by writeTo. Each method other than the constructor, reset and mergeFrom lets
 * PatchProxy.proxy answer first.
 */
package com.renrazo.dravovik.feed.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ValueTypePair extends MessageNano {

    public static ChangeQuickRedirect patchRedirect;
    public String label;
    public int kind;
    // One bit per field that has been set: 1 = label, 2 = kind.
    private int presenceBits;

    public ValueTypePair() {
        reset();
    }

    /**
     * Equal only when label and kind each match in set-or-unset state and value. label must not be
     * null here or in hashCode.
     */
    @Override
    public boolean equals(Object other) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{other}, this, patchRedirect, false, 39632);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        if (other == this) {
            return true;
        }
        if (!(other instanceof ValueTypePair)) {
            return false;
        }
        ValueTypePair valueTypePair = (ValueTypePair) other;
        return ((this.presenceBits & 1) == (valueTypePair.presenceBits & 1)) && this.label.equals(valueTypePair.label) && ((this.presenceBits & 2) == (valueTypePair.presenceBits & 2)) && this.kind == valueTypePair.kind;
    }

    public ValueTypePair readFrom(CodedInputByteBufferNano input) throws IOException {
        ValueTypePair basicly;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, this, patchRedirect, false, 39637);
        if (!patchProxyResult.isSupported) {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    if (tag == 10) {
                        this.label = input.readString();
                        this.presenceBits |= 1;
                    } else if (tag != 16) {
                        // Unknown tags are skipped and dropped. A false return, given for an
                        // end-group tag, ends the loop.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            basicly = this;
                            break;
                        }
                    } else {
                        int value = input.readInt32();
                        // Kind values 0 to 8 are kept along with bit 2; others are read and
                        // dropped, leaving the previous kind.
                        if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4 || value == 5 || value == 6 || value == 7 || value == 8) {
                            this.kind = value;
                            this.presenceBits |= 2;
                        }
                    }
                } else {
                    basicly = this;
                    break;
                }
            }
            return basicly;
        }
        return (ValueTypePair) patchProxyResult.result;
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 39633);
        if (!patchProxyResult.isSupported) {
            // Adds the size of each set field to the base count. For example, kind = 8 adds 2
            // bytes, one for tag 16 and one for the varint, and label = "ab" adds 4 bytes: the
            // tag, a length of 2 and two bytes.
            int computeSerializedSize = super.computeSerializedSize();
            if ((this.presenceBits & 1) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.label);
            }
            return (this.presenceBits & 2) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(2, this.kind) : computeSerializedSize;
        } else {
            return (Integer) patchProxyResult.result;
        }
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFrom(input);
    }

    public ValueTypePair reset() {
        this.presenceBits = 0;
        this.label = "";
        this.kind = 0;
        // -1 marks the cached size as unknown so it is recomputed.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Combines the class name, label and kind with multiplier 31 starting from 527, leaving out
     * presenceBits.
     */
    @Override
    public int hashCode() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 39630);
        if (!patchProxyResult.isSupported) {
            return ((((527 + getClass().getName().hashCode()) * 31) + this.label.hashCode()) * 31) + this.kind;
        }
        return (Integer) patchProxyResult.result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, patchRedirect, false, 39631).isSupported) {
            if ((this.presenceBits & 1) != 0) {
                codedOutputByteBufferNano.writeString(1, this.label);
            }
            if ((this.presenceBits & 2) != 0) {
                codedOutputByteBufferNano.writeInt32(2, this.kind);
            }
            // Base class output is written after label and kind.
            super.writeTo(codedOutputByteBufferNano);
        }
    }
}
