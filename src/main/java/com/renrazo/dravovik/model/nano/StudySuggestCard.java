/*
 * Holds one suggestion card as a protobuf nano message: an int type, four strings and a boolean,
 * each with a has-bit in bitField0_. Setters and mergeFrom set the bits, and the clear methods
 * drop them. writeTo and computeSerializedSize emit only set fields, as field numbers 1 to 6, so
 * the two must stay in step. mergeFrom keeps a type read from input only when it is 0 or 1, while
 * setStudySuggestType takes any int. The string setters, equals, hashCode, serialization and
 * parseFrom first consult PatchProxy.proxy and return its result when it is supported; the int and
 * boolean setters skip that step.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class StudySuggestCard extends MessageNano {
    /**
     * Shared zero-length array, created at most once; volatile lets the unlocked check in
     * emptyArray see the finished array.
     */
    private static volatile StudySuggestCard[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Has-bits: 1 studySuggestType, 2 cardTypeText, 4 title, 8 subTitle, 16 showDeleteButton, 32
     * imageUrl. A bit set on a default value (0, "" or false) still counts as present.
     */
    private int bitField0_;
    private String cardTypeText_;
    private String imageUrl_;
    private boolean showDeleteButton_;
    /**
     * Nothing here limits the range; only values coming through mergeFrom are restricted to 0 or
     * 1.
     */
    private int studySuggestType_;
    private String subTitle_;
    private String title_;

    public static StudySuggestCard[] emptyArray() {
        // The first test skips the lock once the array exists; the second, inside
        // InternalNano.LAZY_INIT_LOCK, keeps two threads from both creating it.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StudySuggestCard[0];
                }
            }
        }
        return _emptyArray;
    }

    public StudySuggestCard() {
        this.clear();
    }

    public StudySuggestCard clear() {
        // Every value returns to 0, "" or false, and every has-bit drops; cachedSize -1 forces the
        // serialized size to be recomputed.
        this.bitField0_ = 0;
        this.studySuggestType_ = 0;
        this.cardTypeText_ = "";
        this.title_ = "";
        this.subTitle_ = "";
        this.showDeleteButton_ = false;
        this.imageUrl_ = "";
        this.cachedSize = -1;
        return this;
    }

    public int getStudySuggestType() {
        return this.studySuggestType_;
    }

    public StudySuggestCard setStudySuggestType(int studySuggestType) {
        // Any int is stored and marked present, including values mergeFrom would drop. writeTo
        // sends it as int32, so a negative value takes ten varint bytes plus the tag.
        this.studySuggestType_ = studySuggestType;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasStudySuggestType() {
        return (this.bitField0_ & 1) != 0;
    }

    public StudySuggestCard clearStudySuggestType() {
        this.studySuggestType_ = 0;
        // -2 is ~1, so only the type bit clears; for example, bitField0_ 3 becomes 2.
        this.bitField0_ &= -2;
        return this;
    }

    public String getCardTypeText() {
        return this.cardTypeText_;
    }

    public StudySuggestCard setCardTypeText(String cardTypeText) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Object[] args = new Object[]{cardTypeText};
        // When the hook is supported, its result is returned. Otherwise a null argument is
        // rejected before any assignment, leaving the field and its bit unchanged.
        PatchProxyResult result = PatchProxy.proxy(args, this, redirect, false, 59226);
        if (result.isSupported) {
            return (StudySuggestCard) result.result;
        } else if (cardTypeText == null) {
            throw new NullPointerException();
        } else {
            this.cardTypeText_ = cardTypeText;
            // Bit 2 marks cardTypeText as present, even when it is "".
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasCardTypeText() {
        return (this.bitField0_ & 2) != 0;
    }

    public StudySuggestCard clearCardTypeText() {
        this.cardTypeText_ = "";
        // -3 is ~2, clearing only the cardTypeText bit.
        this.bitField0_ &= -3;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    public StudySuggestCard setTitle(String title) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Object[] args = new Object[]{title};
        // Same hook-then-null-check order as the other string setters, so a failed call changes
        // nothing.
        PatchProxyResult result = PatchProxy.proxy(args, this, redirect, false, 59227);
        if (result.isSupported) {
            return (StudySuggestCard) result.result;
        } else if (title == null) {
            throw new NullPointerException();
        } else {
            this.title_ = title;
            // Bit 4 marks title as present.
            this.bitField0_ |= 4;
            return this;
        }
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 4) != 0;
    }

    public StudySuggestCard clearTitle() {
        this.title_ = "";
        // -5 is ~4, clearing only the title bit.
        this.bitField0_ &= -5;
        return this;
    }

    public String getSubTitle() {
        return this.subTitle_;
    }

    public StudySuggestCard setSubTitle(String subTitle) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Object[] args = new Object[]{subTitle};
        PatchProxyResult result = PatchProxy.proxy(args, this, redirect, false, 59228);
        if (result.isSupported) {
            return (StudySuggestCard) result.result;
        } else if (subTitle == null) {
            throw new NullPointerException();
        } else {
            this.subTitle_ = subTitle;
            // Bit 8 marks subTitle as present.
            this.bitField0_ |= 8;
            return this;
        }
    }

    public boolean hasSubTitle() {
        return (this.bitField0_ & 8) != 0;
    }

    public StudySuggestCard clearSubTitle() {
        this.subTitle_ = "";
        // -9 is ~8, clearing only the subTitle bit.
        this.bitField0_ &= -9;
        return this;
    }

    public boolean getShowDeleteButton() {
        return this.showDeleteButton_;
    }

    public StudySuggestCard setShowDeleteButton(boolean showDeleteButton) {
        // Setting false still sets bit 16, so writeTo emits an explicit false, and equals tells it
        // apart from an unset flag.
        this.showDeleteButton_ = showDeleteButton;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasShowDeleteButton() {
        return (this.bitField0_ & 16) != 0;
    }

    public StudySuggestCard clearShowDeleteButton() {
        this.showDeleteButton_ = false;
        // -17 is ~16, clearing only the showDeleteButton bit.
        this.bitField0_ &= -17;
        return this;
    }

    public String getImageUrl() {
        return this.imageUrl_;
    }

    public StudySuggestCard setImageUrl(String imageUrl) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Object[] args = new Object[]{imageUrl};
        PatchProxyResult result = PatchProxy.proxy(args, this, redirect, false, 59229);
        if (result.isSupported) {
            return (StudySuggestCard) result.result;
        } else if (imageUrl == null) {
            throw new NullPointerException();
        } else {
            this.imageUrl_ = imageUrl;
            // Bit 32 marks imageUrl as present.
            this.bitField0_ |= 32;
            return this;
        }
    }

    public boolean hasImageUrl() {
        return (this.bitField0_ & 32) != 0;
    }

    public StudySuggestCard clearImageUrl() {
        this.imageUrl_ = "";
        // -33 is ~32: bitField0_ 63 becomes 31, leaving the other five bits.
        this.bitField0_ &= -33;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Object[] args = new Object[]{o};
        PatchProxyResult result = PatchProxy.proxy(args, this, redirect, false, 59223);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (o == this) {
            return true;
        } else if (!(o instanceof StudySuggestCard)) {
            return false;
        } else {
            StudySuggestCard other = (StudySuggestCard) o;
            boolean matches;
            byte tailMatches;
            // Each field must match in both has-bit and value: the int and boolean are compared
            // with ==, the strings with equals. Checks run in field-number order, and the first
            // mismatch returns false.
            if (((this.bitField0_ & 1) ^ (other.bitField0_ & 1)) == 0 && this.studySuggestType_ == other.studySuggestType_) {
                if (((this.bitField0_ & 2) ^ (other.bitField0_ & 2)) == 0 && this.cardTypeText_.equals(other.cardTypeText_)) {
                    if (((this.bitField0_ & 4) ^ (other.bitField0_ & 4)) == 0 && this.title_.equals(other.title_)) {
                        if (((this.bitField0_ & 8) ^ (other.bitField0_ & 8)) == 0 && this.subTitle_.equals(other.subTitle_)) {
                            matches = true;
                        } else {
                            matches = false;
                        }

                        // matches covers the first four fields. tailMatches is then reused, first
                        // for showDeleteButton and then for imageUrl, and only its final value
                        // decides the result.
                        if (matches) {
                            if (((this.bitField0_ & 16) ^ (other.bitField0_ & 16)) == 0 && this.showDeleteButton_ == other.showDeleteButton_) {
                                tailMatches = 1;
                            } else {
                                tailMatches = 0;
                            }

                            if (tailMatches != 0) {
                                if (((this.bitField0_ & 32) ^ (other.bitField0_ & 32)) == 0 && this.imageUrl_.equals(other.imageUrl_)) {
                                    tailMatches = 1;
                                } else {
                                    tailMatches = 0;
                                }

                                if (tailMatches != 0) {
                                    matches = true;
                                } else {
                                    matches = false;
                                }

                                return matches;
                            } else {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Object[] args = new Object[0];
        PatchProxyResult result = PatchProxy.proxy(args, this, redirect, false, 59221);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            // The usual 31-chain, starting at (classHash + 527), is spread over the reused
            // variables hash, partial and fieldHash. With defaults (type 0, strings "" hashing to
            // 0, false giving 1237), the result is (classHash + 527) * 31^6 + 1237 * 31, with int
            // overflow wrapping.
            int hash = this.getClass().getName().hashCode();
            int fieldHash = this.studySuggestType_;
            hash = (hash + 527) * 31 + fieldHash;
            int partial = this.cardTypeText_.hashCode();

            // partial already carries the multiply by 31 for the next field, so each later step
            // adds a field hash before multiplying again.
            partial = (hash * 31 + partial) * 31;
            fieldHash = this.title_.hashCode();

            partial = (partial + fieldHash) * 31;
            fieldHash = this.subTitle_.hashCode();

            boolean showDelete = this.showDeleteButton_;
            int showDeleteHash;
            // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the flag
            // always changes the hash.
            if (showDelete) {
                showDeleteHash = 1231;
            } else {
                showDeleteHash = 1237;
            }

            fieldHash = (((partial + fieldHash) * 31 + showDeleteHash) * 31);
            partial = this.imageUrl_.hashCode();

            // imageUrl is the last field, so its hash is added without a further multiply.
            return fieldHash + partial;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Object[] args = new Object[]{output};
        PatchProxyResult result = PatchProxy.proxy(args, this, redirect, false, 59222);
        // When the hook reports isSupported, nothing below runs, and this method writes no fields.
        if (result.isSupported) {
            return;
        }

        // Fields go out in ascending field number, and only when their bit is set.
        // computeSerializedSize must count the same fields, or a buffer sized from it will not fit
        // the written bytes.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.studySuggestType_);
        }

        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.cardTypeText_);
        }

        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.title_);
        }

        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.subTitle_);
        }

        if ((this.bitField0_ & 16) != 0) {
            output.writeBool(5, this.showDeleteButton_);
        }

        if ((this.bitField0_ & 32) != 0) {
            output.writeString(6, this.imageUrl_);
        }

        // The base class's writeTo runs after this message's own fields.
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Object[] args = new Object[0];
        PatchProxyResult result = PatchProxy.proxy(args, this, redirect, false, 59224);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else {
            // size and nextSize take turns holding the running total. Each step copies the total
            // forward and adds a field's size only when its bit is set, and the last holder,
            // nextSize, is returned.
            int nextSize = super.computeSerializedSize();
            int size = nextSize;
            if ((this.bitField0_ & 1) != 0) {
                // For example, type 1 adds 2 bytes (tag 8 plus a one-byte varint), while a
                // negative type adds 11.
                size = nextSize + CodedOutputByteBufferNano.computeInt32Size(1, this.studySuggestType_);
            }

            nextSize = size;
            if ((this.bitField0_ & 2) != 0) {
                nextSize = size + CodedOutputByteBufferNano.computeStringSize(2, this.cardTypeText_);
            }

            size = nextSize;
            if ((this.bitField0_ & 4) != 0) {
                size = nextSize + CodedOutputByteBufferNano.computeStringSize(3, this.title_);
            }

            nextSize = size;
            if ((this.bitField0_ & 8) != 0) {
                nextSize = size + CodedOutputByteBufferNano.computeStringSize(4, this.subTitle_);
            }

            size = nextSize;
            if ((this.bitField0_ & 16) != 0) {
                // A boolean always adds 2 bytes: tag 40 plus one value byte.
                size = nextSize + CodedOutputByteBufferNano.computeBoolSize(5, this.showDeleteButton_);
            }

            nextSize = size;
            if ((this.bitField0_ & 32) != 0) {
                nextSize = size + CodedOutputByteBufferNano.computeStringSize(6, this.imageUrl_);
            }

            return nextSize;
        }
    }

    @Override
    public StudySuggestCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Object[] args = new Object[]{input};
        PatchProxyResult result = PatchProxy.proxy(args, this, redirect, false, 59225);
        if (result.isSupported) {
            return (StudySuggestCard) result.result;
        } else {
            while (true) {
                int tag = input.readTag();
                // readTag returns 0 at the end of input, which returns the merged object.
                if (tag == 0) {
                    return this;
                }

                // Tags 8 and 40 are varint fields 1 and 5 (wire type 0). Tags 18, 26, 34 and 50
                // are length-delimited fields 2, 3, 4 and 6 ((number << 3) | 2).
                if (tag != 8) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (tag != 34) {
                                if (tag != 40) {
                                    if (tag != 50) {
                                        // Unknown tags are skipped; a false result, returned for
                                        // an end-group tag, stops reading with the fields merged
                                        // so far.
                                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                                            return this;
                                        }
                                    } else {
                                        this.imageUrl_ = input.readString();
                                        this.bitField0_ |= 32;
                                    }
                                } else {
                                    this.showDeleteButton_ = input.readBool();
                                    this.bitField0_ |= 16;
                                }
                            } else {
                                this.subTitle_ = input.readString();
                                this.bitField0_ |= 8;
                            }
                        } else {
                            this.title_ = input.readString();
                            this.bitField0_ |= 4;
                        }
                    } else {
                        this.cardTypeText_ = input.readString();
                        this.bitField0_ |= 2;
                    }
                } else {
                    // The int is read even when it is discarded, so the input moves past it. A
                    // rejected value leaves any earlier type and its has-bit unchanged.
                    int value = input.readInt32();
                    // only the known suggest types 0 and 1 are taken, others are skipped
                    if (value == 0 || value == 1) {
                        this.studySuggestType_ = value;
                        this.bitField0_ |= 1;
                    }
                }
            }
        }
    }

    public static StudySuggestCard parseFrom(final byte[] bytes) throws InvalidProtocolBufferNanoException {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Object[] args = new Object[]{bytes};
        PatchProxyResult result = PatchProxy.proxy(args, null, redirect, true, 59219);
        if (result.isSupported) {
            return (StudySuggestCard) result.result;
        } else {
            // MessageNano.mergeFrom parses the whole array into a fresh card and reports malformed
            // bytes as InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new StudySuggestCard(), bytes);
        }
    }

    public static StudySuggestCard parseFrom(final CodedInputByteBufferNano input) throws IOException {
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Object[] args = new Object[]{input};
        PatchProxyResult result = PatchProxy.proxy(args, null, redirect, true, 59220);
        if (result.isSupported) {
            return (StudySuggestCard) result.result;
        } else {
            // The hook receives null instead of this because the method is static. The fresh card
            // then reads until tag 0 or an end-group tag.
            return (new StudySuggestCard()).mergeFrom(input);
        }
    }
}
