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

public final class RespOfGetUESTCLevelTestEntranceInfo extends MessageNano {
   private static volatile RespOfGetUESTCLevelTestEntranceInfo[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   private int awardLessonType_;
   private int bitField0_;
   private int errNo_;
   private String errTips_;
   private boolean isNewTest_;
   private String laoTestSchema_;
   private long nextExerciseGroupId_;
   private int nextExerciseIdx_;
   private boolean permitted_;
   private String resultPageSchema_;
   private long testId_;
   private int testRound_;

   public static RespOfGetUESTCLevelTestEntranceInfo[] emptyArray() {
      if (_emptyArray == null) {
         Object lock = InternalNano.LAZY_INIT_LOCK;
         synchronized(lock) {
            if (_emptyArray == null) {
               _emptyArray = new RespOfGetUESTCLevelTestEntranceInfo[0];
            }
         }
      }

      return _emptyArray;
   }

   public int getErrNo() {
      return this.errNo_;
   }

   public RespOfGetUESTCLevelTestEntranceInfo setErrNo(int value) {
      this.errNo_ = value;
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasErrNo() {
      return (this.bitField0_ & '\u0001') != 0;
   }

   public RespOfGetUESTCLevelTestEntranceInfo clearErrNo() {
      this.errNo_ = 0;
      this.bitField0_ &= -2;
      return this;
   }

   public String getErrTips() {
      return this.errTips_;
   }

   public RespOfGetUESTCLevelTestEntranceInfo setErrTips(String value) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 55678);
      if (result.isSupported) {
         return (RespOfGetUESTCLevelTestEntranceInfo)result.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.errTips_ = value;
         this.bitField0_ |= 2;
         return this;
      }
   }

   public boolean hasErrTips() {
      return (this.bitField0_ & '\u0002') != 0;
   }

   public RespOfGetUESTCLevelTestEntranceInfo clearErrTips() {
      this.errTips_ = "";
      this.bitField0_ &= -3;
      return this;
   }

   public boolean getPermitted() {
      return this.permitted_;
   }

   public RespOfGetUESTCLevelTestEntranceInfo setPermitted(boolean value) {
      this.permitted_ = value;
      this.bitField0_ |= 4;
      return this;
   }

   public boolean hasPermitted() {
      return (this.bitField0_ & 4) != 0;
   }

   public RespOfGetUESTCLevelTestEntranceInfo clearPermitted() {
      this.permitted_ = false;
      this.bitField0_ &= -5;
      return this;
   }

   public long getTestId() {
      return this.testId_;
   }

   public RespOfGetUESTCLevelTestEntranceInfo setTestId(long value) {
      this.testId_ = value;
      this.bitField0_ |= 8;
      return this;
   }

   public boolean hasTestId() {
      return (this.bitField0_ & 8) != 0;
   }

   public RespOfGetUESTCLevelTestEntranceInfo clearTestId() {
      this.testId_ = 0L;
      this.bitField0_ &= -9;
      return this;
   }

   public int getTestRound() {
      return this.testRound_;
   }

   public RespOfGetUESTCLevelTestEntranceInfo setTestRound(int value) {
      this.testRound_ = value;
      this.bitField0_ |= 16;
      return this;
   }

   public boolean hasTestRound() {
      return (this.bitField0_ & 16) != 0;
   }

   public RespOfGetUESTCLevelTestEntranceInfo clearTestRound() {
      this.testRound_ = 0;
      this.bitField0_ &= -17;
      return this;
   }

   public int getNextExerciseIdx() {
      return this.nextExerciseIdx_;
   }

   public RespOfGetUESTCLevelTestEntranceInfo setNextExerciseIdx(int value) {
      this.nextExerciseIdx_ = value;
      this.bitField0_ |= 32;
      return this;
   }

   public boolean hasNextExerciseIdx() {
      return (this.bitField0_ & 32) != 0;
   }

   public RespOfGetUESTCLevelTestEntranceInfo clearNextExerciseIdx() {
      this.nextExerciseIdx_ = 0;
      this.bitField0_ &= -33;
      return this;
   }

   public long getNextExerciseGroupId() {
      return this.nextExerciseGroupId_;
   }

   public RespOfGetUESTCLevelTestEntranceInfo setNextExerciseGroupId(long value) {
      this.nextExerciseGroupId_ = value;
      this.bitField0_ |= 64;
      return this;
   }

   public boolean hasNextExerciseGroupId() {
      return (this.bitField0_ & 64) != 0;
   }

   public RespOfGetUESTCLevelTestEntranceInfo clearNextExerciseGroupId() {
      this.nextExerciseGroupId_ = 0L;
      this.bitField0_ &= -65;
      return this;
   }

   public String getResultPageSchema() {
      return this.resultPageSchema_;
   }

