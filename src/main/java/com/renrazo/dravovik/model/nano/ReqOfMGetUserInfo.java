/*
 * Represents a message with a repeated int64 list (field 1) and an optional boolean (field 2),
 * with encoding, decoding, equality and hashing. Presence of the boolean is tracked in bit 1 of
 * bitField0_. setNeedTag and decoding set that bit, while clearNeedTag and clear reset it.
 * writeTo, computeSerializedSize and equals consult the bit, so a value explicitly set to false is
 * still written. mergeFrom appends ids from unpacked (tag 8) or packed (tag 10) input to those
 * already held and keeps the last needTag read. PatchProxy is consulted first in each overridden
 * and parseFrom method, and its result is returned when supported.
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

public final class ReqOfMGetUserInfo extends MessageNano {
   private static volatile ReqOfMGetUserInfo[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Presence bits; only the lowest bit is used, for needTag_.
    */
   private int bitField0_;
   private boolean needTag_;
   /**
    * Not null after clear(), which installs the shared empty long array.
    */
   public long[] userIdList;

   /**
    * Returns one shared zero-length array, created under InternalNano.LAZY_INIT_LOCK with a second
    * null check so racing threads do not each create one.
    */
   public static ReqOfMGetUserInfo[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new ReqOfMGetUserInfo[0];
            }
         }
      }

      return _emptyArray;
   }

   public boolean getNeedTag() {
      return this.needTag_;
   }

   /**
    * Marks the field present as well as storing it, so false is still serialized.
    */
   public ReqOfMGetUserInfo setNeedTag(boolean needTag) {
      this.needTag_ = needTag;
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasNeedTag() {
      return (this.bitField0_ & 1) != 0;
   }

   public ReqOfMGetUserInfo clearNeedTag() {
      this.needTag_ = false;
      // -2 is ~1, so only the presence bit is cleared and any other bits are kept.
      this.bitField0_ &= -2;
      return this;
   }

   public ReqOfMGetUserInfo() {
      this.clear();
   }

   public ReqOfMGetUserInfo clear() {
      this.bitField0_ = 0;
      this.userIdList = WireFormatNano.EMPTY_LONG_ARRAY;
      this.needTag_ = false;
      this.cachedSize = -1;
      return this;
   }

   @Override
   public boolean equals(Object other) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 52591);
      if (proxyResult.isSupported) {
         return (Boolean)proxyResult.result;
      } else if (other == this) {
         return true;
      } else if (!(other instanceof ReqOfMGetUserInfo)) {
         return false;
      } else {
         ReqOfMGetUserInfo that = (ReqOfMGetUserInfo)other;
         if (!InternalNano.equals(this.userIdList, that.userIdList)) {
            return false;
         } else if ((this.bitField0_ & 1) != (that.bitField0_ & 1)) {
            return false;
         } else {
            return this.needTag_ != that.needTag_ ? false : true;
         }
      }
   }

   @Override
   public int hashCode() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52588);
      if (proxyResult.isSupported) {
         return (Integer)proxyResult.result;
      } else {
         int nameHash = this.getClass().getName().hashCode();
         int idsHash = InternalNano.hashCode(this.userIdList);
         // 1231 and 1237 are the values Boolean.hashCode gives for true and false; presence is
         // left out of the hash, which stays consistent with equals.
         int needTagHash = 1231;
         if (!this.needTag_) {
            needTagHash = 1237;
         }

         return ((nameHash + 527) * 31 + idsHash) * 31 + needTagHash;
      }
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 52589);
      if (!proxyResult.isSupported) {
         int index;
         if (this.userIdList != null && this.userIdList.length > 0) {
            for(index = 0; index < this.userIdList.length; ++index) {
               // Each id is written unpacked with tag 8; the bool follows under field 2 only when
               // its presence bit is set.
               output.writeInt64(1, this.userIdList[index]);
            }
         }

         if ((this.bitField0_ & 1) != 0) {
            output.writeBool(2, this.needTag_);
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52592);
      if (proxyResult.isSupported) {
         return (Integer)proxyResult.result;
      } else {
         int baseSize = super.computeSerializedSize();
         int size = baseSize;
         if (this.userIdList != null) {
            size = baseSize;
            if (this.userIdList.length > 0) {
               int dataSize = 0;

               for(int index = 0; index < this.userIdList.length; ++index) {
                  dataSize += CodedOutputByteBufferNano.computeInt64SizeNoTag(this.userIdList[index]);
               }

               // One tag byte per id plus its varint; e.g. ids {1, 300} give dataSize 1 + 2 = 3
               // and size baseSize + 3 + 2, while a negative id takes ten data bytes.
               size = baseSize + dataSize + this.userIdList.length * 1;
            }
         }

         baseSize = size;
         if ((this.bitField0_ & 1) != 0) {
            // A present bool adds two bytes: tag 16 and a one-byte value.
            baseSize = size + CodedOutputByteBufferNano.computeBoolSize(2, this.needTag_);
         }

         return baseSize;
      }
   }

   @Override
   public ReqOfMGetUserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 52593);
      if (proxyResult.isSupported) {
         return (ReqOfMGetUserInfo)proxyResult.result;
      } else {
         while(true) {
            int tag = input.readTag();
            switch(tag) {
            case 0:
               return this;
            case 8: {
               // Counts the run of consecutive tag-8 entries without moving the reader; the tag
               // just read counts, so the result is at least 1.
               int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
               int oldLength;
               if (this.userIdList == null) {
                  oldLength = 0;
               } else {
                  oldLength = this.userIdList.length;
               }

               // Existing ids are copied first, so repeated occurrences append rather than
               // replace, e.g. held {5} plus a run of two gives three ids.
               long[] ids = new long[arrayLength + oldLength];
               int index = oldLength;
               if (oldLength != 0) {
                  System.arraycopy(this.userIdList, 0, ids, 0, oldLength);
               }

               // Every element but the last is followed by a tag from the same run, which is
               // skipped; the last read stops before the next tag, which the outer loop reads.
               while(index < ids.length - 1) {
                  ids[index] = input.readInt64();
                  input.readTag();
                  ++index;
               }

               ids[index] = input.readInt64();
               this.userIdList = ids;
               break;
            }
            case 10: {
               // packed field: count the values first, then rewind and read them
               int limit = input.pushLimit(input.readRawVarint32());
               int startPos = input.getPosition();

               int count;
               // The first pass counts the varints inside the length limit to size the array, and
               // the reader then rewinds to startPos for the second pass.
               for(count = 0; input.getBytesUntilLimit() > 0; ++count) {
                  input.readInt64();
               }

               input.rewindToPosition(startPos);
               int oldLength;
               if (this.userIdList == null) {
                  oldLength = 0;
               } else {
                  oldLength = this.userIdList.length;
               }

               long[] ids = new long[count + oldLength];
               if (oldLength != 0) {
                  System.arraycopy(this.userIdList, 0, ids, 0, oldLength);
               }

               for(int index = oldLength; index < ids.length; ++index) {
                  ids[index] = input.readInt64();
               }

               this.userIdList = ids;
               // The outer limit is restored only after the packed block is fully consumed.
               input.popLimit(limit);
               break;
            }
            case 16:
               // A later occurrence overwrites an earlier needTag value.
               this.needTag_ = input.readBool();
               this.bitField0_ |= 1;
               break;
            default:
               // Unknown fields are skipped; false from parseUnknownField, on an end-group tag,
               // ends this message.
               if (!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
               }
            }
         }
      }
   }

   /**
    * Decodes a fresh message from a complete byte array; malformed input surfaces as
    * InvalidProtocolBufferNanoException.
    */
   public static ReqOfMGetUserInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 52587);
      if (proxyResult.isSupported) {
         return (ReqOfMGetUserInfo)proxyResult.result;
      } else {
         return MessageNano.mergeFrom(new ReqOfMGetUserInfo(), data);
      }
   }

   public static ReqOfMGetUserInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 52590);
      return proxyResult.isSupported ? (ReqOfMGetUserInfo)proxyResult.result : (new ReqOfMGetUserInfo()).mergeFrom(input);
   }
}
