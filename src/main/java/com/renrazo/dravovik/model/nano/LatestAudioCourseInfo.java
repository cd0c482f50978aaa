/*
 * Holds a nano-runtime protobuf message with an optional lesson title, a repeated list of meta
 * strings, optional image, schema and isLatest values, and a map from strings to strings. The four
 * optional scalars record presence in bitField0_ (bits 1, 2, 4 and 8 for title, image, schema and
 * isLatest), which setters and clearers update along with the value and which writeTo,
 * computeSerializedSize and equals read. writeTo and computeSerializedSize walk field numbers 1,
 * 2, 5, 6, 7 and 12, and mergeFrom decodes those same tags back. String setters throw on null and
 * clearers reset to the empty string, which equals and hashCode rely on when they call methods on
 * these fields directly.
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

public final class LatestAudioCourseInfo extends MessageNano {
    /**
     * Passed to each PatchProxy.proxy call here; when the proxy reports a call as supported, its
     * result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so that a reader outside the lock in emptyArray sees the array only once it is
     * fully constructed.
     */
    private static volatile LatestAudioCourseInfo[] _emptyArray;
    /**
     * Field 1; it defaults to the empty string rather than null, because equals and hashCode
     * dereference it without a check.
     */
    private String lessonTitle_;
    /**
     * Repeated field 2; null entries are skipped when writing and sizing, and mergeFrom appends to
     * any existing entries.
     */
    public String[] lessonMeta;
    private String image_;
    private String schema_;
    private boolean isLatest_;
    /**
     * Field 12 map; null means no entries, and mergeFrom creates the map through the map factory
     * when the first entry arrives.
     */
    public Map<String, String> gdMap;
    /**
     * Presence bits 1, 2, 4 and 8 for title, image, schema and isLatest; a clear bit keeps that
     * field out of the output and the size.
     */
    private int bitField0_;

    /**
     * Double-checked lazy creation under the library lock, so every caller shares one zero-length
     * array.
     */
    public static LatestAudioCourseInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LatestAudioCourseInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getLessonTitle() {
        return this.lessonTitle_;
    }

    /**
     * Throws before touching any state, so a null argument leaves both the title and bit 1
     * unchanged; otherwise it stores the title and sets bit 1.
     */
    public LatestAudioCourseInfo setLessonTitle(String lessonTitle) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{lessonTitle}, this, changeQuickRedirect, false, 47934);
        if (result.isSupported) {
            return (LatestAudioCourseInfo) result.result;
        } else if (lessonTitle == null) {
            throw new NullPointerException();
        } else {
            this.lessonTitle_ = lessonTitle;
            this.bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasLessonTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 masks out bit 1 only; the title goes back to the empty string so getLessonTitle still
     * returns a non-null value.
     */
    public LatestAudioCourseInfo clearLessonTitle() {
        this.lessonTitle_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getImage() {
        return this.image_;
    }

    /**
     * Same null rule as the title setter, but it sets bit 2.
     */
    public LatestAudioCourseInfo setImage(String image) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{image}, this, changeQuickRedirect, false, 47937);
        if (result.isSupported) {
            return (LatestAudioCourseInfo) result.result;
        } else if (image == null) {
            throw new NullPointerException();
        } else {
            this.image_ = image;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasImage() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * -3 masks out bit 2 only, leaving the other presence bits intact.
     */
    public LatestAudioCourseInfo clearImage() {
        this.image_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public LatestAudioCourseInfo setSchema(String schema) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{schema}, this, changeQuickRedirect, false, 47938);
        if (result.isSupported) {
            return (LatestAudioCourseInfo) result.result;
        } else if (schema == null) {
            throw new NullPointerException();
        } else {
            this.schema_ = schema;
            this.bitField0_ |= 4;
            return this;
        }
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 4) != 0;
    }

    /**
     * -5 is ~4, so only the schema bit is dropped.
     */
    public LatestAudioCourseInfo clearSchema() {
        this.schema_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public boolean getIsLatest() {
        return this.isLatest_;
    }

    /**
     * Sets bit 8, so an explicit false is still written as field 7.
     */
    public LatestAudioCourseInfo setIsLatest(boolean isLatest) {
        this.isLatest_ = isLatest;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasIsLatest() {
        return (this.bitField0_ & 8) != 0;
    }

    /**
     * -9 is ~8, so only the isLatest bit is dropped.
     */
    public LatestAudioCourseInfo clearIsLatest() {
        this.isLatest_ = false;
        this.bitField0_ &= -9;
        return this;
    }

    public LatestAudioCourseInfo() {
        this.clear();
    }

    /**
     * Restores the defaults (empty strings, the shared empty string array, no map) and turns off
     * all presence bits; cachedSize -1 makes the next size query recompute.
     */
    public LatestAudioCourseInfo clear() {
        this.bitField0_ = 0;
        this.lessonTitle_ = "";
        this.lessonMeta = WireFormatNano.EMPTY_STRING_ARRAY;
        this.image_ = "";
        this.schema_ = "";
        this.isLatest_ = false;
        this.gdMap = null;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Each optional field must agree in both presence bit and content, so an unset empty title
     * differs from a set empty title. The meta arrays compare element by element and the maps
     * compare by entries.
     */
    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 47931);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof LatestAudioCourseInfo)) {
            return false;
        } else {
            LatestAudioCourseInfo other = (LatestAudioCourseInfo) o;
            if ((this.bitField0_ & 1) != (other.bitField0_ & 1)) {
                return false;
            } else if (!this.lessonTitle_.equals(other.lessonTitle_)) {
                return false;
            } else if (!InternalNano.equals(this.lessonMeta, other.lessonMeta)) {
                return false;
            } else if ((this.bitField0_ & 2) != (other.bitField0_ & 2)) {
                return false;
            } else if (!this.image_.equals(other.image_)) {
                return false;
            } else if ((this.bitField0_ & 4) != (other.bitField0_ & 4)) {
                return false;
            } else if (!this.schema_.equals(other.schema_)) {
                return false;
            } else if ((this.bitField0_ & 8) != (other.bitField0_ & 8)) {
                return false;
            } else if (this.isLatest_ != other.isLatest_) {
                return false;
            } else if (!InternalNano.equals(this.gdMap, other.gdMap)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Chains every field with multiplier 31, leaving out the presence bits. isLatest contributes
     * 1231 for true and 1237 for false, the same values as Boolean.hashCode.
     */
    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47929);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            int hash = 17 * 31 + this.getClass().getName().hashCode();
            hash = hash * 31 + this.lessonTitle_.hashCode();
            hash = hash * 31 + InternalNano.hashCode(this.lessonMeta);
            hash = hash * 31 + this.image_.hashCode();
            hash = hash * 31 + this.schema_.hashCode();
            return (hash * 31 + (this.isLatest_ ? 1231 : 1237)) * 31 + InternalNano.hashCode(this.gdMap);
        }
    }

    /**
     * Writes set scalars and non-null meta entries in field order. It then writes each map entry
     * as field 12, with both key and value given type code 9, the protobuf string type.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 47930).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.lessonTitle_);
            }

            if (this.lessonMeta != null && this.lessonMeta.length > 0) {
                for (int index = 0; index < this.lessonMeta.length; ++index) {
                    String meta = this.lessonMeta[index];
                    if (meta != null) {
                        output.writeString(2, meta);
                    }
                }
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeString(5, this.image_);
            }

            if ((this.bitField0_ & 4) != 0) {
                output.writeString(6, this.schema_);
            }

            if ((this.bitField0_ & 8) != 0) {
                output.writeBool(7, this.isLatest_);
            }

            if (this.gdMap != null) {
                InternalNano.serializeMapField(output, this.gdMap, 12, 9, 9);
            }

            super.writeTo(output);
        }
    }

    /**
     * Must total exactly the bytes writeTo emits, since a length prefix computed from this size is
     * written ahead of this message when it is nested.
     */
    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47932);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            int size = super.computeSerializedSize();
            int dataSize;
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.lessonTitle_);
            }

            // Sizes repeated field 2 as payload bytes plus one tag byte each, since tag 18 fits in
            // a single varint byte. Entries of 2 and 1 ASCII characters give dataSize 3 + 2 = 5
            // plus 2 tag bytes, 7 in all.
            if (this.lessonMeta != null && this.lessonMeta.length > 0) {
                dataSize = 0;
                int count = 0;

                for (int index = 0; index < this.lessonMeta.length; ++index) {
                    String meta = this.lessonMeta[index];
                    if (meta != null) {
                        ++count;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(meta);
                    }
                }

                // One tag byte per non-null entry
                size = size + dataSize + count * 1;
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.image_);
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.schema_);
            }

            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(7, this.isLatest_);
            }

            // Counts each entry as a tagged field 12 wrapping a nested key/value message, matching
            // serializeMapField in writeTo.
            if (this.gdMap != null) {
                size += InternalNano.computeMapFieldSize(this.gdMap, 12, 9, 9);
            }

            return size;
        }
    }

    /**
     * Dispatches on tag = field number << 3 | wire type. 10, 18, 42 and 50 are length-delimited
     * fields 1, 2, 5 and 6; 56 is field 7 as a varint; and 98 is field 12. Tag 0 means end of
     * input and returns the message.
     */
    @Override
    public LatestAudioCourseInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 47935);
        if (result.isSupported) {
            return (LatestAudioCourseInfo) result.result;
        } else {
            // Fetched once per call and handed to mergeMapEntry, which uses it to create gdMap if
            // that map is still null.
            MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();

            while (true) {
                while (true) {
                    int tag = input.readTag();
                    if (tag != 0) {
                        if (tag == 10) {
                            this.lessonTitle_ = input.readString();
                            this.bitField0_ |= 1;
                            continue;
                        }

                        if (tag == 18) {
                            // Append all consecutive entries of the repeated field to a grown array
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                            int index;
                            if (this.lessonMeta == null) {
                                index = 0;
                            } else {
                                index = this.lessonMeta.length;
                            }

                            // Makes room for the existing entries plus the run of field-2 strings
                            // counted ahead, with existing entries kept first: 1 existing and 2
                            // incoming give 3 slots.
                            String[] metas = new String[arrayLength + index];
                            if (index != 0) {
                                System.arraycopy(this.lessonMeta, 0, metas, 0, index);
                            }

                            // Every string but the last is followed by its repeated tag, consumed
                            // here; the tag after the final string is left for the outer readTag.
                            while (index < metas.length - 1) {
                                metas[index] = input.readString();
                                input.readTag();
                                ++index;
                            }

                            metas[index] = input.readString();
                            this.lessonMeta = metas;
                            continue;
                        }

                        if (tag == 42) {
                            this.image_ = input.readString();
                            this.bitField0_ |= 2;
                            continue;
                        }

                        if (tag == 50) {
                            this.schema_ = input.readString();
                            this.bitField0_ |= 4;
                            continue;
                        }

                        if (tag == 56) {
                            this.isLatest_ = input.readBool();
                            this.bitField0_ |= 8;
                            continue;
                        }

                        if (tag == 98) {
                            // Each entry is a nested message holding the key under tag 10 and the
                            // value under tag 18, and a repeated key replaces the earlier value.
                            // The null argument is the value template, which string values don't
                            // need.
                            this.gdMap = InternalNano.mergeMapEntry(input, this.gdMap, mapFactory, 9, 9, null, 10, 18);
                            continue;
                        }

                        // Unrecognized fields are skipped; a false return, as for an end-group
                        // tag, stops parsing and returns the message.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }
                    }

                    return this;
                }
            }
        }
    }

    /**
     * Merges the whole byte array into a new instance; malformed data surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static LatestAudioCourseInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 47936);
        if (result.isSupported) {
            return (LatestAudioCourseInfo) result.result;
        } else {
            return MessageNano.mergeFrom(new LatestAudioCourseInfo(), data);
        }
    }

    /**
     * Starts from a freshly cleared instance and reads until end of input or a stopping tag.
     */
    public static LatestAudioCourseInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 47933);
        if (result.isSupported) {
            return (LatestAudioCourseInfo) result.result;
        } else {
            return (new LatestAudioCourseInfo()).mergeFrom(input);
        }
    }
}
