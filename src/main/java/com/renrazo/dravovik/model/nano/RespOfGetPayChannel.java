/*
 * Holds a protobuf nano response with an error number, an error text and a map from integer keys
 * to boolean flags, and converts it to and from the wire format. Each scalar field has a bit in
 * bitField0_ that setters raise and clear methods drop. writeTo and computeSerializedSize emit a
 * scalar only when its bit is set, and mergeFrom sets the bit on each field it reads. The map has
 * no bit: null means absent, and it is written only when non-null. Several methods first ask
 * PatchProxy whether a replacement is registered and, if so, return its result instead of running
 * their own body.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.util.Map;

public final class RespOfGetPayChannel extends MessageNano {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * A single shared zero-length array created lazily by emptyArray. It is volatile so that the
   * double-checked lock in emptyArray publishes it fully.
   */
  private static volatile RespOfGetPayChannel[] _emptyArray;
  public Map<Integer, Boolean> payTypeValidMap;
  /**
   * Presence bits: 0x1 for errNo_ and 0x2 for errTips_.
   */
  private int bitField0_;
  private int errNo_;
  private String errTips_;

  public static RespOfGetPayChannel[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        // Rechecked inside the lock so that two threads racing past the outer check still create
        // only one array.
        if (_emptyArray == null) {
          _emptyArray = new RespOfGetPayChannel[0];
        }
      }
    }
    return _emptyArray;
  }

  public int getErrNo() {
    return this.errNo_;
  }

  public RespOfGetPayChannel setErrNo(int errNo) {
    this.errNo_ = errNo;
    this.bitField0_ |= 1;
    return this;
  }

  public boolean hasErrNo() {
    return (this.bitField0_ & 0x1) != 0;
  }

  public RespOfGetPayChannel clearErrNo() {
    this.errNo_ = 0;
    // The mask keeps every bit except 0x1. For example, 3 (both fields set) becomes 2, leaving
    // only errTips_ marked present.
    this.bitField0_ &= 0xFFFFFFFE;
    return this;
  }

  public String getErrTips() {
    return this.errTips_;
  }

  public RespOfGetPayChannel setErrTips(String errTips) {
    PatchProxyResult result;
    // If PatchProxy reports a replacement for this method, its result is returned and the null
    // check below does not run.
    if ((result = PatchProxy.proxy(new Object[] { errTips }, this, changeQuickRedirect, false, 55525)).isSupported) {
      return (RespOfGetPayChannel)result.result;
    }
    // Rejecting null keeps errTips_ non-null, which equals, hashCode and writeTo rely on when they
    // use it.
    if (errTips == null) {
      throw new NullPointerException();
    }
    this.errTips_ = errTips;
    this.bitField0_ |= 2;
    return this;
  }

  public boolean hasErrTips() {
    return (this.bitField0_ & 0x2) != 0;
  }

  public RespOfGetPayChannel clearErrTips() {
    this.errTips_ = "";
    this.bitField0_ &= 0xFFFFFFFD;
    return this;
  }

  public RespOfGetPayChannel() {
    clear();
  }

  public RespOfGetPayChannel clear() {
    this.bitField0_ = 0;
    this.errNo_ = 0;
    this.errTips_ = "";
    // Set to null rather than an empty map, so field 3 is skipped on output until a map is
    // assigned or parsed.
    this.payTypeValidMap = null;
    // -1 marks the cached wire size as unknown, so it is recomputed on next use.
    this.cachedSize = -1;
    return this;
  }

  @Override
  public boolean equals(Object object) {
    PatchProxyResult result;
    if ((result = PatchProxy.proxy(new Object[] { object }, this, changeQuickRedirect, false, 55522)).isSupported) {
      return ((Boolean)result.result).booleanValue();
    }
    if (object == this) {
      return true;
    }
    if (!(object instanceof RespOfGetPayChannel)) {
      return false;
    }
    RespOfGetPayChannel other = (RespOfGetPayChannel)object;
    int i;
    // Presence bits must match before values are compared. errNo_ is compared even when bit 0x1 is
    // clear, which works because clear and clearErrNo reset it to 0.
    if (((i = this.bitField0_) & 0x1) != (other.bitField0_ & 0x1)) {
      return false;
    }
    if (this.errNo_ != other.errNo_) {
      return false;
    }
    if (((i & 0x2) != 0) != ((other.bitField0_ & 0x2) != 0)) {
      return false;
    }
    if (!this.errTips_.equals(other.errTips_)) {
      return false;
    }
    if (!InternalNano.equals(this.payTypeValidMap, other.payTypeValidMap)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    PatchProxyResult result;
    if ((result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55519)).isSupported) {
      return ((Integer)result.result).intValue();
    }
    // Seeded with 527 (17·31), then each field is folded in with factor 31. Presence bits are left
    // out, so a field set to its default hashes like an unset one, which is still consistent with
    // equals.
    return (((getClass().getName().hashCode() + 527) * 31 + this.errNo_) * 31 + this.errTips_.hashCode()) * 31 + InternalNano.hashCode(this.payTypeValidMap);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    PatchProxyResult result;
    if ((result = PatchProxy.proxy(new Object[] { output }, this, changeQuickRedirect, false, 55520)).isSupported) {
      return;
    }
    // Fields go out in field-number order: field 1 as a varint int32, then field 2 as a
    // length-prefixed string.
    if ((this.bitField0_ & 0x1) != 0) {
      output.writeInt32(1, this.errNo_);
    }
    if ((this.bitField0_ & 0x2) != 0) {
      output.writeString(2, this.errTips_);
    }
    Map<Integer, Boolean> map;
    if ((map = this.payTypeValidMap) != null) {
      // Field 3 is written as one entry record per map pair. 5 and 8 are the nano type codes for
      // an int32 key and a bool value, matching Map<Integer, Boolean>.
      InternalNano.serializeMapField(output, map, 3, 5, 8);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize()
  {
    PatchProxyResult result;
    if ((result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55523)).isSupported) {
      return ((Integer)result.result).intValue();
    }
    // Must add exactly what writeTo emits, since a buffer sized from this total is filled by
    // writeTo.
    int i = super.computeSerializedSize();
    if ((this.bitField0_ & 0x1) != 0) {
      i += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
    }
    if ((this.bitField0_ & 0x2) != 0) {
      i += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
    }
    Map<Integer, Boolean> map;
    if ((map = this.payTypeValidMap) != null) {
      i += InternalNano.computeMapFieldSize(map, 3, 5, 8);
    }
    return i;
  }

  @Override
  public RespOfGetPayChannel mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    PatchProxyResult result;
    if ((result = PatchProxy.proxy(new Object[] { input }, this, changeQuickRedirect, false, 55526)).isSupported) {
      return (RespOfGetPayChannel)result.result;
    }
    // Fetched once, so every map entry in this parse goes into a map made by the same factory.
    MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();
    int i;
    do
    {
      // Each tag is field number × 8 + wire type: 8 is field 1 as a varint, 18 is field 2 and 26
      // is field 3, both length-delimited. A tag of 0 means the input is exhausted.
      i = input.readTag();
      if (i == 0) {
        break;
      }
      if (i != 8)
      {
        if (i != 18)
        {
          if (i != 26)
          {
            // Any other tag goes to WireFormatNano.parseUnknownField. A false result stops parsing and keeps the
            // fields read so far.
            if (!WireFormatNano.parseUnknownField(input, i)) {
              break;
            }
            continue;
          }
          // Each tag-26 record is one entry whose key has inner tag 8 and whose value has inner
          // tag 16. The map is created on the first entry.
          this.payTypeValidMap = InternalNano.mergeMapEntry(input, this.payTypeValidMap, mapFactory, 5, 8, null, 8, 16);
          continue;
        }
        this.errTips_ = input.readString();
        this.bitField0_ |= 2;
        continue;
      }
      // Reading merges into the current state: a scalar is overwritten and its bit set, so parsing
      // onto a used message keeps any fields the input lacks.
      this.errNo_ = input.readInt32();
      this.bitField0_ |= 1;
    } while (i != 0);
    return this;
  }

  public static RespOfGetPayChannel parseFrom(byte[] bytes)
    throws InvalidProtocolBufferNanoException
  {
    PatchProxyResult result;
    if ((result = PatchProxy.proxy(new Object[] { bytes }, null, changeQuickRedirect, true, 55521)).isSupported) {
      return (RespOfGetPayChannel)result.result;
    }
    // Starts from a new instance, so no state from an earlier parse carries over. Malformed bytes
    // surface as InvalidProtocolBufferNanoException.
    return MessageNano.mergeFrom(new RespOfGetPayChannel(), bytes);
  }

  public static RespOfGetPayChannel parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    PatchProxyResult result;
    if ((result = PatchProxy.proxy(new Object[] { input }, null, changeQuickRedirect, true, 55524)).isSupported) {
      return (RespOfGetPayChannel)result.result;
    }
    return new RespOfGetPayChannel().mergeFrom(input);
  }
}
