/*
 * Carries an id string, a name string and an int type, each with a presence bit in bitField0_, and
 * converts them to and from protobuf nano wire format as fields 1, 2 and 3. Setters store a value
 * and set its bit, clear methods reset the value and drop the bit, and only fields whose bit is
 * set are written or counted in the size; mergeFrom sets the bit for every field it reads. equals
 * compares both values and presence bits, while hashCode uses the values alone. Several methods
 * first let PatchProxy.proxy supply a result and skip their body.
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

public final class SubProduct extends MessageNano {
    private static volatile SubProduct[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presence bits: 1 for id, 2 for name, 4 for type.
     */
    private int bitField0_;
    private String id_;
    private String name_;
    private int type_;

    public static SubProduct[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new SubProduct[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getId() {
        return this.id_;
    }

    /**
     * A null argument throws NullPointerException and leaves both id and its presence bit
     * unchanged.
     */
    public SubProduct setId(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 59237);
        if (proxy.isSupported) {
            return (SubProduct) proxy.result;
        }
        if (str != null) {
            this.id_ = str;
            this.bitField0_ |= 1;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasId() {
        return (this.bitField0_ & 1) != 0;
    }

    public SubProduct clearId() {
        this.id_ = "";
        // -2 is ~1 in two's complement, so only the id bit is cleared; in the same way -3 and -5
        // below clear just the name bit and just the type bit.
        this.bitField0_ &= -2;
        return this;
    }

    public String getName() {
        return this.name_;
    }

    public SubProduct setName(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 59243);
        if (proxy.isSupported) {
            return (SubProduct) proxy.result;
        }
        if (str != null) {
            this.name_ = str;
            this.bitField0_ |= 2;
            return this;
        }
        throw new NullPointerException();
    }

    public boolean hasName() {
        return (this.bitField0_ & 2) != 0;
    }

    public SubProduct clearName() {
        this.name_ = "";
        this.bitField0_ &= -3;
        return this;
    }

    public int getType() {
        return this.type_;
    }

    /**
     * Any int, including 0, marks type as present, so a type set to 0 is still written, while a
     * cleared type is not.
     */
    public SubProduct setType(int i) {
        this.type_ = i;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasType() {
        return (this.bitField0_ & 4) != 0;
    }

    public SubProduct clearType() {
        this.type_ = 0;
        this.bitField0_ &= -5;
        return this;
    }

    public SubProduct() {
        clear();
    }

    public SubProduct clear() {
        // Zeroing bitField0_ marks all three fields absent; the values are reset as well so the
        // getters return defaults rather than leftover data.
        this.bitField0_ = 0;
        this.id_ = "";
        this.name_ = "";
        this.type_ = 0;
        this.cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 59240);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof SubProduct)) {
            return false;
        }
        SubProduct subProduct = (SubProduct) o;
        // Instances match only when each presence bit and each value agree; a type set to 0
        // differs from a cleared type because the bits differ even though both values are 0.
        if ((this.bitField0_ & 1) == (subProduct.bitField0_ & 1) && this.id_.equals(subProduct.id_) && (this.bitField0_ & 2) == (subProduct.bitField0_ & 2) && this.name_.equals(subProduct.name_) && (this.bitField0_ & 4) == (subProduct.bitField0_ & 4) && this.type_ == subProduct.type_) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59238);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Presence bits are left out, so instances that equals separates on bits alone still share
        // a hash; this keeps equal objects at equal hashes.
        return ((((((getClass().getName().hashCode() + 527) * 31) + this.id_.hashCode()) * 31) + this.name_.hashCode()) * 31) + this.type_;
    }

    public void writeTo(CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (!PatchProxy.proxy(new Object[]{codedOutputByteBufferNano}, this, changeQuickRedirect, false, 59239).isSupported) {
            // Fields are written in ascending number; type goes out as a varint int32, so a
            // negative type takes ten bytes on the wire.
            if ((this.bitField0_ & 1) != 0) {
                codedOutputByteBufferNano.writeString(1, this.id_);
            }
            if ((this.bitField0_ & 2) != 0) {
                codedOutputByteBufferNano.writeString(2, this.name_);
            }
            if ((this.bitField0_ & 4) != 0) {
                codedOutputByteBufferNano.writeInt32(3, this.type_);
            }
            super.writeTo(codedOutputByteBufferNano);
        }
    }

    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 59241);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int computeSerializedSize = super.computeSerializedSize();
        // Counts exactly the fields writeTo writes, gated by the same presence bits, so the two
        // must be changed together.
        if ((this.bitField0_ & 1) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.id_);
        }
        if ((this.bitField0_ & 2) != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.name_);
        }
        return (this.bitField0_ & 4) != 0 ? computeSerializedSize + CodedOutputByteBufferNano.computeInt32Size(3, this.type_) : computeSerializedSize;
    }

    public SubProduct mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, this, changeQuickRedirect, false, 59242);
        if (proxy.isSupported) {
            return (SubProduct) proxy.result;
        }
        while (true) {
            // Tags 10 and 18 are fields 1 and 2, length-delimited (1<<3 | 2, 2<<3 | 2), and 24 is
            // field 3 as a varint (3<<3 | 0); 0 means input is exhausted, and a field seen twice
            // keeps its last value.
            int a = codedInputByteBufferNano.readTag();
            if (a == 0) {
                return this;
            }
            if (a == 10) {
                this.id_ = codedInputByteBufferNano.readString();
                this.bitField0_ |= 1;
            } else if (a == 18) {
                this.name_ = codedInputByteBufferNano.readString();
                this.bitField0_ |= 2;
            } else if (a == 24) {
                this.type_ = codedInputByteBufferNano.readInt32();
                this.bitField0_ |= 4;
            } else if (!WireFormatNano.parseUnknownField(codedInputByteBufferNano, a)) {
                return this;
            }
        }
    }

    public static SubProduct parseFrom(byte[] bArr) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bArr}, null, changeQuickRedirect, true, 59245);
        if (proxy.isSupported) {
            return (SubProduct) proxy.result;
        }
        return MessageNano.mergeFrom(new SubProduct(), bArr);
    }

    public static SubProduct parseFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{codedInputByteBufferNano}, null, changeQuickRedirect, true, 59244);
        if (proxy.isSupported) {
            return (SubProduct) proxy.result;
        }
        return new SubProduct().mergeFrom(codedInputByteBufferNano);
    }
}
