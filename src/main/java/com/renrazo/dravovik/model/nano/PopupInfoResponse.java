/*
 * Holds one popup response as a protobuf nano message: up to nine optional nested popup messages,
 * an optional int32 priority and a string-to-string map, with equality, hashing, wire encoding,
 * size counting and decoding written out by hand. writeTo and computeSerializedSize walk the same
 * fields in the same order under the same null and presence checks, so the counted size matches
 * the bytes written, and mergeFrom reads those field numbers back by their tags. Priority presence
 * lives in a private bit field shared by its accessors, clear, equals and the codec methods. Each
 * overridden method and both parseFrom methods first ask PatchProxy whether to return its result
 * instead of running their own body.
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

import java.io.IOException;
import java.util.Map;

public final class PopupInfoResponse extends MessageNano {
   /**
    * Shared zero-length array handed out by emptyArray; volatile so a value stored inside the lock
    * is seen by threads that read it without taking the lock.
    */
   private static volatile PopupInfoResponse[] _emptyArray;
   public AppStoreGradePopup appEvaluatePopup;
   /**
    * Presence flags; only bit 0 (value 1) is used, marking priority_ as set, so an explicit
    * priority of 0 can be told apart from an unset one and is still written.
    */
   private int bitField0_;
   public BottomGuidePops popupBottomGuide;
   private int priority_;
   public CommonActivityFloatingWindow floatingWindow;
   public H5Popup h5Popup;
   public MotivationPopup motivationPopup;
   public ClockInPopup clockInPopup;
   public BannerStruct popup;
   public PopUpContent textAlert;
   public BottomTips bottomTips;
   /**
    * Written as field 16 with string keys and values; null means nothing is written, and decoding
    * creates the map when the first entry arrives.
    */
   public Map<String, String> gdMap;
   /**
    * Read by every PatchProxy.proxy call in this class; when a call reports isSupported, the
    * method returns the proxy's result and skips its own body.
    */
   public static ChangeQuickRedirect changeQuickRedirect;

   /**
    * Lazily creates one empty array with double-checked locking on the library's shared init lock,
    * so every caller gets the same instance; the second null check inside the lock stops two
    * threads that both saw null from each creating one.
    */
   public static PopupInfoResponse[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new PopupInfoResponse[0];
            }
         }
      }

      return _emptyArray;
   }

   public int getPriority() {
      return this.priority_;
   }

   /**
    * Stores the value and sets presence bit 0, so even 0 is later written as field 15 and counts
    * in equals; returns this for chaining.
    */
   public PopupInfoResponse setPriority(int priority) {
      this.priority_ = priority;
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasPriority() {
      return (this.bitField0_ & 1) != 0;
   }

   /**
    * -2 is ~1, so the AND clears only bit 0 and hasPriority turns false; the value is reset to 0
    * as well.
    */
   public PopupInfoResponse clearPriority() {
      this.priority_ = 0;
      this.bitField0_ &= -2;
      return this;
   }

   /**
    * Runs clear so every field starts empty: nested messages and the map null, priority unset.
    */
   public PopupInfoResponse() {
      this.clear();
   }

   public PopupInfoResponse clear() {
      this.bitField0_ = 0;
      this.appEvaluatePopup = null;
      this.h5Popup = null;
      this.motivationPopup = null;
      this.clockInPopup = null;
      this.popup = null;
      this.textAlert = null;
      this.bottomTips = null;
      this.popupBottomGuide = null;
      this.priority_ = 0;
      this.floatingWindow = null;
      this.gdMap = null;
      // -1 drops any size cached by the base class, so the next size query recomputes it from the
      // cleared fields.
      this.cachedSize = -1;
      return this;
   }

   @Override
   public boolean equals(Object other) {
      // The patch hook runs first; only when it declines does the field-by-field comparison below
      // run.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 50300);
      if (proxyResult.isSupported) {
         other = proxyResult.result;
         return ((Boolean)other).booleanValue();
      } else if (other == this) {
         return true;
      } else if (!(other instanceof PopupInfoResponse)) {
         return false;
      } else {
         // Each nested message is compared null-aware: both null matches, exactly one null fails,
         // otherwise the nested equals decides; the first mismatch returns false.
         PopupInfoResponse response = (PopupInfoResponse)other;
         AppStoreGradePopup appEvaluate = this.appEvaluatePopup;
         if (appEvaluate == null) {
            if (response.appEvaluatePopup != null) {
               return false;
            }
         } else if (!appEvaluate.equals(response.appEvaluatePopup)) {
            return false;
         }

         H5Popup h5 = this.h5Popup;
         if (h5 == null) {
            if (response.h5Popup != null) {
               return false;
            }
         } else if (!h5.equals(response.h5Popup)) {
            return false;
         }

         MotivationPopup motivation = this.motivationPopup;
         if (motivation == null) {
            if (response.motivationPopup != null) {
               return false;
            }
         } else if (!motivation.equals(response.motivationPopup)) {
            return false;
         }

         ClockInPopup clockIn = this.clockInPopup;
         if (clockIn == null) {
            if (response.clockInPopup != null) {
               return false;
            }
         } else if (!clockIn.equals(response.clockInPopup)) {
            return false;
         }

         BannerStruct banner = this.popup;
         if (banner == null) {
            if (response.popup != null) {
               return false;
            }
         } else if (!banner.equals(response.popup)) {
            return false;
         }

         PopUpContent alert = this.textAlert;
         if (alert == null) {
            if (response.textAlert != null) {
               return false;
            }
         } else if (!alert.equals(response.textAlert)) {
            return false;
         }

         BottomTips tips = this.bottomTips;
         if (tips == null) {
            if (response.bottomTips != null) {
               return false;
            }
         } else if (!tips.equals(response.bottomTips)) {
            return false;
         }

         BottomGuidePops bottomGuide = this.popupBottomGuide;
         if (bottomGuide == null) {
            if (response.popupBottomGuide != null) {
               return false;
            }
         } else if (!bottomGuide.equals(response.popupBottomGuide)) {
            return false;
         }

         // Priority must match in both presence and value, so an unset priority and one set to 0
         // are unequal even though both read back as 0.
         if ((this.bitField0_ & 1) == (response.bitField0_ & 1) && this.priority_ == response.priority_) {
            CommonActivityFloatingWindow window = this.floatingWindow;
            if (window == null) {
               if (response.floatingWindow != null) {
                  return false;
               }
            } else if (!window.equals(response.floatingWindow)) {
               return false;
            }

            if (!InternalNano.equals(this.gdMap, response.gdMap)) {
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
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50298);
      if (proxyResult.isSupported) {
         Object value = proxyResult.result;
         return ((Integer)value).intValue();
      } else {
         // Seeds the hash with the class name, then for each field, in the same order as equals,
         // adds that field's hash (0 when null) and multiplies the running value by 31.
         int hash = (527 + this.getClass().getName().hashCode()) * 31;
         int mapHash = 0;
         AppStoreGradePopup appEvaluate = this.appEvaluatePopup;
         int fieldHash;
         if (appEvaluate == null) {
            fieldHash = 0;
         } else {
            fieldHash = appEvaluate.hashCode();
         }

         hash = (hash + fieldHash) * 31;
         H5Popup h5 = this.h5Popup;
         if (h5 == null) {
            fieldHash = 0;
         } else {
            fieldHash = h5.hashCode();
         }

         hash = (hash + fieldHash) * 31;
         MotivationPopup motivation = this.motivationPopup;
         if (motivation == null) {
            fieldHash = 0;
         } else {
            fieldHash = motivation.hashCode();
         }

         hash = (hash + fieldHash) * 31;
         ClockInPopup clockIn = this.clockInPopup;
         if (clockIn == null) {
            fieldHash = 0;
         } else {
            fieldHash = clockIn.hashCode();
         }

         hash = (hash + fieldHash) * 31;
         BannerStruct banner = this.popup;
         if (banner == null) {
            fieldHash = 0;
         } else {
            fieldHash = banner.hashCode();
         }

         hash = (hash + fieldHash) * 31;
         PopUpContent alert = this.textAlert;
         if (alert == null) {
            fieldHash = 0;
         } else {
            fieldHash = alert.hashCode();
         }

         hash = (hash + fieldHash) * 31;
         BottomTips tips = this.bottomTips;
         if (tips == null) {
            fieldHash = 0;
         } else {
            fieldHash = tips.hashCode();
         }

         hash = (hash + fieldHash) * 31;
         BottomGuidePops bottomGuide = this.popupBottomGuide;
         if (bottomGuide == null) {
            fieldHash = 0;
         } else {
            fieldHash = bottomGuide.hashCode();
         }

         // Priority adds its raw value without its presence bit; objects that are equal still hash
         // alike, because equals also demands equal values.
         hash = ((hash + fieldHash) * 31 + this.priority_) * 31;
         CommonActivityFloatingWindow window = this.floatingWindow;
         if (window == null) {
            // mapHash is still 0 here, so a null floating window contributes 0 like the other null
            // fields.
            fieldHash = mapHash;
         } else {
            fieldHash = window.hashCode();
         }

         // The map's hash is taken only now, after the floating window, matching the order fields
         // are compared in equals.
         mapHash = InternalNano.hashCode(this.gdMap);
         return (hash + fieldHash) * 31 + mapHash;
      }
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // If the hook handles the call, nothing is written here.
      if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 50299).isSupported) {
         return;
      }
      // Each nested message is written only when non-null, as a length-delimited field with the
      // number shown; fields go out in ascending number order 1 to 8, then 15, 16, 17.
      AppStoreGradePopup appEvaluate = this.appEvaluatePopup;
      if (appEvaluate != null) {
         output.writeMessage(1, appEvaluate);
      }

      H5Popup h5 = this.h5Popup;
      if (h5 != null) {
         output.writeMessage(2, h5);
      }

      MotivationPopup motivation = this.motivationPopup;
      if (motivation != null) {
         output.writeMessage(3, motivation);
      }

      ClockInPopup clockIn = this.clockInPopup;
      if (clockIn != null) {
         output.writeMessage(4, clockIn);
      }

      BannerStruct banner = this.popup;
      if (banner != null) {
         output.writeMessage(5, banner);
      }

      PopUpContent alert = this.textAlert;
      if (alert != null) {
         output.writeMessage(6, alert);
      }

      BottomTips tips = this.bottomTips;
      if (tips != null) {
         output.writeMessage(7, tips);
      }

      BottomGuidePops bottomGuide = this.popupBottomGuide;
      if (bottomGuide != null) {
         output.writeMessage(8, bottomGuide);
      }

      // Written only when the presence bit is set, as varint field 15; under protobuf's int32
      // encoding a negative priority takes 10 bytes for the value.
      if ((this.bitField0_ & 1) != 0) {
         output.writeInt32(15, this.priority_);
      }

      Map<String, String> map = this.gdMap;
      if (map != null) {
         // Each map entry goes out as its own field 16 record, with key and value both of type
         // code 9 (string).
         InternalNano.serializeMapField(output, map, 16, 9, 9);
      }

      CommonActivityFloatingWindow window = this.floatingWindow;
      if (window != null) {
         output.writeMessage(17, window);
      }

      // Base class output follows the declared fields.
      super.writeTo(output);
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50301);
      int size;
      if (proxyResult.isSupported) {
         size = ((Integer)proxyResult.result).intValue();
         return size;
      } else {
         // Starts from the base class size and adds each field's encoded size under exactly the
         // conditions writeTo uses; a field added to writeTo but not counted here would make a
         // parent's length prefix for this message wrong. Example: priority 5 set and nothing else
         // adds 2 bytes, one for tag 120 and one for the value.
         size = super.computeSerializedSize();
         AppStoreGradePopup appEvaluate = this.appEvaluatePopup;
         // size and total take turns as the running sum; each step copies the previous sum and
         // adds to it only when that field is present.
         int total = size;
         if (appEvaluate != null) {
            total = size + CodedOutputByteBufferNano.computeMessageSize(1, appEvaluate);
         }

         H5Popup h5 = this.h5Popup;
         size = total;
         if (h5 != null) {
            size = total + CodedOutputByteBufferNano.computeMessageSize(2, h5);
         }

         MotivationPopup motivation = this.motivationPopup;
         total = size;
         if (motivation != null) {
            total = size + CodedOutputByteBufferNano.computeMessageSize(3, motivation);
         }

         ClockInPopup clockIn = this.clockInPopup;
         size = total;
         if (clockIn != null) {
            size = total + CodedOutputByteBufferNano.computeMessageSize(4, clockIn);
         }

         BannerStruct banner = this.popup;
         total = size;
         if (banner != null) {
            total = size + CodedOutputByteBufferNano.computeMessageSize(5, banner);
         }

         PopUpContent alert = this.textAlert;
         size = total;
         if (alert != null) {
            size = total + CodedOutputByteBufferNano.computeMessageSize(6, alert);
         }

         BottomTips tips = this.bottomTips;
         total = size;
         if (tips != null) {
            total = size + CodedOutputByteBufferNano.computeMessageSize(7, tips);
         }

         BottomGuidePops bottomGuide = this.popupBottomGuide;
         size = total;
         if (bottomGuide != null) {
            size = total + CodedOutputByteBufferNano.computeMessageSize(8, bottomGuide);
         }

         total = size;
         if ((this.bitField0_ & 1) != 0) {
            total = size + CodedOutputByteBufferNano.computeInt32Size(15, this.priority_);
         }

         Map<String, String> map = this.gdMap;
         size = total;
         if (map != null) {
            size = total + InternalNano.computeMapFieldSize(map, 16, 9, 9);
         }

         CommonActivityFloatingWindow window = this.floatingWindow;
         total = size;
         if (window != null) {
            total = size + CodedOutputByteBufferNano.computeMessageSize(17, window);
         }

         return total;
      }
   }

   @Override
   public PopupInfoResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 50303);
      if (proxyResult.isSupported) {
         Object value = proxyResult.result;
         return (PopupInfoResponse)value;
      } else {
         // Fetched once and used for every map entry read during this call.
         MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();

         while(true) {
            // A tag is field number times 8 plus wire type: 10 is field 1 length-delimited
            // (1*8+2), 120 is field 15 varint (15*8+0), 130 is field 16 and 138 field 17, both
            // length-delimited.
            int tag = input.readTag();
            switch(tag) {
            // Tag 0 means the input is exhausted.
            case 0:
               return this;
            case 10:
               // An existing nested message is reused and merged into, so a field repeated in the
               // input, or a second mergeFrom, combines with earlier content instead of replacing
               // it.
               AppStoreGradePopup appEvaluate = this.appEvaluatePopup;
               if (appEvaluate == null) {
                  appEvaluate = new AppStoreGradePopup();
                  this.appEvaluatePopup = appEvaluate;
               }

               input.readMessage(appEvaluate);
               break;
            case 18:
               H5Popup h5 = this.h5Popup;
               if (h5 == null) {
                  h5 = new H5Popup();
                  this.h5Popup = h5;
               }

               input.readMessage(h5);
               break;
            case 26:
               MotivationPopup motivation = this.motivationPopup;
               if (motivation == null) {
                  motivation = new MotivationPopup();
                  this.motivationPopup = motivation;
               }

               input.readMessage(motivation);
               break;
            case 34:
               ClockInPopup clockIn = this.clockInPopup;
               if (clockIn == null) {
                  clockIn = new ClockInPopup();
                  this.clockInPopup = clockIn;
               }

               input.readMessage(clockIn);
               break;
            case 42:
               BannerStruct banner = this.popup;
               if (banner == null) {
                  banner = new BannerStruct();
                  this.popup = banner;
               }

               input.readMessage(banner);
               break;
            case 50:
               PopUpContent alert = this.textAlert;
               if (alert == null) {
                  alert = new PopUpContent();
                  this.textAlert = alert;
               }

               input.readMessage(alert);
               break;
            case 58:
               BottomTips tips = this.bottomTips;
               if (tips == null) {
                  tips = new BottomTips();
                  this.bottomTips = tips;
               }

               input.readMessage(tips);
               break;
            case 66:
               BottomGuidePops bottomGuide = this.popupBottomGuide;
               if (bottomGuide == null) {
                  bottomGuide = new BottomGuidePops();
                  this.popupBottomGuide = bottomGuide;
               }

               input.readMessage(bottomGuide);
               break;
            case 120:
               // A later occurrence overwrites an earlier priority, and the bit marks it present.
               this.priority_ = input.readInt32();
               this.bitField0_ |= 1;
               break;
            case 130:
               // Each tag 130 record adds one entry, creating the map through the factory when it
               // is null; the entry's key and value are read under tags 10 and 18, both strings,
               // with a null default value.
               this.gdMap = InternalNano.mergeMapEntry(input, this.gdMap, mapFactory, 9, 9, (String)null, 10, 18);
               break;
            case 138:
               CommonActivityFloatingWindow window = this.floatingWindow;
               if (window == null) {
                  window = new CommonActivityFloatingWindow();
                  this.floatingWindow = window;
               }

               input.readMessage(window);
               break;
            default:
               // Unknown fields are skipped; parseUnknownField returns false at an end-group tag,
               // which ends this message.
               if (!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
               }
            }
         }
      }
   }

   /**
    * Decodes a whole byte array into a fresh instance; malformed data raises
    * InvalidProtocolBufferNanoException.
    */
   public static PopupInfoResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 50302);
      if (proxyResult.isSupported) {
         Object value = proxyResult.result;
         return (PopupInfoResponse)value;
      } else {
         return MessageNano.mergeFrom(new PopupInfoResponse(), data);
      }
   }

   /**
    * Reads into a fresh instance until end of input or an end-group tag.
    */
   public static PopupInfoResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 50304);
      if (proxyResult.isSupported) {
         Object value = proxyResult.result;
         return (PopupInfoResponse)value;
      } else {
         return (new PopupInfoResponse()).mergeFrom(input);
      }
   }
}
