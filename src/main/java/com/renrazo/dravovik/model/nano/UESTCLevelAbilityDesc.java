/*
 * Holds one protobuf-nano message with an optional int64 level (field 1) and a repeated string
 * desc (field 2), and converts it to and from the protobuf wire format. Bit 0 of bitField0_
 * records whether level is present: setLevel and mergeFrom set it, clearLevel and clear reset it,
 * and writeTo, computeSerializedSize and equals read it, so an explicitly set level of 0 is still
 * written. parseFrom builds a fresh instance and hands it to mergeFrom, which appends incoming
 * desc strings to any already held. equals, hashCode, the serialization methods and both parseFrom
 * first call PatchProxy and return its result instead of running their own body when it reports
 * isSupported.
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

public final class UESTCLevelAbilityDesc extends MessageNano {

    /**
     * Value of field 1; 0 is both its cleared value and a valid set value, so only bit 0 of
     * bitField0_ tells the two apart.
     */
    private long level_;
    /**
     * Repeated field 2, public and mutable; clear points it at WireFormatNano.EMPTY_STRING_ARRAY,
     * but callers may assign null or arrays with null entries, which writeTo and
     * computeSerializedSize skip.
     */
    public String[] desc;
    /**
     * Presence bits; only bit 0, for level, is used in this class.
     */
    private int bitField0_;
    /**
     * Shared zero-length array created once by emptyArray; volatile so the double-checked lock
     * publishes it safely to other threads.
     */
    private static volatile UESTCLevelAbilityDesc[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    public long getLevel() {
        return this.level_;
    }

    public UESTCLevelAbilityDesc setLevel(long value) {
        this.level_ = value;
        // Marks level present, so writeTo emits it even when the value is 0.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasLevel() {
        return (this.bitField0_ & 1) != 0;
    }

    public UESTCLevelAbilityDesc clearLevel() {
        this.level_ = 0L;
        // -2 is ~1, so this clears only bit 0 and leaves any other bits alone.
        this.bitField0_ &= -2;
        return this;
    }

    public static UESTCLevelAbilityDesc[] emptyArray() {
        // Double-checked locking: the unlocked test skips the lock once the array exists, and the
        // locked re-test stops two racing threads from each creating one.
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UESTCLevelAbilityDesc[0];
                }
            }
        }

        return _emptyArray;
    }

    public UESTCLevelAbilityDesc() {
        this.clear();
    }

    public UESTCLevelAbilityDesc clear() {
        this.bitField0_ = 0;
        this.level_ = 0L;
        this.desc = WireFormatNano.EMPTY_STRING_ARRAY;
        // -1 marks the cached serialized size as stale, so the next size query recomputes it
        // through computeSerializedSize.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object object) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 59723);
        // Messages match only when level presence agrees, level values agree and desc arrays match
        // element by element; a cleared level and a level set to 0 therefore compare unequal.
        return proxyResult.isSupported ? (boolean)proxyResult.result : object == this || object instanceof UESTCLevelAbilityDesc && ((this.bitField0_ & 1) == (((UESTCLevelAbilityDesc)object).bitField0_ & 1) && this.level_ == ((UESTCLevelAbilityDesc)object).level_) && InternalNano.equals(this.desc, ((UESTCLevelAbilityDesc)object).desc);
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59721);
        if (proxyResult.isSupported) {
            return (int)proxyResult.result;
        } else {
            // 527 is 17 * 31, so this is the usual seed of 17 folded with the class name hash by
            // the 31 multiplier.
            int hash = (527 + this.getClass().getName().hashCode()) * 31;
            long level = this.level_;
            // The long is folded as high 32 bits XOR low 32 bits, e.g. level 0x100000005 gives 1 ^
            // 5 = 4; presence is not hashed, which stays consistent with equals because equal
            // messages hold equal values.
            return (hash + (int)(level ^ level >>> 32)) * 31 + InternalNano.hashCode(this.desc);
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        Object[] args = new Object[] {output};
        if (PatchProxy.proxy(args, this, changeQuickRedirect, false, 59722).isSupported) {
            return;
        }

        // Level is written as field 1 only when its bit is set, the same test
        // computeSerializedSize makes; the two must stay in step.
        if ((this.bitField0_ & 1) != 0) {
            output.writeInt64(1, this.level_);
        }

        // Each non-null string becomes its own field-2 entry in array order; null entries are
        // dropped without leaving a gap.
        if (this.desc != null && this.desc.length > 0) {
            for(int index = 0; index < this.desc.length; ++index) {
                String value = this.desc[index];
                if (value != null) {
                    output.writeString(2, value);
                }
            }
        }

        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59724);
        if (proxyResult.isSupported) {
            return (int)proxyResult.result;
        } else {
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(1, this.level_);
            }

            int dataSize;
            int nSize;
            if (this.desc != null && this.desc.length > 0) {
                dataSize = 0;
                nSize = 0;

                for(int index = 0; index < this.desc.length; ++index) {
                    String value = this.desc[index];
                    if (value != null) {
                        ++nSize;
                        dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(value);
                    }
                }

                // Each field-2 tag fits in one byte, so every non-null string costs one tag byte
                // plus its length-prefixed body; e.g. "ab" and "c" give dataSize 3 + 2 = 5 and
                // nSize 2, adding 7.
                size = size + dataSize + 1 * nSize;
            }

            return size;
        }
    }

    @Override
    public UESTCLevelAbilityDesc mergeFrom(CodedInputByteBufferNano input) throws IOException {
        Object[] args = new Object[]{input};
        PatchProxyResult proxyResult = PatchProxy.proxy(args, this, changeQuickRedirect, false, 59725);
        if (proxyResult.isSupported) {
            return (UESTCLevelAbilityDesc)proxyResult.result;
        } else {
            while(true) {
                int tag = input.readTag();
                switch(tag) {
                    // readTag yields 0 at the end of input, so the message is complete.
                    case 0:
                        return this;
                    // Tag 8 is (1 << 3) | 0, field 1 as a varint; a repeated level entry
                    // overwrites the earlier value.
                    case 8:
                        this.level_ = input.readInt64();
                        this.bitField0_ |= 1;
                        break;
                    case 18:
                        // Tag 18 is (2 << 3) | 2, field 2 length-delimited;
                        // getRepeatedFieldArrayLength counts how many tag-18 entries follow back
                        // to back, so the array is resized once per run.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int index = this.desc == null ? 0 : this.desc.length;
                        // New strings are appended after existing ones; e.g. 2 held strings and a
                        // run of 3 give an array of 5 whose indices 2 to 4 are read from input.
                        String[] values = new String[index + arrayLength];
                        if (index != 0) {
                            System.arraycopy(this.desc, 0, values, 0, index);
                        }

                        for(; index < values.length - 1; ++index) {
                            values[index] = input.readString();
                            // Consumes the tag of the next entry in the run, which the count above
                            // has shown to be 18.
                            input.readTag();
                        }

                        // The last element is filled outside the loop, without the extra input.readTag()
                        // call the loop makes between elements.
                        values[index] = input.readString();
                        this.desc = values;
                        break;
                    default:
                        // Unknown tags go to WireFormatNano.parseUnknownField. A false result stops parsing and
                        // returns what was merged so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    /**
     * Builds a fresh instance and fills it from the whole byte array through
     * MessageNano.mergeFrom, which reports malformed data as InvalidProtocolBufferNanoException.
     */
    public static UESTCLevelAbilityDesc parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 59726);
        return proxyResult.isSupported ? (UESTCLevelAbilityDesc)proxyResult.result : (UESTCLevelAbilityDesc)MessageNano.mergeFrom(new UESTCLevelAbilityDesc(), data);
    }

    public static UESTCLevelAbilityDesc parseFrom(CodedInputByteBufferNano input) throws IOException {
        Object[] args = new Object[]{input};
        PatchProxyResult proxyResult = PatchProxy.proxy(args, (Object)null, changeQuickRedirect, true, 59727);
        if (proxyResult.isSupported) {
            return (UESTCLevelAbilityDesc)proxyResult.result;
        }

        // Reads from the stream until readTag reports the end or parseUnknownField returns false.
        return (new UESTCLevelAbilityDesc()).mergeFrom(input);
    }
}
