/*
 * Holds a property made of an int type and up to two nested messages, vipTime and courseCount, and
 * converts it to and from the protocol buffer wire format as fields 1, 2 and 3. Presence of type
 * is tracked by the lowest bit of bitField0_, set by setType and mergeFrom and cleared by
 * clearType and clear, so a type of 0 can be told apart from an unset one; the nested messages
 * count as present when non-null. writeTo and computeSerializedSize test presence the same way,
 * and equals compares the presence bit as well as the values.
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

public final class UserProperty extends MessageNano {
   private static volatile UserProperty[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Only the lowest bit is used: it records whether type_ has been set.
    */
   private int bitField0_;
   public CourseCountProperty courseCount;
   /**
    * Stays 0 while unset, so getType alone cannot tell unset from 0; hasType can.
    */
   private int type_;
   public VipTimeUserProperty vipTime;

   public static UserProperty[] emptyArray() {
      if(_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if(_emptyArray == null) {
               _emptyArray = new UserProperty[0];
            }
         }
      }

      return _emptyArray;
   }

   public int getType() {
      return this.type_;
   }

   /**
    * Setting 0 still marks the field present, so writeTo then emits it.
    */
   public UserProperty setType(int type) {
      this.type_ = type;
      this.bitField0_ |= 1;
      return this;
   }

   /**
    * True only while the lowest bit of bitField0_ is set, whatever value type_ holds.
    */
   public boolean hasType() {
      boolean notSet = false;
      boolean hasType = notSet;
      if((this.bitField0_ & 1) != 0) {
         hasType = true;
      }

      return hasType;
   }

   public UserProperty clearType() {
      this.type_ = 0;
      // -2 has every bit but the lowest set, so the AND clears only the presence bit: 1 & -2 = 0.
      this.bitField0_ &= -2;
      return this;
   }

   public UserProperty() {
      this.clear();
   }

   /**
    * Unlike equals, hashCode and the serialization methods, this is not routed through PatchProxy;
    * it clears presence, drops both nested messages and marks the cached size stale.
    */
   public UserProperty clear() {
      this.bitField0_ = 0;
      this.type_ = 0;
      this.vipTime = null;
      this.courseCount = null;
      this.cachedSize = -1;
      return this;
   }

   @Override
   public boolean equals(Object o) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 59901);
      boolean equal;
      if(result.isSupported) {
         equal = ((Boolean)result.result).booleanValue();
      } else if(o == this) {
         equal = true;
      } else if(!(o instanceof UserProperty)) {
         equal = false;
      } else {
         UserProperty other = (UserProperty)o;
         // An unset type and a type explicitly set to 0 are unequal here even though both hold 0.
         if((this.bitField0_ & 1) != (other.bitField0_ & 1)) {
            equal = false;
         } else if(this.type_ != other.type_) {
            equal = false;
         } else {
            // Each nested message matches when both sides are null, or both are non-null and
            // equal.
            if(this.vipTime == null) {
               if(other.vipTime != null) {
                  return false;
               }
            } else if(!this.vipTime.equals(other.vipTime)) {
               return false;
            }

            if(this.courseCount == null) {
               if(other.courseCount != null) {
                  return false;
               }
            } else if(!this.courseCount.equals(other.courseCount)) {
               return false;
            }

            equal = true;
         }
      }

      return equal;
   }

   @Override
   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59899);
      int hash;
      int classHash;
      if(result.isSupported) {
         hash = ((Integer)result.result).intValue();
      } else {
         classHash = this.getClass().getName().hashCode();
         // The presence bit is not hashed, so an unset type and one set to 0 hash alike while
         // equals still tells them apart.
         hash = this.type_;
         int courseCountHash = 0;
         int vipTimeHash;
         if(this.vipTime == null) {
            vipTimeHash = 0;
         } else {
            vipTimeHash = this.vipTime.hashCode();
         }

         if(this.courseCount != null) {
            courseCountHash = this.courseCount.hashCode();
         }

         hash = (((527 + classHash) * 31 + hash) * 31 + vipTimeHash) * 31 + courseCountHash;
      }

      return hash;
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 59900);
      if(!result.isSupported) {
         // type is written as a varint under field 1 only when marked present; each nested message
         // is written only when non-null.
         if((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.type_);
         }

         if(this.vipTime != null) {
            output.writeMessage(2, this.vipTime);
         }

         if(this.courseCount != null) {
            output.writeMessage(3, this.courseCount);
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      int size;
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59902);
      if(result.isSupported) {
         size = ((Integer)result.result).intValue();
      } else {
         // Adds the same parts writeTo emits under the same presence tests, so the size matches
         // the bytes written.
         size = super.computeSerializedSize();
         if((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.type_);
         }

         if(this.vipTime != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.vipTime);
         }

         if(this.courseCount != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.courseCount);
         }
      }

      return size;
   }

   @Override
   public UserProperty mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 59904);
      if(result.isSupported) {
         return (UserProperty)result.result;
      } else {
         while(true) {
            int tag = input.readTag();
            switch(tag) {
            case 0:
               return this;
            // Tag 8 is field 1 with wire type 0 (varint).
            case 8:
               // A value outside 0 to 2 is consumed and dropped, leaving type_ and its presence
               // bit as they were.
               int value = input.readInt32();
               // only known type values are accepted
               switch(value) {
               case 0:
               case 1:
               case 2:
                  this.type_ = value;
                  this.bitField0_ |= 1;
               }
               break;
            case 18:
               // A repeated field 2 record merges into the existing message instead of replacing
               // it.
               if(this.vipTime == null) {
                  this.vipTime = new VipTimeUserProperty();
               }

               input.readMessage(this.vipTime);
               break;
            case 26:
               // Same merge-in-place rule for field 3.
               if(this.courseCount == null) {
                  this.courseCount = new CourseCountProperty();
               }

               input.readMessage(this.courseCount);
               break;
            default:
               // Skips a field with an unrecognised tag; a false result ends this message.
               if(!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
               }
            }
         }
      }
   }

   /**
    * Parses a whole byte array into a fresh instance.
    */
   public static UserProperty parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
      Object[] args = new Object[]{bytes};
      PatchProxyResult result = PatchProxy.proxy(args, (Object)null, changeQuickRedirect, true, 59905);
      return result.isSupported?(UserProperty)result.result:MessageNano.mergeFrom(new UserProperty(), bytes);
   }

   /**
    * Parses from the stream's current position into a fresh instance.
    */
   public static UserProperty parseFrom(CodedInputByteBufferNano input) throws IOException {
      Object[] args = new Object[]{input};
      PatchProxyResult result = PatchProxy.proxy(args, (Object)null, changeQuickRedirect, true, 59903);
      return result.isSupported?(UserProperty)result.result:(new UserProperty()).mergeFrom(input);
   }
}
