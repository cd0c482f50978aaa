/*
 * Holds a user-detail response as a protobuf-nano message and converts it to and from protobuf
 * wire bytes. Three scalar fields (error number, error tips, bind-mobile flag) are private, and
 * their presence is tracked in bitField0_. The user and six VIP-info sub-messages are public
 * fields, and each one counts as present only when it is non-null. Both parseFrom overloads build
 * a cleared instance and fill it through mergeFrom. writeTo and computeSerializedSize walk the
 * same fields in field-number order 1 to 10, so they must stay in step with each other and with
 * the tags that mergeFrom reads. Several methods first ask PatchProxy for a supported replacement
 * result and return it instead of running their own body.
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

public final class RespOfUserDetail extends MessageNano {
   /**
    * Lazily created shared zero-length array returned by emptyArray; volatile so that a thread
    * seeing it non-null also sees the finished array.
    */
   private static volatile RespOfUserDetail[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   public AudioVipInfo audioVipInfo;
   /**
    * Presence bits for the scalar fields: 1 for errNo_, 2 for errTips_, 4 for needBindMobile_. A
    * scalar whose bit is clear is skipped by writeTo and computeSerializedSize even if its value
    * is not the default.
    */
   private int bitField0_;
   private int errNo_;
   /**
    * Kept non-null: clear sets it to "", setErrTips rejects null, and readString returns a String.
    * equals and hashCode call its methods without a null check.
    */
   private String errTips_;
   public FusionVipInfo fusionVipInfo;
   public HLVipInfo highLevelVipInfo;
   public MasterClassVipInfo masterClassVipInfo;
   private boolean needBindMobile_;
   public OneOnOneVipInfo oneOnOneVipInfo;
   public User userInfo;
   public VideoVipInfo videoVipInfo;

   public RespOfUserDetail() {
      // Running clear here gives every field its default, clears all presence bits and marks the
      // cached size as unknown.
      this.clear();
   }

   public static RespOfUserDetail[] emptyArray() {
      // Double-checked locking on the library-wide lazy-init lock, so at most one array is
      // published even when the first calls race.
      if(_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if(_emptyArray == null) {
               _emptyArray = new RespOfUserDetail[0];
            }
         }
      }

      return _emptyArray;
   }

   public static RespOfUserDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
      // When PatchProxy reports the call as supported, its result replaces the parse below.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 57855);
      if(result.isSupported) {
         return (RespOfUserDetail)result.result;
      }
      // Merging into a fresh cleared instance means any field missing from the input keeps its
      // default, and its presence bit stays clear.
      return (new RespOfUserDetail()).mergeFrom(input);
   }

   public static RespOfUserDetail parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 57854);
      if(result.isSupported) {
         return (RespOfUserDetail)result.result;
      }
      // The static MessageNano.mergeFrom reads the whole array, and malformed bytes surface as
      // InvalidProtocolBufferNanoException.
      return MessageNano.mergeFrom(new RespOfUserDetail(), bytes);
   }

   public RespOfUserDetail clear() {
      this.bitField0_ = 0;
      this.errNo_ = 0;
      this.errTips_ = "";
      this.userInfo = null;
      this.needBindMobile_ = false;
      this.audioVipInfo = null;
      this.videoVipInfo = null;
      this.masterClassVipInfo = null;
      this.fusionVipInfo = null;
      this.oneOnOneVipInfo = null;
      this.highLevelVipInfo = null;
      // A cachedSize of -1 marks the serialized size as not yet computed, so the next size query
      // recomputes it instead of reusing a stale value.
      this.cachedSize = -1;
      return this;
   }

   public RespOfUserDetail clearErrNo() {
      this.errNo_ = 0;
      // -2 is ~1 in two's complement, so only the errNo bit is dropped; for example, bitField0_ 7
      // becomes 6.
      this.bitField0_ &= -2;
      return this;
   }

   public RespOfUserDetail clearErrTips() {
      this.errTips_ = "";
      // -3 is ~2, so only the errTips bit is dropped; for example, 7 becomes 5.
      this.bitField0_ &= -3;
      return this;
   }

   public RespOfUserDetail clearNeedBindMobile() {
      this.needBindMobile_ = false;
      // -5 is ~4, so only the needBindMobile bit is dropped; for example, 7 becomes 3.
      this.bitField0_ &= -5;
      return this;
   }

   @Override
   public boolean equals(Object o) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 57850);
      if(result.isSupported) {
         return ((Boolean)result.result).booleanValue();
      } else if(o == this) {
         return true;
      } else if(!(o instanceof RespOfUserDetail)) {
         return false;
      } else {
         RespOfUserDetail detail = (RespOfUserDetail)o;
         // Presence bits must match as well as values. An instance with errNo explicitly set to 0
         // is therefore not equal to one where errNo is absent, even though both getters return 0.
         if((this.bitField0_ & 1) == (detail.bitField0_ & 1) && this.errNo_ == detail.errNo_ && (this.bitField0_ & 2) == (detail.bitField0_ & 2) && this.errTips_.equals(detail.errTips_)) {
            // Sub-messages have no presence bit, so both sides being null counts as equal;
            // otherwise the sub-message's own equals decides.
            if(this.userInfo == null) {
               if(detail.userInfo != null) {
                  return false;
               }
            } else if(!this.userInfo.equals(detail.userInfo)) {
               return false;
            }

            // The flag's presence bit is compared in the same way before the remaining six
            // sub-messages are checked one by one.
            if((this.bitField0_ & 4) == (detail.bitField0_ & 4) && this.needBindMobile_ == detail.needBindMobile_) {
               if(this.audioVipInfo == null) {
                  if(detail.audioVipInfo != null) {
                     return false;
                  }
               } else if(!this.audioVipInfo.equals(detail.audioVipInfo)) {
                  return false;
               }

               if(this.videoVipInfo == null) {
                  if(detail.videoVipInfo != null) {
                     return false;
                  }
               } else if(!this.videoVipInfo.equals(detail.videoVipInfo)) {
                  return false;
               }

               if(this.masterClassVipInfo == null) {
                  if(detail.masterClassVipInfo != null) {
                     return false;
                  }
               } else if(!this.masterClassVipInfo.equals(detail.masterClassVipInfo)) {
                  return false;
               }

               if(this.fusionVipInfo == null) {
                  if(detail.fusionVipInfo != null) {
                     return false;
                  }
               } else if(!this.fusionVipInfo.equals(detail.fusionVipInfo)) {
                  return false;
               }

               if(this.oneOnOneVipInfo == null) {
                  if(detail.oneOnOneVipInfo != null) {
                     return false;
                  }
               } else if(!this.oneOnOneVipInfo.equals(detail.oneOnOneVipInfo)) {
                  return false;
               }

               if(this.highLevelVipInfo == null) {
                  if(detail.highLevelVipInfo != null) {
                     return false;
                  }
               } else if(!this.highLevelVipInfo.equals(detail.highLevelVipInfo)) {
                  return false;
               }

               return true;
            }
         }

         return false;
      }
   }

   /**
    * Returns the stored value whether or not it is present; after clear or clearErrNo this is 0,
    * so use hasErrNo to tell "absent" from "zero".
    */
   public int getErrNo() {
      return this.errNo_;
   }

   public String getErrTips() {
      return this.errTips_;
   }

   public boolean getNeedBindMobile() {
      return this.needBindMobile_;
   }

   @Override
   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57848);
      if(result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         // Presence bits are not hashed. Instances that equals separates only by presence can
         // share a hash, which is allowed because equal instances still hash alike.
         int classNameHash = this.getClass().getName().hashCode();
         int errNo = this.errNo_;
         int errTipsHash = this.errTips_.hashCode();
         int userInfoHash = this.userInfo == null ? 0 : this.userInfo.hashCode();
         int needBindMobileHash;
         // These are the same values Boolean.hashCode gives for true and false.
         if(this.needBindMobile_) {
            needBindMobileHash = 1231;
         } else {
            needBindMobileHash = 1237;
         }

         int audioVipInfoHash = this.audioVipInfo == null ? 0 : this.audioVipInfo.hashCode();
         int videoVipInfoHash = this.videoVipInfo == null ? 0 : this.videoVipInfo.hashCode();
         int masterClassVipInfoHash = this.masterClassVipInfo == null ? 0 : this.masterClassVipInfo.hashCode();
         int fusionVipInfoHash = this.fusionVipInfo == null ? 0 : this.fusionVipInfo.hashCode();
         int oneOnOneVipInfoHash = this.oneOnOneVipInfo == null ? 0 : this.oneOnOneVipInfo.hashCode();
         int highLevelVipInfoHash = this.highLevelVipInfo == null ? 0 : this.highLevelVipInfo.hashCode();
         // Starts from 527 and folds each part in with a multiply by 31, in field order; int
         // overflow simply wraps.
         return ((((((((((527 + classNameHash) * 31 + errNo) * 31 + errTipsHash) * 31 + userInfoHash) * 31 + needBindMobileHash) * 31 + audioVipInfoHash) * 31 + videoVipInfoHash) * 31 + masterClassVipInfoHash) * 31 + fusionVipInfoHash) * 31 + oneOnOneVipInfoHash) * 31 + highLevelVipInfoHash;
      }
   }

   public boolean hasErrNo() {
      boolean has;
      // True only after setErrNo or reading tag 8, and false again after clear or clearErrNo.
      if((this.bitField0_ & 1) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public boolean hasErrTips() {
      boolean has;
      if((this.bitField0_ & 2) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public boolean hasNeedBindMobile() {
      boolean has;
      if((this.bitField0_ & 4) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   @Override
   public RespOfUserDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 57852);
      if(result.isSupported) {
         return (RespOfUserDetail)result.result;
      } else {
         while(true) {
            // readTag returns 0 at the end of the input, which ends the loop through the case
            // below.
            int tag = input.readTag();
            switch(tag) {
            case 0:
               return this;
            // A tag is the field number shifted left by 3 and ORed with the wire type. Here 8 =
            // 1<<3 | 0 is field 1 as a varint.
            case 8:
               this.errNo_ = input.readInt32();
               this.bitField0_ |= 1;
               break;
            // 18 = 2<<3 | 2: field 2, length-delimited, read as a string.
            case 18:
               this.errTips_ = input.readString();
               this.bitField0_ |= 2;
               break;
            // 26 = 3<<3 | 2. An existing userInfo is reused, so a second field-3 occurrence merges
            // into it rather than replacing it; no presence bit is set because being non-null
            // serves as presence.
            case 26:
               if(this.userInfo == null) {
                  this.userInfo = new User();
               }

               input.readMessage(this.userInfo);
               break;
            // 32 = 4<<3 | 0: field 4 as a varint, read as a boolean.
            case 32:
               this.needBindMobile_ = input.readBool();
               this.bitField0_ |= 4;
               break;
            // Tags 42 through 82 are fields 5 to 10, each length-delimited. They follow the same
            // reuse-then-merge pattern as userInfo.
            case 42:
               if(this.audioVipInfo == null) {
                  this.audioVipInfo = new AudioVipInfo();
               }

               input.readMessage(this.audioVipInfo);
               break;
            case 50:
               if(this.videoVipInfo == null) {
                  this.videoVipInfo = new VideoVipInfo();
               }

               input.readMessage(this.videoVipInfo);
               break;
            case 58:
               if(this.masterClassVipInfo == null) {
                  this.masterClassVipInfo = new MasterClassVipInfo();
               }

               input.readMessage(this.masterClassVipInfo);
               break;
            case 66:
               if(this.fusionVipInfo == null) {
                  this.fusionVipInfo = new FusionVipInfo();
               }

               input.readMessage(this.fusionVipInfo);
               break;
            case 74:
               if(this.oneOnOneVipInfo == null) {
                  this.oneOnOneVipInfo = new OneOnOneVipInfo();
               }

               input.readMessage(this.oneOnOneVipInfo);
               break;
            case 82:
               if(this.highLevelVipInfo == null) {
                  this.highLevelVipInfo = new HLVipInfo();
               }

               input.readMessage(this.highLevelVipInfo);
               break;
            default:
               // Tags without a case here go to WireFormatNano.parseUnknownField, and parsing stops as soon as it
               // returns false.
               if(!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
               }
            }
         }
      }
   }

   /**
    * Setting any value, including 0, marks errNo present, so it will be written.
    */
   public RespOfUserDetail setErrNo(int errNo) {
      this.errNo_ = errNo;
      this.bitField0_ |= 1;
      return this;
   }

   public RespOfUserDetail setErrTips(String errTips) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 57853);
      if(result.isSupported) {
         return (RespOfUserDetail)result.result;
      } else if(errTips == null) {
         throw new NullPointerException();
      } else {
         this.errTips_ = errTips;
         this.bitField0_ |= 2;
         return this;
      }
   }

   /**
    * Marks the flag present even when false, so false is still written as field 4.
    */
   public RespOfUserDetail setNeedBindMobile(boolean needBindMobile) {
      this.needBindMobile_ = needBindMobile;
      this.bitField0_ |= 4;
      return this;
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57851);
      if(result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         // Starts from the base class's size. Each present field then adds its tag-plus-value
         // size, with size and next alternating only as running totals.
         int next = super.computeSerializedSize();
         int size = next;
         if((this.bitField0_ & 1) != 0) {
            size = next + CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
         }

         next = size;
         if((this.bitField0_ & 2) != 0) {
            next = size + CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
         }

         size = next;
         // Sub-messages are sized, and written, only when non-null; computeMessageSize includes
         // the length prefix.
         if(this.userInfo != null) {
            size = next + CodedOutputByteBufferNano.computeMessageSize(3, this.userInfo);
         }

         next = size;
         if((this.bitField0_ & 4) != 0) {
            next = size + CodedOutputByteBufferNano.computeBoolSize(4, this.needBindMobile_);
         }

         size = next;
         if(this.audioVipInfo != null) {
            size = next + CodedOutputByteBufferNano.computeMessageSize(5, this.audioVipInfo);
         }

         next = size;
         if(this.videoVipInfo != null) {
            next = size + CodedOutputByteBufferNano.computeMessageSize(6, this.videoVipInfo);
         }

         size = next;
         if(this.masterClassVipInfo != null) {
            size = next + CodedOutputByteBufferNano.computeMessageSize(7, this.masterClassVipInfo);
         }

         next = size;
         if(this.fusionVipInfo != null) {
            next = size + CodedOutputByteBufferNano.computeMessageSize(8, this.fusionVipInfo);
         }

         size = next;
         if(this.oneOnOneVipInfo != null) {
            size = next + CodedOutputByteBufferNano.computeMessageSize(9, this.oneOnOneVipInfo);
         }

         next = size;
         if(this.highLevelVipInfo != null) {
            next = size + CodedOutputByteBufferNano.computeMessageSize(10, this.highLevelVipInfo);
         }

         // This total must match the bytes writeTo produces, since the size is what prefixes this
         // message when it is nested.
         return next;
      }
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // The fields below are written only when PatchProxy does not take over the call.
      if(!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 57849).isSupported) {
         // Fields go out in field-number order and under exactly the same conditions as in
         // computeSerializedSize; changing one without the other makes the computed size wrong.
         if((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
         }

         if((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
         }

         if(this.userInfo != null) {
            output.writeMessage(3, this.userInfo);
         }

         if((this.bitField0_ & 4) != 0) {
            output.writeBool(4, this.needBindMobile_);
         }

         if(this.audioVipInfo != null) {
            output.writeMessage(5, this.audioVipInfo);
         }

         if(this.videoVipInfo != null) {
            output.writeMessage(6, this.videoVipInfo);
         }

         if(this.masterClassVipInfo != null) {
            output.writeMessage(7, this.masterClassVipInfo);
         }

         if(this.fusionVipInfo != null) {
            output.writeMessage(8, this.fusionVipInfo);
         }

         if(this.oneOnOneVipInfo != null) {
            output.writeMessage(9, this.oneOnOneVipInfo);
         }

         if(this.highLevelVipInfo != null) {
            output.writeMessage(10, this.highLevelVipInfo);
         }

         // The base class writes its own part last, after all the known fields.
         super.writeTo(output);
      }
   }
}
