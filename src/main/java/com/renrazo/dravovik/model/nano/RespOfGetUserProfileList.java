/*
 * Holds one response message with an error number, error tips, a title and a subtitle as optional
 * scalar fields, plus two nested messages, and converts it to and from the protobuf nano wire
 * format. Bits 0 to 3 of bitField0_ record which scalars are present. The setters and mergeFrom
 * set those bits, and the clear methods reset them. writeTo and computeSerializedSize emit a
 * scalar only when its bit is set, and a nested message only when it is non-null. parseFrom builds
 * a fresh instance, whose constructor runs clear(), and fills it through mergeFrom. Several
 * methods first hand the call to PatchProxy and return its result instead when it reports the call
 * as supported.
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

public final class RespOfGetUserProfileList extends MessageNano {
  /**
   * Holds one zero-length array that every emptyArray() call returns. It is volatile so that the
   * double-checked lazy initialisation publishes the finished array to other threads.
   */
  private static volatile RespOfGetUserProfileList[] _emptyArray;
  /**
   * Every PatchProxy.proxy call in this class receives this value together with the method's
   * arguments.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public static RespOfGetUserProfileList[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        // The second null check runs under the lock, so two threads that both saw null outside it
        // still create only one array.
        if (_emptyArray == null) {
          _emptyArray = new RespOfGetUserProfileList[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Presence bits: 0x1 errNo_, 0x2 errTips_, 0x4 title_, 0x8 subTitle_. A set bit marks the field
   * as present even when it holds the default, so setErrNo(0) still causes field 1 to be written.
   */
  private int bitField0_;
  private int errNo_;
  private String errTips_;
  private String title_;
  private String subTitle_;
  /**
   * The nested messages have no presence bit. Null means absent, and writeTo,
   * computeSerializedSize and equals all test for null.
   */
  public UserProfileList profileList;
  public LevelTestCardGuide levelTestGuide;

  /**
   * Decodes a whole byte array into a new instance. A malformed array surfaces as
   * InvalidProtocolBufferNanoException.
   */
  public static RespOfGetUserProfileList parseFrom(
      byte[] data)
      throws InvalidProtocolBufferNanoException {
    // When the proxy reports the call as supported, its result is returned and the normal decode
    // below is skipped.
    PatchProxyResult it = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true,
        55776);
    if (it.isSupported) {
      return (RespOfGetUserProfileList) it.result;
    }
    return MessageNano.mergeFrom(new RespOfGetUserProfileList(), data);
  }

  public static RespOfGetUserProfileList parseFrom(
      CodedInputByteBufferNano input)
      throws IOException {
    PatchProxyResult it = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true,
        55775);
    if (it.isSupported) {
      return (RespOfGetUserProfileList) it.result;
    }
    return new RespOfGetUserProfileList().mergeFrom(input);
  }

  /**
   * clear() gives the string fields "" instead of null. equals and hashCode call methods on those
   * strings without null checks.
   */
  public RespOfGetUserProfileList() {
    super();
    clear();
  }

  public int getErrNo() {
    return errNo_;
  }


  /**
   * Marks the field present even for 0, so an explicit zero is serialised while an unset value is
   * not.
   */
  public RespOfGetUserProfileList setErrNo(int value) {
    errNo_ = value;
    bitField0_ |= 0x00000001;
    return this;
  }


  public boolean hasErrNo() {
    return (bitField0_ & 0x00000001) != 0;
  }


  public RespOfGetUserProfileList clearErrNo() {
    errNo_ = 0;
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }


  public String getErrTips() {
    return errTips_;
  }


  public RespOfGetUserProfileList setErrTips(String value) {
    PatchProxyResult it = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false,
        55773);
    if (it.isSupported) {
      return (RespOfGetUserProfileList) it.result;
    }
    // Rejecting null keeps errTips_ non-null for equals, hashCode and writeTo. The same check
    // guards setTitle and setSubTitle.
    if (value == null) {
      throw new NullPointerException();
    }
    errTips_ = value;
    bitField0_ |= 0x00000002;
    return this;
  }


  public boolean hasErrTips() {
    return (bitField0_ & 0x00000002) != 0;
  }


  /**
   * Restores the default and drops the presence bit, so field 2 is no longer written.
   */
  public RespOfGetUserProfileList clearErrTips() {
    errTips_ = "";
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  public String getTitle() {
    return title_;
  }


  public RespOfGetUserProfileList setTitle(String value) {
    PatchProxyResult it = PatchProxy
        .proxy(new Object[]{value}, this, changeQuickRedirect, false, 55774);
    if (it.isSupported) {
      return (RespOfGetUserProfileList) it.result;
    }
    if (value == null) {
      throw new NullPointerException();
    }
    title_ = value;
    bitField0_ |= 0x00000004;
    return this;
  }


  public boolean hasTitle() {
    return (bitField0_ & 0x00000004) != 0;
  }


  public RespOfGetUserProfileList clearTitle() {
    title_ = "";
    bitField0_ = (bitField0_ & ~0x00000004);
    return this;
  }

  public String getSubTitle() {
    return subTitle_;
  }


  public RespOfGetUserProfileList setSubTitle(String value) {
    PatchProxyResult it = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false,
        55778);
    if (it.isSupported) {
      return (RespOfGetUserProfileList) it.result;
    }
    if (value == null) {
      throw new NullPointerException();
    }
    subTitle_ = value;
    bitField0_ |= 0x00000008;
    return this;
  }


  public boolean hasSubTitle() {
    return (bitField0_ & 0x00000008) != 0;
  }


  public RespOfGetUserProfileList clearSubTitle() {
    subTitle_ = "";
    bitField0_ = (bitField0_ & ~0x00000008);
    return this;
  }


  /**
   * Resets every field and the presence bits. A cachedSize of -1 marks any previously computed
   * serialised size as stale.
   */
  public RespOfGetUserProfileList clear() {
    bitField0_ = 0;
    errNo_ = 0;
    errTips_ = "";
    title_ = "";
    subTitle_ = "";
    profileList = null;
    levelTestGuide = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    PatchProxyResult it = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false,
        55771);
    if (it.isSupported) {
      return (Boolean) it.result;
    }
    if (o == this) {
      return true;
    }
    if (!(o instanceof RespOfGetUserProfileList)) {
      return false;
    }
    RespOfGetUserProfileList other = (RespOfGetUserProfileList) o;
    // Each scalar must match both in presence bit and in value. One message with errNo set to 0
    // and another with errNo unset therefore compare unequal.
    if ((bitField0_ & 0x00000001) != (other.bitField0_ & 0x00000001) || errNo_ != other.errNo_) {
      return false;
    }
    if ((bitField0_ & 0x00000002) != (other.bitField0_ & 0x00000002)
        || !errTips_.equals(other.errTips_)) {
      return false;
    }
    if ((bitField0_ & 0x00000004) != (other.bitField0_ & 0x00000004)
        || !title_.equals(other.title_)) {
      return false;
    }
    if ((bitField0_ & 0x00000008) != (other.bitField0_ & 0x00000008)
        || !subTitle_.equals(other.subTitle_)) {
      return false;
    }
    // Nested messages are compared null-safely. Both null counts as equal; otherwise their own
    // equals decides.
    if (profileList == null) {
      if (other.profileList != null) {
        return false;
      }
    } else if (!profileList.equals(other.profileList)) {
      return false;
    }
    if (levelTestGuide == null) {
      if (other.levelTestGuide != null) {
        return false;
      }
    } else if (!levelTestGuide.equals(other.levelTestGuide)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    PatchProxyResult it = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55769);
    if (it.isSupported) {
      return (Integer) it.result;
    }
    // Mixes the class name and all field values with the 17/31 scheme but leaves out the presence
    // bits. Equal messages therefore still get equal hashes.
    int result = 17;
    result = 31 * result + getClass().getName().hashCode();
    result = 31 * result + errNo_;
    result = 31 * result + errTips_.hashCode();
    result = 31 * result + title_.hashCode();
    result = 31 * result + subTitle_.hashCode();
    result = 31 * result + (profileList == null ? 0 : profileList.hashCode());
    result = 31 * result + (levelTestGuide == null ? 0 : levelTestGuide.hashCode());
    return result;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    Object[] objArr = new Object[1];
    objArr[0] = output;
    if (PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 55770).isSupported) {
      return;
    }
    // Fields are written in field-number order, 1 to 6, each under the same condition
    // computeSerializedSize uses.
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeInt32(1, errNo_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeString(2, errTips_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      output.writeString(3, title_);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      output.writeString(4, subTitle_);
    }
    if (profileList != null) {
      output.writeMessage(5, profileList);
    }
    if (levelTestGuide != null) {
      output.writeMessage(6, levelTestGuide);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult it = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55772);
    if (it.isSupported) {
      return ((Integer) it.result).intValue();
    }
    // Must apply exactly the conditions writeTo applies. Otherwise the length prefix written for
    // this message when it is nested in another would not match the bytes that follow.
    int computeSerializedSize = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, errNo_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, errTips_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(3, title_);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, subTitle_);
    }
    if (profileList != null) {
      computeSerializedSize += com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(5, profileList);
    }
    if (levelTestGuide != null) {
      return computeSerializedSize + com.google.protobuf.nano.CodedOutputByteBufferNano
          .computeMessageSize(6, levelTestGuide);
    }
    return computeSerializedSize;
  }

  @Override
  public RespOfGetUserProfileList mergeFrom(
      CodedInputByteBufferNano input)
      throws IOException {
    PatchProxyResult it = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false,
        55777);
    if (it.isSupported) {
      return (RespOfGetUserProfileList) it.result;
    }
    // Tags are (field number << 3) | wire type: 8 is field 1 as a varint, 18, 26 and 34 are the
    // string fields 2 to 4, and 42 and 50 are nested fields 5 and 6. readTag returns 0 at end of
    // input, which ends the loop.
    while (true) {
      int tag = input.readTag();
      if (tag != 0) {
        if (tag != 8) {
          if (tag != 18) {
            if (tag != 26) {
              if (tag != 34) {
                if (tag == 42) {
                  // An existing nested message is merged into rather than replaced. When field 5
                  // appears twice, the second occurrence adds to the first; a repeated string
                  // field simply overwrites.
                  if (profileList == null) {
                    profileList = new UserProfileList();
                  }
                  input.readMessage(profileList);
                } else if (tag != 50) {
                  // Any other tag goes to WireFormatNano.parseUnknownField. When that returns false, parsing stops
                  // and the message read so far is returned.
                  if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                  }
                } else {
                  if (levelTestGuide == null) {
                    levelTestGuide = new LevelTestCardGuide();
                  }
                  input.readMessage(levelTestGuide);
                }
              } else {
                subTitle_ = input.readString();
                bitField0_ |= 0x00000008;
              }
            } else {
              title_ = input.readString();
              bitField0_ |= 0x00000004;
            }
          } else {
            errTips_ = input.readString();
            bitField0_ |= 0x00000002;
          }
        } else {
          errNo_ = input.readInt32();
          bitField0_ |= 0x00000001;
        }
      } else {
        return this;
      }
    }
  }
}
