/*
 * Holds a request message with three string fields and one int field, and converts it to and from
 * protobuf wire bytes through the nano runtime. Each field has get, set, has and clear accessors,
 * and one bit of bitField0_ records its presence; writeTo, computeSerializedSize and equals read
 * those bits, so only set fields are written or counted, and presence is compared. mergeFrom and
 * the two static parseFrom methods fill an instance from bytes and set the same bits. Many methods
 * first call PatchProxy.proxy, and when it reports isSupported they return its result instead of
 * running their own body.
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

public final class ReqOfMyNoteCommit extends MessageNano {

    /**
     * Shared zero-length array returned by emptyArray. It is volatile so that the unlocked first
     * check sees a fully built array once another thread has created it under the lock.
     */
    private static volatile ReqOfMyNoteCommit[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: value 1 is lessonId_, 2 is noteId_, 4 is content_ and 8 is courseType_. A
     * field is written, and reported by its has method, only when its bit is on.
     */
    private int bitField0_;
    private String lessonId_;
    private String noteId_;
    private String content_;
    private int courseType_;

    /**
     * Starts every field at its default through clear, so the string fields begin as empty
     * strings, not null.
     */
    public ReqOfMyNoteCommit() {
        clear();
    }

    public static ReqOfMyNoteCommit[] emptyArray() {
        // The array is checked once without the lock and again inside it, so it is built at most
        // once even when threads race.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfMyNoteCommit[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getLessonId() {
        return this.lessonId_;
    }

    public ReqOfMyNoteCommit setLessonId(String lessonId) {
        // When the patch hook reports isSupported, its result is returned and neither the null
        // check nor the assignment below runs.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{lessonId}, this, changeQuickRedirect, false, 52886);
        if (proxyResult.isSupported) {
            return (ReqOfMyNoteCommit)proxyResult.result;
        } else if (lessonId == null) {
            throw new NullPointerException();
        } else {
            this.lessonId_ = lessonId;
            // Marks field 1 as present. Setting "" still sets the bit, so an empty string is
            // written, unlike a cleared field.
            this.bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasLessonId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfMyNoteCommit clearLessonId() {
        this.lessonId_ = "";
        // -2 is ~1, so only the lessonId presence bit is dropped and the other bits are kept.
        this.bitField0_ &= -2;
        return this;
    }

    public String getNoteId() {
        return this.noteId_;
    }

    public ReqOfMyNoteCommit setNoteId(String noteId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{noteId}, this, changeQuickRedirect, false, 52885);
        if (proxyResult.isSupported) {
            return (ReqOfMyNoteCommit)proxyResult.result;
        } else if (noteId == null) {
            throw new NullPointerException();
        } else {
            this.noteId_ = noteId;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasNoteId() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfMyNoteCommit clearNoteId() {
        this.noteId_ = "";
        // -3 is ~2, so only the noteId bit is cleared.
        this.bitField0_ &= -3;
        return this;
    }

    public String getContent() {
        return this.content_;
    }

    public ReqOfMyNoteCommit setContent(String content) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 52889);
        if (proxyResult.isSupported) {
            return (ReqOfMyNoteCommit)proxyResult.result;
        } else if (content == null) {
            throw new NullPointerException();
        } else {
            this.content_ = content;
            this.bitField0_ |= 4;
            return this;
        }
    }

    public boolean hasContent() {
        return (this.bitField0_ & 4) != 0;
    }

    public ReqOfMyNoteCommit clearContent() {
        this.content_ = "";
        // -5 is ~4, so only the content bit is dropped.
        this.bitField0_ &= -5;
        return this;
    }

    public int getCourseType() {
        return this.courseType_;
    }

    /**
     * Accepts any int and marks it present. mergeFrom, by contrast, keeps only the values 0 to 8
     * from the wire.
     */
    public ReqOfMyNoteCommit setCourseType(int courseType) {
        this.courseType_ = courseType;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasCourseType() {
        return (this.bitField0_ & 8) != 0;
    }

    public ReqOfMyNoteCommit clearCourseType() {
        this.courseType_ = 0;
        // -9 is ~8, so only the courseType bit is cleared.
        this.bitField0_ &= -9;
        return this;
    }

    public ReqOfMyNoteCommit clear() {
        this.bitField0_ = 0;
        this.lessonId_ = "";
        this.noteId_ = "";
        this.content_ = "";
        this.courseType_ = 0;
        // -1 marks the cached serialized size as unknown, so a length computed before the reset is
        // not reused.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 52882);
        if (proxyResult.isSupported) {
            return (Boolean)proxyResult.result;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof ReqOfMyNoteCommit)) {
            return false;
        } else {
            ReqOfMyNoteCommit other = (ReqOfMyNoteCommit)o;
            // Checks each field in order: the presence bits must match, then the values. Values
            // are compared even when both bits are off, and in that case clear has left them as ""
            // or 0, so they match.
            return (this.bitField0_ & 1) != (other.bitField0_ & 1) ? false : (!this.lessonId_.equals(other.lessonId_) ? false : ((this.bitField0_ & 2) != (other.bitField0_ & 2) ? false : (!this.noteId_.equals(other.noteId_) ? false : ((this.bitField0_ & 4) != (other.bitField0_ & 4) ? false : (!this.content_.equals(other.content_) ? false : ((this.bitField0_ & 8) != (other.bitField0_ & 8) ? false : this.courseType_ == other.courseType_))))));
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52880);
        if (proxyResult.isSupported) {
            return (Integer)proxyResult.result;
        } else {
            // The hash starts at 17, mixes in the class name, then mixes in each value with factor
            // 31. Presence bits are left out, which stays consistent with equals, because messages
            // that equals accepts also hold equal values.
            int result = 17;
            result = 31 * result + this.getClass().getName().hashCode();
            result = 31 * result + this.lessonId_.hashCode();
            result = 31 * result + this.noteId_.hashCode();
            result = 31 * result + this.content_.hashCode();
            return 31 * result + this.courseType_;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 52881);
        if (!proxyResult.isSupported) {
            // Fields are written in field-number order and only when present. Field numbers 1 to 4
            // here must match the tags that mergeFrom reads back.
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.lessonId_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.noteId_);
            }

            if ((this.bitField0_ & 4) != 0) {
                output.writeString(3, this.content_);
            }

            if ((this.bitField0_ & 8) != 0) {
                output.writeInt32(4, this.courseType_);
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52883);
        if (proxyResult.isSupported) {
            return (Integer)proxyResult.result;
        } else {
            // Must count exactly the fields that writeTo writes, under the same bits, or a length
            // prefix computed from this size would not match the bytes actually output.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.lessonId_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.noteId_);
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.content_);
            }

            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.courseType_);
            }

            return size;
        }
    }

    @Override
    public ReqOfMyNoteCommit mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 52884);
        if (proxyResult.isSupported) {
            return (ReqOfMyNoteCommit)proxyResult.result;
        } else {
            while(true) {
                while(true) {
                    // readTag returns 0 at the end of input, which ends the parse. A tag is the
                    // field number shifted left by three, plus the wire type: 10 = 1<<3|2
                    // (length-delimited lessonId), 18 is field 2, 26 is field 3, and 32 = 4<<3|0
                    // (varint courseType).
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            return this;
                        case 10:
                            // A repeated field 1 overwrites the earlier value, so the last
                            // occurrence wins.
                            this.lessonId_ = input.readString();
                            this.bitField0_ |= 1;
                            break;
                        case 18:
                            this.noteId_ = input.readString();
                            this.bitField0_ |= 2;
                            break;
                        case 26:
                            this.content_ = input.readString();
                            this.bitField0_ |= 4;
                            break;
                        case 32:
                            int value = input.readInt32();
                            // Only 0 through 8 are stored. Any other value, such as 9 or -1, is
                            // read and dropped, leaving courseType_ and its bit as they were.
                            switch(value) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                    this.courseType_ = value;
                                    this.bitField0_ |= 8;
                                default:
                                    break;
                            }
                            break;
                        default:
                            // Any other tag goes to WireFormatNano.parseUnknownField, and a false result stops
                            // parsing with what was read so far.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                    }
                }
            }
        }
    }

    public static ReqOfMyNoteCommit parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 52888);
        // MessageNano.mergeFrom parses the whole array into a fresh instance, and malformed bytes
        // raise InvalidProtocolBufferNanoException.
        return proxyResult.isSupported ? (ReqOfMyNoteCommit)proxyResult.result : MessageNano.mergeFrom(new ReqOfMyNoteCommit(), data);
    }

    public static ReqOfMyNoteCommit parseFrom(CodedInputByteBufferNano input) throws IOException {
        // Parses a fresh instance from the stream until tag 0, or until parseUnknownField returns
        // false.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 52887);
        return proxyResult.isSupported ? (ReqOfMyNoteCommit)proxyResult.result : (new ReqOfMyNoteCommit()).mergeFrom(input);
    }
}
