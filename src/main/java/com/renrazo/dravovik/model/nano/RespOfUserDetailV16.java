/*
 * Holds a shorter user-detail response as a protobuf-nano message: an error number, error tips and
 * a UserStruct sub-message. errNo and errTips are private and tracked by presence bits 1 and 2 in
 * bitField0_, while user counts as present only when it is non-null. Both parseFrom overloads fill
 * a cleared instance through mergeFrom. writeTo and computeSerializedSize must agree field for
 * field with each other and with the tags that mergeFrom reads. Several methods return
 * PatchProxy's result instead of running their own body when it reports the call as supported.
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

public final class RespOfUserDetailV16 extends MessageNano {
   /**
    * Shared zero-length array, created once under double-checked locking in emptyArray.
    */
   private static volatile RespOfUserDetailV16[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Presence bits: 1 for errNo_, 2 for errTips_. A scalar is written only when its bit is set.
    */
   private int bitField0_;
   private int errNo_;
   /**
    * Never null, because clear sets "" and setErrTips throws on null.
    */
   private String errTips_;
   public UserStruct user;

   public RespOfUserDetailV16() {
      // Starts every field at its default with no presence bits and the cached size unknown.
      this.clear();
   }

   public static RespOfUserDetailV16[] emptyArray() {
      if(_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if(_emptyArray == null) {
               _emptyArray = new RespOfUserDetailV16[0];
            }
         }
      }

      return _emptyArray;
   }

   public static RespOfUserDetailV16 parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 57863);
      if(result.isSupported) {
         return (RespOfUserDetailV16)result.result;
      }
      // Fields missing from the input stay at the defaults set by clear.
      return (new RespOfUserDetailV16()).mergeFrom(input);
   }

   public static RespOfUserDetailV16 parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes}, null, changeQuickRedirect, true, 57862);
      if(result.isSupported) {
         return (RespOfUserDetailV16)result.result;
      }
      return MessageNano.mergeFrom(new RespOfUserDetailV16(), bytes);
   }

   public RespOfUserDetailV16 clear() {
      this.bitField0_ = 0;
      this.errNo_ = 0;
      this.errTips_ = "";
      this.user = null;
      // -1 forces the next size query to recompute rather than reuse a stale size.
      this.cachedSize = -1;
      return this;
   }

   public RespOfUserDetailV16 clearErrNo() {
      this.errNo_ = 0;
      // -2 is ~1, so only the errNo bit is cleared; for example, 3 becomes 2.
      this.bitField0_ &= -2;
      return this;
   }

   public RespOfUserDetailV16 clearErrTips() {
      this.errTips_ = "";
      // -3 is ~2, so only the errTips bit is cleared; for example, 3 becomes 1.
      this.bitField0_ &= -3;
      return this;
   }

   @Override
   public boolean equals(Object o) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 57858);
      if(result.isSupported) {
         return ((Boolean)result.result).booleanValue();
      } else if(o == this) {
         return true;
      } else if(!(o instanceof RespOfUserDetailV16)) {
         return false;
      } else {
         RespOfUserDetailV16 other = (RespOfUserDetailV16)o;
         // Both presence and value must match, so an absent errNo and an explicit 0 are not equal.
         if((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.errNo_ == other.errNo_ && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.errTips_.equals(other.errTips_)) {
            // Two null users are equal; otherwise UserStruct.equals decides.
            if(this.user == null) {
               if(other.user != null) {
                  return false;
               }
            } else if(!this.user.equals(other.user)) {
               return false;
            }

            return true;
         } else {
            return false;
         }
      }
   }

   /**
    * Returns 0 when errNo is absent; hasErrNo tells absence from zero.
    */
   public int getErrNo() {
      return this.errNo_;
   }

   public String getErrTips() {
      return this.errTips_;
   }

   @Override
   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57856);
      if(result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         int classNameHash = this.getClass().getName().hashCode();
         int errNo = this.errNo_;
         int errTipsHash = this.errTips_.hashCode();
         int userHash = this.user == null ? 0 : this.user.hashCode();
         // Seed 527, then each part is folded in with a multiply by 31. Presence bits are left
         // out, which keeps equal instances hashing alike.
         return (((527 + classNameHash) * 31 + errNo) * 31 + errTipsHash) * 31 + userHash;
      }
   }

   public boolean hasErrNo() {
      boolean has;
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

   @Override
   public RespOfUserDetailV16 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 57861);
      if(result.isSupported) {
         return (RespOfUserDetailV16)result.result;
      } else {
         while(true) {
            // A tag of 0 means the input has ended.
            int tag = input.readTag();
            switch(tag) {
            case 0:
               return this;
            // 8 = 1<<3 | 0: field 1 as a varint.
            case 8:
               this.errNo_ = input.readInt32();
               this.bitField0_ |= 1;
               break;
            // 18 = 2<<3 | 2: field 2 as a length-delimited string.
            case 18:
               this.errTips_ = input.readString();
               this.bitField0_ |= 2;
               break;
            // 26 = 3<<3 | 2. An existing user is reused, so repeated occurrences merge into one
            // UserStruct.
            case 26:
               if(this.user == null) {
                  this.user = new UserStruct();
               }

               input.readMessage(this.user);
               break;
            default:
               // Unknown tags go to WireFormatNano.parseUnknownField, and parsing stops when it returns false.
               if(!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
               }
            }
         }
      }
   }

   public RespOfUserDetailV16 setErrNo(int errNo) {
      // Any value, including 0, marks errNo present.
      this.errNo_ = errNo;
      this.bitField0_ |= 1;
      return this;
   }

   public RespOfUserDetailV16 setErrTips(String errTips) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 57860);
      if(result.isSupported) {
         return (RespOfUserDetailV16)result.result;
      } else if(errTips == null) {
         throw new NullPointerException();
      } else {
         this.errTips_ = errTips;
         this.bitField0_ |= 2;
         return this;
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57859);
      if(result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         // Adds each present field's tag-plus-value size to the base class's size, using size and
         // next only as alternating running totals.
         int size = super.computeSerializedSize();
         int next = size;
         if((this.bitField0_ & 1) != 0) {
            next = size + CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
         }

         size = next;
         if((this.bitField0_ & 2) != 0) {
            size = next + CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
         }

         next = size;
         if(this.user != null) {
            next = size + CodedOutputByteBufferNano.computeMessageSize(3, this.user);
         }

         // This total has to equal what writeTo emits, because it prefixes this message when it is
         // nested.
         return next;
      }
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if(!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 57857).isSupported) {
         // Writes in field-number order under the same conditions as computeSerializedSize.
         if((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
         }

         if((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
         }

         if(this.user != null) {
            output.writeMessage(3, this.user);
         }

         // The base class's part is written after the three known fields.
         super.writeTo(output);
      }
   }
}
