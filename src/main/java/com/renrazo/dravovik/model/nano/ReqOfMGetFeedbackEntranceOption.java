/*
 * Represents a message with one repeated int field (field 1) and converts it to and from the
 * protobuf wire format. writeTo and computeSerializedSize must agree on the byte count: both count
 * one tag-8 varint per element. mergeFrom accepts both the unpacked (tag 8) and packed (tag 10)
 * encodings. It keeps only values 0 through 6 and appends them to whatever the array already
 * holds. Every overridden method and both parseFrom methods first hand their arguments to
 * PatchProxy. They return the proxy's result when it reports isSupported, and run the local body
 * only otherwise.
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

public final class ReqOfMGetFeedbackEntranceOption extends MessageNano {
   /**
    * Lazily created shared zero-length array; volatile so a thread that sees it non-null outside
    * the lock also sees the finished array.
    */
   private static volatile ReqOfMGetFeedbackEntranceOption[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Decoded values; clear() sets it to the shared empty array rather than null, though writeTo
    * and mergeFrom still test for null because the field is public.
    */
   public int[] feedbackEntrances;

   /**
    * Double-checked locking: the second null test under InternalNano.LAZY_INIT_LOCK keeps racing
    * threads from each creating an array, so callers share one instance.
    */
   public static ReqOfMGetFeedbackEntranceOption[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new ReqOfMGetFeedbackEntranceOption[0];
            }
         }
      }

      return _emptyArray;
   }

   public ReqOfMGetFeedbackEntranceOption() {
      this.clear();
   }

   /**
    * Restores the default state; a cachedSize of -1 marks any cached serialized size as stale so
    * it is recomputed.
    */
   public ReqOfMGetFeedbackEntranceOption clear() {
      this.feedbackEntrances = WireFormatNano.EMPTY_INT_ARRAY;
      this.cachedSize = -1;
      return this;
   }

   @Override
   public boolean equals(Object other) {
      // When the proxy reports isSupported its Boolean result replaces the comparison below
      // entirely.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 52584);
      if (proxyResult.isSupported) {
         return (Boolean)proxyResult.result;
      } else if (other == this) {
         return true;
      } else if (!(other instanceof ReqOfMGetFeedbackEntranceOption)) {
         return false;
      } else {
         ReqOfMGetFeedbackEntranceOption that = (ReqOfMGetFeedbackEntranceOption)other;
         // Equality depends only on the array contents compared element by element, in order.
         return !InternalNano.equals(this.feedbackEntrances, that.feedbackEntrances) ? false : true;
      }
   }

   @Override
   public int hashCode() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52581);
      if (proxyResult.isSupported) {
         return (Integer)proxyResult.result;
      } else {
         // The class name is mixed in so other message types with equal arrays hash differently;
         // 527 is 17 * 31, a seed times the multiplier.
         int nameHash = this.getClass().getName().hashCode();
         int entrancesHash = InternalNano.hashCode(this.feedbackEntrances);
         return (nameHash + 527) * 31 + entrancesHash;
      }
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 52582);
      if (!proxyResult.isSupported) {
         // A null or empty array writes nothing, so the field is absent on the wire.
         if (this.feedbackEntrances != null && this.feedbackEntrances.length > 0) {
            for(int index = 0; index < this.feedbackEntrances.length; ++index) {
               // Each element goes out unpacked under field 1 with its own varint tag 8, even
               // though mergeFrom also reads the packed form.
               output.writeInt32(1, this.feedbackEntrances[index]);
            }
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52585);
      if (proxyResult.isSupported) {
         return (Integer)proxyResult.result;
      } else {
         int baseSize = super.computeSerializedSize();
         int size = baseSize;
         if (this.feedbackEntrances != null) {
            size = baseSize;
            if (this.feedbackEntrances.length > 0) {
               int dataSize = 0;

               for(int index = 0; index < this.feedbackEntrances.length; ++index) {
                  dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.feedbackEntrances[index]);
               }

               // Each unpacked element costs one tag byte plus its varint; e.g. values {0, 3, 6}
               // give dataSize 3 and size baseSize + 3 + 3, while a negative value takes ten data
               // bytes.
               size = baseSize + dataSize + this.feedbackEntrances.length * 1;
            }
         }

         return size;
      }
   }

   @Override
   public ReqOfMGetFeedbackEntranceOption mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 52586);
      if (proxyResult.isSupported) {
         return (ReqOfMGetFeedbackEntranceOption)proxyResult.result;
      } else {
         while(true) {
            // A tag of 0 means the end of input, so the message is returned as merged so far.
            int tag = input.readTag();
            if (tag == 0) {
               return this;
            }

            // Tag 8 is field 1 as a single varint (1 << 3 | 0); tag 10 is field 1 as a
            // length-delimited packed block (1 << 3 | 2).
            if (tag != 8) {
               if (tag != 10) {
                  if (WireFormatNano.parseUnknownField(input, tag)) {
                     continue;
                  }

                  // parseUnknownField returns false on an end-group tag, which ends this message.
                  return this;
               }

               // packed field: count the known enum values first, then rewind and read them
               int limit = input.pushLimit(input.readRawVarint32());
               // Remembers where the packed values begin so the second pass can reread them after
               // the counting pass has consumed them.
               int startPos = input.getPosition();
               int validCount = 0;

               // The first pass only counts values 0 through 6 so the result array is sized
               // exactly; other values are read and dropped.
               while(input.getBytesUntilLimit() > 0) {
                  switch(input.readInt32()) {
                  case 0:
                  case 1:
                  case 2:
                  case 3:
                  case 4:
                  case 5:
                  case 6:
                     ++validCount;
                  default:
                     break;
                  }
               }

               // If nothing was valid the array is left untouched, and the reader, already at the
               // limit, just pops it.
               if (validCount != 0) {
                  input.rewindToPosition(startPos);
                  int oldLength;
                  if (this.feedbackEntrances == null) {
                     oldLength = 0;
                  } else {
                     oldLength = this.feedbackEntrances.length;
                  }

                  // New values are appended after existing ones, e.g. existing {1, 2} plus packed
                  // {3, 9, 4} gives {1, 2, 3, 4}.
                  int[] merged = new int[validCount + oldLength];
                  if (oldLength != 0) {
                     System.arraycopy(this.feedbackEntrances, 0, merged, 0, oldLength);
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
                        merged[oldLength] = value;
                        ++oldLength;
                     default:
                        break;
                     }
                  }

                  this.feedbackEntrances = merged;
               }

               input.popLimit(limit);
            } else {
               // Counts how many tag-8 entries follow back to back, without moving the reader, so
               // they can be read in one batch.
               int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
               int[] values = new int[arrayLength];
               int validCount = 0;

               for(int index = 0; index < arrayLength; ++index) {
                  // The first tag was already consumed by the outer loop; each later element is
                  // preceded by its own tag, which is skipped here.
                  if (index != 0) {
                     input.readTag();
                  }

                  // unknown enum values are skipped
                  int value = input.readInt32();
                  switch(value) {
                  case 0:
                  case 1:
                  case 2:
                  case 3:
                  case 4:
                  case 5:
                  case 6:
                     // Kept values are packed toward the front, so values can end with unused
                     // slots when some were dropped.
                     values[validCount] = value;
                     ++validCount;
                  default:
                     break;
                  }
               }

               if (validCount != 0) {
                  int oldLength;
                  if (this.feedbackEntrances == null) {
                     oldLength = 0;
                  } else {
                     oldLength = this.feedbackEntrances.length;
                  }

                  // With nothing held yet and no value dropped, the filled array is adopted
                  // directly, avoiding a copy.
                  if (oldLength == 0 && validCount == values.length) {
                     this.feedbackEntrances = values;
                  } else {
                     int[] merged = new int[oldLength + validCount];
                     if (oldLength != 0) {
                        System.arraycopy(this.feedbackEntrances, 0, merged, 0, oldLength);
                     }

                     System.arraycopy(values, 0, merged, oldLength, validCount);
                     this.feedbackEntrances = merged;
                  }
               }
            }
         }
      }
   }

   /**
    * Decodes a fresh message from a complete byte array via MessageNano.mergeFrom, which reports
    * malformed input as InvalidProtocolBufferNanoException.
    */
   public static ReqOfMGetFeedbackEntranceOption parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 52583);
      if (proxyResult.isSupported) {
         return (ReqOfMGetFeedbackEntranceOption)proxyResult.result;
      } else {
         return MessageNano.mergeFrom(new ReqOfMGetFeedbackEntranceOption(), data);
      }
   }

   /**
    * Reads a fresh message from the stream until tag 0 or an end-group tag stops mergeFrom.
    */
   public static ReqOfMGetFeedbackEntranceOption parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 52580);
      return proxyResult.isSupported ? (ReqOfMGetFeedbackEntranceOption)proxyResult.result : (new ReqOfMGetFeedbackEntranceOption()).mergeFrom(input);
   }
}
