/*
 * Carries two 64-bit ids and a string as a protobuf-nano message with three optional fields,
 * tracked in the bit mask bitField0_. Setters set a bit, clearers reset both the value and the
 * bit, and writeTo, computeSerializedSize and equals only count fields whose bit is set. mergeFrom
 * fills fields by tag and sets their bits as it goes. The string holds "" rather than null after
 * clear(), which equals and hashCode depend on because they call methods on it. Most methods first
 * call PatchProxy.proxy and return its result when it reports isSupported.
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

public final class DirectMailABTestOrderInfo extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static volatile DirectMailABTestOrderInfo[] _emptyArray;
    /**
     * Presence mask: 1 is testId, 2 is imageGroupId and 4 is webId.
     */
    private int bitField0_;
    private long imageGroupId_;
    private long testId_;
    /**
     * Stays non-null after clear(): setWebId rejects null, and both clear() and clearWebId store
     * the empty string.
     */
    private String webId_;

    /**
     * Double-checked lazy creation of a shared zero-length array, guarded by the volatile field.
     */
    public static DirectMailABTestOrderInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new DirectMailABTestOrderInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public DirectMailABTestOrderInfo() {
        clear();
    }

    public DirectMailABTestOrderInfo setTestId(long value) {
        this.testId_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public long getTestId() {
        return this.testId_;
    }

    public boolean hasTestId() {
        return (this.bitField0_ & 1) != 0;
    }

    public DirectMailABTestOrderInfo clearTestId() {
        this.testId_ = 0;
        this.bitField0_ = this.bitField0_ & -2;
        return this;
    }

    public DirectMailABTestOrderInfo setImageGroupId(long value) {
        this.imageGroupId_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public long getImageGroupId() {
        return this.imageGroupId_;
    }

    public boolean hasImageGroupId() {
        return (this.bitField0_ & 2) != 0;
    }

    public DirectMailABTestOrderInfo clearImageGroupId() {
        this.imageGroupId_ = 0;
        this.bitField0_ = this.bitField0_ & -3;
        return this;
    }

    /**
     * Throws NullPointerException on null, which keeps webId_ usable by equals, hashCode and
     * computeStringSize.
     */
    public DirectMailABTestOrderInfo setWebId(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 45655);
        if (result.isSupported) {
            return (DirectMailABTestOrderInfo) result.result;
        } else if (value != null) {
            this.webId_ = value;
            this.bitField0_ |= 4;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public String getWebId() {
        return this.webId_;
    }

    public boolean hasWebId() {
        return (this.bitField0_ & 4) != 0;
    }

    /**
     * Resets to the empty string rather than null and drops bit 4, so the field is no longer
     * written.
     */
    public DirectMailABTestOrderInfo clearWebId() {
        this.webId_ = "";
        this.bitField0_ = this.bitField0_ & -5;
        return this;
    }

    public DirectMailABTestOrderInfo clear() {
        this.bitField0_ = 0;
        this.testId_ = 0;
        this.imageGroupId_ = 0;
        this.webId_ = "";
        // -1 marks the cached serialized size as stale.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 45657).isSupported) {
            return;
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt64(1, this.testId_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeInt64(2, this.imageGroupId_);
        }
        if ((this.bitField0_ & 4) != 0) {
            // Written as length-delimited field 3 whenever bit 4 is set, even if the string is
            // empty.
            output.writeString(3, this.webId_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        DirectMailABTestOrderInfo directMailABTestOrderInfo = this;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], directMailABTestOrderInfo, changeQuickRedirect, false, 45659);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        int size = super.computeSerializedSize();
        if ((directMailABTestOrderInfo.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, directMailABTestOrderInfo.testId_);
        }
        if ((directMailABTestOrderInfo.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, directMailABTestOrderInfo.imageGroupId_);
        }
        if ((directMailABTestOrderInfo.bitField0_ & 4) != 0) {
            // computeStringSize counts the tag, the length varint and the UTF-8 bytes; for
            // example, "ab" costs 1 + 1 + 2 = 4.
            return size + CodedOutputByteBufferNano.computeStringSize(3, directMailABTestOrderInfo.webId_);
        }
        return size;
    }

    @Override
    public DirectMailABTestOrderInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 45661);
        if (result.isSupported) {
            return (DirectMailABTestOrderInfo) result.result;
        }
        // Loops until the end of input (tag 0) or until parseUnknownField declines a tag; a
        // repeated field overwrites the earlier value.
        while (true) {
            int tag = input.readTag();
            DirectMailABTestOrderInfo directMailABTestOrderInfo;
            if (tag == 0) {
                return this;
            }
            // 8 and 16 are fields 1 and 2 as varints.
            if (tag == 8) {
                directMailABTestOrderInfo = this;
                directMailABTestOrderInfo.testId_ = input.readInt64();
                directMailABTestOrderInfo.bitField0_ |= 1;
            } else if (tag == 16) {
                directMailABTestOrderInfo = this;
                directMailABTestOrderInfo.imageGroupId_ = input.readInt64();
                directMailABTestOrderInfo.bitField0_ |= 2;
            } else if (tag == 26) {
                directMailABTestOrderInfo = this;
                directMailABTestOrderInfo.webId_ = input.readString();
                directMailABTestOrderInfo.bitField0_ |= 4;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    public static DirectMailABTestOrderInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 45660);
        if (result.isSupported) {
            return (DirectMailABTestOrderInfo) result.result;
        }
        // Merges the whole byte array into a fresh instance; malformed bytes raise
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new DirectMailABTestOrderInfo(), data);
    }

    public static DirectMailABTestOrderInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 45662);
        if (result.isSupported) {
            return (DirectMailABTestOrderInfo) result.result;
        }
        return new DirectMailABTestOrderInfo().mergeFrom(input);
    }

    @Override
    public boolean equals(Object o) {
        DirectMailABTestOrderInfo directMailABTestOrderInfo = this;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, directMailABTestOrderInfo, changeQuickRedirect, false, 45658);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        Object obj = o;
        if (obj == directMailABTestOrderInfo) {
            return true;
        }
        if (!(obj instanceof DirectMailABTestOrderInfo)) {
            return false;
        }
        DirectMailABTestOrderInfo other = (DirectMailABTestOrderInfo) obj;
        // Presence bits are compared along with values, so an unset webId and one explicitly set
        // to "" differ only through bit 4. The string comparison relies on webId_ never being
        // null.
        if ((directMailABTestOrderInfo.bitField0_ & 1) != (other.bitField0_ & 1) || directMailABTestOrderInfo.testId_ != other.testId_ || (directMailABTestOrderInfo.bitField0_ & 2) != (other.bitField0_ & 2) || directMailABTestOrderInfo.imageGroupId_ != other.imageGroupId_ || (directMailABTestOrderInfo.bitField0_ & 4) != (other.bitField0_ & 4) || !directMailABTestOrderInfo.webId_.equals(other.webId_)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45656);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Starts from the class name so that other message types with equal field values hash
        // differently. Each long is folded as its high 32 bits XOR its low 32 bits, and presence
        // bits are left out.
        int hash = (527 + getClass().getName().hashCode()) * 31;
        long testId = this.testId_;
        long imageGroupId = this.imageGroupId_;
        return ((hash + ((int) (testId ^ (testId >>> 32)))) * 31 + ((int) (imageGroupId ^ (imageGroupId >>> 32)))) * 31 + this.webId_.hashCode();
    }
}
