/*
 * Holds a knowledge-point message in the protobuf nano format: a name, a description, a nested
 * ButtonInfo and a 64-bit id. Each scalar field records its presence in a bit of bitField0_, and
 * only that bit, not the value, decides whether writeTo and computeSerializedSize emit the field.
 * The button counts as present whenever it is non-null. mergeFrom reads the same four field
 * numbers back and sets the matching bits, and both parseFrom overloads run it on a fresh
 * instance. Most methods first call PatchProxy.proxy and return its result instead of running
 * their body when it reports the call as supported.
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

public final class MasterClassDrillLessonKnowledgePoint extends MessageNano {
    /**
     * Shared zero-length array, created lazily by emptyArray under the library's lazy-init lock.
     * It is volatile so the unlocked first null check sees a fully built array.
     */
    private static volatile MasterClassDrillLessonKnowledgePoint[] _emptyArray;
    /**
     * Static hook passed to each PatchProxy.proxy call in this class; the proxy's isSupported
     * answer decides whether a method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 for kpName_, 2 for kpDesc_, 4 for kpId_. A field holding its default value
     * still counts as present while its bit is set.
     */
    private int bitField0_;
    /**
     * Public and without a presence bit, so null means absent; writeTo, computeSerializedSize,
     * equals and hashCode all test it for null.
     */
    public ButtonInfo button;
    private long kpId_;
    private String kpName_;
    private String kpDesc_;

    public static MasterClassDrillLessonKnowledgePoint[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MasterClassDrillLessonKnowledgePoint[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getKpName() {
        return this.kpName_;
    }

    /**
     * Rejects null so kpName_ stays non-null, which equals and hashCode rely on when they call
     * methods on it unchecked. Setting "" still sets bit 1, so writeTo then emits field 1 as an
     * empty string, whereas clearKpName leaves it out.
     */
    public MasterClassDrillLessonKnowledgePoint setKpName(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 48999);
        if (proxy.isSupported) {
            return (MasterClassDrillLessonKnowledgePoint) proxy.result;
        } else if (str != null) {
            this.kpName_ = str;
            this.bitField0_ |= 1;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasKpName() {
        return (this.bitField0_ & 1) != 0;
    }

    public MasterClassDrillLessonKnowledgePoint clearKpName() {
        this.kpName_ = "";
        // -2 is all ones except bit 0, so only the name's presence flag is cleared and the other
        // flags stay as they are.
        this.bitField0_ &= -2;
        return this;
    }

    public String getKpDesc() {
        return this.kpDesc_;
    }

    public MasterClassDrillLessonKnowledgePoint setKpDesc(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 48991);
        if (proxy.isSupported) {
            return (MasterClassDrillLessonKnowledgePoint) proxy.result;
        } else if (str != null) {
            this.kpDesc_ = str;
            this.bitField0_ |= 2;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasKpDesc() {
        return (this.bitField0_ & 2) != 0;
    }

    public MasterClassDrillLessonKnowledgePoint clearKpDesc() {
        this.kpDesc_ = "";
        // -3 clears only bit 1 (value 2), the description flag.
        this.bitField0_ &= -3;
        return this;
    }

    public long getKpId() {
        return this.kpId_;
    }

    /**
     * Unlike the string setters, this has no proxy check and no null case; any long, 0 included,
     * marks the id present through bit 4.
     */
    public MasterClassDrillLessonKnowledgePoint setKpId(long j) {
        this.kpId_ = j;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasKpId() {
        return (this.bitField0_ & 4) != 0;
    }

    public MasterClassDrillLessonKnowledgePoint clearKpId() {
        this.kpId_ = 0;
        // -5 clears only bit 2 (value 4), so hasKpId turns false and writeTo skips field 4.
        this.bitField0_ &= -5;
        return this;
    }

    public MasterClassDrillLessonKnowledgePoint() {
        // Needed because Java would otherwise leave both strings null, and equals and hashCode
        // dereference them unchecked.
        clear();
    }

    public MasterClassDrillLessonKnowledgePoint clear() {
        this.bitField0_ = 0;
        this.kpName_ = "";
        this.kpDesc_ = "";
        this.button = null;
        this.kpId_ = 0;
        // -1 marks the serialized size as not yet computed, so a later size query recomputes it
        // rather than reusing a stale value.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 48995);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof MasterClassDrillLessonKnowledgePoint)) {
                return false;
            }
            MasterClassDrillLessonKnowledgePoint masterClassDrillLessonKnowledgePoint = (MasterClassDrillLessonKnowledgePoint) obj;
            // A name flagged present differs from an unflagged one even when both values are "";
            // the same rule applies to the description here and to the id below.
            if ((this.bitField0_ & 1) != (masterClassDrillLessonKnowledgePoint.bitField0_ & 1) || !this.kpName_.equals(masterClassDrillLessonKnowledgePoint.kpName_) || (this.bitField0_ & 2) != (masterClassDrillLessonKnowledgePoint.bitField0_ & 2) || !this.kpDesc_.equals(masterClassDrillLessonKnowledgePoint.kpDesc_)) {
                return false;
            }
            if (this.button == null) {
                if (masterClassDrillLessonKnowledgePoint.button != null) {
                    return false;
                }
            } else if (!this.button.equals(masterClassDrillLessonKnowledgePoint.button)) {
                return false;
            }
            return (this.bitField0_ & 4) == (masterClassDrillLessonKnowledgePoint.bitField0_ & 4) && this.kpId_ == masterClassDrillLessonKnowledgePoint.kpId_;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48992);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Presence bits are left out of the hash. Equal messages still hash alike, because equals
        // compares the values as well as the bits.
        int hashCode = (((((527 + getClass().getName().hashCode()) * 31) + this.kpName_.hashCode()) * 31) + this.kpDesc_.hashCode()) * 31;
        int i = 0;
        ButtonInfo buttonInfo = this.button;
        if (buttonInfo != null) {
            i = buttonInfo.hashCode();
        }
        // Folds the 64-bit id into 32 bits by XOR of its halves: kpId_ 5 gives 5, while (1L << 32)
        // | 1 gives 0x100000000, whose low 32 bits are 0.
        long j = this.kpId_;
        return ((hashCode + i) * 31) + ((int) (j ^ (j >>> 32)));
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 48993);
        if (!proxy.isSupported) {
            // Fields go out by ascending number 1 to 4. Each condition here must match
            // computeSerializedSize, since writeMessage takes a nested message's cached size as
            // its length prefix.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeString(1, this.kpName_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.kpDesc_);
            }
            ButtonInfo buttonInfo = this.button;
            if (buttonInfo != null) {
                codedOutputByteBufferNano.writeMessage(3, buttonInfo);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.writeInt64(4, this.kpId_);
            }
            // Called after the known fields, so anything the base class writes follows them.
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48996);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from the base class size so the total also covers what super.writeTo adds.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.kpName_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.kpDesc_);
        }
        ButtonInfo buttonInfo = this.button;
        if (buttonInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, buttonInfo);
        }
        return (this.bitField0_ & 4) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt64Size(4, this.kpId_) : computeSerializedSize;
    }

    @Override
    public MasterClassDrillLessonKnowledgePoint mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 48994);
        if (proxy.isSupported) {
            return (MasterClassDrillLessonKnowledgePoint) proxy.result;
        }
        while (true) {
            // A tag is (field number << 3) | wire type: 10, 18 and 26 are fields 1 to 3 as
            // length-delimited data, and 32 is field 4 as a varint. Tag 0 means the input has
            // ended.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag != 10) {
                if (tag != 18) {
                    if (tag != 26) {
                        if (tag != 32) {
                            // Unknown tags are skipped; when parseUnknownField returns false, as
                            // for an end-group tag, parsing stops and returns what has been read.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            this.kpId_ = input.readInt64();
                            this.bitField0_ |= 4;
                        }
                    } else {
                        // An existing button is reused, so readMessage merges the new bytes into
                        // it instead of replacing it.
                        if (this.button == null) {
                            this.button = new ButtonInfo();
                        }
                        input.readMessage(this.button);
                    }
                } else {
                    this.kpDesc_ = input.readString();
                    this.bitField0_ |= 2;
                }
            } else {
                // mergeFrom never clears, so fields absent from the input keep their earlier
                // values; call clear first or use parseFrom for a result built only from the
                // input.
                this.kpName_ = input.readString();
                this.bitField0_ |= 1;
            }
        }
    }

    public static MasterClassDrillLessonKnowledgePoint parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 48997);
        if (proxy.isSupported) {
            return (MasterClassDrillLessonKnowledgePoint) proxy.result;
        }
        // Builds a new instance each time, so no earlier state leaks in; malformed bytes surface
        // as InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new MasterClassDrillLessonKnowledgePoint(), bArr);
    }

    public static MasterClassDrillLessonKnowledgePoint parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 48998);
        if (proxy.isSupported) {
            return (MasterClassDrillLessonKnowledgePoint) proxy.result;
        }
        return new MasterClassDrillLessonKnowledgePoint().mergeFrom(input);
    }
}
