/*
 * Holds one protobuf-nano message and converts it to and from the wire format: repeated messages
 * at fields 1, 6 and 7, strings at fields 2 and 3, a nested message at field 4 and a bool at field
 * 5. Each scalar field has a presence bit in presentBits that readFrom sets and that writeTo,
 * computeSerializedSize and equals test, while message fields count as present when non-null.
 * readFrom merges into the current state, appending to lists and reusing an existing header, so
 * clear resets an instance before it parses new input. clear, equals, hashCode, writeTo,
 * computeSerializedSize and readFrom first call PatchProxy.proxy and, when it reports isSupported,
 * skip their own body and hand back the proxy's result where they return one.
 */
package com.renrazo.dravovik.feed.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class CourseBundle extends MessageNano {
    /**
     * Passed as the redirect to each PatchProxy.proxy call in this class; it starts as null.
     */
    public static ChangeQuickRedirect patchRedirect = null;
    /**
     * Field 1; clear sets it to an empty array, but the field is public, so writeTo and
     * computeSerializedSize still test it for null and skip null elements.
     */
    public ChapterInfo[] chapters;
    /**
     * Field 4; null means absent, and readFrom merges every occurrence of the field into the same
     * instance.
     */
    public AudioInfo header;
    public ItemEntry[] tags;
    public LessonTag[] comments;
    public String title;
    public String subtitle;
    /**
     * Field 5; written only when bit 4 of presentBits is set, so an explicit false and an absent
     * value stay distinct.
     */
    public boolean finished;
    // Flags for the optional scalar fields that were set: 1 title, 2 subtitle, 4 finished.
    private int presentBits;

    /**
     * Merges rather than replaces, since readFrom appends to existing lists; the proxy check
     * happens inside readFrom.
     */
    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return this.readFrom(input);
    }

    /**
     * Starts from the cleared state, so strings are empty and lists are empty arrays, never null.
     */
    public CourseBundle() {
        this.clear();
    }

    /**
     * Resets every field and all presence bits and returns this, so one instance can be reused to
     * parse fresh input.
     */
    public CourseBundle clear() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 40003);
        if (proxyResult.isSupported) {
            CourseBundle patched = (CourseBundle) proxyResult.result;
            return patched;
        } else {
            this.presentBits = 0;
            this.chapters = ChapterInfo.emptyArray();
            this.title = "";
            this.subtitle = "";
            this.header = null;
            this.finished = false;
            this.tags = ItemEntry.emptyArray();
            this.comments = LessonTag.emptyArray();
            // A negative cached size marks it as not computed, so the next size query recomputes
            // it instead of returning a stale value.
            this.cachedSize = -1;
            return this;
        }
    }

    /**
     * Fields are compared in field-number order; for each scalar the presence bit must match
     * before the value is compared, so an unset title and a title explicitly set to the same
     * string are unequal.
     */
    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, patchRedirect, false, 40007);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof CourseBundle)) {
            return false;
        } else {
            CourseBundle other = (CourseBundle) o;
            if (!InternalNano.equals((Object[]) this.chapters, (Object[]) other.chapters)) {
                return false;
            } else if ((this.presentBits & 1) != (other.presentBits & 1)) {
                return false;
            } else if (!this.title.equals(other.title)) {
                return false;
            } else if ((this.presentBits & 2) != (other.presentBits & 2)) {
                return false;
            } else if (!this.subtitle.equals(other.subtitle)) {
                return false;
            } else {
                // Header matches only when both are null or header.equals agrees; a null on one
                // side only means unequal.
                if (this.header == null) {
                    if (other.header != null) {
                        return false;
                    }
                } else if (!this.header.equals(other.header)) {
                    return false;
                }

                if ((this.presentBits & 4) != (other.presentBits & 4)) {
                    return false;
                } else if (this.finished != other.finished) {
                    return false;
                } else if (!InternalNano.equals((Object[]) this.tags, (Object[]) other.tags)) {
                    return false;
                } else {
                    return InternalNano.equals((Object[]) this.comments, (Object[]) other.comments);
                }
            }
        }
    }

    /**
     * Starts at 527 (17 times 31) plus the class name hash, then folds in each field in
     * field-number order with the multiplier 31. Presence bits are left out; this stays consistent
     * with equals, because objects that equals accepts hold the same values.
     */
    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 40005);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            int hash = (527 + this.getClass().getName().hashCode()) * 31;
            hash = (hash + InternalNano.hashCode(this.chapters)) * 31;
            hash = (hash + this.title.hashCode()) * 31;
            hash = (hash + this.subtitle.hashCode()) * 31;
            hash += this.header != null ? this.header.hashCode() : 0;

            // 1231 and 1237 match what Boolean.hashCode gives for true and false.
            int finishedHash = this.finished ? 1231 : 1237;
            hash = hash * 31 + finishedHash;
            hash = hash * 31 + InternalNano.hashCode(this.tags);
            hash = hash * 31 + InternalNano.hashCode(this.comments);
            return hash;
        }
    }

    /**
     * Emits fields in ascending field-number order; null list elements are skipped, and scalars go
     * out only when their presence bit is set, so assigning title directly without setting bit 1
     * leaves it out of the output.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Object[] objArray = new Object[]{output};
        PatchProxyResult proxyResult = PatchProxy.proxy(objArray, this, patchRedirect, false, 40006);
        if (!proxyResult.isSupported) {
            ChapterInfo chapter;
            ItemEntry entry;
            LessonTag comment;
            if (this.chapters != null && this.chapters.length > 0) {
                for (int index = 0; index < this.chapters.length; ++index) {
                    chapter = this.chapters[index];
                    if (chapter != null) {
                        output.writeMessage(1, chapter);
                    }
                }
            }

            if ((this.presentBits & 1) != 0) {
                output.writeString(2, this.title);
            }

            if ((this.presentBits & 2) != 0) {
                output.writeString(3, this.subtitle);
            }

            if (this.header != null) {
                output.writeMessage(4, this.header);
            }

            if ((this.presentBits & 4) != 0) {
                output.writeBool(5, this.finished);
            }

            if (this.tags != null && this.tags.length > 0) {
                for (int index = 0; index < this.tags.length; ++index) {
                    entry = this.tags[index];
                    if (entry != null) {
                        output.writeMessage(6, entry);
                    }
                }
            }

            if (this.comments != null && this.comments.length > 0) {
                for (int index = 0; index < this.comments.length; ++index) {
                    comment = this.comments[index];
                    if (comment != null) {
                        output.writeMessage(7, comment);
                    }
                }
            }

            // The base class writeTo runs after all known fields.
            super.writeTo(output);
        }
    }

    /**
     * Follows writeTo branch for branch, with the same fields, null and presence tests and field
     * numbers, so the total equals the bytes writeTo emits. A change to one must be made in the
     * other, or the length prefix written when this message is nested will not match its body.
     */
    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 40008);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            int size = super.computeSerializedSize();
            ChapterInfo chapter;
            ItemEntry entry;
            LessonTag comment;
            if (this.chapters != null && this.chapters.length > 0) {
                for (int index = 0; index < this.chapters.length; ++index) {
                    chapter = this.chapters[index];
                    if (chapter != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, chapter);
                    }
                }
            }

            if ((this.presentBits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
            }

            if ((this.presentBits & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.subtitle);
            }

            if (this.header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.header);
            }

            if ((this.presentBits & 4) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, this.finished);
            }

            if (this.tags != null && this.tags.length > 0) {
                for (int index = 0; index < this.tags.length; ++index) {
                    entry = this.tags[index];
                    if (entry != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, entry);
                    }
                }
            }

            if (this.comments != null && this.comments.length > 0) {
                for (int index = 0; index < this.comments.length; ++index) {
                    comment = this.comments[index];
                    if (comment != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(7, comment);
                    }
                }
            }

            return size;
        }
    }

    /**
     * Loops over tags until readTag returns 0 at end of input or an end-group tag is met. Each tag
     * is the field number times 8 plus the wire type: 10 is field 1 with type 2
     * (length-delimited), and 40 is field 5 with type 0 (varint).
     */
    public CourseBundle readFrom(CodedInputByteBufferNano input) throws IOException {
        Object[] objArray = new Object[]{input};
        PatchProxyResult proxyResult = PatchProxy.proxy(objArray, this, patchRedirect, false, 40010);
        if (proxyResult.isSupported) {
            CourseBundle patched = (CourseBundle) proxyResult.result;
            return patched;
        } else {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Counts how many tag-10 entries follow in a row, starting with this one,
                        // without moving the read position, and sizes the array as old length plus
                        // that count. With 2 chapters held and 3 in a row on the wire, the new
                        // array has 5 slots and indices 2 to 4 are read.
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int index = this.chapters == null ? 0 : this.chapters.length;
                        ChapterInfo[] newChapters = new ChapterInfo[count + index];
                        if (index != 0) {
                            System.arraycopy(this.chapters, 0, newChapters, 0, index);
                        }

                        // Every element but the last is followed by the tag of the next one.
                        for (; index < newChapters.length - 1; index++) {
                            newChapters[index] = new ChapterInfo();
                            input.readMessage(newChapters[index]);
                            input.readTag();
                        }

                        // The last element is read without a trailing readTag, so the next,
                        // different tag is left for the loop's own readTag.
                        newChapters[index] = new ChapterInfo();
                        input.readMessage(newChapters[index]);
                        this.chapters = newChapters;
                        break;
                    }
                    case 18:
                        // A repeated field 2 on the wire overwrites the earlier string; the last
                        // one read wins.
                        this.title = input.readString();
                        this.presentBits |= 1;
                        break;
                    case 26:
                        this.subtitle = input.readString();
                        this.presentBits |= 2;
                        break;
                    case 34:
                        // Created only on first sight; later occurrences of field 4 merge into the
                        // same instance instead of replacing it.
                        if (this.header == null) {
                            this.header = new AudioInfo();
                        }

                        input.readMessage(this.header);
                        break;
                    case 40:
                        this.finished = input.readBool();
                        this.presentBits |= 4;
                        break;
                    case 50: {
                        // Same append-and-grow pattern as field 1, here for tag 50, which is field
                        // 6 with type 2.
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int index = this.tags == null ? 0 : this.tags.length;
                        ItemEntry[] newTags = new ItemEntry[count + index];
                        if (index != 0) {
                            System.arraycopy(this.tags, 0, newTags, 0, index);
                        }

                        for (; index < newTags.length - 1; index++) {
                            newTags[index] = new ItemEntry();
                            input.readMessage(newTags[index]);
                            input.readTag();
                        }

                        newTags[index] = new ItemEntry();
                        input.readMessage(newTags[index]);
                        this.tags = newTags;
                        break;
                    }
                    case 58: {
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        int index = this.comments == null ? 0 : this.comments.length;
                        LessonTag[] newComments = new LessonTag[count + index];
                        if (index != 0) {
                            System.arraycopy(this.comments, 0, newComments, 0, index);
                        }

                        for (; index < newComments.length - 1; index++) {
                            newComments[index] = new LessonTag();
                            input.readMessage(newComments[index]);
                            input.readTag();
                        }

                        newComments[index] = new LessonTag();
                        input.readMessage(newComments[index]);
                        this.comments = newComments;
                        break;
                    }
                    default:
                        // parseUnknownField returns false on an end-group tag, which ends this
                        // message; any other unknown field is skipped without being kept, and the
                        // loop continues.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }
    }
}
