/*
 * Defines a protobuf-nano message with a string in field 1 and a 64-bit integer in field 2, and
 * records which of them were set in bits 1 and 2 of bitField0_. Setters and mergeFrom turn those
 * bits on, and the clear methods turn them off and restore the default value. writeTo and
 * computeSerializedSize emit only fields whose bit is on, so a set field holding its default is
 * still written. Several methods, including equals, hashCode, the serialization methods and both
 * parseFrom overloads, first call PatchProxy.proxy and return its result instead of running their
 * own body whenever it reports isSupported.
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

public final class ReferDoneOrderInfo extends MessageNano {
   /**
    * One zero-length array shared by every caller of emptyArray; volatile lets the unlocked null
    * check see an array that was published under the lock.
    */
   private static volatile ReferDoneOrderInfo[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Has-bits: value 1 marks orderInfo_ as set, value 2 marks referDoneTime_.
    */
   private int bitField0_;
   private String orderInfo_;
   private long referDoneTime_;

   /**
    * Double-checked lazy creation: the second null test inside the lock stops two threads that
    * both saw null from each creating an array.
    */
   public static ReferDoneOrderInfo[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new ReferDoneOrderInfo[0];
            }
         }
      }

      return _emptyArray;
   }

   public String getOrderInfo() {
      return this.orderInfo_;
   }

   public ReferDoneOrderInfo setOrderInfo(String value) {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 50713);
      if (proxy.isSupported) {
         return (ReferDoneOrderInfo)proxy.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.orderInfo_ = value;
         this.bitField0_ |= 1;
         return this;
      }
   }

   public boolean hasOrderInfo() {
      return (this.bitField0_ & 1) != 0;
   }

   public ReferDoneOrderInfo clearOrderInfo() {
      this.orderInfo_ = "";
      // -2 is ~1, so only the orderInfo bit is cleared; for example 3 & -2 = 2 keeps the
      // referDoneTime bit.
      this.bitField0_ &= -2;
      return this;
   }

   public long getReferDoneTime() {
      return this.referDoneTime_;
   }

   public ReferDoneOrderInfo setReferDoneTime(long value) {
      this.referDoneTime_ = value;
      this.bitField0_ |= 2;
      return this;
   }

   public boolean hasReferDoneTime() {
      return (this.bitField0_ & 2) != 0;
   }

   public ReferDoneOrderInfo clearReferDoneTime() {
      this.referDoneTime_ = 0L;
      // -3 is ~2, so only the referDoneTime bit is cleared; for example 3 & -3 = 1.
      this.bitField0_ &= -3;
      return this;
   }

   public ReferDoneOrderInfo() {
      this.clear();
   }

   public ReferDoneOrderInfo clear() {
      this.bitField0_ = 0;
      this.orderInfo_ = "";
      this.referDoneTime_ = 0L;
      // -1 marks the cached serialized size as unknown, so it is computed again on the next query.
      this.cachedSize = -1;
      return this;
   }

   @Override
   public boolean equals(Object o) {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 50710);
      if (proxy.isSupported) {
         return (Boolean)proxy.result;
      } else if (o == this) {
         return true;
      } else if (!(o instanceof ReferDoneOrderInfo)) {
         return false;
      } else {
         ReferDoneOrderInfo other = (ReferDoneOrderInfo)o;
         // Has-bits are compared before values, so a message whose orderInfo was set to "" differs
         // from one where it was never set, even though both hold "".
         if ((this.bitField0_ & 1) != (other.bitField0_ & 1)) {
            return false;
         } else if (!this.orderInfo_.equals(other.orderInfo_)) {
            return false;
         } else if ((this.bitField0_ & 2) != (other.bitField0_ & 2)) {
            return false;
         } else {
            return this.referDoneTime_ != other.referDoneTime_ ? false : true;
         }
      }
   }

   @Override
   public int hashCode() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50708);
      // Mixes the class name, orderInfo_ and referDoneTime_ folded to 32 bits by xoring its high
      // and low halves; has-bits are left out, and since equal messages also have equal values
      // this agrees with equals.
      return proxy.isSupported ? (Integer)proxy.result : ((17 * 31 + this.getClass().getName().hashCode()) * 31 + this.orderInfo_.hashCode()) * 31 + (int)(this.referDoneTime_ ^ this.referDoneTime_ >>> 32);
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 50709).isSupported) {
         if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.orderInfo_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeInt64(2, this.referDoneTime_);
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50711);
      if (proxy.isSupported) {
         return (Integer)proxy.result;
      } else {
         // Starts from the base-class size and adds each field under the same has-bit tests
         // writeTo uses, so the size matches the bytes written.
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.orderInfo_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.referDoneTime_);
         }

         return size;
      }
   }

   @Override
   public ReferDoneOrderInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 50714);
      if (proxy.isSupported) {
         return (ReferDoneOrderInfo)proxy.result;
      } else {
         while(true) {
            int tag = input.readTag();
            switch(tag) {
            case 0:
               return this;
            // Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2.
            case 10:
               this.orderInfo_ = input.readString();
               this.bitField0_ |= 1;
               break;
            // Tag 16 is field 2 with wire type 0, varint: (2 << 3) | 0. The bit is set even when
            // the value read is 0.
            case 16:
               this.referDoneTime_ = input.readInt64();
               this.bitField0_ |= 2;
               break;
            default:
               // Any other tag is passed to WireFormatNano.parseUnknownField. A false result stops parsing and
               // returns what has been read so far.
               if (!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
               }
            }
         }
      }
   }

   public static ReferDoneOrderInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 50712);
      // The byte-array overload goes through MessageNano.mergeFrom on a new instance; the stream
      // overload calls this class's mergeFrom directly and can throw any IOException.
      return proxy.isSupported ? (ReferDoneOrderInfo)proxy.result : (ReferDoneOrderInfo)MessageNano.mergeFrom(new ReferDoneOrderInfo(), data);
   }

   public static ReferDoneOrderInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 50715);
      return proxy.isSupported ? (ReferDoneOrderInfo)proxy.result : (new ReferDoneOrderInfo()).mergeFrom(input);
   }
}
