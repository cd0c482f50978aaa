/*
 * Holds one protobuf-nano message. Fields 1 and 2 are optional strings whose presence is tracked
 * by bits in bitField0_. Field 3 is a repeated string, fields 4 and 6 are optional ButtonInfo2
 * submessages, and field 5 is a repeated LatestAudioCourseInfo. The setters and clear methods keep
 * bitField0_ in step with the two strings. writeTo, computeSerializedSize and equals all consult
 * those bits, so a string counts as present only when its bit is set, whatever its content.
 * mergeFrom reads tags until input ends, appending repeated entries and merging into existing
 * submessages, and parseFrom runs it on a fresh instance. Most methods first ask PatchProxy for a
 * replacement and return that result when it is supported.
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
import com.renrazo.dravovik.feed.proto.ButtonInfo2;

import java.io.IOException;

public final class AudioVIPGuideModule extends MessageNano {

    /**
     * Zero-length array shared by every caller, created lazily with double-checked locking on the
     * library lock; volatile makes the published reference visible to other threads.
     */
    private static volatile AudioVIPGuideModule[] _emptyArray;
    /**
     * Passed to each PatchProxy.proxy call below; whenever the returned result reports
     * isSupported, its value replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 marks moduleName_ and bit 2 marks title_. The submessages use null for absence
     * instead, and the arrays use their length.
     */
    private int bitField0_;
    private String moduleName_;
    private String title_;
    /**
     * Entries may be null; writeTo and computeSerializedSize skip null entries, so they are
     * neither written nor counted.
     */
    public String[] subTitle;
    public ButtonInfo2 buttonFindGreatLesson;
    public LatestAudioCourseInfo[] latestAudioCourse;
    public ButtonInfo2 buttonMoreNewLesson;

    public static AudioVIPGuideModule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AudioVIPGuideModule[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getModuleName() {
        return this.moduleName_;
    }

    /**
     * Null is rejected with NullPointerException, so getters, equals and hashCode can call String
     * methods without null checks. Any accepted string sets bit 1, so writeTo will emit field 1.
     */
    public AudioVIPGuideModule setModuleName(String moduleName) {
        String str = moduleName;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 44509);
        if (proxy.isSupported) {
            return (AudioVIPGuideModule) proxy.result;
        }
        if (str == null) {
            throw new NullPointerException();
        }
        this.moduleName_ = str;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasModuleName() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * Restores the default and drops bit 1 (-2 is ~1), so writeTo omits field 1 and equals treats
     * the field as absent.
     */
    public AudioVIPGuideModule clearModuleName() {
        this.moduleName_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    /**
     * Same contract as setModuleName, but for bit 2 and field 2.
     */
    public AudioVIPGuideModule setTitle(String title) {
        String str = title;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 44507);
        if (proxy.isSupported) {
            return (AudioVIPGuideModule) proxy.result;
        }
        if (str == null) {
            throw new NullPointerException();
        }
        this.title_ = str;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * -3 is ~2, so only the title bit is cleared and moduleName_'s bit is kept.
     */
    public AudioVIPGuideModule clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    /**
     * Running clear() here means the strings never start as null and the arrays start empty, which
     * equals, hashCode and writeTo rely on.
     */
    public AudioVIPGuideModule() {
        clear();
    }

    /**
     * Shares the library's empty arrays instead of allocating new ones. cachedSize -1 marks any
     * cached serialized size as stale.
     */
    public AudioVIPGuideModule clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44506);
        if (proxy.isSupported) {
            return (AudioVIPGuideModule) proxy.result;
        }
        this.bitField0_ = 0;
        this.moduleName_ = "";
        this.title_ = "";
        this.subTitle = WireFormatNano.EMPTY_STRING_ARRAY;
        this.buttonFindGreatLesson = null;
        this.latestAudioCourse = LatestAudioCourseInfo.emptyArray();
        this.buttonMoreNewLesson = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        Object o2 = o;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o2}, this, changeQuickRedirect, false, 44503);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (o2 == this) {
            return true;
        }
        if (!(o2 instanceof AudioVIPGuideModule)) {
            return false;
        }
        AudioVIPGuideModule other = (AudioVIPGuideModule) o2;
        // Presence bits and values are compared separately. A field set to a value and a cleared
        // field holding that same value are therefore unequal. Arrays are compared element by
        // element through InternalNano.
        if ((this.bitField0_ & 1) != (other.bitField0_ & 1) || !this.moduleName_.equals(other.moduleName_) || (this.bitField0_ & 2) != (other.bitField0_ & 2) || !this.title_.equals(other.title_) || !InternalNano.equals(this.subTitle, other.subTitle)) {
            return false;
        }
        if (this.buttonFindGreatLesson == null) {
            if (other.buttonFindGreatLesson != null) {
                return false;
            }
        } else if (!this.buttonFindGreatLesson.equals(other.buttonFindGreatLesson)) {
            return false;
        }
        if (!InternalNano.equals(this.latestAudioCourse, other.latestAudioCourse)) {
            return false;
        }
        if (this.buttonMoreNewLesson == null) {
            if (other.buttonMoreNewLesson != null) {
                return false;
            }
            return true;
        } else if (this.buttonMoreNewLesson.equals(other.buttonMoreNewLesson)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44500);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from 527 (17*31) plus the class name hash. bitField0_ is left out, so messages
        // differing only in presence bits share a hash; that still fits equals, which only ever
        // adds conditions.
        int result = ((((((((527 + AudioVIPGuideModule.class.getName().hashCode()) * 31) + this.moduleName_.hashCode()) * 31) + this.title_.hashCode()) * 31) + InternalNano.hashCode((Object[]) this.subTitle)) * 31) + (this.buttonFindGreatLesson == null ? 0 : this.buttonFindGreatLesson.hashCode());
        return (((result * 31) + InternalNano.hashCode((Object[]) this.latestAudioCourse)) * 31) + (this.buttonMoreNewLesson == null ? 0 : this.buttonMoreNewLesson.hashCode());
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        CodedOutputByteBufferNano codedOutputByteBufferNano2 = codedOutputByteBufferNano;
        // The body runs only when the proxy does not claim the call.
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano2}, this, changeQuickRedirect, false, 44501).isSupported) {
            // Fields are written in ascending field number. The strings are written only when
            // their bit is set, and the submessages only when non-null.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano2.writeString(1, this.moduleName_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano2.writeString(2, this.title_);
            }
            if (this.subTitle != null && this.subTitle.length > 0) {
                int i = 0;
                while (true) {
                    int i2 = i;
                    if (i2 >= this.subTitle.length) {
                        break;
                    }
                    String element = this.subTitle[i2];
                    if (element != null) {
                        codedOutputByteBufferNano2.writeString(3, element);
                    }
                    i = i2 + 1;
                }
            }
            if (this.buttonFindGreatLesson != null) {
                codedOutputByteBufferNano2.writeMessage(4, this.buttonFindGreatLesson);
            }
            // Each non-null course is written as its own tag-42 record, which is how mergeFrom
            // expects the repeated field to arrive.
            if (this.latestAudioCourse != null && this.latestAudioCourse.length > 0) {
                int i3 = 0;
                while (true) {
                    int i4 = i3;
                    if (i4 >= this.latestAudioCourse.length) {
                        break;
                    }
                    LatestAudioCourseInfo element2 = this.latestAudioCourse[i4];
                    if (element2 != null) {
                        codedOutputByteBufferNano2.writeMessage(5, element2);
                    }
                    i3 = i4 + 1;
                }
            }
            if (this.buttonMoreNewLesson != null) {
                codedOutputByteBufferNano2.writeMessage(6, this.buttonMoreNewLesson);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44504);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // This must mirror writeTo field for field, or a buffer sized from this result will not
        // match the bytes actually written.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.moduleName_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.title_);
        }
        // Each entry costs its length-prefixed bytes plus a one-byte tag, since 26 is below 128.
        // For example, entries of 3 and 5 ASCII characters give (1+3)+(1+5)+2 = 12 bytes.
        if (this.subTitle != null && this.subTitle.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            int i = 0;
            while (true) {
                int i2 = i;
                if (i2 >= this.subTitle.length) {
                    break;
                }
                String element = this.subTitle[i2];
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
                i = i2 + 1;
            }
            // one tag byte per non-null entry
            size += dataSize + (dataCount * 1);
        }
        if (this.buttonFindGreatLesson != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.buttonFindGreatLesson);
        }
        if (this.latestAudioCourse != null && this.latestAudioCourse.length > 0) {
            int i3 = 0;
            while (true) {
                int i4 = i3;
                if (i4 >= this.latestAudioCourse.length) {
                    break;
                }
                LatestAudioCourseInfo element2 = this.latestAudioCourse[i4];
                if (element2 != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, element2);
                }
                i3 = i4 + 1;
            }
        }
        if (this.buttonMoreNewLesson != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(6, this.buttonMoreNewLesson);
        }
        return size;
    }

    @Override
    public AudioVIPGuideModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
        CodedInputByteBufferNano codedInput = input;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInput}, this, changeQuickRedirect, false, 44508);
        if (proxy.isSupported) {
            return (AudioVIPGuideModule) proxy.result;
        }
        // A tag is the field number shifted left by 3, ORed with the wire type. So 10, 18, 26, 34,
        // 42 and 50 are fields 1 to 6 with length-delimited type 2, and tag 0 means the input has
        // ended.
        while (true) {
            int tag = codedInput.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Reading a value sets its bit just as the setter does; a later duplicate of
                    // the field overwrites the earlier value.
                    this.moduleName_ = codedInput.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.title_ = codedInput.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    // append the run of repeated entries to the existing array
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInput, 26);
                    // The count covers consecutive tag-26 entries ahead of the cursor. The
                    // existing array is then extended: for example, 2 held entries plus 3 incoming
                    // give a 5-slot array with the old entries copied first.
                    int i = this.subTitle == null ? 0 : this.subTitle.length;
                    String[] newArray = new String[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.subTitle, 0, newArray, 0, i);
                    }
                    // Every entry but the last also consumes the following tag, which the count
                    // proves is 26. The last entry's trailing tag is left for the outer readTag.
                    while (i < newArray.length - 1) {
                        newArray[i] = codedInput.readString();
                        codedInput.readTag();
                        i++;
                    }
                    newArray[i] = codedInput.readString();
                    this.subTitle = newArray;
                    break;
                case 34:
                    // A repeated occurrence of field 4 is merged into the existing submessage
                    // rather than replacing it.
                    if (this.buttonFindGreatLesson == null) {
                        this.buttonFindGreatLesson = new ButtonInfo2();
                    }
                    codedInput.readMessage(this.buttonFindGreatLesson);
                    break;
                case 42:
                    // Same append scheme as field 3, with a fresh LatestAudioCourseInfo created
                    // and parsed into each new slot.
                    int arrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(codedInput, 42);
                    int i2 = this.latestAudioCourse == null ? 0 : this.latestAudioCourse.length;
                    LatestAudioCourseInfo[] newArray2 = new LatestAudioCourseInfo[(i2 + arrayLength2)];
                    if (i2 != 0) {
                        System.arraycopy(this.latestAudioCourse, 0, newArray2, 0, i2);
                    }
                    while (i2 < newArray2.length - 1) {
                        newArray2[i2] = new LatestAudioCourseInfo();
                        codedInput.readMessage(newArray2[i2]);
                        codedInput.readTag();
                        i2++;
                    }
                    newArray2[i2] = new LatestAudioCourseInfo();
                    codedInput.readMessage(newArray2[i2]);
                    this.latestAudioCourse = newArray2;
                    break;
                case 50:
                    if (this.buttonMoreNewLesson == null) {
                        this.buttonMoreNewLesson = new ButtonInfo2();
                    }
                    codedInput.readMessage(this.buttonMoreNewLesson);
                    break;
                default:
                    // Unrecognized tags are skipped. When the skip returns false, for example on
                    // an end-group tag, parsing stops and returns what has been read so far.
                    if (WireFormatNano.parseUnknownField(codedInput, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    public static AudioVIPGuideModule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 44505);
        // Parses a whole byte array into a fresh instance, with malformed data surfacing as
        // InvalidProtocolBufferNanoException.
        return proxy.isSupported ? (AudioVIPGuideModule) proxy.result : MessageNano.mergeFrom(new AudioVIPGuideModule(), data);
    }

    public static AudioVIPGuideModule parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 44502);
        // Parses from a stream the caller already holds, reading until mergeFrom stops.
        return proxy.isSupported ? (AudioVIPGuideModule) proxy.result : new AudioVIPGuideModule().mergeFrom(input);
    }
}
