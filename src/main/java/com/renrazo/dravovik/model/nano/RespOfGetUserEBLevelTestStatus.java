/*
 * Holds one protobuf-nano response with an error number, error text, an unfinished test id and a
 * level, and converts it to and from the wire format. Each field's presence is one bit in
 * bitField0_: setters and mergeFrom set it, the clearX methods drop it, and writeTo,
 * computeSerializedSize and equals read it. Several methods first call PatchProxy.proxy with their
 * own numeric id, and when the result reports isSupported they return that result instead of
 * running their own body.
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

public final class RespOfGetUserEBLevelTestStatus extends MessageNano {
   /**
    * Passed to every PatchProxy.proxy call below; nothing in this class assigns it.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Volatile, so a thread that reads it as non-null after the double-checked creation in
    * emptyArray also sees the finished array.
    */
   private static volatile RespOfGetUserEBLevelTestStatus[] _emptyArray;
   /**
    * Presence bits are 1 for errNo_, 2 for errTips_, 4 for unfinishedTestId_ and 8 for level_. A
    * field whose bit is clear is neither written nor counted in the size, whatever value it holds.
    */
   private int bitField0_;
   private int errNo_;
   private String errTips_;
   private int level_;
   private long unfinishedTestId_;

   /**
    * Going through clear() puts every value at its default with no presence bits, so a fresh
    * instance writes none of its four fields.
    */
   public RespOfGetUserEBLevelTestStatus() {
      this.clear();
   }

   public static RespOfGetUserEBLevelTestStatus[] emptyArray() {
      // lazily created, double-checked under the shared nano lock
      if (_emptyArray == null) {
         synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new RespOfGetUserEBLevelTestStatus[0];
            }
         }
      }

      return _emptyArray;
   }

   /**
    * Builds a new instance and lets mergeFrom read fields from input until it stops.
    */
   public static RespOfGetUserEBLevelTestStatus parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 55760);
      if (result.isSupported) {
         return (RespOfGetUserEBLevelTestStatus)result.result;
      }
      return new RespOfGetUserEBLevelTestStatus().mergeFrom(input);
   }

   /**
    * MessageNano.mergeFrom parses the whole array and reports malformed data as
    * InvalidProtocolBufferNanoException instead of a plain IOException.
    */
   public static RespOfGetUserEBLevelTestStatus parseFrom(byte[] bytes) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{bytes}, (Object)null, changeQuickRedirect, true, 55757);
      if (result.isSupported) {
         return (RespOfGetUserEBLevelTestStatus)result.result;
      }
      return MessageNano.mergeFrom(new RespOfGetUserEBLevelTestStatus(), bytes);
   }

   /**
    * Values and presence bits are reset together. A cachedSize of -1 marks the cached serialized
    * size as stale, so it is recomputed the next time it is needed.
    */
   public RespOfGetUserEBLevelTestStatus clear() {
      this.bitField0_ = 0;
      this.errNo_ = 0;
      this.errTips_ = "";
      this.unfinishedTestId_ = 0L;
      this.level_ = 0;
      this.cachedSize = -1;
      return this;
   }

   public RespOfGetUserEBLevelTestStatus clearErrNo() {
      this.errNo_ = 0;
      // -2 is ~1, so only the errNo_ bit drops; for example, bitField0_ 11 (0b1011) becomes 10.
      this.bitField0_ &= -2;
      return this;
   }

   public RespOfGetUserEBLevelTestStatus clearErrTips() {
      this.errTips_ = "";
      // -3 is ~2, which drops only the errTips_ bit.
      this.bitField0_ &= -3;
      return this;
   }

   public RespOfGetUserEBLevelTestStatus clearLevel() {
      this.level_ = 0;
      // -9 is ~8; for example, bitField0_ 11 becomes 3, which keeps the errNo_ and errTips_ bits
      // and drops level_.
      this.bitField0_ &= -9;
      return this;
   }

   public RespOfGetUserEBLevelTestStatus clearUnfinishedTestId() {
      this.unfinishedTestId_ = 0L;
      // -5 is ~4, which drops only the unfinishedTestId_ bit.
      this.bitField0_ &= -5;
      return this;
   }

   @Override
   public boolean equals(Object o) {
      boolean equal = true;
      // Two messages match only when every field has the same presence bit and the same stored
      // value. Each value is compared whether or not its bit is set.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 55755);
      boolean ret;
      if (result.isSupported) {
         ret = (Boolean)result.result;
      } else {
         if (o == this) {
            return true;
         }

         if (!(o instanceof RespOfGetUserEBLevelTestStatus)) {
            return false;
         }

         RespOfGetUserEBLevelTestStatus other = (RespOfGetUserEBLevelTestStatus)o;
         boolean same;
         if ((this.bitField0_ & 1) == (other.bitField0_ & 1)) {
            same = true;
         } else {
            same = false;
         }

         if (!same) {
            return false;
         }

         if (this.errNo_ == other.errNo_) {
            same = true;
         } else {
            same = false;
         }

         if (!same) {
            return false;
         }

         if ((this.bitField0_ & 2) == (other.bitField0_ & 2)) {
            same = true;
         } else {
            same = false;
         }

         if (!same) {
            return false;
         }

         // This relies on errTips_ being non-null, which clear() and setErrTips keep true.
         if (!this.errTips_.equals(other.errTips_)) {
            return false;
         }

         if ((this.bitField0_ & 4) == (other.bitField0_ & 4)) {
            same = true;
         } else {
            same = false;
         }

         if (!same) {
            return false;
         }

         if (this.unfinishedTestId_ == other.unfinishedTestId_) {
            same = true;
         } else {
            same = false;
         }

         if (!same) {
            return false;
         }

         boolean levelSame;
         if ((this.bitField0_ & 8) == (other.bitField0_ & 8)) {
            levelSame = true;
         } else {
            levelSame = false;
         }

         ret = equal;
         if (!levelSame) {
            return false;
         }

         if (this.level_ == other.level_) {
            levelSame = true;
         } else {
            levelSame = false;
         }

         if (!levelSame) {
            return false;
         }
      }

      return ret;
   }

   public int getErrNo() {
      return this.errNo_;
   }

   public String getErrTips() {
      return this.errTips_;
   }

   /**
    * This can hold a value outside 0 to 2 when it was set through setLevel, because only mergeFrom
    * filters level values.
    */
   public int getLevel() {
      return this.level_;
   }

   /**
    * Returns 0 both when the field is absent and when it holds 0; hasUnfinishedTestId tells the
    * two apart.
    */
   public long getUnfinishedTestId() {
      return this.unfinishedTestId_;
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

   public boolean hasLevel() {
      boolean has;
      if ((this.bitField0_ & 8) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public boolean hasUnfinishedTestId() {
      boolean has;
      if ((this.bitField0_ & 4) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   @Override
   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55753);
      int hash;
      if (result.isSupported) {
         hash = (Integer)result.result;
      } else {
         // 527 is 17*31. The hash mixes the class name and every value but no presence bits, which
         // still agrees with equals because equal messages have equal values.
         hash = ((527 + this.getClass().getName().hashCode()) * 31 + this.errNo_) * 31 + this.errTips_.hashCode();
         long testId = this.unfinishedTestId_;
         // The long is folded into an int by xoring its halves; for example, 0x100000002 yields 1
         // ^ 2 = 3.
         hash = (hash * 31 + (int)(testId ^ testId >>> 32)) * 31 + this.level_;
      }

      return hash;
   }

   @Override
   public RespOfGetUserEBLevelTestStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 55759);
      if (result.isSupported) {
         return (RespOfGetUserEBLevelTestStatus)result.result;
      } else {
         while(true) {
            // Each tag is the field number shifted left by 3 plus the wire type: 8 is field 1
            // varint, 18 is field 2 length-delimited, 24 is field 3 varint and 32 is field 4
            // varint. A tag of 0 means the input has ended.
            int tag = input.readTag();
            if (tag == 0) {
               return this;
            }

            if (tag != 8) {
               if (tag != 18) {
                  if (tag != 24) {
                     if (tag == 32) {
                        // The int32 is read even when it is dropped, so the stream moves on to the
                        // next tag. The level bit then keeps whatever state it had before.
                        int value = input.readInt32();
                        // unknown level values are ignored
                        switch(value) {
                        case 0:
                        case 1:
                        case 2:
                           this.level_ = value;
                           this.bitField0_ |= 8;
                        default:
                           break;
                        }
                     } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                     }
                  } else {
                     // If a field number appears again, the later value overwrites the earlier
                     // one.
                     this.unfinishedTestId_ = input.readInt64();
                     this.bitField0_ |= 4;
                  }
               } else {
                  this.errTips_ = input.readString();
                  this.bitField0_ |= 2;
               }
            } else {
               this.errNo_ = input.readInt32();
               this.bitField0_ |= 1;
            }
         }
      }
   }

   public RespOfGetUserEBLevelTestStatus setErrNo(int errNo) {
      this.errNo_ = errNo;
      this.bitField0_ |= 1;
      return this;
   }

   public RespOfGetUserEBLevelTestStatus setErrTips(String errTips) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 55758);
      if (result.isSupported) {
         return (RespOfGetUserEBLevelTestStatus)result.result;
      } else if (errTips == null) {
         // Rejecting null keeps errTips_ usable by equals and hashCode.
         throw new NullPointerException();
      } else {
         this.errTips_ = errTips;
         this.bitField0_ |= 2;
         return this;
      }
   }

   /**
    * Accepts any int, unlike mergeFrom, which keeps only 0, 1 and 2.
    */
   public RespOfGetUserEBLevelTestStatus setLevel(int level) {
      this.level_ = level;
      this.bitField0_ |= 8;
      return this;
   }

   public RespOfGetUserEBLevelTestStatus setUnfinishedTestId(long unfinishedTestId) {
      this.unfinishedTestId_ = unfinishedTestId;
      this.bitField0_ |= 4;
      return this;
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55756);
      int size;
      if (result.isSupported) {
         size = (Integer)result.result;
      } else {
         // Starts from the base class's size and adds the tag and payload of each present field.
         // For example, errNo_ = 5 alone adds 2 bytes, while a negative errNo_ costs 10 payload
         // bytes as a sign-extended varint.
         size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
         }

         if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.unfinishedTestId_);
         }

         if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(4, this.level_);
         }
      }

      return size;
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 55754).isSupported) {
         // Fields are written in ascending field-number order, each only when its presence bit is
         // set, which matches what computeSerializedSize counts.
         if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
         }

         if ((this.bitField0_ & 4) != 0) {
            output.writeInt64(3, this.unfinishedTestId_);
         }

         if ((this.bitField0_ & 8) != 0) {
            output.writeInt32(4, this.level_);
         }

         // The base class writes after the four known fields.
         super.writeTo(output);
      }
   }
}
