/*
 * Holds a repeated list of Manuscript messages as field 1 and converts it to and from the protocol
 * buffer wire format through the nano runtime. clear resets the list to the shared empty array and
 * marks the cached size as unknown. computeSerializedSize and writeTo walk the same array and skip
 * the same null entries, so the size reported beforehand matches the bytes written. mergeFrom
 * appends parsed elements to those already held, and parseFrom runs it on a fresh instance. Each
 * method other than emptyArray and the constructor first asks PatchProxy whether a patch handles
 * the call, and if so returns that result instead of running its own body.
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

public final class Manuscripts extends MessageNano {
    /**
     * Shared zero-length array handed out by emptyArray; volatile so the double-checked creation
     * below publishes the finished array to other threads.
     */
    private static volatile Manuscripts[] _emptyArray;
    /**
     * Hook passed to every PatchProxy.proxy call in this class; when a call reports isSupported,
     * the method returns proxy.result (or simply returns, for writeTo) and skips the code after
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Elements of field 1; writeTo and computeSerializedSize write nothing for a null or empty
     * array and skip null elements.
     */
    public Manuscript[] manuscript;

    /**
     * Creates the shared array at most once: the second null check inside the lock stops two
     * racing threads from each assigning their own array.
     */
    public static Manuscripts[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Manuscripts[0];
                }
            }
        }
        return _emptyArray;
    }

    public Manuscripts() {
        clear();
    }

    public Manuscripts clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48953);
        if (proxy.isSupported) {
            return (Manuscripts) proxy.result;
        }
        this.manuscript = Manuscript.emptyArray();
        // -1 means the size is not yet computed, so a size cached before the reset is not reused.
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 48957).isSupported) {
            return;
        }
        // Writes each non-null element as a length-delimited field 1 record, in array order,
        // before the base class writes its part.
        Manuscript[] manuscriptArr = this.manuscript;
        if (manuscriptArr != null && manuscriptArr.length > 0) {
            int i = 0;
            while (true) {
                Manuscript[] currentArray = this.manuscript;
                if (i >= currentArray.length) {
                    break;
                }
                Manuscript manuscript = currentArray[i];
                if (manuscript != null) {
                    output.writeMessage(1, manuscript);
                }
                i++;
            }
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48959);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from the base class size and adds, for each non-null element, the bytes
        // writeMessage emits for it (tag, length prefix and body), so the total matches writeTo
        // over the same array.
        int computeSerializedSize = super.computeSerializedSize();
        Manuscript[] manuscriptArr = this.manuscript;
        if (manuscriptArr != null && manuscriptArr.length > 0) {
            int i = 0;
            while (true) {
                Manuscript[] currentArray = this.manuscript;
                if (i >= currentArray.length) {
                    break;
                }
                Manuscript manuscript = currentArray[i];
                if (manuscript != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, manuscript);
                }
                i++;
            }
        }
        return computeSerializedSize;
    }

    @Override
    public Manuscripts mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 48954);
        if (proxy.isSupported) {
            return (Manuscripts) proxy.result;
        }
        while (true) {
            // Tag 0 means the input is exhausted; a tag is the field number shifted left by 3 and
            // combined with the wire type, so 10 is field 1 with the length-delimited type.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // Counts the run of consecutive tag-10 records starting here, so the array grows
                // once per run rather than once per element. New elements go after the ones
                // already held: 2 held plus 3 on the wire gives a 5-slot array whose indices 2 to
                // 4 are parsed.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                int length = this.manuscript == null ? 0 : this.manuscript.length;
                Manuscript[] manuscriptArr = new Manuscript[length + arrayLength];
                if (length != 0) {
                    System.arraycopy(this.manuscript, 0, manuscriptArr, 0, length);
                }
                // every element but the last is followed by the next tag
                while (length < manuscriptArr.length - 1) {
                    manuscriptArr[length] = new Manuscript();
                    input.readMessage(manuscriptArr[length]);
                    input.readTag();
                    length++;
                }
                // The last element is read without consuming a following tag, which leaves that
                // tag for the outer readTag.
                manuscriptArr[length] = new Manuscript();
                input.readMessage(manuscriptArr[length]);
                this.manuscript = manuscriptArr;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Parses a complete byte array into a new instance and throws
     * InvalidProtocolBufferNanoException if the bytes are malformed.
     */
    public static Manuscripts parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 48960);
        if (proxy.isSupported) {
            return (Manuscripts) proxy.result;
        }
        return MessageNano.mergeFrom(new Manuscripts(), data);
    }

    /**
     * Reads from an existing stream into a new instance until tag 0 or an unknown tag that cannot
     * be skipped.
     */
    public static Manuscripts parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 48955);
        if (proxy.isSupported) {
            return (Manuscripts) proxy.result;
        }
        return new Manuscripts().mergeFrom(input);
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 48958);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof Manuscripts)) {
            return false;
        }
        Manuscripts manuscripts = (Manuscripts) o;
        // Equality depends only on the element arrays, compared by InternalNano.equals.
        return InternalNano.equals(this.manuscript, manuscripts.manuscript);
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48956);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // 527 is 17*31; the class name seeds the hash, then the array hash is folded in with the
        // usual *31 step.
        return ((527 + getClass().getName().hashCode()) * 31) + InternalNano.hashCode(this.manuscript);
    }
}
