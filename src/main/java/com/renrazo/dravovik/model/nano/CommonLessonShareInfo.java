/*
 * Holds the share details of a lesson as a protobuf nano message: six strings (lesson id, title,
 * introduction, course name, level, image URL) and an int lesson type, each tracked by a has-bit
 * in bitField0_. Setters store a value and set its bit, and clear methods restore the default and
 * drop the bit. writeTo and computeSerializedSize emit only fields whose bit is set, as fields 1
 * to 7. mergeFrom reads tags until the input ends and sets values and bits as it goes, so calling
 * it on a used instance overlays data rather than replacing it. The string setters, equals,
 * hashCode and the serialization and parsing methods first call PatchProxy.proxy, and they return
 * its result instead of running their own body whenever it reports isSupported.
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

public final class CommonLessonShareInfo extends MessageNano {
    /**
     * Shared zero-length array, created on the first call to emptyArray; volatile so that the
     * double-checked lock there hands a fully built array to other threads.
     */
    private static volatile CommonLessonShareInfo[] _emptyArray;
    /**
     * Passed with the arguments to each PatchProxy.proxy call in this class; when that call
     * reports isSupported, the method returns the proxy result instead of its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Has-bits: 1 lessonId, 2 title, 4 introduction, 8 courseName, 16 level, 32 imageUrl, 64
     * lessonType. A set bit means the field was set or parsed and will be written out; equals also
     * compares the bits.
     */
    private int bitField0_;
    private String courseName_;
    private String imageUrl_;
    private String introduction_;
    private String lessonId_;
    private int lessonType_;
    private String level_;
    private String title_;

    /**
     * Returns one shared empty array, built lazily; the second null check inside the lock stops
     * two threads that both saw null from each creating one.
     */
    public static CommonLessonShareInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CommonLessonShareInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getLessonId() {
        return this.lessonId_;
    }

    public CommonLessonShareInfo setLessonId(String lessonId) {
        // If a patch claims this call, its result is returned and neither the value nor the
        // has-bit is touched.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{lessonId}, this, changeQuickRedirect, false, 45205);
        if (proxy.isSupported) {
            return (CommonLessonShareInfo) proxy.result;
        }
        // Null is refused with NullPointerException, and the field keeps its previous value and
        // bit, so getters, equals and hashCode, which call methods on these strings, never see
        // null.
        if (lessonId != null) {
            this.lessonId_ = lessonId;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasLessonId() {
        return (this.bitField0_ & 1) != 0;
    }

    public CommonLessonShareInfo clearLessonId() {
        this.lessonId_ = "";
        // -2 is ~1 in two's complement, so only bit 1 is cleared; the other clear methods use -3,
        // -5, -9, -17, -33 and -65 to clear bits 2 to 64 the same way.
        this.bitField0_ &= -2;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    public CommonLessonShareInfo setTitle(String title) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 45196);
        if (proxy.isSupported) {
            return (CommonLessonShareInfo) proxy.result;
        }
        if (title != null) {
            this.title_ = title;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 2) != 0;
    }

    public CommonLessonShareInfo clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getIntroduction() {
        return this.introduction_;
    }

    public CommonLessonShareInfo setIntroduction(String introduction) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{introduction}, this, changeQuickRedirect, false, 45200);
        if (proxy.isSupported) {
            return (CommonLessonShareInfo) proxy.result;
        }
        if (introduction != null) {
            this.introduction_ = introduction;
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasIntroduction() {
        return (this.bitField0_ & 4) != 0;
    }

    public CommonLessonShareInfo clearIntroduction() {
        this.introduction_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getCourseName() {
        return this.courseName_;
    }

    public CommonLessonShareInfo setCourseName(String courseName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{courseName}, this, changeQuickRedirect, false, 45202);
        if (proxy.isSupported) {
            return (CommonLessonShareInfo) proxy.result;
        }
        if (courseName != null) {
            this.courseName_ = courseName;
            this.bitField0_ |= 8;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasCourseName() {
        return (this.bitField0_ & 8) != 0;
    }

    public CommonLessonShareInfo clearCourseName() {
        this.courseName_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public String getLevel() {
        return this.level_;
    }

    public CommonLessonShareInfo setLevel(String level) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{level}, this, changeQuickRedirect, false, 45207);
        if (proxy.isSupported) {
            return (CommonLessonShareInfo) proxy.result;
        }
        if (level != null) {
            this.level_ = level;
            this.bitField0_ |= 16;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasLevel() {
        return (this.bitField0_ & 16) != 0;
    }

    public CommonLessonShareInfo clearLevel() {
        this.level_ = "";
        this.bitField0_ &= -17;
        return this;
    }

    public String getImageUrl() {
        return this.imageUrl_;
    }

    public CommonLessonShareInfo setImageUrl(String imageUrl) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{imageUrl}, this, changeQuickRedirect, false, 45208);
        if (proxy.isSupported) {
            return (CommonLessonShareInfo) proxy.result;
        }
        if (imageUrl != null) {
            this.imageUrl_ = imageUrl;
            this.bitField0_ |= 32;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasImageUrl() {
        return (this.bitField0_ & 32) != 0;
    }

    public CommonLessonShareInfo clearImageUrl() {
        this.imageUrl_ = "";
        this.bitField0_ &= -33;
        return this;
    }

    public int getLessonType() {
        return this.lessonType_;
    }

    /**
     * Unlike the string setters there is no patch hook here; any int is stored, including values
     * that mergeFrom would drop.
     */
    public CommonLessonShareInfo setLessonType(int lessonType) {
        this.lessonType_ = lessonType;
        this.bitField0_ |= 64;
        return this;
    }

    public boolean hasLessonType() {
        return (this.bitField0_ & 64) != 0;
    }

    public CommonLessonShareInfo clearLessonType() {
        this.lessonType_ = 0;
        this.bitField0_ &= -65;
        return this;
    }

    /**
     * Calls clear() so every string starts non-null and all has-bits start at zero.
     */
    public CommonLessonShareInfo() {
        clear();
    }

    /**
     * Resets every field and every has-bit at once; cachedSize = -1 discards any size cached by
     * MessageNano so the next size query recomputes it.
     */
    public CommonLessonShareInfo clear() {
        this.bitField0_ = 0;
        this.lessonId_ = "";
        this.title_ = "";
        this.introduction_ = "";
        this.courseName_ = "";
        this.level_ = "";
        this.imageUrl_ = "";
        this.lessonType_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 45206);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CommonLessonShareInfo)) {
            return false;
        }
        CommonLessonShareInfo commonLessonShareInfo = (CommonLessonShareInfo) obj;
        // Two messages are equal only if each field matches in both has-bit and value, so a
        // lessonId explicitly set to "" is not equal to one never set, even though both hold "".
        if ((this.bitField0_ & 1) != (commonLessonShareInfo.bitField0_ & 1) || !this.lessonId_.equals(commonLessonShareInfo.lessonId_) || (this.bitField0_ & 2) != (commonLessonShareInfo.bitField0_ & 2) || !this.title_.equals(commonLessonShareInfo.title_) || (this.bitField0_ & 4) != (commonLessonShareInfo.bitField0_ & 4) || !this.introduction_.equals(commonLessonShareInfo.introduction_) || (this.bitField0_ & 8) != (commonLessonShareInfo.bitField0_ & 8) || !this.courseName_.equals(commonLessonShareInfo.courseName_) || (this.bitField0_ & 16) != (commonLessonShareInfo.bitField0_ & 16) || !this.level_.equals(commonLessonShareInfo.level_) || (this.bitField0_ & 32) != (commonLessonShareInfo.bitField0_ & 32) || !this.imageUrl_.equals(commonLessonShareInfo.imageUrl_) || (this.bitField0_ & 64) != (commonLessonShareInfo.bitField0_ & 64) || this.lessonType_ != commonLessonShareInfo.lessonType_) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45197);
        // 527 is 17 * 31; the class name hash goes in first and each field is added after
        // multiplying by 31. Has-bits are not mixed in, which still agrees with equals because
        // messages that are equal there also have equal values here.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : ((((((((((((((527 + getClass().getName().hashCode()) * 31) + this.lessonId_.hashCode()) * 31) + this.title_.hashCode()) * 31) + this.introduction_.hashCode()) * 31) + this.courseName_.hashCode()) * 31) + this.level_.hashCode()) * 31) + this.imageUrl_.hashCode()) * 31) + this.lessonType_;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // When a patch handles the call nothing is written, not even the base class's part.
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 45198).isSupported) {
            // Fields go out in field-number order 1 to 7 and only when their has-bit is set, so an
            // unset field costs no bytes.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeString(1, this.lessonId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.title_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.writeString(3, this.introduction_);
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputByteBufferNano.writeString(4, this.courseName_);
            }
            if ((this.bitField0_ & 16) != 0) {
                codedOutputByteBufferNano.writeString(5, this.level_);
            }
            if ((this.bitField0_ & 32) != 0) {
                codedOutputByteBufferNano.writeString(6, this.imageUrl_);
            }
            if ((this.bitField0_ & 64) != 0) {
                codedOutputByteBufferNano.writeInt32(7, this.lessonType_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45199);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must count exactly the fields writeTo emits, with the same numbers and has-bit tests;
        // MessageNano sizes its output buffer from this value, so a mismatch leaves the buffer too
        // short or with unused bytes.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.lessonId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.title_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.introduction_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.courseName_);
        }
        if ((this.bitField0_ & 16) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(5, this.level_);
        }
        if ((this.bitField0_ & 32) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(6, this.imageUrl_);
        }
        // The last field is folded into the return. computeInt32Size(7, v) counts tag plus varint,
        // so a lessonType of 3 adds 2 bytes, while a negative value adds 11 because int32
        // negatives are written sign-extended to 10 bytes.
        return (this.bitField0_ & 64) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(7, this.lessonType_) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public CommonLessonShareInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 45203);
        if (proxy.isSupported) {
            return (CommonLessonShareInfo) proxy.result;
        }
        while (true) {
            // readTag returns 0 at the end of the input, which ends the merge normally.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Each tag is (field number << 3) | wire type: 10, 18, 26, 34, 42 and 50 are fields 1
            // to 6 as length-delimited strings, and 56 is field 7 as a varint. A repeated tag
            // overwrites the earlier value.
            if (tag == 10) {
                this.lessonId_ = input.readString();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.title_ = input.readString();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                this.introduction_ = input.readString();
                this.bitField0_ |= 4;
            } else if (tag == 34) {
                this.courseName_ = input.readString();
                this.bitField0_ |= 8;
            } else if (tag == 42) {
                this.level_ = input.readString();
                this.bitField0_ |= 16;
            } else if (tag == 50) {
                this.imageUrl_ = input.readString();
                this.bitField0_ |= 32;
            } else if (tag == 56) {
                // Unknown lesson type values are skipped
                int lessonType = input.readInt32();
                // Accepted values are 0 to 11, 13, 14, 25, 28 to 31, 37, 38 and 41. For 12 the
                // outer switch falls to default, the inner switch falls to default too, and
                // continue moves on to the next tag, leaving lessonType_ and bit 64 as they were
                // and keeping nothing of the value. For 29 the inner case breaks out and the value
                // is stored.
                if (lessonType != 13 && lessonType != 14 && lessonType != 25 && lessonType != 41 && lessonType != 37 && lessonType != 38) {
                    switch (lessonType) {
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
                            break;
                        default:
                            switch (lessonType) {
                                case 28:
                                case 29:
                                case 30:
                                case 31:
                                    break;
                                default:
                                    continue;
                            }
                    }
                }
                this.lessonType_ = lessonType;
                this.bitField0_ |= 64;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * MessageNano.mergeFrom reads the whole array into a fresh instance and reports malformed
     * input as InvalidProtocolBufferNanoException; when a patch claims the call, its result is
     * returned and the array is not read.
     */
    public static CommonLessonShareInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 45204);
        return proxy.isSupported ? (CommonLessonShareInfo) proxy.result : MessageNano.mergeFrom(new CommonLessonShareInfo(), data);
    }

    public static CommonLessonShareInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 45201);
        // A fresh instance is used, so no fields from an earlier message carry over; reading stops
        // at a zero tag or an end-group tag.
        return proxy.isSupported ? (CommonLessonShareInfo) proxy.result : new CommonLessonShareInfo().mergeFrom(input);
    }
}
