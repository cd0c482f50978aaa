package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Fields: picInfo (1), lastPopup (2), accStudyPopup (3), accDatePopup (4), onlyPopup (5).
 */
public final class ClockInPopup extends MessageNano {
    private static volatile ClockInPopup[] _emptyArray;
    private int bitField0_;
    public GenerateSharePicV2Info picInfo;
    public ClockInLastPopup lastPopup;
    private String accStudyPopup_;
    private String accDatePopup_;
    public ClockInOnlyPopup onlyPopup;

    public static ClockInPopup[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ClockInPopup[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getAccStudyPopup() {
        return this.accStudyPopup_;
    }

    public ClockInPopup setAccStudyPopup(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.accStudyPopup_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasAccStudyPopup() {
        return (this.bitField0_ & 1) != 0;
    }

    public ClockInPopup clearAccStudyPopup() {
        this.accStudyPopup_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getAccDatePopup() {
        return this.accDatePopup_;
    }

    public ClockInPopup setAccDatePopup(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.accDatePopup_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasAccDatePopup() {
        return (this.bitField0_ & 2) != 0;
    }

    public ClockInPopup clearAccDatePopup() {
        this.accDatePopup_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public ClockInPopup() {
        clear();
    }

    public ClockInPopup clear() {
        this.bitField0_ = 0;
        this.picInfo = null;
        this.lastPopup = null;
        this.accStudyPopup_ = "";
        this.accDatePopup_ = "";
        this.onlyPopup = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ClockInPopup)) {
            return false;
        }
        ClockInPopup that = (ClockInPopup) o;
        if (this.picInfo == null ? that.picInfo != null : !this.picInfo.equals(that.picInfo)) {
            return false;
        }
        if (this.lastPopup == null ? that.lastPopup != null : !this.lastPopup.equals(that.lastPopup)) {
            return false;
        }
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.accStudyPopup_.equals(that.accStudyPopup_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.accDatePopup_.equals(that.accDatePopup_))) {
            return false;
        }
        if (this.onlyPopup == null ? that.onlyPopup != null : !this.onlyPopup.equals(that.onlyPopup)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + (this.picInfo == null ? 0 : this.picInfo.hashCode());
        result = 31 * result + (this.lastPopup == null ? 0 : this.lastPopup.hashCode());
        result = 31 * result + this.accStudyPopup_.hashCode();
        result = 31 * result + this.accDatePopup_.hashCode();
        result = 31 * result + (this.onlyPopup == null ? 0 : this.onlyPopup.hashCode());
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.picInfo != null) {
            output.writeMessage(1, this.picInfo);
        }
        if (this.lastPopup != null) {
            output.writeMessage(2, this.lastPopup);
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(3, this.accStudyPopup_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(4, this.accDatePopup_);
        }
        if (this.onlyPopup != null) {
            output.writeMessage(5, this.onlyPopup);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.picInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.picInfo);
        }
        if (this.lastPopup != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.lastPopup);
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.accStudyPopup_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.accDatePopup_);
        }
        if (this.onlyPopup != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.onlyPopup);
        }
        return size;
    }

    @Override
    public ClockInPopup mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    if (this.picInfo == null) {
                        this.picInfo = new GenerateSharePicV2Info();
                    }
                    input.readMessage(this.picInfo);
                    break;
                case 18:
                    if (this.lastPopup == null) {
                        this.lastPopup = new ClockInLastPopup();
                    }
                    input.readMessage(this.lastPopup);
                    break;
                case 26:
                    this.accStudyPopup_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 34:
                    this.accDatePopup_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                case 42:
                    if (this.onlyPopup == null) {
                        this.onlyPopup = new ClockInOnlyPopup();
                    }
                    input.readMessage(this.onlyPopup);
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static ClockInPopup parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new ClockInPopup(), data);
    }

    public static ClockInPopup parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new ClockInPopup().mergeFrom(input);
    }
}
