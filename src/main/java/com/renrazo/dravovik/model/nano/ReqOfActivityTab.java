/*
 * Holds a repeated int32 field 1, activityModuleTypes, and converts it to and from protobuf nano
 * wire format. Parsing accepts both unpacked entries (tag 8) and a packed run (tag 10). It keeps
 * only values 0 through 6 and appends them to whatever the array already holds, so successive
 * mergeFrom calls accumulate. Serialising always writes the unpacked form, one tag per element,
 * and computeSerializedSize counts those same bytes. equals, hashCode, writeTo,
 * computeSerializedSize, mergeFrom and both parseFrom overloads first ask PatchProxy whether a hot
 * patch takes the call and, if so, use its result.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ReqOfActivityTab extends MessageNano {
    /**
     * Shared zero-length array, created once under InternalNano.LAZY_INIT_LOCK with double-checked
     * locking.
     */
    private static volatile ReqOfActivityTab[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Not null after clear; parsing only ever adds values 0 to 6, but writeTo sends whatever the
     * array holds.
     */
    public int[] activityModuleTypes;

    public static ReqOfActivityTab[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfActivityTab[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfActivityTab() {
        clear();
    }

    public ReqOfActivityTab clear() {
        // Points at the library's shared empty array; mergeFrom replaces the reference instead of
        // writing into it.
        this.activityModuleTypes = WireFormatNano.EMPTY_INT_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano, java.lang.Object
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 50805);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof ReqOfActivityTab)) {
                return false;
            }
            // Compares the two arrays element by element through InternalNano.
            if (InternalNano.equals(this.activityModuleTypes, ((ReqOfActivityTab) obj).activityModuleTypes)) {
                return true;
            }
            return false;
        }
    }

    @Override // com.google.protobuf.nano.MessageNano, java.lang.Object
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50803);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Mixes the class name with the array contents, so two equal instances hash the same.
        return ((getClass().getName().hashCode() + 527) * 31) + InternalNano.hashCode(this.activityModuleTypes);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 50804).isSupported) {
            int[] types = this.activityModuleTypes;
            // A null or empty array contributes no bytes.
            if (types != null && types.length > 0) {
                int i = 0;
                while (true) {
                    int[] currentTypes = this.activityModuleTypes;
                    if (i >= currentTypes.length) {
                        break;
                    }
                    // Each element goes out unpacked under tag 8 (field 1, varint), even though
                    // mergeFrom also accepts the packed form.
                    output.writeInt32(1, currentTypes[i]);
                    i++;
                }
            }
            super.writeTo(output);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50806);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        int[] types = this.activityModuleTypes;
        if (types == null || types.length <= 0) {
            return computeSerializedSize;
        }
        int i = 0;
        int dataSize = 0;
        while (true) {
            int[] currentTypes = this.activityModuleTypes;
            // Example: [2, 5] gives dataSize 2, since each value from 0 to 6 fits in one varint
            // byte, plus 2 tag bytes, so 4 bytes in all; a negative value would take 10 data
            // bytes.
            if (i >= currentTypes.length) {
                // one tag byte per element
                return computeSerializedSize + dataSize + currentTypes.length * 1;
            }
            dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(currentTypes[i]);
            i++;
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ReqOfActivityTab mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 50808);
        if (proxy.isSupported) {
            return (ReqOfActivityTab) proxy.result;
        }
        while (true) {
            int readTag = input.readTag();
            if (readTag == 0) {
                return this;
            }
            if (readTag == 8) {
                // Counts how many tag-8 entries follow in a row, starting with the one just read,
                // and rewinds so the loop below can read them; that first tag is already consumed,
                // hence readTag only for index above 0.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                int[] parsed = new int[arrayLength];
                int i = 0;
                for (int index = 0; index < arrayLength; index++) {
                    if (index != 0) {
                        input.readTag();
                    }
                    int value = input.readInt32();
                    // Values outside 0 to 6 are dropped silently; i counts the kept ones, so
                    // parsed may have unused slots at its end.
                    if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4 || value == 5 || value == 6) {
                        parsed[i] = value;
                        i++;
                    }
                }
                if (i != 0) {
                    int[] current = this.activityModuleTypes;
                    int length = current == null ? 0 : current.length;
                    // parsed is reused only when nothing was stored yet and no value was dropped;
                    // otherwise a fresh array of exactly length + i is built. Example: existing
                    // [1] and entries 3, 9, 4 give i = 2 and the result [1, 3, 4].
                    if (length == 0 && i == parsed.length) {
                        this.activityModuleTypes = parsed;
                    } else {
                        int[] merged = new int[(length + i)];
                        if (length != 0) {
                            System.arraycopy(this.activityModuleTypes, 0, merged, 0, length);
                        }
                        System.arraycopy(parsed, 0, merged, length, i);
                        this.activityModuleTypes = merged;
                    }
                }
            } else if (readTag == 10) {
                // packed encoding: count valid values first, then rewind and copy them
                int limit = input.pushLimit(input.readRawVarint32());
                // Start of the packed payload, kept so the second pass can read the same bytes
                // again.
                int startPosition = input.getPosition();
                int count = 0;
                while (input.getBytesUntilLimit() > 0) {
                    int value = input.readInt32();
                    if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4 || value == 5 || value == 6) {
                        count++;
                    }
                }
                // When no value is valid, the first pass has already consumed the payload up to
                // the limit, so nothing is added and only popLimit remains.
                if (count != 0) {
                    input.rewindToPosition(startPosition);
                    int[] current = this.activityModuleTypes;
                    int length = current == null ? 0 : current.length;
                    // Sized from the first pass, so the second pass, applying the same 0 to 6
                    // filter, fills it exactly.
                    int[] merged = new int[(count + length)];
                    if (length != 0) {
                        System.arraycopy(this.activityModuleTypes, 0, merged, 0, length);
                    }
                    while (input.getBytesUntilLimit() > 0) {
                        int value = input.readInt32();
                        if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4 || value == 5 || value == 6) {
                            merged[length] = value;
                            length++;
                        }
                    }
                    this.activityModuleTypes = merged;
                }
                // Restores the enclosing limit saved before the payload; it runs whether or not
                // any value was kept.
                input.popLimit(limit);
            } else if (!WireFormatNano.parseUnknownField(input, readTag)) {
                return this;
            }
        }
    }

    public static ReqOfActivityTab parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 50809);
        if (proxy.isSupported) {
            return (ReqOfActivityTab) proxy.result;
        }
        // Values outside 0 to 6 in the bytes are dropped, not reported as errors.
        return MessageNano.mergeFrom(new ReqOfActivityTab(), data);
    }

    public static ReqOfActivityTab parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 50807);
        if (proxy.isSupported) {
            return (ReqOfActivityTab) proxy.result;
        }
        return new ReqOfActivityTab().mergeFrom(input);
    }
}
