/*
 * Holds one protobuf nano message and converts it to and from the wire format: a repeated list of
 * Cell lessons, an optional Course, and four scalar fields whose presence is tracked as bits in
 * bitField0_. writeTo emits fields 1 to 6 in number order. computeSerializedSize applies the same
 * presence tests so the size it reports matches what writeTo writes. mergeFrom reads tags until
 * end of input, appending lesson entries, merging into an existing course and overwriting scalars.
 * setVipExpireText, clear, equals, hashCode, the serialization and parse methods each call
 * PatchProxy.proxy first and return its result when it reports support.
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

public final class VipExclusiveLessonResponse extends MessageNano {
  /**
   * Zero-length array shared by every caller of emptyArray; volatile so the unlocked first check
   * in emptyArray sees a fully built array.
   */
  private static volatile VipExclusiveLessonResponse[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Field 1; after clear it is an empty array rather than null, and null entries inside it are
   * skipped by writeTo and computeSerializedSize.
   */
  public Cell[] lessonList;
  private long nextOffset_;
  private int hasMore_;
  /**
   * Field 4; its presence is null versus non-null, with no bit in bitField0_.
   */
  public Course course;
  private String vipExpireText_;
  private long vipExpireTime_;
  /**
   * Presence bits: 0x1 nextOffset_, 0x2 hasMore_, 0x4 vipExpireText_, 0x8 vipExpireTime_. A scalar
   * is written only when its bit is set, so a 0 stored through its setter is serialized while a
   * cleared field is not.
   */
  private int bitField0_;
  
  
  public static VipExclusiveLessonResponse[] emptyArray() {
    // Double-checked locking on InternalNano.LAZY_INIT_LOCK creates the array at most once even
    // under concurrent first calls.
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new VipExclusiveLessonResponse[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public VipExclusiveLessonResponse() {
    // Running clear puts every field at its default and cachedSize at -1 before first use.
    clear();
  }
  
  /**
   * Returns 0 when the field was never set; hasNextOffset tells that apart from an explicit 0.
   */
  public long getNextOffset() {
    return this.nextOffset_;
  }
  
  public VipExclusiveLessonResponse setNextOffset(long nextOffset) {
    this.nextOffset_ = nextOffset;
    this.bitField0_ |= 0x1;
    return this;
  }

  public boolean hasNextOffset() {
    return (this.bitField0_ & 0x1) != 0;
  }

  public VipExclusiveLessonResponse clearNextOffset() {
    this.nextOffset_ = 0L;
    // The mask 0xFFFFFFFE clears only bit 0x1 and leaves the other presence bits as they were.
    this.bitField0_ &= 0xFFFFFFFE;
    return this;
  }
  
  public int getHasMore() {
    return this.hasMore_;
  }
  
  public VipExclusiveLessonResponse setHasMore(int hasMore) {
    this.hasMore_ = hasMore;
    this.bitField0_ |= 0x2;
    return this;
  }

  public boolean hasHasMore() {
    return (this.bitField0_ & 0x2) != 0;
  }

  public VipExclusiveLessonResponse clearHasMore() {
    this.hasMore_ = 0;
    this.bitField0_ &= 0xFFFFFFFD;
    return this;
  }
  
  public String getVipExpireText() {
    return this.vipExpireText_;
  }
  
  public VipExclusiveLessonResponse setVipExpireText(String vipExpireText) {
    // When PatchProxy.proxy reports isSupported, its result replaces the whole body, null check
    // included; the other methods that call it follow the same pattern.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{vipExpireText}, this, changeQuickRedirect, false, 60133);
    if (result.isSupported) {
      return (VipExclusiveLessonResponse)result.result;
    }
    // Rejecting null keeps vipExpireText_ non-null, which equals and hashCode rely on when they
    // call methods on it.
    if (vipExpireText == null) {
      throw new NullPointerException();
    }
    this.vipExpireText_ = vipExpireText;
    this.bitField0_ |= 0x4;
    return this;
  }
  
  public boolean hasVipExpireText() {
    return (this.bitField0_ & 0x4) != 0;
  }
  
  public VipExclusiveLessonResponse clearVipExpireText() {
    // Reset to "" rather than null for the same reason.
    this.vipExpireText_ = "";
    this.bitField0_ &= 0xFFFFFFFB;
    return this;
  }
  
  public long getVipExpireTime() {
    return this.vipExpireTime_;
  }
  
  public VipExclusiveLessonResponse setVipExpireTime(long vipExpireTime) {
    this.vipExpireTime_ = vipExpireTime;
    this.bitField0_ |= 0x8;
    return this;
  }
  
  public boolean hasVipExpireTime() {
    return (this.bitField0_ & 0x8) != 0;
  }
  
  public VipExclusiveLessonResponse clearVipExpireTime() {
    this.vipExpireTime_ = 0L;
    this.bitField0_ &= 0xFFFFFFF7;
    return this;
  }

  
  public VipExclusiveLessonResponse clear() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60131);
    if (result.isSupported) {
      return (VipExclusiveLessonResponse)result.result;
    }
    this.bitField0_ = 0;
    // Starting from the shared empty array means the first run of field-1 entries in mergeFrom
    // appends onto length 0.
    this.lessonList = Cell.emptyArray();
    this.nextOffset_ = 0L;
    
    this.hasMore_ = 0;
    
    this.course = null;
    this.vipExpireText_ = "";
    this.vipExpireTime_ = 0L;
    // -1 marks the cached serialized size as unknown, so it is computed afresh after the reset.
    this.cachedSize = -1;
    return this;
  }
  
  @Override
  public boolean equals(Object o) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 60129);
    if (result.isSupported) {
      return ((Boolean)result.result).booleanValue();
    }
    if (o == this) {
      return true;
    }
    if (!(o instanceof VipExclusiveLessonResponse)) {
      return false;
    }
    VipExclusiveLessonResponse vipExclusiveLessonResponse = (VipExclusiveLessonResponse)o;
    if (!InternalNano.equals(this.lessonList, vipExclusiveLessonResponse.lessonList)) {
      return false;
    }
    // Presence bits are compared along with values: two messages that both hold nextOffset_ 0, one
    // with bit 0x1 set and one without, are unequal.
    if (((this.bitField0_ & 0x1) == (vipExclusiveLessonResponse.bitField0_ & 0x1)) && (this.nextOffset_ == vipExclusiveLessonResponse.nextOffset_) &&
            ((this.bitField0_ & 0x2) == (vipExclusiveLessonResponse.bitField0_ & 0x2)) && (this.hasMore_ == vipExclusiveLessonResponse.hasMore_)) {
      o = this.course;
      if (o == null) {
        if (vipExclusiveLessonResponse.course != null) {
          return false;
        }

      } else if (!o.equals(vipExclusiveLessonResponse.course)) {
        return false;
      }
      return (((this.bitField0_ & 0x4) == (vipExclusiveLessonResponse.bitField0_ & 0x4)) &&
              (this.vipExpireText_.equals(vipExclusiveLessonResponse.vipExpireText_)) && ((this.bitField0_ & 0x8) ==
              (vipExclusiveLessonResponse.bitField0_ & 0x8)) && (this.vipExpireTime_ == vipExclusiveLessonResponse
              .vipExpireTime_));
    }
    return false;
  }
  
  @Override
  public int hashCode() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60127);
    if (result.isSupported) {
      return ((Integer)result.result).intValue();
    }
    // Seeded from the class name, then a 31-multiplier chain over each field; presence bits are
    // left out, which still gives equal messages equal hashes.
    int i = getClass().getName().hashCode();
    i = (((527 + i) * 31 + InternalNano.hashCode(this.lessonList)) * 31);
    long l = this.nextOffset_;
    // Because >>> binds tighter than ^, this is l ^ (l >>> 32), folding the long into an int; for
    // l = 5 the result is 5 ^ 0 = 5.
    i = (((i + (int)(l ^ l >>> 32)) * 31 + this.hasMore_) * 31);
    Course course = this.course;
    int j = 0;
    if (course != null) {
      j = course.hashCode();
    }

    i = (((i + j) * 31 + this.vipExpireText_.hashCode()) * 31);

    l = this.vipExpireTime_;
    return i + (int)(l ^ l >>> 32);
  }
  
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 60128).isSupported)
      return;
    // Each non-null cell is written as its own field-1 message in array order; an empty array
    // writes nothing.
    Cell[] cells = this.lessonList;
    if ((cells != null) && (cells.length > 0)) {
      for (int i = 0;; i++) {
        cells = this.lessonList;
        if (i >= cells.length)
          break;
        Cell cell = cells[i];
        if (cell != null)
          output.writeMessage(1, (MessageNano)cell);
      }
    }
    // Scalars follow only when their presence bit is set, in field-number order.
    if ((this.bitField0_ & 0x1) != 0)
      output.writeInt64(2, this.nextOffset_);
    if ((this.bitField0_ & 0x2) != 0)
      output.writeInt32(3, this.hasMore_);
    Course course = this.course;
    if (course != null)
      output.writeMessage(4, (MessageNano)course);
    if ((this.bitField0_ & 0x4) != 0)
      output.writeString(5, this.vipExpireText_);
    if ((this.bitField0_ & 0x8) != 0)
      output.writeInt64(6, this.vipExpireTime_);
    super.writeTo(output);
  }
  
  @Override
  public int computeSerializedSize() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 60130);
    if (result.isSupported) {
      return ((Integer)result.result).intValue();
    }
    // Starts from the base-class size and adds each field under the same tests writeTo uses; if
    // the two disagreed, a length prefix written for this message when nested would not match its
    // bytes.
    int n = super.computeSerializedSize();
    Cell[] cells = this.lessonList;
    // n and k take turns as the running total; after each step the one just assigned holds the sum
    // so far.
    int k = n;
    if (cells != null) {
      k = n;
      if (cells.length > 0) {
        int j = 0;
        k = n;
        while (true) {
          cells = this.lessonList;
          if (j < cells.length) {
            Cell cell = cells[j];
            k = n;
            if (cell != null)
              k = n + CodedOutputByteBufferNano.computeMessageSize(1, (MessageNano)cell);
            j++;
            n = k;
            continue;
          }
          break;
        }
      }
    }
    n = k;
    if ((this.bitField0_ & 0x1) != 0)
      n = k + CodedOutputByteBufferNano.computeInt64Size(2, this.nextOffset_);
    k = n;
    if ((this.bitField0_ & 0x2) != 0)
      k = n + CodedOutputByteBufferNano.computeInt32Size(3, this.hasMore_);
    Course course = this.course;
    n = k;
    if (course != null)
      n = k + CodedOutputByteBufferNano.computeMessageSize(4, (MessageNano)course);
    k = n;
    if ((this.bitField0_ & 0x4) != 0)
      k = n + CodedOutputByteBufferNano.computeStringSize(5, this.vipExpireText_);
    n = k;
    if ((this.bitField0_ & 0x8) != 0)
      n = k + CodedOutputByteBufferNano.computeInt64Size(6, this.vipExpireTime_);
    return n;
  }

  @Override
  public VipExclusiveLessonResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result=PatchProxy.proxy(new Object[]{input},this,changeQuickRedirect,false,60134);
    if(result.isSupported){
      return (VipExclusiveLessonResponse)result.result;
    }
    while (true) {
      // A tag is field number << 3 | wire type: 10 is field 1 length-delimited, 16 and 24 are
      // fields 2 and 3 as varints, 34 and 42 are fields 4 and 5 length-delimited, 48 is field 6 as
      // a varint; 0 marks end of input.
      int i = input.readTag();
      if (i == 0)
        return this;
      if (i != 10) {
        if (i != 16) {
          if (i != 24) {
            if (i != 34) {
              if (i != 42) {
                if (i != 48) {
                  // Any other tag is passed to WireFormatNano.parseUnknownField, and parsing stops with this when
                  // that call returns false.
                  if (!WireFormatNano.parseUnknownField(input, i))
                    return this;
                  continue;
                }
                // A scalar that appears more than once is overwritten, so the last occurrence
                // wins.
                this.vipExpireTime_ = input.readInt64();
                this.bitField0_ |= 0x8;
                continue;
              }
              this.vipExpireText_ = input.readString();
              this.bitField0_ |= 0x4;
              continue;
            }
            // An existing Course is reused, so a later field-4 occurrence merges into it instead
            // of replacing it.
            if (this.course == null)
              this.course = new Course();
            input.readMessage(this.course);
            continue;
          }
          this.hasMore_ = input.readInt32();
          this.bitField0_ |= 0x2;
          continue;
        }
        this.nextOffset_ = input.readInt64();
        this.bitField0_ |= 0x1;
        continue;
      }
      // Append the run of repeated lessonList entries to the existing array
      int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
      Cell[] cells=this.lessonList;
      if(cells==null){
        i=0;

      }else {
        i=cells.length;
      }
       cells = new Cell[count + i] ;
      if (i != 0)
        System.arraycopy(this.lessonList, 0, cells, 0, i);
      while (i < cells.length - 1) {
        cells[i] = new Cell();
        input.readMessage((MessageNano)cells[i]);
        // Consumes the tag of the next entry in the run so the following readMessage starts at
        // that entry's body.
        input.readTag();
        i++;
      }
      // The last entry is read after the loop, so input.readTag() runs only between entries of the run
      // and not after the final one.
      cells[i] = new Cell();
      input.readMessage((MessageNano)cells[i]);
      this.lessonList = cells;
    }
  }

  /**
   * Builds a new instance and merges the whole byte array into it through MessageNano.mergeFrom.
   */
  public static VipExclusiveLessonResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 60132);
    if (result.isSupported) {
      return (VipExclusiveLessonResponse)result.result;
    }
    return MessageNano.mergeFrom(new VipExclusiveLessonResponse(), data);
  }
  
  public static VipExclusiveLessonResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 60126);
    if (result.isSupported) {
      return (VipExclusiveLessonResponse)result.result;
    }
    // Reads from the stream's current position until readTag returns 0 or parseUnknownField
    // returns false.
    return (new VipExclusiveLessonResponse()).mergeFrom(input);
  }
}
