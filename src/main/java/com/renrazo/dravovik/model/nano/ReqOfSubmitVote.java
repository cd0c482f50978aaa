/*
 * Holds a request with one optional int32 item id as field 1 and converts it to and from the
 * protobuf nano wire format. setItemId and parsing store the id and raise bit 1 of bitField0_, and
 * writeTo and computeSerializedSize emit the field only while that bit is set. Parsing accepts any
 * int32 id, with no range check. equals and the accessors run directly, while hashCode,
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

public final class ReqOfSubmitVote extends MessageNano {
   private static volatile ReqOfSubmitVote[] _emptyArray;
   /**
    * Passed to each PatchProxy.proxy call; the local body runs while the proxy reports no support.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Bit 1 means itemId_ was set or parsed; clear() resets it to 0.
    */
   private int bitField0_;
   private int itemId_;

   public static ReqOfSubmitVote[] emptyArray() {
      // Double-checked creation under the shared nano lock, so only one empty array is built even
      // under concurrent first calls.
      if(_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if(_emptyArray == null) {
               _emptyArray = new ReqOfSubmitVote[0];
            }
         }
      }

      return _emptyArray;
   }

   public int getItemId() {
      return this.itemId_;
   }

   public ReqOfSubmitVote setItemId(int itemId) {
      this.itemId_ = itemId;
      // Marks the id present, so an id of 0 is still written.
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasItemId() {
      boolean set;
      if((this.bitField0_ & 1) != 0) {
         set = true;
      } else {
         set = false;
      }

      return set;
   }

   public ReqOfSubmitVote clearItemId() {
      this.itemId_ = 0;
      // -2 clears only bit 0, the id's presence bit.
      this.bitField0_ &= -2;
      return this;
   }

   public ReqOfSubmitVote() {
      this.clear();
   }

   public ReqOfSubmitVote clear() {
      this.bitField0_ = 0;
      this.itemId_ = 0;
      // -1 marks the serialized size as not yet computed.
      this.cachedSize = -1;
      return this;
   }

   public boolean equals(Object o) {
      if(o == this) {
         return true;
      } else if(!(o instanceof ReqOfSubmitVote)) {
         return false;
      } else {
         ReqOfSubmitVote other = (ReqOfSubmitVote)o;
         // The presence bit and id must both match; an unset message and one with setItemId(0) are
         // unequal.
         return (this.bitField0_ & 1) == (other.bitField0_ & 1) && this.itemId_ == other.itemId_;
      }
   }

   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53513);
      // (527 + class-name hash) × 31 + id, with presence left out, so the two messages in the
      // equals example hash alike.
      return result.isSupported?((Integer)result.result).intValue():(527 + this.getClass().getName().hashCode()) * 31 + this.itemId_;
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if(!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 53514).isSupported) {
         if((this.bitField0_ & 1) != 0) {
            // Field 1 as a varint; an id of 300 writes 3 bytes, 1 for the tag and 2 for the value.
            output.writeInt32(1, this.itemId_);
         }

         super.writeTo(output);
      }
   }

   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53515);
      if(result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         int size = super.computeSerializedSize();
         if((this.bitField0_ & 1) != 0) {
            // Matches writeTo: 1 tag byte plus the varint length, so an id of 5 adds 2 bytes and a
            // negative id adds 11.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.itemId_);
         }

         return size;
      }
   }

   public ReqOfSubmitVote mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 53516);
      if(result.isSupported) {
         return (ReqOfSubmitVote)result.result;
      } else {
         while(true) {
            int tag = input.readTag();
            if(tag != 0) {
               // Tag 8 is field 1 with varint wire type (1 << 3 | 0).
               if(tag == 8) {
                  // Each field-1 tag overwrites the id, so when it appears twice the last value
                  // wins.
                  this.itemId_ = input.readInt32();
                  this.bitField0_ |= 1;
                  continue;
               }

               // For other tags, parsing ends when WireFormatNano.parseUnknownField returns false, keeping the id
               // read so far. A tag of 0 also ends the loop.
               if(WireFormatNano.parseUnknownField(input, tag)) {
                  continue;
               }
            }

            return this;
         }
      }
   }

   public static ReqOfSubmitVote parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 53518);
      // Parses the whole array into a new message through MessageNano.mergeFrom.
      return result.isSupported?(ReqOfSubmitVote)result.result:(ReqOfSubmitVote)MessageNano.mergeFrom(new ReqOfSubmitVote(), data);
   }

   public static ReqOfSubmitVote parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 53517);
      // Parses into a new message from the stream's current position.
      return result.isSupported?(ReqOfSubmitVote)result.result:(new ReqOfSubmitVote()).mergeFrom(input);
   }
}
