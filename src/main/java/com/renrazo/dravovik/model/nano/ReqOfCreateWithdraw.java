/*
 * Holds two optional fields of a protocol buffer nano message, an int income source (field 1) and
 * a string object id (field 2), each with its own presence bit in bitField0_. Parsing runs through
 * mergeFrom, which reads tags until the input ends and sets the bit for each field it finds.
 * computeSerializedSize and writeTo emit only fields whose bit is set, in field-number order.
 * equals compares presence bits as well as values, while hashCode uses the values only. Many
 * methods first pass their arguments to PatchProxy with changeQuickRedirect and return its result
 * when isSupported is true.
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

public final class ReqOfCreateWithdraw extends MessageNano {
   private static volatile ReqOfCreateWithdraw[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Bit 0 (value 1) marks the income source as set, and bit 1 (value 2) marks the object id.
    */
   private int bitField0_;
   private int incomeSource_;
   private String objectId_;

   public ReqOfCreateWithdraw() {
      this.clear();
   }

   /**
    * Double-checked lazy creation of one shared zero-length array under the library lock.
    */
   public static ReqOfCreateWithdraw[] emptyArray() {
      if(_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if(_emptyArray == null) {
               _emptyArray = new ReqOfCreateWithdraw[0];
            }
         }
      }

      return _emptyArray;
   }

   public static ReqOfCreateWithdraw parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 51401);
      return result.isSupported?(ReqOfCreateWithdraw)result.result:(new ReqOfCreateWithdraw()).mergeFrom(input);
   }

   public static ReqOfCreateWithdraw parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 51398);
      return result.isSupported?(ReqOfCreateWithdraw)result.result:MessageNano.mergeFrom(new ReqOfCreateWithdraw(), data);
   }

   public ReqOfCreateWithdraw clear() {
      this.bitField0_ = 0;
      this.incomeSource_ = 0;
      this.objectId_ = "";
      this.cachedSize = -1;
      return this;
   }

   public ReqOfCreateWithdraw clearIncomeSource() {
      this.incomeSource_ = 0;
      // -2 is ~1, clearing only bit 0 so the object id's presence is kept.
      this.bitField0_ &= -2;
      return this;
   }

   public ReqOfCreateWithdraw clearObjectId() {
      this.objectId_ = "";
      // -3 is ~2, clearing only bit 1 so the income source's presence is kept.
      this.bitField0_ &= -3;
      return this;
   }

   public boolean equals(Object other) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 51396);
      if(result.isSupported) {
         return ((Boolean)result.result).booleanValue();
      } else if(other == this) {
         return true;
      } else if(!(other instanceof ReqOfCreateWithdraw)) {
         return false;
      } else {
         ReqOfCreateWithdraw withdraw = (ReqOfCreateWithdraw)other;
         int bits = this.bitField0_;
         int otherBits = withdraw.bitField0_;
         // An income source explicitly set to 0, or an id set to "", is not equal to the same
         // field left unset.
         return (bits & 1) == (otherBits & 1) && this.incomeSource_ == withdraw.incomeSource_
               && (bits & 2) == (otherBits & 2) && this.objectId_.equals(withdraw.objectId_);
      }
   }

   public int getIncomeSource() {
      return this.incomeSource_;
   }

   public String getObjectId() {
      return this.objectId_;
   }

   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51394);
      if(result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         // 527 is 17 * 31; presence bits are not mixed in, so messages equal under equals still
         // hash alike.
         return ((527 + this.getClass().getName().hashCode()) * 31 + this.incomeSource_) * 31 + this.objectId_.hashCode();
      }
   }

   public boolean hasIncomeSource() {
      return (this.bitField0_ & 1) != 0;
   }

   public boolean hasObjectId() {
      return (this.bitField0_ & 2) != 0;
   }

   public ReqOfCreateWithdraw mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 51399);
      if(result.isSupported) {
         return (ReqOfCreateWithdraw)result.result;
      } else {
         while(true) {
            int tag = input.readTag();
            if(tag == 0) {
               break;
            }

            // Tag 8 is field 1 as a varint, and tag 18 is field 2 length-delimited, that is (2 <<
            // 3) | 2; a repeated tag overwrites the earlier value.
            if(tag != 8) {
               if(tag == 18) {
                  this.objectId_ = input.readString();
                  this.bitField0_ |= 2;
               } else if(!WireFormatNano.parseUnknownField(input, tag)) {
                  break;
               }
            } else {
               this.incomeSource_ = input.readInt32();
               this.bitField0_ |= 1;
            }
         }

         return this;
      }
   }

   public ReqOfCreateWithdraw setIncomeSource(int incomeSource) {
      // Any int is accepted, including negatives, and the presence bit is set even for 0.
      this.incomeSource_ = incomeSource;
      this.bitField0_ |= 1;
      return this;
   }

   public ReqOfCreateWithdraw setObjectId(String objectId) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{objectId}, this, changeQuickRedirect, false, 51400);
      if(result.isSupported) {
         return (ReqOfCreateWithdraw)result.result;
      } else if(objectId == null) {
         // Rejecting null keeps objectId_ non-null for equals, hashCode and the size computation.
         throw new NullPointerException();
      } else {
         this.objectId_ = objectId;
         this.bitField0_ |= 2;
         return this;
      }
   }

   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51397);
      if(result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         int size = super.computeSerializedSize();
         int total = size;
         if((this.bitField0_ & 1) != 0) {
            total = size + CodedOutputByteBufferNano.computeInt32Size(1, this.incomeSource_);
         }

         // size is reused as the running total after the first field is counted.
         size = total;
         if((this.bitField0_ & 2) != 0) {
            // Example: income source 3 and object id "ab" add 2 (tag plus a one-byte varint) and 4
            // (tag, length and two bytes), 6 in all beyond the superclass's count.
            size = total + CodedOutputByteBufferNano.computeStringSize(2, this.objectId_);
         }

         return size;
      }
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if(!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 51395).isSupported) {
         if((this.bitField0_ & 1) != 0) {
            // Fields are written in field-number order before super.writeTo, matching the order
            // the size was counted.
            output.writeInt32(1, this.incomeSource_);
         }

         if((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.objectId_);
         }

         super.writeTo(output);
      }
   }
}
