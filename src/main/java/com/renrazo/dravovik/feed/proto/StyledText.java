/*
 * Pairs a style code (0 to 3) with two strings, text and note, and reads and writes them in
 * protocol buffer wire format through the nano runtime. presenceBits marks which of the three
 * fields have been set. readFrom raises the bits, and writeTo and computeSerializedSize output
 * only the marked fields, in field order, so both must check the same bits. Every method other
 * than the constructor, reset and mergeFrom first lets PatchProxy.proxy supply the result.
 */
package com.renrazo.dravovik.feed.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class StyledText extends MessageNano {

    public static ChangeQuickRedirect patchRedirect;
    public String note;
    // One bit per field that has been set: 1 = style, 2 = text, 4 = note.
    private int presenceBits;

    /**
     * readFrom only stores 0 to 3 here.
     */
    public int style;
    public String text;

    public StyledText() {
        reset();
    }

    /**
     * Equal only when style, text and note each match in set-or-unset state and value. text and
     * note must not be null, because their methods are called here and in hashCode.
     */
    @Override
    public boolean equals(Object other) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{other}, this, patchRedirect, false, 39552);
        if (!patchProxyResult.isSupported) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof StyledText)) {
                return false;
            }
            StyledText styledText = (StyledText) other;
            return ((this.presenceBits & 1) == (styledText.presenceBits & 1)) && this.style == styledText.style && ((this.presenceBits & 2) == (styledText.presenceBits & 2)) && this.text.equals(styledText.text) && ((this.presenceBits & 4) == (styledText.presenceBits & 4)) && this.note.equals(styledText.note);
        }
        return ((Boolean) patchProxyResult.result).booleanValue();
    }

    /**
     * Tag 8 is field 1 as a varint, 18 is field 2 length-delimited (2 << 3 | 2) and 26 is field 3
     * length-delimited. Reading stops at tag 0 and leaves any field not seen untouched.
     */
    public StyledText readFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{input}, this, patchRedirect, false, 39554);
        if (!patchProxyResult.isSupported) {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag != 8) {
                    if (tag != 18) {
                        if (tag != 26) {
                            // Unknown fields are skipped. A false return, given for an end-group
                            // tag, stops the read.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            this.note = input.readString();
                            this.presenceBits |= 4;
                        }
                    } else {
                        this.text = input.readString();
                        this.presenceBits |= 2;
                    }
                } else {
                    int value = input.readInt32();
                    // A style outside 0 to 3 is consumed and ignored, so bit 1 and the old style
                    // stay as they were.
                    if (value == 0 || value == 1 || value == 2 || value == 3) {
                        this.style = value;
                        this.presenceBits |= 1;
                    }
                }
            }
        } else {
            return (StyledText) patchProxyResult.result;
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 39553);
        if (!patchProxyResult.isSupported) {
            // Adds the tag, length and bytes of each set field to the base count. text = "ab" adds
            // 4 bytes: tag 18, a length byte of 2, and two UTF-8 bytes.
            int computeSerializedSize = super.computeSerializedSize();
            if ((this.presenceBits & 1) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.style);
            }
            if ((this.presenceBits & 2) != 0) {
                computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.text);
            }
            return (this.presenceBits & 4) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(3, this.note) : computeSerializedSize;
        } else {
            return (Integer) patchProxyResult.result;
        }
    }

    /**
     * Delegates to readFrom, so the same overlaying rules apply.
     */
    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return readFrom(input);
    }

    public StyledText reset() {
        this.presenceBits = 0;
        this.style = 0;
        this.text = "";
        this.note = "";
        // -1 marks the cached size as stale after the reset.
        this.cachedSize = -1;
        return this;
    }

    /**
     * Mixes the class name, style, text and note with multiplier 31 starting from 527, leaving out
     * presenceBits, so equal messages hash alike.
     */
    @Override
    public int hashCode() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 39550);
        if (!patchProxyResult.isSupported) {
            return ((((((527 + getClass().getName().hashCode()) * 31) + this.style) * 31) + this.text.hashCode()) * 31) + this.note.hashCode();
        }
        return (Integer) patchProxyResult.result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, patchRedirect, false, 39551).isSupported) {
            if ((this.presenceBits & 1) != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.style);
            }
            if ((this.presenceBits & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.text);
            }
            if ((this.presenceBits & 4) != 0) {
                codedOutputByteBufferNano.writeString(3, this.note);
            }
            // Base class output follows the three fields.
            super.writeTo(codedOutputByteBufferNano);
        }
    }
}
