/*
 * Holds a user's avatar and nickname strings plus a repeated list of nested Tag messages, each
 * with content, color and background-color strings. It converts both types to and from the
 * protobuf wire format. Presence bits in bitField0_ decide which strings are written, sized and
 * compared; the tags array has no bit and contributes each non-null element. In both classes,
 * mergeFrom reads tags until the input ends and parseFrom runs it on a fresh object, and writeTo
 * must match computeSerializedSize field for field. Many methods first consult PatchProxy and
 * return its result when it reports support.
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

public final class IMUserInfo extends MessageNano {
    /**
     * Zero-length array created once by emptyArray; volatile so threads that skip the lock see it
     * fully built.
     */
    private static volatile IMUserInfo[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private String avatar_;
    /**
     * Bit 1 marks avatar_ as set and bit 2 marks nickname_.
     */
    private int bitField0_;
    private String nickname_;
    /**
     * Repeated field 1. clear sets it to the shared empty array; writing and sizing accept a null
     * array and skip null elements.
     */
    public Tag[] tags;

    /**
     * Nested message of three optional strings: content as field 1, color as field 2 and bgColor
     * as field 3, tracked by presence bits 1, 2 and 4. IMUserInfo stores these as its repeated
     * field 1 and reads each with readMessage.
     */
    public static final class Tag extends MessageNano {
        private static volatile Tag[] _emptyArray;
        public static ChangeQuickRedirect changeQuickRedirect;
        private String bgColor_;
        private int bitField0_;
        private String color_;
        private String content_;

        public static Tag[] emptyArray() {
            // Same double-checked lazy init as the outer class. IMUserInfo.clear uses this array,
            // so an empty tag list needs no new allocation.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Tag[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String getContent() {
            return this.content_;
        }

        public Tag setContent(String value) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 47505);
            if (proxy.isSupported) {
                return (Tag) proxy.result;
            }
            // Rejects null because equals, hashCode and writeTo call methods on content_ directly.
            // Sets bit 1.
            if (value == null) {
                throw new NullPointerException();
            }
            this.content_ = value;
            this.bitField0_ |= 1;
            return this;
        }

        public boolean hasContent() {
            return (this.bitField0_ & 1) != 0;
        }

        public Tag clearContent() {
            this.content_ = "";
            // -2 is ~1; for example, bits 0b111 become 0b110.
            this.bitField0_ &= -2;
            return this;
        }

        public String getColor() {
            return this.color_;
        }

        public Tag setColor(String value) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 47506);
            if (proxy.isSupported) {
                return (Tag) proxy.result;
            }
            if (value == null) {
                throw new NullPointerException();
            }
            this.color_ = value;
            this.bitField0_ |= 2;
            return this;
        }

        public boolean hasColor() {
            return (this.bitField0_ & 2) != 0;
        }

        public Tag clearColor() {
            this.color_ = "";
            // -3 is ~2; for example, 0b111 becomes 0b101.
            this.bitField0_ &= -3;
            return this;
        }

        public String getBgColor() {
            return this.bgColor_;
        }

        public Tag setBgColor(String value) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 47503);
            if (proxy.isSupported) {
                return (Tag) proxy.result;
            }
            if (value == null) {
                throw new NullPointerException();
            }
            this.bgColor_ = value;
            this.bitField0_ |= 4;
            return this;
        }

        public boolean hasBgColor() {
            return (this.bitField0_ & 4) != 0;
        }

        public Tag clearBgColor() {
            this.bgColor_ = "";
            // -5 is ~4; for example, 0b111 becomes 0b011.
            this.bitField0_ &= -5;
            return this;
        }

        public Tag() {
            clear();
        }

        /**
         * Runs without a PatchProxy check. Resets all strings to empty, all bits to 0 and
         * cachedSize to -1, so the size is computed again.
         */
        public Tag clear() {
            this.bitField0_ = 0;
            this.content_ = "";
            this.color_ = "";
            this.bgColor_ = "";
            this.cachedSize = -1;
            return this;
        }

        public boolean equals(Object o) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 47500);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            if (o == this) {
                return true;
            }
            if (!(o instanceof Tag)) {
                return false;
            }
            Tag other = (Tag) o;
            // Requires matching presence bits and values for all three strings, so a field set to
            // "" differs from an unset one.
            return (this.bitField0_ & 1) == (other.bitField0_ & 1) && this.content_.equals(other.content_) && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.color_.equals(other.color_) && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.bgColor_.equals(other.bgColor_);
        }

        public int hashCode() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47498);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // Folds from 527 (17 * 31), multiplying by 31 before each string hash. Presence bits
            // are not mixed in, which stays consistent with equals.
            return ((((((527 + getClass().getName().hashCode()) * 31) + this.content_.hashCode()) * 31) + this.color_.hashCode()) * 31) + this.bgColor_.hashCode();
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 47499).isSupported) {
                // Writes the set strings as fields 1, 2 and 3 in that order; skipped entirely when
                // PatchProxy reports support.
                if ((this.bitField0_ & 1) != 0) {
                    output.writeString(1, this.content_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    output.writeString(2, this.color_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    output.writeString(3, this.bgColor_);
                }
                super.writeTo(output);
            }
        }

        public int computeSerializedSize() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47501);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            // Adds the size of exactly what writeTo emits under the same bits, so the two methods
            // must change together.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.content_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.color_);
            }
            if ((this.bitField0_ & 4) != 0) {
                return size + CodedOutputByteBufferNano.computeStringSize(3, this.bgColor_);
            }
            return size;
        }

        public Tag mergeFrom(CodedInputByteBufferNano input) throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 47502);
            if (proxy.isSupported) {
                return (Tag) proxy.result;
            }
            while (true) {
                // Tags 10, 18 and 26 are fields 1, 2 and 3, length-delimited; for example, 3 * 8 +
                // 2 = 26. Repeats overwrite earlier values, and tag 0 ends the input.
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 26) {
                            // Unknown fields are skipped; a false result, for an end-group tag,
                            // ends this message.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            this.bgColor_ = input.readString();
                            this.bitField0_ |= 4;
                        }
                    } else {
                        this.color_ = input.readString();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.content_ = input.readString();
                    this.bitField0_ |= 1;
                }
            }
        }

        public static Tag parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 47497);
            if (proxy.isSupported) {
                return (Tag) proxy.result;
            }
            // Parses a complete byte array into a new Tag; malformed data raises
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new Tag(), data);
        }

        public static Tag parseFrom(CodedInputByteBufferNano input) throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 47504);
            if (proxy.isSupported) {
                return (Tag) proxy.result;
            }
            // Reads a Tag from the stream's current position until the end of the input or an
            // end-group tag.
            return new Tag().mergeFrom(input);
        }
    }

    public static IMUserInfo[] emptyArray() {
        // Same double-checked lazy init, giving one shared zero-length IMUserInfo array.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new IMUserInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getAvatar() {
        return this.avatar_;
    }

    public IMUserInfo setAvatar(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 47510);
        if (proxy.isSupported) {
            return (IMUserInfo) proxy.result;
        }
        // Rejects null because equals, hashCode and writeTo call methods on avatar_ without
        // checks. Sets bit 1.
        if (value == null) {
            throw new NullPointerException();
        }
        this.avatar_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasAvatar() {
        return (this.bitField0_ & 1) != 0;
    }

    public IMUserInfo clearAvatar() {
        this.avatar_ = "";
        // -2 is ~1, clearing only the avatar_ bit; for example, 0b11 becomes 0b10.
        this.bitField0_ &= -2;
        return this;
    }

    public String getNickname() {
        return this.nickname_;
    }

    public IMUserInfo setNickname(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 47515);
        if (proxy.isSupported) {
            return (IMUserInfo) proxy.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.nickname_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasNickname() {
        return (this.bitField0_ & 2) != 0;
    }

    public IMUserInfo clearNickname() {
        this.nickname_ = "";
        // -3 is ~2, clearing only the nickname_ bit; for example, 0b11 becomes 0b01.
        this.bitField0_ &= -3;
        return this;
    }

    public IMUserInfo() {
        // clear runs from here, so its PatchProxy check also applies when an object is
        // constructed.
        clear();
    }

    public IMUserInfo clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47511);
        if (proxy.isSupported) {
            return (IMUserInfo) proxy.result;
        }
        this.bitField0_ = 0;
        // Uses the shared empty array rather than null, so an empty list costs no allocation.
        this.tags = Tag.emptyArray();
        this.avatar_ = "";
        this.nickname_ = "";
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 47512);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof IMUserInfo)) {
            return false;
        }
        IMUserInfo other = (IMUserInfo) o;
        // The tag arrays are compared first with InternalNano.equals. After that, presence bits
        // and strings must match as well.
        if (!InternalNano.equals(this.tags, other.tags)) {
            return false;
        }
        if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.avatar_.equals(other.avatar_) && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.nickname_.equals(other.nickname_)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47508);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Folds from 527 (17 * 31) over the class name, the tag array hash from InternalNano and
        // both strings. Presence bits are left out, which keeps equal objects on equal hashes.
        return ((((((527 + getClass().getName().hashCode()) * 31) + InternalNano.hashCode(this.tags)) * 31) + this.avatar_.hashCode()) * 31) + this.nickname_.hashCode();
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 47509);
        if (!proxy.isSupported) {
            Tag[] tagArr = this.tags;
            // A null or empty array writes no tags; otherwise each tag is written in array order
            // under field 1 as an embedded message.
            if (tagArr != null && tagArr.length > 0) {
                int i = 0;
                while (true) {
                    Tag[] tagArr2 = this.tags;
                    if (i >= tagArr2.length) {
                        break;
                    }
                    Tag element = tagArr2[i];
                    // Null entries are skipped here and in computeSerializedSize, so the written
                    // bytes and the computed size stay equal.
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                    i++;
                }
            }
            // The strings follow the tags in field-number order, each only when its bit is set.
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(2, this.avatar_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(3, this.nickname_);
            }
            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47513);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must add exactly what writeTo writes. computeMessageSize counts each Tag's key, length
        // prefix and body.
        int size = super.computeSerializedSize();
        Tag[] tagArr = this.tags;
        if (tagArr != null && tagArr.length > 0) {
            int i = 0;
            while (true) {
                Tag[] tagArr2 = this.tags;
                if (i >= tagArr2.length) {
                    break;
                }
                Tag element = tagArr2[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
                i++;
            }
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.avatar_);
        }
        if ((this.bitField0_ & 2) != 0) {
            return size + CodedOutputByteBufferNano.computeStringSize(3, this.nickname_);
        }
        return size;
    }

    public IMUserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 47516);
        if (proxy.isSupported) {
            return (IMUserInfo) proxy.result;
        }
        while (true) {
            // Tag 10 is field 1, the tags; 18 is avatar_ and 26 is nickname_, all
            // length-delimited. Strings keep the last value seen, while tags are appended to those
            // already stored.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                if (tag != 18) {
                    if (tag != 26) {
                        // Unknown fields are skipped; a false result, for an end-group tag, ends
                        // parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        this.nickname_ = input.readString();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.avatar_ = input.readString();
                    this.bitField0_ |= 1;
                }
            } else {
                // getRepeatedFieldArrayLength counts how many tag-10 entries follow back to back,
                // starting with the one just read. It then returns the stream to its current
                // position, so the whole run is read in one growth step.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                Tag[] tagArr = this.tags;
                int i = tagArr == null ? 0 : tagArr.length;
                // Example: with 2 stored tags and a run of 3, newArray has length 5. Indices 0 and
                // 1 are copied, and indices 2 to 4 are read from the stream.
                Tag[] newArray = new Tag[(i + arrayLength)];
                if (i != 0) {
                    System.arraycopy(this.tags, 0, newArray, 0, i);
                }
                // Each entry except the last reads the next tag 10 so that the following
                // readMessage starts at its body. The last entry leaves the next tag for readTag
                // at the top of the outer loop.
                while (i < newArray.length - 1) {
                    newArray[i] = new Tag();
                    input.readMessage(newArray[i]);
                    input.readTag();
                    i++;
                }
                newArray[i] = new Tag();
                input.readMessage(newArray[i]);
                // The array is replaced only after the whole run has been read, so an exception
                // from readMessage leaves this.tags unchanged.
                this.tags = newArray;
            }
        }
    }

    public static IMUserInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 47514);
        if (proxy.isSupported) {
            return (IMUserInfo) proxy.result;
        }
        // Parses a complete byte array into a new object; malformed data raises
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new IMUserInfo(), data);
    }

    public static IMUserInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 47507);
        if (proxy.isSupported) {
            return (IMUserInfo) proxy.result;
        }
        // Reads from the stream's current position until the end of the input or an end-group tag.
        return new IMUserInfo().mergeFrom(input);
    }
}
