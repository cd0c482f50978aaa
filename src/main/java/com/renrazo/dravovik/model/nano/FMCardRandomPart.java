/*
 * Holds the random part of a card for the protobuf nano runtime: an optional title tracked by bit
 * 1 of bitField0_, and a repeated list of LessonCell messages. FMCardModule reads and writes it as
 * its field 8. mergeFrom grows lessonList by whole runs of field-2 entries. writeTo emits each
 * non-null cell as its own length-delimited entry, and computeSerializedSize adds the same bytes.
 * Apart from emptyArray, the constructor and the title getter, has and clear methods, each method
 * first calls PatchProxy and runs its own body only when no supported result comes back.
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

public final class FMCardRandomPart extends MessageNano {
    private static volatile FMCardRandomPart[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only bit 1 is used, and it marks partTitle_ as present.
     */
    private int bitField0_;
    private String partTitle_;
    /**
     * Repeated field 2. It has no presence bit; writeTo and computeSerializedSize skip null slots.
     */
    public LessonCell[] lessonList;

    /**
     * Lazily creates one shared zero-length array. The volatile field and the second check under
     * the InternalNano.LAZY_INIT_LOCK lock publish a single instance.
     */
    public static FMCardRandomPart[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FMCardRandomPart[0];
                }
            }
        }

        return _emptyArray;
    }

    public String getPartTitle() {
        return this.partTitle_;
    }

    public FMCardRandomPart setPartTitle(String partTitle) {
        // A supported PatchProxy result bypasses the null check and the assignment. Otherwise null
        // is refused, because equals and hashCode call methods on partTitle_ directly.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{partTitle}, this, changeQuickRedirect, false, 46350);
        if (result.isSupported) {
            return (FMCardRandomPart) result.result;
        } else if (partTitle == null) {
            throw new NullPointerException();
        } else {
            this.partTitle_ = partTitle;
            // An empty title still counts as present once set, and is written as a zero-length
            // field 1.
            this.bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasPartTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public FMCardRandomPart clearPartTitle() {
        this.partTitle_ = "";
        // -2 is ~1, which drops the only bit in use, so bitField0_ returns to 0.
        this.bitField0_ &= -2;
        return this;
    }

    public FMCardRandomPart() {
        // Runs clear() so the title is empty rather than null from the start.
        this.clear();
    }

    public FMCardRandomPart clear() {
        // Unlike FMCardModule.clear, this reset also goes through PatchProxy, and a supported
        // result skips the resets below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46354);
        if (result.isSupported) {
            return (FMCardRandomPart) result.result;
        } else {
            this.bitField0_ = 0;
            this.partTitle_ = "";
            this.lessonList = LessonCell.emptyArray();
            // -1 marks the cached serialized size as stale, forcing a recompute on the next
            // lookup.
            this.cachedSize = -1;
            return this;
        }
    }

    @Override
    public boolean equals(Object other) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 46355);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (other == this) {
            return true;
        } else if (!(other instanceof FMCardRandomPart)) {
            return false;
        } else {
            FMCardRandomPart part = (FMCardRandomPart) other;
            // The title's presence bit and value must both match before the lists are compared. A
            // title set to empty therefore differs from one never set.
            if ((this.bitField0_ & 1) == (part.bitField0_ & 1) && this.partTitle_.equals(part.partTitle_)) {
                return InternalNano.equals(this.lessonList, part.lessonList);
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46352);
        // Seeded with 527 plus the hash of the class name, then the title and the list are folded
        // in with the multiply-by-31 step. The presence bit is not hashed, and equals compares
        // everything that is hashed.
        return result.isSupported ? ((Integer) result.result).intValue()
                : 31 * (31 * (527 + this.getClass().getName().hashCode()) + this.partTitle_.hashCode())
                + InternalNano.hashCode(this.lessonList);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 46353);
        if (!result.isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.partTitle_);
            }

            // Each non-null cell is written as a separate field-2 message; a null slot produces no
            // output.
            if (this.lessonList != null && this.lessonList.length > 0) {
                for (int i = 0; i < this.lessonList.length; ++i) {
                    LessonCell cell = this.lessonList[i];
                    if (cell != null) {
                        output.writeMessage(2, cell);
                    }
                }
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46356);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.partTitle_);
            }

            if (this.lessonList != null && this.lessonList.length > 0) {
                // Each cell's computeMessageSize covers its tag byte, its length prefix and its
                // body, matching what writeTo emits for that cell.
                for (int i = 0; i < this.lessonList.length; ++i) {
                    LessonCell cell = this.lessonList[i];
                    if (cell != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, cell);
                    }
                }
            }

            return size;
        }
    }

    @Override
    public FMCardRandomPart mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 46351);
        if (result.isSupported) {
            return (FMCardRandomPart) result.result;
        } else {
            while (true) {
                while (true) {
                    // cases are wire tags: field number << 3 | wire type
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            // Reading the title also sets bit 1, so a parsed empty title counts as
                            // present.
                            this.partTitle_ = input.readString();
                            this.bitField0_ |= 1;
                            break;
                        case 18:
                            // Counts the run of consecutive tag-18 entries starting at the current
                            // one. For example, with 1 existing cell and a run of 2, the array has
                            // length 3; slot 1 is filled in the loop and slot 2 after it.
                            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                            LessonCell[] cells = new LessonCell[count + (this.lessonList == null ? 0 : this.lessonList.length)];
                            int index = 0;
                            if (this.lessonList != null) {
                                System.arraycopy(this.lessonList, 0, cells, 0, this.lessonList.length);
                                index = this.lessonList.length;
                            }

                            // Each slot gets a fresh LessonCell before input.readMessage(cells[index]). The
                            // trailing input.readTag() runs only between elements, so the outer loop
                            // reads the tag after the last one.
                            for (; index < cells.length - 1; ++index) {
                                cells[index] = new LessonCell();
                                input.readMessage(cells[index]);
                                input.readTag();
                            }

                            // The last cell of the run is read without a following readTag,
                            // leaving the next tag for the outer loop.
                            cells[index] = new LessonCell();
                            input.readMessage(cells[index]);
                            this.lessonList = cells;
                            break;
                        default:
                            // Any other tag goes to WireFormatNano.parseUnknownField. A false result ends parsing
                            // with what has been merged so far.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                    }
                }
            }
        }
    }

    public static FMCardRandomPart parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Merges the whole array into a new instance; malformed bytes surface as
        // InvalidProtocolBufferNanoException.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object) null, changeQuickRedirect, true, 46358);
        return result.isSupported ? (FMCardRandomPart) result.result
                : (FMCardRandomPart) MessageNano.mergeFrom(new FMCardRandomPart(), data);
    }

    public static FMCardRandomPart parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object) null, changeQuickRedirect, true, 46357);
        // Builds a new instance and parses from the stream's current position until mergeFrom
        // returns.
        return result.isSupported ? (FMCardRandomPart) result.result : (new FMCardRandomPart()).mergeFrom(input);
    }
}
