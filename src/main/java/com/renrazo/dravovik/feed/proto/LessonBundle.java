/*
 * Holds a protobuf nano message made of an optional AudioInfo header and repeated CardItem and
 * TagGroup entries, carried as fields 1, 2 and 3. mergeFrom fills these fields from a
 * CodedInputByteBufferNano and grows the arrays as entries arrive. writeTo and
 * computeSerializedSize walk the same fields in the same order and skip null entries, so the
 * reported size matches the bytes written. Each method first passes its arguments to PatchProxy
 * with patchRedirect; when the result reports isSupported, that result is returned instead of
 * running the body. The constructor runs clear, which sets up the empty state.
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

public final class LessonBundle extends MessageNano {
    // Hot-patch redirect consulted by PatchProxy.
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Optional nested message for field 1. Null means absent, so it is then neither written nor
     * counted in the size.
     */
    public AudioInfo header;
    /**
     * Repeated field 2. clear keeps it non-null, but the writers and the parser also accept null
     * and treat it as empty.
     */
    public CardItem[] cards;
    public TagGroup[] tagGroups;

    public LessonBundle() {
        clear();
    }

    public LessonBundle clear() {
        // Resets to the empty message and returns this for chaining. The arrays become the shared
        // zero-length instances rather than null, and cachedSize of -1 marks the cached size as
        // stale so the next size request recomputes it.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 40077);
        if (proxy.isSupported) {
            return (LessonBundle) proxy.result;
        }
        header = null;
        cards = CardItem.emptyArray();
        tagGroups = TagGroup.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, patchRedirect, false, 40074);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof LessonBundle)) {
            return false;
        }
        LessonBundle other = (LessonBundle) o;
        // header is matched first on null state and then by its own equals. Both arrays are then
        // compared through InternalNano.equals.
        if (header == null) {
            if (other.header != null) {
                return false;
            }
        } else if (!header.equals(other.header)) {
            return false;
        }
        if (!InternalNano.equals(cards, other.cards)) {
            return false;
        }
        if (!InternalNano.equals(tagGroups, other.tagGroups)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 40072);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // Mixes the class name and each field with the 31 multiplier, using the same fields equals
        // checks, so bundles that are equal also hash alike.
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + (header == null ? 0 : header.hashCode());
        result = 31 * result + InternalNano.hashCode(cards);
        result = 31 * result + InternalNano.hashCode(tagGroups);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{output}, this, patchRedirect, false, 40073);
        if (proxy.isSupported) {
            return;
        }
        // The wire order is header, then each non-null card, then each non-null tag group. Null
        // slots are dropped, so cards {a, null, b} produce two field-2 entries.
        if (header != null) {
            output.writeMessage(1, header);
        }
        if (cards != null && cards.length > 0) {
            for (int i = 0; i < cards.length; i++) {
                CardItem element = cards[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (tagGroups != null && tagGroups.length > 0) {
            for (int i = 0; i < tagGroups.length; i++) {
                TagGroup element = tagGroups[i];
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 40075);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // Must count exactly what writeTo emits, with the same presence tests and the same
        // null-slot skips. Each computeMessageSize covers the tag, the length prefix and the
        // nested message bytes.
        int size = super.computeSerializedSize();
        if (header != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, header);
        }
        if (cards != null && cards.length > 0) {
            for (int i = 0; i < cards.length; i++) {
                CardItem element = cards[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (tagGroups != null && tagGroups.length > 0) {
            for (int i = 0; i < tagGroups.length; i++) {
                TagGroup element = tagGroups[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        return size;
    }

    @Override
    public LessonBundle mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, patchRedirect, false, 40070);
        if (proxy.isSupported) {
            return (LessonBundle) proxy.result;
        }
        while (true) {
            // Tags 10, 18 and 26 are fields 1 to 3, length-delimited. 0 stops the loop. Unknown
            // tags go to WireFormatNano.parseUnknownField, and parsing stops once it returns false.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                    return this;
                }
                case 10: {
                    // When field 1 appears again, readMessage fills the existing header instead of
                    // a fresh one, so the new data is merged into it.
                    if (header == null) {
                        header = new AudioInfo();
                    }
                    input.readMessage(header);
                    break;
                }
                case 18: {
                    // getRepeatedFieldArrayLength counts the consecutive field-2 entries that
                    // start here. Example: with 2 cards already held and 3 entries waiting,
                    // newArray gets 5 slots and the old 2 are copied. Slots 2 and 3 are read in
                    // the loop and slot 4 after it.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    // A cards array set to null counts as length 0, so merging still works and
                    // starts the array afresh.
                    int i = cards == null ? 0 : cards.length;
                    CardItem[] newArray = new CardItem[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(cards, 0, newArray, 0, i);
                    }
                    // Every element but the last is followed by a discarded input.readTag(), the call
                    // the loop head uses to read a tag. The last element is read outside the loop,
                    // so the tag after it is left for the loop head.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new CardItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new CardItem();
                    input.readMessage(newArray[i]);
                    cards = newArray;
                    break;
                }
                case 26: {
                    // Field 3 grows the same way: earlier tag groups are kept and the new run of
                    // entries is appended after them.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = tagGroups == null ? 0 : tagGroups.length;
                    TagGroup[] newArray = new TagGroup[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(tagGroups, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new TagGroup();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new TagGroup();
                    input.readMessage(newArray[i]);
                    tagGroups = newArray;
                    break;
                }
            }
        }
    }

}
