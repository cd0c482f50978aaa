/*
 * Holds one feed entry as a protobuf nano message and converts it to and from the protobuf wire
 * format. Scalar fields count as present only when their bit in presenceBits is set, while message
 * fields count as present when non-null and repeated fields when they hold non-null elements.
 * writeTo and computeSerializedSize walk the fields in the same order under the same conditions,
 * so the size the library computes matches the bytes written. mergeFields reads tags until end of
 * input or an unknown field it cannot skip, and sets the presence bits as it goes. Each public
 * method first asks PatchProxy and returns its result instead when isSupported is true.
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

/**
 * Fields 1 to 21 are read and written as the wire field numbers 1 to 21, and the eight message
 * fields from series to vote use field numbers 101 to 108.
 */
public final class FeedItem extends MessageNano {
    /**
     * Shared zero-length array, created lazily by emptyArray(); volatile so the double-checked
     * read there sees a fully built array.
     */
    private static volatile FeedItem[] _emptyArray;
    /**
     * Handed to every PatchProxy.proxy call in this class; whatever PatchProxy decides from it
     * controls whether a method's own body runs at all.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // bit flags recording which optional scalar fields have been set
    private int presenceBits;
    /**
     * The presenceBits masks are 1 timestamp, 2 type, 4 title, 8 summary, 16 hidden, 32
     * publishTime, 64 rank, 128 count and 256 status; within this class only mergeFields sets
     * them, so a value assigned directly to one of these fields without its bit is neither written
     * nor counted in the size.
     */
    public long timestamp;
    public int type;
    public String title;
    public String summary;
    public ExerciseData cover;
    public Author author;
    public Stats stats;
    public Extra extra;
    public ExerciseContent2 anchor;
    public ExerciseContent4 meta;
    /**
     * Repeated field 11; null elements are skipped both when writing and when sizing.
     */
    public String[] tags;
    public NoticeDialog ext;
    public boolean hidden;
    public long publishTime;
    public AppStoreGradeManager location;
    public int rank;
    public Owner owner;
    public int count;
    public int status;
    /**
     * Repeated message field 20; mergeFields appends to it, so merging twice accumulates entries
     * rather than replacing them.
     */
    public LessonRef[] items;
    /**
     * Repeated field 21, handled like tags except that its tag takes two bytes on the wire.
     */
    public String[] labels;
    public Series series;
    public CourseBundle playInfo;
    public Relation relation;
    public Tag tag;
    public SentencePresenter recommend;
    public Share share;
    public ExerciseContent comment;
    public ExerciseContent3 vote;

