/*
 * Holds a three-field message, a string content, an int32 font and a string pushText, and converts
 * it to and from the protobuf nano wire format. Setters store a value and raise a bit in
 * bitField0_, which the has methods, writeTo, computeSerializedSize and equals test, so only
 * fields with a set bit are written or compared as present. The constructor calls clear, and
 * parseFrom reads into such a fresh object through mergeFrom. The string setters, equals, hashCode
 * and the serialisation and parse methods first ask PatchProxy.proxy and return its result when it
 * reports isSupported.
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

public final class CustomizedIMMsgSystem extends MessageNano {
   public static ChangeQuickRedirect changeQuickRedirect;
   private static volatile CustomizedIMMsgSystem[] _emptyArray;
   /**
    * Bit 1 marks content, 2 font and 4 pushText; the clear methods mask them off with -2, -3 and
    * -5, the complements of those bits.
    */
   private int bitField0_;
   private String content_;
   private int font_;
   private String pushText_;

   /**
    * Same double-checked lazy setup as a shared zero-length array; the second null check under
    * InternalNano.LAZY_INIT_LOCK stops two racing threads from each making a different array.
    */
   public static CustomizedIMMsgSystem[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new CustomizedIMMsgSystem[0];
            }
         }
      }

      return _emptyArray;
   }

   public String getContent() {
      return this.content_;
   }

   /**
    * Null throws, so content_ stays non-null for the equals and hashCode calls made on it.
    */
   public CustomizedIMMsgSystem setContent(String value) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 45505);
      if (result.isSupported) {
         return (CustomizedIMMsgSystem)result.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.content_ = value;
         this.bitField0_ |= 1;
         return this;
      }
   }

   public boolean hasContent() {
      return (this.bitField0_ & 1) != 0;
   }

   public CustomizedIMMsgSystem clearContent() {
      this.content_ = "";
      this.bitField0_ &= -2;
      return this;
   }

   public int getFont() {
      return this.font_;
   }

   /**
    * Stores any int unchecked, while mergeFrom keeps only 0 and 1; a font of 5 set here is written
    * by writeTo but dropped when read back, leaving hasFont false on the parsed copy.
    */
   public CustomizedIMMsgSystem setFont(int value) {
      this.font_ = value;
      this.bitField0_ |= 2;
      return this;
   }

   public boolean hasFont() {
      return (this.bitField0_ & 2) != 0;
   }

   public CustomizedIMMsgSystem clearFont() {
      this.font_ = 0;
      this.bitField0_ &= -3;
      return this;
   }

   public String getPushText() {
      return this.pushText_;
   }

   public CustomizedIMMsgSystem setPushText(String value) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 45507);
      if (result.isSupported) {
         return (CustomizedIMMsgSystem)result.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.pushText_ = value;
         this.bitField0_ |= 4;
         return this;
      }
   }

   public boolean hasPushText() {
      return (this.bitField0_ & 4) != 0;
   }

   public CustomizedIMMsgSystem clearPushText() {
      this.pushText_ = "";
      this.bitField0_ &= -5;
      return this;
   }

   public CustomizedIMMsgSystem() {
      this.clear();
   }

   /**
    * Also resets cachedSize to -1 so the base class recomputes the size on its next request
    * instead of reusing a stale one.
    */
   public CustomizedIMMsgSystem clear() {
      this.bitField0_ = 0;
      this.content_ = "";
      this.font_ = 0;
      this.pushText_ = "";
      this.cachedSize = -1;
      return this;
   }

   @Override
   public boolean equals(Object o) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 45502);
      // Needs matching presence bits and values for all three fields; an unset font and a font set
      // to 0 share the value 0 but differ by bit 2, so they are not equal.
      return result.isSupported ? (Boolean)result.result : o == this || o instanceof CustomizedIMMsgSystem && (this.bitField0_ & 1) == (((CustomizedIMMsgSystem)o).bitField0_ & 1) && this.content_.equals(((CustomizedIMMsgSystem)o).content_) && (this.bitField0_ & 2) == (((CustomizedIMMsgSystem)o).bitField0_ & 2) && this.font_ == ((CustomizedIMMsgSystem)o).font_ && (this.bitField0_ & 4) == (((CustomizedIMMsgSystem)o).bitField0_ & 4) && this.pushText_.equals(((CustomizedIMMsgSystem)o).pushText_);
   }

   @Override
   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45500);
      // Leaves out bitField0_, so the unset-versus-zero pair that equals tells apart still shares
      // a hash, which equals allows.
      return result.isSupported ? ((Integer)result.result).intValue() : 31 * (31 * (31 * (31 * 17 + this.getClass().getName().hashCode()) + this.content_.hashCode()) + this.font_) + this.pushText_.hashCode();
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Field order 1, 2, 3 and these encodings must stay in step with computeSerializedSize and
      // the tags 10, 16 and 26 that mergeFrom reads.
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 45501).isSupported) {
         if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.content_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.font_);
         }

         if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.pushText_);
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45503);
      if (result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         // Example: content "hi" adds 4 bytes (tag, length and two data bytes) and font 1 adds 2
         // (tag and one varint byte), 6 in all on top of the base size.
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.content_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.font_);
         }

         if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.pushText_);
         }

         return size;
      }
   }

   @Override
   public CustomizedIMMsgSystem mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 45499);
      if (result.isSupported) {
         return (CustomizedIMMsgSystem)result.result;
      } else {
         while(true) {
            // Loops until readTag returns 0 at end of input. A tag is field number times 8 plus
            // wire type, so 16 is field 2 as a varint and 26 is field 3 length-delimited. Fields
            // absent from the input keep their current values, and a repeated tag overwrites the
            // earlier one.
            int tag = input.readTag();
            switch(tag) {
            case 0:
               return this;
            case 10:
               this.content_ = input.readString();
               this.bitField0_ |= 1;
               break;
            case 16:
               // The varint is read even when it is rejected, so the position still moves past it;
               // a value of 2 reaches default and leaves font_ and bit 2 as they were.
               int value = input.readInt32();
               // unknown font values are skipped
               switch(value) {
               case 0:
               case 1:
                  this.font_ = value;
                  this.bitField0_ |= 2;
               // Cases 0 and 1 fall through to this break, which only leaves the inner switch; the
               // outer break below then goes on with the tag loop.
               default:
                  break;
               }
               break;
            case 26:
               this.pushText_ = input.readString();
               this.bitField0_ |= 4;
               break;
            // A false result from WireFormatNano.parseUnknownField ends the merge with the fields read so far.
            default:
               if (!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
               }
            }
         }
      }
   }

   /**
    * Parses into a new object, so any missing field keeps its clear default; malformed bytes
    * surface as InvalidProtocolBufferNanoException.
    */
   public static CustomizedIMMsgSystem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 45506);
      return result.isSupported ? (CustomizedIMMsgSystem)result.result : (CustomizedIMMsgSystem)MessageNano.mergeFrom(new CustomizedIMMsgSystem(), data);
   }

   public static CustomizedIMMsgSystem parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 45504);
      return result.isSupported ? (CustomizedIMMsgSystem)result.result : (new CustomizedIMMsgSystem()).mergeFrom(input);
   }

   public interface MsgFont {
   }
}
