/*
 * Holds one protobuf nano message with seven fields, including one nested message of the inner
 * card type, which itself has three string fields and three sub-messages. Each optional string
 * field is paired with a bit in bitField0_. Setters and the parser set that bit, and the per-field
 * clear methods reset it. writeTo, computeSerializedSize and equals all read the bit to decide
 * whether the field counts as present. Sub-messages have no bit and count as present when
 * non-null. Setters, equals, hashCode, serialization and parsing first call PatchProxy.proxy, and
 * return its result instead of running their own body when it reports isSupported.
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

/**
 * Field numbers on the wire are 1 name, 2 mainTitle, 3 desc, 4 bgImage, 5 weMeetSubCard, 6
 * cardSchema and 7 enrollUserCnt, as fixed by writeTo and mergeFrom.
 */
public final class ActivityWeMeetModule extends MessageNano {
    /**
     * Shared zero-length array created lazily by emptyArray(); volatile so a thread that sees it
     * non-null also sees the finished array.
     */
    private static volatile ActivityWeMeetModule[] _emptyArray;
    /**
     * Static and passed to every PatchProxy.proxy call in this class; whether a call is redirected
     * is decided inside PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String bgImage_;
    /**
     * Presence bits: 1 name, 2 mainTitle, 4 desc, 8 bgImage, 16 cardSchema, 32 enrollUserCnt;
     * weMeetSubCard uses no bit.
     */
    private int bitField0_;
    private String cardSchema_;
    private String desc_;
    private String enrollUserCnt_;
    private String mainTitle_;
    private String name_;
    /**
     * Public and assigned directly; null means field 5 is absent and is neither written nor
     * counted in the size.
     */
    public WeMeetSubCard weMeetSubCard;

    /**
     * Nested message with field numbers 1 title, 2 level, 3 coverImage, 4 joinedCountInfo, 5 time
     * and 6 button, matching writeTo and the tags in mergeFrom.
     */
    public static final class WeMeetSubCard extends MessageNano {
        private static volatile WeMeetSubCard[] _emptyArray;
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Presence bits: 1 title, 2 level, 4 coverImage; the three message fields are present when
         * non-null.
         */
        private int bitField0_;
        public ButtonInfo button;
        private String coverImage_;
        public LineTextStruct joinedCountInfo;
        private String level_;
        public LineTextStruct time;
        private String title_;

        /**
         * Returns one shared zero-length array, created at most once under the library-wide
         * InternalNano lock.
         */
        public static WeMeetSubCard[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    // Second check inside the lock stops two threads that both saw null from each
                    // creating an array.
                    if (_emptyArray == null) {
                        _emptyArray = new WeMeetSubCard[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * clear() sets the defaults: empty strings, no presence bits, null sub-messages and an
         * uncomputed cached size.
         */
        public WeMeetSubCard() {
            clear();
        }

        public String getTitle() {
            return this.title_;
        }

        /**
         * Rejects null with NullPointerException, so title_ is never null; equals and hashCode
         * call methods on it without a null check.
         */
        public WeMeetSubCard setTitle(String value) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 44200);
            if (proxy.isSupported) {
                return (WeMeetSubCard) proxy.result;
            } else if (value != null) {
                this.title_ = value;
                // Marks field 1 present even when value is "", so an empty title is still written
                // by writeTo.
                this.bitField0_ |= 1;
                return this;
            } else {
                throw new NullPointerException();
            }
        }

        /**
         * Lets callers tell an explicitly set "" apart from the default "", which getTitle alone
         * cannot do.
         */
        public boolean hasTitle() {
            return (this.bitField0_ & 1) != 0;
        }

        public WeMeetSubCard clearTitle() {
            this.title_ = "";
            // -2 is every bit except bit 1, so only the title bit is cleared; for example bits 7 &
            // -2 = 6 keeps level and coverImage present.
            this.bitField0_ &= -2;
            return this;
        }

        public String getLevel() {
            return this.level_;
        }

        /**
         * Same pattern as setTitle, but for field 2 and presence bit 2.
         */
        public WeMeetSubCard setLevel(String value) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 44196);
            if (proxy.isSupported) {
                return (WeMeetSubCard) proxy.result;
            } else if (value != null) {
                this.level_ = value;
                this.bitField0_ |= 2;
                return this;
            } else {
                throw new NullPointerException();
            }
        }

