/*
 * Holds a repeated list of lesson-history messages and converts it to and from the protobuf nano
 * wire format, where each lesson is field 1. mergeFrom appends parsed lessons to whatever lessons
 * already holds. writeTo and computeSerializedSize walk the same array and skip null entries.
 * equals and hashCode compare the array through InternalNano. Every method except emptyArray first
 * offers its call to PatchProxy.proxy, and when the returned result has isSupported set, that
 * result replaces the method body.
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

public final class MasterClassGetStudyHistoryResponse extends MessageNano {
    /**
     * A single zero-length array shared by all callers, created on first use by emptyArray.
     */
    private static volatile MasterClassGetStudyHistoryResponse[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * clear sets this to the shared empty array rather than null. writeTo, computeSerializedSize
     * and mergeFrom still accept null and treat it as empty.
     */
    public MasterClassLessonHistory[] lessons;

    /**
     * Double-checked lazy creation. The volatile field lets a thread that already sees a non-null
     * value skip the lock. The second null check inside InternalNano.LAZY_INIT_LOCK keeps two
     * racing threads from each creating an array, so every caller gets the same instance.
     */
    public static MasterClassGetStudyHistoryResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MasterClassGetStudyHistoryResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public MasterClassGetStudyHistoryResponse() {
        clear();
    }

    /**
     * Resets to the empty state and returns this so calls can be chained. The constructor relies
     * on it for initial values.
     */
    public MasterClassGetStudyHistoryResponse clear() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49093);
        if (proxyResult.isSupported) {
            return (MasterClassGetStudyHistoryResponse) proxyResult.result;
        }
        this.lessons = MasterClassLessonHistory.emptyArray();
        // -1 marks the serialized size as not yet computed, so a size cached for earlier contents
        // is not reused.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 49091);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        } else if (o == this) {
            return true;
        } else {
            if (!(o instanceof MasterClassGetStudyHistoryResponse)) {
                return false;
            }
            MasterClassGetStudyHistoryResponse other = (MasterClassGetStudyHistoryResponse) o;
            // Equality depends only on the lessons array, compared through InternalNano.
            if (InternalNano.equals(this.lessons, other.lessons)) {
                return true;
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49089);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // 527 is 17 * 31. Adding the class name hash makes messages of different classes with
        // equal contents tend to hash apart, before the array hash is folded in.
        return ((527 + getClass().getName().hashCode()) * 31) + InternalNano.hashCode(this.lessons);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When PatchProxy handles the call, nothing is written here.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 49090).isSupported) {
            if (!(this.lessons == null || this.lessons.length <= 0)) {
                for (int i = 0; i < this.lessons.length; i++) {
                    MasterClassLessonHistory element = this.lessons[i];
                    if (element != null) {
                        // Each non-null lesson is written as its own field-1 record, so the list
                        // goes out as repeated tag-10 entries in array order.
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49092);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Starts from the base class size and adds computeMessageSize for each non-null lesson,
        // which counts tag, length prefix and body. It must skip exactly the entries writeTo skips
        // for the total to match the bytes written.
        int size = super.computeSerializedSize();
        if (this.lessons != null && this.lessons.length > 0) {
            for (int i = 0; i < this.lessons.length; i++) {
                MasterClassLessonHistory element = this.lessons[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public MasterClassGetStudyHistoryResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 49094);
        if (proxyResult.isSupported) {
            return (MasterClassGetStudyHistoryResponse) proxyResult.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // A tag of 0 ends the message. Tag 10 is field 1 with wire type 2
                // (length-delimited), from the protobuf rule (field << 3) | type. Any other tag
                // goes to WireFormatNano.parseUnknownField, and a false result ends the loop with what was read so
                // far.
                if (tag != 10) {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    // Counts the run of consecutive tag-10 records starting at the current one, so
                    // one array growth covers the whole run. Example: with 2 lessons already held
                    // and 3 records in a row, newArray has 5 slots. Slots 0 and 1 are copied, the
                    // loop fills 2 and 3, and the final step fills 4.
                    int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.lessons == null ? 0 : this.lessons.length;
                    MasterClassLessonHistory[] newArray = new MasterClassLessonHistory[(length + i)];
                    // New records are appended after the existing ones instead of replacing them,
                    // so merging twice accumulates lessons.
                    if (i != 0) {
                        System.arraycopy(this.lessons, 0, newArray, 0, i);
                    }
                    // The loop stops one slot short. Each element inside it is followed by
                    // input.readTag(), while the last element is filled below without that call, which
                    // leaves the call to the outer loop.
                    while (i < newArray.length - 1) {
                        newArray[i] = new MasterClassLessonHistory();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new MasterClassLessonHistory();
                    input.readMessage(newArray[i]);
                    this.lessons = newArray;
                }
            } else {
                return this;
            }
        }
        return this;
    }

    public static MasterClassGetStudyHistoryResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 49095);
        if (proxyResult.isSupported) {
            return (MasterClassGetStudyHistoryResponse) proxyResult.result;
        }
        // Parses a whole byte array into a new instance through the MessageNano helper, which
        // reports malformed data as InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new MasterClassGetStudyHistoryResponse(), data);
    }

    public static MasterClassGetStudyHistoryResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 49088);
        if (proxyResult.isSupported) {
            return (MasterClassGetStudyHistoryResponse) proxyResult.result;
        }
        // Reads from the stream until tag 0 or an unknown field that parseUnknownField rejects.
        return new MasterClassGetStudyHistoryResponse().mergeFrom(input);
    }
}
