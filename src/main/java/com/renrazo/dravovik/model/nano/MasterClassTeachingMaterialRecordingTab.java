/*
 * Holds a protobuf-nano message with an optional string title and a repeated list of
 * MasterClassUnit messages, and converts it to and from the protobuf wire format. A set bit in
 * bitField0_ records that the title was explicitly set or read, and only then is field 1 written;
 * units are written as field 2, one entry per non-null element. Serialization relies on
 * computeSerializedSize and writeTo agreeing field by field, and mergeFrom reads the same field
 * numbers back, overwriting the title and appending units. Most methods first ask PatchProxy
 * whether to run a replacement, returning its result when it reports support.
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

public final class MasterClassTeachingMaterialRecordingTab extends MessageNano {
    /**
     * Shared zero-length array, created lazily; volatile so the double-checked read in emptyArray
     * sees a fully published array.
     */
    private static volatile MasterClassTeachingMaterialRecordingTab[] _emptyArray;
    /**
     * Presence bits: bit value 1 marks the title as set; it drives hasTitle, equals and whether
     * writeTo emits field 1.
     */
    private int bitField0_;
    /**
     * Repeated field 2; clear sets it to the shared empty array, so code that adds units must
     * build a new array, as mergeFrom does.
     */
    public MasterClassUnit[] units;
    /**
     * Never null through this class: clear stores "" and setTitle rejects null, which lets equals
     * and hashCode call methods on it directly.
     */
    private String title_;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Double-checked locking on the library's shared lock: the second null test stops two threads
     * that both passed the first from each creating an array.
     */
    public static MasterClassTeachingMaterialRecordingTab[] emptyArray() {
        if (_emptyArray == null) {
            synchronized(InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new MasterClassTeachingMaterialRecordingTab[0];
                }
            }
        }

        return _emptyArray;
    }

    public String getTitle() {
        return this.title_;
    }

    /**
     * Stores the value and sets bit value 1, so even an empty string counts as present and is
     * written out; a null value throws NullPointerException instead of clearing. Returns this for
     * chaining.
     */
    public MasterClassTeachingMaterialRecordingTab setTitle(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 49231);
        if (proxyResult.isSupported) {
            return (MasterClassTeachingMaterialRecordingTab)proxyResult.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.title_ = value;
            this.bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasTitle() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 is all ones except bit 0, so only the title's presence bit is dropped; the value goes
     * back to "", matching a fresh instance.
     */
    public MasterClassTeachingMaterialRecordingTab clearTitle() {
        this.title_ = "";
        this.bitField0_ &= -2;
        return this;
    }

    public MasterClassTeachingMaterialRecordingTab() {
        // Starts from the same defaults clear produces: no presence bits, empty title, empty
        // units.
        this.clear();
    }

    public MasterClassTeachingMaterialRecordingTab clear() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49232);
        if (proxyResult.isSupported) {
            return (MasterClassTeachingMaterialRecordingTab)proxyResult.result;
        } else {
            this.bitField0_ = 0;
            this.title_ = "";
            this.units = MasterClassUnit.emptyArray();
            // -1 marks the cached serialized size as stale so the next size request recomputes it.
            this.cachedSize = -1;
            return this;
        }
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 49235);
        if (proxyResult.isSupported) {
            return (Boolean)proxyResult.result;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof MasterClassTeachingMaterialRecordingTab)) {
            return false;
        } else {
            MasterClassTeachingMaterialRecordingTab other = (MasterClassTeachingMaterialRecordingTab)o;
            // Presence is compared before the value, so a title set to "" does not equal a title
            // never set, even though both hold "".
            if ((this.bitField0_ & 1) != (other.bitField0_ & 1)) {
                return false;
            } else if (!this.title_.equals(other.title_)) {
                return false;
            } else {
                return InternalNano.equals(this.units, other.units);
            }
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49233);
        if (proxyResult.isSupported) {
            return (Integer)proxyResult.result;
        } else {
            // Presence bits are left out of the hash; this stays consistent with equals because
            // objects it calls equal still share title and units.
            int result = 17;
            result = 31 * result + this.getClass().getName().hashCode();
            result = 31 * result + this.title_.hashCode();
            result = 31 * result + InternalNano.hashCode(this.units);
            return result;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 49234).isSupported) {
            return;
        }

        // Fields go out in field-number order; the title only if its bit is set.
        if ((this.bitField0_ & 1) != 0) {
            output.writeString(1, this.title_);
        }

        if (this.units != null && this.units.length > 0) {
            for(int i = 0; i < this.units.length; ++i) {
                MasterClassUnit element = this.units[i];
                // Null elements are skipped, so a units array with holes serializes fewer entries
                // than its length; computeSerializedSize skips them the same way.
                if (element != null) {
                    output.writeMessage(2, element);
                }
            }
        }

        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49236);
        if (proxyResult.isSupported) {
            return (Integer)proxyResult.result;
        } else {
            // Must add exactly the bytes writeTo emits; the same presence test and null skipping
            // keep the two in step.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.title_);
            }

            if (this.units != null && this.units.length > 0) {
                for(int i = 0; i < this.units.length; ++i) {
                    MasterClassUnit element = this.units[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }

            return size;
        }
    }

    @Override
    public MasterClassTeachingMaterialRecordingTab mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 49238);
        if (proxyResult.isSupported) {
            return (MasterClassTeachingMaterialRecordingTab)proxyResult.result;
        } else {
            while(true) {
                // A tag is field number << 3 | wire type; 0 means the end of input was reached.
                int tag = input.readTag();
                switch(tag) {
                case 0:
                    return this;
                // 10 is field 1 with wire type 2 (length-delimited); a repeated title overwrites
                // the earlier one.
                case 10:
                    this.title_ = input.readString();
                    this.bitField0_ |= 1;
                    break;
                case 18:
                    // 18 is field 2, length-delimited. getRepeatedFieldArrayLength counts this
                    // entry and the consecutive tag-18 entries after it, then rewinds, so the
                    // array is grown once per run.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = this.units == null ? 0 : this.units.length;
                    MasterClassUnit[] newArray = new MasterClassUnit[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(this.units, 0, newArray, 0, i);
                    }

                    // Each entry but the last is read and followed by readTag to consume the next
                    // tag-18 marker; the last is read without it so the outer loop reads whatever
                    // tag follows. Example: 2 existing units and 3 incoming give length 5, slots 2
                    // and 3 are read here, slot 4 below.
                    while(i < newArray.length - 1) {
                        newArray[i] = new MasterClassUnit();
                        input.readMessage(newArray[i]);
                        input.readTag();
                        ++i;
                    }

                    newArray[i] = new MasterClassUnit();
                    input.readMessage(newArray[i]);
                    this.units = newArray;
                    break;
                default:
                    // Unknown fields are skipped and not kept; a false result ends the merge and
                    // returns what was read so far.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                }
            }
        }
    }

    /**
     * Parses a complete byte array into a new instance; malformed bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static MasterClassTeachingMaterialRecordingTab parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 49237);
        if (proxyResult.isSupported) {
            return (MasterClassTeachingMaterialRecordingTab)proxyResult.result;
        } else {
            return MessageNano.mergeFrom(new MasterClassTeachingMaterialRecordingTab(), data);
        }
    }

    /**
     * Reads from an existing stream into a new instance until tag 0 or a tag that cannot be
     * skipped, so the caller controls where input ends.
     */
    public static MasterClassTeachingMaterialRecordingTab parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 49239);
        if (proxyResult.isSupported) {
            return (MasterClassTeachingMaterialRecordingTab)proxyResult.result;
        } else {
            return (new MasterClassTeachingMaterialRecordingTab()).mergeFrom(input);
        }
    }
}
