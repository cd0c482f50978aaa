package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Fields: title (1), desc (2), schemaTeachingMaterial (3).
 */
public final class UnitPopup extends MessageNano {
    private static volatile UnitPopup[] _emptyArray;
    private int bitField0_;
    public LessonCommentListResponse title;
    private String desc_;
    private String schemaTeachingMaterial_;

    public static UnitPopup[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UnitPopup[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getDesc() {
        return this.desc_;
    }

    public UnitPopup setDesc(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.desc_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasDesc() {
        return (this.bitField0_ & 1) != 0;
    }

    public UnitPopup clearDesc() {
        this.desc_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getSchemaTeachingMaterial() {
        return this.schemaTeachingMaterial_;
    }

    public UnitPopup setSchemaTeachingMaterial(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.schemaTeachingMaterial_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasSchemaTeachingMaterial() {
        return (this.bitField0_ & 2) != 0;
    }

    public UnitPopup clearSchemaTeachingMaterial() {
        this.schemaTeachingMaterial_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public UnitPopup() {
        clear();
    }

    public UnitPopup clear() {
        this.bitField0_ = 0;
        this.title = null;
        this.desc_ = "";
        this.schemaTeachingMaterial_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof UnitPopup)) {
            return false;
        }
        UnitPopup that = (UnitPopup) o;
        if (this.title == null ? that.title != null : !this.title.equals(that.title)) {
            return false;
        }
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.desc_.equals(that.desc_))) {
            return false;
        }
        if ((this.bitField0_ & 2) != (that.bitField0_ & 2) || !(this.schemaTeachingMaterial_.equals(that.schemaTeachingMaterial_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + (this.title == null ? 0 : this.title.hashCode());
        result = 31 * result + this.desc_.hashCode();
        result = 31 * result + this.schemaTeachingMaterial_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.title != null) {
            output.writeMessage(1, this.title);
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(2, this.desc_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(3, this.schemaTeachingMaterial_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.title != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.title);
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.desc_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.schemaTeachingMaterial_);
        }
        return size;
    }

    @Override
    public UnitPopup mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    if (this.title == null) {
                        this.title = new LessonCommentListResponse();
                    }
                    input.readMessage(this.title);
                    break;
                case 18:
                    this.desc_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 26:
                    this.schemaTeachingMaterial_ = input.readString();
                    this.bitField0_ |= 2;
                    break;
                default:
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    public static UnitPopup parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new UnitPopup(), data);
    }

    public static UnitPopup parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new UnitPopup().mergeFrom(input);
    }
}
