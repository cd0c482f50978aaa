/*
 * Holds a request with one optional string field, groupId (field 1), and converts it to and from
 * the protobuf nano wire format. Bit 0x1 of bitField0_ tracks whether groupId has been set:
 * setGroupId and mergeFrom turn it on, clear and clearGroupId turn it off. equals,
 * computeSerializedSize and writeTo check that bit, so a groupId set to "" is still compared as
 * present and serialized. The parse methods, the setter and each overridden method first pass the
 * call to PatchProxy.proxy and return its result when it reports the call as supported.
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

public final class ReqOfCheckUserIsGroupMember extends MessageNano
{
  /**
   * Lazily created shared empty array; volatile so the double-checked initialisation in emptyArray
   * publishes a complete array.
   */
  private static volatile ReqOfCheckUserIsGroupMember[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Only bit 0x1 is used, for groupId_.
   */
  private int bitField0_;
  private String groupId_;

  public ReqOfCheckUserIsGroupMember()
  {
    // clear() gives a new instance an empty groupId with the presence bit off.
    clear();
  }

  public static ReqOfCheckUserIsGroupMember[] emptyArray()
  {
    if (_emptyArray == null)
    {
      // Rechecked under the lock so only one array is ever assigned even when threads race.
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null)
          _emptyArray = new ReqOfCheckUserIsGroupMember[0];
      }
    }
    return _emptyArray;
  }

  public static ReqOfCheckUserIsGroupMember parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    // A supported PatchProxy result is returned instead of parsing the stream.
    PatchProxyResult result = PatchProxy.proxy(new Object[] { input }, null, changeQuickRedirect, true, 51144);
    if (result.isSupported)
      return (ReqOfCheckUserIsGroupMember)result.result;
    // Fields are read into a new instance until end of input.
    return new ReqOfCheckUserIsGroupMember().mergeFrom(input);
  }

  public static ReqOfCheckUserIsGroupMember parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { data }, null, changeQuickRedirect, true, 51150);
    if (result.isSupported)
      return (ReqOfCheckUserIsGroupMember)result.result;
    // Malformed bytes surface from MessageNano.mergeFrom as InvalidProtocolBufferNanoException.
    return MessageNano.mergeFrom(new ReqOfCheckUserIsGroupMember(), data);
  }

  public ReqOfCheckUserIsGroupMember clear()
  {
    this.bitField0_ = 0;
    this.groupId_ = "";
    // -1 marks the cached size as unknown so it is recomputed on the next request.
    this.cachedSize = -1;
    return this;
  }

  public ReqOfCheckUserIsGroupMember clearGroupId()
  {
    this.groupId_ = "";
    // -2 clears only bit 0: 0b1 & -2 = 0, so hasGroupId then returns false.
    this.bitField0_ &= -2;
    return this;
  }

  @Override
  public boolean equals(Object object)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { object }, this, changeQuickRedirect, false, 51147);
    if (result.isSupported)
      return (Boolean)result.result;
    if (object == this)
      return true;
    if (!(object instanceof ReqOfCheckUserIsGroupMember))
      return false;
    ReqOfCheckUserIsGroupMember other = (ReqOfCheckUserIsGroupMember)object;
    // Presence bits must match before values are compared, so unset and set-to-"" differ.
    if ((this.bitField0_ & 0x1) != (other.bitField0_ & 0x1))
      return false;
    return this.groupId_.equals(other.groupId_);
  }

  public String getGroupId()
  {
    return this.groupId_;
  }

  public boolean hasGroupId()
  {
    return (0x1 & this.bitField0_) != 0;
  }

  @Override
  public int hashCode()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51145);
    if (result.isSupported)
      return (Integer)result.result;
    // 527 (17 * 31) plus the class name hash, times 31, plus the groupId hash.
    return 31 * (527 + getClass().getName().hashCode()) + this.groupId_.hashCode();
  }

  @Override
  public ReqOfCheckUserIsGroupMember mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { input }, this, changeQuickRedirect, false, 51149);
    if (result.isSupported)
      return (ReqOfCheckUserIsGroupMember)result.result;
    while (true)
    {
      // A tag of 0 means end of input and ends the loop through case 0.
      int tag = input.readTag();
      switch (tag)
      {
      default:
        // Once WireFormatNano.parseUnknownField returns false for an unrecognised tag, parsing stops and returns
        // the fields read so far.
        if (WireFormatNano.parseUnknownField(input, tag))
          continue;
        return this;
      case 0:
        return this;
      // 10 is field 1, length-delimited: (1 << 3) | 2.
      case 10:
        this.groupId_ = input.readString();
        this.bitField0_ = (0x1 | this.bitField0_);
        break;
      }
    }
  }

  public ReqOfCheckUserIsGroupMember setGroupId(String groupId)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { groupId }, this, changeQuickRedirect, false, 51151);
    if (result.isSupported)
      return (ReqOfCheckUserIsGroupMember)result.result;
    // Refusing null keeps groupId_ non-null for equals and hashCode.
    if (groupId == null)
      throw new NullPointerException();
    this.groupId_ = groupId;
    // Turns on the bit that hasGroupId and writeTo check.
    this.bitField0_ |= 1;
    return this;
  }

  @Override
  public int computeSerializedSize()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51148);
    if (result.isSupported)
      return (Integer)result.result;
    int size = super.computeSerializedSize();
    // Adds the encoded size only when the bit is set, so it matches what writeTo writes.
    if ((this.bitField0_ & 0x1) != 0)
      size += CodedOutputByteBufferNano.computeStringSize(1, this.groupId_);
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (PatchProxy.proxy(new Object[] { output }, this, changeQuickRedirect, false, 51146).isSupported)
      return;
    if ((this.bitField0_ & 0x1) != 0)
      output.writeString(1, this.groupId_);
    // The base class writes after the field.
    super.writeTo(output);
  }
}
