/*
 * Wraps one optional integer, eventType, as a protobuf nano message. Setters mark the field
 * present, writeTo and computeSerializedSize emit it as field 1 only when marked, and mergeFrom
 * reads it back. Presence lives in bit 0 of bitField0_, which equals compares alongside the value.
 * mergeFrom stores whatever int32 arrives for field 1, without restricting it to a set of values.
 * Several methods first let PatchProxy supply a result instead of running their body.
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

public final class ReqOfReportUserEvent extends MessageNano {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Shared zero-length array, lazily created under InternalNano.LAZY_INIT_LOCK and read with a
    * double check; volatile ensures a reader sees the finished array.
    */
   private static volatile ReqOfReportUserEvent[] _emptyArray;
   /**
    * Bit 0 (value 1) marks eventType_ as present for writing, sizing and equality.
    */
   private int bitField0_;
   private int eventType_;

   public static ReqOfReportUserEvent[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new ReqOfReportUserEvent[0];
            }
         }
      }

      return _emptyArray;
   }

   public int getEventType() {
      return this.eventType_;
   }

   public ReqOfReportUserEvent setEventType(int eventType) {
      this.eventType_ = eventType;
      // The bit makes writeTo emit the field even for a value of 0.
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

   public ReqOfReportUserEvent clearEventType() {
      this.eventType_ = 0;
      // -2 keeps every bit except bit 0, clearing only the eventType presence bit.
      this.bitField0_ &= -2;
      return this;
   }

   public ReqOfReportUserEvent() {
      this.clear();
   }

   public ReqOfReportUserEvent clear() {
      this.bitField0_ = 0;
      this.eventType_ = 0;
      // -1 forces the serialized size to be recomputed after the reset.
      this.cachedSize = -1;
      return this;
   }

   @Override
   public boolean equals(Object o) {
      boolean matches;
      boolean result;
      if (o == this) {
         result = true;
      } else {
         if (o instanceof ReqOfReportUserEvent) {
            ReqOfReportUserEvent other = (ReqOfReportUserEvent)o;
            // A set eventType of 0 and an unset one differ here, because the presence bits are
            // compared as well as the values.
            if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.eventType_ == other.eventType_) {
               matches = true;
               return matches;
            }
         }

         matches = false;
         result = matches;
      }

      return result;
   }

   @Override
   public int hashCode() {
      // A supported PatchProxy result is returned in place of the hash below.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53324);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         int nameHash = this.getClass().getName().hashCode();
         // Presence is not hashed; eventType 4 gives (nameHash + 527) * 31 + 4.
         return (nameHash + 527) * 31 + this.eventType_;
      }
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 53325).isSupported) {
         return;
      }

      if ((this.bitField0_ & 1) != 0) {
         // int32 varints sign-extend negatives, so eventType -1 takes ten bytes plus the one-byte
         // tag.
         output.writeInt32(1, this.eventType_);
      }

      super.writeTo(output);
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53326);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         int baseSize = super.computeSerializedSize();
         int size = baseSize;
         if ((this.bitField0_ & 1) != 0) {
            // computeInt32Size counts the tag and the value together: eventType 5 adds 2 bytes and
            // 300 adds 3, matching what writeTo emits.
            size = baseSize + CodedOutputByteBufferNano.computeInt32Size(1, this.eventType_);
         }

         return size;
      }
   }

   @Override
   public ReqOfReportUserEvent mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 53329);
      if (result.isSupported) {
         return (ReqOfReportUserEvent)result.result;
      }

      while(true) {
         // A tag of 0 means the input is exhausted and the message is returned as read.
         int tag = input.readTag();
         if (tag != 0) {
            // 8 is field 1 as a varint; other tags are skipped, and a false parseUnknownField
            // result ends parsing early.
            if (tag != 8) {
               if (WireFormatNano.parseUnknownField(input, tag)) {
                  continue;
               }

               return this;
            }

            // Any value is kept, including negative ones, and a later field 1 entry overwrites an
            // earlier one.
            this.eventType_ = input.readInt32();
            this.bitField0_ |= 1;
            continue;
         }

         return this;
      }
   }

   public static ReqOfReportUserEvent parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 53327);
      if (result.isSupported) {
         return (ReqOfReportUserEvent)result.result;
      }

      // Parses a whole byte array into a new message; malformed data raises
      // InvalidProtocolBufferNanoException.
      return MessageNano.mergeFrom(new ReqOfReportUserEvent(), data);
   }

   public static ReqOfReportUserEvent parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 53328);
      if (result.isSupported) {
         return (ReqOfReportUserEvent)result.result;
      }

      // Starts from a fresh instance, so only fields present in the stream are set.
      return (new ReqOfReportUserEvent()).mergeFrom(input);
   }
}
