/*
 * StudyDataModule is a protobuf-nano message holding a user info message, a list of study
 * statistics items, a set of optional display strings and integers, a list of colour strings and a
 * string-to-string map. Each optional scalar field has a getter, setter, has-check and clear
 * method, and its presence is tracked as one bit in bitField0_. writeTo and computeSerializedSize
 * walk the same fields in the same order, and they must agree byte for byte. mergeFrom reads tags
 * until end of input and fills or appends to the same fields. Most public methods first call
 * PatchProxy, and when it reports isSupported they return its result instead of running their own
 * body.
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

/**
 * The final message type; instances are mutable and are not synchronized, so a caller sharing one
 * across threads must guard it.
 */
public final class StudyDataModule extends MessageNano {
    /**
     * Volatile so that the double-checked locking in emptyArray publishes a fully built array to
     * other threads.
     */
    private static volatile StudyDataModule[] _emptyArray;
    /**
     * Consulted by each PatchProxy.proxy call below; when it yields a supported result, that
     * result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String bgColor_;
    private int bgTransparency_;
    /**
     * Presence bits for the ten optional scalar fields, one per field: 1 title, 2 subtitle, 4
     * schema, 8 dynamicEffectUrl, 16 bgColor, 32 bgTransparency, 64 cornerSignUrl, 128
     * floatImgUrl, 256 floatImgHeight, 512 floatImgWidth.
     */
    private int bitField0_;
    /**
     * Repeated field 13; writeTo and computeSerializedSize skip null elements, so a null entry is
     * silently dropped on the wire.
     */
    public String[] colors;
    private String cornerSignUrl_;
    private String dynamicEffectUrl_;
    private int floatImgHeight_;
    private String floatImgUrl_;
    private int floatImgWidth_;
    /**
     * Map field 20; null means absent and nothing is written, and mergeFrom creates it lazily on
     * the first entry.
     */
    public Map<String, String> gdMap;
    private String schema_;
    /**
     * Repeated field 2; clear sets it to the shared empty array rather than null, and null
     * elements are skipped when writing.
     */
    public StudyStatisticsItem[] studyData;
    private String subtitle_;
    private String title_;
    /**
     * Field 1 has no presence bit; null means absent, and mergeFrom creates it on first sight
     * before merging into it.
     */
    public HomeUserInfo userInfo;

    /**
     * Returns one shared zero-length array, built on first use under the nano library lock;
     * callers must not rely on getting a fresh array.
     */
    public static StudyDataModule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StudyDataModule[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return title_;
    }

