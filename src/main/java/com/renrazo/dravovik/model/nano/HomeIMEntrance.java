/*
 * Holds a four-field protocol buffer message: an integer entrance type and three strings named
 * icon, schema and icon2. Its wire format matches the usual protobuf nano classes. Each setter
 * stores a value and sets that field's bit in bitField0_. writeTo and computeSerializedSize use
 * those bits to emit only present fields, and mergeFrom sets them again as it reads tags. The
 * string setters, equals, hashCode, serialization and parsing first call PatchProxy.proxy with a
 * per-method number, and return its result instead whenever isSupported is true.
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

public final class HomeIMEntrance extends MessageNano {
  /**
   * Shared zero-length array for callers needing an empty HomeIMEntrance[]; volatile so the
   * double-checked lazy init below publishes it across threads.
   */
  private static volatile HomeIMEntrance[] _emptyArray;

  // Bit 0x1: entrance type, 0x2: icon, 0x4: schema, 0x8: icon2
  private int bitField0_;

  public static HomeIMEntrance[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        // Second check inside the lock because another thread may have created the array between
        // the first check and taking the lock.
        if (_emptyArray == null) {
          _emptyArray = new HomeIMEntrance[0];
        }
      }
    }
    return _emptyArray;
  }

  // entrance_type = 1; parsing accepts only the values 0, 1 and 2
  private int entranceType_;

  public int getEntranceType() {
    return entranceType_;
  }

  /**
   * Unlike mergeFrom, this accepts any int, so a value such as 5 set here is still written by
   * writeTo.
   */
  public HomeIMEntrance setEntranceType(int value) {
    entranceType_ = value;
    bitField0_ |= 0x1;
    return this;
  }

  public boolean hasEntranceType() {
    return (bitField0_ & 0x1) != 0;
  }

  public HomeIMEntrance clearEntranceType() {
    entranceType_ = 0;
    // Dropping bit 0x1 makes writeTo and computeSerializedSize skip field 1 entirely.
    bitField0_ = (bitField0_ & ~0x1);
    return this;
  }

  // optional string icon = 2;
  private String icon_;

  public String getIcon() {
    return icon_;
  }

  public HomeIMEntrance setIcon(String value) {
    // If the proxy reports isSupported, its result replaces this whole method; otherwise the
    // normal body runs.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 47265);
    if (proxyResult.isSupported) {
      return (HomeIMEntrance) proxyResult.result;
    }
    // Rejecting null keeps icon_ non-null, which equals and hashCode rely on since they call icon_
    // methods without null checks.
    if (value == null) {
      throw new NullPointerException();
    }
    icon_ = value;
    bitField0_ |= 0x2;
    return this;
  }

  public boolean hasIcon() {
    return (bitField0_ & 0x2) != 0;
  }

  public HomeIMEntrance clearIcon() {
    // Reset to "" rather than null for the same non-null rule.
    icon_ = "";
    bitField0_ = (bitField0_ & ~0x2);
    return this;
  }

  // optional string schema = 3;
  private String schema_;

  public String getSchema() {
    return schema_;
  }

  public HomeIMEntrance setSchema(String value) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 47257);
    if (proxyResult.isSupported) {
      return (HomeIMEntrance) proxyResult.result;
    }
    if (value == null) {
      throw new NullPointerException();
    }
    schema_ = value;
    bitField0_ |= 0x4;
    return this;
  }

  public boolean hasSchema() {
    return (bitField0_ & 0x4) != 0;
  }

  public HomeIMEntrance clearSchema() {
    schema_ = "";
    bitField0_ = (bitField0_ & ~0x4);
    return this;
  }

  // optional string icon2 = 4;
  private String icon2_;

  public String getIcon2() {
    return icon2_;
  }

  public HomeIMEntrance setIcon2(String value) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 47258);
    if (proxyResult.isSupported) {
      return (HomeIMEntrance) proxyResult.result;
    }
    if (value == null) {
      throw new NullPointerException();
    }
    icon2_ = value;
    bitField0_ |= 0x8;
    return this;
  }

  public boolean hasIcon2() {
    return (bitField0_ & 0x8) != 0;
  }

  public HomeIMEntrance clearIcon2() {
    icon2_ = "";
    bitField0_ = (bitField0_ & ~0x8);
    return this;
  }

  public HomeIMEntrance() {
    // Runs clear so every field starts at its default and no presence bit is set.
    clear();
  }

  public HomeIMEntrance clear() {
    bitField0_ = 0;
    entranceType_ = 0;
    icon_ = "";
    schema_ = "";
    icon2_ = "";
    // -1 marks the cached serialized size as not yet computed.
    cachedSize = -1;
    return this;
  }

  @Override
  public boolean equals(Object other) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 47261);
    if (proxyResult.isSupported) {
      return (Boolean) proxyResult.result;
    }
    if (other == this) {
      return true;
    }
    if (!(other instanceof HomeIMEntrance)) {
      return false;
    }
    HomeIMEntrance otherObject = (HomeIMEntrance) other;
    // Presence bits must match as well as values: entrance type set to 0 differs from entrance
    // type unset, although both hold 0.
    return (bitField0_ & 0x1) == (otherObject.bitField0_ & 0x1)
        && entranceType_ == otherObject.entranceType_
        && (bitField0_ & 0x2) == (otherObject.bitField0_ & 0x2)
        && icon_.equals(otherObject.icon_)
        && (bitField0_ & 0x4) == (otherObject.bitField0_ & 0x4)
        && schema_.equals(otherObject.schema_)
        && (bitField0_ & 0x8) == (otherObject.bitField0_ & 0x8)
        && icon2_.equals(otherObject.icon2_);
  }

  @Override
  public int hashCode() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47259);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    // Presence bits are left out, so the two messages above are unequal yet hash alike, which is
    // still allowed.
    int result = 17;
    result = 31 * result + getClass().getName().hashCode();
    result = 31 * result + entranceType_;
    result = 31 * result + icon_.hashCode();
    result = 31 * result + schema_.hashCode();
    result = 31 * result + icon2_.hashCode();
    return result;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 47260).isSupported) {
      return;
    }
    // Fields go out in field-number order, each only when its presence bit is set.
    if ((bitField0_ & 0x1) != 0) {
      output.writeInt32(1, entranceType_);
    }
    if ((bitField0_ & 0x2) != 0) {
      output.writeString(2, icon_);
    }
    if ((bitField0_ & 0x4) != 0) {
      output.writeString(3, schema_);
    }
    if ((bitField0_ & 0x8) != 0) {
      output.writeString(4, icon2_);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47262);
    if (proxyResult.isSupported) {
      return (Integer) proxyResult.result;
    }
    // Each present field adds its tag plus payload; entrance type 1 adds 2 bytes, and icon "ab"
    // adds 4 (tag, length, two chars).
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x1) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, entranceType_);
    }
    if ((bitField0_ & 0x2) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(2, icon_);
    }
    if ((bitField0_ & 0x4) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(3, schema_);
    }
    if ((bitField0_ & 0x8) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(4, icon2_);
    }
    return size;
  }

  @Override
  public HomeIMEntrance mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 47263);
    if (proxyResult.isSupported) {
      return (HomeIMEntrance) proxyResult.result;
    }
    while (true) {
      // A tag is field number shifted left 3 OR wire type: 8 is field 1 varint, 18, 26 and 34 are
      // fields 2 to 4 length-delimited, and 0 means end of input.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 8: {
          int value = input.readInt32();
          switch (value) {
            case 0:
            case 1:
            case 2:
              entranceType_ = value;
              bitField0_ |= 0x1;
              break;
            // An out-of-range value such as 5 is read and discarded, leaving the previous value
            // and presence bit unchanged.
            default:
              break;
          }
          break;
        }
        case 18: {
          // If field 2 appears more than once, the last occurrence wins.
          icon_ = input.readString();
          bitField0_ |= 0x2;
          break;
        }
        case 26: {
          schema_ = input.readString();
          bitField0_ |= 0x4;
          break;
        }
        case 34: {
          icon2_ = input.readString();
          bitField0_ |= 0x8;
          break;
        }
        default: {
          // Unknown fields are skipped; a false return, as for an end-group tag, stops parsing
          // here.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  public static HomeIMEntrance parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 47264);
    if (proxyResult.isSupported) {
      return (HomeIMEntrance) proxyResult.result;
    }
    // Parses the whole byte array into a fresh message; malformed data raises
    // InvalidProtocolBufferNanoException.
    return MessageNano.mergeFrom(new HomeIMEntrance(), data);
  }

  public static HomeIMEntrance parseFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 47266);
    if (proxyResult.isSupported) {
      return (HomeIMEntrance) proxyResult.result;
    }
    // Reads until tag 0 or an end-group tag, so it may stop before the stream is exhausted.
    return new HomeIMEntrance().mergeFrom(input);
  }

  /**
   * Static handle passed to every PatchProxy.proxy call, shared by all instances and both static
   * parseFrom methods.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
}
