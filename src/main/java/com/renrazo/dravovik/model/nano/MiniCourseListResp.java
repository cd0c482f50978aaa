/*
 * Holds a protobuf-nano message whose only field is a repeated list of Course messages under field
 * number 1, and converts it to and from the wire format. clear resets the list to the shared empty
 * array; mergeFrom appends incoming courses after any already held. writeTo and
 * computeSerializedSize walk the same non-null elements, so the reported size matches the bytes
 * written. clear, writeTo, computeSerializedSize, mergeFrom and both parseFrom overloads first ask
 * PatchProxy whether a redirect exists for their numeric id, and if so return what accessDispatch
 * yields instead of running their own body.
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

import java.io.IOException;

public final class MiniCourseListResp extends MessageNano {
   /**
    * Created on first use and then shared; volatile so the double-checked null test in emptyArray
    * sees a fully built array.
    */
   private static volatile MiniCourseListResp[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Never null after clear, but callers may leave null slots in it, which the output methods
    * skip.
    */
   public Course[] courseList;

   /**
    * Double-checked locking on InternalNano.LAZY_INIT_LOCK creates the array at most once even
    * under racing threads; later calls return the same instance without locking.
    */
   public static MiniCourseListResp[] emptyArray() {
      if (_emptyArray == null) {
         synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new MiniCourseListResp[0];
            }
         }
      }

      return _emptyArray;
   }

   public MiniCourseListResp() {
      this.clear();
   }

   public MiniCourseListResp clear() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17891, new Class[0], MiniCourseListResp.class)) {
         return (MiniCourseListResp)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17891, new Class[0], MiniCourseListResp.class);
      } else {
         this.courseList = Course.emptyArray();
         // -1 marks the cached byte size as unknown, so MessageNano recomputes it instead of
         // reusing a size from before the list changed.
         this.cachedSize = -1;
         return this;
      }
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (PatchProxy.isSupport(new Object[]{output}, this, changeQuickRedirect, false, 17892, new Class[]{CodedOutputByteBufferNano.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{output}, this, changeQuickRedirect, false, 17892, new Class[]{CodedOutputByteBufferNano.class}, Void.TYPE);
      } else {
         // Each non-null course is written as a length-delimited message under field 1, keeping
         // array order.
         if (this.courseList != null && this.courseList.length > 0) {
            for(int i = 0; i < this.courseList.length; ++i) {
               Course element = this.courseList[i];
               if (element != null) {
                  output.writeMessage(1, (MessageNano)element);
               }
            }
         }

         super.writeTo(output);
      }
   }

   public int computeSerializedSize() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17893, new Class[0], Integer.TYPE)) {
         return (Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17893, new Class[0], Integer.TYPE);
      } else {
         // Adds the tag, length prefix and body size of exactly the elements writeTo emits.
         int size = super.computeSerializedSize();
         if (this.courseList != null && this.courseList.length > 0) {
            for(int i = 0; i < this.courseList.length; ++i) {
               Course element = this.courseList[i];
               if (element != null) {
                  size += CodedOutputByteBufferNano.computeMessageSize(1, (MessageNano)element);
               }
            }
         }

         return size;
      }
   }

   public MiniCourseListResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
      if (PatchProxy.isSupport(new Object[]{input}, this, changeQuickRedirect, false, 17894, new Class[]{CodedInputByteBufferNano.class}, MiniCourseListResp.class)) {
         return (MiniCourseListResp)PatchProxy.accessDispatch(new Object[]{input}, this, changeQuickRedirect, false, 17894, new Class[]{CodedInputByteBufferNano.class}, MiniCourseListResp.class);
      } else {
         while(true) {
            // readTag returns 0 at end of input, which returns the message merged so far.
            int tag = input.readTag();
            switch(tag) {
            case 0:
               return this;
            case 10:
               // Tag 10 is field 1 with wire type 2 (1 << 3 | 2). The count covers back-to-back
               // tag-10 records. Example: 2 courses held and 3 incoming gives 5 slots; the loop
               // fills slots 2 and 3, consuming the repeated tag after each, and slot 4 is read
               // after the loop so the tag that follows it is left for the outer readTag.
               int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
               int i = this.courseList == null ? 0 : this.courseList.length;
               Course[] newArray = new Course[i + arrayLength];
               if (i != 0) {
                  System.arraycopy(this.courseList, 0, newArray, 0, i);
               }

               while(i < newArray.length - 1) {
                  newArray[i] = new Course();
                  input.readMessage(newArray[i]);
                  input.readTag();
                  ++i;
               }

               newArray[i] = new Course();
               input.readMessage(newArray[i]);
               this.courseList = newArray;
               break;
            default:
               // Unknown fields are skipped; a false result (an end-group tag) ends parsing early.
               if (!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
               }
            }
         }
      }
   }

   public static MiniCourseListResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      if (PatchProxy.isSupport(new Object[]{data}, (Object)null, changeQuickRedirect, true, 17895, new Class[]{byte[].class}, MiniCourseListResp.class)) {
         return (MiniCourseListResp)PatchProxy.accessDispatch(new Object[]{data}, (Object)null, changeQuickRedirect, true, 17895, new Class[]{byte[].class}, MiniCourseListResp.class);
      } else {
         // Parses the whole array into a fresh instance; malformed input surfaces as
         // InvalidProtocolBufferNanoException.
         return MessageNano.mergeFrom(new MiniCourseListResp(), data);
      }
   }

   public static MiniCourseListResp parseFrom(CodedInputByteBufferNano input) throws IOException {
      if (PatchProxy.isSupport(new Object[]{input}, (Object)null, changeQuickRedirect, true, 17896, new Class[]{CodedInputByteBufferNano.class}, MiniCourseListResp.class)) {
         return (MiniCourseListResp)PatchProxy.accessDispatch(new Object[]{input}, (Object)null, changeQuickRedirect, true, 17896, new Class[]{CodedInputByteBufferNano.class}, MiniCourseListResp.class);
      } else {
         return (new MiniCourseListResp()).mergeFrom(input);
      }
   }
}
