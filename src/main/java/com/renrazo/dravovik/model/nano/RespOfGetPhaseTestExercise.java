/*
 * Holds a protobuf nano response with an error number and text, two repeated lists of Exercise
 * messages and five further int32 values, and converts it to and from the wire format. Each scalar
 * has a presence bit in bitField0_ that setters raise and clear methods drop, and writeTo and
 * computeSerializedSize test that bit before emitting the field. The exercise arrays have no bit:
 * clear sets them to the shared empty Exercise array, and only their non-null elements are
 * written. mergeFrom reads tags until the input ends, growing the arrays and setting bits as
 * fields arrive.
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

public final class RespOfGetPhaseTestExercise
  extends MessageNano
{
  public static ChangeQuickRedirect changeQuickRedirect;
  private static volatile RespOfGetPhaseTestExercise[] _emptyArray;
  /**
   * Presence bits: 0x1 errNo_, 0x2 errTips_, 0x4 indexExercise_, 0x8 objectiveExerciseDuration_,
   * 0x10 oralExerciseDuration_, 0x20 phaseType_ and 0x40 oralRegion_.
   */
  private int bitField0_;
  private int errNo_;
  private String errTips_;
  private int indexExercise_;
  /**
   * Repeated field 3. Null slots are allowed here; writeTo and computeSerializedSize skip them.
   */
  public Exercise[] objectiveExercises;
  private int objectiveExerciseDuration_;
  /**
   * Repeated field 4, written, sized and parsed the same way as objectiveExercises.
   */
  public Exercise[] oralExercises;
  private int oralExerciseDuration_;
  private int oralRegion_;
  private int phaseType_;
  
  public RespOfGetPhaseTestExercise()
  {
    clear();
  }
  
  public static RespOfGetPhaseTestExercise[] emptyArray()
  {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK)
      {
        if (_emptyArray == null) {
          _emptyArray = new RespOfGetPhaseTestExercise[0];
        }
      }
    }
    return _emptyArray;
  }
  
  public int getErrNo()
  {
    return errNo_;
  }
  
  public RespOfGetPhaseTestExercise setErrNo(int errNo)
  {
    errNo_ = errNo;
    bitField0_ |= 0x1;
    return this;
  }
  
  public boolean hasErrNo()
  {
    return (bitField0_ & 0x1) != 0;
  }
  
  public RespOfGetPhaseTestExercise clearErrNo()
  {
    errNo_ = 0;
    // Only the target bit is switched off. For example, 0x7F becomes 0x7E, so the other six
    // scalars stay present.
    bitField0_ &= 0xFFFFFFFE;
    return this;
  }
  
  public String getErrTips()
  {
    return errTips_;
  }
  
  public RespOfGetPhaseTestExercise setErrTips(String errTips)
  {
    PatchProxyResult result;
    // A registered PatchProxy replacement short-circuits the setter, including the null check.
    if ((result = PatchProxy.proxy(new Object[] { errTips }, this, changeQuickRedirect, false, 55527)).isSupported) {
      return (RespOfGetPhaseTestExercise)result.result;
    }
    // Null is refused so that errTips_ stays non-null for equals, hashCode and writeTo.
    if (errTips == null) {
      throw new NullPointerException();
    }
    errTips_ = errTips;
    bitField0_ |= 0x2;
    return this;
  }
  
  public boolean hasErrTips()
  {
    return (bitField0_ & 0x2) != 0;
  }
  
  public RespOfGetPhaseTestExercise clearErrTips()
  {
    errTips_ = "";
    bitField0_ &= 0xFFFFFFFD;
    return this;
  }
  
  public int getIndexExercise()
  {
    return indexExercise_;
  }
  
  public RespOfGetPhaseTestExercise setIndexExercise(int indexExercise)
  {
    indexExercise_ = indexExercise;
    bitField0_ |= 0x4;
    return this;
  }
  
  public boolean hasIndexExercise()
  {
    return (bitField0_ & 0x4) != 0;
  }
  
  public RespOfGetPhaseTestExercise clearIndexExercise()
  {
    indexExercise_ = 0;
    bitField0_ &= 0xFFFFFFFB;
    return this;
  }
  
  public int getObjectiveExerciseDuration()
  {
    return objectiveExerciseDuration_;
  }
  
  public RespOfGetPhaseTestExercise setObjectiveExerciseDuration(int objectiveExerciseDuration)
  {
    objectiveExerciseDuration_ = objectiveExerciseDuration;
    bitField0_ |= 0x8;
    return this;
  }
  
  public boolean hasObjectiveExerciseDuration()
  {
    return (bitField0_ & 0x8) != 0;
  }
  
  public RespOfGetPhaseTestExercise clearObjectiveExerciseDuration()
  {
    objectiveExerciseDuration_ = 0;
    bitField0_ &= 0xFFFFFFF7;
    return this;
  }
  
  public int getOralExerciseDuration()
  {
    return oralExerciseDuration_;
  }
  
  public RespOfGetPhaseTestExercise setOralExerciseDuration(int oralExerciseDuration)
  {
    oralExerciseDuration_ = oralExerciseDuration;
    bitField0_ |= 0x10;
    return this;
  }
  
  public boolean hasOralExerciseDuration()
  {
    return (bitField0_ & 0x10) != 0;
  }
  
  public RespOfGetPhaseTestExercise clearOralExerciseDuration()
  {
    oralExerciseDuration_ = 0;
    bitField0_ &= 0xFFFFFFEF;
    return this;
  }
  
  public int getPhaseType()
  {
    return phaseType_;
  }
  
  public RespOfGetPhaseTestExercise setPhaseType(int phaseType)
  {
    phaseType_ = phaseType;
    bitField0_ |= 0x20;
    return this;
  }
  
  public boolean hasPhaseType()
  {
    return (bitField0_ & 0x20) != 0;
  }
  
  public RespOfGetPhaseTestExercise clearPhaseType()
  {
    phaseType_ = 0;
    bitField0_ &= 0xFFFFFFDF;
    return this;
  }
  
  public int getOralRegion()
  {
    return oralRegion_;
  }
  
  public RespOfGetPhaseTestExercise setOralRegion(int oralRegion)
  {
    oralRegion_ = oralRegion;
    bitField0_ |= 0x40;
    return this;
  }
  
  public boolean hasOralRegion()
  {
    return (bitField0_ & 0x40) != 0;
  }
  
  public RespOfGetPhaseTestExercise clearOralRegion()
  {
    oralRegion_ = 0;
    bitField0_ &= 0xFFFFFFBF;
    return this;
  }
  
  public RespOfGetPhaseTestExercise clear()
  {
    PatchProxyResult result;
    // The constructor calls clear, so a replacement registered here also decides the starting
    // state of each new instance.
    if ((result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55535)).isSupported) {
      return (RespOfGetPhaseTestExercise)result.result;
    }
    bitField0_ = 0;
    errNo_ = 0;
    errTips_ = "";
    // Both lists start as the shared zero-length array rather than null, so mergeFrom appends onto
    // length 0 and writeTo finds nothing to emit.
    objectiveExercises = Exercise.emptyArray();
    oralExercises = Exercise.emptyArray();
    indexExercise_ = 0;
    objectiveExerciseDuration_ = 0;
    oralExerciseDuration_ = 0;
    phaseType_ = 0;
    oralRegion_ = 0;
    // -1 marks the cached wire size as unknown, so it is recomputed on next use.
    cachedSize = -1;
    return this;
  }
  
  @Override
  public boolean equals(Object object)
  {
    PatchProxyResult result;
    if ((result = PatchProxy.proxy(new Object[] { object }, this, changeQuickRedirect, false, 55531)).isSupported) {
      return ((Boolean)result.result).booleanValue();
    }
    if (object == this) {
      return true;
    }
    if (!(object instanceof RespOfGetPhaseTestExercise)) {
      return false;
    }
    RespOfGetPhaseTestExercise other = (RespOfGetPhaseTestExercise)object;
    int i;
    // A presence bit is compared before each scalar value. The two lists have no bits and are
    // compared element by element by InternalNano.equals.
    if (((i = bitField0_) & 0x1) != (other.bitField0_ & 0x1)) {
      return false;
    }
    if (errNo_ != other.errNo_) {
      return false;
    }
    if (((i & 0x2) != 0) != ((other.bitField0_ & 0x2) != 0)) {
      return false;
    }
    if (!errTips_.equals(other.errTips_)) {
      return false;
    }
    if (!InternalNano.equals(objectiveExercises, other.objectiveExercises)) {
      return false;
    }
    if (!InternalNano.equals(oralExercises, other.oralExercises)) {
      return false;
    }
    if (((i & 0x4) != 0) != ((other.bitField0_ & 0x4) != 0)) {
      return false;
    }
    if (indexExercise_ != other.indexExercise_) {
      return false;
    }
    if (((i & 0x8) != 0) != ((other.bitField0_ & 0x8) != 0)) {
      return false;
    }
    if (objectiveExerciseDuration_ != other.objectiveExerciseDuration_) {
      return false;
    }
    if (((i & 0x10) != 0) != ((other.bitField0_ & 0x10) != 0)) {
      return false;
    }
    if (oralExerciseDuration_ != other.oralExerciseDuration_) {
      return false;
    }
    if (((i & 0x20) != 0) != ((other.bitField0_ & 0x20) != 0)) {
      return false;
    }
    if (phaseType_ != other.phaseType_) {
      return false;
    }
    if (((i & 0x40) != 0) != ((other.bitField0_ & 0x40) != 0)) {
      return false;
    }
    if (oralRegion_ != other.oralRegion_) {
      return false;
    }
    return true;
  }
  
  @Override
  public int hashCode()
  {
    PatchProxyResult result;
    if ((result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55528)).isSupported) {
      return ((Integer)result.result).intValue();
    }
    // Seeded with 527 (17·31), then each field is folded in with factor 31, both lists included.
    // Presence bits are left out, so a field set to 0 hashes like an unset one, which remains
    // consistent with equals.
    return (((((((((getClass().getName().hashCode() + 527) * 31 + errNo_) * 31 + errTips_.hashCode()) * 31 + InternalNano.hashCode(objectiveExercises)) * 31 + InternalNano.hashCode(oralExercises)) * 31 + indexExercise_) * 31 + objectiveExerciseDuration_) * 31 + oralExerciseDuration_) * 31 + phaseType_) * 31 + oralRegion_;
  }
  
  @Override
  public void writeTo(CodedOutputByteBufferNano output)
    throws IOException
  {
    PatchProxyResult result;
    if ((result = PatchProxy.proxy(new Object[] { output }, this, changeQuickRedirect, false, 55529)).isSupported) {
      return;
    }
    // Fields are written in field-number order from 1 to 9, and the base-class write comes last.
    if ((bitField0_ & 0x1) != 0) {
      output.writeInt32(1, errNo_);
    }
    if ((bitField0_ & 0x2) != 0) {
      output.writeString(2, errTips_);
    }
    Exercise[] exercises = objectiveExercises;
    int i;
    if ((exercises != null) && (exercises.length > 0))
    {
      // Each non-null element becomes its own tag-3 record. Nulls are dropped, so parsing the
      // output yields an array shorter by the number of null slots.
      for (i = 0; i < objectiveExercises.length; i++)
      {
        Exercise exercise = objectiveExercises[i];
        if (exercise != null) {
          output.writeMessage(3, exercise);
        }
      }
    }
    if ((oralExercises != null) && (oralExercises.length > 0))
    {
      for (i = 0; i < oralExercises.length; i++)
      {
        Exercise exercise = oralExercises[i];
        if (exercise != null) {
          output.writeMessage(4, exercise);
        }
      }
    }
    if ((bitField0_ & 0x4) != 0) {
      output.writeInt32(5, indexExercise_);
    }
    if ((bitField0_ & 0x8) != 0) {
      output.writeInt32(6, objectiveExerciseDuration_);
    }
    if ((bitField0_ & 0x10) != 0) {
      output.writeInt32(7, oralExerciseDuration_);
    }
    if ((bitField0_ & 0x20) != 0) {
      output.writeInt32(8, phaseType_);
    }
    if ((bitField0_ & 0x40) != 0) {
      output.writeInt32(9, oralRegion_);
    }
    super.writeTo(output);
  }
  
  @Override
  public int computeSerializedSize()
  {
    PatchProxyResult result;
    if ((result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55532)).isSupported) {
      return ((Integer)result.result).intValue();
    }
    // i and j take turns as the running total: each step copies the previous total and adds a
    // field's size only when writeTo would emit that field. This includes skipping null elements,
    // since the two methods must agree byte for byte.
    int j = super.computeSerializedSize();
    int i = j;
    if ((bitField0_ & 0x1) != 0) {
      i = j + CodedOutputByteBufferNano.computeInt32Size(1, errNo_);
    }
    j = i;
    if ((bitField0_ & 0x2) != 0) {
      j = i + CodedOutputByteBufferNano.computeStringSize(2, errTips_);
    }
    Exercise[] exercises = objectiveExercises;
    int k;
    if ((exercises != null) && (exercises.length > 0))
    {
      k = 0;
      i = j;
      while (k < objectiveExercises.length)
      {
        Exercise exercise = objectiveExercises[k];
        j = i;
        if (exercise != null) {
          j = i + CodedOutputByteBufferNano.computeMessageSize(3, exercise);
        }
        k++;
        i = j;
      }
      // j carries the total after field 3 into the field 4 loop.
      j = i;
    }
    if ((oralExercises != null) && (oralExercises.length > 0))
    {
      k = 0;
      while (k < oralExercises.length)
      {
        Exercise exercise = oralExercises[k];
        i = j;
        if (exercise != null) {
          i = j + CodedOutputByteBufferNano.computeMessageSize(4, exercise);
        }
        k++;
        j = i;
      }
    }
    i = j;
    if ((bitField0_ & 0x4) != 0) {
      i = j + CodedOutputByteBufferNano.computeInt32Size(5, indexExercise_);
    }
    j = i;
    if ((bitField0_ & 0x8) != 0) {
      j = i + CodedOutputByteBufferNano.computeInt32Size(6, objectiveExerciseDuration_);
    }
    i = j;
    if ((bitField0_ & 0x10) != 0) {
      i = j + CodedOutputByteBufferNano.computeInt32Size(7, oralExerciseDuration_);
    }
    j = i;
    if ((bitField0_ & 0x20) != 0) {
      j = i + CodedOutputByteBufferNano.computeInt32Size(8, phaseType_);
    }
    i = j;
    if ((bitField0_ & 0x40) != 0) {
      i = j + CodedOutputByteBufferNano.computeInt32Size(9, oralRegion_);
    }
    return i;
  }
  
  @Override
  public RespOfGetPhaseTestExercise mergeFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    PatchProxyResult result;
    if ((result = PatchProxy.proxy(new Object[] { input }, this, changeQuickRedirect, false, 55533)).isSupported) {
      return (RespOfGetPhaseTestExercise)result.result;
    }
    for (;;)
    {
      // Each tag is field number × 8 + wire type. 8 and 18 are fields 1 and 2, and 26 and 34 are
      // the length-delimited fields 3 and 4. 40 to 72 in steps of 8 are fields 5 to 9 as varints.
      // A tag of 0 ends the parse.
      int i = input.readTag();
      if (i == 0) {
        return this;
      }
      if (i == 8)
      {
        errNo_ = input.readInt32();
        bitField0_ |= 0x1;
        continue;
      }
      if (i == 18)
      {
        errTips_ = input.readString();
        bitField0_ |= 0x2;
        continue;
      }
      if (i == 26)
      {
        // Counts how many tag-26 records follow back to back, including the current one, then
        // returns to the current position so the array can grow in one step.
        int j = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
        Exercise[] current = objectiveExercises;
        int k;
        if (current == null) {
          k = 0;
        } else {
          k = current.length;
        }
        // New elements are appended after the existing ones. For example, 2 existing and 3
        // incoming records give length 5: slots 0–1 are copied and slots 2–4 are read.
        Exercise[] exercises = new Exercise[k + j];
        if (k != 0) {
          System.arraycopy(objectiveExercises, 0, exercises, 0, k);
        }
        // every element but the last is followed by its repeated tag
        while (k < exercises.length - 1)
        {
          exercises[k] = new Exercise();
          input.readMessage(exercises[k]);
          input.readTag();
          k++;
        }
        // The last record is read without consuming a following tag, so the next loop pass reads
        // whatever tag comes after the run.
        exercises[k] = new Exercise();
        input.readMessage(exercises[k]);
        objectiveExercises = exercises;
        continue;
      }
      if (i == 34)
      {
        // The same grow-and-append steps as field 3, applied to tag 34 and oralExercises.
        int j = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
        Exercise[] current = oralExercises;
        int k;
        if (current == null) {
          k = 0;
        } else {
          k = current.length;
        }
        Exercise[] exercises = new Exercise[k + j];
        if (k != 0) {
          System.arraycopy(oralExercises, 0, exercises, 0, k);
        }
        while (k < exercises.length - 1)
        {
          exercises[k] = new Exercise();
          input.readMessage(exercises[k]);
          input.readTag();
          k++;
        }
        exercises[k] = new Exercise();
        input.readMessage(exercises[k]);
        oralExercises = exercises;
        continue;
      }
      if (i == 40)
      {
        indexExercise_ = input.readInt32();
        bitField0_ |= 0x4;
        continue;
      }
      if (i == 48)
      {
        objectiveExerciseDuration_ = input.readInt32();
        bitField0_ |= 0x8;
        continue;
      }
      if (i == 56)
      {
        oralExerciseDuration_ = input.readInt32();
        bitField0_ |= 0x10;
        continue;
      }
      if (i == 64)
      {
        // Any other number is read and dropped, leaving phaseType_ and bit 0x20 as they were
        // before this tag.
        int k = input.readInt32();
        // only the known PhaseType values are accepted
        if (k == 0 || k == 1)
        {
          phaseType_ = k;
          bitField0_ |= 0x20;
        }
        continue;
      }
      if (i == 72)
      {
        oralRegion_ = input.readInt32();
        bitField0_ |= 0x40;
        continue;
      }
      // Tags not handled above go to WireFormatNano.parseUnknownField. A false result ends the parse, returning
      // what was read so far.
      if (!WireFormatNano.parseUnknownField(input, i)) {
        return this;
      }
    }
  }
  
  public static RespOfGetPhaseTestExercise parseFrom(byte[] bytes)
    throws InvalidProtocolBufferNanoException
  {
    PatchProxyResult result;
    if ((result = PatchProxy.proxy(new Object[] { bytes }, null, changeQuickRedirect, true, 55534)).isSupported) {
      return (RespOfGetPhaseTestExercise)result.result;
    }
    // Uses a new instance, so no state from an earlier parse carries over. Malformed bytes surface
    // as InvalidProtocolBufferNanoException.
    return MessageNano.mergeFrom(new RespOfGetPhaseTestExercise(), bytes);
  }
  
  public static RespOfGetPhaseTestExercise parseFrom(CodedInputByteBufferNano input)
    throws IOException
  {
    PatchProxyResult result;
    if ((result = PatchProxy.proxy(new Object[] { input }, null, changeQuickRedirect, true, 55530)).isSupported) {
      return (RespOfGetPhaseTestExercise)result.result;
    }
    // Reads from the current position of input until a zero tag, or until parseUnknownField
    // returns false.
    return new RespOfGetPhaseTestExercise().mergeFrom(input);
  }
  
  /**
   * Declares nothing. The phase type values 0 and 1 that mergeFrom accepts are checked inline
   * there.
   */
  public static abstract interface PhaseType {}
}
