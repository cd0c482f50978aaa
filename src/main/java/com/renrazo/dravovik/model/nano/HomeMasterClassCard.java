/*
 * Holds one protocol buffer message of fifteen fields and converts it to and from the wire format.
 * mergeFrom reads tags into fields, while computeSerializedSize and writeTo emit the present
 * fields in field-number order; equals and hashCode compare the values. Thirteen scalar fields
 * record presence in the shared bitField0_ mask: setters and parsing set a bit, clear methods
 * unset it, and writeTo, computeSerializedSize and equals test it. The banner counts as present
 * when it is non-null, and subTitle when it has non-null elements. The string setters, equals,
 * hashCode, the serialization methods and both parseFrom overloads first call PatchProxy.proxy,
 * and when it reports isSupported they return its result instead of running their own body.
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

public final class HomeMasterClassCard extends MessageNano {
   /**
    * Shared zero-length array built lazily by emptyArray. It is volatile so that the
    * double-checked lock in emptyArray publishes a fully built array to other threads.
    */
   private static volatile HomeMasterClassCard[] _emptyArray;
   /**
    * Passed to every PatchProxy.proxy call in this class; nothing in this class assigns it.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   private String bgImageUrl_;
   /**
    * Field 1. It has no bit in bitField0_, so presence means non-null, and clear() sets it back to
    * null.
    */
   public HomeCardBanner banner;
   /**
    * Presence mask for the scalar fields: title 1, tagImageUrl 2, tipText 4, bgImageUrl 8,
    * buttonText 16, schema 32, content 64, liveStartTime 128, liveEndTime 256, topImageUrl 512,
    * liveRefreshDuration 1024, tagImageHeight 2048, tagImageWidth 4096.
    */
   private int bitField0_;
   private String buttonText_;
   private long liveEndTime_;
   private long liveRefreshDuration_;
   private long liveStartTime_;
   private String tagImageUrl_;
   private String title_;
   private String topImageUrl_;
   private int tagImageWidth_;
   private int tagImageHeight_;
   private String tipText_;
   /**
    * Field 3, repeated. It is public, so callers may replace the array directly; null elements are
    * skipped when writing and sizing.
    */
   public String[] subTitle;
   private String schema_;
   private String content_;

   /**
    * Returns one shared zero-length array, created on first use. The second null check inside the
    * lock stops two threads that raced past the first check from both allocating.
    */
   public static HomeMasterClassCard[] emptyArray() {
      if (_emptyArray == null) {
         synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new HomeMasterClassCard[0];
            }
         }
      }

      return _emptyArray;
   }

   public String getTitle() {
      return title_;
   }

   /**
    * Rejects null so that the string fields never hold null, which equals and hashCode rely on
    * when they call methods on these fields without a null check. Setting bit 1 makes writeTo emit
    * field 2 even when the value is the empty string.
    */
   public HomeMasterClassCard setTitle(String value) {
      Object[] args = new Object[]{value};
      PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 47276);
      if (result.isSupported) {
         return (HomeMasterClassCard)result.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         title_ = value;
         bitField0_ |= 1;
         return this;
      }
   }

   /**
    * Reports the bit, not the content: after setTitle("") this is true, yet getTitle returns the
    * same value as after clearTitle.
    */
   public boolean hasTitle() {
      return (bitField0_ & 1) != 0;
   }

   /**
    * Restores the empty default and drops bit 1, so field 2 is no longer written or sized. It also
    * makes equals treat this card as different from one whose title was explicitly set to "".
    */
   public HomeMasterClassCard clearTitle() {
      title_ = "";
      bitField0_ &= ~1;
      return this;
   }

   public String getTagImageUrl() {
      return tagImageUrl_;
   }

   /**
    * Same pattern as setTitle, using bit 2; the value is written as field 4.
    */
   public HomeMasterClassCard setTagImageUrl(String value) {
      Object[] args = new Object[]{value};
      PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 47280);
      if (result.isSupported) {
         return (HomeMasterClassCard)result.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         tagImageUrl_ = value;
         bitField0_ |= 2;
         return this;
      }
   }

   public boolean hasTagImageUrl() {
      return (bitField0_ & 2) != 0;
   }

   public HomeMasterClassCard clearTagImageUrl() {
      tagImageUrl_ = "";
      bitField0_ &= ~2;
      return this;
   }

   public String getTipText() {
      return tipText_;
   }

   /**
    * Uses bit 4; the value is written as field 5.
    */
   public HomeMasterClassCard setTipText(String value) {
      Object[] args = new Object[]{value};
      PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 47277);
      if (result.isSupported) {
         return (HomeMasterClassCard)result.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         tipText_ = value;
         bitField0_ |= 4;
         return this;
      }
   }

   public boolean hasTipText() {
      return (bitField0_ & 4) != 0;
   }

   public HomeMasterClassCard clearTipText() {
      tipText_ = "";
      bitField0_ &= ~4;
      return this;
   }

   public String getBgImageUrl() {
      return bgImageUrl_;
   }

   /**
    * Uses bit 8; the value is written as field 6.
    */
   public HomeMasterClassCard setBgImageUrl(String value) {
      Object[] args = new Object[]{value};
      PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 47273);
      if (result.isSupported) {
         return (HomeMasterClassCard)result.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         bgImageUrl_ = value;
         bitField0_ |= 8;
         return this;
      }
   }

   public boolean hasBgImageUrl() {
      return (bitField0_ & 8) != 0;
   }

   public HomeMasterClassCard clearBgImageUrl() {
      bgImageUrl_ = "";
      bitField0_ &= ~8;
      return this;
   }

   public String getButtonText() {
      return buttonText_;
   }

   /**
    * Uses bit 16; the value is written as field 7.
    */
   public HomeMasterClassCard setButtonText(String value) {
      Object[] args = new Object[]{value};
      PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 47281);
      if (result.isSupported) {
         return (HomeMasterClassCard)result.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         buttonText_ = value;
         bitField0_ |= 16;
         return this;
      }
   }

   public boolean hasButtonText() {
      return (bitField0_ & 16) != 0;
   }

   public HomeMasterClassCard clearButtonText() {
      buttonText_ = "";
      bitField0_ &= ~16;
      return this;
   }

   public String getSchema() {
      return schema_;
   }

   /**
    * Uses bit 32; the value is written as field 8.
    */
   public HomeMasterClassCard setSchema(String value) {
      Object[] args = new Object[]{value};
      PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 47279);
      if (result.isSupported) {
         return (HomeMasterClassCard)result.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         schema_ = value;
         bitField0_ |= 32;
         return this;
      }
   }

   public boolean hasSchema() {
      return (bitField0_ & 32) != 0;
   }

   public HomeMasterClassCard clearSchema() {
      schema_ = "";
      bitField0_ &= ~32;
      return this;
   }

   public String getContent() {
      return content_;
   }

   /**
    * Uses bit 64; the value is written as field 9.
    */
   public HomeMasterClassCard setContent(String value) {
      Object[] args = new Object[]{value};
      PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 47268);
      if (result.isSupported) {
         return (HomeMasterClassCard)result.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         content_ = value;
         bitField0_ |= 64;
         return this;
      }
   }

   public boolean hasContent() {
      return (bitField0_ & 64) != 0;
   }

   public HomeMasterClassCard clearContent() {
      content_ = "";
      bitField0_ &= ~64;
      return this;
   }

   public long getLiveStartTime() {
      return liveStartTime_;
   }

   /**
    * Unlike the string setters, this one has no proxy step and no null check, because the value is
    * a primitive. Bit 128 makes writeTo emit field 10 as int64 even when the value is zero.
    */
   public HomeMasterClassCard setLiveStartTime(long value) {
      liveStartTime_ = value;
      bitField0_ |= 128;
      return this;
   }

   public boolean hasLiveStartTime() {
      return (bitField0_ & 128) != 0;
   }

   public HomeMasterClassCard clearLiveStartTime() {
      liveStartTime_ = 0L;
      bitField0_ &= ~128;
      return this;
   }

   public long getLiveEndTime() {
      return liveEndTime_;
   }

   /**
    * Uses bit 256; the value is written as field 11 as int64.
    */
   public HomeMasterClassCard setLiveEndTime(long value) {
      liveEndTime_ = value;
      bitField0_ |= 256;
      return this;
   }

   public boolean hasLiveEndTime() {
      return (bitField0_ & 256) != 0;
   }

   public HomeMasterClassCard clearLiveEndTime() {
      liveEndTime_ = 0L;
      bitField0_ &= ~256;
      return this;
   }

   public String getTopImageUrl() {
      return topImageUrl_;
   }

   /**
    * Uses bit 512; the value is written as field 12.
    */
   public HomeMasterClassCard setTopImageUrl(String value) {
      Object[] args = new Object[]{value};
      PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 47275);
      if (result.isSupported) {
         return (HomeMasterClassCard)result.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         topImageUrl_ = value;
         bitField0_ |= 512;
         return this;
      }
   }

   public boolean hasTopImageUrl() {
      return (bitField0_ & 512) != 0;
   }

   public HomeMasterClassCard clearTopImageUrl() {
      topImageUrl_ = "";
      bitField0_ &= ~512;
      return this;
   }

   public long getLiveRefreshDuration() {
      return liveRefreshDuration_;
   }

   /**
    * Uses bit 1024; the value is written as field 13 as int64.
    */
   public HomeMasterClassCard setLiveRefreshDuration(long value) {
      liveRefreshDuration_ = value;
      bitField0_ |= 1024;
      return this;
   }

   public boolean hasLiveRefreshDuration() {
      return (bitField0_ & 1024) != 0;
   }

   public HomeMasterClassCard clearLiveRefreshDuration() {
      liveRefreshDuration_ = 0L;
      bitField0_ &= ~1024;
      return this;
   }

   public int getTagImageHeight() {
      return tagImageHeight_;
   }

   /**
    * Uses bit 2048; the value is written as field 14 as int32, although its field is declared
    * after tagImageWidth_.
    */
   public HomeMasterClassCard setTagImageHeight(int value) {
      tagImageHeight_ = value;
      bitField0_ |= 2048;
      return this;
   }

   public boolean hasTagImageHeight() {
      return (bitField0_ & 2048) != 0;
   }

   public HomeMasterClassCard clearTagImageHeight() {
      tagImageHeight_ = 0;
      bitField0_ &= ~2048;
      return this;
   }

   public int getTagImageWidth() {
      return tagImageWidth_;
   }

   /**
    * Uses bit 4096; the value is written as field 15 as int32.
    */
   public HomeMasterClassCard setTagImageWidth(int value) {
      tagImageWidth_ = value;
      bitField0_ |= 4096;
      return this;
   }

   public boolean hasTagImageWidth() {
      return (bitField0_ & 4096) != 0;
   }

   public HomeMasterClassCard clearTagImageWidth() {
      tagImageWidth_ = 0;
      bitField0_ &= ~4096;
      return this;
   }

   /**
    * Starts from clear(), so the string fields are empty rather than null and every presence bit
    * is off.
    */
   public HomeMasterClassCard() {
      this.clear();
   }

   /**
    * Resets every field and the whole presence mask in one step and returns this for chaining.
    */
   public HomeMasterClassCard clear() {
      bitField0_ = 0;
      banner = null;
      title_ = "";
      subTitle = WireFormatNano.EMPTY_STRING_ARRAY;
      tagImageUrl_ = "";
      tipText_ = "";
      bgImageUrl_ = "";
      buttonText_ = "";
      schema_ = "";
      content_ = "";
      liveStartTime_ = 0L;
      liveEndTime_ = 0L;
      topImageUrl_ = "";
      liveRefreshDuration_ = 0L;
      tagImageHeight_ = 0;
      tagImageWidth_ = 0;
      // The value -1 tells the MessageNano base that no serialized size is cached, so a stale size
      // from before the reset is not reused.
      cachedSize = -1;
      return this;
   }

   /**
    * Compares banner by value, then title, subTitle and the remaining scalars in field order,
    * returning false at the first mismatch. Each scalar must match in both its presence bit and
    * its value, so an unset field and one explicitly set to its default are unequal.
    */
   @Override
   public boolean equals(Object o) {
      Object[] args = new Object[]{o};
      PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 47278);
      if (result.isSupported) {
         return (Boolean)result.result;
      } else {
         if (o == this) {
            return true;
         } else if (!(o instanceof HomeMasterClassCard)) {
            return false;
         } else {
            HomeMasterClassCard other = (HomeMasterClassCard)o;
            // A null banner equals only a null banner; otherwise HomeCardBanner.equals decides.
            if (this.banner == null) {
               if (other.banner != null) {
                  return false;
               }
            } else if (!this.banner.equals(other.banner)) {
               return false;
            }

            if ((bitField0_ & 1) == (other.bitField0_ & 1) && title_.equals(other.title_)) {
               // Compares the subTitle arrays through InternalNano instead of by array identity.
               if (!InternalNano.equals(subTitle, other.subTitle)) {
                  return false;
               } else if ((bitField0_ & 2) == (other.bitField0_ & 2) && tagImageUrl_.equals(other.tagImageUrl_)) {
                  if ((bitField0_ & 4) == (other.bitField0_ & 4) && tipText_.equals(other.tipText_)) {
                     if ((bitField0_ & 8) == (other.bitField0_ & 8) && bgImageUrl_.equals(other.bgImageUrl_)) {
                        if ((bitField0_ & 16) == (other.bitField0_ & 16) && buttonText_.equals(other.buttonText_)) {
                           if ((bitField0_ & 32) == (other.bitField0_ & 32) && schema_.equals(other.schema_)) {
                              if ((bitField0_ & 64) == (other.bitField0_ & 64) && content_.equals(other.content_)) {
                                 if ((bitField0_ & 128) == (other.bitField0_ & 128) && liveStartTime_ == other.liveStartTime_) {
                                    if ((bitField0_ & 256) == (other.bitField0_ & 256) && liveEndTime_ == other.liveEndTime_) {
                                       if ((bitField0_ & 512) == (other.bitField0_ & 512) && topImageUrl_.equals(other.topImageUrl_)) {
                                          return (bitField0_ & 1024) == (other.bitField0_ & 1024) && liveRefreshDuration_ == other.liveRefreshDuration_ && (bitField0_ & 2048) == (other.bitField0_ & 2048) && tagImageHeight_ == other.tagImageHeight_ && (bitField0_ & 4096) == (other.bitField0_ & 4096) && tagImageWidth_ == other.tagImageWidth_;
                                       } else {
                                          return false;
                                       }
                                    } else {
                                       return false;
                                    }
                                 } else {
                                    return false;
                                 }
                              } else {
                                 return false;
                              }
                           } else {
                              return false;
                           }
                        } else {
                           return false;
                        }
                     } else {
                        return false;
                     }
                  } else {
                     return false;
                  }
               } else {
                  return false;
               }
            } else {
               return false;
            }
         }
      }
   }

   /**
    * Folds the class name and each field value together with the multiplier 31, starting from 527
    * (17 * 31). Presence bits are left out; this stays consistent with equals, because cards that
    * equals accepts also have identical values. Each long is folded by xoring its high and low 32
    * bits.
    */
   @Override
   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47270);
      return result.isSupported ? (Integer)result.result : (((((((((((((((getClass().getName().hashCode() + 527) * 31 + (this.banner == null ? 0 : this.banner.hashCode())) * 31 + title_.hashCode()) * 31 + InternalNano.hashCode(subTitle)) * 31 + tagImageUrl_.hashCode()) * 31 + tipText_.hashCode()) * 31 + bgImageUrl_.hashCode()) * 31 + buttonText_.hashCode()) * 31 + schema_.hashCode()) * 31 + content_.hashCode()) * 31 + (int)(liveStartTime_ ^ liveStartTime_ >>> 32)) * 31 + (int)(liveEndTime_ ^ liveEndTime_ >>> 32)) * 31 + topImageUrl_.hashCode()) * 31 + (int)(liveRefreshDuration_ ^ liveRefreshDuration_ >>> 32)) * 31 + tagImageHeight_) * 31 + tagImageWidth_;
   }

   /**
    * Emits each present field under its field number, in ascending order. The presence tests here
    * must match computeSerializedSize exactly; otherwise a length prefix computed from that size
    * would not match the bytes actually written.
    */
   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      Object[] args = new Object[]{output};
      PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 47271);
      // When the proxy handles the call, nothing is written here.
      if (!result.isSupported) {
         if (banner != null) {
            output.writeMessage(1, banner);
         }

         if ((bitField0_ & 1) != 0) {
            output.writeString(2, title_);
         }

         // Each non-null element is written as its own field-3 entry, so the list travels as
         // repeated tag-26 occurrences; null elements are dropped.
         if (subTitle != null && subTitle.length > 0) {
            for(int i = 0; i < subTitle.length; ++i) {
               String element = subTitle[i];
               if (element != null) {
                  output.writeString(3, element);
               }
            }
         }

         if ((bitField0_ & 2) != 0) {
            output.writeString(4, tagImageUrl_);
         }

         if ((bitField0_ & 4) != 0) {
            output.writeString(5, tipText_);
         }

         if ((bitField0_ & 8) != 0) {
            output.writeString(6, bgImageUrl_);
         }

         if ((bitField0_ & 16) != 0) {
            output.writeString(7, buttonText_);
         }

         if ((bitField0_ & 32) != 0) {
            output.writeString(8, schema_);
         }

         if ((bitField0_ & 64) != 0) {
            output.writeString(9, content_);
         }

         if ((bitField0_ & 128) != 0) {
            output.writeInt64(10, liveStartTime_);
         }

         if ((bitField0_ & 256) != 0) {
            output.writeInt64(11, liveEndTime_);
         }

         if ((bitField0_ & 512) != 0) {
            output.writeString(12, topImageUrl_);
         }

         if ((bitField0_ & 1024) != 0) {
            output.writeInt64(13, liveRefreshDuration_);
         }

         if ((bitField0_ & 2048) != 0) {
            output.writeInt32(14, tagImageHeight_);
         }

         if ((bitField0_ & 4096) != 0) {
            output.writeInt32(15, tagImageWidth_);
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47272);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         int size = super.computeSerializedSize();
         if (banner != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, banner);
         }

         if ((bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, title_);
         }

         // Payload sizes are summed without tags, and then one byte per non-null element is added
         // for its tag. Field 3 with wire type 2 gives tag 26, which fits in one varint byte. For
         // example, the elements "a" and "bc" give (2 + 3) + 2 = 7.
         if (subTitle != null && subTitle.length > 0) {
            int dataCount = 0;
            int dataSize = 0;

            for(int i = 0; i < subTitle.length; ++i) {
               String element = subTitle[i];
               if (element != null) {
                  ++dataCount;
                  dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
               }
            }

            size += dataSize;
            size += 1 * dataCount;
         }

         if ((bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(4, tagImageUrl_);
         }

         if ((bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, tipText_);
         }

         if ((bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, bgImageUrl_);
         }

         if ((bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(7, buttonText_);
         }

         if ((bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(8, schema_);
         }

         if ((bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(9, content_);
         }

         if ((bitField0_ & 128) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(10, liveStartTime_);
         }

         if ((bitField0_ & 256) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(11, liveEndTime_);
         }

         if ((bitField0_ & 512) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(12, topImageUrl_);
         }

         if ((bitField0_ & 1024) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(13, liveRefreshDuration_);
         }

         if ((bitField0_ & 2048) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(14, tagImageHeight_);
         }

         if ((bitField0_ & 4096) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(15, tagImageWidth_);
         }

         return size;
      }
   }

   /**
    * Reads tags until the end of input or an end-group tag, storing each known field over its
    * current value and setting its presence bit. Fields that the input omits keep their values, so
    * merging into a populated card overlays it. Each case value is the field number shifted left
    * three bits plus the wire type: 10 = (1 << 3) | 2 for the banner message, and 80 = (10 << 3) |
    * 0 for liveStartTime as a varint.
    */
   @Override
   public HomeMasterClassCard mergeFrom(CodedInputByteBufferNano input) throws IOException {
      Object[] args = new Object[]{input};
      PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 47269);
      if (result.isSupported) {
         return (HomeMasterClassCard)result.result;
      } else {
         while(true) {
            int tag = input.readTag();
            String[] newArray;
            int j;
            switch(tag) {
            // readTag returns 0 at the end of input, which ends the merge normally.
            case 0:
               return this;
            case 10:
               // An existing banner is merged into rather than replaced, so nested fields read
               // earlier survive.
               if (banner == null) {
                  banner = new HomeCardBanner();
               }

               input.readMessage(banner);
               break;
            case 18:
               title_ = input.readString();
               bitField0_ |= 1;
               break;
            case 26:
               // getRepeatedFieldArrayLength counts this entry and the directly following tag-26
               // entries, then restores the read position. The new array keeps the earlier
               // elements and appends the run. With 2 existing elements and a run of 3, newArray
               // has 5 slots. Slots 2 and 3 are each read and followed by readTag to consume the
               // next tag 26. Slot 4 is read last without consuming the following tag, which the
               // outer loop then reads.
               j = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
               int i = subTitle == null ? 0 : subTitle.length;
               newArray = new String[i + j];
               if (i != 0) {
                  System.arraycopy(subTitle, 0, newArray, 0, i);
               }

               while(i < newArray.length - 1) {
                  newArray[i] = input.readString();
                  input.readTag();
                  ++i;
               }

               newArray[i] = input.readString();
               subTitle = newArray;
               break;
            case 34:
               tagImageUrl_ = input.readString();
               bitField0_ |= 2;
               break;
            case 42:
               tipText_ = input.readString();
               bitField0_ |= 4;
               break;
            case 50:
               bgImageUrl_ = input.readString();
               bitField0_ |= 8;
               break;
            case 58:
               buttonText_ = input.readString();
               bitField0_ |= 16;
               break;
            case 66:
               schema_ = input.readString();
               bitField0_ |= 32;
               break;
            case 74:
               content_ = input.readString();
               bitField0_ |= 64;
               break;
            case 80:
               liveStartTime_ = input.readInt64();
               bitField0_ |= 128;
               break;
            case 88:
               liveEndTime_ = input.readInt64();
               bitField0_ |= 256;
               break;
            case 98:
               topImageUrl_ = input.readString();
               bitField0_ |= 512;
               break;
            case 104:
               liveRefreshDuration_ = input.readInt64();
               bitField0_ |= 1024;
               break;
            case 112:
               tagImageHeight_ = input.readInt32();
               bitField0_ |= 2048;
               break;
            case 120:
               tagImageWidth_ = input.readInt32();
               bitField0_ |= 4096;
               break;
            // Unknown fields are skipped by parseUnknownField and not kept on this card. A false
            // result, as for an end-group tag, stops the merge and returns what has been read so
            // far.
            default:
               if (!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
               }
            }
         }
      }
   }

   /**
    * Builds a fresh card and merges the whole buffer into it through MessageNano.mergeFrom, which
    * reports malformed data as InvalidProtocolBufferNanoException.
    */
   public static HomeMasterClassCard parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      Object[] args = new Object[]{data};
      // This method is static, so null is passed to the proxy in place of this.
      PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 47274);
      return result.isSupported ? (HomeMasterClassCard)result.result : MessageNano.mergeFrom(new HomeMasterClassCard(), data);
   }

   /**
    * Reads from the stream's current position until tag 0 or an end-group tag, returning the fresh
    * card that mergeFrom filled.
    */
   public static HomeMasterClassCard parseFrom(CodedInputByteBufferNano input) throws IOException {
      Object[] args = new Object[]{input};
      PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 47267);
      return result.isSupported ? (HomeMasterClassCard)result.result : (new HomeMasterClassCard()).mergeFrom(input);
   }
}
