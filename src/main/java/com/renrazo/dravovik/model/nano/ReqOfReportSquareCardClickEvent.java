/*
 * Carries a click-report request with an optional string payload (field 1) and an optional
 * data-area type (field 2), and converts it to and from the protobuf nano wire format. bitField0_
 * records which of the two were set or parsed, and writeTo and computeSerializedSize emit only
 * those fields. mergeFrom reads tags until end of input and keeps only listed area-type values.
 * The static parsers, setPayload, equals, hashCode, writeTo, computeSerializedSize and mergeFrom
 * first call PatchProxy.proxy and return its result instead of their own body when isSupported is
 * set.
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

public final class ReqOfReportSquareCardClickEvent extends MessageNano {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Zero-length array created lazily by emptyArray. It is volatile so a thread that sees it
   * non-null also sees the built array.
   */
  private static volatile ReqOfReportSquareCardClickEvent[] _emptyArray;
  /**
   * Bit 1 marks payload_ as set and bit 2 marks dataAreaType_. Setters and mergeFrom OR bits in,
   * and clearers mask them out.
   */
  private int bitField0_;
  private int dataAreaType_;
  /**
   * Kept non-null: clear and clearPayload reset it to an empty string, setPayload rejects null,
   * and readString returns a string. equals and hashCode call methods on it without a null check.
   */
  private String payload_;

  public ReqOfReportSquareCardClickEvent() {
    this.clear();
  }

  /**
   * Double-checked locking; the second null check inside the lock keeps a single shared array when
   * two threads race.
   */
  public static ReqOfReportSquareCardClickEvent[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new ReqOfReportSquareCardClickEvent[0];
        }
      }
    }

    return _emptyArray;
  }

  /**
   * Fills a fresh message from the whole array; bad bytes raise
   * InvalidProtocolBufferNanoException.
   */
  public static ReqOfReportSquareCardClickEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 53309);
    if (proxyResult.isSupported) {
      return (ReqOfReportSquareCardClickEvent) proxyResult.result;
    } else {
      return MessageNano.mergeFrom(new ReqOfReportSquareCardClickEvent(), data);
    }
  }

  /**
   * Fills a fresh message from the stream until mergeFrom returns.
   */
  public static ReqOfReportSquareCardClickEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 53306);
    if (proxyResult.isSupported) {
      return (ReqOfReportSquareCardClickEvent) proxyResult.result;
    } else {
      ReqOfReportSquareCardClickEvent message = new ReqOfReportSquareCardClickEvent();
      return message.mergeFrom(input);
    }
  }

  public String getPayload() {
    return this.payload_;
  }

  /**
   * A null value throws NullPointerException before any field or bit changes, which keeps payload_
   * non-null.
   */
  public ReqOfReportSquareCardClickEvent setPayload(String value) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 53310);
    if (proxyResult.isSupported) {
      return (ReqOfReportSquareCardClickEvent) proxyResult.result;
    } else if (value == null) {
      throw new NullPointerException();
    } else {
      this.payload_ = value;
      this.bitField0_ |= 1;
      return this;
    }
  }

  public boolean hasPayload() {
    return (this.bitField0_ & 1) != 0;
  }

  /**
   * Resets to an empty string; -2 is ...11111110, so only bit 1 is cleared.
   */
  public ReqOfReportSquareCardClickEvent clearPayload() {
    this.payload_ = "";
    this.bitField0_ &= -2;
    return this;
  }

  public int getDataAreaType() {
    return this.dataAreaType_;
  }

  /**
   * Accepts any int, including values that mergeFrom drops when parsing.
   */
  public ReqOfReportSquareCardClickEvent setDataAreaType(int value) {
    this.dataAreaType_ = value;
    this.bitField0_ |= 2;
    return this;
  }

  public boolean hasDataAreaType() {
    return (this.bitField0_ & 2) != 0;
  }

  /**
   * -3 is ...11111101, which clears only bit 2 and leaves the payload bit.
   */
  public ReqOfReportSquareCardClickEvent clearDataAreaType() {
    this.dataAreaType_ = 0;
    this.bitField0_ &= -3;
    return this;
  }

  /**
   * cachedSize -1 forces the next size query to recompute instead of reusing a size from before
   * the reset.
   */
  public ReqOfReportSquareCardClickEvent clear() {
    this.bitField0_ = 0;
    this.payload_ = "";
    this.dataAreaType_ = 0;
    this.cachedSize = -1;
    return this;
  }

  /**
   * Presence bits and values must both match, with the payload compared by String.equals. For
   * example, a payload set to an empty string differs from a fresh message because bit 1 differs.
   */
  @Override
  public boolean equals(Object o) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 53307);
    if (proxyResult.isSupported) {
      return (Boolean) proxyResult.result;
    } else if (o == this) {
      return true;
    } else if (!(o instanceof ReqOfReportSquareCardClickEvent)) {
      return false;
    } else {
      ReqOfReportSquareCardClickEvent that = (ReqOfReportSquareCardClickEvent) o;
      return (this.bitField0_ & 1) == (that.bitField0_ & 1) && this.payload_.equals(that.payload_) && (this.bitField0_ & 2) == (that.bitField0_ & 2) && this.dataAreaType_ == that.dataAreaType_;
    }
  }

  /**
   * Mixes the class name hash, the payload hash and the area type with factor 31. Presence bits
   * are left out, so messages differing only in presence hash alike.
   */
  @Override
  public int hashCode() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53304);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    } else {
      int result = 527 + this.getClass().getName().hashCode();
      result = result * 31 + this.payload_.hashCode();
      result = result * 31 + this.dataAreaType_;
      return result;
    }
  }

  /**
   * Writes payload as field 1 and area type as field 2 only when their bits are set, then appends
   * what super.writeTo adds.
   */
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 53305).isSupported) {
      return;
    } else {
      if ((this.bitField0_ & 1) != 0) {
        output.writeString(1, this.payload_);
      }

      if ((this.bitField0_ & 2) != 0) {
        output.writeInt32(2, this.dataAreaType_);
      }

      super.writeTo(output);
    }
  }

  /**
   * computeStringSize counts the tag, the length prefix and the string's UTF-8 bytes. The
   * conditions match writeTo so the sizes agree.
   */
  @Override
  public int computeSerializedSize() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53308);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    } else {
      int size = super.computeSerializedSize();
      if ((this.bitField0_ & 1) != 0) {
        size += CodedOutputByteBufferNano.computeStringSize(1, this.payload_);
      }

      if ((this.bitField0_ & 2) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(2, this.dataAreaType_);
      }

      return size;
    }
  }

  /**
   * Tag 10 is field 1 with wire type 2 (1 << 3 | 2), and tag 16 is field 2 varint (2 << 3 | 0). A
   * repeated field 1 replaces the earlier payload.
   */
  @Override
  public ReqOfReportSquareCardClickEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 53311);
    if (proxyResult.isSupported) {
      return (ReqOfReportSquareCardClickEvent) proxyResult.result;
    } else {
      while (true) {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            case 10:
              this.payload_ = input.readString();
              this.bitField0_ |= 1;
              break;
            case 16:
              // Reading first consumes the value even when it is dropped. For example, 7 is not
              // listed, so dataAreaType_ and bit 2 keep any earlier value.
              int value = input.readInt32();
              // Values outside the known area types are dropped
              switch (value) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 10:
                case 11:
                case 12:
                case 20:
                case 21:
                case 22:
                case 23:
                case 31:
                case 32:
                  this.dataAreaType_ = value;
                  this.bitField0_ |= 2;
                default:
                  break;
              }
              break;
            default:
              // Any other tag goes to WireFormatNano.parseUnknownField; a false result stops parsing with the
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
