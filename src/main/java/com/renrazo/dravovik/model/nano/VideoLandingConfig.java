/*
 * Holds a message with one optional integer stage and three optional nested messages, and converts
 * it to and from the protocol buffer wire format. stage_ records its presence in bit 0x1 of
 * bitField0_, while each nested message counts as present when it is non-null. writeTo and
 * computeSerializedSize walk the same fields in field-number order, and mergeFrom reads tags until
 * the input ends, creating nested messages the first time they appear. equals, hashCode, the
 * serialization methods and both parseFrom overloads first hand their arguments to PatchProxy and
 * return its result whenever it reports one as supported.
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

public final class VideoLandingConfig extends MessageNano {
  /**
   * Shared zero-length array created on first use; volatile so a thread that sees a non-null
   * reference also sees the finished array.
   */
  private static volatile VideoLandingConfig[] _emptyArray;
  /**
   * Presence flags: bit 0x1 marks stage_ as set, which is how an explicit 0 is told apart from a
   * stage that was never set.
   */
  private int bitField0_;

  private int stage_;

  public CollectUserProfile collectUserProfile;

  public LandingLevelTest levelTest;

  public LandingCampGuide campGuide;

  public static VideoLandingConfig[] emptyArray() {
    // 懒汉式双重校验锁定
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        // Second check under the lock stops two threads that both passed the first check from each
        // creating their own array.
        if (_emptyArray == null) {
          _emptyArray = new VideoLandingConfig[0];
        }
      }
    }
    return _emptyArray;
  }

  public int getStage() {
    return stage_;
  }

  /**
   * Stores the value and sets the presence bit, so writeTo emits field 1 even when the value is 0;
   * returns this for chaining.
   */
  public VideoLandingConfig setStage(int value) {
    stage_ = value;
    bitField0_ |= 0x00000001;
    return this;
  }

  public boolean hasStage() {
    return (bitField0_ & 0x00000001) != 0;
  }

  /**
   * Resets to the default and drops the presence bit, so writeTo leaves field 1 out.
   */
  public VideoLandingConfig clearStage() {
    stage_ = 0;
    bitField0_ &= ~0x00000001;
    return this;
  }

  public VideoLandingConfig() {
    clear();
  }

  /**
   * Restores every field to its default; cachedSize of -1 marks any cached serialized size as
   * stale so it is computed again.
   */
  public VideoLandingConfig clear() {
    bitField0_ = 0;
    stage_ = 0;
    collectUserProfile = null;
    levelTest = null;
    campGuide = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // If PatchProxy reports a supported patch for this method, its result replaces the comparison
    // below.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 59998);
    if (proxyResult.isSupported) {
      return (boolean) proxyResult.result;
    }
    if (o == this) {
      return true;
    }
    if (!(o instanceof VideoLandingConfig)) {
      return false;
    }
    VideoLandingConfig other = (VideoLandingConfig) o;
    // Presence must match as well as value: a message with stage set to 0 is not equal to one
    // where stage was never set.
    if ((bitField0_ & 0x00000001) != (other.bitField0_ & 0x00000001) || stage_ != other.stage_) { return false; }
    if (collectUserProfile == null) {
      if (other.collectUserProfile != null) { return false; }
    } else if (!collectUserProfile.equals(other.collectUserProfile)) { return false; }
    if (levelTest == null) {
      if (other.levelTest != null) { return false; }
    } else if (!levelTest.equals(other.levelTest)) { return false; }
    if (campGuide == null) {
      if (other.campGuide != null) { return false; }
    } else if (!campGuide.equals(other.campGuide)) { return false; }

    return true;
  }

  @Override
  public int hashCode() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 59996);
    if (proxyResult.isSupported) {
      return (int) proxyResult.result;
    }
    // Combines the class name, stage_ and each nested message's hash with the 17/31 scheme, using
    // 0 for null; presence bits are left out, so messages that are equal still hash alike. The int
    // arithmetic wraps on overflow.
    int result = 17;
    result = 31 * result + getClass().getName().hashCode();
    result = 31 * result + stage_;
    result = 31 * result + (collectUserProfile == null ? 0 : collectUserProfile.hashCode());
    result = 31 * result + (levelTest == null ? 0 : levelTest.hashCode());
    result = 31 * result + (campGuide == null ? 0 : campGuide.hashCode());
    return result;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 59997).isSupported) {
      return;
    }
    // Fields go out in ascending field number: stage_ only when its presence bit is set, nested
    // messages only when non-null.
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeInt32(1, stage_);
    }
    if (collectUserProfile != null) {
      output.writeMessage(2, collectUserProfile);
    }
    if (levelTest != null) {
      output.writeMessage(3, levelTest);
    }
    if (campGuide != null) {
      output.writeMessage(4, campGuide);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 59999);
    if (proxyResult.isSupported) {
      return (int) proxyResult.result;
    }
    // Must count exactly what writeTo writes, under the same conditions, because length prefixes
    // for nested messages are taken from these sizes.
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, stage_);
    }
    if (collectUserProfile != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, collectUserProfile);
    }
    if (levelTest != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(3, levelTest);
    }
    if (campGuide != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(4, campGuide);
    }

    return size;
  }

  @Override
  public VideoLandingConfig mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 59995);
    if (proxyResult.isSupported) {
      return (VideoLandingConfig) proxyResult.result;
    }
    // Reads tags until 0 (end of input) or until the unknown-field skipper returns false, as it
    // does for an end-group tag, and then returns this.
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
        // Tag 8 is field 1 with varint wire type, (1 << 3) | 0.
        case 8: {
          int value = input.readInt32();
          // Only 0 to 4 are accepted; any other value is skipped by continue, leaving stage_ and
          // its presence bit as they were.
          switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
              stage_ = value;
              bitField0_ |= 0x00000001;
              break;
            default:
              continue;
          }
          break;
        }
        case 18: {
          // Tag 18 is field 2 as a length-delimited message, (2 << 3) | 2; an existing nested
          // message is merged into rather than replaced, so repeated occurrences combine.
          if (collectUserProfile == null) {
            collectUserProfile = new CollectUserProfile();
          }
          input.readMessage(collectUserProfile);
          break;
        }
        case 26: {
          // Field 3 (tag 26) follows the same merge-into-existing rule.
          if (levelTest == null) {
            levelTest = new LandingLevelTest();
          }
          input.readMessage(levelTest);
          break;
        }
        case 34: {
          // Field 4 (tag 34) follows the same merge-into-existing rule.
          if (campGuide == null) {
            campGuide = new LandingCampGuide();
          }
          input.readMessage(campGuide);
          break;
        }
      }
    }
  }

  /**
   * Parses a whole byte array into a fresh message through MessageNano.mergeFrom, which reports
   * input that fails to parse as InvalidProtocolBufferNanoException.
   */
  public static VideoLandingConfig parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 60000);
    if (proxyResult.isSupported) {
      return (VideoLandingConfig) proxyResult.result;
    }
    return MessageNano.mergeFrom(new VideoLandingConfig(), data);
  }

  /**
   * Builds a fresh message and merges from the current stream position until mergeFrom stops.
   */
  public static VideoLandingConfig parseFrom(
          CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 60001);
    if (proxyResult.isSupported) {
      return (VideoLandingConfig) proxyResult.result;
    }
    return new VideoLandingConfig().mergeFrom(input);
  }

  /**
   * Patch hook that PatchProxy.proxy consults in each proxied method; the static methods pass null
   * in place of an instance.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
}
