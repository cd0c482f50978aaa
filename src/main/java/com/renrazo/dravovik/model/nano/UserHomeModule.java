/*
 * Holds one home-screen entry as a protobuf nano message: an optional int type plus eight nested
 * module messages, each stored in its own public field. mergeFrom and the two parseFrom helpers
 * fill the fields from wire data, writeTo and computeSerializedSize turn them back into bytes
 * using the same field numbers 1 to 9, and equals and hashCode compare them. Only the int type
 * tracks presence, through bit 0 of bitField0_, while a nested message counts as present when its
 * field is non-null. Each overridden method first asks PatchProxy and, when the result reports
 * isSupported, returns that result in place of its own body.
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

public final class UserHomeModule extends MessageNano {
    /**
     * Shared zero-length array, created on first use by emptyArray; it is volatile so the
     * double-checked lock in emptyArray publishes it to other threads.
     */
    private static volatile UserHomeModule[] _emptyArray;
    /**
     * Passed to each PatchProxy.proxy call in this class, together with a per-method number.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits; only bit 0 is used, marking moduleType_ as set, and writeTo,
     * computeSerializedSize and equals all read it.
     */
    private int bitField0_;
    public FMModule fmModule;
    public FreeLessonModule freeEzoLessonModule;
    public FreeLessonModule freeSpecialLessonModule;
    public LevelTestModule levelTestModule;
    /**
     * Wire field 1; meaningful only while bit 0 of bitField0_ is set, and reset to 0 whenever that
     * bit is cleared.
     */
    private int moduleType_;
    public StudyCardModule studyCardModule;
    public StudyPlanModule studyPlanModule;
    public StudyTimeModule studyTimeModule;
    public VocabularyBookModule vocabularyBookModule;

    public static UserHomeModule[] emptyArray() {
        // Checked once without the lock, then again inside it, so two racing threads still build
        // only one array.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UserHomeModule[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getModuleType() {
        return this.moduleType_;
    }

    public UserHomeModule setModuleType(int i) {
        // The value and bit 0 are set together, so a value of 0 set here still counts as present
        // and is written on the wire.
        this.moduleType_ = i;
        this.bitField0_ |= 1;
        return this;
    }

    /**
     * Reports presence from bit 0 alone, whatever value moduleType_ holds.
     */
    public boolean hasModuleType() {
        return (this.bitField0_ & 1) != 0;
    }

    public UserHomeModule clearModuleType() {
        this.moduleType_ = 0;
        // -2 has every bit set except bit 0, so only the presence flag for moduleType_ is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    /**
     * Resets every field to its default and is what the constructor runs, so one instance can be
     * cleared and reused for another mergeFrom.
     */
    public UserHomeModule clear() {
        this.bitField0_ = 0;
        this.moduleType_ = 0;
        this.studyPlanModule = null;
        this.studyTimeModule = null;
        this.levelTestModule = null;
        this.freeEzoLessonModule = null;
        this.studyCardModule = null;
        this.vocabularyBookModule = null;
        this.freeSpecialLessonModule = null;
        this.fmModule = null;
        // -1 marks the size as not yet computed, so a later size lookup recomputes it instead of
        // reusing a stale value.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        // When the patch hook handles the call, its boxed result is returned and none of the
        // comparison below runs.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 59849);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof UserHomeModule)) {
            return false;
        }
        UserHomeModule userHomeModule = (UserHomeModule) obj;
        // Presence of the type must match as well as its value, so a message whose type was set to
        // 0 is not equal to one where it is unset.
        if ((this.bitField0_ & 1) != (userHomeModule.bitField0_ & 1) || this.moduleType_ != userHomeModule.moduleType_) {
            return false;
        }
        // Each nested field matches only if both sides are null or this side's equals accepts the
        // other; the first mismatch returns false.
        StudyPlanModule studyPlanModule = this.studyPlanModule;
        if (studyPlanModule == null) {
            if (userHomeModule.studyPlanModule != null) {
                return false;
            }
        } else if (!studyPlanModule.equals(userHomeModule.studyPlanModule)) {
            return false;
        }
        StudyTimeModule studyTimeModule = this.studyTimeModule;
        if (studyTimeModule == null) {
            if (userHomeModule.studyTimeModule != null) {
                return false;
            }
        } else if (!studyTimeModule.equals(userHomeModule.studyTimeModule)) {
            return false;
        }
        LevelTestModule levelTestModule = this.levelTestModule;
        if (levelTestModule == null) {
            if (userHomeModule.levelTestModule != null) {
                return false;
            }
        } else if (!levelTestModule.equals(userHomeModule.levelTestModule)) {
            return false;
        }
        // freeEzoLessonModule and freeSpecialLessonModule share one type but are compared, written
        // and read as separate fields 5 and 8.
        FreeLessonModule freeLessonModule = this.freeEzoLessonModule;
        if (freeLessonModule == null) {
            if (userHomeModule.freeEzoLessonModule != null) {
                return false;
            }
        } else if (!freeLessonModule.equals(userHomeModule.freeEzoLessonModule)) {
            return false;
        }
        StudyCardModule studyCardModule = this.studyCardModule;
        if (studyCardModule == null) {
            if (userHomeModule.studyCardModule != null) {
                return false;
            }
        } else if (!studyCardModule.equals(userHomeModule.studyCardModule)) {
            return false;
        }
        VocabularyBookModule vocabularyBookModule = this.vocabularyBookModule;
        if (vocabularyBookModule == null) {
            if (userHomeModule.vocabularyBookModule != null) {
                return false;
            }
        } else if (!vocabularyBookModule.equals(userHomeModule.vocabularyBookModule)) {
            return false;
        }
        FreeLessonModule freeLessonModule2 = this.freeSpecialLessonModule;
        if (freeLessonModule2 == null) {
            if (userHomeModule.freeSpecialLessonModule != null) {
                return false;
            }
        } else if (!freeLessonModule2.equals(userHomeModule.freeSpecialLessonModule)) {
            return false;
        }
        FMModule fMModule = this.fmModule;
        if (fMModule == null) {
            if (userHomeModule.fmModule != null) {
                return false;
            }
        } else if (!fMModule.equals(userHomeModule.fmModule)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59847);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        Class cls = getClass();
        // Folds class name, type and each nested message with the usual 31 multiplier, using 0 for
        // a null one; bitField0_ is left out, so messages that differ only in whether type 0 is
        // set hash alike, which stays consistent with equals.
        int i = (((((((((((((((((527 + cls.getName().hashCode()) * 31) + this.moduleType_) * 31) + (this.studyPlanModule == null ? 0 : this.studyPlanModule.hashCode())) * 31) + (this.studyTimeModule == null ? 0 : this.studyTimeModule.hashCode())) * 31) + (this.levelTestModule == null ? 0 : this.levelTestModule.hashCode())) * 31) + (this.freeEzoLessonModule == null ? 0 : this.freeEzoLessonModule.hashCode())) * 31) + (this.studyCardModule == null ? 0 : this.studyCardModule.hashCode())) * 31) + (this.vocabularyBookModule == null ? 0 : this.vocabularyBookModule.hashCode())) * 31) + (this.freeSpecialLessonModule == null ? 0 : this.freeSpecialLessonModule.hashCode())) * 31;
        FMModule fMModule = this.fmModule;
        return i + (fMModule == null ? 0 : fMModule.hashCode());
    }

    /**
     * Starts from the cleared state, so cachedSize begins at -1 and no field is present.
     */
    public UserHomeModule() {
        clear();
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 59848).isSupported) {
            return;
        }
        // Fields are written in ascending field-number order, and only those present: the type
        // when bit 0 is set, each nested message when non-null.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputByteBufferNano.writeInt32(1, this.moduleType_);
        }
        StudyPlanModule studyPlanModule = this.studyPlanModule;
        if (studyPlanModule != null) {
            codedOutputByteBufferNano.writeMessage(2, studyPlanModule);
        }
        StudyTimeModule studyTimeModule = this.studyTimeModule;
        if (studyTimeModule != null) {
            codedOutputByteBufferNano.writeMessage(3, studyTimeModule);
        }
        LevelTestModule levelTestModule = this.levelTestModule;
        if (levelTestModule != null) {
            codedOutputByteBufferNano.writeMessage(4, levelTestModule);
        }
        FreeLessonModule freeLessonModule = this.freeEzoLessonModule;
        if (freeLessonModule != null) {
            codedOutputByteBufferNano.writeMessage(5, freeLessonModule);
        }
        StudyCardModule studyCardModule = this.studyCardModule;
        if (studyCardModule != null) {
            codedOutputByteBufferNano.writeMessage(6, studyCardModule);
        }
        VocabularyBookModule vocabularyBookModule = this.vocabularyBookModule;
        if (vocabularyBookModule != null) {
            codedOutputByteBufferNano.writeMessage(7, vocabularyBookModule);
        }
        FreeLessonModule freeLessonModule2 = this.freeSpecialLessonModule;
        if (freeLessonModule2 != null) {
            codedOutputByteBufferNano.writeMessage(8, freeLessonModule2);
        }
        FMModule fMModule = this.fmModule;
        if (fMModule != null) {
            codedOutputByteBufferNano.writeMessage(9, fMModule);
        }
        // Runs after the known fields, so anything the base class emits comes last.
        super.writeTo(codedOutputByteBufferNano);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59850);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Sums the same fields writeTo emits under the same conditions, so the two methods must
        // change together; each added size covers the tag as well as the payload.
        int computeSerializedSize = super.computeSerializedSize();
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(1, this.moduleType_);
        }
        StudyPlanModule studyPlanModule = this.studyPlanModule;
        if (studyPlanModule != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(2, studyPlanModule);
        }
        StudyTimeModule studyTimeModule = this.studyTimeModule;
        if (studyTimeModule != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, studyTimeModule);
        }
        LevelTestModule levelTestModule = this.levelTestModule;
        if (levelTestModule != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(4, levelTestModule);
        }
        FreeLessonModule freeLessonModule = this.freeEzoLessonModule;
        if (freeLessonModule != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(5, freeLessonModule);
        }
        StudyCardModule studyCardModule = this.studyCardModule;
        if (studyCardModule != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(6, studyCardModule);
        }
        VocabularyBookModule vocabularyBookModule = this.vocabularyBookModule;
        if (vocabularyBookModule != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(7, vocabularyBookModule);
        }
        FreeLessonModule freeLessonModule2 = this.freeSpecialLessonModule;
        if (freeLessonModule2 != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(8, freeLessonModule2);
        }
        FMModule fMModule = this.fmModule;
        return fMModule != null ? computeSerializedSize + CodedOutputByteBufferNano.computeMessageSize(9, fMModule) : computeSerializedSize;
    }

    @Override
    public UserHomeModule mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        // When the patch hook handles the call, its result is returned and nothing is read from
        // the buffer here.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 59852);
        if (proxy.isSupported) {
            return (UserHomeModule) proxy.result;
        }
        // Reads tags until readTag returns 0 at the end of input; each tag is the field number
        // shifted left by three plus the wire type, e.g. 18 = (2 << 3) | 2 for the
        // length-delimited message in field 2, and 8 = (1 << 3) | 0 for the varint type.
        while (true) {
            int a = codedInputByteBufferNano.readTag();
            if (a == 0) {
                return this;
            }
            if (a == 8) {
                // The value is read before it is checked, so an unlisted number is consumed and
                // dropped, leaving any earlier type and its presence bit untouched; for example 8
                // or 17 is skipped, while 9 is stored and sets bit 0.
                a = codedInputByteBufferNano.readInt32();
                switch (a) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                        this.moduleType_ = a;
                        this.bitField0_ |= 1;
                        break;
                    default:
                        break;
                }
            } else if (a == 18) {
                // An existing nested message is reused, so a repeated field 2 merges into it
                // instead of replacing it; the same holds for fields 3 to 9 below.
                if (this.studyPlanModule == null) {
                    this.studyPlanModule = new StudyPlanModule();
                }
                codedInputByteBufferNano.readMessage(this.studyPlanModule);
            } else if (a == 26) {
                if (this.studyTimeModule == null) {
                    this.studyTimeModule = new StudyTimeModule();
                }
                codedInputByteBufferNano.readMessage(this.studyTimeModule);
            } else if (a == 34) {
                if (this.levelTestModule == null) {
                    this.levelTestModule = new LevelTestModule();
                }
                codedInputByteBufferNano.readMessage(this.levelTestModule);
            } else if (a == 42) {
                if (this.freeEzoLessonModule == null) {
                    this.freeEzoLessonModule = new FreeLessonModule();
                }
                codedInputByteBufferNano.readMessage(this.freeEzoLessonModule);
            } else if (a == 50) {
                if (this.studyCardModule == null) {
                    this.studyCardModule = new StudyCardModule();
                }
                codedInputByteBufferNano.readMessage(this.studyCardModule);
            } else if (a == 58) {
                if (this.vocabularyBookModule == null) {
                    this.vocabularyBookModule = new VocabularyBookModule();
                }
                codedInputByteBufferNano.readMessage(this.vocabularyBookModule);
            } else if (a == 66) {
                if (this.freeSpecialLessonModule == null) {
                    this.freeSpecialLessonModule = new FreeLessonModule();
                }
                codedInputByteBufferNano.readMessage(this.freeSpecialLessonModule);
            } else if (a == 74) {
                if (this.fmModule == null) {
                    this.fmModule = new FMModule();
                }
                codedInputByteBufferNano.readMessage(this.fmModule);
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, a)) {
                return this;
            }
        }
    }

    /**
     * Builds a fresh message and fills it from the whole byte array; malformed bytes surface as
     * InvalidProtocolBufferNanoException.
     */
    public static UserHomeModule parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 59846);
        if (proxy.isSupported) {
            return (UserHomeModule) proxy.result;
        }
        return MessageNano.mergeFrom(new UserHomeModule(), bArr);
    }

    /**
     * Reads from the stream's current position until readTag yields 0 or the unknown-field helper
     * returns false.
     */
    public static UserHomeModule parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 59851);
        if (proxy.isSupported) {
            return (UserHomeModule) proxy.result;
        }
        return new UserHomeModule().mergeFrom(codedInputByteBufferNano);
    }
}
