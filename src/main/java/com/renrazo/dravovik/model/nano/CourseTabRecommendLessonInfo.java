/*
 * Holds one recommended lesson entry as a protobuf nano message with eleven optional fields, and
 * reads and writes it in the protobuf wire format. Each setter, clearer and successful read in
 * mergeFrom updates both a field and its bit in bitField0_. The has methods, equals,
 * computeSerializedSize and writeTo all consult those bits, so a field counts as present only
 * through its bit. parseFrom builds a fresh instance and fills it through mergeFrom. Many methods,
 * including equals, hashCode, mergeFrom, writeTo and the String setters, first call
 * PatchProxy.proxy and return its result instead of running their own body when it reports the
 * call supported.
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

public final class CourseTabRecommendLessonInfo extends MessageNano {
   /**
    * Passed to each PatchProxy.proxy call in this class; being public and static, one value is
    * shared by all instances and can be assigned from outside.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Created lazily by emptyArray; volatile so that the double-checked lock there makes the
    * finished array visible to other threads.
    */
   private static volatile CourseTabRecommendLessonInfo[] _emptyArray;
   /**
    * Presence bits, one per field: 1 courseType, 2 lessonTitle, 4 milestoneName, 8 lessonStatus,
    * 16 image, 32 icon, 64 schema, 128 lessonFreeTag, 256 lessonCommonTag, 512 lessonId, 1024
    * commonTagType; each bit matches field numbers 1 to 11 in order.
    */
   private int bitField0_;
   /**
    * The constructor starts every String at "" and the setters reject null, so equals, hashCode
    * and the writers call methods on these fields without null checks.
    */
   private String commonTagType_;
   private int courseType_;
   private String icon_;
   private String image_;
   private String lessonCommonTag_;
   private String lessonFreeTag_;
   private long lessonId_;
   private int lessonStatus_;
   private String lessonTitle_;
   private String milestoneName_;
   private String schema_;

   /**
    * Calls clear, so a new instance has no presence bits, empty strings, zero numbers and a
    * cachedSize of -1.
    */
   public CourseTabRecommendLessonInfo() {
      this.clear();
   }

   /**
    * Returns one shared zero-length array; the second null check inside the lock stops two threads
    * that both saw null from each creating an array.
    */
   public static CourseTabRecommendLessonInfo[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new CourseTabRecommendLessonInfo[0];
            }
         }
      }

      return _emptyArray;
   }

   /**
    * Reads a whole message into a new instance through mergeFrom, so reading stops at tag 0 or an
    * end-group tag; an IOException from the reader propagates to the caller.
    */
   public static CourseTabRecommendLessonInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 45432);
      return result.isSupported ? (CourseTabRecommendLessonInfo)result.result : (new CourseTabRecommendLessonInfo()).mergeFrom(input);
   }

   /**
    * Uses the static MessageNano.mergeFrom helper over the whole array, which reports malformed
    * bytes as InvalidProtocolBufferNanoException rather than a plain IOException.
    */
   public static CourseTabRecommendLessonInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 45440);
      return result.isSupported ? (CourseTabRecommendLessonInfo)result.result : (CourseTabRecommendLessonInfo)MessageNano.mergeFrom(new CourseTabRecommendLessonInfo(), data);
   }

   /**
    * Resets every value and all presence bits at once; setting cachedSize to -1 marks any
    * previously computed size as stale.
    */
   public CourseTabRecommendLessonInfo clear() {
      this.bitField0_ = 0;
      this.courseType_ = 0;
      this.lessonTitle_ = "";
      this.milestoneName_ = "";
      this.lessonStatus_ = 0;
      this.image_ = "";
      this.icon_ = "";
      this.schema_ = "";
      this.lessonFreeTag_ = "";
      this.lessonCommonTag_ = "";
      this.lessonId_ = 0L;
      this.commonTagType_ = "";
      this.cachedSize = -1;
      return this;
   }

   /**
    * -1025 is ~1024, so the AND drops only the commonTagType bit; each clearX method uses the
    * complement of its own bit in the same way, e.g. -2 is ~1 for courseType and -513 is ~512 for
    * lessonId.
    */
   public CourseTabRecommendLessonInfo clearCommonTagType() {
      this.commonTagType_ = "";
      this.bitField0_ &= -1025;
      return this;
   }

   public CourseTabRecommendLessonInfo clearCourseType() {
      this.courseType_ = 0;
      this.bitField0_ &= -2;
      return this;
   }

   public CourseTabRecommendLessonInfo clearIcon() {
      this.icon_ = "";
      this.bitField0_ &= -33;
      return this;
   }

   public CourseTabRecommendLessonInfo clearImage() {
      this.image_ = "";
      this.bitField0_ &= -17;
      return this;
   }

   public CourseTabRecommendLessonInfo clearLessonCommonTag() {
      this.lessonCommonTag_ = "";
      this.bitField0_ &= -257;
      return this;
   }

   public CourseTabRecommendLessonInfo clearLessonFreeTag() {
      this.lessonFreeTag_ = "";
      this.bitField0_ &= -129;
      return this;
   }

   public CourseTabRecommendLessonInfo clearLessonId() {
      this.lessonId_ = 0L;
      this.bitField0_ &= -513;
      return this;
   }

   public CourseTabRecommendLessonInfo clearLessonStatus() {
      this.lessonStatus_ = 0;
      this.bitField0_ &= -9;
      return this;
   }

   public CourseTabRecommendLessonInfo clearLessonTitle() {
      this.lessonTitle_ = "";
      this.bitField0_ &= -3;
      return this;
   }

   public CourseTabRecommendLessonInfo clearMilestoneName() {
      this.milestoneName_ = "";
      this.bitField0_ &= -5;
      return this;
   }

   public CourseTabRecommendLessonInfo clearSchema() {
      this.schema_ = "";
      this.bitField0_ &= -65;
      return this;
   }

   /**
    * For each field, compares the presence bit and then the value; both must match, so an instance
    * with courseType set to 0 differs from one where courseType was never set, even though both
    * hold 0.
    */
   public boolean equals(Object o) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 45438);
      if (result.isSupported) {
         return (Boolean)result.result;
      } else if (o == this) {
         return true;
      } else if (!(o instanceof CourseTabRecommendLessonInfo)) {
         return false;
      } else {
         CourseTabRecommendLessonInfo other = (CourseTabRecommendLessonInfo)o;
         // String values are compared with equals directly, which depends on them never being
         // null.
         if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.courseType_ == other.courseType_ && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.lessonTitle_.equals(other.lessonTitle_) && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.milestoneName_.equals(other.milestoneName_) && (this.bitField0_ & 8) == (other.bitField0_ & 8) && this.lessonStatus_ == other.lessonStatus_ && (this.bitField0_ & 16) == (other.bitField0_ & 16) && this.image_.equals(other.image_) && (this.bitField0_ & 32) == (other.bitField0_ & 32) && this.icon_.equals(other.icon_) && (this.bitField0_ & 64) == (other.bitField0_ & 64) && this.schema_.equals(other.schema_) && (this.bitField0_ & 128) == (other.bitField0_ & 128) && this.lessonFreeTag_.equals(other.lessonFreeTag_) && (this.bitField0_ & 256) == (other.bitField0_ & 256) && this.lessonCommonTag_.equals(other.lessonCommonTag_) && (this.bitField0_ & 512) == (other.bitField0_ & 512) && this.lessonId_ == other.lessonId_ && (this.bitField0_ & 1024) == (other.bitField0_ & 1024) && this.commonTagType_.equals(other.commonTagType_)) {
            return true;
         } else {
            return false;
         }
      }
   }

   /**
    * Getters return the stored value whether or not its bit is set, so an unset field reads as its
    * default; use the matching has method to tell the two apart.
    */
   public String getCommonTagType() {
      return this.commonTagType_;
   }

   public int getCourseType() {
      return this.courseType_;
   }

   public String getIcon() {
      return this.icon_;
   }

   public String getImage() {
      return this.image_;
   }

   public String getLessonCommonTag() {
      return this.lessonCommonTag_;
   }

   public String getLessonFreeTag() {
      return this.lessonFreeTag_;
   }

   public long getLessonId() {
      return this.lessonId_;
   }

   public int getLessonStatus() {
      return this.lessonStatus_;
   }

   public String getLessonTitle() {
      return this.lessonTitle_;
   }

   public String getMilestoneName() {
      return this.milestoneName_;
   }

   public String getSchema() {
      return this.schema_;
   }

   /**
    * Each has method tests one bit of bitField0_; this one tests 1024, which is set by
    * setCommonTagType and by reading tag 90.
    */
   public boolean hasCommonTagType() {
      boolean present;
      if ((this.bitField0_ & 1024) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public boolean hasCourseType() {
      boolean present;
      if ((this.bitField0_ & 1) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public boolean hasIcon() {
      boolean present;
      if ((this.bitField0_ & 32) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public boolean hasImage() {
      boolean present;
      if ((this.bitField0_ & 16) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public boolean hasLessonCommonTag() {
      boolean present;
      if ((this.bitField0_ & 256) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public boolean hasLessonFreeTag() {
      boolean present;
      if ((this.bitField0_ & 128) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public boolean hasLessonId() {
      boolean present;
      if ((this.bitField0_ & 512) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public boolean hasLessonStatus() {
      boolean present;
      if ((this.bitField0_ & 8) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public boolean hasLessonTitle() {
      boolean present;
      if ((this.bitField0_ & 2) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public boolean hasMilestoneName() {
      boolean present;
      if ((this.bitField0_ & 4) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public boolean hasSchema() {
      boolean present;
      if ((this.bitField0_ & 64) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   /**
    * Mixes the class name and all eleven field values with the multiplier 31; presence bits are
    * left out, and equal objects still hash alike because equals also requires equal values.
    */
   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45428);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         int classNameHash = this.getClass().getName().hashCode();
         int courseType = this.courseType_;
         int lessonTitleHash = this.lessonTitle_.hashCode();
         int milestoneNameHash = this.milestoneName_.hashCode();
         int lessonStatus = this.lessonStatus_;
         int imageHash = this.image_.hashCode();
         int iconHash = this.icon_.hashCode();
         int schemaHash = this.schema_.hashCode();
         int lessonFreeTagHash = this.lessonFreeTag_.hashCode();
         int lessonCommonTagHash = this.lessonCommonTag_.hashCode();
         long lessonId = this.lessonId_;
         // 527 is 17*31, the seed folded into the first step. The long lessonId is reduced to an
         // int by XORing its two halves: lessonId = (1L << 32) | 5 contributes 1 ^ 5 = 4.
         return (((((((((((classNameHash + 527) * 31 + courseType) * 31 + lessonTitleHash) * 31 + milestoneNameHash) * 31 + lessonStatus) * 31 + imageHash) * 31 + iconHash) * 31 + schemaHash) * 31 + lessonFreeTagHash) * 31 + lessonCommonTagHash) * 31 + (int)(lessonId ^ lessonId >>> 32)) * 31 + this.commonTagType_.hashCode();
      }
   }

   /**
    * Counts the bytes writeTo will produce: for each present field, its tag size plus its encoded
    * value. Example: courseType 3 costs 2 bytes (one tag byte, one varint byte), and lessonTitle
    * "abc" costs 5 (tag, length 3, three bytes). The bit checks here must stay identical to those
    * in writeTo, or the computed size and the written bytes would disagree.
    */
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45430);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            // int32 values are varints, so a negative courseType takes 10 value bytes instead of
            // 1.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.courseType_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.lessonTitle_);
         }

         if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.milestoneName_);
         }

         if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.lessonStatus_);
         }

         if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.image_);
         }

         if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.icon_);
         }

         if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.schema_);
         }

         if ((this.bitField0_ & 128) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.lessonFreeTag_);
         }

         if ((this.bitField0_ & 256) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.lessonCommonTag_);
         }

         if ((this.bitField0_ & 512) != 0) {
            // lessonId is encoded as a plain varint, so any negative id also takes 10 value bytes.
            size += CodedOutputByteBufferNano.computeInt64Size(10, this.lessonId_);
         }

         if ((this.bitField0_ & 1024) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.commonTagType_);
         }

         return size;
      }
   }

   /**
    * Reads tags until the input ends and overwrites fields as they arrive. Fields absent from the
    * input keep what this instance already held, and a field that appears twice ends with its last
    * value.
    */
   public CourseTabRecommendLessonInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 45435);
      if (result.isSupported) {
         return (CourseTabRecommendLessonInfo)result.result;
      } else {
         while(true) {
            int tag = input.readTag();
            // readTag returns 0 at the end of input, which ends the merge normally.
            if (tag == 0) {
               return this;
            }

            // Each case value is (field number << 3) | wire type: 8 is field 1 as a varint, 18 is
            // field 2 length-delimited, and 80 is field 10 as a varint.
            switch(tag) {
            case 8:
               int courseType = input.readInt32();
               // unknown enum values are skipped
               switch(courseType) {
               case 0:
               case 1:
               case 2:
               case 3:
               case 4:
               case 5:
               case 6:
               case 7:
               case 8:
                  // Accepted values fall through to the default break after storing, so only 0 to
                  // 8 set the value and bit 1; any other number leaves both as they were.
                  this.courseType_ = courseType;
                  this.bitField0_ |= 1;
               default:
                  break;
               }
               break;
            case 18:
               this.lessonTitle_ = input.readString();
               this.bitField0_ |= 2;
               break;
            case 26:
               this.milestoneName_ = input.readString();
               this.bitField0_ |= 4;
               break;
            case 32:
               int lessonStatus = input.readInt32();
               // unknown enum values are skipped
               switch(lessonStatus) {
               case 0:
               case 1:
               case 2:
               case 3:
               case 4:
               case 5:
               case 6:
                  // Same pattern as courseType, but the accepted range is 0 to 6 and the bit is 8.
                  this.lessonStatus_ = lessonStatus;
                  this.bitField0_ |= 8;
               default:
                  break;
               }
               break;
            case 42:
               this.image_ = input.readString();
               this.bitField0_ |= 16;
               break;
            case 50:
               this.icon_ = input.readString();
               this.bitField0_ |= 32;
               break;
            case 58:
               this.schema_ = input.readString();
               this.bitField0_ |= 64;
               break;
            case 66:
               this.lessonFreeTag_ = input.readString();
               this.bitField0_ |= 128;
               break;
            case 74:
               this.lessonCommonTag_ = input.readString();
               this.bitField0_ |= 256;
               break;
            case 80:
               // Read as a signed 64-bit varint, matching writeInt64 in writeTo.
               this.lessonId_ = input.readInt64();
               this.bitField0_ |= 512;
               break;
            case 90:
               this.commonTagType_ = input.readString();
               this.bitField0_ |= 1024;
               break;
            default:
               // Fields with any other tag are skipped and not stored in this instance;
               // parseUnknownField returns false for an end-group tag, which ends this message.
               if (!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
               }
               break;
            }
         }
      }
   }

   /**
    * The String setters throw NullPointerException before touching any state, which keeps the
    * never-null rule that equals, hashCode and the writers rely on.
    */
   public CourseTabRecommendLessonInfo setCommonTagType(String value) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 45433);
      if (result.isSupported) {
         return (CourseTabRecommendLessonInfo)result.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.commonTagType_ = value;
         this.bitField0_ |= 1024;
         return this;
      }
   }

   /**
    * Stores any int and sets bit 1, without the 0 to 8 range that mergeFrom applies when reading
    * tag 8.
    */
   public CourseTabRecommendLessonInfo setCourseType(int value) {
      this.courseType_ = value;
      this.bitField0_ |= 1;
      return this;
   }

   public CourseTabRecommendLessonInfo setIcon(String value) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 45436);
      if (result.isSupported) {
         return (CourseTabRecommendLessonInfo)result.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.icon_ = value;
         this.bitField0_ |= 32;
         return this;
      }
   }

   public CourseTabRecommendLessonInfo setImage(String value) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 45439);
      if (result.isSupported) {
         return (CourseTabRecommendLessonInfo)result.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.image_ = value;
         this.bitField0_ |= 16;
         return this;
      }
   }

   public CourseTabRecommendLessonInfo setLessonCommonTag(String value) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 45437);
      if (result.isSupported) {
         return (CourseTabRecommendLessonInfo)result.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.lessonCommonTag_ = value;
         this.bitField0_ |= 256;
         return this;
      }
   }

   public CourseTabRecommendLessonInfo setLessonFreeTag(String value) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 45431);
      if (result.isSupported) {
         return (CourseTabRecommendLessonInfo)result.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.lessonFreeTag_ = value;
         this.bitField0_ |= 128;
         return this;
      }
   }

   /**
    * Setting bit 512 means the id is written as field 10 even when it is 0.
    */
   public CourseTabRecommendLessonInfo setLessonId(long value) {
      this.lessonId_ = value;
      this.bitField0_ |= 512;
      return this;
   }

   /**
    * Like setCourseType, stores the value unchecked and sets bit 8; mergeFrom accepts only 0 to 6
    * for this field.
    */
   public CourseTabRecommendLessonInfo setLessonStatus(int value) {
      this.lessonStatus_ = value;
      this.bitField0_ |= 8;
      return this;
   }

   public CourseTabRecommendLessonInfo setLessonTitle(String value) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 45442);
      if (result.isSupported) {
         return (CourseTabRecommendLessonInfo)result.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.lessonTitle_ = value;
         this.bitField0_ |= 2;
         return this;
      }
   }

   public CourseTabRecommendLessonInfo setMilestoneName(String value) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 45441);
      if (result.isSupported) {
         return (CourseTabRecommendLessonInfo)result.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.milestoneName_ = value;
         this.bitField0_ |= 4;
         return this;
      }
   }

   public CourseTabRecommendLessonInfo setSchema(String value) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 45434);
      if (result.isSupported) {
         return (CourseTabRecommendLessonInfo)result.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.schema_ = value;
         this.bitField0_ |= 64;
         return this;
      }
   }

   /**
    * Writes present fields in ascending field number from 1 to 11, each guarded by the same bit as
    * in computeSerializedSize. A field whose bit is clear is left out even with a non-default
    * value, and one whose bit is set is written even when it holds the default.
    */
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // When the proxy reports the call supported, this method writes nothing itself.
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 45429).isSupported) {
         if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.courseType_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.lessonTitle_);
         }

         if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.milestoneName_);
         }

         if ((this.bitField0_ & 8) != 0) {
            output.writeInt32(4, this.lessonStatus_);
         }

         if ((this.bitField0_ & 16) != 0) {
            output.writeString(5, this.image_);
         }

         if ((this.bitField0_ & 32) != 0) {
            output.writeString(6, this.icon_);
         }

         if ((this.bitField0_ & 64) != 0) {
            output.writeString(7, this.schema_);
         }

         if ((this.bitField0_ & 128) != 0) {
            output.writeString(8, this.lessonFreeTag_);
         }

         if ((this.bitField0_ & 256) != 0) {
            output.writeString(9, this.lessonCommonTag_);
         }

         if ((this.bitField0_ & 512) != 0) {
            output.writeInt64(10, this.lessonId_);
         }

         if ((this.bitField0_ & 1024) != 0) {
            output.writeString(11, this.commonTagType_);
         }

         // The base writeTo runs last, after all of this message's own fields.
         super.writeTo(output);
      }
   }
}
