/*
 * Mutable protocol-buffer nano message with ten fields numbered 1 to 10. Eight are scalar or
 * string fields whose presence is tracked by bits in bitField0_, and two are repeated message
 * arrays at fields 6 and 7. Setters store a value and raise its bit, clearers restore the default
 * and drop the bit, and clear() resets everything at construction. writeTo and
 * computeSerializedSize both emit only fields whose bit is set plus each non-null array element,
 * in ascending field order, so the two must change together; mergeFrom reads tagged input back
 * into the same fields, appending to the arrays. Most non-trivial methods first call PatchProxy
 * and return its result instead when it reports isSupported.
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

/**
 * Fields are plain and unguarded, so one instance shared across threads needs outside locking.
 */
public final class RespScholarshipHistoryPageV2 extends MessageNano {
   /**
    * Zero-length array created once by emptyArray(); volatile so a thread that sees a non-null
    * value also sees the finished array.
    */
   private static volatile RespScholarshipHistoryPageV2[] _emptyArray;
   /**
    * Static field passed to every PatchProxy.proxy call in this class.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   private boolean assignmentHasMore_;
   private int assignmentNextOffset_;
   /**
    * The two arrays are public and carry no presence bit; writeTo and computeSerializedSize skip a
    * null array and null elements rather than failing on them.
    */
   public LessonAssignmentScore[] assignmentScores;
   /**
    * Presence bits: 1 errNo, 2 errTips, 4 showRestart, 8 start date, 16 end date, 32 next offset,
    * 64 hasMore, 128 average score.
    */
   private int bitField0_;
   private int currentAssignmentAvgScore_;
   private int errNo_;
   private String errTips_;
   public ScholarshipDayInfo[] monthAchieveDays;
   private String scholarshipEndDate_;
   private String scholarshipStartDate_;
   private boolean showRestart_;

   public static RespScholarshipHistoryPageV2[] emptyArray() {
      // The first check avoids taking the lock once the array exists; the second, inside the lock,
      // stops two racing threads from each creating one, so every caller gets the same instance.
      if(_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if(_emptyArray == null) {
               _emptyArray = new RespScholarshipHistoryPageV2[0];
            }
         }
      }

