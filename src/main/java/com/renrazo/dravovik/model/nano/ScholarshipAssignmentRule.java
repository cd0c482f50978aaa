/*
 * Holds two optional int32 protobuf fields, a current and a target percent, as a nano message
 * whose presence is tracked in bitField0_, with bit 1 for field 1 and bit 2 for field 2. Setters
 * store a value and raise its bit, and clear methods reset the value and drop the bit. writeTo,
 * computeSerializedSize and equals all read those bits, so a field set to 0 is still written and
 * differs from an unset one. Most methods first ask PatchProxy whether the call is handled
 * elsewhere and return its result if so.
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

public final class ScholarshipAssignmentRule extends MessageNano {
   /**
    * Shared zero-length array created once by emptyArray; volatile so the double-checked null test
    * there sees a fully built array.
    */
   private static volatile ScholarshipAssignmentRule[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   private int bitField0_;
   private int currentPercent_;
   private int targetPercent_;

   public static ScholarshipAssignmentRule[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new ScholarshipAssignmentRule[0];
            }
         }
      }

      return _emptyArray;
   }

   public int getCurrentPercent() {
      return this.currentPercent_;
   }

   public final ScholarshipAssignmentRule setCurrentPercent(int value) {
      this.currentPercent_ = value;
      this.bitField0_ |= 1;
      return this;
   }

   public final boolean hasCurrentPercent() {
      return (this.bitField0_ & 1) != 0;
   }

   public final ScholarshipAssignmentRule clearCurrentPercent() {
      this.currentPercent_ = 0;
      // -2 is every bit but the lowest, so this drops only the currentPercent_ presence bit and
      // leaves bit 2 alone.
      this.bitField0_ &= -2;
      return this;
   }

   public int getTargetPercent() {
      return this.targetPercent_;
   }

   public final ScholarshipAssignmentRule setTargetPercent(int value) {
      this.targetPercent_ = value;
      this.bitField0_ |= 2;
      return this;
   }

   public final boolean hasTargetPercent() {
      return (this.bitField0_ & 2) != 0;
   }

   public final ScholarshipAssignmentRule clearTargetPercent() {
      this.targetPercent_ = 0;
      this.bitField0_ &= -3;
      return this;
   }

   public ScholarshipAssignmentRule() {
      this.clear();
   }

   public ScholarshipAssignmentRule clear() {
      this.bitField0_ = 0;
      this.currentPercent_ = 0;
      this.targetPercent_ = 0;
      // -1 marks the cached serialized size as not yet computed, so a later size query recomputes
      // it instead of reusing a stale value.
      this.cachedSize = -1;
      return this;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof ScholarshipAssignmentRule)) {
         return false;
      } else {
         ScholarshipAssignmentRule rule = (ScholarshipAssignmentRule)other;
         // Presence bits and values must both match; unset fields hold 0 after clear, so the value
         // test stays meaningful when a bit is off.
         return (this.bitField0_ & 1) == (rule.bitField0_ & 1) && this.currentPercent_ == rule.currentPercent_ && (this.bitField0_ & 2) == (rule.bitField0_ & 2) && this.targetPercent_ == rule.targetPercent_;
      }
   }

   @Override
   public int hashCode() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58385);
      if (proxyResult.isSupported) {
         return (Integer)proxyResult.result;
      } else {
         int nameHash = this.getClass().getName().hashCode();
         // Folds the class name hash and both values with factor 31, wrapping on overflow, and
         // leaves out the presence bits. For currentPercent 40 and targetPercent 80 the result is
         // (527 + nameHash) * 961 + 1320.
         int hash = (17 * 31 + nameHash) * 31 + this.currentPercent_;
         return hash * 31 + this.targetPercent_;
      }
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 58386).isSupported) {
         // Only set fields are written, in field-number order; a set value of 0 is still emitted.
         if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.currentPercent_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.targetPercent_);
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58387);
      if (proxyResult.isSupported) {
         return (Integer)proxyResult.result;
      } else {
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            // Must mirror writeTo field by field or the size disagrees with the bytes written.
            // Field 1 set to 40 adds 2 bytes, a tag byte and a varint byte; a negative value takes
            // a 10-byte varint, so 11 bytes.
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.currentPercent_);
         }

         return (this.bitField0_ & 2) != 0 ? size + CodedOutputByteBufferNano.computeInt32Size(2, this.targetPercent_) : size;
      }
   }

   @Override
   public ScholarshipAssignmentRule mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 58389);
      if (proxyResult.isSupported) {
         return (ScholarshipAssignmentRule)proxyResult.result;
      } else {
         while(true) {
            // readTag yields 0 at end of input, which ends the loop normally.
            int tag = input.readTag();
            if (tag == 0) {
               return this;
            }

            // Tag 8 is field 1 as a varint ((1 << 3) | 0) and tag 16 is field 2 as a varint ((2 <<
            // 3) | 0). A field seen again overwrites the earlier value, and fields absent from the
            // input keep what this object already held.
            if (tag != 8) {
               if (tag != 16) {
                  // Other tags are passed to WireFormatNano.parseUnknownField, and a false result ends parsing.
                  if (!WireFormatNano.parseUnknownField(input, tag)) {
                     return this;
                  }
               } else {
                  this.targetPercent_ = input.readInt32();
                  this.bitField0_ |= 2;
               }
            } else {
               this.currentPercent_ = input.readInt32();
               this.bitField0_ |= 1;
            }
         }
      }
   }

   public static ScholarshipAssignmentRule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 58390);
      if (proxyResult.isSupported) {
         return (ScholarshipAssignmentRule)proxyResult.result;
      } else {
         // Parses the whole array into a fresh message through the inherited static
         // MessageNano.mergeFrom, which drives this class's instance mergeFrom.
         return mergeFrom(new ScholarshipAssignmentRule(), data);
      }
   }

   public static ScholarshipAssignmentRule parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 58388);
      if (proxyResult.isSupported) {
         return (ScholarshipAssignmentRule)proxyResult.result;
      } else {
         return (new ScholarshipAssignmentRule()).mergeFrom(input);
      }
   }
}
