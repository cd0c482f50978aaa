/*
 * Holds one lesson-card record as a protobuf nano message. Thirteen optional int and string fields
 * are tracked by presence bits in bitField0_, two nested button messages count as present when
 * their reference is non-null, and there is one string-to-string map. Setters, has and clear
 * methods change a value together with its bit. writeTo, computeSerializedSize and equals consult
 * those bits, so a value only counts once its bit is set. mergeFrom reads tags from a coded input
 * into the same fields, and the static parseFrom methods merge into a fresh instance. Many methods
 * first ask PatchProxy for a supported replacement result and return it instead of running their
 * own body.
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
import com.renrazo.dravovik.feed.proto.ButtonInfo2;
import com.renrazo.dravovik.feed.proto.ButtonGroup;

import java.io.IOException;
import java.util.Map;

public final class StudyLessonCard extends MessageNano {
    /**
     * Handed to each PatchProxy.proxy call below, together with the call's arguments and this
     * instance (null in the static parseFrom methods).
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so the double-checked lazy initialisation in emptyArray publishes the array safely
     * to other threads.
     */
    private static volatile StudyLessonCard[] _emptyArray;
    private String bgImg_;
    /**
     * Presence bits, which do not follow field numbers: 1, 2 and 4 mark fields 1 to 3, 8 through
     * 2048 mark fields 6 to 14, and 4096 marks field 15. btnGroup, lessonListBtn and gdMap have no
     * bit; a null reference means absent.
     */
    private int bitField0_;
    /**
     * Field 4 on the wire; null means absent, and mergeFrom merges repeated occurrences into the
     * same instance.
     */
    public ButtonGroup btnGroup;
    private String campIcon_;
    private String cardSchema_;
    private String expireTips_;
    /**
     * Field 100 on the wire, with string keys and string values; null until mergeFrom reads an
     * entry or a caller assigns a map.
     */
    public Map<String, String> gdMap;
    public ButtonInfo2 lessonListBtn;
    private String lessonSubtitle_;
    private String lessonTitle_;
    private String lessonTypeIcon_;
    private String lessonTypeStr_;
    private String livingIcon_;
    private String textImg_;
    private String txtBgRgb_;
    /**
     * mergeFrom only accepts 0 to 9 here, while setType stores any int.
     */
    private int type_;
    /**
     * mergeFrom only accepts 0 or 1 here, while setUiEffect stores any int.
     */
    private int uiEffect_;

    /**
     * Returns one shared zero-length array, created at most once under the library's lazy-init
     * lock; the second null check stops two racing threads from each creating one.
     */
    public static StudyLessonCard[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StudyLessonCard[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getType() {
        return this.type_;
    }

    /**
     * Unlike the string setters, this neither consults PatchProxy nor checks the range that
     * mergeFrom enforces, so a value such as 42 is stored and later serialized.
     */
    public StudyLessonCard setType(int value) {
        this.type_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasType() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 is ~1, so only the type bit is cleared and the other presence bits stay as they are.
     */
    public StudyLessonCard clearType() {
        this.type_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public String getLessonTitle() {
        return this.lessonTitle_;
    }

    /**
     * If PatchProxy supports a replacement, that object is returned and neither the field nor the
     * bit changes; a null value throws before any state is touched.
     */
    public StudyLessonCard setLessonTitle(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 59140);
        if (result.isSupported) {
            return (StudyLessonCard) result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.lessonTitle_ = value;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasLessonTitle() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * Resets to "" rather than null, because equals and hashCode call methods on every string
     * field without a null check.
     */
    public StudyLessonCard clearLessonTitle() {
        this.lessonTitle_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getLessonSubtitle() {
        return this.lessonSubtitle_;
    }

    /**
     * Same proxy, null-check and bit pattern as setLessonTitle, using bit 4.
     */
    public StudyLessonCard setLessonSubtitle(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 59125);
        if (result.isSupported) {
            return (StudyLessonCard) result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.lessonSubtitle_ = value;
            this.bitField0_ |= 4;
            return this;
        }
    }

    public boolean hasLessonSubtitle() {
        return (this.bitField0_ & 4) != 0;
    }

    public StudyLessonCard clearLessonSubtitle() {
        this.lessonSubtitle_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getLessonTypeStr() {
        return this.lessonTypeStr_;
    }

    /**
     * Sets bit 8, although the value goes out as field 6.
     */
    public StudyLessonCard setLessonTypeStr(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 59138);
        if (result.isSupported) {
            return (StudyLessonCard) result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.lessonTypeStr_ = value;
            this.bitField0_ |= 8;
            return this;
        }
    }

    public boolean hasLessonTypeStr() {
        return (this.bitField0_ & 8) != 0;
    }

    public StudyLessonCard clearLessonTypeStr() {
        this.lessonTypeStr_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public String getLessonTypeIcon() {
        return this.lessonTypeIcon_;
    }

    /**
     * Sets bit 16; the value is written as field 7.
     */
    public StudyLessonCard setLessonTypeIcon(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 59129);
        if (result.isSupported) {
            return (StudyLessonCard) result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.lessonTypeIcon_ = value;
            this.bitField0_ |= 16;
            return this;
        }
    }

    public boolean hasLessonTypeIcon() {
        return (this.bitField0_ & 16) != 0;
    }

    public StudyLessonCard clearLessonTypeIcon() {
        this.lessonTypeIcon_ = "";
        this.bitField0_ &= -17;
        return this;
    }

    public String getBgImg() {
        return this.bgImg_;
    }

    /**
     * Sets bit 32; the value is written as field 8.
     */
    public StudyLessonCard setBgImg(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 59130);
        if (result.isSupported) {
            return (StudyLessonCard) result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.bgImg_ = value;
            this.bitField0_ |= 32;
            return this;
        }
    }

    public boolean hasBgImg() {
        return (this.bitField0_ & 32) != 0;
    }

    public StudyLessonCard clearBgImg() {
        this.bgImg_ = "";
        this.bitField0_ &= -33;
        return this;
    }

    public String getLivingIcon() {
        return this.livingIcon_;
    }

    /**
     * Sets bit 64; the value is written as field 9.
     */
    public StudyLessonCard setLivingIcon(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 59135);
        if (result.isSupported) {
            return (StudyLessonCard) result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.livingIcon_ = value;
            this.bitField0_ |= 64;
            return this;
        }
    }

    public boolean hasLivingIcon() {
        return (this.bitField0_ & 64) != 0;
    }

    public StudyLessonCard clearLivingIcon() {
        this.livingIcon_ = "";
        this.bitField0_ &= -65;
        return this;
    }

    public String getCampIcon() {
        return this.campIcon_;
    }

    /**
     * Sets bit 128; the value is written as field 10.
     */
    public StudyLessonCard setCampIcon(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 59132);
        if (result.isSupported) {
            return (StudyLessonCard) result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.campIcon_ = value;
            this.bitField0_ |= 128;
            return this;
        }
    }

    public boolean hasCampIcon() {
        return (this.bitField0_ & 128) != 0;
    }

    public StudyLessonCard clearCampIcon() {
        this.campIcon_ = "";
        this.bitField0_ &= -129;
        return this;
    }

    public String getExpireTips() {
        return this.expireTips_;
    }

    /**
     * Sets bit 256; the value is written as field 11.
     */
    public StudyLessonCard setExpireTips(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 59139);
        if (result.isSupported) {
            return (StudyLessonCard) result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.expireTips_ = value;
            this.bitField0_ |= 256;
            return this;
        }
    }

    public boolean hasExpireTips() {
        return (this.bitField0_ & 256) != 0;
    }

    public StudyLessonCard clearExpireTips() {
        this.expireTips_ = "";
        this.bitField0_ &= -257;
        return this;
    }

    public String getTextImg() {
        return this.textImg_;
    }

    /**
     * Sets bit 512; the value is written as field 12.
     */
    public StudyLessonCard setTextImg(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 59141);
        if (result.isSupported) {
            return (StudyLessonCard) result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.textImg_ = value;
            this.bitField0_ |= 512;
            return this;
        }
    }

    public boolean hasTextImg() {
        return (this.bitField0_ & 512) != 0;
    }

    public StudyLessonCard clearTextImg() {
        this.textImg_ = "";
        this.bitField0_ &= -513;
        return this;
    }

    public String getTxtBgRgb() {
        return this.txtBgRgb_;
    }

    /**
     * Sets bit 1024; the value is written as field 13, and the string is stored as given without
     * any format check.
     */
    public StudyLessonCard setTxtBgRgb(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 59136);
        if (result.isSupported) {
            return (StudyLessonCard) result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.txtBgRgb_ = value;
            this.bitField0_ |= 1024;
            return this;
        }
    }

    public boolean hasTxtBgRgb() {
        return (this.bitField0_ & 1024) != 0;
    }

    public StudyLessonCard clearTxtBgRgb() {
        this.txtBgRgb_ = "";
        this.bitField0_ &= -1025;
        return this;
    }

    public String getCardSchema() {
        return this.cardSchema_;
    }

    /**
     * Sets bit 2048; the value is written as field 14.
     */
    public StudyLessonCard setCardSchema(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 59134);
        if (result.isSupported) {
            return (StudyLessonCard) result.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.cardSchema_ = value;
            this.bitField0_ |= 2048;
            return this;
        }
    }

    public boolean hasCardSchema() {
        return (this.bitField0_ & 2048) != 0;
    }

    public StudyLessonCard clearCardSchema() {
        this.cardSchema_ = "";
        this.bitField0_ &= -2049;
        return this;
    }

    public int getUiEffect() {
        return this.uiEffect_;
    }

    /**
     * Stores any int without the 0 or 1 filter that mergeFrom applies, and is not routed through
     * PatchProxy.
     */
    public StudyLessonCard setUiEffect(int value) {
        this.uiEffect_ = value;
        this.bitField0_ |= 4096;
        return this;
    }

    public boolean hasUiEffect() {
        return (this.bitField0_ & 4096) != 0;
    }

    public StudyLessonCard clearUiEffect() {
        this.uiEffect_ = 0;
        this.bitField0_ &= -4097;
        return this;
    }

    /**
     * Delegates to clear so every string starts as "" and never null.
     */
    public StudyLessonCard() {
        this.clear();
    }

    /**
     * Zeroing bitField0_ first marks every field absent, so later writes emit nothing until
     * setters or mergeFrom run again.
     */
    public StudyLessonCard clear() {
        this.bitField0_ = 0;
        this.type_ = 0;
        this.lessonTitle_ = "";
        this.lessonSubtitle_ = "";
        this.btnGroup = null;
        this.lessonListBtn = null;
        this.lessonTypeStr_ = "";
        this.lessonTypeIcon_ = "";
        this.bgImg_ = "";
        this.livingIcon_ = "";
        this.campIcon_ = "";
        this.expireTips_ = "";
        this.textImg_ = "";
        this.txtBgRgb_ = "";
        this.cardSchema_ = "";
        this.uiEffect_ = 0;
        this.gdMap = null;
        // -1 marks the serialized size as not yet computed, so a stale size is not reused after
        // the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // A supported proxy result replaces the whole comparison.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 59133);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof StudyLessonCard)) {
            return false;
        } else {
            StudyLessonCard other = (StudyLessonCard) o;
            // Each presence bit is compared as well as the value, so a title explicitly set to ""
            // is unequal to a cleared title, even though both hold "".
            if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.type_ == other.type_ && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.lessonTitle_.equals(other.lessonTitle_) && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.lessonSubtitle_.equals(other.lessonSubtitle_)) {
                // The nested messages have no bit; two nulls are equal, and otherwise their own
                // equals decides.
                if (this.btnGroup == null) {
                    if (other.btnGroup != null) {
                        return false;
                    }
                } else if (!this.btnGroup.equals(other.btnGroup)) {
                    return false;
                }

                if (this.lessonListBtn == null) {
                    if (other.lessonListBtn != null) {
                        return false;
                    }
                } else if (!this.lessonListBtn.equals(other.lessonListBtn)) {
                    return false;
                }

                // The remaining fields follow the same bit-then-value rule, in field-number order.
                if ((this.bitField0_ & 8) == (other.bitField0_ & 8) && this.lessonTypeStr_.equals(other.lessonTypeStr_) && (this.bitField0_ & 16) == (other.bitField0_ & 16) && this.lessonTypeIcon_.equals(other.lessonTypeIcon_) && (this.bitField0_ & 32) == (other.bitField0_ & 32) && this.bgImg_.equals(other.bgImg_) && (this.bitField0_ & 64) == (other.bitField0_ & 64) && this.livingIcon_.equals(other.livingIcon_) && (this.bitField0_ & 128) == (other.bitField0_ & 128) && this.campIcon_.equals(other.campIcon_) && (this.bitField0_ & 256) == (other.bitField0_ & 256) && this.expireTips_.equals(other.expireTips_) && (this.bitField0_ & 512) == (other.bitField0_ & 512) && this.textImg_.equals(other.textImg_) && (this.bitField0_ & 1024) == (other.bitField0_ & 1024) && this.txtBgRgb_.equals(other.txtBgRgb_) && (this.bitField0_ & 2048) == (other.bitField0_ & 2048) && this.cardSchema_.equals(other.cardSchema_) && (this.bitField0_ & 4096) == (other.bitField0_ & 4096) && this.uiEffect_ == other.uiEffect_) {
                    // Reached only when every other field matches, so the map comparison decides
                    // the result.
                    return InternalNano.equals(this.gdMap, other.gdMap);
                }

                return false;
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59126);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // Mixes the class name, every field value and the map; presence bits are left out,
            // which keeps equal objects' hashes equal because equals also requires equal values.
            int classHash = this.getClass().getName().hashCode();
            int typeHash = this.type_;
            int titleHash = this.lessonTitle_.hashCode();
            int subtitleHash = this.lessonSubtitle_.hashCode();
            ButtonGroup group = this.btnGroup;
            int groupHash = group == null ? 0 : group.hashCode();
            ButtonInfo2 listBtn = this.lessonListBtn;
            int listBtnHash = listBtn == null ? 0 : listBtn.hashCode();
            int typeStrHash = this.lessonTypeStr_.hashCode();
            int typeIconHash = this.lessonTypeIcon_.hashCode();
            int bgImgHash = this.bgImg_.hashCode();
            int livingIconHash = this.livingIcon_.hashCode();
            int campIconHash = this.campIcon_.hashCode();
            int expireTipsHash = this.expireTips_.hashCode();
            int textImgHash = this.textImg_.hashCode();
            int txtBgRgbHash = this.txtBgRgb_.hashCode();
            int cardSchemaHash = this.cardSchema_.hashCode();
            int uiEffectHash = this.uiEffect_;
            int gdMapHash = InternalNano.hashCode(this.gdMap);
            // Standard 31-multiplier chain seeded with 527 (17 * 31); for example, with classHash
            // 0 and type_ 2 the first two steps give 527 and then 527 * 31 + 2 = 16339. Int
            // overflow simply wraps.
            return ((((((((((((((((527 + classHash) * 31 + typeHash) * 31 + titleHash) * 31 + subtitleHash) * 31 + groupHash) * 31 + listBtnHash) * 31 + typeStrHash) * 31 + typeIconHash) * 31 + bgImgHash) * 31 + livingIconHash) * 31 + campIconHash) * 31 + expireTipsHash) * 31 + textImgHash) * 31 + txtBgRgbHash) * 31 + cardSchemaHash) * 31 + uiEffectHash) * 31 + gdMapHash;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When the proxy supports the call, nothing at all is written.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 59127).isSupported) {
            // Fields go out in ascending field number, and each one only when its bit is set, so
            // cleared fields produce no bytes.
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.type_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.lessonTitle_);
            }

            if ((this.bitField0_ & 4) != 0) {
                output.writeString(3, this.lessonSubtitle_);
            }

            // Written whenever the reference is non-null, even if the nested message itself holds
            // no fields.
            ButtonGroup group;
            if ((group = this.btnGroup) != null) {
                output.writeMessage(4, group);
            }

            ButtonInfo2 listBtn;
            if ((listBtn = this.lessonListBtn) != null) {
                output.writeMessage(5, listBtn);
            }

            if ((this.bitField0_ & 8) != 0) {
                output.writeString(6, this.lessonTypeStr_);
            }

            if ((this.bitField0_ & 16) != 0) {
                output.writeString(7, this.lessonTypeIcon_);
            }

            if ((this.bitField0_ & 32) != 0) {
                output.writeString(8, this.bgImg_);
            }

            if ((this.bitField0_ & 64) != 0) {
                output.writeString(9, this.livingIcon_);
            }

            if ((this.bitField0_ & 128) != 0) {
                output.writeString(10, this.campIcon_);
            }

            if ((this.bitField0_ & 256) != 0) {
                output.writeString(11, this.expireTips_);
            }

            if ((this.bitField0_ & 512) != 0) {
                output.writeString(12, this.textImg_);
            }

            if ((this.bitField0_ & 1024) != 0) {
                output.writeString(13, this.txtBgRgb_);
            }

            if ((this.bitField0_ & 2048) != 0) {
                output.writeString(14, this.cardSchema_);
            }

            if ((this.bitField0_ & 4096) != 0) {
                output.writeInt32(15, this.uiEffect_);
            }

            Map<String, String> map;
            if ((map = this.gdMap) != null) {
                // Field 100, with 9 as the string type for both key and value, matching the two 9
                // arguments in computeMapFieldSize and mergeMapEntry.
                InternalNano.serializeMapField(output, map, 100, 9, 9);
            }

            // The base class output comes after all known fields.
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59128);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // Starts from the base class's size and adds a term under exactly the same conditions
            // writeTo uses; if the two ever differ, the buffer size and the bytes written
            // disagree.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                // Tag byte plus varint, so type_ = 3 adds 2 bytes; a negative int32 is
                // sign-extended to a 10-byte varint.
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type_);
            }

            if ((this.bitField0_ & 2) != 0) {
                // Tag, length varint and UTF-8 bytes, so a title of "abc" as field 2 adds 1 + 1 +
                // 3 = 5 bytes.
                size += CodedOutputByteBufferNano.computeStringSize(2, this.lessonTitle_);
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.lessonSubtitle_);
            }

            ButtonGroup group;
            if ((group = this.btnGroup) != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, group);
            }

            ButtonInfo2 listBtn;
            if ((listBtn = this.lessonListBtn) != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, listBtn);
            }

            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.lessonTypeStr_);
            }

            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.lessonTypeIcon_);
            }

            if ((this.bitField0_ & 32) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.bgImg_);
            }

            if ((this.bitField0_ & 64) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.livingIcon_);
            }

            if ((this.bitField0_ & 128) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.campIcon_);
            }

            if ((this.bitField0_ & 256) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.expireTips_);
            }

            if ((this.bitField0_ & 512) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.textImg_);
            }

            if ((this.bitField0_ & 1024) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.txtBgRgb_);
            }

            if ((this.bitField0_ & 2048) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.cardSchema_);
            }

            if ((this.bitField0_ & 4096) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(15, this.uiEffect_);
            }

            Map<String, String> map;
            // The map term is added only when gdMap is non-null, matching writeTo.
            return (map = this.gdMap) != null ? size + InternalNano.computeMapFieldSize(map, 100, 9, 9) : size;
        }
    }

    @Override
    public StudyLessonCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 59142);
        if (result.isSupported) {
            return (StudyLessonCard) result.result;
        } else {
            // Supplies the map implementation that mergeMapEntry uses when gdMap is still null.
            MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();

            while(true) {
                // Each tag is field number shifted left by three, plus the wire type: 8 is field 1
                // varint, 18 is field 2 length-delimited, 802 is field 100 length-delimited.
                int tag = input.readTag();
                int value;
                switch(tag) {
                // Tag 0 means end of input, and the message is returned with whatever has been
                // merged so far.
                case 0:
                    return this;
                // An out-of-range value is dropped entirely: it is neither stored nor kept as an
                // unknown field, and any earlier type_ and its bit stay as they were.
                case 8:
                    // enum values outside the known range are skipped
                    switch(value = input.readInt32()) {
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
                        this.type_ = value;
                        this.bitField0_ |= 1;
                        continue;
                    default:
                        continue;
                    }
                // A later occurrence of the same string field overwrites the earlier one, which
                // gives last-one-wins merging.
                case 18:
                    this.lessonTitle_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    this.lessonSubtitle_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                // An existing btnGroup is reused, so readMessage merges the new bytes into the
                // fields it already holds instead of replacing them.
                case 34:
                    if (this.btnGroup == null) {
                        this.btnGroup = new ButtonGroup();
                    }

                    input.readMessage(this.btnGroup);
                    break;
                case 42:
                    if (this.lessonListBtn == null) {
                        this.lessonListBtn = new ButtonInfo2();
                    }

                    input.readMessage(this.lessonListBtn);
                    break;
                case 50:
                    this.lessonTypeStr_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                case 58:
                    this.lessonTypeIcon_ = input.readString();
                    this.bitField0_ |= 16;
                    break;
                case 66:
                    this.bgImg_ = input.readString();
                    this.bitField0_ |= 32;
                    break;
                case 74:
                    this.livingIcon_ = input.readString();
                    this.bitField0_ |= 64;
                    break;
                case 82:
                    this.campIcon_ = input.readString();
                    this.bitField0_ |= 128;
                    break;
                case 90:
                    this.expireTips_ = input.readString();
                    this.bitField0_ |= 256;
                    break;
                case 98:
                    this.textImg_ = input.readString();
                    this.bitField0_ |= 512;
                    break;
                case 106:
                    this.txtBgRgb_ = input.readString();
                    this.bitField0_ |= 1024;
                    break;
                case 114:
                    this.cardSchema_ = input.readString();
                    this.bitField0_ |= 2048;
                    break;
                // Field 15, accepted only as 0 or 1; any other value is dropped like an
                // out-of-range type.
                case 120:
                    value = input.readInt32();
                    switch(value) {
                    case 0:
                    case 1:
                        this.uiEffect_ = value;
                        this.bitField0_ |= 4096;
                        continue;
                    default:
                        continue;
                    }
                // Each occurrence carries one map entry whose key is tag 10 and value is tag 18.
                // mergeMapEntry creates the map on first use and returns the map to keep, so its
                // result is stored back.
                case 802:
                    this.gdMap = InternalNano.mergeMapEntry(input, this.gdMap, mapFactory, 9, 9, null, 10, 18);
                    break;
                default:
                    // Unrecognised tags are skipped. When the skip reports false, parsing stops
                    // and returns this, as it does at tag 0.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }

    /**
     * Merges the bytes into a new instance; InvalidProtocolBufferNanoException is thrown when the
     * bytes cannot be parsed. The static proxy call passes null as the target and true as its
     * static flag.
     */
    public static StudyLessonCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 59131);
        if (result.isSupported) {
            return (StudyLessonCard) result.result;
        } else {
            return MessageNano.mergeFrom(new StudyLessonCard(), data);
        }
    }

    /**
     * Reads until the input ends or a stop tag is seen, as in mergeFrom, and returns the fresh
     * instance.
     */
    public static StudyLessonCard parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 59137);
        if (result.isSupported) {
            return (StudyLessonCard) result.result;
        } else {
            return (new StudyLessonCard()).mergeFrom(input);
        }
    }
}
