/*
 * Holds a protobuf-nano response made of an optional int error number (field 1), an optional error
 * tips string (field 2) and a repeated list of UserMorningReadingLessonInfo messages (field 3).
 * Presence of the two scalars is tracked in bitField0_: setters set a bit, clear methods reset it,
 * and writeTo, computeSerializedSize and equals consult it. mergeFrom fills an instance from wire
 * tags, and parseFrom builds a fresh instance and merges into it. Several methods first ask
 * PatchProxy.proxy and, when its result reports isSupported, return that result without running
 * their own body.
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

public final class RespOfMorningReadingLessonPastListV2 extends MessageNano {
   private static volatile RespOfMorningReadingLessonPastListV2[] _emptyArray;
   public UserMorningReadingLessonInfo[] userLessonList;
   private int errNo_;
   private String errTips_;
   /**
    * Presence bits: 1 for errNo_, 2 for errTips_. The list has no bit, and an empty array means it
    * is absent.
    */
   private int bitField0_;
   public static ChangeQuickRedirect changeQuickRedirect;

   public static RespOfMorningReadingLessonPastListV2[] emptyArray() {
      // Double-checked locking: the outer test skips the lock once the array exists, and the inner
      // one stops two threads that both passed it from each creating one.
      if (_emptyArray == null) {
         synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new RespOfMorningReadingLessonPastListV2[0];
            }
         }
      }
      return _emptyArray;
   }

   public int getErrNo() {
      return this.errNo_;
   }

   public RespOfMorningReadingLessonPastListV2 setErrNo(int errNo) {
      this.errNo_ = errNo;
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasErrNo() {
      return (this.bitField0_ & 1) != 0;
   }

   public RespOfMorningReadingLessonPastListV2 clearErrNo() {
      this.errNo_ = 0;
      // -2 has every bit set except value 1, so only the errNo_ presence bit drops.
      this.bitField0_ &= -2;
      return this;
   }

   public String getErrTips() {
      return this.errTips_;
   }

   public RespOfMorningReadingLessonPastListV2 setErrTips(String errTips) {
      // When PatchProxy reports isSupported, its result is returned and none of the body runs,
      // including the null check.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 56755);
      if (result.isSupported) {
         return (RespOfMorningReadingLessonPastListV2)result.result;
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

   public RespOfMorningReadingLessonPastListV2 clearErrTips() {
      this.errTips_ = "";
      this.bitField0_ &= -3;
      return this;
   }

   public RespOfMorningReadingLessonPastListV2() {
      this.clear();
   }

   public RespOfMorningReadingLessonPastListV2 clear() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56752);
      if (result.isSupported) {
         return (RespOfMorningReadingLessonPastListV2)result.result;
      } else {
         this.bitField0_ = 0;
         this.errNo_ = 0;
         this.errTips_ = "";
         this.userLessonList = UserMorningReadingLessonInfo.emptyArray();
         // -1 marks the cached serialized size as stale after the reset.
         this.cachedSize = -1;
         return this;
      }
   }

   @Override
   public boolean equals(Object other) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 56753);
      if (result.isSupported) {
         return (Boolean)result.result;
      } else if (other == this) {
         return true;
      } else if (!(other instanceof RespOfMorningReadingLessonPastListV2)) {
         return false;
      } else {
         RespOfMorningReadingLessonPastListV2 that = (RespOfMorningReadingLessonPastListV2)other;
         // Presence bits are compared along with values, so an errNo explicitly set to 0 differs
         // from an errNo that was never set.
         if ((this.bitField0_ & 1) == (that.bitField0_ & 1) && this.errNo_ == that.errNo_ && (this.bitField0_ & 2) == (that.bitField0_ & 2) && this.errTips_.equals(that.errTips_)) {
            if (!InternalNano.equals(this.userLessonList, that.userLessonList)) {
               return false;
            }

            return true;
         }

         return false;
      }
   }

   @Override
   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56750);
      if (result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         // Presence bits are left out, so messages that differ only in a bit hash alike, which
         // equals permits. The start value is 31 * 17 = 527 plus the class name's hash.
         byte seed = 17;
         int hash = 31 * seed + this.getClass().getName().hashCode();
         hash = 31 * hash + this.errNo_;
         hash = 31 * hash + this.errTips_.hashCode();
         hash = 31 * hash + InternalNano.hashCode(this.userLessonList);
         return hash;
      }
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 56751).isSupported) {
         return;
      }

      if ((this.bitField0_ & 1) != 0) {
         output.writeInt32(1, this.errNo_);
      }

      if ((this.bitField0_ & 2) != 0) {
         output.writeString(2, this.errTips_);
      }

      // Each non-null entry is written as its own field 3 message. Nulls are skipped here and in
      // computeSerializedSize alike, which keeps the two in step.
      if (this.userLessonList != null && this.userLessonList.length > 0) {
         for(int i = 0; i < this.userLessonList.length; ++i) {
            UserMorningReadingLessonInfo info = this.userLessonList[i];
            if (info != null) {
               output.writeMessage(3, info);
            }
         }
      }

      super.writeTo(output);
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56754);
      if (result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         // Must match writeTo's conditions. Example: errNo_ 5 with its bit set adds 2 bytes, one
         // tag byte and one varint byte; a negative errNo_ adds 11, because int32 negatives take
         // ten varint bytes.
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
         }

         if (this.userLessonList != null && this.userLessonList.length > 0) {
            for(int i = 0; i < this.userLessonList.length; ++i) {
               UserMorningReadingLessonInfo info = this.userLessonList[i];
               if (info != null) {
                  size += CodedOutputByteBufferNano.computeMessageSize(3, info);
               }
            }
         }

         return size;
      }
   }

   @Override
   public RespOfMorningReadingLessonPastListV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 56757);
      if (result.isSupported) {
         return (RespOfMorningReadingLessonPastListV2)result.result;
      } else {
         while(true) {
            while(true) {
               // A tag is the field number times 8 plus the wire type: 8 is field 1 varint, and 18
               // and 26 are fields 2 and 3 length-delimited; 0 means end of input.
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
                  // Counts the run of consecutive tag-26 records without moving the read position,
                  // so the array grows once per run. New entries are appended after any existing
                  // ones.
                  int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                  int i = this.userLessonList == null ? 0 : this.userLessonList.length;
                  UserMorningReadingLessonInfo[] newArray = new UserMorningReadingLessonInfo[i + arrayLength];
                  if (i != 0) {
                     System.arraycopy(this.userLessonList, 0, newArray, 0, i);
                  }

                  // Each entry but the last is followed by readTag, which consumes the next tag
                  // 26. Example: 2 existing and 3 incoming entries give length 5; the loop fills
                  // indices 2 and 3, and index 4 is read below without taking a tag, leaving the
                  // following tag for the outer loop.
                  while(i < newArray.length - 1) {
                     newArray[i] = new UserMorningReadingLessonInfo();
                     input.readMessage(newArray[i]);
                     input.readTag();
                     ++i;
                  }

                  newArray[i] = new UserMorningReadingLessonInfo();
                  input.readMessage(newArray[i]);
                  this.userLessonList = newArray;
                  break;
               default:
                  // Unknown fields are skipped; a false return stops parsing and returns what was
                  // read so far.
                  if (!WireFormatNano.parseUnknownField(input, tag)) {
                     return this;
                  }
               }
            }
         }
      }
   }

   public static RespOfMorningReadingLessonPastListV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 56756);
      // A fresh instance is merged via the static MessageNano.mergeFrom, and malformed bytes raise
      // InvalidProtocolBufferNanoException.
      return result.isSupported ? (RespOfMorningReadingLessonPastListV2)result.result : (RespOfMorningReadingLessonPastListV2)mergeFrom(new RespOfMorningReadingLessonPastListV2(), data);
   }

   public static RespOfMorningReadingLessonPastListV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 56758);
      return result.isSupported ? (RespOfMorningReadingLessonPastListV2)result.result : (new RespOfMorningReadingLessonPastListV2()).mergeFrom(input);
   }
}
