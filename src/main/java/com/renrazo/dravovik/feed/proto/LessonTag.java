/*
 * Holds a small protobuf nano message of a text string and three ints, start, end and weight,
 * carried as fields 1 to 4. mergeFrom stores each field it reads and sets that field's bit in
 * bitField0_. writeTo and computeSerializedSize emit only the fields whose bit is set, and equals
 * compares the bits together with the values. The constructor runs clear. equals, hashCode,
 * writeTo, computeSerializedSize and mergeFrom first let PatchProxy answer the call through
 * patchRedirect.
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

public final class LessonTag extends MessageNano {
    // Hot-patch redirect consulted by PatchProxy.
    public static ChangeQuickRedirect patchRedirect;
    private static volatile LessonTag[] _emptyArray;

    /**
     * Lazily builds one shared zero-length array under InternalNano.LAZY_INIT_LOCK. The unlocked
     * check avoids the lock after the first call, and the inner check stops a second array from
     * being built.
     */
    public static LessonTag[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonTag[0];
                }
            }
        }
        return _emptyArray;
    }

    public String text;
    /**
     * start, end and weight are plain ints with no range check, and nothing here relates start to
     * end.
     */
    public int start;
    public int end;
    public int weight;
    // Presence bits for the optional fields.
    private int bitField0_;

    public LessonTag() {
        clear();
    }

    public LessonTag clear() {
        // Clearing the bits marks all four fields absent. text becomes "" so that equals and
        // hashCode can call its methods without a null check, and cachedSize of -1 makes the size
        // be recomputed.
        bitField0_ = 0;
        text = "";
        start = 0;
        end = 0;
        weight = 0;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, patchRedirect, false, 40047);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof LessonTag)) {
            return false;
        }
        LessonTag other = (LessonTag) o;
        // Bits map as 0x1 text, 0x2 start, 0x4 end and 0x8 weight, in field order. Example: a
        // parsed weight of 0 sets bit 0x8, so that tag is not equal to a fresh one whose weight is
        // also 0.
        if ((bitField0_ & 0x00000001) != (other.bitField0_ & 0x00000001) || !text.equals(other.text) || (bitField0_ & 0x00000002) != (other.bitField0_ & 0x00000002) || start != other.start || (bitField0_ & 0x00000004) != (other.bitField0_ & 0x00000004) || end != other.end || (bitField0_ & 0x00000008) != (other.bitField0_ & 0x00000008) || weight != other.weight) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 40044);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // Mixes the class name and the four values with the 31 multiplier. Presence bits are left
        // out, which keeps equal tags hashing alike.
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + text.hashCode();
        result = 31 * result + start;
        result = 31 * result + end;
        result = 31 * result + weight;
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output)
            throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{output}, this, patchRedirect, false, 40045);
        if (proxy.isSupported) {
            return;
        }
        // Writes fields 1 to 4 in order, each only when its bit is set. Assigning start directly
        // without parsing leaves bit 0x2 clear, so start is not written.
        if ((bitField0_ & 0x00000001) != 0) {
            output.writeString(1, this.text);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            output.writeInt32(2, this.start);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            output.writeInt32(3, this.end);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            output.writeInt32(4, this.weight);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 40048);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // Must apply the same bit tests as writeTo, or the reported size and the written bytes
        // disagree.
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x00000001) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.text);
        }
        if ((bitField0_ & 0x00000002) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.start);
        }
        if ((bitField0_ & 0x00000004) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.end);
        }
        if ((bitField0_ & 0x00000008) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.weight);
        }
        return size;
    }

    @Override
    public LessonTag mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, patchRedirect, false, 40051);
        if (proxy.isSupported) {
            return (LessonTag) proxy.result;
        }
        while (true) {
            // 10 is field 1, length-delimited; 16, 24 and 32 are fields 2 to 4 as varints. 0 stops
            // the loop. Unknown tags go to WireFormatNano.parseUnknownField, and parsing stops once it returns
            // false.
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
                    // A repeated tag overwrites the earlier value, and its bit stays set.
                    this.text = input.readString();
                    bitField0_ |= 0x00000001;
                    break;
                }
                case 16: {
                    this.start = input.readInt32();
                    bitField0_ |= 0x00000002;
                    break;
                }
                case 24: {
                    this.end = input.readInt32();
                    bitField0_ |= 0x00000004;
                    break;
                }
                case 32: {
                    this.weight = input.readInt32();
                    bitField0_ |= 0x00000008;
                    break;
                }
            }
        }
    }

}
