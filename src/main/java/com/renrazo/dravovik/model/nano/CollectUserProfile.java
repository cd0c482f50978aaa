/*
 * Holds a protocol buffer message with an optional IntroVideo in field 1, a repeated list of
 * UserProfileExercise messages in field 2 and an optional int startIndex in field 3, and converts
 * it to and from the nano wire format. Only startIndex tracks presence through bitField0_.
 * beginIntroVideo counts as present when non-null, and exercises through its non-null entries.
 * mergeFrom fills the fields from a stream, while computeSerializedSize and writeTo walk them in
 * the same field order and must agree on what they include. Several methods first let PatchProxy
 * supply the result.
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
import com.renrazo.dravovik.feed.proto.IntroVideo;

import java.io.IOException;

public final class CollectUserProfile extends MessageNano {
   private static volatile CollectUserProfile[] _emptyArray;
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Null means absent; mergeFrom creates it on first read and merges later occurrences into that
    * same object.
    */
   public IntroVideo beginIntroVideo;
   /**
    * Only bit 1 is used, marking startIndex_ as present.
    */
   private int bitField0_;
   /**
    * Set to an empty array by clear rather than null; null entries are passed over by
    * computeSerializedSize and writeTo.
    */
   public UserProfileExercise[] exercises;
   private int startIndex_;

   public CollectUserProfile() {
      this.clear();
   }

   public static CollectUserProfile[] emptyArray() {
      if (_emptyArray == null) {
         synchronized(InternalNano.LAZY_INIT_LOCK) {
            if (_emptyArray == null) {
               _emptyArray = new CollectUserProfile[0];
            }
         }
      }

      return _emptyArray;
   }

   public static CollectUserProfile parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
      Object[] args = new Object[]{data};
      PatchProxyResult result = PatchProxy.proxy(args, (Object)null, changeQuickRedirect, true, 45140);
      return result.isSupported ? (CollectUserProfile)result.result : (CollectUserProfile)MessageNano.mergeFrom(new CollectUserProfile(), data);
   }

   public static CollectUserProfile parseFrom(CodedInputByteBufferNano input) throws IOException {
      Object[] args = new Object[]{input};
      PatchProxyResult result = PatchProxy.proxy(args, (Object)null, changeQuickRedirect, true, 45138);
      return result.isSupported ? (CollectUserProfile)result.result : (new CollectUserProfile()).mergeFrom(input);
   }

   public CollectUserProfile clear() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45139);
      if (result.isSupported) {
         return (CollectUserProfile)result.result;
      } else {
         this.bitField0_ = 0;
         this.beginIntroVideo = null;
         // The array is shared and has zero length, so callers can read exercises.length without a
         // null check, and mergeFrom copies into a new array instead of writing into it.
         this.exercises = UserProfileExercise.emptyArray();
         this.startIndex_ = 0;
         this.cachedSize = -1;
         return this;
      }
   }

   public CollectUserProfile clearStartIndex() {
      this.startIndex_ = 0;
      // -2 clears bit 1 and leaves the rest of bitField0_ unchanged.
      this.bitField0_ &= -2;
      return this;
   }

   public boolean equals(Object other) {
      Object[] args = new Object[]{other};
      PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 45136);
      if (result.isSupported) {
         return ((Boolean)result.result).booleanValue();
      } else if (other == this) {
         return true;
      } else if (!(other instanceof CollectUserProfile)) {
         return false;
      } else {
         CollectUserProfile profile = (CollectUserProfile)other;
         // A null video equals only another null video; otherwise IntroVideo.equals decides.
         if (this.beginIntroVideo == null) {
            if (profile.beginIntroVideo != null) {
               return false;
            }
         } else if (!this.beginIntroVideo.equals(profile.beginIntroVideo)) {
            return false;
         }

         // After the exercises match, the startIndex_ presence bit and value must match too, so a
         // startIndex explicitly set to 0 differs from an unset one.
         return !InternalNano.equals(this.exercises, profile.exercises) ? false : (this.bitField0_ & 1) == (profile.bitField0_ & 1) && this.startIndex_ == profile.startIndex_;
      }
   }

   public int getStartIndex() {
      return this.startIndex_;
   }

   public boolean hasStartIndex() {
      boolean present;
      if ((this.bitField0_ & 1) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public int hashCode() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45134);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         // Mixes the class name, the video hash (0 when null), the exercises' array hash and
         // startIndex_, leaving bitField0_ out, which stays consistent with equals. With nothing
         // set, this is ((prefix + 0) * 31 + h) * 31 + 0, where h is InternalNano's hash of the
         // empty array.
         int prefix = (17 * 31 + this.getClass().getName().hashCode()) * 31;
         IntroVideo video = this.beginIntroVideo;
         int videoHash;
         if (video == null) {
            videoHash = 0;
         } else {
            videoHash = video.hashCode();
         }

         return ((prefix + videoHash) * 31 + InternalNano.hashCode(this.exercises)) * 31 + this.startIndex_;
      }
   }

   public CollectUserProfile mergeFrom(CodedInputByteBufferNano input) throws IOException {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 45133);
      if (result.isSupported) {
         return (CollectUserProfile)result.result;
      } else {
         while(true) {
            // Tag 10 is field 1 length-delimited, 18 is field 2 length-delimited and 24 is field 3
            // as a varint; 0 ends the input.
            int tag = input.readTag();
            if (tag == 0) {
               return this;
            }

            if (tag != 10) {
               if (tag != 18) {
                  if (tag == 24) {
                     this.startIndex_ = input.readInt32();
                     this.bitField0_ |= 1;
                  } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                     return this;
                  }
               } else {
                  // repeated exercises: append the run of consecutive entries to the existing array
                  int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                  UserProfileExercise[] existing = this.exercises;
                  int index;
                  if (existing == null) {
                     index = 0;
                  } else {
                     index = existing.length;
                  }

                  // Example: with 2 exercises already held and a run of 3, the new array has 5
                  // slots, the first 2 are copied, and index starts at 2.
                  UserProfileExercise[] newExercises = new UserProfileExercise[arrayLength + index];
                  if (index != 0) {
                     System.arraycopy(this.exercises, 0, newExercises, 0, index);
                  }

                  // Every entry but the last is followed by an extra input.readTag() call. The last
                  // entry, filled below, is not.
                  while(index < newExercises.length - 1) {
                     newExercises[index] = new UserProfileExercise();
                     input.readMessage((MessageNano)newExercises[index]);
                     // The extra readTag consumes the next tag 18 of the run, which was already
                     // counted, so the following readMessage starts at that entry's length. In the
                     // example, slots 2 and 3 are filled this way.
                     input.readTag();
                     ++index;
                  }

                  // Slot 4, the last one, gets no readTag here, so the tag after the run is left
                  // for the outer loop's readTag.
                  newExercises[index] = new UserProfileExercise();
                  input.readMessage((MessageNano)newExercises[index]);
                  // Assigned only after every entry is read, so an IOException partway through the
                  // run leaves exercises as it was.
                  this.exercises = newExercises;
               }
            } else {
               // Reusing an existing video makes repeated field-1 entries merge into one
               // IntroVideo instead of replacing it.
               if (this.beginIntroVideo == null) {
                  this.beginIntroVideo = new IntroVideo();
               }

               input.readMessage((MessageNano)this.beginIntroVideo);
            }
         }
      }
   }

   public CollectUserProfile setStartIndex(int startIndex) {
      this.startIndex_ = startIndex;
      this.bitField0_ |= 1;
      return this;
   }

   public int computeSerializedSize() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45137);
      if (result.isSupported) {
         return (Integer)result.result;
      } else {
         int size = super.computeSerializedSize();
         IntroVideo video = this.beginIntroVideo;
         if (video != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, video);
         }

         UserProfileExercise[] exerciseArray = this.exercises;
         // total ends as size plus the message sizes of the non-null exercises, and equals size
         // when the array is null or empty. For example, {a, null, b} adds computeMessageSize(2,
         // a) + computeMessageSize(2, b).
         int total = size;
         if (exerciseArray != null) {
            total = size;
            if (exerciseArray.length > 0) {
               int index = 0;

               while(true) {
                  total = size;
                  if (index >= this.exercises.length) {
                     break;
                  }

                  UserProfileExercise exercise = this.exercises[index];
                  total = size;
                  if (exercise != null) {
                     total = size + CodedOutputByteBufferNano.computeMessageSize(2, exercise);
                  }

                  ++index;
                  size = total;
               }
            }
         }

         size = total;
         if ((this.bitField0_ & 1) != 0) {
            size = total + CodedOutputByteBufferNano.computeInt32Size(3, this.startIndex_);
         }

         return size;
      }
   }

   public void writeTo(CodedOutputByteBufferNano output) throws IOException {
      Object[] args = new Object[]{output};
      PatchProxyResult result = PatchProxy.proxy(args, this, changeQuickRedirect, false, 45135);
      if (!result.isSupported) {
         // Writes fields in the order 1, 2, 3 and skips a null video, null exercise entries and an
         // unset startIndex exactly as computeSerializedSize does, then lets the base class write.
         IntroVideo video = this.beginIntroVideo;
         if (video != null) {
            output.writeMessage(1, video);
         }

         UserProfileExercise[] exerciseArray = this.exercises;
         if (exerciseArray != null && exerciseArray.length > 0) {
            int index = 0;

            while(true) {
               if (index >= this.exercises.length) {
                  break;
               }

               UserProfileExercise exercise = this.exercises[index];
               if (exercise != null) {
                  output.writeMessage(2, exercise);
               }

               ++index;
            }
         }

         if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(3, this.startIndex_);
         }

         super.writeTo(output);
      }
   }
}
