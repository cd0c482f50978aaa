/*
 * Holds one protobuf nano message with three optional strings (field numbers 1 to 3) and a
 * repeated LessonCell field (4), and converts it to and from the protobuf wire format. Each string
 * setter stores its value and sets a bit in bitField0_. writeTo and computeSerializedSize emit a
 * string only when its bit is set, and mergeFrom sets the same bits as it reads, so presence
 * survives a round trip. clear, run by the constructor, resets every field and the cached size.
 * Setters, clear, equals, hashCode and the serialization and parse methods first call
 * PatchProxy.proxy, and return its result instead of running their own body when that result
 * reports isSupported.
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

public final class FMModule extends MessageNano {
    /**
     * Shared zero-length array, created lazily; volatile so that the double-checked locking in
     * emptyArray hands other threads a fully built array.
     */
    private static volatile FMModule[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 for title_, 2 for subTitle_, 4 for moreSchema_.
     */
    private int bitField0_;
    /**
     * Repeated field 4; clear sets it to the shared empty array, never null, but single elements
     * may be null and are then skipped when writing and sizing.
     */
    public LessonCell[] fmList;
    private String moreSchema_;
    private String subTitle_;
    private String title_;

    /**
     * Double-checked initialization under InternalNano.LAZY_INIT_LOCK, so every call after the
     * first returns the same instance; clear stores such shared empty arrays in repeated fields.
     */
    public static FMModule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FMModule[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    /**
     * Rejects null with NullPointerException, which keeps the string fields non-null so equals and
     * hashCode can call methods on them without checks; returns this so calls can be chained.
     */
    public FMModule setTitle(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 46412);
        if (result.isSupported) {
            return (FMModule) result.result;
        } else if (str != null) {
            this.title_ = str;
            this.bitField0_ |= 1;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * Resets to "" and clears bit 1 (-2 is ~1), so writeTo then omits field 1; setTitle("")
     * instead keeps the bit and writes an empty string.
     */
    public FMModule clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getSubTitle() {
        return this.subTitle_;
    }

    public FMModule setSubTitle(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 46406);
        if (result.isSupported) {
            return (FMModule) result.result;
        } else if (str != null) {
            this.subTitle_ = str;
            this.bitField0_ |= 2;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasSubTitle() {
        return (this.bitField0_ & 2) != 0;
    }

    public FMModule clearSubTitle() {
        this.subTitle_ = "";
        // -3 is ~2, clearing only the subTitle_ presence bit.
        this.bitField0_ &= -3;
        return this;
    }

    public String getMoreSchema() {
        return this.moreSchema_;
    }

    public FMModule setMoreSchema(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 46409);
        if (result.isSupported) {
            return (FMModule) result.result;
        } else if (str != null) {
            this.moreSchema_ = str;
            this.bitField0_ |= 4;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasMoreSchema() {
        return (this.bitField0_ & 4) != 0;
    }

    public FMModule clearMoreSchema() {
        this.moreSchema_ = "";
        // -5 is ~4, clearing only the moreSchema_ presence bit.
        this.bitField0_ &= -5;
        return this;
    }

    public FMModule() {
        // Defaults come only from clear, so a new instance has empty strings, no presence bits and
        // an empty fmList.
        clear();
    }

    public FMModule clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46411);
        if (result.isSupported) {
            return (FMModule) result.result;
        }
        this.bitField0_ = 0;
        this.title_ = "";
        this.subTitle_ = "";
        this.moreSchema_ = "";
        this.fmList = LessonCell.emptyArray();
        // -1 marks the serialized size as not yet computed, so a later size query recomputes it
        // instead of reusing a stale value.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 46404);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof FMModule)) {
                return false;
            }
            FMModule fMModule = (FMModule) obj;
            // Presence bits are compared as well as values: if a had clearTitle() and b had
            // setTitle(""), both titles are "" but bit 1 differs, so the result is false;
            // InternalNano.equals compares the arrays element by element.
            if ((this.bitField0_ & 1) != (fMModule.bitField0_ & 1) || !this.title_.equals(fMModule.title_) || (this.bitField0_ & 2) != (fMModule.bitField0_ & 2) || !this.subTitle_.equals(fMModule.subTitle_) || (this.bitField0_ & 4) != (fMModule.bitField0_ & 4) || !this.moreSchema_.equals(fMModule.moreSchema_) || !InternalNano.equals(this.fmList, fMModule.fmList)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46402);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Presence bits are left out, which still keeps equal objects hashing alike, since equals
        // also requires equal strings; the class name seeds the 31-based combination.
        return (((((((527 + getClass().getName().hashCode()) * 31) + this.title_.hashCode()) * 31) + this.subTitle_.hashCode()) * 31) + this.moreSchema_.hashCode()) * 31 + InternalNano.hashCode(this.fmList);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 46403).isSupported) {
            return;
        }
        // Fields go out in field-number order, each string only when its presence bit is set.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.subTitle_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.moreSchema_);
        }
        // Each non-null element becomes its own length-delimited record with field number 4.
        if (this.fmList != null && this.fmList.length > 0) {
            for (int i = 0; i < this.fmList.length; i++) {
                LessonCell lessonCell = this.fmList[i];
                if (lessonCell != null) {
                    output.writeMessage(4, lessonCell);
                }
            }
        }
        // Runs after this message's own fields, so whatever the base class adds follows field 4.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46405);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Must mirror writeTo field for field, including the presence checks and the skipping of
        // null elements, because the library sizes output buffers from this value.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.subTitle_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.moreSchema_);
        }
        if (this.fmList == null || this.fmList.length <= 0) {
            return computeSerializedSize;
        }
        for (int i = 0; i < this.fmList.length; i++) {
            LessonCell lessonCell = this.fmList[i];
            if (lessonCell != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(4, lessonCell);
            }
        }
        return computeSerializedSize;
    }

    @Override
    public FMModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 46408);
        if (result.isSupported) {
            return (FMModule) result.result;
        }
        // Each pass reads one tag; tag 0 means the input is exhausted.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // A tag is the field number shifted left by 3 plus wire type 2 (length-delimited): 10
            // is field 1, 18 field 2, 26 field 3, 34 field 4. A repeated occurrence of a string
            // field replaces the earlier value.
            if (tag == 10) {
                this.title_ = input.readString();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.subTitle_ = input.readString();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                this.moreSchema_ = input.readString();
                this.bitField0_ |= 4;
            } else if (tag == 34) {
                // Counts the consecutive field-4 records ahead without consuming them; existing
                // elements are kept, so records arriving in separate runs append. Example: fmList
                // holds 2, 3 records follow, so the new array has 5; 2 are copied, the loop fills
                // indexes 2 and 3, each followed by readTag consuming the next tag 34, and index 4
                // is read below.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                int length = this.fmList == null ? 0 : this.fmList.length;
                LessonCell[] lessonCellArr = new LessonCell[(arrayLength + length)];
                if (length != 0) {
                    System.arraycopy(this.fmList, 0, lessonCellArr, 0, length);
                }
                while (length < lessonCellArr.length - 1) {
                    lessonCellArr[length] = new LessonCell();
                    input.readMessage(lessonCellArr[length]);
                    input.readTag();
                    length++;
                }
                // The last element is read outside the loop so that no input.readTag() call follows it;
                // the outer loop's own call continues from there.
                lessonCellArr[length] = new LessonCell();
                input.readMessage(lessonCellArr[length]);
                this.fmList = lessonCellArr;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Parses the whole byte array into a fresh instance; malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static FMModule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Static method, so PatchProxy gets a null instance and true as its static flag.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 46410);
        return result.isSupported ? (FMModule) result.result : MessageNano.mergeFrom(new FMModule(), data);
    }

    public static FMModule parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 46407);
        // Reads from the current position until tag 0 or an end-group tag.
        return result.isSupported ? (FMModule) result.result : new FMModule().mergeFrom(input);
    }
}
