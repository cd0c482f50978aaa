/*
 * Holds one live lesson as a protobuf nano message and converts it to and from the wire format. It
 * has seven optional fields: start time, end time, status, title, schema string, finish status and
 * lesson id. Each field's presence is one bit of bitField0_ (1, 2, 4, 8, 16, 32 and 64 for fields
 * 1 to 7); its setter or mergeFrom sets the bit, and its clear method or clear() drops it. writeTo
 * and computeSerializedSize emit exactly the fields whose bit is set, in field-number order, and
 * must stay in step. The two strings are kept non-null, which equals and hashCode depend on. The
 * equals, hashCode, serialization, parsing and string-setter methods first ask PatchProxy and
 * return its result when isSupported is true.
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

public final class EBCourseTimetableLiveLesson extends MessageNano {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Shared zero-length array, created lazily by emptyArray(); volatile so the double-checked lock
    * publishes it fully.
    */
   private static volatile EBCourseTimetableLiveLesson[] _emptyArray;
   /**
    * Presence bits, one per field: 1 start time, 2 end time, 4 status, 8 title, 16 schema, 32
    * finish status, 64 lesson id.
    */
   private int bitField0_;
   private int finishStatus_;
   private long lessonId_;
   private long liveEndTime_;
   private long liveStartTime_;
   /**
    * Never null: the constructor, clear() and clearSchema set the empty string, and setSchema
    * rejects null.
    */
   private String schema_;
   private int status_;
   /**
    * Kept non-null the same way as schema_, through clear(), clearTitle and setTitle.
    */
   private String title_;

   /**
    * Returns the same zero-length array on every call; the inner null check stops racing threads
    * from each creating one.
    */
   public static EBCourseTimetableLiveLesson[] emptyArray() {
      if (_emptyArray == null) {
         synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new EBCourseTimetableLiveLesson[0];
            }
         }
      }

      return _emptyArray;
   }

   public long getLiveStartTime() {
      return this.liveStartTime_;
   }

   /**
    * Stores the value and sets bit 1; no range check is made.
    */
   public EBCourseTimetableLiveLesson setLiveStartTime(long liveStartTime) {
      this.liveStartTime_ = liveStartTime;
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasLiveStartTime() {
      boolean hasValue;
      if ((this.bitField0_ & 1) != 0) {
         hasValue = true;
      } else {
         hasValue = false;
      }

      return hasValue;
   }

   /**
    * -2 keeps every bit except bit 1, so only this field's presence is dropped; the other clear
    * methods use -3, -5, -9, -17, -33 and -65 for bits 2 to 64.
    */
   public EBCourseTimetableLiveLesson clearLiveStartTime() {
      this.liveStartTime_ = 0L;
      this.bitField0_ &= -2;
      return this;
   }

   public long getLiveEndTime() {
      return this.liveEndTime_;
   }

   public EBCourseTimetableLiveLesson setLiveEndTime(long liveEndTime) {
      this.liveEndTime_ = liveEndTime;
      this.bitField0_ |= 2;
      return this;
   }

   public boolean hasLiveEndTime() {
      boolean hasValue;
      if ((this.bitField0_ & 2) != 0) {
         hasValue = true;
      } else {
         hasValue = false;
      }

      return hasValue;
   }

   public EBCourseTimetableLiveLesson clearLiveEndTime() {
      this.liveEndTime_ = 0L;
      this.bitField0_ &= -3;
      return this;
   }

   public int getStatus() {
      return this.status_;
   }

   /**
    * Any int is stored here, though mergeFrom keeps only statuses 0 to 4 from the wire.
    */
   public EBCourseTimetableLiveLesson setStatus(int status) {
      this.status_ = status;
      this.bitField0_ |= 4;
      return this;
   }

   public boolean hasStatus() {
      boolean hasValue;
      if ((this.bitField0_ & 4) != 0) {
         hasValue = true;
      } else {
         hasValue = false;
      }

      return hasValue;
   }

   public EBCourseTimetableLiveLesson clearStatus() {
      this.status_ = 0;
      this.bitField0_ &= -5;
      return this;
   }

   public String getTitle() {
      return this.title_;
   }

   /**
    * Throws NullPointerException for null so title_ stays non-null. The PatchProxy check runs
    * first, so a supported proxy result is returned even for a null argument.
    */
   public EBCourseTimetableLiveLesson setTitle(String title) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 45857);
      if (result.isSupported) {
         return (EBCourseTimetableLiveLesson)result.result;
      } else if (title == null) {
         throw new NullPointerException();
      } else {
         this.title_ = title;
         this.bitField0_ |= 8;
         return this;
      }
   }

   public boolean hasTitle() {
      boolean hasValue;
      if ((this.bitField0_ & 8) != 0) {
         hasValue = true;
      } else {
         hasValue = false;
      }

      return hasValue;
   }

   /**
    * Restores the empty-string default and clears bit 8.
    */
   public EBCourseTimetableLiveLesson clearTitle() {
      this.title_ = "";
      this.bitField0_ &= -9;
      return this;
   }

   public String getSchema() {
      return this.schema_;
   }

   /**
    * Follows the same null rule and PatchProxy order as setTitle, with presence bit 16.
    */
   public EBCourseTimetableLiveLesson setSchema(String schema) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{schema}, this, changeQuickRedirect, false, 45859);
      if (result.isSupported) {
         return (EBCourseTimetableLiveLesson)result.result;
      } else if (schema == null) {
         throw new NullPointerException();
      } else {
         this.schema_ = schema;
         this.bitField0_ |= 16;
         return this;
      }
   }

   public boolean hasSchema() {
      boolean hasValue;
      if ((this.bitField0_ & 16) != 0) {
         hasValue = true;
      } else {
         hasValue = false;
      }

      return hasValue;
   }

   public EBCourseTimetableLiveLesson clearSchema() {
      this.schema_ = "";
      this.bitField0_ &= -17;
      return this;
   }

   public int getFinishStatus() {
      return this.finishStatus_;
   }

   public EBCourseTimetableLiveLesson setFinishStatus(int finishStatus) {
      this.finishStatus_ = finishStatus;
      this.bitField0_ |= 32;
      return this;
   }

   public boolean hasFinishStatus() {
      boolean hasValue;
      if ((this.bitField0_ & 32) != 0) {
         hasValue = true;
      } else {
         hasValue = false;
      }

      return hasValue;
   }

   public EBCourseTimetableLiveLesson clearFinishStatus() {
      this.finishStatus_ = 0;
      this.bitField0_ &= -33;
      return this;
   }

   public long getLessonId() {
      return this.lessonId_;
   }

   public EBCourseTimetableLiveLesson setLessonId(long lessonId) {
      this.lessonId_ = lessonId;
      this.bitField0_ |= 64;
      return this;
   }

   public boolean hasLessonId() {
      boolean hasValue;
      if ((this.bitField0_ & 64) != 0) {
         hasValue = true;
      } else {
         hasValue = false;
      }

      return hasValue;
   }

   public EBCourseTimetableLiveLesson clearLessonId() {
      this.lessonId_ = 0L;
      this.bitField0_ &= -65;
      return this;
   }

   public EBCourseTimetableLiveLesson() {
      this.clear();
   }

   /**
    * Resets all seven fields to 0, 0L or the empty string, drops every presence bit, and sets
    * cachedSize to -1 so the size is recomputed on next use.
    */
   public EBCourseTimetableLiveLesson clear() {
      this.bitField0_ = 0;
      this.liveStartTime_ = 0L;
      this.liveEndTime_ = 0L;
      this.status_ = 0;
      this.title_ = "";
      this.schema_ = "";
      this.finishStatus_ = 0;
      this.lessonId_ = 0L;
      this.cachedSize = -1;
      return this;
   }

   @Override
   public boolean equals(Object o) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 45854);
      if (result.isSupported) {
         return (Boolean)result.result;
      } else if (o == this) {
         return true;
      } else if (!(o instanceof EBCourseTimetableLiveLesson)) {
         return false;
      } else {
         EBCourseTimetableLiveLesson other = (EBCourseTimetableLiveLesson)o;
         // Compares presence bit and value field by field; the strings are compared with equals
         // directly, relying on both being non-null.
         int bits = this.bitField0_;
         int otherBits = other.bitField0_;
         if ((bits & 1) == (otherBits & 1) && this.liveStartTime_ == other.liveStartTime_ && (bits & 2) == (otherBits & 2) && this.liveEndTime_ == other.liveEndTime_ && (bits & 4) == (otherBits & 4) && this.status_ == other.status_ && (bits & 8) == (otherBits & 8) && this.title_.equals(other.title_) && (this.bitField0_ & 16) == (other.bitField0_ & 16) && this.schema_.equals(other.schema_)) {
            // The two locals are reused with their roles swapped; each test compares masked bits
            // for equality, so the swap does not change the result.
            otherBits = this.bitField0_;
            bits = other.bitField0_;
            if ((otherBits & 32) == (bits & 32) && this.finishStatus_ == other.finishStatus_ && (otherBits & 64) == (bits & 64) && this.lessonId_ == other.lessonId_) {
               return true;
            } else {
               return false;
            }
         } else {
            return false;
         }
      }
   }

   @Override
   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45852);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // Each long is folded to an int as (int)(v ^ v >>> 32), so both halves count: for v = (1L
         // << 32) | 5 the low word becomes 5 ^ 1 = 4. The results are combined with factor 31
         // after adding 527, lessonId_ last; presence bits are left out, which still agrees with
         // equals.
         int classHash = this.getClass().getName().hashCode();
         long value = this.liveStartTime_;
         int startHash = (int)(value ^ value >>> 32);
         value = this.liveEndTime_;
         int endHash = (int)(value ^ value >>> 32);
         value = this.lessonId_;
         return (((((((classHash + 527) * 31 + startHash) * 31 + endHash) * 31 + this.status_) * 31 + this.title_.hashCode()) * 31 + this.schema_.hashCode()) * 31 + this.finishStatus_) * 31 + (int)(value ^ value >>> 32);
      }
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 45853).isSupported) {
         // Written in field-number order, each only when its bit is set: times and lesson id as
         // int64, the two statuses as int32, title and schema as strings.
         if ((this.bitField0_ & 1) != 0) {
            output.writeInt64(1, this.liveStartTime_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeInt64(2, this.liveEndTime_);
         }

         if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.status_);
         }

         if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.title_);
         }

         if ((this.bitField0_ & 16) != 0) {
            output.writeString(5, this.schema_);
         }

         if ((this.bitField0_ & 32) != 0) {
            output.writeInt32(6, this.finishStatus_);
         }

         if ((this.bitField0_ & 64) != 0) {
            output.writeInt64(7, this.lessonId_);
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45855);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // Mirrors writeTo field by field, so a field added to or removed from one method must
         // change in the other too.
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(1, this.liveStartTime_);
         }

         int total = size;
         if ((this.bitField0_ & 2) != 0) {
            total = size + CodedOutputByteBufferNano.computeInt64Size(2, this.liveEndTime_);
         }

         size = total;
         if ((this.bitField0_ & 4) != 0) {
            size = total + CodedOutputByteBufferNano.computeInt32Size(3, this.status_);
         }

         total = size;
         if ((this.bitField0_ & 8) != 0) {
            total = size + CodedOutputByteBufferNano.computeStringSize(4, this.title_);
         }

         size = total;
         if ((this.bitField0_ & 16) != 0) {
            size = total + CodedOutputByteBufferNano.computeStringSize(5, this.schema_);
         }

         total = size;
         if ((this.bitField0_ & 32) != 0) {
            total = size + CodedOutputByteBufferNano.computeInt32Size(6, this.finishStatus_);
         }

         size = total;
         if ((this.bitField0_ & 64) != 0) {
            size = total + CodedOutputByteBufferNano.computeInt64Size(7, this.lessonId_);
         }

         return size;
      }
   }

   @Override
   public EBCourseTimetableLiveLesson mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 45858);
      if (result.isSupported) {
         return (EBCourseTimetableLiveLesson)result.result;
      } else {
         while(true) {
            // A tag is the field number shifted left 3, OR the wire type: 8, 16, 24, 48 and 56 are
            // varint fields 1, 2, 3, 6 and 7, and 34 and 42 are length-delimited fields 4 and 5.
            // Tag 0 marks the end of input.
            int tag = input.readTag();
            switch(tag) {
            case 0:
               return this;
            case 8:
               this.liveStartTime_ = input.readInt64();
               this.bitField0_ |= 1;
               break;
            case 16:
               this.liveEndTime_ = input.readInt64();
               this.bitField0_ |= 2;
               break;
            case 24:
               int status = input.readInt32();
               // Status values outside 0 to 4 are read and discarded, leaving the earlier status
               // and bit 4 as they were; finishStatus has no such filter.
               switch(status) {
               case 0:
               case 1:
               case 2:
               case 3:
               case 4:
                  this.status_ = status;
                  this.bitField0_ |= 4;
                  break;
               default:
                  break;
               }
               break;
            case 34:
               // Strings and scalars overwrite any earlier value, so the last occurrence of a
               // repeated field wins.
               this.title_ = input.readString();
               this.bitField0_ |= 8;
               break;
            case 42:
               this.schema_ = input.readString();
               this.bitField0_ |= 16;
               break;
            case 48:
               this.finishStatus_ = input.readInt32();
               this.bitField0_ |= 32;
               break;
            case 56:
               this.lessonId_ = input.readInt64();
               this.bitField0_ |= 64;
               break;
            default:
               // Unknown fields are skipped; a false result from parseUnknownField ends parsing
               // with the fields read so far.
               if (!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
               }
            }
         }
      }
   }

   /**
    * Parses a whole byte array into a fresh instance; malformed data surfaces as
    * InvalidProtocolBufferNanoException.
    */
   public static EBCourseTimetableLiveLesson parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 45860);
      return result.isSupported ? (EBCourseTimetableLiveLesson)result.result : (EBCourseTimetableLiveLesson)MessageNano.mergeFrom(new EBCourseTimetableLiveLesson(), data);
   }

   /**
    * Reads from the stream's current position into a fresh instance until mergeFrom stops.
    */
   public static EBCourseTimetableLiveLesson parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 45856);
      return result.isSupported ? (EBCourseTimetableLiveLesson)result.result : (new EBCourseTimetableLiveLesson()).mergeFrom(input);
   }
}
