/*
 * Carries a protobuf-nano response with four optional fields numbered 1 to 4 on the wire: an int32
 * error number, an error string, a boolean result and an int64 user id. Each field has a presence
 * bit in bitField0_. Setters and mergeFrom set it, clear and the clearX methods reset it, and
 * equals, computeSerializedSize and writeTo consult it. Parsing creates an instance, whose
 * constructor calls clear, and feeds it to mergeFrom's tag loop. Several methods first call
 * PatchProxy.proxy with changeQuickRedirect and, when the result reports isSupported, return that
 * result instead of running their own body.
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

public final class RespOfCheckUserIsGroupMember extends MessageNano {
   public static ChangeQuickRedirect changeQuickRedirect;
   private static volatile RespOfCheckUserIsGroupMember[] _emptyArray;
   /**
    * Presence bits are 1 for errNo_, 2 for errTips_, 4 for res_ and 8 for userId_. A field whose
    * bit is off is neither written nor counted in the size, whatever its value.
    */
   private int bitField0_;
   private int errNo_;
   /**
    * Kept non-null: clear and clearErrTips store an empty string, setErrTips rejects null and
    * mergeFrom stores readString's result. That lets equals and hashCode call methods on it with
    * no null check.
    */
   private String errTips_;
   private boolean res_;
   private long userId_;

   public RespOfCheckUserIsGroupMember() {
      this.clear();
   }

   public static RespOfCheckUserIsGroupMember[] emptyArray() {
      // Double-checked locking on InternalNano.LAZY_INIT_LOCK: the outer test skips locking once
      // the array exists, and the inner one stops two racing threads from both creating it.
      if (_emptyArray == null) {
         synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new RespOfCheckUserIsGroupMember[0];
            }
         }
      }
      return _emptyArray;
   }

   public static RespOfCheckUserIsGroupMember parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
      // MessageNano.mergeFrom drives mergeFrom below over the whole array and reports malformed
      // bytes as InvalidProtocolBufferNanoException.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes}, (Object)null, changeQuickRedirect, true, 54516);
      return result.isSupported ? (RespOfCheckUserIsGroupMember)result.result : (RespOfCheckUserIsGroupMember)MessageNano.mergeFrom(new RespOfCheckUserIsGroupMember(), bytes);
   }

   public static RespOfCheckUserIsGroupMember parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 54519);
      return result.isSupported ? (RespOfCheckUserIsGroupMember)result.result : (new RespOfCheckUserIsGroupMember()).mergeFrom(input);
   }

   public RespOfCheckUserIsGroupMember clear() {
      this.bitField0_ = 0;
      this.errNo_ = 0;
      this.errTips_ = "";
      this.res_ = false;
      this.userId_ = 0L;
      // -1 marks the cached serialized size as unknown, so it is recomputed instead of reusing a
      // size from before the reset.
      this.cachedSize = -1;
      return this;
   }

   public RespOfCheckUserIsGroupMember clearErrNo() {
      this.errNo_ = 0;
      // -2 is ~1 in two's complement, so only the errNo_ bit is cleared: 0b1011 becomes 0b1010.
      // The masks -3, -5 and -9 below clear bits 2, 4 and 8 the same way.
      this.bitField0_ &= -2;
      return this;
   }

   public RespOfCheckUserIsGroupMember clearErrTips() {
      this.errTips_ = "";
      this.bitField0_ &= -3;
      return this;
   }

   public RespOfCheckUserIsGroupMember clearRes() {
      this.res_ = false;
      this.bitField0_ &= -5;
      return this;
   }

   public RespOfCheckUserIsGroupMember clearUserId() {
      this.userId_ = 0L;
      this.bitField0_ &= -9;
      return this;
   }

   public boolean equals(Object other) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 54517);
      if (result.isSupported) {
         return (Boolean)result.result;
      } else if (other == this) {
         return true;
      } else if (!(other instanceof RespOfCheckUserIsGroupMember)) {
         return false;
      } else {
         RespOfCheckUserIsGroupMember member = (RespOfCheckUserIsGroupMember)other;
         // Each field's presence bits must match before its value is compared, so an errNo_ of 0
         // marked present differs from an errNo_ of 0 that is absent.
         return (this.bitField0_ & 1) != (member.bitField0_ & 1) ? false : (this.errNo_ != member.errNo_ ? false : ((this.bitField0_ & 2) != (member.bitField0_ & 2) ? false : (!this.errTips_.equals(member.errTips_) ? false : ((this.bitField0_ & 4) != (member.bitField0_ & 4) ? false : (this.res_ != member.res_ ? false : ((this.bitField0_ & 8) != (member.bitField0_ & 8) ? false : this.userId_ == member.userId_))))));
      }
   }

   public int getErrNo() {
      return this.errNo_;
   }

   public String getErrTips() {
      return this.errTips_;
   }

   public boolean getRes() {
      return this.res_;
   }

   public long getUserId() {
      return this.userId_;
   }

   public boolean hasErrNo() {
      boolean has;
      if ((this.bitField0_ & 1) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public boolean hasErrTips() {
      boolean has;
      if ((this.bitField0_ & 2) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public boolean hasRes() {
      boolean has;
      if ((this.bitField0_ & 4) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public boolean hasUserId() {
      boolean has;
      if ((this.bitField0_ & 8) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54514);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         int hash = this.getClass().getName().hashCode();
         int errNo = this.errNo_;
         // Presence bits are not mixed in, so instances that equals separates (absent versus
         // default) may share a hash, which the contract allows. true adds 1231 and false adds
         // 1237, and the long folds its high 32 bits into its low 32 bits: 0x100000002 gives 3.
         hash = ((((hash + 527) * 31 + errNo) * 31 + this.errTips_.hashCode()) * 31 + (this.res_ ? 1231 : 1237)) * 31 + (int)(this.userId_ ^ this.userId_ >>> 32);
         return hash;
      }
   }

   public RespOfCheckUserIsGroupMember mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 54521);
      if (result.isSupported) {
         return (RespOfCheckUserIsGroupMember)result.result;
      } else {
         while(true) {
            // Tag 0 means end of input. Nothing is cleared before reading, so fields missing from
            // the input keep their previous values.
            int tag = input.readTag();
            if (tag == 0) {
               return this;
            }

            // A tag is field number << 3 | wire type. 8 and 24 are fields 1 and 3 as varints, 18
            // is field 2 length-delimited and 32 is field 4 as a varint. Anything else, including
            // a known number with another wire type, is skipped, and a false result ends parsing.
            if (tag != 8) {
               if (tag != 18) {
                  if (tag != 24) {
                     if (tag != 32) {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                           continue;
                        }

                        return this;
                     }

                     // A repeated field overwrites the earlier value, so the last occurrence wins.
                     this.userId_ = input.readInt64();
                     this.bitField0_ |= 8;
                     continue;
                  }

                  this.res_ = input.readBool();
                  this.bitField0_ |= 4;
                  continue;
               }

               this.errTips_ = input.readString();
               this.bitField0_ |= 2;
               continue;
            }

            this.errNo_ = input.readInt32();
            this.bitField0_ |= 1;
         }
      }
   }

   public RespOfCheckUserIsGroupMember setErrNo(int errNo) {
      this.errNo_ = errNo;
      this.bitField0_ |= 1;
      return this;
   }

   public RespOfCheckUserIsGroupMember setErrTips(String errTips) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 54520);
      if (result.isSupported) {
         return (RespOfCheckUserIsGroupMember)result.result;
      } else if (errTips != null) {
         this.errTips_ = errTips;
         this.bitField0_ |= 2;
         return this;
      } else {
         throw new NullPointerException();
      }
   }

   public RespOfCheckUserIsGroupMember setRes(boolean res) {
      this.res_ = res;
      this.bitField0_ |= 4;
      return this;
   }

   public RespOfCheckUserIsGroupMember setUserId(long userId) {
      this.userId_ = userId;
      this.bitField0_ |= 8;
      return this;
   }

   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54518);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // Adds tag plus payload for each present field, with size and total swapping roles as
         // running sums. An errNo_ of 5 costs 2 bytes, while -1 costs 11 because a negative int32
         // is written as a 10-byte varint; res_ adds 2 when present.
         int size = super.computeSerializedSize();
         int total = size;
         if ((this.bitField0_ & 1) != 0) {
            total = size + CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
         }

         size = total;
         if ((this.bitField0_ & 2) != 0) {
            size = total + CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
         }

         total = size;
         if ((this.bitField0_ & 4) != 0) {
            total = size + CodedOutputByteBufferNano.computeBoolSize(3, this.res_);
         }

         size = total;
         if ((this.bitField0_ & 8) != 0) {
            size = total + CodedOutputByteBufferNano.computeInt64Size(4, this.userId_);
         }

         return size;
      }
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 54515).isSupported) {
         // Uses the same presence tests and field order as computeSerializedSize, so the bytes
         // written match the counted size.
         if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
         }

         if ((this.bitField0_ & 4) != 0) {
            output.writeBool(3, this.res_);
         }

         if ((this.bitField0_ & 8) != 0) {
            output.writeInt64(4, this.userId_);
         }

         super.writeTo(output);
      }
   }
}
