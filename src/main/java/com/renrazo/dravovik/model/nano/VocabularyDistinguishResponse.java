/*
 * Carries a list of Exercise messages, an optional breakpoint flag and an optional ReviewRecord as
 * a protobuf nano message with fields 1, 2 and 3. Only the flag's presence is tracked in
 * bitField0_; the list and the record count as present when non-empty or non-null. writeTo,
 * computeSerializedSize and mergeFrom share one field layout, and parseFrom merges into a cleared
 * instance. Several methods first consult PatchProxy and return its result when it reports
 * isSupported.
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

public final class VocabularyDistinguishResponse extends MessageNano {
    
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Lazily builds one shared zero-length array, checking null again inside the lock so racing
     * threads agree on a single instance.
     */
    public static VocabularyDistinguishResponse[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new VocabularyDistinguishResponse[0];
                }
            }
        }
        return _emptyArray;
    }
    
    public boolean getHasBreakpoint() {
        return this.hasBreakpoint_;
    }

    /**
     * Sets bit 1 along with the value, so an explicit false is still written as field 2, unlike
     * the default false left by clear.
     */
    public VocabularyDistinguishResponse setHasBreakpoint(boolean value) {
        this.hasBreakpoint_ = value;
        this.bitField0_ |= 1;
        return this;
    }
    
    public boolean hasHasBreakpoint() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 clears bit 1 only, which drops field 2 from the output.
     */
    public VocabularyDistinguishResponse clearHasBreakpoint() {
        this.hasBreakpoint_ = false;
        this.bitField0_ &= -2;
        return this;
    }

    public VocabularyDistinguishResponse() {
        clear();
    }

    /**
     * Empties the list to Exercise's shared empty array, drops the record reference, and resets
     * the flag and its bit; cachedSize -1 forces the size to be recomputed.
     */
    public VocabularyDistinguishResponse clear() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60275);
        if (result.isSupported) {
            return (VocabularyDistinguishResponse) result.result;
        }
        this.bitField0_ = 0;
        this.exerciseList = Exercise.emptyArray();
        this.hasBreakpoint_ = false;
        this.record = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object object) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 60271);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (object == this) {
            return true;
        } else {
            if (!(object instanceof VocabularyDistinguishResponse)) {
                return false;
            }
            VocabularyDistinguishResponse other = (VocabularyDistinguishResponse) object;
            // Requires equal exercise lists, the same presence bit and the same flag value; the
            // record comparison handles null on either side, so two absent records match.
            if (InternalNano.equals(this.exerciseList, other.exerciseList) && (this.bitField0_ & 1) == (other.bitField0_ & 1) && this.hasBreakpoint_ == other.hasBreakpoint_) {
                if (this.record == null) {
                    if (other.record != null) {
                        return false;
                    }
                } else if (!this.record.equals(other.record)) {
                    return false;
                }
                return true;
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60269);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A 17/31 fold in which 1231 and 1237 are the values Boolean.hashCode uses for true and
        // false; a null record adds 0.
        int hash = ((((527 + getClass().getName().hashCode()) * 31) + InternalNano.hashCode(this.exerciseList)) * 31 + (hasBreakpoint_ ? 1231 : 1237)) * 31;
        return hash + (this.record == null ? 0 : this.record.hashCode());
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 60270).isSupported) {
            return;
        }
        // Each exercise is written as one field 1 entry, and null slots are skipped.
        if (this.exerciseList != null && this.exerciseList.length > 0) {
            for (int i = 0; i < this.exerciseList.length; i++) {
                Exercise element = this.exerciseList[i];
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeBool(2, this.hasBreakpoint_);
        }
        // The record has no presence bit; a non-null reference alone causes field 3 to be written.
        if (this.record != null) {
            output.writeMessage(3, this.record);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60272);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Mirrors writeTo exactly, including the null skips, so a length prefix written by an
        // enclosing message matches the bytes.
        int size = super.computeSerializedSize();
        if (this.exerciseList != null && this.exerciseList.length > 0) {
            for (int i = 0; i < this.exerciseList.length; i++) {
                Exercise element = this.exerciseList[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                }
            }
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(2, this.hasBreakpoint_);
        }
        if (this.record != null) {
            return size + CodedOutputByteBufferNano.computeMessageSize(3, this.record);
        }
        return size;
    }

    @Override
    public VocabularyDistinguishResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 60273);
        if (result.isSupported) {
            return (VocabularyDistinguishResponse) result.result;
        }
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // Counts consecutive field 1 entries to size one new array, with incoming
                    // exercises appended after existing ones. Example: an empty list with 3
                    // entries ahead gives length 3; slots 0 and 1 are read in the loop with their
                    // following tags consumed, and slot 2 is read last.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = this.exerciseList == null ? 0 : this.exerciseList.length;
                    Exercise[] newArray = new Exercise[(i + arrayLength)];
                    if (i != 0) {
                        System.arraycopy(this.exerciseList, 0, newArray, 0, i);
                    }
                    while (i < newArray.length - 1) {
                        newArray[i] = new Exercise();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        i++;
                    }
                    newArray[i] = new Exercise();
                    input.readMessage(newArray[i]);
                    this.exerciseList = newArray;
                    break;
                case 16:
                    // Tag 16 is field 2 as a varint; a later occurrence overwrites the flag.
                    this.hasBreakpoint_ = input.readBool();
                    this.bitField0_ |= 1;
                    break;
                case 26:
                    // Repeated field 3 occurrences merge into the same ReviewRecord instead of
                    // replacing it, the usual protobuf rule for embedded messages.
                    if (this.record == null) {
                        this.record = new ReviewRecord();
                    }
                    input.readMessage(this.record);
                    break;
                default:
                    // Unknown fields are discarded; when parseUnknownField returns false, parsing
                    // stops there and returns this.
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    /**
     * Malformed bytes raise InvalidProtocolBufferNanoException instead of returning an object.
     */
    public static VocabularyDistinguishResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 60274);
        if (result.isSupported) {
            return (VocabularyDistinguishResponse) result.result;
        }
        return MessageNano.mergeFrom(new VocabularyDistinguishResponse(), data);
    }

    public static VocabularyDistinguishResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 60276);
        if (result.isSupported) {
            return (VocabularyDistinguishResponse) result.result;
        }
        return new VocabularyDistinguishResponse().mergeFrom(input);
    }

    private static volatile VocabularyDistinguishResponse[] _emptyArray;
    public Exercise[] exerciseList;
    public ReviewRecord record;
    private int bitField0_;
    private boolean hasBreakpoint_;
}
