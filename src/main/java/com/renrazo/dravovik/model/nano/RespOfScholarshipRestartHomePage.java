/*
 * Holds one response message of restart-home-page data and converts it to and from the protobuf
 * nano wire format. The message has an error number, error tips, a repeated list of
 * ScholarshipRestartQA entries, a can-restart flag and a restarted time. bitField0_ records which
 * of the four scalar fields were set, and writeTo and computeSerializedSize emit only those
 * fields. mergeFrom reads tags until the input ends, so parsing into an object that already holds
 * data adds the new entries to qas and overwrites the scalars. Most methods first ask PatchProxy
 * and, when it reports the call as supported, return its result instead of running the body.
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

public final class RespOfScholarshipRestartHomePage extends MessageNano {
   /**
    * Zero-length array shared by every emptyArray caller, created lazily; volatile makes the
    * double-checked lock below publish it correctly.
    */
   private static volatile RespOfScholarshipRestartHomePage[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Presence bits: 1 errNo_, 2 errTips_, 4 canRestart_, 8 restartedTime_; the getters return the
    * stored value whether or not its bit is set.
    */
   private int bitField0_;
   private boolean canRestart_;
   private int errNo_;
   private String errTips_;
   /**
    * Repeated field 3 has no presence bit; an empty array means no entries, and writeTo also
    * tolerates null and null elements.
    */
   public ScholarshipRestartQA[] qas;
   private long restartedTime_;

   public static RespOfScholarshipRestartHomePage[] emptyArray() {
      if(_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if(_emptyArray == null) {
               _emptyArray = new RespOfScholarshipRestartHomePage[0];
            }
         }
      }

      return _emptyArray;
   }

   public boolean getCanRestart() {
      return this.canRestart_;
   }

   public int getErrNo() {
      return this.errNo_;
   }

   public String getErrTips() {
      return this.errTips_;
   }

   public long getRestartedTime() {
      return this.restartedTime_;
   }

   /**
    * The has methods test the bit that the matching setter or mergeFrom sets and the matching
    * clear method removes.
    */
   public boolean hasCanRestart() {
      boolean has;
      if((this.bitField0_ & 4) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public boolean hasErrNo() {
      boolean has;
      if((this.bitField0_ & 1) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public boolean hasErrTips() {
      boolean has;
      if((this.bitField0_ & 2) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public boolean hasRestartedTime() {
      boolean has;
      if((this.bitField0_ & 8) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public RespOfScholarshipRestartHomePage() {
      // Running clear here gives a new message the same defaults as a reset one: no bits set,
      // empty strings and an empty qas.
      this.clear();
   }

   public RespOfScholarshipRestartHomePage clear() {
      // When PatchProxy reports the call as supported, its result replaces the reset below and no
      // field is touched.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57502);
      RespOfScholarshipRestartHomePage page;
      if(result.isSupported) {
         page = (RespOfScholarshipRestartHomePage)result.result;
      } else {
         this.bitField0_ = 0;
         this.errNo_ = 0;
         // errTips_ is kept non-null so equals and hashCode can call methods on it without checks.
         this.errTips_ = "";
         this.qas = ScholarshipRestartQA.emptyArray();
         this.canRestart_ = false;
         this.restartedTime_ = 0L;
         // -1 discards any serialized size cached before the reset, so the next size query
         // recomputes it.
         this.cachedSize = -1;
         page = this;
      }

      return page;
   }

   public RespOfScholarshipRestartHomePage clearCanRestart() {
      this.canRestart_ = false;
      // -5 is ~4, so only the canRestart bit is cleared; for example 13 (bits 1, 4, 8) becomes 9.
      this.bitField0_ &= -5;
      return this;
   }

   public RespOfScholarshipRestartHomePage clearErrNo() {
      this.errNo_ = 0;
      this.bitField0_ &= -2;
      return this;
   }

   public RespOfScholarshipRestartHomePage clearErrTips() {
      this.errTips_ = "";
      this.bitField0_ &= -3;
      return this;
   }

   public RespOfScholarshipRestartHomePage clearRestartedTime() {
      this.restartedTime_ = 0L;
      this.bitField0_ &= -9;
      return this;
   }

   public boolean equals(Object o) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 57498);
      if(result.isSupported) {
         return ((Boolean)result.result).booleanValue();
      }

      if(o == this) {
         return true;
      }

      if(!(o instanceof RespOfScholarshipRestartHomePage)) {
         return false;
      }

      RespOfScholarshipRestartHomePage other = (RespOfScholarshipRestartHomePage)o;
      // Presence bits and values must both match for each scalar, and qas is compared element by
      // element through InternalNano.
      return (this.bitField0_ & 1) == (other.bitField0_ & 1) && this.errNo_ == other.errNo_ && (this.bitField0_ & 2) == (other.bitField0_ & 2) && this.errTips_.equals(other.errTips_) && InternalNano.equals(this.qas, other.qas) && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.canRestart_ == other.canRestart_ && (this.bitField0_ & 8) == (other.bitField0_ & 8) && this.restartedTime_ == other.restartedTime_;
   }

   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57496);
      // Mixes the class name and each value with factor 31; booleans map to 1231 or 1237 and the
      // long folds its high and low 32 bits with XOR. Presence bits are left out, and equal
      // messages still hash alike because equals also compares the values.
      return result.isSupported?((Integer)result.result).intValue():(((((527 + this.getClass().getName().hashCode()) * 31 + this.errNo_) * 31 + this.errTips_.hashCode()) * 31 + InternalNano.hashCode((MessageNano[])this.qas)) * 31 + (this.canRestart_?1231:1237)) * 31 + (int)(this.restartedTime_ ^ this.restartedTime_ >>> 32);
   }

   public RespOfScholarshipRestartHomePage mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 57504);
      if(result.isSupported) {
         return (RespOfScholarshipRestartHomePage)result.result;
      }

      while(true) {
         // readTag returns 0 once the input is exhausted, which ends parsing with this object as
         // the result.
         int tag = input.readTag();
         if(tag == 0) {
            return this;
         }

         // Each tag is field number times 8 plus wire type: 8 is field 1 varint, 18 field 2
         // length-delimited, 26 field 3 message, 32 field 4 varint, 40 field 5 varint.
         if(tag == 8) {
            this.errNo_ = input.readInt32();
            this.bitField0_ |= 1;
         } else if(tag == 18) {
            this.errTips_ = input.readString();
            this.bitField0_ |= 2;
         } else if(tag == 26) {
            // Counts the run of consecutive field-3 entries starting at the one whose tag was just
            // read, so the array grows once per run rather than once per entry.
            int count = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            int index;
            if(this.qas == null) {
               index = 0;
            } else {
               index = this.qas.length;
            }

            // Entries from earlier merges are kept in front; with 2 existing and a run of 3, the
            // array has 5 slots, slots 0–1 are copied and slots 2–4 are read.
            ScholarshipRestartQA[] newQas = new ScholarshipRestartQA[count + index];
            if(index != 0) {
               System.arraycopy(this.qas, 0, newQas, 0, index);
            }

            for(; index < newQas.length - 1; ++index) {
               newQas[index] = new ScholarshipRestartQA();
               input.readMessage((MessageNano)newQas[index]);
               // Consumes the next field-3 tag so the following readMessage starts at that entry's
               // body.
               input.readTag();
            }

            // the last element is read without consuming the tag that follows it
            newQas[index] = new ScholarshipRestartQA();
            input.readMessage((MessageNano)newQas[index]);
            this.qas = newQas;
         } else if(tag == 32) {
            this.canRestart_ = input.readBool();
            this.bitField0_ |= 4;
         } else if(tag == 40) {
            this.restartedTime_ = input.readInt64();
            this.bitField0_ |= 8;
         } else if(!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
         }
      }
   }

   public static RespOfScholarshipRestartHomePage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 57503);
      RespOfScholarshipRestartHomePage page;
      if(result.isSupported) {
         page = (RespOfScholarshipRestartHomePage)result.result;
      } else {
         // Wraps the bytes in an input buffer and merges them into a fresh message, so missing
         // fields keep the defaults from clear.
         page = MessageNano.mergeFrom(new RespOfScholarshipRestartHomePage(), data);
      }

      return page;
   }

   public static RespOfScholarshipRestartHomePage parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 57500);
      RespOfScholarshipRestartHomePage page;
      if(result.isSupported) {
         page = (RespOfScholarshipRestartHomePage)result.result;
      } else {
         page = (new RespOfScholarshipRestartHomePage()).mergeFrom(input);
      }

      return page;
   }

   public RespOfScholarshipRestartHomePage setCanRestart(boolean canRestart) {
      this.canRestart_ = canRestart;
      this.bitField0_ |= 4;
      return this;
   }

   public RespOfScholarshipRestartHomePage setErrNo(int errNo) {
      this.errNo_ = errNo;
      this.bitField0_ |= 1;
      return this;
   }

   public RespOfScholarshipRestartHomePage setErrTips(String errTips) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 57501);
      RespOfScholarshipRestartHomePage page;
      if(result.isSupported) {
         page = (RespOfScholarshipRestartHomePage)result.result;
      } else {
         // A null value is refused, keeping errTips_ non-null for equals, hashCode and writeTo.
         if(errTips == null) {
            throw new NullPointerException();
         }

         this.errTips_ = errTips;
         this.bitField0_ |= 2;
         page = this;
      }

      return page;
   }

   public RespOfScholarshipRestartHomePage setRestartedTime(long restartedTime) {
      this.restartedTime_ = restartedTime;
      this.bitField0_ |= 8;
      return this;
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if(!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 57497).isSupported) {
         // Fields are written in field-number order, scalars only when their presence bit is set.
         if((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
         }

         if((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
         }

         // Each non-null qa becomes its own field-3 entry; null slots are skipped, matching the
         // size count below.
         if(this.qas != null && this.qas.length > 0) {
            for(int index = 0; index < this.qas.length; ++index) {
               ScholarshipRestartQA qa = this.qas[index];
               if(qa != null) {
                  output.writeMessage(3, qa);
               }
            }
         }

         if((this.bitField0_ & 4) != 0) {
            output.writeBool(4, this.canRestart_);
         }

         if((this.bitField0_ & 8) != 0) {
            output.writeInt64(5, this.restartedTime_);
         }

         // Runs after this message's own fields, so whatever the base class writes comes last.
         super.writeTo(output);
      }

   }

   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57499);
      int size;
      if(result.isSupported) {
         size = ((Integer)result.result).intValue();
      } else {
         // Must count exactly the fields writeTo emits, under the same presence and null checks,
         // or the declared size and the written bytes will differ.
         size = super.computeSerializedSize();
         if((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
         }

         if((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
         }

         if(this.qas != null && this.qas.length > 0) {
            for(int index = 0; index < this.qas.length; ++index) {
               ScholarshipRestartQA qa = this.qas[index];
               // A null entry leaves the size unchanged, just as writeTo writes nothing for it.
               int newSize = size;
               if(qa != null) {
                  newSize = size + CodedOutputByteBufferNano.computeMessageSize(3, qa);
               }

               size = newSize;
            }
         }

         if((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(4, this.canRestart_);
         }

         if((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(5, this.restartedTime_);
         }
      }

      return size;
   }
}
