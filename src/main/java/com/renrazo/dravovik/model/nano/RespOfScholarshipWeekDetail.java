/*
 * Holds one response message with an error number, error tips and an optional nested
 * ScholarshipWeekDetail, and converts it to and from the protobuf nano wire format. The two
 * scalars track presence in bitField0_, while the nested message counts as present when it is
 * non-null. mergeFrom fills fields from tags until the input ends, writeTo emits the present
 * fields in field-number order, and computeSerializedSize counts the same fields. Most methods
 * first ask PatchProxy and use its result when it reports the call as supported.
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

public final class RespOfScholarshipWeekDetail extends MessageNano {
   private static volatile RespOfScholarshipWeekDetail[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Bit 1 marks errNo_ and bit 2 marks errTips_ as set; weekDetail has no bit.
    */
   private int bitField0_;
   private int errNo_;
   private String errTips_;
   /**
    * Field 3; null means absent, and writeTo, equals and hashCode all branch on that.
    */
   public ScholarshipWeekDetail weekDetail;

   /**
    * Shares one zero-length array created under the nano lazy-init lock; the volatile field makes
    * the double-checked read see the finished array.
    */
   public static RespOfScholarshipWeekDetail[] emptyArray() {
      if(_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if(_emptyArray == null) {
               _emptyArray = new RespOfScholarshipWeekDetail[0];
            }
         }
      }

      return _emptyArray;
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

   public RespOfScholarshipWeekDetail() {
      // Starts from the cleared state: no bits set, errNo_ 0, errTips_ empty and no week detail.
      this.clear();
   }

   public RespOfScholarshipWeekDetail clear() {
      this.bitField0_ = 0;
      this.errNo_ = 0;
      this.errTips_ = "";
      this.weekDetail = null;
      // Drops any cached serialized size so it is recomputed after the reset.
      this.cachedSize = -1;
      return this;
   }

   public RespOfScholarshipWeekDetail clearErrNo() {
      this.errNo_ = 0;
      // -2 is ~1, so only the errNo presence bit is removed and the errTips bit stays.
      this.bitField0_ &= -2;
      return this;
   }

   public RespOfScholarshipWeekDetail clearErrTips() {
      this.errTips_ = "";
      this.bitField0_ &= -3;
      return this;
   }

   public boolean equals(Object o) {
      boolean equal = true;
      PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 57508);
      if(result.isSupported) {
         equal = ((Boolean)result.result).booleanValue();
      } else if(o == this) {
         equal = true;
      } else if(!(o instanceof RespOfScholarshipWeekDetail)) {
         equal = false;
      } else if((this.bitField0_ & 1) == (((RespOfScholarshipWeekDetail)o).bitField0_ & 1) && this.errNo_ == ((RespOfScholarshipWeekDetail)o).errNo_ && (this.bitField0_ & 2) == (((RespOfScholarshipWeekDetail)o).bitField0_ & 2) && this.errTips_.equals(((RespOfScholarshipWeekDetail)o).errTips_)) {
         Object detail;
         // Two null details count as equal, and a null against a non-null one makes the messages
         // unequal.
         if(this.weekDetail == null) {
            if(((RespOfScholarshipWeekDetail)o).weekDetail != null) {
               equal = false;
            }
         } else {
            detail = this.weekDetail;
            Object otherDetail = ((RespOfScholarshipWeekDetail)o).weekDetail;
            if(!detail.equals(otherDetail)) {
               equal = false;
            }
         }
      } else {
         equal = false;
      }

      return equal;
   }

   public int hashCode() {
      Object value;
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57505);
      if(result.isSupported) {
         value = result.result;
      } else {
         // Computes ((527 + class-name hash) * 31 + errNo) * 31 + tips hash, multiplies by 31 once
         // more and then adds the detail hash.
         int base = (527 + this.getClass().getName().hashCode()) * 31;
         int errNo = this.errNo_;
         base = (base + errNo) * 31 + this.errTips_.hashCode();
         int prefix = base * 31;
         int detailHash;
         // An absent detail adds 0, so a null detail and one whose hashCode is 0 give the same
         // hash.
         if(this.weekDetail == null) {
            detailHash = 0;
         } else {
            detailHash = this.weekDetail.hashCode();
         }

         int hash = detailHash + prefix;
         value = Integer.valueOf(hash);
      }

      return ((Integer)value).intValue();
   }

   public RespOfScholarshipWeekDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 57507);
      RespOfScholarshipWeekDetail detail;
      if(result.isSupported) {
         detail = (RespOfScholarshipWeekDetail)result.result;
      } else {
         while(true) {
            int tag = input.readTag();
            if(tag == 0) {
               detail = this;
               break;
            }

            if(tag != 8) {
               if(tag != 18) {
                  // Tag 26 is field 3 as a length-delimited message; an existing detail is merged
                  // into, not replaced, so fields it already holds and the input omits stay.
                  if(tag == 26) {
                     if(this.weekDetail == null) {
                        this.weekDetail = new ScholarshipWeekDetail();
                     }

                     input.readMessage((MessageNano)this.weekDetail);
                  } else if(!WireFormatNano.parseUnknownField(input, tag)) {
                     detail = this;
                     break;
                  }
               } else {
                  this.errTips_ = input.readString();
                  this.bitField0_ |= 2;
               }
            } else {
               this.errNo_ = input.readInt32();
               this.bitField0_ |= 1;
            }
         }
      }

      return detail;
   }

   public static RespOfScholarshipWeekDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 57512);
      RespOfScholarshipWeekDetail detail;
      if(result.isSupported) {
         detail = (RespOfScholarshipWeekDetail)result.result;
      } else {
         // Parses the whole byte array into a fresh message; fields absent from the bytes keep
         // their cleared defaults.
         detail = MessageNano.mergeFrom(new RespOfScholarshipWeekDetail(), data);
      }

      return detail;
   }

   public static RespOfScholarshipWeekDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 57511);
      RespOfScholarshipWeekDetail detail;
      if(result.isSupported) {
         detail = (RespOfScholarshipWeekDetail)result.result;
      } else {
         detail = (new RespOfScholarshipWeekDetail()).mergeFrom(input);
      }

      return detail;
   }

   public RespOfScholarshipWeekDetail setErrNo(int errNo) {
      this.errNo_ = errNo;
      this.bitField0_ |= 1;
      return this;
   }

   public RespOfScholarshipWeekDetail setErrTips(String errTips) {
      RespOfScholarshipWeekDetail detail;
      PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 57510);
      if(result.isSupported) {
         detail = (RespOfScholarshipWeekDetail)result.result;
      } else {
         // Null is refused so errTips_ stays non-null for equals, hashCode and writeTo.
         if(errTips == null) {
            throw new NullPointerException();
         }

         this.errTips_ = errTips;
         this.bitField0_ |= 2;
         detail = this;
      }

      return detail;
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if(!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 57506).isSupported) {
         // Scalars are written only when their bit is set, so a value set to 0 by setErrNo is
         // still sent while a cleared one is not.
         if((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
         }

         if((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
         }

         // Only a non-null detail is written; it is sent as a nested message under field 3.
         if(this.weekDetail != null) {
            output.writeMessage(3, this.weekDetail);
         }

         super.writeTo(output);
      }

   }

   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57509);
      int size;
      if(result.isSupported) {
         size = ((Integer)result.result).intValue();
      } else {
         // Counts the same fields as writeTo under the same checks, so the size written ahead of
         // this message matches its bytes.
         size = super.computeSerializedSize();
         if((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
         }

         int sizeWithTips = size;
         if((this.bitField0_ & 2) != 0) {
            sizeWithTips = size + CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
         }

         size = sizeWithTips;
         // An absent detail adds nothing, matching writeTo, which skips it.
         if(this.weekDetail != null) {
            int detailSize = CodedOutputByteBufferNano.computeMessageSize(3, this.weekDetail);
            size = sizeWithTips + detailSize;
         }
      }

      return size;
   }
}
