/*
 * Carries four optional strings and tracks which were set in bitField0_, one bit each: 1 for name,
 * 2 for avatarUrl, 4 for popupUrl, 8 for desc. Setters store the value and raise the bit, clear
 * methods restore the empty string and drop the bit, and the has methods test it. writeTo and
 * computeSerializedSize emit only fields whose bit is set, as fields 1 to 4, and mergeFrom raises
 * the bit for each field it reads. That way presence survives a round trip even for an empty
 * string. equals compares both presence bits and values, while hashCode uses values only.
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

public final class MasterClassLecturerTeacher extends MessageNano {
    private static volatile MasterClassLecturerTeacher[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Not null after construction: clear sets each string field to the empty string and every
     * setter rejects null.
     */
    private String avatarUrl_;
    /**
     * Presence flags; a field's value is serialized only when its bit is set.
     */
    private int bitField0_;
    private String desc_;
    private String name_;
    private String popupUrl_;

    public static MasterClassLecturerTeacher[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MasterClassLecturerTeacher[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * Returns the empty string, not null, when name was never set. hasName is what tells unset
     * apart from set-to-empty.
     */
    public String getName() {
        return this.name_;
    }

    /**
     * Throws NullPointerException for null instead of storing it, which lets equals and hashCode
     * call methods on the fields without null checks. Unless PatchProxy handles the call, bit 1 is
     * raised and this is returned for chaining.
     */
    public MasterClassLecturerTeacher setName(String name) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 49105);
        if (proxyResult.isSupported) {
            return (MasterClassLecturerTeacher) proxyResult.result;
        } else if (name == null) {
            throw new NullPointerException();
        } else {
            this.name_ = name;
            this.bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasName() {
        return (this.bitField0_ & 1) != 0;
    }

    public MasterClassLecturerTeacher clearName() {
        this.name_ = "";
        // -2 has every bit set except 1, so only the name flag is cleared and the other presence
        // bits stay as they were.
        this.bitField0_ &= -2;
        return this;
    }

    public String getAvatarUrl() {
        return this.avatarUrl_;
    }

    /**
     * Same contract as setName, using presence bit 2.
     */
    public MasterClassLecturerTeacher setAvatarUrl(String avatarUrl) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{avatarUrl}, this, changeQuickRedirect, false, 49101);
        if (proxyResult.isSupported) {
            return (MasterClassLecturerTeacher) proxyResult.result;
        } else if (avatarUrl == null) {
            throw new NullPointerException();
        } else {
            this.avatarUrl_ = avatarUrl;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasAvatarUrl() {
        return (this.bitField0_ & 2) != 0;
    }

    public MasterClassLecturerTeacher clearAvatarUrl() {
        this.avatarUrl_ = "";
        // -3 masks out bit 2 only.
        this.bitField0_ &= -3;
        return this;
    }

    public String getPopupUrl() {
        return this.popupUrl_;
    }

    /**
     * Same contract as setName, using presence bit 4.
     */
    public MasterClassLecturerTeacher setPopupUrl(String popupUrl) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{popupUrl}, this, changeQuickRedirect, false, 49103);
        if (proxyResult.isSupported) {
            return (MasterClassLecturerTeacher) proxyResult.result;
        } else if (popupUrl == null) {
            throw new NullPointerException();
        } else {
            this.popupUrl_ = popupUrl;
            this.bitField0_ |= 4;
            return this;
        }
    }

    public boolean hasPopupUrl() {
        return (this.bitField0_ & 4) != 0;
    }

    public MasterClassLecturerTeacher clearPopupUrl() {
        this.popupUrl_ = "";
        // -5 masks out bit 4 only.
        this.bitField0_ &= -5;
        return this;
    }

    public String getDesc() {
        return this.desc_;
    }

    /**
     * Same contract as setName, using presence bit 8.
     */
    public MasterClassLecturerTeacher setDesc(String desc) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{desc}, this, changeQuickRedirect, false, 49102);
        if (proxyResult.isSupported) {
            return (MasterClassLecturerTeacher) proxyResult.result;
        } else if (desc == null) {
            throw new NullPointerException();
        } else {
            this.desc_ = desc;
            this.bitField0_ |= 8;
            return this;
        }
    }

    public boolean hasDesc() {
        return (this.bitField0_ & 8) != 0;
    }

    public MasterClassLecturerTeacher clearDesc() {
        this.desc_ = "";
        // -9 masks out bit 8 only.
        this.bitField0_ &= -9;
        return this;
    }

    public MasterClassLecturerTeacher() {
        clear();
    }

    /**
     * Has no PatchProxy check, unlike the overridden methods below. Setting bitField0_ to 0 marks
     * every field absent, and cachedSize -1 forces the next size query to recompute.
     */
    public MasterClassLecturerTeacher clear() {
        this.bitField0_ = 0;
        this.name_ = "";
        this.avatarUrl_ = "";
        this.popupUrl_ = "";
        this.desc_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 49099);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        } else if (o == this) {
            return true;
        } else {
            if (!(o instanceof MasterClassLecturerTeacher)) {
                return false;
            }
            MasterClassLecturerTeacher other = (MasterClassLecturerTeacher) o;
            // A field set to the empty string differs from one never set, because presence bits
            // are compared alongside values. A cleared field and a never-set field compare equal,
            // since both have the empty string and a zero bit.
            if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.name_.equals(other.name_) && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.avatarUrl_.equals(other.avatarUrl_) && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.popupUrl_.equals(other.popupUrl_) && (this.bitField0_ & 8) == (other.bitField0_ & 8) && this.desc_.equals(other.desc_)) {
                return true;
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49097);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Multiplies the running total by 31 before adding each string hash, in the order name,
        // avatarUrl, popupUrl, desc. Presence bits are left out, so two instances differing only
        // in presence share a hash while equals still tells them apart.
        return (((((((527 + getClass().getName().hashCode()) * 31) + this.name_.hashCode()) * 31) + this.avatarUrl_.hashCode()) * 31) + this.popupUrl_.hashCode()) * 31 + this.desc_.hashCode();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 49098).isSupported) {
            // Fields go out in number order 1 to 4, each only when its presence bit is set.
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.name_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.avatarUrl_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeString(3, this.popupUrl_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeString(4, this.desc_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49100);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        // Adds computeStringSize for each present field, using the same bit tests as writeTo, so
        // the total matches the bytes written.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.avatarUrl_);
        }
        if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.popupUrl_);
        }
        if ((this.bitField0_ & 8) != 0) {
            return size + CodedOutputByteBufferNano.computeStringSize(4, this.desc_);
        }
        return size;
    }

    @Override
    public MasterClassLecturerTeacher mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 49104);
        if (proxyResult.isSupported) {
            return (MasterClassLecturerTeacher) proxyResult.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tags 10, 18, 26 and 34 are fields 1 to 4 with wire type 2, from (field << 3) |
                // 2. A field seen twice keeps the later value. Any other nonzero tag goes to
                // WireFormatNano.parseUnknownField, and false ends parsing.
                if (tag == 10) {
                    this.name_ = input.readString();
                    this.bitField0_ |= 1;
                } else if (tag != 18) {
                    if (tag != 26) {
                        if (tag != 34) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                break;
                            }
                        } else {
                            this.desc_ = input.readString();
                            this.bitField0_ |= 8;
                        }
                    } else {
                        this.popupUrl_ = input.readString();
                        this.bitField0_ |= 4;
                    }
                } else {
                    this.avatarUrl_ = input.readString();
                    this.bitField0_ |= 2;
                }
            } else {
                return this;
            }
        }
        return this;
    }

    /**
     * Builds a fresh instance, so every bit starts cleared and only fields found in data end up
     * present.
     */
    public static MasterClassLecturerTeacher parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 49096);
        if (proxyResult.isSupported) {
            return (MasterClassLecturerTeacher) proxyResult.result;
        }
        return MessageNano.mergeFrom(new MasterClassLecturerTeacher(), data);
    }

    /**
     * Stream counterpart of the byte-array parseFrom. It reads until tag 0 or an unknown field
     * that parseUnknownField rejects.
     */
    public static MasterClassLecturerTeacher parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 49106);
        if (proxyResult.isSupported) {
            return (MasterClassLecturerTeacher) proxyResult.result;
        }
        return new MasterClassLecturerTeacher().mergeFrom(input);
    }
}
