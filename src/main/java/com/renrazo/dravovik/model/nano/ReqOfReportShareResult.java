/*
 * Holds a request message with three optional fields (a shared flag, a nested ShareDataDetail and
 * an account type) and converts it to and from the protobuf nano wire format. Presence of the two
 * scalar fields is tracked in bitField0_. The nested message counts as present whenever it is
 * non-null. writeTo and computeSerializedSize emit only present fields, in field-number order.
 * mergeFrom reads tags until end of input and sets the same presence bits, so parsing bytes
 * produced by writeTo restores them. The static parsers, equals, hashCode, writeTo,
 * computeSerializedSize and mergeFrom first call PatchProxy.proxy, and when isSupported is set
 * they return its result instead of running their own body.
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

public final class ReqOfReportShareResult extends MessageNano {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Zero-length array created lazily by emptyArray. It is volatile so that a thread seeing it
   * non-null also sees the fully built array.
   */
  private static volatile ReqOfReportShareResult[] _emptyArray;
  private int accountType_;
  /**
   * Presence bits: 1 for shared_ and 2 for accountType_. Setters and mergeFrom OR a bit in, the
   * clear methods mask it out, and writeTo, computeSerializedSize and equals read it.
   */
  private int bitField0_;
  /**
   * Null means absent. mergeFrom creates it on the first field-2 tag and merges any later
   * occurrence into the same object.
   */
  public ShareDataDetail shareDataDetail;
  private boolean shared_;

  /**
   * Calling clear gives every field its default, no presence bits and an uncomputed cached size.
   */
  public ReqOfReportShareResult() {
    this.clear();
  }

  /**
   * Double-checked locking on InternalNano.LAZY_INIT_LOCK: the inner null check stops two threads
   * that both saw null from each creating an array.
   */
  public static ReqOfReportShareResult[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ReqOfReportShareResult[0];
        }
      }
    }

    return _emptyArray;
  }

  /**
   * Parses a fresh message from the whole array through MessageNano.mergeFrom; malformed bytes
   * surface as InvalidProtocolBufferNanoException.
   */
  public static ReqOfReportShareResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 53302);
    if (proxyResult.isSupported) {
      return (ReqOfReportShareResult) proxyResult.result;
    } else {
      return MessageNano.mergeFrom(new ReqOfReportShareResult(), data);
    }
  }

  /**
   * Reads from the stream's current position until mergeFrom stops, either at tag 0 or when
   * parseUnknownField returns false.
   */
  public static ReqOfReportShareResult parseFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 53303);
    if (proxyResult.isSupported) {
      return (ReqOfReportShareResult) proxyResult.result;
    } else {
      ReqOfReportShareResult message = new ReqOfReportShareResult();
      return message.mergeFrom(input);
    }
  }

  public boolean getShared() {
    return this.shared_;
  }

  /**
   * Sets presence bit 1 even for false, so an explicit false is still written as field 1.
   * getShared alone cannot tell it from an unset flag; hasShared can.
   */
  public ReqOfReportShareResult setShared(boolean value) {
    this.shared_ = value;
    this.bitField0_ |= 1;
    return this;
  }

  public boolean hasShared() {
    return (this.bitField0_ & 1) != 0;
  }

  /**
   * -2 is ...11111110 in two's complement, so the AND clears only bit 1 and keeps accountType_'s
   * bit.
   */
  public ReqOfReportShareResult clearShared() {
    this.shared_ = false;
    this.bitField0_ &= -2;
    return this;
  }

  public int getAccountType() {
    return this.accountType_;
  }

  /**
   * Stores any int, including values that mergeFrom would drop; writeTo sends it unchanged.
   */
  public ReqOfReportShareResult setAccountType(int value) {
    this.accountType_ = value;
    this.bitField0_ |= 2;
    return this;
  }

  public boolean hasAccountType() {
    return (this.bitField0_ & 2) != 0;
  }

  /**
   * -3 is ...11111101, which clears only presence bit 2.
   */
  public ReqOfReportShareResult clearAccountType() {
    this.accountType_ = 0;
    this.bitField0_ &= -3;
    return this;
  }

  /**
   * Resets every field and presence bit. cachedSize -1 marks the serialized size as not yet
   * computed, so MessageNano recomputes it rather than reusing an old value.
   */
  public ReqOfReportShareResult clear() {
    this.bitField0_ = 0;
    this.shared_ = false;
    this.shareDataDetail = null;
    this.accountType_ = 0;
    this.cachedSize = -1;
    return this;
  }

  /**
   * Two messages are equal only when each presence bit and each value match, and shareDataDetail
   * is null in both or equal by its own equals. For example, setShared(false) and a fresh message
   * differ because bit 1 differs, though shared_ is false in both.
   */
  @Override
  public boolean equals(Object o) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 53300);
    if (proxyResult.isSupported) {
      return (Boolean) proxyResult.result;
    } else if (o == this) {
      return true;
    } else if (!(o instanceof ReqOfReportShareResult)) {
      return false;
    } else {
      ReqOfReportShareResult that = (ReqOfReportShareResult) o;
      if ((this.bitField0_ & 1) != (that.bitField0_ & 1) || this.shared_ != that.shared_) {
        return false;
      }

      if (this.shareDataDetail == null) {
        if (that.shareDataDetail != null) {
          return false;
        }
      } else if (!this.shareDataDetail.equals(that.shareDataDetail)) {
        return false;
      }

      return (this.bitField0_ & 2) == (that.bitField0_ & 2) && this.accountType_ == that.accountType_;
    }
  }

  /**
   * Starts from the class name's hash, then mixes in 1231 or 1237 for true or false (as
   * Boolean.hashCode does), the nested hash or 0, and accountType_. Presence bits are not mixed
   * in, so messages that differ only by presence share a hash code.
   */
  @Override
  public int hashCode() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53298);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    } else {
      int result = 527 + this.getClass().getName().hashCode();
      result = result * 31 + (this.shared_ ? 1231 : 1237);
      result = result * 31 + (this.shareDataDetail == null ? 0 : this.shareDataDetail.hashCode());
      result = result * 31 + this.accountType_;
      return result;
    }
  }

  /**
   * Writes fields 1, 2 and 3 in that order, then whatever super.writeTo adds. A non-null
   * shareDataDetail is written as a length-delimited field 2 even if none of its own fields are
   * set.
   */
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 53299).isSupported) {
      return;
    } else {
      if ((this.bitField0_ & 1) != 0) {
        output.writeBool(1, this.shared_);
      }

      if (this.shareDataDetail != null) {
        output.writeMessage(2, this.shareDataDetail);
      }

      if ((this.bitField0_ & 2) != 0) {
        output.writeInt32(3, this.accountType_);
      }

      super.writeTo(output);
    }
  }

  /**
   * Mirrors writeTo's conditions exactly. The result is used as the length prefix when this
   * message is nested, so both methods must change together.
   */
  @Override
  public int computeSerializedSize() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53301);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    } else {
      int size = super.computeSerializedSize();
      if ((this.bitField0_ & 1) != 0) {
        size += CodedOutputByteBufferNano.computeBoolSize(1, this.shared_);
      }

      if (this.shareDataDetail != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(2, this.shareDataDetail);
      }

      if ((this.bitField0_ & 2) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(3, this.accountType_);
      }

      return size;
    }
  }

  /**
   * Tags are field number << 3 | wire type: 8 is field 1 varint, 18 is field 2 length-delimited,
   * and 24 is field 3 varint. Scalars read later overwrite earlier ones.
   */
  @Override
  public ReqOfReportShareResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 53297);
    if (proxyResult.isSupported) {
      return (ReqOfReportShareResult) proxyResult.result;
    } else {
      while (true) {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at end of input, which ends the merge with all fields read.
            case 0:
              return this;
            case 8:
              this.shared_ = input.readBool();
              this.bitField0_ |= 1;
              break;
            case 18:
              // Reusing an existing instance makes a repeated field 2 merge into the first one
              // rather than replace it.
              if (this.shareDataDetail == null) {
                this.shareDataDetail = new ShareDataDetail();
              }

              input.readMessage(this.shareDataDetail);
              break;
            case 24:
              // The value is read before it is checked, so it is consumed either way. For example,
              // 13 is read and ignored, leaving accountType_ and bit 2 as they were.
              int value = input.readInt32();
              // Values outside the known account types are dropped
              switch (value) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 100:
                  this.accountType_ = value;
                  this.bitField0_ |= 2;
                default:
                  break;
              }
              break;
            default:
              // Any other tag goes to WireFormatNano.parseUnknownField; a false result stops parsing and keeps the
              // fields read so far.
              if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
              }
              break;
          }
        }
      }
    }
  }
}
