/*
 * Holds one response message that reads and writes the protobuf wire format through the nano
 * runtime. It carries an error number, an error text and up to seven optional sub-messages.
 * `bitField0_` records whether each of the two scalars was set. Each sub-message counts as present
 * when it is non-null. `mergeFrom` fills the fields from input, and `computeSerializedSize` and
 * `writeTo` emit them in the same field-number order. Nearly every public method first offers the
 * call to `PatchProxy.proxy` with the shared `changeQuickRedirect`. When that call reports
 * `isSupported`, its result is returned and the method's own body is skipped.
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
 * Wire field numbers are errNo 1, errTips 2, then the sub-messages from audioLessonInfo as 3
 * through topEntranceModule as 9, in declaration order.
 */
public final class RespOfGetProductListV2 extends MessageNano {
  /**
   * Shared by all instances and passed to every `PatchProxy.proxy` call below; it is never
   * assigned in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Volatile so that the double-checked initialisation in `emptyArray` publishes the array safely
   * to other threads.
   */
  private static volatile RespOfGetProductListV2[] _emptyArray;
  /**
   * Presence bits: bit 1 means errNo was set and bit 2 means errTips was set. The getters still
   * return the stored value when a bit is clear.
   */
  private int bitField0_;
  private int errNo_;
  private String errTips_;

  public AudioLessonInfo audioLessonInfo;
  public SpecialItemInfo specialItemInfo;
  public SmallClassInfo smallClassInfo;
  public VideoClassInfo videoClassInfo;
  public EZOClassInfo ezoClassInfo;
  public OneOnOneClassInfo oneOneClassInfo;
  public CommonTopEntranceModule topEntranceModule;

