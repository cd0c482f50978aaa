/*
 * Holds a request made of an exercise id, a nested SpokenScoreStruct score, a words-detail string
 * and two user strings (avatar and nickname), and converts it to and from the protobuf nano wire
 * format. Each string field has a presence bit in bitField0_ (1, 2, 4, 8) that records whether it
 * was set. writeTo and computeSerializedSize emit a string only when its bit is on, and emit
 * scoreInfo whenever it is non-null. mergeFrom reads tags until the input ends and sets the same
 * bits, so after parsing, the has methods report true for exactly the string fields seen. The
 * setters and the equals, hashing, serialization and parsing methods first ask PatchProxy whether
 * a replacement is registered, and return its result when it reports isSupported.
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

public final class ReqOfCommitOralPractice extends MessageNano {
    /**
     * Shared zero-length array handed out by emptyArray; volatile so that the double-checked lazy
     * initialisation publishes it correctly to other threads.
     */
    private static volatile ReqOfCommitOralPractice[] _emptyArray;
    /**
     * Static hook passed to every PatchProxy.proxy call in this class; when the returned result
     * reports isSupported, that result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 for exerciseId_, 2 for wordsDetailInfo_, 4 for userWxAvatar_, 8 for
     * userWxNickname_. scoreInfo has no bit; null means absent.
     */
    private int bitField0_;
    private String exerciseId_;
    public SpokenScoreStruct scoreInfo;
    private String userWxAvatar_;
    private String userWxNickname_;
    private String wordsDetailInfo_;

    /**
     * Returns one shared zero-length array, created on the first call under
     * InternalNano.LAZY_INIT_LOCK; the second null check inside the lock stops two racing threads
     * from each creating an array.
     */
    public static ReqOfCommitOralPractice[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfCommitOralPractice[0];
                }
            }
        }
        return _emptyArray;
    }

    /**
     * clear() sets every string to "" and scoreInfo to null, so the string getters never return
     * null on a fresh message.
     */
    public ReqOfCommitOralPractice() {
        clear();
    }

    public String getExerciseId() {
        return this.exerciseId_;
    }

    /**
     * Stores the id, sets presence bit 1 and returns this for chaining. A null value throws
     * NullPointerException and leaves the message unchanged. When PatchProxy handles the call, its
     * result is returned instead, and that result may be null.
     */
    public ReqOfCommitOralPractice setExerciseId(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 51272);
        if (!proxy.isSupported) {
            if (value != null) {
                this.exerciseId_ = value;
                this.bitField0_ = 1 | this.bitField0_;
                return this;
            }
            throw new NullPointerException();
        } else if (proxy.result != null) {
            return (ReqOfCommitOralPractice) proxy.result;
        } else {
            return null;
        }
    }

    public boolean hasExerciseId() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 is ~1 in two's complement, so only bit 1 is cleared; the value goes back to "" rather
     * than null, which lets equals and hashCode call methods on it without null checks.
     */
    public ReqOfCommitOralPractice clearExerciseId() {
        this.exerciseId_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getWordsDetailInfo() {
        return this.wordsDetailInfo_;
    }

    /**
     * Same contract as setExerciseId, using presence bit 2.
     */
    public ReqOfCommitOralPractice setWordsDetailInfo(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 51262);
        if (!proxy.isSupported) {
            if (value != null) {
                this.wordsDetailInfo_ = value;
                this.bitField0_ |= 2;
                return this;
            }
            throw new NullPointerException();
        } else if (proxy.result != null) {
            return (ReqOfCommitOralPractice) proxy.result;
        } else {
            return null;
        }
    }

    public boolean hasWordsDetailInfo() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * -3 is ~2, so only the words-detail bit is cleared.
     */
    public ReqOfCommitOralPractice clearWordsDetailInfo() {
        this.wordsDetailInfo_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getUserWxAvatar() {
        return this.userWxAvatar_;
    }

    /**
     * Same contract as setExerciseId, using presence bit 4.
     */
    public ReqOfCommitOralPractice setUserWxAvatar(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 51267);
        if (!proxy.isSupported) {
            if (value != null) {
                this.userWxAvatar_ = value;
                this.bitField0_ |= 4;
                return this;
            }
            throw new NullPointerException();
        } else if (proxy.result != null) {
            return (ReqOfCommitOralPractice) proxy.result;
        } else {
            return null;
        }
    }

    public boolean hasUserWxAvatar() {
        return (this.bitField0_ & 4) != 0;
    }

    /**
     * -5 is ~4, so only the avatar bit is cleared.
     */
    public ReqOfCommitOralPractice clearUserWxAvatar() {
        this.userWxAvatar_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getUserWxNickname() {
        return this.userWxNickname_;
    }

    /**
     * Same contract as setExerciseId, using presence bit 8.
     */
    public ReqOfCommitOralPractice setUserWxNickname(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 51268);
        if (!proxy.isSupported) {
            if (value != null) {
                this.userWxNickname_ = value;
                this.bitField0_ |= 8;
                return this;
            }
            throw new NullPointerException();
        } else if (proxy.result != null) {
            return (ReqOfCommitOralPractice) proxy.result;
        } else {
            return null;
        }
    }

    public boolean hasUserWxNickname() {
        return (this.bitField0_ & 8) != 0;
    }

    /**
     * -9 is ~8, so only the nickname bit is cleared.
     */
    public ReqOfCommitOralPractice clearUserWxNickname() {
        this.userWxNickname_ = "";
        this.bitField0_ &= -9;
        return this;
    }

    /**
     * Resets every field and presence bit; the constructor relies on it. Setting cachedSize to -1
     * tells MessageNano that any cached serialized size is stale and must be recomputed.
     */
    public ReqOfCommitOralPractice clear() {
        this.bitField0_ = 0;
        this.exerciseId_ = "";
        this.scoreInfo = null;
        this.wordsDetailInfo_ = "";
        this.userWxAvatar_ = "";
        this.userWxNickname_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 51265);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfCommitOralPractice)) {
            return false;
        }
        ReqOfCommitOralPractice other = (ReqOfCommitOralPractice) o;
        // Presence bits are compared as well as values, so a message whose exerciseId was set to
        // "" is not equal to one where it was never set, although both hold "".
        if ((this.bitField0_ & 1) != (other.bitField0_ & 1) || !this.exerciseId_.equals(other.exerciseId_)) {
            return false;
        }
        if (this.scoreInfo == null) {
            if (other.scoreInfo != null) {
                return false;
            }
        } else if (!this.scoreInfo.equals(other.scoreInfo)) {
            return false;
        }
        return (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.wordsDetailInfo_.equals(other.wordsDetailInfo_)
                && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.userWxAvatar_.equals(other.userWxAvatar_)
                && (this.bitField0_ & 8) == (other.bitField0_ & 8) && this.userWxNickname_.equals(other.userWxNickname_);
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51263);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Starts from 527 plus the class name's hash and folds each value in with a factor of 31,
        // in field order. Presence bits are not mixed in, so equal messages, which have equal
        // values, always hash alike.
        int result = ((527 + getClass().getName().hashCode()) * 31 + this.exerciseId_.hashCode()) * 31;
        result = (result + (this.scoreInfo != null ? this.scoreInfo.hashCode() : 0)) * 31
                + this.wordsDetailInfo_.hashCode();
        return (result * 31 + this.userWxAvatar_.hashCode()) * 31 + this.userWxNickname_.hashCode();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // Writes fields in field-number order 1 to 5. A cleared string is omitted even though it
        // still holds "". The whole body is skipped when PatchProxy handles the call.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 51264).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.exerciseId_);
            }
            // Field 2 is written as a length-delimited nested message whenever scoreInfo is
            // non-null, with no presence bit involved.
            if (this.scoreInfo != null) {
                output.writeMessage(2, this.scoreInfo);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(3, this.wordsDetailInfo_);
            }
            if ((this.bitField0_ & 4) != 0) {
                output.writeString(4, this.userWxAvatar_);
            }
            if ((this.bitField0_ & 8) != 0) {
                output.writeString(5, this.userWxNickname_);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51266);
        if (!proxy.isSupported) {
            // Must add exactly the fields that writeTo writes, under the same conditions, or a
            // length prefix computed for this message inside an enclosing one would not match the
            // bytes written.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.exerciseId_);
            }
            if (this.scoreInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.scoreInfo);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.wordsDetailInfo_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.userWxAvatar_);
            }
            if ((this.bitField0_ & 8) != 0) {
                return size + CodedOutputByteBufferNano.computeStringSize(5, this.userWxNickname_);
            }
            return size;
        } else {
            return ((Integer) proxy.result).intValue();
        }
    }

    @Override
    public ReqOfCommitOralPractice mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 51269);
        if (proxy.isSupported) {
            return (ReqOfCommitOralPractice) proxy.result;
        }
        while (true) {
            // readTag returns 0 at end of input, which ends the loop. Each tag is the field number
            // shifted left three bits plus the wire type, for example 10 = 1<<3 | 2 (field 1,
            // length-delimited), then 18, 26, 34 and 42 for fields 2 to 5.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.exerciseId_ = input.readString();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                // A second field-2 entry merges into the existing scoreInfo instead of replacing
                // it, so its fields accumulate; a repeated string field simply takes the last
                // value.
                if (this.scoreInfo == null) {
                    this.scoreInfo = new SpokenScoreStruct();
                }
                input.readMessage(this.scoreInfo);
            } else if (tag == 26) {
                this.wordsDetailInfo_ = input.readString();
                this.bitField0_ |= 2;
            } else if (tag == 34) {
                this.userWxAvatar_ = input.readString();
                this.bitField0_ |= 4;
            } else if (tag != 42) {
                // Any other tag is skipped. When parseUnknownField returns false (an end-group
                // tag), parsing stops and the message read so far is returned. Skipped fields are
                // not kept, so writeTo does not reproduce them.
                if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            } else {
                this.userWxNickname_ = input.readString();
                this.bitField0_ |= 8;
            }
        }
    }

    /**
     * Parses a complete byte array into a new message; malformed bytes raise
     * InvalidProtocolBufferNanoException. Returns null only when PatchProxy handles the call and
     * yields a null result.
     */
    public static ReqOfCommitOralPractice parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, (Object) null, changeQuickRedirect, true, 51270);
        if (!proxy.isSupported) {
            return MessageNano.mergeFrom(new ReqOfCommitOralPractice(), data);
        }
        if (proxy.result != null) {
            return (ReqOfCommitOralPractice) proxy.result;
        }
        return null;
    }

    /**
     * Reads from the stream until tag 0 or an end-group tag, into a freshly cleared message.
     */
    public static ReqOfCommitOralPractice parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, (Object) null, changeQuickRedirect, true, 51271);
        if (proxy.isSupported) {
            return (ReqOfCommitOralPractice) proxy.result;
        }
        return new ReqOfCommitOralPractice().mergeFrom(input);
    }
}
