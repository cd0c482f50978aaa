/*
 * Holds a reply made of an error number, error text and an optional MorningReadingLesson, and
 * converts it to and from the protobuf nano wire format. The number and text record whether they
 * are present in bits of bitField0_, while the lesson counts as present when non-null. writeTo and
 * computeSerializedSize test presence the same way, in order, and mergeFrom reads tags until input
 * ends. Methods that call PatchProxy.proxy return its result when isSupported is true and skip
 * their body.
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

public final class RespOfGetMorningReadingHomePage extends MessageNano {
    private static volatile RespOfGetMorningReadingHomePage[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 marks errNo_ and bit 2 marks errTips_ as present.
     */
    private int bitField0_;
    private int errNo_;
    private String errTips_;
    /**
     * Field 3 on the wire; null means absent.
     */
    public MorningReadingLesson lesson;

    /**
     * Double-checked locking on the shared nano lock creates the zero-length array only once.
     */
    public static RespOfGetMorningReadingHomePage[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfGetMorningReadingHomePage[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return this.errNo_;
    }

    /**
     * Bit 1 is set even for 0, so a zero error number is still written.
     */
    public RespOfGetMorningReadingHomePage setErrNo(int value) {
        this.errNo_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (this.bitField0_ & 1) != 0;
    }

    public RespOfGetMorningReadingHomePage clearErrNo() {
        this.errNo_ = 0;
        // -2 is ~1, so only the errNo bit is cleared and the errTips bit is kept.
        this.bitField0_ &= -2;
        return this;
    }

    public String getErrTips() {
        return this.errTips_;
    }

    public RespOfGetMorningReadingHomePage setErrTips(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 55433);
        if (result.isSupported) {
            return (RespOfGetMorningReadingHomePage) result.result;
        }
        // Null is refused with NullPointerException, keeping errTips_ non-null for equals and
        // hashCode.
        if (value != null) {
            this.errTips_ = value;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasErrTips() {
        return (this.bitField0_ & 2) != 0;
    }

    public RespOfGetMorningReadingHomePage clearErrTips() {
        this.errTips_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public RespOfGetMorningReadingHomePage() {
        clear();
    }

    public RespOfGetMorningReadingHomePage clear() {
        this.bitField0_ = 0;
        this.errNo_ = 0;
        this.errTips_ = "";
        this.lesson = null;
        // -1 marks the cached serialized size as stale.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 55436);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof RespOfGetMorningReadingHomePage)) {
            return false;
        }
        RespOfGetMorningReadingHomePage other = (RespOfGetMorningReadingHomePage) o;
        // A field set explicitly to its default differs from one never set, because the presence
        // bits are compared first.
        if ((this.bitField0_ & 1) != (other.bitField0_ & 1) || this.errNo_ != other.errNo_ || (this.bitField0_ & 2) != (other.bitField0_ & 2) || !this.errTips_.equals(other.errTips_)) {
            return false;
        }
        if (this.lesson == null) {
            if (other.lesson != null) {
                return false;
            }
        } else if (!this.lesson.equals(other.lesson)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55434);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // The hash mixes the class name, errNo and errTips, then adds the lesson hash or 0;
        // presence bits are not included.
        int i = (((((527 + getClass().getName().hashCode()) * 31) + this.errNo_) * 31) + this.errTips_.hashCode()) * 31;
        int hashCode = this.lesson == null ? 0 : this.lesson.hashCode();
        return i + hashCode;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 55435).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
                output.writeInt32(1, this.errNo_);
            }
            if ((this.bitField0_ & 2) != 0) {
                output.writeString(2, this.errTips_);
            }
            // The lesson is written length-delimited only when non-null.
            if (this.lesson != null) {
                output.writeMessage(3, this.lesson);
            }
            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55437);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
        }
        // The tests mirror writeTo, so the computed size matches the bytes written.
        if (this.lesson != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(3, this.lesson);
        }
        return size;
    }

    @Override
    public RespOfGetMorningReadingHomePage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 55439);
        if (result.isSupported) {
            return (RespOfGetMorningReadingHomePage) result.result;
        }
        while (true) {
            // 8 = 1<<3|0 is varint errNo, 18 = 2<<3|2 is string errTips and 26 = 3<<3|2 is the
            // lesson; 0 means the input has ended.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                this.errNo_ = input.readInt32();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.errTips_ = input.readString();
                this.bitField0_ |= 2;
            } else if (tag == 26) {
                // An existing lesson is reused, so repeated field 3 data merges into one object.
                if (this.lesson == null) {
                    this.lesson = new MorningReadingLesson();
                }
                input.readMessage(this.lesson);
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static RespOfGetMorningReadingHomePage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 55438);
        if (result.isSupported) {
            return (RespOfGetMorningReadingHomePage) result.result;
        }
        // Fills a new instance from the whole array; malformed bytes raise
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new RespOfGetMorningReadingHomePage(), data);
    }

    public static RespOfGetMorningReadingHomePage parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 55440);
        if (result.isSupported) {
            return (RespOfGetMorningReadingHomePage) result.result;
        }
        // Reads from the stream until a 0 or end-group tag.
        return new RespOfGetMorningReadingHomePage().mergeFrom(input);
    }
}
