/*
 * Holds a protobuf-nano response with an int32 errNo (field 1), a string errTips (field 2) and a
 * string uri (field 3), and converts it to and from wire bytes. errNo and errTips have presence
 * bits in bitField0_ (1 and 2). uri is a public field without one: it is written only when
 * non-empty, so an empty uri and an absent field 3 read back the same. writeTo and
 * computeSerializedSize apply identical tests, so the reported size matches the bytes written.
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
 * Fields: errNo (1), errTips (2), uri (3: the stored image's uri, which the feedback form sends;
 * a guessed field, the first commit's message has none).
 */
public final class RespOfUploadImage extends MessageNano {
    /**
     * Created lazily under a shared lock and reused; volatile lets the unlocked check see a fully
     * built array.
     */
    private static volatile RespOfUploadImage[] _emptyArray;
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    /**
     * Callers may assign uri directly, but it must stay non-null: equals, hashCode, writeTo and
     * computeSerializedSize all call methods on it.
     */
    public String uri;

    public static RespOfUploadImage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfUploadImage[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    public RespOfUploadImage setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfUploadImage clearErrNo() {
        this.errNo_ = 0;
        // -2 equals ~1, which leaves the errTips bit as it was.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfUploadImage setErrTips(String value) {
        // The null check keeps errTips_ safe to dereference in equals, hashCode and the
        // serializers.
        if (value == null) {
            throw new NullPointerException();
        }
        this.errTips_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfUploadImage clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfUploadImage() {
        clear();
    }

    public RespOfUploadImage clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        // uri starts as "" rather than null, which matches how writeTo treats empty as absent.
        this.uri = "";
        // A cachedSize of -1 means no size is cached, so the next size request recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfUploadImage)) {
            return false;
        }
        RespOfUploadImage that = (RespOfUploadImage) o;
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.errNo_ == that.errNo_)) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.errTips_.equals(that.errTips_))) {
            return false;
        }
        // uri is compared by value only, since it has no presence bit to compare.
        if (!this.uri.equals(that.uri)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.errNo_;
        result = 31 * result + this.errTips_.hashCode();
        result = 31 * result + this.uri.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
        }
        // An empty uri is skipped. A uri of 10 ASCII characters adds 12 bytes: tag 26, one length
        // byte and ten character bytes.
        if (!this.uri.equals("")) {
            output.writeString(3, this.uri);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        // This is the same emptiness test as in writeTo, so the computed and written sizes agree.
        if (!this.uri.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.uri);
        }
        return size;
    }

    @Override
    public RespOfUploadImage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.errNo_ = input.readInt32();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    this.errTips_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                // 26 is field 3 length-delimited. Unlike cases 8 and 18, this case sets no
                // presence bit.
                case 26:
                    this.uri = input.readString();
                    break;
                default:
                    // Unknown fields are skipped without being kept; false, returned for an
                    // end-group tag, ends parsing.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static RespOfUploadImage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Malformed input is reported as InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new RespOfUploadImage(), data);
    }

    public static RespOfUploadImage parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new RespOfUploadImage().mergeFrom(input);
    }
}
