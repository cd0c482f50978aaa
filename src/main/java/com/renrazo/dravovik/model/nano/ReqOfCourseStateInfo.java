/*
 * Holds one optional string course id as a protocol buffer nano message, with bit 0 of bitField0_
 * recording whether the id was set, so an empty id can still be sent. Parsing goes from parseFrom
 * into mergeFrom, which reads tags until the input ends. Serialization uses computeSerializedSize
 * and writeTo, and both emit field 1 only when the bit is set. Many methods first pass their
 * arguments to PatchProxy.proxy with changeQuickRedirect, and when result.isSupported is true they
 * return the proxy's result instead of running their own body.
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

public final class ReqOfCourseStateInfo extends MessageNano {
   /**
    * Shared zero-length array, built lazily with double-checked locking on the library lock;
    * volatile makes the finished array visible to other threads.
    */
   private static volatile ReqOfCourseStateInfo[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Presence bits: bit 0 (value 1) is set when courseId_ is assigned by setCourseId or read by
    * mergeFrom, and clear and clearCourseId reset it.
    */
   private int bitField0_;
   private String courseId_;

   public ReqOfCourseStateInfo() {
      // Starts every instance with an empty id, no presence bits and cachedSize -1, which means no
      // size has been cached yet.
      this.clear();
   }

   public static ReqOfCourseStateInfo[] emptyArray() {
      if(_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if(_emptyArray == null) {
               _emptyArray = new ReqOfCourseStateInfo[0];
            }
         }
      }

      return _emptyArray;
   }

   public static ReqOfCourseStateInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
      // When the proxy reports isSupported its result is returned as is; otherwise a fresh
      // instance is filled from the stream.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 51376);
      return result.isSupported?(ReqOfCourseStateInfo)result.result:(new ReqOfCourseStateInfo()).mergeFrom(input);
   }

   public static ReqOfCourseStateInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 51383);
      return result.isSupported?(ReqOfCourseStateInfo)result.result:MessageNano.mergeFrom(new ReqOfCourseStateInfo(), data);
   }

   public ReqOfCourseStateInfo clear() {
      this.bitField0_ = 0;
      this.courseId_ = "";
      this.cachedSize = -1;
      return this;
   }

   public ReqOfCourseStateInfo clearCourseId() {
      this.courseId_ = "";
      // -2 is ~1, so only bit 0 is cleared and any other bits stay as they were.
      this.bitField0_ &= -2;
      return this;
   }

   public boolean equals(Object other) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 51379);
      if(result.isSupported) {
         return ((Boolean)result.result).booleanValue();
      } else if(other == this) {
         return true;
      } else if(!(other instanceof ReqOfCourseStateInfo)) {
         return false;
      } else {
         ReqOfCourseStateInfo info = (ReqOfCourseStateInfo)other;
         // Presence counts here: a message whose id was set to "" is not equal to one that never
         // had it set, although both hold "".
         return (this.bitField0_ & 1) == (info.bitField0_ & 1) && this.courseId_.equals(info.courseId_);
      }
   }

   public String getCourseId() {
      return this.courseId_;
   }

   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51377);
      if(result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         // 527 is 17 * 31, and the presence bit is left out, so the two cases above hash alike,
         // which still gives equal objects equal hashes.
         return (527 + this.getClass().getName().hashCode()) * 31 + this.courseId_.hashCode();
      }
   }

   public boolean hasCourseId() {
      return (this.bitField0_ & 1) != 0;
   }

   public ReqOfCourseStateInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 51381);
      if(result.isSupported) {
         return (ReqOfCourseStateInfo)result.result;
      } else {
         while(true) {
            int tag = input.readTag();
            // A tag of 0 marks the end of input and ends the message.
            if(tag == 0) {
               break;
            }

            // Tag 10 is field 1 with wire type 2 (length-delimited), that is (1 << 3) | 2; a
            // repeated occurrence overwrites the earlier value.
            if(tag == 10) {
               this.courseId_ = input.readString();
               this.bitField0_ |= 1;
            } else if(!WireFormatNano.parseUnknownField(input, tag)) {
               break;
            }
         }

         return this;
      }
   }

   public ReqOfCourseStateInfo setCourseId(String courseId) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{courseId}, this, changeQuickRedirect, false, 51382);
      if(result.isSupported) {
         return (ReqOfCourseStateInfo)result.result;
      } else if(courseId == null) {
         // Null is rejected so courseId_ is never null, which equals, hashCode and the size
         // computation rely on.
         throw new NullPointerException();
      } else {
         this.courseId_ = courseId;
         this.bitField0_ |= 1;
         return this;
      }
   }

   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51380);
      if(result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         int size = super.computeSerializedSize();
         int total = size;
         if((this.bitField0_ & 1) != 0) {
            // computeStringSize counts the one-byte tag, the length varint and the UTF-8 bytes;
            // for example, "ab" gives 1 + 1 + 2 = 4.
            total = size + CodedOutputByteBufferNano.computeStringSize(1, this.courseId_);
         }

         return total;
      }
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if(!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 51378).isSupported) {
         if((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.courseId_);
         }

         // Known fields are written before super.writeTo, in the same order the size was counted.
         super.writeTo(output);
      }
   }
}
