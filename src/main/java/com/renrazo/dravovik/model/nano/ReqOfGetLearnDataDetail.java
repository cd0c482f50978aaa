/*
 * Defines a request message with no fields of its own for the protobuf nano format. mergeFrom
 * reads and skips every field it meets, so parsing only walks the bytes and keeps nothing. writeTo
 * and computeSerializedSize are not overridden, so the base class decides what is written. The
 * constructor calls clear(), which only resets the cached size.
 */
package com.renrazo.dravovik.model.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

/**
* 获取学习资料接口
*/
public final class ReqOfGetLearnDataDetail extends MessageNano {
    private static volatile ReqOfGetLearnDataDetail[] _emptyArray;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns one shared zero-length array, built once under the InternalNano lock with a double
     * check on the volatile field.
     */
    public static ReqOfGetLearnDataDetail[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new ReqOfGetLearnDataDetail[0];
                }
            }
        }
        return _emptyArray;
    }

    public ReqOfGetLearnDataDetail() {
        clear();
    }

    public ReqOfGetLearnDataDetail clear() {
        // -1 means the serialised size has not been computed yet.
        cachedSize = -1;
        return this;
    }

    @Override
    public ReqOfGetLearnDataDetail mergeFrom(
            CodedInputByteBufferNano input) throws IOException {
        // A supported patch result replaces the parsing below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, this, changeQuickRedirect, false, 51817);
        if (result.isSupported) {
            return (ReqOfGetLearnDataDetail) result.result;
        }
        while (true) {
            int tag = input.readTag();
            switch (tag) {
                // A zero tag means the input has ended.
                case 0:
                    return this;
                default: {
                    // Every nonzero tag lands here and its field is skipped; a false result, for
                    // an end-group tag, ends the read.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
    }

    public static ReqOfGetLearnDataDetail parseFrom(byte[] data)
            throws InvalidProtocolBufferNanoException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 51819);
        if (result.isSupported) {
            return (ReqOfGetLearnDataDetail) result.result;
        }
        // Parses into a new cleared instance; malformed bytes raise
        // InvalidProtocolBufferNanoException.
        return MessageNano.mergeFrom(new ReqOfGetLearnDataDetail(), data);
    }

    public static ReqOfGetLearnDataDetail parseFrom(
            CodedInputByteBufferNano input) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{input}, null, changeQuickRedirect, true, 51818);
        if (result.isSupported) {
            return (ReqOfGetLearnDataDetail) result.result;
        }
        // Consumes the stream from its current position until a zero tag or an end-group tag.
        return new ReqOfGetLearnDataDetail().mergeFrom(input);
    }
}
