/*
 * Holds a request with two optional sub-messages, a PopupMessage as field 1 and a PopupCondition
 * as field 2, and converts it to and from the protobuf nano wire format. Presence is a field being
 * non-null: writeTo and computeSerializedSize skip null fields. mergeFrom creates a sub-message
 * the first time its tag appears and merges later occurrences into that same object. equals and
 * hashCode treat null as a value of its own. Several methods first call PatchProxy.proxy and, when
 * it reports isSupported, return its result in place of their own body.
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

public final class ReqOfGetPopup extends MessageNano {
    private static volatile ReqOfGetPopup[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and assignable directly; null means field 1 is absent, and nothing is written for it.
     */
    public PopupMessage popupMessage;
    public PopupCondition popupCondition;

    public static ReqOfGetPopup[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetPopup[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfGetPopup() {
        clear();
    }

    /**
     * Drops both references rather than clearing the sub-messages in place, so objects still held
     * elsewhere are not modified; cachedSize -1 makes the size be computed again.
     */
    public ReqOfGetPopup clear() {
        this.popupMessage = null;
        this.popupCondition = null;
        this.cachedSize = -1;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 51909);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof ReqOfGetPopup)) {
            return false;
        }
        ReqOfGetPopup other = (ReqOfGetPopup) o;
        // A null field equals only another null field; otherwise the sub-message's own equals
        // decides.
        if (this.popupMessage == null) {
            if (other.popupMessage != null) {
                return false;
            }
        } else if (!this.popupMessage.equals(other.popupMessage)) {
            return false;
        }
        if (this.popupCondition == null) {
            if (other.popupCondition != null) {
                return false;
            }
        } else if (!this.popupCondition.equals(other.popupCondition)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // i holds the popupCondition hash and stays 0 when that field is null, matching the 0 used
        // below for a null popupMessage.
        int i = 0;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51906);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // Starts from 527 plus the class-name hash, then multiplies by 31 before adding each
        // field's hash, so swapping the two fields' hashes changes the result.
        int result = 31 * (((527 + getClass().getName().hashCode()) * 31) + (this.popupMessage == null ? 0 : this.popupMessage.hashCode()));
        if (this.popupCondition != null) {
            i = this.popupCondition.hashCode();
        }
        return result + i;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 51907).isSupported) {
            return;
        }
        if (this.popupMessage != null) {
            // writeMessage writes the tag, then the sub-message's byte length, then its bytes.
            output.writeMessage(1, this.popupMessage);
        }
        if (this.popupCondition != null) {
            output.writeMessage(2, this.popupCondition);
        }
        super.writeTo(output);
    }

    @Override
    public int computeSerializedSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51910);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        int result = super.computeSerializedSize();
        // computeMessageSize counts tag, length prefix and body: a sub-message whose body is 5
        // bytes adds 1 + 1 + 5 = 7.
        if (this.popupMessage != null) {
            result += CodedOutputByteBufferNano.computeMessageSize(1, this.popupMessage);
        }
        if (this.popupCondition != null) {
            return result + CodedOutputByteBufferNano.computeMessageSize(2, this.popupCondition);
        }
        return result;
    }

    @Override
    public ReqOfGetPopup mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 51911);
        if (proxy.isSupported) {
            return (ReqOfGetPopup) proxy.result;
        }
        while (true) {
            // Tags 10 and 18 are fields 1 and 2, both length-delimited ((field << 3) | 2), and 0
            // ends the input. Other tags go to WireFormatNano.parseUnknownField, and parsing stops when that
            // returns false.
            int tag = input.readTag();
            if (tag != 0) {
                if (tag != 10) {
                    if (tag != 18) {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    } else {
                        // A second field-2 entry merges into the existing PopupCondition instead
                        // of replacing it, the usual merge rule for embedded messages.
                        if (this.popupCondition == null) {
                            this.popupCondition = new PopupCondition();
                        }
                        // readMessage reads a length, then parses exactly that many bytes into the
                        // given object.
                        input.readMessage(this.popupCondition);
                    }
                } else {
                    // Same create-once-then-merge rule as for field 2, applied to PopupMessage.
                    if (this.popupMessage == null) {
                        this.popupMessage = new PopupMessage();
                    }
                    input.readMessage(this.popupMessage);
                }
            } else {
                return this;
            }
        }
    }

    /**
     * Builds a fresh instance so no earlier sub-messages take part in the merge; malformed bytes
     * raise InvalidProtocolBufferNanoException.
     */
    public static ReqOfGetPopup parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 51908);
        if (proxy.isSupported) {
            return (ReqOfGetPopup) proxy.result;
        }
        return MessageNano.mergeFrom(new ReqOfGetPopup(), data);
    }

    public static ReqOfGetPopup parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 51912);
        if (proxy.isSupported) {
            return (ReqOfGetPopup) proxy.result;
        }
        // Reads from the stream's current position until tag 0 or until parseUnknownField returns
        // false.
        return new ReqOfGetPopup().mergeFrom(input);
    }
}
