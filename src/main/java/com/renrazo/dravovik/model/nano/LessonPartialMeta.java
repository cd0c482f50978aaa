/*
 * Holds a message with one int32 field and two string fields, each with a presence bit in
 * bitField0_, and converts it to and from the protobuf wire format through the nano runtime.
 * Setters store a value and raise its bit, and clear methods restore the default and drop the bit.
 * writeTo and computeSerializedSize emit only fields whose bit is set, so a field explicitly set
 * to 0 or "" is still written. mergeFrom reads tags until the input ends and raises the same bits,
 * and both static parseFrom methods merge into a fresh instance. Several methods first ask
 * PatchProxy for a substitute result and skip their own body when one is supported.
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

public final class LessonPartialMeta extends MessageNano {
    /**
     * This class only reads this field, passing it to each PatchProxy.proxy call below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared zero-length array handed out by emptyArray. It is volatile so that a thread which
     * sees it non-null outside the lock also sees the finished array.
     */
    private static volatile LessonPartialMeta[] _emptyArray;
    /**
     * Presence bits: 1 for planFinishStatus_, 2 for title_, 4 for schema_. The has methods test
     * them, setters raise them, clear methods drop them, and writeTo and computeSerializedSize
     * emit only flagged fields.
     */
    private int bitField0_;
    private int planFinishStatus_;
    private String schema_;
    private String title_;

    /**
     * Uses double-checked locking. The outer test skips the lock once the array exists, and the
     * inner test stops two racing threads from each creating one. Callers get the same instance
     * every time.
     */
    public static LessonPartialMeta[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonPartialMeta[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getPlanFinishStatus() {
        return this.planFinishStatus_;
    }

    public LessonPartialMeta setPlanFinishStatus(int value) {
        this.planFinishStatus_ = value;
        // Raising bit 1 makes writeTo emit field 1 even when value is 0, which the default alone
        // would not do.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasPlanFinishStatus() {
        return (this.bitField0_ & 1) != 0;
    }

    public LessonPartialMeta clearPlanFinishStatus() {
        this.planFinishStatus_ = 0;
        // -2 is ~1 in two's complement, so only bit 1 is cleared and the other presence bits are
        // kept.
        this.bitField0_ &= -2;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    public LessonPartialMeta setTitle(String value) {
        // PatchProxy.proxy receives the argument array, this instance, changeQuickRedirect, a
        // false flag and a fixed int. When the returned result reports isSupported, that result is
        // returned and the body below never runs.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 48471);
        if (proxyResult.isSupported) {
            return (LessonPartialMeta) proxyResult.result;
        }
        // Rejecting null keeps title_ non-null, which equals and hashCode rely on when they call
        // title_.equals and title_.hashCode without a check.
        if (value == null) {
            throw new NullPointerException();
        }
        this.title_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 2) != 0;
    }

    public LessonPartialMeta clearTitle() {
        this.title_ = "";
        // -3 is ~2, so this clears only the title bit.
        this.bitField0_ &= -3;
        return this;
    }

    public String getSchema() {
        return this.schema_;
    }

    public LessonPartialMeta setSchema(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 48465);
        if (proxyResult.isSupported) {
            return (LessonPartialMeta) proxyResult.result;
        }
        // Rejecting null keeps schema_ non-null for equals and hashCode.
        if (value == null) {
            throw new NullPointerException();
        }
        this.schema_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasSchema() {
        return (this.bitField0_ & 4) != 0;
    }

    public LessonPartialMeta clearSchema() {
        this.schema_ = "";
        // -5 is ~4, so this clears only the schema bit.
        this.bitField0_ &= -5;
        return this;
    }

    public LessonPartialMeta() {
        // Running clear sets the string defaults to "", zeroes the presence bits and marks the
        // cached size as unknown.
        clear();
    }

    public LessonPartialMeta clear() {
        this.bitField0_ = 0;
        this.planFinishStatus_ = 0;
        this.title_ = "";
        this.schema_ = "";
        // -1 marks the serialized size as not yet computed, so the nano runtime recomputes it
        // instead of reusing a value from before the reset.
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object obj) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 48468);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LessonPartialMeta)) {
            return false;
        }
        LessonPartialMeta other = (LessonPartialMeta) obj;
        // Both the presence bit and the value must match for every field. For example, an unset
        // title and a title set to "" compare unequal, because only one has bit 2.
        if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.planFinishStatus_ == other.planFinishStatus_ && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.title_.equals(other.title_) && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.schema_.equals(other.schema_)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48466);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        int i = 17;
        // Starts at 17, then folds in the class name's hash and each field value with factor 31.
        // Presence bits are left out, so instances that differ only in those bits hash alike,
        // which stays consistent with equals.
        return (((((((i * 31) + getClass().getName().hashCode()) * 31) + this.planFinishStatus_) * 31) + this.title_.hashCode()) * 31) + this.schema_.hashCode();
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The inverted test runs the body only when the proxy does not supply the result.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 48467).isSupported) {
            // Fields are written in field-number order (1, 2, 3), and each is emitted only if its
            // presence bit is set.
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.planFinishStatus_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.title_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeString(3, this.schema_);
            }
            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxyResult2 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48469);
        if (proxyResult2.isSupported) {
            return ((Integer) proxyResult2.result).intValue();
        }
        // Each present field adds its tag size plus its payload. For example, planFinishStatus_ =
        // 5 adds 1 tag byte + 1 varint byte = 2, while -1 adds 1 + 10 = 11, because negative int32
        // values are written as ten-byte varints.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.planFinishStatus_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.title_);
        }
        if ((this.bitField0_ & 4) != 0) {
            return size + CodedOutputByteBufferNano.computeStringSize(3, this.schema_);
        }
        return size;
    }

    public LessonPartialMeta mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 48472);
        if (proxyResult.isSupported) {
            return (LessonPartialMeta) proxyResult.result;
        }
        // readTag returns 0 at the end of input. Each tag is (field number << 3) | wire type: 8 is
        // field 1 as a varint, while 18 and 26 are fields 2 and 3 as length-delimited strings.
        // Fields absent from the input keep their current values, so merging into a populated
        // instance overwrites only what appears.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.planFinishStatus_ = input.readInt32();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.title_ = input.readString();
                this.bitField0_ |= 2;
            } else if (tag != 26) {
                // Any other tag goes to WireFormatNano.parseUnknownField; a false result stops parsing and returns
                // what was read so far.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                // Tag 26 reaches this branch through the inverted test above.
                this.schema_ = input.readString();
                this.bitField0_ |= 4;
            }
        }
    }

    public static LessonPartialMeta parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 48473);
        if (proxyResult.isSupported) {
            return (LessonPartialMeta) proxyResult.result;
        }
        // All of data is merged into a new instance. Malformed bytes surface as
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new LessonPartialMeta(), data);
    }

    public static LessonPartialMeta parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 48470);
        if (proxyResult.isSupported) {
            return (LessonPartialMeta) proxyResult.result;
        }
        // Reads from the stream's current position until tag 0 or until parseUnknownField stops
        // the loop. Read errors propagate as IOException.
        return new LessonPartialMeta().mergeFrom(input);
    }
}
