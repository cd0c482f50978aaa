/*
 * Carries seven optional fields (four long values, two strings and a status code limited to 0 to
 * 9) and reads and writes them in protocol buffer wire format through the nano runtime. readFrom
 * sets a field and its bit in presenceBits together. writeTo and computeSerializedSize then output
 * only the fields whose bit is set, in field-number order, and they must agree so the counted size
 * matches the written bytes. equals and hashCode go through every field. emptyArray hands out one
 * shared zero-length array, built once under the runtime's lazy-init lock.
 */
package com.renrazo.dravovik.feed.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class LessonRecord extends MessageNano {

    /**
     * Written once by emptyArray; volatile, so a thread that sees it non-null also sees the
     * finished array.
     */
    private static volatile LessonRecord[] cachedInstances;
    public static ChangeQuickRedirect patchRedirect;
    public long createdAt;
    public long updatedAt;
    public String title;
    public long startTime;
    public long endTime;
    public String summary;
    // One bit per field that has been set, in field-number order.
    private int presenceBits;

    /**
     * readFrom stores only 0 to 9 here, with bit 64.
     */
    public int status;

    public LessonRecord() {
        reset();
    }

    /**
     * Equal only when all seven fields match in both set-or-unset state and value, so a status
     * read as 0 is not equal to one left unset. title and summary must not be null, since equals
     * and hashCode call their methods.
     */
    @Override
    public boolean equals(Object other) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{other}, this, patchRedirect, false, 39685);
        if (!patchProxyResult.isSupported) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof LessonRecord)) {
                return false;
            }
            LessonRecord lessonRecord = (LessonRecord) other;
            return ((this.presenceBits & 1) == (lessonRecord.presenceBits & 1)) && this.createdAt == lessonRecord.createdAt && ((this.presenceBits & 2) == (lessonRecord.presenceBits & 2)) && this.updatedAt == lessonRecord.updatedAt && ((this.presenceBits & 4) == (lessonRecord.presenceBits & 4)) && this.title.equals(lessonRecord.title) && ((this.presenceBits & 8) == (lessonRecord.presenceBits & 8)) && this.startTime == lessonRecord.startTime && ((this.presenceBits & 16) == (lessonRecord.presenceBits & 16)) && this.endTime == lessonRecord.endTime && ((this.presenceBits & 32) == (lessonRecord.presenceBits & 32)) && this.summary.equals(lessonRecord.summary) && ((this.presenceBits & 64) == (lessonRecord.presenceBits & 64)) && this.status == lessonRecord.status;
        } else {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
    }

    /**
     * Loops over tags until readTag gives 0 at the end of input, and overlays each known field on
     * the current values without clearing the others. The field number is tag >> 3 and the wire
     * type is tag & 7: 40 is field 5 as a varint, 50 is field 6 length-delimited (6 << 3 | 2) and
     * 56 is field 7 as a varint.
     */
    public LessonRecord readFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, this, patchRedirect, false, 39682);
        if (!patchProxyResult.isSupported) {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 8) {
                    this.createdAt = input.readInt64();
                    this.presenceBits |= 1;
                } else if (tag != 16) {
                    if (tag != 26) {
                        if (tag != 32) {
                            if (tag != 40) {
                                if (tag != 50) {
                                    if (tag != 56) {
                                        // Unknown tags are skipped and dropped. A false return,
                                        // given for an end-group tag, stops reading and returns
                                        // what has been read so far.
                                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                                            return this;
                                        }
                                    } else {
                                        int value = input.readInt32();
                                        // Status values 0 through 9 are stored along with bit 64.
                                        // Any other value is consumed and ignored, so an earlier
                                        // status survives.
                                        switch (value) {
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
                                                this.status = value;
                                                this.presenceBits |= 64;
                                                break;
                                        }
                                    }
                                } else {
                                    this.summary = input.readString();
                                    this.presenceBits |= 32;
                                }
                            } else {
                                this.endTime = input.readInt64();
                                this.presenceBits |= 16;
                            }
                        } else {
                            this.startTime = input.readInt64();
                            this.presenceBits |= 8;
                        }
                    } else {
                        this.title = input.readString();
                        this.presenceBits |= 4;
                    }
                } else {
                    this.updatedAt = input.readInt64();
                    this.presenceBits |= 2;
                }
            }
        } else {
            return (LessonRecord) patchProxyResult.result;
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 39686);
        if (!patchProxyResult.isSupported) {
            // Sums the base count with the tag and value sizes of the set fields. writeTo must
            // test the same bits, or a buffer sized from this count will not fit the written
            // bytes. createdAt = 1 adds 2 bytes, one for tag 8 and one for the varint 1; a
            // negative long adds 11, because its varint always takes 10 bytes.
            int computeSerializedSize = super.computeSerializedSize();
            if ((this.presenceBits & 1) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(1, this.createdAt);
            }
            if ((this.presenceBits & 2) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(2, this.updatedAt);
            }
            if ((this.presenceBits & 4) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.title);
            }
            if ((this.presenceBits & 8) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(4, this.startTime);
            }
            if ((this.presenceBits & 16) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(5, this.endTime);
            }
            if ((this.presenceBits & 32) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(6, this.summary);
            }
            return (this.presenceBits & 64) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(7, this.status) : computeSerializedSize;
        } else {
            return (Integer) patchProxyResult.result;
        }
    }

    /**
     * Delegates to readFrom, so fields missing from the input keep their values.
     */
    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFrom(input);
    }

    public LessonRecord reset() {
        this.presenceBits = 0;
        this.createdAt = 0;
        this.updatedAt = 0;
        this.title = "";
        this.startTime = 0;
        this.endTime = 0;
        this.summary = "";
        this.status = 0;
        // -1 marks the cached size as stale, so it is recomputed after the reset.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Folds the class name and all seven fields with multiplier 31 starting from 527, leaving out
     * presenceBits. partialHash holds the result through startTime with the next * 31 already
     * applied, and the last line adds endTime, summary and status. Each long becomes (int)(v ^ (v
     * >>> 32)), so a value of 3 contributes 3.
     */
    @Override
    public int hashCode() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 39683);
        if (!patchProxyResult.isSupported) {
            int hashCode = getClass().getName().hashCode();
            long created = this.createdAt;
            long updated = this.updatedAt;
            int partialHash = (((((((((527 + hashCode) * 31) + ((int) (created ^ (created >>> 32)))) * 31) + ((int) (updated ^ (updated >>> 32)))) * 31) + this.title.hashCode()) * 31) + ((int) (this.startTime ^ (this.startTime >>> 32)))) * 31;
            long end = this.endTime;
            return ((((partialHash + ((int) (end ^ (end >>> 32)))) * 31) + this.summary.hashCode()) * 31) + this.status;
        } else {
            return (Integer) patchProxyResult.result;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, patchRedirect, false, 39684).isSupported) {
            if ((this.presenceBits & 1) != 0) {
                codedOutputByteBufferNano.writeInt64(1, this.createdAt);
            }
            if ((this.presenceBits & 2) != 0) {
                codedOutputByteBufferNano.writeInt64(2, this.updatedAt);
            }
            if ((this.presenceBits & 4) != 0) {
                codedOutputByteBufferNano.writeString(3, this.title);
            }
            if ((this.presenceBits & 8) != 0) {
                codedOutputByteBufferNano.writeInt64(4, this.startTime);
            }
            if ((this.presenceBits & 16) != 0) {
                codedOutputByteBufferNano.writeInt64(5, this.endTime);
            }
            if ((this.presenceBits & 32) != 0) {
                codedOutputByteBufferNano.writeString(6, this.summary);
            }
            if ((this.presenceBits & 64) != 0) {
                codedOutputByteBufferNano.writeInt32(7, this.status);
            }
            // Base class output is written after the seven fields.
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * Double-checked lazy creation: the unlocked test skips the lock once the array exists, and
     * the second test inside the lock stops two threads from each building one. Every caller gets
     * the same zero-length array.
     */
    public static LessonRecord[] emptyArray() {
        if (cachedInstances == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (cachedInstances == null) {
                    cachedInstances = new LessonRecord[0];
                }
            }
        }
        return cachedInstances;
    }
}
