/*
 * Holds a protobuf-nano response carrying an error code and text, a repeated list of Cell
 * messages, and two pairs of paging values, and converts it to and from the wire format. The
 * paging pairs are a has-more flag with a 64-bit next offset, and a second flag with a 32-bit
 * offset. The six scalar fields are tracked by presence bits in bitField0_, and lessonList has
 * none, counting instead by its non-null elements. Setters and mergeFrom set bits, clear methods
 * and clear() remove them, and writeTo, computeSerializedSize and equals test them. mergeFrom
 * appends parsed Cells to any existing list, and most methods first defer to PatchProxy.proxy when
 * it reports the call as supported.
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

public final class RespOfLessonRecord extends MessageNano {
  /**
   * Shared zero-length array from emptyArray(); volatile so the double-checked lazy initialisation
   * publishes it fully built to other threads.
   */
  private static volatile RespOfLessonRecord[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Presence bits: 0x1 errNo_, 0x2 errTips_, 0x4 hasMore_, 0x8 nextOffset_, 0x10
   * hasMoreVidLesson_, 0x20 nextVidLessonOffset_. Each set method ORs in its bit, and each clear
   * method resets the value and masks the bit out.
   */
  private int bitField0_;
  private int errNo_;
  private String errTips_;
  private boolean hasMore_;
  private long nextOffset_;
  private boolean hasMoreVidLesson_;
  private int nextVidLessonOffset_;

  /**
   * Repeated field 3. clear() points it at Cell.emptyArray() rather than null, and writeTo and
   * computeSerializedSize skip null elements.
   */
  public Cell[] lessonList;

  public static RespOfLessonRecord[] emptyArray() {
    if (_emptyArray == null) {
      // The second check under the shared nano lock stops two racing threads from each storing
      // their own array.
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new RespOfLessonRecord[0];
        }
      }
    }
    return _emptyArray;
  }

  public int getErrNo() {
    return this.errNo_;
  }

  public RespOfLessonRecord setErrNo(int errNo) {
    this.errNo_ = errNo;
    this.bitField0_ = this.bitField0_ | 0x1;
    return this;
  }

  public boolean hasErrNo() {
    return (this.bitField0_ & 0x1) != 0;
  }

  public RespOfLessonRecord clearErrNo() {
    this.errNo_ = 0;
    this.bitField0_ = this.bitField0_ & ~0x1;
    return this;
  }

  public String getErrTips() {
    return this.errTips_;
  }

  public RespOfLessonRecord setErrTips(String errTips) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{errTips}, this, changeQuickRedirect, false, 56201);
    if (proxyResult.isSupported) {
      return (RespOfLessonRecord) proxyResult.result;
    }
    // Null is refused because equals and hashCode call methods on errTips_ without a null check.
    if (errTips == null) {
      throw new NullPointerException();
    }
    this.errTips_ = errTips;
    this.bitField0_ = this.bitField0_ | 0x2;
    return this;
  }

  public boolean hasErrTips() {
    return (this.bitField0_ & 0x2) != 0;
  }

  public RespOfLessonRecord clearErrTips() {
    this.errTips_ = "";
    this.bitField0_ = this.bitField0_ & ~0x2;
    return this;
  }

  public boolean getHasMore() {
    return this.hasMore_;
  }

  public RespOfLessonRecord setHasMore(boolean hasMore) {
    this.hasMore_ = hasMore;
    this.bitField0_ = this.bitField0_ | 0x4;
    return this;
  }

  /**
   * Reports whether hasMore_ was set, not its value: after setHasMore(false) this returns true
   * while getHasMore() returns false.
   */
  public boolean hasHasMore() {
    return (this.bitField0_ & 0x4) != 0;
  }

  public RespOfLessonRecord clearHasMore() {
    this.hasMore_ = false;
    this.bitField0_ = this.bitField0_ & ~0x4;
    return this;
  }

  public long getNextOffset() {
    return this.nextOffset_;
  }

  public RespOfLessonRecord setNextOffset(long nextOffset) {
    this.nextOffset_ = nextOffset;
    this.bitField0_ = this.bitField0_ | 0x8;
    return this;
  }

  public boolean hasNextOffset() {
    return (this.bitField0_ & 0x8) != 0;
  }

  public RespOfLessonRecord clearNextOffset() {
    this.nextOffset_ = 0L;
    this.bitField0_ = this.bitField0_ & ~0x8;
    return this;
  }

  public boolean getHasMoreVidLesson() {
    return this.hasMoreVidLesson_;
  }

  public RespOfLessonRecord setHasMoreVidLesson(boolean hasMoreVidLesson) {
    this.hasMoreVidLesson_ = hasMoreVidLesson;
    this.bitField0_ = this.bitField0_ | 0x10;
    return this;
  }

  public boolean hasHasMoreVidLesson() {
    return (this.bitField0_ & 0x10) != 0;
  }

  public RespOfLessonRecord clearHasMoreVidLesson() {
    this.hasMoreVidLesson_ = false;
    this.bitField0_ = this.bitField0_ & ~0x10;
    return this;
  }

  public int getNextVidLessonOffset() {
    return this.nextVidLessonOffset_;
  }

  public RespOfLessonRecord setNextVidLessonOffset(int nextVidLessonOffset) {
    this.nextVidLessonOffset_ = nextVidLessonOffset;
    this.bitField0_ = this.bitField0_ | 0x20;
    return this;
  }

  public boolean hasNextVidLessonOffset() {
    return (this.bitField0_ & 0x20) != 0;
  }

  public RespOfLessonRecord clearNextVidLessonOffset() {
    this.nextVidLessonOffset_ = 0;
    this.bitField0_ = this.bitField0_ & ~0x20;
    return this;
  }

  public RespOfLessonRecord() {
    clear();
  }

  /**
   * Resets every field to its default and every presence bit to 0; the constructor calls this so a
   * new instance starts empty. cachedSize of -1 forces the serialized size to be recomputed.
   */
  public RespOfLessonRecord clear() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56195);
    if (proxyResult.isSupported) {
      return (RespOfLessonRecord) proxyResult.result;
    }
    this.bitField0_ = 0;
    this.errNo_ = 0;
    this.errTips_ = "";
    // Shares one empty array instead of allocating. mergeFrom copies into a new array before
    // adding elements, so the shared one is never written to.
    this.lessonList = Cell.emptyArray();
    this.hasMore_ = false;
    this.nextOffset_ = 0L;
    this.hasMoreVidLesson_ = false;
    this.nextVidLessonOffset_ = 0;
    this.cachedSize = -1;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 56199);
    if (proxyResult.isSupported) {
      return ((Boolean) proxyResult.result).booleanValue();
    }
    if (o == this) {
      return true;
    }
    if (!(o instanceof RespOfLessonRecord)) {
      return false;
    }
    RespOfLessonRecord other = (RespOfLessonRecord) o;
    // For each scalar, both the presence bit and the value must agree, so an explicitly set 0 or
    // false differs from an unset field. lessonList has no bit and is compared by content through
    // InternalNano.equals.
    if ((this.bitField0_ & 0x1) == (other.bitField0_ & 0x1)) {
      if (this.errNo_ == other.errNo_) {
        if ((this.bitField0_ & 0x2) == (other.bitField0_ & 0x2)) {
          if (this.errTips_.equals(other.errTips_) && InternalNano.equals(this.lessonList, other.lessonList)) {
            if ((this.bitField0_ & 0x4) == (other.bitField0_ & 0x4)) {
              if (this.hasMore_ == other.hasMore_) {
                if ((this.bitField0_ & 0x8) == (other.bitField0_ & 0x8)) {
                  if (this.nextOffset_ == other.nextOffset_) {
                    if ((this.bitField0_ & 0x10) == (other.bitField0_ & 0x10)) {
                      if (this.hasMoreVidLesson_ == other.hasMoreVidLesson_) {
                        if ((this.bitField0_ & 0x20) == (other.bitField0_ & 0x20)) {
                          return this.nextVidLessonOffset_ == other.nextVidLessonOffset_;
                        }
                        return false;
                      }
                      return false;
                    }
                    return false;
                  }
                  return false;
                }
                return false;
              }
              return false;
            }
            return false;
          }
          return false;
        }
        return false;
      }
      return false;
    }
    return false;
  }

  @Override
  public int hashCode() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56196);
    if (proxyResult.isSupported) {
      return ((Integer) proxyResult.result).intValue();
    }
    int hashCode = 527 + getClass().getName().hashCode();
    // Starts from 17*31 plus the class name's hash and folds each field in with factor 31, in the
    // same order as equals; presence bits are not included.
    int result = ((((hashCode * 31) + this.errNo_) * 31) + this.errTips_.hashCode()) * 31;
    int hashCode2 = result + InternalNano.hashCode(this.lessonList);
    // Booleans map to 1231 or 1237 and the long is folded by xoring its high and low halves; for
    // example, nextOffset_ = 0x100000001 contributes 1 ^ 1 = 0.
    int result2 = ((((((hashCode2 * 31) + (this.hasMore_ ? 1231 : 1237)) * 31) +
            ((int) (this.nextOffset_ ^ (this.nextOffset_ >>> 32)))) * 31) +
            (this.hasMoreVidLesson_ ? 1231 : 1237)) * 31;
    return result2 + (this.nextVidLessonOffset_);
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 56197);
    if (proxyResult.isSupported) {
      return;
    }
    if ((this.bitField0_ & 0x1) != 0) {
      output.writeInt32(1, this.errNo_);
    }
    if ((this.bitField0_ & 0x2) != 0) {
      output.writeString(2, this.errTips_);
    }
    // Each non-null Cell becomes its own length-delimited field-3 entry, so the list is not
    // packed, and null slots leave no trace in the output.
    if (this.lessonList != null && this.lessonList.length > 0) {
      for (int i = 0; i < this.lessonList.length; i++) {
        Cell element = this.lessonList[i];
        if (element != null) {
          output.writeMessage(3, element);
        }
      }
    }
    // Remaining scalars follow in field-number order, each only when its presence bit is set;
    // super.writeTo runs last.
    if ((this.bitField0_ & 0x4) != 0) {
      output.writeBool(4, this.hasMore_);
    }
    if ((this.bitField0_ & 0x8) != 0) {
      output.writeInt64(5, this.nextOffset_);
    }
    if ((this.bitField0_ & 0x10) != 0) {
      output.writeBool(6, this.hasMoreVidLesson_);
    }
    if ((this.bitField0_ & 0x20) != 0) {
      output.writeInt32(7, this.nextVidLessonOffset_);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56200);
    if (proxyResult.isSupported) {
      return ((Integer) proxyResult.result).intValue();
    }
    // Must add exactly what writeTo writes, element loop and presence tests included, or a length
    // prefix built from this size would not match the bytes.
    int size = super.computeSerializedSize();
    if ((this.bitField0_ & 0x1) != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.errNo_);
    }
    if ((this.bitField0_ & 0x2) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.errTips_);
    }
    if (this.lessonList != null && this.lessonList.length > 0) {
      for (int i = 0; i < this.lessonList.length; i++) {
        Cell element = this.lessonList[i];
        if (element != null) {
          size += CodedOutputByteBufferNano.computeMessageSize(3, element);
        }
      }
    }
    if ((this.bitField0_ & 0x4) != 0) {
      size += CodedOutputByteBufferNano.computeBoolSize(4, this.hasMore_);
    }
    if ((this.bitField0_ & 0x8) != 0) {
      size += CodedOutputByteBufferNano.computeInt64Size(5, this.nextOffset_);
    }
    if ((this.bitField0_ & 0x10) != 0) {
      size += CodedOutputByteBufferNano.computeBoolSize(6, this.hasMoreVidLesson_);
    }
    if ((this.bitField0_ & 0x20) != 0) {
      return size + CodedOutputByteBufferNano.computeInt32Size(7, this.nextVidLessonOffset_);
    }
    return size;
  }

  @Override
  public RespOfLessonRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 56202);
    if (proxyResult.isSupported) {
      return (RespOfLessonRecord) proxyResult.result;
    }
    while (true) {
      int tag = input.readTag();
      // A tag of 0 means the input is exhausted.
      if (tag == 0) {
        return this;
      }
      // Tags are (field number << 3) | wire type: 8, 32, 40, 48 and 56 are fields 1, 4, 5, 6 and 7
      // as varints, and 18 and 26 are fields 2 and 3 length-delimited. A repeated scalar
      // overwrites, so its last occurrence wins.
      if (tag == 8) {
        this.errNo_ = input.readInt32();
        this.bitField0_ = this.bitField0_ | 0x1;
      } else if (tag == 18) {
        this.errTips_ = input.readString();
        this.bitField0_ = this.bitField0_ | 0x2;
      } else if (tag != 26) {
        // Tag 26 falls through to the outer else branch, and this inner chain handles the
        // remaining known tags.
        if (tag == 32) {
          this.hasMore_ = input.readBool();
          this.bitField0_ = this.bitField0_ | 0x4;
        } else if (tag == 40) {
          this.nextOffset_ = input.readInt64();
          this.bitField0_ = this.bitField0_ | 0x8;
        } else if (tag == 48) {
          this.hasMoreVidLesson_ = input.readBool();
          this.bitField0_ = this.bitField0_ | 0x10;
        } else if (tag != 56) {
          // Unrecognised fields are skipped; a false return stops parsing and returns what has
          // been merged so far.
          if (!WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
        } else {
          this.nextVidLessonOffset_ = input.readInt32();
          this.bitField0_ = this.bitField0_ | 0x20;
        }
      } else {
        // Counts how many field-3 entries follow back to back from the current position, so a
        // whole run is read with a single array allocation.
        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
        // Appends rather than replaces. For example, with 2 Cells already held and a run of 3,
        // newArray has 5 slots: slots 0 and 1 are copied, the loop fills 2 and 3, and the final
        // read fills 4.
        int i = this.lessonList == null ? 0 : this.lessonList.length;
        Cell[] newArray = new Cell[i + arrayLength];
        if (i != 0) {
          System.arraycopy(this.lessonList, 0, newArray, 0, i);
        }
        // Every element but the last is followed by one more input.readTag() call. The last is read
        // outside the loop without it, because the outer loop makes that call itself on its next
        // pass.
        while (i < newArray.length - 1) {
          newArray[i] = new Cell();
          input.readMessage(newArray[i]);
          input.readTag();
          i++;
        }
        newArray[i] = new Cell();
        input.readMessage(newArray[i]);
        // The field is replaced only after every element in the run has been read into the new
        // array.
        this.lessonList = newArray;
      }
    }
  }

  public static RespOfLessonRecord parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 56198);
    if (proxyResult.isSupported) {
      return (RespOfLessonRecord) proxyResult.result;
    }
    // MessageNano.mergeFrom reads the whole array into a fresh cleared instance and reports
    // malformed bytes as InvalidProtocolBufferNanoException.
    return MessageNano.mergeFrom(new RespOfLessonRecord(), data);
  }

  public static RespOfLessonRecord parseFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 56194);
    if (proxyResult.isSupported) {
      return (RespOfLessonRecord) proxyResult.result;
    }
    // Starting from a cleared instance means the result holds only what this input supplies, with
    // lessonList empty unless field 3 appears.
    return new RespOfLessonRecord().mergeFrom(input);
  }
}
