/*
 * Carries the result of a level question as a protobuf nano message: a repeated list of Level
 * messages, a current Level and a ButtonInfo, all length-delimited submessages. The singular
 * submessages use null to mean absent, so writeTo, computeSerializedSize, equals and hashCode each
 * test for null before touching them. mergeFrom appends list entries and merges repeated records
 * of a singular field into the object already held, so a reused instance should be cleared first.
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
 * Fields: levelList (1), curLevel (2), buttonInfo (3).
 */
public final class LevelQuestionResultResponse extends MessageNano {
    /**
     * Lazily created shared empty array; volatile so the unlocked null check in emptyArray sees a
     * fully built array.
     */
    private static volatile LevelQuestionResultResponse[] _emptyArray;
    /**
     * Non-null after clear(); empty means no levels, and null entries are skipped when writing.
     */
    public Level[] levelList;
    /**
     * Null means absent; no presence bit is kept because null already records that.
     */
    public Level curLevel;
    public ButtonInfo buttonInfo;

    public static LevelQuestionResultResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LevelQuestionResultResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public LevelQuestionResultResponse() {
        clear();
    }

    /**
     * Restores defaults; cachedSize -1 makes the next size query recompute instead of reusing a
     * stale size.
     */
    public LevelQuestionResultResponse clear() {
        this.levelList = Level.emptyArray();
        this.curLevel = null;
        this.buttonInfo = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LevelQuestionResultResponse)) {
            return false;
        }
        LevelQuestionResultResponse that = (LevelQuestionResultResponse) o;
        if (!InternalNano.equals(this.levelList, that.levelList)) {
            return false;
        }
        // Two nulls are equal, a null and a non-null are not; otherwise Level.equals decides.
        if (this.curLevel == null ? that.curLevel != null : !this.curLevel.equals(that.curLevel)) {
            return false;
        }
        if (this.buttonInfo == null ? that.buttonInfo != null : !this.buttonInfo.equals(that.buttonInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Seeded with 527 and the class name; a null submessage adds 0, which matches equals
        // treating two nulls as equal.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + InternalNano.hashCode(this.levelList);
        result = 31 * result + (this.curLevel == null ? 0 : this.curLevel.hashCode());
        result = 31 * result + (this.buttonInfo == null ? 0 : this.buttonInfo.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each non-null level becomes its own field-1 record (tag 10), in array order.
        if (this.levelList != null && this.levelList.length > 0) {
            for (int i = 0; i < this.levelList.length; i++) {
                Level element = this.levelList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        // An absent submessage writes nothing at all.
        if (this.curLevel != null) {
            output.writeMessage(2, this.curLevel);
        }
        if (this.buttonInfo != null) {
            output.writeMessage(3, this.buttonInfo);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Must mirror writeTo exactly; computeMessageSize counts the tag, the length prefix and
        // the submessage's own size.
        int size = super.computeSerializedSize();
        if (this.levelList != null && this.levelList.length > 0) {
            for (int i = 0; i < this.levelList.length; i++) {
                Level element = this.levelList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (this.curLevel != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.curLevel);
        }
        if (this.buttonInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.buttonInfo);
        }
        return size;
    }

    @Override
    public LevelQuestionResultResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Field 1 run: the count covers this record and the following tag-10 records
                // without consuming them. Example: an empty list and a run of 2 give 2 slots; slot
                // 0 is read in the loop with the next tag consumed, and slot 1 is read below.
                case 10: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.levelList == null ? 0 : this.levelList.length;
                    Level[] newArray = new Level[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.levelList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Level();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Level();
                    input.readMessage(newArray[i]);
                    this.levelList = newArray;
                    break;
                }
                case 18:
                    // A second field-2 record merges into the Level already held instead of
                    // replacing it, following the protobuf rule for repeated singular messages.
                    if (this.curLevel == null) {
                        this.curLevel = new Level();
                    }
                    input.readMessage(this.curLevel);
                    break;
                case 26:
                    if (this.buttonInfo == null) {
                        this.buttonInfo = new ButtonInfo();
                    }
                    input.readMessage(this.buttonInfo);
                    break;
                default:
                    // Unknown fields are skipped; an end-group tag stops parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a complete byte array into a fresh message.
     */
    public static LevelQuestionResultResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LevelQuestionResultResponse(), data);
    }

    public static LevelQuestionResultResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LevelQuestionResultResponse().mergeFrom(input);
    }
}
