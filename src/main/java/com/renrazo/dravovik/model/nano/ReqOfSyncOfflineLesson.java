/*
 * Carries a repeated string, field 1, in the public lessonIds array, which clear sets to a shared
 * empty array rather than null. writeTo and computeSerializedSize both skip null elements and
 * treat a null or empty array as no data, so the reported size matches what is written. mergeFrom
 * appends parsed strings after any already present instead of replacing them. Several methods
 * consult PatchProxy first and return its result when isSupported is true.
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

public final class ReqOfSyncOfflineLesson extends MessageNano {
    private static volatile ReqOfSyncOfflineLesson[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and mutable, so callers may assign null or an array holding null elements. The write
     * and size paths tolerate both, and mergeFrom treats null as length 0.
     */
    public String[] lessonIds;

    public static ReqOfSyncOfflineLesson[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfSyncOfflineLesson[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfSyncOfflineLesson() {
        clear();
    }

    public ReqOfSyncOfflineLesson clear() {
        // Because this array is shared and zero-length, mergeFrom always builds a new array to
        // append into and never writes into it.
        this.lessonIds = WireFormatNano.EMPTY_STRING_ARRAY;
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        Object[] args = {codedOutputByteBufferNano};
        if (PatchProxy.proxy(args, this, changeQuickRedirect, false, 53531).isSupported) {
            return;
        }
        // Each non-null id is written as its own field-1 entry, unpacked, in array order.
        String[] ids = this.lessonIds;
        if (ids != null && ids.length > 0) {
            for (int i = 0; i < this.lessonIds.length; i++) {
                String id = this.lessonIds[i];
                if (id != null) {
                    codedOutputByteBufferNano.writeString(1, id);
                }
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53533);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        String[] ids = this.lessonIds;
        if (ids == null || ids.length <= 0) {
            return computeSerializedSize;
        }
        // Example: ids {"ab", null, "c"} give dataCount 2 and dataSize (1+2)+(1+1) = 5, since
        // computeStringSizeNoTag counts a length varint plus the UTF-8 bytes. The 2 tag bytes then
        // make 7 beyond super. Each tag is one byte because tag 10 fits in a single varint byte.
        int dataSize = 0;
        int dataCount = 0;
        for (int i = 0; i < this.lessonIds.length; i++) {
            String id = this.lessonIds[i];
            if (id != null) {
                dataCount++;
                dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(id);
            }
        }
        // one tag byte per non-null element
        return computeSerializedSize + dataSize + (dataCount * 1);
    }

    public ReqOfSyncOfflineLesson mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 53535);
        if (proxy.isSupported) {
            return (ReqOfSyncOfflineLesson) proxy.result;
        }
        // Tag 10 is field 1 length-delimited, and 0 ends input. Other tags go to
        // parseUnknownField, and its false return ends parsing.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // getRepeatedFieldArrayLength counts this entry and any tag-10 entries that follow
                // directly, then returns the stream to where it was, so repeatedLength is at least
                // 1.
                int repeatedLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                String[] ids = this.lessonIds;
                int length = ids == null ? 0 : ids.length;
                // Example: with 2 stored ids and 3 consecutive entries, newIds has 5 slots. The
                // old 2 are copied, the loop fills slots 2 and 3, and the final read fills slot 4.
                String[] newIds = new String[(repeatedLength + length)];
                if (length != 0) {
                    System.arraycopy(ids, 0, newIds, 0, length);
                }
                // One extra input.readTag() call is made between entries. The last entry is read without
                // it, which leaves the next call to the outer loop.
                while (length < newIds.length - 1) {
                    newIds[length] = input.readString();
                    input.readTag();
                    length++;
                }
                // Runs even when repeatedLength is 1 and the loop body is skipped, so each counted
                // entry is read exactly once.
                newIds[length] = input.readString();
                // Assigned only after all reads succeed, so an IOException partway leaves the
                // earlier array in place.
                this.lessonIds = newIds;
            }
        }
    }

    public static ReqOfSyncOfflineLesson parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 53534);
        return proxy.isSupported ? (ReqOfSyncOfflineLesson) proxy.result : MessageNano.mergeFrom(new ReqOfSyncOfflineLesson(), bytes);
    }

    public static ReqOfSyncOfflineLesson parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 53536);
        return proxy.isSupported ? (ReqOfSyncOfflineLesson) proxy.result : new ReqOfSyncOfflineLesson().mergeFrom(input);
    }

    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 53532);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReqOfSyncOfflineLesson)) {
            return false;
        }
        // InternalNano.equals compares the two arrays by contents, not by identity.
        if (!InternalNano.equals(this.lessonIds, ((ReqOfSyncOfflineLesson) obj).lessonIds)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53530);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // InternalNano.hashCode hashes array contents, keeping this consistent with equals; the
        // seed 527 and factor 31 match the other messages here.
        return ((527 + getClass().getName().hashCode()) * 31) + InternalNano.hashCode(this.lessonIds);
    }
}
