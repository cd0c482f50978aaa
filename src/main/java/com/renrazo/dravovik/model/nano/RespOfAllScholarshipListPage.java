/*
 * Holds a protobuf nano message with an error number, an error text and a repeated list of nested
 * Item messages, each Item carrying ten optional scalar and string fields. Each optional field has
 * a private value plus a bit in bitField0_ that records whether it was set; setters and mergeFrom
 * raise the bit, clear methods drop it. Serialization follows that bit: computeSerializedSize and
 * writeTo emit only fields whose bit is set, in field-number order, and mergeFrom reads tags until
 * end of input. Most public methods first call PatchProxy.proxy and, when its result reports
 * isSupported, return that result instead of running their own body.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

/**
 * Outer message: field 1 is an int32 error number, field 2 a string error text, and field 3 a
 * repeated Item message.
 */
public final class RespOfAllScholarshipListPage extends MessageNano {
   /**
    * Shared zero-length array built lazily by emptyArray(); volatile so the double-checked lock in
    * emptyArray publishes it to other threads.
    */
   private static volatile RespOfAllScholarshipListPage[] _emptyArray;
   /**
    * Passed to each PatchProxy.proxy call in this class.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Presence bits: bit 1 marks errNo_ as set and bit 2 marks errTips_. Value fields alone can't
    * tell an explicit zero or "" from an unset field.
    */
   private int bitField0_;
   private int errNo_;
   private String errTips_;
   /**
    * Public and writable by callers; clear() points it at the shared empty array, but writeTo and
    * computeSerializedSize still check for null before iterating.
    */
   public RespOfAllScholarshipListPage.Item[] scholarshipList;

   public RespOfAllScholarshipListPage() {
      // Starts every instance in the cleared state, so string fields are "" and the list is
      // non-null from the outset.
      this.clear();
   }

