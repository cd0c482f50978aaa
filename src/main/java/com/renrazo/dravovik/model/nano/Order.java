/*
 * Holds one order record as a protobuf nano message and converts it to and from the protobuf wire
 * format. Each string or number field has get, set, has and clear methods, and a bit in bitField0_
 * records whether it is present, while the nested product counts as present whenever productInfo
 * is non-null. writeTo and computeSerializedSize emit only present fields, in field-number order,
 * and must test the same conditions so that the computed size matches the bytes written. mergeFrom
 * reads tags back into the same fields and sets the same bits. The string setters, equals,
 * hashCode and the serialization and parse methods first consult PatchProxy and return its result
 * when it reports the call as supported.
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

/**
 * 订单实体
 */
public final class Order extends MessageNano {
  /**
   * Shared zero-length array created lazily by emptyArray; volatile so that a thread which sees it
   * non-null also sees the finished array.
   */
  private static volatile Order[] _emptyArray;
  /**
   * Passed to every PatchProxy.proxy call in this class; being static, it is shared by all Order
   * instances.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Has no presence bit: null means absent, and clear() resets it to null.
   */
  public  Product productInfo;
  private  String activationCode_;
  private  long activationCodeExpiredSecUtc_;
  private  String id_;
  private  boolean asActivationCode_;
  /**
   * Presence bits: 0x1 id, 0x2 userId, 0x4 productId, 0x8 price, 0x10 realPrice, 0x20 status, 0x40
   * tmpMentorWx, 0x80 deliverStatus, 0x100 payTimeSecUtc, 0x200 asActivationCode, 0x400
   * activationCode, 0x800 activationCodeExpiredSecUtc. For example, setting only id and price
   * leaves 0x1 | 0x8 = 0x9.
   */
  private  int bitField0_;
  private  int deliverStatus_;
  private  long payTimeSecUtc_;
  private  int price_;
  private  int realPrice_;
  private  String productId_;
  private  int status_;
  private  String tmpMentorWx_;
  private  String userId_;

