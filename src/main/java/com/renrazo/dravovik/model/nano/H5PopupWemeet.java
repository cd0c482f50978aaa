/*
 * Holds one protocol-buffer message with five optional fields (title, desc, dateTimeStr, schema,
 * startTime) and a repeated string field avatarUrls, and converts it to and from the wire format.
 * Presence of each optional field is kept as one bit in bitField0_: setters and mergeFrom set the
 * bit, the clear methods reset it, the has methods test it, and writeTo and computeSerializedSize
 * emit a field only when its bit is set, so a field set to its default is still written. The
 * parse, equality, hashing, serialization and string-setter methods first call PatchProxy.proxy
 * and return its result instead of running their own body whenever that result reports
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

public final class H5PopupWemeet extends MessageNano {
   /**
    * Volatile so that a thread reading a non-null reference also sees the finished array written
    * inside the lock.
    */
   private static volatile H5PopupWemeet[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Has no presence bit: it counts as present when non-empty, and mergeFrom appends to it rather
    * than replacing it.
    */
   public String[] avatarUrls;
   /**
    * Presence bits: 1 title, 2 desc, 4 dateTimeStr, 8 schema, 16 startTime.
    */
   private int bitField0_;
   private String dateTimeStr_;
   private String desc_;
   private String schema_;
   private long startTime_;
   private String title_;

   public H5PopupWemeet() {
      this.clear();
   }

   public static H5PopupWemeet[] emptyArray() {
      // double-checked lazy init of the shared empty array
      if(_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if(_emptyArray == null) {
               _emptyArray = new H5PopupWemeet[0];
            }
         }
      }
      return _emptyArray;
   }

   /**
    * Builds a fresh instance and reads fields until mergeFrom reaches the end of the input or an
    * end-group tag.
    */
   public static H5PopupWemeet parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 47093);
      return result.isSupported?(H5PopupWemeet)result.result:(new H5PopupWemeet()).mergeFrom(input);
   }

   /**
    * Delegates to MessageNano.mergeFrom, which reads the whole byte array into a fresh instance
    * and reports malformed bytes as InvalidProtocolBufferNanoException.
    */
   public static H5PopupWemeet parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 47096);
      return result.isSupported?(H5PopupWemeet)result.result:MessageNano.mergeFrom(new H5PopupWemeet(), data);
   }

   /**
    * Resets every field and all presence bits; setting cachedSize to -1 makes the size cached by
    * MessageNano count as stale, so it is recomputed on next use.
    */
   public H5PopupWemeet clear() {
      this.bitField0_ = 0;
      this.title_ = "";
      this.desc_ = "";
      this.dateTimeStr_ = "";
      this.avatarUrls = WireFormatNano.EMPTY_STRING_ARRAY;
      this.schema_ = "";
      this.startTime_ = 0L;
      this.cachedSize = -1;
      return this;
   }

   /**
    * Each clear method restores the default value and removes only its own bit, for example &= ~4
    * drops the dateTimeStr bit while leaving bits 1, 2, 8 and 16 as they are.
    */
   public H5PopupWemeet clearDateTimeStr() {
      this.dateTimeStr_ = "";
      this.bitField0_ &= ~4;
      return this;
   }

   public H5PopupWemeet clearDesc() {
      this.desc_ = "";
      this.bitField0_ &= ~2;
      return this;
   }

   public H5PopupWemeet clearSchema() {
      this.schema_ = "";
      this.bitField0_ &= ~8;
      return this;
   }

   public H5PopupWemeet clearStartTime() {
      this.startTime_ = 0L;
      this.bitField0_ &= ~16;
      return this;
   }

   public H5PopupWemeet clearTitle() {
      this.title_ = "";
      this.bitField0_ &= ~1;
      return this;
   }

   public boolean equals(Object o) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 47091);
      if(result.isSupported) {
         return ((Boolean)result.result).booleanValue();
      } else if(o == this) {
         return true;
      } else if(!(o instanceof H5PopupWemeet)) {
         return false;
      } else {
         H5PopupWemeet other = (H5PopupWemeet)o;
         // Two messages are equal only if every presence bit and every value match, so a field set
         // to "" differs from one never set even though both hold "".
         if((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.title_.equals(other.title_) && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.desc_.equals(other.desc_) && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.dateTimeStr_.equals(other.dateTimeStr_) && InternalNano.equals(this.avatarUrls, other.avatarUrls) && (this.bitField0_ & 8) == (other.bitField0_ & 8) && this.schema_.equals(other.schema_) && (this.bitField0_ & 16) == (other.bitField0_ & 16) && this.startTime_ == other.startTime_) {
            return true;
         } else {
            return false;
         }
      }
   }

   public String getDateTimeStr() {
      return this.dateTimeStr_;
   }

   public String getDesc() {
      return this.desc_;
   }

   public String getSchema() {
      return this.schema_;
   }

   public long getStartTime() {
      return this.startTime_;
   }

   public String getTitle() {
      return this.title_;
   }

   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47089);
      if(result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         // Mixes the class name and each value with the multiplier 31; presence bits are not part
         // of the hash, which stays consistent with equals because equal messages also have equal
         // values.
         int hash = ((((((17 * 31 + this.getClass().getName().hashCode()) * 31 + this.title_.hashCode()) * 31 + this.desc_.hashCode()) * 31 + this.dateTimeStr_.hashCode()) * 31 + InternalNano.hashCode(this.avatarUrls)) * 31 + this.schema_.hashCode()) * 31;
         long startTime = this.startTime_;
         // Folds the 64-bit time into 32 bits, for example startTime 0x100000005 gives 0x100000005
         // ^ 0x1 = 0x100000004, whose int cast is 4.
         return hash + (int)(startTime ^ startTime >>> 32);
      }
   }

   /**
    * Each has method reports its field's bit, not whether the value differs from the default.
    */
   public boolean hasDateTimeStr() {
      boolean present;
      if((this.bitField0_ & 4) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public boolean hasDesc() {
      boolean present;
      if((this.bitField0_ & 2) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public boolean hasSchema() {
      boolean present;
      if((this.bitField0_ & 8) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public boolean hasStartTime() {
      boolean present;
      if((this.bitField0_ & 16) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public boolean hasTitle() {
      boolean present;
      if((this.bitField0_ & 1) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public H5PopupWemeet mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 47097);
      if(result.isSupported) {
         return (H5PopupWemeet)result.result;
      } else {
         while(true) {
            // A tag is the field number shifted left by three plus the wire type; 0 means the
            // input is exhausted.
            int tag = input.readTag();
            switch(tag) {
            case 0:
               return this;
            // Tag 10 is field 1 with wire type 2 (length-delimited): 1 << 3 | 2.
            case 10:
               this.title_ = input.readString();
               this.bitField0_ |= 1;
               break;
            case 18:
               this.desc_ = input.readString();
               this.bitField0_ |= 2;
               break;
            case 26:
               this.dateTimeStr_ = input.readString();
               this.bitField0_ |= 4;
               break;
            case 34:
               // append the run of repeated avatar urls to the existing array
               int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
               String[] current = this.avatarUrls;
               int i;
               if(current == null) {
                  i = 0;
               } else {
                  i = current.length;
               }

               // New array holds the old entries followed by the whole run of consecutive tag-34
               // entries, for example one existing URL and three incoming give length 4.
               String[] newArray = new String[arrayLength + i];
               if(i != 0) {
                  System.arraycopy(this.avatarUrls, 0, newArray, 0, i);
               }

               // Each entry except the last is followed by the next tag-34 tag, which is consumed
               // here; in the example this loop fills indexes 1 and 2.
               while(i < newArray.length - 1) {
                  newArray[i] = input.readString();
                  input.readTag();
                  ++i;
               }

               // The last entry is read without consuming a tag, so the outer loop's readTag sees
               // the tag that follows the run.
               newArray[i] = input.readString();
               this.avatarUrls = newArray;
               break;
            case 42:
               this.schema_ = input.readString();
               this.bitField0_ |= 8;
               break;
            // Tag 48 is field 6 with wire type 0 (varint): 6 << 3.
            case 48:
               this.startTime_ = input.readInt64();
               this.bitField0_ |= 16;
               break;
            default:
               // Unknown fields are skipped and kept by the library; a false result, as for an
               // end-group tag, stops parsing.
               if(!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
               }
            }
         }
      }
   }

   public H5PopupWemeet setDateTimeStr(String dateTimeStr) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{dateTimeStr}, this, changeQuickRedirect, false, 47098);
      if(result.isSupported) {
         return (H5PopupWemeet)result.result;
      } else if(dateTimeStr == null) {
         throw new NullPointerException();
      } else {
         this.dateTimeStr_ = dateTimeStr;
         this.bitField0_ |= 4;
         return this;
      }
   }

   public H5PopupWemeet setDesc(String desc) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{desc}, this, changeQuickRedirect, false, 47099);
      if(result.isSupported) {
         return (H5PopupWemeet)result.result;
      } else if(desc == null) {
         throw new NullPointerException();
      } else {
         this.desc_ = desc;
         this.bitField0_ |= 2;
         return this;
      }
   }

   public H5PopupWemeet setSchema(String schema) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{schema}, this, changeQuickRedirect, false, 47095);
      if(result.isSupported) {
         return (H5PopupWemeet)result.result;
      } else if(schema == null) {
         throw new NullPointerException();
      } else {
         this.schema_ = schema;
         this.bitField0_ |= 8;
         return this;
      }
   }

   /**
    * Accepts any long, including 0, and still marks the field present.
    */
   public H5PopupWemeet setStartTime(long startTime) {
      this.startTime_ = startTime;
      this.bitField0_ |= 16;
      return this;
   }

   public H5PopupWemeet setTitle(String title) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 47094);
      if(result.isSupported) {
         return (H5PopupWemeet)result.result;
      } else if(title == null) {
         throw new NullPointerException();
      } else {
         this.title_ = title;
         this.bitField0_ |= 1;
         return this;
      }
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 47090);
      if(!result.isSupported) {
         if((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
         }

         if((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.desc_);
         }

         if((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.dateTimeStr_);
         }

         // Writes each non-null URL as its own field-4 entry, in array order; null entries are
         // skipped.
         if(this.avatarUrls != null && this.avatarUrls.length > 0) {
            int i = 0;

            while(true) {
               if(i >= this.avatarUrls.length) {
                  break;
               }

               String url = this.avatarUrls[i];
               if(url != null) {
                  output.writeString(4, url);
               }

               ++i;
            }
         }

         if((this.bitField0_ & 8) != 0) {
            output.writeString(5, this.schema_);
         }

         if((this.bitField0_ & 16) != 0) {
            output.writeInt64(6, this.startTime_);
         }

         // Lets the base class write the unknown fields kept from parsing.
         super.writeTo(output);
      }
   }

   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47092);
      if(result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         // Starts from the base size, which covers the stored unknown fields.
         int size = super.computeSerializedSize();
         if((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
         }

         if((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.desc_);
         }

         if((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.dateTimeStr_);
         }

         // For example URLs "ab" and "c" give dataSize (1+2)+(1+1)=5 and count 2, so 7 bytes are
         // added.
         if(this.avatarUrls != null && this.avatarUrls.length > 0) {
            int i = 0;
            int dataSize = 0;
            int count = 0;

            while(true) {
               if(i >= this.avatarUrls.length) {
                  // one tag byte per non-null element
                  size = size + dataSize + 1 * count;
                  break;
               }

               String url = this.avatarUrls[i];
               if(url != null) {
                  ++count;
                  dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(url);
               }

               ++i;
            }
         }

         if((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.schema_);
         }

         if((this.bitField0_ & 16) != 0) {
            // Negative times take the full ten varint bytes plus one tag byte.
            size += CodedOutputByteBufferNano.computeInt64Size(6, this.startTime_);
         }

         return size;
      }
   }
}
