/*
 * Holds one recommended topic (a title, a description, a schema string and a repeated list of
 * lesson messages) and converts it to and from the protocol buffer wire format through the nano
 * runtime. Each optional string has its own presence bit in bitField0_ (title 1, description 2,
 * schema 4). Setters raise the bit, clearers drop it, and writeTo and computeSerializedSize test
 * it before counting or writing a field. The lesson array has no bit and is written element by
 * element. mergeFrom reads tags until the end of input and fills the same fields, so each
 * parseFrom is a fresh instance followed by a merge. Many methods first call PatchProxy.proxy and
 * return its result instead when it reports isSupported.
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

public final class CourseTabRecommendTopicInfo extends MessageNano {
    /**
     * A zero-length array created lazily once. Being volatile, together with the re-check under
     * the lock in emptyArray, keeps two threads from each publishing their own instance.
     */
    private static volatile CourseTabRecommendTopicInfo[] _emptyArray;
    /**
     * A static hook read by every PatchProxy.proxy call in this class. The methods use the proxy's
     * result only when it reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits for the optional strings: 1 is the topic title, 2 the topic description and 4
     * the schema. recommendLessons has no bit, and an empty array means nothing is written for it.
     */
    private int bitField0_;
    private String schema_;
    private String topicDesc_;
    private String topicTitle_;
    /**
     * Repeated field 3. mergeFrom grows it by copying into a larger array, and writeTo and
     * computeSerializedSize skip null entries.
     */
    public CourseTabRecommendLessonInfo[] recommendLessons;

    /**
     * The outer null test avoids taking the lock once the array exists. The inner test stops a
     * second thread from replacing an array that another thread has just stored.
     */
    public static CourseTabRecommendTopicInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CourseTabRecommendTopicInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public final String getTopicTitle() {
        return this.topicTitle_;
    }

    public final CourseTabRecommendTopicInfo setTopicTitle(String topicTitle) {
        // When the proxy reports isSupported, its result is returned and neither the null check
        // nor the assignment below runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{topicTitle}, this, changeQuickRedirect, false, 45450);
        if (result.isSupported) {
            return (CourseTabRecommendTopicInfo) result.result;
        } else if (topicTitle == null) {
            throw new NullPointerException();
        } else {
            this.topicTitle_ = topicTitle;
            // Marks the title present, so writeTo emits field 1 even when the string is empty.
            this.bitField0_ |= 1;
            return this;
        }
    }

    public final boolean hasTopicTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public final CourseTabRecommendTopicInfo clearTopicTitle() {
        this.topicTitle_ = "";
        // -2 is ~1, so only the title bit is cleared and the other bits stay; for example, 7
        // becomes 6.
        this.bitField0_ &= -2;
        return this;
    }

    public final String getTopicDesc() {
        return this.topicDesc_;
    }

    public final CourseTabRecommendTopicInfo setTopicDesc(String topicDesc) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{topicDesc}, this, changeQuickRedirect, false, 45449);
        if (result.isSupported) {
            return (CourseTabRecommendTopicInfo) result.result;
        } else if (topicDesc == null) {
            throw new NullPointerException();
        } else {
            this.topicDesc_ = topicDesc;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public final boolean hasTopicDesc() {
        return (this.bitField0_ & 2) != 0;
    }

    public final CourseTabRecommendTopicInfo clearTopicDesc() {
        this.topicDesc_ = "";
        // -3 is ~2, so only the description bit is cleared; for example, 7 becomes 5.
        this.bitField0_ &= -3;
        return this;
    }

    public final String getSchema() {
        return this.schema_;
    }

    public final CourseTabRecommendTopicInfo setSchema(String schema) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{schema}, this, changeQuickRedirect, false, 45452);
        if (result.isSupported) {
            return (CourseTabRecommendTopicInfo) result.result;
        } else if (schema == null) {
            throw new NullPointerException();
        } else {
            this.schema_ = schema;
            this.bitField0_ |= 4;
            return this;
        }
    }

    public final boolean hasSchema() {
        return (this.bitField0_ & 4) != 0;
    }

    public final CourseTabRecommendTopicInfo clearSchema() {
        this.schema_ = "";
        // -5 is ~4, so only the schema bit is cleared; for example, 7 becomes 3.
        this.bitField0_ &= -5;
        return this;
    }

    /**
     * Runs clear so that the strings start as "" and the lesson array is assigned from the
     * emptyArray call rather than left null.
     */
    public CourseTabRecommendTopicInfo() {
        this.clear();
    }

    public CourseTabRecommendTopicInfo clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45443);
        if (result.isSupported) {
            return (CourseTabRecommendTopicInfo) result.result;
        } else {
            // Drops every presence bit, so a cleared message writes no string fields until a
            // setter or mergeFrom sets them again.
            this.bitField0_ = 0;
            this.topicTitle_ = "";
            this.topicDesc_ = "";
            this.recommendLessons = CourseTabRecommendLessonInfo.emptyArray();
            this.schema_ = "";
            // -1 marks the cached serialized size as stale, so the nano runtime recomputes it
            // after the reset.
            this.cachedSize = -1;
            return this;
        }
    }

    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 45446);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof CourseTabRecommendTopicInfo)) {
            return false;
        } else {
            CourseTabRecommendTopicInfo other = (CourseTabRecommendTopicInfo) o;
            // Presence bits are compared along with the values. A title set to "" and a title
            // never set therefore differ here, even though both hold "".
            if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.topicTitle_.equals(other.topicTitle_)) {
                int bits = this.bitField0_;
                // InternalNano.equals compares the two lesson arrays by content, not by reference.
                if ((bits & 2) == (other.bitField0_ & 2) && this.topicDesc_.equals(other.topicDesc_) && InternalNano.equals(this.recommendLessons, other.recommendLessons)) {
                    bits = this.bitField0_;
                    if ((bits & 4) == (other.bitField0_ & 4) && this.schema_.equals(other.schema_)) {
                        return true;
                    }
                }

                return false;
            } else {
                return false;
            }
        }
    }

    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45444);
        // Starts from 527 (17 × 31) plus the hash of the class name, then folds in each field with
        // ×31 in field order. Presence bits are left out, so two messages that differ only in a
        // bit share a hash, which equals allows.
        return result.isSupported ? (Integer) result.result : ((((527 + this.getClass().getName().hashCode()) * 31 + this.topicTitle_.hashCode()) * 31 + this.topicDesc_.hashCode()) * 31 + InternalNano.hashCode(this.recommendLessons)) * 31 + this.schema_.hashCode();
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 45445);
        if (result.isSupported) {
            return;
        }

        // Field 1 is written only when its bit is set. An unset title costs no bytes, while a
        // title set to "" is still sent.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.topicTitle_);
        }

        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.topicDesc_);
        }

        CourseTabRecommendLessonInfo[] lessons = this.recommendLessons;
        // A null or empty array writes nothing for field 3. Otherwise each non-null element
        // becomes its own length-delimited entry with tag 3.
        if (lessons != null && lessons.length > 0) {
            int i = 0;

            while (i < this.recommendLessons.length) {
                CourseTabRecommendLessonInfo element = this.recommendLessons[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }

                ++i;
            }
        }

        if ((this.bitField0_ & 4) != 0) {
            output.writeString(4, this.schema_);
        }

        // Called last, after the known fields have been written in field-number order from 1 to 4.
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45447);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // Must add exactly the fields that writeTo writes, under the same bit and null checks.
            // Otherwise the size reported for the message would not match the bytes actually
            // written.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.topicTitle_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.topicDesc_);
            }

            CourseTabRecommendLessonInfo[] lessons = this.recommendLessons;
            if (lessons != null && lessons.length > 0) {
                int i = 0;

                while (i < this.recommendLessons.length) {
                    CourseTabRecommendLessonInfo element = this.recommendLessons[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }

                    ++i;
                }
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.schema_);
            }

            return size;
        }
    }

    public CourseTabRecommendTopicInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 45448);
        if (result.isSupported) {
            return (CourseTabRecommendTopicInfo) result.result;
        } else {
            while (true) {
                while (true) {
                    // Each tag is (field number << 3) | wire type: 10 is field 1 length-delimited,
                    // 18 is field 2, 26 is field 3 and 34 is field 4. A tag of 0 means the end of
                    // input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default:
                            // Unknown tags are skipped. parseUnknownField returns false on an
                            // end-group tag, which ends this message.
                            if (WireFormatNano.parseUnknownField(input, tag)) {
                                continue;
                            }
                            return this;
                        case 10:
                            this.topicTitle_ = input.readString();
                            this.bitField0_ |= 1;
                            break;
                        case 18:
                            this.topicDesc_ = input.readString();
                            this.bitField0_ |= 2;
                            break;
                        case 26:
                            // Counts the consecutive field 3 entries that follow, so the array is
                            // grown once for the whole run instead of once per entry.
                            int i = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                            CourseTabRecommendLessonInfo[] lessons = this.recommendLessons;
                            int arrayLength = lessons == null ? 0 : lessons.length;
                            // For example, with 2 lessons already held and 3 more in the run, a
                            // new array of 5 is made and the 2 old lessons are copied to slots 0
                            // and 1.
                            lessons = new CourseTabRecommendLessonInfo[arrayLength + i];
                            if (arrayLength != 0) {
                                System.arraycopy(this.recommendLessons, 0, lessons, 0, arrayLength);
                            }

                            // Each entry except the last is followed by a readTag that consumes
                            // the next tag, which the count has already shown to be another 26.
                            // The last entry is read without it, so the outer loop's readTag picks
                            // up whatever follows the run.
                            while (arrayLength < lessons.length - 1) {
                                lessons[arrayLength] = new CourseTabRecommendLessonInfo();
                                input.readMessage(lessons[arrayLength]);
                                input.readTag();
                                ++arrayLength;
                            }

                            lessons[arrayLength] = new CourseTabRecommendLessonInfo();
                            input.readMessage(lessons[arrayLength]);
                            this.recommendLessons = lessons;
                            break;
                        case 34:
                            // As the last case it needs no break: control falls out of the switch
                            // and back into the read loop.
                            this.schema_ = input.readString();
                            this.bitField0_ |= 4;
                    }
                }
            }
        }
    }

    public static CourseTabRecommendTopicInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 45453);
        if (result.isSupported) {
            return (CourseTabRecommendTopicInfo) result.result;
        } else {
            CourseTabRecommendTopicInfo message = new CourseTabRecommendTopicInfo();
            // MessageNano.mergeFrom parses the whole byte array into the fresh instance and throws
            // InvalidProtocolBufferNanoException on malformed data.
            return MessageNano.mergeFrom(message, data);
        }
    }

    public static CourseTabRecommendTopicInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 45451);
        // Reads until tag 0 or an end-group tag, so the stream should hold only this message's
        // fields.
        return result.isSupported ? (CourseTabRecommendTopicInfo) result.result : (new CourseTabRecommendTopicInfo()).mergeFrom(input);
    }
}
