/*
 * Holds a lesson-opening message in the protobuf nano format: a title, a nested AudioStruct in
 * openingVideo and a targets string. The title and targets record presence in bits 1 and 2 of
 * bitField0_, and writeTo, computeSerializedSize and equals all consult those bits. openingVideo
 * has no bit and counts as present when non-null. mergeFrom decodes fields 1 to 3 from a stream
 * onto the current values, and both parseFrom overloads start it from a fresh instance. Most
 * methods first ask PatchProxy.proxy and return its result instead of running their body when that
 * result is supported.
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

public final class MasterClassDrillLessonOpening extends MessageNano {
    /**
     * Lazily built zero-length array shared by all callers of emptyArray; volatile so the unlocked
     * null check sees a finished array.
     */
    private static volatile MasterClassDrillLessonOpening[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 flags lessonTitle_, bit 2 flags targets_; a flagged field is written even when it
     * holds "".
     */
    private int bitField0_;
    /**
     * Public with no presence bit; a null value leaves field 2 out of the output and out of the
     * hash.
     */
    public AudioStruct openingVideo;
    private String lessonTitle_;
    private String targets_;

    public static MasterClassDrillLessonOpening[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MasterClassDrillLessonOpening[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getLessonTitle() {
        return this.lessonTitle_;
    }

    /**
     * Throws NullPointerException on null so lessonTitle_ stays non-null for equals and hashCode,
     * which call methods on it unchecked.
     */
    public MasterClassDrillLessonOpening setLessonTitle(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 49006);
        if (proxy.isSupported) {
            return (MasterClassDrillLessonOpening) proxy.result;
        } else if (str != null) {
            this.lessonTitle_ = str;
            this.bitField0_ |= 1;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasLessonTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public MasterClassDrillLessonOpening clearLessonTitle() {
        this.lessonTitle_ = "";
        // -2 keeps every bit except bit 0, so only the title's presence flag drops.
        this.bitField0_ &= -2;
        return this;
    }

    public String getTargets() {
        return this.targets_;
    }

    /**
     * The null rejection keeps targets_ non-null; "" is accepted and still sets bit 2, so field 3
     * is then written with an empty value.
     */
    public MasterClassDrillLessonOpening setTargets(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 49008);
        if (proxy.isSupported) {
            return (MasterClassDrillLessonOpening) proxy.result;
        } else if (str != null) {
            this.targets_ = str;
            this.bitField0_ |= 2;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasTargets() {
        return (this.bitField0_ & 2) != 0;
    }

    public MasterClassDrillLessonOpening clearTargets() {
        this.targets_ = "";
        // -3 clears only bit 1 (value 2), leaving the title flag intact.
        this.bitField0_ &= -3;
        return this;
    }

    public MasterClassDrillLessonOpening() {
        // Without clear, both strings would start as Java's default null and break equals and
        // hashCode.
        clear();
    }

    public MasterClassDrillLessonOpening clear() {
        this.bitField0_ = 0;
        this.lessonTitle_ = "";
        this.openingVideo = null;
        this.targets_ = "";
        // -1 tells the library no serialized size has been cached yet, so it recomputes one on
        // demand.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 49003);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof MasterClassDrillLessonOpening)) {
                return false;
            }
            MasterClassDrillLessonOpening masterClassDrillLessonOpening = (MasterClassDrillLessonOpening) obj;
            // A title flagged present never equals an unflagged one, even if both values are "";
            // the targets comparison below follows the same rule.
            if ((this.bitField0_ & 1) != (masterClassDrillLessonOpening.bitField0_ & 1) || !this.lessonTitle_.equals(masterClassDrillLessonOpening.lessonTitle_)) {
                return false;
            }
            if (this.openingVideo == null) {
                if (masterClassDrillLessonOpening.openingVideo != null) {
                    return false;
                }
            } else if (!this.openingVideo.equals(masterClassDrillLessonOpening.openingVideo)) {
                return false;
            }
            return (this.bitField0_ & 2) == (masterClassDrillLessonOpening.bitField0_ & 2) && this.targets_.equals(masterClassDrillLessonOpening.targets_);
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49001);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Presence bits are not hashed; equal messages still hash alike, since equals also
        // compares the values.
        int hashCode = (((527 + getClass().getName().hashCode()) * 31) + this.lessonTitle_.hashCode()) * 31;
        AudioStruct audioStruct = this.openingVideo;
        return ((hashCode + (audioStruct == null ? 0 : audioStruct.hashCode())) * 31) + this.targets_.hashCode();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 49002);
        if (!proxy.isSupported) {
            // Writes fields 1 to 3 in ascending order. Each condition must match
            // computeSerializedSize, since a message nested elsewhere is length-prefixed with its
            // cached size.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeString(1, this.lessonTitle_);
            }
            AudioStruct audioStruct = this.openingVideo;
            if (audioStruct != null) {
                codedOutputByteBufferNano.writeMessage(2, audioStruct);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(3, this.targets_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49004);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // The base class size is added first so the total also covers what super.writeTo emits.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.lessonTitle_);
        }
        AudioStruct audioStruct = this.openingVideo;
        if (audioStruct != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, audioStruct);
        }
        return (this.bitField0_ & 2) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeStringSize(3, this.targets_) : computeSerializedSize;
    }

    @Override
    public MasterClassDrillLessonOpening mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 49000);
        if (proxy.isSupported) {
            return (MasterClassDrillLessonOpening) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            // Tags 10, 18 and 26 are fields 1, 2 and 3 as length-delimited data ((field << 3) |
            // 2); tag 0 ends the input.
            if (tag != 0) {
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 26) {
                            // Other tags are skipped. A false result, as for an end-group tag,
                            // leaves the loop, and the method returns what was read so far.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                break;
                            }
                        } else {
                            this.targets_ = input.readString();
                            this.bitField0_ |= 2;
                        }
                    } else {
                        // Reuses an existing openingVideo, so repeated field 2 data merges into it
                        // rather than replacing it.
                        if (this.openingVideo == null) {
                            this.openingVideo = new AudioStruct();
                        }
                        input.readMessage(this.openingVideo);
                    }
                } else {
                    // Only fields found in the input are overwritten; the rest keep their current
                    // values, as mergeFrom never resets.
                    this.lessonTitle_ = input.readString();
                    this.bitField0_ |= 1;
                }
            } else {
                return this;
            }
        }
        return this;
    }

    public static MasterClassDrillLessonOpening parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 49007);
        if (proxy.isSupported) {
            return (MasterClassDrillLessonOpening) proxy.result;
        }
        // Parses into a new instance, so the result holds only what the bytes contain; malformed
        // input raises InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new MasterClassDrillLessonOpening(), bArr);
    }

    public static MasterClassDrillLessonOpening parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 49005);
        if (proxy.isSupported) {
            return (MasterClassDrillLessonOpening) proxy.result;
        }
        return new MasterClassDrillLessonOpening().mergeFrom(input);
    }
}
