/*
 * Holds a user's home-screen profile of four text fields, an integer level and a boolean, and
 * converts it to and from the protobuf wire format through the nano runtime. Setters store a value
 * and set its bit in bitField0_, clear methods reset the value and drop the bit, and writeTo,
 * computeSerializedSize and equals act only on fields whose bit is set. mergeFrom dispatches on
 * each tag read from the input, and both parseFrom methods feed a new instance through it. Many
 * methods hand the call to PatchProxy first and return its result whenever it reports isSupported.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class HomeUserInfo extends MessageNano {
   /**
    * Shared zero-length array, created once on first request; volatile so that other threads see
    * the finished array once it is published.
    */
   private static volatile HomeUserInfo[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Presence bits: 1 nickname, 2 levelId, 4 levelSchema, 8 canUpdate, 16 userIcon, 32
    * userProfileSchema.
    */
   private int bitField0_;
   private boolean canUpdate_;
   private int levelId_;
   private String levelSchema_;
   private String nickname_;
   private String userIcon_;
   private String userProfileSchema_;

   /**
    * Double-checked: the inner null check keeps two racing threads from each creating an array.
    */
   public static HomeUserInfo[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new HomeUserInfo[0];
            }
         }
      }

      return _emptyArray;
   }

   public String getNickname() {
      return this.nickname_;
   }

   public HomeUserInfo setNickname(String value) {
      // A supported PatchProxy result is returned in place of the body, null check included.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 47352);
      if (result.isSupported) {
         return (HomeUserInfo)result.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.nickname_ = value;
         this.bitField0_ |= 1;
         return this;
      }
   }

   public boolean hasNickname() {
      boolean has;
      if ((this.bitField0_ & 1) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public HomeUserInfo clearNickname() {
      this.nickname_ = "";
      // -2 keeps every bit but 1; for example 0b101011 & -2 gives 0b101010, leaving the other
      // fields present.
      this.bitField0_ &= -2;
      return this;
   }

   public int getLevelId() {
      return this.levelId_;
   }

   /**
    * Stores any int without a check, while mergeFrom accepts only a fixed set of values for this
    * field.
    */
   public HomeUserInfo setLevelId(int value) {
      this.levelId_ = value;
      this.bitField0_ |= 2;
      return this;
   }

   public boolean hasLevelId() {
      boolean has;
      if ((this.bitField0_ & 2) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public HomeUserInfo clearLevelId() {
      this.levelId_ = 0;
      this.bitField0_ &= -3;
      return this;
   }

   public String getLevelSchema() {
      return this.levelSchema_;
   }

   public HomeUserInfo setLevelSchema(String value) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 47353);
      if (result.isSupported) {
         return (HomeUserInfo)result.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.levelSchema_ = value;
         this.bitField0_ |= 4;
         return this;
      }
   }

   public boolean hasLevelSchema() {
      boolean has;
      if ((this.bitField0_ & 4) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public HomeUserInfo clearLevelSchema() {
      this.levelSchema_ = "";
      this.bitField0_ &= -5;
      return this;
   }

   public boolean getCanUpdate() {
      return this.canUpdate_;
   }

   /**
    * Setting false still marks the field present, so writeTo emits it and equals tells it apart
    * from an unset false.
    */
   public HomeUserInfo setCanUpdate(boolean value) {
      this.canUpdate_ = value;
      this.bitField0_ |= 8;
      return this;
   }

   public boolean hasCanUpdate() {
      boolean has;
      if ((this.bitField0_ & 8) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public HomeUserInfo clearCanUpdate() {
      this.canUpdate_ = false;
      this.bitField0_ &= -9;
      return this;
   }

   public String getUserIcon() {
      return this.userIcon_;
   }

   public HomeUserInfo setUserIcon(String value) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 47354);
      if (result.isSupported) {
         return (HomeUserInfo)result.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.userIcon_ = value;
         this.bitField0_ |= 16;
         return this;
      }
   }

   public boolean hasUserIcon() {
      boolean has;
      if ((this.bitField0_ & 16) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public HomeUserInfo clearUserIcon() {
      this.userIcon_ = "";
      this.bitField0_ &= -17;
      return this;
   }

   public String getUserProfileSchema() {
      return this.userProfileSchema_;
   }

   public HomeUserInfo setUserProfileSchema(String value) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 47350);
      if (result.isSupported) {
         return (HomeUserInfo)result.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.userProfileSchema_ = value;
         this.bitField0_ |= 32;
         return this;
      }
   }

   public boolean hasUserProfileSchema() {
      boolean has;
      if ((this.bitField0_ & 32) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public HomeUserInfo clearUserProfileSchema() {
      this.userProfileSchema_ = "";
      // -33 keeps every bit but 32, the highest presence bit this message uses.
      this.bitField0_ &= -33;
      return this;
   }

   /**
    * clear supplies "" for the strings so no field starts as null.
    */
   public HomeUserInfo() {
      this.clear();
   }

   public HomeUserInfo clear() {
      this.bitField0_ = 0;
      this.nickname_ = "";
      this.levelId_ = 0;
      this.levelSchema_ = "";
      this.canUpdate_ = false;
      this.userIcon_ = "";
      this.userProfileSchema_ = "";
      // -1 marks the cached serialized size as unknown so the next size request recomputes it
      // after this reset.
      this.cachedSize = -1;
      return this;
   }

   @Override
   public boolean equals(Object o) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 47346);
      if (result.isSupported) {
         return (Boolean)result.result;
      } else if (o == this) {
         return true;
      } else if (!(o instanceof HomeUserInfo)) {
         return false;
      } else {
         HomeUserInfo info = (HomeUserInfo)o;
         // Presence bits are compared along with values, so a levelId of 0 that was set differs
         // from one never set.
         if (((this.bitField0_ & 1) == (info.bitField0_ & 1) && this.nickname_.equals(info.nickname_)) && (this.bitField0_ & 2) == (info.bitField0_ & 2) && this.levelId_ == info.levelId_ && (this.bitField0_ & 4) == (info.bitField0_ & 4) && this.levelSchema_.equals(info.levelSchema_) && (this.bitField0_ & 8) == (info.bitField0_ & 8) && this.canUpdate_ == info.canUpdate_ && (this.bitField0_ & 16) == (info.bitField0_ & 16) && this.userIcon_.equals(info.userIcon_) && (this.bitField0_ & 32) == (info.bitField0_ & 32) && this.userProfileSchema_.equals(info.userProfileSchema_)) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47344);
      // Seeds 527 with the class name's hash and folds in each value times 31; the boolean adds
      // 1231 for true or 1237 for false, the same values Boolean.hashCode uses, and presence bits
      // are not included.
      return result.isSupported ? (Integer)result.result : ((((((527 + this.getClass().getName().hashCode()) * 31 + this.nickname_.hashCode()) * 31 + this.levelId_) * 31 + this.levelSchema_.hashCode()) * 31 + (this.canUpdate_ ? 1231 : 1237)) * 31 + this.userIcon_.hashCode()) * 31 + this.userProfileSchema_.hashCode();
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // A supported patch result means this body writes nothing.
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 47345).isSupported) {
         // Fields go out in field number order 1 to 6, each only when its bit is set.
         if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.nickname_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeInt32(2, this.levelId_);
         }

         if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.levelSchema_);
         }

         if ((this.bitField0_ & 8) != 0) {
            output.writeBool(4, this.canUpdate_);
         }

         if ((this.bitField0_ & 16) != 0) {
            output.writeString(5, this.userIcon_);
         }

         if ((this.bitField0_ & 32) != 0) {
            output.writeString(6, this.userProfileSchema_);
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47347);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // Has to match writeTo field for field and bit for bit, or a buffer sized from this total
         // would be too small or too large.
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.nickname_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.levelId_);
         }

         if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.levelSchema_);
         }

         if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, this.canUpdate_);
         }

         if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.userIcon_);
         }

         if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(6, this.userProfileSchema_);
         }

         return size;
      }
   }

   @Override
   public HomeUserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 47348);
      HomeUserInfo merged;
      if (result.isSupported) {
         merged = (HomeUserInfo)result.result;
      } else {
         readLoop:
         while(true) {
            // A tag is the field number shifted left by 3 plus the wire type; 10, 26, 42 and 50
            // are fields 1, 3, 5 and 6 length-delimited, 16 and 32 are fields 2 and 4 as varints,
            // and 0 means the input is used up.
            int tag = input.readTag();
            switch(tag) {
            case 0:
               merged = this;
               break readLoop;
            case 10:
               this.nickname_ = input.readString();
               this.bitField0_ |= 1;
               break;
            case 16:
               // Only 0 and the thirteen other listed values are stored; any other value is read
               // and dropped, leaving levelId_ and its bit unchanged.
               int value = input.readInt32();
               switch(value) {
               case 0:
               case 20000:
               case 21010:
               case 21020:
               case 21030:
               case 22010:
               case 22020:
               case 22030:
               case 23010:
               case 23020:
               case 23030:
               case 24000:
               case 25000:
               case 26000:
                  this.levelId_ = value;
                  this.bitField0_ |= 2;
               }
               break;
            case 26:
               this.levelSchema_ = input.readString();
               this.bitField0_ |= 4;
               break;
            case 32:
               // A later occurrence of any field overwrites the earlier one, and fields absent
               // from the input keep their current values because nothing is cleared before the
               // loop.
               this.canUpdate_ = input.readBool();
               this.bitField0_ |= 8;
               break;
            case 42:
               this.userIcon_ = input.readString();
               this.bitField0_ |= 16;
               break;
            case 50:
               this.userProfileSchema_ = input.readString();
               this.bitField0_ |= 32;
               break;
            default:
               // Unrecognised tags are skipped and not kept; a false result, as for an end-group
               // tag, ends reading and returns this with what was read so far.
               if (WireFormatNano.parseUnknownField(input, tag)) {
                  break;
               }

               merged = this;
               break readLoop;
            }
         }
      }

      return merged;
   }

   public static HomeUserInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 47349);
      // MessageNano.mergeFrom reads the whole array into the new instance and throws
      // InvalidProtocolBufferNanoException for malformed bytes.
      return result.isSupported ? (HomeUserInfo)result.result : MessageNano.mergeFrom(new HomeUserInfo(), data);
   }

   public static HomeUserInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 47351);
      // Reads from the stream into a freshly cleared instance until end of input or a stopping
      // tag.
      return result.isSupported ? (HomeUserInfo)result.result : (new HomeUserInfo()).mergeFrom(input);
   }
}
