/*
 * Holds a video map card of two optional strings, three optional int32 values, a repeated list of
 * LessonMapEONode messages, a repeated string list and an optional banner, and moves it to and
 * from the protobuf wire format via the nano runtime. The strings and ints each own one bit of
 * bitField0_, which alone decides whether writeTo and computeSerializedSize emit them. The two
 * arrays and the banner have no bits and are emitted when they hold values. mergeFrom reads tags
 * until the input ends, appending each run of repeated entries to the current arrays, and
 * parseFrom starts from a cleared instance.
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
 * Fields: content (1), nodes (2), banner (3), iconUrl (4), curMileStoneId (5), nodeCnt (6),
 * curNode (7), milestoneInfo (8).
 */
public final class HomeVideoMapCard extends MessageNano {
    /**
     * Lazily created shared empty array, guarded by double-checked locking on the runtime's lock.
     */
    private static volatile HomeVideoMapCard[] _emptyArray;
    /**
     * Bit 1 is content_, 2 is iconUrl_, 4 is curMileStoneId_, 8 is nodeCnt_ and 16 is curNode_;
     * nodes, banner and milestoneInfo carry no bit.
     */
    private int bitField0_;
    private String content_;
    /**
     * Public and reassignable; writeTo and computeSerializedSize skip a null array and null
     * elements.
     */
    public LessonMapEONode[] nodes;
    public HomeCardBanner banner;
    private String iconUrl_;
    private int curMileStoneId_;
    private int nodeCnt_;
    private int curNode_;
    public String[] milestoneInfo;

