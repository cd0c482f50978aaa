/*
 * Defines protobuf-nano message classes for a clock-in challenge module. The top-level message
 * holds two string fields and three optional sub-messages (ClockInBroadcast, ClockInChallenge,
 * ClockInTeam), and Medal and MarqueeMsg sit one level further down. Each class records which
 * scalar fields were explicitly set in its own bitField0_, while a sub-message field counts as
 * present whenever it is non-null. parseFrom creates a fresh instance and calls mergeFrom, which
 * reads tags until the input ends and fills fields; writeTo and computeSerializedSize walk the
 * same fields in ascending field-number order and emit only the present ones. Many methods first
 * hand the call to PatchProxy, and when its result is supported, that result replaces the normal
 * body.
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

/**
 * Top-level message using field numbers 1 name_, 2 enrollUserCnt_ (both strings), 3 clockInMsg, 4
 * clockInChallenge and 5 clockInTeam (all sub-messages); the same numbers must stay in step across
 * writeTo, computeSerializedSize and mergeFrom.
 */
public final class ActivityClockInChallengeModule extends MessageNano {
    /**
     * Zero-length array shared by every caller of emptyArray; volatile so that the double-checked
     * lock below publishes a fully built array to other threads.
     */
    private static volatile ActivityClockInChallengeModule[] _emptyArray;
    /**
     * Static redirect handed to every PatchProxy.proxy call in this class; whenever the returned
     * result reports isSupported, the method returns result.result and skips its own logic.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 marks name_ and 2 marks enrollUserCnt_; setters and mergeFrom set them,
     * clearX and clear remove them, and writeTo, computeSerializedSize and equals all read them.
     */
    private int bitField0_;
    /**
     * Sub-message fields carry no presence bit: null means absent, so writeTo and
     * computeSerializedSize skip them and mergeFrom creates them on first sight.
     */
    public ClockInBroadcast clockInMsg;
    public ClockInChallenge clockInChallenge;
    public ClockInTeam clockInTeam;
    /**
     * Never null after construction, because clear and clearName store "" and setName rejects
     * null; equals and hashCode rely on this by calling methods on it without a null check.
     */
    private String name_;
    private String enrollUserCnt_;

