/*
 * Models a response message with an error code, an error text and a repeated list of WordTip
 * messages, and writes and reads it in the protobuf nano wire format. The two scalars carry
 * presence bits in bitField0_, which gate writeTo, computeSerializedSize and equals. The WordTip
 * array has no presence bit, so its length alone decides what is sent. mergeFrom appends each run
 * of consecutive field-3 entries to the existing array, and both parseFrom helpers start from a
 * cleared instance. Besides setErrTips and the equality, hashing, serialization and parsing
 * methods, clear also asks PatchProxy.proxy first and returns the proxy's result whenever the
 * proxy reports the call as supported.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.renrazo.dravovik.data.api.proto.WordTip;

public final class RespOfMorningReadingLessonCommitScoreV2 extends MessageNano {
  /**
   * A zero-length array created on the first call to emptyArray and reused after that. volatile
   * makes the double-checked publication below correct.
   */
  private static volatile RespOfMorningReadingLessonCommitScoreV2[] _emptyArray;
  /**
   * A static hook given to each PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Presence bits: 0x1 for errNo_ and 0x2 for errTips_. The repeated field has no bit.
   */
  private int bitField0_;

  public static RespOfMorningReadingLessonCommitScoreV2[] emptyArray() {
    // Lazily initializes the empty array
    if (_emptyArray == null) {
      synchronized (
          InternalNano.LAZY_INIT_LOCK) {
        // The check inside the shared nano lock stops two threads from each creating an array.
        if (_emptyArray == null) {
          _emptyArray = new RespOfMorningReadingLessonCommitScoreV2[0];
        }
      }
    }
    return _emptyArray;
  }

  private int errNo_;
  public int getErrNo() {
    return errNo_;
  }
  public RespOfMorningReadingLessonCommitScoreV2 setErrNo(int value) {
    errNo_ = value;
    // Flags errNo_ as present, so an explicit 0 is still written as field 1.
    bitField0_ |= 0x00000001;
    return this;
  }
  public boolean hasErrNo() {
    return (bitField0_ & 0x00000001) != 0;
  }
  public RespOfMorningReadingLessonCommitScoreV2 clearErrNo() {
    errNo_ = 0;
    bitField0_ = (bitField0_ & ~0x00000001);
    return this;
  }

  private String errTips_;
  public String getErrTips() {
    return errTips_;
  }
  public RespOfMorningReadingLessonCommitScoreV2 setErrTips(String value) {
    Object[] proxyParams = new Object[]{value};
    // A supported proxy result short-circuits the null check and the assignment.
    PatchProxyResult proxyResult =  PatchProxy.proxy(proxyParams,this, changeQuickRedirect,false, 56723);
    if (proxyResult.isSupported) {
        return (RespOfMorningReadingLessonCommitScoreV2)proxyResult.result;
    }
    // Keeps errTips_ non-null, because equals and hashCode dereference it directly.
    if (value == null) {
      throw new NullPointerException();
    }
    errTips_ = value;
    bitField0_ |= 0x00000002;
    return this;
  }
  public boolean hasErrTips() {
    return (bitField0_ & 0x00000002) != 0;
  }
  public RespOfMorningReadingLessonCommitScoreV2 clearErrTips() {
    errTips_ = "";
    bitField0_ = (bitField0_ & ~0x00000002);
    return this;
  }

  /**
   * Repeated field 3. writeTo and computeSerializedSize skip null slots, and a length of 0 writes
   * nothing.
   */
  public WordTip[] wordTips;

  public RespOfMorningReadingLessonCommitScoreV2() {
    // Runs clear so that the scalars and the tip array start in their reset state.
    clear();
  }

  public RespOfMorningReadingLessonCommitScoreV2 clear() {
    Object[] proxyParams = new Object[]{};
    PatchProxyResult proxyResult =  PatchProxy.proxy(proxyParams,this, changeQuickRedirect,false, 56726);
    if (proxyResult.isSupported) {
        return (RespOfMorningReadingLessonCommitScoreV2)proxyResult.result;
    }
    bitField0_ = 0;
    errNo_ = 0;
    errTips_ = "";
    // Uses WordTip's shared zero-length array rather than a fresh one. The size loops and the
    // merge then start from length 0.
    wordTips = WordTip.emptyArray();
    // -1 marks the base class's cached size as stale after the reset.
    cachedSize = -1;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    Object[] proxyParams = new Object[]{o};
    PatchProxyResult proxyResult =  PatchProxy.proxy(proxyParams,this, changeQuickRedirect,false, 56727);
    if (proxyResult.isSupported) {
        return (boolean)proxyResult.result;
    }
    if (o == this) {
      return true;
    }
    if (!(o instanceof RespOfMorningReadingLessonCommitScoreV2)) {
      return false;
    }
    RespOfMorningReadingLessonCommitScoreV2 other = (RespOfMorningReadingLessonCommitScoreV2)o;
    if ((bitField0_ & 0x00000001) != (other.bitField0_ & 0x00000001)
        || errNo_ != other.errNo_) {
      return false;
    }
    if ((bitField0_ & 0x00000002) != (other.bitField0_ & 0x00000002)
        || !errTips_.equals(other.errTips_)) {
      return false;
    }
    // Compares the two tip arrays through the nano library helper rather than by reference.
    if (!InternalNano
        .equals(wordTips, other.wordTips)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    Object[] proxyParams = new Object[]{};
    PatchProxyResult proxyResult =  PatchProxy.proxy(proxyParams,this, changeQuickRedirect,false, 56724);
    if (proxyResult.isSupported) {
        return (int)proxyResult.result;
    }
    int result = 527 + getClass().getName().hashCode();
    result = result * 31 + errNo_;
    result = result * 31 + errTips_.hashCode();
    // Adds a hash of the array contents, so two arrays holding equal tips hash alike.
    result = result * 31
          + InternalNano.hashCode(wordTips);
    return result;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
    Object[] proxyParams = new Object[]{output};
    PatchProxyResult proxyResult =  PatchProxy.proxy(proxyParams,this, changeQuickRedirect,false, 56725);
    if (proxyResult.isSupported) {
        return;
    }
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeInt32(1, errNo_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeString(2, errTips_);
    }
    // Each non-null tip becomes its own field-3 entry, written in array order.
    if (wordTips != null && wordTips.length > 0) {
      for (int i = 0; i < wordTips.length; i++) {
        WordTip element = wordTips[i];
        if (element != null) {
          output.writeMessage(3, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    Object[] proxyParams = new Object[]{};
    PatchProxyResult proxyResult =  PatchProxy.proxy(proxyParams,this, changeQuickRedirect,false, 56728);
    if (proxyResult.isSupported) {
        return (int)proxyResult.result;
    }
    int size = super.computeSerializedSize();
    if ((bitField0_ & 0x00000001) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeInt32Size(1, errNo_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano
        .computeStringSize(2, errTips_);
    }
    // Skips the same null slots as writeTo, so the computed size matches the bytes written.
    if (wordTips != null && wordTips.length > 0) {
      for (int i = 0; i < wordTips.length; i++) {
        WordTip element = wordTips[i];
        if (element != null) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeMessageSize(3, element);
        }
      }
    }
    return size;
  }

  @Override
  public RespOfMorningReadingLessonCommitScoreV2 mergeFrom(
          CodedInputByteBufferNano input) throws java.io.IOException {
    Object[] proxyParams = new Object[]{input};
    PatchProxyResult proxyResult =  PatchProxy.proxy(proxyParams,this, changeQuickRedirect,false, 56731);
    if (proxyResult.isSupported) {
        return (RespOfMorningReadingLessonCommitScoreV2)proxyResult.result;
    }
    while (true) {
      int tag = input.readTag();
      // Tags follow (field number << 3) | wire type. So 8 is field 1 as a varint, 18 is field 2
      // length-delimited and 26 is field 3 length-delimited.
      switch (tag) {
        case 0:
          // A tag of 0 means there is no more input.
          return this;
        default: {
          // Skips any field not handled here. A false return, meaning an end-group tag, finishes
          // the message.
          if (!WireFormatNano
              .parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          errNo_ = input.readInt32();
          bitField0_ |= 0x00000001;
          break;
        }
        case 18: {
          errTips_ = input.readString();
          bitField0_ |= 0x00000002;
          break;
        }
        case 26: {
          // Counts how many tag-26 entries follow in a row, starting with the one whose tag was
          // just read, and leaves the stream where it was.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          // New tips are appended after any already held, so repeated merges accumulate rather
          // than replace.
          int i = wordTips == null ? 0 : wordTips.length;
          // For example, with 2 existing tips and a run of 3 in the input, the new array has 5
          // slots: slots 0 and 1 are copied, and slots 2 to 4 are filled from the stream.
          WordTip[] newArray =
              new WordTip[i + arrayLength];
          if (i != 0) {
            System.arraycopy(wordTips, 0, newArray, 0, i);
          }
          // Every entry except the last reads its message and then the next tag, which the count
          // guarantees is another 26. The final entry's following tag is left for the outer loop's
          // readTag.
          for (; i < newArray.length - 1; ++i) {
            newArray[i] = new WordTip();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          newArray[i] = new WordTip();
          input.readMessage(newArray[i]);
          // The larger array replaces the old reference only after all entries in the run have
          // been read.
          wordTips = newArray;
          break;
        }
      }
    }
  }

  public static RespOfMorningReadingLessonCommitScoreV2 parseFrom(
      byte[] data)
      throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
    Object[] proxyParams = new Object[]{data};
    PatchProxyResult proxyResult =  PatchProxy.proxy(proxyParams,null, changeQuickRedirect,true, 56729);
    if (proxyResult.isSupported) {
        return (RespOfMorningReadingLessonCommitScoreV2)proxyResult.result;
    }
    // Parses the whole byte array into a new, cleared instance. Malformed data raises
    // InvalidProtocolBufferNanoException.
    return com.google.protobuf.nano.MessageNano.mergeFrom(new RespOfMorningReadingLessonCommitScoreV2(), data);
  }

  public static RespOfMorningReadingLessonCommitScoreV2 parseFrom(
      CodedInputByteBufferNano input)
      throws java.io.IOException {
    Object[] proxyParams = new Object[]{input};
    PatchProxyResult proxyResult =  PatchProxy.proxy(proxyParams,null, changeQuickRedirect,true, 56730);
    if (proxyResult.isSupported) {
        return (RespOfMorningReadingLessonCommitScoreV2)proxyResult.result;
    }
    // Reads from the stream's current position until tag 0 or an end-group tag ends the message.
    return new RespOfMorningReadingLessonCommitScoreV2().mergeFrom(input);
  }
}
