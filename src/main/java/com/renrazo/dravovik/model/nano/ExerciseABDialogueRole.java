/*
 * Holds one dialogue role with three string fields and a boolean, and records in bitField0_ which
 * of them were explicitly set. Setters and mergeFrom store a value and turn its bit on, while the
 * clear methods reset a value to its default and turn its bit off. writeTo and
 * computeSerializedSize emit only fields whose bit is on, and equals compares both presence bits
 * and values. The string setters, equals, hashCode and the serialization and parse methods first
 * ask PatchProxy for a replacement result and return it when supported.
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

public final class ExerciseABDialogueRole extends MessageNano {
    private static volatile ExerciseABDialogueRole[] _emptyArray;
    /**
     * Presence mask: 1 marks roleName_, 2 speakerName_, 4 imgUrl_ and 8 isSystemRole_. A bit can
     * be on while its value equals the default, for example after setRoleName("").
     */
    private int bitField0_;
    /**
     * The strings start as "" in clear, the setters refuse null, and mergeFrom stores what
     * readString returns, so equals and hashCode call methods on them directly.
     */
    private String imgUrl_;
    private boolean isSystemRole_;
    private String roleName_;
    private String speakerName_;

    public static ChangeQuickRedirect changeQuickRedirect;

    public static ExerciseABDialogueRole[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ExerciseABDialogueRole[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getRoleName() {
        return this.roleName_;
    }

    /**
     * A null argument throws NullPointerException before anything changes, so roleName_ and its
     * bit stay as they were.
     */
    public ExerciseABDialogueRole setRoleName(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 46141);
        if (proxy.isSupported) {
            return (ExerciseABDialogueRole) proxy.result;
        }
        if (str != null) {
            this.roleName_ = str;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasRoleName() {
        return (this.bitField0_ & 1) != 0;
    }

    public ExerciseABDialogueRole clearRoleName() {
        this.roleName_ = "";
        // -2 is ~1, so only the roleName bit turns off and the other presence bits are untouched.
        this.bitField0_ &= -2;
        return this;
    }

    public String getSpeakerName() {
        return this.speakerName_;
    }

    public ExerciseABDialogueRole setSpeakerName(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 46149);
        if (proxy.isSupported) {
            return (ExerciseABDialogueRole) proxy.result;
        }
        if (str != null) {
            this.speakerName_ = str;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasSpeakerName() {
        return (this.bitField0_ & 2) != 0;
    }

    public ExerciseABDialogueRole clearSpeakerName() {
        this.speakerName_ = "";
        // -3 is ~2, turning off only the speakerName bit.
        this.bitField0_ &= -3;
        return this;
    }

    public String getImgUrl() {
        return this.imgUrl_;
    }

    public ExerciseABDialogueRole setImgUrl(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 46142);
        if (proxy.isSupported) {
            return (ExerciseABDialogueRole) proxy.result;
        }
        if (str != null) {
            this.imgUrl_ = str;
            this.bitField0_ |= 4;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasImgUrl() {
        return (this.bitField0_ & 4) != 0;
    }

    public ExerciseABDialogueRole clearImgUrl() {
        this.imgUrl_ = "";
        // -5 is ~4, turning off only the imgUrl bit.
        this.bitField0_ &= -5;
        return this;
    }

    public boolean getIsSystemRole() {
        return this.isSystemRole_;
    }

    /**
     * A primitive cannot be null, so any value is stored and bit 8 turns on, false included.
     */
    public ExerciseABDialogueRole setIsSystemRole(boolean isSystemRole) {
        this.isSystemRole_ = isSystemRole;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasIsSystemRole() {
        return (this.bitField0_ & 8) != 0;
    }

    public ExerciseABDialogueRole clearIsSystemRole() {
        this.isSystemRole_ = false;
        // -9 is ~8, turning off only the isSystemRole bit.
        this.bitField0_ &= -9;
        return this;
    }

    public ExerciseABDialogueRole() {
        clear();
    }

    /**
     * Resets every value and the whole mask, so each has method returns false afterwards; a
     * cachedSize of -1 forces the size to be recomputed.
     */
    public ExerciseABDialogueRole clear() {
        this.bitField0_ = 0;
        this.roleName_ = "";
        this.speakerName_ = "";
        this.imgUrl_ = "";
        this.isSystemRole_ = false;
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 46146);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ExerciseABDialogueRole)) {
            return false;
        }
        ExerciseABDialogueRole exerciseABDialogueRole = (ExerciseABDialogueRole) obj;
        // Each field's presence bit and its value must both match. Example: a role built by new
        // and one after setRoleName("") have the same roleName_ but differ in bit 1, so they are
        // not equal.
        if ((this.bitField0_ & 1) == (exerciseABDialogueRole.bitField0_ & 1) && this.roleName_.equals(exerciseABDialogueRole.roleName_) && (this.bitField0_ & 2) == (exerciseABDialogueRole.bitField0_ & 2) && this.speakerName_.equals(exerciseABDialogueRole.speakerName_) && (this.bitField0_ & 4) == (exerciseABDialogueRole.bitField0_ & 4) && this.imgUrl_.equals(exerciseABDialogueRole.imgUrl_) && (this.bitField0_ & 8) == (exerciseABDialogueRole.bitField0_ & 8) && this.isSystemRole_ == exerciseABDialogueRole.isSystemRole_) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46143);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Folds in the four values with the 17 and 31 scheme; 1231 and 1237 are what
        // Boolean.hashCode gives for true and false. The mask is left out, which only makes some
        // unequal roles collide, since equal roles still have equal values and so equal hashes.
        return (((((((527 + getClass().getName().hashCode()) * 31) + this.roleName_.hashCode()) * 31) + this.speakerName_.hashCode()) * 31) + this.imgUrl_.hashCode()) * 31 + (this.isSystemRole_ ? 1231 : 1237);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 46144).isSupported) {
            // Fields are written in order 1 to 4 and only when flagged: a flagged empty string is
            // still written, and an unflagged non-empty one is not.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeString(1, this.roleName_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.speakerName_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.writeString(3, this.imgUrl_);
            }
            if ((this.bitField0_ & 8) != 0) {
                codedOutputByteBufferNano.writeBool(4, this.isSystemRole_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46147);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Adds up the same fields writeTo writes, under the same bit tests, so the size matches
        // the bytes emitted; when bit 8 is set, the method returns early with the bool's size
        // added.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.roleName_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.speakerName_);
        }
        if ((this.bitField0_ & 4) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, this.imgUrl_);
        }
        if ((this.bitField0_ & 8) != 0) {
            return computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(4, this.isSystemRole_);
        }
        return computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ExerciseABDialogueRole mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 46148);
        if (proxy.isSupported) {
            return (ExerciseABDialogueRole) proxy.result;
        }
        while (true) {
            // Tags 10, 18 and 26 are fields 1 to 3 as length-delimited strings, and 32 is field 4
            // as a varint bool. A field seen twice keeps the later value, and each read turns that
            // field's bit on, so merging into a used role overwrites only the fields present in
            // the input.
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (tag != 32) {
                                // Any other tag ends parsing with the fields read so far once
                                // WireFormatNano.parseUnknownField returns false.
                                if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                }
                            } else {
                                this.isSystemRole_ = input.readBool();
                                this.bitField0_ |= 8;
                            }
                        } else {
                            this.imgUrl_ = input.readString();
                            this.bitField0_ |= 4;
                        }
                    } else {
                        this.speakerName_ = input.readString();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.roleName_ = input.readString();
                    this.bitField0_ |= 1;
                }
            } else {
                return this;
            }
        }
    }

    /**
     * Parses a complete byte array into a fresh role through MessageNano.mergeFrom.
     */
    public static ExerciseABDialogueRole parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 46150);
        if (proxy.isSupported) {
            return (ExerciseABDialogueRole) proxy.result;
        }
        return MessageNano.mergeFrom(new ExerciseABDialogueRole(), data);
    }

    /**
     * Parses from the given coded input into a fresh role, reading until the instance mergeFrom
     * returns.
     */
    public static ExerciseABDialogueRole parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 46145);
        if (proxy.isSupported) {
            return (ExerciseABDialogueRole) proxy.result;
        }
        return new ExerciseABDialogueRole().mergeFrom(input);
    }
}
