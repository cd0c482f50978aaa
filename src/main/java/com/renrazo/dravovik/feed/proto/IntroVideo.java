/*
 * Holds an optional nested AudioInfo message (field 1) and a repeated list of CardItem messages
 * (field 2) as a protobuf nano message. clear leaves audioInfo null and cardItems as a shared
 * zero-length array. writeTo and computeSerializedSize skip a null audioInfo and null array
 * entries in the same way. mergeFrom merges repeated field 1 entries into one AudioInfo and
 * appends every field 2 entry after the cards already held, so parsing into a used instance adds
 * to it rather than replacing it.
 */
package com.renrazo.dravovik.feed.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A video shown before a test or exercise, with its timed subtitle cards.
 */
public final class IntroVideo extends MessageNano {
    private static volatile IntroVideo[] _emptyArray;

    public static IntroVideo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new IntroVideo[0];
                }
            }
        }
        return _emptyArray;
    }

    public AudioInfo audioInfo;
    public CardItem[] cardItems;

    public IntroVideo() {
        clear();
    }

    public IntroVideo clear() {
        audioInfo = null;
        // The shared empty array from CardItem has no slots to change, so one instance can serve
        // every cleared message.
        cardItems = CardItem.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof IntroVideo)) {
            return false;
        }
        IntroVideo other = (IntroVideo) o;
        // A null audioInfo equals only another null, matching hashCode's use of 0 for null.
        if (audioInfo == null ? other.audioInfo != null : !audioInfo.equals(other.audioInfo)) {
            return false;
        }
        if (!InternalNano.equals(cardItems, other.cardItems)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + (audioInfo == null ? 0 : audioInfo.hashCode());
        result = 31 * result + InternalNano.hashCode(cardItems);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (audioInfo != null) {
            output.writeMessage(1, audioInfo);
        }
        // Each card is written as its own field 2 entry; null entries are skipped, so a parsed
        // array never contains them.
        if (cardItems != null && cardItems.length > 0) {
            for (int i = 0; i < cardItems.length; i++) {
                CardItem element = cardItems[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (audioInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, audioInfo);
        }
        if (cardItems != null && cardItems.length > 0) {
            for (int i = 0; i < cardItems.length; i++) {
                CardItem element = cardItems[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public IntroVideo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Listing default before the field cases does not change matching; a switch picks
                // the matching case label wherever it stands.
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 10: {
                    // Reuses an existing AudioInfo so that a second field 1 in the input merges
                    // into the first instead of replacing it.
                    if (audioInfo == null) {
                        audioInfo = new AudioInfo();
                    }
                    input.readMessage(audioInfo);
                    break;
                }
                case 18: {
                    // Counts how many field 2 entries follow back to back, starting with the one
                    // whose tag was just read, then rewinds; the count is at least 1.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = cardItems == null ? 0 : cardItems.length;
                    CardItem[] newArray = new CardItem[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(cardItems, 0, newArray, 0, i);
                    }
                    // Example: with 2 cards held and 3 entries in a row, the array grows to 5;
                    // slots 2 and 3 are each read and followed by readTag to consume the next tag
                    // 18, and slot 4 is read below without readTag, leaving the following tag for
                    // the loop head.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new CardItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new CardItem();
                    input.readMessage(newArray[i]);
                    cardItems = newArray;
                    break;
                }
            }
        }
    }

    public static IntroVideo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new IntroVideo(), data);
    }

    public static IntroVideo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new IntroVideo().mergeFrom(input);
    }
}
