/*
 * Holds one optional integer field, career, as a protobuf nano message. The message can be built
 * with setters, written to a coded output stream, sized, and read back from bytes or a stream. Bit
 * 0 of bitField0_ records whether career was set. writeTo, computeSerializedSize, equals and
 * mergeFrom all check that bit, so a career of zero still counts as present once it has been set.
 * Several methods first ask PatchProxy whether a replacement is supported and return its result if
 * so; otherwise they run their own body.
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

public final class ReqOfReportUserCareer extends MessageNano {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Shared zero-length array, created lazily under InternalNano.LAZY_INIT_LOCK; volatile makes
    * the double-checked read in emptyArray see a fully built array.
    */
   private static volatile ReqOfReportUserCareer[] _emptyArray;
   /**
    * Presence bits: bit 0 (value 1) is set when career_ holds a value that must be serialized.
    */
   private int bitField0_;
   private int career_;

   public static ReqOfReportUserCareer[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            // The second null check inside the lock stops two racing threads from each creating
            // and publishing an array.
            if (_emptyArray == null) {
               _emptyArray = new ReqOfReportUserCareer[0];
            }
         }
      }

      return _emptyArray;
   }

   public int getCareer() {
      return this.career_;
   }

   public ReqOfReportUserCareer setCareer(int career) {
      this.career_ = career;
      // Setting the bit is what makes writeTo emit the field even when career is 0.
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasCareer() {
      boolean has;
      if ((this.bitField0_ & 1) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public ReqOfReportUserCareer clearCareer() {
      this.career_ = 0;
      // -2 is every bit except bit 0, so only the career presence bit is cleared.
      this.bitField0_ &= -2;
      return this;
   }

   public ReqOfReportUserCareer() {
      this.clear();
   }

   public ReqOfReportUserCareer clear() {
      this.bitField0_ = 0;
      this.career_ = 0;
      // -1 marks the cached serialized size as stale, so it is recomputed before it is next used.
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
         if (o instanceof ReqOfReportUserCareer) {
            ReqOfReportUserCareer other = (ReqOfReportUserCareer)o;
            // Presence counts: an instance after setCareer(0) is not equal to a fresh one, though
            // both read career as 0.
            if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.career_ == other.career_) {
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
      // When PatchProxy reports the call as supported, its result replaces the computation below.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53318);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         int nameHash = this.getClass().getName().hashCode();
         // The presence bit is left out, which still keeps equal messages hashing alike; career 3
         // gives (nameHash + 527) * 31 + 3.
         return (nameHash + 527) * 31 + this.career_;
      }
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 53319).isSupported) {
         return;
      }

      // Field 1 as a varint: career 3 writes the bytes 0x08 0x03, and computeSerializedSize must
      // count the same two bytes.
      if ((this.bitField0_ & 1) != 0) {
         output.writeInt32(1, this.career_);
      }

      super.writeTo(output);
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53321);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // Must mirror writeTo field for field, or a length prefix written for this message when
         // nested would not match its bytes.
         int baseSize = super.computeSerializedSize();
         int size = baseSize;
         if ((this.bitField0_ & 1) != 0) {
            size = baseSize + CodedOutputByteBufferNano.computeInt32Size(1, this.career_);
         }

         return size;
      }
   }

   @Override
   public ReqOfReportUserCareer mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 53320);
      if (result.isSupported) {
         return (ReqOfReportUserCareer)result.result;
      }

      while(true) {
         // readTag returns 0 at the end of input, which ends the loop and returns the message.
         int tag = input.readTag();
         if (tag == 0) {
            return this;
         }

         // 8 is field 1 with varint wire type (1 << 3 | 0); any other tag is skipped, and a false
         // result from parseUnknownField stops parsing with what has been read so far.
         if (tag != 8) {
            if (!WireFormatNano.parseUnknownField(input, tag)) {
               return this;
            }

            continue;
         }

         // Only known career values are accepted; others are skipped.
         int value = input.readInt32();
         // A value such as 6 is consumed but leaves career_ and its presence bit as they were,
         // since no case matches and the loop just continues.
         switch(value) {
         case 0:
         case 1:
         case 2:
         case 3:
         case 4:
         case 5:
         case 8:
            this.career_ = value;
            this.bitField0_ |= 1;
         }
      }
   }

   public static ReqOfReportUserCareer parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 53322);
      if (result.isSupported) {
         return (ReqOfReportUserCareer)result.result;
      }

      // Fills a fresh message from the whole array through MessageNano.mergeFrom, which throws
      // InvalidProtocolBufferNanoException on malformed data.
      return MessageNano.mergeFrom(new ReqOfReportUserCareer(), data);
   }

   public static ReqOfReportUserCareer parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 53323);
      if (result.isSupported) {
         return (ReqOfReportUserCareer)result.result;
      }

      // A new instance is used, so the result holds only fields found in the input, with defaults
      // elsewhere.
      return (new ReqOfReportUserCareer()).mergeFrom(input);
   }
}
