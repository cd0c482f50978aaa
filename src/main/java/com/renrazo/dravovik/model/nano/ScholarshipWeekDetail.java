/*
 * Holds one week of scholarship progress as a protobuf nano message: a week index, start and end
 * dates, a status, a statistics deadline, a clock count, two end-time strings and four nested
 * ScholarshipUserStudyLesson records. Scalar and string fields record presence in bitField0_, one
 * bit each, so a setter marks a field present and a clear method unmarks it and restores the
 * default; writeTo, computeSerializedSize and equals all consult those bits, while the four nested
 * messages count as present whenever they are non-null. mergeFrom reads tagged fields from a
 * stream until end of input, and both parseFrom methods run a fresh instance through that path.
 * The two string setters, equals, hashCode, writeTo, computeSerializedSize, mergeFrom and both
 * parseFrom methods first call PatchProxy.proxy and, when it reports isSupported, use its result
 * instead of running their own body.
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

public final class ScholarshipWeekDetail extends MessageNano {
   /**
    * Shared zero-length array, created on first use by emptyArray and then reused; volatile so a
    * thread that sees it non-null also sees the finished array.
    */
   private static volatile ScholarshipWeekDetail[] _emptyArray;
   /**
    * Static handle passed to every PatchProxy.proxy call in this class, together with a per-method
    * integer id.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Nested record written as field 8; it has no presence bit, so it is present exactly when
    * non-null, and clear resets it to null.
    */
   public ScholarshipUserStudyLesson assignmentStudyData;
   /**
    * Presence bits: 1 weekIndex, 2 startDate, 4 endDate, 8 weekStatus, 16 dataStatisticDeadline,
    * 32 weekClockCount, 64 lessonStatisticEndTime, 128 clockinStatisticEndTime.
    */
   private int bitField0_;
   /**
    * Never null: clear sets it to "", the setter rejects null and mergeFrom stores the string read
    * from input; equals and hashCode call methods on it without a null check.
    */
   private String clockinStatisticEndTime_;
   private long dataStatisticDeadline_;
   private long endDate_;
   public ScholarshipUserStudyLesson finishLessonData;
   private String lessonStatisticEndTime_;
   public ScholarshipUserStudyLesson oralStudyData;
   private long startDate_;
   private int weekClockCount_;
   private int weekIndex_;
   public ScholarshipUserStudyLesson weekReviewData;
   private int weekStatus_;

   /**
    * Double-checked locking on the library's shared LAZY_INIT_LOCK, so at most one array is ever
    * published even when several threads call this at once.
    */
   public static ScholarshipWeekDetail[] emptyArray() {
      if (_emptyArray == null) {
         synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new ScholarshipWeekDetail[0];
            }
         }
      }
      return _emptyArray;
   }

   public int getWeekIndex() {
      return this.weekIndex_;
   }

   public ScholarshipWeekDetail setWeekIndex(int value) {
      this.weekIndex_ = value;
      // Setting the bit is what makes writeTo emit field 1, so setWeekIndex(0) still serializes a
      // zero, unlike clearWeekIndex.
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasWeekIndex() {
      return (this.bitField0_ & 1) != 0;
   }

   public ScholarshipWeekDetail clearWeekIndex() {
      this.weekIndex_ = 0;
      // -2 is the complement of 1, so this clears only the weekIndex bit and leaves every other
      // presence bit as it was.
      this.bitField0_ &= -2;
      return this;
   }

   public long getStartDate() {
      return this.startDate_;
   }

   public ScholarshipWeekDetail setStartDate(long value) {
      this.startDate_ = value;
      this.bitField0_ |= 2;
      return this;
   }

   public boolean hasStartDate() {
      return (this.bitField0_ & 2) != 0;
   }

   public ScholarshipWeekDetail clearStartDate() {
      this.startDate_ = 0L;
      // -3 is the complement of 2; each clear method masks out only its own bit the same way, for
      // example -65 for bit 64.
      this.bitField0_ &= -3;
      return this;
   }

   public long getEndDate() {
      return this.endDate_;
   }

   public ScholarshipWeekDetail setEndDate(long value) {
      this.endDate_ = value;
      this.bitField0_ |= 4;
      return this;
   }

   public boolean hasEndDate() {
      return (this.bitField0_ & 4) != 0;
   }

   public ScholarshipWeekDetail clearEndDate() {
      this.endDate_ = 0L;
      this.bitField0_ &= -5;
      return this;
   }

   public int getWeekStatus() {
      return this.weekStatus_;
   }

   public ScholarshipWeekDetail setWeekStatus(int value) {
      this.weekStatus_ = value;
      this.bitField0_ |= 8;
      return this;
   }

   public boolean hasWeekStatus() {
      return (this.bitField0_ & 8) != 0;
   }

   public ScholarshipWeekDetail clearWeekStatus() {
      this.weekStatus_ = 0;
      this.bitField0_ &= -9;
      return this;
   }

   public long getDataStatisticDeadline() {
      return this.dataStatisticDeadline_;
   }

   public ScholarshipWeekDetail setDataStatisticDeadline(long value) {
      this.dataStatisticDeadline_ = value;
      this.bitField0_ |= 16;
      return this;
   }

   public boolean hasDataStatisticDeadline() {
      return (this.bitField0_ & 16) != 0;
   }

   public ScholarshipWeekDetail clearDataStatisticDeadline() {
      this.dataStatisticDeadline_ = 0L;
      this.bitField0_ &= -17;
      return this;
   }

   public int getWeekClockCount() {
      return this.weekClockCount_;
   }

   public ScholarshipWeekDetail setWeekClockCount(int value) {
      this.weekClockCount_ = value;
      this.bitField0_ |= 32;
      return this;
   }

   public boolean hasWeekClockCount() {
      return (this.bitField0_ & 32) != 0;
   }

   public ScholarshipWeekDetail clearWeekClockCount() {
      this.weekClockCount_ = 0;
      this.bitField0_ &= -33;
      return this;
   }

   public String getLessonStatisticEndTime() {
      return this.lessonStatisticEndTime_;
   }

   public ScholarshipWeekDetail setLessonStatisticEndTime(String value) {
      // When the proxy reports isSupported, its result is returned and neither the null check nor
      // the assignment runs.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 58480);
      if (proxyResult.isSupported) {
         return (ScholarshipWeekDetail)proxyResult.result;
      } else {
         // Rejecting null keeps the string field non-null, which equals and hashCode depend on.
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.lessonStatisticEndTime_ = value;
            this.bitField0_ |= 64;
            return this;
         }
      }
   }

   public boolean hasLessonStatisticEndTime() {
      return (this.bitField0_ & 64) != 0;
   }

   public ScholarshipWeekDetail clearLessonStatisticEndTime() {
      // Resets to "" rather than null, preserving the non-null invariant.
      this.lessonStatisticEndTime_ = "";
      this.bitField0_ &= -65;
      return this;
   }

   public String getClockinStatisticEndTime() {
      return this.clockinStatisticEndTime_;
   }

   public ScholarshipWeekDetail setClockinStatisticEndTime(String value) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 58483);
      if (proxyResult.isSupported) {
         return (ScholarshipWeekDetail)proxyResult.result;
      } else {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.clockinStatisticEndTime_ = value;
            this.bitField0_ |= 128;
            return this;
         }
      }
   }

   public boolean hasClockinStatisticEndTime() {
      return (this.bitField0_ & 128) != 0;
   }

   public ScholarshipWeekDetail clearClockinStatisticEndTime() {
      this.clockinStatisticEndTime_ = "";
      this.bitField0_ &= -129;
      return this;
   }

   public ScholarshipWeekDetail() {
      // Running clear here gives a new instance empty strings, null nested records, no presence
      // bits and an unknown cached size.
      this.clear();
   }

   public ScholarshipWeekDetail clear() {
      this.bitField0_ = 0;
      this.weekIndex_ = 0;
      this.startDate_ = 0L;
      this.endDate_ = 0L;
      this.weekStatus_ = 0;
      this.dataStatisticDeadline_ = 0L;
      this.finishLessonData = null;
      this.oralStudyData = null;
      this.assignmentStudyData = null;
      this.weekReviewData = null;
      this.weekClockCount_ = 0;
      this.lessonStatisticEndTime_ = "";
      this.clockinStatisticEndTime_ = "";
      // -1 is the nano marker for no cached size, so a later size query recomputes it instead of
      // reusing a value from before the reset.
      this.cachedSize = -1;
      return this;
   }

   public boolean equals(Object other) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 58477);
      if (proxyResult.isSupported) {
         return (Boolean)proxyResult.result;
      } else if (other == this) {
         return true;
      } else if (!(other instanceof ScholarshipWeekDetail)) {
         return false;
      } else {
         ScholarshipWeekDetail detail = (ScholarshipWeekDetail)other;
         // Both the presence bit and the stored value must match, so a field explicitly set to 0
         // does not equal one that was cleared, even though both hold 0.
         if ((this.bitField0_ & 1) == (detail.bitField0_ & 1) && this.weekIndex_ == detail.weekIndex_ && (this.bitField0_ & 2) == (detail.bitField0_ & 2) && this.startDate_ == detail.startDate_ && (this.bitField0_ & 4) == (detail.bitField0_ & 4) && this.endDate_ == detail.endDate_ && (this.bitField0_ & 8) == (detail.bitField0_ & 8) && this.weekStatus_ == detail.weekStatus_ && (this.bitField0_ & 16) == (detail.bitField0_ & 16) && this.dataStatisticDeadline_ == detail.dataStatisticDeadline_) {
            // Nested records are compared by null-ness first and then by their own equals; no
            // presence bit is involved.
            if (this.finishLessonData == null) {
               if (detail.finishLessonData != null) {
                  return false;
               }
            } else if (!this.finishLessonData.equals(detail.finishLessonData)) {
               return false;
            }

            if (this.oralStudyData == null) {
               if (detail.oralStudyData != null) {
                  return false;
               }
            } else if (!this.oralStudyData.equals(detail.oralStudyData)) {
               return false;
            }

            if (this.assignmentStudyData == null) {
               if (detail.assignmentStudyData != null) {
                  return false;
               }
            } else if (!this.assignmentStudyData.equals(detail.assignmentStudyData)) {
               return false;
            }

            if (this.weekReviewData == null) {
               if (detail.weekReviewData != null) {
                  return false;
               }
            } else if (!this.weekReviewData.equals(detail.weekReviewData)) {
               return false;
            }

            // The string comparisons call equals directly because neither string field can be
            // null.
            if ((this.bitField0_ & 32) != (detail.bitField0_ & 32) || this.weekClockCount_ != detail.weekClockCount_ || (this.bitField0_ & 64) != (detail.bitField0_ & 64) || !this.lessonStatisticEndTime_.equals(detail.lessonStatisticEndTime_) || (this.bitField0_ & 128) != (detail.bitField0_ & 128) || !this.clockinStatisticEndTime_.equals(detail.clockinStatisticEndTime_)) {
               return false;
            }

            return true;
         } else {
            return false;
         }
      }
   }

   public int hashCode() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58475);
      if (proxyResult.isSupported) {
         return (Integer)proxyResult.result;
      } else {
         // 527 is 17 * 31, the usual seed; the class name's hash is mixed in before any field.
         int result = 527 + this.getClass().getName().hashCode();
         result = result * 31 + this.weekIndex_;
         // Folds the long into an int the same way Long.hashCode does; for startDate_ =
         // 0x100000002, the high word 1 is XORed into the value and the cast keeps the low 32
         // bits, giving 3.
         result = result * 31 + (int)(this.startDate_ ^ this.startDate_ >>> 32);
         result = result * 31 + (int)(this.endDate_ ^ this.endDate_ >>> 32);
         result = result * 31 + this.weekStatus_;
         result = result * 31 + (int)(this.dataStatisticDeadline_ ^ this.dataStatisticDeadline_ >>> 32);
         int fieldHash;
         if (this.finishLessonData == null) {
            fieldHash = 0;
         } else {
            fieldHash = this.finishLessonData.hashCode();
         }

         // The multiply by 31 for the next field is done here, so each following step only adds
         // its hash before multiplying again; a null record contributes 0.
         result = (result * 31 + fieldHash) * 31;
         if (this.oralStudyData == null) {
            fieldHash = 0;
         } else {
            fieldHash = this.oralStudyData.hashCode();
         }

         result = (result + fieldHash) * 31;
         if (this.assignmentStudyData == null) {
            fieldHash = 0;
         } else {
            fieldHash = this.assignmentStudyData.hashCode();
         }

         result = (result + fieldHash) * 31;
         fieldHash = 0;
         if (this.weekReviewData != null) {
            fieldHash = this.weekReviewData.hashCode();
         }

         // Presence bits are not hashed, which still agrees with equals because any two objects
         // equals accepts also hold the same field values.
         result = (((result + fieldHash) * 31 + this.weekClockCount_) * 31 + this.lessonStatisticEndTime_.hashCode()) * 31 + this.clockinStatisticEndTime_.hashCode();
         return result;
      }
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 58476).isSupported) {
         // Only fields whose presence bit is set are written, in ascending field-number order.
         if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.weekIndex_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeInt64(2, this.startDate_);
         }

         if ((this.bitField0_ & 4) != 0) {
            output.writeInt64(3, this.endDate_);
         }

         if ((this.bitField0_ & 8) != 0) {
            output.writeInt32(4, this.weekStatus_);
         }

         if ((this.bitField0_ & 16) != 0) {
            output.writeInt64(5, this.dataStatisticDeadline_);
         }

         // Nested records are written whenever non-null, even if they hold no data of their own.
         if (this.finishLessonData != null) {
            output.writeMessage(6, this.finishLessonData);
         }

         if (this.oralStudyData != null) {
            output.writeMessage(7, this.oralStudyData);
         }

         if (this.assignmentStudyData != null) {
            output.writeMessage(8, this.assignmentStudyData);
         }

         if (this.weekReviewData != null) {
            output.writeMessage(9, this.weekReviewData);
         }

         if ((this.bitField0_ & 32) != 0) {
            output.writeInt32(10, this.weekClockCount_);
         }

         if ((this.bitField0_ & 64) != 0) {
            output.writeString(11, this.lessonStatisticEndTime_);
         }

         if ((this.bitField0_ & 128) != 0) {
            output.writeString(12, this.clockinStatisticEndTime_);
         }

         // The base class's writeTo runs after this message's own fields.
         super.writeTo(output);
      }
   }

   public int computeSerializedSize() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58478);
      if (proxyResult.isSupported) {
         return (Integer)proxyResult.result;
      } else {
         // Each field is added under exactly the same condition writeTo uses to emit it, so the
         // two methods must change together or the computed size will not match the bytes written.
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.weekIndex_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.startDate_);
         }

         if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.endDate_);
         }

         if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.weekStatus_);
         }

         if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.dataStatisticDeadline_);
         }

         if (this.finishLessonData != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.finishLessonData);
         }

         if (this.oralStudyData != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, this.oralStudyData);
         }

         if (this.assignmentStudyData != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, this.assignmentStudyData);
         }

         if (this.weekReviewData != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, this.weekReviewData);
         }

         if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(10, this.weekClockCount_);
         }

         if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.lessonStatisticEndTime_);
         }

         if ((this.bitField0_ & 128) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(12, this.clockinStatisticEndTime_);
         }

         return size;
      }
   }

   public ScholarshipWeekDetail mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 58481);
      if (proxyResult.isSupported) {
         return (ScholarshipWeekDetail)proxyResult.result;
      } else {
         while(true) {
            // A tag is the field number shifted left by three, ORed with the wire type: 8 is field
            // 1 as a varint, 50 is (6 << 3) | 2, a length-delimited message, and 98 is (12 << 3) |
            // 2, a string. A tag of 0 marks end of input.
            int tag = input.readTag();
            switch(tag) {
            case 0:
               return this;
            case 8:
               this.weekIndex_ = input.readInt32();
               this.bitField0_ |= 1;
               break;
            case 16:
               this.startDate_ = input.readInt64();
               this.bitField0_ |= 2;
               break;
            case 24:
               this.endDate_ = input.readInt64();
               this.bitField0_ |= 4;
               break;
            case 32:
               // only known week status values (0-3) are accepted
               int status = input.readInt32();
               // A value outside 0 to 3 is still read from the stream but then dropped, so the
               // previous weekStatus_ and its presence bit stay as they were.
               switch(status) {
               case 0:
               case 1:
               case 2:
               case 3:
                  this.weekStatus_ = status;
                  this.bitField0_ |= 8;
               }
               break;
            case 40:
               this.dataStatisticDeadline_ = input.readInt64();
               this.bitField0_ |= 16;
               break;
            case 50:
               // An existing nested instance is reused, so a second occurrence of field 6 in the
               // input merges into the first rather than replacing it; the same holds for fields
               // 7, 8 and 9 below.
               if (this.finishLessonData == null) {
                  this.finishLessonData = new ScholarshipUserStudyLesson();
               }

               input.readMessage(this.finishLessonData);
               break;
            case 58:
               if (this.oralStudyData == null) {
                  this.oralStudyData = new ScholarshipUserStudyLesson();
               }

               input.readMessage(this.oralStudyData);
               break;
            case 66:
               if (this.assignmentStudyData == null) {
                  this.assignmentStudyData = new ScholarshipUserStudyLesson();
               }

               input.readMessage(this.assignmentStudyData);
               break;
            case 74:
               if (this.weekReviewData == null) {
                  this.weekReviewData = new ScholarshipUserStudyLesson();
               }

               input.readMessage(this.weekReviewData);
               break;
            case 80:
               // Integer and string fields simply overwrite, so when a field repeats, its last
               // occurrence wins.
               this.weekClockCount_ = input.readInt32();
               this.bitField0_ |= 32;
               break;
            case 90:
               this.lessonStatisticEndTime_ = input.readString();
               this.bitField0_ |= 64;
               break;
            case 98:
               this.clockinStatisticEndTime_ = input.readString();
               this.bitField0_ |= 128;
               break;
            // Any other tag is handed to WireFormatNano.parseUnknownField; a false result stops parsing and
            // returns what has been read so far.
            default:
               if (!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
               }
            }
         }
      }
   }

   public static ScholarshipWeekDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 58479);
      // Parses the whole array into a new instance; parse errors surface as
      // InvalidProtocolBufferNanoException.
      return proxyResult.isSupported ? (ScholarshipWeekDetail)proxyResult.result : (ScholarshipWeekDetail)MessageNano.mergeFrom(new ScholarshipWeekDetail(), data);
   }

   public static ScholarshipWeekDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 58482);
      // Reads into a new instance until mergeFrom sees tag 0 or an unknown field it cannot skip,
      // leaving the stream positioned after the last field read.
      return proxyResult.isSupported ? (ScholarshipWeekDetail)proxyResult.result : (new ScholarshipWeekDetail()).mergeFrom(input);
   }
}
