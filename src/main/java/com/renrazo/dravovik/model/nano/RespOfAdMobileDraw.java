/*
 * Holds a reply carrying an error number, an error text and a user-registered flag, and converts
 * it to and from the protocol buffer wire format through the nano runtime. Each setter, and each
 * recognised tag read by mergeFrom, sets a presence bit in bitField0_; writeTo,
 * computeSerializedSize and equals then consult those bits, so a field counts as present only once
 * it has been set or read. Most methods first ask PatchProxy whether a replacement should run, and
 * the local body runs only when the returned result is not supported. Instances are mutable and
 * hold no lock.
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

public final class RespOfAdMobileDraw extends MessageNano {
   /**
    * Shared zero-length array created on first request; volatile so that the double-checked test
    * in emptyArray never sees a partly built array.
    */
   private static volatile RespOfAdMobileDraw[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Presence bits: 1 for errNo_, 2 for errTips_, 4 for userRegistered_. A field can hold its
    * default and still be present: errNo_ 0 with bit 1 set is still written to the wire.
    */
   private int bitField0_;
   private int errNo_;
   private String errTips_;
   private boolean userRegistered_;

   public RespOfAdMobileDraw() {
      // Every instance starts cleared, so errTips_ begins as an empty string rather than null,
      // which equals and hashCode depend on.
      this.clear();
   }

   public static RespOfAdMobileDraw[] emptyArray() {
      // The unlocked test skips the lock once the array exists; the second test inside the lock
      // stops two racing threads from each creating one.
      if(_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if(_emptyArray == null) {
               _emptyArray = new RespOfAdMobileDraw[0];
            }
         }
      }

      return _emptyArray;
   }

   public RespOfAdMobileDraw clear() {
      this.bitField0_ = 0;
      this.errNo_ = 0;
      this.errTips_ = "";
      this.userRegistered_ = false;
      // -1 marks the cached serialized size as stale, so the runtime recomputes it rather than
      // reusing a size from before the reset.
      this.cachedSize = -1;
      return this;
   }

   public boolean equals(Object o) {
      // When PatchProxy reports this call as supported, its boxed result is returned in place of
      // the comparison below.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 54037);
      if(proxyResult.isSupported) {
         return ((Boolean)proxyResult.result).booleanValue();
      } else if(o == this) {
         return true;
      } else if(!(o instanceof RespOfAdMobileDraw)) {
         return false;
      } else {
         RespOfAdMobileDraw other = (RespOfAdMobileDraw)o;
         // Compares presence bit then value for each field in field-number order and stops at the
         // first difference; two replies with errNo_ 0 where only one has bit 1 set are unequal.
         return (this.bitField0_ & 1) != (other.bitField0_ & 1)?false:(this.errNo_ != other.errNo_?false:((this.bitField0_ & 2) != (other.bitField0_ & 2)?false:(!this.errTips_.equals(other.errTips_)?false:((this.bitField0_ & 4) != (other.bitField0_ & 4)?false:this.userRegistered_ == other.userRegistered_))));
      }
   }

   public int getErrNo() {
      return this.errNo_;
   }

   public String getErrTips() {
      return this.errTips_;
   }

   public boolean getUserRegistered() {
      return this.userRegistered_;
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

   public boolean hasUserRegistered() {
      boolean has;
      if((this.bitField0_ & 4) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public int hashCode() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54035);
      int hash;
      if(proxyResult.isSupported) {
         hash = ((Integer)proxyResult.result).intValue();
      } else {
         int registeredHash;
         if(this.userRegistered_) {
            // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
            registeredHash = 1231;
         } else {
            registeredHash = 1237;
         }

         // Starts from 527 (17 × 31) plus the class-name hash, then folds in each value with
         // multiplier 31. Presence bits are left out, which still gives equal messages equal
         // hashes.
         hash = 31 * (31 * (31 * (527 + this.getClass().getName().hashCode()) + this.errNo_) + this.errTips_.hashCode()) + registeredHash;
      }

      return hash;
   }

   public RespOfAdMobileDraw mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 54041);
      RespOfAdMobileDraw merged;
      if(proxyResult.isSupported) {
         merged = (RespOfAdMobileDraw)proxyResult.result;
      } else {
         // Reads tags until the input ends (tag 0) or an unknown field cannot be skipped; a field
         // that appears twice keeps its last value.
         while(true) {
            int tag = input.readTag();
            if(tag == 0) {
               merged = this;
               break;
            }

            // A tag is the field number shifted left three bits plus the wire type: 8 is field 1
            // as varint, 18 is field 2 length-delimited (2 × 8 + 2), 24 is field 3 as varint.
            if(tag != 8) {
               if(tag != 18) {
                  if(tag != 24) {
                     // Unknown fields are skipped and not kept; if the skip returns false, reading
                     // stops and the fields read so far remain set.
                     if(WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                     }

                     merged = this;
                     break;
                  }

                  this.userRegistered_ = input.readBool();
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

   public static RespOfAdMobileDraw parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 54040);
      RespOfAdMobileDraw parsed;
      if(proxyResult.isSupported) {
         parsed = (RespOfAdMobileDraw)proxyResult.result;
      } else {
         // The library helper parses the whole array into a new instance and reports malformed
         // bytes as InvalidProtocolBufferNanoException.
         parsed = MessageNano.mergeFrom(new RespOfAdMobileDraw(), data);
      }

      return parsed;
   }

   public RespOfAdMobileDraw setErrNo(int errNo) {
      this.errNo_ = errNo;
      this.bitField0_ |= 1;
      return this;
   }

   public RespOfAdMobileDraw setErrTips(String errTips) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 54034);
      RespOfAdMobileDraw self;
      if(proxyResult.isSupported) {
         self = (RespOfAdMobileDraw)proxyResult.result;
      } else {
         // Rejecting null keeps errTips_ non-null for equals, hashCode and writeString.
         if(errTips == null) {
            throw new NullPointerException();
         }

         this.errTips_ = errTips;
         this.bitField0_ |= 2;
         self = this;
      }

      return self;
   }

   public RespOfAdMobileDraw setUserRegistered(boolean userRegistered) {
      this.userRegistered_ = userRegistered;
      this.bitField0_ |= 4;
      return this;
   }

   public RespOfAdMobileDraw clearErrNo() {
      this.errNo_ = 0;
      // -2 has every bit set except 1, so only the errNo_ presence bit is cleared; -3 and -5 below
      // do the same for bits 2 and 4.
      this.bitField0_ &= -2;
      return this;
   }

   public RespOfAdMobileDraw clearErrTips() {
      this.errTips_ = "";
      this.bitField0_ &= -3;
      return this;
   }

   public RespOfAdMobileDraw clearUserRegistered() {
      this.userRegistered_ = false;
      this.bitField0_ &= -5;
      return this;
   }

   public int computeSerializedSize() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54038);
      int size;
      if(proxyResult.isSupported) {
         size = ((Integer)proxyResult.result).intValue();
      } else {
         // Adds each present field's tag-plus-value size to the base size; this total must match
         // what writeTo emits. Example: errNo_ 5 adds 2 bytes (one tag byte, one value byte),
         // while a negative errNo_ adds 11.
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
            size = partial + CodedOutputByteBufferNano.computeBoolSize(3, this.userRegistered_);
         }
      }

      return size;
   }

   public static RespOfAdMobileDraw parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 54039);
      RespOfAdMobileDraw parsed;
      if(proxyResult.isSupported) {
         parsed = (RespOfAdMobileDraw)proxyResult.result;
      } else {
         // Reads from a stream the caller has already positioned and consumes it until tag 0 or an
         // unskippable field.
         parsed = (new RespOfAdMobileDraw()).mergeFrom(input);
      }

      return parsed;
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if(!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 54036).isSupported) {
         // Fields are written in ascending field number and only when their presence bit is set,
         // so an unset field costs no bytes.
         if((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
         }

         if((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
         }

         if((this.bitField0_ & 4) != 0) {
            output.writeBool(3, this.userRegistered_);
         }

         super.writeTo(output);
      }
   }
}
