/*
 * Holds a course cell as a protobuf nano message: an id string, a nested Course message and a
 * schema string as fields 1, 2 and 3. The id and schema use bits 1 and 2 of bitField0_ for
 * presence, and the course counts as present when non-null. writeTo, computeSerializedSize and
 * mergeFrom must agree on those field numbers. Most methods first ask PatchProxy and return the
 * proxied result whenever it reports the call as supported.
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

public final class CourseCell extends MessageNano {
  /**
   * Shared zero-length array, built lazily by emptyArray with double-checked locking on
   * InternalNano.LAZY_INIT_LOCK.
   */
  private static volatile CourseCell[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;

  public static CourseCell[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new CourseCell[0];
        }
      }
    }
    return _emptyArray;
  }

  private int bitField0_;
  private String courseId_;

  public String getCourseId() {
    return this.courseId_;
  }

  /**
   * Rejects null with NullPointerException, so courseId_ stays non-null and equals and hashCode
   * can call its methods directly.
   */
  public CourseCell setCourseId(String courseId_) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { courseId_ }, this, changeQuickRedirect, false, 45380);
    if (proxy.isSupported) {
      return (CourseCell) proxy.result;
    }
    if (courseId_ == null) {
      throw new NullPointerException();
    }
    this.courseId_ = courseId_;
    this.bitField0_ |= 1;
    return this;
  }

  public boolean hasCourseId() {
    return (this.bitField0_ & 1) != 0;
  }

  public CourseCell clearCourseId() {
    this.courseId_ = "";
    // -2 is ~1, clearing only the id's presence bit.
    this.bitField0_ &= -2;
    return this;
  }

  /**
   * No presence bit: null means absent, and equals, hashCode and both serializers test for null.
   */
  public Course course;
  private String schema_;

  public String getSchema() {
    return this.schema_;
  }

  public CourseCell setSchema(String schema_) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { schema_ }, this, changeQuickRedirect, false, 45379);
    if (proxy.isSupported) {
      return (CourseCell) proxy.result;
    }
    if (schema_ == null) {
      throw new NullPointerException();
    }
    this.schema_ = schema_;
    this.bitField0_ |= 2;
    return this;
  }

  public boolean hasSchema() {
    return (this.bitField0_ & 2) != 0;
  }

  public CourseCell clearSchema() {
    this.schema_ = "";
    this.bitField0_ &= -3;
    return this;
  }

  public CourseCell() {
    clear();
  }

  /**
   * Called by the constructor; clears both bits, resets both strings to empty, drops the course
   * and sets the cached size to -1 so it is recomputed.
   */
  public CourseCell clear() {
    this.bitField0_ = 0;
    this.courseId_ = "";
    this.course = null;
    this.schema_ = "";
    this.cachedSize = -1;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { o }, this, changeQuickRedirect, false, 45377);
    if (proxy.isSupported) {
      return (boolean) proxy.result;
    }
    if (o == this) {
      return true;
    }
    if (!(o instanceof CourseCell)) {
      return false;
    }
    CourseCell other = (CourseCell) o;
    // An id set explicitly to the empty string is unequal to an unset one, because the presence
    // bits are compared first.
    if ((this.bitField0_ & 1) != (other.bitField0_ & 1)
        || !this.courseId_.equals(other.courseId_)) {
      return false;
    }
    if (this.course == null) {
      if (other.course != null) {
        return false;
      }
    } else if (!this.course.equals(other.course)) {
      return false;
    }
    if ((this.bitField0_ & 2) != (other.bitField0_ & 2)
        || !this.schema_.equals(other.schema_)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] {  }, this, changeQuickRedirect, false, 45375);
    if (proxy.isSupported) {
      return (int) proxy.result;
    }
    // Presence bits are not mixed in, so an explicitly set empty id and an unset one share a hash
    // while staying unequal.
    int hashCode = 17;
    hashCode = 31 * hashCode + getClass().getName().hashCode();
    hashCode = 31 * hashCode + this.courseId_.hashCode();
    hashCode = 31 * hashCode + (this.course == null ? 0 : this.course.hashCode());
    hashCode = 31 * hashCode + this.schema_.hashCode();
    return hashCode;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { output }, this, changeQuickRedirect, false, 45376);
    if (proxy.isSupported) {
      return;
    }
    // Writes fields in number order; computeSerializedSize must count the same three fields under
    // the same tests.
    if ((this.bitField0_ & 1) != 0) {
      output.writeString(1, this.courseId_);
    }
    if (this.course != null) {
      output.writeMessage(2, this.course);
    }
    if ((this.bitField0_ & 2) != 0) {
      output.writeString(3, this.schema_);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] {  }, this, changeQuickRedirect, false, 45378);
    if (proxy.isSupported) {
      return (int) proxy.result;
    }
    int size = super.computeSerializedSize();
    if ((this.bitField0_ & 1) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(1, this.courseId_);
    }
    if (this.course != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(2, this.course);
    }
    if ((this.bitField0_ & 2) != 0) {
      size += CodedOutputByteBufferNano.computeStringSize(3, this.schema_);
    }
    return size;
  }

  @Override
  public CourseCell mergeFrom(CodedInputByteBufferNano input) throws IOException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { input }, this, changeQuickRedirect, false, 45381);
    if (proxy.isSupported) {
      return (CourseCell) proxy.result;
    }
    // Tag 10 is field 1 with wire type 2 (1<<3|2), 18 is field 2 and 26 is field 3, all
    // length-delimited; tag 0 ends the input.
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
        case 10: {
          this.courseId_ = input.readString();
          this.bitField0_ |= 1;
          break;
        }
        case 18: {
          // An existing course is merged into, so a second field 2 in the input combines with the
          // first instead of replacing it.
          if (this.course == null) {
            this.course = new Course();
          }
          input.readMessage(this.course);
          break;
        }
        case 26: {
          this.schema_ = input.readString();
          this.bitField0_ |= 2;
          break;
        }
      }
    }
  }

  /**
   * Parses a whole byte array into a new cell; the static proxy call passes null for the instance.
   */
  public static CourseCell parseFrom(byte[] data)
      throws InvalidProtocolBufferNanoException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { data }, null, changeQuickRedirect, true, 45374);
    if (proxy.isSupported) {
      return (CourseCell) proxy.result;
    }
    return MessageNano.mergeFrom(new CourseCell(), data);
  }

  public static CourseCell parseFrom(CodedInputByteBufferNano input)
      throws IOException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[] { input }, null, changeQuickRedirect, true, 45382);
    if (proxy.isSupported) {
      return (CourseCell) proxy.result;
    }
    return new CourseCell().mergeFrom(input);
  }
}
