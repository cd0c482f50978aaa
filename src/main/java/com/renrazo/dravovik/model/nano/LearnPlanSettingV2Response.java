/*
 * Holds a protobuf-nano message with three nested-message fields and two string fields, and
 * converts it to and from the wire format. The two strings track presence in bitField0_, bit 1 for
 * confirmText_ and bit 2 for title_, so each is written whenever it is set, even to an empty
 * string. Each nested message is written whenever it is non-null. writeTo and
 * computeSerializedSize test the same conditions in the same field order, so the predicted size
 * matches the bytes written. mergeFrom reads tags until a 0 tag and sets the same presence bits
 * that the setters do.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Fields: changeMyCategory (1), confirmText (2), selectLessonNum (3), title (4), addFavorCourse
 * (5).
 */
public final class LearnPlanSettingV2Response extends MessageNano {
    /**
     * Zero-length array shared by every caller of emptyArray, created on first use.
     */
    private static volatile LearnPlanSettingV2Response[] _emptyArray;
    /**
     * Presence bits for the strings only: 1 marks confirmText_ as set and 2 marks title_. The
     * nested messages use null for unset instead.
     */
    private int bitField0_;
    public ChangeMyCategoryItem changeMyCategory;
    private String confirmText_;
    public SelectLessonNumItem selectLessonNum;
    private String title_;
    public AddFavorCourseItem addFavorCourse;

    /**
     * Uses double-checked locking on the library's shared lock. The volatile field lets a thread
     * that skips the lock still see the finished array.
     */
    public static LearnPlanSettingV2Response[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LearnPlanSettingV2Response[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getConfirmText() {
        return this.confirmText_;
    }

    /**
     * Rejects null so that confirmText_ never holds null, which equals, hashCode and writeTo rely
     * on when they call methods on it.
     */
    public LearnPlanSettingV2Response setConfirmText(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.confirmText_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasConfirmText() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * Resets the text and removes bit 1. -2 has every bit but 1 set, so title's bit 2 is kept.
     */
    public LearnPlanSettingV2Response clearConfirmText() {
        this.confirmText_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    /**
     * Rejects null for the same reason as setConfirmText, and sets bit 2.
     */
    public LearnPlanSettingV2Response setTitle(String value) {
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

    /**
     * -3 masks out only bit 2, leaving confirmText's presence intact.
     */
    public LearnPlanSettingV2Response clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public LearnPlanSettingV2Response() {
        clear();
    }

    /**
     * Restores the defaults the other methods assume: no presence bits, null nested messages, and
     * empty strings rather than null. A cachedSize of -1 drops any previously computed serialized
     * size.
     */
    public LearnPlanSettingV2Response clear() {
        this.bitField0_ = 0;
        this.changeMyCategory = null;
        this.confirmText_ = "";
        this.selectLessonNum = null;
        this.title_ = "";
        this.addFavorCourse = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LearnPlanSettingV2Response)) {
            return false;
        }
        LearnPlanSettingV2Response that = (LearnPlanSettingV2Response) o;
        // Nested messages match when both are null or when their own equals agrees.
        if (this.changeMyCategory == null ? that.changeMyCategory != null : !this.changeMyCategory.equals(that.changeMyCategory)) {
            return false;
        }
        // A string matches only when both its presence bit and its text agree, so a cleared field
        // and a field set to "" compare unequal.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.confirmText_.equals(that.confirmText_))) {
            return false;
        }
        if (this.selectLessonNum == null ? that.selectLessonNum != null : !this.selectLessonNum.equals(that.selectLessonNum)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.title_.equals(that.title_))) {
            return false;
        }
        if (this.addFavorCourse == null ? that.addFavorCourse != null : !this.addFavorCourse.equals(that.addFavorCourse)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Seeds the hash with the class name and folds each field in with a factor of 31. Presence
        // bits are left out, which still gives equal objects equal hashes because equal objects
        // also have equal values.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + (this.changeMyCategory == null ? 0 : this.changeMyCategory.hashCode());
        result = 31 * result + this.confirmText_.hashCode();
        result = 31 * result + (this.selectLessonNum == null ? 0 : this.selectLessonNum.hashCode());
        result = 31 * result + this.title_.hashCode();
        result = 31 * result + (this.addFavorCourse == null ? 0 : this.addFavorCourse.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.changeMyCategory != null) {
            output.writeMessage(1, this.changeMyCategory);
        }
        // Writing depends on the presence bit, not on the content: after setConfirmText("") this
        // still emits tag 18 with length 0.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(2, this.confirmText_);
        }
        if (this.selectLessonNum != null) {
            output.writeMessage(3, this.selectLessonNum);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(4, this.title_);
        }
        if (this.addFavorCourse != null) {
            output.writeMessage(5, this.addFavorCourse);
        }
        // Lets the base class add whatever it serializes after the known fields.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Starts from the base class size and adds each field under the same test writeTo uses, so
        // the total equals the number of bytes writeTo produces.
        int size = super.computeSerializedSize();
        if (this.changeMyCategory != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.changeMyCategory);
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.confirmText_);
        }
        if (this.selectLessonNum != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.selectLessonNum);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.title_);
        }
        if (this.addFavorCourse != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.addFavorCourse);
        }
        return size;
    }

    @Override
    public LearnPlanSettingV2Response mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Each tag is the field number times 8 plus the wire type. Here 10, 18, 26, 34 and 42
            // are fields 1 to 5, all length-delimited (type 2), and 0 means the input has ended.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Reuses an existing nested message, so a second occurrence of field 1 merges
                    // into it instead of replacing it.
                    if (this.changeMyCategory == null) {
                        this.changeMyCategory = new ChangeMyCategoryItem();
                    }
                    input.readMessage(this.changeMyCategory);
                    break;
                case 18:
                    this.confirmText_ = input.readString();
                    // Sets the same presence bit as setConfirmText, so a parsed string is written
                    // back out even when it is empty.
                    this.bitField0_ |= 1;
                    break;
                case 26:
                    if (this.selectLessonNum == null) {
                        this.selectLessonNum = new SelectLessonNumItem();
                    }
                    input.readMessage(this.selectLessonNum);
                    break;
                case 34:
                    this.title_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 42:
                    if (this.addFavorCourse == null) {
                        this.addFavorCourse = new AddFavorCourseItem();
                    }
                    input.readMessage(this.addFavorCourse);
                    break;
                default:
                    // Skips a field this message does not know. A false result comes at an
                    // end-group tag and ends the parse.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a whole byte array into a fresh instance. Malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static LearnPlanSettingV2Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LearnPlanSettingV2Response(), data);
    }

    public static LearnPlanSettingV2Response parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LearnPlanSettingV2Response().mergeFrom(input);
    }
}