        public boolean hasLevel() {
            return (this.bitField0_ & 2) != 0;
        }

        public WeMeetSubCard clearLevel() {
            this.level_ = "";
            // -3 masks off only bit 2: 7 & -3 = 5.
            this.bitField0_ &= -3;
            return this;
        }

        public String getCoverImage() {
            return this.coverImage_;
        }

        /**
         * Same pattern for field 3, presence bit 4.
         */
        public WeMeetSubCard setCoverImage(String value) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 44199);
            if (proxy.isSupported) {
                return (WeMeetSubCard) proxy.result;
            } else if (value != null) {
                this.coverImage_ = value;
                this.bitField0_ |= 4;
                return this;
            } else {
                throw new NullPointerException();
            }
        }

        public boolean hasCoverImage() {
            return (this.bitField0_ & 4) != 0;
        }

        public WeMeetSubCard clearCoverImage() {
            this.coverImage_ = "";
            // -5 masks off only bit 4: 7 & -5 = 3.
            this.bitField0_ &= -5;
            return this;
        }

        /**
         * Resets every field in place and returns this for chaining; the constructor also relies
         * on it for defaults.
         */
        public WeMeetSubCard clear() {
            this.bitField0_ = 0;
            this.title_ = "";
            this.level_ = "";
            this.coverImage_ = "";
            this.joinedCountInfo = null;
            this.time = null;
            this.button = null;
            // -1 marks the serialized size as not yet computed, so a stale size from earlier
            // contents is not reused.
            this.cachedSize = -1;
            return this;
        }

        @Override
        public boolean equals(Object o) {
            // Two cards are equal only if each string field has the same presence bit and value
            // and each sub-message is null on both sides or equal.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 44194);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            } else if (o == this) {
                return true;
            } else {
                if (!(o instanceof WeMeetSubCard)) {
                    return false;
                }
                WeMeetSubCard other = (WeMeetSubCard) o;
                // Presence is compared as well as value: a card with title set to "" differs from
                // one whose title was never set, although both hold "".
                if ((this.bitField0_ & 1) != (other.bitField0_ & 1) || !this.title_.equals(other.title_) || (this.bitField0_ & 2) != (other.bitField0_ & 2) || !this.level_.equals(other.level_) || (this.bitField0_ & 4) != (other.bitField0_ & 4) || !this.coverImage_.equals(other.coverImage_)) {
                    return false;
                }
                // The sub-message fields have no presence bit, so null versus non-null is the
                // presence test and equals is delegated only when this side is non-null.
                LineTextStruct lineTextStruct = this.joinedCountInfo;
                if (lineTextStruct == null) {
                    if (other.joinedCountInfo != null) {
                        return false;
                    }
                } else if (!lineTextStruct.equals(other.joinedCountInfo)) {
                    return false;
                }
                LineTextStruct lineTextStruct2 = this.time;
                if (lineTextStruct2 == null) {
                    if (other.time != null) {
                        return false;
                    }
                } else if (!lineTextStruct2.equals(other.time)) {
                    return false;
                }
                ButtonInfo buttonInfo = this.button;
                if (buttonInfo == null) {
                    if (other.button != null) {
                        return false;
                    }
                } else if (!buttonInfo.equals(other.button)) {
                    return false;
                }
                return true;
            }
        }

        @Override
        public int hashCode() {
            // Presence bits are not mixed in, so cards that differ only in presence share a hash;
            // that still agrees with equals.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44191);
            int i = 0;
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // Starts at 527 plus the class-name hash, then for each field multiplies the running
            // value by 31 and adds that field's hash, in field order; int overflow just wraps.
            int hashCode = (((((((527 + getClass().getName().hashCode()) * 31) + this.title_.hashCode()) * 31) + this.level_.hashCode()) * 31) + this.coverImage_.hashCode()) * 31;
            LineTextStruct lineTextStruct = this.joinedCountInfo;
            // A null sub-message contributes 0 before the next multiply by 31.
            int i1 = (hashCode + (lineTextStruct == null ? 0 : lineTextStruct.hashCode())) * 31;
            LineTextStruct lineTextStruct2 = this.time;
            int i2 = (i1 + (lineTextStruct2 == null ? 0 : lineTextStruct2.hashCode())) * 31;
            ButtonInfo buttonInfo = this.button;
            if (buttonInfo != null) {
                i = buttonInfo.hashCode();
            }
            return i2 + i;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 44192).isSupported) {
                return;
            }
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.title_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.level_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeString(3, this.coverImage_);
            }
            if (this.joinedCountInfo != null) {
                output.writeMessage(4, this.joinedCountInfo);
            }
            if (this.time != null) {
                output.writeMessage(5, this.time);
            }
            if (this.button != null) {
                output.writeMessage(6, this.button);
            }
            // Lets the base class add its part after the known fields.
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public int computeSerializedSize() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44195);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.level_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.coverImage_);
            }
            if (this.joinedCountInfo != null) {
                // computeMessageSize counts the tag, the length prefix and the nested message's
                // own size.
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.joinedCountInfo);
            }
            if (this.time != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.time);
            }
            if (this.button != null) {
                // Returning early here gives the same total as adding to size and falling through.
                return size + CodedOutputByteBufferNano.computeMessageSize(6, this.button);
            }
            return size;
        }

        @Override // com.google.protobuf.nano.MessageNano
        public WeMeetSubCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 44197);
            if (proxy.isSupported) {
                return (WeMeetSubCard) proxy.result;
            }
            for (;;) {
                int tag = input.readTag();
                // A tag of 0 means there is no more input, which ends the message.
                if (tag == 0) {
                    return this;
                }
                // Tags are field number shifted left 3 bits, OR the wire type 2 for
                // length-delimited data: field 1 gives 8|2 = 10, field 2 gives 18, field 3 gives
                // 26.
                if (tag == 10) {
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                } else if (tag == 18) {
                    this.level_ = input.readString();
                    this.bitField0_ |= 2;
                } else if (tag == 26) {
                    this.coverImage_ = input.readString();
                    this.bitField0_ |= 4;
                } else if (tag == 34) {
                    // An existing sub-message is reused, not replaced, so if field 4 appears twice
                    // the second copy is merged into the first.
                    if (this.joinedCountInfo == null) {
                        this.joinedCountInfo = new LineTextStruct();
                    }
                    input.readMessage(this.joinedCountInfo);
                } else if (tag == 42) {
                    if (this.time == null) {
                        this.time = new LineTextStruct();
                    }
                    input.readMessage(this.time);
                } else if (tag == 50) {
                    if (this.button == null) {
                        this.button = new ButtonInfo();
                    }
                    input.readMessage(this.button);
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }

        /**
         * Parses a whole byte array into a fresh card through MessageNano.mergeFrom; malformed
         * data surfaces as InvalidProtocolBufferNanoException.
         */
        public static WeMeetSubCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 44198);
            if (proxy.isSupported) {
                return (WeMeetSubCard) proxy.result;
            }
            return MessageNano.mergeFrom(new WeMeetSubCard(), data);
        }

        /**
         * Reads from a stream the caller already holds, into a fresh card, until mergeFrom stops.
         */
        public static WeMeetSubCard parseFrom(CodedInputByteBufferNano input) throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 44193);
            if (proxy.isSupported) {
                return (WeMeetSubCard) proxy.result;
            }
            return new WeMeetSubCard().mergeFrom(input);
        }
    }

    /**
     * Same lazily created shared zero-length array as the inner class, for the outer message type.
     */
    public static ActivityWeMeetModule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityWeMeetModule[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Starts every instance in the cleared state, so getters return "" rather than null before any
     * set.
     */
    public ActivityWeMeetModule() {
        clear();
    }

    public String getName() {
        return this.name_;
    }

    /**
     * Outer setters follow one pattern: reject null, store, set the field's presence bit, return
     * this. Here field 1 uses bit 1.
     */
    public ActivityWeMeetModule setName(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 44213);
        if (proxy.isSupported) {
            return (ActivityWeMeetModule) proxy.result;
        } else if (value != null) {
            this.name_ = value;
            this.bitField0_ |= 1;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasName() {
        return (this.bitField0_ & 1) != 0;
    }

    public ActivityWeMeetModule clearName() {
        this.name_ = "";
        // -2 clears only bit 1, leaving the other presence bits as they were.
        this.bitField0_ &= -2;
        return this;
    }

    public String getMainTitle() {
        return this.mainTitle_;
    }

    /**
     * Field 2, presence bit 2.
     */
    public ActivityWeMeetModule setMainTitle(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 44206);
        if (proxy.isSupported) {
            return (ActivityWeMeetModule) proxy.result;
        } else if (value != null) {
            this.mainTitle_ = value;
            this.bitField0_ |= 2;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasMainTitle() {
        return (this.bitField0_ & 2) != 0;
    }

    public ActivityWeMeetModule clearMainTitle() {
        this.mainTitle_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getDesc() {
        return this.desc_;
    }

    /**
     * Field 3, presence bit 4.
     */
    public ActivityWeMeetModule setDesc(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 44211);
        if (proxy.isSupported) {
            return (ActivityWeMeetModule) proxy.result;
        } else if (value != null) {
            this.desc_ = value;
            this.bitField0_ |= 4;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasDesc() {
        return (this.bitField0_ & 4) != 0;
    }

    public ActivityWeMeetModule clearDesc() {
        this.desc_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getBgImage() {
        return this.bgImage_;
    }

    /**
     * Field 4, presence bit 8.
     */
    public ActivityWeMeetModule setBgImage(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 44208);
        if (proxy.isSupported) {
            return (ActivityWeMeetModule) proxy.result;
        } else if (value != null) {
            this.bgImage_ = value;
            this.bitField0_ |= 8;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasBgImage() {
        return (this.bitField0_ & 8) != 0;
    }

    public ActivityWeMeetModule clearBgImage() {
        this.bgImage_ = "";
        // -9 is every bit except 8: 63 & -9 = 55.
        this.bitField0_ &= -9;
        return this;
    }

    public String getCardSchema() {
        return this.cardSchema_;
    }

    /**
     * Field 6, presence bit 16; field 5 is the sub-card and has no bit.
     */
    public ActivityWeMeetModule setCardSchema(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 44204);
        if (proxy.isSupported) {
            return (ActivityWeMeetModule) proxy.result;
        } else if (value != null) {
            this.cardSchema_ = value;
            this.bitField0_ |= 16;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasCardSchema() {
        return (this.bitField0_ & 16) != 0;
    }

    public ActivityWeMeetModule clearCardSchema() {
        this.cardSchema_ = "";
        // -17 clears only bit 16: 63 & -17 = 47.
        this.bitField0_ &= -17;
        return this;
    }

    public String getEnrollUserCnt() {
        return this.enrollUserCnt_;
    }

    /**
     * Field 7, presence bit 32; the value is held as a string, not a number.
     */
    public ActivityWeMeetModule setEnrollUserCnt(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 44209);
        if (proxy.isSupported) {
            return (ActivityWeMeetModule) proxy.result;
        } else if (value != null) {
            this.enrollUserCnt_ = value;
            this.bitField0_ |= 32;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasEnrollUserCnt() {
        return (this.bitField0_ & 32) != 0;
    }

    public ActivityWeMeetModule clearEnrollUserCnt() {
        this.enrollUserCnt_ = "";
        // -33 clears only bit 32: 63 & -33 = 31.
        this.bitField0_ &= -33;
        return this;
    }

    /**
     * The sub-card reference is dropped, not cleared in place, so any other holder of that object
     * keeps its contents.
     */
    public ActivityWeMeetModule clear() {
        this.bitField0_ = 0;
        this.name_ = "";
        this.mainTitle_ = "";
        this.desc_ = "";
        this.bgImage_ = "";
        this.weMeetSubCard = null;
        this.cardSchema_ = "";
        this.enrollUserCnt_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Compares fields in field-number order, checking both presence bit and value for strings,
        // with the sub-card in its position as field 5.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 44212);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (o == this) {
            return true;
        } else {
            if (!(o instanceof ActivityWeMeetModule)) {
                return false;
            }
            ActivityWeMeetModule other = (ActivityWeMeetModule) o;
            if ((this.bitField0_ & 1) != (other.bitField0_ & 1) || !this.name_.equals(other.name_) || (this.bitField0_ & 2) != (other.bitField0_ & 2) || !this.mainTitle_.equals(other.mainTitle_) || (this.bitField0_ & 4) != (other.bitField0_ & 4) || !this.desc_.equals(other.desc_) || (this.bitField0_ & 8) != (other.bitField0_ & 8) || !this.bgImage_.equals(other.bgImage_)) {
                return false;
            }
            // Null on one side and non-null on the other counts as unequal; when both are non-null
            // the card's own equals decides.
            WeMeetSubCard weMeetSubCard2 = this.weMeetSubCard;
            if (weMeetSubCard2 == null) {
                if (other.weMeetSubCard != null) {
                    return false;
                }
            } else if (!weMeetSubCard2.equals(other.weMeetSubCard)) {
                return false;
            }
            // Remaining string fields 6 and 7, compared on presence bit and value the same way as
            // fields 1 to 4.
            if ((this.bitField0_ & 16) != (other.bitField0_ & 16) || !this.cardSchema_.equals(other.cardSchema_) || (this.bitField0_ & 32) != (other.bitField0_ & 32) || !this.enrollUserCnt_.equals(other.enrollUserCnt_)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44201);
        int i = 0;
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Same 31-multiplier scheme as the inner card, fed with the first four strings in order
        // and ignoring presence bits.
        int hashCode = (((((((((527 + getClass().getName().hashCode()) * 31) + this.name_.hashCode()) * 31) + this.mainTitle_.hashCode()) * 31) + this.desc_.hashCode()) * 31) + this.bgImage_.hashCode()) * 31;
        WeMeetSubCard weMeetSubCard2 = this.weMeetSubCard;
        if (weMeetSubCard2 != null) {
            i = weMeetSubCard2.hashCode();
        }
        // The sub-card hash, or 0 for null, goes in fifth, then cardSchema and enrollUserCnt.
        return ((((hashCode + i) * 31) + this.cardSchema_.hashCode()) * 31) + this.enrollUserCnt_.hashCode();
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 44202).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.name_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.mainTitle_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.desc_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.bgImage_);
        }
        if (this.weMeetSubCard != null) {
            // Writes the sub-card length-delimited under field 5; its size comes from its own
            // computeSerializedSize.
            output.writeMessage(5, this.weMeetSubCard);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeString(6, this.cardSchema_);
        }
        if ((this.bitField0_ & 32) != 0) {
            output.writeString(7, this.enrollUserCnt_);
        }
        // Lets the base class add its part after the known fields.
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44203);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.mainTitle_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.desc_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.bgImage_);
        }
        if (this.weMeetSubCard != null) {
            // Includes the sub-card's tag, length prefix and contents.
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.weMeetSubCard);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.cardSchema_);
        }
        if ((this.bitField0_ & 32) != 0) {
            // Returning early here gives the same total as adding to size and falling through.
            return size + CodedOutputByteBufferNano.computeStringSize(7, this.enrollUserCnt_);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ActivityWeMeetModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 44210);
        if (proxy.isSupported) {
            return (ActivityWeMeetModule) proxy.result;
        }
        for (;;) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.name_ = input.readString();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.mainTitle_ = input.readString();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                this.desc_ = input.readString();
                this.bitField0_ |= 4;
            } else if (tag == 34) {
                // Tag 34 is field 4 length-delimited; here it is read as a string, while in the
                // inner card the same tag is a message, because each class decodes only its own
                // fields.
                this.bgImage_ = input.readString();
                this.bitField0_ |= 8;
            } else if (tag == 42) {
                // Creates the sub-card on first sight and reuses it afterwards, so repeated
                // field-5 entries merge into one card.
                if (this.weMeetSubCard == null) {
                    this.weMeetSubCard = new WeMeetSubCard();
                }
                input.readMessage(this.weMeetSubCard);
            } else if (tag == 50) {
                this.cardSchema_ = input.readString();
                this.bitField0_ |= 16;
            } else if (tag == 58) {
                this.enrollUserCnt_ = input.readString();
                this.bitField0_ |= 32;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Builds a fresh message from a complete byte array; a malformed array raises
     * InvalidProtocolBufferNanoException.
     */
    public static ActivityWeMeetModule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 44205);
        if (proxy.isSupported) {
            return (ActivityWeMeetModule) proxy.result;
        }
        return MessageNano.mergeFrom(new ActivityWeMeetModule(), data);
    }

    /**
     * Fills a fresh message from the given stream by calling mergeFrom until it stops.
     */
    public static ActivityWeMeetModule parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 44207);
        if (proxy.isSupported) {
            return (ActivityWeMeetModule) proxy.result;
        }
        return new ActivityWeMeetModule().mergeFrom(input);
    }
}
