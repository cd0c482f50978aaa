/*
 * Holds a response message with a remaining-seconds count, a title, a subtitle, a repeated list of
 * lesson titles and a nested Product, and converts it to and from the protobuf wire format through
 * the nano runtime. The three scalar fields record whether they were set in bitField0_. writeTo
 * and computeSerializedSize go through fields 1 to 5 under the same conditions: set scalars,
 * non-null list entries and a non-null productInfo. mergeFrom reads tags until input ends,
 * overwriting scalars, appending list entries and merging into an existing Product. Several
 * methods first ask PatchProxy whether a replacement is registered and, if so, return its result
 * without running their own body.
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

import java.io.IOException;

public final class MiniLessonProductInfoResponse extends MessageNano {
    /**
     * Built once and then handed to every caller of emptyArray; volatile, so a thread that sees it
     * non-null also sees the finished array.
     */
    private static volatile MiniLessonProductInfoResponse[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 for remainingSeconds, 2 for title, 4 for subTitle. A scalar is serialized
     * only when its bit is set, so a value explicitly set to 0 or "" is still written, while a
     * cleared one is not.
     */
    private int bitField0_;
    public String[] lessonTitleList;
    public Product productInfo;
    private int remainingSeconds_;
    private String subTitle_;
    private String title_;

    public static MiniLessonProductInfoResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // Checked again under InternalNano.LAZY_INIT_LOCK, so two threads racing on the
                // first call allocate only one array.
                if (_emptyArray == null) {
                    _emptyArray = new MiniLessonProductInfoResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getRemainingSeconds() {
        return this.remainingSeconds_;
    }

    /**
     * Unlike the string setters this has no PatchProxy check; setting bit 1 makes writeTo emit the
     * value even when it is 0.
     */
    public MiniLessonProductInfoResponse setRemainingSeconds(int remainingSeconds) {
        this.remainingSeconds_ = remainingSeconds;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasRemainingSeconds() {
        return (this.bitField0_ & 1) != 0;
    }

    public MiniLessonProductInfoResponse clearRemainingSeconds() {
        this.remainingSeconds_ = 0;
        // -2 is ~1, so only bit 1 is dropped and the title and subtitle bits stay as they were.
        this.bitField0_ &= -2;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    public MiniLessonProductInfoResponse setTitle(String title) {
        // When PatchProxy reports a replacement for this method, its result is returned and the
        // null check and assignment below never run.
        if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, 17926, new Class[]{String.class}, MiniLessonProductInfoResponse.class)) {
            return (MiniLessonProductInfoResponse) PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, 17926, new Class[]{String.class}, MiniLessonProductInfoResponse.class);
        } else if (title == null) {
            // Null is rejected, so title_ is never null while bit 2 is set and writeTo hands it to
            // writeString.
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

    public MiniLessonProductInfoResponse clearTitle() {
        this.title_ = "";
        // -3 is ~2: title_ goes back to "" and field 2 is no longer written.
        this.bitField0_ &= -3;
        return this;
    }

    public String getSubTitle() {
        return this.subTitle_;
    }

    public MiniLessonProductInfoResponse setSubTitle(String subTitle) {
        if (PatchProxy.isSupport(new Object[]{subTitle}, this, changeQuickRedirect, false, 17927, new Class[]{String.class}, MiniLessonProductInfoResponse.class)) {
            return (MiniLessonProductInfoResponse) PatchProxy.accessDispatch(new Object[]{subTitle}, this, changeQuickRedirect, false, 17927, new Class[]{String.class}, MiniLessonProductInfoResponse.class);
        } else if (subTitle == null) {
            throw new NullPointerException();
        } else {
            this.subTitle_ = subTitle;
            this.bitField0_ |= 4;
            return this;
        }
    }

    public boolean hasSubTitle() {
        return (this.bitField0_ & 4) != 0;
    }

    public MiniLessonProductInfoResponse clearSubTitle() {
        this.subTitle_ = "";
        // -5 is ~4, clearing only the subtitle bit.
        this.bitField0_ &= -5;
        return this;
    }

    public MiniLessonProductInfoResponse() {
        // Starts from the cleared state: no presence bits, empty strings, an empty title list and
        // no product.
        clear();
    }

    public MiniLessonProductInfoResponse clear() {
        this.bitField0_ = 0;
        this.remainingSeconds_ = 0;
        this.title_ = "";
        this.subTitle_ = "";
        // An empty array, not null, so a later mergeFrom appends from length 0.
        this.lessonTitleList = WireFormatNano.EMPTY_STRING_ARRAY;
        this.productInfo = null;
        // -1 marks the cached serialized size as stale, so it is recomputed after clearing.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.isSupport(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 17928, new Class[]{CodedOutputByteBufferNano.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 17928, new Class[]{CodedOutputByteBufferNano.class}, Void.TYPE);
            return;
        }
        // Field numbers 1 to 3 here match tags 8, 18 and 26 in mergeFrom.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeInt32(1, this.remainingSeconds_);
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.writeString(2, this.title_);
        }
        if ((this.bitField0_ & 4) != 0) {
            codedOutputByteBufferNano.writeString(3, this.subTitle_);
        }
        if (this.lessonTitleList != null && this.lessonTitleList.length > 0) {
            // Each non-null title becomes its own field-4 entry; null slots are skipped, matching
            // the count in computeSerializedSize.
            for (String lessonTitle : this.lessonTitleList) {
                if (lessonTitle != null) {
                    codedOutputByteBufferNano.writeString(4, lessonTitle);
                }
            }
        }
        if (this.productInfo != null) {
            codedOutputByteBufferNano.writeMessage(5, this.productInfo);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17929, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17929, new Class[0], Integer.TYPE)).intValue();
        }
        // Adds each field under exactly the conditions writeTo uses, so the computed size matches
        // what is written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.remainingSeconds_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.title_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.subTitle_);
        }
        // Example: titles {"ab", null, "c"} give count 2 and dataSize (1+2)+(1+1)=5, so 7 bytes
        // are added.
        if (this.lessonTitleList != null && this.lessonTitleList.length > 0) {
            int dataSize = 0;
            int count = 0;
            for (String lessonTitle : this.lessonTitleList) {
                if (lessonTitle != null) {
                    count++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(lessonTitle);
                }
            }
            // one tag byte per non-null element
            computeSerializedSize = (computeSerializedSize + dataSize) + (count * 1);
        }
        // A non-null productInfo adds its tag, length prefix and body size.
        return this.productInfo != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(5, this.productInfo) : computeSerializedSize;
    }

    @Override
    public MiniLessonProductInfoResponse mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        if (PatchProxy.isSupport(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 17930, new Class[]{CodedInputByteBufferNano.class}, MiniLessonProductInfoResponse.class)) {
            return (MiniLessonProductInfoResponse) PatchProxy.accessDispatch(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 17930, new Class[]{CodedInputByteBufferNano.class}, MiniLessonProductInfoResponse.class);
        }
        // readTag returns 0 at end of input; each tag is the field number shifted left by three
        // plus the wire type, so 8 is field 1 as a varint and 18, 26, 34 and 42 are fields 2 to 5
        // length-delimited.
        while (true) {
            int readTag = codedInputByteBufferNano.readTag();
            switch (readTag) {
                case 0:
                    return this;
                case 8:
                    // A repeated scalar tag overwrites the earlier value, so the last one read
                    // wins.
                    this.remainingSeconds_ = codedInputByteBufferNano.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.title_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.subTitle_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 4;
                    break;
                case 34:
                    // Counts the run of consecutive field-4 entries starting here; the new array
                    // keeps the old titles in front and makes room for these.
                    int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 34);
                    int length = this.lessonTitleList == null ? 0 : this.lessonTitleList.length;
                    String[] strArr = new String[(repeatedFieldArrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(this.lessonTitleList, 0, strArr, 0, length);
                    }
                    // Each entry but the last is followed by reading its successor's tag, already
                    // known to be 34; the last is read without its trailing tag so the outer loop
                    // reads the next tag itself. Example: 2 existing titles and 3 incoming make an
                    // array of 5, with indices 2 and 3 filled here and index 4 below.
                    while (length < strArr.length - 1) {
                        strArr[length] = codedInputByteBufferNano.readString();
                        codedInputByteBufferNano.readTag();
                        length++;
                    }
                    strArr[length] = codedInputByteBufferNano.readString();
                    this.lessonTitleList = strArr;
                    break;
                case 42:
                    // An existing Product is reused, so a repeated field 5 merges into it instead
                    // of replacing it.
                    if (this.productInfo == null) {
                        this.productInfo = new Product();
                    }
                    codedInputByteBufferNano.readMessage(this.productInfo);
                    break;
                default:
                    // Unknown fields are skipped and parsing continues; a false result ends
                    // parsing and returns what has been read so far.
                    if (WireFormatNano.parseUnknownField(codedInputByteBufferNano, readTag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    public static MiniLessonProductInfoResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, 17931, new Class[]{byte[].class}, MiniLessonProductInfoResponse.class)) {
            return (MiniLessonProductInfoResponse) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, 17931, new Class[]{byte[].class}, MiniLessonProductInfoResponse.class);
        }
        // MessageNano.mergeFrom reads the whole array into the fresh instance; malformed data
        // raises InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new MiniLessonProductInfoResponse(), data);
    }

    public static MiniLessonProductInfoResponse parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        if (PatchProxy.isSupport(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 17932, new Class[]{CodedInputByteBufferNano.class}, MiniLessonProductInfoResponse.class)) {
            return (MiniLessonProductInfoResponse) PatchProxy.accessDispatch(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 17932, new Class[]{CodedInputByteBufferNano.class}, MiniLessonProductInfoResponse.class);
        }
        // Reads from the caller's buffer until its end or a stop tag.
        return new MiniLessonProductInfoResponse().mergeFrom(codedInputByteBufferNano);
    }
}
