/*
 * Holds a protobuf-nano message with three optional string fields: title, button and schema,
 * numbered 1 to 3 on the wire. Each setter stores its value and turns on one bit in bitField0_.
 * writeTo and computeSerializedSize emit only fields whose bit is on, and mergeFrom turns on the
 * same bits as it reads. The setters, equals, hashCode and the serialise and parse methods first
 * ask PatchProxy for a replacement result, and when that result is supported they return it
 * without running their own body.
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

public final class NoticeCard extends MessageNano {
   /**
    * Shared zero-length array handed out by emptyArray; volatile so the unlocked first check in
    * emptyArray sees a fully built array.
    */
   private static volatile NoticeCard[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Presence bits: 1 for title, 2 for button, 4 for schema. A field counts as set only when its
    * bit is on, even if its string is empty.
    */
   private int bitField0_;
   private String button_;
   private String schema_;
   private String title_;

   /**
    * Creates the shared empty array once, using double-checked locking on
    * InternalNano.LAZY_INIT_LOCK. The second null check inside the lock stops two threads that
    * both passed the first check from each building an array.
    */
   public static NoticeCard[] emptyArray() {
      if (_emptyArray == null) {
         Object lock = InternalNano.LAZY_INIT_LOCK;
         synchronized(lock) {
            if (_emptyArray == null) {
               _emptyArray = new NoticeCard[0];
            }
         }
      }

      return _emptyArray;
   }

   public String getTitle() {
      return this.title_;
   }

   /**
    * Rejects null with NullPointerException, so the string fields are never null; equals, hashCode
    * and writeTo rely on this when they call methods on them. Returns this so calls can be
    * chained.
    */
   public NoticeCard setTitle(String title) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 49863);
      if (result.isSupported) {
         return (NoticeCard)result.result;
      } else if (title == null) {
         throw new NullPointerException();
      } else {
         this.title_ = title;
         this.bitField0_ |= 1;
         return this;
      }
   }

   public boolean hasTitle() {
      return (this.bitField0_ & 1) != 0;
   }

   /**
    * Resets the value to the empty string and clears bit 1 (-2 is every bit but the lowest), so
    * writeTo omits field 1 afterwards.
    */
   public NoticeCard clearTitle() {
      this.title_ = "";
      this.bitField0_ &= -2;
      return this;
   }

   public String getButton() {
      return this.button_;
   }

   public NoticeCard setButton(String button) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{button}, this, changeQuickRedirect, false, 49866);
      if (result.isSupported) {
         return (NoticeCard)result.result;
      } else if (button == null) {
         throw new NullPointerException();
      } else {
         this.button_ = button;
         this.bitField0_ |= 2;
         return this;
      }
   }

   public boolean hasButton() {
      return (this.bitField0_ & 2) != 0;
   }

   /**
    * -3 keeps every bit except 2, dropping only the button's presence.
    */
   public NoticeCard clearButton() {
      this.button_ = "";
      this.bitField0_ &= -3;
      return this;
   }

   public String getSchema() {
      return this.schema_;
   }

   public NoticeCard setSchema(String schema) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{schema}, this, changeQuickRedirect, false, 49858);
      if (result.isSupported) {
         return (NoticeCard)result.result;
      } else if (schema == null) {
         throw new NullPointerException();
      } else {
         this.schema_ = schema;
         this.bitField0_ |= 4;
         return this;
      }
   }

   public boolean hasSchema() {
      return (this.bitField0_ & 4) != 0;
   }

   /**
    * -5 keeps every bit except 4, dropping only the schema's presence.
    */
   public NoticeCard clearSchema() {
      this.schema_ = "";
      this.bitField0_ &= -5;
      return this;
   }

   public NoticeCard() {
      this.clear();
   }

   /**
    * Sets cachedSize to -1 so the next size lookup recomputes it instead of reusing a size taken
    * before the reset.
    */
   public NoticeCard clear() {
      this.bitField0_ = 0;
      this.title_ = "";
      this.button_ = "";
      this.schema_ = "";
      this.cachedSize = -1;
      return this;
   }

   @Override
   public boolean equals(Object o) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 49861);
      if (result.isSupported) {
         return (Boolean)result.result;
      } else if (o == this) {
         return true;
      } else if (!(o instanceof NoticeCard)) {
         return false;
      } else {
         NoticeCard other = (NoticeCard)o;
         // Each field must match in both its presence bit and its value. Example: a card whose
         // title was set to the empty string and a card whose title was cleared hold the same
         // string, but they differ in bit 1, so they are not equal.
         return (this.bitField0_ & 1) != (other.bitField0_ & 1)?false:(!this.title_.equals(other.title_)?false:((this.bitField0_ & 2) != (other.bitField0_ & 2)?false:(!this.button_.equals(other.button_)?false:((this.bitField0_ & 4) != (other.bitField0_ & 4)?false:this.schema_.equals(other.schema_)))));
      }
   }

   @Override
   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49859);
      // Mixes the class name and all three strings but not the presence bits; cards that are equal
      // have the same bits and strings, so they still get equal hashes.
      return result.isSupported?((Integer)result.result).intValue():((((527 + this.getClass().getName().hashCode()) * 31 + this.title_.hashCode()) * 31 + this.button_.hashCode()) * 31 + this.schema_.hashCode());
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Writes fields in number order and only those whose presence bit is on; a title set to the
      // empty string is still written as an empty field 1.
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 49860).isSupported) {
         if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.button_);
         }

         if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.schema_);
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49862);
      if (result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         // Must count exactly the fields writeTo emits, under the same bit tests, or the computed
         // size will not match the bytes written.
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.button_);
         }

         if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.schema_);
         }

         return size;
      }
   }

   @Override
   public NoticeCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 49857);
      if (result.isSupported) {
         return (NoticeCard)result.result;
      } else {
         // Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2 (field << 3 | 2). If a field
         // appears twice, the later value wins. Tag 0 means the input is used up.
         while(true) {
            int tag = input.readTag();
            if (tag == 0) {
               return this;
            }

            if (tag != 10) {
               if (tag != 18) {
                  if (tag != 26) {
                     // Any other tag goes to WireFormatNano.parseUnknownField. A true result keeps reading; false
                     // stops the merge and returns what was read so far.
                     if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                     }

                     return this;
                  }

                  this.schema_ = input.readString();
                  this.bitField0_ |= 4;
               } else {
                  this.button_ = input.readString();
                  this.bitField0_ |= 2;
               }
            } else {
               this.title_ = input.readString();
               this.bitField0_ |= 1;
            }
         }
      }
   }

   /**
    * Merges the whole byte array into a new card; malformed bytes raise
    * InvalidProtocolBufferNanoException.
    */
   public static NoticeCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 49864);
      return result.isSupported?(NoticeCard)result.result:MessageNano.mergeFrom(new NoticeCard(), data);
   }

   /**
    * Reads from the stream until tag 0, or until an unknown tag that parseUnknownField refuses.
    */
   public static NoticeCard parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 49865);
      return result.isSupported?(NoticeCard)result.result:(new NoticeCard()).mergeFrom(input);
   }
}
