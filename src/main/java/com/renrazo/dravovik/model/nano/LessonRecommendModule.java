/*
 * Holds a message with four optional strings, each with a presence bit in bitField0_, plus two
 * public repeated fields: subTitle strings and recommendTopics nested CourseTabRecommendTopicInfo
 * messages. writeTo and computeSerializedSize walk the same fields in field-number order, emitting
 * strings only when their bit is set and each non-null array element as its own tagged field. The
 * two must therefore stay in step for the computed size to match the bytes written. mergeFrom
 * overwrites strings and appends to the arrays, and both parseFrom methods merge into a new
 * instance. Many methods first ask PatchProxy for a substitute result and skip their body when one
 * is supported.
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

public final class LessonRecommendModule extends MessageNano {
    /**
     * This class only reads this field, passing it to each PatchProxy.proxy call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array returned by emptyArray. It is volatile so that a thread which sees
     * it non-null without the lock also sees the finished array.
     */
    private static volatile LessonRecommendModule[] _emptyArray;
    /**
     * Presence bits: 1 moduleName_, 2 title_, 4 switchInterestDesc_, 8 moduleTag_. The two arrays
     * have no bit, and an element is written only when the array is non-empty and the element is
     * non-null.
     */
    private int bitField0_;
    private String moduleName_;
    private String moduleTag_;
    /**
     * Public and assignable directly. writeTo and computeSerializedSize treat a null array as
     * empty and skip null elements, and mergeFrom counts a null array as length 0 before
     * appending.
     */
    public CourseTabRecommendTopicInfo[] recommendTopics;
    /**
     * Same null handling as recommendTopics: a null array counts as empty, and null entries are
     * neither written nor counted in the size.
     */
    public String[] subTitle;
    private String switchInterestDesc_;
    private String title_;

    /**
     * Uses double-checked locking. The outer test avoids the lock after creation, and the inner
     * one keeps racing threads from each creating an array.
     */
    public static LessonRecommendModule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonRecommendModule[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getModuleName() {
        return this.moduleName_;
    }

    public LessonRecommendModule setModuleName(String value) {
        // When PatchProxy.proxy reports isSupported, its result is returned and the null check and
        // assignment below never run.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 48474);
        if (proxyResult.isSupported) {
            return (LessonRecommendModule) proxyResult.result;
        }
        // Rejecting null keeps moduleName_ non-null for the unchecked equals and hashCode calls
        // made on it.
        if (value == null) {
            throw new NullPointerException();
        }
        this.moduleName_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasModuleName() {
        return (this.bitField0_ & 1) != 0;
    }

    public LessonRecommendModule clearModuleName() {
        this.moduleName_ = "";
        // -2 is ~1, so only the moduleName bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    public LessonRecommendModule setTitle(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 48484);
        if (proxyResult.isSupported) {
            return (LessonRecommendModule) proxyResult.result;
        }
        // Rejecting null keeps title_ non-null for equals and hashCode.
        if (value == null) {
            throw new NullPointerException();
        }
        this.title_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 2) != 0;
    }

    public LessonRecommendModule clearTitle() {
        this.title_ = "";
        // -3 is ~2, so only the title bit is cleared.
        this.bitField0_ &= -3;
        return this;
    }

    public String getSwitchInterestDesc() {
        return this.switchInterestDesc_;
    }

    public LessonRecommendModule setSwitchInterestDesc(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 48481);
        if (proxyResult.isSupported) {
            return (LessonRecommendModule) proxyResult.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.switchInterestDesc_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasSwitchInterestDesc() {
        return (this.bitField0_ & 4) != 0;
    }

    public LessonRecommendModule clearSwitchInterestDesc() {
        this.switchInterestDesc_ = "";
        // -5 is ~4, so only the switchInterestDesc bit is cleared.
        this.bitField0_ &= -5;
        return this;
    }

    public String getModuleTag() {
        return this.moduleTag_;
    }

    public LessonRecommendModule setModuleTag(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 48477);
        if (proxyResult.isSupported) {
            return (LessonRecommendModule) proxyResult.result;
        }
        // Rejecting null keeps moduleTag_ non-null for equals and hashCode.
        if (value == null) {
            throw new NullPointerException();
        }
        this.moduleTag_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasModuleTag() {
        return (this.bitField0_ & 8) != 0;
    }

    public LessonRecommendModule clearModuleTag() {
        this.moduleTag_ = "";
        // -9 is ~8, so only the moduleTag bit is cleared.
        this.bitField0_ &= -9;
        return this;
    }

    public LessonRecommendModule() {
        // Because the constructor goes through clear, a supported proxy result in clear also
        // decides whether a new instance gets its defaults.
        clear();
    }

    public LessonRecommendModule clear() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48480);
        if (proxyResult.isSupported) {
            return (LessonRecommendModule) proxyResult.result;
        }
        this.bitField0_ = 0;
        this.moduleName_ = "";
        this.title_ = "";
        // Both arrays start as shared empty instances rather than null. mergeFrom never writes
        // into them: it copies into a newly sized array before adding entries.
        this.subTitle = WireFormatNano.EMPTY_STRING_ARRAY;
        this.recommendTopics = CourseTabRecommendTopicInfo.emptyArray();
        this.switchInterestDesc_ = "";
        this.moduleTag_ = "";
        // -1 marks the serialized size as unknown, so the runtime recomputes it after the reset.
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object obj) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 48478);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LessonRecommendModule)) {
            return false;
        }
        LessonRecommendModule other = (LessonRecommendModule) obj;
        // Presence bits are compared only for the four strings. The two arrays are compared by
        // content through InternalNano.equals and have no presence bit.
        if ((this.bitField0_ & 1) != (other.bitField0_ & 1) || !this.moduleName_.equals(other.moduleName_) || (this.bitField0_ & 2) != (other.bitField0_ & 2) || !this.title_.equals(other.title_) || !InternalNano.equals(this.subTitle, other.subTitle) || !InternalNano.equals(this.recommendTopics, other.recommendTopics) || (this.bitField0_ & 4) != (other.bitField0_ & 4) || !this.switchInterestDesc_.equals(other.switchInterestDesc_) || (this.bitField0_ & 8) != (other.bitField0_ & 8) || !this.moduleTag_.equals(other.moduleTag_)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48475);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        int i = 17;
        // Starts at 17 and folds in the class name's hash, each string's hash and the content hash
        // of both arrays, each step with factor 31. Presence bits are left out, so instances
        // differing only in those bits hash alike, consistent with equals.
        return (((((((((((((i * 31) + getClass().getName().hashCode()) * 31) + this.moduleName_.hashCode()) * 31) + this.title_.hashCode()) * 31) + InternalNano.hashCode(this.subTitle)) * 31) + InternalNano.hashCode(this.recommendTopics)) * 31) + this.switchInterestDesc_.hashCode()) * 31) + this.moduleTag_.hashCode();
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The inverted test runs the body only when the proxy does not handle the call.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 48476).isSupported) {
            // Output follows field-number order 1 to 6, with the two arrays as fields 3 and 4
            // placed between the presence-checked strings.
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.moduleName_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.title_);
            }
            String[] strArr = this.subTitle;
            String element;
            int i;
            // Each non-null string is written as its own field-3 entry, one tag per element. Null
            // entries are skipped without error.
            if (strArr != null && strArr.length > 0) {
                i = 0;
                while (true) {
                    String[] strArr2 = this.subTitle;
                    if (i >= strArr2.length) {
                        break;
                    }
                    element = strArr2[i];
                    if (element != null) {
                        output.writeString(3, element);
                    }
                    i++;
                }
            }
            CourseTabRecommendTopicInfo[] courseTabRecommendTopicInfoArr = this.recommendTopics;
            // Each non-null topic is written as a field-4 entry. writeMessage emits the tag, then
            // the topic's length, then its bytes.
            if (courseTabRecommendTopicInfoArr != null && courseTabRecommendTopicInfoArr.length > 0) {
                i = 0;
                while (true) {
                    CourseTabRecommendTopicInfo[] courseTabRecommendTopicInfoArr2 = this.recommendTopics;
                    if (i >= courseTabRecommendTopicInfoArr2.length) {
                        break;
                    }
                    CourseTabRecommendTopicInfo element2 = courseTabRecommendTopicInfoArr2[i];
                    if (element2 != null) {
                        output.writeMessage(4, element2);
                    }
                    i++;
                }
            }
            // Fields 5 and 6 are written last, each only when its presence bit is set.
            if ((this.bitField0_ & 4) != 0) {
                output.writeString(5, this.switchInterestDesc_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeString(6, this.moduleTag_);
            }
            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        // Loop index for the recommendTopics pass further down. It starts at 0 before the proxy
        // check so the loop can use it directly.
        int element2 = 0;
        PatchProxyResult proxyResult2 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48479);
        if (proxyResult2.isSupported) {
            return ((Integer) proxyResult2.result).intValue();
        }
        // The base class's size is the starting point, and each field adds tag bytes plus payload.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.moduleName_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.title_);
        }
        String[] strArr = this.subTitle;
        // For example, with subTitle {"ab", null, "c"}: "ab" costs 1 length byte + 2 = 3 and "c"
        // costs 2, so result is 5 and i is 2, adding 7. Tag 26 is below 128, so it fits in a
        // single varint byte.
        if (strArr != null && strArr.length > 0) {
            int result = 0;
            int i = 0;
            int i3 = 0;
            while (true) {
                String[] strArr2 = this.subTitle;
                if (i3 >= strArr2.length) {
                    break;
                }
                String element = strArr2[i3];
                if (element != null) {
                    i++;
                    result += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
                i3++;
            }
            // one tag byte per non-null entry
            size = (size + result) + (i * 1);
        }
        CourseTabRecommendTopicInfo[] courseTabRecommendTopicInfoArr = this.recommendTopics;
        // computeMessageSize(4, topic) is 1 tag byte plus the varint of the topic's size plus that
        // size itself. Nulls are skipped here exactly as writeTo skips them.
        if (courseTabRecommendTopicInfoArr != null && courseTabRecommendTopicInfoArr.length > 0) {
            while (true) {
                CourseTabRecommendTopicInfo[] courseTabRecommendTopicInfoArr2 = this.recommendTopics;
                if (element2 >= courseTabRecommendTopicInfoArr2.length) {
                    break;
                }
                CourseTabRecommendTopicInfo topic = courseTabRecommendTopicInfoArr2[element2];
                if (topic != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, topic);
                }
                element2++;
            }
        }
        // These last two fields are counted only when their presence bits are set, matching
        // writeTo.
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.switchInterestDesc_);
        }
        if ((this.bitField0_ & 8) != 0) {
            return size + CodedOutputByteBufferNano.computeStringSize(6, this.moduleTag_);
        }
        return size;
    }

    public LessonRecommendModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
        int i;
        PatchProxyResult proxyResult2 = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 48485);
        if (proxyResult2.isSupported) {
            return (LessonRecommendModule) proxyResult2.result;
        }
        // readTag returns 0 at the end of input. Every known tag here has wire type 2
        // (length-delimited): 10, 18, 26, 34, 42 and 50 are fields 1 to 6, computed as (field <<
        // 3) | 2.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.moduleName_ = input.readString();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.title_ = input.readString();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                // getRepeatedFieldArrayLength counts the run of consecutive tag-26 fields starting
                // at the current one and rewinds, so the array grows once per run. Existing
                // entries are copied first, so merging appends. For example, with 2 existing
                // entries and a run of 3, the new length is 5: indexes 2 and 3 are filled in the
                // loop and index 4 after it.
                i = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                String[] strArr = this.subTitle;
                int i2 = strArr == null ? 0 : strArr.length;
                String[] strArr2 = new String[(i + i2)];
                if (i2 != 0) {
                    System.arraycopy(this.subTitle, 0, strArr2, 0, i2);
                }
                // All slots but the last are filled inside the loop, each followed by a call to
                // input.readTag(). The last slot is filled after the loop with no such call.
                while (i2 < strArr2.length - 1) {
                    strArr2[i2] = input.readString();
                    input.readTag();
                    i2++;
                }
                // No readTag follows this read, because the outer loop's readTag consumes the tag
                // after the run.
                strArr2[i2] = input.readString();
                // The field is replaced only once the new array is fully filled.
                this.subTitle = strArr2;
            } else if (tag != 34) {
                // These two inverted tests send tag 42 to switchInterestDesc_ and tag 50 to
                // moduleTag_. Any other tag falls through to parseUnknownField.
                if (tag != 42) {
                    if (tag != 50) {
                        // Any other tag goes to WireFormatNano.parseUnknownField; a false result stops parsing and
                        // returns what was read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // A repeated occurrence of this tag overwrites the earlier value rather
                        // than appending.
                        this.moduleTag_ = input.readString();
                        this.bitField0_ |= 8;
                    }
                } else {
                    // As with moduleTag_, the last occurrence in the input wins.
                    this.switchInterestDesc_ = input.readString();
                    this.bitField0_ |= 4;
                }
            } else {
                // Counts the run of consecutive tag-34 fields as for subTitle. length holds the
                // count of existing entries and then serves as the next write index.
                i = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                CourseTabRecommendTopicInfo[] courseTabRecommendTopicInfoArr = this.recommendTopics;
                int length = courseTabRecommendTopicInfoArr == null ? 0 : courseTabRecommendTopicInfoArr.length;
                CourseTabRecommendTopicInfo[] courseTabRecommendTopicInfoArr2 = new CourseTabRecommendTopicInfo[(i + length)];
                if (length != 0) {
                    System.arraycopy(this.recommendTopics, 0, courseTabRecommendTopicInfoArr2, 0, length);
                }
                while (true) {
                    // i is reset to the array length on each pass, so after the loop i - 1 is the
                    // last slot.
                    i = courseTabRecommendTopicInfoArr2.length;
                    if (length >= i - 1) {
                        break;
                    }
                    // Each slot gets a fresh CourseTabRecommendTopicInfo before it is passed to
                    // input.readMessage, so no two entries share an instance.
                    courseTabRecommendTopicInfoArr2[length] = new CourseTabRecommendTopicInfo();
                    input.readMessage(courseTabRecommendTopicInfoArr2[length]);
                    input.readTag();
                    length++;
                }
                // The last topic is read without a trailing readTag, leaving the next tag for the
                // outer loop.
                courseTabRecommendTopicInfoArr2[i - 1] = new CourseTabRecommendTopicInfo();
                input.readMessage(courseTabRecommendTopicInfoArr2[i - 1]);
                // The field is replaced only after every new slot holds a parsed topic.
                this.recommendTopics = courseTabRecommendTopicInfoArr2;
            }
        }
    }

    public static LessonRecommendModule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 48483);
        if (proxyResult.isSupported) {
            return (LessonRecommendModule) proxyResult.result;
        }
        // All of data is merged into a new instance. Malformed input surfaces as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new LessonRecommendModule(), data);
    }

    public static LessonRecommendModule parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 48482);
        if (proxyResult.isSupported) {
            return (LessonRecommendModule) proxyResult.result;
        }
        // Reads from the stream's current position until tag 0 or until parseUnknownField stops
        // the loop.
        return new LessonRecommendModule().mergeFrom(input);
    }
}
