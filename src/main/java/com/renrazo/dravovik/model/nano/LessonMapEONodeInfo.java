/*
 * Holds one node of a lesson map as a protobuf nano message and converts it to and from the wire
 * format. The scalars status, isCurrentUserPosition and existAdvanceTest each have a presence bit
 * in bitField0_. Their setters and mergeFrom set that bit, and the clear methods reset it. writeTo
 * and computeSerializedSize emit a scalar only while its bit is set, emit nodeId and extra only
 * when they are non-null, and emit each non-null subNodes entry as field 5. Sub-nodes are
 * LessonMapEOSubNodeInfo messages and parse through that class's own mergeFrom. clear, equals,
 * hashCode, the serialization methods and both parseFrom overloads first ask PatchProxy whether a
 * patch handles the call, and return its result if so.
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

public final class LessonMapEONodeInfo extends MessageNano {
    /**
     * Passed to every PatchProxy.proxy call in this class; when the proxy reports isSupported, the
     * method returns the proxy's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Lazily created zero-length array shared by all callers; volatile so the double-checked
     * locking in emptyArray publishes it fully.
     */
    private static volatile LessonMapEONodeInfo[] _emptyArray;
    /**
     * Presence bits: 1 for status_, 2 for isCurrentUserPosition_, 4 for existAdvanceTest_. A
     * scalar is written only when its bit is set, so a field explicitly set to 0 or false is still
     * serialized.
     */
    private int bitField0_;
    /**
     * clear() sets this to the shared empty array; mergeFrom replaces it with a longer copy rather
     * than growing it in place, and writeTo skips null entries.
     */
    public LessonMapEOSubNodeInfo[] subNodes;
    public LessonMapEONodeExtra extra;
    public LessonMapEONodeId nodeId;
    private boolean isCurrentUserPosition_;
    private int status_;
    private boolean existAdvanceTest_;

    /**
     * Double-checked lazy init under InternalNano's lock; the second null check stops two threads
     * that both saw null from each creating an array.
     */
    public static LessonMapEONodeInfo[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new LessonMapEONodeInfo[0];
                }
            }
        }

        return _emptyArray;
    }

    public int getStatus() {
        return this.status_;
    }

    /**
     * Sets bit 1 even for 0, so setStatus(0) still makes writeTo emit field 2.
     */
    public LessonMapEONodeInfo setStatus(int status) {
        this.status_ = status;
        this.bitField0_ |= 1;
        return this;
    }

    public boolean hasStatus() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * -2 is ~1 in two's complement, so only the status bit is cleared and the other presence bits
     * stay.
     */
    public LessonMapEONodeInfo clearStatus() {
        this.status_ = 0;
        this.bitField0_ &= -2;
        return this;
    }

    public boolean getIsCurrentUserPosition() {
        return this.isCurrentUserPosition_;
    }

    public LessonMapEONodeInfo setIsCurrentUserPosition(boolean isCurrentUserPosition) {
        this.isCurrentUserPosition_ = isCurrentUserPosition;
        this.bitField0_ |= 2;
        return this;
    }

    public boolean hasIsCurrentUserPosition() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * -3 is ~2, clearing only this flag's presence bit.
     */
    public LessonMapEONodeInfo clearIsCurrentUserPosition() {
        this.isCurrentUserPosition_ = false;
        this.bitField0_ &= -3;
        return this;
    }

    public boolean getExistAdvanceTest() {
        return this.existAdvanceTest_;
    }

    public LessonMapEONodeInfo setExistAdvanceTest(boolean existAdvanceTest) {
        this.existAdvanceTest_ = existAdvanceTest;
        this.bitField0_ |= 4;
        return this;
    }

    public boolean hasExistAdvanceTest() {
        return (this.bitField0_ & 4) != 0;
    }

    /**
     * -5 is ~4, clearing only this flag's presence bit.
     */
    public LessonMapEONodeInfo clearExistAdvanceTest() {
        this.existAdvanceTest_ = false;
        this.bitField0_ &= -5;
        return this;
    }

    /**
     * Runs clear() so every field starts at its default and subNodes holds the shared empty array.
     */
    public LessonMapEONodeInfo() {
        this.clear();
    }

    public LessonMapEONodeInfo clear() {
        // If a patch handles clear, its returned object is used and none of the fields below are
        // reset.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48395);
        if (!result.isSupported) {
            this.bitField0_ = 0;
            this.nodeId = null;
            this.status_ = 0;
            this.isCurrentUserPosition_ = false;
            this.existAdvanceTest_ = false;
            this.subNodes = LessonMapEOSubNodeInfo.emptyArray();
            this.extra = null;
            // -1 marks the cached serialized size as stale so MessageNano recomputes it on the
            // next request.
            this.cachedSize = -1;
            return this;
        } else {
            return (LessonMapEONodeInfo) result.result;
        }
    }

    @Override
    public boolean equals(Object other) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{other}, this, changeQuickRedirect, false, 48393);
        if (!result.isSupported) {
            if (other == (Object) this) {
                return true;
            } else if (!(other instanceof LessonMapEONodeInfo)) {
                return false;
            } else {
                LessonMapEONodeInfo info = (LessonMapEONodeInfo) other;
                if (this.nodeId == null) {
                    if (info.nodeId != null) {
                        return false;
                    }
                } else if (!this.nodeId.equals(info.nodeId)) {
                    return false;
                }

                // Presence bits are compared as well as values, so a message whose status was set
                // to 0 differs from one where status was never set, even though both read 0.
                if ((this.bitField0_ & 1) == (info.bitField0_ & 1)
                        && this.status_ == info.status_
                        && (this.bitField0_ & 2) == (info.bitField0_ & 2)
                        && this.isCurrentUserPosition_ == info.isCurrentUserPosition_
                        && (this.bitField0_ & 4) == (info.bitField0_ & 4)
                        && this.existAdvanceTest_ == info.existAdvanceTest_) {
                    if (!InternalNano.equals(this.subNodes, info.subNodes)) {
                        return false;
                    } else {
                        if (this.extra == null) {
                            if (info.extra != null) {
                                return false;
                            }
                        } else if (!this.extra.equals(info.extra)) {
                            return false;
                        }

                        return true;
                    }
                } else {
                    return false;
                }
            }
        } else {
            return (Boolean) result.result;
        }
    }

    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48391);
        if (!result.isSupported) {
            // Starts from 17*31=527 plus the class-name hash, then folds each field in with
            // multiplier 31; booleans map to 1231 or 1237 as Boolean.hashCode does. Presence bits
            // are not hashed, which still gives equal messages equal hashes because equals also
            // requires equal values.
            int hash = 527 + this.getClass().getName().hashCode();
            hash = hash * 31 + (this.nodeId == null ? 0 : this.nodeId.hashCode());
            hash = hash * 31 + this.status_;
            hash = hash * 31 + (this.isCurrentUserPosition_ ? 1231 : 1237);
            hash = hash * 31 + (this.existAdvanceTest_ ? 1231 : 1237);
            hash = hash * 31 + InternalNano.hashCode(this.subNodes);
            hash = hash * 31 + (this.extra == null ? 0 : this.extra.hashCode());
            return hash;
        } else {
            return (Integer) result.result;
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 48392).isSupported) {
            return;
        }
        // Fields are written in number order 1 to 6; message fields appear only when non-null,
        // scalars only when their presence bit is set.
        if (this.nodeId != null) {
            output.writeMessage(1, this.nodeId);
        }

        if ((this.bitField0_ & 1) != 0) {
            output.writeInt32(2, this.status_);
        }

        if ((this.bitField0_ & 2) != 0) {
            output.writeBool(3, this.isCurrentUserPosition_);
        }

        if ((this.bitField0_ & 4) != 0) {
            output.writeBool(4, this.existAdvanceTest_);
        }

        // Each non-null sub-node becomes its own field-5 record, so a parser sees a run of
        // consecutive tag-42 entries.
        if (this.subNodes != null && this.subNodes.length > 0) {
            for (int i = 0; i < this.subNodes.length; ++i) {
                LessonMapEOSubNodeInfo subNode = this.subNodes[i];
                if (subNode != null) {
                    output.writeMessage(5, subNode);
                }
            }
        }

        if (this.extra != null) {
            output.writeMessage(6, this.extra);
        }

        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48394);
        if (!result.isSupported) {
            // Applies exactly the conditions writeTo uses; a field added to one must be added to
            // the other, or the length prefix written for this message when nested would not match
            // its bytes.
            int size = super.computeSerializedSize();
            if (this.nodeId != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.nodeId);
            }

            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.status_);
            }

            if ((this.bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, this.isCurrentUserPosition_);
            }

            if ((this.bitField0_ & 4) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, this.existAdvanceTest_);
            }

            if (this.subNodes != null && this.subNodes.length > 0) {
                for (int i = 0; i < this.subNodes.length; ++i) {
                    LessonMapEOSubNodeInfo subNode = this.subNodes[i];
                    if (subNode != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, subNode);
                    }
                }
            }

            if (this.extra != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, this.extra);
            }

            return size;
        } else {
            return (Integer) result.result;
        }
    }

    @Override
    public LessonMapEONodeInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 48390);
        if (!result.isSupported) {
            while (true) {
                // A tag is field*8+wireType: 10 is field 1 length-delimited, 16, 24 and 32 are
                // fields 2 to 4 as varints, 42 and 50 are fields 5 and 6 length-delimited; 0 means
                // end of input.
                int tag = input.readTag();
                int value;
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // Reuses an existing nodeId, so a second field-1 record merges into it
                        // instead of replacing it.
                        if (this.nodeId == null) {
                            this.nodeId = new LessonMapEONodeId();
                        }

                        input.readMessage(this.nodeId);
                        break;
                    case 16:
                        value = input.readInt32();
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
                                // continue jumps to the next tag of the outer while loop, leaving
                                // status_ and bit 1 as they were; a wire value of 7 after an
                                // earlier 2 keeps 2.
                                continue;
                        }
                        break;
                    case 24:
                        this.isCurrentUserPosition_ = input.readBool();
                        this.bitField0_ |= 2;
                        break;
                    case 32:
                        this.existAdvanceTest_ = input.readBool();
                        this.bitField0_ |= 4;
                        break;
                    case 42:
                        // append the run of repeated sub nodes to the existing ones
                        value = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int index = this.subNodes == null ? 0 : this.subNodes.length;
                        LessonMapEOSubNodeInfo[] newSubNodes = new LessonMapEOSubNodeInfo[value + index];
                        if (index != 0) {
                            System.arraycopy(this.subNodes, 0, newSubNodes, 0, index);
                        }

                        // Each element but the last is followed by readTag, which consumes the
                        // next tag 42 of the run; the last is read without it so the while loop's
                        // readTag sees the following field. Example: 2 existing sub-nodes and a
                        // run of 3 give an array of 5, with indices 2 and 3 read in the loop and
                        // index 4 after it.
                        for (; index < newSubNodes.length - 1; ++index) {
                            newSubNodes[index] = new LessonMapEOSubNodeInfo();
                            input.readMessage(newSubNodes[index]);
                            input.readTag();
                        }

                        newSubNodes[index] = new LessonMapEOSubNodeInfo();
                        input.readMessage(newSubNodes[index]);
                        this.subNodes = newSubNodes;
                        break;
                    case 50:
                        if (this.extra == null) {
                            this.extra = new LessonMapEONodeExtra();
                        }

                        input.readMessage(this.extra);
                        break;
                    default:
                        // Unknown fields are skipped; parseUnknownField returns false on an
                        // end-group tag, which ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        } else {
            return (LessonMapEONodeInfo) result.result;
        }
    }

    public static LessonMapEONodeInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, (Object) null, changeQuickRedirect, true, 48397);
        if (!result.isSupported) {
            // Wraps the bytes in a fresh instance and throws InvalidProtocolBufferNanoException on
            // malformed input.
            return MessageNano.mergeFrom(new LessonMapEONodeInfo(), data);
        } else {
            return (LessonMapEONodeInfo) result.result;
        }
    }

    public static LessonMapEONodeInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, (Object) null, changeQuickRedirect, true, 48396);
        if (!result.isSupported) {
            // Parses into a fresh instance, so nothing merges with earlier data; reading stops at
            // end of input or an end-group tag.
            return (new LessonMapEONodeInfo()).mergeFrom(input);
        } else {
            return (LessonMapEONodeInfo) result.result;
        }
    }
}
