/*
 * Models a reply made of an optional room id, a nested status message, a nested info message and a
 * list of user entries, and moves it across the protobuf wire format with the nano runtime. The
 * room id has an explicit presence bit in bitField0_, so a set value of 0 is still written. The
 * nested messages count as present when non-null, and users contributes only its non-null
 * elements. mergeFrom merges into existing state: it overwrites the id, fills nested messages into
 * any instance already present, and appends user entries.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Fields: roomId (1), status (2), info (3), users (4).
 */
public final class WeMeetRoomInfoResponse extends MessageNano {
    private static volatile WeMeetRoomInfoResponse[] _emptyArray;
    public WeMeetUserInfo[] users;
    /**
     * Bit 1 records whether roomId_ was set, separately from its value.
     */
    private int bitField0_;
    private long roomId_;
    public RoomStatus status;
    public WeMeetRoomInfoResponseInfo info;

    public static WeMeetRoomInfoResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new WeMeetRoomInfoResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public long getRoomId() {
        return this.roomId_;
    }

    public WeMeetRoomInfoResponse setRoomId(long value) {
        this.roomId_ = value;
        // Marks the id present so writeTo emits it even when value is 0.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasRoomId() {
        return (this.bitField0_ & 1) != 0;
    }

    public WeMeetRoomInfoResponse clearRoomId() {
        this.roomId_ = 0L;
        // -2 has every bit set except the lowest, so this clears only roomId_'s presence bit.
        this.bitField0_ &= -2;
        return this;
    }

    public WeMeetRoomInfoResponse() {
        clear();
    }

    public WeMeetRoomInfoResponse clear() {
        this.bitField0_ = 0;
        this.roomId_ = 0L;
        this.status = null;
        this.info = null;
        // Starts users at the shared empty array rather than null, so length checks and loops see
        // 0 elements.
        this.users = WeMeetUserInfo.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WeMeetRoomInfoResponse)) {
            return false;
        }
        WeMeetRoomInfoResponse that = (WeMeetRoomInfoResponse) o;
        // Two messages differ if only one has the id set or if the stored ids differ; two unset
        // ids are both 0 after clearing and compare equal.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.roomId_ == that.roomId_)) {
            return false;
        }
        if (this.status == null ? that.status != null : !this.status.equals(that.status)) {
            return false;
        }
        if (this.info == null ? that.info != null : !this.info.equals(that.info)) {
            return false;
        }
        // Compares users element by element through the library helper.
        if (!InternalNano.equals(this.users, that.users)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // users is left out of the hash; equal messages still hash equally, but messages that
        // differ only in users collide.
        int result = 527 + getClass().getName().hashCode();
        // Folds the 64-bit id into 32 bits by XORing its high and low halves.
        result = 31 * result + (int) (this.roomId_ ^ (this.roomId_ >>> 32));
        result = 31 * result + (this.status == null ? 0 : this.status.hashCode());
        result = 31 * result + (this.info == null ? 0 : this.info.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt64(1, this.roomId_);
        }
        if (this.status != null) {
            output.writeMessage(2, this.status);
        }
        if (this.info != null) {
            output.writeMessage(3, this.info);
        }
        // Null entries in the array are skipped, so they are neither written nor counted by
        // computeSerializedSize.
        if (this.users != null && this.users.length > 0) {
            for (WeMeetUserInfo element : this.users) {
                if (element != null) {
                    output.writeMessage(4, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.roomId_);
        }
        if (this.status != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.status);
        }
        if (this.info != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.info);
        }
        if (this.users != null && this.users.length > 0) {
            for (WeMeetUserInfo element : this.users) {
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                }
            }
        }
        return size;
    }

    @Override
    public WeMeetRoomInfoResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 34: {
                    // Counts how many consecutive records with tag 34 start here, the current one
                    // included, then rewinds the input, so the array is grown once rather than
                    // once per element.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                    // Example: with 2 users already held and 3 consecutive records, the new array
                    // has length 5; indices 0 and 1 are copied and indices 2 to 4 are parsed.
                    int i = this.users == null ? 0 : this.users.length;
                    WeMeetUserInfo[] newArray = new WeMeetUserInfo[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.users, 0, newArray, 0, i);
                    }
                    // Each element except the last is followed by readTag to consume the next 34
                    // tag; the last is read without it, so the outer loop reads whatever tag comes
                    // next.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new WeMeetUserInfo();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new WeMeetUserInfo();
                    input.readMessage(newArray[i]);
                    this.users = newArray;
                    break;
                }
                case 8:
                    this.roomId_ = input.readInt64();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    // Reuses an existing status so that a repeated occurrence merges into it
                    // instead of replacing it.
                    if (this.status == null) {
                        this.status = new RoomStatus();
                    }
                    input.readMessage(this.status);
                    break;
                case 26:
                    if (this.info == null) {
                        this.info = new WeMeetRoomInfoResponseInfo();
                    }
                    input.readMessage(this.info);
                    break;
                default:
                    // Unknown fields are skipped and discarded; false ends parsing at an end-group
                    // tag.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static WeMeetRoomInfoResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new WeMeetRoomInfoResponse(), data);
    }

    public static WeMeetRoomInfoResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new WeMeetRoomInfoResponse().mergeFrom(input);
    }
}
