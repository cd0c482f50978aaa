/*
 * Holds one sub-node of a lesson map, a nodeId message and an optional status, as a protobuf nano
 * message that LessonMapEONodeInfo stores in its repeated field 5. status_ has a presence bit in
 * bitField0_ that the setter and mergeFrom set and that clearStatus and clear reset. writeTo and
 * computeSerializedSize emit status only while that bit is set, and nodeId only when non-null.
 * equals, hashCode, the serialization methods and both parseFrom overloads first consult
 * PatchProxy and return its result when a patch handles the call; clear does not.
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

public final class LessonMapEOSubNodeInfo extends MessageNano {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile shared empty array, also used by LessonMapEONodeInfo.clear as the starting value of
     * its subNodes.
     */
    private static volatile LessonMapEOSubNodeInfo[] _emptyArray;
    /**
     * Only bit 1 is used, recording that status_ was set.
     */
    private int bitField0_;
    public LessonMapEONodeId nodeId;
    private int status_;

    public static LessonMapEOSubNodeInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonMapEOSubNodeInfo[0];
                }
            }
        }

        return _emptyArray;
    }

    public int getStatus() {
        return this.status_;
    }

    public LessonMapEOSubNodeInfo setStatus(int status) {
        this.status_ = status;
        // Presence is marked even for 0, so setStatus(0) still causes field 2 to be written.
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasStatus() {
        return (this.bitField0_ & 1) != 0;
    }

    public LessonMapEOSubNodeInfo clearStatus() {
        this.status_ = 0;
        // -2 is ~1, so only the status bit is cleared.
        this.bitField0_ &= -2;
        return this;
    }

    public LessonMapEOSubNodeInfo() {
        this.clear();
    }

    /**
     * Unlike the other overridden methods, this runs without a PatchProxy check, so the
     * constructor always resets the fields directly.
     */
    public LessonMapEOSubNodeInfo clear() {
        this.bitField0_ = 0;
        this.nodeId = null;
        this.status_ = 0;
        // -1 marks the cached serialized size as stale so it is recomputed on the next request.
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object other) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 48401);
        if (!result.isSupported) {
            if (other == (Object) this) {
                return true;
            } else if (!(other instanceof LessonMapEOSubNodeInfo)) {
                return false;
            } else {
                LessonMapEOSubNodeInfo info = (LessonMapEOSubNodeInfo) other;
                if (this.nodeId == null) {
                    if (info.nodeId != null) {
                        return false;
                    }
                } else if (!this.nodeId.equals(info.nodeId)) {
                    return false;
                }

                // Both presence and value must match, so a sub-node with status set to 0 is not
                // equal to one that never set it.
                return (this.bitField0_ & 1) == (info.bitField0_ & 1)
                        && this.status_ == info.status_;
            }
        } else {
            return (Boolean) result.result;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48398);
        if (!result.isSupported) {
            // Same scheme as LessonMapEONodeInfo: 527 plus the class-name hash, then nodeId and
            // status_ folded in with 31; the presence bit is left out.
            int hash = 527 + this.getClass().getName().hashCode();
            hash = hash * 31 + (this.nodeId == null ? 0 : this.nodeId.hashCode());
            hash = hash * 31 + this.status_;
            return hash;
        } else {
            return (Integer) result.result;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 48399).isSupported) {
            return;
        }
        // Writes only what is present: nodeId when non-null, status only while bit 1 is set.
        if (this.nodeId != null) {
            output.writeMessage(1, this.nodeId);
        }

        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(2, this.status_);
        }

        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48402);
        if (!result.isSupported) {
            // Must apply the same conditions as writeTo, because the parent's computeMessageSize
            // uses this size as the length prefix of each field-5 record.
            int size = super.computeSerializedSize();
            if (this.nodeId != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.nodeId);
            }

            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.status_);
            }

            return size;
        } else {
            return (Integer) result.result;
        }
    }

    @Override
    public LessonMapEOSubNodeInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 48404);
        if (!result.isSupported) {
            while (true) {
                // Tag 10 is field 1 length-delimited and 16 is field 2 as a varint; 0 means end of
                // input or of the enclosing length-limited record when read as a nested message.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // Reuses an existing nodeId, so repeated field-1 records merge into one
                        // object.
                        if (this.nodeId == null) {
                            this.nodeId = new LessonMapEONodeId();
                        }

                        input.readMessage(this.nodeId);
                        break;
                    case 16:
                        int value = input.readInt32();
                        // unknown status values are ignored
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                                this.status_ = value;
                                this.bitField0_ |= 1;
                                break;
                            default:
                                // Moves straight to the next tag, leaving status_ and bit 1
                                // unchanged; a wire value of 5 after an earlier 3 keeps 3.
                                continue;
                        }
                        break;
                    default:
                        // Unknown fields are skipped; a false result marks an end-group tag and
                        // ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        } else {
            return (LessonMapEOSubNodeInfo) result.result;
        }
    }

    public static LessonMapEOSubNodeInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object) null, changeQuickRedirect, true, 48403);
        if (!result.isSupported) {
            // Wraps the bytes in a fresh instance and throws InvalidProtocolBufferNanoException on
            // malformed input.
            return MessageNano.mergeFrom(new LessonMapEOSubNodeInfo(), data);
        } else {
            return (LessonMapEOSubNodeInfo) result.result;
        }
    }

    public static LessonMapEOSubNodeInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object) null, changeQuickRedirect, true, 48400);
        if (!result.isSupported) {
            // Parses into a fresh instance, so nothing merges with earlier data.
            return (new LessonMapEOSubNodeInfo()).mergeFrom(input);
        } else {
            return (LessonMapEOSubNodeInfo) result.result;
        }
    }
}
