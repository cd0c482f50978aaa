/*
 * Holds a request with two optional fields, an int32 scholarship type as field 1 and a string
 * start date as field 2, and converts it to and from the protobuf nano wire format. Setters store
 * a value and raise a presence bit in bitField0_; writeTo and computeSerializedSize emit only
 * fields whose bit is set, and mergeFrom raises the bits for fields it reads. Most methods that
 * touch the wire, plus equals and hashCode, first call PatchProxy.proxy and return its result when
 * it reports isSupported, skipping their own body.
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

public final class ReqOfStartScholarship extends MessageNano {
   /**
    * One shared zero-length array, built on the first call to emptyArray and returned on every
    * call after.
    */
   private static volatile ReqOfStartScholarship[] _emptyArray;
   /**
    * Passed to every PatchProxy.proxy call below; while the proxy reports no support, the local
    * code runs.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Bit 1 means scholarshipType_ was set or parsed, bit 2 means startDate_ was; clear() resets
    * both to 0.
    */
   private int bitField0_;
   private int scholarshipType_;
   private String startDate_;

   public static ReqOfStartScholarship[] emptyArray() {
      // Double-checked creation under the shared nano lock; the volatile field lets a thread that
      // reads a non-null value also see the finished array.
      if(_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if(_emptyArray == null) {
               _emptyArray = new ReqOfStartScholarship[0];
            }
         }
      }

      return _emptyArray;
   }

   public int getScholarshipType() {
      return this.scholarshipType_;
   }

   public ReqOfStartScholarship setScholarshipType(int scholarshipType) {
      this.scholarshipType_ = scholarshipType;
      // Marks field 1 present, so it is written even when the value is 0.
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasScholarshipType() {
      boolean set;
      if((this.bitField0_ & 1) != 0) {
         set = true;
      } else {
         set = false;
      }

      return set;
   }

   public ReqOfStartScholarship clearScholarshipType() {
      this.scholarshipType_ = 0;
      // -2 is all ones except bit 0, so only the type's bit is cleared and the date bit stays.
      this.bitField0_ &= -2;
      return this;
   }

   public String getStartDate() {
      return this.startDate_;
   }

   public ReqOfStartScholarship setStartDate(String startDate) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{startDate}, this, changeQuickRedirect, false, 53494);
      if(result.isSupported) {
         return (ReqOfStartScholarship)result.result;
      } else if(startDate == null) {
         throw new NullPointerException();
      } else {
         this.startDate_ = startDate;
         this.bitField0_ |= 2;
         return this;
      }
   }

   public boolean hasStartDate() {
      boolean set;
      if((this.bitField0_ & 2) != 0) {
         set = true;
      } else {
         set = false;
      }

      return set;
   }

   public ReqOfStartScholarship clearStartDate() {
      // Reset to the empty string rather than null, so equals and hashCode can call methods on
      // startDate_ without a null check.
      this.startDate_ = "";
      // -3 clears only the bit of value 2, the date's presence bit.
      this.bitField0_ &= -3;
      return this;
   }

   public ReqOfStartScholarship() {
      this.clear();
   }

   public ReqOfStartScholarship clear() {
      this.bitField0_ = 0;
      this.scholarshipType_ = 0;
      this.startDate_ = "";
      // -1 marks the serialized size as not yet computed.
      this.cachedSize = -1;
      return this;
   }

   public boolean equals(Object o) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 53498);
      if(result.isSupported) {
         return ((Boolean)result.result).booleanValue();
      } else if(o == this) {
         return true;
      } else if(!(o instanceof ReqOfStartScholarship)) {
         return false;
      } else {
         ReqOfStartScholarship other = (ReqOfStartScholarship)o;
         int bits = this.bitField0_;
         int otherBits = other.bitField0_;
         boolean equal;
         // Both presence bits and both values must match; e.g. a cleared type (bit off, value 0)
         // differs from setScholarshipType(0) (bit on, value 0).
         if((bits & 1) == (otherBits & 1) && this.scholarshipType_ == other.scholarshipType_ && (bits & 2) == (otherBits & 2) && this.startDate_.equals(other.startDate_)) {
            equal = true;
         } else {
            equal = false;
         }

         return equal;
      }
   }

   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53495);
      // Starts from 527 (17 × 31) plus the class-name hash, then folds in each value with × 31;
      // presence bits are left out, so the two messages in the equals example hash alike.
      return result.isSupported?((Integer)result.result).intValue():((527 + this.getClass().getName().hashCode()) * 31 + this.scholarshipType_) * 31 + this.startDate_.hashCode();
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if(!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 53496).isSupported) {
         if((this.bitField0_ & 1) != 0) {
            // Field 1 as a varint, skipped entirely while its bit is clear.
            output.writeInt32(1, this.scholarshipType_);
         }

         if((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.startDate_);
         }

         super.writeTo(output);
      }
   }

   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53499);
      if(result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         int size = super.computeSerializedSize();
         if((this.bitField0_ & 1) != 0) {
            // Tag plus varint: a type of 3 adds 2 bytes, 1 for the tag and 1 for the value.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.scholarshipType_);
         }

         if((this.bitField0_ & 2) != 0) {
            // Tag, length prefix and UTF-8 bytes: a 3-byte string such as "abc" adds 1 + 1 + 3 = 5
            // bytes.
            size += CodedOutputByteBufferNano.computeStringSize(2, this.startDate_);
         }

         return size;
      }
   }

   public ReqOfStartScholarship mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 53493);
      if(result.isSupported) {
         return (ReqOfStartScholarship)result.result;
      } else {
         while(true) {
            int tag = input.readTag();
            if(tag != 0) {
               // Tag 8 is field 1 with varint wire type (1 << 3 | 0); tag 18 is field 2,
               // length-delimited (2 << 3 | 2).
               if(tag != 8) {
                  if(tag == 18) {
                     this.startDate_ = input.readString();
                     this.bitField0_ |= 2;
                     continue;
                  }

                  // Other tags go to WireFormatNano.parseUnknownField. When it returns false, parsing stops and
                  // the fields read so far are kept.
                  if(WireFormatNano.parseUnknownField(input, tag)) {
                     continue;
                  }
               } else {
                  // The tag variable is reused to hold the value just read.
                  tag = input.readInt32();
                  // only known scholarship types are accepted
                  switch(tag) {
                  case 0:
                  case 1:
                  case 2:
                  case 3:
                  case 4:
                     this.scholarshipType_ = tag;
                     this.bitField0_ |= 1;
                  // Values outside 0 to 4 are read and dropped, leaving any earlier type and its
                  // bit as they were; e.g. reading 2 and then 7 keeps 2.
                  default:
                     continue;
                  }
               }
            }

            // Reached on tag 0, the end of input, or when the unknown-field skip returns false.
            return this;
         }
      }
   }

   public static ReqOfStartScholarship parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 53497);
      // Parses the whole array into a new message through MessageNano.mergeFrom.
      return result.isSupported?(ReqOfStartScholarship)result.result:(ReqOfStartScholarship)MessageNano.mergeFrom(new ReqOfStartScholarship(), data);
   }

   public static ReqOfStartScholarship parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 53500);
      // Parses into a new message from the stream's current position.
      return result.isSupported?(ReqOfStartScholarship)result.result:(new ReqOfStartScholarship()).mergeFrom(input);
   }
}
