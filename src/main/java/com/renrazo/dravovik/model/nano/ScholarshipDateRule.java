/*
 * Holds two optional int32 fields and one optional string field as a protobuf nano message, with
 * bitField0_ bits 1, 2 and 4 marking fields 1, 2 and 3 as set. Setters store a value and raise its
 * bit, clear methods restore the default of 0 or the empty string and drop it, and serialization,
 * sizing and equality all consult those bits. Most methods first give PatchProxy the chance to
 * handle the call and return its result when it reports support.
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

public final class ScholarshipDateRule extends MessageNano {
   private static volatile ScholarshipDateRule[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   private int bitField0_;
   private int currentSucDate_;
   private int targetDate_;
   private String ruleRequire_;

   /**
    * Returns one shared zero-length array, built lazily under InternalNano.LAZY_INIT_LOCK with a
    * second null check so only one instance is ever stored.
    */
   public static ScholarshipDateRule[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new ScholarshipDateRule[0];
            }
         }
      }

      return _emptyArray;
   }

   public int getCurrentSucDate() {
      return this.currentSucDate_;
   }

   public final ScholarshipDateRule setCurrentSucDate(int value) {
      this.currentSucDate_ = value;
      this.bitField0_ |= 1;
      return this;
   }

   public final boolean hasCurrentSucDate() {
      return (this.bitField0_ & 1) != 0;
   }

   public final ScholarshipDateRule clearCurrentSucDate() {
      this.currentSucDate_ = 0;
      // -2 clears only the lowest bit, the currentSucDate_ presence flag.
      this.bitField0_ &= -2;
      return this;
   }

   public int getTargetDate() {
      return this.targetDate_;
   }

   public final ScholarshipDateRule setTargetDate(int value) {
      this.targetDate_ = value;
      this.bitField0_ |= 2;
      return this;
   }

   public final boolean hasTargetDate() {
      return (this.bitField0_ & 2) != 0;
   }

   public final ScholarshipDateRule clearTargetDate() {
      this.targetDate_ = 0;
      // -3 masks out only bit 2, the targetDate_ presence flag.
      this.bitField0_ &= -3;
      return this;
   }

   public String getRuleRequire() {
      return this.ruleRequire_;
   }

   public final ScholarshipDateRule setRuleRequire(String value) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 58397);
      if (proxyResult.isSupported) {
         return (ScholarshipDateRule)proxyResult.result;
      } else {
         // Rejecting null keeps ruleRequire_ non-null for equals and hashCode, which call methods
         // on it without a check; the presence bit is raised only after the value is accepted.
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.ruleRequire_ = value;
            this.bitField0_ |= 4;
            return this;
         }
      }
   }

   public final boolean hasRuleRequire() {
      return (this.bitField0_ & 4) != 0;
   }

   public final ScholarshipDateRule clearRuleRequire() {
      // Resets to the empty string rather than null so equals and hashCode keep working; -5 masks
      // out only bit 4.
      this.ruleRequire_ = "";
      this.bitField0_ &= -5;
      return this;
   }

   public ScholarshipDateRule() {
      this.clear();
   }

   public ScholarshipDateRule clear() {
      this.bitField0_ = 0;
      this.currentSucDate_ = 0;
      this.targetDate_ = 0;
      this.ruleRequire_ = "";
      // -1 marks the cached serialized size as not yet computed.
      this.cachedSize = -1;
      return this;
   }

   @Override
   public boolean equals(Object other) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 58394);
      if (proxyResult.isSupported) {
         return (Boolean)proxyResult.result;
      } else if (other == this) {
         return true;
      } else if (!(other instanceof ScholarshipDateRule)) {
         return false;
      } else {
         ScholarshipDateRule rule = (ScholarshipDateRule)other;
         // Each field must match in both presence bit and value, so a field set to 0 or to the
         // empty string differs from the same field unset.
         return (this.bitField0_ & 1) == (rule.bitField0_ & 1) && this.currentSucDate_ == rule.currentSucDate_ && (this.bitField0_ & 2) == (rule.bitField0_ & 2) && this.targetDate_ == rule.targetDate_ && (this.bitField0_ & 4) == (rule.bitField0_ & 4) && this.ruleRequire_.equals(rule.ruleRequire_);
      }
   }

   @Override
   public int hashCode() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58392);
      if (proxyResult.isSupported) {
         return (Integer)proxyResult.result;
      } else {
         int nameHash = this.getClass().getName().hashCode();
         // Combines the class name hash and all three values with factor 31, wrapping on overflow,
         // and ignores the presence bits; equal objects still hash alike because equals demands
         // equal values.
         return (((17 * 31 + nameHash) * 31 + this.currentSucDate_) * 31 + this.targetDate_) * 31 + this.ruleRequire_.hashCode();
      }
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 58393).isSupported) {
         if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.currentSucDate_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.targetDate_);
         }

         // Field 3 is written as a length-delimited UTF-8 string whenever its bit is set, even if
         // the string is empty.
         if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.ruleRequire_);
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58395);
      if (proxyResult.isSupported) {
         return (Integer)proxyResult.result;
      } else {
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.currentSucDate_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.targetDate_);
         }

         // Adds exactly the fields writeTo emits so the sizes agree. A ruleRequire of "abc" costs
         // 5 bytes for field 3: one tag byte, one length byte and three UTF-8 bytes.
         return (this.bitField0_ & 4) != 0 ? size + CodedOutputByteBufferNano.computeStringSize(3, this.ruleRequire_) : size;
      }
   }

   @Override
   public ScholarshipDateRule mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 58396);
      if (proxyResult.isSupported) {
         return (ScholarshipDateRule)proxyResult.result;
      } else {
         while(true) {
            int tag = input.readTag();
            if (tag == 0) {
               return this;
            }

            // Tags 8 and 16 are fields 1 and 2 as varints ((1 << 3) | 0 and (2 << 3) | 0); tag 26
            // is field 3 length-delimited ((3 << 3) | 2). A repeated field overwrites the earlier
            // value, and fields absent from the input keep their current values.
            if (tag != 8) {
               if (tag != 16) {
                  if (tag != 26) {
                     // Unknown tags go to WireFormatNano.parseUnknownField, and a false result ends parsing.
                     if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                     }
                  } else {
                     this.ruleRequire_ = input.readString();
                     this.bitField0_ |= 4;
                  }
               } else {
                  this.targetDate_ = input.readInt32();
                  this.bitField0_ |= 2;
               }
            } else {
               this.currentSucDate_ = input.readInt32();
               this.bitField0_ |= 1;
            }
         }
      }
   }

   public static ScholarshipDateRule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 58398);
      if (proxyResult.isSupported) {
         return (ScholarshipDateRule)proxyResult.result;
      } else {
         // Parses the whole array into a new, cleared message through the inherited static
         // MessageNano.mergeFrom, which calls the instance mergeFrom.
         return mergeFrom(new ScholarshipDateRule(), data);
      }
   }

   public static ScholarshipDateRule parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 58391);
      if (proxyResult.isSupported) {
         return (ScholarshipDateRule)proxyResult.result;
      } else {
         // Reads from the stream into a new message until a zero tag or an unknown-field stop.
         return (new ScholarshipDateRule()).mergeFrom(input);
      }
   }
}
