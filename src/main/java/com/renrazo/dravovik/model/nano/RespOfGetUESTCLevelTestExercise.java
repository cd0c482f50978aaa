/*
 * Holds a protocol-buffer nano response message and a nested group-info message, with code to
 * build them, compare them, serialize them and parse them. The outer message has seven optional
 * scalars (error number and tips, a test id, a next group id, group index and count, and a
 * has-more flag) plus two nested messages. Scalar presence is tracked in bitField0_. Setters and
 * mergeFrom set those bits, and writeTo and computeSerializedSize read them, while nested messages
 * count as present when non-null. Bytes come in through parseFrom, which fills a freshly cleared
 * instance through mergeFrom. Several methods first call PatchProxy.proxy and return its result
 * instead of running their body when it reports isSupported.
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

public final class RespOfGetUESTCLevelTestExercise extends MessageNano {
   /**
    * Zero-length array created lazily by emptyArray. It is volatile so that the unlocked first
    * read in emptyArray sees a fully published value.
    */
   private static volatile RespOfGetUESTCLevelTestExercise[] _emptyArray;
   /**
    * Static value passed to every PatchProxy.proxy call in this class; the nested class declares
    * its own.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Presence bits for the scalars: 1 errNo, 2 errTips, 4 testId, 8 nextLaoExerciseGroupId, 16
    * groupIdx, 32 groupsCnt, 64 hasMore. The two message fields take no bit, and null means
    * absent.
    */
   private int bitField0_;
   private int errNo_;
   private String errTips_;
   private int groupIdx_;
   private int groupsCnt_;
   private boolean hasMore_;
   /**
    * Nested message for field 5. It is present when non-null, and mergeFrom creates it on first
    * sight of its tag.
    */
   public RespOfGetUESTCLevelTestExercise.LAOLevelTestExerciseGroupInfo laoLevelTestExerciseGroupInfo;
   private long nextLaoExerciseGroupId_;
   private long testId_;
   /**
    * Nested message for field 4, handled the same way as the group info: null means absent.
    */
   public VocabLevelTestExercise vocabLevelTestExercise;

   /**
    * Returns one shared empty array to all callers. The second null check inside the lock stops
    * two racing threads from each creating their own.
    */
   public static RespOfGetUESTCLevelTestExercise[] emptyArray() {
      if (_emptyArray == null) {
         synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new RespOfGetUESTCLevelTestExercise[0];
            }
         }
      }

      return _emptyArray;
   }

   public int getErrNo() {
      return this.errNo_;
   }

   /**
    * Setting marks the field present, so even an errNo of 0 is written by writeTo once set.
    */
   public RespOfGetUESTCLevelTestExercise setErrNo(int errNo) {
      this.errNo_ = errNo;
      this.bitField0_ |= 1;
      return this;
   }

   /**
    * Reports presence from bit 1 rather than from the value, so a value of 0 set explicitly still
    * counts as present.
    */
   public boolean hasErrNo() {
      boolean has;
      if ((this.bitField0_ & 1) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public RespOfGetUESTCLevelTestExercise clearErrNo() {
      this.errNo_ = 0;
      // -2 is ~1 in two's complement, so this clears only the errNo presence bit; the other masks
      // in the clear methods follow the same pattern.
      this.bitField0_ &= -2;
      return this;
   }

   public String getErrTips() {
      return this.errTips_;
   }

   public RespOfGetUESTCLevelTestExercise setErrTips(String errTips) {
      // When the proxy reports isSupported, its result is returned and neither the null check nor
      // the assignment runs.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 55689);
      if (proxyResult.isSupported) {
         return (RespOfGetUESTCLevelTestExercise)proxyResult.result;
      } else if (errTips == null) {
         // Rejecting null keeps errTips_ non-null, which equals, hashCode and writeTo rely on when
         // they call methods on it without checking.
         throw new NullPointerException();
      } else {
         this.errTips_ = errTips;
         this.bitField0_ |= 2;
         return this;
      }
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

   public RespOfGetUESTCLevelTestExercise clearErrTips() {
      // Resets to the empty string rather than null, for the same reason the setter refuses null.
      this.errTips_ = "";
      this.bitField0_ &= -3;
      return this;
   }

   public long getTestId() {
      return this.testId_;
   }

   public RespOfGetUESTCLevelTestExercise setTestId(long testId) {
      this.testId_ = testId;
      this.bitField0_ |= 4;
      return this;
   }

   public boolean hasTestId() {
      boolean has;
      if ((this.bitField0_ & 4) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public RespOfGetUESTCLevelTestExercise clearTestId() {
      this.testId_ = 0L;
      this.bitField0_ &= -5;
      return this;
   }

   public long getNextLaoExerciseGroupId() {
      return this.nextLaoExerciseGroupId_;
   }

   /**
    * This field uses presence bit 8 but field number 6 on the wire. Bits and field numbers differ
    * because the message fields 4 and 5 take no bit.
    */
   public RespOfGetUESTCLevelTestExercise setNextLaoExerciseGroupId(long nextLaoExerciseGroupId) {
      this.nextLaoExerciseGroupId_ = nextLaoExerciseGroupId;
      this.bitField0_ |= 8;
      return this;
   }

   public boolean hasNextLaoExerciseGroupId() {
      boolean has;
      if ((this.bitField0_ & 8) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public RespOfGetUESTCLevelTestExercise clearNextLaoExerciseGroupId() {
      this.nextLaoExerciseGroupId_ = 0L;
      this.bitField0_ &= -9;
      return this;
   }

   public int getGroupIdx() {
      return this.groupIdx_;
   }

   public RespOfGetUESTCLevelTestExercise setGroupIdx(int groupIdx) {
      this.groupIdx_ = groupIdx;
      this.bitField0_ |= 16;
      return this;
   }

   public boolean hasGroupIdx() {
      boolean has;
      if ((this.bitField0_ & 16) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public RespOfGetUESTCLevelTestExercise clearGroupIdx() {
      this.groupIdx_ = 0;
      this.bitField0_ &= -17;
      return this;
   }

   public int getGroupsCnt() {
      return this.groupsCnt_;
   }

   public RespOfGetUESTCLevelTestExercise setGroupsCnt(int groupsCnt) {
      this.groupsCnt_ = groupsCnt;
      this.bitField0_ |= 32;
      return this;
   }

   public boolean hasGroupsCnt() {
      boolean has;
      if ((this.bitField0_ & 32) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public RespOfGetUESTCLevelTestExercise clearGroupsCnt() {
      this.groupsCnt_ = 0;
      this.bitField0_ &= -33;
      return this;
   }

   /**
    * Returns the flag itself; hasHasMore below reports whether the flag was ever set.
    */
   public boolean getHasMore() {
      return this.hasMore_;
   }

   public RespOfGetUESTCLevelTestExercise setHasMore(boolean hasMore) {
      this.hasMore_ = hasMore;
      this.bitField0_ |= 64;
      return this;
   }

   public boolean hasHasMore() {
      boolean has;
      if ((this.bitField0_ & 64) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public RespOfGetUESTCLevelTestExercise clearHasMore() {
      this.hasMore_ = false;
      this.bitField0_ &= -65;
      return this;
   }

   /**
    * Going through clear() leaves every field at its default and every presence bit at zero.
    */
   public RespOfGetUESTCLevelTestExercise() {
      this.clear();
   }

   /**
    * Resets every field and presence bit at once and returns this for chaining. Unlike the nested
    * class's clear, it does not consult the proxy.
    */
   public RespOfGetUESTCLevelTestExercise clear() {
      this.bitField0_ = 0;
      this.errNo_ = 0;
      this.errTips_ = "";
      this.testId_ = 0L;
      this.vocabLevelTestExercise = null;
      this.laoLevelTestExerciseGroupInfo = null;
      this.nextLaoExerciseGroupId_ = 0L;
      this.groupIdx_ = 0;
      this.groupsCnt_ = 0;
      this.hasMore_ = false;
      // A cachedSize of -1 marks the serialized size as not computed, so a later size query
      // recomputes it instead of reusing a value from before the reset.
      this.cachedSize = -1;
      return this;
   }

   /**
    * Two messages are equal when each presence bit matches and each value matches. Nested messages
    * compare through their own equals, and two nulls count as equal.
    */
   public boolean equals(Object o) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 55692);
      if (proxyResult.isSupported) {
         return (Boolean)proxyResult.result;
      } else if (o == this) {
         return true;
      } else if (!(o instanceof RespOfGetUESTCLevelTestExercise)) {
         return false;
      } else {
         RespOfGetUESTCLevelTestExercise other = (RespOfGetUESTCLevelTestExercise)o;
         int bits = this.bitField0_;
         int otherBits = other.bitField0_;
         // Values are compared even when the bit is clear; this works because each clear method
         // restores the default value along with the bit. errTips_ is compared by content.
         if ((bits & 1) == (otherBits & 1) && this.errNo_ == other.errNo_ && (bits & 2) == (otherBits & 2) && this.errTips_.equals(other.errTips_) && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.testId_ == other.testId_) {
            VocabLevelTestExercise vocab = this.vocabLevelTestExercise;
            if (vocab == null) {
               if (other.vocabLevelTestExercise != null) {
                  return false;
               }
            } else if (!vocab.equals(other.vocabLevelTestExercise)) {
               return false;
            }

            RespOfGetUESTCLevelTestExercise.LAOLevelTestExerciseGroupInfo groupInfo = this.laoLevelTestExerciseGroupInfo;
            if (groupInfo == null) {
               if (other.laoLevelTestExerciseGroupInfo != null) {
                  return false;
               }
            } else if (!groupInfo.equals(other.laoLevelTestExerciseGroupInfo)) {
               return false;
            }

            bits = this.bitField0_;
            otherBits = other.bitField0_;
            // The remaining four scalars are checked bit and value together; any mismatch falls
            // through to the final false.
            if ((bits & 8) == (otherBits & 8) && this.nextLaoExerciseGroupId_ == other.nextLaoExerciseGroupId_ && (bits & 16) == (otherBits & 16) && this.groupIdx_ == other.groupIdx_ && (bits & 32) == (otherBits & 32) && this.groupsCnt_ == other.groupsCnt_ && (bits & 64) == (otherBits & 64) && this.hasMore_ == other.hasMore_) {
               return true;
            }
         }

         return false;
      }
   }

   public int hashCode() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55690);
      if (proxyResult.isSupported) {
         return (Integer)proxyResult.result;
      } else {
         // 527 is 17 × 31. Because the class name enters the hash, another message class with the
         // same field values hashes differently.
         int result = (((527 + this.getClass().getName().hashCode()) * 31 + this.errNo_) * 31 + this.errTips_.hashCode()) * 31;
         long longValue = this.testId_;
         VocabLevelTestExercise vocab = this.vocabLevelTestExercise;
         // Folds the 64-bit id into 32 bits by XOR of its halves. For example, testId 4294967297
         // (0x100000001) gives 0x100000000, whose low 32 bits are 0.
         result = (result + (int)(longValue ^ longValue >>> 32)) * 31;
         int groupInfoHash = 0;
         int vocabHash;
         if (vocab == null) {
            vocabHash = 0;
         } else {
            vocabHash = this.vocabLevelTestExercise.hashCode();
         }

         // A null nested message contributes 0. Presence bits are left out, yet equal messages
         // still hash alike because equals also requires equal values.
         result = 31 * (result + vocabHash);
         RespOfGetUESTCLevelTestExercise.LAOLevelTestExerciseGroupInfo groupInfo = this.laoLevelTestExerciseGroupInfo;
         if (groupInfo != null) {
            groupInfoHash = this.laoLevelTestExerciseGroupInfo.hashCode();
         }

         result += groupInfoHash;
         result *= 31;
         longValue = this.nextLaoExerciseGroupId_;
         result = (((result + (int)(longValue ^ longValue >>> 32)) * 31 + this.groupIdx_) * 31 + this.groupsCnt_) * 31;
         int hasMoreHash;
         // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
         if (this.hasMore_) {
            hasMoreHash = 1231;
         } else {
            hasMoreHash = 1237;
         }

         return result + hasMoreHash;
      }
   }

   /**
    * Emits each present field under its field number, in ascending order. The conditions here must
    * stay in step with computeSerializedSize, or a size computed ahead of writing would not match
    * the bytes written.
    */
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      // When the proxy reports isSupported, nothing is written by this method.
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 55691).isSupported) {
         if ((this.bitField0_ & 1) != 0) {
            // int32 values are varints, so a negative errNo is sign-extended to ten bytes plus a
            // one-byte tag.
            output.writeInt32(1, this.errNo_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
         }

         if ((this.bitField0_ & 4) != 0) {
            output.writeInt64(3, this.testId_);
         }

         // Message fields are written whenever non-null, with no presence check, as a
         // length-prefixed field 4.
         if (this.vocabLevelTestExercise != null) {
            output.writeMessage(4, this.vocabLevelTestExercise);
         }

         if (this.laoLevelTestExerciseGroupInfo != null) {
            output.writeMessage(5, this.laoLevelTestExerciseGroupInfo);
         }

         if ((this.bitField0_ & 8) != 0) {
            output.writeInt64(6, this.nextLaoExerciseGroupId_);
         }

         if ((this.bitField0_ & 16) != 0) {
            output.writeInt32(7, this.groupIdx_);
         }

         if ((this.bitField0_ & 32) != 0) {
            output.writeInt32(8, this.groupsCnt_);
         }

         if ((this.bitField0_ & 64) != 0) {
            output.writeBool(9, this.hasMore_);
         }

         // Runs after this message's own fields, so anything the base class writes follows them.
         super.writeTo(output);
      }
   }

   /**
    * Adds the tag-plus-value size of exactly the fields writeTo emits, under the same conditions.
    * size and total swap roles at each step but always hold the running sum.
    */
   public int computeSerializedSize() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55693);
      if (proxyResult.isSupported) {
         return (Integer)proxyResult.result;
      } else {
         int size = super.computeSerializedSize();
         int total = size;
         if ((this.bitField0_ & 1) != 0) {
            // For example, errNo 5 adds 2 bytes (one tag byte, one value byte), and a set hasMore
            // also adds 2, so together they add 4 to the base size.
            total = size + CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
         }

         size = total;
         if ((this.bitField0_ & 2) != 0) {
            size = total + CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
         }

         total = size;
         if ((this.bitField0_ & 4) != 0) {
            total = size + CodedOutputByteBufferNano.computeInt64Size(3, this.testId_);
         }

         size = total;
         if (this.vocabLevelTestExercise != null) {
            size = total + CodedOutputByteBufferNano.computeMessageSize(4, this.vocabLevelTestExercise);
         }

         total = size;
         if (this.laoLevelTestExerciseGroupInfo != null) {
            total = size + CodedOutputByteBufferNano.computeMessageSize(5, this.laoLevelTestExerciseGroupInfo);
         }

         size = total;
         if ((this.bitField0_ & 8) != 0) {
            size = total + CodedOutputByteBufferNano.computeInt64Size(6, this.nextLaoExerciseGroupId_);
         }

         total = size;
         if ((this.bitField0_ & 16) != 0) {
            total = size + CodedOutputByteBufferNano.computeInt32Size(7, this.groupIdx_);
         }

         size = total;
         if ((this.bitField0_ & 32) != 0) {
            size = total + CodedOutputByteBufferNano.computeInt32Size(8, this.groupsCnt_);
         }

         total = size;
         if ((this.bitField0_ & 64) != 0) {
            total = size + CodedOutputByteBufferNano.computeBoolSize(9, this.hasMore_);
         }

         return total;
      }
   }

   /**
    * Reads tags until tag 0 (end of input) and dispatches on the full tag, which is the field
    * number times 8 plus the wire type: 18 is field 2 length-delimited and 42 is field 5 (5 × 8 +
    * 2). Nothing is cleared first, so reading into a filled message merges into it.
    */
   public RespOfGetUESTCLevelTestExercise mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 55695);
      if (proxyResult.isSupported) {
         return (RespOfGetUESTCLevelTestExercise)proxyResult.result;
      } else {
         while(true) {
            int tag = input.readTag();
            if (tag != 0) {
               // Tag 8 (errNo, field 1 varint) is handled in the else branch at the bottom.
               if (tag != 8) {
                  if (tag == 18) {
                     this.errTips_ = input.readString();
                     this.bitField0_ |= 2;
                     continue;
                  }

                  if (tag == 24) {
                     this.testId_ = input.readInt64();
                     this.bitField0_ |= 4;
                     continue;
                  }

                  if (tag == 34) {
                     // An existing nested message is reused, so a repeated field 4 in the input
                     // merges into it instead of replacing it.
                     if (this.vocabLevelTestExercise == null) {
                        this.vocabLevelTestExercise = new VocabLevelTestExercise();
                     }

                     input.readMessage(this.vocabLevelTestExercise);
                     continue;
                  }

                  if (tag == 42) {
                     // Same reuse as for field 4: later occurrences of field 5 merge into the
                     // group info already read.
                     if (this.laoLevelTestExerciseGroupInfo == null) {
                        this.laoLevelTestExerciseGroupInfo = new RespOfGetUESTCLevelTestExercise.LAOLevelTestExerciseGroupInfo();
                     }

                     input.readMessage(this.laoLevelTestExerciseGroupInfo);
                     continue;
                  }

                  if (tag == 48) {
                     this.nextLaoExerciseGroupId_ = input.readInt64();
                     this.bitField0_ |= 8;
                     continue;
                  }

                  if (tag == 56) {
                     this.groupIdx_ = input.readInt32();
                     this.bitField0_ |= 16;
                     continue;
                  }

                  if (tag == 64) {
                     this.groupsCnt_ = input.readInt32();
                     this.bitField0_ |= 32;
                     continue;
                  }

                  if (tag == 72) {
                     this.hasMore_ = input.readBool();
                     this.bitField0_ |= 64;
                     continue;
                  }

                  // Unrecognized tags are skipped. When parseUnknownField returns false, as for an
                  // end-group tag, the loop falls through and returns.
                  if (WireFormatNano.parseUnknownField(input, tag)) {
                     continue;
                  }
               } else {
                  this.errNo_ = input.readInt32();
                  this.bitField0_ |= 1;
                  continue;
               }
            }

            // Reached on tag 0 or on an unknown tag that cannot be skipped.
            return this;
         }
      }
   }

   /**
    * Fills a freshly cleared instance from the whole array through MessageNano.mergeFrom, which
    * throws InvalidProtocolBufferNanoException on malformed bytes.
    */
   public static RespOfGetUESTCLevelTestExercise parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 55694);
      return proxyResult.isSupported ? (RespOfGetUESTCLevelTestExercise)proxyResult.result : MessageNano.mergeFrom(new RespOfGetUESTCLevelTestExercise(), data);
   }

   /**
    * Reads from a stream the caller already positioned, stopping at its end or at a tag that
    * cannot be skipped.
    */
   public static RespOfGetUESTCLevelTestExercise parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 55696);
      return proxyResult.isSupported ? (RespOfGetUESTCLevelTestExercise)proxyResult.result : (new RespOfGetUESTCLevelTestExercise()).mergeFrom(input);
   }

   /**
    * Group info message with field 1 for the group id (int64), field 2 for repeated chunk
    * messages, field 3 for the title, and field 4 for a level that parsing keeps only when it is 0
    * through 4.
    */
   public static final class LAOLevelTestExerciseGroupInfo extends MessageNano {
      private static volatile RespOfGetUESTCLevelTestExercise.LAOLevelTestExerciseGroupInfo[] _emptyArray;
      public static ChangeQuickRedirect changeQuickRedirect;
      /**
       * Presence bits: 1 exerciseGroupId, 2 title, 4 lAOLevel. The chunk array has no bit and is
       * written when it has elements.
       */
      private int bitField0_;
      private long exerciseGroupId_;
      private int lAOLevel_;
      /**
       * Set to the shared empty array by clear. mergeFrom replaces it with a larger copy instead
       * of editing it in place, so the shared array is never written to.
       */
      public LAOLevelTestChunk[] laoLevelTestExercises;
      private String title_;

      public static RespOfGetUESTCLevelTestExercise.LAOLevelTestExerciseGroupInfo[] emptyArray() {
         if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
               if (_emptyArray == null) {
                  _emptyArray = new RespOfGetUESTCLevelTestExercise.LAOLevelTestExerciseGroupInfo[0];
               }
            }
         }

         return _emptyArray;
      }

      public long getExerciseGroupId() {
         return this.exerciseGroupId_;
      }

      public RespOfGetUESTCLevelTestExercise.LAOLevelTestExerciseGroupInfo setExerciseGroupId(long exerciseGroupId) {
         this.exerciseGroupId_ = exerciseGroupId;
         this.bitField0_ |= 1;
         return this;
      }

      public boolean hasExerciseGroupId() {
         boolean has;
         if ((this.bitField0_ & 1) != 0) {
            has = true;
         } else {
            has = false;
         }

         return has;
      }

      public RespOfGetUESTCLevelTestExercise.LAOLevelTestExerciseGroupInfo clearExerciseGroupId() {
         this.exerciseGroupId_ = 0L;
         this.bitField0_ &= -2;
         return this;
      }

      public String getTitle() {
         return this.title_;
      }

      /**
       * Rejects null for the same reason as setErrTips, since equals and hashCode call methods on
       * title_.
       */
      public RespOfGetUESTCLevelTestExercise.LAOLevelTestExerciseGroupInfo setTitle(String title) {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 55686);
         if (proxyResult.isSupported) {
            return (RespOfGetUESTCLevelTestExercise.LAOLevelTestExerciseGroupInfo)proxyResult.result;
         } else if (title == null) {
            throw new NullPointerException();
         } else {
            this.title_ = title;
            this.bitField0_ |= 2;
            return this;
         }
      }

      public boolean hasTitle() {
         boolean has;
         if ((this.bitField0_ & 2) != 0) {
            has = true;
         } else {
            has = false;
         }

         return has;
      }

      public RespOfGetUESTCLevelTestExercise.LAOLevelTestExerciseGroupInfo clearTitle() {
         this.title_ = "";
         this.bitField0_ &= -3;
         return this;
      }

      public int getLAOLevel() {
         return this.lAOLevel_;
      }

      /**
       * Accepts any int, while mergeFrom keeps only 0 to 4, so an out-of-range value set here is
       * still written by writeTo.
       */
      public RespOfGetUESTCLevelTestExercise.LAOLevelTestExerciseGroupInfo setLAOLevel(int lAOLevel) {
         this.lAOLevel_ = lAOLevel;
         this.bitField0_ |= 4;
         return this;
      }

      public boolean hasLAOLevel() {
         boolean has;
         if ((this.bitField0_ & 4) != 0) {
            has = true;
         } else {
            has = false;
         }

         return has;
      }

      public RespOfGetUESTCLevelTestExercise.LAOLevelTestExerciseGroupInfo clearLAOLevel() {
         this.lAOLevel_ = 0;
         this.bitField0_ &= -5;
         return this;
      }

      public LAOLevelTestExerciseGroupInfo() {
         this.clear();
      }

      public RespOfGetUESTCLevelTestExercise.LAOLevelTestExerciseGroupInfo clear() {
         // When the proxy reports isSupported, its result is returned and none of the fields below
         // are reset.
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55687);
         if (proxyResult.isSupported) {
            return (RespOfGetUESTCLevelTestExercise.LAOLevelTestExerciseGroupInfo)proxyResult.result;
         } else {
            this.bitField0_ = 0;
            this.exerciseGroupId_ = 0L;
            // The shared empty array keeps laoLevelTestExercises non-null without allocating a new
            // array per instance.
            this.laoLevelTestExercises = LAOLevelTestChunk.emptyArray();
            this.title_ = "";
            this.lAOLevel_ = 0;
            this.cachedSize = -1;
            return this;
         }
      }

      /**
       * Compares the group id with its bit, then the chunk arrays through InternalNano.equals,
       * then the title and level with their bits. The equal flag only carries the outcome.
       */
      public boolean equals(Object o) {
         boolean equal = true;
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 55683);
         if (proxyResult.isSupported) {
            return (Boolean)proxyResult.result;
         } else if (o == this) {
            return true;
         } else if (!(o instanceof RespOfGetUESTCLevelTestExercise.LAOLevelTestExerciseGroupInfo)) {
            return false;
         } else {
            RespOfGetUESTCLevelTestExercise.LAOLevelTestExerciseGroupInfo other = (RespOfGetUESTCLevelTestExercise.LAOLevelTestExerciseGroupInfo)o;
            int bits = this.bitField0_;
            int otherBits = other.bitField0_;
            if ((bits & 1) == (otherBits & 1) && this.exerciseGroupId_ == other.exerciseGroupId_) {
               if (!InternalNano.equals(this.laoLevelTestExercises, other.laoLevelTestExercises)) {
                  return false;
               } else if ((this.bitField0_ & 2) == (other.bitField0_ & 2) && this.title_.equals(other.title_) && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.lAOLevel_ == other.lAOLevel_) {
                  return equal;
               } else {
                  equal = false;
                  return equal;
               }
            } else {
               equal = false;
               return equal;
            }
         }
      }

      public int hashCode() {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55680);
         if (proxyResult.isSupported) {
            return (Integer)proxyResult.result;
         } else {
            int result = (527 + this.getClass().getName().hashCode()) * 31;
            long groupId = this.exerciseGroupId_;
            // Chunks are hashed through InternalNano.hashCode, so the result follows element
            // values in the same way equals compares them.
            return (((result + (int)(groupId ^ groupId >>> 32)) * 31 + InternalNano.hashCode(this.laoLevelTestExercises)) * 31 + this.title_.hashCode()) * 31 + this.lAOLevel_;
         }
      }

      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 55681).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
               output.writeInt64(1, this.exerciseGroupId_);
            }

            // Each non-null chunk is written as its own field 2 entry in array order. Null
            // elements are skipped, so they do not come back after a round trip.
            if (this.laoLevelTestExercises != null && this.laoLevelTestExercises.length > 0) {
               for(int i = 0; i < this.laoLevelTestExercises.length; ++i) {
                  LAOLevelTestChunk chunk = this.laoLevelTestExercises[i];
                  if (chunk != null) {
                     output.writeMessage(2, chunk);
                  }
               }
            }

            if ((this.bitField0_ & 2) != 0) {
               output.writeString(3, this.title_);
            }

            if ((this.bitField0_ & 4) != 0) {
               output.writeInt32(4, this.lAOLevel_);
            }

            super.writeTo(output);
         }
      }

      public int computeSerializedSize() {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55684);
         if (proxyResult.isSupported) {
            return (Integer)proxyResult.result;
         } else {
            int size = super.computeSerializedSize();
            int total = size;
            if ((this.bitField0_ & 1) != 0) {
               total = size + CodedOutputByteBufferNano.computeInt64Size(1, this.exerciseGroupId_);
            }

            size = total;
            // Skips null elements exactly as writeTo does, so the two stay in step. For example,
            // three chunks each encoding to 4 bytes add 3 × (1 tag byte + 1 length byte + 4) = 18.
            if (this.laoLevelTestExercises != null) {
               size = total;
               if (this.laoLevelTestExercises.length > 0) {
                  size = total;

                  for(int i = 0; i < this.laoLevelTestExercises.length; ++i) {
                     LAOLevelTestChunk chunk = this.laoLevelTestExercises[i];
                     total = size;
                     if (chunk != null) {
                        total = size + CodedOutputByteBufferNano.computeMessageSize(2, chunk);
                     }

                     size = total;
                  }
               }
            }

            total = size;
            if ((this.bitField0_ & 2) != 0) {
               total = size + CodedOutputByteBufferNano.computeStringSize(3, this.title_);
            }

            size = total;
            if ((this.bitField0_ & 4) != 0) {
               size = total + CodedOutputByteBufferNano.computeInt32Size(4, this.lAOLevel_);
            }

            return size;
         }
      }

      public RespOfGetUESTCLevelTestExercise.LAOLevelTestExerciseGroupInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 55688);
         if (proxyResult.isSupported) {
            return (RespOfGetUESTCLevelTestExercise.LAOLevelTestExerciseGroupInfo)proxyResult.result;
         } else {
            while(true) {
               int tag = input.readTag();
               if (tag != 0) {
                  if (tag == 8) {
                     this.exerciseGroupId_ = input.readInt64();
                     this.bitField0_ |= 1;
                     continue;
                  }

                  if (tag == 18) {
                     // Counts how many consecutive field 2 entries follow, starting with the
                     // current one, so the array grows once for the whole run rather than once per
                     // chunk.
                     int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                     LAOLevelTestChunk[] current = this.laoLevelTestExercises;
                     int length;
                     if (current == null) {
                        length = 0;
                     } else {
                        length = current.length;
                     }

                     // The new array holds the old chunks followed by the run. For example, 2
                     // existing chunks and 3 incoming give length 5, filled at indices 2, 3 and 4.
                     LAOLevelTestChunk[] chunks = new LAOLevelTestChunk[length + arrayLength];
                     int index = length;
                     if (length != 0) {
                        System.arraycopy(this.laoLevelTestExercises, 0, chunks, 0, length);
                        index = length;
                     }

                     // every element but the last is followed by its repeated tag, which is consumed here
                     while(true) {
                        // The last slot is read without consuming a following tag, which leaves
                        // that tag for the outer readTag. Only then is the grown array stored in
                        // the field.
                        if (index >= chunks.length - 1) {
                           chunks[index] = new LAOLevelTestChunk();
                           input.readMessage(chunks[index]);
                           this.laoLevelTestExercises = chunks;
                           break;
                        }

                        chunks[index] = new LAOLevelTestChunk();
                        input.readMessage(chunks[index]);
                        input.readTag();
                        ++index;
                     }
                     continue;
                  }

                  if (tag == 26) {
                     this.title_ = input.readString();
                     this.bitField0_ |= 2;
                     continue;
                  }

                  if (tag == 32) {
                     int level = input.readInt32();
                     // Levels 0 to 4 are stored with their bit. Any other value is read and
                     // dropped, leaving the previous level and bit unchanged, and both paths reach
                     // continue by falling through to default.
                     switch(level) {
                     case 0:
                     case 1:
                     case 2:
                     case 3:
                     case 4:
                        this.lAOLevel_ = level;
                        this.bitField0_ |= 4;
                     default:
                        continue;
                     }
                  }

                  // Unknown tags are skipped as in the outer message; a tag that cannot be skipped
                  // ends the loop.
                  if (WireFormatNano.parseUnknownField(input, tag)) {
                     continue;
                  }
               }

               return this;
            }
         }
      }

      /**
       * Fills a freshly cleared instance from the whole array, so a missing chunk list stays the
       * shared empty array.
       */
      public static RespOfGetUESTCLevelTestExercise.LAOLevelTestExerciseGroupInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 55685);
         return proxyResult.isSupported ? (RespOfGetUESTCLevelTestExercise.LAOLevelTestExerciseGroupInfo)proxyResult.result : MessageNano.mergeFrom(new RespOfGetUESTCLevelTestExercise.LAOLevelTestExerciseGroupInfo(), data);
      }

      public static RespOfGetUESTCLevelTestExercise.LAOLevelTestExerciseGroupInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 55682);
         return proxyResult.isSupported ? (RespOfGetUESTCLevelTestExercise.LAOLevelTestExerciseGroupInfo)proxyResult.result : (new RespOfGetUESTCLevelTestExercise.LAOLevelTestExerciseGroupInfo()).mergeFrom(input);
      }
   }
}
