/*
 * Carries a repeated list of module type codes as field 1 of a protocol buffer nano message, and
 * on input it keeps only the values 0 through 7. mergeFrom accepts both the unpacked form (one tag
 * 8 per value) and the packed form (tag 10 with a length prefix). It drops any value outside that
 * range and appends the rest to moduleTypeList rather than replacing it. Output always uses the
 * unpacked form: computeSerializedSize and writeTo walk the array in order and give each element
 * its own tag. Many methods first ask PatchProxy through changeQuickRedirect and return its result
 * when isSupported is true.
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

public final class ReqOfCourseTab extends MessageNano {
   private static volatile ReqOfCourseTab[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Public and directly writable; clear sets it to the shared empty array, and mergeFrom, the
    * size computation and writeTo also accept null.
    */
   public int[] moduleTypeList;

   public ReqOfCourseTab() {
      this.clear();
   }

   /**
    * Shared zero-length array, created once under the library lock with double-checked locking.
    */
   public static ReqOfCourseTab[] emptyArray() {
      if(_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if(_emptyArray == null) {
               _emptyArray = new ReqOfCourseTab[0];
            }
         }
      }

      return _emptyArray;
   }

   public static ReqOfCourseTab parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 51390);
      return result.isSupported?(ReqOfCourseTab)result.result:(new ReqOfCourseTab()).mergeFrom(input);
   }

   public static ReqOfCourseTab parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 51389);
      return result.isSupported?(ReqOfCourseTab)result.result:MessageNano.mergeFrom(new ReqOfCourseTab(), data);
   }

   public ReqOfCourseTab clear() {
      // Resets to the library's shared empty int array instead of allocating a new one, and marks
      // the cached size as unknown with -1.
      this.moduleTypeList = WireFormatNano.EMPTY_INT_ARRAY;
      this.cachedSize = -1;
      return this;
   }

   public boolean equals(Object other) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 51387);
      if(result.isSupported) {
         return ((Boolean)result.result).booleanValue();
      } else if(other == this) {
         return true;
      } else if(!(other instanceof ReqOfCourseTab)) {
         return false;
      } else {
         ReqOfCourseTab tab = (ReqOfCourseTab)other;
         // The arrays are compared element by element, so the same codes in a different order are
         // not equal.
         return InternalNano.equals(this.moduleTypeList, tab.moduleTypeList);
      }
   }

   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51385);
      if(result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         // 527 is 17 * 31, combined with an array hash taken over the elements.
         return (527 + this.getClass().getName().hashCode()) * 31 + InternalNano.hashCode(this.moduleTypeList);
      }
   }

   public ReqOfCourseTab mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 51384);
      if(result.isSupported) {
         return (ReqOfCourseTab)result.result;
      } else {
         while(true) {
            int tag = input.readTag();
            if(tag == 0) {
               // Tag 0 means the input is exhausted, so the merged object is returned.
               return this;
            }

            if(tag == 8) {
               // unpacked repeated field: keep only known enum values 0..7
               int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
               int[] values = new int[arrayLength];
               int count = 0;

               for(int i = 0; i < arrayLength; ++i) {
                  // The first tag was already consumed by readTag above, so each later value needs
                  // its own tag read first.
                  if(i != 0) {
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
                  case 6:
                  case 7:
                     // Example: inputs 3, 9, 5 give values = [3, 5, 0] with count 2, because 9 is
                     // dropped.
                     values[count++] = value;
                     break;
                  default:
                     break;
                  }
               }

               if(count != 0) {
                  int oldLength = this.moduleTypeList == null?0:this.moduleTypeList.length;
                  // The values array is reused only when nothing came before and nothing was
                  // dropped; in the example above count 2 differs from length 3, so two elements
                  // are copied into a new array.
                  if(oldLength == 0 && count == values.length) {
                     this.moduleTypeList = values;
                  } else {
                     // Existing elements come first, so codes keep their arrival order across
                     // several tags.
                     int[] merged = new int[oldLength + count];
                     if(oldLength != 0) {
                        System.arraycopy(this.moduleTypeList, 0, merged, 0, oldLength);
                     }

                     System.arraycopy(values, 0, merged, oldLength, count);
                     this.moduleTypeList = merged;
                  }
               }
            } else if(tag == 10) {
               // packed repeated field: count the known values first, then read them
               int limit = input.pushLimit(input.readRawVarint32());
               int startPosition = input.getPosition();
               int count = 0;

               // The first pass only counts kept values, so the merged array can be sized exactly
               // before any copy.
               while(input.getBytesUntilLimit() > 0) {
                  switch(input.readInt32()) {
                  case 0:
                  case 1:
                  case 2:
                  case 3:
                  case 4:
                  case 5:
                  case 6:
                  case 7:
                     ++count;
                     break;
                  default:
                     break;
                  }
               }

               if(count != 0) {
                  // Rewinds to the start of the payload for the second pass; when count is 0 the
                  // bytes are already consumed and the list is left unchanged.
                  input.rewindToPosition(startPosition);
                  int index;
                  if(this.moduleTypeList == null) {
                     index = 0;
                  } else {
                     index = this.moduleTypeList.length;
                  }

                  // Example: an existing [1] and a payload of 2, 8, 4 give count 2 and a merged
                  // array of [1, 2, 4].
                  int[] merged = new int[count + index];
                  if(index != 0) {
                     System.arraycopy(this.moduleTypeList, 0, merged, 0, index);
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
                     case 6:
                     case 7:
                        merged[index++] = value;
                        break;
                     default:
                        break;
                     }
                  }

                  this.moduleTypeList = merged;
               }

               // Restores the outer limit so later tags are read from the rest of the message.
               input.popLimit(limit);
            } else if(!WireFormatNano.parseUnknownField(input, tag)) {
               return this;
            }
         }
      }
   }

   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51388);
      if(result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         int size = super.computeSerializedSize();
         int total = size;
         if(this.moduleTypeList != null) {
            total = size;
            if(this.moduleTypeList.length > 0) {
               int dataSize = 0;
               int i = 0;

               while(true) {
                  total = size;
                  if(i >= this.moduleTypeList.length) {
                     // Each element costs one tag byte, because tag 8 fits in a single byte, plus
                     // its varint; for example, [1, 2, 4] gives 3 + 3 = 6 bytes.
                     total = size + dataSize + this.moduleTypeList.length * 1;
                     break;
                  }

                  dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.moduleTypeList[i]);
                  ++i;
               }
            }
         }

         return total;
      }
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if(!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 51386).isSupported) {
         int i = 0;
         if(this.moduleTypeList != null && this.moduleTypeList.length > 0) {
            while(true) {
               if(i >= this.moduleTypeList.length) {
                  break;
               }

               // Writes each value with its own tag, matching the per-element tag byte counted in
               // computeSerializedSize.
               output.writeInt32(1, this.moduleTypeList[i]);
               ++i;
            }
         }

         super.writeTo(output);
      }
   }
}
