/*
 * Holds three strings (fields 1 to 3) and a repeated list of ButtonInfo2 messages (field 4) as a
 * protobuf nano message. equals and hashCode cover all four fields. writeTo and
 * computeSerializedSize omit empty strings and null or absent buttons under the same conditions,
 * which keeps the computed size equal to the bytes written. mergeFrom takes the last value for
 * each string and appends each run of field 4 entries to the buttons already held, so parsing into
 * a used instance keeps its earlier buttons.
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
 * The result of an oral practice, shown in a dialog with its buttons (type 1 confirms, 0 cancels).
 */
public final class OralResultInfo extends MessageNano {
    private static volatile OralResultInfo[] _emptyArray;

    public static OralResultInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new OralResultInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public String title;
    public String desc;
    public String imageUrl;
    public ButtonInfo2[] buttons;

    public OralResultInfo() {
        clear();
    }

    public OralResultInfo clear() {
        title = "";
        desc = "";
        imageUrl = "";
        // buttons starts as the shared zero-length array, so the loops below see length 0 rather
        // than a null.
        buttons = ButtonInfo2.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OralResultInfo)) {
            return false;
        }
        OralResultInfo other = (OralResultInfo) o;
        if (!title.equals(other.title)) {
            return false;
        }
        if (!desc.equals(other.desc)) {
            return false;
        }
        if (!imageUrl.equals(other.imageUrl)) {
            return false;
        }
        // Compares the arrays element by element through InternalNano rather than by reference, so
        // two parsed copies with equal buttons compare equal.
        if (!InternalNano.equals(buttons, other.buttons)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + title.hashCode();
        result = 31 * result + desc.hashCode();
        result = 31 * result + imageUrl.hashCode();
        result = 31 * result + InternalNano.hashCode(buttons);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!title.equals("")) {
            output.writeString(1, title);
        }
        if (!desc.equals("")) {
            output.writeString(2, desc);
        }
        if (!imageUrl.equals("")) {
            output.writeString(3, imageUrl);
        }
        // Each button becomes its own field 4 entry; null slots are skipped, so they vanish on a
        // round trip.
        if (buttons != null && buttons.length > 0) {
            for (int i = 0; i < buttons.length; i++) {
                ButtonInfo2 element = buttons[i];
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, title);
        }
        if (!desc.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, desc);
        }
        if (!imageUrl.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, imageUrl);
        }
        if (buttons != null && buttons.length > 0) {
            for (int i = 0; i < buttons.length; i++) {
                ButtonInfo2 element = buttons[i];
                if (element != null) {
                    // computeMessageSize counts the tag, the length prefix and the button's own
                    // size, and stores that size in the button for writeMessage to use as the
                    // prefix.
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        return size;
    }

    @Override
    public OralResultInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                case 10: {
                    title = input.readString();
                    break;
                }
                case 18: {
                    desc = input.readString();
                    break;
                }
                // Tag 26 is field 3 with wire type 2; tag 34 below is field 4, also
                // length-delimited.
                case 26: {
                    imageUrl = input.readString();
                    break;
                }
                case 34: {
                    // Counts consecutive field 4 entries from the one just read, then rewinds, so
                    // the array is grown once per run instead of once per button.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    int i = buttons == null ? 0 : buttons.length;
                    ButtonInfo2[] newArray = new ButtonInfo2[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(buttons, 0, newArray, 0, i);
                    }
                    // Example: with no buttons held and 2 entries in a row, the array has length
                    // 2; slot 0 is read and readTag consumes the second tag 34, then slot 1 is
                    // read below and the loop head reads whatever follows.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new ButtonInfo2();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new ButtonInfo2();
                    input.readMessage(newArray[i]);
                    buttons = newArray;
                    break;
                }
            }
        }
    }

    /**
     * Throws InvalidProtocolBufferNanoException on malformed bytes; the result is a fresh
     * instance, never a shared one.
     */
    public static OralResultInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new OralResultInfo(), data);
    }

    public static OralResultInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new OralResultInfo().mergeFrom(input);
    }
}
