/*
 * Holds one schedule entry as a protobuf nano message and converts it to and from the protobuf
 * wire format. The entry has an int lesson type, an optional live-lesson sub-message and an
 * optional video-lesson sub-message. Bit 1 of bitField0_ records whether the lesson type is
 * present, while each sub-message counts as present when it is non-null. writeTo and
 * computeSerializedSize must test presence the same way so the computed length matches the bytes
 * written, and mergeFrom and the static parseFrom methods fill an instance from input. The equals,
 * hashCode, serialization and parsing methods first ask PatchProxy and return its result instead
 * of running their own body whenever isSupported is true.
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

public final class EBCourseScheduleData extends MessageNano {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Shared zero-length array, created lazily by emptyArray(); volatile so the double-checked lock
    * there publishes it fully to other threads.
    */
   private static volatile EBCourseScheduleData[] _emptyArray;
   /**
    * Presence bits: value 1 is set when lessonType_ was assigned by setLessonType or read by
    * mergeFrom.
    */
   private int bitField0_;
   private int lessonType_;
   public EBCourseTimetableLiveLesson liveLesson;
   public EBCourseTimetableVideoLesson videoLesson;

   /**
    * Returns the same zero-length array on every call; the second null check inside the lock stops
    * two threads that both saw null from each creating one.
    */
   public static EBCourseScheduleData[] emptyArray() {
      if (_emptyArray == null) {
         synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new EBCourseScheduleData[0];
            }
         }
      }

      return _emptyArray;
   }

   public int getLessonType() {
      return this.lessonType_;
   }

   /**
    * Accepts any int and marks it present, whereas mergeFrom keeps only 0, 1 and 2 from the wire.
    */
   public EBCourseScheduleData setLessonType(int lessonType) {
      this.lessonType_ = lessonType;
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasLessonType() {
      boolean hasValue;
      if ((this.bitField0_ & 1) != 0) {
         hasValue = true;
      } else {
         hasValue = false;
      }

      return hasValue;
   }

   /**
    * Resets the value to 0 and clears bit 1 (-2 has every bit set except the lowest), so writeTo
    * omits field 1 afterwards.
    */
   public EBCourseScheduleData clearLessonType() {
      this.lessonType_ = 0;
      this.bitField0_ &= -2;
      return this;
   }

   public EBCourseScheduleData() {
      this.clear();
   }

   /**
    * Resets every field to its default and sets the inherited cachedSize to -1 so the serialized
    * size is recomputed on next use; the constructor relies on this for initialisation.
    */
   public EBCourseScheduleData clear() {
      this.bitField0_ = 0;
      this.lessonType_ = 0;
      this.liveLesson = null;
      this.videoLesson = null;
      this.cachedSize = -1;
      return this;
   }

   @Override
   public boolean equals(Object o) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 45848);
      if (result.isSupported) {
         return (Boolean)result.result;
      } else if (o == this) {
         return true;
      } else if (!(o instanceof EBCourseScheduleData)) {
         return false;
      } else {
         EBCourseScheduleData other = (EBCourseScheduleData)o;
         // Equal only when both messages have, or both lack, the lesson type and the stored ints
         // match; the sub-messages are then compared null-safely, two nulls counting as equal.
         if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.lessonType_ == other.lessonType_) {
            EBCourseTimetableLiveLesson liveLesson = this.liveLesson;
            if (liveLesson == null) {
               if (other.liveLesson != null) {
                  return false;
               }
            } else if (!liveLesson.equals(other.liveLesson)) {
               return false;
            }

            EBCourseTimetableVideoLesson videoLesson = this.videoLesson;
            if (videoLesson == null) {
               if (other.videoLesson != null) {
                  return false;
               }
            } else if (!videoLesson.equals(other.videoLesson)) {
               return false;
            }

            return true;
         }

         return false;
      }
   }

   @Override
   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45845);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // Starts from the class-name hash plus 527 (17 * 31) and folds in each field with factor
         // 31, an absent sub-message adding 0. Presence bits are not mixed in; this still agrees
         // with equals, because equal objects hold equal values.
         int classHash = this.getClass().getName().hashCode() + 527;
         int lessonType = this.lessonType_;
         EBCourseTimetableLiveLesson liveLesson = this.liveLesson;
         int videoHash = 0;
         int liveHash;
         if (liveLesson == null) {
            liveHash = 0;
         } else {
            liveHash = liveLesson.hashCode();
         }

         EBCourseTimetableVideoLesson videoLesson = this.videoLesson;
         if (videoLesson != null) {
            videoHash = videoLesson.hashCode();
         }

         return ((classHash * 31 + lessonType) * 31 + liveHash) * 31 + videoHash;
      }
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 45846).isSupported) {
         // Fields go out in field-number order, sub-messages only when non-null, and the
         // base-class writeTo runs last.
         if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.lessonType_);
         }

         if (this.liveLesson != null) {
            output.writeMessage(2, this.liveLesson);
         }

         if (this.videoLesson != null) {
            output.writeMessage(3, this.videoLesson);
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45849);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // Counts the same fields under the same conditions as writeTo; if the two ever disagree,
         // the encoded length no longer matches the bytes written.
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.lessonType_);
         }

         int total = size;
         if (this.liveLesson != null) {
            total = size + CodedOutputByteBufferNano.computeMessageSize(2, this.liveLesson);
         }

         size = total;
         if (this.videoLesson != null) {
            size = total + CodedOutputByteBufferNano.computeMessageSize(3, this.videoLesson);
         }

         return size;
      }
   }

   @Override
   public EBCourseScheduleData mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 45847);
      if (result.isSupported) {
         return (EBCourseScheduleData)result.result;
      } else {
         while(true) {
            // readTag returns 0 at the end of input, which ends the loop. A tag is the field
            // number shifted left 3, OR the wire type: 8 is field 1 as a varint, while 18 and 26
            // are fields 2 and 3 as length-delimited messages.
            int tag = input.readTag();
            if (tag != 0) {
               if (tag == 8) {
                  int lessonType = input.readInt32();
                  // Only lesson types 0, 1 and 2 are kept; any other value is read and dropped,
                  // leaving the previous value and its presence bit unchanged.
                  switch(lessonType) {
                  case 0:
                  case 1:
                  case 2:
                     this.lessonType_ = lessonType;
                     this.bitField0_ |= 1;
                     continue;
                  default:
                     continue;
                  }
               }

               if (tag == 18) {
                  // An existing sub-message is reused, so a repeated field 2 merges into it
                  // instead of replacing it; field 3 below works the same way.
                  if (this.liveLesson == null) {
                     this.liveLesson = new EBCourseTimetableLiveLesson();
                  }

                  input.readMessage(this.liveLesson);
                  continue;
               }

               if (tag == 26) {
                  if (this.videoLesson == null) {
                     this.videoLesson = new EBCourseTimetableVideoLesson();
                  }

                  input.readMessage(this.videoLesson);
                  continue;
               }

               // Unrecognised fields are skipped; when parseUnknownField returns false, parsing
               // stops and the partly filled message is returned.
               if (WireFormatNano.parseUnknownField(input, tag)) {
                  continue;
               }
            }

            return this;
         }
      }
   }

   /**
    * Parses a whole byte array into a fresh instance; MessageNano.mergeFrom reports malformed data
    * as InvalidProtocolBufferNanoException.
    */
   public static EBCourseScheduleData parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 45850);
      return result.isSupported ? (EBCourseScheduleData)result.result : (EBCourseScheduleData)MessageNano.mergeFrom(new EBCourseScheduleData(), data);
   }

   /**
    * Reads from the stream's current position into a fresh instance until mergeFrom stops.
    */
   public static EBCourseScheduleData parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 45851);
      return result.isSupported ? (EBCourseScheduleData)result.result : (new EBCourseScheduleData()).mergeFrom(input);
   }
}