    /**
     * Rejects null so that title_ is never null, which equals and hashCode rely on when they call
     * title_.equals and title_.hashCode without a null check.
     */
    public StudyDataModule setTitle(String title) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 59096);
        if (proxy.isSupported) {
            return (StudyDataModule) proxy.result;
        }
        if (title == null) {
            throw new NullPointerException();
        }
        title_ = title;
        // Sets presence bit 1 so writeTo emits field 3 even when the value is the empty string.
        bitField0_ |= 1;
        return this;
    }

    public boolean hasTitle() {
        return (bitField0_ & 1) != 0;
    }

    public StudyDataModule clearTitle() {
        title_ = "";
        // -2 is every bit except bit value 1, so the AND clears only the title presence bit; the
        // other clear methods use -3, -5, -9 and so on the same way.
        bitField0_ &= -2;
        return this;
    }

    public String getSubtitle() {
        return subtitle_;
    }

    public StudyDataModule setSubtitle(String subtitle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{subtitle}, this, changeQuickRedirect, false, 59105);
        if (proxy.isSupported) {
            return (StudyDataModule) proxy.result;
        }
        if (subtitle == null) {
            throw new NullPointerException();
        }
        subtitle_ = subtitle;
        bitField0_ |= 2;
        return this;
    }

    public boolean hasSubtitle() {
        return (bitField0_ & 2) != 0;
    }

    public StudyDataModule clearSubtitle() {
        subtitle_ = "";
        bitField0_ &= -3;
        return this;
    }

    public String getSchema() {
        return schema_;
    }

    public StudyDataModule setSchema(String schema) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{schema}, this, changeQuickRedirect, false, 59099);
        if (proxy.isSupported) {
            return (StudyDataModule) proxy.result;
        }
        if (schema == null) {
            throw new NullPointerException();
        }
        schema_ = schema;
        bitField0_ |= 4;
        return this;
    }

    public boolean hasSchema() {
        return (bitField0_ & 4) != 0;
    }

    public StudyDataModule clearSchema() {
        schema_ = "";
        bitField0_ &= -5;
        return this;
    }

    public String getDynamicEffectUrl() {
        return dynamicEffectUrl_;
    }

    public StudyDataModule setDynamicEffectUrl(String dynamicEffectUrl) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dynamicEffectUrl}, this, changeQuickRedirect, false, 59100);
        if (proxy.isSupported) {
            return (StudyDataModule) proxy.result;
        }
        if (dynamicEffectUrl == null) {
            throw new NullPointerException();
        }
        dynamicEffectUrl_ = dynamicEffectUrl;
        bitField0_ |= 8;
        return this;
    }

    public boolean hasDynamicEffectUrl() {
        return (bitField0_ & 8) != 0;
    }

    public StudyDataModule clearDynamicEffectUrl() {
        dynamicEffectUrl_ = "";
        bitField0_ &= -9;
        return this;
    }

    public String getBgColor() {
        return bgColor_;
    }

    public StudyDataModule setBgColor(String bgColor) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bgColor}, this, changeQuickRedirect, false, 59097);
        if (proxy.isSupported) {
            return (StudyDataModule) proxy.result;
        }
        if (bgColor == null) {
            throw new NullPointerException();
        }
        bgColor_ = bgColor;
        bitField0_ |= 16;
        return this;
    }

    public boolean hasBgColor() {
        return (bitField0_ & 16) != 0;
    }

    public StudyDataModule clearBgColor() {
        bgColor_ = "";
        bitField0_ &= -17;
        return this;
    }

    public int getBgTransparency() {
        return bgTransparency_;
    }

    /**
     * Unlike the string setters, the int setters have no null check and do not consult PatchProxy;
     * any int is stored and marked present.
     */
    public StudyDataModule setBgTransparency(int bgTransparency) {
        bgTransparency_ = bgTransparency;
        bitField0_ |= 32;
        return this;
    }

    public boolean hasBgTransparency() {
        return (bitField0_ & 32) != 0;
    }

    public StudyDataModule clearBgTransparency() {
        bgTransparency_ = 0;
        bitField0_ &= -33;
        return this;
    }

    public String getCornerSignUrl() {
        return cornerSignUrl_;
    }

    public StudyDataModule setCornerSignUrl(String cornerSignUrl) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cornerSignUrl}, this, changeQuickRedirect, false, 59091);
        if (proxy.isSupported) {
            return (StudyDataModule) proxy.result;
        }
        if (cornerSignUrl == null) {
            throw new NullPointerException();
        }
        cornerSignUrl_ = cornerSignUrl;
        bitField0_ |= 64;
        return this;
    }

    public boolean hasCornerSignUrl() {
        return (bitField0_ & 64) != 0;
    }

    public StudyDataModule clearCornerSignUrl() {
        cornerSignUrl_ = "";
        bitField0_ &= -65;
        return this;
    }

    public String getFloatImgUrl() {
        return floatImgUrl_;
    }

    public StudyDataModule setFloatImgUrl(String floatImgUrl) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{floatImgUrl}, this, changeQuickRedirect, false, 59104);
        if (proxy.isSupported) {
            return (StudyDataModule) proxy.result;
        }
        if (floatImgUrl == null) {
            throw new NullPointerException();
        }
        floatImgUrl_ = floatImgUrl;
        bitField0_ |= 128;
        return this;
    }

    public boolean hasFloatImgUrl() {
        return (bitField0_ & 128) != 0;
    }

    public StudyDataModule clearFloatImgUrl() {
        floatImgUrl_ = "";
        bitField0_ &= -129;
        return this;
    }

    public int getFloatImgHeight() {
        return floatImgHeight_;
    }

    public StudyDataModule setFloatImgHeight(int floatImgHeight) {
        floatImgHeight_ = floatImgHeight;
        bitField0_ |= 256;
        return this;
    }

    public boolean hasFloatImgHeight() {
        return (bitField0_ & 256) != 0;
    }

    public StudyDataModule clearFloatImgHeight() {
        floatImgHeight_ = 0;
        bitField0_ &= -257;
        return this;
    }

    public int getFloatImgWidth() {
        return floatImgWidth_;
    }

    public StudyDataModule setFloatImgWidth(int floatImgWidth) {
        floatImgWidth_ = floatImgWidth;
        bitField0_ |= 512;
        return this;
    }

    public boolean hasFloatImgWidth() {
        return (bitField0_ & 512) != 0;
    }

    public StudyDataModule clearFloatImgWidth() {
        floatImgWidth_ = 0;
        bitField0_ &= -513;
        return this;
    }

    /**
     * Running clear here gives every string field "" and every array an empty value from the
     * start, so a fresh object never holds a null string.
     */
    public StudyDataModule() {
        clear();
    }

    /**
     * Resets every field and all presence bits; it returns this so calls can be chained, and it
     * can be used to reuse an instance before merging new input.
     */
    public StudyDataModule clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59103);
        if (proxy.isSupported) {
            return (StudyDataModule) proxy.result;
        }
        bitField0_ = 0;
        userInfo = null;
        // Uses the shared empty array from StudyStatisticsItem rather than null, so the writeTo
        // loops see length 0 and write nothing.
        studyData = StudyStatisticsItem.emptyArray();
        title_ = "";
        subtitle_ = "";
        schema_ = "";
        dynamicEffectUrl_ = "";
        bgColor_ = "";
        bgTransparency_ = 0;
        cornerSignUrl_ = "";
        floatImgUrl_ = "";
        floatImgHeight_ = 0;
        floatImgWidth_ = 0;
        colors = WireFormatNano.EMPTY_STRING_ARRAY;
        gdMap = null;
        // -1 marks the cached serialized size as not computed, so the next size query recomputes
        // it instead of using a value from before the reset.
        cachedSize = -1;
        return this;
    }

    /**
     * Two messages are equal only when user info, study items, every presence bit and value,
     * colours and map all match; for example, a title set explicitly to "" differs from a cleared
     * title, because bit 1 differs even though both strings are "".
     */
    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 59102);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        } else if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof StudyDataModule)) {
                return false;
            }
            StudyDataModule studyDataModule = (StudyDataModule) obj;
            HomeUserInfo homeUserInfo = this.userInfo;
            // A null user info matches only a null user info; otherwise the comparison is
            // delegated to HomeUserInfo.equals.
            if (homeUserInfo == null) {
                if (studyDataModule.userInfo != null) {
                    return false;
                }
            } else if (!homeUserInfo.equals(studyDataModule.userInfo)) {
                return false;
            }
            // Repeated and map fields are compared through InternalNano helpers rather than Java
            // array equality, which would compare only references.
            if (!InternalNano.equals(this.studyData, studyDataModule.studyData)) {
                return false;
            }
            // For each scalar field, the presence bit is compared first and then the value, joined
            // with &&, so the first mismatch ends the check.
            if ((this.bitField0_ & 1) == (studyDataModule.bitField0_ & 1) && this.title_.equals(studyDataModule.title_) && (this.bitField0_ & 2) == (studyDataModule.bitField0_ & 2) && this.subtitle_.equals(studyDataModule.subtitle_) && (this.bitField0_ & 4) == (studyDataModule.bitField0_ & 4) && this.schema_.equals(studyDataModule.schema_) && (this.bitField0_ & 8) == (studyDataModule.bitField0_ & 8) && this.dynamicEffectUrl_.equals(studyDataModule.dynamicEffectUrl_) && (this.bitField0_ & 16) == (studyDataModule.bitField0_ & 16) && this.bgColor_.equals(studyDataModule.bgColor_) && (this.bitField0_ & 32) == (studyDataModule.bitField0_ & 32) && this.bgTransparency_ == studyDataModule.bgTransparency_ && (this.bitField0_ & 64) == (studyDataModule.bitField0_ & 64) && this.cornerSignUrl_.equals(studyDataModule.cornerSignUrl_) && (this.bitField0_ & 128) == (studyDataModule.bitField0_ & 128) && this.floatImgUrl_.equals(studyDataModule.floatImgUrl_) && (this.bitField0_ & 256) == (studyDataModule.bitField0_ & 256) && this.floatImgHeight_ == studyDataModule.floatImgHeight_ && (this.bitField0_ & 512) == (studyDataModule.bitField0_ & 512) && this.floatImgWidth_ == studyDataModule.floatImgWidth_) {
                if (!InternalNano.equals(this.colors, studyDataModule.colors)) {
                    return false;
                }
                if (InternalNano.equals(this.gdMap, studyDataModule.gdMap)) {
                    return true;
                }
                return false;
            }
            return false;
        }
    }

    /**
     * Combines the same fields that equals compares, but not the presence bits, so equal messages
     * always produce equal hashes while unequal ones may collide.
     */
    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59092);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // Starts from the class name hash plus 527, which is 17 times 31, then for each field
        // multiplies by 31 and adds that field's hash; int fields add their raw value and a null
        // user info adds 0.
        int hashCode = (((((((((((((((((((((((((((getClass().getName().hashCode() + 527) * 31) + (this.userInfo == null ? 0 : this.userInfo.hashCode())) * 31) + InternalNano.hashCode(this.studyData)) * 31) + this.title_.hashCode()) * 31) + this.subtitle_.hashCode()) * 31) + this.schema_.hashCode()) * 31) + this.dynamicEffectUrl_.hashCode()) * 31) + this.bgColor_.hashCode()) * 31) + this.bgTransparency_) * 31) + this.cornerSignUrl_.hashCode()) * 31) + this.floatImgUrl_.hashCode()) * 31) + this.floatImgHeight_) * 31) + this.floatImgWidth_) * 31) + InternalNano.hashCode(this.colors)) * 31;
        return hashCode + InternalNano.hashCode(this.gdMap);
    }

    /**
     * Writes fields in ascending field number order 1 to 13 and then 20, writing scalars only when
     * their presence bit is set; the order and conditions must stay in step with
     * computeSerializedSize.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // The body runs only when PatchProxy does not take over the call; writeTo returns nothing,
        // so no proxy result is used.
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 59093).isSupported) {
            HomeUserInfo homeUserInfo = this.userInfo;
            if (homeUserInfo != null) {
                // Field 1 is written as a length-delimited nested message; an absent user info
                // writes nothing at all.
                codedOutputByteBufferNano.writeMessage(1, (MessageNano) homeUserInfo);
            }
            StudyStatisticsItem[] studyStatisticsItemArr = this.studyData;
            int i = 0;
            if (studyStatisticsItemArr != null && studyStatisticsItemArr.length > 0) {
                int i2 = 0;
                while (true) {
                    StudyStatisticsItem[] studyStatisticsItemArr2 = this.studyData;
                    if (i2 >= studyStatisticsItemArr2.length) {
                        break;
                    }
                    StudyStatisticsItem studyStatisticsItem = studyStatisticsItemArr2[i2];
                    // Null elements are skipped here and in computeSerializedSize alike, so the
                    // computed size still matches the written bytes.
                    if (studyStatisticsItem != null) {
                        codedOutputByteBufferNano.writeMessage(2, (MessageNano) studyStatisticsItem);
                    }
                    i2++;
                }
            }
            // Each scalar is written only if its presence bit is set, so a set-but-default value
            // such as "" or 0 is still sent while an unset one is omitted.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeString(3, this.title_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(4, this.subtitle_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.writeString(5, this.schema_);
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputByteBufferNano.writeString(6, this.dynamicEffectUrl_);
            }
            if ((this.bitField0_ & 16) != 0) {
                codedOutputByteBufferNano.writeString(7, this.bgColor_);
            }
            if ((this.bitField0_ & 32) != 0) {
                // Int fields 8, 11 and 12 are written as varint int32; a negative value takes ten
                // bytes on the wire.
                codedOutputByteBufferNano.writeInt32(8, this.bgTransparency_);
            }
            if ((this.bitField0_ & 64) != 0) {
                codedOutputByteBufferNano.writeString(9, this.cornerSignUrl_);
            }
            if ((this.bitField0_ & 128) != 0) {
                codedOutputByteBufferNano.writeString(10, this.floatImgUrl_);
            }
            if ((this.bitField0_ & 256) != 0) {
                codedOutputByteBufferNano.writeInt32(11, this.floatImgHeight_);
            }
            if ((this.bitField0_ & 512) != 0) {
                codedOutputByteBufferNano.writeInt32(12, this.floatImgWidth_);
            }
            // Reuses the counter i, which is still 0 because the study item loop used its own
            // counter i2.
            String[] strArr = this.colors;
            if (strArr != null && strArr.length > 0) {
                while (true) {
                    String[] strArr2 = this.colors;
                    if (i >= strArr2.length) {
                        break;
                    }
                    String str = strArr2[i];
                    if (str != null) {
                        codedOutputByteBufferNano.writeString(13, str);
                    }
                    i++;
                }
            }
            Map<String, String> map = this.gdMap;
            if (map != null) {
                // Each map entry is written under field 20 as a nested message, with a string key
                // and a string value; 9 is the string field type code for both.
                InternalNano.serializeMapField(codedOutputByteBufferNano, map, 20, 9, 9);
            }
            // The superclass writes its part last; its size is added at the start of
            // computeSerializedSize, so the total matches.
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * Returns the exact number of bytes writeTo will produce, by adding the same fields under the
     * same presence conditions.
     */
    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59094);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // Begins with the superclass's bytes so that anything it writes in writeTo is counted.
        int computeSerializedSize = super.computeSerializedSize();
        HomeUserInfo homeUserInfo = this.userInfo;
        if (homeUserInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, homeUserInfo);
        }
        StudyStatisticsItem[] studyStatisticsItemArr = this.studyData;
        int i = 0;
        // Each non-null study item adds its tag, its length prefix and its body, as computed by
        // computeMessageSize.
        if (studyStatisticsItemArr != null && studyStatisticsItemArr.length > 0) {
            int i2 = 0;
            while (true) {
                StudyStatisticsItem[] studyStatisticsItemArr2 = this.studyData;
                if (i2 >= studyStatisticsItemArr2.length) {
                    break;
                }
                StudyStatisticsItem studyStatisticsItem = studyStatisticsItemArr2[i2];
                if (studyStatisticsItem != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, studyStatisticsItem);
                }
                i2++;
            }
        }
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.title_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.subtitle_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(5, this.schema_);
        }
        if ((this.bitField0_ & 8) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(6, this.dynamicEffectUrl_);
        }
        if ((this.bitField0_ & 16) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(7, this.bgColor_);
        }
        if ((this.bitField0_ & 32) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(8, this.bgTransparency_);
        }
        if ((this.bitField0_ & 64) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(9, this.cornerSignUrl_);
        }
        if ((this.bitField0_ & 128) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(10, this.floatImgUrl_);
        }
        if ((this.bitField0_ & 256) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(11, this.floatImgHeight_);
        }
        if ((this.bitField0_ & 512) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(12, this.floatImgWidth_);
        }
        // Tag 106 is field 13 shifted left three bits plus wire type 2, and since it is below 128
        // its varint takes exactly one byte.
        String[] strArr = this.colors;
        if (strArr != null && strArr.length > 0) {
            int dataSize = 0;
            int count = 0;
            while (true) {
                String[] strArr2 = this.colors;
                if (i >= strArr2.length) {
                    break;
                }
                String str = strArr2[i];
                if (str != null) {
                    count++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(str);
                }
                i++;
            }
            // one tag byte per non-null element
            computeSerializedSize = computeSerializedSize + dataSize + (count * 1);
        }
        // Adds the map's size only when the map is present, matching the null check in writeTo.
        Map<String, String> map = this.gdMap;
        return map != null ? computeSerializedSize + InternalNano.computeMapFieldSize(map, 20, 9, 9) : computeSerializedSize;
    }

    /**
     * Reads tags until readTag returns 0 at end of input; scalars overwrite, repeated fields
     * append to what is already there, and user info is merged into the existing object.
     */
    @Override
    public StudyDataModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 59101);
        if (proxy.isSupported) {
            return (StudyDataModule) proxy.result;
        }
        // The factory is fetched once and reused for every map entry read in this call.
        MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
        while (true) {
            int tag = input.readTag();
            // A tag of 0 means the input is exhausted, which is the normal way out of this loop.
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with wire type 2; reading into an existing user info merges the
            // new fields into it rather than replacing it.
            if (tag == 10) {
                if (this.userInfo == null) {
                    this.userInfo = new HomeUserInfo();
                }
                input.readMessage(this.userInfo);
            } else if (tag == 18) {
                // Counts how many field 2 elements follow back to back, so the array can grow
                // once; for example, with 2 items already held and 3 arriving, the new array has 5
                // slots.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                StudyStatisticsItem[] studyStatisticsItemArr = this.studyData;
                int length = studyStatisticsItemArr == null ? 0 : studyStatisticsItemArr.length;
                StudyStatisticsItem[] studyStatisticsItemArr2 = new StudyStatisticsItem[(arrayLength + length)];
                if (length != 0) {
                    System.arraycopy(this.studyData, 0, studyStatisticsItemArr2, 0, length);
                }
                // Fills all but the last new slot, reading each element and then its following
                // tag, which must be 18 again; in the 5-slot example slots 2 and 3 are filled
                // here.
                while (length < studyStatisticsItemArr2.length - 1) {
                    studyStatisticsItemArr2[length] = new StudyStatisticsItem();
                    input.readMessage(studyStatisticsItemArr2[length]);
                    input.readTag();
                    length++;
                }
                // The last element is read without consuming the next tag, so the outer loop reads
                // that tag itself; in the example this fills slot 4.
                studyStatisticsItemArr2[length] = new StudyStatisticsItem();
                input.readMessage(studyStatisticsItemArr2[length]);
                this.studyData = studyStatisticsItemArr2;
            } else if (tag == 26) {
                this.title_ = input.readString();
                this.bitField0_ |= 1;
            } else if (tag == 34) {
                this.subtitle_ = input.readString();
                this.bitField0_ |= 2;
            } else if (tag == 42) {
                this.schema_ = input.readString();
                this.bitField0_ |= 4;
            } else if (tag == 50) {
                this.dynamicEffectUrl_ = input.readString();
                this.bitField0_ |= 8;
            } else if (tag == 58) {
                this.bgColor_ = input.readString();
                this.bitField0_ |= 16;
            } else if (tag == 64) {
                // Tag 64 is field 8 with wire type 0 (varint); tags 88 and 96 are fields 11 and 12
                // the same way.
                this.bgTransparency_ = input.readInt32();
                this.bitField0_ |= 32;
            } else if (tag == 74) {
                this.cornerSignUrl_ = input.readString();
                this.bitField0_ |= 64;
            } else if (tag == 82) {
                this.floatImgUrl_ = input.readString();
                this.bitField0_ |= 128;
            } else if (tag == 88) {
                this.floatImgHeight_ = input.readInt32();
                this.bitField0_ |= 256;
            } else if (tag == 96) {
                this.floatImgWidth_ = input.readInt32();
                this.bitField0_ |= 512;
            } else if (tag == 106) {
                // The colours use the same grow-and-append scheme as the study items: count the
                // run of tag 106, copy the old entries, then read the new ones.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 106);
                String[] strArr = this.colors;
                int length2 = strArr == null ? 0 : strArr.length;
                String[] strArr2 = new String[(arrayLength + length2)];
                if (length2 != 0) {
                    System.arraycopy(this.colors, 0, strArr2, 0, length2);
                }
                // Every string but the last is followed by a readTag that consumes the next tag
                // 106, which the count just made sure is there.
                while (length2 < strArr2.length - 1) {
                    strArr2[length2] = input.readString();
                    input.readTag();
                    length2++;
                }
                // The last string is read without consuming the tag after it, leaving that tag for
                // the outer loop.
                strArr2[length2] = input.readString();
                this.colors = strArr2;
            } else if (tag == 162) {
                // Tag 162 is field 20 with wire type 2; each occurrence is one entry, with key tag
                // 10 and value tag 18 inside it, and an entry with an existing key replaces its
                // value.
                this.gdMap = InternalNano.mergeMapEntry(input, this.gdMap, mapFactory, 9, 9, null, 10, 18);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Parses a whole byte array into a new message; malformed input surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static StudyDataModule parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 59095);
        if (proxy.isSupported) {
            return (StudyDataModule) proxy.result;
        }
        // Uses a fresh instance, so the result holds only what the bytes contain on top of the
        // defaults from clear.
        return MessageNano.mergeFrom(new StudyDataModule(), bArr);
    }

    /**
     * Passes null as the instance to PatchProxy, since a static method has no receiver.
     */
    public static StudyDataModule parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 59098);
        if (proxy.isSupported) {
            return (StudyDataModule) proxy.result;
        }
        // Reads from the stream until end of input or a stop tag, so a stream holding more data
        // after this message should be length-limited by the caller.
        return new StudyDataModule().mergeFrom(input);
    }
}
