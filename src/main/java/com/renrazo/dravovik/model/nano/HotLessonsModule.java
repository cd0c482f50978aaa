/*
 * Holds one protocol-buffer nano message with an optional string at field 1 and repeated
 * HotLessonsPage messages at field 2, and converts it to and from the wire format. mergeFrom fills
 * the fields from input, while computeSerializedSize and writeTo must agree on which fields they
 * emit. The lowest bit of bitField0_ records whether the string was set. Each method that begins
 * with a PatchProxy call returns the proxy's result instead of running its body when that result
 * is marked supported.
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

public final class HotLessonsModule extends MessageNano {
    private static volatile HotLessonsModule[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bitField0_;
    public HotLessonsPage[] hotLessonPage;
    private String moduleName_;

    /**
     * Returns one shared zero-length array, built under the library's lazy-init lock on first use;
     * it stands in for null in empty repeated fields.
     */
    public static HotLessonsModule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new HotLessonsModule[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Restores the defaults; cachedSize = -1 marks any cached serialized size as stale.
     */
    public HotLessonsModule clear() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47466);
        if (proxy.isSupported) {
            return (HotLessonsModule) proxy.result;
        } else {
            bitField0_ = 0;
            moduleName_ = "";
            hotLessonPage = HotLessonsPage.emptyArray();
            cachedSize = -1;
            return this;
        }
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 47464);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        } else if (obj == this) {
            return true;
        } else {
            if (obj instanceof HotLessonsModule) {
                HotLessonsModule hotLessonsModule = (HotLessonsModule) obj;
                // A name set to "" is not equal to one never set, because the presence bits are
                // compared as well as the values.
                if ((this.bitField0_ & 1) != (hotLessonsModule.bitField0_ & 1) || !moduleName_.equals(hotLessonsModule.moduleName_) || !InternalNano.equals(hotLessonPage, hotLessonsModule.hotLessonPage)) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47462);
        // 527 is 17 * 31; the class name, the name and the pages are folded in with factor 31. The
        // presence bit is left out, which still keeps equal objects at equal hashes.
        return proxy.isSupported ? (int) proxy.result : (31 * ((527 + getClass().getName().hashCode()) * 31 + moduleName_.hashCode()) + InternalNano.hashCode(hotLessonPage));
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 47463).isSupported) {
            return;
        }
        if ((bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeString(1, moduleName_);
        }
        // Null arrays and null elements are skipped, not written.
        if (hotLessonPage != null && hotLessonPage.length > 0) {
            for (int i = 0; i < hotLessonPage.length; i++) {
                HotLessonsPage hotLessonsPage = hotLessonPage[i];
                if (hotLessonsPage != null) {
                    codedOutputByteBufferNano.writeMessage(2, hotLessonsPage);
                }
            }
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47465);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        // Must add exactly what writeTo emits, with the same presence and null checks, or nested
        // size prefixes will not match the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, moduleName_);
        }
        if (hotLessonPage == null || hotLessonPage.length <= 0) {
            return computeSerializedSize;
        }
        for (int i = 0; i < hotLessonPage.length; i++) {
            HotLessonsPage hotLessonsPage = hotLessonPage[i];
            if (hotLessonsPage != null) {
                computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, hotLessonsPage);
            }
        }
        return computeSerializedSize;
    }

    @Override
    public HotLessonsModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 47468);
        if (proxy.isSupported) {
            return (HotLessonsModule) proxy.result;
        }
        while (true) {
            // A tag is (field << 3) | wire type: 1 << 3 | 2 = 10 is the name, 2 << 3 | 2 = 18 is a
            // page, and 0 is end of input.
            int a = input.readTag();
            if (a != 0) {
                if (a != 10) {
                    if (a != 18) {
                        if (!WireFormatNano.parseUnknownField(input, a)) {
                            break;
                        }
                    } else {
                        // Counts the run of consecutive tag-18 entries starting at the current
                        // one; new pages go after the existing ones, so 2 existing pages plus 3
                        // incoming entries give 5 slots.
                        int b = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        HotLessonsPage[] hotLessonsPageArr = hotLessonPage;
                        int length = hotLessonsPageArr == null ? 0 : hotLessonsPageArr.length;
                        HotLessonsPage[] hotLessonsPageArr2 = new HotLessonsPage[(b + length)];
                        if (length != 0) {
                            System.arraycopy(hotLessonPage, 0, hotLessonsPageArr2, 0, length);
                        }
                        // Fills all but the last slot, reading the next entry's tag after each
                        // message; in the example, these are slots 2 and 3.
                        while (length < hotLessonsPageArr2.length - 1) {
                            hotLessonsPageArr2[length] = new HotLessonsPage();
                            input.readMessage(hotLessonsPageArr2[length]);
                            input.readTag();
                            length++;
                        }
                        // The last message is read without consuming a following tag, so the outer
                        // loop reads that tag and dispatches on it.
                        hotLessonsPageArr2[length] = new HotLessonsPage();
                        input.readMessage(hotLessonsPageArr2[length]);
                        hotLessonPage = hotLessonsPageArr2;
                    }
                } else {
                    moduleName_ = input.readString();
                    bitField0_ |= 1;
                }
            } else {
                return this;
            }
        }
        return this;
    }

    public static HotLessonsModule parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 47461);
        return proxy.isSupported ? (HotLessonsModule) proxy.result : MessageNano.mergeFrom(new HotLessonsModule(), bArr);
    }

    public static HotLessonsModule parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 47469);
        return proxy.isSupported ? (HotLessonsModule) proxy.result : new HotLessonsModule().mergeFrom(input);
    }

    public String getModuleName() {
        return moduleName_;
    }

    /**
     * Rejecting null keeps moduleName_ non-null for equals and hashCode.
     */
    public HotLessonsModule setModuleName(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 47467);
        if (proxy.isSupported) {
            return (HotLessonsModule) proxy.result;
        }
        if (str != null) {
            moduleName_ = str;
            bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasModuleName() {
        return (bitField0_ & 1) != 0;
    }

    public HotLessonsModule clearModuleName() {
        moduleName_ = "";
        // -2 has every bit set except bit 0, so only the name presence bit is cleared.
        bitField0_ &= -2;
        return this;
    }

    public HotLessonsModule() {
        // clear leaves the pages as the shared empty array rather than null.
        clear();
    }
}
