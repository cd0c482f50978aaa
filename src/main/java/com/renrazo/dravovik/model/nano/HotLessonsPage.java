/*
 * Wraps a single repeated field 1 of HotLessonsCard messages as a protocol-buffer nano message,
 * with no presence bits. mergeFrom appends parsed cards to whatever the array already holds, and
 * writeTo and computeSerializedSize walk the array in the same order with the same null checks.
 * When PatchProxy marks a call as supported, its result replaces the method body.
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

public final class HotLessonsPage extends MessageNano {
    private static volatile HotLessonsPage[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    public HotLessonsCard[] hotLessonCard;

    /**
     * Double-checked lazy creation of one shared zero-length array, used by clear here and by
     * HotLessonsModule.clear in place of null.
     */
    public static HotLessonsPage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new HotLessonsPage[0];
                }
            }
        }
        return _emptyArray;
    }

    public HotLessonsPage clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47475);
        if (proxy.isSupported) {
            return (HotLessonsPage) proxy.result;
        }
        // An empty, non-null array is the default; cachedSize = -1 forces the next size request to
        // recompute.
        hotLessonCard = HotLessonsCard.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 47472);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        } else if (obj == this) {
            return true;
        } else {
            if (obj instanceof HotLessonsPage) {
                // Equality depends only on the card arrays, compared through InternalNano.
                return InternalNano.equals(hotLessonCard, ((HotLessonsPage) obj).hotLessonCard);
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47470);
        // 527 is 17 * 31; the class name hash is combined with the card array hash by factor 31,
        // covering the same field that equals compares.
        return proxy.isSupported ? (int) proxy.result : ((527 + getClass().getName().hashCode()) * 31 + InternalNano.hashCode(hotLessonCard));
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 47471).isSupported) {
            return;
        }
        // Each non-null card is written as a length-delimited field 1; a null array or null slots
        // add nothing.
        if (hotLessonCard != null && hotLessonCard.length > 0) {
            for (int i = 0; i < hotLessonCard.length; i++) {
                HotLessonsCard hotLessonsCard = hotLessonCard[i];
                if (hotLessonsCard != null) {
                    codedOutputByteBufferNano.writeMessage(1, hotLessonsCard);
                }
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47473);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        int computeSerializedSize = super.computeSerializedSize();
        // An empty or null array contributes no bytes, mirroring the check in writeTo, so the
        // computed size matches the output.
        if (hotLessonCard == null || hotLessonCard.length <= 0) {
            return computeSerializedSize;
        }
        for (int i = 0; i < hotLessonCard.length; i++) {
            HotLessonsCard hotLessonsCard = hotLessonCard[i];
            if (hotLessonsCard != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, hotLessonsCard);
            }
        }
        return computeSerializedSize;
    }

    @Override
    public HotLessonsPage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 47477);
        if (proxy.isSupported) {
            return (HotLessonsPage) proxy.result;
        }
        while (true) {
            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); 0 marks end of input and returns
            // the message.
            int a = input.readTag();
            if (a != 0) {
                if (a != 10) {
                    // Other tags are skipped; a false result, given for an end-group tag, ends
                    // parsing.
                    if (!WireFormatNano.parseUnknownField(input, a)) {
                        break;
                    }
                } else {
                    // b counts consecutive tag-10 entries from the current one; appending to an
                    // existing array of 4 cards with b = 2 yields 6 slots, with the old cards kept
                    // at indexes 0 through 3.
                    int b = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    HotLessonsCard[] hotLessonsCardArr = hotLessonCard;
                    int length = hotLessonsCardArr == null ? 0 : hotLessonsCardArr.length;
                    HotLessonsCard[] hotLessonsCardArr2 = new HotLessonsCard[(b + length)];
                    if (length != 0) {
                        System.arraycopy(hotLessonCard, 0, hotLessonsCardArr2, 0, length);
                    }
                    // Each slot but the last reads its message and then the following tag, which
                    // is 10 because b counted only that run.
                    while (length < hotLessonsCardArr2.length - 1) {
                        hotLessonsCardArr2[length] = new HotLessonsCard();
                        input.readMessage(hotLessonsCardArr2[length]);
                        input.readTag();
                        length++;
                    }
                    // The final card is read without reading the next tag, leaving that tag for
                    // the outer loop to dispatch.
                    hotLessonsCardArr2[length] = new HotLessonsCard();
                    input.readMessage(hotLessonsCardArr2[length]);
                    hotLessonCard = hotLessonsCardArr2;
                }
            } else {
                return this;
            }
        }
        return this;
    }

    public static HotLessonsPage parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 47474);
        return proxy.isSupported ? (HotLessonsPage) proxy.result : MessageNano.mergeFrom(new HotLessonsPage(), bArr);
    }

    public static HotLessonsPage parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 47476);
        return proxy.isSupported ? (HotLessonsPage) proxy.result : new HotLessonsPage().mergeFrom(input);
    }

    public HotLessonsPage() {
        // Starts with the shared empty card array.
        clear();
    }
}
