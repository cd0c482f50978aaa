/*
 * Holds one card module for the protobuf nano runtime. It has six optional strings whose presence
 * is tracked by bits in bitField0_, two repeated string lists, and two nested part messages that
 * count as present when non-null. Setters and clear methods keep each string and its bit in step.
 * writeTo, computeSerializedSize and equals all read those bits, so a string is treated as present
 * only after a setter or a parse sets its bit. computeSerializedSize must add exactly the bytes
 * writeTo emits, covering fields 1 to 10 in the same order. The setters, equals, hashCode,
 * writeTo, computeSerializedSize, mergeFrom and both parseFrom methods first call PatchProxy, and
 * run their own body only when it reports no supported result.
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

public final class FMCardModule extends MessageNano {
    private static volatile FMCardModule[] _emptyArray;
    /**
     * Passed unchanged to each PatchProxy.proxy call below; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits for the six singular strings: 1 moduleName_, 2 title_, 4 bgBottomImg_, 8
     * bgTopImg_, 16 fmFindSchema_, 32 fmFindDesc_. The two arrays and two nested parts have no
     * bit; they count as present when non-empty or non-null.
     */
    private int bitField0_;
    private String moduleName_;
    private String title_;
    /**
     * Repeated field 3, with no presence bit. clear resets it to an empty array rather than null,
     * and writeTo skips null elements.
     */
    public String[] subTitle;
    public String[] moduleTags;
    private String bgBottomImg_;
    private String bgTopImg_;
    /**
     * Field 7, where null means absent. mergeFrom creates it the first time it sees the field and
     * merges later occurrences into that same instance.
     */
    public FMCardRecentlyUpdatePart recentlyUpdatePart;
    public FMCardRandomPart randomPart;
    private String fmFindSchema_;
    private String fmFindDesc_;

    /**
     * Lazily creates one zero-length array shared by all callers. The volatile field and the
     * second null check under the InternalNano.LAZY_INIT_LOCK lock keep two threads from publishing different
     * instances.
     */
    public static FMCardModule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FMCardModule[0];
                }
            }
        }

        return _emptyArray;
    }

    public String getModuleName() {
        return this.moduleName_;
    }

    public FMCardModule setModuleName(String moduleName) {
        // A supported PatchProxy result replaces the whole setter, including the null check.
        // Otherwise null is refused, because equals and hashCode call methods on the string fields
        // directly and need them non-null.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{moduleName}, this, changeQuickRedirect, false, 46347);
        if (result.isSupported) {
            return (FMCardModule) result.result;
        } else if (moduleName == null) {
            throw new NullPointerException();
        } else {
            this.moduleName_ = moduleName;
            // Setting the bit is what makes writeTo emit field 1, even for an empty string.
            // setModuleName with an empty value therefore still writes a tag and a zero length.
            this.bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasModuleName() {
        return (this.bitField0_ & 1) != 0;
    }

    public FMCardModule clearModuleName() {
        this.moduleName_ = "";
        // -2 is ~1 in two's complement, so only bit 1 is dropped; for example, bits 0b000011
        // become 0b000010 and title_ stays present.
        this.bitField0_ &= -2;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    public FMCardModule setTitle(String title) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 46348);
        if (result.isSupported) {
            return (FMCardModule) result.result;
        } else if (title == null) {
            throw new NullPointerException();
        } else {
            this.title_ = title;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 2) != 0;
    }

    public FMCardModule clearTitle() {
        this.title_ = "";
        // -3 is ~2, so only the title_ bit is cleared and the other five bits are untouched.
        this.bitField0_ &= -3;
        return this;
    }

    public String getBgBottomImg() {
        return this.bgBottomImg_;
    }

    public FMCardModule setBgBottomImg(String bgBottomImg) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bgBottomImg}, this, changeQuickRedirect, false, 46345);
        if (result.isSupported) {
            return (FMCardModule) result.result;
        } else if (bgBottomImg == null) {
            throw new NullPointerException();
        } else {
            this.bgBottomImg_ = bgBottomImg;
            this.bitField0_ |= 4;
            return this;
        }
    }

    public boolean hasBgBottomImg() {
        return (this.bitField0_ & 4) != 0;
    }

    public FMCardModule clearBgBottomImg() {
        this.bgBottomImg_ = "";
        // -5 is ~4, which clears only the bgBottomImg_ bit.
        this.bitField0_ &= -5;
        return this;
    }

    public String getBgTopImg() {
        return this.bgTopImg_;
    }

    public FMCardModule setBgTopImg(String bgTopImg) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bgTopImg}, this, changeQuickRedirect, false, 46349);
        if (result.isSupported) {
            return (FMCardModule) result.result;
        } else if (bgTopImg == null) {
            throw new NullPointerException();
        } else {
            this.bgTopImg_ = bgTopImg;
            this.bitField0_ |= 8;
            return this;
        }
    }

    public boolean hasBgTopImg() {
        return (this.bitField0_ & 8) != 0;
    }

    public FMCardModule clearBgTopImg() {
        this.bgTopImg_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public String getFmFindSchema() {
        return this.fmFindSchema_;
    }

    public FMCardModule setFmFindSchema(String fmFindSchema) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fmFindSchema}, this, changeQuickRedirect, false, 46339);
        if (result.isSupported) {
            return (FMCardModule) result.result;
        } else if (fmFindSchema == null) {
            throw new NullPointerException();
        } else {
            this.fmFindSchema_ = fmFindSchema;
            this.bitField0_ |= 16;
            return this;
        }
    }

    public boolean hasFmFindSchema() {
        return (this.bitField0_ & 16) != 0;
    }

    public FMCardModule clearFmFindSchema() {
        this.fmFindSchema_ = "";
        // -17 is ~16, which clears only the fmFindSchema_ bit.
        this.bitField0_ &= -17;
        return this;
    }

    public String getFmFindDesc() {
        return this.fmFindDesc_;
    }

    public FMCardModule setFmFindDesc(String fmFindDesc) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fmFindDesc}, this, changeQuickRedirect, false, 46338);
        if (result.isSupported) {
            return (FMCardModule) result.result;
        } else if (fmFindDesc == null) {
            throw new NullPointerException();
        } else {
            this.fmFindDesc_ = fmFindDesc;
            this.bitField0_ |= 32;
            return this;
        }
    }

    public boolean hasFmFindDesc() {
        return (this.bitField0_ & 32) != 0;
    }

    public FMCardModule clearFmFindDesc() {
        this.fmFindDesc_ = "";
        this.bitField0_ &= -33;
        return this;
    }

    public FMCardModule() {
        // Starts from the state clear() builds, so the strings are empty rather than null from
        // construction on, as equals and hashCode require.
        this.clear();
    }

    public FMCardModule clear() {
        // Resets every field and every presence bit together, so an instance can be refilled by a
        // later mergeFrom. Unlike the setters, this method does not go through PatchProxy.
        this.bitField0_ = 0;
        this.moduleName_ = "";
        this.title_ = "";
        this.subTitle = WireFormatNano.EMPTY_STRING_ARRAY;
        this.moduleTags = WireFormatNano.EMPTY_STRING_ARRAY;
        this.bgBottomImg_ = "";
        this.bgTopImg_ = "";
        this.recentlyUpdatePart = null;
        this.randomPart = null;
        this.fmFindSchema_ = "";
        this.fmFindDesc_ = "";
        // -1 marks the cached serialized size as stale after the fields have changed, so the next
        // size lookup recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object other) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 46346);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (other == this) {
            return true;
        } else if (!(other instanceof FMCardModule)) {
            return false;
        } else {
            FMCardModule module = (FMCardModule) other;
            // Both the presence bit and the value must match. A title set explicitly to empty and
            // a title never set both hold empty strings but differ in bit 2, so the two objects
            // are unequal.
            if ((this.bitField0_ & 1) == (module.bitField0_ & 1)
                    && this.moduleName_.equals(module.moduleName_)
                    && (this.bitField0_ & 2) == (module.bitField0_ & 2)
                    && this.title_.equals(module.title_)) {
                if (!InternalNano.equals(this.subTitle, module.subTitle)) {
                    return false;
                } else if (!InternalNano.equals(this.moduleTags, module.moduleTags)) {
                    return false;
                } else if ((this.bitField0_ & 4) == (module.bitField0_ & 4)
                        && this.bgBottomImg_.equals(module.bgBottomImg_)
                        && (this.bitField0_ & 8) == (module.bitField0_ & 8)
                        && this.bgTopImg_.equals(module.bgTopImg_)) {
                    // Null on one side and non-null on the other is a mismatch; when both sides
                    // are set, the nested message's own equals decides.
                    if (this.recentlyUpdatePart == null) {
                        if (module.recentlyUpdatePart != null) {
                            return false;
                        }
                    } else if (!this.recentlyUpdatePart.equals(module.recentlyUpdatePart)) {
                        return false;
                    }

                    if (this.randomPart == null) {
                        if (module.randomPart != null) {
                            return false;
                        }
                    } else if (!this.randomPart.equals(module.randomPart)) {
                        return false;
                    }

                    // The last two strings follow the same bit-then-value rule as the first four.
                    return (this.bitField0_ & 16) == (module.bitField0_ & 16)
                            && this.fmFindSchema_.equals(module.fmFindSchema_)
                            && (this.bitField0_ & 32) == (module.bitField0_ & 32)
                            && this.fmFindDesc_.equals(module.fmFindDesc_);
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
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46340);
        // Folds each field in field-number order using the multiply-by-31 step, seeded with 527
        // plus the hash of the class name. Presence bits are left out, so objects that differ only
        // in a bit, and are therefore unequal, can share a hash. Equal objects still hash alike,
        // because every hashed value is also compared in equals.
        return result.isSupported ? ((Integer) result.result).intValue()
                : (31
                * (31
                * (31
                * (31
                * (31
                * (31
                * (31
                * (31 * (31 * (31 * (527 + this.getClass().getName().hashCode())
                + this.moduleName_.hashCode())
                + this.title_.hashCode()) + InternalNano.hashCode(this.subTitle))
                + InternalNano.hashCode(this.moduleTags)) + this.bgBottomImg_.hashCode()) + this.bgTopImg_.hashCode())
                + (this.recentlyUpdatePart == null ? 0 : this.recentlyUpdatePart.hashCode()))
                + (this.randomPart == null ? 0 : this.randomPart.hashCode())) + this.fmFindSchema_.hashCode())
                + this.fmFindDesc_.hashCode());
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 46341);
        if (!result.isSupported) {
            // Strings are written only when their bit is set, so a cleared field is omitted even
            // though it holds an empty string.
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.moduleName_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.title_);
            }

            int i;
            // Each non-null element becomes its own field-3 entry; null elements are skipped here
            // and are likewise left out of the count in computeSerializedSize.
            if (this.subTitle != null && this.subTitle.length > 0) {
                for (i = 0; i < this.subTitle.length; ++i) {
                    String subTitleItem = this.subTitle[i];
                    if (subTitleItem != null) {
                        output.writeString(3, subTitleItem);
                    }
                }
            }

            if (this.moduleTags != null && this.moduleTags.length > 0) {
                for (i = 0; i < this.moduleTags.length; ++i) {
                    String tag = this.moduleTags[i];
                    if (tag != null) {
                        output.writeString(4, tag);
                    }
                }
            }

            if ((this.bitField0_ & 4) != 0) {
                output.writeString(5, this.bgBottomImg_);
            }

            if ((this.bitField0_ & 8) != 0) {
                output.writeString(6, this.bgTopImg_);
            }

            // Nested parts are written length-delimited whenever they are non-null, without
            // consulting any presence bit.
            if (this.recentlyUpdatePart != null) {
                output.writeMessage(7, this.recentlyUpdatePart);
            }

            if (this.randomPart != null) {
                output.writeMessage(8, this.randomPart);
            }

            if ((this.bitField0_ & 16) != 0) {
                output.writeString(9, this.fmFindSchema_);
            }

            if ((this.bitField0_ & 32) != 0) {
                output.writeString(10, this.fmFindDesc_);
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46342);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // Adds, for each field that writeTo would emit, the bytes for its tag, length and
            // data. A field added to writeTo needs a matching term here, or the size and the
            // output will disagree.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.moduleName_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.title_);
            }

            int dataSize;
            int count;
            String item;
            if (this.subTitle != null && this.subTitle.length > 0) {
                // dataSize sums the length prefix plus UTF-8 bytes of each non-null element, and
                // count tallies those elements for their tags. For example, the list ab, null, c
                // gives dataSize (1+2) + (1+1) = 5 and count 2, adding 7 bytes.
                dataSize = 0;
                count = 0;

                int i;
                for (i = 0; i < this.subTitle.length; ++i) {
                    item = this.subTitle[i];
                    if (item != null) {
                        ++count;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(item);
                    }
                }

                // Tag 26, which is field 3 with the length-delimited wire type, is below 128, so
                // it takes a single varint byte.
                size += dataSize;
                // one tag byte per repeated element
                size += count * 1;
            }

            if (this.moduleTags != null && this.moduleTags.length > 0) {
                dataSize = 0;
                count = 0;

                for (int j = 0; j < this.moduleTags.length; ++j) {
                    item = this.moduleTags[j];
                    if (item != null) {
                        ++count;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(item);
                    }
                }

                size += dataSize;
                // Tag 34 is also below 128, so each moduleTags element again costs one tag byte.
                size += count * 1;
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.bgBottomImg_);
            }

            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.bgTopImg_);
            }

            // computeMessageSize covers the tag, the length prefix and the nested message's own
            // size.
            if (this.recentlyUpdatePart != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, this.recentlyUpdatePart);
            }

            if (this.randomPart != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, this.randomPart);
            }

            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.fmFindSchema_);
            }

            if ((this.bitField0_ & 32) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.fmFindDesc_);
            }

            return size;
        }
    }

    @Override
    public FMCardModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 46337);
        if (result.isSupported) {
            return (FMCardModule) result.result;
        } else {
            // The loop runs until tag 0 or a false result from WireFormatNano.parseUnknownField. A singular string
            // seen twice keeps the later value.
            while (true) {
                // cases are wire tags: field number << 3 | wire type
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // Parsing a string also sets its bit, so a parsed empty value counts as
                        // present and will be written back out.
                        this.moduleName_ = input.readString();
                        this.bitField0_ |= 1;
                        break;
                    case 18:
                        this.title_ = input.readString();
                        this.bitField0_ |= 2;
                        break;
                    case 26:
                        // getRepeatedFieldArrayLength counts the run of consecutive tag-26 entries
                        // starting at the one just read. Entries split by other fields arrive as
                        // separate runs, and each run is appended in turn.
                        int subTitleCount = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int subTitleIndex;
                        // Values accumulate across runs and across mergeFrom calls instead of
                        // replacing. For example, 2 existing titles and a run of 3 give length 5;
                        // slots 2 and 3 are filled in the loop and slot 4 after it.
                        String[] newSubTitle = new String[subTitleCount + (this.subTitle == null ? 0 : this.subTitle.length)];
                        subTitleIndex = 0;
                        if (this.subTitle != null) {
                            System.arraycopy(this.subTitle, 0, newSubTitle, 0, this.subTitle.length);
                            subTitleIndex = this.subTitle.length;
                        }

                        // Each value read in the loop is followed by input.readTag(). The last value is
                        // read after the loop without that call, so the while loop's own input.readTag()
                        // picks up the tag that follows the batch.
                        for (; subTitleIndex < newSubTitle.length - 1; ++subTitleIndex) {
                            newSubTitle[subTitleIndex] = input.readString();
                            input.readTag();
                        }

                        newSubTitle[subTitleIndex] = input.readString();
                        this.subTitle = newSubTitle;
                        break;
                    case 34:
                        int tagCount = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        // Same append scheme as subTitle, but keyed on tag 34 for field 4.
                        String[] newModuleTags = new String[tagCount + (this.moduleTags == null ? 0 : this.moduleTags.length)];
                        int tagIndex = 0;
                        if (this.moduleTags != null) {
                            System.arraycopy(this.moduleTags, 0, newModuleTags, 0, this.moduleTags.length);
                            tagIndex = this.moduleTags.length;
                        }

                        for (; tagIndex < newModuleTags.length - 1; ++tagIndex) {
                            newModuleTags[tagIndex] = input.readString();
                            input.readTag();
                        }

                        newModuleTags[tagIndex] = input.readString();
                        this.moduleTags = newModuleTags;
                        break;
                    case 42:
                        this.bgBottomImg_ = input.readString();
                        this.bitField0_ |= 4;
                        break;
                    case 50:
                        this.bgTopImg_ = input.readString();
                        this.bitField0_ |= 8;
                        break;
                    case 58:
                        // An existing part is kept and merged into, so a second field-7 entry
                        // updates it field by field rather than replacing it.
                        if (this.recentlyUpdatePart == null) {
                            this.recentlyUpdatePart = new FMCardRecentlyUpdatePart();
                        }

                        input.readMessage(this.recentlyUpdatePart);
                        break;
                    case 66:
                        // Field 8 follows the same create-once, merge-into rule as field 7.
                        if (this.randomPart == null) {
                            this.randomPart = new FMCardRandomPart();
                        }

                        input.readMessage(this.randomPart);
                        break;
                    case 74:
                        // Fields 9 and 10 set bits 16 and 32, matching the masks in writeTo and
                        // computeSerializedSize.
                        this.fmFindSchema_ = input.readString();
                        this.bitField0_ |= 16;
                        break;
                    case 82:
                        this.fmFindDesc_ = input.readString();
                        this.bitField0_ |= 32;
                        break;
                    // Any other tag goes to WireFormatNano.parseUnknownField. A false result stops parsing and
                    // returns what has been merged so far.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Merges the whole array into a fresh instance; malformed input surfaces as
     * InvalidProtocolBufferNanoException from MessageNano.mergeFrom.
     */
    public static FMCardModule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object) null, changeQuickRedirect, true, 46344);
        return result.isSupported ? (FMCardModule) result.result
                : (FMCardModule) MessageNano.mergeFrom(new FMCardModule(), data);
    }

    public static FMCardModule parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object) null, changeQuickRedirect, true, 46343);
        // Parses into a new instance from the stream's current position, stopping under the same
        // rules as mergeFrom.
        return result.isSupported ? (FMCardModule) result.result : (new FMCardModule()).mergeFrom(input);
    }
}
