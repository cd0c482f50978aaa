/*
 * Holds a user's basic profile (name, avatar URL and numeric id) as a protocol buffer nano message
 * with one has-bit per field in bitField0_. Setters store a value and raise its bit, clear methods
 * reset the value and drop the bit, and writeTo and computeSerializedSize include a field only
 * while its bit is set. mergeFrom parses tags 10, 18 and 24 into the same fields. The string
 * fields are never null after construction, which equals and hashCode rely on when they call
 * methods on them directly. Each method with a PatchProxy call returns the proxy's result instead
 * of running its body when that result is supported.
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

public final class UserInfoBase extends MessageNano {
   private static volatile UserInfoBase[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   private String avatarUrl_;
   /**
    * Bit 1 is userName_, bit 2 avatarUrl_, bit 4 userId_. Example: after only setUserName and
    * setUserId it holds 1|4 = 5, so writeTo emits fields 1 and 3 but not 2.
    */
   private int bitField0_;
   private long userId_;
   private String userName_;

   public static UserInfoBase[] emptyArray() {
      if (_emptyArray == null) {
         synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new UserInfoBase[0];
            }
         }
      }
      return _emptyArray;
   }

   public String getUserName() {
      return this.userName_;
   }

   /**
    * Rejects null with NullPointerException before touching state, keeping userName_ non-null for
    * equals and hashCode; setAvatarUrl below does the same.
    */
   public UserInfoBase setUserName(String userName) {
      PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{userName}, this, changeQuickRedirect, false, 59860);
      if (patchResult.isSupported) {
         return (UserInfoBase)patchResult.result;
      } else if (userName == null) {
         throw new NullPointerException();
      } else {
         this.userName_ = userName;
         this.bitField0_ |= 1;
         return this;
      }
   }

   public boolean hasUserName() {
      return (this.bitField0_ & 1) != 0;
   }

   public UserInfoBase clearUserName() {
      this.userName_ = "";
      // -2 keeps every bit except 1, so only the name's has-bit drops; -3 and -5 do the same for
      // bits 2 and 4 below.
      this.bitField0_ &= -2;
      return this;
   }

   public String getAvatarUrl() {
      return this.avatarUrl_;
   }

   public UserInfoBase setAvatarUrl(String avatarUrl) {
      PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{avatarUrl}, this, changeQuickRedirect, false, 59868);
      if (patchResult.isSupported) {
         return (UserInfoBase)patchResult.result;
      } else if (avatarUrl == null) {
         throw new NullPointerException();
      } else {
         this.avatarUrl_ = avatarUrl;
         this.bitField0_ |= 2;
         return this;
      }
   }

   public boolean hasAvatarUrl() {
      return (this.bitField0_ & 2) != 0;
   }

   public UserInfoBase clearAvatarUrl() {
      this.avatarUrl_ = "";
      this.bitField0_ &= -3;
      return this;
   }

   public long getUserId() {
      return this.userId_;
   }

   /**
    * Any long is accepted, including 0, which still counts as set because the bit is raised.
    */
   public UserInfoBase setUserId(long userId) {
      this.userId_ = userId;
      this.bitField0_ |= 4;
      return this;
   }

   public boolean hasUserId() {
      return (this.bitField0_ & 4) != 0;
   }

   public UserInfoBase clearUserId() {
      this.userId_ = 0L;
      this.bitField0_ &= -5;
      return this;
   }

   public UserInfoBase() {
      this.clear();
   }

   public UserInfoBase clear() {
      this.bitField0_ = 0;
      this.userName_ = "";
      this.avatarUrl_ = "";
      this.userId_ = 0L;
      this.cachedSize = -1;
      return this;
   }

   @Override
   public boolean equals(Object other) {
      PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 59864);
      boolean result;
      if (patchResult.isSupported) {
         result = (Boolean)patchResult.result;
      } else if (other == this) {
         result = true;
      } else if (!(other instanceof UserInfoBase)) {
         result = false;
      } else {
         UserInfoBase that = (UserInfoBase)other;
         // Each has-bit is compared along with its value, so setUserId(0) makes an instance
         // unequal to a fresh one even though both hold 0.
         if ((this.bitField0_ & 1) == (that.bitField0_ & 1) && this.userName_.equals(that.userName_) && (this.bitField0_ & 2) == (that.bitField0_ & 2) && this.avatarUrl_.equals(that.avatarUrl_) && (this.bitField0_ & 4) == (that.bitField0_ & 4) && this.userId_ == that.userId_) {
            result = true;
         } else {
            result = false;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59862);
      // The long id is folded into an int by XOR of its high and low halves: for userId
      // 0x100000005, x ^ (x >>> 32) gives 0x100000004, whose low 32 bits are 4. Has-bits are left
      // out, which equal objects still satisfy.
      return patchResult.isSupported ? (Integer)patchResult.result : ((((527 + this.getClass().getName().hashCode()) * 31 + this.userName_.hashCode()) * 31 + this.avatarUrl_.hashCode()) * 31 + (int)(this.userId_ ^ this.userId_ >>> 32));
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 59863).isSupported) {
         if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.userName_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.avatarUrl_);
         }

         if ((this.bitField0_ & 4) != 0) {
            // Written as int64, so a negative id takes the full ten-byte varint.
            output.writeInt64(3, this.userId_);
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59865);
      if (patchResult.isSupported) {
         return (Integer)patchResult.result;
      } else {
         // Must add exactly what writeTo writes, under the same bit checks, since the output is
         // sized from this count.
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.userName_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.avatarUrl_);
         }

         if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.userId_);
         }

         return size;
      }
   }

   @Override
   public UserInfoBase mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 59866);
      if (patchResult.isSupported) {
         return (UserInfoBase)patchResult.result;
      } else {
         while(true) {
            int tag = input.readTag();
            // 10 is field 1 and 18 is field 2, both length-delimited strings; 24 is field 3 as a
            // varint (3*8+0). A repeated field simply overwrites, so the last value wins.
            if (tag == 0) {
               return this;
            }

            if (tag != 10) {
               if (tag != 18) {
                  if (tag == 24) {
                     this.userId_ = input.readInt64();
                     this.bitField0_ |= 4;
                  } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                     return this;
                  }
               } else {
                  this.avatarUrl_ = input.readString();
                  this.bitField0_ |= 2;
               }
            } else {
               this.userName_ = input.readString();
               this.bitField0_ |= 1;
            }
         }
      }
   }

   /**
    * Parses a whole byte array into a new instance, reporting malformed data as
    * InvalidProtocolBufferNanoException.
    */
   public static UserInfoBase parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 59861);
      return patchResult.isSupported ? (UserInfoBase)patchResult.result : MessageNano.mergeFrom(new UserInfoBase(), data);
   }

   /**
    * Builds a fresh instance and merges from the stream's current position until tag 0 or a
    * stopping unknown field.
    */
   public static UserInfoBase parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 59867);
      return patchResult.isSupported ? (UserInfoBase)patchResult.result : (new UserInfoBase()).mergeFrom(input);
   }
}
