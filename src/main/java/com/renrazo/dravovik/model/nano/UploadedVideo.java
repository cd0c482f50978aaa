/*
 * Holds one protobuf-nano message with five optional scalar fields, width, height, vid, duration
 * and audioUrl (field numbers 1 to 5), and converts it to and from the wire format. Each field
 * owns one presence bit in bitField0_, 1, 2, 4, 8 and 16 in field order, which its setter and
 * mergeFrom set, its clear method resets, and writeTo, computeSerializedSize and equals read.
 * setVid and setAudioUrl throw NullPointerException on null and clearing resets those strings to
 * "", which keeps null out of the string calls in equals and hashCode along these paths. Methods
 * that call PatchProxy return its result instead of running their own body when isSupported is
 * true.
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

public final class UploadedVideo extends MessageNano {

    /**
     * Presence bits: 1 width, 2 height, 4 vid, 8 duration, 16 audioUrl.
     */
    private int bitField0_;
    private int width_;
    private int height_;
    private String vid_;
    /**
     * Field 4, carried on the wire as a fixed 64-bit double.
     */
    private double duration_;
    private String audioUrl_;
    private static volatile UploadedVideo[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    public int getWidth() {
        return this.width_;
    }

    public UploadedVideo setWidth(int value) {
        this.width_ = value;
        // Bit 1 marks width present so a width of 0 is still written.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasWidth() {
        return (this.bitField0_ & 1) != 0;
    }

    public UploadedVideo clearWidth() {
        this.width_ = 0;
        // -2 is ~1, so only the width bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public int getHeight() {
        return this.height_;
    }

    public UploadedVideo setHeight(int value) {
        this.height_ = value;
        // Bit 2 marks height present, independent of the width bit.
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasHeight() {
        return (this.bitField0_ & 2) != 0;
    }

    public UploadedVideo clearHeight() {
        this.height_ = 0;
        // -3 is ~2, clearing only the height bit.
        this.bitField0_ &= -3;
        return this;
    }

    public String getVid() {
        return this.vid_;
    }

    public UploadedVideo setVid(String value) {
        PatchProxyResult r = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 59741);
        if (r.isSupported) {
            return (UploadedVideo)r.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.vid_ = value;
            this.bitField0_ |= 4;
            return this;
        }
    }

    public boolean hasVid() {
        return (this.bitField0_ & 4) != 0;
    }

    public UploadedVideo clearVid() {
        // Resets to "" rather than null; -5 is ~4, clearing only the vid bit.
        this.vid_ = "";
        this.bitField0_ &= -5;
        return this;
    }

    public double getDuration() {
        return this.duration_;
    }

    public UploadedVideo setDuration(double value) {
        this.duration_ = value;
        this.bitField0_ |= 8;
        return this;
    }

    public boolean hasDuration() {
        return (this.bitField0_ & 8) != 0;
    }

    public UploadedVideo clearDuration() {
        this.duration_ = 0.0D;
        // -9 is ~8, clearing only the duration bit.
        this.bitField0_ &= -9;
        return this;
    }

    public String getAudioUrl() {
        return this.audioUrl_;
    }

    public UploadedVideo setAudioUrl(String value) {
        PatchProxyResult r = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 59742);
        if (r.isSupported) {
            return (UploadedVideo)r.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.audioUrl_ = value;
            this.bitField0_ |= 16;
            return this;
        }
    }

    public boolean hasAudioUrl() {
        return (this.bitField0_ & 16) != 0;
    }

    public UploadedVideo clearAudioUrl() {
        this.audioUrl_ = "";
        // -17 is ~16, clearing only the audioUrl bit.
        this.bitField0_ &= -17;
        return this;
    }

    public static UploadedVideo[] emptyArray() {
        // Lazily creates one shared zero-length array under InternalNano.LAZY_INIT_LOCK; the
        // volatile field and re-check under the lock keep it to a single instance.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UploadedVideo[0];
                }
            }
        }
        return _emptyArray;
    }

    public UploadedVideo() {
        this.clear();
    }

    public UploadedVideo clear() {
        this.bitField0_ = 0;
        this.width_ = 0;
        this.height_ = 0;
        this.vid_ = "";
        this.duration_ = 0.0D;
        this.audioUrl_ = "";
        // -1 marks the cached serialized size as stale so it is recomputed on the next size query.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult r = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 59739);
        if (r.isSupported) {
            return (boolean)((boolean)r.result);
        } else if (obj == this) {
            return true;
        } else if (!(obj instanceof UploadedVideo)) {
            return false;
        } else {
            UploadedVideo other = (UploadedVideo)obj;
            // Walks the fields in order, requiring equal presence bits and then equal values at
            // each step, and returns false at the first mismatch; duration is compared by bit
            // pattern, so 0.0 and -0.0 differ while identical NaN bit patterns match.
            return (this.bitField0_ & 1) == (other.bitField0_ & 1) ? (this.width_ == other.width_ && (this.bitField0_ & 2) == (other.bitField0_ & 2) ? (this.height_ == other.height_ && (this.bitField0_ & 4) == (other.bitField0_ & 4) ? (this.vid_.equals(other.vid_) && (this.bitField0_ & 8) == (other.bitField0_ & 8) ? (Double.doubleToLongBits(this.duration_) == Double.doubleToLongBits(other.duration_) && (this.bitField0_ & 16) == (other.bitField0_ & 16) ? this.audioUrl_.equals(other.audioUrl_) : false) : false) : false) : false) : false;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult r = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59736);
        if (r.isSupported) {
            return (int) r.result;
        } else {
            int result = 17;
            result = 31 * result + this.getClass().getName().hashCode();
            result = 31 * result + this.width_;
            result = 31 * result + this.height_;
            result = 31 * result + this.vid_.hashCode();
            // Double.hashCode is derived from doubleToLongBits, which agrees with the bitwise
            // duration test in equals; presence bits are not hashed.
            result = 31 * result + Double.valueOf(this.duration_).hashCode();
            result = 31 * result + this.audioUrl_.hashCode();
            return result;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult r = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 59737);
        if (r.isSupported) {
            return;
        }

        // Fields are written in field-number order and only when their bit is set, the same checks
        // computeSerializedSize makes.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.width_);
        }

        if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.height_);
        }

        if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.vid_);
        }

        if ((this.bitField0_ & 8) != 0) {
            // The double is written as a fixed 8-byte value under field 4.
            output.writeDouble(4, this.duration_);
        }

        if ((this.bitField0_ & 16) != 0) {
            output.writeString(5, this.audioUrl_);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult r = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59740);
        if (r.isSupported) {
            return (int) r.result;
        } else {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.width_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.height_);
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.vid_);
            }

            if ((this.bitField0_ & 8) != 0) {
                // A double always takes 8 bytes plus a one-byte tag for field 4, so this adds 9.
                size += CodedOutputByteBufferNano.computeDoubleSize(4, this.duration_);
            }

            if ((this.bitField0_ & 16) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.audioUrl_);
            }
            return size;
        }
    }

    @Override
    public UploadedVideo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult r = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 59738);
        if (r.isSupported) {
            return (UploadedVideo)r.result;
        } else {
            while (true) {
                int tag;
                do {
                    tag = input.readTag();
                    switch (tag) {
                        // readTag yields 0 at the end of input, so the message is complete.
                        case 0:
                            return this;
                        // Tags follow (field << 3) | wire type: 8 and 16 are varint fields 1 and
                        // 2, 26 and 42 are length-delimited strings 3 and 5, and 33 is the fixed
                        // 64-bit field 4.
                        case 8:
                            this.width_ = input.readInt32();
                            this.bitField0_ |= 1;
                            break;
                        case 16:
                            this.height_ = input.readInt32();
                            this.bitField0_ |= 2;
                            break;
                        case 26:
                            // A later entry for the same field replaces the earlier value rather
                            // than combining with it.
                            this.vid_ = input.readString();
                            this.bitField0_ |= 4;
                            break;
                        case 33:
                            this.duration_ = input.readDouble();
                            this.bitField0_ |= 8;
                            break;
                        case 42:
                            this.audioUrl_ = input.readString();
                            this.bitField0_ |= 16;
                            break;
                        default:
                            // Unknown tags go to WireFormatNano.parseUnknownField. A false result ends parsing and
                            // returns the fields read so far.
                            if (!WireFormatNano.parseUnknownField(input, tag)) {
                                return this;
                            }
                    }
                } while (tag == 0);
            }
        }
    }

    /**
     * Parses a whole byte array into a new instance through MessageNano.mergeFrom, which reports
     * malformed data as InvalidProtocolBufferNanoException.
     */
    public static UploadedVideo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult r = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 59743);
        return r.isSupported ? (UploadedVideo)r.result : (UploadedVideo) MessageNano.mergeFrom(new UploadedVideo(), data);
    }

    public static UploadedVideo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult r = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 59744);
        // Builds a new instance and fills it from the stream until readTag reports the end or an
        // unknown tag is rejected.
        return r.isSupported ? (UploadedVideo)r.result : (new UploadedVideo()).mergeFrom(input);
    }
}
