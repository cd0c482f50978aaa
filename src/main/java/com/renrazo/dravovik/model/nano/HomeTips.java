/*
 * Holds one tip record of four text fields and an integer type, and converts it to and from the
 * protobuf wire format through the nano runtime. Each setter stores a value and sets its bit in
 * bitField0_, and each clear method resets the value and drops that bit. writeTo,
 * computeSerializedSize and equals all consult those bits, so a field counts as present only after
 * a set call or a parsed read. mergeFrom fills fields tag by tag from an input buffer, and both
 * parseFrom methods run a fresh instance through that loop. Many methods first offer the call to
 * PatchProxy and return its result when it reports isSupported.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class HomeTips extends MessageNano {
   /**
    * Shared zero-length array, created lazily; volatile so that once one thread publishes it, the
    * others see the finished array.
    */
   private static volatile HomeTips[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Presence bits: 1 content, 2 buttonText, 4 schema, 8 popupH5, 16 tipsType.
    */
   private int bitField0_;
   private String buttonText_;
   private String content_;
   private String popupH5_;
   private String schema_;
   private int tipsType_;

   /**
    * The second null check inside the lock stops two threads that both passed the first check from
    * each creating their own array.
    */
   public static HomeTips[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new HomeTips[0];
            }
         }
      }

      return _emptyArray;
   }

   public String getContent() {
      return this.content_;
   }

   public HomeTips setContent(String value) {
      // When PatchProxy reports the call as supported, its result replaces the whole body,
      // including the null check below.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 47333);
      if (result.isSupported) {
         return (HomeTips)result.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.content_ = value;
         this.bitField0_ |= 1;
         return this;
      }
   }

   public boolean hasContent() {
      boolean has;
      if ((this.bitField0_ & 1) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public HomeTips clearContent() {
      this.content_ = "";
      // -2 is every bit except 1, so only content's bit drops; for example 0b10111 & -2 gives
      // 0b10110 and the other four fields stay present.
      this.bitField0_ &= -2;
      return this;
   }

   public String getButtonText() {
      return this.buttonText_;
   }

   public HomeTips setButtonText(String value) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 47343);
      if (result.isSupported) {
         return (HomeTips)result.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.buttonText_ = value;
         this.bitField0_ |= 2;
         return this;
      }
   }

   public boolean hasButtonText() {
      boolean has;
      if ((this.bitField0_ & 2) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public HomeTips clearButtonText() {
      this.buttonText_ = "";
      // -3 clears just bit 2, the same way -5, -9 and -17 below clear bits 4, 8 and 16.
      this.bitField0_ &= -3;
      return this;
   }

   public String getSchema() {
      return this.schema_;
   }

   public HomeTips setSchema(String value) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 47334);
      if (result.isSupported) {
         return (HomeTips)result.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.schema_ = value;
         this.bitField0_ |= 4;
         return this;
      }
   }

   public boolean hasSchema() {
      boolean has;
      if ((this.bitField0_ & 4) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public HomeTips clearSchema() {
      this.schema_ = "";
      this.bitField0_ &= -5;
      return this;
   }

   public String getPopupH5() {
      return this.popupH5_;
   }

   public HomeTips setPopupH5(String value) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 47336);
      if (result.isSupported) {
         return (HomeTips)result.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.popupH5_ = value;
         this.bitField0_ |= 8;
         return this;
      }
   }

   public boolean hasPopupH5() {
      boolean has;
      if ((this.bitField0_ & 8) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public HomeTips clearPopupH5() {
      this.popupH5_ = "";
      this.bitField0_ &= -9;
      return this;
   }

   public int getTipsType() {
      return this.tipsType_;
   }

   /**
    * Stores any int with no proxy or range check, while mergeFrom keeps only 0 and 1 for this
    * field.
    */
   public HomeTips setTipsType(int value) {
      this.tipsType_ = value;
      this.bitField0_ |= 16;
      return this;
   }

   public boolean hasTipsType() {
      boolean has;
      if ((this.bitField0_ & 16) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public HomeTips clearTipsType() {
      this.tipsType_ = 0;
      this.bitField0_ &= -17;
      return this;
   }

   /**
    * Running clear here gives the string fields "" instead of null before any setter or parse
    * touches them.
    */
   public HomeTips() {
      this.clear();
   }

   public HomeTips clear() {
      this.bitField0_ = 0;
      this.content_ = "";
      this.buttonText_ = "";
      this.schema_ = "";
      this.popupH5_ = "";
      this.tipsType_ = 0;
      // -1 marks the serialized size as not computed, so a later size query recomputes it rather
      // than reusing a value from before the reset.
      this.cachedSize = -1;
      return this;
   }

   @Override
   public boolean equals(Object o) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 47340);
      if (result.isSupported) {
         return (Boolean)result.result;
      } else if (o == this) {
         return true;
      } else if (!(o instanceof HomeTips)) {
         return false;
      } else {
         HomeTips tips = (HomeTips)o;
         // Each field compares its presence bit as well as its value, so content set to "" is not
         // equal to content never set, although both hold "".
         if (((this.bitField0_ & 1) == (tips.bitField0_ & 1) && this.content_.equals(tips.content_)) && (this.bitField0_ & 2) == (tips.bitField0_ & 2) && this.buttonText_.equals(tips.buttonText_) && (this.bitField0_ & 4) == (tips.bitField0_ & 4) && this.schema_.equals(tips.schema_) && (this.bitField0_ & 8) == (tips.bitField0_ & 8) && this.popupH5_.equals(tips.popupH5_) && (this.bitField0_ & 16) == (tips.bitField0_ & 16) && this.tipsType_ == tips.tipsType_) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47337);
      // Seeds 527 plus the class name's hash, then folds each value in with factor 31; presence
      // bits are left out, which still agrees with equals because equal messages have equal
      // values.
      return result.isSupported ? (Integer)result.result : (((((527 + this.getClass().getName().hashCode()) * 31 + this.content_.hashCode()) * 31 + this.buttonText_.hashCode()) * 31 + this.schema_.hashCode()) * 31 + this.popupH5_.hashCode()) * 31 + this.tipsType_;
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // When patched, nothing is written by this body.
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 47338).isSupported) {
         // Only fields whose bits are set are emitted, in field number order 1 to 5, so unset
         // fields cost no bytes.
         if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.content_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.buttonText_);
         }

         if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.schema_);
         }

         if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.popupH5_);
         }

         if ((this.bitField0_ & 16) != 0) {
            output.writeInt32(5, this.tipsType_);
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47341);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // Must add exactly the fields writeTo writes, under the same bits, or a buffer sized from
         // this result would not fit the output.
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.content_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.buttonText_);
         }

         if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.schema_);
         }

         if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.popupH5_);
         }

         if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.tipsType_);
         }

         return size;
      }
   }

   @Override
   public HomeTips mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 47339);
      HomeTips merged;
      if (result.isSupported) {
         merged = (HomeTips)result.result;
      } else {
         while(true) {
            // readTag returns 0 at end of input, which leads to the exit further down; a tag is
            // the field number shifted left by 3 plus the wire type, so 10 is field 1
            // length-delimited, 18, 26 and 34 are fields 2 to 4, and 40 is 5<<3 with varint type
            // 0.
            int tag = input.readTag();
            if (tag != 0) {
               if (tag != 10) {
                  if (tag != 18) {
                     if (tag != 26) {
                        if (tag != 34) {
                           if (tag != 40) {
                              // Unknown tags are skipped, not kept; a false result such as an
                              // end-group tag stops reading and returns this with the fields read
                              // so far.
                              if (WireFormatNano.parseUnknownField(input, tag)) {
                                 continue;
                              }

                              merged = this;
                              break;
                           }

                           // Only 0 and 1 are stored; any other value is read and dropped, so
                           // reading 2 leaves tipsType_ and its bit as they were before.
                           int value = input.readInt32();
                           switch(value) {
                           case 0:
                           case 1:
                              this.tipsType_ = value;
                              this.bitField0_ |= 16;
                           }
                        } else {
                           this.popupH5_ = input.readString();
                           this.bitField0_ |= 8;
                        }
                     } else {
                        this.schema_ = input.readString();
                        this.bitField0_ |= 4;
                     }
                  } else {
                     this.buttonText_ = input.readString();
                     this.bitField0_ |= 2;
                  }
               } else {
                  this.content_ = input.readString();
                  this.bitField0_ |= 1;
               }
               // A matched field overwrites the current value, so a repeated field keeps its last
               // occurrence, and fields missing from the input keep what they held because the
               // loop never clears first.
               continue;
            }

            merged = this;
            break;
         }
      }

      return merged;
   }

   public static HomeTips parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 47335);
      // MessageNano.mergeFrom reads the whole array into the new instance and reports malformed
      // data as InvalidProtocolBufferNanoException.
      return result.isSupported ? (HomeTips)result.result : MessageNano.mergeFrom(new HomeTips(), data);
   }

   public static HomeTips parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 47342);
      // Reads until end of input or a stopping tag, through the same loop as mergeFrom on a
      // freshly cleared instance.
      return result.isSupported ? (HomeTips)result.result : (new HomeTips()).mergeFrom(input);
   }
}
