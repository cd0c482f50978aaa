/*
 * Defines a protobuf-nano message that holds two nested message types, and every one of them can
 * encode itself to the protobuf wire format and decode itself back. Each type keeps optional
 * strings tracked by a presence bitmask, plus repeated fields and nested-message fields. Encoding
 * pairs computeSerializedSize with writeTo, and the two must agree byte for byte. Decoding runs
 * through mergeFrom, which dispatches on each tag and recurses into DubbingSubCell for field 5 and
 * MyDubbingCollection for field 4. Most non-trivial methods first call PatchProxy.proxy with the
 * class's static changeQuickRedirect; when that result isSupported, its value is returned and the
 * body below is skipped.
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

/**
 * Top-level message. Its presence bits are 1 name, 2 title, 4 subTitle, 8 schema and 16
 * enrollUserCnt. Those strings travel as wire fields 1, 2, 3, 6 and 7, while myDubbingCollection
 * is field 4 and dubbingCells is field 5, so a bit's value is not derived from its field number.
 */
public final class ActivityDubbingModule extends MessageNano {
    /**
     * Shared zero-length array, created lazily by emptyArray(). It is volatile so the
     * double-checked lock publishes the fully built array to other threads.
     */
    private static volatile ActivityDubbingModule[] _emptyArray;
    /**
     * Static hook read by every PatchProxy.proxy call in this class. When it yields a supported
     * result for a method, that method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bitmask for the five optional strings. A set bit means the field is written on
     * serialization and checked in equals, even when its value is the empty string.
     */
    private int bitField0_;
    /**
     * Repeated field 5. It is never null after clear(), which installs a shared empty array, and
     * mergeFrom replaces it with a larger copy when more entries arrive. Null elements are skipped
     * by both writeTo and computeSerializedSize.
     */
    public DubbingSubCell[] dubbingCells;
    private String enrollUserCnt_;
    /**
     * Nested field 4. Null means absent; writeTo emits it only when non-null, with no presence bit
     * involved.
     */
    public MyDubbingCollection myDubbingCollection;
    private String name_;
    private String schema_;
    private String subTitle_;
    private String title_;

    /**
     * Nested message for one cell. Its presence bits are 1 title (field 1), 2 level (field 2) and
     * 4 finishUsersCnt (field 6). The video (field 3) and button (field 4) messages count as
     * present when non-null, and avatarList is repeated field 5.
     */
    public static final class DubbingSubCell extends MessageNano {
        private static volatile DubbingSubCell[] _emptyArray;
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Repeated string field 5. It starts as the library's shared empty string array, and
         * mergeFrom replaces it rather than mutating it when entries are appended.
         */
        public String[] avatarList;
        private int bitField0_;
        public ButtonInfo button;
        private String finishUsersCnt_;
        private String level_;
        private String title_;
        public AudioStruct video;

        /**
         * Returns one shared zero-length array, built at most once. The unsynchronized null check
         * keeps later calls lock-free, and the second check inside the lock stops two racing
         * threads from each creating an array.
         */
        public static DubbingSubCell[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DubbingSubCell[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String getTitle() {
            return this.title_;
        }

        /**
         * Null is rejected with NullPointerException. equals, hashCode and writeTo dereference
         * title_ without a null check, so it must stay non-null. On success, bit 1 is set so the
         * title is serialized even when empty.
         */
        public DubbingSubCell setTitle(String value) {
            // If the redirect supports this call, its result replaces the setter entirely, so
            // neither the null check nor the presence bit below runs.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 44143);
            if (proxy.isSupported) {
                return (DubbingSubCell) proxy.result;
            }
            if (value != null) {
                this.title_ = value;
                this.bitField0_ |= 1;
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * True once setTitle or mergeFrom has stored a title, until clearTitle or clear runs. An
         * explicit empty string still counts as present.
         */
        public boolean hasTitle() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * Resets the title to the empty string and clears bit 1 (-2 has every bit set except the
         * lowest). The title is then neither written nor set apart from a never-set one in equals.
         */
        public DubbingSubCell clearTitle() {
            this.title_ = "";
            this.bitField0_ &= -2;
            return this;
        }

        public String getLevel() {
            return this.level_;
        }

        /**
         * Follows the same null rule as setTitle and marks presence with bit 2.
         */
        public DubbingSubCell setLevel(String value) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 44146);
            if (proxy.isSupported) {
                return (DubbingSubCell) proxy.result;
            }
            if (value != null) {
                this.level_ = value;
                this.bitField0_ |= 2;
                return this;
            }
            throw new NullPointerException();
        }

        public boolean hasLevel() {
            return (this.bitField0_ & 2) != 0;
        }

        /**
         * -3 masks off bit 2 only, leaving the title and finishUsersCnt bits intact.
         */
        public DubbingSubCell clearLevel() {
            this.level_ = "";
            this.bitField0_ &= -3;
            return this;
        }

        public String getFinishUsersCnt() {
            return this.finishUsersCnt_;
        }

        /**
         * This is field 6 on the wire but uses presence bit 4, the third bit, because only the
         * string fields take bits.
         */
        public DubbingSubCell setFinishUsersCnt(String value) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 44142);
            if (proxy.isSupported) {
                return (DubbingSubCell) proxy.result;
            }
            if (value != null) {
                this.finishUsersCnt_ = value;
                this.bitField0_ |= 4;
                return this;
            }
            throw new NullPointerException();
        }

