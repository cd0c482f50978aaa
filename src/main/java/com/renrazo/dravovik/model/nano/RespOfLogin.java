/*
 * Holds a login response: an optional error number (field 1) and error text (field 2) tracked by
 * has-bits, plus a User (field 3) and a SessonToken (field 4) whose presence is marked only by
 * being non-null. writeTo and computeSerializedSize emit the same fields under the same tests.
 * mergeFrom reads tags until input ends and merges repeated nested messages into the objects
 * already held rather than replacing them. Several methods first ask PatchProxy whether to return
 * its result instead of running their own body.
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

public final class RespOfLogin extends MessageNano {

    private static volatile RespOfLogin[] _emptyArray = null;
    /**
     * Bit value 1 marks errNo_ as set and 2 marks errTips_. The nested messages have no bits.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    /**
     * Null means absent; a non-null token is always written as field 4.
     */
    public SessonToken token;
    public User user;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Double-checked lazy init: the outer test skips the lock once the array exists, and the inner
     * one stops racing threads from creating two arrays.
     */
    public static RespOfLogin[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfLogin[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfLogin setErrNo(int value) {
        this.errNo_ = value;
        // Without this bit a value set here is left out of the output.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfLogin clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1: clears only the errNo_ bit.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfLogin setErrTips(String str) {
        // When PatchProxy reports the call as supported, its result is returned in place of the
        // body below.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 56444);
        if (proxy.isSupported) {
            return (RespOfLogin) proxy.result;
        }
        // Keeps errTips_ non-null, which equals and hashCode depend on.
        if (str == null) {
            throw new NullPointerException();
        }
        this.errTips_ = str;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfLogin clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        // -3 is ~2: clears only the errTips_ bit.
        return this;
    }

    public RespOfLogin() {
        clear();
    }

    public RespOfLogin clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // Nested messages are dropped rather than cleared in place, so a later mergeFrom builds
        // fresh ones.
        this.user = null;
        this.token = null;
        // -1 marks MessageNano's cached serialized size as stale.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 56446).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
        }
        // Nested messages follow the scalars as length-delimited entries with tags 3 and 4. Each
        // is prefixed by its own cached size, so it must match what its writeTo produces.
        if (this.user != null) {
            output.writeMessage(3, this.user);
        }
        if (this.token != null) {
            output.writeMessage(4, this.token);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56448);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Adds each field under exactly the tests writeTo uses; a mismatch would give wrong length
        // prefixes when this message is nested in another.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        if (this.user != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, this.user);
        }
        return this.token != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(4, this.token) : computeSerializedSize;
    }

    @Override
    public RespOfLogin mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 56451);
        if (proxy.isSupported) {
            return (RespOfLogin) proxy.result;
        }
        while (true) {
            // A tag of 0 ends input. Tags are (field number << 3) | wire type: 8 is field 1
            // varint, 18 field 2, 26 field 3 and 34 field 4, the last three length-delimited.
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 8) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (tag != 34) {
                                // Unknown fields are skipped; a false return (an end-group tag)
                                // stops parsing.
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    break;
                                }
                            } else {
                                // An existing token is reused, so a second field-4 entry merges
                                // its fields into the first instead of replacing it. The user
                                // branch below behaves the same way.
                                if (this.token == null) {
                                    this.token = new SessonToken();
                                }
                                input.readMessage(this.token);
                            }
                        } else {
                            if (this.user == null) {
                                this.user = new User();
                            }
                            input.readMessage(this.user);
                        }
                    } else {
                        // A later occurrence of a scalar field overwrites the earlier value.
                        this.errTips_ = input.readString();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.errNo_ = input.readInt32();
                    this.bitField0_ |= 1;
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static RespOfLogin parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 56449);
        if (proxy.isSupported) {
            return (RespOfLogin) proxy.result;
        }
        // Merging into a new, cleared instance means the result holds only what the input
        // contains.
        return new RespOfLogin().mergeFrom(input);
    }

    public static RespOfLogin parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 56450);
        if (proxy.isSupported) {
            return (RespOfLogin) proxy.result;
        }
        return MessageNano.mergeFrom(new RespOfLogin(), data);
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 56447);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RespOfLogin)) {
            return false;
        }
        RespOfLogin respOfLogin = (RespOfLogin) obj;
        // Scalars must agree in both has-bit and value. A mismatch returns early, before the
        // nested messages are compared.
        if (!((this.bitField0_ & 1) == (respOfLogin.bitField0_ & 1) && this.errNo_ == respOfLogin.errNo_ && (this.bitField0_ & 2) == (respOfLogin.bitField0_ & 2) && this.errTips_.equals(respOfLogin.errTips_))) {
            return false;
        }
        // Nested messages are compared null-aware: both null counts as equal, one null does not,
        // and otherwise their own equals decides.
        User currentUser = this.user;
        if (currentUser == null) {
            if (respOfLogin.user != null) {
                return false;
            }
        } else if (!currentUser.equals(respOfLogin.user)) {
            return false;
        }
        SessonToken sessonToken = this.token;
        if (sessonToken == null) {
            if (respOfLogin.token != null) {
                return false;
            }
        } else if (!sessonToken.equals(respOfLogin.token)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int tokenHash = 0;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56445);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Starts at 527 (17 * 31) and mixes in class name, errNo_, errTips_ and user with
        // multiplier 31. A null user or token contributes 0, matching equals treating two nulls as
        // equal.
        int hashCode = (((((((527 + getClass().getName().hashCode()) * 31) + this.errNo_) * 31) + this.errTips_.hashCode()) * 31) + (this.user == null ? 0 : this.user.hashCode())) * 31;
        SessonToken sessonToken = this.token;
        if (sessonToken != null) {
            tokenHash = sessonToken.hashCode();
        }
        return hashCode + tokenHash;
    }
}