    public static HomeVideoMapCard[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new HomeVideoMapCard[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getContent() {
        return this.content_;
    }

    public HomeVideoMapCard setContent(String value) {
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

    public HomeVideoMapCard clearContent() {
        this.content_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getIconUrl() {
        return this.iconUrl_;
    }

    public HomeVideoMapCard setIconUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.iconUrl_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasIconUrl() {
        return (this.bitField0_ & 2) != 0;
    }

    public HomeVideoMapCard clearIconUrl() {
        this.iconUrl_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getCurMileStoneId() {
        return this.curMileStoneId_;
    }

    /**
     * Any int is accepted, and raising bit 4 means even 0 is written once set.
     */
    public HomeVideoMapCard setCurMileStoneId(int value) {
        this.curMileStoneId_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasCurMileStoneId() {
        return (this.bitField0_ & 4) != 0;
    }

    public HomeVideoMapCard clearCurMileStoneId() {
        // Returning to 0 and dropping bit 4 together make the field absent again; -5 is ~4.
        this.curMileStoneId_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public int getNodeCnt() {
        return this.nodeCnt_;
    }

    public HomeVideoMapCard setNodeCnt(int value) {
        this.nodeCnt_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasNodeCnt() {
        return (this.bitField0_ & 8) != 0;
    }

    public HomeVideoMapCard clearNodeCnt() {
        this.nodeCnt_ = 0;
        // -9 is ~8, clearing only the nodeCnt bit.
        this.bitField0_ &= -9;
        return this;
    }

    public int getCurNode() {
        return this.curNode_;
    }

    public HomeVideoMapCard setCurNode(int value) {
        this.curNode_ = value;
        this.bitField0_ |= 16;
        return this;
    }

    public boolean hasCurNode() {
        return (this.bitField0_ & 16) != 0;
    }

    public HomeVideoMapCard clearCurNode() {
        this.curNode_ = 0;
        // -17 is ~16, clearing only the curNode bit.
        this.bitField0_ &= -17;
        return this;
    }

    public HomeVideoMapCard() {
        clear();
    }

    public HomeVideoMapCard clear() {
        this.bitField0_ = 0;
        this.content_ = "";
        // Starts from the node type's shared empty array rather than null, so a cleared card
        // writes no node entries.
        this.nodes = LessonMapEONode.emptyArray();
        this.banner = null;
        this.iconUrl_ = "";
        this.curMileStoneId_ = 0;
        this.nodeCnt_ = 0;
        this.curNode_ = 0;
        // Shared empty string array, so a cleared card writes no field-8 entries.
        this.milestoneInfo = WireFormatNano.EMPTY_STRING_ARRAY;
        // Invalidates MessageNano's cached size after the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HomeVideoMapCard)) {
            return false;
        }
        HomeVideoMapCard that = (HomeVideoMapCard) o;
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.content_.equals(that.content_))) {
            return false;
        }
        // Arrays are compared element by element via InternalNano, independent of presence bits.
        if (!InternalNano.equals(this.nodes, that.nodes)) {
            return false;
        }
        if (this.banner == null ? that.banner != null : !this.banner.equals(that.banner)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.iconUrl_.equals(that.iconUrl_))) {
            return false;
        }
        // For ints, presence is compared as well as value: an unset id and an id explicitly set to
        // 0 are unequal.
        if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !(this.curMileStoneId_ == that.curMileStoneId_)) {
            return false;
        }
        if ((this.bitField0_ & 8) != (that.bitField0_ & 8) || !(this.nodeCnt_ == that.nodeCnt_)) {
            return false;
        }
        if ((this.bitField0_ & 16) != (that.bitField0_ & 16) || !(this.curNode_ == that.curNode_)) {
            return false;
        }
        if (!InternalNano.equals(this.milestoneInfo, that.milestoneInfo)) {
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
        result = 31 * result + this.iconUrl_.hashCode();
        // Int fields enter the hash by value; presence bits are left out, which stays consistent
        // with equals.
        result = 31 * result + this.curMileStoneId_;
        result = 31 * result + this.nodeCnt_;
        result = 31 * result + this.curNode_;
        result = 31 * result + InternalNano.hashCode(this.milestoneInfo);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.content_);
        }
        // Each non-null node becomes its own field-2 entry, so null slots vanish on a round trip.
        if (this.nodes != null && this.nodes.length > 0) {
            for (int i = 0; i < this.nodes.length; i++) {
                LessonMapEONode element = this.nodes[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        if (this.banner != null) {
            output.writeMessage(3, this.banner);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(4, this.iconUrl_);
        }
        if ((this.bitField0_ & 4) != 0) {
            // Written as a varint; a negative value is sign-extended and takes 10 bytes after the
            // tag.
            output.writeInt32(5, this.curMileStoneId_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeInt32(6, this.nodeCnt_);
        }
        if ((this.bitField0_ & 16) != 0) {
            output.writeInt32(7, this.curNode_);
        }
        if (this.milestoneInfo != null && this.milestoneInfo.length > 0) {
            for (int i = 0; i < this.milestoneInfo.length; i++) {
                String element = this.milestoneInfo[i];
                if (element != null) {
                    output.writeString(8, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.content_);
        }
        if (this.nodes != null && this.nodes.length > 0) {
            for (int i = 0; i < this.nodes.length; i++) {
                LessonMapEONode element = this.nodes[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        if (this.banner != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.banner);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.iconUrl_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.curMileStoneId_);
        }
        if ((this.bitField0_ & 8) != 0) {
            // Example: nodeCnt 300 costs one tag byte plus a two-byte varint, 3 in all; -1 would
            // cost 11.
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.nodeCnt_);
        }
        if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(7, this.curNode_);
        }
        if (this.milestoneInfo != null && this.milestoneInfo.length > 0) {
            for (int i = 0; i < this.milestoneInfo.length; i++) {
                String element = this.milestoneInfo[i];
                if (element != null) {
                    // Each non-null milestone string counts its tag, length prefix and UTF-8
                    // bytes; null slots add nothing.
                    size += CodedOutputByteBufferNano.computeStringSize(8, element);
                }
            }
        }
        return size;
    }

    @Override
    public HomeVideoMapCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.content_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                // Tag 18 is field 2 with wire type 2; each entry is one length-delimited node
                // message.
                case 18: {
                    // Counts the run of consecutive tag-18 entries, starting with the one just
                    // read, so the array grows once per run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.nodes == null ? 0 : this.nodes.length;
                    // Existing nodes are kept: with 1 node already present and a run of 2, the new
                    // array has 3 slots and slot 0 is copied over.
                    LessonMapEONode[] newArray = new LessonMapEONode[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.nodes, 0, newArray, 0, i);
                    }
                    // Each node but the last is followed by readTag, which consumes the next
                    // tag-18 header of the run; in the example only slot 1 is filled here.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new LessonMapEONode();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The final node is read without consuming a tag, leaving the following tag
                    // for the outer loop.
                    newArray[i] = new LessonMapEONode();
                    input.readMessage(newArray[i]);
                    this.nodes = newArray;
                    break;
                }
                case 26:
                    // A repeated banner entry merges into the existing object instead of replacing
                    // it.
                    if (this.banner == null) {
                        this.banner = new HomeCardBanner();
                    }
                    input.readMessage(this.banner);
                    break;
                case 34:
                    this.iconUrl_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                // Tags 40, 48 and 56 are fields 5, 6 and 7 with wire type 0 (varint).
                case 40:
                    this.curMileStoneId_ = input.readInt32();
                    this.bitField0_ |= 4;
                    break;
                case 48:
                    this.nodeCnt_ = input.readInt32();
                    this.bitField0_ |= 8;
                    break;
                case 56:
                    this.curNode_ = input.readInt32();
                    this.bitField0_ |= 16;
                    break;
                case 66: {
                    // Same append scheme as nodes, applied to the field-8 strings.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                    int i = this.milestoneInfo == null ? 0 : this.milestoneInfo.length;
                    String[] newArray = new String[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.milestoneInfo, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = input.readString();
                        input.readTag();
                    }
                    // The last string of the run is read without a following readTag, so the outer
                    // loop reads the next tag.
                    newArray[i] = input.readString();
                    this.milestoneInfo = newArray;
                    break;
                }
                default:
                    // Unknown fields are skipped; a false result means an end-group tag, which
                    // ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static HomeVideoMapCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Parses a whole byte array into a fresh instance; malformed bytes surface as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new HomeVideoMapCard(), data);
    }

    public static HomeVideoMapCard parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new HomeVideoMapCard().mergeFrom(input);
    }
}
