/*
 * Carries a repeated list of small integer codes in abType and converts it to and from protobuf
 * nano field 1. writeTo always emits one tag-8 varint per element. mergeFrom accepts both that
 * unpacked form (tag 8) and the packed form (tag 10, a length-prefixed run of varints). On both
 * read paths only values 0 through 6 are kept and others are dropped. Newly read values are
 * appended after any already in abType rather than replacing them. Serialization, equality,
 * hashing and parsing first offer the call to PatchProxy.proxy and return its result when it
 * reports isSupported.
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

public final class ReqOfGetABInfo extends MessageNano {
    private static volatile ReqOfGetABInfo[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and mutable; it may be null or empty, and both mean no elements are written. Any int
     * can be stored here, but values outside 0..6 will not survive a round trip through mergeFrom.
     */
    public int[] abType;

    /**
     * Returns one shared zero-length array, created lazily under InternalNano.LAZY_INIT_LOCK with
     * a second null check so concurrent callers store a single instance.
     */
    public static ReqOfGetABInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetABInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfGetABInfo() {
        clear();
    }

    public ReqOfGetABInfo clear() {
        // Reset to WireFormatNano.EMPTY_INT_ARRAY rather than null. writeTo and computeSerializedSize treat null
        // and zero length alike and emit nothing.
        this.abType = WireFormatNano.EMPTY_INT_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 51685);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReqOfGetABInfo)) {
            return false;
        }
        ReqOfGetABInfo reqOfGetABInfo = (ReqOfGetABInfo) obj;
        // Compares abType element by element through InternalNano.equals.
        if (!InternalNano.equals(this.abType, reqOfGetABInfo.abType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51683);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Uses the same 527 (17 times 31) seed as the other messages, combined with
        // InternalNano.hashCode of the array contents.
        return ((getClass().getName().hashCode() + 527) * 31) + InternalNano.hashCode(this.abType);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        Object[] args = new Object[]{codedOutputByteBufferNano};
        PatchProxyResult proxy = PatchProxy.proxy(args, this, changeQuickRedirect, false, 51684);
        if (!proxy.isSupported) {
            if (this.abType != null && this.abType.length > 0) {
                for (int i = 0; i < this.abType.length; i++) {
                    // Each element gets its own tag for field 1, so the output is unpacked even if
                    // the input was packed, and order is preserved.
                    codedOutputByteBufferNano.writeInt32(1, this.abType[i]);
                }
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51686);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        // A null or empty list adds nothing, matching writeTo.
        if (this.abType == null || this.abType.length <= 0) {
            return computeSerializedSize;
        }
        int i = 0;
        for (int i2 = 0; i2 < this.abType.length; i2++) {
            i += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.abType[i2]);
        }
        // Each element costs its varint size plus one tag byte, since field 1 with wire type 0 is
        // tag 8 and fits in one byte. Example: [2, 5] gives 1+1 value bytes plus 2 tag bytes, 4 in
        // total; a negative element would take 10 value bytes.
        return (computeSerializedSize + i) + (this.abType.length * 1);
    }

    @Override
    public ReqOfGetABInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        Object[] args = new Object[]{input};
        PatchProxyResult proxy = PatchProxy.proxy(args, this, changeQuickRedirect, false, 51687);
        if (proxy.isSupported) {
            return (ReqOfGetABInfo) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                int limit;
                int position;
                int length;
                int index;
                int count;
                int[] values;
                int value;
                if (tag != 8) {
                    if (tag != 10) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                    } else {
                        // packed encoding: count the accepted values (0..6) first, then read them
                        limit = input.pushLimit(input.readRawVarint32());
                        position = input.getPosition();
                        count = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            // Values outside 0..6 still advance the input in this pass; they just
                            // are not counted.
                            switch (input.readInt32()) {
                                case 0:
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                    count++;
                                    break;
                                default:
                                    break;
                            }
                        }
                        // When nothing qualifies, abType is left as it was and the input already
                        // sits at the limit, so no rewind is needed.
                        if (count != 0) {
                            // Rewinds to the start of the packed payload for the second pass,
                            // which stores exactly the values the first pass counted, so the new
                            // array fits existing length plus count.
                            input.rewindToPosition(position);
                            // Existing elements stay in front, so the field accumulates across
                            // tags. Example: abType [1] and packed payload 3, 9, 4 give count 2
                            // and abType [1, 3, 4].
                            index = this.abType == null ? 0 : this.abType.length;
                            values = new int[(index + count)];
                            if (index != 0) {
                                System.arraycopy(this.abType, 0, values, 0, index);
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                value = input.readInt32();
                                switch (value) {
                                    case 0:
                                    case 1:
                                    case 2:
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                        values[index] = value;
                                        index++;
                                        break;
                                    default:
                                        break;
                                }
                            }
                            this.abType = values;
                        }
                        // Restores the outer limit saved by pushLimit so parsing continues after
                        // the packed field.
                        input.popLimit(limit);
                    }
                } else {
                    // Counts this and the following consecutive tag-8 entries so they can be read
                    // into one array; the first tag is already consumed, which is why readTag runs
                    // only from the second element on.
                    length = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                    values = new int[length];
                    index = 0;
                    count = 0;
                    while (index < length) {
                        if (index != 0) {
                            input.readTag();
                        }
                        value = input.readInt32();
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                                // Accepted values are moved to the front using count, while index
                                // tracks how many entries were read; e.g. inputs 2, 8, 5 leave
                                // values [2, 5, 0] with count 2.
                                values[count] = value;
                                count++;
                                break;
                            default:
                                break;
                        }
                        index++;
                    }
                    // If no value qualified, abType is untouched.
                    if (count != 0) {
                        index = this.abType == null ? 0 : this.abType.length;
                        // The read array is used as is only when abType was empty and no value was
                        // dropped; otherwise a right-sized copy is built with old elements first.
                        // Example: abType empty, values [2, 5, 0] and count 2 give a new array [2,
                        // 5].
                        if (index != 0 || count != values.length) {
                            int[] merged = new int[(index + count)];
                            if (index != 0) {
                                System.arraycopy(this.abType, 0, merged, 0, index);
                            }
                            System.arraycopy(values, 0, merged, index, count);
                            this.abType = merged;
                        } else {
                            this.abType = values;
                        }
                    }
                }
            } else {
                // Tag 0 marks the end of input.
                break;
            }
        }
        return this;
    }

    public static ReqOfGetABInfo parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        Object[] args = new Object[]{bytes};
        PatchProxyResult proxy = PatchProxy.proxy(args, null, changeQuickRedirect, true, 51689);
        if (proxy.isSupported) {
            return (ReqOfGetABInfo) proxy.result;
        }
        // Parses the whole array into a fresh instance; malformed bytes raise
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ReqOfGetABInfo(), bytes);
    }

    public static ReqOfGetABInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        Object[] args = new Object[]{input};
        PatchProxyResult proxy = PatchProxy.proxy(args, null, changeQuickRedirect, true, 51688);
        if (proxy.isSupported) {
            return (ReqOfGetABInfo) proxy.result;
        }
        // Parses from the stream's current position until tag 0.
        return new ReqOfGetABInfo().mergeFrom(input);
    }
}
