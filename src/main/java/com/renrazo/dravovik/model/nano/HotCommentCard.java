/*
 * Holds one lesson and one comment as a protobuf nano message. Both fields are optional and are
 * null when absent. writeTo and computeSerializedSize walk the same two fields in the same order,
 * so a change to one must be copied to the other. mergeFrom reads the fields back by tag, and both
 * parseFrom variants build a fresh instance and feed it to the matching merge. Most methods first
 * ask PatchProxy whether a replacement result exists through changeQuickRedirect, and return that
 * result instead of running their own body when it does.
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

public final class HotCommentCard extends MessageNano {
    private static volatile HotCommentCard[] _emptyArray;
    /**
     * Passed to every PatchProxy.proxy call in this class, where it is used to look up replacement
     * bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public Comment comment;
    public LessonCell lesson;

    /**
     * Returns one shared zero-length array, which HotCommentPage uses as the default for its card
     * list. The second null check inside the lock stops two threads from each creating an array,
     * and the volatile field makes the finished array visible to readers.
     */
    public static HotCommentCard[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new HotCommentCard[0];
                }
            }
        }
        return _emptyArray;
    }

    public HotCommentCard() {
        clear();
    }

    public HotCommentCard clear() {
        this.lesson = null;
        this.comment = null;
        // Marks the cached serialized size as unknown, so it is recomputed after the fields
        // change.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // When the proxy supplies a result, that result is returned unchanged and the comparison
        // below is skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 47378);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (o == this) {
            return true;
        }

        if (!(o instanceof HotCommentCard)) {
            return false;
        }

        HotCommentCard other = (HotCommentCard) o;
        // Two cards are equal when each field is either null in both or equal by its own equals,
        // so a card with a lesson never equals one without.
        return (lesson == null ?
                other.lesson == null : lesson.equals(other.lesson))
                && (comment == null ?
                other.comment == null : comment.equals(other.comment));
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47376);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        int result = 17;

        // Mixing in the class name keeps this hash apart from other message types with the same
        // fields. A null field contributes 0.
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + (lesson == null ? 0 : lesson.hashCode());
        result = 31 * result + (comment == null ? 0 : comment.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 47377);
        if (proxyResult.isSupported) {
            return;
        }

        // Absent fields are simply not written. The lesson goes out as field 1, ahead of the
        // comment as field 2.
        if (lesson != null) {
            output.writeMessage(1, lesson);
        }
        if (comment != null) {
            output.writeMessage(2, comment);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47379);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }

        // This must count exactly the bytes writeTo emits, including the base class part, because
        // the size frames this card when it is nested inside another message.
        int size = super.computeSerializedSize();

        if (lesson != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, lesson);
        }
        if (comment != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, comment);
        }

        return size;
    }

    @Override
    public HotCommentCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 47380);
        if (proxyResult.isSupported) {
            return (HotCommentCard) proxyResult.result;
        }
        while (true) {
            // A tag packs the field number and the wire type: 10 is (1 << 3) | 2 and 18 is (2 <<
            // 3) | 2, both length-delimited messages. A tag of 0 means the input is exhausted.
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // An existing lesson is reused, so a second field-1 occurrence merges into it
                    // instead of replacing it. The same holds for comment below.
                    if (lesson == null) {
                        lesson = new LessonCell();
                    }
                    input.readMessage(lesson);
                    break;
                }
                case 18: {
                    if (comment == null) {
                        comment = new Comment();
                    }
                    input.readMessage(comment);
                    break;
                }
                default: {
                    // Unknown fields are skipped and not kept. A false result, which comes from an
                    // end-group tag, ends this message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static HotCommentCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Static calls pass a null target to the proxy. Without a replacement, a malformed buffer
        // surfaces as InvalidProtocolBufferNanoException from MessageNano.mergeFrom.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 47375);
        return proxyResult.isSupported ? (HotCommentCard) proxyResult.result
                : MessageNano.mergeFrom(new HotCommentCard(), data);
    }

    public static HotCommentCard parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 47381);
        return proxyResult.isSupported ? (HotCommentCard) proxyResult.result
                : new HotCommentCard().mergeFrom(input);
    }
}
