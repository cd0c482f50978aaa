/*
 * Holds a response message with an int errNo_ (field 1), a string errTips_ (field 2) and an
 * embedded User message in the public field data (field 3). errNo_ and errTips_ track presence in
 * bitField0_, while data counts as present whenever it is non-null. mergeFrom fills the fields
 * from wire tags, and computeSerializedSize and writeTo emit the present ones in field order.
 * Several methods return a PatchProxy.proxy result instead of running their body when that result
 * reports isSupported.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class RespOfResetPasswd extends MessageNano {
   private static volatile RespOfResetPasswd[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Bit 1 marks errNo_ and bit 2 marks errTips_; data has no bit of its own.
    */
   private int bitField0_;
   /**
    * Public and nullable: null means field 3 is absent, so it is skipped by sizing, writing and
    * hashing.
    */
   public User data;
   private int errNo_;
   private String errTips_;

   public RespOfResetPasswd() {
      this.clear();
   }

   public static RespOfResetPasswd[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new RespOfResetPasswd[0];
            }
         }
      }

      return _emptyArray;
   }

   public static RespOfResetPasswd parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
      ChangeQuickRedirect redirect = changeQuickRedirect;
      boolean isStatic = true;
      Object[] args = new Object[]{bytes};
      PatchProxyResult result = PatchProxy.proxy(args, (Object)null, redirect, isStatic, 57435);
      return result.isSupported ? (RespOfResetPasswd)result.result : (RespOfResetPasswd)mergeFrom(new RespOfResetPasswd(), bytes);
   }

   public static RespOfResetPasswd parseFrom(CodedInputByteBufferNano input) throws IOException {
      ChangeQuickRedirect redirect = changeQuickRedirect;
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, redirect, true, 57436);
      return result.isSupported ? (RespOfResetPasswd)result.result : (new RespOfResetPasswd()).mergeFrom(input);
   }

   public int getErrNo() {
      return this.errNo_;
   }

   public String getErrTips() {
      return this.errTips_;
   }

   public boolean hasErrNo() {
      int bits = this.bitField0_;
      boolean has = false;
      if ((bits & 1) != 0) {
         has = true;
      }

      return has;
   }

   public boolean hasErrTips() {
      boolean defaultValue = false;
      int bits = this.bitField0_;
      boolean has = defaultValue;
      if ((bits & 2) != 0) {
         has = true;
      }

      return has;
   }

   /**
    * Setting data to null makes a later mergeFrom build a new User instead of merging into an old
    * one; cachedSize -1 marks the size as not yet computed.
    */
   public RespOfResetPasswd clear() {
      this.bitField0_ = 0;
      this.errNo_ = 0;
      this.errTips_ = "";
      this.data = null;
      this.cachedSize = -1;
      return this;
   }

   public RespOfResetPasswd clearErrNo() {
      this.errNo_ = 0;
      // -2 is ~1: for bitField0_ = 3 this leaves 2, clearing only the errNo_ bit. The -3 in
      // clearErrTips clears bit 2 the same way.
      this.bitField0_ &= -2;
      return this;
   }

   public RespOfResetPasswd clearErrTips() {
      this.errTips_ = "";
      this.bitField0_ &= -3;
      return this;
   }

   /**
    * Requires matching bits 1 and 2, equal errNo_ and errTips_, and data either null on both sides
    * or equal by User.equals. Any mismatch returns false, including a differing presence bit over
    * equal values.
    */
   @Override
   public boolean equals(Object other) {
      ChangeQuickRedirect redirect = changeQuickRedirect;
      Object[] args = new Object[]{other};
      PatchProxyResult result = PatchProxy.proxy(args, this, redirect, false, 57432);
      if (result.isSupported) {
         return (Boolean)result.result;
      } else if (other == this) {
         return true;
      } else if (!(other instanceof RespOfResetPasswd)) {
         return false;
      } else {
         RespOfResetPasswd that = (RespOfResetPasswd)other;
         int bits = this.bitField0_;
         int otherBits = that.bitField0_;
         if ((bits & 1) == (otherBits & 1)) {
            if (this.errNo_ != that.errNo_) {
               return false;
            }

            if ((bits & 2) == (otherBits & 2) && this.errTips_.equals(that.errTips_)) {
               User data = this.data;
               User otherData = that.data;
               if (data == null) {
                  if (otherData != null) {
                     return false;
                  }
               } else if (!data.equals(otherData)) {
                  return false;
               }

               return true;
            }
         }

         return false;
      }
   }

   /**
    * Combines the class name, errNo_ and errTips_ with multiplier 31 starting from 527, then adds
    * data's hash, or 0 when data is null.
    */
   @Override
   public int hashCode() {
      ChangeQuickRedirect redirect = changeQuickRedirect;
      Object[] args = new Object[0];
      PatchProxyResult result = PatchProxy.proxy(args, this, redirect, false, 57429);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         int hash = (((527 + this.getClass().getName().hashCode()) * 31 + this.errNo_) * 31 + this.errTips_.hashCode()) * 31;
         User data = this.data;
         return hash + (data == null ? 0 : data.hashCode());
      }
   }

   /**
    * Tag 8 reads field 1 as a varint, 18 reads field 2 as a string and 26 reads field 3 as a
    * nested message. Other tags go to WireFormatNano.parseUnknownField, and a false result ends
    * the loop, as does tag 0 at end of input.
    */
   @Override
   public RespOfResetPasswd mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 57431);
      if (result.isSupported) {
         return (RespOfResetPasswd)result.result;
      } else {
         while(true) {
            int tag = input.readTag();
            if (tag == 0) {
               break;
            }

            if (tag != 8) {
               if (tag != 18) {
                  if (tag != 26) {
                     if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                     }
                     break;
                  }

                  // Reuses an existing User, so a second field-3 entry merges into the first
                  // rather than replacing it; readMessage reads the length prefix and decodes that
                  // many bytes into data.
                  if (this.data == null) {
                     this.data = new User();
                  }

                  input.readMessage(this.data);
                  continue;
               }

               this.errTips_ = input.readString();
               this.bitField0_ |= 2;
               continue;
            }

            this.errNo_ = input.readInt32();
            this.bitField0_ |= 1;
         }

         return this;
      }
   }

   public RespOfResetPasswd setErrNo(int errNo) {
      this.errNo_ = errNo;
      this.bitField0_ |= 1;
      return this;
   }

   /**
    * Null is rejected with NullPointerException, which keeps errTips_ non-null for equals,
    * hashCode and sizing.
    */
   public RespOfResetPasswd setErrTips(String errTips) {
      ChangeQuickRedirect redirect = changeQuickRedirect;
      PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, redirect, false, 57434);
      if (result.isSupported) {
         return (RespOfResetPasswd)result.result;
      } else if (errTips == null) {
         throw new NullPointerException();
      } else {
         this.errTips_ = errTips;
         this.bitField0_ |= 2;
         return this;
      }
   }

   /**
    * Adds the int32 and string sizes for set bits and the message size for a non-null data. For a
    * two-character ASCII errTips_ alone, computeStringSize(2, ...) is 1 tag byte, 1 length byte
    * and 2 content bytes, 4 in total.
    */
   @Override
   public int computeSerializedSize() {
      ChangeQuickRedirect redirect = changeQuickRedirect;
      Object[] args = new Object[0];
      PatchProxyResult result = PatchProxy.proxy(args, this, redirect, false, 57433);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         int size = super.computeSerializedSize();
         int total = size;
         if ((this.bitField0_ & 1) != 0) {
            total = size + CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
         }

         size = total;
         if ((this.bitField0_ & 2) != 0) {
            size = total + CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
         }

         User data = this.data;
         total = size;
         if (data != null) {
            total = size + CodedOutputByteBufferNano.computeMessageSize(3, data);
         }

         return total;
      }
   }

   /**
    * Writes errNo_, errTips_ and data in field order under the same conditions
    * computeSerializedSize checks, so the bytes written match the size it reported.
    */
   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 57430).isSupported) {
         if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
         }

         User data = this.data;
         if (data != null) {
            output.writeMessage(3, (MessageNano)data);
         }

         super.writeTo(output);
      }
   }
}
