/*
 * Models a module with seven optional strings, a repeated string subTitle and an optional nested
 * ButtonInfo2, and encodes it in the protobuf nano wire format as fields 1 to 9. The private
 * bitField0_ records which of the seven strings were set: each setter rejects null, stores the
 * value and sets one bit, each clear method restores an empty string and drops that bit, and
 * writeTo, computeSerializedSize and equals all consult those bits. subTitle and button have no
 * bit; they count as present when non-empty or non-null. mergeFrom sets the same bits as the
 * setters, so a parsed module writes back the fields it read. Most methods first hand the call to
 * PatchProxy and return its result when it reports the call as supported.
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
import com.renrazo.dravovik.feed.proto.ButtonInfo2;

import java.io.IOException;

public final class LessonGuideModule extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile LessonGuideModule[] _emptyArray;
    /**
     * Presence bits: 1 moduleName, 2 title, 4 schema, 8 bgBottomImg, 16 toastDesc, 32 moduleTag,
     * 64 bgUpperImg. A bit is independent of the value, so setTitle("") still marks title present
     * and writeTo emits it.
     */
    private int bitField0_;
    private String bgBottomImg_;
    private String bgUpperImg_;
    /**
     * Public and without a presence bit: null means absent, and it is written only when non-null.
     */
    public ButtonInfo2 button;
    private String moduleName_;
    private String moduleTag_;
    private String schema_;
    /**
     * Public repeated field 3; cleared to an empty array, and null elements are skipped when
     * writing and sizing.
     */
    public String[] subTitle;
    private String title_;
    private String toastDesc_;

    /**
     * The lock is taken only while the shared zero-length array is still null; the inner check
     * stops a second thread from creating another.
     */
    public static LessonGuideModule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonGuideModule[0];
                }
            }
        }

        return _emptyArray;
    }

    public String getModuleName() {
        return this.moduleName_;
    }

    /**
     * Null is rejected with NullPointerException so the string fields never hold null, which lets
     * equals and hashCode call methods on them without checks. Returns this for chaining.
     */
    public LessonGuideModule setModuleName(String value) {
        PatchProxyResult result;
        if ((result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 48256)).isSupported) {
            return (LessonGuideModule)result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.moduleName_ = value;
            this.bitField0_ |= 1;
            return this;
        }
    }

    /**
     * Reports the bit, not whether the string is non-empty.
     */
    public boolean hasModuleName() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * Restores the empty-string default and clears bit 1; -2 is ~1 in two's complement, so every
     * other presence bit is kept.
     */
    public LessonGuideModule clearModuleName() {
        this.moduleName_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    public LessonGuideModule setTitle(String value) {
        PatchProxyResult result;
        if ((result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 48262)).isSupported) {
            return (LessonGuideModule)result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.title_ = value;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * -3 is ~2, so only the title bit is cleared.
     */
    public LessonGuideModule clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    /**
     * Sets bit 4, which writeTo uses to emit field 4.
     */
    public LessonGuideModule setSchema(String value) {
        PatchProxyResult result;
        if ((result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 48261)).isSupported) {
            return (LessonGuideModule)result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.schema_ = value;
            this.bitField0_ |= 4;
            return this;
        }
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 4) != 0;
    }

    public LessonGuideModule clearSchema() {
        this.schema_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getBgBottomImg() {
        return this.bgBottomImg_;
    }

    /**
     * Bit 8 gates field 5 on the wire; bit positions and field numbers do not line up one to one
     * because subTitle and button, fields 3 and 6, have no bit.
     */
    public LessonGuideModule setBgBottomImg(String value) {
        PatchProxyResult result;
        if ((result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 48268)).isSupported) {
            return (LessonGuideModule)result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.bgBottomImg_ = value;
            this.bitField0_ |= 8;
            return this;
        }
    }

    public boolean hasBgBottomImg() {
        return (this.bitField0_ & 8) != 0;
    }

    public LessonGuideModule clearBgBottomImg() {
        this.bgBottomImg_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public String getToastDesc() {
        return this.toastDesc_;
    }

    /**
     * Bit 16 gates field 7.
     */
    public LessonGuideModule setToastDesc(String value) {
        PatchProxyResult result;
        if ((result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 48264)).isSupported) {
            return (LessonGuideModule)result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.toastDesc_ = value;
            this.bitField0_ |= 16;
            return this;
        }
    }

    public boolean hasToastDesc() {
        return (this.bitField0_ & 16) != 0;
    }

    public LessonGuideModule clearToastDesc() {
        this.toastDesc_ = "";
        this.bitField0_ &= -17;
        return this;
    }

    public String getModuleTag() {
        return this.moduleTag_;
    }

    /**
     * Bit 32 gates field 8.
     */
    public LessonGuideModule setModuleTag(String value) {
        PatchProxyResult result;
        if ((result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 48267)).isSupported) {
            return (LessonGuideModule)result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.moduleTag_ = value;
            this.bitField0_ |= 32;
            return this;
        }
    }

    public boolean hasModuleTag() {
        return (this.bitField0_ & 32) != 0;
    }

    public LessonGuideModule clearModuleTag() {
        this.moduleTag_ = "";
        this.bitField0_ &= -33;
        return this;
    }

    public String getBgUpperImg() {
        return this.bgUpperImg_;
    }

    /**
     * Bit 64 gates field 9, the last field this message writes.
     */
    public LessonGuideModule setBgUpperImg(String value) {
        PatchProxyResult result;
        if ((result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 48269)).isSupported) {
            return (LessonGuideModule)result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.bgUpperImg_ = value;
            this.bitField0_ |= 64;
            return this;
        }
    }

    public boolean hasBgUpperImg() {
        return (this.bitField0_ & 64) != 0;
    }

    public LessonGuideModule clearBgUpperImg() {
        this.bgUpperImg_ = "";
        this.bitField0_ &= -65;
        return this;
    }

    public LessonGuideModule() {
        this.clear();
    }

    /**
     * Resets every field: no presence bits, empty strings rather than null, an empty subTitle
     * array, no button, and cachedSize -1 so the size is recomputed. The constructor calls this,
     * so a new module starts in this state.
     */
    public LessonGuideModule clear() {
        this.bitField0_ = 0;
        this.moduleName_ = "";
        this.title_ = "";
        this.subTitle = WireFormatNano.EMPTY_STRING_ARRAY;
        this.schema_ = "";
        this.bgBottomImg_ = "";
        this.button = null;
        this.toastDesc_ = "";
        this.moduleTag_ = "";
        this.bgUpperImg_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult result;
        if ((result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 48265)).isSupported) {
            return (Boolean)result.result;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof LessonGuideModule)) {
            return false;
        } else {
            LessonGuideModule other = (LessonGuideModule)o;
            // Equal only when each string has the same presence bit and the same value, so an
            // unset title and a title set to "" differ. The nested ifs fall through to the final
            // false on the first mismatch.
            if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.moduleName_.equals(other.moduleName_)) {
                if ((this.bitField0_ & 2) == (other.bitField0_ & 2) && this.title_.equals(other.title_)) {
                    if (!InternalNano.equals(this.subTitle, other.subTitle)) {
                        return false;
                    }

                    if ((this.bitField0_ & 4) == (other.bitField0_ & 4) && this.schema_.equals(other.schema_) && (this.bitField0_ & 8) == (other.bitField0_ & 8) && this.bgBottomImg_.equals(other.bgBottomImg_)) {
                        // Button is compared null-aware: both null, or equal by
                        // ButtonInfo2.equals.
                        ButtonInfo2 button = this.button;
                        if (button == null) {
                            if (other.button != null) {
                                return false;
                            }
                        } else if (!button.equals(other.button)) {
                            return false;
                        }

                        if ((this.bitField0_ & 16) != (other.bitField0_ & 16) || !this.toastDesc_.equals(other.toastDesc_) || (this.bitField0_ & 32) != (other.bitField0_ & 32) || !this.moduleTag_.equals(other.moduleTag_) || (this.bitField0_ & 64) != (other.bitField0_ & 64) || !this.bgUpperImg_.equals(other.bgUpperImg_)) {
                            return false;
                        }

                        return true;
                    }
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult result;
        if ((result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48257)).isSupported) {
            return (Integer)result.result;
        } else {
            // Presence bits are left out of the hash, so modules that differ only in those bits
            // hash alike yet stay unequal, which the hashCode contract allows. Fields are folded
            // in equals order, each step multiplying by 31.
            int hash = (((527 + this.getClass().getName().hashCode()) * 31 + this.moduleName_.hashCode()) * 31 + this.title_.hashCode()) * 31 + InternalNano.hashCode(this.subTitle);
            hash = ((hash * 31 + this.schema_.hashCode()) * 31 + this.bgBottomImg_.hashCode()) * 31;
            // A null button contributes 0.
            int buttonHash = this.button == null ? 0 : this.button.hashCode();
            hash = ((hash + buttonHash) * 31 + this.toastDesc_.hashCode()) * 31;
            hash = (hash + this.moduleTag_.hashCode()) * 31;
            return hash + this.bgUpperImg_.hashCode();
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 48258).isSupported) {
            return;
        }
        // Fields are written in ascending field-number order, each string gated by its presence
        // bit rather than by its value.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.moduleName_);
        }

        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.title_);
        }

        // Each non-null subTitle element becomes its own field 3 entry, since strings have no
        // packed form.
        if (this.subTitle != null && this.subTitle.length > 0) {
            for(int i = 0; i < this.subTitle.length; ++i) {
                String element;
                if ((element = this.subTitle[i]) != null) {
                    output.writeString(3, element);
                }
            }
        }

        if ((this.bitField0_ & 4) != 0) {
            output.writeString(4, this.schema_);
        }

        if ((this.bitField0_ & 8) != 0) {
            output.writeString(5, this.bgBottomImg_);
        }

        // The button is written as a length-prefixed nested message whenever it is non-null.
        if (this.button != null) {
            output.writeMessage(6, this.button);
        }

        if ((this.bitField0_ & 16) != 0) {
            output.writeString(7, this.toastDesc_);
        }

        if ((this.bitField0_ & 32) != 0) {
            output.writeString(8, this.moduleTag_);
        }

        if ((this.bitField0_ & 64) != 0) {
            output.writeString(9, this.bgUpperImg_);
        }

        // Base class output follows the declared fields.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result;
        if ((result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48259)).isSupported) {
            return (Integer)result.result;
        } else {
            // Must mirror writeTo field by field: a field counted here but not written, or the
            // reverse, makes the reported size wrong for the bytes produced.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.moduleName_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.title_);
            }

            if (this.subTitle != null && this.subTitle.length > 0) {
                int dataSize = 0;
                int dataCount = 0;

                // Element sizes are summed without tags; tag bytes are added once after the loop,
                // one per element because tag 26 is below 128 and fits in a single varint byte.
                // Example: ["ab", null, "c"] gives dataSize 3 + 2 = 5 (length byte plus content
                // each), dataCount 2, total 7.
                for(int i = 0; i < this.subTitle.length; ++i) {
                    String element = this.subTitle[i];
                    if (element != null) {
                        ++dataCount;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }

                // One tag byte per non-null element
                size = size + dataSize + dataCount * 1;
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.schema_);
            }

            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.bgBottomImg_);
            }

            // computeMessageSize covers the tag, the length prefix and the ButtonInfo2 body.
            if (this.button != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, this.button);
            }

            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.toastDesc_);
            }

            if ((this.bitField0_ & 32) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.moduleTag_);
            }

            if ((this.bitField0_ & 64) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.bgUpperImg_);
            }

            return size;
        }
    }

    @Override
    public LessonGuideModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result;
        if ((result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 48260)).isSupported) {
            return (LessonGuideModule)result.result;
        } else {
            while(true) {
                int tag;
                // Every field here is length-delimited, so tags are field << 3 | 2: 10, 18, 26 and
                // so on up to 74 map to fields 1 through 9. For a single string field a later
                // occurrence overwrites an earlier one.
                switch(tag = input.readTag()) {
                    case 0:
                        return this;
                    case 10:
                        // Reading a field sets the same presence bit as its setter, so the value
                        // is written back out.
                        this.moduleName_ = input.readString();
                        this.bitField0_ |= 1;
                        break;
                    case 18:
                        this.title_ = input.readString();
                        this.bitField0_ |= 2;
                        break;
                    case 26:
                        // Grow the repeated field and read the following elements, each preceded by its tag
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        // Existing subTitle entries are kept and new ones appended. Example: 1
                        // existing entry and 2 consecutive tag-26 entries give 3 slots; the loop
                        // reads slot 1 and the tag after it, and slot 2 is read below.
                        int i = this.subTitle == null ? 0 : this.subTitle.length;
                        String[] newArray = new String[arrayLength + i];
                        if (i != 0) {
                            System.arraycopy(this.subTitle, 0, newArray, 0, i);
                        }

                        while(i < newArray.length - 1) {
                            newArray[i] = input.readString();
                            ++i;
                            input.readTag();
                        }

                        // Read without consuming another tag, leaving the following tag for the
                        // outer readTag call.
                        newArray[i] = input.readString();
                        this.subTitle = newArray;
                        break;
                    case 34:
                        this.schema_ = input.readString();
                        this.bitField0_ |= 4;
                        break;
                    case 42:
                        this.bgBottomImg_ = input.readString();
                        this.bitField0_ |= 8;
                        break;
                    case 50:
                        // An existing button is merged into rather than replaced, so repeated
                        // occurrences of field 6 combine.
                        if (this.button == null) {
                            this.button = new ButtonInfo2();
                        }

                        input.readMessage(this.button);
                        break;
                    case 58:
                        this.toastDesc_ = input.readString();
                        this.bitField0_ |= 16;
                        break;
                    case 66:
                        this.moduleTag_ = input.readString();
                        this.bitField0_ |= 32;
                        break;
                    case 74:
                        this.bgUpperImg_ = input.readString();
                        this.bitField0_ |= 64;
                        break;
                    default:
                        // Unknown tags are skipped and parsing continues; false, returned for an
                        // end-group tag, ends this message.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }

                        return this;
                }
            }
        }
    }

    /**
     * Parses a complete byte array into a new module; malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static LessonGuideModule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result;
        return (result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 48266)).isSupported ? (LessonGuideModule)result.result : MessageNano.mergeFrom(new LessonGuideModule(), data);
    }

    /**
     * Reads from an open stream into a new module until tag 0 or an end-group tag.
     */
    public static LessonGuideModule parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result;
        return (result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 48263)).isSupported ? (LessonGuideModule)result.result : (new LessonGuideModule()).mergeFrom(input);
    }
}
