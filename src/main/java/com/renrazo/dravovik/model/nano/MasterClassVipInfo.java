/*
 * Holds a protobuf-nano message with an optional boolean (field 1) and an optional nested
 * VipGroupInfo message (field 2), and converts it to and from the wire format. Whether the boolean
 * is present is tracked by bit 0 of bitField0_: setHasPaid and mergeFrom set that bit, and
 * clearHasPaid and clear drop it. The nested message counts as present whenever its reference is
 * non-null. writeTo and computeSerializedSize use the same presence tests, so the computed size
 * matches the bytes written. The overridden methods and both parseFrom methods first ask the
 * Robust patch hook whether a patch handles the call.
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

public final class MasterClassVipInfo extends MessageNano {
  /**
   * Shared zero-length array created on first use; it is volatile so that the double-checked
   * locking in emptyArray makes the fully built array visible to other threads.
   */
  private static volatile MasterClassVipInfo[] _emptyArray;
  // Robust hot-patch hook; a supported patch result replaces the method body
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Presence bits: bit 0 (mask 0x1) records whether hasPaid_ was set explicitly, so an explicit
   * false can be told apart from an unset field.
   */
  private int bitField0_;
  private boolean hasPaid_;
  /**
   * Nested message for field 2; null means absent, and an absent message is neither written nor
   * counted in the size.
   */
  public VipGroupInfo vipGroupInfo;

  public static MasterClassVipInfo[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new MasterClassVipInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  public boolean getHasPaid() {
    return hasPaid_;
  }

  public MasterClassVipInfo setHasPaid(boolean hasPaid) {
    hasPaid_ = hasPaid;
    bitField0_ |= 1;
    return this;
  }

  public boolean hasHasPaid() {
    return (bitField0_ & 0x1) != 0;
  }

  public MasterClassVipInfo clearHasPaid() {
    hasPaid_ = false;
    // 0xFFFFFFFE keeps every bit except bit 0, so only this field's presence is dropped.
    bitField0_ &= 0xFFFFFFFE;
    return this;
  }

  public MasterClassVipInfo() {
    clear();
  }

  public MasterClassVipInfo clear() {
    bitField0_ = 0;
    hasPaid_ = false;
    vipGroupInfo = null;
    // -1 marks the cached serialized size as stale, so it is recomputed after the reset.
    cachedSize = -1;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Patch hook: when a patch claims the call, its boxed result is returned and the code below is
    // skipped.
    PatchProxyResult result = PatchProxy.proxy(new Object[] { o }, this, changeQuickRedirect, false, 49259);
    if (result.isSupported) {
      return ((Boolean)result.result).booleanValue();
    }
    if (o == this) {
      return true;
    }
    if (!(o instanceof MasterClassVipInfo)) {
      return false;
    }
    o = (MasterClassVipInfo)o;
    // The messages are equal only when they agree on whether the boolean is present and on its
    // value; the nested messages are then compared, with null equal only to null.
    if (((bitField0_ & 0x1) == (((MasterClassVipInfo)o).bitField0_ & 0x1)) && (hasPaid_ == ((MasterClassVipInfo)o).hasPaid_))
    {
      if (vipGroupInfo == null)
      {
        if (((MasterClassVipInfo)o).vipGroupInfo != null) {
          return false;
        }
      }
      else if (!vipGroupInfo.equals(((MasterClassVipInfo)o).vipGroupInfo)) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49257);
    if (result.isSupported) {
      return ((Integer)result.result).intValue();
    }
    int i;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    if (hasPaid_) {
      i = 1231;
    } else {
      i = 1237;
    }
    // 527 is 17 * 31; the class name is folded in, so the hash depends on the message type as well
    // as on the field values.
    i = (getClass().getName().hashCode() + 527) * 31 + i;
    VipGroupInfo localVipGroupInfo = vipGroupInfo;
    int j = 0;
    if (localVipGroupInfo != null) {
      j = localVipGroupInfo.hashCode();
    }
    return i * 31 + j;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException
  {
    if (PatchProxy.proxy(new Object[] { output }, this, changeQuickRedirect, false, 49258).isSupported) {
      return;
    }
    // Fields are written in field-number order and only when present; an unset boolean emits no
    // bytes, even though hasPaid_ then holds false.
    if ((bitField0_ & 0x1) != 0) {
      output.writeBool(1, hasPaid_);
    }
    if (vipGroupInfo != null) {
      output.writeMessage(2, vipGroupInfo);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49260);
    if (result.isSupported) {
      return ((Integer)result.result).intValue();
    }
    // The total must match exactly what writeTo emits under the same presence tests, or a length
    // prefix taken from this size would not fit the bytes that follow.
    int i = super.computeSerializedSize();
    int j = i;
    if ((bitField0_ & 0x1) != 0) {
      j = i + CodedOutputByteBufferNano.computeBoolSize(1, hasPaid_);
    }
    i = j;
    if (vipGroupInfo != null) {
      i = j + CodedOutputByteBufferNano.computeMessageSize(2, vipGroupInfo);
    }
    return i;
  }

  @Override
  public MasterClassVipInfo mergeFrom(CodedInputByteBufferNano input) throws IOException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { input }, this, changeQuickRedirect, false, 49261);
    if (result.isSupported) {
      return (MasterClassVipInfo)result.result;
    }
    for (;;)
    {
      // A tag is field number << 3 | wire type: 8 is field 1 as a varint, 18 is field 2 as
      // length-delimited (2 << 3 | 2), and 0 signals the end of input.
      int i = input.readTag();
      if (i == 0) {
        break;
      }
      if (i != 8)
      {
        if (i != 18)
        {
          // skip unknown fields; stop when they cannot be parsed
          if (WireFormatNano.parseUnknownField(input, i)) {
            continue;
          }
        }
        else
        {
          // An existing nested message is reused, so a second occurrence of field 2 merges into
          // the first instead of replacing it.
          if (vipGroupInfo == null) {
            vipGroupInfo = new VipGroupInfo();
          }
          input.readMessage(vipGroupInfo);
          continue;
        }
      }
      else
      {
        hasPaid_ = input.readBool();
        bitField0_ |= 1;
        continue;
      }
      return this;
    }
    return this;
  }

  public static MasterClassVipInfo parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { data }, null, changeQuickRedirect, true, 49263);
    if (result.isSupported) {
      return (MasterClassVipInfo)result.result;
    }
    // Parsing starts from a fresh instance, so no state from an earlier message carries over.
    return MessageNano.mergeFrom(new MasterClassVipInfo(), data);
  }

  public static MasterClassVipInfo parseFrom(CodedInputByteBufferNano input) throws IOException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { input }, null, changeQuickRedirect, true, 49262);
    if (result.isSupported) {
      return (MasterClassVipInfo)result.result;
    }
    return new MasterClassVipInfo().mergeFrom(input);
  }
}
