/*
 * Holds one feedback type entry as a protocol buffer nano message with four optional fields: an
 * int type code and three strings for title, subtitle and QR id. FeedbackModuleOption nests these
 * as its repeated field 3, parsing each through mergeFrom and writing each through writeMessage
 * and computeMessageSize. Setters and mergeFrom mark fields present in bitField0_, and the clear
 * methods unmark them; writing and sizing emit only marked fields. Many methods first ask
 * PatchProxy.proxy and return its result when supported.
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

public final class FeedbackTypeOption extends MessageNano {
    /**
     * Zero-length array handed out by emptyArray. FeedbackModuleOption.clear uses it as the
     * starting value of its feedbackTypes, so every cleared parent shares this one instance.
     */
    private static volatile FeedbackTypeOption[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits are 1 for feedbackType_, 2 for title_, 4 for subtitle_ and 8 for qrId_.
     */
    private int bitField0_;
    private int feedbackType_;
    private String qrId_;
    private String subtitle_;
    private String title_;

    /**
     * Double-checked locking: the outer null test skips the lock once the array exists, and the
     * inner test stops two threads from each creating one.
     */
    public static FeedbackTypeOption[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FeedbackTypeOption[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getFeedbackType() {
        return this.feedbackType_;
    }

    /**
     * Accepts any int and sets bit 1, whereas mergeFrom keeps only values from 0 to 14.
     */
    public FeedbackTypeOption setFeedbackType(int value) {
        this.feedbackType_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasFeedbackType() {
        return (this.bitField0_ & 1) != 0;
    }

    public FeedbackTypeOption clearFeedbackType() {
        this.feedbackType_ = 0;
        // -2 is ~1, clearing only the type bit.
        this.bitField0_ &= -2;
        return this;
    }

    public String getTitle() {
        return this.title_;
    }

    /**
     * Null is refused so title_ stays non-null for the direct equals and hashCode calls below.
     */
    public FeedbackTypeOption setTitle(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 46490);
        if (proxyResult.isSupported) {
            return (FeedbackTypeOption) proxyResult.result;
        } else if (value != null) {
            this.title_ = value;
            this.bitField0_ |= 2;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 2) != 0;
    }

    public FeedbackTypeOption clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public String getSubtitle() {
        return this.subtitle_;
    }

    /**
     * Same null rule as setTitle, marking bit 4.
     */
    public FeedbackTypeOption setSubtitle(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 46489);
        if (proxyResult.isSupported) {
            return (FeedbackTypeOption) proxyResult.result;
        } else if (value != null) {
            this.subtitle_ = value;
            this.bitField0_ |= 4;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasSubtitle() {
        return (this.bitField0_ & 4) != 0;
    }

    public FeedbackTypeOption clearSubtitle() {
        this.subtitle_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public String getQrId() {
        return this.qrId_;
    }

    /**
     * Same null rule, marking bit 8.
     */
    public FeedbackTypeOption setQrId(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 46491);
        if (proxyResult.isSupported) {
            return (FeedbackTypeOption) proxyResult.result;
        } else if (value != null) {
            this.qrId_ = value;
            this.bitField0_ |= 8;
            return this;
        } else {
            throw new NullPointerException();
        }
    }

    public boolean hasQrId() {
        return (this.bitField0_ & 8) != 0;
    }

    public FeedbackTypeOption clearQrId() {
        this.qrId_ = "";
        // -9 is ~8, clearing only the QR id bit.
        this.bitField0_ &= -9;
        return this;
    }

    public FeedbackTypeOption() {
        this.clear();
    }

    /**
     * Unlike FeedbackModuleOption.clear, this reset runs without a PatchProxy check. The
     * cachedSize of -1 makes the next size query recompute.
     */
    public FeedbackTypeOption clear() {
        this.bitField0_ = 0;
        this.feedbackType_ = 0;
        this.title_ = "";
        this.subtitle_ = "";
        this.qrId_ = "";
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 46485);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (obj == this) {
            return true;
        } else {
            if (!(obj instanceof FeedbackTypeOption)) {
                return false;
            } else {
                FeedbackTypeOption other = (FeedbackTypeOption) obj;
                // Presence bit and value must both match for each field. For example, subtitle
                // unset against setSubtitle("") is unequal even though both hold the empty string.
                return (this.bitField0_ & 1) == (other.bitField0_ & 1) && this.feedbackType_ == other.feedbackType_
                        && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.title_.equals(other.title_)
                        && (this.bitField0_ & 4) == (other.bitField0_ & 4)
                        && this.subtitle_.equals(other.subtitle_)
                        && (this.bitField0_ & 8) == (other.bitField0_ & 8)
                        && this.qrId_.equals(other.qrId_);
            }
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46483);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            // Values only, not presence bits, go into the hash. Equal messages still hash alike,
            // because equals also requires equal values.
            int result = 17;
            result = result * 31 + this.getClass().getName().hashCode();
            result = result * 31 + this.feedbackType_;
            result = result * 31 + this.title_.hashCode();
            result = result * 31 + this.subtitle_.hashCode();
            return result * 31 + this.qrId_.hashCode();
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if ((PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 46484)).isSupported) {
            return;
        }
        // Fields go out in number order, 1 to 4. Their tags match mergeFrom: 8 for the varint in
        // field 1, and 18, 26 and 34 for the length-delimited strings.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.feedbackType_);
        }
        if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.title_);
        }
        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.subtitle_);
        }
        if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.qrId_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46486);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            // Must count the same fields under the same bits as writeTo. The parent writes this
            // size as the child's length prefix before the child's bytes, so a mismatch would
            // misalign everything after it.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.feedbackType_);
            }
            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.title_);
            }
            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.subtitle_);
            }
            if ((this.bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.qrId_);
            }
            return size;
        }
    }

    @Override
    public FeedbackTypeOption mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 46492);
        if (proxyResult.isSupported) {
            return (FeedbackTypeOption) proxyResult.result;
        } else {
            // The loop ends on tag 0, at the end of the input or of the length-limited region the
            // parent opened for this child. A scalar field seen twice keeps its last value.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        int temp = input.readInt32();
                        // Values outside the known type range are skipped.
                        switch (temp) {
                            // The labels fall through, so any value from 0 to 14 is stored. Other
                            // values are read and discarded, so a later valid value in the same
                            // input still takes effect.
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                                this.feedbackType_ = temp;
                                this.bitField0_ |= 1;
                            default:
                                break;
                        }
                        break;
                    case 18:
                        this.title_ = input.readString();
                        this.bitField0_ |= 2;
                        break;
                    // Here tag 26 is the subtitle string, while in FeedbackModuleOption the same
                    // tag carries a child message.
                    case 26:
                        this.subtitle_ = input.readString();
                        this.bitField0_ |= 4;
                        break;
                    case 34:
                        this.qrId_ = input.readString();
                        this.bitField0_ |= 8;
                        break;
                    default:
                        // Unknown fields are skipped. When parseUnknownField returns false,
                        // parsing stops and the message read so far is returned.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }
    }

    /**
     * Parses the whole byte array into a fresh message; malformed bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static FeedbackTypeOption parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 46487);
        return proxyResult.isSupported ? (FeedbackTypeOption) proxyResult.result : MessageNano.mergeFrom(new FeedbackTypeOption(), data);
    }

    public static FeedbackTypeOption parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 46488);
        // Builds a fresh message and merges the stream into it through mergeFrom.
        return proxyResult.isSupported ? (FeedbackTypeOption) proxyResult.result : (new FeedbackTypeOption()).mergeFrom(input);
    }
}
