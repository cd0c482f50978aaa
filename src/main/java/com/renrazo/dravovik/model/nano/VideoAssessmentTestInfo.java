/*
 * Carries two optional int32 values, a test round id and a milestone id, as a protocol buffer nano
 * message, with presence tracked by bits 1 and 2 of bitField0_. Setters store a value and raise
 * its bit, and clear methods zero the value and drop the bit. Serialization writes and sizes only
 * set fields, as fields 1 and 2, and mergeFrom reads them back. hashCode and the serialization and
 * parsing methods ask PatchProxy.proxy first and use its result when it reports isSupported; the
 * setters and equals do not.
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

public final class VideoAssessmentTestInfo extends MessageNano {
  /**
   * Lazily built shared zero-length array; see the double-checked locking in emptyArray().
   */
  private static volatile VideoAssessmentTestInfo[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;

  public static VideoAssessmentTestInfo[] emptyArray()
  {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new VideoAssessmentTestInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Bit 1 marks testRoundId_ and bit 2 marks milestoneId_; a field set to 0 is still serialized,
   * unlike a cleared one.
   */
  private int bitField0_;
  private int testRoundId_;
  private int milestoneId_;

  public int getTestRoundId()
  {
    return this.testRoundId_;
  }

  /**
   * Accepts any int, negatives included; there is no null check or proxy lookup here.
   */
  public VideoAssessmentTestInfo setTestRoundId(int value)
  {
    this.testRoundId_ = value;
    this.bitField0_ |= 1;
    return this;
  }

  public boolean hasTestRoundId()
  {
    return (this.bitField0_ & 0x1) != 0;
  }

  public VideoAssessmentTestInfo clearTestRoundId() {
    this.testRoundId_ = 0;
    // -2 equals ~1, so only the testRoundId_ bit is dropped and bit 2 survives.
    this.bitField0_ &= -2;
    return this;
  }

  public int getMilestoneId()
  {
    return this.milestoneId_;
  }

  public VideoAssessmentTestInfo setMilestoneId(int value)
  {
    this.milestoneId_ = value;
    this.bitField0_ |= 2;
    return this;
  }

  public boolean hasMilestoneId()
  {
    return (this.bitField0_ & 0x2) != 0;
  }

  public VideoAssessmentTestInfo clearMilestoneId() {
    this.milestoneId_ = 0;
    this.bitField0_ &= -3;
    return this;
  }

  public VideoAssessmentTestInfo()
  {
    clear();
  }

  public VideoAssessmentTestInfo clear() {
    this.bitField0_ = 0;
    this.testRoundId_ = 0;
    this.milestoneId_ = 0;
    // -1 makes the base class recompute the serialized size the next time it is asked.
    this.cachedSize = -1;
    return this;
  }

  public boolean equals(Object o)
  {
    if (o == this) {
      return true;
    }
    if (!(o instanceof VideoAssessmentTestInfo)) {
      return false;
    }
    VideoAssessmentTestInfo other = (VideoAssessmentTestInfo)o;
    // Requires matching presence bits as well as matching values, so an unset field and one set to
    // 0 compare unequal.
    return ((this.bitField0_ & 0x1) == (other.bitField0_ & 0x1)) && (this.testRoundId_ == other.testRoundId_) && ((this.bitField0_ & 0x2) == (other.bitField0_ & 0x2)) && (this.milestoneId_ == other.milestoneId_);
  }

  public int hashCode()
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59935);
    if (proxyResult.isSupported) {
      return ((Integer)proxyResult.result).intValue();
    }
    int result = 17;
    result = 31 * result + getClass().getName().hashCode();
    // Adds the raw ints; presence bits are left out, so setting a field to 0 gives the same hash
    // as leaving it unset.
    result = 31 * result + this.testRoundId_;
    result = 31 * result + this.milestoneId_;
    return result;
  }

  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (PatchProxy.proxy(new Object[] { output }, this, changeQuickRedirect, false, 59936).isSupported) {
      return;
    }
    if ((this.bitField0_ & 0x1) != 0) {
      output.writeInt32(1, this.testRoundId_);
    }
    if ((this.bitField0_ & 0x2) != 0) {
      output.writeInt32(2, this.milestoneId_);
    }
    super.writeTo(output);
  }

  public int computeSerializedSize()
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59937);
    if (proxyResult.isSupported) {
      return ((Integer)proxyResult.result).intValue();
    }
    int size = super.computeSerializedSize();
    if ((this.bitField0_ & 0x1) != 0) {
      // computeInt32Size is one tag byte plus a varint: the value 5 takes 2 bytes, while any
      // negative value is sign-extended to 10 varint bytes, giving 11.
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.testRoundId_);
    }
    if ((this.bitField0_ & 0x2) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.milestoneId_);
    }
    return size;
  }

  public VideoAssessmentTestInfo mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { input }, this, changeQuickRedirect, false, 59938);
    if (proxyResult.isSupported) {
      return (VideoAssessmentTestInfo)proxyResult.result;
    }
    // Merges into the current state: fields missing from the input keep their values, and a tag of
    // 0 ends the loop at the end of the input.
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      case 0:
        return this;
      // Tags 8 and 16 are fields 1 and 2 with wire type 0 (varint), that is, the field number << 3
      // | 0.
      case 8:
        this.testRoundId_ = input.readInt32();
        this.bitField0_ |= 1;
        break;
      case 16:
        this.milestoneId_ = input.readInt32();
        this.bitField0_ |= 2;
        break;
      default:
        // Unknown tags are skipped; an end-group tag makes parseUnknownField return false and
        // stops parsing.
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
      }
    }
  }

  public static VideoAssessmentTestInfo parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { data }, null, changeQuickRedirect, true, 59939);
    if (proxyResult.isSupported) {
      return (VideoAssessmentTestInfo)proxyResult.result;
    }
    return MessageNano.mergeFrom(new VideoAssessmentTestInfo(), data);
  }

  public static VideoAssessmentTestInfo parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { input }, null, changeQuickRedirect, true, 59940);
    if (proxyResult.isSupported) {
      return (VideoAssessmentTestInfo)proxyResult.result;
    }

    // A fresh instance ensures the result holds only what the input contains.
    return new VideoAssessmentTestInfo().mergeFrom(input);
  }
}
