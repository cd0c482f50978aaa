/*
 * Defines a protobuf-nano response message and its two nested reply messages, each able to clear,
 * compare, hash, size, write and parse itself on the nano wire format. The outer message carries
 * an error number, an error text and a test id, plus optional vocabulary-answer and LAO-answer
 * sub-messages. Scalar field presence lives in a private bit mask that every setter, clear method,
 * equals, writeTo and computeSerializedSize reads or updates. Sub-message presence is tracked by
 * null instead of a bit. Most public methods first ask PatchProxy whether a replacement handles
 * the call, and return its result if so.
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

public final class RespOfAnswerUESTCLevelTestExercise extends MessageNano {
   /**
    * Shared zero-length array handed out by emptyArray; volatile so the double-checked lazy
    * creation below publishes a fully built array to other threads.
    */
   private static volatile RespOfAnswerUESTCLevelTestExercise[] _emptyArray;
   /**
    * Passed to every PatchProxy.proxy call in this class; the proxied methods run their own body
    * only when the returned result reports isSupported as false.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Optional sub-message with no presence bit: null means absent, and equals, hashCode, writeTo
    * and computeSerializedSize all branch on null.
    */
   public RespOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseResp answerLaoLevelTestExerciseResp;
   public RespOfAnswerUESTCLevelTestExercise.AnswerVocabLevelTestExerciseResp answerVocabLevelTestExerciseResp;
   /**
    * Presence mask for the scalar fields: bit 1 is errNo, bit 2 is errTips, bit 4 is testId. A
    * field is written and counted in the size only when its bit is set, so a field explicitly set
    * to 0 is still sent while a cleared one is not.
    */
   private int bitField0_;
   private int errNo_;
   /**
    * Never null: clear and clearErrTips reset it to the empty string and setErrTips rejects null.
    * equals and hashCode call methods on it without a null check and rely on this.
    */
   private String errTips_;
   private long testId_;

   /**
    * Returns one shared empty array, creating it on first use; the second null check inside the
    * lock stops two racing threads from each building one.
    */
   public static RespOfAnswerUESTCLevelTestExercise[] emptyArray() {
      if (_emptyArray == null) {
         // Locks on the library-wide lazy-init lock rather than on this class, so all nano
         // messages using it serialize their first-time creation through one monitor.
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new RespOfAnswerUESTCLevelTestExercise[0];
            }
         }
      }

      return _emptyArray;
   }

   /**
    * Runs clear so every field starts at its default, the presence mask is zero and the cached
    * size is marked as not computed.
    */
   public RespOfAnswerUESTCLevelTestExercise() {
      this.clear();
   }

   public int getErrNo() {
      return this.errNo_;
   }

   /**
    * Sets the value and its presence bit together, so even errNo 0 is then serialized and counts
    * in equals.
    */
   public RespOfAnswerUESTCLevelTestExercise setErrNo(int errNo) {
      this.errNo_ = errNo;
      this.bitField0_ |= 1;
      return this;
   }

   /**
    * Reports only the presence bit, not whether the value differs from 0; after setErrNo(0) this
    * is true, after clearErrNo it is false.
    */
   public boolean hasErrNo() {
      boolean present;
      if ((this.bitField0_ & 1) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public RespOfAnswerUESTCLevelTestExercise clearErrNo() {
      this.errNo_ = 0;
      // -2 is every bit but bit 1 in two's complement, so only the errNo presence bit is dropped;
      // e.g. mask 7 becomes 6.
      this.bitField0_ &= -2;
      return this;
   }

   public String getErrTips() {
      return this.errTips_;
   }

   public RespOfAnswerUESTCLevelTestExercise setErrTips(String errTips) {
      // If the patch hook handles this call, its result is returned and neither the null check nor
      // the assignment below runs.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 54195);
      if (proxyResult.isSupported) {
         return (RespOfAnswerUESTCLevelTestExercise)proxyResult.result;
      } else if (errTips == null) {
         throw new NullPointerException();
      } else {
         this.errTips_ = errTips;
         this.bitField0_ |= 2;
         return this;
      }
   }

   public boolean hasErrTips() {
      boolean present;
      if ((this.bitField0_ & 2) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public RespOfAnswerUESTCLevelTestExercise clearErrTips() {
      this.errTips_ = "";
      // -3 clears only bit 2, e.g. mask 7 becomes 5, leaving errNo and testId presence intact.
      this.bitField0_ &= -3;
      return this;
   }

   public long getTestId() {
      return this.testId_;
   }

   /**
    * Marks bit 4, so a test id of 0 set here is still written as field 3.
    */
   public RespOfAnswerUESTCLevelTestExercise setTestId(long testId) {
      this.testId_ = testId;
      this.bitField0_ |= 4;
      return this;
   }

   public boolean hasTestId() {
      boolean present;
      if ((this.bitField0_ & 4) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public RespOfAnswerUESTCLevelTestExercise clearTestId() {
      this.testId_ = 0L;
      // -5 clears only bit 4, e.g. mask 7 becomes 3.
      this.bitField0_ &= -5;
      return this;
   }

   /**
    * Resets every field, the presence mask and the cached size in one go, and returns this so it
    * can be chained; the constructor depends on it for initial state.
    */
   public RespOfAnswerUESTCLevelTestExercise clear() {
      this.bitField0_ = 0;
      this.errNo_ = 0;
      this.errTips_ = "";
      this.testId_ = 0L;
      // Drops the sub-messages rather than clearing them, so any object a caller still holds is
      // left unchanged.
      this.answerVocabLevelTestExerciseResp = null;
      this.answerLaoLevelTestExerciseResp = null;
      // -1 tells the base class that the serialized size has to be recomputed; without it a stale
      // size from the old contents could be used.
      this.cachedSize = -1;
      return this;
   }

   /**
    * Two messages are equal when, for each scalar field, both the presence bit and the value
    * match, and both sub-messages are null or equal.
    */
   public boolean equals(Object other) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 54190);
      if (proxyResult.isSupported) {
         return (Boolean)proxyResult.result;
      } else if (other == this) {
         return true;
      } else if (!(other instanceof RespOfAnswerUESTCLevelTestExercise)) {
         return false;
      } else {
         RespOfAnswerUESTCLevelTestExercise that = (RespOfAnswerUESTCLevelTestExercise)other;
         // Presence is compared as well as value, so a message with errNo cleared (0, bit off) is
         // not equal to one with setErrNo(0) (0, bit on).
         if ((this.bitField0_ & 1) == (that.bitField0_ & 1) && this.errNo_ == that.errNo_ && (this.bitField0_ & 2) == (that.bitField0_ & 2) && this.errTips_.equals(that.errTips_) && (this.bitField0_ & 4) == (that.bitField0_ & 4) && this.testId_ == that.testId_) {
            // Null on one side and non-null on the other is unequal; two nulls fall through to the
            // next check.
            if (this.answerVocabLevelTestExerciseResp == null) {
               if (that.answerVocabLevelTestExerciseResp != null) {
                  return false;
               }
            } else if (!this.answerVocabLevelTestExerciseResp.equals(that.answerVocabLevelTestExerciseResp)) {
               return false;
            }

            if (this.answerLaoLevelTestExerciseResp == null) {
               if (that.answerLaoLevelTestExerciseResp != null) {
                  return false;
               }
            } else if (!this.answerLaoLevelTestExerciseResp.equals(that.answerLaoLevelTestExerciseResp)) {
               return false;
            }

            return true;
         } else {
            return false;
         }
      }
   }

   /**
    * Combines the class name hash with every field value using the usual 31-multiplier chain.
    * Presence bits are left out, which keeps equal objects hashing alike, because equals only
    * holds when the bits match anyway.
    */
   public int hashCode() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54188);
      if (proxyResult.isSupported) {
         return (Integer)proxyResult.result;
      } else {
         int nameHash = this.getClass().getName().hashCode();
         int errNo = this.errNo_;
         int errTipsHash = this.errTips_.hashCode();
         long testId = this.testId_;
         // Folds the high 32 bits into the low 32 the same way Long.hashCode does; e.g. testId
         // 2^32 gives (2^32 ^ 1) cast to int, which is 1.
         int testIdHash = (int)(testId ^ testId >>> 32);
         int vocabHash;
         if (this.answerVocabLevelTestExerciseResp == null) {
            vocabHash = 0;
         } else {
            vocabHash = this.answerVocabLevelTestExerciseResp.hashCode();
         }

         int laoHash;
         if (this.answerLaoLevelTestExerciseResp == null) {
            laoHash = 0;
         } else {
            laoHash = this.answerLaoLevelTestExerciseResp.hashCode();
         }

         // Starting at 527 (17 * 31) plus the name hash, each field is added after multiplying by
         // 31, in the same order as the fields are read; integer overflow simply wraps.
         return (((((nameHash + 527) * 31 + errNo) * 31 + errTipsHash) * 31 + testIdHash) * 31 + vocabHash) * 31 + laoHash;
      }
   }

   /**
    * Writes fields in ascending field-number order, skipping scalars whose presence bit is off and
    * sub-messages that are null, then lets the base class append its part.
    */
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 54189).isSupported) {
         if ((this.bitField0_ & 1) != 0) {
            // Field 1 as int32; on the protobuf wire a negative value takes ten bytes because it
            // is sign-extended to 64 bits.
            output.writeInt32(1, this.errNo_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
         }

         if ((this.bitField0_ & 4) != 0) {
            output.writeInt64(3, this.testId_);
         }

         // Field 4 is written length-prefixed; writeMessage relies on the sub-message's size,
         // which is why computeSerializedSize must match what writeTo emits.
         if (this.answerVocabLevelTestExerciseResp != null) {
            output.writeMessage(4, this.answerVocabLevelTestExerciseResp);
         }

         if (this.answerLaoLevelTestExerciseResp != null) {
            output.writeMessage(5, this.answerLaoLevelTestExerciseResp);
         }

         super.writeTo(output);
      }
   }

   /**
    * Must count exactly the fields writeTo writes, under the same presence tests, or the length
    * prefixes written for this message by an enclosing one would be wrong.
    */
   public int computeSerializedSize() {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54191);
      if (proxyResult.isSupported) {
         return (Integer)proxyResult.result;
      } else {
         // Starts from the base class's contribution and adds the tag and payload size of each
         // present field; the size and total variables just alternate as running sums.
         int baseSize = super.computeSerializedSize();
         int size = baseSize;
         if ((this.bitField0_ & 1) != 0) {
            size = baseSize + CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
         }

         int total = size;
         if ((this.bitField0_ & 2) != 0) {
            total = size + CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
         }

         size = total;
         if ((this.bitField0_ & 4) != 0) {
            size = total + CodedOutputByteBufferNano.computeInt64Size(3, this.testId_);
         }

         total = size;
         if (this.answerVocabLevelTestExerciseResp != null) {
            total = size + CodedOutputByteBufferNano.computeMessageSize(4, this.answerVocabLevelTestExerciseResp);
         }

         size = total;
         if (this.answerLaoLevelTestExerciseResp != null) {
            size = total + CodedOutputByteBufferNano.computeMessageSize(5, this.answerLaoLevelTestExerciseResp);
         }

         return size;
      }
   }

   /**
    * Reads tags until 0 (end of input) and assigns each known field, so a field that appears twice
    * keeps its last scalar value, while a repeated sub-message is merged into the existing object.
    */
   public RespOfAnswerUESTCLevelTestExercise mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 54194);
      if (proxyResult.isSupported) {
         return (RespOfAnswerUESTCLevelTestExercise)proxyResult.result;
      } else {
         while(true) {
            int tag = input.readTag();
            // tag 0 marks the end of the input
            if (tag == 0) {
               return this;
            }

            // A tag is field number times 8 plus wire type: 8 is field 1 varint, 18 field 2
            // length-delimited, 24 field 3 varint, 34 field 4 and 42 field 5 length-delimited.
            if (tag != 8) {
               if (tag != 18) {
                  if (tag != 24) {
                     if (tag != 34) {
                        if (tag != 42) {
                           // Any other tag is passed to the library's unknown-field handler; when
                           // that returns false parsing stops and the message read so far is
                           // returned.
                           if (!WireFormatNano.parseUnknownField(input, tag)) {
                              return this;
                           }
                        } else {
                           // Creates the sub-message only when absent, so data parsed into an
                           // existing one is merged into it rather than replacing it.
                           if (this.answerLaoLevelTestExerciseResp == null) {
                              this.answerLaoLevelTestExerciseResp = new RespOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseResp();
                           }

                           input.readMessage(this.answerLaoLevelTestExerciseResp);
                        }
                     } else {
                        if (this.answerVocabLevelTestExerciseResp == null) {
                           this.answerVocabLevelTestExerciseResp = new RespOfAnswerUESTCLevelTestExercise.AnswerVocabLevelTestExerciseResp();
                        }

                        input.readMessage(this.answerVocabLevelTestExerciseResp);
                     }
                  } else {
                     // Setting the bit here makes the parsed value count as present, so it will be
                     // written back out by writeTo.
                     this.testId_ = input.readInt64();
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

   /**
    * Parses a whole byte array into a fresh message through the base class's static mergeFrom,
    * which throws InvalidProtocolBufferNanoException on malformed data.
    */
   public static RespOfAnswerUESTCLevelTestExercise parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 54193);
      return proxyResult.isSupported ? (RespOfAnswerUESTCLevelTestExercise)proxyResult.result : (RespOfAnswerUESTCLevelTestExercise)MessageNano.mergeFrom(new RespOfAnswerUESTCLevelTestExercise(), data);
   }

   /**
    * Parses from an already opened coded stream into a new message, reading until tag 0 or a stop
    * from the unknown-field handler.
    */
   public static RespOfAnswerUESTCLevelTestExercise parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 54192);
      return proxyResult.isSupported ? (RespOfAnswerUESTCLevelTestExercise)proxyResult.result : (new RespOfAnswerUESTCLevelTestExercise()).mergeFrom(input);
   }

   /**
    * Nested reply carrying one optional string field, the test result page schema, as field 1 with
    * presence in bit 1.
    */
   public static final class AnswerLAOLevelTestExerciseResp extends MessageNano {
      private static volatile RespOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseResp[] _emptyArray;
      public static ChangeQuickRedirect changeQuickRedirect;
      private int bitField0_;
      /**
       * Never null, because clear resets it to the empty string and the setter rejects null;
       * equals and hashCode rely on this.
       */
      private String testResultPageSchema_;

      public static RespOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseResp[] emptyArray() {
         if (_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if (_emptyArray == null) {
                  _emptyArray = new RespOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseResp[0];
               }
            }
         }

         return _emptyArray;
      }

      public AnswerLAOLevelTestExerciseResp() {
         this.clear();
      }

      public String getTestResultPageSchema() {
         return this.testResultPageSchema_;
      }

      /**
       * Rejects null with a NullPointerException, otherwise stores the value and sets bit 1; the
       * patch hook may take over the call before either happens.
       */
      public RespOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseResp setTestResultPageSchema(String testResultPageSchema) {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{testResultPageSchema}, this, changeQuickRedirect, false, 54178);
         if (proxyResult.isSupported) {
            return (RespOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseResp)proxyResult.result;
         } else if (testResultPageSchema == null) {
            throw new NullPointerException();
         } else {
            this.testResultPageSchema_ = testResultPageSchema;
            this.bitField0_ |= 1;
            return this;
         }
      }

      public boolean hasTestResultPageSchema() {
         boolean present;
         if ((this.bitField0_ & 1) != 0) {
            present = true;
         } else {
            present = false;
         }

         return present;
      }

      public RespOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseResp clearTestResultPageSchema() {
         this.testResultPageSchema_ = "";
         // -2 clears bit 1, so the string is no longer written, even though it is also reset to
         // empty.
         this.bitField0_ &= -2;
         return this;
      }

      /**
       * Resets the string, the presence mask and the cached size; the constructor calls it to set
       * up initial state.
       */
      public RespOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseResp clear() {
         this.bitField0_ = 0;
         this.testResultPageSchema_ = "";
         this.cachedSize = -1;
         return this;
      }

      public boolean equals(Object other) {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 54175);
         if (proxyResult.isSupported) {
            return (Boolean)proxyResult.result;
         } else if (other == this) {
            return true;
         } else if (!(other instanceof RespOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseResp)) {
            return false;
         } else {
            RespOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseResp that = (RespOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseResp)other;
            // Unequal when exactly one side has the presence bit; otherwise the decision falls to
            // comparing the strings, so an unset empty string equals an unset empty string.
            return (this.bitField0_ & 1) != (that.bitField0_ & 1) ? false : this.testResultPageSchema_.equals(that.testResultPageSchema_);
         }
      }

      public int hashCode() {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54173);
         // Hash of the class name and the string only; the presence bit does not take part.
         return proxyResult.isSupported ? (Integer)proxyResult.result : (this.getClass().getName().hashCode() + 527) * 31 + this.testResultPageSchema_.hashCode();
      }

      /**
       * Writes field 1 only when its presence bit is set, then the base class's part.
       */
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 54174).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
               output.writeString(1, this.testResultPageSchema_);
            }

            super.writeTo(output);
         }
      }

      /**
       * Adds the tag and length-prefixed string size to the base size only when bit 1 is set,
       * matching writeTo.
       */
      public int computeSerializedSize() {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54176);
         if (proxyResult.isSupported) {
            return (Integer)proxyResult.result;
         } else {
            int baseSize = super.computeSerializedSize();
            int size = baseSize;
            if ((this.bitField0_ & 1) != 0) {
               size = baseSize + CodedOutputByteBufferNano.computeStringSize(1, this.testResultPageSchema_);
            }

            return size;
         }
      }

      public RespOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 54172);
         if (proxyResult.isSupported) {
            return (RespOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseResp)proxyResult.result;
         } else {
            while(true) {
               int tag = input.readTag();
               // tag 0 marks the end of the input
               if (tag == 0) {
                  return this;
               }

               // 10 is field 1 with wire type 2 (length-delimited), the only tag this message
               // reads itself; others go to the unknown-field handler.
               if (tag != 10) {
                  if (!WireFormatNano.parseUnknownField(input, tag)) {
                     return this;
                  }
               } else {
                  this.testResultPageSchema_ = input.readString();
                  this.bitField0_ |= 1;
               }
            }
         }
      }

      /**
       * Builds a fresh instance and fills it from the whole array through the base class's static
       * mergeFrom.
       */
      public static RespOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 54179);
         return proxyResult.isSupported ? (RespOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseResp)proxyResult.result : (RespOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseResp)MessageNano.mergeFrom(new RespOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseResp(), data);
      }

      /**
       * Fills a fresh instance from the coded stream via mergeFrom.
       */
      public static RespOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseResp parseFrom(CodedInputByteBufferNano input) throws IOException {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 54177);
         return proxyResult.isSupported ? (RespOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseResp)proxyResult.result : (new RespOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseResp()).mergeFrom(input);
      }
   }

   /**
    * Nested reply for a vocabulary test answer: correctness, whether more items follow, the next
    * index, an optional next exercise, the final level and a schema string.
    */
   public static final class AnswerVocabLevelTestExerciseResp extends MessageNano {
      private static volatile RespOfAnswerUESTCLevelTestExercise.AnswerVocabLevelTestExerciseResp[] _emptyArray;
      public static ChangeQuickRedirect changeQuickRedirect;
      /**
       * Presence bits: 1 isRight, 2 hasMore, 4 nextIndex, 8 finalVocabLevel, 16 laoTestSchema. The
       * next exercise uses null instead of a bit.
       */
      private int bitField0_;
      private int finalVocabLevel_;
      private boolean hasMore_;
      private boolean isRight_;
      private String laoTestSchema_;
      private int nextIndex_;
      /**
       * Optional next exercise, written as field 4 and parsed lazily; null means absent.
       */
      public VocabLevelTestExercise nextVocabLevelTestExercise;

      public static RespOfAnswerUESTCLevelTestExercise.AnswerVocabLevelTestExerciseResp[] emptyArray() {
         if (_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if (_emptyArray == null) {
                  _emptyArray = new RespOfAnswerUESTCLevelTestExercise.AnswerVocabLevelTestExerciseResp[0];
               }
            }
         }

         return _emptyArray;
      }

      public AnswerVocabLevelTestExerciseResp() {
         this.clear();
      }

      public boolean getIsRight() {
         return this.isRight_;
      }

      /**
       * Sets bit 1 too, so even false is written as field 1.
       */
      public RespOfAnswerUESTCLevelTestExercise.AnswerVocabLevelTestExerciseResp setIsRight(boolean isRight) {
         this.isRight_ = isRight;
         this.bitField0_ |= 1;
         return this;
      }

      public boolean hasIsRight() {
         boolean present;
         if ((this.bitField0_ & 1) != 0) {
            present = true;
         } else {
            present = false;
         }

         return present;
      }

      public RespOfAnswerUESTCLevelTestExercise.AnswerVocabLevelTestExerciseResp clearIsRight() {
         this.isRight_ = false;
         // -2 clears only bit 1; e.g. mask 31 becomes 30.
         this.bitField0_ &= -2;
         return this;
      }

      public boolean getHasMore() {
         return this.hasMore_;
      }

      public RespOfAnswerUESTCLevelTestExercise.AnswerVocabLevelTestExerciseResp setHasMore(boolean hasMore) {
         this.hasMore_ = hasMore;
         this.bitField0_ |= 2;
         return this;
      }

      public boolean hasHasMore() {
         boolean present;
         if ((this.bitField0_ & 2) != 0) {
            present = true;
         } else {
            present = false;
         }

         return present;
      }

      public RespOfAnswerUESTCLevelTestExercise.AnswerVocabLevelTestExerciseResp clearHasMore() {
         this.hasMore_ = false;
         // -3 clears only bit 2; e.g. mask 31 becomes 29.
         this.bitField0_ &= -3;
         return this;
      }

      public int getNextIndex() {
         return this.nextIndex_;
      }

      public RespOfAnswerUESTCLevelTestExercise.AnswerVocabLevelTestExerciseResp setNextIndex(int nextIndex) {
         this.nextIndex_ = nextIndex;
         this.bitField0_ |= 4;
         return this;
      }

      public boolean hasNextIndex() {
         boolean present;
         if ((this.bitField0_ & 4) != 0) {
            present = true;
         } else {
            present = false;
         }

         return present;
      }

      public RespOfAnswerUESTCLevelTestExercise.AnswerVocabLevelTestExerciseResp clearNextIndex() {
         this.nextIndex_ = 0;
         // -5 clears only bit 4; e.g. mask 31 becomes 27.
         this.bitField0_ &= -5;
         return this;
      }

      public int getFinalVocabLevel() {
         return this.finalVocabLevel_;
      }

      public RespOfAnswerUESTCLevelTestExercise.AnswerVocabLevelTestExerciseResp setFinalVocabLevel(int finalVocabLevel) {
         this.finalVocabLevel_ = finalVocabLevel;
         this.bitField0_ |= 8;
         return this;
      }

      public boolean hasFinalVocabLevel() {
         boolean present;
         if ((this.bitField0_ & 8) != 0) {
            present = true;
         } else {
            present = false;
         }

         return present;
      }

      public RespOfAnswerUESTCLevelTestExercise.AnswerVocabLevelTestExerciseResp clearFinalVocabLevel() {
         this.finalVocabLevel_ = 0;
         // -9 clears only bit 8; e.g. mask 31 becomes 23.
         this.bitField0_ &= -9;
         return this;
      }

      public String getLaoTestSchema() {
         return this.laoTestSchema_;
      }

      /**
       * Throws NullPointerException on null, keeping laoTestSchema_ non-null for equals and
       * hashCode; the patch hook may answer first.
       */
      public RespOfAnswerUESTCLevelTestExercise.AnswerVocabLevelTestExerciseResp setLaoTestSchema(String laoTestSchema) {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{laoTestSchema}, this, changeQuickRedirect, false, 54187);
         if (proxyResult.isSupported) {
            return (RespOfAnswerUESTCLevelTestExercise.AnswerVocabLevelTestExerciseResp)proxyResult.result;
         } else if (laoTestSchema == null) {
            throw new NullPointerException();
         } else {
            this.laoTestSchema_ = laoTestSchema;
            this.bitField0_ |= 16;
            return this;
         }
      }

      public boolean hasLaoTestSchema() {
         boolean present;
         if ((this.bitField0_ & 16) != 0) {
            present = true;
         } else {
            present = false;
         }

         return present;
      }

      public RespOfAnswerUESTCLevelTestExercise.AnswerVocabLevelTestExerciseResp clearLaoTestSchema() {
         this.laoTestSchema_ = "";
         // -17 clears only bit 16; e.g. mask 31 becomes 15.
         this.bitField0_ &= -17;
         return this;
      }

      /**
       * Resets all six fields, drops the next exercise and marks the cached size stale.
       */
      public RespOfAnswerUESTCLevelTestExercise.AnswerVocabLevelTestExerciseResp clear() {
         this.bitField0_ = 0;
         this.isRight_ = false;
         this.hasMore_ = false;
         this.nextIndex_ = 0;
         this.nextVocabLevelTestExercise = null;
         this.finalVocabLevel_ = 0;
         this.laoTestSchema_ = "";
         this.cachedSize = -1;
         return this;
      }

      public boolean equals(Object other) {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 54183);
         if (proxyResult.isSupported) {
            return (Boolean)proxyResult.result;
         } else if (other == this) {
            return true;
         } else if (!(other instanceof RespOfAnswerUESTCLevelTestExercise.AnswerVocabLevelTestExerciseResp)) {
            return false;
         } else {
            RespOfAnswerUESTCLevelTestExercise.AnswerVocabLevelTestExerciseResp that = (RespOfAnswerUESTCLevelTestExercise.AnswerVocabLevelTestExerciseResp)other;
            // Compares the first three fields by presence and value, then the next exercise, then
            // the last two, in field-number order.
            if ((this.bitField0_ & 1) == (that.bitField0_ & 1) && this.isRight_ == that.isRight_ && (this.bitField0_ & 2) == (that.bitField0_ & 2) && this.hasMore_ == that.hasMore_ && (this.bitField0_ & 4) == (that.bitField0_ & 4) && this.nextIndex_ == that.nextIndex_) {
               if (this.nextVocabLevelTestExercise == null) {
                  if (that.nextVocabLevelTestExercise != null) {
                     return false;
                  }
               } else if (!this.nextVocabLevelTestExercise.equals(that.nextVocabLevelTestExercise)) {
                  return false;
               }

               // finalVocabLevel and laoTestSchema need both matching presence bits and matching
               // values, so a cleared 0 differs from an explicitly set 0.
               if ((this.bitField0_ & 8) == (that.bitField0_ & 8) && this.finalVocabLevel_ == that.finalVocabLevel_ && (this.bitField0_ & 16) == (that.bitField0_ & 16) && this.laoTestSchema_.equals(that.laoTestSchema_)) {
                  return true;
               } else {
                  return false;
               }
            } else {
               return false;
            }
         }
      }

      public int hashCode() {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54181);
         if (proxyResult.isSupported) {
            return (Integer)proxyResult.result;
         } else {
            // Chains the class name hash with each field through the 31-multiplier pattern; a null
            // next exercise counts as 0.
            int nameHash = this.getClass().getName().hashCode();
            // 1231 and 1237 are the hash codes Boolean uses for true and false
            int isRightHash;
            if (this.isRight_) {
               isRightHash = 1231;
            } else {
               isRightHash = 1237;
            }

            int hasMoreHash;
            if (this.hasMore_) {
               hasMoreHash = 1231;
            } else {
               hasMoreHash = 1237;
            }

            int nextIndex = this.nextIndex_;
            int exerciseHash;
            if (this.nextVocabLevelTestExercise == null) {
               exerciseHash = 0;
            } else {
               exerciseHash = this.nextVocabLevelTestExercise.hashCode();
            }

            // The starting constant 527 is 17 * 31; each later field multiplies the running value
            // by 31 before adding, and overflow wraps silently.
            return ((((((nameHash + 527) * 31 + isRightHash) * 31 + hasMoreHash) * 31 + nextIndex) * 31 + exerciseHash) * 31 + this.finalVocabLevel_) * 31 + this.laoTestSchema_.hashCode();
         }
      }

      /**
       * Field 4, the next exercise, sits between fields 3 and 5 so output stays in field-number
       * order; it is written whenever it is non-null, with no bit test.
       */
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 54182).isSupported) {
            if ((this.bitField0_ & 1) != 0) {
               output.writeBool(1, this.isRight_);
            }

            if ((this.bitField0_ & 2) != 0) {
               output.writeBool(2, this.hasMore_);
            }

            if ((this.bitField0_ & 4) != 0) {
               output.writeInt32(3, this.nextIndex_);
            }

            if (this.nextVocabLevelTestExercise != null) {
               output.writeMessage(4, this.nextVocabLevelTestExercise);
            }

            if ((this.bitField0_ & 8) != 0) {
               output.writeInt32(5, this.finalVocabLevel_);
            }

            if ((this.bitField0_ & 16) != 0) {
               output.writeString(6, this.laoTestSchema_);
            }

            super.writeTo(output);
         }
      }

      public int computeSerializedSize() {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54184);
         if (proxyResult.isSupported) {
            return (Integer)proxyResult.result;
         } else {
            // Running sum over the base size plus each present field's tag and payload size; it
            // must follow the same tests as writeTo.
            int size = super.computeSerializedSize();
            int updated = size;
            if ((this.bitField0_ & 1) != 0) {
               updated = size + CodedOutputByteBufferNano.computeBoolSize(1, this.isRight_);
            }

            size = updated;
            if ((this.bitField0_ & 2) != 0) {
               size = updated + CodedOutputByteBufferNano.computeBoolSize(2, this.hasMore_);
            }

            updated = size;
            if ((this.bitField0_ & 4) != 0) {
               updated = size + CodedOutputByteBufferNano.computeInt32Size(3, this.nextIndex_);
            }

            int total = updated;
            if (this.nextVocabLevelTestExercise != null) {
               total = updated + CodedOutputByteBufferNano.computeMessageSize(4, this.nextVocabLevelTestExercise);
            }

            size = total;
            if ((this.bitField0_ & 8) != 0) {
               size = total + CodedOutputByteBufferNano.computeInt32Size(5, this.finalVocabLevel_);
            }

            updated = size;
            if ((this.bitField0_ & 16) != 0) {
               updated = size + CodedOutputByteBufferNano.computeStringSize(6, this.laoTestSchema_);
            }

            return updated;
         }
      }

      public RespOfAnswerUESTCLevelTestExercise.AnswerVocabLevelTestExerciseResp mergeFrom(CodedInputByteBufferNano input) throws IOException {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 54186);
         if (proxyResult.isSupported) {
            return (RespOfAnswerUESTCLevelTestExercise.AnswerVocabLevelTestExerciseResp)proxyResult.result;
         } else {
            while(true) {
               int tag = input.readTag();
               // tag 0 marks the end of the input
               if (tag == 0) {
                  return this;
               }

               // Tags: 8 field 1 bool, 16 field 2 bool, 24 field 3 int32, 34 field 4 message, 40
               // field 5 int32, 50 field 6 string.
               if (tag != 8) {
                  if (tag != 16) {
                     if (tag != 24) {
                        if (tag != 34) {
                           if (tag != 40) {
                              if (tag != 50) {
                                 if (!WireFormatNano.parseUnknownField(input, tag)) {
                                    return this;
                                 }
                              } else {
                                 this.laoTestSchema_ = input.readString();
                                 this.bitField0_ |= 16;
                              }
                           } else {
                              this.finalVocabLevel_ = input.readInt32();
                              this.bitField0_ |= 8;
                           }
                        } else {
                           // Reuses an existing next exercise, so a second field 4 in the input
                           // merges into the first instead of replacing it.
                           if (this.nextVocabLevelTestExercise == null) {
                              this.nextVocabLevelTestExercise = new VocabLevelTestExercise();
                           }

                           input.readMessage(this.nextVocabLevelTestExercise);
                        }
                     } else {
                        this.nextIndex_ = input.readInt32();
                        this.bitField0_ |= 4;
                     }
                  } else {
                     this.hasMore_ = input.readBool();
                     this.bitField0_ |= 2;
                  }
               } else {
                  this.isRight_ = input.readBool();
                  this.bitField0_ |= 1;
               }
            }
         }
      }

      /**
       * Parses a full byte array into a fresh instance via the base class's static mergeFrom.
       */
      public static RespOfAnswerUESTCLevelTestExercise.AnswerVocabLevelTestExerciseResp parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 54185);
         return proxyResult.isSupported ? (RespOfAnswerUESTCLevelTestExercise.AnswerVocabLevelTestExerciseResp)proxyResult.result : (RespOfAnswerUESTCLevelTestExercise.AnswerVocabLevelTestExerciseResp)MessageNano.mergeFrom(new RespOfAnswerUESTCLevelTestExercise.AnswerVocabLevelTestExerciseResp(), data);
      }

      /**
       * Parses from a coded stream into a fresh instance via mergeFrom.
       */
      public static RespOfAnswerUESTCLevelTestExercise.AnswerVocabLevelTestExerciseResp parseFrom(CodedInputByteBufferNano input) throws IOException {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 54180);
         return proxyResult.isSupported ? (RespOfAnswerUESTCLevelTestExercise.AnswerVocabLevelTestExerciseResp)proxyResult.result : (new RespOfAnswerUESTCLevelTestExercise.AnswerVocabLevelTestExerciseResp()).mergeFrom(input);
      }
   }
}
