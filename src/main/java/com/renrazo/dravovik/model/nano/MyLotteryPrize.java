/*
 * Holds one prize record as a protocol buffer nano message: a title, an image URL, an exchange
 * schema string, an int exchange status, and a repeated list of nested prizes of this same type.
 * Each optional scalar owns a bit in bitField0_, which setters raise and clear methods drop.
 * writeTo, computeSerializedSize and equals consult that bit, so a field is emitted or compared as
 * present only when its bit is set, even if its value equals the default. mergeFrom reads tags
 * until end of input or an end-group tag and fills the same fields, recursing into nested prizes;
 * both parseFrom methods build a fresh instance and merge into it. The string setters, clear,
 * equals, hashCode, serialization and parsing first offer the call to PatchProxy and return its
 * result instead when it reports the call as supported.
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

public final class MyLotteryPrize extends MessageNano {
    /**
     * Static hook handed to every PatchProxy.proxy call in this class; it is shared by all
     * instances rather than held per object.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One zero-length array shared by every instance whose subPrizes is empty; volatile so the
     * double-checked lock in emptyArray hands the finished array to other threads.
     */
    private static volatile MyLotteryPrize[] _emptyArray;
    /**
     * Presence bits: 1 title, 2 imgUrl, 4 exchangeSchema, 8 exchangeStatus. Serialization follows
     * these bits, not the field values, so a field set to "" or 0 is still written.
     */
    private int bitField0_;
    private String exchangeSchema_;
    private int exchangeStatus_;
    private String imgUrl_;
    /**
     * Nested prizes written as field 5. clear sets it to the shared empty array rather than null,
     * but writeTo and computeSerializedSize also tolerate null and skip null entries.
     */
    public MyLotteryPrize[] subPrizes;
    private String title_;

    public static MyLotteryPrize[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // Second null check inside the lock stops two threads that both saw null from each
                // creating an array.
                if (_emptyArray == null) {
                    _emptyArray = new MyLotteryPrize[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    public MyLotteryPrize setTitle(String str) {
        // When PatchProxy reports the call as supported, its result replaces everything below; the
        // other proxied methods open with the same guard.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 49734);
        if (proxy.isSupported) {
            return (MyLotteryPrize) proxy.result;
        }
        // Null is refused with NullPointerException instead of being stored, so title_ never
        // becomes null through a setter; setImgUrl and setExchangeSchema keep the same rule.
        if (str != null) {
            this.title_ = str;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public MyLotteryPrize clearTitle() {
        this.title_ = "";
        // -2 is ~1, so only the title bit is cleared and bits 2, 4 and 8 survive; the other clear
        // methods use -3 (~2), -5 (~4) and -9 (~8) the same way.
        this.bitField0_ &= -2;
        return this;
    }

    public String getImgUrl() {
        return this.imgUrl_;
    }

    public MyLotteryPrize setImgUrl(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 49737);
        if (proxy.isSupported) {
            return (MyLotteryPrize) proxy.result;
        }
        if (str != null) {
            this.imgUrl_ = str;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasImgUrl() {
        return (this.bitField0_ & 2) != 0;
    }

    public MyLotteryPrize clearImgUrl() {
        this.imgUrl_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getExchangeSchema() {
        return this.exchangeSchema_;
    }

    public MyLotteryPrize setExchangeSchema(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 49732);
        if (proxy.isSupported) {
            return (MyLotteryPrize) proxy.result;
        }
        if (str != null) {
            this.exchangeSchema_ = str;
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasExchangeSchema() {
        return (this.bitField0_ & 4) != 0;
    }

    public MyLotteryPrize clearExchangeSchema() {
        this.exchangeSchema_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public int getExchangeStatus() {
        return this.exchangeStatus_;
    }

    /**
     * Accepts any int, while mergeFrom keeps only 0 to 14; a value such as 20 set here is still
     * written by writeTo.
     */
    public MyLotteryPrize setExchangeStatus(int i) {
        this.exchangeStatus_ = i;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasExchangeStatus() {
        return (this.bitField0_ & 8) != 0;
    }

    public MyLotteryPrize clearExchangeStatus() {
        this.exchangeStatus_ = 0;
        this.bitField0_ &= -9;
        return this;
    }

    public MyLotteryPrize() {
        // Running clear here means getters return "" and 0 rather than null on a new object.
        clear();
    }

    public MyLotteryPrize clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49731);
        if (proxy.isSupported) {
            return (MyLotteryPrize) proxy.result;
        }
        this.bitField0_ = 0;
        this.title_ = "";
        this.imgUrl_ = "";
        this.exchangeSchema_ = "";
        this.exchangeStatus_ = 0;
        this.subPrizes = emptyArray();
        // -1 marks the cached serialized size as stale, so the next size query runs
        // computeSerializedSize again.
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 49729);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MyLotteryPrize)) {
            return false;
        }
        MyLotteryPrize myLotteryPrize = (MyLotteryPrize) obj;
        // A field matches only if both its presence bit and its value match, so an unset title and
        // a title explicitly set to "" are unequal.
        if ((this.bitField0_ & 1) != (myLotteryPrize.bitField0_ & 1) || !this.title_.equals(myLotteryPrize.title_) || (this.bitField0_ & 2) != (myLotteryPrize.bitField0_ & 2) || !this.imgUrl_.equals(myLotteryPrize.imgUrl_) || (this.bitField0_ & 4) != (myLotteryPrize.bitField0_ & 4) || !this.exchangeSchema_.equals(myLotteryPrize.exchangeSchema_) || (this.bitField0_ & 8) != (myLotteryPrize.bitField0_ & 8) || this.exchangeStatus_ != myLotteryPrize.exchangeStatus_ || !InternalNano.equals(this.subPrizes, myLotteryPrize.subPrizes)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49727);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // 527 is 17*31; starting from the class name, each field is folded in as h*31 + fieldHash.
        // Presence bits are left out, so objects differing only in a bit share a hash.
        return ((((((((((527 + getClass().getName().hashCode()) * 31) + this.title_.hashCode()) * 31) + this.imgUrl_.hashCode()) * 31) + this.exchangeSchema_.hashCode()) * 31) + this.exchangeStatus_) * 31) + InternalNano.hashCode(this.subPrizes);
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 49728);
        if (!proxy.isSupported) {
            // Fields go out in number order 1 to 5, and each number must match the tag mergeFrom
            // expects; field 1 as a length-delimited string becomes tag 1<<3|2 = 10.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeString(1, this.title_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.imgUrl_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.writeString(3, this.exchangeSchema_);
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputByteBufferNano.writeInt32(4, this.exchangeStatus_);
            }
            MyLotteryPrize[] myLotteryPrizeArr = this.subPrizes;
            // Null entries are skipped, so a three-element list holding one null writes two
            // field-5 messages.
            if (myLotteryPrizeArr != null && myLotteryPrizeArr.length > 0) {
                int i = 0;
                while (true) {
                    MyLotteryPrize[] myLotteryPrizeArr2 = this.subPrizes;
                    if (i >= myLotteryPrizeArr2.length) {
                        break;
                    }
                    MyLotteryPrize myLotteryPrize = myLotteryPrizeArr2[i];
                    if (myLotteryPrize != null) {
                        codedOutputByteBufferNano.writeMessage(5, myLotteryPrize);
                    }
                    i++;
                }
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49730);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must add up exactly what writeTo emits, with the same presence checks and null skips, or
        // a buffer sized from this total would not match the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.imgUrl_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.exchangeSchema_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(4, this.exchangeStatus_);
        }
        MyLotteryPrize[] myLotteryPrizeArr = this.subPrizes;
        if (myLotteryPrizeArr == null || myLotteryPrizeArr.length <= 0) {
            return computeSerializedSize;
        }
        int i = 0;
        while (true) {
            MyLotteryPrize[] myLotteryPrizeArr2 = this.subPrizes;
            if (i >= myLotteryPrizeArr2.length) {
                return computeSerializedSize;
            }
            MyLotteryPrize myLotteryPrize = myLotteryPrizeArr2[i];
            if (myLotteryPrize != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(5, myLotteryPrize);
            }
            i++;
        }
    }

    public MyLotteryPrize mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 49735);
        if (proxy.isSupported) {
            return (MyLotteryPrize) proxy.result;
        }
        while (true) {
            // readTag returns 0 at end of input, which returns this with whatever was merged;
            // values present before the call stay unless a later tag overwrites them.
            int tag = input.readTag();
            if (tag != 0) {
                // Tags pack field number and wire type as number<<3|type: 10, 18 and 26 are fields
                // 1 to 3 as strings, 32 is field 4 as a varint, 42 is field 5 as a nested message.
                if (tag == 10) {
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                } else if (tag == 18) {
                    this.imgUrl_ = input.readString();
                    this.bitField0_ |= 2;
                } else if (tag == 26) {
                    this.exchangeSchema_ = input.readString();
                    this.bitField0_ |= 4;
                } else if (tag == 32) {
                    // only known status values are accepted
                    int value = input.readInt32();
                    // A value outside 0 to 14, say 20, is read and discarded, leaving
                    // exchangeStatus_ and bit 8 exactly as they were.
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                            this.exchangeStatus_ = value;
                            this.bitField0_ |= 8;
                            break;
                    }
                } else if (tag == 42) {
                    // Counts how many field-5 entries follow back to back starting with this one,
                    // such as 3 for three in a row, and leaves the input positioned at the first
                    // of them.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    MyLotteryPrize[] myLotteryPrizeArr = this.subPrizes;
                    int length = myLotteryPrizeArr == null ? 0 : myLotteryPrizeArr.length;
                    // New entries are appended after existing ones, so merging twice concatenates
                    // lists: 2 existing plus 3 read gives 5, with the old prizes at indexes 0 and
                    // 1.
                    MyLotteryPrize[] myLotteryPrizeArr2 = new MyLotteryPrize[(arrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(myLotteryPrizeArr, 0, myLotteryPrizeArr2, 0, length);
                    }
                    // Every element but the last is followed by the same input.readTag() call the outer
                    // loop makes for each tag, one per entry in the run. The last is not, so the
                    // outer loop's own call picks up whatever follows.
                    while (length < myLotteryPrizeArr2.length - 1) {
                        myLotteryPrizeArr2[length] = new MyLotteryPrize();
                        input.readMessage(myLotteryPrizeArr2[length]);
                        input.readTag();
                        length++;
                    }
                    myLotteryPrizeArr2[length] = new MyLotteryPrize();
                    input.readMessage(myLotteryPrizeArr2[length]);
                    this.subPrizes = myLotteryPrizeArr2;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                return this;
            }
        }
    }

    /**
     * Parses an entire byte array into a new instance; malformed bytes surface as
     * InvalidProtocolBufferNanoException.
     */
    public static MyLotteryPrize parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 49736);
        if (proxy.isSupported) {
            return (MyLotteryPrize) proxy.result;
        }
        return MessageNano.mergeFrom(new MyLotteryPrize(), data);
    }

    /**
     * Reads from the stream's current position until end of input or an end-group tag, so the
     * caller controls where the message stops.
     */
    public static MyLotteryPrize parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 49733);
        if (proxy.isSupported) {
            return (MyLotteryPrize) proxy.result;
        }
        return new MyLotteryPrize().mergeFrom(input);
    }
}
