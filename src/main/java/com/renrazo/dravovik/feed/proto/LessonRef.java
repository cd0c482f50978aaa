/*
 * Holds a small protobuf nano message of two strings, name and value, and two ints, start and end,
 * carried as fields 1 to 4. mergeFrom records each field it reads and sets that field's bit in
 * bitField0_. writeTo and computeSerializedSize emit only the fields whose bit is set, and equals
 * compares the bits as well as the values. The constructor runs clear. equals, hashCode, writeTo,
 * computeSerializedSize and mergeFrom first let PatchProxy answer the call through patchRedirect.
 */
package com.renrazo.dravovik.feed.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class LessonRef extends MessageNano {
    // Hot-patch redirect consulted by PatchProxy.
    public static ChangeQuickRedirect patchRedirect;
    private static volatile LessonRef[] _emptyArray;

    /**
     * Lazily builds one shared zero-length array, using the same double-checked locking on
     * InternalNano.LAZY_INIT_LOCK as LessonInfo.emptyArray.
     */
    public static LessonRef[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonRef[0];
                }
            }
        }
        return _emptyArray;
    }

    public String name;
    public String value;
    /**
     * start and end are plain ints with no range check. Nothing here requires start <= end.
     */
    public int start;
    public int end;
    // Presence bits for the optional fields.
    private int bitField0_;

    public LessonRef() {
        clear();
    }

    public LessonRef clear() {
        // Zeroing bitField0_ is what marks every field absent. The "" defaults let equals and
        // hashCode call name and value methods without null checks, and cachedSize of -1 forces
        // the size to be recomputed.
        bitField0_ = 0;
        name = "";
        value = "";
        start = 0;
        end = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, patchRedirect, false, 40064);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof LessonRef)) {
            return false;
        }
        LessonRef other = (LessonRef) o;
        // Bits 0x1 to 0x8 follow the field order name, value, start, end. Example: two refs that
        // both hold name "a" differ if one parsed it and the other had it assigned directly,
        // because only the parsed one has bit 0x1.
        if ((bitField0_ & 0x00000001) != (other.bitField0_ & 0x00000001) || !name.equals(other.name) || (bitField0_ & 0x00000002) != (other.bitField0_ & 0x00000002) || !value.equals(other.value) || (bitField0_ & 0x00000004) != (other.bitField0_ & 0x00000004) || start != other.start || (bitField0_ & 0x00000008) != (other.bitField0_ & 0x00000008) || end != other.end) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 40062);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // Uses values only, with no presence bits, so refs that equals accepts always hash alike.
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + value.hashCode();
        result = 31 * result + start;
        result = 31 * result + end;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{output}, this, patchRedirect, false, 40063);
        if (proxy.isSupported) {
            return;
        }
        // Fields are written in order 1 to 4, each only when its bit is set. A value that was
        // assigned but never parsed is left out.
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, this.name);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeString(2, this.value);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeInt32(3, this.start);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeInt32(4, this.end);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 40065);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // Must test the same bits as writeTo so that the reported size matches the bytes written.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.value);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.start);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.end);
        }
        return size;
    }

    @Override
    public LessonRef mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, patchRedirect, false, 40061);
        if (proxy.isSupported) {
            return (LessonRef) proxy.result;
        }
        while (true) {
            // 10 and 18 are fields 1 and 2, length-delimited; 24 and 32 are fields 3 and 4 as
            // varints. 0 stops the loop. Unknown tags go to WireFormatNano.parseUnknownField, and parsing stops
            // once it returns false.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default: {
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                    }
                    return this;
                }
                case 10: {
                    // A repeated tag overwrites the earlier value, and the bit stays set.
                    this.name = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 18: {
                    this.value = input.readString();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 24: {
                    this.start = input.readInt32();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 32: {
                    this.end = input.readInt32();
                    bitField0_ |= 0x00000008;
                    break;
                }
            }
        }
    }

}
