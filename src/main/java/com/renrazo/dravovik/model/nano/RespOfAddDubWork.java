/*
 * Holds a reply made of an error number, an error text and a 64-bit work id, and converts it to
 * and from the protocol buffer wire format through the nano runtime. Setters and mergeFrom set
 * presence bits in bitField0_, which decide what writeTo emits, what computeSerializedSize counts
 * and what equals compares. Most methods first ask PatchProxy for a replacement result and run
 * their own body only when that result is not supported. Instances are mutable and hold no lock.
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

public final class RespOfAddDubWork extends MessageNano {
   /**
    * Shared zero-length array created once under the runtime's init lock; volatile for the
    * double-checked read in emptyArray.
    */
   private static volatile RespOfAddDubWork[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Bit 1 marks errNo_, bit 2 errTips_ and bit 4 workId_ as present; a present field may still
    * hold 0 or "".
    */
   private int bitField0_;
   private int errNo_;
   private String errTips_;
   private long workId_;

   public RespOfAddDubWork() {
      // Clearing here makes errTips_ an empty string from the start, so later string calls on it
      // do not meet null.
      this.clear();
   }

   public static RespOfAddDubWork[] emptyArray() {
      if(_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if(_emptyArray == null) {
               _emptyArray = new RespOfAddDubWork[0];
            }
         }
      }

      return _emptyArray;
   }

   public RespOfAddDubWork clear() {
      this.bitField0_ = 0;
      this.errNo_ = 0;
      this.errTips_ = "";
      // Resets the id to 0 together with its bit being dropped above, so an unset id reads as 0
      // and is not written.
      this.workId_ = 0L;
      this.cachedSize = -1;
      return this;
   }

   public boolean equals(Object o) {
      // If PatchProxy marks this call supported, its boxed result is the answer and the checks
      // below are skipped.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 54053);
      boolean equal;
      if(proxyResult.isSupported) {
         equal = ((Boolean)proxyResult.result).booleanValue();
      } else if(o == this) {
         equal = true;
      } else if(!(o instanceof RespOfAddDubWork)) {
         equal = false;
      } else {
         RespOfAddDubWork other = (RespOfAddDubWork)o;
         // Each field is compared by presence bit first, then value, in field order, stopping at
         // the first mismatch.
         if((this.bitField0_ & 1) != (other.bitField0_ & 1)) {
            equal = false;
         } else if(this.errNo_ != other.errNo_) {
            equal = false;
         } else if((this.bitField0_ & 2) != (other.bitField0_ & 2)) {
            equal = false;
         } else if(!this.errTips_.equals(other.errTips_)) {
            equal = false;
         } else if((this.bitField0_ & 4) != (other.bitField0_ & 4)) {
            equal = false;
         } else {
            // Reached only when every earlier bit and value matched and bit 4 agrees on both
            // sides.
            equal = this.workId_ == other.workId_;
         }
      }

      return equal;
   }

   public int getErrNo() {
      return this.errNo_;
   }

   public String getErrTips() {
      return this.errTips_;
   }

   public long getWorkId() {
      return this.workId_;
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

   public boolean hasWorkId() {
      boolean has;
      if((this.bitField0_ & 4) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public int hashCode() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54051);
      int hash;
      if(proxyResult.isSupported) {
         hash = ((Integer)proxyResult.result).intValue();
      } else {
         hash = 31 * (31 * (527 + this.getClass().getName().hashCode()) + this.errNo_) + this.errTips_.hashCode();
         // Folds the 64-bit id into 32 bits by XORing its high and low halves, as Long.hashCode
         // does; for example 4294967297 (high 1, low 1) contributes 0.
         hash = hash * 31 + (int)(this.workId_ ^ this.workId_ >>> 32);
      }

      return hash;
   }

   public RespOfAddDubWork mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 54050);
      RespOfAddDubWork merged;
      if(proxyResult.isSupported) {
         merged = (RespOfAddDubWork)proxyResult.result;
      } else {
         // Reads until readTag gives 0 at end of input or an unknown field cannot be skipped; a
         // field seen twice keeps the later value.
         while(true) {
            int tag = input.readTag();
            if(tag == 0) {
               merged = this;
               break;
            }

            // 8 is field 1 as varint, 18 is field 2 length-delimited (2 × 8 + 2), 24 is field 3 as
            // varint (3 × 8 + 0).
            if(tag != 8) {
               if(tag != 18) {
                  if(tag != 24) {
                     if(WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                     }

                     merged = this;
                     break;
                  }

                  // The id is read as a plain int64 varint, so negative ids occupy ten value bytes
                  // on the wire.
                  this.workId_ = input.readInt64();
                  this.bitField0_ |= 4;
               } else {
                  this.errTips_ = input.readString();
                  this.bitField0_ |= 2;
               }
            } else {
               this.errNo_ = input.readInt32();
               this.bitField0_ |= 1;
            }
         }
      }

      return merged;
   }

   public static RespOfAddDubWork parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 54055);
      RespOfAddDubWork parsed;
      if(proxyResult.isSupported) {
         parsed = (RespOfAddDubWork)proxyResult.result;
      } else {
         // The library helper parses every byte of the array into a new instance and throws
         // InvalidProtocolBufferNanoException on malformed data.
         parsed = MessageNano.mergeFrom(new RespOfAddDubWork(), data);
      }

      return parsed;
   }

   public RespOfAddDubWork setErrNo(int errNo) {
      this.errNo_ = errNo;
      this.bitField0_ |= 1;
      return this;
   }

   public RespOfAddDubWork setErrTips(String errTips) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 54056);
      RespOfAddDubWork self;
      if(proxyResult.isSupported) {
         self = (RespOfAddDubWork)proxyResult.result;
      } else {
         // Refusing null keeps errTips_ non-null for equals, hashCode and writeString.
         if(errTips == null) {
            throw new NullPointerException();
         }

         this.errTips_ = errTips;
         this.bitField0_ |= 2;
         self = this;
      }

      return self;
   }

   public RespOfAddDubWork setWorkId(long workId) {
      this.workId_ = workId;
      this.bitField0_ |= 4;
      return this;
   }

   public RespOfAddDubWork clearErrNo() {
      this.errNo_ = 0;
      this.bitField0_ &= -2;
      return this;
   }

   public RespOfAddDubWork clearErrTips() {
      this.errTips_ = "";
      this.bitField0_ &= -3;
      return this;
   }

   public RespOfAddDubWork clearWorkId() {
      this.workId_ = 0L;
      // -5 has every bit set except 4, clearing only the workId_ presence bit; -2 and -3 above
      // clear bits 1 and 2.
      this.bitField0_ &= -5;
      return this;
   }

   public int computeSerializedSize() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54054);
      int size;
      if(proxyResult.isSupported) {
         size = ((Integer)proxyResult.result).intValue();
      } else {
         int partial = super.computeSerializedSize();
         size = partial;
         if((this.bitField0_ & 1) != 0) {
            size = partial + CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
         }

         partial = size;
         if((this.bitField0_ & 2) != 0) {
            partial = size + CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
         }

         size = partial;
         if((this.bitField0_ & 4) != 0) {
            // The id's size depends on its value: workId_ 300 costs one tag byte plus two value
            // bytes, while any negative id costs one plus ten.
            size = partial + CodedOutputByteBufferNano.computeInt64Size(3, this.workId_);
         }
      }

      return size;
   }

   public static RespOfAddDubWork parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 54057);
      RespOfAddDubWork parsed;
      if(proxyResult.isSupported) {
         parsed = (RespOfAddDubWork)proxyResult.result;
      } else {
         // Reads the caller's stream from its current position until tag 0 or a field that cannot
         // be skipped.
         parsed = (new RespOfAddDubWork()).mergeFrom(input);
      }

      return parsed;
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if(!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 54052).isSupported) {
         if((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
         }

         if((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
         }

         // Written last because fields go out in ascending field number; skipped entirely when bit
         // 4 is clear.
         if((this.bitField0_ & 4) != 0) {
            output.writeInt64(3, this.workId_);
         }

         super.writeTo(output);
      }
   }
}
