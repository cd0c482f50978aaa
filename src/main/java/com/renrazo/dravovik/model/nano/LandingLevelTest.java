/*
 * Holds a protocol-buffer nano message with five fields: an intro video sub-message, a map from
 * int64 keys to LandingExercise messages, a map from int32 keys to LandingTestRound messages, and
 * two optional int32 values whose presence is tracked in bitField0_. writeTo and
 * computeSerializedSize walk the same fields under the same conditions and must stay in step,
 * because the computed size becomes the length prefix when this message is nested in another.
 * mergeFrom reads the same field numbers back. equals, hashCode, the serialization methods and
 * both parseFrom overloads first ask PatchProxy for a replacement result and return it when
 * isSupported is set.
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
import com.renrazo.dravovik.feed.proto.IntroVideo;

import java.io.IOException;
import java.util.Map;

public final class LandingLevelTest extends MessageNano {
  /**
   * One zero-length array shared by every caller of emptyArray, created lazily on first use.
   */
  private static volatile LandingLevelTest[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;
  public IntroVideo beginIntroVideo;
  public Map<Long, LandingExercise> exerciseMap;
  public Map<Integer, LandingTestRound> testRoundMap;
  private int initRoundId_;
  private int totalExerciseCnt_;
  /**
   * Bit 1 marks initRoundId_ as set and bit 2 marks totalExerciseCnt_; writeTo and
   * computeSerializedSize include a scalar only when its bit is set.
   */
  private int bitField0_;

  public static LandingLevelTest[] emptyArray() {
    // Double-checked locking: the volatile field lets readers skip the lock once the array exists,
    // and the second null check under the shared lock stops two threads from each creating their
    // own array.
    if (_emptyArray == null) {
      synchronized(InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new LandingLevelTest[0];
        }
      }
    }

    return _emptyArray;
  }

  public int getInitRoundId() {
    return this.initRoundId_;
  }

  public LandingLevelTest setInitRoundId(int value) {
    this.initRoundId_ = value;
    // Presence is marked even for 0, so setInitRoundId(0) makes writeTo emit field 4 with value 0,
    // while a cleared field emits nothing.
    this.bitField0_ |= 1;
    return this;
  }

  public boolean hasInitRoundId() {
    return (this.bitField0_ & 1) != 0;
  }

  public LandingLevelTest clearInitRoundId() {
    this.initRoundId_ = 0;
    // -2 is ~1, so only the bit for initRoundId_ is dropped and the other flag survives; for
    // example 3 & -2 gives 2.
    this.bitField0_ &= -2;
    return this;
  }

  public int getTotalExerciseCnt() {
    return this.totalExerciseCnt_;
  }

  public LandingLevelTest setTotalExerciseCnt(int value) {
    this.totalExerciseCnt_ = value;
    this.bitField0_ |= 2;
    return this;
  }

  public boolean hasTotalExerciseCnt() {
    return (this.bitField0_ & 2) != 0;
  }

  public LandingLevelTest clearTotalExerciseCnt() {
    this.totalExerciseCnt_ = 0;
    this.bitField0_ &= -3;
    return this;
  }

  public LandingLevelTest() {
    this.clear();
  }

  public LandingLevelTest clear() {
    this.bitField0_ = 0;
    this.beginIntroVideo = null;
    this.exerciseMap = null;
    this.testRoundMap = null;
    this.initRoundId_ = 0;
    this.totalExerciseCnt_ = 0;
    // -1 marks the serialized size as not yet computed, so a size cached before clearing is not
    // reused.
    this.cachedSize = -1;
    return this;
  }

  public boolean equals(Object o) {
    // If the PatchProxy hook supplies a result, that value replaces the whole comparison below.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 47902);
    if (proxyResult.isSupported) {
      return (Boolean)proxyResult.result;
    } else if (o == this) {
      return true;
    } else if (!(o instanceof LandingLevelTest)) {
      return false;
    } else {
      LandingLevelTest other = (LandingLevelTest)o;
      if (this.beginIntroVideo == null) {
        if (other.beginIntroVideo != null) {
          return false;
        }
      } else if (!this.beginIntroVideo.equals(other.beginIntroVideo)) {
        return false;
      }

      if (!InternalNano.equals(this.exerciseMap, other.exerciseMap)) {
        return false;
      } else if (!InternalNano.equals(this.testRoundMap, other.testRoundMap)) {
        return false;
      } else {
        // Presence bits are compared as well as values, so an instance with initRoundId set to 0
        // is not equal to one where it was cleared, although both hold 0.
        if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.initRoundId_ == other.initRoundId_) {
          if ((this.bitField0_ & 2) == (other.bitField0_ & 2) && this.totalExerciseCnt_ == other.totalExerciseCnt_) {
            return true;
          }
        } else {
          return false;
        }

        return false;
      }
    }
  }

  public int hashCode() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47899);
    if (proxyResult.isSupported) {
      return (Integer)proxyResult.result;
    } else {
      byte result = 17;
      // bitField0_ is left out of the hash; instances that differ only in presence bits hash
      // alike, which equals still tells apart.
      int result1 = 31 * result + this.getClass().getName().hashCode();
      result1 = 31 * result1 + (this.beginIntroVideo == null ? 0 : this.beginIntroVideo.hashCode());
      result1 = 31 * result1 + InternalNano.hashCode(this.exerciseMap);
      result1 = 31 * result1 + InternalNano.hashCode(this.testRoundMap);
      result1 = 31 * result1 + this.initRoundId_;
      result1 = 31 * result1 + this.totalExerciseCnt_;
      return result1;
    }
  }

  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 47900).isSupported) {
      // Fields go out in ascending field-number order, 1 through 5; a null sub-message or map is
      // skipped entirely.
      if (this.beginIntroVideo != null) {
        output.writeMessage(1, this.beginIntroVideo);
      }

      if (this.exerciseMap != null) {
        // Arguments are field number 2, key type 3 (int64) and value type 11 (message), using
        // protobuf field-type codes; computeMapFieldSize below must receive the same values or the
        // size will not match the bytes written.
        InternalNano.serializeMapField(output, this.exerciseMap, 2, 3, 11);
      }

      if (this.testRoundMap != null) {
        InternalNano.serializeMapField(output, this.testRoundMap, 3, 5, 11);
      }

      if ((this.bitField0_ & 1) != 0) {
        output.writeInt32(4, this.initRoundId_);
      }

      if ((this.bitField0_ & 2) != 0) {
        output.writeInt32(5, this.totalExerciseCnt_);
      }

      super.writeTo(output);
    }
  }

  public int computeSerializedSize() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47903);
    if (proxyResult.isSupported) {
      return (Integer)proxyResult.result;
    } else {
      // Each step below mirrors one branch of writeTo with the same condition.
      int size = super.computeSerializedSize();
      if (this.beginIntroVideo != null) {
        size += CodedOutputByteBufferNano.computeMessageSize(1, this.beginIntroVideo);
      }

      if (this.exerciseMap != null) {
        size += InternalNano.computeMapFieldSize(this.exerciseMap, 2, 3, 11);
      }

      if (this.testRoundMap != null) {
        size += InternalNano.computeMapFieldSize(this.testRoundMap, 3, 5, 11);
      }

      if ((this.bitField0_ & 1) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(4, this.initRoundId_);
      }

      if ((this.bitField0_ & 2) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(5, this.totalExerciseCnt_);
      }

      return size;
    }
  }

  public LandingLevelTest mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 47901);
    if (proxyResult.isSupported) {
      return (LandingLevelTest)proxyResult.result;
    } else {
      // Maps are created through this factory when their first entry arrives on the wire.
      MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();

      while(true) {
        int tag;
        do {
          // A tag is field number shifted left 3 bits, OR'd with the wire type: 10 is field 1
          // length-delimited, 32 is field 4 varint, and 0 signals end of input.
          tag = input.readTag();
          switch(tag) {
          case 0:
            return this;
          case 10:
            // A second occurrence of field 1 is merged into the existing intro video instead of
            // replacing it.
            if (this.beginIntroVideo == null) {
              this.beginIntroVideo = new IntroVideo();
            }

            input.readMessage(this.beginIntroVideo);
            break;
          case 18:
            // Each tag-18 record holds one map entry, its key read under tag 8 as int64 (type 3)
            // and its value under tag 18 as a message (type 11) built from the new LandingExercise
            // passed in.
            this.exerciseMap = InternalNano.mergeMapEntry(input, this.exerciseMap, mapFactory, 3, 11, new LandingExercise(), 8, 18);
            break;
          case 26:
            this.testRoundMap = InternalNano.mergeMapEntry(input, this.testRoundMap, mapFactory, 5, 11, new LandingTestRound(), 8, 18);
            break;
          case 32:
            this.initRoundId_ = input.readInt32();
            this.bitField0_ |= 1;
            break;
          case 40:
            this.totalExerciseCnt_ = input.readInt32();
            this.bitField0_ |= 2;
            break;
          default:
            // Fields with unknown tags are skipped; a false return from parseUnknownField ends
            // parsing and returns what has been read so far.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
          }
        } while(tag == 18);
      }
    }
  }

  public static LandingLevelTest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 47904);
    // Parses the whole array into a fresh instance; malformed bytes raise
    // InvalidProtocolBufferNanoException.
    return proxyResult.isSupported ? (LandingLevelTest)proxyResult.result : (LandingLevelTest)MessageNano.mergeFrom(new LandingLevelTest(), data);
  }

  public static LandingLevelTest parseFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 47905);
    return proxyResult.isSupported ? (LandingLevelTest)proxyResult.result : (new LandingLevelTest()).mergeFrom(input);
  }
}
