/*
 * Defines a protobuf-nano message with a nested Prize in field 1, a 32-bit count in field 2 and a
 * boolean in field 3. The Prize is a public field whose presence is simply non-null, while the
 * count and the boolean record presence in bits 1 and 2 of bitField0_. writeTo and
 * computeSerializedSize apply the same presence tests, and mergeFrom sets the bits or creates the
 * Prize as each field arrives. equals, hashCode, writeTo, computeSerializedSize, mergeFrom and
 * parseFrom first call PatchProxy.proxy and return its result when it reports isSupported; the int
 * and boolean setters do not.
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

public final class ReferPrizeInfo extends MessageNano {
   private static volatile ReferPrizeInfo[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Bit value 1 marks needReferCount_ as set, bit value 2 marks reached_; prizeInfo has no bit.
    */
   private int bitField0_;
   private int needReferCount_;
   /**
    * Public and nullable: null means field 1 is absent, and any non-null value is written, even an
    * empty Prize.
    */
   public Prize prizeInfo;
   private boolean reached_;

   /**
    * Lazily creates a single shared zero-length array, with the second null check under the lock
    * guarding against two threads both creating one.
    */
   public static ReferPrizeInfo[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new ReferPrizeInfo[0];
            }
         }
      }

      return _emptyArray;
   }

   public int getNeedReferCount() {
      return this.needReferCount_;
   }

   public ReferPrizeInfo setNeedReferCount(int value) {
      this.needReferCount_ = value;
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasNeedReferCount() {
      return (this.bitField0_ & 1) != 0;
   }

   public ReferPrizeInfo clearNeedReferCount() {
      this.needReferCount_ = 0;
      // -2 is ~1, so only the count bit is cleared: 3 & -2 = 2.
      this.bitField0_ &= -2;
      return this;
   }

   public boolean getReached() {
      return this.reached_;
   }

   public ReferPrizeInfo setReached(boolean value) {
      this.reached_ = value;
      this.bitField0_ |= 2;
      return this;
   }

   public boolean hasReached() {
      return (this.bitField0_ & 2) != 0;
   }

   public ReferPrizeInfo clearReached() {
      this.reached_ = false;
      // -3 is ~2, so only the reached bit is cleared: 3 & -3 = 1.
      this.bitField0_ &= -3;
      return this;
   }

   public ReferPrizeInfo() {
      this.clear();
   }

   /**
    * Drops any Prize reference, zeros both scalars and their bits, and sets cachedSize to -1 so
    * the size is computed again.
    */
   public ReferPrizeInfo clear() {
      this.bitField0_ = 0;
      this.prizeInfo = null;
      this.needReferCount_ = 0;
      this.reached_ = false;
      this.cachedSize = -1;
      return this;
   }

   @Override
   public boolean equals(Object o) {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 50728);
      if (proxy.isSupported) {
         return (Boolean)proxy.result;
      } else if (o == this) {
         return true;
      } else if (!(o instanceof ReferPrizeInfo)) {
         return false;
      } else {
         ReferPrizeInfo other = (ReferPrizeInfo)o;
         // A null prizeInfo matches only another null; otherwise Prize.equals decides.
         if (this.prizeInfo == null) {
            if (other.prizeInfo != null) {
               return false;
            }
         } else if (!this.prizeInfo.equals(other.prizeInfo)) {
            return false;
         }

         // Presence bits are compared before values, so a count explicitly set to 0 is not equal
         // to one that was never set.
         if ((this.bitField0_ & 1) != (other.bitField0_ & 1)) {
            return false;
         } else if (this.needReferCount_ != other.needReferCount_) {
            return false;
         } else if ((this.bitField0_ & 2) != (other.bitField0_ & 2)) {
            return false;
         } else {
            return this.reached_ != other.reached_ ? false : true;
         }
      }
   }

   @Override
   public int hashCode() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50726);
      if (proxy.isSupported) {
         return (Integer)proxy.result;
      } else {
         // 17 * 31 plus the class-name hash, times 31, is the seed; a null prizeInfo then
         // contributes 0.
         int result = (17 * 31 + this.getClass().getName().hashCode()) * 31;
         int prizeHash;
         if (this.prizeInfo == null) {
            prizeHash = 0;
         } else {
            prizeHash = this.prizeInfo.hashCode();
         }

         result = ((result + prizeHash) * 31 + this.needReferCount_) * 31;
         // 1231 and 1237 are the values Boolean.hashCode gives for true and false. has-bits are
         // left out, which still matches equals because equal messages hold equal values.
         return result + (this.reached_ ? 1231 : 1237);
      }
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 50727).isSupported) {
         if (this.prizeInfo != null) {
            output.writeMessage(1, this.prizeInfo);
         }

         // Only a set count is written, so a never-set 0 produces no bytes for field 2.
         if ((1 & this.bitField0_) != 0) {
            output.writeInt32(2, this.needReferCount_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeBool(3, this.reached_);
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50729);
      if (proxy.isSupported) {
         return (Integer)proxy.result;
      } else {
         int size = super.computeSerializedSize();
         // Mirrors writeTo's three conditions so the size it returns matches the encoded length.
         if (this.prizeInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.prizeInfo);
         }

         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.needReferCount_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.reached_);
         }

         return size;
      }
   }

   @Override
   public ReferPrizeInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 50725);
      if (proxy.isSupported) {
         return (ReferPrizeInfo)proxy.result;
      } else {
         while(true) {
            int tag = input.readTag();
            switch(tag) {
            case 0:
               return this;
            // Tag 10 = (1 << 3) | 2: field 1, length-delimited.
            case 10:
               // An existing Prize is reused and handed to input.readMessage rather than replaced. Repeated
               // occurrences of field 1 all go into the same instance.
               if (this.prizeInfo == null) {
                  this.prizeInfo = new Prize();
               }

               input.readMessage(this.prizeInfo);
               break;
            // Tag 16 = (2 << 3) | 0: field 2 as a varint int32.
            case 16:
               this.needReferCount_ = input.readInt32();
               this.bitField0_ |= 1;
               break;
            // Tag 24 = (3 << 3) | 0: field 3 as a varint bool.
            case 24:
               this.reached_ = input.readBool();
               this.bitField0_ |= 2;
               break;
            default:
               // Any other tag goes to WireFormatNano.parseUnknownField. A false result stops parsing and returns
               // the message as read so far.
               if (!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
               }
            }
         }
      }
   }

   public static ReferPrizeInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 50730);
      // Parses into a new instance through MessageNano.mergeFrom; the stream overload calls this
      // class's mergeFrom directly.
      return proxy.isSupported ? (ReferPrizeInfo)proxy.result : (ReferPrizeInfo)MessageNano.mergeFrom(new ReferPrizeInfo(), data);
   }

   public static ReferPrizeInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 50731);
      return proxy.isSupported ? (ReferPrizeInfo)proxy.result : (new ReferPrizeInfo()).mergeFrom(input);
   }
}
