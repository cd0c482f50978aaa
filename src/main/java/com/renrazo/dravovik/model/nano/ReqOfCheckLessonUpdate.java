/*
 * Holds a request made of a repeated LessonVersion message field (field 1) and an optional
 * AppLessonStructVersion message (field 2), and converts it to and from the protobuf nano wire
 * format. There are no presence bits: the list counts as present when it has entries and the
 * struct when it is non-null. mergeFrom appends incoming list entries to the existing array and
 * merges a repeated struct into the existing instance instead of replacing it.
 * computeSerializedSize and writeTo walk the fields in the same order and skip null entries the
 * same way, so the computed size matches the bytes written.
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

public final class ReqOfCheckLessonUpdate extends MessageNano
{
  private static volatile ReqOfCheckLessonUpdate[] _emptyArray;
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Null means absent; mergeFrom creates it the first time field 2 arrives.
   */
  public AppLessonStructVersion appLessonStructVersion;
  /**
   * Set by clear to the shared LessonVersion empty array; mergeFrom swaps in a longer array for
   * each run of field 1 entries.
   */
  public LessonVersion[] lessonVersions;

  public ReqOfCheckLessonUpdate()
  {
    clear();
  }

  public static ReqOfCheckLessonUpdate[] emptyArray()
  {
    if (_emptyArray == null)
    {
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null)
          _emptyArray = new ReqOfCheckLessonUpdate[0];
      }
    }
    return _emptyArray;
  }

  public static ReqOfCheckLessonUpdate parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { input }, null, changeQuickRedirect, true, 51142);
    if (result.isSupported)
      return (ReqOfCheckLessonUpdate)result.result;
    return new ReqOfCheckLessonUpdate().mergeFrom(input);
  }

  public static ReqOfCheckLessonUpdate parseFrom(byte[] data)
    throws InvalidProtocolBufferNanoException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { data }, null, changeQuickRedirect, true, 51143);
    if (result.isSupported)
      return (ReqOfCheckLessonUpdate)result.result;
    return MessageNano.mergeFrom(new ReqOfCheckLessonUpdate(), data);
  }

  public ReqOfCheckLessonUpdate clear()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51137);
    // Unlike the plain field resets, clear here also offers the call to PatchProxy first.
    if (result.isSupported)
      return (ReqOfCheckLessonUpdate)result.result;
    // Resets to the shared empty array, so a cleared message has no entries without allocating.
    this.lessonVersions = LessonVersion.emptyArray();
    this.appLessonStructVersion = null;
    this.cachedSize = -1;
    return this;
  }

  @Override
  public boolean equals(Object object)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { object }, this, changeQuickRedirect, false, 51140);
    if (result.isSupported)
      return (Boolean)result.result;
    if (object == this)
      return true;
    if (!(object instanceof ReqOfCheckLessonUpdate))
      return false;
    ReqOfCheckLessonUpdate other = (ReqOfCheckLessonUpdate)object;
    // InternalNano.equals compares the two arrays element by element.
    if (!InternalNano.equals(this.lessonVersions, other.lessonVersions))
      return false;
    // Null on both sides counts as equal; null on only one side does not.
    if (this.appLessonStructVersion == null)
    {
      if (other.appLessonStructVersion != null)
        return false;
    }
    else if (!this.appLessonStructVersion.equals(other.appLessonStructVersion))
      return false;
    return true;
  }

  @Override
  public int hashCode()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51138);
    if (result.isSupported)
      return (Integer)result.result;
    // Same 527-and-31 scheme as the other messages: class name hash, then the array hash, then the
    // struct hash (0 when null).
    int hash = 31 * (527 + getClass().getName().hashCode()) + InternalNano.hashCode(this.lessonVersions);
    int structHash = this.appLessonStructVersion == null ? 0 : this.appLessonStructVersion.hashCode();
    // structHash + hash * 31 equals 31 * hash + structHash, the usual fold order.
    return structHash + hash * 31;
  }

  @Override
  public ReqOfCheckLessonUpdate mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { input }, this, changeQuickRedirect, false, 51136);
    if (result.isSupported)
      return (ReqOfCheckLessonUpdate)result.result;
    while (true)
    {
      int tag = input.readTag();
      switch (tag)
      {
      default:
        if (WireFormatNano.parseUnknownField(input, tag))
          continue;
        return this;
      case 0:
        return this;
      case 10:
        // Append the run of repeated entries to the existing array
        int count = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
        // Copying starts at the current length, so new entries land after existing ones; 2
        // existing entries plus a run of 3 give a 5-slot array filled at indices 2, 3 and 4.
        int index = this.lessonVersions == null ? 0 : this.lessonVersions.length;
        LessonVersion[] versions = new LessonVersion[count + index];
        if (index != 0)
          System.arraycopy(this.lessonVersions, 0, versions, 0, index);
        // input.readTag() is called between entries but not after the last one, leaving the next read to
        // the top of the outer loop.
        while (index < -1 + versions.length)
        {
          versions[index] = new LessonVersion();
          input.readMessage(versions[index]);
          input.readTag();
          index++;
        }
        // The last entry is read outside the loop, so a run of 1 still fills its slot when the
        // loop body never runs.
        versions[index] = new LessonVersion();
        input.readMessage(versions[index]);
        // The field is replaced only after every entry in the run has been read.
        this.lessonVersions = versions;
        break;
      case 18:
        // A second field 2 merges into the existing message instead of replacing it, as protobuf
        // merge rules require.
        if (this.appLessonStructVersion == null)
          this.appLessonStructVersion = new AppLessonStructVersion();
        input.readMessage(this.appLessonStructVersion);
        break;
      }
    }
  }

  @Override
  public int computeSerializedSize()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51141);
    if (result.isSupported)
      return (Integer)result.result;
    int size = super.computeSerializedSize();
    // Null entries are skipped here and in writeTo, so they add no bytes.
    if ((this.lessonVersions != null) && (this.lessonVersions.length > 0))
    {
      for (int i = 0; i < this.lessonVersions.length; i++)
      {
        LessonVersion version = this.lessonVersions[i];
        if (version != null)
          size += CodedOutputByteBufferNano.computeMessageSize(1, version);
      }
    }
    // The struct counts only when non-null, mirroring the check in writeTo.
    if (this.appLessonStructVersion != null)
      size += CodedOutputByteBufferNano.computeMessageSize(2, this.appLessonStructVersion);
    return size;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    if (PatchProxy.proxy(new Object[] { output }, this, changeQuickRedirect, false, 51139).isSupported)
      return;
    // Each entry is written as its own field 1 message, in array order, before field 2.
    if ((this.lessonVersions != null) && (this.lessonVersions.length > 0))
      for (int i = 0; i < this.lessonVersions.length; i++)
      {
        LessonVersion version = this.lessonVersions[i];
        if (version != null)
          output.writeMessage(1, version);
      }
    if (this.appLessonStructVersion != null)
      output.writeMessage(2, this.appLessonStructVersion);
    // Base class output follows both fields.
    super.writeTo(output);
  }
}
