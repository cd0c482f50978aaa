/*
 * Holds a list of lesson cards, four title and schema strings, a default position and an optional
 * bottom popup, and moves them to and from the protobuf wire format with the nano runtime. The
 * strings and defaultPos record presence in bitField0_, so an explicitly set empty string is still
 * written. The card list counts as present by its contents and the popup by a non-null reference.
 * Setters, clear methods, equals, writeTo and computeSerializedSize all read the same bits, and
 * writeTo and computeSerializedSize apply identical conditions so the cached size matches the
 * bytes written. mergeFrom fills fields in place, appending cards and merging into an existing
 * popup.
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
 * Fields: cards (1), pageTitle (2), materialSchema (3), exploreSchema (4), title (5), defaultPos
 * (6), bottomPopup (7).
 */
public final class GetAudioPlanLessonResponse extends MessageNano {
    private static volatile GetAudioPlanLessonResponse[] _emptyArray;
    /**
     * Field n is tracked by bit 1 << (n - 2): pageTitle, field 2, uses 1; defaultPos, field 6,
     * uses 1 << 4 = 16.
     */
    private int bitField0_;
    /**
     * Repeated field 1; clear() gives it the shared empty array, and mergeFrom grows it by copying
     * into a larger array rather than discarding earlier cards.
     */
    public AudioLessonCard[] cards;
    private String pageTitle_;
    private String materialSchema_;
    private String exploreSchema_;
    private String title_;
    private int defaultPos_;
    /**
     * Field 7; null means absent, since there is no presence bit for it.
     */
    public AudioBottomPopup bottomPopup;

    public static GetAudioPlanLessonResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new GetAudioPlanLessonResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getPageTitle() {
        return this.pageTitle_;
    }

