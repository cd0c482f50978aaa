/*
 * Holds one page module record as a protobuf nano message and converts it to and from the protobuf
 * wire format. The record has an int module type, five optional sub-module messages and a
 * string-to-string map. Presence of the module type is kept in one bit of bitField0_, while the
 * sub-modules and the map count as present whenever they are non-null. writeTo and
 * computeSerializedSize walk the fields in the same order under the same presence tests, and
 * mergeFrom reads the tags back into the same fields. equals, hashCode, the serialization methods
 * and both parseFrom overloads first ask the PatchProxy hook, and when a patch handles the call
 * they return its result instead of running their own body.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MapFactories;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.util.Map;

/**
 * Protobuf type {@code com.renrazo.dravovik.model.nano.FMFindPageModule}
 */
public final class FMFindPageModule extends MessageNano {
    /**
     * Patch redirect passed to every PatchProxy.proxy call in this class; when the returned result
     * has isSupported set, the calling method returns the patched result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile, so a thread that reads a non-null value also sees the finished array built under
     * the lock in emptyArray.
     */
    private static volatile FMFindPageModule[] _emptyArray;

    /**
     * Field 100 on the wire, with String keys and values; null means no entries were set or read,
     * and mergeFrom creates the map when the first entry arrives.
     */
    public Map<String, String> gdMap;
    public HotCommentModule hotCommentModule;
    /**
     * Only bit 1 is used, marking moduleType_ as explicitly set, so writeTo can tell an explicit 0
     * from the default 0.
     */
    private int bitField0_;
    private int moduleType_;
    public RecentlyUpdateModule recentlyUpdateModule;
    public RandomlyPlayModule randomlyPlayModule;
    public HotLessonModule hotLessonModule;
    public SpecialSubjectModule specialSubjectModule;

    /**
     * Returns a shared empty array, created on first use.
     */
    public static FMFindPageModule[] emptyArray() {
        if (_emptyArray == null) {
            // The second null test inside the shared lock stops two threads that both saw null
            // from each building an array.
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new FMFindPageModule[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getModuleType() {
        return moduleType_;
    }

    /**
     * Stores any int and marks it present; the 0 to 5 filter in mergeFrom does not apply here.
     */
    public FMFindPageModule setModuleType(int value) {
        moduleType_ = value;
        bitField0_ |= 1;
        return this;
    }

    public boolean hasModuleType() {
        return (bitField0_ & 1) != 0;
    }

    /**
     * Resets the value to 0 and drops bit 1, so writeTo and computeSerializedSize skip field 1
     * afterwards.
     */
    public FMFindPageModule clearModuleType() {
        moduleType_ = 0;
        bitField0_ &= ~1;
        return this;
    }

    public FMFindPageModule() {
        clear();
    }

    /**
     * Resets every field to its default and sets cachedSize to -1, so the next size request
     * recomputes the size instead of reusing a stale one; the constructor relies on this for its
     * starting state.
     */
    public FMFindPageModule clear() {
        bitField0_ = 0;
        moduleType_ = 0;
        recentlyUpdateModule = null;
        randomlyPlayModule = null;
        hotLessonModule = null;
        hotCommentModule = null;
        specialSubjectModule = null;
        gdMap = null;
        cachedSize = -1;
        return this;
    }

    /**
     * Two messages are equal when the module type presence and value match, each sub-module is
     * null in both or equal, and the maps compare equal through InternalNano.equals.
     */
    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 46386);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof FMFindPageModule)) {
            return false;
        }
        FMFindPageModule other = (FMFindPageModule) o;
        // An unset type and an explicitly set 0 compare unequal, because the presence bits differ
        // even though moduleType_ is 0 in both.
        if ((bitField0_ & 1) != (other.bitField0_ & 1) || moduleType_ != other.moduleType_) {
            return false;
        }

