/*
 * Holds a lesson record as a protobuf nano message of four optional strings and converts it to and
 * from the protobuf wire format. Each string has its own presence bit in bitField0_, which its
 * setter or mergeFrom sets and its clear method drops; writeTo and computeSerializedSize emit a
 * field only when its bit is set. Strings start as "" and the setters throw NullPointerException
 * on null. equals, hashCode, the setters, the serialization methods and both parseFrom overloads
 * first consult the PatchProxy hook and return a patched result when a patch handles the call.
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

/**
 * Protobuf type {@code com.renrazo.dravovik.model.nano.FMLessonInfo}
 */
public final class FMLessonInfo extends MessageNano {
    /**
     * Patch redirect passed to each PatchProxy.proxy call here; a supported result replaces the
     * method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile, so the array published under the lock in emptyArray is fully visible to other
     * threads.
     */
    private static volatile FMLessonInfo[] _emptyArray;

    /**
     * Bit 1 is lessonId_, 2 is title_, 4 is schema_ and 8 is imageUrl_; a set bit with an empty
     * string still writes the field.
     */
    private int bitField0_;
    private String lessonId_;
    private String title_;
    private String schema_;
    private String imageUrl_;

    /**
     * Returns a shared empty array, created on first use.
     */
    public static FMLessonInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                // Tested again under the lock, so only one array is ever stored even when several
                // threads race past the outer check.
                if (_emptyArray == null) {
                    _emptyArray = new FMLessonInfo[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getLessonId() {
        return lessonId_;
    }

    /**
     * Rejects null before touching the field or the bit, so a failed call leaves the message
     * unchanged.
     */
    public FMLessonInfo setLessonId(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 46393);
        if (proxy.isSupported) {
            return (FMLessonInfo)proxy.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            lessonId_ = value;
            bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasLessonId() {
        return (bitField0_ & 1) != 0;
    }

    /**
     * Restores "" and drops bit 1 so writeTo omits field 1; clearTitle, clearSchema and
     * clearImageUrl do the same with bits 2, 4 and 8.
     */
    public FMLessonInfo clearLessonId() {
        lessonId_ = "";
        bitField0_ &= ~1;
        return this;
    }

    public String getTitle() {
        return title_;
    }

    public FMLessonInfo setTitle(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 46399);
        if (proxy.isSupported) {
            return (FMLessonInfo)proxy.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            title_ = value;
            bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasTitle() {
        return (bitField0_ & 2) != 0;
    }

    public FMLessonInfo clearTitle() {
        title_ = "";
        bitField0_ &= ~2;
        return this;
    }

    public String getSchema() {
        return schema_;
    }

    /**
     * Same null check and presence handling as setLessonId, here with bit 4 for field 3.
     */
    public FMLessonInfo setSchema(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 46397);
        if (proxy.isSupported) {
            return (FMLessonInfo)proxy.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            schema_ = value;
            bitField0_ |= 4;
            return this;
        }
    }

    public boolean hasSchema() {
        return (bitField0_ & 4) != 0;
    }

    public FMLessonInfo clearSchema() {
        schema_ = "";
        bitField0_ &= ~4;
        return this;
    }

    public String getImageUrl() {
        return imageUrl_;
    }

    /**
     * Sets bit 8, so writeTo then emits the value as field 4 with tag 34.
     */
    public FMLessonInfo setImageUrl(String value) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 46401);
        if (proxy.isSupported) {
            return (FMLessonInfo) proxy.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            imageUrl_ = value;
            bitField0_ |= 8;
            return this;
        }
    }

    public boolean hasImageUrl() {
        return (bitField0_ & 8) != 0;
    }

    public FMLessonInfo clearImageUrl() {
        imageUrl_ = "";
        bitField0_ &= ~8;
        return this;
    }

    public FMLessonInfo() {
        clear();
    }

    /**
     * cachedSize -1 marks the size as unknown so the next size request recomputes it.
     */
    public FMLessonInfo clear() {
        bitField0_ = 0;
        lessonId_ = "";
        title_ = "";
        schema_ = "";
        imageUrl_ = "";
        cachedSize = -1;
        return this;
    }

    /**
     * Equal means each field has the same presence bit and the same string, so an explicitly set
     * "" differs from an unset one.
     */
    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 46394);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof FMLessonInfo)) {
            return false;
        } else {
            FMLessonInfo other = (FMLessonInfo) o;
            return (bitField0_ & 1) == (other.bitField0_ & 1) && lessonId_.equals(other.lessonId_)
                    && (bitField0_ & 2) == (other.bitField0_ & 2) && title_.equals(other.title_)
                    && (bitField0_ & 4) == (other.bitField0_ & 4) && schema_.equals(other.schema_)
                    && (bitField0_ & 8) == (other.bitField0_ & 8) && imageUrl_.equals(other.imageUrl_);
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46391);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        } else {
            // Combines the class name hash with the four string hashes using the multiplier 31;
            // presence bits are ignored, and equal messages still hash alike.
            int hash = this.getClass().getName().hashCode();
            hash = (((527 + hash) * 31 + lessonId_.hashCode()) * 31 + title_.hashCode()) * 31 + schema_.hashCode();
            return hash * 31 + imageUrl_.hashCode();
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 46392).isSupported) {
            return;
        }

        // Setting lessonId_ to "abc" writes 5 bytes here: tag 10, length 3, then the three
        // characters; an explicit "" still writes 2 bytes.
        if ((bitField0_ & 1) != 0) {
            output.writeString(1, lessonId_);
        }

        if ((bitField0_ & 2) != 0) {
            output.writeString(2, title_);
        }

        if ((bitField0_ & 4) != 0) {
            output.writeString(3, schema_);
        }

        if ((bitField0_ & 8) != 0) {
            output.writeString(4, imageUrl_);
        }

        // Appends whatever the base class contributes after the four known fields.
        super.writeTo(output);
    }

    /**
     * Mirrors writeTo field by field, so a change to one must be made in the other or the length
     * prefixes will not match the bytes.
     */
    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46395);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        } else {
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, lessonId_);
            }

            if ((bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, title_);
            }

            if ((bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, schema_);
            }

            if ((bitField0_ & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(4, imageUrl_);
            }

            return size;
        }
    }

    /**
     * Tags 10, 18, 26 and 34 are fields 1 to 4, length-delimited; each overwrites its string and
     * sets its bit, so the last occurrence of a field wins.
     */
    @Override
    public FMLessonInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 46398);
        if (proxy.isSupported) {
            return (FMLessonInfo) proxy.result;
        } else {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 marks the end of input.
                    case 0:
                        return this;
                    case 10:
                        lessonId_ = input.readString();
                        bitField0_ |= 1;
                        break;
                    case 18:
                        title_ = input.readString();
                        bitField0_ |= 2;
                        break;
                    case 26:
                        schema_ = input.readString();
                        bitField0_ |= 4;
                        break;
                    case 34:
                        imageUrl_ = input.readString();
                        bitField0_ |= 8;
                        break;
                    default:
                        // Unknown fields are skipped and dropped; false signals an end-group tag,
                        // which ends the message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    public static FMLessonInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 46396);
        if (proxy.isSupported) {
            return (FMLessonInfo) proxy.result;
        } else {
            // Throws InvalidProtocolBufferNanoException on malformed bytes.
            return MessageNano.mergeFrom(new FMLessonInfo(), data);
        }
    }

    public static FMLessonInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 46400);
        if (proxy.isSupported) {
            return (FMLessonInfo) proxy.result;
        } else {
            // Consumes input until it ends, so the input must be limited to this message's bytes.
            return (new FMLessonInfo()).mergeFrom(input);
        }
    }
}
