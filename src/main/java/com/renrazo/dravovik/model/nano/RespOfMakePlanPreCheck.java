/*
 * Holds a response made of an optional int error number, an optional error-tip string and an
 * optional nested MakePlanPreCheckResponse, and reads and writes it in protobuf wire format with
 * the nano runtime. bitField0_ tells whether each scalar was set, while the nested message is
 * present exactly when data is non-null. Decoding runs parseFrom, then clear() in the constructor,
 * then mergeFrom. Encoding runs writeTo, which must agree byte for byte with
 * computeSerializedSize. Several methods defer first to PatchProxy and return its result directly
 * when it reports isSupported.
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

public final class RespOfMakePlanPreCheck extends MessageNano {
    /**
     * Static hook given to the proxy calls below; when the proxy reports isSupported, the method
     * returns the proxy's result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Zero-length array built on first request and then reused; volatile so the unsynchronized
     * read is reliable.
     */
    private static volatile RespOfMakePlanPreCheck[] _emptyArray;

    /**
     * Presence flags: 1 for errNo_, 2 for errTips_.
     */
    private int bitField0_;
    /**
     * Null means field 3 is absent; mergeFrom allocates it when the field first appears.
     */
    public MakePlanPreCheckResponse data;
    private int errNo_;
    private String errTips_;

    public static RespOfMakePlanPreCheck[] emptyArray() {
        // The inner null test under the lock prevents a second array when two threads race past
        // the outer test.
        if (_emptyArray == null) {
            Object obj = InternalNano.LAZY_INIT_LOCK;
            synchronized (obj) {
                if (_emptyArray == null) {
                    _emptyArray = new RespOfMakePlanPreCheck[0];
                }
            }
        }
        return _emptyArray;
    }

    public int getErrNo() {
        return errNo_;
    }

    public RespOfMakePlanPreCheck setErrNo(int value) {
        errNo_ = value;
        // Once the bit is set, writeTo outputs field 1 even if value is 0.
        bitField0_ |= 1;
        return this;
    }

    public boolean hasErrNo() {
        return (bitField0_ & 1) != 0;
    }

    public RespOfMakePlanPreCheck clearErrNo() {
        // Dropping the bit together with the value removes the field from both output and
        // equality.
        errNo_ = 0;
        bitField0_ &= ~1;
        return this;
    }

    public String getErrTips() {
        return errTips_;
    }

    public RespOfMakePlanPreCheck setErrTips(String value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 56500);
        if (proxyResult.isSupported) {
            return (RespOfMakePlanPreCheck) proxyResult.result;
        }
        // errTips_ must never be null, since equals and hashCode dereference it without checking.
        if (value == null) {
            throw new NullPointerException();
        } else {
            errTips_ = value;
            bitField0_ |= 2;
            return this;
        }
    }

    public boolean hasErrTips() {
        return (bitField0_ & 2) != 0;
    }

    public RespOfMakePlanPreCheck clearErrTips() {
        // Cleared to an empty string so that rule still holds.
        errTips_ = "";
        bitField0_ &= ~2;
        return this;
    }

    public RespOfMakePlanPreCheck() {
        // Every new instance begins from the defaults that clear() sets, which parseFrom relies
        // on.
        clear();
    }

    public RespOfMakePlanPreCheck clear() {
        bitField0_ = 0;
        errNo_ = 0;
        errTips_ = "";
        data = null;
        // A size of -1 tells the runtime its cached length is stale.
        cachedSize = -1;
        return this;
    }

    public boolean equals(Object o) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 56496);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (o == this) {
            return true;
        } else if (!(o instanceof RespOfMakePlanPreCheck)) {
            return false;
        } else {
            RespOfMakePlanPreCheck that = (RespOfMakePlanPreCheck) o;
            // Fields match only if both presence bits and values agree, so set-to-0 and unset
            // differ; two null data fields count as equal.
            return (bitField0_ & 1) == (that.bitField0_ & 1) && errNo_ == that.errNo_ && (bitField0_ & 2) == (that.bitField0_ & 2) && errTips_.equals(that.errTips_) && (data == null ? that.data == null : data.equals(that.data));
        }
    }

    public int hashCode() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56494);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            // Seeds with 527 (17 * 31) plus the class-name hash, then multiplies by 31 before
            // adding each of errTips_ and data (0 when null); overflow wraps silently.
            int result = (((527 + getClass().getName().hashCode()) * 31) + errNo_) * 31;
            result = result + errTips_.hashCode();
            result = result * 31;
            return result + (this.data == null ? 0 : this.data.hashCode());
        }
    }

    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (PatchProxy.proxy(new Object[]{output}, this, changeQuickRedirect, false, 56495).isSupported) {
            return;
        } else {
            // Same order and conditions as computeSerializedSize; a change to one must be mirrored
            // in the other.
            if ((bitField0_ & 1) != 0) {
                output.writeInt32(1, errNo_);
            }

            if ((bitField0_ & 2) != 0) {
                output.writeString(2, errTips_);
            }

            if (data != null) {
                // Nested message goes out length-prefixed under field 3.
                output.writeMessage(3, data);
            }

            super.writeTo(output);
        }
    }

    public RespOfMakePlanPreCheck mergeFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 56498);
        if (proxyResult.isSupported) {
            return (RespOfMakePlanPreCheck) proxyResult.result;
        } else {
            while (true) {
                int tag = input.readTag();
                // 8, 18 and 26 are fields 1, 2 and 3 encoded as (number << 3) | wire type, varint
                // for the first and length-delimited for the others; 0 signals no more input.
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        errNo_ = input.readInt32();
                        bitField0_ |= 1;
                        break;
                    case 18:
                        errTips_ = input.readString();
                        bitField0_ |= 2;
                        break;
                    case 26:
                        // Reusing an existing object means repeated field-3 records are merged
                        // into one message rather than the last one winning outright.
                        if (data == null) {
                            data = new MakePlanPreCheckResponse();
                        }

                        input.readMessage(data);
                        break;
                    default:
                        // Skips fields this class does not know; a false return, seen on an
                        // end-group tag, ends the message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }
    }

    public static RespOfMakePlanPreCheck parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data}, (Object) null, changeQuickRedirect, true, 56493);
        // Bad bytes raise InvalidProtocolBufferNanoException; the fresh instance starts cleared,
        // so absent fields keep their defaults.
        return proxyResult.isSupported ? (RespOfMakePlanPreCheck) proxyResult.result : (RespOfMakePlanPreCheck) MessageNano.mergeFrom(new RespOfMakePlanPreCheck(), data);
    }

    public static RespOfMakePlanPreCheck parseFrom(CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{input}, (Object) null, changeQuickRedirect, true, 56499);
        // Reads every remaining tag until 0, so the input should hold only this message.
        return proxyResult.isSupported ? (RespOfMakePlanPreCheck) proxyResult.result : (new RespOfMakePlanPreCheck()).mergeFrom(input);
    }

    public int computeSerializedSize() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56497);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        } else {
            // Example: errNo_ = 5 costs 2 bytes and errTips_ = "abc" costs 5 (tag, length, 3
            // chars), for 7 beyond the base count when data is null; a set data adds a tag, a
            // length prefix and its own size.
            int size = super.computeSerializedSize();
            if ((bitField0_ & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, errNo_);
            }

            if ((bitField0_ & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, errTips_);
            }

            if (data != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, data);
            }

            return size;
        }
    }
}
