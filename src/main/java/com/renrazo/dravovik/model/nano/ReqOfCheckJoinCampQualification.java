/*
 * Holds a request with a single optional string field, enterFrom (field 1), and converts it to and
 * from the protobuf nano wire format. Bit 0x1 of bitField0_ records whether the field is set:
 * setEnterFrom and mergeFrom set it, clear and clearEnterFrom reset it. equals,
 * computeSerializedSize and writeTo test that bit, so an explicitly set empty string still counts
 * as present and is serialized. The parse methods, the setter and each overridden method first
 * hand the call to PatchProxy.proxy and return its result instead when it is marked supported.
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

public final class ReqOfCheckJoinCampQualification extends MessageNano
{
  /**
   * Shared zero-length array for emptyArray; volatile so the lazily created array is seen fully
   * built by other threads.
   */
  private static volatile ReqOfCheckJoinCampQualification[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Bit 0x1 marks enterFrom_ as set; no other bit is used.
   */
  private int bitField0_;
  private String enterFrom_;

  public ReqOfCheckJoinCampQualification()
  {
    // Starts every instance with enterFrom_ at "" and the presence bit off.
    clear();
  }

  public static ReqOfCheckJoinCampQualification[] emptyArray()
  {
    if (_emptyArray == null)
    {
      // Second null check under the lock stops two racing callers from each creating an array.
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null)
          _emptyArray = new ReqOfCheckJoinCampQualification[0];
      }
    }
    return _emptyArray;
  }

  public static ReqOfCheckJoinCampQualification parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    // A supported PatchProxy result replaces the normal parse.
    PatchProxyResult result = PatchProxy.proxy(new Object[] { input }, null, changeQuickRedirect, true, 51134);
    if (result.isSupported)
      return (ReqOfCheckJoinCampQualification)result.result;
    // Reads until end of input or an unrecognised tag that parseUnknownField declines.
    return new ReqOfCheckJoinCampQualification().mergeFrom(input);
  }

  public static ReqOfCheckJoinCampQualification parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { data }, null, changeQuickRedirect, true, 51135);
    if (result.isSupported)
      return (ReqOfCheckJoinCampQualification)result.result;
    return MessageNano.mergeFrom(new ReqOfCheckJoinCampQualification(), data);
  }

  public ReqOfCheckJoinCampQualification clear()
  {
    this.bitField0_ = 0;
    this.enterFrom_ = "";
    // -1 forces the serialized size to be recomputed the next time it is asked for.
    this.cachedSize = -1;
    return this;
  }

  public ReqOfCheckJoinCampQualification clearEnterFrom()
  {
    this.enterFrom_ = "";
    // -2 has every bit set except bit 0, so 0b1 & -2 = 0 and hasEnterFrom turns false.
    this.bitField0_ &= -2;
    return this;
  }

  @Override
  public boolean equals(Object object)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { object }, this, changeQuickRedirect, false, 51131);
    if (result.isSupported)
      return (Boolean)result.result;
    if (object == this)
      return true;
    if (!(object instanceof ReqOfCheckJoinCampQualification))
      return false;
    ReqOfCheckJoinCampQualification other = (ReqOfCheckJoinCampQualification)object;
    // Compares presence first, so a never-set field differs from one set to "".
    if ((this.bitField0_ & 0x1) != (other.bitField0_ & 0x1))
      return false;
    return this.enterFrom_.equals(other.enterFrom_);
  }

  public String getEnterFrom()
  {
    return this.enterFrom_;
  }

  public boolean hasEnterFrom()
  {
    return (0x1 & this.bitField0_) != 0;
  }

  @Override
  public int hashCode()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51129);
    if (result.isSupported)
      return (Integer)result.result;
    // 527 is 17 * 31; the class name hash is folded in, then the string hash with a factor of 31.
    return 31 * (527 + getClass().getName().hashCode()) + this.enterFrom_.hashCode();
  }

  @Override
  public ReqOfCheckJoinCampQualification mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { input }, this, changeQuickRedirect, false, 51133);
    if (result.isSupported)
      return (ReqOfCheckJoinCampQualification)result.result;
    while (true)
    {
      int tag = input.readTag();
      switch (tag)
      {
      default:
        if (WireFormatNano.parseUnknownField(input, tag))
          continue;
        return this;
      case 0:
        return this;
      // 10 is field 1, wire type 2 (length-delimited): (1 << 3) | 2.
      case 10:
        this.enterFrom_ = input.readString();
        this.bitField0_ = (0x1 | this.bitField0_);
        break;
      }
    }
  }

  public ReqOfCheckJoinCampQualification setEnterFrom(String enterFrom)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { enterFrom }, this, changeQuickRedirect, false, 51128);
    if (result.isSupported)
      return (ReqOfCheckJoinCampQualification)result.result;
    // Null is refused so enterFrom_ stays non-null for equals and hashCode.
    if (enterFrom == null)
      throw new NullPointerException();
    this.enterFrom_ = enterFrom;
    // Sets the same 0x1 bit that hasEnterFrom, computeSerializedSize and writeTo test.
    this.bitField0_ |= 1;
    return this;
  }

  @Override
  public int computeSerializedSize()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51132);
    if (result.isSupported)
      return (Integer)result.result;
    int size = super.computeSerializedSize();
    // Adds the tag, length prefix and bytes only when the bit is set, matching writeTo.
    if ((this.bitField0_ & 0x1) != 0)
      size += CodedOutputByteBufferNano.computeStringSize(1, this.enterFrom_);
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (PatchProxy.proxy(new Object[] { output }, this, changeQuickRedirect, false, 51130).isSupported)
      return;
    if ((this.bitField0_ & 0x1) != 0)
      output.writeString(1, this.enterFrom_);
    // The field is written first, then whatever the base class writes.
    super.writeTo(output);
  }
}
