/*
 * Protobuf-nano message with an error code (field 1), an error text (field 2) and a repeated list
 * of CourseTabModule messages (field 3). Presence of the scalars is tracked in bitField0_. modules
 * starts as CourseTabModule.emptyArray() instead of null, so there are no modules until parsing or
 * assignment fills it. mergeFrom appends each run of consecutive field-3 entries to the array, and
 * writeTo and computeSerializedSize walk the same array and skip null elements. Unlike the sibling
 * messages, clear also goes through the Robust PatchProxy check, as do setErrTips, equality,
 * hashing, serialization and parsing.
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
import java.util.Objects;

public final class RespOfCourseTab extends MessageNano {
    /**
     * Zero-length array created once on demand by emptyArray.
     */
    private static volatile RespOfCourseTab[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit value 1 marks errNo_ as set and bit value 2 marks errTips_. modules has no presence bit;
     * an empty array means nothing to write.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    public CourseTabModule[] modules;

    public static RespOfCourseTab[] emptyArray() {
        if (_emptyArray == null) {
            // Second null check under the lock so racing first callers do not each allocate;
            // volatile publishes the result.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfCourseTab[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfCourseTab setErrNo(int i) {
        this.errNo_ = i;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfCourseTab clearErrNo() {
        this.errNo_ = 0;
        // -2 clears bit 0 while keeping bit 1.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfCourseTab setErrTips(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 54786);
        if (proxy.isSupported) {
            return (RespOfCourseTab) proxy.result;
        }
        // Keeping errTips_ non-null lets equals and hashCode call methods on it without checks.
        Objects.requireNonNull(str);
        this.errTips_ = str;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfCourseTab clearErrTips() {
        this.errTips_ = "";
        // -3 clears bit 1 while keeping bit 0.
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfCourseTab() {
        clear();
    }

    public RespOfCourseTab clear() {
        // clear is patchable here, and the constructor calls it, so a redirect can shape every
        // newly built instance.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54792);
        if (proxy.isSupported) {
            return (RespOfCourseTab) proxy.result;
        }
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // Uses the shared empty array rather than null.
        this.modules = CourseTabModule.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 54789);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RespOfCourseTab)) {
            return false;
        }
        RespOfCourseTab respOfCourseTab = (RespOfCourseTab) obj;
        int i = this.bitField0_;
        int i2 = respOfCourseTab.bitField0_;
        // InternalNano.equals compares the module arrays element by element, after the scalar
        // presence and value checks.
        if ((i & 1) != (i2 & 1) || this.errNo_ != respOfCourseTab.errNo_ || (i & 2) != (i2 & 2) || !this.errTips_.equals(respOfCourseTab.errTips_) || !InternalNano.equals(this.modules, respOfCourseTab.modules)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54787);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // 527 is 17 * 31. The class-name hash, errNo_, the text hash and the array hash from
        // InternalNano.hashCode are chained with multiplier 31.
        return ((((((getClass().getName().hashCode() + 527) * 31) + this.errNo_) * 31) + this.errTips_.hashCode()) * 31) + InternalNano.hashCode(this.modules);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 54788).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.errTips_);
            }
            CourseTabModule[] courseTabModuleArr = this.modules;
            // Both null and empty arrays emit nothing for field 3.
            if (courseTabModuleArr != null && courseTabModuleArr.length > 0) {
                int i = 0;
                while (true) {
                    CourseTabModule[] courseTabModuleArr2 = this.modules;
                    if (i >= courseTabModuleArr2.length) {
                        break;
                    }
                    CourseTabModule courseTabModule = courseTabModuleArr2[i];
                    // Null elements are skipped, so an array {a, null, b} writes two field-3
                    // records.
                    if (courseTabModule != null) {
                        codedOutputByteBufferNano.writeMessage(3, courseTabModule);
                    }
                    i++;
                }
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54790);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        CourseTabModule[] courseTabModuleArr = this.modules;
        if (courseTabModuleArr != null && courseTabModuleArr.length > 0) {
            int i = 0;
            while (true) {
                CourseTabModule[] courseTabModuleArr2 = this.modules;
                if (i >= courseTabModuleArr2.length) {
                    break;
                }
                CourseTabModule courseTabModule = courseTabModuleArr2[i];
                if (courseTabModule != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, courseTabModule);
                }
                i++;
            }
        }
        // Mirrors writeTo: only non-null elements are counted, each with its own key and length
        // prefix.
        return computeSerializedSize;
    }

    public RespOfCourseTab mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        int i;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 54794);
        if (proxy.isSupported) {
            return (RespOfCourseTab) proxy.result;
        }
        while (true) {
            int a = codedInputByteBufferNano.readTag();
            if (a == 0) {
                return this;
            }
            if (a == 8) {
                this.errNo_ = codedInputByteBufferNano.readInt32();
                this.bitField0_ |= 1;
            } else if (a == 18) {
                this.errTips_ = codedInputByteBufferNano.readString();
                this.bitField0_ |= 2;
            } else if (a == 26) {
                // getRepeatedFieldArrayLength counts how many field-26 entries follow back to
                // back, starting from the one just read, and rewinds, so the array can be sized
                // once per run.
                int b = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 26);
                CourseTabModule[] courseTabModuleArr = this.modules;
                if (courseTabModuleArr == null) {
                    i = 0;
                } else {
                    i = courseTabModuleArr.length;
                }
                // Existing modules are kept and the new run is appended. For example, 2 existing
                // and b = 3 gives a 5-slot array with slots 0 and 1 copied.
                CourseTabModule[] courseTabModuleArr2 = new CourseTabModule[(b + i)];
                if (i != 0) {
                    System.arraycopy(this.modules, 0, courseTabModuleArr2, 0, i);
                }
                // Every entry except the last is followed by a known tag 26, which readTag
                // consumes here. In the example, slots 2 and 3 are read this way.
                while (i < courseTabModuleArr2.length - 1) {
                    courseTabModuleArr2[i] = new CourseTabModule();
                    codedInputByteBufferNano.readMessage(courseTabModuleArr2[i]);
                    codedInputByteBufferNano.readTag();
                    i++;
                }
                // The last entry of the run is read without consuming a following tag, because the
                // outer loop reads the next tag itself. In the example, this fills slot 4.
                courseTabModuleArr2[i] = new CourseTabModule();
                codedInputByteBufferNano.readMessage(courseTabModuleArr2[i]);
                this.modules = courseTabModuleArr2;
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, a)) {
                return this;
            }
        }
    }

    public static RespOfCourseTab parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 54793);
        // Parses the complete byte array into a new, cleared instance, throwing
        // InvalidProtocolBufferNanoException on malformed data.
        return proxy.isSupported ? (RespOfCourseTab) proxy.result : (RespOfCourseTab) MessageNano.mergeFrom(new RespOfCourseTab(), bArr);
    }

    public static RespOfCourseTab parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 54791);
        // Builds a fresh instance and merges the stream into it, so the modules array holds only
        // what the stream contains.
        return proxy.isSupported ? (RespOfCourseTab) proxy.result : new RespOfCourseTab().mergeFrom(codedInputByteBufferNano);
    }
}
