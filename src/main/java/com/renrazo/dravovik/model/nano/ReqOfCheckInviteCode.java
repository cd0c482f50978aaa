/*
 * Holds a request with two optional string fields, an invite code (field 1) and a product id
 * (field 2), and converts it to and from the protobuf nano wire format. Each field has a bit in
 * bitField0_ that the setters and mergeFrom set and the clear methods reset. equals,
 * computeSerializedSize and writeTo all test those bits, so a field explicitly set to "" still
 * counts as present and is written. The parse methods, the setters and each overridden method
 * first offer the call to PatchProxy.proxy, and return its result instead when it reports the call
 * as supported.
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

public final class ReqOfCheckInviteCode extends MessageNano
{
  /**
   * Shared zero-length array returned by emptyArray; volatile so a thread that sees it non-null
   * also sees the finished array.
   */
  private static volatile ReqOfCheckInviteCode[] _emptyArray;
  /**
   * Passed to each PatchProxy.proxy call in this class together with a per-method number.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Presence bits: 0x1 marks code_ as set, 0x2 marks productId_.
   */
  private int bitField0_;
  private String code_;
  private String productId_;

  public ReqOfCheckInviteCode()
  {
    // clear() leaves both strings at "" with no presence bits, so a new instance writes neither
    // field.
    clear();
  }

  public static ReqOfCheckInviteCode[] emptyArray()
  {
    // Checked outside and again inside the lock, so later callers skip synchronization and only
    // one array is ever created.
    if (_emptyArray == null)
    {
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null)
          _emptyArray = new ReqOfCheckInviteCode[0];
      }
    }
    return _emptyArray;
  }

  public static ReqOfCheckInviteCode parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    // When PatchProxy reports the call as supported, its result is returned and no parsing
    // happens.
    PatchProxyResult result = PatchProxy.proxy(new Object[] { input }, null, changeQuickRedirect, true, 51127);
    if (result.isSupported)
      return (ReqOfCheckInviteCode)result.result;
    // mergeFrom reads tags until end of input or until parseUnknownField declines a tag.
    return new ReqOfCheckInviteCode().mergeFrom(input);
  }

  public static ReqOfCheckInviteCode parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { data }, null, changeQuickRedirect, true, 51125);
    if (result.isSupported)
      return (ReqOfCheckInviteCode)result.result;
    // MessageNano.mergeFrom parses the whole array into the fresh instance; malformed bytes
    // surface as InvalidProtocolBufferNanoException.
    return MessageNano.mergeFrom(new ReqOfCheckInviteCode(), data);
  }

  public ReqOfCheckInviteCode clear()
  {
    this.bitField0_ = 0;
    this.code_ = "";
    this.productId_ = "";
    // -1 marks the cached serialized size as stale so the next size request recomputes it.
    this.cachedSize = -1;
    return this;
  }

  public ReqOfCheckInviteCode clearCode()
  {
    this.code_ = "";
    // -2 is all ones except bit 0, so only the code_ presence bit drops: 0b11 & -2 = 0b10.
    this.bitField0_ &= -2;
    return this;
  }

  public ReqOfCheckInviteCode clearProductId()
  {
    this.productId_ = "";
    // -3 clears only bit 1: 0b11 & -3 = 0b01.
    this.bitField0_ &= -3;
    return this;
  }

  @Override
  public boolean equals(Object object)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { object }, this, changeQuickRedirect, false, 51122);
    if (result.isSupported)
      return (Boolean)result.result;
    if (object == this)
      return true;
    if (!(object instanceof ReqOfCheckInviteCode))
      return false;
    ReqOfCheckInviteCode other = (ReqOfCheckInviteCode)object;
    // Presence must match as well as value, so an unset code and a code explicitly set to "" are
    // not equal.
    if ((this.bitField0_ & 0x1) != (other.bitField0_ & 0x1))
      return false;
    if (!this.code_.equals(other.code_))
      return false;
    if ((this.bitField0_ & 0x2) != (other.bitField0_ & 0x2))
      return false;
    if (!this.productId_.equals(other.productId_))
      return false;
    return true;
  }

  public String getCode()
  {
    return this.code_;
  }

  public String getProductId()
  {
    return this.productId_;
  }

  public boolean hasCode()
  {
    return (0x1 & this.bitField0_) != 0;
  }

  public boolean hasProductId()
  {
    return (0x2 & this.bitField0_) != 0;
  }

  @Override
  public int hashCode()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51120);
    if (result.isSupported)
      return (Integer)result.result;
    // Starts from 527 (17 * 31) plus the class name hash, then folds in each string with a factor
    // of 31; presence bits are left out, which still agrees with equals because equal messages
    // have equal strings.
    return 31 * (31 * (527 + getClass().getName().hashCode()) + this.code_.hashCode()) + this.productId_.hashCode();
  }

  @Override
  public ReqOfCheckInviteCode mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { input }, this, changeQuickRedirect, false, 51126);
    if (result.isSupported)
      return (ReqOfCheckInviteCode)result.result;
    while (true)
    {
      // readTag returns 0 at end of input, which case 0 turns into a normal return.
      int tag = input.readTag();
      switch (tag)
      {
      // Tags other than those below go to WireFormatNano.parseUnknownField. Once it returns false, parsing stops
      // and keeps what was read.
      default:
        if (WireFormatNano.parseUnknownField(input, tag))
          continue;
        return this;
      case 0:
        return this;
      // 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2.
      case 10:
        this.code_ = input.readString();
        this.bitField0_ = (0x1 | this.bitField0_);
        break;
      // 18 is field 2, length-delimited: (2 << 3) | 2.
      case 18:
        this.productId_ = input.readString();
        this.bitField0_ = (0x2 | this.bitField0_);
        break;
      }
    }
  }

  public ReqOfCheckInviteCode setCode(String code)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { code }, this, changeQuickRedirect, false, 51124);
    if (result.isSupported)
      return (ReqOfCheckInviteCode)result.result;
    // Rejecting null keeps code_ non-null, which equals and hashCode rely on when they call
    // methods on it.
    if (code == null)
      throw new NullPointerException();
    this.code_ = code;
    this.bitField0_ = (0x1 | this.bitField0_);
    return this;
  }

  public ReqOfCheckInviteCode setProductId(String productId)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { productId }, this, changeQuickRedirect, false, 51119);
    if (result.isSupported)
      return (ReqOfCheckInviteCode)result.result;
    // Same null rule as setCode, for productId_.
    if (productId == null)
      throw new NullPointerException();
    this.productId_ = productId;
    this.bitField0_ = (0x2 | this.bitField0_);
    return this;
  }

  @Override
  public int computeSerializedSize()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51123);
    if (result.isSupported)
      return (Integer)result.result;
    int size = super.computeSerializedSize();
    // Counts only fields whose presence bit is set, the same test writeTo applies, so the size
    // matches the bytes written.
    if ((this.bitField0_ & 0x1) != 0)
      size += CodedOutputByteBufferNano.computeStringSize(1, this.code_);
    if ((this.bitField0_ & 0x2) != 0)
      size += CodedOutputByteBufferNano.computeStringSize(2, this.productId_);
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (PatchProxy.proxy(new Object[] { output }, this, changeQuickRedirect, false, 51121).isSupported)
      return;
    // Fields go out in field-number order, then super.writeTo adds whatever the base class writes.
    if ((this.bitField0_ & 0x1) != 0)
      output.writeString(1, this.code_);
    if ((this.bitField0_ & 0x2) != 0)
      output.writeString(2, this.productId_);
    super.writeTo(output);
  }
}
