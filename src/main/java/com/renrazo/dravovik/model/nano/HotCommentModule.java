/*
 * Holds an optional module name and an ordered list of HotCommentPage messages as a protobuf nano
 * message. Bit 1 of bitField0_ tracks whether the name is present: setModuleName and mergeFrom set
 * it, while clearModuleName and clear reset it. writeTo and computeSerializedSize emit the name
 * only while that bit is set, so a default name is never serialized. Pages are written as repeated
 * field 2 in array order, skipping null entries, and mergeFrom appends decoded pages to whatever
 * the array already holds. Most methods first let PatchProxy supply a replacement result through
 * changeQuickRedirect.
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

public final class HotCommentModule extends MessageNano {
    private static volatile HotCommentModule[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Never null after clear, which sets it to HotCommentPage's shared empty array. Code that
     * appends must build a new array rather than write into that shared one.
     */
    public HotCommentPage[] commentPages;
    /**
     * Bit 1 records whether moduleName_ was explicitly set or parsed. No other bit is used.
     */
    private int bitField0_;
    private String moduleName_;

    /**
     * Lazily builds one shared zero-length array with double-checked locking under the library's
     * init lock.
     */
    public static HotCommentModule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new HotCommentModule[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getModuleName() {
        return moduleName_;
    }

    /**
     * Rejects null with a NullPointerException, which keeps moduleName_ non-null. equals and
     * hashCode depend on this because they call methods on it directly.
     */
    public HotCommentModule setModuleName(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 47390);
        if (proxyResult.isSupported) {
            return (HotCommentModule) proxyResult.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        moduleName_ = value;
        bitField0_ |= 1;
        return this;
    }

    public boolean hasModuleName() {
        return (bitField0_ & 1) != 0;
    }

    /**
     * Restores the default name and drops the presence bit, so writeTo stops emitting field 1.
     */
    public HotCommentModule clearModuleName() {
        moduleName_ = "";
        bitField0_ &= ~1;
        return this;
    }

    public HotCommentModule() {
        clear();
    }

    public HotCommentModule clear() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47382);
        if (proxyResult.isSupported) {
            return (HotCommentModule) proxyResult.result;
        }
        // Resets the presence bit, the name and the pages to their defaults. The constructor runs
        // this, so a new module starts unset and with no pages.
        bitField0_ = 0;
        moduleName_ = "";
        commentPages = HotCommentPage.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 47385);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (o == this) {
            return true;
        }

        if (!(o instanceof HotCommentModule)) {
            return false;
        }

        HotCommentModule other = (HotCommentModule) o;

        // Equality needs the same presence bit, the same name and element-wise equal page arrays.
        // As a result, a name explicitly set to the default value differs from an unset one.
        return ((bitField0_ & 1) == (other.bitField0_ & 1)) && moduleName_.equals(other.moduleName_)
                && InternalNano.equals(commentPages, other.commentPages);
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47383);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        // The presence bit is left out of the hash, so modules that differ only in that bit share
        // a hash, while equals still tells them apart.
        result = 31 * result + moduleName_.hashCode();
        result = 31 * result + InternalNano.hashCode(commentPages);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 47384);
        if (proxyResult.isSupported) {
            return;
        }

        // Field 1 is written only while the presence bit is set. After it, each non-null page goes
        // out as its own field-2 message, in array order.
        if ((bitField0_ & 1) != 0) {
            output.writeString(1, moduleName_);
        }
        if (commentPages != null && commentPages.length > 0) {
            for (int i = 0; i < commentPages.length; i++) {
                HotCommentPage element = commentPages[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47386);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        int size = super.computeSerializedSize();
        // Mirrors writeTo field by field, with null pages counted as zero, so the length prefix
        // given to a parent matches the bytes actually written.
        if ((bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, moduleName_);
        }
        if (commentPages != null && commentPages.length > 0) {
            for (int i = 0; i < commentPages.length; i++) {
                HotCommentPage element = commentPages[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public HotCommentModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 47387);
        if (proxyResult.isSupported) {
            return (HotCommentModule) proxyResult.result;
        }
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                // Tag 10 is field 1 as a length-delimited string. Reading it also sets the
                // presence bit, just as setModuleName does.
                case 10: {
                    moduleName_ = input.readString();
                    bitField0_ |= 1;
                    break;
                }
                case 18: {
                    // Counts how many field-2 tags follow back to back, starting with the one just
                    // read, without consuming input. This lets the array grow once per run instead
                    // of once per page.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    // Existing pages are kept at the front. For example, with 2 pages held and a
                    // run of 3 tags, newArray has 5 slots and reading starts at index 2.
                    int i = commentPages == null ? 0 : commentPages.length;
                    HotCommentPage[] newArray =
                            new HotCommentPage[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(commentPages, 0, newArray, 0, i);
                    }
                    // Every page except the last is followed by the next tag of the same run,
                    // which is consumed here. In the example above, the loop fills indices 2 and
                    // 3, and index 4 is read after the loop so that its trailing tag is left for
                    // the outer readTag.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new HotCommentPage();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new HotCommentPage();
                    input.readMessage(newArray[i]);
                    commentPages = newArray;
                    break;
                }
                default: {
                    // Unknown fields are skipped and not kept, and an end-group tag ends this
                    // message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static HotCommentModule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Without a replacement, a malformed buffer surfaces as InvalidProtocolBufferNanoException
        // from MessageNano.mergeFrom.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 47388);
        return proxyResult.isSupported ? (HotCommentModule) proxyResult.result
                : MessageNano.mergeFrom(new HotCommentModule(), data);
    }

    public static HotCommentModule parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 47389);
        return proxyResult.isSupported ? (HotCommentModule) proxyResult.result
                : new HotCommentModule().mergeFrom(input);
    }
}
