/*
 * Holds four optional scalar values and converts them to and from the protocol buffer wire format
 * with the nano runtime. When readFrom sets a field, it also raises that field's bit in
 * presenceBits. writeTo and computeSerializedSize emit only the fields whose bit is up, so both
 * must test the same bits in the same order for the counted size to match the bytes written. reset
 * gives the empty state that the constructor starts from. Every method other than the constructor,
 * reset and mergeFrom first offers the call to PatchProxy.proxy, and returns that result instead
 * when isSupported is true.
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

public final class CounterInfo extends MessageNano {

    /**
     * Handed to every PatchProxy.proxy call below; whether a call is answered there is decided by
     * what proxy returns, not by this class.
     */
    public static ChangeQuickRedirect patchRedirect;
    public long elapsed;
    public int level;
    public String label;
    /**
     * readFrom only ever stores 0 to 4 here.
     */
    public int mode;
    // One bit per field that has been set, in field-number order.
    private int presenceBits;

    public CounterInfo() {
        reset();
    }

    /**
     * Equal only when each field has the same set-or-unset state and the same value, so an unset
     * mode and a mode read as 0 are not equal. label must not be null here or in hashCode, since
     * its methods are called directly.
     */
    @Override
    public boolean equals(Object other) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{other}, this, patchRedirect, false, 39786);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        if (other == this) {
            return true;
        }
        if (!(other instanceof CounterInfo)) {
            return false;
        }
        CounterInfo counterInfo = (CounterInfo) other;
        return ((this.presenceBits & 1) == (counterInfo.presenceBits & 1)) && this.elapsed == counterInfo.elapsed && ((this.presenceBits & 2) == (counterInfo.presenceBits & 2)) && this.level == counterInfo.level && ((this.presenceBits & 4) == (counterInfo.presenceBits & 4)) && this.label.equals(counterInfo.label) && ((this.presenceBits & 8) == (counterInfo.presenceBits & 8)) && this.mode == counterInfo.mode;
    }

    /**
     * Reads tags until readTag gives 0 at the end of input, and overlays each known field onto the
     * current values. Fields absent from the input keep what they held, so call reset first for a
     * fresh message. A tag is the field number shifted left three bits plus the wire type: 8 is
     * field 1 as a varint, 16 field 2 as a varint, 26 field 3 length-delimited (3 << 3 | 2) and 32
     * field 4 as a varint.
     */
    public CounterInfo readFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, this, patchRedirect, false, 39782);
        if (!patchProxyResult.isSupported) {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.elapsed = input.readInt64();
                    this.presenceBits |= 1;
                } else if (tag != 16) {
                    if (tag != 26) {
                        if (tag != 32) {
                            // Any other tag is skipped and not kept. A false return, which the
                            // library gives for an end-group tag, ends the read with the fields
                            // read so far.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            int value = input.readInt32();
                            // A mode outside 0 to 4 is consumed but discarded, leaving mode and
                            // bit 8 as they were.
                            if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4) {
                                this.mode = value;
                                this.presenceBits |= 8;
                            }
                        }
                    } else {
                        this.label = input.readString();
                        this.presenceBits |= 4;
                    }
                } else {
                    this.level = input.readInt32();
                    this.presenceBits |= 2;
                }
            }
        } else {
            return (CounterInfo) patchProxyResult.result;
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 39787);
        if (!patchProxyResult.isSupported) {
            // Starts from the base class count and adds the tag-plus-value size of each set field.
            // For example, level = 1 adds 2 bytes: one for tag 16 and one for the varint.
            int computeSerializedSize = super.computeSerializedSize();
            if ((this.presenceBits & 1) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, this.elapsed);
            }
            if ((this.presenceBits & 2) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(2, this.level);
            }
            if ((this.presenceBits & 4) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.label);
            }
            return (this.presenceBits & 8) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(4, this.mode) : computeSerializedSize;
        } else {
            return (Integer) patchProxyResult.result;
        }
    }

    /**
     * Delegates to readFrom, so the same overlaying rules apply.
     */
    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFrom(input);
    }

    public CounterInfo reset() {
        this.presenceBits = 0;
        this.elapsed = 0;
        this.level = 0;
        this.label = "";
        this.mode = 0;
        // -1 marks the cached size as unknown, so the next cached-size lookup recomputes it for
        // the changed fields.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Mixes the class name and every field with multiplier 31 starting from 527, leaving out
     * presenceBits, so equal messages hash alike. A long is folded to an int by XORing its halves:
     * elapsed = 5 gives 5 ^ 0 = 5, and elapsed = 1L << 32 gives 0 ^ 1 = 1.
     */
    @Override
    public int hashCode() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 39784);
        if (!patchProxyResult.isSupported) {
            int hashCode = getClass().getName().hashCode();
            long elapsedValue = this.elapsed;
            return (((((((527 + hashCode) * 31) + ((int) (elapsedValue ^ (elapsedValue >>> 32)))) * 31) + this.level) * 31) + this.label.hashCode()) * 31 + this.mode;
        }
        return (Integer) patchProxyResult.result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, patchRedirect, false, 39785).isSupported) {
            if ((this.presenceBits & 1) != 0) {
                codedOutputByteBufferNano.writeInt64(1, this.elapsed);
            }
            if ((this.presenceBits & 2) != 0) {
                codedOutputByteBufferNano.writeInt32(2, this.level);
            }
            if ((this.presenceBits & 4) != 0) {
                codedOutputByteBufferNano.writeString(3, this.label);
            }
            if ((this.presenceBits & 8) != 0) {
                codedOutputByteBufferNano.writeInt32(4, this.mode);
            }
            // Base class output goes after the known fields.
            super.writeTo(codedOutputByteBufferNano);
        }
    }
}
