/*
 * Models a protobuf nano message with an int32 errNo, a string errTips and a repeated
 * WordBookThemeCard list, and encodes and decodes it. The two scalar fields record presence in a
 * bit mask, and writeTo, computeSerializedSize and equals honour it. The card list has no presence
 * flag, so it is simply written entry by entry. mergeFrom walks the tags, overwriting scalars and
 * appending each decoded card to the list. The parseFrom helpers run that loop on a fresh
 * instance.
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
 * Fields: errNo (1), errTips (2).
 */
public final class RespOfWordPackageChoose extends MessageNano {
    /**
     * Single zero-length array created on first use under the library's lazy-init lock; volatile
     * lets the unlocked fast path see the finished array.
     */
    private static volatile RespOfWordPackageChoose[] _emptyArray;
    /**
     * Bit 1 tracks errNo and bit 2 tracks errTips; the card list is not tracked here and is judged
     * by its length instead.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;

    public static RespOfWordPackageChoose[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfWordPackageChoose[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfWordPackageChoose setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfWordPackageChoose clearErrNo() {
        this.errNo_ = 0;
        // -2 is every bit except bit 1, so only errNo's flag drops.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfWordPackageChoose setErrTips(String value) {
        // Refusing null keeps errTips usable by equals, hashCode and the string writer without
        // null checks.
        if (value == null) {
            throw new NullPointerException();
        }
        this.errTips_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfWordPackageChoose clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    /** The word books offered to choose from (field 3). */
    public WordBookThemeCard[] themeCardList = WordBookThemeCard.emptyArray();

    public RespOfWordPackageChoose() {
        clear();
    }

    public RespOfWordPackageChoose clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // The list is reset to the shared empty array rather than a new one, so clearing allocates
        // nothing.
        this.themeCardList = WordBookThemeCard.emptyArray();
        // -1 forces the serialized size to be recomputed after the fields change.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfWordPackageChoose)) {
            return false;
        }
        RespOfWordPackageChoose that = (RespOfWordPackageChoose) o;
        // Presence and value are both compared, so errNo set to 0 differs from errNo never set.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.errNo_ == that.errNo_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.errTips_.equals(that.errTips_))) {
            return false;
        }
        // The card arrays are compared by content rather than by reference.
        if (!InternalNano.equals(this.themeCardList, that.themeCardList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        // Neither presence bits nor the card list feed the hash, so equal messages hash alike, but
        // messages differing only in cards collide.
        result = 31 * result + this.errNo_;
        result = 31 * result + this.errTips_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
        }
        // Each non-null card is written as its own field-3 entry; null slots are skipped and
        // produce no bytes.
        for (WordBookThemeCard card : this.themeCardList) {
            if (card != null) {
                output.writeMessage(3, card);
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        // Skips null cards exactly as writeTo does, so the total matches the bytes actually
        // written.
        for (WordBookThemeCard card : this.themeCardList) {
            if (card != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, card);
            }
        }
        return size;
    }

    @Override
    public RespOfWordPackageChoose mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Nothing is reset before reading: scalars are overwritten and cards are appended after
        // any already in the list.
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // Tag 0 signals the end of input.
                case 0:
                    return this;
                // Tag 8 is field 1 as a varint, and 18 is field 2 as length-delimited bytes.
                case 8:
                    this.errNo_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.errTips_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                // Tag 26 is field 3 with length-delimited wire type (3 << 3 | 2); each occurrence
                // carries one card.
                case 26: {
                    // A new card per occurrence, so decoded cards never share state.
                    WordBookThemeCard card = new WordBookThemeCard();
                    input.readMessage(card);
                    // The array grows by one slot per card; with two cards already present, a
                    // third copies them into a length-3 array and fills slot 2.
                    WordBookThemeCard[] cards = java.util.Arrays.copyOf(this.themeCardList, this.themeCardList.length + 1);
                    cards[cards.length - 1] = card;
                    this.themeCardList = cards;
                    break;
                }
                default:
                    // Unknown fields are skipped and not retained; a false return stops parsing
                    // with the fields decoded so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Malformed input throws InvalidProtocolBufferNanoException; empty input yields no scalars
     * present and an empty card list.
     */
    public static RespOfWordPackageChoose parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new RespOfWordPackageChoose(), data);
    }

    public static RespOfWordPackageChoose parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RespOfWordPackageChoose().mergeFrom(input);
    }
}
