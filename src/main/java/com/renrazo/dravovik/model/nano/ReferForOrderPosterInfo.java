/*
 * Defines a protobuf-nano message with two string fields: field 1 is kept in backgroundUrl_ and
 * field 2 in avatarUrl_. Bits 1 and 2 of bitField0_ record which of them were set. Setters and
 * mergeFrom turn a bit on, the clear methods restore "" and turn it off, and writeTo and
 * computeSerializedSize emit a field only when its bit is on. Both setters, equals, hashCode, the
 * serialization methods and parseFrom first call PatchProxy.proxy, and they return its result when
 * it reports isSupported. parseFrom always fills a new instance rather than an existing one.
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

public final class ReferForOrderPosterInfo extends MessageNano {
   /**
    * Zero-length array created on the first emptyArray call and returned to every caller after
    * that; volatile makes the lock-free read see the finished instance.
    */
   private static volatile ReferForOrderPosterInfo[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   private String avatarUrl_;
   private String backgroundUrl_;
   /**
    * Bit value 1 records that backgroundUrl_ was set, bit value 2 records avatarUrl_.
    */
   private int bitField0_;

   /**
    * The null test is repeated inside the lock so that two threads racing past the outer check
    * still create only one array.
    */
   public static ReferForOrderPosterInfo[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new ReferForOrderPosterInfo[0];
            }
         }
      }

      return _emptyArray;
   }

   public String getBackgroundUrl() {
      return this.backgroundUrl_;
   }

   public ReferForOrderPosterInfo setBackgroundUrl(String value) {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 50721);
      if (proxy.isSupported) {
         return (ReferForOrderPosterInfo)proxy.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.backgroundUrl_ = value;
         this.bitField0_ |= 1;
         return this;
      }
   }

   public boolean hasBackgroundUrl() {
      return (this.bitField0_ & 1) != 0;
   }

   public ReferForOrderPosterInfo clearBackgroundUrl() {
      this.backgroundUrl_ = "";
      // -2 equals ~1, clearing only the backgroundUrl bit: 3 & -2 = 2.
      this.bitField0_ &= -2;
      return this;
   }

   public String getAvatarUrl() {
      return this.avatarUrl_;
   }

   public ReferForOrderPosterInfo setAvatarUrl(String value) {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 50720);
      if (proxy.isSupported) {
         return (ReferForOrderPosterInfo)proxy.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.avatarUrl_ = value;
         this.bitField0_ |= 2;
         return this;
      }
   }

   public boolean hasAvatarUrl() {
      return (this.bitField0_ & 2) != 0;
   }

   public ReferForOrderPosterInfo clearAvatarUrl() {
      this.avatarUrl_ = "";
      // -3 equals ~2, clearing only the avatarUrl bit: 3 & -3 = 1.
      this.bitField0_ &= -3;
      return this;
   }

   public ReferForOrderPosterInfo() {
      this.clear();
   }

   /**
    * Both strings go back to "" and both bits to 0; cachedSize = -1 forces the serialized size to
    * be recomputed.
    */
   public ReferForOrderPosterInfo clear() {
      this.bitField0_ = 0;
      this.backgroundUrl_ = "";
      this.avatarUrl_ = "";
      this.cachedSize = -1;
      return this;
   }

   @Override
   public boolean equals(Object o) {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 50718);
      if (proxy.isSupported) {
         return (Boolean)proxy.result;
      } else if (o == this) {
         return true;
      } else if (!(o instanceof ReferForOrderPosterInfo)) {
         return false;
      } else {
         ReferForOrderPosterInfo other = (ReferForOrderPosterInfo)o;
         // A field counts as different if only one side has its bit set, even when both strings
         // are "".
         if ((this.bitField0_ & 1) != (other.bitField0_ & 1)) {
            return false;
         } else if (!this.backgroundUrl_.equals(other.backgroundUrl_)) {
            return false;
         } else if ((this.bitField0_ & 2) != (other.bitField0_ & 2)) {
            return false;
         } else {
            return !this.avatarUrl_.equals(other.avatarUrl_) ? false : true;
         }
      }
   }

   @Override
   public int hashCode() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50716);
      // Built from the class name and both strings in a fixed order; has-bits are not included,
      // which still matches equals because equal messages hold equal strings.
      return proxy.isSupported ? (Integer)proxy.result : ((17 * 31 + this.getClass().getName().hashCode()) * 31 + this.backgroundUrl_.hashCode()) * 31 + this.avatarUrl_.hashCode();
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 50717).isSupported) {
         if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.backgroundUrl_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.avatarUrl_);
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50719);
      if (proxy.isSupported) {
         return (Integer)proxy.result;
      } else {
         // Adds a field's size only under the has-bit test writeTo uses for it, keeping the count
         // equal to the bytes actually written.
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.backgroundUrl_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.avatarUrl_);
         }

         return size;
      }
   }

   @Override
   public ReferForOrderPosterInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 50724);
      if (proxy.isSupported) {
         return (ReferForOrderPosterInfo)proxy.result;
      } else {
         while(true) {
            int tag = input.readTag();
            switch(tag) {
            case 0:
               return this;
            // Tag 10 = (1 << 3) | 2: field 1, length-delimited.
            case 10:
               this.backgroundUrl_ = input.readString();
               this.bitField0_ |= 1;
               break;
            // Tag 18 = (2 << 3) | 2: field 2, length-delimited; a repeated occurrence overwrites
            // the earlier value.
            case 18:
               this.avatarUrl_ = input.readString();
               this.bitField0_ |= 2;
               break;
            default:
               // An unrecognised tag goes to WireFormatNano.parseUnknownField. A false result ends parsing with
               // the fields read so far.
               if (!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
               }
            }
         }
      }
   }

   public static ReferForOrderPosterInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 50722);
      // Wraps the bytes through MessageNano.mergeFrom with a new instance; the stream overload
      // below calls mergeFrom on a new instance as well.
      return proxy.isSupported ? (ReferForOrderPosterInfo)proxy.result : (ReferForOrderPosterInfo)MessageNano.mergeFrom(new ReferForOrderPosterInfo(), data);
   }

   public static ReferForOrderPosterInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 50723);
      return proxy.isSupported ? (ReferForOrderPosterInfo)proxy.result : (new ReferForOrderPosterInfo()).mergeFrom(input);
   }
}
