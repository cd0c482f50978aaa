/*
 * Carries two optional strings, field 1 and field 2, as a protocol-buffer nano message, with mask
 * 1 of bitField0_ marking the first as set and mask 2 the second. The setters and mergeFrom set
 * the bits and the clear methods reset them. writeTo, computeSerializedSize and equals all consult
 * the bits, so a field emits bytes only once it is set. Methods that open with PatchProxy return
 * its result when the call is marked supported.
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

public final class HowToLearn extends MessageNano {
    private static volatile HowToLearn[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence flags: mask 1 for day_ and mask 2 for learnText_; the strings themselves stay
     * non-null, with "" as the default.
     */
    private int bitField0_;
    private String day_;
    private String learnText_;

    /**
     * Shared zero-length array, created once under the library-wide lazy-init lock.
     */
    public static HowToLearn[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new HowToLearn[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Unlike the other methods here, this runs without a PatchProxy check; it resets both strings
     * and both presence bits.
     */
    public HowToLearn clear() {
        bitField0_ = 0;
        day_ = "";
        learnText_ = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 47481);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        } else if (obj == this) {
            return true;
        } else {
            if (obj instanceof HowToLearn) {
                HowToLearn howToLearn = (HowToLearn) obj;
                // Compares presence and value for each field, so an explicitly set empty day
                // differs from an unset one, although getDay returns "" for both.
                if ((this.bitField0_ & 1) != (howToLearn.bitField0_ & 1) || !day_.equals(howToLearn.day_) || (this.bitField0_ & 2) != (howToLearn.bitField0_ & 2) || !learnText_.equals(howToLearn.learnText_)) {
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
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47479);
        // 527 plus the class name hash, then day_ and learnText_ folded in by 31; omitting the
        // presence bits still keeps equal objects at equal hashes.
        return proxy.isSupported ? (int) proxy.result : (31 * ((31 * (527 + getClass().getName().hashCode())) + day_.hashCode()) + learnText_.hashCode());
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 47480).isSupported) {
            return;
        }
        // Field 1 is written only when mask 1 is set, and field 2 only when mask 2 is set.
        if ((bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeString(1, day_);
        }
        if ((bitField0_ & 2) != 0) {
            codedOutputByteBufferNano.writeString(2, learnText_);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47482);
        if (proxy.isSupported) {
            return (int) proxy.result;
        }
        int computeSerializedSize = super.computeSerializedSize();
        if ((bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, day_);
        }
        // Adds the second string's size only when its bit is set, matching the second check in
        // writeTo.
        return (bitField0_ & 2) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(2, learnText_) : computeSerializedSize;
    }

    @Override
    public HowToLearn mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 47484);
        if (proxy.isSupported) {
            return (HowToLearn) proxy.result;
        }
        while (true) {
            // Tag 10 (1 << 3 | 2) is the day and 18 (2 << 3 | 2) is the learning text; a repeated
            // entry of either overwrites the earlier value.
            int a = input.readTag();
            if (a != 0) {
                if (a != 10) {
                    if (a != 18) {
                        // Unrecognised fields are skipped; a false return, for an end-group tag,
                        // stops parsing.
                        if (!WireFormatNano.parseUnknownField(input, a)) {
                            break;
                        }
                    } else {
                        learnText_ = input.readString();
                        bitField0_ |= 2;
                    }
                } else {
                    day_ = input.readString();
                    bitField0_ |= 1;
                }
            } else {
                // Tag 0 means end of input.
                return this;
            }
        }
        return this;
    }

    public static HowToLearn parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 47486);
        // Creates a fresh instance and merges the full byte array into it.
        return proxy.isSupported ? (HowToLearn) proxy.result : MessageNano.mergeFrom(new HowToLearn(), bArr);
    }

    public static HowToLearn parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 47485);
        return proxy.isSupported ? (HowToLearn) proxy.result : new HowToLearn().mergeFrom(input);
    }

    public String getDay() {
        return day_;
    }

    public HowToLearn setDay(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 47478);
        if (proxy.isSupported) {
            return (HowToLearn) proxy.result;
        }
        // Null is refused with a NullPointerException, so day_ never becomes null.
        if (str != null) {
            day_ = str;
            bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasDay() {
        return (bitField0_ & 1) != 0;
    }

    public HowToLearn clearDay() {
        day_ = "";
        // -2 clears only mask 1, leaving the bit for learnText_ as it was.
        bitField0_ &= -2;
        return this;
    }

    public String getLearnText() {
        return learnText_;
    }

    public HowToLearn setLearnText(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 47483);
        if (proxy.isSupported) {
            return (HowToLearn) proxy.result;
        }
        if (str != null) {
            learnText_ = str;
            bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasLearnText() {
        return (bitField0_ & 2) != 0;
    }

    public HowToLearn clearLearnText() {
        learnText_ = "";
        // -3 has every bit set except mask 2, so only the learning-text flag is cleared.
        bitField0_ &= -3;
        return this;
    }

    public HowToLearn() {
        // clear sets the empty, unset defaults.
        clear();
    }
}
