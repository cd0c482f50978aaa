/*
 * Holds a protobuf message on the nano runtime that carries a list of Cell entries, optional
 * nextOffset and hasMore scalars, and optional Course and FooterBanner sub-messages. Each scalar
 * records its presence in bitField0_ (bit 1 for nextOffset, bit 2 for hasMore), and writeTo,
 * computeSerializedSize and equals all read those bits, so a setter or clearer must change the
 * value and the bit together. mergeFrom decodes the same field numbers 1 to 5 that writeTo emits.
 * The parseFrom helpers create a fresh instance and merge into it. clear, equals, hashCode and the
 * serialization and parsing methods first ask the patch proxy and return its result when it
 * reports the call as supported.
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

public final class LastestLessonResponse extends MessageNano {
    /**
     * Passed to every PatchProxy.proxy call in this class; the proxy's answer decides whether a
     * method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so the double-checked locking in emptyArray publishes a fully built array to every
     * thread.
     */
    private static volatile LastestLessonResponse[] _emptyArray;
    /**
     * Presence bits: 1 marks nextOffset_ as set and 2 marks hasMore_; while a bit is clear, that
     * field is neither written nor counted in the size.
     */
    private int bitField0_;
    /**
     * Repeated field 1: null entries are skipped when writing and sizing, and mergeFrom appends to
     * the array rather than replacing it.
     */
    public Cell[] lessonList;
    private long nextOffset_;
    private int hasMore_;
    /**
     * Optional sub-message field 4, where null means absent; mergeFrom merges into an existing
     * instance instead of replacing it.
     */
    public Course course;
    public FooterBanner footerBanner;

    /**
     * Checks for null again under the library lock, so concurrent first calls create only one
     * shared zero-length array.
     */
    public static LastestLessonResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LastestLessonResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public LastestLessonResponse() {
        clear();
    }

    /**
     * Resets every field to its default, with an empty list and null sub-messages, and sets
     * cachedSize to -1 so the next size lookup recomputes instead of reusing a stale value.
     */
    public LastestLessonResponse clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47926);
        if (result.isSupported) {
            return (LastestLessonResponse) result.result;
        } else {
            this.bitField0_ = 0;
            this.lessonList = Cell.emptyArray();
            this.nextOffset_ = 0L;
            this.hasMore_ = 0;
            this.course = null;
            this.footerBanner = null;
            this.cachedSize = -1;
            return this;
        }
    }

    public long getNextOffset() {
        return this.nextOffset_;
    }

    /**
     * Also sets presence bit 1, so an explicit 0 is still written as field 2.
     */
    public LastestLessonResponse setNextOffset(long nextOffset) {
        this.nextOffset_ = nextOffset;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasNextOffset() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 is ~1, so the mask drops only the nextOffset bit and leaves the hasMore bit intact.
     */
    public LastestLessonResponse clearNextOffset() {
        this.nextOffset_ = 0L;
        this.bitField0_ &= -2;
        return this;
    }

    public int getHasMore() {
        return this.hasMore_;
    }

    public LastestLessonResponse setHasMore(int hasMore) {
        this.hasMore_ = hasMore;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasHasMore() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * -3 is ~2, so only the hasMore bit is dropped.
     */
    public LastestLessonResponse clearHasMore() {
        this.hasMore_ = 0;
        this.bitField0_ &= -3;
        return this;
    }

    /**
     * Two responses are equal only when their lists match element by element and each scalar
     * agrees in both presence bit and value, so a set 0 differs from an unset 0. Sub-messages
     * compare with their own equals, and null matches only null.
     */
    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 47924);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof LastestLessonResponse)) {
            return false;
        } else {
            LastestLessonResponse other = (LastestLessonResponse) o;
            if (!InternalNano.equals(this.lessonList, other.lessonList)) {
                return false;
            } else {
                if ((this.bitField0_ & 1) != (other.bitField0_ & 1)) {
                    return false;
                } else if (this.nextOffset_ != other.nextOffset_) {
                    return false;
                } else if ((this.bitField0_ & 2) != (other.bitField0_ & 2)) {
                    return false;
                } else if (this.hasMore_ != other.hasMore_) {
                    return false;
                } else {
                    if (this.course == null) {
                        if (other.course != null) {
                            return false;
                        }
                    } else if (!this.course.equals(other.course)) {
                        return false;
                    }

                    if (this.footerBanner == null) {
                        if (other.footerBanner != null) {
                            return false;
                        }
                    } else if (!this.footerBanner.equals(other.footerBanner)) {
                        return false;
                    }

                    return true;
                }
            }
        }
    }

    /**
     * Mixes the class name and every field into a chain with multiplier 31. Scalars are hashed by
     * value without their presence bits, which still gives equal objects equal hashes because
     * equals also requires equal values.
     */
    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47921);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            int hash = 17 * 31 + this.getClass().getName().hashCode();
            hash = hash * 31 + InternalNano.hashCode(this.lessonList);
            // Folds the 64-bit offset into 32 bits by XORing its high half into its low half:
            // 0x100000002 gives 2 ^ 1 = 3.
            hash = hash * 31 + (int) (this.nextOffset_ ^ this.nextOffset_ >>> 32);
            hash = hash * 31 + this.hasMore_;
            int fieldHash;
            if (this.course == null) {
                fieldHash = 0;
            } else {
                fieldHash = this.course.hashCode();
            }

            // Multiplies by 31 once more here so that the footerBanner hash added at the return
            // completes the same chain step.
            hash = (hash * 31 + fieldHash) * 31;
            fieldHash = 0;
            if (this.footerBanner != null) {
                fieldHash = this.footerBanner.hashCode();
            }

            return hash + fieldHash;
        }
    }

    /**
     * Emits fields in number order 1 to 5: scalars only when their presence bit is set, and
     * messages only when non-null. This must match computeSerializedSize exactly, or a length
     * prefix computed for this message would disagree with the bytes written.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 47922).isSupported) {
            if (this.lessonList != null && this.lessonList.length > 0) {
                for (int index = 0; index < this.lessonList.length; ++index) {
                    Cell cell = this.lessonList[index];
                    if (cell != null) {
                        output.writeMessage(1, cell);
                    }
                }
            }

            if ((this.bitField0_ & 1) != 0) {
                output.writeInt64(2, this.nextOffset_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeInt32(3, this.hasMore_);
            }

            if (this.course != null) {
                output.writeMessage(4, this.course);
            }

            if (this.footerBanner != null) {
                output.writeMessage(5, this.footerBanner);
            }

            super.writeTo(output);
        }
    }

    /**
     * Sums, with tags, the same conditional fields that writeTo emits; two non-null cells add two
     * tagged, length-prefixed entries.
     */
    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47925);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            int size = super.computeSerializedSize();
            if (this.lessonList != null && this.lessonList.length > 0) {
                for (int index = 0; index < this.lessonList.length; ++index) {
                    Cell cell = this.lessonList[index];
                    if (cell != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, cell);
                    }
                }
            }

            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(2, this.nextOffset_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.hasMore_);
            }

            if (this.course != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.course);
            }

            if (this.footerBanner != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.footerBanner);
            }

            return size;
        }
    }

    /**
     * Reads tags until tag 0, which means end of input, and dispatches on tag = field number << 3
     * | wire type. For example, 16 is field 2 as a varint and 34 is field 4 length-delimited.
     * Scalars overwrite their value and set their bit, cells append, and sub-messages merge into
     * existing ones.
     */
    @Override
    public LastestLessonResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 47927);
        if (result.isSupported) {
            return (LastestLessonResponse) result.result;
        } else {
            while (true) {
                while (true) {
                    int tag = input.readTag();
                    if (tag != 0) {
                        if (tag == 10) {
                            // Append all consecutive entries of the repeated field to a grown array
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                            int index;
                            if (this.lessonList == null) {
                                index = 0;
                            } else {
                                index = this.lessonList.length;
                            }

                            // Makes room for the existing entries plus the run counted ahead and
                            // copies the old entries to the front: 2 existing and 3 incoming give
                            // 5 slots.
                            Cell[] cells = new Cell[arrayLength + index];
                            if (index != 0) {
                                System.arraycopy(this.lessonList, 0, cells, 0, index);
                            }

                            // Every element but the last is followed by its repeated tag, which
                            // readTag consumes here; the tag after the last element is left for
                            // the outer loop to read and dispatch.
                            while (index < cells.length - 1) {
                                cells[index] = new Cell();
                                input.readMessage(cells[index]);
                                input.readTag();
                                ++index;
                            }

                            cells[index] = new Cell();
                            input.readMessage(cells[index]);
                            this.lessonList = cells;
                            continue;
                        }

                        if (tag == 16) {
                            this.nextOffset_ = input.readInt64();
                            this.bitField0_ |= 1;
                            continue;
                        }

                        if (tag == 24) {
                            this.hasMore_ = input.readInt32();
                            this.bitField0_ |= 2;
                            continue;
                        }

                        if (tag == 34) {
                            if (this.course == null) {
                                this.course = new Course();
                            }

                            input.readMessage(this.course);
                            continue;
                        }

                        if (tag == 42) {
                            if (this.footerBanner == null) {
                                this.footerBanner = new FooterBanner();
                            }

                            input.readMessage(this.footerBanner);
                            continue;
                        }

                        // Unknown tags are skipped; a false result ends parsing in the same way as
                        // tag 0.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            continue;
                        }
                    }

                    return this;
                }
            }
        }
    }

    /**
     * Merges the whole byte array into a new instance; malformed data surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static LastestLessonResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 47928);
        if (result.isSupported) {
            return (LastestLessonResponse) result.result;
        } else {
            return MessageNano.mergeFrom(new LastestLessonResponse(), data);
        }
    }

    /**
     * Reads from the stream's current position until end of input or a tag that stops parsing.
     */
    public static LastestLessonResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 47923);
        if (result.isSupported) {
            return (LastestLessonResponse) result.result;
        } else {
            return (new LastestLessonResponse()).mergeFrom(input);
        }
    }
}
