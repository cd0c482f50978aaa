/*
 * Carries a repeated list of CollectProfileOption messages plus two optional integers, collectType
 * and commonScene, as a protobuf nano message. bitField0_ tracks the integers, with bit 0 for
 * collectType and bit 1 for commonScene. The options array has no presence bit and is written
 * entry by entry. writeTo and computeSerializedSize walk the fields in the same order: options as
 * field 1, collectType as field 2, commonScene as field 3. mergeFrom reads them back, appending
 * options and keeping only listed values for the integers. Several methods first let PatchProxy
 * supply a result instead of running their body.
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

public final class ReqOfReportUserProfile extends MessageNano {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Shared zero-length array, created once under InternalNano.LAZY_INIT_LOCK with a
    * double-checked read of this volatile field.
    */
   private static volatile ReqOfReportUserProfile[] _emptyArray;
   /**
    * Bit 0 (value 1) marks collectType_ as present and bit 1 (value 2) marks commonScene_.
    */
   private int bitField0_;
   /**
    * Public array; null entries are skipped when writing and sizing, and mergeFrom swaps in a
    * longer array holding the old entries followed by the new ones.
    */
   public CollectProfileOption[] options;
   private int collectType_;
   private int commonScene_;

   public static ReqOfReportUserProfile[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new ReqOfReportUserProfile[0];
            }
         }
      }

      return _emptyArray;
   }

   public int getCollectType() {
      return this.collectType_;
   }

   public ReqOfReportUserProfile setCollectType(int collectType) {
      this.collectType_ = collectType;
      // Setting bit 0 makes collectType go out as field 2 even when it is 0.
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasCollectType() {
      boolean has;
      if ((this.bitField0_ & 1) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public ReqOfReportUserProfile clearCollectType() {
      this.collectType_ = 0;
      // -2 clears bit 0 only, leaving the commonScene bit intact.
      this.bitField0_ &= -2;
      return this;
   }

   public int getCommonScene() {
      return this.commonScene_;
   }

   public ReqOfReportUserProfile setCommonScene(int commonScene) {
      this.commonScene_ = commonScene;
      // Bit 1 makes commonScene go out as field 3 even when it is 0.
      this.bitField0_ |= 2;
      return this;
   }

   public boolean hasCommonScene() {
      boolean has;
      if ((this.bitField0_ & 2) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public ReqOfReportUserProfile clearCommonScene() {
      this.commonScene_ = 0;
      // -3 is every bit except bit 1, so only the commonScene presence bit is cleared.
      this.bitField0_ &= -3;
      return this;
   }

   public ReqOfReportUserProfile() {
      this.clear();
   }

   public ReqOfReportUserProfile clear() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53337);
      if (result.isSupported) {
         return (ReqOfReportUserProfile)result.result;
      } else {
         this.bitField0_ = 0;
         // Resets to CollectProfileOption's shared empty array rather than null, so writing and
         // parsing start from length 0.
         this.options = CollectProfileOption.emptyArray();
         this.collectType_ = 0;
         this.commonScene_ = 0;
         // -1 marks the cached size stale so it is recomputed.
         this.cachedSize = -1;
         return this;
      }
   }

   @Override
   public boolean equals(Object o) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 53334);
      if (result.isSupported) {
         return (Boolean)result.result;
      }

      if (o == this) {
         return true;
      }

      if (!(o instanceof ReqOfReportUserProfile)) {
         return false;
      }

      ReqOfReportUserProfile other = (ReqOfReportUserProfile)o;
      // Options are compared first; differing lists end the comparison before the integers are
      // checked.
      if (!InternalNano.equals(this.options, other.options)) {
         return false;
      }

      int ownBits = this.bitField0_;
      int otherBits = other.bitField0_;
      // Each integer must match in both presence bit and value, so a set 0 and an unset field
      // differ.
      return (ownBits & 1) == (otherBits & 1) && this.collectType_ == other.collectType_
            && (ownBits & 2) == (otherBits & 2) && this.commonScene_ == other.commonScene_;
   }

   @Override
   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53330);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         int nameHash = this.getClass().getName().hashCode();
         // Each field folds in with a factor of 31: options hash h, collectType 2 and commonScene
         // 5 give (((nameHash + 527) * 31 + h) * 31 + 2) * 31 + 5.
         return (((nameHash + 527) * 31 + InternalNano.hashCode(this.options)) * 31 + this.collectType_) * 31 + this.commonScene_;
      }
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 53331).isSupported) {
         return;
      }

      // Each non-null option becomes its own length-delimited field 1 entry, in array order.
      if (this.options != null && this.options.length > 0) {
         for(int i = 0; i < this.options.length; ++i) {
            CollectProfileOption option = this.options[i];
            if (option != null) {
               output.writeMessage(1, option);
            }
         }
      }

      // Fields go out in number order 1, 2, 3, and computeSerializedSize checks the same
      // conditions in the same order.
      if ((this.bitField0_ & 1) != 0) {
         output.writeInt32(2, this.collectType_);
      }

      if ((this.bitField0_ & 2) != 0) {
         output.writeInt32(3, this.commonScene_);
      }

      super.writeTo(output);
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53335);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         int size = super.computeSerializedSize();
         // Uses the same null skipping as writeTo, so the computed size matches the written bytes.
         if (this.options != null && this.options.length > 0) {
            for(int i = 0; i < this.options.length; ++i) {
               CollectProfileOption option = this.options[i];
               if (option != null) {
                  size += CodedOutputByteBufferNano.computeMessageSize(1, option);
               }
            }
         }

         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.collectType_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(3, this.commonScene_);
         }

         return size;
      }
   }

   @Override
   public ReqOfReportUserProfile mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 53332);
      if (result.isSupported) {
         return (ReqOfReportUserProfile)result.result;
      }

      while(true) {
         int tag = input.readTag();
         if (tag == 0) {
            return this;
         }

         // 10 is field 1 with length-delimited wire type (1 << 3 | 2).
         if (tag == 10) {
            // Repeated options: grow the array by the number of consecutive entries.
            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
            int i;
            if (this.options == null) {
               i = 0;
            } else {
               i = this.options.length;
            }

            // With 2 existing options and 3 consecutive entries, the new array has 5 slots and the
            // first 2 are copied over.
            CollectProfileOption[] newOptions = new CollectProfileOption[arrayLength + i];
            if (i != 0) {
               System.arraycopy(this.options, 0, newOptions, 0, i);
            }

            // All but the last new entry are read here, each followed by readTag to consume the
            // next entry's tag 10; in the example, i runs through 2 and 3.
            for(; i < newOptions.length - 1; ++i) {
               newOptions[i] = new CollectProfileOption();
               input.readMessage(newOptions[i]);
               input.readTag();
            }

            // The last entry is read without consuming a tag, so the outer loop's readTag sees
            // whatever follows; in the example, i is 4.
            newOptions[i] = new CollectProfileOption();
            input.readMessage(newOptions[i]);
            // Options accumulate across runs of tag 10 and across repeated mergeFrom calls instead
            // of being replaced.
            this.options = newOptions;
         } else if (tag == 16) {
            int value = input.readInt32();
            switch(value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
               this.collectType_ = value;
               this.bitField0_ |= 1;
            }
         } else if (tag == 24) {
            int value = input.readInt32();
            switch(value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
               this.commonScene_ = value;
               this.bitField0_ |= 2;
            }
         } else if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
         }
      }
   }

   public static ReqOfReportUserProfile parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 53336);
      if (result.isSupported) {
         return (ReqOfReportUserProfile)result.result;
      }

      // Parses a whole byte array into a new message; malformed data raises
      // InvalidProtocolBufferNanoException.
      return MessageNano.mergeFrom(new ReqOfReportUserProfile(), data);
   }

   public static ReqOfReportUserProfile parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 53333);
      if (result.isSupported) {
         return (ReqOfReportUserProfile)result.result;
      }

      // Reads into a fresh instance, so options start empty and are not appended to older entries.
      return (new ReqOfReportUserProfile()).mergeFrom(input);
   }
}
