/*
 * Holds a protobuf-nano message for one unit: optional title and description strings, a repeated
 * list of MasterClassLessonMeta messages and an optional MasterClassNormalCard, as fields 1 to 4.
 * bitField0_ records which strings are present (bit value 1 for title, 2 for description), while
 * the lessons array and bottomCard carry presence through length and null. writeTo emits fields in
 * number order, computeSerializedSize adds up the same entries, and mergeFrom reads them back,
 * overwriting strings, appending lessons and merging into an existing bottomCard. Most methods let
 * PatchProxy return a replacement result before running their own body.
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

public final class MasterClassUnit extends MessageNano {
    private static volatile MasterClassUnit[] _emptyArray;
    /**
     * Bit value 1 means title present, 2 means description present; each setter sets its own bit
     * and each clear method drops only its own.
     */
    private int bitField0_;
    /**
     * Both strings stay non-null: clear assigns "" and the setters reject null, so equals and
     * hashCode can call them directly.
     */
    private String title_;
    private String desc_;
    /**
     * Repeated field 3; starts as the shared empty array from clear, so growing it always means
     * allocating a new array.
     */
    public MasterClassLessonMeta[] lessons;
    /**
     * Optional field 4; null means absent and nothing is written.
     */
    public MasterClassNormalCard bottomCard;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Double-checked locking: volatile read first, then a re-check under the library lock so only
     * one shared array is published.
     */
    public static MasterClassUnit[] emptyArray() {
        if (_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MasterClassUnit[0];
                }
            }
        }

        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    /**
     * Sets bit value 1 even for an empty string, so the title is then written out; null throws
     * instead of clearing.
     */
    public MasterClassUnit setTitle(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 49255);
        if (proxyResult.isSupported) {
            return (MasterClassUnit)proxyResult.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.title_ = value;
            this.bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 clears only bit 0; the value returns to the same "" a new instance holds.
     */
    public MasterClassUnit clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getDesc() {
        return this.desc_;
    }

    /**
     * Like setTitle but for the description and bit value 2.
     */
    public MasterClassUnit setDesc(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 49248);
        if (proxyResult.isSupported) {
            return (MasterClassUnit)proxyResult.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.desc_ = value;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasDesc() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * -3 is all ones except bit 1, so only the description's flag is dropped. Example: bits 3
     * (both set) & -3 gives 1, title still present.
     */
    public MasterClassUnit clearDesc() {
        this.desc_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public MasterClassUnit() {
        // Delegates to clear, so a new unit has no presence bits, empty strings, no lessons and no
        // bottom card.
        this.clear();
    }

    public MasterClassUnit clear() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49254);
        if (proxyResult.isSupported) {
            return (MasterClassUnit)proxyResult.result;
        } else {
            this.bitField0_ = 0;
            this.title_ = "";
            this.desc_ = "";
            this.lessons = MasterClassLessonMeta.emptyArray();
            this.bottomCard = null;
            // -1 forces the serialized size to be recomputed after a reset.
            this.cachedSize = -1;
            return this;
        }
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 49251);
        if (proxyResult.isSupported) {
            return (Boolean)proxyResult.result;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof MasterClassUnit)) {
            return false;
        } else {
            MasterClassUnit other = (MasterClassUnit)o;
            // Each string is checked for matching presence before its value, so an explicitly set
            // "" does not equal an unset field.
            if ((this.bitField0_ & 1) != (other.bitField0_ & 1)) {
                return false;
            } else if (!this.title_.equals(other.title_)) {
                return false;
            } else if ((this.bitField0_ & 2) != (other.bitField0_ & 2)) {
                return false;
            } else if (!this.desc_.equals(other.desc_)) {
                return false;
            } else if (!InternalNano.equals(this.lessons, other.lessons)) {
                return false;
            } else {
                if (this.bottomCard == null) {
                    if (other.bottomCard != null) {
                        return false;
                    }
                } else if (!this.bottomCard.equals(other.bottomCard)) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49249);
        if (proxyResult.isSupported) {
            return (Integer)proxyResult.result;
        } else {
            // Presence bits are left out; objects equals accepts still hash alike since it also
            // requires equal strings, lessons and card. A null bottomCard contributes 0.
            int result = 17;
            result = 31 * result + this.getClass().getName().hashCode();
            result = 31 * result + this.title_.hashCode();
            result = 31 * result + this.desc_.hashCode();
            result = 31 * result + InternalNano.hashCode(this.lessons);
            result = 31 * result + (this.bottomCard == null ? 0 : this.bottomCard.hashCode());
            return result;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 49250).isSupported) {
            return;
        }

        // Written in field-number order: title and description only when their bits are set.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }

        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.desc_);
        }

        if (this.lessons != null && this.lessons.length > 0) {
            for(int i = 0; i < this.lessons.length; ++i) {
                MasterClassLessonMeta element = this.lessons[i];
                // Null entries in lessons are skipped, here and in computeSerializedSize alike.
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }

        if (this.bottomCard != null) {
            output.writeMessage(4, this.bottomCard);
        }

        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49252);
        if (proxyResult.isSupported) {
            return (Integer)proxyResult.result;
        } else {
            // Must total exactly what writeTo emits, so any change to a field test there needs the
            // same change here.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.desc_);
            }

            if (this.lessons != null && this.lessons.length > 0) {
                for(int i = 0; i < this.lessons.length; ++i) {
                    MasterClassLessonMeta element = this.lessons[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }

            if (this.bottomCard != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.bottomCard);
            }

            return size;
        }
    }

    @Override
    public MasterClassUnit mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 49253);
        if (proxyResult.isSupported) {
            return (MasterClassUnit)proxyResult.result;
        } else {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                case 0:
                    return this;
                // Tags combine field number and wire type (number << 3 | 2 for length-delimited):
                // 10, 18, 26 and 34 are fields 1 to 4. A repeated string field keeps the last
                // value read.
                case 10:
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.desc_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 26:
                    // Counts this and the consecutive tag-26 entries that follow, then rewinds, so
                    // the lessons array grows once per run. Example: 1 existing lesson and a run
                    // of 2 give length 3; the copy fills slot 0, slot 1 is read in the loop and
                    // slot 2 after it.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.lessons == null ? 0 : this.lessons.length;
                    MasterClassLessonMeta[] newArray = new MasterClassLessonMeta[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.lessons, 0, newArray, 0, i);
                    }

                    // readTag after each inner read consumes the next tag-26 marker; the final
                    // read skips it so the outer loop sees the tag after the run.
                    while(i < newArray.length - 1) {
                        newArray[i] = new MasterClassLessonMeta();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        ++i;
                    }

                    newArray[i] = new MasterClassLessonMeta();
                    input.readMessage(newArray[i]);
                    this.lessons = newArray;
                    break;
                case 34:
                    // Reuses an existing card, so repeated field-4 entries merge into one message.
                    if (this.bottomCard == null) {
                        this.bottomCard = new MasterClassNormalCard();
                    }

                    input.readMessage(this.bottomCard);
                    break;
                default:
                    // Fields not listed above are skipped without being stored; a false result
                    // ends parsing early and returns this.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }

    /**
     * Parses a full byte array into a new unit; malformed data throws
     * InvalidProtocolBufferNanoException.
     */
    public static MasterClassUnit parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 49256);
        if (proxyResult.isSupported) {
            return (MasterClassUnit)proxyResult.result;
        } else {
            return MessageNano.mergeFrom(new MasterClassUnit(), data);
        }
    }

    /**
     * Parses from a stream into a new unit, reading until tag 0 or a tag that cannot be skipped.
     */
    public static MasterClassUnit parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 49247);
        if (proxyResult.isSupported) {
            return (MasterClassUnit)proxyResult.result;
        } else {
            return (new MasterClassUnit()).mergeFrom(input);
        }
    }
}
