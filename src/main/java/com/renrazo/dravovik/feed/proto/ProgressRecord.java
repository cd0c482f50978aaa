/*
 * Holds an enumerated unit (0 to 7) and four long values, and converts them to and from protocol
 * buffer wire format with the nano runtime. Field 1 is the unit and fields 2 to 5 are the longs,
 * each tied to one bit of presenceBits in that order. readFrom sets the bits, and writeTo and
 * computeSerializedSize emit only flagged fields, so the two must stay in step. equals runs
 * without consulting PatchProxy, while hashCode, writeTo, computeSerializedSize and readFrom offer
 * the call to PatchProxy.proxy first and return its result when isSupported is true.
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

public final class ProgressRecord extends MessageNano {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Declaration order differs from wire order: startMillis is field 2 (bit 2), endMillis field 3
     * (bit 4), durationMillis field 4 (bit 8) and updatedMillis field 5 (bit 16).
     */
    public long endMillis;
    public long durationMillis;
    public long startMillis;
    public long updatedMillis;
    // One bit per field that has been set, in field-number order.
    private int presenceBits;

    /**
     * Field 1, bit 1; readFrom keeps only 0 to 7 here.
     */
    public int unit;

    public ProgressRecord() {
        reset();
    }

    /**
     * Compares the set-or-unset state and the value of all five fields in field order, so an unset
     * unit and a unit read as 0 are not equal.
     */
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ProgressRecord)) {
            return false;
        }
        ProgressRecord progressRecord = (ProgressRecord) other;
        return ((this.presenceBits & 1) == (progressRecord.presenceBits & 1)) && this.unit == progressRecord.unit && ((this.presenceBits & 2) == (progressRecord.presenceBits & 2)) && this.startMillis == progressRecord.startMillis && ((this.presenceBits & 4) == (progressRecord.presenceBits & 4)) && this.endMillis == progressRecord.endMillis && ((this.presenceBits & 8) == (progressRecord.presenceBits & 8)) && this.durationMillis == progressRecord.durationMillis && ((this.presenceBits & 16) == (progressRecord.presenceBits & 16)) && this.updatedMillis == progressRecord.updatedMillis;
    }

    /**
     * Delegates to readFrom, which overlays onto the existing values rather than clearing them.
     */
    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFrom(input);
    }

    public ProgressRecord reset() {
        this.presenceBits = 0;
        this.unit = 0;
        this.startMillis = 0;
        this.endMillis = 0;
        this.durationMillis = 0;
        this.updatedMillis = 0;
        // -1 marks the cached size as unknown so it is recomputed.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Chains the class name, the unit and each long with multiplier 31 starting from 527, leaving
     * out presenceBits. Each with-variable already includes its trailing * 31, so the last line
     * only adds the folded updatedMillis. A long folds as (int)(v ^ (v >>> 32)): startMillis = -1
     * gives 0xFFFFFFFF00000000, whose low 32 bits are 0.
     */
    @Override
    public int hashCode() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 39647);
        if (!patchProxyResult.isSupported) {
            int hashCode = getClass().getName().hashCode();
            int hash = ((527 + hashCode) * 31) + this.unit;
            long start = this.startMillis;
            int withStart = ((hash * 31) + ((int) (start ^ (start >>> 32)))) * 31;
            long end = this.endMillis;
            int withEnd = (withStart + ((int) (end ^ (end >>> 32)))) * 31;
            long duration = this.durationMillis;
            int withDuration = (withEnd + ((int) (duration ^ (duration >>> 32)))) * 31;
            long updated = this.updatedMillis;
            return ((int) (updated ^ (updated >>> 32))) + withDuration;
        }
        return (Integer) patchProxyResult.result;
    }

    /**
     * Writes the set fields in field-number order, unit first, then the base class output.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, patchRedirect, false, 39648).isSupported) {
            if ((this.presenceBits & 1) != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.unit);
            }
            if ((this.presenceBits & 2) != 0) {
                codedOutputByteBufferNano.writeInt64(2, this.startMillis);
            }
            if ((this.presenceBits & 4) != 0) {
                codedOutputByteBufferNano.writeInt64(3, this.endMillis);
            }
            if ((this.presenceBits & 8) != 0) {
                codedOutputByteBufferNano.writeInt64(4, this.durationMillis);
            }
            if ((this.presenceBits & 16) != 0) {
                codedOutputByteBufferNano.writeInt64(5, this.updatedMillis);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * Must mirror writeTo bit for bit. updatedMillis = 300 adds 3 bytes: one for tag 40 and two
     * for the varint 300, since 300 is above 127.
     */
    @Override
    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 39650);
        if (!patchProxyResult.isSupported) {
            int computeSerializedSize = super.computeSerializedSize();
            if ((this.presenceBits & 1) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.unit);
            }
            if ((this.presenceBits & 2) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(2, this.startMillis);
            }
            if ((this.presenceBits & 4) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(3, this.endMillis);
            }
            if ((this.presenceBits & 8) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(4, this.durationMillis);
            }
            return (this.presenceBits & 16) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(5, this.updatedMillis) : computeSerializedSize;
        } else {
            return (Integer) patchProxyResult.result;
        }
    }

    /**
     * Reads tags until readTag returns 0 and overlays the known fields; fields not in the input
     * keep their values. Tags 8, 16, 24, 32 and 40 are fields 1 to 5, all varints, since the tag
     * is field << 3 with wire type 0.
     */
    public ProgressRecord readFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, this, patchRedirect, false, 39651);
        if (!patchProxyResult.isSupported) {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    int value = input.readInt32();
                    // Unit values 0 to 7 are kept along with bit 1; any other value is consumed
                    // and dropped, leaving the earlier unit in place.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                            this.unit = value;
                            this.presenceBits |= 1;
                            break;
                    }
                } else if (tag != 16) {
                    if (tag != 24) {
                        if (tag != 32) {
                            if (tag != 40) {
                                // Other tags are skipped and not stored. A false return, given for
                                // an end-group tag, ends the read early.
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                this.updatedMillis = input.readInt64();
                                this.presenceBits |= 16;
                            }
                        } else {
                            this.durationMillis = input.readInt64();
                            this.presenceBits |= 8;
                        }
                    } else {
                        this.endMillis = input.readInt64();
                        this.presenceBits |= 4;
                    }
                } else {
                    this.startMillis = input.readInt64();
                    this.presenceBits |= 2;
                }
            }
        } else {
            return (ProgressRecord) patchProxyResult.result;
        }
    }
}
