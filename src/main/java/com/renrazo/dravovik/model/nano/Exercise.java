/*
 * Holds one exercise record as a protocol buffers nano message and converts it to and from the
 * wire format: mergeFrom reads tags from a CodedInputByteBufferNano into the fields,
 * computeSerializedSize predicts the encoded length, and writeTo emits the fields in ascending
 * field-number order under the same conditions the size method uses. String and int fields keep a
 * presence bit in bitField0_, which setters and mergeFrom set and clearX methods remove, and only
 * present ones are written, compared or counted; message fields use null for absence, and repeated
 * fields are arrays that mergeFrom appends to. The nested StemLine holds repeated StemItem
 * entries, each a word with a blank flag. Many methods first call PatchProxy.proxy with a
 * per-method id, and when its result reports isSupported that result is returned in place of the
 * method's own body.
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

public final class Exercise extends MessageNano {
   /**
    * Shared zero-length array handed out by emptyArray; declared volatile so a thread that passes
    * the unlocked null check sees the fully assigned array created inside the lock by another
    * thread.
    */
   private static volatile Exercise[] _emptyArray;
   /**
    * Static hook passed to every PatchProxy.proxy call in this class along with a numeric method
    * id; when the returned PatchProxyResult has isSupported set, the calling method returns that
    * result instead of running its own code.
    */
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Message-typed fields such as this one are public and carry no presence bit: null means
    * absent, computeSerializedSize and writeTo skip them when null, and mergeFrom creates an
    * instance on first sight and merges into it afterwards.
    */
   public ExerciseABDialogue abDialogue;
   public AudioStruct answerAudio;
   /**
    * Repeated int32 field 7. writeTo emits it unpacked, one tag per value, while mergeFrom accepts
    * both the unpacked (tag 56) and packed (tag 58) encodings and appends either to the existing
    * array.
    */
   public int[] answers;
   public AudioStruct audio;
   /**
    * Presence bits for the string and int fields: 1 exerciseId, 2 stem, 4 image, 8 type, 16
    * original, 32 explanation, 64 speaker, 128 speakerAvatar, 256 questionLevel, 512 reviewReason,
    * 1024 stemExtend, 2048 timeLimit, 4096 score, 8192 stemTrans, 16384 tips, 32768 readingText,
    * 65536 stemCn, 131072 minTimeLimit, 262144 maxTimeLimit, 524288 refAnswer, 1048576 intro. A
    * field holding its default value but with its bit set is still written and still counts in
    * equals.
    */
   private int bitField0_;
   /**
    * Private string fields start as "" in clear, and the setters throw on null, so equals,
    * hashCode and writeTo dereference them without null checks.
    */
   private String exerciseId_;
   private String explanation_;
   public GridSpellInfo gridSpellInfo;
   /**
    * Repeated message field 27; mergeFrom appends, and null elements placed here by callers are
    * skipped when sizing and writing.
    */
   public HighLevelKnowledgePoint[] hlKnowledgePoint;
   private String image_;
   private String intro_;
   public ExerciseKnowledgePoint knowledgePoint;
   private int maxTimeLimit_;
   private int minTimeLimit_;
   public ExerciseStem[] multiStem;
   /**
    * Repeated message field 6; clear resets it to the shared ExerciseOption.emptyArray rather than
    * null.
    */
   public ExerciseOption[] options;
   public OralFillBlankExercise oralFillBlank;
   public OralRepeatExercise oralRepeated;
   private String original_;
   private String questionLevel_;
   private String readingText_;
   private String refAnswer_;
   private int reviewReason_;
   private int score_;
   /**
    * Repeated int32 field 16. mergeFrom keeps only values from 0 to 10 and silently drops the
    * rest, but nothing in this class restricts what a caller assigns directly.
    */
   public int[] skillTags;
   public ExerciseSource source;
   private String speakerAvatar_;
   private String speaker_;
   private String stemCn_;
   private String stemExtend_;
   /**
    * Repeated message field 29, each StemLine holding its own repeated StemItem entries.
    */
   public Exercise.StemLine[] stemLines;
   private String stemTrans_;
   private String stem_;
   private int timeLimit_;
   private String tips_;
   private int type_;

   /**
    * Runs clear so a new instance starts with default values, empty arrays for repeated fields, no
    * presence bits and cachedSize of -1.
    */
   public Exercise() {
      this.clear();
   }

   /**
    * Double-checked lazy creation: the unlocked check avoids taking InternalNano.LAZY_INIT_LOCK
    * after the first call, and the second check inside the lock stops two racing threads from each
    * creating an array. Every call after creation returns the same instance.
    */
   public static Exercise[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new Exercise[0];
            }
         }
      }

      return _emptyArray;
   }

   /**
    * Parses a fresh Exercise by merging from the stream until readTag returns 0 or an unknown
    * field ends the loop; see mergeFrom for how each tag is handled.
    */
   public static Exercise parseFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 46117);
      return result.isSupported ? (Exercise)result.result : (new Exercise()).mergeFrom(input);
   }

   /**
    * Delegates to MessageNano.mergeFrom, which reads the whole byte array into a new Exercise and
    * reports malformed input as InvalidProtocolBufferNanoException.
    */
   public static Exercise parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 46131);
      return result.isSupported ? (Exercise)result.result : MessageNano.mergeFrom(new Exercise(), data);
   }

   /**
    * Resets the instance to the state the constructor leaves: strings to "", ints to 0, message
    * fields to null and repeated fields to shared empty arrays. Returns this, so it can be
    * chained, and mergeFrom after clear behaves like a fresh parse.
    */
   public Exercise clear() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46121);
      if (result.isSupported) {
         return (Exercise)result.result;
      } else {
         // Zeroing all presence bits at once makes every hasX method return false and stops
         // writeTo from emitting any string or int field.
         this.bitField0_ = 0;
         this.exerciseId_ = "";
         this.stem_ = "";
         this.image_ = "";
         this.audio = null;
         this.type_ = 0;
         // Shared empty arrays are used instead of null, so later code can read length without a
         // null check; mergeFrom copies into new arrays and never writes into these.
         this.options = ExerciseOption.emptyArray();
         this.answers = WireFormatNano.EMPTY_INT_ARRAY;
         this.original_ = "";
         this.explanation_ = "";
         this.speaker_ = "";
         this.speakerAvatar_ = "";
         this.questionLevel_ = "";
         this.source = null;
         this.reviewReason_ = 0;
         this.stemExtend_ = "";
         this.skillTags = WireFormatNano.EMPTY_INT_ARRAY;
         this.timeLimit_ = 0;
         this.knowledgePoint = null;
         this.multiStem = ExerciseStem.emptyArray();
         this.gridSpellInfo = null;
         this.score_ = 0;
         this.stemTrans_ = "";
         this.tips_ = "";
         this.readingText_ = "";
         this.oralFillBlank = null;
         this.oralRepeated = null;
         this.hlKnowledgePoint = HighLevelKnowledgePoint.emptyArray();
         this.stemCn_ = "";
         this.stemLines = Exercise.StemLine.emptyArray();
         this.minTimeLimit_ = 0;
         this.maxTimeLimit_ = 0;
         this.refAnswer_ = "";
         this.answerAudio = null;
         this.abDialogue = null;
         this.intro_ = "";
         // A cachedSize of -1 marks any previously cached serialized size as stale after the
         // reset.
         this.cachedSize = -1;
         return this;
      }
   }

   /**
    * Two messages are equal only if every field matches, including presence: one with setScore(0)
    * and one never given a score both return 0 from getScore, yet bit 4096 differs, so this
    * returns false. Message fields are compared with null-aware equals and arrays with
    * InternalNano.equals.
    */
   @Override
   public boolean equals(Object o) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 46125);
      if (result.isSupported) {
         return (Boolean)result.result;
      } else if (o == this) {
         return true;
      } else if (!(o instanceof Exercise)) {
         return false;
      } else {
         Exercise other = (Exercise)o;
         // Each string or int field is checked in two steps: the presence bit first, then the
         // value, so a difference in either makes the messages unequal.
         if ((this.bitField0_ & 1) != (other.bitField0_ & 1)) {
            return false;
         } else if (!this.exerciseId_.equals(other.exerciseId_)) {
            return false;
         } else if ((this.bitField0_ & 2) != (other.bitField0_ & 2)) {
            return false;
         } else if (!this.stem_.equals(other.stem_)) {
            return false;
         } else if ((this.bitField0_ & 4) != (other.bitField0_ & 4)) {
            return false;
         } else if (!this.image_.equals(other.image_)) {
            return false;
         } else {
            // Null-aware comparison used for every message field: null equals only null, otherwise
            // the nested message's own equals decides.
            if (this.audio == null) {
               if (other.audio != null) {
                  return false;
               }
            } else if (!this.audio.equals(other.audio)) {
               return false;
            }

            // type_ is compared even when bit 8 is clear on both sides; clear and clearType both
            // reset it to 0, so unset fields still agree.
            if ((this.bitField0_ & 8) != (other.bitField0_ & 8) || this.type_ != other.type_) {
               return false;
            }
            // Repeated fields are compared element by element through InternalNano.equals rather
            // than by array identity.
            if (!InternalNano.equals(this.options, other.options)) {
               return false;
            }
            if (!InternalNano.equals(this.answers, other.answers)) {
               return false;
            }
            if ((this.bitField0_ & 16) != (other.bitField0_ & 16) || !this.original_.equals(other.original_)
                  || (this.bitField0_ & 32) != (other.bitField0_ & 32) || !this.explanation_.equals(other.explanation_)
                  || (this.bitField0_ & 64) != (other.bitField0_ & 64) || !this.speaker_.equals(other.speaker_)
                  || (this.bitField0_ & 128) != (other.bitField0_ & 128) || !this.speakerAvatar_.equals(other.speakerAvatar_)
                  || (this.bitField0_ & 256) != (other.bitField0_ & 256) || !this.questionLevel_.equals(other.questionLevel_)) {
               return false;
            }

            if (this.source == null) {
               if (other.source != null) {
                  return false;
               }
            } else if (!this.source.equals(other.source)) {
               return false;
            }

            if ((this.bitField0_ & 512) != (other.bitField0_ & 512) || this.reviewReason_ != other.reviewReason_
                  || (this.bitField0_ & 1024) != (other.bitField0_ & 1024) || !this.stemExtend_.equals(other.stemExtend_)) {
               return false;
            }
            if (!InternalNano.equals(this.skillTags, other.skillTags)) {
               return false;
            }
            if ((this.bitField0_ & 2048) != (other.bitField0_ & 2048) || this.timeLimit_ != other.timeLimit_) {
               return false;
            }

            if (this.knowledgePoint == null) {
               if (other.knowledgePoint != null) {
                  return false;
               }
            } else if (!this.knowledgePoint.equals(other.knowledgePoint)) {
               return false;
            }

            if (!InternalNano.equals(this.multiStem, other.multiStem)) {
               return false;
            }

            if (this.gridSpellInfo == null) {
               if (other.gridSpellInfo != null) {
                  return false;
               }
            } else if (!this.gridSpellInfo.equals(other.gridSpellInfo)) {
               return false;
            }

            if ((this.bitField0_ & 4096) != (other.bitField0_ & 4096) || this.score_ != other.score_
                  || (this.bitField0_ & 8192) != (other.bitField0_ & 8192) || !this.stemTrans_.equals(other.stemTrans_)
                  || (this.bitField0_ & 16384) != (other.bitField0_ & 16384) || !this.tips_.equals(other.tips_)
                  || (this.bitField0_ & 32768) != (other.bitField0_ & 32768) || !this.readingText_.equals(other.readingText_)) {
               return false;
            }

            if (this.oralFillBlank == null) {
               if (other.oralFillBlank != null) {
                  return false;
               }
            } else if (!this.oralFillBlank.equals(other.oralFillBlank)) {
               return false;
            }

            if (this.oralRepeated == null) {
               if (other.oralRepeated != null) {
                  return false;
               }
            } else if (!this.oralRepeated.equals(other.oralRepeated)) {
               return false;
            }

            if (!InternalNano.equals(this.hlKnowledgePoint, other.hlKnowledgePoint)) {
               return false;
            }
            if ((this.bitField0_ & 65536) != (other.bitField0_ & 65536) || !this.stemCn_.equals(other.stemCn_)) {
               return false;
            }
            if (!InternalNano.equals(this.stemLines, other.stemLines)) {
               return false;
            }
            if ((this.bitField0_ & 131072) != (other.bitField0_ & 131072) || this.minTimeLimit_ != other.minTimeLimit_
                  || (this.bitField0_ & 262144) != (other.bitField0_ & 262144) || this.maxTimeLimit_ != other.maxTimeLimit_
                  || (this.bitField0_ & 524288) != (other.bitField0_ & 524288) || !this.refAnswer_.equals(other.refAnswer_)) {
               return false;
            }

            if (this.answerAudio == null) {
               if (other.answerAudio != null) {
                  return false;
               }
            } else if (!this.answerAudio.equals(other.answerAudio)) {
               return false;
            }

            if (this.abDialogue == null) {
               if (other.abDialogue != null) {
                  return false;
               }
            } else if (!this.abDialogue.equals(other.abDialogue)) {
               return false;
            }

            // The final field, intro, decides the result directly once all earlier fields have
            // matched.
            return (this.bitField0_ & 1048576) == (other.bitField0_ & 1048576) && this.intro_.equals(other.intro_);
         }
      }
   }

   /**
    * Clears one field and its presence bit; -2 is ~1 in two's complement, so the AND removes bit 1
    * and leaves the other bits unchanged. Unlike the string setters, the clearX methods do not
    * consult PatchProxy.
    */
   public Exercise clearExerciseId() {
      this.exerciseId_ = "";
      this.bitField0_ &= -2;
      return this;
   }

   public Exercise clearExplanation() {
      this.explanation_ = "";
      this.bitField0_ &= -33;
      return this;
   }

   public Exercise clearImage() {
      this.image_ = "";
      this.bitField0_ &= -5;
      return this;
   }

   /**
    * -1048577 equals ~1048576, so this clears bit 1048576, the intro bit, and nothing else.
    */
   public Exercise clearIntro() {
      this.intro_ = "";
      this.bitField0_ &= -1048577;
      return this;
   }

   /**
    * -262145 equals ~262144, the maxTimeLimit bit; minTimeLimit's bit 131072 is untouched.
    */
   public Exercise clearMaxTimeLimit() {
      this.maxTimeLimit_ = 0;
      this.bitField0_ &= -262145;
      return this;
   }

   public Exercise clearMinTimeLimit() {
      this.minTimeLimit_ = 0;
      this.bitField0_ &= -131073;
      return this;
   }

   public Exercise clearOriginal() {
      this.original_ = "";
      this.bitField0_ &= -17;
      return this;
   }

   public Exercise clearQuestionLevel() {
      this.questionLevel_ = "";
      this.bitField0_ &= -257;
      return this;
   }

   public Exercise clearReadingText() {
      this.readingText_ = "";
      this.bitField0_ &= -32769;
      return this;
   }

   /**
    * -524289 equals ~524288, the refAnswer bit.
    */
   public Exercise clearRefAnswer() {
      this.refAnswer_ = "";
      this.bitField0_ &= -524289;
      return this;
   }

   public Exercise clearReviewReason() {
      this.reviewReason_ = 0;
      this.bitField0_ &= -513;
      return this;
   }

   /**
    * -4097 equals ~4096, the score bit; the value returns to 0 so hashCode matches a message that
    * never had a score.
    */
   public Exercise clearScore() {
      this.score_ = 0;
      this.bitField0_ &= -4097;
      return this;
   }

   public Exercise clearSpeaker() {
      this.speaker_ = "";
      this.bitField0_ &= -65;
      return this;
   }

   public Exercise clearSpeakerAvatar() {
      this.speakerAvatar_ = "";
      this.bitField0_ &= -129;
      return this;
   }

   public Exercise clearStem() {
      this.stem_ = "";
      this.bitField0_ &= -3;
      return this;
   }

   public Exercise clearStemCn() {
      this.stemCn_ = "";
      this.bitField0_ &= -65537;
      return this;
   }

   public Exercise clearStemExtend() {
      this.stemExtend_ = "";
      this.bitField0_ &= -1025;
      return this;
   }

   public Exercise clearStemTrans() {
      this.stemTrans_ = "";
      this.bitField0_ &= -8193;
      return this;
   }

   /**
    * -2049 equals ~2048, the timeLimit bit.
    */
   public Exercise clearTimeLimit() {
      this.timeLimit_ = 0;
      this.bitField0_ &= -2049;
      return this;
   }

   public Exercise clearTips() {
      this.tips_ = "";
      this.bitField0_ &= -16385;
      return this;
   }

   /**
    * -9 equals ~8, the type bit; type_ goes back to 0.
    */
   public Exercise clearType() {
      this.type_ = 0;
      this.bitField0_ &= -9;
      return this;
   }

   /**
    * Sums the encoded size of each field writeTo would emit, using the same conditions: presence
    * bits for strings and ints, non-null for messages, and non-null elements for repeated
    * messages. Any change to which fields writeTo emits must be mirrored here or the computed
    * length will not match the bytes written.
    */
   @Override
   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46114);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         int size = super.computeSerializedSize();
         if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.exerciseId_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.stem_);
         }

         if ((this.bitField0_ & 4) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.image_);
         }

         // A present message field is counted even when empty: computeMessageSize includes its tag
         // and length prefix, so an empty AudioStruct still costs bytes.
         if (this.audio != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(4, this.audio);
         }

         if ((this.bitField0_ & 8) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(5, this.type_);
         }

         // Null elements are skipped here exactly as in writeTo, so an array with holes encodes
         // only its non-null entries.
         if (this.options != null && this.options.length > 0) {
            for(int i = 0; i < this.options.length; ++i) {
               ExerciseOption option = this.options[i];
               if (option != null) {
                  size += CodedOutputByteBufferNano.computeMessageSize(6, option);
               }
            }
         }

         // Sums the varint length of each answer, then adds the tags. Example: answers {1, 300}
         // give 1 + 2 = 3 data bytes plus 2 tag bytes, 5 in total; a negative value such as -1
         // alone costs 10 data bytes, since protobuf encodes negative int32 varints as ten bytes.
         if (this.answers != null && this.answers.length > 0) {
            int dataSize = 0;

            for(int i = 0; i < this.answers.length; ++i) {
               dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.answers[i]);
            }

            // one tag byte per element
            size = size + dataSize + this.answers.length * 1;
         }

         if ((this.bitField0_ & 16) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(8, this.original_);
         }

         if ((this.bitField0_ & 32) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(9, this.explanation_);
         }

         if ((this.bitField0_ & 64) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(10, this.speaker_);
         }

         if ((this.bitField0_ & 128) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(11, this.speakerAvatar_);
         }

         if ((this.bitField0_ & 256) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(12, this.questionLevel_);
         }

         if (this.source != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(13, this.source);
         }

         if ((this.bitField0_ & 512) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(14, this.reviewReason_);
         }

         if ((this.bitField0_ & 1024) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(15, this.stemExtend_);
         }

         // Same scheme as answers but with a wider tag. Example: skillTags {3, 10} give 1 + 1 data
         // bytes plus 2 × 2 tag bytes, 6 in total.
         if (this.skillTags != null && this.skillTags.length > 0) {
            int dataSize = 0;

            for(int i = 0; i < this.skillTags.length; ++i) {
               dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(this.skillTags[i]);
            }

            // field 16 needs two tag bytes per element
            size = size + dataSize + this.skillTags.length * 2;
         }

         if ((this.bitField0_ & 2048) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(17, this.timeLimit_);
         }

         if (this.knowledgePoint != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(18, this.knowledgePoint);
         }

         if (this.multiStem != null && this.multiStem.length > 0) {
            for(int i = 0; i < this.multiStem.length; ++i) {
               ExerciseStem stem = this.multiStem[i];
               if (stem != null) {
                  size += CodedOutputByteBufferNano.computeMessageSize(19, stem);
               }
            }
         }

         if (this.gridSpellInfo != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(20, this.gridSpellInfo);
         }

         if ((this.bitField0_ & 4096) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(21, this.score_);
         }

         if ((this.bitField0_ & 8192) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(22, this.stemTrans_);
         }

         if ((this.bitField0_ & 16384) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(23, this.tips_);
         }

         if ((this.bitField0_ & 32768) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(24, this.readingText_);
         }

         if (this.oralFillBlank != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(25, this.oralFillBlank);
         }

         if (this.oralRepeated != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(26, this.oralRepeated);
         }

         // hlKnowledgePoint is sized per non-null element as field 27, matching the loop in
         // writeTo.
         if (this.hlKnowledgePoint != null && this.hlKnowledgePoint.length > 0) {
            for(int i = 0; i < this.hlKnowledgePoint.length; ++i) {
               HighLevelKnowledgePoint point = this.hlKnowledgePoint[i];
               if (point != null) {
                  size += CodedOutputByteBufferNano.computeMessageSize(27, point);
               }
            }
         }

         if ((this.bitField0_ & 65536) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(28, this.stemCn_);
         }

         if (this.stemLines != null && this.stemLines.length > 0) {
            for(int i = 0; i < this.stemLines.length; ++i) {
               Exercise.StemLine line = this.stemLines[i];
               if (line != null) {
                  size += CodedOutputByteBufferNano.computeMessageSize(29, line);
               }
            }
         }

         if ((this.bitField0_ & 131072) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(30, this.minTimeLimit_);
         }

         if ((this.bitField0_ & 262144) != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(31, this.maxTimeLimit_);
         }

         if ((this.bitField0_ & 524288) != 0) {
            size += CodedOutputByteBufferNano.computeStringSize(32, this.refAnswer_);
         }

         if (this.answerAudio != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(33, this.answerAudio);
         }

         if (this.abDialogue != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(34, this.abDialogue);
         }

         // intro is the last field; the ternary adds its size only when bit 1048576 is set.
         return (this.bitField0_ & 1048576) != 0 ? size + CodedOutputByteBufferNano.computeStringSize(35, this.intro_) : size;
      }
   }

   /**
    * Getters return the stored value with no presence check: a field never set returns "" or 0, so
    * use the matching hasX method to tell unset from default.
    */
   public String getExerciseId() {
      return this.exerciseId_;
   }

   public String getExplanation() {
      return this.explanation_;
   }

   public String getImage() {
      return this.image_;
   }

   public String getIntro() {
      return this.intro_;
   }

   public int getMaxTimeLimit() {
      return this.maxTimeLimit_;
   }

   public int getMinTimeLimit() {
      return this.minTimeLimit_;
   }

   public String getOriginal() {
      return this.original_;
   }

   public String getQuestionLevel() {
      return this.questionLevel_;
   }

   public String getReadingText() {
      return this.readingText_;
   }

   public String getRefAnswer() {
      return this.refAnswer_;
   }

   public int getReviewReason() {
      return this.reviewReason_;
   }

   public int getScore() {
      return this.score_;
   }

   public String getSpeaker() {
      return this.speaker_;
   }

   public String getSpeakerAvatar() {
      return this.speakerAvatar_;
   }

   public String getStem() {
      return this.stem_;
   }

   public String getStemCn() {
      return this.stemCn_;
   }

   public String getStemExtend() {
      return this.stemExtend_;
   }

   public String getStemTrans() {
      return this.stemTrans_;
   }

   public int getTimeLimit() {
      return this.timeLimit_;
   }

   public String getTips() {
      return this.tips_;
   }

   public int getType() {
      return this.type_;
   }

   /**
    * Reports bit 1 of bitField0_, which setExerciseId and mergeFrom set and clear and
    * clearExerciseId remove; the value itself may still be "".
    */
   public boolean hasExerciseId() {
      boolean result;
      if ((this.bitField0_ & 1) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean hasExplanation() {
      boolean result;
      if ((this.bitField0_ & 32) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean hasImage() {
      boolean result;
      if ((this.bitField0_ & 4) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Reports bit 1048576, set by setIntro or by tag 282 in mergeFrom.
    */
   public boolean hasIntro() {
      boolean result;
      if ((this.bitField0_ & 1048576) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean hasMaxTimeLimit() {
      boolean result;
      if ((this.bitField0_ & 262144) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean hasMinTimeLimit() {
      boolean result;
      if ((this.bitField0_ & 131072) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean hasOriginal() {
      boolean result;
      if ((this.bitField0_ & 16) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean hasQuestionLevel() {
      boolean result;
      if ((this.bitField0_ & 256) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean hasReadingText() {
      boolean result;
      if ((this.bitField0_ & 32768) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean hasRefAnswer() {
      boolean result;
      if ((this.bitField0_ & 524288) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Reports bit 512, which mergeFrom sets only when the wire value is 0, 1 or 2; setReviewReason
    * sets it for any int.
    */
   public boolean hasReviewReason() {
      boolean result;
      if ((this.bitField0_ & 512) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean hasScore() {
      boolean result;
      if ((this.bitField0_ & 4096) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean hasSpeaker() {
      boolean result;
      if ((this.bitField0_ & 64) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean hasSpeakerAvatar() {
      boolean result;
      if ((this.bitField0_ & 128) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean hasStem() {
      boolean result;
      if ((this.bitField0_ & 2) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean hasStemCn() {
      boolean result;
      if ((this.bitField0_ & 65536) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean hasStemExtend() {
      boolean result;
      if ((this.bitField0_ & 1024) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean hasStemTrans() {
      boolean result;
      if ((this.bitField0_ & 8192) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean hasTimeLimit() {
      boolean result;
      if ((this.bitField0_ & 2048) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   public boolean hasTips() {
      boolean result;
      if ((this.bitField0_ & 16384) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Reports bit 8; mergeFrom leaves this false when the wire type value is outside its accepted
    * set and no earlier value was accepted.
    */
   public boolean hasType() {
      boolean result;
      if ((this.bitField0_ & 8) != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   /**
    * Starts from 527 (17 × 31) plus the class name hash and folds in each field in declaration
    * order, multiplying by 31 between steps; int overflow wraps as normal in Java. Null message
    * fields contribute 0. Presence bits are not included, so messages equal under equals hash
    * alike, while messages differing only in presence hash the same too.
    */
   @Override
   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46112);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // Each chained expression folds in a group of fields and ends with * 31, so the next
         // statement can add the following field directly.
         int hash = ((((527 + getClass().getName().hashCode()) * 31 + this.exerciseId_.hashCode()) * 31 + this.stem_.hashCode()) * 31
               + this.image_.hashCode()) * 31;
         hash = (((((((((hash + (this.audio == null ? 0 : this.audio.hashCode())) * 31 + this.type_) * 31 + InternalNano.hashCode(this.options)) * 31
               + InternalNano.hashCode(this.answers)) * 31 + this.original_.hashCode()) * 31 + this.explanation_.hashCode()) * 31
               + this.speaker_.hashCode()) * 31 + this.speakerAvatar_.hashCode()) * 31 + this.questionLevel_.hashCode()) * 31;
         hash = (((((hash + (this.source == null ? 0 : this.source.hashCode())) * 31 + this.reviewReason_) * 31 + this.stemExtend_.hashCode())
               * 31 + InternalNano.hashCode(this.skillTags)) * 31 + this.timeLimit_) * 31;
         hash = ((hash + (this.knowledgePoint == null ? 0 : this.knowledgePoint.hashCode())) * 31 + InternalNano.hashCode(this.multiStem)) * 31;
         hash = (((((hash + (this.gridSpellInfo == null ? 0 : this.gridSpellInfo.hashCode())) * 31 + this.score_) * 31
               + this.stemTrans_.hashCode()) * 31 + this.tips_.hashCode()) * 31 + this.readingText_.hashCode()) * 31;
         hash = (hash + (this.oralFillBlank == null ? 0 : this.oralFillBlank.hashCode())) * 31;
         hash = (((((((hash + (this.oralRepeated == null ? 0 : this.oralRepeated.hashCode())) * 31 + InternalNano.hashCode(this.hlKnowledgePoint)) * 31
               + this.stemCn_.hashCode()) * 31 + InternalNano.hashCode(this.stemLines)) * 31 + this.minTimeLimit_) * 31 + this.maxTimeLimit_) * 31
               + this.refAnswer_.hashCode()) * 31;
         hash = (hash + (this.answerAudio == null ? 0 : this.answerAudio.hashCode())) * 31;
         return (hash + (this.abDialogue == null ? 0 : this.abDialogue.hashCode())) * 31 + this.intro_.hashCode();
      }
   }

   /**
    * Reads tags until the stream ends and merges into the current state rather than replacing it:
    * strings and ints are overwritten, message fields merge into any existing instance, and
    * repeated fields are appended to. Each tag is fieldNumber << 3 | wireType, for example 10 = 1
    * << 3 | 2 for the length-delimited exerciseId.
    */
   @Override
   public Exercise mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 46122);
      if (result.isSupported) {
         return (Exercise)result.result;
      } else {
         readLoop:
         while(true) {
            // readTag returns 0 at the end of input, which is how the normal exit below is
            // reached.
            int tag = input.readTag();
            switch(tag) {
            case 0:
               return this;
            case 10:
               this.exerciseId_ = input.readString();
               this.bitField0_ |= 1;
               break;
            case 18:
               this.stem_ = input.readString();
               this.bitField0_ |= 2;
               break;
            case 26:
               this.image_ = input.readString();
               this.bitField0_ |= 4;
               break;
            case 34:
               // Reuses an existing AudioStruct, so repeated occurrences of field 4 merge into one
               // message instead of the last one winning.
               if (this.audio == null) {
                  this.audio = new AudioStruct();
               }

               input.readMessage(this.audio);
               break;
            // Tag 40 = 5 << 3 | 0, a varint for type. Only 0 to 9 and 51 to 69 are stored; any
            // other value takes continue readLoop, which skips the assignment and the presence
            // bit. Example: reading 42 leaves type_ and bit 8 as they were before.
            case 40: {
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
               case 9:
                  break;
               default:
                  switch(value) {
                  case 51:
                  case 52:
                  case 53:
                  case 54:
                  case 55:
                  case 56:
                  case 57:
                  case 58:
                  case 59:
                  case 60:
                  case 61:
                  case 62:
                  case 63:
                  case 64:
                  case 65:
                  case 66:
                  case 67:
                  case 68:
                  case 69:
                     break;
                  default:
                     continue readLoop;
                  }
               }

               this.type_ = value;
               this.bitField0_ |= 8;
               break;
            }
            // Tag 50 = 6 << 3 | 2. getRepeatedFieldArrayLength counts how many tag-50 records
            // follow in a row (including the current one) and rewinds, so the new array can hold
            // existing plus incoming options. Example: 2 existing options and 3 consecutive
            // records give a 5-slot array with the 2 old ones copied first.
            case 50: {
               int length = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
               int index;
               if (this.options == null) {
                  index = 0;
               } else {
                  index = this.options.length;
               }

               ExerciseOption[] newOptions = new ExerciseOption[length + index];
               if (index != 0) {
                  System.arraycopy(this.options, 0, newOptions, 0, index);
               }

               // Reads all but the last incoming message, each followed by readTag to consume the
               // next repeated tag. The last is read without readTag so the outer loop's readTag
               // sees the tag after the run.
               for(; index < newOptions.length - 1; ++index) {
                  newOptions[index] = new ExerciseOption();
                  input.readMessage(newOptions[index]);
                  input.readTag();
               }

               newOptions[index] = new ExerciseOption();
               input.readMessage(newOptions[index]);
               this.options = newOptions;
               break;
            }
            // Tag 56 = 7 << 3 | 0, unpacked answers; the values are stored without any range
            // check, unlike type and skillTags.
            case 56: {
               int length = WireFormatNano.getRepeatedFieldArrayLength(input, 56);
               int index;
               if (this.answers == null) {
                  index = 0;
               } else {
                  index = this.answers.length;
               }

               int[] newAnswers = new int[length + index];
               if (index != 0) {
                  System.arraycopy(this.answers, 0, newAnswers, 0, index);
               }

               for(; index < newAnswers.length - 1; ++index) {
                  newAnswers[index] = input.readInt32();
                  input.readTag();
               }

               newAnswers[index] = input.readInt32();
               this.answers = newAnswers;
               break;
            }
            // Tag 58 = 7 << 3 | 2, a length-prefixed block of varints. pushLimit confines reads to
            // the block, so getBytesUntilLimit reaching 0 ends each pass. Example: existing
            // answers {4} and a block holding two values give a 3-slot array, {4, first, second}.
            case 58: {
               // packed answers: count the values, then rewind and read them
               int oldLimit = input.pushLimit(input.readRawVarint32());
               int startPosition = input.getPosition();
               int count = 0;

               while(input.getBytesUntilLimit() > 0) {
                  input.readInt32();
                  ++count;
               }

               input.rewindToPosition(startPosition);
               int index;
               if (this.answers == null) {
                  index = 0;
               } else {
                  index = this.answers.length;
               }

               int[] newAnswers = new int[count + index];
               if (index != 0) {
                  System.arraycopy(this.answers, 0, newAnswers, 0, index);
               }

               while(index < newAnswers.length) {
                  newAnswers[index] = input.readInt32();
                  ++index;
               }

               this.answers = newAnswers;
               // Restores the enclosing limit only after the second pass has read right up to the
               // block's end, so the outer loop continues with the next tag.
               input.popLimit(oldLimit);
               break;
            }
            case 66:
               this.original_ = input.readString();
               this.bitField0_ |= 16;
               break;
            case 74:
               this.explanation_ = input.readString();
               this.bitField0_ |= 32;
               break;
            case 82:
               this.speaker_ = input.readString();
               this.bitField0_ |= 64;
               break;
            case 90:
               this.speakerAvatar_ = input.readString();
               this.bitField0_ |= 128;
               break;
            case 98:
               this.questionLevel_ = input.readString();
               this.bitField0_ |= 256;
               break;
            case 106:
               if (this.source == null) {
                  this.source = new ExerciseSource();
               }

               input.readMessage(this.source);
               break;
            // Tag 112 = 14 << 3 | 0. Only 0, 1 and 2 are kept; any other value leaves
            // reviewReason_ and bit 512 unchanged and moves on to the next tag.
            case 112: {
               int value = input.readInt32();
               switch(value) {
               case 0:
               case 1:
               case 2:
                  this.reviewReason_ = value;
                  this.bitField0_ |= 512;
                  break;
               default:
                  continue readLoop;
               }
               // Leaves the outer tag switch after a kept reviewReason, so the loop reads the next
               // tag.
               break;
            }
            case 122:
               this.stemExtend_ = input.readString();
               this.bitField0_ |= 1024;
               break;
            // Tag 128 = 16 << 3 | 0, the unpacked encoding. validTags is sized for every record in
            // the run, but only values from 0 to 10 are copied into it. Example: records 3, 15 and
            // 7 with no existing tags give length 3, count 2 and skillTags {3, 7}.
            case 128: {
               // unpacked skill tags; values outside 0..10 are dropped
               int length = WireFormatNano.getRepeatedFieldArrayLength(input, 128);
               int[] validTags = new int[length];
               int count = 0;

               for(int i = 0; i < length; ++i) {
                  // The first record's tag was already consumed by the outer readTag; each later
                  // record needs its own readTag before its value.
                  if (i != 0) {
                     input.readTag();
                  }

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
                  case 9:
                  case 10:
                     validTags[count] = value;
                     ++count;
                     break;
                  default:
                     break;
                  }
               }

               // When every value was out of range, skillTags keeps its previous contents
               // unchanged.
               if (count != 0) {
                  int index;
                  if (this.skillTags == null) {
                     index = 0;
                  } else {
                     index = this.skillTags.length;
                  }

                  // If nothing was stored before and no value was dropped, validTags is already
                  // the exact result and is used directly instead of being copied.
                  if (index == 0 && count == validTags.length) {
                     this.skillTags = validTags;
                  } else {
                     int[] newTags = new int[index + count];
                     if (index != 0) {
                        System.arraycopy(this.skillTags, 0, newTags, 0, index);
                     }

                     System.arraycopy(validTags, 0, newTags, index, count);
                     this.skillTags = newTags;
                  }
               }
               break;
            }
            // Tag 130 = 16 << 3 | 2, packed skill tags. The first pass counts only values from 0
            // to 10. When none qualify there is no rewind, and popLimit still works because that
            // pass has already read to the block's end.
            case 130: {
               // packed skill tags; values outside 0..10 are dropped
               int oldLimit = input.pushLimit(input.readRawVarint32());
               int startPosition = input.getPosition();
               int count = 0;

               while(input.getBytesUntilLimit() > 0) {
                  switch(input.readInt32()) {
                  case 0:
                  case 1:
                  case 2:
                  case 3:
                  case 4:
                  case 5:
                  case 6:
                  case 7:
                  case 8:
                  case 9:
                  case 10:
                     ++count;
                     break;
                  default:
                     break;
                  }
               }

               if (count != 0) {
                  // Rewinds to the start of the block for a second pass that stores only values
                  // from 0 to 10, so index finishes at the old length plus count and newTags has
                  // no empty slots.
                  input.rewindToPosition(startPosition);
                  int index;
                  if (this.skillTags == null) {
                     index = 0;
                  } else {
                     index = this.skillTags.length;
                  }

                  int[] newTags = new int[count + index];
                  if (index != 0) {
                     System.arraycopy(this.skillTags, 0, newTags, 0, index);
                  }

                  while(input.getBytesUntilLimit() > 0) {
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
                     case 9:
                     case 10:
                        newTags[index] = value;
                        ++index;
                        break;
                     default:
                        break;
                     }
                  }

                  this.skillTags = newTags;
               }

               // popLimit runs whether or not any tag was kept, restoring the limit that was in
               // force before this block.
               input.popLimit(oldLimit);
               break;
            }
            // Tag 136 = 17 << 3 | 0. timeLimit, score, minTimeLimit and maxTimeLimit take any
            // int32, including negative values, with no range check.
            case 136:
               this.timeLimit_ = input.readInt32();
               this.bitField0_ |= 2048;
               break;
            case 146:
               if (this.knowledgePoint == null) {
                  this.knowledgePoint = new ExerciseKnowledgePoint();
               }

               input.readMessage(this.knowledgePoint);
               break;
            // Tag 154 = 19 << 3 | 2; appends the run of ExerciseStem records with the same count,
            // copy and read pattern as options.
            case 154: {
               int length = WireFormatNano.getRepeatedFieldArrayLength(input, 154);
               int index;
               if (this.multiStem == null) {
                  index = 0;
               } else {
                  index = this.multiStem.length;
               }

               ExerciseStem[] stems = new ExerciseStem[length + index];
               if (index != 0) {
                  System.arraycopy(this.multiStem, 0, stems, 0, index);
               }

               for(; index < stems.length - 1; ++index) {
                  stems[index] = new ExerciseStem();
                  input.readMessage(stems[index]);
                  input.readTag();
               }

               stems[index] = new ExerciseStem();
               input.readMessage(stems[index]);
               this.multiStem = stems;
               break;
            }
            case 162:
               if (this.gridSpellInfo == null) {
                  this.gridSpellInfo = new GridSpellInfo();
               }

               input.readMessage(this.gridSpellInfo);
               break;
            case 168:
               this.score_ = input.readInt32();
               this.bitField0_ |= 4096;
               break;
            case 178:
               this.stemTrans_ = input.readString();
               this.bitField0_ |= 8192;
               break;
            case 186:
               this.tips_ = input.readString();
               this.bitField0_ |= 16384;
               break;
            case 194:
               this.readingText_ = input.readString();
               this.bitField0_ |= 32768;
               break;
            case 202:
               if (this.oralFillBlank == null) {
                  this.oralFillBlank = new OralFillBlankExercise();
               }

               input.readMessage(this.oralFillBlank);
               break;
            case 210:
               if (this.oralRepeated == null) {
                  this.oralRepeated = new OralRepeatExercise();
               }

               input.readMessage(this.oralRepeated);
               break;
            // Tag 218 = 27 << 3 | 2; appends HighLevelKnowledgePoint records in the same way.
            case 218: {
               int length = WireFormatNano.getRepeatedFieldArrayLength(input, 218);
               int index;
               if (this.hlKnowledgePoint == null) {
                  index = 0;
               } else {
                  index = this.hlKnowledgePoint.length;
               }

               HighLevelKnowledgePoint[] points = new HighLevelKnowledgePoint[length + index];
               if (index != 0) {
                  System.arraycopy(this.hlKnowledgePoint, 0, points, 0, index);
               }

               for(; index < points.length - 1; ++index) {
                  points[index] = new HighLevelKnowledgePoint();
                  input.readMessage(points[index]);
                  input.readTag();
               }

               points[index] = new HighLevelKnowledgePoint();
               input.readMessage(points[index]);
               this.hlKnowledgePoint = points;
               break;
            }
            case 226:
               this.stemCn_ = input.readString();
               this.bitField0_ |= 65536;
               break;
            // Tag 234 = 29 << 3 | 2; each StemLine is parsed by its own mergeFrom, which in turn
            // appends its StemItem entries.
            case 234: {
               int length = WireFormatNano.getRepeatedFieldArrayLength(input, 234);
               int index;
               if (this.stemLines == null) {
                  index = 0;
               } else {
                  index = this.stemLines.length;
               }

               Exercise.StemLine[] lines = new Exercise.StemLine[length + index];
               if (index != 0) {
                  System.arraycopy(this.stemLines, 0, lines, 0, index);
               }

               for(; index < lines.length - 1; ++index) {
                  lines[index] = new Exercise.StemLine();
                  input.readMessage(lines[index]);
                  input.readTag();
               }

               lines[index] = new Exercise.StemLine();
               input.readMessage(lines[index]);
               this.stemLines = lines;
               break;
            }
            // Tag 240 = 30 << 3 | 0 and tag 248 below = 31 << 3 | 0, both plain varints.
            case 240:
               this.minTimeLimit_ = input.readInt32();
               this.bitField0_ |= 131072;
               break;
            case 248:
               this.maxTimeLimit_ = input.readInt32();
               this.bitField0_ |= 262144;
               break;
            // Tag 258 = 32 << 3 | 2. From field 16 upward tags need two varint bytes, which is why
            // these cases read larger numbers.
            case 258:
               this.refAnswer_ = input.readString();
               this.bitField0_ |= 524288;
               break;
            // Tag 266 = 33 << 3 | 2; merges into any existing answerAudio just as field 4 does for
            // audio.
            case 266:
               if (this.answerAudio == null) {
                  this.answerAudio = new AudioStruct();
               }

               input.readMessage(this.answerAudio);
               break;
            case 274:
               if (this.abDialogue == null) {
                  this.abDialogue = new ExerciseABDialogue();
               }

               input.readMessage(this.abDialogue);
               break;
            // Tag 282 = 35 << 3 | 2, the highest field handled here.
            case 282:
               this.intro_ = input.readString();
               this.bitField0_ |= 1048576;
               break;
            // Unrecognized tags are skipped by parseUnknownField; when it returns false the
            // message ends here and the fields read so far are kept.
            default:
               if (!WireFormatNano.parseUnknownField(input, tag)) {
                  return this;
               }
            }
         }
      }
   }

   /**
    * String setters reject null with NullPointerException, so equals, hashCode and writeTo can
    * dereference these fields without checks. The presence bit is set even for "", so
    * setExerciseId("") makes hasExerciseId true and writeTo emits field 1 with an empty string.
    */
   public Exercise setExerciseId(String exerciseId) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{exerciseId}, this, changeQuickRedirect, false, 46130);
      if (result.isSupported) {
         return (Exercise)result.result;
      } else if (exerciseId == null) {
         throw new NullPointerException();
      } else {
         this.exerciseId_ = exerciseId;
         this.bitField0_ |= 1;
         return this;
      }
   }

   public Exercise setExplanation(String explanation) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{explanation}, this, changeQuickRedirect, false, 46126);
      if (result.isSupported) {
         return (Exercise)result.result;
      } else if (explanation == null) {
         throw new NullPointerException();
      } else {
         this.explanation_ = explanation;
         this.bitField0_ |= 32;
         return this;
      }
   }

   public Exercise setImage(String image) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{image}, this, changeQuickRedirect, false, 46127);
      if (result.isSupported) {
         return (Exercise)result.result;
      } else if (image == null) {
         throw new NullPointerException();
      } else {
         this.image_ = image;
         this.bitField0_ |= 4;
         return this;
      }
   }

   public Exercise setIntro(String intro) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{intro}, this, changeQuickRedirect, false, 46111);
      if (result.isSupported) {
         return (Exercise)result.result;
      } else if (intro == null) {
         throw new NullPointerException();
      } else {
         this.intro_ = intro;
         this.bitField0_ |= 1048576;
         return this;
      }
   }

   /**
    * Int setters do not consult PatchProxy and perform no range check; the value and bit 262144
    * are stored as given, and writeTo will emit it.
    */
   public Exercise setMaxTimeLimit(int maxTimeLimit) {
      this.maxTimeLimit_ = maxTimeLimit;
      this.bitField0_ |= 262144;
      return this;
   }

   public Exercise setMinTimeLimit(int minTimeLimit) {
      this.minTimeLimit_ = minTimeLimit;
      this.bitField0_ |= 131072;
      return this;
   }

   public Exercise setOriginal(String original) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{original}, this, changeQuickRedirect, false, 46124);
      if (result.isSupported) {
         return (Exercise)result.result;
      } else if (original == null) {
         throw new NullPointerException();
      } else {
         this.original_ = original;
         this.bitField0_ |= 16;
         return this;
      }
   }

   public Exercise setQuestionLevel(String questionLevel) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{questionLevel}, this, changeQuickRedirect, false, 46119);
      if (result.isSupported) {
         return (Exercise)result.result;
      } else if (questionLevel == null) {
         throw new NullPointerException();
      } else {
         this.questionLevel_ = questionLevel;
         this.bitField0_ |= 256;
         return this;
      }
   }

   public Exercise setReadingText(String readingText) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{readingText}, this, changeQuickRedirect, false, 46132);
      if (result.isSupported) {
         return (Exercise)result.result;
      } else if (readingText == null) {
         throw new NullPointerException();
      } else {
         this.readingText_ = readingText;
         this.bitField0_ |= 32768;
         return this;
      }
   }

   public Exercise setRefAnswer(String refAnswer) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{refAnswer}, this, changeQuickRedirect, false, 46116);
      if (result.isSupported) {
         return (Exercise)result.result;
      } else if (refAnswer == null) {
         throw new NullPointerException();
      } else {
         this.refAnswer_ = refAnswer;
         this.bitField0_ |= 524288;
         return this;
      }
   }

   /**
    * Accepts any int, although mergeFrom keeps only 0, 1 or 2 for this field; a value such as 5
    * set here is written out but would be dropped when read back.
    */
   public Exercise setReviewReason(int reviewReason) {
      this.reviewReason_ = reviewReason;
      this.bitField0_ |= 512;
      return this;
   }

   public Exercise setScore(int score) {
      this.score_ = score;
      this.bitField0_ |= 4096;
      return this;
   }

   public Exercise setSpeaker(String speaker) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{speaker}, this, changeQuickRedirect, false, 46115);
      if (result.isSupported) {
         return (Exercise)result.result;
      } else if (speaker == null) {
         throw new NullPointerException();
      } else {
         this.speaker_ = speaker;
         this.bitField0_ |= 64;
         return this;
      }
   }

   public Exercise setSpeakerAvatar(String speakerAvatar) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{speakerAvatar}, this, changeQuickRedirect, false, 46123);
      if (result.isSupported) {
         return (Exercise)result.result;
      } else if (speakerAvatar == null) {
         throw new NullPointerException();
      } else {
         this.speakerAvatar_ = speakerAvatar;
         this.bitField0_ |= 128;
         return this;
      }
   }

   public Exercise setStem(String stem) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{stem}, this, changeQuickRedirect, false, 46128);
      if (result.isSupported) {
         return (Exercise)result.result;
      } else if (stem == null) {
         throw new NullPointerException();
      } else {
         this.stem_ = stem;
         this.bitField0_ |= 2;
         return this;
      }
   }

   public Exercise setStemCn(String stemCn) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{stemCn}, this, changeQuickRedirect, false, 46110);
      if (result.isSupported) {
         return (Exercise)result.result;
      } else if (stemCn == null) {
         throw new NullPointerException();
      } else {
         this.stemCn_ = stemCn;
         this.bitField0_ |= 65536;
         return this;
      }
   }

   public Exercise setStemExtend(String stemExtend) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{stemExtend}, this, changeQuickRedirect, false, 46118);
      if (result.isSupported) {
         return (Exercise)result.result;
      } else if (stemExtend == null) {
         throw new NullPointerException();
      } else {
         this.stemExtend_ = stemExtend;
         this.bitField0_ |= 1024;
         return this;
      }
   }

   public Exercise setStemTrans(String stemTrans) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{stemTrans}, this, changeQuickRedirect, false, 46129);
      if (result.isSupported) {
         return (Exercise)result.result;
      } else if (stemTrans == null) {
         throw new NullPointerException();
      } else {
         this.stemTrans_ = stemTrans;
         this.bitField0_ |= 8192;
         return this;
      }
   }

   public Exercise setTimeLimit(int timeLimit) {
      this.timeLimit_ = timeLimit;
      this.bitField0_ |= 2048;
      return this;
   }

   public Exercise setTips(String tips) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{tips}, this, changeQuickRedirect, false, 46120);
      if (result.isSupported) {
         return (Exercise)result.result;
      } else if (tips == null) {
         throw new NullPointerException();
      } else {
         this.tips_ = tips;
         this.bitField0_ |= 16384;
         return this;
      }
   }

   /**
    * Accepts any int, while mergeFrom only keeps 0 to 9 and 51 to 69, so a value outside that set
    * survives writeTo but is dropped by a later parse.
    */
   public Exercise setType(int type) {
      this.type_ = type;
      this.bitField0_ |= 8;
      return this;
   }

   /**
    * Emits fields in ascending field-number order under exactly the conditions
    * computeSerializedSize uses; the proxy's result value is ignored, and isSupported only decides
    * whether this body is skipped.
    */
   @Override
   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      Object[] args = new Object[]{output};
      PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 46113);
      if (!result.isSupported) {
         if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.exerciseId_);
         }

         if ((this.bitField0_ & 2) != 0) {
            output.writeString(2, this.stem_);
         }

         if ((this.bitField0_ & 4) != 0) {
            output.writeString(3, this.image_);
         }

         if (this.audio != null) {
            output.writeMessage(4, this.audio);
         }

         if ((this.bitField0_ & 8) != 0) {
            output.writeInt32(5, this.type_);
         }

         if (this.options != null && this.options.length > 0) {
            for(int i = 0; i < this.options.length; ++i) {
               ExerciseOption option = this.options[i];
               if (option != null) {
                  output.writeMessage(6, option);
               }
            }
         }

         // Writes answers unpacked, tag 56 once per element, matching the one-tag-byte-per-value
         // count in computeSerializedSize.
         if (this.answers != null && this.answers.length > 0) {
            for(int i = 0; i < this.answers.length; ++i) {
               output.writeInt32(7, this.answers[i]);
            }
         }

         if ((this.bitField0_ & 16) != 0) {
            output.writeString(8, this.original_);
         }

         if ((this.bitField0_ & 32) != 0) {
            output.writeString(9, this.explanation_);
         }

         if ((this.bitField0_ & 64) != 0) {
            output.writeString(10, this.speaker_);
         }

         if ((this.bitField0_ & 128) != 0) {
            output.writeString(11, this.speakerAvatar_);
         }

         if ((this.bitField0_ & 256) != 0) {
            output.writeString(12, this.questionLevel_);
         }

         if (this.source != null) {
            output.writeMessage(13, this.source);
         }

         if ((this.bitField0_ & 512) != 0) {
            output.writeInt32(14, this.reviewReason_);
         }

         if ((this.bitField0_ & 1024) != 0) {
            output.writeString(15, this.stemExtend_);
         }

         // Writes skill tags unpacked with field 16, whose two-byte tag is why the size method
         // counts two bytes per element.
         if (this.skillTags != null && this.skillTags.length > 0) {
            for(int i = 0; i < this.skillTags.length; ++i) {
               output.writeInt32(16, this.skillTags[i]);
            }
         }

         if ((this.bitField0_ & 2048) != 0) {
            output.writeInt32(17, this.timeLimit_);
         }

         if (this.knowledgePoint != null) {
            output.writeMessage(18, this.knowledgePoint);
         }

         if (this.multiStem != null && this.multiStem.length > 0) {
            for(int i = 0; i < this.multiStem.length; ++i) {
               ExerciseStem stem = this.multiStem[i];
               if (stem != null) {
                  output.writeMessage(19, stem);
               }
            }
         }

         if (this.gridSpellInfo != null) {
            output.writeMessage(20, this.gridSpellInfo);
         }

         if ((this.bitField0_ & 4096) != 0) {
            output.writeInt32(21, this.score_);
         }

         if ((this.bitField0_ & 8192) != 0) {
            output.writeString(22, this.stemTrans_);
         }

         if ((this.bitField0_ & 16384) != 0) {
            output.writeString(23, this.tips_);
         }

         if ((this.bitField0_ & 32768) != 0) {
            output.writeString(24, this.readingText_);
         }

         if (this.oralFillBlank != null) {
            output.writeMessage(25, this.oralFillBlank);
         }

         if (this.oralRepeated != null) {
            output.writeMessage(26, this.oralRepeated);
         }

         if (this.hlKnowledgePoint != null && this.hlKnowledgePoint.length > 0) {
            for(int i = 0; i < this.hlKnowledgePoint.length; ++i) {
               HighLevelKnowledgePoint point = this.hlKnowledgePoint[i];
               if (point != null) {
                  output.writeMessage(27, point);
               }
            }
         }

         if ((this.bitField0_ & 65536) != 0) {
            output.writeString(28, this.stemCn_);
         }

         if (this.stemLines != null && this.stemLines.length > 0) {
            for(int i = 0; i < this.stemLines.length; ++i) {
               Exercise.StemLine line = this.stemLines[i];
               if (line != null) {
                  output.writeMessage(29, line);
               }
            }
         }

         if ((this.bitField0_ & 131072) != 0) {
            output.writeInt32(30, this.minTimeLimit_);
         }

         if ((this.bitField0_ & 262144) != 0) {
            output.writeInt32(31, this.maxTimeLimit_);
         }

         if ((this.bitField0_ & 524288) != 0) {
            output.writeString(32, this.refAnswer_);
         }

         if (this.answerAudio != null) {
            output.writeMessage(33, this.answerAudio);
         }

         if (this.abDialogue != null) {
            output.writeMessage(34, this.abDialogue);
         }

         if ((this.bitField0_ & 1048576) != 0) {
            output.writeString(35, this.intro_);
         }

         // Calls the superclass writer after every field of this class has been written.
         super.writeTo(output);
      }
   }

   /**
    * One word inside a stem line with a flag marking it as blank: isBlank is bool field 1 under
    * bit 1 and word is string field 2 under bit 2. It follows the same presence, parse and write
    * scheme as Exercise.
    */
   public static final class StemItem extends MessageNano {
      private static volatile Exercise.StemItem[] _emptyArray;
      public static ChangeQuickRedirect changeQuickRedirect;
      private int bitField0_;
      private boolean isBlank_;
      private String word_;

      public StemItem() {
         this.clear();
      }

      public static Exercise.StemItem[] emptyArray() {
         if (_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if (_emptyArray == null) {
                  _emptyArray = new Exercise.StemItem[0];
               }
            }
         }

         return _emptyArray;
      }

      public static Exercise.StemItem parseFrom(CodedInputByteBufferNano input) throws IOException {
         PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 46096);
         return result.isSupported ? (Exercise.StemItem)result.result : (new Exercise.StemItem()).mergeFrom(input);
      }

      public static Exercise.StemItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 46099);
         return result.isSupported ? (Exercise.StemItem)result.result : MessageNano.mergeFrom(new Exercise.StemItem(), data);
      }

      /**
       * Resets both fields and presence bits; unlike Exercise.clear, this one does not consult
       * PatchProxy.
       */
      public Exercise.StemItem clear() {
         this.bitField0_ = 0;
         this.isBlank_ = false;
         this.word_ = "";
         this.cachedSize = -1;
         return this;
      }

      public Exercise.StemItem clearIsBlank() {
         this.isBlank_ = false;
         this.bitField0_ &= -2;
         return this;
      }

      public Exercise.StemItem clearWord() {
         this.word_ = "";
         this.bitField0_ &= -3;
         return this;
      }

      @Override
      public int computeSerializedSize() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46098);
         if (result.isSupported) {
            return (Integer)result.result;
         } else {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
               size += CodedOutputByteBufferNano.computeBoolSize(1, this.isBlank_);
            }

            // Adds the word's size only when bit 2 is set; a present empty word still costs its
            // tag and a zero length byte.
            return (this.bitField0_ & 2) != 0 ? size + CodedOutputByteBufferNano.computeStringSize(2, this.word_) : size;
         }
      }

      @Override
      public boolean equals(Object o) {
         PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 46097);
         if (result.isSupported) {
            return (Boolean)result.result;
         } else if (o == this) {
            return true;
         } else if (!(o instanceof Exercise.StemItem)) {
            return false;
         } else {
            Exercise.StemItem other = (Exercise.StemItem)o;
            if ((this.bitField0_ & 1) != (other.bitField0_ & 1)) {
               return false;
            } else if (this.isBlank_ != other.isBlank_) {
               return false;
            } else {
               // Compares presence and value for isBlank, then for word; as with Exercise,
               // setIsBlank(false) differs from never setting it.
               return (this.bitField0_ & 2) != (other.bitField0_ & 2) ? false : this.word_.equals(other.word_);
            }
         }
      }

      public boolean getIsBlank() {
         return this.isBlank_;
      }

      public String getWord() {
         return this.word_;
      }

      public boolean hasIsBlank() {
         boolean result;
         if ((this.bitField0_ & 1) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      public boolean hasWord() {
         boolean result;
         if ((this.bitField0_ & 2) != 0) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }

      @Override
      public int hashCode() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46094);
         if (result.isSupported) {
            return (Integer)result.result;
         } else {
            // Booleans hash as 1231 for true and 1237 for false, the same values Boolean.hashCode
            // uses; presence bits are not mixed in.
            int classHash = getClass().getName().hashCode();
            int blankHash;
            if (this.isBlank_) {
               blankHash = 1231;
            } else {
               blankHash = 1237;
            }

            return ((classHash + 527) * 31 + blankHash) * 31 + this.word_.hashCode();
         }
      }

      @Override
      public Exercise.StemItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
         PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 46101);
         if (result.isSupported) {
            return (Exercise.StemItem)result.result;
         } else {
            // Tag 8 = 1 << 3 | 0 reads isBlank as a varint bool, tag 18 = 2 << 3 | 2 reads the
            // word, tag 0 ends the message, and other tags go to parseUnknownField, which stops
            // parsing when it returns false.
            while(true) {
               int tag = input.readTag();
               if (tag == 0) {
                  return this;
               }

               if (tag != 8) {
                  if (tag != 18) {
                     if (WireFormatNano.parseUnknownField(input, tag)) {
                        continue;
                     }

                     return this;
                  }

                  this.word_ = input.readString();
                  this.bitField0_ |= 2;
               } else {
                  this.isBlank_ = input.readBool();
                  this.bitField0_ |= 1;
               }
            }
         }
      }

      public Exercise.StemItem setIsBlank(boolean isBlank) {
         this.isBlank_ = isBlank;
         this.bitField0_ |= 1;
         return this;
      }

      /**
       * Rejects null so equals and hashCode can call word_.equals and word_.hashCode without
       * checks; an empty word still sets bit 2.
       */
      public Exercise.StemItem setWord(String word) {
         PatchProxyResult result = PatchProxy.proxy(new Object[]{word}, this, changeQuickRedirect, false, 46100);
         if (result.isSupported) {
            return (Exercise.StemItem)result.result;
         } else if (word == null) {
            throw new NullPointerException();
         } else {
            this.word_ = word;
            this.bitField0_ |= 2;
            return this;
         }
      }

      /**
       * Writes isBlank then word, each only when its presence bit is set, mirroring
       * computeSerializedSize.
       */
      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         PatchProxyResult result = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 46095);
         if (!result.isSupported) {
            if ((this.bitField0_ & 1) != 0) {
               output.writeBool(1, this.isBlank_);
            }

            if ((this.bitField0_ & 2) != 0) {
               output.writeString(2, this.word_);
            }

            super.writeTo(output);
         }
      }
   }

   /**
    * One line of a stem as a sequence of StemItem entries in repeated field 1; it has no scalar
    * fields and so no presence bits.
    */
   public static final class StemLine extends MessageNano {
      private static volatile Exercise.StemLine[] _emptyArray;
      public static ChangeQuickRedirect changeQuickRedirect;
      public Exercise.StemItem[] stemItems;

      public StemLine() {
         this.clear();
      }

      public static Exercise.StemLine[] emptyArray() {
         if (_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
               if (_emptyArray == null) {
                  _emptyArray = new Exercise.StemLine[0];
               }
            }
         }

         return _emptyArray;
      }

      public static Exercise.StemLine parseFrom(CodedInputByteBufferNano input) throws IOException {
         PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 46108);
         return result.isSupported ? (Exercise.StemLine)result.result : (new Exercise.StemLine()).mergeFrom(input);
      }

      public static Exercise.StemLine parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
         PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 46109);
         return result.isSupported ? (Exercise.StemLine)result.result : MessageNano.mergeFrom(new Exercise.StemLine(), data);
      }

      public Exercise.StemLine clear() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46102);
         if (result.isSupported) {
            return (Exercise.StemLine)result.result;
         } else {
            // Starts with the shared empty StemItem array, so mergeFrom's copy step has nothing to
            // copy on a fresh line.
            this.stemItems = Exercise.StemItem.emptyArray();
            this.cachedSize = -1;
            return this;
         }
      }

      @Override
      public int computeSerializedSize() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46106);
         if (result.isSupported) {
            return (Integer)result.result;
         } else {
            int size = super.computeSerializedSize();
            // Null entries in stemItems are skipped, matching writeTo, so they add nothing to the
            // encoded size.
            if (this.stemItems != null && this.stemItems.length > 0) {
               for(int i = 0; i < this.stemItems.length; ++i) {
                  Exercise.StemItem item = this.stemItems[i];
                  if (item != null) {
                     size += CodedOutputByteBufferNano.computeMessageSize(1, item);
                  }
               }
            }

            return size;
         }
      }

      @Override
      public boolean equals(Object o) {
         PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 46105);
         if (result.isSupported) {
            return (Boolean)result.result;
         } else if (o == this) {
            return true;
         } else if (!(o instanceof Exercise.StemLine)) {
            return false;
         } else {
            Exercise.StemLine other = (Exercise.StemLine)o;
            // Equality depends only on the item arrays, compared element by element by
            // InternalNano.equals.
            return !InternalNano.equals(this.stemItems, other.stemItems) ? false : true;
         }
      }

      @Override
      public int hashCode() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46103);
         // 527 plus the class name hash, times 31, plus the array hash from InternalNano.hashCode.
         return result.isSupported ? (Integer)result.result : (getClass().getName().hashCode() + 527) * 31 + InternalNano.hashCode(this.stemItems);
      }

      @Override
      public Exercise.StemLine mergeFrom(CodedInputByteBufferNano input) throws IOException {
         PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 46107);
         if (result.isSupported) {
            return (Exercise.StemLine)result.result;
         } else {
            while(true) {
               int tag = input.readTag();
               if (tag == 0) {
                  return this;
               }

               // Tag 10 = 1 << 3 | 2 is the only known tag; anything else goes to
               // parseUnknownField, and a false result ends the message.
               if (tag != 10) {
                  if (WireFormatNano.parseUnknownField(input, tag)) {
                     continue;
                  }

                  return this;
               }

               // Counts the run of consecutive tag-10 records, then grows the array to existing
               // plus incoming length. Example: 1 existing item and a run of 4 records give a
               // 5-slot array.
               int length = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
               int index;
               if (this.stemItems == null) {
                  index = 0;
               } else {
                  index = this.stemItems.length;
               }

               Exercise.StemItem[] items = new Exercise.StemItem[length + index];
               if (index != 0) {
                  System.arraycopy(this.stemItems, 0, items, 0, index);
               }

               // All but the last item consume the next repeated tag after reading; the last
               // leaves the following tag for the loop's readTag.
               while(index < items.length - 1) {
                  items[index] = new Exercise.StemItem();
                  input.readMessage(items[index]);
                  input.readTag();
                  ++index;
               }

               items[index] = new Exercise.StemItem();
               input.readMessage(items[index]);
               this.stemItems = items;
            }
         }
      }

      @Override
      public void writeTo(CodedOutputByteBufferNano output) throws IOException {
         PatchProxyResult result = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 46104);
         if (!result.isSupported) {
            // Emits each non-null StemItem as field 1 in array order, so item order within a line
            // survives a write and parse round trip.
            if (this.stemItems != null && this.stemItems.length > 0) {
               for(int i = 0; i < this.stemItems.length; ++i) {
                  Exercise.StemItem item = this.stemItems[i];
                  if (item != null) {
                     output.writeMessage(1, item);
                  }
               }
            }

            super.writeTo(output);
         }
      }
   }
}