    /**
     * Lazily builds the shared empty array; the second null check inside the lock keeps two racing
     * threads from each installing their own array.
     */
    public static ActivityClockInChallengeModule[] emptyArray() {
        if (_emptyArray == null) {
            // The lock object comes from InternalNano and is shared by all nano message classes,
            // so every emptyArray in this file serialises on the same monitor.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityClockInChallengeModule[0];
                }
            }
        }

        return _emptyArray;
    }

    /**
     * Returns "" both when never set and when explicitly set to "", so callers who need to tell
     * the two apart must use hasName.
     */
    public String getName() {
        return this.name_;
    }

    /**
     * Rejects null so the non-null invariant on name_ holds; sets bit 1 even for "" so writeTo
     * still emits field 1 with an empty value.
     */
    public ActivityClockInChallengeModule setName(String name) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 44135);
        if (result.isSupported) {
            return (ActivityClockInChallengeModule) result.result;
        } else if (name == null) {
            throw new NullPointerException();
        } else {
            this.name_ = name;
            // Setting bit 1 is what makes writeTo and computeSerializedSize include field 1;
            // assigning name_ without it would leave the value out of the serialized output.
            this.bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasName() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * Resets the value and clears only bit 1: -2 is ~1 in two's complement, so with both bits set
     * 3 & -2 gives 2 and enrollUserCnt_ stays marked.
     */
    public ActivityClockInChallengeModule clearName() {
        this.name_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getEnrollUserCnt() {
        return this.enrollUserCnt_;
    }

    /**
     * Same contract as setName but for field 2 and presence bit 2; a null argument throws before
     * any state changes.
     */
    public ActivityClockInChallengeModule setEnrollUserCnt(String enrollUserCnt) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{enrollUserCnt}, this, changeQuickRedirect, false, 44136);
        if (result.isSupported) {
            return (ActivityClockInChallengeModule) result.result;
        } else if (enrollUserCnt == null) {
            throw new NullPointerException();
        } else {
            this.enrollUserCnt_ = enrollUserCnt;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasEnrollUserCnt() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * -3 is ~2, so only bit 2 is cleared; for example 3 & -3 gives 1, leaving name_ marked as set.
     */
    public ActivityClockInChallengeModule clearEnrollUserCnt() {
        this.enrollUserCnt_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    /**
     * Routes construction through clear so a new instance and a reset instance start from exactly
     * the same state.
     */
    public ActivityClockInChallengeModule() {
        this.clear();
    }

    /**
     * Restores every field to its default and drops all presence bits; setting cachedSize to -1
     * marks the cached serialized size as stale so it is recomputed on next use.
     */
    public ActivityClockInChallengeModule clear() {
        this.bitField0_ = 0;
        this.name_ = "";
        this.enrollUserCnt_ = "";
        this.clockInMsg = null;
        this.clockInChallenge = null;
        this.clockInTeam = null;
        this.cachedSize = -1;
        return this;
    }

    /**
     * Equality needs matching presence bits as well as matching values: one instance with
     * setName("") and one never given a name both hold "" but differ on bit 1, so they compare
     * unequal.
     */
    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 44133);
        if (!result.isSupported) {
            if (o == this) {
                return true;
            } else if (!(o instanceof ActivityClockInChallengeModule)) {
                return false;
            } else {
                ActivityClockInChallengeModule other = (ActivityClockInChallengeModule) o;
                // Both the has-bit for name_ and the string itself must agree before the remaining
                // fields are checked; either mismatch falls through to return false.
                if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.name_.equals(other.name_)) {
                    if ((this.bitField0_ & 2) != (other.bitField0_ & 2) || !this.enrollUserCnt_.equals(other.enrollUserCnt_)) {
                        return false;
                    } else {
                        // Each sub-message must be null on both sides or equal by its own equals;
                        // one null and one non-null is unequal, even if the non-null one is empty.
                        if (this.clockInMsg == null) {
                            if (other.clockInMsg != null) {
                                return false;
                            }
                        } else if (!this.clockInMsg.equals(other.clockInMsg)) {
                            return false;
                        }

                        if (this.clockInChallenge == null) {
                            if (other.clockInChallenge != null) {
                                return false;
                            }
                        } else if (!this.clockInChallenge.equals(other.clockInChallenge)) {
                            return false;
                        }

                        if (this.clockInTeam == null) {
                            if (other.clockInTeam != null) {
                                return false;
                            }
                        } else if (!this.clockInTeam.equals(other.clockInTeam)) {
                            return false;
                        }

                        return true;
                    }
                } else {
                    return false;
                }
            }
        } else {
            return (Boolean) result.result;
        }
    }

    /**
     * Starts from 17, mixes in the class name, then folds each field in with a factor of 31;
     * presence bits are not hashed, so instances that equals separates only by a has-bit still
     * share a hash, which the hashCode contract allows.
     */
    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44130);
        if (!result.isSupported) {
            // Hashing the class name keeps different message types with identical field values
            // from colliding as easily.
            int hash = (17 * 31 + this.getClass().getName().hashCode()) * 31;
            int fieldHash = this.name_.hashCode();
            hash = (hash + fieldHash) * 31;
            fieldHash = this.enrollUserCnt_.hashCode();
            hash = (hash + fieldHash) * 31;
            ClockInBroadcast clockInMsg = this.clockInMsg;
            // An absent sub-message contributes 0, so a null field and an empty sub-message
            // generally hash differently.
            if (clockInMsg == null) {
                fieldHash = 0;
            } else {
                fieldHash = clockInMsg.hashCode();
            }

            hash = (hash + fieldHash) * 31;
            ClockInChallenge clockInChallenge = this.clockInChallenge;
            if (clockInChallenge == null) {
                fieldHash = 0;
            } else {
                fieldHash = clockInChallenge.hashCode();
            }

            hash = (hash + fieldHash) * 31;
            ClockInTeam clockInTeam = this.clockInTeam;
            fieldHash = 0;
            if (clockInTeam != null) {
                fieldHash = clockInTeam.hashCode();
            }

            return hash + fieldHash;
        } else {
            return (Integer) result.result;
        }
    }

    /**
     * Writes fields in ascending number order; string fields go out only when their bit is set
     * (including empty strings), and sub-messages only when non-null.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Object[] args = new Object[]{output};
        PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 44131);
        if (!result.isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                // Field 1 is written with its tag and a length-prefixed string; the order here
                // must match computeSerializedSize so the size cached for a containing message
                // stays correct.
                output.writeString(1, this.name_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.enrollUserCnt_);
            }

            if (this.clockInMsg != null) {
                output.writeMessage(3, this.clockInMsg);
            }

            if (this.clockInChallenge != null) {
                output.writeMessage(4, this.clockInChallenge);
            }

            if (this.clockInTeam != null) {
                output.writeMessage(5, this.clockInTeam);
            }

            // Lets the base class append its own contribution after the declared fields.
            super.writeTo(output);
        }
    }

    /**
     * Mirrors writeTo field for field: the same conditions and field numbers must be used here, or
     * a message embedded in another would be framed with a wrong length prefix.
     */
    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44134);
        if (!result.isSupported) {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                // computeStringSize counts the tag, the length varint and the UTF-8 bytes of the
                // string.
                size += CodedOutputByteBufferNano.computeStringSize(1, this.name_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.enrollUserCnt_);
            }

            if (this.clockInMsg != null) {
                // computeMessageSize covers the tag, the length prefix and the nested message's
                // own serialized size.
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.clockInMsg);
            }

            if (this.clockInChallenge != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, this.clockInChallenge);
            }

            if (this.clockInTeam != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, this.clockInTeam);
            }

            return size;
        } else {
            return (Integer) result.result;
        }
    }

    /**
     * Reads tag after tag until readTag returns 0. A tag is field number shifted left by 3 OR wire
     * type, so 10, 18, 26, 34 and 42 are fields 1 to 5 sent length-delimited (wire type 2); for
     * example field 3 gives 3<<3|2 = 26.
     */
    @Override
    public ActivityClockInChallengeModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 44128);
        if (result.isSupported) {
            return (ActivityClockInChallengeModule) result.result;
        } else {
            while (true) {
                int tag = input.readTag();
                // A tag of 0 means the input is exhausted, which ends a normal parse.
                if (tag == 0) {
                    return this;
                }

                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (tag != 34) {
                                if (tag != 42) {
                                    // Skips any field this class does not know; a false return
                                    // signals an end-group tag and stops the parse with whatever
                                    // has been read so far.
                                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                                        return this;
                                    }
                                } else {
                                    // An existing sub-message is reused, so repeated occurrences
                                    // of field 5 are merged into one instance rather than
                                    // replacing each other.
                                    if (this.clockInTeam == null) {
                                        this.clockInTeam = new ClockInTeam();
                                    }

                                    input.readMessage(this.clockInTeam);
                                }
                            } else {
                                if (this.clockInChallenge == null) {
                                    this.clockInChallenge = new ClockInChallenge();
                                }

                                input.readMessage(this.clockInChallenge);
                            }
                        } else {
                            if (this.clockInMsg == null) {
                                this.clockInMsg = new ClockInBroadcast();
                            }

                            input.readMessage(this.clockInMsg);
                        }
                    } else {
                        // A repeated string field simply overwrites the earlier value; the bit is
                        // set so the value is written back out.
                        this.enrollUserCnt_ = input.readString();
                        this.bitField0_ |= 2;
                    }
                } else {
                    this.name_ = input.readString();
                    this.bitField0_ |= 1;
                }
            }
        }
    }

    /**
     * Builds a fresh instance and lets MessageNano.mergeFrom consume the whole array; malformed
     * data surfaces as InvalidProtocolBufferNanoException. Static, so PatchProxy receives a null
     * receiver and true.
     */
    public static ActivityClockInChallengeModule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 44132);
        return result.isSupported ? (ActivityClockInChallengeModule) result.result : MessageNano.mergeFrom(new ActivityClockInChallengeModule(), data);
    }

    /**
     * Reads from the stream's current position until a 0 tag or an end-group tag, so a caller can
     * parse one message out of a larger buffer.
     */
    public static ActivityClockInChallengeModule parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 44129);
        return result.isSupported ? (ActivityClockInChallengeModule) result.result : (new ActivityClockInChallengeModule()).mergeFrom(input);
    }

    /**
     * Team message with field 1 title_, 2 subTitle (a LineTextStruct sub-message), 3 schema_ and 4
     * bgImageUrl_; the three strings share bitField0_ while subTitle is present when non-null.
     */
    public static final class ClockInTeam extends MessageNano {
        private static volatile ClockInTeam[] _emptyArray;
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Bit 1 marks title_, bit 2 marks schema_ and bit 4 marks bgImageUrl_; bit values do not
         * equal field numbers, for example bit 2 guards field 3.
         */
        private int bitField0_;
        private String title_;
        public LineTextStruct subTitle;
        private String schema_;
        /**
         * Like the other string fields, kept non-null by clear, the clearX methods and the
         * null-rejecting setter.
         */
        private String bgImageUrl_;

        /**
         * Same double-checked lazy creation as the outer class's emptyArray, guarding the
         * ClockInTeam cache.
         */
        public static ClockInTeam[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ClockInTeam[0];
                    }
                }
            }

            return _emptyArray;
        }

        public String getTitle() {
            return this.title_;
        }

        /**
         * Null throws so title_ never becomes null; bit 1 is set even for "" so field 1 is still
         * written.
         */
        public ActivityClockInChallengeModule.ClockInTeam setTitle(String title) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 44125);
            if (result.isSupported) {
                return (ActivityClockInChallengeModule.ClockInTeam) result.result;
            } else if (title == null) {
                throw new NullPointerException();
            } else {
                this.title_ = title;
                this.bitField0_ |= 1;
                return this;
            }
        }

        public boolean hasTitle() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * -2 is ~1, so only the title bit is removed; schema and background bits survive.
         */
        public ActivityClockInChallengeModule.ClockInTeam clearTitle() {
            this.title_ = "";
            this.bitField0_ &= -2;
            return this;
        }

        public String getSchema() {
            return this.schema_;
        }

        /**
         * Stores schema_ and marks bit 2, which writeTo maps to field 3.
         */
        public ActivityClockInChallengeModule.ClockInTeam setSchema(String schema) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{schema}, this, changeQuickRedirect, false, 44124);
            if (result.isSupported) {
                return (ActivityClockInChallengeModule.ClockInTeam) result.result;
            } else if (schema == null) {
                throw new NullPointerException();
            } else {
                this.schema_ = schema;
                this.bitField0_ |= 2;
                return this;
            }
        }

        public boolean hasSchema() {
            return (this.bitField0_ & 2) != 0;
        }

        /**
         * -3 is ~2: a mask of 7 becomes 5, leaving title and background bits set.
         */
        public ActivityClockInChallengeModule.ClockInTeam clearSchema() {
            this.schema_ = "";
            this.bitField0_ &= -3;
            return this;
        }

        public String getBgImageUrl() {
            return this.bgImageUrl_;
        }

        /**
         * Stores bgImageUrl_ and sets bit 4, which writeTo maps to field 4.
         */
        public ActivityClockInChallengeModule.ClockInTeam setBgImageUrl(String bgImageUrl) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{bgImageUrl}, this, changeQuickRedirect, false, 44122);
            if (result.isSupported) {
                return (ActivityClockInChallengeModule.ClockInTeam) result.result;
            } else if (bgImageUrl == null) {
                throw new NullPointerException();
            } else {
                this.bgImageUrl_ = bgImageUrl;
                this.bitField0_ |= 4;
                return this;
            }
        }

        public boolean hasBgImageUrl() {
            return (this.bitField0_ & 4) != 0;
        }

        /**
         * -5 is ~4: a mask of 7 becomes 3, clearing only the background bit.
         */
        public ActivityClockInChallengeModule.ClockInTeam clearBgImageUrl() {
            this.bgImageUrl_ = "";
            this.bitField0_ &= -5;
            return this;
        }

        public ClockInTeam() {
            this.clear();
        }

        /**
         * Resets strings to "", drops subTitle and all bits, and marks the cached size stale with
         * -1.
         */
        public ActivityClockInChallengeModule.ClockInTeam clear() {
            this.bitField0_ = 0;
            this.title_ = "";
            this.subTitle = null;
            this.schema_ = "";
            this.bgImageUrl_ = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Compares title (bit and value), then subTitle by null-or-equals, then schema and
         * bgImageUrl each by bit and value; the first mismatch returns false.
         */
        @Override
        public boolean equals(Object o) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 44120);
            if (!result.isSupported) {
                if (o == this) {
                    return true;
                } else if (!(o instanceof ActivityClockInChallengeModule.ClockInTeam)) {
                    return false;
                } else {
                    ActivityClockInChallengeModule.ClockInTeam other = (ActivityClockInChallengeModule.ClockInTeam) o;
                    if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.title_.equals(other.title_)) {
                        if (this.subTitle == null) {
                            if (other.subTitle != null) {
                                return false;
                            }
                        } else if (!this.subTitle.equals(other.subTitle)) {
                            return false;
                        }

                        // Short-circuit order means bit 2 is compared before schema_, and bit 4
                        // before bgImageUrl_.
                        return (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.schema_.equals(other.schema_) && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.bgImageUrl_.equals(other.bgImageUrl_);
                    } else {
                        return false;
                    }
                }
            } else {
                return (Boolean) result.result;
            }
        }

        /**
         * Same 17/31 fold as the outer message, with a null subTitle contributing 0; presence bits
         * do not affect the result.
         */
        @Override
        public int hashCode() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44118);
            if (!result.isSupported) {
                int hash = (17 * 31 + this.getClass().getName().hashCode()) * 31;
                int titleHash = this.title_.hashCode();
                hash = (hash + titleHash) * 31;
                LineTextStruct subTitle = this.subTitle;
                int subTitleHash;
                if (subTitle == null) {
                    subTitleHash = 0;
                } else {
                    subTitleHash = subTitle.hashCode();
                }

                // Folds the null-checked subTitle hash, then schema_, then bgImageUrl_, each
                // multiplied through by 31.
                return ((hash + subTitleHash) * 31 + this.schema_.hashCode()) * 31 + this.bgImageUrl_.hashCode();
            } else {
                return (Integer) result.result;
            }
        }

        /**
         * Field 2 (subTitle) is emitted between the two bit-guarded strings so the output stays in
         * ascending field order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            Object[] args = new Object[]{output};
            PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 44119);
            if (!result.isSupported) {
                if ((this.bitField0_ & 1) != 0) {
                    output.writeString(1, this.title_);
                }

                if (this.subTitle != null) {
                    output.writeMessage(2, this.subTitle);
                }

                if ((this.bitField0_ & 2) != 0) {
                    output.writeString(3, this.schema_);
                }

                if ((this.bitField0_ & 4) != 0) {
                    output.writeString(4, this.bgImageUrl_);
                }

                super.writeTo(output);
            }
        }

        /**
         * Adds up exactly the fields writeTo emits, under identical conditions, so both methods
         * must be changed together.
         */
        @Override
        public int computeSerializedSize() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44121);
            if (!result.isSupported) {
                int size = super.computeSerializedSize();
                if ((this.bitField0_ & 1) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
                }

                if (this.subTitle != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, this.subTitle);
                }

                if ((this.bitField0_ & 2) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(3, this.schema_);
                }

                if ((this.bitField0_ & 4) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(4, this.bgImageUrl_);
                }

                return size;
            } else {
                return (Integer) result.result;
            }
        }

        /**
         * Tags 10, 18, 26 and 34 are fields 1 to 4 length-delimited; subTitle is merged into an
         * existing instance while strings are overwritten.
         */
        @Override
        public ActivityClockInChallengeModule.ClockInTeam mergeFrom(CodedInputByteBufferNano input) throws IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 44126);
            if (result.isSupported) {
                return (ActivityClockInChallengeModule.ClockInTeam) result.result;
            } else {
                while (true) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }

                    if (tag != 10) {
                        if (tag != 18) {
                            if (tag != 26) {
                                if (tag != 34) {
                                    // Unknown fields are skipped; a false result from
                                    // parseUnknownField ends the parse early.
                                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                                        return this;
                                    }
                                } else {
                                    this.bgImageUrl_ = input.readString();
                                    this.bitField0_ |= 4;
                                }
                            } else {
                                this.schema_ = input.readString();
                                this.bitField0_ |= 2;
                            }
                        } else {
                            // Reuses an existing subTitle so a second occurrence of field 2 merges
                            // into it.
                            if (this.subTitle == null) {
                                this.subTitle = new LineTextStruct();
                            }

                            input.readMessage(this.subTitle);
                        }
                    } else {
                        this.title_ = input.readString();
                        this.bitField0_ |= 1;
                    }
                }
            }
        }

        /**
         * Parses a whole byte array into a new ClockInTeam via MessageNano.mergeFrom.
         */
        public static ActivityClockInChallengeModule.ClockInTeam parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 44123);
            return result.isSupported ? (ActivityClockInChallengeModule.ClockInTeam) result.result : MessageNano.mergeFrom(new ActivityClockInChallengeModule.ClockInTeam(), data);
        }

        /**
         * Parses a ClockInTeam from the stream's current position onward.
         */
        public static ActivityClockInChallengeModule.ClockInTeam parseFrom(CodedInputByteBufferNano input) throws IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 44127);
            return result.isSupported ? (ActivityClockInChallengeModule.ClockInTeam) result.result : (new ActivityClockInChallengeModule.ClockInTeam()).mergeFrom(input);
        }
    }

    /**
     * Challenge message with field 1 medal, 2 status_ and 3 currStageUserCnt_ (int32 varints), 4
     * title_, 5 subtitle_, 6 button and 7 repeated userAvatars strings.
     */
    public static final class ClockInChallenge extends MessageNano {
        private static volatile ClockInChallenge[] _emptyArray;
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Bits 1, 2, 4 and 8 mark status_, currStageUserCnt_, title_ and subtitle_; medal, button
         * and userAvatars have no bit.
         */
        private int bitField0_;
        public Medal medal;
        private int status_;
        private int currStageUserCnt_;
        private String title_;
        private String subtitle_;
        public ButtonInfo button;
        /**
         * clear sets the shared empty string array; because the field is public it can also be
         * null, and writeTo and computeSerializedSize treat null and empty alike by writing
         * nothing.
         */
        public String[] userAvatars;

        /**
         * Double-checked lazy creation of the shared zero-length ClockInChallenge array.
         */
        public static ClockInChallenge[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ClockInChallenge[0];
                    }
                }
            }

            return _emptyArray;
        }

        public int getStatus() {
            return this.status_;
        }

        /**
         * Stores any int without passing through PatchProxy; mergeFrom keeps only 0 to 3 for this
         * field, so a value such as 7 written out by writeTo is dropped when parsed back into this
         * class.
         */
        public ActivityClockInChallengeModule.ClockInChallenge setStatus(int status) {
            this.status_ = status;
            this.bitField0_ |= 1;
            return this;
        }

        public boolean hasStatus() {
            return (this.bitField0_ & 1) != 0;
        }

        /**
         * Restores 0 and clears bit 1 (-2 is ~1); the other presence bits are untouched.
         */
        public ActivityClockInChallengeModule.ClockInChallenge clearStatus() {
            this.status_ = 0;
            this.bitField0_ &= -2;
            return this;
        }

        public int getCurrStageUserCnt() {
            return this.currStageUserCnt_;
        }

        /**
         * Unlike the string setters, there is no null check and no PatchProxy call; the value is
         * stored and bit 2 is set.
         */
        public ActivityClockInChallengeModule.ClockInChallenge setCurrStageUserCnt(int currStageUserCnt) {
            this.currStageUserCnt_ = currStageUserCnt;
            this.bitField0_ |= 2;
            return this;
        }

        public boolean hasCurrStageUserCnt() {
            return (this.bitField0_ & 2) != 0;
        }

        /**
         * -3 is ~2, so only the currStageUserCnt_ bit is cleared.
         */
        public ActivityClockInChallengeModule.ClockInChallenge clearCurrStageUserCnt() {
            this.currStageUserCnt_ = 0;
            this.bitField0_ &= -3;
            return this;
        }

        public String getTitle() {
            return this.title_;
        }

        /**
         * Null throws; a set title_ is marked with bit 4, which writeTo maps to field 4.
         */
        public ActivityClockInChallengeModule.ClockInChallenge setTitle(String title) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 44116);
            if (result.isSupported) {
                return (ActivityClockInChallengeModule.ClockInChallenge) result.result;
            } else if (title == null) {
                throw new NullPointerException();
            } else {
                this.title_ = title;
                this.bitField0_ |= 4;
                return this;
            }
        }

        public boolean hasTitle() {
            return (this.bitField0_ & 4) != 0;
        }

        /**
         * -5 is ~4, clearing only the title bit.
         */
        public ActivityClockInChallengeModule.ClockInChallenge clearTitle() {
            this.title_ = "";
            this.bitField0_ &= -5;
            return this;
        }

        public String getSubtitle() {
            return this.subtitle_;
        }

        /**
         * Marks subtitle_ with bit 8, which writeTo maps to field 5.
         */
        public ActivityClockInChallengeModule.ClockInChallenge setSubtitle(String subtitle) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{subtitle}, this, changeQuickRedirect, false, 44115);
            if (result.isSupported) {
                return (ActivityClockInChallengeModule.ClockInChallenge) result.result;
            } else if (subtitle == null) {
                throw new NullPointerException();
            } else {
                this.subtitle_ = subtitle;
                this.bitField0_ |= 8;
                return this;
            }
        }

        public boolean hasSubtitle() {
            return (this.bitField0_ & 8) != 0;
        }

        /**
         * -9 is ~8: a full mask of 15 becomes 7.
         */
        public ActivityClockInChallengeModule.ClockInChallenge clearSubtitle() {
            this.subtitle_ = "";
            this.bitField0_ &= -9;
            return this;
        }

        public ClockInChallenge() {
            this.clear();
        }

        /**
         * Resets every field, uses the shared empty string array for userAvatars and marks the
         * cached size stale.
         */
        public ActivityClockInChallengeModule.ClockInChallenge clear() {
            this.bitField0_ = 0;
            this.medal = null;
            this.status_ = 0;
            this.currStageUserCnt_ = 0;
            this.title_ = "";
            this.subtitle_ = "";
            this.button = null;
            this.userAvatars = WireFormatNano.EMPTY_STRING_ARRAY;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Checks medal first, then the four scalars each by bit and value, then button, and
         * finally the avatar arrays element by element through InternalNano.equals.
         */
        @Override
        public boolean equals(Object o) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 44112);
            if (!result.isSupported) {
                if (o == this) {
                    return true;
                } else if (!(o instanceof ActivityClockInChallengeModule.ClockInChallenge)) {
                    return false;
                } else {
                    ActivityClockInChallengeModule.ClockInChallenge other = (ActivityClockInChallengeModule.ClockInChallenge) o;
                    if (this.medal == null) {
                        if (other.medal != null) {
                            return false;
                        }
                    } else if (!this.medal.equals(other.medal)) {
                        return false;
                    }

                    // Each scalar needs both its presence bit and its value to match; for instance
                    // status_ 0 set explicitly differs from status_ 0 never set.
                    if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.status_ == other.status_ && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.currStageUserCnt_ == other.currStageUserCnt_ && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.title_.equals(other.title_) && (this.bitField0_ & 8) == (other.bitField0_ & 8) && this.subtitle_.equals(other.subtitle_)) {
                        if (this.button == null) {
                            if (other.button != null) {
                                return false;
                            }
                        } else if (!this.button.equals(other.button)) {
                            return false;
                        }

                        return InternalNano.equals(this.userAvatars, other.userAvatars);
                    } else {
                        return false;
                    }
                }
            } else {
                return (Boolean) result.result;
            }
        }

        /**
         * Folds medal, status_, currStageUserCnt_, title_, subtitle_, button and the avatar array
         * into the hash in that order, with null sub-messages counting as 0.
         */
        @Override
        public int hashCode() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44109);
            if (!result.isSupported) {
                int hash = (17 * 31 + this.getClass().getName().hashCode()) * 31;
                Medal medal = this.medal;
                int fieldHash;
                if (medal == null) {
                    fieldHash = 0;
                } else {
                    fieldHash = medal.hashCode();
                }

                // Int fields are added directly as their own hash values after the multiply.
                hash = (hash + fieldHash) * 31 + this.status_;
                hash = hash * 31 + this.currStageUserCnt_;
                hash = hash * 31 + this.title_.hashCode();
                hash = (hash * 31 + this.subtitle_.hashCode()) * 31;
                ButtonInfo button = this.button;
                if (button == null) {
                    fieldHash = 0;
                } else {
                    fieldHash = button.hashCode();
                }

                hash = (hash + fieldHash) * 31;
                // The array hash comes from InternalNano.hashCode rather than the array's
                // identity, so equal contents hash alike.
                fieldHash = InternalNano.hashCode(this.userAvatars);
                return hash + fieldHash;
            } else {
                return (Integer) result.result;
            }
        }

        /**
         * Writes fields 1 to 7 in order; int fields go out as varints only when their bit is set,
         * and each avatar is a separate field-7 string.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            Object[] args = new Object[]{output};
            PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 44110);
            if (!result.isSupported) {
                if (this.medal != null) {
                    output.writeMessage(1, this.medal);
                }

                if ((this.bitField0_ & 1) != 0) {
                    output.writeInt32(2, this.status_);
                }

                if ((this.bitField0_ & 2) != 0) {
                    output.writeInt32(3, this.currStageUserCnt_);
                }

                if ((this.bitField0_ & 4) != 0) {
                    output.writeString(4, this.title_);
                }

                if ((this.bitField0_ & 8) != 0) {
                    output.writeString(5, this.subtitle_);
                }

                if (this.button != null) {
                    output.writeMessage(6, this.button);
                }

                // Null elements are skipped, so a round trip returns an array without them; for
                // example {"a", null, "b"} parses back as {"a", "b"}.
                if (this.userAvatars != null && this.userAvatars.length > 0) {
                    for (int i = 0; i < this.userAvatars.length; ++i) {
                        String avatar = this.userAvatars[i];
                        if (avatar != null) {
                            output.writeString(7, avatar);
                        }
                    }
                }

                super.writeTo(output);
            }
        }

        /**
         * Mirrors writeTo, including the rule that null avatars add nothing to the size.
         */
        @Override
        public int computeSerializedSize() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44113);
            if (!result.isSupported) {
                int size = super.computeSerializedSize();
                if (this.medal != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, this.medal);
                }

                if ((this.bitField0_ & 1) != 0) {
                    // computeInt32Size counts tag plus varint; a negative int32 is encoded as a
                    // 10-byte varint, so negative status or counts cost more than small positives.
                    size += CodedOutputByteBufferNano.computeInt32Size(2, this.status_);
                }

                if ((this.bitField0_ & 2) != 0) {
                    size += CodedOutputByteBufferNano.computeInt32Size(3, this.currStageUserCnt_);
                }

                if ((this.bitField0_ & 4) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(4, this.title_);
                }

                if ((this.bitField0_ & 8) != 0) {
                    size += CodedOutputByteBufferNano.computeStringSize(5, this.subtitle_);
                }

                if (this.button != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(6, this.button);
                }

                if (this.userAvatars != null && this.userAvatars.length > 0) {
                    // Sums string payloads without tags and counts non-null elements; for {"ab",
                    // "c"} payloads are 1+2 and 1+1 = 5 bytes, plus 2 tag bytes gives 7.
                    int dataSize = 0;
                    int dataCount = 0;

                    for (int i = 0; i < this.userAvatars.length; ++i) {
                        String avatar = this.userAvatars[i];
                        if (avatar != null) {
                            ++dataCount;
                            dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(avatar);
                        }
                    }

                    // one tag byte per element
                    size = size + dataSize + dataCount * 1;
                }

                return size;
            } else {
                return (Integer) result.result;
            }
        }

        /**
         * Tags: 10 medal, 16 status_ (field 2 varint, 2<<3|0), 24 currStageUserCnt_, 34 title_, 42
         * subtitle_, 50 button, 58 avatars; anything else is skipped, and a false skip ends
         * parsing.
         */
        @Override
        public ActivityClockInChallengeModule.ClockInChallenge mergeFrom(CodedInputByteBufferNano input) throws IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 44114);
            if (result.isSupported) {
                return (ActivityClockInChallengeModule.ClockInChallenge) result.result;
            } else {
                while (true) {
                    int value;
                    int tag = input.readTag();
                    if (tag == 0) {
                        return this;
                    }

                    if (tag != 10) {
                        if (tag != 16) {
                            if (tag != 24) {
                                if (tag != 34) {
                                    if (tag != 42) {
                                        if (tag != 50) {
                                            if (tag != 58) {
                                                if (WireFormatNano.parseUnknownField(input, tag)) {
                                                    continue;
                                                }

                                                return this;
                                            }

                                            // Counts how many consecutive field-7 entries start
                                            // here, then rewinds so the strings themselves can be
                                            // read below; the tag already consumed counts as the
                                            // first.
                                            value = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
                                            int oldLength;
                                            if (this.userAvatars == null) {
                                                oldLength = 0;
                                            } else {
                                                oldLength = this.userAvatars.length;
                                            }

                                            // The new array holds the old avatars followed by the
                                            // incoming ones, so repeated merges append rather than
                                            // replace.
                                            String[] avatars = new String[value + oldLength];
                                            // The write index starts right after the copied old
                                            // elements.
                                            value = oldLength;
                                            if (oldLength != 0) {
                                                System.arraycopy(this.userAvatars, 0, avatars, 0, oldLength);
                                                value = oldLength;
                                            }

                                            // Reads every element but the last, consuming the
                                            // following field-7 tag after each; for 2 old and 3
                                            // new, slots 2 and 3 are read this way and slot 4 is
                                            // read by the line after the loop.
                                            while (value < avatars.length - 1) {
                                                avatars[value] = input.readString();
                                                input.readTag();
                                                ++value;
                                            }

                                            // The last element is read without a following
                                            // readTag, leaving the next tag for the outer loop to
                                            // pick up.
                                            avatars[value] = input.readString();
                                            this.userAvatars = avatars;
                                            continue;
                                        }

                                        if (this.button == null) {
                                            this.button = new ButtonInfo();
                                        }

                                        input.readMessage(this.button);
                                        continue;
                                    }

                                    this.subtitle_ = input.readString();
                                    this.bitField0_ |= 8;
                                    continue;
                                }

                                this.title_ = input.readString();
                                this.bitField0_ |= 4;
                                continue;
                            }

                            this.currStageUserCnt_ = input.readInt32();
                            this.bitField0_ |= 2;
                            continue;
                        }

                        // unknown status values are skipped
                        value = input.readInt32();
                        // Accepts 0 through 3: a 2 is stored and bit 1 set, while a 5 makes the
                        // loop continue, leaving status_ and its bit exactly as before.
                        if (value != 0) {
                            switch (value) {
                                case 1:
                                case 2:
                                case 3:
                                    break;
                                default:
                                    continue;
                            }
                        }

                        this.status_ = value;
                        this.bitField0_ |= 1;
                        continue;
                    }

                    // Reuses an existing medal so repeated field-1 entries merge into a single
                    // instance.
                    if (this.medal == null) {
                        this.medal = new Medal();
                    }

                    input.readMessage(this.medal);
                }
            }
        }

        /**
         * Parses a whole byte array into a new ClockInChallenge.
         */
        public static ActivityClockInChallengeModule.ClockInChallenge parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 44111);
            return result.isSupported ? (ActivityClockInChallengeModule.ClockInChallenge) result.result : MessageNano.mergeFrom(new ActivityClockInChallengeModule.ClockInChallenge(), data);
        }

        /**
         * Parses a ClockInChallenge from the stream's current position until a 0 tag or an
         * end-group tag.
         */
        public static ActivityClockInChallengeModule.ClockInChallenge parseFrom(CodedInputByteBufferNano input) throws IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 44117);
            return result.isSupported ? (ActivityClockInChallengeModule.ClockInChallenge) result.result : (new ActivityClockInChallengeModule.ClockInChallenge()).mergeFrom(input);
        }

        /**
         * Medal message with field 1 id_ (int64), 2 icon_ (string), 3 progress_ (int32) and 4
         * schema_ (string), marked by bits 1, 2, 4 and 8 in that order.
         */
        public static final class Medal extends MessageNano {
            private static volatile Medal[] _emptyArray;
            public static ChangeQuickRedirect changeQuickRedirect;
            private int bitField0_;
            private long id_;
            private String icon_;
            private int progress_;
            private String schema_;

            /**
             * Double-checked lazy creation of the shared zero-length Medal array.
             */
            public static Medal[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new Medal[0];
                        }
                    }
                }

                return _emptyArray;
            }

            public long getId() {
                return this.id_;
            }

            /**
             * Stores the id without a PatchProxy call and marks bit 1 so field 1 is written even
             * for 0.
             */
            public ActivityClockInChallengeModule.ClockInChallenge.Medal setId(long id) {
                this.id_ = id;
                this.bitField0_ |= 1;
                return this;
            }

            public boolean hasId() {
                return (this.bitField0_ & 1) != 0;
            }

            /**
             * Resets id_ to 0 and clears bit 1 only.
             */
            public ActivityClockInChallengeModule.ClockInChallenge.Medal clearId() {
                this.id_ = 0L;
                this.bitField0_ &= -2;
                return this;
            }

            public String getIcon() {
                return this.icon_;
            }

            /**
             * Null throws so icon_ stays non-null for equals and hashCode.
             */
            public ActivityClockInChallengeModule.ClockInChallenge.Medal setIcon(String icon) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{icon}, this, changeQuickRedirect, false, 44107);
                if (result.isSupported) {
                    return (ActivityClockInChallengeModule.ClockInChallenge.Medal) result.result;
                } else if (icon == null) {
                    throw new NullPointerException();
                } else {
                    this.icon_ = icon;
                    this.bitField0_ |= 2;
                    return this;
                }
            }

            public boolean hasIcon() {
                return (this.bitField0_ & 2) != 0;
            }

            /**
             * -3 is ~2, removing only the icon bit.
             */
            public ActivityClockInChallengeModule.ClockInChallenge.Medal clearIcon() {
                this.icon_ = "";
                this.bitField0_ &= -3;
                return this;
            }

            public int getProgress() {
                return this.progress_;
            }

            /**
             * Stores progress_ and sets bit 4; no range check is applied.
             */
            public ActivityClockInChallengeModule.ClockInChallenge.Medal setProgress(int progress) {
                this.progress_ = progress;
                this.bitField0_ |= 4;
                return this;
            }

            public boolean hasProgress() {
                return (this.bitField0_ & 4) != 0;
            }

            /**
             * -5 is ~4, removing only the progress bit.
             */
            public ActivityClockInChallengeModule.ClockInChallenge.Medal clearProgress() {
                this.progress_ = 0;
                this.bitField0_ &= -5;
                return this;
            }

            public String getSchema() {
                return this.schema_;
            }

            /**
             * Null throws; sets bit 8 for field 4.
             */
            public ActivityClockInChallengeModule.ClockInChallenge.Medal setSchema(String schema) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{schema}, this, changeQuickRedirect, false, 44108);
                if (result.isSupported) {
                    return (ActivityClockInChallengeModule.ClockInChallenge.Medal) result.result;
                } else if (schema == null) {
                    throw new NullPointerException();
                } else {
                    this.schema_ = schema;
                    this.bitField0_ |= 8;
                    return this;
                }
            }

            public boolean hasSchema() {
                return (this.bitField0_ & 8) != 0;
            }

            /**
             * -9 is ~8: a mask of 15 becomes 7.
             */
            public ActivityClockInChallengeModule.ClockInChallenge.Medal clearSchema() {
                this.schema_ = "";
                this.bitField0_ &= -9;
                return this;
            }

            public Medal() {
                this.clear();
            }

            /**
             * Restores defaults, drops all four bits and invalidates the cached size.
             */
            public ActivityClockInChallengeModule.ClockInChallenge.Medal clear() {
                this.bitField0_ = 0;
                this.id_ = 0L;
                this.icon_ = "";
                this.progress_ = 0;
                this.schema_ = "";
                this.cachedSize = -1;
                return this;
            }

            @Override
            public boolean equals(Object o) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 44102);
                if (!result.isSupported) {
                    if (o == this) {
                        return true;
                    } else if (!(o instanceof ActivityClockInChallengeModule.ClockInChallenge.Medal)) {
                        return false;
                    } else {
                        ActivityClockInChallengeModule.ClockInChallenge.Medal other = (ActivityClockInChallengeModule.ClockInChallenge.Medal) o;
                        // All four fields must agree on both presence bit and value; the chain
                        // stops at the first mismatch.
                        return (this.bitField0_ & 1) == (other.bitField0_ & 1) && this.id_ == other.id_ && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.icon_.equals(other.icon_) && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.progress_ == other.progress_ && (this.bitField0_ & 8) == (other.bitField0_ & 8) && this.schema_.equals(other.schema_);
                    }
                } else {
                    return (Boolean) result.result;
                }
            }

            /**
             * Uses the same 17/31 fold, with the long folded into an int before mixing.
             */
            @Override
            public int hashCode() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44100);
                if (!result.isSupported) {
                    int hash = (17 * 31 + this.getClass().getName().hashCode()) * 31;
                    long id = this.id_;
                    // (int)(id ^ id >>> 32) folds the high half onto the low half, as
                    // Long.hashCode does; for id 4294967296 the shift gives 1, the xor gives
                    // 4294967297, and the int cast keeps 1.
                    hash = (hash + (int) (id ^ id >>> 32)) * 31 + this.icon_.hashCode();
                    return (hash * 31 + this.progress_) * 31 + this.schema_.hashCode();
                } else {
                    return (Integer) result.result;
                }
            }

            /**
             * Writes only the fields whose bits are set, in order 1 to 4, with id_ as an int64
             * varint.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                Object[] args = new Object[]{output};
                PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 44101);
                if (!result.isSupported) {
                    if ((this.bitField0_ & 1) != 0) {
                        output.writeInt64(1, this.id_);
                    }

                    if ((this.bitField0_ & 2) != 0) {
                        output.writeString(2, this.icon_);
                    }

                    if ((this.bitField0_ & 4) != 0) {
                        output.writeInt32(3, this.progress_);
                    }

                    if ((this.bitField0_ & 8) != 0) {
                        output.writeString(4, this.schema_);
                    }

                    super.writeTo(output);
                }
            }

            /**
             * Mirrors writeTo; computeInt64Size gives 10 bytes for any negative id_, since int64
             * varints are not zigzag-encoded.
             */
            @Override
            public int computeSerializedSize() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44103);
                if (!result.isSupported) {
                    int size = super.computeSerializedSize();
                    if ((this.bitField0_ & 1) != 0) {
                        size += CodedOutputByteBufferNano.computeInt64Size(1, this.id_);
                    }

                    if ((this.bitField0_ & 2) != 0) {
                        size += CodedOutputByteBufferNano.computeStringSize(2, this.icon_);
                    }

                    if ((this.bitField0_ & 4) != 0) {
                        size += CodedOutputByteBufferNano.computeInt32Size(3, this.progress_);
                    }

                    if ((this.bitField0_ & 8) != 0) {
                        size += CodedOutputByteBufferNano.computeStringSize(4, this.schema_);
                    }

                    return size;
                } else {
                    return (Integer) result.result;
                }
            }

            /**
             * Tags 8 (field 1 varint), 18 (field 2 string), 24 (field 3 varint) and 34 (field 4
             * string); later occurrences overwrite earlier ones.
             */
            @Override
            public ActivityClockInChallengeModule.ClockInChallenge.Medal mergeFrom(CodedInputByteBufferNano input) throws IOException {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 44106);
                if (result.isSupported) {
                    return (ActivityClockInChallengeModule.ClockInChallenge.Medal) result.result;
                } else {
                    while (true) {
                        int tag = input.readTag();
                        if (tag == 0) {
                            return this;
                        }

                        if (tag != 8) {
                            if (tag != 18) {
                                if (tag != 24) {
                                    if (tag != 34) {
                                        // Unknown fields are skipped, and a false return ends the
                                        // parse.
                                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                                            return this;
                                        }
                                    } else {
                                        this.schema_ = input.readString();
                                        this.bitField0_ |= 8;
                                    }
                                } else {
                                    this.progress_ = input.readInt32();
                                    this.bitField0_ |= 4;
                                }
                            } else {
                                this.icon_ = input.readString();
                                this.bitField0_ |= 2;
                            }
                        } else {
                            this.id_ = input.readInt64();
                            this.bitField0_ |= 1;
                        }
                    }
                }
            }

            /**
             * Parses a whole byte array into a new Medal.
             */
            public static ActivityClockInChallengeModule.ClockInChallenge.Medal parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 44105);
                return result.isSupported ? (ActivityClockInChallengeModule.ClockInChallenge.Medal) result.result : MessageNano.mergeFrom(new ActivityClockInChallengeModule.ClockInChallenge.Medal(), data);
            }

            /**
             * Parses a Medal from the stream's current position onward.
             */
            public static ActivityClockInChallengeModule.ClockInChallenge.Medal parseFrom(CodedInputByteBufferNano input) throws IOException {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 44104);
                return result.isSupported ? (ActivityClockInChallengeModule.ClockInChallenge.Medal) result.result : (new ActivityClockInChallengeModule.ClockInChallenge.Medal()).mergeFrom(input);
            }
        }
    }

    /**
     * Holds one repeated field, 1 broadcastMsg of MarqueeMsg entries, and has no presence bits; an
     * empty or null array means nothing is written.
     */
    public static final class ClockInBroadcast extends MessageNano {
        private static volatile ClockInBroadcast[] _emptyArray;
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * clear installs MarqueeMsg's shared empty array; mergeFrom always builds a fresh array
         * instead of writing into it, so the shared one is never filled.
         */
        public MarqueeMsg[] broadcastMsg;

        /**
         * Double-checked lazy creation of the shared zero-length ClockInBroadcast array.
         */
        public static ClockInBroadcast[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ClockInBroadcast[0];
                    }
                }
            }

            return _emptyArray;
        }

        public ClockInBroadcast() {
            this.clear();
        }

        /**
         * Unlike the other clear methods, this one is offered to PatchProxy first; otherwise it
         * resets the array and marks the cached size stale.
         */
        public ActivityClockInChallengeModule.ClockInBroadcast clear() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44092);
            if (result.isSupported) {
                return (ActivityClockInChallengeModule.ClockInBroadcast) result.result;
            } else {
                this.broadcastMsg = MarqueeMsg.emptyArray();
                this.cachedSize = -1;
                return this;
            }
        }

        @Override
        public boolean equals(Object o) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 44096);
            if (!result.isSupported) {
                if (o == this) {
                    return true;
                } else if (!(o instanceof ActivityClockInChallengeModule.ClockInBroadcast)) {
                    return false;
                } else {
                    ActivityClockInChallengeModule.ClockInBroadcast other = (ActivityClockInChallengeModule.ClockInBroadcast) o;
                    // Delegates to InternalNano.equals, which compares the two MarqueeMsg arrays
                    // by content.
                    return InternalNano.equals(this.broadcastMsg, other.broadcastMsg);
                }
            } else {
                return (Boolean) result.result;
            }
        }

        /**
         * Seeds with 17, mixes the class name, then the content hash of the array from
         * InternalNano.
         */
        @Override
        public int hashCode() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44093);
            if (!result.isSupported) {
                int hash = 17;
                int fieldHash = this.getClass().getName().hashCode();
                hash = hash * 31 + fieldHash;
                fieldHash = InternalNano.hashCode(this.broadcastMsg);
                return hash * 31 + fieldHash;
            } else {
                return (Integer) result.result;
            }
        }

        /**
         * Writes each non-null element as its own field-1 length-delimited message; nulls are
         * dropped, so they vanish after a round trip.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            Object[] args = new Object[]{output};
            PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 44094);
            if (!result.isSupported) {
                if (this.broadcastMsg != null && this.broadcastMsg.length > 0) {
                    for (int i = 0; i < this.broadcastMsg.length; ++i) {
                        MarqueeMsg msg = this.broadcastMsg[i];
                        if (msg != null) {
                            output.writeMessage(1, msg);
                        }
                    }
                }

                super.writeTo(output);
            }
        }

        /**
         * Sums computeMessageSize for exactly the elements writeTo emits.
         */
        @Override
        public int computeSerializedSize() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44097);
            if (!result.isSupported) {
                int size = super.computeSerializedSize();
                if (this.broadcastMsg != null && this.broadcastMsg.length > 0) {
                    for (int i = 0; i < this.broadcastMsg.length; ++i) {
                        MarqueeMsg msg = this.broadcastMsg[i];
                        if (msg != null) {
                            size += CodedOutputByteBufferNano.computeMessageSize(1, msg);
                        }
                    }
                }

                return size;
            } else {
                return (Integer) result.result;
            }
        }

        /**
         * The inner loop skips unknown fields until it meets tag 10; the outer part then reads a
         * whole run of consecutive field-1 messages at once and appends them.
         */
        @Override
        public ActivityClockInChallengeModule.ClockInBroadcast mergeFrom(CodedInputByteBufferNano input) throws IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 44099);
            if (result.isSupported) {
                return (ActivityClockInChallengeModule.ClockInBroadcast) result.result;
            } else {
                while (true) {
                    int tag;
                    while (true) {
                        tag = input.readTag();
                        if (tag == 0) {
                            return this;
                        }

                        if (tag == 10) {
                            break;
                        }

                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }

                    // Counts the consecutive tag-10 entries starting with the one just read, then
                    // rewinds so the messages can be parsed.
                    int index = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int oldLength;
                    if (this.broadcastMsg == null) {
                        oldLength = 0;
                    } else {
                        oldLength = this.broadcastMsg.length;
                    }

                    // Sized old length plus new count; for example 1 existing message and 2
                    // incoming give an array of 3, with the old one copied to slot 0.
                    MarqueeMsg[] messages = new MarqueeMsg[index + oldLength];
                    index = oldLength;
                    if (oldLength != 0) {
                        System.arraycopy(this.broadcastMsg, 0, messages, 0, oldLength);
                        index = oldLength;
                    }

                    // Every slot but the last gets a new MarqueeMsg, is filled from the stream,
                    // and then consumes the next tag-10.
                    while (index < messages.length - 1) {
                        messages[index] = new MarqueeMsg();
                        input.readMessage(messages[index]);
                        input.readTag();
                        ++index;
                    }

                    // The last slot is read without consuming a following tag, so the outer loop's
                    // readTag sees whatever comes next.
                    messages[index] = new MarqueeMsg();
                    input.readMessage(messages[index]);
                    this.broadcastMsg = messages;
                }
            }
        }

        /**
         * Parses a whole byte array into a new ClockInBroadcast.
         */
        public static ActivityClockInChallengeModule.ClockInBroadcast parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 44098);
            return result.isSupported ? (ActivityClockInChallengeModule.ClockInBroadcast) result.result : MessageNano.mergeFrom(new ActivityClockInChallengeModule.ClockInBroadcast(), data);
        }

        /**
         * Parses a ClockInBroadcast from the stream's current position onward.
         */
        public static ActivityClockInChallengeModule.ClockInBroadcast parseFrom(CodedInputByteBufferNano input) throws IOException {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 44095);
            return result.isSupported ? (ActivityClockInChallengeModule.ClockInBroadcast) result.result : (new ActivityClockInChallengeModule.ClockInBroadcast()).mergeFrom(input);
        }

        /**
         * Single marquee entry with field 1 text_, 2 iconUrl_ (strings), 3 needHighlight_ and 4
         * isFake_ (booleans), marked by bits 1, 2, 4 and 8.
         */
        public static final class MarqueeMsg extends MessageNano {
            private static volatile MarqueeMsg[] _emptyArray;
            public static ChangeQuickRedirect changeQuickRedirect;
            private int bitField0_;
            private String text_;
            private String iconUrl_;
            private boolean needHighlight_;
            private boolean isFake_;

            /**
             * Double-checked lazy creation of the shared zero-length MarqueeMsg array, also used
             * by ClockInBroadcast.clear.
             */
            public static MarqueeMsg[] emptyArray() {
                if (_emptyArray == null) {
                    synchronized (InternalNano.LAZY_INIT_LOCK) {
                        if (_emptyArray == null) {
                            _emptyArray = new MarqueeMsg[0];
                        }
                    }
                }

                return _emptyArray;
            }

            public String getText() {
                return this.text_;
            }

            /**
             * Null throws so text_ stays non-null; bit 1 makes field 1 be written.
             */
            public ActivityClockInChallengeModule.ClockInBroadcast.MarqueeMsg setText(String text) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 44091);
                if (result.isSupported) {
                    return (ActivityClockInChallengeModule.ClockInBroadcast.MarqueeMsg) result.result;
                } else if (text == null) {
                    throw new NullPointerException();
                } else {
                    this.text_ = text;
                    this.bitField0_ |= 1;
                    return this;
                }
            }

            public boolean hasText() {
                return (this.bitField0_ & 1) != 0;
            }

            /**
             * -2 is ~1, clearing only the text bit.
             */
            public ActivityClockInChallengeModule.ClockInBroadcast.MarqueeMsg clearText() {
                this.text_ = "";
                this.bitField0_ &= -2;
                return this;
            }

            public String getIconUrl() {
                return this.iconUrl_;
            }

            /**
             * Null throws; stores iconUrl_ and sets bit 2.
             */
            public ActivityClockInChallengeModule.ClockInBroadcast.MarqueeMsg setIconUrl(String iconUrl) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{iconUrl}, this, changeQuickRedirect, false, 44083);
                if (result.isSupported) {
                    return (ActivityClockInChallengeModule.ClockInBroadcast.MarqueeMsg) result.result;
                } else if (iconUrl == null) {
                    throw new NullPointerException();
                } else {
                    this.iconUrl_ = iconUrl;
                    this.bitField0_ |= 2;
                    return this;
                }
            }

            public boolean hasIconUrl() {
                return (this.bitField0_ & 2) != 0;
            }

            /**
             * -3 is ~2, clearing only the icon bit.
             */
            public ActivityClockInChallengeModule.ClockInBroadcast.MarqueeMsg clearIconUrl() {
                this.iconUrl_ = "";
                this.bitField0_ &= -3;
                return this;
            }

            public boolean getNeedHighlight() {
                return this.needHighlight_;
            }

            /**
             * Sets bit 4 even for false, so an explicit false is still written as field 3.
             */
            public ActivityClockInChallengeModule.ClockInBroadcast.MarqueeMsg setNeedHighlight(boolean needHighlight) {
                this.needHighlight_ = needHighlight;
                this.bitField0_ |= 4;
                return this;
            }

            public boolean hasNeedHighlight() {
                return (this.bitField0_ & 4) != 0;
            }

            /**
             * Resets to false and drops bit 4 (-5 is ~4), so field 3 is no longer written.
             */
            public ActivityClockInChallengeModule.ClockInBroadcast.MarqueeMsg clearNeedHighlight() {
                this.needHighlight_ = false;
                this.bitField0_ &= -5;
                return this;
            }

            public boolean getIsFake() {
                return this.isFake_;
            }

            /**
             * Sets bit 8 regardless of the value, so field 4 is written as either true or false.
             */
            public ActivityClockInChallengeModule.ClockInBroadcast.MarqueeMsg setIsFake(boolean isFake) {
                this.isFake_ = isFake;
                this.bitField0_ |= 8;
                return this;
            }

            public boolean hasIsFake() {
                return (this.bitField0_ & 8) != 0;
            }

            /**
             * -9 is ~8, dropping only the isFake_ bit.
             */
            public ActivityClockInChallengeModule.ClockInBroadcast.MarqueeMsg clearIsFake() {
                this.isFake_ = false;
                this.bitField0_ &= -9;
                return this;
            }

            public MarqueeMsg() {
                this.clear();
            }

            /**
             * Restores all four defaults, clears every bit and invalidates the cached size.
             */
            public ActivityClockInChallengeModule.ClockInBroadcast.MarqueeMsg clear() {
                this.bitField0_ = 0;
                this.text_ = "";
                this.iconUrl_ = "";
                this.needHighlight_ = false;
                this.isFake_ = false;
                this.cachedSize = -1;
                return this;
            }

            @Override
            public boolean equals(Object o) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 44086);
                if (!result.isSupported) {
                    if (o == this) {
                        return true;
                    } else if (!(o instanceof ActivityClockInChallengeModule.ClockInBroadcast.MarqueeMsg)) {
                        return false;
                    } else {
                        ActivityClockInChallengeModule.ClockInBroadcast.MarqueeMsg other = (ActivityClockInChallengeModule.ClockInBroadcast.MarqueeMsg) o;
                        // Each field must match in both presence bit and value; an explicit false
                        // differs from an unset false.
                        return (this.bitField0_ & 1) == (other.bitField0_ & 1) && this.text_.equals(other.text_) && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.iconUrl_.equals(other.iconUrl_) && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.needHighlight_ == other.needHighlight_ && (this.bitField0_ & 8) == (other.bitField0_ & 8) && this.isFake_ == other.isFake_;
                    }
                } else {
                    return (Boolean) result.result;
                }
            }

            /**
             * Booleans hash to 1231 for true and 1237 for false, the same values Boolean.hashCode
             * uses, each folded in with 31.
             */
            @Override
            public int hashCode() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44084);
                if (!result.isSupported) {
                    int hash = 17;
                    int fieldHash = this.getClass().getName().hashCode();
                    hash = hash * 31 + fieldHash;
                    fieldHash = this.text_.hashCode();
                    hash = hash * 31 + fieldHash;
                    fieldHash = this.iconUrl_.hashCode();
                    hash = hash * 31 + fieldHash;
                    if (this.needHighlight_) {
                        fieldHash = 1231;
                    } else {
                        fieldHash = 1237;
                    }

                    hash = hash * 31 + fieldHash;
                    if (this.isFake_) {
                        fieldHash = 1231;
                    } else {
                        fieldHash = 1237;
                    }

                    return hash * 31 + fieldHash;
                } else {
                    return (Integer) result.result;
                }
            }

            /**
             * Writes each field whose bit is set; booleans go out as one-byte varints, so a set
             * false still costs a tag and a byte.
             */
            @Override
            public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                Object[] args = new Object[]{output};
                PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 44085);
                if (!result.isSupported) {
                    if ((this.bitField0_ & 1) != 0) {
                        output.writeString(1, this.text_);
                    }

                    if ((this.bitField0_ & 2) != 0) {
                        output.writeString(2, this.iconUrl_);
                    }

                    if ((this.bitField0_ & 4) != 0) {
                        output.writeBool(3, this.needHighlight_);
                    }

                    if ((this.bitField0_ & 8) != 0) {
                        output.writeBool(4, this.isFake_);
                    }

                    super.writeTo(output);
                }
            }

            /**
             * Mirrors writeTo; computeBoolSize counts the tag plus one value byte.
             */
            @Override
            public int computeSerializedSize() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44087);
                if (!result.isSupported) {
                    int size = super.computeSerializedSize();
                    if ((this.bitField0_ & 1) != 0) {
                        size += CodedOutputByteBufferNano.computeStringSize(1, this.text_);
                    }

                    if ((this.bitField0_ & 2) != 0) {
                        size += CodedOutputByteBufferNano.computeStringSize(2, this.iconUrl_);
                    }

                    if ((this.bitField0_ & 4) != 0) {
                        size += CodedOutputByteBufferNano.computeBoolSize(3, this.needHighlight_);
                    }

                    if ((this.bitField0_ & 8) != 0) {
                        size += CodedOutputByteBufferNano.computeBoolSize(4, this.isFake_);
                    }

                    return size;
                } else {
                    return (Integer) result.result;
                }
            }

            /**
             * Tags 10 and 18 are the two strings and 24 and 32 the two booleans (fields 3 and 4,
             * varint); later occurrences overwrite earlier ones.
             */
            @Override
            public ActivityClockInChallengeModule.ClockInBroadcast.MarqueeMsg mergeFrom(CodedInputByteBufferNano input) throws IOException {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 44090);
                if (result.isSupported) {
                    return (ActivityClockInChallengeModule.ClockInBroadcast.MarqueeMsg) result.result;
                } else {
                    while (true) {
                        int tag = input.readTag();
                        if (tag == 0) {
                            return this;
                        }

                        if (tag != 10) {
                            if (tag != 18) {
                                if (tag != 24) {
                                    if (tag != 32) {
                                        // Skips unknown fields; a false return ends the parse with
                                        // the fields read so far.
                                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                                            return this;
                                        }
                                    } else {
                                        this.isFake_ = input.readBool();
                                        this.bitField0_ |= 8;
                                    }
                                } else {
                                    this.needHighlight_ = input.readBool();
                                    this.bitField0_ |= 4;
                                }
                            } else {
                                this.iconUrl_ = input.readString();
                                this.bitField0_ |= 2;
                            }
                        } else {
                            this.text_ = input.readString();
                            this.bitField0_ |= 1;
                        }
                    }
                }
            }

            /**
             * Parses a whole byte array into a new MarqueeMsg.
             */
            public static ActivityClockInChallengeModule.ClockInBroadcast.MarqueeMsg parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 44089);
                return result.isSupported ? (ActivityClockInChallengeModule.ClockInBroadcast.MarqueeMsg) result.result : MessageNano.mergeFrom(new ActivityClockInChallengeModule.ClockInBroadcast.MarqueeMsg(), data);
            }

            /**
             * Parses a MarqueeMsg from the stream's current position until a 0 tag or an end-group
             * tag.
             */
            public static ActivityClockInChallengeModule.ClockInBroadcast.MarqueeMsg parseFrom(CodedInputByteBufferNano input) throws IOException {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 44088);
                return result.isSupported ? (ActivityClockInChallengeModule.ClockInBroadcast.MarqueeMsg) result.result : (new ActivityClockInChallengeModule.ClockInBroadcast.MarqueeMsg()).mergeFrom(input);
            }
        }
    }
}
