/*
 * Carries one enum-like int32 at field 1 as a protobuf-nano message, with bit 1 of bitField0_
 * marking it set. setAction accepts any int and raises the bit. mergeFrom only takes wire values
 * 0, 1 and 2, so a parsed message holds one of those values or reports the field as unset. writeTo
 * and computeSerializedSize include the field only while the bit is raised. hashCode, writeTo,
 * computeSerializedSize, mergeFrom and both parseFrom methods defer to PatchProxy.proxy whenever
 * it reports isSupported.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class ReqOfUploadSyncAction extends MessageNano {

    /**
     * Static hook passed to the PatchProxy.proxy calls in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile ReqOfUploadSyncAction[] _emptyArray;
    /**
     * Defaults to 0 after clear or clearAction; the bit, not the value, tells whether 0 was
     * actually set.
     */
    private int action_;
    private int bitField0_;

    public ReqOfUploadSyncAction() {
        clear();
    }

    public static ReqOfUploadSyncAction[] emptyArray() {
        // Double-checked lazy init of a shared zero-length array; the volatile field is what makes
        // the unlocked first check valid.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfUploadSyncAction[0];
                }
            }
        }

        return _emptyArray;
    }

    public int getAction() {
        return this.action_;
    }

    public ReqOfUploadSyncAction setAction(int action) {
        // No range check here, so a value outside 0..2 can be set and will be written, even though
        // mergeFrom would ignore it on the way back in.
        this.action_ = action;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasAction() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfUploadSyncAction clearAction() {
        this.action_ = 0;
        // -2 is ~1, which drops the only presence bit.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfUploadSyncAction clear() {
        this.bitField0_ = 0;
        this.action_ = 0;
        // Resets the cached size to -1 so a later size query recomputes it.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {


        if (o == this) {
            return true;
        } else if (!(o instanceof ReqOfUploadSyncAction)) {
            return false;
        } else {
            ReqOfUploadSyncAction other = (ReqOfUploadSyncAction) o;
            // Equal only when both presence bits match and the values match, so an unset field
            // differs from one explicitly set to 0.
            return (this.bitField0_ & 1) == (other.bitField0_ & 1) && this.action_ == other.action_;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53629);
        // 527 is 17 * 31, and the action value is folded in with a factor of 31; the presence bit
        // is left out.
        return result.isSupported ? ((Integer) result.result).intValue() : ((527 + this.getClass().getName().hashCode()) * 31 + this.action_);
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 53630);
        if (result.isSupported) {
            return;
        }

        if ((this.bitField0_ & 1) != 0) {
            // Only a set field is written, as tag 8 followed by the varint.
            output.writeInt32(1, this.action_);
        }

        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53631);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                // Setting 2 adds 2 bytes (tag plus one-byte varint); a negative int set through
                // setAction would add 11.
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.action_);
            }

            return size;
        }
    }

    @Override
    public ReqOfUploadSyncAction mergeFrom(CodedInputByteBufferNano input) throws IOException {


        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 53633);
        if (result.isSupported) {
            return (ReqOfUploadSyncAction) result.result;
        } else {
            while (true) {
                // A tag of 0 means the input is used up and the message is complete.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 8 is field 1 with wire type 0; the value is read first and then filtered.
                    case 8:
                        int value = input.readInt32();
                        // only the known enum values 0..2 are taken; anything else is ignored
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                // A later valid occurrence overwrites an earlier one, so the last
                                // value in 0..2 wins.
                                this.action_ = value;
                                this.bitField0_ |= 1;
                        }
                        // For a value such as 7, neither action_ nor the bit changes, so an
                        // earlier valid value or the unset state stays as it was.
                        break;
                    default:
                        // Other fields are skipped; a false return ends parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    public static ReqOfUploadSyncAction parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Throws InvalidProtocolBufferNanoException on malformed bytes.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object) null, changeQuickRedirect, true, 53632);
        return result.isSupported ? (ReqOfUploadSyncAction) result.result : MessageNano.mergeFrom(new ReqOfUploadSyncAction(), data);
    }

    public static ReqOfUploadSyncAction parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object) null, changeQuickRedirect, true, 53634);
        return result.isSupported ? (ReqOfUploadSyncAction) result.result : (new ReqOfUploadSyncAction()).mergeFrom(input);
    }
}
