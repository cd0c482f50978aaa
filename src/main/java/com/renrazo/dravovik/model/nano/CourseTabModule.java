/*
 * Holds one course-tab module as a protocol buffer nano message: an int module type with a
 * presence bit, eight optional sub-message fields and a string-to-string map. Parsing goes through
 * mergeFrom, which dispatches on each wire tag and merges into any sub-message already present.
 * writeTo and computeSerializedSize walk the fields in the same order, 1 to 9, and must agree byte
 * for byte. clear resets every field and the cached size, and the constructor calls it. equals,
 * hashCode, the serialization methods and both parseFrom overloads first ask PatchProxy for a
 * replacement result and run their own body only when that result is not supported.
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

public final class CourseTabModule extends MessageNano {
   /**
    * Shared zero-length array, created lazily. It is volatile so that a thread which sees it
    * non-null in emptyArray also sees the fully built array.
    */
   private static volatile CourseTabModule[] _emptyArray;
   /**
    * Passed to every PatchProxy.proxy call below, together with a per-method identifier number.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   public LessonGuideModule audioGuideModule;
   public AudioVIPGuideModule audioVipGuideModule;
   /**
    * Presence bits. Only bit 0 is used: it is set when moduleType_ is assigned by setModuleType or
    * by parsing, so an explicit 0 can be told apart from an unset type.
    */
   private int bitField0_;
   /**
    * Field 7 on the wire. It stays null when absent, and parsing creates it through the MapFactory
    * when the first entry arrives.
    */
   public Map<String, String> gdMap;
   public LessonGuideModule highLevelLessonGuideModule;
   public HotLessonsModule hotLessonsModule;
   public LessonRecommendModule lessonRecommendModule;
   /**
    * Field 1. getModuleType returns 0 both when unset and when set to 0, so callers use
    * hasModuleType to tell these apart.
    */
   private int moduleType_;
   public MultiLayoutModule multiLayoutModule;
   public CommonTopEntranceModule topEntranceModule;

   /**
    * The lock is taken only while the array is still null. The second null check inside the lock
    * stops two racing threads from each creating an array.
    */
   public static CourseTabModule[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new CourseTabModule[0];
            }
         }
      }

      return _emptyArray;
   }

   public int getModuleType() {
      return this.moduleType_;
   }

   public CourseTabModule setModuleType(int moduleType) {
      this.moduleType_ = moduleType;
      // Marks the field present, so writeTo emits it even when the value is 0.
      this.bitField0_ |= 1;
      return this;
   }

   public boolean hasModuleType() {
      boolean has;
      if ((this.bitField0_ & 1) != 0) {
         has = true;
      } else {
         has = false;
      }

      return has;
   }

   public CourseTabModule clearModuleType() {
      this.moduleType_ = 0;
      // -2 has every bit set except bit 0, so this clears only the presence flag.
      this.bitField0_ &= -2;
      return this;
   }

   public CourseTabModule() {
      this.clear();
   }

   public CourseTabModule clear() {
      this.bitField0_ = 0;
      this.moduleType_ = 0;
      this.lessonRecommendModule = null;
      this.audioGuideModule = null;
      this.highLevelLessonGuideModule = null;
      this.multiLayoutModule = null;
      this.hotLessonsModule = null;
      this.gdMap = null;
      this.topEntranceModule = null;
      this.audioVipGuideModule = null;
      // Resets the size cached by the base class to -1, its not-yet-computed value, so a stale
      // size is not reused after the fields change.
      this.cachedSize = -1;
      return this;
   }

   public boolean equals(Object other) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 45424);
      if (result.isSupported) {
         return (Boolean)result.result;
      } else if (other == this) {
         return true;
      } else if (!(other instanceof CourseTabModule)) {
         return false;
      } else {
         CourseTabModule module = (CourseTabModule)other;
         // Both the presence bit and the value must match, so an unset type and an explicit 0
         // compare unequal.
         if ((this.bitField0_ & 1) != (module.bitField0_ & 1) || this.moduleType_ != module.moduleType_) {
            return false;
         }

         if (this.lessonRecommendModule == null) {
            if (module.lessonRecommendModule != null) {
               return false;
            }
         } else if (!this.lessonRecommendModule.equals(module.lessonRecommendModule)) {
            return false;
         }

         if (this.audioGuideModule == null) {
            if (module.audioGuideModule != null) {
               return false;
            }
         } else if (!this.audioGuideModule.equals(module.audioGuideModule)) {
            return false;
         }

         if (this.highLevelLessonGuideModule == null) {
            if (module.highLevelLessonGuideModule != null) {
               return false;
            }
         } else if (!this.highLevelLessonGuideModule.equals(module.highLevelLessonGuideModule)) {
            return false;
         }

         if (this.multiLayoutModule == null) {
            if (module.multiLayoutModule != null) {
               return false;
            }
         } else if (!this.multiLayoutModule.equals(module.multiLayoutModule)) {
            return false;
         }

         if (this.hotLessonsModule == null) {
            if (module.hotLessonsModule != null) {
               return false;
            }
         } else if (!this.hotLessonsModule.equals(module.hotLessonsModule)) {
            return false;
         }

         // Map comparison is delegated to InternalNano.equals, so its handling of null and empty
         // maps applies here.
         if (!InternalNano.equals(this.gdMap, module.gdMap)) {
            return false;
         }

         if (this.topEntranceModule == null) {
            if (module.topEntranceModule != null) {
               return false;
            }
         } else if (!this.topEntranceModule.equals(module.topEntranceModule)) {
            return false;
         }

         // Last field checked, so its comparison is the overall result.
         if (this.audioVipGuideModule == null) {
            return module.audioVipGuideModule == null;
         } else {
            return this.audioVipGuideModule.equals(module.audioVipGuideModule);
         }
      }
   }

   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45422);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // Seeds with the class name's hash, then folds in each field with multiplier 31. For
         // example, with moduleType_ 0 the running value starts as (nameHash + 527) * 31. The
         // presence bit is not hashed.
         int hash = (this.getClass().getName().hashCode() + 527) * 31 + this.moduleType_;
         int fieldHash;
         if (this.lessonRecommendModule == null) {
            fieldHash = 0;
         } else {
            fieldHash = this.lessonRecommendModule.hashCode();
         }

         // A null sub-message contributes 0. The trailing * 31 makes room for the next field's
         // hash.
         hash = (hash * 31 + fieldHash) * 31;
         if (this.audioGuideModule == null) {
            fieldHash = 0;
         } else {
            fieldHash = this.audioGuideModule.hashCode();
         }

         hash = (hash + fieldHash) * 31;
         if (this.highLevelLessonGuideModule == null) {
            fieldHash = 0;
         } else {
            fieldHash = this.highLevelLessonGuideModule.hashCode();
         }

         hash = (hash + fieldHash) * 31;
         if (this.multiLayoutModule == null) {
            fieldHash = 0;
         } else {
            fieldHash = this.multiLayoutModule.hashCode();
         }

         hash = (hash + fieldHash) * 31;
         if (this.hotLessonsModule == null) {
            fieldHash = 0;
         } else {
            fieldHash = this.hotLessonsModule.hashCode();
         }

         // The map's contribution comes from InternalNano.hashCode.
         hash = (hash + fieldHash) * 31 + InternalNano.hashCode(this.gdMap);
         if (this.topEntranceModule == null) {
            fieldHash = 0;
         } else {
            fieldHash = this.topEntranceModule.hashCode();
         }

         hash = (hash * 31 + fieldHash) * 31;
         fieldHash = 0;
         if (this.audioVipGuideModule != null) {
            fieldHash = this.audioVipGuideModule.hashCode();
         }

         return hash + fieldHash;
      }
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 45423).isSupported) {
         // Written only when the presence bit is set, so an explicit 0 goes out but an unset type
         // does not.
         if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(1, this.moduleType_);
         }

         if (this.lessonRecommendModule != null) {
            output.writeMessage(2, this.lessonRecommendModule);
         }

         if (this.audioGuideModule != null) {
            output.writeMessage(3, this.audioGuideModule);
         }

         if (this.highLevelLessonGuideModule != null) {
            output.writeMessage(4, this.highLevelLessonGuideModule);
         }

         if (this.multiLayoutModule != null) {
            output.writeMessage(5, this.multiLayoutModule);
         }

         if (this.hotLessonsModule != null) {
            output.writeMessage(6, this.hotLessonsModule);
         }

         if (this.gdMap != null) {
            // Field 7, with key and value type code 9, the protobuf string type. Each entry is
            // written as its own length-delimited record under tag 7.
            InternalNano.serializeMapField(output, this.gdMap, 7, 9, 9);
         }

         if (this.topEntranceModule != null) {
            output.writeMessage(8, this.topEntranceModule);
         }

         if (this.audioVipGuideModule != null) {
            output.writeMessage(9, this.audioVipGuideModule);
         }

         // The base-class write comes last; computeSerializedSize counts it through super so the
         // two stay in step.
         super.writeTo(output);
      }
   }

   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45425);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // Must mirror writeTo field by field. size and total alternate as the running sum, and
         // each step adds only when its field would be written. For example, with only moduleType_
         // 3 set, the result is super's size plus 2: one tag byte and one value byte.
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.moduleType_);
         }

         int total = size;
         if (this.lessonRecommendModule != null) {
            total = size + CodedOutputByteBufferNano.computeMessageSize(2, this.lessonRecommendModule);
         }

         size = total;
         if (this.audioGuideModule != null) {
            size = total + CodedOutputByteBufferNano.computeMessageSize(3, this.audioGuideModule);
         }

         total = size;
         if (this.highLevelLessonGuideModule != null) {
            total = size + CodedOutputByteBufferNano.computeMessageSize(4, this.highLevelLessonGuideModule);
         }

         size = total;
         if (this.multiLayoutModule != null) {
            size = total + CodedOutputByteBufferNano.computeMessageSize(5, this.multiLayoutModule);
         }

         total = size;
         if (this.hotLessonsModule != null) {
            total = size + CodedOutputByteBufferNano.computeMessageSize(6, this.hotLessonsModule);
         }

         size = total;
         if (this.gdMap != null) {
            // Uses the same field number and type codes as serializeMapField, so every entry's tag
            // and length prefix is counted.
            size = total + InternalNano.computeMapFieldSize(this.gdMap, 7, 9, 9);
         }

         total = size;
         if (this.topEntranceModule != null) {
            total = size + CodedOutputByteBufferNano.computeMessageSize(8, this.topEntranceModule);
         }

         size = total;
         if (this.audioVipGuideModule != null) {
            size = total + CodedOutputByteBufferNano.computeMessageSize(9, this.audioVipGuideModule);
         }

         return size;
      }
   }

   public CourseTabModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 45427);
      if (result.isSupported) {
         return (CourseTabModule)result.result;
      } else {
         // Supplies the map instance when gdMap is created on its first entry.
         MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();

         while(true) {
            while(true) {
               // A tag packs the field number and wire type as number * 8 + type. So 8 is field 1
               // as a varint, 18 is field 2 length-delimited, and so on up to 74 for field 9. A
               // tag of 0 means the input is exhausted.
               int tag = input.readTag();
               if (tag == 0) {
                  return this;
               }

               if (tag != 8) {
                  if (tag != 18) {
                     if (tag != 26) {
                        if (tag != 34) {
                           if (tag != 42) {
                              if (tag != 50) {
                                 if (tag != 58) {
                                    if (tag != 66) {
                                       if (tag != 74) {
                                          // Unknown tags are skipped. A false result means an
                                          // end-group tag was read, which ends this message.
                                          if (!WireFormatNano.parseUnknownField(input, tag)) {
                                             return this;
                                          }
                                       } else {
                                          // A field that repeats in the input merges into the
                                          // existing sub-message instead of replacing it; the same
                                          // holds for every sub-message branch below.
                                          if (this.audioVipGuideModule == null) {
                                             this.audioVipGuideModule = new AudioVIPGuideModule();
                                          }

                                          input.readMessage(this.audioVipGuideModule);
                                       }
                                    } else {
                                       if (this.topEntranceModule == null) {
                                          this.topEntranceModule = new CommonTopEntranceModule();
                                       }

                                       input.readMessage(this.topEntranceModule);
                                    }
                                 } else {
                                    // Reads one entry whose key is under tag 10 and value under
                                    // tag 18, both strings, and adds it to gdMap, creating the map
                                    // if it is still null.
                                    this.gdMap = InternalNano.mergeMapEntry(input, this.gdMap, mapFactory, 9, 9, null, 10, 18);
                                 }
                              } else {
                                 if (this.hotLessonsModule == null) {
                                    this.hotLessonsModule = new HotLessonsModule();
                                 }

                                 input.readMessage(this.hotLessonsModule);
                              }
                           } else {
                              if (this.multiLayoutModule == null) {
                                 this.multiLayoutModule = new MultiLayoutModule();
                              }

                              input.readMessage(this.multiLayoutModule);
                           }
                        } else {
                           if (this.highLevelLessonGuideModule == null) {
                              this.highLevelLessonGuideModule = new LessonGuideModule();
                           }

                           input.readMessage(this.highLevelLessonGuideModule);
                        }
                     } else {
                        if (this.audioGuideModule == null) {
                           this.audioGuideModule = new LessonGuideModule();
                        }

                        input.readMessage(this.audioGuideModule);
                     }
                  } else {
                     if (this.lessonRecommendModule == null) {
                        this.lessonRecommendModule = new LessonRecommendModule();
                     }

                     input.readMessage(this.lessonRecommendModule);
                  }
               } else {
                  // The tag variable is reused here to hold the enum value read from the wire.
                  tag = input.readInt32();
                  // module type values outside the known range are ignored
                  switch(tag) {
                  case 0:
                  case 1:
                  case 2:
                  case 3:
                  case 4:
                  case 5:
                  case 6:
                  case 7:
                     this.moduleType_ = tag;
                     this.bitField0_ |= 1;
                  }
               }
            }
         }
      }
   }

   public static CourseTabModule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 45426);
      // Runs the instance mergeFrom over the whole byte array on a fresh message. Malformed input
      // surfaces as InvalidProtocolBufferNanoException.
      return result.isSupported ? (CourseTabModule)result.result : (CourseTabModule)MessageNano.mergeFrom(new CourseTabModule(), data);
   }

   public static CourseTabModule parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 45421);
      // Reads until the stream yields tag 0 or an end-group tag.
      return result.isSupported ? (CourseTabModule)result.result : (new CourseTabModule()).mergeFrom(input);
   }
}