      return _emptyArray;
   }

   public RespScholarshipHistoryPageV2() {
      // Running clear() means strings start as "" and arrays as empty arrays, not null.
      this.clear();
   }

   public int getErrNo() {
      return this.errNo_;
   }

   /**
    * Int and boolean setters accept any value, including 0 or false, and still raise the bit, so
    * an explicitly set default is written out while an unset one is not.
    */
   public RespScholarshipHistoryPageV2 setErrNo(int errNo) {
      this.errNo_ = errNo;
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasErrNo() {
      return (this.bitField0_ & 1) != 0;
   }

   public RespScholarshipHistoryPageV2 clearErrNo() {
      this.errNo_ = 0;
      // -2 is ~1 in two's complement, so only bit 1 drops; the other clearers use -3, -5, -9, -17,
      // -33, -65 and -129 for bits 2 through 128.
      this.bitField0_ &= -2;
      return this;
   }

   public String getErrTips() {
      return this.errTips_;
   }

   public RespScholarshipHistoryPageV2 setErrTips(String errTips) {
      // When PatchProxy reports isSupported, its result replaces the whole body, so neither the
      // null check nor the bit update below runs.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 58297);
      if(result.isSupported) {
         return (RespScholarshipHistoryPageV2)result.result;
      } else if(errTips == null) {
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

   public RespScholarshipHistoryPageV2 clearErrTips() {
      // Clearing restores the empty string rather than null so later equals, hashCode and size
      // calls still work.
      this.errTips_ = "";
      this.bitField0_ &= -3;
      return this;
   }

   public boolean getShowRestart() {
      return this.showRestart_;
   }

   public RespScholarshipHistoryPageV2 setShowRestart(boolean showRestart) {
      this.showRestart_ = showRestart;
      this.bitField0_ |= 4;
      return this;
   }

   public boolean hasShowRestart() {
      return (this.bitField0_ & 4) != 0;
   }

   public RespScholarshipHistoryPageV2 clearShowRestart() {
      this.showRestart_ = false;
      this.bitField0_ &= -5;
      return this;
   }

   public String getScholarshipStartDate() {
      return this.scholarshipStartDate_;
   }

   public RespScholarshipHistoryPageV2 setScholarshipStartDate(String scholarshipStartDate) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{scholarshipStartDate}, this, changeQuickRedirect, false, 58294);
      if(result.isSupported) {
         return (RespScholarshipHistoryPageV2)result.result;
      } else if(scholarshipStartDate == null) {
         throw new NullPointerException();
      } else {
         this.scholarshipStartDate_ = scholarshipStartDate;
         this.bitField0_ |= 8;
         return this;
      }
   }

   public boolean hasScholarshipStartDate() {
      return (this.bitField0_ & 8) != 0;
   }

   public RespScholarshipHistoryPageV2 clearScholarshipStartDate() {
      this.scholarshipStartDate_ = "";
      this.bitField0_ &= -9;
      return this;
   }

   public String getScholarshipEndDate() {
      return this.scholarshipEndDate_;
   }

   public RespScholarshipHistoryPageV2 setScholarshipEndDate(String scholarshipEndDate) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{scholarshipEndDate}, this, changeQuickRedirect, false, 58292);
      if(result.isSupported) {
         return (RespScholarshipHistoryPageV2)result.result;
      } else if(scholarshipEndDate == null) {
         throw new NullPointerException();
      } else {
         this.scholarshipEndDate_ = scholarshipEndDate;
         this.bitField0_ |= 16;
         return this;
      }
   }

   public boolean hasScholarshipEndDate() {
      return (this.bitField0_ & 16) != 0;
   }

   public RespScholarshipHistoryPageV2 clearScholarshipEndDate() {
      this.scholarshipEndDate_ = "";
      this.bitField0_ &= -17;
      return this;
   }

   public int getAssignmentNextOffset() {
      return this.assignmentNextOffset_;
   }

   public RespScholarshipHistoryPageV2 setAssignmentNextOffset(int assignmentNextOffset) {
      this.assignmentNextOffset_ = assignmentNextOffset;
      this.bitField0_ |= 32;
      return this;
   }

   public boolean hasAssignmentNextOffset() {
      return (this.bitField0_ & 32) != 0;
   }

   public RespScholarshipHistoryPageV2 clearAssignmentNextOffset() {
      this.assignmentNextOffset_ = 0;
      this.bitField0_ &= -33;
      return this;
   }

   public boolean getAssignmentHasMore() {
      return this.assignmentHasMore_;
   }

   public RespScholarshipHistoryPageV2 setAssignmentHasMore(boolean assignmentHasMore) {
      this.assignmentHasMore_ = assignmentHasMore;
      this.bitField0_ |= 64;
      return this;
   }

   public boolean hasAssignmentHasMore() {
      return (this.bitField0_ & 64) != 0;
   }

   public RespScholarshipHistoryPageV2 clearAssignmentHasMore() {
      this.assignmentHasMore_ = false;
      this.bitField0_ &= -65;
      return this;
   }

   public int getCurrentAssignmentAvgScore() {
      return this.currentAssignmentAvgScore_;
   }

   public RespScholarshipHistoryPageV2 setCurrentAssignmentAvgScore(int currentAssignmentAvgScore) {
      this.currentAssignmentAvgScore_ = currentAssignmentAvgScore;
      this.bitField0_ |= 128;
      return this;
   }

   public boolean hasCurrentAssignmentAvgScore() {
      return (this.bitField0_ & 128) != 0;
   }

   public RespScholarshipHistoryPageV2 clearCurrentAssignmentAvgScore() {
      this.currentAssignmentAvgScore_ = 0;
      this.bitField0_ &= -129;
      return this;
   }

   public RespScholarshipHistoryPageV2 clear() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58295);
      if(result.isSupported) {
         return (RespScholarshipHistoryPageV2)result.result;
      } else {
         // Drops all presence bits at once; the values below are then what getters return when
         // nothing is set.
         this.bitField0_ = 0;
         this.errNo_ = 0;
         this.errTips_ = "";
         this.showRestart_ = false;
         this.scholarshipStartDate_ = "";
         this.scholarshipEndDate_ = "";
         // Arrays start from the element types' emptyArray(); mergeFrom never writes into the
         // current array but allocates a larger one before adding elements.
         this.monthAchieveDays = ScholarshipDayInfo.emptyArray();
         this.assignmentScores = LessonAssignmentScore.emptyArray();
         this.assignmentNextOffset_ = 0;
         this.assignmentHasMore_ = false;
         this.currentAssignmentAvgScore_ = 0;
         // -1 marks any cached serialized size as stale so the next size query recomputes it.
         this.cachedSize = -1;
         return this;
      }
   }

   @Override
   public boolean equals(Object o) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 58290);
      if(result.isSupported) {
         return ((Boolean)result.result).booleanValue();
      } else if(o == this) {
         return true;
      } else if(!(o instanceof RespScholarshipHistoryPageV2)) {
         return false;
      } else {
         RespScholarshipHistoryPageV2 other = (RespScholarshipHistoryPageV2)o;
         // Equal only if each scalar field has the same presence bit and value, so an unset errNo
         // and an explicitly set 0 differ; the arrays are compared element by element through
         // InternalNano.equals.
         if((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.errNo_ == other.errNo_ && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.errTips_.equals(other.errTips_) && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.showRestart_ == other.showRestart_ && (this.bitField0_ & 8) == (other.bitField0_ & 8) && this.scholarshipStartDate_.equals(other.scholarshipStartDate_) && (this.bitField0_ & 16) == (other.bitField0_ & 16) && this.scholarshipEndDate_.equals(other.scholarshipEndDate_) && InternalNano.equals(this.monthAchieveDays, other.monthAchieveDays) && InternalNano.equals(this.assignmentScores, other.assignmentScores) && (this.bitField0_ & 32) == (other.bitField0_ & 32) && this.assignmentNextOffset_ == other.assignmentNextOffset_ && (this.bitField0_ & 64) == (other.bitField0_ & 64) && this.assignmentHasMore_ == other.assignmentHasMore_ && (this.bitField0_ & 128) == (other.bitField0_ & 128) && this.currentAssignmentAvgScore_ == other.currentAssignmentAvgScore_) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58288);
      if(result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         // The hash is seeded with the class name.
         int classNameHash = this.getClass().getName().hashCode();
         int errNo = this.errNo_;
         int showRestartHash;
         if(this.showRestart_) {
            // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
            showRestartHash = 1231;
         } else {
            showRestartHash = 1237;
         }

         int nextOffset = this.assignmentNextOffset_;
         int hasMoreHash;
         if(this.assignmentHasMore_) {
            hasMoreHash = 1231;
         } else {
            hasMoreHash = 1237;
         }

         int avgScore = this.currentAssignmentAvgScore_;
         int errTipsHash = this.errTips_.hashCode();
         int startDateHash = this.scholarshipStartDate_.hashCode();
         int endDateHash = this.scholarshipEndDate_.hashCode();
         int monthAchieveDaysHash = InternalNano.hashCode(this.monthAchieveDays);
         int assignmentScoresHash = InternalNano.hashCode(this.assignmentScores);
         // Starts from 527 (17 * 31) and folds in each field with multiplier 31, in field-number
         // order. Presence bits are left out, which stays consistent with equals: equal messages
         // have equal values and so equal hashes, while messages differing only in bits may
         // collide.
         return ((((((((((527 + classNameHash) * 31 + errNo) * 31 + errTipsHash) * 31 + showRestartHash) * 31 + startDateHash) * 31 + endDateHash) * 31 + monthAchieveDaysHash) * 31 + assignmentScoresHash) * 31 + nextOffset) * 31 + hasMoreHash) * 31 + avgScore;
      }
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if(!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 58289).isSupported) {
         // Each scalar is written only when its bit is set, so after parsing, a field is present
         // exactly when it was present on the wire.
         if((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
         }

         if((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
         }

         if((this.bitField0_ & 4) != 0) {
            output.writeBool(3, this.showRestart_);
         }

         if((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.scholarshipStartDate_);
         }

         if((this.bitField0_ & 16) != 0) {
            output.writeString(5, this.scholarshipEndDate_);
         }

         int i;
         // Each non-null element becomes its own length-delimited entry tagged 6, and null entries
         // are skipped, so a parsed copy of an array holding nulls comes back shorter.
         if(this.monthAchieveDays != null && this.monthAchieveDays.length > 0) {
            for(i = 0; i < this.monthAchieveDays.length; ++i) {
               ScholarshipDayInfo info = this.monthAchieveDays[i];
               if(info != null) {
                  output.writeMessage(6, info);
               }
            }
         }

         if(this.assignmentScores != null && this.assignmentScores.length > 0) {
            for(i = 0; i < this.assignmentScores.length; ++i) {
               LessonAssignmentScore scores = this.assignmentScores[i];
               if(scores != null) {
                  output.writeMessage(7, scores);
               }
            }
         }

         // Fields 8 to 10 follow the arrays, the same order computeSerializedSize totals them in.
         if((this.bitField0_ & 32) != 0) {
            output.writeInt32(8, this.assignmentNextOffset_);
         }

         if((this.bitField0_ & 64) != 0) {
            output.writeBool(9, this.assignmentHasMore_);
         }

         if((this.bitField0_ & 128) != 0) {
            output.writeInt32(10, this.currentAssignmentAvgScore_);
         }

         // The superclass writeTo runs last, after all ten fields.
         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58291);
      if(result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         // size and nextSize leapfrog: each step writes the running total into the other variable,
         // so after every block the total sits in whichever was assigned last.
         int size = super.computeSerializedSize();
         int nextSize = size;
         if((this.bitField0_ & 1) != 0) {
            nextSize = size + CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
         }

         size = nextSize;
         if((this.bitField0_ & 2) != 0) {
            size = nextSize + CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
         }

         nextSize = size;
         if((this.bitField0_ & 4) != 0) {
            nextSize = size + CodedOutputByteBufferNano.computeBoolSize(3, this.showRestart_);
         }

         size = nextSize;
         if((this.bitField0_ & 8) != 0) {
            size = nextSize + CodedOutputByteBufferNano.computeStringSize(4, this.scholarshipStartDate_);
         }

         nextSize = size;
         if((this.bitField0_ & 16) != 0) {
            nextSize = size + CodedOutputByteBufferNano.computeStringSize(5, this.scholarshipEndDate_);
         }

         int i;
         size = nextSize;
         if(this.monthAchieveDays != null) {
            size = nextSize;
            if(this.monthAchieveDays.length > 0) {
               size = nextSize;

               for(i = 0; i < this.monthAchieveDays.length; ++i) {
                  ScholarshipDayInfo info = this.monthAchieveDays[i];
                  if(info != null) {
                     // Adds each non-null element's tagged, length-prefixed size; skipping nulls
                     // mirrors writeTo, and the two must agree or the length a parent writes ahead
                     // of this message would be wrong.
                     size = nextSize + CodedOutputByteBufferNano.computeMessageSize(6, info);
                  }

                  nextSize = size;
               }
            }
         }

         nextSize = size;
         if(this.assignmentScores != null) {
            nextSize = size;
            if(this.assignmentScores.length > 0) {
               nextSize = size;

               for(i = 0; i < this.assignmentScores.length; ++i) {
                  LessonAssignmentScore score = this.assignmentScores[i];
                  if(score != null) {
                     nextSize = size + CodedOutputByteBufferNano.computeMessageSize(7, score);
                  }

                  size = nextSize;
               }
            }
         }

         size = nextSize;
         if((this.bitField0_ & 32) != 0) {
            size = nextSize + CodedOutputByteBufferNano.computeInt32Size(8, this.assignmentNextOffset_);
         }

         nextSize = size;
         if((this.bitField0_ & 64) != 0) {
            nextSize = size + CodedOutputByteBufferNano.computeBoolSize(9, this.assignmentHasMore_);
         }

         size = nextSize;
         if((this.bitField0_ & 128) != 0) {
            size = nextSize + CodedOutputByteBufferNano.computeInt32Size(10, this.currentAssignmentAvgScore_);
         }

         // Every branch mirrors a write in writeTo; a field added to one method but not the other
         // makes the reported size disagree with the bytes actually written.
         return size;
      }
   }

   @Override
   public RespScholarshipHistoryPageV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 58293);
      if(result.isSupported) {
         return (RespScholarshipHistoryPageV2)result.result;
      } else {
         while(true) {
            // tag = (field number << 3) | wire type; 0 marks the end of input
            int tag = input.readTag();
            int count;
            int index;
            switch(tag) {
            // A tag of 0 means the input is exhausted, so parsing ends with whatever fields were
            // read.
            case 0:
               return this;
            // Each case is field number times 8 plus wire type: 8, 24, 64, 72 and 80 are varints
            // for fields 1, 3, 8, 9 and 10, while 18, 34, 42, 50 and 58 are length-delimited
            // fields 2, 4, 5, 6 and 7. A scalar seen twice keeps the last value.
            case 8:
               this.errNo_ = input.readInt32();
               this.bitField0_ |= 1;
               break;
            case 18:
               this.errTips_ = input.readString();
               this.bitField0_ |= 2;
               break;
            case 24:
               this.showRestart_ = input.readBool();
               this.bitField0_ |= 4;
               break;
            case 34:
               this.scholarshipStartDate_ = input.readString();
               this.bitField0_ |= 8;
               break;
            case 42:
               this.scholarshipEndDate_ = input.readString();
               this.bitField0_ |= 16;
               break;
            case 50:
               // Counts the entries tagged 50 that follow back to back from the current one
               // without consuming them, so the array grows once per run.
               count = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
               if(this.monthAchieveDays == null) {
                  index = 0;
               } else {
                  index = this.monthAchieveDays.length;
               }

               // New elements are appended after existing ones. Example: with 2 held and a run of
               // 3, the array has length 5, positions 0 and 1 are copied, 2 and 3 are read in the
               // loop and 4 after it.
               ScholarshipDayInfo[] infos = new ScholarshipDayInfo[index + count];
               if(index != 0) {
                  System.arraycopy(this.monthAchieveDays, 0, infos, 0, index);
               }

               // After each element but the last, the next tag, already known to be 50, is
               // consumed; the last element is read without reading ahead so the outer loop's
               // readTag picks up whatever follows.
               while(index < infos.length - 1) {
                  infos[index] = new ScholarshipDayInfo();
                  input.readMessage(infos[index]);
                  input.readTag();
                  ++index;
               }

               infos[index] = new ScholarshipDayInfo();
               input.readMessage(infos[index]);
               this.monthAchieveDays = infos;
               break;
            case 58:
               // Same run-based append as field 6, for LessonAssignmentScore entries tagged 58.
               count = WireFormatNano.getRepeatedFieldArrayLength(input, 58);
               if(this.assignmentScores == null) {
                  index = 0;
               } else {
                  index = this.assignmentScores.length;
               }

               LessonAssignmentScore[] scores = new LessonAssignmentScore[index + count];
               if(index != 0) {
                  System.arraycopy(this.assignmentScores, 0, scores, 0, index);
               }

               while(index < scores.length - 1) {
                  scores[index] = new LessonAssignmentScore();
                  input.readMessage(scores[index]);
                  input.readTag();
                  ++index;
               }

               scores[index] = new LessonAssignmentScore();
               input.readMessage(scores[index]);
               this.assignmentScores = scores;
               break;
            case 64:
               this.assignmentNextOffset_ = input.readInt32();
               this.bitField0_ |= 32;
               break;
            case 72:
               this.assignmentHasMore_ = input.readBool();
               this.bitField0_ |= 64;
               break;
            case 80:
               this.currentAssignmentAvgScore_ = input.readInt32();
               this.bitField0_ |= 128;
               break;
            default:
               // Unknown fields are skipped; when parseUnknownField returns false, parsing stops
               // and the message is returned as filled so far.
               if(!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
               }
            }
         }
      }
   }

   public static RespScholarshipHistoryPageV2 parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes}, (Object)null, changeQuickRedirect, true, 58296);
      // Parsing a byte array starts from a freshly cleared message; malformed input surfaces as
      // InvalidProtocolBufferNanoException from MessageNano.mergeFrom.
      return result.isSupported?(RespScholarshipHistoryPageV2)result.result:(RespScholarshipHistoryPageV2)MessageNano.mergeFrom(new RespScholarshipHistoryPageV2(), bytes);
   }

   public static RespScholarshipHistoryPageV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 58287);
      // Reads from the buffer's current position into a new message until mergeFrom returns.
      return result.isSupported?(RespScholarshipHistoryPageV2)result.result:(new RespScholarshipHistoryPageV2()).mergeFrom(input);
   }
}
