/*
 * Represents a protobuf-nano response with an int32 error number (field 1), an error string (field
 * 2) and a nested ChivoxSignatureResp message in the public data field (field 3). The two scalars
 * carry presence bits in bitField0_, while data has none and counts as present exactly when it is
 * non-null. mergeFrom fills the scalars and builds data or merges into it. computeSerializedSize
 * and writeTo apply the same presence rules, so the written bytes match the counted size. Methods
 * that open with PatchProxy.proxy return its result instead of their own when it reports
 * isSupported.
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

public final class RespOfChivoxSignature extends MessageNano {
   public static ChangeQuickRedirect changeQuickRedirect;
   private static volatile RespOfChivoxSignature[] _emptyArray;
   /**
    * Only bits 1 (errNo_) and 2 (errTips_) are used; data is tracked by whether it is null.
    */
   private int bitField0_;
   /**
    * Public with no setter, so callers assign it directly. clear resets it to null, which writeTo
    * and computeSerializedSize treat as absent.
    */
   public ChivoxSignatureResp data;
   private int errNo_;
   private String errTips_;

   public RespOfChivoxSignature() {
      this.clear();
   }

   public static RespOfChivoxSignature[] emptyArray() {
      if (_emptyArray == null) {
         synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new RespOfChivoxSignature[0];
            }
         }
      }
      return _emptyArray;
   }

   public static RespOfChivoxSignature parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes}, (Object)null, changeQuickRedirect, true, 54536);
      return result.isSupported ? (RespOfChivoxSignature)result.result : (RespOfChivoxSignature)MessageNano.mergeFrom(new RespOfChivoxSignature(), bytes);
   }

   public static RespOfChivoxSignature parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 54538);
      return result.isSupported ? (RespOfChivoxSignature)result.result : (new RespOfChivoxSignature()).mergeFrom(input);
   }

   public RespOfChivoxSignature clear() {
      this.bitField0_ = 0;
      this.errNo_ = 0;
      this.errTips_ = "";
      this.data = null;
      // Marks the cached size unknown, since the fields it was based on were just reset.
      this.cachedSize = -1;
      return this;
   }

   public RespOfChivoxSignature clearErrNo() {
      this.errNo_ = 0;
      this.bitField0_ &= -2;
      return this;
   }

   public RespOfChivoxSignature clearErrTips() {
      this.errTips_ = "";
      this.bitField0_ &= -3;
      return this;
   }

   public boolean equals(Object other) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 54533);
      if (result.isSupported) {
         return (Boolean)result.result;
      } else if (other == this) {
         return true;
      } else if (!(other instanceof RespOfChivoxSignature)) {
         return false;
      } else {
         RespOfChivoxSignature signature = (RespOfChivoxSignature)other;
         // Scalars are checked first, each presence bit before its value. Then data is compared
         // null-aware: both null is equal, one null is not, and otherwise
         // ChivoxSignatureResp.equals decides.
         if ((this.bitField0_ & 1) == (signature.bitField0_ & 1) && this.errNo_ == signature.errNo_ && (this.bitField0_ & 2) == (signature.bitField0_ & 2) && this.errTips_.equals(signature.errTips_)) {
            ChivoxSignatureResp data = this.data;
            if (data == null) {
               if (signature.data != null) {
                  return false;
               }
            } else if (!data.equals(signature.data)) {
               return false;
            }

            return true;
         } else {
            return false;
         }
      }
   }

   public int getErrNo() {
      return this.errNo_;
   }

   public String getErrTips() {
      return this.errTips_;
   }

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

   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54531);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         int hash = this.getClass().getName().hashCode();
         int errNo = this.errNo_;
         // 527 is 17 * 31. Presence bits play no part, which still keeps equal objects hashing
         // equally.
         hash = ((hash + 527) * 31 + errNo) * 31 + this.errTips_.hashCode();
         ChivoxSignatureResp data = this.data;
         int dataHash;
         if (data == null) {
            dataHash = 0;
         } else {
            dataHash = data.hashCode();
         }

         // Same as hash * 31 + dataHash, the final step of the chain; a null data adds 0.
         return dataHash + hash * 31;
      }
   }

   public RespOfChivoxSignature mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 54535);
      if (result.isSupported) {
         return (RespOfChivoxSignature)result.result;
      } else {
         while(true) {
            int tag = input.readTag();
            if (tag == 0) {
               return this;
            }

            if (tag != 8) {
               if (tag != 18) {
                  // 26 is field 3 with wire type 2 (3 << 3 | 2), the length-delimited form used
                  // for nested messages; 8 and 18 are fields 1 and 2.
                  if (tag != 26) {
                     if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                     }

                     return this;
                  }

                  // An existing data is reused, so a second field-3 occurrence merges into the
                  // first rather than replacing it, unlike the scalars, where the last value wins.
                  if (this.data == null) {
                     this.data = new ChivoxSignatureResp();
                  }

                  input.readMessage(this.data);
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

   public RespOfChivoxSignature setErrNo(int errNo) {
      this.errNo_ = errNo;
      this.bitField0_ |= 1;
      return this;
   }

   public RespOfChivoxSignature setErrTips(String errTips) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 54537);
      if (result.isSupported) {
         return (RespOfChivoxSignature)result.result;
      } else if (errTips != null) {
         this.errTips_ = errTips;
         this.bitField0_ |= 2;
         return this;
      } else {
         throw new NullPointerException();
      }
   }

   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54534);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // Counts the base size, then errNo_ and errTips_ when their bits are set and data when it
         // is non-null. computeMessageSize includes the tag, the length prefix and the nested
         // message's size, so a 10-byte nested message adds 1 + 1 + 10 = 12.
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
         if (this.data != null) {
            total = size + CodedOutputByteBufferNano.computeMessageSize(3, this.data);
         }

         return total;
      }
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 54532).isSupported) {
         if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
         }

         // data is tested by whether it is null here and in computeSerializedSize, which keeps the
         // written bytes in step with the counted size.
         ChivoxSignatureResp data = this.data;
         if (data != null) {
            output.writeMessage(3, data);
         }

         super.writeTo(output);
      }
   }
}
