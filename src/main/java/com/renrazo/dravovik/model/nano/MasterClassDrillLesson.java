/*
 * Models a message with three nested messages (progress, opening and question as fields 1 to 3)
 * and an optional int32 labRegion as field 4, with their protocol buffer nano encoding. A nested
 * field counts as present when it is non-null, while labRegion uses bit 1 of bitField0_. writeTo
 * and computeSerializedSize walk the fields in the same order under the same conditions, so the
 * precomputed size matches the bytes written. mergeFrom fills an existing instance, so repeated
 * records merge into it. Several methods first ask PatchProxy whether a patch handles the call and
 * return that result if so.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

public final class MasterClassDrillLesson extends MessageNano {
    private static volatile MasterClassDrillLesson[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only bit 1 is used; it marks labRegion as set.
     */
    private int bitField0_;
    private int labRegion_;
    /**
     * Public nested messages, null when absent; writeTo, computeSerializedSize, equals and
     * hashCode all treat null as not present.
     */
    public MasterClassDrillLessonOpening opening;
    public MasterClassDrillLessonProgress progress;
    public MasterClassDrillLessonQuestion question;

    public static MasterClassDrillLesson[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MasterClassDrillLesson[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getLabRegion() {
        return this.labRegion_;
    }

    public MasterClassDrillLesson setLabRegion(int value) {
        // Storing the value also sets the presence bit, so even 0 is then written by writeTo.
        this.labRegion_ = value;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasLabRegion() {
        return (this.bitField0_ & 1) != 0;
    }

    public MasterClassDrillLesson clearLabRegion() {
        this.labRegion_ = 0;
        // -2 is ~1, so this drops only the labRegion bit.
        this.bitField0_ &= -2;
        return this;
    }

    public MasterClassDrillLesson() {
        clear();
    }

    public MasterClassDrillLesson clear() {
        // Nulls the nested references rather than clearing those objects, so any copies held
        // elsewhere keep their contents; cachedSize -1 discards any stale size.
        this.bitField0_ = 0;
        this.progress = null;
        this.opening = null;
        this.question = null;
        this.labRegion_ = 0;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 48971).isSupported) {
            return;
        }
        // Each nested message is read into a local once and written as a length-delimited record
        // only if non-null; labRegion goes last, as a varint, only when its bit is set.
        MasterClassDrillLessonProgress masterClassDrillLessonProgress = this.progress;
        if (masterClassDrillLessonProgress != null) {
            output.writeMessage(1, masterClassDrillLessonProgress);
        }
        MasterClassDrillLessonOpening masterClassDrillLessonOpening = this.opening;
        if (masterClassDrillLessonOpening != null) {
            output.writeMessage(2, masterClassDrillLessonOpening);
        }
        MasterClassDrillLessonQuestion masterClassDrillLessonQuestion = this.question;
        if (masterClassDrillLessonQuestion != null) {
            output.writeMessage(3, masterClassDrillLessonQuestion);
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(4, this.labRegion_);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48973);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Adds the tag, length prefix and body size of each non-null nested message. For example,
        // with only labRegion set to 7 the result is the base size plus 2.
        int computeSerializedSize = super.computeSerializedSize();
        MasterClassDrillLessonProgress masterClassDrillLessonProgress = this.progress;
        if (masterClassDrillLessonProgress != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, masterClassDrillLessonProgress);
        }
        MasterClassDrillLessonOpening masterClassDrillLessonOpening = this.opening;
        if (masterClassDrillLessonOpening != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, masterClassDrillLessonOpening);
        }
        MasterClassDrillLessonQuestion masterClassDrillLessonQuestion = this.question;
        if (masterClassDrillLessonQuestion != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, masterClassDrillLessonQuestion);
        }
        if ((this.bitField0_ & 1) != 0) {
            return computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(4, this.labRegion_);
        }
        return computeSerializedSize;
    }

    @Override
    public MasterClassDrillLesson mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 48969);
        if (proxy.isSupported) {
            return (MasterClassDrillLesson) proxy.result;
        }
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 10, 18 and 26 are fields 1 to 3 with the length-delimited type; 32 is field 4
            // as a varint.
            if (tag == 10) {
                // An existing nested message is reused, so a second record for the same field
                // merges into it instead of replacing it.
                if (this.progress == null) {
                    this.progress = new MasterClassDrillLessonProgress();
                }
                input.readMessage(this.progress);
            } else if (tag == 18) {
                if (this.opening == null) {
                    this.opening = new MasterClassDrillLessonOpening();
                }
                input.readMessage(this.opening);
            } else if (tag == 26) {
                if (this.question == null) {
                    this.question = new MasterClassDrillLessonQuestion();
                }
                input.readMessage(this.question);
            } else if (tag == 32) {
                this.labRegion_ = input.readInt32();
                this.bitField0_ |= 1;
            } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                return this;
            }
        }
    }

    /**
     * Parses a complete byte array into a new instance and throws
     * InvalidProtocolBufferNanoException if the bytes are malformed.
     */
    public static MasterClassDrillLesson parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 48975);
        if (proxy.isSupported) {
            return (MasterClassDrillLesson) proxy.result;
        }
        return MessageNano.mergeFrom(new MasterClassDrillLesson(), data);
    }

    /**
     * Reads from an existing stream into a new instance until tag 0 or an unknown tag that cannot
     * be skipped.
     */
    public static MasterClassDrillLesson parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 48974);
        if (proxy.isSupported) {
            return (MasterClassDrillLesson) proxy.result;
        }
        return new MasterClassDrillLesson().mergeFrom(input);
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 48972);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof MasterClassDrillLesson)) {
            return false;
        }
        MasterClassDrillLesson masterClassDrillLesson = (MasterClassDrillLesson) o;
        // A nested field matches when both sides are null or when this side's equals returns true;
        // the null branch avoids calling equals on a null reference.
        MasterClassDrillLessonProgress masterClassDrillLessonProgress = this.progress;
        if (masterClassDrillLessonProgress == null) {
            if (masterClassDrillLesson.progress != null) {
                return false;
            }
        } else if (!masterClassDrillLessonProgress.equals(masterClassDrillLesson.progress)) {
            return false;
        }
        MasterClassDrillLessonOpening masterClassDrillLessonOpening = this.opening;
        if (masterClassDrillLessonOpening == null) {
            if (masterClassDrillLesson.opening != null) {
                return false;
            }
        } else if (!masterClassDrillLessonOpening.equals(masterClassDrillLesson.opening)) {
            return false;
        }
        MasterClassDrillLessonQuestion masterClassDrillLessonQuestion = this.question;
        if (masterClassDrillLessonQuestion == null) {
            if (masterClassDrillLesson.question != null) {
                return false;
            }
        } else if (!masterClassDrillLessonQuestion.equals(masterClassDrillLesson.question)) {
            return false;
        }
        // labRegion must match in both presence and value, so a cleared field and one set to 0 are
        // unequal.
        return (this.bitField0_ & 1) == (masterClassDrillLesson.bitField0_ & 1) && this.labRegion_ == masterClassDrillLesson.labRegion_;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48970);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Starts from 17*31 plus the class name hash, then folds in each nested hash (0 for null)
        // and labRegion with *31 steps. The presence bit is left out, so the cleared and set-to-0
        // cases hash alike.
        int hashCode = (527 + getClass().getName().hashCode()) * 31;
        MasterClassDrillLessonProgress masterClassDrillLessonProgress = this.progress;
        // Holds question's hash; it stays 0 when question is null.
        int i = 0;
        int hashCode2 = (hashCode + (masterClassDrillLessonProgress == null ? 0 : masterClassDrillLessonProgress.hashCode())) * 31;
        MasterClassDrillLessonOpening masterClassDrillLessonOpening = this.opening;
        int hashCode3 = (hashCode2 + (masterClassDrillLessonOpening == null ? 0 : masterClassDrillLessonOpening.hashCode())) * 31;
        MasterClassDrillLessonQuestion masterClassDrillLessonQuestion = this.question;
        if (masterClassDrillLessonQuestion != null) {
            i = masterClassDrillLessonQuestion.hashCode();
        }
        return ((hashCode3 + i) * 31) + this.labRegion_;
    }
}
