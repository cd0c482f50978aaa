/*
 * Holds a user's own ranked entry and a list of ranked entries, each a DurationRankUser nested as
 * a length-delimited sub-message. A null selfRank means absent and is not written. rankList is an
 * array that mergeFrom grows by one element per field-2 entry, and both writeTo and
 * computeSerializedSize skip null elements in it.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Fields: selfRank (1), rankList (2).
 */
public final class DurationWeekRankList extends MessageNano {
    private static volatile DurationWeekRankList[] _emptyArray;
    public DurationRankUser selfRank;
    public DurationRankUser[] rankList;

    public static DurationWeekRankList[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DurationWeekRankList[0];
                }
            }
        }
        return _emptyArray;
    }

    public DurationWeekRankList() {
        clear();
    }

    public DurationWeekRankList clear() {
        this.selfRank = null;
        // Sharing the zero-length array is harmless: it has no slots to overwrite, and mergeFrom
        // copies rather than mutates.
        this.rankList = DurationRankUser.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.selfRank != null) {
            output.writeMessage(1, this.selfRank);
        }
        // Each non-null element becomes its own field-2 entry, which is how a repeated message
        // field is encoded.
        for (MessageNano m : this.rankList) {
            if (m != null) {
                output.writeMessage(2, m);
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.selfRank != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.selfRank);
        }
        for (MessageNano m : this.rankList) {
            if (m != null) {
                // computeMessageSize asks each child for its size, which also refreshes the
                // child's cached size that writeMessage later uses as the length prefix.
                size += CodedOutputByteBufferNano.computeMessageSize(2, m);
            }
        }
        return size;
    }

    @Override
    public DurationWeekRankList mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Reuses an existing selfRank, so a second field-1 entry merges into the first
                    // instead of replacing it.
                    if (this.selfRank == null) {
                        this.selfRank = new DurationRankUser();
                    }
                    input.readMessage(this.selfRank);
                    break;
                }
                case 18: {
                    // Copies into an array one slot longer for every entry, so reading n entries
                    // copies O(n squared) references. For example, a third entry turns a length-2
                    // array into a new length-3 array. rankList is reassigned only after
                    // readMessage returns, so a throwing read leaves it unchanged.
                    DurationRankUser[] grown = java.util.Arrays.copyOf(this.rankList, this.rankList.length + 1);
                    grown[grown.length - 1] = new DurationRankUser();
                    input.readMessage(grown[grown.length - 1]);
                    this.rankList = grown;
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static DurationWeekRankList parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new DurationWeekRankList(), data);
    }
}
