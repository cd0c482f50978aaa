/*
 * Holds a protocol buffer message with an int id (field 1), a string desc (field 2) and an int
 * collectType (field 3), and reads and writes it in the nano wire format. The setters and
 * mergeFrom set one bit per field in bitField0_, and the clear methods drop it. hasX, equals,
 * computeSerializedSize and writeTo test those bits, so a field set to its default value still
 * counts as present. Several methods first ask PatchProxy and, when it reports the call as
 * supported, return its result instead of running their own body.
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

public final class CollectProfileOption extends MessageNano {
   /**
    * Created once by emptyArray; volatile so a thread that sees it non-null also sees the finished
    * array.
    */
   private static volatile CollectProfileOption[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Presence bits: 1 for id_, 2 for desc_, 4 for collectType_.
    */
   private int bitField0_;
   private int collectType_;
   /**
    * Never null, because clear and clearDesc set the empty string and setDesc rejects null, so
    * equals and hashCode call its methods without a check.
    */
   private String desc_;
   private int id_;

   public CollectProfileOption() {
      this.clear();
   }

   /**
    * The second null check inside the lock stops two threads that both saw null from each creating
    * an array.
    */
   public static CollectProfileOption[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new CollectProfileOption[0];
            }
         }
      }

      return _emptyArray;
   }

   public static CollectProfileOption parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      Object[] args = new Object[]{data};
      PatchProxyResult result = PatchProxy.proxy(args, (Object)null, changeQuickRedirect, true, 45132);
      return result.isSupported ? (CollectProfileOption)result.result : (CollectProfileOption)MessageNano.mergeFrom(new CollectProfileOption(), data);
   }

   public static CollectProfileOption parseFrom(CodedInputByteBufferNano input) throws IOException {
      Object[] args = new Object[]{input};
      PatchProxyResult result = PatchProxy.proxy(args, (Object)null, changeQuickRedirect, true, 45130);
      return result.isSupported ? (CollectProfileOption)result.result : (new CollectProfileOption()).mergeFrom(input);
   }

   public CollectProfileOption clear() {
      this.bitField0_ = 0;
      this.id_ = 0;
      this.desc_ = "";
      this.collectType_ = 0;
      // -1 marks the cached serialized size as stale, so the next size query recomputes it instead
      // of reusing a value from before the reset.
      this.cachedSize = -1;
      return this;
   }

   public CollectProfileOption clearCollectType() {
      this.collectType_ = 0;
      // -5 is every bit except 4, so only the collectType_ presence bit drops; -3 and -2 below do
      // the same for bits 2 and 1.
      this.bitField0_ &= -5;
      return this;
   }

   public CollectProfileOption clearDesc() {
      this.desc_ = "";
      this.bitField0_ &= -3;
      return this;
   }

   public CollectProfileOption clearId() {
      this.id_ = 0;
      this.bitField0_ &= -2;
      return this;
   }

   public boolean equals(Object other) {
      Object[] args = new Object[]{other};
      PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 45128);
      if (result.isSupported) {
         return ((Boolean)result.result).booleanValue();
      } else if (other == this) {
         return true;
      } else if (!(other instanceof CollectProfileOption)) {
         return false;
      } else {
         CollectProfileOption option = (CollectProfileOption)other;
         // Presence bits are compared as well as values, so an id set to 0 is not equal to an
         // absent id even though both read 0.
         return (this.bitField0_ & 1) == (option.bitField0_ & 1) && this.id_ == option.id_ && (this.bitField0_ & 2) == (option.bitField0_ & 2) && this.desc_.equals(option.desc_) && (this.bitField0_ & 4) == (option.bitField0_ & 4) && this.collectType_ == option.collectType_;
      }
   }

   public int getCollectType() {
      return this.collectType_;
   }

   public String getDesc() {
      return this.desc_;
   }

   public int getId() {
      return this.id_;
   }

   public boolean hasCollectType() {
      boolean present;
      if ((this.bitField0_ & 4) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public boolean hasDesc() {
      boolean present;
      if ((this.bitField0_ & 2) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public boolean hasId() {
      boolean present;
      if ((this.bitField0_ & 1) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45126);
      // bitField0_ is left out, which stays consistent with equals. For a cleared message, with n
      // the class name's hash, the result is (((527 + n) * 31 + 0) * 31 + 0) * 31 + 0, since 17 *
      // 31 = 527 and the empty string hashes to 0.
      return result.isSupported ? (Integer)result.result : (((17 * 31 + this.getClass().getName().hashCode()) * 31 + this.id_) * 31 + this.desc_.hashCode()) * 31 + this.collectType_;
   }

   public CollectProfileOption mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 45131);
      if (result.isSupported) {
         return (CollectProfileOption)result.result;
      } else {
         while(true) {
            // A tag is the field number times 8 plus the wire type, so 8 is field 1 as a varint,
            // 18 is field 2 length-delimited and 24 is field 3 as a varint; 0 means the input is
            // used up.
            int tag = input.readTag();
            if (tag == 0) {
               return this;
            }

            if (tag != 8) {
               if (tag != 18) {
                  if (tag == 24) {
                     // The int is consumed before the check, so an out-of-range value such as 7 is
                     // skipped while collectType_ and bit 4 keep what they held.
                     int value = input.readInt32();
                     // only known collect types (0..4) are accepted
                     if (value == 0 || value == 1 || value == 2 || value == 3 || value == 4) {
                        this.collectType_ = value;
                        this.bitField0_ |= 4;
                     }
                  } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                     return this;
                  }
               } else {
                  // A scalar field that occurs again overwrites the earlier value, so the last one
                  // in the stream wins.
                  this.desc_ = input.readString();
                  this.bitField0_ |= 2;
               }
            } else {
               this.id_ = input.readInt32();
               this.bitField0_ |= 1;
            }
         }
      }
   }

   /**
    * Stores any int; the 0..4 check applies only when mergeFrom reads the field.
    */
   public CollectProfileOption setCollectType(int collectType) {
      this.collectType_ = collectType;
      this.bitField0_ |= 4;
      return this;
   }

   public CollectProfileOption setDesc(String desc) {
      Object[] args = new Object[]{desc};
      PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 45125);
      if (result.isSupported) {
         return (CollectProfileOption)result.result;
      } else if (desc != null) {
         this.desc_ = desc;
         this.bitField0_ |= 2;
         return this;
      } else {
         throw new NullPointerException();
      }
   }

   public CollectProfileOption setId(int id) {
      this.id_ = id;
      this.bitField0_ |= 1;
      return this;
   }

   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45129);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // Adds a field only when its presence bit is set. This count must match what writeTo
         // emits, since MessageNano sizes its output buffer from it.
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.id_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.desc_);
         }

         if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.collectType_);
         }

         return size;
      }
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      Object[] args = new Object[]{output};
      PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 45127);
      if (!result.isSupported) {
         // Fields go out in field-number order, each only when its presence bit is set, and the
         // base class writes last.
         if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.id_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.desc_);
         }

         if ((this.bitField0_ & 4) != 0) {
            output.writeInt32(3, this.collectType_);
         }

         super.writeTo(output);
      }
   }
}
