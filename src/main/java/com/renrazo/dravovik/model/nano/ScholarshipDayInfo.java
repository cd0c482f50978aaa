/*
 * Holds an optional string date_ as field 1 and an optional int32 duration_ as field 2 in a
 * protobuf nano message; bitField0_ bit 1 marks the date as set and bit 2 the duration. Setters
 * store a value and raise its bit, while clear methods restore 0 or the empty string and drop it.
 * writeTo, computeSerializedSize and equals treat a field as present only when its bit is on. Most
 * methods first let PatchProxy handle the call, returning its result when it reports support.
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

public final class ScholarshipDayInfo extends MessageNano {
   private static volatile ScholarshipDayInfo[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   private int bitField0_;
   private int duration_;
   private String date_;

   /**
    * Hands out one shared zero-length array, created lazily with a second null check under
    * InternalNano.LAZY_INIT_LOCK.
    */
   public static ScholarshipDayInfo[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new ScholarshipDayInfo[0];
            }
         }
      }

      return _emptyArray;
   }

   public String getDate() {
      return this.date_;
   }

   public final ScholarshipDayInfo setDate(String value) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 58405);
      if (proxyResult.isSupported) {
         return (ScholarshipDayInfo)proxyResult.result;
      } else {
         // Null is refused because equals and hashCode call methods on date_ without a check; the
         // bit is raised only once the value is stored.
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.date_ = value;
            this.bitField0_ |= 1;
            return this;
         }
      }
   }

   public final boolean hasDate() {
      return (this.bitField0_ & 1) != 0;
   }

   public final ScholarshipDayInfo clearDate() {
      // Empty string, not null, keeps equals and hashCode from failing; -2 masks out only the date
      // bit.
      this.date_ = "";
      this.bitField0_ &= -2;
      return this;
   }

   public int getDuration() {
      return this.duration_;
   }

   public final ScholarshipDayInfo setDuration(int value) {
      this.duration_ = value;
      this.bitField0_ |= 2;
      return this;
   }

   public final boolean hasDuration() {
      return (this.bitField0_ & 2) != 0;
   }

   public final ScholarshipDayInfo clearDuration() {
      this.duration_ = 0;
      // -3 masks out only bit 2, the duration presence flag.
      this.bitField0_ &= -3;
      return this;
   }

   public ScholarshipDayInfo() {
      this.clear();
   }

   public ScholarshipDayInfo clear() {
      this.bitField0_ = 0;
      this.date_ = "";
      this.duration_ = 0;
      // -1 marks the cached serialized size as not yet computed, forcing a fresh size calculation.
      this.cachedSize = -1;
      return this;
   }

   @Override
   public boolean equals(Object other) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 58403);
      if (proxyResult.isSupported) {
         return (Boolean)proxyResult.result;
      } else if (other == this) {
         return true;
      } else if (!(other instanceof ScholarshipDayInfo)) {
         return false;
      } else {
         ScholarshipDayInfo info = (ScholarshipDayInfo)other;
         // Both presence bits and values must match, so an unset date and one set to the empty
         // string are unequal.
         return (this.bitField0_ & 1) == (info.bitField0_ & 1) && this.date_.equals(info.date_) && (this.bitField0_ & 2) == (info.bitField0_ & 2) && this.duration_ == info.duration_;
      }
   }

   @Override
   public int hashCode() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58400);
      if (proxyResult.isSupported) {
         return (Integer)proxyResult.result;
      } else {
         int nameHash = this.getClass().getName().hashCode();
         // Factor 31 over the class name hash, the date hash and the duration, wrapping on
         // overflow; presence bits are not mixed in. For duration 30 the final step adds 30 to 31
         // times the partial hash.
         return ((17 * 31 + nameHash) * 31 + this.date_.hashCode()) * 31 + this.duration_;
      }
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 58401).isSupported) {
         // Fields go out in field-number order and only when set; the date is written even when it
         // is the empty string.
         if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.date_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.duration_);
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58404);
      if (proxyResult.isSupported) {
         return (Integer)proxyResult.result;
      } else {
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            // Mirrors writeTo so the size matches the written bytes. A set date of "abc" costs 5
            // bytes (tag, length and three UTF-8 bytes), and a duration of 30 costs 2 (tag and one
            // varint byte).
            size += CodedOutputByteBufferNano.computeStringSize(1, this.date_);
         }

         return (this.bitField0_ & 2) != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(2, this.duration_) : size;
      }
   }

   @Override
   public ScholarshipDayInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 58406);
      if (proxyResult.isSupported) {
         return (ScholarshipDayInfo)proxyResult.result;
      } else {
         while(true) {
            int tag = input.readTag();
            if (tag == 0) {
               return this;
            }

            // Tag 10 is field 1 length-delimited ((1 << 3) | 2) and tag 16 is field 2 as a varint
            // ((2 << 3) | 0). A field seen again overwrites the earlier value, and fields not in
            // the input keep their current values.
            if (tag != 10) {
               if (tag != 16) {
                  // Unknown tags go to WireFormatNano.parseUnknownField, and a false result ends parsing.
                  if (!WireFormatNano.parseUnknownField(input, tag)) {
                     return this;
                  }
               } else {
                  this.duration_ = input.readInt32();
                  this.bitField0_ |= 2;
               }
            } else {
               this.date_ = input.readString();
               this.bitField0_ |= 1;
            }
         }
      }
   }

   public static ScholarshipDayInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 58402);
      if (proxyResult.isSupported) {
         return (ScholarshipDayInfo)proxyResult.result;
      } else {
         // Parses the whole array into a new, cleared message through the inherited static
         // MessageNano.mergeFrom.
         return mergeFrom(new ScholarshipDayInfo(), data);
      }
   }

   public static ScholarshipDayInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 58399);
      if (proxyResult.isSupported) {
         return (ScholarshipDayInfo)proxyResult.result;
      } else {
         // Reads from the stream into a new message until a zero tag or an unknown-field stop.
         return (new ScholarshipDayInfo()).mergeFrom(input);
      }
   }
}
