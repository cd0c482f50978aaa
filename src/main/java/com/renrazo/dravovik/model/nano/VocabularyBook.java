/*
 * Holds one protobuf-nano message with two optional strings (fields 1 and 2), a repeated string
 * list (field 4), a nested ButtonInfo (field 5) and a String-to-String map (field 7), and converts
 * it to and from the protobuf wire format. The two strings record presence in bitField0_, which
 * the setters and clear methods update and which equals, writeTo, computeSerializedSize and
 * mergeFrom consult. The other fields count as present when non-null or non-empty. Setters,
 * equals, hashCode and the serialization and parsing methods first ask PatchProxy.proxy for a
 * redirect and return its result when one is supported. parseFrom builds a cleared instance and
 * fills it through mergeFrom.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.util.Map;

public final class VocabularyBook extends MessageNano {
    /**
     * Shared zero-length array handed out by emptyArray; volatile so the double-checked lazy
     * initialisation publishes it fully to other threads.
     */
    private static volatile VocabularyBook[] _emptyArray;
    /**
     * Passed to every PatchProxy.proxy call in this class; being static, one value applies to all
     * instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ButtonInfo button;
    /**
     * Presence bits: 0x1 marks bgImg_ as set and 0x2 marks title_; no other bit is ever set in
     * this class.
     */
    private int bitField0_;
    private String bgImg_;
    private String title_;
    /**
     * Repeated field 4; null entries are skipped both when writing and when sizing.
     */
    public String[] desc;
    /**
     * Field 7; stays null until a map entry is parsed or a map is assigned, and writeTo omits it
     * while null.
     */
    public Map<String, String> gdMap;

    /**
     * Creates the shared empty array once under InternalNano.LAZY_INIT_LOCK; the second null check
     * stops two threads that both saw null from each allocating one.
     */
    public static VocabularyBook[] emptyArray() {
        if (VocabularyBook._emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (VocabularyBook._emptyArray == null) {
                    VocabularyBook._emptyArray = new VocabularyBook[0];
                }
            }
        }
        return VocabularyBook._emptyArray;
    }

    public String getBgImg() {
        return this.bgImg_;
    }

    /**
     * Rejects null with NullPointerException, stores the value and sets presence bit 0x1, so even
     * an empty string is later written as field 1; returns this for chaining.
     */
    public VocabularyBook setBgImg(final String value) {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { value }, this, changeQuickRedirect, false, 60237);
        if (proxy.isSupported) {
            return (VocabularyBook)proxy.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.bgImg_ = value;
        this.bitField0_ |= 0x1;
        return this;
    }

    public boolean hasBgImg() {
        return (this.bitField0_ & 0x1) != 0x0;
    }

    /**
     * Resets to the empty string and clears only bit 0x1 (mask 0xFFFFFFFE keeps every other bit),
     * so hasBgImg turns false and writeTo skips field 1.
     */
    public VocabularyBook clearBgImg() {
        this.bgImg_ = "";
        this.bitField0_ &= 0xFFFFFFFE;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    /**
     * Same pattern as setBgImg, using presence bit 0x2 and field 2.
     */
    public VocabularyBook setTitle(final String value) {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { value }, this, changeQuickRedirect, false, 60242);
        if (proxy.isSupported) {
            return (VocabularyBook)proxy.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.title_ = value;
        this.bitField0_ |= 0x2;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 0x2) != 0x0;
    }

    /**
     * Mask 0xFFFFFFFD clears bit 0x2 alone, leaving the presence of bgImg_ untouched.
     */
    public VocabularyBook clearTitle() {
        this.title_ = "";
        this.bitField0_ &= 0xFFFFFFFD;
        return this;
    }

    public VocabularyBook() {
        this.clear();
    }

    /**
     * Restores every field to its default and zeroes the presence bits; the constructor runs it,
     * so a new instance starts with non-null strings, which equals and hashCode rely on when they
     * call methods on bgImg_ and title_. cachedSize -1 marks the stored serialized size as not yet
     * computed.
     */
    public VocabularyBook clear() {
        this.bitField0_ = 0;
        this.bgImg_ = "";
        this.title_ = "";
        this.desc = WireFormatNano.EMPTY_STRING_ARRAY;
        this.button = null;
        this.gdMap = null;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Equality needs matching presence bits as well as values: a message whose title was set to ""
     * differs from one whose title was cleared, although both strings are empty. desc and gdMap
     * are compared through InternalNano.equals, and a null button matches only a null button.
     */
    @Override
    public boolean equals(final Object o) {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { o }, this, changeQuickRedirect, false, 60240);
        if (proxy.isSupported) {
            return (boolean)proxy.result;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof VocabularyBook)) {
            return false;
        }
        final VocabularyBook vocabularyBook = (VocabularyBook)o;
        if ((this.bitField0_ & 0x1) != (vocabularyBook.bitField0_ & 0x1)) {
            return false;
        }
        if (!this.bgImg_.equals(vocabularyBook.bgImg_)) {
            return false;
        }
        if ((this.bitField0_ & 0x2) != (vocabularyBook.bitField0_ & 0x2)) {
            return false;
        }
        if (!this.title_.equals(vocabularyBook.title_)) {
            return false;
        }
        if (!InternalNano.equals(this.desc, vocabularyBook.desc)) {
            return false;
        }
        if (this.button == null) {
            if (vocabularyBook.button != null) {
                return false;
            }
        }
        else if (!this.button.equals(vocabularyBook.button)) {
            return false;
        }
        if (!InternalNano.equals(this.gdMap, vocabularyBook.gdMap)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the class name and each value into a running product with multiplier 31 from seed 17.
     * Presence bits are left out; equal objects still get equal hashes because equals also
     * compares the values. A null button adds 0.
     */
    @Override
    public int hashCode() {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60238);
        if (proxy.isSupported) {
            return (int)proxy.result;
        }
        int n = 17;
        n = 31 * (31 * (31 * (31 * (31 * n + this.getClass().getName().hashCode()) + this.bgImg_.hashCode()) + this.title_.hashCode()) + InternalNano.hashCode(this.desc));
        int hashCode;
        if (this.button == null) {
            hashCode = 0;
        }
        else {
            hashCode = this.button.hashCode();
        }
        return 31 * (n + hashCode) + InternalNano.hashCode(this.gdMap);
    }

    /**
     * Writes fields in ascending number order 1, 2, 4, 5, 7, then calls the base writeTo;
     * computeSerializedSize must count exactly the same fields under the same conditions so sizes
     * match the bytes produced.
     */
    @Override
    public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[] { codedOutputByteBufferNano }, this, VocabularyBook.changeQuickRedirect, false, 60239).isSupported) {
            return;
        }
        if ((this.bitField0_ & 0x1) != 0x0) {
            codedOutputByteBufferNano.writeString(1, this.bgImg_);
        }
        if ((this.bitField0_ & 0x2) != 0x0) {
            codedOutputByteBufferNano.writeString(2, this.title_);
        }
        // Each non-null entry becomes its own field 4 record; nulls are dropped rather than
        // written as empty strings.
        if (this.desc != null && this.desc.length > 0) {
            for (int i = 0; i < this.desc.length; ++i) {
                final String s = this.desc[i];
                if (s != null) {
                    codedOutputByteBufferNano.writeString(4, s);
                }
            }
        }
        if (this.button != null) {
            codedOutputByteBufferNano.writeMessage(5, (MessageNano)this.button);
        }
        if (this.gdMap != null) {
            // Each map entry is written as a separate field 7 record carrying its key and value.
            InternalNano.serializeMapField(codedOutputByteBufferNano, this.gdMap, 7, 9, 9);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, VocabularyBook.changeQuickRedirect, false, 60241);
        if (proxy.isSupported) {
            return (int)proxy.result;
        }
        // Starts from the base class size, then adds the fields writeTo emits, under the same
        // conditions.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 0x1) != 0x0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.bgImg_);
        }
        if ((this.bitField0_ & 0x2) != 0x0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.title_);
        }
        // Sums the bodies of the non-null entries and adds one tag byte per entry, because the
        // field 4 tag (4 << 3) | 2 = 34 fits in one varint byte. Example: entries "ab", null, "c"
        // give bodies 3 + 2 = 5 plus 2 tag bytes, 7 in all.
        if (this.desc != null && this.desc.length > 0) {
            int n = 0;
            int computeStringSizeNoTag = 0;
            for (int i = 0; i < this.desc.length; ++i) {
                final String s = this.desc[i];
                if (s != null) {
                    ++computeStringSizeNoTag;
                    n += CodedOutputByteBufferNano.computeStringSizeNoTag(s);
                }
            }
            computeSerializedSize = computeSerializedSize + n + computeStringSizeNoTag * 1;
        }
        if (this.button != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(5, (MessageNano)this.button);
        }
        if (this.gdMap != null) {
            computeSerializedSize += InternalNano.computeMapFieldSize(this.gdMap, 7, 9, 9);
        }
        return computeSerializedSize;
    }

    @Override
    public VocabularyBook mergeFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { codedInputByteBufferNano }, this, VocabularyBook.changeQuickRedirect, false, 60243);
        if (proxy.isSupported) {
            return (VocabularyBook)proxy.result;
        }
        // Factory that mergeMapEntry uses to create gdMap when it is still null.
        final MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
        // Reads tags until readTag returns 0. A tag is (field << 3) | 2 for length-delimited data:
        // 10 is field 1, 18 field 2, 34 field 4, 42 field 5 and 58 field 7. A repeated string
        // field replaces the earlier value, while button is merged into any existing instance.
        while (true) {
            final int tag = codedInputByteBufferNano.readTag();
            if (tag == 0) {
                break;
            }
            if (tag != 10) {
                if (tag != 18) {
                    if (tag == 34) {
                        // Counts how many consecutive field 4 records follow, so the array grows
                        // once per run instead of once per entry; new entries are appended after
                        // any existing ones.
                        final int repeatedFieldCount = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 34);
                        int length;
                        if (this.desc == null) {
                            length = 0;
                        }
                        else {
                            length = this.desc.length;
                        }
                        final String[] desc = new String[length + repeatedFieldCount];
                        if (length != 0) {
                            System.arraycopy(this.desc, 0, desc, 0, length);
                        }
                        int i = length;
                        // Reads each value, then consumes the next record's tag, which the count
                        // showed is another 34. The last value is read after the loop without
                        // reading a tag, so the outer readTag sees whatever follows. Example: 2
                        // existing entries and a run of 3 give an array of 5; indices 2 and 3 are
                        // read in the loop, index 4 after it.
                        while (i < desc.length - 1) {
                            desc[i] = codedInputByteBufferNano.readString();
                            codedInputByteBufferNano.readTag();
                            ++i;
                        }
                        desc[i] = codedInputByteBufferNano.readString();
                        this.desc = desc;
                    }
                    else if (tag == 42) {
                        if (this.button == null) {
                            this.button = new ButtonInfo();
                        }
                        codedInputByteBufferNano.readMessage((MessageNano)this.button);
                    }
                    else if (tag == 58) {
                        // Reads one map entry, key under inner tag 10 and value under inner tag
                        // 18, and stores it in the map returned, which the factory creates when
                        // gdMap is null.
                        this.gdMap = InternalNano.mergeMapEntry(codedInputByteBufferNano, this.gdMap, mapFactory, 9, 9, null, 10, 18);
                    }
                    else {
                        // Unknown fields are skipped; a false result ends parsing and returns what
                        // has been read so far.
                        if (WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                            continue;
                        }
                        return this;
                    }
                }
                else {
                    this.title_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 0x2;
                }
            }
            else {
                this.bgImg_ = codedInputByteBufferNano.readString();
                this.bitField0_ |= 0x1;
            }
        }
        return this;
    }

    /**
     * Parses a complete byte array into a fresh instance through MessageNano.mergeFrom, which
     * reports malformed input as InvalidProtocolBufferNanoException.
     */
    public static VocabularyBook parseFrom(final byte[] array) throws InvalidProtocolBufferNanoException {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { array }, null, VocabularyBook.changeQuickRedirect, true, 60245);
        if (proxy.isSupported) {
            return (VocabularyBook)proxy.result;
        }
        return MessageNano.<VocabularyBook>mergeFrom(new VocabularyBook(), array);
    }

    /**
     * Reads from the stream's current position until readTag returns 0 or parseUnknownField
     * returns false.
     */
    public static VocabularyBook parseFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { codedInputByteBufferNano }, null, VocabularyBook.changeQuickRedirect, true, 60244);
        if (proxy.isSupported) {
            return (VocabularyBook)proxy.result;
        }
        return new VocabularyBook().mergeFrom(codedInputByteBufferNano);
    }
}
