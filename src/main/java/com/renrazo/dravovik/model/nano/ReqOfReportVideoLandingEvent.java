/*
 * Models a protobuf nano message with an optional integer eventType (field 1) and an optional
 * nested VideoAssessmentTestInfo message (field 2). eventType's presence sits in bit 0 of
 * bitField0_, while testInfo counts as present whenever it is non-null. writeTo and
 * computeSerializedSize emit and size the fields in the same order under the same conditions.
 * mergeFrom reads them back, keeping only eventType values 0 to 3 and merging field 2 into any
 * existing testInfo. Several methods first let PatchProxy supply a result instead of running their
 * body.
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

public final class ReqOfReportVideoLandingEvent extends MessageNano {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Shared zero-length array, created lazily under InternalNano.LAZY_INIT_LOCK with a
    * double-checked read of this volatile field.
    */
   private static volatile ReqOfReportVideoLandingEvent[] _emptyArray;
   /**
    * Bit 0 (value 1) marks eventType_ as present; testInfo has no bit.
    */
   private int bitField0_;
   private int eventType_;
   /**
    * Public nested message; null means absent, and a non-null value is always written as field 2.
    */
   public VideoAssessmentTestInfo testInfo;

   public static ReqOfReportVideoLandingEvent[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new ReqOfReportVideoLandingEvent[0];
            }
         }
      }

      return _emptyArray;
   }

   public int getEventType() {
      return this.eventType_;
   }

   public ReqOfReportVideoLandingEvent setEventType(int eventType) {
      this.eventType_ = eventType;
      // Marking the bit lets an eventType of 0 still be written.
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasEventType() {
      boolean has;
      if ((this.bitField0_ & 1) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public ReqOfReportVideoLandingEvent clearEventType() {
      this.eventType_ = 0;
      // -2 keeps every bit except bit 0, clearing only the eventType presence bit.
      this.bitField0_ &= -2;
      return this;
   }

   public ReqOfReportVideoLandingEvent() {
      this.clear();
   }

   public ReqOfReportVideoLandingEvent clear() {
      this.bitField0_ = 0;
      this.eventType_ = 0;
      // clear drops the nested message entirely instead of clearing it in place.
      this.testInfo = null;
      this.cachedSize = -1;
      return this;
   }

   @Override
   public boolean equals(Object o) {
      // A supported PatchProxy result decides equality without running the checks below.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 53341);
      if (result.isSupported) {
         return (Boolean)result.result;
      }

      if (o == this) {
         return true;
      }

      if (o instanceof ReqOfReportVideoLandingEvent) {
         ReqOfReportVideoLandingEvent other = (ReqOfReportVideoLandingEvent)o;
         // Presence and value are checked together; a mismatch in either ends the comparison.
         if ((this.bitField0_ & 1) != (other.bitField0_ & 1) || this.eventType_ != other.eventType_) {
            return false;
         }

         // Two null testInfo values match and a null never matches a non-null one; otherwise
         // testInfo.equals decides.
         if (this.testInfo == null) {
            if (other.testInfo != null) {
               return false;
            }
         } else if (!this.testInfo.equals(other.testInfo)) {
            return false;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53339);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         int nameHash = this.getClass().getName().hashCode();
         int eventType = this.eventType_;
         int testInfoHash;
         if (this.testInfo == null) {
            testInfoHash = 0;
         } else {
            testInfoHash = this.testInfo.hashCode();
         }

         // A null testInfo counts as 0: eventType 2 with no testInfo gives ((nameHash + 527) * 31
         // + 2) * 31.
         return ((nameHash + 527) * 31 + eventType) * 31 + testInfoHash;
      }
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 53340).isSupported) {
         return;
      }

      if ((this.bitField0_ & 1) != 0) {
         output.writeInt32(1, this.eventType_);
      }

      if (this.testInfo != null) {
         // Written with tag 18 as a length-delimited field, the nested bytes prefixed by their
         // length.
         output.writeMessage(2, this.testInfo);
      }

      super.writeTo(output);
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53342);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         int baseSize = super.computeSerializedSize();
         int size = baseSize;
         if ((this.bitField0_ & 1) != 0) {
            size = baseSize + CodedOutputByteBufferNano.computeInt32Size(1, this.eventType_);
         }

         int totalSize = size;
         if (this.testInfo != null) {
            // computeMessageSize counts the tag, the length prefix and the nested message's own
            // size, matching what writeMessage emits.
            totalSize = size + CodedOutputByteBufferNano.computeMessageSize(2, this.testInfo);
         }

         return totalSize;
      }
   }

   @Override
   public ReqOfReportVideoLandingEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 53343);
      if (result.isSupported) {
         return (ReqOfReportVideoLandingEvent)result.result;
      }

      while(true) {
         // A tag of 0 marks the end of input and returns the message as read.
         int tag = input.readTag();
         if (tag != 0) {
            if (tag != 8) {
               // 18 is field 2 with length-delimited wire type (2 << 3 | 2); other unknown tags
               // are skipped until parseUnknownField returns false.
               if (tag != 18) {
                  if (WireFormatNano.parseUnknownField(input, tag)) {
                     continue;
                  }

                  return this;
               } else {
                  // An existing testInfo is reused, so a second field 2 entry merges into the
                  // first instead of replacing it.
                  if (this.testInfo == null) {
                     this.testInfo = new VideoAssessmentTestInfo();
                  }

                  input.readMessage(this.testInfo);
                  continue;
               }
            } else {
               // Only known event types are accepted; others are skipped.
               int value = input.readInt32();
               // Cases 0 to 3 store the value and fall through to default, which continues the
               // loop; a value such as 7 is consumed and nothing changes.
               switch(value) {
               case 0:
               case 1:
               case 2:
               case 3:
                  this.eventType_ = value;
                  this.bitField0_ |= 1;
               default:
                  continue;
               }
            }
         }

         return this;
      }
   }

   public static ReqOfReportVideoLandingEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 53344);
      if (result.isSupported) {
         return (ReqOfReportVideoLandingEvent)result.result;
      }

      // Parses a whole byte array into a new message; malformed data raises
      // InvalidProtocolBufferNanoException.
      return MessageNano.mergeFrom(new ReqOfReportVideoLandingEvent(), data);
   }

   public static ReqOfReportVideoLandingEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 53338);
      if (result.isSupported) {
         return (ReqOfReportVideoLandingEvent)result.result;
      }

      // Reads into a fresh instance, so testInfo is created only if field 2 appears.
      return (new ReqOfReportVideoLandingEvent()).mergeFrom(input);
   }
}
