/*
 * Holds one protobuf-nano message and converts it to and from the wire format. It has three
 * optional strings (fields 1–3), a repeated FreeLessonCard list (field 4) and two nested messages
 * (fields 5 and 6). Whether each string is present is tracked in bitField0_, separately from its
 * value. Setters and mergeFrom set a presence bit and the clear methods reset it, while writeTo,
 * computeSerializedSize and equals read it. Construction runs clear(), so the strings start as ""
 * and cardList as a shared empty array rather than null. Many methods first ask PatchProxy.proxy
 * whether a replacement is available and, when isSupported is true, return its result instead of
 * running their own body.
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

public final class FreeLessonModule extends MessageNano {
    /**
     * Zero-length array shared by all callers of emptyArray(); volatile so the double-checked
     * locking below sees a fully published array.
     */
    private static volatile FreeLessonModule[] _emptyArray;
    /**
     * Passed to each PatchProxy.proxy call in this class, together with the call's arguments, the
     * receiver and a per-method number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits for the three strings: 1 for title_, 2 for subtitle_ and 4 for moreSchema_.
     * The nested messages use null for absence, and cardList uses its length.
     */
    private int bitField0_;
    public CommonMiniModule buyLessonGuide;
    public CampJoinCard campJoinCard;
    public FreeLessonCard[] cardList;
    private String moreSchema_;
    private String subtitle_;
    private String title_;

    public static FreeLessonModule[] emptyArray() {
        // The unlocked check skips synchronization once the array exists; the second check inside
        // the lock stops two racing threads from each creating one.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FreeLessonModule[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    public FreeLessonModule setTitle(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 46658);
        if (proxy.isSupported) {
            return (FreeLessonModule) proxy.result;
        }
        // Null is rejected with a NullPointerException, so title_ is never null; equals and
        // hashCode rely on this when they call methods on it without checks.
        if (value != null) {
            this.title_ = value;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasTitle() {
        if ((this.bitField0_ & 1) != 0) {
            return true;
        }
        return false;
    }

    public FreeLessonModule clearTitle() {
        // Resets to "" and clears bit 1 (-2 has every bit set but the lowest). After this,
        // hasTitle() is false and writeTo omits field 1, even though getTitle() still returns a
        // usable "".
        this.title_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getSubtitle() {
        return this.subtitle_;
    }

    public FreeLessonModule setSubtitle(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 46654);
        if (proxy.isSupported) {
            return (FreeLessonModule) proxy.result;
        }
        if (value != null) {
            this.subtitle_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasSubtitle() {
        if ((this.bitField0_ & 2) != 0) {
            return true;
        }
        return false;
    }

    public FreeLessonModule clearSubtitle() {
        this.subtitle_ = "";
        // -3 clears only bit 2, leaving the title and moreSchema presence bits untouched.
        this.bitField0_ &= -3;
        return this;
    }

    public String getMoreSchema() {
        return this.moreSchema_;
    }

    public FreeLessonModule setMoreSchema(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 46659);
        if (proxy.isSupported) {
            return (FreeLessonModule) proxy.result;
        }
        if (value != null) {
            this.moreSchema_ = value;
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasMoreSchema() {
        if ((this.bitField0_ & 4) != 0) {
            return true;
        }
        return false;
    }

    public FreeLessonModule clearMoreSchema() {
        this.moreSchema_ = "";
        // -5 clears only bit 4.
        this.bitField0_ &= -5;
        return this;
    }

    public FreeLessonModule() {
        clear();
    }

    public FreeLessonModule clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46655);
        if (proxy.isSupported) {
            return (FreeLessonModule) proxy.result;
        }
        // Setting cachedSize to -1 marks any previously computed serialized size as stale for
        // MessageNano.
        this.bitField0_ = 0;
        this.title_ = "";
        this.subtitle_ = "";
        this.moreSchema_ = "";
        this.cardList = FreeLessonCard.emptyArray();
        this.campJoinCard = null;
        this.buyLessonGuide = null;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public boolean equals(Object other) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 46651);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (other == this) {
            return true;
        }
        if (!(other instanceof FreeLessonModule)) {
            return false;
        }
        FreeLessonModule freeLessonModule = (FreeLessonModule) other;
        // Both the presence bit and the value must match. A cleared title and a title explicitly
        // set to "" hold the same string but differ in bit 1, so they are unequal. cardList is
        // compared element by element through InternalNano.equals.
        if ((this.bitField0_ & 1) == (freeLessonModule.bitField0_ & 1) && this.title_.equals(freeLessonModule.title_) && (this.bitField0_ & 2) == (freeLessonModule.bitField0_ & 2) && this.subtitle_.equals(freeLessonModule.subtitle_) && (this.bitField0_ & 4) == (freeLessonModule.bitField0_ & 4) && this.moreSchema_.equals(freeLessonModule.moreSchema_) && InternalNano.equals(this.cardList, freeLessonModule.cardList)) {
            // Two null nested messages count as equal; null against non-null does not.
            CampJoinCard campJoinCard = this.campJoinCard;
            if (campJoinCard == null) {
                if (freeLessonModule.campJoinCard != null) {
                    return false;
                }
            } else if (!campJoinCard.equals(freeLessonModule.campJoinCard)) {
                return false;
            }
            CommonMiniModule buyLessonGuide = this.buyLessonGuide;
            if (buyLessonGuide == null) {
                if (freeLessonModule.buyLessonGuide != null) {
                    return false;
                }
            } else if (!buyLessonGuide.equals(freeLessonModule.buyLessonGuide)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46649);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Starts from 527 plus the class name hash and folds in each field with multiplier 31. The
        // presence bits are left out, so messages that equals tells apart only by a bit still
        // share a hash, which is allowed.
        int result = ((((((((527 + getClass().getName().hashCode()) * 31) + this.title_.hashCode()) * 31) + this.subtitle_.hashCode()) * 31) + this.moreSchema_.hashCode()) * 31) + InternalNano.hashCode(this.cardList);
        CampJoinCard campJoinCard = this.campJoinCard;
        int i = 0;
        int hash = ((result * 31) + (campJoinCard != null ? campJoinCard.hashCode() : 0)) * 31;
        CommonMiniModule buyLessonGuide = this.buyLessonGuide;
        if (buyLessonGuide != null) {
            i = buyLessonGuide.hashCode();
        }
        return hash + i;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 46650).isSupported) {
            return;
        }
        // Fields are written in number order 1 to 6; each string is written only when its presence
        // bit is set.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.subtitle_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.moreSchema_);
        }
        // Each non-null card becomes its own field-4 entry, and null entries are skipped. As a
        // result, fewer cards than cardList.length may be written.
        if (this.cardList != null && this.cardList.length > 0) {
            for (FreeLessonCard next : this.cardList) {
                if (next != null) {
                    output.writeMessage(4, next);
                }
            }
        }
        CampJoinCard campJoinCard = this.campJoinCard;
        if (campJoinCard != null) {
            output.writeMessage(5, campJoinCard);
        }
        CommonMiniModule buyLessonGuide = this.buyLessonGuide;
        if (buyLessonGuide != null) {
            output.writeMessage(6, buyLessonGuide);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46652);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Must apply exactly the same conditions as writeTo, or the size handed to buffer
        // allocation would not match the bytes written. Example: title "ab" costs 1 tag byte + 1
        // length byte + 2 data bytes = 4.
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
        if (this.cardList != null && this.cardList.length > 0) {
            for (FreeLessonCard next : this.cardList) {
                if (next != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, next);
                }
            }
        }
        CampJoinCard campJoinCard = this.campJoinCard;
        if (campJoinCard != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, campJoinCard);
        }
        CommonMiniModule buyLessonGuide = this.buyLessonGuide;
        if (buyLessonGuide != null) {
            // The nested message size includes its own length prefix and the field-6 tag.
            return size + CodedOutputByteBufferNano.computeMessageSize(6, buyLessonGuide);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public FreeLessonModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 46653);
        if (proxy.isSupported) {
            return (FreeLessonModule) proxy.result;
        }
        // Each tag is (field number << 3) | wire type. 10, 18, 26, 34, 42 and 50 are fields 1–6
        // with wire type 2 (length-delimited). Tag 0 marks the end of input and returns the
        // message. Any other tag is skipped by parseUnknownField; when that returns false, parsing
        // of this message stops.
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (tag != 34) {
                                if (tag != 42) {
                                    if (tag != 50) {
                                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                                            return this;
                                        }
                                    } else if (this.buyLessonGuide == null) {
                                        this.buyLessonGuide = new CommonMiniModule();
                                        CommonMiniModule guide = this.buyLessonGuide;
                                        input.readMessage(guide);
                                    } else {
                                        CommonMiniModule guide = this.buyLessonGuide;
                                        input.readMessage(guide);
                                    }
                                } else if (this.campJoinCard == null) {
                                    this.campJoinCard = new CampJoinCard();
                                    CampJoinCard card = this.campJoinCard;
                                    input.readMessage(card);
                                } else {
                                    CampJoinCard card = this.campJoinCard;
                                    input.readMessage(card);
                                }
                            } else {
                                // Repeated card messages: append the run of consecutive entries to the existing array
                                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                                // arrayLength is the number of consecutive tag-34 entries starting
                                // at the current one. Example: with 2 existing cards and a run of
                                // 3, newCards has 5 slots, and the old 2 are copied in first.
                                FreeLessonCard[] currentCards = this.cardList;
                                int length = currentCards == null ? 0 : currentCards.length;
                                FreeLessonCard[] newCards = new FreeLessonCard[length + arrayLength];
                                if (length != 0) {
                                    System.arraycopy(this.cardList, 0, newCards, 0, length);
                                }
                                // Each card except the last is followed by readTag to consume the
                                // next tag-34 in the run. The last card is read without it, so the
                                // tag after the run is read by the outer loop.
                                while (length < newCards.length - 1) {
                                    newCards[length] = new FreeLessonCard();
                                    input.readMessage(newCards[length]);
                                    input.readTag();
                                    length++;
                                }
                                newCards[length] = new FreeLessonCard();
                                input.readMessage(newCards[length]);
                                this.cardList = newCards;
                            }
                        } else {
                            // Strings are overwritten, so the last occurrence of a field wins, and
                            // the presence bit is set even for an empty string.
                            this.moreSchema_ = input.readString();
                            this.bitField0_ |= 4;
                        }
                    } else {
                        this.subtitle_ = input.readString();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                }
            } else {
                return this;
            }
        }
    }

    public static FreeLessonModule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 46656);
        if (proxy.isSupported) {
            return (FreeLessonModule) proxy.result;
        }
        // MessageNano.mergeFrom throws InvalidProtocolBufferNanoException when the bytes are
        // malformed.
        return MessageNano.mergeFrom(new FreeLessonModule(), data);
    }

    public static FreeLessonModule parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 46657);
        if (proxy.isSupported) {
            return (FreeLessonModule) proxy.result;
        }
        // Reads until the stream returns tag 0 or parseUnknownField stops the loop, so the caller
        // controls where the message ends.
        return new FreeLessonModule().mergeFrom(input);
    }
}
