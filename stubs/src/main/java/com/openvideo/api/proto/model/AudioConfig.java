/*
 * Stand-in for the maker's generated API model com.openvideo.api.proto.model.AudioConfig, a protobuf-nano message of the
 * word tutor backend, with the fields the word tutor code reads and writes.
 */
package com.openvideo.api.proto.model;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class AudioConfig extends MessageNano {
    private static volatile AudioConfig[] _emptyArray;

    public static AudioConfig[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new AudioConfig[0];
                }
            }
        }
        return _emptyArray;
    }

    public AudioResource[] audios;

    public AudioConfig() {
        clear();
    }

    public AudioConfig clear() {
        audios = AudioResource.emptyArray();
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AudioConfig)) {
            return false;
        }
        AudioConfig other = (AudioConfig) o;
        if (!InternalNano.equals(audios, other.audios)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + InternalNano.hashCode(audios);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (audios != null && audios.length > 0) {
            for (int i = 0; i < audios.length; i++) {
                AudioResource element = audios[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (audios != null && audios.length > 0) {
            for (int i = 0; i < audios.length; i++) {
                AudioResource element = audios[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        return size;
    }

    @Override
    public AudioConfig mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = audios == null ? 0 : audios.length;
                    AudioResource[] newArray = new AudioResource[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(audios, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new AudioResource();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new AudioResource();
                    input.readMessage(newArray[i]);
                    audios = newArray;
                    break;
                }
            }
        }
    }

    public static AudioConfig parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new AudioConfig(), data);
    }

    public static AudioConfig parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new AudioConfig().mergeFrom(input);
    }
}
