/*
 * Holds a protocol-buffer nano message for one round: an optional int32 round id and an optional
 * bool end flag tracked in bitField0_, a repeated int64 list exerciseIds, and two int32-to-int32
 * maps, jumpRule and levelMap. writeTo and computeSerializedSize must count the same bytes.
 * exerciseIds is written unpacked, one tag per value, while mergeFrom accepts both unpacked (tag
 * 16) and packed (tag 18) input and appends to any ids already held. The serialization paths check
 * the maps and the id array for null; clear gives exerciseIds an empty array.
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

public final class LandingTestRound extends MessageNano {
  private static volatile LandingTestRound[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;
  private int roundId_;
  /**
   * Repeated field: each parsed occurrence is appended after the ids already present, never
   * replacing them.
   */
  public long[] exerciseIds;
  public Map<Integer, Integer> jumpRule;
  private boolean isEndRound_;
  public Map<Integer, Integer> levelMap;
  /**
   * Bit 1 marks roundId_ as set and bit 2 marks isEndRound_.
   */
  private int bitField0_;

  public static LandingTestRound[] emptyArray() {
    if (_emptyArray == null) {
      synchronized(InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new LandingTestRound[0];
        }
      }
    }

    return _emptyArray;
  }

  public int getRoundId() {
    return this.roundId_;
  }

  public LandingTestRound setRoundId(int value) {
    this.roundId_ = value;
    // Presence is recorded even for 0, so the id is written as field 1 with value 0.
    this.bitField0_ |= 1;
    return this;
  }

  public boolean hasRoundId() {
    return (this.bitField0_ & 1) != 0;
  }

  public LandingTestRound clearRoundId() {
    this.roundId_ = 0;
    this.bitField0_ &= -2;
    return this;
  }

  public boolean getIsEndRound() {
    return this.isEndRound_;
  }

  public LandingTestRound setIsEndRound(boolean value) {
    this.isEndRound_ = value;
    this.bitField0_ |= 2;
    return this;
  }

  public boolean hasIsEndRound() {
    return (this.bitField0_ & 2) != 0;
  }

  public LandingTestRound clearIsEndRound() {
    this.isEndRound_ = false;
    // -3 is ~2 and drops only the end-round bit; 3 & -3 gives 1.
    this.bitField0_ &= -3;
    return this;
  }

  public LandingTestRound() {
    this.clear();
  }

  public LandingTestRound clear() {
    this.bitField0_ = 0;
    this.roundId_ = 0;
    // An empty array rather than null, so code that reads exerciseIds.length works right after
    // clear.
    this.exerciseIds = WireFormatNano.EMPTY_LONG_ARRAY;
    this.jumpRule = null;
    this.isEndRound_ = false;
    this.levelMap = null;
    this.cachedSize = -1;
    return this;
  }

  public boolean equals(Object o) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 47916);
    if (proxyResult.isSupported) {
      return (Boolean)proxyResult.result;
    } else if (o == this) {
      return true;
    } else if (!(o instanceof LandingTestRound)) {
      return false;
    } else {
      LandingTestRound other = (LandingTestRound)o;
      // Round id presence and value must both match before the arrays and maps are compared.
      if ((this.bitField0_ & 1) == (other.bitField0_ & 1) && this.roundId_ == other.roundId_) {
        if (!InternalNano.equals(this.exerciseIds, other.exerciseIds)) {
          return false;
        } else if (!InternalNano.equals(this.jumpRule, other.jumpRule)) {
          return false;
        } else {
          if ((this.bitField0_ & 2) == (other.bitField0_ & 2) && this.isEndRound_ == other.isEndRound_) {
            if (!InternalNano.equals(this.levelMap, other.levelMap)) {
              return false;
            } else {
              return true;
            }
          } else {
            return false;
          }
        }
      } else {
        return false;
      }
    }
  }

  public int hashCode() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47914);
    if (proxyResult.isSupported) {
      return (Integer)proxyResult.result;
    } else {
      byte result = 17;
      int result1 = 31 * result + this.getClass().getName().hashCode();
      result1 = 31 * result1 + this.roundId_;
      result1 = 31 * result1 + InternalNano.hashCode(this.exerciseIds);
      result1 = 31 * result1 + InternalNano.hashCode(this.jumpRule);
      // A boolean contributes 1231 or 1237, the same values Boolean.hashCode uses.
      result1 = 31 * result1 + (this.isEndRound_ ? 1231 : 1237);
      result1 = 31 * result1 + InternalNano.hashCode(this.levelMap);
      return result1;
    }
  }

  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 47915).isSupported) {
      if ((this.bitField0_ & 1) != 0) {
        output.writeInt32(1, this.roundId_);
      }

      int i;
      // Written unpacked: every id gets its own field-2 varint tag, so the bytes match the tag-16
      // branch of mergeFrom.
      if (this.exerciseIds != null && this.exerciseIds.length > 0) {
        for(i = 0; i < this.exerciseIds.length; ++i) {
          output.writeInt64(2, this.exerciseIds[i]);
        }
      }

      if (this.jumpRule != null) {
        // Key type 5 and value type 5 are both int32; levelMap below uses the same types at field
        // 5.
        InternalNano.serializeMapField(output, this.jumpRule, 3, 5, 5);
      }

      if ((this.bitField0_ & 2) != 0) {
        output.writeBool(4, this.isEndRound_);
      }

      if (this.levelMap != null) {
        InternalNano.serializeMapField(output, this.levelMap, 5, 5, 5);
      }

      super.writeTo(output);
    }
  }

  public int computeSerializedSize() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 47917);
    if (proxyResult.isSupported) {
      return (Integer)proxyResult.result;
    } else {
      int size = super.computeSerializedSize();
      if ((this.bitField0_ & 1) != 0) {
        size += CodedOutputByteBufferNano.computeInt32Size(1, this.roundId_);
      }

      int i;
      if (this.exerciseIds != null && this.exerciseIds.length > 0) {
        i = 0;

        // This sums only the varint payloads; a negative int64 takes 10 bytes.
        for(int i1 = 0; i1 < this.exerciseIds.length; ++i1) {
          i += CodedOutputByteBufferNano.computeInt64SizeNoTag(this.exerciseIds[i1]);
        }

        // One extra byte per element for tag 16, which fits in a single byte; for ids {1, 300}
        // that gives 1 + 2 + 2 = 5 bytes.
        size = size + i + 1 * this.exerciseIds.length;
      }

      if (this.jumpRule != null) {
        size += InternalNano.computeMapFieldSize(this.jumpRule, 3, 5, 5);
      }

      if ((this.bitField0_ & 2) != 0) {
        size += CodedOutputByteBufferNano.computeBoolSize(4, this.isEndRound_);
      }

      if (this.levelMap != null) {
        size += InternalNano.computeMapFieldSize(this.levelMap, 5, 5, 5);
      }

      return size;
    }
  }

  public LandingTestRound mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 47918);
    if (proxyResult.isSupported) {
      return (LandingTestRound)proxyResult.result;
    } else {
      MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();

      while(true) {
        int tag;
        do {
          tag = input.readTag();
          int arrayLength;
          int i;
          long[] newArray;
          switch(tag) {
          case 0:
            return this;
          case 8:
            this.roundId_ = input.readInt32();
            this.bitField0_ |= 1;
            break;
          case 16:
            // unpacked repeated ids, one tag per value
            arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 16);
            // arrayLength counts the run of consecutive tag-16 values starting with the current
            // one, and the ids already held stay at the front; with 2 held and 3 incoming the new
            // array has 5 slots.
            i = this.exerciseIds == null ? 0 : this.exerciseIds.length;
            newArray = new long[arrayLength + i];
            if (i != 0) {
              System.arraycopy(this.exerciseIds, 0, newArray, 0, i);
            }

            // Every value but the last is followed by another tag 16, which readTag consumes here;
            // the last value is read after the loop so the tag after it is left for the outer
            // readTag. With i starting at 2 and length 5, slots 2 and 3 are filled here and slot 4
            // after the loop.
            while(i < newArray.length - 1) {
              newArray[i] = input.readInt64();
              input.readTag();
              ++i;
            }

            newArray[i] = input.readInt64();
            this.exerciseIds = newArray;
            break;
          case 18:
            // packed repeated ids: count the values first, then rewind and read them
            int limit = input.pushLimit(input.readRawVarint32());
            // The start is saved so rewindToPosition can replay the same bytes after the counting
            // pass.
            int startPosition = input.getPosition();

            // pushLimit stops reads at the end of this field; for a 4-byte payload holding 1, 300
            // and 5 (1 + 2 + 1 bytes) the count reaches 3.
            for(arrayLength = 0; input.getBytesUntilLimit() > 0; ++arrayLength) {
              input.readInt64();
            }

            input.rewindToPosition(startPosition);
            i = this.exerciseIds == null ? 0 : this.exerciseIds.length;
            newArray = new long[arrayLength + i];
            if (i != 0) {
              System.arraycopy(this.exerciseIds, 0, newArray, 0, i);
            }

            while(i < newArray.length) {
              newArray[i] = input.readInt64();
              ++i;
            }

            this.exerciseIds = newArray;
            // Restores the outer limit saved by pushLimit; every pushLimit here must be matched
            // before the next tag is read.
            input.popLimit(limit);
            break;
          case 26:
            // Each tag-26 record is one entry with an int32 key under tag 8 and an int32 value
            // under tag 16; no value prototype is passed because values are scalars.
            this.jumpRule = InternalNano.mergeMapEntry(input, this.jumpRule, mapFactory, 5, 5, null, 8, 16);
            break;
          case 32:
            // Tag 32 is field 4 as a varint.
            this.isEndRound_ = input.readBool();
            this.bitField0_ |= 2;
            break;
          case 42:
            // Tag 42 is field 5, length-delimited, and is read exactly like jumpRule.
            this.levelMap = InternalNano.mergeMapEntry(input, this.levelMap, mapFactory, 5, 5, null, 8, 16);
            break;
          default:
            // Unknown fields are skipped; a false return ends parsing with what has been read so
            // far.
            if (!WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
          }
        } while(tag == 16);
      }
    }
  }

  public static LandingTestRound parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 47920);
    // Parses the whole array into a fresh instance and throws InvalidProtocolBufferNanoException
    // on malformed input.
    return proxyResult.isSupported ? (LandingTestRound)proxyResult.result : (LandingTestRound)MessageNano.mergeFrom(new LandingTestRound(), data);
  }

  public static LandingTestRound parseFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 47919);
    return proxyResult.isSupported ? (LandingTestRound)proxyResult.result : (new LandingTestRound()).mergeFrom(input);
  }
}
