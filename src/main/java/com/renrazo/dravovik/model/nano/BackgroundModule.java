/*
 * Holds a background description made of an image message, two optional strings and a
 * string-to-string map, and converts it to and from the protocol-buffer wire format. Setters and
 * mergeFrom record whether each string is present in bitField0_, and writeTo,
 * computeSerializedSize and equals all read those bits. Most methods first call PatchProxy.proxy
 * and run their own body only when it reports no supported result. The constructor calls clear, so
 * each instance starts with empty strings, no image, no map and a stale cached size.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.renrazo.dravovik.feed.proto.ImageInfo;

import java.io.IOException;
import java.util.Map;

public final class BackgroundModule extends MessageNano {
   /**
    * Created lazily and shared; being volatile lets the double-checked lock in emptyArray publish
    * the array safely to other threads.
    */
   private static volatile BackgroundModule[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Bit 1 marks schema_ as set and bit 2 marks bgColor_ as set; image and gdMap use null to mean
    * absent instead.
    */
   private int bitField0_;
   public Map<String, String> gdMap;
   public ImageInfo image;
   private String schema_;
   private String bgColor_;

   public static BackgroundModule[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new BackgroundModule[0];
            }
         }
      }

      return _emptyArray;
   }

   public String getSchema() {
      return this.schema_;
   }

   public BackgroundModule setSchema(String value) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 44517);
      if (result.isSupported) {
         return (BackgroundModule)result.result;
      } else {
         // Rejecting null keeps schema_ non-null, which equals and hashCode depend on when they
         // call methods on it.
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.bitField0_ |= 1;
            this.schema_ = value;
            return this;
         }
      }
   }

   public boolean hasSchema() {
      return (this.bitField0_ & 1) != 0;
   }

   public BackgroundModule clearSchema() {
      this.schema_ = "";
      // -2 has every bit set except the lowest, so only the schema bit is cleared; for example, 3
      // becomes 2.
      this.bitField0_ &= -2;
      return this;
   }

   public String getBgColor() {
      return this.bgColor_;
   }

   public BackgroundModule setBgColor(String value) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 44524);
      if (result.isSupported) {
         return (BackgroundModule)result.result;
      } else {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.bitField0_ |= 2;
            this.bgColor_ = value;
            return this;
         }
      }
   }

   public boolean hasBgColor() {
      return (this.bitField0_ & 2) != 0;
   }

   public BackgroundModule clearBgColor() {
      this.bgColor_ = "";
      // -3 clears only bit 2, so 3 becomes 1 and the schema bit is left alone.
      this.bitField0_ &= -3;
      return this;
   }

   public BackgroundModule clear() {
      this.bitField0_ = 0;
      this.image = (ImageInfo)null;
      this.schema_ = "";
      this.bgColor_ = "";
      this.gdMap = (Map)null;
      // -1 marks the cached size as unknown, so the next size request recomputes it.
      this.cachedSize = -1;
      return this;
   }

   public boolean equals(Object o) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 44522);
      if (result.isSupported) {
         return (Boolean)result.result;
      } else if (o == this) {
         return true;
      } else if (!(o instanceof BackgroundModule)) {
         return false;
      } else {
         BackgroundModule other = (BackgroundModule)o;
         // A null image equals only another null image; otherwise ImageInfo.equals decides.
         if (this.image == null) {
            if (other.image != null) {
               return false;
            }
         } else if (!this.image.equals(other.image)) {
            return false;
         }

         // Presence bits are compared as well as values, so a cleared string and one explicitly
         // set to "" are unequal even though both hold "".
         return (this.bitField0_ & 1) == (other.bitField0_ & 1) && this.schema_.equals(other.schema_) && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.bgColor_.equals(other.bgColor_) && InternalNano.equals(this.gdMap, other.gdMap);
      }
   }

   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44518);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // 527 is 17 times 31. Each field is added after the running hash is multiplied by 31.
         // Presence bits are left out, which still gives equal objects equal hashes.
         int classHash = (527 + getClass().getName().hashCode()) * 31;
         int imageHash = 0;
         if (this.image != null) {
            imageHash = this.image.hashCode();
         }

         return (((classHash + imageHash) * 31 + this.schema_.hashCode()) * 31 + this.bgColor_.hashCode()) * 31 + InternalNano.hashCode(this.gdMap);
      }
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 44519).isSupported) {
         // Fields are written in field-number order. A string is written only when its presence
         // bit is set, so an explicitly set "" is still written.
         if (this.image != null) {
            output.writeMessage(1, (MessageNano)this.image);
         }

         if ((this.bitField0_ & 1) != 0) {
            output.writeString(2, this.schema_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeString(3, this.bgColor_);
         }

         if (this.gdMap != null) {
            // Field 4 is written as a map with key and value types both given as 9;
            // computeSerializedSize and mergeFrom use the same numbers and must stay in step.
            InternalNano.serializeMapField(output, this.gdMap, 4, 9, 9);
         }

         super.writeTo(output);
      }
   }

   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 44523);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // Each condition below mirrors one in writeTo; changing one without the other makes the
         // computed size disagree with the bytes written.
         int size = super.computeSerializedSize();
         if (this.image != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, (MessageNano)this.image);
         }

         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.schema_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.bgColor_);
         }

         if (this.gdMap != null) {
            size += InternalNano.computeMapFieldSize(this.gdMap, 4, 9, 9);
         }

         return size;
      }
   }

   public BackgroundModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 44525);
      if (result.isSupported) {
         return (BackgroundModule)result.result;
      } else {
         MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();

         while(true) {
            while(true) {
               int tag = input.readTag();
               if (tag == 0) {
                  return this;
               }

               // Each tag is the field number shifted left by three, plus wire type 2
               // (length-delimited): 10 is field 1, 18 field 2, 26 field 3 and 34 field 4.
               if (tag != 10) {
                  if (tag != 18) {
                     if (tag != 26) {
                        if (tag != 34) {
                           // Unknown fields are skipped; a false return, which parseUnknownField
                           // gives on an end-group tag, ends this message.
                           if (!WireFormatNano.parseUnknownField(input, tag)) {
                              return this;
                           }
                        } else {
                           // Each entry is merged into the existing map, which the factory creates
                           // if gdMap is null; inside an entry, 10 and 18 are the key and value
                           // tags.
                           this.gdMap = InternalNano.mergeMapEntry(
                               input, this.gdMap, mapFactory, 9, 9, null, 10, 18);
                        }
                     } else {
                        // A repeated string field overwrites the previous value, so the last
                        // occurrence wins.
                        this.bgColor_ = input.readString();
                        this.bitField0_ |= 2;
                     }
                  } else {
                     this.schema_ = input.readString();
                     this.bitField0_ |= 1;
                  }
               } else {
                  // An existing image is reused, so a second field-1 record merges into it rather
                  // than replacing it.
                  if (this.image == null) {
                     this.image = new ImageInfo();
                  }

                  input.readMessage((MessageNano)this.image);
               }
            }
         }
      }
   }

   public static BackgroundModule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 44520);
      // Parses the whole array into a new instance; malformed bytes raise
      // InvalidProtocolBufferNanoException.
      return result.isSupported ? (BackgroundModule)result.result : (BackgroundModule)MessageNano.mergeFrom(new BackgroundModule(), data);
   }

   public static BackgroundModule parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 44521);
      return result.isSupported ? (BackgroundModule)result.result : (new BackgroundModule()).mergeFrom(input);
   }

   public BackgroundModule() {
      this.clear();
   }
}
