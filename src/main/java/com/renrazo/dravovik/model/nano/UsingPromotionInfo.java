/*
 * Holds up to five optional promotion-related text fields as a protocol buffer nano message. It
 * records which fields have been set in bitField0_, using bit 1 for promotionId_ through bit 16
 * for limitTimeProductId_. Setters store a value and raise its bit, clear methods reset the value
 * to the empty string and drop the bit, and the constructor starts from clear(). writeTo and
 * computeSerializedSize handle only fields whose bit is set, as fields 1 to 5, and mergeFrom reads
 * them back and sets the same bits. Setters, equals, hashCode and the serialization and parsing
 * methods first ask PatchProxy.proxy, and return its result instead of running their own body when
 * it reports isSupported.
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

public final class UsingPromotionInfo extends MessageNano {
  /**
   * Shared zero-length array built lazily by emptyArray(); it is volatile so the double-checked
   * locking there sees a fully published array.
   */
  private static volatile UsingPromotionInfo[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Double-checked locking on InternalNano.LAZY_INIT_LOCK: the outer test skips the lock once the
   * array exists, and the inner test stops a second thread that also saw null from replacing it.
   */
  public static UsingPromotionInfo[] emptyArray()
  {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new UsingPromotionInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Presence mask: bit 1 promotionId_, 2 promotionCode_, 4 userCouponId_, 8 inviteCode_, 16
   * limitTimeProductId_. A field whose bit is set is written even when its value equals the
   * cleared default.
   */
  private int bitField0_;
  private String promotionId_;
  private String promotionCode_;
  private String userCouponId_;
  private String inviteCode_;
  private String limitTimeProductId_;

  public String getPromotionId()
  {
    return this.promotionId_;
  }

  /**
   * Null is rejected with NullPointerException before anything changes, so this setter never
   * stores null; equals and hashCode rely on that when they call methods on the field.
   */
  public UsingPromotionInfo setPromotionId(String value)
  {
    // If the patch proxy reports isSupported, its result is returned and neither the field nor the
    // bit changes.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { value }, this, changeQuickRedirect, false, 59929);
    if (proxyResult.isSupported) {
      return (UsingPromotionInfo)proxyResult.result;
    }
    if (value == null) {
      throw new NullPointerException();
    }
    this.promotionId_ = value;
    this.bitField0_ |= 1;
    return this;
  }

  public boolean hasPromotionId()
  {
    return (this.bitField0_ & 0x1) != 0;
  }

  /**
   * -2 is ~1 in two's complement, so the AND drops only bit 1: a mask of 0b10011 becomes 0b10010.
   */
  public UsingPromotionInfo clearPromotionId() {
    this.promotionId_ = "";
    this.bitField0_ &= -2;
    return this;
  }

  public String getPromotionCode()
  {
    return this.promotionCode_;
  }

  public UsingPromotionInfo setPromotionCode(String value)
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { value }, this, changeQuickRedirect, false, 59928);
    if (proxyResult.isSupported) {
      return (UsingPromotionInfo)proxyResult.result;
    }
    if (value == null) {
      throw new NullPointerException();
    }
    this.promotionCode_ = value;
    this.bitField0_ |= 2;
    return this;
  }

  public boolean hasPromotionCode()
  {
    return (this.bitField0_ & 0x2) != 0;
  }

  public UsingPromotionInfo clearPromotionCode() {
    this.promotionCode_ = "";
    this.bitField0_ &= -3;
    return this;
  }

  public String getUserCouponId()
  {
    return this.userCouponId_;
  }

  public UsingPromotionInfo setUserCouponId(String value)
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { value }, this, changeQuickRedirect, false, 59933);
    if (proxyResult.isSupported) {
      return (UsingPromotionInfo)proxyResult.result;
    }
    if (value == null) {
      throw new NullPointerException();
    }
    this.userCouponId_ = value;
    this.bitField0_ |= 4;
    return this;
  }

  public boolean hasUserCouponId()
  {
    return (this.bitField0_ & 0x4) != 0;
  }

  public UsingPromotionInfo clearUserCouponId() {
    this.userCouponId_ = "";
    this.bitField0_ &= -5;
    return this;
  }

  public String getInviteCode()
  {
    return this.inviteCode_;
  }

  public UsingPromotionInfo setInviteCode(String value)
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { value }, this, changeQuickRedirect, false, 59932);
    if (proxyResult.isSupported) {
      return (UsingPromotionInfo)proxyResult.result;
    }
    if (value == null) {
      throw new NullPointerException();
    }
    this.inviteCode_ = value;
    this.bitField0_ |= 8;
    return this;
  }

  public boolean hasInviteCode()
  {
    return (this.bitField0_ & 0x8) != 0;
  }

  public UsingPromotionInfo clearInviteCode() {
    this.inviteCode_ = "";
    this.bitField0_ &= -9;
    return this;
  }

  public String getLimitTimeProductId()
  {
    return this.limitTimeProductId_;
  }

  public UsingPromotionInfo setLimitTimeProductId(String value)
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { value }, this, changeQuickRedirect, false, 59934);
    if (proxyResult.isSupported) {
      return (UsingPromotionInfo)proxyResult.result;
    }
    if (value == null) {
      throw new NullPointerException();
    }
    this.limitTimeProductId_ = value;
    this.bitField0_ |= 16;
    return this;
  }

  public boolean hasLimitTimeProductId()
  {
    return (this.bitField0_ & 0x10) != 0;
  }

  public UsingPromotionInfo clearLimitTimeProductId() {
    this.limitTimeProductId_ = "";
    // -17 is ~16, so only the limitTimeProductId_ bit is cleared and the other four bits survive.
    this.bitField0_ &= -17;
    return this;
  }

  /**
   * Runs clear() so that every string starts out non-null and no presence bit is set.
   */
  public UsingPromotionInfo()
  {
    clear();
  }

  public UsingPromotionInfo clear() {
    this.bitField0_ = 0;
    this.promotionId_ = "";
    this.promotionCode_ = "";
    this.userCouponId_ = "";
    this.inviteCode_ = "";
    this.limitTimeProductId_ = "";
    // -1 marks the cached serialized size as stale, so the base class recomputes it after a reset.
    this.cachedSize = -1;
    return this;
  }

  public boolean equals(Object o)
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { o }, this, changeQuickRedirect, false, 59926);
    if (proxyResult.isSupported) {
      return ((Boolean)proxyResult.result).booleanValue();
    }
    if (o == this) {
      return true;
    }
    if (!(o instanceof UsingPromotionInfo)) {
      return false;
    }
    UsingPromotionInfo other = (UsingPromotionInfo)o;
    // Two messages match only if, for each field, the presence bits agree and the strings are
    // equal. A set field and an unset one therefore differ even when both hold the same text.
    return ((this.bitField0_ & 0x1) == (other.bitField0_ & 0x1)) && (this.promotionId_.equals(other.promotionId_)) && ((this.bitField0_ & 0x2) == (other.bitField0_ & 0x2)) && (this.promotionCode_.equals(other.promotionCode_)) && ((this.bitField0_ & 0x4) == (other.bitField0_ & 0x4)) && (this.userCouponId_.equals(other.userCouponId_)) && ((this.bitField0_ & 0x8) == (other.bitField0_ & 0x8)) && (this.inviteCode_.equals(other.inviteCode_)) && ((this.bitField0_ & 0x10) == (other.bitField0_ & 0x10)) && (this.limitTimeProductId_.equals(other.limitTimeProductId_));
  }

  public int hashCode()
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59924);
    if (proxyResult.isSupported) {
      return ((Integer)proxyResult.result).intValue();
    }
    // Mixes the class name and the five strings with the 17/31 scheme. Presence bits are not
    // included, so a field set to its default and an unset field hash alike; this stays consistent
    // with equals because equal messages have equal strings.
    int result = 17;
    result = 31 * result + getClass().getName().hashCode();
    result = 31 * result + this.promotionId_.hashCode();
    result = 31 * result + this.promotionCode_.hashCode();
    result = 31 * result + this.userCouponId_.hashCode();
    result = 31 * result + this.inviteCode_.hashCode();
    result = 31 * result + this.limitTimeProductId_.hashCode();
    return result;
  }

  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (PatchProxy.proxy(new Object[] { output }, this, changeQuickRedirect, false, 59925).isSupported) {
      return;
    }
    // Fields go out in number order 1 to 5, each only when its bit is set, and then the base class
    // writes its own part.
    if ((this.bitField0_ & 0x1) != 0) {
      output.writeString(1, this.promotionId_);
    }
    if ((this.bitField0_ & 0x2) != 0) {
      output.writeString(2, this.promotionCode_);
    }
    if ((this.bitField0_ & 0x4) != 0) {
      output.writeString(3, this.userCouponId_);
    }
    if ((this.bitField0_ & 0x8) != 0) {
      output.writeString(4, this.inviteCode_);
    }
    if ((this.bitField0_ & 0x10) != 0) {
      output.writeString(5, this.limitTimeProductId_);
    }
    super.writeTo(output);
  }

  public int computeSerializedSize()
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59927);
    if (proxyResult.isSupported) {
      return ((Integer)proxyResult.result).intValue();
    }
    // Must count exactly the fields that writeTo writes. computeStringSize adds the tag, the
    // length prefix and the UTF-8 bytes, so a three-letter ASCII promotionId_ costs 1 + 1 + 3 = 5
    // bytes.
    int size = super.computeSerializedSize();
    if ((this.bitField0_ & 0x1) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.promotionId_);
    }
    if ((this.bitField0_ & 0x2) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.promotionCode_);
    }
    if ((this.bitField0_ & 0x4) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.userCouponId_);
    }
    if ((this.bitField0_ & 0x8) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(4, this.inviteCode_);
    }
    if ((this.bitField0_ & 0x10) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(5, this.limitTimeProductId_);
    }
    return size;
  }

  public UsingPromotionInfo mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { input }, this, changeQuickRedirect, false, 59923);
    if (proxyResult.isSupported) {
      return (UsingPromotionInfo)proxyResult.result;
    }
    // Reads tags until the input ends. Existing values are not cleared first, so fields absent
    // from the input keep their current values, and a field that repeats takes the last value
    // read.
    while (true) {
      int tag = input.readTag();
      switch (tag) {
      // A tag of 0 means the input is exhausted.
      case 0:
        return this;
      // Each tag is the field number << 3 | 2 (length-delimited): field 1 gives 10, field 2 gives
      // 18, and so on up to field 5 giving 42.
      case 10:
        this.promotionId_ = input.readString();
        this.bitField0_ |= 1;
        break;
      case 18:
        this.promotionCode_ = input.readString();
        this.bitField0_ |= 2;
        break;
      case 26:
        this.userCouponId_ = input.readString();
        this.bitField0_ |= 4;
        break;
      case 34:
        this.inviteCode_ = input.readString();
        this.bitField0_ |= 8;
        break;
      case 42:
        this.limitTimeProductId_ = input.readString();
        this.bitField0_ |= 16;
        break;
      default:
        // Other tags are skipped; parseUnknownField returns false on an end-group tag, which ends
        // this message.
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
      }
    }
  }

  public static UsingPromotionInfo parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { data }, null, changeQuickRedirect, true, 59930);
    if (proxyResult.isSupported) {
      return (UsingPromotionInfo)proxyResult.result;
    }
    // Parses a whole byte array into a new instance; malformed data surfaces as
    // InvalidProtocolBufferNanoException.
    return MessageNano.mergeFrom(new UsingPromotionInfo(), data);
  }

  public static UsingPromotionInfo parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] { input }, null, changeQuickRedirect, true, 59931);
    if (proxyResult.isSupported) {
      return (UsingPromotionInfo)proxyResult.result;
    }

    // Starts from a fresh cleared message, so unlike calling mergeFrom on an existing one, no
    // prior values survive.
    return new UsingPromotionInfo().mergeFrom(input);
  }
}
