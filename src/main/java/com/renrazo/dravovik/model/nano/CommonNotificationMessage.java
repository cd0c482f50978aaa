/*
 * CommonNotificationMessage is a protobuf nano message carrying an expiry time, an ack flag, a
 * priority and a repeated int list of scenes. The three scalar fields keep presence bits in
 * bitField0_, which setters and mergeFrom set and which writeTo, computeSerializedSize and equals
 * consult. scenes has no bit: it counts as present when it is non-empty. Reading keeps only scene
 * values 0 and 1, appends them to any existing list, and accepts both unpacked and packed
 * encodings. Writing always emits the unpacked form.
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

public final class CommonNotificationMessage extends MessageNano {
    /**
     * Lazily created once under InternalNano.LAZY_INIT_LOCK. It is volatile so other threads see
     * the finished array.
     */
    private static volatile CommonNotificationMessage[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    private long expireTime_;
    /**
     * Public and replaceable. clear sets it to the shared empty int array, and mergeFrom appends
     * to it rather than replacing its contents.
     */
    public int[] scenes;
    private boolean needAck_;
    private long priority_;
    /**
     * Presence bits: 1 expireTime_, 2 needAck_, 4 priority_.
     */
    private int bitField0_;

    public static CommonNotificationMessage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new CommonNotificationMessage[0];
                }
            }
        }
        return _emptyArray;
    }

    public CommonNotificationMessage() {
        this.clear();
    }

    public long getExpireTime() {
        return expireTime_;
    }

    /**
     * Primitive setters need no null check and do not consult PatchProxy. The bit is set even for
     * 0, so an explicit zero is still written.
     */
    public CommonNotificationMessage setExpireTime(long expireTime) {
        this.expireTime_ = expireTime;
        bitField0_ |= 1;
        return this;
    }

    public boolean hasExpireTime() {
        return (bitField0_ & 1) != 0;
    }

    public CommonNotificationMessage clearExpireTime() {
        expireTime_ = 0L;
        bitField0_ = (bitField0_ & ~1);
        return this;
    }

    public boolean getNeedAck() {
        return needAck_;
    }

    public CommonNotificationMessage setNeedAck(boolean needAck) {
        this.needAck_ = needAck;
        bitField0_ |= 2;
        return this;
    }

    public boolean hasNeedAck() {
        return (bitField0_ & 2) != 0;
    }

    public CommonNotificationMessage clearNeedAck() {
        needAck_ = false;
        bitField0_ = (bitField0_ & ~2);
        return this;
    }

    public long getPriority() {
        return priority_;
    }

    public CommonNotificationMessage setPriority(long priority) {
        this.priority_ = priority;
        bitField0_ |= 4;
        return this;
    }

    public boolean hasPriority() {
        return (bitField0_ & 4) != 0;
    }

    public CommonNotificationMessage clearPriority() {
        priority_ = 0L;
        bitField0_ = (bitField0_ & ~4);
        return this;
    }

    public CommonNotificationMessage clear() {
        bitField0_ = 0;
        expireTime_ = 0L;
        // Uses the shared zero-length array, so writeTo and computeSerializedSize skip scenes
        // until it holds values.
        scenes = WireFormatNano.EMPTY_INT_ARRAY;
        needAck_ = false;
        priority_ = 0L;
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // A supported proxy call writes nothing here.
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 45233).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt64(1, this.expireTime_);
        }

        // Each element is written with its own field-2 varint tag (unpacked), one tag per value.
        if (this.scenes != null && this.scenes.length > 0) {
            for (int i = 0; i < this.scenes.length; ++i) {
                output.writeInt32(2, this.scenes[i]);
            }
        }

        if ((this.bitField0_ & 2) != 0) {
            output.writeBool(3, this.needAck_);
        }

        if ((this.bitField0_ & 4) != 0) {
            output.writeInt64(4, this.priority_);
        }

        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45235);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        } else {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.expireTime_);
            }

            if (this.scenes != null && this.scenes.length > 0) {
                // Sums the varint length of each value. A negative int32 takes 10 bytes, as int32
                // varints are sign-extended.
                int dataSize = 0;

                for (int i = 0; i < this.scenes.length; ++i) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.scenes[i]);
                }

                size += dataSize;
                // Tag 16 fits in one byte, so each element adds one byte. For example, scenes {0,
                // 1} gives 2 data bytes plus 2 tag bytes, which is 4.
                size += 1 * this.scenes.length;
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.needAck_);
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(4, this.priority_);
            }

            return size;
        }
    }

    @Override
    public CommonNotificationMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 45236);
        if (proxy.isSupported) {
            return (CommonNotificationMessage) proxy.result;
        } else {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 = (1 << 3) | 0, field 1, varint.
                    case 8:
                        expireTime_ = input.readInt64();
                        bitField0_ |= 1;
                        break;
                    case 16:
                        // Unpacked scene values; only 0 and 1 are kept.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
                        // getRepeatedFieldArrayLength counts the run of consecutive tag-16 entries
                        // starting here and returns to the start of the run. That count is an
                        // upper bound, since invalid values are dropped below.
                        int[] newSceneArray = new int[arrayLength];
                        int sceneCount = 0;

                        for (int i = 0; i < arrayLength; ++i) {
                            // The first tag was already consumed by readTag in the outer loop, so
                            // only the later values need their tag skipped.
                            if (i != 0) {
                                input.readTag();
                            }

                            int value = input.readInt32();
                            switch (value) {
                                case 0:
                                case 1:
                                    // Values 0 and 1 fall through to the break after being stored;
                                    // any other value is dropped silently. For example, input 0,
                                    // 5, 1 leaves {0, 1, _} with sceneCount 2.
                                    newSceneArray[sceneCount++] = value;
                                default:
                                    break;
                            }
                        }

                        // If no value survives, scenes stays as it was.
                        if (sceneCount != 0) {
                            int length = this.scenes == null ? 0 : this.scenes.length;
                            // The temporary array is taken as is only when scenes is empty and
                            // every value was kept. Otherwise the kept values are appended: {1}
                            // plus {0, 1} gives {1, 0, 1}.
                            if (length == 0 && sceneCount == newSceneArray.length) {
                                this.scenes = newSceneArray;
                            } else {
                                int[] newScenes = new int[length + sceneCount];
                                if (length != 0) {
                                    System.arraycopy(this.scenes, 0, newScenes, 0, length);
                                }

                                System.arraycopy(newSceneArray, 0, newScenes, length, sceneCount);
                                this.scenes = newScenes;
                            }
                        }
                        break;
                    case 18:
                        // Packed scene values: count the valid ones, then rewind and copy them.
                        int limit = input.pushLimit(input.readRawVarint32());
                        // pushLimit bounds reading to the packed payload. startPos lets the second
                        // pass reread the same bytes.
                        int startPos = input.getPosition();
                        int arrayLength1 = 0;

                        // The first pass only counts valid values, so the new array can be sized
                        // exactly.
                        while (input.getBytesUntilLimit() > 0) {
                            int value1 = input.readInt32();
                            switch (value1) {
                                case 0:
                                case 1:
                                    arrayLength1++;
                            }
                        }

                        if (arrayLength1 != 0) {
                            // Rewinds to startPos under the same limit, so the second pass sees
                            // exactly the values just counted.
                            input.rewindToPosition(startPos);
                            // The write index starts after the existing elements, so new values
                            // are appended.
                            int i = this.scenes == null ? 0 : this.scenes.length;
                            int[] newScenes2 = new int[i + arrayLength1];
                            if (i != 0) {
                                System.arraycopy(this.scenes, 0, newScenes2, 0, i);
                            }

                            while (input.getBytesUntilLimit() > 0) {
                                int value2 = input.readInt32();

                                switch (value2) {
                                    case 0:
                                    case 1:
                                        newScenes2[i++] = value2;
                                }
                            }

                            this.scenes = newScenes2;
                        }

                        // Runs whether or not anything was kept, restoring the outer limit so the
                        // following tags are read beyond the packed block.
                        input.popLimit(limit);
                        break;
                    case 24:
                        // Tag 24 = (3 << 3) | 0, field 3, varint.
                        needAck_ = input.readBool();
                        bitField0_ |= 2;
                        break;
                    case 32:
                        priority_ = input.readInt64();
                        bitField0_ |= 4;
                        break;
                    default:
                        // Unknown fields are skipped. An end-group tag makes parseUnknownField
                        // return false and ends the message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    public static CommonNotificationMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, (Object) null, changeQuickRedirect, true, 45237);
        if (proxy.isSupported) {
            return (CommonNotificationMessage) proxy.result;
        } else {
            // Builds a fresh instance from the whole byte array. Malformed bytes raise
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new CommonNotificationMessage(), data);
        }
    }

    public static CommonNotificationMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, (Object) null, changeQuickRedirect, true, 45231);
        if (proxy.isSupported) {
            return (CommonNotificationMessage) proxy.result;
        } else {
            // Reads from the caller's stream until tag 0 or an end-group tag.
            return (new CommonNotificationMessage()).mergeFrom(input);
        }
    }

    @Override
    public boolean equals(Object object) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 45234);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        } else if (object == this) {
            return true;
        } else if (!(object instanceof CommonNotificationMessage)) {
            return false;
        } else {
            CommonNotificationMessage other = (CommonNotificationMessage) object;
            // Each scalar must match in both its presence bit and its value. scenes is compared
            // element by element, with no presence bit.
            if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.expireTime_ == other.expireTime_) {
                if (!InternalNano.equals(this.scenes, other.scenes)) {
                    return false;
                } else if ((this.bitField0_ & 2) == (other.bitField0_ & 2) && this.needAck_ == other.needAck_) {
                    return (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.priority_ == other.priority_;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45232);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        } else {
            int hash = this.getClass().getName().hashCode() + 527;
            // Folds the long into an int by XOR of its high and low halves, as Long.hashCode does.
            // For example, 2^32 + 1 gives 1 ^ 1 = 0.
            hash = 31 * hash + (int) (this.expireTime_ ^ this.expireTime_ >>> 32);
            hash = 31 * hash + InternalNano.hashCode(this.scenes);
            // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
            hash = 31 * hash + (this.needAck_ ? 1231 : 1237);
            return 31 * hash + (int) (this.priority_ ^ this.priority_ >>> 32);
        }
    }
}
