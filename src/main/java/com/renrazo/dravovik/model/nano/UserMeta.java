/*
 * Stores one optional int, studyMode, as a protobuf nano message, with bit 1 of bitField0_
 * recording whether it has been set. The setter and the parser raise that bit and clearStudyMode
 * lowers it. writeTo and computeSerializedSize emit field 1 only while the bit is raised, so the
 * two must stay in step. mergeFrom reads the wire form back and keeps only the values 0 to 2.
 * hashCode, serialization and parsing first call PatchProxy.proxy, and when its result reports
 * isSupported they return that result instead of running their own body.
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

public final class UserMeta extends MessageNano {
    /**
     * Zero-length array shared by all callers and created on first use. volatile lets the unlocked
     * first check in emptyArray see a fully built array.
     */
    private static volatile UserMeta[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 is the has-flag for studyMode_, and it is the only bit this class uses.
     */
    private int bitField0_;
    private int studyMode_;

    public static UserMeta[] emptyArray() {
        // Double-checked locking: the second test inside the lock stops two racing threads from
        // each publishing a different array.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserMeta[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getStudyMode() {
        return this.studyMode_;
    }

    /**
     * Raises the has-bit even for 0, so an explicit 0 is still written by writeTo, and equals
     * tells it apart from a cleared field.
     */
    public UserMeta setStudyMode(int studyMode) {
        this.studyMode_ = studyMode;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasStudyMode() {
        return (this.bitField0_ & 1) != 0;
    }

    public UserMeta clearStudyMode() {
        this.studyMode_ = 0;
        // -2 is ~1, so only the has-bit for studyMode_ is lowered.
        this.bitField0_ &= -2;
        return this;
    }

    public UserMeta() {
        clear();
    }

    public UserMeta clear() {
        this.bitField0_ = 0;
        this.studyMode_ = 0;
        // -1 marks the cached serialized size as unknown, so a size computed before clearing is
        // not reused.
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof UserMeta)) {
            return false;
        }
        UserMeta userMeta = (UserMeta) obj;
        // Two messages with the same value but different has-bits are unequal. hashCode leaves the
        // bit out, which still keeps equal objects hashing equally.
        return (this.bitField0_ & 1) == (userMeta.bitField0_ & 1) && this.studyMode_ == userMeta.studyMode_;
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59869);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // 527 is 17 * 31. For example, studyMode_ 2 hashes to (527 + class-name hash) * 31 + 2.
        return ((527 + getClass().getName().hashCode()) * 31) + this.studyMode_;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 59870).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            // Field 1 goes out as a varint, and only when its has-bit is set.
            output.writeInt32(1, this.studyMode_);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59871);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        // Counts exactly what writeTo emits: the base size plus field 1 only when the has-bit is
        // set.
        return (this.bitField0_ & 1) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(1, this.studyMode_) : computeSerializedSize;
    }

    public UserMeta mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 59873);
        if (proxy.isSupported) {
            return (UserMeta) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            // readTag returns 0 at the end of input, which ends the parse normally.
            if (tag != 0) {
                // Tag 8 is field 1 shifted left three bits with wire type 0 (varint).
                if (tag != 8) {
                    // Parsing stops here when WireFormatNano.parseUnknownField returns false for a tag this
                    // message does not handle.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    int value = input.readInt32();
                    // Values outside 0 to 2 are read and dropped. For example, 5 leaves both
                    // studyMode_ and the has-bit as they were.
                    if (value == 0 || value == 1 || value == 2) {
                        this.studyMode_ = value;
                        this.bitField0_ |= 1;
                    }
                }
            } else {
                return this;
            }
        }
        // Reached only through the break for an unknown field that stops parsing.
        return this;
    }

    public static UserMeta parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 59874);
        if (proxy.isSupported) {
            return (UserMeta) proxy.result;
        }
        // Fills a fresh instance from the whole array. Malformed bytes surface as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new UserMeta(), bArr);
    }

    public static UserMeta parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 59872);
        if (proxy.isSupported) {
            return (UserMeta) proxy.result;
        }
        // Reads into a new instance until the input ends or an unknown field stops the loop.
        return new UserMeta().mergeFrom(input);
    }
}
