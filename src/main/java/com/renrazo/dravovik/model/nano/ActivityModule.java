/*
 * Holds a protobuf nano message made of an int32 module type and six optional nested messages. The
 * module type is field 1, with presence tracked in bit 0 of bitField0_. The nested messages sit in
 * fields 2 to 7, stored in public fields where null means absent. mergeFrom creates a nested
 * object the first time its field appears and merges into that same object afterwards. writeTo and
 * computeSerializedSize walk the seven fields in the same order, and equals and hashCode compare
 * and mix them all. equals, hashCode, writeTo, computeSerializedSize, mergeFrom and both parseFrom
 * overloads first ask PatchProxy.proxy and return its result when it is supported.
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

public final class ActivityModule extends MessageNano {
    private static volatile ActivityModule[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This and the other public message fields carry no presence bit. Non-null means present, so
     * assigning an object directly makes writeTo emit it.
     */
    public ActivityBannerModule activityBanner;
    /**
     * Only bit 0 is used, and it marks moduleType_.
     */
    private int bitField0_;
    public ActivityClockInChallengeModule clockInChallengeActivity;
    public ActivityDubbingModule dubbingActivity;
    public ActivityLeaderboardModule leaderboardActivity;
    private int moduleType_;
    public CommonTopEntranceModule topEntranceModule;
    public ActivityWeMeetModule wemeetActivity;

    /**
     * Returns one shared empty array. The second null check under the lock keeps racing threads
     * from each creating one.
     */
    public static ActivityModule[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ActivityModule[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getModuleType() {
        return this.moduleType_;
    }

    public ActivityModule setModuleType(int moduleType) {
        // No range check here, so a value such as 9 is stored and written, although mergeFrom
        // would drop that same value on read.
        this.moduleType_ = moduleType;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasModuleType() {
        return (this.bitField0_ & 1) != 0;
    }

    public ActivityModule clearModuleType() {
        this.moduleType_ = 0;
        // -2 is ~1, so only the moduleType_ bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public ActivityModule() {
        clear();
    }

    public ActivityModule clear() {
        this.bitField0_ = 0;
        this.moduleType_ = 0;
        // Nested messages are dropped by reference, not cleared. Objects a caller still holds keep
        // their contents.
        this.activityBanner = null;
        this.leaderboardActivity = null;
        this.clockInChallengeActivity = null;
        this.dubbingActivity = null;
        this.wemeetActivity = null;
        this.topEntranceModule = null;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 44187);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ActivityModule)) {
            return false;
        }
        ActivityModule activityModule = (ActivityModule) obj;
        // Module type is compared by presence bit and value together. A type never set and one set
        // to 0 therefore differ.
        if ((this.bitField0_ & 1) != (activityModule.bitField0_ & 1) || this.moduleType_ != activityModule.moduleType_) {
            return false;
        }
        // Each nested field follows the same rule: both null matches, exactly one null fails,
        // otherwise the nested message's own equals decides.
        ActivityBannerModule activityBannerModule = this.activityBanner;
        if (activityBannerModule == null) {
            if (activityModule.activityBanner != null) {
                return false;
            }
        } else if (!activityBannerModule.equals(activityModule.activityBanner)) {
            return false;
        }
        ActivityLeaderboardModule activityLeaderboardModule = this.leaderboardActivity;
        if (activityLeaderboardModule == null) {
            if (activityModule.leaderboardActivity != null) {
                return false;
            }
        } else if (!activityLeaderboardModule.equals(activityModule.leaderboardActivity)) {
            return false;
        }
        ActivityClockInChallengeModule activityClockInChallengeModule = this.clockInChallengeActivity;
        if (activityClockInChallengeModule == null) {
            if (activityModule.clockInChallengeActivity != null) {
                return false;
            }
        } else if (!activityClockInChallengeModule.equals(activityModule.clockInChallengeActivity)) {
            return false;
        }
        ActivityDubbingModule activityDubbingModule = this.dubbingActivity;
        if (activityDubbingModule == null) {
            if (activityModule.dubbingActivity != null) {
                return false;
            }
        } else if (!activityDubbingModule.equals(activityModule.dubbingActivity)) {
            return false;
        }
        ActivityWeMeetModule activityWeMeetModule = this.wemeetActivity;
        if (activityWeMeetModule == null) {
            if (activityModule.wemeetActivity != null) {
                return false;
            }
        } else if (!activityWeMeetModule.equals(activityModule.wemeetActivity)) {
            return false;
        }
        CommonTopEntranceModule commonTopEntranceModule = this.topEntranceModule;
        if (commonTopEntranceModule == null) {
            if (activityModule.topEntranceModule != null) {
                return false;
            }
        } else if (!commonTopEntranceModule.equals(activityModule.topEntranceModule)) {
            return false;
        }
        return true;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44185);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from 527 plus the class name hash and folds in moduleType_. Each nested message
        // follows in equals' order, multiplied by 31 at every step.
        int hashCode = (((527 + getClass().getName().hashCode()) * 31) + this.moduleType_) * 31;
        ActivityBannerModule activityBannerModule = this.activityBanner;
        // A null nested field adds 0. With only activityBanner set, each later step just
        // multiplies by 31.
        int hashCode2 = (hashCode + (activityBannerModule == null ? 0 : activityBannerModule.hashCode())) * 31;
        ActivityLeaderboardModule activityLeaderboardModule = this.leaderboardActivity;
        int hashCode3 = (hashCode2 + (activityLeaderboardModule == null ? 0 : activityLeaderboardModule.hashCode())) * 31;
        ActivityClockInChallengeModule activityClockInChallengeModule = this.clockInChallengeActivity;
        int hashCode4 = (hashCode3 + (activityClockInChallengeModule == null ? 0 : activityClockInChallengeModule.hashCode())) * 31;
        ActivityDubbingModule activityDubbingModule = this.dubbingActivity;
        int hashCode5 = (hashCode4 + (activityDubbingModule == null ? 0 : activityDubbingModule.hashCode())) * 31;
        ActivityWeMeetModule activityWeMeetModule = this.wemeetActivity;
        int hashCode6 = (hashCode5 + (activityWeMeetModule == null ? 0 : activityWeMeetModule.hashCode())) * 31;
        CommonTopEntranceModule commonTopEntranceModule = this.topEntranceModule;
        return hashCode6 + (commonTopEntranceModule == null ? 0 : commonTopEntranceModule.hashCode());
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 44186).isSupported) {
            return;
        }
        // Fields go out in order 1 to 7: moduleType_ only when bit 0 is set, and each nested
        // message only when it is non-null.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeInt32(1, this.moduleType_);
        }
        ActivityBannerModule activityBannerModule = this.activityBanner;
        if (activityBannerModule != null) {
            // writeMessage writes the tag, a length prefix and the nested message's bytes.
            codedOutputByteBufferNano.writeMessage(2, activityBannerModule);
        }
        ActivityLeaderboardModule activityLeaderboardModule = this.leaderboardActivity;
        if (activityLeaderboardModule != null) {
            codedOutputByteBufferNano.writeMessage(3, activityLeaderboardModule);
        }
        ActivityClockInChallengeModule activityClockInChallengeModule = this.clockInChallengeActivity;
        if (activityClockInChallengeModule != null) {
            codedOutputByteBufferNano.writeMessage(4, activityClockInChallengeModule);
        }
        ActivityDubbingModule activityDubbingModule = this.dubbingActivity;
        if (activityDubbingModule != null) {
            codedOutputByteBufferNano.writeMessage(5, activityDubbingModule);
        }
        ActivityWeMeetModule activityWeMeetModule = this.wemeetActivity;
        if (activityWeMeetModule != null) {
            codedOutputByteBufferNano.writeMessage(6, activityWeMeetModule);
        }
        CommonTopEntranceModule commonTopEntranceModule = this.topEntranceModule;
        if (commonTopEntranceModule != null) {
            codedOutputByteBufferNano.writeMessage(7, commonTopEntranceModule);
        }
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44188);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Adds exactly the fields writeTo emits, under the same tests, so the reported size
        // matches the bytes written.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.moduleType_);
        }
        ActivityBannerModule activityBannerModule = this.activityBanner;
        if (activityBannerModule != null) {
            // computeMessageSize counts the tag, the length prefix and the nested message's body.
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, activityBannerModule);
        }
        ActivityLeaderboardModule activityLeaderboardModule = this.leaderboardActivity;
        if (activityLeaderboardModule != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, activityLeaderboardModule);
        }
        ActivityClockInChallengeModule activityClockInChallengeModule = this.clockInChallengeActivity;
        if (activityClockInChallengeModule != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(4, activityClockInChallengeModule);
        }
        ActivityDubbingModule activityDubbingModule = this.dubbingActivity;
        if (activityDubbingModule != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(5, activityDubbingModule);
        }
        ActivityWeMeetModule activityWeMeetModule = this.wemeetActivity;
        if (activityWeMeetModule != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(6, activityWeMeetModule);
        }
        CommonTopEntranceModule commonTopEntranceModule = this.topEntranceModule;
        return commonTopEntranceModule != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(7, commonTopEntranceModule) : computeSerializedSize;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ActivityModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 44184);
        if (proxy.isSupported) {
            return (ActivityModule) proxy.result;
        }
        while (true) {
            // Tags are (field << 3) | wire type. 8 is field 1 as a varint, and 18, 26, 34, 42, 50
            // and 58 are fields 2 to 7 as length-delimited messages. For example, 3 << 3 | 2 = 26
            // selects leaderboardActivity.
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 8) {
                    if (tag != 18) {
                        if (tag != 26) {
                            if (tag != 34) {
                                if (tag != 42) {
                                    if (tag != 50) {
                                        if (tag != 58) {
                                            // Unknown tags go to WireFormatNano.parseUnknownField. A false return
                                            // ends parsing with the fields read so far.
                                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                                return this;
                                            }
                                        } else {
                                            // A nested object is created only on the first sight
                                            // of its tag. A second occurrence merges into the same
                                            // object, so fields from the first stay unless the
                                            // second overwrites them.
                                            if (this.topEntranceModule == null) {
                                                this.topEntranceModule = new CommonTopEntranceModule();
                                            }
                                            // readMessage reads the length prefix and merges that
                                            // many bytes into the target through the target's own
                                            // mergeFrom.
                                            input.readMessage(this.topEntranceModule);
                                        }
                                    } else {
                                        if (this.wemeetActivity == null) {
                                            this.wemeetActivity = new ActivityWeMeetModule();
                                        }
                                        input.readMessage(this.wemeetActivity);
                                    }
                                } else {
                                    if (this.dubbingActivity == null) {
                                        this.dubbingActivity = new ActivityDubbingModule();
                                    }
                                    input.readMessage(this.dubbingActivity);
                                }
                            } else {
                                if (this.clockInChallengeActivity == null) {
                                    this.clockInChallengeActivity = new ActivityClockInChallengeModule();
                                }
                                input.readMessage(this.clockInChallengeActivity);
                            }
                        } else {
                            if (this.leaderboardActivity == null) {
                                this.leaderboardActivity = new ActivityLeaderboardModule();
                            }
                            // Because an existing object is reused, a leaderboardActivity the
                            // caller assigned before parsing is changed in place.
                            input.readMessage(this.leaderboardActivity);
                        }
                    } else {
                        if (this.activityBanner == null) {
                            this.activityBanner = new ActivityBannerModule();
                        }
                        input.readMessage(this.activityBanner);
                    }
                } else {
                    // Only known module types (0..6) are accepted; others are skipped
                    int value = input.readInt32();
                    // A rejected value such as 7 is still consumed from the input. It leaves
                    // moduleType_ and its bit as they were, so an earlier valid type survives.
                    int i = value;
                    if (i == 0 || i == 1 || i == 2 || i == 3 || i == 4 || i == 5 || i == 6) {
                        this.moduleType_ = value;
                        this.bitField0_ |= 1;
                    }
                }
            } else {
                // Tag 0 marks the end of input.
                return this;
            }
        }
    }

    public static ActivityModule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 44190);
        // Parses a whole byte array into a fresh instance; malformed bytes raise
        // InvalidProtocolBufferNanoException.
        return proxy.isSupported ? (ActivityModule) proxy.result : (ActivityModule) MessageNano.mergeFrom(new ActivityModule(), data);
    }

    public static ActivityModule parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 44189);
        // Reads from the stream into a new instance and returns it.
        return proxy.isSupported ? (ActivityModule) proxy.result : new ActivityModule().mergeFrom(input);
    }
}
