/*
 * Wraps an ordered list of SubtitleLine messages, stored as the repeated field number 1, and
 * converts it to and from the protobuf nano wire format. clear() installs the shared array from
 * SubtitleLine.emptyArray, so subtitleList starts non-null. mergeFrom appends parsed lines to
 * whatever the array already holds, allocating a larger array for each run of consecutive entries
 * it reads. writeTo and computeSerializedSize walk the same array and skip null slots, so their
 * totals agree. Methods that call PatchProxy.proxy return its result instead of running their body
 * when that result reports isSupported.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class SubtitleContent extends MessageNano {
    private static volatile SubtitleContent[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The array is public and mutable, so callers may replace it or edit its slots directly.
     * writeTo and computeSerializedSize tolerate a null array and null entries.
     */
    public SubtitleLine[] subtitleList;

    public static SubtitleContent[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SubtitleContent[0];
                }
            }
        }
        return _emptyArray;
    }

    public SubtitleContent() {
        clear();
    }

    public SubtitleContent clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59267);
        if (proxy.isSupported) {
            return (SubtitleContent) proxy.result;
        }
        // Reuses the one shared zero-length array rather than allocating; since it has no slots,
        // no caller can write lines into it.
        this.subtitleList = SubtitleLine.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 59263);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (obj == this) {
            return true;
        } else {
            // InternalNano.equals compares the arrays element by element. It treats a null array
            // and an empty one as equal and skips null elements.
            if (!(obj instanceof SubtitleContent) || !InternalNano.equals((Object[]) this.subtitleList, (Object[]) ((SubtitleContent) obj).subtitleList)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59261);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // InternalNano.hashCode hashes the array's elements, so the result agrees with the
        // element-wise equals above.
        return ((getClass().getName().hashCode() + 527) * 31) + InternalNano.hashCode((Object[]) this.subtitleList);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 59262).isSupported) {
            SubtitleLine[] lines = this.subtitleList;
            // A null or empty list writes nothing at all for field 1.
            if (lines != null && lines.length > 0) {
                int i = 0;
                while (true) {
                    SubtitleLine[] currentLines = this.subtitleList;
                    if (i >= currentLines.length) {
                        break;
                    }
                    SubtitleLine subtitleLine = currentLines[i];
                    if (subtitleLine != null) {
                        // Each non-null line becomes its own length-delimited entry under tag 10.
                        // Null slots are skipped and leave no placeholder.
                        codedOutputByteBufferNano.writeMessage(1, subtitleLine);
                    }
                    i++;
                }
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59264);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        SubtitleLine[] lines = this.subtitleList;
        // Mirrors writeTo's loop, including the skipping of null slots, so the computed size
        // matches the bytes actually written.
        if (lines != null && lines.length > 0) {
            int i = 0;
            while (true) {
                SubtitleLine[] currentLines = this.subtitleList;
                if (i >= currentLines.length) {
                    break;
                }
                SubtitleLine subtitleLine = currentLines[i];
                if (subtitleLine != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, subtitleLine);
                }
                i++;
            }
        }
        return computeSerializedSize;
    }

    @Override
    public SubtitleContent mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 59265);
        if (proxy.isSupported) {
            return (SubtitleContent) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 10 is field 1 with the length-delimited wire type, the only field this
                // message knows; any other tag is skipped as unknown.
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    // number of consecutive entries of this repeated field
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // Appends to the current array instead of replacing it, so parsing into a
                    // non-empty instance keeps its earlier lines. Example: 2 existing lines and a
                    // run of 3 entries give a 5-slot array, with slots 0 and 1 copied over.
                    SubtitleLine[] lines = this.subtitleList;
                    int length = lines == null ? 0 : lines.length;
                    SubtitleLine[] newLines = new SubtitleLine[(arrayLength + length)];
                    if (length != 0) {
                        System.arraycopy(this.subtitleList, 0, newLines, 0, length);
                    }
                    while (true) {
                        int lastIndex = newLines.length - 1;
                        // Fills every slot except the last. With 2 copied lines and 5 slots, it
                        // fills slots 2 and 3 and stops when length reaches 4, the last index.
                        if (length >= lastIndex) {
                            break;
                        }
                        newLines[length] = new SubtitleLine();
                        input.readMessage(newLines[length]);
                        // Consumes the tag 10 that starts the next counted entry, so the following
                        // readMessage begins at that entry's length prefix.
                        input.readTag();
                        length++;
                    }
                    // The final entry is read without a following readTag, so the outer loop's
                    // readTag picks up whatever tag comes next.
                    newLines[length] = new SubtitleLine();
                    input.readMessage(newLines[length]);
                    this.subtitleList = newLines;
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static SubtitleContent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 59266);
        if (proxy.isSupported) {
            return (SubtitleContent) proxy.result;
        }
        // Parses a whole byte array into a fresh instance; malformed data surfaces as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new SubtitleContent(), data);
    }

    public static SubtitleContent parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 59268);
        if (proxy.isSupported) {
            return (SubtitleContent) proxy.result;
        }
        // Reads until tag 0 or an end-group tag, so the stream passed in must end where this
        // message ends.
        return new SubtitleContent().mergeFrom(input);
    }
}
