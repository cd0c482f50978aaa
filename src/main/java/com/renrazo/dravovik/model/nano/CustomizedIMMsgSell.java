/*
 * Holds one message with eight optional fields, six strings and two int32 values, and converts it
 * to and from the protobuf nano wire format. Each setter stores a value and raises a bit in
 * bitField0_. The has methods, equals, writeTo and computeSerializedSize all test that bit mask,
 * so a field counts as present only when its bit is set. The constructor calls clear, giving empty
 * strings, zero ints and no bits, and parseFrom fills such a fresh object tag by tag through
 * mergeFrom. The string setters, equals, hashCode and the serialisation and parse methods first
 * ask PatchProxy.proxy, and when it reports isSupported they return its result instead of running
 * their own body.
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

public final class CustomizedIMMsgSell extends MessageNano {
   /**
    * Passed to every PatchProxy.proxy call in this class; the class never assigns it itself, and
    * being public and static it can be set from outside.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Shared zero-length array built once by emptyArray; volatile, so a thread that reads it as
    * non-null also sees the fully built array.
    */
   private static volatile CustomizedIMMsgSell[] _emptyArray;
   /**
    * Presence mask: 1 title, 2 desc, 4 image, 8 buttonText, 16 price, 32 originPrice, 64 schema,
    * 128 pushText. Writing and comparing go by these bits rather than by the values, so a field
    * explicitly set to "" is still written and still counts as present.
    */
   private int bitField0_;
   private int originPrice_;
   private int price_;
   private String title_;
   private String desc_;
   private String image_;
   private String buttonText_;
   private String schema_;
   private String pushText_;

   /**
    * Double-checked locking: the first unsynchronised read skips InternalNano.LAZY_INIT_LOCK after
    * the array exists, and the second read inside the lock stops two racing threads from each
    * making an array, so every call returns the same instance.
    */
   public static CustomizedIMMsgSell[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new CustomizedIMMsgSell[0];
            }
         }
      }

      return _emptyArray;
   }

   public String getTitle() {
      return this.title_;
   }

   /**
    * Null throws, so title_ stays non-null on this path, which equals and hashCode depend on when
    * they call title_.equals and title_.hashCode. Setting "" still raises bit 1.
    */
   public CustomizedIMMsgSell setTitle(String value) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 45487);
      if (result.isSupported) {
         return (CustomizedIMMsgSell)result.result;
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

   /**
    * -2 is the complement of 1, so only the title bit is turned off and the other presence bits
    * stay as they are; the value goes back to the same "" that clear uses.
    */
   public CustomizedIMMsgSell clearTitle() {
      this.title_ = "";
      this.bitField0_ &= -2;
      return this;
   }

   public String getDesc() {
      return this.desc_;
   }

   public CustomizedIMMsgSell setDesc(String value) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 45498);
      if (result.isSupported) {
         return (CustomizedIMMsgSell)result.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.desc_ = value;
         this.bitField0_ |= 2;
         return this;
      }
   }

   public boolean hasDesc() {
      return (this.bitField0_ & 2) != 0;
   }

   public CustomizedIMMsgSell clearDesc() {
      this.desc_ = "";
      this.bitField0_ &= -3;
      return this;
   }

   public String getImage() {
      return this.image_;
   }

   public CustomizedIMMsgSell setImage(String value) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 45493);
      if (result.isSupported) {
         return (CustomizedIMMsgSell)result.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.image_ = value;
         this.bitField0_ |= 4;
         return this;
      }
   }

   public boolean hasImage() {
      return (this.bitField0_ & 4) != 0;
   }

   public CustomizedIMMsgSell clearImage() {
      this.image_ = "";
      this.bitField0_ &= -5;
      return this;
   }

   public String getButtonText() {
      return this.buttonText_;
   }

   public CustomizedIMMsgSell setButtonText(String value) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 45488);
      if (result.isSupported) {
         return (CustomizedIMMsgSell)result.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.buttonText_ = value;
         this.bitField0_ |= 8;
         return this;
      }
   }

   public boolean hasButtonText() {
      return (this.bitField0_ & 8) != 0;
   }

   public CustomizedIMMsgSell clearButtonText() {
      this.buttonText_ = "";
      this.bitField0_ &= -9;
      return this;
   }

   public int getPrice() {
      return this.price_;
   }

   /**
    * Unlike the string setters it has no PatchProxy check and no null case; any int, negative
    * included, is stored and marked present with bit 16.
    */
   public CustomizedIMMsgSell setPrice(int value) {
      this.price_ = value;
      this.bitField0_ |= 16;
      return this;
   }

   public boolean hasPrice() {
      return (this.bitField0_ & 16) != 0;
   }

   public CustomizedIMMsgSell clearPrice() {
      this.price_ = 0;
      this.bitField0_ &= -17;
      return this;
   }

   public int getOriginPrice() {
      return this.originPrice_;
   }

   /**
    * Bit 32 is independent of bit 16, so originPrice may be present without price and the reverse.
    */
   public CustomizedIMMsgSell setOriginPrice(int value) {
      this.originPrice_ = value;
      this.bitField0_ |= 32;
      return this;
   }

   public boolean hasOriginPrice() {
      return (this.bitField0_ & 32) != 0;
   }

   public CustomizedIMMsgSell clearOriginPrice() {
      this.originPrice_ = 0;
      this.bitField0_ &= -33;
      return this;
   }

   public String getSchema() {
      return this.schema_;
   }

   public CustomizedIMMsgSell setSchema(String value) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 45486);
      if (result.isSupported) {
         return (CustomizedIMMsgSell)result.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.schema_ = value;
         this.bitField0_ |= 64;
         return this;
      }
   }

   public boolean hasSchema() {
      return (this.bitField0_ & 64) != 0;
   }

   public CustomizedIMMsgSell clearSchema() {
      this.schema_ = "";
      this.bitField0_ &= -65;
      return this;
   }

   public String getPushText() {
      return this.pushText_;
   }

   public CustomizedIMMsgSell setPushText(String value) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 45494);
      if (result.isSupported) {
         return (CustomizedIMMsgSell)result.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.pushText_ = value;
         this.bitField0_ |= 128;
         return this;
      }
   }

   public boolean hasPushText() {
      return (this.bitField0_ & 128) != 0;
   }

   public CustomizedIMMsgSell clearPushText() {
      this.pushText_ = "";
      this.bitField0_ &= -129;
      return this;
   }

   /**
    * Running clear here means every string starts as "" rather than null and cachedSize starts at
    * -1.
    */
   public CustomizedIMMsgSell() {
      this.clear();
   }

   /**
    * Resets every value and the whole presence mask in one step; setting cachedSize to -1 marks
    * any size the base class cached earlier as stale, so the next size request recomputes it.
    */
   public CustomizedIMMsgSell clear() {
      this.bitField0_ = 0;
      this.title_ = "";
      this.desc_ = "";
      this.image_ = "";
      this.buttonText_ = "";
      this.price_ = 0;
      this.originPrice_ = 0;
      this.schema_ = "";
      this.pushText_ = "";
      this.cachedSize = -1;
      return this;
   }

   @Override
   public boolean equals(Object o) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 45496);
      // Equal only when every field has the same presence bit and the same value. Because clear
      // methods restore defaults, a cleared field and a never-set field compare equal, while a
      // field set to "" differs from an unset one by its bit alone.
      return result.isSupported ? (Boolean)result.result : o == this || o instanceof CustomizedIMMsgSell && (this.bitField0_ & 1) == (((CustomizedIMMsgSell)o).bitField0_ & 1) && this.title_.equals(((CustomizedIMMsgSell)o).title_) && (this.bitField0_ & 2) == (((CustomizedIMMsgSell)o).bitField0_ & 2) && this.desc_.equals(((CustomizedIMMsgSell)o).desc_) && (this.bitField0_ & 4) == (((CustomizedIMMsgSell)o).bitField0_ & 4) && this.image_.equals(((CustomizedIMMsgSell)o).image_) && (this.bitField0_ & 8) == (((CustomizedIMMsgSell)o).bitField0_ & 8) && this.buttonText_.equals(((CustomizedIMMsgSell)o).buttonText_) && (this.bitField0_ & 16) == (((CustomizedIMMsgSell)o).bitField0_ & 16) && this.price_ == ((CustomizedIMMsgSell)o).price_ && (this.bitField0_ & 32) == (((CustomizedIMMsgSell)o).bitField0_ & 32) && this.originPrice_ == ((CustomizedIMMsgSell)o).originPrice_ && (this.bitField0_ & 64) == (((CustomizedIMMsgSell)o).bitField0_ & 64) && this.schema_.equals(((CustomizedIMMsgSell)o).schema_) && (this.bitField0_ & 128) == (((CustomizedIMMsgSell)o).bitField0_ & 128) && this.pushText_.equals(((CustomizedIMMsgSell)o).pushText_);
   }

   @Override
   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45489);
      // Folds the class name and all eight values with the 17/31 scheme but leaves out bitField0_;
      // equal messages still get equal hashes, though an unset field and one set to its default
      // give the same hash.
      return result.isSupported ? ((Integer)result.result).intValue() : 31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * 17 + this.getClass().getName().hashCode()) + this.title_.hashCode()) + this.desc_.hashCode()) + this.image_.hashCode()) + this.buttonText_.hashCode()) + this.price_) + this.originPrice_) + this.schema_.hashCode()) + this.pushText_.hashCode();
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Writes only the fields whose bit is set, in ascending field number. These field numbers
      // and encodings must match computeSerializedSize and the tags mergeFrom reads, or buffer
      // sizes and round trips stop agreeing.
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 45490).isSupported) {
         if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.desc_);
         }

         if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.image_);
         }

         if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.buttonText_);
         }

         if ((this.bitField0_ & 16) != 0) {
            // writeInt32 sign-extends a negative value, so a price of -1 takes ten bytes after its
            // tag instead of one.
            output.writeInt32(5, this.price_);
         }

         if ((this.bitField0_ & 32) != 0) {
            output.writeInt32(6, this.originPrice_);
         }

         if ((this.bitField0_ & 64) != 0) {
            output.writeString(7, this.schema_);
         }

         if ((this.bitField0_ & 128) != 0) {
            output.writeString(8, this.pushText_);
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45491);
      if (result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         // Starts from the base size and adds each present field's tag-plus-payload size, bit for
         // bit as writeTo does; for example a present title "abc" adds 1 tag byte, 1 length byte
         // and 3 data bytes, 5 in all.
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.desc_);
         }

         if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.image_);
         }

         if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.buttonText_);
         }

         if ((this.bitField0_ & 16) != 0) {
            // computeInt32Size counts 1 tag byte plus the varint: 2 bytes for a price of 100, 3
            // for 200, and 11 for any negative price.
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.price_);
         }

         if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.originPrice_);
         }

         if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, this.schema_);
         }

         if ((this.bitField0_ & 128) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.pushText_);
         }

         return size;
      }
   }

   @Override
   public CustomizedIMMsgSell mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 45497);
      if (result.isSupported) {
         return (CustomizedIMMsgSell)result.result;
      } else {
         // Reads tags until readTag returns 0 at end of input. Each tag is field number times 8
         // plus wire type, so 10 is field 1 length-delimited and 40 is field 5 as a varint. A
         // repeated tag overwrites the earlier value, and fields missing from the input keep what
         // this object already held, so merging into a used object combines both.
         while(true) {
            int tag = input.readTag();
            switch(tag) {
            case 0:
               return this;
            case 10:
               this.title_ = input.readString();
               this.bitField0_ |= 1;
               break;
            case 18:
               this.desc_ = input.readString();
               this.bitField0_ |= 2;
               break;
            case 26:
               this.image_ = input.readString();
               this.bitField0_ |= 4;
               break;
            case 34:
               this.buttonText_ = input.readString();
               this.bitField0_ |= 8;
               break;
            case 40:
               this.price_ = input.readInt32();
               this.bitField0_ |= 16;
               break;
            case 48:
               this.originPrice_ = input.readInt32();
               this.bitField0_ |= 32;
               break;
            case 58:
               this.schema_ = input.readString();
               this.bitField0_ |= 64;
               break;
            case 66:
               this.pushText_ = input.readString();
               this.bitField0_ |= 128;
               break;
            // Any other tag goes to WireFormatNano.parseUnknownField. A false result stops the merge and returns
            // the fields read so far.
            default:
               if (!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
               }
            }
         }
      }
   }

   /**
    * Parses into a new object, so any field missing from the bytes keeps its clear default;
    * malformed bytes surface as InvalidProtocolBufferNanoException.
    */
   public static CustomizedIMMsgSell parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 45492);
      return result.isSupported ? (CustomizedIMMsgSell)result.result : (CustomizedIMMsgSell)MessageNano.mergeFrom(new CustomizedIMMsgSell(), data);
   }

   /**
    * Same as the byte-array form but reads from a stream the caller owns, so it can throw any
    * IOException the stream raises.
    */
   public static CustomizedIMMsgSell parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 45495);
      return result.isSupported ? (CustomizedIMMsgSell)result.result : (new CustomizedIMMsgSell()).mergeFrom(input);
   }
}
