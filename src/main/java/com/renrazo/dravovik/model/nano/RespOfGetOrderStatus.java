/*
 * Models a response message in the protobuf nano wire format, with twelve scalar fields and three
 * nested message fields numbered 1 to 15. Scalar fields record whether they were set through bits
 * in one int, while nested messages count as present when non-null. writeTo, computeSerializedSize
 * and equals all read that same presence state. mergeFrom reads tags from a coded stream and fills
 * fields in place, and the static parseFrom methods run it on a freshly cleared instance. The
 * string setters, equals, hashCode and the serialization and parsing methods first ask PatchProxy
 * whether a replacement body applies and, if so, return its result without running the code below.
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
 * 获取订单状态
 */
public final class RespOfGetOrderStatus extends MessageNano {

  /**
   * Shared zero-length array created lazily by emptyArray; volatile so a thread that sees it
   * non-null also sees the finished array.
   */
  private static volatile RespOfGetOrderStatus[] _emptyArray = null;

  /**
   * Handed to every PatchProxy.proxy call in this class; the proxy's result decides whether a
   * method's own body runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Double-checked locking: the first null test skips the lock on the common path, and the second
   * stops two threads that both saw null from each creating an array. It locks on the nano
   * runtime's shared lazy-init lock rather than on this class.
   */
  public static RespOfGetOrderStatus[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new RespOfGetOrderStatus[0];
        }
      }
    }
    return _emptyArray;
  }

  /**
   * Presence bits for the scalar fields: 0x1 errNo, 0x2 errTips, 0x4 shareCardUrl, 0x8 recordId,
   * 0x10 missionType, 0x20 missionImg, 0x40 courseName, 0x80 codeExpireTime, 0x100 code, 0x200
   * primaryProductId, 0x400 showGroupService, 0x800 resultStyle. Bit order follows the scalar
   * declarations rather than field numbers, because the three message fields take no bit.
   */
  private int bitField0_;
  private int errNo_;
  private String errTips_;
  /**
   * Nested message field 3; it has no presence bit, so null means absent and any non-null value is
   * written out.
   */
  public Order orderInfo;
  private String shareCardUrl_;
  private String recordId_;
  private int missionType_;
  private String missionImg_;
  private String courseName_;
  private int codeExpireTime_;
  private String code_;
  private String primaryProductId_;
  /**
   * Nested message field 12, under the same rule: null means absent.
   */
  public ActivityBanner bannerInfo;
  private boolean showGroupService_;
  private int resultStyle_;
  /**
   * Nested message field 15, under the same rule: null means absent.
   */
  public VipGroupInfo groupInfo;

  /**
   * Starting from clear() leaves every string field as "" rather than null, which equals and
   * hashCode rely on when they call methods on those strings without null checks.
   */
  public RespOfGetOrderStatus() {
    clear();
  }

  public int getErrNo() {
    return errNo_;
  }

  /**
   * Setting any value, even 0, marks the field present so it gets written; only clearErrNo drops
   * the bit. Example: setErrNo(0) makes hasErrNo() true, and writeTo then emits field 1 with value
   * 0.
   */
  public RespOfGetOrderStatus setErrNo(int value) {
    errNo_ = value;
    bitField0_ |= 0x00000001;
    return this;
  }

  public boolean hasErrNo() {
    return (bitField0_ & 0x00000001) != 0;
  }

  public RespOfGetOrderStatus clearErrNo() {
    errNo_ = 0;
    bitField0_ &= ~0x00000001;
    return this;
  }

  /**
   * Returns "" rather than null when the field was never set; hasErrTips is what tells an unset
   * field from one set to "".
   */
  public String getErrTips() {
    return errTips_;
  }

  public RespOfGetOrderStatus setErrTips(String value) {
    // If the proxy reports the call as supported, the patched result is returned and neither the
    // null check nor the assignment runs.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 55518);
    if (result.isSupported) {
      return (RespOfGetOrderStatus) result.result;
    }
    // Null is rejected so the string field stays non-null for equals, hashCode and the writers.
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
   * Resets to "" rather than null, keeping the non-null state the other methods assume.
   */
  public RespOfGetOrderStatus clearErrTips() {
    errTips_ = "";
    bitField0_ &= ~0x00000002;
    return this;
  }

  public String getShareCardUrl() {
    return shareCardUrl_;
  }

  public RespOfGetOrderStatus setShareCardUrl(String value) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 55511);
    if (result.isSupported) {
      return (RespOfGetOrderStatus) result.result;
    }
    if (value == null) {
      throw new NullPointerException();
    }
    shareCardUrl_ = value;
    bitField0_ |= 0x00000004;
    return this;
  }

  public boolean hasShareCardUrl() {
    return (bitField0_ & 0x00000004) != 0;
  }

  public RespOfGetOrderStatus clearShareCardUrl() {
    shareCardUrl_ = "";
    bitField0_ &= ~0x00000004;
    return this;
  }

  public String getRecordId() {
    return recordId_;
  }

  public RespOfGetOrderStatus setRecordId(String value) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 55517);
    if (result.isSupported) {
      return (RespOfGetOrderStatus) result.result;
    }
    if (value == null) {
      throw new NullPointerException();
    }
    recordId_ = value;
    bitField0_ |= 0x00000008;
    return this;
  }

  public boolean hasRecordId() {
    return (bitField0_ & 0x00000008) != 0;
  }

  public RespOfGetOrderStatus clearRecordId() {
    recordId_ = "";
    bitField0_ &= ~0x00000008;
    return this;
  }

  public int getMissionType() {
    return missionType_;
  }

  /**
   * This setter takes any int, while mergeFrom only keeps 0 to 8 for this field.
   */
  public RespOfGetOrderStatus setMissionType(int value) {
    missionType_ = value;
    bitField0_ |= 0x00000010;
    return this;
  }

  public boolean hasMissionType() {
    return (bitField0_ & 0x00000010) != 0;
  }

  public RespOfGetOrderStatus clearMissionType() {
    missionType_ = 0;
    bitField0_ &= ~0x00000010;
    return this;
  }

  public String getMissionImg() {
    return missionImg_;
  }

  public RespOfGetOrderStatus setMissionImg(String value) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 55516);
    if (result.isSupported) {
      return (RespOfGetOrderStatus) result.result;
    }
    if (value == null) {
      throw new NullPointerException();
    }
    missionImg_ = value;
    bitField0_ |= 0x00000020;
    return this;
  }

  public boolean hasMissionImg() {
    return (bitField0_ & 0x00000020) != 0;
  }

  public RespOfGetOrderStatus clearMissionImg() {
    missionImg_ = "";
    bitField0_ &= ~0x00000020;
    return this;
  }

  public String getCourseName() {
    return courseName_;
  }

  public RespOfGetOrderStatus setCourseName(String value) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 55505);
    if (result.isSupported) {
      return (RespOfGetOrderStatus) result.result;
    }
    if (value == null) {
      throw new NullPointerException();
    }
    courseName_ = value;
    bitField0_ |= 0x00000040;
    return this;
  }

  public boolean hasCourseName() {
    return (bitField0_ & 0x00000040) != 0;
  }

  public RespOfGetOrderStatus clearCourseName() {
    courseName_ = "";
    bitField0_ &= ~0x00000040;
    return this;
  }

  public int getCodeExpireTime() {
    return codeExpireTime_;
  }

  public RespOfGetOrderStatus setCodeExpireTime(int value) {
    codeExpireTime_ = value;
    bitField0_ |= 0x00000080;
    return this;
  }

  public boolean hasCodeExpireTime() {
    return (bitField0_ & 0x00000080) != 0;
  }

  public RespOfGetOrderStatus clearCodeExpireTime() {
    codeExpireTime_ = 0;
    bitField0_ &= ~0x00000080;
    return this;
  }

  public String getCode() {
    return code_;
  }

  public RespOfGetOrderStatus setCode(String value) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 55513);
    if (result.isSupported) {
      return (RespOfGetOrderStatus) result.result;
    }
    if (value == null) {
      throw new NullPointerException();
    }
    code_ = value;
    bitField0_ |= 0x00000100;
    return this;
  }

  public boolean hasCode() {
    return (bitField0_ & 0x00000100) != 0;
  }

  public RespOfGetOrderStatus clearCode() {
    code_ = "";
    bitField0_ &= ~0x00000100;
    return this;
  }

  public String getPrimaryProductId() {
    return primaryProductId_;
  }

  public RespOfGetOrderStatus setPrimaryProductId(String value) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 55509);
    if (result.isSupported) {
      return (RespOfGetOrderStatus) result.result;
    }
    if (value == null) {
      throw new NullPointerException();
    }
    primaryProductId_ = value;
    bitField0_ |= 0x00000200;
    return this;
  }

  public boolean hasPrimaryProductId() {
    return (bitField0_ & 0x00000200) != 0;
  }

  public RespOfGetOrderStatus clearPrimaryProductId() {
    primaryProductId_ = "";
    bitField0_ &= ~0x00000200;
    return this;
  }

  /**
   * Yields false both when the field is unset and when it was set to false; hasShowGroupService
   * separates the two.
   */
  public boolean getShowGroupService() {
    return showGroupService_;
  }

  public RespOfGetOrderStatus setShowGroupService(boolean value) {
    showGroupService_ = value;
    bitField0_ |= 0x00000400;
    return this;
  }

  public boolean hasShowGroupService() {
    return (bitField0_ & 0x00000400) != 0;
  }

  public RespOfGetOrderStatus clearShowGroupService() {
    showGroupService_ = false;
    bitField0_ &= ~0x00000400;
    return this;
  }

  public int getResultStyle() {
    return resultStyle_;
  }

  /**
   * Any int is accepted here, while mergeFrom keeps only 0 to 3.
   */
  public RespOfGetOrderStatus setResultStyle(int value) {
    resultStyle_ = value;
    bitField0_ |= 0x00000800;
    return this;
  }

  public boolean hasResultStyle() {
    return (bitField0_ & 0x00000800) != 0;
  }

  public RespOfGetOrderStatus clearResultStyle() {
    resultStyle_ = 0;
    bitField0_ &= ~0x00000800;
    return this;
  }

  /**
   * Resets every field, including the three public message fields, and drops all presence bits at
   * once by zeroing bitField0_. Setting cachedSize to -1 marks the base class's cached serialized
   * size as not computed, so a size measured before clearing is not reused.
   */
  public RespOfGetOrderStatus clear() {
    bitField0_ = 0;
    errNo_ = 0;
    errTips_ = "";
    orderInfo = null;
    shareCardUrl_ = "";
    recordId_ = "";
    missionType_ = 0;
    missionImg_ = "";
    courseName_ = "";
    codeExpireTime_ = 0;
    code_ = "";
    primaryProductId_ = "";
    bannerInfo = null;
    showGroupService_ = false;
    resultStyle_ = 0;
    groupInfo = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 55514);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    if (o == this) {
      return true;
    }
    if (!(o instanceof RespOfGetOrderStatus)) {
      return false;
    }
    RespOfGetOrderStatus other = (RespOfGetOrderStatus) o;
    // Each scalar check fails if one side has the field set and the other does not, or if the
    // stored values differ. Example: an instance after setErrNo(0) is not equal to a fresh one,
    // even though both hold 0.
    if ((bitField0_ & 0x00000001) != (other.bitField0_ & 0x00000001) || errNo_ != other.errNo_) {
      return false;
    }
    if ((bitField0_ & 0x00000002) != (other.bitField0_ & 0x00000002) || !errTips_.equals(other.errTips_)) {
      return false;
    }
    // Message fields have no bit, so null on both sides counts as equal; otherwise the nested
    // equals decides.
    if (orderInfo == null) {
      if (other.orderInfo != null) {
        return false;
      }
    } else if (!orderInfo.equals(other.orderInfo)) {
      return false;
    }
    if ((bitField0_ & 0x00000004) != (other.bitField0_ & 0x00000004)
        || !shareCardUrl_.equals(other.shareCardUrl_)) {
      return false;
    }
    if ((bitField0_ & 0x00000008) != (other.bitField0_ & 0x00000008) || !recordId_.equals(other.recordId_)) {
      return false;
    }
    if ((bitField0_ & 0x00000010) != (other.bitField0_ & 0x00000010) || missionType_ != other.missionType_) {
      return false;
    }
    if ((bitField0_ & 0x00000020) != (other.bitField0_ & 0x00000020) || !missionImg_.equals(other.missionImg_)) {
      return false;
    }
    if ((bitField0_ & 0x00000040) != (other.bitField0_ & 0x00000040)
        || !courseName_.equals(other.courseName_)) {
      return false;
    }
    if ((bitField0_ & 0x00000080) != (other.bitField0_ & 0x00000080)
        || codeExpireTime_ != other.codeExpireTime_) {
      return false;
    }
    if ((bitField0_ & 0x00000100) != (other.bitField0_ & 0x00000100) || !code_.equals(other.code_)) {
      return false;
    }
    if ((bitField0_ & 0x00000200) != (other.bitField0_ & 0x00000200)
        || !primaryProductId_.equals(other.primaryProductId_)) {
      return false;
    }
    if (bannerInfo == null) {
      if (other.bannerInfo != null) {
        return false;
      }
    } else if (!bannerInfo.equals(other.bannerInfo)) {
      return false;
    }
    if ((bitField0_ & 0x00000400) != (other.bitField0_ & 0x00000400)
        || showGroupService_ != other.showGroupService_) {
      return false;
    }
    if ((bitField0_ & 0x00000800) != (other.bitField0_ & 0x00000800) || resultStyle_ != other.resultStyle_) {
      return false;
    }
    if (groupInfo == null) {
      if (other.groupInfo != null) {
        return false;
      }
    } else if (!groupInfo.equals(other.groupInfo)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55506);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    // Uses the usual 17 and 31 fold, starting with the class name. Presence bits are left out, so
    // two instances that differ only in whether a default value was set get the same hash while
    // equals still tells them apart.
    int hash = 17;
    hash = 31 * hash + getClass().getName().hashCode();
    hash = 31 * hash + errNo_;
    hash = 31 * hash + errTips_.hashCode();
    hash = 31 * hash + (orderInfo == null ? 0 : orderInfo.hashCode());
    hash = 31 * hash + shareCardUrl_.hashCode();
    hash = 31 * hash + recordId_.hashCode();
    hash = 31 * hash + missionType_;
    hash = 31 * hash + missionImg_.hashCode();
    hash = 31 * hash + courseName_.hashCode();
    hash = 31 * hash + codeExpireTime_;
    hash = 31 * hash + code_.hashCode();
    hash = 31 * hash + primaryProductId_.hashCode();
    hash = 31 * hash + (bannerInfo == null ? 0 : bannerInfo.hashCode());
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    hash = 31 * hash + (showGroupService_ ? 1231 : 1237);
    hash = 31 * hash + resultStyle_;
    hash = 31 * hash + (groupInfo == null ? 0 : groupInfo.hashCode());
    return hash;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    // Writes present fields in ascending field-number order. computeSerializedSize must test the
    // same condition for each field, or the size counted for this message will not match the bytes
    // written here.
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 55507).isSupported) {
      return;
    }
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeInt32(1, errNo_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeString(2, errTips_);
    }
    // The test is only non-null, so an empty but non-null nested message is still written as field
    // 3 with zero length.
    if (orderInfo != null) {
      output.writeMessage(3, orderInfo);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      output.writeString(4, shareCardUrl_);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      output.writeString(5, recordId_);
    }
    if ((bitField0_ & 0x00000010) != 0) {
      output.writeInt32(6, missionType_);
    }
    if ((bitField0_ & 0x00000020) != 0) {
      output.writeString(7, missionImg_);
    }
    if ((bitField0_ & 0x00000040) != 0) {
      output.writeString(8, courseName_);
    }
    if ((bitField0_ & 0x00000080) != 0) {
      output.writeInt32(9, codeExpireTime_);
    }
    if ((bitField0_ & 0x00000100) != 0) {
      output.writeString(10, code_);
    }
    if ((bitField0_ & 0x00000200) != 0) {
      output.writeString(11, primaryProductId_);
    }
    if (bannerInfo != null) {
      output.writeMessage(12, bannerInfo);
    }
    if ((bitField0_ & 0x00000400) != 0) {
      output.writeBool(13, showGroupService_);
    }
    if ((bitField0_ & 0x00000800) != 0) {
      output.writeInt32(14, resultStyle_);
    }
    if (groupInfo != null) {
      output.writeMessage(15, groupInfo);
    }
    // Runs after all known fields, so whatever the base class emits follows them.
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55508);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    // Starts from the base class's size so anything super.writeTo adds is counted too.
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, errNo_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(2, errTips_);
    }
    if (orderInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(3, orderInfo);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(4, shareCardUrl_);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(5, recordId_);
    }
    if ((bitField0_ & 0x00000010) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(6, missionType_);
    }
    if ((bitField0_ & 0x00000020) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(7, missionImg_);
    }
    if ((bitField0_ & 0x00000040) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(8, courseName_);
    }
    if ((bitField0_ & 0x00000080) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(9, codeExpireTime_);
    }
    if ((bitField0_ & 0x00000100) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(10, code_);
    }
    if ((bitField0_ & 0x00000200) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(11, primaryProductId_);
    }
    if (bannerInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(12, bannerInfo);
    }
    if ((bitField0_ & 0x00000400) != 0) {
      size += CodedOutputByteBufferNano.computeBoolSize(13, showGroupService_);
    }
    if ((bitField0_ & 0x00000800) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(14, resultStyle_);
    }
    if (groupInfo != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(15, groupInfo);
    }
    return size;
  }

  @Override
  public RespOfGetOrderStatus mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 55515);
    if (result.isSupported) {
      return (RespOfGetOrderStatus) result.result;
    }
    // Holds the values read for fields 6 and 14 until their range check decides whether to keep
    // them.
    int tmpValue;
    while (true) {
      // Each tag is the field number shifted left three bits plus the wire type. For example, 8 is
      // field 1 as a varint (1<<3|0), 18 is field 2 length-delimited (2<<3|2), and 122 is field 15
      // length-delimited (15<<3|2).
      int tag = input.readTag();
      switch (tag) {
        // readTag returns 0 at the end of input, which ends the merge normally.
        case 0:
          return this;
        default: {
          // Unknown tags are skipped; parseUnknownField returns false on an end-group tag, which
          // also stops the merge and returns what has been read so far.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          // A later occurrence of a scalar field overwrites an earlier one. Nothing is cleared
          // first, so fields absent from the input keep their current values and bits.
          errNo_ = input.readInt32();
          bitField0_ |= 0x00000001;
          break;
        }
        case 18: {
          errTips_ = input.readString();
          bitField0_ |= 0x00000002;
          break;
        }
        case 26: {
          // A repeated nested field merges into the existing instance instead of replacing it, so
          // data from several occurrences combines.
          if (orderInfo == null) {
            orderInfo = new Order();
          }
          input.readMessage(orderInfo);
          break;
        }
        case 34: {
          shareCardUrl_ = input.readString();
          bitField0_ |= 0x00000004;
          break;
        }
        case 42: {
          recordId_ = input.readString();
          bitField0_ |= 0x00000008;
          break;
        }
        case 48: {
          tmpValue = input.readInt32();
          // Values outside 0 to 8 are read and dropped, leaving missionType_ and its bit as they
          // were. Example: reading 9 keeps a previous value of 3, and hasMissionType() does not
          // change.
          switch (tmpValue) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8: {
              missionType_ = tmpValue;
              bitField0_ |= 0x00000010;
              break;
            }
          }
          break;
        }
        case 58: {
          missionImg_ = input.readString();
          bitField0_ |= 0x00000020;
          break;
        }
        case 66: {
          courseName_ = input.readString();
          bitField0_ |= 0x00000040;
          break;
        }
        // Any int is kept here, unlike fields 6 and 14, which are range-checked.
        case 72: {
          codeExpireTime_ = input.readInt32();
          bitField0_ |= 0x00000080;
          break;
        }
        case 82: {
          code_ = input.readString();
          bitField0_ |= 0x00000100;
          break;
        }
        case 90: {
          primaryProductId_ = input.readString();
          bitField0_ |= 0x00000200;
          break;
        }
        case 98: {
          if (bannerInfo == null) {
            bannerInfo = new ActivityBanner();
          }
          input.readMessage(bannerInfo);
          break;
        }
        case 104: {
          showGroupService_ = input.readBool();
          bitField0_ |= 0x00000400;
          break;
        }
        case 112: {
          tmpValue = input.readInt32();
          // Same filter as field 6 but with the range 0 to 3; for example, 4 is discarded.
          switch (tmpValue) {
            case 0:
            case 1:
            case 2:
            case 3: {
              resultStyle_ = tmpValue;
              bitField0_ |= 0x00000800;
              break;
            }
          }
          break;
        }
        case 122: {
          if (groupInfo == null) {
            groupInfo = new VipGroupInfo();
          }
          input.readMessage(groupInfo);
          break;
        }
      }
    }
  }

  /**
   * Parses a complete byte array into a new instance; MessageNano.mergeFrom reports malformed
   * input as InvalidProtocolBufferNanoException.
   */
  public static RespOfGetOrderStatus parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 55512);
    if (result.isSupported) {
      return (RespOfGetOrderStatus) result.result;
    }
    return MessageNano.mergeFrom(new RespOfGetOrderStatus(), data);
  }

  /**
   * Reads until readTag yields 0 or parseUnknownField meets an end-group tag, merging into a new,
   * already cleared instance.
   */
  public static RespOfGetOrderStatus parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 55510);
    if (result.isSupported) {
      return (RespOfGetOrderStatus) result.result;
    }
    return new RespOfGetOrderStatus().mergeFrom(input);
  }
}
