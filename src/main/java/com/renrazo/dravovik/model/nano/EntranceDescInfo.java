/*
 * Holds a protocol buffer message of two strings, iconUrl_ as field 1 and descText_ as field 2,
 * and reads and writes it in the wire format. Each setter rejects null and sets a presence bit in
 * bitField0_, and the clear methods reset the string to "" and drop the bit. writeTo and
 * computeSerializedSize emit only fields whose bit is set, and mergeFrom sets the same bits for
 * fields it reads. The string setters and the serialization and parsing methods check PatchProxy
 * before running their own logic.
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

import java.io.IOException;

public final class EntranceDescInfo extends MessageNano {
    /**
     * Zero-length array created on first call to emptyArray; volatile for the double-checked read
     * there.
     */
    private static volatile EntranceDescInfo[] _emptyArray;
    /**
     * Static hook passed to each PatchProxy check; an accepted check returns accessDispatch's
     * result in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Bit 1 is iconUrl_ and bit 2 is descText_; a set bit means the field is written even if its
     * string is empty.
     */
    private int bitField0_;
    private String descText_;
    private String iconUrl_;

    // Empty Array Creator
    public static EntranceDescInfo[] emptyArray() {
        // Checked again inside the shared lazy-init lock, so only one array is ever stored even
        // with concurrent first calls.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new EntranceDescInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getIconUrl() {
        return this.iconUrl_;
    }

    public EntranceDescInfo setIconUrl(String value) {
        // An accepted PatchProxy check returns the dispatched result and skips the null test and
        // bit update.
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 16987, new Class[]{String.class}, EntranceDescInfo.class)) {
            return (EntranceDescInfo) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 16987, new Class[]{String.class}, EntranceDescInfo.class);
        } else if (value != null) {
            this.iconUrl_ = value;
            this.bitField0_ |= 1;
            return this;
        } else {
            // Rejecting null keeps iconUrl_ non-null, so writeTo and computeSerializedSize can
            // encode it without checks.
            throw new NullPointerException();
        }
    }

    public boolean hasIconUrl() {
        return (this.bitField0_ & 1) != 0;
    }

    public EntranceDescInfo clearIconUrl() {
        this.iconUrl_ = "";
        // -2 clears only bit 1; with both fields set, 3 & -2 = 2.
        this.bitField0_ &= -2;
        return this;
    }

    public String getDescText() {
        return this.descText_;
    }

    public EntranceDescInfo setDescText(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 16988, new Class[]{String.class}, EntranceDescInfo.class)) {
            return (EntranceDescInfo) PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 16988, new Class[]{String.class}, EntranceDescInfo.class);
        } else if (value != null) {
            this.descText_ = value;
            this.bitField0_ |= 2;
            return this;
        } else {
            // Same null rule as setIconUrl, keeping descText_ non-null.
            throw new NullPointerException();
        }
    }

    public boolean hasDescText() {
        return (this.bitField0_ & 2) != 0;
    }

    public EntranceDescInfo clearDescText() {
        this.descText_ = "";
        // -3 clears only bit 2, so 3 becomes 1.
        this.bitField0_ &= -3;
        return this;
    }

    public EntranceDescInfo() {
        clear();
    }

    public EntranceDescInfo clear() {
        this.bitField0_ = 0;
        this.iconUrl_ = "";
        this.descText_ = "";
        // -1 marks the size cache stale, forcing the next size query to recompute.
        this.cachedSize = -1;
        return this;
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.isSupport(new Object[]{output}, this, changeQuickRedirect, false, 16989, new Class[]{CodedOutputByteBufferNano.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{output}, this, changeQuickRedirect, false, 16989, new Class[]{CodedOutputByteBufferNano.class}, Void.TYPE);
            return;
        }
        // The presence tests here must match computeSerializedSize, or a parent's length prefix
        // for this message would be wrong.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.iconUrl_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.descText_);
        }
        super.writeTo(output);
    }

    public int computeSerializedSize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16990, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16990, new Class[0], Integer.TYPE)).intValue();
        }
        // With iconUrl_ = "abc" set alone the size is 1 tag byte, 1 length byte and 3 data bytes,
        // giving 5.
        int size = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.iconUrl_);
        }
        if ((this.bitField0_ & 2) != 0) {
            // descText_ is the last field, so returning here with its tag, length and bytes added
            // equals the full total.
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.descText_);
        }
        return size;
    }

    public EntranceDescInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        if (PatchProxy.isSupport(new Object[]{input}, this, changeQuickRedirect, false, 16991, new Class[]{CodedInputByteBufferNano.class}, EntranceDescInfo.class)) {
            return (EntranceDescInfo) PatchProxy.accessDispatch(new Object[]{input}, this, changeQuickRedirect, false, 16991, new Class[]{CodedInputByteBufferNano.class}, EntranceDescInfo.class);
        }
        while (true) {
            // Tags 10 and 18 are fields 1 and 2 with wire type 2, length-delimited; tag 0 marks
            // the end of input.
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                // A later occurrence of the same field replaces the earlier string.
                this.iconUrl_ = input.readString();
                this.bitField0_ |= 1;
            } else if (tag == 18) {
                this.descText_ = input.readString();
                this.bitField0_ |= 2;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static EntranceDescInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, 16992, new Class[]{byte[].class}, EntranceDescInfo.class)) {
            return (EntranceDescInfo) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, 16992, new Class[]{byte[].class}, EntranceDescInfo.class);
        }
        // Decodes the whole array into a new instance; bad input raises
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new EntranceDescInfo(), data);
    }

    public static EntranceDescInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        if (PatchProxy.isSupport(new Object[]{input}, null, changeQuickRedirect, true, 16993, new Class[]{CodedInputByteBufferNano.class}, EntranceDescInfo.class)) {
            return (EntranceDescInfo) PatchProxy.accessDispatch(new Object[]{input}, null, changeQuickRedirect, true, 16993, new Class[]{CodedInputByteBufferNano.class}, EntranceDescInfo.class);
        }
        // Reads from the stream's current position until tag 0 or an end-group tag.
        return new EntranceDescInfo().mergeFrom(input);
    }
}
