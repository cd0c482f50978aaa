/*
 * Holds one protobuf-nano message with an int32, a string and three repeated sub-message fields,
 * and converts it to and from the wire format. The constructor runs clear(), so a new instance
 * starts with zero, "" and shared zero-length arrays rather than nulls. writeTo and
 * computeSerializedSize walk the fields in the same order under the same skip rules, and they must
 * stay in step because the library sizes the output buffer from one and fills it with the other.
 * mergeFrom reads tags until the input ends, overwriting scalars and appending to the repeated
 * arrays; both parseFrom helpers run it on a fresh instance.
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
 * A module of a lesson's refine (manuscript) step: its type (1 warm-up, 2 dialogue, 3 essential, 4 review), title, the essential blocks, the manuscript items and the speakers.
 * Fields: moduleType (1), title (2), essentialModule (3), moduleItem (4), anchorList (5).
 */
public final class Module extends MessageNano {
    /**
     * Built lazily and shared by every caller of emptyArray(); volatile, so the double-checked
     * locking below hands other threads a fully constructed array.
     */
    private static volatile Module[] _emptyArray;
    public int moduleType;
    public String title;
    /**
     * Starts as the shared empty array and may hold null slots, which writeTo and
     * computeSerializedSize skip, so a round trip can shorten the array.
     */
    public EssentialModule[] essentialModule;
    public ModuleItem[] moduleItem;
    public ManuscriptAnchor[] anchorList;

    /**
     * Creates the array at most once: the unlocked null check keeps later calls lock-free, and the
     * second check inside the library-wide lock stops two racing threads from each making one.
     */
    public static Module[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Module[0];
                }
            }
        }
        return _emptyArray;
    }

    public Module() {
        clear();
    }

    public Module clear() {
        this.moduleType = 0;
        this.title = "";
        this.essentialModule = EssentialModule.emptyArray();
        this.moduleItem = ModuleItem.emptyArray();
        this.anchorList = ManuscriptAnchor.emptyArray();
        // -1 marks the cached serialized size as unknown, so the next size query recomputes it
        // instead of reusing a value from before the reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Zero is the default and is left out, so parsing the output gives 0 whether the field was
        // unset or set to 0; a negative value is written as a ten-byte varint.
        if (this.moduleType != 0) {
            output.writeInt32(1, this.moduleType);
        }
        if (this.title != null && !this.title.equals("")) {
            output.writeString(2, this.title);
        }
        // Each non-null element becomes its own field-3 entry, in array order.
        if (this.essentialModule != null) {
            for (EssentialModule element : this.essentialModule) {
                if (element != null) {
                    output.writeMessage(3, element);
                }
            }
        }
        if (this.moduleItem != null) {
            for (ModuleItem element : this.moduleItem) {
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        if (this.anchorList != null) {
            for (ManuscriptAnchor element : this.anchorList) {
                if (element != null) {
                    output.writeMessage(5, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Must match writeTo field by field, with the same skip conditions, or the size reported
        // here will disagree with the bytes actually written.
        int size = super.computeSerializedSize();
        if (this.moduleType != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.moduleType);
        }
        if (this.title != null && !this.title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
        }
        if (this.essentialModule != null) {
            for (EssentialModule element : this.essentialModule) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                }
            }
        }
        if (this.moduleItem != null) {
            for (ModuleItem element : this.moduleItem) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        if (this.anchorList != null) {
            for (ManuscriptAnchor element : this.anchorList) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                }
            }
        }
        return size;
    }

    @Override
    public Module mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            // A tag is the field number shifted left by three, ORed with the wire type: 8 is field
            // 1 as a varint, and 18, 26, 34 and 42 are fields 2 to 5 as length-delimited data; 0
            // means the input is exhausted.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    // A later occurrence of a scalar field overwrites an earlier one, while the
                    // repeated fields below append.
                    this.moduleType = input.readInt32();
                    break;
                case 18:
                    this.title = input.readString();
                    break;
                case 26: {
                    // Counts this entry plus the run of identical tags right after it, then
                    // rewinds, so the array grows once per run. Example: 2 existing elements and
                    // three tag-26 entries in a row give a 5-slot array; the loop fills slots 2
                    // and 3, and slot 4 is read after the loop.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = this.essentialModule == null ? 0 : this.essentialModule.length;
                    EssentialModule[] newArray = new EssentialModule[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.essentialModule, 0, newArray, 0, i);
                    }
                    // The readTag after each non-final element consumes the next element's
                    // repeated tag. The last element is read without it, so the outer loop reads
                    // the tag of whatever field comes next.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new EssentialModule();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new EssentialModule();
                    input.readMessage(newArray[i]);
                    this.essentialModule = newArray;
                    break;
                }
                case 34: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = this.moduleItem == null ? 0 : this.moduleItem.length;
                    ModuleItem[] newArray = new ModuleItem[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.moduleItem, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ModuleItem();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new ModuleItem();
                    input.readMessage(newArray[i]);
                    this.moduleItem = newArray;
                    break;
                }
                case 42: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                    int i = this.anchorList == null ? 0 : this.anchorList.length;
                    ManuscriptAnchor[] newArray = new ManuscriptAnchor[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.anchorList, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ManuscriptAnchor();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new ManuscriptAnchor();
                    input.readMessage(newArray[i]);
                    this.anchorList = newArray;
                    break;
                }
                default:
                    // Other tags are skipped; false comes back only for an end-group tag, which
                    // ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static Module parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Parses a complete byte array into a new instance; malformed data surfaces as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new Module(), data);
    }

    public static Module parseFrom(CodedInputByteBufferNano input) throws IOException {
        // Reads until tag 0 or an end-group tag; when called for a nested message, readMessage's
        // length limit makes readTag return 0 at the message's end.
        return new Module().mergeFrom(input);
    }
}
