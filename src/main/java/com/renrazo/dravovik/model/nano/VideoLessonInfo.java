/*
 * Holds a lesson message with two repeated nested-message lists, one optional nested message and
 * four optional strings, and converts it to and from the protocol buffer wire format. The strings
 * track presence in bits 0x1 to 0x8 of bitField0_ and are reset to the empty string rather than
 * null, while the lists start as shared empty arrays. writeTo and computeSerializedSize visit
 * fields 1 to 7 in order under the same conditions, and mergeFrom appends to the lists and
 * overwrites the strings as tags arrive. The setters, clear, and the equality, serialization and
 * parsing methods first ask PatchProxy for a patched result and return it when one is supported.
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

public final class VideoLessonInfo extends MessageNano {
  private static volatile VideoLessonInfo[] _emptyArray;

  /**
   * Repeated field 1; starts as the shared empty array and grows by copying in mergeFrom. Null
   * entries are skipped when writing.
   */
  public Sentence[] sentence;

  /**
   * Repeated field 2, handled the same way as sentence.
   */
  public LessonBlock[] blockList;

  public SubtitleContent subtitleContent;

  /**
   * Presence bits for the four strings: 0x1 learnMoreSchema_, 0x2 finishImageUrl_, 0x4
   * finishImageSchema_, 0x8 content_.
   */
  private int bitField0_;

  /**
   * The string fields receive non-null values from clear, the setters and mergeFrom, which lets
   * equals and hashCode call methods on them without null checks.
   */
  private String learnMoreSchema_;

  private String finishImageUrl_;

  private String finishImageSchema_;

  private String content_;

  public static VideoLessonInfo[] emptyArray() {
    // 懒汉式双重校验锁定
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        // Second check under the lock stops two threads that both passed the first check from each
        // creating their own array.
        if (_emptyArray == null) {
          _emptyArray = new VideoLessonInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  public String getLearnMoreSchema() {
    return learnMoreSchema_;
  }

  /**
   * Rejects null with NullPointerException before touching any state, then stores the value and
   * sets bit 0x1, so an empty string set explicitly is still written.
   */
  public VideoLessonInfo setLearnMoreSchema(String value) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 60010);
    if (proxyResult.isSupported) {
      return (VideoLessonInfo) proxyResult.result;
    }
    if (value == null) {
      throw new NullPointerException();
    }
    learnMoreSchema_ = value;
    bitField0_ |= 0x00000001;
    return this;
  }

  public boolean hasLearnMoreSchema() {
    return (bitField0_ & 0x00000001) != 0;
  }

  /**
   * Resets to the empty string and clears bit 0x1, so writeTo leaves field 4 out.
   */
  public VideoLessonInfo clearLearnMoreSchema() {
    learnMoreSchema_ = "";
    bitField0_ &= ~0x00000001;
    return this;
  }

  public String getFinishImageUrl() {
    return finishImageUrl_;
  }

  /**
   * Same null rule as the other setters; marks bit 0x2 so field 5 is written.
   */
  public VideoLessonInfo setFinishImageUrl(String value) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 60012);
    if (proxyResult.isSupported) {
      return (VideoLessonInfo) proxyResult.result;
    }
    if (value == null) {
      throw new NullPointerException();
    }
    finishImageUrl_ = value;
    bitField0_ |= 0x00000002;
    return this;
  }

  public boolean hasFinishImageUrl() {
    return (bitField0_ & 0x00000002) != 0;
  }

  public VideoLessonInfo clearFinishImageUrl() {
    finishImageUrl_ = "";
    bitField0_ &= ~0x00000002;
    return this;
  }

  public String getFinishImageSchema() {
    return finishImageSchema_;
  }

  /**
   * Same null rule; marks bit 0x4 so field 6 is written.
   */
  public VideoLessonInfo setFinishImageSchema(String value) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 60007);
    if (proxyResult.isSupported) {
      return (VideoLessonInfo) proxyResult.result;
    }
    if (value == null) {
      throw new NullPointerException();
    }
    finishImageSchema_ = value;
    bitField0_ |= 0x00000004;
    return this;
  }

  public boolean hasFinishImageSchema() {
    return (bitField0_ & 0x00000004) != 0;
  }

  public VideoLessonInfo clearFinishImageSchema() {
    finishImageSchema_ = "";
    bitField0_ &= ~0x00000004;
    return this;
  }

  public String getContent() {
    return content_;
  }

  /**
   * Same null rule; marks bit 0x8 so field 7 is written.
   */
  public VideoLessonInfo setContent(String value) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 60002);
    if (proxyResult.isSupported) {
      return (VideoLessonInfo) proxyResult.result;
    }
    if (value == null) {
      throw new NullPointerException();
    }
    content_ = value;
    bitField0_ |= 0x00000008;
    return this;
  }

  public boolean hasContent() {
    return (bitField0_ & 0x00000008) != 0;
  }

  public VideoLessonInfo clearContent() {
    content_ = "";
    bitField0_ &= ~0x00000008;
    return this;
  }

  public VideoLessonInfo() {
    clear();
  }

  /**
   * Resets the lists to the shared empty arrays instead of null, the strings to empty and the
   * nested message to null; cachedSize of -1 forces the size to be computed again. The constructor
   * relies on this to reach a usable empty state.
   */
  public VideoLessonInfo clear() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 60013);
    if (proxyResult.isSupported) {
      return (VideoLessonInfo) proxyResult.result;
    }
    bitField0_ = 0;
    sentence = Sentence.emptyArray();
    blockList = LessonBlock.emptyArray();
    subtitleContent = null;
    learnMoreSchema_ = "";
    finishImageUrl_ = "";
    finishImageSchema_ = "";
    content_ = "";
    cachedSize = -1;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 60008);
    if (proxyResult.isSupported) {
      return (boolean) proxyResult.result;
    }
    if (o == this) {
      return true;
    }
    if (!(o instanceof VideoLessonInfo)) {
      return false;
    }
    VideoLessonInfo other = (VideoLessonInfo) o;
    // The lists are compared through InternalNano.equals rather than by array reference.
    if (!InternalNano.equals(sentence, other.sentence)) {
      return false;
    }
    if (!InternalNano.equals(blockList, other.blockList)) {
      return false;
    }
    if (subtitleContent == null) {
      if (other.subtitleContent != null) {
        return false;
      }
    } else if (!subtitleContent.equals(other.subtitleContent)) {
      return false;
    }
    // Each string must agree in both its presence bit and its text, so an explicitly set empty
    // string differs from an unset one.
    if ((bitField0_ & 0x00000001) != (other.bitField0_ & 0x00000001) || !learnMoreSchema_.equals(other.learnMoreSchema_)) { return false; }
    if ((bitField0_ & 0x00000002) != (other.bitField0_ & 0x00000002) || !finishImageUrl_.equals(other.finishImageUrl_)) { return false; }
    if ((bitField0_ & 0x00000004) != (other.bitField0_ & 0x00000004) || !finishImageSchema_.equals(other.finishImageSchema_)) { return false; }
    if ((bitField0_ & 0x00000008) != (other.bitField0_ & 0x00000008) || !content_.equals(other.content_)) { return false; }

    return true;
  }

  @Override
  public int hashCode() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 60004);
    if (proxyResult.isSupported) {
      return (int) proxyResult.result;
    }
    // Mixes in the class name, both lists, the nested message (0 when null) and the four strings
    // by the 17/31 scheme; presence bits are left out, which stays consistent with equals.
    int result = 17;
    result = 31 * result + getClass().getName().hashCode();
    result = 31 * result + InternalNano.hashCode(sentence);
    result = 31 * result + InternalNano.hashCode(blockList);
    result = 31 * result + (subtitleContent == null ? 0 : subtitleContent.hashCode());
    result = 31 * result + learnMoreSchema_.hashCode();
    result = 31 * result + finishImageUrl_.hashCode();
    result = 31 * result + finishImageSchema_.hashCode();
    result = 31 * result + content_.hashCode();
    return result;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 60005).isSupported) {
      return;
    }
    // Each non-null element goes out as its own field-1 entry and null slots are skipped, so an
    // array of length 3 holding one null writes 2 entries.
    if (sentence != null && sentence.length > 0) {
      for (int i = 0; i < sentence.length; i++) {
        Sentence element = sentence[i];
        if (element != null) {
          output.writeMessage(1, element);
        }
      }
    }
    if (blockList != null && blockList.length > 0) {
      for (int i = 0; i < blockList.length; i++) {
        LessonBlock element = blockList[i];
        if (element != null) {
          output.writeMessage(2, element);
        }
      }
    }
    if (subtitleContent != null) {
      output.writeMessage(3, subtitleContent);
    }
    // Strings are written only when their presence bit is set, in field order 4 to 7.
    if ((bitField0_ & 0x00000001) != 0) {
      output.writeString(4, learnMoreSchema_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      output.writeString(5, finishImageUrl_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      output.writeString(6, finishImageSchema_);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      output.writeString(7, content_);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 60009);
    if (proxyResult.isSupported) {
      return (int) proxyResult.result;
    }
    // Mirrors writeTo condition by condition, because nested length prefixes are taken from these
    // sizes; a change to one needs the same change in the other.
    int size = super.computeSerializedSize();
    if (sentence != null && sentence.length > 0) {
      for (int i = 0; i < sentence.length; i++) {
        Sentence element = sentence[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(1, element);
        }
      }
    }
    if (blockList != null && blockList.length > 0) {
      for (int i = 0; i < blockList.length; i++) {
        LessonBlock element = blockList[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(2, element);
        }
      }
    }
    if (subtitleContent != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(3, subtitleContent);
    }
    if ((bitField0_ & 0x00000001) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(4, learnMoreSchema_);
    }
    if ((bitField0_ & 0x00000002) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(5, finishImageUrl_);
    }
    if ((bitField0_ & 0x00000004) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(6, finishImageSchema_);
    }
    if ((bitField0_ & 0x00000008) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(7, content_);
    }

    return size;
  }

  @Override
  public VideoLessonInfo mergeFrom(
          CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 60006);
    if (proxyResult.isSupported) {
      return (VideoLessonInfo) proxyResult.result;
    }
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        // Tag 10 is field 1, length-delimited. getRepeatedFieldArrayLength counts how many
        // consecutive field-1 entries follow and leaves the stream at the first one, so the array
        // is reallocated once per run instead of once per entry.
        case 10: {
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
          int i = sentence == null ? 0 : sentence.length;
          Sentence[] newArray =
                  new Sentence[i + arrayLength];
          if (i != 0) {
            System.arraycopy(sentence, 0, newArray, 0, i);
          }
          // Every entry except the last is read and then the next tag is consumed, which is the
          // field-1 tag of the following entry. Example: 2 existing sentences plus a run of 3
          // gives length 5; indices 2 and 3 go through this loop and index 4 is read below.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new Sentence();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new Sentence();
          // Leaving the tag after the final entry unread lets the outer loop's readTag pick it up
          // and dispatch it.
          input.readMessage(newArray[i]);
          sentence = newArray;
          break;
        }
        // Field 2 uses the same run-counting append as field 1, keeping any blocks already
        // present.
        case 18: {
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
          int i = blockList == null ? 0 : blockList.length;
          LessonBlock[] newArray =
                  new LessonBlock[i + arrayLength];
          if (i != 0) {
            System.arraycopy(blockList, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new LessonBlock();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new LessonBlock();
          input.readMessage(newArray[i]);
          blockList = newArray;
          break;
        }
        // A repeated occurrence of field 3 merges into the existing nested message rather than
        // replacing it.
        case 26: {
          if (subtitleContent == null) {
            subtitleContent = new SubtitleContent();
          }
          input.readMessage(subtitleContent);
          break;
        }
        // Tag 34 is field 4; a later occurrence overwrites the earlier string, and the presence
        // bit is set even when the string is empty.
        case 34: {
          learnMoreSchema_ = input.readString();
          bitField0_ |= 0x00000001;
          break;
        }
        case 42: {
          finishImageUrl_ = input.readString();
          bitField0_ |= 0x00000002;
          break;
        }
        case 50: {
          finishImageSchema_ = input.readString();
          bitField0_ |= 0x00000004;
          break;
        }
        case 58: {
          content_ = input.readString();
          bitField0_ |= 0x00000008;
          break;
        }
      }
    }
  }

  /**
   * Parses a whole byte array into a fresh message through MessageNano.mergeFrom, which reports
   * input that fails to parse as InvalidProtocolBufferNanoException.
   */
  public static VideoLessonInfo parseFrom(byte[] data)
          throws InvalidProtocolBufferNanoException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 60011);
    if (proxyResult.isSupported) {
      return (VideoLessonInfo) proxyResult.result;
    }
    return MessageNano.mergeFrom(new VideoLessonInfo(), data);
  }

  /**
   * Builds a fresh message and merges from the current stream position until mergeFrom stops.
   */
  public static VideoLessonInfo parseFrom(
          CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 60003);
    if (proxyResult.isSupported) {
      return (VideoLessonInfo) proxyResult.result;
    }
    return new VideoLessonInfo().mergeFrom(input);
  }

  /**
   * Patch hook that PatchProxy.proxy consults in each proxied method; the static methods pass null
   * in place of an instance.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
}
