/*
 * Holds one statistics entry of five strings (title, data, desc, targetData, textColor) as a
 * protobuf nano message, with one has-bit per field in bitField0_, so a field set to "" can be
 * told apart from one never set. Setters and mergeFrom turn bits on, while clear() and the
 * per-field clear methods turn them off. writeTo and computeSerializedSize emit only fields whose
 * bit is set, as field numbers 1 to 5 in the same order, so the two must change together. The
 * setters, equals, hashCode, the serialization methods and both parseFrom overloads first call
 * PatchProxy.proxy with the static changeQuickRedirect; when that result is supported, its value
 * is returned and the method's own body is skipped.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class StudyStatisticsItem extends MessageNano {
    /**
     * Shared zero-length array, created at most once; volatile lets the unlocked null check in
     * emptyArray see a fully built array.
     */
    private static volatile StudyStatisticsItem[] _emptyArray;
    /**
     * Read afresh at the start of each proxied method and handed to PatchProxy.proxy together with
     * that method's own fixed number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Has-bits: 1 title, 2 data, 4 desc, 8 targetData, 16 textColor. equals, writeTo and
     * computeSerializedSize test these bits rather than checking whether a string is empty.
     */
    private int bitField0_;
    private String data_;
    private String desc_;
    private String targetData_;
    private String textColor_;
    private String title_;

    /**
     * The first null test avoids taking InternalNano.LAZY_INIT_LOCK once the array exists; the
     * second, inside the lock, stops two racing threads from each creating one.
     */
    public static StudyStatisticsItem[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StudyStatisticsItem[0];
                }
            }
        }
        return _emptyArray;
    }

    public StudyStatisticsItem() {
        // After clear() every string is "" rather than null, so getters never return null on a new
        // object, and equals and hashCode can call methods on the fields without null checks.
        this.clear();
    }

    public StudyStatisticsItem clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        this.data_ = "";
        this.desc_ = "";
        this.targetData_ = "";
        this.textColor_ = "";
        // -1 marks the stored serialized size as unknown, so it is recomputed after the reset
        // instead of reusing a size from the old contents.
        this.cachedSize = -1;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    public StudyStatisticsItem setTitle(String title) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Object[] args = new Object[]{title};
        // When the hook reports isSupported, its result replaces this method's work. Otherwise
        // null is rejected before anything is assigned, so a failed call leaves title_ and its
        // has-bit as they were.
        PatchProxyResult result = PatchProxy.proxy(args, this, redirect, false, 59212);
        if (result.isSupported) {
            return (StudyStatisticsItem) result.result;
        } else if (title == null) {
            throw new NullPointerException();
        } else {
            this.title_ = title;
            // The bit is set even for "", so an explicitly empty title is still reported by
            // hasTitle and written by writeTo.
            this.bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public StudyStatisticsItem clearTitle() {
        this.title_ = "";
        // -2 is ~1 in two's complement, so only the title bit drops; for example, bitField0_ 7
        // becomes 6.
        this.bitField0_ &= -2;
        return this;
    }

    public String getData() {
        return this.data_;
    }

    public StudyStatisticsItem setData(String data) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Object[] args = new Object[]{data};
        PatchProxyResult result = PatchProxy.proxy(args, this, redirect, false, 59213);
        if (result.isSupported) {
            return (StudyStatisticsItem) result.result;
        } else if (data == null) {
            throw new NullPointerException();
        } else {
            this.data_ = data;
            // Bit 2 marks data as present for writeTo, computeSerializedSize and equals.
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasData() {
        return (this.bitField0_ & 2) != 0;
    }

    public StudyStatisticsItem clearData() {
        this.data_ = "";
        // -3 is ~2: bitField0_ 7 becomes 5, keeping the title and desc bits.
        this.bitField0_ &= -3;
        return this;
    }

    public String getDesc() {
        return this.desc_;
    }

    public StudyStatisticsItem setDesc(String desc) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Object[] args = new Object[]{desc};
        PatchProxyResult result = PatchProxy.proxy(args, this, redirect, false, 59218);
        if (result.isSupported) {
            return (StudyStatisticsItem) result.result;
        } else if (desc == null) {
            throw new NullPointerException();
        } else {
            this.desc_ = desc;
            // Bit 4 marks desc as present.
            this.bitField0_ |= 4;
            return this;
        }
    }

    public boolean hasDesc() {
        return (this.bitField0_ & 4) != 0;
    }

    public StudyStatisticsItem clearDesc() {
        this.desc_ = "";
        // -5 is ~4, clearing only the desc bit.
        this.bitField0_ &= -5;
        return this;
    }

    public String getTargetData() {
        return this.targetData_;
    }

    public StudyStatisticsItem setTargetData(String targetData) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Object[] args = new Object[]{targetData};
        PatchProxyResult result = PatchProxy.proxy(args, this, redirect, false, 59214);
        if (result.isSupported) {
            return (StudyStatisticsItem) result.result;
        } else if (targetData == null) {
            throw new NullPointerException();
        } else {
            this.targetData_ = targetData;
            // Bit 8 marks targetData as present.
            this.bitField0_ |= 8;
            return this;
        }
    }

    public boolean hasTargetData() {
        return (this.bitField0_ & 8) != 0;
    }

    public StudyStatisticsItem clearTargetData() {
        this.targetData_ = "";
        // -9 is ~8, clearing only the targetData bit.
        this.bitField0_ &= -9;
        return this;
    }

    public String getTextColor() {
        return this.textColor_;
    }

    public StudyStatisticsItem setTextColor(String textColor) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Object[] args = new Object[]{textColor};
        PatchProxyResult result = PatchProxy.proxy(args, this, redirect, false, 59215);
        if (result.isSupported) {
            return (StudyStatisticsItem) result.result;
        } else if (textColor == null) {
            throw new NullPointerException();
        } else {
            this.textColor_ = textColor;
            // Bit 16 marks textColor as present.
            this.bitField0_ |= 16;
            return this;
        }
    }

    public boolean hasTextColor() {
        return (this.bitField0_ & 16) != 0;
    }

    public StudyStatisticsItem clearTextColor() {
        this.textColor_ = "";
        // -17 is ~16, clearing only the textColor bit.
        this.bitField0_ &= -17;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Object[] args = new Object[]{o};
        PatchProxyResult result = PatchProxy.proxy(args, this, redirect, false, 59210);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (o == this) {
            return true;
        } else if (!(o instanceof StudyStatisticsItem)) {
            return false;
        } else {
            StudyStatisticsItem other = (StudyStatisticsItem) o;
            boolean matches;
            byte lastMatches;
            // Each level requires both the same has-bit (their XOR is 0) and the same string, so a
            // title set to "" is not equal to an unset title, even though both read as "". Fields
            // are checked in field-number order, and the first mismatch returns false.
            if (((this.bitField0_ & 1) ^ (other.bitField0_ & 1)) == 0 && this.title_.equals(other.title_)) {
                if (((this.bitField0_ & 2) ^ (other.bitField0_ & 2)) == 0 && this.data_.equals(other.data_)) {
                    if (((this.bitField0_ & 4) ^ (other.bitField0_ & 4)) == 0 && this.desc_.equals(other.desc_)) {
                        if (((this.bitField0_ & 8) ^ (other.bitField0_ & 8)) == 0 && this.targetData_.equals(other.targetData_)) {
                            matches = true;
                        } else {
                            matches = false;
                        }

                        // matches holds the result of the first four checks. Only when those agree
                        // is textColor compared, and its 1 or 0 in lastMatches becomes the
                        // returned value.
                        if (matches) {
                            if (((this.bitField0_ & 16) ^ (other.bitField0_ & 16)) == 0 && this.textColor_.equals(other.textColor_)) {
                                lastMatches = 1;
                            } else {
                                lastMatches = 0;
                            }

                            if (lastMatches != 0) {
                                matches = true;
                            } else {
                                matches = false;
                            }

                            return matches;
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Object[] args = new Object[0];
        PatchProxyResult result = PatchProxy.proxy(args, this, redirect, false, 59208);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            // Starts from the class-name hash plus 527 (17 * 31) and folds in each string with
            // factor 31, with int overflow wrapping. Has-bits are left out; objects that equals
            // accepts also have equal strings, so they still hash alike. With all strings "", each
            // String.hashCode() is 0 and the result is (classHash + 527) * 31^5.
            int classHash = this.getClass().getName().hashCode();
            int titleHash = this.title_.hashCode();
            int dataHash = this.data_.hashCode();
            return (((((classHash + 527) * 31 + titleHash) * 31 + dataHash) * 31 + this.desc_.hashCode()) * 31 + this.targetData_.hashCode()) * 31 + this.textColor_.hashCode();
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Object[] args = new Object[]{output};
        PatchProxyResult result = PatchProxy.proxy(args, this, redirect, false, 59209);
        // When the hook reports isSupported, nothing below runs, and this method writes no fields.
        if (result.isSupported) {
            return;
        }

        // Fields go out in ascending field number, and only when their bit is set. The size sum in
        // computeSerializedSize must count exactly these writes, or a buffer sized from it will
        // not match the bytes written.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }

        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.data_);
        }

        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.desc_);
        }

        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.targetData_);
        }

        if ((this.bitField0_ & 16) != 0) {
            output.writeString(5, this.textColor_);
        }

        // The base class's writeTo runs after this message's own fields.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Object[] args = new Object[0];
        PatchProxyResult result = PatchProxy.proxy(args, this, redirect, false, 59211);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            // The total begins with the base size and adds each set field. For example, with only
            // title "abc" set: 1 tag byte (10) + 1 length byte + 3 bytes = 5.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.data_);
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.desc_);
            }

            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.targetData_);
            }

            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.textColor_);
            }

            return size;
        }
    }

    @Override
    public StudyStatisticsItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Object[] args = new Object[]{input};
        PatchProxyResult result = PatchProxy.proxy(args, this, redirect, false, 59216);
        if (result.isSupported) {
            return (StudyStatisticsItem) result.result;
        } else {
            while (true) {
                // A tag is (field number << 3) | wire type; strings use wire type 2, giving 10,
                // 18, 26, 34 and 42 for fields 1 to 5. readTag returns 0 at the end of input,
                // which ends the merge.
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (tag != 34) {
                                if (tag != 42) {
                                    // Any other tag is skipped by parseUnknownField. A false
                                    // result, returned for an end-group tag, stops reading and
                                    // keeps what was merged so far.
                                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                                        return this;
                                    }
                                } else {
                                    // A field number seen twice keeps its later value. Fields
                                    // absent from the input keep what this object already held,
                                    // which is why this merges rather than replaces.
                                    this.textColor_ = input.readString();
                                    this.bitField0_ |= 16;
                                }
                            } else {
                                this.targetData_ = input.readString();
                                this.bitField0_ |= 8;
                            }
                        } else {
                            this.desc_ = input.readString();
                            this.bitField0_ |= 4;
                        }
                    } else {
                        this.data_ = input.readString();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                }
            }
        }
    }

    public static StudyStatisticsItem parseFrom(final byte[] bytes) throws InvalidProtocolBufferNanoException {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Object[] args = new Object[]{bytes};
        PatchProxyResult result = PatchProxy.proxy(args, null, redirect, true, 59207);
        if (result.isSupported) {
            return (StudyStatisticsItem) result.result;
        } else {
            // MessageNano.mergeFrom reads the whole array into a fresh object and reports
            // malformed bytes as InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new StudyStatisticsItem(), bytes);
        }
    }

    public static StudyStatisticsItem parseFrom(final CodedInputByteBufferNano input) throws IOException {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Object[] args = new Object[]{input};
        PatchProxyResult result = PatchProxy.proxy(args, null, redirect, true, 59217);
        if (result.isSupported) {
            return (StudyStatisticsItem) result.result;
        } else {
            // Passes null in place of this to PatchProxy.proxy because the method is static. The
            // new object then reads until readTag returns 0 or an unknown-field skip returns
            // false.
            return (new StudyStatisticsItem()).mergeFrom(input);
        }
    }
}
