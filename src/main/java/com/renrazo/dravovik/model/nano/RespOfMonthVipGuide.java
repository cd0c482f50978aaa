/*
 * Holds a response message with an error code, an error text and one nested MonthVipGuide, and
 * converts it to and from the protobuf nano wire format. The two scalar fields each have a
 * presence bit in bitField0_. The setters set that bit and the clear methods reset it, and
 * writeTo, computeSerializedSize and equals check it. The nested message counts as present
 * whenever it is non-null. mergeFrom reads tagged fields until the input ends, and both parseFrom
 * helpers build a fresh instance and hand it to mergeFrom. setErrTips and the equality, hashing,
 * serialization and parsing methods first call PatchProxy.proxy with their own id, and return the
 * proxy's result instead of running their body when it reports the call as supported.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class RespOfMonthVipGuide extends MessageNano {
  /**
   * A shared zero-length array, created once on the first call to emptyArray. It is volatile so
   * that the double-checked lock below publishes it safely to other threads.
   */
  private static volatile RespOfMonthVipGuide[] _emptyArray;
  /**
   * A static hook passed to every PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Presence bits: 0x1 for errNo_ and 0x2 for errTips_. A set bit means the field is written and
   * compared even when it holds its default value.
   */
  private int bitField0_;

  public static RespOfMonthVipGuide[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        // The second null check, made under the shared nano lock, keeps two racing threads from
        // each creating their own array.
        if (_emptyArray == null) {
          _emptyArray = new RespOfMonthVipGuide[0];
        }
      }
    }
    return _emptyArray;
  }

  private int errNo_;
  public int getErrNo() {
    return errNo_;
  }
  public RespOfMonthVipGuide setErrNo(int value) {
    errNo_ = value;
    // Marks errNo_ as present, so setErrNo(0) still writes field 1 as an explicit zero, while a
    // field that was never set writes nothing.
    bitField0_ |= 0x00000001;
    return this;
  }
  public boolean hasErrNo() {
    return (bitField0_ & 0x00000001) != 0;
  }
  public RespOfMonthVipGuide clearErrNo() {
    errNo_ = 0;
    // Resets the value and drops the presence bit together, so writeTo omits the field and
    // hasErrNo reports false.
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  private String errTips_;
  public String getErrTips() {
    return errTips_;
  }
  public RespOfMonthVipGuide setErrTips(String value) {
    Object[] proxyParams = new Object[]{value};
    // When the proxy supports this call, its result replaces the whole body, including the null
    // check below.
    PatchProxyResult proxyResult =  PatchProxy.proxy(proxyParams,this, changeQuickRedirect,false, 56697);
    if (proxyResult.isSupported) {
        return (RespOfMonthVipGuide)proxyResult.result;
    }
    // errTips_ must never hold null, because equals and hashCode call methods on it without any
    // guard.
    if (value == null) {
      throw new NullPointerException();
    }
    errTips_ = value;
    bitField0_ |= 0x00000002;
    return this;
  }
  public boolean hasErrTips() {
    return (bitField0_ & 0x00000002) != 0;
  }
  public RespOfMonthVipGuide clearErrTips() {
    errTips_ = "";
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  /**
   * Nested message for field 3. It has no presence bit, so null is the only marker of absence.
   */
  public com.renrazo.dravovik.model.nano.MonthVipGuide monthVipGuide;

  public RespOfMonthVipGuide() {
    // Starts from the cleared state, so errTips_ begins as an empty string rather than null.
    clear();
  }

  public RespOfMonthVipGuide clear() {
    bitField0_ = 0;
    errNo_ = 0;
    errTips_ = "";
    monthVipGuide = null;
    // Setting cachedSize to -1 tells the MessageNano base class that any size it cached earlier is
    // stale.
    cachedSize = -1;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    Object[] proxyParams = new Object[]{o};
    PatchProxyResult proxyResult =  PatchProxy.proxy(proxyParams,this, changeQuickRedirect,false, 56695);
    if (proxyResult.isSupported) {
        return (boolean)proxyResult.result;
    }
    if (o == this) {
      return true;
    }
    if (!(o instanceof RespOfMonthVipGuide)) {
      return false;
    }
    RespOfMonthVipGuide other = (RespOfMonthVipGuide)o;
    // A field counts as different if only one side has it set or if the values differ. For
    // example, an unset errNo_ of 0 does not equal a set errNo_ of 0.
    if ((bitField0_ & 0x00000001) != (other.bitField0_ & 0x00000001)
        || errNo_ != other.errNo_) {
      return false;
    }
    if ((bitField0_ & 0x00000002) != (other.bitField0_ & 0x00000002)
        || !errTips_.equals(other.errTips_)) {
      return false;
    }
    if (monthVipGuide == null) {
      if (other.monthVipGuide != null) {
        return false;
      }
    } else if (!monthVipGuide.equals(other.monthVipGuide)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    Object[] proxyParams = new Object[]{};
    PatchProxyResult proxyResult =  PatchProxy.proxy(proxyParams,this, changeQuickRedirect,false, 56692);
    if (proxyResult.isSupported) {
        return (int)proxyResult.result;
    }
    // The hash uses only the values and ignores the presence bits. Messages that are equal still
    // hash alike, and messages that differ only in presence simply share a hash.
    int result = 527 + getClass().getName().hashCode();
    result = result * 31 + errNo_;
    result = result * 31 + errTips_.hashCode();
    result = result * 31 + (monthVipGuide == null ? 0 : monthVipGuide.hashCode());
    return result;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    Object[] proxyParams = new Object[]{output};
    PatchProxyResult proxyResult =  PatchProxy.proxy(proxyParams,this, changeQuickRedirect,false, 56693);
    if (proxyResult.isSupported) {
        return;
    }
    // Only fields marked present are written, and they go out in field-number order.
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeInt32(1, errNo_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeString(2, errTips_);
    }
    if (monthVipGuide != null) {
      output.writeMessage(3, monthVipGuide);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    Object[] proxyParams = new Object[]{};
    PatchProxyResult proxyResult =  PatchProxy.proxy(proxyParams,this, changeQuickRedirect,false, 56696);
    if (proxyResult.isSupported) {
        return (int)proxyResult.result;
    }
    // This must mirror writeTo field for field. Each compute call counts the tag plus the value,
    // so a set errNo_ of 1 adds 2 bytes: one for tag 8 and one for the varint 1.
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeInt32Size(1, errNo_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeStringSize(2, errTips_);
    }
    if (monthVipGuide != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeMessageSize(3, monthVipGuide);
    }
    return size;
  }

  @Override
  public RespOfMonthVipGuide mergeFrom(
          CodedInputByteBufferNano input) throws java.io.IOException {
    Object[] proxyParams = new Object[]{input};
    PatchProxyResult proxyResult =  PatchProxy.proxy(proxyParams,this, changeQuickRedirect,false, 56691);
    if (proxyResult.isSupported) {
        return (RespOfMonthVipGuide)proxyResult.result;
    }
    // Reads one tag at a time. A tag is (field number << 3) | wire type, so 8 is field 1 as a
    // varint, 18 is field 2 length-delimited and 26 is field 3 length-delimited.
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          // A tag of 0 means the input is exhausted.
          return this;
        default: {
          // Skips any field this class does not know. A false return, which comes from an
          // end-group tag, stops parsing.
          if (!WireFormatNano
              .parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          errNo_ = input.readInt32();
          bitField0_ |= 0x00000001;
          break;
        }
        case 18: {
          errTips_ = input.readString();
          bitField0_ |= 0x00000002;
          break;
        }
        case 26: {
          // Merges into any nested message already present instead of replacing it, so several
          // field-3 entries combine into one.
          if (monthVipGuide == null) {
            monthVipGuide = new com.renrazo.dravovik.model.nano.MonthVipGuide();
          }
          input.readMessage(monthVipGuide);
          break;
        }
      }
    }
  }

  public static RespOfMonthVipGuide parseFrom(
      byte[] data)
      throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
    Object[] proxyParams = new Object[]{data};
    PatchProxyResult proxyResult =  PatchProxy.proxy(proxyParams,null, changeQuickRedirect,true, 56698);
    if (proxyResult.isSupported) {
        return (RespOfMonthVipGuide)proxyResult.result;
    }
    // The library parses all of data into the fresh instance and reports malformed bytes as
    // InvalidProtocolBufferNanoException.
    return com.google.protobuf.nano.MessageNano.mergeFrom(new RespOfMonthVipGuide(), data);
  }

  public static RespOfMonthVipGuide parseFrom(
      CodedInputByteBufferNano input)
      throws java.io.IOException {
    Object[] proxyParams = new Object[]{input};
    PatchProxyResult proxyResult =  PatchProxy.proxy(proxyParams,null, changeQuickRedirect,true, 56694);
    if (proxyResult.isSupported) {
        return (RespOfMonthVipGuide)proxyResult.result;
    }
    // Reads from the stream's current position until tag 0 or an end-group tag.
    return new RespOfMonthVipGuide().mergeFrom(input);
  }
}