        if (recentlyUpdateModule == null) {
            if (other.recentlyUpdateModule != null) {
                return false;
            }
        } else if (!recentlyUpdateModule.equals(other.recentlyUpdateModule)) {
            return false;
        }

        if (randomlyPlayModule == null) {
            if (other.randomlyPlayModule != null) {
                return false;
            }
        } else if (!randomlyPlayModule.equals(other.randomlyPlayModule)) {
            return false;
        }

        if (hotLessonModule == null) {
            if (other.hotLessonModule != null) {
                return false;
            }
        } else if (!hotLessonModule.equals(other.hotLessonModule)) {
            return false;
        }

        if (hotCommentModule == null) {
            if (other.hotCommentModule != null) {
                return false;
            }
        } else if (!hotCommentModule.equals(other.hotCommentModule)) {
            return false;
        }

        if (specialSubjectModule == null) {
            if (other.specialSubjectModule != null) {
                return false;
            }
        } else if (!specialSubjectModule.equals(other.specialSubjectModule)) {
            return false;
        }

        return InternalNano.equals(gdMap, other.gdMap);
    }

    /**
     * Mixes the class name hash, moduleType_, each sub-module hash (0 when null) and the map hash
     * with the multiplier 31; presence bits are left out, and equal messages still get equal
     * hashes because equals also requires equal values.
     */
    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46384);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        } else {
            int hash = this.getClass().getName().hashCode();
            // For moduleType_ 2 this gives ((527 + h) * 31 + 2) * 31, where h is the class name
            // hash; int overflow simply wraps.
            hash = ((527 + hash) * 31 + moduleType_) * 31;
            int fieldHash;
            if (recentlyUpdateModule == null) {
                fieldHash = 0;
            } else {
                fieldHash = recentlyUpdateModule.hashCode();
            }

            hash = (hash + fieldHash) * 31;
            if (randomlyPlayModule == null) {
                fieldHash = 0;
            } else {
                fieldHash = randomlyPlayModule.hashCode();
            }

            hash = (hash + fieldHash) * 31;
            if (hotLessonModule == null) {
                fieldHash = 0;
            } else {
                fieldHash = hotLessonModule.hashCode();
            }

            hash = (hash + fieldHash) * 31;
            if (hotCommentModule == null) {
                fieldHash = 0;
            } else {
                fieldHash = hotCommentModule.hashCode();
            }

            hash = (hash + fieldHash) * 31;
            if (specialSubjectModule == null) {
                fieldHash = 0;
            } else {
                fieldHash = specialSubjectModule.hashCode();
            }

            return (hash + fieldHash) * 31 + InternalNano.hashCode(gdMap);
        }
    }

    /**
     * Writes fields in ascending field number: the type as int32 field 1 only when its bit is set,
     * each non-null sub-module as a length-delimited message, then the map, then whatever the base
     * class adds.
     */
    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 46385).isSupported) {
            return;
        }

        if ((bitField0_ & 1) != 0) {
            // A type of 3 costs two bytes here, tag 8 followed by varint 3; a negative int32 takes
            // ten varint bytes.
            output.writeInt32(1, moduleType_);
        }

        if (recentlyUpdateModule != null) {
            output.writeMessage(2, recentlyUpdateModule);
        }

        if (randomlyPlayModule != null) {
            output.writeMessage(3, randomlyPlayModule);
        }

        if (hotLessonModule != null) {
            output.writeMessage(4, hotLessonModule);
        }

        if (hotCommentModule != null) {
            output.writeMessage(5, hotCommentModule);
        }

        if (specialSubjectModule != null) {
            output.writeMessage(6, specialSubjectModule);
        }

        if (gdMap != null) {
            // Each entry goes out as field 100, with key and value type code 9 for the
            // String-to-String map, the same codes that mergeFrom passes when reading entries
            // back.
            InternalNano.serializeMapField(output, gdMap, 100, 9, 9);
        }

        super.writeTo(output);
    }

    /**
     * Must test exactly the fields that writeTo writes, under the same conditions; otherwise the
     * length prefix written for this message will not match its bytes.
     */
    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46387);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        } else {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, moduleType_);
            }

            if (recentlyUpdateModule != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, recentlyUpdateModule);
            }

            if (randomlyPlayModule != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, randomlyPlayModule);
            }

            if (hotLessonModule != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(4, hotLessonModule);
            }

            if (hotCommentModule != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, hotCommentModule);
            }

            if (specialSubjectModule != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, specialSubjectModule);
            }

            if (gdMap != null) {
                size += InternalNano.computeMapFieldSize(gdMap, 100, 9, 9);
            }

            return size;
        }
    }

    /**
     * Reads tags until the input ends or an end-group tag appears; a field seen twice overwrites
     * the type but merges into the existing sub-message.
     */
    @Override
    public FMFindPageModule mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 46389);
        if (proxy.isSupported) {
            return (FMFindPageModule) proxy.result;
        } else {
            // Passed to mergeMapEntry, which uses it to create gdMap when it is still null.
            MapFactories.MapFactory mapFactory = MapFactories.getMapFactory();

            while (true) {
                // Each tag is the field number shifted left three bits plus the wire type: 8 is
                // field 1 varint, 18 is field 2 length-delimited, and 802 is field 100
                // length-delimited (100 * 8 + 2).
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of input, which ends the parse.
                    case 0:
                        return this;
                    case 8:
                        int value = input.readInt32();
                        // Only known module types are accepted
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                moduleType_ = value;
                                bitField0_ |= 1;
                            // Values 0 to 5 are stored and then fall through into this empty
                            // default; any other value is dropped, and the previous type and its
                            // presence bit stay unchanged.
                            default:
                                break;
                        }
                        break;
                    case 18:
                        // Reusing an existing instance makes a repeated field 2 merge into the
                        // earlier sub-message instead of replacing it; fields 3 to 6 follow the
                        // same pattern.
                        if (recentlyUpdateModule == null) {
                            recentlyUpdateModule = new RecentlyUpdateModule();
                        }

                        input.readMessage(recentlyUpdateModule);
                        break;
                    case 26:
                        if (randomlyPlayModule == null) {
                            randomlyPlayModule = new RandomlyPlayModule();
                        }

                        input.readMessage(randomlyPlayModule);
                        break;
                    case 34:
                        if (hotLessonModule == null) {
                            hotLessonModule = new HotLessonModule();
                        }

                        input.readMessage(hotLessonModule);
                        break;
                    case 42:
                        if (hotCommentModule == null) {
                            hotCommentModule = new HotCommentModule();
                        }

                        input.readMessage(hotCommentModule);
                        break;
                    case 50:
                        if (specialSubjectModule == null) {
                            specialSubjectModule = new SpecialSubjectModule();
                        }

                        input.readMessage(specialSubjectModule);
                        break;
                    case 802:
                        // Reads one entry with key tag 10 and value tag 18 into gdMap; a repeated
                        // key replaces the earlier value.
                        this.gdMap = InternalNano.mergeMapEntry(input, gdMap, mapFactory, 9, 9, null, 10, 18);
                        break;
                    default:
                        // Unknown fields are skipped and not kept; a false result means an
                        // end-group tag, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    public static FMFindPageModule parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 46388);
        if (proxy.isSupported) {
            return (FMFindPageModule) proxy.result;
        } else {
            // Throws InvalidProtocolBufferNanoException when the bytes do not form a valid
            // message.
            return MessageNano.mergeFrom(new FMFindPageModule(), data);
        }
    }

    public static FMFindPageModule parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 46390);
        if (proxy.isSupported) {
            return (FMFindPageModule) proxy.result;
        } else {
            // Reads until readTag returns 0, so the input must end where this message's bytes end.
            return (new FMFindPageModule()).mergeFrom(input);
        }
    }
}
