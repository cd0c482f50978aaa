/*
 * Models a course card as a protobuf nano message with an int index, three strings and two nested
 * TextStruct messages. The int and strings record presence in bits of bitField0_, while the nested
 * messages count as present when non-null. writeTo and computeSerializedSize cover the same fields
 * under the same tests, and mergeFrom reads them back by tag. Most methods first call PatchProxy
 * with changeQuickRedirect and return its result instead of running their own body when
 * proxy.isSupported is true.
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

public final class CourseCard extends MessageNano {
  /**
   * Shared zero-length array, created once on first request by emptyArray; volatile so the
   * unlocked read below sees a fully built array.
   */
  private static volatile CourseCard[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Double-checked locking on InternalNano.LAZY_INIT_LOCK: the outer check skips the lock once the
   * array exists, and the inner check stops two racing threads from each creating one.
   */
  public static CourseCard[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new CourseCard[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Presence bits: 1 cardIdx_, 2 bgImgUrl_, 4 schema_, 8 iconUrl_; a field is serialized only
   * while its bit is set.
   */
  private int bitField0_;
  private int cardIdx_;

  public int getCardIdx() {
    return this.cardIdx_;
  }

  /**
   * Accepts any int, including 0, and marks it present, so setCardIdx(0) still makes writeTo emit
   * field 1.
   */
  public CourseCard setCardIdx(int cardIdx_) {
    this.cardIdx_ = cardIdx_;
    this.bitField0_ |= 1;
    return this;
  }

  public boolean hasCardIdx() {
    return (this.bitField0_ & 1) != 0;
  }

  public CourseCard clearCardIdx() {
    this.cardIdx_ = 0;
    // -2 is ~1 in two's complement, so only bit 1 is cleared and the other presence bits stay.
    this.bitField0_ &= -2;
    return this;
  }

  private String bgImgUrl_;

  public String getBgImgUrl() {
    return this.bgImgUrl_;
  }

  /**
   * With no redirect, a null argument throws NullPointerException before any state changes;
   * otherwise the value is stored and bit 2 set.
   */
  public CourseCard setBgImgUrl(String bgImgUrl_) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] {  bgImgUrl_ }, this, changeQuickRedirect, false, 45371);
    if (proxy.isSupported) {
      return (CourseCard) proxy.result;
    }
    if (bgImgUrl_ == null) {
      throw new NullPointerException();
    }
    this.bgImgUrl_ = bgImgUrl_;
    this.bitField0_ |= 2;
    return this;
  }

  public boolean hasBgImgUrl() {
    return (this.bitField0_ & 2) != 0;
  }

  public CourseCard clearBgImgUrl() {
    this.bgImgUrl_ = "";
    // -3 equals ~2, so only bgImgUrl_'s bit is cleared.
    this.bitField0_ &= -3;
    return this;
  }

  /**
   * The nested messages have no presence bit; null means absent, and mergeFrom creates them on
   * demand.
   */
  public TextStruct title;
  public TextStruct subTitle;
  private String schema_;

  public String getSchema() {
    return this.schema_;
  }

  public CourseCard setSchema(String schema_) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { schema_ }, this, changeQuickRedirect, false, 45369);
    if (proxy.isSupported) {
      return (CourseCard) proxy.result;
    }
    if (schema_ == null) {
      throw new NullPointerException();
    }
    this.schema_ = schema_;
    this.bitField0_ |= 4;
    return this;
  }

  public boolean hasSchema() {
    return (this.bitField0_ & 4) != 0;
  }

  public CourseCard clearSchema() {
    this.schema_ = "";
    this.bitField0_ &= -5;
    return this;
  }

  private String iconUrl_;

  public String getIconUrl() {
    return this.iconUrl_;
  }

  public CourseCard setIconUrl(String iconUrl_) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { iconUrl_ }, this, changeQuickRedirect, false, 45364);
    if (proxy.isSupported) {
      return (CourseCard) proxy.result;
    }
    if (iconUrl_ == null) {
      throw new NullPointerException();
    }
    this.iconUrl_ = iconUrl_;
    this.bitField0_ |= 8;
    return this;
  }

  public boolean hasIconUrl() {
    return (this.bitField0_ & 8) != 0;
  }

  public CourseCard clearIconUrl() {
    this.iconUrl_ = "";
    this.bitField0_ &= -9;
    return this;
  }

  public CourseCard() {
    clear();
  }

  /**
   * Resets every field and bit; the constructor relies on this, so any new field must be reset
   * here too.
   */
  public CourseCard clear() {
    this.bitField0_ = 0;
    this.cardIdx_ = 0;
    this.bgImgUrl_ = "";
    this.title = null;
    this.subTitle = null;
    this.schema_ = "";
    this.iconUrl_ = "";
    // -1 marks MessageNano's cached serialized size as stale, so a later size query recomputes it.
    this.cachedSize = -1;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { o }, this, changeQuickRedirect, false, 45367);
    if (proxy.isSupported) {
      return (boolean) proxy.result;
    }
    if (o == this) {
      return true;
    }
    if (!(o instanceof CourseCard)) {
      return false;
    }
    CourseCard other = (CourseCard) o;
    // Presence bits are compared along with values, so a card after setCardIdx(0) is not equal to
    // a fresh card, even though both return 0.
    if ((this.bitField0_ & 1) != (other.bitField0_ & 1)
        || this.cardIdx_ != other.cardIdx_) {
      return false;
    }
    if ((this.bitField0_ & 2) != (other.bitField0_ & 2)
        || !this.bgImgUrl_.equals(other.bgImgUrl_)) {
      return false;
    }
    if (this.title == null) {
      if (other.title != null) {
        return false;
      }
    } else if (!this.title.equals(other.title)) {
      return false;
    }
    if (this.subTitle == null) {
      if (other.subTitle != null) {
        return false;
      }
    } else if (!this.subTitle.equals(other.subTitle)) {
      return false;
    }
    if ((this.bitField0_ & 4) != (other.bitField0_ & 4)
        || !this.schema_.equals(other.schema_)) {
      return false;
    }
    if ((this.bitField0_ & 8) != (other.bitField0_ & 8)
        || !this.iconUrl_.equals(other.iconUrl_)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] {  }, this, changeQuickRedirect, false, 45365);
    if (proxy.isSupported) {
      return (int) proxy.result;
    }
    // Mixes the class name and every field value in the 17/31 scheme; presence bits are left out,
    // which still gives equal objects equal hashes.
    int hashCode = 17;
    hashCode = 31 * hashCode + getClass().getName().hashCode();
    hashCode = 31 * hashCode + this.cardIdx_;
    hashCode = 31 * hashCode + this.bgImgUrl_.hashCode();
    hashCode = 31 * hashCode + (this.title == null ? 0 : this.title.hashCode());
    hashCode = 31 * hashCode + (this.subTitle == null ? 0 : this.subTitle.hashCode());
    hashCode = 31 * hashCode + this.schema_.hashCode();
    hashCode = 31 * hashCode + this.iconUrl_.hashCode();
    return hashCode;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { output }, this, changeQuickRedirect, false, 45366);
    if (proxy.isSupported) {
      return;
    }
    // Field numbers and tests here must match computeSerializedSize and the tags in mergeFrom;
    // field 1 as a varint is tag 1<<3|0 = 8.
    if ((this.bitField0_ & 1) != 0) {
      output.writeInt32(1, this.cardIdx_);
    }
    if ((this.bitField0_ & 2) != 0) {
      output.writeString(2, this.bgImgUrl_);
    }
    if (this.title != null) {
      output.writeMessage(3, this.title);
    }
    if (this.subTitle != null) {
      output.writeMessage(4, this.subTitle);
    }
    if ((this.bitField0_ & 4) != 0) {
      output.writeString(5, this.schema_);
    }
    if ((this.bitField0_ & 8) != 0) {
      output.writeString(6, this.iconUrl_);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] {  }, this, changeQuickRedirect, false, 45368);
    if (proxy.isSupported) {
      return (int) proxy.result;
    }
    // Counts exactly what writeTo emits: each field adds its tag and encoded length only under the
    // same presence test.
    int size = super.computeSerializedSize();
    if ((this.bitField0_ & 1) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.cardIdx_);
    }
    if ((this.bitField0_ & 2) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.bgImgUrl_);
    }
    if (this.title != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(3, this.title);
    }
    if (this.subTitle != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(4, this.subTitle);
    }
    if ((this.bitField0_ & 4) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(5, this.schema_);
    }
    if ((this.bitField0_ & 8) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(6, this.iconUrl_);
    }
    return size;
  }

  @Override
  public CourseCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { input }, this, changeQuickRedirect, false, 45372);
    if (proxy.isSupported) {
      return (CourseCard) proxy.result;
    }
    // Loops until readTag returns 0 at the end of input. A tag is field number << 3 | wire type,
    // so 18 = 2<<3|2 is bgImgUrl_ as a length-delimited string, and 26, 34, 42 and 50 are fields 3
    // to 6.
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          // Tags not listed below go to WireFormatNano.parseUnknownField, and parsing stops when it returns false.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          this.cardIdx_ = input.readInt32();
          this.bitField0_ |= 1;
          break;
        }
        case 18: {
          this.bgImgUrl_ = input.readString();
          this.bitField0_ |= 2;
          break;
        }
        case 26: {
          // An existing title is reused, so a repeated field 3 is merged into it; repeated string
          // fields simply overwrite.
          if (this.title == null) {
            this.title = new TextStruct();
          }
          input.readMessage(this.title);
          break;
        }
        case 34: {
          if (this.subTitle == null) {
            this.subTitle = new TextStruct();
          }
          input.readMessage(this.subTitle);
          break;
        }
        case 42: {
          this.schema_ = input.readString();
          this.bitField0_ |= 4;
          break;
        }
        case 50: {
          this.iconUrl_ = input.readString();
          this.bitField0_ |= 8;
          break;
        }
      }
    }
  }

  /**
   * Decodes a whole byte array into a fresh card via MessageNano.mergeFrom; the static proxy call
   * passes null in place of this.
   */
  public static CourseCard parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { data }, null, changeQuickRedirect, true, 45370);
    if (proxy.isSupported) {
      return (CourseCard) proxy.result;
    }
    return MessageNano.mergeFrom(new CourseCard(), data);
  }

  public static CourseCard parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { input }, null, changeQuickRedirect, true, 45373);
    if (proxy.isSupported) {
      return (CourseCard) proxy.result;
    }
    return new CourseCard().mergeFrom(input);
  }
}
