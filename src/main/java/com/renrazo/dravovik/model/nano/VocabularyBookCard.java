/*
 * Holds one protobuf-nano message with four optional strings (fields 1, 3, 4 and 5), a nested
 * LineTextStruct subtitle (field 2) and a repeated list of Vocabulary messages (field 6), and
 * converts it to and from the protobuf wire format. Each string records its presence in one bit of
 * bitField0_. The setters and clear methods maintain these bits, and equals, writeTo,
 * computeSerializedSize and mergeFrom consult them. subTitle counts as present when non-null, and
 * vocabularyList entries count only when non-null. Setters, clear, equals, hashCode and the
 * serialization and parsing methods first ask PatchProxy.proxy for a redirect and return its
 * result when one is supported. The constructor calls clear, and parseFrom fills a fresh instance
 * through mergeFrom.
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

public final class VocabularyBookCard extends MessageNano {
    /**
     * Shared zero-length array from emptyArray, published through volatile so the double-checked
     * initialisation is seen fully by other threads.
     */
    private static volatile VocabularyBookCard[] _emptyArray;
    /**
     * Handed to each PatchProxy.proxy call in this class; a single static value serves all
     * instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public LineTextStruct subTitle;
    /**
     * Presence bits: 0x1 title_, 0x2 smallCardText_, 0x4 buttonText_, 0x8 buttonSchema_. The bits
     * follow the order in which the strings are declared, not their field numbers, which skip 2.
     */
    private int bitField0_;
    private String title_;
    private String smallCardText_;
    private String buttonText_;
    private String buttonSchema_;
    /**
     * Repeated field 6; clear sets it to the shared empty array from Vocabulary, and null entries
     * are skipped on write and in the size.
     */
    public Vocabulary[] vocabularyList;

    /**
     * Allocates the empty array once under InternalNano.LAZY_INIT_LOCK; the inner null check keeps
     * a thread that waited on the lock from allocating a second one.
     */
    public static VocabularyBookCard[] emptyArray() {
        if (VocabularyBookCard._emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (VocabularyBookCard._emptyArray == null) {
                    VocabularyBookCard._emptyArray = new VocabularyBookCard[0];
                }
            }
        }
        return VocabularyBookCard._emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    /**
     * Null is rejected with NullPointerException; any other value, including "", sets bit 0x1, so
     * field 1 will be written.
     */
    public VocabularyBookCard setTitle(final String value) {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { value }, this, changeQuickRedirect, false, 60251);
        if (proxy.isSupported) {
            return (VocabularyBookCard)proxy.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.title_ = value;
        this.bitField0_ |= 0x1;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 0x1) != 0x0;
    }

    /**
     * Resets to "" and clears bit 0x1 through mask 0xFFFFFFFE, leaving the other three presence
     * bits intact.
     */
    public VocabularyBookCard clearTitle() {
        this.title_ = "";
        this.bitField0_ &= 0xFFFFFFFE;
        return this;
    }

    public String getSmallCardText() {
        return this.smallCardText_;
    }

    /**
     * Sets bit 0x2, which decides whether field 3 is written and counted.
     */
    public VocabularyBookCard setSmallCardText(final String value) {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { value }, this, changeQuickRedirect, false, 60254);
        if (proxy.isSupported) {
            return (VocabularyBookCard)proxy.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.smallCardText_ = value;
        this.bitField0_ |= 0x2;
        return this;
    }

    public boolean hasSmallCardText() {
        return (this.bitField0_ & 0x2) != 0x0;
    }

    /**
     * Mask 0xFFFFFFFD drops bit 0x2 only, so field 3 is no longer written.
     */
    public VocabularyBookCard clearSmallCardText() {
        this.smallCardText_ = "";
        this.bitField0_ &= 0xFFFFFFFD;
        return this;
    }

    public String getButtonText() {
        return this.buttonText_;
    }

    /**
     * Sets bit 0x4, which governs field 4.
     */
    public VocabularyBookCard setButtonText(final String value) {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { value }, this, changeQuickRedirect, false, 60252);
        if (proxy.isSupported) {
            return (VocabularyBookCard)proxy.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.buttonText_ = value;
        this.bitField0_ |= 0x4;
        return this;
    }

    public boolean hasButtonText() {
        return (this.bitField0_ & 0x4) != 0x0;
    }

    /**
     * Mask 0xFFFFFFFB clears bit 0x4 only; buttonText_ returns to "" and field 4 stops being
     * written.
     */
    public VocabularyBookCard clearButtonText() {
        this.buttonText_ = "";
        this.bitField0_ &= 0xFFFFFFFB;
        return this;
    }

    public String getButtonSchema() {
        return this.buttonSchema_;
    }

    /**
     * Sets bit 0x8, which governs field 5.
     */
    public VocabularyBookCard setButtonSchema(final String value) {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { value }, this, changeQuickRedirect, false, 60255);
        if (proxy.isSupported) {
            return (VocabularyBookCard)proxy.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.buttonSchema_ = value;
        this.bitField0_ |= 0x8;
        return this;
    }

    public boolean hasButtonSchema() {
        return (this.bitField0_ & 0x8) != 0x0;
    }

    /**
     * Mask 0xFFFFFFF7 clears bit 0x8 only, leaving the presence of the other strings unchanged.
     */
    public VocabularyBookCard clearButtonSchema() {
        this.buttonSchema_ = "";
        this.bitField0_ &= 0xFFFFFFF7;
        return this;
    }

    /**
     * Runs clear so the strings start as "" rather than null; equals and hashCode call methods on
     * them without null checks.
     */
    public VocabularyBookCard() {
        this.clear();
    }

    /**
     * Restores defaults: every string "", no subtitle, an empty vocabulary list and no presence
     * bits. cachedSize -1 marks the stored serialized size as not yet computed. When PatchProxy
     * handles the call, none of these resets happen here.
     */
    public VocabularyBookCard clear() {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, VocabularyBookCard.changeQuickRedirect, false, 60253);
        if (proxy.isSupported) {
            return (VocabularyBookCard)proxy.result;
        }
        this.bitField0_ = 0;
        this.title_ = "";
        this.subTitle = null;
        this.smallCardText_ = "";
        this.buttonText_ = "";
        this.buttonSchema_ = "";
        this.vocabularyList = Vocabulary.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    /**
     * Compares fields in declaration order, checking each string's presence bit before its value,
     * so a field set to "" does not equal one that was cleared. subTitle is compared through
     * LineTextStruct.equals, with null matching only null, and vocabularyList through
     * InternalNano.equals.
     */
    @Override
    public boolean equals(final Object o) {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { o }, this, VocabularyBookCard.changeQuickRedirect, false, 60248);
        if (proxy.isSupported) {
            return (boolean)proxy.result;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof VocabularyBookCard)) {
            return false;
        }
        final VocabularyBookCard vocabularyBookCard = (VocabularyBookCard)o;
        if ((this.bitField0_ & 0x1) != (vocabularyBookCard.bitField0_ & 0x1)) {
            return false;
        }
        if (!this.title_.equals(vocabularyBookCard.title_)) {
            return false;
        }
        if (this.subTitle == null) {
            if (vocabularyBookCard.subTitle != null) {
                return false;
            }
        }
        else if (!this.subTitle.equals(vocabularyBookCard.subTitle)) {
            return false;
        }
        if ((this.bitField0_ & 0x2) != (vocabularyBookCard.bitField0_ & 0x2)) {
            return false;
        }
        if (!this.smallCardText_.equals(vocabularyBookCard.smallCardText_)) {
            return false;
        }
        if ((this.bitField0_ & 0x4) != (vocabularyBookCard.bitField0_ & 0x4)) {
            return false;
        }
        if (!this.buttonText_.equals(vocabularyBookCard.buttonText_)) {
            return false;
        }
        if ((this.bitField0_ & 0x8) != (vocabularyBookCard.bitField0_ & 0x8)) {
            return false;
        }
        if (!this.buttonSchema_.equals(vocabularyBookCard.buttonSchema_)) {
            return false;
        }
        if (!InternalNano.equals(this.vocabularyList, vocabularyBookCard.vocabularyList)) {
            return false;
        }
        return true;
    }

    /**
     * Seeds with 17 and mixes in the class name, then each value with multiplier 31, in the order
     * title, subTitle, the three remaining strings and vocabularyList. Presence bits are not mixed
     * in; equal objects still hash alike because equals also compares the values. A null subTitle
     * counts as 0.
     */
    @Override
    public int hashCode() {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, VocabularyBookCard.changeQuickRedirect, false, 60246);
        if (proxy.isSupported) {
            return (int)proxy.result;
        }
        final int n = 31 * (31 * (17 * 31 + this.getClass().getName().hashCode()) + this.title_.hashCode());
        int hashCode;
        if (this.subTitle == null) {
            hashCode = 0;
        }
        else {
            hashCode = this.subTitle.hashCode();
        }
        return 31 * (31 * (31 * (31 * (n + hashCode) + this.smallCardText_.hashCode()) + this.buttonText_.hashCode()) + this.buttonSchema_.hashCode()) + InternalNano.hashCode(this.vocabularyList);
    }

    /**
     * Writes fields in number order 1 to 6, then calls the base writeTo. Strings are written only
     * when their presence bit is set, subTitle only when non-null, and each non-null Vocabulary as
     * its own field 6 record. computeSerializedSize mirrors each of these conditions.
     */
    @Override
    public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[] { codedOutputByteBufferNano }, this, VocabularyBookCard.changeQuickRedirect, false, 60247).isSupported) {
            return;
        }
        if ((this.bitField0_ & 0x1) != 0x0) {
            codedOutputByteBufferNano.writeString(1, this.title_);
        }
        if (this.subTitle != null) {
            codedOutputByteBufferNano.writeMessage(2, (MessageNano)this.subTitle);
        }
        if ((this.bitField0_ & 0x2) != 0x0) {
            codedOutputByteBufferNano.writeString(3, this.smallCardText_);
        }
        if ((this.bitField0_ & 0x4) != 0x0) {
            codedOutputByteBufferNano.writeString(4, this.buttonText_);
        }
        if ((this.bitField0_ & 0x8) != 0x0) {
            codedOutputByteBufferNano.writeString(5, this.buttonSchema_);
        }
        // Null entries are skipped, so an array with gaps is written as a shorter list and reads
        // back without the nulls.
        if (this.vocabularyList != null && this.vocabularyList.length > 0) {
            for (int i = 0; i < this.vocabularyList.length; ++i) {
                final Vocabulary vocabulary = this.vocabularyList[i];
                if (vocabulary != null) {
                    codedOutputByteBufferNano.writeMessage(6, (MessageNano)vocabulary);
                }
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, VocabularyBookCard.changeQuickRedirect, false, 60249);
        if (proxy.isSupported) {
            return (int)proxy.result;
        }
        // Starts from the base size and adds the same fields under the same conditions as writeTo,
        // so the total matches the bytes writeTo produces.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 0x1) != 0x0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if (this.subTitle != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, (MessageNano)this.subTitle);
        }
        if ((this.bitField0_ & 0x2) != 0x0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.smallCardText_);
        }
        if ((this.bitField0_ & 0x4) != 0x0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.buttonText_);
        }
        if ((this.bitField0_ & 0x8) != 0x0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(5, this.buttonSchema_);
        }
        // Each non-null Vocabulary adds its own tag, length prefix and body through
        // computeMessageSize, matching one writeMessage call per entry.
        if (this.vocabularyList != null && this.vocabularyList.length > 0) {
            for (int i = 0; i < this.vocabularyList.length; ++i) {
                final Vocabulary vocabulary = this.vocabularyList[i];
                if (vocabulary != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(6, (MessageNano)vocabulary);
                }
            }
        }
        return computeSerializedSize;
    }

    @Override
    public VocabularyBookCard mergeFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { codedInputByteBufferNano }, this, VocabularyBookCard.changeQuickRedirect, false, 60250);
        if (proxy.isSupported) {
            return (VocabularyBookCard)proxy.result;
        }
        // Loops on tags until readTag returns 0. A tag is (field << 3) | 2: 10 title, 18 subTitle,
        // 26 smallCardText, 34 buttonText, 42 buttonSchema, 50 vocabularyList. A repeated string
        // field replaces the previous value and sets its presence bit again.
        while (true) {
            final int tag = codedInputByteBufferNano.readTag();
            if (tag == 0) {
                break;
            }
            if (tag != 10) {
                if (tag != 18) {
                    if (tag != 26) {
                        if (tag != 34) {
                            if (tag != 42) {
                                if (tag != 50) {
                                    // Skips fields this message does not define; a false result
                                    // stops parsing and returns the fields read so far.
                                    if (WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                                        continue;
                                    }
                                    return this;
                                }
                                else {
                                    // Counts the run of consecutive field 6 records ahead, so the
                                    // array is grown once per run; existing entries stay at the
                                    // front and the new ones are appended.
                                    final int repeatedFieldCount = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 50);
                                    int length;
                                    if (this.vocabularyList == null) {
                                        length = 0;
                                    }
                                    else {
                                        length = this.vocabularyList.length;
                                    }
                                    final Vocabulary[] vocabularyList = new Vocabulary[length + repeatedFieldCount];
                                    if (length != 0) {
                                        System.arraycopy(this.vocabularyList, 0, vocabularyList, 0, length);
                                    }
                                    int i = length;
                                    // Each iteration parses a new Vocabulary, then consumes the
                                    // next tag, known from the count to be 50. The last element is
                                    // read after the loop with no tag read, leaving the following
                                    // tag for the outer readTag. Example: an empty list and a run
                                    // of 1 give an array of 1; the loop is skipped and index 0 is
                                    // read after it.
                                    while (i < vocabularyList.length - 1) {
                                        codedInputByteBufferNano.readMessage((MessageNano)(vocabularyList[i] = new Vocabulary()));
                                        codedInputByteBufferNano.readTag();
                                        ++i;
                                    }
                                    codedInputByteBufferNano.readMessage((MessageNano)(vocabularyList[i] = new Vocabulary()));
                                    this.vocabularyList = vocabularyList;
                                }
                            }
                            else {
                                this.buttonSchema_ = codedInputByteBufferNano.readString();
                                this.bitField0_ |= 0x8;
                            }
                        }
                        else {
                            this.buttonText_ = codedInputByteBufferNano.readString();
                            this.bitField0_ |= 0x4;
                        }
                    }
                    else {
                        this.smallCardText_ = codedInputByteBufferNano.readString();
                        this.bitField0_ |= 0x2;
                    }
                }
                else {
                    // A repeated field 2 merges into the existing subtitle instead of replacing
                    // it, because readMessage fills the same object.
                    if (this.subTitle == null) {
                        this.subTitle = new LineTextStruct();
                    }
                    codedInputByteBufferNano.readMessage((MessageNano)this.subTitle);
                }
            }
            else {
                this.title_ = codedInputByteBufferNano.readString();
                this.bitField0_ |= 0x1;
            }
        }
        return this;
    }

    /**
     * Parses a full byte array into a new instance; malformed data surfaces as
     * InvalidProtocolBufferNanoException from MessageNano.mergeFrom.
     */
    public static VocabularyBookCard parseFrom(final byte[] array) throws InvalidProtocolBufferNanoException {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { array }, null, VocabularyBookCard.changeQuickRedirect, true, 60257);
        if (proxy.isSupported) {
            return (VocabularyBookCard)proxy.result;
        }
        return MessageNano.<VocabularyBookCard>mergeFrom(new VocabularyBookCard(), array);
    }

    /**
     * Parses from the stream's current position with the instance mergeFrom, stopping when readTag
     * returns 0 or an unknown field cannot be skipped.
     */
    public static VocabularyBookCard parseFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        final PatchProxyResult proxy = PatchProxy.proxy(new Object[] { codedInputByteBufferNano }, null, VocabularyBookCard.changeQuickRedirect, true, 60256);
        if (proxy.isSupported) {
            return (VocabularyBookCard)proxy.result;
        }
        return new VocabularyBookCard().mergeFrom(codedInputByteBufferNano);
    }
}
