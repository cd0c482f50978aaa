/*
 * Holds one user's state for a morning reading lesson as a protobuf nano message: the lesson, the
 * user's score and audio as nested messages, plus two optional flags for finished and favored. The
 * nested messages count as present when non-null, and the two booleans count as present through
 * bits 1 and 2 of bitField0_. writeTo and computeSerializedSize walk fields 1 to 5 in the same
 * order under the same presence tests. mergeFrom reads them back by wire tag, merging into nested
 * messages that already exist. equals, hashCode, serialization and parsing first call
 * PatchProxy.proxy and return its result when it reports isSupported.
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

public final class UserMorningReadingLessonInfo extends MessageNano {
    /**
     * Shared zero-length array, built lazily under InternalNano.LAZY_INIT_LOCK. volatile makes the
     * unlocked null check in emptyArray see a complete array.
     */
    private static volatile UserMorningReadingLessonInfo[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 marks isFinished_ as set and bit 2 marks isFavored_. The message fields need no bit
     * because null already means absent.
     */
    private int bitField0_;
    private boolean isFavored_;
    private boolean isFinished_;
    /**
     * Field 1. Null means absent, and mergeFrom creates it on first sight.
     */
    public MorningReadingLessonV2 lessonInfo;
    /**
     * Field 2, with the same null-means-absent rule as lessonInfo.
     */
    public MorningReadingUserScore scoreInfo;
    /**
     * Field 5, with the same null-means-absent rule as lessonInfo.
     */
    public AudioStruct userAudio;

    public static UserMorningReadingLessonInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserMorningReadingLessonInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public boolean getIsFinished() {
        return this.isFinished_;
    }

    /**
     * Raises bit 1 even for false, so an explicit false is still serialized as field 3.
     */
    public UserMorningReadingLessonInfo setIsFinished(boolean isFinished) {
        this.isFinished_ = isFinished;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasIsFinished() {
        return (this.bitField0_ & 1) != 0;
    }

    public UserMorningReadingLessonInfo clearIsFinished() {
        this.isFinished_ = false;
        // -2 is ~1, so only bit 1 is lowered and the isFavored_ bit is kept.
        this.bitField0_ &= -2;
        return this;
    }

    public boolean getIsFavored() {
        return this.isFavored_;
    }

    public UserMorningReadingLessonInfo setIsFavored(boolean isFavored) {
        this.isFavored_ = isFavored;
        // Raises bit 2 even for false, so an explicit false is still serialized as field 4.
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasIsFavored() {
        return (this.bitField0_ & 2) != 0;
    }

    public UserMorningReadingLessonInfo clearIsFavored() {
        this.isFavored_ = false;
        // -3 is ~2, so only bit 2 is lowered.
        this.bitField0_ &= -3;
        return this;
    }

    public UserMorningReadingLessonInfo() {
        clear();
    }

    /**
     * Resets every field to absent. The constructor relies on this for its starting state.
     */
    public UserMorningReadingLessonInfo clear() {
        this.bitField0_ = 0;
        this.lessonInfo = null;
        this.scoreInfo = null;
        this.isFinished_ = false;
        this.isFavored_ = false;
        this.userAudio = null;
        // -1 marks the cached serialized size as unknown, so it is recomputed after clearing.
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 59878);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof UserMorningReadingLessonInfo)) {
            return false;
        }
        UserMorningReadingLessonInfo userMorningReadingLessonInfo = (UserMorningReadingLessonInfo) obj;
        // Nested messages match when both are null or when equals holds between them, and the same
        // pattern repeats for scoreInfo and userAudio.
        if (this.lessonInfo == null) {
            if (userMorningReadingLessonInfo.lessonInfo != null) {
                return false;
            }
        } else if (!this.lessonInfo.equals(userMorningReadingLessonInfo.lessonInfo)) {
            return false;
        }
        if (this.scoreInfo == null) {
            if (userMorningReadingLessonInfo.scoreInfo != null) {
                return false;
            }
        } else if (!this.scoreInfo.equals(userMorningReadingLessonInfo.scoreInfo)) {
            return false;
        }
        // Each boolean must match in both its has-bit and its value, so a cleared false differs
        // from an explicitly set false.
        if ((this.bitField0_ & 1) == (userMorningReadingLessonInfo.bitField0_ & 1) && this.isFinished_ == userMorningReadingLessonInfo.isFinished_ && (this.bitField0_ & 2) == (userMorningReadingLessonInfo.bitField0_ & 2) && this.isFavored_ == userMorningReadingLessonInfo.isFavored_) {
            if (this.userAudio == null) {
                if (userMorningReadingLessonInfo.userAudio != null) {
                    return false;
                }
            } else if (!this.userAudio.equals(userMorningReadingLessonInfo.userAudio)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        int i = 0;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59875);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int hashCode;
        // Follows the 527 = 17 * 31 seed-and-multiply pattern, with 0 for each null nested
        // message.
        int hashCode2 = ((527 + getClass().getName().hashCode()) * 31) + (this.lessonInfo == null ? 0 : this.lessonInfo.hashCode());
        if (this.scoreInfo == null) {
            hashCode = 0;
        } else {
            hashCode = this.scoreInfo.hashCode();
        }
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. The has-bits are
        // not hashed, which still keeps equal objects hashing equally.
        int i2 = (((((hashCode2 * 31) + hashCode) * 31) + (this.isFinished_ ? 1231 : 1237)) * 31) + (this.isFavored_ ? 1231 : 1237);
        if (this.userAudio != null) {
            i = this.userAudio.hashCode();
        }
        return (i2 * 31) + i;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The whole body is skipped when a patch reports isSupported.
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 59876).isSupported) {
            if (this.lessonInfo != null) {
                // Nested messages are written length-delimited with their field number, and only
                // when non-null.
                output.writeMessage(1, this.lessonInfo);
            }
            if (this.scoreInfo != null) {
                output.writeMessage(2, this.scoreInfo);
            }
            if ((this.bitField0_ & 1) != 0) {
                // Booleans go out only when their has-bit is set, so a false left at default is
                // omitted.
                output.writeBool(3, this.isFinished_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeBool(4, this.isFavored_);
            }
            if (this.userAudio != null) {
                output.writeMessage(5, this.userAudio);
            }
            // Runs after all own fields, so anything the base class writes follows field 5.
            super.writeTo(output);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59879);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Must add exactly the fields writeTo writes, under the same tests, or the length prefixes
        // written for this message will not match its bytes.
        int computeSerializedSize = super.computeSerializedSize();
        if (this.lessonInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.lessonInfo);
        }
        if (this.scoreInfo != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, this.scoreInfo);
        }
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(3, this.isFinished_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(4, this.isFavored_);
        }
        return this.userAudio != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(5, this.userAudio) : computeSerializedSize;
    }

    public UserMorningReadingLessonInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 59881);
        if (proxy.isSupported) {
            return (UserMorningReadingLessonInfo) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            // Tag 0 means the input is exhausted, and the loop returns normally.
            if (tag != 0) {
                // Tags are field number << 3 | wire type: 10 and 18 are fields 1 and 2
                // length-delimited, 24 and 32 are fields 3 and 4 varint, and 42 is field 5
                // length-delimited.
                if (tag == 10) {
                    // An existing nested message is reused, so repeated occurrences of field 1
                    // merge into one object instead of replacing it.
                    if (this.lessonInfo == null) {
                        this.lessonInfo = new MorningReadingLessonV2();
                    }
                    input.readMessage(this.lessonInfo);
                } else if (tag == 18) {
                    if (this.scoreInfo == null) {
                        this.scoreInfo = new MorningReadingUserScore();
                    }
                    input.readMessage(this.scoreInfo);
                } else if (tag == 24) {
                    // A later occurrence of field 3 overwrites an earlier one, and the has-bit is
                    // raised in every case.
                    this.isFinished_ = input.readBool();
                    this.bitField0_ |= 1;
                } else if (tag == 32) {
                    this.isFavored_ = input.readBool();
                    this.bitField0_ |= 2;
                } else if (tag != 42) {
                    // Parsing stops when WireFormatNano.parseUnknownField returns false for a tag not handled
                    // above.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }
                } else {
                    // Reuses an existing userAudio so repeated field 5 data merges into it.
                    if (this.userAudio == null) {
                        this.userAudio = new AudioStruct();
                    }
                    input.readMessage(this.userAudio);
                }
            } else {
                return this;
            }
        }
        // Reached only after the break for an unknown field that ends parsing.
        return this;
    }

    public static UserMorningReadingLessonInfo parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 59877);
        if (proxy.isSupported) {
            return (UserMorningReadingLessonInfo) proxy.result;
        }
        // Parses the whole array into a fresh instance. Bad bytes raise
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new UserMorningReadingLessonInfo(), bArr);
    }

    public static UserMorningReadingLessonInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 59880);
        if (proxy.isSupported) {
            return (UserMorningReadingLessonInfo) proxy.result;
        }
        // Starts from a cleared instance and merges everything up to end of input.
        return new UserMorningReadingLessonInfo().mergeFrom(input);
    }
}
