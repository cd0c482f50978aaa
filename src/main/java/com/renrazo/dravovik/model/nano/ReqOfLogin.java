/*
 * Holds a request message with an int32 field 1 and string fields 2 and 3. Each field is paired
 * with a bit in bitField0_ that records whether it was set. The setters and mergeFrom set that
 * bit, the clear methods drop it, and writeTo, computeSerializedSize and equals read it, so only
 * set fields go on the wire and take part in comparison. writeTo and computeSerializedSize must
 * cover the same fields under the same bits, or the computed size will not match the bytes
 * written.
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

public final class ReqOfLogin extends MessageNano {
    private static volatile ReqOfLogin[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits are 1 for type_, 2 for id_ and 4 for code_.
     */
    private int bitField0_;
    private String code_;
    private String id_;
    private int type_;

    public static ReqOfLogin[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfLogin[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getType() {
        return this.type_;
    }

    public ReqOfLogin setType(int value) {
        this.type_ = value;
        // Setting the bit means the value is written even when it is zero.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasType() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfLogin clearType() {
        this.type_ = 0;
        // -2 is the complement of 1, so this clears only the type bit and keeps the others.
        this.bitField0_ &= -2;
        return this;
    }

    public String getId() {
        return this.id_;
    }

    public ReqOfLogin setId(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 52566);
        if (proxyResult.isSupported) {
            return (ReqOfLogin) proxyResult.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.id_ = value;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasId() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfLogin clearId() {
        this.id_ = "";
        // -3 is the complement of 2, so the type and code bits stay intact.
        this.bitField0_ &= -3;
        return this;
    }

    public String getCode() {
        return this.code_;
    }

    public ReqOfLogin setCode(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 52569);
        if (proxyResult.isSupported) {
            return (ReqOfLogin) proxyResult.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.code_ = value;
            this.bitField0_ |= 4;
            return this;
        }
    }

    public boolean hasCode() {
        return (this.bitField0_ & 4) != 0;
    }

    public ReqOfLogin clearCode() {
        this.code_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public ReqOfLogin() {
        clear();
    }

    public ReqOfLogin clear() {
        // Resets every presence bit as well as the values, so a cleared message writes nothing and
        // compares equal to a new one.
        this.bitField0_ = 0;
        this.type_ = 0;
        this.id_ = "";
        this.code_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 52564);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof ReqOfLogin)) {
            return false;
        } else {
            ReqOfLogin other = (ReqOfLogin) o;
            // Two messages match only if each field agrees both in value and in whether it was
            // set. A message after setType(0) therefore differs from one whose type was never set,
            // even though both read 0.
            if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.type_ == other.type_ && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.id_.equals(other.id_) && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.code_.equals(other.code_)) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52562);
        // Has-bits are not hashed, so messages that differ only in presence can share a hash, and
        // equals still tells them apart.
        return proxyResult.isSupported ? (Integer) proxyResult.result : (((527 + getClass().getName().hashCode()) * 31 + this.type_) * 31 + this.id_.hashCode()) * 31 + this.code_.hashCode();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // When the proxy reports support, this method writes nothing itself.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 52563).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.type_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.id_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeString(3, this.code_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52565);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                // Each int32 costs one tag byte plus its varint. A type of 5 takes 2 bytes, while
                // a negative type takes 11, because negative int32 values are sign-extended to ten
                // varint bytes.
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.type_);
            }

            if ((this.bitField0_ & 2) != 0) {
                // A string adds a tag byte, a length prefix and its UTF-8 bytes, so an id of "ab"
                // gives 1 + 1 + 2 = 4.
                size += CodedOutputByteBufferNano.computeStringSize(2, this.id_);
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.code_);
            }

            return size;
        }
    }

    @Override
    public ReqOfLogin mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 52567);
        if (proxyResult.isSupported) {
            return (ReqOfLogin) proxyResult.result;
        } else {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }

                // Tags combine field number and wire type as (field << 3) | type: 8 is field 1 as
                // a varint, 18 is field 2 length-delimited, and 26 is field 3 length-delimited.
                if (tag != 8) {
                    if (tag != 18) {
                        if (tag != 26) {
                            // Any other tag, including a known field number sent with another wire
                            // type, is skipped. An end-group tag makes parseUnknownField return
                            // false, which ends the parse.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                        } else {
                            this.code_ = input.readString();
                            this.bitField0_ |= 4;
                        }
                    } else {
                        this.id_ = input.readString();
                        this.bitField0_ |= 2;
                    }
                } else {
                    // A repeated field number overwrites the earlier value, so the last occurrence
                    // wins.
                    this.type_ = input.readInt32();
                    this.bitField0_ |= 1;
                }
            }
        }
    }

    public static ReqOfLogin parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 52570);
        if (proxyResult.isSupported) {
            return (ReqOfLogin) proxyResult.result;
        } else {
            // Parsing starts from a cleared instance, so absent fields keep their defaults and
            // their bits stay unset.
            return MessageNano.mergeFrom(new ReqOfLogin(), data);
        }
    }

    public static ReqOfLogin parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 52568);
        if (proxyResult.isSupported) {
            return (ReqOfLogin) proxyResult.result;
        } else {
            return (new ReqOfLogin()).mergeFrom(input);
        }
    }
}