   public RespOfGetUESTCLevelTestEntranceInfo setResultPageSchema(String value) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 55677);
      if (result.isSupported) {
         return (RespOfGetUESTCLevelTestEntranceInfo)result.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.resultPageSchema_ = value;
         this.bitField0_ |= 128;
         return this;
      }
   }

   public boolean hasResultPageSchema() {
      return (this.bitField0_ & 128) != 0;
   }

   public RespOfGetUESTCLevelTestEntranceInfo clearResultPageSchema() {
      this.resultPageSchema_ = "";
      this.bitField0_ &= -129;
      return this;
   }

   public String getLaoTestSchema() {
      return this.laoTestSchema_;
   }

   public RespOfGetUESTCLevelTestEntranceInfo setLaoTestSchema(String value) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 55676);
      if (result.isSupported) {
         return (RespOfGetUESTCLevelTestEntranceInfo)result.result;
      } else if (value == null) {
         throw new NullPointerException();
      } else {
         this.laoTestSchema_ = value;
         this.bitField0_ |= 256;
         return this;
      }
   }

   public boolean hasLaoTestSchema() {
      return (this.bitField0_ & 256) != 0;
   }

   public RespOfGetUESTCLevelTestEntranceInfo clearLaoTestSchema() {
      this.laoTestSchema_ = "";
      this.bitField0_ &= -257;
      return this;
   }

   public boolean getIsNewTest() {
      return this.isNewTest_;
   }

   public RespOfGetUESTCLevelTestEntranceInfo setIsNewTest(boolean value) {
      this.isNewTest_ = value;
      this.bitField0_ |= 512;
      return this;
   }

   public boolean hasIsNewTest() {
      return (this.bitField0_ & 512) != 0;
   }

   public RespOfGetUESTCLevelTestEntranceInfo clearIsNewTest() {
      this.isNewTest_ = false;
      this.bitField0_ &= -513;
      return this;
   }

   public int getAwardLessonType() {
      return this.awardLessonType_;
   }

   public RespOfGetUESTCLevelTestEntranceInfo setAwardLessonType(int value) {
      this.awardLessonType_ = value;
      this.bitField0_ |= 1024;
      return this;
   }

   public boolean hasAwardLessonType() {
      return (this.bitField0_ & 1024) != 0;
   }

   public RespOfGetUESTCLevelTestEntranceInfo clearAwardLessonType() {
      this.awardLessonType_ = 0;
      this.bitField0_ &= -1025;
      return this;
   }

   public RespOfGetUESTCLevelTestEntranceInfo() {
      this.clear();
   }

   public RespOfGetUESTCLevelTestEntranceInfo clear() {
      this.bitField0_ = 0;
      this.errNo_ = 0;
      this.errTips_ = "";
      this.permitted_ = false;
      this.testId_ = 0L;
      this.testRound_ = 0;
      this.nextExerciseIdx_ = 0;
      this.nextExerciseGroupId_ = 0L;
      this.resultPageSchema_ = "";
      this.laoTestSchema_ = "";
      this.isNewTest_ = false;
      this.awardLessonType_ = 0;
      this.cachedSize = -1;
      return this;
   }

   @Override
   public boolean equals(Object o) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 55673);
      if (result.isSupported) {
         return ((Boolean)result.result).booleanValue();
      } else if (o == this) {
         return true;
      } else if (!(o instanceof RespOfGetUESTCLevelTestEntranceInfo)) {
         return false;
      } else {
         RespOfGetUESTCLevelTestEntranceInfo other = (RespOfGetUESTCLevelTestEntranceInfo)o;
         return ((this.bitField0_ & 1) != 0) == ((other.bitField0_ & 1) != 0)
            && this.errNo_ == other.errNo_
            && ((this.bitField0_ & 2) != 0) == ((other.bitField0_ & 2) != 0)
            && this.errTips_.equals(other.errTips_)
            && ((this.bitField0_ & 4) != 0) == ((other.bitField0_ & 4) != 0)
            && this.permitted_ == other.permitted_
            && ((this.bitField0_ & 8) != 0) == ((other.bitField0_ & 8) != 0)
            && this.testId_ == other.testId_
            && ((this.bitField0_ & 16) != 0) == ((other.bitField0_ & 16) != 0)
            && this.testRound_ == other.testRound_
            && ((this.bitField0_ & 32) != 0) == ((other.bitField0_ & 32) != 0)
            && this.nextExerciseIdx_ == other.nextExerciseIdx_
            && ((this.bitField0_ & 64) != 0) == ((other.bitField0_ & 64) != 0)
            && this.nextExerciseGroupId_ == other.nextExerciseGroupId_
            && ((this.bitField0_ & 128) != 0) == ((other.bitField0_ & 128) != 0)
            && this.resultPageSchema_.equals(other.resultPageSchema_)
            && ((this.bitField0_ & 256) != 0) == ((other.bitField0_ & 256) != 0)
            && this.laoTestSchema_.equals(other.laoTestSchema_)
            && ((this.bitField0_ & 512) != 0) == ((other.bitField0_ & 512) != 0)
            && this.isNewTest_ == other.isNewTest_
            && ((this.bitField0_ & 1024) != 0) == ((other.bitField0_ & 1024) != 0)
            && this.awardLessonType_ == other.awardLessonType_;
      }
   }

   @Override
   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55671);
      if (result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         int hash = 17 * 31 + this.getClass().getName().hashCode();
         hash = hash * 31 + this.errNo_;
         hash = hash * 31 + this.errTips_.hashCode();
         hash = hash * 31 + (this.permitted_ ? 1231 : 1237);
         hash = hash * 31 + (int)(this.testId_ ^ this.testId_ >>> 32);
         hash = hash * 31 + this.testRound_;
         hash = hash * 31 + this.nextExerciseIdx_;
         hash = hash * 31 + (int)(this.nextExerciseGroupId_ ^ this.nextExerciseGroupId_ >>> 32);
         hash = hash * 31 + this.resultPageSchema_.hashCode();
         hash = hash * 31 + this.laoTestSchema_.hashCode();
         hash = hash * 31 + (this.isNewTest_ ? 1231 : 1237);
         return hash * 31 + this.awardLessonType_;
      }
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 55672).isSupported) {
         if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.errNo_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.errTips_);
         }

         if ((this.bitField0_ & 4) != 0) {
            output.writeBool(3, this.permitted_);
         }

         if ((this.bitField0_ & 8) != 0) {
            output.writeInt64(4, this.testId_);
         }

         if ((this.bitField0_ & 16) != 0) {
            output.writeInt32(5, this.testRound_);
         }

         if ((this.bitField0_ & 32) != 0) {
            output.writeInt32(6, this.nextExerciseIdx_);
         }

         if ((this.bitField0_ & 64) != 0) {
            output.writeInt64(7, this.nextExerciseGroupId_);
         }

         if ((this.bitField0_ & 128) != 0) {
            output.writeString(8, this.resultPageSchema_);
         }

         if ((this.bitField0_ & 256) != 0) {
            output.writeString(9, this.laoTestSchema_);
         }

         if ((this.bitField0_ & 512) != 0) {
            output.writeBool(10, this.isNewTest_);
         }

         if ((this.bitField0_ & 1024) != 0) {
            output.writeInt32(11, this.awardLessonType_);
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55674);
      if (result.isSupported) {
         return ((Integer)result.result).intValue();
      } else {
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
         }

         if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(3, this.permitted_);
         }

         if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.testId_);
         }

         if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.testRound_);
         }

         if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(6, this.nextExerciseIdx_);
         }

         if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeInt64Size(7, this.nextExerciseGroupId_);
         }

         if ((this.bitField0_ & 128) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.resultPageSchema_);
         }

         if ((this.bitField0_ & 256) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.laoTestSchema_);
         }

         if ((this.bitField0_ & 512) != 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(10, this.isNewTest_);
         }

         if ((this.bitField0_ & 1024) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(11, this.awardLessonType_);
         }

         return size;
      }
   }

   @Override
   public RespOfGetUESTCLevelTestEntranceInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 55679);
      if (result.isSupported) {
         return (RespOfGetUESTCLevelTestEntranceInfo)result.result;
      } else {
         while (true) {
            int tag = input.readTag();
            int value;
            switch(tag) {
            case 0:
               return this;
            case 8:
               this.errNo_ = input.readInt32();
               this.bitField0_ |= 1;
               break;
            case 18:
               this.errTips_ = input.readString();
               this.bitField0_ |= 2;
               break;
            case 24:
               this.permitted_ = input.readBool();
               this.bitField0_ |= 4;
               break;
            case 32:
               this.testId_ = input.readInt64();
               this.bitField0_ |= 8;
               break;
            case 40:
               value = input.readInt32();
               switch(value) {
               case 0:
               case 1:
               case 2:
                  this.testRound_ = value;
                  this.bitField0_ |= 16;
                  continue;
               default:
                  continue;
               }
            case 48:
               this.nextExerciseIdx_ = input.readInt32();
               this.bitField0_ |= 32;
               break;
            case 56:
               this.nextExerciseGroupId_ = input.readInt64();
               this.bitField0_ |= 64;
               break;
            case 66:
               this.resultPageSchema_ = input.readString();
               this.bitField0_ |= 128;
               break;
            case 74:
               this.laoTestSchema_ = input.readString();
               this.bitField0_ |= 256;
               break;
            case 80:
               this.isNewTest_ = input.readBool();
               this.bitField0_ |= 512;
               break;
            case 88:
               value = input.readInt32();
               switch(value) {
               case 0:
               case 1:
               case 2:
               case 3:
                  this.awardLessonType_ = value;
                  this.bitField0_ |= 1024;
                  continue;
               default:
                  continue;
               }
            default:
               if (!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
               }
            }
         }
      }
   }

   public static RespOfGetUESTCLevelTestEntranceInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 55670);
      if (result.isSupported) {
         return (RespOfGetUESTCLevelTestEntranceInfo)result.result;
      } else {
         MessageNano message = MessageNano.mergeFrom((MessageNano)(new RespOfGetUESTCLevelTestEntranceInfo()), data);
         return (RespOfGetUESTCLevelTestEntranceInfo)message;
      }
   }

   public static RespOfGetUESTCLevelTestEntranceInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 55675);
      if (result.isSupported) {
         return (RespOfGetUESTCLevelTestEntranceInfo)result.result;
      } else {
         return (new RespOfGetUESTCLevelTestEntranceInfo()).mergeFrom(input);
      }
   }
}
