/*
 * Holds one protocol-buffer message with a single optional boolean isVip and converts it to and
 * from the wire format. Presence is kept as bit 1 of bitField0_: setIsVip and mergeFrom set it,
 * clearIsVip and clear reset it, and writeTo and computeSerializedSize include the field only when
 * it is set, so an explicit false is still written. The parse, hashing and serialization methods
 * first call PatchProxy.proxy and return its result when that result reports isSupported.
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

public final class HLVipInfo extends MessageNano {
   private static volatile HLVipInfo[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Only bit 1 is used, marking isVip_ as present.
    */
   private int bitField0_;
   private boolean isVip_;

   public HLVipInfo() {
      this.clear();
   }

   public static HLVipInfo[] emptyArray() {
      // double-checked lazy init of the shared empty array
      if(_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if(_emptyArray == null) {
               _emptyArray = new HLVipInfo[0];
            }
         }
      }
      return _emptyArray;
   }

   public static HLVipInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 47104);
      return result.isSupported?(HLVipInfo)result.result:(new HLVipInfo()).mergeFrom(input);
   }

   public static HLVipInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 47105);
      return result.isSupported?(HLVipInfo)result.result:MessageNano.mergeFrom(new HLVipInfo(), data);
   }

   /**
    * Resets the value and bit; cachedSize -1 makes the size cached by MessageNano count as stale.
    */
   public HLVipInfo clear() {
      this.bitField0_ = 0;
      this.isVip_ = false;
      this.cachedSize = -1;
      return this;
   }

   public HLVipInfo clearIsVip() {
      this.isVip_ = false;
      this.bitField0_ &= ~1;
      return this;
   }

   /**
    * Runs no PatchProxy check; equal means the same presence bit and the same value, so an unset
    * false differs from a set false.
    */
   public boolean equals(Object o) {
      if(o == this) {
         return true;
      } else if(!(o instanceof HLVipInfo)) {
         return false;
      } else {
         HLVipInfo other = (HLVipInfo)o;
         if((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.isVip_ == other.isVip_) {
            return true;
         } else {
            return false;
         }
      }
   }

   public boolean getIsVip() {
      return this.isVip_;
   }

   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47101);
      // 527 is 17 * 31; 1231 and 1237 are the values Boolean.hashCode gives for true and false.
      // The presence bit is not hashed.
      return result.isSupported?((Integer)result.result).intValue():(527 + this.getClass().getName().hashCode()) * 31 + (this.isVip_?1231:1237);
   }

   public boolean hasIsVip() {
      boolean present;
      if((this.bitField0_ & 1) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public HLVipInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 47100);
      if(result.isSupported) {
         return (HLVipInfo)result.result;
      } else {
         while(true) {
            int tag = input.readTag();
            if(tag != 0) {
               // Tag 8 is field 1 with wire type 0 (varint): 1 << 3.
               if(tag == 8) {
                  this.isVip_ = input.readBool();
                  this.bitField0_ |= 1;
                  continue;
               }

               // Unknown fields are skipped and kept; a false result, as for an end-group tag,
               // ends parsing just like tag 0.
               if(WireFormatNano.parseUnknownField(input, tag)) {
                  continue;
               }
            }

            return this;
         }
      }
   }

   /**
    * Marks the field present for either value, so false is then serialized too.
    */
   public HLVipInfo setIsVip(boolean isVip) {
      this.isVip_ = isVip;
      this.bitField0_ |= 1;
      return this;
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 47102);
      if(!result.isSupported) {
         if((this.bitField0_ & 1) != 0) {
            output.writeBool(1, this.isVip_);
         }

         super.writeTo(output);
      }
   }

   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47103);
      if(result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         // Base size covers unknown fields; a set boolean adds one tag byte and one value byte.
         int size = super.computeSerializedSize();
         if((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, this.isVip_);
         }

         return size;
      }
   }
}
