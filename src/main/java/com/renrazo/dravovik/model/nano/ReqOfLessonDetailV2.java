/*
 * Models a protobuf nano message with a lesson id string (field 1), a version string (field 2) and
 * an int user lesson type (field 3), and converts it to and from the wire format. Each setter
 * stores its value and raises one bit in bitField0_, and writeTo, computeSerializedSize and equals
 * act only on fields whose bit is set. mergeFrom sets the same bits as it reads tags, and both
 * parseFrom forms run it on a fresh instance. The string setters, serialization, parsing, equals
 * and hashCode first call PatchProxy.proxy and return its result when it reports isSupported.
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

public final class ReqOfLessonDetailV2 extends MessageNano {
    /**
     * Shared zero-length array built lazily by emptyArray; volatile so the unlocked first read in
     * emptyArray sees a fully published array.
     */
    private static volatile ReqOfLessonDetailV2[] _emptyArray;
    /**
     * Passed to each PatchProxy.proxy call in this class; a method whose proxy result reports
     * isSupported returns that result instead of running its own code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 for lessonId_, 2 for version_, 4 for userLessonType_. A field set to its
     * default ("" or 0) still counts as present, so it is written and compared unlike a field
     * never set.
     */
    private int bitField0_;
    private String lessonId_;
    private int userLessonType_;
    private String version_;

    /**
     * Double-checked locking on the library-wide lazy-init lock, so concurrent callers create at
     * most one array and all receive the same instance.
     */
    public static ReqOfLessonDetailV2[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfLessonDetailV2[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getLessonId() {
        return this.lessonId_;
    }

    public ReqOfLessonDetailV2 setLessonId(String value) {
        // When the proxy reports support, its result is returned and neither lessonId_ nor its bit
        // changes.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 52290);
        if (proxy.isSupported) {
            return (ReqOfLessonDetailV2) proxy.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.lessonId_ = value;
            this.bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasLessonId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfLessonDetailV2 clearLessonId() {
        // Resets to "" and drops bit 1; -2 is ~1 in two's complement, so bits 2 and 4 keep their
        // values.
        this.lessonId_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public String getVersion() {
        return this.version_;
    }

    public ReqOfLessonDetailV2 setVersion(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 52293);
        if (proxy.isSupported) {
            return (ReqOfLessonDetailV2) proxy.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.version_ = value;
            this.bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasVersion() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfLessonDetailV2 clearVersion() {
        this.version_ = "";
        // -3 is ~2, so only the version bit drops, e.g. 0b111 becomes 0b101.
        this.bitField0_ &= -3;
        return this;
    }

    public int getUserLessonType() {
        return this.userLessonType_;
    }

    /**
     * Unlike the string setters there is no proxy check or null case; any int, including 0 or a
     * negative, marks the field present.
     */
    public ReqOfLessonDetailV2 setUserLessonType(int value) {
        this.userLessonType_ = value;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasUserLessonType() {
        return (this.bitField0_ & 4) != 0;
    }

    public ReqOfLessonDetailV2 clearUserLessonType() {
        this.userLessonType_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public ReqOfLessonDetailV2() {
        // Every instance starts from clear(), so both strings are "" rather than null and no
        // presence bit is set.
        clear();
    }

    public ReqOfLessonDetailV2 clear() {
        this.bitField0_ = 0;
        this.lessonId_ = "";
        this.version_ = "";
        this.userLessonType_ = 0;
        // -1 tells MessageNano its cached serialized size is stale, so it is recomputed after a
        // reset.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 52287).isSupported) {
            return;
        }
        // Fields go out in field-number order 1, 2, 3 and only when their bit is set; a cleared
        // field writes nothing at all.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.lessonId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.version_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.userLessonType_);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52289);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Mirrors writeTo: each set field adds tag, length and payload. For lessonId_ = "abc" that
        // is 1 tag byte + 1 length byte + 3 bytes = 5.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.lessonId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.version_);
        }
        if ((this.bitField0_ & 4) != 0) {
            // Int32 size depends on the value: 3 costs 1 tag byte + 1 byte = 2, while -1 is
            // sign-extended to a 10-byte varint, 11 in all.
            return size + CodedOutputByteBufferNano.computeInt32Size(3, this.userLessonType_);
        }
        return size;
    }

    public ReqOfLessonDetailV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 52294);
        if (proxy.isSupported) {
            return (ReqOfLessonDetailV2) proxy.result;
        }
        // Reads until readTag returns 0 at end of input. Values merge into the current state: a
        // field absent from the input keeps its old value, and a field seen twice keeps the last
        // one.
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag = (field number << 3) | wire type: 10 is field 1 length-delimited, 18 is
                // field 2 length-delimited, 24 is field 3 varint. A known field with another wire
                // type goes to the unknown-field branch.
                if (tag == 10) {
                    this.lessonId_ = input.readString();
                    this.bitField0_ |= 1;
                } else if (tag == 18) {
                    this.version_ = input.readString();
                    this.bitField0_ |= 2;
                } else if (tag == 24) {
                    this.userLessonType_ = input.readInt32();
                    this.bitField0_ |= 4;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    break;
                }
            } else {
                break;
            }
        }
        return this;
    }

    public static ReqOfLessonDetailV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 52292);
        // Parses into a new instance, so no earlier state is merged; malformed bytes surface as
        // InvalidProtocolBufferNanoException.
        return proxy.isSupported ? (ReqOfLessonDetailV2) proxy.result : (ReqOfLessonDetailV2) MessageNano.mergeFrom(new ReqOfLessonDetailV2(), data);
    }

    public static ReqOfLessonDetailV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 52291);
        return proxy.isSupported ? (ReqOfLessonDetailV2) proxy.result : new ReqOfLessonDetailV2().mergeFrom(input);
    }

    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 52288);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        } else if (o == this) {
            return true;
        } else {
            if (!(o instanceof ReqOfLessonDetailV2)) {
                return false;
            }
            ReqOfLessonDetailV2 other = (ReqOfLessonDetailV2) o;
            // Presence bits are compared with the values, so an unset lessonId_ and one set to ""
            // are unequal though both hold "".
            if ((this.bitField0_ & 1) != (other.bitField0_ & 1) || !this.lessonId_.equals(other.lessonId_) || (this.bitField0_ & 2) != (other.bitField0_ & 2) || !this.version_.equals(other.version_) || (this.bitField0_ & 4) != (other.bitField0_ & 4) || this.userLessonType_ != other.userLessonType_) {
                return false;
            }
            return true;
        }
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52286);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from 17*31 = 527 plus the class-name hash and folds in each field by *31. Bits
        // are not hashed, so the two objects in the equals example hash alike.
        return ((((((getClass().getName().hashCode() + 527) * 31) + this.lessonId_.hashCode()) * 31) + this.version_.hashCode()) * 31) + this.userLessonType_;
    }
}
