/*
 * Stand-in for the maker's generated API model com.openvideo.api.proto.model.UpdateUserSettingsRequest, a protobuf-nano message of the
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

/**
 * Carries one optional nested UserSettings message as field 1, written only when it is not null.
 * Parsing creates that message on its first tag and merges any later occurrence into the same
 * instance, while unknown fields are skipped. Equality and hash depend only on that field.
 */
public final class UpdateUserSettingsRequest extends MessageNano {
    private static volatile UpdateUserSettingsRequest[] _emptyArray;

    public static UpdateUserSettingsRequest[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UpdateUserSettingsRequest[0];
                }
            }
        }
        return _emptyArray;
    }

    public UserSettings userSettings;

    public UpdateUserSettingsRequest() {
        clear();
    }

    public UpdateUserSettingsRequest clear() {
        userSettings = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof UpdateUserSettingsRequest)) {
            return false;
        }
        UpdateUserSettingsRequest other = (UpdateUserSettingsRequest) o;
        if (userSettings == null ? other.userSettings != null : !userSettings.equals(other.userSettings)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + (userSettings == null ? 0 : userSettings.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (userSettings != null) {
            output.writeMessage(1, userSettings);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (userSettings != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, userSettings);
        }
        return size;
    }

    @Override
    public UpdateUserSettingsRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    if (userSettings == null) {
                        userSettings = new UserSettings();
                    }
                    input.readMessage(userSettings);
                    break;
                }
            }
        }
    }

    public static UpdateUserSettingsRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UpdateUserSettingsRequest(), data);
    }

    public static UpdateUserSettingsRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UpdateUserSettingsRequest().mergeFrom(input);
    }
}
