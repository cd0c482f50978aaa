/*
 * Wire-format message for a home card that pairs a text field and three int32 values with a
 * repeated list of LessonMapNode messages and an optional HomeCardBanner. Scalar fields carry
 * presence bits in bitField0_, while the list and the banner are public and count as present when
 * non-empty or non-null. mergeFrom grows the nodes array in batches of consecutive entries and
 * merges into an existing banner. writeTo and computeSerializedSize walk the same fields in
 * field-number order, and clear restores the shared empty node array and the defaults.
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
 * Fields: content (1), nodes (2), banner (3), curNode (4), levelId (5), nodeCnt (6).
 */
public final class HomeAudioMapCard extends MessageNano {
    private static volatile HomeAudioMapCard[] _emptyArray;
    /**
     * Presence bits: 1 for content, 2 for curNode, 4 for levelId, 8 for nodeCnt. nodes and banner
     * have none, so bit positions do not follow field numbers.
     */
    private int bitField0_;
    private String content_;
    /**
     * Public and assignable by callers. writeTo and computeSerializedSize skip a null array and
     * null elements, and mergeFrom treats a null array like an empty one.
     */
    public LessonMapNode[] nodes;
    /**
     * Null means absent. Parsing merges into an instance that is already here rather than
     * replacing it.
     */
    public HomeCardBanner banner;
    private int curNode_;
    private int levelId_;
    private int nodeCnt_;

    public static HomeAudioMapCard[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new HomeAudioMapCard[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getContent() {
        return this.content_;
    }

    public HomeAudioMapCard setContent(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.content_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasContent() {
        return (this.bitField0_ & 1) != 0;
    }

    public HomeAudioMapCard clearContent() {
        this.content_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public int getCurNode() {
        return this.curNode_;
    }

    /**
     * Any int is accepted, negatives included; a negative value takes ten bytes when written as an
     * int32 varint.
     */
    public HomeAudioMapCard setCurNode(int value) {
        this.curNode_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasCurNode() {
        return (this.bitField0_ & 2) != 0;
    }

    public HomeAudioMapCard clearCurNode() {
        this.curNode_ = 0;
        // -3 clears only bit 2.
        this.bitField0_ &= -3;
        return this;
    }

    public int getLevelId() {
        return this.levelId_;
    }

    public HomeAudioMapCard setLevelId(int value) {
        this.levelId_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasLevelId() {
        return (this.bitField0_ & 4) != 0;
    }

    public HomeAudioMapCard clearLevelId() {
        this.levelId_ = 0;
        // -5 clears only bit 4.
        this.bitField0_ &= -5;
        return this;
    }

    public int getNodeCnt() {
        return this.nodeCnt_;
    }

    public HomeAudioMapCard setNodeCnt(int value) {
        this.nodeCnt_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasNodeCnt() {
        return (this.bitField0_ & 8) != 0;
    }

    public HomeAudioMapCard clearNodeCnt() {
        this.nodeCnt_ = 0;
        // -9 clears only bit 8.
        this.bitField0_ &= -9;
        return this;
    }

    public HomeAudioMapCard() {
        clear();
    }

    public HomeAudioMapCard clear() {
        this.bitField0_ = 0;
        this.content_ = "";
        // Starts from the shared zero-length array rather than null, so code reading nodes.length
        // works on a fresh or cleared card.
        this.nodes = LessonMapNode.emptyArray();
        this.banner = null;
        this.curNode_ = 0;
        this.levelId_ = 0;
        this.nodeCnt_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HomeAudioMapCard)) {
            return false;
        }
        HomeAudioMapCard that = (HomeAudioMapCard) o;
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.content_.equals(that.content_))) {
            return false;
        }
        // Uses the library's element-wise array comparison, so two distinct arrays holding equal
        // nodes match.
        if (!InternalNano.equals(this.nodes, that.nodes)) {
            return false;
        }
        // The banner needs no presence bit: the two sides match if both are null, or if both are
        // non-null and equal.
        if (this.banner == null ? that.banner != null : !this.banner.equals(that.banner)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.curNode_ == that.curNode_)) {
            return false;
        }
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.levelId_ == that.levelId_)) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.nodeCnt_ == that.nodeCnt_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.content_.hashCode();
        result = 31 * result + InternalNano.hashCode(this.nodes);
        result = 31 * result + (this.banner == null ? 0 : this.banner.hashCode());
        result = 31 * result + this.curNode_;
        result = 31 * result + this.levelId_;
        result = 31 * result + this.nodeCnt_;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.content_);
        }
        // Null slots inside the array are passed over, so only real nodes are written. Each node
        // goes out as its own field-2 entry.
        if (this.nodes != null && this.nodes.length > 0) {
            for (int i = 0; i < this.nodes.length; i++) {
                LessonMapNode element = this.nodes[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (this.banner != null) {
            output.writeMessage(3, this.banner);
        }
        // Int fields go out only when flagged, so a flagged 0 is written and an unflagged 0 is
        // not.
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(4, this.curNode_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(5, this.levelId_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeInt32(6, this.nodeCnt_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.content_);
        }
        // Must mirror writeTo entry for entry, including skipping null nodes, or the computed
        // length would disagree with the bytes written.
        if (this.nodes != null && this.nodes.length > 0) {
            for (int i = 0; i < this.nodes.length; i++) {
                LessonMapNode element = this.nodes[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (this.banner != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.banner);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.curNode_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.levelId_);
        }
        if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.nodeCnt_);
        }
        return size;
    }

    @Override
    public HomeAudioMapCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.content_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                // Tag 18 is field 2, length-delimited. getRepeatedFieldArrayLength counts this
                // entry plus the run of identical tags that follow and then rewinds, so one array
                // allocation covers the whole run.
                case 18: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    // Entries are appended to whatever nodes already holds, so merging twice
                    // accumulates nodes rather than replacing them.
                    int i = this.nodes == null ? 0 : this.nodes.length;
                    LessonMapNode[] newArray = new LessonMapNode[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.nodes, 0, newArray, 0, i);
                    }
                    // Every entry but the last is read and followed by readTag, which consumes the
                    // next, identical tag. The last entry stops without reading ahead, leaving the
                    // outer readTag to fetch the following field. Example: with 2 existing nodes
                    // and a run of 3, the array has length 5, slots 0-1 are copied, slots 2 and 3
                    // are read here, and slot 4 is read below.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new LessonMapNode();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new LessonMapNode();
                    input.readMessage(newArray[i]);
                    this.nodes = newArray;
                    break;
                }
                case 26:
                    // A second banner entry merges into the first instead of replacing it,
                    // following protobuf rules for embedded messages.
                    if (this.banner == null) {
                        this.banner = new HomeCardBanner();
                    }
                    input.readMessage(this.banner);
                    break;
                // Tags 32, 40 and 48 are fields 4, 5 and 6 encoded as varints (wire type 0).
                case 32:
                    this.curNode_ = input.readInt32();
                    this.bitField0_ |= 2;
                    break;
                case 40:
                    this.levelId_ = input.readInt32();
                    this.bitField0_ |= 4;
                    break;
                case 48:
                    this.nodeCnt_ = input.readInt32();
                    this.bitField0_ |= 8;
                    break;
                default:
                    // Skipped unknown fields are discarded. A false result means an end-group tag
                    // and ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a complete byte array into a new card. Malformed input surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static HomeAudioMapCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new HomeAudioMapCard(), data);
    }

    public static HomeAudioMapCard parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new HomeAudioMapCard().mergeFrom(input);
    }
}
