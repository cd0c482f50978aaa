/*
 * Holds one optional string, culture, as a protocol buffer nano message that tracks whether the
 * field was set in a bit of bitField0_, apart from its value. The setter stores the value and
 * raises that bit, and clearCulture and clear reset the value to the empty string and drop the
 * bit. writeTo, computeSerializedSize and equals all read the bit, so an explicitly set empty
 * string still goes on the wire and a cleared one does not. mergeFrom reads tag 10 into the field
 * and skips any other tag.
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
 * Fields: culture (1).
 */
public final class LessonCultureResponse extends MessageNano {
    /**
     * Shared zero-length array, created once on the first call to emptyArray; volatile so the
     * double-checked locking there publishes it safely to other threads.
     */
    private static volatile LessonCultureResponse[] _emptyArray;
    /**
     * Presence bits: the bit with value 1 marks culture_ as set.
     */
    private int bitField0_;
    private String culture_;

    public static LessonCultureResponse[] emptyArray() {
        if (_emptyArray == null) {
            // Locks on the library's shared lazy-init lock and checks again, so concurrent first
            // calls still create just one array.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonCultureResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getCulture() {
        return this.culture_;
    }

    public LessonCultureResponse setCulture(String value) {
        // Null is refused because equals, hashCode and writeTo call methods on culture_ without
        // checking it.
        if (value == null) {
            throw new NullPointerException();
        }
        this.culture_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasCulture() {
        return (this.bitField0_ & 1) != 0;
    }

    public LessonCultureResponse clearCulture() {
        this.culture_ = "";
        // -2 has every bit set except the lowest, so only the culture presence bit is dropped.
        this.bitField0_ &= -2;
        return this;
    }

    public LessonCultureResponse() {
        clear();
    }

    public LessonCultureResponse clear() {
        this.bitField0_ = 0;
        this.culture_ = "";
        // -1 marks the cached serialized size as unknown, so it is computed again on the next size
        // query.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LessonCultureResponse)) {
            return false;
        }
        LessonCultureResponse that = (LessonCultureResponse) o;
        // Equal only if both the presence bit and the string match, so a set empty string differs
        // from an unset one.
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.culture_.equals(that.culture_))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 527 is 17 * 31. The presence bit is left out of the hash, which still gives equal
        // messages equal hashes.
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.culture_.hashCode();
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.culture_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // Uses the same presence test as writeTo, so the size counted here matches the bytes
        // written.
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.culture_);
        }
        return size;
    }

    @Override
    public LessonCultureResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // readTag returns 0 at the end of the input, which ends the merge.
                case 0:
                    return this;
                // Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2. A repeated
                // occurrence overwrites the earlier value.
                case 10:
                    this.culture_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                default:
                    // Other tags are skipped and not kept. parseUnknownField returns false on an
                    // end-group tag, which stops this message's parse.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    /**
     * Malformed bytes surface as InvalidProtocolBufferNanoException.
     */
    public static LessonCultureResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new LessonCultureResponse(), data);
    }

    public static LessonCultureResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new LessonCultureResponse().mergeFrom(input);
    }
}
