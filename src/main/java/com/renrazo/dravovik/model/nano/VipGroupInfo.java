/*
 * Holds one protobuf nano message of five optional fields, three strings and two ints, and
 * converts it to and from the wire format, with each field's presence tracked as a bit in
 * bitField0_. Setters set a bit, clear methods reset the value and drop the bit, and writeTo and
 * computeSerializedSize include a field only when its bit is set. mergeFrom reads tags until end
 * of input and accepts a member status only when it is 0 to 3. The string setters, equals,
 * hashCode, the serialization and parse methods first call PatchProxy.proxy and return its result
 * when it reports support; clear does not.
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

public final class VipGroupInfo extends MessageNano {
  private static volatile VipGroupInfo[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Fields 1 to 3 are never null: clear sets them to "" and their setters reject null, so equals
   * and hashCode call methods on them directly.
   */
  private String mentorWechatId_;
  private String authCode_;
  private String mentorWechatQrcode_;
  private int mentorType_;
  private int memberStatus_;
  /**
   * Presence bits: 0x1 mentorWechatId_, 0x2 authCode_, 0x4 mentorWechatQrcode_, 0x8 mentorType_,
   * 0x10 memberStatus_.
   */
  private int bitField0_;
  
  public static VipGroupInfo[] emptyArray() {
    // Double-checked locking on InternalNano.LAZY_INIT_LOCK so the shared zero-length array is
    // created at most once.
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null)
          _emptyArray = new VipGroupInfo[0];
      }
    }
    return _emptyArray;
  }
  
  public String getMentorWechatId() {
    return this.mentorWechatId_;
  }
  
  public VipGroupInfo setMentorWechatId(String mentorWechatId) {
    // When PatchProxy.proxy reports isSupported, its result is returned and neither the null check
    // nor the assignment runs; each later call follows the same pattern.
    PatchProxyResult result=PatchProxy.proxy(new Object[]{mentorWechatId},this,changeQuickRedirect,false,60143);
    if(result.isSupported){
      return (VipGroupInfo) result.result;
    }
    if (mentorWechatId == null)
      throw new NullPointerException();
    this.mentorWechatId_ = mentorWechatId;
    this.bitField0_ |= 0x1;
    return this;
  }
  
  public boolean hasMentorWechatId() {
    return (this.bitField0_ & 0x1) != 0;
  }
  
  public VipGroupInfo clearMentorWechatId() {
    this.mentorWechatId_ = "";
    // The mask 0xFFFFFFFE clears only bit 0x1; the other clear methods use masks that each drop
    // their own single bit.
    this.bitField0_ &= 0xFFFFFFFE;
    return this;
  }
  
  public String getAuthCode() {
    return this.authCode_;
  }
  
  public VipGroupInfo setAuthCode(String authCode) {
    PatchProxyResult result=PatchProxy.proxy(new Object[]{authCode},this,changeQuickRedirect,false,60144);
    if(result.isSupported){
      return (VipGroupInfo) result.result;
    }
    if (authCode == null)
      throw new NullPointerException();
    this.authCode_ = authCode;
    this.bitField0_ |= 0x2;
    return this;
  }
  
  public boolean hasAuthCode() {
    return (this.bitField0_ & 0x2) != 0;
  }
  
  public VipGroupInfo clearAuthCode() {
    this.authCode_ = "";
    this.bitField0_ &= 0xFFFFFFFD;
    return this;
  }
  
  public String getMentorWechatQrcode() {
    return this.mentorWechatQrcode_;
  }
  
  public VipGroupInfo setMentorWechatQrcode(String mentorWechatQrcode) {
    PatchProxyResult result=PatchProxy.proxy(new Object[]{mentorWechatQrcode},this,changeQuickRedirect,false,60135);
    if(result.isSupported){
      return (VipGroupInfo) result.result;
    }
    if (mentorWechatQrcode == null)
      throw new NullPointerException();
    this.mentorWechatQrcode_ = mentorWechatQrcode;
    this.bitField0_ |= 0x4;
    return this;
  }
  
  public boolean hasMentorWechatQrcode() {
    return (this.bitField0_ & 0x4) != 0;
  }
  
  public VipGroupInfo clearMentorWechatQrcode() {
    this.mentorWechatQrcode_ = "";
    this.bitField0_ &= 0xFFFFFFFB;
    return this;
  }
  
  public int getMentorType() {
    return this.mentorType_;
  }
  
  /**
   * No range check here, so any int is stored and later written out.
   */
  public VipGroupInfo setMentorType(int mentorType) {
    this.mentorType_ = mentorType;
    this.bitField0_ |= 0x8;
    return this;
  }
  
  public boolean hasMentorType() {
    return (this.bitField0_ & 0x8) != 0;
  }
  
  public VipGroupInfo clearMentorType() {
    this.mentorType_ = 0;
    this.bitField0_ &= 0xFFFFFFF7;
    return this;
  }
  
  public int getMemberStatus() {
    return this.memberStatus_;
  }
  
  /**
   * Accepts any int, though mergeFrom keeps only 0 to 3; a value such as 7 set here is written by
   * writeTo but dropped if read back through mergeFrom.
   */
  public VipGroupInfo setMemberStatus(int memberStatus) {
    this.memberStatus_ = memberStatus;
    this.bitField0_ |= 0x10;
    return this;
  }
  
  public boolean hasMemberStatus() {
    return (this.bitField0_ & 0x10) != 0;
  }
  
  public VipGroupInfo clearMemberStatus() {
    this.memberStatus_ = 0;
    this.bitField0_ &= 0xFFFFFFEF;
    return this;
  }
  
  public VipGroupInfo() {
    // Running clear puts every field at its default and cachedSize at -1.
    clear();
  }
  
  public VipGroupInfo clear() {
    this.bitField0_ = 0;
    this.mentorWechatId_ = "";
    this.authCode_ = "";
    this.mentorWechatQrcode_ = "";
    this.mentorType_ = 0;
    this.memberStatus_ = 0;
    // -1 marks the cached serialized size as unknown, so it is computed afresh after the reset.
    this.cachedSize = -1;
    return this;
  }
  
  @Override
  public boolean equals(Object o) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 60138);
    if (result.isSupported) {
      return ((Boolean)result.result).booleanValue();
    }
    if (o == this)
      return true;
    if (!(o instanceof VipGroupInfo))
      return false;
    // Each field's presence bit and value must both match: two instances whose mentorType_ is 0
    // differ if only one has bit 0x8 set.
    if (((this.bitField0_ & 0x1) == (((VipGroupInfo)o).bitField0_ & 0x1)) && (this.mentorWechatId_.equals(((VipGroupInfo)o).mentorWechatId_)) && ((this.bitField0_ & 0x2) == (((VipGroupInfo)o).bitField0_ & 0x2)) && (this.authCode_.equals(((VipGroupInfo)o).authCode_)) && ((this.bitField0_ & 0x4) == (((VipGroupInfo)o).bitField0_ & 0x4)) && (this.mentorWechatQrcode_.equals(((VipGroupInfo)o).mentorWechatQrcode_)) && ((this.bitField0_ & 0x8) == (((VipGroupInfo)o).bitField0_ & 0x8)) && (this.mentorType_ == ((VipGroupInfo)o).mentorType_))
      return ((this.bitField0_ & 0x10) == (((VipGroupInfo)o).bitField0_ & 0x10)) && (this.memberStatus_ == ((VipGroupInfo)o).memberStatus_);
    return false;
  }

  @Override
  public int hashCode() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60136);
    if (result.isSupported) {
      return ((Integer)result.result).intValue();
    } else {
      // Class-name seed followed by a 31-multiplier chain over the five values; presence bits are
      // left out, which still gives equal instances equal hashes.
      int i = getClass().getName().hashCode();
      return (((((527 + i) * 31 + this.mentorWechatId_.hashCode()) * 31 + this.authCode_.hashCode()) * 31 + this.mentorWechatQrcode_.hashCode()) * 31 + this.mentorType_) * 31 + this.memberStatus_;
    }
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    PatchProxyResult result=PatchProxy.proxy(new Object[]{output},this,changeQuickRedirect,false,60137);
    if(result.isSupported){
      return;
    }
    // Fields go out in number order, each only when its presence bit is set, so a fresh instance
    // writes no field bytes of its own.
    if ((this.bitField0_ & 0x1) != 0)
      output.writeString(1, this.mentorWechatId_);
    if ((this.bitField0_ & 0x2) != 0)
      output.writeString(2, this.authCode_);
    if ((this.bitField0_ & 0x4) != 0)
      output.writeString(3, this.mentorWechatQrcode_);
    if ((this.bitField0_ & 0x8) != 0)
      output.writeInt32(4, this.mentorType_);
    if ((this.bitField0_ & 0x10) != 0)
      output.writeInt32(5, this.memberStatus_);
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult result=PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,60139);
    if(result.isSupported){
      return ((Integer)result.result).intValue();
    }
    // Adds sizes under the same bit tests writeTo uses, so the reported size matches the bytes
    // written.
    int i = super.computeSerializedSize();
    if ((this.bitField0_ & 0x1) != 0)
      i += CodedOutputByteBufferNano.computeStringSize(1, this.mentorWechatId_);
    if ((this.bitField0_ & 0x2) != 0)
      i += CodedOutputByteBufferNano.computeStringSize(2, this.authCode_);
    if ((this.bitField0_ & 0x4) != 0)
      i += CodedOutputByteBufferNano.computeStringSize(3, this.mentorWechatQrcode_);
    if ((this.bitField0_ & 0x8) != 0)
      i += CodedOutputByteBufferNano.computeInt32Size(4, this.mentorType_);
    if ((this.bitField0_ & 0x10) != 0)
      i += CodedOutputByteBufferNano.computeInt32Size(5, this.memberStatus_);
    return i;
  }

  @Override
  public VipGroupInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
    int i = 0;
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 60141);
    if (result.isSupported) {
      return (VipGroupInfo)result.result;
    } else {
      while (true) {
        // Tags 10, 18 and 26 are fields 1 to 3 length-delimited (field << 3 | 2); 32 and 40 are
        // fields 4 and 5 as varints (field << 3 | 0); 0 marks end of input.
        i = input.readTag();
        if (i != 0) {
          if (i != 10) {
            if (i != 18) {
              if (i != 26) {
                if (i != 32) {
                  if (i != 40) {
                    // Any other tag goes to WireFormatNano.parseUnknownField, and the loop stops when that call
                    // returns false.
                    if (!WireFormatNano.parseUnknownField(input, i))
                      break;
                  } else {
                    // Only known member status values (0..3) are accepted
                    i = input.readInt32();
                    // A rejected value leaves the earlier memberStatus_ and its bit unchanged:
                    // reading 2 and then 5 leaves 2 with bit 0x10 set.
                    if (i == 0 || i == 1 || i == 2 || i == 3) {
                      this.memberStatus_ = i;
                      this.bitField0_ |= 0x10;
                    }
                  }
                } else {
                  // Unlike memberStatus_, any value read is kept.
                  this.mentorType_ = input.readInt32();
                  this.bitField0_ |= 0x8;
                }
              } else {
                this.mentorWechatQrcode_ = input.readString();
                this.bitField0_ |= 0x4;
              }
            } else {
              this.authCode_ = input.readString();
              this.bitField0_ |= 0x2;
            }
          } else {
            // A field that appears more than once is overwritten, so the last occurrence wins.
            this.mentorWechatId_ = input.readString();
            this.bitField0_ |= 0x1;
          }
          continue;
        }
        break;
      }
      return this;
    }
  }

  /**
   * Builds a new instance and merges the whole byte array into it through MessageNano.mergeFrom.
   */
  public static VipGroupInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 60142);
    if (result.isSupported) {
      return (VipGroupInfo)result.result;
    } else {
      return MessageNano.mergeFrom(new VipGroupInfo(), data);
    }
  }

  public static VipGroupInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 60140);
    if (result.isSupported) {
      return (VipGroupInfo)result.result;
    } else {
      // Reads from the stream's current position until readTag returns 0 or parseUnknownField
      // returns false.
      return new VipGroupInfo().mergeFrom(input);
    }
  }
}
