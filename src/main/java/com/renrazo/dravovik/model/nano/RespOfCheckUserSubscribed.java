/*
 * Models a protobuf-nano response with four optional fields: an int32 error number (1), an error
 * string (2), a boolean (3) and a schema string (4). bitField0_ records which fields are present.
 * Setters and mergeFrom turn bits on, clear and the clearX methods turn them off, and equals,
 * computeSerializedSize and writeTo act only on what it marks. parseFrom builds a cleared instance
 * and hands it to mergeFrom, which loops over tags until the input ends. Where a method begins
 * with PatchProxy.proxy, an isSupported result replaces that method's own logic.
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

public final class RespOfCheckUserSubscribed extends MessageNano {
   public static ChangeQuickRedirect changeQuickRedirect;
   private static volatile RespOfCheckUserSubscribed[] _emptyArray;
   /**
    * Bit 1 is errNo_, 2 is errTips_, 4 is isUserSubscribed_ and 8 is schema_.
    */
   private int bitField0_;
   private int errNo_;
   private String errTips_;
   private boolean isUserSubscribed_;
   /**
    * Like errTips_, never null in this class: clear and clearSchema store an empty string, and
    * setSchema throws on null.
    */
   private String schema_;

   public RespOfCheckUserSubscribed() {
      this.clear();
   }

   /**
    * Returns one shared zero-length array, created on first use under InternalNano.LAZY_INIT_LOCK.
    * The volatile field makes the unlocked first check see a complete array.
    */
   public static RespOfCheckUserSubscribed[] emptyArray() {
      if (_emptyArray == null) {
         synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new RespOfCheckUserSubscribed[0];
            }
         }
      }
      return _emptyArray;
   }

   public static RespOfCheckUserSubscribed parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes}, (Object)null, changeQuickRedirect, true, 54530);
      return result.isSupported ? (RespOfCheckUserSubscribed)result.result : (RespOfCheckUserSubscribed)MessageNano.mergeFrom(new RespOfCheckUserSubscribed(), bytes);
   }

   public static RespOfCheckUserSubscribed parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 54528);
      // Reading starts at the stream's current position and stops where mergeFrom stops, at end of
      // input or where parseUnknownField returns false.
      return result.isSupported ? (RespOfCheckUserSubscribed)result.result : (new RespOfCheckUserSubscribed()).mergeFrom(input);
   }

   public RespOfCheckUserSubscribed clear() {
      this.bitField0_ = 0;
      this.errNo_ = 0;
      this.errTips_ = "";
      this.isUserSubscribed_ = false;
      this.schema_ = "";
      // Resets every value, drops all presence bits and invalidates the cached size, so a reused
      // instance holds the same state as a new one.
      this.cachedSize = -1;
      return this;
   }

   public RespOfCheckUserSubscribed clearErrNo() {
      this.errNo_ = 0;
      this.bitField0_ &= -2;
      return this;
   }

   public RespOfCheckUserSubscribed clearErrTips() {
      this.errTips_ = "";
      this.bitField0_ &= -3;
      return this;
   }

   public RespOfCheckUserSubscribed clearIsUserSubscribed() {
      this.isUserSubscribed_ = false;
      this.bitField0_ &= -5;
      return this;
   }

   public RespOfCheckUserSubscribed clearSchema() {
      this.schema_ = "";
      // -9 is ~8, clearing only the schema_ bit: with bits 0b1111 the result is 0b0111. The other
      // clearX masks, -2, -3 and -5, remove bits 1, 2 and 4.
      this.bitField0_ &= -9;
      return this;
   }

   public boolean equals(Object other) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 54524);
      if (result.isSupported) {
         return (Boolean)result.result;
      } else if (other == this) {
         return true;
      } else if (!(other instanceof RespOfCheckUserSubscribed)) {
         return false;
      } else {
         RespOfCheckUserSubscribed subscribed = (RespOfCheckUserSubscribed)other;
         // Stops at the first mismatch, testing presence bits before values field by field. Two
         // instances that differ only in whether an empty schema_ is marked present are unequal.
         return (this.bitField0_ & 1) != (subscribed.bitField0_ & 1) ? false : (this.errNo_ != subscribed.errNo_ ? false : ((this.bitField0_ & 2) != (subscribed.bitField0_ & 2) ? false : (!this.errTips_.equals(subscribed.errTips_) ? false : ((this.bitField0_ & 4) != (subscribed.bitField0_ & 4) ? false : (this.isUserSubscribed_ != subscribed.isUserSubscribed_ ? false : ((this.bitField0_ & 8) != (subscribed.bitField0_ & 8) ? false : this.schema_.equals(subscribed.schema_)))))));
      }
   }

   public int getErrNo() {
      return this.errNo_;
   }

   public String getErrTips() {
      return this.errTips_;
   }

   public boolean getIsUserSubscribed() {
      return this.isUserSubscribed_;
   }

   public String getSchema() {
      return this.schema_;
   }

   /**
    * Reports only bit 1. getErrNo returns 0 both when the field is absent and when it is set to 0,
    * so this is the way to tell them apart.
    */
   public boolean hasErrNo() {
      boolean has;
      if ((this.bitField0_ & 1) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public boolean hasErrTips() {
      boolean has;
      if ((this.bitField0_ & 2) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public boolean hasIsUserSubscribed() {
      boolean has;
      if ((this.bitField0_ & 4) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public boolean hasSchema() {
      boolean has;
      if ((this.bitField0_ & 8) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54522);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         int hash = this.getClass().getName().hashCode();
         int errNo = this.errNo_;
         // The seed 527 is 17 * 31, followed by one multiply-by-31 step per field. Presence bits
         // are ignored and an empty schema_ adds 0, so an absent string and an empty but present
         // one hash alike.
         return ((((hash + 527) * 31 + errNo) * 31 + this.errTips_.hashCode()) * 31 + (this.isUserSubscribed_ ? 1231 : 1237)) * 31 + this.schema_.hashCode();
      }
   }

   public RespOfCheckUserSubscribed mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 54527);
      if (result.isSupported) {
         return (RespOfCheckUserSubscribed)result.result;
      } else {
         while(true) {
            int tag = input.readTag();
            if (tag == 0) {
               return this;
            }

            // 8, 18, 24 and 34 are fields 1 to 4 with wire types varint, length-delimited, varint
            // and length-delimited (number << 3 | type, e.g. 4 << 3 | 2 = 34). Any other tag goes
            // to parseUnknownField, which skips it; a false return ends the loop.
            if (tag != 8) {
               if (tag != 18) {
                  if (tag != 24) {
                     if (tag != 34) {
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                           continue;
                        }

                        return this;
                     }

                     // Sets bit 8 even for an empty string, so hasSchema becomes true whenever
                     // field 4 appears on the wire.
                     this.schema_ = input.readString();
                     this.bitField0_ |= 8;
                     continue;
                  }

                  this.isUserSubscribed_ = input.readBool();
                  this.bitField0_ |= 4;
                  continue;
               }

               this.errTips_ = input.readString();
               this.bitField0_ |= 2;
               continue;
            }

            this.errNo_ = input.readInt32();
            this.bitField0_ |= 1;
         }
      }
   }

   public RespOfCheckUserSubscribed setErrNo(int errNo) {
      this.errNo_ = errNo;
      this.bitField0_ |= 1;
      return this;
   }

   public RespOfCheckUserSubscribed setErrTips(String errTips) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 54529);
      if (result.isSupported) {
         return (RespOfCheckUserSubscribed)result.result;
      } else if (errTips != null) {
         this.errTips_ = errTips;
         this.bitField0_ |= 2;
         return this;
      } else {
         throw new NullPointerException();
      }
   }

   public RespOfCheckUserSubscribed setIsUserSubscribed(boolean isUserSubscribed) {
      this.isUserSubscribed_ = isUserSubscribed;
      this.bitField0_ |= 4;
      return this;
   }

   public RespOfCheckUserSubscribed setSchema(String schema) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{schema}, this, changeQuickRedirect, false, 54526);
      if (result.isSupported) {
         return (RespOfCheckUserSubscribed)result.result;
      } else if (schema != null) {
         this.schema_ = schema;
         this.bitField0_ |= 8;
         return this;
      } else {
         throw new NullPointerException();
      }
   }

   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54525);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // Sums tag and payload bytes for each field marked present. A string costs its tag,
         // length prefix and UTF-8 bytes, so a schema_ of "abc" adds 1 + 1 + 3 = 5, and the
         // boolean always adds 2.
         int size = super.computeSerializedSize();
         int total = size;
         if ((this.bitField0_ & 1) != 0) {
            total = size + CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
         }

         size = total;
         if ((this.bitField0_ & 2) != 0) {
            size = total + CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
         }

         total = size;
         if ((this.bitField0_ & 4) != 0) {
            total = size + CodedOutputByteBufferNano.computeBoolSize(3, this.isUserSubscribed_);
         }

         size = total;
         if ((this.bitField0_ & 8) != 0) {
            size = total + CodedOutputByteBufferNano.computeStringSize(4, this.schema_);
         }

         return size;
      }
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // Skipped entirely when the proxy handles the call. Otherwise fields go out in number order
      // under the same bit tests as computeSerializedSize, and then the base class writes its
      // part.
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 54523).isSupported) {
         if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
         }

         if ((this.bitField0_ & 4) != 0) {
            output.writeBool(3, this.isUserSubscribed_);
         }

         if ((this.bitField0_ & 8) != 0) {
            output.writeString(4, this.schema_);
         }

         super.writeTo(output);
      }
   }
}
