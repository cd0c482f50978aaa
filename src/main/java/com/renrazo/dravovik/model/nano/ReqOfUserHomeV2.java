/*
 * Has the same single repeated-integer field and wire handling as ReqOfUserHome, differing only in
 * type and in the constants passed to PatchProxy. Incoming field 1 data may be unpacked (tag 8) or
 * packed (tag 10). Only the values 0–7 and 9–16 are kept, and they are appended after the existing
 * list. Output is always unpacked, one tag byte and one varint per element. Every method except
 * clear and emptyArray gives PatchProxy.proxy the first chance to supply the result.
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

public final class ReqOfUserHomeV2 extends MessageNano {
   /**
    * Zero-length array returned by emptyArray, created lazily and then reused.
    */
   private static volatile ReqOfUserHomeV2[] _emptyArray;
   /**
    * Read by each PatchProxy.proxy call here; this class never sets it.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Holds the accepted field 1 values in read order. It starts as the shared empty int array
    * after clear, and mergeFrom assigns a new array to it when values arrive.
    */
   public int[] moduleTypeList;

   public ReqOfUserHomeV2() {
      this.clear();
   }

   /**
    * The volatile field allows a lock-free fast path, and rechecking under
    * InternalNano.LAZY_INIT_LOCK makes sure only one array is ever published.
    */
   public static ReqOfUserHomeV2[] emptyArray() {
      if (_emptyArray == null) {
         synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new ReqOfUserHomeV2[0];
            }
         }
      }

      return _emptyArray;
   }

   /**
    * Builds a new instance and merges the stream into it until tag 0, or until an unknown tag that
    * parseUnknownField does not skip.
    */
   public static ReqOfUserHomeV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 53679);
      return result.isSupported ? (ReqOfUserHomeV2)result.result : (new ReqOfUserHomeV2()).mergeFrom(input);
   }

   /**
    * Wraps the byte array through MessageNano.mergeFrom on a new instance; bad input surfaces as
    * InvalidProtocolBufferNanoException.
    */
   public static ReqOfUserHomeV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 53682);
      return result.isSupported ? (ReqOfUserHomeV2)result.result : MessageNano.mergeFrom(new ReqOfUserHomeV2(), data);
   }

   public ReqOfUserHomeV2 clear() {
      // A cachedSize of -1 forces the serialized size to be computed again after the reset.
      this.moduleTypeList = WireFormatNano.EMPTY_INT_ARRAY;
      this.cachedSize = -1;
      return this;
   }

   @Override
   public boolean equals(Object o) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 53680);
      if (result.isSupported) {
         return (Boolean)result.result;
      } else if (o == this) {
         return true;
      } else {
         boolean equal;
         // Only another ReqOfUserHomeV2 can be equal, and then only when InternalNano.equals finds
         // the two lists the same.
         if (!(o instanceof ReqOfUserHomeV2)) {
            equal = false;
         } else {
            ReqOfUserHomeV2 other = (ReqOfUserHomeV2)o;
            equal = InternalNano.equals(this.moduleTypeList, other.moduleTypeList);
         }

         return equal;
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53681);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // The size is the sum of each value's varint length, plus one byte per element for the
         // single-byte tag 8. Example: [16, 130] costs 1 + 2 data bytes and 2 tag bytes, adding 5.
         int size = super.computeSerializedSize();
         int[] types = this.moduleTypeList;
         if (types != null && types.length > 0) {
            int i = 0;

            int dataSize;
            for(dataSize = 0; i < this.moduleTypeList.length; ++i) {
               dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.moduleTypeList[i]);
            }

            size += dataSize + this.moduleTypeList.length * 1;
         }

         return size;
      }
   }

   @Override
   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53677);
      // Starts from 17 × 31 = 527, mixes in the class name's hash and then the list's hash.
      return result.isSupported ? (Integer)result.result : (31 * (527 + this.getClass().getName().hashCode()) + InternalNano.hashCode(this.moduleTypeList));
   }

   @Override
   public ReqOfUserHomeV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 53676);
      if (result.isSupported) {
         return (ReqOfUserHomeV2)result.result;
      } else {
         // The loop runs until readTag returns 0 or parseUnknownField returns false. Field 1
         // arrives as tag 8 (one varint) or tag 10 (a packed run); other tags are skipped.
         while(true) {
            int tag = input.readTag();
            int value;
            if (tag != 0) {
               if (tag != 8) {
                  if (tag == 10) {
                     // packed encoding: count the known values first, then rewind and read them
                     int oldLimit = input.pushLimit(input.readRawVarint32());
                     // Values are counted before anything is stored, so merged gets exactly the
                     // needed length. Value 8 and values beyond 0–16 are passed over.
                     int startPosition = input.getPosition();

                     int validCount = 0;
                     while(input.getBytesUntilLimit() > 0) {
                        value = input.readInt32();
                        switch(value) {
                           case 0:
                           case 1:
                           case 2:
                           case 3:
                           case 4:
                           case 5:
                           case 6:
                           case 7:
                           case 9:
                           case 10:
                           case 11:
                           case 12:
                           case 13:
                           case 14:
                           case 15:
                           case 16:
                              ++validCount;
                              break;
                           case 8:
                           default:
                              break;
                        }
                     }

                     // With nothing accepted, the payload is already consumed and the list is
                     // kept. Example: existing [0] plus packed 9, 17 counts 1, rewinds, and yields
                     // [0, 9].
                     if (validCount != 0) {
                        input.rewindToPosition(startPosition);
                        int[] current = this.moduleTypeList;
                        int index;
                        if (current == null) {
                           index = 0;
                        } else {
                           index = current.length;
                        }

                        int[] merged = new int[index + validCount];
                        if (index != 0) {
                           System.arraycopy(this.moduleTypeList, 0, merged, 0, index);
                        }

                        while(true) {
                           // This pass also ends at the limit; filtering by the same cases
                           // guarantees that index reaches merged.length and no further.
                           if (input.getBytesUntilLimit() <= 0) {
                              this.moduleTypeList = merged;
                              break;
                           }

                           value = input.readInt32();
                           switch(value) {
                              case 0:
                              case 1:
                              case 2:
                              case 3:
                              case 4:
                              case 5:
                              case 6:
                              case 7:
                              case 9:
                              case 10:
                              case 11:
                              case 12:
                              case 13:
                              case 14:
                              case 15:
                              case 16:
                                 int next = index + 1;
                                 merged[index] = value;
                                 index = next;
                                 break;
                              default:
                           }
                        }
                     }

                     // Puts back the outer limit, so the next readTag starts after the packed
                     // bytes.
                     input.popLimit(oldLimit);
                     continue;
                  }

                  if (WireFormatNano.parseUnknownField(input, tag)) {
                     continue;
                  }
               } else {
                  // unpacked encoding: one value per tag; values outside the known set are dropped
                  int length = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                  // length covers this entry and the run of tag-8 entries directly after it. The
                  // tag of each later entry is read and discarded before its value.
                  int[] values = new int[length];
                  int count = 0;

                  for(int i = 0; i < values.length; ++i) {
                     if (i != 0) {
                        input.readTag();
                     }

                     value = input.readInt32();
                     switch(value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                           int next = count + 1;
                           values[count] = value;
                           count = next;
                           break;
                        case 8:
                        default:
                           continue;
                     }
                  }

                  // If the whole run was filtered out, the list stays unchanged.
                  if (count != 0) {
                     int[] current = this.moduleTypeList;
                     int currentLength;
                     if (current == null) {
                        currentLength = 0;
                     } else {
                        currentLength = current.length;
                     }

                     // A copy is needed when earlier values exist, or when dropped entries leave
                     // values only partly filled. Example: empty list and run 2, 8 give count 1
                     // and the array [2].
                     if (currentLength != 0 || count != values.length) {
                        int[] merged = new int[currentLength + count];
                        if (currentLength != 0) {
                           System.arraycopy(this.moduleTypeList, 0, merged, 0, currentLength);
                        }

                        System.arraycopy(values, 0, merged, currentLength, count);
                        this.moduleTypeList = merged;
                        continue;
                     }

                     // Here the list was empty and nothing was dropped, so values is used
                     // directly.
                     this.moduleTypeList = values;
                  }
                  continue;
               }
            }

            return this;
         }
      }
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      Object[] args = new Object[]{output};
      PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 53678);
      if (!result.isSupported) {
         // Writes one tag-8 varint per element and never the packed form, matching the size
         // computed above. Nothing is written for an empty list.
         int[] types = this.moduleTypeList;
         if (types != null && types.length > 0) {
            int i = 0;

            while(true) {
               types = this.moduleTypeList;
               if (i >= types.length) {
                  break;
               }

               output.writeInt32(1, types[i]);
               ++i;
            }
         }

         super.writeTo(output);
      }
   }
}
