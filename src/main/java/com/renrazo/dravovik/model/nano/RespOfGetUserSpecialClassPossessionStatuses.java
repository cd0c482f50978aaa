/*
 * Holds a response with an error number, error tips, a subscribed flag and a repeated list of
 * SpecialClassPossession messages, and converts it to and from the protobuf nano wire format. Bits
 * 0 to 2 of bitField0_ record whether errNo_, errTips_ and hasSubscribed_ were set. The list
 * carries no presence bit and is written one element at a time, skipping null entries. parseFrom
 * creates an instance, whose constructor runs clear(), and fills it through mergeFrom. mergeFrom
 * appends decoded list elements to any already present. Several methods first hand the call to
 * PatchProxy and return its result instead when it reports the call as supported.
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

public final class RespOfGetUserSpecialClassPossessionStatuses extends MessageNano {
  /**
   * Holds the shared zero-length array handed out by emptyArray(). It is volatile for the
   * double-checked lazy initialisation.
   */
  private static volatile RespOfGetUserSpecialClassPossessionStatuses[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;

  public static RespOfGetUserSpecialClassPossessionStatuses[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        // This re-check under the lock stops two threads that both saw null from each creating an
        // array.
        if (_emptyArray == null) {
          _emptyArray = new RespOfGetUserSpecialClassPossessionStatuses[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Presence bits: 0x1 errNo_, 0x2 errTips_, 0x4 hasSubscribed_. A set bit means the field is
   * written even when it holds its default.
   */
  private int bitField0_;
  private int errNo_;
  private String errTips_;
  private boolean hasSubscribed_;
  /**
   * A public, directly assignable field. writeTo and computeSerializedSize skip a null array and
   * any null elements inside it.
   */
  public SpecialClassPossession[] specialClassPossessions;

  public static RespOfGetUserSpecialClassPossessionStatuses parseFrom(
      byte[] data)
      throws InvalidProtocolBufferNanoException {
    PatchProxyResult it = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true,
        55779);
    if (it.isSupported) {
      return (RespOfGetUserSpecialClassPossessionStatuses) it.result;
    }
    return MessageNano.mergeFrom(new RespOfGetUserSpecialClassPossessionStatuses(), data);
  }

  public static RespOfGetUserSpecialClassPossessionStatuses parseFrom(
      CodedInputByteBufferNano input)
      throws IOException {
    // When the proxy reports the call as supported, its result replaces the normal decode.
    PatchProxyResult it = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true,
        55786);
    if (it.isSupported) {
      return (RespOfGetUserSpecialClassPossessionStatuses) it.result;
    }
    return new RespOfGetUserSpecialClassPossessionStatuses().mergeFrom(input);
  }

  public RespOfGetUserSpecialClassPossessionStatuses() {
    super();
    clear();
  }

  public int getErrNo() {
    return errNo_;
  }


  public RespOfGetUserSpecialClassPossessionStatuses setErrNo(int value) {
    errNo_ = value;
    bitField0_ |= 0x00000001;
    return this;
  }


  public boolean hasErrNo() {
    return (bitField0_ & 0x00000001) != 0;
  }


  public RespOfGetUserSpecialClassPossessionStatuses clearErrNo() {
    errNo_ = 0;
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }


  public String getErrTips() {
    return errTips_;
  }


  public RespOfGetUserSpecialClassPossessionStatuses setErrTips(String value) {
    PatchProxyResult it = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false,
        55787);
    if (it.isSupported) {
      return (RespOfGetUserSpecialClassPossessionStatuses) it.result;
    }
    // Null is rejected so that errTips_ stays non-null for equals, hashCode and writeTo.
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


  public RespOfGetUserSpecialClassPossessionStatuses clearErrTips() {
    errTips_ = "";
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  public boolean getHasSubscribed() {
    return hasSubscribed_;
  }


  /**
   * Marks the flag present even for false, so an explicit false is still written as field 4.
   */
  public RespOfGetUserSpecialClassPossessionStatuses setHasSubscribed(boolean value) {
    hasSubscribed_ = value;
    bitField0_ |= 0x00000004;
    return this;
  }


  public boolean hasHasSubscribed() {
    return (bitField0_ & 0x00000004) != 0;
  }


  public RespOfGetUserSpecialClassPossessionStatuses clearHasSubscribed() {
    hasSubscribed_ = false;
    bitField0_ = (bitField0_ & ~0x00000004);
    return this;
  }


  public RespOfGetUserSpecialClassPossessionStatuses clear() {
    PatchProxyResult it = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55780);
    if (it.isSupported) {
      return (RespOfGetUserSpecialClassPossessionStatuses) it.result;
    }
    bitField0_ = 0;
    errNo_ = 0;
    errTips_ = "";
    // Uses the shared empty array rather than null, so length-based loops see zero elements after
    // a reset.
    specialClassPossessions = SpecialClassPossession.emptyArray();
    hasSubscribed_ = false;
    cachedSize = -1;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    PatchProxyResult it = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false,
        55783);
    if (it.isSupported) {
      return (Boolean) it.result;
    }
    if (o == this) {
      return true;
    }
    if (!(o instanceof RespOfGetUserSpecialClassPossessionStatuses)) {
      return false;
    }
    RespOfGetUserSpecialClassPossessionStatuses other =
        (RespOfGetUserSpecialClassPossessionStatuses) o;
    if ((bitField0_ & 0x00000001) != (other.bitField0_ & 0x00000001) || errNo_ != other.errNo_) {
      return false;
    }
    if ((bitField0_ & 0x00000002) != (other.bitField0_ & 0x00000002)
        || !errTips_.equals(other.errTips_)) {
      return false;
    }
    // The lists are compared through InternalNano.equals. The flag is checked last, together with
    // its presence bit.
    if (!InternalNano.equals(specialClassPossessions, other.specialClassPossessions)) {
      return false;
    }
    return (bitField0_ & 0x00000004) == (other.bitField0_ & 0x00000004)
        && hasSubscribed_ == other.hasSubscribed_;
  }

  @Override
  public int hashCode() {
    PatchProxyResult it = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55781);
    if (it.isSupported) {
      return (Integer) it.result;
    }
    int result = 17;
    result = 31 * result + getClass().getName().hashCode();
    result = 31 * result + errNo_;
    result = 31 * result + errTips_.hashCode();
    result = 31 * result + InternalNano.hashCode(specialClassPossessions);
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false. As in equals, the
    // presence bits are not mixed in.
    result = 31 * result + (hasSubscribed_ ? 1231 : 1237);
    return result;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    Object[] objArr = new Object[1];
    objArr[0] = output;
    if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 55782).isSupported) {
      return;
    }
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeInt32(1, errNo_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeString(2, errTips_);
    }
    // Each non-null element goes out as its own field-3 entry in array order, so mergeFrom
    // rebuilds the list in the same order.
    if (specialClassPossessions != null && specialClassPossessions.length > 0) {
      for (int i = 0; i < specialClassPossessions.length; i++) {
        SpecialClassPossession element = specialClassPossessions[i];
        if (element != null) {
          output.writeMessage(3, element);
        }
      }
    }
    if ((bitField0_ & 0x00000004) != 0) {
      output.writeBool(4, hasSubscribed_);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult it = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55784);
    if (it.isSupported) {
      return ((Integer) it.result).intValue();
    }
    int computeSerializedSize = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, errNo_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, errTips_);
    }
    // Mirrors writeTo's loop exactly, counting only the non-null elements that are actually
    // written.
    if (specialClassPossessions != null && specialClassPossessions.length > 0) {
      for (int i = 0; i < specialClassPossessions.length; i++) {
        SpecialClassPossession element = specialClassPossessions[i];
        if (element != null) {
          computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, element);
        }
      }
    }
    if ((bitField0_ & 0x00000004) != 0) {
      return computeSerializedSize + CodedOutputByteBufferNano.computeBoolSize(4, hasSubscribed_);
    }
    return computeSerializedSize;
  }

  @Override
  public RespOfGetUserSpecialClassPossessionStatuses mergeFrom(
      CodedInputByteBufferNano input)
      throws IOException {
    PatchProxyResult it = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false,
        55785);
    if (it.isSupported) {
      return (RespOfGetUserSpecialClassPossessionStatuses) it.result;
    }
    // Tag 8 is field 1 as a varint, 18 is the field-2 string, 26 is a field-3 message, and 32 is
    // the field-4 boolean. Tag 0 marks end of input.
    while (true) {
      int tag = input.readTag();
      if (tag != 0) {
        if (tag != 8) {
          if (tag != 18) {
            if (tag != 26) {
              if (tag == 32) {
                hasSubscribed_ = input.readBool();
                bitField0_ |= 0x00000004;
              } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
            } else {
              // Counts how many field-3 entries follow back to back, starting with the one whose
              // tag was just read, then rewinds the input. That lets the whole run be read into a
              // single resized array.
              int length = WireFormatNano.getRepeatedFieldArrayLength(
                  input, 26);
              int i2 = this.specialClassPossessions == null ? 0 : specialClassPossessions.length;
              // Example: with 2 elements already stored and a run of 3, length is 3 and newArray
              // has 5 slots. The old 2 are copied, the loop fills indexes 2 and 3, and index 4 is
              // read after the loop.
              SpecialClassPossession[] newArray = new SpecialClassPossession[(i2 + length)];
              if (i2 != 0) {
                System.arraycopy(specialClassPossessions, 0, newArray, 0, i2);
              }
              // The loop stops one short of the end. Each element inside it is followed by an
              // extra input.readTag() call. The last element, read after the loop, is not; the outer
              // loop's own input.readTag() call follows it instead.
              while (i2 < newArray.length - 1) {
                newArray[i2] = new SpecialClassPossession();
                input.readMessage(newArray[i2]);
                input.readTag();
                i2++;
              }
              newArray[i2] = new SpecialClassPossession();
              input.readMessage(newArray[i2]);
              // The field is replaced only after every element has been read. If readMessage
              // throws, the previous array stays in place.
              specialClassPossessions = newArray;
            }
          } else {
            errTips_ = input.readString();
            bitField0_ |= 0x00000002;
          }
        } else {
          errNo_ = input.readInt32();
          bitField0_ |= 0x00000001;
        }
      } else {
        return this;
      }
    }
  }
}