    /**
     * Returns one shared zero-length array, which is only safe to share because an empty array has
     * no slots to write into.
     */
    public static FeedItem[] emptyArray() {
        if (_emptyArray == null) {
            // Takes the library-wide lazy-init lock and checks again, so two threads racing here
            // still create a single array.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FeedItem[0];
                }
            }
        }

        return _emptyArray;
    }

    /**
     * Starts from the cleared state, so every string is "" and every repeated field an empty array
     * rather than null.
     */
    public FeedItem() {
        this.clear();
    }

    public FeedItem clear() {
        // Each method passes its own number and its arguments to PatchProxy; when the returned
        // isSupported is true the method returns result.result cast to its own type and skips its
        // body entirely.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39297);
        if (result.isSupported) {
            return (FeedItem) result.result;
        }

        // Clearing every presence bit makes all scalar fields absent, so a freshly cleared item
        // writes only the message and repeated fields later filled in.
        this.presenceBits = 0;
        this.timestamp = 0L;
        this.type = 0;
        // Strings reset to "" rather than null, which equals and hashCode rely on when they call
        // title.equals and title.hashCode without a null check.
        this.title = "";
        this.summary = "";
        this.cover = null;
        this.author = null;
        this.stats = null;
        this.extra = null;
        this.anchor = null;
        this.meta = null;
        // Repeated fields reset to shared empty arrays; mergeFields never writes into an existing
        // array but builds a longer copy, so sharing these arrays does not leak data between
        // items.
        this.tags = WireFormatNano.EMPTY_STRING_ARRAY;
        this.ext = null;
        this.hidden = false;
        this.publishTime = 0L;
        this.location = null;
        this.rank = 0;
        this.owner = null;
        this.count = 0;
        this.status = 0;
        this.items = LessonRef.emptyArray();
        this.labels = WireFormatNano.EMPTY_STRING_ARRAY;
        this.series = null;
        this.playInfo = null;
        this.relation = null;
        this.tag = null;
        this.recommend = null;
        this.share = null;
        this.comment = null;
        this.vote = null;
        // A cachedSize of -1 tells the nano base class that the serialized size must be recomputed
        // before it is used.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Fields are written in ascending field-number order. Any condition changed here must
        // change the same way in computeSerializedSize, because writeMessage prefixes each nested
        // message with the length the library computed from that method.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 39293).isSupported) {
            return;
        } else {
            int i;
            // Scalars are written only when their presence bit is set, so a set value of 0 is
            // written but an unset one is not, even though both read as 0.
            if ((this.presenceBits & 1) != 0) {
                output.writeInt64(1, this.timestamp);
            }

            if ((this.presenceBits & 2) != 0) {
                output.writeInt32(2, this.type);
            }

            if ((this.presenceBits & 4) != 0) {
                output.writeString(3, this.title);
            }

            if ((this.presenceBits & 8) != 0) {
                output.writeString(4, this.summary);
            }

            // Message fields are written whenever non-null, with no presence bit, and an empty
            // nested message is still written as a zero-length entry.
            if (this.cover != null) {
                output.writeMessage(5, this.cover);
            }

            if (this.author != null) {
                output.writeMessage(6, this.author);
            }

            if (this.stats != null) {
                output.writeMessage(7, this.stats);
            }

            if (this.extra != null) {
                output.writeMessage(8, this.extra);
            }

            if (this.anchor != null) {
                output.writeMessage(9, this.anchor);
            }

            if (this.meta != null) {
                output.writeMessage(10, this.meta);
            }

            // Each non-null element becomes its own tag-and-string entry under field 11, because
            // these strings are not written packed.
            if (this.tags != null && this.tags.length > 0) {
                for (i = 0; i < this.tags.length; ++i) {
                    String element = this.tags[i];
                    if (element != null) {
                        output.writeString(11, element);
                    }
                }
            }

            if (this.ext != null) {
                output.writeMessage(12, this.ext);
            }

            if ((this.presenceBits & 16) != 0) {
                output.writeBool(13, this.hidden);
            }

            if ((this.presenceBits & 32) != 0) {
                output.writeInt64(14, this.publishTime);
            }

            if (this.location != null) {
                output.writeMessage(15, this.location);
            }

            if ((this.presenceBits & 64) != 0) {
                output.writeInt32(16, this.rank);
            }

            if (this.owner != null) {
                output.writeMessage(17, this.owner);
            }

            if ((this.presenceBits & 128) != 0) {
                output.writeInt32(18, this.count);
            }

            if ((this.presenceBits & 256) != 0) {
                output.writeInt32(19, this.status);
            }

            if (this.items != null && this.items.length > 0) {
                for (i = 0; i < this.items.length; ++i) {
                    LessonRef element = this.items[i];
                    if (element != null) {
                        output.writeMessage(20, element);
                    }
                }
            }

            if (this.labels != null && this.labels.length > 0) {
                for (i = 0; i < this.labels.length; ++i) {
                    String element = this.labels[i];
                    if (element != null) {
                        output.writeString(21, element);
                    }
                }
            }

            // Fields 101 to 108 come after field 21, which keeps the whole output in ascending
            // field-number order.
            if (this.series != null) {
                output.writeMessage(101, this.series);
            }

            if (this.playInfo != null) {
                output.writeMessage(102, this.playInfo);
            }

            if (this.relation != null) {
                output.writeMessage(103, this.relation);
            }

            if (this.tag != null) {
                output.writeMessage(104, this.tag);
            }

            if (this.recommend != null) {
                output.writeMessage(105, this.recommend);
            }

            if (this.share != null) {
                output.writeMessage(106, this.share);
            }

            if (this.comment != null) {
                output.writeMessage(107, this.comment);
            }

            if (this.vote != null) {
                output.writeMessage(108, this.vote);
            }

            // Appends whatever the base class contributes after all known fields, which matches
            // the base class's share that computeSerializedSize adds.
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        // Returns the exact byte count writeTo would produce, built field by field under the same
        // presence, null and emptiness checks.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39295);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            // Starts from the base class's size so that the base's part of the output is counted
            // exactly as writeTo's final super call writes it.
            int size = super.computeSerializedSize();
            if ((this.presenceBits & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.timestamp);
            }

            if ((this.presenceBits & 2) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.type);
            }

            if ((this.presenceBits & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.title);
            }

            if ((this.presenceBits & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.summary);
            }

            if (this.cover != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.cover);
            }

            if (this.author != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, this.author);
            }

            if (this.stats != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(7, this.stats);
            }

            if (this.extra != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(8, this.extra);
            }

            if (this.anchor != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, this.anchor);
            }

            if (this.meta != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, this.meta);
            }

            // Repeated strings are sized as string bodies plus one tag per non-null element,
            // counting only the elements writeTo would actually write.
            if (this.tags != null && this.tags.length > 0) {
                int dataCount = 0;
                int dataSize = 0;

                for (int i = 0; i < this.tags.length; ++i) {
                    String element = this.tags[i];
                    if (element != null) {
                        ++dataCount;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }

                size += dataSize;
                // Field 11 with wire type 2 gives tag 11 × 8 + 2 = 90, which is under 128 and so
                // fits in one varint byte per element; with three non-null tags this adds 3.
                size += 1 * dataCount;
            }

            if (this.ext != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(12, this.ext);
            }

            if ((this.presenceBits & 16) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(13, this.hidden);
            }

            if ((this.presenceBits & 32) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(14, this.publishTime);
            }

            if (this.location != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(15, this.location);
            }

            if ((this.presenceBits & 64) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(16, this.rank);
            }

            if (this.owner != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(17, this.owner);
            }

            if ((this.presenceBits & 128) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(18, this.count);
            }

            if ((this.presenceBits & 256) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(19, this.status);
            }

            // Each LessonRef is counted with computeMessageSize, which includes its tag and length
            // prefix, so no separate tag count is needed here.
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; ++i) {
                    LessonRef element = this.items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(20, element);
                    }
                }
            }

            if (this.labels != null && this.labels.length > 0) {
                int dataCount = 0;
                int dataSize = 0;

                for (int i = 0; i < this.labels.length; ++i) {
                    String element = this.labels[i];
                    if (element != null) {
                        ++dataCount;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }

                size += dataSize;
                // Field 21 with wire type 2 gives tag 21 × 8 + 2 = 170, which is 128 or more and
                // needs two varint bytes per element; with three labels this adds 6.
                size += 2 * dataCount;
            }

            if (this.series != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(101, this.series);
            }

            if (this.playInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(102, this.playInfo);
            }

            if (this.relation != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(103, this.relation);
            }

            if (this.tag != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(104, this.tag);
            }

            if (this.recommend != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(105, this.recommend);
            }

            if (this.share != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(106, this.share);
            }

            if (this.comment != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(107, this.comment);
            }

            if (this.vote != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(108, this.vote);
            }

            // This total must equal the bytes writeTo produces, since an enclosing message writes
            // it as this item's length prefix.
            return size;
        }
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        // Delegates to mergeFields, which returns the same object typed as FeedItem; the
        // PatchProxy check happens there.
        return this.mergeFields(input);
    }

    public FeedItem mergeFields(CodedInputByteBufferNano input) throws IOException {
        // Merges into the current contents rather than replacing them: scalars and strings are
        // overwritten, nested messages are merged into any existing instance, and repeated fields
        // are appended to.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 39298);
        if (result.isSupported) {
            return (FeedItem) result.result;
        } else {
            while (true) {
                // Each case value is a full tag, field number × 8 + wire type, and a tag of 0
                // means the input is exhausted.
                int tag = input.readTag();
                // The labeled switch lets the type and status cases leave with break dispatch,
                // which skips the remaining cases but stays inside the while loop.
                dispatch:
                switch (tag) {
                    // 810 = 101 × 8 + 2: field 101 as a length-delimited message; cases 818 to 866
                    // follow in steps of 8 for fields 102 to 108.
                    case 810:
                        // Reuses an existing nested message, so two occurrences of field 101 merge
                        // into one Series instead of the second replacing the first.
                        if (this.series == null) {
                            this.series = new Series();
                        }

                        input.readMessage(this.series);
                        break;
                    case 818:
                        if (this.playInfo == null) {
                            this.playInfo = new CourseBundle();
                        }

                        input.readMessage(this.playInfo);
                        break;
                    case 826:
                        if (this.relation == null) {
                            this.relation = new Relation();
                        }

                        input.readMessage(this.relation);
                        break;
                    case 834:
                        if (this.tag == null) {
                            this.tag = new Tag();
                        }

                        input.readMessage(this.tag);
                        break;
                    case 842:
                        if (this.recommend == null) {
                            this.recommend = new SentencePresenter();
                        }

                        input.readMessage(this.recommend);
                        break;
                    case 850:
                        if (this.share == null) {
                            this.share = new Share();
                        }

                        input.readMessage(this.share);
                        break;
                    case 858:
                        if (this.comment == null) {
                            this.comment = new ExerciseContent();
                        }

                        input.readMessage(this.comment);
                        break;
                    case 866:
                        if (this.vote == null) {
                            this.vote = new ExerciseContent3();
                        }

                        input.readMessage(this.vote);
                        break;
                    default:
                        // an unknown field that cannot be skipped ends parsing
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            // When the unknown field was skipped successfully, this break returns
                            // to the loop for the next tag.
                            break;
                        }
                    // Reached at end of input, and also by fall-through from default when the
                    // unknown field could not be skipped; either way the item parsed so far is
                    // returned.
                    case 0:
                        return this;
                    // 8 = 1 × 8 + 0: field 1 as a varint.
                    case 8:
                        this.timestamp = input.readInt64();
                        this.presenceBits |= 1;
                        break;
                    case 16:
                        // Only the listed values are stored in type; for any other value the
                        // varint is consumed and dropped, leaving type and its presence bit
                        // unchanged. For example, 51 is stored while 52 is read and discarded.
                        int typeValue = input.readInt32();
                        switch (typeValue) {
                            case 0:
                            case 1:
                            case 4:
                            case 51:
                            case 55:
                            case 56:
                            case 59:
                            case 60:
                            case 61:
                            case 62:
                            case 63:
                            case 64:
                            case 68:
                            case 70:
                            case 71:
                                // Falling through into default here does no harm, because default
                                // only leaves the switch.
                                this.type = typeValue;
                                this.presenceBits |= 2;
                            default:
                                // Without this break control would fall into case 26 and read a
                                // title that is not there, so every path out of the inner switch
                                // has to end here.
                                break dispatch;
                        }
                    // 26 = 3 × 8 + 2: field 3 as a length-delimited string; case 34 is field 4 in
                    // the same way.
                    case 26:
                        this.title = input.readString();
                        this.presenceBits |= 4;
                        break;
                    case 34:
                        this.summary = input.readString();
                        this.presenceBits |= 8;
                        break;
                    // 42 = 5 × 8 + 2; the message cases from 42 to 82 are fields 5 to 10, and each
                    // reuses any existing instance exactly as series does.
                    case 42:
                        if (this.cover == null) {
                            this.cover = new ExerciseData();
                        }

                        input.readMessage(this.cover);
                        break;
                    case 50:
                        if (this.author == null) {
                            this.author = new Author();
                        }

                        input.readMessage(this.author);
                        break;
                    case 58:
                        if (this.stats == null) {
                            this.stats = new Stats();
                        }

                        input.readMessage(this.stats);
                        break;
                    case 66:
                        if (this.extra == null) {
                            this.extra = new Extra();
                        }

                        input.readMessage(this.extra);
                        break;
                    case 74:
                        if (this.anchor == null) {
                            this.anchor = new ExerciseContent2();
                        }

                        input.readMessage(this.anchor);
                        break;
                    case 82:
                        if (this.meta == null) {
                            this.meta = new ExerciseContent4();
                        }

                        input.readMessage(this.meta);
                        break;
                    case 90:
                        // Counts how many consecutive field-11 entries follow from the current
                        // position, so one pass can read the whole run into one new array.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
                        // A null array counts as empty, so the new entries start at slot 0.
                        int i = this.tags == null ? 0 : this.tags.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.tags, 0, newArray, 0, i);
                        }

                        // All new elements but the last are read here, each followed by input.readTag().
                        // The last is read below without that call, because the next pass of the
                        // outer loop makes it. For example, with two tags already held and
                        // arrayLength 3, newArray has 5 slots: slots 2 and 3 are filled in the
                        // loop and slot 4 after it. The read after the loop needs at least one new
                        // slot.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }

                        newArray[i] = input.readString();
                        // The old array is replaced, never changed in place, so a shared empty
                        // array from clear() is never written into.
                        this.tags = newArray;
                        break;
                    case 98:
                        if (this.ext == null) {
                            this.ext = new NoticeDialog();
                        }

                        input.readMessage(this.ext);
                        break;
                    // 104 = 13 × 8 + 0: field 13 as a varint read as a boolean.
                    case 104:
                        this.hidden = input.readBool();
                        this.presenceBits |= 16;
                        break;
                    // 112 = 14 × 8 + 0: field 14 as a 64-bit varint.
                    case 112:
                        this.publishTime = input.readInt64();
                        this.presenceBits |= 32;
                        break;
                    // 122 = 15 × 8 + 2: field 15 as a nested message, merged into any existing
                    // instance.
                    case 122:
                        if (this.location == null) {
                            this.location = new AppStoreGradeManager();
                        }

                        input.readMessage(this.location);
                        break;
                    // 128 = 16 × 8 + 0: field 16 as a varint.
                    case 128:
                        this.rank = input.readInt32();
                        this.presenceBits |= 64;
                        break;
                    // 138 = 17 × 8 + 2: field 17 as a nested message.
                    case 138:
                        if (this.owner == null) {
                            this.owner = new Owner();
                        }

                        input.readMessage(this.owner);
                        break;
                    // 144 = 18 × 8 + 0: field 18 as a varint, stored without any range check,
                    // unlike type and status.
                    case 144:
                        this.count = input.readInt32();
                        this.presenceBits |= 128;
                        break;
                    case 152:
                        // 152 = 19 × 8 + 0. Only 0 to 8 are kept; for example, 9 is read and
                        // dropped, and an earlier stored status survives.
                        int statusValue = input.readInt32();
                        switch (statusValue) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                                this.status = statusValue;
                                this.presenceBits |= 256;
                            default:
                                break dispatch;
                        }
                    case 162:
                        // 162 = 20 × 8 + 2: the run of consecutive LessonRef entries is appended
                        // to any existing items.
                        int itemsLength = WireFormatNano.getRepeatedFieldArrayLength(input, 162);
                        int itemsIndex = this.items == null ? 0 : this.items.length;
                        LessonRef[] newItems = new LessonRef[itemsIndex + itemsLength];
                        if (itemsIndex != 0) {
                            System.arraycopy(this.items, 0, newItems, 0, itemsIndex);
                        }

                        // Same pattern as tags: the last LessonRef is read after the loop, without
                        // the input.readTag() call, because the outer loop makes that call next.
                        for (; itemsIndex < newItems.length - 1; ++itemsIndex) {
                            // Each slot gets a fresh LessonRef, so parsed entries never share
                            // state with each other or with earlier items.
                            newItems[itemsIndex] = new LessonRef();
                            input.readMessage(newItems[itemsIndex]);
                            input.readTag();
                        }

                        newItems[itemsIndex] = new LessonRef();
                        input.readMessage(newItems[itemsIndex]);
                        this.items = newItems;
                        break;
                    case 170:
                        // 170 = 21 × 8 + 2: the run of consecutive label strings is appended to
                        // any existing labels.
                        int labelsLength = WireFormatNano.getRepeatedFieldArrayLength(input, 170);
                        int labelsIndex = this.labels == null ? 0 : this.labels.length;
                        String[] newLabels = new String[labelsIndex + labelsLength];
                        if (labelsIndex != 0) {
                            System.arraycopy(this.labels, 0, newLabels, 0, labelsIndex);
                        }

                        // Same pattern as tags: the last label is read after the loop, leaving the
                        // input.readTag() call to the outer loop.
                        for (; labelsIndex < newLabels.length - 1; ++labelsIndex) {
                            newLabels[labelsIndex] = input.readString();
                            input.readTag();
                        }

                        newLabels[labelsIndex] = input.readString();
                        // The last case needs no break, because the switch ends here and control
                        // goes back to the while loop for the next tag.
                        this.labels = newLabels;
                }
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        // Two items are equal only when every field matches and each scalar's presence bit matches
        // too; a set 0 and an unset 0 are therefore unequal even though both read 0.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 39294);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof FeedItem)) {
            return false;
        } else {
            FeedItem other = (FeedItem) o;
            // Each scalar is compared twice, its presence bit and then its value; title.equals
            // assumes title is non-null, which clear() and mergeFields keep true.
            if ((this.presenceBits & 1) == (other.presenceBits & 1) && this.timestamp == other.timestamp && (this.presenceBits & 2) == (other.presenceBits & 2) && this.type == other.type && (this.presenceBits & 4) == (other.presenceBits & 4) && this.title.equals(other.title) && (this.presenceBits & 8) == (other.presenceBits & 8) && this.summary.equals(other.summary)) {
                // Nested messages are equal when both are null or when equals on them returns
                // true; one null and one non-null is unequal.
                if (this.cover == null) {
                    if (other.cover != null) {
                        return false;
                    }
                } else if (!this.cover.equals(other.cover)) {
                    return false;
                }

                if (this.author == null) {
                    if (other.author != null) {
                        return false;
                    }
                } else if (!this.author.equals(other.author)) {
                    return false;
                }

                if (this.stats == null) {
                    if (other.stats != null) {
                        return false;
                    }
                } else if (!this.stats.equals(other.stats)) {
                    return false;
                }

                if (this.extra == null) {
                    if (other.extra != null) {
                        return false;
                    }
                } else if (!this.extra.equals(other.extra)) {
                    return false;
                }

                if (this.anchor == null) {
                    if (other.anchor != null) {
                        return false;
                    }
                } else if (!this.anchor.equals(other.anchor)) {
                    return false;
                }

                if (this.meta == null) {
                    if (other.meta != null) {
                        return false;
                    }
                } else if (!this.meta.equals(other.meta)) {
                    return false;
                }

                // Compares the arrays element by element through InternalNano.equals, so two
                // different array objects with the same strings count as equal.
                if (!InternalNano.equals(this.tags, other.tags)) {
                    return false;
                } else {
                    if (this.ext == null) {
                        if (other.ext != null) {
                            return false;
                        }
                    } else if (!this.ext.equals(other.ext)) {
                        return false;
                    }

                    // The same bit-and-value pairing for hidden and publishTime; any mismatch
                    // returns false at the else branch further down.
                    if ((this.presenceBits & 16) == (other.presenceBits & 16) && this.hidden == other.hidden && (this.presenceBits & 32) == (other.presenceBits & 32) && this.publishTime == other.publishTime) {
                        if (this.location == null) {
                            if (other.location != null) {
                                return false;
                            }
                        } else if (!this.location.equals(other.location)) {
                            return false;
                        }

                        if ((this.presenceBits & 64) == (other.presenceBits & 64) && this.rank == other.rank) {
                            if (this.owner == null) {
                                if (other.owner != null) {
                                    return false;
                                }
                            } else if (!this.owner.equals(other.owner)) {
                                return false;
                            }

                            if ((this.presenceBits & 128) == (other.presenceBits & 128) && this.count == other.count && (this.presenceBits & 256) == (other.presenceBits & 256) && this.status == other.status) {
                                // Items and labels are compared as arrays the same way as tags,
                                // after the scalar checks above have passed.
                                if (!InternalNano.equals(this.items, other.items)) {
                                    return false;
                                } else if (!InternalNano.equals(this.labels, other.labels)) {
                                    return false;
                                } else {
                                    if (this.series == null) {
                                        if (other.series != null) {
                                            return false;
                                        }
                                    } else if (!this.series.equals(other.series)) {
                                        return false;
                                    }

                                    if (this.playInfo == null) {
                                        if (other.playInfo != null) {
                                            return false;
                                        }
                                    } else if (!this.playInfo.equals(other.playInfo)) {
                                        return false;
                                    }

                                    if (this.relation == null) {
                                        if (other.relation != null) {
                                            return false;
                                        }
                                    } else if (!this.relation.equals(other.relation)) {
                                        return false;
                                    }

                                    if (this.tag == null) {
                                        if (other.tag != null) {
                                            return false;
                                        }
                                    } else if (!this.tag.equals(other.tag)) {
                                        return false;
                                    }

                                    if (this.recommend == null) {
                                        if (other.recommend != null) {
                                            return false;
                                        }
                                    } else if (!this.recommend.equals(other.recommend)) {
                                        return false;
                                    }

                                    if (this.share == null) {
                                        if (other.share != null) {
                                            return false;
                                        }
                                    } else if (!this.share.equals(other.share)) {
                                        return false;
                                    }

                                    if (this.comment == null) {
                                        if (other.comment != null) {
                                            return false;
                                        }
                                    } else if (!this.comment.equals(other.comment)) {
                                        return false;
                                    }

                                    if (this.vote == null) {
                                        if (other.vote != null) {
                                            return false;
                                        }
                                    } else if (!this.vote.equals(other.vote)) {
                                        return false;
                                    }

                                    // Reached only when every field and every presence bit has
                                    // matched.
                                    return true;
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
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines every field with the usual 31 × result + part scheme; presence bits are left
        // out, which still gives equal items equal hashes because equals also compares the values.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 39292);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            int result = 17;
            // Mixing in the class name gives other message types with identical field values a
            // different hash.
            result = 31 * result + this.getClass().getName().hashCode();
            // Folds the 64-bit value into 32 bits by XOR of its halves; for example, 0x1_0000_0002
            // gives 1 XOR 2 = 3. Overflow in the running sum simply wraps around.
            result = 31 * result + (int) (this.timestamp ^ this.timestamp >>> 32);
            result = 31 * result + this.type;
            result = 31 * result + this.title.hashCode();
            result = 31 * result + this.summary.hashCode();
            result = 31 * result + (this.cover == null ? 0 : this.cover.hashCode());
            result = 31 * result + (this.author == null ? 0 : this.author.hashCode());
            result = 31 * result + (this.stats == null ? 0 : this.stats.hashCode());
            result = 31 * result + (this.extra == null ? 0 : this.extra.hashCode());
            result = 31 * result + (this.anchor == null ? 0 : this.anchor.hashCode());
            result = 31 * result + (this.meta == null ? 0 : this.meta.hashCode());
            // Hashes the array contents, so arrays that InternalNano.equals treats as equal give
            // the same hash.
            result = 31 * result + InternalNano.hashCode(this.tags);
            result = 31 * result + (this.ext == null ? 0 : this.ext.hashCode());
            // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
            result = 31 * result + (this.hidden ? 1231 : 1237);
            result = 31 * result + (int) (this.publishTime ^ this.publishTime >>> 32);
            result = 31 * result + (this.location == null ? 0 : this.location.hashCode());
            result = 31 * result + this.rank;
            result = 31 * result + (this.owner == null ? 0 : this.owner.hashCode());
            result = 31 * result + this.count;
            result = 31 * result + this.status;
            result = 31 * result + InternalNano.hashCode(this.items);
            result = 31 * result + InternalNano.hashCode(this.labels);
            result = 31 * result + (this.series == null ? 0 : this.series.hashCode());
            result = 31 * result + (this.playInfo == null ? 0 : this.playInfo.hashCode());
            result = 31 * result + (this.relation == null ? 0 : this.relation.hashCode());
            result = 31 * result + (this.tag == null ? 0 : this.tag.hashCode());
            result = 31 * result + (this.recommend == null ? 0 : this.recommend.hashCode());
            result = 31 * result + (this.share == null ? 0 : this.share.hashCode());
            result = 31 * result + (this.comment == null ? 0 : this.comment.hashCode());
            result = 31 * result + (this.vote == null ? 0 : this.vote.hashCode());
            // Two items that are equal by equals always produce this same value, because every
            // part hashed here is also compared there.
            return result;
        }
    }
}
