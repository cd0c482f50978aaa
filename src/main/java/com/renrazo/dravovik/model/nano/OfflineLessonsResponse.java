/*
 * Holds a protobuf-nano message whose only field is a repeated LessonCell under field number 1.
 * clear points lessonData at the shared empty LessonCell array. mergeFrom appends parsed cells by
 * building a larger array for each run of entries, and writeTo and computeSerializedSize walk the
 * array and skip null entries. Every method apart from emptyArray and the constructor first asks
 * PatchProxy for a replacement result and returns it when it is supported.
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

public final class OfflineLessonsResponse extends MessageNano {
   private static volatile OfflineLessonsResponse[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Public and directly assignable; writeTo and computeSerializedSize tolerate both a null array
    * and null entries.
    */
   public LessonCell[] lessonData;

   /**
    * Builds the shared zero-length array once under InternalNano.LAZY_INIT_LOCK; the inner null
    * check prevents a second allocation when two threads race past the outer one.
    */
   public static OfflineLessonsResponse[] emptyArray() {
      if (_emptyArray == null) {
         Object lock = InternalNano.LAZY_INIT_LOCK;
         synchronized(lock) {
            if (_emptyArray == null) {
               _emptyArray = new OfflineLessonsResponse[0];
            }
         }
      }

      return _emptyArray;
   }

   public OfflineLessonsResponse() {
      this.clear();
   }

   public OfflineLessonsResponse clear() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49873);
      if (result.isSupported) {
         return (OfflineLessonsResponse)result.result;
      } else {
         // Shares one zero-length array instead of allocating a new one; mergeFrom never writes
         // into it, because it always builds a new array.
         this.lessonData = LessonCell.emptyArray();
         this.cachedSize = -1;
         return this;
      }
   }

   @Override
   public boolean equals(Object o) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 49871);
      if (result.isSupported) {
         return (Boolean)result.result;
      } else if (o == this) {
         return true;
      } else if (!(o instanceof OfflineLessonsResponse)) {
         return false;
      } else {
         OfflineLessonsResponse other = (OfflineLessonsResponse)o;
         // InternalNano.equals compares the two arrays by content, not by reference.
         return !InternalNano.equals(this.lessonData, other.lessonData)?false:true;
      }
   }

   @Override
   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49868);
      // Hashes the class name and the array contents through InternalNano.hashCode, which matches
      // the content comparison in equals.
      return result.isSupported?((Integer)result.result).intValue():(527 + this.getClass().getName().hashCode()) * 31 + InternalNano.hashCode(this.lessonData);
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 49869).isSupported) {
         // Each non-null cell becomes its own field 1 entry, in array order.
         if (this.lessonData != null && this.lessonData.length > 0) {
            for(int index = 0; index < this.lessonData.length; ++index) {
               LessonCell cell = this.lessonData[index];
               if (cell != null) {
                  output.writeMessage(1, cell);
               }
            }
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49872);
      if (result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         // Has to skip the same null cells as writeTo, so the size matches the written bytes.
         int size = super.computeSerializedSize();
         if (this.lessonData != null && this.lessonData.length > 0) {
            for(int index = 0; index < this.lessonData.length; ++index) {
               LessonCell cell = this.lessonData[index];
               if (cell != null) {
                  size += CodedOutputByteBufferNano.computeMessageSize(1, cell);
               }
            }
         }

         return size;
      }
   }

   @Override
   public OfflineLessonsResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 49867);
      if (result.isSupported) {
         return (OfflineLessonsResponse)result.result;
      } else {
         while(true) {
            int tag = input.readTag();
            if (tag == 0) {
               return this;
            }

            // Tag 10 is field 1 with wire type 2; any other tag goes to parseUnknownField, and a
            // false result ends the merge.
            if (tag != 10) {
               if (WireFormatNano.parseUnknownField(input, tag)) {
                  continue;
               }

               return this;
            }

            // Counts this tag-10 entry plus the ones that follow it directly, without consuming
            // them, so the array is sized once per run.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int existing;
            if (this.lessonData == null) {
               existing = 0;
            } else {
               existing = this.lessonData.length;
            }

            // Example: with 2 cells already held and 3 consecutive tag-10 entries, the new array
            // has 5 slots. Slots 0 and 1 keep the old cells, the loop parses slots 2 and 3, and
            // slot 4 is parsed below.
            LessonCell[] cells = new LessonCell[arrayLength + existing];
            int index = existing;
            if (existing != 0) {
               System.arraycopy(this.lessonData, 0, cells, 0, existing);
               index = existing;
            }

            while(index < cells.length - 1) {
               cells[index] = new LessonCell();
               input.readMessage(cells[index]);
               // Consumes the tag-10 header of the next entry in the run, which
               // getRepeatedFieldArrayLength has already counted.
               input.readTag();
               ++index;
            }

            // The last slot is filled outside the loop so that no extra input.readTag() call follows it;
            // the outer loop's own call then yields the next tag.
            cells[index] = new LessonCell();
            input.readMessage(cells[index]);
            this.lessonData = cells;
         }
      }
   }

   /**
    * Parses the full byte array into a new response; malformed bytes raise
    * InvalidProtocolBufferNanoException.
    */
   public static OfflineLessonsResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 49874);
      return result.isSupported?(OfflineLessonsResponse)result.result:MessageNano.mergeFrom(new OfflineLessonsResponse(), data);
   }

   /**
    * Reads until tag 0, or until an unknown tag that parseUnknownField refuses.
    */
   public static OfflineLessonsResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 49870);
      return result.isSupported?(OfflineLessonsResponse)result.result:(new OfflineLessonsResponse()).mergeFrom(input);
   }
}
