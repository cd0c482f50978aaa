/*
 * Holds a two-string protobuf nano message, comment and reason, each with a presence bit in
 * bitField0_: 1 for comment, 2 for reason. Setters and mergeFrom set the bits, and writeTo and
 * computeSerializedSize emit field 1 and then field 2 only when their bits are set. equals
 * compares bits and values, hashCode values only. Many methods first call PatchProxy.proxy and
 * return its result when it reports isSupported.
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

public final class RecommendComment extends MessageNano {
    /**
     * Shared zero-length array created lazily by emptyArray; volatile so the double-checked lock
     * publishes the constructed array.
     */
    private static volatile RecommendComment[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private String comment_;
    private int bitField0_;
    private String reason_;


    /**
     * Resets both strings to "" and clears both bits; cachedSize = -1 forces the serialized size
     * to be computed again. The constructor calls this so neither string starts out null.
     */
    public RecommendComment clear() {
        this.bitField0_ = 0;
        this.comment_ = "";
        this.reason_ = "";
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 50675);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        } else if (o == this) {
            return true;
        } else {
            if (!(o instanceof RecommendComment)) {
                return false;
            }
            RecommendComment recommendComment = (RecommendComment) o;
            // A field counts as equal only if both presence bit and value match, so setComment("")
            // differs from a fresh instance.
            return (this.bitField0_ & 1) == (recommendComment.bitField0_ & 1) && this.comment_.equals(recommendComment.comment_) && (this.bitField0_ & 2) == (recommendComment.bitField0_ & 2) && this.reason_.equals(recommendComment.reason_);
        }
    }

    public int hashCode() {
        PatchProxyResult patchProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50673);
        // Folds the two values into 527 plus the class name's hash with a factor of 31; presence
        // bits are not included.
        return patchProxy.isSupported ? ((Integer) patchProxy.result).intValue() : (((getClass().getName().hashCode() + 527) * 31 + this.comment_.hashCode()) * 31) + this.reason_.hashCode();
    }

    /**
     * Writes comment as field 1 and reason as field 2, each only when its bit is set.
     */
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 50674).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeString(1, this.comment_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.reason_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    /**
     * Must count exactly the fields writeTo writes; field 2 is last, so its size is added and
     * returned directly.
     */
    public int computeSerializedSize() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50676);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.comment_);
        }
        if ((this.bitField0_ & 2) != 0) {
            return computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, this.reason_);
        }
        return computeSerializedSize;
    }

    /**
     * Tag 10 is 1 << 3 | 2 and tag 18 is 2 << 3 | 2, both length-delimited strings; a tag of 0
     * means end of input. Merging into an existing instance overwrites only the fields present in
     * the input.
     */
    public RecommendComment mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 50680);
        if (patchProxy.isSupported) {
            return (RecommendComment) patchProxy.result;
        }
        while (true) {
            int tag = codedInputByteBufferNano.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.comment_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.reason_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 2;
                    break;
                // Unknown fields are skipped; an end-group tag makes parseUnknownField return
                // false and parsing stops.
                default:
                    if (WireFormatNano.parseUnknownField(codedInputByteBufferNano, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    /**
     * Creates a fresh instance and merges the stream into it.
     */
    public static RecommendComment parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 50679);
        return patchProxy.isSupported ? (RecommendComment) patchProxy.result : new RecommendComment().mergeFrom(codedInputByteBufferNano);
    }

    /**
     * Malformed bytes surface as InvalidProtocolBufferNanoException.
     */
    public static RecommendComment parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
        PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 50677);
        return patchProxy.isSupported ? (RecommendComment) patchProxy.result : (RecommendComment) MessageNano.mergeFrom(new RecommendComment(), bytes);
    }

    /**
     * Creates the shared empty array at most once under InternalNano.LAZY_INIT_LOCK.
     */
    public static RecommendComment[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RecommendComment[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getComment() {
        return this.comment_;
    }

    /**
     * Null is rejected so getComment never returns null; setting bit 1 makes writeTo emit field 1
     * even for "".
     */
    public RecommendComment setComment(String value) {
        PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 50678);
        if (patchProxy.isSupported) {
            return (RecommendComment) patchProxy.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.comment_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasComment() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 is ~1, clearing only the comment bit.
     */
    public RecommendComment clearComment() {
        this.comment_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getReason() {
        return this.reason_;
    }

    /**
     * Same pattern as setComment, using bit 2 and field 2.
     */
    public RecommendComment setReason(String value) {
        PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 50672);
        if (patchProxy.isSupported) {
            return (RecommendComment) patchProxy.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.reason_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasReason() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * -3 is ~2, clearing only the reason bit.
     */
    public RecommendComment clearReason() {
        this.reason_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RecommendComment() {
        clear();
    }
}
