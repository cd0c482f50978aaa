/*
 * Carries five strings and an int for one button and moves them to and from the protobuf wire
 * format. writeTo and computeSerializedSize both skip any field holding its default (an empty
 * string or 0). mergeFrom overwrites a field each time its tag appears. ButtonGroup creates these
 * through new ButtonInfo2() plus readMessage and uses emptyArray as its default button list.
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
 * A button: its label, the schema it opens, its colours (#RRGGBB) and its type.
 */
public final class ButtonInfo2 extends MessageNano {
    /**
     * A lazily built zero-length array shared by every caller, published through a volatile field.
     */
    private static volatile ButtonInfo2[] _emptyArray;

    public static ButtonInfo2[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ButtonInfo2[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * clear() sets every string to "". equals, hashCode, writeTo and computeSerializedSize all
     * call methods on these strings directly, so they are expected never to be null.
     */
    public String text;
    public String schema;
    public String bgColor;
    public String pressedColor;
    public String strokeColor;
    /**
     * Written as a field-6 varint. A negative value takes ten bytes on the wire, because int32
     * encoding sign-extends it.
     */
    public int type;

    public ButtonInfo2() {
        clear();
    }

    public ButtonInfo2 clear() {
        text = "";
        schema = "";
        bgColor = "";
        pressedColor = "";
        strokeColor = "";
        type = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ButtonInfo2)) {
            return false;
        }
        ButtonInfo2 other = (ButtonInfo2) o;
        if (!text.equals(other.text)) {
            return false;
        }
        if (!schema.equals(other.schema)) {
            return false;
        }
        if (!bgColor.equals(other.bgColor)) {
            return false;
        }
        if (!pressedColor.equals(other.pressedColor)) {
            return false;
        }
        if (!strokeColor.equals(other.strokeColor)) {
            return false;
        }
        if (type != other.type) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + text.hashCode();
        result = 31 * result + schema.hashCode();
        result = 31 * result + bgColor.hashCode();
        result = 31 * result + pressedColor.hashCode();
        result = 31 * result + strokeColor.hashCode();
        result = 31 * result + type;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // An empty string is indistinguishable from an absent one: it is not written, and reading
        // leaves the field at "".
        if (!text.equals("")) {
            output.writeString(1, text);
        }
        if (!schema.equals("")) {
            output.writeString(2, schema);
        }
        if (!bgColor.equals("")) {
            output.writeString(3, bgColor);
        }
        if (!pressedColor.equals("")) {
            output.writeString(4, pressedColor);
        }
        if (!strokeColor.equals("")) {
            output.writeString(5, strokeColor);
        }
        if (type != 0) {
            output.writeInt32(6, type);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        // Sizes the same fields under the same conditions as writeTo; a change to one must be
        // mirrored in the other.
        int size = super.computeSerializedSize();
        if (!text.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, text);
        }
        if (!schema.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, schema);
        }
        if (!bgColor.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, bgColor);
        }
        if (!pressedColor.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, pressedColor);
        }
        if (!strokeColor.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, strokeColor);
        }
        if (type != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, type);
        }
        return size;
    }

    @Override
    public ButtonInfo2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                // Tags 10 through 42, in steps of 8, are fields 1 to 5 with the length-delimited
                // wire type. If a tag repeats, the later string replaces the earlier one, so the
                // last occurrence wins.
                case 10: {
                    text = input.readString();
                    break;
                }
                case 18: {
                    schema = input.readString();
                    break;
                }
                case 26: {
                    bgColor = input.readString();
                    break;
                }
                case 34: {
                    pressedColor = input.readString();
                    break;
                }
                case 42: {
                    strokeColor = input.readString();
                    break;
                }
                // Tag 48 is field 6 with the varint wire type.
                case 48: {
                    type = input.readInt32();
                    break;
                }
            }
        }
    }

    /**
     * Parses a complete encoded button; malformed bytes raise InvalidProtocolBufferNanoException.
     */
    public static ButtonInfo2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ButtonInfo2(), data);
    }

    public static ButtonInfo2 parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ButtonInfo2().mergeFrom(input);
    }
}