    public GetAudioPlanLessonResponse setPageTitle(String value) {
        // Null is rejected so that pageTitle_ stays non-null for equals, hashCode and writeTo,
        // which call methods on it unchecked; the other string setters follow the same rule.
        if (value == null) {
            throw new NullPointerException();
        }
        this.pageTitle_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasPageTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public GetAudioPlanLessonResponse clearPageTitle() {
        this.pageTitle_ = "";
        // -2 is ~1, so this clears only the pageTitle bit, and the value returns to the
        // empty-string default.
        this.bitField0_ &= -2;
        return this;
    }

    public String getMaterialSchema() {
        return this.materialSchema_;
    }

    public GetAudioPlanLessonResponse setMaterialSchema(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.materialSchema_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasMaterialSchema() {
        return (this.bitField0_ & 2) != 0;
    }

    public GetAudioPlanLessonResponse clearMaterialSchema() {
        this.materialSchema_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getExploreSchema() {
        return this.exploreSchema_;
    }

    public GetAudioPlanLessonResponse setExploreSchema(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.exploreSchema_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasExploreSchema() {
        return (this.bitField0_ & 4) != 0;
    }

    public GetAudioPlanLessonResponse clearExploreSchema() {
        this.exploreSchema_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    public GetAudioPlanLessonResponse setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.title_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 8) != 0;
    }

    public GetAudioPlanLessonResponse clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public int getDefaultPos() {
        return this.defaultPos_;
    }

    public GetAudioPlanLessonResponse setDefaultPos(int value) {
        this.defaultPos_ = value;
        // Bit 16 marks defaultPos present even when the value is 0, so setDefaultPos(0) is still
        // serialized.
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasDefaultPos() {
        return (this.bitField0_ & 16) != 0;
    }

    public GetAudioPlanLessonResponse clearDefaultPos() {
        this.defaultPos_ = 0;
        // -17 is ~16, clearing only the defaultPos bit.
        this.bitField0_ &= -17;
        return this;
    }

    public GetAudioPlanLessonResponse() {
        clear();
    }

    public GetAudioPlanLessonResponse clear() {
        // Resetting all bits marks every tracked field absent; cards go back to the shared empty
        // array, so no allocation is needed per message.
        this.bitField0_ = 0;
        this.cards = AudioLessonCard.emptyArray();
        this.pageTitle_ = "";
        this.materialSchema_ = "";
        this.exploreSchema_ = "";
        this.title_ = "";
        this.defaultPos_ = 0;
        this.bottomPopup = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GetAudioPlanLessonResponse)) {
            return false;
        }
        GetAudioPlanLessonResponse that = (GetAudioPlanLessonResponse) o;
        // Null and zero-length card arrays compare equal here, and InternalNano.equals ignores
        // null elements.
        if (!InternalNano.equals(this.cards, that.cards)) {
            return false;
        }
        // Presence must match as well as value: a pageTitle set to "" differs from one never set,
        // though both read back as "".
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.pageTitle_.equals(that.pageTitle_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.materialSchema_.equals(that.materialSchema_))) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.exploreSchema_.equals(that.exploreSchema_))) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.title_.equals(that.title_))) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.defaultPos_ == that.defaultPos_)) {
            return false;
        }
        if (this.bottomPopup == null ? that.bottomPopup != null : !this.bottomPopup.equals(that.bottomPopup)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // Presence bits do not enter the hash; equal messages still hash equally because equals
        // requires equal values.
        result = 31 * result + InternalNano.hashCode(this.cards);
        result = 31 * result + this.pageTitle_.hashCode();
        result = 31 * result + this.materialSchema_.hashCode();
        result = 31 * result + this.exploreSchema_.hashCode();
        result = 31 * result + this.title_.hashCode();
        result = 31 * result + this.defaultPos_;
        result = 31 * result + (this.bottomPopup == null ? 0 : this.bottomPopup.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Cards come first, each as its own tag-10 record; null elements are skipped and so vanish
        // after a round trip.
        if (this.cards != null && this.cards.length > 0) {
            for (int i = 0; i < this.cards.length; i++) {
                AudioLessonCard element = this.cards[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if ((this.bitField0_ & 1) != 0) {
            // Written whenever its bit is set, even if the string is empty.
            output.writeString(2, this.pageTitle_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(3, this.materialSchema_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(4, this.exploreSchema_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(5, this.title_);
        }
        if ((this.bitField0_ & 16) != 0) {
            // Tag 48 (6 << 3 | 0) followed by a varint; negative positions take ten bytes.
            output.writeInt32(6, this.defaultPos_);
        }
        if (this.bottomPopup != null) {
            output.writeMessage(7, this.bottomPopup);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Example: two cards whose own encodings are 3 and 5 bytes add (1 + 1 + 3) + (1 + 1 + 5) =
        // 12, each with one tag byte, one length byte and the body.
        if (this.cards != null && this.cards.length > 0) {
            for (int i = 0; i < this.cards.length; i++) {
                AudioLessonCard element = this.cards[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.pageTitle_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.materialSchema_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.exploreSchema_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.title_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.defaultPos_);
        }
        if (this.bottomPopup != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, this.bottomPopup);
        }
        return size;
    }

    @Override
    public GetAudioPlanLessonResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Counts the run of consecutive tag-10 records starting at the current one,
                    // without consuming them.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.cards == null ? 0 : this.cards.length;
                    // Example: an empty list and 4 cards in a row give a 4-slot array; slots 0 to
                    // 2 are read in the loop and slot 3 after it.
                    AudioLessonCard[] newArray = new AudioLessonCard[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.cards, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new AudioLessonCard();
                        input.readMessage(newArray[i]);
                        // Reads the next tag, known to be 10, so that the next card's body can be
                        // parsed.
                        input.readTag();
                    }
                    // The last card is read without its following tag, which the outer loop reads
                    // instead.
                    newArray[i] = new AudioLessonCard();
                    input.readMessage(newArray[i]);
                    this.cards = newArray;
                    break;
                }
                case 18:
                    this.pageTitle_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 26:
                    this.materialSchema_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 34:
                    this.exploreSchema_ = input.readString();
                    this.bitField0_ |= 4;
                    break;
                case 42:
                    this.title_ = input.readString();
                    this.bitField0_ |= 8;
                    break;
                // 48 is field 6 with the varint wire type.
                case 48:
                    this.defaultPos_ = input.readInt32();
                    this.bitField0_ |= 16;
                    break;
                case 58:
                    // A second field-7 record merges into the same popup instead of replacing it.
                    if (this.bottomPopup == null) {
                        this.bottomPopup = new AudioBottomPopup();
                    }
                    input.readMessage(this.bottomPopup);
                    break;
                default:
                    // Skips any unrecognised field; a false return means an end-group tag, which
                    // ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static GetAudioPlanLessonResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Parses a complete byte array into a new instance; malformed bytes raise
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new GetAudioPlanLessonResponse(), data);
    }

    public static GetAudioPlanLessonResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new GetAudioPlanLessonResponse().mergeFrom(input);
    }
}
