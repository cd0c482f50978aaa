/*
 * Holds a popup message as a protobuf nano message with two optional int32 fields, a resource type
 * and a resource key, plus an optional nested notification message. Presence of the two ints is
 * tracked in a private bit field that the setters, clearers, equals and the codec methods all
 * read, while the nested message counts as present when non-null. writeTo and
 * computeSerializedSize emit and count fields 1, 2 and 100 under identical conditions, and
 * mergeFrom reads them back by tag. Each overridden method and both parseFrom methods first
 * consult PatchProxy and return its result when it reports isSupported.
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

public final class PopupMessage extends MessageNano {
   private static volatile PopupMessage[] _emptyArray;
   /**
    * Bit 0 (value 1) marks resourceType_ as set and bit 1 (value 2) marks resourceKey_, so
    * explicit zeros are still written and compared.
    */
   private int bitField0_;
   private int resourceType_;
   private int resourceKey_;
   public CommonNotificationMessage basicData;
   public static ChangeQuickRedirect changeQuickRedirect;

   /**
    * Double-checked lazy creation under the library's shared lock, so every caller receives the
    * same empty array.
    */
   public static PopupMessage[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new PopupMessage[0];
            }
         }
      }

      return _emptyArray;
   }

   public int getResourceType() {
      return this.resourceType_;
   }

   public PopupMessage setResourceType(int resourceType) {
      this.resourceType_ = resourceType;
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasResourceType() {
      return (this.bitField0_ & 1) != 0;
   }

   public PopupMessage clearResourceType() {
      this.resourceType_ = 0;
      // -2 is ~1, so only the resource type bit is cleared.
      this.bitField0_ &= -2;
      return this;
   }

   public int getResourceKey() {
      return this.resourceKey_;
   }

   public PopupMessage setResourceKey(int resourceKey) {
      this.resourceKey_ = resourceKey;
      this.bitField0_ |= 2;
      return this;
   }

   public boolean hasResourceKey() {
      return (this.bitField0_ & 2) != 0;
   }

   public PopupMessage clearResourceKey() {
      this.resourceKey_ = 0;
      // -3 is ~2, so only the resource key bit is cleared and bit 0 stays as it was.
      this.bitField0_ &= -3;
      return this;
   }

   public PopupMessage() {
      this.clear();
   }

   public PopupMessage clear() {
      this.bitField0_ = 0;
      this.resourceType_ = 0;
      this.resourceKey_ = 0;
      this.basicData = null;
      // -1 invalidates any cached size so it is recomputed on next use.
      this.cachedSize = -1;
      return this;
   }

   @Override
   public boolean equals(Object other) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 50309);
      if (proxyResult.isSupported) {
         other = proxyResult.result;
         return ((Boolean)other).booleanValue();
      } else if (other == this) {
         return true;
      } else if (!(other instanceof PopupMessage)) {
         return false;
      } else {
         PopupMessage message = (PopupMessage)other;
         // Both ints must match in presence and value before the nested message is compared
         // null-aware.
         if ((this.bitField0_ & 1) == (message.bitField0_ & 1) && this.resourceType_ == message.resourceType_ && (this.bitField0_ & 2) == (message.bitField0_ & 2) && this.resourceKey_ == message.resourceKey_) {
            CommonNotificationMessage data = this.basicData;
            if (data == null) {
               if (message.basicData != null) {
                  return false;
               }
            } else if (!data.equals(message.basicData)) {
               return false;
            }

            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public int hashCode() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50305);
      if (proxyResult.isSupported) {
         Object value = proxyResult.result;
         return ((Integer)value).intValue();
      } else {
         // Example: with resourceType_ 2, resourceKey_ 3 and no basicData the result is ((s + 2) *
         // 31 + 3) * 31, where s is (527 + class name hash) * 31; presence bits are not mixed in.
         int hash = (527 + this.getClass().getName().hashCode()) * 31;
         int dataHash = 0;
         hash = ((hash + this.resourceType_) * 31 + this.resourceKey_) * 31;
         CommonNotificationMessage data = this.basicData;
         if (data == null) {
            dataHash = 0;
         } else {
            dataHash = data.hashCode();
         }

         return hash + dataHash;
      }
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 50306).isSupported) {
         return;
      }
      // The ints go out as varints only when their bits are set; field 100 follows as a
      // length-delimited message when non-null.
      if ((this.bitField0_ & 1) != 0) {
         output.writeInt32(1, this.resourceType_);
      }

      if ((this.bitField0_ & 2) != 0) {
         output.writeInt32(2, this.resourceKey_);
      }

      CommonNotificationMessage data = this.basicData;
      if (data != null) {
         output.writeMessage(100, data);
      }

      super.writeTo(output);
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50310);
      int size;
      if (proxyResult.isSupported) {
         size = ((Integer)proxyResult.result).intValue();
         return size;
      } else {
         // Counts the same three fields under the same conditions as writeTo. Example: only
         // resourceType_ 1 set adds 2 bytes, tag 8 plus value 1, while field 100 needs a two-byte
         // tag because 802 exceeds 127.
         size = super.computeSerializedSize();
         int total = size;
         if ((this.bitField0_ & 1) != 0) {
            total = size + CodedOutputByteBufferNano.computeInt32Size(1, this.resourceType_);
         }

         size = total;
         if ((this.bitField0_ & 2) != 0) {
            size = total + CodedOutputByteBufferNano.computeInt32Size(2, this.resourceKey_);
         }

         CommonNotificationMessage data = this.basicData;
         total = size;
         if (data != null) {
            total = size + CodedOutputByteBufferNano.computeMessageSize(100, data);
         }

         return total;
      }
   }

   @Override
   public PopupMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 50307);
      if (proxyResult.isSupported) {
         return (PopupMessage)proxyResult.result;
      } else {
         while(true) {
            // A tag is field number times 8 plus wire type: 8 is field 1 varint, 16 is field 2
            // varint, 802 is field 100 length-delimited (100*8+2).
            int tag = input.readTag();
            if (tag != 0) {
               if (tag != 8) {
                  if (tag != 16) {
                     if (tag != 802) {
                        // Unknown fields are skipped; a false result at an end-group tag falls
                        // through to the return, as tag 0 does.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                           continue;
                        }
                     } else {
                        // An existing basicData is merged into rather than replaced.
                        CommonNotificationMessage data = this.basicData;
                        if (data == null) {
                           data = new CommonNotificationMessage();
                           this.basicData = data;
                        }

                        input.readMessage(data);
                        continue;
                     }
                  } else {
                     this.resourceKey_ = input.readInt32();
                     this.bitField0_ |= 2;
                     continue;
                  }
               } else {
                  this.resourceType_ = input.readInt32();
                  this.bitField0_ |= 1;
                  continue;
               }
            }

            return this;
         }
      }
   }

   /**
    * Decodes a whole byte array into a fresh instance; malformed data raises
    * InvalidProtocolBufferNanoException.
    */
   public static PopupMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 50308);
      if (proxyResult.isSupported) {
         Object value = proxyResult.result;
         return (PopupMessage)value;
      } else {
         return MessageNano.mergeFrom(new PopupMessage(), data);
      }
   }

   /**
    * Reads into a fresh instance until end of input or an end-group tag.
    */
   public static PopupMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 50311);
      if (proxyResult.isSupported) {
         Object value = proxyResult.result;
         return (PopupMessage)value;
      } else {
         return (new PopupMessage()).mergeFrom(input);
      }
   }
}
