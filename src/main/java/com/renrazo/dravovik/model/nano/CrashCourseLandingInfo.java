/*
 * Holds a landing summary and converts it to and from the protocol buffer wire format through the
 * nano runtime. The summary has two status values, a remaining-chance count, a button schema
 * string, a remaining-seconds count and a repeated list of SimpleLesson messages. The five
 * optional fields each own a bit in bitField0_ (1, 2, 4, 8 and 16), which setters raise, clearers
 * drop, and writeTo and computeSerializedSize test. The lesson list is written per element and has
 * no bit. mergeFrom keeps only listed values for the two status fields, while the setters store
 * any int. Several methods first call PatchProxy.proxy and return its result when it reports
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

public final class CrashCourseLandingInfo extends MessageNano {
   private static volatile CrashCourseLandingInfo[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Presence bits: 1 is missionStatus_, 2 remainedChance_, 4 userMissionStatus_, 8 buttonSchema_
    * and 16 remainedSeconds_.
    */
   private int bitField0_;
   private String buttonSchema_;
   /**
    * Repeated field 3 with no presence bit. clear sets it to SimpleLesson.emptyArray(), and
    * mergeFrom appends to it.
    */
   public SimpleLesson[] lessonList;
   /**
    * mergeFrom keeps only the values 0 to 3 for this field.
    */
   private int missionStatus_;
   private int remainedChance_;
   private int remainedSeconds_;
   /**
    * mergeFrom keeps only the values 0 to 5 for this field.
    */
   private int userMissionStatus_;

   /**
    * Double-checked lazy creation: the volatile field and the second null test under the lock stop
    * two threads from each storing their own array.
    */
   public static CrashCourseLandingInfo[] emptyArray() {
      if(_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if(_emptyArray == null) {
               _emptyArray = new CrashCourseLandingInfo[0];
            }
         }
      }

      return _emptyArray;
   }

   public final int getMissionStatus() {
      return this.missionStatus_;
   }

   public final CrashCourseLandingInfo setMissionStatus(int missionStatus) {
      // Has no range check, unlike mergeFrom, so a value outside 0 to 3 is stored and written out
      // as given.
      this.missionStatus_ = missionStatus;
      this.bitField0_ |= 1;
      return this;
   }

   public final boolean hasMissionStatus() {
      return (this.bitField0_ & 1) != 0;
   }

   public final CrashCourseLandingInfo clearMissionStatus() {
      this.missionStatus_ = 0;
      // -2 is ~1, so only bit 1 is cleared; for example, 31 becomes 30.
      this.bitField0_ &= -2;
      return this;
   }

   public final int getRemainedChance() {
      return this.remainedChance_;
   }

   public final CrashCourseLandingInfo setRemainedChance(int remainedChance) {
      this.remainedChance_ = remainedChance;
      this.bitField0_ |= 2;
      return this;
   }

   public final boolean hasRemainedChance() {
      return (this.bitField0_ & 2) != 0;
   }

   public final CrashCourseLandingInfo clearRemainedChance() {
      this.remainedChance_ = 0;
      this.bitField0_ &= -3;
      return this;
   }

   public final int getUserMissionStatus() {
      return this.userMissionStatus_;
   }

   public final CrashCourseLandingInfo setUserMissionStatus(int userMissionStatus) {
      // Accepts any int, although parsing keeps only 0 to 5.
      this.userMissionStatus_ = userMissionStatus;
      this.bitField0_ |= 4;
      return this;
   }

   public final boolean hasUserMissionStatus() {
      return (this.bitField0_ & 4) != 0;
   }

   public final CrashCourseLandingInfo clearUserMissionStatus() {
      this.userMissionStatus_ = 0;
      this.bitField0_ &= -5;
      return this;
   }

   public final String getButtonSchema() {
      return this.buttonSchema_;
   }

   public final CrashCourseLandingInfo setButtonSchema(String buttonSchema) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{buttonSchema}, this, changeQuickRedirect, false, 45462);
      if(result.isSupported) {
         return (CrashCourseLandingInfo)result.result;
      } else if(buttonSchema == null) {
         // Null is rejected because equals and hashCode call methods on buttonSchema_ without
         // checking for null.
         throw new NullPointerException();
      } else {
         this.buttonSchema_ = buttonSchema;
         this.bitField0_ |= 8;
         return this;
      }
   }

   public final boolean hasButtonSchema() {
      return (this.bitField0_ & 8) != 0;
   }

   public final CrashCourseLandingInfo clearButtonSchema() {
      this.buttonSchema_ = "";
      // -9 is ~8, so only the button schema bit is cleared; for example, 31 becomes 23.
      this.bitField0_ &= -9;
      return this;
   }

   public final int getRemainedSeconds() {
      return this.remainedSeconds_;
   }

   public final CrashCourseLandingInfo setRemainedSeconds(int remainedSeconds) {
      this.remainedSeconds_ = remainedSeconds;
      this.bitField0_ |= 16;
      return this;
   }

   public final boolean hasRemainedSeconds() {
      return (this.bitField0_ & 16) != 0;
   }

   public final CrashCourseLandingInfo clearRemainedSeconds() {
      this.remainedSeconds_ = 0;
      // -17 is ~16; for example, 31 becomes 15.
      this.bitField0_ &= -17;
      return this;
   }

   public CrashCourseLandingInfo() {
      this.clear();
   }

   public CrashCourseLandingInfo clear() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45460);
      if(result.isSupported) {
         return (CrashCourseLandingInfo)result.result;
      } else {
         // With every bit at 0, writeTo emits only lesson entries, if any, until fields are set
         // again.
         this.bitField0_ = 0;
         this.missionStatus_ = 0;
         this.remainedChance_ = 0;
         this.lessonList = SimpleLesson.emptyArray();
         this.userMissionStatus_ = 0;
         this.buttonSchema_ = "";
         this.remainedSeconds_ = 0;
         // -1 marks the cached serialized size as stale, so it is recomputed after the reset.
         this.cachedSize = -1;
         return this;
      }
   }

   public boolean equals(Object o) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 45456);
      if(result.isSupported) {
         return ((Boolean)result.result).booleanValue();
      } else if(o == this) {
         return true;
      } else if(!(o instanceof CrashCourseLandingInfo)) {
         return false;
      } else {
         int bits = this.bitField0_;
         CrashCourseLandingInfo other = (CrashCourseLandingInfo)o;
         // Each field's presence bit is compared together with its value. A remainedChance_ set to
         // 0 therefore differs from one never set, although both read as 0.
         if((bits & 1) == (other.bitField0_ & 1) && this.missionStatus_ == other.missionStatus_ && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.remainedChance_ == other.remainedChance_ && InternalNano.equals(this.lessonList, other.lessonList)) {
            bits = this.bitField0_;
            if((bits & 4) == (other.bitField0_ & 4) && this.userMissionStatus_ == other.userMissionStatus_ && (this.bitField0_ & 8) == (other.bitField0_ & 8) && this.buttonSchema_.equals(other.buttonSchema_)) {
               bits = this.bitField0_;
               // The last check covers bit 16 and remainedSeconds_. All earlier fields have
               // already matched by this point.
               return (bits & 16) == (other.bitField0_ & 16) && this.remainedSeconds_ == other.remainedSeconds_;
            } else {
               return false;
            }
         } else {
            return false;
         }
      }
   }

   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45454);
      // Starts from 527 (17 × 31) plus the hash of the class name, then multiplies by 31 and adds
      // each field in field order. Bits are left out, so messages that differ only in presence
      // still share a hash.
      return result.isSupported?((Integer)result.result).intValue():((((((527 + this.getClass().getName().hashCode()) * 31 + this.missionStatus_) * 31 + this.remainedChance_) * 31 + InternalNano.hashCode(this.lessonList)) * 31 + this.userMissionStatus_) * 31 + this.buttonSchema_.hashCode()) * 31 + this.remainedSeconds_;
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 45455);
      // On the patched path nothing is written. Otherwise the fields go out in field-number order
      // from 1 to 6.
      if(!result.isSupported) {
         if((this.bitField0_ & 1) != 0) {
            // writeInt32 writes a varint, so a negative value takes ten bytes, while small
            // non-negative values take one.
            output.writeInt32(1, this.missionStatus_);
         }

         if((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.remainedChance_);
         }

         SimpleLesson[] lessons = this.lessonList;
         // A null or empty list writes nothing, and null elements inside the list are skipped.
         if(lessons != null && lessons.length > 0) {
            for(int i = 0; i < this.lessonList.length; ++i) {
               SimpleLesson element = this.lessonList[i];
               if(element != null) {
                  output.writeMessage(3, element);
               }
            }
         }

         if((this.bitField0_ & 4) != 0) {
            output.writeInt32(4, this.userMissionStatus_);
         }

         if((this.bitField0_ & 8) != 0) {
            output.writeString(5, this.buttonSchema_);
         }

         if((this.bitField0_ & 16) != 0) {
            output.writeInt32(6, this.remainedSeconds_);
         }

         // Called after all known fields, so anything it adds follows field 6.
         super.writeTo(output);
      }
   }

   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45457);
      if(result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         // Must count the same fields as writeTo under the same checks, or the reported size would
         // not match the bytes actually written.
         int size = super.computeSerializedSize();
         if((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.missionStatus_);
         }

         if((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.remainedChance_);
         }

         SimpleLesson[] lessons = this.lessonList;
         if(lessons != null && lessons.length > 0) {
            for(int i = 0; i < this.lessonList.length; ++i) {
               SimpleLesson element = this.lessonList[i];
               if(element != null) {
                  size += CodedOutputByteBufferNano.computeMessageSize(3, element);
               }
            }
         }

         if((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.userMissionStatus_);
         }

         if((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.buttonSchema_);
         }

         if((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.remainedSeconds_);
         }

         return size;
      }
   }

   public CrashCourseLandingInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 45461);
      if(result.isSupported) {
         return (CrashCourseLandingInfo)result.result;
      } else {
         while(true) {
            int value;
            while(true) {
               // Tags are (field << 3) | wire type. 8, 16, 32 and 48 are varint fields 1, 2, 4 and
               // 6. 26 and 42 are length-delimited fields 3 and 5. 0 means the end of input.
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  return this;
               case 8:
                  value = input.readInt32();
                  // unknown enum values are skipped
                  switch(value) {
                  // Values 0 to 3 fall through to the assignment. Any other value leaves
                  // missionStatus_ and bit 1 as they were before this tag.
                  case 0:
                  case 1:
                  case 2:
                  case 3:
                     this.missionStatus_ = value;
                     this.bitField0_ |= 1;
                  default:
                     break;
                  }
                  // This break leaves the tag switch and goes back to reading the next tag; the
                  // inner break only left the value switch.
                  break;
               case 16:
                  // No range check here, unlike the two status fields.
                  this.remainedChance_ = input.readInt32();
                  this.bitField0_ |= 2;
                  break;
               case 26:
                  // Counts the consecutive field 3 entries. For example, with 0 lessons held and a
                  // run of 3, the array is sized 3, slots 0 and 1 are read in the loop and slot 2
                  // is read after it.
                  int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                  SimpleLesson[] lessons = this.lessonList;
                  int arrayLength = lessons == null?0:lessons.length;
                  lessons = new SimpleLesson[count + arrayLength];
                  if(arrayLength != 0) {
                     System.arraycopy(this.lessonList, 0, lessons, 0, arrayLength);
                  }

                  // The readTag after every element except the last consumes the next 26 tag,
                  // which the count has already seen. The final element leaves the tag that
                  // follows for the outer loop.
                  while(arrayLength < lessons.length - 1) {
                     lessons[arrayLength] = new SimpleLesson();
                     input.readMessage(lessons[arrayLength]);
                     input.readTag();
                     ++arrayLength;
                  }

                  lessons[arrayLength] = new SimpleLesson();
                  input.readMessage(lessons[arrayLength]);
                  this.lessonList = lessons;
                  break;
               case 32:
                  value = input.readInt32();
                  // For userMissionStatus_ the values 0 to 5 are accepted. Anything else is
                  // discarded, and bit 4 keeps its previous state.
                  switch(value) {
                  case 0:
                  case 1:
                  case 2:
                  case 3:
                  case 4:
                  case 5:
                     this.userMissionStatus_ = value;
                     this.bitField0_ |= 4;
                  default:
                     break;
                  }
                  break;
               case 42:
                  this.buttonSchema_ = input.readString();
                  this.bitField0_ |= 8;
                  break;
               case 48:
                  // A plain varint read that stores any int, negatives included.
                  this.remainedSeconds_ = input.readInt32();
                  this.bitField0_ |= 16;
                  break;
               default:
                  // Unknown fields are skipped. A false result from parseUnknownField, on an
                  // end-group tag, ends parsing and returns this.
                  if(!WireFormatNano.parseUnknownField(input, tag)) {
                     return this;
                  }
               }
            }
         }
      }
   }

   public static CrashCourseLandingInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 45459);
      if(result.isSupported) {
         return (CrashCourseLandingInfo)result.result;
      } else {
         CrashCourseLandingInfo message = new CrashCourseLandingInfo();
         // Throws InvalidProtocolBufferNanoException when the bytes do not form a valid message.
         return MessageNano.mergeFrom(message, data);
      }
   }

   public static CrashCourseLandingInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 45458);
      // Reads until tag 0 or an end-group tag, so the stream should contain only this message's
      // fields.
      return result.isSupported?(CrashCourseLandingInfo)result.result:(new CrashCourseLandingInfo()).mergeFrom(input);
   }
}
