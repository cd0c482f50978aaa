/*
 * Holds a request message with a single string field, noteId, and converts it to and from protobuf
 * wire bytes through the nano runtime. Bit 1 of bitField0_ records whether noteId_ was set;
 * writeTo, computeSerializedSize and equals consult that bit, while hashCode uses only the value.
 * setNoteId, equals, hashCode, writeTo, computeSerializedSize, mergeFrom and both parseFrom
 * methods first call PatchProxy.proxy, and when it reports isSupported they return its result
 * instead of running their own body.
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

public final class ReqOfMyNoteDelete extends MessageNano {

    /**
     * Created lazily, once, under InternalNano.LAZY_INIT_LOCK. It is volatile so that the unlocked
     * first check sees a fully built array.
     */
    private static volatile ReqOfMyNoteDelete[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only bit value 1 is used, and it marks noteId_ as set.
     */
    private int bitField0_;
    private String noteId_;

    /**
     * Calls clear, so noteId_ starts as "" rather than null.
     */
    public ReqOfMyNoteDelete() {
        clear();
    }

    public static ReqOfMyNoteDelete[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfMyNoteDelete[0];
                }
            }
        }
        return _emptyArray;
    }

    public String getNoteId() {
        return this.noteId_;
    }

    public ReqOfMyNoteDelete setNoteId(String noteId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{noteId}, this, changeQuickRedirect, false, 52897);
        if (proxyResult.isSupported) {
            return (ReqOfMyNoteDelete)proxyResult.result;
        } else if (noteId == null) {
            throw new NullPointerException();
        } else {
            this.noteId_ = noteId;
            this.bitField0_ |= 1;
            return this;
        }
    }

    public boolean hasNoteId() {
        return (this.bitField0_ & 1) != 0;
    }

    public ReqOfMyNoteDelete clearNoteId() {
        this.noteId_ = "";
        // -2 is ~1, so this clears the only presence bit.
        this.bitField0_ &= -2;
        return this;
    }

    public ReqOfMyNoteDelete clear() {
        this.bitField0_ = 0;
        this.noteId_ = "";
        // -1 marks the serialized size as unknown, so it is computed again on next use.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 52893);
        if (proxyResult.isSupported) {
            return (Boolean)proxyResult.result;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof ReqOfMyNoteDelete)) {
            return false;
        } else {
            ReqOfMyNoteDelete other = (ReqOfMyNoteDelete)o;
            // Both presence and value must match. Two unset messages both hold "" after clear, so
            // they compare equal.
            return (this.bitField0_ & 1) != (other.bitField0_ & 1) ? false : this.noteId_.equals(other.noteId_);
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52890);
        if (proxyResult.isSupported) {
            return (Integer)proxyResult.result;
        } else {
            int result = 17;
            result = 31 * result + this.getClass().getName().hashCode();
            // Example trace: result starts at 17, becomes 527 plus the class name's hash, then
            // that total times 31 plus the hash of noteId_.
            return 31 * result + this.noteId_.hashCode();
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 52891);
        if (!proxyResult.isSupported) {
            // An unset field is skipped entirely, so an empty message writes no bytes of its own.
            if ((this.bitField0_ & 1) != 0) {
                output.writeString(1, this.noteId_);
            }

            super.writeTo(output);
        }
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52894);
        if (proxyResult.isSupported) {
            return (Integer)proxyResult.result;
        } else {
            // Mirrors writeTo: the string is counted only under the same bit, so the size matches
            // what is written.
            int size = super.computeSerializedSize();
            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.noteId_);
            }

            return size;
        }
    }

    @Override
    public ReqOfMyNoteDelete mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 52896);
        if (proxyResult.isSupported) {
            return (ReqOfMyNoteDelete)proxyResult.result;
        } else {
            while(true) {
                // Tag 10 is field 1 shifted left by three, with wire type 2 (a length-delimited
                // string); 0 means the end of input.
                int tag = input.readTag();
                switch(tag) {
                    case 0:
                        return this;
                    case 10:
                        // A later occurrence of field 1 replaces the earlier one, so the last
                        // value wins.
                        this.noteId_ = input.readString();
                        this.bitField0_ |= 1;
                        break;
                    default:
                        // Any other tag goes to WireFormatNano.parseUnknownField, and a false result stops parsing
                        // with what was read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    public static ReqOfMyNoteDelete parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, (Object)null, changeQuickRedirect, true, 52895);
        // Parses the complete array into a fresh instance, and malformed bytes raise
        // InvalidProtocolBufferNanoException.
        return proxyResult.isSupported ? (ReqOfMyNoteDelete)proxyResult.result : MessageNano.mergeFrom(new ReqOfMyNoteDelete(), data);
    }

    public static ReqOfMyNoteDelete parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, (Object)null, changeQuickRedirect, true, 52892);
        // Reads from the stream until tag 0, or until parseUnknownField returns false.
        return proxyResult.isSupported ? (ReqOfMyNoteDelete)proxyResult.result : (new ReqOfMyNoteDelete()).mergeFrom(input);
    }
}
