/*
 * Represents a response message with an error code, an error text and a 64-bit user lesson id, and
 * serializes and parses it in the protobuf nano wire format. Each of the three fields has a
 * presence bit in bitField0_. The typed setters set the bit, the clear methods reset it, and only
 * fields whose bit is set are written, sized and compared. Parsing runs mergeFrom over the input,
 * which stores each known field and marks it present. setErrTips and the equality, hashing,
 * serialization and parsing methods first consult PatchProxy.proxy, and when it reports the call
 * as supported they return its result and skip their own logic.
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

public final class RespOfMorningReadingCommitScore extends MessageNano {
  /**
   * A lazily created zero-length array that emptyArray hands out to every caller. volatile makes
   * the double-checked lock publish it correctly.
   */
  private static volatile RespOfMorningReadingCommitScore[] _emptyArray;
  /**
   * A static hook supplied to every PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Presence bits: 0x1 for errNo_, 0x2 for errTips_ and 0x4 for userLessonId_.
   */
  private int bitField0_;

  public static RespOfMorningReadingCommitScore[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        // Rechecks under the shared nano lock so that only one thread assigns the array.
        if (_emptyArray == null) {
          _emptyArray = new RespOfMorningReadingCommitScore[0];
        }
      }
    }
    return _emptyArray;
  }

  private int errNo_;
  public int getErrNo() {
    return errNo_;
  }
  public RespOfMorningReadingCommitScore setErrNo(int value) {
    errNo_ = value;
    // Records errNo_ as present, so a zero set here is still serialized as field 1.
    bitField0_ |= 0x00000001;
    return this;
  }
  public boolean hasErrNo() {
    return (bitField0_ & 0x00000001) != 0;
  }
  public RespOfMorningReadingCommitScore clearErrNo() {
    errNo_ = 0;
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  private String errTips_;
  public String getErrTips() {
    return errTips_;
  }
  public RespOfMorningReadingCommitScore setErrTips(String value) {
    Object[] proxyParams = new Object[]{value};
    // If the proxy handles this call, its result is returned before the null check and the
    // assignment run.
    PatchProxyResult proxyResult =  PatchProxy.proxy(proxyParams,this, changeQuickRedirect,false, 56705);
    if (proxyResult.isSupported) {
        return (RespOfMorningReadingCommitScore)proxyResult.result;
    }
    // Rejects null so that errTips_ always holds a string, which equals, hashCode and writeString
    // rely on.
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
  public RespOfMorningReadingCommitScore clearErrTips() {
    errTips_ = "";
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  private long userLessonId_;
  public long getUserLessonId() {
    return userLessonId_;
  }
  public RespOfMorningReadingCommitScore setUserLessonId(long value) {
    userLessonId_ = value;
    // Marks the id as present, so setUserLessonId(0L) still writes field 3 as a zero int64.
    bitField0_ |= 0x00000004;
    return this;
  }
  public boolean hasUserLessonId() {
    return (bitField0_ & 0x00000004) != 0;
  }
  public RespOfMorningReadingCommitScore clearUserLessonId() {
    // Returns the id to 0L and clears bit 0x4, so the field is left out of writeTo and equals
    // treats it as absent.
    userLessonId_ = 0L;
    bitField0_ = (bitField0_ & ~0x00000004);
    return this;
  }

  public RespOfMorningReadingCommitScore() {
    clear();
  }

  public RespOfMorningReadingCommitScore clear() {
    bitField0_ = 0;
    errNo_ = 0;
    errTips_ = "";
    userLessonId_ = 0L;
    // -1 marks the base class's cached serialized size as out of date after the reset.
    cachedSize = -1;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    Object[] proxyParams = new Object[]{o};
    PatchProxyResult proxyResult =  PatchProxy.proxy(proxyParams,this, changeQuickRedirect,false, 56701);
    if (proxyResult.isSupported) {
        return (boolean)proxyResult.result;
    }
    if (o == this) {
      return true;
    }
    if (!(o instanceof RespOfMorningReadingCommitScore)) {
      return false;
    }
    RespOfMorningReadingCommitScore other = (RespOfMorningReadingCommitScore)o;
    if ((bitField0_ & 0x00000001) != (other.bitField0_ & 0x00000001)
        || errNo_ != other.errNo_) {
      return false;
    }
    if ((bitField0_ & 0x00000002) != (other.bitField0_ & 0x00000002)
        || !errTips_.equals(other.errTips_)) {
      return false;
    }
    // The comparison fails if exactly one side has the id set or if the values differ, so an unset
    // 0L and a set 0L are not equal.
    if ((bitField0_ & 0x00000004) != (other.bitField0_ & 0x00000004)
        || userLessonId_ != other.userLessonId_) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    Object[] proxyParams = new Object[]{};
    PatchProxyResult proxyResult =  PatchProxy.proxy(proxyParams,this, changeQuickRedirect,false, 56699);
    if (proxyResult.isSupported) {
        return (int)proxyResult.result;
    }
    int result = 527 + getClass().getName().hashCode();
    result = result * 31 + errNo_;
    result = result * 31 + errTips_.hashCode();
    // Folds the 64-bit id into an int by XOR-ing its high and low halves, the same as
    // Long.hashCode. For example, (1L << 32) | 1 gives 1 ^ 1 = 0.
    result = result * 31 + (int) (userLessonId_ ^ (userLessonId_ >>> 32));
    return result;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    Object[] proxyParams = new Object[]{output};
    PatchProxyResult proxyResult =  PatchProxy.proxy(proxyParams,this, changeQuickRedirect,false, 56700);
    if (proxyResult.isSupported) {
        return;
    }
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeInt32(1, errNo_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeString(2, errTips_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      // writeInt64 uses varint encoding, so a negative id always takes ten bytes on the wire.
      output.writeInt64(3, userLessonId_);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    Object[] proxyParams = new Object[]{};
    PatchProxyResult proxyResult =  PatchProxy.proxy(proxyParams,this, changeQuickRedirect,false, 56702);
    if (proxyResult.isSupported) {
        return (int)proxyResult.result;
    }
    // The sum must match what writeTo emits for the same set of presence bits. For example, a set
    // userLessonId_ of 5 adds 2 bytes: tag 24 and the varint 5.
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeInt32Size(1, errNo_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeStringSize(2, errTips_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeInt64Size(3, userLessonId_);
    }
    return size;
  }

  @Override
  public RespOfMorningReadingCommitScore mergeFrom(
          CodedInputByteBufferNano input) throws java.io.IOException {
    Object[] proxyParams = new Object[]{input};
    PatchProxyResult proxyResult =  PatchProxy.proxy(proxyParams,this, changeQuickRedirect,false, 56703);
    if (proxyResult.isSupported) {
        return (RespOfMorningReadingCommitScore)proxyResult.result;
    }
    while (true) {
      // A tag is (field number << 3) | wire type. So 8 is field 1 as a varint, 18 is field 2
      // length-delimited, and 24 is field 3 as a varint.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          // A tag of 0 signals the end of input.
          return this;
        default: {
          // Unknown fields are skipped. A false return, meaning an end-group tag, ends this
          // message.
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
        case 24: {
          // A later occurrence of field 3 overwrites an earlier one, since a scalar keeps only its
          // last value.
          userLessonId_ = input.readInt64();
          bitField0_ |= 0x00000004;
          break;
        }
      }
    }
  }

  public static RespOfMorningReadingCommitScore parseFrom(
      byte[] data)
      throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
    Object[] proxyParams = new Object[]{data};
    PatchProxyResult proxyResult =  PatchProxy.proxy(proxyParams,null, changeQuickRedirect,true, 56706);
    if (proxyResult.isSupported) {
        return (RespOfMorningReadingCommitScore)proxyResult.result;
    }
    // Parses the whole byte array into a new instance. Malformed input surfaces as
    // InvalidProtocolBufferNanoException.
    return com.google.protobuf.nano.MessageNano.mergeFrom(new RespOfMorningReadingCommitScore(), data);
  }

  public static RespOfMorningReadingCommitScore parseFrom(
      CodedInputByteBufferNano input)
      throws java.io.IOException {
    Object[] proxyParams = new Object[]{input};
    PatchProxyResult proxyResult =  PatchProxy.proxy(proxyParams,null, changeQuickRedirect,true, 56704);
    if (proxyResult.isSupported) {
        return (RespOfMorningReadingCommitScore)proxyResult.result;
    }
    // Consumes the stream from its current position until tag 0 or an end-group tag.
    return new RespOfMorningReadingCommitScore().mergeFrom(input);
  }
}
