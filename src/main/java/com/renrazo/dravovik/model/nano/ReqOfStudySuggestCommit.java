/*
 * Holds a request with one optional int32 suggestion type as field 1 and converts it to and from
 * the protobuf nano wire format. The setter stores the value and raises bit 1 of bitField0_;
 * writeTo and computeSerializedSize emit the field only while that bit is set, and mergeFrom sets
 * it only for parsed values 0 or 1. equals and the accessors run directly, while hashCode,
 * serialization and parsing first call PatchProxy.proxy and return its result when it reports
 * isSupported.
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

public final class ReqOfStudySuggestCommit extends MessageNano {
   private static volatile ReqOfStudySuggestCommit[] _emptyArray;
   /**
    * Passed to each PatchProxy.proxy call; while the proxy reports no support, the local code
    * runs.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Bit 1 means studySuggestType_ was set or parsed; clear() resets it to 0.
    */
   private int bitField0_;
   private int studySuggestType_;

   public static ReqOfStudySuggestCommit[] emptyArray() {
      // Double-checked creation under the shared nano lock; the volatile field makes the built
      // array visible to other threads.
      if(_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if(_emptyArray == null) {
               _emptyArray = new ReqOfStudySuggestCommit[0];
            }
         }
      }

      return _emptyArray;
   }

   public int getStudySuggestType() {
      return this.studySuggestType_;
   }

   public ReqOfStudySuggestCommit setStudySuggestType(int studySuggestType) {
      this.studySuggestType_ = studySuggestType;
      // Marks the field present, so a value of 0 is still written.
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasStudySuggestType() {
      boolean set;
      if((this.bitField0_ & 1) != 0) {
         set = true;
      } else {
         set = false;
      }

      return set;
   }

   public ReqOfStudySuggestCommit clearStudySuggestType() {
      this.studySuggestType_ = 0;
      // -2 is all ones except bit 0, so only the presence bit is cleared.
      this.bitField0_ &= -2;
      return this;
   }

   public ReqOfStudySuggestCommit() {
      this.clear();
   }

   public ReqOfStudySuggestCommit clear() {
      this.bitField0_ = 0;
      this.studySuggestType_ = 0;
      // -1 marks the serialized size as not yet computed.
      this.cachedSize = -1;
      return this;
   }

   public boolean equals(Object o) {
      if(o == this) {
         return true;
      } else if(!(o instanceof ReqOfStudySuggestCommit)) {
         return false;
      } else {
         ReqOfStudySuggestCommit other = (ReqOfStudySuggestCommit)o;
         // The presence bit and value must both match; a cleared message and one set to 0 are
         // unequal.
         return (this.bitField0_ & 1) == (other.bitField0_ & 1) && this.studySuggestType_ == other.studySuggestType_;
      }
   }

   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53508);
      // (527 + class-name hash) × 31 + type; the presence bit is left out, so the two messages in
      // the equals example hash alike.
      return result.isSupported?((Integer)result.result).intValue():(527 + this.getClass().getName().hashCode()) * 31 + this.studySuggestType_;
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if(!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 53509).isSupported) {
         if((this.bitField0_ & 1) != 0) {
            // Field 1 as a varint; a type of 1 writes 2 bytes, the tag 8 and the value.
            output.writeInt32(1, this.studySuggestType_);
         }

         super.writeTo(output);
      }
   }

   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53510);
      if(result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         int size = super.computeSerializedSize();
         if((this.bitField0_ & 1) != 0) {
            // Values 0 or 1 add 2 bytes; a negative int32 takes a 10-byte varint, adding 11 with
            // the tag.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.studySuggestType_);
         }

         return size;
      }
   }

   public ReqOfStudySuggestCommit mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 53507);
      if(result.isSupported) {
         return (ReqOfStudySuggestCommit)result.result;
      } else {
         while(true) {
            int tag = input.readTag();
            if(tag != 0) {
               // Tag 8 is field 1 with varint wire type (1 << 3 | 0).
               if(tag == 8) {
                  // The tag variable is reused to hold the value just read.
                  tag = input.readInt32();
                  // only known suggestion types are accepted
                  switch(tag) {
                  case 0:
                  case 1:
                     this.studySuggestType_ = tag;
                     this.bitField0_ |= 1;
                  // Any other value, e.g. 2, is consumed and dropped, so an earlier accepted value
                  // and its bit stay.
                  default:
                     continue;
                  }
               } else {
                  // For any other tag, parsing stops when WireFormatNano.parseUnknownField returns false, and what
                  // was read so far is kept.
                  if(WireFormatNano.parseUnknownField(input, tag)) {
                     continue;
                  }
               }
            }

            // Reached on tag 0, the end of input, or when the unknown-field skip returns false.
            return this;
         }
      }
   }

   public static ReqOfStudySuggestCommit parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 53512);
      // Parses the whole array into a new message through MessageNano.mergeFrom.
      return result.isSupported?(ReqOfStudySuggestCommit)result.result:(ReqOfStudySuggestCommit)MessageNano.mergeFrom(new ReqOfStudySuggestCommit(), data);
   }

   public static ReqOfStudySuggestCommit parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 53511);
      // Parses into a new message from the stream's current position.
      return result.isSupported?(ReqOfStudySuggestCommit)result.result:(new ReqOfStudySuggestCommit()).mergeFrom(input);
   }
}
