/*
 * Wraps a single bytes field at field 1 as a protobuf-nano message, with bit 1 of bitField0_
 * recording whether it is set. setUploadFile stores the caller's array and raises the bit, and
 * clearUploadFile and clear fall back to WireFormatNano.EMPTY_BYTES and drop it. writeTo and
 * computeSerializedSize include the field only while the bit is raised, and mergeFrom raises it
 * when tag 10 is read. equals and hashCode compare and hash the array's contents, not its
 * identity. Methods that call PatchProxy.proxy defer to the proxy's result whenever it reports
 * isSupported.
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
import java.util.Arrays;

public final class ReqOfUploadImage extends MessageNano {

    /**
     * Static hook passed to each PatchProxy.proxy call below; a call is redirected only when
     * PatchProxy reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile ReqOfUploadImage[] _emptyArray;
    /**
     * Never null: it starts as EMPTY_BYTES and the setter rejects null. The array is held by
     * reference, so changes a caller makes to it after setting or getting show up in this message.
     */
    private byte[] uploadFile_;
    /**
     * Only bit 1 is used, and it marks uploadFile_ as set.
     */
    private int bitField0_;

    public ReqOfUploadImage() {
        clear();
    }

    public static ReqOfUploadImage[] emptyArray() {
        // Double-checked lazy creation under the shared nano lock; the volatile field makes the
        // second null check see another thread's write.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfUploadImage[0];
                }
            }
        }
        return _emptyArray;
    }

    public static ReqOfUploadImage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        // Throws InvalidProtocolBufferNanoException if the bytes are not a well-formed message.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object) null, changeQuickRedirect, true, 53626);
        return result.isSupported ? (ReqOfUploadImage) result.result : MessageNano.mergeFrom(new ReqOfUploadImage(), data);
    }

    public static ReqOfUploadImage parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object) null, changeQuickRedirect, true, 53627);
        return result.isSupported ? (ReqOfUploadImage) result.result : (new ReqOfUploadImage()).mergeFrom(input);
    }

    public byte[] getUploadFile() {
        return this.uploadFile_;
    }

    public ReqOfUploadImage setUploadFile(byte[] uploadFile) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{uploadFile}, this, changeQuickRedirect, false, 53628);
        if (result.isSupported) {
            return (ReqOfUploadImage) result.result;
        } else if (uploadFile == null) {
            throw new NullPointerException();
        } else {
            // Assigns the caller's array without copying it and raises bit 1, even for a
            // zero-length array, so an empty payload is still written.
            this.uploadFile_ = uploadFile;
            this.bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasUploadFile() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfUploadImage clearUploadFile() {
        // -2 is ~1, so this drops the only presence bit.
        this.uploadFile_ = WireFormatNano.EMPTY_BYTES;
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfUploadImage clear() {
        this.bitField0_ = 0;
        this.uploadFile_ = WireFormatNano.EMPTY_BYTES;
        // Marks any cached size stale so it is recomputed from the emptied field.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 53623);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof ReqOfUploadImage)) {
            return false;
        } else {
            ReqOfUploadImage other = (ReqOfUploadImage) o;
            // Arrays.equals compares contents, so two messages holding distinct arrays with the
            // same bytes are equal if both bits match.
            return (this.bitField0_ & 1) == (other.bitField0_ & 1) && Arrays.equals(this.uploadFile_, other.uploadFile_);
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53621);
        // Arrays.hashCode is content-based, matching equals; the presence bit is left out of the
        // hash.
        return result.isSupported ? ((Integer) result.result).intValue() : ((527 + this.getClass().getName().hashCode()) * 31 + Arrays.hashCode(this.uploadFile_));
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 53622);
        if (result.isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            // Writes the tag, the length varint and then the raw bytes, only while the field is
            // marked set.
            output.writeBytes(1, this.uploadFile_);
        }

        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53624);
        if (result.isSupported) {
            return (Integer) result.result;
        } else {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                // For a 100-byte array this adds 1 tag + 1 length + 100 = 102 bytes; at 200 bytes
                // the length varint grows to 2, giving 203.
                size += CodedOutputByteBufferNano.computeBytesSize(1, this.uploadFile_);
            }

            return size;
        }
    }

    @Override
    public ReqOfUploadImage mergeFrom(CodedInputByteBufferNano input) throws IOException {


        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 53625);
        if (result.isSupported) {
            return (ReqOfUploadImage) result.result;
        } else {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10 is field 1 shifted left by 3 with wire type 2 (length-delimited); a
                    // repeated occurrence replaces the earlier array.
                    case 10:
                        this.uploadFile_ = input.readBytes();
                        this.bitField0_ |= 1;
                        break;
                    default:
                        // Unrecognised fields are skipped; a false return stops parsing and
                        // returns what was read.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }
}
