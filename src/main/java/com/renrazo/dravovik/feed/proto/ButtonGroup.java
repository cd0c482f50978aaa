/*
 * Holds a list of ButtonInfo2 messages and a list of nested Layout messages, each Layout carrying
 * float weights, and converts both to and from the protobuf wire format with the nano runtime. On
 * the way out, computeSerializedSize sizes each nested message and writeTo emits buttons as field
 * 1 and layouts as field 2. On the way in, mergeFrom appends to whatever arrays are already
 * present rather than replacing them. Layout accepts its weights either as separate fixed32
 * entries or as one packed block. clear() resets both lists to shared zero-length arrays and marks
 * the cached size as unknown.
 */
package com.renrazo.dravovik.feed.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * A row of buttons and the layouts that weigh them.
 */
public final class ButtonGroup extends MessageNano {
    /**
     * One zero-length array, created on first request. It is volatile so the unlocked null test in
     * emptyArray sees a fully published array.
     */
    private static volatile ButtonGroup[] _emptyArray;

    /**
     * Returns the same zero-length array on every call, and clear() stores it in buttons; sharing
     * it is harmless because an empty array has no slots to change. The lock is the one the nano
     * runtime shares across message classes.
     */
    public static ButtonGroup[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ButtonGroup[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * The width weight of each button, in button order.
     */
    public static final class Layout extends MessageNano {
        private static volatile Layout[] _emptyArray;

        public static Layout[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Layout[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Weights in array order. writeTo and computeSerializedSize skip a null array, while
         * equals and hashCode go through java.util.Arrays helpers, which accept null (null equals
         * null, and hashes to 0).
         */
        public float[] weights;

        public Layout() {
            clear();
        }

        public Layout clear() {
            weights = new float[0];
            // -1 marks the serialized size as not yet computed, so the next size request
            // recomputes it after the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof Layout)) {
                return false;
            }
            Layout other = (Layout) o;
            // Arrays.equals compares floats by bit pattern, so two NaN weights count as equal
            // while 0.0 and -0.0 do not.
            if (!java.util.Arrays.equals(weights, other.weights)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 17;
            // The class name is mixed in, so the hash depends on the message type as well as on
            // the weights.
            result = 31 * result + getClass().getName().hashCode();
            result = 31 * result + java.util.Arrays.hashCode(weights);
            return result;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Each weight goes out unpacked, with its own field-1 fixed32 tag, even though
            // mergeFrom also accepts the packed form.
            if (weights != null && weights.length > 0) {
                for (int i = 0; i < weights.length; i++) {
                    output.writeFloat(1, weights[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (weights != null && weights.length > 0) {
                // Each unpacked weight costs a one-byte tag plus four bytes of float, so three
                // weights give 3 * 4 + 3 * 1 = 15 bytes. This must stay in step with what writeTo
                // emits.
                size += 4 * weights.length + 1 * weights.length;
            }
            return size;
        }

        @Override
        public Layout mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 means the input has ended, so parsing stops with the fields read
                    // so far.
                    case 0:
                        return this;
                    default:
                        // Unknown fields are skipped. parseUnknownField returns false on an
                        // end-group tag, which also ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    // Tag 13 is field 1 with the fixed32 wire type, one weight per tag.
                    // getRepeatedFieldArrayLength counts the run of identical tags, including this
                    // one, and rewinds, so arrayLength is at least 1.
                    case 13: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 13);
                        // New values go after any weights already present. With two existing
                        // weights and a run of three tags, the new array has five slots and the
                        // old two are copied in first.
                        int i = weights == null ? 0 : weights.length;
                        float[] newArray = new float[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(weights, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readFloat();
                            // Consumes the repeated tag between values. The last value is read
                            // without it, so the next readTag in the outer loop sees whatever
                            // follows the run.
                            input.readTag();
                        }
                        newArray[i] = input.readFloat();
                        weights = newArray;
                        break;
                    }
                    // Tag 10 is field 1 with the length-delimited wire type: a packed block of
                    // floats, prefixed by its byte length.
                    case 10: {
                        int length = input.readRawVarint32();
                        // The limit confines reading to the block. The first pass only counts
                        // floats; the position is then rewound and the values are read for real. A
                        // 12-byte block gives arrayLength 3, and an empty block adds nothing.
                        int limit = input.pushLimit(length);
                        int arrayLength = 0;
                        int startPos = input.getPosition();
                        while (input.getBytesUntilLimit() > 0) {
                            input.readFloat();
                            arrayLength++;
                        }
                        input.rewindToPosition(startPos);
                        int i = weights == null ? 0 : weights.length;
                        float[] newArray = new float[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(weights, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length; i++) {
                            newArray[i] = input.readFloat();
                        }
                        weights = newArray;
                        // Restores the outer limit saved by pushLimit, so later tags are read from
                        // the rest of the message.
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete byte array into a new Layout; malformed data surfaces as
         * InvalidProtocolBufferNanoException.
         */
        public static Layout parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Layout(), data);
        }

        public static Layout parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Layout().mergeFrom(input);
        }
    }

    /**
     * Written as field 1 in array order. Null slots are skipped when writing and sizing.
     */
    public ButtonInfo2[] buttons;
    /**
     * Written as field 2. Null slots are skipped when writing and sizing, and mergeFrom only ever
     * stores newly built, non-null elements.
     */
    public Layout[] layouts;

    public ButtonGroup() {
        clear();
    }

    public ButtonGroup clear() {
        buttons = ButtonInfo2.emptyArray();
        layouts = Layout.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ButtonGroup)) {
            return false;
        }
        ButtonGroup other = (ButtonGroup) o;
        // InternalNano.equals treats a null array and an empty one as equal and ignores null
        // elements, so two groups can be equal with arrays of different lengths.
        if (!InternalNano.equals(buttons, other.buttons)) {
            return false;
        }
        if (!InternalNano.equals(layouts, other.layouts)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + InternalNano.hashCode(buttons);
        result = 31 * result + InternalNano.hashCode(layouts);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Each non-null button becomes a length-prefixed field-1 entry, with the prefix taken from
        // the element's own serialized size.
        if (buttons != null && buttons.length > 0) {
            for (int i = 0; i < buttons.length; i++) {
                ButtonInfo2 element = buttons[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (layouts != null && layouts.length > 0) {
            for (int i = 0; i < layouts.length; i++) {
                Layout element = layouts[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Must skip the same null elements as writeTo. Otherwise the length a parent message
        // records for this group would disagree with the bytes actually written.
        if (buttons != null && buttons.length > 0) {
            for (int i = 0; i < buttons.length; i++) {
                ButtonInfo2 element = buttons[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if (layouts != null && layouts.length > 0) {
            for (int i = 0; i < layouts.length; i++) {
                Layout element = layouts[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public ButtonGroup mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                // Tag 10 is field 1 length-delimited, one ButtonInfo2 per tag. A run of identical
                // tags is counted up front so the array grows once per run. If the tag reappears
                // later in the stream, another copy-and-append follows.
                case 10: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = buttons == null ? 0 : buttons.length;
                    ButtonInfo2[] newArray = new ButtonInfo2[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(buttons, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ButtonInfo2();
                        // readMessage reads the length prefix and parses the element within that
                        // limit.
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new ButtonInfo2();
                    input.readMessage(newArray[i]);
                    buttons = newArray;
                    break;
                }
                // Tag 18 is field 2 length-delimited, one Layout per tag, merged into layouts the
                // same way buttons are.
                case 18: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = layouts == null ? 0 : layouts.length;
                    Layout[] newArray = new Layout[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(layouts, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Layout();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new Layout();
                    input.readMessage(newArray[i]);
                    layouts = newArray;
                    break;
                }
            }
        }
    }

    public static ButtonGroup parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ButtonGroup(), data);
    }

    /**
     * Unlike the byte-array form, this reads from wherever the caller has positioned the stream
     * and reports failures as IOException.
     */
    public static ButtonGroup parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ButtonGroup().mergeFrom(input);
    }
}
