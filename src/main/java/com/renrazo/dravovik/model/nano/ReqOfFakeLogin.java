/*
 * Holds a request with two optional strings, account_ at field 1 and password_ at field 2. Their
 * presence bits in bitField0_ decide what writeTo and computeSerializedSize emit. The setters set
 * a bit and reject null, the clear methods reset a field to "" and drop its bit, and mergeFrom
 * fills both fields from tags 10 and 18. The setters and the equality, hash, serialization and
 * parse methods first let a PatchProxy redirect handle the call.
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

public final class ReqOfFakeLogin extends MessageNano {
   private static volatile ReqOfFakeLogin[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   private String account_;
   /**
    * Bit value 1 marks account_ as set and bit value 2 marks password_; clear() zeroes both.
    */
   private int bitField0_;
   private String password_;

   public static ReqOfFakeLogin[] emptyArray() {
      if (_emptyArray == null) {
         synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new ReqOfFakeLogin[0];
            }
         }
      }

      return _emptyArray;
   }

   public String getAccount() {
      return this.account_;
   }

   /**
    * Null is refused because equals and hashCode call methods on both string fields without a
    * check.
    */
   public ReqOfFakeLogin setAccount(String account) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{account}, this, changeQuickRedirect, false, 51603);
      ReqOfFakeLogin login;
      if (result.isSupported) {
         // A supporting redirect returns its own object and skips the assignment and the bit
         // update.
         login = (ReqOfFakeLogin)result.result;
      } else if (account == null) {
         throw new NullPointerException();
      } else {
         this.account_ = account;
         this.bitField0_ |= 1;
         login = this;
      }

      return login;
   }

   public boolean hasAccount() {
      return (this.bitField0_ & 1) != 0;
   }

   public ReqOfFakeLogin clearAccount() {
      this.account_ = "";
      // -2 clears bit 0 only, leaving the password bit.
      this.bitField0_ &= -2;
      return this;
   }

   public String getPassword() {
      return this.password_;
   }

   public ReqOfFakeLogin setPassword(String password) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{password}, this, changeQuickRedirect, false, 51609);
      ReqOfFakeLogin login;
      if (result.isSupported) {
         login = (ReqOfFakeLogin)result.result;
      } else if (password == null) {
         throw new NullPointerException();
      } else {
         this.password_ = password;
         this.bitField0_ |= 2;
         login = this;
      }

      return login;
   }

   public boolean hasPassword() {
      return (this.bitField0_ & 2) != 0;
   }

   public ReqOfFakeLogin clearPassword() {
      this.password_ = "";
      // -3 clears only the bit with value 2, leaving the account bit.
      this.bitField0_ &= -3;
      return this;
   }

   public ReqOfFakeLogin() {
      // Running clear first means both strings start as "" and never null.
      this.clear();
   }

   public ReqOfFakeLogin clear() {
      this.bitField0_ = 0;
      this.account_ = "";
      this.password_ = "";
      // -1 forces the next size request to recompute.
      this.cachedSize = -1;
      return this;
   }

   @Override
   public boolean equals(Object other) {
      boolean equal = false;
      PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 51606);
      if (result.isSupported) {
         return (Boolean)result.result;
      } else if (other == this) {
         return true;
      } else if (!(other instanceof ReqOfFakeLogin)) {
         return false;
      } else {
         ReqOfFakeLogin login = (ReqOfFakeLogin)other;
         // Both the presence bits and the strings must match, so an explicitly set "" is not equal
         // to an unset field.
         if ((this.bitField0_ & 1) == (login.bitField0_ & 1) && this.account_.equals(login.account_) && (this.bitField0_ & 2) == (login.bitField0_ & 2) && this.password_.equals(login.password_)) {
            equal = true;
         }

         return equal;
      }
   }

   @Override
   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51604);
      // Computes 31*(31*(527 + class-name hash) + account hash) + password hash; presence bits are
      // not mixed in.
      return result.isSupported ? (Integer)result.result : 31 * (31 * (527 + this.getClass().getName().hashCode()) + this.account_.hashCode()) + this.password_.hashCode();
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 51605);
      if (!result.isSupported) {
         // A field set to "" is still written, because only the bit is tested, not the content.
         if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.account_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.password_);
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51607);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // computeStringSize covers the tag, the length varint and the UTF-8 bytes; these branches
         // must match the ones in writeTo.
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.account_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.password_);
         }

         return size;
      }
   }

   @Override
   public ReqOfFakeLogin mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 51608);
      if (result.isSupported) {
         return (ReqOfFakeLogin)result.result;
      } else {
         parsing:
         while(true) {
            int tag = input.readTag();
            switch(tag) {
            case 0:
               break parsing;
            // 10 is field 1 with wire type 2 (1<<3|2) and 18 is field 2 with wire type 2 (2<<3|2);
            // a repeated tag overwrites the earlier string, so the last one wins.
            case 10:
               this.account_ = input.readString();
               this.bitField0_ |= 1;
               break;
            case 18:
               this.password_ = input.readString();
               this.bitField0_ |= 2;
               break;
            default:
               // Unknown fields are skipped and not kept, so they are absent when this message is
               // written again.
               if (!WireFormatNano.parseUnknownField(input, tag)) {
                  break parsing;
               }
            }
         }

         return this;
      }
   }

   public static ReqOfFakeLogin parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 51611);
      // Parses into a fresh instance; bad bytes raise InvalidProtocolBufferNanoException.
      return result.isSupported ? (ReqOfFakeLogin)result.result : MessageNano.mergeFrom(new ReqOfFakeLogin(), data);
   }

   public static ReqOfFakeLogin parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 51610);
      // Reads from the stream's current position until tag 0 or an end-group tag.
      return result.isSupported ? (ReqOfFakeLogin)result.result : (new ReqOfFakeLogin()).mergeFrom(input);
   }
}
