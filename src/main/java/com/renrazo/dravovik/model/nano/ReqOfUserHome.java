/*
 * Holds one repeated integer field (field 1) and converts it to and from the protobuf nano wire
 * format. mergeFrom accepts field 1 in two forms: unpacked, where tag 8 precedes each varint, and
 * packed, where tag 10 precedes a length-prefixed run of varints. It keeps only the values 0–7 and
 * 9–16 and appends them to whatever moduleTypeList already holds. writeTo and
 * computeSerializedSize always use the unpacked form. All methods except clear and emptyArray
 * first call PatchProxy.proxy and, when the result is supported, return that result instead of
 * running their own code.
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

public final class ReqOfUserHome extends MessageNano {
   /**
    * Shared zero-length array, built at most once by emptyArray and then handed to every caller.
    */
   private static volatile ReqOfUserHome[] _emptyArray;
   /**
    * Passed to every PatchProxy.proxy call in this class; nothing in this class assigns it.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Accepted field 1 values in the order they were read. clear points it at the shared empty int
    * array, and mergeFrom swaps in a new reference instead of writing into the old array.
    */
   public int[] moduleTypeList;

   public ReqOfUserHome() {
      this.clear();
   }

   /**
    * Double-checked lazy creation: the volatile read skips the lock once the array exists, and the
    * second null check inside the lock stops two threads that both saw null from each building an
    * array.
    */
   public static ReqOfUserHome[] emptyArray() {
      if (_emptyArray == null) {
         synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new ReqOfUserHome[0];
            }
         }
      }

      return _emptyArray;
   }

   /**
    * Fills a fresh instance by running mergeFrom until it reads tag 0, or until parseUnknownField
    * returns false.
    */
   public static ReqOfUserHome parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 53674);
      return result.isSupported ? (ReqOfUserHome)result.result : (new ReqOfUserHome()).mergeFrom(input);
   }

   /**
    * Hands a fresh instance and the bytes to MessageNano.mergeFrom, which reports malformed data
    * as InvalidProtocolBufferNanoException.
    */
   public static ReqOfUserHome parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 53675);
      return result.isSupported ? (ReqOfUserHome)result.result : MessageNano.mergeFrom(new ReqOfUserHome(), data);
   }

   public ReqOfUserHome clear() {
      // Setting cachedSize to -1 marks any size computed earlier as stale, so it is recomputed on
      // next use.
      this.moduleTypeList = WireFormatNano.EMPTY_INT_ARRAY;
      this.cachedSize = -1;
      return this;
   }

   @Override
   public boolean equals(Object o) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 53671);
      if (result.isSupported) {
         return (Boolean)result.result;
      } else if (o == this) {
         return true;
      } else {
         boolean equal;
         // An object of any other type is never equal; for this type only the list contents are
         // compared, through InternalNano.equals.
         if (!(o instanceof ReqOfUserHome)) {
            equal = false;
         } else {
            ReqOfUserHome other = (ReqOfUserHome)o;
            equal = InternalNano.equals(this.moduleTypeList, other.moduleTypeList);
         }

         return equal;
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53672);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // Each element costs its varint length plus one tag byte, because tag 8 fits in one byte.
         // Example: [3, 200] gives 1 + 2 = 3 data bytes plus 2 tag bytes, adding 5; a negative
         // value takes 10 varint bytes.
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
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53669);
      // The seed 527 is 17 × 31; the class name's hash is folded in before the array hash.
      return result.isSupported ? (Integer)result.result : (31 * (527 + this.getClass().getName().hashCode()) + InternalNano.hashCode(this.moduleTypeList));
   }

   @Override
   public ReqOfUserHome mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 53673);
      if (result.isSupported) {
         return (ReqOfUserHome)result.result;
      } else {
         // Tag 0 ends the loop; it marks the end of the input or of the current limit. Tags 8 and
         // 10 are the unpacked and packed forms of field 1. Any other tag goes to
         // parseUnknownField, and a false result from it also ends the loop.
         while(true) {
            int tag = input.readTag();
            int value;
            if (tag != 0) {
               if (tag != 8) {
                  if (tag == 10) {
                     // packed encoding: count the known values first, then rewind and read them
                     int oldLimit = input.pushLimit(input.readRawVarint32());
                     // The first pass only counts accepted values so that the merged array can be
                     // sized exactly. A value of 8, or any value outside 0–16, is read but not
                     // counted.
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

                     // If nothing was accepted, the first pass has already consumed the payload up
                     // to the limit, so the list stays as it was. Example: existing [1, 2] plus
                     // packed values 3, 8, 20 counts 1, rewinds and yields [1, 2, 3].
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
                           // The second pass stops at the limit rather than at validCount. Because
                           // the same switch filters the same bytes, index ends exactly at
                           // merged.length.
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

                     // Restores the enclosing limit so that reading resumes after this packed
                     // payload.
                     input.popLimit(oldLimit);
                     continue;
                  }

                  if (WireFormatNano.parseUnknownField(input, tag)) {
                     continue;
                  }
               } else {
                  // unpacked encoding: one value per tag; values outside the known set are dropped
                  int length = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                  // length counts this tag-8 entry plus the consecutive tag-8 entries that follow
                  // it. For every entry after the first, its tag must be consumed before its value
                  // is read.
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

                  // A run in which no value is accepted leaves the list untouched.
                  if (count != 0) {
                     int[] current = this.moduleTypeList;
                     int currentLength;
                     if (current == null) {
                        currentLength = 0;
                     } else {
                        currentLength = current.length;
                     }

                     // A new array is built when older values must come first, or when dropped
                     // values left unused slots at the end of values. Example: existing [4] and
                     // the run 3, 8, 5 give count 2 and the result [4, 3, 5].
                     if (currentLength != 0 || count != values.length) {
                        int[] merged = new int[currentLength + count];
                        if (currentLength != 0) {
                           System.arraycopy(this.moduleTypeList, 0, merged, 0, currentLength);
                        }

                        System.arraycopy(values, 0, merged, currentLength, count);
                        this.moduleTypeList = merged;
                        continue;
                     }

                     // Reached only when the list was empty and every value in the run was
                     // accepted, so values is already full and is adopted without copying.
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
      PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 53670);
      if (!result.isSupported) {
         // Each element is written as its own tag-8 varint, never in packed form, which matches
         // what computeSerializedSize counts. An empty list writes nothing.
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
