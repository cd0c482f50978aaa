/*
 * Wraps a repeated list of BannerStruct messages and converts it to and from the protocol-buffer
 * wire format, writing each element as its own field-1 record. clear, which the constructor runs,
 * sets bannerList to BannerStruct's shared empty array. writeTo and computeSerializedSize walk the
 * same list and both skip null elements. mergeFrom appends parsed elements to whatever list is
 * already present. Most methods first call PatchProxy.proxy and run their own body only when it
 * reports no supported result.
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

public final class BannerCell extends MessageNano {
   private static volatile BannerCell[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   public BannerStruct[] bannerList;

   public static BannerCell[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new BannerCell[0];
            }
         }
      }

      return _emptyArray;
   }

   public BannerCell clear() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44526);
      if (result.isSupported) {
         return (BannerCell)result.result;
      } else {
         // The shared empty array spares readers a null check, but bannerList is public, so
         // writeTo and computeSerializedSize still guard against null.
         this.bannerList = BannerStruct.emptyArray();
         this.cachedSize = -1;
         return this;
      }
   }

   public boolean equals(Object o) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 44529);
      if (result.isSupported) {
         return (Boolean)result.result;
      } else if (o == this) {
         return true;
      } else if (!(o instanceof BannerCell)) {
         return false;
      } else {
         BannerCell other = (BannerCell)o;
         return InternalNano.equals(this.bannerList, other.bannerList);
      }
   }

   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44527);
      // Uses the same scheme as the other messages: the class-name hash, seeded with 527, is
      // multiplied by 31 and the array hash is added.
      return result.isSupported ? (Integer)result.result : (((527 + getClass().getName().hashCode()) * 31) + InternalNano.hashCode(this.bannerList));
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 44528).isSupported) {
         if (this.bannerList != null && this.bannerList.length > 0) {
            int i = 0;

            for(int length = this.bannerList.length; i < length; ++i) {
               BannerStruct struct = this.bannerList[i];
               // Null elements are skipped, so they disappear after a write and re-parse instead
               // of coming back as empty messages.
               if (struct != null) {
                  output.writeMessage(1, (MessageNano)struct);
               }
            }
         }

         super.writeTo(output);
      }
   }

   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44530);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         int size = super.computeSerializedSize();
         if (this.bannerList != null && this.bannerList.length > 0) {
            int i = 0;

            for(int length = this.bannerList.length; i < length; ++i) {
               BannerStruct struct = this.bannerList[i];
               if (struct != null) {
                  // Skips null elements exactly as writeTo does, so the size matches the bytes
                  // written.
                  size += CodedOutputByteBufferNano.computeMessageSize(1, (MessageNano)struct);
               }
            }
         }

         return size;
      }
   }

   public BannerCell mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 44532);
      if (result.isSupported) {
         return (BannerCell)result.result;
      } else {
         while(true) {
            int tag = input.readTag();
            if (tag == 0) {
               return this;
            }

            // Only tag 10, field 1 length-delimited, is recognised; other tags are skipped, and a
            // false return from parseUnknownField ends this message.
            if (tag != 10) {
               if (!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
               }
               continue;
            }

            // Counts the consecutive field-1 records, including the one whose tag was just read,
            // without consuming them, so the array grows only once per run.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i = this.bannerList == null ? 0 : this.bannerList.length;
            // New elements go after the existing ones. With 2 already present and a run of 3, the
            // array gets 5 slots: 0 and 1 are copied, and 2, 3 and 4 are parsed.
            BannerStruct[] newArray = new BannerStruct[i + arrayLength];
            if (i != 0) {
               System.arraycopy(this.bannerList, 0, newArray, 0, i);
            }

            for(; i < newArray.length - 1; ++i) {
               newArray[i] = new BannerStruct();
               input.readMessage(newArray[i]);
               // Consumes the next record's tag, which is known to be 10 because the run was
               // counted above.
               input.readTag();
            }

            // the last element is read without consuming the tag that follows it
            newArray[i] = new BannerStruct();
            input.readMessage(newArray[i]);
            // The list is replaced only after every element in the run has been read.
            this.bannerList = newArray;
         }
      }
   }

   public static BannerCell parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 44533);
      // Parses the whole array into a new instance; malformed bytes raise
      // InvalidProtocolBufferNanoException.
      return result.isSupported ? (BannerCell)result.result : (BannerCell)MessageNano.mergeFrom(new BannerCell(), data);
   }

   public static BannerCell parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 44531);
      return result.isSupported ? (BannerCell)result.result : (new BannerCell()).mergeFrom(input);
   }

   public BannerCell() {
      // Running clear here leaves bannerList as the empty array rather than null.
      this.clear();
   }
}
