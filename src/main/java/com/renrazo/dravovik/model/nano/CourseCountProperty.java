/*
 * Carries a course count property as a protobuf nano message with two int fields and a boolean,
 * each tracked by a presence bit in bitField0_. writeTo and computeSerializedSize cover a field
 * only while its bit is set, and mergeFrom sets the bit as it reads each field. On decoding, biz
 * is kept only for the values 0, 1 and 2. equals runs its body directly, while hashCode, both
 * serializers, mergeFrom and parseFrom first check PatchProxy for a supported redirect.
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

public final class CourseCountProperty extends MessageNano {
  private static volatile CourseCountProperty[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;

  public static CourseCountProperty[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new CourseCountProperty[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Bits 1, 2 and 4 mark biz_, remainder_ and expired_ as set.
   */
  private int bitField0_;
  private int biz_;

  public int getBiz() {
    return this.biz_;
  }

  /**
   * Accepts any int; only mergeFrom limits biz to 0, 1 or 2.
   */
  public CourseCountProperty setBiz(int biz_) {
    this.biz_ = biz_;
    this.bitField0_ |= 1;
    return this;
  }

  public boolean hasBiz() {
    return (this.bitField0_ & 1) != 0;
  }

  public CourseCountProperty clearBiz() {
    this.biz_ = 0;
    this.bitField0_ &= -2;
    return this;
  }

  private int remainder_;

  public int getRemainder() {
    return this.remainder_;
  }

  public CourseCountProperty setRemainder(int remainder_) {
    this.remainder_ = remainder_;
    this.bitField0_ |= 2;
    return this;
  }

  public boolean hasRemainder() {
    return (this.bitField0_ & 2) != 0;
  }

  public CourseCountProperty clearRemainder() {
    this.remainder_ = 0;
    // -3 equals ~2, so only remainder_'s bit is cleared.
    this.bitField0_ &= -3;
    return this;
  }

  private boolean expired_;

  public boolean getExpired() {
    return this.expired_;
  }

  public CourseCountProperty setExpired(boolean expired_) {
    this.expired_ = expired_;
    this.bitField0_ |= 4;
    return this;
  }

  public boolean hasExpired() {
    return (this.bitField0_ & 4) != 0;
  }

  /**
   * -5 is ~4; expired_ goes back to false and its bit is cleared, so writeTo skips field 3.
   */
  public CourseCountProperty clearExpired() {
    this.expired_ = false;
    this.bitField0_ &= -5;
    return this;
  }

  public CourseCountProperty() {
    clear();
  }

  public CourseCountProperty clear() {
    this.bitField0_ = 0;
    this.biz_ = 0;
    this.remainder_ = 0;
    this.expired_ = false;
    this.cachedSize = -1;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CourseCountProperty)) {
      return false;
    }
    CourseCountProperty other = (CourseCountProperty) o;
    // Each field compares its presence bit as well as its value, so after setExpired(false) a
    // message is unequal to a fresh one.
    if ((this.bitField0_ & 1) != (other.bitField0_ & 1)
        || this.biz_ != other.biz_) {
      return false;
    }
    if ((this.bitField0_ & 2) != (other.bitField0_ & 2)
        || this.remainder_ != other.remainder_) {
      return false;
    }
    if ((this.bitField0_ & 4) != (other.bitField0_ & 4)
        || this.expired_ != other.expired_) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] {  }, this, changeQuickRedirect, false, 45384);
    if (proxy.isSupported) {
      return (int) proxy.result;
    }
    int result = 17;
    result = 31 * result + getClass().getName().hashCode();
    result = 31 * result + biz_;
    result = 31 * result + remainder_;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    result = 31 * result + (expired_ ? 1231 : 1237);
    return result;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { output }, this, changeQuickRedirect, false, 45385);
    if (proxy.isSupported) {
      return;
    }
    // Fields 1 and 2 are written as varint int32 and field 3 as a bool; computeSerializedSize must
    // count each one under the same bit test.
    if ((this.bitField0_ & 1) != 0) {
      output.writeInt32(1, this.biz_);
    }
    if ((this.bitField0_ & 2) != 0) {
      output.writeInt32(2, this.remainder_);
    }
    if ((this.bitField0_ & 4) != 0) {
      output.writeBool(3, this.expired_);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] {  }, this, changeQuickRedirect, false, 45386);
    if (proxy.isSupported) {
      return (int) proxy.result;
    }
    int size = super.computeSerializedSize();
    if ((this.bitField0_ & 1) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.biz_);
    }
    if ((this.bitField0_ & 2) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(2, this.remainder_);
    }
    if ((this.bitField0_ & 4) != 0) {
      size += CodedOutputByteBufferNano.computeBoolSize(3, this.expired_);
    }
    return size;
  }

  @Override
  public CourseCountProperty mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { input }, this, changeQuickRedirect, false, 45388);
    if (proxy.isSupported) {
      return (CourseCountProperty) proxy.result;
    }
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // Tag 8 is field 1 as a varint (1<<3|0). A value of 3, for example, is read and discarded,
        // so biz_ and bit 1 keep whatever they held before.
        case 8: {
          int value = input.readInt32();
          // Only the known biz values 0, 1 and 2 are accepted
          switch (value) {
            case 0:
            case 1:
            case 2: {
              this.biz_ = value;
              this.bitField0_ |= 1;
              break;
            }
          }
          break;
        }
        // Tags 16 and 24 are fields 2 and 3 as varints (2<<3|0, 3<<3|0); a repeated field
        // overwrites, so the last occurrence wins.
        case 16: {
          this.remainder_ = input.readInt32();
          this.bitField0_ |= 2;
          break;
        }
        case 24: {
          this.expired_ = input.readBool();
          this.bitField0_ |= 4;
          break;
        }
      }
    }
  }

  /**
   * Decodes a whole byte array into a fresh property; the static proxy call passes null for the
   * instance.
   */
  public static CourseCountProperty parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { data }, null, changeQuickRedirect, true, 45383);
    if (proxy.isSupported) {
      return (CourseCountProperty) proxy.result;
    }
    return MessageNano.mergeFrom(new CourseCountProperty(), data);
  }

  public static CourseCountProperty parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { input }, null, changeQuickRedirect, true, 45387);
    if (proxy.isSupported) {
      return (CourseCountProperty) proxy.result;
    }
    return new CourseCountProperty().mergeFrom(input);
  }
}
