/*
 * Holds one label as a protobuf nano message with a string id, a string name and a selected flag,
 * each with a presence bit in bitField0_ (0x1, 0x2, 0x4). Setters store the value and set its bit,
 * and the clear methods reset the value and drop the bit. writeTo and computeSerializedSize emit
 * only fields whose bit is set, and equals requires both bits and values to match. mergeFrom reads
 * tags 10, 18 and 24 into fields 1 to 3 and skips others. The string setters, equals, hashCode,
 * serialization and parse methods first call PatchProxy.proxy and return its result when it
 * reports isSupported.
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

public final class Label extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile Label[] _emptyArray;
    /**
     * Bit 0x1 is labelId, 0x2 is labelName and 0x4 is selected. Getters ignore these bits and
     * return the stored value.
     */
    private int bitField0_;
    private String labelId_;
    private String labelName_;
    private boolean selected_;

    /**
     * Double-checked locking on InternalNano.LAZY_INIT_LOCK creates the zero-length array once and
     * returns the same instance after that.
     */
    public static Label[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Label[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getLabelId() {
        return this.labelId_;
    }

    public Label setLabelId(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 47866);
        if (result.isSupported) {
            return (Label) result.result;
        }

        // Null is rejected because equals and hashCode call methods on these strings without null
        // checks.
        if (value == null) {
            throw new NullPointerException();
        }
        this.labelId_ = value;
        this.bitField0_ |= 0x1;
        return this;
    }

    public boolean hasLabelId() {
        return (this.bitField0_ & 0x1) != 0;
    }

    public Label clearLabelId() {
        this.labelId_ = "";
        // -2 is ~0x1, so only the labelId bit is dropped. clearLabelName uses -3 (~0x2) and
        // clearSelected uses -5 (~0x4) the same way.
        this.bitField0_ &= -2;
        return this;
    }

    public String getLabelName() {
        return this.labelName_;
    }

    public Label setLabelName(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 47868);
        if (result.isSupported) {
            return (Label) result.result;
        }

        if (value == null) {
            throw new NullPointerException();
        }
        this.labelName_ = value;
        this.bitField0_ |= 0x2;
        return this;
    }

    public boolean hasLabelName() {
        return (this.bitField0_ & 0x2) != 0;
    }

    public Label clearLabelName() {
        this.labelName_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public boolean getSelected() {
        return this.selected_;
    }

    public Label setSelected(boolean value) {
        // Setting false still marks presence, so writeTo emits an explicit false.
        this.selected_ = value;
        this.bitField0_ |= 0x4;
        return this;
    }

    public boolean hasSelected() {
        return (this.bitField0_ & 0x4) != 0;
    }

    public Label clearSelected() {
        this.selected_ = false;
        this.bitField0_ &= -5;
        return this;
    }

    public Label() {
        // Goes through clear so that both strings start as empty rather than null.
        this.clear();
    }

    /**
     * Unlike clear in LAOLevelTestChunk, this has no PatchProxy check. cachedSize -1 makes the
     * serialized size be computed again.
     */
    public Label clear() {
        this.bitField0_ = 0;
        this.labelId_ = "";
        this.labelName_ = "";
        this.selected_ = false;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 47871);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        if (o == this) {
            return true;
        } else if (!(o instanceof Label)) {
            return false;
        } else {
            Label other = (Label) o;
            // Each field's presence bits are compared before its value. An unset labelId and one
            // set to the empty string therefore differ.
            if ((this.bitField0_ & 0x1) != (other.bitField0_ & 0x1)) {
                return false;
            } else if (!this.labelId_.equals(other.labelId_)) {
                return false;
            } else if ((this.bitField0_ & 0x2) != (other.bitField0_ & 0x2)) {
                return false;
            } else if (!this.labelName_.equals(other.labelName_)) {
                return false;
            } else if ((this.bitField0_ & 0x4) != (other.bitField0_ & 0x4)) {
                return false;
            } else if (this.selected_ != other.selected_) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47869);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        int hash = 17;
        hash = 31 * hash + this.getClass().getName().hashCode();
        hash = 31 * hash + this.labelId_.hashCode();
        hash = 31 * hash + this.labelName_.hashCode();
        // 1231 and 1237 are the constants that Boolean.hashCode uses for true and false.
        hash = 31 * hash + (this.selected_ ? 1231 : 1237);
        return hash;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 47870).isSupported) {
            return;
        }

        // Fields are written in number order and only when their bit is set. computeSerializedSize
        // must use the same conditions.
        if ((this.bitField0_ & 0x1) != 0) {
            output.writeString(1, this.labelId_);
        }

        if ((this.bitField0_ & 0x2) != 0) {
            output.writeString(2, this.labelName_);
        }

        if ((this.bitField0_ & 0x4) != 0) {
            output.writeBool(3, this.selected_);
        }

        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47872);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        // Adds each field's size under the same bit test writeTo uses, on top of the base class
        // size.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 0x1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.labelId_);
        }

        if ((this.bitField0_ & 0x2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.labelName_);
        }

        if ((this.bitField0_ & 0x4) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.selected_);
        }

        return size;
    }

    @Override
    public Label mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 47873);
        if (result.isSupported) {
            return (Label) result.result;
        }

        // Tag 0 ends the input. 10 is field 1 length-delimited (1 << 3 | 2), 18 is field 2 and 24
        // is field 3 as a varint (3 << 3 | 0). Other tags are skipped, and the method returns when
        // skipping reports that parsing should stop.
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 10) {
                    if (tag != 18) {
                        if (tag != 24) {
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                            continue;
                        }

                        // A later occurrence overwrites the earlier value. The same holds for the
                        // two string fields below.
                        this.selected_ = input.readBool();
                        this.bitField0_ |= 0x4;
                        continue;
                    }

                    this.labelName_ = input.readString();
                    this.bitField0_ |= 0x2;
                    continue;
                }

                this.labelId_ = input.readString();
                this.bitField0_ |= 0x1;
                continue;
            }

            return this;
        }
    }

    /**
     * Parses a whole byte array into a fresh Label. Malformed data surfaces as
     * InvalidProtocolBufferNanoException.
     */
    public static Label parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 47874);
        return result.isSupported ? (Label) result.result : MessageNano.mergeFrom(new Label(), data);
    }

    public static Label parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 47867);
        return result.isSupported ? (Label) result.result : (new Label()).mergeFrom(input);
    }
}
