/*
 * Holds a pair of sentences, cnSentence_ and enSentence_, as a protobuf-nano message whose
 * presence is tracked by bits 1 and 2 of bitField0_. Setters refuse null and set the bit, and
 * clearers restore the empty string and drop the bit. writeTo, computeSerializedSize and mergeFrom
 * handle the pair as string fields 1 and 2. Many methods first offer the call to PatchProxy and
 * return its result when it is marked supported. The constructor runs clear, so both strings start
 * empty and no bit is set.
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

public final class MorningReadingSentence extends MessageNano {

    /**
     * Shared zero-length array created lazily by emptyArray. It is volatile so that the unlocked
     * first read sees it fully built.
     */
    private static volatile MorningReadingSentence[] _emptyArray;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Bit 1 marks cnSentence_ present and bit 2 marks enSentence_ present; writeTo,
     * computeSerializedSize and equals all read these bits.
     */
    private int bitField0_;
    private String cnSentence_;
    private String enSentence_;

    public static MorningReadingSentence[] emptyArray() {
        if (_emptyArray == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from creating separate arrays.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MorningReadingSentence[0];
                }
            }
        }

        return _emptyArray;
    }

    public String getCnSentence() {
        return this.cnSentence_;
    }

    public MorningReadingSentence setCnSentence(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 49627);
        if (proxyResult.isSupported) {
            return (MorningReadingSentence) proxyResult.result;
        }
        // Null is refused so that equals and hashCode can call methods on cnSentence_ without a
        // null check.
        if (value == null) {
            throw new NullPointerException();
        }
        this.cnSentence_ = value;
        // The bit is set even for an empty string, so writeTo still emits field 1 with a zero
        // length.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasCnSentence() {
        return (this.bitField0_ & 1) != 0;
    }

    public MorningReadingSentence clearCnSentence() {
        this.cnSentence_ = "";
        // -2 is ~1, so only the cnSentence_ bit drops; for example, bitField0_ 3 becomes 2.
        this.bitField0_ &= -2;
        return this;
    }

    public String getEnSentence() {
        return this.enSentence_;
    }

    public MorningReadingSentence setEnSentence(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 49628);
        if (proxyResult.isSupported) {
            return (MorningReadingSentence) proxyResult.result;
        }
        if (value == null) {
            throw new NullPointerException();
        }
        this.enSentence_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasEnSentence() {
        return (this.bitField0_ & 2) != 0;
    }

    public MorningReadingSentence clearEnSentence() {
        this.enSentence_ = "";
        // -3 is ~2, so only the enSentence_ bit drops; for example, 3 becomes 1.
        this.bitField0_ &= -3;
        return this;
    }

    public MorningReadingSentence() {
        this.clear();
    }

    public MorningReadingSentence clear() {
        this.bitField0_ = 0;
        this.cnSentence_ = "";
        this.enSentence_ = "";
        // -1 marks the size cached in MessageNano as stale, so it is recomputed after the reset.
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        // Per-method number handed to PatchProxy below.
        final int i = 49623;

        // Let an installed patch handle the call
        final PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{o}, this, MorningReadingSentence.changeQuickRedirect, false, i);
        if (patchProxy.isSupported) {
            return (Boolean) patchProxy.result;
        }

        // Equality checks
        if (o == this) {
            return true;
        } else if (o instanceof MorningReadingSentence == false) {
            return false;
        } else {
            final MorningReadingSentence morningReadingSentence = (MorningReadingSentence) o;
            // Both presence bits and both values must match. A message with cnSentence_ set to the
            // empty string is therefore not equal to one where it was never set.
            return (this.bitField0_ & 0x1) == (morningReadingSentence.bitField0_ & 0x1) && this.cnSentence_.equals(morningReadingSentence.cnSentence_) && (this.bitField0_ & 0x2) == (morningReadingSentence.bitField0_ & 0x2) && this.enSentence_.equals(morningReadingSentence.enSentence_);
        }
    }

    public int hashCode() {
        // Let an installed patch handle the call
        final PatchProxyResult patchProxy = PatchProxy.proxy(new Object[0], this, MorningReadingSentence.changeQuickRedirect, false, 49620);
        if (patchProxy.isSupported) {
            return (Integer) patchProxy.result;
        }

        // 527 is 17 * 31, with the class name mixed in. Presence bits are not hashed, so the two
        // messages in the equals example share a hash while equals still separates them.
        return ((527 + getClass().getName().hashCode()) * 31 + this.cnSentence_.hashCode()) * 31 + this.enSentence_.hashCode();
    }

    public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        // Let an installed patch handle the call
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, MorningReadingSentence.changeQuickRedirect, false, 49621).isSupported) {
            return;
        }

        // Write the Chinese sentence
        if ((this.bitField0_ & 0x1) != 0x0) {
            // A cleared field adds no bytes here, because the tag and string are written only
            // while bit 1 is set.
            codedOutputByteBufferNano.writeString(1, this.cnSentence_);
        }

        // Write the English sentence
        if ((this.bitField0_ & 0x2) != 0x0) {
            codedOutputByteBufferNano.writeString(2, this.enSentence_);
        }

        // Calls MessageNano.writeTo()
        super.writeTo(codedOutputByteBufferNano);
    }

    public int computeSerializedSize() {
        // Result value
        int cacheSize = 0;

        // Let an installed patch handle the call
        final PatchProxyResult patchProxy = PatchProxy.proxy(new Object[0], this, MorningReadingSentence.changeQuickRedirect, false, 49624);
        if (patchProxy.isSupported) {
            return (Integer) patchProxy.result;
        }

        // Calls MessageNano.computeSerializedSize()
        cacheSize = super.computeSerializedSize();

        // Must match writeTo field for field. computeStringSize counts the tag, the length prefix
        // and the UTF-8 bytes of the string.
        if ((this.bitField0_ & 0x1) != 0x0) {
            cacheSize += CodedOutputByteBufferNano.computeStringSize(1, this.cnSentence_);
        }

        if ((this.bitField0_ & 0x2) != 0x0) {
            cacheSize += CodedOutputByteBufferNano.computeStringSize(2, this.enSentence_);
        }

        return cacheSize;
    }

    public MorningReadingSentence mergeFrom(final CodedInputByteBufferNano input) throws IOException {
        // Let an installed patch handle the call
        final PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{input}, this, MorningReadingSentence.changeQuickRedirect, false, 49625);
        if (patchProxy.isSupported) {
            return (MorningReadingSentence) patchProxy.result;
        }

        while (true) {
            // Read the next tag
            final int tag = input.readTag();

            // Dispatch on the tag
            switch (tag) {
                // readTag gives 0 at the end of the input, which ends the merge normally.
                case 0:
                    return this;
                // 10 is the wire tag for field 1, length-delimited: (1 << 3) | 2. A later
                // occurrence overwrites an earlier one.
                case 10:
                    this.cnSentence_ = input.readString();
                    this.bitField0_ |= 0x1;
                    break;
                // 18 is (2 << 3) | 2, field 2 length-delimited.
                case 18:
                    this.enSentence_ = input.readString();
                    this.bitField0_ |= 0x2;
                    break;
                // Other tags are passed to WireFormatNano.parseUnknownField. Reading continues only while it
                // returns true, and a false result returns the message read so far without error.
                default:
                    if (WireFormatNano.parseUnknownField(input, tag)) {
                        break;
                    }

                    return this;
            }
        }
    }

    public static MorningReadingSentence parseFrom(final byte[] array) throws InvalidProtocolBufferNanoException {
        // Check for patch proxy
        final PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{array}, null, MorningReadingSentence.changeQuickRedirect, true, 49622);

        // Whether patch is supported or not
        if (patchProxy.isSupported) {
            return (MorningReadingSentence) patchProxy.result;
        } else {
            // MessageNano.mergeFrom reads the whole array into a fresh instance and reports
            // malformed bytes as InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new MorningReadingSentence(), array);
        }
    }

    public static MorningReadingSentence parseFrom(final CodedInputByteBufferNano input) throws IOException {
        // Let an installed patch handle the call
        final PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{input}, null, MorningReadingSentence.changeQuickRedirect, true, 49626);
        if (patchProxy.isSupported) {
            return (MorningReadingSentence) patchProxy.result;
        }

        // Starting from a fresh instance means fields absent from the stream keep their defaults
        // and get no presence bit.
        return new MorningReadingSentence().mergeFrom(input);
    }
}
