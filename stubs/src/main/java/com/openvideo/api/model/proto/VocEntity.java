/*
 * Stand-in for the maker's generated API model com.openvideo.api.model.proto.VocEntity, a protobuf-nano message of the
 * word tutor backend, with the fields the word tutor code reads and writes.
 */
package com.openvideo.api.model.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class VocEntity extends MessageNano {
    private static volatile VocEntity[] _emptyArray;

    public static VocEntity[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VocEntity[0];
                }
            }
        }
        return _emptyArray;
    }

    public static final class ExtraInfo extends MessageNano {
        private static volatile ExtraInfo[] _emptyArray;

        public static ExtraInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExtraInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ExtraText extraText;

        public ExtraInfo() {
            clear();
        }

        public ExtraInfo clear() {
            extraText = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof ExtraInfo)) {
                return false;
            }
            ExtraInfo other = (ExtraInfo) o;
            if (extraText == null ? other.extraText != null : !extraText.equals(other.extraText)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 17;
            result = 31 * result + getClass().getName().hashCode();
            result = 31 * result + (extraText == null ? 0 : extraText.hashCode());
            return result;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (extraText != null) {
                output.writeMessage(1, extraText);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (extraText != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, extraText);
            }
            return size;
        }

        @Override
        public ExtraInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        if (extraText == null) {
                            extraText = new ExtraText();
                        }
                        input.readMessage(extraText);
                        break;
                    }
                }
            }
        }

        public static ExtraInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExtraInfo(), data);
        }

        public static ExtraInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ExtraInfo().mergeFrom(input);
        }
    }

    public static final class ExtraText extends MessageNano {
        private static volatile ExtraText[] _emptyArray;

        public static ExtraText[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExtraText[0];
                    }
                }
            }
            return _emptyArray;
        }

        private int bitField0_;
        private String text_;

        public String getText() {
            return text_;
        }

        public ExtraText setText(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            text_ = value;
            bitField0_ |= 0x1;
            return this;
        }

        public boolean hasText() {
            return (bitField0_ & 0x1) != 0;
        }

        public ExtraText clearText() {
            text_ = "";
            bitField0_ &= ~0x1;
            return this;
        }

        public ExtraText() {
            clear();
        }

        public ExtraText clear() {
            bitField0_ = 0;
            text_ = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof ExtraText)) {
                return false;
            }
            ExtraText other = (ExtraText) o;
            if ((bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
                return false;
            }
            if (!text_.equals(other.text_)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 17;
            result = 31 * result + getClass().getName().hashCode();
            result = 31 * result + text_.hashCode();
            return result;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((bitField0_ & 0x1) != 0) {
                output.writeString(1, text_);
            }
            super.writeTo(output);
        }

        @Override
        public int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 0x1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, text_);
            }
            return size;
        }

        @Override
        public ExtraText mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        text_ = input.readString();
                        bitField0_ |= 0x1;
                        break;
                    }
                }
            }
        }

        public static ExtraText parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExtraText(), data);
        }

        public static ExtraText parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ExtraText().mergeFrom(input);
        }
    }

    public VocInfo vocInfo;
    public ExtraInfo extraInfo;

    public VocEntity() {
        clear();
    }

    public VocEntity clear() {
        vocInfo = null;
        extraInfo = null;
        cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof VocEntity)) {
            return false;
        }
        VocEntity other = (VocEntity) o;
        if (vocInfo == null ? other.vocInfo != null : !vocInfo.equals(other.vocInfo)) {
            return false;
        }
        if (extraInfo == null ? other.extraInfo != null : !extraInfo.equals(other.extraInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + getClass().getName().hashCode();
        result = 31 * result + (vocInfo == null ? 0 : vocInfo.hashCode());
        result = 31 * result + (extraInfo == null ? 0 : extraInfo.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (vocInfo != null) {
            output.writeMessage(1, vocInfo);
        }
        if (extraInfo != null) {
            output.writeMessage(2, extraInfo);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (vocInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, vocInfo);
        }
        if (extraInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, extraInfo);
        }
        return size;
    }

    @Override
    public VocEntity mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    if (vocInfo == null) {
                        vocInfo = new VocInfo();
                    }
                    input.readMessage(vocInfo);
                    break;
                }
                case 18: {
                    if (extraInfo == null) {
                        extraInfo = new ExtraInfo();
                    }
                    input.readMessage(extraInfo);
                    break;
                }
            }
        }
    }

    public static VocEntity parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new VocEntity(), data);
    }

    public static VocEntity parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new VocEntity().mergeFrom(input);
    }
}
