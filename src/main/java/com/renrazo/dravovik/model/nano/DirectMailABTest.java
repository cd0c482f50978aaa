/*
 * Holds one record as a protobuf-nano message with four optional scalar fields and a repeated list
 * of 64-bit ids. The bit mask bitField0_ records which scalars are present. Setters set a bit and
 * clearers reset both the value and the bit. writeTo, computeSerializedSize and equals all read
 * the same bits, so an unset scalar is neither written nor counted. mergeFrom decodes field
 * numbers 1 to 5, takes the id list either one value per tag or packed, and appends to any ids
 * already held. writeTo, computeSerializedSize, mergeFrom, both parseFrom overloads, equals and
 * hashCode each first call PatchProxy.proxy and return its result instead when it reports
 * isSupported.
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

public final class DirectMailABTest extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Zero-length array shared by all callers of emptyArray(), created on first use.
     */
    private static volatile DirectMailABTest[] _emptyArray;
    private long abEndTimeSecUtc_;
    private int abStartTimeSecUtc_;
    /**
     * Presence mask: 1 is testId, 2 is pageConfigId, 4 is abStartTimeSecUtc and 8 is
     * abEndTimeSecUtc; imageGroupIds has no bit and is written only when it is non-empty.
     */
    private int bitField0_;
    /**
     * Field 5. mergeFrom never grows this array in place: it builds a larger copy and assigns it
     * here.
     */
    public long[] imageGroupIds;
    private long pageConfigId_;
    private long testId_;

    /**
     * Double-checked locking on the library's shared lock; because the field is volatile, a thread
     * that sees a non-null value also sees the finished array.
     */
    public static DirectMailABTest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DirectMailABTest[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Starts in the cleared state: no bits set, scalars zero, an empty id array, and the size
     * cache marked stale.
     */
    public DirectMailABTest() {
        clear();
    }

    public DirectMailABTest setTestId(long value) {
        this.testId_ = value;
        // The bit is set even when value is 0, so a zero set on purpose is still serialized, while
        // a never-set field is not.
        this.bitField0_ |= 1;
        return this;
    }

    public long getTestId() {
        return this.testId_;
    }

    public boolean hasTestId() {
        return (this.bitField0_ & 1) != 0;
    }

    public DirectMailABTest clearTestId() {
        this.testId_ = 0;
        // -2 is ~1 in two's complement, so only the testId bit is dropped; the other clearers use
        // -3, -5 and -9 for bits 2, 4 and 8.
        this.bitField0_ = this.bitField0_ & -2;
        return this;
    }

    public DirectMailABTest setPageConfigId(long value) {
        this.pageConfigId_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public long getPageConfigId() {
        return this.pageConfigId_;
    }

    public boolean hasPageConfigId() {
        return (this.bitField0_ & 2) != 0;
    }

    public DirectMailABTest clearPageConfigId() {
        this.pageConfigId_ = 0;
        this.bitField0_ = this.bitField0_ & -3;
        return this;
    }

    public DirectMailABTest setAbStartTimeSecUtc(int value) {
        this.abStartTimeSecUtc_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public int getAbStartTimeSecUtc() {
        return this.abStartTimeSecUtc_;
    }

    public boolean hasAbStartTimeSecUtc() {
        return (this.bitField0_ & 4) != 0;
    }

    public DirectMailABTest clearAbStartTimeSecUtc() {
        this.abStartTimeSecUtc_ = 0;
        this.bitField0_ = this.bitField0_ & -5;
        return this;
    }

    public DirectMailABTest setAbEndTimeSecUtc(long value) {
        this.abEndTimeSecUtc_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public long getAbEndTimeSecUtc() {
        return this.abEndTimeSecUtc_;
    }

    public boolean hasAbEndTimeSecUtc() {
        return (this.bitField0_ & 8) != 0;
    }

    public DirectMailABTest clearAbEndTimeSecUtc() {
        this.abEndTimeSecUtc_ = 0;
        this.bitField0_ = this.bitField0_ & -9;
        return this;
    }

    /**
     * Resets every field and the mask so the instance can be reused for another parse, and returns
     * this for chaining.
     */
    public DirectMailABTest clear() {
        this.bitField0_ = 0;
        this.testId_ = 0;
        this.pageConfigId_ = 0;
        this.abStartTimeSecUtc_ = 0;
        this.abEndTimeSecUtc_ = 0;
        this.imageGroupIds = WireFormatNano.EMPTY_LONG_ARRAY;
        // -1 marks the cached serialized size as not yet computed.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When the proxy reports isSupported, nothing is written here.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 45649).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt64(1, this.testId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt64(2, this.pageConfigId_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.abStartTimeSecUtc_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeInt64(4, this.abEndTimeSecUtc_);
        }
        // Ids are written unpacked, one tag per element under field 5; an empty array writes
        // nothing.
        if (this.imageGroupIds != null && this.imageGroupIds.length > 0) {
            for (int i = 0; i < this.imageGroupIds.length; i++) {
                output.writeInt64(5, this.imageGroupIds[i]);
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size;
        DirectMailABTest directMailABTest = this;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], directMailABTest, changeQuickRedirect, false, 45651);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int size2 = super.computeSerializedSize();
        if ((directMailABTest.bitField0_ & 1) != 0) {
            size2 += CodedOutputByteBufferNano.computeInt64Size(1, directMailABTest.testId_);
        }
        if ((directMailABTest.bitField0_ & 2) != 0) {
            size2 += CodedOutputByteBufferNano.computeInt64Size(2, directMailABTest.pageConfigId_);
        }
        if ((directMailABTest.bitField0_ & 4) != 0) {
            size2 += CodedOutputByteBufferNano.computeInt32Size(3, directMailABTest.abStartTimeSecUtc_);
        }
        if ((directMailABTest.bitField0_ & 8) != 0) {
            size2 += CodedOutputByteBufferNano.computeInt64Size(4, directMailABTest.abEndTimeSecUtc_);
        }
        // Null or empty ids add nothing, matching writeTo, which skips them in the same cases.
        if (directMailABTest.imageGroupIds == null || directMailABTest.imageGroupIds.length <= 0) {
            size = size2;
        } else {
            int dataSize = 0;
            for (int i = 0; i < directMailABTest.imageGroupIds.length; i++) {
                dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(directMailABTest.imageGroupIds[i]);
            }
            // Each id carries its own tag, and the tag for field 5 as a varint fits in one byte,
            // so adding the length covers all the tags. For example, ids {1, 300} take 1 + 2 data
            // bytes plus 2 tag bytes, 5 in all.
            size = (size2 + dataSize) + directMailABTest.imageGroupIds.length;
        }
        return size;
    }

    @Override
    public DirectMailABTest mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 45653);
        if (result.isSupported) {
            return (DirectMailABTest) result.result;
        }
        // Reads tags until the end of input (tag 0), or until parseUnknownField declines one. A
        // later value for a scalar overwrites an earlier one.
        while (true) {
            int tag = input.readTag();
            long[] newArray;
            if (tag == 0) {
                return this;
            }
            DirectMailABTest directMailABTest;
            // A tag is the field number shifted left by three, ORed with the wire type, so 8, 16,
            // 24 and 32 are fields 1 to 4 as varints, and 40 is field 5 as a varint.
            if (tag == 8) {
                directMailABTest = this;
                directMailABTest.testId_ = input.readInt64();
                directMailABTest.bitField0_ |= 1;
            } else if (tag == 16) {
                directMailABTest = this;
                directMailABTest.pageConfigId_ = input.readInt64();
                directMailABTest.bitField0_ |= 2;
            } else if (tag == 24) {
                directMailABTest = this;
                directMailABTest.abStartTimeSecUtc_ = input.readInt32();
                directMailABTest.bitField0_ |= 4;
            } else if (tag == 32) {
                directMailABTest = this;
                directMailABTest.abEndTimeSecUtc_ = input.readInt64();
                directMailABTest.bitField0_ |= 8;
            } else if (tag == 40) {
                directMailABTest = this;
                // Counts the run of consecutive tag-40 entries that starts with the one just read,
                // so the array can be sized once for old and new values together.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 40);
                int i = directMailABTest.imageGroupIds == null ? 0 : directMailABTest.imageGroupIds.length;
                newArray = new long[(i + arrayLength)];
                if (i != 0) {
                    System.arraycopy(directMailABTest.imageGroupIds, 0, newArray, 0, i);
                }
                // Every value except the last is followed by the next tag 40, which is consumed
                // here. The last value is read alone so the outer loop reads whatever tag follows.
                // For example, 2 existing ids plus a run of 3 give length 5: indices 2 and 3 are
                // filled in this loop and index 4 after it.
                while (i < newArray.length - 1) {
                    newArray[i] = input.readInt64();
                    input.readTag();
                    i++;
                }
                newArray[i] = input.readInt64();
                directMailABTest.imageGroupIds = newArray;
            } else if (tag == 42) {
                // packed encoding: count the values first, then read them into the grown array
                int limit = input.pushLimit(input.readRawVarint32());
                newArray = this.imageGroupIds;
                int startPos = input.getPosition();
                int arrayLength2 = 0;
                while (input.getBytesUntilLimit() > 0) {
                    input.readInt64();
                    arrayLength2++;
                }
                // The first pass only counted values, so rewinding lets the second pass read the
                // same varints again.
                input.rewindToPosition(startPos);
                // startPos is reused, first as the old length and then as the write index.
                startPos = newArray == null ? 0 : newArray.length;
                long[] newArrayLong = new long[(startPos + arrayLength2)];
                if (startPos != 0) {
                    System.arraycopy(newArray, 0, newArrayLong, 0, startPos);
                }
                while (startPos < newArrayLong.length) {
                    newArrayLong[startPos] = input.readInt64();
                    startPos++;
                }
                this.imageGroupIds = newArrayLong;
                input.popLimit(limit);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Merges the whole byte array into a fresh instance; malformed bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static DirectMailABTest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 45654);
        if (result.isSupported) {
            return (DirectMailABTest) result.result;
        }
        return MessageNano.mergeFrom(new DirectMailABTest(), data);
    }

    public static DirectMailABTest parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 45652);
        if (result.isSupported) {
            return (DirectMailABTest) result.result;
        }
        return new DirectMailABTest().mergeFrom(input);
    }

    @Override
    public boolean equals(Object o) {
        Object obj = this;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, obj, changeQuickRedirect, false, 45650);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (o == obj) {
            return true;
        } else {
            if (!(o instanceof DirectMailABTest)) {
                return false;
            }
            DirectMailABTest other = (DirectMailABTest) o;
            // Both presence bits and raw values are compared for each scalar, so a field set to 0
            // is not equal to an unset one. The id arrays are compared element by element through
            // InternalNano.equals.
            if ((this.bitField0_ & 1) != (other.bitField0_ & 1) || this.testId_ != other.testId_ || (this.bitField0_ & 2) != (other.bitField0_ & 2) || this.pageConfigId_ != other.pageConfigId_ || (this.bitField0_ & 4) != (other.bitField0_ & 4) || this.abStartTimeSecUtc_ != other.abStartTimeSecUtc_ || (this.bitField0_ & 8) != (other.bitField0_ & 8) || this.abEndTimeSecUtc_ != other.abEndTimeSecUtc_ || !InternalNano.equals(this.imageGroupIds, other.imageGroupIds)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45648);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Presence bits are ignored here. Each long is folded as its high 32 bits XOR its low 32
        // bits, and every step multiplies by 31, so values that differ only in field order still
        // hash differently.
        int hash = (527 + getClass().getName().hashCode()) * 31;
        long testId = this.testId_;
        long pageConfigId = this.pageConfigId_;
        hash = (((hash + ((int) (testId ^ (testId >>> 32)))) * 31 + ((int) (pageConfigId ^ (pageConfigId >>> 32)))) * 31 + this.abStartTimeSecUtc_) * 31;
        long abEndTimeSecUtc = this.abEndTimeSecUtc_;
        return (hash + ((int) (abEndTimeSecUtc ^ (abEndTimeSecUtc >>> 32)))) * 31 + InternalNano.hashCode(this.imageGroupIds);
    }
}
