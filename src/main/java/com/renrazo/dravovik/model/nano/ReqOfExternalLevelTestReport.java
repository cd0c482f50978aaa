/*
 * Holds a two-field protobuf nano request: a string at field 1 (testReportId_) and an int32 at
 * field 2 (scene_). Presence of each field is tracked in bitField0_. Setters and mergeFrom set a
 * field's bit, the clear methods drop it, and writeTo and computeSerializedSize emit only fields
 * whose bit is set, so both must test the same bits. The string setter and the equality, hash,
 * serialization and parse methods first ask PatchProxy whether a redirect handles the call, and
 * return its result if so.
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

public final class ReqOfExternalLevelTestReport extends MessageNano {
   /**
    * Shared zero-length array created once on first use; volatile so the double-checked init in
    * emptyArray publishes it to other threads.
    */
   private static volatile ReqOfExternalLevelTestReport[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Bit value 1 means testReportId_ was set and bit value 2 means scene_ was set; the values
    * alone cannot tell an explicit "" or 0 from unset.
    */
   private int bitField0_;
   private int scene_;
   private String testReportId_;

   public static ReqOfExternalLevelTestReport[] emptyArray() {
      if (_emptyArray == null) {
         synchronized (InternalNano.LAZY_INIT_LOCK) {
            // Checked again under the lock because another thread may have created the array
            // between the first check and taking the lock.
            if (_emptyArray == null) {
               _emptyArray = new ReqOfExternalLevelTestReport[0];
            }
         }
      }

      return _emptyArray;
   }

   public String getTestReportId() {
      return this.testReportId_;
   }

   /**
    * Null is refused because equals and hashCode call methods on testReportId_ directly.
    */
   public ReqOfExternalLevelTestReport setTestReportId(String testReportId) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{testReportId}, this, changeQuickRedirect, false, 51590);
      ReqOfExternalLevelTestReport report;
      // When a redirect reports it supports this call, its result replaces the whole body,
      // including the null check and the bit update.
      if (result.isSupported) {
         report = (ReqOfExternalLevelTestReport)result.result;
      } else if (testReportId == null) {
         throw new NullPointerException();
      } else {
         this.testReportId_ = testReportId;
         this.bitField0_ |= 1;
         report = this;
      }

      return report;
   }

   public boolean hasTestReportId() {
      return (this.bitField0_ & 1) != 0;
   }

   public ReqOfExternalLevelTestReport clearTestReportId() {
      this.testReportId_ = "";
      // -2 is all ones except bit 0, so only the string's presence bit is cleared and the scene
      // bit stays.
      this.bitField0_ &= -2;
      return this;
   }

   public int getScene() {
      return this.scene_;
   }

   /**
    * Accepts any int, including values that mergeFrom would drop; writeTo then sends whatever is
    * stored.
    */
   public ReqOfExternalLevelTestReport setScene(int scene) {
      this.scene_ = scene;
      this.bitField0_ |= 2;
      return this;
   }

   public boolean hasScene() {
      return (this.bitField0_ & 2) != 0;
   }

   public ReqOfExternalLevelTestReport clearScene() {
      this.scene_ = 0;
      // -3 clears only the bit with value 2, the scene's presence bit.
      this.bitField0_ &= -3;
      return this;
   }

   public ReqOfExternalLevelTestReport() {
      // Starts from the cleared state, so the string field is "" rather than null.
      this.clear();
   }

   public ReqOfExternalLevelTestReport clear() {
      this.bitField0_ = 0;
      this.testReportId_ = "";
      this.scene_ = 0;
      // -1 marks the cached size as stale, so MessageNano recomputes it on next use.
      this.cachedSize = -1;
      return this;
   }

   @Override
   public boolean equals(Object other) {
      boolean equal = false;
      PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 51591);
      if (result.isSupported) {
         return (Boolean)result.result;
      } else if (other == this) {
         return true;
      } else if (!(other instanceof ReqOfExternalLevelTestReport)) {
         return false;
      } else {
         ReqOfExternalLevelTestReport report = (ReqOfExternalLevelTestReport)other;
         // Presence bits are compared as well as values, so a message with scene set to 0 differs
         // from one where scene was never set.
         if ((this.bitField0_ & 1) == (report.bitField0_ & 1) && this.testReportId_.equals(report.testReportId_) && (this.bitField0_ & 2) == (report.bitField0_ & 2) && this.scene_ == report.scene_) {
            equal = true;
         }

         return equal;
      }
   }

   @Override
   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51588);
      // Seeded with 17*31 = 527 plus the class name's hash, then folds in the string hash and
      // scene with factor 31; presence bits are left out, which still gives equal hashes for equal
      // messages.
      return result.isSupported ? (Integer)result.result : 31 * (31 * (527 + this.getClass().getName().hashCode()) + this.testReportId_.hashCode()) + this.scene_;
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 51589);
      if (!result.isSupported) {
         // Unset fields are omitted entirely; a field set to "" or 0 is still written because only
         // its bit is tested.
         if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.testReportId_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.scene_);
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51592);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // Each added size must mirror the matching branch in writeTo, or the reported size no
         // longer matches the bytes writeTo produces.
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.testReportId_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.scene_);
         }

         return size;
      }
   }

   @Override
   public ReqOfExternalLevelTestReport mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 51593);
      if (result.isSupported) {
         return (ReqOfExternalLevelTestReport)result.result;
      } else {
         parsing:
         while(true) {
            // Tag 0 means the input is exhausted; 10 is field 1 with wire type 2 (1<<3|2), and 16
            // is field 2 as a varint (2<<3|0).
            int tag = input.readTag();
            int scene;
            switch(tag) {
            case 0:
               break parsing;
            case 10:
               this.testReportId_ = input.readString();
               this.bitField0_ |= 1;
               break;
            case 16:
               // The varint is read either way so the stream stays aligned; an unknown value
               // leaves scene_ and its bit as they were.
               scene = input.readInt32();
               // only known scene values are kept
               switch(scene) {
               case 0:
               case 1:
               case 2:
                  this.scene_ = scene;
                  this.bitField0_ |= 2;
               }
               break;
            default:
               // Other fields are skipped; parseUnknownField returns false on an end-group tag,
               // which ends this message.
               if (!WireFormatNano.parseUnknownField(input, tag)) {
                  break parsing;
               }
            }
         }

         return this;
      }
   }

   public static ReqOfExternalLevelTestReport parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 51594);
      // Parses the whole array into a fresh message; malformed input surfaces as
      // InvalidProtocolBufferNanoException.
      return result.isSupported ? (ReqOfExternalLevelTestReport)result.result : MessageNano.mergeFrom(new ReqOfExternalLevelTestReport(), data);
   }

   public static ReqOfExternalLevelTestReport parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 51595);
      // Reads from the stream's current position until tag 0 or an end-group tag.
      return result.isSupported ? (ReqOfExternalLevelTestReport)result.result : (new ReqOfExternalLevelTestReport()).mergeFrom(input);
   }
}
