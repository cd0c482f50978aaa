/*
 * Holds a response message with an int errNo_ (field 1) and two strings, errTips_ (field 2) and
 * redirectSchema_ (field 3), each with a presence bit in bitField0_. Setters and mergeFrom set a
 * field's bit and the clear methods remove it. The bits decide what equals compares and what
 * computeSerializedSize and writeTo emit, so those three methods must agree on them. Several
 * methods defer to a PatchProxy.proxy result when it reports isSupported.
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

public final class RespOfRestartScholarshipByType extends MessageNano {
   /**
    * Lazily created shared zero-length array; volatile so its publication by emptyArray is seen by
    * other threads.
    */
   private static volatile RespOfRestartScholarshipByType[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Bits 1, 2 and 4 mark errNo_, errTips_ and redirectSchema_; getters return stored values
    * whatever the bits say.
    */
   private int bitField0_;
   private int errNo_;
   private String errTips_;
   private String redirectSchema_;

   public RespOfRestartScholarshipByType() {
      this.clear();
   }

   /**
    * Double-checked locking on InternalNano.LAZY_INIT_LOCK creates the array once and hands every
    * caller the same instance.
    */
   public static RespOfRestartScholarshipByType[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new RespOfRestartScholarshipByType[0];
            }
         }
      }

      return _emptyArray;
   }

   /**
    * Decodes the full array into a fresh, cleared instance through MessageNano's static mergeFrom,
    * which throws InvalidProtocolBufferNanoException on malformed bytes.
    */
   public static RespOfRestartScholarshipByType parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
      ChangeQuickRedirect redirect = changeQuickRedirect;
      boolean isStatic = true;
      Object[] args = new Object[]{bytes};
      PatchProxyResult result = PatchProxy.proxy(args, (Object)null, redirect, isStatic, 57445);
      return result.isSupported ? (RespOfRestartScholarshipByType)result.result : (RespOfRestartScholarshipByType)mergeFrom(new RespOfRestartScholarshipByType(), bytes);
   }

   /**
    * Fills a fresh instance from the stream until end of input or an unknown field the loop stops
    * on.
    */
   public static RespOfRestartScholarshipByType parseFrom(CodedInputByteBufferNano input) throws IOException {
      ChangeQuickRedirect redirect = changeQuickRedirect;
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, redirect, true, 57442);
      return result.isSupported ? (RespOfRestartScholarshipByType)result.result : (new RespOfRestartScholarshipByType()).mergeFrom(input);
   }

   public int getErrNo() {
      return this.errNo_;
   }

   public String getErrTips() {
      return this.errTips_;
   }

   public String getRedirectSchema() {
      return this.redirectSchema_;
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
    * Tests only bit 4, so after clearRedirectSchema it is false while getRedirectSchema still
    * returns a non-null value.
    */
   public boolean hasRedirectSchema() {
      boolean defaultValue = false;
      int bits = this.bitField0_;
      boolean has = defaultValue;
      if ((bits & 4) != 0) {
         has = true;
      }

      return has;
   }

   /**
    * Resets all values and bits; cachedSize -1 tells MessageNano to recompute the size before it
    * is next needed.
    */
   public RespOfRestartScholarshipByType clear() {
      this.bitField0_ = 0;
      this.errNo_ = 0;
      this.errTips_ = "";
      this.redirectSchema_ = "";
      this.cachedSize = -1;
      return this;
   }

   public RespOfRestartScholarshipByType clearErrNo() {
      this.errNo_ = 0;
      this.bitField0_ &= -2;
      return this;
   }

   public RespOfRestartScholarshipByType clearErrTips() {
      this.errTips_ = "";
      this.bitField0_ &= -3;
      return this;
   }

   /**
    * -5 is ~4: from bitField0_ = 6 it leaves 2, dropping only the redirectSchema_ bit.
    */
   public RespOfRestartScholarshipByType clearRedirectSchema() {
      this.redirectSchema_ = "";
      this.bitField0_ &= -5;
      return this;
   }

   /**
    * Compares presence bits and values field by field and returns false at the first mismatch. A
    * field set to its default on one side and never set on the other still makes the messages
    * unequal, because the bits differ.
    */
   @Override
   public boolean equals(Object other) {
      ChangeQuickRedirect redirect = changeQuickRedirect;
      Object[] args = new Object[]{other};
      PatchProxyResult result = PatchProxy.proxy(args, this, redirect, false, 57439);
      if (result.isSupported) {
         return (Boolean)result.result;
      } else if (other == this) {
         return true;
      } else if (!(other instanceof RespOfRestartScholarshipByType)) {
         return false;
      } else {
         RespOfRestartScholarshipByType that = (RespOfRestartScholarshipByType)other;
         int bits = this.bitField0_;
         int otherBits = that.bitField0_;
         boolean equal = false;
         if ((bits & 1) == (otherBits & 1)) {
            if (this.errNo_ != that.errNo_) {
               return false;
            }

            if ((bits & 2) == (otherBits & 2)) {
               if (!this.errTips_.equals(that.errTips_)) {
                  return false;
               }

               // Field 3 must match in both presence bit and text; either mismatch ends the
               // comparison with false.
               if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || !this.redirectSchema_.equals(that.redirectSchema_)) {
                  return false;
               }

               equal = true;
            }
         }

         return equal;
      }
   }

   /**
    * Computes ((((527 + hash of the class name) * 31 + errNo_) * 31 + hash of errTips_) * 31 +
    * hash of redirectSchema_), with int overflow wrapping. Presence bits play no part, so two
    * messages can share a hash yet differ in equals.
    */
   @Override
   public int hashCode() {
      ChangeQuickRedirect redirect = changeQuickRedirect;
      Object[] args = new Object[0];
      PatchProxyResult result = PatchProxy.proxy(args, this, redirect, false, 57437);
      return result.isSupported ? (Integer)result.result : (((527 + this.getClass().getName().hashCode()) * 31 + this.errNo_) * 31 + this.errTips_.hashCode()) * 31 + this.redirectSchema_.hashCode();
   }

   /**
    * Tag 8 reads errNo_ as a varint, tag 18 reads errTips_ and tag 26 reads redirectSchema_, both
    * as length-delimited strings. Each read sets its presence bit, and a repeated field overwrites
    * the earlier value.
    */
   @Override
   public RespOfRestartScholarshipByType mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 57444);
      if (result.isSupported) {
         return (RespOfRestartScholarshipByType)result.result;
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
                     // Reading stops when WireFormatNano.parseUnknownField returns false for a tag not handled
                     // above.
                     break;
                  }

                  this.redirectSchema_ = input.readString();
                  this.bitField0_ |= 4;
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

   public RespOfRestartScholarshipByType setErrNo(int errNo) {
      this.errNo_ = errNo;
      this.bitField0_ |= 1;
      return this;
   }

   /**
    * Null is rejected with NullPointerException, so equals and hashCode can call methods on
    * errTips_ directly.
    */
   public RespOfRestartScholarshipByType setErrTips(String errTips) {
      ChangeQuickRedirect redirect = changeQuickRedirect;
      PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, redirect, false, 57441);
      if (result.isSupported) {
         return (RespOfRestartScholarshipByType)result.result;
      } else if (errTips == null) {
         throw new NullPointerException();
      } else {
         this.errTips_ = errTips;
         this.bitField0_ |= 2;
         return this;
      }
   }

   /**
    * Same null rule as setErrTips, protecting the direct equals and hashCode calls on
    * redirectSchema_.
    */
   public RespOfRestartScholarshipByType setRedirectSchema(String redirectSchema) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{redirectSchema}, this, changeQuickRedirect, false, 57443);
      if (result.isSupported) {
         return (RespOfRestartScholarshipByType)result.result;
      } else if (redirectSchema == null) {
         throw new NullPointerException();
      } else {
         this.redirectSchema_ = redirectSchema;
         this.bitField0_ |= 4;
         return this;
      }
   }

   /**
    * Adds to the base size one int32 and two string sizes, each only when its bit is set. With
    * errNo_ = 1 and a three-character ASCII redirectSchema_ set, the total is 2 for field 1 plus 1
    * tag, 1 length and 3 content bytes for field 3, 7 in all.
    */
   @Override
   public int computeSerializedSize() {
      ChangeQuickRedirect redirect = changeQuickRedirect;
      Object[] args = new Object[0];
      PatchProxyResult result = PatchProxy.proxy(args, this, redirect, false, 57440);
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

         total = size;
         if ((this.bitField0_ & 4) != 0) {
            total = size + CodedOutputByteBufferNano.computeStringSize(3, this.redirectSchema_);
         }

         return total;
      }
   }

   /**
    * Writes fields 1, 2 and 3 under the same bit tests computeSerializedSize uses, then calls the
    * base writeTo last.
    */
   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 57438).isSupported) {
         if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
         }

         if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.redirectSchema_);
         }

         super.writeTo(output);
      }
   }
}