  /**
   * Lazily creates one shared zero-length array under the runtime's common lock. The second null
   * check stops a thread that waited on the lock from replacing an array another thread already
   * made.
   */
  public static RespOfGetProductListV2[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new RespOfGetProductListV2[0];
        }
      }
    }
    return _emptyArray;
  }

  public int getErrNo() { return errNo_; }

  /**
   * Setting errNo, even to 0, marks it present, so `writeTo` will emit field 1 with that value.
   */
  public RespOfGetProductListV2 setErrNo(int value) {
    errNo_ = value;
    bitField0_ = (bitField0_ | 1);
    return this;
  }

  public boolean hasErrNo() { return (bitField0_ & 1) != 0;  }
  public RespOfGetProductListV2 clearErrNo() {
    errNo_ = 0;
    bitField0_ = (bitField0_ & ~(1));
    return this;
  }
  public String getErrTips() { return errTips_; }
  /**
   * The proxy sees the argument before the null check, so a supported proxy result can accept a
   * null value.
   */
  public RespOfGetProductListV2 setErrTips(String value) {
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 55584);
    if (patchResult.isSupported) {
      return (RespOfGetProductListV2) patchResult.result;
    }

    // Rejects null so that `equals`, `hashCode` and `writeTo` can use errTips_ without null
    // checks.
    if (value == null) {
        throw new NullPointerException();
          }
    errTips_ = value;
    bitField0_ |= 2;
    return this;
  }
  public boolean hasErrTips() { return (bitField0_ & 2) != 0;  }
  public RespOfGetProductListV2 clearErrTips() {
    errTips_ = "";
    bitField0_ = (bitField0_ & ~(2));
    return this;
  }

  /**
   * Runs `clear` so that a new instance starts with no presence bits, errTips_ non-null and no
   * sub-messages.
   */
  public RespOfGetProductListV2() {
    super();
    clear();
  }

  /**
   * Resets every field and returns this so calls can be chained. The sub-messages are dropped
   * rather than cleared, so other holders of them are unaffected.
   */
  public RespOfGetProductListV2 clear() {
    bitField0_ = 0;
    errNo_ = 0;
    errTips_ = "";
    audioLessonInfo = null;
    specialItemInfo = null;
    smallClassInfo = null;
    videoClassInfo = null;
    ezoClassInfo = null;
    oneOneClassInfo = null;
    topEntranceModule = null;
    // -1 tells the runtime the cached serialized size is stale and must be recomputed before the
    // next use.
    cachedSize = -1;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 55580);
    if (patchResult.isSupported)
    	return ((Boolean) patchResult.result).booleanValue();

    if (o == this) {
      return true;
    }
    if (!(o instanceof RespOfGetProductListV2)) {
      return false;
    }
    RespOfGetProductListV2 other = (RespOfGetProductListV2) o;
    // Both the presence bit and the value must match. A set errNo of 0 therefore differs from an
    // unset one, even though both read as 0.
    if (((bitField0_ & 0x00000001) == (other.bitField0_ & 0x00000001))
        && (this.errNo_ == other.errNo_)) {
      // The empty then-branch means continue when the errTips bits and text match; any mismatch
      // returns false.
      if (((bitField0_ & 0x00000002) == (other.bitField0_ & 0x00000002))
          && this.errTips_.equals(other.errTips_)) {}
      else {
        return false;
      }
    } else {
      return false;
    }
    // Each sub-message is equal when both are null or when its own `equals` holds. A null field
    // compared with a non-null one is unequal.
    if (this.audioLessonInfo == null) {
      if (other.audioLessonInfo != null) {
        return false;
      }
    } else {
      if (!this.audioLessonInfo.equals(other.audioLessonInfo)) {
        return false;
      }
    }

    if (this.specialItemInfo == null) {
      if (other.specialItemInfo != null) {
        return false;
      }
    } else {
      if (!this.specialItemInfo.equals(other.specialItemInfo)) {
        return false;
      }
    }

    if (this.smallClassInfo == null) {
      if (other.smallClassInfo != null) {
        return false;
      }
    } else {
      if (!this.smallClassInfo.equals(other.smallClassInfo)) {
        return false;
      }
    }

    if (this.videoClassInfo == null) {
      if (other.videoClassInfo != null) {
        return false;
      }
    } else {
      if (!this.videoClassInfo.equals(other.videoClassInfo)) {
        return false;
      }
    }

    if (this.ezoClassInfo == null) {
      if (other.ezoClassInfo != null) {
        return false;
      }
    } else {
      if (!this.ezoClassInfo.equals(other.ezoClassInfo)) {
        return false;
      }
    }

    if (this.oneOneClassInfo == null) {
      if (other.oneOneClassInfo != null) {
        return false;
      }
    } else {
      if (!this.oneOneClassInfo.equals(other.oneOneClassInfo)) {
        return false;
      }
    }

    if (this.topEntranceModule == null) {
      if (other.topEntranceModule != null) {
        return false;
      }
    } else {
      if (!this.topEntranceModule.equals(other.topEntranceModule)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55578);
    if (patchResult.isSupported)
    	return ((Integer) patchResult.result).intValue();

    // Starts from 17*31 plus the class-name hash, then folds each field in with a factor of 31.
    // Presence bits are not mixed in, so set and unset errNo of 0 hash alike, which `equals`
    // allows.
    int result = 527 + getClass().getName().hashCode();
    result = result * 31 + this.errNo_;
    result = result * 31 + this.errTips_.hashCode();
    result = result * 31 + (this.audioLessonInfo == null ? 0 : this.audioLessonInfo.hashCode());
    result = result * 31 + (this.specialItemInfo == null ? 0 : this.specialItemInfo.hashCode());
    result = result * 31 + (this.smallClassInfo == null ? 0 : this.smallClassInfo.hashCode());
    result = result * 31 + (this.videoClassInfo == null ? 0 : this.videoClassInfo.hashCode());
    result = result * 31 + (this.ezoClassInfo == null ? 0 : this.ezoClassInfo.hashCode());
    result = result * 31 + (this.oneOneClassInfo == null ? 0 : this.oneOneClassInfo.hashCode());
    result = result * 31 + (this.topEntranceModule == null ? 0 : this.topEntranceModule.hashCode());

    return result;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    // A supported proxy result means nothing is written here at all.
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 55579).isSupported)
    	return;
    else {
      // Fields are written in ascending field number. Scalars are written only when their presence
      // bit is set, and sub-messages only when they are non-null.
      if ((bitField0_ & 0x00000001) != 0) {
        output.writeInt32(1, errNo_);
      }
      if ((bitField0_ & 0x00000002) != 0) {
        output.writeString(2, errTips_);
      }
      if (this.audioLessonInfo != null) {
        output.writeMessage(3, this.audioLessonInfo);
      }
      if (this.specialItemInfo != null) {
        output.writeMessage(4, this.specialItemInfo);
      }
      if (this.smallClassInfo != null) {
        output.writeMessage(5, this.smallClassInfo);
      }
      if (this.videoClassInfo != null) {
        output.writeMessage(6, this.videoClassInfo);
      }
      if (this.ezoClassInfo != null) {
        output.writeMessage(7, this.ezoClassInfo);
      }
      if (this.oneOneClassInfo != null) {
        output.writeMessage(8, this.oneOneClassInfo);
      }
      if (this.topEntranceModule != null) {
        output.writeMessage(9, this.topEntranceModule);
      }
      // Lets the base class append its own part last, matching `computeSerializedSize`, which
      // starts from the base size.
      super.writeTo(output);
    }
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55581);
    if (patchResult.isSupported)
    	return ((Integer) patchResult.result).intValue();

    // This must test exactly the same conditions as `writeTo`, or the length prefix written for an
    // enclosing message would not match the bytes actually written.
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, errNo_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(2, errTips_);
    }
    if (this.audioLessonInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(3, this.audioLessonInfo);
    }
    if (this.specialItemInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(4, this.specialItemInfo);
    }
    if (this.smallClassInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(5, this.smallClassInfo);
    }
    if (this.videoClassInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(6, this.videoClassInfo);
    }
    if (this.ezoClassInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(7, this.ezoClassInfo);
    }
    if (this.oneOneClassInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(8, this.oneOneClassInfo);
    }
    if (this.topEntranceModule != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(9, this.topEntranceModule);
    }
    return size;
  }

  @Override
  public RespOfGetProductListV2 mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 55585);
    if (patchResult.isSupported)
    	return (RespOfGetProductListV2) patchResult.result;

    while (true) {
      // tag = (field number << 3) | wire type; 0 marks the end of input
      int tag = input.readTag();
      // The `default` branch is listed first but still runs only for tags that no other case
      // matches.
      switch (tag) {
        case 0:
          return this;
        default: {
          // Skips a field that no case handles. A false result, such as an end-group tag, stops
          // parsing with the fields read so far.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // Tag 8 is field 1 as a varint. A repeated occurrence overwrites the earlier value and
        // sets bit 1 again.
        case 8: {
          errNo_ = input.readInt32();
          bitField0_ |= 1;
          break;
        }
        // Tag 18 is (2 << 3) | 2, field 2 as a length-delimited string.
        case 18: {
          errTips_ = input.readString();
          bitField0_ |= 2;
          break;
        }
        // Tag 26 is (3 << 3) | 2. An existing instance is reused, so a second occurrence of field
        // 3 merges into the first instead of replacing it.
        case 26: {
          if (this.audioLessonInfo == null) {
            this.audioLessonInfo = new AudioLessonInfo();
          }
          input.readMessage(this.audioLessonInfo);
          break;
        }
        case 34: {
          if (this.specialItemInfo == null) {
            this.specialItemInfo = new SpecialItemInfo();
          }
          input.readMessage(this.specialItemInfo);
          break;
        }
        case 42: {
          if (this.smallClassInfo == null) {
            this.smallClassInfo = new SmallClassInfo();
          }
          input.readMessage(this.smallClassInfo);
          break;
        }
        case 50: {
          if (this.videoClassInfo == null) {
            this.videoClassInfo = new VideoClassInfo();
          }
          input.readMessage(this.videoClassInfo);
          break;
        }
        case 58: {
          if (this.ezoClassInfo == null) {
            this.ezoClassInfo = new EZOClassInfo();
          }
          input.readMessage(this.ezoClassInfo);
          break;
        }
        case 66: {
          if (this.oneOneClassInfo == null) {
            this.oneOneClassInfo = new OneOnOneClassInfo();
          }
          input.readMessage(this.oneOneClassInfo);
          break;
        }
        case 74: {
          if (this.topEntranceModule == null) {
            this.topEntranceModule = new CommonTopEntranceModule();
          }
          input.readMessage(this.topEntranceModule);
          break;
        }
      }
    }
  }


  /**
   * Static, so the proxy receives null as the instance and true as the static flag. Malformed
   * bytes surface as `InvalidProtocolBufferNanoException`.
   */
  public static RespOfGetProductListV2 parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 55583);
    if (patchResult.isSupported)
    	return (RespOfGetProductListV2) patchResult.result;

    return MessageNano.mergeFrom(new RespOfGetProductListV2(), data);
  }

  /**
   * Reads until the input reports tag 0 or an unparsable unknown field, into a fresh cleared
   * instance.
   */
  public static RespOfGetProductListV2 parseFrom(
      CodedInputByteBufferNano input)
      throws IOException {
    PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 55582);
    if (patchResult.isSupported)
    	return (RespOfGetProductListV2) patchResult.result;

    return new RespOfGetProductListV2().mergeFrom(input);
  }
}