        public boolean hasFinishUsersCnt() {
            return (this.bitField0_ & 4) != 0;
        }

        /**
         * -5 clears bit 4, the finishUsersCnt bit, and nothing else.
         */
        public DubbingSubCell clearFinishUsersCnt() {
            this.finishUsersCnt_ = "";
            this.bitField0_ &= -5;
            return this;
        }

        /**
         * Delegates to clear(), so a fresh cell has empty strings, no nested messages and an empty
         * avatar list instead of nulls.
         */
        public DubbingSubCell() {
            clear();
        }

        /**
         * Restores every field to its default and sets cachedSize to -1, which marks any earlier
         * computed size as stale so it is recomputed on next use. Returns this for chaining and is
         * not routed through PatchProxy.
         */
        public DubbingSubCell clear() {
            this.bitField0_ = 0;
            this.title_ = "";
            this.level_ = "";
            this.video = null;
            this.button = null;
            this.avatarList = WireFormatNano.EMPTY_STRING_ARRAY;
            this.finishUsersCnt_ = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Two cells are equal only when each string has the same presence bit and value, both
         * nested messages are null or equal, and avatarList matches element by element through
         * InternalNano.equals. A cell whose title was set to "" is therefore unequal to one whose
         * title was never set.
         */
        @Override
        public boolean equals(Object o) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 44140);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            if (o == this) {
                return true;
            }
            if (!(o instanceof DubbingSubCell)) {
                return false;
            }
            DubbingSubCell that = (DubbingSubCell) o;
            if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !this.title_.equals(that.title_) || (this.bitField0_ & 2) != (that.bitField0_ & 2) || !this.level_.equals(that.level_)) {
                return false;
            }
            if (this.video == null) {
                if (that.video != null) {
                    return false;
                }
            } else if (!this.video.equals(that.video)) {
                return false;
            }
            if (this.button == null) {
                if (that.button != null) {
                    return false;
                }
            } else if (!this.button.equals(that.button)) {
                return false;
            }
            if (!InternalNano.equals(this.avatarList, that.avatarList) || (this.bitField0_ & 4) != (that.bitField0_ & 4) || !this.finishUsersCnt_.equals(that.finishUsersCnt_)) {
                return false;
            }
            return true;
        }

        /**
         * Starts from 527 (17 × 31) plus the class-name hash, then folds in each field with a
         * multiplier of 31 in declaration order; null nested messages add 0. Presence bits are
         * left out, and equal cells still hash alike because their values match.
         */
        @Override
        public int hashCode() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44138);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            int result = ((((((((((527 + getClass().getName().hashCode()) * 31) + this.title_.hashCode()) * 31) + this.level_.hashCode()) * 31) + (this.video == null ? 0 : this.video.hashCode())) * 31) + (this.button == null ? 0 : this.button.hashCode())) * 31) + InternalNano.hashCode(this.avatarList);
            return (result * 31) + this.finishUsersCnt_.hashCode();
        }

        /**
         * Writes fields in ascending field-number order. Strings are written only when their bit
         * is set, nested messages only when non-null, and each non-null avatar as its own field-5
         * entry. The whole body is skipped when the redirect handles the call.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 44139).isSupported) {
                if ((this.bitField0_ & 1) != 0) {
                    output.writeString(1, this.title_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    output.writeString(2, this.level_);
                }
                if (this.video != null) {
                    output.writeMessage(3, this.video);
                }
                if (this.button != null) {
                    output.writeMessage(4, this.button);
                }
                // Each avatar goes out as a separate tag-42 string rather than one combined block,
                // which is the form mergeFrom reads back in its tag-42 branch.
                if (this.avatarList != null && this.avatarList.length > 0) {
                    for (int i = 0; i < this.avatarList.length; i++) {
                        String element = this.avatarList[i];
                        if (element != null) {
                            output.writeString(5, element);
                        }
                    }
                }
                if ((this.bitField0_ & 4) != 0) {
                    output.writeString(6, this.finishUsersCnt_);
                }
                super.writeTo(output);
            }
        }

        /**
         * Must total exactly the bytes writeTo emits, because output buffers and nested length
         * prefixes are sized from it. It repeats writeTo's presence and null checks field by
         * field.
         */
        @Override
        public int computeSerializedSize() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44141);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            int _size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
            }
            if ((this.bitField0_ & 2) != 0) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, this.level_);
            }
            if (this.video != null) {
                _size += CodedOutputByteBufferNano.computeMessageSize(3, this.video);
            }
            if (this.button != null) {
                _size += CodedOutputByteBufferNano.computeMessageSize(4, this.button);
            }
            // Each non-null avatar costs its length-prefixed string plus one tag byte, since tag
            // 42 fits in one varint byte, and _size2 counts those tags. For ["ab", null, "c"],
            // dataCount is (1+2)+(1+1)=5 and _size2 is 2, so 7 bytes are added; the null is
            // skipped just as writeTo skips it.
            if (this.avatarList != null && this.avatarList.length > 0) {
                int dataCount = 0;
                int _size2 = 0;
                for (int i = 0; i < this.avatarList.length; i++) {
                    String element = this.avatarList[i];
                    if (element != null) {
                        _size2++;
                        dataCount += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                _size = _size + dataCount + (_size2 * 1);
            }
            if ((this.bitField0_ & 4) != 0) {
                return _size + CodedOutputByteBufferNano.computeStringSize(6, this.finishUsersCnt_);
            }
            return _size;
        }

        /**
         * Reads tags until tag 0 (end of input), or until parseUnknownField reports the end of a
         * group; that same call skips and discards unknown fields. Each tag is (field number << 3)
         * | 2, so fields 1 to 6 arrive as 10, 18, 26, 34, 42 and 50. Strings overwrite earlier
         * values, nested messages merge into an existing instance, and avatars append.
         */
        @Override
        public DubbingSubCell mergeFrom(CodedInputByteBufferNano input) throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 44137);
            if (proxy.isSupported) {
                return (DubbingSubCell) proxy.result;
            }
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                } else if (tag != 18) {
                    if (tag != 26) {
                        if (tag != 34) {
                            if (tag != 42) {
                                if (tag != 50) {
                                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                                        return this;
                                    }
                                } else {
                                    this.finishUsersCnt_ = input.readString();
                                    this.bitField0_ |= 4;
                                }
                            } else {
                                // Counts the run of consecutive tag-42 entries ahead, so the array
                                // is grown once for the whole run rather than once per element.
                                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                                int i = this.avatarList == null ? 0 : this.avatarList.length;
                                String[] newArray = new String[(i + arrayLength)];
                                if (i != 0) {
                                    System.arraycopy(this.avatarList, 0, newArray, 0, i);
                                }
                                // Reads all but the last entry of the run and consumes the tag
                                // between entries. The last entry is read below without consuming
                                // a tag, so the outer readTag sees whatever follows. Example: with
                                // 2 avatars held and a run of 3, the array has 5 slots, the loop
                                // fills slots 2 and 3, and slot 4 is filled after it.
                                while (i < newArray.length - 1) {
                                    newArray[i] = input.readString();
                                    input.readTag();
                                    i++;
                                }
                                newArray[i] = input.readString();
                                this.avatarList = newArray;
                            }
                        } else {
                            // Reuses an existing button, so a repeated field-4 occurrence merges
                            // into the first rather than replacing it.
                            if (this.button == null) {
                                this.button = new ButtonInfo();
                            }
                            input.readMessage(this.button);
                        }
                    } else {
                        // Field 3 follows the same merge-in-place rule for video.
                        if (this.video == null) {
                            this.video = new AudioStruct();
                        }
                        input.readMessage(this.video);
                    }
                } else {
                    this.level_ = input.readString();
                    this.bitField0_ |= 2;
                }
            }
        }

        /**
         * Decodes a whole byte array into a fresh cell; malformed input surfaces as
         * InvalidProtocolBufferNanoException from MessageNano.mergeFrom.
         */
        public static DubbingSubCell parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 44144);
            if (proxy.isSupported) {
                return (DubbingSubCell) proxy.result;
            }
            return MessageNano.mergeFrom(new DubbingSubCell(), data);
        }

        /**
         * Reads from an existing stream into a fresh cell via mergeFrom, stopping at the stream's
         * end or an end-group tag.
         */
        public static DubbingSubCell parseFrom(CodedInputByteBufferNano input) throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 44145);
            if (proxy.isSupported) {
                return (DubbingSubCell) proxy.result;
            }
            return new DubbingSubCell().mergeFrom(input);
        }
    }

    /**
     * Nested collection message with strings title (field 1, bit 1), subTitle (field 2, bit 2) and
     * schema (field 3, bit 4), plus the repeated string dubbingCovers (field 4).
     */
    public static final class MyDubbingCollection extends MessageNano {
        private static volatile MyDubbingCollection[] _emptyArray;
        public static ChangeQuickRedirect changeQuickRedirect;
        private int bitField0_;
        /**
         * Repeated field 4. It is replaced by a larger copy for each run of entries mergeFrom
         * reads, and null elements are skipped on output.
         */
        public String[] dubbingCovers;
        private String schema_;
        private String subTitle_;
        private String title_;

        /**
         * Lazily builds the shared empty array with the same double-checked locking on
         * InternalNano.LAZY_INIT_LOCK as the other message types.
         */
        public static MyDubbingCollection[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new MyDubbingCollection[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String getTitle() {
            return this.title_;
        }

        /**
         * Null is rejected. A stored title, even an empty one, sets bit 1 and is then written as
         * field 1.
         */
        public MyDubbingCollection setTitle(String value) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 44151);
            if (proxy.isSupported) {
                return (MyDubbingCollection) proxy.result;
            }
            if (value != null) {
                this.title_ = value;
                this.bitField0_ |= 1;
                return this;
            }
            throw new NullPointerException();
        }

        public boolean hasTitle() {
            return (this.bitField0_ & 1) != 0;
        }

        public MyDubbingCollection clearTitle() {
            this.title_ = "";
            this.bitField0_ &= -2;
            return this;
        }

        public String getSubTitle() {
            return this.subTitle_;
        }

        /**
         * Sets bit 2; subTitle is field 2 on the wire.
         */
        public MyDubbingCollection setSubTitle(String value) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 44153);
            if (proxy.isSupported) {
                return (MyDubbingCollection) proxy.result;
            }
            if (value != null) {
                this.subTitle_ = value;
                this.bitField0_ |= 2;
                return this;
            }
            throw new NullPointerException();
        }

        public boolean hasSubTitle() {
            return (this.bitField0_ & 2) != 0;
        }

        public MyDubbingCollection clearSubTitle() {
            this.subTitle_ = "";
            this.bitField0_ &= -3;
            return this;
        }

        public String getSchema() {
            return this.schema_;
        }

        /**
         * Schema uses bit 4 and wire field 3.
         */
        public MyDubbingCollection setSchema(String value) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 44154);
            if (proxy.isSupported) {
                return (MyDubbingCollection) proxy.result;
            }
            if (value != null) {
                this.schema_ = value;
                this.bitField0_ |= 4;
                return this;
            }
            throw new NullPointerException();
        }

        public boolean hasSchema() {
            return (this.bitField0_ & 4) != 0;
        }

        /**
         * -5 clears only bit 4.
         */
        public MyDubbingCollection clearSchema() {
            this.schema_ = "";
            this.bitField0_ &= -5;
            return this;
        }

        public MyDubbingCollection() {
            clear();
        }

        /**
         * Resets strings to empty, dubbingCovers to the shared empty string array and cachedSize
         * to -1. Unlike the outer clear(), no PatchProxy check comes first.
         */
        public MyDubbingCollection clear() {
            this.bitField0_ = 0;
            this.title_ = "";
            this.subTitle_ = "";
            this.schema_ = "";
            this.dubbingCovers = WireFormatNano.EMPTY_STRING_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Presence bits and values must match pairwise for all three strings before the covers
         * arrays are compared element by element.
         */
        @Override
        public boolean equals(Object o) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 44149);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            if (o == this) {
                return true;
            }
            if (!(o instanceof MyDubbingCollection)) {
                return false;
            }
            MyDubbingCollection that = (MyDubbingCollection) o;
            if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !this.title_.equals(that.title_) || (this.bitField0_ & 2) != (that.bitField0_ & 2) || !this.subTitle_.equals(that.subTitle_) || (this.bitField0_ & 4) != (that.bitField0_ & 4) || !this.schema_.equals(that.schema_)) {
                return false;
            }
            if (!InternalNano.equals(this.dubbingCovers, that.dubbingCovers)) {
                return false;
            }
            return true;
        }

        /**
         * Uses the same 17 × 31 scheme as the other messages: the class-name hash, then title,
         * subTitle, schema and the covers array hash, each step multiplied by 31.
         */
        @Override
        public int hashCode() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44147);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            int result = ((((((((527 + getClass().getName().hashCode()) * 31) + this.title_.hashCode()) * 31) + this.subTitle_.hashCode()) * 31) + this.schema_.hashCode()) * 31) + InternalNano.hashCode(this.dubbingCovers);
            return result;
        }

        /**
         * Emits set strings as fields 1 to 3 in order, then each non-null cover as its own field-4
         * entry.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 44148).isSupported) {
                if ((this.bitField0_ & 1) != 0) {
                    output.writeString(1, this.title_);
                }
                if ((this.bitField0_ & 2) != 0) {
                    output.writeString(2, this.subTitle_);
                }
                if ((this.bitField0_ & 4) != 0) {
                    output.writeString(3, this.schema_);
                }
                if (this.dubbingCovers != null && this.dubbingCovers.length > 0) {
                    for (int i = 0; i < this.dubbingCovers.length; i++) {
                        String element = this.dubbingCovers[i];
                        if (element != null) {
                            output.writeString(4, element);
                        }
                    }
                }
                super.writeTo(output);
            }
        }

        @Override
        public int computeSerializedSize() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44150);
            if (proxy.isSupported) {
                return ((Integer) proxy.result).intValue();
            }
            int _size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                _size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
            }
            if ((this.bitField0_ & 2) != 0) {
                _size += CodedOutputByteBufferNano.computeStringSize(2, this.subTitle_);
            }
            if ((this.bitField0_ & 4) != 0) {
                _size += CodedOutputByteBufferNano.computeStringSize(3, this.schema_);
            }
            // With no covers the total is final here. Otherwise each non-null cover adds its
            // length-prefixed size plus a one-byte tag, since 34 fits in a single varint byte.
            if (this.dubbingCovers == null || this.dubbingCovers.length <= 0) {
                return _size;
            }
            int dataCount = 0;
            int _size2 = 0;
            for (int i = 0; i < this.dubbingCovers.length; i++) {
                String element = this.dubbingCovers[i];
                if (element != null) {
                    _size2++;
                    dataCount += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                }
            }
            return _size + dataCount + (_size2 * 1);
        }

        /**
         * Uses the same loop as DubbingSubCell.mergeFrom. Tags 10, 18 and 26 overwrite the strings
         * and set their bits, and 34 appends covers. Anything else is skipped, and the loop
         * returns at tag 0 or an end-group tag.
         */
        @Override
        public MyDubbingCollection mergeFrom(CodedInputByteBufferNano input) throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 44152);
            if (proxy.isSupported) {
                return (MyDubbingCollection) proxy.result;
            }
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                } else if (tag != 18) {
                    if (tag != 26) {
                        if (tag != 34) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                            int i = this.dubbingCovers == null ? 0 : this.dubbingCovers.length;
                            String[] newArray = new String[(i + arrayLength)];
                            if (i != 0) {
                                System.arraycopy(this.dubbingCovers, 0, newArray, 0, i);
                            }
                            // Fills every slot but the last and reads the separating tag after
                            // each one. The final slot is read without touching the next tag, so
                            // the outer loop can dispatch it.
                            while (i < newArray.length - 1) {
                                newArray[i] = input.readString();
                                input.readTag();
                                i++;
                            }
                            newArray[i] = input.readString();
                            this.dubbingCovers = newArray;
                        }
                    } else {
                        this.schema_ = input.readString();
                        this.bitField0_ |= 4;
                    }
                } else {
                    this.subTitle_ = input.readString();
                    this.bitField0_ |= 2;
                }
            }
        }

        /**
         * Parses a complete byte array into a new collection.
         */
        public static MyDubbingCollection parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 44156);
            if (proxy.isSupported) {
                return (MyDubbingCollection) proxy.result;
            }
            return MessageNano.mergeFrom(new MyDubbingCollection(), data);
        }

        /**
         * Parses from a stream into a new collection through mergeFrom.
         */
        public static MyDubbingCollection parseFrom(CodedInputByteBufferNano input) throws IOException {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 44155);
            if (proxy.isSupported) {
                return (MyDubbingCollection) proxy.result;
            }
            return new MyDubbingCollection().mergeFrom(input);
        }
    }

    /**
     * Lazily creates the single shared empty array for this message type, using the same locking
     * pattern as the nested classes.
     */
    public static ActivityDubbingModule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityDubbingModule[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getName() {
        return this.name_;
    }

    /**
     * Null throws NullPointerException. Otherwise the name is stored and bit 1 is set, so it is
     * written as field 1.
     */
    public ActivityDubbingModule setName(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 44162);
        if (proxy.isSupported) {
            return (ActivityDubbingModule) proxy.result;
        }
        if (value != null) {
            this.name_ = value;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    /**
     * Reports bit 1; a name set or parsed as the empty string still reports true.
     */
    public boolean hasName() {
        return (this.bitField0_ & 1) != 0;
    }

    public ActivityDubbingModule clearName() {
        this.name_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    /**
     * Title uses bit 2 and wire field 2.
     */
    public ActivityDubbingModule setTitle(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 44168);
        if (proxy.isSupported) {
            return (ActivityDubbingModule) proxy.result;
        }
        if (value != null) {
            this.title_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * -3 clears bit 2 only.
     */
    public ActivityDubbingModule clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getSubTitle() {
        return this.subTitle_;
    }

    /**
     * Subtitle uses bit 4 and wire field 3.
     */
    public ActivityDubbingModule setSubTitle(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 44164);
        if (proxy.isSupported) {
            return (ActivityDubbingModule) proxy.result;
        }
        if (value != null) {
            this.subTitle_ = value;
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasSubTitle() {
        return (this.bitField0_ & 4) != 0;
    }

    public ActivityDubbingModule clearSubTitle() {
        this.subTitle_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    /**
     * Schema uses bit 8 but travels as field 6, after the nested fields 4 and 5.
     */
    public ActivityDubbingModule setSchema(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 44166);
        if (proxy.isSupported) {
            return (ActivityDubbingModule) proxy.result;
        }
        if (value != null) {
            this.schema_ = value;
            this.bitField0_ |= 8;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 8) != 0;
    }

    /**
     * -9 clears bit 8 only.
     */
    public ActivityDubbingModule clearSchema() {
        this.schema_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    public String getEnrollUserCnt() {
        return this.enrollUserCnt_;
    }

    /**
     * enrollUserCnt is held as a string with bit 16 and wire field 7; nothing here parses it as a
     * number.
     */
    public ActivityDubbingModule setEnrollUserCnt(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 44157);
        if (proxy.isSupported) {
            return (ActivityDubbingModule) proxy.result;
        }
        if (value != null) {
            this.enrollUserCnt_ = value;
            this.bitField0_ |= 16;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasEnrollUserCnt() {
        return (this.bitField0_ & 16) != 0;
    }

    /**
     * -17 clears bit 16 only.
     */
    public ActivityDubbingModule clearEnrollUserCnt() {
        this.enrollUserCnt_ = "";
        this.bitField0_ &= -17;
        return this;
    }

    /**
     * Initializes through clear(), so a new module starts with empty strings, no collection and a
     * zero-length cell array.
     */
    public ActivityDubbingModule() {
        clear();
    }

    /**
     * Unlike the nested clear() methods, this one lets the redirect answer first. Otherwise it
     * resets the presence bits, strings and collection, sets dubbingCells to the zero-length array
     * from DubbingSubCell.emptyArray() shared across instances, and marks cachedSize stale.
     */
    public ActivityDubbingModule clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44160);
        if (proxy.isSupported) {
            return (ActivityDubbingModule) proxy.result;
        }
        this.bitField0_ = 0;
        this.name_ = "";
        this.title_ = "";
        this.subTitle_ = "";
        this.myDubbingCollection = null;
        this.dubbingCells = DubbingSubCell.emptyArray();
        this.schema_ = "";
        this.enrollUserCnt_ = "";
        this.cachedSize = -1;
        return this;
    }

    /**
     * Compares name, title and subTitle by bit and value, then the collection, where null equals
     * only null. It then compares the cell arrays element by element through InternalNano.equals,
     * and finally schema and enrollUserCnt.
     */
    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 44165);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof ActivityDubbingModule)) {
            return false;
        }
        ActivityDubbingModule that = (ActivityDubbingModule) o;
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !this.name_.equals(that.name_) || (this.bitField0_ & 2) != (that.bitField0_ & 2) || !this.title_.equals(that.title_) || (this.bitField0_ & 4) != (that.bitField0_ & 4) || !this.subTitle_.equals(that.subTitle_)) {
            return false;
        }
        if (this.myDubbingCollection == null) {
            if (that.myDubbingCollection != null) {
                return false;
            }
        } else if (!this.myDubbingCollection.equals(that.myDubbingCollection)) {
            return false;
        }
        if (!InternalNano.equals(this.dubbingCells, that.dubbingCells) || (this.bitField0_ & 8) != (that.bitField0_ & 8) || !this.schema_.equals(that.schema_) || (this.bitField0_ & 16) != (that.bitField0_ & 16) || !this.enrollUserCnt_.equals(that.enrollUserCnt_)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the class-name hash and every field in declaration order with multiplier 31, starting
     * from 527. The return line continues the same chain with schema and enrollUserCnt.
     */
    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44158);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int result = ((((((((((527 + getClass().getName().hashCode()) * 31) + this.name_.hashCode()) * 31) + this.title_.hashCode()) * 31) + this.subTitle_.hashCode()) * 31) + (this.myDubbingCollection == null ? 0 : this.myDubbingCollection.hashCode())) * 31) + InternalNano.hashCode(this.dubbingCells);
        return (((result * 31) + this.schema_.hashCode()) * 31) + this.enrollUserCnt_.hashCode();
    }

    /**
     * Fields go out in ascending number: strings 1 to 3 if their bits are set, the collection as
     * field 4 if non-null, each non-null cell as its own field-5 message, then strings 6 and 7.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 44159).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.name_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.title_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeString(3, this.subTitle_);
            }
            if (this.myDubbingCollection != null) {
                output.writeMessage(4, this.myDubbingCollection);
            }
            // Null slots in dubbingCells are skipped here and in computeSerializedSize, which
            // keeps the two in agreement.
            if (this.dubbingCells != null && this.dubbingCells.length > 0) {
                for (int i = 0; i < this.dubbingCells.length; i++) {
                    DubbingSubCell element = this.dubbingCells[i];
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeString(6, this.schema_);
            }
            if ((this.bitField0_ & 16) != 0) {
                output.writeString(7, this.enrollUserCnt_);
            }
            super.writeTo(output);
        }
    }

    /**
     * Adds up exactly what writeTo emits. Each cell's computeMessageSize covers its tag, length
     * prefix and body, so cell sizes are computed recursively through
     * DubbingSubCell.computeSerializedSize.
     */
    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44161);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int _size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            _size += CodedOutputByteBufferNano.computeStringSize(1, this.name_);
        }
        if ((this.bitField0_ & 2) != 0) {
            _size += CodedOutputByteBufferNano.computeStringSize(2, this.title_);
        }
        if ((this.bitField0_ & 4) != 0) {
            _size += CodedOutputByteBufferNano.computeStringSize(3, this.subTitle_);
        }
        if (this.myDubbingCollection != null) {
            _size += CodedOutputByteBufferNano.computeMessageSize(4, this.myDubbingCollection);
        }
        if (this.dubbingCells != null && this.dubbingCells.length > 0) {
            for (int i = 0; i < this.dubbingCells.length; i++) {
                DubbingSubCell element = this.dubbingCells[i];
                if (element != null) {
                    _size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                }
            }
        }
        if ((this.bitField0_ & 8) != 0) {
            _size += CodedOutputByteBufferNano.computeStringSize(6, this.schema_);
        }
        if ((this.bitField0_ & 16) != 0) {
            return _size + CodedOutputByteBufferNano.computeStringSize(7, this.enrollUserCnt_);
        }
        return _size;
    }

    /**
     * Dispatches tags 10, 18, 26, 34, 42, 50 and 58, which are fields 1 to 7, all
     * length-delimited. Strings overwrite and set their bits, field 4 merges into any existing
     * collection, and field 5 appends cells. Unknown fields are skipped and dropped, and the loop
     * ends at tag 0 or an end-group tag.
     */
    @Override
    public ActivityDubbingModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 44167);
        if (proxy.isSupported) {
            return (ActivityDubbingModule) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.name_ = input.readString();
                this.bitField0_ |= 1;
            } else if (tag != 18) {
                if (tag != 26) {
                    if (tag != 34) {
                        if (tag != 42) {
                            if (tag != 50) {
                                if (tag != 58) {
                                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                                        return this;
                                    }
                                } else {
                                    this.enrollUserCnt_ = input.readString();
                                    this.bitField0_ |= 16;
                                }
                            } else {
                                this.schema_ = input.readString();
                                this.bitField0_ |= 8;
                            }
                        } else {
                            // Allocates one new array for the existing cells plus the whole run of
                            // consecutive tag-42 entries ahead, and copies the old cells to the
                            // front.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                            int i = this.dubbingCells == null ? 0 : this.dubbingCells.length;
                            DubbingSubCell[] newArray = new DubbingSubCell[(i + arrayLength)];
                            if (i != 0) {
                                System.arraycopy(this.dubbingCells, 0, newArray, 0, i);
                            }
                            // Each new cell is freshly constructed and filled from its
                            // length-delimited bytes. The tag between cells is consumed here but
                            // not after the last cell, leaving the next field's tag for the outer
                            // readTag.
                            while (i < newArray.length - 1) {
                                newArray[i] = new DubbingSubCell();
                                input.readMessage(newArray[i]);
                                input.readTag();
                                i++;
                            }
                            newArray[i] = new DubbingSubCell();
                            input.readMessage(newArray[i]);
                            this.dubbingCells = newArray;
                        }
                    } else {
                        // An existing collection is merged into rather than replaced when field 4
                        // appears again.
                        if (this.myDubbingCollection == null) {
                            this.myDubbingCollection = new MyDubbingCollection();
                        }
                        input.readMessage(this.myDubbingCollection);
                    }
                } else {
                    this.subTitle_ = input.readString();
                    this.bitField0_ |= 4;
                }
            } else {
                this.title_ = input.readString();
                this.bitField0_ |= 2;
            }
        }
    }

    /**
     * Decodes a complete serialized module, including its nested collection and cells, into a new
     * instance.
     */
    public static ActivityDubbingModule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 44163);
        if (proxy.isSupported) {
            return (ActivityDubbingModule) proxy.result;
        }
        return MessageNano.mergeFrom(new ActivityDubbingModule(), data);
    }

    /**
     * Decodes from a stream into a new instance, stopping at the stream's end or an end-group tag.
     */
    public static ActivityDubbingModule parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 44169);
        if (proxy.isSupported) {
            return (ActivityDubbingModule) proxy.result;
        }
        return new ActivityDubbingModule().mergeFrom(input);
    }
}
