/*
 * Pairs an optional title with a list of nested PlanDetail messages as a protobuf nano message.
 * Title presence is tracked in bit 0 of bitField0_: setTitle and mergeFrom set it, and clearTitle
 * and clear reset it. writeTo emits the title whenever the bit is set, even if the title is empty.
 * equals compares both the bit and the value, while hashCode uses only the value; this stays
 * consistent because equal objects have equal values.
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
 * Fields: title (1), plans (2).
 */
public final class PlansResponse extends MessageNano {
    private static volatile PlansResponse[] _emptyArray;
    /**
     * Bit 0 (value 1) records whether title was set; no other bit is used.
     */
    private int bitField0_;
    private String title_;
    public PlanDetail[] plans;

    public static PlansResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new PlansResponse[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    /**
     * Rejects null so title_ never becomes null, which equals, hashCode and writeTo rely on. An
     * empty string still marks the title as present.
     */
    public PlansResponse setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.title_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    public PlansResponse clearTitle() {
        this.title_ = "";
        // -2 is ~1 in two's complement, so only bit 0 is cleared: 1 & -2 = 0 and 3 & -2 = 2.
        this.bitField0_ &= -2;
        return this;
    }

    public PlansResponse() {
        clear();
    }

    public PlansResponse clear() {
        this.bitField0_ = 0;
        this.title_ = "";
        this.plans = PlanDetail.emptyArray();
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PlansResponse)) {
            return false;
        }
        PlansResponse that = (PlansResponse) o;
        // Two messages differ if one has the title set and the other does not, even when both
        // titles are "".
        if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || !(this.title_.equals(that.title_))) {
            return false;
        }
        // Compares the plan arrays through the library helper rather than by reference.
        if (!InternalNano.equals(this.plans, that.plans)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 527 + getClass().getName().hashCode();
        result = 31 * result + this.title_.hashCode();
        result = 31 * result + InternalNano.hashCode(this.plans);
        return result;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        // The presence bit decides, not emptiness: after setTitle("") a 2-byte field-1 record is
        // written, one tag byte and a zero length.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }
        if (this.plans != null && this.plans.length > 0) {
            for (int i = 0; i < this.plans.length; i++) {
                PlanDetail element = this.plans[i];
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
        }
        if (this.plans != null && this.plans.length > 0) {
            for (int i = 0; i < this.plans.length; i++) {
                PlanDetail element = this.plans[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                }
            }
        }
        return size;
    }

    @Override
    public PlansResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Reading a title, even an empty one, sets the presence bit, so hasTitle
                    // survives a round trip.
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18: {
                    // Appends the run of consecutive tag-18 records to the existing plans. For
                    // example, 2 existing plans plus 1 record give a 3-slot array; the for loop
                    // body is skipped and only slot 2 is read after it.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.plans == null ? 0 : this.plans.length;
                    PlanDetail[] newArray = new PlanDetail[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.plans, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new PlanDetail();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    newArray[i] = new PlanDetail();
                    input.readMessage(newArray[i]);
                    this.plans = newArray;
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

    public static PlansResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(new PlansResponse(), data);
    }

    /**
     * Parses from an existing stream into a new instance.
     */
    public static PlansResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        return new PlansResponse().mergeFrom(input);
    }
}
