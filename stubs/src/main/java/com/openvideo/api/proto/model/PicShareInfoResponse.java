/*
 * Stand-in for the maker's generated API model com.openvideo.api.proto.model.PicShareInfoResponse, a protobuf-nano message of the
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

public final class PicShareInfoResponse extends MessageNano {
    private static volatile PicShareInfoResponse[] _emptyArray;

    public static PicShareInfoResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PicShareInfoResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    private String imageUrl_;
    private String englishDes_;
    private String chineseDes_;
    private String date_;
    private String qrCodeCopywriting_;

    public String getImageUrl() {
        return imageUrl_;
    }

    public PicShareInfoResponse setImageUrl(String value) {
        imageUrl_ = value;
        return this;
    }

    public String getEnglishDes() {
        return englishDes_;
    }

    public PicShareInfoResponse setEnglishDes(String value) {
        englishDes_ = value;
        return this;
    }

    public String getChineseDes() {
        return chineseDes_;
    }

    public PicShareInfoResponse setChineseDes(String value) {
        chineseDes_ = value;
        return this;
    }

    public String getDate() {
        return date_;
    }

    public PicShareInfoResponse setDate(String value) {
        date_ = value;
        return this;
    }

    public String getQrCodeCopywriting() {
        return qrCodeCopywriting_;
    }

    public PicShareInfoResponse setQrCodeCopywriting(String value) {
        qrCodeCopywriting_ = value;
        return this;
    }

    public PicShareInfoResponse() {
        clear();
    }

    public PicShareInfoResponse clear() {
        imageUrl_ = "";
        englishDes_ = "";
        chineseDes_ = "";
        date_ = "";
        qrCodeCopywriting_ = "";
        cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!imageUrl_.equals("")) {
            output.writeString(1, imageUrl_);
        }
        if (!englishDes_.equals("")) {
            output.writeString(2, englishDes_);
        }
        if (!chineseDes_.equals("")) {
            output.writeString(3, chineseDes_);
        }
        if (!date_.equals("")) {
            output.writeString(4, date_);
        }
        if (!qrCodeCopywriting_.equals("")) {
            output.writeString(5, qrCodeCopywriting_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (!imageUrl_.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, imageUrl_);
        }
        if (!englishDes_.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, englishDes_);
        }
        if (!chineseDes_.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, chineseDes_);
        }
        if (!date_.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, date_);
        }
        if (!qrCodeCopywriting_.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(5, qrCodeCopywriting_);
        }
        return size;
    }

    @Override
    public PicShareInfoResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10: {
                    imageUrl_ = input.readString();
                    break;
                }
                case 18: {
                    englishDes_ = input.readString();
                    break;
                }
                case 26: {
                    chineseDes_ = input.readString();
                    break;
                }
                case 34: {
                    date_ = input.readString();
                    break;
                }
                case 42: {
                    qrCodeCopywriting_ = input.readString();
                    break;
                }
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static PicShareInfoResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PicShareInfoResponse(), data);
    }

    public static PicShareInfoResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new PicShareInfoResponse().mergeFrom(input);
    }
}