   /**
    * Double-checked locking on InternalNano.LAZY_INIT_LOCK makes sure only one array is created
    * even when several threads call this first. The outer null check avoids taking the lock once
    * the array exists.
    */
   public static RespOfAllScholarshipListPage[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new RespOfAllScholarshipListPage[0];
            }
         }
      }

      return _emptyArray;
   }

   /**
    * Parses a complete byte array into a fresh instance through MessageNano.mergeFrom, which
    * throws InvalidProtocolBufferNanoException on malformed input.
    */
   public static RespOfAllScholarshipListPage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 54126);
      return result.isSupported ? (RespOfAllScholarshipListPage)result.result : MessageNano.mergeFrom(new RespOfAllScholarshipListPage(), data);
   }

   /**
    * Reads from an already opened coded stream into a new instance until the stream yields tag 0
    * or an unknown field stops parsing.
    */
   public static RespOfAllScholarshipListPage parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 54124);
      return result.isSupported ? (RespOfAllScholarshipListPage)result.result : (new RespOfAllScholarshipListPage()).mergeFrom(input);
   }

   public int getErrNo() {
      return this.errNo_;
   }

   /**
    * True only after setErrNo or after field 1 was read by mergeFrom. clearErrNo and clear reset
    * it, so getErrNo returning 0 alone doesn't tell whether the field was sent.
    */
   public boolean hasErrNo() {
      boolean present;
      if ((this.bitField0_ & 1) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public String getErrTips() {
      return this.errTips_;
   }

   public boolean hasErrTips() {
      boolean present;
      if ((this.bitField0_ & 2) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   /**
    * Resets every field and presence bit so the instance can be reused for another mergeFrom.
    * Unlike most setters in this class, this method goes through PatchProxy.proxy.
    */
   public RespOfAllScholarshipListPage clear() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54127);
      if (result.isSupported) {
         return (RespOfAllScholarshipListPage)result.result;
      } else {
         this.bitField0_ = 0;
         this.errNo_ = 0;
         this.errTips_ = "";
         this.scholarshipList = RespOfAllScholarshipListPage.Item.emptyArray();
         // -1 marks the cached serialized size as not yet computed, so the next size query
         // recomputes it after the reset.
         this.cachedSize = -1;
         return this;
      }
   }

   /**
    * Sets the value and raises presence bit 1. The int field has no null case, so unlike
    * setErrTips this method has no check and no PatchProxy call.
    */
   public RespOfAllScholarshipListPage setErrNo(int errNo) {
      this.errNo_ = errNo;
      this.bitField0_ |= 1;
      return this;
   }

   public RespOfAllScholarshipListPage clearErrNo() {
      this.errNo_ = 0;
      // -2 is every bit except bit 1, so only the errNo presence bit drops; for example bitField0_
      // 3 becomes 2 and errTips stays marked present.
      this.bitField0_ &= -2;
      return this;
   }

   /**
    * Rejects null with NullPointerException so errTips_ is never null; equals and hashCode call
    * methods on it without a null check.
    */
   public RespOfAllScholarshipListPage setErrTips(String errTips) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 54125);
      if (result.isSupported) {
         return (RespOfAllScholarshipListPage)result.result;
      } else if (errTips == null) {
         throw new NullPointerException();
      } else {
         this.errTips_ = errTips;
         this.bitField0_ |= 2;
         return this;
      }
   }

   public RespOfAllScholarshipListPage clearErrTips() {
      this.errTips_ = "";
      // -3 is every bit except bit 2; for example bitField0_ 3 becomes 1.
      this.bitField0_ &= -3;
      return this;
   }

   @Override
   public boolean equals(Object o) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 54122);
      if (result.isSupported) {
         return (Boolean)result.result;
      } else if (o == this) {
         return true;
      } else if (!(o instanceof RespOfAllScholarshipListPage)) {
         return false;
      } else {
         RespOfAllScholarshipListPage other = (RespOfAllScholarshipListPage)o;
         // Two messages are equal only if each field has the same presence bit and the same value,
         // so an unset errNo and an explicitly set 0 differ. The list is compared by
         // InternalNano.equals.
         return (this.bitField0_ & 1) == (other.bitField0_ & 1) && this.errNo_ == other.errNo_ && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.errTips_.equals(other.errTips_) && InternalNano.equals(this.scholarshipList, other.scholarshipList);
      }
   }

   @Override
   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54120);
      // Starts from 527 (17 * 31) plus the class-name hash, then folds in each value with factor
      // 31. Presence bits are left out, which keeps equal messages hashing alike because equal
      // messages also have equal values.
      return result.isSupported ? (Integer)result.result : (((527 + this.getClass().getName().hashCode()) * 31 + this.errNo_) * 31 + this.errTips_.hashCode()) * 31 + InternalNano.hashCode(this.scholarshipList);
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 54121).isSupported) {
         // Fields go out in ascending field-number order and only when their presence bit is set,
         // so an unset errNo writes nothing rather than a zero.
         if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
         }

         // Each non-null Item becomes its own length-delimited field-3 entry; null slots are
         // skipped here and in computeSerializedSize, so the two stay consistent.
         if (this.scholarshipList != null && this.scholarshipList.length > 0) {
            for(int i = 0; i < this.scholarshipList.length; ++i) {
               RespOfAllScholarshipListPage.Item item = this.scholarshipList[i];
               if (item != null) {
                  output.writeMessage(3, item);
               }
            }
         }

         // Runs after the known fields, so anything the base class writes comes last.
         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54123);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // Starts from the base size and adds tag-plus-value sizes for each present field. size
         // and total take turns holding the running sum, and the method returns whichever holds it
         // after the last step.
         int total = super.computeSerializedSize();
         int size = total;
         if ((this.bitField0_ & 1) != 0) {
            size = total + CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
         }

         total = size;
         if ((this.bitField0_ & 2) != 0) {
            total = size + CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
         }

         size = total;
         // Adds the tag, length prefix and body of every non-null Item; a null or empty list adds
         // nothing.
         if (this.scholarshipList != null && this.scholarshipList.length > 0) {
            for(int i = 0; i < this.scholarshipList.length; ++i) {
               RespOfAllScholarshipListPage.Item item = this.scholarshipList[i];
               if (item != null) {
                  size += CodedOutputByteBufferNano.computeMessageSize(3, item);
               }
            }
         }

         return size;
      }
   }

   @Override
   public RespOfAllScholarshipListPage mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 54128);
      if (result.isSupported) {
         return (RespOfAllScholarshipListPage)result.result;
      } else {
         while(true) {
            while(true) {
               // A tag of 0 means the input is exhausted, which ends the merge and returns this
               // instance with everything read so far.
               int tag = input.readTag();
               if (tag == 0) {
                  return this;
               }

               // Tags are field number shifted left 3 bits, ORed with the wire type: 8 is field 1
               // as a varint, 18 is field 2 as a length-delimited string, and 26 is field 3 as a
               // length-delimited message.
               if (tag != 8) {
                  if (tag != 18) {
                     if (tag == 26) {
                        // Counts how many field-3 entries appear back to back from the current
                        // position without consuming them, so the new array can be sized in one
                        // allocation.
                        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        RespOfAllScholarshipListPage.Item[] current = this.scholarshipList;
                        int length;
                        if (current == null) {
                           length = 0;
                        } else {
                           length = current.length;
                        }

                        // New entries are appended after existing ones, so repeated runs of field
                        // 3 in one input concatenate rather than replace. For example, 2 existing
                        // Items and count 3 give a length-5 array whose slots 2 through 4 are
                        // filled here.
                        RespOfAllScholarshipListPage.Item[] items = new RespOfAllScholarshipListPage.Item[count + length];
                        int index = length;
                        if (length != 0) {
                           // Keeps the Items already present from earlier merges in their original
                           // order.
                           System.arraycopy(this.scholarshipList, 0, items, 0, length);
                           index = length;
                        }

                        // every element but the last is followed by its repeated tag
                        while(index < items.length - 1) {
                           items[index] = new RespOfAllScholarshipListPage.Item();
                           input.readMessage(items[index]);
                           input.readTag();
                           ++index;
                        }

                        // The last Item is read without a following readTag, so the outer loop's
                        // readTag sees whatever tag comes after the run.
                        items[index] = new RespOfAllScholarshipListPage.Item();
                        input.readMessage(items[index]);
                        // The field is replaced only after every entry has been read, so an
                        // IOException partway through leaves the old list in place.
                        this.scholarshipList = items;
                     } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                     }
                  } else {
                     this.errTips_ = input.readString();
                     this.bitField0_ |= 2;
                  }
               } else {
                  // A repeated field 1 overwrites the earlier value, so the last occurrence wins;
                  // field 2 behaves the same way.
                  this.errNo_ = input.readInt32();
                  this.bitField0_ |= 1;
               }
            }
         }
      }
   }

   /**
    * Element message of the outer list, with ten optional fields numbered 1 to 10: three int64
    * values, three int32 values, and four strings.
    */
   public static final class Item extends MessageNano {
      /**
       * Lazily built shared zero-length Item array; the outer clear() uses it as the default list.
       */
      private static volatile RespOfAllScholarshipListPage.Item[] _emptyArray;
      public static ChangeQuickRedirect changeQuickRedirect;
      private long beginTime_;
      /**
       * Presence bits map to fields in order: 1 missionTermId, 2 scholarType, 4 beginTime, 8
       * endTime, 16 status, 32 btnText, 64 btnSchema, 128 prizeStatus, 256 title, 512 subTitle.
       */
      private int bitField0_;
      private String btnSchema_;
      private String btnText_;
      private long endTime_;
      private long missionTermId_;
      private int prizeStatus_;
      private int scholarType_;
      private int status_;
      private String subTitle_;
      private String title_;

      public Item() {
         // Puts numbers at 0 and strings at "", so equals and hashCode can call methods on the
         // strings without null checks.
         this.clear();
      }

      /**
       * Same double-checked lazy initialization as the outer emptyArray, guarded by the same
       * shared lock.
       */
      public static RespOfAllScholarshipListPage.Item[] emptyArray() {
         if (_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if (_emptyArray == null) {
                  _emptyArray = new RespOfAllScholarshipListPage.Item[0];
               }
            }
         }

         return _emptyArray;
      }

      /**
       * Decodes a whole byte array into a new Item; malformed input raises
       * InvalidProtocolBufferNanoException.
       */
      public static RespOfAllScholarshipListPage.Item parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 54116);
         return result.isSupported ? (RespOfAllScholarshipListPage.Item)result.result : MessageNano.mergeFrom(new RespOfAllScholarshipListPage.Item(), data);
      }

      /**
       * Reads an Item from a coded stream until tag 0 or an unknown field stops parsing. When an
       * Item is nested in the outer list, the outer mergeFrom reaches it through
       * input.readMessage, which also calls mergeFrom.
       */
      public static RespOfAllScholarshipListPage.Item parseFrom(CodedInputByteBufferNano input) throws IOException {
         PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 54117);
         return result.isSupported ? (RespOfAllScholarshipListPage.Item)result.result : (new RespOfAllScholarshipListPage.Item()).mergeFrom(input);
      }

      public long getMissionTermId() {
         return this.missionTermId_;
      }

      /**
       * Each has* method tests one bit of bitField0_; the bit is set by the matching setter or by
       * mergeFrom reading an accepted value.
       */
      public boolean hasMissionTermId() {
         boolean present;
         if ((this.bitField0_ & 1) != 0) {
            present = true;
         } else {
            present = false;
         }

         return present;
      }

      public int getScholarType() {
         return this.scholarType_;
      }

      public boolean hasScholarType() {
         boolean present;
         if ((this.bitField0_ & 2) != 0) {
            present = true;
         } else {
            present = false;
         }

         return present;
      }

      public long getBeginTime() {
         return this.beginTime_;
      }

      public boolean hasBeginTime() {
         boolean present;
         if ((this.bitField0_ & 4) != 0) {
            present = true;
         } else {
            present = false;
         }

         return present;
      }

      public long getEndTime() {
         return this.endTime_;
      }

      public boolean hasEndTime() {
         boolean present;
         if ((this.bitField0_ & 8) != 0) {
            present = true;
         } else {
            present = false;
         }

         return present;
      }

      public int getStatus() {
         return this.status_;
      }

      public boolean hasStatus() {
         boolean present;
         if ((this.bitField0_ & 16) != 0) {
            present = true;
         } else {
            present = false;
         }

         return present;
      }

      public String getBtnText() {
         return this.btnText_;
      }

      public boolean hasBtnText() {
         boolean present;
         if ((this.bitField0_ & 32) != 0) {
            present = true;
         } else {
            present = false;
         }

         return present;
      }

      public String getBtnSchema() {
         return this.btnSchema_;
      }

      public boolean hasBtnSchema() {
         boolean present;
         if ((this.bitField0_ & 64) != 0) {
            present = true;
         } else {
            present = false;
         }

         return present;
      }

      public int getPrizeStatus() {
         return this.prizeStatus_;
      }

      public boolean hasPrizeStatus() {
         boolean present;
         if ((this.bitField0_ & 128) != 0) {
            present = true;
         } else {
            present = false;
         }

         return present;
      }

      public String getTitle() {
         return this.title_;
      }

      public boolean hasTitle() {
         boolean present;
         if ((this.bitField0_ & 256) != 0) {
            present = true;
         } else {
            present = false;
         }

         return present;
      }

      public String getSubTitle() {
         return this.subTitle_;
      }

      public boolean hasSubTitle() {
         boolean present;
         if ((this.bitField0_ & 512) != 0) {
            present = true;
         } else {
            present = false;
         }

         return present;
      }

      /**
       * Resets all ten values and every presence bit, and marks the cached size as unknown with
       * -1.
       */
      public RespOfAllScholarshipListPage.Item clear() {
         this.bitField0_ = 0;
         this.missionTermId_ = 0L;
         this.scholarType_ = 0;
         this.beginTime_ = 0L;
         this.endTime_ = 0L;
         this.status_ = 0;
         this.btnText_ = "";
         this.btnSchema_ = "";
         this.prizeStatus_ = 0;
         this.title_ = "";
         this.subTitle_ = "";
         this.cachedSize = -1;
         return this;
      }

      /**
       * Numeric setters take any value, including ones mergeFrom would reject for scholarType,
       * status and prizeStatus, and skip PatchProxy.
       */
      public RespOfAllScholarshipListPage.Item setMissionTermId(long missionTermId) {
         this.missionTermId_ = missionTermId;
         this.bitField0_ |= 1;
         return this;
      }

      public RespOfAllScholarshipListPage.Item clearMissionTermId() {
         this.missionTermId_ = 0L;
         // Each clear method ANDs with the complement of its bit, for example -2 for bit 1 or -513
         // for bit 512, leaving the other fields' presence alone.
         this.bitField0_ &= -2;
         return this;
      }

      public RespOfAllScholarshipListPage.Item setScholarType(int scholarType) {
         this.scholarType_ = scholarType;
         this.bitField0_ |= 2;
         return this;
      }

      public RespOfAllScholarshipListPage.Item clearScholarType() {
         this.scholarType_ = 0;
         this.bitField0_ &= -3;
         return this;
      }

      public RespOfAllScholarshipListPage.Item setBeginTime(long beginTime) {
         this.beginTime_ = beginTime;
         this.bitField0_ |= 4;
         return this;
      }

      public RespOfAllScholarshipListPage.Item clearBeginTime() {
         this.beginTime_ = 0L;
         this.bitField0_ &= -5;
         return this;
      }

      public RespOfAllScholarshipListPage.Item setEndTime(long endTime) {
         this.endTime_ = endTime;
         this.bitField0_ |= 8;
         return this;
      }

      public RespOfAllScholarshipListPage.Item clearEndTime() {
         this.endTime_ = 0L;
         this.bitField0_ &= -9;
         return this;
      }

      public RespOfAllScholarshipListPage.Item setStatus(int status) {
         this.status_ = status;
         this.bitField0_ |= 16;
         return this;
      }

      public RespOfAllScholarshipListPage.Item clearStatus() {
         this.status_ = 0;
         this.bitField0_ &= -17;
         return this;
      }

      /**
       * The string setters throw NullPointerException on null so the string fields stay non-null
       * for equals, hashCode and serialization.
       */
      public RespOfAllScholarshipListPage.Item setBtnText(String btnText) {
         PatchProxyResult result = PatchProxy.proxy(new Object[]{btnText}, this, changeQuickRedirect, false, 54113);
         if (result.isSupported) {
            return (RespOfAllScholarshipListPage.Item)result.result;
         } else if (btnText == null) {
            throw new NullPointerException();
         } else {
            this.btnText_ = btnText;
            this.bitField0_ |= 32;
            return this;
         }
      }

      public RespOfAllScholarshipListPage.Item clearBtnText() {
         this.btnText_ = "";
         this.bitField0_ &= -33;
         return this;
      }

      public RespOfAllScholarshipListPage.Item setBtnSchema(String btnSchema) {
         PatchProxyResult result = PatchProxy.proxy(new Object[]{btnSchema}, this, changeQuickRedirect, false, 54109);
         if (result.isSupported) {
            return (RespOfAllScholarshipListPage.Item)result.result;
         } else if (btnSchema == null) {
            throw new NullPointerException();
         } else {
            this.btnSchema_ = btnSchema;
            this.bitField0_ |= 64;
            return this;
         }
      }

      public RespOfAllScholarshipListPage.Item clearBtnSchema() {
         this.btnSchema_ = "";
         this.bitField0_ &= -65;
         return this;
      }

      public RespOfAllScholarshipListPage.Item setPrizeStatus(int prizeStatus) {
         this.prizeStatus_ = prizeStatus;
         this.bitField0_ |= 128;
         return this;
      }

      public RespOfAllScholarshipListPage.Item clearPrizeStatus() {
         this.prizeStatus_ = 0;
         this.bitField0_ &= -129;
         return this;
      }

      public RespOfAllScholarshipListPage.Item setTitle(String title) {
         PatchProxyResult result = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 54119);
         if (result.isSupported) {
            return (RespOfAllScholarshipListPage.Item)result.result;
         } else if (title == null) {
            throw new NullPointerException();
         } else {
            this.title_ = title;
            this.bitField0_ |= 256;
            return this;
         }
      }

      public RespOfAllScholarshipListPage.Item clearTitle() {
         this.title_ = "";
         this.bitField0_ &= -257;
         return this;
      }

      public RespOfAllScholarshipListPage.Item setSubTitle(String subTitle) {
         PatchProxyResult result = PatchProxy.proxy(new Object[]{subTitle}, this, changeQuickRedirect, false, 54118);
         if (result.isSupported) {
            return (RespOfAllScholarshipListPage.Item)result.result;
         } else if (subTitle == null) {
            throw new NullPointerException();
         } else {
            this.subTitle_ = subTitle;
            this.bitField0_ |= 512;
            return this;
         }
      }

      public RespOfAllScholarshipListPage.Item clearSubTitle() {
         this.subTitle_ = "";
         this.bitField0_ &= -513;
         return this;
      }

      @Override
      public boolean equals(Object o) {
         PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 54114);
         if (result.isSupported) {
            return (Boolean)result.result;
         } else if (o == this) {
            return true;
         } else if (!(o instanceof RespOfAllScholarshipListPage.Item)) {
            return false;
         } else {
            RespOfAllScholarshipListPage.Item other = (RespOfAllScholarshipListPage.Item)o;
            boolean same;
            // Fields are compared in field order, bit then value for each; the && chain stops at
            // the first mismatch.
            if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.missionTermId_ == other.missionTermId_ && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.scholarType_ == other.scholarType_ && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.beginTime_ == other.beginTime_ && (this.bitField0_ & 8) == (other.bitField0_ & 8) && this.endTime_ == other.endTime_ && (this.bitField0_ & 16) == (other.bitField0_ & 16) && this.status_ == other.status_ && (this.bitField0_ & 32) == (other.bitField0_ & 32) && this.btnText_.equals(other.btnText_) && (this.bitField0_ & 64) == (other.bitField0_ & 64) && this.btnSchema_.equals(other.btnSchema_) && (this.bitField0_ & 128) == (other.bitField0_ & 128) && this.prizeStatus_ == other.prizeStatus_ && (this.bitField0_ & 256) == (other.bitField0_ & 256) && this.title_.equals(other.title_) && (this.bitField0_ & 512) == (other.bitField0_ & 512) && this.subTitle_.equals(other.subTitle_)) {
               same = true;
            } else {
               same = false;
            }

            return same;
         }
      }

      @Override
      public int hashCode() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54111);
         if (result.isSupported) {
            return (Integer)result.result;
         } else {
            // Each field is copied to a local first, then all are combined with the same
            // 527-and-31 scheme as the outer message; presence bits are not included.
            int nameHash = this.getClass().getName().hashCode();
            long missionTermId = this.missionTermId_;
            int scholarType = this.scholarType_;
            long beginTime = this.beginTime_;
            long endTime = this.endTime_;
            int status = this.status_;
            int btnTextHash = this.btnText_.hashCode();
            int btnSchemaHash = this.btnSchema_.hashCode();
            int prizeStatus = this.prizeStatus_;
            // Each long folds to an int by XORing its high half into its low half; for example 1L
            // << 32 gives 0x100000001, which truncates to 1.
            return ((((((((((nameHash + 527) * 31 + (int)(missionTermId ^ missionTermId >>> 32)) * 31 + scholarType) * 31 + (int)(beginTime ^ beginTime >>> 32)) * 31 + (int)(endTime ^ endTime >>> 32)) * 31 + status) * 31 + btnTextHash) * 31 + btnSchemaHash) * 31 + prizeStatus) * 31 + this.title_.hashCode()) * 31 + this.subTitle_.hashCode();
         }
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 54112).isSupported) {
            // Writes only fields whose bit is set, in field-number order 1 to 10, matching the
            // sizes summed in computeSerializedSize.
            if ((this.bitField0_ & 1) != 0) {
               output.writeInt64(1, this.missionTermId_);
            }

            if ((this.bitField0_ & 2) != 0) {
               output.writeInt32(2, this.scholarType_);
            }

            if ((this.bitField0_ & 4) != 0) {
               output.writeInt64(3, this.beginTime_);
            }

            if ((this.bitField0_ & 8) != 0) {
               output.writeInt64(4, this.endTime_);
            }

            if ((this.bitField0_ & 16) != 0) {
               output.writeInt32(5, this.status_);
            }

            if ((this.bitField0_ & 32) != 0) {
               output.writeString(6, this.btnText_);
            }

            if ((this.bitField0_ & 64) != 0) {
               output.writeString(7, this.btnSchema_);
            }

            if ((this.bitField0_ & 128) != 0) {
               output.writeInt32(8, this.prizeStatus_);
            }

            if ((this.bitField0_ & 256) != 0) {
               output.writeString(9, this.title_);
            }

            if ((this.bitField0_ & 512) != 0) {
               output.writeString(10, this.subTitle_);
            }

            super.writeTo(output);
         }
      }

      @Override
      public int computeSerializedSize() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54115);
         if (result.isSupported) {
            return (Integer)result.result;
         } else {
            // Adds the tag-and-value size of each present field to the base size, with size and
            // total taking turns as the running sum.
            int size = super.computeSerializedSize();
            int total = size;
            if ((this.bitField0_ & 1) != 0) {
               total = size + CodedOutputByteBufferNano.computeInt64Size(1, this.missionTermId_);
            }

            size = total;
            if ((this.bitField0_ & 2) != 0) {
               size = total + CodedOutputByteBufferNano.computeInt32Size(2, this.scholarType_);
            }

            total = size;
            if ((this.bitField0_ & 4) != 0) {
               total = size + CodedOutputByteBufferNano.computeInt64Size(3, this.beginTime_);
            }

            size = total;
            if ((this.bitField0_ & 8) != 0) {
               size = total + CodedOutputByteBufferNano.computeInt64Size(4, this.endTime_);
            }

            total = size;
            if ((this.bitField0_ & 16) != 0) {
               total = size + CodedOutputByteBufferNano.computeInt32Size(5, this.status_);
            }

            size = total;
            if ((this.bitField0_ & 32) != 0) {
               size = total + CodedOutputByteBufferNano.computeStringSize(6, this.btnText_);
            }

            total = size;
            if ((this.bitField0_ & 64) != 0) {
               total = size + CodedOutputByteBufferNano.computeStringSize(7, this.btnSchema_);
            }

            size = total;
            if ((this.bitField0_ & 128) != 0) {
               size = total + CodedOutputByteBufferNano.computeInt32Size(8, this.prizeStatus_);
            }

            total = size;
            if ((this.bitField0_ & 256) != 0) {
               total = size + CodedOutputByteBufferNano.computeStringSize(9, this.title_);
            }

            size = total;
            if ((this.bitField0_ & 512) != 0) {
               size = total + CodedOutputByteBufferNano.computeStringSize(10, this.subTitle_);
            }

            return size;
         }
      }

      @Override
      public RespOfAllScholarshipListPage.Item mergeFrom(CodedInputByteBufferNano input) throws IOException {
         PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 54110);
         if (result.isSupported) {
            return (RespOfAllScholarshipListPage.Item)result.result;
         } else {
            while(true) {
               while(true) {
                  int tag = input.readTag();
                  if (tag != 0) {
                     // Tag 8 is field 1 as a varint. The string fields arrive with wire type 2, so
                     // field 6 is 50, 7 is 58, 9 is 74 and 10 is 82.
                     if (tag != 8) {
                        switch(tag) {
                        case 16:
                           // From here the variable tag holds the field's decoded value, not a
                           // wire tag; it is read again at the top of the loop.
                           tag = input.readInt32();
                           // Only 0 to 4 are accepted for scholarType. Any other value is read and
                           // dropped, leaving the old value and presence bit unchanged, and it is
                           // not kept as an unknown field.
                           if (tag == 0 || tag == 1 || tag == 2 || tag == 3 || tag == 4) {
                              this.scholarType_ = tag;
                              this.bitField0_ |= 2;
                           }
                           break;
                        case 24:
                           this.beginTime_ = input.readInt64();
                           this.bitField0_ |= 4;
                           break;
                        case 32:
                           this.endTime_ = input.readInt64();
                           this.bitField0_ |= 8;
                           break;
                        case 40:
                           tag = input.readInt32();
                           // Only 0 to 5 are accepted for status; out-of-range values are consumed
                           // and discarded, leaving the field as it was.
                           if (tag == 0 || tag == 1 || tag == 2 || tag == 3 || tag == 4 || tag == 5) {
                              this.status_ = tag;
                              this.bitField0_ |= 16;
                           }
                           break;
                        case 50:
                           this.btnText_ = input.readString();
                           this.bitField0_ |= 32;
                           break;
                        case 58:
                           this.btnSchema_ = input.readString();
                           this.bitField0_ |= 64;
                           break;
                        case 64:
                           tag = input.readInt32();
                           // Accepts 0 to 8 for prizeStatus; case 8 falls into default, which only
                           // breaks. Any other value is consumed and ignored without setting bit
                           // 128.
                           switch(tag) {
                           case 0:
                           case 1:
                           case 2:
                           case 3:
                           case 4:
                           case 5:
                           case 6:
                           case 7:
                           case 8:
                              this.prizeStatus_ = tag;
                              this.bitField0_ |= 128;
                           default:
                              break;
                           }
                           break;
                        case 74:
                           this.title_ = input.readString();
                           this.bitField0_ |= 256;
                           break;
                        case 82:
                           this.subTitle_ = input.readString();
                           this.bitField0_ |= 512;
                           break;
                        default:
                           // An unrecognized tag continues the loop when WireFormatNano.parseUnknownField returns
                           // true. Otherwise parsing stops with the fields read so far.
                           if (WireFormatNano.parseUnknownField(input, tag)) {
                              break;
                           }

                           return this;
                        }
                     } else {
                        // A later field 1 overwrites an earlier one, so the last occurrence in the
                        // input wins.
                        this.missionTermId_ = input.readInt64();
                        this.bitField0_ |= 1;
                     }
                  } else {
                     return this;
                  }
               }
            }
         }
      }
   }
}
