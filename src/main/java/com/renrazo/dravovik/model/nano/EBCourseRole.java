/*
 * Stores two optional strings, field 1 avatar_ and field 2 name_, as a protobuf nano message and
 * converts it to and from wire bytes. bitField0_ records which fields were set through a setter or
 * read by mergeFrom. writeTo, computeSerializedSize and equals consult it. The static parseFrom
 * methods create a cleared instance and merge input into it. Each method that calls PatchProxy
 * returns the proxy's result instead of its own when isSupported is true.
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

public final class EBCourseRole extends MessageNano {
    /**
     * One zero-length array reused by all emptyArray callers. It is built on first use under
     * InternalNano.LAZY_INIT_LOCK.
     */
    private static volatile EBCourseRole[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    private String avatar_;
    /**
     * Bit 1 is avatar_ and bit 2 is name_. The bit, not the string value, decides whether a field
     * is serialized.
     */
    private int bitField0_;
    private String name_;

    public static EBCourseRole[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new EBCourseRole[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getAvatar() {
        return this.avatar_;
    }

    public EBCourseRole setAvatar(String value) {
        // If the proxy reports isSupported, its result is returned unchanged. Otherwise null
        // throws NullPointerException, so avatar_ never becomes null.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 45840);
        if (result.isSupported) {
            return (EBCourseRole) result.result;
        } else if (value != null) {
            this.avatar_ = value;
            this.bitField0_ |= 1;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasAvatar() {
        return (this.bitField0_ & 1) != 0;
    }

    public EBCourseRole clearAvatar() {
        this.avatar_ = "";
        // -2 equals ~1 and removes only the avatar_ bit. clearName does the same with -3 (~2).
        this.bitField0_ &= -2;
        return this;
    }

    public String getName() {
        return this.name_;
    }

    public EBCourseRole setName(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 45842);
        if (result.isSupported) {
            return (EBCourseRole) result.result;
        } else if (value != null) {
            this.name_ = value;
            this.bitField0_ |= 2;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasName() {
        return (this.bitField0_ & 2) != 0;
    }

    public EBCourseRole clearName() {
        this.name_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    /**
     * Delegates to clear(), giving both strings "" and no presence bits.
     */
    public EBCourseRole() {
        clear();
    }

    public EBCourseRole clear() {
        this.bitField0_ = 0;
        this.avatar_ = "";
        this.name_ = "";
        // -1 tells the cached-size logic to recompute the length, because any earlier size no
        // longer matches the cleared fields.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 45837).isSupported) {
            return;
        }
        // Each string is written with its field number only if its bit is set, avatar first, then
        // name.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.avatar_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.name_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45839);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Adds field sizes exactly as writeTo writes them. For example, name_ "Al" alone gives 4
        // bytes: 1 tag byte, 1 length byte and 2 characters.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.avatar_);
        }
        if ((this.bitField0_ & 2) != 0) {
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.name_);
        }
        return size;
    }

    @Override
    public EBCourseRole mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 45841);
        if (result.isSupported) {
            return (EBCourseRole) result.result;
        }
        // Each iteration handles one tag, stopping when readTag returns 0 at the end of input.
        // Fields not in the input keep their prior values.
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 and tag 18 is field 2, both with wire type 2, length-delimited.
            if (tag == 10) {
                this.avatar_ = input.readString();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.name_ = input.readString();
                this.bitField0_ |= 2;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static EBCourseRole parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 45844);
        if (result.isSupported) {
            return (EBCourseRole) result.result;
        }
        // Parses the entire array into a new instance. A malformed encoding throws
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new EBCourseRole(), data);
    }

    public static EBCourseRole parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 45843);
        if (result.isSupported) {
            return (EBCourseRole) result.result;
        }
        return new EBCourseRole().mergeFrom(input);
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 45838);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof EBCourseRole)) {
            return false;
        }
        EBCourseRole other = (EBCourseRole) o;
        // Unequal if either presence bit or either string differs. Unset fields compare as "" on
        // both sides.
        if ((this.bitField0_ & 1) != (other.bitField0_ & 1) || !this.avatar_.equals(other.avatar_) || (this.bitField0_ & 2) != (other.bitField0_ & 2) || !this.name_.equals(other.name_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45836);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Same 17*31 scheme over the class name, avatar_ and name_, without presence bits.
        // Example: both fields "" gives (527 + h) * 961, where h is the class-name hash.
        return ((((527 + getClass().getName().hashCode()) * 31) + this.avatar_.hashCode()) * 31) + this.name_.hashCode();
    }
}
