/*
 * Holds a reply made of an error number and an error text, and converts it to and from the
 * protocol buffer wire format through the nano runtime. The setters and mergeFrom record presence
 * in bitField0_ bits, and writeTo, computeSerializedSize and equals read those bits, so an unset
 * field is neither written nor counted. Methods such as equals, hashCode and the parse, size and
 * write paths first consult PatchProxy, and their own body runs only when the returned result is
 * not supported.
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

public final class RespOfAdTransActionReport extends MessageNano {
   /**
    * Shared zero-length array built lazily under the runtime's init lock; volatile makes the
    * double-checked read see the finished array.
    */
   private static volatile RespOfAdTransActionReport[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Bit 1 marks errNo_ present and bit 2 marks errTips_ present, independent of whether the value
    * equals its default.
    */
   private int bitField0_;
   private int errNo_;
   private String errTips_;

   public RespOfAdTransActionReport() {
      // Clearing in the constructor gives errTips_ an empty string, never null, before any use.
      this.clear();
   }

   public static RespOfAdTransActionReport[] emptyArray() {
      // The outer test avoids locking on every call; the inner test prevents a second array when
      // two threads arrive together.
      if(_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if(_emptyArray == null) {
               _emptyArray = new RespOfAdTransActionReport[0];
            }
         }
      }

      return _emptyArray;
   }

   public RespOfAdTransActionReport clear() {
      this.bitField0_ = 0;
      this.errNo_ = 0;
      this.errTips_ = "";
      // -1 invalidates the cached serialized size so a later size query recomputes it.
      this.cachedSize = -1;
      return this;
   }

   public boolean equals(Object o) {
      // A supported PatchProxy result short-circuits the comparison and is unboxed as the answer.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 54044);
      boolean equal;
      if(proxyResult.isSupported) {
         equal = ((Boolean)proxyResult.result).booleanValue();
      } else if(o == this) {
         equal = true;
      } else if(!(o instanceof RespOfAdTransActionReport)) {
         equal = false;
      } else {
         RespOfAdTransActionReport other = (RespOfAdTransActionReport)o;
         // Field by field, presence bits must match and then values must match; for example, both
         // having errTips_ "" but only one with bit 2 set makes them unequal.
         equal = (this.bitField0_ & 1) != (other.bitField0_ & 1)?false:(this.errNo_ != other.errNo_?false:((this.bitField0_ & 2) != (other.bitField0_ & 2)?false:this.errTips_.equals(other.errTips_)));
      }

      return equal;
   }

   public int getErrNo() {
      return this.errNo_;
   }

   public String getErrTips() {
      return this.errTips_;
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

   public int hashCode() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54042);
      int hash;
      if(proxyResult.isSupported) {
         hash = ((Integer)proxyResult.result).intValue();
      } else {
         // 527 is 17 × 31; the class-name hash and then each value are folded in with multiplier
         // 31, and presence bits do not take part.
         hash = 31 * (31 * (527 + this.getClass().getName().hashCode()) + this.errNo_) + this.errTips_.hashCode();
      }

      return hash;
   }

   public RespOfAdTransActionReport mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 54048);
      RespOfAdTransActionReport merged;
      if(proxyResult.isSupported) {
         merged = (RespOfAdTransActionReport)proxyResult.result;
      } else {
         // Loops until readTag returns 0 at end of input or an unknown field cannot be skipped;
         // repeated occurrences of a field overwrite the earlier value.
         while(true) {
            int tag = input.readTag();
            if(tag == 0) {
               merged = this;
               break;
            }

            // 8 is field 1 with varint wire type (1 × 8 + 0); 18 is field 2 with length-delimited
            // wire type (2 × 8 + 2).
            if(tag != 8) {
               if(tag != 18) {
                  // Unknown tags are skipped without being stored; a false result ends the loop
                  // and returns what has been read.
                  if(WireFormatNano.parseUnknownField(input, tag)) {
                     continue;
                  }

                  merged = this;
                  break;
               }

               this.errTips_ = input.readString();
               this.bitField0_ |= 2;
            } else {
               this.errNo_ = input.readInt32();
               this.bitField0_ |= 1;
            }
         }
      }

      return merged;
   }

   public static RespOfAdTransActionReport parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 54047);
      RespOfAdTransActionReport parsed;
      if(proxyResult.isSupported) {
         parsed = (RespOfAdTransActionReport)proxyResult.result;
      } else {
         // Parses the complete byte array into a new instance; malformed input surfaces as
         // InvalidProtocolBufferNanoException.
         parsed = MessageNano.mergeFrom(new RespOfAdTransActionReport(), data);
      }

      return parsed;
   }

   public RespOfAdTransActionReport setErrNo(int errNo) {
      this.errNo_ = errNo;
      this.bitField0_ |= 1;
      return this;
   }

   public RespOfAdTransActionReport setErrTips(String errTips) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 54046);
      RespOfAdTransActionReport self;
      if(proxyResult.isSupported) {
         self = (RespOfAdTransActionReport)proxyResult.result;
      } else {
         // Null is refused so that errTips_ stays usable by equals, hashCode and writeString.
         if(errTips == null) {
            throw new NullPointerException();
         }

         this.errTips_ = errTips;
         this.bitField0_ |= 2;
         self = this;
      }

      return self;
   }

   public RespOfAdTransActionReport clearErrNo() {
      this.errNo_ = 0;
      // -2 keeps every bit except 1, clearing only the errNo_ presence bit; -3 below clears only
      // bit 2.
      this.bitField0_ &= -2;
      return this;
   }

   public RespOfAdTransActionReport clearErrTips() {
      this.errTips_ = "";
      this.bitField0_ &= -3;
      return this;
   }

   public int computeSerializedSize() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54045);
      int size;
      if(proxyResult.isSupported) {
         size = ((Integer)proxyResult.result).intValue();
      } else {
         // The base size plus each present field's tag and value bytes; writeTo must emit exactly
         // this many. Example: errTips_ "ok" adds 4 bytes (tag, length, two characters).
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
      }

      return size;
   }

   public static RespOfAdTransActionReport parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 54049);
      RespOfAdTransActionReport parsed;
      if(proxyResult.isSupported) {
         parsed = (RespOfAdTransActionReport)proxyResult.result;
      } else {
         // Consumes the caller's stream from its current position until tag 0 or an unskippable
         // field.
         parsed = (new RespOfAdTransActionReport()).mergeFrom(input);
      }

      return parsed;
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if(!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 54043).isSupported) {
         // Writes in field-number order and only fields whose presence bit is set.
         if((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
         }

         if((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
         }

         super.writeTo(output);
      }
   }
}
