/*
 * Holds a protobuf nano message with the scalars type, title, subtitle, link, count and enabled,
 * an optional AudioInfo, and repeated ItemEntry and LessonTag entries, carried as fields 1 and 3
 * to 10. mergeFrom stores each scalar it reads and sets that scalar's bit in bitField0_. writeTo
 * and computeSerializedSize emit a scalar only when its bit is set. clear, equals, hashCode,
 * writeTo, computeSerializedSize and mergeFrom first let PatchProxy answer the call through
 * patchRedirect. emptyArray lazily builds one shared zero-length array.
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

public final class LessonInfo extends MessageNano {
    // Hot-patch redirect consulted by PatchProxy.
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Shared zero-length array, built on first use. Because it is volatile, a thread that sees it
     * non-null also sees the finished array.
     */
    private static volatile LessonInfo[] _emptyArray;

    /**
     * Double-checked lazy initialization. The unlocked check skips the lock once the array exists,
     * and the second check under InternalNano.LAZY_INIT_LOCK stops two threads from each building
     * one. Every caller gets the same instance, which has no elements to change.
     */
    public static LessonInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public int type;
    public String title;
    /**
     * Optional nested message for field 4. Its presence is its non-null state, not a bit.
     */
    public AudioInfo detail;
    public String subtitle;
    public String link;
    public int count;
    public boolean enabled;
    public ItemEntry[] items;
    public LessonTag[] tags;
    // Presence bits for the optional fields.
    private int bitField0_;

    public LessonInfo() {
        clear();
    }

    public LessonInfo clear() {
        // Clearing bitField0_ first means no scalar is written after a reset, even though the
        // defaults are real values. Strings become "" rather than null, which equals and hashCode
        // depend on because they call title.equals and title.hashCode directly.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 40032);
        if (proxy.isSupported) {
            return (LessonInfo) proxy.result;
        }
        bitField0_ = 0;
        type = 0;
        title = "";
        detail = null;
        subtitle = "";
        link = "";
        count = 0;
        enabled = false;
        items = ItemEntry.emptyArray();
        tags = LessonTag.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, patchRedirect, false, 40029);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof LessonInfo)) {
            return false;
        }
        LessonInfo other = (LessonInfo) o;
        // A field matches only if both its presence bit and its value match. Example: an instance
        // that parsed type = 0 has bit 0x1 set, so it differs from a fresh instance whose type is
        // also 0.
        if ((bitField0_ & 0x00000001) != (other.bitField0_ & 0x00000001) || type != other.type || (bitField0_ & 0x00000002) != (other.bitField0_ & 0x00000002) || !title.equals(other.title)) {
            return false;
        }
        if (detail == null) {
            if (other.detail != null) {
                return false;
            }
        } else if (!detail.equals(other.detail)) {
            return false;
        }
        if ((bitField0_ & 0x00000004) != (other.bitField0_ & 0x00000004) || !subtitle.equals(other.subtitle) || (bitField0_ & 0x00000008) != (other.bitField0_ & 0x00000008) || !link.equals(other.link) || (bitField0_ & 0x00000010) != (other.bitField0_ & 0x00000010) || count != other.count || (bitField0_ & 0x00000020) != (other.bitField0_ & 0x00000020) || enabled != other.enabled) {
            return false;
        }
        if (!InternalNano.equals(items, other.items)) {
            return false;
        }
        if (!InternalNano.equals(tags, other.tags)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 40026);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // Uses values only, not presence bits. This stays consistent with equals, because equal
        // objects always have equal values. enabled adds 1231 or 1237, the values Boolean.hashCode
        // gives.
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + type;
        result = 31 * result + title.hashCode();
        result = 31 * result + (detail == null ? 0 : detail.hashCode());
        result = 31 * result + subtitle.hashCode();
        result = 31 * result + link.hashCode();
        result = 31 * result + count;
        result = 31 * result + (enabled ? 1231 : 1237);
        result = 31 * result + InternalNano.hashCode(items);
        result = 31 * result + InternalNano.hashCode(tags);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{output}, this, patchRedirect, false, 40027);
        if (proxy.isSupported) {
            return;
        }
        // Bits map as 0x1 type, 0x2 title, 0x4 subtitle, 0x8 link, 0x10 count and 0x20 enabled.
        // bitField0_ is private and only mergeFrom sets it here, so assigning a scalar field
        // directly does not cause it to be written.
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeInt32(1, this.type);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(3, this.title);
        }
        if (detail != null) {
            output.writeMessage(4, detail);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeString(5, this.subtitle);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeString(6, this.link);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            output.writeInt32(7, this.count);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            output.writeBool(8, this.enabled);
        }
        // Null slots are skipped, so fewer field-9 entries than items.length may be written.
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                ItemEntry element = items[i];
                if (element != null) {
                    output.writeMessage(9, element);
                }
            }
        }
        if (tags != null && tags.length > 0) {
            for (int i = 0; i < tags.length; i++) {
                LessonTag element = tags[i];
                if (element != null) {
                    output.writeMessage(10, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 40030);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // Mirrors writeTo test for test. If a field is added to one method but not the other, the
        // reported size and the bytes written disagree.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.type);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.title);
        }
        if (detail != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, detail);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.subtitle);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.link);
        }
        if ((bitField0_ & 0x00000010) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.count);
        }
        if ((bitField0_ & 0x00000020) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(8, this.enabled);
        }
        if (items != null && items.length > 0) {
            for (int i = 0; i < items.length; i++) {
                ItemEntry element = items[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(9, element);
                }
            }
        }
        if (tags != null && tags.length > 0) {
            for (int i = 0; i < tags.length; i++) {
                LessonTag element = tags[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(10, element);
                }
            }
        }
        return size;
    }

    @Override
    public LessonInfo mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, patchRedirect, false, 40028);
        if (proxy.isSupported) {
            return (LessonInfo) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            // Each tag is the field number times 8 plus the wire type. 8 is field 1 as a varint,
            // 26 is 3*8+2 for the length-delimited title, and so on up to 82 for field 10. A later
            // occurrence of a scalar tag overwrites the earlier value.
            switch (tag) {
                case 0:
                    return this;
                default: {
                    // Any other tag goes to WireFormatNano.parseUnknownField. Parsing continues only while that
                    // returns true; otherwise the message is returned as read so far.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                    return this;
                }
                case 8: {
                    this.type = input.readInt32();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 26: {
                    this.title = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 34: {
                    // When field 4 appears again, readMessage fills the existing detail, so the
                    // data is merged into it rather than replacing it.
                    if (detail == null) {
                        detail = new AudioInfo();
                    }
                    input.readMessage(detail);
                    break;
                }
                case 42: {
                    this.subtitle = input.readString();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 50: {
                    this.link = input.readString();
                    bitField0_ |= 0x00000008;
                    break;
                }
                case 56: {
                    this.count = input.readInt32();
                    bitField0_ |= 0x00000010;
                    break;
                }
                case 64: {
                    this.enabled = input.readBool();
                    bitField0_ |= 0x00000020;
                    break;
                }
                case 74: {
                    // Counts the consecutive field-9 entries from here, keeps the existing items
                    // and appends the new run. Example: with items empty and 1 entry waiting, the
                    // array has 1 slot and the loop body runs zero times. The single entry is read
                    // after the loop, so no extra tag is consumed.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 74);
                    int i = items == null ? 0 : items.length;
                    ItemEntry[] newArray = new ItemEntry[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(items, 0, newArray, 0, i);
                    }
                    // Every element but the last is followed by a discarded input.readTag(), the call
                    // the loop head uses to read a tag. The last element is read outside the loop,
                    // so the tag after it is left for the loop head.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ItemEntry();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new ItemEntry();
                    input.readMessage(newArray[i]);
                    items = newArray;
                    break;
                }
                case 82: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
                    // Field 10 grows the same way. A tags array set to null counts as empty.
                    int i = tags == null ? 0 : tags.length;
                    LessonTag[] newArray = new LessonTag[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(tags, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new LessonTag();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new LessonTag();
                    input.readMessage(newArray[i]);
                    tags = newArray;
                    break;
                }
            }
        }
    }

}
