/*
 * Holds two optional fields, a string in field 1 and an int32 in field 2, and converts them to and
 * from the protobuf nano wire format. Whether each field is present is tracked in bitField0_. The
 * setters and mergeFrom set a field's bit along with its value, while clear and the per-field
 * clear methods reset both. writeTo, computeSerializedSize and equals decide by the bit, so a
 * field explicitly set to its default is still written. The parse, equals, hashCode, size, merge,
 * write and setMobile methods first ask PatchProxy.proxy and return its result when supported.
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

public final class ReqOfUserInGroup extends MessageNano {
   private static volatile ReqOfUserInGroup[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Presence bits: the value 1 means mobile_ was set and the value 2 means currentAccountAction_
    * was set; no other bit is used.
    */
   private int bitField0_;
   private int currentAccountAction_;
   private String mobile_;

   public ReqOfUserInGroup() {
      this.clear();
   }

   public static ReqOfUserInGroup[] emptyArray() {
      if (_emptyArray == null) {
         synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new ReqOfUserInGroup[0];
            }
         }
      }

      return _emptyArray;
   }

   public static ReqOfUserInGroup parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 53690);
      return result.isSupported ? (ReqOfUserInGroup)result.result : (new ReqOfUserInGroup()).mergeFrom(input);
   }

   public static ReqOfUserInGroup parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 53688);
      return result.isSupported ? (ReqOfUserInGroup)result.result : MessageNano.mergeFrom(new ReqOfUserInGroup(), data);
   }

   /**
    * Values and presence bits are reset together, so both has-methods report false afterwards.
    */
   public ReqOfUserInGroup clear() {
      this.bitField0_ = 0;
      this.mobile_ = "";
      this.currentAccountAction_ = 0;
      this.cachedSize = -1;
      return this;
   }

   public ReqOfUserInGroup clearCurrentAccountAction() {
      this.currentAccountAction_ = 0;
      // -3 has every bit set except the one with value 2, so only the action's presence bit is
      // cleared. Example: bitField0_ 3 becomes 1.
      this.bitField0_ &= -3;
      return this;
   }

   public ReqOfUserInGroup clearMobile() {
      this.mobile_ = "";
      // -2 clears only the bit with value 1. Example: bitField0_ 3 becomes 2.
      this.bitField0_ &= -2;
      return this;
   }

   @Override
   public boolean equals(Object o) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 53685);
      if (result.isSupported) {
         return (Boolean)result.result;
      } else if (o == this) {
         return true;
      } else if (!(o instanceof ReqOfUserInGroup)) {
         return false;
      } else {
         ReqOfUserInGroup other = (ReqOfUserInGroup)o;
         boolean equal;
         // Both presence bits and both values must match, so a field that was set and one that was
         // never set are unequal even when they hold the same value.
         if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.mobile_.equals(other.mobile_) && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.currentAccountAction_ == other.currentAccountAction_) {
            equal = true;
         } else {
            equal = false;
         }

         return equal;
      }
   }

   public int getCurrentAccountAction() {
      return this.currentAccountAction_;
   }

   public String getMobile() {
      return this.mobile_;
   }

   public boolean hasCurrentAccountAction() {
      boolean has;
      if ((this.bitField0_ & 2) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public boolean hasMobile() {
      boolean has;
      if ((this.bitField0_ & 1) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   @Override
   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53683);
      // Uses only the values and ignores the presence bits; instances that are equal still hash
      // the same, because equality requires equal values.
      return result.isSupported ? (Integer)result.result : (31 * (31 * (527 + this.getClass().getName().hashCode()) + this.mobile_.hashCode()) + this.currentAccountAction_);
   }

   @Override
   public ReqOfUserInGroup mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 53689);
      if (result.isSupported) {
         return (ReqOfUserInGroup)result.result;
      } else {
         while(true) {
            // Tag 10 is field 1 as a length-delimited string, and tag 16 is field 2 as a varint. A
            // field that repeats overwrites the earlier value, so the last one read wins.
            int tag = input.readTag();
            if (tag != 0) {
               if (tag == 10) {
                  this.mobile_ = input.readString();
                  this.bitField0_ |= 1;
                  continue;
               }

               if (tag == 16) {
                  this.currentAccountAction_ = input.readInt32();
                  this.bitField0_ |= 2;
                  continue;
               }

               if (WireFormatNano.parseUnknownField(input, tag)) {
                  continue;
               }
            }

            return this;
         }
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53686);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         int size = super.computeSerializedSize();
         // Example: mobile "abc" adds 1 tag byte, 1 length byte and 3 data bytes, for 5. An action
         // of 5 adds computeInt32Size(2, 5) = 2, so the total is 7.
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.mobile_);
         }

         int total = size;
         if ((this.bitField0_ & 2) != 0) {
            total = size + CodedOutputByteBufferNano.computeInt32Size(2, this.currentAccountAction_);
         }

         return total;
      }
   }

   /**
    * Unlike setMobile, this setter does not go through PatchProxy.
    */
   public ReqOfUserInGroup setCurrentAccountAction(int currentAccountAction) {
      this.currentAccountAction_ = currentAccountAction;
      this.bitField0_ |= 2;
      return this;
   }

   public ReqOfUserInGroup setMobile(String mobile) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{mobile}, this, changeQuickRedirect, false, 53687);
      if (result.isSupported) {
         return (ReqOfUserInGroup)result.result;
      } else if (mobile == null) {
         throw new NullPointerException();
      } else {
         this.mobile_ = mobile;
         this.bitField0_ |= 1;
         return this;
      }
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 53684);
      if (!result.isSupported) {
         // Fields are written in field-number order, each only when its presence bit is set.
         if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.mobile_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.currentAccountAction_);
         }

         super.writeTo(output);
      }
   }
}
