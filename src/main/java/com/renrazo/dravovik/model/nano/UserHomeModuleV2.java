/*
 * Holds one home-screen module entry as a protocol buffer nano message: an int module type guarded
 * by a has-bit, ten optional sub-messages in public fields where null means absent, and a
 * string-to-string map. mergeFrom reads tags from a coded input and fills those fields. writeTo
 * and computeSerializedSize walk the same fields in the same field-number order to produce the
 * bytes and their length. clear resets every field and is what the constructor runs, so a new
 * instance starts empty. Each overridden method first passes its call to PatchProxy with
 * changeQuickRedirect, and if the returned result is marked supported, that result is used instead
 * of the method body.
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

public final class UserHomeModuleV2 extends MessageNano {
   /**
    * Shared zero-length array created lazily by emptyArray; volatile so a thread that reads it as
    * non-null also sees the finished array.
    */
   private static volatile UserHomeModuleV2[] _emptyArray;
   /**
    * Static hook handed to every PatchProxy.proxy call in this class; the proxy's result decides
    * whether a method body runs at all.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   public BackgroundModule backgroundModule;
   /**
    * Has-bits for scalar fields; only the value 1 is used, meaning moduleType_ was set through
    * setModuleType or by parsing.
    */
   private int bitField0_;
   public FMCardModule fmCardModule;
   public FreeLessonModule freeEzoLessonModule;
   /**
    * Free-form string pairs, serialized as map field number 100; null means no entries were set or
    * read.
    */
   public Map<String, String> gdMap;
   public CommonNoticeModule imNoticeModule;
   public LevelTestModule levelTestModule;
   /**
    * Only meaningful together with bit 1 of bitField0_, because 0 is both the default and a value
    * that can be set.
    */
   private int moduleType_;
   public PracticeModule practiceModule;
   public StudyCardModule studyCardModule;
   public StudyDataModule studyDataModule;
   public CommonMiniModule testGuide;
   public TopEntranceModule topEntranceModule;

   /**
    * The second null check inside the lock stops two threads that both saw null from each creating
    * an array.
    */
   public static UserHomeModuleV2[] emptyArray() {
      if (_emptyArray == null) {
         synchronized (InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new UserHomeModuleV2[0];
            }
         }
      }
      return _emptyArray;
   }

   public int getModuleType() {
      return this.moduleType_;
   }

   /**
    * Raises the has-bit as well, so writeTo emits field 1 even when the value is 0; returns this
    * for chaining.
    */
   public UserHomeModuleV2 setModuleType(int moduleType) {
      this.moduleType_ = moduleType;
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasModuleType() {
      return (this.bitField0_ & 1) != 0;
   }

   public UserHomeModuleV2 clearModuleType() {
      this.moduleType_ = 0;
      // -2 has every bit set except the lowest, so the AND clears only the moduleType has-bit and
      // leaves any others.
      this.bitField0_ &= -2;
      return this;
   }

   public UserHomeModuleV2() {
      this.clear();
   }

   /**
    * Puts every field back to its absent state; since the constructor calls this, a fresh instance
    * and a cleared one compare equal.
    */
   public UserHomeModuleV2 clear() {
      this.bitField0_ = 0;
      this.moduleType_ = 0;
      this.topEntranceModule = null;
      this.levelTestModule = null;
      this.testGuide = null;
      this.studyDataModule = null;
      this.imNoticeModule = null;
      this.freeEzoLessonModule = null;
      this.studyCardModule = null;
      this.practiceModule = null;
      this.fmCardModule = null;
      this.backgroundModule = null;
      this.gdMap = null;
      // -1 marks the cached serialized size as unknown, so the next size query recomputes it for
      // the changed fields.
      this.cachedSize = -1;
      return this;
   }

   @Override
   public boolean equals(Object other) {
      PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 59856);
      if (patchResult.isSupported) {
         return (Boolean)patchResult.result;
      }
      if (other == this) {
         return true;
      }
      if (!(other instanceof UserHomeModuleV2)) {
         return false;
      }
      UserHomeModuleV2 that = (UserHomeModuleV2)other;
      // Both the has-bit and the value must match: a message after setModuleType(0) and a fresh
      // one both hold 0 but differ here, because only the first has bit 1 set. The sub-message
      // checks below are null-aware, so null only matches null.
      if ((this.bitField0_ & 1) == (that.bitField0_ & 1) && this.moduleType_ == that.moduleType_) {
         if (this.topEntranceModule == null) {
            if (that.topEntranceModule != null) {
               return false;
            }
         } else if (!this.topEntranceModule.equals(that.topEntranceModule)) {
            return false;
         }

         if (this.levelTestModule == null) {
            if (that.levelTestModule != null) {
               return false;
            }
         } else if (!this.levelTestModule.equals(that.levelTestModule)) {
            return false;
         }

         if (this.testGuide == null) {
            if (that.testGuide != null) {
               return false;
            }
         } else if (!this.testGuide.equals(that.testGuide)) {
            return false;
         }

         if (this.studyDataModule == null) {
            if (that.studyDataModule != null) {
               return false;
            }
         } else if (!this.studyDataModule.equals(that.studyDataModule)) {
            return false;
         }

         if (this.imNoticeModule == null) {
            if (that.imNoticeModule != null) {
               return false;
            }
         } else if (!this.imNoticeModule.equals(that.imNoticeModule)) {
            return false;
         }

         if (this.freeEzoLessonModule == null) {
            if (that.freeEzoLessonModule != null) {
               return false;
            }
         } else if (!this.freeEzoLessonModule.equals(that.freeEzoLessonModule)) {
            return false;
         }

         if (this.studyCardModule == null) {
            if (that.studyCardModule != null) {
               return false;
            }
         } else if (!this.studyCardModule.equals(that.studyCardModule)) {
            return false;
         }

         if (this.practiceModule == null) {
            if (that.practiceModule != null) {
               return false;
            }
         } else if (!this.practiceModule.equals(that.practiceModule)) {
            return false;
         }

         if (this.fmCardModule == null) {
            if (that.fmCardModule != null) {
               return false;
            }
         } else if (!this.fmCardModule.equals(that.fmCardModule)) {
            return false;
         }

         if (this.backgroundModule == null) {
            if (that.backgroundModule != null) {
               return false;
            }
         } else if (!this.backgroundModule.equals(that.backgroundModule)) {
            return false;
         }

         if (!InternalNano.equals(this.gdMap, that.gdMap)) {
            return false;
         }

         return true;
      }
      return false;
   }

   @Override
   public int hashCode() {
      PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59854);
      if (patchResult.isSupported) {
         return (Integer)patchResult.result;
      }
      // Seeds with the class name and folds each field with multiplier 31 in field order; the
      // has-bit is left out, so the two messages from the equals example are unequal yet share a
      // hash, which the equals/hashCode contract allows.
      int hash = (527 + this.getClass().getName().hashCode()) * 31 + this.moduleType_;
      hash = hash * 31 + (this.topEntranceModule == null ? 0 : this.topEntranceModule.hashCode());
      hash = hash * 31 + (this.levelTestModule == null ? 0 : this.levelTestModule.hashCode());
      hash = hash * 31 + (this.testGuide == null ? 0 : this.testGuide.hashCode());
      hash = hash * 31 + (this.studyDataModule == null ? 0 : this.studyDataModule.hashCode());
      hash = hash * 31 + (this.imNoticeModule == null ? 0 : this.imNoticeModule.hashCode());
      hash = hash * 31 + (this.freeEzoLessonModule == null ? 0 : this.freeEzoLessonModule.hashCode());
      hash = hash * 31 + (this.studyCardModule == null ? 0 : this.studyCardModule.hashCode());
      hash = hash * 31 + (this.practiceModule == null ? 0 : this.practiceModule.hashCode());
      hash = hash * 31 + (this.fmCardModule == null ? 0 : this.fmCardModule.hashCode());
      hash = hash * 31 + (this.backgroundModule == null ? 0 : this.backgroundModule.hashCode());
      return hash * 31 + InternalNano.hashCode(this.gdMap);
   }

   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 59855).isSupported) {
         // Field 1 goes out only when its has-bit is set, so an unset type and a type set to 0
         // produce different bytes.
         if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.moduleType_);
         }

         // Sub-messages are written in ascending field number, each only when non-null; the
         // conditions must match computeSerializedSize field for field, because the output is
         // sized from that count.
         if (this.topEntranceModule != null) {
            output.writeMessage(2, this.topEntranceModule);
         }

         if (this.levelTestModule != null) {
            output.writeMessage(3, this.levelTestModule);
         }

         if (this.testGuide != null) {
            output.writeMessage(4, this.testGuide);
         }

         if (this.studyDataModule != null) {
            output.writeMessage(5, this.studyDataModule);
         }

         if (this.imNoticeModule != null) {
            output.writeMessage(6, this.imNoticeModule);
         }

         if (this.freeEzoLessonModule != null) {
            output.writeMessage(7, this.freeEzoLessonModule);
         }

         if (this.studyCardModule != null) {
            output.writeMessage(8, this.studyCardModule);
         }

         if (this.practiceModule != null) {
            output.writeMessage(9, this.practiceModule);
         }

         if (this.fmCardModule != null) {
            output.writeMessage(10, this.fmCardModule);
         }

         if (this.backgroundModule != null) {
            output.writeMessage(11, this.backgroundModule);
         }

         if (this.gdMap != null) {
            // The two 9 arguments give the key and value type, string for both, matching the
            // Map<String, String> field; a null map skips the call entirely.
            InternalNano.serializeMapField(output, this.gdMap, 100, 9, 9);
         }

         super.writeTo(output);
      }
   }

   @Override
   public int computeSerializedSize() {
      PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59857);
      if (patchResult.isSupported) {
         return (Integer)patchResult.result;
      } else {
         // Starts from the base class's count and adds each present field under the same
         // conditions writeTo uses; a field counted here but not written, or the reverse, would
         // make the length disagree with the bytes.
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.moduleType_);
         }

         if (this.topEntranceModule != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(2, this.topEntranceModule);
         }

         if (this.levelTestModule != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(3, this.levelTestModule);
         }

         if (this.testGuide != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.testGuide);
         }

         if (this.studyDataModule != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(5, this.studyDataModule);
         }

         if (this.imNoticeModule != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(6, this.imNoticeModule);
         }

         if (this.freeEzoLessonModule != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(7, this.freeEzoLessonModule);
         }

         if (this.studyCardModule != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(8, this.studyCardModule);
         }

         if (this.practiceModule != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(9, this.practiceModule);
         }

         if (this.fmCardModule != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(10, this.fmCardModule);
         }

         if (this.backgroundModule != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(11, this.backgroundModule);
         }

         if (this.gdMap != null) {
            size += InternalNano.computeMapFieldSize(this.gdMap, 100, 9, 9);
         }

         return size;
      }
   }

   @Override
   public UserHomeModuleV2 mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 59853);
      if (patchResult.isSupported) {
         return (UserHomeModuleV2)patchResult.result;
      } else {
         // One factory is fetched per call and reused for every map entry read below;
         // mergeMapEntry uses it to build the map while gdMap is still null.
         MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();

         while(true) {
            // Each tag is the field number shifted left by 3 plus the wire type: 8 is field 1 as a
            // varint, 18 is field 2 length-delimited (2*8+2), up to 90 for field 11, and 802 is
            // map field 100 (100*8+2). A tag of 0 means end of input.
            int tag = input.readTag();
            switch(tag) {
            case 0:
               return this;
            case 8:
               int value = input.readInt32();
               // only known module types are accepted
               switch(value) {
               case 0:
               case 1:
               case 2:
               case 3:
               case 4:
               case 5:
               case 6:
               case 7:
               case 9:
               case 10:
               case 11:
               case 12:
               case 13:
               case 14:
               case 15:
               case 16:
                  // Later occurrences of field 1 overwrite earlier accepted ones, so the last
                  // valid value in the stream wins.
                  this.moduleType_ = value;
                  this.bitField0_ |= 1;
               default:
                  break;
               }
               break;
            case 18:
               // An existing sub-message is reused rather than replaced, so a repeated field 2 in
               // the stream merges into the first copy instead of overwriting it; every
               // sub-message case below works the same way.
               if (this.topEntranceModule == null) {
                  this.topEntranceModule = new TopEntranceModule();
               }

               input.readMessage(this.topEntranceModule);
               break;
            case 26:
               if (this.levelTestModule == null) {
                  this.levelTestModule = new LevelTestModule();
               }

               input.readMessage(this.levelTestModule);
               break;
            case 34:
               if (this.testGuide == null) {
                  this.testGuide = new CommonMiniModule();
               }

               input.readMessage(this.testGuide);
               break;
            case 42:
               if (this.studyDataModule == null) {
                  this.studyDataModule = new StudyDataModule();
               }

               input.readMessage(this.studyDataModule);
               break;
            case 50:
               if (this.imNoticeModule == null) {
                  this.imNoticeModule = new CommonNoticeModule();
               }

               input.readMessage(this.imNoticeModule);
               break;
            case 58:
               if (this.freeEzoLessonModule == null) {
                  this.freeEzoLessonModule = new FreeLessonModule();
               }

               input.readMessage(this.freeEzoLessonModule);
               break;
            case 66:
               if (this.studyCardModule == null) {
                  this.studyCardModule = new StudyCardModule();
               }

               input.readMessage(this.studyCardModule);
               break;
            case 74:
               if (this.practiceModule == null) {
                  this.practiceModule = new PracticeModule();
               }

               input.readMessage(this.practiceModule);
               break;
            case 82:
               if (this.fmCardModule == null) {
                  this.fmCardModule = new FMCardModule();
               }

               input.readMessage(this.fmCardModule);
               break;
            case 90:
               if (this.backgroundModule == null) {
                  this.backgroundModule = new BackgroundModule();
               }

               input.readMessage(this.backgroundModule);
               break;
            case 802:
               // Entry key and value are read with inner tags 10 and 18 (fields 1 and 2,
               // length-delimited); the returned map is stored back because a new one may be
               // created on the first entry.
               this.gdMap = InternalNano.mergeMapEntry(input, this.gdMap, mapFactory, 9, 9, null, 10, 18);
               break;
            default:
               // Unrecognised fields are skipped; a false return ends parsing here and hands back
               // what was read so far.
               if (!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
               }
            }
         }
      }
   }

   /**
    * Parses a whole byte array into a new instance through MessageNano.mergeFrom, which reports
    * malformed data as InvalidProtocolBufferNanoException.
    */
   public static UserHomeModuleV2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 59859);
      return patchResult.isSupported ? (UserHomeModuleV2)patchResult.result : MessageNano.mergeFrom(new UserHomeModuleV2(), data);
   }

   /**
    * Builds a fresh instance and merges from the stream's current position until tag 0 or a
    * stopping unknown field.
    */
   public static UserHomeModuleV2 parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 59858);
      return patchResult.isSupported ? (UserHomeModuleV2)patchResult.result : (new UserHomeModuleV2()).mergeFrom(input);
   }
}
