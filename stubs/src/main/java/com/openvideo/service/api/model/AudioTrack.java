/*
 * Stand-in for the maker's generated API model com.openvideo.service.api.model.AudioTrack, a protobuf-nano message of the
 * word tutor backend, with the fields the word tutor code reads and writes.
 */
package com.openvideo.service.api.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AudioTrack extends MessageNano {
    private static volatile AudioTrack[] _emptyArray;

    public static AudioTrack[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AudioTrack[0];
                }
            }
        }
        return _emptyArray;
    }

    private int bitField0_;
    private String region_;

    public String getRegion() {
        return region_;
    }

    public AudioTrack setRegion(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        region_ = value;
        bitField0_ |= 0x1;
        return this;
    }

    public boolean hasRegion() {
        return (bitField0_ & 0x1) != 0;
    }

    public AudioTrack clearRegion() {
        region_ = "";
        bitField0_ &= ~0x1;
        return this;
    }

    public AudioTrack() {
        clear();
    }

    public AudioTrack clear() {
        bitField0_ = 0;
        region_ = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AudioTrack)) {
            return false;
        }
        AudioTrack other = (AudioTrack) o;
        if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
            return false;
        }
        if (!region_.equals(other.region_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + region_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((bitField0_ & 0x1) != 0) {
            output.writeString(1, region_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, region_);
        }
        return size;
    }

    @Override
    public AudioTrack mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                case 10: {
                    region_ = input.readString();
                    bitField0_ |= 0x1;
                    break;
                }
            }
        }
    }

    public static AudioTrack parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AudioTrack(), data);
    }

    public static AudioTrack parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AudioTrack().mergeFrom(input);
    }
}
