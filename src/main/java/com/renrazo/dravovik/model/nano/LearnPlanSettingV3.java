/*
 * Holds a protobuf-nano message of int and boolean settings, a string, one repeated nested message
 * and four single nested messages, and converts it to and from the wire format. It has no presence
 * bits or has/clear accessors: a scalar or string is written only when it differs from its default
 * (0, false or ""). So after a round trip, a field set to its default cannot be told apart from an
 * unset one. writeTo and computeSerializedSize test the same conditions in the same order, and
 * mergeFrom appends levelIntro entries to any already present. The class defines no equals or
 * hashCode of its own.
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
 * Fields: mode (1), userLevel (2), levelIntro (3), studyAim (4), studyInterest (5), studyMode (6), setGoals (7), confirmText (8), flowType (9), showConfirmDialog (10).
 */
public final class LearnPlanSettingV3 extends MessageNano {
    private static volatile LearnPlanSettingV3[] _emptyArray;
    public int mode;
    public int userLevel;
    /**
     * Holds PlanLevelIntro's shared empty array after clear. Each run of field 3 on the input
     * replaces it with a longer copy.
     */
    public PlanLevelIntro[] levelIntro;
    public PlanStudyAim studyAim;
    public PlanStudyInterest studyInterest;
    public PlanStudyModeInfo studyMode;
    public PlanSetGoals setGoals;
    /**
     * Must stay non-null, since writeTo and computeSerializedSize call equals on it directly.
     */
    public String confirmText;
    public int flowType;
    public boolean showConfirmDialog;

    public static LearnPlanSettingV3[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LearnPlanSettingV3[0];
                }
            }
        }
        return _emptyArray;
    }

    public LearnPlanSettingV3() {
        clear();
    }

    /**
     * Resets every field to its default. levelIntro becomes the shared empty array instead of
     * null, and the nested messages become null.
     */
    public LearnPlanSettingV3 clear() {
        this.mode = 0;
        this.userLevel = 0;
        this.levelIntro = PlanLevelIntro.emptyArray();
        this.studyAim = null;
        this.studyInterest = null;
        this.studyMode = null;
        this.setGoals = null;
        this.confirmText = "";
        this.flowType = 0;
        this.showConfirmDialog = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.mode != 0) {
            output.writeInt32(1, this.mode);
        }
        if (this.userLevel != 0) {
            output.writeInt32(2, this.userLevel);
        }
        // Writes one field-3 record per non-null element. Null elements are skipped, so an array
        // of {a, null, b} produces two records.
        if (this.levelIntro != null) {
            for (PlanLevelIntro e : this.levelIntro) {
                if (e != null) {
                    output.writeMessage(3, e);
                }
            }
        }
        if (this.studyAim != null) {
            output.writeMessage(4, this.studyAim);
        }
        if (this.studyInterest != null) {
            output.writeMessage(5, this.studyInterest);
        }
        if (this.studyMode != null) {
            output.writeMessage(6, this.studyMode);
        }
        if (this.setGoals != null) {
            output.writeMessage(7, this.setGoals);
        }
        // An empty string counts as unset and is omitted.
        if (!this.confirmText.equals("")) {
            output.writeString(8, this.confirmText);
        }
        if (this.flowType != 0) {
            output.writeInt32(9, this.flowType);
        }
        // false is the default and is omitted, so only true reaches the output.
        if (this.showConfirmDialog) {
            output.writeBool(10, this.showConfirmDialog);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.mode != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.mode);
        }
        if (this.userLevel != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.userLevel);
        }
        // Adds one message-sized record per non-null element, matching the loop in writeTo.
        if (this.levelIntro != null) {
            for (PlanLevelIntro e : this.levelIntro) {
                if (e != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, e);
                }
            }
        }
        if (this.studyAim != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.studyAim);
        }
        if (this.studyInterest != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.studyInterest);
        }
        if (this.studyMode != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.studyMode);
        }
        if (this.setGoals != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, this.setGoals);
        }
        if (!this.confirmText.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.confirmText);
        }
        if (this.flowType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(9, this.flowType);
        }
        if (this.showConfirmDialog) {
            size += CodedOutputByteBufferNano.computeBoolSize(10, this.showConfirmDialog);
        }
        return size;
    }

    @Override
    public LearnPlanSettingV3 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // Varint fields have tags equal to the field number times 8: 8 for mode, 16 for
            // userLevel, 72 for flowType and 80 for showConfirmDialog. Length-delimited fields add
            // 2, giving 26 through 66 for fields 3 to 8.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.mode = input.readInt32();
                    break;
                case 16:
                    this.userLevel = input.readInt32();
                    break;
                case 26: {
                    // Counts how many field-3 records follow back to back, starting with the one
                    // whose tag was just read, so the array grows once per run rather than once
                    // per element.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    // Keeps entries from earlier runs. With 2 existing entries and a run of 3,
                    // newArray has 5 slots: indices 0 and 1 are copied, and 2, 3 and 4 are parsed.
                    int i = this.levelIntro == null ? 0 : this.levelIntro.length;
                    PlanLevelIntro[] newArray = new PlanLevelIntro[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.levelIntro, 0, newArray, 0, i);
                    }
                    // After each element but the last, the loop consumes the next tag, which is
                    // the repeated 26 already counted. The last element is read without taking a
                    // tag, so the outer loop reads whatever follows the run.
                    while (i < newArray.length - 1) {
                        newArray[i] = new PlanLevelIntro();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new PlanLevelIntro();
                    input.readMessage(newArray[i]);
                    this.levelIntro = newArray;
                    break;
                }
                case 34:
                    // Reuses an existing nested message, so repeated occurrences of the field
                    // merge into it.
                    if (this.studyAim == null) {
                        this.studyAim = new PlanStudyAim();
                    }
                    input.readMessage(this.studyAim);
                    break;
                case 42:
                    if (this.studyInterest == null) {
                        this.studyInterest = new PlanStudyInterest();
                    }
                    input.readMessage(this.studyInterest);
                    break;
                case 50:
                    if (this.studyMode == null) {
                        this.studyMode = new PlanStudyModeInfo();
                    }
                    input.readMessage(this.studyMode);
                    break;
                case 58:
                    if (this.setGoals == null) {
                        this.setGoals = new PlanSetGoals();
                    }
                    input.readMessage(this.setGoals);
                    break;
                case 66:
                    this.confirmText = input.readString();
                    break;
                case 72:
                    this.flowType = input.readInt32();
                    break;
                case 80:
                    this.showConfirmDialog = input.readBool();
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Parses a byte array into a fresh instance. Malformed data raises
     * InvalidProtocolBufferNanoException.
     */
    public static LearnPlanSettingV3 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LearnPlanSettingV3(), data);
    }
}
