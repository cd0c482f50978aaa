/*
 * Holds one request message with three optional fields (a comment id string, an int action type
 * and a parent id string) and converts it to and from protobuf nano wire bytes. Each setter stores
 * a value and sets its bit in bitField0_. That bit alone decides whether writeTo and
 * computeSerializedSize emit the field, so a field set to its default is still written while a
 * cleared one is not. mergeFrom reads tagged fields until the input ends, and both parseFrom
 * methods build a fresh instance and feed it through mergeFrom. Several methods first ask
 * PatchProxy and return its result instead when it reports isSupported.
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

public final class ReqOfDiggComment extends MessageNano {
    /**
     * Shared zero-length array, created on the first call to emptyArray and then returned to every
     * caller.
     */
    private static volatile ReqOfDiggComment[] _emptyArray;
    /**
     * Presence bits: 1 for commentId_, 2 for actionType_, 4 for parentId_. Serialization and
     * equals go by these bits, not by the field values.
     */
    private int bitField0_;
    private String commentId_;
    private int actionType_;
    private String parentId_;
    /**
     * Read by each PatchProxy.proxy call in this class; being static, it applies to all instances
     * at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static ReqOfDiggComment[] emptyArray() {
        // Double-checked: the volatile field lets later calls skip the lock once it is set, and
        // the second check inside the lock stops two racing threads from each creating an array.
        if (_emptyArray == null ) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null ) {
                    _emptyArray = new ReqOfDiggComment[0];
                }
            }
        }

        return _emptyArray;
    }

    public String getCommentId() {
        return this.commentId_;
    }

    public ReqOfDiggComment setCommentId(String value) {
        // PatchProxy runs first; when it reports isSupported, its result is returned and the null
        // check and assignment below never run.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 51459);

        if (proxyResult.isSupported) {
            return (ReqOfDiggComment)proxyResult.result;
        } else if (value == null) {
            // Refusing null here means equals, hashCode and writeTo can call methods on the field
            // without checking it.
            throw new NullPointerException();
        } else {
            this.commentId_ = value;
            // Marks the field present; setting "" still sets the bit, so an empty id is written on
            // the wire.
            this.bitField0_ = this.bitField0_ | 1;
            return this;
        }
    }

    public boolean hasCommentId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfDiggComment clearCommentId() {
        this.commentId_ = "";
        // -2 is ~1 in two's complement, so only the commentId_ bit is cleared and the other
        // presence bits stay.
        this.bitField0_ &= -2;
        return this;
    }

    public int getActionType() {
        return this.actionType_;
    }

    /**
     * No range check here, so any int is stored and marked present, whereas mergeFrom keeps only
     * 0, 1 or 2 from the wire.
     */
    public ReqOfDiggComment setActionType(int value) {
        this.actionType_ = value;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasActionType() {
        return (this.bitField0_ & 2) != 0;
    }

    public ReqOfDiggComment clearActionType() {
        this.actionType_ = 0;
        // -3 is ~2, clearing only the actionType_ presence bit.
        this.bitField0_ &= -3;
        return this;
    }

    public String getParentId() {
        return this.parentId_;
    }

    public ReqOfDiggComment setParentId(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 51457);

        if (proxyResult.isSupported) {
            return (ReqOfDiggComment)proxyResult.result;
        } else if (value == null) {
            throw new NullPointerException();
        } else {
            this.parentId_ = value;
            this.bitField0_ |= 4;
            return this;
        }
    }

    public boolean hasParentId() {
        return (this.bitField0_ & 4) != 0;
    }

    public ReqOfDiggComment clearParentId() {
        this.parentId_ = "";
        // -5 is ~4, clearing only the parentId_ presence bit.
        this.bitField0_ &= -5;
        return this;
    }

    public ReqOfDiggComment() {
        // Starts from the cleared state, so the strings are "" rather than null and no field
        // counts as present.
        this.clear();
    }

    public ReqOfDiggComment clear() {
        this.bitField0_ = 0;
        this.commentId_ = "";
        this.actionType_ = 0;
        this.parentId_ = "";
        // -1 marks the cached serialized size as not computed, so MessageNano works it out again
        // after a reset.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 51455);

        if (proxyResult.isSupported) {
            return ((Boolean)proxyResult.result).booleanValue();
        } else if (o == this) {
            return true;
        } else if (!(o instanceof ReqOfDiggComment)) {
            return false;
        } else {
            ReqOfDiggComment other = (ReqOfDiggComment)o;
            // Equal only when every presence bit and every value match; a set field holding the
            // default still differs from an unset one.
            return (this.bitField0_ & 1) == (other.bitField0_ & 1) && this.commentId_.equals(other.commentId_) && ((this.bitField0_ & 2) == (other.bitField0_ & 2) && this.actionType_ == other.actionType_ && (this.bitField0_ & 4) == (other.bitField0_ & 4) && this.parentId_.equals(other.parentId_));
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51453);

        if (proxyResult.isSupported) {
            return ((Integer)proxyResult.result).intValue();
        } else {
            // Seed 17, then acc * 31 plus the class name hash and each field. Presence bits are
            // left out, so set and unset defaults hash alike, which stays consistent with equals.
            int result = 17;
            result = 31 * result + this.getClass().getName().hashCode();
            result = 31 * result + this.commentId_.hashCode();
            result = 31 * result + this.actionType_;
            result = 31 * result + this.parentId_.hashCode();
            return result;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (!PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 51454).isSupported) {
            // Fields go out in field-number order 1, 2, 3, and only those whose presence bit is
            // set.
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.commentId_);
            }

            if ((this.bitField0_ & 2) != 0) {
                output.writeInt32(2, this.actionType_);
            }

            if ((this.bitField0_ & 4) != 0) {
                output.writeString(3, this.parentId_);
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51456);

        if (proxyResult.isSupported) {
            return ((Integer)proxyResult.result).intValue();
        } else {
            // Mirrors writeTo field by field. For example, commentId_ "abc" adds 5 bytes (1 tag
            // byte, 1 length byte, 3 text bytes) and actionType_ 2 adds 2 bytes, while a negative
            // int32 takes 10 varint bytes plus the tag.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.commentId_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.actionType_);
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.parentId_);
            }

            return size;
        }
    }

    @Override
    public ReqOfDiggComment mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 51452);

        if (proxyResult.isSupported) {
            return (ReqOfDiggComment)proxyResult.result;
        } else {
            while(true) {
                int tag = input.readTag();
                // readTag returns 0 at the end of input, which ends the message.
                if (tag == 0) {
                    return this;
                }

                // A tag is the field number shifted left 3 plus the wire type: 10 is field 1
                // length-delimited, 16 is field 2 varint, 26 is field 3 length-delimited.
                if (tag == 10) {
                    // A repeated tag overwrites the earlier value, so the last occurrence wins.
                    this.commentId_ = input.readString();
                    this.bitField0_ |= 1;
                } else if (tag == 16) {
                    // The varint is always consumed so the stream stays aligned. A value outside 0
                    // to 2, say 5, is dropped and leaves the previous actionType_ and its presence
                    // bit unchanged.
                    int value = input.readInt32();
                    // only known action types are accepted
                    if (value == 0 || value == 1 || value == 2) {
                        this.actionType_ = value;
                        this.bitField0_ |= 2;
                    }
                } else if (tag == 26) {
                    this.parentId_ = input.readString();
                    this.bitField0_ |= 4;
                } else if (!WireFormatNano.parseUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }

    public static ReqOfDiggComment parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 51460);
        // Parses into a new instance, so fields absent from data keep their cleared defaults with
        // their presence bits off.
        return proxyResult.isSupported ? (ReqOfDiggComment)proxyResult.result : (ReqOfDiggComment)MessageNano.mergeFrom(new ReqOfDiggComment(), data);
    }

    public static ReqOfDiggComment parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 51458);
        // Reads from the stream's current position until readTag returns 0 or mergeFrom stops at
        // an end-group tag.
        return proxyResult.isSupported ? (ReqOfDiggComment)proxyResult.result : (new ReqOfDiggComment()).mergeFrom(input);
    }
}