  public static Order[] emptyArray() {
    // The outer check skips the lock once the array exists. The inner check under the lock stops
    // two racing threads from each allocating their own array.
    if (Order._emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (Order._emptyArray == null) {
          Order._emptyArray = new Order[0];
        }
      }
    }
    return Order._emptyArray;
  }

  /**
   * 订单 id
   */
  public String getId() {
    return id_;
  }

  /**
   * 订单 id
   */
  public Order setId( String id) {
    // If PatchProxy reports the call as supported, its result is returned and the rest of the
    // body, including the null check and the presence bit, does not run.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect,  false, 50053);
      if (proxy.isSupported) {
          return (Order) proxy.result;
      }
    // Rejecting null keeps every string field non-null, which equals and hashCode rely on because
    // they call equals and hashCode on these fields without null checks.
    if (id == null) {
      throw new NullPointerException();
    }
    this.id_ = id;
    // The bit is set even when the value is the default "", so an explicitly set empty id is still
    // written by writeTo.
    this.bitField0_ |= 0x1;
    return this;

  }

  public boolean hasId() {
    return (bitField0_ & 0x1) != 0;
  }

  /**
   * Restores the default and drops the bit, so writeTo skips the field and equals treats it like a
   * field that was never set.
   */
  public Order clearId() {
    id_ = "";
    bitField0_ = (bitField0_ & ~0x1);
    return this;
  }

  /**
   * 用户 id
   */
  public String getUserId() {
    return userId_;
  }

  /**
   * 用户 id
   */
  public Order setUserId( String userId) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userId}, this, changeQuickRedirect,
            false, 50059);
      if (proxy.isSupported) {
          return (Order) proxy.result;
      }

    if (userId == null) {
      throw new NullPointerException();
    }
    this.userId_ = userId;
    this.bitField0_ |= 0x2;
    return this;

  }

  public boolean hasUserId() {
    return (bitField0_ & 0x2) != 0;
  }

  public Order clearUserId() {
    userId_ = "";
    bitField0_ = (bitField0_ & ~0x2);
    return this;
  }

  /**
   * 商品 id
   */
  public String getProductId() {
    return productId_;
  }

  /**
   * 商品 id
   */
  public Order setProductId( String productId) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{productId}, this, changeQuickRedirect,  false, 50062);
      if (proxy.isSupported) {
          return (Order) proxy.result;
      }

    if (productId == null) {
      throw new NullPointerException();
    }
    this.productId_ = productId;
    this.bitField0_ |= 0x4;
    return this;

  }

  public boolean hasProductId() {
    return (bitField0_ & 0x4) != 0;
  }

  public Order clearProductId() {
    productId_ = "";
    bitField0_ = (bitField0_ & ~0x4);
    return this;
  }

  /**
   * 商品原价
   */
  public int getPrice() {
    return price_;
  }

  /**
   * 商品原价
   */
  public Order setPrice(int price) {


    // Setting 0 still marks the field present, so a zero price is written as field 4 rather than
    // omitted.
    this.price_ = price;
    this.bitField0_ |= 0x8;
    return this;

  }

  public boolean hasPrice() {
    return (bitField0_ & 0x8) != 0;
  }

  public Order clearPrice() {
    price_ = 0;
    bitField0_ = (bitField0_ & ~0x8);
    return this;
  }

  /**
   * 商品实付
   */
  public int getRealPrice() {
    return realPrice_;
  }

  /**
   * 商品实付
   */
  public Order setRealPrice(int realPrice) {


    this.realPrice_ = realPrice;
    this.bitField0_ |= 0x10;
    return this;

  }

  public boolean hasRealPrice() {
    return (bitField0_ & 0x10) != 0;
  }

  public Order clearRealPrice() {
    realPrice_ = 0;
    bitField0_ = (bitField0_ & ~0x10);
    return this;
  }

  /**
   * 订单状态
   */
  public int getStatus() {
    return status_;
  }

  /**
   * 订单状态
   */
  public Order setStatus(int status) {


    this.status_ = status;
    this.bitField0_ |= 0x20;
    return this;

  }

  public boolean hasStatus() {
    return (bitField0_ & 0x20) != 0;
  }

  public Order clearStatus() {
    status_ = 0;
    bitField0_ = (bitField0_ & ~0x20);
    return this;
  }

  /**
   * 临时导师wx
   */
  public String getTmpMentorWx() {
    return tmpMentorWx_;
  }

  /**
   * 临时导师wx
   */
  public Order setTmpMentorWx( String tmpMentorWx) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tmpMentorWx}, this, changeQuickRedirect,  false, 50054);
      if (proxy.isSupported) {
          return (Order) proxy.result;
      }

    if (tmpMentorWx == null) {
      throw new NullPointerException();
    }
    this.tmpMentorWx_ = tmpMentorWx;
    this.bitField0_ |= 0x40;
    return this;

  }

  public boolean hasTmpMentorWx() {
    return (bitField0_ & 0x40) != 0;
  }

  public Order clearTmpMentorWx() {
    tmpMentorWx_ = "";
    bitField0_ = (bitField0_ & ~0x40);
    return this;
  }

  /**
   * 配送状态
   */
  public int getDeliverStatus() {
    return deliverStatus_;
  }

  /**
   * 配送状态
   */
  public Order setDeliverStatus(int deliverStatus) {


    this.deliverStatus_ = deliverStatus;
    this.bitField0_ |= 0x80;
    return this;

  }

  public boolean hasDeliverStatus() {
    return (bitField0_ & 0x80) != 0;
  }

  public Order clearDeliverStatus() {
    deliverStatus_ = 0;
    bitField0_ = (bitField0_ & ~0x80);
    return this;
  }

  /**
   * 支付时间
   */
  public long getPayTimeSecUtc() {
    return payTimeSecUtc_;
  }

  /**
   * 支付时间
   */
  public Order setPayTimeSecUtc(long payTimeSecUtc) {


    this.payTimeSecUtc_ = payTimeSecUtc;
    this.bitField0_ |= 0x100;
    return this;

  }

  public boolean hasPayTimeSecUtc() {
    return (bitField0_ & 0x100) != 0;
  }

  public Order clearPayTimeSecUtc() {
    payTimeSecUtc_ = 0L;
    bitField0_ = (bitField0_ & ~0x100);
    return this;
  }

  /**
   * 是否为激活码订单
   */
  public boolean getAsActivationCode() {
    return asActivationCode_;
  }

  /**
   * 是否为激活码订单
   */
  public Order setAsActivationCode(boolean asActivationCode) {


    this.asActivationCode_ = asActivationCode;
    this.bitField0_ |= 0x200;
    return this;

  }

  public boolean hasAsActivationCode() {
    return (bitField0_ & 0x200) != 0;
  }

  public Order clearAsActivationCode() {
    asActivationCode_ = false;
    bitField0_ = (bitField0_ & ~0x200);
    return this;
  }

  /**
   * 激活码
   */
  public String getActivationCode() {
    return activationCode_;
  }

  /**
   * 激活码
   */
  public Order setActivationCode( String activationCode) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activationCode}, this, changeQuickRedirect,  false, 50055);
      if (proxy.isSupported) {
          return (Order) proxy.result;
      }

    if (activationCode == null) {
      throw new NullPointerException();
    }
    this.activationCode_ = activationCode;
    this.bitField0_ |= 0x400;
    return this;

  }

  public boolean hasActivationCode() {
    return (bitField0_ & 0x400) != 0;
  }

  public Order clearActivationCode() {
    activationCode_ = "";
    bitField0_ = (bitField0_ & ~0x400);
    return this;
  }

  /**
   * 激活码过期时间
   */
  public long getActivationCodeExpiredSecUtc() {
    return activationCodeExpiredSecUtc_;
  }

  /**
   * 激活码过期时间
   */
  public Order setActivationCodeExpiredSecUtc(long activationCodeExpiredSecUtc) {


    this.activationCodeExpiredSecUtc_ = activationCodeExpiredSecUtc;
    this.bitField0_ |= 0x800;
    return this;

  }

  public boolean hasActivationCodeExpiredSecUtc() {
    return (bitField0_ & 0x800) != 0;
  }

  public Order clearActivationCodeExpiredSecUtc() {
    activationCodeExpiredSecUtc_ = 0L;
    bitField0_ = (bitField0_ & ~0x800);
    return this;
  }

  public Order() {
    
    // Starting from clear() makes every string field "" rather than null and leaves cachedSize at
    // -1.
    clear();
  }

  public Order clear() {
    bitField0_ = 0;
    id_ = "";
    userId_ = "";
    productId_ = "";
    price_ = 0;
    realPrice_ = 0;
    status_ = 0;
    productInfo = null;
    tmpMentorWx_ = "";
    deliverStatus_ = 0;
    payTimeSecUtc_ = 0L;
    asActivationCode_ = false;
    activationCode_ = "";
    activationCodeExpiredSecUtc_ = 0L;
    // -1 marks the cached serialized size as not computed, so a size cached before clearing is not
    // reused.
    cachedSize = -1;
    return this;
  }

  @Override public boolean equals(Object o) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect,  false, 50056);
      if (proxy.isSupported) {
          return (Boolean) proxy.result;
      }
    if (o == this) {
      return true;
    }
    if (!(o instanceof Order)) {
      return false;
    }
    
    Order other = (Order) o;
    // Both the presence bit and the value must match for each field. An order whose id was set to
    // "" and one whose id was cleared both hold "", yet they are unequal because bit 0x1 differs.
    // productInfo is compared by null-ness first and then with Product.equals.
    return (bitField0_ & 0x1) == (other.bitField0_ & 0x1)
        && id_.equals(other.id_)
      &&
        (bitField0_ & 0x2) == (other.bitField0_ & 0x2)
        && userId_.equals(other.userId_)
      &&
        (bitField0_ & 0x4) == (other.bitField0_ & 0x4)
        && productId_.equals(other.productId_)
      &&
        (bitField0_ & 0x8) == (other.bitField0_ & 0x8)
        && price_ == other.price_
      &&
        (bitField0_ & 0x10) == (other.bitField0_ & 0x10)
        && realPrice_ == other.realPrice_
      &&
        (bitField0_ & 0x20) == (other.bitField0_ & 0x20)
        && status_ == other.status_
      &&
        (
          productInfo == null ?
            (other.productInfo == null) :
            productInfo.equals(other.productInfo))
      &&
        (bitField0_ & 0x40) == (other.bitField0_ & 0x40)
        && tmpMentorWx_.equals(other.tmpMentorWx_)
      &&
        (bitField0_ & 0x80) == (other.bitField0_ & 0x80)
        && deliverStatus_ == other.deliverStatus_
      &&
        (bitField0_ & 0x100) == (other.bitField0_ & 0x100)
        && payTimeSecUtc_ == other.payTimeSecUtc_
      &&
        (bitField0_ & 0x200) == (other.bitField0_ & 0x200)
        && asActivationCode_ == other.asActivationCode_
      &&
        (bitField0_ & 0x400) == (other.bitField0_ & 0x400)
        && activationCode_.equals(other.activationCode_)
      &&
        (bitField0_ & 0x800) == (other.bitField0_ & 0x800)
        && activationCodeExpiredSecUtc_ == other.activationCodeExpiredSecUtc_;

  }

  @Override public int hashCode() {

    PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 50051);
    if (result.isSupported) { return (Integer) result.result; }
    // bitField0_ is ignored here, so the two orders described in equals hash alike. That is
    // allowed: equal orders always have equal values and therefore equal hashes. The class name is
    // mixed in first.
    int result_ = 17;
    result_ = 31 * result_ + getClass().getName().hashCode();
    result_ = 31 * result_ + id_.hashCode();
    result_ = 31 * result_ + userId_.hashCode();
    result_ = 31 * result_ + productId_.hashCode();
    result_ = 31 * result_ + price_;
    result_ = 31 * result_ + realPrice_;
    result_ = 31 * result_ + status_;
    result_ = 31 * result_ + ((productInfo == null) ? 0 : productInfo.hashCode());
    result_ = 31 * result_ + tmpMentorWx_.hashCode();
    result_ = 31 * result_ + deliverStatus_;
    // Folds the 64-bit value into 32 bits by XOR-ing its high and low halves. 1231 and 1237 below
    // are the constants that Boolean.hashCode uses for true and false.
    result_ = 31 * result_ + (int) (payTimeSecUtc_ ^ (payTimeSecUtc_ >>> 32));
    result_ = 31 * result_ + (asActivationCode_ ? 1231 : 1237);
    result_ = 31 * result_ + activationCode_.hashCode();
    result_ = 31 * result_ + (int) (activationCodeExpiredSecUtc_ ^ (activationCodeExpiredSecUtc_ >>> 32));
    return result_;
  }

  @Override public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect,  false, 50052);
      if (proxy.isSupported) {
          return;
      }

    // Each field is written only when its presence bit is set, so a field holding its default but
    // never set produces no bytes.
    if ((bitField0_ & 0x1) != 0) {
      output.writeString(1, this.id_);
    }
    if ((bitField0_ & 0x2) != 0) {
      output.writeString(2, this.userId_);
    }
    if ((bitField0_ & 0x4) != 0) {
      output.writeString(3, this.productId_);
    }
    if ((bitField0_ & 0x8) != 0) {
      output.writeInt32(4, this.price_);
    }
    if ((bitField0_ & 0x10) != 0) {
      output.writeInt32(5, this.realPrice_);
    }
    if ((bitField0_ & 0x20) != 0) {
      output.writeInt32(6, this.status_);
    }
    // The nested product is written whenever it is non-null, even if none of its own fields are
    // set.
    if (this.productInfo != null) {
      output.writeMessage(7, this.productInfo);
    }
    if ((bitField0_ & 0x40) != 0) {
      output.writeString(8, this.tmpMentorWx_);
    }
    if ((bitField0_ & 0x80) != 0) {
      output.writeInt32(9, this.deliverStatus_);
    }
    if ((bitField0_ & 0x100) != 0) {
      output.writeInt64(10, this.payTimeSecUtc_);
    }
    if ((bitField0_ & 0x200) != 0) {
      output.writeBool(11, this.asActivationCode_);
    }
    if ((bitField0_ & 0x400) != 0) {
      output.writeString(12, this.activationCode_);
    }
    if ((bitField0_ & 0x800) != 0) {
      output.writeInt64(13, this.activationCodeExpiredSecUtc_);
    }
    // The base class writes after this message's own fields.
    super.writeTo(output);
  }

  @Override public int computeSerializedSize() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,  false, 50057);
      if (proxy.isSupported) {
          return (Integer) proxy.result;
      }

    // Each branch must mirror the matching test in writeTo, or the precomputed size will disagree
    // with the output. For example, with only id "ab" set, this adds 4 bytes: one tag byte, one
    // length byte and two data bytes.
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x1) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.id_);
    }
    if ((bitField0_ & 0x2) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.userId_);
    }
    if ((bitField0_ & 0x4) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.productId_);
    }
    if ((bitField0_ & 0x8) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(4, this.price_);
    }
    if ((bitField0_ & 0x10) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(5, this.realPrice_);
    }
    if ((bitField0_ & 0x20) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(6, this.status_);
    }
    if (this.productInfo != null) {
      // Covers the tag, the length prefix and Product's own serialized size, and counts an empty
      // but non-null product as well.
      size += CodedOutputByteBufferNano.computeMessageSize(7, this.productInfo);
    }
    if ((bitField0_ & 0x40) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(8, this.tmpMentorWx_);
    }
    if ((bitField0_ & 0x80) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(9, this.deliverStatus_);
    }
    if ((bitField0_ & 0x100) != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(10, this.payTimeSecUtc_);
    }
    if ((bitField0_ & 0x200) != 0) {
      size += CodedOutputByteBufferNano.computeBoolSize(11, this.asActivationCode_);
    }
    if ((bitField0_ & 0x400) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(12, this.activationCode_);
    }
    if ((bitField0_ & 0x800) != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(13, this.activationCodeExpiredSecUtc_);
    }
    return size;
  }

  @Override public Order mergeFrom(CodedInputByteBufferNano input)
      throws IOException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect,  false, 50058);
      if (proxy.isSupported) {
          return (Order) proxy.result;
      }

    // Merges into the current state without clearing first, so fields missing from the input keep
    // their values, and a field that appears twice keeps its last value.
    while (true) {
      // A tag is the field number shifted left by 3, OR-ed with the wire type. For example, 10 =
      // 1<<3 | 2 is the length-delimited id and 32 = 4<<3 | 0 is the varint price. readTag returns
      // 0 at the end of input, which case 0 turns into a return.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Tags of unknown fields are skipped here rather than stored. A false result ends
          // parsing and returns the order as read so far.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          this.id_ = input.readString();
          this.bitField0_ |= 0x1;
          break;
        }
        case 18: {
          this.userId_ = input.readString();
          this.bitField0_ |= 0x2;
          break;
        }
        case 26: {
          this.productId_ = input.readString();
          this.bitField0_ |= 0x4;
          break;
        }
        case 32: {
          this.price_ = input.readInt32();
          this.bitField0_ |= 0x8;
          break;
        }
        case 40: {
          this.realPrice_ = input.readInt32();
          this.bitField0_ |= 0x10;
          break;
        }
        case 48: {
          // Only 0 to 4 are accepted. Any other number is read and dropped, leaving status_ and
          // bit 0x20 unchanged: on a fresh order, a value of 7 leaves status unset and 0.
          int value = input.readInt32();
          switch (value) {
            case 0:
              // fall through
            case 1:
              // fall through
            case 2:
              // fall through
            case 3:
              // fall through
            case 4: {
              this.status_ = value;
              this.bitField0_ |= 0x20;
              break;
            }
          }
          break;
        }
        case 58: {
          // An existing product is reused, so a second field-7 entry merges into it instead of
          // replacing it.
          if (this.productInfo == null) {
            this.productInfo = new Product();
          }
          input.readMessage(this.productInfo);
          break;
        }
        case 66: {
          this.tmpMentorWx_ = input.readString();
          this.bitField0_ |= 0x40;
          break;
        }
        case 72: {
          // Accepts 0 to 5. As with status, any other value is consumed and dropped without
          // touching deliverStatus_ or bit 0x80.
          int value = input.readInt32();
          switch (value) {
            case 0:
              // fall through
            case 1:
              // fall through
            case 2:
              // fall through
            case 3:
              // fall through
            case 4:
              // fall through
            case 5: {
              this.deliverStatus_ = value;
              this.bitField0_ |= 0x80;
              break;
            }
          }
          break;
        }
        case 80: {
          // Tag 80 is 10<<3 | 0, a varint holding the full 64-bit value.
          this.payTimeSecUtc_ = input.readInt64();
          this.bitField0_ |= 0x100;
          break;
        }
        case 88: {
          this.asActivationCode_ = input.readBool();
          this.bitField0_ |= 0x200;
          break;
        }
        case 98: {
          this.activationCode_ = input.readString();
          this.bitField0_ |= 0x400;
          break;
        }
        case 104: {
          this.activationCodeExpiredSecUtc_ = input.readInt64();
          this.bitField0_ |= 0x800;
          break;
        }
      }
    }

  }

  public static Order parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    // In this static method the target passed to PatchProxy is null and the flag is true, unlike
    // the instance methods, which pass this and false.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect,  true, 50061);
      if (proxy.isSupported) {
          return (Order) proxy.result;
      }

    // Parses into a fresh Order. Input that cannot be parsed raises
    // InvalidProtocolBufferNanoException instead of returning a partly filled order.
    return MessageNano.mergeFrom(new Order(), data);
  }

  public static Order parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect,  true, 50060);
      if (proxy.isSupported) {
          return (Order) proxy.result;
      }

    // A fresh instance ensures no earlier state mixes with the parsed fields. Reading continues
    // until end of input or until mergeFrom stops at an unknown tag it cannot skip.
    return new Order().mergeFrom(input);
  }
  
}
