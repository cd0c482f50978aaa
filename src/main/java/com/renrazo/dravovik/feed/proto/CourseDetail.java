/*
 * Holds one protobuf-nano message and converts it to and from the wire format: nested messages at
 * fields 1, 4 and 13, repeated message lists at fields 2, 7, 10, 14 and 16, strings at fields 3, 5
 * and 6, int32 values at fields 8 and 15, and a bool at field 9. Each scalar has a presence bit in
 * presentBits that readFrom sets and that writeTo, computeSerializedSize and equals test, while
 * message fields count as present when non-null. writeTo and computeSerializedSize walk the same
 * fields under the same tests in ascending field order, so they must change together. readFrom
 * merges into the current state, so clear resets an instance before reuse, and clear, equals,
 * hashCode, writeTo, computeSerializedSize and readFrom each defer to PatchProxy.proxy first when
 * it reports isSupported.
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

public final class CourseDetail extends MessageNano {
    /**
     * Passed as the redirect to each PatchProxy.proxy call in this class; it starts as null.
     */
    public static ChangeQuickRedirect patchRedirect = null;
    /**
     * Field 1; null means absent, and readFrom merges each occurrence into the existing instance.
     */
    public AudioInfo owner;
    /**
     * Field 2; sections and extras (field 7) hold the same element type but are read and written
     * under separate field numbers.
     */
    public CardItem[] sections;
    public AudioInfo cover;
    public CardItem[] extras;
    public ItemEntry[] tags;
    /**
     * Field 13; like owner and cover, it is written whenever non-null, with no presence bit.
     */
    public AudioInfo footer;
    public LessonTag[] comments;
    /**
     * Field 16, whose tag 130 exceeds 127 and so takes two bytes on the wire.
     */
    public LessonInfo[] badges;
    public String name;
    public String url;
    public String subtitle;
    public boolean finished;
    /**
     * Field 8, sent as a varint int32 when bit 8 of presentBits is set.
     */
    public int level;
    /**
     * Field 15; readFrom keeps only 0, 1 or 2, while writeTo sends whatever is stored once bit 32
     * is set.
     */
    public int mode;
    // Flags for the optional scalar fields that were set: 1 name, 2 url, 4 subtitle, 8 level, 16 finished, 32 mode.
    private int presentBits;

    /**
     * Merges rather than replaces, as readFrom appends to lists and reuses nested messages; the
     * proxy check happens inside readFrom.
     */
    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return this.readFrom(input);
    }

    /**
     * Starts cleared: strings empty, ints 0, nested messages null and lists empty arrays.
     */
    public CourseDetail() {
        this.clear();
    }

    /**
     * Resets all fields and presence bits and returns this; needed before reusing an instance,
     * since readFrom only adds to what it finds.
     */
    public CourseDetail clear() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 40014);
        if (proxyResult.isSupported) {
            CourseDetail patched = (CourseDetail) proxyResult.result;
            return patched;
        } else {
            this.presentBits = 0;
            this.owner = null;
            this.sections = CardItem.emptyArray();
            this.name = "";
            this.cover = null;
            this.url = "";
            this.subtitle = "";
            this.extras = CardItem.emptyArray();
            this.level = 0;
            this.finished = false;
            this.tags = ItemEntry.emptyArray();
            this.footer = null;
            this.comments = LessonTag.emptyArray();
            this.mode = 0;
            this.badges = LessonInfo.emptyArray();
            // A negative cached size marks it as not computed, so the next size query recomputes
            // it.
            this.cachedSize = -1;
            return this;
        }
    }

    /**
     * Compares in field-number order and stops at the first difference. Nested messages match when
     * both are null or equals agrees; scalars need matching presence bits before values, so a
     * level of 0 read from the wire differs from a level never set, though both hold 0.
     */
    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, patchRedirect, false, 40017);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof CourseDetail)) {
            return false;
        } else {
            CourseDetail other = (CourseDetail) o;
            if (this.owner == null) {
                if (other.owner != null) {
                    return false;
                }
            } else if (!this.owner.equals(other.owner)) {
                return false;
            }

            if (!InternalNano.equals((Object[]) this.sections, (Object[]) other.sections)) {
                return false;
            } else if ((this.presentBits & 1) != (other.presentBits & 1)) {
                return false;
            } else if (!this.name.equals(other.name)) {
                return false;
            } else {
                if (this.cover == null) {
                    if (other.cover != null) {
                        return false;
                    }
                } else if (!this.cover.equals(other.cover)) {
                    return false;
                }

                if ((this.presentBits & 2) != (other.presentBits & 2)) {
                    return false;
                } else if (!this.url.equals(other.url)) {
                    return false;
                } else if ((this.presentBits & 4) != (other.presentBits & 4)) {
                    return false;
                } else if (!this.subtitle.equals(other.subtitle)) {
                    return false;
                } else if (!InternalNano.equals((Object[]) this.extras, (Object[]) other.extras)) {
                    return false;
                } else if ((this.presentBits & 8) != (other.presentBits & 8)) {
                    return false;
                } else if (this.level != other.level) {
                    return false;
                } else if ((this.presentBits & 16) != (other.presentBits & 16)) {
                    return false;
                } else if (this.finished != other.finished) {
                    return false;
                } else if (!InternalNano.equals((Object[]) this.tags, (Object[]) other.tags)) {
                    return false;
                } else {
                    if (this.footer == null) {
                        if (other.footer != null) {
                            return false;
                        }
                    } else if (!this.footer.equals(other.footer)) {
                        return false;
                    }

                    if (!InternalNano.equals((Object[]) this.comments, (Object[]) other.comments)) {
                        return false;
                    } else if ((this.presentBits & 32) != (other.presentBits & 32)) {
                        return false;
                    } else if (this.mode != other.mode) {
                        return false;
                    } else {
                        // Badges, field 16, decide the result once every earlier field has
                        // matched.
                        return InternalNano.equals((Object[]) this.badges, (Object[]) other.badges);
                    }
                }
            }
        }
    }

    /**
     * Starts at 527 (17 times 31) plus the class name hash and folds in each field in field-number
     * order with the multiplier 31, null nested messages adding 0. Presence bits are left out,
     * which stays consistent with equals since equal objects hold equal values.
     */
    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 40015);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            int hash = (527 + this.getClass().getName().hashCode()) * 31;
            int partHash;
            int fieldHash;
            if (this.owner == null) {
                partHash = 0;
            } else {
                partHash = this.owner.hashCode();
            }

            hash = (hash + partHash) * 31 + InternalNano.hashCode(this.sections);
            hash = hash * 31 + this.name.hashCode();
            // partHash and fieldHash are reused scratch values; here partHash holds the running
            // hash times 31, and the cover hash is added to it next.
            partHash = hash * 31;
            if (this.cover == null) {
                fieldHash = 0;
            } else {
                fieldHash = this.cover.hashCode();
            }

            hash = partHash + fieldHash;
            hash = hash * 31 + this.url.hashCode();
            hash = hash * 31 + this.subtitle.hashCode();
            hash = hash * 31 + InternalNano.hashCode(this.extras);
            // The int fields level and mode are added as their raw values.
            hash = hash * 31 + this.level;
            // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
            int finishedHash = this.finished ? 1231 : 1237;

            hash = (hash * 31 + finishedHash) * 31 + InternalNano.hashCode(this.tags);
            if (this.footer != null) {
                fieldHash = this.footer.hashCode();
            } else {
                fieldHash = 0;
            }

            hash = (hash * 31 + fieldHash) * 31 + InternalNano.hashCode(this.comments);
            hash = hash * 31 + this.mode;
            hash = hash * 31 + InternalNano.hashCode(this.badges);
            return hash;
        }
    }

    /**
     * Emits fields in ascending field-number order: nested messages when non-null, list elements
     * when non-null, scalars only when their presence bit is set. Assigning name directly without
     * setting bit 1 leaves it out of the output.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{output}, this, patchRedirect, false, 40016);
        if (!proxyResult.isSupported) {
            CardItem card;
            ItemEntry entry;
            if (this.owner != null) {
                output.writeMessage(1, this.owner);
            }

            if (this.sections != null && this.sections.length > 0) {
                for (int index = 0; index < this.sections.length; ++index) {
                    card = this.sections[index];
                    if (card != null) {
                        output.writeMessage(2, card);
                    }
                }
            }

            if ((this.presentBits & 1) != 0) {
                output.writeString(3, this.name);
            }

            if (this.cover != null) {
                output.writeMessage(4, this.cover);
            }

            if ((this.presentBits & 2) != 0) {
                output.writeString(5, this.url);
            }

            if ((this.presentBits & 4) != 0) {
                output.writeString(6, this.subtitle);
            }

            if (this.extras != null && this.extras.length > 0) {
                for (int index = 0; index < this.extras.length; ++index) {
                    card = this.extras[index];
                    if (card != null) {
                        output.writeMessage(7, card);
                    }
                }
            }

            // writeInt32 sign-extends a negative level, so it takes ten bytes on the wire;
            // computeSerializedSize counts it the same way through computeInt32Size.
            if ((this.presentBits & 8) != 0) {
                output.writeInt32(8, this.level);
            }

            if ((this.presentBits & 16) != 0) {
                output.writeBool(9, this.finished);
            }

            if (this.tags != null && this.tags.length > 0) {
                for (int index = 0; index < this.tags.length; ++index) {
                    entry = this.tags[index];
                    if (entry != null) {
                        output.writeMessage(10, entry);
                    }
                }
            }

            // Field numbers jump from 10 to 13; fields 11 and 12 are neither written nor read
            // here, so on input they fall to the default branch and are skipped.
            if (this.footer != null) {
                output.writeMessage(13, this.footer);
            }

            LessonInfo badge;
            LessonTag comment;
            if (this.comments != null && this.comments.length > 0) {
                for (int index = 0; index < this.comments.length; ++index) {
                    comment = this.comments[index];
                    if (comment != null) {
                        output.writeMessage(14, comment);
                    }
                }
            }

            if ((this.presentBits & 32) != 0) {
                output.writeInt32(15, this.mode);
            }

            if (this.badges != null && this.badges.length > 0) {
                for (int index = 0; index < this.badges.length; ++index) {
                    badge = this.badges[index];
                    if (badge != null) {
                        output.writeMessage(16, badge);
                    }
                }
            }

            // The base class writeTo runs after all known fields.
            super.writeTo(output);
        }
    }

    /**
     * Mirrors writeTo branch for branch, with the same fields, tests and field numbers, so the
     * total equals the bytes writeTo emits. Any change to one must be copied to the other, or the
     * length prefix written when this message is nested will not match its body.
     */
    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 40018);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            // Starts from the base class size and adds each present field's full encoded size, tag
            // and length prefix included.
            int size = super.computeSerializedSize();
            CardItem card;
            if (this.owner != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.owner);
            }

            if (this.sections != null && this.sections.length > 0) {
                for (int index = 0; index < this.sections.length; ++index) {
                    card = this.sections[index];
                    if (card != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, card);
                    }
                }
            }

            if ((this.presentBits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
            }

            if (this.cover != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.cover);
            }

            if ((this.presentBits & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.url);
            }

            if ((this.presentBits & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.subtitle);
            }

            if (this.extras != null && this.extras.length > 0) {
                for (int index = 0; index < this.extras.length; ++index) {
                    card = this.extras[index];
                    if (card != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(7, card);
                    }
                }
            }

            if ((this.presentBits & 8) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, this.level);
            }

            if ((this.presentBits & 16) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(9, this.finished);
            }

            ItemEntry entry;
            if (this.tags != null && this.tags.length > 0) {
                for (int index = 0; index < this.tags.length; ++index) {
                    entry = this.tags[index];
                    if (entry != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(10, entry);
                    }
                }
            }

            if (this.footer != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(13, this.footer);
            }

            LessonInfo badge;
            LessonTag comment;
            if (this.comments != null && this.comments.length > 0) {
                for (int index = 0; index < this.comments.length; ++index) {
                    comment = this.comments[index];
                    if (comment != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(14, comment);
                    }
                }
            }

            // Mode is sized from the stored value, which may lie outside 0 to 2 if assigned
            // directly, matching what writeTo sends.
            if ((this.presentBits & 32) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(15, this.mode);
            }

            if (this.badges != null && this.badges.length > 0) {
                for (int index = 0; index < this.badges.length; ++index) {
                    badge = this.badges[index];
                    if (badge != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(16, badge);
                    }
                }
            }

            return size;
        }
    }

    /**
     * Loops over tags until readTag returns 0 at end of input or an end-group tag is met. Each tag
     * is field number times 8 plus wire type: 106 is field 13 with type 2 (length-delimited), 120
     * is field 15 with type 0 (varint), and 130 is field 16 with type 2.
     */
    public CourseDetail readFrom(CodedInputByteBufferNano input) throws IOException {
        Object[] objArray = new Object[]{input};
        PatchProxyResult proxyResult = PatchProxy.proxy(objArray, this, patchRedirect, false, 40019);
        if (proxyResult.isSupported) {
            CourseDetail patched = (CourseDetail) proxyResult.result;
            return patched;
        } else {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // Created on first sight; later occurrences of field 1 merge into the same
                        // instance.
                        if (this.owner == null) {
                            this.owner = new AudioInfo();
                        }

                        input.readMessage(this.owner);
                        break;
                    case 18: {
                        // Counts consecutive tag-18 entries from this one on, without moving the
                        // read position, and grows the array to old length plus that count; with 1
                        // section held and 4 in a row on the wire, indices 1 to 4 of a 5-slot
                        // array are read.
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int index = this.sections == null ? 0 : this.sections.length;
                        CardItem[] newSections = new CardItem[count + index];
                        if (index != 0) {
                            System.arraycopy(this.sections, 0, newSections, 0, index);
                        }

                        // Every element but the last is followed by the tag of the next one.
                        for (; index < newSections.length - 1; index++) {
                            newSections[index] = new CardItem();
                            input.readMessage(newSections[index]);
                            input.readTag();
                        }

                        // The last element is read without a trailing readTag, leaving the next,
                        // different tag for the loop.
                        newSections[index] = new CardItem();
                        input.readMessage(newSections[index]);
                        this.sections = newSections;
                        break;
                    }
                    case 26:
                        // A later field 3 replaces the earlier name; the last value read wins.
                        this.name = input.readString();
                        this.presentBits |= 1;
                        break;
                    case 34:
                        if (this.cover == null) {
                            this.cover = new AudioInfo();
                        }

                        input.readMessage(this.cover);
                        break;
                    case 42:
                        this.url = input.readString();
                        this.presentBits |= 2;
                        break;
                    case 50:
                        this.subtitle = input.readString();
                        this.presentBits |= 4;
                        break;
                    case 58: {
                        // Same append-and-grow pattern as sections, for field 7.
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                        int index = this.extras == null ? 0 : this.extras.length;
                        CardItem[] newExtras = new CardItem[count + index];
                        if (index != 0) {
                            System.arraycopy(this.extras, 0, newExtras, 0, index);
                        }

                        for (; index < newExtras.length - 1; index++) {
                            newExtras[index] = new CardItem();
                            input.readMessage(newExtras[index]);
                            input.readTag();
                        }

                        newExtras[index] = new CardItem();
                        input.readMessage(newExtras[index]);
                        this.extras = newExtras;
                        break;
                    }
                    case 64:
                        // readInt32 returns the varint as an int; the presence bit is set even
                        // when the value is 0.
                        this.level = input.readInt32();
                        this.presentBits |= 8;
                        break;
                    case 72:
                        // Bit 16 records that field 9 arrived, so writeTo sends the bool back even
                        // when it is false.
                        this.finished = input.readBool();
                        this.presentBits |= 16;
                        break;
                    case 82: {
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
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
                    case 106:
                        // The footer is created on first sight, and later occurrences of field 13
                        // merge into it.
                        if (this.footer == null) {
                            this.footer = new AudioInfo();
                        }

                        input.readMessage(this.footer);
                        break;
                    case 114: {
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 114);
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
                    case 120: {
                        // The varint is consumed whatever its value, so parsing stays aligned; a
                        // value other than 0, 1 or 2, say 5, leaves both the earlier mode and bit
                        // 32 unchanged.
                        int value = input.readInt32();
                        // Only the known mode values are accepted; others are dropped.
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                // All three accepted cases fall through to here, setting the value
                                // and bit 32 together.
                                this.mode = value;
                                this.presentBits |= 32;
                        }
                        break;
                    }
                    case 130: {
                        // Tag 130 needs two varint bytes, but readTag returns the whole value, so
                        // counting and growing work as for the other lists.
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 130);
                        int index = this.badges == null ? 0 : this.badges.length;
                        LessonInfo[] newBadges = new LessonInfo[count + index];
                        if (index != 0) {
                            System.arraycopy(this.badges, 0, newBadges, 0, index);
                        }

                        for (; index < newBadges.length - 1; index++) {
                            newBadges[index] = new LessonInfo();
                            input.readMessage(newBadges[index]);
                            input.readTag();
                        }

                        newBadges[index] = new LessonInfo();
                        input.readMessage(newBadges[index]);
                        this.badges = newBadges;
                        break;
                    }
                    default:
                        // parseUnknownField returns false on an end-group tag, which ends this
                        // message; other unknown fields are skipped without being kept, and the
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
