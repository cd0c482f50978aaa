/*
 * RespOfGetUserEBCourseSchedule is a protobuf-nano message describing a user's course schedule:
 * error fields, course timing, title, id, level, two role sub-messages, mentor contact info and a
 * repeated list of lessons. Scalar and string fields record whether they were set as bits in
 * bitField0_, and writeTo, computeSerializedSize, equals and mergeFrom all test the same bits.
 * Sub-messages instead count as present when they are non-null. mergeFrom reads tags until end of
 * input and fills fields, and the static parseFrom methods wrap it around a fresh instance. Most
 * methods first offer the call to PatchProxy and return its result instead whenever it reports
 * isSupported.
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

public final class RespOfGetUserEBCourseSchedule extends MessageNano {
   /**
    * Passed to every PatchProxy.proxy call in this class; the proxy's isSupported answer decides
    * whether a method body runs or the proxied result is returned.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Shared zero-length array handed out by emptyArray; volatile so the double-checked lazy
    * initialization publishes it fully to other threads.
    */
   private static volatile RespOfGetUserEBCourseSchedule[] _emptyArray;
   /**
    * Presence bits: 1 errNo, 2 errTips, 4 courseStartTime, 8 courseEndTime, 16 level, 32
    * liveLessonCount, 64 title, 128 courseId, 256 showLevelTestInfo. A set bit, not a non-default
    * value, is what makes writeTo emit the field.
    */
   private int bitField0_;
   private int errNo_;
   private long courseId_;
   private boolean showLevelTestInfo_;
   private String title_;
   private long courseStartTime_;
   private String errTips_;
   private int liveLessonCount_;
   private long courseEndTime_;
   private int level_;
   /**
    * The three sub-message fields have no presence bit; null means absent and a non-null instance
    * is written even if all its own fields are unset.
    */
   public EBCourseRole speaker;
   public EBCourseRole mentor;
   public EBCourseMentorWechatInfo mentorWechatInfo;
   /**
    * Field 8, repeated; clear sets it to the shared empty array, and null entries inside it are
    * skipped when writing and sizing.
    */
   public EBCourseScheduleData[] lessonList;

   public static RespOfGetUserEBCourseSchedule[] emptyArray() {
      // Checked once without the lock for speed and again inside it, so two racing threads cannot
      // each publish their own array.
      if(_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if(_emptyArray == null) {
               _emptyArray = new RespOfGetUserEBCourseSchedule[0];
            }
         }
      }

      return _emptyArray;
   }

   public int getErrNo() {
      return this.errNo_;
   }

   public RespOfGetUserEBCourseSchedule setErrNo(int errNo) {
      this.errNo_ = errNo;
      // Marks errNo as present, so setting it to 0 still makes writeTo emit field 1 and makes
      // equals tell it apart from an unset errNo.
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasErrNo() {
      return (this.bitField0_ & 1) != 0;
   }

   public RespOfGetUserEBCourseSchedule clearErrNo() {
      this.errNo_ = 0;
      // -2 is every bit but the lowest, so only the errNo bit is cleared and the other presence
      // bits keep their state.
      this.bitField0_ &= -2;
      return this;
   }

   public String getErrTips() {
      return this.errTips_;
   }

   public RespOfGetUserEBCourseSchedule setErrTips(String errTips) {
      // When PatchProxy reports isSupported, its result replaces the whole setter, including the
      // null check and the bit update below.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 55745);
      if(result.isSupported) {
         return (RespOfGetUserEBCourseSchedule)result.result;
      }
      // Null is rejected before any state changes, so a failed call leaves errTips_ and its bit as
      // they were.
      if(errTips == null) {
         throw new NullPointerException();
      }
      this.errTips_ = errTips;
      this.bitField0_ |= 2;
      return this;
   }

   public boolean hasErrTips() {
      return (this.bitField0_ & 2) != 0;
   }

   public RespOfGetUserEBCourseSchedule clearErrTips() {
      this.errTips_ = "";
      // -3 clears only bit 2; after this, writeTo and computeSerializedSize skip field 2.
      this.bitField0_ &= -3;
      return this;
   }

   public long getCourseStartTime() {
      return this.courseStartTime_;
   }

   public RespOfGetUserEBCourseSchedule setCourseStartTime(long courseStartTime) {
      this.courseStartTime_ = courseStartTime;
      // Bit 4 ties courseStartTime to field 3 in writeTo, computeSerializedSize and mergeFrom (tag
      // 24).
      this.bitField0_ |= 4;
      return this;
   }

   public boolean hasCourseStartTime() {
      return (this.bitField0_ & 4) != 0;
   }

   public RespOfGetUserEBCourseSchedule clearCourseStartTime() {
      this.courseStartTime_ = 0L;
      this.bitField0_ &= -5;
      return this;
   }

   public long getCourseEndTime() {
      return this.courseEndTime_;
   }

   public RespOfGetUserEBCourseSchedule setCourseEndTime(long courseEndTime) {
      this.courseEndTime_ = courseEndTime;
      this.bitField0_ |= 8;
      return this;
   }

   public boolean hasCourseEndTime() {
      return (this.bitField0_ & 8) != 0;
   }

   public RespOfGetUserEBCourseSchedule clearCourseEndTime() {
      this.courseEndTime_ = 0L;
      this.bitField0_ &= -9;
      return this;
   }

   public int getLevel() {
      return this.level_;
   }

   public RespOfGetUserEBCourseSchedule setLevel(int level) {
      this.level_ = level;
      // Bit 16 covers level; mergeFrom sets it only for the accepted values 0, 1 and 2.
      this.bitField0_ |= 16;
      return this;
   }

   public boolean hasLevel() {
      return (this.bitField0_ & 16) != 0;
   }

   public RespOfGetUserEBCourseSchedule clearLevel() {
      this.level_ = 0;
      this.bitField0_ &= -17;
      return this;
   }

   public int getLiveLessonCount() {
      return this.liveLessonCount_;
   }

   public RespOfGetUserEBCourseSchedule setLiveLessonCount(int liveLessonCount) {
      this.liveLessonCount_ = liveLessonCount;
      this.bitField0_ |= 32;
      return this;
   }

   public boolean hasLiveLessonCount() {
      return (this.bitField0_ & 32) != 0;
   }

   public RespOfGetUserEBCourseSchedule clearLiveLessonCount() {
      this.liveLessonCount_ = 0;
      this.bitField0_ &= -33;
      return this;
   }

   public String getTitle() {
      return this.title_;
   }

   public RespOfGetUserEBCourseSchedule setTitle(String title) {
      // Same pattern as setErrTips: the proxy may short-circuit, otherwise null throws before
      // title_ or bit 64 change.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 55749);
      if(result.isSupported) {
         return (RespOfGetUserEBCourseSchedule)result.result;
      }
      if(title == null) {
         throw new NullPointerException();
      }
      this.title_ = title;
      this.bitField0_ |= 64;
      return this;
   }

   public boolean hasTitle() {
      return (this.bitField0_ & 64) != 0;
   }

   public RespOfGetUserEBCourseSchedule clearTitle() {
      this.title_ = "";
      this.bitField0_ &= -65;
      return this;
   }

   public long getCourseId() {
      return this.courseId_;
   }

   public RespOfGetUserEBCourseSchedule setCourseId(long courseId) {
      this.courseId_ = courseId;
      // Bit 128 is field 12, written with writeInt64 and read back from tag 96.
      this.bitField0_ |= 128;
      return this;
   }

   public boolean hasCourseId() {
      return (this.bitField0_ & 128) != 0;
   }

   public RespOfGetUserEBCourseSchedule clearCourseId() {
      this.courseId_ = 0L;
      this.bitField0_ &= -129;
      return this;
   }

   public boolean getShowLevelTestInfo() {
      return this.showLevelTestInfo_;
   }

   public RespOfGetUserEBCourseSchedule setShowLevelTestInfo(boolean showLevelTestInfo) {
      this.showLevelTestInfo_ = showLevelTestInfo;
      // Bit 256 is the highest presence bit used; clearShowLevelTestInfo masks it with -257.
      this.bitField0_ |= 256;
      return this;
   }

   public boolean hasShowLevelTestInfo() {
      return (this.bitField0_ & 256) != 0;
   }

   public RespOfGetUserEBCourseSchedule clearShowLevelTestInfo() {
      this.showLevelTestInfo_ = false;
      this.bitField0_ &= -257;
      return this;
   }

   public RespOfGetUserEBCourseSchedule() {
      // The constructor relies on clear to set every field, so the string fields start non-null
      // and lessonList starts as the shared empty array.
      this.clear();
   }

   public RespOfGetUserEBCourseSchedule clear() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55751);
      if(result.isSupported) {
         return (RespOfGetUserEBCourseSchedule)result.result;
      }
      // Dropping all presence bits at once means every scalar and string field reads as unset,
      // whatever values follow.
      this.bitField0_ = 0;
      this.errNo_ = 0;
      this.errTips_ = "";
      this.courseStartTime_ = 0L;
      this.courseEndTime_ = 0L;
      this.speaker = null;
      this.mentor = null;
      this.mentorWechatInfo = null;
      this.lessonList = EBCourseScheduleData.emptyArray();
      this.level_ = 0;
      this.liveLessonCount_ = 0;
      this.title_ = "";
      this.courseId_ = 0L;
      this.showLevelTestInfo_ = false;
      // Resetting cachedSize to -1 marks any previously computed serialized size as stale after
      // the fields change.
      this.cachedSize = -1;
      return this;
   }

   @Override
   public boolean equals(Object o) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 55746);
      if(result.isSupported) {
         return ((Boolean)result.result).booleanValue();
      } else if(o == this) {
         return true;
      } else if(!(o instanceof RespOfGetUserEBCourseSchedule)) {
         return false;
      } else {
         RespOfGetUserEBCourseSchedule other = (RespOfGetUserEBCourseSchedule)o;
         // Each scalar is compared on its presence bit first and then on its value, so an
         // explicitly set default differs from an unset field: setErrNo(0) on one instance and
         // nothing on the other gives false at this check.
         if((this.bitField0_ & 1) != (other.bitField0_ & 1)) {
            return false;
         } else if(this.errNo_ != other.errNo_) {
            return false;
         } else if((this.bitField0_ & 2) != (other.bitField0_ & 2)) {
            return false;
         } else if(!this.errTips_.equals(other.errTips_)) {
            return false;
         } else if((this.bitField0_ & 4) != (other.bitField0_ & 4)) {
            return false;
         } else if(this.courseStartTime_ != other.courseStartTime_) {
            return false;
         } else if((this.bitField0_ & 8) != (other.bitField0_ & 8)) {
            return false;
         } else if(this.courseEndTime_ != other.courseEndTime_) {
            return false;
         } else {
            // Sub-messages match when both are null or when this side's equals accepts the other's
            // instance; no presence bit is involved.
            if(this.speaker == null) {
               if(other.speaker != null) {
                  return false;
               }
            } else if(!this.speaker.equals(other.speaker)) {
               return false;
            }

            if(this.mentor == null) {
               if(other.mentor != null) {
                  return false;
               }
            } else if(!this.mentor.equals(other.mentor)) {
               return false;
            }

            if(this.mentorWechatInfo == null) {
               if(other.mentorWechatInfo != null) {
                  return false;
               }
            } else if(!this.mentorWechatInfo.equals(other.mentorWechatInfo)) {
               return false;
            }

            // Lessons are compared through InternalNano.equals, element by element, before the
            // remaining scalar fields.
            if(!InternalNano.equals(this.lessonList, other.lessonList)) {
               return false;
            } else if((this.bitField0_ & 16) != (other.bitField0_ & 16)) {
               return false;
            } else if(this.level_ != other.level_) {
               return false;
            } else if((this.bitField0_ & 32) != (other.bitField0_ & 32)) {
               return false;
            } else if(this.liveLessonCount_ != other.liveLessonCount_) {
               return false;
            } else if((this.bitField0_ & 64) != (other.bitField0_ & 64)) {
               return false;
            } else if(!this.title_.equals(other.title_)) {
               return false;
            } else if((this.bitField0_ & 128) != (other.bitField0_ & 128)) {
               return false;
            } else if(this.courseId_ != other.courseId_) {
               return false;
            } else if((this.bitField0_ & 256) != (other.bitField0_ & 256)) {
               return false;
            } else {
               // Reached only when every earlier bit and value matched; the final answer is just
               // whether the two flags are equal.
               return this.showLevelTestInfo_ != other.showLevelTestInfo_?false:true;
            }
         }
      }
   }

   @Override
   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55743);
      if(result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         // Seeding with the class name's hash and then 527, which is 17 times 31, mixes in each
         // field with the usual multiply-by-31 chain; presence bits are not part of the hash, so
         // unequal objects that differ only in a bit may still share a hash.
         int hash = getClass().getName().hashCode();
         hash = (527 + hash) * 31 + this.errNo_;
         hash = hash * 31 + this.errTips_.hashCode();
         long time = this.courseStartTime_;
         // A long is folded into an int by XOR-ing its high and low halves: for 2^32 + 5 the
         // halves are 1 and 5, giving 4.
         hash = hash * 31 + (int)(time ^ time >>> 32);
         time = this.courseEndTime_;
         // The trailing * 31 prepares the running hash for adding the speaker part on the next
         // step.
         hash = (hash * 31 + (int)(time ^ time >>> 32)) * 31;
         int part;
         if(this.speaker == null) {
            part = 0;
         } else {
            part = this.speaker.hashCode();
         }

         // A null sub-message contributes 0, matching equals, where two nulls are treated as
         // equal.
         hash = (hash + part) * 31;
         if(this.mentor == null) {
            part = 0;
         } else {
            part = this.mentor.hashCode();
         }

         hash = (hash + part) * 31;
         if(this.mentorWechatInfo == null) {
            part = 0;
         } else {
            part = this.mentorWechatInfo.hashCode();
         }

         // The lesson array's hash comes from InternalNano.hashCode, consistent with the
         // InternalNano.equals used in equals.
         hash = ((hash + part) * 31 + InternalNano.hashCode(this.lessonList)) * 31 + this.level_;
         hash = hash * 31 + this.liveLessonCount_;
         hash = hash * 31 + this.title_.hashCode();
         long courseId = this.courseId_;
         part = hash * 31 + (int)(courseId ^ courseId >>> 32);
         // 1231 and 1237 are the values Boolean.hashCode gives for true and false; the hash
         // variable is reused here only to hold that number.
         if(this.showLevelTestInfo_) {
            hash = 1231;
         } else {
            hash = 1237;
         }

         return part * 31 + hash;
      }
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // The body runs only when the proxy does not take over; fields are written in ascending
      // field number, each only if present.
      if(!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 55744).isSupported) {
         if((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
         }

         if((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
         }

         if((this.bitField0_ & 4) != 0) {
            output.writeInt64(3, this.courseStartTime_);
         }

         if((this.bitField0_ & 8) != 0) {
            output.writeInt64(4, this.courseEndTime_);
         }

         // Each present sub-message is written as a length-delimited entry whose length comes from
         // that message's own serialized size.
         if(this.speaker != null) {
            output.writeMessage(5, this.speaker);
         }

         if(this.mentor != null) {
            output.writeMessage(6, this.mentor);
         }

         if(this.mentorWechatInfo != null) {
            output.writeMessage(7, this.mentorWechatInfo);
         }

         // Every non-null lesson is written as its own field 8 entry, so a list of three lessons
         // produces three consecutive tag 66 records.
         if(this.lessonList != null && this.lessonList.length > 0) {
            for(int i = 0; i < this.lessonList.length; ++i) {
               EBCourseScheduleData lesson = this.lessonList[i];
               if(lesson != null) {
                  output.writeMessage(8, lesson);
               }
            }
         }

         if((this.bitField0_ & 16) != 0) {
            output.writeInt32(9, this.level_);
         }

         if((this.bitField0_ & 32) != 0) {
            output.writeInt32(10, this.liveLessonCount_);
         }

         if((this.bitField0_ & 64) != 0) {
            output.writeString(11, this.title_);
         }

         if((this.bitField0_ & 128) != 0) {
            output.writeInt64(12, this.courseId_);
         }

         if((this.bitField0_ & 256) != 0) {
            output.writeBool(13, this.showLevelTestInfo_);
         }

         // The base class write runs last, after all of this message's own fields.
         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55747);
      if(result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         // The size starts from the base class's part and then adds, field by field, exactly what
         // writeTo would emit under the same conditions; the two must stay in step or written
         // lengths will disagree with written bytes.
         int size = super.computeSerializedSize();
         if((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
         }

         if((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
         }

         if((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.courseStartTime_);
         }

         if((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.courseEndTime_);
         }

         if(this.speaker != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.speaker);
         }

         if(this.mentor != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.mentor);
         }

         if(this.mentorWechatInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, this.mentorWechatInfo);
         }

         // sizeSoFar and size pass the running total back and forth; each step either adds one
         // field's size or carries the total over unchanged.
         int sizeSoFar = size;
         if(this.lessonList != null) {
            sizeSoFar = size;
            if(this.lessonList.length > 0) {
               int i = 0;

               while(true) {
                  // On each pass sizeSoFar restarts from the running total, so the break leaves it
                  // equal to the size including all lessons added so far.
                  sizeSoFar = size;
                  if(i >= this.lessonList.length) {
                     break;
                  }

                  EBCourseScheduleData lesson = this.lessonList[i];
                  sizeSoFar = size;
                  if(lesson != null) {
                     // Null lessons add nothing, matching writeTo, which skips them.
                     sizeSoFar = size + CodedOutputByteBufferNano.computeMessageSize(8, lesson);
                  }

                  ++i;
                  size = sizeSoFar;
               }
            }
         }

         // From here on, each optional field is added only if its presence bit is set, in the same
         // field order as writeTo.
         size = sizeSoFar;
         if((this.bitField0_ & 16) != 0) {
            size = sizeSoFar + CodedOutputByteBufferNano.computeInt32Size(9, this.level_);
         }

         sizeSoFar = size;
         if((this.bitField0_ & 32) != 0) {
            sizeSoFar = size + CodedOutputByteBufferNano.computeInt32Size(10, this.liveLessonCount_);
         }

         size = sizeSoFar;
         if((this.bitField0_ & 64) != 0) {
            size = sizeSoFar + CodedOutputByteBufferNano.computeStringSize(11, this.title_);
         }

         sizeSoFar = size;
         if((this.bitField0_ & 128) != 0) {
            sizeSoFar = size + CodedOutputByteBufferNano.computeInt64Size(12, this.courseId_);
         }

         int totalSize = sizeSoFar;
         if((this.bitField0_ & 256) != 0) {
            totalSize = sizeSoFar + CodedOutputByteBufferNano.computeBoolSize(13, this.showLevelTestInfo_);
         }

         // With nothing set and an empty lesson list, the result is just the base class's size.
         return totalSize;
      }
   }

   @Override
   public RespOfGetUserEBCourseSchedule mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 55748);
      if(result.isSupported) {
         return (RespOfGetUserEBCourseSchedule)result.result;
      } else {
         while(true) {
            // A tag is field number times 8 plus wire type; readTag returns 0 when the input is
            // exhausted, which is the normal way out of this loop.
            int tag = input.readTag();
            switch(tag) {
            case 0:
               return this;
            // Tag 8 is field 1 with varint type 0; tag 18 is field 2 with length-delimited type 2,
            // and the same rule maps each case below to the field numbers used in writeTo.
            case 8:
               this.errNo_ = input.readInt32();
               this.bitField0_ |= 1;
               break;
            case 18:
               this.errTips_ = input.readString();
               this.bitField0_ |= 2;
               break;
            case 24:
               this.courseStartTime_ = input.readInt64();
               this.bitField0_ |= 4;
               break;
            case 32:
               this.courseEndTime_ = input.readInt64();
               this.bitField0_ |= 8;
               break;
            case 42:
               // An existing sub-message is merged into rather than replaced, so a second field 5
               // entry in the input updates the same speaker instance.
               if(this.speaker == null) {
                  this.speaker = new EBCourseRole();
               }

               input.readMessage(this.speaker);
               break;
            case 50:
               if(this.mentor == null) {
                  this.mentor = new EBCourseRole();
               }

               input.readMessage(this.mentor);
               break;
            case 58:
               if(this.mentorWechatInfo == null) {
                  this.mentorWechatInfo = new EBCourseMentorWechatInfo();
               }

               input.readMessage(this.mentorWechatInfo);
               break;
            case 66:
               // Repeated lessons are appended to the existing list
               int i = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
               int existing;
               if(this.lessonList == null) {
                  existing = 0;
               } else {
                  existing = this.lessonList.length;
               }

               // The new array holds the lessons already present plus the count from
               // WireFormatNano.getRepeatedFieldArrayLength. With 2 existing lessons and a count of 3 it has 5 slots: slots
               // 0 and 1 are copied and slots 2 to 4 are read.
               EBCourseScheduleData[] lessons = new EBCourseScheduleData[i + existing];
               i = existing;
               if(existing != 0) {
                  System.arraycopy(this.lessonList, 0, lessons, 0, existing);
                  i = existing;
               }

               // Every lesson but the last is read and then followed by readTag, which consumes
               // the next tag 66 that WireFormatNano.getRepeatedFieldArrayLength already counted;
               // the last one skips readTag because the outer loop reads the next tag itself.
               while(i < lessons.length - 1) {
                  lessons[i] = new EBCourseScheduleData();
                  input.readMessage(lessons[i]);
                  input.readTag();
                  ++i;
               }

               // After the loop i equals lessons.length - 1, so this fills the final slot; the new
               // array replaces lessonList only after all entries are read.
               lessons[i] = new EBCourseScheduleData();
               input.readMessage(lessons[i]);
               this.lessonList = lessons;
               break;
            case 72:
               // Unknown level values are ignored
               int level = input.readInt32();
               // A value of 5, for example, falls to default: level_ and bit 16 keep whatever they
               // held before this entry.
               switch(level) {
               case 0:
               case 1:
               case 2:
                  this.level_ = level;
                  this.bitField0_ |= 16;
               default:
                  break;
               }
               break;
            case 80:
               // Unlike level, liveLessonCount is stored as read with no range check, and its bit
               // is set even for 0.
               this.liveLessonCount_ = input.readInt32();
               this.bitField0_ |= 32;
               break;
            case 90:
               this.title_ = input.readString();
               this.bitField0_ |= 64;
               break;
            case 96:
               this.courseId_ = input.readInt64();
               this.bitField0_ |= 128;
               break;
            case 104:
               // A later tag 104 overwrites an earlier one; for every scalar and string field the
               // last occurrence in the input wins.
               this.showLevelTestInfo_ = input.readBool();
               this.bitField0_ |= 256;
               break;
            default:
               // Tags this class does not know go to WireFormatNano.parseUnknownField. When it returns false,
               // parsing stops and the object is returned as filled so far.
               boolean parsed = WireFormatNano.parseUnknownField(input, tag);
               if(!parsed) {
                  return this;
               }
            }
         }
      }
   }

   public static RespOfGetUserEBCourseSchedule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      // The proxy may supply the result; otherwise MessageNano.mergeFrom fills a fresh instance
      // from the whole array and throws InvalidProtocolBufferNanoException on malformed bytes.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 55750);
      return result.isSupported?(RespOfGetUserEBCourseSchedule)result.result:MessageNano.mergeFrom(new RespOfGetUserEBCourseSchedule(), data);
   }

   public static RespOfGetUserEBCourseSchedule parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 55752);
      // Reads into a new instance until tag 0 or until parseUnknownField returns false, returning
      // the filled object.
      return result.isSupported?(RespOfGetUserEBCourseSchedule)result.result:(new RespOfGetUserEBCourseSchedule()).mergeFrom(input);
   }
}
