/*
 * Holds one protobuf nano message with four optional strings (icon_, schema_, desc_,
 * maskingColor_), two repeated message fields (FMLessonInfo and LessonCell) and a string-to-string
 * map, and converts it to and from the protobuf wire format. String setters and mergeFrom set
 * presence bits in bitField0_; writeTo and computeSerializedSize test those bits, skip null array
 * elements and skip a null map, so the two stay in step. clear, run by the constructor, restores
 * the defaults and resets the cached size. Setters, clear, equals, hashCode and the serialization
 * and parse methods first call PatchProxy.proxy and return its result instead of their own when it
 * reports isSupported.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.util.Map;

public final class FMModuleV2 extends MessageNano {
    /**
     * Shared zero-length array, created lazily; volatile so that the double-checked locking in
     * emptyArray hands other threads a fully built array.
     */
    private static volatile FMModuleV2[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 icon_ (field 1), 2 schema_ (field 2), 4 desc_ (field 3), 8 maskingColor_
     * (field 6); bits follow the order of the optional strings, not the field numbers.
     */
    private int bitField0_;
    private String desc_;
    /**
     * Repeated field 4; clear sets the shared empty array, and null elements are skipped when
     * writing and sizing.
     */
    public FMLessonInfo[] fMLessonInfos;
    /**
     * Map field 10 with string keys and values; null until a setter outside this class or
     * mergeFrom fills it, and writeTo and computeSerializedSize skip it while null.
     */
    public Map<String, String> gdMap;
    private String icon_;
    /**
     * Repeated field 5; handled like fMLessonInfos.
     */
    public LessonCell[] lessonCells;
    private String maskingColor_;
    private String schema_;

    /**
     * Double-checked initialization under InternalNano.LAZY_INIT_LOCK, so every call after the
     * first returns the same instance.
     */
    public static FMModuleV2[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FMModuleV2[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getIcon() {
        return this.icon_;
    }

    /**
     * Rejects null with NullPointerException so the string fields stay non-null for equals and
     * hashCode; returns this so calls can be chained.
     */
    public FMModuleV2 setIcon(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 46423);
        if (result.isSupported) {
            return (FMModuleV2) result.result;
        } else if (str != null) {
            this.icon_ = str;
            this.bitField0_ |= 1;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasIcon() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * Resets to "" and clears bit 1 (-2 is ~1), so field 1 is then omitted on write; setIcon("")
     * keeps the bit and writes an empty string.
     */
    public FMModuleV2 clearIcon() {
        this.icon_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public FMModuleV2 setSchema(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 46424);
        if (result.isSupported) {
            return (FMModuleV2) result.result;
        } else if (str != null) {
            this.schema_ = str;
            this.bitField0_ |= 2;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 2) != 0;
    }

    public FMModuleV2 clearSchema() {
        this.schema_ = "";
        // -3 is ~2, clearing only the schema_ bit.
        this.bitField0_ &= -3;
        return this;
    }

    public String getDesc() {
        return this.desc_;
    }

    public FMModuleV2 setDesc(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 46418);
        if (result.isSupported) {
            return (FMModuleV2) result.result;
        } else if (str != null) {
            this.desc_ = str;
            this.bitField0_ |= 4;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasDesc() {
        return (this.bitField0_ & 4) != 0;
    }

    public FMModuleV2 clearDesc() {
        this.desc_ = "";
        // -5 is ~4, clearing only the desc_ bit.
        this.bitField0_ &= -5;
        return this;
    }

    public String getMaskingColor() {
        return this.maskingColor_;
    }

    public FMModuleV2 setMaskingColor(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 46414);
        if (result.isSupported) {
            return (FMModuleV2) result.result;
        } else if (str != null) {
            this.maskingColor_ = str;
            // Bit 8 marks maskingColor_ even though it is field 6.
            this.bitField0_ |= 8;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasMaskingColor() {
        return (this.bitField0_ & 8) != 0;
    }

    public FMModuleV2 clearMaskingColor() {
        this.maskingColor_ = "";
        // -9 is ~8, clearing only the maskingColor_ bit.
        this.bitField0_ &= -9;
        return this;
    }

    public FMModuleV2() {
        // Defaults come only from clear.
        clear();
    }

    public FMModuleV2 clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46413);
        if (result.isSupported) {
            return (FMModuleV2) result.result;
        }
        this.bitField0_ = 0;
        this.icon_ = "";
        this.schema_ = "";
        this.desc_ = "";
        this.fMLessonInfos = FMLessonInfo.emptyArray();
        this.lessonCells = LessonCell.emptyArray();
        this.maskingColor_ = "";
        // The map starts null rather than empty; mergeMapEntry receives null for the first entry
        // and builds the map through the factory.
        this.gdMap = null;
        // -1 marks the serialized size as not yet computed so it is recomputed on the next query.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 46419);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof FMModuleV2)) {
                return false;
            }
            FMModuleV2 fMModuleV2 = (FMModuleV2) obj;
            // Presence bits count too: a cleared desc_ and a desc_ set to "" hold equal strings
            // but differ in bit 4, so the objects are unequal; arrays and the map go through
            // InternalNano.equals.
            if ((this.bitField0_ & 1) != (fMModuleV2.bitField0_ & 1) || !this.icon_.equals(fMModuleV2.icon_) || (this.bitField0_ & 2) != (fMModuleV2.bitField0_ & 2) || !this.schema_.equals(fMModuleV2.schema_) || (this.bitField0_ & 4) != (fMModuleV2.bitField0_ & 4) || !this.desc_.equals(fMModuleV2.desc_) || !InternalNano.equals(this.fMLessonInfos, fMModuleV2.fMLessonInfos) || !InternalNano.equals(this.lessonCells, fMModuleV2.lessonCells) || (this.bitField0_ & 8) != (fMModuleV2.bitField0_ & 8) || !this.maskingColor_.equals(fMModuleV2.maskingColor_) || !InternalNano.equals(this.gdMap, fMModuleV2.gdMap)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46416);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Presence bits are left out, which still keeps equal objects hashing alike; the fields
        // are folded in the same order equals checks them, with 31 as multiplier.
        return (((((((((((((527 + getClass().getName().hashCode()) * 31) + this.icon_.hashCode()) * 31) + this.schema_.hashCode()) * 31) + this.desc_.hashCode()) * 31) + InternalNano.hashCode(this.fMLessonInfos)) * 31) + InternalNano.hashCode(this.lessonCells)) * 31) + this.maskingColor_.hashCode()) * 31 + InternalNano.hashCode(this.gdMap);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 46417).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.icon_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.schema_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.desc_);
        }
        // Each non-null FMLessonInfo becomes its own length-delimited record with field number 4.
        if (this.fMLessonInfos != null && this.fMLessonInfos.length > 0) {
            for (int i = 0; i < this.fMLessonInfos.length; i++) {
                FMLessonInfo fMLessonInfo = this.fMLessonInfos[i];
                if (fMLessonInfo != null) {
                    output.writeMessage(4, fMLessonInfo);
                }
            }
        }
        // Same for LessonCell elements under field number 5.
        if (this.lessonCells != null && this.lessonCells.length > 0) {
            for (int i2 = 0; i2 < this.lessonCells.length; i2++) {
                LessonCell lessonCell = this.lessonCells[i2];
                if (lessonCell != null) {
                    output.writeMessage(5, lessonCell);
                }
            }
        }
        // Written after the repeated fields, keeping field-number order: 4, 5, then 6.
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(6, this.maskingColor_);
        }
        if (this.gdMap != null) {
            // Writes each entry as its own field-10 record; the two 9s give the key and value
            // types, 9 being the protobuf descriptor code for string.
            InternalNano.serializeMapField(output, this.gdMap, 10, 9, 9);
        }
        // Runs after all of this message's fields, so whatever the base class adds comes last.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46420);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Must mirror writeTo exactly, including presence checks, null-element skips and the
        // null-map case, because output buffers are sized from this value.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.icon_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.schema_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.desc_);
        }
        if (this.fMLessonInfos != null && this.fMLessonInfos.length > 0) {
            for (int i = 0; i < this.fMLessonInfos.length; i++) {
                FMLessonInfo fMLessonInfo = this.fMLessonInfos[i];
                if (fMLessonInfo != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(4, fMLessonInfo);
                }
            }
        }
        if (this.lessonCells != null && this.lessonCells.length > 0) {
            for (int i2 = 0; i2 < this.lessonCells.length; i2++) {
                LessonCell lessonCell = this.lessonCells[i2];
                if (lessonCell != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(5, lessonCell);
                }
            }
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(6, this.maskingColor_);
        }
        // The map's size is added only when gdMap is non-null, matching the check in writeTo.
        return this.gdMap != null ? computeSerializedSize + InternalNano.computeMapFieldSize(this.gdMap, 10, 9, 9) : computeSerializedSize;
    }

    @Override
    public FMModuleV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 46415);
        if (result.isSupported) {
            return (FMModuleV2) result.result;
        }
        // Fetched once per call and reused for every map entry read below.
        MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
        while (true) {
            // Tag 0 means the input is exhausted.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags are the field number shifted left by 3 plus wire type 2: 10, 18 and 26 are
            // fields 1 to 3; a repeated occurrence of a string replaces the earlier value.
            if (tag == 10) {
                this.icon_ = input.readString();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.schema_ = input.readString();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                this.desc_ = input.readString();
                this.bitField0_ |= 4;
            } else if (tag == 34) {
                // Counts consecutive field-4 records ahead and appends them after the existing
                // elements. Example: 1 existing element and 2 records give an array of 3; index 1
                // is read in the loop, followed by readTag consuming the next tag 34, and index 2
                // below.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                int length = this.fMLessonInfos == null ? 0 : this.fMLessonInfos.length;
                FMLessonInfo[] fMLessonInfoArr = new FMLessonInfo[(arrayLength + length)];
                if (length != 0) {
                    System.arraycopy(this.fMLessonInfos, 0, fMLessonInfoArr, 0, length);
                }
                while (length < fMLessonInfoArr.length - 1) {
                    fMLessonInfoArr[length] = new FMLessonInfo();
                    input.readMessage(fMLessonInfoArr[length]);
                    input.readTag();
                    length++;
                }
                // The final element is read outside the loop so that no input.readTag() call follows it;
                // the outer loop's call picks up from there.
                fMLessonInfoArr[length] = new FMLessonInfo();
                input.readMessage(fMLessonInfoArr[length]);
                this.fMLessonInfos = fMLessonInfoArr;
            } else if (tag == 42) {
                // Tag 42 is field 5; the same counting and appending scheme as field 4, with the
                // last element read after the loop for the same reason.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                int length = this.lessonCells == null ? 0 : this.lessonCells.length;
                LessonCell[] lessonCellArr = new LessonCell[(arrayLength + length)];
                if (length != 0) {
                    System.arraycopy(this.lessonCells, 0, lessonCellArr, 0, length);
                }
                while (length < lessonCellArr.length - 1) {
                    lessonCellArr[length] = new LessonCell();
                    input.readMessage(lessonCellArr[length]);
                    input.readTag();
                    length++;
                }
                lessonCellArr[length] = new LessonCell();
                input.readMessage(lessonCellArr[length]);
                this.lessonCells = lessonCellArr;
            } else if (tag == 50) {
                this.maskingColor_ = input.readString();
                this.bitField0_ |= 8;
            } else if (tag == 82) {
                // Tag 82 is field 10; each record holds one entry whose key and value sit under
                // inner tags 10 and 18, both string-typed (9), with null as the default value; the
                // returned map replaces gdMap, and a later entry with the same key overwrites the
                // earlier value.
                this.gdMap = InternalNano.mergeMapEntry(input, this.gdMap, mapFactory, 9, 9, null, 10, 18);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Parses the whole byte array into a fresh instance; malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static FMModuleV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Static method, so PatchProxy gets a null instance and true as its static flag.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 46422);
        return result.isSupported ? (FMModuleV2) result.result : MessageNano.mergeFrom(new FMModuleV2(), data);
    }

    public static FMModuleV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 46421);
        // Reads from the current position until tag 0 or an end-group tag.
        return result.isSupported ? (FMModuleV2) result.result : new FMModuleV2().mergeFrom(input);
    }
}
