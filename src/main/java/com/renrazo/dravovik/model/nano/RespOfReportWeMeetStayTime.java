/*
 * Holds a small response message with an int errNo_ (field 1), a string errTips_ (field 2) and an
 * int totalStayTimeS_ (field 3), each paired with one bit of bitField0_ that records whether it
 * was set. Setters and mergeFrom set a field's bit and the clear methods drop it.
 * computeSerializedSize and writeTo emit only fields whose bit is set, so the two must test the
 * same bits. Several methods first call PatchProxy.proxy with a fixed integer id, and when its
 * result reports isSupported, that result is returned instead of running the body.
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

public final class RespOfReportWeMeetStayTime extends MessageNano {
   /**
    * Shared zero-length array created lazily by emptyArray; volatile so a thread that sees it
    * non-null also sees the finished array.
    */
   private static volatile RespOfReportWeMeetStayTime[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Presence bits: 1 for errNo_, 2 for errTips_, 4 for totalStayTimeS_. Getters ignore them and
    * return the stored value, which is the cleared default when the bit is off.
    */
   private int bitField0_;
   private int errNo_;
   private String errTips_;
   private int totalStayTimeS_;

   public RespOfReportWeMeetStayTime() {
      this.clear();
   }

   /**
    * Double-checked locking: the outer null check skips the lock once the array exists, and the
    * inner one, under InternalNano.LAZY_INIT_LOCK, keeps two racing threads from each creating
    * one.
    */
   public static RespOfReportWeMeetStayTime[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new RespOfReportWeMeetStayTime[0];
            }
         }
      }

      return _emptyArray;
   }

   /**
    * Decodes the whole array into a fresh, cleared instance through MessageNano's static
    * mergeFrom, which throws InvalidProtocolBufferNanoException for malformed input.
    */
   public static RespOfReportWeMeetStayTime parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
      ChangeQuickRedirect redirect = changeQuickRedirect;
      boolean isStatic = true;
      Object[] args = new Object[]{bytes};
      PatchProxyResult result = PatchProxy.proxy(args, (Object)null, redirect, isStatic, 57428);
      return result.isSupported ? (RespOfReportWeMeetStayTime)result.result : (RespOfReportWeMeetStayTime)mergeFrom(new RespOfReportWeMeetStayTime(), bytes);
   }

   public static RespOfReportWeMeetStayTime parseFrom(CodedInputByteBufferNano input) throws IOException {
      ChangeQuickRedirect redirect = changeQuickRedirect;
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, redirect, true, 57421);
      return result.isSupported ? (RespOfReportWeMeetStayTime)result.result : (new RespOfReportWeMeetStayTime()).mergeFrom(input);
   }

   public int getErrNo() {
      return this.errNo_;
   }

   public String getErrTips() {
      return this.errTips_;
   }

   public int getTotalStayTimeS() {
      return this.totalStayTimeS_;
   }

   /**
    * True only when bit 1 is set, so after setErrNo(0) this reports true, while after clearErrNo
    * it reports false, although getErrNo returns 0 in both cases.
    */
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

   public boolean hasTotalStayTimeS() {
      boolean defaultValue = false;
      int bits = this.bitField0_;
      boolean has = defaultValue;
      if ((bits & 4) != 0) {
         has = true;
      }

      return has;
   }

   /**
    * Resets values and bits and sets cachedSize to -1, the MessageNano marker that the serialized
    * size must be computed again.
    */
   public RespOfReportWeMeetStayTime clear() {
      this.bitField0_ = 0;
      this.errNo_ = 0;
      this.errTips_ = "";
      this.totalStayTimeS_ = 0;
      this.cachedSize = -1;
      return this;
   }

   public RespOfReportWeMeetStayTime clearErrNo() {
      this.errNo_ = 0;
      // -2 is ~1, so only bit 1 is cleared; for bitField0_ = 7 the result is 6. The masks -3 and
      // -5 below clear bits 2 and 4 the same way.
      this.bitField0_ &= -2;
      return this;
   }

   public RespOfReportWeMeetStayTime clearErrTips() {
      this.errTips_ = "";
      this.bitField0_ &= -3;
      return this;
   }

   public RespOfReportWeMeetStayTime clearTotalStayTimeS() {
      this.totalStayTimeS_ = 0;
      this.bitField0_ &= -5;
      return this;
   }

   /**
    * Equal only if every presence bit and every value match, checked in field order. For example,
    * one message after setErrNo(0) and one never set both hold errNo_ 0, but their bit 1 differs,
    * so the result is false.
    */
   @Override
   public boolean equals(Object other) {
      ChangeQuickRedirect redirect = changeQuickRedirect;
      Object[] args = new Object[]{other};
      PatchProxyResult result = PatchProxy.proxy(args, this, redirect, false, 57424);
      if (result.isSupported) {
         return (Boolean)result.result;
      } else if (other == this) {
         return true;
      } else if (!(other instanceof RespOfReportWeMeetStayTime)) {
         return false;
      } else {
         RespOfReportWeMeetStayTime that = (RespOfReportWeMeetStayTime)other;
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

               if ((this.bitField0_ & 4) == (that.bitField0_ & 4)) {
                  if (this.totalStayTimeS_ != that.totalStayTimeS_) {
                     return false;
                  }

                  equal = true;
               } else {
                  equal = false;
               }
            }
         }

         return equal;
      }
   }

   /**
    * Mixes the class name and all three values with multiplier 31, starting from 527 (17 * 31).
    * Presence bits are left out, and int overflow simply wraps.
    */
   @Override
   public int hashCode() {
      ChangeQuickRedirect redirect = changeQuickRedirect;
      Object[] args = new Object[0];
      PatchProxyResult result = PatchProxy.proxy(args, this, redirect, false, 57422);
      return result.isSupported ? (Integer)result.result : (((527 + this.getClass().getName().hashCode()) * 31 + this.errNo_) * 31 + this.errTips_.hashCode()) * 31 + this.totalStayTimeS_;
   }

   /**
    * Reads until readTag returns 0 at end of input. A tag is the field number shifted left by
    * three plus the wire type, so 8 is field 1 varint, 18 is field 2 length-delimited and 24 is
    * field 3 varint; a repeated field overwrites the earlier value.
    */
   @Override
   public RespOfReportWeMeetStayTime mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 57426);
      if (result.isSupported) {
         return (RespOfReportWeMeetStayTime)result.result;
      } else {
         while(true) {
            int tag = input.readTag();
            if (tag == 0) {
               break;
            }

            if (tag != 8) {
               if (tag != 18) {
                  if (tag != 24) {
                     // Any other tag goes to WireFormatNano.parseUnknownField, and a false result stops reading.
                     if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                     }
                     break;
                  }

                  this.totalStayTimeS_ = input.readInt32();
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

   public RespOfReportWeMeetStayTime setErrNo(int errNo) {
      this.errNo_ = errNo;
      this.bitField0_ |= 1;
      return this;
   }

   /**
    * Rejects null with NullPointerException, so errTips_ stays non-null for equals, hashCode and
    * the size computation.
    */
   public RespOfReportWeMeetStayTime setErrTips(String errTips) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 57427);
      if (result.isSupported) {
         return (RespOfReportWeMeetStayTime)result.result;
      } else if (errTips == null) {
         throw new NullPointerException();
      } else {
         this.errTips_ = errTips;
         this.bitField0_ |= 2;
         return this;
      }
   }

   public RespOfReportWeMeetStayTime setTotalStayTimeS(int totalStayTimeS) {
      this.totalStayTimeS_ = totalStayTimeS;
      this.bitField0_ |= 4;
      return this;
   }

   /**
    * Adds to the base size the size of each field whose bit is set. For errNo_ = 5 alone,
    * computeInt32Size(1, 5) is one tag byte plus one varint byte, 2 in total; a negative int32 is
    * sign-extended to a ten-byte varint, giving 11.
    */
   @Override
   public int computeSerializedSize() {
      ChangeQuickRedirect redirect = changeQuickRedirect;
      Object[] args = new Object[0];
      PatchProxyResult result = PatchProxy.proxy(args, this, redirect, false, 57425);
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
            total = size + CodedOutputByteBufferNano.computeInt32Size(3, this.totalStayTimeS_);
         }

         return total;
      }
   }

   /**
    * Writes set fields in the order 1, 2, 3 under the same bit tests computeSerializedSize used,
    * then lets the base class write whatever it holds.
    */
   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 57423).isSupported) {
         if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
         }

         if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.totalStayTimeS_);
         }

         super.writeTo(output);
      }
   }
}
