/*
 * Holds an ordered list of HotCommentCard messages as a protobuf nano message with a single
 * repeated field 1. It sits between HotCommentModule, which holds pages, and the cards themselves.
 * writeTo and computeSerializedSize walk the array in order and skip null entries, so the two must
 * stay in step. mergeFrom appends each run of field-1 messages to the existing array, and
 * parseFrom starts from a cleared instance. Most methods first ask PatchProxy, through
 * changeQuickRedirect, for a replacement result and return it when one is supported.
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

public final class HotCommentPage extends MessageNano {
    private static volatile HotCommentPage[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Defaults to HotCommentCard's shared empty array rather than null. Replace the whole array
     * instead of writing into that shared instance.
     */
    public HotCommentCard[] commentCards;

    /**
     * Used by HotCommentModule.clear as its default page list. The array is created once, lazily,
     * under the shared init lock.
     */
    public static HotCommentPage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new HotCommentPage[0];
                }
            }
        }
        return _emptyArray;
    }

    public HotCommentPage() {
        clear();
    }

    public HotCommentPage clear() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47396);
        if (proxyResult.isSupported) {
            return (HotCommentPage) proxyResult.result;
        }
        // A cleared page holds no cards, and its cached size is marked unknown so it is recomputed
        // on the next serialization.
        commentCards = HotCommentCard.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 47393);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (o == this) {
            return true;
        }

        if (!(o instanceof HotCommentPage)) {
            return false;
        }

        HotCommentPage other = (HotCommentPage) o;
        // Compares the cards element by element through InternalNano, with each card using its own
        // equals, so order matters.
        return InternalNano.equals(commentCards, other.commentCards);
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47391);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        // Mixing in the class name separates this hash from other messages that hold an equal
        // array.
        result = 31 * result + InternalNano.hashCode(commentCards);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 47392);
        if (proxyResult.isSupported) {
            return;
        }

        // Cards are written as repeated field 1 in array order. A null slot is skipped, so it does
        // not survive a round trip.
        if (commentCards != null && commentCards.length > 0) {
            for (int i = 0; i < commentCards.length; i++) {
                HotCommentCard element = commentCards[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47394);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        int size = super.computeSerializedSize();
        // Must add up exactly the messages writeTo emits, or the length prefix a parent module
        // writes for this page will not match its bytes.
        if (commentCards != null && commentCards.length > 0) {
            for (int i = 0; i < commentCards.length; i++) {
                HotCommentCard element = commentCards[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public HotCommentPage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 47398);
        if (proxyResult.isSupported) {
            return (HotCommentPage) proxyResult.result;
        }
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    // Tag 10 here is field 1, length-delimited, meaning one card. The helper
                    // counts the run of consecutive tag-10 entries that starts with the current
                    // one, and leaves the input position where it was.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // For example, with 1 card already held and a run of 2 tags, newArray has 3
                    // slots. Index 0 is copied, index 1 is read in the loop and then the next tag
                    // 10 is consumed, and index 2 is read after the loop.
                    int i = commentCards == null ? 0 : commentCards.length;
                    HotCommentCard[] newArray =
                            new HotCommentCard[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(commentCards, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new HotCommentCard();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // The last card's trailing tag is not consumed here, because it belongs to a
                    // different field or marks the end of input, and the outer readTag handles it.
                    newArray[i] = new HotCommentCard();
                    input.readMessage(newArray[i]);
                    commentCards = newArray;
                    break;
                }
                default: {
                    // Unknown fields are skipped and not kept. A false result, which comes from an
                    // end-group tag, stops parsing this page.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static HotCommentPage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Static calls pass a null target to the proxy. Otherwise, bad bytes surface as
        // InvalidProtocolBufferNanoException.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 47397);
        return proxyResult.isSupported ? (HotCommentPage) proxyResult.result :
                MessageNano.mergeFrom(new HotCommentPage(), data);
    }

    public static HotCommentPage parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 47395);
        return proxyResult.isSupported ? (HotCommentPage) proxyResult.result :
                new HotCommentPage().mergeFrom(input);
    }
}
