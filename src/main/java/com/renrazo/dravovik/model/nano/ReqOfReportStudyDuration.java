/*
 * Holds a study-duration report with three optional numeric fields: a 64-bit endTime_ (field 1)
 * and two 32-bit durations (fields 2 and 3). It converts the report to and from the protobuf nano
 * wire format. bitField0_ bits 1, 2 and 4 mark which fields were set or parsed; writeTo and
 * computeSerializedSize emit only those, and mergeFrom sets the matching bit for each field it
 * reads. The static parsers, hashCode, writeTo, computeSerializedSize and mergeFrom first call
 * PatchProxy.proxy and return its result when isSupported is set; equals runs its own comparison
 * directly.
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

public final class ReqOfReportStudyDuration extends MessageNano {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Zero-length array created lazily by emptyArray. It is volatile so the double-checked lock
   * publishes a fully built array.
   */
  private static volatile ReqOfReportStudyDuration[] _emptyArray;
  private int audioDuration_;
  /**
   * Presence bits: 1 is endTime_, 2 is lessonPageDuration_ and 4 is audioDuration_. Each setter
   * ORs in its own bit, and each clearer masks out only that bit.
   */
  private int bitField0_;
  /**
   * Written as a varint int64, so negative values take ten bytes on the wire.
   */
  private long endTime_;
  private int lessonPageDuration_;

  public ReqOfReportStudyDuration() {
    this.clear();
  }

  /**
   * The inner null check under InternalNano.LAZY_INIT_LOCK stops racing threads from creating two
   * arrays.
   */
  public static ReqOfReportStudyDuration[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ReqOfReportStudyDuration[0];
        }
      }
    }

    return _emptyArray;
  }

  /**
   * Fills a new message from the whole array; malformed input raises
   * InvalidProtocolBufferNanoException.
   */
  public static ReqOfReportStudyDuration parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 53317);
    if (proxyResult.isSupported) {
      return (ReqOfReportStudyDuration) proxyResult.result;
    } else {
      return MessageNano.mergeFrom(new ReqOfReportStudyDuration(), data);
    }
  }

  /**
   * Fills a new message from the stream's current position until mergeFrom returns.
   */
  public static ReqOfReportStudyDuration parseFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 53315);
    if (proxyResult.isSupported) {
      return (ReqOfReportStudyDuration) proxyResult.result;
    } else {
      ReqOfReportStudyDuration message = new ReqOfReportStudyDuration();
      return message.mergeFrom(input);
    }
  }

  public long getEndTime() {
    return this.endTime_;
  }

  /**
   * Sets bit 1 even for 0, so an explicit zero is still written while an unset end time is not.
   */
  public ReqOfReportStudyDuration setEndTime(long value) {
    this.endTime_ = value;
    this.bitField0_ |= 1;
    return this;
  }

  public boolean hasEndTime() {
    return (this.bitField0_ & 1) != 0;
  }

  /**
   * -2 is ...11111110, which clears only bit 1.
   */
  public ReqOfReportStudyDuration clearEndTime() {
    this.endTime_ = 0L;
    this.bitField0_ &= -2;
    return this;
  }

  public int getLessonPageDuration() {
    return this.lessonPageDuration_;
  }

  /**
   * No range check is made; a negative int32 is sign-extended and written by writeInt32 as a
   * ten-byte varint.
   */
  public ReqOfReportStudyDuration setLessonPageDuration(int value) {
    this.lessonPageDuration_ = value;
    this.bitField0_ |= 2;
    return this;
  }

  public boolean hasLessonPageDuration() {
    return (this.bitField0_ & 2) != 0;
  }

  /**
   * -3 is ...11111101, which clears only bit 2.
   */
  public ReqOfReportStudyDuration clearLessonPageDuration() {
    this.lessonPageDuration_ = 0;
    this.bitField0_ &= -3;
    return this;
  }

  public int getAudioDuration() {
    return this.audioDuration_;
  }

  public ReqOfReportStudyDuration setAudioDuration(int value) {
    this.audioDuration_ = value;
    this.bitField0_ |= 4;
    return this;
  }

  public boolean hasAudioDuration() {
    return (this.bitField0_ & 4) != 0;
  }

  /**
   * -5 is ...11111011, which clears only bit 4.
   */
  public ReqOfReportStudyDuration clearAudioDuration() {
    this.audioDuration_ = 0;
    this.bitField0_ &= -5;
    return this;
  }

  /**
   * cachedSize -1 marks the serialized size as unknown, so it is recomputed after the reset.
   */
  public ReqOfReportStudyDuration clear() {
    this.bitField0_ = 0;
    this.endTime_ = 0L;
    this.lessonPageDuration_ = 0;
    this.audioDuration_ = 0;
    this.cachedSize = -1;
    return this;
  }

  /**
   * Each field must match in both its presence bit and its value. For example, setAudioDuration(0)
   * differs from a fresh message because bit 4 differs.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof ReqOfReportStudyDuration)) {
      return false;
    } else {
      ReqOfReportStudyDuration that = (ReqOfReportStudyDuration) o;
      return (this.bitField0_ & 1) == (that.bitField0_ & 1) && this.endTime_ == that.endTime_ && (this.bitField0_ & 2) == (that.bitField0_ & 2) && this.lessonPageDuration_ == that.lessonPageDuration_ && (this.bitField0_ & 4) == (that.bitField0_ & 4) && this.audioDuration_ == that.audioDuration_;
    }
  }

  /**
   * endTime_ is folded to 32 bits by XOR of its high and low halves, as Long.hashCode does. For
   * example, (1L << 32) | 1 gives 1 ^ 1 in the low word, so it contributes 0.
   */
  @Override
  public int hashCode() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53312);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    } else {
      int result = 527 + this.getClass().getName().hashCode();
      result = result * 31 + (int) (this.endTime_ ^ this.endTime_ >>> 32);
      result = result * 31 + this.lessonPageDuration_;
      result = result * 31 + this.audioDuration_;
      return result;
    }
  }

  /**
   * Writes fields 1 to 3 in order, each only when its presence bit is set, then what super.writeTo
   * adds.
   */
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 53313).isSupported) {
      return;
    } else {
      if ((this.bitField0_ & 1) != 0) {
        output.writeInt64(1, this.endTime_);
      }

      if ((this.bitField0_ & 2) != 0) {
        output.writeInt32(2, this.lessonPageDuration_);
      }

      if ((this.bitField0_ & 4) != 0) {
        output.writeInt32(3, this.audioDuration_);
      }

      super.writeTo(output);
    }
  }

  /**
   * Uses the same bit tests as writeTo, so the computed size matches the bytes written.
   */
  @Override
  public int computeSerializedSize() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53314);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    } else {
      int size = super.computeSerializedSize();
      if ((this.bitField0_ & 1) != 0) {
        size += CodedOutputByteBufferNano.computeInt64Size(1, this.endTime_);
      }

      if ((this.bitField0_ & 2) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.lessonPageDuration_);
      }

      if ((this.bitField0_ & 4) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.audioDuration_);
      }

      return size;
    }
  }

  /**
   * Tags 8, 16 and 24 are fields 1, 2 and 3 with varint wire type. Any value is accepted without
   * filtering, and a repeated field overwrites the earlier value.
   */
  @Override
  public ReqOfReportStudyDuration mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 53316);
    if (proxyResult.isSupported) {
      return (ReqOfReportStudyDuration) proxyResult.result;
    } else {
      while (true) {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            case 8:
              this.endTime_ = input.readInt64();
              this.bitField0_ |= 1;
              break;
            case 16:
              this.lessonPageDuration_ = input.readInt32();
              this.bitField0_ |= 2;
              break;
            case 24:
              this.audioDuration_ = input.readInt32();
              this.bitField0_ |= 4;
              break;
            default:
              // Any other tag goes to WireFormatNano.parseUnknownField; a false result stops parsing with the
              // fields read so far.
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
          }
        }
      }
    }
  }
}
