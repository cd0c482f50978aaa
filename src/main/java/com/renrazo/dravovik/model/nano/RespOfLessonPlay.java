/*
 * Holds a protobuf-nano response with an int32 error code (field 1), a string error text (field 2)
 * and an optional nested AudioStruct (field 3), and converts it to and from the wire format.
 * Presence of the two scalars is tracked in bitField0_, with bit 0x1 for the code and 0x2 for the
 * text, while data counts as present when non-null. Setters and mergeFrom set those bits, and the
 * clear methods and clear() reset them. writeTo, computeSerializedSize and equals all test the
 * bits. The parseFrom helpers build a cleared instance and fill it through mergeFrom, and most
 * methods first ask PatchProxy.proxy, returning its result instead of running their own body when
 * it reports the call as supported.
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

public final class RespOfLessonPlay extends MessageNano {
  /**
   * Shared zero-length array handed out by emptyArray(); it is volatile so the double-checked lazy
   * initialisation publishes a fully built array to other threads.
   */
  private static volatile RespOfLessonPlay[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Presence bits: a field whose bit is clear is skipped by writeTo and computeSerializedSize even
   * if its value is non-default.
   */
  private int bitField0_;
  private int errNo_;
  private String errTips_;

  /**
   * Nested message for field 3, where null means absent; mergeFrom merges into an existing
   * instance instead of replacing it.
   */
  public AudioStruct data;

  public static RespOfLessonPlay[] emptyArray() {
    if (_emptyArray == null) {
      // The second null check under the shared nano lock stops two racing threads from each
      // storing their own array.
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new RespOfLessonPlay[0];
        }
      }
    }
    return _emptyArray;
  }

  public int getErrNo() {
    return this.errNo_;
  }

  public RespOfLessonPlay setErrNo(int errNo) {
    this.errNo_ = errNo;
    this.bitField0_ = this.bitField0_ | 0x1;
    return this;
  }

  public boolean hasErrNo() {
    return (this.bitField0_ & 0x1) != 0;
  }

  public RespOfLessonPlay clearErrNo() {
    this.errNo_ = 0;
    this.bitField0_ = this.bitField0_ & ~0x1;
    return this;
  }

  public String getErrTips() {
    return this.errTips_;
  }

  public RespOfLessonPlay setErrTips(String errTips) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 56193);
    if (proxyResult.isSupported) {
      return (RespOfLessonPlay) proxyResult.result;
    }
    // Null is rejected here because equals and hashCode call methods on errTips_ without checking
    // it.
    if (errTips == null) {
      throw new NullPointerException();
    }
    this.errTips_ = errTips;
    this.bitField0_ = this.bitField0_ | 0x2;
    return this;
  }

  public boolean hasErrTips() {
    return (this.bitField0_ & 0x2) != 0;
  }

  public RespOfLessonPlay clearErrTips() {
    this.errTips_ = "";
    this.bitField0_ = this.bitField0_ & ~0x2;
    return this;
  }

  public RespOfLessonPlay() {
    clear();
  }

  /**
   * Restores every field to its default and drops all presence bits; the constructor relies on
   * this so a new instance starts empty. A cachedSize of -1 marks the cached serialized size as
   * unknown, so it is recomputed.
   */
  public RespOfLessonPlay clear() {
    this.bitField0_ = 0;
    this.errNo_ = 0;
    this.errTips_ = "";
    this.data = null;
    this.cachedSize = -1;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 56189);
    if (proxyResult.isSupported) {
      return ((Boolean) proxyResult.result).booleanValue();
    }
    if (o == this) {
      return true;
    }
    if (!(o instanceof RespOfLessonPlay)) {
      return false;
    }
    RespOfLessonPlay other = (RespOfLessonPlay) o;
    // Two messages match only if each presence bit agrees as well as the value, so an errNo_ of 0
    // set explicitly differs from an unset one.
    if ((this.bitField0_ & 0x1) == (other.bitField0_ & 0x1)) {
      if (this.errNo_ == other.errNo_) {
        if ((this.bitField0_ & 0x2) == (other.bitField0_ & 0x2)) {
          if (this.errTips_.equals(other.errTips_)) {
            if (this.data == null) {
              if (other.data != null) {
                return false;
              }
            } else if (!this.data.equals(other.data)) {
              return false;
            }
            return true;
          }
          return false;
        }
        return false;
      }
      return false;
    }
    return false;
  }

  @Override
  public int hashCode() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56187);
    if (proxyResult.isSupported) {
      return ((Integer) proxyResult.result).intValue();
    }
    // Starts from 17*31 plus the class name's hash, then folds in each field with factor 31; the
    // presence bits do not enter the hash.
    int hashCode = 527 + getClass().getName().hashCode();
    int result = (((hashCode * 31) + this.errNo_) * 31) + this.errTips_.hashCode();
    return (result * 31) + (this.data == null ? 0 : this.data.hashCode());
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 56188);
    if (proxyResult.isSupported) {
      return;
    }
    // Fields go out in field-number order, each only when present; super.writeTo runs last.
    if ((this.bitField0_ & 0x1) != 0) {
      output.writeInt32(1, this.errNo_);
    }
    if ((this.bitField0_ & 0x2) != 0) {
      output.writeString(2, this.errTips_);
    }
    // data has no presence bit, so it is written whenever non-null, even if all its own fields are
    // unset.
    if (this.data != null) {
      output.writeMessage(3, this.data);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56190);
    if (proxyResult.isSupported) {
      return ((Integer) proxyResult.result).intValue();
    }
    // Must count exactly the fields writeTo emits, under the same presence tests, or a length
    // prefix computed from it would disagree with the bytes written.
    int size = super.computeSerializedSize();
    if ((this.bitField0_ & 0x1) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
    }
    if ((this.bitField0_ & 0x2) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
    }
    if (this.data != null) {
      return size + CodedOutputByteBufferNano.computeMessageSize(3, this.data);
    }
    return size;
  }

  @Override
  public RespOfLessonPlay mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 56186);
    if (proxyResult.isSupported) {
      return (RespOfLessonPlay) proxyResult.result;
    }
    while (true) {
      int tag = input.readTag();
      // A tag of 0 means the input is exhausted.
      if (tag == 0) {
        return this;
      }
      // Tags are (field number << 3) | wire type: 8 is field 1 as a varint, 18 is field 2
      // length-delimited, and 26 is field 3 length-delimited. Scalars overwrite earlier values, so
      // when a field repeats, the last occurrence wins.
      if (tag == 8) {
        this.errNo_ = input.readInt32();
        this.bitField0_ = this.bitField0_ | 0x1;
      } else if (tag == 18) {
        this.errTips_ = input.readString();
        this.bitField0_ = this.bitField0_ | 0x2;
      } else if (tag != 26) {
        // Unknown fields are skipped; a false return ends parsing and hands back what was merged
        // so far.
        if (!WireFormatNano.parseUnknownField(input, tag)) {
          return this;
        }
      } else {
        if (this.data == null) {
          this.data = new AudioStruct();
        }
        input.readMessage(this.data);
      }
    }
  }

  public static RespOfLessonPlay parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 56191);
    if (proxyResult.isSupported) {
      return (RespOfLessonPlay) proxyResult.result;
    }
    // MessageNano.mergeFrom reads the whole array into a fresh cleared instance and reports
    // malformed bytes as InvalidProtocolBufferNanoException.
    return MessageNano.mergeFrom(new RespOfLessonPlay(), data);
  }

  public static RespOfLessonPlay parseFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 56192);
    if (proxyResult.isSupported) {
      return (RespOfLessonPlay) proxyResult.result;
    }
    return new RespOfLessonPlay().mergeFrom(input);
  }
}
