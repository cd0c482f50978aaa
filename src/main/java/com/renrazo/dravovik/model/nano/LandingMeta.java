/*
 * Holds a protocol-buffer nano message with one optional string field, levelTestingSchema_, whose
 * presence is tracked by bit 1 of bitField0_. The string is kept non-null: clear and
 * clearLevelTestingSchema reset it to the empty string and the setter rejects null, so equals and
 * hashCode can call methods on it without null checks. writeTo emits field 1 only when the
 * presence bit is set, computeSerializedSize counts the same bytes, and mergeFrom reads them back.
 * equals, hashCode, the setter, serialization and parseFrom first consult PatchProxy and return
 * its result when one is supplied.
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

public final class LandingMeta extends MessageNano {
  /**
   * Shared zero-length array, created once under the library's lazy-init lock.
   */
  private static volatile LandingMeta[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;
  private String levelTestingSchema_;
  private int bitField0_;

  public static LandingMeta[] emptyArray() {
    if (_emptyArray == null) {
      synchronized(InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new LandingMeta[0];
        }
      }
    }

    return _emptyArray;
  }

  public String getLevelTestingSchema() {
    return this.levelTestingSchema_;
  }

  public LandingMeta setLevelTestingSchema(String value) {
    // Unlike the plain accessors, the setter is routed through the PatchProxy hook first.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 47912);
    if (proxyResult.isSupported) {
      return (LandingMeta)proxyResult.result;
    } else if (value == null) {
      // Rejecting null keeps levelTestingSchema_ non-null, which equals, hashCode and writeTo
      // depend on.
      throw new NullPointerException();
    } else {
      this.levelTestingSchema_ = value;
      this.bitField0_ |= 1;
      return this;
    }
  }

  public boolean hasLevelTestingSchema() {
    return (this.bitField0_ & 1) != 0;
  }

  public LandingMeta clearLevelTestingSchema() {
    this.levelTestingSchema_ = "";
    // -2 is ~1 and clears the only presence bit, so the field is no longer written.
    this.bitField0_ &= -2;
    return this;
  }

  public LandingMeta() {
    this.clear();
  }

  public LandingMeta clear() {
    this.bitField0_ = 0;
    this.levelTestingSchema_ = "";
    this.cachedSize = -1;
    return this;
  }

  public boolean equals(Object o) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 47908);
    if (proxyResult.isSupported) {
      return (Boolean)proxyResult.result;
    } else if (o == this) {
      return true;
    } else if (!(o instanceof LandingMeta)) {
      return false;
    } else {
      LandingMeta other = (LandingMeta)o;
      // Both the presence bit and the string must match; a schema set to the empty string differs
      // from a cleared one.
      return (this.bitField0_ & 1) == (other.bitField0_ & 1) && this.levelTestingSchema_.equals(other.levelTestingSchema_);
    }
  }

  public int hashCode() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47906);
    if (proxyResult.isSupported) {
      return (Integer)proxyResult.result;
    } else {
      byte result = 17;
      int result1 = 31 * result + this.getClass().getName().hashCode();
      // The presence bit does not enter the hash, only the string does.
      result1 = 31 * result1 + this.levelTestingSchema_.hashCode();
      return result1;
    }
  }

  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 47907).isSupported) {
      // The string is written whenever the bit is set, even if it is empty.
      if ((this.bitField0_ & 1) != 0) {
        output.writeString(1, this.levelTestingSchema_);
      }

      super.writeTo(output);
    }
  }

  public int computeSerializedSize() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47909);
    if (proxyResult.isSupported) {
      return (Integer)proxyResult.result;
    } else {
      int size = super.computeSerializedSize();
      if ((this.bitField0_ & 1) != 0) {
        // The size covers tag, length prefix and UTF-8 bytes; for "abc" that is 1 + 1 + 3 = 5
        // bytes.
        size += CodedOutputByteBufferNano.computeStringSize(1, this.levelTestingSchema_);
      }

      return size;
    }
  }

  public LandingMeta mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 47910);
    if (proxyResult.isSupported) {
      return (LandingMeta)proxyResult.result;
    } else {
      while(true) {
        // Tag 10 is field 1 with wire type 2 (length-delimited); 0 means end of input.
        int tag = input.readTag();
        switch(tag) {
        case 0:
          return this;
        case 10:
          // A later occurrence of field 1 replaces the string read earlier rather than appending
          // to it.
          this.levelTestingSchema_ = input.readString();
          this.bitField0_ |= 1;
          break;
        default:
          // Unknown fields are skipped; a false return ends parsing early.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
        }
      }
    }
  }

  public static LandingMeta parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 47911);
    // Parses the whole array into a fresh instance and throws InvalidProtocolBufferNanoException
    // on malformed input.
    return proxyResult.isSupported ? (LandingMeta)proxyResult.result : (LandingMeta)MessageNano.mergeFrom(new LandingMeta(), data);
  }

  public static LandingMeta parseFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 47913);
    return proxyResult.isSupported ? (LandingMeta)proxyResult.result : (new LandingMeta()).mergeFrom(input);
  }
}
