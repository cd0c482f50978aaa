/*
 * Holds four optional nested messages (user info, learning time, clock-in statistics and tips) and
 * converts them to and from protobuf nano wire format as fields 3 to 6. A null reference marks an
 * absent field: writeTo and computeSerializedSize skip nulls, and mergeFrom creates a sub-message
 * the first time its tag appears and merges into that same object afterwards. Every method except
 * emptyArray, the constructor and clear first asks PatchProxy.proxy for a replacement result; when
 * isSupported is true that result is returned and the body below it is skipped.
 * computeSerializedSize must count exactly the fields writeTo emits.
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

public final class StudyTimeModule extends MessageNano {
    /**
     * Shared zero-length array created lazily; the volatile field and the second null check under
     * InternalNano.LAZY_INIT_LOCK mean only one array is ever assigned, so every caller gets the
     * same instance.
     */
    private static volatile StudyTimeModule[] _emptyArray;
    /**
     * Passed to every PatchProxy.proxy call in this class; this class never assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ClockInStatisticInfo clockInInfo;
    public LearnTime learnTime;
    public HomeTips tips;
    public HomeUserInfo topInfo;

    public static StudyTimeModule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new StudyTimeModule[0];
                }
            }
        }
        return _emptyArray;
    }

    public StudyTimeModule() {
        clear();
    }

    /**
     * Returns the message to the state of a new instance, with all four fields absent, and sets
     * cachedSize to -1 so a later size query recomputes instead of reusing a stale value; returns
     * this so calls can be chained.
     */
    public StudyTimeModule clear() {
        this.topInfo = null;
        this.learnTime = null;
        this.clockInInfo = null;
        this.tips = null;
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 59233);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof StudyTimeModule)) {
            return false;
        }
        StudyTimeModule studyTimeModule = (StudyTimeModule) o;
        // Each field pair counts as equal when both sides are null or when this side's equals
        // accepts the other; the first mismatch returns false, and only a match on all four
        // returns true.
        if (this.topInfo == null) {
            if (studyTimeModule.topInfo != null) {
                return false;
            }
        } else if (!this.topInfo.equals(studyTimeModule.topInfo)) {
            return false;
        }
        if (this.learnTime == null) {
            if (studyTimeModule.learnTime != null) {
                return false;
            }
        } else if (!this.learnTime.equals(studyTimeModule.learnTime)) {
            return false;
        }
        if (this.clockInInfo == null) {
            if (studyTimeModule.clockInInfo != null) {
                return false;
            }
        } else if (!this.clockInInfo.equals(studyTimeModule.clockInInfo)) {
            return false;
        }
        if (this.tips == null) {
            if (studyTimeModule.tips != null) {
                return false;
            }
            return true;
        } else if (this.tips.equals(studyTimeModule.tips)) {
            return true;
        } else {
            return false;
        }
    }

    public int hashCode() {
        int i = 0;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59231);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from the class-name hash plus 527, then for each field in declaration order
        // multiplies by 31 and adds that field's hash, with 0 for null; the hash of tips is added
        // last through i.
        int hashCode = (((((((getClass().getName().hashCode() + 527) * 31) + (this.topInfo == null ? 0 : this.topInfo.hashCode())) * 31) + (this.learnTime == null ? 0 : this.learnTime.hashCode())) * 31) + (this.clockInInfo == null ? 0 : this.clockInInfo.hashCode())) * 31;
        if (this.tips != null) {
            i = this.tips.hashCode();
        }
        return hashCode + i;
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // When a patch handles the call the whole body is skipped and nothing is written here;
        // otherwise fields go out in ascending number, each as a length-delimited nested message.
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 59232).isSupported) {
            if (this.topInfo != null) {
                codedOutputByteBufferNano.writeMessage(3, this.topInfo);
            }
            if (this.learnTime != null) {
                codedOutputByteBufferNano.writeMessage(4, this.learnTime);
            }
            if (this.clockInInfo != null) {
                codedOutputByteBufferNano.writeMessage(5, this.clockInInfo);
            }
            if (this.tips != null) {
                codedOutputByteBufferNano.writeMessage(6, this.tips);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59234);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Adds the same fields, under the same null checks, that writeTo writes; if the two
        // disagreed, length prefixes computed for this message would not match the bytes actually
        // written.
        int computeSerializedSize = super.computeSerializedSize();
        if (this.topInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, this.topInfo);
        }
        if (this.learnTime != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(4, this.learnTime);
        }
        if (this.clockInInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(5, this.clockInInfo);
        }
        return this.tips != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(6, this.tips) : computeSerializedSize;
    }

    public StudyTimeModule mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 59235);
        if (proxy.isSupported) {
            return (StudyTimeModule) proxy.result;
        }
        while (true) {
            // A tag is the field number shifted left by three, ORed with the wire type, and 0
            // means end of input; for example 26 = 3<<3 | 2 is field 3, length-delimited, and
            // likewise 34, 42 and 50 are fields 4, 5 and 6.
            int a = codedInputByteBufferNano.readTag();
            if (a == 0) {
                return this;
            }
            if (a == 26) {
                // If the same tag appears again, the bytes merge into the existing object rather
                // than replacing it.
                if (this.topInfo == null) {
                    this.topInfo = new HomeUserInfo();
                }
                codedInputByteBufferNano.readMessage(this.topInfo);
            } else if (a == 34) {
                if (this.learnTime == null) {
                    this.learnTime = new LearnTime();
                }
                codedInputByteBufferNano.readMessage(this.learnTime);
            } else if (a == 42) {
                if (this.clockInInfo == null) {
                    this.clockInInfo = new ClockInStatisticInfo();
                }
                codedInputByteBufferNano.readMessage(this.clockInInfo);
            } else if (a == 50) {
                if (this.tips == null) {
                    this.tips = new HomeTips();
                }
                codedInputByteBufferNano.readMessage(this.tips);
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, a)) {
                return this;
            }
        }
    }

    public static StudyTimeModule parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 59236);
        if (proxy.isSupported) {
            return (StudyTimeModule) proxy.result;
        }
        // Decodes a complete byte array into a fresh instance; both parseFrom overloads leave the
        // actual field decoding to mergeFrom.
        return MessageNano.mergeFrom(new StudyTimeModule(), bArr);
    }

    public static StudyTimeModule parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 59230);
        if (proxy.isSupported) {
            return (StudyTimeModule) proxy.result;
        }
        return new StudyTimeModule().mergeFrom(codedInputByteBufferNano);
    }
}
