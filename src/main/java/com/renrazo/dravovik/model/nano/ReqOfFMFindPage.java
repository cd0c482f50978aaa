/*
 * Holds one repeated int32 field, moduleType, encoded as field 1. Parsing accepts it in unpacked
 * form (tag 8, one tag per value) and packed form (tag 10, one length-prefixed run). writeTo emits
 * only the unpacked form, and computeSerializedSize counts it the same way. mergeFrom appends
 * incoming values to whatever moduleType already holds and drops any value outside 0..5, so
 * several runs in the input are concatenated. The equality, hash, serialization and parse methods
 * first let a PatchProxy redirect answer the call.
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

public final class ReqOfFMFindPage extends MessageNano {
   private static volatile ReqOfFMFindPage[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Public and replaceable by callers, so writeTo may see values that mergeFrom would have
    * dropped; the methods below still guard against null.
    */
   public int[] moduleType;

   public static ReqOfFMFindPage[] emptyArray() {
      if (_emptyArray == null) {
         synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new ReqOfFMFindPage[0];
            }
         }
      }

      return _emptyArray;
   }

   public ReqOfFMFindPage() {
      this.clear();
   }

   public ReqOfFMFindPage clear() {
      // The shared EMPTY_INT_ARRAY avoids an allocation; mergeFrom never writes into it, it only
      // replaces the reference.
      this.moduleType = WireFormatNano.EMPTY_INT_ARRAY;
      this.cachedSize = -1;
      return this;
   }

   @Override
   public boolean equals(Object other) {
      boolean equal = false;
      PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 51598);
      if (result.isSupported) {
         return (Boolean)result.result;
      } else if (other == this) {
         return true;
      } else if (!(other instanceof ReqOfFMFindPage)) {
         return false;
      } else {
         ReqOfFMFindPage page = (ReqOfFMFindPage)other;
         // InternalNano.equals compares element by element and treats null and empty arrays as
         // equal.
         if (!InternalNano.equals(this.moduleType, page.moduleType)) {
            return false;
         } else {
            equal = true;
            return equal;
         }
      }
   }

   @Override
   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51596);
      // Seeded with 17*31 = 527 plus the class name's hash, then one factor of 31 with the array's
      // content hash.
      return result.isSupported ? (Integer)result.result : 31 * (527 + this.getClass().getName().hashCode()) + InternalNano.hashCode(this.moduleType);
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 51597);
      if (!result.isSupported) {
         // Each element gets its own tag-8 header, so nothing is packed on output.
         if (this.moduleType != null && this.moduleType.length > 0) {
            int index = 0;

            while(true) {
               if (index >= this.moduleType.length) {
                  break;
               }

               output.writeInt32(1, this.moduleType[index]);
               ++index;
            }
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51599);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         int baseSize = super.computeSerializedSize();
         int size = 0;
         if (this.moduleType != null && this.moduleType.length > 0) {
            int index = 0;

            while(true) {
               if (index >= this.moduleType.length) {
                  // one tag byte per value
                  size = size + baseSize + 1 * this.moduleType.length;
                  break;
               }

               // Size of the value's varint alone; a negative int takes 10 bytes here. For {1, 5}
               // this gives 1+1 for the values plus 2 tag bytes, so 4 over the base size.
               size += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.moduleType[index]);
               ++index;
            }
         } else {
            // A null or empty array adds nothing, matching writeTo, which then writes no entries.
            size = baseSize;
         }

         return size;
      }
   }

   @Override
   public ReqOfFMFindPage mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 51600);
      if (result.isSupported) {
         return (ReqOfFMFindPage)result.result;
      } else {
         parsing:
         while(true) {
            int tag = input.readTag();
            switch(tag) {
            case 0:
               break parsing;
            case 8:
               // unpacked values; only known module types (0..5) are kept
               int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
               int[] values = new int[arrayLength];
               int count = 0;

               int oldLength;
               for(int index = 0; index < arrayLength; ++index) {
                  // The first tag was consumed by readTag above, so only later entries need their
                  // tag read before the value.
                  if (index != 0) {
                     input.readTag();
                  }

                  int value = input.readInt32();
                  switch(value) {
                  case 0:
                  case 1:
                  case 2:
                  case 3:
                  case 4:
                  case 5:
                     // values can end partly filled: for input 1, 7, 3, arrayLength is 3 but count
                     // is 2 and values becomes {1, 3, 0}.
                     int next = count + 1;
                     values[count] = value;
                     count = next;
                  }
               }

               // If every value was unknown, moduleType is left untouched.
               if (count != 0) {
                  if (this.moduleType == null) {
                     oldLength = 0;
                  } else {
                     oldLength = this.moduleType.length;
                  }

                  // The scratch array is adopted directly only when nothing was stored and no
                  // value was dropped. Otherwise a new array of oldLength + count holds the old
                  // values followed by the kept ones.
                  if (oldLength == 0 && count == values.length) {
                     this.moduleType = values;
                  } else {
                     int[] merged = new int[oldLength + count];
                     if (oldLength != 0) {
                        System.arraycopy(this.moduleType, 0, merged, 0, oldLength);
                     }

                     System.arraycopy(values, 0, merged, oldLength, count);
                     this.moduleType = merged;
                  }
               }
               break;
            case 10:
               // packed values: count the known ones, go back, then copy them
               int oldLimit = input.pushLimit(input.readRawVarint32());
               int startPosition = input.getPosition();
               int validCount = 0;

               while(true) {
                  if (input.getBytesUntilLimit() <= 0) {
                     // With no known value the field stays as it was, yet the counting pass has
                     // already consumed the run's bytes.
                     if (validCount != 0) {
                        input.rewindToPosition(startPosition);
                        int filled;
                        if (this.moduleType == null) {
                           filled = 0;
                        } else {
                           // filled starts as the old length and then serves as the write index
                           // for the copied values.
                           filled = this.moduleType.length;
                        }

                        int mergedLength = filled + validCount;
                        int[] packed = new int[mergedLength];
                        if (filled != 0) {
                           System.arraycopy(this.moduleType, 0, packed, 0, filled);
                        }

                        while(input.getBytesUntilLimit() > 0) {
                           int value = input.readInt32();
                           switch(value) {
                           case 0:
                           case 1:
                           case 2:
                           case 3:
                           case 4:
                           case 5:
                              int next = filled + 1;
                              packed[filled] = value;
                              filled = next;
                           }
                        }

                        this.moduleType = packed;
                     }

                     // Restores the outer limit so parsing continues after the run.
                     input.popLimit(oldLimit);
                     break;
                  }

                  switch(input.readInt32()) {
                  case 0:
                  case 1:
                  case 2:
                  case 3:
                  case 4:
                  case 5:
                     ++validCount;
                  }
               }
               break;
            default:
               // Any other tag is skipped; false marks an end-group tag and stops parsing.
               if (!WireFormatNano.parseUnknownField(input, tag)) {
                  break parsing;
               }
            }
         }

         return this;
      }
   }

   public static ReqOfFMFindPage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 51601);
      // Parses the whole array into a fresh message, so the result holds only the values from
      // data.
      return result.isSupported ? (ReqOfFMFindPage)result.result : MessageNano.mergeFrom(new ReqOfFMFindPage(), data);
   }

   public static ReqOfFMFindPage parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 51602);
      return result.isSupported ? (ReqOfFMFindPage)result.result : (new ReqOfFMFindPage()).mergeFrom(input);
   }
}
