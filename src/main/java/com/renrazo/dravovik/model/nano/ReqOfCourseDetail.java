/*
 * Holds the fields of one request message and converts it to and from the protocol buffer wire
 * format through the nano runtime. Each scalar or string field is paired with one bit of
 * bitField0_: setters turn the bit on, clear methods turn it off and restore the default, and
 * computeSerializedSize, writeTo and equals all consult it, so a field is written only while its
 * bit is on. The nested timeFilter has no bit and counts as present whenever it is non-null. The
 * parseFrom overloads build a fresh instance, whose constructor calls clear, and then fill it by
 * reading tags until the input ends. Several methods first call PatchProxy.proxy and, when its
 * result reports support, return that result instead of running their own body.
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

public final class ReqOfCourseDetail extends MessageNano {
    /**
     * Shared zero-length array, built lazily. Because the field is volatile and is checked twice
     * around the library lock, at most one instance is created and every thread sees it.
     */
    private static volatile ReqOfCourseDetail[] _emptyArray;
    /**
     * Passed to each PatchProxy.proxy call in this class. It is public and static, and nothing in
     * this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 courseId, 2 type, 4 offset, 8 count, 16 categoryId, 32 levelId, 64
     * dateYear, 128 startTime and 256 endTime. timeFilter has no bit.
     */
    private int bitField0_;
    private String categoryId_;
    private int count_;
    private String courseId_;
    private String dateYear_;
    private long endTime_;
    private String levelId_;
    private long offset_;
    private long startTime_;
    /**
     * Public and without a presence bit: null means absent, and any non-null value is written as
     * field 8, even if it is empty.
     */
    public TimeFilter timeFilter;
    private int type_;

    public static ReqOfCourseDetail[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfCourseDetail[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getCourseId() {
        return this.courseId_;
    }

    /**
     * When the proxy reports support, its result is returned and nothing changes. Otherwise a
     * non-null value is stored and bit 1 is set, while null throws NullPointerException before the
     * field or the bit is touched.
     */
    public ReqOfCourseDetail setCourseId(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 51365);
        if (proxy.isSupported) {
            return (ReqOfCourseDetail) proxy.result;
        }
        if (value != null) {
            this.courseId_ = value;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasCourseId() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 is ~1 in two's complement, so the AND drops only bit 1. The value goes back to the empty
     * string rather than null, because equals and hashCode call methods on it.
     */
    public ReqOfCourseDetail clearCourseId() {
        this.courseId_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public int getType() {
        return this.type_;
    }

    /**
     * A primitive needs no null check. Setting 0 still marks the field present, so it is written
     * even though it equals the default.
     */
    public ReqOfCourseDetail setType(int value) {
        this.type_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasType() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * -3 is ~2, which clears only the type bit and leaves the other eight alone.
     */
    public ReqOfCourseDetail clearType() {
        this.type_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    public long getOffset() {
        return this.offset_;
    }

    public ReqOfCourseDetail setOffset(long value) {
        this.offset_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasOffset() {
        return (this.bitField0_ & 4) != 0;
    }

    public ReqOfCourseDetail clearOffset() {
        this.offset_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public int getCount() {
        return this.count_;
    }

    public ReqOfCourseDetail setCount(int value) {
        this.count_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasCount() {
        return (this.bitField0_ & 8) != 0;
    }

    public ReqOfCourseDetail clearCount() {
        this.count_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public String getCategoryId() {
        return this.categoryId_;
    }

    /**
     * Same pattern as setCourseId, using bit 16.
     */
    public ReqOfCourseDetail setCategoryId(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 51364);
        if (proxy.isSupported) {
            return (ReqOfCourseDetail) proxy.result;
        }
        if (value != null) {
            this.categoryId_ = value;
            this.bitField0_ |= 16;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasCategoryId() {
        return (this.bitField0_ & 16) != 0;
    }

    /**
     * -17 is ~16, which clears only the categoryId bit.
     */
    public ReqOfCourseDetail clearCategoryId() {
        this.categoryId_ = "";
        this.bitField0_ &= -17;
        return this;
    }

    public String getLevelId() {
        return this.levelId_;
    }

    /**
     * Same pattern as setCourseId, using bit 32.
     */
    public ReqOfCourseDetail setLevelId(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 51366);
        if (proxy.isSupported) {
            return (ReqOfCourseDetail) proxy.result;
        }
        if (value != null) {
            this.levelId_ = value;
            this.bitField0_ |= 32;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasLevelId() {
        return (this.bitField0_ & 32) != 0;
    }

    public ReqOfCourseDetail clearLevelId() {
        this.levelId_ = "";
        this.bitField0_ &= -33;
        return this;
    }

    public String getDateYear() {
        return this.dateYear_;
    }

    /**
     * Same pattern as setCourseId, using bit 64.
     */
    public ReqOfCourseDetail setDateYear(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 51363);
        if (proxy.isSupported) {
            return (ReqOfCourseDetail) proxy.result;
        }
        if (value != null) {
            this.dateYear_ = value;
            this.bitField0_ |= 64;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasDateYear() {
        return (this.bitField0_ & 64) != 0;
    }

    public ReqOfCourseDetail clearDateYear() {
        this.dateYear_ = "";
        this.bitField0_ &= -65;
        return this;
    }

    public long getStartTime() {
        return this.startTime_;
    }

    public ReqOfCourseDetail setStartTime(long value) {
        this.startTime_ = value;
        this.bitField0_ |= 128;
        return this;
    }

    public boolean hasStartTime() {
        return (this.bitField0_ & 128) != 0;
    }

    public ReqOfCourseDetail clearStartTime() {
        this.startTime_ = 0;
        this.bitField0_ &= -129;
        return this;
    }

    public long getEndTime() {
        return this.endTime_;
    }

    public ReqOfCourseDetail setEndTime(long value) {
        this.endTime_ = value;
        this.bitField0_ |= 256;
        return this;
    }

    public boolean hasEndTime() {
        return (this.bitField0_ & 256) != 0;
    }

    public ReqOfCourseDetail clearEndTime() {
        this.endTime_ = 0;
        this.bitField0_ &= -257;
        return this;
    }

    /**
     * Calling clear leaves a new instance with no presence bits, non-null empty strings and no
     * timeFilter.
     */
    public ReqOfCourseDetail() {
        clear();
    }

    /**
     * Resets every value and all presence bits together, so a reused instance carries no old data
     * into a later mergeFrom. timeFilter is dropped to null rather than cleared in place.
     */
    public ReqOfCourseDetail clear() {
        this.bitField0_ = 0;
        this.courseId_ = "";
        this.type_ = 0;
        this.offset_ = 0;
        this.count_ = 0;
        this.categoryId_ = "";
        this.levelId_ = "";
        this.dateYear_ = "";
        this.timeFilter = null;
        this.startTime_ = 0;
        this.endTime_ = 0;
        // -1 marks the size cached by the base class as unknown, so the next getSerializedSize
        // calls computeSerializedSize again.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51360);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.courseId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            // int32 values are sign-extended, so a negative type costs a 10-byte varint plus its
            // tag.
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.type_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.offset_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.count_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.categoryId_);
        }
        if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.levelId_);
        }
        if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.dateYear_);
        }
        TimeFilter filter = this.timeFilter;
        if (filter != null) {
            // The term includes the tag, the length varint and the nested message's own computed
            // size.
            size += CodedOutputByteBufferNano.computeMessageSize(8, filter);
        }
        if ((this.bitField0_ & 128) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(9, this.startTime_);
        }
        // The last field is folded into the return: endTime adds its term only when bit 256 is
        // set.
        return (this.bitField0_ & 256) != 0 ? size + CodedOutputByteBufferNano.computeInt64Size(10, this.endTime_) : size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 51358).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeString(1, this.courseId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeInt32(2, this.type_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.writeInt64(3, this.offset_);
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputByteBufferNano.writeInt32(4, this.count_);
            }
            if ((this.bitField0_ & 16) != 0) {
                codedOutputByteBufferNano.writeString(5, this.categoryId_);
            }
            if ((this.bitField0_ & 32) != 0) {
                codedOutputByteBufferNano.writeString(6, this.levelId_);
            }
            if ((this.bitField0_ & 64) != 0) {
                codedOutputByteBufferNano.writeString(7, this.dateYear_);
            }
            TimeFilter filter = this.timeFilter;
            if (filter != null) {
                // writeMessage writes the tag, the nested size and then the filter's own fields,
                // relying on that filter's size computation.
                codedOutputByteBufferNano.writeMessage(8, (MessageNano) filter);
            }
            if ((this.bitField0_ & 128) != 0) {
                codedOutputByteBufferNano.writeInt64(9, this.startTime_);
            }
            if ((this.bitField0_ & 256) != 0) {
                codedOutputByteBufferNano.writeInt64(10, this.endTime_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public ReqOfCourseDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 51361);
        if (proxy.isSupported) {
            return (ReqOfCourseDetail) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            // A tag of 0 means the input is exhausted, which ends the loop normally.
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.courseId_ = input.readString();
                this.bitField0_ |= 1;
            } else if (tag == 16) {
                this.type_ = input.readInt32();
                this.bitField0_ |= 2;
            } else if (tag == 24) {
                this.offset_ = input.readInt64();
                this.bitField0_ |= 4;
            } else if (tag == 32) {
                this.count_ = input.readInt32();
                this.bitField0_ |= 8;
            } else if (tag == 42) {
                this.categoryId_ = input.readString();
                this.bitField0_ |= 16;
            } else if (tag == 50) {
                this.levelId_ = input.readString();
                this.bitField0_ |= 32;
            } else if (tag == 58) {
                this.dateYear_ = input.readString();
                this.bitField0_ |= 64;
            } else if (tag == 66) {
                // Field 8 merges into any existing TimeFilter instead of replacing it, so two
                // occurrences of field 8 combine their contents.
                if (this.timeFilter == null) {
                    this.timeFilter = new TimeFilter();
                }
                input.readMessage((MessageNano) this.timeFilter);
            } else if (tag == 72) {
                this.startTime_ = input.readInt64();
                this.bitField0_ |= 128;
            } else if (tag == 80) {
                this.endTime_ = input.readInt64();
                this.bitField0_ |= 256;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * MessageNano.mergeFrom parses the whole array into the fresh instance and reports malformed
     * bytes as InvalidProtocolBufferNanoException.
     */
    public static ReqOfCourseDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 51367);
        return proxy.isSupported ? (ReqOfCourseDetail) proxy.result : (ReqOfCourseDetail) MessageNano.mergeFrom(new ReqOfCourseDetail(), data);
    }

    /**
     * Reads from the stream's current position until tag 0 or an end-group tag, so the stream must
     * be limited to this one message.
     */
    public static ReqOfCourseDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 51362);
        return proxy.isSupported ? (ReqOfCourseDetail) proxy.result : new ReqOfCourseDetail().mergeFrom(input);
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 51359);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfCourseDetail)) {
            return false;
        }
        ReqOfCourseDetail reqOfCourseDetail = (ReqOfCourseDetail) o;
        if ((this.bitField0_ & 1) == (reqOfCourseDetail.bitField0_ & 1) && this.courseId_.equals(reqOfCourseDetail.courseId_) && (this.bitField0_ & 2) == (reqOfCourseDetail.bitField0_ & 2) && this.type_ == reqOfCourseDetail.type_ && (this.bitField0_ & 4) == (reqOfCourseDetail.bitField0_ & 4) && this.offset_ == reqOfCourseDetail.offset_ && (this.bitField0_ & 8) == (reqOfCourseDetail.bitField0_ & 8) && this.count_ == reqOfCourseDetail.count_ && (this.bitField0_ & 16) == (reqOfCourseDetail.bitField0_ & 16) && this.categoryId_.equals(reqOfCourseDetail.categoryId_) && (this.bitField0_ & 32) == (reqOfCourseDetail.bitField0_ & 32) && this.levelId_.equals(reqOfCourseDetail.levelId_) && (this.bitField0_ & 64) == (reqOfCourseDetail.bitField0_ & 64) && this.dateYear_.equals(reqOfCourseDetail.dateYear_)) {
            TimeFilter filter = this.timeFilter;
            if (filter == null) {
                if (reqOfCourseDetail.timeFilter != null) {
                    return false;
                }
            } else if (!filter.equals(reqOfCourseDetail.timeFilter)) {
                return false;
            }
            return (this.bitField0_ & 128) == (reqOfCourseDetail.bitField0_ & 128) && this.startTime_ == reqOfCourseDetail.startTime_ && (this.bitField0_ & 256) == (reqOfCourseDetail.bitField0_ & 256) && this.endTime_ == reqOfCourseDetail.endTime_;
        }
        return false;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51357);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int hashCode = (((((((((((((((getClass().getName().hashCode() + 527) * 31) + this.courseId_.hashCode()) * 31) + this.type_) * 31) + ((int) (this.offset_ ^ (this.offset_ >>> 32)))) * 31) + this.count_) * 31) + this.categoryId_.hashCode()) * 31) + this.levelId_.hashCode()) * 31) + this.dateYear_.hashCode()) * 31;
        TimeFilter filter = this.timeFilter;
        return ((((hashCode + (filter == null ? 0 : filter.hashCode())) * 31) + ((int) (this.startTime_ ^ (this.startTime_ >>> 32)))) * 31) + ((int) (this.endTime_ ^ (this.endTime_ >>> 32)));
    }
}
