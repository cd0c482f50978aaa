/*
 * Holds a protobuf-nano message with eleven optional scalar and string fields, numbered 1 to 11,
 * and converts it to and from the wire format. Each field has its own get, set, has and clear
 * methods, and bit n of bitField0_ records whether field n+1 is present, so a value equal to its
 * default can still be sent. writeTo and computeSerializedSize walk the fields in the same order
 * under the same presence tests. mergeFrom reads tags in any order until the end of input. The
 * string setters, the overridden methods and both parseFrom methods first consult the Robust patch
 * hook, which may return a result in place of the method body.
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

public final class Medal extends MessageNano {
  private static volatile Medal[] _emptyArray;
  // Robust hot-patch hook; a supported patch result replaces the method body
  public static ChangeQuickRedirect changeQuickRedirect;
  private long acquireTime_;
  /**
   * Presence bits, one per field, from 0x1 (id) up to 0x400 (level); the setters and mergeFrom set
   * a bit, and the clear methods drop it.
   */
  private int bitField0_;
  /**
   * The string fields are kept non-null: clear sets them to empty strings and the setters throw on
   * null, because equals and hashCode call methods on these fields directly.
   */
  private String desc_;
  private String icon_;
  private long id_;
  private int level_;
  private String name_;
  private int progress_;
  private int rank_;
  private String recordId_;
  private int status_;
  private int type_;

  /**
   * Creates one shared zero-length array under the library's init lock; the second null check
   * stops two racing threads from each assigning their own array.
   */
  public static Medal[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new Medal[0];
        }
      }
    }
    return _emptyArray;
  }

  public long getId() {
    return id_;
  }

  public Medal setId(long id) {
    id_ = id;
    bitField0_ |= 1;
    return this;
  }

  public boolean hasId() {
    return (bitField0_ & 0x1) != 0;
  }

  public Medal clearId() {
    id_ = 0L;
    // 0xFFFFFFFE is every bit except 0x1; each clear method uses the complement of its own mask in
    // the same way, for example 0xFFFFFFFD for 0x2.
    bitField0_ &= 0xFFFFFFFE;
    return this;
  }

  public String getRecordId() {
    return recordId_;
  }

  public Medal setRecordId(String recordId) {
    // Patch hook: if a patch supports this call, its result is returned and the null check below
    // is skipped.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{recordId}, this, changeQuickRedirect, false, 49271);
    if (result.isSupported) {
      return (Medal)result.result;
    }
    // Null is rejected to keep the field non-null; clearRecordId is the way to unset it.
    if (recordId == null) {
      throw new NullPointerException();
    }
    recordId_ = recordId;
    bitField0_ |= 2;
    return this;
  }

  public boolean hasRecordId() {
    return (bitField0_ & 0x2) != 0;
  }

  public Medal clearRecordId() {
    recordId_ = "";
    bitField0_ &= 0xFFFFFFFD;
    return this;
  }

  public int getStatus() {
    return status_;
  }

  public Medal setStatus(int status) {
    status_ = status;
    bitField0_ |= 4;
    return this;
  }

  public boolean hasStatus() {
    return (bitField0_ & 0x4) != 0;
  }

  public Medal clearStatus() {
    status_ = 0;
    bitField0_ &= 0xFFFFFFFB;
    return this;
  }

  public String getIcon() {
    return icon_;
  }

  public Medal setIcon(String icon) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { icon }, this, changeQuickRedirect, false, 49273);
    if (result.isSupported) {
      return (Medal)result.result;
    }
    if (icon == null) {
      throw new NullPointerException();
    }
    icon_ = icon;
    bitField0_ |= 8;
    return this;
  }

  public boolean hasIcon() {
    return (bitField0_ & 0x8) != 0;
  }

  public Medal clearIcon() {
    icon_ = "";
    bitField0_ &= 0xFFFFFFF7;
    return this;
  }

  public String getName() {
    return name_;
  }

  public Medal setName(String name) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { name }, this, changeQuickRedirect, false, 49269);
    if (result.isSupported) {
      return (Medal)result.result;
    }
    if (name == null) {
      throw new NullPointerException();
    }
    name_ = name;
    bitField0_ |= 16;
    return this;
  }

  public boolean hasName() {
    return (bitField0_ & 0x10) != 0;
  }

  public Medal clearName() {
    name_ = "";
    bitField0_ &= 0xFFFFFFEF;
    return this;
  }

  public int getRank() {
    return rank_;
  }

  public Medal setRank(int rank) {
    rank_ = rank;
    bitField0_ |= 32;
    return this;
  }

  public boolean hasRank() {
    return (bitField0_ & 0x20) != 0;
  }

  public Medal clearRank() {
    rank_ = 0;
    bitField0_ &= 0xFFFFFFDF;
    return this;
  }

  public int getProgress() {
    return progress_;
  }

  public Medal setProgress(int progress) {
    progress_ = progress;
    bitField0_ |= 64;
    return this;
  }

  public boolean hasProgress() {
    return (bitField0_ & 0x40) != 0;
  }

  public Medal clearProgress() {
    progress_ = 0;
    bitField0_ &= 0xFFFFFFBF;
    return this;
  }

  public String getDesc() {
    return desc_;
  }

  public Medal setDesc(String desc) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { desc }, this, changeQuickRedirect, false, 49266);
    if (result.isSupported) {
      return (Medal)result.result;
    }
    if (desc == null) {
      throw new NullPointerException();
    }
    desc_ = desc;
    bitField0_ |= 128;
    return this;
  }

  public boolean hasDesc() {
    return (bitField0_ & 0x80) != 0;
  }

  public Medal clearDesc() {
    desc_ = "";
    bitField0_ &= 0xFFFFFF7F;
    return this;
  }

  public long getAcquireTime() {
    return acquireTime_;
  }

  public Medal setAcquireTime(long acquireTime) {
    acquireTime_ = acquireTime;
    bitField0_ |= 256;
    return this;
  }

  public boolean hasAcquireTime() {
    return (bitField0_ & 0x100) != 0;
  }

  public Medal clearAcquireTime() {
    acquireTime_ = 0L;
    bitField0_ &= 0xFFFFFEFF;
    return this;
  }

  public int getType() {
    return type_;
  }

  public Medal setType(int type) {
    type_ = type;
    bitField0_ |= 512;
    return this;
  }

  public boolean hasType() {
    return (bitField0_ & 0x200) != 0;
  }

  public Medal clearType() {
    type_ = 0;
    bitField0_ &= 0xFFFFFDFF;
    return this;
  }

  public int getLevel() {
    return level_;
  }

  public Medal setLevel(int level) {
    level_ = level;
    bitField0_ |= 1024;
    return this;
  }

  public boolean hasLevel() {
    return (bitField0_ & 0x400) != 0;
  }

  public Medal clearLevel() {
    level_ = 0;
    bitField0_ &= 0xFFFFFBFF;
    return this;
  }

  public Medal() {
    clear();
  }

  /**
   * Restores every field to its default and drops all presence bits; the constructor relies on
   * this to make the strings non-null, and cachedSize -1 forces the size to be recomputed.
   */
  public Medal clear() {
    bitField0_ = 0;
    id_ = 0L;
    recordId_ = "";
    status_ = 0;
    icon_ = "";
    name_ = "";
    rank_ = 0;
    progress_ = 0;
    desc_ = "";
    acquireTime_ = 0L;
    type_ = 0;
    level_ = 0;
    cachedSize = -1;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 49267);
    if (result.isSupported) {
      return ((Boolean)result.result).booleanValue();
    }
    if (o == this) {
      return true;
    }
    if (!(o instanceof Medal)) {
      return false;
    }
    o = (Medal)o;
    // Two medals match only if, field by field, both the presence bit and the stored value agree;
    // so an unset id and an id explicitly set to 0 compare unequal.
    if (((bitField0_ & 0x1) != (((Medal) o).bitField0_ & 0x1)) || (id_ != ((Medal) o).id_) || ((bitField0_ & 0x2) != (((Medal) o).bitField0_ & 0x2)) || (!recordId_.equals(((Medal) o).recordId_)) || ((bitField0_ & 0x4) != (((Medal) o).bitField0_ & 0x4)) || (status_ != ((Medal) o).status_) || ((bitField0_ & 0x8) != (((Medal) o).bitField0_ & 0x8)) || (!icon_.equals(((Medal) o).icon_)) || ((bitField0_ & 0x10) != (((Medal) o).bitField0_ & 0x10)) || (!name_.equals(((Medal) o).name_)) || ((bitField0_ & 0x20) != (((Medal) o).bitField0_ & 0x20)) || (rank_ != ((Medal) o).rank_) || ((bitField0_ & 0x40) != (((Medal) o).bitField0_ & 0x40)) || (progress_ != ((Medal) o).progress_) || ((bitField0_ & 0x80) != (((Medal) o).bitField0_ & 0x80)) || (!desc_.equals(((Medal) o).desc_)) || ((bitField0_ & 0x100) != (((Medal) o).bitField0_ & 0x100)) || (acquireTime_ != ((Medal) o).acquireTime_) || ((bitField0_ & 0x200) != (((Medal) o).bitField0_ & 0x200)) || (type_ != ((Medal) o).type_) || ((bitField0_ & 0x400) != (((Medal) o).bitField0_ & 0x400)) || (level_ != ((Medal) o).level_)) {
      return false;
    }
    return true;
  }
  
  @Override
  public int hashCode() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49264);
    if (result.isSupported) {
      return ((Integer)result.result).intValue();
    }
    // Starts from 527 (17 * 31) plus the class-name hash, then adds each field in number order as
    // h * 31 + value. A long is folded to an int by XOR of its two halves, for example id_ =
    // 0x100000002 gives (int)(0x100000002 ^ 0x1) = 3. Presence bits are not mixed in, and equal
    // messages still hash alike.
    return (((((((((((527 + getClass().getName().hashCode()) * 31 + (int)(id_ ^ id_ >>> 32)) * 31 + recordId_.hashCode()) * 31 + status_) * 31 + icon_.hashCode()) * 31 + name_.hashCode()) * 31 + rank_) * 31 + progress_) * 31 + desc_.hashCode()) * 31 + (int)(acquireTime_ ^ acquireTime_ >>> 32)) * 31 + type_) * 31 + level_;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException
  {
    if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 49265).isSupported) {
      return;
    }
    // Each present field is written with its field number and type, in ascending number order, and
    // then the base class writes its part; an absent field emits nothing.
    if ((bitField0_ & 0x1) != 0) {
      output.writeInt64(1, id_);
    }
    if ((bitField0_ & 0x2) != 0) {
      output.writeString(2, recordId_);
    }
    if ((bitField0_ & 0x4) != 0) {
      output.writeInt32(3, status_);
    }
    if ((bitField0_ & 0x8) != 0) {
      output.writeString(4, icon_);
    }
    if ((bitField0_ & 0x10) != 0) {
      output.writeString(5, name_);
    }
    if ((bitField0_ & 0x20) != 0) {
      output.writeInt32(6, rank_);
    }
    if ((bitField0_ & 0x40) != 0) {
      output.writeInt32(7, progress_);
    }
    if ((bitField0_ & 0x80) != 0) {
      output.writeString(8, desc_);
    }
    if ((bitField0_ & 0x100) != 0) {
      output.writeInt64(9, acquireTime_);
    }
    if ((bitField0_ & 0x200) != 0) {
      output.writeInt32(10, type_);
    }
    if ((bitField0_ & 0x400) != 0) {
      output.writeInt32(11, level_);
    }
    super.writeTo(output);
  }

  @Override
  public int computeSerializedSize()
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49268);
    if (result.isSupported) {
      return ((Integer)result.result).intValue();
    }
    // i and j take turns as the running total; each step adds a field's tag-plus-value size only
    // when its presence bit is set, matching writeTo exactly so that a length prefix computed here
    // fits the written bytes.
    int i = super.computeSerializedSize();
    int j = i;
    if ((bitField0_ & 0x1) != 0) {
      j = i + CodedOutputByteBufferNano.computeInt64Size(1, id_);
    }
    i = j;
    if ((bitField0_ & 0x2) != 0) {
      i = j + CodedOutputByteBufferNano.computeStringSize(2, recordId_);
    }
    j = i;
    if ((bitField0_ & 0x4) != 0) {
      j = i + CodedOutputByteBufferNano.computeInt32Size(3, status_);
    }
    i = j;
    if ((bitField0_ & 0x8) != 0) {
      i = j + CodedOutputByteBufferNano.computeStringSize(4, icon_);
    }
    j = i;
    if ((bitField0_ & 0x10) != 0) {
      j = i + CodedOutputByteBufferNano.computeStringSize(5, name_);
    }
    i = j;
    if ((bitField0_ & 0x20) != 0) {
      i = j + CodedOutputByteBufferNano.computeInt32Size(6, rank_);
    }
    j = i;
    if ((bitField0_ & 0x40) != 0) {
      j = i + CodedOutputByteBufferNano.computeInt32Size(7, progress_);
    }
    i = j;
    if ((bitField0_ & 0x80) != 0) {
      i = j + CodedOutputByteBufferNano.computeStringSize(8, desc_);
    }
    j = i;
    if ((bitField0_ & 0x100) != 0) {
      j = i + CodedOutputByteBufferNano.computeInt64Size(9, acquireTime_);
    }
    i = j;
    if ((bitField0_ & 0x200) != 0) {
      i = j + CodedOutputByteBufferNano.computeInt32Size(10, type_);
    }
    j = i;
    if ((bitField0_ & 0x400) != 0) {
      j = i + CodedOutputByteBufferNano.computeInt32Size(11, level_);
    }
    return j;
  }

  @Override
  public Medal mergeFrom(CodedInputByteBufferNano input) throws IOException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 49274);
    if (result.isSupported) {
      return (Medal)result.result;
    }
    for (;;)
    {
      // A tag is field number << 3 | wire type: 8, 24, 48, 56, 72, 80 and 88 are varints for
      // fields 1, 3, 6, 7, 9, 10 and 11; 18, 34, 42 and 66 are length-delimited strings for fields
      // 2, 4, 5 and 8; 0 means the end of input.
      int i = input.readTag();
      switch (i) {
      default:
        // If WireFormatNano.parseUnknownField returns false, parsing stops and returns the message merged so far.
        if (!WireFormatNano.parseUnknownField(input, i)) {
          return this;
        }
        break;
      case 88:
        // A later occurrence of the same field overwrites the earlier value, because scalar and
        // string fields are not merged.
        level_ = input.readInt32();
        bitField0_ |= 1024;
        break;
      case 80:
        // The tag variable is reused to hold the decoded value.
        i = input.readInt32();
        // values outside the enum are ignored
        if ((i != 0) && (i != 1)) {
          // For example, a decoded 2 leaves type_ and its 0x200 bit as they were, so an earlier
          // valid value survives.
          break;
        }
        type_ = i;
        bitField0_ |= 512;
        break;
      case 72:
        acquireTime_ = input.readInt64();
        bitField0_ |= 256;
        break;
      case 66:
        desc_ = input.readString();
        bitField0_ |= 128;
        break;
      case 56:
        progress_ = input.readInt32();
        bitField0_ |= 64;
        break;
      case 48:
        rank_ = input.readInt32();
        bitField0_ |= 32;
        break;
      case 42:
        name_ = input.readString();
        bitField0_ |= 16;
        break;
      case 34:
        icon_ = input.readString();
        bitField0_ |= 8;
        break;
      case 24:
        i = input.readInt32();
        // values outside the enum are ignored
        if ((i != 0) && (i != 1) && (i != 2) && (i != 3)) {
          // status therefore accepts 0 to 3; for example, a decoded 7 leaves status_ and bit 0x4
          // unchanged.
          break;
        }
        status_ = i;
        bitField0_ |= 4;
        break;
      case 18:
        recordId_ = input.readString();
        bitField0_ |= 2;
        break;
      case 8:
        id_ = input.readInt64();
        bitField0_ |= 1;
        break;
      case 0:
        return this;
      }
    }
  }

  public static Medal parseFrom(byte[] data) throws InvalidProtocolBufferNanoException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 49272);
    if (result.isSupported) {
      return (Medal)result.result;
    }
    // Parsing starts from a fresh instance, so all fields and presence bits begin cleared;
    // malformed bytes surface as InvalidProtocolBufferNanoException.
    return MessageNano.mergeFrom(new Medal(), data);
  }

  public static Medal parseFrom(CodedInputByteBufferNano input) throws IOException
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 49270);
    if (result.isSupported) {
      return (Medal)result.result;
    }
    // Reads into a new instance until the end tag or an unknown field that cannot be parsed.
    return new Medal().mergeFrom(input);
  }
}
