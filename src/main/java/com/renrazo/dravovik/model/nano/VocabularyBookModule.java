/*
 * Holds a titled group of vocabulary books as a protobuf nano message: three optional strings
 * (title, subtitle, more-schema) tracked by presence bits, plus a repeated VocabularyBook list,
 * written as fields 1 to 4. Setters and clear methods keep each string and its bit in step. Those
 * bits decide what writeTo and computeSerializedSize emit, so both must test the same bits.
 * mergeFrom reads the wire form back, overwriting strings and appending to the list, and parseFrom
 * merges into a freshly cleared instance. Most methods first ask PatchProxy for a replacement and
 * return its result when isSupported is true.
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

public final class VocabularyBookModule extends MessageNano {

    /**
     * Passed as the redirect argument to every PatchProxy.proxy call in this class; the static
     * parseFrom methods pass null as the instance because they have no receiver.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns one shared zero-length array, built lazily under the library lock with a second null
     * check so racing threads agree on a single instance; clear() uses the VocabularyBook
     * counterpart as the list's default.
     */
    public static VocabularyBookModule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VocabularyBookModule[0];
                }
            }
        }
        return _emptyArray;
    }
    
    public String getTitle() {
        return this.title_;
    }
    
    /**
     * Stores the title and sets presence bit 1, so writeTo emits field 1 even for an empty string;
     * null is rejected with NullPointerException rather than stored, which keeps getTitle, equals
     * and hashCode free of null checks.
     */
    public VocabularyBookModule setTitle(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 60258);
        if (result.isSupported) {
            return (VocabularyBookModule) result.result;
        } else if (value != null) {
            this.title_ = value;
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
     * Restores the empty default and clears only bit 1: -2 is all ones except the lowest bit, so
     * the subtitle and more-schema flags survive; for example bitField0_ 7 becomes 6.
     */
    public VocabularyBookModule clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -2;
        return this;
    }
    
    public String getSubtitle() {
        return this.subtitle_;
    }
    
    public VocabularyBookModule setSubtitle(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 60266);
        if (result.isSupported) {
            return (VocabularyBookModule) result.result;
        } else if (value != null) {
            this.subtitle_ = value;
            this.bitField0_ |= 2;
            return this;
        } else {
            throw new NullPointerException();
        }
    }
    
    public boolean hasSubtitle() {
        return (this.bitField0_ & 2) != 0;
    }
    
    /**
     * -3 masks out bit 2 alone, so a flag value of 7 becomes 5 and field 2 is no longer written.
     */
    public VocabularyBookModule clearSubtitle() {
        this.subtitle_ = "";
        this.bitField0_ &= -3;
        return this;
    }
    
    public String getMoreSchema() {
        return this.moreSchema_;
    }
    
    public VocabularyBookModule setMoreSchema(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 60259);
        if (result.isSupported) {
            return (VocabularyBookModule) result.result;
        } else if (value != null) {
            this.moreSchema_ = value;
            this.bitField0_ |= 4;
            return this;
        } else {
            throw new NullPointerException();
        }
    }
    
    public boolean hasMoreSchema() {
        return (this.bitField0_ & 4) != 0;
    } 
    
    /**
     * -5 masks out bit 4 alone, so 7 becomes 3 and field 3 is no longer written.
     */
    public VocabularyBookModule clearMoreSchema()  {
        this.moreSchema_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    /**
     * Runs clear() so the strings start empty rather than null and the list starts as the shared
     * empty array, which equals, hashCode and writeTo depend on.
     */
    public VocabularyBookModule() {
        clear();
    }
    
    /**
     * Resets every field to its default and all presence bits to zero; cachedSize -1 marks any
     * earlier computed size as stale.
     */
    public VocabularyBookModule clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60267);
        if (result.isSupported) {
            return (VocabularyBookModule) result.result;
        }
        this.bitField0_ = 0;
        this.title_ = "";
        this.subtitle_ = "";
        this.moreSchema_ = "";
        this.vocabularyBookList = VocabularyBook.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object object) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 60263);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (object == this) {
            return true;
        } else {
            if (!(object instanceof VocabularyBookModule)) {
                return false;
            }
            VocabularyBookModule other = (VocabularyBookModule) object;
            // Two modules match only when each string has the same presence bit and the same
            // value, so a title explicitly set to empty differs from an unset one; the lists are
            // compared element by element through InternalNano.
            if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.title_.equals(other.title_) && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.subtitle_.equals(other.subtitle_) && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.moreSchema_.equals(other.moreSchema_) && InternalNano.equals(this.vocabularyBookList, other.vocabularyBookList)) {
                return true;
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60260);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A 17/31 fold (527 is 17*31) over the class name, the three strings and the list.
        // Presence bits are left out, but equal objects still hash equally because equals also
        // requires equal values.
        return ((((((((527 + getClass().getName().hashCode()) * 31) + this.title_.hashCode()) * 31) + this.subtitle_.hashCode()) * 31) + this.moreSchema_.hashCode()) * 31) + InternalNano.hashCode(this.vocabularyBookList);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 60261).isSupported) {
            return;
        }
        // Fields go out in field-number order and only when their presence bit is set, so an unset
        // string costs no bytes.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.subtitle_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.moreSchema_);
        }
        // Each non-null book is written as its own length-delimited field 4 entry; null slots are
        // skipped and so vanish after a round trip.
        if (this.vocabularyBookList != null && this.vocabularyBookList.length > 0) {
            for (int i = 0; i < this.vocabularyBookList.length; i++) {
                VocabularyBook element = this.vocabularyBookList[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60264);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Must mirror writeTo step for step, with the same bits, null skips and field numbers, or
        // a length prefix computed from this size will disagree with the bytes written.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.subtitle_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.moreSchema_);
        }
        if (this.vocabularyBookList != null && this.vocabularyBookList.length > 0) {
            for (int i = 0; i < this.vocabularyBookList.length; i++) {
                VocabularyBook element = this.vocabularyBookList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        return size;
    }

    @Override
    public VocabularyBookModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 60268);
        if (result.isSupported) {
            return (VocabularyBookModule) result.result;
        }
        while (true) {
            // Each tag is the field number shifted left 3 plus the wire type: 10, 18 and 26 are
            // fields 1 to 3 as length-delimited strings, 34 is field 4, and 0 means the input is
            // exhausted.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // A later occurrence of a string field overwrites the earlier value, and
                    // reading it sets the bit just as the setter would.
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.subtitle_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.moreSchema_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    // Counts how many field 4 entries follow back to back, so the array grows once
                    // per run, with new books appended after existing ones. Example: 2 existing
                    // plus 3 incoming gives length 5; slots 2 and 3 are read in the loop and slot
                    // 4 after it.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = this.vocabularyBookList == null ? 0 : this.vocabularyBookList.length;
                    VocabularyBook[] newArray = new VocabularyBook[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.vocabularyBookList, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new VocabularyBook();
                        input.readMessage(newArray[i]);
                        // Consumes the repeated tag between entries; the last entry is read
                        // outside the loop so the tag after it is left for the outer readTag.
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new VocabularyBook();
                    input.readMessage(newArray[i]);
                    this.vocabularyBookList = newArray;
                    break;
                default:
                    // Unknown fields are skipped and dropped, not kept; a false return stops
                    // parsing and returns what was read so far.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    /**
     * Parses a complete byte array into a fresh cleared instance; malformed input surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static VocabularyBookModule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 60265);
        if (result.isSupported) {
            return (VocabularyBookModule) result.result;
        }
        return MessageNano.mergeFrom(new VocabularyBookModule(), data);
    }

    public static VocabularyBookModule parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 60262);
        if (result.isSupported) {
            return (VocabularyBookModule) result.result;
        }
        return new VocabularyBookModule().mergeFrom(input);
    }
    
    private static volatile VocabularyBookModule[] _emptyArray;
    
    private String title_;
    private String subtitle_;
    private String moreSchema_;
    /**
     * Public and not tied to a presence bit: callers assign it directly, and null or empty both
     * mean no field 4 entries.
     */
    public VocabularyBook[] vocabularyBookList;
    /**
     * Presence flags for the strings: 1 is title, 2 is subtitle, 4 is more-schema.
     */
    private int bitField0_;

}
