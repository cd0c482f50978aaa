/*
 * Holds a protobuf-nano response with an optional int error number (field 1), an optional error
 * tips string (field 2), an optional nested MorningReadingLessonV2 message (field 3) and an
 * optional int clockInDays count (field 4). bitField0_ tracks presence of the three scalars with
 * bits 1, 2 and 4, while lesson counts as present whenever it is non-null. Setters and clear
 * methods maintain those bits, and writeTo, computeSerializedSize and equals read them. mergeFrom
 * fills an instance from wire tags, and parseFrom applies it to a new instance. Several methods
 * first consult PatchProxy.proxy and return its result in place of their own work when isSupported
 * is true.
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

public final class RespOfMorningReadingLessonShareResult extends MessageNano {
   private static volatile RespOfMorningReadingLessonShareResult[] _emptyArray;
   private int errNo_;
   private String errTips_;
   public MorningReadingLessonV2 lesson;
   private int clockInDays_;
   /**
    * Bits 1, 2 and 4 mark errNo_, errTips_ and clockInDays_ as set; lesson has no bit.
    */
   private int bitField0_;
   public static ChangeQuickRedirect changeQuickRedirect;

   public static RespOfMorningReadingLessonShareResult[] emptyArray() {
      // Double-checked lazy init under the library-wide InternalNano.LAZY_INIT_LOCK. The volatile
      // field makes the unlocked first read see a fully built array.
      if (_emptyArray == null) {
         synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new RespOfMorningReadingLessonShareResult[0];
            }
         }
      }
      return _emptyArray;
   }

   public int getErrNo() {
      return this.errNo_;
   }

   public RespOfMorningReadingLessonShareResult setErrNo(int errNo) {
      this.errNo_ = errNo;
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasErrNo() {
      return (this.bitField0_ & 1) != 0;
   }

   public RespOfMorningReadingLessonShareResult clearErrNo() {
      this.errNo_ = 0;
      this.bitField0_ &= -2;
      return this;
   }

   public String getErrTips() {
      return this.errTips_;
   }

   public RespOfMorningReadingLessonShareResult setErrTips(String errTips) {
      // With isSupported true, PatchProxy's result is returned and the null check below is
      // skipped.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 56765);
      if (result.isSupported) {
         return (RespOfMorningReadingLessonShareResult)result.result;
      } else if (errTips == null) {
         throw new NullPointerException();
      } else {
         this.errTips_ = errTips;
         this.bitField0_ |= 2;
         return this;
      }
   }

   public boolean hasErrTips() {
      return (this.bitField0_ & 2) != 0;
   }

   public RespOfMorningReadingLessonShareResult clearErrTips() {
      this.errTips_ = "";
      this.bitField0_ &= -3;
      return this;
   }

   public int getClockInDays() {
      return this.clockInDays_;
   }

   public RespOfMorningReadingLessonShareResult setClockInDays(int clockInDays) {
      this.clockInDays_ = clockInDays;
      this.bitField0_ |= 4;
      return this;
   }

   public boolean hasClockInDays() {
      return (this.bitField0_ & 4) != 0;
   }

   public RespOfMorningReadingLessonShareResult clearClockInDays() {
      this.clockInDays_ = 0;
      // -5 is every bit except value 4, so only the clockInDays_ bit is cleared.
      this.bitField0_ &= -5;
      return this;
   }

   public RespOfMorningReadingLessonShareResult() {
      // Goes through clear so that errTips_ starts as an empty string, not null.
      this.clear();
   }

   public RespOfMorningReadingLessonShareResult clear() {
      // Runs with no PatchProxy check. Setting lesson to null is what marks it absent.
      this.bitField0_ = 0;
      this.errNo_ = 0;
      this.errTips_ = "";
      this.lesson = null;
      this.clockInDays_ = 0;
      // -1 invalidates the cached serialized size.
      this.cachedSize = -1;
      return this;
   }

   @Override
   public boolean equals(Object other) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 56762);
      if (result.isSupported) {
         return (Boolean)result.result;
      } else if (other == this) {
         return true;
      } else if (!(other instanceof RespOfMorningReadingLessonShareResult)) {
         return false;
      } else {
         RespOfMorningReadingLessonShareResult that = (RespOfMorningReadingLessonShareResult)other;
         if ((this.bitField0_ & 1) == (that.bitField0_ & 1) && this.errNo_ == that.errNo_ && (this.bitField0_ & 2) == (that.bitField0_ & 2) && this.errTips_.equals(that.errTips_)) {
            // lesson is compared null-safely and by value; clockInDays_ is compared by bit and by
            // value, like the first two scalars.
            if (this.lesson == null) {
               if (that.lesson != null) {
                  return false;
               }
            } else if (!this.lesson.equals(that.lesson)) {
               return false;
            }

            if ((this.bitField0_ & 4) != (that.bitField0_ & 4) || this.clockInDays_ != that.clockInDays_) {
               return false;
            }

            return true;
         }

         return false;
      }
   }

   @Override
   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56759);
      if (result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         byte seed = 17;
         int hash = 31 * seed + this.getClass().getName().hashCode();
         hash = 31 * hash + this.errNo_;
         hash = 31 * hash + this.errTips_.hashCode();
         // Presence bits are not hashed, so messages that differ only in a bit share a hash, and a
         // null lesson contributes 0. The start value is 31 * 17 = 527 plus the class name's hash.
         hash = 31 * hash + (this.lesson == null ? 0 : this.lesson.hashCode());
         hash = 31 * hash + this.clockInDays_;
         return hash;
      }
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 56760).isSupported) {
         return;
      }

      if ((this.bitField0_ & 1) != 0) {
         output.writeInt32(1, this.errNo_);
      }

      if ((this.bitField0_ & 2) != 0) {
         output.writeString(2, this.errTips_);
      }

      // lesson is written whenever it is non-null; an empty lesson still costs a tag and a zero
      // length byte.
      if (this.lesson != null) {
         output.writeMessage(3, this.lesson);
      }

      if ((this.bitField0_ & 4) != 0) {
         output.writeInt32(4, this.clockInDays_);
      }

      super.writeTo(output);
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56763);
      if (result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         // Must mirror writeTo's conditions. Example: clockInDays_ 30 with bit 4 set adds 2 bytes,
         // tag 32 plus one varint byte; 300 would add 3, because it needs two varint bytes.
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
         }

         if (this.lesson != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.lesson);
         }

         if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.clockInDays_);
         }

         return size;
      }
   }

   @Override
   public RespOfMorningReadingLessonShareResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 56766);
      if (result.isSupported) {
         return (RespOfMorningReadingLessonShareResult)result.result;
      } else {
         while(true) {
            while(true) {
               // A tag is the field number times 8 plus the wire type: 8 and 32 are varint fields
               // 1 and 4, and 18 and 26 are length-delimited fields 2 and 3; 0 ends input.
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  return this;
               case 8:
                  this.errNo_ = input.readInt32();
                  this.bitField0_ |= 1;
                  break;
               case 18:
                  this.errTips_ = input.readString();
                  this.bitField0_ |= 2;
                  break;
               case 26:
                  // A second field 3 merges into the existing lesson instead of replacing it, and
                  // so does mergeFrom on a message that is already filled.
                  if (this.lesson == null) {
                     this.lesson = new MorningReadingLessonV2();
                  }

                  input.readMessage(this.lesson);
                  break;
               case 32:
                  this.clockInDays_ = input.readInt32();
                  this.bitField0_ |= 4;
                  break;
               default:
                  // Unknown fields are skipped; a false return ends parsing with the fields read
                  // so far.
                  if (!WireFormatNano.parseUnknownField(input, tag)) {
                     return this;
                  }
               }
            }
         }
      }
   }

   public static RespOfMorningReadingLessonShareResult parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 56761);
      // Parses a whole byte array into a new instance via the static MessageNano.mergeFrom;
      // malformed data raises InvalidProtocolBufferNanoException.
      return result.isSupported ? (RespOfMorningReadingLessonShareResult)result.result : (RespOfMorningReadingLessonShareResult)mergeFrom(new RespOfMorningReadingLessonShareResult(), data);
   }

   public static RespOfMorningReadingLessonShareResult parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 56764);
      // Reads from the stream until tag 0 or until an unknown field stops parsing.
      return result.isSupported ? (RespOfMorningReadingLessonShareResult)result.result : (new RespOfMorningReadingLessonShareResult()).mergeFrom(input);
   }
}
