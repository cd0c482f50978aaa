/*
 * Carries two optional strings, field 1 mentorWechatId_ and field 2 authCode_, as a protobuf nano
 * message and encodes and decodes them. Setters store a value and set a presence bit in
 * bitField0_. Serialization, sizing and equality consult those bits, so a field counts only once
 * it has been set or parsed. mergeFrom reads tags from an input buffer, and the parseFrom helpers
 * apply it to a new instance. Most methods first ask PatchProxy and return its result whenever it
 * reports isSupported.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class EBCourseMentorWechatInfo extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Lazily built zero-length array, returned to every caller of emptyArray. volatile plus the
     * lock keep it from being seen half built.
     */
    private static volatile EBCourseMentorWechatInfo[] _emptyArray;
    private String authCode_;
    /**
     * Bit 1 marks mentorWechatId_ as present and bit 2 marks authCode_. The string fields are
     * never null, because clear sets "" and both setters reject null.
     */
    private int bitField0_;
    private String mentorWechatId_;

    public static EBCourseMentorWechatInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new EBCourseMentorWechatInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getMentorWechatId() {
        return this.mentorWechatId_;
    }

    public EBCourseMentorWechatInfo setMentorWechatId(String value) {
        // A supported proxy result short-circuits the setter. Otherwise null is refused with
        // NullPointerException before any state changes.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 45827);
        if (result.isSupported) {
            return (EBCourseMentorWechatInfo) result.result;
        } else if (value != null) {
            this.mentorWechatId_ = value;
            this.bitField0_ |= 1;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasMentorWechatId() {
        return (this.bitField0_ & 1) != 0;
    }

    public EBCourseMentorWechatInfo clearMentorWechatId() {
        this.mentorWechatId_ = "";
        // -2 is ~1 and clears only the mentorWechatId_ bit. clearAuthCode uses -3 (~2) the same
        // way.
        this.bitField0_ &= -2;
        return this;
    }

    public String getAuthCode() {
        return this.authCode_;
    }

    public EBCourseMentorWechatInfo setAuthCode(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 45835);
        if (result.isSupported) {
            return (EBCourseMentorWechatInfo) result.result;
        } else if (value != null) {
            this.authCode_ = value;
            this.bitField0_ |= 2;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasAuthCode() {
        return (this.bitField0_ & 2) != 0;
    }

    public EBCourseMentorWechatInfo clearAuthCode() {
        this.authCode_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    /**
     * clear() sets both strings to "" and the bits to 0, so a new instance writes nothing until a
     * setter is called.
     */
    public EBCourseMentorWechatInfo() {
        clear();
    }

    public EBCourseMentorWechatInfo clear() {
        this.bitField0_ = 0;
        this.mentorWechatId_ = "";
        this.authCode_ = "";
        // Resets the cached serialized size to -1, meaning not computed, so a stale length is not
        // reused after clearing.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 45831).isSupported) {
            return;
        }
        // Only fields whose bit is set are written, field 1 before field 2. A field set to "" is
        // still written because its bit is set.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.mentorWechatId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.authCode_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45834);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Counts the same fields writeTo writes. For example, mentorWechatId_ "abc" alone gives 5
        // bytes: 1 tag byte, 1 length byte and 3 content bytes.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.mentorWechatId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.authCode_);
        }
        return size;
    }

    @Override
    public EBCourseMentorWechatInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 45832);
        if (result.isSupported) {
            return (EBCourseMentorWechatInfo) result.result;
        }
        // Loops until readTag returns 0. Values already held for fields missing from the input
        // stay as they were, and a repeated tag overwrites the earlier value.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // 10 is field 1 with wire type 2 (1<<3|2), and 18 is field 2 with wire type 2
            // (2<<3|2). Both are length-delimited strings.
            if (tag == 10) {
                this.mentorWechatId_ = input.readString();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.authCode_ = input.readString();
                this.bitField0_ |= 2;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static EBCourseMentorWechatInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 45829);
        if (result.isSupported) {
            return (EBCourseMentorWechatInfo) result.result;
        }
        // Decodes the full byte array into a fresh instance. Invalid data raises
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new EBCourseMentorWechatInfo(), data);
    }

    public static EBCourseMentorWechatInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 45828);
        if (result.isSupported) {
            return (EBCourseMentorWechatInfo) result.result;
        }
        return new EBCourseMentorWechatInfo().mergeFrom(input);
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 45833);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof EBCourseMentorWechatInfo)) {
            return false;
        }
        EBCourseMentorWechatInfo other = (EBCourseMentorWechatInfo) o;
        // Differing presence bits or differing string contents make the objects unequal. An unset
        // field holds "" on both sides.
        if ((this.bitField0_ & 1) != (other.bitField0_ & 1) || !this.mentorWechatId_.equals(other.mentorWechatId_) || (this.bitField0_ & 2) != (other.bitField0_ & 2) || !this.authCode_.equals(other.authCode_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45830);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Mixes the class-name hash and both strings with the 17*31 scheme. Presence bits are not
        // included, which keeps the hash consistent with equals.
        return ((((527 + getClass().getName().hashCode()) * 31) + this.mentorWechatId_.hashCode()) * 31) + this.authCode_.hashCode();
    }
}
