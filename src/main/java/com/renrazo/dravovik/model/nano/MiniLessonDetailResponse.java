/*
 * Holds a protobuf-nano message with three optional scalar fields (title, description, privilege
 * status) and two repeated message lists, and converts it to and from the wire format. Presence of
 * each scalar is tracked in bitField0_: setters and mergeFrom set its bit, the clear methods drop
 * it, and writeTo and computeSerializedSize emit a scalar only when its bit is on, so an
 * explicitly set empty string or zero is still written. The repeated lists grow by appending
 * during mergeFrom and skip null elements on output. clear, the two string setters, writeTo,
 * computeSerializedSize, mergeFrom and both parseFrom overloads first check PatchProxy and return
 * what accessDispatch yields when it reports support.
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

public final class MiniLessonDetailResponse extends MessageNano {
   /**
    * Shared zero-length array, built once by emptyArray under the same double-checked lock scheme
    * used by the other message types.
    */
   private static volatile MiniLessonDetailResponse[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Repeated field 4; reset to the shared empty array by clear and extended in place of being
    * replaced by mergeFrom.
    */
   public MiniLessonBlock[] miniBlockList;
   /**
    * Repeated field 5, handled the same way as miniBlockList.
    */
   public SimpleLesson[] relatedLessonList;
   /**
    * Read together with bit 1 of bitField0_; hasTitle tests that bit, not whether the string is
    * empty.
    */
   private String title_;
   private String description_;
   private int privilegeStatus_;
   /**
    * Presence bits: 1 for title, 2 for description, 4 for privilegeStatus; all other bits stay 0.
    */
   private int bitField0_;

   public static MiniLessonDetailResponse[] emptyArray() {
      if (_emptyArray == null) {
         synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new MiniLessonDetailResponse[0];
            }
         }
      }

      return _emptyArray;
   }

   public String getTitle() {
      return this.title_;
   }

   public MiniLessonDetailResponse setTitle(String value) {
      if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 17906, new Class[]{String.class}, MiniLessonDetailResponse.class)) {
         return (MiniLessonDetailResponse)PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 17906, new Class[]{String.class}, MiniLessonDetailResponse.class);
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.title_ = value;
         this.bitField0_ |= 1;
         return this;
      }
   }

   public boolean hasTitle() {
      return (this.bitField0_ & 1) != 0;
   }

   public MiniLessonDetailResponse clearTitle() {
      this.title_ = "";
      // -2 is ~1 in two's complement, so only the title bit is dropped and the other presence bits
      // survive.
      this.bitField0_ &= -2;
      return this;
   }

   public String getDescription() {
      return this.description_;
   }

   public MiniLessonDetailResponse setDescription(String value) {
      if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 17907, new Class[]{String.class}, MiniLessonDetailResponse.class)) {
         return (MiniLessonDetailResponse)PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 17907, new Class[]{String.class}, MiniLessonDetailResponse.class);
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.description_ = value;
         this.bitField0_ |= 2;
         return this;
      }
   }

   public boolean hasDescription() {
      return (this.bitField0_ & 2) != 0;
   }

   public MiniLessonDetailResponse clearDescription() {
      this.description_ = "";
      // -3 is ~2, clearing only the description bit.
      this.bitField0_ &= -3;
      return this;
   }

   public int getPrivilegeStatus() {
      return this.privilegeStatus_;
   }

   /**
    * Unlike mergeFrom, no range check is made here: any int is stored, marked present and later
    * written by writeTo.
    */
   public MiniLessonDetailResponse setPrivilegeStatus(int value) {
      this.privilegeStatus_ = value;
      this.bitField0_ |= 4;
      return this;
   }

   public boolean hasPrivilegeStatus() {
      return (this.bitField0_ & 4) != 0;
   }

   public MiniLessonDetailResponse clearPrivilegeStatus() {
      this.privilegeStatus_ = 0;
      // -5 is ~4, clearing only the privilege status bit.
      this.bitField0_ &= -5;
      return this;
   }

   public MiniLessonDetailResponse() {
      this.clear();
   }

   public MiniLessonDetailResponse clear() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17908, new Class[0], MiniLessonDetailResponse.class)) {
         return (MiniLessonDetailResponse)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17908, new Class[0], MiniLessonDetailResponse.class);
      } else {
         // With every bit at 0 each has-method returns false, so writeTo emits none of the scalars
         // until a setter or mergeFrom sets them again.
         this.bitField0_ = 0;
         this.title_ = "";
         this.description_ = "";
         this.privilegeStatus_ = 0;
         this.miniBlockList = MiniLessonBlock.emptyArray();
         this.relatedLessonList = SimpleLesson.emptyArray();
         // -1 forces MessageNano to recompute the byte size after the reset.
         this.cachedSize = -1;
         return this;
      }
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (PatchProxy.isSupport(new Object[]{output}, this, changeQuickRedirect, false, 17909, new Class[]{CodedOutputByteBufferNano.class}, Void.TYPE)) {
         PatchProxy.accessDispatch(new Object[]{output}, this, changeQuickRedirect, false, 17909, new Class[]{CodedOutputByteBufferNano.class}, Void.TYPE);
      } else {
         // Fields go out in number order 1 to 5; a scalar whose bit is off costs no bytes at all.
         if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.description_);
         }

         if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.privilegeStatus_);
         }

         int i;
         // Null slots are skipped here and in the loop below, matching the skips in
         // computeSerializedSize.
         if (this.miniBlockList != null && this.miniBlockList.length > 0) {
            for(i = 0; i < this.miniBlockList.length; ++i) {
               MiniLessonBlock element = this.miniBlockList[i];
               if (element != null) {
                  output.writeMessage(4, (MessageNano)element);
               }
            }
         }

         if (this.relatedLessonList != null && this.relatedLessonList.length > 0) {
            for(i = 0; i < this.relatedLessonList.length; ++i) {
               SimpleLesson element = this.relatedLessonList[i];
               if (element != null) {
                  output.writeMessage(5, (MessageNano)element);
               }
            }
         }

         super.writeTo(output);
      }
   }

   public int computeSerializedSize() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 17910, new Class[0], Integer.TYPE)) {
         return (Integer)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 17910, new Class[0], Integer.TYPE);
      } else {
         // Each condition mirrors writeTo exactly; if they diverged, the cached size would
         // disagree with the bytes actually written.
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.description_);
         }

         if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.privilegeStatus_);
         }

         int i;
         if (this.miniBlockList != null && this.miniBlockList.length > 0) {
            for(i = 0; i < this.miniBlockList.length; ++i) {
               MiniLessonBlock element = this.miniBlockList[i];
               if (element != null) {
                  size += CodedOutputByteBufferNano.computeMessageSize(4, (MessageNano)element);
               }
            }
         }

         if (this.relatedLessonList != null && this.relatedLessonList.length > 0) {
            for(i = 0; i < this.relatedLessonList.length; ++i) {
               SimpleLesson element = this.relatedLessonList[i];
               if (element != null) {
                  size += CodedOutputByteBufferNano.computeMessageSize(5, (MessageNano)element);
               }
            }
         }

         return size;
      }
   }

   public MiniLessonDetailResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      if (PatchProxy.isSupport(new Object[]{input}, this, changeQuickRedirect, false, 17911, new Class[]{CodedInputByteBufferNano.class}, MiniLessonDetailResponse.class)) {
         return (MiniLessonDetailResponse)PatchProxy.accessDispatch(new Object[]{input}, this, changeQuickRedirect, false, 17911, new Class[]{CodedInputByteBufferNano.class}, MiniLessonDetailResponse.class);
      } else {
         while(true) {
            while(true) {
               // Tags combine field number and wire type as field << 3 | type: 10, 18, 34 and 42
               // are fields 1, 2, 4 and 5 length-delimited, and 24 is field 3 as a varint.
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  return this;
               case 10:
                  // A repeated title record overwrites the earlier one; the last value read wins.
                  this.title_ = input.readString();
                  this.bitField0_ |= 1;
                  break;
               case 18:
                  this.description_ = input.readString();
                  this.bitField0_ |= 2;
                  break;
               case 24:
                  // Only 0, 1 and 2 are kept; any other value is read and dropped, leaving the
                  // earlier privilegeStatus_ and its bit unchanged. For example, reading 7 after a
                  // prior 2 keeps 2. continue restarts the inner loop just as break would.
                  int value = input.readInt32();
                  switch(value) {
                  case 0:
                  case 1:
                  case 2:
                     this.privilegeStatus_ = value;
                     this.bitField0_ |= 4;
                     continue;
                  default:
                     continue;
                  }
               case 34: {
                  // Appends after existing blocks. Example: 1 block held and 2 consecutive tag-34
                  // records give 3 slots; slot 0 is copied, the loop reads slot 1 and consumes the
                  // tag before slot 2, and slot 2 is read after the loop so the tag following it
                  // is left for the next readTag.
                  int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                  int i = this.miniBlockList == null ? 0 : this.miniBlockList.length;
                  MiniLessonBlock[] newArray = new MiniLessonBlock[i + arrayLength];
                  if (i != 0) {
                     System.arraycopy(this.miniBlockList, 0, newArray, 0, i);
                  }

                  while(i < newArray.length - 1) {
                     newArray[i] = new MiniLessonBlock();
                     input.readMessage(newArray[i]);
                     input.readTag();
                     ++i;
                  }

                  newArray[i] = new MiniLessonBlock();
                  input.readMessage(newArray[i]);
                  this.miniBlockList = newArray;
                  break;
               }
               case 42: {
                  // Same append scheme as field 4, applied to related lessons under tag 42.
                  int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                  int i = this.relatedLessonList == null ? 0 : this.relatedLessonList.length;
                  SimpleLesson[] newArray = new SimpleLesson[i + arrayLength];
                  if (i != 0) {
                     System.arraycopy(this.relatedLessonList, 0, newArray, 0, i);
                  }

                  while(i < newArray.length - 1) {
                     newArray[i] = new SimpleLesson();
                     input.readMessage(newArray[i]);
                     input.readTag();
                     ++i;
                  }

                  newArray[i] = new SimpleLesson();
                  input.readMessage(newArray[i]);
                  this.relatedLessonList = newArray;
                  break;
               }
               default:
                  // parseUnknownField skips the field and returns true; false, returned for an
                  // end-group tag, ends parsing with what has been merged.
                  if (WireFormatNano.parseUnknownField(input, tag)) {
                     break;
                  }

                  return this;
               }
            }
         }
      }
   }

   public static MiniLessonDetailResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      if (PatchProxy.isSupport(new Object[]{data}, (Object)null, changeQuickRedirect, true, 17912, new Class[]{byte[].class}, MiniLessonDetailResponse.class)) {
         return (MiniLessonDetailResponse)PatchProxy.accessDispatch(new Object[]{data}, (Object)null, changeQuickRedirect, true, 17912, new Class[]{byte[].class}, MiniLessonDetailResponse.class);
      } else {
         // Parses the whole array into a fresh instance; malformed bytes surface as
         // InvalidProtocolBufferNanoException.
         return MessageNano.mergeFrom(new MiniLessonDetailResponse(), data);
      }
   }

   public static MiniLessonDetailResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
      if (PatchProxy.isSupport(new Object[]{input}, (Object)null, changeQuickRedirect, true, 17913, new Class[]{CodedInputByteBufferNano.class}, MiniLessonDetailResponse.class)) {
         return (MiniLessonDetailResponse)PatchProxy.accessDispatch(new Object[]{input}, (Object)null, changeQuickRedirect, true, 17913, new Class[]{CodedInputByteBufferNano.class}, MiniLessonDetailResponse.class);
      } else {
         // Reads from the stream's current position until tag 0 or an end-group tag stops
         // mergeFrom.
         return (new MiniLessonDetailResponse()).mergeFrom(input);
      }
   }
}
