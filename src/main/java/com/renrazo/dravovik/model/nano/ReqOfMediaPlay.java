/*
 * Holds a four-field protobuf nano message, with string lesson id and vid at fields 1 and 2 and
 * int media type and user lesson type at fields 3 and 4, and converts it to and from the wire
 * format. bitField0_ keeps one presence bit per field (1, 2, 4, 8) in field order; setters raise a
 * bit, clear methods drop it, and writeTo, computeSerializedSize and equals consult it.
 * setLessonId, setVid and the equality, hashing, serialization and parsing methods first call
 * PatchProxy.proxy and return its result in place of their own work when it reports isSupported.
 * Unlike the enum-filtered type fields in sibling messages, both int fields accept any int32 from
 * the wire.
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

public final class ReqOfMediaPlay extends MessageNano {
    /**
     * Lazily created zero-length array shared by every emptyArray caller; volatile for the
     * double-checked initialisation.
     */
    private static volatile ReqOfMediaPlay[] _emptyArray;
    /**
     * Consulted by every PatchProxy.proxy call here to decide whether a method body is replaced.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 lessonId_, 2 vid_, 4 mediaType_, 8 userLessonType_. Only bits that are set
     * lead to output in writeTo.
     */
    private int bitField0_;
    private String lessonId_;
    private int mediaType_;
    private int userLessonType_;
    private String vid_;

    /**
     * The inner null check under the lock keeps a second thread from allocating another array
     * after the first has done so.
     */
    public static ReqOfMediaPlay[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfMediaPlay[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfMediaPlay() {
        // Starts from empty strings and zeros with no presence bits, so both string fields are
        // non-null from construction on.
        clear();
    }

    public String getLessonId() {
        return this.lessonId_;
    }

    /**
     * Null is rejected with NullPointerException, keeping lessonId_ non-null for equals, hashCode
     * and writeTo; an empty string is accepted and marks the field present.
     */
    public ReqOfMediaPlay setLessonId(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 52680);
        if (proxy.isSupported) {
            return (ReqOfMediaPlay) proxy.result;
        } else if (value != null) {
            this.lessonId_ = value;
            this.bitField0_ |= 1;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasLessonId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfMediaPlay clearLessonId() {
        this.lessonId_ = "";
        // -2 is ~1, clearing only bit 1.
        this.bitField0_ &= -2;
        return this;
    }

    public String getVid() {
        return this.vid_;
    }

    /**
     * Same null rule as setLessonId, applied to vid_ and presence bit 2.
     */
    public ReqOfMediaPlay setVid(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 52683);
        if (proxy.isSupported) {
            return (ReqOfMediaPlay) proxy.result;
        } else if (value != null) {
            this.vid_ = value;
            this.bitField0_ |= 2;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasVid() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfMediaPlay clearVid() {
        this.vid_ = "";
        // -3 is ~2, clearing only the vid bit.
        this.bitField0_ &= -3;
        return this;
    }

    public int getMediaType() {
        return this.mediaType_;
    }

    /**
     * Stores any int, including negatives, which writeTo then encodes as ten-byte varints.
     */
    public ReqOfMediaPlay setMediaType(int value) {
        this.mediaType_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasMediaType() {
        return (this.bitField0_ & 4) != 0;
    }

    public ReqOfMediaPlay clearMediaType() {
        this.mediaType_ = 0;
        // -5 is ~4, so only the media type bit is cleared.
        this.bitField0_ &= -5;
        return this;
    }

    public int getUserLessonType() {
        return this.userLessonType_;
    }

    /**
     * No range check; the value is written as-is at field 4.
     */
    public ReqOfMediaPlay setUserLessonType(int value) {
        this.userLessonType_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasUserLessonType() {
        return (this.bitField0_ & 8) != 0;
    }

    public ReqOfMediaPlay clearUserLessonType() {
        this.userLessonType_ = 0;
        // -9 is ~8, clearing only the user lesson type bit.
        this.bitField0_ &= -9;
        return this;
    }

    public ReqOfMediaPlay clear() {
        this.bitField0_ = 0;
        this.lessonId_ = "";
        this.vid_ = "";
        this.mediaType_ = 0;
        this.userLessonType_ = 0;
        // Resets the size cached by MessageNano so the next size query recomputes it from the
        // cleared fields.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 52678);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof ReqOfMediaPlay)) {
                return false;
            }
            ReqOfMediaPlay reqOfMediaPlay = (ReqOfMediaPlay) obj;
            // Each field must match in both presence and value, so an explicitly set mediaType of
            // 0 differs from an unset one.
            return (this.bitField0_ & 1) == (reqOfMediaPlay.bitField0_ & 1) && this.lessonId_.equals(reqOfMediaPlay.lessonId_) && (this.bitField0_ & 2) == (reqOfMediaPlay.bitField0_ & 2) && this.vid_.equals(reqOfMediaPlay.vid_) && (this.bitField0_ & 4) == (reqOfMediaPlay.bitField0_ & 4) && this.mediaType_ == reqOfMediaPlay.mediaType_ && (this.bitField0_ & 8) == (reqOfMediaPlay.bitField0_ & 8) && this.userLessonType_ == reqOfMediaPlay.userLessonType_;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52676);
        // Folds the class name hash and all four values with multiplier 31, leaving out presence
        // bits; messages equal under equals therefore always hash alike.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : (((((((527 + getClass().getName().hashCode()) * 31) + this.lessonId_.hashCode()) * 31) + this.vid_.hashCode()) * 31) + this.mediaType_) * 31 + this.userLessonType_;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 52677);
        if (!proxy.isSupported) {
            // Fields are emitted in ascending field-number order, each only when its bit is set,
            // and super.writeTo follows them.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeString(1, this.lessonId_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.vid_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.writeInt32(3, this.mediaType_);
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputByteBufferNano.writeInt32(4, this.userLessonType_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52679);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        // Mirrors writeTo's checks exactly. Example: lessonId "L1" (1 tag + 1 length + 2 bytes =
        // 4) and mediaType 2 (1 tag + 1 varint = 2) give 6, with vid and userLessonType unset.
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.lessonId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.vid_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, this.mediaType_);
        }
        return (this.bitField0_ & 8) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(4, this.userLessonType_) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ReqOfMediaPlay mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 52675);
        if (proxy.isSupported) {
            return (ReqOfMediaPlay) proxy.result;
        }
        while (true) {
            // A tag of 0 means the input is exhausted, so the merged message is returned.
            int a = codedInputByteBufferNano.readTag();
            if (a == 0) {
                return this;
            }
            // Tags encode field number shifted left 3 plus wire type: 10 is field 1 and 18 field 2
            // (length-delimited), 24 field 3 and 32 field 4 (varint).
            if (a != 10) {
                if (a != 18) {
                    if (a != 24) {
                        if (a == 32) {
                            // Any int32 is taken, unlike the filtered type fields of the sibling
                            // messages.
                            this.userLessonType_ = codedInputByteBufferNano.readInt32();
                            this.bitField0_ |= 8;
                        } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, a)) {
                            return this;
                        }
                    } else {
                        this.mediaType_ = codedInputByteBufferNano.readInt32();
                        this.bitField0_ |= 4;
                    }
                } else {
                    this.vid_ = codedInputByteBufferNano.readString();
                    this.bitField0_ |= 2;
                }
            } else {
                // A later occurrence of the same field overwrites the earlier value; fields never
                // seen keep their previous contents because this merges into the existing message.
                this.lessonId_ = codedInputByteBufferNano.readString();
                this.bitField0_ |= 1;
            }
        }
    }

    public static ReqOfMediaPlay parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 52682);
        // A new instance is filled, so the result holds only what the bytes contain; malformed
        // input raises InvalidProtocolBufferNanoException.
        return proxy.isSupported ? (ReqOfMediaPlay) proxy.result : MessageNano.mergeFrom(new ReqOfMediaPlay(), bArr);
    }

    public static ReqOfMediaPlay parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 52681);
        // Merges everything left in the stream into a new message, stopping at end of input or an
        // end-group tag.
        return proxy.isSupported ? (ReqOfMediaPlay) proxy.result : new ReqOfMediaPlay().mergeFrom(codedInputByteBufferNano);
    }
}
